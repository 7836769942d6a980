/*
 * Provides the entry point for the same U61 model with multiDisk off and variable record type 'C'.
 * main builds an instance and hands the arguments to elaboraFile. The version and date constants
 * feed the description and the compact version-and-date string.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA16;
import it.zallavo.entrate.sco.modUNICO2016.MainUnico;
import it.zallavo.entrate.sco.modUNICOSE.ModelloU6116;

public class MU6116 extends MainUnico {

	public MU6116(){
		modello = new ModelloU6116();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
		modIVA = new ModelloIVA16(modello.getTipoModello());
		setAncheUfficioSpedisce(true);
	}
	public static String descrizione() {
		// Builds 35-, 8- and 10-character columns (53 characters) before the sector description.
		return Util.formStr(35, "Dichiarazione Modello Unico EnC2016     ", 'R')
		+ Util.formStr(8, MU6116.versione, 'R')
		+ Util.formStr(10, MU6116.data, 'R') + MainUnico.descrizioneSettore();
	}
	public String getData() {
		return MU6116.data;
	}
	public String getVersione() {
		return MU6116.versione;
	}		
	public static void main(String[] args) throws MainException {
		new MU6116().elaboraFile(args);
	}
	public static String restituisciVerData() {
		// Joins the version without dots and the date without slashes.
		return Util.versionWithoutPoint(MU6116.versione) + Util.dateWithoutSlash(MU6116.data);
	}
	public void setCampoUtente(){ 
		campoUtente = modello.AS(9); 
	}
	private static final String versione = "1.0.5", data = "22/09/2016";
}
