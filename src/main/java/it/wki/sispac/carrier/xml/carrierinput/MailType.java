package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MailType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MailType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}id-code" minOccurs="0"/>
 *         &lt;element ref="{}from"/>
 *         &lt;element ref="{}to" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}to-file" minOccurs="0"/>
 *         &lt;element ref="{}cc" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}cc-file" minOccurs="0"/>
 *         &lt;element ref="{}bcc" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}bcc-file" minOccurs="0"/>
 *         &lt;element ref="{}attachment" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}subject"/>
 *         &lt;element ref="{}content-type"/>
 *         &lt;element ref="{}body"/>
 *       &lt;/sequence>
 *       &lt;attribute name="validation" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MailType", propOrder = {
    "idCode",
    "from",
    "to",
    "toFile",
    "cc",
    "ccFile",
    "bcc",
    "bccFile",
    "attachment",
    "subject",
    "contentType",
    "body"
})
public class MailType {

    @XmlElement(name = "id-code")
    protected String idCode;
    @XmlElement(required = true)
    protected ContactType from;
    // The to, cc and bcc lists bind to repeated elements with those names and may be empty.
    protected List<ContactType> to;
    @XmlElement(name = "to-file")
    protected String toFile;
    protected List<ContactType> cc;
    @XmlElement(name = "cc-file")
    protected String ccFile;
    protected List<ContactType> bcc;
    @XmlElement(name = "bcc-file")
    protected String bccFile;
    protected List<String> attachment;
    protected String subject;
    // "text/plain" is filled in only for an empty element; when the element is missing,
    // contentType stays null.
    @XmlElement(name = "content-type", defaultValue = "text/plain")
    protected String contentType;
    protected String body;
    @XmlAttribute(name = "validation")
    protected Boolean validation;

    /**
     * Gets the value of the idCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdCode() {
        return idCode;
    }

    /**
     * Sets the value of the idCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdCode(String value) {
        this.idCode = value;
    }

    /**
     * Gets the value of the from property.
     * 
     * @return
     *     possible object is
     *     {@link ContactType }
     *     
     */
    public ContactType getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactType }
     *     
     */
    public void setFrom(ContactType value) {
        this.from = value;
    }

    /**
     * Gets the value of the to property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the to property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ContactType }
     * 
     * 
     */
    public List<ContactType> getTo() {
        // The recipient and attachment lists are created lazily, so their getters never return
        // null.
        if (to == null) {
            to = new ArrayList<ContactType>();
        }
        return this.to;
    }

    /**
     * Gets the value of the toFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToFile() {
        return toFile;
    }

    /**
     * Sets the value of the toFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToFile(String value) {
        this.toFile = value;
    }

    /**
     * Gets the value of the cc property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cc property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCc().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ContactType }
     * 
     * 
     */
    public List<ContactType> getCc() {
        if (cc == null) {
            cc = new ArrayList<ContactType>();
        }
        return this.cc;
    }

    /**
     * Gets the value of the ccFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcFile() {
        return ccFile;
    }

    /**
     * Sets the value of the ccFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcFile(String value) {
        this.ccFile = value;
    }

    /**
     * Gets the value of the bcc property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bcc property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBcc().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ContactType }
     * 
     * 
     */
    public List<ContactType> getBcc() {
        if (bcc == null) {
            bcc = new ArrayList<ContactType>();
        }
        return this.bcc;
    }

    /**
     * Gets the value of the bccFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBccFile() {
        return bccFile;
    }

    /**
     * Sets the value of the bccFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBccFile(String value) {
        this.bccFile = value;
    }

    /**
     * Gets the value of the attachment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attachment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttachment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getAttachment() {
        if (attachment == null) {
            attachment = new ArrayList<String>();
        }
        return this.attachment;
    }

    /**
     * Gets the value of the subject property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * Gets the value of the contentType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Sets the value of the contentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContentType(String value) {
        this.contentType = value;
    }

    /**
     * Gets the value of the body property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBody() {
        return body;
    }

    /**
     * Sets the value of the body property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBody(String value) {
        this.body = value;
    }

    /**
     * Gets the value of the validation property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isValidation() {
        // When the validation attribute is absent, validation counts as on.
        if (validation == null) {
            return true;
        } else {
            return validation;
        }
    }

    /**
     * Sets the value of the validation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setValidation(Boolean value) {
        this.validation = value;
    }

}
