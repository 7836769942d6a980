package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DettaglioType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DettaglioType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Contenuto" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="Importo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Utilizzo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DettaglioType", propOrder = {
    "contenuto",
    "importo",
    "utilizzo"
})
public class DettaglioType {

    // required only marks the element as mandatory in a generated schema. Nothing here stops
    // contenuto from staying null, and a null field is written as no element at all.
    @XmlElement(name = "Contenuto", required = true)
    protected String contenuto;
    // Amounts are kept as raw xsd:string text. Nothing here parses or normalises them, so the
    // formatting comes out exactly as it went in.
    @XmlElement(name = "Importo")
    protected String importo;
    @XmlElement(name = "Utilizzo")
    protected String utilizzo;

    /**
     * Gets the value of the contenuto property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getContenuto() {
        // Null when the element was missing or was never set.
        return contenuto;
    }

    /**
     * Sets the value of the contenuto property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setContenuto(String value) {
        this.contenuto = value;
    }

    /**
     * Gets the value of the importo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImporto() {
        return importo;
    }

    /**
     * Sets the value of the importo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImporto(String value) {
        this.importo = value;
    }

    /**
     * Gets the value of the utilizzo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getUtilizzo() {
        return utilizzo;
    }

    /**
     * Sets the value of the utilizzo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setUtilizzo(String value) {
        this.utilizzo = value;
    }

}
