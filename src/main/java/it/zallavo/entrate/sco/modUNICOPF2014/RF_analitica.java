/*
 * Liquidates quadro RF's analytic income section. Rows with several columns are settled first.
 * Increases from rows 5 to 24 are summed into RF025 and decreases from rows 26 to 39 into RF040.
 * RF041 is then derived from revenues, costs, RF004 col4 and both totals, with a blocking
 * diagnostic wherever a stored total differs from the computed one.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2015.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2014.SpeseCFC;

public class RF_analitica extends Sezione {

	public RF_analitica(Trace d, ContenutoDocumento doc) { 
		super(d, doc, "RF");
	}



	protected void liquidaComponente() {

		// RF002 and RF003 may not both be present.
		if(doc.dich.esisteCampo("RF00200100000001") && doc.dich.esisteCampo("RF00300100000001")) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "4469", "RF00200100000001", "");

		// These rows are processed before the sum loop reads them.
		Riga r = new MaggioreSommaColonne(d, doc, quadro, 11, 2, d.getInf().BLOCCANTE_NO_BP); r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 13, 2, d.getInf().BLOCCANTE_NO_BP); r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 15, 2, d.getInf().BLOCCANTE_NO_BP); r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 18, 3, d.getInf().BLOCCANTE_NO_BP); r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 20, 3, 1, 2, d.getInf().BLOCCANTE_NO_BP); r.liquida();
		r = new RigaAltreVariazioni(d, doc, quadro, 24, 37); r.liquida();

		double calcolato = 0;
		String codice = "";

		for (int indriga = 5; indriga <= 24; indriga++){

			String riga = Util.formNum(3, indriga);

			// Each row is read at the column holding its total: col2 for rows 5, 11, 13 and 15,
			// col3 for rows 9, 18 and 20, col37 for row 24, and col1 otherwise.
			String colonna = 
					indriga == 5 || indriga == 11 || indriga == 13 || indriga == 15 ? 	"002":
						indriga == 9 || indriga == 18 || indriga == 20 ? 					"003":
								indriga == 24 ? 													"037":
									/*default: */														"001"; 


			calcolato += D("RF" + riga + colonna + "00000001");

		}

		codice = "RF02500100000001";
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);	


		codice = "RF03200100000001";
		// RF032 col1 may be at most 75% of RF018 col1 plus a tolerance of 1, so RF018 of 1000
		// allows up to 751 before 1027 is raised.
		calcolato = Math.round(D("RF01800100000001") * 0.75);
		if (L(codice) > calcolato + 1) DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);

		codice = "RF03200300000001";
		calcolato = L("RF03200200000001");	
		// RF032 col3 must be at least its col2.
		if (L(codice) < calcolato ) DIA(d.getInf().BLOCCANTE_NO_BP, "1406", codice, S(codice), calcolato);




		r = new SpeseCFC(d, doc, quadro, 37, 1, quadro+"023001"); r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 38, 2, d.getInf().BLOCCANTE_NO_BP); r.liquida();
		r = new RigaAltreVariazioni(d, doc, quadro, 39, 39); r.liquida();



		calcolato = 0;

		for (int indriga = 26; indriga <= 39; indriga++){

			String riga = Util.formNum(3, indriga);

			String colonna = 
					indriga == 26 || indriga == 38 ? 	"002":
						indriga == 32 ? 					"003":
							indriga == 39 ?						"039":
								/*default: */										"001"; 


				calcolato = calcolato + D("RF" + riga + colonna + "00000001");

		}

		codice = "RF04000100000001";
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);	


		codice = "RF04100100000001";
		// For example, revenues 1000, costs 600, RF004 col4 0, increases 200 and decreases 100
		// give 500, which may be negative.
		calcolato = L("RF00200100000001") - L("RF00300100000001") + L("RF00400400000001") + L("RF02500100000001") - L("RF04000100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);	


	}
}
