package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al modulo relativo agli oneri
 * 
 * <p>Java class for Modulo_Oneri_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Oneri_Type", propOrder = {
    "speseDetrazioni",
    "speseDeduzioni",
    "interventoRecuperoPatrimonioEdilizio",
    "datiCatastaliRecuperoPatrimonioEdilizio",
    "interventoRisparmioEnergetico",
    "canoniLocazione",
    "datiAltreDetrazioni",
    "speseArredo",
    "speseArredoGiovani",
    "ivaAcquistoAbitazione",
    "spesePaceContrRicarica"
})
public class ModuloOneriType {

    /**
     * Dati relativi alle spese per le detrazioni
     * 
     */
    @XmlElement(name = "SpeseDetrazioni")
    protected DetrazioniModuloType speseDetrazioni;
    /**
     * Dati relativi alle spese per le deduzioni
     * 
     */
    @XmlElement(name = "SpeseDeduzioni")
    protected DeduzioniModuloType speseDeduzioni;
    /**
     * Interventi di recupero del patrimonio edilizio
     * 
     */
    @XmlElement(name = "InterventoRecuperoPatrimonioEdilizio")
    protected List<InterventoRecuperoPatrimonioEdilizioType> interventoRecuperoPatrimonioEdilizio;
    /**
     * Dati catastali degli interventi di recupero del patrimonio edilizio
     * 
     */
    @XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
    protected SezioneDatiCatastaliRecuperoPatrimonioEdilizioType datiCatastaliRecuperoPatrimonioEdilizio;
    /**
     * Interventi di risparmio energetico
     * 
     */
    @XmlElement(name = "InterventoRisparmioEnergetico")
    protected List<InterventoRisparmioEnergeticoType> interventoRisparmioEnergetico;
    /**
     * Detrazioni per canoni di locazione
     * 
     */
    @XmlElement(name = "CanoniLocazione")
    protected DetrazioniCanoniLocazioneType canoniLocazione;
    /**
     * Altri dati relativi alle detrazioni
     * 
     */
    @XmlElement(name = "DatiAltreDetrazioni")
    protected DatiAltreDetrazioniModuloType datiAltreDetrazioni;
    /**
     * Spese per l'arredo
     * 
     */
    @XmlElement(name = "SpeseArredo")
    protected List<SpeseArredoType> speseArredo;
    /**
     * Spese per l'arredo delle giovani coppie
     * 
     */
    @XmlElement(name = "SpeseArredoGiovani")
    protected SpeseArredoGiovaniCoppieType speseArredoGiovani;
    /**
     * IVA sull'acquisto dell'abitazione
     * 
     */
    @XmlElement(name = "IvaAcquistoAbitazione")
    protected IvaAcquistoAbitazioneType ivaAcquistoAbitazione;
    // Element name and field name differ from the Java type name; the type binding comes from the
    // schema, so renaming one without the others breaks the mapping.
    @XmlElement(name = "SpesePaceContrRicarica")
    protected SpeseLaureaRicaricaType spesePaceContrRicarica;

    /**
     * Gets the value of the speseDetrazioni property.
     * 
     * @return possible object is
     *         {@link DetrazioniModuloType }
     *     
     */
    public DetrazioniModuloType getSpeseDetrazioni() {
        // Null when the SpeseDetrazioni element was absent.
        return speseDetrazioni;
    }

    /**
     * Sets the value of the speseDetrazioni property.
     * 
     * @param value allowed object is
     *         {@link DetrazioniModuloType }
     *     
     */
    public void setSpeseDetrazioni(DetrazioniModuloType value) {
        // Null drops SpeseDetrazioni on marshal.
        this.speseDetrazioni = value;
    }

    /**
     * Gets the value of the speseDeduzioni property.
     * 
     * @return possible object is
     *         {@link DeduzioniModuloType }
     *     
     */
    public DeduzioniModuloType getSpeseDeduzioni() {
        // Null when the SpeseDeduzioni element was absent.
        return speseDeduzioni;
    }

    /**
     * Sets the value of the speseDeduzioni property.
     * 
     * @param value allowed object is
     *         {@link DeduzioniModuloType }
     *     
     */
    public void setSpeseDeduzioni(DeduzioniModuloType value) {
        // Null drops SpeseDeduzioni on marshal.
        this.speseDeduzioni = value;
    }

    /**
     * Gets the value of the interventoRecuperoPatrimonioEdilizio property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the interventoRecuperoPatrimonioEdilizio property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getInterventoRecuperoPatrimonioEdilizio().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link InterventoRecuperoPatrimonioEdilizioType }
     * 
     * 
     */
    public List<InterventoRecuperoPatrimonioEdilizioType> getInterventoRecuperoPatrimonioEdilizio() {
        // Lazy creation; after any read the field is non-null even if the XML had no such
        // elements.
        if (interventoRecuperoPatrimonioEdilizio == null) {
            interventoRecuperoPatrimonioEdilizio = new ArrayList<InterventoRecuperoPatrimonioEdilizioType>();
        }
        // Live list; additions appear as InterventoRecuperoPatrimonioEdilizio elements in list
        // order.
        return this.interventoRecuperoPatrimonioEdilizio;
    }

    /**
     * Gets the value of the datiCatastaliRecuperoPatrimonioEdilizio property.
     * 
     * @return possible object is
     *         {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
     *     
     */
    public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType getDatiCatastaliRecuperoPatrimonioEdilizio() {
        // A single section groups the cadastral data for all recovery interventions; null when
        // absent.
        return datiCatastaliRecuperoPatrimonioEdilizio;
    }

    /**
     * Sets the value of the datiCatastaliRecuperoPatrimonioEdilizio property.
     * 
     * @param value allowed object is
     *         {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
     *     
     */
    public void setDatiCatastaliRecuperoPatrimonioEdilizio(SezioneDatiCatastaliRecuperoPatrimonioEdilizioType value) {
        // Null removes the cadastral section from the output.
        this.datiCatastaliRecuperoPatrimonioEdilizio = value;
    }

    /**
     * Gets the value of the interventoRisparmioEnergetico property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the interventoRisparmioEnergetico property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getInterventoRisparmioEnergetico().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link InterventoRisparmioEnergeticoType }
     * 
     * 
     */
    public List<InterventoRisparmioEnergeticoType> getInterventoRisparmioEnergetico() {
        // Lazy creation, as for the other repeated elements of this module.
        if (interventoRisparmioEnergetico == null) {
            interventoRisparmioEnergetico = new ArrayList<InterventoRisparmioEnergeticoType>();
        }
        // Live list; edits made through it are marshalled directly.
        return this.interventoRisparmioEnergetico;
    }

    /**
     * Gets the value of the canoniLocazione property.
     * 
     * @return possible object is
     *         {@link DetrazioniCanoniLocazioneType }
     *     
     */
    public DetrazioniCanoniLocazioneType getCanoniLocazione() {
        // Null when CanoniLocazione was absent.
        return canoniLocazione;
    }

    /**
     * Sets the value of the canoniLocazione property.
     * 
     * @param value allowed object is
     *         {@link DetrazioniCanoniLocazioneType }
     *     
     */
    public void setCanoniLocazione(DetrazioniCanoniLocazioneType value) {
        // Null drops CanoniLocazione on marshal.
        this.canoniLocazione = value;
    }

    /**
     * Gets the value of the datiAltreDetrazioni property.
     * 
     * @return possible object is
     *         {@link DatiAltreDetrazioniModuloType }
     *     
     */
    public DatiAltreDetrazioniModuloType getDatiAltreDetrazioni() {
        // Null when DatiAltreDetrazioni was absent.
        return datiAltreDetrazioni;
    }

    /**
     * Sets the value of the datiAltreDetrazioni property.
     * 
     * @param value allowed object is
     *         {@link DatiAltreDetrazioniModuloType }
     *     
     */
    public void setDatiAltreDetrazioni(DatiAltreDetrazioniModuloType value) {
        // Null drops DatiAltreDetrazioni on marshal.
        this.datiAltreDetrazioni = value;
    }

    /**
     * Gets the value of the speseArredo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the speseArredo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSpeseArredo().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SpeseArredoType }
     * 
     * 
     */
    public List<SpeseArredoType> getSpeseArredo() {
        // Lazy creation; empty and absent read the same.
        if (speseArredo == null) {
            speseArredo = new ArrayList<SpeseArredoType>();
        }
        // Live list of SpeseArredo entries, in output order.
        return this.speseArredo;
    }

    /**
     * Gets the value of the speseArredoGiovani property.
     * 
     * @return possible object is
     *         {@link SpeseArredoGiovaniCoppieType }
     *     
     */
    public SpeseArredoGiovaniCoppieType getSpeseArredoGiovani() {
        // Null when SpeseArredoGiovani was absent.
        return speseArredoGiovani;
    }

    /**
     * Sets the value of the speseArredoGiovani property.
     * 
     * @param value allowed object is
     *         {@link SpeseArredoGiovaniCoppieType }
     *     
     */
    public void setSpeseArredoGiovani(SpeseArredoGiovaniCoppieType value) {
        // Null drops SpeseArredoGiovani on marshal.
        this.speseArredoGiovani = value;
    }

    /**
     * Gets the value of the ivaAcquistoAbitazione property.
     * 
     * @return possible object is
     *         {@link IvaAcquistoAbitazioneType }
     *     
     */
    public IvaAcquistoAbitazioneType getIvaAcquistoAbitazione() {
        // Null when IvaAcquistoAbitazione was absent.
        return ivaAcquistoAbitazione;
    }

    /**
     * Sets the value of the ivaAcquistoAbitazione property.
     * 
     * @param value allowed object is
     *         {@link IvaAcquistoAbitazioneType }
     *     
     */
    public void setIvaAcquistoAbitazione(IvaAcquistoAbitazioneType value) {
        // Null drops IvaAcquistoAbitazione on marshal.
        this.ivaAcquistoAbitazione = value;
    }

    /**
     * Gets the value of the spesePaceContrRicarica property.
     * 
     * @return possible object is
     *         {@link SpeseLaureaRicaricaType }
     *     
     */
    public SpeseLaureaRicaricaType getSpesePaceContrRicarica() {
        // Returns the value bound to the SpesePaceContrRicarica element; null when absent.
        return spesePaceContrRicarica;
    }

    /**
     * Sets the value of the spesePaceContrRicarica property.
     * 
     * @param value allowed object is
     *         {@link SpeseLaureaRicaricaType }
     *     
     */
    public void setSpesePaceContrRicarica(SpeseLaureaRicaricaType value) {
        // Null drops SpesePaceContrRicarica, which is last in propOrder and so is written last.
        this.spesePaceContrRicarica = value;
    }

}
