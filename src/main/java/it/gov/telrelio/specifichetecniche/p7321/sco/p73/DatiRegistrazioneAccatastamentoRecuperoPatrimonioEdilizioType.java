package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Shares NOrdImmobile and Condominio with the cadastral variant, then adds contract and
 * registry-request blocks. Every field is optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Registrazione_Accatastamento_Recupero_Patrimonio_Edilizio_Type", propOrder = {
    "nOrdImmobile",
    "condominio",
    "estremiRegistrazioneContratto",
    "domandaAccatastamento"
})
public class DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType {

    // Kept as a String, so the exact text is preserved.
    @XmlElement(name = "NOrdImmobile")
    protected String nOrdImmobile;
    // A nullable Byte, limited to -128 to 127.
    @XmlElement(name = "Condominio")
    protected Byte condominio;
    // Reuses DatiContrattoType under the element name EstremiRegistrazioneContratto.
    @XmlElement(name = "EstremiRegistrazioneContratto")
    protected DatiContrattoType estremiRegistrazioneContratto;
    // Optional; null omits the element.
    @XmlElement(name = "DomandaAccatastamento")
    protected DomandaAccatastamentoType domandaAccatastamento;

    /**
     * Recupera il valore della propriet&agrave; nOrdImmobile.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNOrdImmobile() {
        return nOrdImmobile;
    }

    /**
     * Imposta il valore della propriet&agrave; nOrdImmobile.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNOrdImmobile(String value) {
        this.nOrdImmobile = value;
    }

    /**
     * Recupera il valore della propriet&agrave; condominio.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getCondominio() {
        return condominio;
    }

    /**
     * Imposta il valore della propriet&agrave; condominio.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setCondominio(Byte value) {
        this.condominio = value;
    }

    /**
     * Recupera il valore della propriet&agrave; estremiRegistrazioneContratto.
     * 
     * @return
     *     possible object is
     *     {@link DatiContrattoType }
     *     
     */
    public DatiContrattoType getEstremiRegistrazioneContratto() {
        return estremiRegistrazioneContratto;
    }

    /**
     * Imposta il valore della propriet&agrave; estremiRegistrazioneContratto.
     * 
     * @param value
     *     allowed object is
     *     {@link DatiContrattoType }
     *     
     */
    public void setEstremiRegistrazioneContratto(DatiContrattoType value) {
        this.estremiRegistrazioneContratto = value;
    }

    /**
     * Recupera il valore della propriet&agrave; domandaAccatastamento.
     * 
     * @return
     *     possible object is
     *     {@link DomandaAccatastamentoType }
     *     
     */
    public DomandaAccatastamentoType getDomandaAccatastamento() {
        return domandaAccatastamento;
    }

    /**
     * Imposta il valore della propriet&agrave; domandaAccatastamento.
     * 
     * @param value
     *     allowed object is
     *     {@link DomandaAccatastamentoType }
     *     
     */
    public void setDomandaAccatastamento(DomandaAccatastamentoType value) {
        this.domandaAccatastamento = value;
    }

}
