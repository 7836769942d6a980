/*
 * Caches the StrCodice records read from ListaBancheConv.cfg in one shared instance, both as a map
 * keyed by code and as an ordered list of combo items labelled "code - description". getInstance
 * runs the load under a lock on that instance with the same reload rules as the other tables. It
 * installs the new tables only after a complete parse, and refresh forces the next call to reload.
 * When the classpath is the source, the list starts with a blank entry.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrCodice;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;
import talvalix.utility.Logger;

/**
 * <p>Titolo: BQJCB102</p>
 * <p>Descrizione: Tabella codici ABI bancari</p>
 */
public class ListaBancheConv extends Lista {
   private static ListaBancheConv instance = new ListaBancheConv();
   private Hashtable<String,StrCodice> lstCodici = null;
   private Vector<Item> vCodici = null;

   protected ListaBancheConv() {
      lstCodici     = new Hashtable<String,StrCodice>();
      vCodici       = new Vector<Item>();
   }
   
   private static ListaBancheConv getInstance() throws IOException {
      synchronized (instance) {
         // On the classpath source the blank entry means the list is never empty after a load. On
         // the Oracle source a file with no data lines triggers a reload on every call.
         if (instance.isLoadRequired() || instance.vCodici.isEmpty()) {
            instance.open("ListaBancheConv.cfg");
            Hashtable<String,StrCodice> lstCodici = new Hashtable<String,StrCodice>();
            Vector<Item> vCodici = new Vector<Item>();
            try {
               String sbuffer = "";
               Item x = null;              
               StrCodice elemento = null;
               // The placeholder has an empty label and goes only into the list, not the map. On
               // the classpath source, index 0 is therefore a blank choice and every real record
               // sits one place later than its line in the file.
               if (!isFromOracle()) {
                  // voce vuota iniziale, aggiunta solo se non si legge da Oracle
                  elemento = new StrCodice("  ;");
                  x = new Item("", elemento);
                  vCodici.addElement(x);
               }
               while ((sbuffer = instance.getLine()) != null) {
                  elemento = new StrCodice(sbuffer);
                  if (!elemento.isCorretto()) {
                    throw new IOException("Formato del file '" + 
                       instance.getFN() + "' non valido.");
                  }
                  lstCodici.put(elemento.getCodice(), elemento);
                  // A record with a blank code gets an empty label rather than " - description".
                  String descrizione = "";
                  if (elemento.getCodice().trim().length() > 0) 
                     descrizione = elemento.getCodice() + " - " + elemento.getDescrizione();
                  x = new Item(descrizione, elemento);
                  vCodici.addElement(x);
               }
               // These fields are swapped only after every line has parsed, so an invalid line
               // keeps the previous tables.
               instance.lstCodici = lstCodici;
               instance.vCodici     = vCodici;
               instance.commit();
            } finally {
               instance.close();
            }
         }
         return instance;
      }
   }

   /**
    * return l'indice della Combo del codice o -1 se non lo trova
    * @param cmb ModelDocument.ComboBoxDoc
    * @param codice String codice
    * @return int
    */
   public static int findIndex(ComboBoxDoc cmb, String codice) {
      // Every hidden object is cast to StrCodice, and both codes are trimmed before comparing, so
      // codice must be non-null.
      if (cmb == null)
         return -1;

      Vector<Item> v = cmb.getElencoCombo();
      if (v != null) {
         int i = v.size();
         Item x = null;
         String cod = "";
         for (int j = 0; j < i; j++) {
            x = v.elementAt(j);
            cod = ((StrCodice)x.getItemHide()).getCodice();
            if (cod.trim().equals(codice.trim()))
               return j;
         }
      } else {
         Logger.error("ListaBancheConv.findIndex(ModelDocument.ComboBoxDoc cmb, " + 
                       "String codice): cmb == Null.");
      }
      return -1;
   }

   public static StrCodice getCodice(String codice) throws IOException {
      // The code is looked up exactly as given, without trimming, so it must match the key as
      // StrCodice.getCodice produced it.
      return getInstance().lstCodici.get(codice);
   }

   public static Vector<Item> getVCodici() throws IOException {
      return getInstance().vCodici;
   }

   /**
    * On a failed load these return "", "000000" and the epoch date, matching Lista's initial
    * values.
    */
   public static String getFileName() {
      try {
         return getInstance().getFN();
      } catch (IOException e) {
         return "";
      }
   }
   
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
