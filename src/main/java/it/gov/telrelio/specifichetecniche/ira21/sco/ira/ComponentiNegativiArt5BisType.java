package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Componenti_Negativi_Art5_Bis_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Componenti_Negativi_Art5_Bis_Type", propOrder = {
    "costiMateriePrime",
    "costiServizi",
    "ammortamentoBeniMateriali",
    "ammortamentoBeniImmateriali",
    "canoniLocazione",
    "componentiDetassatiEventiSismici1",
    "componentiDetassatiEventiSismici2",
    "componentiDetassatiCovid"
})
@XmlSeeAlso({
    // XmlSeeAlso registers the subclass with the JAXB context, so an instance of it can be
    // marshalled and unmarshalled wherever this base type is declared. Removing it breaks handling
    // of that subtype.
    ComponentiNegativiIQType.class
})
public class ComponentiNegativiArt5BisType {

    // Costs are kept as unvalidated Strings. Any sign or decimal format is left to the schema and
    // the caller.
    @XmlElement(name = "CostiMateriePrime")
    protected String costiMateriePrime;
    @XmlElement(name = "CostiServizi")
    protected String costiServizi;
    // Tangible and intangible depreciation are separate elements here. They are named in the
    // reverse order from ComponentiNegativiArt5Type, and the two classes are not interchangeable.
    @XmlElement(name = "AmmortamentoBeniMateriali")
    protected String ammortamentoBeniMateriali;
    @XmlElement(name = "AmmortamentoBeniImmateriali")
    protected String ammortamentoBeniImmateriali;
    @XmlElement(name = "CanoniLocazione")
    protected String canoniLocazione;
    // The two numbered fields are distinct elements, and propOrder writes them in the 1, 2
    // sequence.
    @XmlElement(name = "ComponentiDetassatiEventiSismici1")
    protected String componentiDetassatiEventiSismici1;
    @XmlElement(name = "ComponentiDetassatiEventiSismici2")
    protected String componentiDetassatiEventiSismici2;
    // This is the last base element. Subclass fields such as RegimeArt27 are always written after
    // it.
    @XmlElement(name = "ComponentiDetassatiCovid")
    protected String componentiDetassatiCovid;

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
     * Gets the value of the ammortamentoBeniMateriali property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmmortamentoBeniMateriali() {
        return ammortamentoBeniMateriali;
    }

    /**
     * Sets the value of the ammortamentoBeniMateriali property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmmortamentoBeniMateriali(String value) {
        this.ammortamentoBeniMateriali = value;
    }

    /**
     * Gets the value of the ammortamentoBeniImmateriali property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmmortamentoBeniImmateriali() {
        return ammortamentoBeniImmateriali;
    }

    /**
     * Sets the value of the ammortamentoBeniImmateriali property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmmortamentoBeniImmateriali(String value) {
        this.ammortamentoBeniImmateriali = value;
    }

    /**
     * Gets the value of the canoniLocazione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCanoniLocazione() {
        return canoniLocazione;
    }

    /**
     * Sets the value of the canoniLocazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCanoniLocazione(String value) {
        this.canoniLocazione = value;
    }

    /**
     * Gets the value of the componentiDetassatiEventiSismici1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComponentiDetassatiEventiSismici1() {
        return componentiDetassatiEventiSismici1;
    }

    /**
     * Sets the value of the componentiDetassatiEventiSismici1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComponentiDetassatiEventiSismici1(String value) {
        this.componentiDetassatiEventiSismici1 = value;
    }

    /**
     * Gets the value of the componentiDetassatiEventiSismici2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComponentiDetassatiEventiSismici2() {
        return componentiDetassatiEventiSismici2;
    }

    /**
     * Sets the value of the componentiDetassatiEventiSismici2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComponentiDetassatiEventiSismici2(String value) {
        this.componentiDetassatiEventiSismici2 = value;
    }

    /**
     * Gets the value of the componentiDetassatiCovid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComponentiDetassatiCovid() {
        return componentiDetassatiCovid;
    }

    /**
     * Sets the value of the componentiDetassatiCovid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComponentiDetassatiCovid(String value) {
        this.componentiDetassatiCovid = value;
    }

}
