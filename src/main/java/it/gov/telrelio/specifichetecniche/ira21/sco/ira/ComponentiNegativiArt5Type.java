package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Componenti_Negativi_Art5_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Componenti_Negativi_Art5_Type", propOrder = {
    "costiMateriePrime",
    "costiServizi",
    "costiGodimentoBeni",
    "ammortamentoImmImmateriali",
    "ammortamentoImmMateriali",
    "variazioniRimanenze",
    "oneriGestione"
})
@XmlSeeAlso({
    // XmlSeeAlso makes CompNegArt5Art6Type known to the JAXB context, so that subtype can be bound
    // when it appears where this type is declared.
    CompNegArt5Art6Type.class
})
public class ComponentiNegativiArt5Type {

    // These costs overlap by name with ComponentiNegativiArt5BisType, but the two classes share no
    // code. A change in one is not reflected in the other.
    @XmlElement(name = "CostiMateriePrime")
    protected String costiMateriePrime;
    @XmlElement(name = "CostiServizi")
    protected String costiServizi;
    @XmlElement(name = "CostiGodimentoBeni")
    protected String costiGodimentoBeni;
    // Intangible depreciation comes before tangible depreciation in this type's propOrder.
    @XmlElement(name = "AmmortamentoImmImmateriali")
    protected String ammortamentoImmImmateriali;
    @XmlElement(name = "AmmortamentoImmMateriali")
    protected String ammortamentoImmMateriali;
    // A change in inventories may be a negative amount. Because it is stored as a String, the sign
    // is kept exactly as given.
    @XmlElement(name = "VariazioniRimanenze")
    protected String variazioniRimanenze;
    // This is the last base element. The subclass's InteressiPassiviOneri is written after it.
    @XmlElement(name = "OneriGestione")
    protected String oneriGestione;

    /**
     * Gets the value of the costiMateriePrime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCostiMateriePrime() {
        // The getter returns null when the element was absent or never set.
        return costiMateriePrime;
    }

    /**
     * Sets the value of the costiMateriePrime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCostiMateriePrime(String value) {
        // Setting null omits the element on marshalling.
        this.costiMateriePrime = value;
    }

    /**
     * Gets the value of the costiServizi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCostiServizi() {
        return costiServizi;
    }

    /**
     * Sets the value of the costiServizi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCostiServizi(String value) {
        this.costiServizi = value;
    }

    /**
     * Gets the value of the costiGodimentoBeni property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCostiGodimentoBeni() {
        return costiGodimentoBeni;
    }

    /**
     * Sets the value of the costiGodimentoBeni property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCostiGodimentoBeni(String value) {
        this.costiGodimentoBeni = value;
    }

    /**
     * Gets the value of the ammortamentoImmImmateriali property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmmortamentoImmImmateriali() {
        return ammortamentoImmImmateriali;
    }

    /**
     * Sets the value of the ammortamentoImmImmateriali property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmmortamentoImmImmateriali(String value) {
        this.ammortamentoImmImmateriali = value;
    }

    /**
     * Gets the value of the ammortamentoImmMateriali property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmmortamentoImmMateriali() {
        return ammortamentoImmMateriali;
    }

    /**
     * Sets the value of the ammortamentoImmMateriali property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmmortamentoImmMateriali(String value) {
        this.ammortamentoImmMateriali = value;
    }

    /**
     * Gets the value of the variazioniRimanenze property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVariazioniRimanenze() {
        return variazioniRimanenze;
    }

    /**
     * Sets the value of the variazioniRimanenze property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVariazioniRimanenze(String value) {
        this.variazioniRimanenze = value;
    }

    /**
     * Gets the value of the oneriGestione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOneriGestione() {
        return oneriGestione;
    }

    /**
     * Sets the value of the oneriGestione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOneriGestione(String value) {
        this.oneriGestione = value;
    }

}
