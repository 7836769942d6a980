/*
 * Groups the identifiers of one property for XML through field-bound JAXB: an order number, a
 * Condominio flag, and two nested blocks for contract registration and land-registry application.
 * Every element is optional, so any part may be null after unmarshalling, and a caller must check
 * before reaching into the nested blocks.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Registrazione_Accatastamento_Recupero_Patrimonio_Edilizio_Type", propOrder = {
    "nOrdImmobile",
    "condominio",
    "estremiRegistrazioneContratto",
    "domandaAccatastamento"
})
public class DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType {

    // The property name generated from this field is NOrdImmobile, which is why the accessors are
    // getNOrdImmobile and setNOrdImmobile.
    @XmlElement(name = "NOrdImmobile")
    protected String nOrdImmobile;
    // Stored as a Byte, so the element text must fit -128 to 127. null means Condominio was
    // absent.
    @XmlElement(name = "Condominio")
    protected Byte condominio;
    // A full DatiContrattoType is nested here, and its own six elements are all optional as well.
    @XmlElement(name = "EstremiRegistrazioneContratto")
    protected DatiContrattoType estremiRegistrazioneContratto;
    @XmlElement(name = "DomandaAccatastamento")
    protected DomandaAccatastamentoType domandaAccatastamento;

    public String getNOrdImmobile() {
        return nOrdImmobile;
    }

    public void setNOrdImmobile(String value) {
        this.nOrdImmobile = value;
    }

    public Byte getCondominio() {
        return condominio;
    }

    public void setCondominio(Byte value) {
        this.condominio = value;
    }

    public DatiContrattoType getEstremiRegistrazioneContratto() {
        return estremiRegistrazioneContratto;
    }

    public void setEstremiRegistrazioneContratto(DatiContrattoType value) {
        this.estremiRegistrazioneContratto = value;
    }

    public DomandaAccatastamentoType getDomandaAccatastamento() {
        return domandaAccatastamento;
    }

    public void setDomandaAccatastamento(DomandaAccatastamentoType value) {
        this.domandaAccatastamento = value;
    }

}
