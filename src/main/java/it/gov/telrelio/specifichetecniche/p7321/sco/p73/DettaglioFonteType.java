package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DettaglioFonteType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DettaglioFonteType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Testata" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="TestataImporto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="TestataUtilizzo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Dettaglio" type="{http://www.telrelio.gov.it/specifichetecniche/p7321/sco/p73}DettaglioType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DettaglioFonteType", propOrder = {
    "testata",
    "testataImporto",
    "testataUtilizzo",
    "dettaglio"
})
public class DettaglioFonteType {

    // Access is FIELD, so JAXB reads and writes these fields directly and never calls the setters.
    // The names in propOrder must match the field names exactly, or building the JAXB context
    // fails.
    @XmlElement(name = "Testata")
    protected String testata;
    @XmlElement(name = "TestataImporto")
    protected String testataImporto;
    @XmlElement(name = "TestataUtilizzo")
    protected String testataUtilizzo;
    // Both the list order and the document order of Dettaglio elements are kept on unmarshal and
    // marshal. The schema needs at least one entry, but nothing in this class checks that.
    @XmlElement(name = "Dettaglio", required = true)
    protected List<DettaglioType> dettaglio;

    /**
     * Gets the value of the testata property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTestata() {
        // Null means the optional Testata element was absent. It is not an empty string.
        return testata;
    }

    /**
     * Sets the value of the testata property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTestata(String value) {
        this.testata = value;
    }

    /**
     * Gets the value of the testataImporto property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTestataImporto() {
        return testataImporto;
    }

    /**
     * Sets the value of the testataImporto property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTestataImporto(String value) {
        this.testataImporto = value;
    }

    /**
     * Gets the value of the testataUtilizzo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTestataUtilizzo() {
        return testataUtilizzo;
    }

    /**
     * Sets the value of the testataUtilizzo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTestataUtilizzo(String value) {
        this.testataUtilizzo = value;
    }

    /**
     * Gets the value of the dettaglio property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dettaglio property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDettaglio().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DettaglioType }
     *
     *
     */
    public List<DettaglioType> getDettaglio() {
        // Created on first access, so callers and the unmarshaller never see null. An object that
        // is never read keeps a null field and marshals with no Dettaglio elements.
        if (dettaglio == null) {
            dettaglio = new ArrayList<DettaglioType>();
        }
        // This is the live field, not a copy, so edits through the returned list change what is
        // marshalled.
        return this.dettaglio;
    }

}
