/*
 * A process-wide, lazily filled cache of control definitions, description tables, the
 * code-to-description tables for activity and office codes, and the substitute-code table, all
 * read from .res resources. Public getters first call the matching riempi method. That method
 * loads only what is still missing and stores it, then the getter reads from the cached object.
 * Control parts live in one ControlliBlob per controls name plus year, and description parts live
 * under the model name. Every riempi method is synchronized, so a part that one call has filled is
 * seen as non-null by the next call and is not loaded again.
 */
package it.zallavo.entrate.sco.common.v2;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaArrayList;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaLinkedHashSet;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.sco.resources.v2.ResourceLoader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;



public class BaseTelem {

  public static final int LREC = 1900;

  /**
   * Everything cached for one map key. The three-slot controlli array is indexed by
   * getControlliIndex. Because the key already contains the controls name, any given blob only
   * ever fills one of the slots.
   */
  private class ControlliBlob {
    public Controlli[] controlli = new Controlli[3];
    public Controlli recordAcontrolli,recordBcontrolli,recordZcontrolli;
    public RepDescrizioni descrizioni;
    public UtilizzaRisorsaArrayList recordBdim;
  } 

  /**
   * Shared instance, created on the first getInstance call.
   */
  private static BaseTelem self = null;

  /**
   * Control entries are keyed by controlli+anno, so "IVA" and "05" become "IVA05". Description
   * entries are keyed by the modello string, so the two kinds share a blob only when those strings
   * coincide.
   */
  private HashMap<String,ControlliBlob> controlliMap = new HashMap<String,ControlliBlob>();

  private class RepDescrizioni extends ResourceLoader {

    private static final long serialVersionUID = 6711624707191644035L;

    public RepDescrizioni(){ 
      super(new Hashtable<Object,Object>()); 
    }

    protected Object createValue(String value){
      return value;
    }

    /**
     * Unknown codes give an empty string instead of null, so callers can call equals on the result
     * directly.
     */
    public String getDescrizione(String codErrore){
      String retDescrizione = (String)getValue(codErrore);
      return retDescrizione==null?new String():retDescrizione;
    }
  }

  private RepDescrizioni descCodAtt = null;
  private RepDescrizioni descCodUff = null;
  private UtilizzaRisorsaLinkedHashSet tabellaSostituti = null;
  private BaseTelem(){}

  public Controlli getControlli(String controlli,String anno) throws FileNotFoundException,IOException{
    riempiControlli(controlli,anno);
    // The two-argument riempiControlli requests every part, so the blob exists before the array
    // lookup.
    return (this.controlliMap.get(controlli+anno)).controlli[getControlliIndex(controlli)];
  }
  /**
   * "770" maps to 1 and "IVA" maps to 2, matching POS_770 and POS_IVA. Any other name maps to 0
   * (POS_ALTRI). A null argument throws NullPointerException.
   */
  public int getControlliIndex(String controlli){
    if(controlli.equals("770")) return 1;
    if(controlli.equals("IVA")) return 2;
    return 0;
  }

  public RepDescrizioni getDescCodAtt(){ return descCodAtt; }
  public String getDescCodAtt(String codice)throws IOException{ 
    riempiDescCodAtt();
    return descCodAtt.getDescrizione(codice); }

  public RepDescrizioni getDescCodUff(){ return descCodUff; }
  public String getDescCodUff(String codice)throws IOException{ 
    riempiDescCodUff(); 
    return descCodUff.getDescrizione(codice); 
  }

  public String getCodUff(String descrizione){
    String cod;
    String desc;
    // Reverse lookup by linear scan. It relies on descCodUff already having been loaded by
    // riempiDescCodUff or getDescCodUff. It returns the first code, in enumeration order, whose
    // description equals the argument, and "" when none match.
    Enumeration<?> e = descCodUff.keys();
    while(e.hasMoreElements()){
       cod = (String)e.nextElement();   
       desc = descCodUff.getDescrizione(cod);
		if(desc.equals(descrizione))
			return cod;
	}
    return "";
  }

  
  public String getDescrizione(String modello,String tipo)throws IOException{ 
    riempiDescrizioni(modello,true);
    return (this.controlliMap.get(modello)).descrizioni.getDescrizione(tipo);
  }
  
  public String getDescrizione(String modello,String tipo, boolean consideraModUnico) throws IOException {
    riempiDescrizioni(modello,consideraModUnico);
    return (this.controlliMap.get(modello)).descrizioni.getDescrizione(tipo);
  }

  public static BaseTelem getInstance(){ 
    if(self==null)
      self = new BaseTelem(); 
    return self;
  }
 
  public Controlli getRecordAcontrolli(String controlli,String anno) throws FileNotFoundException,IOException{
    // CTRL_AZ loads both the A and Z record controls, so this call also fills recordZcontrolli.
    riempiControlli(CTRL_AZ,controlli,anno);
    return (this.controlliMap.get(controlli+anno)).recordAcontrolli;
  }

  public Controlli getRecordBcontrolli(String controlli,String anno) throws FileNotFoundException,IOException{
    // Only the B parts (controls and dimensions) are loaded here, not the variable-record
    // controls.
    riempiControlli(CTRL_B,controlli,anno);
    return (this.controlliMap.get(controlli+anno)).recordBcontrolli;
  }
  public UtilizzaRisorsaArrayList getRecordBdim(String controlli,String anno) throws FileNotFoundException,IOException{
    riempiControlli(CTRL_B,controlli,anno);
    return (this.controlliMap.get(controlli+anno)).recordBdim;
  }
  
  public Controlli getRecordZcontrolli(String controlli,String anno) throws FileNotFoundException,IOException{
    riempiControlli(CTRL_AZ,controlli,anno);
    return (this.controlliMap.get(controlli+anno)).recordZcontrolli;
  }

  /**
   * Bit flags that can be combined with |. For example, CTRL_AZ | CTRL_B | CTRL_VAR equals 7 and
   * requests every part.
   */
  public static final int CTRL_AZ  = 0x1;
  public static final int CTRL_B   = 0x2;
  public static final int CTRL_VAR = 0x4;

  public static final int POS_ALTRI = 0;
  public static final int POS_770   = 1;
  public static final int POS_IVA   = 2;

  public static final int VALUE_INTERNET    = 0;
  public static final int VALUE_NO_INTERNET = 1;
  public static final int VALUE_FILE_KO     = -1;
  
public synchronized void riempiControlli(int recMask,String controlli,String anno) throws FileNotFoundException,IOException{
	  int pos = getControlliIndex(controlli);
	  // An existing blob is reused, so each part guarded below is loaded only if it is still null.
	  ControlliBlob cb = this.controlliMap.get(controlli+anno);
	  if(cb==null)
		  cb = new ControlliBlob();
	  
	  // For "IVA" and "05" this gives "IVA05_controlli". The suffixes below then give names such
	  // as "IVA05_controlli_recb.res".
	  String controlliPath = controlli+anno+"_controlli";
	  if(((recMask & BaseTelem.CTRL_VAR)!=0) && cb.controlli[pos]==null){
	      cb.controlli[pos] = new Controlli(new Hashtable());
	      cb.controlli[pos].load(controlliPath+".res");
		  System.out.println("Controlli "+controlli+anno+" creati ed aggiunti alla mappa...Record Variabile");
	  } 
	  if((recMask & BaseTelem.CTRL_AZ)!=0 && cb.recordAcontrolli==null){
		cb.recordAcontrolli = new Controlli(new Vector());
		cb.recordAcontrolli.load(controlliPath+"_reca"+".res");
		System.out.println("Controlli "+controlli+anno+" creati ed aggiunti alla mappa...RecordA");
	  }
	  if((recMask & BaseTelem.CTRL_AZ)!=0 && cb.recordZcontrolli==null){
		cb.recordZcontrolli = new Controlli(new Vector());
		cb.recordZcontrolli.load(controlliPath+"_recz"+".res");
		System.out.println("Controlli "+controlli+anno+" creati ed aggiunti alla mappa...RecordZ");
	  }
	  if((recMask & BaseTelem.CTRL_B)!=0 && cb.recordBcontrolli==null){
		cb.recordBcontrolli = new Controlli(new Vector());
		cb.recordBcontrolli.load(controlliPath+"_recb"+".res");
		System.out.println("Controlli "+controlli+anno+" creati ed aggiunti alla mappa...RecordB");
	  }
	  if((recMask & BaseTelem.CTRL_B)!=0 && cb.recordBdim==null){
		cb.recordBdim = new UtilizzaRisorsaArrayList(controlli+anno+"_recb");
		System.out.println("Dimensioni "+controlli+anno+" create ed aggiunte alla mappa...RecordB");
	  }
	   // A new blob reaches the map only after every requested load has succeeded. If a load
	   // throws, a new key stays absent and the next call starts over.
	   this.controlliMap.put(controlli+anno,cb);
  }
  public synchronized void riempiControlli(String controlli,String anno) throws FileNotFoundException,IOException{
	  riempiControlli(CTRL_AZ | CTRL_B | CTRL_VAR,controlli,anno);
  }
  public synchronized void riempiDescCodAtt()throws IOException{ 
    if(descCodAtt==null){
      descCodAtt = new RepDescrizioni();
      descCodAtt.load("cod_att.res");
      System.out.println("Descrizioni CodAtt create ed aggiunte alla mappa...");
    }
  }
  public synchronized void riempiDescCodUff()throws IOException{ 
    if(descCodUff==null){
      descCodUff = new RepDescrizioni();
      descCodUff.load("cod_uff.res");
      System.out.println("Descrizioni CodUff create ed aggiunte alla mappa...");
    }
  }
  public synchronized void riempiDescrizioni(String modello,boolean considerareModelloUnico)throws IOException{
	  ControlliBlob cb = this.controlliMap.get(modello);
	  if(cb==null)
		  cb = new ControlliBlob();
	  if(cb.descrizioni==null){
		  cb.descrizioni = new RepDescrizioni();
		  
		  // The year is everything after the first three characters, so "ABC05" gives "05". A
		  // model shorter than three characters throws StringIndexOutOfBoundsException.
		  String anno = modello.substring(3);
		  
		  cb.descrizioni.load("generale"+anno+"_descrizioni"+".res");
		  // When enabled, the general file is followed by the U and IVA files for the same year,
		  // all loaded into the same store.
		  if (considerareModelloUnico) {

			  cb.descrizioni.load("U"+anno+"_descrizioni"+".res");
			  
			  // the IVA descriptions are optional
			  try {
				  // Any exception is swallowed, so a missing IVA file does not stop the
				  // model-specific load that follows.
				  cb.descrizioni.load("IVA"+anno+"_descrizioni"+".res");
			  } catch (Exception e) {
			  }
		  }
		  
		  // The model's own file is loaded last, after the general and optional files.
		  cb.descrizioni.load(modello+"_descrizioni"+".res");
		  this.controlliMap.put(modello,cb);
		  System.out.println("Descrizioni "+modello+" create ed aggiunte alla mappa...Descrizioni");
	  }
  }
  public void setControlli(String controlli,String anno,Controlli ct) throws FileNotFoundException,IOException{
	  ControlliBlob cb = this.controlliMap.get(controlli+anno);
	  if(cb==null)
	  {
		  // All parts for the key are loaded first, then ct overwrites the slot that the
		  // variable-record load filled.
		  riempiControlli(controlli,anno);
		  cb = this.controlliMap.get(controlli+anno);
	  }
    cb.controlli[getControlliIndex(controlli)] = ct;
  }
  
  @Deprecated
  public synchronized void riempiTutto(){
	  
 }
  
  

  public synchronized void riempiTabellaSostituti() throws IOException{
	  if(tabellaSostituti==null){
		  // Built once, and esisteCodiceSostituto reuses it afterwards.
		  tabellaSostituti = new UtilizzaRisorsaLinkedHashSet("tabellaSostituti");
		  System.out.println("Tabella sostituti caricata...");
	  }
  }
  public boolean esisteCodiceSostituto(String codice) throws IOException{
	  riempiTabellaSostituti();
	  return tabellaSostituti.esisteCodice(codice);
  }

  public UtilizzaRisorsaLinkedHashSet getTabellaSostituti() {
	return tabellaSostituti;
  }
}
