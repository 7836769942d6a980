package it.wki.external.mef.anno2020.forpis;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IntestazioneIsa_Type complex type.
 *
 * <p>Il seguente frammento di schema specifica il contenuto

 * <pre>{@code
 * <complexType name="IntestazioneIsa_Type">
 *   <sequence>
 *     <element name="Identificativo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     <element name="Anno" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     <element ref="{urn:xml.isa.talvalix.it}SpazioUtente" minOccurs="0"/>
 *   </sequence>
 * </complexType>
 * }</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntestazioneIsa_Type", propOrder = {
        "identificativo",
        "anno",
        "spazioUtente"
})
public class IntestazioneIsaType {

    @XmlElement(name = "Identificativo", required = true)
    protected String identificativo;
    // Anno is kept as text, so no year format or range is checked here.
    @XmlElement(name = "Anno", required = true)
    protected String anno;
    // SpazioUtente is held as a JAXBElement so that its element name and namespace are kept with
    // it; build values through ObjectFactory.createIntestazioneIsaTypeSpazioUtente so the QName
    // matches.
    @XmlElementRef(name = "SpazioUtente", namespace = "urn:xml.isa.talvalix.it", type = JAXBElement.class, required = false)
    protected JAXBElement<String> spazioUtente;

    /**
     * Gets the value of the identificativo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIdentificativo() {
        return identificativo;
    }

    /**
     * Sets the value of the identificativo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIdentificativo(String value) {
        this.identificativo = value;
    }

    /**
     * Gets the value of the anno property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAnno() {
        return anno;
    }

    /**
     * Sets the value of the anno property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAnno(String value) {
        this.anno = value;
    }

    /**
     * Gets the value of the spazioUtente property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getSpazioUtente() {
        // Null means the optional SpazioUtente element was absent; an empty element gives a
        // JAXBElement whose value is an empty string.
        return spazioUtente;
    }

    /**
     * Sets the value of the spazioUtente property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setSpazioUtente(JAXBElement<String> value) {
        this.spazioUtente = value;
    }

}
