/*
 * Static helpers that build zero-padded telematic codes, print beans and maps to standard output,
 * and read a map entry converted to String, Integer, Double or BigDecimal. The only state they
 * share is the public code length, which getCodiceTelematico reads on every call.
 */
package it.zallavo.talvalix.isa.common.main.utility;

import it.mef.talvalix.isa.a2019.lib.util.JsonUtil;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeSet;

public class BeanUtility {
   /**
    * Total code length. getCodiceTelematico pads the progressive to this value minus 3, which is 5
    * digits, so a 3-character prefix yields an 8-character code. The field is not final, so
    * assigning it changes every later call.
    */
   public static int LUNGHEZZA_CODICE_TELEMATICO = 8; 
   /**
    * Returns the prefix followed by the padded progressive. For example, prefix "ABC" with
    * progressivo "12" pads to "00012" and returns "ABC00012". A progressive longer than 5
    * characters is appended whole, so the code grows past 8.
    */
   public static String getCodiceTelematico(String prefissoTelematico, String progressivo) {
      StringBuffer sb = new StringBuffer(prefissoTelematico);
      String progressivoTelematico = aggiungiZeri(progressivo, BeanUtility.LUNGHEZZA_CODICE_TELEMATICO-3);
      sb.append(progressivoTelematico);
      return sb.toString();
   }
   /**
    * Prepends lunghezza minus length zeros, so ("7", 3) gives "007". When the string is already
    * that long or longer, or lunghezza is zero or negative, the loop never runs and the input
    * comes back unchanged, never truncated.
    */
   public static String aggiungiZeri(String progressivo, int lunghezza) {
      int lunghezzaProgressivo = progressivo.length();
      StringBuffer sb = new StringBuffer();
      for(int i=0; i < lunghezza-lunghezzaProgressivo; i++) {
         sb.append("0");
      }
      sb.append(progressivo);
      return sb.toString();
   }
   public static void sysoBean(String nomeMetodo, Object bean) {
      System.out.println(nomeMetodo);
      System.out.println(JsonUtil.objToJson(bean));
   }   
   public static void sysoMappa(String nomeMetodo, Map<String, Object> dati) {
      System.out.println(nomeMetodo+" size="+dati.keySet().size());
      // Keys are copied into a TreeSet so they print in natural sorted order whatever the map's
      // own order. TreeSet rejects a null key with an exception.
      for(String key: new TreeSet<String>(dati.keySet())) { 
         System.out.println(key+" "+dati.get(key));   
      }  
   }
   public static void sysoMappaS(String nomeMetodo, Map<String, String> mappa) {
      System.out.println(nomeMetodo+" size="+mappa.keySet().size());
      for(String key: new TreeSet<String>(mappa.keySet())) { 
         System.out.println(key+" "+mappa.get(key));   
      }  
   }
   /**
    * Returns the value under key converted to classe. A missing key, a value of another type, or a
    * classe other than the four handled all fall through to null. Parsing a String may throw
    * NumberFormatException.
    */
   public static Object getCampoDaMappa(String key, Class<?> classe, Map<String, Object> mappa) {
      if (classe == String.class) {
         Object obj = mappa.get(key);
         if (obj instanceof String) return (String)obj;
         if (obj instanceof Integer) return String.valueOf((Integer)obj);
         if (obj instanceof Double) return String.valueOf((Double)obj);
         // BigDecimal is written in plain notation, keeping all its digits and its scale.
         if (obj instanceof BigDecimal) return ((BigDecimal)obj).toPlainString();
      }
      if (classe == Integer.class) {
         Object obj = mappa.get(key);
         if (obj instanceof Integer) return (Integer)obj;
         // intValue truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
         if (obj instanceof Double) return new Integer(((Double)obj).intValue());
         if (obj instanceof BigDecimal) return new Integer(((BigDecimal)obj).intValue());
         if (obj instanceof String) return Integer.parseInt((String)obj);
      }
      if (classe == Double.class) {
         Object obj = mappa.get(key);
         if (obj instanceof Double) return (Double)obj;
         if (obj instanceof BigDecimal) return ((BigDecimal)obj).doubleValue();
         if (obj instanceof Integer) return ((Integer)obj).doubleValue();
         if (obj instanceof String) return Double.parseDouble((String)obj);
      }      
      if (classe == BigDecimal.class) {
         Object obj = mappa.get(key);
         if (obj instanceof BigDecimal) return (BigDecimal)obj;
         // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes 0.1 rather than the
         // long binary expansion that new BigDecimal(0.1) would give.
         if (obj instanceof Double) return BigDecimal.valueOf(((Double)obj).doubleValue());
         if (obj instanceof Integer) return BigDecimal.valueOf(((Integer)obj).intValue());
         if (obj instanceof String) return new BigDecimal((String)obj);
      }           
      return null;
   }
}
