/*
 * Substitute tax for rental activity in quadro RQ. liquidaComponente sets column 2 of the first
 * row to 20% of column 1, rounded, writes it and checks the product at BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class ImpostaSostitutivaPerAttivitaDiNoleggio extends Sezione {

	protected void liquidaComponente( ) {
		long calcolato = 0;
		String riga = Util.formNum( 3, primaRiga );
		String codice = quadro + riga + "002" + "00000001";
		// For 1234 in column 1: 1234 × 0.2 = 246.8, rounded to 247.
		calcolato = Math.round( L( quadro + riga + "001" + "00000001" ) * 0.2 );
		inserisciCampo( codice, calcolato );
		controllaMoltiplicazione( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );
	}

	public ImpostaSostitutivaPerAttivitaDiNoleggio( Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga ) {
	        // The quadro is always "RQ"; the quadro and numMod arguments are not passed to the
	        // parent.
	        super( d, doc, "RQ", primaRiga );
	}

}
