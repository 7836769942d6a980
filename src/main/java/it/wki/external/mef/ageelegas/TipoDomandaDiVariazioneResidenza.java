package it.wki.external.mef.ageelegas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per tipoDomandaDiVariazioneResidenza complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoDomandaDiVariazioneResidenza", propOrder = {
    "protocollo",
    "richiedente",
    "residenza",
    "consumoElettrico",
    "consumoGas",
    "recapiti",
    "delegatoPresentazione"
})
public class TipoDomandaDiVariazioneResidenza {

    // Field order differs from propOrder. Output follows propOrder, starting with protocollo.
    protected List<TipoRichiedenteDomanda> richiedente;
    // Gas supply here uses TipoFornituraGasVariazione, not the TipoFornituraGas used in the other
    // request types.
    protected List<TipoFornituraGasVariazione> consumoGas;
    protected List<TipoProtocolloEnte> protocollo;
    // residenza holds TipoIndirizzoPostale here, a plain address, while TipoDomandaDiAgevolazione
    // uses TipoSedeFornitureEnergia.
    protected List<TipoIndirizzoPostale> residenza;
    protected List<TipoRecapitiEAutorizzazioni> recapiti;
    protected List<TipoFornituraElettrica> consumoElettrico;
    protected List<TipoPersonaFisicaRiconosciuta> delegatoPresentazione;
    // The flag is a primitive, so it is always written on marshal and reads false when never set.
    @XmlAttribute(name = "autorizzazioneTrattamentoDati", required = true)
    protected boolean autorizzazioneTrattamentoDati;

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
        // The list is created lazily and returned live, so callers add to it directly.
        if (richiedente == null) {
            richiedente = new ArrayList<TipoRichiedenteDomanda>();
        }
        return this.richiedente;
    }

    /**
     * Gets the value of the consumoGas property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the consumoGas property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConsumoGas().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoFornituraGasVariazione }
     * 
     * 
     */
    public List<TipoFornituraGasVariazione> getConsumoGas() {
        // Elements added here must be of the variation type; this list cannot hold
        // TipoFornituraGas.
        if (consumoGas == null) {
            consumoGas = new ArrayList<TipoFornituraGasVariazione>();
        }
        return this.consumoGas;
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
        // The getter never returns null; an empty list writes no protocollo element.
        if (protocollo == null) {
            protocollo = new ArrayList<TipoProtocolloEnte>();
        }
        return this.protocollo;
    }

    /**
     * Indirizzo di residenza da variare
     * 
     * Gets the value of the residenza property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the residenza property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getResidenza().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoIndirizzoPostale }
     * 
     * 
     */
    public List<TipoIndirizzoPostale> getResidenza() {
        // The address given is the residence to be changed, as the existing comment says. There
        // may be any number of entries.
        if (residenza == null) {
            residenza = new ArrayList<TipoIndirizzoPostale>();
        }
        return this.residenza;
    }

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
        // Repeated calls return the same list instance.
        if (recapiti == null) {
            recapiti = new ArrayList<TipoRecapitiEAutorizzazioni>();
        }
        return this.recapiti;
    }

    /**
     * Gets the value of the consumoElettrico property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the consumoElettrico property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConsumoElettrico().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoFornituraElettrica }
     * 
     * 
     */
    public List<TipoFornituraElettrica> getConsumoElettrico() {
        // An empty and an untouched list marshal the same way: no consumoElettrico elements.
        if (consumoElettrico == null) {
            consumoElettrico = new ArrayList<TipoFornituraElettrica>();
        }
        return this.consumoElettrico;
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
        // delegatoPresentazione is last in propOrder here, and this type has no
        // delegatoRiscossione.
        if (delegatoPresentazione == null) {
            delegatoPresentazione = new ArrayList<TipoPersonaFisicaRiconosciuta>();
        }
        return this.delegatoPresentazione;
    }

    /**
     * Gets the value of the autorizzazioneTrattamentoDati property.
     * 
     */
    public boolean isAutorizzazioneTrattamentoDati() {
        return autorizzazioneTrattamentoDati;
    }

    /**
     * Sets the value of the autorizzazioneTrattamentoDati property.
     * 
     */
    public void setAutorizzazioneTrattamentoDati(boolean value) {
        this.autorizzazioneTrattamentoDati = value;
    }

}
