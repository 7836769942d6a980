/*
 * Entry point for the Unico SP 2012 declaration. The constructor puts a ModelloU5012 into modello,
 * sets multiDisk to true and adds a ModelloIVA12 for the IVA module. main creates an instance and
 * passes the arguments to the inherited elaboraFile. restituisciVerData joins version and date
 * through the Util helpers.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;
import it.zallavo.entrate.sco.modUNICOSP.ModelloU5012;

public class MU5012 extends MainUnico{
	public static final String descrizione = "Dichiarazione Mod. Unico SP/2012   ";
	public static final String data = "13/09/2012";
	public static final String versione = "1.0.4";
	
	public MU5012(){
		super();
		// modello must be set before modIVA, because ModelloIVA12 is built from
		// modello.getTipoModello().
		modello = new ModelloU5012();
		multiDisk = new Boolean(true);
		//Modulo iva
		modIVA = new ModelloIVA12(modello.getTipoModello());
	}

	public static String descrizione(){
		// Fields of width 35, 8 and 10 are followed by descrizioneSettore(), so this label is
		// longer than the plain three fields.
		return Util.formStr(35, descrizione,'R') + Util.formStr(8, versione,'R') + Util.formStr(10, data,'R') + descrizioneSettore();
	}
	public String getData(){
		return data;		
	}
	public String getVersione(){
		return versione;		
	}

	public static void main(String[] args) throws MainException {
		MU5012 main = new MU5012();
		main.elaboraFile(args);
	}
	public static String restituisciVerData(){
		return Util.versionWithoutPoint(versione) + 
			   Util.dateWithoutSlash(data);
	}
}
