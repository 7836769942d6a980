/*
 * Base component of a liquidation tree built over a ContenutoDocumento. Each instance reads
 * declared field values by code (S, parsed by I, L, D and F), compares them with values it
 * computes, and reports mismatches through the DIA overloads. Components are attached with
 * aggiungi and run by liquida in post-order, so every child finishes before its parent's
 * liquidaComponente, which subclasses override. When xml is set, DIA collects ErrorLiquidation
 * entries in this instance's ErrorDocument. Otherwise it writes through the static Diagnostici and
 * passes rc to Costanti.aggiornaRC.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.diagnostica.ErrorDocument;
import it.zallavo.entrate.sco.diagnostica.ErrorLiquidation;
import it.zallavo.entrate.sco.generale2013.AliquoteBean;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.ResourceLoader;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 
 *
 * LIQ - Liquidatore 
 * 
 * Classe base per la liquidazione di componenti della 
 * dichiarazione gia' definiti
 *
 */

public class Liquidatore {
  /**
   * Resource loader whose createValue keeps each loaded value as the raw string;
   * inizializzaRisorse uses it to fill risorse.
   */
  class Loader extends ResourceLoader {
		private static final long serialVersionUID = 4325536979753767000L;

		protected Loader(Object data) {
	    super(data);
	  }
	
	  protected Object createValue(String value) {
	    return value;
	  }
	}
  
  /**
   * Receives ErrorLiquidation entries in xml mode; the constructor creates it with the taxpayer
   * code, so it is set once construction ends.
   */
  protected ErrorDocument ed = null;

  // modulo numero 1 su otto cifre
  protected final static String mod1 ="00000001";

  /**
   * Result codes of inizializzaRisorse, which returns only FOUND or ERROR.
   */
  static final int NOTFND  =0;
  static final int FOUND = 1;
  static final int ERROR = 2;

  /**
   * String-valued accumulator: each value is stored as its String.valueOf text and parsed back on
   * read. An absent key reads as "0", so it gives false, 0.0 or 0.
   */
  protected class Calcolati extends Hashtable<Object,String>{
	private static final long serialVersionUID = 7829047438510023202L;

	private String leggi(Object chiave) {
      String valore = get(chiave);
      if ( valore != null )
        return valore;
      return "0";
    }
    
    //=============== Gets ===============
    public boolean leggiBoolean(Object chiave) {
      if(leggi(chiave).equals("true"))
        return true;
      return false;
    }
    
    public double leggiDouble(Object chiave) {
      return Double.parseDouble(leggi(chiave));
    }

    /**
     * Parses with Long.parseLong, so a key last written as a double (text such as "5.0") throws
     * NumberFormatException here; keep one numeric type per key.
     */
    public long leggiLong(Object chiave) {
      return Long.parseLong(leggi(chiave));
    }

    //=============== Puts ===============
    public void inserisci(Object chiave,boolean valore) {
      put(chiave, String.valueOf(valore));
    }

    public void inserisci(Object chiave, double valore) {
      put(chiave, String.valueOf(valore));
    }

    public void inserisci(Object chiave, long valore) {
      put(chiave, String.valueOf(valore));
    }

    /**
     * Adds to the current value, starting from 0 for an absent key: aggiorna(k, 2.5) twice on an
     * empty table leaves "5.0".
     */
    public void aggiorna(Object chiave, double valore) {
      double oldValore = leggiDouble(chiave);
      inserisci(chiave, oldValore+valore);
    }

    
    public  void aggiorna(Object chiave, long valore) {
      long oldValore = leggiLong(chiave);
      inserisci(chiave, oldValore+valore);
    }

    
    /**
     * After removal, reads fall back to the "0" default again.
     */
    public void azzera(Object chiave) {
      remove(chiave);
    }
  }
  
  // Memorizzazione temporanea ed accumulo
  // delle informazioni aggiuntive
  private Calcolati calcolati = new Calcolati();

  /**
   * Never returns null; if calcolati were null, the caller would get a fresh table that is not
   * stored, so writes to it would not persist.
   */
  public Calcolati getCalcolati() {
    if (calcolati == null)
      return new Calcolati();
    return calcolati;
  }

  // Insieme dei componenti da liquidare
  // L'ordine e' per addizione

  protected Vector<Liquidatore> componenti = new Vector<Liquidatore>();

  /**
   * Taxpayer code read from field B2 at construction; it tags every non-xml diagnostic and the
   * ErrorDocument.
   */
  private final String CF_contribuente;
  
  protected ContenutoDocumento doc;

  /**
   * When false, aggiungi ignores this component, so it never runs as a child.
   */
  public boolean isAggiungibile = true;
  protected Hashtable<Object, String> risorse = null;
  private boolean xml;
  protected UtilizzaRisorsa tabCatastali = null;
  
  public boolean isXml() {
    return xml;
  }

  public void setXml(boolean xml) {
    this.xml = xml;
  }

  //===== Costruttore ====

  public Liquidatore(ContenutoDocumento doc) {
    // doc must be assigned first, because S reads field B2 through it.
    this.doc = doc;
    CF_contribuente = S("B2");
    ed = new ErrorDocument(CF_contribuente);
  }

  //===== Metodi ====

  public void aggiungi(Liquidatore componente) {
    // Only accepted components are kept, in call order, which is the order liquida runs them.
    if(componente.isAggiungibile == true)
      componenti.addElement(componente);
  }
  

  //confronto su equalita' 
  protected void controllaMoltiplicazione(String codice_campo, double calcolato,
                                          int rcErrore) {
    // Default tolerance of 1 unit.
    controllaMoltiplicazione(codice_campo,calcolato,rcErrore,1); 
  }

  //confronto su equalita' con tolleranza
  protected void controllaMoltiplicazione(String codice_campo, double calcolato,
                                          int rcErrore, int tolleranza) {
    // Worked case: declared 100 and calcolato 101.4 rounds to 101, a difference of 1, which
    // passes. A calcolato of 102.6 rounds to 103, a difference of 3, which reports code 1018.
    calcolato = Math.round(calcolato);
    if(Math.abs(L(codice_campo) - calcolato)>tolleranza)
      DIA(rcErrore,"1018",codice_campo,S(codice_campo),calcolato);
  }

  protected void controllaUguaglianza(String codice_campo, double calcolato,
        int rcErrore) {
    // Exact double comparison: any difference, however small, reports code 1018.
    if(D(codice_campo)!=calcolato)
      DIA(rcErrore,"1018",codice_campo,S(codice_campo),calcolato);
  
  }  

  protected void controllaMinoreUguale(String codice_campo, double calcolato,
                                          int rcErrore) {
    // Reports code 1027 only when the declared value exceeds calcolato; equality passes.
    if(D(codice_campo)>calcolato)
      DIA(rcErrore,"1027",codice_campo,S(codice_campo),calcolato);
  }  

  protected double D(String codice) {
    return Util.valoreDouble(S(codice));
  }

  protected float F(String codice) {
    return Util.valoreFloat(S(codice));
  }
  
  protected void DIA(int rc,String coderr,String campo,String dichiarato) {
    // In xml mode the error is only collected and the return code is not updated here.
    if (xml)
      ed.add(new ErrorLiquidation(rc,campo,coderr,dichiarato));
    else{
      Diagnostici.superDia(rc,
                         CF_contribuente,
                         coderr,
                         campo,
                         dichiarato,
                         "",
                         "0",
                         "");
      Costanti.aggiornaRC(rc);
    }
  }

  protected void DIA(int rc,String coderr,String campo, String dichiarato, 
                     double calcolato) {
    if (xml)
      ed.add(new ErrorLiquidation(rc,campo,coderr,(float)calcolato,Util.valoreFloat(dichiarato)));
    else{
      Diagnostici.superDia(rc,
                         CF_contribuente,
                         coderr,
                         campo,
                         dichiarato,
                         Util.format(calcolato),
                         "0",
                         "");
      Costanti.aggiornaRC(rc);
    }
  }
  
  protected void DIA(int rc,String coderr,String campo, String dichiarato, 
                     long calcolato) {
    // In xml mode dichiarato must be integer text, because new Integer parses it; calcolato is
    // narrowed to int.
    if (xml)
      ed.add(new ErrorLiquidation(rc,campo,coderr,(int)calcolato,new Integer(dichiarato).intValue()));
    else{
      Diagnostici.superDia(rc,
                           CF_contribuente,
                           coderr,
                           campo,
                           dichiarato,
                           String.valueOf(calcolato),
                           "0",
                           "");
      Costanti.aggiornaRC(rc);
    }
  }

  protected void DIA(int rc,String coderr,String campo, String dichiarato, 
      long calcolato, long calcolato2) {
    // Writes through Diagnostici whatever xml is, carrying both computed values.
    Diagnostici.superDia(rc,
                       CF_contribuente,
                       coderr,
                       campo,
                       dichiarato,
                       String.valueOf(calcolato),
                       String.valueOf(calcolato2),
                       "");
    Costanti.aggiornaRC(rc);
  }
  
  protected void DIA(int rc,String coderr,String campo, String dichiarato, String calcolato) {
    if (xml)
      ed.add(new ErrorLiquidation(rc,campo,coderr,new Integer(calcolato).intValue(),new Integer(dichiarato).intValue()));
    else{
      Diagnostici.superDia(rc,
                         CF_contribuente,
                         coderr,
                         campo,
                         dichiarato,
                         calcolato,
                         "0",
                         "");
      Costanti.aggiornaRC(rc);
    }
  }

  protected void DIA(int rc,String coderr,String campo, String dichiarato, 
                     double calcolato1,double calcolato2, String cfPerc) {
    // Writes through Diagnostici whatever xml is; the two computed values are formatted with
    // Util.format.
    Diagnostici.superDia(rc,
                       CF_contribuente,
                       coderr,
                       campo,
                       dichiarato,
                       Util.format(calcolato1),
                       Util.format(calcolato2),
                       cfPerc);
    Costanti.aggiornaRC(rc);
  }
  
  protected void DIA(int rc,String coderr,String campo, String dichiarato, 
                     String calcolato1,String calcolato2, String cfPerc) {
    Diagnostici.superDia(rc,
                       CF_contribuente,
                       coderr,
                       campo,
                       dichiarato,
                       calcolato1,
                       calcolato2,
                       cfPerc);
    Costanti.aggiornaRC(rc);
  }
  
  /**
   * Any parse failure, such as empty or decimal text, yields 0.
   */
  protected int I(String codice) {
    String valore = S(codice);
    try {
      return Integer.parseInt(valore);
    } catch(Exception e){
      return 0;
    }
  }

  // input -> [root] string
  // output -> FOUND / ERROR
  protected int inizializzaRisorse(String file){
    try{
      // Each call replaces the previous table, loading the file named by the argument plus ".res";
      // any failure during loading returns ERROR.
      risorse = new Hashtable<Object, String>(); 
      new Loader(risorse).load(file + ".res");
      return FOUND;
    } catch (Exception e){
      return ERROR;
    }
  }
  
   
  // input -> valore variabile
  // input -> codici campo variabile
  protected void inserisciCampo(String codice, double valore) {
    // A code starting with "00" (module zero) only prints a notice, and the value is still stored;
    // the code needs at least two characters.
    if ( codice.substring(0,2).equals("00") ) 
      System.out.println("modulo a zero");
    doc.inserisciCampo(codice,valore);
  }

  // input -> stringa variabile
  // input -> codici campo variabile
  protected void inserisciCampo(String codice,String valore) {
    if ( codice.substring(0,2).equals("00") ) 
      System.out.println("modulo a zero");
    doc.inserisciCampo(codice,valore);
  }

  protected long L(String codice) {
    String valore = S(codice);
    try {
      return Long.parseLong(valore);
    } catch(Exception e){
      return 0;
    }
  }

  /**
   * Requires inizializzaRisorse to have run first, because risorse starts null; a missing key
   * gives "" rather than null.
   */
  protected String leggiRisorse(Object chiave) {
    if ( risorse.get(chiave) != null )
      return risorse.get(chiave);
    return "";
  }

  public void liquida() {
    // The pre-pass runs only when BaseTelem.currentSystem is 0; children and the own step always
    // run.
    if (BaseTelem.currentSystem == 0)
      preliquidaComponente();
    for (int i = 0; i < componenti.size(); i++) {
      componenti.elementAt(i).liquida();
    }
    liquidaComponente();
  }

  protected void liquidaComponente() {}

  protected void preliquidaComponente() {}
  
  /**
   * Maps a field number to a record-level code by hundreds. For example, "B07" starts parsing at
   * index 1 and gives "XXB" plus Util.formNum(2, 7). "XXB150" starts at index 3, reads 150, and
   * gives "XXX" plus Util.formNum(2, 50). Numbers from 300 upward map to "XXW".
   */
  protected String restituisciCodiceCampo(String codiceCampo){    
    
    int inizioProgressivoCampo = 1;
    if(codiceCampo.startsWith("XX"))
      inizioProgressivoCampo = 3;
    
    // Everything after the skipped prefix must be digits, or parseInt throws.
    int progressivoCampo = Integer.parseInt(codiceCampo.substring(inizioProgressivoCampo,codiceCampo.length()));
    
    if(progressivoCampo < 100)
      return "XXB"+Util.formNum(2,progressivoCampo);
    else if(progressivoCampo >= 100 && progressivoCampo< 200)
      return "XXX"+Util.formNum(2,progressivoCampo - 100);
    else if(progressivoCampo >= 200 && progressivoCampo < 300)
      return "XXY"+Util.formNum(2,progressivoCampo - 200);
    else
      return "XXW"+Util.formNum(2,progressivoCampo - 300);
  }
  
  /*
   * input -> codice campo variabile
   * output -> valore del campo nel documento
   */
     
  protected String S(String codice) {
    return doc.prendiValoreCampo(codice);
  }


  /**
   @param addendi elenco campi di somma
   @param modello modulo accodato a ciascun campo
   @return somma algebrica dei campi e tolleranza, pari al numero
           di campi diversi da 0
  */
  protected long[] sommaTolleranza(String addendi,String modello){
    // The format is an 8-character code followed by groups of a sign character plus an 8-character
    // code. "A0010010+A0010020-A0010030" with values 100, 30 and 0 gives {70, 2}.
    long tolleranza = 0;
    long parz = 0;
    long calcolato = L(addendi.substring(0,8)+ modello);
    if(calcolato != 0)
      tolleranza += 1;
    // Stops when fewer than 9 characters remain, so a trailing partial group is ignored; any sign
    // other than '+' subtracts.
    for(int i = 8; i+9 <= addendi.length(); i+=9){
      parz = L(addendi.substring(i+1,i+9) + modello);
      if(addendi.charAt(i)=='+')
        calcolato += parz; 
      else 
        calcolato -= parz;
      if(parz != 0)
        tolleranza += 1;
    }
    return new long[] {calcolato,tolleranza};
  }  

  
  /*
   * input -> campo da controllare
   */
  
  protected boolean controllaCampoObbligatorio(String codiceCampo){
    
    // A missing field reports blocking code 1016 and returns false. A code that is not 16
    // characters long is first converted with restituisciCodiceCampo.
    if( !doc.esisteCampo(codiceCampo) ){
      if(codiceCampo.length()!=16)
        codiceCampo = restituisciCodiceCampo("XX"+codiceCampo);
      
      DIA(Costanti.BLOCCANTE_NO_BP,"1016",codiceCampo,"");
      return false;
    }
    return true;
  }
  
  protected AliquoteBean getAliquota(String codcat) {
    // The cadastral table is loaded on first use and reused by later calls.
    if(tabCatastali == null)
      tabCatastali = new UtilizzaRisorsa("codici_catastali_11");
    
    // A description has four '*'-separated parts: rate, advance rate, exemption and advance
    // exemption.
    String[] line = tabCatastali.getDescrizione(codcat).split("\\*");
    AliquoteBean bean = new AliquoteBean();
    // An empty rate part marks the code as unknown with both rates at -1; the other fields keep
    // their defaults.
    if(line[0].length() == 0) {
      bean.aliquote = -1;
      bean.aliquotaAcconto = -1;
      return bean;
    }
    // A trailing '?' on either rate sets aliquotaIncerta and is stripped before parsing;
    // "0.8*0.4?*1*0" gives 0.8, 0.4, uncertain, 1 and 0.
    if(line[0].endsWith("?")) {
      bean.aliquotaIncerta = true;
      line[0] = line[0].substring(0, line[0].length() - 1);
    }
    if(line[1].endsWith("?")) {
      bean.aliquotaIncerta = true;
      line[1] = line[1].substring(0, line[1].length() - 1);
    }
    
    bean.codCatastali = codcat;
    bean.aliquote = new Double(line[0]);
    bean.aliquotaAcconto = new Double(line[1]);
    bean.esenzione = new Integer(line[2]);      
    bean.esenzioneAcconto = new Integer(line[3]);
    return bean;
  }

  
  
  public ErrorDocument getErrorDocument() {
    return ed;
  }




}
