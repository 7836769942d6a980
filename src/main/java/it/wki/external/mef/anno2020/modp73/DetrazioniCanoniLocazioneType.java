package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Detrazioni_Canoni_Locazione_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Detrazioni_Canoni_Locazione_Type", propOrder = {
    "inquiliniAbitazionePrincipale",
    "dipendentiTrasferiti"
})
public class DetrazioniCanoniLocazioneType {

    // Both children are optional; with both null the parent element is marshalled with no content.
    @XmlElement(name = "InquiliniAbitazionePrincipale")
    protected InquiliniAbitazionePrincipaleType inquiliniAbitazionePrincipale;
    // Uses GiorniPercentualeType, so the day count and percentage for transferred employees are
    // held together in one nested element.
    @XmlElement(name = "DipendentiTrasferiti")
    protected GiorniPercentualeType dipendentiTrasferiti;

    /**
     * Recupera il valore della proprietà inquiliniAbitazionePrincipale.
     * 
     * @return
     *     possible object is
     *     {@link InquiliniAbitazionePrincipaleType }
     *     
     */
    public InquiliniAbitazionePrincipaleType getInquiliniAbitazionePrincipale() {
        return inquiliniAbitazionePrincipale;
    }

    /**
     * Imposta il valore della proprietà inquiliniAbitazionePrincipale.
     * 
     * @param value
     *     allowed object is
     *     {@link InquiliniAbitazionePrincipaleType }
     *     
     */
    public void setInquiliniAbitazionePrincipale(InquiliniAbitazionePrincipaleType value) {
        this.inquiliniAbitazionePrincipale = value;
    }

    /**
     * Recupera il valore della proprietà dipendentiTrasferiti.
     * 
     * @return
     *     possible object is
     *     {@link GiorniPercentualeType }
     *     
     */
    public GiorniPercentualeType getDipendentiTrasferiti() {
        return dipendentiTrasferiti;
    }

    /**
     * Imposta il valore della proprietà dipendentiTrasferiti.
     * 
     * @param value
     *     allowed object is
     *     {@link GiorniPercentualeType }
     *     
     */
    public void setDipendentiTrasferiti(GiorniPercentualeType value) {
        this.dipendentiTrasferiti = value;
    }

}
