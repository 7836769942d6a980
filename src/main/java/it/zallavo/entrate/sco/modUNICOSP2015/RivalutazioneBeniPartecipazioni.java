/*
 * Checks the three revaluation rows of module 1 starting at primaRiga. For each row the expected
 * 002 is computed from 001, written with inserisciCampo and then checked with
 * controllaMoltiplicazione at BLOCCANTE_NO_BP severity. The three steps differ only in row offset
 * and rate.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Same three-row computation as RiconoscimentoMaggioriBeniPartecipazioni_B, without the total
 * rows: 002 is 16% of 001 for the first row and 12% for the next two, rounded, then checked
 * against the entry.
 */
public class RivalutazioneBeniPartecipazioni extends Sezione {

	public RivalutazioneBeniPartecipazioni(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
	}
	
	protected void liquidaComponente() {

		long calcolato = 0;
		
		// formNum pads the row to three digits, so each code is quadro + row + column + module,
		// and the module here is always 00000001.
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "002" + "00000001";
		// E.g. 001 = 2000 gives 002 = 320.
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.16);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		riga = Util.formNum(3, primaRiga + 1);
		codice = quadro + riga + "002" + "00000001";
		// E.g. 001 = 2000 gives 002 = 240.
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.12);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		riga = Util.formNum(3, primaRiga + 2);
		codice = quadro + riga + "002" + "00000001";		
		// Math.round rounds halves up, so 001 = 1005 gives 120.6 and 002 = 121.
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.12);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	}

}
