package it.zallavo.talvalix.isa.beans.rap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per variabileTestoType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto all'interno della classe.
 * 
 * <pre>
 * &lt;complexType name="variabileTestoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codice" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="progressivo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="testo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="formula" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "variabileTestoType", propOrder = {
    "codice",
    "progressivo",
    "testo",
    "formula"
})
public class VariabileTestoType {

    // JAXB binds fields directly and writes them in propOrder order; codice, testo and formula are
    // required elements, so a null here yields a document that breaks the schema.
    @XmlElement(required = true)
    protected String codice;
    // Primitive int, so an unset progressivo is written as 0 rather than left out.
    protected int progressivo;
    // The element order in propOrder must match the schema sequence, or validation of the produced
    // XML fails.
    @XmlElement(required = true)
    protected String testo;
    @XmlElement(required = true)
    protected String formula;

    /**
     * Recupera il valore della proprietà codice.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodice() {
        // Returns whatever was bound or set, including null.
        return codice;
    }

    /**
     * Imposta il valore della proprietà codice.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodice(String value) {
        this.codice = value;
    }

    /**
     * Recupera il valore della proprietà progressivo.
     * 
     */
    public int getProgressivo() {
        return progressivo;
    }

    /**
     * Imposta il valore della proprietà progressivo.
     * 
     */
    public void setProgressivo(int value) {
        // Any int is accepted; the schema type is xs:int, so there is no range beyond the int
        // range.
        this.progressivo = value;
    }

    /**
     * Recupera il valore della proprietà testo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTesto() {
        return testo;
    }

    /**
     * Imposta il valore della proprietà testo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTesto(String value) {
        this.testo = value;
    }

    /**
     * Recupera il valore della proprietà formula.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormula() {
        return formula;
    }

    /**
     * Imposta il valore della proprietà formula.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormula(String value) {
        // No check is made on the formula text; it is stored as given.
        this.formula = value;
    }

}
