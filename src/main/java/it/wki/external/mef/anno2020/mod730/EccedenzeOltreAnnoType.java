package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Eccedenze_Oltre_Anno_Type complex type.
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

    // The year is kept as a String, so leading zeros and formatting survive a round trip
    // unchanged.
    @XmlElement(name = "Anno")
    protected String anno;
    // Amounts in this class are Strings, so no numeric rounding or parsing is done here. For
    // example, "100,00" and "100" stay distinct.
    @XmlElement(name = "Irpef")
    protected String irpef;
    @XmlElement(name = "SostitutivaQuadroRT")
    protected String sostitutivaQuadroRT;
    @XmlElement(name = "CedolareSecca")
    protected String cedolareSecca;
    // Region and municipality codes pair with the regional and municipal amounts that follow them
    // in propOrder.
    @XmlElement(name = "CodiceRegione")
    protected String codiceRegione;
    @XmlElement(name = "AddRegionaleIrpef")
    protected String addRegionaleIrpef;
    // Kept as text, and no lookup or validation of the code is done here.
    @XmlElement(name = "CodiceCatastaleComune")
    protected String codiceCatastaleComune;
    @XmlElement(name = "AddComunaleIrpef")
    protected String addComunaleIrpef;
    // Every element in this class is optional, so any getter may return null.
    @XmlElement(name = "ImpostaSostitutiva")
    protected String impostaSostitutiva;

    /**
     * Gets the value of the anno property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAnno() {
        return anno;
    }

    /**
     * Sets the value of the anno property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setAnno(String value) {
        this.anno = value;
    }

    /**
     * Gets the value of the irpef property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIrpef() {
        return irpef;
    }

    /**
     * Sets the value of the irpef property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setIrpef(String value) {
        this.irpef = value;
    }

    /**
     * Gets the value of the sostitutivaQuadroRT property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSostitutivaQuadroRT() {
        return sostitutivaQuadroRT;
    }

    /**
     * Sets the value of the sostitutivaQuadroRT property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setSostitutivaQuadroRT(String value) {
        this.sostitutivaQuadroRT = value;
    }

    /**
     * Gets the value of the cedolareSecca property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCedolareSecca() {
        return cedolareSecca;
    }

    /**
     * Sets the value of the cedolareSecca property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setCedolareSecca(String value) {
        this.cedolareSecca = value;
    }

    /**
     * Gets the value of the codiceRegione property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodiceRegione() {
        return codiceRegione;
    }

    /**
     * Sets the value of the codiceRegione property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setCodiceRegione(String value) {
        this.codiceRegione = value;
    }

    /**
     * Gets the value of the addRegionaleIrpef property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddRegionaleIrpef() {
        return addRegionaleIrpef;
    }

    /**
     * Sets the value of the addRegionaleIrpef property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setAddRegionaleIrpef(String value) {
        this.addRegionaleIrpef = value;
    }

    /**
     * Gets the value of the codiceCatastaleComune property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodiceCatastaleComune() {
        return codiceCatastaleComune;
    }

    /**
     * Sets the value of the codiceCatastaleComune property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setCodiceCatastaleComune(String value) {
        this.codiceCatastaleComune = value;
    }

    /**
     * Gets the value of the addComunaleIrpef property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddComunaleIrpef() {
        return addComunaleIrpef;
    }

    /**
     * Sets the value of the addComunaleIrpef property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setAddComunaleIrpef(String value) {
        this.addComunaleIrpef = value;
    }

    /**
     * Gets the value of the impostaSostitutiva property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getImpostaSostitutiva() {
        return impostaSostitutiva;
    }

    /**
     * Sets the value of the impostaSostitutiva property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setImpostaSostitutiva(String value) {
        this.impostaSostitutiva = value;
    }

}
