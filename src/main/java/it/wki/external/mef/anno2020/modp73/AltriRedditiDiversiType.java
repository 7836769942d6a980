package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altri_Redditi_Diversi_Type complex type.
 * 
 * <p>Il seguente schema frammento specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Altri_Redditi_Diversi_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}CedolareSecca" minOccurs="0"/>
 *         &lt;element ref="{}TipoReddito"/>
 *         &lt;element ref="{}RedditiRitenuteSpese" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Diversi_Type", propOrder = {
    "cedolareSecca",
    "tipoReddito",
    "redditiRitenuteSpese"
})
public class AltriRedditiDiversiType {

    // Byte is used so that the optional CedolareSecca element, declared minOccurs=0 in the schema
    // above, can be missing. When it is null it is not written.
    @XmlElement(name = "CedolareSecca")
    protected Byte cedolareSecca;
    // Marked required to match the schema, which has no minOccurs on TipoReddito. JAXB does not
    // stop a null value from being marshalled unless schema validation is switched on, and then a
    // null here fails validation.
    @XmlElement(name = "TipoReddito", required = true)
    protected String tipoReddito;
    // This element is optional and is emitted only when the field is set.
    @XmlElement(name = "RedditiRitenuteSpese")
    protected RedditiRitenuteSpeseType redditiRitenuteSpese;

    /**
     * Recupera il valore della proprietà cedolareSecca.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getCedolareSecca() {
        return cedolareSecca;
    }

    /**
     * Imposta il valore della proprietà cedolareSecca.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setCedolareSecca(Byte value) {
        this.cedolareSecca = value;
    }

    /**
     * Recupera il valore della proprietà tipoReddito.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Imposta il valore della proprietà tipoReddito.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

    /**
     * Recupera il valore della proprietà redditiRitenuteSpese.
     * 
     * @return
     *     possible object is
     *     {@link RedditiRitenuteSpeseType }
     *     
     */
    public RedditiRitenuteSpeseType getRedditiRitenuteSpese() {
        return redditiRitenuteSpese;
    }

    /**
     * Imposta il valore della proprietà redditiRitenuteSpese.
     * 
     * @param value
     *     allowed object is
     *     {@link RedditiRitenuteSpeseType }
     *     
     */
    public void setRedditiRitenuteSpese(RedditiRitenuteSpeseType value) {
        this.redditiRitenuteSpese = value;
    }

}
