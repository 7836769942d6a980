/*
 * Checks and recomputes the RF section. It rejects the case where both RF002 and RF003 are filled.
 * Rows with several columns are delegated to MaggioreSommaColonne, RigaAltreVariazioni and
 * SpeseCFC. The class then writes the totals RF025 (rows 5–24) and RF040 (rows 26–39), and finally
 * RF041, which combines the opening rows with those two totals. Every total is checked against its
 * stored value at blocking severity.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2013.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2013.SpeseCFC;

public class RF_analitica extends Sezione {

	public RF_analitica(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RF");
	}

	@Override
	protected void liquidaComponente(){

		double calcolato = 0;
		String codice = "";

		// 0008	&RF00200100000001 E RF00300100000001  Il frontespizio deve contenere una soltanto tra la riga RF002 e RF003.
		if (doc.dich.esisteCampo("RF00200100000001") && doc.dich.esisteCampo("RF00300100000001")){
			// When both RF002 and RF003 are present, blocking error 4469 is raised on RF002.
			DIA(d.getInf().BLOCCANTE_NO_BP,"4469","RF00200100000001","");
		}

		//#############################################################################
		//# Sezione 1 Determinazione del reddito complessivo
		//#############################################################################

		//A
		Riga r;
		// For rows 11, 13, 15, 18, 20, 24, 38 and 39, the second argument matches the column that
		// the RF025 and RF040 loops read for that row: 2, 2, 2, 3, 3, 37, 2 and 39.
		r = new MaggioreSommaColonne(d, doc, quadro, 11,2,d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		//B
		r = new MaggioreSommaColonne(d, doc, quadro, 13,2,d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		//C
		r = new MaggioreSommaColonne(d, doc, quadro, 15,2,d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		//E
		r = new MaggioreSommaColonne(d, doc, quadro, 18,3,d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		//F
		r = new MaggioreSommaColonne(d, doc, quadro, 20,3,1,2,d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		//G
		r = new RigaAltreVariazioni(d, doc, quadro, 24,37);
		r.liquida();

		calcolato = 0;
		// Rows 5 to 24 are summed. Rows 5, 11, 13 and 15 use column 2; rows 9, 18 and 20 use
		// column 3; row 24 uses column 37; all other rows use column 1.
		for (int indriga = 5;indriga<=24;indriga++){
			String riga = Util.formNum(3, indriga);
			String colonna = "";

			if (indriga==5 || indriga==11 || indriga==13 || indriga==15) colonna = "002";
			else if (indriga==9 || indriga==18 || indriga==20) colonna = "003";
			else if (indriga==24)	colonna = "037";
			else colonna = "001";

			calcolato = calcolato+D("RF"+riga+colonna+"00000001");

		}
		codice = "RF02500100000001";
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);


		//Riga RF032
		codice = "RF03200100000001";
		// RF032 column 1 may exceed 75% of RF018 column 1 by at most 1. For example, RF018 = 1,000
		// gives 750, so 751 passes and 752 raises 1027.
		calcolato = Math.round(D("RF01800100000001")*0.75);
		if (L(codice) > (calcolato+1))
			DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);

		codice = "RF03200300000001";
		calcolato = L("RF03200200000001");
		// Column 3 of RF032 must not be lower than column 2; otherwise blocking error 1406 is
		// raised.
		if (L(codice) < (calcolato) )
			DIA(d.getInf().BLOCCANTE_NO_BP,"1406",codice,S(codice),calcolato);

		//Riga RF037
		String colonna = "023001";
		// The reference field is the quadro code followed by "023001". The colonna variable is
		// reused by the RF040 loop below.
		r = new SpeseCFC(d, doc, quadro, 37, 1, quadro+colonna);
		r.liquida();


		//Riga RF038
		r = new MaggioreSommaColonne(d, doc, quadro, 38,2,d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		//Riga RF039
		r = new RigaAltreVariazioni(d, doc, quadro, 39,39);
		r.liquida();

		// Riga RF040: somma delle righe da RF026 a RF039
		calcolato = 0;
		// Rows 26 to 39 are summed. Rows 26 and 38 use column 2, row 32 uses column 3, row 39 uses
		// column 39, and all other rows use column 1.
		for (int indriga = 26;indriga<=39;indriga++){
			String riga = Util.formNum(3, indriga);

			if (indriga==26 || indriga==38) colonna="002";
			else if (indriga==32) colonna= "003";
			else if (indriga==39) colonna= "039";
			else colonna="001";

			calcolato = calcolato+D("RF"+riga+colonna+"00000001");
		}

		codice = "RF04000100000001";
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);


		/*
				    Riga RF041
				RF002 col<001> meno		Riga RF003 col<001> più 	Riga RF004 col<004>
				più Riga RF025 col<001> meno		Riga RF040 col<001>
 */
		codice = "RF04100100000001";
		// For example, RF002 = 10,000, RF003 = 0, RF004/4 = 0, RF025 = 2,000 and RF040 = 3,000
		// give 9,000. Since both RF002 and RF003 being filled is flagged above, normally only one
		// of them is non-zero.
		calcolato = L("RF00200100000001")-L("RF00300100000001")+L("RF00400400000001")+L("RF02500100000001")-L("RF04000100000001");
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);

	}

}
