/*
 * Entry point for the Unico PF 2012 declaration. Unlike the SP, SC and SE entry points, it sets
 * multiDisk to false. The constructor installs a ModelloUNI12 and builds a ModelloIVA12 from its
 * model type, and main passes the arguments to the inherited elaboraFile.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;
import it.zallavo.entrate.sco.modUNICOPF.ModelloUNI12;

public class MUNI12 extends MainUnico{
	public static final String descrizione = "Dichiarazione Mod. Unico PF/2012   ";
	public static final String data = "13/09/2012";
	public static final String versione = "1.1.3";
	
	public MUNI12(){
		super();
		// This comes before the next two lines, because the modIVA construction calls
		// modello.getTipoModello().
		modello = new ModelloUNI12();
		multiDisk = new Boolean(false);
		modIVA = new ModelloIVA12(modello.getTipoModello());
	}

	public static String descrizione(){
		// Padded fields of width 35, 8 and 10 are followed by descrizioneSettore().
		// restituisciVerData below joins the version and date through the Util helpers.
		return Util.formStr(35, descrizione,'R') + Util.formStr(8, versione,'R') + Util.formStr(10, data,'R') + descrizioneSettore();
	}

	public String getData(){
		return data;		
	}
	public String getVersione(){
		return versione;		
	}


	public static void main(String[] args)throws MainException {
		MUNI12 main = new MUNI12();
		main.elaboraFile(args);
	}

	public static String restituisciVerData(){
		return Util.versionWithoutPoint(versione) + 
			   Util.dateWithoutSlash(data);
	}
}
