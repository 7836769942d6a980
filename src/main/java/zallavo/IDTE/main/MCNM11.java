/*
 * Runs MainGen's file processing with a ModelloCNM11, multiDisk false and record type 'C', and
 * reports its own version and date strings.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modCNM.ModelloCNM11;

public class MCNM11 extends MainGen
{

	public MCNM11()
	{
		super();
		modello = new ModelloCNM11();
		multiDisk = new Boolean(false);
		// Set after super(), so it replaces any value MainGen's constructor left in TIPO_REC_VAR.
		TIPO_REC_VAR = 'C';
	}

	public String getData()
	{
		return "21/09/2011";
	}

	public static String descrizione()
	{
		// Joins three Util.formStr pieces with 35, 8 and 10 as first arguments; its version and
		// date literals repeat getVersione and getData and must change with them.
		return Util.formStr( 35, "Consolidato Naz. Mondiale 2011  ", 'R' ) + Util.formStr( 8, "1.0.2", 'R' ) + Util.formStr( 10, "21/09/2011", 'R' );
	}

	public String getVersione()
	{
		return "1.0.2";
	}

	public static void main(String args[]) throws MainException
	{
		MCNM11 conv = new MCNM11();
		conv.elaboraFile(args);
	}

	public static String restituisciVerData()
	{
		// The same two literals appear here a third time, so a new release must update all three
		// methods.
		return Util.versionWithoutPoint( "1.0.2" ) + Util.dateWithoutSlash( "21/09/2011" );
	}

	public void setCampoUtente()
	{
		campoUtente = modello.AS( 9 );
	}
}
