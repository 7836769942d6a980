package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Redditi_Eredi_Legatari_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Eredi_Legatari_Type", propOrder = {
    "tipoReddito",
    "redditoTotale",
    "quotaImposteSuccessioni"
})
public class RedditiErediLegatariType
    extends TassazioneSeparataType
{

    // TipoReddito is marked required, but JAXB does not enforce that on its own. A null here is
    // still written out without it, and only schema validation would reject that.
    @XmlElement(name = "TipoReddito", required = true)
    protected String tipoReddito;
    // Amounts are kept as strings, so no numeric parsing, rounding or range check happens in this
    // class. Callers have to format them the way the schema expects.
    @XmlElement(name = "RedditoTotale")
    protected String redditoTotale;
    // Inherited TassazioneSeparataType elements are written before these three, because a
    // subclass's propOrder only orders its own fields.
    @XmlElement(name = "QuotaImposteSuccessioni")
    protected String quotaImposteSuccessioni;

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
     * Recupera il valore della proprietà redditoTotale.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRedditoTotale() {
        return redditoTotale;
    }

    /**
     * Imposta il valore della proprietà redditoTotale.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRedditoTotale(String value) {
        this.redditoTotale = value;
    }

    /**
     * Recupera il valore della proprietà quotaImposteSuccessioni.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuotaImposteSuccessioni() {
        return quotaImposteSuccessioni;
    }

    /**
     * Imposta il valore della proprietà quotaImposteSuccessioni.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuotaImposteSuccessioni(String value) {
        this.quotaImposteSuccessioni = value;
    }

}
