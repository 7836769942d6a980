/*
 * Abstract base for a form model's checks on the header record A, the trailer record Z and record
 * B, extending the liquidatori2012 ModelloLiquidazione. The constructor derives the model type and
 * tax year from the concrete class name; subclasses supply liquida and getVersione. liquidaTRecA
 * and liquidaTRecZ return a code accumulated through the static Diagnostici, which the trace
 * setters keep pointed at this model's trace.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Modello;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.util.Enumeration;

public abstract class ModelloLiquidazione extends it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione {

  protected int tipoFornitore = 0;
  
	protected final static int CODGRAV=16;
	
  /**
   * Warning severity used by the record Z count checks.
   */
  protected static int CODWARNING=4;

  protected int codGravDatiIncoerenti;
  
  protected int codGravConferma;
  
  protected String codFiscDichiarante="";
  
  /**
   * Positions in the counter array passed to liquidaTRecZ: counted B records and counted variable
   * records.
   */
  public static final int CTR_B_INDEX = 0;
  public static final int CTR_RECVAR_INDEX = 1;
	
  protected ModelloLiquidazione () {
    this(null, new Dichiarazione());
  }
  
	protected ModelloLiquidazione(RecordParser recordB, Dichiarazione dichiarazione) {
    this.recordB = recordB;
    this.dich = dichiarazione;
    
    // pesca nome modello e anno imposta 
    String modClassName= getClass().getName();
    // The last five characters of the class name split into type and year; a name ending in
    // "ABC11" gives TIPO_MODELLO "ABC" and ANNO "11".
    TIPO_MODELLO= modClassName.substring(modClassName.length()-5, modClassName.length()-2);
    ANNO = modClassName.substring(modClassName.length()-2);  
  }
  
  public abstract int liquida ();
	
  protected String getCodFiscDichiarante() {
    return codFiscDichiarante;
  }
  
  protected int getCodGravConferma() {
    return codGravConferma;
  }

  public int getCodGravDatiIncoerenti() {
    return codGravDatiIncoerenti;
  }
  
  public int getTipoFornitore() {
    return tipoFornitore;
  }

  public int liquidaTRecA() {
    int rc=0;
    // anche per la pagina web
    // nel record A č presente il codice fiscale del soggetto fornitore/presentatore
    final int CODGRAV24=24;
    
    // The supplier code from field 5 is used only when currentSystem is 2; otherwise a fixed
    // filler code tags the diagnostic.
    String cfRecA = BaseTelem.currentSystem == 2?AS(5):"AAAAAAAAAAAAAAAA";
        
    // Reports code 1047 with severity 24 when field 7 exceeds field 8, when field 7 is 0 while
    // field 8 is positive, or when both equal 1.
    if ((AI(7) > AI(8)) || ((AI(7) == 0) && (AI(8) > 0))
        || ((AI(7) == 1) && (AI(8) == 1)))
    {
      rc = Diagnostici.DIA(rc, CODGRAV24, cfRecA, "1047", "XXA", "", "");
    }
    return rc;
  }

  
  public int liquidaTRecZ(int[] ctrRecords) {
    int rc=0;

    String cfRecZ = "ZZZZZZZZZZZZZZZZ";

    // Each count mismatch adds a warning with code 1018, showing the declared and counted values.
    if (ZD(3) != ctrRecords[CTR_B_INDEX]){
      rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", ZD(3), ctrRecords[CTR_B_INDEX]);
    }

    if (ZD(4) != ctrRecords[CTR_RECVAR_INDEX]){
      rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04", ZD(4), ctrRecords[CTR_RECVAR_INDEX]);
    }
    
    return rc;
  }

  /**
   *  Fornisce il numero progressivo del modulo di 8 cifre
   **/
  protected String mod(int m) {
    return Util.formNum(8, m);
  }
  
  /**
   * Stabilisce quanti moduli in un certo quadro
   */
  protected int numeroModuliQuadro(String quadro){
      return dich.maxModuliDaQuadro(quadro);
  }
  
  public void setcodGravDatiIncoerenti(int codGravDatiIncoerenti) {
    this.codGravDatiIncoerenti = codGravDatiIncoerenti;
  }

	public void setcodGravConferma(int i) {
		codGravConferma = i;
	}

	public void setcodFiscDichiarante(String string) {
		codFiscDichiarante = string;
	}
    
  /**
   * @param tipoFornitore The tipoFornitore to set.
   */
  public void setTipoFornitore(int tipoFornitore) {
    this.tipoFornitore = tipoFornitore;
  }
  
  protected double ZD(int indice) {
    return Util.valoreDouble(recordZ.prendiValore(indice));
  }

  protected long ZL(int indice) {
    return Util.valoreLong(recordZ.prendiValore(indice));
  }


  protected void azzeraTRecB(){
    int i=1;
    // Walks the record with 1-based positions, while the format table is indexed from 0, hence
    // i-1.
    Enumeration<?> listaRecordB = recordB.elements();
    while ( listaRecordB.hasMoreElements()){
      listaRecordB.nextElement();
      int controllo = getRecordBcontrolli().getFormatoAt(i-1);
      // Fields whose format is 8 or 9 are blanked.
      if ( controllo == 9 || controllo == 8 ) {
        recordB.impostaValore("",i);
      }
      i++;
    }
    
    // dopo l'operazione di cui sopra si tiene traccia del CF effettivo.
    if(!BS(7).trim().equals("") && !BS(7).trim().equals("02327910580")){
      recordB.impostaValore("999", 4);
      recordB.impostaValore("OLD"+BS(7), 6);
    }
    
  }
  
  protected abstract String getVersione();
  
  public void caricaTabellaSostituti() {};

  /**
   * I controlli 2011 scrivono con Diagnostici (statico): la traccia del modello e' anche la sua.
   */
  public void setDiagnostici(Trace param) {
    super.setDiagnostici(param);
    // Points the static Diagnostici at the same trace, so both writers share one output.
    Diagnostici.setTraccia(param);
  }

  public void setNomeDGN(String nomeFile) {
    super.setNomeDGN(nomeFile);
    // Runs after super.setNomeDGN, so the static trace follows the trace that call may have
    // replaced.
    Diagnostici.setTraccia(getDiagnostici());
  }

}
