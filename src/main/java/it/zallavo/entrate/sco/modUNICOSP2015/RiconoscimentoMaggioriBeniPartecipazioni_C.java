/*
 * Computes the first row's column 002 from its column 001 and checks the entry against that value,
 * then derives the next row's column 001 from a fixed field and checks it. The two rows are
 * handled in that fixed order, both offset from primaRiga.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class RiconoscimentoMaggioriBeniPartecipazioni_C extends Sezione {

	public RiconoscimentoMaggioriBeniPartecipazioni_C(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
	}
	
	protected void liquidaComponente() {

		long calcolato = 0;
		
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "002" + "00000001";
		// 002 = 001 * 10%, rounded; e.g. 1005 gives 101 (100.5 rounds up).
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.1);
		inserisciCampo(codice, calcolato);
		// A mismatch here is reported at BLOCCANTE_NO_BP, unlike the derived 001 below.
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		riga = Util.formNum(3, primaRiga + 1);
		// On this second row, column 001 is the computed column, not 002.
		codice = quadro + riga + "001" + "00000001";
		// Reads fixed field RQ078 column 002, not the current row; integer division drops the
		// remainder.
		calcolato = (L("RQ07800200000001"))/3;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
	 
	}

}
