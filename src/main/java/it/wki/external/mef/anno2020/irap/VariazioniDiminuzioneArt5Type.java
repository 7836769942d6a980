package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Variazioni_Diminuzione_Art5_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variazioni_Diminuzione_Art5_Type", propOrder = {
    "utilizzoFondi",
    "altreVariazioniDiminuzione",
    "totaleAltreVariazioniDiminuzione"
})
@XmlSeeAlso(VarDimArt5Art6Type.class)
public class VariazioniDiminuzioneArt5Type {

    // Field order follows propOrder, so the marshaller writes UtilizzoFondi first; renaming a
    // field without updating propOrder fails JAXB context creation.
    @XmlElement(name = "UtilizzoFondi")
    protected String utilizzoFondi;
    @XmlElement(name = "AltreVariazioniDiminuzione")
    protected List<AltreVariazioniDiminuzioneICType> altreVariazioniDiminuzione;
    // Holds the total as text and is not computed from the list above; callers must keep it
    // consistent themselves.
    @XmlElement(name = "TotaleAltreVariazioniDiminuzione")
    protected String totaleAltreVariazioniDiminuzione;

    /**
     * Recupera il valore della proprietÃ  utilizzoFondi.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUtilizzoFondi() {
        return utilizzoFondi;
    }

    /**
     * Imposta il valore della proprietÃ  utilizzoFondi.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUtilizzoFondi(String value) {
        this.utilizzoFondi = value;
    }

    // Lazily creates the list on first call, so callers never see null and add items to the
    // returned live list; an empty list marshals no AltreVariazioniDiminuzione elements.
    public List<AltreVariazioniDiminuzioneICType> getAltreVariazioniDiminuzione() {
        if (altreVariazioniDiminuzione == null) {
            altreVariazioniDiminuzione = new ArrayList<AltreVariazioniDiminuzioneICType>();
        }
        return this.altreVariazioniDiminuzione;
    }

    /**
     * Recupera il valore della proprietÃ  totaleAltreVariazioniDiminuzione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotaleAltreVariazioniDiminuzione() {
        return totaleAltreVariazioniDiminuzione;
    }

    /**
     * Imposta il valore della proprietÃ  totaleAltreVariazioniDiminuzione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotaleAltreVariazioniDiminuzione(String value) {
        this.totaleAltreVariazioniDiminuzione = value;
    }

}
