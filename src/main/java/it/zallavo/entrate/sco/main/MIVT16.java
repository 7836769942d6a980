/*
 * Runs the processing of an IVT/2016 file: main builds an instance, whose constructor installs a
 * ModelloIVT16 model, and passes the arguments to the inherited elaboraFile, while the static
 * constants supply description, version and date.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.modIVT.ModelloIVT16;

public class MIVT16 extends MainGen {

	public static final String descrizione = "Dichiarazione Modello IVT/2016     ";
	public static final String data = "01/07/2016";
	public static final String versione = "1.1.0";

	public MIVT16() {
		modello = new ModelloIVT16();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
	}

	/**
	 * Joins the three constants, each passed through Util.formStr with widths 35, 8 and 10, into
	 * one fixed-layout string.
	 */
	public static String descrizione() {
		return Util.formStr(35,descrizione,'R') + 
			Util.formStr(8,versione,'R') +
			Util.formStr(10,data,'R');
	}

	public String getData() {
		return data;
	}

	public String getVersione() {
		return versione;
	}

	/**Lancia l'elaborazione del file indicato negli argomenti
	*/

	public static void main ( String[] args) throws MainException {
		new MIVT16().elaboraFile(args);
	}

	public static String restituisciVerData() {
		return Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data);
	}

	/**
	 * Relies on modello being set, which the constructor does before any call.
	 */
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}
}
