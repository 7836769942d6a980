package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Versamenti_F24_Type complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="Versamenti_F24_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="F24DebitoIrpef" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoCodRegione" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}THREE_CHARS_ALPHANUM" minOccurs="0"/>
 *         &lt;element name="F24DebitoAddReg" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoCodComune" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}FOUR_CHARS_ALPHANUM" minOccurs="0"/>
 *         &lt;element name="F24DebitoAddCom" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoPrimaRataAccIrpef" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoAccontoTassSep" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoCodComuneAcconto" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}FOUR_CHARS_ALPHANUM" minOccurs="0"/>
 *         &lt;element name="F24DebitoAccontoAddCom" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoImpostaSost" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoCedolare" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoPrimaRataAccCedolare" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoCodRegioneConiuge" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}THREE_CHARS_ALPHANUM" minOccurs="0"/>
 *         &lt;element name="F24DebitoAddRegConiuge" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoCodComuneConiuge" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}FOUR_CHARS_ALPHANUM" minOccurs="0"/>
 *         &lt;element name="F24DebitoAddComConiuge" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoCodComuneAccontoConiuge" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}FOUR_CHARS_ALPHANUM" minOccurs="0"/>
 *         &lt;element name="F24DebitoAccontoAddComConiuge" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoSecondaRataAccIrpef" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *         &lt;element name="F24DebitoSecondaRataAccCedolare" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:730}Elemento_F24_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Versamenti_F24_Type", propOrder = {
        "f24DebitoIrpef",
        "f24DebitoCodRegione",
        "f24DebitoAddReg",
        "f24DebitoCodComune",
        "f24DebitoAddCom",
        "f24DebitoPrimaRataAccIrpef",
        "f24DebitoAccontoTassSep",
        "f24DebitoCodComuneAcconto",
        "f24DebitoAccontoAddCom",
        "f24DebitoImpostaSost",
        "f24DebitoCedolare",
        "f24DebitoPrimaRataAccCedolare",
        "f24DebitoCodRegioneConiuge",
        "f24DebitoAddRegConiuge",
        "f24DebitoCodComuneConiuge",
        "f24DebitoAddComConiuge",
        "f24DebitoCodComuneAccontoConiuge",
        "f24DebitoAccontoAddComConiuge",
        "f24DebitoSecondaRataAccIrpef",
        "f24DebitoSecondaRataAccCedolare"
})
public class VersamentiF24Type {

    // Every element here is optional and typed as String, so an absent element stays null and no
    // numeric check or parsing is done on unmarshal.
    @XmlElement(name = "F24DebitoIrpef")
    protected String f24DebitoIrpef;
    // The schema limits region codes to three alphanumeric characters, but nothing in this class
    // enforces that length.
    @XmlElement(name = "F24DebitoCodRegione")
    protected String f24DebitoCodRegione;
    @XmlElement(name = "F24DebitoAddReg")
    protected String f24DebitoAddReg;
    // Comune codes are four alphanumeric characters in the schema; the setter accepts any string,
    // so validation must happen elsewhere.
    @XmlElement(name = "F24DebitoCodComune")
    protected String f24DebitoCodComune;
    @XmlElement(name = "F24DebitoAddCom")
    protected String f24DebitoAddCom;
    @XmlElement(name = "F24DebitoPrimaRataAccIrpef")
    protected String f24DebitoPrimaRataAccIrpef;
    @XmlElement(name = "F24DebitoAccontoTassSep")
    protected String f24DebitoAccontoTassSep;
    // This comune code is kept apart from f24DebitoCodComune so the acconto entry can name its own
    // comune.
    @XmlElement(name = "F24DebitoCodComuneAcconto")
    protected String f24DebitoCodComuneAcconto;
    @XmlElement(name = "F24DebitoAccontoAddCom")
    protected String f24DebitoAccontoAddCom;
    @XmlElement(name = "F24DebitoImpostaSost")
    protected String f24DebitoImpostaSost;
    @XmlElement(name = "F24DebitoCedolare")
    protected String f24DebitoCedolare;
    @XmlElement(name = "F24DebitoPrimaRataAccCedolare")
    protected String f24DebitoPrimaRataAccCedolare;
    // The Coniuge fields mirror the taxpayer's region and comune fields one for one and follow the
    // same null and length rules.
    @XmlElement(name = "F24DebitoCodRegioneConiuge")
    protected String f24DebitoCodRegioneConiuge;
    @XmlElement(name = "F24DebitoAddRegConiuge")
    protected String f24DebitoAddRegConiuge;
    @XmlElement(name = "F24DebitoCodComuneConiuge")
    protected String f24DebitoCodComuneConiuge;
    @XmlElement(name = "F24DebitoAddComConiuge")
    protected String f24DebitoAddComConiuge;
    // Four-character code in the schema, paired with f24DebitoAccontoAddComConiuge just below.
    @XmlElement(name = "F24DebitoCodComuneAccontoConiuge")
    protected String f24DebitoCodComuneAccontoConiuge;
    @XmlElement(name = "F24DebitoAccontoAddComConiuge")
    protected String f24DebitoAccontoAddComConiuge;
    // The second-installment fields come last in propOrder; moving a field in the annotation
    // changes element order in the output XML.
    @XmlElement(name = "F24DebitoSecondaRataAccIrpef")
    protected String f24DebitoSecondaRataAccIrpef;
    @XmlElement(name = "F24DebitoSecondaRataAccCedolare")
    protected String f24DebitoSecondaRataAccCedolare;

    /**
     * Gets the value of the f24DebitoIrpef property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoIrpef() {
        // Returns null when the element was absent; callers must not treat null as zero.
        return f24DebitoIrpef;
    }

    /**
     * Sets the value of the f24DebitoIrpef property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoIrpef(String value) {
        // Passing null removes the element from marshalled output, since it is optional and not
        // nillable.
        this.f24DebitoIrpef = value;
    }

    /**
     * Gets the value of the f24DebitoCodRegione property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoCodRegione() {
        return f24DebitoCodRegione;
    }

    /**
     * Sets the value of the f24DebitoCodRegione property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoCodRegione(String value) {
        // No length check: a value longer than three characters is stored and marshalled as given.
        this.f24DebitoCodRegione = value;
    }

    /**
     * Gets the value of the f24DebitoAddReg property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoAddReg() {
        return f24DebitoAddReg;
    }

    /**
     * Sets the value of the f24DebitoAddReg property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoAddReg(String value) {
        this.f24DebitoAddReg = value;
    }

    /**
     * Gets the value of the f24DebitoCodComune property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoCodComune() {
        return f24DebitoCodComune;
    }

    /**
     * Sets the value of the f24DebitoCodComune property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoCodComune(String value) {
        // No length check: a value other than four characters is stored unchanged.
        this.f24DebitoCodComune = value;
    }

    /**
     * Gets the value of the f24DebitoAddCom property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoAddCom() {
        return f24DebitoAddCom;
    }

    /**
     * Sets the value of the f24DebitoAddCom property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoAddCom(String value) {
        this.f24DebitoAddCom = value;
    }

    /**
     * Gets the value of the f24DebitoPrimaRataAccIrpef property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoPrimaRataAccIrpef() {
        return f24DebitoPrimaRataAccIrpef;
    }

    /**
     * Sets the value of the f24DebitoPrimaRataAccIrpef property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoPrimaRataAccIrpef(String value) {
        this.f24DebitoPrimaRataAccIrpef = value;
    }

    /**
     * Gets the value of the f24DebitoAccontoTassSep property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoAccontoTassSep() {
        return f24DebitoAccontoTassSep;
    }

    /**
     * Sets the value of the f24DebitoAccontoTassSep property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoAccontoTassSep(String value) {
        this.f24DebitoAccontoTassSep = value;
    }

    /**
     * Gets the value of the f24DebitoCodComuneAcconto property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoCodComuneAcconto() {
        return f24DebitoCodComuneAcconto;
    }

    /**
     * Sets the value of the f24DebitoCodComuneAcconto property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoCodComuneAcconto(String value) {
        this.f24DebitoCodComuneAcconto = value;
    }

    /**
     * Gets the value of the f24DebitoAccontoAddCom property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoAccontoAddCom() {
        return f24DebitoAccontoAddCom;
    }

    /**
     * Sets the value of the f24DebitoAccontoAddCom property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoAccontoAddCom(String value) {
        this.f24DebitoAccontoAddCom = value;
    }

    /**
     * Gets the value of the f24DebitoImpostaSost property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoImpostaSost() {
        return f24DebitoImpostaSost;
    }

    /**
     * Sets the value of the f24DebitoImpostaSost property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoImpostaSost(String value) {
        this.f24DebitoImpostaSost = value;
    }

    /**
     * Gets the value of the f24DebitoCedolare property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoCedolare() {
        return f24DebitoCedolare;
    }

    /**
     * Sets the value of the f24DebitoCedolare property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoCedolare(String value) {
        this.f24DebitoCedolare = value;
    }

    /**
     * Gets the value of the f24DebitoPrimaRataAccCedolare property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoPrimaRataAccCedolare() {
        return f24DebitoPrimaRataAccCedolare;
    }

    /**
     * Sets the value of the f24DebitoPrimaRataAccCedolare property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoPrimaRataAccCedolare(String value) {
        this.f24DebitoPrimaRataAccCedolare = value;
    }

    /**
     * Gets the value of the f24DebitoCodRegioneConiuge property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoCodRegioneConiuge() {
        return f24DebitoCodRegioneConiuge;
    }

    /**
     * Sets the value of the f24DebitoCodRegioneConiuge property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoCodRegioneConiuge(String value) {
        this.f24DebitoCodRegioneConiuge = value;
    }

    /**
     * Gets the value of the f24DebitoAddRegConiuge property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoAddRegConiuge() {
        return f24DebitoAddRegConiuge;
    }

    /**
     * Sets the value of the f24DebitoAddRegConiuge property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoAddRegConiuge(String value) {
        this.f24DebitoAddRegConiuge = value;
    }

    /**
     * Gets the value of the f24DebitoCodComuneConiuge property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoCodComuneConiuge() {
        return f24DebitoCodComuneConiuge;
    }

    /**
     * Sets the value of the f24DebitoCodComuneConiuge property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoCodComuneConiuge(String value) {
        this.f24DebitoCodComuneConiuge = value;
    }

    /**
     * Gets the value of the f24DebitoAddComConiuge property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoAddComConiuge() {
        return f24DebitoAddComConiuge;
    }

    /**
     * Sets the value of the f24DebitoAddComConiuge property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoAddComConiuge(String value) {
        this.f24DebitoAddComConiuge = value;
    }

    /**
     * Gets the value of the f24DebitoCodComuneAccontoConiuge property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoCodComuneAccontoConiuge() {
        return f24DebitoCodComuneAccontoConiuge;
    }

    /**
     * Sets the value of the f24DebitoCodComuneAccontoConiuge property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoCodComuneAccontoConiuge(String value) {
        this.f24DebitoCodComuneAccontoConiuge = value;
    }

    /**
     * Gets the value of the f24DebitoAccontoAddComConiuge property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoAccontoAddComConiuge() {
        return f24DebitoAccontoAddComConiuge;
    }

    /**
     * Sets the value of the f24DebitoAccontoAddComConiuge property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoAccontoAddComConiuge(String value) {
        this.f24DebitoAccontoAddComConiuge = value;
    }

    /**
     * Gets the value of the f24DebitoSecondaRataAccIrpef property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoSecondaRataAccIrpef() {
        return f24DebitoSecondaRataAccIrpef;
    }

    /**
     * Sets the value of the f24DebitoSecondaRataAccIrpef property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoSecondaRataAccIrpef(String value) {
        this.f24DebitoSecondaRataAccIrpef = value;
    }

    /**
     * Gets the value of the f24DebitoSecondaRataAccCedolare property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getF24DebitoSecondaRataAccCedolare() {
        return f24DebitoSecondaRataAccCedolare;
    }

    /**
     * Sets the value of the f24DebitoSecondaRataAccCedolare property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setF24DebitoSecondaRataAccCedolare(String value) {
        this.f24DebitoSecondaRataAccCedolare = value;
    }

}
