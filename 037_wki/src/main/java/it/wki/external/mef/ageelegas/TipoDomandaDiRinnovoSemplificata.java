/*
 * Models a second request type for JAXB binding, built from many of the same element types as the
 * other request classes but with string lists for some identifiers. Every child element is a list,
 * created on first getter call and returned live for callers to add to. The single attribute is a
 * primitive boolean with a getter and setter. propOrder, not field order, fixes the sequence of
 * elements in the XML.
 */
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
 * Every field below except the attribute must appear here once, or JAXB fails when building its
 * context; this order differs from the other request classes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoDomandaDiRinnovoSemplificata", propOrder = {
    "numeroIstanzaBonusGas",
    "delegatoRiscossione",
    "codiceIstatResidenza",
    "disagio",
    "richiedente",
    "delegatoPresentazione",
    "protocollo",
    "numeroIstanzaBonusElettrico",
    "recapiti"
})
public class TipoDomandaDiRinnovoSemplificata {

    // The adapter applies to each string in the list: on unmarshal, tabs, carriage returns and
    // line feeds become spaces, while marshalling passes the text through unchanged.
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected List<String> numeroIstanzaBonusGas;
    protected List<TipoPersonaFisicaRiconosciuta> delegatoRiscossione;
    // No adapter here, so these strings keep whatever whitespace the XML carried.
    protected List<String> codiceIstatResidenza;
    // Holds the same TipoDisagioEconomico type that the other request stores under
    // disagioEconomico; here the element is named disagio.
    protected List<TipoDisagioEconomico> disagio;
    protected List<TipoRichiedenteDomanda> richiedente;
    protected List<TipoPersonaFisicaRiconosciuta> delegatoPresentazione;
    protected List<TipoProtocolloEnte> protocollo;
    // Same normalisation as numeroIstanzaBonusGas: line breaks and tabs in each value are turned
    // into spaces when read.
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    protected List<String> numeroIstanzaBonusElettrico;
    protected List<TipoRecapitiEAutorizzazioni> recapiti;
    // Primitive boolean, so it is always written, as false unless set.
    @XmlAttribute(name = "autorizzazioneTrattamentoDati", required = true)
    protected boolean autorizzazioneTrattamentoDati;

    // Returns the live list, creating it empty on first use, so additions made through it are what
    // gets marshalled.
    public List<String> getNumeroIstanzaBonusGas() {
        if (numeroIstanzaBonusGas == null) {
            numeroIstanzaBonusGas = new ArrayList<String>();
        }
        return this.numeroIstanzaBonusGas;
    }

    public List<TipoPersonaFisicaRiconosciuta> getDelegatoRiscossione() {
        if (delegatoRiscossione == null) {
            delegatoRiscossione = new ArrayList<TipoPersonaFisicaRiconosciuta>();
        }
        return this.delegatoRiscossione;
    }

    public List<String> getCodiceIstatResidenza() {
        if (codiceIstatResidenza == null) {
            codiceIstatResidenza = new ArrayList<String>();
        }
        return this.codiceIstatResidenza;
    }

    public List<TipoDisagioEconomico> getDisagio() {
        if (disagio == null) {
            disagio = new ArrayList<TipoDisagioEconomico>();
        }
        return this.disagio;
    }

    public List<TipoRichiedenteDomanda> getRichiedente() {
        if (richiedente == null) {
            richiedente = new ArrayList<TipoRichiedenteDomanda>();
        }
        return this.richiedente;
    }

    public List<TipoPersonaFisicaRiconosciuta> getDelegatoPresentazione() {
        if (delegatoPresentazione == null) {
            delegatoPresentazione = new ArrayList<TipoPersonaFisicaRiconosciuta>();
        }
        return this.delegatoPresentazione;
    }

    public List<TipoProtocolloEnte> getProtocollo() {
        if (protocollo == null) {
            protocollo = new ArrayList<TipoProtocolloEnte>();
        }
        return this.protocollo;
    }

    public List<String> getNumeroIstanzaBonusElettrico() {
        if (numeroIstanzaBonusElettrico == null) {
            numeroIstanzaBonusElettrico = new ArrayList<String>();
        }
        return this.numeroIstanzaBonusElettrico;
    }

    public List<TipoRecapitiEAutorizzazioni> getRecapiti() {
        if (recapiti == null) {
            recapiti = new ArrayList<TipoRecapitiEAutorizzazioni>();
        }
        return this.recapiti;
    }

    public boolean isAutorizzazioneTrattamentoDati() {
        return autorizzazioneTrattamentoDati;
    }

    public void setAutorizzazioneTrattamentoDati(boolean value) {
        this.autorizzazioneTrattamentoDati = value;
    }

}
