/*
 * Runs the inherited elaboraFile over the command-line arguments with a ModelloRSP21 model,
 * multiDisk off, TIPO_REC_VAR set to 'C' and setAncheUfficioSpedisce(true). The constants feed
 * descrizione(), getData, getVersione and restituisciVerData, and setCampoUtente fills campoUtente
 * from the model.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRSP.ModelloRSP21;
import it.zallavo.entrate.sco.modRedditi2020.MainRedditi;

public class MRSP21  extends MainRedditi {
	
	/**
	 * ControlliRSP21 repeats this description and version 1.0.4 as literals in its window title.
	 */
	public final static String descrizione = "Dichiarazione Mod. Redditi SP/2021   ";
	public final static String data= "06/09/2021";
	public final static String versione= "1.0.4";
	
	public MRSP21(){
		modello = new ModelloRSP21();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
		setAncheUfficioSpedisce(true);
	}
	

    public static String descrizione() {
        // Each value goes through formStr with widths 35, 8 and 10 before descrizioneIsa() is
        // appended.
        return Util.formStr(35,descrizione,'R')+
		Util.formStr(8,versione,'R')+
		Util.formStr(10,data,'R')+ descrizioneIsa();
    }
    
    public String getData(){
		return data;
	}

	public String getVersione(){
		return versione;
	}
	

	public static void main (String[] args) throws MainException {
    	MRSP21 self = new MRSP21();
        self.elaboraFile(args);
	}
	
	public static String restituisciVerData(){
		return (Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data));
	}

	public void setCampoUtente(){
		campoUtente= modello.AS(9);
	}

}
