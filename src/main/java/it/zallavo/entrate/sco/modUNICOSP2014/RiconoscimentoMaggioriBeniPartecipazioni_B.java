/*
 * Computes column 002 of three consecutive rows from their column 001 amounts at fixed rates. It
 * then fills a fourth row with the sum of six fixed RQ codes in column 002 and a third of that sum
 * in column 001. Each computed value is passed to inserisciCampo and then to a check call, row by
 * row, in this order.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class RiconoscimentoMaggioriBeniPartecipazioni_B extends Sezione {

	protected void liquidaComponente() {
		
		long calcolato = 0;		

		// Codes join quadro, the row formatted to three digits, a three-digit column and the
		// module; only module 00000001 is used.
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "002" + "00000001";
		// Math.round goes to the nearest unit: 1003 at 0.16 is 160.48, so 160 is inserted.
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.16);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		riga = Util.formNum(3, primaRiga+1);
		codice = quadro + riga  + "002" + "00000001";
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.12);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		riga = Util.formNum(3, primaRiga+2);
		codice = quadro + riga +"002" + "00000001";
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.12);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// Somma B
		riga = Util.formNum(3, primaRiga+3);
		codice = quadro + riga +"002" + "00000001";
		// The addends are fixed codes for RQ rows 071 to 076, column 002, so they do not follow
		// quadro or primaRiga.
		calcolato = L("RQ07100200000001") + L("RQ07200200000001") + L("RQ07300200000001") + L("RQ07400200000001")+ L("RQ07500200000001") + L("RQ07600200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		//TOT B
		codice = quadro + riga + "001" + "00000001"; 
		// Integer division truncates, so a sum of 100 gives 33; this check uses CONFERMA rather
		// than BLOCCANTE_NO_BP.
		calcolato = L(quadro + riga +"002" + "00000001")/3;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

	}

	public RiconoscimentoMaggioriBeniPartecipazioni_B(Trace d,ContenutoDocumento doc, String quadro, long numMod, int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
	}
	
}
