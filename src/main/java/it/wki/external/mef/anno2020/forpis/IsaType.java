package it.wki.external.mef.anno2020.forpis;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Isa_Type complex type.
 * <p>
 * <p>Fragment below specifies the expected embedded content

 * {@code
 * <complexType name="Isa_Type">
 *   <sequence>
 *     <element name="CodiceFiscale" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     <element name="CodiceIsa" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     <element name="TipoReddito" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     <element name="Elementi" type="{urn:xml.isa.talvalix.it}Elem_Type"/>
 *   </sequence>
 * </complexType>
 * }
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Isa_Type", propOrder = {
        "codiceFiscale",
        "codiceIsa",
        "tipoReddito",
        "elementi"
})
public class IsaType {

    // The string fields are copied as text without format checks; any validation of the fiscal
    // code happens elsewhere.
    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    @XmlElement(name = "CodiceIsa", required = true)
    protected String codiceIsa;
    @XmlElement(name = "TipoReddito", required = true)
    protected String tipoReddito;
    // Elementi stays null if absent; check getElementi() for null before calling getElemento() on
    // it.
    @XmlElement(name = "Elementi", required = true)
    protected ElemType elementi;

    /**
     * Gets the value of the codiceFiscale property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Sets the value of the codiceFiscale property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Gets the value of the codiceIsa property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getCodiceIsa() {
        return codiceIsa;
    }

    /**
     * Sets the value of the codiceIsa property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setCodiceIsa(String value) {
        this.codiceIsa = value;
    }

    /**
     * Gets the value of the tipoReddito property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Sets the value of the tipoReddito property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

    /**
     * Gets the value of the elementi property.
     *
     * @return
     *     possible object is
     *     {@link ElemType }
     */
    public ElemType getElementi() {
        return elementi;
    }

    /**
     * Sets the value of the elementi property.
     *
     * @param value
     *     allowed object is
     *     {@link ElemType }
     */
    public void setElementi(ElemType value) {
        this.elementi = value;
    }

}
