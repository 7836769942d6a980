package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per RegistryQueryType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistryQueryType", propOrder = {
    "sapCode",
    "token",
    "user",
    "password",
    "idLicense",
    "idApplication",
    "destination",
    "search"
})
public class RegistryQueryType {

    // required = true is used for schema generation and marshalling; unmarshalling does not
    // enforce it unless schema validation is turned on, so this may still be null.
    @XmlElement(name = "sap-code", required = true)
    protected String sapCode;
    @XmlElement(required = true)
    protected String token;
    @XmlElement(required = true)
    protected String user;
    @XmlElement(required = true)
    protected String password;
    // Optional element; it stays null when absent, and the getter applies no default.
    @XmlElement(name = "id-license")
    protected String idLicense;
    // Optional element; it stays null when absent.
    @XmlElement(name = "id-application")
    protected String idApplication;
    @XmlElement(required = true)
    protected String destination;
    // Required, yet an absent or empty list is still possible without validation; getSearch()
    // returns an empty list in that case, not null.
    @XmlElement(required = true)
    protected List<RegistryQuerySearchType> search;
    // Attribute, not element: it is read from the tag itself and is left out of propOrder. It is
    // null when omitted, and no default is applied here.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;
    // Stored as null when the attribute is omitted; only the getter substitutes a default.
    @XmlAttribute(name = "environment")
    protected String environment;

    /**
     * Recupera il valore della proprietà sapCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSapCode() {
        return sapCode;
    }

    /**
     * Imposta il valore della proprietà sapCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSapCode(String value) {
        this.sapCode = value;
    }

    /**
     * Recupera il valore della proprietà token.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToken() {
        return token;
    }

    /**
     * Imposta il valore della proprietà token.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToken(String value) {
        this.token = value;
    }

    /**
     * Recupera il valore della proprietà user.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser() {
        return user;
    }

    /**
     * Imposta il valore della proprietà user.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser(String value) {
        this.user = value;
    }

    /**
     * Recupera il valore della proprietà password.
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
     * Imposta il valore della proprietà password.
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
     * Recupera il valore della proprietà idLicense.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdLicense() {
        return idLicense;
    }

    /**
     * Imposta il valore della proprietà idLicense.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdLicense(String value) {
        this.idLicense = value;
    }

    /**
     * Recupera il valore della proprietà idApplication.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdApplication() {
        return idApplication;
    }

    /**
     * Imposta il valore della proprietà idApplication.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdApplication(String value) {
        this.idApplication = value;
    }

    /**
     * Recupera il valore della proprietà destination.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDestination() {
        return destination;
    }

    /**
     * Imposta il valore della proprietà destination.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDestination(String value) {
        this.destination = value;
    }

    /**
     * Gets the value of the search property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the search property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSearch().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RegistryQuerySearchType }
     * 
     * 
     */
    public List<RegistryQuerySearchType> getSearch() {
        // Created on first access so callers can add to the list directly; there is no setter, and
        // the returned list is the live backing list.
        if (search == null) {
            search = new ArrayList<RegistryQuerySearchType>();
        }
        return this.search;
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
    	// A missing attribute reads as "PROD", so callers never see null. setEnvironment(null)
    	// also reads back as "PROD", while the field itself stays null and is not written out on
    	// marshalling.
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
