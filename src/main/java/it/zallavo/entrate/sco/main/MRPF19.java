package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRPF.ModelloRPF19;
import it.zallavo.entrate.sco.modRedditi2019.MainRedditi;

/**
 * Class MRPF19 - Classe che gestisce l'estrazione del contenuto
 * del Flat File DGN del modello Redditi PF 2019.
 * 
 * La classe ha un main() per cui può essere eseguita da command
 * line
 *  
 */


public class MRPF19 extends MainRedditi {
 
	// Descrizione del programma	
	public static final String descrizione = "Dichiarazione Mod. Redditi PF/2019   ";
  // Data di rilascio del programma
	public static final String data = "16/09/2019";
  // Versione del programma
	public static final String versione = "1.1.1";

  public MRPF19() { 
    modello = new ModelloRPF19();
    // This model is not flagged as multi-disk.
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
   
    MRPF19 self = new MRPF19();
    self.elaboraFile(args);
  }

  /*
   * restituisce la versione e la Data senza separatori
   */
  public static String restituisciVerData() {
  	// The version and date are concatenated with their dots and slashes removed.
  	return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
  } // end restituisciVerData
  
  
  
  
  
}
