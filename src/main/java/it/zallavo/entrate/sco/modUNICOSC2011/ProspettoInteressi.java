/*
 * Checks and fills an interest section that spans four consecutive rows of the given quadro,
 * starting at primaRiga. Each field code joins the quadro, a row from Util.formNum, a three-digit
 * column and the suffix 00000001. Values pass down the rows: the first row's column 5 caps the
 * second row's column 2, bounds the third row, and feeds the fourth row's column 3.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class ProspettoInteressi extends Sezione {

	public ProspettoInteressi(ContenutoDocumento doc, String quadro,
			int primaRiga) {
		super(doc, quadro, primaRiga);
	}

	protected void liquidaComponente() {
		double calcolato = 0.;
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "004" + "00000001";
		// Column 4 is the lesser of column 1 plus column 2 and column 3; for example, 100, 50 and
		// 120 give 120, and column 5 below gets 30.
		calcolato = (double)Math.min(L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001"), L(quadro + riga + "003" + "00000001"));
		inserisciCampo(codice, calcolato);
		// The field is read back after insertion, and a difference from the computed value is
		// reported with code 1018.
		if (L(codice) != calcolato)
			DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
		
		codice = quadro + riga + "005" + "00000001";
		calcolato = L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001") - L(quadro + riga + "003" + "00000001");
		if (calcolato < 0.)
			calcolato = 0.;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
		
		riga = Util.formNum(3, primaRiga + 1);
		codice = quadro + riga + "002" + "00000001";
		// Column 2 of the second row is 30% of its column 1, rounded, capped by the first row's
		// column 5; for example, 1000 and 30 give 30.
		calcolato = (double) Math.min(Math.round(D(quadro + riga + "001" + "00000001") * .30), L(quadro + Util.formNum(3, primaRiga) + "005" + "00000001"));
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		
		// This is the part of the 30% share left over after the first row's column 5, floored at
		// zero; the example above gives 270, the bound for the third row.
		calcolato = (double) Math.round(D(quadro + riga + "001" + "00000001") * .30) - L(quadro + Util.formNum(3, primaRiga) + "005" + "00000001");
		if (calcolato < 0.)
			calcolato = 0.;
		codice = quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
		if (doc.esisteCampo(codice) && !Inf.CONSOLIDATO)
			DIA(Costanti.CONFERMA, "5435", codice, S(codice), calcolato);

		codice = quadro + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
		// If columns 1 and 2 together exceed the bound, the suggested value is the bound less
		// column 1, at least 0.
		if (L(codice) + L(quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001") > calcolato)
			DIA(Costanti.CONFERMA, "5436", codice, S(codice), Math.max(0, calcolato - L(quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001")));

		codice = quadro + Util.formNum(3, primaRiga + 2) + "003" + "00000001";
		if (doc.esisteCampo(codice) && !Inf.ADDIZIONALE_IRES)
			DIA(Costanti.CONFERMA, "5473", codice, S(codice));
		
		codice = quadro + Util.formNum(3, primaRiga + 2) + "003" + "00000001";
		calcolato = L(quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001") + L(quadro + Util.formNum(3, primaRiga + 2) + "002" + "00000001");
		if (L(codice) > calcolato)
			DIA(Costanti.CONFERMA, "4520", codice, S(codice), calcolato);

		riga = Util.formNum(3, primaRiga + 3);
		codice = quadro + riga + "003" + "00000001";
		// Column 3 of the fourth row is the first row's column 5 minus the second row's column 2,
		// floored at zero.
		calcolato = L(quadro + Util.formNum(3, primaRiga) + "005" + "00000001") - L(quadro + Util.formNum(3, primaRiga + 1) + "002" + "00000001");
		if (calcolato < 0.)
			calcolato = 0.;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);

		calcolato = L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001");
		if (L(codice) < calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, "5621", codice, S(codice), calcolato);
	}

}
