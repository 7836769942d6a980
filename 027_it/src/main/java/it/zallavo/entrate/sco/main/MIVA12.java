/*
 * Entry point for the IVA 2012 declaration. The constructor puts a ModelloIVA12 into the inherited
 * modello, sets multiDisk to false and sets TIPO_REC_VAR to 'D'. main then passes the arguments to
 * the inherited elaboraFile. The static descrizione() joins the description, version and date
 * after Util.formStr gives them widths 35, 8 and 10.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;

public class MIVA12 extends MainGen {
	public static final String descrizione = "Dichiarazione Modello IVA/2012     ";
	public static final String data = "01/02/2012";
	public static final String versione = "1.0.0";

	public MIVA12() {
		super();
		modello = new ModelloIVA12();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'D';

	}

	public static String descrizione() {
		return Util.formStr(35, descrizione, 'R') + Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R');
	}

	public String getData() {
		return data;
	}

	public String getVersione() {
		return versione;
	}

	public static void main(String[] args) throws MainException {
		new MIVA12().elaboraFile(args);
	}

	public static String restituisciVerData() {
		return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
	}

	/**
	 * This override reads from modello, so it depends on the constructor having set modello first.
	 */
	@Override
	public void setCampoUtente() {
		// campo ad uso utente preso dal campo AS(9) del modello
		campoUtente = modello.AS(9);
	}
}
