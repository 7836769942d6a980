package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The first-child record. Tipo and Mesi are required and the rest are optional. There is no
 * PercDetrazCon, unlike DatiFamiliareType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Primo_Figlio_Type", propOrder = {
    "tipo",
    "codiceFiscale",
    "mesi",
    "mesiMinore",
    "percDetraz",
    "affidamento"
})
public class DatiPrimoFiglioType {

    // A String here, where DatiConiugeType uses a Byte for its Tipo.
    @XmlElement(name = "Tipo", required = true)
    protected String tipo;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // Required, but stored as text with no range check.
    @XmlElement(name = "Mesi", required = true)
    protected String mesi;
    @XmlElement(name = "MesiMinore")
    protected String mesiMinore;
    // A percentage held as a String and kept verbatim.
    @XmlElement(name = "PercDetraz")
    protected String percDetraz;
    // A nullable Byte in the range -128 to 127.
    @XmlElement(name = "Affidamento")
    protected Byte affidamento;

    /**
     * Recupera il valore della propriet&agrave; tipo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipo() {
        return tipo;
    }

    /**
     * Imposta il valore della propriet&agrave; tipo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipo(String value) {
        this.tipo = value;
    }

    /**
     * Recupera il valore della propriet&agrave; codiceFiscale.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Imposta il valore della propriet&agrave; codiceFiscale.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della propriet&agrave; mesi.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMesi() {
        return mesi;
    }

    /**
     * Imposta il valore della propriet&agrave; mesi.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMesi(String value) {
        this.mesi = value;
    }

    /**
     * Recupera il valore della propriet&agrave; mesiMinore.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMesiMinore() {
        return mesiMinore;
    }

    /**
     * Imposta il valore della propriet&agrave; mesiMinore.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMesiMinore(String value) {
        this.mesiMinore = value;
    }

    /**
     * Recupera il valore della propriet&agrave; percDetraz.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPercDetraz() {
        return percDetraz;
    }

    /**
     * Imposta il valore della propriet&agrave; percDetraz.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPercDetraz(String value) {
        this.percDetraz = value;
    }

    /**
     * Recupera il valore della propriet&agrave; affidamento.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getAffidamento() {
        return affidamento;
    }

    /**
     * Imposta il valore della propriet&agrave; affidamento.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setAffidamento(Byte value) {
        this.affidamento = value;
    }

}
