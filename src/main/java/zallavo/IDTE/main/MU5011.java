/*
 * Configures MainUnico with a ModelloU5011 and a matching ModelloIVA11, multiDisk false; main
 * builds an instance and hands the command-line arguments to elaboraFile.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2011.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA11;
import it.zallavo.entrate.sco.modUNICOSP.ModelloU5011;

public class MU5011 extends MainUnico
{

	public MU5011()
	{
		super();
		modello = new ModelloU5011();
		multiDisk = new Boolean(false);
		// Must come after the modello assignment, because the IVA model is built from
		// modello.getTipoModello().
		modIVA = new ModelloIVA11(modello.getTipoModello());
	}

	public String getData()
	{
		return "22/09/2011";
	}

	public static String descrizione()
	{
		// Appends MainUnico's descrizioneSettore() after the Util.formStr pieces; the version and
		// date literals must match getVersione and getData.
		return Util.formStr( 35, "Dichiarazione Mod. Unico SP/2011   ", 'R' ) + Util.formStr( 8, "1.0.5", 'R' ) + Util.formStr( 10, "22/09/2011", 'R' ) + descrizioneSettore();
	}

	public String getVersione()
	{
		return "1.0.5";
	}

	public static void main(String args[]) throws MainException
	{
		MU5011 tel = new MU5011();
		tel.elaboraFile(args);
	}

	public static String restituisciVerData()
	{
		// Uses the same literals again, so a release change touches three methods.
		return Util.versionWithoutPoint( "1.0.5" ) + Util.dateWithoutSlash( "22/09/2011" );
	}

	public void setCampoUtente()
	{
		campoUtente = modello.AS( 9 );
	}
}
