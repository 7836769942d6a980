package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRNC.ModelloRNC19;
import it.zallavo.entrate.sco.modRedditi2019.MainRedditi;

/**
 * Class MRNC19 - Classe che gestisce l'estrazione del contenuto
 * del Flat File DGN del modello RNC19
 * 
 * La classe ha un main() per cui può essere eseguita da command
 * line
 *  
 */


public class MRNC19 extends MainRedditi {
 
	// Descrizione del programma	
	public static final String descrizione = "Dichiarazione Modello Redditi EnC 2019     ";
  // Data di rilascio del programma
	public static final String data = "16/09/2019";
  // Versione del programma
	public static final String versione = "1.1.1";

  public MRNC19() { 
    modello = new ModelloRNC19();
    // Unlike the other 2019 models, RNC is flagged as able to span several disks.
    multiDisk = new Boolean(true);
    setAncheUfficioSpedisce(true);
  }


  // DA RIVEDERE
  public static String descrizione() {
    // Builds fixed-width columns of 35, 8 and 10 characters, filled by formStr with 'R'; the
    // description field is read by ControlliRedditi19 through reflection.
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
    MRNC19 self = new MRNC19();
    self.elaboraFile(args);
  }

  /*
   * restituisce la versione e la Data senza separatori
   */
  public static String restituisciVerData() {
  	// Version "1.1.1" and date "16/09/2019" are joined after their separators are removed.
  	return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
  } // end restituisciVerData

  public void setCampoUtente() {
    // The user field is taken from model field AS at position 9.
    campoUtente = modello.AS(9);
  } 
  
  
  
  
  
}
