/*
 * Liquidates quadro RG's analytic section. RG002 and RG005 col1 are flagged when they exceed col2.
 * Revenues from rows 2 to 9 are totalled into RG010 and costs from rows 11 to 21 into RG022. RG023
 * holds their difference. Each total is stored and checked against the computed value with a
 * blocking diagnostic.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class RG_analitica extends Sezione {

	public RG_analitica(Trace d, ContenutoDocumento doc) { 
		super(d, doc, "RG");
	}

	

	protected void liquidaComponente() {

		if (L("RG00200100000001") > L("RG00200200000001")) DIA(d.getInf().CONFERMA, "4465", "RG00200100000001", S("RG00200100000001"));  
		if (L("RG00500100000001") > L("RG00500200000001")) DIA(d.getInf().CONFERMA, "4465", "RG00500100000001", S("RG00500100000001"));  

		// Row 9 is processed first so its col5 is settled before the revenue sum reads it.
		Riga r = new MaggioreSommaColonne(d, doc, quadro, 9, 5, d.getInf().BLOCCANTE_NO_BP); r.liquida();

		long calcolato = 0;
		String codice = "RG01000100000001";

		calcolato = 
				L("RG00200200000001") +
				L("RG00300100000001") +
				L("RG00400300000001") +
				L("RG00500200000001") +
				L("RG00600100000001") +
				L("RG00700100000001") +
				L("RG00800100000001") +
				L("RG00900500000001");

		inserisciCampo(codice, calcolato); controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// Rows 20 and 21 are processed before the cost sum reads their col5 and col2.
		r = new MaggioreSommaColonne(d, doc, quadro, 20, 5, d.getInf().BLOCCANTE_NO_BP); r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 21, 2, d.getInf().BLOCCANTE_NO_BP); r.liquida();

		codice = "RG02200100000001";
		calcolato = 
				L("RG01100100000001") +
				L("RG01200100000001") +
				L("RG01300100000001") +
				L("RG01400100000001") +
				L("RG01500100000001") +
				L("RG01600100000001") +
				L("RG01700100000001") +
				L("RG01800100000001") +
				L("RG01900100000001") +
				L("RG02000500000001") +
				L("RG02100200000001");

		inserisciCampo(codice, calcolato); controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		codice = "RG02300100000001";
		// RG023 can be negative, for example revenues 300 and costs 500 give -200.
		calcolato = L("RG01000100000001") - L("RG02200100000001");

		inserisciCampo(codice, calcolato); controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		

	}	


}
