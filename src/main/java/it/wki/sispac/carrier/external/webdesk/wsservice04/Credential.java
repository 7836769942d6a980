package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Credential complex type.
 * 
 * <p>
 * Il seguente frammento di codice specifica il contenuto previsto contenuto all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Credential">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}Login" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}Password" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}Studio" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credential", propOrder = {
    "login",
    "password",
    "studio"
})
public class Credential
{

    // All three Credential elements are in the datacontract namespace rather than services/04. The
    // QName of each JAXBElement passed to the setters has to use this namespace and the exact
    // capitalised local name.
    @XmlElementRef(name = "Login", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> login;
    @XmlElementRef(name = "Password", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> password;
    @XmlElementRef(name = "Studio", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> studio;

    /**
     * Recupera il valore della proprietà login.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getLogin()
    {
        // The getter returns null when Login was absent. When Login was present but nil, it
        // returns a wrapper whose isNil() is true.
        return login;
    }

    /**
     * Imposta il valore della proprietà login.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setLogin(JAXBElement<String> value)
    {
        // The cast is redundant, and the reference is stored without a defensive copy, so later
        // changes to the wrapper show up here.
        this.login = ((JAXBElement<String>) value);
    }

    /**
     * Recupera il valore della proprietà password.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getPassword()
    {
        // This follows the same null and nil rules as login. The value is held in memory as a
        // plain string inside the wrapper.
        return password;
    }

    /**
     * Imposta il valore della proprietà password.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setPassword(JAXBElement<String> value)
    {
        // The wrapper needs the QName Password in the datacontract namespace.
        this.password = ((JAXBElement<String>) value);
    }

    /**
     * Recupera il valore della proprietà studio.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getStudio()
    {
        // The getter returns null when Studio was not sent.
        return studio;
    }

    /**
     * Imposta il valore della proprietà studio.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setStudio(JAXBElement<String> value)
    {
        // The wrapper needs the QName Studio in the datacontract namespace.
        this.studio = ((JAXBElement<String>) value);
    }

}
