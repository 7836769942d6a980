package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Customer complex type.
 * 
 * <p>
 * Il seguente frammento di codice specifica il contenuto previsto contenuto all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Customer">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}Addresses" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}CodiceFiscale" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}Company" minOccurs="0"/>
 *         &lt;element name="CustomerType" type="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}CustomerType" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}FirstName" minOccurs="0"/>
 *         &lt;element name="InternalCode" type="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}Code" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}LastName" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}MnemonicCode" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}PartitaIva" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Customer", propOrder = {
    "addresses",
    "codiceFiscale",
    "company",
    "customerType",
    "firstName",
    "internalCode",
    "lastName",
    "mnemonicCode",
    "partitaIva"
})
public class Customer
{

    // The propOrder above fixes the marshalled sequence to follow the schema's alphabetical order.
    // Reordering the fields does not change the output, but renaming a field requires updating
    // propOrder to match.
    @XmlElementRef(name = "Addresses", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfAddress> addresses;
    @XmlElementRef(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscale;
    @XmlElementRef(name = "Company", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> company;
    // This is mapped as a plain element rather than an element reference. A null value therefore
    // omits the element and cannot express nil. An unknown enum text may be unmarshalled as null
    // instead of failing.
    @XmlElement(name = "CustomerType")
    @XmlSchemaType(name = "string")
    protected CustomerType customerType;
    @XmlElementRef(name = "FirstName", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> firstName;
    // The schema types this as Code, but here it is a plain String. No validation of the format is
    // done.
    @XmlElement(name = "InternalCode")
    protected String internalCode;
    @XmlElementRef(name = "LastName", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> lastName;
    @XmlElementRef(name = "MnemonicCode", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> mnemonicCode;
    @XmlElementRef(name = "PartitaIva", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> partitaIva;

    /**
     * Recupera il valore della proprietà addresses.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link ArrayOfAddress }{@code >}
     * 
     */
    public JAXBElement<ArrayOfAddress> getAddresses()
    {
        // The getter returns null when Addresses was absent. Callers must null-check both the
        // wrapper and getValue().
        return addresses;
    }

    /**
     * Imposta il valore della proprietà addresses.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link ArrayOfAddress }{@code >}
     * 
     */
    public void setAddresses(JAXBElement<ArrayOfAddress> value)
    {
        // The wrapper's declared type must be ArrayOfAddress with the QName Addresses in the
        // datacontract namespace.
        this.addresses = ((JAXBElement<ArrayOfAddress>) value);
    }

    /**
     * Recupera il valore della proprietà codiceFiscale.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getCodiceFiscale()
    {
        // The getter returns null when absent. The wrapper may also be nil.
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setCodiceFiscale(JAXBElement<String> value)
    {
        // The QName must be CodiceFiscale in the datacontract namespace.
        this.codiceFiscale = ((JAXBElement<String>) value);
    }

    /**
     * Recupera il valore della proprietà company.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getCompany()
    {
        return company;
    }

    /**
     * Imposta il valore della proprietà company.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setCompany(JAXBElement<String> value)
    {
        // The QName must be Company in the datacontract namespace.
        this.company = ((JAXBElement<String>) value);
    }

    /**
     * Recupera il valore della proprietà customerType.
     * 
     * @return possible object is {@link CustomerType }
     * 
     */
    public CustomerType getCustomerType()
    {
        // A null return means the element was absent, which is distinct from CustomerType.NONE.
        return customerType;
    }

    /**
     * Imposta il valore della proprietà customerType.
     * 
     * @param value allowed object is {@link CustomerType }
     * 
     */
    public void setCustomerType(CustomerType value)
    {
        this.customerType = value;
    }

    /**
     * Recupera il valore della proprietà firstName.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getFirstName()
    {
        return firstName;
    }

    /**
     * Imposta il valore della proprietà firstName.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setFirstName(JAXBElement<String> value)
    {
        // The QName must be FirstName in the datacontract namespace.
        this.firstName = ((JAXBElement<String>) value);
    }

    /**
     * Recupera il valore della proprietà internalCode.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInternalCode()
    {
        return internalCode;
    }

    /**
     * Imposta il valore della proprietà internalCode.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInternalCode(String value)
    {
        this.internalCode = value;
    }

    /**
     * Recupera il valore della proprietà lastName.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getLastName()
    {
        return lastName;
    }

    /**
     * Imposta il valore della proprietà lastName.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setLastName(JAXBElement<String> value)
    {
        // The QName must be LastName in the datacontract namespace.
        this.lastName = ((JAXBElement<String>) value);
    }

    /**
     * Recupera il valore della proprietà mnemonicCode.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getMnemonicCode()
    {
        return mnemonicCode;
    }

    /**
     * Imposta il valore della proprietà mnemonicCode.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setMnemonicCode(JAXBElement<String> value)
    {
        // The QName must be MnemonicCode in the datacontract namespace.
        this.mnemonicCode = ((JAXBElement<String>) value);
    }

    /**
     * Recupera il valore della proprietà partitaIva.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getPartitaIva()
    {
        return partitaIva;
    }

    /**
     * Imposta il valore della proprietà partitaIva.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setPartitaIva(JAXBElement<String> value)
    {
        // The QName must be PartitaIva in the datacontract namespace.
        this.partitaIva = ((JAXBElement<String>) value);
    }

}
