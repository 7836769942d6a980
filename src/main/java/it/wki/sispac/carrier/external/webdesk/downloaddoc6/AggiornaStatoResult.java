package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per AggiornaStatoResult complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="AggiornaStatoResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}GuidDocumento" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}ResultCode" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AggiornaStatoResult", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "guidDocumento",
        "resultCode" })
public class AggiornaStatoResult {

    // Plain String rather than a wrapper, so an absent element and a nil element both read back as
    // null.
    @XmlElement(name = "GuidDocumento")
    protected String guidDocumento;
    // Boxed Boolean: null means the element was absent, which callers must not read as false.
    @XmlElement(name = "ResultCode")
    protected Boolean resultCode;

    /**
     * Recupera il valore della proprietà guidDocumento.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGuidDocumento() {
        return guidDocumento;
    }

    /**
     * Imposta il valore della proprietà guidDocumento.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGuidDocumento(String value) {
        this.guidDocumento = value;
    }

    /**
     * Recupera il valore della proprietà resultCode.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isResultCode() {
        // JAXB names the Boolean getter with the is prefix; unboxing it straight into a boolean
        // throws when it is null.
        return resultCode;
    }

    /**
     * Imposta il valore della proprietà resultCode.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setResultCode(Boolean value) {
        this.resultCode = value;
    }
}
