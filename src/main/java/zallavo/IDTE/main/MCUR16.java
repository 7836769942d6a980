package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.modCUR.ModelloCUR16;

/**
 * Main class of the CUR/2016 supply; version "1.1.0" and date "18/02/2016" are repeated as
 * literals in several methods and must be changed together.
 */
public class MCUR16 extends MainGen {
	
	
	public MCUR16() {
		super();
		this.modello = new ModelloCUR16();
		this.multiDisk = new Boolean(false);
		this.TIPO_REC_VAR = 'C';
	}
	
	/**
	 * Restituisce la descrizione della fornitura, con 53 colonne.
	 * <br>Prevede numeri di colonna fissi:<ol>
	 * <li>35 colonne per la descrizione
	 * <li>8 colonne per la versione
	 * <li>10 per la data di creazione
	 * </ol>    
	 * @return la descrizione della fornitura, con 53 colonne.
	 */
	public static String descrizione() {
		// Fixed 53-column layout: 35 + 8 + 10, each padded by formStr with the 'R' flag.
		String ret = "";
		ret += Util.formStr(35, "Dichiarazione Modello CUR/2016     ", 'R');
		ret += Util.formStr(8, "1.1.0", 'R');
		ret += Util.formStr(10, "18/02/2016", 'R');
		return ret;
	}
	
	public String getData() {
		return "18/02/2016";
	}
	
	public String getVersione() {
		return "1.1.0";
	}
	
	public static void main(String args[]) throws MainException {
		// Instantiates the class of the same name in package it.zallavo.entrate.sco.main, not this
		// class.
		it.zallavo.entrate.sco.main.MCUR16 mcur16 = new it.zallavo.entrate.sco.main.MCUR16();
		mcur16.elaboraFile(args);
	}
	
	/** 
	 * Restituisce versione e data senza punti e senza barre.
	 */
	public static String restituisciVerData() {
		// "1.1.0" and "18/02/2016" give the concatenation of the version without points and the
		// date without slashes.
		String ret = "";
		ret += Util.versionWithoutPoint("1.1.0");
		ret += Util.dateWithoutSlash("18/02/2016");
		
		return ret;
	}
	
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}
	
}
