/*
 * Three-level ordered table keyed by company code, then foreign state code, then year, whose
 * leaves are arrays of seven longs indexed by the public constants. inserisciCrediti creates any
 * missing level or replaces the array stored for an existing year. leggiCrediti returns the stored
 * array or, if any level is missing, a new zero-filled one. The overloads without a year use one
 * fixed year key, so they must be used together.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.OrderedHashtable;

import java.util.Enumeration;

/**
* Creo una tabella ordinata , con chiave pari al CF della società non residente
* all'interno la quale potrò inserire una tabella ordinata con
* chiave pari al codice dello stato estero, che contiene per ogni anno
* il vettore dei dati.
*/

public class TabellaCreditiEsteriComma6 extends OrderedHashtable<String, OrderedHashtable<String, OrderedHashtable<String, long[]>>> {
 /**
  * Indexes into each leaf array; N_ELEM is its length and must grow if an index is added.
  */
 public static int NAZ = 0;
 public static int EST = 1;
 public static int CRE = 2;
 public static int NAZ_RES =3;
 public static int EST_RES =4;
 public static int NAZ_PREC =5;
 public static int EST_PREC =6;
 private static int N_ELEM = 7;

 TabellaStatoEstero statiEsteri;

 private class TabellaStatoEstero extends OrderedHashtable<String,OrderedHashtable<String, long[]>> {
   TabellaStatoEstero(String statoEstero, String anno, long[] valori) {
     TabellaAnni anni = new TabellaAnni(anno, valori);
     this.put(statoEstero, anni);
   }
   private class TabellaAnni extends OrderedHashtable<String, long[]>{
     TabellaAnni(String anno, long[] valori) {
       this.put(anno, valori);
     }
   }
   public void inserisciCrediti(String statoEstero, String anno,  long[] valori) {
     OrderedHashtable<String, long[]> anni = this.get(statoEstero);
     if (anni == null) {
       anni = new TabellaAnni(anno, valori);
     } else {
       anni.put( anno, valori );
     }
     this.put(statoEstero, anni);
   }
 }
 public void inserisciCrediti(String CFSocieta, String statoEstero, String anno, long[] valori ) {
   // The cast relies on each company entry having been created through this method as a
   // TabellaStatoEstero; the put stores the new or updated level.
   TabellaStatoEstero statiEsteri = (TabellaStatoEstero) this.get( CFSocieta);
   if ( statiEsteri == null ) {
     statiEsteri = new TabellaStatoEstero( statoEstero, anno, valori);
   } else {
     statiEsteri.inserisciCrediti( statoEstero, anno,valori);
   }
   this.put(CFSocieta, statiEsteri);
 }

 public void inserisciCrediti(String CFSocieta, String statoEstero, long[] valori ) {
   inserisciCrediti( CFSocieta,  statoEstero,  "", valori);
 }


 /**
  * On a miss at any level the caller gets a fresh zeroed array, so it never receives null.
  */
 public long[] leggiCrediti(String CFSocieta, String statoEstero,String anno) {
   long[] valori = inizializzaValori();
   OrderedHashtable< String, OrderedHashtable<String, long[]>> cFAppoggio  =
       this.get(CFSocieta);
   if (cFAppoggio != null) {
     OrderedHashtable<String, long[]> statoEsteroAppoggio = cFAppoggio.get(statoEstero);
     if (statoEsteroAppoggio != null) {
       long[] AnniAppoggio = statoEsteroAppoggio.get(anno);
       if ( AnniAppoggio != null) {
         return statoEsteroAppoggio.get(anno);
       }
     }
   }
    return valori;
 }

 public long[] leggiCrediti(String CFSocieta, String statoEstero) {
   return leggiCrediti( CFSocieta, statoEstero, "");
 }

 public long[] inizializzaValori() {
   // Java already zero-fills new long arrays; the loop sets the same values explicitly.
   long[] valori = new long[N_ELEM];
   for (int i =0; i < N_ELEM; i++) {
     valori[i] =0L;
   }
   return valori;
 }

 /**
  * The company must already exist: an unknown code makes get return null and keys() then throws
  * NullPointerException.
  */
 public Enumeration<String> getSubKeys(String CFSocieta) {
   return this.get(CFSocieta).keys();
 }
 public boolean esisteCodiceEstero(String CFSocieta, String statoEstero) {
   OrderedHashtable< String, OrderedHashtable<String, long[]>> cFAppoggio  =
       this.get(CFSocieta);
   if (cFAppoggio != null) {
     if (cFAppoggio.get(statoEstero) != null) {
       return true;
     }
   }
   return false;
 }

 /**
  * True only when all three levels are present for the given keys.
  */
 public boolean esisteAnno(String CFSocieta, String statoEstero, String anno) {
   OrderedHashtable< String, OrderedHashtable<String, long[]>> cFAppoggio  =
       this.get(CFSocieta);
   if (cFAppoggio != null) {
     OrderedHashtable<String, long[]> statiEsteri = cFAppoggio.get(statoEstero);
     if (statiEsteri != null) {
       if (statiEsteri.get(anno) != null) {
         return true;
       }
     }
   }
   return false;
 }
}
