package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Detrazioni_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Detrazioni_Type", propOrder = {"casellaRateazione", "speseDeterminatePatologie",
        "speseSanitarie", "speseFamNonACarico", "speseSanitarieDisabili", "veicoliDisabili", "acquistoCaniGuida",
        "speseRateizzate", "mutuiAbPrincipale", "altreSpese", "speseLeasing"})
public class DetrazioniType {

    // Boxed Byte rather than byte, so null means the element is absent; JAXB leaves it null when
    // CasellaRateazione is missing and omits it on marshal.
    @XmlElement(name = "CasellaRateazione")
    protected Byte casellaRateazione;
    // Amounts here are kept as String, so no numeric parsing, range check or rounding happens in
    // this class; callers must supply the textual form the schema expects.
    @XmlElement(name = "SpeseDeterminatePatologie")
    protected String speseDeterminatePatologie;
    // SpeseSanitarie is another unparsed string; null leaves the element out.
    @XmlElement(name = "SpeseSanitarie")
    protected String speseSanitarie;
    @XmlElement(name = "SpeseFamNonACarico")
    protected String speseFamNonACarico;
    @XmlElement(name = "SpeseSanitarieDisabili")
    protected String speseSanitarieDisabili;
    // VeicoliDisabili and AcquistoCaniGuida share SpeseRateizzateType, which is also used by
    // DetrazioniModuloType, so a change to that type affects all four fields.
    @XmlElement(name = "VeicoliDisabili")
    protected SpeseRateizzateType veicoliDisabili;
    @XmlElement(name = "AcquistoCaniGuida")
    protected SpeseRateizzateType acquistoCaniGuida;
    // This field uses SpeseRateizzateAnniPrecedentiType, a different type from the two fields
    // above despite the similar name.
    @XmlElement(name = "SpeseRateizzate")
    protected SpeseRateizzateAnniPrecedentiType speseRateizzate;
    // MutuiAbPrincipale sits between SpeseRateizzate and AltreSpese in propOrder;
    // DetrazioniModuloType has no such element.
    @XmlElement(name = "MutuiAbPrincipale")
    protected String mutuiAbPrincipale;
    // This field stays null until getAltreSpese is called or unmarshalling fills it; FIELD access
    // lets JAXB write to it directly.
    @XmlElement(name = "AltreSpese")
    protected List<AltreSpeseType> altreSpese;
    // SpeseLeasing is last in propOrder, so it is always written after every AltreSpese entry.
    @XmlElement(name = "SpeseLeasing")
    protected SpeseLeasingType speseLeasing;

    /**
     * Recupera il valore della proprietà casellaRateazione.
     *
     * @return
     * possible object is
     * {@link Byte }
     */
    public Byte getCasellaRateazione() {
        // Null when CasellaRateazione was absent; auto-unboxing the result to byte would throw
        // NullPointerException.
        return casellaRateazione;
    }

    /**
     * Imposta il valore della proprietà casellaRateazione.
     *
     * @param value allowed object is
     *              {@link Byte }
     */
    public void setCasellaRateazione(Byte value) {
        // No range check is applied beyond Byte's own limits of -128 to 127; null leaves
        // CasellaRateazione out of the output.
        this.casellaRateazione = value;
    }

    /**
     * Recupera il valore della proprietà speseDeterminatePatologie.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getSpeseDeterminatePatologie() {
        // Null when SpeseDeterminatePatologie was absent.
        return speseDeterminatePatologie;
    }

    /**
     * Imposta il valore della proprietà speseDeterminatePatologie.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSpeseDeterminatePatologie(String value) {
        // Stored as given; no rounding or format check is applied.
        this.speseDeterminatePatologie = value;
    }

    /**
     * Recupera il valore della proprietà speseSanitarie.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getSpeseSanitarie() {
        return speseSanitarie;
    }

    /**
     * Imposta il valore della proprietà speseSanitarie.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSpeseSanitarie(String value) {
        this.speseSanitarie = value;
    }

    /**
     * Recupera il valore della proprietà speseFamNonACarico.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getSpeseFamNonACarico() {
        // Null when SpeseFamNonACarico was absent.
        return speseFamNonACarico;
    }

    /**
     * Imposta il valore della proprietà speseFamNonACarico.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSpeseFamNonACarico(String value) {
        this.speseFamNonACarico = value;
    }

    /**
     * Recupera il valore della proprietà speseSanitarieDisabili.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getSpeseSanitarieDisabili() {
        // Null when SpeseSanitarieDisabili was absent.
        return speseSanitarieDisabili;
    }

    /**
     * Imposta il valore della proprietà speseSanitarieDisabili.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSpeseSanitarieDisabili(String value) {
        this.speseSanitarieDisabili = value;
    }

    /**
     * Recupera il valore della proprietà veicoliDisabili.
     *
     * @return
     * possible object is
     * {@link SpeseRateizzateType }
     */
    public SpeseRateizzateType getVeicoliDisabili() {
        return veicoliDisabili;
    }

    /**
     * Imposta il valore della proprietà veicoliDisabili.
     *
     * @param value allowed object is
     *              {@link SpeseRateizzateType }
     */
    public void setVeicoliDisabili(SpeseRateizzateType value) {
        // Stores the reference as given; an instance shared with another field is written under
        // both element names.
        this.veicoliDisabili = value;
    }

    /**
     * Recupera il valore della proprietà acquistoCaniGuida.
     *
     * @return
     * possible object is
     * {@link SpeseRateizzateType }
     */
    public SpeseRateizzateType getAcquistoCaniGuida() {
        return acquistoCaniGuida;
    }

    /**
     * Imposta il valore della proprietà acquistoCaniGuida.
     *
     * @param value allowed object is
     *              {@link SpeseRateizzateType }
     */
    public void setAcquistoCaniGuida(SpeseRateizzateType value) {
        // This setter takes the same type as setVeicoliDisabili, so only the target field
        // separates the two sections.
        this.acquistoCaniGuida = value;
    }

    /**
     * Recupera il valore della proprietà speseRateizzate.
     *
     * @return
     * possible object is
     * {@link SpeseRateizzateAnniPrecedentiType }
     */
    public SpeseRateizzateAnniPrecedentiType getSpeseRateizzate() {
        return speseRateizzate;
    }

    /**
     * Imposta il valore della proprietà speseRateizzate.
     *
     * @param value allowed object is
     *              {@link SpeseRateizzateAnniPrecedentiType }
     */
    public void setSpeseRateizzate(SpeseRateizzateAnniPrecedentiType value) {
        // Passing null leaves SpeseRateizzate out of the output.
        this.speseRateizzate = value;
    }

    /**
     * Recupera il valore della proprietà mutuiAbPrincipale.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getMutuiAbPrincipale() {
        // Null when MutuiAbPrincipale was absent.
        return mutuiAbPrincipale;
    }

    /**
     * Imposta il valore della proprietà mutuiAbPrincipale.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMutuiAbPrincipale(String value) {
        this.mutuiAbPrincipale = value;
    }

    /**
     * Gets the value of the altreSpese property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the altreSpese property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAltreSpese().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AltreSpeseType }
     */
    public List<AltreSpeseType> getAltreSpese() {
        // Lazy creation means this getter never returns null, and that calling it alone leaves an
        // empty list rather than null in the object.
        if (altreSpese == null) {
            // Insertion order becomes the order of the marshalled AltreSpese elements, and
            // duplicates are kept.
            altreSpese = new ArrayList<AltreSpeseType>();
        }
        // The live list is returned, so adds and removes by the caller change what gets
        // marshalled; there is no setter, so replacing the list means clearing and refilling it.
        return this.altreSpese;
    }

    /**
     * Recupera il valore della proprietà speseLeasing.
     *
     * @return
     * possible object is
     * {@link SpeseLeasingType }
     */
    public SpeseLeasingType getSpeseLeasing() {
        // Returns the held object, not a copy.
        return speseLeasing;
    }

    /**
     * Imposta il valore della proprietà speseLeasing.
     *
     * @param value allowed object is
     *              {@link SpeseLeasingType }
     */
    public void setSpeseLeasing(SpeseLeasingType value) {
        // Passing null leaves SpeseLeasing, the last element, out of the output.
        this.speseLeasing = value;
    }

}
