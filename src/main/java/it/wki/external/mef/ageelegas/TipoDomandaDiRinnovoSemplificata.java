package it.wki.external.mef.ageelegas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Classe Java per tipoDomandaDiRinnovoSemplificata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoDomandaDiRinnovoSemplificata", propOrder = {
    "recapiti",
    "delegatoPresentazione",
    "richiedente",
    "numeroIstanzaBonusElettrico",
    "disagio",
    "codiceIstatResidenza",
    "numeroIstanzaBonusGas",
    "delegatoRiscossione",
    "protocollo"
})
public class TipoDomandaDiRinnovoSemplificata {

    // Field order differs from propOrder. recapiti is listed first in propOrder, so it is written
    // first.
    protected List<TipoRecapitiEAutorizzazioni> recapiti;
    protected List<TipoPersonaFisicaRiconosciuta> delegatoPresentazione;
    protected List<TipoRichiedenteDomanda> richiedente;
    // NormalizedStringAdapter replaces tabs and line breaks in each element with spaces when
    // reading. Values added in Java are not changed on write.
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected List<String> numeroIstanzaBonusElettrico;
    protected List<TipoDisagioEconomico> disagio;
    // Unlike the bonus numbers, these strings have no adapter, so whitespace is kept exactly as
    // read.
    protected List<String> codiceIstatResidenza;
    // This uses the same normalisation as numeroIstanzaBonusElettrico, applied to each gas
    // instance number.
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected List<String> numeroIstanzaBonusGas;
    protected List<TipoPersonaFisicaRiconosciuta> delegatoRiscossione;
    protected List<TipoProtocolloEnte> protocollo;
    // This type has no tipologiaIstanza attribute. The flag defaults to false when never set.
    @XmlAttribute(name = "autorizzazioneTrattamentoDati", required = true)
    protected boolean autorizzazioneTrattamentoDati;

    /**
     * Gets the value of the recapiti property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the recapiti property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRecapiti().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoRecapitiEAutorizzazioni }
     * 
     * 
     */
    public List<TipoRecapitiEAutorizzazioni> getRecapiti() {
        // The list is created lazily and the field itself is returned, so callers add to it in
        // place.
        if (recapiti == null) {
            recapiti = new ArrayList<TipoRecapitiEAutorizzazioni>();
        }
        return this.recapiti;
    }

    /**
     * Gets the value of the delegatoPresentazione property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the delegatoPresentazione property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDelegatoPresentazione().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoPersonaFisicaRiconosciuta }
     * 
     * 
     */
    public List<TipoPersonaFisicaRiconosciuta> getDelegatoPresentazione() {
        // A null field means nothing was read or added yet; the getter turns it into an empty
        // list.
        if (delegatoPresentazione == null) {
            delegatoPresentazione = new ArrayList<TipoPersonaFisicaRiconosciuta>();
        }
        return this.delegatoPresentazione;
    }

    /**
     * Gets the value of the richiedente property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the richiedente property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRichiedente().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoRichiedenteDomanda }
     * 
     * 
     */
    public List<TipoRichiedenteDomanda> getRichiedente() {
        // Repeated calls return the same instance, so changes made through one reference show
        // through all of them.
        if (richiedente == null) {
            richiedente = new ArrayList<TipoRichiedenteDomanda>();
        }
        return this.richiedente;
    }

    /**
     * Gets the value of the numeroIstanzaBonusElettrico property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the numeroIstanzaBonusElettrico property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNumeroIstanzaBonusElettrico().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getNumeroIstanzaBonusElettrico() {
        // Strings added here skip the adapter, so line breaks in them are written as given.
        if (numeroIstanzaBonusElettrico == null) {
            numeroIstanzaBonusElettrico = new ArrayList<String>();
        }
        return this.numeroIstanzaBonusElettrico;
    }

    /**
     * Gets the value of the disagio property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the disagio property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDisagio().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoDisagioEconomico }
     * 
     * 
     */
    public List<TipoDisagioEconomico> getDisagio() {
        // The element name here is disagio, while the other request types call it
        // disagioEconomico; both hold TipoDisagioEconomico.
        if (disagio == null) {
            disagio = new ArrayList<TipoDisagioEconomico>();
        }
        return this.disagio;
    }

    /**
     * Gets the value of the codiceIstatResidenza property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the codiceIstatResidenza property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCodiceIstatResidenza().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getCodiceIstatResidenza() {
        // The list may hold any number of strings. Nothing here checks their format.
        if (codiceIstatResidenza == null) {
            codiceIstatResidenza = new ArrayList<String>();
        }
        return this.codiceIstatResidenza;
    }

    /**
     * Gets the value of the numeroIstanzaBonusGas property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the numeroIstanzaBonusGas property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNumeroIstanzaBonusGas().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getNumeroIstanzaBonusGas() {
        // The returned list is never null; an empty list writes no numeroIstanzaBonusGas elements.
        if (numeroIstanzaBonusGas == null) {
            numeroIstanzaBonusGas = new ArrayList<String>();
        }
        return this.numeroIstanzaBonusGas;
    }

    /**
     * Gets the value of the delegatoRiscossione property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the delegatoRiscossione property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDelegatoRiscossione().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoPersonaFisicaRiconosciuta }
     * 
     * 
     */
    public List<TipoPersonaFisicaRiconosciuta> getDelegatoRiscossione() {
        // delegatoRiscossione comes after the gas numbers in propOrder, so it is written in that
        // position.
        if (delegatoRiscossione == null) {
            delegatoRiscossione = new ArrayList<TipoPersonaFisicaRiconosciuta>();
        }
        return this.delegatoRiscossione;
    }

    /**
     * Gets the value of the protocollo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the protocollo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getProtocollo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoProtocolloEnte }
     * 
     * 
     */
    public List<TipoProtocolloEnte> getProtocollo() {
        // protocollo is last in propOrder for this type, unlike the other request types where it
        // comes first.
        if (protocollo == null) {
            protocollo = new ArrayList<TipoProtocolloEnte>();
        }
        return this.protocollo;
    }

    /**
     * Gets the value of the autorizzazioneTrattamentoDati property.
     * 
     */
    public boolean isAutorizzazioneTrattamentoDati() {
        // Reads false for an instance that was never set, because the field is a primitive.
        return autorizzazioneTrattamentoDati;
    }

    /**
     * Sets the value of the autorizzazioneTrattamentoDati property.
     * 
     */
    public void setAutorizzazioneTrattamentoDati(boolean value) {
        // This is the only Java path that changes the flag after construction.
        this.autorizzazioneTrattamentoDati = value;
    }

}
