/*
 * Computes a property tax for each row of every module, then totals the rows and hands the balance
 * to a debit/credit section. Each module has two detail rows from primaRiga; the totals row
 * ultimaRiga is read in module 00000001. Per row, column 004 holds the tax, 005 and 006 are
 * deductions checked against limits, and 007 is the net amount totalled.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaDebitoCredito;

public class SezioneImposteIVIE extends Sezione
{

	protected void liquidaComponente() {
		long calcolato = 0,
		totale = 0;
		double imposta = 0;
		boolean abitazione_principale = false;
		for( int indmod = 1; indmod <= getNumMaxMod(); indmod++ ) {
			String modulo = Util.formNum( 8, indmod );
			for( int r = primaRiga; r <= ultimaRiga - 1; r++ ) {
				String riga = Util.formNum( 3, r );
				if( doc.dich.esisteQuadroRigaModello( quadro + riga + modulo ) ) {
					if( !doc.dich.esisteCampo( quadro + riga + "002" + modulo ) )
						DIA( d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo,
						"", "" );
					if( !doc.dich.esisteCampo( quadro + riga + "003" + modulo ) )
						DIA( d.getInf().CONFERMA, "1016", quadro + riga + "003" + modulo,
						"", "" );
				}
				String codice = quadro + riga + "004" + modulo;
				// Without column 008 the rate is 0.76 percent and amounts below 200 drop to zero;
				// with it the rate is 0.4 percent with no minimum. Example: 100000 gives 760,
				// while 20000 gives 152 and so 0.
				if( !doc.dich.esisteCampo( quadro + riga + "008" + modulo ) ) {
					imposta = D( quadro + riga + "001" + modulo ) * 0.76
							/ 100;
					if( imposta < 200. )
						imposta = 0.;
				}
				else
					imposta = D( quadro + riga + "001" + modulo )
							* 0.4 / 100;
				// Scales by the share in column 002 and the months in column 003 out of 12; e.g.
				// 760 at a 50 percent share for 12 months rounds to 380.
				calcolato = Math.round( imposta * D( quadro + riga + "002" +
						modulo ) / 100.	* D(	quadro + riga + "003" + modulo
						) / 12. );
				inserisciCampo( codice,	calcolato );
				controllaMoltiplicazione( codice, calcolato, d.getInf().CONFERMA );
				codice = quadro + riga + "005" + modulo;
				calcolato = L( quadro +	riga + "004" + modulo );
				if( L( codice ) > calcolato )
					DIA( d.getInf().CONFERMA, "4189", codice, S(
					codice ), calcolato );
				codice = quadro +	riga + "006" + modulo;
				// Column 006 is flagged when present on a row without column 008.
				if( doc.esisteCampo( codice ) && !doc.dich.esisteCampo( quadro +
						riga + "008" + modulo ) )
						DIA( d.getInf().CONFERMA, "4307", codice, S(
						codice ) );
						
					calcolato = 600;
				// Column 006 above 600 is flagged.
				if( L( codice ) > calcolato )
					DIA( d.getInf().CONFERMA, "1027", codice, S(
					codice ), calcolato );
				codice = quadro + riga + "007" + modulo;
				// The tax less columns 005 and 006, floored at zero, is stored in column 007 and
				// added to the total.
				calcolato = L( quadro + riga + "004" + modulo ) - L(
				quadro + riga + "005" + modulo ) - L( quadro
				+ riga + "006" + modulo );
				if( calcolato < 0 )
					calcolato = 0;
				inserisciCampo( codice, calcolato );
				controllaUguaglianza( codice, calcolato, d.getInf().CONFERMA );
				totale += L( quadro + riga + "007" + modulo );
				codice = quadro + riga + "008" + modulo;
				// abitazione_principale persists across all rows and modules, so column 008 is
				// flagged on each occurrence after the first.
				if( doc.esisteCampo( codice	) ) {
					if( abitazione_principale )
						DIA( d.getInf().CONFERMA, "4308", codice, S(
						codice ) );
					abitazione_principale = true;
				}
			}
		}
		String riga = Util.formNum( 3, ultimaRiga );
		String codice = quadro + riga + "001" + "00000001";
		inserisciCampo( codice, totale );
		controllaUguaglianza( codice, totale, d.getInf().CONFERMA );
		// Total less column 002 of the totals row becomes the amount settled in its columns 003
		// and 004.
		calcolato = L( quadro + riga +	"001" + "00000001" ) -
				L( quadro + riga + "002" +   "00000001" );
		Sezione sez = new SezioneImpostaDebitoCredito( d,
				doc, quadro, quadro + riga + "003" + "00000001",
				quadro + riga + "004" + "00000001", calcolato	);
		sez.liquida();
	}

	public SezioneImposteIVIE( Trace _d, ContenutoDocumento _doc, String _quadro, long
			_numMod, int _primaRiga ) {
		super( _d, _doc, _quadro, _numMod, _primaRiga );
		ultimaRiga = primaRiga + 2;
	}
}
