/*
 * Binds MainGen's file processing to the ModelloIVA14 model, with multiDisk off and TIPO_REC_VAR
 * set to 'D'; main hands its arguments to elaboraFile on a new instance.
 */
package zallavo.IDTE.main;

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

	/**
	 * Builds a 53-character line from widths 35, 8 and 10. The version and date appear both as
	 * literals and as the private constants, so both must change together for this line to agree
	 * with getVersione and getData.
	 */
	public static String descrizione() {
		return  
	    			Util.formStr(35, "Dichiarazione Modello IVA/2014     ", 'R') +
					Util.formStr(8, versione, 'R') + 
					Util.formStr(10, data, 'R');
	}

	public String getData() {
		return "24/02/2014";
	}

	public String getVersione() {
		return "1.1.0";
	}

	public static void main(String args[]) throws MainException {
		MIVA14 lM = new MIVA14();
		lM.elaboraFile(args);
	}
	
	
    public static String restituisciVerData() {
    	return Util.versionWithoutPoint("1.1.0")+ Util.dateWithoutSlash("24/02/2014");
   }
    
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}
	

	private static final String versione = "1.1.0";
	private static final String data = "24/02/2014";
}
