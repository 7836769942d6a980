/*
 * Runs the Unico SP/2013 declaration. The constructor puts a ModelloU5013 and a matching
 * ModelloIVA13 into the fields inherited from MainUnico. main then passes the command-line
 * arguments to the inherited elaboraFile.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2013.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA13;
import it.zallavo.entrate.sco.modUNICOSP.ModelloU5013;

public class MU5013 extends MainUnico {
	
	public final static String descrizione = "Dichiarazione Mod. Unico SP/2013   ";
	public final static String data        = "12/10/2015";
	public final static String versione    = "1.0.4";


	public MU5013() {
		super();
		modello = new ModelloU5013();
	    // This is one of the Unico variants that sets multiDisk to true.
	    multiDisk   = new Boolean(true);
		// This must come after modello is assigned, because the IVA model is built from the type
		// that modello reports.
		modIVA = new ModelloIVA13(modello.getTipoModello());
	}
	
	public static String descrizione() {
		
		// Builds a fixed-width description: 35 characters of text, 8 of version and 10 of date,
		// each padded by Util.formStr, followed by the sector description.
		return Util.formStr(35, descrizione,'R') +
		       Util.formStr(8,"1.0.4",'R')   +
		       Util.formStr(10,"12/10/2015",'R') +
		       descrizioneSettore();
	}
	
	public String getData() {
		return data;
	}
	
	public String getVersione() {
		return versione;
	}
	
	
	public static void main(String[] args) throws MainException { 
		MU5013 mU5013 = new MU5013();
		mU5013.elaboraFile(args);
		
	} // main
	
	
	public static String restituisciVerData() {
		// Joins the version with its points removed to the date with its slashes removed.
		return Util.versionWithoutPoint(MU5013.versione) + Util.dateWithoutSlash(MU5013.data);
	}

	
}
