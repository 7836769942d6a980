package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access: JAXB ignores these accessors and works on the fields. The twelve propOrder entries
 * set the output order of the children. Renaming a field without updating propOrder breaks the
 * JAXB context.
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

    // Element names are given explicitly, so renaming a Java field does not change the XML name,
    // but propOrder must follow the new field name.
    @XmlElement(name = "SpeseDetrazioni")
    protected DetrazioniType speseDetrazioni;
    @XmlElement(name = "SpeseDeduzioni")
    protected DeduzioniType speseDeduzioni;
    // Repeating element kept in document order; there is no setter, and it is filled through the
    // live list from the getter.
    @XmlElement(name = "InterventoRecuperoPatrimonioEdilizio")
    protected List<InterventoRecuperoPatrimonioEdilizioType> interventoRecuperoPatrimonioEdilizio;
    @XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
    protected SezioneDatiCatastaliRecuperoPatrimonioEdilizioType datiCatastaliRecuperoPatrimonioEdilizio;
    // Repeating element; the getter creates the list on demand.
    @XmlElement(name = "InterventoRisparmioEnergetico")
    protected List<InterventoRisparmioEnergeticoType> interventoRisparmioEnergetico;
    @XmlElement(name = "CanoniLocazione")
    protected DetrazioniCanoniLocazioneType canoniLocazione;
    @XmlElement(name = "DatiAltreDetrazioni")
    protected DatiAltreDetrazioniType datiAltreDetrazioni;
    @XmlElement(name = "OneriNonAbbattuti")
    protected OneriNonAbbattutiType oneriNonAbbattuti;
    // Repeating element, one entry per SpeseArredo occurrence.
    @XmlElement(name = "SpeseArredo")
    protected List<SpeseArredoType> speseArredo;
    @XmlElement(name = "SpeseArredoGiovani")
    protected SpeseArredoGiovaniCoppieType speseArredoGiovani;
    @XmlElement(name = "IvaAcquistoAbitazione")
    protected IvaAcquistoAbitazioneType ivaAcquistoAbitazione;
    // The element name and the Java type name differ; the XML name is the one in the annotation,
    // and the field type decides how the content binds.
    @XmlElement(name = "SpesePaceContrRicarica")
    protected SpeseLaureaRicaricaType spesePaceContrRicarica;

    /**
     * Legge la proprietà speseDetrazioni.
     * 
     * @return
     *     possible object is
     *     {@link DetrazioniType }
     *     
     */
    public DetrazioniType getSpeseDetrazioni() {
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
        this.speseDetrazioni = value;
    }

    /**
     * Legge la proprietà speseDeduzioni.
     * 
     * @return
     *     possible object is
     *     {@link DeduzioniType }
     *     
     */
    public DeduzioniType getSpeseDeduzioni() {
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
        // Created on first call so callers never see null; an empty list produces no
        // InterventoRecuperoPatrimonioEdilizio elements.
        if (interventoRecuperoPatrimonioEdilizio == null) {
            interventoRecuperoPatrimonioEdilizio = new ArrayList<InterventoRecuperoPatrimonioEdilizioType>();
        }
        // Live reference: edits by callers change this object directly.
        return this.interventoRecuperoPatrimonioEdilizio;
    }

    /**
     * Legge la proprietà datiCatastaliRecuperoPatrimonioEdilizio.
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
        // Lazy creation, as for the other lists; the result is never null.
        if (interventoRisparmioEnergetico == null) {
            interventoRisparmioEnergetico = new ArrayList<InterventoRisparmioEnergeticoType>();
        }
        // The stored list is returned, not a snapshot.
        return this.interventoRisparmioEnergetico;
    }

    /**
     * Legge la proprietà canoniLocazione.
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
        this.canoniLocazione = value;
    }

    /**
     * Legge la proprietà datiAltreDetrazioni.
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
        this.datiAltreDetrazioni = value;
    }

    /**
     * Legge la proprietà oneriNonAbbattuti.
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
        // Lazy creation; the result is never null, and it stays empty when the input has no
        // SpeseArredo elements.
        if (speseArredo == null) {
            speseArredo = new ArrayList<SpeseArredoType>();
        }
        // Callers change the marshalled content through this reference.
        return this.speseArredo;
    }

    /**
     * Legge la proprietà speseArredoGiovani.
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
        this.speseArredoGiovani = value;
    }

    /**
     * Legge la proprietà ivaAcquistoAbitazione.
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
        this.ivaAcquistoAbitazione = value;
    }

    /**
     * Legge la proprietà spesePaceContrRicarica.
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
        this.spesePaceContrRicarica = value;
    }

}
