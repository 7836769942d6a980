/*
 * Configures MainUnico with a ModelloU6111 and an IVA model of the same type, and unlike the other
 * MainUnico entry points here turns multiDisk on; main creates an instance and runs elaboraFile.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2011.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA11;
import it.zallavo.entrate.sco.modUNICOSE.ModelloU6111;

public class MU6111 extends MainUnico
{

	public MU6111()
	{
		super();
		modello = new ModelloU6111();
		multiDisk = new Boolean(true);
		// Must follow the modello assignment, because the IVA model is built from
		// modello.getTipoModello().
		modIVA = new ModelloIVA11(modello.getTipoModello());
	}

	public String getData()
	{
		return "22/09/2011";
	}

	public static String descrizione()
	{
		// The inherited descrizioneSettore() follows the formatted pieces; version and date
		// literals must match getVersione and getData.
		return Util.formStr( 35, "Dichiarazione Mod. Unico SE/2011   ", 'R' ) + Util.formStr( 8, "1.0.5", 'R' ) + Util.formStr( 10, "22/09/2011", 'R' ) + descrizioneSettore();
	}

	public String getVersione()
	{
		return "1.0.5";
	}

	public static void main(String args[]) throws MainException
	{
		MU6111 tel = new MU6111();
		tel.elaboraFile(args);
	}

	public static String restituisciVerData()
	{
		// The same literals appear here a third time.
		return Util.versionWithoutPoint( "1.0.5" ) + Util.dateWithoutSlash( "22/09/2011" );
	}

	public void setCampoUtente()
	{
		campoUtente = modello.AS( 9 );
	}
}
