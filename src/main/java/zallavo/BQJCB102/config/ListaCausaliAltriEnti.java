/*
 * Caches the StrCausaleAltriEnti records read from CausaliContributiAltriEnti.cfg, grouped by
 * entity code, in one shared instance. One map leads from entity code to a map of records keyed by
 * causale code; the other leads from entity code to that entity's combo items in file order.
 * getInstance builds both under a lock on the instance, with the same reload rules as the other
 * tables, and installs them only after a complete parse. Lookups trim their keys, and an unknown
 * entity yields null or an empty list rather than an error.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrCausaleAltriEnti;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;
import talvalix.utility.Logger;

/**
 * <p>Title: BQJCB102</p>
 * <p>Description: Causali Altri Enti</p>
 */
public class ListaCausaliAltriEnti extends Lista {

   private static ListaCausaliAltriEnti instance = new ListaCausaliAltriEnti();
   /**
    * Entity code to (causale code to record).
    */
   private Hashtable<String,Hashtable<String,StrCausaleAltriEnti>> lstHCausali = null;
   /**
    * Entity code to items labelled "causale - descrizione", in the order the records appear in the
    * file.
    */
   private Hashtable<String,Vector<Item>> lstVCausali   = null;

   protected ListaCausaliAltriEnti() {
      lstHCausali = new Hashtable<String,Hashtable<String,StrCausaleAltriEnti>>();
      lstVCausali = new Hashtable<String,Vector<Item>>();
   }

   /**
    * ritorna l'oggetto ListaCausaliAltriEnti o lancia IOException
    * @throws IOException se il file della tabella e' assente o corrotto
    * @return ListaCausaliAltriEnti 
    */
   private static ListaCausaliAltriEnti getInstance() throws IOException {
      synchronized (instance) {
         // An empty outer map also forces a load, so a file with no data lines is read again on
         // every call.
         if (instance.isLoadRequired() || instance.lstVCausali.isEmpty()) {
            instance.open("CausaliContributiAltriEnti.cfg");
            Hashtable<String,Hashtable<String,StrCausaleAltriEnti>> lstHCausali = 
               new Hashtable<String,Hashtable<String,StrCausaleAltriEnti>>();
            Hashtable<String,Vector<Item>> lstVCausali   = 
               new Hashtable<String,Vector<Item>>();
            try {
               String sbuffer = "";
               Item x = null;              
               StrCausaleAltriEnti elemento = null;
               Hashtable<String,StrCausaleAltriEnti> lstH = null;
               Vector<Item> lstV = null;
               while ((sbuffer = instance.getLine()) != null) {
                  elemento = new StrCausaleAltriEnti(sbuffer);
                  if (!elemento.isCorretto()) {
                     throw new IOException("Formato del file '" + 
                                            instance.getFN() + "' non valido.");
                  }
                  // The first record for an entity creates its inner map and list. Records for
                  // entities A, B, A in that order leave A with two items in file order and B with
                  // one.
                  lstH = lstHCausali.get(elemento.getCodEnte());
                  if (lstH == null) {
                     lstH = new Hashtable<String,StrCausaleAltriEnti>();
                     lstHCausali.put(elemento.getCodEnte(), lstH);
                  } 
                  // A repeated entity and causale pair replaces the earlier record in the map, but
                  // both items remain in the list.
                  lstH.put(elemento.getCodCausale(), elemento);
                  lstV = lstVCausali.get(elemento.getCodEnte());
                  if (lstV == null) {
                     lstV = new Vector<Item>();
                     lstVCausali.put(elemento.getCodEnte(), lstV);
                  }
                  x = new Item(elemento.getCodCausale() + " - " +
                               elemento.getDescrizione(), elemento);
                  lstV.addElement(x);
               }
               // Both tables are installed together after the last line, so a bad line leaves the
               // previous pair untouched.
               instance.lstHCausali = lstHCausali;
               instance.lstVCausali = lstVCausali;
               instance.commit();
            } finally {
               instance.close();
            }
         }
         return instance;
      }
   }


   /**
    * return l'indice della Combo della causale o -1 se non lo trova
    * @param cmb ModelDocument.ComboBoxDoc
    * @param causale String causale
    * @return int
    */
   public static int findIndex(ComboBoxDoc cmb, String causale) {
      // Only the causale code is compared, with both sides trimmed, and the entity is ignored. In
      // a combo holding several entities' items, the first item with a matching causale code wins.
      if (cmb == null)
         return -1;

      Vector<Item> v = cmb.getElencoCombo();
      if (v != null) {
         int i = v.size();
         Item x = null;
         String cod = "";
         for (int j = 0; j < i; j++) {
            x = v.elementAt(j);
            cod = ((StrCausaleAltriEnti)x.getItemHide()).getCodCausale();
            if (cod.trim().equals(causale.trim()))
               return j;
         }
      } else {
         Logger.error("ListaCausaliAltriEnti.findIndex(ModelDocument.ComboBoxDoc " + 
                      "cmb, String causale): cmb == Null.");
      }
      return -1;
   }
   
   public static StrCausaleAltriEnti getCausale(String codEnte, 
                                                String causale) throws IOException {
      // Both keys are trimmed, so both must be non-null. The result is null when either the entity
      // or the causale is unknown.
      Hashtable<String,StrCausaleAltriEnti> h = 
         getInstance().lstHCausali.get(codEnte.trim());
      if (h != null)
         return h.get(causale.trim());
      else
         return null;
   }

   public static Vector<Item> getVCausali(String codEnte) throws IOException {
      // A known entity returns the cached vector itself. An unknown entity gets a new empty vector
      // that is not stored in the cache.
      Vector<Item> v = getInstance().lstVCausali.get(codEnte.trim());
      if (v == null)
         v = new Vector<Item>();
      return v;
   }
 
   public static String getFileName() {
      try {
         return getInstance().getFN();
      } catch (IOException e) {
         return "";
      }
   }
   
   /**
    * On a failed load these return "", "000000" and the epoch date, matching Lista's initial
    * values.
    */
   public static String getVersione() {
      try {
         return getInstance().getVersion();
      } catch (IOException e) {
         return "000000";
      }   
   }

   public static Date getVersioneData() {
      try {
         return getInstance().getVersionDate();
      } catch (IOException e) {
         return new Date(0);
      }
   }

   /**
    * The next accessor call reloads the file; on the classpath source this is the only way to
    * reread it after a successful load.
    */
   public static void refresh() {
      instance.setLoadRequired();
   }
}
