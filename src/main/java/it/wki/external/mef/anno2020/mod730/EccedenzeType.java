package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Eccedenze_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Eccedenze_Type", propOrder = {
    "irpef",
    "irpefCompF24",
    "sostitutivaQuadroRT",
    "sostitutivaQuadroRTcompF24",
    "cedolareSecca",
    "cedolareSeccaCompF24",
    "codiceRegione",
    "addRegionaleIrpef",
    "addRegionaleIrpefCompF24",
    "codiceCatastaleComune",
    "addComunaleIrpef",
    "addComunaleIrpefF24",
    "premioRisultato",
    "premioRisultatoCompF24"
})
public class EccedenzeType {

    // Each amount is followed in propOrder by its CompF24 counterpart, and that pairing order sets
    // the element order on output.
    @XmlElement(name = "Irpef")
    protected String irpef;
    // String typed, so the value is neither summed nor checked against Irpef in this class.
    @XmlElement(name = "IrpefCompF24")
    protected String irpefCompF24;
    @XmlElement(name = "SostitutivaQuadroRT")
    protected String sostitutivaQuadroRT;
    @XmlElement(name = "SostitutivaQuadroRTcompF24")
    protected String sostitutivaQuadroRTcompF24;
    @XmlElement(name = "CedolareSecca")
    protected String cedolareSecca;
    @XmlElement(name = "CedolareSeccaCompF24")
    protected String cedolareSeccaCompF24;
    // Written before AddRegionaleIrpef, as fixed by propOrder.
    @XmlElement(name = "CodiceRegione")
    protected String codiceRegione;
    @XmlElement(name = "AddRegionaleIrpef")
    protected String addRegionaleIrpef;
    @XmlElement(name = "AddRegionaleIrpefCompF24")
    protected String addRegionaleIrpefCompF24;
    // Written before AddComunaleIrpef, as fixed by propOrder.
    @XmlElement(name = "CodiceCatastaleComune")
    protected String codiceCatastaleComune;
    @XmlElement(name = "AddComunaleIrpef")
    protected String addComunaleIrpef;
    // Unlike the other counterparts, this element name ends in F24 without "Comp". The annotation
    // must match the XML name exactly.
    @XmlElement(name = "AddComunaleIrpefF24")
    protected String addComunaleIrpefF24;
    // Optional, so it stays null when absent.
    @XmlElement(name = "PremioRisultato")
    protected String premioRisultato;
    @XmlElement(name = "PremioRisultatoCompF24")
    protected String premioRisultatoCompF24;

    /**
     * Gets the value of the irpef property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIrpef() {
        // Returns the raw string, or null.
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
     * Gets the value of the irpefCompF24 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIrpefCompF24() {
        // Null when the element is absent, so treat a missing value separately from "0".
        return irpefCompF24;
    }

    /**
     * Sets the value of the irpefCompF24 property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setIrpefCompF24(String value) {
        this.irpefCompF24 = value;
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
     * Gets the value of the sostitutivaQuadroRTcompF24 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSostitutivaQuadroRTcompF24() {
        return sostitutivaQuadroRTcompF24;
    }

    /**
     * Sets the value of the sostitutivaQuadroRTcompF24 property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setSostitutivaQuadroRTcompF24(String value) {
        this.sostitutivaQuadroRTcompF24 = value;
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
     * Gets the value of the cedolareSeccaCompF24 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCedolareSeccaCompF24() {
        return cedolareSeccaCompF24;
    }

    /**
     * Sets the value of the cedolareSeccaCompF24 property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setCedolareSeccaCompF24(String value) {
        this.cedolareSeccaCompF24 = value;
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
     * Gets the value of the addRegionaleIrpefCompF24 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddRegionaleIrpefCompF24() {
        return addRegionaleIrpefCompF24;
    }

    /**
     * Sets the value of the addRegionaleIrpefCompF24 property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setAddRegionaleIrpefCompF24(String value) {
        this.addRegionaleIrpefCompF24 = value;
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
     * Gets the value of the addComunaleIrpefF24 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddComunaleIrpefF24() {
        return addComunaleIrpefF24;
    }

    /**
     * Sets the value of the addComunaleIrpefF24 property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setAddComunaleIrpefF24(String value) {
        this.addComunaleIrpefF24 = value;
    }

    /**
     * Gets the value of the premioRisultato property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPremioRisultato() {
        return premioRisultato;
    }

    /**
     * Sets the value of the premioRisultato property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setPremioRisultato(String value) {
        this.premioRisultato = value;
    }

    /**
     * Gets the value of the premioRisultatoCompF24 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPremioRisultatoCompF24() {
        return premioRisultatoCompF24;
    }

    /**
     * Sets the value of the premioRisultatoCompF24 property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setPremioRisultatoCompF24(String value) {
        this.premioRisultatoCompF24 = value;
    }

}
