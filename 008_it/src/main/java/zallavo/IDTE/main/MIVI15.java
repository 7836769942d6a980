/*
 * Configures the inherited MainGen for the IVI/2015 model (a ModelloIVI15, multiDisk false,
 * variable-record type 'D') and runs elaboraFile from main. The version "1.2.0" and the date are
 * repeated as literals in four methods, so they must be changed together.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.modIVI.ModelloIVI15;

public class MIVI15 extends MainGen{
	public MIVI15(){
		modello = new ModelloIVI15();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'D';
	}
	public static String descrizione(){
		return Util.formStr(35,"Dichiarazione Modello IVI/2015     ",'R') + Util.formStr( 8,"1.2.0",'R') + Util.formStr(10,"01/03/2017",'R') ;
	}
	public String  getData(){ return "01/03/2017"; }
	public String  getVersione(){ return "1.2.0"; }
	public static void main(String[] args) throws MainException {
		new MIVI15().elaboraFile(args);
	}
	/**
	 * Example: "1.2.0" and "01/03/2017" pass through Util helpers whose names indicate dots and
	 * slashes are dropped.
	 */
	public static String restituisciVerData(){return Util.versionWithoutPoint("1.2.0") + Util.dateWithoutSlash( "01/03/2017" );}
	public void setCampoUtente(){
		 campoUtente = modello.AS(9);
	}
}
