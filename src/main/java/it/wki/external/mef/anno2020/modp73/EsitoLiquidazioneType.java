/*
 * Optional Credito and Debito children, written in that order; nothing stops both or neither from
 * being set.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Esito_Liquidazione_Type", propOrder = {
    "credito",
    "debito"
})
@XmlSeeAlso({
    PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale.class,
    PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale.class
})
public class EsitoLiquidazioneType {

    @XmlElement(name = "Credito")
    protected CreditoType credito;
    @XmlElement(name = "Debito")
    protected DebitoType debito;

    public CreditoType getCredito() {
        return credito;
    }

    public void setCredito(CreditoType value) {
        this.credito = value;
    }

    public DebitoType getDebito() {
        return debito;
    }

    public void setDebito(DebitoType value) {
        this.debito = value;
    }

}
