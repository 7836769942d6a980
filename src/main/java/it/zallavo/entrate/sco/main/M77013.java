package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.mod770.Modello77013;

/**
 * Elabora dichiarazioni Modello 770 Ordinario per l'anno 2013 (zallavo.IDTE.main.M77013 le passa qui):
 * il programma del 2012 (M77012) con il modello del 2013; versione e data sono quelle di
 * zallavo.IDTE.main.M77013.
 */
public class M77013 extends M77012
{
	// Descrizione del programma
	private static final String descrizione = "Dich. Modello 770 Ordinario 2013";
	// data versione (dd/mm/yyyy)
	public static final String data = "29/07/2013";
	// codice versione
	public static final String versione = "1.1.0";

	public M77013() {
		super();
		modello = new Modello77013();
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
		M77013 main = new M77013();
		main.elaboraFile(args);
	}

	public static String restituisciVerData() {
		return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
	}
}
