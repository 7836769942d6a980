/*
 * Runs the Unico SE/2013 declaration. The constructor sets up a ModelloU6113 and a ModelloIVA13
 * for it in the inherited MainUnico fields. main then calls the inherited elaboraFile with the
 * command-line arguments.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2013.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA13;
import it.zallavo.entrate.sco.modUNICOSE.ModelloU6113;

public class MU6113 extends MainUnico {
	
	public final static String descrizione = "Dichiarazione Mod. Unico SE/2013   ";
	public final static String data        = "12/10/2015";
	public final static String versione    = "1.0.5";
	
	
	public MU6113() {
		super();
		modello = new ModelloU6113();
		// Like SP and SC, this variant enables multiDisk.
		multiDisk   = new Boolean(true);
		// This depends on the modello line above, because ModelloIVA13 is built from modello's
		// type.
		modIVA = new ModelloIVA13(modello.getTipoModello());
	}

	public static String descrizione() {
		
		// Uses the same layout as the other Unico variants: 35-, 8- and 10-character padded
		// fields, then the sector description.
		return Util.formStr(35, descrizione,'R') +
		       Util.formStr(8,"1.0.5",'R')   +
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
		MU6113 mU6113 = new MU6113();
		mU6113.elaboraFile(args);
		
	} // main
	
	
	public static String restituisciVerData() {
		// Gives the version digits without points, immediately followed by the date digits without
		// slashes.
		return Util.versionWithoutPoint(MU6113.versione) + Util.dateWithoutSlash(MU6113.data);
	}

	
}
