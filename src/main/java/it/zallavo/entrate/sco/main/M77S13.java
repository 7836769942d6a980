package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod77S.Modello77S13;

/**
 * Elabora dichiarazioni Modello 770 Semplificato per l'anno 2013 (zallavo.IDTE.main.M77S13 le passa qui):
 * il programma del 2012 (M77S12), che legge i record nella dichiarazione del 2012, con il modello del 2013;
 * versione e data sono quelle di zallavo.IDTE.main.M77S13.
 */
public class M77S13 extends M77S12
{
	// Descrizione del programma
	private static final String descrizione = "Dich. Modello 770 Semplificato 2013";
	// data versione (dd/mm/yyyy)
	public static final String data = "29/07/2013";
	// codice versione
	public static final String versione = "1.1.0";

	public M77S13() {
		super();
		modello = new Modello77S13(true);
		modello.setDichiarazione(new Dichiarazione77S12());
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
		M77S13 main = new M77S13();
		main.elaboraFile(args);
	}

	public static String restituisciVerData() {
		return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
	}
}
