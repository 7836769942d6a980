/*
 * Builds and caches the fixed-width layouts of the F24 records A, M, Z and V, each kept as an
 * ordered StrField list plus a map from field code to the same StrField objects. Each layout is
 * built lazily by a synchronized loader on the first getter call. indicizza then assigns start
 * offsets in list order and rejects any layout whose widths do not total 1898 or whose codes
 * repeat. Record V differs by model type, so its layouts are held in maps keyed by the model
 * character. reset drops every cached layout, and getStrField and getDescField look up a record
 * code and field name in the caches.
 */
package talvalix.BQJAA000.models;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Tracciati a lunghezza fissa (1898 caratteri) dei record del file F24 telematico: record di
 * testa A (AC, e AI per i flussi da intermediari), record del pagamento M (MC, MI) e record di
 * coda Z (Z0). Come StruttureMod770, ogni tracciato e' tenuto come lista ordinata (per le
 * posizioni) e come tabella per codice campo; le posizioni vengono dall'ordine della lista.
 */
public class StruttureF24
{
 /**
  * Ordered layouts, null until first use and after reset; the order in the list alone fixes each
  * field's start offset.
  */
 private static Vector<StrField> lstFieldsRecAC = null;
 private static Vector<StrField> lstFieldsRecMC = null;
 private static Vector<StrField> lstFieldsRecZ0 = null;

 /**
  * Lookups by field code over the very StrField objects held in the lists, so a field found here
  * carries the offset set by indicizza.
  */
 private static Hashtable<String,StrField> strRecAC = null;
 private static Hashtable<String,StrField> strRecMC = null;
 private static Hashtable<String,StrField> strRecZ0 = null;

 /** Tracciati dei record V per tipo modello (carattere in posizione 89). */
 private static Hashtable<Character,Vector<StrField>> lstFieldsRecV = new Hashtable<Character,Vector<StrField>>();
 /**
  * Filled together with lstFieldsRecV by loadRecV; its keys are what loadRecV tests to decide
  * whether a model type is already built.
  */
 private static Hashtable<Character,Hashtable<String,StrField>> strRecV = new Hashtable<Character,Hashtable<String,StrField>>();

 /**
  * Colonne delle righe di ciascuna sezione del record V (le stesse lunghezze delle classi Riga*
  * di zallavo.BQJCB102.strutture); -1 indica un importo di 15 cifre.
  */
 public static final int[] COL_ERARIO   = {4, 20, 4, 4, -1, -1};
 /**
  * Example: an INPS row is 4+4+17+6+6 = 37 text characters plus two 15-digit amounts, 67 in all,
  * so the four INPS rows take 268 characters.
  */
 public static final int[] COL_INPS     = {4, 4, 17, 6, 6, -1, -1};
 public static final int[] COL_REGIONI  = {2, 4, 4, 4, -1, -1};
 public static final int[] COL_ENTI     = {4, 1, 1, 1, 1, 3, -1, 4, 4, 4, -1, -1};
 public static final int[] COL_INAIL    = {5, 8, 2, 6, 1, -1, -1};
 public static final int[] COL_ALTRI    = {5, 4, 9, 6, 6, -1, -1};
 public static final int[] COL_ACCISE   = {1, 2, 4, 17, 4, 6, -1};
 public static final int[] COL_IVA      = {1, 17, 4, 4, -1};
 public static final int[] COL_SEMPLIF  = {2, 4, 4, 4, 4, -1, -1};
 public static final int[] COL_PREDET   = {2, 4, 4, 4, 4, -1};

 /**
  * Set only by reset and returned by getOrigine; null until the first reset.
  */
 private static Origine origine = null;
 /**
  * Holds "F24A0" until reset, and reset puts that value back when it is given null.
  */
 private static String codFornitura = "F24A0";

 /** Codici di sezione: la prima lettera e' il tipo record. */
 public static final String sezRecA0 = "A0";
 /**
  * A0 marks the service fields of record A and A1 the supplier's identity; getDescSezione tells
  * them apart by an exact match on A0.
  */
 public static final String sezRecA1 = "A1";
 public static final String sezRecM1 = "M1";
 public static final String sezRecM2 = "M2";
 public static final String sezRecZ0 = "Z0";

 /**
  * Imposta l'origine e il codice fornitura del flusso in lettura; i tracciati vengono ricostruiti
  * al primo accesso successivo.
  */
 public synchronized static void reset(Origine flagOrigine, String codForn)
 {
  origine = flagOrigine;
  // A null supply code falls back to the same default the field starts with.
  codFornitura = codForn == null ? "F24A0" : codForn;
  // Nulling the caches makes the next getter call rebuild them with new StrField objects;
  // references taken before reset still point at the old ones.
  lstFieldsRecAC = null; strRecAC = null;
  lstFieldsRecMC = null; strRecMC = null;
  lstFieldsRecZ0 = null; strRecZ0 = null;
  // The V maps are cleared in place rather than nulled, because loadRecV and the V getters use
  // them without a null check.
  lstFieldsRecV.clear(); strRecV.clear();
 }

 public static Origine getOrigine()
 {
  return origine;
 }

 public static String getCodFornitura()
 {
  return codFornitura;
 }

 public static Hashtable<String,StrField> getStrRecAC()
 {
  // Unsynchronized check; loadRecAC repeats it under the class lock, so two concurrent first calls
  // still build the record only once.
  if (strRecAC == null)
	 loadRecAC();
  return strRecAC;
 }

 public static Hashtable<String,StrField> getStrRecMC()
 {
  if (strRecMC == null)
	 loadRecMC();
  return strRecMC;
 }

 public static Hashtable<String,StrField> getStrRecZ0()
 {
  if (strRecZ0 == null)
	 loadRecZ0();
  return strRecZ0;
 }

 public static Vector<StrField> getLstFieldsRecAC()
 {
  // The list getter runs the same loader, whose guard tests strRecAC, so one load fills both the
  // list and the map.
  if (lstFieldsRecAC == null)
	 loadRecAC();
  return lstFieldsRecAC;
 }

 public static Vector<StrField> getLstFieldsRecMC()
 {
  if (lstFieldsRecMC == null)
	 loadRecMC();
  return lstFieldsRecMC;
 }

 public static Vector<StrField> getLstFieldsRecZ0()
 {
  if (lstFieldsRecZ0 == null)
	 loadRecZ0();
  return lstFieldsRecZ0;
 }

 /**
  * Intermediary flows use the same layout, so AI and MI return the identical cached objects of AC
  * and MC.
  */
 public static Hashtable<String,StrField> getStrRecAI() { return getStrRecAC(); }
 public static Hashtable<String,StrField> getStrRecMI() { return getStrRecMC(); }
 public static Vector<StrField> getLstFieldsRecAI() { return getLstFieldsRecAC(); }
 public static Vector<StrField> getLstFieldsRecMI() { return getLstFieldsRecMC(); }

 /** I modelli 1, 2, 4 e 5 (versioni precedenti) hanno il tracciato del modello 3. */
 public static Vector<StrField> getLstFieldsRecV1Euro() { return getLstFieldsRecV('3'); }
 public static Vector<StrField> getLstFieldsRecV2() { return getLstFieldsRecV('3'); }
 public static Vector<StrField> getLstFieldsRecV3() { return getLstFieldsRecV('3'); }
 public static Vector<StrField> getLstFieldsRecV4() { return getLstFieldsRecV('3'); }
 public static Vector<StrField> getLstFieldsRecV5() { return getLstFieldsRecV('3'); }
 public static Vector<StrField> getLstFieldsRecV8() { return getLstFieldsRecV('8'); }
 public static Vector<StrField> getLstFieldsRecV9() { return getLstFieldsRecV('9'); }
 public static Vector<StrField> getLstFieldsRecVA() { return getLstFieldsRecV('A'); }
 /** Il modello A per le pubbliche amministrazioni ha lo stesso tracciato. */
 public static Vector<StrField> getLstFieldsRecVA_PPAA() { return getLstFieldsRecV('A'); }
 public static Vector<StrField> getLstFieldsRecVB() { return getLstFieldsRecV('B'); }
 public static Vector<StrField> getLstFieldsRecVE() { return getLstFieldsRecV('E'); }
 public static Vector<StrField> getLstFieldsRecVF() { return getLstFieldsRecV('F'); }
 public static Hashtable<String,StrField> getStrRecV2() { return getStrRecV('3'); }
 public static Hashtable<String,StrField> getStrRecV3() { return getStrRecV('3'); }
 public static Hashtable<String,StrField> getStrRecV4() { return getStrRecV('3'); }
 public static Hashtable<String,StrField> getStrRecV5() { return getStrRecV('3'); }
 public static Hashtable<String,StrField> getStrRecV8() { return getStrRecV('8'); }
 public static Hashtable<String,StrField> getStrRecV9() { return getStrRecV('9'); }
 public static Hashtable<String,StrField> getStrRecVA() { return getStrRecV('A'); }
 public static Hashtable<String,StrField> getStrRecVB() { return getStrRecV('B'); }
 public static Hashtable<String,StrField> getStrRecVE() { return getStrRecV('E'); }
 public static Hashtable<String,StrField> getStrRecVF() { return getStrRecV('F'); }

 /**
  * loadRecV runs on every call but returns at once once the model type is cached.
  */
 private static Vector<StrField> getLstFieldsRecV(char tipoMod)
 {
  loadRecV(tipoMod);
  return lstFieldsRecV.get(tipoMod);
 }

 private static Hashtable<String,StrField> getStrRecV(char tipoMod)
 {
  loadRecV(tipoMod);
  return strRecV.get(tipoMod);
 }

 /** Valore di default del campo (vedi StrField.getDefaultValue). */
 public static String getDefault(StrField field)
 {
  // Delegates to the field itself; nothing here depends on the record type.
  return field.getDefaultValue();
 }

 /** n caratteri '0'. */
 public static String getZeri(int n)
 {
  // Example: getZeri(3) formats 0 with "%03d" and gives "000"; n of zero or less returns ""
  // without building a format.
  return n <= 0 ? "" : String.format("%0" + n + "d", 0);
 }

 /** n spazi. */
 public static String getSpazi(int n)
 {
  // Example: getSpazi(4) pads the empty string with "%4s" to four spaces.
  return n <= 0 ? "" : String.format("%" + n + "s", "");
 }

 public static String getDescSezione(String codSez)
 {
  if (codSez==null || codSez.length()==0)
	 return "";
  // The first letter is the record type; for V, the second letter is the one sezione puts after
  // "V" in each section code.
  switch (codSez.charAt(0))
  {
   case 'V':
	if (codSez.length() < 2) return "DATI DEL MODELLO (Record V)";
	switch (codSez.charAt(1))
	{
	 case 'E': return "SEZIONE ERARIO";
	 case 'I': return "SEZIONE INPS";
	 case 'R': return "SEZIONE REGIONI";
	 case 'L': return "SEZIONE IMU E ALTRI TRIBUTI LOCALI";
	 case 'N': return "SEZIONE INAIL";
	 case 'M': return "SEZIONE ALTRI ENTI PREVIDENZIALI E ASSICURATIVI";
	 case 'A': return "SEZIONE ACCISE/MONOPOLI ED ALTRI VERSAMENTI NON AMMESSI IN COMPENSAZIONE";
	 case 'V': return "SEZIONE ERARIO ED ALTRO (Elementi identificativi)";
	 case 'S': return "SEZIONE MOTIVO DEL PAGAMENTO (F24 semplificato)";
	 case 'P': return "SEZIONE IMPORTI PREDETERMINATI";
	}
	// Header and trailing fields use code V0, whose '0' matches no case, so they get the generic
	// record V title.
	return "DATI DEL MODELLO (Record V)";
   case 'A':
	// Only the exact code A0 is the reserved zone; A1, or any other code starting with A, gets the
	// supplier title.
	if (codSez.equals(sezRecA0)) return "ZONA RISERVATA ALL'INVIO (Record A)";
	return "DATI ANAGRAFICI DEL FORNITORE (Record A)";
   case 'M':
	// Likewise M1 alone is the taxpayer's data, and M2 or any other M code is the payment details.
	if (codSez.equals(sezRecM1)) return "DATI ANAGRAFICI DEL CONTRIBUENTE (Record M)";
	return "ESTREMI DEL VERSAMENTO (Record M)";
   case 'Z':
	return "DATI DI QUADRATURA DEL FLUSSO (Record Z)";
  }
  // Any other first letter gives an empty description rather than an error.
  return "";
 }

 private synchronized static void loadRecAC()
 {
  // Returns if another thread built the record while this one waited for the lock.
  if (strRecAC != null)
     return;
  Vector<StrField> l = new Vector<StrField>();
  // The widths of the fields below add up to 1898: the fillers complete each block, for example
  // 1216 after the 457 characters that precede it.
  l.addElement(new StrField("TIPO_RECORD",         1, "AN", "'A'",        'E', sezRecA0, "Tipo record"));
  l.addElement(new StrField("Filler01",           14, "AN", "spaces",     'W', sezRecA0, "Filler"));
  l.addElement(new StrField("COD_FORN",            5, "AN", "'F24A0'",    'E', sezRecA0, "Codice fornitura"));
  l.addElement(new StrField("FORN_TIPO",           2, "NU", "'01'",       'E', sezRecA1, "Tipo fornitore"));
  l.addElement(new StrField("FORN_CF",            16, "AN", "obblig",     'E', sezRecA1, "Codice fiscale del fornitore"));
  l.addElement(new StrField("FORN_DENOM",         60, "AN", "",           'E', sezRecA1, "Denominazione del fornitore"));
  l.addElement(new StrField("FORN_COGN",          24, "AN", "",           'E', sezRecA1, "Cognome del fornitore"));
  l.addElement(new StrField("FORN_NOME",          20, "AN", "",           'E', sezRecA1, "Nome del fornitore"));
  l.addElement(new StrField("FORN_SESSO",          1, "AN", "",           'E', sezRecA1, "Sesso del fornitore"));
  l.addElement(new StrField("FORN_DT_NASC",        8, "NU", "",           'E', sezRecA1, "Data di nascita del fornitore"));
  l.addElement(new StrField("FORN_COM_NASC",      40, "AN", "",           'E', sezRecA1, "Comune di nascita del fornitore"));
  l.addElement(new StrField("FORN_PROV_NASC",      2, "AN", "",           'E', sezRecA1, "Provincia di nascita del fornitore"));
  l.addElement(new StrField("Filler02",          246, "AN", "spaces",     'W', sezRecA1, "Filler"));
  l.addElement(new StrField("FLAG_ORIGINE",        1, "AN", "obblig",     'E', sezRecA0, "Origine del flusso"));
  l.addElement(new StrField("VER_PACCH_COMPILAZ",  6, "AN", "",           'W', sezRecA0, "Versione del pacchetto di compilazione"));
  l.addElement(new StrField("DT_PACCH_COMPILAZ",   8, "AN", "",           'W', sezRecA0, "Data del pacchetto di compilazione"));
  l.addElement(new StrField("NUM_INVII_TELEM",     3, "NU", "",           'W', sezRecA0, "Numero degli invii telematici"));
  l.addElement(new StrField("Filler03",         1216, "AN", "spaces",     'W', sezRecA0, "Filler"));
  l.addElement(new StrField("FLAG_SALDO_ZERO",     1, "AN", "",           'E', sezRecA0, "Tipologia di saldo"));
  l.addElement(new StrField("Filler04",           23, "AN", "spaces",     'W', sezRecA0, "Filler"));
  l.addElement(new StrField("VER_MOD_CONTROLLI",   6, "AN", "",           'W', sezRecA0, "Versione del modulo di controllo"));
  l.addElement(new StrField("DT_MOD_CONTROLLI",    8, "AN", "",           'W', sezRecA0, "Data del modulo di controllo"));
  l.addElement(new StrField("FLAG_CONTROLLATO",    1, "AN", "",           'W', sezRecA0, "File controllato"));
  l.addElement(new StrField("HASH_CODE_CONTR",     8, "AN", "",           'W', sezRecA0, "Codice di controllo del file"));
  l.addElement(new StrField("Filler05",           66, "AN", "spaces",     'W', sezRecA0, "Filler"));
  l.addElement(new StrField("FLAG_TRASM_ENTRATEL", 1, "AN", "",           'W', sezRecA0, "Trasmissione tramite Entratel"));
  l.addElement(new StrField("FLAG_COMP_CONTR",     1, "AN", "",           'W', sezRecA0, "Compilato dal modulo di controllo"));
  l.addElement(new StrField("Filler06",          109, "AN", "spaces",     'W', sezRecA0, "Spazio riservato al Servizio Telematico"));
  l.addElement(new StrField("FINE",                1, "AN", "'A'",        'E', sezRecA0, "Filler"));
  // If indicizza throws, neither field is assigned, so the next access retries the build and fails
  // the same way.
  strRecAC = indicizza(l, "A");
  lstFieldsRecAC = l;
 }

 private synchronized static void loadRecMC()
 {
  if (strRecMC != null)
     return;
  Vector<StrField> l = new Vector<StrField>();
  l.addElement(new StrField("TIPO_RECORD",         1, "AN", "'M'",        'E', sezRecM1, "Tipo record"));
  l.addElement(new StrField("Filler01",           14, "AN", "spaces",     'W', sezRecM1, "Filler"));
  l.addElement(new StrField("CONTR_CF",           16, "AN", "obblig",     'E', sezRecM1, "Codice fiscale del contribuente"));
  l.addElement(new StrField("CONTR_DENOM",        60, "AN", "",           'E', sezRecM1, "Denominazione del contribuente"));
  l.addElement(new StrField("CONTR_COGN",         24, "AN", "",           'E', sezRecM1, "Cognome del contribuente"));
  l.addElement(new StrField("CONTR_NOME",         20, "AN", "",           'E', sezRecM1, "Nome del contribuente"));
  l.addElement(new StrField("CONTR_SESSO",         1, "AN", "",           'E', sezRecM1, "Sesso del contribuente"));
  l.addElement(new StrField("CONTR_DT_NASC",       8, "NU", "",           'E', sezRecM1, "Data di nascita del contribuente"));
  l.addElement(new StrField("CONTR_COM_NASC",     40, "AN", "",           'E', sezRecM1, "Comune di nascita del contribuente"));
  l.addElement(new StrField("CONTR_PROV_NASC",     2, "AN", "",           'E', sezRecM1, "Provincia di nascita del contribuente"));
  l.addElement(new StrField("CF_COOBBLIGATO",     16, "AN", "",           'E', sezRecM1, "Codice fiscale del coobbligato"));
  l.addElement(new StrField("COD_IDENTIFICATIVO",  2, "AN", "",           'E', sezRecM1, "Codice identificativo"));
  l.addElement(new StrField("ESERC_CAV",           1, "AN", "",           'E', sezRecM1, "Esercizio a cavallo"));
  l.addElement(new StrField("IBAN",               27, "AN", "",           'E', sezRecM2, "IBAN del conto di addebito"));
  l.addElement(new StrField("DT_VERSAMENTO",      10, "AN", "obblig",     'E', sezRecM2, "Data del versamento"));
  l.addElement(new StrField("DISPLAY_SALDO_TOT",  15, "NF", "",           'E', sezRecM2, "Saldo finale"));
  // The 16 fields before it take 257 characters, and 257 + 1640 + 1 = 1898.
  l.addElement(new StrField("Filler02",         1640, "AN", "spaces",     'W', sezRecM2, "Filler"));
  l.addElement(new StrField("FINE",                1, "AN", "'A'",        'E', sezRecM2, "Filler"));
  strRecMC = indicizza(l, "M");
  lstFieldsRecMC = l;
 }

 private synchronized static void loadRecZ0()
 {
  if (strRecZ0 != null)
     return;
  Vector<StrField> l = new Vector<StrField>();
  l.addElement(new StrField("TIPO_RECORD",         1, "AN", "'Z'",        'E', sezRecZ0, "Tipo record"));
  l.addElement(new StrField("Filler01",           14, "AN", "spaces",     'W', sezRecZ0, "Filler"));
  l.addElement(new StrField("N_REC_M",             9, "NU", "",           'E', sezRecZ0, "Numero dei record M"));
  l.addElement(new StrField("N_REC_V",             9, "NU", "",           'E', sezRecZ0, "Numero dei record V"));
  // The four fields before it take 1+14+9+9 = 33 characters, and 33 + 1864 + 1 = 1898.
  l.addElement(new StrField("Filler02",         1864, "AN", "spaces",     'W', sezRecZ0, "Filler"));
  l.addElement(new StrField("FINE",                1, "AN", "'A'",        'E', sezRecZ0, "Filler"));
  strRecZ0 = indicizza(l, "Z");
  lstFieldsRecZ0 = l;
 }

 /**
  * Record V: testata (tipo record, codice fiscale, progressivo del modello, tipo modello in
  * posizione 89), poi le sezioni del modello in ordine: per i modelli 3 e A Erario, INPS,
  * Regioni, Enti locali, INAIL, Altri enti; per 9 e B Erario, INPS, Regioni, Enti locali,
  * Accise; per 8 la sezione con elementi identificativi; per E la sezione semplificata; per F
  * quella predeterminata. Ogni sezione chiude con i totali a debito e a credito, il segno e il
  * saldo; il record chiude con il SALDO del modello.
  */
 private synchronized static void loadRecV(char tipoMod)
 {
  // The public getters and tipoModV only ever ask for 3, 8, 9, A, B, E or F, so at most seven V
  // layouts are cached.
  if (strRecV.containsKey(tipoMod))
     return;
  Vector<StrField> l = new Vector<StrField>();
  String sez = "V0";
  l.addElement(new StrField("TIPO_RECORD",         1, "AN", "'V'",        'E', sez, "Tipo record"));
  l.addElement(new StrField("Filler01",           14, "AN", "spaces",     'W', sez, "Filler"));
  l.addElement(new StrField("CONTR_CF",           16, "AN", "obblig",     'E', sez, "Codice fiscale del contribuente"));
  l.addElement(new StrField("PROG_MOD",            3, "NU", "",           'E', sez, "Progressivo del modello"));
  l.addElement(new StrField("Filler02",           55, "AN", "spaces",     'W', sez, "Filler"));
  // TIPO_MOD starts at offset 89 because 1+14+16+3+55 characters precede it; offsets count from 0.
  l.addElement(new StrField("TIPO_MOD",            1, "AN", "obblig",     'E', sez, "Tipo modello"));
  // Model 8 has a single block of 28 rows over COL_IVA with no credit total, so its totals take 31
  // characters instead of 46.
  if (tipoMod == '8')
  {
   ufficioAtto(l, "VV", "COD_UFF", "COD_ATTO");
   sezione(l, 'V', 28, COL_IVA, false);
  }
  else if (tipoMod == 'E')
  {
   ufficioAtto(l, "VS", "COD_UFF", "COD_ATTO");
   l.addElement(new StrField("IDENT_OPERAZ",     18, "AN", "",           'E', "VS", "Identificativo operazione"));
   sezione(l, 'S', 10, COL_SEMPLIF, true);
  }
  else if (tipoMod == 'F')
  {
   // Model F has no office and act fields, only the predetermined amounts.
   sezione(l, 'P', 10, COL_PREDET, false);
  }
  else
  {
   // This branch covers model 3 and A and also 9 and B, which share the first four sections.
   ufficioAtto(l, "VE", "COD_UFF", "COD_ATTO");
   sezione(l, 'E', 6, COL_ERARIO, true);
   sezione(l, 'I', 4, COL_INPS, true);
   sezione(l, 'R', 4, COL_REGIONI, true);
   l.addElement(new StrField("IDENT_OPERAZ",     18, "AN", "",           'E', "VL", "Identificativo operazione"));
   sezione(l, 'L', 4, COL_ENTI, true);
   if (tipoMod == '9' || tipoMod == 'B')
   {
    // Distinct names are needed because COD_UFF and COD_ATTO are already in the list; a repeated
    // code would make indicizza throw for a duplicate key.
    ufficioAtto(l, "VA", "COD_UFF_ACCISE", "COD_ATTO_ACCISE");
    sezione(l, 'A', 7, COL_ACCISE, false);
   }
   else
   {
    sezione(l, 'N', 3, COL_INAIL, true);
    l.addElement(new StrField("M_CODICE",         4, "AN", "",           'E', "VM", "Codice ente"));
    sezione(l, 'M', 2, COL_ALTRI, true);
   }
  }
  l.addElement(new StrField("SALDO",              15, "NU", "",           'E', "V0", "Saldo finale del modello"));
  // The filler is sized so that the record totals 1898. Model 3 example: the fields through SALDO
  // take 1781 characters, so Filler99 is 1897 - 1781 = 116.
  int n = 0;
  for (StrField f : l)
     n += f.getLunghezza();
  l.addElement(new StrField("Filler99",     1897 - n, "AN", "spaces",     'W', "V0", "Filler"));
  l.addElement(new StrField("FINE",                1, "AN", "'A'",        'E', "V0", "Filler"));
  // The map is stored first because the guard in loadRecV tests strRecV; if indicizza throws,
  // nothing is cached for this type.
  strRecV.put(tipoMod, indicizza(l, "V" + tipoMod));
  lstFieldsRecV.put(tipoMod, l);
 }

 /**
  * Adds 14 characters: a 3-character office code and an 11-digit act code, in the section given.
  */
 private static void ufficioAtto(Vector<StrField> l, String sez, String uff, String atto)
 {
  l.addElement(new StrField(uff,                   3, "AN", "",           'E', sez, "Codice ufficio"));
  l.addElement(new StrField(atto,                 11, "NU", "",           'E', sez, "Codice atto"));
 }

 /** Righe X_Rn_Cm e totali X_TO_DE, X_TO_CR (se la sezione ha crediti), X_SG_SA, X_TO_SA. */
 private static void sezione(Vector<StrField> l, char tipo, int righe, int[] colonne, boolean conCrediti)
 {
  // The section code is "V" plus the letter, the same letters getDescSezione matches, for example
  // VE for Erario.
  String sez = "V" + tipo;
  for (int r = 1; r <= righe; r++)
   for (int c = 1; c <= colonne.length; c++)
   {
    // A negative width marks an amount and becomes a 15-character NU field, so with COL_ERARIO the
    // fifth and sixth columns (E_R1_C5, E_R1_C6) are amounts.
    boolean importo = colonne[c - 1] < 0;
    l.addElement(new StrField(tipo + "_R" + r + "_C" + c, importo ? 15 : colonne[c - 1], importo ? "NU" : "AN", "", 'E', sez,
                              "Riga " + r + " colonna " + c + (importo ? " (importo)" : "")));
   }
  l.addElement(new StrField(tipo + "_TO_DE",      15, "NU", "",           'E', sez, "Totale a debito"));
  // Without credits the totals are 15+1+15 = 31 characters, with credits 46. Erario example: 6
  // rows of 62 characters plus 46 make 418.
  if (conCrediti)
   l.addElement(new StrField(tipo + "_TO_CR",     15, "NU", "",           'E', sez, "Totale a credito"));
  l.addElement(new StrField(tipo + "_SG_SA",       1, "AN", "",           'E', sez, "Segno del saldo"));
  l.addElement(new StrField(tipo + "_TO_SA",      15, "NU", "",           'E', sez, "Saldo della sezione"));
 }

 /**
  * Assegna le posizioni in ordine di lista e controlla lunghezza totale e chiavi duplicate.
  */
 private static Hashtable<String,StrField> indicizza(Vector<StrField> l, String tipo)
 {
  Hashtable<String,StrField> h = new Hashtable<String,StrField>();
  // Offsets start at 0, so the first field of every record begins at 0.
  int startPos = 0;
  Enumeration<StrField> e = l.elements();
  while (e.hasMoreElements())
  {
   StrField f = e.nextElement();
   // A repeated code overwrites the earlier entry, leaving the map smaller than the list; the size
   // check below relies on this.
   h.put(f.getCodice(), f);
   // Offsets are written even when the checks below then throw.
   f.setInizio(startPos);
   startPos += f.getLunghezza();
  }
  // Thrown as an unchecked exception, so it reaches the getter's caller; getDescField does not
  // catch it.
  if (startPos != 1898)
     throw new RuntimeException("Lunghezza struttura del Record " + tipo + " errata");
  if (l.size() != h.size())
	  throw new RuntimeException("**** Errore nella definizione del Record " + tipo + " - Chiave duplicata ****");
  return h;
 }

 /**
  * TipoRecord: "AC"/"AI" (o "A"), "MC"/"MI" (o "M"), "Z0" (o "Z"), "V" seguito dal tipo
  * modello; i flussi da intermediari hanno lo stesso tracciato.
  */
 public static StrField getStrField(String TipoRecord, String NomeCampo) throws CtrlSysException
 {
  StrField fld = null;
  // Only the first letter picks the record, so "AC", "AI" and "A" all resolve alike. Null or empty
  // becomes " " and ends in the unknown-type exception.
  String tipo = TipoRecord == null || TipoRecord.length() == 0 ? " " : TipoRecord.substring(0, 1);
  if (tipo.equals("A"))
      fld = getStrRecAC().get(NomeCampo);
  else if (tipo.equals("M"))
      fld = getStrRecMC().get(NomeCampo);
  else if (tipo.equals("Z"))
      fld = getStrRecZ0().get(NomeCampo);
  else if (tipo.equals("V"))
      fld = getStrRecV(tipoModV(TipoRecord)).get(NomeCampo);
  else
	throw new CtrlSysException("StruttureF24.getStrField(): Tipo Record '"+TipoRecord+"' sconosciuto.");
  // Lookup is by exact, case-sensitive field code; an unknown name is reported with both the
  // record code and the field name.
  if (fld == null)
    throw new CtrlSysException("StruttureF24.getStrField(): Nome Campo '"+NomeCampo+"' del record di tipo '"+TipoRecord+"', sconosciuto.");
  return fld;
 }

 /** "V3" -> '3'; "V", "V1", "V2", "V4", "V5" e i tipi sconosciuti -> '3'. */
 private static char tipoModV(String tipoRecord)
 {
  // Examples: "VA" gives 'A'; "V1", "V" and "Va" give '3', since only the uppercase letters in the
  // list are kept.
  char t = tipoRecord.length() > 1 ? tipoRecord.charAt(1) : '3';
  return "89ABEF".indexOf(t) >= 0 ? t : '3';
 }

 public static String getDescField(String TipoRecord, String NomeCampo)
 {
  try
  {
   // Example: ("MC", "IBAN") gives "'IBAN DEL CONTO DI ADDEBITO'", the description in upper case
   // and in single quotes.
   return "'"+getStrField(TipoRecord, NomeCampo).getDescrizione().toUpperCase()+"'";
  }
  catch (CtrlSysException e)
  {
  }
  // On an unknown record or field the name itself is returned in quotes, so callers always get a
  // printable label.
  return "'"+NomeCampo+"'";
 }
}
