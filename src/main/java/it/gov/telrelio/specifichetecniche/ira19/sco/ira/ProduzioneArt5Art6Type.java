package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder here keeps each group of components next to its total: positives, negatives,
 * increases, decreases, then the final value of production. Each name must match a field exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Produzione_Art5_Art6_Type", propOrder = {
    "componentiPositivi",
    "totalePositivi",
    "componentiNegativi",
    "totaleNegativi",
    "variazioniInAumento",
    "totalevariazioniInAumento",
    "variazioniInDiminuzione",
    "totaleVariazioniInDiminuzione",
    "valoreProduzione"
})
public class ProduzioneArt5Art6Type {

    // The totals are separate String fields. Nothing in this class computes them from the
    // component objects or checks them against those objects.
    @XmlElement(name = "ComponentiPositivi")
    protected CompPosArt5Art6Type componentiPositivi;
    @XmlElement(name = "TotalePositivi")
    protected String totalePositivi;
    @XmlElement(name = "ComponentiNegativi")
    protected CompNegArt5Art6Type componentiNegativi;
    @XmlElement(name = "TotaleNegativi")
    protected String totaleNegativi;
    @XmlElement(name = "VariazioniInAumento")
    protected VarAumArt5Art6Type variazioniInAumento;
    // The element name and the field use a lowercase "v" in "totalevariazioniInAumento", unlike
    // "TotaleVariazioniInDiminuzione". The XML name must stay exactly as written to match incoming
    // documents.
    @XmlElement(name = "TotalevariazioniInAumento")
    protected String totalevariazioniInAumento;
    @XmlElement(name = "VariazioniInDiminuzione")
    protected VarDimArt5Art6Type variazioniInDiminuzione;
    @XmlElement(name = "TotaleVariazioniInDiminuzione")
    protected String totaleVariazioniInDiminuzione;
    // The value of production is stored as supplied text. It is not derived here from the totals
    // above.
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;

    /**
     * Gets the value of the componentiPositivi property.
     * 
     * @return
     *     possible object is
     *     {@link CompPosArt5Art6Type }
     *     
     */
    public CompPosArt5Art6Type getComponentiPositivi() {
        return componentiPositivi;
    }

    /**
     * Sets the value of the componentiPositivi property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompPosArt5Art6Type }
     *     
     */
    public void setComponentiPositivi(CompPosArt5Art6Type value) {
        this.componentiPositivi = value;
    }

    /**
     * Gets the value of the totalePositivi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotalePositivi() {
        return totalePositivi;
    }

    /**
     * Sets the value of the totalePositivi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotalePositivi(String value) {
        this.totalePositivi = value;
    }

    /**
     * Gets the value of the componentiNegativi property.
     * 
     * @return
     *     possible object is
     *     {@link CompNegArt5Art6Type }
     *     
     */
    public CompNegArt5Art6Type getComponentiNegativi() {
        return componentiNegativi;
    }

    /**
     * Sets the value of the componentiNegativi property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompNegArt5Art6Type }
     *     
     */
    public void setComponentiNegativi(CompNegArt5Art6Type value) {
        this.componentiNegativi = value;
    }

    /**
     * Gets the value of the totaleNegativi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotaleNegativi() {
        return totaleNegativi;
    }

    /**
     * Sets the value of the totaleNegativi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotaleNegativi(String value) {
        this.totaleNegativi = value;
    }

    /**
     * Gets the value of the variazioniInAumento property.
     * 
     * @return
     *     possible object is
     *     {@link VarAumArt5Art6Type }
     *     
     */
    public VarAumArt5Art6Type getVariazioniInAumento() {
        return variazioniInAumento;
    }

    /**
     * Sets the value of the variazioniInAumento property.
     * 
     * @param value
     *     allowed object is
     *     {@link VarAumArt5Art6Type }
     *     
     */
    public void setVariazioniInAumento(VarAumArt5Art6Type value) {
        this.variazioniInAumento = value;
    }

    /**
     * Gets the value of the totalevariazioniInAumento property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotalevariazioniInAumento() {
        return totalevariazioniInAumento;
    }

    /**
     * Sets the value of the totalevariazioniInAumento property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotalevariazioniInAumento(String value) {
        this.totalevariazioniInAumento = value;
    }

    /**
     * Gets the value of the variazioniInDiminuzione property.
     * 
     * @return
     *     possible object is
     *     {@link VarDimArt5Art6Type }
     *     
     */
    public VarDimArt5Art6Type getVariazioniInDiminuzione() {
        return variazioniInDiminuzione;
    }

    /**
     * Sets the value of the variazioniInDiminuzione property.
     * 
     * @param value
     *     allowed object is
     *     {@link VarDimArt5Art6Type }
     *     
     */
    public void setVariazioniInDiminuzione(VarDimArt5Art6Type value) {
        this.variazioniInDiminuzione = value;
    }

    /**
     * Gets the value of the totaleVariazioniInDiminuzione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotaleVariazioniInDiminuzione() {
        return totaleVariazioniInDiminuzione;
    }

    /**
     * Sets the value of the totaleVariazioniInDiminuzione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotaleVariazioniInDiminuzione(String value) {
        this.totaleVariazioniInDiminuzione = value;
    }

    /**
     * Gets the value of the valoreProduzione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValoreProduzione() {
        return valoreProduzione;
    }

    /**
     * Sets the value of the valoreProduzione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValoreProduzione(String value) {
        this.valoreProduzione = value;
    }

}
