/*
 * Sets up the shared MainGen processing for the IVA TR model. The constructor installs a
 * ModelloIVT12 and the record settings, and main passes the command-line arguments to elaboraFile.
 * The static description, version and date constants feed both the fixed-width description line
 * and the compact version-and-date string.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVT.ModelloIVT12;

public class MIVT12 extends MainGen {
	public static final String descrizione = "Modello IVA TR";
	public static final String data = "10/10/2013";
	public static final String versione = "4.0.3";
	
	public MIVT12()	{
		modello = new ModelloIVT12();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
	}
	
	public static String descrizione()	{
		// Joins three fields formatted to widths 35, 8 and 10, in that order.
		return Util.formStr(35, descrizione, 'R')+Util.formStr(8, versione, 'R')+Util.formStr(10, data, 'R');
	}
	
	public String getData()		{ return data; }
	public String getVersione()	{ return versione; }
	
	public static void main(String arg[]) throws MainException {
		MIVT12 obj = new MIVT12();
		obj.elaboraFile(arg);
	}
	
	public static String restituisciVerData()	{
		return (Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data));
	}
	
	public void setCampoUtente()	{ campoUtente = modello.AS(9); }
}
