/*
 * Builds the per-model data map to be stored and rewrites row numbers inside field codes.
 * preparaMappaDatiModello gathers the field codes of the model, the other data and the
 * precalculated fields, and copies over only the non-null values found for them. It then calls
 * aggiungiValoriDefaultCampiModello to fill every still-missing model field with its format
 * default. Two string helpers shift the numeric row part of a code by a given step and re-pad it
 * with zeros. A test variant of the default filler uses non-empty placeholder values.
 */
package it.mef.talvalix.isa.a2019.lib.util;

import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PosizioneUtil {

    public static Map<String, Object> preparaMappaDatiModello(ModelloIsa modelloIsa, Map<String, Object> dati) throws Exception {
        Map<String, Object> mappaSalvataggio = new HashMap<>();
        List<String> listaCodiciCampo = new ArrayList<>();
        List<String> listaCodiciCampoModello = modelloIsa.getListaCodiciCampoModello();
        List<String> listaCodiciCampoAltriDati = modelloIsa.getListaCodiciCampoAltriDati();
        Set<String> setCodiciCampoPrecalcolate = modelloIsa.getPrecalcolateSpecifiche().getMappaCampi().keySet();
        listaCodiciCampo.addAll(listaCodiciCampoModello);
        listaCodiciCampo.addAll(listaCodiciCampoAltriDati);
        listaCodiciCampo.addAll(setCodiciCampoPrecalcolate);
        for (String codice : listaCodiciCampo) {
            Object obj = dati.get(codice);
            // Null values and codes outside the three lists are left out, so the result holds only
            // known fields.
            if (obj != null) {
                mappaSalvataggio.put(codice, obj);
            }
        }
        aggiungiValoriDefaultCampiModello(modelloIsa, mappaSalvataggio);
        return mappaSalvataggio;
    }

    public static void aggiungiValoriDefaultCampiModello(ModelloIsa modelloIsa, Map<String, Object> dati) throws Exception {
        List<String> listaCodiciCampoModello = modelloIsa.getListaCodiciCampoModello();
        Map<String, Model> mappaTuttiModel = modelloIsa.getMappaTuttiModel();
        for (String codiceCampo : listaCodiciCampoModello) {
            // Only absent keys are filled; a key already present, even with a null value, is kept
            // as is.
            if (dati.containsKey(codiceCampo)) {
                continue;
            }
            Object value = null;
            // Every code in the model list is expected to have a Model with a format. N defaults
            // to zero and AN to an explicit null entry, so after the call each model code is a key
            // of the map.
            Model model = mappaTuttiModel.get(codiceCampo);
            TipoFormato tipoFormatoCampo = model.getFormato().getTipoFormato();
            if (tipoFormatoCampo.equals(TipoFormato.N)) {
                value = BigDecimal.ZERO;
            } else if (tipoFormatoCampo.equals(TipoFormato.AN)) {
                value = null;
            } else {
                throw new Exception("Tipo di formato non gestito: " + tipoFormatoCampo);
            }
            dati.put(codiceCampo, value);
        }
    }

    public static String incrementaParteRigaCodiceDicitura(String codiceDicitura, int incremento) {
        // A blank code is returned unchanged. Otherwise the first character is kept and the rest
        // must parse as an integer: "A05" with increment 3 gives "A08", and "A08" with 3 gives
        // "A11" without padding.
        if (codiceDicitura.trim().length() == 0) {
            return codiceDicitura;
        }
        StringBuilder sbIncrementato = new StringBuilder();
        // parte colonna
        sbIncrementato.append(codiceDicitura.charAt(0));
        // parte riga
        String szParteRiga = codiceDicitura.substring(1);
        int parteRiga = Integer.parseInt(szParteRiga);
        parteRiga += incremento;
        // se supera la decina non serve aggiungere lo zero
        if (parteRiga > 9) {
            sbIncrementato.append(parteRiga);
        } else {
            sbIncrementato.append("0");
            sbIncrementato.append(parteRiga);
        }
        return sbIncrementato.toString();
    }

    public static String incrementaParteRigaCodice(String codice, int incremento) {
        if (codice.trim().length() == 0) {
            return codice;
        }
        // The code must have at least six characters: three of prefix, three of row digits, then
        // the column part. For example, "XYZ009K" with increment 1 gives "XYZ010K", and a row past
        // 999 is written with four digits.
        StringBuilder sbIncrementato = new StringBuilder();
        // prefisso (3 caratteri)
        sbIncrementato.append(codice.substring(0, 3));
        // parte riga (3 caratteri)
        String szParteRiga = codice.substring(3, 6);
        // parte colonna
        String szParteColonna = codice.substring(6);
        int parteRiga = Integer.parseInt(szParteRiga);
        parteRiga += incremento;
        // riporta la parte riga a 3 cifre con zeri iniziali
        if (parteRiga > 99) {
            sbIncrementato.append(parteRiga);
        } else if (parteRiga > 9) {
            sbIncrementato.append("0");
            sbIncrementato.append(parteRiga);
        } else {
            sbIncrementato.append("00");
            sbIncrementato.append(parteRiga);
        }
        sbIncrementato.append(szParteColonna);
        return sbIncrementato.toString();
    }

    public static void aggiungiValoriDefaultCampiModelloPerTest(ModelloIsa modelloIsa, Map<String, Object> dati) throws Exception {
        List<String> listaCodiciCampoModello = modelloIsa.getListaCodiciCampoModello();
        Map<String, Model> mappaTuttiModel = modelloIsa.getMappaTuttiModel();
        for (String codiceCampo : listaCodiciCampoModello) {
            if (dati.containsKey(codiceCampo)) {
                continue;
            }
            Object value = null;
            Model model = mappaTuttiModel.get(codiceCampo);
            TipoFormato tipoFormatoCampo = model.getFormato().getTipoFormato();
            // Unlike the production filler, N fields get ten and AN fields an empty string, so
            // every missing model field receives a non-null value.
            if (tipoFormatoCampo.equals(TipoFormato.N)) {
                value = BigDecimal.TEN;
            } else if (tipoFormatoCampo.equals(TipoFormato.AN)) {
                value = "";
            } else {
                throw new Exception("Tipo di formato non gestito: " + tipoFormatoCampo);
            }
            dati.put(codiceCampo, value);
        }
    }

}
