/*
 * Defines fixed-width layouts for four record types (A, B, N and Z), each exactly 1898 characters
 * long and made of StrField entries grouped into sections. Each layout is built once, on first
 * use, by a synchronized loader. The loader fills an ordered Vector, gives every field a
 * zero-based start offset by summing the widths before it, and indexes the same StrField objects
 * by code in a Hashtable. It rejects a layout whose total width is not 1898 or whose codes repeat.
 * The public getters hand out these shared collections, and getStrField sends a one-letter record
 * type to the matching table. The description helpers turn those lookups into quoted labels and
 * fall back instead of throwing.
 */
package zallavo.BQJCB102.f77;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;

/**
 * All members are static and the class holds no instance state, so every caller shares the same
 * layouts and the same StrField objects once they are built.
 */
public class StruttureMod770  
{

 /**
  * Field definitions of each record type, in file order; the order matters because each field's
  * start offset is the sum of the widths listed before it. Each stays null until its loader runs.
  */
 private static Vector<StrField> lstFieldsRecA = null;
 private static Vector<StrField> lstFieldsRecB = null;
 private static Vector<StrField> lstFieldsRecN = null;
 private static Vector<StrField> lstFieldsRecZ = null;

 /**
  * Hold the same StrField objects as the Vectors, keyed by field code for lookup by name; each
  * loader compares this table's size with its Vector's size to detect repeated codes.
  */
 private static Hashtable<String,StrField> strRecA = null;
 private static Hashtable<String,StrField> strRecB = null;
 private static Hashtable<String,StrField> strRecN = null;
 private static Hashtable<String,StrField> strRecZ = null;

 /**
  * Section codes stored in each StrField. The first letter is the record type, which
  * getDescSezione(String) uses to pick a fallback label for codes not listed here.
  */
 public static final String sezRecA		= "A0";
 public static final String sezRecB0	= "B0";
 public static final String sezRecB1	= "B1";
 public static final String sezRecB2	= "B2";
 public static final String sezRecB3	= "B3";
 public static final String sezRecB4	= "B4";
 public static final String sezRecB5	= "B5";
 public static final String sezRecN0	= "N0";
 public static final String sezRecN1	= "N1";
 public static final String sezRecN2	= "N2";
 public static final String sezRecZ		= "Z0";


 /**
  * Lazy getter: loads record A on the first call and then returns the shared table itself, so a
  * change made through it is seen by every later caller. The loader is synchronized on the same
  * class lock, so concurrent first calls cannot build the layout twice.
  */
 public synchronized static Hashtable<String,StrField> getStrRecA()
 {
  if (strRecA == null)
	 loadRecA();
  return strRecA;
 }

 public synchronized static Hashtable<String,StrField> getStrRecB()
 {
  if (strRecB == null)
	 loadRecB();
  return strRecB;
 }

 public synchronized static Hashtable<String,StrField> getStrRecN()
 {
  if (strRecN == null)
	 loadRecN();
  return strRecN;
 }

 public synchronized static Hashtable<String,StrField> getStrRecZ()
 {
  if (strRecZ == null)
	 loadRecZ();
  return strRecZ;
 }

 /**
  * Returns record A's fields in file order. loadRecA fills both this Vector and the code table in
  * one call, so whichever getter is called first loads both.
  */
 public synchronized static Vector<StrField> getLstFieldsRecA()
 {
  if (lstFieldsRecA == null)
	 loadRecA();
  return lstFieldsRecA;
 }

 public synchronized static Vector<StrField> getLstFieldsRecB()
 {
  if (lstFieldsRecB == null)
	 loadRecB();
  return lstFieldsRecB;
 }

 public synchronized static Vector<StrField> getLstFieldsRecN()
 {
  if (lstFieldsRecN == null)
	 loadRecN();
  return lstFieldsRecN;
 }

 public synchronized static Vector<StrField> getLstFieldsRecZ()
 {
  if (lstFieldsRecZ == null)
	 loadRecZ();
  return lstFieldsRecZ;
 }


 /**
  * Maps a section code to a fixed label, first by its leading letter and then by exact code. For
  * example, 'B3' gives the signing-representative text, while an unlisted 'B7' falls back to the
  * record B supplier label. Null, empty or any other leading letter yields an empty string.
  */
 public static String getDescSezione(String codSez)
 {
  if (codSez==null || codSez.length()==0)
	 return "";

  switch (codSez.charAt(0))
  {
   case 'A':
	if (codSez.equals(sezRecA)) return "ZONA RISERVATA ALL'INVIO (Record A)";
	return "DATI ANAGRAFICI DEL FORNITORE (Record A)";
   case 'B':
	if (codSez.equals(sezRecB0)) return "ZONA RISERVATA ALL'INVIO (Record B)";
	if (codSez.equals(sezRecB1)) return "Dati del Frontespizio";
	if (codSez.equals(sezRecB2)) return "Dati relativi al Sostituto";
	if (codSez.equals(sezRecB3)) return "Dati relativi al rappresentante firmatario della dichiarazione.";
	if (codSez.equals(sezRecB4)) return "Spazio non utilizzato";
	if (codSez.equals(sezRecB5)) return "Spazio riservato al Servizio telematico";
	return "DATI ANAGRAFICI DEL FORNITORE (Record B)";
   case 'N':
	if (codSez.equals(sezRecN0)) return "ZONA RISERVATA ALL'INVIO (Record N)";
	// N0 and N1 return the same text, so this label alone does not tell the two N sections apart.
	if (codSez.equals(sezRecN1)) return "ZONA RISERVATA ALL'INVIO (Record N)";
	if (codSez.equals(sezRecN2)) return "Ultimi tre caratteri di controllo del record";
	return "DATI ANAGRAFICI DEL FORNITORE (Record N)";
   case 'Z':
	if (codSez.equals(sezRecZ))
		return "ZONA RISERVATA ALL'INVIO (Record Z)";
	return "DATI DI QUADRATURA DEL FLUSSO (Record Z)";
  }

  // Reached only when the first character is not A, B, N or Z.
  return "";
 }


 /**
  * Builds record A by appending its fields in file order, then indexes each field by code and
  * stamps its offset in one pass. The null check lets a caller that was waiting on the lock return
  * without rebuilding the layout.
  */
 private synchronized static void loadRecA()
 {
  if (strRecA != null)
     return;

  lstFieldsRecA = new Vector<StrField>();

  // The widths in this list add up to 1898: 1+14+5+2+16+483+4+4+100+1068+200+1.
  lstFieldsRecA.addElement(new StrField("TP_REC",             1, "AN", "'A'",                             'E', sezRecA, "Tipo record"));
  lstFieldsRecA.addElement(new StrField("Filler01",          14, "AN", "spaces",                          'W', sezRecA, "Filler"));
  lstFieldsRecA.addElement(new StrField("COD_FORN",           5, "AN", "'F7725' o 'F7726'",               'E', sezRecA, "Codice fornitura"));
  lstFieldsRecA.addElement(new StrField("FORN_TIPO",          2, "NU", "'01'",                            'E', sezRecA, "Tipo fornitore"));
  lstFieldsRecA.addElement(new StrField("FORN_CF",           16, "AN", "obblig",                          'E', sezRecA, "Codice Fiscale del fornitore della dichiarazione"));
  lstFieldsRecA.addElement(new StrField("Filler02",         483, "AN", "spaces",                          'W', sezRecA, "Filler"));
  lstFieldsRecA.addElement(new StrField("Filler03",           4, "AN", "spaces",                          'W', sezRecA, "Filler"));
  lstFieldsRecA.addElement(new StrField("Filler04",           4, "AN", "spaces",                          'W', sezRecA, "Filler"));
  lstFieldsRecA.addElement(new StrField("CAMPO_UTENTE",     100, "AN", "",                                ' ', sezRecA, "Campo utente"));
  lstFieldsRecA.addElement(new StrField("Filler05",        1068, "AN", "spaces",                          'W', sezRecA, "Filler"));
  lstFieldsRecA.addElement(new StrField("Filler06",         200, "AN", "spaces",                          'W', sezRecA, "Spazio riservato al Servizio Telematico"));
  lstFieldsRecA.addElement(new StrField("FINE",               1, "AN", "'A'",                             'E', sezRecA, "Filler"));


  // Offsets are zero-based: TP_REC starts at 0, Filler01 at 1, COD_FORN at 15 (1+14), FORN_TIPO at
  // 20 and FORN_CF at 22.
  int startPos = 0;

  strRecA = new Hashtable<String,StrField>();

  StrField wrkField;
  Enumeration<StrField> e = lstFieldsRecA.elements();
  while (e.hasMoreElements())
  {
   wrkField = e.nextElement();
   strRecA.put(wrkField.getCodice(), wrkField);
   // The offset is set before this field's width is added, so each field starts exactly where the
   // previous one ended.
   wrkField.setInizio(startPos);
   startPos += wrkField.getLunghezza();
  }
  // Every record type must total 1898 characters. A wrong width in the list shows up here as a
  // RuntimeException on first use, instead of as misaligned data later.
  if (startPos!=1898)
     throw new RuntimeException("Lunghezza struttura del Record A errata");
  // Hashtable.put replaces an entry that has the same code, so a repeated code leaves the table
  // smaller than the list and triggers this error.
  if (lstFieldsRecA.size() != strRecA.size())
	  throw new RuntimeException("**** Errore nella definizione del Record A - Chiave duplicata ****");

 }



 
 
 /**
  * Builds record B the same way as record A, over six sections B0 to B5. With the current list
  * their widths come to 90, 706, 493, 554, 54 and 1.
  */
 private synchronized static void loadRecB()
 {
  if (strRecB != null)
     return;

  lstFieldsRecB = new Vector<StrField>();

  // Section B0 runs from offset 0 to 89; the Frontespizio fields that follow start at offset 90
  // with IDENTIFICATIVO.
  lstFieldsRecB.addElement(new StrField("TP_REC",             1, "AN", "'B'",                             'E', sezRecB0, "Tipo record"));
  lstFieldsRecB.addElement(new StrField("CONTR_CF",          16, "AN", "obblig",                          'E', sezRecB0, "Codice Fiscale del dichiarante"));
  lstFieldsRecB.addElement(new StrField("PROG_MOD",           8, "NU", "",                                'E', sezRecB0, "Progressivo modulo"));
  lstFieldsRecB.addElement(new StrField("SPAZIO_UTENTE1",     2, "AN", "",                                ' ', sezRecB0, "Spazio a disposizione dell'utente"));
  lstFieldsRecB.addElement(new StrField("Filler01",          16, "AN", "spaces",                          'W', sezRecB0, "Filler"));
  lstFieldsRecB.addElement(new StrField("SPAZIO_UTENTE2",    30, "AN", "",                                ' ', sezRecB0, "Spazio a disposizione dell'utente"));
  lstFieldsRecB.addElement(new StrField("CF_SOFTWARE_HOUSE", 16, "AN", "spaces",                          'W', sezRecB0, "Identificativo Software-House"));
  lstFieldsRecB.addElement(new StrField("Filler02",            1, "AN", "spaces",                          'W', sezRecB0, "Filler"));

// Dati del Frontespizio
  lstFieldsRecB.addElement(new StrField("IDENTIFICATIVO",    15, "AN", "",                                ' ', sezRecB1, "Identificativo"));
  lstFieldsRecB.addElement(new StrField("TIPO_OPERAZIONE",    1, "AN", "' ', 'A' o 'S'",                  'W', sezRecB1, "Tipo operazione"));
  lstFieldsRecB.addElement(new StrField("PROT_TELEM",        17, "NU", "",                                'W', sezRecB1, "Protocollo Telematico sul quale eseguire l'operazione richiesta"));
  lstFieldsRecB.addElement(new StrField("PROG_TELEM",         6, "NU", "",                                'W', sezRecB1, "Progressivo all'interno del Protocollo Telematico"));
  lstFieldsRecB.addElement(new StrField("CONTR_COGNOME",     24, "AN", "",                                'E', sezRecB1, "Cognome"));
  lstFieldsRecB.addElement(new StrField("CONTR_NOME",        20, "AN", "",                                'E', sezRecB1, "Nome"));
  lstFieldsRecB.addElement(new StrField("CONTR_DENOMINAZIONE", 60, "AN", "",                              'E', sezRecB1, "Denominazione"));
  lstFieldsRecB.addElement(new StrField("CONTR_COM_NASC",    40, "AN", "",                                'W', sezRecB1, "Comune o stato estero di nascita"));
  lstFieldsRecB.addElement(new StrField("CONTR_PROV_NASC",    2, "AN", "",                                'E', sezRecB1, "Provincia di nascita"));
  lstFieldsRecB.addElement(new StrField("CONTR_DATA_NASC",    8, "DT", "",                                'E', sezRecB1, "Data di nascita"));
  lstFieldsRecB.addElement(new StrField("CONTR_SESSO",        1, "AN", "' ', 'M' o 'F'",                  'E', sezRecB1, "Sesso"));
  lstFieldsRecB.addElement(new StrField("Filler03",           3, "AN", "spaces",                          'W', sezRecB1, "Filler"));
  lstFieldsRecB.addElement(new StrField("CONTR_EMAIL",      100, "AN", "",                                'W', sezRecB1, "Indirizzo di Posta Elettronica"));
  lstFieldsRecB.addElement(new StrField("CONTR_TELEFONO",    12, "AN", "",                                'E', sezRecB1, "Telefono"));
  lstFieldsRecB.addElement(new StrField("Filler04",          76, "AN", "spaces",                          'W', sezRecB1, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler05",           3, "AN", "spaces",                          'W', sezRecB1, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler06",          24, "AN", "spaces",                          'W', sezRecB1, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler07",           1, "AN", "spaces",                          'W', sezRecB1, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler08",         293, "AN", "spaces",                          'W', sezRecB1, "Filler"));


// Dati relativi al Sostituto
  lstFieldsRecB.addElement(new StrField("CF_RAPPRESENTANTE", 16, "AN", "",                                'E', sezRecB2, "Codice Fiscale del Reppresentante"));
  lstFieldsRecB.addElement(new StrField("CODICE_CARICA",      2, "NU", "",                                'E', sezRecB2, "Codice Carica del Rappresentante"));
  lstFieldsRecB.addElement(new StrField("DATA_CARICA",        8, "DT", "",                                'E', sezRecB2, "Data Incarico"));
  lstFieldsRecB.addElement(new StrField("Filler09",          11, "AN", "spaces",                          'W', sezRecB2, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler10",          60, "AN", "spaces",                          'W', sezRecB2, "Filler"));
  lstFieldsRecB.addElement(new StrField("RAPPR_COGNOME",     24, "AN", "",                                'E', sezRecB2, "Cognome del Rappresentante"));
  lstFieldsRecB.addElement(new StrField("RAPPR_NOME",        20, "AN", "",                                'E', sezRecB2, "Nome del Rappresentante"));
  lstFieldsRecB.addElement(new StrField("RAPPR_SESSO",        1, "AN", "' ', 'M' o 'F'",                  'E', sezRecB2, "Sesso del Rappresentante"));
  lstFieldsRecB.addElement(new StrField("RAPPR_DATA_NASC",    8, "DT", "",                                'E', sezRecB2, "Data di nascita del Rappresentante"));
  lstFieldsRecB.addElement(new StrField("RAPPR_COM_NASC",    40, "AN", "",                                'W', sezRecB2, "Comune o stato estero di nascita del Rappresentante"));
  lstFieldsRecB.addElement(new StrField("RAPPR_PROV_NASC",    2, "AN", "",                                'E', sezRecB2, "Provincia di nascita del Rappresentante"));
  lstFieldsRecB.addElement(new StrField("COD_STATO_ESTERO",   3, "NU", "",                                'W', sezRecB2, "Codice Stato Estero"));
  lstFieldsRecB.addElement(new StrField("STATO_FEDERATO",    24, "AN", "",                                'W', sezRecB2, "Stato Estero"));
  lstFieldsRecB.addElement(new StrField("LOCALITA_RESIDENZA",24, "AN", "",                                'W', sezRecB2, "Localita' di residenza"));
  lstFieldsRecB.addElement(new StrField("INDIRIZZO_ESTERO",  35, "AN", "",                                'W', sezRecB2, "Indirizzo estero"));
  lstFieldsRecB.addElement(new StrField("TELEFONO_CELLULARE",12, "AN", "",                                'W', sezRecB2, "Telefono"));
  lstFieldsRecB.addElement(new StrField("DATA_FALLIMENTO",    8, "DT", "",                                'W', sezRecB2, "Data Fallimento"));
  lstFieldsRecB.addElement(new StrField("CF_SOCIETA_DICHIARANTE", 11, "NU", "",                           'W', sezRecB2, "C.F. Societa' Dichiarante"));
  lstFieldsRecB.addElement(new StrField("Filler11",            8, "AN", "spaces",                         'W', sezRecB2, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler12",           16, "AN", "spaces",                         'W', sezRecB2, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler13",           22, "AN", "spaces",                         'W', sezRecB2, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler14",           16, "AN", "spaces",                         'W', sezRecB2, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler15",           30, "AN", "spaces",                         'W', sezRecB2, "Filler"));
  lstFieldsRecB.addElement(new StrField("FIRMA_DEL DICHIARANTE", 1, "NU", "'0' o '1'",                    'W', sezRecB2, "Firma del Dichiarante"));
  lstFieldsRecB.addElement(new StrField("Filler16",           80, "AN", "spaces",                         'W', sezRecB2, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler17",           11, "AN", "spaces",                         'W', sezRecB2, "Filler"));

// Dati relativi al rappresentante firmatario della dichiarazione.
  lstFieldsRecB.addElement(new StrField("Filler18",          123, "AN", "spaces",                         'W', sezRecB3, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler19",           84, "AN", "spaces",                         'W', sezRecB3, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler20",            2, "NU", "spaces",                         'W', sezRecB3, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler21",          214, "AN", "spaces",                         'W', sezRecB3, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler22",            1, "AN", "spaces",                         'W', sezRecB3, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler23",            1, "AN", "spaces",                         'W', sezRecB3, "Filler"));
  lstFieldsRecB.addElement(new StrField("CF_INCARICATO",      16, "AN", "spaces",                         'W', sezRecB3, "C.F. dell'incaricato"));
  lstFieldsRecB.addElement(new StrField("Filler24",            5, "AN", "spaces",                         'W', sezRecB3, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler25",            1, "AN", "spaces",                         'W', sezRecB3, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler26",            8, "AN", "spaces",                         'W', sezRecB3, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler27",            1, "NU", "'0' o '1'",                      'W', sezRecB3, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler28",           98, "AN", "spaces",                         'W', sezRecB3, "Filler"));

// Spazio non utilizzato
  lstFieldsRecB.addElement(new StrField("SPAZIO_TELEMATICO", 20, "AN", "spaces",                          'W', sezRecB4, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler29",           7, "AN", "spaces",                          'W', sezRecB4, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler30",           3, "AN", "spaces",                          'W', sezRecB4, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler31",           3, "AN", "spaces",                          'W', sezRecB4, "Filler"));
  lstFieldsRecB.addElement(new StrField("Filler32",           21, "AN", "spaces",                         'W', sezRecB4, "Filler"));


// Spazio riservato al Servizio telematico
  lstFieldsRecB.addElement(new StrField("FINE",               1, "AN", "'A'",                             'E', sezRecB5, "Chiusura del Record"));


  // Same offset-and-index pass as in record A; the section boundaries play no part in the offsets,
  // only the list order does.
  int startPos = 0;

  strRecB = new Hashtable<String,StrField>();

  StrField wrkField;
  Enumeration<StrField> e = lstFieldsRecB.elements();
  while (e.hasMoreElements())
  {
   wrkField = e.nextElement();
   strRecB.put(wrkField.getCodice(), wrkField);
   wrkField.setInizio(startPos);
   startPos += wrkField.getLunghezza();
  }
  // 90+706+493+554+54+1 = 1898 with the current field list, so adding or widening a field in any
  // section requires shrinking a filler by the same amount.
  if (startPos!=1898)
     throw new RuntimeException("Lunghezza struttura del Record B errata");

  // A code repeated anywhere across the six sections is caught here, because all of them share a
  // single table.
  if (lstFieldsRecB.size() != strRecB.size())
	  throw new RuntimeException("**** Errore nella definizione del Record B - Chiave duplicata ****");
 }



 
 
 /**
  * Builds record N from an 89-character header in section N0, then 75 repeated 24-character fields
  * in section N1, then an 8-character filler and the closing field in N2.
  */
 private synchronized static void loadRecN()
 {
  // Unlike A and B, this guard tests the Vector. The loader assigns both collections, so after a
  // completed load both getters find their value set.
  if (lstFieldsRecN != null)
      return;


  lstFieldsRecN = new Vector<StrField>();

  lstFieldsRecN.addElement(new StrField("TP_REC",                1, "AN", "'N'",                             'E', sezRecN0, "Tipo record"));
  lstFieldsRecN.addElement(new StrField("CONTR_CF",             16, "AN", "",                                'E', sezRecN0, "Codice fiscale contribuente"));
  lstFieldsRecN.addElement(new StrField("PROG_MOD",              8, "NU", "",                                'E', sezRecN0, "Progressivo modulo"));
  lstFieldsRecN.addElement(new StrField("Spazio_Utente",         3, "an", "",                                'e', sezRecN0, "Spazio a disposizione dell'utente"));
  lstFieldsRecN.addElement(new StrField("Filler01",              25, "an", "",                                'e', sezRecN0, "Filler"));
  lstFieldsRecN.addElement(new StrField("Spazio_Utente2",        20, "an", "",                                'e', sezRecN0, "Riferimenti Cliente"));
  lstFieldsRecN.addElement(new StrField("Filler02",              16, "an", "",                                'e', sezRecN0, "Filler"));

  // i runs from 1 to 75, giving 75 fields of 24 characters, 1800 in all. Changing the bound
  // changes the total length and makes the 1898 check fail unless Filler03 is adjusted.
  for (int i=1; i<76; i++)
  {
    // Zero-padded four-digit numbering (*CAMPO_0001 to *CAMPO_0075) keeps every code distinct so
    // the duplicate check passes; the same string is also used as the field's description.
    String cmpName = String.format("*CAMPO_%04d", i) ;
    lstFieldsRecN.addElement(new StrField(cmpName, 24, "AN", "", 'E', sezRecN1, cmpName));
  }

  // Offsets: the first repeated field starts at 89 and the last at 89 + 74*24 = 1865, so this
  // filler starts at 1889 and FINE at 1897.
  lstFieldsRecN.addElement(new StrField("Filler03",               8, "AN", "",                                'e', sezRecN2, "Filler"));
  lstFieldsRecN.addElement(new StrField("FINE",                   1, "AN", "'A'",                             'E', sezRecN2, "Chiusura del Record"));


  int startPos = 0;

  strRecN = new Hashtable<String,StrField>();

  StrField wrkField;
  Enumeration<StrField> e = lstFieldsRecN.elements();
  while (e.hasMoreElements())
  {
   wrkField = e.nextElement();
   strRecN.put(wrkField.getCodice(), wrkField);
   wrkField.setInizio(startPos);
   startPos += wrkField.getLunghezza();
  }
  // 89 + 1800 + 8 + 1 = 1898.
  if (startPos!=1898)
     throw new RuntimeException("Lunghezza struttura del Record N errata");

  if (lstFieldsRecN.size() != strRecN.size())
	  throw new RuntimeException("**** Errore nella definizione del Record N - Chiave duplicata ****");

 }



 
 /**
  * Builds record Z, whose fields all belong to one section. Its widths are 1, 14, six fields of 9,
  * then 1828 and 1, which totals 1898.
  */
 private synchronized static void loadRecZ()
 {
  if (lstFieldsRecZ != null)
     return;

  lstFieldsRecZ = new Vector<StrField>();

  lstFieldsRecZ.addElement(new StrField("TP_REC",             1, "AN", "'Z'",                             'E', sezRecZ, "Tipo record"));
  lstFieldsRecZ.addElement(new StrField("Filler01",          14, "AN", "spaces",                          'W', sezRecZ, "Filler"));
  // Offsets: N_REC_B starts at 15 and N_REC_N at 24.
  lstFieldsRecZ.addElement(new StrField("N_REC_B",            9, "NU", "'000000001'",                     'E', sezRecZ, "Numero dei Record B contenuti nel File"));
  lstFieldsRecZ.addElement(new StrField("N_REC_N",            9, "NU", "",                                'E', sezRecZ, "Numero dei Record N contenuti nel File"));
  lstFieldsRecZ.addElement(new StrField("Filler02",           9, "AN", "spaces",                          'W', sezRecZ, "Filler"));
  lstFieldsRecZ.addElement(new StrField("Filler03",           9, "AN", "spaces",                          'W', sezRecZ, "Filler"));
  lstFieldsRecZ.addElement(new StrField("Filler04",           9, "AN", "spaces",                          'W', sezRecZ, "Filler"));
  lstFieldsRecZ.addElement(new StrField("Filler05",           9, "AN", "spaces",                          'W', sezRecZ, "Filler"));
  lstFieldsRecZ.addElement(new StrField("Filler06",        1828, "AN", "spaces",                          'W', sezRecZ, "Filler"));
  lstFieldsRecZ.addElement(new StrField("FINE",               1, "AN", "'A'",                             'E', sezRecZ, "Chiusura del Record"));


  int startPos = 0;

  strRecZ = new Hashtable<String,StrField>();

  StrField wrkField;
  Enumeration<StrField> e = lstFieldsRecZ.elements();
  while (e.hasMoreElements())
  {
   wrkField = e.nextElement();
   strRecZ.put(wrkField.getCodice(), wrkField);
   wrkField.setInizio(startPos);
   startPos += wrkField.getLunghezza();
  }
  // The messages in this method name the record Z1, while its section code is Z0.
  if (startPos!=1898)
     throw new RuntimeException("Lunghezza struttura del Record Z1 errata");

  if (lstFieldsRecZ.size() != strRecZ.size())
	  throw new RuntimeException("**** Errore nella definizione del Record Z1 - Chiave duplicata ****");

 }








 /**
  * Resolves a field by one-letter record type and field code, loading that layout if needed. It
  * never returns null: an unknown type, or a code that is not in that record, raises
  * CtrlSysException. A null TipoRecord fails on equals with NullPointerException, and a null
  * NomeCampo fails the same way in Hashtable.get.
  */
 public static StrField getStrField(String TipoRecord, String NomeCampo) throws CtrlSysException
 {
  StrField fld = null;

  // The comparisons are exact and case-sensitive, so 'a' or 'A0' are rejected as unknown types.
  // Only the table of the requested type is loaded.
  if (TipoRecord.equals("A"))
      fld = getStrRecA().get(NomeCampo);
  else
  if (TipoRecord.equals("B"))
      fld = getStrRecB().get(NomeCampo);
  else
  if (TipoRecord.equals("N"))
      fld = getStrRecN().get(NomeCampo);
  else
  if (TipoRecord.equals("Z"))
      fld = getStrRecZ().get(NomeCampo);
  else
	throw new CtrlSysException("StrutturaFileInput.getStrField(): Tipo Record '"+TipoRecord+"' sconosciuto.");

  // Reached when the type is known but its table has no such code, for example ("Z", "FORN_CF"),
  // since that code exists only in record A.
  if (fld == null)
    throw new CtrlSysException("StrutturaFileInput.getStrField(): Nome Campo '"+NomeCampo+"' del record di tipo '"+TipoRecord+"', sconosciuto.");

  return fld;
 }


 /**
  * Returns the field description in upper case inside single quotes, for example 'CODICE
  * FORNITURA' for ("A", "COD_FORN"). When the type or code is unknown it returns the raw code in
  * quotes instead.
  */
 public static String getDescField(String TipoRecord, String NomeCampo)
 {
  StrField fld = null;

  // getStrField reports failure only by throwing, so the fallback below is reached through the
  // empty catch block.
  try
  {
   fld = getStrField(TipoRecord, NomeCampo);
   if (fld != null)
	   return "'"+fld.getDescrizione().toUpperCase()+"'";
  }
  catch (CtrlSysException e)
  {
  }

  return "'"+NomeCampo+"'";
 }


 /**
  * Overload that starts from a field: it looks the field up, then quotes the label of that field's
  * section. For example, ("B", "CF_INCARICATO") gives the B3 label in quotes. A failed lookup
  * returns an unquoted empty string, which a caller can tell apart from any quoted label.
  */
 public static String getDescSezione(String TipoRecord, String NomeCampo)
 {
  StrField fld = null;

  // As in getDescField, failure arrives as a CtrlSysException rather than a null result, so the
  // catch is the path that returns the empty string.
  try
  {
   fld = getStrField(TipoRecord, NomeCampo);
   if (fld == null)
	  return "";
  }
  catch (CtrlSysException e)
  {
      return "";
  }

  // Delegates to the single-argument overload with the section code stored in the field. A section
  // code outside the four letters would come back as two quotes around nothing.
  return  "'"+getDescSezione(fld.getSezione())+"'";

 }


}
