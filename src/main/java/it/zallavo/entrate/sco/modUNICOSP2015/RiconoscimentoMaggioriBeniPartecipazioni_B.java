/*
 * Fills column 002 of four consecutive rows starting at primaRiga and checks each against the
 * declared value. The first row takes 16% of its column 001, and the next two take 12%. The fourth
 * row sums six fixed RQ fields, and that row's column 001 is then set to a third of the total.
 * Every result is inserted with inserisciCampo before its check runs.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class RiconoscimentoMaggioriBeniPartecipazioni_B extends Sezione {

	public RiconoscimentoMaggioriBeniPartecipazioni_B(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
	}
	
	protected void liquidaComponente() {

		long calcolato = 0;
		
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "002" + "00000001";
		// Math.round gives the nearest whole unit, so 1003 in column 001 yields 160.48, stored as
		// 160.
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.16);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		riga = Util.formNum(3, primaRiga + 1);
		codice = quadro + riga + "002" + "00000001";
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.12);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		riga = Util.formNum(3, primaRiga + 2);
		codice = quadro + riga + "002" + "00000001";		
		calcolato = Math.round(L(quadro + riga + "001" + "00000001")*0.12);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		riga = Util.formNum(3, primaRiga + 3);
		codice = quadro + riga + "002" + "00000001";		
		calcolato = L("RQ07100200000001") + L("RQ07200200000001") + L("RQ07300200000001") + L("RQ07400200000001") + L("RQ07500200000001") + L("RQ07600200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + riga + "001" + "00000001";
		// Long division drops the remainder, so a total of 100 gives 33. This check is raised only
		// at confirmation level, unlike the blocking ones above.
		calcolato = (L(quadro + riga + "002" + "00000001"))/3;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		
		 
	}

}
