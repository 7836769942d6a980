/*
 * Checks each field of the RN section of a return against values rebuilt from other sections and
 * from earlier RN fields, reporting a numbered message code and a severity when a check fails. The
 * constructor passes the document and trace to the inherited base. liquidaComponente then walks
 * the fields in a fixed order, with codiceCampo naming the field under check, calcolato holding
 * the expected value, and A, B and T holding intermediate sums. Order matters because later rules
 * read RN fields that earlier rules have already checked, such as RN013.06 feeding RN015 and
 * RN016. Most rules branch on D("B17"): below 2.0 they require equality with a blocking severity,
 * at exactly 3.0 they only require the field to be at most the computed value with CONFIRM
 * severity, and 2.0 falls through to neither.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiNC2021.generale.QuadroRNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * RN-section checker that keeps the inherited setup and adds its own field-by-field rules in
 * liquidaComponente.
 */
public class QuadroRN extends QuadroRNGenerale {

	/**
	 * Passes all four arguments to the base constructor, then also assigns usaWarning to the
	 * inherited field of the same name.
	 */
	public QuadroRN(final Trace d, final ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * Adds nothing to the inherited pre-step; kept only as an explicit override.
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	/**
	 * Runs the inherited calculation step first, then resets the shared working variables so that
	 * no stale A, B or calcolato leaks into the checks.
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	/**
	 * Runs every RN rule in sequence, then the post-step. liquidaCalcolati already resets the
	 * working variables, and they are reset once more after the inherited step, so each rule
	 * starts from a clean state.
	 */
	@Override
	protected void liquidaComponente() {
		// inizializzo le variabili
		liquidaCalcolati();

		super.liquidaComponente();

		inizializzaVariabili();

		codiceCampo = "RN00100100000001";
		// RN001 pairs an equality rule for B17 below 2.0 with an upper-bound rule for B17 equal to
		// 3.0. The two conditions exclude each other, so at most one message per field, and B17
		// equal to 2.0 gets no check at all. RN002 to RN004 and RN009 to RN011 repeat this pattern
		// with their own sources and codes.
		if (D("B17") < 2.0) {
			// popolare se B17 <2
			calcolato = round(sePositivo(D("RA05200900000001") + D("RA05201000000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6396", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00100100000001";
		if (D("B17") == 3.0) {
			// il campo deve essere minore uguale a quello calcolato
			// popolare se B17=3
			calcolato = round(sePositivo(D("RA05200900000001") + D("RA05201000000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6397", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00200100000001";
		if (D("B17") < 2.0) {
			// popolare se B17 <2
			calcolato = round(sePositivo(D("RB03501000000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6398", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00200100000001";
		if (D("B17") == 3.0) {
			// il campo deve essere minore uguale a quello calcolato
			// popolare se B17=3
			calcolato = round(sePositivo(D("RB03501000000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6399", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00300100000001";
		if (D("B17") < 2.0) {
			// popolare se B17 <2
			calcolato = round(sePositivo(D("RC01000100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6400", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00300100000001";
		if (D("B17") == 3.0) {
			// il campo deve essere minore uguale a quello calcolato
			// popolare se B17=3
			calcolato = round(sePositivo(D("RC01000100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6401", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00400100000001";
		if (D("B17") < 2.0) {
			// popolare se B17 <2
			calcolato = round(sePositivo(D("RD01600100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6402", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00400100000001";
		if (D("B17") == 3.0) {
			// il campo deve essere minore uguale a quello calcolato
			// popolare se B17=3
			calcolato = round(sePositivo(D("RD01600100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6403", d.getInf().CONFERMA);
		}
		// Unlike RN001 to RN004, this equality branch uses the "NU" argument and does not wrap the
		// source in sePositivo. The B17 = 3 branch below does wrap it, so the two branches can
		// compute different expected values from the same RE023 input.
		codiceCampo = "RN00500100000001";
		if (D("B17") < 2.0) {
			// popolare se B17 <2
			calcolato = round(D("RE02300100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6404", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00500100000001";
		if (D("B17") == 3.0) {
			// il campo deve essere minore uguale a quello calcolato
			// popolare se B17=3
			calcolato = round(sePositivo(D("RE02300100000001")));
			controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "6405", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00600100000001";
		// Blocking pass for RN006. When the RF section is missing, the field must be missing too.
		// Otherwise, with no B17 value, the expected value is the largest of RF065 and RS184.01,
		// and RS057 joins the comparison only when isSoggettoOperativo() is false.
		if (checkQuadroAssente("RF")) {
			// se RF e' assente deve essere assente anche questo campo.
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else if (checkAssente(D("B17")) && isSoggettoOperativo()) {
			calcolato = round(sePositivo(max(D("RF06500100000001"), D("RS18400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6406", d.getInf().BLOCCANTE_NO_BP);
		} else if (checkAssente(D("B17")) && !isSoggettoOperativo()) {
			calcolato = round(sePositivo(
					max(D("RF06500100000001"), D("RS05700100000001"), D("RS18400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6407", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00600100000001";
		// Confirm-level pass for RN006. The RF-absence rule is repeated at the lower severity, B17
		// = 3 allows anything up to max(RF065, RS184.01), and B17 = 1 demands equality while
		// reusing message code 6406 from the blocking branch.
		if (checkQuadroAssente("RF")) {
			// se RF e' assente deve essere assente anche questo campo.
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else if (D("B17") == 3.0) {
			// il campo deve essere minore uguale calcolato in questo caso
			// popolare se B17=3
			calcolato = round(sePositivo(max(D("RF06500100000001"), D("RS18400100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6408", d.getInf().CONFERMA);
		} else if (D("B17") == 1.0) {
			calcolato = round(sePositivo(max(D("RF06500100000001"), D("RS18400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6406", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00700100000001";
		if (checkQuadroAssente("RG")) {
			// se RG è assente deve essere assente anche questo campo.
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else if (checkAssente(D("B17")) && isSoggettoOperativo()) { 
			// A positive RS184.02 widens the expectation to the larger of RG033 and that value.
			// When RS184.02 is zero or negative, only RG033 counts and a different message code is
			// reported.
			if (D("RS18400200000001") > 0.0) {
				calcolato = round(sePositivo(
						max(D("RG03300100000001"), sePositivo(D("RS18400200000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6409", d.getInf().BLOCCANTE_NO_BP);
			} else {
				calcolato = round(sePositivo(D("RG03300100000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6410", d.getInf().BLOCCANTE_NO_BP);
			}
		} else if (checkAssente(D("B17")) && !isSoggettoOperativo()) {
			calcolato = round(sePositivo(max(D("RG03300100000001"), D("RS05700100000001"),
					sePositivo(D("RS18400200000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6411", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00700100000001";
		// Same RG / RS184.02 split as the blocking pass above, but with B17 = 3 giving upper
		// bounds (6412/6413) and B17 = 1 giving equality at confirm level with the blocking pass's
		// codes 6409/6410.
		if (checkQuadroAssente("RG")) {
			// se RG è assente deve essere assente anche questo campo.
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else if (D("B17") == 3.0) {
			// il campo deve essere minore uguale a quelo calcolato
			// popolare se B17=3
			if (D("RS18400200000001") > 0.0) {
				calcolato = round(sePositivo(
						max(D("RG03300100000001"), sePositivo(D("RS18400200000001")))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6412", d.getInf().CONFERMA);
			} else {
				calcolato = round(sePositivo(D("RG03300100000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6413", d.getInf().CONFERMA);
			}

		} else if (D("B17") == 1.0) {
			// il campo deve essere uguale a quello calcolato
			if (D("RS18400200000001") > 0.0) {
				calcolato = round(sePositivo(
						max(D("RG03300100000001"), sePositivo(D("RS18400200000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6409", d.getInf().CONFERMA);
			} else {
				calcolato = round(sePositivo(D("RG03300100000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6410", d.getInf().CONFERMA);
			}
		}

		codiceCampo = "RN00800100000001";
		// RN008 brings in RS184.03 only when it is positive. The else-if still requires B17 below
		// 2.0, so other B17 values skip both branches.
		if (D("B17") < 2.0 && D("RS18400300000001") > 0.0) {
			// popolare se B17 <2
			calcolato = round(sePositivo(
					max(D("RH01600100000001"), D("RS18400300000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6414", d.getInf().BLOCCANTE_NO_BP);
		} else if (D("B17") < 2.0) {
			calcolato = round(sePositivo(D("RH01600100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6415", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00800100000001";
		if (D("B17") == 3.0 && D("RS18400300000001") > 0.0) {
			// il campo deve essere minore uguale a quelo calcolato
			// popolare se B17=3
			calcolato = round(sePositivo(
					max(D("RH01600100000001"), D("RS18400300000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6416", d.getInf().CONFERMA);
		} else if (D("B17") == 3.0) {
			calcolato = round(sePositivo(D("RH01600100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6415", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00900100000001";
		// The expected value adds the single field RL003.02 to sum("RL004002").
		if (D("B17") < 2.0) {
			// popolare se B17 <2
			calcolato = round(
					sePositivo(D("RL00300200000001") + sum("RL004002")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6417",
					d.getInf().BLOCCANTE_NO_BP);

		}
		codiceCampo = "RN00900100000001";
		if (D("B17") == 3.0) {
			// il campo deve essere minore uguale a quelo calcolato
			// popolare se B17=3
			calcolato = round(
					sePositivo(D("RL00300200000001") + sum("RL004002")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6418", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01000100000001";
		if (D("B17") < 2.0) {
			// popolare se B17 <2
			calcolato = round(sePositivo(D("RL02100100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6419",
					d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN01000100000001";
		if (D("B17") == 3.0) {
			// il campo deve essere minore uguale a quelo calcolato
			// popolare se B17=3
			calcolato = round(sePositivo(D("RL02100100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6420", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01100100000001";
		if (D("B17") < 2.0) {
			// popolare se B17 <2
			calcolato = round(
					sePositivo(sum("RT066001") + D("RT08700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6421", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN01100100000001";
		if (D("B17") == 3.0) {
			// il campo deve essere minore uguale a quelo calcolato
			// popolare se B17=3
			calcolato = round(
					sePositivo(sum("RT066001") + D("RT08700100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6422", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01300100000001";
		// A takes the larger of RS057 and the smaller of RF058 and RF063. RN013.01 must then equal
		// RH007 plus the larger of A and min(RG026, RG031). This rule runs whatever B17 is.
		A = max(D("RS05700100000001"), min(D("RF05800100000001"), sePositivo(D("RF06300100000001"))));
		calcolato = round(sePositivo(D("RH00700100000001") + max(A,
				min(D("RG02600100000001"), sePositivo(D("RG03100100000001"))))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6423", d.getInf().CONFERMA);

		codiceCampo = "RN01300200000001";
		// RN013.02 may not exceed RN013.03. This is checked before RN013.03 itself is validated,
		// with blocking severity.
		calcolato = round(sePositivo(D("RN01300300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6424", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01300200000001";
		// A is the total of RN001 through RN012, rebuilt here and in the next blocks. RN013.02 is
		// capped at 20% of it but never above 100000; for example, a total of 600000 gives 120000,
		// and the bound used is 100000.
		A = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001")
				+ D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001");
		calcolato = round(sePositivo(min(100000, (sePositivo(A) * 0.2))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6425", d.getInf().CONFERMA);


		codiceCampo = "RN01300300000001";
		// RN013.03 uses the same total at 10% with a 70000 ceiling, so a total of 500000 gives a
		// bound of 50000. This overload also receives the difference RN013.03 − RN013.02.
		A = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001")
				+ D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001");
		calcolato = round(sePositivo(min(70000, (sePositivo(A) * 0.1))));
		controllaMinoreUguale(false, codiceCampo, D("RN01300300000001") - D("RN01300200000001"), "NP", calcolato, "6426",
				d.getInf().CONFERMA);

		codiceCampo = "RN01300400000001";
		// A is the larger of the RN001–RN012 total and RN013.01, less RN013.03. It is the base
		// still available after the earlier RN013 deductions.
		A = max(

				D("RN00100100000001")
						+ D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
						+ D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001")
						+ D("RN00800100000001") + D("RN00900100000001") + D("RN01000100000001")
						+ D("RN01100100000001") + D("RN01200100000001"),

				D("RN01300100000001"))

				- D("RN01300300000001");

		// For B17 below 2.0, RN013.04 must equal the smaller of the four RS164/RS165 amounts and A
		// net of RS184.04. For B17 = 3, RS184.04 is not subtracted and the result is only an upper
		// bound.
		if (D("B17") < 2.0) {
			calcolato = round(sePositivo(min(
					D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"),
					sePositivo(A - D("RS18400400000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6427", d.getInf().CONFERMA);
		}
		if (D("B17") == 3.0) {
			calcolato = round(sePositivo(min(
					D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"),
					sePositivo(A))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6427", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01300500000001";
		// Same base as RN013.04, but RN013.04 is also taken out, so each RN013 column only sees
		// what the previous ones left.
		A = max(

				D("RN00100100000001")
						+ D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
						+ D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001")
						+ D("RN00800100000001") + D("RN00900100000001") + D("RN01000100000001")
						+ D("RN01100100000001") + D("RN01200100000001"),

				D("RN01300100000001"))

				- D("RN01300300000001") - D("RN01300400000001");

		if (D("B17") < 2.0) {
			// Three-way minimum: the RS084004 sum, the remaining base (net of RS184.04 only when
			// B17 is below 2.0), and the total of RN003, RN004, RN006, RN007 and RH014.
			calcolato = round(sePositivo(min(sum("RS084004"), sePositivo(A - D("RS18400400000001")),
					sePositivo(D("RN00300100000001") + D("RN00400100000001") + D("RN00600100000001")
							+ D("RN00700100000001") + D("RH01400100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6428", d.getInf().CONFERMA);
		}

		if (D("B17") == 3.0) {
			calcolato = round(sePositivo(min(sum("RS084004"), sePositivo(A),
					sePositivo(D("RN00300100000001") + D("RN00400100000001") + D("RN00600100000001")
							+ D("RN00700100000001") + D("RH01400100000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6428", d.getInf().CONFERMA);

		}
		codiceCampo = "RN01300600000001";
		A = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001")
				+ D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001");
		// RN013.06 is the base left after RN013.03, .04 and .05. When RN013.01 is present, the
		// base is the larger of RN013.01 and the RN001–RN012 total. There is no sePositivo here
		// and the argument is "NU", so the expected value can be negative.
		if (checkAssente(D("RN01300100000001"))) {
			calcolato = round(A - D("RN01300300000001") - D("RN01300400000001") - D("RN01300500000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6429",
					d.getInf().BLOCCANTE_NO_BP);

		}
		if (checkPresente(D("RN01300100000001"))) {
			B = max(D("RN01300100000001"), A);
			calcolato = round(B - D("RN01300300000001") - D("RN01300400000001") - D("RN01300500000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6429",
					d.getInf().BLOCCANTE_NO_BP);

		}
		codiceCampo = "RN01400100000001";
		// RN014.01 and RN014.02 are lower-bound checks and are skipped entirely when L("B12") is
		// 3.
		if (L("B12") != 3) {
			calcolato = round(sePositivo(
					D("RF06600100000001") + D("RG03400100000001") + D("RH01800100000001") + sum("RL004003")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6430", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01400200000001";
		if (L("B12") != 3) {
			calcolato = round(sePositivo(
					D("RF06600700000001") + D("RG03400700000001") + D("RH02300100000001") + sum("RL004009")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6431", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01400300000001";
		// RN014.03 must be exactly the sum of the two RN014 columns above it.
		calcolato = round(sePositivo(D("RN01400100000001") + D("RN01400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6432", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01500100000001";
		// Every B17 other than 3, including 2.0 and no value, goes to equality here. This differs
		// from the earlier fields, where 2.0 was left unchecked, so the else-if only ever sees B17
		// = 3.
		if (D("B17") != 3.0) {
			calcolato = round(
					sePositivo(min(sePositivo(D("RN01300600000001") + D("RN01400300000001")), D("RS03100100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6433", d.getInf().CONFERMA);
		} else if (D("B17") == 3.0) {
			calcolato = round(sePositivo(
					min(sePositivo(D("RN01300600000001") + D("RN01400300000001")), D("RS03100100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6434", d.getInf().CONFERMA);
		}

		codiceCampo = "RN01500200000001";
		if (D("B17") != 3.0) {
			// RN015.02 is limited by what RN013.06 plus RN014.03 leaves after RN015.01 and
			// RS184.04, and by the sum of the five RS290 amounts.
			calcolato = round(sePositivo(min(
					sePositivo(D("RN01300600000001") + D("RN01400300000001") - D("RN01500100000001")
							- D("RS18400400000001")),
					D("RS29000100000001") + D("RS29000200000001") + D("RS29000300000001") + D("RS29000400000001")
							+ D("RS29000500000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6435", d.getInf().CONFERMA);
		} else if (D("B17") == 3.0) {
			calcolato = round(sePositivo(min(
					sePositivo(D("RN01300600000001") + D("RN01400300000001") - D("RN01500100000001")
							- D("RS18400400000001")),
					D("RS29000100000001") + D("RS29000200000001") + D("RS29000300000001") + D("RS29000400000001")
							+ D("RS29000500000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6436", d.getInf().CONFERMA);
		}

		codiceCampo = "RN01500300000001";
		// RN015.03 must be the sum of the two RN015 columns, so it relies on both having been
		// validated above.
		calcolato = round(sePositivo(D("RN01500100000001") + D("RN01500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6437", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01600100000001";
		/* Se presenti sia RN013.01 sia RN014.03 */
		if (checkPresente(D("RN01300100000001")) && checkPresente(D("RN01400300000001"))) {
			// Only RN005, RN007 and RN008 pass through sePositivo in this total, while the RN005
			// loss is taken separately as PERDITE.
			double REDDITI = (D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001")
					+ D("RN00400100000001") + sePositivo(D("RN00500100000001")) + D("RN00600100000001")
					+ sePositivo(D("RN00700100000001")) + sePositivo(D("RN00800100000001")) + D("RN00900100000001")
					+ D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001"));
			double PERDITE = abs(seNegativo(D("RN00500100000001")));
			A = sePositivo(PERDITE - (REDDITI - D("RN01300100000001")));
			B = sePositivo(D("RN01300600000001") + D("RN01400300000001") - D("RN01500300000001")
					- min(A, D("RN01400300000001")));
		} else {
			B = sePositivo(D("RN01300600000001") + D("RN01400300000001") - D("RN01500300000001"));
		}
		// For B17 below 2.0, RN016 must equal RS174.04 plus the larger of B and RS184.04. For B17
		// = 3, it only has to fall between B and that same amount.
		if (D("B17") < 2.0) {
			calcolato = round(sePositivo(D("RS17400400000001") + max(B, D("RS18400400000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6438", d.getInf().CONFERMA);
		}
		if (D("B17") == 3.0) {
			controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().CONFERMA, B,
					D("RS17400400000001") + max(B, D("RS18400400000001")));
		}
		codiceCampo = "RN01700100000001";
		// RN017.01 must be missing when RN016 is missing. In every case it must also equal RN016
		// minus RN018.01, using the plain controllaUguaglianza call rather than the EIns variant.
		if (checkAssente(D("RN01600100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		calcolato = round(sePositivo(D("RN01600100000001") - D("RN01800100000001")));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6439", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01700200000001";
		// RN017.02 must be 24% of RN017.01; for example, 10000 gives 2400.
		calcolato = round(sePositivo(D("RN01700100000001") * 0.24));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6440", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RN01800100000001";
		// RN018.01 mirrors RN017.01: missing with RN016, otherwise RN016 less RN017.01. The two
		// rules check each other from opposite sides.
		if (checkAssente(D("RN01600100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		calcolato = round(sePositivo(D("RN01600100000001") - D("RN01700100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6441", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01800200000001";
		// A rate in RN018.02 is required whenever RN018.01 holds a value.
		if (checkPresente(D("RN01800100000001"))) {
			controllaPresenza(false, codiceCampo, "PC", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01800300000001";
		// RN018.03 applies RN018.02 as a percentage of RN018.01; for example, 5000 with 3 gives
		// 5000 × 3 / 100 = 150.
		calcolato = round(sePositivo(D("RN01800100000001") * D("RN01800200000001") / 100));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6442", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RN01900100000001";
		// RN019 totals RN017.02, RN018.03 and the two RS174 amounts. Every downstream tax check
		// builds on this figure.
		calcolato = round(sePositivo(D("RN01700200000001") + D("RN01800300000001") + D("RS17400200000001")
				+ D("RS17400500000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6443", d.getInf().CONFERMA);
		codiceCampo = "RN02000100000001";
		// RN020.01 may not exceed 30% of RN019; for example, 8000 gives 2400.
		calcolato = round(sePositivo(D("RN01900100000001") * 0.3));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6444", d.getInf().CONFERMA);

		codiceCampo = "RN02000200000001";
		// With no RQ062.03 value, RN020.02 must equal RS129.08 exactly. Otherwise it may only be
		// at most that amount. RN020.03 below follows the same rule with RS152.
		if (checkAssente(D("RQ06200300000001"))) {
			calcolato = round(sePositivo(D("RS12900800000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6445", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RS12900800000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6446", d.getInf().CONFERMA);
		}

		codiceCampo = "RN02000300000001";
		if (checkAssente(D("RQ06200300000001"))) {
			calcolato = round(sePositivo(D("RS15200100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6447", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RS15200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6448", d.getInf().CONFERMA);
		}
		// Delegates the RN020.04 rule to its own method. Its position matters, because RN020.04 is
		// read in the RN020.06 total below.
		controllaDetrazioneStartUp_RN020004();

		codiceCampo = "RN02000500000001";
		// RN020.05 must equal RS422 only when the two RQ062 fields compare exactly equal as
		// doubles. Otherwise it is an upper bound.
		if (D("RQ06201100000001") == D("RQ06201300000001")) {
			calcolato = round(sePositivo(D("RS42200100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6449", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RS42200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6450", d.getInf().CONFERMA);
		}

		codiceCampo = "RN02000600000001";
		// A is the tax in RN019 net of RS184.05, and B gathers the RN020 credits plus 19% of RS043
		// (1000 adds 190) and RS440.02. When the tax exceeds the credits, a range check is done;
		// otherwise RN020.06 must equal A.
		A = sePositivo(D("RN01900100000001") - D("RS18400500000001"));
		B = D("RN02000100000001") + D("RN02000200000001") + D("RN02000300000001") + D("RN02000400000001")
				+ D("RN02000500000001") + 0.19 * D("RS04300100000001") + D("RS44000200000001");
		if (A > B) {
			controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().CONFERMA, A, B);
		} else {
			calcolato = round(sePositivo(A));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6451", d.getInf().CONFERMA);
		}
		// The RN021 rule runs here, after all RN020 columns it depends on.
		controllaImpostaNetta_RN021001();

		codiceCampo = "RN02300100000001";
		// RN023 may not exceed RN014.01.
		calcolato = round(sePositivo(D("RN01400100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6452", d.getInf().CONFERMA);
		codiceCampo = "RN02400100000001";
		// RN024 collects RL, RF, RG, RH, CE and four RS column sums. It is an equality check for
		// B17 below 2.0 and an upper bound for B17 = 3.
		if (D("B17") < 2.0) {
			calcolato = round(sePositivo(sum("RL004004") + D("RF06600200000001")
					+ D("RG03400200000001") + D("RH01900100000001") + D("CE02600100000001") + sum("RS058008")
					+ sum("RS058009") + sum("RS059008") + sum("RS059009")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6453", d.getInf().CONFERMA);
		}
		if (D("B17") == 3.0) {
			calcolato = round(sePositivo(sum("RL004004") + D("RF06600200000001")
					+ D("RG03400200000001") + D("RH01900100000001") + D("CE02600100000001") + sum("RS058008")
					+ sum("RS058009") + sum("RS059008") + sum("RS059009")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6454", d.getInf().CONFERMA);
		}
		codiceCampo = "RN02500100000001";
		// A is RN021 net of RS184.05. RN025.01 must equal the smaller of A and sum("RS067006"),
		// within tolerance T from getTolleranza1EuroPerOgniCampoPresente.
		A = sePositivo(D("RN02100100000001") - D("RS18400500000001"));
		T = getTolleranza1EuroPerOgniCampoPresente("RS067006");
		calcolato = round(sePositivo(min(sum("RS067006"), A)));
		controllaUguaglianzaConToll(false, codiceCampo, "NP", calcolato, T, "6455", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RN02500100000001";
		// A second, independent rule on the same field caps RN025.01 at 16000.
		calcolato = 16000.0;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6456", d.getInf().CONFERMA);		
		codiceCampo = "RN02500200000001";
		// Each of RN025.02 to RN025.05 is capped by the tax remaining after RN022 is added and
		// RN023, RN024, RN025.07, RS184.05 and every earlier RN025 column are subtracted. The
		// order of these blocks therefore matters. Here the three RS251 amounts after the first
		// are divided by three before being added to RS251.01.
		calcolato = round(sePositivo(min(D("RS25100100000001") + (D("RS25100200000001")
				+ D("RS25100300000001") + D("RS25100400000001")) * 1.0 / 3.0,
				sePositivo(D("RN02100100000001") + D("RN02200100000001")
						- D("RN02300100000001") - D("RN02400100000001") - D("RN02500100000001") - D("RN02500700000001")
						- D("RS18400500000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6457", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RN02500300000001";
		// Because * and / bind tighter than +, only RS252.02 is divided by three here; for
		// example, RS252.01 300 and RS252.02 90 give 300 + 30 = 330.
		calcolato = round(sePositivo(min(D("RS25200100000001") + D("RS25200200000001") * 1.0 / 3.0,
				sePositivo(D("RN02100100000001") + D("RN02200100000001") - D("RN02300100000001")
						- D("RN02400100000001") - D("RN02500100000001") - D("RN02500200000001")
						- D("RN02500700000001") - D("RS18400500000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6458", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RN02500400000001";
		calcolato = round(sePositivo(min(D("RS25300100000001") + (D("RS25300200000001") + D("RS25300300000001")
				+ D("RS25300400000001")) * 1.0 / 3.0,
				sePositivo(D("RN02100100000001") + D("RN02200100000001") - D("RN02300100000001") - D("RN02400100000001")
						- D("RN02500100000001") - D("RN02500200000001") - D("RN02500300000001")
						- D("RN02500700000001") - D("RS18400500000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6459", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RN02500500000001";
		// Only RS254.01 feeds this column, divided by three, against the remaining tax.
		calcolato = round(sePositivo(min(D("RS25400100000001") * 1.0 / 3.0,
				sePositivo(D("RN02100100000001") + D("RN02200100000001") - D("RN02300100000001") - D("RN02400100000001")
						- D("RN02500100000001") - D("RN02500200000001") - D("RN02500300000001")
						- D("RN02500400000001") - D("RN02500700000001") - D("RS18400500000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6460", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RN02500600000001";
		// RN025.06 is capped by RS470 and by the tax left after RN025.01 through RN025.05 and
		// RN025.07.
		calcolato = round(sePositivo(min(D("RS47000100000001"), sePositivo(D("RN02100100000001")
				+ D("RN02200100000001") - D("RN02300100000001") - D("RN02400100000001") - D("RN02500100000001")
				- D("RN02500200000001") - D("RN02500300000001") - D("RN02500400000001") - D("RN02500500000001")
				- D("RN02500700000001") - D("RS18400500000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6461", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN02500800000001";
		// RN025.08 must be the total of the seven RN025 columns.
		calcolato = round(sePositivo(
				D("RN02500100000001") + D("RN02500200000001") + D("RN02500300000001") + D("RN02500400000001")
						+ D("RN02500500000001") + D("RN02500600000001") + D("RN02500700000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6462", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN02600100000001";
		// RN026.01 may not exceed RN026.03.
		calcolato = round(sePositivo(D("RN02600300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6463", d.getInf().CONFERMA);

		codiceCampo = "RN02600200000001";
		// RN026.02 must be missing when RN034.03 holds a value. Otherwise it may not exceed
		// RN026.03, checked with blocking severity and the same code 6463.
		if (checkPresente(D("RN03400300000001"))) {
			controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN02600300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6463", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN02600300000001";
		// For B17 below 2.0 only, RN026.03 must be at least the sum of its sources, and that sum
		// itself includes RN026.01.
		if (D("B17") < 2.0) {
			calcolato = round(sePositivo(D("RE02400100000001") + D("RH01700100000001")
					+ D("RL00300300000001") + D("RL02200100000001") + sum("RL004005") + D("RN02600100000001")
					+ D("RT10400100000001") + D("RF06600300000001") + D("RG03400300000001") + sum("RS013002")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6464", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN02700100000001";
		// RN027 is RN023 + RN024 + RN025.08 + RN026.03 − RN026.02.
		calcolato = round(sePositivo(D("RN02300100000001") + D("RN02400100000001") + D("RN02500800000001")
				+ D("RN02600300000001") - D("RN02600200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6465", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN02800100000001";
		// RN028 is RN021 + RN022 − RN027, with "NU" and no sePositivo, so a negative result is
		// expected and kept.
		calcolato = round(D("RN02100100000001") + D("RN02200100000001") - D("RN02700100000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6466", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RN02900100000001";
		// RN029 must equal the RU and RS amounts less RQ062.16.
		calcolato = round(sePositivo(sum("RU007004") + sum("RU007005") + D("RU40400400000001")
				+ D("RU40400500000001") + D("RS45000100000001") + D("RS45000200000001")
				- D("RQ06201600000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6467", d.getInf().CONFERMA);

		// codiceCampo is still RN029 here. When RN028 is positive, RN029 also may not exceed RN028
		// net of RS184.05.
		if (D("RN02800100000001") > 0) {
			calcolato = round(sePositivo(D("RN02800100000001") - D("RS18400500000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6468", d.getInf().CONFERMA);
		}
		codiceCampo = "RN03200100000001";
		calcolato = round(sePositivo(
				D("RN03000100000001") - D("RN03100100000001")));
		// il rn03200 non puo' essere maggiore della differenza tra rn03000 - rn03100
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6469", d.getInf().CONFERMA);
		codiceCampo = "RN03300200000001";
		calcolato = round(
				sePositivo(D("RS46200100000001") + sum("RL004010") + D("RF06600800000001")
						+ D("RG03400800000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6470", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RN03300400000001";
		// RN033.04 is compared with sum("RS060004") only when sum("RS060002") is exactly 1.0. For
		// any other total, RN033.04 must be missing.
		if (sum("RS060002") == 1.0) {
			calcolato = round(sePositivo(sum("RS060004")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6471", d.getInf().CONFERMA);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		codiceCampo = "RN03300600000001";

		// RN033.06 adds RN033.01, .02, .03 and .05 and subtracts .04.
		calcolato = round(sePositivo(D("RN03300100000001") + D("RN03300200000001") + D("RN03300300000001")
				- D("RN03300400000001") + D("RN03300500000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6472", d.getInf().BLOCCANTE_NO_BP);
		// postliquida is called unqualified and then through super. Java names are case-sensitive,
		// so neither call reaches postLiquida declared below.
		postliquida();
		super.postliquida();
	}

	/**
	 * Resets the shared working variables through inizializzaVariabili. Its name differs in case
	 * from postliquida, so it is a separate method and not an override.
	 */
	protected void postLiquida() {
		inizializzaVariabili();

	}

}
