/*
 * Caches the StrEnte records read from EntiAltri.cfg in one shared instance, both as a map keyed
 * by code and as an ordered list of combo items labelled with the description. Every public
 * accessor goes through getInstance, which reloads under a lock on that instance when Lista
 * reports a reload is due or the list is empty; refresh marks the reload as due. The file-name,
 * version and date accessors fall back to Lista's defaults when loading fails.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrEnte;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;
import talvalix.utility.Logger;

/**
 * <p>Title: BQJCB102</p>
 * <p>Description: Tabella codici Altri Enti</p>
 */
public class ListaAltriEnti extends Lista {
   
   /**
    * Created when the class loads; it is both the cached table and the lock that getInstance
    * synchronises on.
    */
   private static ListaAltriEnti instance = new ListaAltriEnti();
   private Hashtable<String,StrEnte> lstHEnti = null;
   private Vector<Item> lstVEnti   = null;

   protected ListaAltriEnti() {
      lstHEnti     = new Hashtable<String,StrEnte>();
      lstVEnti     = new Vector<Item>();
   }

   /**
    * ritorna l'oggetto ListaAltriEnti o lancia IOException
    * @throws IOException se il file della tabella e' assente o corrotto
    * @return ListaAltriEnti 
    */
   private static ListaAltriEnti getInstance() throws IOException {
      synchronized (instance) {
         // An empty list also forces a load, so a file with no data lines is read again on every
         // call.
         if (instance.isLoadRequired() || instance.lstVEnti.isEmpty()) {
            instance.open("EntiAltri.cfg");
            // The new tables are built locally and installed only after the whole file has parsed.
            // A bad line therefore leaves the previous tables and timestamp in place, and the
            // finally block closes the stream either way.
            Hashtable<String,StrEnte> lstHEnti = new Hashtable<String,StrEnte>();
            Vector<Item> lstVEnti  = new Vector<Item>();
            try {
               String sbuffer = "";
               StrEnte elemento = null;
               while ((sbuffer = instance.getLine()) != null) {
                  elemento = new StrEnte(sbuffer);
                  if (!elemento.isCorretto()) {
                     // The file name is read directly from the instance, without going back into
                     // getInstance.
                     throw new IOException("Formato del file '" + 
                                            instance.getFN() + "' non valido.");
                  }
                  // For a duplicate code the map keeps the last record, while the list keeps an
                  // item for each occurrence.
                  lstHEnti.put(elemento.getCodice(), elemento);
                  lstVEnti.addElement(new Item(elemento.getDescrizione(), 
                                               elemento));
               }
               instance.lstHEnti     = lstHEnti;
               instance.lstVEnti     = lstVEnti;
               instance.commit();
            } finally {
               instance.close();
            }
         }
         return instance;
      }
   }

   
   /**
    * return l'indice della Combo dell'ente con "codice" o -1 se non lo trova
    * @param cmb ModelDocument.ComboBoxDoc
    * @param ente String codice Altro Ente
    * @return int
    */
   public static int findIndex(ComboBoxDoc cmb, String ente) {
      // Unlike Lista.findIndex, the code is compared exactly, with no trimming, against
      // StrEnte.getCodice. The scan returns -1 at the first hidden object that is not a StrEnte.
      if (cmb == null)
         return -1;

      Vector<Item> v = cmb.getElencoCombo();
      if (v != null) {
         int i = v.size();
         Item x = null;
         String cod = "";
         for (int j = 0; j < i; j++) {
            x = v.elementAt(j);
            Object obj = x.getItemHide();
            if (!(obj instanceof StrEnte)) {
               Logger.error("ListaAltriEnti.findIndex(ModelDocument." +
                             "ComboBoxDoc cmb, String causale): L'oggetto ComboBoxDoc " + 
                             "non contiene oggetti di tipo StrEnte.");
               return -1;
            }
            cod = ((StrEnte)obj).getCodice();
            if (cod.equals(ente)) {
               return j;
            }   
         }
      } else {
         Logger.error("ListaAltriEnti.findIndex(ModelDocument.ComboBoxDoc " + 
                       "cmb, String causale): cmb == Null.");
      }
      return -1;
   }

   public static StrEnte getEnte(String codEnte) throws IOException {
      // The code is trimmed before the lookup, so codEnte must be non-null; an unknown code gives
      // null.
      return getInstance().lstHEnti.get(codEnte.trim());
   }

   public static Vector<Item> getVEnti() throws IOException {
      // Returns the cached vector itself. A later reload replaces the field, so references taken
      // earlier keep the old contents.
      return getInstance().lstVEnti;
   }
   
   public static String getFileName() {
      try {
         return getInstance().getFN();
      } catch (IOException e) {
         return "";
      }
   }

   /**
    * If loading fails these fall back to "", "000000" and the epoch date, the same values Lista
    * starts with.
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
   
   public static void refresh() {
      instance.setLoadRequired();
   }
}
