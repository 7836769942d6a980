package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Deduzioni_Commerc_IK_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_Commerc_IK_Type", propOrder = {
    "deduzioniRedditiRicercatori",
    "deduzioniCostoResiduoPerDip",
    "contributiAssicurazioni"
})
public class DeduzioniCommercIKType
    extends DeduzioniIKType
{

    // Written after the inherited DeduzioniIKType elements, in the order given by propOrder.
    @XmlElement(name = "DeduzioniRedditiRicercatori")
    protected String deduzioniRedditiRicercatori;
    // Element name uses the plural "Deduzioni" unlike the agricultural variant; the two must not
    // be merged without matching the schema.
    @XmlElement(name = "DeduzioniCostoResiduoPerDip")
    protected String deduzioniCostoResiduoPerDip;
    // Optional; null omits the element.
    @XmlElement(name = "ContributiAssicurazioni")
    protected String contributiAssicurazioni;

    /**
     * Recupera il valore della proprietà deduzioniRedditiRicercatori.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioniRedditiRicercatori() {
        return deduzioniRedditiRicercatori;
    }

    /**
     * Imposta il valore della proprietà deduzioniRedditiRicercatori.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioniRedditiRicercatori(String value) {
        this.deduzioniRedditiRicercatori = value;
    }

    /**
     * Recupera il valore della proprietà deduzioniCostoResiduoPerDip.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioniCostoResiduoPerDip() {
        return deduzioniCostoResiduoPerDip;
    }

    /**
     * Imposta il valore della proprietà deduzioniCostoResiduoPerDip.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioniCostoResiduoPerDip(String value) {
        this.deduzioniCostoResiduoPerDip = value;
    }

    /**
     * Recupera il valore della proprietà contributiAssicurazioni.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContributiAssicurazioni() {
        return contributiAssicurazioni;
    }

    /**
     * Imposta il valore della proprietà contributiAssicurazioni.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContributiAssicurazioni(String value) {
        this.contributiAssicurazioni = value;
    }

}
