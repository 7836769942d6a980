/*
 * Configures MainUnico with a ModelloUNI11 and an IVA model of the same type, multiDisk false;
 * main creates an instance and hands the command-line arguments to elaboraFile.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2011.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA11;
import it.zallavo.entrate.sco.modUNICOPF.ModelloUNI11;

public class MUNI11 extends MainUnico
{

	public MUNI11()
	{
		super();
		modello = new ModelloUNI11();
		multiDisk = new Boolean(false);
		// Relies on modello being assigned just above, since the IVA model reads its type from
		// modello.getTipoModello().
		modIVA = new ModelloIVA11(modello.getTipoModello());
	}

	public String getData()
	{
		return "22/09/2011";
	}

	public static String descrizione()
	{
		// Adds descrizioneSettore() from MainUnico after the formatted pieces; the version and
		// date literals must match getVersione and getData.
		return Util.formStr( 35, "Dichiarazione Mod. Unico PF/2011   ", 'R' ) + Util.formStr( 8, "1.0.6", 'R' ) + Util.formStr( 10, "22/09/2011", 'R' ) + descrizioneSettore();
	}

	public String getVersione()
	{
		return "1.0.6";
	}

	public static void main(String args[]) throws MainException
	{
		MUNI11 conv = new MUNI11();
		conv.elaboraFile(args);
	}

	public static String restituisciVerData()
	{
		// Third copy of the same literals, so a release change means editing three methods.
		return Util.versionWithoutPoint( "1.0.6" ) + Util.dateWithoutSlash( "22/09/2011" );
	}

	public void setCampoUtente()
	{
		campoUtente = modello.AS( 9 );
	}
}
