/*
 * Holds an optional Credito part and an optional Debito part, with Credito written first. Its
 * XmlSeeAlso entry makes JAXB load two more nested classes whenever a context is built from this
 * class.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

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
    // Without this list, a context created only from this class would not know these nested
    // classes and could not bind them.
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
