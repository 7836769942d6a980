package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Campione_Di_Italia_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Campione_Di_Italia_Type", propOrder = {
    "codiceAliquota",
    "importo",
    "codiceAliquota2",
    "importoEuro",
    "importoFranchiSvizzeri"
})
public class CampioneDiItaliaType {

    // All values are Strings, so the rate codes and amounts are never validated or converted in
    // this class.
    @XmlElement(name = "CodiceAliquota")
    protected String codiceAliquota;
    // This amount sits between the two rate codes because propOrder sets the output sequence, not
    // the declaration order.
    @XmlElement(name = "Importo")
    protected String importo;
    // This is a second, independent rate code. Nothing in this class ties it to the first one or
    // to the amounts.
    @XmlElement(name = "CodiceAliquota2")
    protected String codiceAliquota2;
    // The euro amount and the Swiss franc amount are stored separately. No conversion between them
    // happens here.
    @XmlElement(name = "ImportoEuro")
    protected String importoEuro;
    @XmlElement(name = "ImportoFranchiSvizzeri")
    protected String importoFranchiSvizzeri;

    /**
     * Gets the value of the codiceAliquota property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceAliquota() {
        // The getter returns null if the element was absent or never set.
        return codiceAliquota;
    }

    /**
     * Sets the value of the codiceAliquota property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceAliquota(String value) {
        // Setting null omits the element when the object is marshalled.
        this.codiceAliquota = value;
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
     * Gets the value of the codiceAliquota2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceAliquota2() {
        return codiceAliquota2;
    }

    /**
     * Sets the value of the codiceAliquota2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceAliquota2(String value) {
        this.codiceAliquota2 = value;
    }

    /**
     * Gets the value of the importoEuro property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoEuro() {
        return importoEuro;
    }

    /**
     * Sets the value of the importoEuro property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoEuro(String value) {
        this.importoEuro = value;
    }

    /**
     * Gets the value of the importoFranchiSvizzeri property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoFranchiSvizzeri() {
        return importoFranchiSvizzeri;
    }

    /**
     * Sets the value of the importoFranchiSvizzeri property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoFranchiSvizzeri(String value) {
        this.importoFranchiSvizzeri = value;
    }

}
