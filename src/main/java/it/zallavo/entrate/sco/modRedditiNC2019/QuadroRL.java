/*
 * Checks the cross-field rules of the RL section, on top of the checks inherited from
 * QuadroRLGenerale. liquidaComponente first lets liquidaCalcolati and the parent pass run. It then
 * visits each module up to getNumMaxMod() for rows 001 and 002, checks single-module totals and
 * bounds for rows 003 to 022, and ends with super.postliquida. Each check sets the inherited
 * codiceCampo and calcolato fields and passes them, with a message code and a severity from
 * d.getInf(), to an inherited controlla method. Field codes are "RL", a three-digit row, a
 * three-digit column and an eight-character module suffix, so RL00300200000001 is row 003, column
 * 002, module 00000001.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRLGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRL extends QuadroRLGenerale {

	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * Runs the parent's computed values, then calls inizializzaVariabili. liquidaComponente calls
	 * this before the parent's own checks.
	 */
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
		
	}

	/**
	 * Order matters: computed values first, then the parent's checks, then this class's checks,
	 * and super.postliquida last.
	 */
	protected void liquidaComponente() {

		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		
		String mod = null;

		//@formatter:off	
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// mod is the module suffix appended to every row and column code in this loop. It has
			// the same eight-character form as the literal 00000001 used below for single-module
			// fields.
			mod = Util.formNum(8, m);

			/**********|
			 * RL  001 |
			 **********/
			// Controllo presenza numero certificazioni rilasciate dal sostituto
			codiceCampo = "RL001001" + mod;
			// Column 1 of row 001 is required only when the row has some data in this module.
			if (isPresenteDatoNelRigo("RL001", mod))
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);	

			/**********|
			 * RL  002 |
			 **********/
			// Controllo presenza numero certificazioni rilasciate dal sostituto
			codiceCampo = "RL002001" + mod;
			if (isPresenteDatoNelRigo("RL002", mod))
				controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
			
			// Column 3 of row 002 is compared through controllaMinoreUguale with column 2 of the
			// same module, after sePositivo and round.
			codiceCampo = "RL002003" + mod;
			calcolato = round(sePositivo(D("RL002002" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6372",
					d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RL00300200000001";
		// sum takes a row-and-column code with no module suffix. Row 003 column 2 is expected to
		// match column 2 of rows 001 and 002 added together, and column 3 at 66 to match column 3
		// of row 002.
		calcolato = round(sePositivo(sum("RL001002") + sum("RL002002")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6373", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL00300300000001";
		calcolato = round(sePositivo(sum("RL002003")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6374", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  005 |
		 **********/
		// controllo importi sul quadro RL050
		codiceCampo = "RL00500200000001";
		// Rows 005 to 008 and 012 to 018 each compare column 2 with column 1 of the same row, all
		// at BLOCCANTE_NO_BP severity.
		calcolato = round(sePositivo(D("RL00500100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6375", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  006 |
		 **********/
		// controllo importi sul quadro RL060
		codiceCampo = "RL00600200000001";
		calcolato = round(sePositivo(D("RL00600100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6376", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  007 |
		 **********/
		// controllo importi sul quadro RL070
		codiceCampo = "RL00700200000001";
		calcolato = round(sePositivo(D("RL00700100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6377", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  008 |
		 **********/
		// controllo importi sul quadro RL080
		codiceCampo = "RL00800200000001";
		calcolato = round(sePositivo(D("RL00800100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6378", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  012 |
		 **********/
		// controllo importi sul quadro RL120
		codiceCampo = "RL01200200000001";
		calcolato = round(sePositivo(D("RL01200100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6379", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  013 |
		 **********/
		// controllo importi sul quadro RL130
		codiceCampo = "RL01300200000001";
		calcolato = round(sePositivo(D("RL01300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6380", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  014 |
		 **********/
		// controllo importi sul quadro RL140
		codiceCampo = "RL01400200000001";
		calcolato = round(sePositivo(D("RL01400100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6381", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  015 |
		 **********/
		// controllo importi sul quadro RL150
		codiceCampo = "RL01500200000001";
		calcolato = round(sePositivo(D("RL01500100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6382", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  016 |
		 **********/
		// controllo importi sul quadro RL160
		codiceCampo = "RL01600200000001";
		calcolato = round(sePositivo(D("RL01600100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6383", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  017 |
		 **********/
		// controllo importi sul quadro RL170
		codiceCampo = "RL01700200000001";
		calcolato = round(sePositivo(D("RL01700100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6384", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  018 |
		 **********/
		// controllo importi sul quadro RL180
		codiceCampo = "RL01800200000001";
		calcolato = round(sePositivo(D("RL01800100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6385", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  019 |
		 **********/
		// controllo importi sul quadro RL190
		codiceCampo = "RL01900200000001";
		// Row 019 column 2 is checked against 85% of column 1 with controllaMinoreUguale and
		// against 75% with controllaMaggioreUguale, both only at CONFERMA severity. A column 1 of
		// 1000 gives 850 and 750.
		calcolato = round(sePositivo(D("RL01900100000001") * 0.85));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6386", d.getInf().CONFERMA);
		calcolato = round(sePositivo(D("RL01900100000001") * 0.75));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6387", d.getInf().CONFERMA);

		/**********|
		 * RL  020 |
		 **********/
		// controllo importi sul quadro RL200 colonna 1
		codiceCampo = "RL02000100000001";
		// Column 1 of row 020 is expected to equal column 1 of every row from 005 to 019 added
		// together, 15 terms in all.
		calcolato = round(sePositivo(D("RL00500100000001") + D("RL00600100000001") + D("RL00700100000001")
				+ D("RL00800100000001") + D("RL00900100000001") + D("RL01000100000001") + D("RL01100100000001")
				+ D("RL01200100000001") + D("RL01300100000001") + D("RL01400100000001") + D("RL01500100000001")
				+ D("RL01600100000001") + D("RL01700100000001") + D("RL01800100000001") + D("RL01900100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6388", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  020 |
		 **********/
		// controllo importi sul quadro RL200 colonna 2
		codiceCampo = "RL02000200000001";
		// The column 2 total takes column 2 of rows 005 to 008 and 012 to 019.
		calcolato = round(sePositivo(D("RL00500200000001") + D("RL00600200000001") + D("RL00700200000001")
				+ D("RL00800200000001")
				+ D("RL01200200000001") + D("RL01300200000001") + D("RL01400200000001") + D("RL01500200000001")
				+ D("RL01600200000001") + D("RL01700200000001") + D("RL01800200000001") + D("RL01900200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6389", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  021 |
		 **********/
		// controllo importi sul quadro RL210 colonna 1
		codiceCampo = "RL02100100000001";
		// Row 021 column 1 takes row 020 column 1 minus column 2, read from the fields checked
		// just above. Columns of 5000 and 3000 give 2000.
		calcolato = round(sePositivo(sePositivo((D("RL02000100000001") - D("RL02000200000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6390", d.getInf().BLOCCANTE_NO_BP);

		/**********|
		 * RL  022 |
		 **********/
		// controllo importi sul quadro RL220 colonna 1
		codiceCampo = "RL02200100000001";
		// Row 022 column 1 is only bounded by row 020 column 1, at CONFERMA severity.
		calcolato = round(sePositivo(D("RL02000100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6391", d.getInf().CONFERMA);

		//@formatter:on

		super.postliquida();

	}

}
