/*
 * Checks and recomputes the RG section. Column 1 of RG002 and RG005 must not exceed column 2. Rows
 * 9, 20 and 21 are checked by MaggioreSommaColonne. Then RG010, RG022 and their difference RG023
 * are written and compared with controllaUguaglianza at blocking severity. RG023 reads the two
 * totals written just before it.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class RG_analitica extends Sezione {

	public RG_analitica(Trace d, ContenutoDocumento doc) {

		super(d, doc, "RG");
	}

	@Override
	protected void liquidaComponente(){
		String rigo = "RG002";
		String colonna = "001";
		String codice = rigo + colonna + "00000001";
		String codiceRif = rigo + "002" + "00000001";
		// Warning 4465 is raised at confirmation level when column 1 is greater than column 2;
		// RG005 gets the same test below.
		if (L(codice) > L(codiceRif))
			DIA(d.getInf().CONFERMA, "4465", codice, S(codice));

		rigo = "RG005";
		codice = rigo + colonna + "00000001";
		codiceRif = rigo + "002" + "00000001";
		if (L(codice) > L(codiceRif))
			DIA(d.getInf().CONFERMA, "4465", codice, S(codice));

		//A
		Riga r;
		r = new MaggioreSommaColonne(d, doc, quadro, 9, 5,d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		//B
		codice = "RG01000100000001";
		// Each row contributes one column: RG002 and RG005 column 2, RG004 column 3, RG009 column
		// 5 (the column handled at row 9 above), and column 1 for the others.
		long calcolato = L("RG00200200000001")+ L("RG00300100000001")+ L("RG00400300000001")
				+L("RG00500200000001")+ L("RG00600100000001")+ L("RG00700100000001")
				+L("RG00800100000001")+ L("RG00900500000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

		//C
		r = new MaggioreSommaColonne(d, doc, quadro, 20, 5,d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		//D
		r = new MaggioreSommaColonne(d, doc, quadro, 21, 2,d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		//E
		codice = "RG02200100000001";
		// Rows 11–19 contribute column 1, RG020 column 5 and RG021 column 2, the same columns
		// given to the MaggioreSommaColonne objects above.
		calcolato = L("RG01100100000001")+ L("RG01200100000001")+ L("RG01300100000001")
				+L("RG01400100000001")+ L("RG01500100000001")+ L("RG01600100000001")
				+L("RG01700100000001")+ L("RG01800100000001")+ L("RG01900100000001")
				+L("RG02000500000001")+ L("RG02100200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

		//F
		codice = "RG02300100000001";
		// No floor is applied. For example, RG010 = 20,000 and RG022 = 50,000 store −30,000.
		calcolato = L("RG01000100000001") - L("RG02200100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

	}

}
