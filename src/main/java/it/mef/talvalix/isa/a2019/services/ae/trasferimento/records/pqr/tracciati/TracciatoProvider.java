/*
 * Base class for the layout providers, with helpers that build an ad hoc Model for a field that is
 * not in the loaded model map. Subclasses use these models for filler and constant fields, passing
 * null for code and description.
 */
package it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr.tracciati;

import it.mef.talvalix.isa.a2019.lib.formati.DescrizioneFormato;
import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Formato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;

public class TracciatoProvider {

    /**
     * Produces a numeric-format model of the given length, decimal count and sign flag, for
     * example length 8, 0 decimals and unsigned for the header counter.
     */
    protected Model getModelNumerico(String codice, String descrizione, Integer lunghezza, Integer decimali, boolean segno){
        Model model = new Model();
        model.setCodice(codice);
        model.setDescrizione(descrizione);
        Formato formato = new Formato();
        formato.setTipoFormato(TipoFormato.N);
        formato.setDescrizioneFormato(DescrizioneFormato.NUMERICO);
        model.setFormato(formato);
        model.setLunghezza(lunghezza);
        model.setDecimali(decimali);
        model.setSegno(segno);
        return model;
    }

    /**
     * Produces an alphanumeric-format model; decimals and sign are never set here, so they keep
     * whatever Model gives them by default.
     */
    protected Model getModelAlfanumerico(String codice, String descrizione, Integer lunghezza){
        Model model = new Model();
        model.setCodice(codice);
        Formato formato = new Formato();
        formato.setTipoFormato(TipoFormato.AN);
        formato.setDescrizioneFormato(DescrizioneFormato.ALFANUMERICO);
        model.setFormato(formato);
        model.setDescrizione(descrizione);
        model.setLunghezza(lunghezza);
        return model;

    }

}
