package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRSC.ModelloRSC19;
import it.zallavo.entrate.sco.modRedditi2019.MainRedditi;

/**
 * Class MRSC19 - Classe che gestisce l'estrazione del contenuto
 * del Flat File DGN del modello RSC19
 * 
 * La classe ha un main() per cui può essere eseguita da command
 * line
 *  
 */


public class MRSC19 extends MainRedditi {
 
	// Descrizione del programma	
	public static final String descrizione = "Dichiarazione Modello Redditi SC 2019     ";
  // Data di rilascio del programma
	public static final String data = "16/09/2019";
  // Versione del programma
	public static final String versione = "1.1.1";

  public MRSC19() { 
    // Builds the RSC19 model; it is not flagged as multi-disk.
    modello = new ModelloRSC19();
    multiDisk = new Boolean(false);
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
   
    MRSC19 self = new MRSC19();
    self.elaboraFile(args);
  }

  /*
   * restituisce la versione e la Data senza separatori
   */
  public static String restituisciVerData() {
  	return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
  } // end restituisciVerData
  public void setCampoUtente() {
    // The user field is taken from model field AS at position 9, the same as in RNC and RSP.
    campoUtente = modello.AS(9);
  } 
  
  
  
  
  
}
