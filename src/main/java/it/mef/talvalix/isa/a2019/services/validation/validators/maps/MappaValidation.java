/*
 * Validates a map of field codes to values for an ISA model and its key. First it checks the key's
 * CHIMODIC value and reads its TipologiaReddito; if that check fails, nothing else runs. Then it
 * sorts each map entry into one of three maps, by the format of the model registered under its
 * code, and checks each map. Only the third map is checked field by field: each non-empty value is
 * formatted, optionally adapted and matched by RegExValidation. Where the model lists allowed
 * values, the value is also compared with them, and errors are recorded on the ValidationService.
 */
package it.mef.talvalix.isa.a2019.services.validation.validators.maps;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.formati.DescrizioneFormato;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Formato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Valore;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ValoreFile;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ValoreIntervallo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ValoreSingolo;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.Adattamento;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.FormattaDato;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr.tracciati.TracciatoRecordQProvider;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.specifiche.SpecificaCampo;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.validators.AValidator;
import it.mef.talvalix.isa.a2019.services.validation.validators.regex.RegExValidation;
import it.mef.talvalix.isa.a2019.services.validation.validators.valori.ModelloDichiarazioneValidation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MappaValidation
    extends AValidator
{
    private FormattaDato mFormattaDato;

    public MappaValidation(ValidationService validationService) {
        super(validationService);
        // One formatter is built per instance and reused for every field that validaRegEx formats.
        mFormattaDato = new FormattaDato();
    }

    /**
     * Returns false at once when the CHIMODIC value fails ModelloDichiarazioneValidation.
     * Otherwise the TipologiaReddito parsed from that value goes to validaRegEx, which uses it to
     * build the list of field specifications.
     */
    public boolean valida(ModelloIsa modelloIsa, Chiave chiave, Map<String, Object> mappa) {

        String modelloDichiarazione = chiave.getValore(CodiceCampo.CHIMODIC.name());
        TipologiaReddito tipologiaRedditoPosizione = null;
        ValidationService validationService = getValidationService();
        ModelloDichiarazioneValidation modelloDichiarazioneValidation = new ModelloDichiarazioneValidation(validationService);

        // No record type is known at this point, so null is passed to the check.
        TipoRecord tipoRecord = null;

        if(!modelloDichiarazioneValidation.valida(chiave, tipoRecord, CodiceCampo.CHIMODIC.name(), CodiceCampo.CHIMODIC.getDescrizione(), modelloDichiarazione)) {
            return false;
        } else {

            ModelloDichiarazione modDicWrapper = new ModelloDichiarazione(modelloDichiarazione);
            tipologiaRedditoPosizione = modDicWrapper.getTipoReddito();
        }

        // Fresh maps are made on each call. An entry whose code has no model or no format lands in
        // none of them and is never checked.
        Map<String, Object> mappaDB = new HashMap<String, Object>();
        Map<String, Object> mappaAlgoritmi = new HashMap<String, Object>();
        Map<String, Object> mappaRegEx = new HashMap<String, Object>();

        suddividiMappe(modelloIsa, mappa, mappaDB, mappaAlgoritmi, mappaRegEx);

        // All three checks run and are stored before being combined, so each one records its own
        // results even when an earlier one fails.
        boolean validatoBD = validaDB(mappaDB);
        boolean validatoAlgoritmi = validaAlgoritmi(mappaAlgoritmi);
        boolean validatoRegEx = validaRegEx(validationService, modelloIsa, chiave, tipologiaRedditoPosizione, mappaRegEx);

        return validatoBD && validatoAlgoritmi && validatoRegEx;
    }

    private boolean validaDB(Map<String, Object> mappaDB) {
        return true;
    }

    private boolean validaAlgoritmi(Map<String, Object> mappaAlgoritmi) {
        return true;
    }

    /**
     * Walks the record Q field specifications, not the map, so a map entry whose code is not in
     * that layout is never checked here. Later fields are still checked after a failure, so every
     * error in the map gets recorded.
     */
    private boolean validaRegEx(ValidationService validationService, ModelloIsa modelloIsa, Chiave chiave, TipologiaReddito tipologiaRedditoPosizione, Map<String, Object> mappaRegEx) {

        // The same value goes to both RegExValidation and the layout provider, so the two agree.
        int spazioDisponibile = 18;

        // POSSIBILI SCARTI A CAUSA DI VALORI NON VALIDI
        modelloIsa.getMappaTuttiModel();
        RegExValidation regExValidation = new RegExValidation(validationService, spazioDisponibile, true);
        boolean validato = true;

        List<SpecificaCampo> tracciatoRecordQ = new TracciatoRecordQProvider().getTracciatoRecordQ(spazioDisponibile, modelloIsa, tipologiaRedditoPosizione);
        for(SpecificaCampo specCampo : tracciatoRecordQ) {

            String codice = specCampo.getCodice();
            if(codice == null) {
                continue;
            }

            // A field with no entry in the map is skipped. So are blank strings and BigDecimal
            // values equal to zero; compareTo makes 0, 0.0 and 0.00 all count as zero.
            Object dato = mappaRegEx.get(codice);
            if(dato == null) {
                continue;
            }

            if(dato instanceof String) {

                if(((String)dato).trim().length() == 0) {
                    continue;
                }

            } else if(dato instanceof BigDecimal) {

                if(((BigDecimal)dato).compareTo(BigDecimal.ZERO) == 0) {
                    continue;
                }
            }

            // When the field has an Adattamento, the adapted string is used without its first
            // eight characters. It must therefore be at least eight characters long, or substring
            // throws.
            Model model = specCampo.getModel();
            String datoFormattato = mFormattaDato.formatta(model, dato);
            Adattamento adattatore = specCampo.getAdattamento();
            if(adattatore != null) {
                datoFormattato = adattatore.adatta(model, datoFormattato).substring(8);
            }

            TipoRecord tipoRecord = null;
            boolean validatoRegEx = regExValidation.valida(chiave, tipoRecord, model, codice, datoFormattato);
            validato = validato && validatoRegEx;

            List<Valore> listaValori = model.getValori();
            if(listaValori != null && listaValori.size() > 0) {

                List<Integer> listaValoriValidi = new ArrayList<Integer>();

                for(Valore valore : listaValori) {

                    // A range adds every integer from min to max inclusive: min 1 and max 3 add 1,
                    // 2 and 3. A range with min above max adds nothing.
                    if(valore instanceof ValoreIntervallo) {

                        ValoreIntervallo valoreIntervallo = (ValoreIntervallo)valore;
                        Integer min = valoreIntervallo.getValoreMin();
                        Integer max = valoreIntervallo.getValoreMax();

                        for(int index = min; index <= max; index++) {
                            listaValoriValidi.add(index);
                        }

                    } else if(valore instanceof ValoreSingolo) {

                        // A single value must itself be an integer string, or parseInt throws out
                        // of this method.
                        ValoreSingolo valoreSingolo = (ValoreSingolo)valore;
                        String valoreElemento = valoreSingolo.getValore();
                        listaValoriValidi.add(Integer.parseInt(valoreElemento));
                    }
                }

                if(listaValoriValidi.size() > 0) {

                    // A BigDecimal is turned into plain text, so 2.00 becomes "2.00", which fails
                    // to parse and is rejected. Any other type leaves valore null, and
                    // parseInt(null) also throws NumberFormatException, so that value is rejected
                    // too.
                    String valore = null;
                    if(dato instanceof String) {
                        valore = (String)dato;
                    } else if(dato instanceof BigDecimal) {
                        valore = ((BigDecimal)dato).toPlainString();
                    }

                    // The raw value, not the formatted one, is compared, so it must parse as an
                    // integer; a value that does not, such as "1.5", is rejected.
                    boolean valoreValido;
                    try {
                        valoreValido = listaValoriValidi.contains(Integer.parseInt(valore));
                    } catch(NumberFormatException e) {
                        valoreValido = false;
                    }
                    if(!valoreValido) {

                        validato = false;
                        validationService.addValidationResul(chiave, null, CodiceErroreValidazione.VALORE_NON_VALIDO_SCARTO, new String[] { codice }, new String[] { valore });
                    }
                }
            }
        }

        return validato;
    }

    /**
     * Looks up each key of mappa in the ISA model's map of all models and copies the entry into
     * the map chosen by that model's format.
     */
    private void suddividiMappe(ModelloIsa modelloIsa, Map<String, Object> mappa, Map<String, Object> mappaDB, Map<String, Object> mappaAlgo, Map<String, Object> mappaRegEx) {

        Map<String, Model> mappaTuttiModel = modelloIsa.getMappaTuttiModel();

        Iterator<String> mappaIter = mappa.keySet().iterator();
        while(mappaIter.hasNext()) {

            String key = mappaIter.next();
            Model model = mappaTuttiModel.get(key);
            if(model == null) {
                continue;
            }

            Formato formato = model.getFormato();
            if(formato == null) {
                continue;
            }

            DescrizioneFormato descrizioneFormato = formato.getDescrizioneFormato();

            // Any format not listed below reaches the default and throws IllegalArgumentException
            // with no message, which aborts the whole validation.
            switch(descrizioneFormato) {

                case CODICE_ATTIVITA:
                case CODICE_CATASTALE:
                case CODICE_MODELLO:
                case REGIONE:
                    mappaDB.put(key, mappa.get(key));
                    break;
                case CASELLA:
                case CODICE_FISCALE:
                case NUMERICO_VIRGOLA_MOBILE:
                case IMPORTO_VIRGOLA_MOBILE:
                    mappaAlgo.put(key, mappa.get(key));
                    break;
                case IMPORTO:
                case NUMERICO:
                case PERCENTUALE:
                    mappaRegEx.put(key, mappa.get(key));
                    break;
                // Each value in the list is inspected. A list with both ValoreFile and other
                // values puts the entry in both mappaDB and mappaRegEx, and an empty list puts it
                // in neither.
                case LISTA:
                    List<Valore> listaValori = model.getValori();
                    for(Valore elemento : listaValori) {
                        if(elemento instanceof ValoreFile) {
                            mappaDB.put(key, mappa.get(key));
                        } else {
                            mappaRegEx.put(key, mappa.get(key));
                        }
                    }
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }
}
