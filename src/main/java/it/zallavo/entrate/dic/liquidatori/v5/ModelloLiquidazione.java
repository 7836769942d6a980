package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Modello;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.compilazione.v5.DiagnosticaDocumento;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;

/**
 * Base for the per-model settlers; the concrete class name must end in a three-character model
 * type followed by a two-digit year, because the constructor slices both out of it.
 */
public abstract class ModelloLiquidazione extends Modello 
{
  protected int tipoFornitore = 0;
  //Codice errore bloccante
  protected static final int CODGRAV = 16;
  protected static int CODWARNING = 4;
  protected int codGravDatiIncoerenti;
  protected int codGravConferma;
  
  //codice Fiscale del soggetto che trasmette la dichiarazione
  protected String codFiscDichiarante = "";
  // Codice Fiscale del fornitore
  protected String codFiscFornitore = "";

  @SuppressWarnings("unused")
  public static final int CTR_B_INDEX = 0;
  @SuppressWarnings("unused")
  public static final int CTR_RECVAR_INDEX = 1; 
  
  //costruttore di modelloLiquidazione
  protected ModelloLiquidazione() {
	  this(null, new Dichiarazione());        
  }

  protected ModelloLiquidazione(RecordParser recordB, Dichiarazione dichiarazione) {
	super();
    this.recordB = recordB;
    this.dich = dichiarazione;     
    String modClassName = getClass().getName(); 
    // Takes the three characters before the last two, e.g. a name ending "ABC24" gives
    // TIPO_MODELLO "ABC" and ANNO "24".
    TIPO_MODELLO = modClassName.substring(modClassName.length()- 5, modClassName.length() -2); 
    // The last two characters must be digits, or getAnnoPresentazione fails in Integer.parseInt.
    ANNO =  modClassName.substring((modClassName.length() - 2));
  }
  
  @Override
  abstract public int liquida();
  
  protected String getCodFiscDichiarante(){
	  return codFiscDichiarante;
  }

  protected int getCodGravConferma(){
	  return codGravConferma;
  }

  public int getCodGravDatiIncoerenti(){
	  return codGravDatiIncoerenti;
  }

  public int getTipoFornitore(){
	  return tipoFornitore;
  }
  
  public String getCodFiscFornitore() {
		return codFiscFornitore;
  }
  
  public void setCodFiscFornitore(String codFiscFornitore) {
		  this.codFiscFornitore = codFiscFornitore;
  }
  
  //Liquida i controlli relativi al record A
  public int liquidaTRecA() {
	int rc = 0;
	final int CODGRAV24 = 24; 
    // Outside system 2 a fixed placeholder code is used instead of field 5 of record A, so
    // diagnostics still carry a key.
    String cfRecA = (d.getInf().currentSystem == 2) ? AS(5) : "AAAAAAAAAAAAAAAA";
    //1047 – Incoerenza dei flag tra fornitore in parte a credito ed altro fornitore
    if ((AI(7) > AI(8)) || 
      	((AI(7) == 0) && (AI(8) > 0)) 
    	|| ((AI(7) == 1) && (AI(8) == 1))) {
        rc = d.DIA(rc, CODGRAV24, cfRecA, "1047", "XXA", "", "");
    }
    return rc;            
  }
  
  //Liquida i controlli relativi al record Z
  public int liquidaTRecZ(int[] ctrRecords){
	int rc = 0;
	String cfRecZ = "ZZZZZZZZZZZZZZZZ";
	//verifica se il numero di record B riportato sul record Z coincide con quelli presenti
	if (ZD(3) != ctrRecords[0]) {
		//1018 - Numero di record B non corretto
	    rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", ZD(3), ctrRecords[0]);
    }
    //verifica se il numero di record di variazione riportato sul record Z coincide con quelli presenti
    if (ZD(4) != ctrRecords[1]) { 
    	//1018 - Numero di record non corretto
    	rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04", ZD(4), ctrRecords[1]);
    }
    return rc;        
  }  

  // forma la stringa di 8 cifre equivalente all'intero m
  protected String mod(int m) {
    return Util.formNum(8,m);  
  }
  
  //dato un quadro, restitusce il numero di moduli ad esso concessi
  protected int numeroModuliQuadro (String quadro) {
	return dich.maxModuliDaQuadro(quadro);    
   }
	       
	//setter di attributo codice errore da comunicare in caso di dati incoerenti
	public void setcodGravDatiIncoerenti(int codGravDatiIncoerenti){
		this.codGravDatiIncoerenti = codGravDatiIncoerenti;
	}
	
	//setter di attributo codice errore da comunicare in caso di conferma dichiarazione
	public void setcodGravConferma(int codGravConferma){
		this.codGravConferma = codGravConferma;
	}
	
	//Setter del codice fiscale del soggetto che trasmette la dichiarazione
	public void setcodFiscDichiarante(String codFiscDichiarante){
		this.codFiscDichiarante = codFiscDichiarante;
	}
	
	public void setTipoFornitore(int tipoFornitore){
		this.tipoFornitore = tipoFornitore;
	}
	
	//Lettura valori dal record Z
	protected double ZD(int indice){
		return Util.valoreDouble(recordZ.prendiValore(indice));
	}
	
	protected long ZL(int indice){
		return Util.valoreLong(recordZ.prendiValore(indice));
	}
	
	//Metodo che inizializza a vuoto i campi del record B con formato 9 o 8; se il campo 7
	//e' valorizzato con un codice diverso da quello previsto, imposta i campi 4 e 6.
	protected void azzeraTRecB() throws FileNotFoundException, IOException{
		final int X = 9;
		final int Y = 8;
		int i = 1;
		for (Enumeration<?> listaRecordB = recordB.elements(); listaRecordB.hasMoreElements();) {
			listaRecordB.nextElement();
			int controllo = getRecordBcontrolli().getFormatoAt(i - 1);
			if (controllo == X || controllo == Y)
				recordB.impostaValore("",i);
			i++;
		}
		// A non-blank field 7 different from the fixed code moves into field 6 with an "OLD"
		// prefix and sets field 4 to "999"; BS(7) is read after the loop, so field 7 must not have
		// format 9 or 8.
		if(!BS(7).trim().equals("") && !BS(7).trim().equals("02327910580")){
			recordB.impostaValore("999",4);
			recordB.impostaValore("OLD" + BS(7),6);
		}
	}
	
	protected abstract String getVersione();
	
  @SuppressWarnings("unused")
  public Liquidatore createModelloUnico(Trace trace, ContenutoDocumento doc, String quadroInCompilazione) {
		// implementazione di default
		return null;
  }

  public int getAnnoPresentazione() {
	  // Two-digit year from the class name, e.g. "24" gives 2024.
	  return (2000 + Integer.parseInt(ANNO)); 
  }
  
	/**
	 * Metodo di liquidazione singolo documento. Ritorna la classe liquidatore
	 * adeguata e fa partire l'attivita' di liquidazione
	 */
	public int liquidaDicFx(DiagnosticaDocumento diagnosticaDocumento) {
		this.d = diagnosticaDocumento;
		// The instance is not kept, so only its constructor's side effects matter here.
		new ContenutoDocumento(recordB, dich);

		// The default modelloIstance returns null, so a subclass must override it or liquidaDicFx
		// throws NullPointerException.
		Liquidatore liquidatore = modelloIstance();

		liquidatore.liquida();
		// The result is the code collected by the diagnostics, not the value returned by liquida.
		return d.restituisciRC();
	}

	public Liquidatore modelloIstance() {
		return null;
	}

	public int liquidaQuadroPrecompilataWEB(String codQuadro) {
		return 0;
	}
}
