package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound JAXB type with optional Tipo, CodiceFiscale and Mesi, in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Coniuge_Type", propOrder = {
    "tipo",
    "codiceFiscale",
    "mesi"
})
public class DatiConiugeType {

    // A Byte, unlike the String tipo in DatiPrimoFiglioType. Values are limited to -128 to 127,
    // and null omits the element.
    @XmlElement(name = "Tipo")
    protected Byte tipo;
    // Kept as an unvalidated String; no format or check-character rule is applied here.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // Stored as text, not an int, so the exact lexical form is preserved and arithmetic requires
    // parsing first.
    @XmlElement(name = "Mesi")
    protected String mesi;

    /**
     * Recupera il valore della propriet&agrave; tipo.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getTipo() {
        return tipo;
    }

    /**
     * Imposta il valore della propriet&agrave; tipo.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setTipo(Byte value) {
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

}
