package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Modello;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.compilazione.v5.FileTelematico;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;

/** Classe per la lettura del contenuto del file telematico per il
 * modello IRAP 19.
 * 
 */
public class FileTelematicoIRA19 extends FileTelematico {
	public FileTelematicoIRA19(Dichiarazione dich, RecordParser recordB, String tipoModello, String anno,
		      char[] tipiRecord, String tipoFornitore, String cfFornitore, String versData)
		      throws Exception {
		super (dich, recordB, tipoModello, anno, tipiRecord, tipoFornitore, cfFornitore, versData);
	}
	
  int NON_AUTENTICA_STUDI   = 18;
  int ERRORE_CONTROLLI_STUDI = 20;
	
  /** Restituisce il nome del modello corrispondente al codice */
  protected String getModello(String mod) {
    if (mod.equals("UNI"))
      return "UNICOPF";
    if (mod.equals("U50"))
      return "UNICOSP";
    if (mod.equals("U60"))
      return "UNICOSC";
    if (mod.equals("U61"))
      return "UNICOSE";
    
    // An unknown code gives the empty string, never null.
    return "";
  }
	
  /** Restituisce una istanza del documento di analisi e di controllo */
  protected Modello getModInstance() {
    Modello retModello = null;
    String modName = specifiche.getTIPO_MODELLO()+""+specifiche.getANNO();
    try {
    	// The class name is fixed, so modName only serves the log message; on failure null is
    	// returned.
    	retModello = (Modello)Class.forName("it.zallavo.entrate.sco.modIRA.ModelloIRA19").newInstance();
    }
    catch (Exception e) {
      System.out.println("Controller: eccezione nella creazione del modello "+modName+" (metodo 'getModInstance')");
      e.printStackTrace();
    }
    return retModello;
  }
}
