/*
 * Derives net income by subtracting losses from gross income when gross income is positive, and
 * passes a non-positive gross income through unchanged. Every code given to the constructor is
 * completed with module 00000001, so only the first module is read. Before the result is stored,
 * losses are checked against gross income and against prior-year losses.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneDeterminazioneReddito extends Sezione
{
	String reddito_lordo_perdite, perdite_pregresse, perdite, reddito;

	public SezioneDeterminazioneReddito( Trace _d, ContenutoDocumento _doc, String
	_quadro, String _reddito_lordo_perdite, String _perdite_pregresse, String
	_reddito ) {
		// Uses the prior-year loss code as the loss code as well, so the check that losses are not
		// below prior-year losses can never fire.
		this( _d, _doc, _quadro, _reddito_lordo_perdite, _perdite_pregresse,
		_perdite_pregresse, _reddito );
	}

	public SezioneDeterminazioneReddito( Trace _d, ContenutoDocumento _doc, String
	_quadro, String _reddito_lordo_perdite, String _perdite_pregresse, String
	_perdite, String _reddito ) {
		super( _d, _doc, _quadro );
		reddito_lordo_perdite = _reddito_lordo_perdite + "00000001";
		perdite_pregresse = _perdite_pregresse + "00000001";
		perdite = _perdite + "00000001";
		reddito = _reddito + "00000001";
	}

	protected void preliquidaComponente() {
		inserisciCampo( reddito, 0. );
	}

	protected void liquidaComponente() {
		if( L( reddito_lordo_perdite ) <= 0 &&
				L( perdite ) > 0 )
			DIA( d.getInf().BLOCCANTE_NO_BP, "4476", perdite, S( perdite ), "" );
		if( L( reddito_lordo_perdite ) > 0 &&
				L( perdite ) > L( reddito_lordo_perdite ) )
			DIA( d.getInf().BLOCCANTE_NO_BP, "4483", perdite, S( perdite ),
					L( reddito_lordo_perdite ) );
		if( L( perdite ) < L( perdite_pregresse ) )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1401", perdite, S( perdite ), "" );
		long calcolato;
		String codice;
		codice = reddito;
		// Example: gross 1000 and losses 300 give 700; gross -200 gives -200, which only section
		// RD turns into 0.
		if( L( reddito_lordo_perdite ) > 0 ) {
			calcolato = L( reddito_lordo_perdite ) - L( perdite );
		}
		else {
			calcolato = L( reddito_lordo_perdite );
		}
		if( quadro.equals( "RD" ) && calcolato < 0 )
			calcolato = 0;
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );
	}
}
