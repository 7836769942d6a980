/*
 * Checks and recomputes the RF section totals. Row-level helpers (MaggioreSommaColonne,
 * RigaAltreVariazioni, SpeseCFC) run first for the rows they cover. Two loops then add one chosen
 * column per row into RF025 and RF040, and RF041 combines RF002, RF003, RF004 column 4 and those
 * two totals. Each total is written with inserisciCampo and compared with the declared value,
 * raising 1018 on a mismatch.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2012.SpeseCFC;

public class RF_analitica extends Sezione {

	public RF_analitica(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RF");
	}
	
	protected void liquidaComponente() {
		
		// Filling both RF002 and RF003 in column 1 is rejected with blocking diagnostic 4469.
		if(doc.dich.esisteCampo ("RF00200100000001") &&
		doc.dich.esisteCampo ("RF00300100000001")) {
			DIA (d.getInf().BLOCCANTE_NO_BP, "4469", "RF00200100000001","");
		}

		// These row checks run before the RF025 loop, which reads the same cells: rows 11, 13 and
		// 15 in column 2, rows 18 and 20 in column 3, and row 24 in column 37.
		Riga r = new MaggioreSommaColonne(d, doc, quadro, 11, 2, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 13, 2, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 15, 2, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 18, 3, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 20, 3, 1, 2, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		r = new RigaAltreVariazioni(d, doc, quadro, 24, 37);
		r.liquida();

		double calcolato = 0;
		String codice;
		String colonna;
		
		// Each row from 5 to 24 contributes exactly one column: column 2 for rows 5, 11, 13 and
		// 15, column 3 for rows 9, 18 and 20, column 37 for row 24, and column 1 for every other
		// row.
		for (int indriga = 5; indriga <= 24; indriga++) {
			String riga = Util.formNum(3, indriga);
			if (indriga == 5 || indriga == 11 || indriga == 13 || indriga == 15) colonna = "002";
			else if (indriga == 9 || indriga == 18 || indriga == 20) colonna = "003";
			else if (indriga == 24) colonna = "037";
			else colonna = "001";
			calcolato += D("RF" + riga + colonna + "00000001");
		}
		codice = "RF02500100000001";
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA (d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice), calcolato);
		
		codice = "RF03200100000001";
		// With RF018 at 1000 the limit is 750, and RF032 is flagged (confirmation 1027) only above
		// 751, which leaves one unit of rounding slack.
		calcolato = Math.round (D("RF01800100000001") * 0.75);
		if (L(codice) > calcolato + 1) {
			DIA (d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);
		}
		
		r = new MaggioreSommaColonne(d, doc, quadro, 32, 4, 2, 3, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		r = new SpeseCFC(d, doc, quadro, 37, 1, quadro + "023" + "001");
		r.liquida();
		r = new MaggioreSommaColonne(d, doc, quadro, 38, 2, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
		r = new RigaAltreVariazioni(d, doc, quadro, 39, 35);
		r.liquida();
		
		// Rows 26 to 39 are summed into RF040 the same way: column 2 for rows 26 and 38, column 4
		// for row 32, column 35 for row 39, and column 1 otherwise.
		calcolato = 0.0;		
		for (int indriga = 26; indriga <= 39; indriga++) {
			String riga = Util.formNum(3, indriga);
			if (indriga == 26 || indriga == 38) colonna = "002";
			else if (indriga == 32) colonna = "004";
			else if (indriga == 39) colonna = "035";
			else colonna = "001";
			calcolato += D("RF" + riga + colonna + "00000001");
		}
		codice = "RF04000100000001";
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA (d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice), calcolato);
		
		codice = "RF04100100000001";
		// RF041 reads RF025 and RF040 after they were written above, so this step must stay last.
		calcolato = L ("RF00200100000001") - L ("RF00300100000001") + 
			L ("RF00400400000001") + L ("RF02500100000001") - 
			L ("RF04000100000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA (d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice), calcolato);
		
	}
	
	
}
