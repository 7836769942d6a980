/*
 * Binds MainGen's file processing to the ModelloIVA14 model, with multiDisk off and TIPO_REC_VAR
 * set to 'D'; main hands its arguments to elaboraFile on a new instance. The static texts come
 * from the constants at the end, and descrizione() joins them in widths 35, 8 and 10 into a
 * 53-character line.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.modIVA.ModelloIVA14;

public class MIVA14 extends MainGen {

	public MIVA14() {
		super();
		modello = new ModelloIVA14();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'D';
	}

	public static String descrizione() {
		return  
	    			Util.formStr(35, MIVA14.descrizione, 'R') +
					Util.formStr(8, MIVA14.versione, 'R') + 
					Util.formStr(10, MIVA14.data, 'R');
	}

	public String getData() {
		return MIVA14.data;
	}

	public String getVersione() {
		return MIVA14.versione;
	}

	public static void main(String args[]) throws MainException {
		MIVA14 lM = new MIVA14();
		lM.elaboraFile(args);
	}
	
	
    public static String restituisciVerData() {
    	return Util.versionWithoutPoint(MIVA14.versione)+ Util.dateWithoutSlash(MIVA14.data);
   }
    
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}
	

	/**
	 * Padded to exactly 35 characters, the width descrizione() gives it.
	 */
	public static final String descrizione = "Dichiarazione Modello IVA/2014     ";
	public static final String data = "24/02/2014";
	public static final String versione = "1.1.0";
}
