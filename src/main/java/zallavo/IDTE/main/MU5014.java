/*
 * Same worker as the other MU5014, placed in another package with its description, version and
 * date written as literals instead of public constants. The constructor wires a ModelloU5014,
 * single-disk mode, record type 'C' and an IVA model. main runs elaboraFile on a new instance. The
 * strings built match the other class's output for the same values.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA14;
import it.zallavo.entrate.sco.modUNICO.MainUnico;
import it.zallavo.entrate.sco.modUNICOSP.ModelloU5014;

public class MU5014 extends MainUnico
{

	public MU5014( )
	{
		// MainUnico's no-argument constructor still runs first, implicitly, before these fields
		// are set.
		modello = new ModelloU5014( );
		multiDisk = new Boolean( false );
		TIPO_REC_VAR = 'C';
		modIVA = new ModelloIVA14( modello.getTipoModello( ) );

	}

	public static String descrizione( )
	{
		// Same 35/8/10 fixed-width layout as the other MU5014, followed by the sector text.
		return Util.formStr( 35, "Dichiarazione Modello UNico SP/2014     ", 'R' ) + //descrizione( controllo )
		Util.formStr( 8, "1.0.4", 'R' ) +                     //versione (lun. 8)
		Util.formStr( 10, "25/07/2014", 'R' ) + descrizioneSettore( ); //data modifica (lun. 10)

	}

	public String getData( )
	{
		return "25/07/2014";
	}

	public String getVersione( )
	{
		return "1.0.4";
	}

	public static void main( String args[ ] ) throws MainException
	{
		( new MU5014( ) ).elaboraFile( args );
	}

	public static String restituisciVerData( )
	{
		// Compact form: the version without dots, then the date without slashes.
		return Util.versionWithoutPoint( "1.0.4" ) + Util.dateWithoutSlash( "25/07/2014" );
	}

	public void setCampoUtente( )
	{
		campoUtente = modello.AS( 9 );
	}
}
