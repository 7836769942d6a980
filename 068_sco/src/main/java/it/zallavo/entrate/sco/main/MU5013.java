/*
 * Launcher for the Unico SP declaration. The constructor fills MainUnico's fields with a
 * ModelloU5013, multi-disk mode and an IVA model of the same type, and main passes the
 * command-line arguments to the inherited elaboraFile. Static helpers build a description line and
 * a version-plus-date string from the three constants.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2013.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA13;
import it.zallavo.entrate.sco.modUNICOSP.ModelloU5013;

public class MU5013 extends MainUnico {
	public final static String descrizione = "Dichiarazione Mod. Unico SP/2013   ";
	public final static String data = "19/07/2013";
	public final static String versione = "1.0.2";
	public MU5013() {
		super();
		modello = new ModelloU5013();
		multiDisk = new Boolean(true);
		// This must come after modello is assigned, because the IVA model is created from
		// modello.getTipoModello().
		modIVA = new ModelloIVA13(modello.getTipoModello());
	}
	public static String descrizione() {
		// The description, version and date are given to Util.formStr with widths 35, 8 and 10,
		// and descrizioneSettore() is appended.
		return Util.formStr(35, descrizione, 'R')
				+ Util.formStr(8, versione, 'R')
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
		MU5013 elabora = new MU5013();
		elabora.elaboraFile(args);
	}
	public static String restituisciVerData() {
		return Util.versionWithoutPoint(versione)
				+ Util.dateWithoutSlash(data);
	}
}
