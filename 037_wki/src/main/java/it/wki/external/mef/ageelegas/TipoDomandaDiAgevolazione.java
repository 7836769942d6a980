/*
 * Models one XML complex type for JAXB binding, with fields holding the child elements and two
 * attributes that JAXB reads and writes directly because access is by field. Each child element is
 * kept as a list that its getter creates on first call and hands back live, so callers fill it
 * with add instead of a setter. The two attributes use plain getters and setters. Element order on
 * output follows propOrder, not the order the fields are declared in.
 */
package it.wki.external.mef.ageelegas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must name every list field exactly once; adding or renaming a field without updating
 * it makes JAXB reject the class when its context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoDomandaDiAgevolazione", propOrder = {
    "protocollo",
    "richiedente",
    "residenza",
    "disagioEconomico",
    "consumoElettrico",
    "consumoGas",
    "recapiti",
    "delegatoPresentazione",
    "delegatoRiscossione"
})
public class TipoDomandaDiAgevolazione {

    // Declaration order below has no effect on the XML; a null list and an empty list both marshal
    // to no element at all.
    protected List<TipoFornituraGas> consumoGas;
    protected List<TipoFornituraElettrica> consumoElettrico;
    protected List<TipoProtocolloEnte> protocollo;
    protected List<TipoPersonaFisicaRiconosciuta> delegatoRiscossione;
    protected List<TipoSedeFornitureEnergia> residenza;
    protected List<TipoRecapitiEAutorizzazioni> recapiti;
    protected List<TipoRichiedenteDomanda> richiedente;
    protected List<TipoDisagioEconomico> disagioEconomico;
    // delegatoPresentazione and delegatoRiscossione share one element type, so the list an object
    // is added to decides which element name it is written under.
    protected List<TipoPersonaFisicaRiconosciuta> delegatoPresentazione;
    // required=true only marks the attribute mandatory in schema terms; nothing here checks it,
    // and a null value is left out when marshalling.
    @XmlAttribute(name = "tipologiaIstanza", required = true)
    protected String tipologiaIstanza;
    // As a primitive, this attribute is written on every marshal, as false if never set.
    @XmlAttribute(name = "autorizzazioneTrattamentoDati", required = true)
    protected boolean autorizzazioneTrattamentoDati;

    // On a fresh object this returns an empty list, never null, and later calls return that same
    // list.
    public List<TipoFornituraGas> getConsumoGas() {
        if (consumoGas == null) {
            consumoGas = new ArrayList<TipoFornituraGas>();
        }
        return this.consumoGas;
    }

    public List<TipoFornituraElettrica> getConsumoElettrico() {
        if (consumoElettrico == null) {
            consumoElettrico = new ArrayList<TipoFornituraElettrica>();
        }
        return this.consumoElettrico;
    }

    public List<TipoProtocolloEnte> getProtocollo() {
        if (protocollo == null) {
            protocollo = new ArrayList<TipoProtocolloEnte>();
        }
        return this.protocollo;
    }

    public List<TipoPersonaFisicaRiconosciuta> getDelegatoRiscossione() {
        if (delegatoRiscossione == null) {
            delegatoRiscossione = new ArrayList<TipoPersonaFisicaRiconosciuta>();
        }
        return this.delegatoRiscossione;
    }

    public List<TipoSedeFornitureEnergia> getResidenza() {
        if (residenza == null) {
            residenza = new ArrayList<TipoSedeFornitureEnergia>();
        }
        return this.residenza;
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

    public List<TipoDisagioEconomico> getDisagioEconomico() {
        if (disagioEconomico == null) {
            disagioEconomico = new ArrayList<TipoDisagioEconomico>();
        }
        return this.disagioEconomico;
    }

    public List<TipoPersonaFisicaRiconosciuta> getDelegatoPresentazione() {
        if (delegatoPresentazione == null) {
            delegatoPresentazione = new ArrayList<TipoPersonaFisicaRiconosciuta>();
        }
        return this.delegatoPresentazione;
    }

    public String getTipologiaIstanza() {
        return tipologiaIstanza;
    }

    public void setTipologiaIstanza(String value) {
        this.tipologiaIstanza = value;
    }

    public boolean isAutorizzazioneTrattamentoDati() {
        return autorizzazioneTrattamentoDati;
    }

    public void setAutorizzazioneTrattamentoDati(boolean value) {
        this.autorizzazioneTrattamentoDati = value;
    }

}
