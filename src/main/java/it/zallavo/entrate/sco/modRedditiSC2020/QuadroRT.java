/*
 * Applies the row-by-row consistency checks of the RT section of a return, extending
 * QuadroRTGenerale. liquidaComponente drives the run: it calls liquidaCalcolati, then the parent's
 * liquidaComponente, and resets the working variables again. It then checks single-module rows
 * RT003 to RT030, loops over every module for rows RT061 to RT069, and checks rows RT085 to RT104.
 * A second module loop covers RT105 and RT106, and super.postliquida closes the run. Each check
 * loads the shared codiceCampo and calcolato fields and passes them to an inherited controlla
 * method with a numeric code and a severity.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRTGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRT extends QuadroRTGenerale {

	/**
	 * Sets the inherited usaWarning field in this class as well as passing the flag to the parent
	 * constructor.
	 */
	public QuadroRT(final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {

		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {

		// liquidaComponente calls this first, so the parent's computed values are prepared before
		// any RT check runs.
		super.liquidaCalcolati();
		// Preliminari
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {

		liquidaCalcolati();

		// inizializzaVariabili runs again after the parent's liquidaComponente, so the checks
		// below start from freshly initialised working variables.
		super.liquidaComponente();

		// Preliminari
		inizializzaVariabili();

		// CONTROLLI SPECIFICI

		// Controlli riga RT003
		codiceCampo = "RT00300100000001";
		calcolato = round(sePositivo(D("RT00300200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7469", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT00300100000001";
		// Column 1 is compared with the RT001 minus RT002-col-3 difference passed through
		// seNegativo and abs only when column 2 is absent. If RT002 col 1 is absent the match must
		// be exact (7470); if present, column 1 may only be at most that value (7471).
		if (checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7470", d.getInf().CONFERMA);
		} else if (checkPresente(L("RT00200100000001")) && checkAssente(D("RT00300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7471", d.getInf().CONFERMA);
		}

		codiceCampo = "RT00300200000001";
		calcolato = round(sePositivo(D("RT00300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7472", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT00300200000001";
		// Column 2 gets the plain difference only when both RT002 col 1 and RT003 col 1 are
		// absent, so it never conflicts with the column-1 checks above.
		if (checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300100000001"))) {
			calcolato = round(sePositivo(D("RT00100100000001") - D("RT00200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7473", d.getInf().CONFERMA);
		}

		// Controlli riga RT004
		codiceCampo = "RT00400200000001";
		calcolato = round(sePositivo(D("RT02300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7474", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT00400300000001";
		// RT004 col 3 must equal col 1 plus col 2, and must also stay within RT003 col 2 minus
		// RT005 col 2. RT005 col 2 is in turn capped by RT003 col 2 minus RT004 col 3, so the two
		// caps depend on each other.
		calcolato = round(sePositivo(D("RT00400100000001") + D("RT00400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7475", d.getInf().BLOCCANTE_NO_BP);
		calcolato = round(sePositivo(sePositivo(D("RT00300200000001") - D("RT00500200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7476", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT005
		codiceCampo = "RT00500100000001";
		calcolato = round(sePositivo(D("RT00500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7477", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT00500200000001";
		calcolato = round(sePositivo(D("RT00300200000001") - D("RT00400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7478", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT006
		codiceCampo = "RT00600100000001";
		// RT006 is what remains of RT003 col 2 after RT004 col 3 and RT005 col 2; RT007 and RT010
		// below read fields targeted earlier, so these checks must keep this order.
		calcolato = round(sePositivo(D("RT00300200000001") - D("RT00400300000001") - D("RT00500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7479", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT007
		codiceCampo = "RT00700100000001";
		// Example: RT006 = 1000 gives 1000 × 0.2 = 200 before sePositivo and round. The trailing
		// true argument appears only on checks whose expected value comes from a multiplication or
		// division.
		calcolato = round(sePositivo(D("RT00600100000001") * 0.2));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7480", d.getInf().BLOCCANTE_NO_BP, true);

		// Controlli riga RT008
		codiceCampo = "RT00800100000001";
		// RT008 may use at most the smaller of RT007 and the remainder RT103 col 1 minus col 2.
		// Example: RT007 = 300, RT103 = 500 and 100 gives a cap of min(300, 400) = 300.
		calcolato = round(sePositivo(
				min(D("RT00700100000001"), sePositivo(D("RT10300100000001") - D("RT10300200000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7481", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT010
		codiceCampo = "RT01000100000001";
		calcolato = round(sePositivo(D("RT00700100000001") - D("RT00800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7482", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT011
		codiceCampo = "RT01100100000001";
		// The RT011 absence check runs only when RT001 col 1 is absent.
		if (checkAssente(D("RT00100100000001")))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);

		// mod holds the module suffix and is reused by both module loops below.
		String mod = null;

		// Controlli riga RT023
		codiceCampo = "RT02300100000001";
		calcolato = round(sePositivo(D("RT02300200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7483", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02300100000001";
		if (checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7484", d.getInf().CONFERMA);
		} else if (checkPresente(L("RT02200100000001")) && checkAssente(D("RT02300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7485", d.getInf().CONFERMA);
		}

		codiceCampo = "RT02300200000001";
		calcolato = round(sePositivo(D("RT02300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7486", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02300200000001";
		if (checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300100000001"))) {
			calcolato = round(sePositivo(D("RT02100100000001") - D("RT02200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7487", d.getInf().CONFERMA);
		}

		// Controlli riga RT024
		codiceCampo = "RT02400200000001";
		// RT024 col 2 is capped at RT003 col 1 × 0.7692, while RT092 col 5 subtracts RT024 col 2 ×
		// 1.3 from RT003 col 1; 0.7692 × 1.3 ≈ 1.0.
		calcolato = round(sePositivo(D("RT00300100000001") * 0.7692));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7488", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02400300000001";
		// sum takes a row-and-column prefix without a module suffix, here column 1 of RT063.
		calcolato = round(sePositivo(sum("RT063001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7489", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02400400000001";
		calcolato = round(
				sePositivo(D("RT02400100000001") + D("RT02400200000001") + D("RT02400300000001")));
		// Unlike RT004 col 3, RT024 col 4 is only required to be at least col 1 + col 2 + col 3,
		// and then capped by RT023 col 2 minus RT025 col 2.
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7490", d.getInf().BLOCCANTE_NO_BP);

		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7491", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT025
		codiceCampo = "RT02500100000001";
		calcolato = round(sePositivo(D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7492", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02500200000001";
		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7493", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT026
		codiceCampo = "RT02600100000001";
		calcolato = round(
				sePositivo(D("RT02300200000001") - D("RT02400400000001") - D("RT02500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7494", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT027
		codiceCampo = "RT02700100000001";
		calcolato = round(sePositivo(D("RT02600100000001") * 0.26));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7495", d.getInf().BLOCCANTE_NO_BP, true);

		// Controlli riga RT028
		codiceCampo = "RT02800100000001";
		// RT028 draws on the RT103 remainder left after RT008. Continuing the RT008 example with
		// RT008 = 300, the cap is min(RT027, 500 − 100 − 300) = min(RT027, 100).
		calcolato = round(sePositivo(min(D("RT02700100000001"),
				sePositivo(D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7496", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT029
		codiceCampo = "RT02900100000001";
		calcolato = round(sePositivo(D("RT02700100000001") - D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7497", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT030
		codiceCampo = "RT03000100000001";
		if (checkAssente(D("RT02100100000001")))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);

		// Controlli righe RT061 - RT069, per ciascun modulo

		for (int m = 1; m <= getNumMaxMod(); m++) {
			// Util.formNum(8, m) builds the module suffix that replaces 00000001 in every RT061 to
			// RT069 code.
			mod = Util.formNum(8, m);

			// Controlli riga RT061
			codiceCampo = "RT061001" + mod;
			// When row RT061 of this module has any data, its column 1 must be present, checked
			// with "N1" instead of "NP".
			if (isPresenteDatoNelRigo("RT061", mod))
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			// Controlli riga RT063
			codiceCampo = "RT063001" + mod;
			calcolato = round(sePositivo(D("RT063002" + mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7498", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RT063001" + mod;
			// Same alternative-column pattern as RT003, using RT061 col 2 minus RT062 col 2 and
			// RT062 col 1 as the presence switch.
			if (checkAssente(L("RT062001" + mod)) && checkAssente(D("RT063002" + mod))) {
				calcolato = round(sePositivo(
						abs(seNegativo(D("RT061002" + mod) - D("RT062002" + mod)))));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7499", d.getInf().CONFERMA);
			} else if (checkPresente(L("RT062001" + mod)) && checkAssente(D("RT063002" + mod))) {
				calcolato = round(sePositivo(
						abs(seNegativo(D("RT061002" + mod) - D("RT062002" + mod)))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7500", d.getInf().CONFERMA);
			}

			codiceCampo = "RT063002" + mod;
			calcolato = round(sePositivo(D("RT063001" + mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7501", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RT063002" + mod;
			if (checkAssente(L("RT062001" + mod)) && checkAssente(D("RT063001" + mod))) {
				calcolato = round(sePositivo(D("RT061002" + mod) - D("RT062002" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7502", d.getInf().CONFERMA);
			}

			// Controlli riga RT064
			codiceCampo = "RT064001" + mod;
			calcolato = round(sePositivo(D("RT063002" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7503", d.getInf().BLOCCANTE_NO_BP);

			// Controlli riga RT065
			codiceCampo = "RT065001" + mod;
			calcolato = round(
					sePositivo(D("RT063002" + mod) - D("RT064001" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7504", d.getInf().BLOCCANTE_NO_BP);

			// Controlli riga RT066: aliquota in base al codice di RT061
			codiceCampo = "RT066001" + mod;
			// RT061 col 1 selects the multiplier: 1 gives 0.4, 2 gives 0.4972 and 3 gives 0.5814,
			// each with its own code. Any other value, including an absent one, skips the RT066
			// check. Example: RT065 = 1000 with code 2 gives 497.2 before rounding.
			if (D("RT061001" + mod) == 2) {
				calcolato = round(sePositivo(D("RT065001" + mod) * 0.4972));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7505", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RT061001" + mod) == 1) {
				calcolato = round(sePositivo(D("RT065001" + mod) * 0.4));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7506", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RT061001" + mod) == 3) {
				calcolato = round(sePositivo(D("RT065001" + mod) * 0.5814));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7507", d.getInf().BLOCCANTE_NO_BP, true);
			}

			// Controlli riga RT069
			codiceCampo = "RT069001" + mod;
			// The RT069 absence check runs only when RT061 col 2 of the same module is absent.
			if (checkAssente(D("RT061002" + mod)))
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);

		}

		// Controlli riga RT085
		codiceCampo = "RT08500100000001";
		calcolato = round(sePositivo(D("RT08500200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7508", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT08500100000001";
		// Same pattern as RT003, with the base being RT081 plus RT082 minus RT083 col 2 minus
		// RT084.
		if (checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT08100100000001")
					+ D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7509", d.getInf().CONFERMA);
		} else if (checkPresente(L("RT08300100000001")) && checkAssente(D("RT08500200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT08100100000001")
					+ D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7510", d.getInf().CONFERMA);
		}

		codiceCampo = "RT08500200000001";
		calcolato = round(sePositivo(D("RT08500100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7511", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT08500200000001";
		if (checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500100000001"))) {
			calcolato = round(sePositivo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") -
					D("RT08400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7512", d.getInf().CONFERMA);
		}

		// Controlli riga RT086
		codiceCampo = "RT08600100000001";
		calcolato = round(sePositivo(D("RT08500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7513", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT087
		codiceCampo = "RT08700100000001";
		calcolato = round(sePositivo(D("RT08500200000001") - D("RT08600100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7514", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT092
		codiceCampo = "RT09200500000001";
		// Example: RT003 col 1 = 1300 and RT024 col 2 = 1000 gives 1300 − 1300 = 0.
		calcolato = round(sePositivo(D("RT00300100000001") - D("RT02400200000001") * 1.3));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7515", d.getInf().BLOCCANTE_NO_BP, true);

		// Controlli riga RT093
		codiceCampo = "RT09300500000001";
		calcolato = round(sePositivo(D("RT02300100000001") - D("RT00400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7516", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT094
		codiceCampo = "RT09400500000001";
		// RT094 col 5 is capped by what RT024 col 3 leaves of the RT063 col 1 total.
		calcolato = round(sePositivo(sum("RT063001") - D("RT02400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7517", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT095
		codiceCampo = "RT09500500000001";
		calcolato = round(sePositivo(D("RT08500100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7518", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT103
		codiceCampo = "RT10300200000001";
		calcolato = round(sePositivo(D("RT10300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7519", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT10300300000001";
		// RT103 col 3 is the remainder after col 2 and the amounts taken by RT008 and RT028,
		// matching the caps used at those rows.
		calcolato = round(sePositivo(D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001")
				- D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7520", d.getInf().BLOCCANTE_NO_BP);

		// Controlli riga RT104
		codiceCampo = "RT10400100000001";
		// RT104 sums column 1 of RT067 across modules and adds RT088 col 1.
		calcolato = round(sePositivo(sum("RT067001") + D("RT08800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7521", d.getInf().BLOCCANTE_NO_BP);

		// Controlli righe RT105 e RT106, per ciascun modulo
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// rigaI and riga are inherited fields; getRiga turns the row number into the text used
			// in the field code, and both rows share codes 7522 and 7523.
			for (rigaI = 105; rigaI <= 106; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "RT" + riga + "003" + mod;
				// Column 3 is column 1 times column 2 divided by 100. Example: 2000 and 15 give
				// 300, and column 5 is then 300 minus column 4.
				calcolato = round(sePositivo(
						D("RT" + riga + "001" + mod)
						* D("RT" + riga + "002" + mod) / 100.0));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7522", d.getInf().CONFERMA, true);

				codiceCampo = "RT" + riga + "005" + mod;
				calcolato = round(sePositivo(
						D("RT" + riga + "003" + mod)
						- D("RT" + riga + "004" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7523", d.getInf().CONFERMA);
			}
		}

		// postliquida runs only after every RT check above has been issued.
		super.postliquida();
	}

}
