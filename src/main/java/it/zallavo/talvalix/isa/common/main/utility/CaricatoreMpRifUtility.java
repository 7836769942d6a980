/*
 * Loads CSV rows as a list of string maps, from either a file path or an input stream, by passing
 * each call to a new ReaderCsvIndicatoriParametrici.
 */
package it.zallavo.talvalix.isa.common.main.utility;

import it.zallavo.talvalix.isa.common.main.reader.ReaderCsvIndicatoriParametrici;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class CaricatoreMpRifUtility {
   
   public static List<Map<String,String>>caricaDati(String path) {
      return new ReaderCsvIndicatoriParametrici().leggiCsv(path);
   }
   public static List<Map<String,String>>caricaDati(InputStream is) {
      return new ReaderCsvIndicatoriParametrici().leggiCsv(is);
   }
}
