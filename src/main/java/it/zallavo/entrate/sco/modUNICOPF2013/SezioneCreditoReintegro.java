/*
 * Computes the credit to reinstate by totalling the CR rows of every module, netting out credit
 * already taken in another section and flooring at zero. In section LM the result is also capped
 * at a ceiling. The declared value is flagged when it exceeds the computed one, with a severity
 * chosen by the caller.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneCreditoReintegro extends Sezione
{
	private String creditoReintegro;
	private long creditoReintegro_altro_quadro;
	private long tetto;
	private int rc;

	public SezioneCreditoReintegro( Trace
			_d, ContenutoDocumento _doc, String _quadro, String _creditoReintegro, long
			_creditoReintegro_altro_quadro, int _rc )
	{
		// Passes a ceiling of zero, so in section LM the computed credit is always capped to zero.
		this( _d, _doc, _quadro, _creditoReintegro, _creditoReintegro_altro_quadro, 0, _rc
		);
	}

	public SezioneCreditoReintegro( Trace
			_d, ContenutoDocumento _doc, String _quadro, String _creditoReintegro, long
			_creditoReintegro_altro_quadro, long _tetto, int _rc )
	{
		super( _d, _doc, _quadro );
		creditoReintegro = _creditoReintegro;
		creditoReintegro_altro_quadro = _creditoReintegro_altro_quadro;
		tetto = _tetto;
		rc = _rc;
	}

	protected void liquidaComponente() {
		long creditoReintegroPensione = 0;
		// Each module adds columns 005 and 004 of row 012 and subtracts its column 006; the module
		// number is padded to eight digits to form the field code.
		int numMaxMod = doc.dich.maxModuliDaQuadro( "CR" );
		for( int indmod = 1; indmod <=
				numMaxMod; indmod++ ) {
			String mioModello = Util.formNum( 8, indmod );
			creditoReintegroPensione += L( "CR012005" + mioModello
					) + L( "CR012004" + mioModello ) - L( "CR012006" +
							mioModello );
		}

		String codice;
		long calcolato;
		codice = creditoReintegro;
		
		// Example: module totals of 1000 less 300 used elsewhere give 700, while a negative
		// difference becomes 0.
		calcolato = creditoReintegroPensione -
				creditoReintegro_altro_quadro ;
		if( calcolato < 0 )
			calcolato = 0;
		
		
		if( quadro.equals( "LM" )) {
			// Outside assistance mode, a declared value above the ceiling is flagged with a fixed
			// severity before the cap is applied.
			if( ! d.getInf().ASSISTENZA && D( codice ) > tetto )
				DIA( d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring( 0, 8 ), S( codice ),
						calcolato );
			// il credito nel quadro LM non puo' superare il tetto
			if( calcolato	> tetto )
				calcolato = tetto;
		}
		
		inserisciCampo( codice, calcolato );
		
		if( L( codice ) > calcolato )
			DIA( rc, "1027", codice.substring( 0, 8 ), S( codice ),
			calcolato );
	}
}
