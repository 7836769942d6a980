package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			--------------------
 * 			SCELTA 5 PER MILLE
 * 
 *          --------------------
 *          
 * <p>Java class for Scelta5PerMille_Type complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Scelta5PerMille_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SostegnoVolontariatoNonLucrative" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Firma_Type" minOccurs="0"/>
 *         &lt;element name="RicercaScientifica" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Firma_Type" minOccurs="0"/>
 *         &lt;element name="RicercaSanitaria" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Firma_Type" minOccurs="0"/>
 *         &lt;element name="BeniCulturaliPaesaggistici" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Firma_Type" minOccurs="0"/>
 *         &lt;element name="SostegnoSocialeComune">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Firma" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Firma_Type"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="SostegnoAssociazioniSportive" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Firma_Type" minOccurs="0"/>
 *         &lt;element name="SostegnoEntiAreeProtette" type="{urn:www.telrelio.gov.it:specificheTecniche:common}Firma_Type" minOccurs="0"/>
 *         &lt;element name="SceltaNonEffetuata" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="Anomalia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FlagAnomaliaCFbeneficiario" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelta5PerMille_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "sostegnoVolontariatoNonLucrative",
    "ricercaScientifica",
    "ricercaSanitaria",
    "beniCulturaliPaesaggistici",
    "sostegnoSocialeComune",
    "sostegnoAssociazioniSportive",
    "sostegnoEntiAreeProtette",
    "sceltaNonEffetuata",
    "anomalia",
    "flagAnomaliaCFbeneficiario"
})
public class Scelta5PerMilleType {

    // Each FirmaType choice is optional and nullable; the order of fields in propOrder must follow
    // the schema sequence.
    @XmlElement(name = "SostegnoVolontariatoNonLucrative")
    protected FirmaType sostegnoVolontariatoNonLucrative;
    @XmlElement(name = "RicercaScientifica")
    protected FirmaType ricercaScientifica;
    @XmlElement(name = "RicercaSanitaria")
    protected FirmaType ricercaSanitaria;
    @XmlElement(name = "BeniCulturaliPaesaggistici")
    protected FirmaType beniCulturaliPaesaggistici;
    // Unlike its siblings this element has no minOccurs="0", yet the field can still be null, and
    // a null is simply omitted on output.
    @XmlElement(name = "SostegnoSocialeComune")
    protected Scelta5PerMilleType.SostegnoSocialeComune sostegnoSocialeComune;
    @XmlElement(name = "SostegnoAssociazioniSportive")
    protected FirmaType sostegnoAssociazioniSportive;
    @XmlElement(name = "SostegnoEntiAreeProtette")
    protected FirmaType sostegnoEntiAreeProtette;
    // The element name SceltaNonEffetuata is spelled with one t here, unlike the
    // SceltaNonEffettuata of the 2 per mille types; the name must match the schema exactly or the
    // value is dropped on unmarshalling.
    @XmlElement(name = "SceltaNonEffetuata")
    protected Byte sceltaNonEffetuata;
    @XmlElement(name = "Anomalia")
    protected String anomalia;
    // Nullable Byte for an optional flag; null and 0 are different values in the output.
    @XmlElement(name = "FlagAnomaliaCFbeneficiario")
    protected Byte flagAnomaliaCFbeneficiario;

    /**
     * Gets the value of the sostegnoVolontariatoNonLucrative property.
     * 
     * @return
     *     possible object is
     *     {@link FirmaType }
     *     
     */
    public FirmaType getSostegnoVolontariatoNonLucrative() {
        return sostegnoVolontariatoNonLucrative;
    }

    /**
     * Sets the value of the sostegnoVolontariatoNonLucrative property.
     * 
     * @param value
     *     allowed object is
     *     {@link FirmaType }
     *     
     */
    public void setSostegnoVolontariatoNonLucrative(FirmaType value) {
        this.sostegnoVolontariatoNonLucrative = value;
    }

    /**
     * Gets the value of the ricercaScientifica property.
     * 
     * @return
     *     possible object is
     *     {@link FirmaType }
     *     
     */
    public FirmaType getRicercaScientifica() {
        return ricercaScientifica;
    }

    /**
     * Sets the value of the ricercaScientifica property.
     * 
     * @param value
     *     allowed object is
     *     {@link FirmaType }
     *     
     */
    public void setRicercaScientifica(FirmaType value) {
        this.ricercaScientifica = value;
    }

    /**
     * Gets the value of the ricercaSanitaria property.
     * 
     * @return
     *     possible object is
     *     {@link FirmaType }
     *     
     */
    public FirmaType getRicercaSanitaria() {
        return ricercaSanitaria;
    }

    /**
     * Sets the value of the ricercaSanitaria property.
     * 
     * @param value
     *     allowed object is
     *     {@link FirmaType }
     *     
     */
    public void setRicercaSanitaria(FirmaType value) {
        this.ricercaSanitaria = value;
    }

    /**
     * Gets the value of the beniCulturaliPaesaggistici property.
     * 
     * @return
     *     possible object is
     *     {@link FirmaType }
     *     
     */
    public FirmaType getBeniCulturaliPaesaggistici() {
        return beniCulturaliPaesaggistici;
    }

    /**
     * Sets the value of the beniCulturaliPaesaggistici property.
     * 
     * @param value
     *     allowed object is
     *     {@link FirmaType }
     *     
     */
    public void setBeniCulturaliPaesaggistici(FirmaType value) {
        this.beniCulturaliPaesaggistici = value;
    }

    /**
     * Gets the value of the sostegnoSocialeComune property.
     * 
     * @return
     *     possible object is
     *     {@link Scelta5PerMilleType.SostegnoSocialeComune }
     *     
     */
    public Scelta5PerMilleType.SostegnoSocialeComune getSostegnoSocialeComune() {
        return sostegnoSocialeComune;
    }

    /**
     * Sets the value of the sostegnoSocialeComune property.
     * 
     * @param value
     *     allowed object is
     *     {@link Scelta5PerMilleType.SostegnoSocialeComune }
     *     
     */
    public void setSostegnoSocialeComune(Scelta5PerMilleType.SostegnoSocialeComune value) {
        this.sostegnoSocialeComune = value;
    }

    /**
     * Gets the value of the sostegnoAssociazioniSportive property.
     * 
     * @return
     *     possible object is
     *     {@link FirmaType }
     *     
     */
    public FirmaType getSostegnoAssociazioniSportive() {
        return sostegnoAssociazioniSportive;
    }

    /**
     * Sets the value of the sostegnoAssociazioniSportive property.
     * 
     * @param value
     *     allowed object is
     *     {@link FirmaType }
     *     
     */
    public void setSostegnoAssociazioniSportive(FirmaType value) {
        this.sostegnoAssociazioniSportive = value;
    }

    /**
     * Gets the value of the sostegnoEntiAreeProtette property.
     * 
     * @return
     *     possible object is
     *     {@link FirmaType }
     *     
     */
    public FirmaType getSostegnoEntiAreeProtette() {
        return sostegnoEntiAreeProtette;
    }

    /**
     * Sets the value of the sostegnoEntiAreeProtette property.
     * 
     * @param value
     *     allowed object is
     *     {@link FirmaType }
     *     
     */
    public void setSostegnoEntiAreeProtette(FirmaType value) {
        this.sostegnoEntiAreeProtette = value;
    }

    /**
     * Gets the value of the sceltaNonEffetuata property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getSceltaNonEffetuata() {
        // Returns null if the element was absent.
        return sceltaNonEffetuata;
    }

    /**
     * Sets the value of the sceltaNonEffetuata property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setSceltaNonEffetuata(Byte value) {
        this.sceltaNonEffetuata = value;
    }

    /**
     * Gets the value of the anomalia property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnomalia() {
        return anomalia;
    }

    /**
     * Sets the value of the anomalia property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnomalia(String value) {
        this.anomalia = value;
    }

    /**
     * Gets the value of the flagAnomaliaCFbeneficiario property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getFlagAnomaliaCFbeneficiario() {
        return flagAnomaliaCFbeneficiario;
    }

    /**
     * Sets the value of the flagAnomaliaCFbeneficiario property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setFlagAnomaliaCFbeneficiario(Byte value) {
        this.flagAnomaliaCFbeneficiario = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Firma" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Firma_Type"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "firma"
    })
    public static class SostegnoSocialeComune {

        // Primitive byte, unlike the boxed flags of the outer class: it defaults to 0 and is
        // always written, so a firma can never be left out once SostegnoSocialeComune is present.
        @XmlElement(name = "Firma", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce")
        protected byte firma;

        /**
         * Gets the value of the firma property.
         * 
         */
        public byte getFirma() {
            // Returns 0 when nothing was set or read, with no way to tell that from an explicit 0.
            return firma;
        }

        /**
         * Sets the value of the firma property.
         * 
         */
        public void setFirma(byte value) {
            this.firma = value;
        }

    }

}
