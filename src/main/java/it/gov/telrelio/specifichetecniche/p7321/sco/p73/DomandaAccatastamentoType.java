package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Domanda_Accatastamento_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Domanda_Accatastamento_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Data" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Numero" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ProvinciaUfficio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Domanda_Accatastamento_Type", propOrder = {
    "data",
    "numero",
    "provinciaUfficio"
})
public class DomandaAccatastamentoType {

    // All three children are optional strings. The Data value is kept as written, with no date
    // parsing, so no date format is checked here.
    @XmlElement(name = "Data")
    protected String data;
    @XmlElement(name = "Numero")
    protected String numero;
    @XmlElement(name = "ProvinciaUfficio")
    protected String provinciaUfficio;

    /**
     * Gets the value of the data property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getData() {
        // The date is returned as the raw text from the document. Converting it is left to the
        // caller.
        return data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setData(String value) {
        this.data = value;
    }

    /**
     * Gets the value of the numero property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNumero() {
        return numero;
    }

    /**
     * Sets the value of the numero property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNumero(String value) {
        this.numero = value;
    }

    /**
     * Gets the value of the provinciaUfficio property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getProvinciaUfficio() {
        // Null if ProvinciaUfficio was absent. The code does not check it against the other two
        // fields.
        return provinciaUfficio;
    }

    /**
     * Sets the value of the provinciaUfficio property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setProvinciaUfficio(String value) {
        this.provinciaUfficio = value;
    }

}
