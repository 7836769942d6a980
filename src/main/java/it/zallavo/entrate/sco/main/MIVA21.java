/*
 * Entry point of the 2021 VAT return checker: it binds the ModelloIVA21 model and exposes
 * description, version and date. Its main runs elaboraFile on the path arrays that
 * ControlliIVA21.run passes in.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.MainGen;
import it.zallavo.entrate.sco.modIVA.ModelloIVA21;

public class MIVA21  extends MainGen {

	public static final String descrizione = "Dichiarazione Modello IVA/2021     "; 
	public static final String data   ="14/06/2021";   
	public static final String versione   ="1.0.1";   	

	public MIVA21() {
		super();
		modello = new ModelloIVA21();
		multiDisk = new Boolean(false);
                TIPO_REC_VAR = 'D';            
	}

	public static String descrizione() {
		// Joins description, version and date, each formatted to widths 35, 8 and 10.
		return Util.formStr(35,descrizione, 'R')+Util.formStr(8,versione, 'R')+Util.formStr(10,data, 'R');
	} 	
	@Override
	public String getData() {
		return data;
	}
	@Override
	public String getVersione() {
		return versione;
	}
	public static void main (String[] args) throws MainException {
		new MIVA21().elaboraFile(args);
	}

	
	/**
	 * Version and date with their separators removed, joined in that order.
	 */
	public static String restituisciVerData () {
		return Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data);		
	}
	
	@Override
	public void setCampoUtente() {
		//puntatore al modello val campo 9: note (se usato)
		campoUtente = modello.AS(9);
	}
	

	
}
