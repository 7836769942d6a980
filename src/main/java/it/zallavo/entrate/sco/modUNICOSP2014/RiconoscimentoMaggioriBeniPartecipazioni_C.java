/*
 * Sets column 002 of the first row to its column 001 times 0.10, rounded. It sets column 001 of
 * the next row to a third of RQ078 column 002. Each value is inserted and then checked.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class RiconoscimentoMaggioriBeniPartecipazioni_C extends Sezione {
	
	protected void liquidaComponente() {
		
		long calcolato = 0;		

		// C colonna 2
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "002" + "00000001";
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.10);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		riga = Util.formNum(3, primaRiga+1);
		codice = quadro + riga  + "001" + "00000001";
		// Truncating integer division: 1000 gives 333, and the mismatch check runs at CONFERMA
		// level only.
		calcolato = L("RQ07800200000001")/3;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		
	}

	public RiconoscimentoMaggioriBeniPartecipazioni_C(Trace d,ContenutoDocumento doc, String quadro, long numMod, int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
	}
	
}
