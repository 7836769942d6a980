/*
 * Works out column 2 of three consecutive rows starting at primaRiga, each as column 1 times a
 * fixed rate. Each product is written into the document and then passed to
 * controllaMoltiplicazione at blocking level, one row after another.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class RivalutazioneBeniPartecipazioni extends Sezione {
	
	/**
	 * Same rates as the first three rows of RiconoscimentoMaggioriBeniPartecipazioni_B, 16% then
	 * 12% and 12%, rounded, but with no total row.
	 */
	protected void liquidaComponente() {
		
		long calcolato = 0;		

		// B colonna 2
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga +"002" + "00000001";
		// Math.round on the double product rounds half up to a long, so 2503 at 0.16 (400.48)
		// gives 400.
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.16);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// Only the row offset changes from the first block; the second and third rows share the
		// 0.12 rate.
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

	}

	/**
	 * numMod is passed on unchanged, but liquidaComponente reads and writes only module 00000001.
	 */
	public RivalutazioneBeniPartecipazioni(Trace d,ContenutoDocumento doc, String quadro, long numMod, int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
	}
	
}
