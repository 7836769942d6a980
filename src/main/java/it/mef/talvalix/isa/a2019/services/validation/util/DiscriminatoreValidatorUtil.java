/*
 * Chooses which kind of validator should check a field, from the field's code and the format of
 * its model. One field code is settled before the format is read. Every other field is routed by
 * its DescrizioneFormato, and list fields are split by the kind of values they hold.
 */
package it.mef.talvalix.isa.a2019.services.validation.util;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.formati.DescrizioneFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Valore;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ValoreFile;
import it.mef.talvalix.isa.a2019.services.validation.validators.TipologiaValidator;

import java.util.List;

public class DiscriminatoreValidatorUtil {

    public static TipologiaValidator getTipologiaValidator(String codice, Model model) {

        // This code is checked before the model is used, so for this field the model's format and
        // values are never read.
        if(CodiceCampo.H0100101.name().equals(codice)) {
            return TipologiaValidator.ALGORITMO_NOTE;
        }

        DescrizioneFormato descrizioneFormato = model.getFormato().getDescrizioneFormato();

        switch(descrizioneFormato) {

            case CASELLA:
            case ALFANUMERICO:
            case IMPORTO:
            case NUMERICO:
            case PERCENTUALE:
                return TipologiaValidator.REG_EX;
            case CODICE_FISCALE:
                return TipologiaValidator.ALGORITMO_CODICE_FISCALE;
            case CODICE_ATTIVITA:
                return TipologiaValidator.ALGORITMO_CODICE_ATTIVITA;
            case CODICE_CATASTALE:
                return TipologiaValidator.ALGORITMO_CODICE_CATASTALE;
            case CODICE_MODELLO:
                return TipologiaValidator.ALGORITMO_CODICE_MODELLO;
            case REGIONE:
                return TipologiaValidator.ALGORITMO_REGIONE;
            case NUMERICO_VIRGOLA_MOBILE:
            case IMPORTO_VIRGOLA_MOBILE:
                return TipologiaValidator.ALGORITMO_VIRGOLA_MOBILE;
            case LISTA:
                List<Valore> listaValori = model.getValori();
                // Only a list of exactly one value that is a ValoreFile gets DB. Two ValoreFile
                // entries, or one mixed with plain values, fall to REG_EX.
                if(listaValori.size() == 1 && listaValori.get(0) instanceof ValoreFile) {
                    return TipologiaValidator.DB;
                } else {
                    return TipologiaValidator.REG_EX;
                }
            // Any other format throws IllegalArgumentException, and the message names the format.
            default:
                throw new IllegalArgumentException("Tipologia validator non gestita per la descrizione formato: " + descrizioneFormato);
        }
    }
}
