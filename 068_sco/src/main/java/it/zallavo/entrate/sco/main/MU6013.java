/*
 * Launcher for the Unico SC declaration, built like the other Unico entry points. The constructor
 * sets a ModelloU6013, turns on multi-disk mode and derives modIVA from the model type. main
 * creates one instance and runs elaboraFile on the arguments. The static helpers format the
 * description and join version and date.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2013.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA13;
import it.zallavo.entrate.sco.modUNICOSC.ModelloU6013;

public class MU6013 extends MainUnico {
	public final static String descrizione = "Dichiarazione Mod. Unico SC/2013   ";
	public final static String data = "19/07/2013";
	public final static String versione = "1.0.2";
	public MU6013() {
		super();
		modello = new ModelloU6013();
		multiDisk = new Boolean(true);
		// modIVA reads getTipoModello() from the model assigned just above, so these two lines
		// cannot be swapped.
		modIVA = new ModelloIVA13(modello.getTipoModello());
	}
	public static String descrizione() {
		// Widths 35, 8 and 10 go to Util.formStr for the three constants, followed by the
		// inherited sector text.
		return Util.formStr(35, descrizione, 'R') + Util.formStr(8, versione, 'R')
				+ Util.formStr(10, data, 'R')
				+ descrizioneSettore();
	}
	public String getData() {
		return data;
	}
	public String getVersione() {
		return versione;
	}
	public static void main(String[] args) throws MainException {
		MU6013 elabora = new MU6013();
		elabora.elaboraFile(args);
	}
	public static String restituisciVerData() {
		return Util.versionWithoutPoint(versione)
				+ Util.dateWithoutSlash(data);
	}
}
