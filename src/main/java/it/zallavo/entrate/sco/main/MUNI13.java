/*
 * Runs the Unico PF/2013 declaration. The constructor stores a ModelloUNI13 and its ModelloIVA13
 * in the inherited MainUnico fields. main delegates all processing of the command-line arguments
 * to the inherited elaboraFile.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2013.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA13;
import it.zallavo.entrate.sco.modUNICOPF.ModelloUNI13;

public class MUNI13 extends MainUnico {
	
	public final static String descrizione = "Dichiarazione Mod. Unico PF/2013   ";
	public final static String data        = "12/10/2015";
	public final static String versione    = "1.0.7";
	
	
	public MUNI13() {
		super();
        modello = new ModelloUNI13();
		// Unlike the SP, SC and SE variants, PF sets multiDisk to false.
		multiDisk   = new Boolean(false);
		// This is created after modello, because the IVA model needs modello's type.
		modIVA = new ModelloIVA13(modello.getTipoModello());
	}

	public static String descrizione() {
		
		// Pads description, version and date to 35, 8 and 10 characters, then appends the sector
		// description.
		return Util.formStr(35, descrizione,'R') +
		       Util.formStr(8,"1.0.7",'R')   +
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
		MUNI13 mUNI13 = new MUNI13();
		mUNI13.elaboraFile(args);
		
	} // main
	
	public static String restituisciVerData() {
		// Concatenates the version with its points removed and the date with its slashes removed.
		return Util.versionWithoutPoint(MUNI13.versione) + Util.dateWithoutSlash(MUNI13.data);
	}

	
}
