package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArkManagerType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArkManagerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}url"/>
 *         &lt;element ref="{}login"/>
 *         &lt;element ref="{}password"/>
 *         &lt;element ref="{}id-studio"/>
 *         &lt;element ref="{}id-sede"/>
 *         &lt;element ref="{}sto-file" minOccurs="0"/>
 *         &lt;element ref="{}guid-file" minOccurs="0"/>
 *         &lt;element ref="{}resume-guid" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="timeout" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArkManagerType", propOrder = {
    "url",
    "login",
    "password",
    "idStudio",
    "idSede",
    "stoFile",
    "guidFile",
    "resumeGuid"
})
public class ArkManagerType {

    @XmlElement(required = true)
    protected String url;
    @XmlElement(required = true)
    protected String login;
    @XmlElement(required = true)
    protected String password;
    @XmlElement(name = "id-studio", required = true)
    protected String idStudio;
    @XmlElement(name = "id-sede", required = true)
    protected String idSede;
    @XmlElement(name = "sto-file")
    protected String stoFile;
    @XmlElement(name = "guid-file")
    protected String guidFile;
    @XmlElement(name = "resume-guid")
    protected String resumeGuid;
    // timeout is an optional attribute, so it stays null when it is absent.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;

    /**
     * Gets the value of the url property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets the value of the url property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUrl(String value) {
        this.url = value;
    }

    /**
     * Gets the value of the login property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLogin() {
        return login;
    }

    /**
     * Sets the value of the login property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLogin(String value) {
        this.login = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the idStudio property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdStudio() {
        return idStudio;
    }

    /**
     * Sets the value of the idStudio property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdStudio(String value) {
        this.idStudio = value;
    }

    /**
     * Gets the value of the idSede property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdSede() {
        return idSede;
    }

    /**
     * Sets the value of the idSede property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdSede(String value) {
        this.idSede = value;
    }

    /**
     * Gets the value of the stoFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStoFile() {
        return stoFile;
    }

    /**
     * Sets the value of the stoFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStoFile(String value) {
        this.stoFile = value;
    }

    /**
     * Gets the value of the guidFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGuidFile() {
        return guidFile;
    }

    /**
     * Sets the value of the guidFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGuidFile(String value) {
        this.guidFile = value;
    }

    /**
     * Gets the value of the resumeGuid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResumeGuid() {
        return resumeGuid;
    }

    /**
     * Sets the value of the resumeGuid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResumeGuid(String value) {
        this.resumeGuid = value;
    }

    /**
     * Gets the value of the timeout property.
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
     * Sets the value of the timeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTimeout(Integer value) {
        this.timeout = value;
    }

}
