/*
 * Runs the inherited elaboraFile over the command-line arguments with a ModelloRSC21 model,
 * multiDisk off and setAncheUfficioSpedisce(true). The description, version and date constants
 * feed descrizione(), getData, getVersione and restituisciVerData, and setCampoUtente fills
 * campoUtente from the model.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRSC.ModelloRSC21;
import it.zallavo.entrate.sco.modRedditi2020.MainRedditi;

public class MRSC21  extends MainRedditi{

	public final static String descrizione = "Dichiarazione Modello Redditi SC 2021     ";
	public final static String data= "06/09/2021";
	public final static String versione= "1.0.3";
	
	public MRSC21(){
		modello = new ModelloRSC21();
		multiDisk = new Boolean(false);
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
		MRSC21 self = new MRSC21();
        self.elaboraFile(args);
	}
	
	public static String restituisciVerData(){
		return (Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data));
	}
	
	public void setCampoUtente(){
		campoUtente= modello.AS(9);
	}

	
}
