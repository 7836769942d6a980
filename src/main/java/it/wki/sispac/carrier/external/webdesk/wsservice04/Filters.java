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
 * Classe Java per Filters complex type.
 * 
 * <p>
 * Il seguente frammento di codice specifica il contenuto previsto contenuto all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Filters">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Active" type="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}ActiveSearch" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}CodiceFiscale" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}Company" minOccurs="0"/>
 *         &lt;element name="CustomerType" type="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}CustomerType" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}FirstName" minOccurs="0"/>
 *         &lt;element name="InternalCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}LastName" minOccurs="0"/>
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
@XmlType(name = "Filters", propOrder = {
    "active",
    "codiceFiscale",
    "company",
    "customerType",
    "firstName",
    "internalCode",
    "lastName",
    "partitaIva"
})
public class Filters
{

    // Active is an ActiveSearch enum here, not the Boolean used in CustomerProfiling. A null value
    // omits the element from the filter.
    @XmlElement(name = "Active")
    @XmlSchemaType(name = "string")
    protected ActiveSearch active;
    @XmlElementRef(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscale;
    @XmlElementRef(name = "Company", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> company;
    // A null value omits the filter, which differs from sending CustomerType.NONE.
    @XmlElement(name = "CustomerType")
    @XmlSchemaType(name = "string")
    protected CustomerType customerType;
    @XmlElementRef(name = "FirstName", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> firstName;
    // Unlike Customer, InternalCode here is typed xs:string in the schema. As a plain field, it
    // cannot be sent as nil.
    @XmlElement(name = "InternalCode")
    protected String internalCode;
    @XmlElementRef(name = "LastName", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> lastName;
    // Filters has no MnemonicCode or Addresses, unlike Customer, so propOrder lists eight names.
    @XmlElementRef(name = "PartitaIva", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> partitaIva;

    /**
     * Recupera il valore della proprietà active.
     * 
     * @return possible object is {@link ActiveSearch }
     * 
     */
    public ActiveSearch getActive()
    {
        return active;
    }

    /**
     * Imposta il valore della proprietà active.
     * 
     * @param value allowed object is {@link ActiveSearch }
     * 
     */
    public void setActive(ActiveSearch value)
    {
        // Passing null clears the filter instead of selecting inactive entries.
        this.active = value;
    }

    /**
     * Recupera il valore della proprietà codiceFiscale.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getCodiceFiscale()
    {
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
