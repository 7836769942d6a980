/*
 * Models a third request type for JAXB binding, sharing element types with the other request
 * classes but using TipoFornituraGasVariazione for gas supplies and TipoIndirizzoPostale for the
 * residence. Child elements are lists that their getters create on first use and return live for
 * callers to fill. The boolean attribute has a getter and setter.
 */
package it.wki.external.mef.ageelegas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML element sequence comes from this list, not from field order; each list field must appear
 * once for JAXB to accept the class.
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

    protected List<TipoFornituraElettrica> consumoElettrico;
    protected List<TipoPersonaFisicaRiconosciuta> delegatoPresentazione;
    protected List<TipoRecapitiEAutorizzazioni> recapiti;
    protected List<TipoRichiedenteDomanda> richiedente;
    protected List<TipoFornituraGasVariazione> consumoGas;
    protected List<TipoProtocolloEnte> protocollo;
    protected List<TipoIndirizzoPostale> residenza;
    // As a primitive, this attribute appears in every marshalled document, false by default.
    @XmlAttribute(name = "autorizzazioneTrattamentoDati", required = true)
    protected boolean autorizzazioneTrattamentoDati;

    public List<TipoFornituraElettrica> getConsumoElettrico() {
        if (consumoElettrico == null) {
            consumoElettrico = new ArrayList<TipoFornituraElettrica>();
        }
        return this.consumoElettrico;
    }

    public List<TipoPersonaFisicaRiconosciuta> getDelegatoPresentazione() {
        if (delegatoPresentazione == null) {
            delegatoPresentazione = new ArrayList<TipoPersonaFisicaRiconosciuta>();
        }
        return this.delegatoPresentazione;
    }

    public List<TipoRecapitiEAutorizzazioni> getRecapiti() {
        if (recapiti == null) {
            recapiti = new ArrayList<TipoRecapitiEAutorizzazioni>();
        }
        return this.recapiti;
    }

    public List<TipoRichiedenteDomanda> getRichiedente() {
        if (richiedente == null) {
            richiedente = new ArrayList<TipoRichiedenteDomanda>();
        }
        return this.richiedente;
    }

    // Element type differs from the other request's consumoGas list, so objects built for one
    // request cannot be added to this list.
    public List<TipoFornituraGasVariazione> getConsumoGas() {
        if (consumoGas == null) {
            consumoGas = new ArrayList<TipoFornituraGasVariazione>();
        }
        return this.consumoGas;
    }

    public List<TipoProtocolloEnte> getProtocollo() {
        if (protocollo == null) {
            protocollo = new ArrayList<TipoProtocolloEnte>();
        }
        return this.protocollo;
    }

    public List<TipoIndirizzoPostale> getResidenza() {
        if (residenza == null) {
            residenza = new ArrayList<TipoIndirizzoPostale>();
        }
        return this.residenza;
    }

    public boolean isAutorizzazioneTrattamentoDati() {
        return autorizzazioneTrattamentoDati;
    }

    public void setAutorizzazioneTrattamentoDati(boolean value) {
        this.autorizzazioneTrattamentoDati = value;
    }

}
