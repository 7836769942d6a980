/*
 * Main class for the IVB 2018 instance. It wires ModelloIVB18 as the model and a single-disk
 * supply with variable record type C, and lets the sending office be set. It exposes its
 * description, version and date as constants for the other classes. It also provides a
 * command-line main that processes the given files through elaboraFile.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.modIVB.ModelloIVB18;

public class MIVB18 extends MainGen
{

	  public final static String descrizione = "Istanza IVB 2018     ";
	  public final static String data = "28/02/2019";
	  public final static String versione = "2.0.0";

/**
 * Costruttore di default
 */
  public MIVB18()
  {
    super();
    modello = new ModelloIVB18();
    multiDisk = new Boolean(false);
    TIPO_REC_VAR = 'C';
  	
   	setAncheUfficioSpedisce(true);
  }
  
/**
 * 
 * @return String
 */
  public static String descrizione () { return Util.formStr (35, MIVB18.descrizione, 'R') + Util.formStr (8, MIVB18.versione, 'R') + Util.formStr (10, MIVB18.data, 'R');}

  @Override
  public String getData(){
  	return MIVB18.data;
  }

  @Override
  public String getVersione(){
  	return MIVB18.versione;
  }

 /**
  * Main. Serve per eseguire il programma da linea di comando
  * @param args String[]
  * @throws MainException
  */
	
 public static void main(String[] args) throws MainException {
    MIVB18 m = new MIVB18();
    m.elaboraFile(args);
  }
  
/**
 * 
 * @return String
 */

  public static String restituisciVerData() {
    return Util.versionWithoutPoint(MIVB18.versione) + Util.dateWithoutSlash(MIVB18.data);
  }

  @Override
  public void setCampoUtente() {
		// The user field is taken from string field 9 of the model.
		campoUtente = modello.AS(9); 
	}
 
}
