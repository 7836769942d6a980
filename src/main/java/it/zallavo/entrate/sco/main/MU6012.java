/*
 * Entry point for the Unico SC 2012 declaration. The constructor installs ModelloU6012 as modello,
 * sets multiDisk to true and creates a ModelloIVA12 from the model type. main passes the
 * command-line arguments to the inherited elaboraFile, and restituisciVerData concatenates version
 * and date through the Util helpers.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;
import it.zallavo.entrate.sco.modUNICOSC.ModelloU6012;

public class MU6012 extends MainUnico{
	public static final String descrizione = "Dichiarazione Mod. Unico SC/2012   ";
	public static final String data = "21/09/2012";
	public static final String versione = "1.0.5";
	
	public MU6012(){
		super();
		// This assignment has to come first, because the IVA module is built from
		// modello.getTipoModello() and would fail on an unset modello.
		modello = new ModelloU6012();
		multiDisk = new Boolean(true);
		//Modulo iva
		modIVA = new ModelloIVA12(modello.getTipoModello());
	}

	public static String descrizione(){
		// The label joins fixed widths of 35, 8 and 10, then adds descrizioneSettore().
		return Util.formStr(35, descrizione,'R') + Util.formStr(8, versione,'R') + Util.formStr(10, data,'R') + descrizioneSettore();
	}
	public String getData(){
		return data;		
	}
	public String getVersione(){
		return versione;		
	}

	public static void main(String[] args) throws MainException {
		MU6012 main = new MU6012();
		main.elaboraFile(args);
	}

	public static String restituisciVerData(){
		return Util.versionWithoutPoint(versione) + 
			   Util.dateWithoutSlash(data);
	}
}
