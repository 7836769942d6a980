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
 private static Vector<StrField> lstFieldsRecAC = null;
 private static Vector<StrField> lstFieldsRecMC = null;
 private static Vector<StrField> lstFieldsRecZ0 = null;

 private static Hashtable<String,StrField> strRecAC = null;
 private static Hashtable<String,StrField> strRecMC = null;
 private static Hashtable<String,StrField> strRecZ0 = null;

 private static Origine origine = null;
 private static String codFornitura = "F24A0";

 /** Codici di sezione: la prima lettera e' il tipo record. */
 public static final String sezRecA0 = "A0";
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
  codFornitura = codForn == null ? "F24A0" : codForn;
  lstFieldsRecAC = null; strRecAC = null;
  lstFieldsRecMC = null; strRecMC = null;
  lstFieldsRecZ0 = null; strRecZ0 = null;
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

 public static String getDescSezione(String codSez)
 {
  if (codSez==null || codSez.length()==0)
	 return "";
  switch (codSez.charAt(0))
  {
   case 'A':
	if (codSez.equals(sezRecA0)) return "ZONA RISERVATA ALL'INVIO (Record A)";
	return "DATI ANAGRAFICI DEL FORNITORE (Record A)";
   case 'M':
	if (codSez.equals(sezRecM1)) return "DATI ANAGRAFICI DEL CONTRIBUENTE (Record M)";
	return "ESTREMI DEL VERSAMENTO (Record M)";
   case 'Z':
	return "DATI DI QUADRATURA DEL FLUSSO (Record Z)";
  }
  return "";
 }

 private synchronized static void loadRecAC()
 {
  if (strRecAC != null)
     return;
  Vector<StrField> l = new Vector<StrField>();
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
  l.addElement(new StrField("Filler03",         1233, "AN", "spaces",     'W', sezRecA0, "Filler"));
  l.addElement(new StrField("FLAG_SALDO_ZERO",     1, "AN", "",           'E', sezRecA0, "Tipologia di saldo"));
  l.addElement(new StrField("Filler04",           23, "AN", "spaces",     'W', sezRecA0, "Filler"));
  l.addElement(new StrField("VER_MOD_CONTROLLI",   6, "AN", "",           'W', sezRecA0, "Versione del modulo di controllo"));
  l.addElement(new StrField("DT_MOD_CONTROLLI",    8, "AN", "",           'W', sezRecA0, "Data del modulo di controllo"));
  l.addElement(new StrField("FLAG_OPERATORE",      1, "AN", "",           'W', sezRecA0, "Operatore intermediario"));
  l.addElement(new StrField("CF_OPERATORE",        8, "AN", "",           'W', sezRecA0, "Codice fiscale dell'operatore intermediario"));
  l.addElement(new StrField("Filler05",          177, "AN", "spaces",     'W', sezRecA0, "Spazio riservato al Servizio Telematico"));
  l.addElement(new StrField("FINE",                1, "AN", "'A'",        'E', sezRecA0, "Filler"));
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
  l.addElement(new StrField("IBAN",               27, "AN", "",           'E', sezRecM2, "IBAN del conto di addebito"));
  l.addElement(new StrField("DT_VERSAMENTO",      10, "AN", "obblig",     'E', sezRecM2, "Data del versamento"));
  l.addElement(new StrField("DISPLAY_SALDO_TOT",  15, "NF", "",           'E', sezRecM2, "Saldo finale"));
  l.addElement(new StrField("ESERC_CAV",           1, "AN", "",           'E', sezRecM1, "Esercizio a cavallo"));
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
  l.addElement(new StrField("Filler02",         1864, "AN", "spaces",     'W', sezRecZ0, "Filler"));
  l.addElement(new StrField("FINE",                1, "AN", "'A'",        'E', sezRecZ0, "Filler"));
  strRecZ0 = indicizza(l, "Z");
  lstFieldsRecZ0 = l;
 }

 /**
  * Assegna le posizioni in ordine di lista e controlla lunghezza totale e chiavi duplicate.
  */
 private static Hashtable<String,StrField> indicizza(Vector<StrField> l, String tipo)
 {
  Hashtable<String,StrField> h = new Hashtable<String,StrField>();
  int startPos = 0;
  Enumeration<StrField> e = l.elements();
  while (e.hasMoreElements())
  {
   StrField f = e.nextElement();
   h.put(f.getCodice(), f);
   f.setInizio(startPos);
   startPos += f.getLunghezza();
  }
  if (startPos != 1898)
     throw new RuntimeException("Lunghezza struttura del Record " + tipo + " errata");
  if (l.size() != h.size())
	  throw new RuntimeException("**** Errore nella definizione del Record " + tipo + " - Chiave duplicata ****");
  return h;
 }

 /**
  * TipoRecord: "AC"/"AI" (o "A"), "MC"/"MI" (o "M"), "Z0" (o "Z"); i flussi da intermediari
  * hanno lo stesso tracciato.
  */
 public static StrField getStrField(String TipoRecord, String NomeCampo) throws CtrlSysException
 {
  StrField fld = null;
  String tipo = TipoRecord == null || TipoRecord.length() == 0 ? " " : TipoRecord.substring(0, 1);
  if (tipo.equals("A"))
      fld = getStrRecAC().get(NomeCampo);
  else if (tipo.equals("M"))
      fld = getStrRecMC().get(NomeCampo);
  else if (tipo.equals("Z"))
      fld = getStrRecZ0().get(NomeCampo);
  else
	throw new CtrlSysException("StruttureF24.getStrField(): Tipo Record '"+TipoRecord+"' sconosciuto.");
  if (fld == null)
    throw new CtrlSysException("StruttureF24.getStrField(): Nome Campo '"+NomeCampo+"' del record di tipo '"+TipoRecord+"', sconosciuto.");
  return fld;
 }

 public static String getDescField(String TipoRecord, String NomeCampo)
 {
  try
  {
   return "'"+getStrField(TipoRecord, NomeCampo).getDescrizione().toUpperCase()+"'";
  }
  catch (CtrlSysException e)
  {
  }
  return "'"+NomeCampo+"'";
 }
}
