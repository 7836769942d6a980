/*
 * Entry point that puts a ModelloU5011 and a matching ModelloIVA11 into the MainUnico flow, with
 * constants describing this release. main creates the instance and hands the command-line
 * arguments to elaboraFile.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2011.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA11;
import it.zallavo.entrate.sco.modUNICOSP.ModelloU5011;

public class MU5011  extends MainUnico {

	public final static  String descrizione ="Dichiarazione Mod. Unico SP/2011   ";
	public final static  String data = "22/09/2011";
	public final static  String versione = "1.0.5"; //solo numeri e "."
	
	/**
	 * modello is assigned before modIVA because the ModelloIVA11 is built from
	 * modello.getTipoModello(); swapping the two lines would read the model before it exists.
	 */
	public MU5011() {
		modello = new ModelloU5011();
		multiDisk= new Boolean(true);
		modIVA =new ModelloIVA11(modello.getTipoModello());
	}
	
	/**
	 * Appends descrizioneSettore() after the three fields formatted to widths 35, 8 and 10.
	 */
	public static String descrizione(){
		return Util.formStr(35,descrizione,'R')+Util.formStr(8,versione,'R')+Util.formStr(10,data,'R')+descrizioneSettore();
	}
	
	
	public String getData(){
		return data;
	}
	
	public String getVersione(){
		return versione;
	}
	
	public static void main(String[] args) throws MainException {
		(new MU5011()).elaboraFile(args);
	}
	
	public static String restituisciVerData(){
		
		return Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data);
	}
	
		
}
