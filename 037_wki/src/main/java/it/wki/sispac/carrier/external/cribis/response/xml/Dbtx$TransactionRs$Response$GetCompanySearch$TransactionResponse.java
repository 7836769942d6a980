package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "details",
        "result",
        "copyrightNoticeText"
})

public class Dbtx$TransactionRs$Response$GetCompanySearch$TransactionResponse {

    // Required in the schema, but it is still null when the element is missing, so check for null
    // before use.
    @XmlElement(name = "Details", required = true)
    protected Details details;
    @XmlElement(name = "Result", required = true)
    protected Result result;
    // Plain text. It is null when the element is absent, while an empty element gives an empty
    // string.
    @XmlElement(name = "CopyrightNoticeText", required = true)
    protected String copyrightNoticeText;

    /**
     * Recupera il valore della proprietÓ details.
     * 
     * @return
     *     possible object is
     *     {@link Details }
     *     
     */
    public Details getDetails() {
        return details;
    }

    /**
     * Imposta il valore della proprietÓ details.
     * 
     * @param value
     *     allowed object is
     *     {@link Details }
     *     
     */
    public void setDetails(Details value) {
        this.details = value;
    }

    /**
     * Recupera il valore della proprietÓ result.
     * 
     * @return
     *     possible object is
     *     {@link Result }
     *     
     */
    public Result getResult() {
        return result;
    }

    /**
     * Imposta il valore della proprietÓ result.
     * 
     * @param value
     *     allowed object is
     *     {@link Result }
     *     
     */
    public void setResult(Result value) {
        this.result = value;
    }

    /**
     * Recupera il valore della proprietÓ copyrightNoticeText.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCopyrightNoticeText() {
        return copyrightNoticeText;
    }

    /**
     * Imposta il valore della proprietÓ copyrightNoticeText.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCopyrightNoticeText(String value) {
        this.copyrightNoticeText = value;
    }

}
