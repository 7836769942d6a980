/*
 * Computes a tax for each asset row of every module, then totals the rows and hands the balance to
 * a debit/credit section. Each module has two detail rows starting at primaRiga, and the next row,
 * ultimaRiga, holds the totals in module 00000001. Field codes join section, three-digit row,
 * three-digit column and eight-digit module.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaDebitoCredito;

public class SezioneImposteIVAFE extends Sezione
{
	protected void liquidaComponente() {
		long calcolato = 0, totale = 0;
		double imposta = 0;
		for( int indmod = 1; indmod <= getNumMaxMod(); indmod++ ) {
			String modulo = Util.formNum( 8, indmod );
			for( int r = primaRiga; r <= ultimaRiga - 1; r++ ) {
				imposta = 0;
				String riga = Util.formNum( 3, r );
				if( doc.dich.esisteQuadroRigaModello( quadro + riga + modulo ) ) {
					// Rows present in the declaration must carry the share in column 002 and the
					// days in column 003.
					if( !doc.dich.esisteCampo( quadro + riga + "002" + modulo ) )
						DIA( d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo,
						"", "" );
					if( !doc.dich.esisteCampo( quadro + riga + "003" + modulo ) )
						DIA( d.getInf().CONFERMA, "1016", quadro + riga + "003" + modulo,
						"", "" );
				}
				String codice = quadro + riga + "004" +
						modulo;
				// Without column 007 the tax is 0.1 percent of column 001; with it, a fixed 34.20
				// applies only when column 001 exceeds 5000, otherwise zero.
				if( !doc.dich.esisteCampo( quadro + riga + "007" + modulo ) )
					imposta = D( quadro + riga + "001" +
							modulo ) * 0.1/100;
				else
					if( L( quadro + riga + "001" + modulo ) > 5000 )
						imposta = 34.20;
				// Scales by the share and by days out of 365; e.g. 20000 at 0.1 percent is 20, and
				// a 100 percent share over 365 days rounds to 20.
				calcolato = Math.round( imposta * D( quadro	+ riga +
						"002" + modulo ) / 100. * D( quadro +
						riga + "003" + modulo ) / 365. );
				inserisciCampo( codice, calcolato );
				controllaMoltiplicazione( codice,	calcolato, d.getInf().CONFERMA );
				codice = quadro	+ riga + "005" + modulo;
				calcolato = L( quadro +	riga + "004"+ modulo );
				if( L( codice ) > calcolato ) {
					DIA( d.getInf().CONFERMA, "4189", codice, S( codice ),
							calcolato );
				}
				codice = quadro	+ riga + "006" + modulo;
				// Column 006 is the tax less the declared column 005, floored at zero, and feeds
				// the running total.
				calcolato = L( quadro +	riga + "004"+ modulo ) - L(
				quadro + riga + "005" + modulo );
				if( calcolato < 0 )
					calcolato = 0;
				inserisciCampo( codice, calcolato );
				controllaUguaglianza( codice, calcolato, d.getInf().CONFERMA );
				totale += L(	quadro + riga + "006" + modulo );
			}
		}
		String riga = Util.formNum( 3, ultimaRiga );
		String codice = quadro + riga + "001" + "00000001";
		inserisciCampo( codice, totale );
		controllaUguaglianza( codice, totale, d.getInf().CONFERMA );
		// Total less column 002 of the totals row becomes the amount settled in its columns 003
		// and 004.
		calcolato = L( quadro + riga +	"001" + "00000001" ) -
				L( quadro + riga + "002" + "00000001" );
		Sezione sez = new SezioneImpostaDebitoCredito( d,
				doc, quadro, quadro + riga + "003" + "00000001",
				quadro + riga + "004" + "00000001", calcolato	);
		sez.liquida();
	}

	public SezioneImposteIVAFE( Trace _d, ContenutoDocumento _doc, String _quadro, long
			_numMod, int _primaRiga ) {
		super( _d, _doc, _quadro, _numMod, _primaRiga );
		ultimaRiga = primaRiga + 2;
	}
}
