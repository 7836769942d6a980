/*
 * Formats maps and lists as multi-line text blocks for diagnostic logging. Each dump starts with a
 * header line carrying the upper-cased title, writes one CRLF-terminated line per entry with the
 * value's runtime class name, and closes with a fixed underline. The log methods only build a map
 * dump and pass it to the given logger at the given level.
 */
package it.mef.talvalix.isa.a2019.lib.util.debug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DebugUtil {

    public static void log(Logger logger, Level level, String titolo, Map<String, ?> mappa) {
        String msg = dumpMappa(titolo, mappa, null);
        logger.log(level, msg.toString());
    }

    public static void log(Logger logger, Level level, String titolo, Map<String, ?> mappa, Map<String, String> mappings) {
        String msg = dumpMappa(titolo, mappa, mappings);
        logger.log(level, msg.toString());
    }

    public static String dumpMappa(String titolo, Map<String, ?> mappa, Map<String, String> mappings) {
        StringBuilder sbMsg = new StringBuilder();
        sbMsg.append("_____");
        sbMsg.append(titolo.toUpperCase());
        sbMsg.append("_________________________");
        sbMsg.append("\r\n");
        List<String> keyList = new ArrayList<>();
        // Keys are copied and sorted so the dump is in alphabetical key order without touching the
        // caller's map.
        keyList.addAll(mappa.keySet());
        Collections.sort(keyList);
        for (String key : keyList) {
            Object value = mappa.get(key);
            sbMsg.append(key);
            // The optional mappings map supplies a second label for a key, shown in parentheses:
            // key A with mapping B prints "A (B)=...".
            if (mappings != null) {
                String key2 = mappings.get(key);
                if (key2 != null) {
                    sbMsg.append(" (");
                    sbMsg.append(key2);
                    sbMsg.append(")");
                }
            }
            sbMsg.append("=");
            if (value != null) {
                // Strings are quoted so empty or space-padded values stay visible, with an empty
                // string showing as ""; null values print a fixed message instead of a type.
                if (value instanceof String) {
                    sbMsg.append("\"");
                    sbMsg.append(value);
                    sbMsg.append("\"");
                } else {
                    sbMsg.append(value);
                }
                sbMsg.append(" (tipo: ");
                sbMsg.append(value.getClass().getName());
                sbMsg.append(")");
            } else {
                sbMsg.append("il reference e' null");
            }
            sbMsg.append("\r\n");
        }
        sbMsg.append("___________________________________________________________________");
        sbMsg.append("\r\n");
        return sbMsg.toString();
    }

    public static String dumpLista(String titolo, List<String> lista, boolean sorted) {
        StringBuilder sbMsg = new StringBuilder();
        sbMsg.append("_____");
        sbMsg.append(titolo.toUpperCase());
        sbMsg.append("_________________________");
        sbMsg.append("\r\n");
        if (sorted) {
            // Sorting is done in place, so with sorted set the caller's list is reordered and must
            // be modifiable.
            Collections.sort(lista);
        }
        for (String elem : lista) {
            sbMsg.append(elem);
            // Null elements print as the text null with no type suffix.
            if (elem != null) {
                sbMsg.append(" (tipo: ");
                sbMsg.append(elem.getClass().getName());
                sbMsg.append(")");
            }
            sbMsg.append("\r\n");
        }
        sbMsg.append("___________________________________________________________________");
        sbMsg.append("\r\n");
        return sbMsg.toString();
    }

    public static String dumpLista(String titolo, List<?> lista) {
        StringBuilder sbMsg = new StringBuilder();
        sbMsg.append("_____");
        sbMsg.append(titolo.toUpperCase());
        sbMsg.append("_________________________");
        sbMsg.append("\r\n");
        String[] subLista;
        for (Object elem : lista) {
            if (elem != null) {
                sbMsg.append(elem.toString());
                sbMsg.append(" (tipo: ");
                sbMsg.append(elem.getClass().getName());
                sbMsg.append(")");
                // String arrays additionally list each element followed by a comma, including
                // after the last, so {"a","b"} adds " -> valori a,b,".
                if (elem instanceof String[]) {
                    subLista = (String[]) elem;
                    sbMsg.append(" -> valori ");
                    for (String subElem : subLista) {
                        sbMsg.append(subElem);
                        sbMsg.append(",");
                    }
                }
            } else {
                sbMsg.append(elem);
            }
            sbMsg.append("\r\n");
        }
        sbMsg.append("___________________________________________________________________");
        sbMsg.append("\r\n");
        return sbMsg.toString();
    }

}
