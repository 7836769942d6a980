package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per WKWSUtilityType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WKWSUtilityType", propOrder = {
    "xlsToPdf"
})
public class WKWSUtilityType {

    // Optional element; null when the document carries no xls-to-pdf request.
    @XmlElement(name = "xls-to-pdf")
    protected XlsToPdfType xlsToPdf;
    // Attribute on the tag itself; null when omitted, with no default applied.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;
    @XmlAttribute(name = "environment")
    protected String environment;

    /**
     * Recupera il valore della proprietà xlsToPdf.
     * 
     * @return
     *     possible object is
     *     {@link XlsToPdfType }
     *     
     */
    public XlsToPdfType getXlsToPdf() {
        return xlsToPdf;
    }

    /**
     * Imposta il valore della proprietà xlsToPdf.
     * 
     * @param value
     *     allowed object is
     *     {@link XlsToPdfType }
     *     
     */
    public void setXlsToPdf(XlsToPdfType value) {
        this.xlsToPdf = value;
    }

    /**
     * Recupera il valore della proprietà timeout.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTimeout() {
        return timeout;
    }

    /**
     * Imposta il valore della proprietà timeout.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    /**
     * Recupera il valore della proprietà environment.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEnvironment() {
    	// A missing or null environment reads as "PROD", the same default used by
    	// RegistryQueryType; the stored field stays null.
    	if (environment == null ) return "PROD";
        return environment;
    }

    /**
     * Imposta il valore della proprietà environment.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEnvironment(String value) {
        this.environment = value;
    }

}
