/*
 * Adds quadro TR checks on top of QuadroTRGenerale. liquidaComponente first runs liquidaCalcolati,
 * which computes the module 1 total TR001004 and sets TR002002 in each module. It then runs the
 * inherited checks, then per-module consistency checks, and finally super.postliquida. Every check
 * reuses the inherited fields codiceCampo, calcolato and mod, which are refilled before each call,
 * and passes a code together with d.getInf().BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroTRGenerale;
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

		inizializzaVariabili();
		codiceCampo = "TR00100400000001";
		// TR001004 of module 1 is the rounded sum of TR001001 of module 1 and sum("TR001002"): for
		// example, 1000 and 250 give 1250. It is checked with code 6657.
		calcolato = round(D("TR00100100000001") + sum("TR001002"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6657",
				d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = "TR002002" + mod;
			// TR002002 takes that total in any module where TR003002 is absent, and 0 otherwise,
			// with codes 6658 and 6300.
			if (checkAssente(D("TR003002" + mod))) {
				calcolato = round(D("TR00100400000001"));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
						"6658", d.getInf().BLOCCANTE_NO_BP);
			} else {
				calcolato = 0;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
						"6300", d.getInf().BLOCCANTE_NO_BP);
			}
		}

	}

	@Override
	protected void liquidaComponente() {

		/********************
		 * GESTISCO I VINCOLI CALCOLATI
		 ********************/
		liquidaCalcolati();

		super.liquidaComponente();

		/************************************************
		 * CODICI CAMPO GENERICI
		 ***********************************************/
		inizializzaVariabili();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// TR001002

			codiceCampo = "TR001002" + mod;
			// TR001002 and TR001003 are each checked against 0 with code 6326 whenever the other
			// field of the pair is present. The same pattern ties TR002001 to TR002002 and
			// TR003001 to TR003002, each with its own field type (NP, CN, N1).
			if (checkPresente(S("TR001003" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR001003

			codiceCampo = "TR001003" + mod;
			if (checkPresente(D("TR001002" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR002001

			codiceCampo = "TR002001" + mod;
			if (checkPresente(D("TR002002" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR002003

			codiceCampo = "TR002003" + mod;
			// TR002003 is bounded by the rounded TR002002 (6659). TR003003 and TR003004 extend the
			// chain after TR003002, with codes 6660 and 6661.
			calcolato = round(D("TR002002" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6659",
					d.getInf().BLOCCANTE_NO_BP);

			// TR003001

			codiceCampo = "TR003001" + mod;
			if (checkPresente(D("TR003002" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR003002

			codiceCampo = "TR003002" + mod;
			// Mirrors the TR002002 rule with the roles swapped: with TR002002 absent, TR003002
			// must equal the total, and otherwise 0. The total therefore sits on exactly one of
			// the two rows.
			if (checkAssente(D("TR002002" + mod))) {
				calcolato = round(D("TR00100400000001"));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6658",
						d.getInf().BLOCCANTE_NO_BP);
			} else {
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300",
						d.getInf().BLOCCANTE_NO_BP);
			}

			// TR003003

			codiceCampo = "TR003003" + mod;
			calcolato = round(D("TR003002" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6660",
					d.getInf().BLOCCANTE_NO_BP);

			// TR003004

			codiceCampo = "TR003004" + mod;
			calcolato = round(D("TR003003" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6661",
					d.getInf().BLOCCANTE_NO_BP);

			// TR004003

			codiceCampo = "TR004003" + mod;
			// Any data in row TR004 of the module brings TR004003 under the 6326 check against 0.
			if (isPresenteDatoNelRigo("TR004", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR004004

			codiceCampo = "TR004004" + mod;
			// TR004004 and TR004005 share the bound of rounded TR004001 and code 6662, and
			// TR004007 is bounded by TR004006 (6663).
			calcolato = round(D("TR004001" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6662",
					d.getInf().BLOCCANTE_NO_BP);

			// TR004005

			codiceCampo = "TR004005" + mod;
			calcolato = round(D("TR004001" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6662",
					d.getInf().BLOCCANTE_NO_BP);

			// TR004007

			codiceCampo = "TR004007" + mod;
			calcolato = round(D("TR004006" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6663",
					d.getInf().BLOCCANTE_NO_BP);

			// TR005001

			codiceCampo = "TR005001" + mod;
			// Rows TR005 and TR006 repeat one pattern: data anywhere in the row puts all four
			// columns under the 6326 check, with column 1 typed CF, columns 2 and 3 typed N1, and
			// column 4 typed NP.
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CF", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR005002

			codiceCampo = "TR005002" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR005003

			codiceCampo = "TR005003" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR005004

			codiceCampo = "TR005004" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR006001

			codiceCampo = "TR006001" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CF", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR006002

			codiceCampo = "TR006002" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR006003

			codiceCampo = "TR006003" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

			// TR006004

			codiceCampo = "TR006004" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato,
						"6326", d.getInf().BLOCCANTE_NO_BP);
			}

		}

		// postliquida runs once, after every module has been checked.
		super.postliquida();
	}

}
