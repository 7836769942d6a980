/*
 * Dumps a string map to a key=value text file for debugging. The caller builds a MapDebugger with
 * either an explicit path or a module name and suffix under the temp directory, then calls write,
 * which sorts the keys and writes only the non-null, non-zero entries. isDebugEnabled lets a
 * caller decide whether to do this at all.
 */
package it.zallavo.entrate.sfe.debugging.v2;

import it.zallavo.entrate.dic.common.v4.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Gestione del Debug delle mappe
 *  
 *
 */
public class MapDebugger {
    
    public static final String DEBUG_PROPERTY = "debugMapValues";
    public static final String DEBUG_FILE = "c:/UnicoOnLine/debug.txt";
    
    private Map<String, String> map;
    private String file;
    
    /**
     * True when the debugMapValues system property is set to any value, otherwise when the fixed
     * debug file exists; any exception while checking the file yields false.
     */
    public static boolean isDebugEnabled() {
        boolean propertyEnabled = System.getProperty(DEBUG_PROPERTY) != null;
        if (propertyEnabled) return propertyEnabled;

        try {
            boolean fileEnabled = new File(DEBUG_FILE).exists();
            if (!fileEnabled) return false;
            return fileEnabled;
        } catch (Exception e) {
        }
        
        return false;
    }
    
    private static Map<String, String> toMap(Properties prop) {
        Iterator it = prop.keySet().iterator();        
        Map<String, String> map = new LinkedHashMap<String, String>();
        while (it.hasNext()) {
            String key = it.next().toString();
            String value = prop.getProperty(key);
            map.put(key, value);
        }
        return map ;
    }
        
    public MapDebugger(Map<String, String> map, String file) {
        this.map = map;
        this.file = file;
    }
    
    /**
     * For modName "mod" and postFix "_1", the target is <tmpdir>/mod/mod_1.properties; mkdir
     * creates only that last folder, and a failure is ignored here.
     */
    public MapDebugger(Map<String, String> map, String modName, String postFix) {
        this.map = map;
        
        String folder = System.getProperty("java.io.tmpdir") + File.separatorChar + modName;
        
        try {
            File dir = new File(folder);
            dir.mkdir();
        } catch (Exception e2) {                
        }
        
        this.file = folder + File.separatorChar + modName + postFix + ".properties";
    }

    /**
     * Overwrites the file with unescaped key=value lines ending in \n, skipping null values and
     * values whose Util.formNum(16, value) equals that of 0. Errors are printed rather than
     * thrown, and the writer is closed in finally.
     */
    private void toFile(Map<String, String> elementi, String file) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter( new FileWriter( new File(file)));
            Iterator<String> it = elementi.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                String value = elementi.get(key);
                if (value != null && !Util.formNum(16, value).equals(Util.formNum(16, 0))) {
                    writer.append(key);  
                    writer.append("=");  
                    writer.append(value);
                    writer.append("\n");  
                }
            }
        } catch (Exception e) {                
           e.printStackTrace();
        } finally {
        
            if(writer != null) try {writer.close();} catch (IOException ioe2) {}              
        }
    }

    public void write() throws Exception {
        map = sort(map);
        toFile(map, file);
    }
    
    /**
     * Returns a new LinkedHashMap in case-insensitive key order, so "Zeta" and "alfa" come out as
     * "alfa", "Zeta" instead of natural order's "Zeta" first. The stable sort keeps keys equal
     * ignoring case in their original order.
     */
    protected Map<String, String> sort(Map<String, String> elementi) {
        Map<String, String> sorted = new LinkedHashMap<String, String>();
        List<String> keys = new ArrayList<String>(elementi.keySet());
        Collections.sort(keys, new Comparator<String>() {

            public int compare(String o1, String o2) {
                return o1.compareToIgnoreCase(o2);
            }
        });
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String k = it.next();
            String v = elementi.get(k);
            sorted.put(k, v);
        }
        return sorted;
    }
}
