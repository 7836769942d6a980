package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_Oneri_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 *
 * <pre>
 * &lt;complexType name="Modulo_Oneri_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SpeseDetrazioni" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Detrazioni_Modulo_Type" minOccurs="0"/>
 *         &lt;element name="SpeseDeduzioni" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Deduzioni_Modulo_Type" minOccurs="0"/>
 *         &lt;element name="InterventoRecuperoPatrimonioEdilizio" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Intervento_Recupero_Patrimonio_Edilizio_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="DatiCatastaliRecuperoPatrimonioEdilizio" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Sezione_Dati_Catastali_Recupero_Patrimonio_Edilizio_Type" minOccurs="0"/>
 *         &lt;element name="InterventoRisparmioEnergetico" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Intervento_Risparmio_Energetico_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="CanoniLocazione" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Detrazioni_Canoni_Locazione_Type" minOccurs="0"/>
 *         &lt;element name="DatiAltreDetrazioni" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Dati_Altre_Detrazioni_Modulo_Type" minOccurs="0"/>
 *         &lt;element name="SpeseArredo" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Spese_Arredo_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="SpeseArredoGiovani" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Spese_Arredo_Giovani_Coppie_Type" minOccurs="0"/>
 *         &lt;element name="IvaAcquistoAbitazione" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Iva_Acquisto_Abitazione_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Oneri_Type", propOrder = {"speseDetrazioni", "speseDeduzioni",
        "interventoRecuperoPatrimonioEdilizio", "datiCatastaliRecuperoPatrimonioEdilizio",
        "interventoRisparmioEnergetico", "canoniLocazione", "datiAltreDetrazioni", "speseArredo",
        "speseArredoGiovani", "ivaAcquistoAbitazione"})
public class ModuloOneriType {

    // Ten optional sections; the order in propOrder is the order written, and single sections are
    // interleaved with the repeating lists.
    @XmlElement(name = "SpeseDetrazioni")
    protected DetrazioniModuloType speseDetrazioni;
    @XmlElement(name = "SpeseDeduzioni")
    protected DeduzioniModuloType speseDeduzioni;
    // Repeating element held as a list without a setter; add items through
    // getInterventoRecuperoPatrimonioEdilizio().
    @XmlElement(name = "InterventoRecuperoPatrimonioEdilizio")
    protected List<InterventoRecuperoPatrimonioEdilizioType> interventoRecuperoPatrimonioEdilizio;
    // Single section holding cadastral data, kept separate from the repeating intervention list
    // above it.
    @XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
    protected SezioneDatiCatastaliRecuperoPatrimonioEdilizioType datiCatastaliRecuperoPatrimonioEdilizio;
    // Another repeating list; like the other lists it is created lazily by its getter.
    @XmlElement(name = "InterventoRisparmioEnergetico")
    protected List<InterventoRisparmioEnergeticoType> interventoRisparmioEnergetico;
    @XmlElement(name = "CanoniLocazione")
    protected DetrazioniCanoniLocazioneType canoniLocazione;
    @XmlElement(name = "DatiAltreDetrazioni")
    protected DatiAltreDetrazioniModuloType datiAltreDetrazioni;
    // SpeseArredo repeats, while SpeseArredoGiovani below occurs at most once and has a setter.
    @XmlElement(name = "SpeseArredo")
    protected List<SpeseArredoType> speseArredo;
    @XmlElement(name = "SpeseArredoGiovani")
    protected SpeseArredoGiovaniCoppieType speseArredoGiovani;
    @XmlElement(name = "IvaAcquistoAbitazione")
    protected IvaAcquistoAbitazioneType ivaAcquistoAbitazione;

    /**
     * Gets the value of the speseDetrazioni property.
     *
     * @return possible object is {@link DetrazioniModuloType }
     */
    public DetrazioniModuloType getSpeseDetrazioni() {
        return speseDetrazioni;
    }

    /**
     * Sets the value of the speseDetrazioni property.
     *
     * @param value allowed object is {@link DetrazioniModuloType }
     */
    public void setSpeseDetrazioni(DetrazioniModuloType value) {
        this.speseDetrazioni = value;
    }

    /**
     * Gets the value of the speseDeduzioni property.
     *
     * @return possible object is {@link DeduzioniModuloType }
     */
    public DeduzioniModuloType getSpeseDeduzioni() {
        return speseDeduzioni;
    }

    /**
     * Sets the value of the speseDeduzioni property.
     *
     * @param value allowed object is {@link DeduzioniModuloType }
     */
    public void setSpeseDeduzioni(DeduzioniModuloType value) {
        this.speseDeduzioni = value;
    }

    /**
     * Gets the value of the interventoRecuperoPatrimonioEdilizio property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a {@code set} method for the interventoRecuperoPatrimonioEdilizio property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getInterventoRecuperoPatrimonioEdilizio().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link InterventoRecuperoPatrimonioEdilizioType
     * }
     */
    public List<InterventoRecuperoPatrimonioEdilizioType> getInterventoRecuperoPatrimonioEdilizio() {
        // Lazy creation: this getter never returns null, and an empty list writes no elements.
        if (interventoRecuperoPatrimonioEdilizio == null) {
            interventoRecuperoPatrimonioEdilizio = new ArrayList<>();
        }
        // The returned list is the stored one, so callers can add to it directly.
        return this.interventoRecuperoPatrimonioEdilizio;
    }

    /**
     * Gets the value of the datiCatastaliRecuperoPatrimonioEdilizio property.
     *
     * @return possible object is {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
     */
    public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType getDatiCatastaliRecuperoPatrimonioEdilizio() {
        return datiCatastaliRecuperoPatrimonioEdilizio;
    }

    /**
     * Sets the value of the datiCatastaliRecuperoPatrimonioEdilizio property.
     *
     * @param value allowed object is {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
     */
    public void setDatiCatastaliRecuperoPatrimonioEdilizio(
            SezioneDatiCatastaliRecuperoPatrimonioEdilizioType value) {
        this.datiCatastaliRecuperoPatrimonioEdilizio = value;
    }

    /**
     * Gets the value of the interventoRisparmioEnergetico property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a {@code set} method for the interventoRisparmioEnergetico property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getInterventoRisparmioEnergetico().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link InterventoRisparmioEnergeticoType }
     */
    public List<InterventoRisparmioEnergeticoType> getInterventoRisparmioEnergetico() {
        // Same lazy pattern: never null, empty when the element was absent or nothing was added.
        if (interventoRisparmioEnergetico == null) {
            interventoRisparmioEnergetico = new ArrayList<>();
        }
        return this.interventoRisparmioEnergetico;
    }

    /**
     * Gets the value of the canoniLocazione property.
     *
     * @return possible object is {@link DetrazioniCanoniLocazioneType }
     */
    public DetrazioniCanoniLocazioneType getCanoniLocazione() {
        return canoniLocazione;
    }

    /**
     * Sets the value of the canoniLocazione property.
     *
     * @param value allowed object is {@link DetrazioniCanoniLocazioneType }
     */
    public void setCanoniLocazione(DetrazioniCanoniLocazioneType value) {
        this.canoniLocazione = value;
    }

    /**
     * Gets the value of the datiAltreDetrazioni property.
     *
     * @return possible object is {@link DatiAltreDetrazioniModuloType }
     */
    public DatiAltreDetrazioniModuloType getDatiAltreDetrazioni() {
        return datiAltreDetrazioni;
    }

    /**
     * Sets the value of the datiAltreDetrazioni property.
     *
     * @param value allowed object is {@link DatiAltreDetrazioniModuloType }
     */
    public void setDatiAltreDetrazioni(DatiAltreDetrazioniModuloType value) {
        this.datiAltreDetrazioni = value;
    }

    /**
     * Gets the value of the speseArredo property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a {@code set} method for the speseArredo property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSpeseArredo().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link SpeseArredoType }
     */
    public List<SpeseArredoType> getSpeseArredo() {
        // Same lazy pattern as the other lists in this class.
        if (speseArredo == null) {
            speseArredo = new ArrayList<>();
        }
        return this.speseArredo;
    }

    /**
     * Gets the value of the speseArredoGiovani property.
     *
     * @return possible object is {@link SpeseArredoGiovaniCoppieType }
     */
    public SpeseArredoGiovaniCoppieType getSpeseArredoGiovani() {
        return speseArredoGiovani;
    }

    /**
     * Sets the value of the speseArredoGiovani property.
     *
     * @param value allowed object is {@link SpeseArredoGiovaniCoppieType }
     */
    public void setSpeseArredoGiovani(SpeseArredoGiovaniCoppieType value) {
        this.speseArredoGiovani = value;
    }

    /**
     * Gets the value of the ivaAcquistoAbitazione property.
     *
     * @return possible object is {@link IvaAcquistoAbitazioneType }
     */
    public IvaAcquistoAbitazioneType getIvaAcquistoAbitazione() {
        // Returns null when IvaAcquistoAbitazione was absent; the nested type's own fields are
        // optional too.
        return ivaAcquistoAbitazione;
    }

    /**
     * Sets the value of the ivaAcquistoAbitazione property.
     *
     * @param value allowed object is {@link IvaAcquistoAbitazioneType }
     */
    public void setIvaAcquistoAbitazione(IvaAcquistoAbitazioneType value) {
        this.ivaAcquistoAbitazione = value;
    }

}
