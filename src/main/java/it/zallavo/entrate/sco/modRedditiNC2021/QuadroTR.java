/*
 * Validates section TR module by module, on top of the checks inherited from QuadroTRGenerale. The
 * order is fixed: liquidaCalcolati runs the parent calculations, the parent liquidaComponente
 * runs, the shared fields are reset with inizializzaVariabili, then each module is checked, and
 * last postLiquida resets again before the parent postliquida. Checks communicate through
 * inherited fields such as codiceCampo, calcolato, riga and rigaI, set just before each helper
 * call instead of being passed. Most rows make their key columns mandatory once the row holds any
 * data, and rows 012–120 treat columns 002 and 003 as alternatives.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroTRGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTR extends QuadroTRGenerale {

	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();

	}


	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// Resets the shared fields after the parent calculations, so the checks below do not start
		// from values the parent left behind.
		inizializzaVariabili();

	}	
		

	/**
	 * Liquida il quadro TR: controlli di presenza e di congruenza dei campi
	 * per ogni modulo.
	 */
	@Override
	protected void liquidaComponente() {

		// Calculations run first, before any presence check reads the fields.
		liquidaCalcolati();
		super.liquidaComponente();
		
		inizializzaVariabili();

		String mod = null;

		for (int m = 1; m <= this.getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);
			codiceCampo = "TR001002" + mod;
			// TR001002 and TR001003 depend on each other: either one being present makes the other
			// mandatory.
			if (this.checkPresente(S("TR001003" + mod))) {
				controllaPresenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR001003" + mod;
			if (this.checkPresente(D("TR001002" + mod))) {
				controllaPresenza(false,codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}
			// TR002001
			codiceCampo = "TR002001" + mod;
			if (this.checkPresente(D("TR002002" + mod))) {
				controllaPresenza(false,codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			// Rigo TR002002 redditi rateizzati
			this.controllaRedditiRateizzati_TR002002();
			codiceCampo = "TR002003" + mod;

			// Column 003 may not exceed the rounded TR002002 passed through sePositivo; a larger
			// value raises 6701.
			calcolato = round(sePositivo(D("TR002002" + mod)));
			controllaMinoreUguale(false,codiceCampo , "NP", calcolato, "6701", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR002004" + mod;

			// Column 004 must lie between a fifth of column 003 and column 003 itself: for 1000
			// the allowed range is 200 to 1000, otherwise 6702.
			controllaCampoCompresoTra(false,codiceCampo, "NP", "6702", d.getInf().BLOCCANTE_NO_BP, D("TR002003" + mod) / 5,
					D("TR002003" + mod));

			codiceCampo = "TR003003" + mod;
			if (this.isPresenteDatoNelRigo("TR003", mod)) {
				controllaPresenza(false,codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "TR003004" + mod;
			// Columns 004 and 005 share the same cap, derived from column 001, and the same
			// diagnostic 6703.
			calcolato = round(sePositivo(D("TR003001" + mod)));
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "6703", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR003005" + mod;
			calcolato = round(sePositivo(D("TR003001" + mod)));
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "6703", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR003007" + mod;
			calcolato = round(sePositivo(D("TR003006" + mod)));
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "6704", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR004001" + mod;
			// Rows 004 and 005 have the same shape: any data in the row makes columns 001 to 004
			// mandatory, with types CF, N1, N1 and NP.
			if (this.isPresenteDatoNelRigo("TR004", mod)) {
				controllaPresenza(false,codiceCampo, "CF", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR004002" + mod;
			if (this.isPresenteDatoNelRigo("TR004", mod)) {
				controllaPresenza(false,codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR004003" + mod;
			if (this.isPresenteDatoNelRigo("TR004", mod)) {
				controllaPresenza(false,codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "TR004004" + mod;
			if (this.isPresenteDatoNelRigo("TR004", mod)) {
				controllaPresenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "TR005001" + mod;
			if (this.isPresenteDatoNelRigo("TR005", mod)) {
				controllaPresenza(false,codiceCampo, "CF", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR005002" + mod;
			if (this.isPresenteDatoNelRigo("TR005", mod)) {
				controllaPresenza(false,codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR005003" + mod;
			if (this.isPresenteDatoNelRigo("TR005", mod)) {
				controllaPresenza(false,codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR005004" + mod;
			if (this.isPresenteDatoNelRigo("TR005", mod)) {
				controllaPresenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR011002" + mod;
			if (this.isPresenteDatoNelRigo("TR011", mod)) {
				controllaPresenza(false,codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR011003" + mod;
			if (this.isPresenteDatoNelRigo("TR011", mod)) {
				controllaPresenza(false,codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
			}

			// Rows 012 to 120 inclusive, 109 in all, get identical checks; rigaI is a field, so
			// the helpers without arguments can see the current row.
			this.rigaI = 12;
			while (this.rigaI <= 120) {

				riga = this.getRiga(rigaI);
				codiceCampo = "TR" + riga + "001" + mod;
				if (this.isPresenteDatoNelRigo("TR" + riga, mod)) {
					controllaPresenza(false,codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "TR" + riga + "002" + mod;
				// Columns 002 and 003 are alternatives: in a row with data, one is required only
				// when the other is absent, and in every other case, including both present, the
				// field goes to controllaAssenzaEIns instead.
				if (this.isPresenteDatoNelRigo("TR" + riga, mod) && this.checkAssente(D("TR" + riga + "003" + mod))) {
					controllaPresenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				} else {
					controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "TR" + riga + "003" + mod;
				if (this.isPresenteDatoNelRigo("TR" + riga, mod) && this.checkAssente(D("TR" + riga + "002" + mod))) {
					controllaPresenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				} else {
					controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				// Controllo N° Modulo
				this.controllaNModulo_TR012004();
				// Incremented only after controllaNModulo_TR012004, so that helper still sees the
				// row just checked.
				this.rigaI++;
			}

		}
		// Resets the shared fields before handing over to the parent's post step.
		this.postLiquida();
		super.postliquida();
	}

	protected void postLiquida() {
		this.inizializzaVariabili();
	}
}
