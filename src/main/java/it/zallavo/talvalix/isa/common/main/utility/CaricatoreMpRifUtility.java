package it.zallavo.talvalix.isa.common.main.utility;

import it.zallavo.talvalix.isa.common.main.reader.ReaderCsvIndicatoriParametrici;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class CaricatoreMpRifUtility {
   
   public static List<Map<String,String>>caricaDati(String path) {
      ReaderCsvIndicatoriParametrici reader = new ReaderCsvIndicatoriParametrici();
      return reader.leggiCsv(path);
   }
   public static List<Map<String,String>>caricaDati(InputStream is) {
      ReaderCsvIndicatoriParametrici reader = new ReaderCsvIndicatoriParametrici();
      return reader.leggiCsv(is);
   }
}
