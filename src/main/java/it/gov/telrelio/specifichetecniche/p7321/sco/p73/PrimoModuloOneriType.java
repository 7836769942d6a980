package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Primo_Modulo_Oneri_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Oneri_Type", propOrder = {
    "speseDetrazioni",
    "speseDeduzioni",
    "interventoRecuperoPatrimonioEdilizio",
    "datiCatastaliRecuperoPatrimonioEdilizio",
    "interventoRisparmioEnergetico",
    "canoniLocazione",
    "datiAltreDetrazioni",
    "oneriNonAbbattuti",
    "speseArredo",
    "speseArredoGiovani",
    "ivaAcquistoAbitazione",
    "spesePaceContrRicarica"
})
public class PrimoModuloOneriType {

    // With FIELD access, JAXB binds these fields directly, so the element names and the propOrder
    // list above fix the XML element order on marshal; renaming a field means updating propOrder
    // too.
    @XmlElement(name = "SpeseDetrazioni")
    protected DetrazioniType speseDetrazioni;
    // Every element in this class is optional, so each single-valued field stays null when its
    // element is absent from the input.
    @XmlElement(name = "SpeseDeduzioni")
    protected DeduzioniType speseDeduzioni;
    // Each InterventoRecuperoPatrimonioEdilizio in the input becomes one list item, kept in
    // document order.
    @XmlElement(name = "InterventoRecuperoPatrimonioEdilizio")
    protected List<InterventoRecuperoPatrimonioEdilizioType> interventoRecuperoPatrimonioEdilizio;
    // A single section that propOrder places between the two intervention lists, so its XML
    // position depends on that list and not on field order alone.
    @XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
    protected SezioneDatiCatastaliRecuperoPatrimonioEdilizioType datiCatastaliRecuperoPatrimonioEdilizio;
    // Repeated element. It stays null until unmarshal finds one or the getter is first called.
    @XmlElement(name = "InterventoRisparmioEnergetico")
    protected List<InterventoRisparmioEnergeticoType> interventoRisparmioEnergetico;
    // Single-valued. Null means no CanoniLocazione element.
    @XmlElement(name = "CanoniLocazione")
    protected DetrazioniCanoniLocazioneType canoniLocazione;
    @XmlElement(name = "DatiAltreDetrazioni")
    protected DatiAltreDetrazioniType datiAltreDetrazioni;
    // Optional section. It is null unless OneriNonAbbattuti was present or a setter filled it.
    @XmlElement(name = "OneriNonAbbattuti")
    protected OneriNonAbbattutiType oneriNonAbbattuti;
    // Repeated element, while SpeseArredoGiovani just below is single-valued and has a setter.
    @XmlElement(name = "SpeseArredo")
    protected List<SpeseArredoType> speseArredo;
    // Holds one SpeseArredoGiovani or null, with no list semantics.
    @XmlElement(name = "SpeseArredoGiovani")
    protected SpeseArredoGiovaniCoppieType speseArredoGiovani;
    @XmlElement(name = "IvaAcquistoAbitazione")
    protected IvaAcquistoAbitazioneType ivaAcquistoAbitazione;
    // The XML uses the element name SpesePaceContrRicarica, not the type name. It is last in
    // propOrder, so it is always written after IvaAcquistoAbitazione.
    @XmlElement(name = "SpesePaceContrRicarica")
    protected SpeseLaureaRicaricaType spesePaceContrRicarica;

    /**
     * Recupera il valore della proprietà speseDetrazioni.
     * 
     * @return
     *     possible object is
     *     {@link DetrazioniType }
     *     
     */
    public DetrazioniType getSpeseDetrazioni() {
        // Null when SpeseDetrazioni is absent, so callers need a null check before going further.
        return speseDetrazioni;
    }

    /**
     * Imposta il valore della proprietà speseDetrazioni.
     * 
     * @param value
     *     allowed object is
     *     {@link DetrazioniType }
     *     
     */
    public void setSpeseDetrazioni(DetrazioniType value) {
        // Stores the reference as given, not a copy. Null omits SpeseDetrazioni on marshal.
        this.speseDetrazioni = value;
    }

    /**
     * Recupera il valore della proprietà speseDeduzioni.
     * 
     * @return
     *     possible object is
     *     {@link DeduzioniType }
     *     
     */
    public DeduzioniType getSpeseDeduzioni() {
        // Null when SpeseDeduzioni was not in the input.
        return speseDeduzioni;
    }

    /**
     * Imposta il valore della proprietà speseDeduzioni.
     * 
     * @param value
     *     allowed object is
     *     {@link DeduzioniType }
     *     
     */
    public void setSpeseDeduzioni(DeduzioniType value) {
        this.speseDeduzioni = value;
    }

    /**
     * Gets the value of the interventoRecuperoPatrimonioEdilizio property.
     * 
     * <p>Questo metodo restituisce lo stato reale dell'elenco, senza creare una copia in modo da operare modifiche sull'elenco effettivo.
     * Ciò può essere ottenuto effettuando una chiamata a metodo
     * <CODE>getInterventoRecuperoPatrimonioEdilizio().add(newItem)</CODE>
     * per l'elenco <CODE>InterventoRecuperoPatrimonioEdilizio</CODE>.
     * <p>
     * Per i seguenti oggetti sono consentiti tipi compatibili
     * {@link InterventoRecuperoPatrimonioEdilizioType }
     * 
     * 
     * @return
     *     The value of the interventoRecuperoPatrimonioEdilizio property.
     */
    public List<InterventoRecuperoPatrimonioEdilizioType> getInterventoRecuperoPatrimonioEdilizio() {
        // The list is created lazily, so the getter never returns null; an absent element and an
        // empty list both marshal as no element.
        if (interventoRecuperoPatrimonioEdilizio == null) {
            // A plain ArrayList keeps document order and allows duplicates, and it is not
            // synchronized.
            interventoRecuperoPatrimonioEdilizio = new ArrayList<InterventoRecuperoPatrimonioEdilizioType>();
        }
        // Returns the same instance on every call, so items added by one caller are seen by all
        // others.
        return this.interventoRecuperoPatrimonioEdilizio;
    }

    /**
     * Recupera il valore della proprietà datiCatastaliRecuperoPatrimonioEdilizio.
     * 
     * @return
     *     possible object is
     *     {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
     *     
     */
    public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType getDatiCatastaliRecuperoPatrimonioEdilizio() {
        return datiCatastaliRecuperoPatrimonioEdilizio;
    }

    /**
     * Imposta il valore della proprietà datiCatastaliRecuperoPatrimonioEdilizio.
     * 
     * @param value
     *     allowed object is
     *     {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
     *     
     */
    public void setDatiCatastaliRecuperoPatrimonioEdilizio(SezioneDatiCatastaliRecuperoPatrimonioEdilizioType value) {
        // Null removes the cadastral section from the next marshal. The intervention list is not
        // affected.
        this.datiCatastaliRecuperoPatrimonioEdilizio = value;
    }

    /**
     * Gets the value of the interventoRisparmioEnergetico property.
     * 
     * <p>Questo metodo restituisce lo stato reale dell'elenco, senza creare una copia in modo da operare modifiche sull'elenco effettivo.
     * Ciò può essere ottenuto effettuando una chiamata a metodo
     * <CODE>getInterventoRisparmioEnergetico().add(newItem)</CODE>
     * per l'elenco <CODE>InterventoRisparmioEnergetico</CODE>.
     * <p>
     * Per i seguenti oggetti sono consentiti tipi compatibili
     * {@link InterventoRisparmioEnergeticoType }
     * 
     * 
     * @return
     *     The value of the interventoRisparmioEnergetico property.
     */
    public List<InterventoRisparmioEnergeticoType> getInterventoRisparmioEnergetico() {
        // Same lazy creation as the other list getters: the first call allocates the list and
        // later calls return that same instance.
        if (interventoRisparmioEnergetico == null) {
            interventoRisparmioEnergetico = new ArrayList<InterventoRisparmioEnergeticoType>();
        }
        // Same instance on each call, and it is never null once this method has run.
        return this.interventoRisparmioEnergetico;
    }

    /**
     * Recupera il valore della proprietà canoniLocazione.
     * 
     * @return
     *     possible object is
     *     {@link DetrazioniCanoniLocazioneType }
     *     
     */
    public DetrazioniCanoniLocazioneType getCanoniLocazione() {
        return canoniLocazione;
    }

    /**
     * Imposta il valore della proprietà canoniLocazione.
     * 
     * @param value
     *     allowed object is
     *     {@link DetrazioniCanoniLocazioneType }
     *     
     */
    public void setCanoniLocazione(DetrazioniCanoniLocazioneType value) {
        // Stores the reference, so later edits to the passed object are marshalled.
        this.canoniLocazione = value;
    }

    /**
     * Recupera il valore della proprietà datiAltreDetrazioni.
     * 
     * @return
     *     possible object is
     *     {@link DatiAltreDetrazioniType }
     *     
     */
    public DatiAltreDetrazioniType getDatiAltreDetrazioni() {
        return datiAltreDetrazioni;
    }

    /**
     * Imposta il valore della proprietà datiAltreDetrazioni.
     * 
     * @param value
     *     allowed object is
     *     {@link DatiAltreDetrazioniType }
     *     
     */
    public void setDatiAltreDetrazioni(DatiAltreDetrazioniType value) {
        // Null omits DatiAltreDetrazioni.
        this.datiAltreDetrazioni = value;
    }

    /**
     * Recupera il valore della proprietà oneriNonAbbattuti.
     * 
     * @return
     *     possible object is
     *     {@link OneriNonAbbattutiType }
     *     
     */
    public OneriNonAbbattutiType getOneriNonAbbattuti() {
        return oneriNonAbbattuti;
    }

    /**
     * Imposta il valore della proprietà oneriNonAbbattuti.
     * 
     * @param value
     *     allowed object is
     *     {@link OneriNonAbbattutiType }
     *     
     */
    public void setOneriNonAbbattuti(OneriNonAbbattutiType value) {
        this.oneriNonAbbattuti = value;
    }

    /**
     * Gets the value of the speseArredo property.
     * 
     * <p>Questo metodo restituisce lo stato reale dell'elenco, senza creare una copia in modo da operare modifiche sull'elenco effettivo.
     * Ciò può essere ottenuto effettuando una chiamata a metodo
     * <CODE>getSpeseArredo().add(newItem)</CODE>
     * per l'elenco <CODE>SpeseArredo</CODE>.
     * <p>
     * Per i seguenti oggetti sono consentiti tipi compatibili
     * {@link SpeseArredoType }
     * 
     * 
     * @return
     *     The value of the speseArredo property.
     */
    public List<SpeseArredoType> getSpeseArredo() {
        // Calling this getter only to read still allocates an empty list; an empty list marshals
        // as no element.
        if (speseArredo == null) {
            speseArredo = new ArrayList<SpeseArredoType>();
        }
        // Items keep insertion order, and that order is the SpeseArredo element order on marshal.
        return this.speseArredo;
    }

    /**
     * Recupera il valore della proprietà speseArredoGiovani.
     * 
     * @return
     *     possible object is
     *     {@link SpeseArredoGiovaniCoppieType }
     *     
     */
    public SpeseArredoGiovaniCoppieType getSpeseArredoGiovani() {
        return speseArredoGiovani;
    }

    /**
     * Imposta il valore della proprietà speseArredoGiovani.
     * 
     * @param value
     *     allowed object is
     *     {@link SpeseArredoGiovaniCoppieType }
     *     
     */
    public void setSpeseArredoGiovani(SpeseArredoGiovaniCoppieType value) {
        // Replacing the value swaps the whole section. Nothing is merged with the previous object.
        this.speseArredoGiovani = value;
    }

    /**
     * Recupera il valore della proprietà ivaAcquistoAbitazione.
     * 
     * @return
     *     possible object is
     *     {@link IvaAcquistoAbitazioneType }
     *     
     */
    public IvaAcquistoAbitazioneType getIvaAcquistoAbitazione() {
        return ivaAcquistoAbitazione;
    }

    /**
     * Imposta il valore della proprietà ivaAcquistoAbitazione.
     * 
     * @param value
     *     allowed object is
     *     {@link IvaAcquistoAbitazioneType }
     *     
     */
    public void setIvaAcquistoAbitazione(IvaAcquistoAbitazioneType value) {
        // Null omits IvaAcquistoAbitazione on marshal.
        this.ivaAcquistoAbitazione = value;
    }

    /**
     * Recupera il valore della proprietà spesePaceContrRicarica.
     * 
     * @return
     *     possible object is
     *     {@link SpeseLaureaRicaricaType }
     *     
     */
    public SpeseLaureaRicaricaType getSpesePaceContrRicarica() {
        return spesePaceContrRicarica;
    }

    /**
     * Imposta il valore della proprietà spesePaceContrRicarica.
     * 
     * @param value
     *     allowed object is
     *     {@link SpeseLaureaRicaricaType }
     *     
     */
    public void setSpesePaceContrRicarica(SpeseLaureaRicaricaType value) {
        // Null omits the last element of the type. The rest of the output is unchanged.
        this.spesePaceContrRicarica = value;
    }

}
