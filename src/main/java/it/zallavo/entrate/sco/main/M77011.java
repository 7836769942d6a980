package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.mod770.Modello77011;

/**
 * Elabora dichiarazioni Modello 770 Ordinario per l'anno 2011: il programma del 2012 (M77012) con
 * il modello del 2011.
 */
public class M77011 extends M77012
{
	// Descrizione del programma
	private static final String descrizione = "Dich. Modello 770 Ordinario 2011";
	// data versione (dd/mm/yyyy)
	public static final String data = "01/08/2011";
	// codice versione
	public static final String versione = "1.0.3";

	public M77011() {
		super();
		modello = new Modello77011();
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
		M77011 main = new M77011();
		main.elaboraFile(args);
	}

	public static String restituisciVerData() {
		return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
	}
}
