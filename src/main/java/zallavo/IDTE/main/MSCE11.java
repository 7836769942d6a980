/*
 * Runs MainGen's file processing with a ModelloSCE11, isRecVarAllowed cleared and multiDisk false,
 * and reports its own version and date.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modSCE.ModelloSCE11;

public class MSCE11 extends MainGen
{

	public MSCE11()
	{
		super();
		modello = new ModelloSCE11();
		// TIPO_REC_VAR is left as MainGen set it; this flag is cleared after super() so it
		// replaces any base value.
		isRecVarAllowed = false;
		multiDisk = new Boolean(false);
	}

	public String getData()
	{
		return "21/06/2011";
	}

	public static String descrizione()
	{
		// Version and date literals here repeat getVersione and getData.
		return Util.formStr( 35, "Dichiarazione Modello Scelte/2011  ", 'R' ) + Util.formStr( 8, "1.0.1", 'R' ) + Util.formStr( 10, "21/06/2011", 'R' );
	}

	public String getVersione()
	{
		return "1.0.1";
	}

	public static void main(String args[]) throws MainException
	{
		MSCE11 conv = new MSCE11();
		conv.elaboraFile(args);
	}

	public static String restituisciVerData()
	{
		// A third copy of the same literals; keep descrizione, getVersione, getData and this
		// method in step.
		return Util.versionWithoutPoint( "1.0.1" ) + Util.dateWithoutSlash( "21/06/2011" );
	}

	public void setCampoUtente()
	{
		campoUtente = modello.AS( 9 );
	}
}
