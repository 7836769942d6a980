/*
 * Handles SP supply files: main creates an MRSP20, whose constructor sets a ModelloRSP20 and
 * TIPO_REC_VAR, and then elaboraFile takes the args. ControlliRSP20 builds its window title from
 * the trimmed descrizione and versione here. It also invokes this main by reflection, because its
 * codFornitura is the last five characters of its class name, "RSP20".
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRSP.ModelloRSP20;
import it.zallavo.entrate.sco.modRedditi2020.MainRedditi;

public class MRSP20 extends MainRedditi {

	public static final String descrizione = "Dichiarazione Mod. Redditi SP/2020   ";

	public static final String data = "15/09/2020";

	public static final String versione = "1.1.3";

	public MRSP20() {
		super();
		modello = new ModelloRSP20();
		multiDisk = new Boolean(false);
		// Of the four M classes here, only this one sets TIPO_REC_VAR, here to 'C'.
		TIPO_REC_VAR = 'C';
		setAncheUfficioSpedisce(true);
	}

	public static String descrizione() {
		return Util.formStr(35, descrizione, 'R') +Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R') + descrizioneIsa();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see it.zallavo.entrate.sco.modRedditi2020.MainRedditi#getData()
	 */
	@Override
	public String getData() {
		return data;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see it.zallavo.entrate.sco.modRedditi2020.MainRedditi#getVersione()
	 */
	@Override
	public String getVersione() {
		return versione;
	}

	public static void main(String[] args) throws MainException {
		MRSP20 self = new MRSP20();

		self.elaboraFile(args);
	}
	
    public static String restituisciVerData() {
 	    return (Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data));
    }	
    
	@Override
  	public void setCampoUtente() {
   	    campoUtente = modello.AS(9);  
	}	
    
} // fine main
