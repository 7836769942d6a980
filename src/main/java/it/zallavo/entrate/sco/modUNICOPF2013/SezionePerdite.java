/*
 * Recomputes an expected loss from fixed fields of sections RF, RD, RH and RG in module 00000001
 * and compares it with the sum of two RS fields. A negative result is flagged with a fixed
 * severity; otherwise a mismatch is flagged with the severity passed to the constructor.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezionePerdite extends Sezione
{

	private int rc;

	public SezionePerdite( Trace _d, ContenutoDocumento
		_doc, String _quadro, int _rc )
	{
		super( _d, _doc, _quadro, _rc );
		rc = _rc;
	} 


	protected void liquidaComponente() {
		long perdita = 0;
		perdita = 0;
		// The RD loss is added to the RF loss when both are negative.
		if( L( "RF04900100000001" ) < 0 )
			perdita = Math.abs( L( "RF04900100000001" ) );
		if( L( "RD01600100000001" ) < 0 )
			perdita += Math.abs( L( "RD01600100000001" ) );
		// The RH shortfall of row 007 column 002 below row 008 counts only when row 009 is zero.
		if( L( "RH00900100000001" ) == 0 && L(
				"RH00700200000001" ) -	L(	"RH00800100000001" ) < 0 )
			perdita += Math.abs( L( "RH00700200000001"
					) - L( "RH00800100000001" ) );
		perdita += ( L( "RF04400100000001" ) + L(
				"RH00900100000001" ) );
		// Amounts in RF050, RG033 and RD017 (column 002 less column 001) and RH010 are subtracted
		// from the loss.
		perdita -= ( L( "RF05000200000001" ) - L( "RF05000100000001" ) ) + 
				( L( "RG03300200000001" ) -
				L( "RG03300100000001" ) ) +
				( L( "RD01700200000001" ) -
				L( "RD01700100000001" )	 ) +
				L( "RH01000100000001" );
		if( perdita < 0 )
			DIA( d.getInf().CONFERMA, "4524", "RS01200600000001", "" );
		else if( L( "RS01200600000001" ) + L( "RS01300100000001"
				) != perdita )
			DIA( rc, "4523", "RS01200600000001", "" );
		// Independently, RS row 013 column 001 must not exceed its column 002.
		if( L( "RS01300100000001" ) > L( "RS01300200000001" ) )
			DIA( d.getInf().CONFERMA, "4377", "RS01300100000001", "" );
	}
}
