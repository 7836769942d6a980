package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base type for the family-member entries. The two ModuloFamiliariType subclasses listed in
 * XmlSeeAlso are bound with it. The propOrder ends with Affidamento.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Familiare_Type", propOrder = {
    "codiceFiscale",
    "mesi",
    "mesiMinore",
    "percDetraz",
    "percDetrazCon",
    "affidamento"
})
@XmlSeeAlso({
    // Registering these subclasses lets JAXB marshal them through fields declared with this base
    // type.
    ModuloFamiliariType.PrimoFiglio.class,
    ModuloFamiliariType.Familiari.class
})
public class DatiFamiliareType {

    // An unvalidated String, and optional in this type.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // Mesi and MesiMinore are both text, so any comparison between them requires parsing first.
    @XmlElement(name = "Mesi")
    protected String mesi;
    @XmlElement(name = "MesiMinore")
    protected String mesiMinore;
    // A percentage kept as a String, so its decimal form is not normalised and round-trips exactly
    // as read.
    @XmlElement(name = "PercDetraz")
    protected String percDetraz;
    // A separate optional percentage. No relation to percDetraz is enforced here.
    @XmlElement(name = "PercDetrazCon")
    protected String percDetrazCon;
    // A nullable Byte, limited to -128 to 127.
    @XmlElement(name = "Affidamento")
    protected Byte affidamento;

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
     * Recupera il valore della propriet&agrave; percDetrazCon.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPercDetrazCon() {
        return percDetrazCon;
    }

    /**
     * Imposta il valore della propriet&agrave; percDetrazCon.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPercDetrazCon(String value) {
        this.percDetrazCon = value;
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
