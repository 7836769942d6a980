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
 * Classe Java per EContact complex type.
 * 
 * <p>
 * Il seguente frammento di codice specifica il contenuto previsto contenuto all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="EContact">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}CustomEContactTypeDescription" minOccurs="0"/>
 *         &lt;element name="ECType" type="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}EContactType" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}Value" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EContact", propOrder = {
    "customEContactTypeDescription",
    "ecType",
    "value"
})
public class EContact
{

    // The field named value collides with the setter's parameter name, so the setters use
    // this.value.
    @XmlElementRef(name = "CustomEContactTypeDescription", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> customEContactTypeDescription;
    // The Java name ecType maps to the XML element ECType, and the accessors are getECType and
    // setECType. Renaming the field requires keeping propOrder in step.
    @XmlElement(name = "ECType")
    @XmlSchemaType(name = "string")
    protected EContactType ecType;
    @XmlElementRef(name = "Value", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> value;

    /**
     * Recupera il valore della proprietà customEContactTypeDescription.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getCustomEContactTypeDescription()
    {
        return customEContactTypeDescription;
    }

    /**
     * Imposta il valore della proprietà customEContactTypeDescription.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setCustomEContactTypeDescription(JAXBElement<String> value)
    {
        this.customEContactTypeDescription = ((JAXBElement<String>) value);
    }

    /**
     * Recupera il valore della proprietà ecType.
     * 
     * @return possible object is {@link EContactType }
     * 
     */
    public EContactType getECType()
    {
        // A null return means ECType was absent, which is distinct from EContactType.NONE.
        return ecType;
    }

    /**
     * Imposta il valore della proprietà ecType.
     * 
     * @param value allowed object is {@link EContactType }
     * 
     */
    public void setECType(EContactType value)
    {
        this.ecType = value;
    }

    /**
     * Recupera il valore della proprietà value.
     * 
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public JAXBElement<String> getValue()
    {
        return value;
    }

    /**
     * Imposta il valore della proprietà value.
     * 
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    public void setValue(JAXBElement<String> value)
    {
        // Here this.value is the field and value is the argument. Removing "this." would turn the
        // assignment into a no-op.
        this.value = ((JAXBElement<String>) value);
    }

}
