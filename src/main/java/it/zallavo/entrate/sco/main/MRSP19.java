package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRSP.ModelloRSP19;
import it.zallavo.entrate.sco.modRedditi2019.MainRedditi;

/**
 * Class MRSP19 - Classe che gestisce l'estrazione del contenuto
 * del Flat File DGN del modello Redditi SP 2019.
 * 
 * La classe ha un main() per cui può essere eseguita da command
 * line
 *  
 */


public class MRSP19 extends MainRedditi {
 
	// Descrizione del programma	
	public static final String descrizione = "Dichiarazione Mod. Redditi SP/2019   ";
  // Data di rilascio del programma
	public static final String data = "16/09/2019";
  // Versione del programma
	public static final String versione = "1.1.1";

  
  public MRSP19() { 
    modello = new ModelloRSP19();
    multiDisk = new Boolean(false);
    // Only SP sets the variable-record type to 'C'; the other 2019 models keep the inherited
    // value.
    TIPO_REC_VAR = 'C';
    setAncheUfficioSpedisce(true);
  }

  // DA RIVEDERE
  public static String descrizione() {
    // Builds fixed-width columns of 35, 8 and 10 characters, filled by formStr with 'R'; the
    // description is read through reflection by the controls window.
    return Util.formStr(35, descrizione, 'R') +
      Util.formStr(8, versione, 'R') +
      Util.formStr(10, data, 'R') +
      descrizioneIsa();
  }


   public String getData() {
      return data;
    }
    public String getVersione() {
      return versione;
  }
 
  public static void main(String[] args)
    throws MainException {
   
    MRSP19 self = new MRSP19();
    self.elaboraFile(args);
  }

  /*
   * restituisce la versione e la Data senza separatori
   */
  public static String restituisciVerData() {
  	return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
  } // end restituisciVerData
  public void setCampoUtente() {
    // The user field is taken from model field AS at position 9.
    campoUtente = modello.AS(9);
  } 
  
  
}
