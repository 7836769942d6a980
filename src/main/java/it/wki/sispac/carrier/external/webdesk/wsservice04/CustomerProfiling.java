package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Classe Java per CustomerProfiling complex type.
 * 
 * <p>
 * Il seguente frammento di codice specifica il contenuto previsto contenuto all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="CustomerProfiling">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}Abilitations" minOccurs="0"/>
 *         &lt;element name="Active" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}Customer" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}Data" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerProfiling", propOrder = {
    "abilitations",
    "active",
    "customer",
    "data"
})
public class CustomerProfiling
{

    // Abilitations, Customer and Data are wrapped, while Active is a plain nullable Boolean. Only
    // the wrapped ones can be sent as explicit nil.
    @XmlElementRef(name = "Abilitations", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfAbilitation> abilitations;
    // A null value omits Active. Callers must not unbox it without checking, or a
    // NullPointerException follows.
    @XmlElement(name = "Active")
    protected Boolean active;
    @XmlElementRef(name = "Customer", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<Customer> customer;
    @XmlElementRef(name = "Data", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<XMLGregorianCalendar> data;

    /**
     * Recupera il valore della proprietà abilitations.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link ArrayOfAbilitation }{@code >}
     * 
     */
    public JAXBElement<ArrayOfAbilitation> getAbilitations()
    {
        return abilitations;
    }

    /**
     * Imposta il valore della proprietà abilitations.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link ArrayOfAbilitation }{@code >}
     * 
     */
    public void setAbilitations(JAXBElement<ArrayOfAbilitation> value)
    {
        this.abilitations = ((JAXBElement<ArrayOfAbilitation>) value);
    }

    /**
     * Recupera il valore della proprietà active.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isActive()
    {
        // The getter uses the is-prefix but returns a Boolean object, which may be null.
        return active;
    }

    /**
     * Imposta il valore della proprietà active.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setActive(Boolean value)
    {
        this.active = value;
    }

    /**
     * Recupera il valore della proprietà customer.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link Customer }{@code >}
     * 
     */
    public JAXBElement<Customer> getCustomer()
    {
        return customer;
    }

    /**
     * Imposta il valore della proprietà customer.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link Customer }{@code >}
     * 
     */
    public void setCustomer(JAXBElement<Customer> value)
    {
        // The Customer inside the wrapper keeps its own wrapped fields, so absence has to be
        // checked at each level.
        this.customer = ((JAXBElement<Customer>) value);
    }

    /**
     * Recupera il valore della proprietà data.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     */
    public JAXBElement<XMLGregorianCalendar> getData()
    {
        // This is an XML date-time and may lack a timezone if the sender omitted it.
        return data;
    }

    /**
     * Imposta il valore della proprietà data.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     * 
     */
    public void setData(JAXBElement<XMLGregorianCalendar> value)
    {
        // The wrapper's declared type must be XMLGregorianCalendar with the QName Data.
        this.data = ((JAXBElement<XMLGregorianCalendar>) value);
    }

}
