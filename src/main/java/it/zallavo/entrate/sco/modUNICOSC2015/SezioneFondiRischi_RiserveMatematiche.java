/*
 * Computes the RQ section starting at primaRiga. Two rows apply 19% to column 002, a third row
 * sums those results and takes a third of the sum, and a fourth row applies 0.45% to column 001.
 * Each result is written with inserisciCampo and checked with controllaMoltiplicazione, or with
 * controllaUguaglianza for the sum, at BLOCCANTE_NO_BP severity.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class SezioneFondiRischi_RiserveMatematiche extends Sezione{
	public SezioneFondiRischi_RiserveMatematiche(Trace d, ContenutoDocumento doc, int primaRiga){
		super( d, doc, "RQ", primaRiga);
	}
	protected void liquidaComponente(){

		// Prima riga, col. 2 e 3 
		String riga = Util.formNum( 3, primaRiga );

		String codice = quadro + riga + "003"+ "00000001";
		// Takes 19% of column 002 and rounds it, e.g. 1000 gives 190; a second-row value of 500
		// would give 95.
		long calcolato = 
		Math.round(D( quadro + riga + "002" + "00000001" )*19/100);

		inserisciCampo( codice, calcolato );
		controllaMoltiplicazione( codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP );

		// Seconda riga, col. 2 e 3
		riga =	Util.formNum( 3, primaRiga+1 );

		codice = quadro + riga+ "003" + "00000001";
		 calcolato = Math.round ( D( quadro + riga + "002" + "00000001" )*19/100);

		inserisciCampo( codice, calcolato );
		controllaMoltiplicazione( codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP );

		// Terza riga, col. 3
		riga =	Util.formNum( 3, primaRiga+2 );

		codice = quadro + riga+ "003" + "00000001";
		// Sum of the first two rows' column 003, e.g. 190 + 95 = 285.
		calcolato = 
			L( quadro+Util.formNum( 3, primaRiga )+"003"+"00000001" )
			+ L( quadro+Util.formNum( 3, primaRiga+1 )+"003"+"00000001" );

		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP );

		// Terza riga, col. 4
		codice = quadro + riga+ "004" + "00000001";
		// A third of the total written just above: round(285 / 3) = 95.
		calcolato = Math.round (D(quadro + riga + "003"+"00000001")/3);

		inserisciCampo( codice, calcolato );
		controllaMoltiplicazione( codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP );

		riga =	Util.formNum( 3, primaRiga+3 );
		// Quarta riga col. 2, 0,45%
		codice = quadro + riga+ "002" + "00000001";

		// 0.45% of column 001, e.g. 20000 gives 90.
		calcolato = Math.round  ( D(quadro + riga + "001" + "00000001")*0.0045 );

		inserisciCampo( codice, calcolato );
		controllaMoltiplicazione( codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP );
	}
}
