package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Eccedenze_Oltre_Anno_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Eccedenze_Oltre_Anno_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Anno" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="Irpef" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="SostitutivaQuadroRT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="CedolareSecca" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="CodiceRegione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="AddRegionaleIrpef" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="CodiceCatastaleComune" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="AddComunaleIrpef" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ImpostaSostitutiva" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Eccedenze_Oltre_Anno_Type", propOrder = {
    "anno",
    "irpef",
    "sostitutivaQuadroRT",
    "cedolareSecca",
    "codiceRegione",
    "addRegionaleIrpef",
    "codiceCatastaleComune",
    "addComunaleIrpef",
    "impostaSostitutiva"
})
public class EccedenzeOltreAnnoType {

    // Every child is optional and textual, so any subset may be null. Anno is kept as text and is
    // not checked as a year.
    @XmlElement(name = "Anno")
    protected String anno;
    // These amounts are strings, so arithmetic needs an explicit parse at the point of use. An
    // absent value is null, not zero.
    @XmlElement(name = "Irpef")
    protected String irpef;
    @XmlElement(name = "SostitutivaQuadroRT")
    protected String sostitutivaQuadroRT;
    @XmlElement(name = "CedolareSecca")
    protected String cedolareSecca;
    // CodiceRegione and AddRegionaleIrpef are separate fields. The code does not require one when
    // the other is set.
    @XmlElement(name = "CodiceRegione")
    protected String codiceRegione;
    @XmlElement(name = "AddRegionaleIrpef")
    protected String addRegionaleIrpef;
    // The same applies to CodiceCatastaleComune and AddComunaleIrpef: nothing ties the code to its
    // amount.
    @XmlElement(name = "CodiceCatastaleComune")
    protected String codiceCatastaleComune;
    @XmlElement(name = "AddComunaleIrpef")
    protected String addComunaleIrpef;
    @XmlElement(name = "ImpostaSostitutiva")
    protected String impostaSostitutiva;

    /**
     * Gets the value of the anno property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAnno() {
        // Null means the Anno element was not present.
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
     * Gets the value of the irpef property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIrpef() {
        // Returns null, not "0", when Irpef was absent. Callers summing amounts must handle that.
        return irpef;
    }

    /**
     * Sets the value of the irpef property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIrpef(String value) {
        this.irpef = value;
    }

    /**
     * Gets the value of the sostitutivaQuadroRT property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSostitutivaQuadroRT() {
        return sostitutivaQuadroRT;
    }

    /**
     * Sets the value of the sostitutivaQuadroRT property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSostitutivaQuadroRT(String value) {
        this.sostitutivaQuadroRT = value;
    }

    /**
     * Gets the value of the cedolareSecca property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCedolareSecca() {
        return cedolareSecca;
    }

    /**
     * Sets the value of the cedolareSecca property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCedolareSecca(String value) {
        this.cedolareSecca = value;
    }

    /**
     * Gets the value of the codiceRegione property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodiceRegione() {
        return codiceRegione;
    }

    /**
     * Sets the value of the codiceRegione property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodiceRegione(String value) {
        this.codiceRegione = value;
    }

    /**
     * Gets the value of the addRegionaleIrpef property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAddRegionaleIrpef() {
        return addRegionaleIrpef;
    }

    /**
     * Sets the value of the addRegionaleIrpef property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAddRegionaleIrpef(String value) {
        this.addRegionaleIrpef = value;
    }

    /**
     * Gets the value of the codiceCatastaleComune property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodiceCatastaleComune() {
        return codiceCatastaleComune;
    }

    /**
     * Sets the value of the codiceCatastaleComune property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodiceCatastaleComune(String value) {
        this.codiceCatastaleComune = value;
    }

    /**
     * Gets the value of the addComunaleIrpef property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAddComunaleIrpef() {
        return addComunaleIrpef;
    }

    /**
     * Sets the value of the addComunaleIrpef property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAddComunaleIrpef(String value) {
        this.addComunaleIrpef = value;
    }

    /**
     * Gets the value of the impostaSostitutiva property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImpostaSostitutiva() {
        return impostaSostitutiva;
    }

    /**
     * Sets the value of the impostaSostitutiva property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImpostaSostitutiva(String value) {
        this.impostaSostitutiva = value;
    }

}
