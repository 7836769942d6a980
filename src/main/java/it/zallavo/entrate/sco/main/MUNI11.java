/*
 * Entry point that puts a ModelloUNI11 and a ModelloIVA11 into the MainUnico flow and carries
 * description, version and date constants. main builds it and gives the arguments to elaboraFile.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2011.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA11;
import it.zallavo.entrate.sco.modUNICOPF.ModelloUNI11;

public class MUNI11  extends MainUnico {

	public final static  String descrizione ="Dichiarazione Mod. Unico PF/2011   ";
	public final static  String data = "22/09/2011";
	public final static  String versione = "1.0.6"; //solo numeri e "."
	
	/**
	 * modello must exist before modIVA, because ModelloIVA11 is constructed from
	 * modello.getTipoModello().
	 */
	public MUNI11() {
		modello = new ModelloUNI11();
		multiDisk= new Boolean(false);
		modIVA =new ModelloIVA11(modello.getTipoModello());
	}
	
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
		(new MUNI11()).elaboraFile(args);
	}
	
	/**
	 * Concatenates versione and data after they pass through Util.versionWithoutPoint and
	 * Util.dateWithoutSlash.
	 */
	public static String restituisciVerData(){
		
		return Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data);
	}
	
}
