/*
 * Configures MainUnico with a ModelloU6011 and an IVA model of the same type, multiDisk false;
 * main creates an instance and passes its arguments to elaboraFile.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2011.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA11;
import it.zallavo.entrate.sco.modUNICOSC.ModelloU6011;

public class MU6011 extends MainUnico
{

	public MU6011()
	{
		super();
		modello = new ModelloU6011();
		multiDisk = new Boolean(false);
		// Depends on modello being set on the line above, since the IVA model takes its type from
		// modello.getTipoModello().
		modIVA = new ModelloIVA11(modello.getTipoModello());
	}

	public String getData()
	{
		return "22/09/2011";
	}

	public static String descrizione()
	{
		// Adds the inherited descrizioneSettore() to the formatted title, version and date; those
		// literals repeat getVersione and getData.
		return Util.formStr( 35, "Dichiarazione Mod. Unico SC/2011   ", 'R' ) + Util.formStr( 8, "1.0.5", 'R' ) + Util.formStr( 10, "22/09/2011", 'R' ) + descrizioneSettore();
	}

	public String getVersione()
	{
		return "1.0.5";
	}

	public static void main(String args[]) throws MainException
	{
		MU6011 tel = new MU6011();
		tel.elaboraFile(args);
	}

	public static String restituisciVerData()
	{
		// Keep these literals equal to the ones in getVersione and getData.
		return Util.versionWithoutPoint( "1.0.5" ) + Util.dateWithoutSlash( "22/09/2011" );
	}

	public void setCampoUtente()
	{
		campoUtente = modello.AS( 9 );
	}
}
