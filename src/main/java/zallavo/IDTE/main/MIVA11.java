/*
 * Runs the IVA/2011 conversion locally: main builds an instance, whose constructor sets the model,
 * single-disk mode and record type 'D', then hands the arguments to elaboraFile.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA11;

/**
 * Entry point for the IVA model. The version and date written in descrizione and
 * restituisciVerData must match getVersione and getData.
 */
public class MIVA11 extends MainGen
{

	public MIVA11()
	{
		super();
		modello = new ModelloIVA11();
		multiDisk = new Boolean(false);
		// Record type 'D' here, where the CNM, CSO, CUR and IRI entry points use 'C'.
		TIPO_REC_VAR = 'D';
	}

	public String getData()
	{
		return "31/01/2011";
	}

	public static String descrizione()
	{
		// Three fixed-width fields of 35, 8 and 10 characters make a 53-character line.
		return Util.formStr( 35, "Dichiarazione Modello IVA/2011     ", 'R' ) + Util.formStr( 8, "1.0.0", 'R' ) + Util.formStr( 10, "31/01/2011", 'R' );
	}

	public String getVersione()
	{
		return "1.0.0";
	}

	public static void main(String args[]) throws MainException
	{
		MIVA11 conv = new MIVA11();
		conv.elaboraFile(args);
	}

	public static String restituisciVerData()
	{
		return Util.versionWithoutPoint( "1.0.0" ) + Util.dateWithoutSlash( "31/01/2011" );
	}

	public void setCampoUtente()
	{
		// Reads the user field from model field 9, so the constructor must have set modello first.
		campoUtente = modello.AS( 9 );
	}
}
