/*
 * Checks the RL section. For each module it requires column 001 of rows 1 and 2 whenever the row
 * holds data and caps row 2 column 003. On the summary fields it rebuilds the totals in rows 3, 20
 * and 21 and bounds each column 002 by its column 001. Each check first sets the inherited
 * codiceCampo and calcolato fields and then passes them to a controlla helper, so the assignments
 * must come before the call.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRLGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRL extends QuadroRLGenerale {

	public QuadroRL (Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super (d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() { 
		super.preliquidaComponente(); 
	}
	
	@Override
	protected void liquidaCalcolati() {
		// Runs the inherited calculations and then calls inizializzaVariabili.
		super.liquidaCalcolati () ;
		inizializzaVariabili();
		
		
	}
	
	@Override
	protected void liquidaComponente() {
		// The order matters: this class's liquidaCalcolati, then the inherited liquidaComponente,
		// then another inizializzaVariabili, so the checks below start after that last call.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		
		
		
		String mod = null;

		for (int m = 1; m <= getNumMaxMod(); m++) {

			// mod is the module suffix appended to every field code of this module.
			mod = Util.formNum( 8, m);

			codiceCampo = "RL001001" + mod;

			// Column 001 of rows 1 and 2 is required only when isPresenteDatoNelRigo reports data
			// in that row, and a failure uses the BLOCCANTE_NO_BP level.
			if (isPresenteDatoNelRigo("RL001", mod)) {

				controllaPresenza (false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RL002001" + mod;

			if (isPresenteDatoNelRigo("RL002", mod)) {

				controllaPresenza (false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RL002003" + mod;
			// Row 2 column 003 may not exceed its column 002, rounded and passed through
			// sePositivo (error 6359).
			calcolato   = round(sePositivo ( D("RL002002" + mod)));
			controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6359", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RL00300200000001";
		// The row 3 totals use sum on a column code with no module suffix, then
		// controllaUguaglianzaEIns compares and inserts them. Column 002 adds rows 1 and 2; column
		// 003 takes row 2 only.
		calcolato  = round(sePositivo ( sum("RL001002" ) + sum("RL002002")  ));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6360", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL00300300000001";
		calcolato  = round(sePositivo ( sum("RL002003" )  ));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6361", d.getInf().BLOCCANTE_NO_BP);

		// Rows 5–8 and 12–18 each bound column 002 by their own column 001, using consecutive
		// codes 6362–6372, all at the blocking level.
		codiceCampo = "RL00500200000001";
		calcolato = round(sePositivo ( D("RL00500100000001")  ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6362", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL00600200000001";
		calcolato = round(sePositivo ( D("RL00600100000001")   ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6363", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL00700200000001";
		calcolato = round(sePositivo ( D("RL00700100000001")  ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6364", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL00800200000001";
		calcolato = round(sePositivo ( D("RL00800100000001")  ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6365", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL01200200000001";
		calcolato = round(sePositivo ( D("RL01200100000001")  ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6366", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL01300200000001";
		calcolato = round(sePositivo ( D("RL01300100000001")  ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6367", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL01400200000001";
		calcolato = round(sePositivo ( D("RL01400100000001")  ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6368", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL01500200000001";
		calcolato = round(sePositivo ( D("RL01500100000001")  ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6369", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL01600200000001";
		calcolato = round(sePositivo ( D("RL01600100000001")  ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6370", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL01700200000001";
		calcolato = round(sePositivo ( D("RL01700100000001")  ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6371", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL01800200000001";
		calcolato = round(sePositivo ( D("RL01800100000001")  ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6372", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL01900200000001";
		// Row 19 column 002 must lie between 75% and 85% of column 001, checked only at CONFERMA
		// level; e.g. 1000 allows 750 to 850.
		calcolato = round(sePositivo ( D("RL01900100000001") * .85  ));
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6373", d.getInf().CONFERMA);

		calcolato = round(sePositivo ( D("RL01900100000001") * .75  ));
		controllaMaggioreUguale (false, codiceCampo, "NP", calcolato, "6374", d.getInf().CONFERMA);

		// Column 001 of row 20 totals rows 5 through 19, including rows 9–11.
		codiceCampo = "RL02000100000001";
		calcolato  =  round(sePositivo( D("RL00500100000001")
				+ D("RL00600100000001")
				+ D("RL00700100000001")
				+ D("RL00800100000001")
				+ D("RL00900100000001")
				+ D("RL01000100000001")
				+ D("RL01100100000001")
				+ D("RL01200100000001")
				+ D("RL01300100000001")
				+ D("RL01400100000001")
				+ D("RL01500100000001")
				+ D("RL01600100000001")
				+ D("RL01700100000001")
				+ D("RL01800100000001")
				+ D("RL01900100000001")));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6375", d.getInf().BLOCCANTE_NO_BP);

		// Column 002 of row 20 totals the same rows except 9–11, whose column 002 is not read
		// here.
		codiceCampo = "RL02000200000001";
		calcolato  =  round(sePositivo( D("RL00500200000001")
				+ D("RL00600200000001")
				+ D("RL00700200000001")
				+ D("RL00800200000001") 
				+ D("RL01200200000001")
				+ D("RL01300200000001")
				+ D("RL01400200000001")
				+ D("RL01500200000001")
				+ D("RL01600200000001")
				+ D("RL01700200000001")
				+ D("RL01800200000001")
				+ D("RL01900200000001")));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6376", d.getInf().BLOCCANTE_NO_BP);                 

		codiceCampo = "RL02100100000001";
		// Row 21 keeps the positive part of row 20 column 001 minus column 002; e.g. 5000 − 3200
		// gives 1800.
		calcolato   =  round(sePositivo( sePositivo(D("RL02000100000001") - D("RL02000200000001")	  )
				));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6377", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RL02200100000001";
		calcolato   =  round(sePositivo( 
				D("RL02000100000001")
				));
		// Row 22 column 001 is bounded by row 20 column 001 at CONFERMA level rather than the
		// blocking level.
		controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6378", d.getInf().CONFERMA);

		// postliquida runs only after all the checks above.
		super.postliquida();

	}
	
}
