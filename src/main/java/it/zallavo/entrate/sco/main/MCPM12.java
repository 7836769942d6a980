package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modCPM.ModelloCPM12;

/**
 * Entry point for the CPM 2012 supplies (code CPM12, records A, B and Z): binds ModelloCPM12,
 * whose data are all in record B, so variable records are not allowed.
 */
public class MCPM12 extends MainGen {

	public final static String descrizione = "Comunicazione Procura Mandato 2012";
	public final static String data = "13/12/2026";
	public final static String versione = "1.0.0"; //solo numeri e "."

	public MCPM12() {
		// Sets the fields MainGen reads: the model, no variable records, and no multi-disk supply.
		modello = new ModelloCPM12();
		isRecVarAllowed = false;
		multiDisk = new Boolean(false);
	}

	public static String descrizione() {
		// The description, version and date are passed to formStr with widths 35, 8 and 10, in
		// that order.
		return Util.formStr(35, descrizione, 'R') + Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R');
	}

	public String getData() {
		return data;
	}

	public String getVersione() {
		return versione;
	}

	public static void main(String[] args) throws MainException {
		(new MCPM12()).elaboraFile(args);
	}

	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}
}
