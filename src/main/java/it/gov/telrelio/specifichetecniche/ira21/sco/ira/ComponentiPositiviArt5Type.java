package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Componenti_Positivi_Art5_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Componenti_Positivi_Art5_Type", propOrder = {
    "ricaviVendite",
    "variazioniRimanenzeProdotti",
    "variazioniLavoriInCorso",
    "incrementiImmobilizzazioni",
    "altriRicavi"
})
@XmlSeeAlso({
    // XmlSeeAlso registers CompPosArt5Art6Type so that the subtype can be bound wherever this base
    // type is declared.
    CompPosArt5Art6Type.class
})
public class ComponentiPositiviArt5Type {

    // Amounts are kept as Strings. Sign and format are taken exactly as supplied.
    @XmlElement(name = "RicaviVendite")
    protected String ricaviVendite;
    // Inventory and work-in-progress changes may be negative, and the String keeps the sign
    // exactly as given.
    @XmlElement(name = "VariazioniRimanenzeProdotti")
    protected String variazioniRimanenzeProdotti;
    @XmlElement(name = "VariazioniLavoriInCorso")
    protected String variazioniLavoriInCorso;
    @XmlElement(name = "IncrementiImmobilizzazioni")
    protected String incrementiImmobilizzazioni;
    // This is the last base element. The subclass's InteressiAttiviProventi is written after it.
    @XmlElement(name = "AltriRicavi")
    protected String altriRicavi;

    /**
     * Gets the value of the ricaviVendite property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRicaviVendite() {
        // The getter returns null when the element was absent or never set.
        return ricaviVendite;
    }

    /**
     * Sets the value of the ricaviVendite property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRicaviVendite(String value) {
        // Setting null omits the element on marshalling.
        this.ricaviVendite = value;
    }

    /**
     * Gets the value of the variazioniRimanenzeProdotti property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVariazioniRimanenzeProdotti() {
        return variazioniRimanenzeProdotti;
    }

    /**
     * Sets the value of the variazioniRimanenzeProdotti property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVariazioniRimanenzeProdotti(String value) {
        this.variazioniRimanenzeProdotti = value;
    }

    /**
     * Gets the value of the variazioniLavoriInCorso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVariazioniLavoriInCorso() {
        return variazioniLavoriInCorso;
    }

    /**
     * Sets the value of the variazioniLavoriInCorso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVariazioniLavoriInCorso(String value) {
        this.variazioniLavoriInCorso = value;
    }

    /**
     * Gets the value of the incrementiImmobilizzazioni property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIncrementiImmobilizzazioni() {
        return incrementiImmobilizzazioni;
    }

    /**
     * Sets the value of the incrementiImmobilizzazioni property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIncrementiImmobilizzazioni(String value) {
        this.incrementiImmobilizzazioni = value;
    }

    /**
     * Gets the value of the altriRicavi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAltriRicavi() {
        return altriRicavi;
    }

    /**
     * Sets the value of the altriRicavi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAltriRicavi(String value) {
        this.altriRicavi = value;
    }

}
