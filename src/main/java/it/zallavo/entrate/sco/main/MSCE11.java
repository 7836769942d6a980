/*
 * Entry point that puts a ModelloSCE11 into the MainGen processing flow and exposes description,
 * version and date constants for it. main builds one instance, and its constructor sets the model
 * and flags before elaboraFile receives the command-line arguments.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modSCE.ModelloSCE11;

public class MSCE11  extends MainGen {

	public final static  String descrizione ="Dichiarazione Modello Scelte/2011  ";
	public final static  String data = "21/06/2011";
	public final static  String versione = "1.0.1"; //solo numeri e "."
	
	/**
	 * modello must be set here because setCampoUtente reads it through AS(13); a missing model
	 * would make that call fail.
	 */
	public MSCE11() {
		modello = new ModelloSCE11();
		isRecVarAllowed=false;
		multiDisk= new Boolean(false);
	}
	
	/**
	 * Joins description, version and date, each passed through formStr with widths 35, 8 and 10.
	 */
	public static String descrizione(){
		return Util.formStr(35,descrizione,'R')+Util.formStr(8,versione,'R')+Util.formStr(10,data,'R');
	}
	
	
	public String getData(){
		return data;
	}
	
	public String getVersione(){
		return versione;
	}
	
	public static void main(String[] args) throws MainException {
		(new MSCE11()).elaboraFile(args);
	}
	
	public static String restituisciVerData(){
		
		return Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data);
	}

	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sco.generale2012.MainGen#setCampoUtente()
	 */
	public void setCampoUtente(){
		campoUtente = modello.AS(13);  //campo utente preso da AS(13)
	}
}
