/*
 * Converts between JSON text and Java objects with Gson, using a day/month/year time pattern for
 * dates. It also turns a decoded JSON object into a typed data map driven by the field models of a
 * ModelloIsa. jsonToMapDati chains the two steps: jsonToMap decodes the text, then mapToMapDati
 * looks up each key's Model and normalises the value by its format type, AN to String or null and
 * N to BigDecimal. Keys without a Model are dropped and logged, apart from the document number
 * field, which passes through unchanged.
 */
package it.mef.talvalix.isa.a2019.lib.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.costanti.Costanti;
import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Formato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JsonUtil {

    private static Logger logger = Logger.getLogger(JsonUtil.class.getName());

    public static Map jsonToMap(String json) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("dd/MM/yyyy HH:mm:ss");
        // Decoding into the raw Map type makes Gson produce untyped values: JSON numbers arrive as
        // Double, strings as String, booleans as Boolean and nested objects as maps.
        return gsonBuilder.create().fromJson(json, Map.class);
    }

    public static List jsonToList(String json) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("dd/MM/yyyy HH:mm:ss");
        return gsonBuilder.create().fromJson(json, List.class);
    }

    public static Map<String, Object> jsonToMapDati(ModelloIsa modelloIsa, String json) throws Exception {
        Map<?, ?> tmp = jsonToMap(json);
        return mapToMapDati(modelloIsa, tmp);
    }

    public static String objToJson(Object obj) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("dd/MM/yyyy HH:mm:ss");
        Gson gson = gsonBuilder.create();
        String jsonObj = gson.toJson(obj);
        // The regexes match the two-character escape sequences backslash-n and backslash-t in the
        // JSON text, so a string holding a newline between a and b is written as ab.
        return jsonObj.replaceAll("\\\\n", "").replaceAll("\\\\t", "");
    }

    public static Map<String, Object> mapToMapDati(ModelloIsa modelloIsa, Map<?, ?> mappa) throws Exception {
        Map<String, Model> mappaTuttiModel = modelloIsa.getMappaTuttiModel();
        // TreeMap keeps the output sorted by field code regardless of the input map's order.
        Map<String, Object> out = new TreeMap<>();
        String key;
        Object value;
        Model model;
        Formato formato;
        TipoFormato tipoFormato;
        Iterator it = mappa.keySet().iterator();
        while (it.hasNext()) {
            // Keys are cast to String, so a map with non-String keys fails here with
            // ClassCastException.
            key = (String) it.next();
            value = mappa.get(key);
            model = mappaTuttiModel.get(key);
            if (model != null) {
                formato = model.getFormato();
                tipoFormato = formato.getTipoFormato();
                switch (tipoFormato) {
                    case AN:
                        String szValue = null;
                        if (value instanceof String) {
                            szValue = (String) value;
                        } else if (value != null) {
                            szValue = String.valueOf(value);
                        }
                        // Blank or whitespace-only text is stored as null. A null input stays
                        // null.
                        if ((szValue == null) || (szValue.trim().length() == 0)) {
                            szValue = null;
                        }
                        out.put(key, szValue);
                        break;
                    case N:
                        BigDecimal bdValue = null;
                        if (value == null) {
                            bdValue = null;
                        } else if (value instanceof String) {
                            String szValue1 = (String) value;
                            // For N fields a blank string means zero, while a missing value stays
                            // null; a comma is taken as the decimal separator, so "12,5" becomes
                            // 12.5.
                            if (szValue1.trim().length() == 0) {
                                bdValue = BigDecimal.ZERO;
                            } else {
                                bdValue = new BigDecimal(szValue1.replace(",", "."));
                            }
                        } else if (value instanceof Double) {
                            double dbValue = ((Double) value).doubleValue();
                            // Zero, including negative zero, maps to BigDecimal.ZERO. Other
                            // doubles go through BigDecimal.valueOf, which uses the double's
                            // shortest decimal form, so Gson's 3.0 becomes 3.0 with scale 1 and
                            // 0.1 stays 0.1.
                            if (dbValue == 0) {
                                bdValue = BigDecimal.ZERO;
                            } else {
                                bdValue = BigDecimal.valueOf((Double) value);
                            }
                        } else if (value instanceof Boolean) {
                            Boolean bValue = (Boolean) value;
                            if (bValue) {
                                bdValue = Costanti.VALORE_BOOLEAN_1;
                            } else {
                                bdValue = Costanti.VALORE_BOOLEAN_0;
                            }
                        } else if (value instanceof BigDecimal) {
                            bdValue = (BigDecimal) value;
                        } else {
                            // Any other runtime type, such as Integer or Long, is rejected for N
                            // fields.
                            throw new IllegalArgumentException("Tipo formato N non gestito, valore: " + value);
                        }
                        out.put(key, bdValue);
                        break;
                    default:
                        throw new IllegalArgumentException("Tipo formato non gestito: " + tipoFormato);
                }
            } else {
                // The document number has no Model but is still kept, with its raw decoded value.
                if (CodiceCampo.numeroDocumento.name().equals(key)) {
                    out.put(key, value);
                } else {
                    StringBuffer msg = new StringBuffer("Model non presente per il campo: ").append(key);
                    logger.log(Level.INFO, msg.toString());
                }
            }
        }
        return out;
    }

}
