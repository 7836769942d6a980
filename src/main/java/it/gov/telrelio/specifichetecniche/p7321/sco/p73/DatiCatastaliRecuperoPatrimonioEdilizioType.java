package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * XmlSeeAlso registers the named subclass with the JAXB context, so it is known whenever this type
 * is bound. The propOrder fixes NOrdImmobile, Condominio, DatiCatastali.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Catastali_Recupero_Patrimonio_Edilizio_Type", propOrder = {
    "nOrdImmobile",
    "condominio",
    "datiCatastali"
})
@XmlSeeAlso({
    // Listing this nested subclass lets instances of it be marshalled where this base type is
    // declared.
    SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio.class
})
public class DatiCatastaliRecuperoPatrimonioEdilizioType {

    // Kept as a String rather than a number, so any text content, such as leading zeros, survives
    // a round trip unchanged.
    @XmlElement(name = "NOrdImmobile")
    protected String nOrdImmobile;
    // A nullable Byte limited to -128 to 127. A null value drops the element from the output.
    @XmlElement(name = "Condominio")
    protected Byte condominio;
    // Optional nested cadastral block; it may be null.
    @XmlElement(name = "DatiCatastali")
    protected DatiCatastaliType datiCatastali;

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
     * Recupera il valore della propriet&agrave; datiCatastali.
     * 
     * @return
     *     possible object is
     *     {@link DatiCatastaliType }
     *     
     */
    public DatiCatastaliType getDatiCatastali() {
        return datiCatastali;
    }

    /**
     * Imposta il valore della propriet&agrave; datiCatastali.
     * 
     * @param value
     *     allowed object is
     *     {@link DatiCatastaliType }
     *     
     */
    public void setDatiCatastali(DatiCatastaliType value) {
        this.datiCatastali = value;
    }

}
