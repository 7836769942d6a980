/*
 * Validates the RQ section of a return by extending QuadroRQGenerale and running, in
 * liquidaComponente, a long fixed sequence of field checks. For each field it sets the shared
 * codiceCampo, computes calcolato from other fields read through D, L and sum, and hands both to
 * an inherited controlla* method with a message code and a severity from d.getInf(). Fields
 * checked early (RQ043, RQ044, RQ045, RQ062 and others) are read back by later checks, so the
 * order of the blocks matters. Working variables are reset through inizializzaVariabili before the
 * checks, and postliquida runs at the end.
 */
package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRQGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Subclass tied to this form's field codes; all field reading, rounding and check helpers come
 * from QuadroRQGenerale.
 */
public class QuadroRQ extends QuadroRQGenerale {

	/**
	 * Forwards every argument to the superclass, then stores usaWarning on the inherited field;
	 * that field is the first argument of many checks below, while the rest pass false literally.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();

		
	}

	@Override
	protected void liquidaCalcolati() {
		// Runs the superclass calculated-field step, then resets working variables so values left
		// from it do not reach the checks that follow.
		super.liquidaCalcolati();
		
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {

		// Order is liquidaCalcolati, the superclass checks, a reset, then the blocks below; the
		// reset comes first because the blocks reuse the shared codiceCampo, calcolato and A.
		liquidaCalcolati();

		super.liquidaComponente();

		inizializzaVariabili();

		// ----- BLOCCO 1 -----

		codiceCampo = "RQ04300300000001";

		// Field 003 is the plain sum of 001 and 002; unlike most fields below it is not wrapped in
		// sePositivo and is tagged "NU" rather than "NP".
		calcolato = round(D("RQ04300100000001") + D("RQ04300200000001"));

		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7277", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ04300400000001";

		// la percentuale parte da 0,8 e passa a 1,0 se B66 vale 3
		// oppure se TR001 e' presente e TR000 assente
		double PERCENTUALE = 0.8d;
		if (D("B66") == 3 || (checkPresente(D("TR00100100000001"))
				&& checkAssente(L("TR00000000000001")))) {
			PERCENTUALE = 1;
		}

		// With field 003 at 10,000 the computed value is 8,000, or 10,000 when the condition above
		// holds.
		calcolato = round(sePositivo(D("RQ04300300000001") * PERCENTUALE));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7278", d.getInf().CONFERMA);

		codiceCampo = "RQ04300500000001";

		// Field 005 is measured against what 003 leaves after 004: 10,000 − 8,000 = 2,000.
		calcolato = round(sePositivo(D("RQ04300300000001") - D("RQ04300400000001")));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7279", d.getInf().CONFERMA);

		codiceCampo = "RQ04300600000001";

		// Field 006 takes the min of the RS164 and RS168A amounts and the part of 003 still left
		// after 004 and 005, so each later field in this cascade can only use what earlier ones
		// left.
		calcolato = round(sePositivo(min(
				D("RS16400100000001") + D("RS1680A100000001")
						+ D("RS1680A200000001") + D("RS1680A300000001"),
				sePositivo(D("RQ04300300000001") - D("RQ04300400000001") - D("RQ04300500000001")))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7280", d.getInf().CONFERMA);

		codiceCampo = "RQ04300700000001";

		// Same cascade one step further: RS11400500000001 capped by 003 − 004 − 005 − 006.
		calcolato = round(sePositivo(min(D("RS11400500000001"), sePositivo(D("RQ04300300000001")
				- D("RQ04300400000001") - D("RQ04300500000001") - D("RQ04300600000001")))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7281", d.getInf().CONFERMA);

		codiceCampo = "RQ04300800000001";

		// Next cascade step, capping the RS294 fields plus RS29000500000001 by the remainder after
		// 004 to 007.
		calcolato = round(sePositivo(min(
				D("RS29400100000001") + D("RS29400200000001") + D("RS29400300000001")
						+ D("RS29400400000001") + D("RS29000500000001"),
				sePositivo(D("RQ04300300000001") - D("RQ04300400000001") - D("RQ04300500000001")
						- D("RQ04300600000001") - D("RQ04300700000001")))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7282", d.getInf().CONFERMA);

		codiceCampo = "RQ04300900000001";

		// Field 009 is the final remainder of 003 after 004 to 008, plus RS17600100000001, which
		// is added rather than capped.
		calcolato = round(sePositivo(sePositivo(
				D("RQ04300300000001") - D("RQ04300400000001") - D("RQ04300500000001") - D("RQ04300600000001")
						- D("RQ04300700000001") - D("RQ04300800000001") + D("RS17600100000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7283", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ04301000000001";

		// 3.5% of 009 plus RS17600200000001; for 009 = 20,000 that is 700 plus the RS amount.
		calcolato = round(sePositivo(
				D("RQ04300900000001") * 0.035 + D("RS17600200000001")));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7284", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ04301100000001";

		// Field 011 is checked against the min of two amounts: 013 − 012, and the RS171 column 002
		// total plus RS172 fields 002 to 004 minus RN01000100000001. It reads 012 and 013 as
		// declared, before their own checks further down.
		calcolato = round(sePositivo(min(sePositivo(D("RQ04301300000001") - D("RQ04301200000001")),
				sePositivo(sum("RS171002") + D("RS17200200000001")
						+ D("RS17200300000001") + D("RS17200400000001")
						- D("RN01000100000001")))));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7285", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ04301200000001";

		// A is an inherited field, not a local; it is set here but used only in the else branch,
		// and it is recomputed the same way for RQ062.
		A = sum("RS156002") - D("GN01500200000001") - D("TN01000200000001");
		
		// Outer test: neither B18 nor B19 present; the inner test then also requires both to be
		// absent, and if it fails no check runs for 012. If either is present, 26% of A is used
		// instead, e.g. A = 10,000 gives 2,600.
		if(!checkPresente(L("B18")) && !checkPresente(L("B19"))) {
			
			if(checkAssente(L("B18")) && checkAssente(L("B19"))) {
				
				calcolato = round(sePositivo(
						D("RS15600300000001") - D("RN01000200000001")));
				
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7286", d.getInf().BLOCCANTE_NO_BP);

			}
			
		}else {
			
			calcolato = round(sePositivo(
					A * 0.26));
			
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7286", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RQ04301300000001";

		// Field 013 gets two checks under the same code, one against 010 and one against 011 +
		// 012, so the declared 013 is held between those two values.
		calcolato = round(sePositivo(D("RQ04301000000001")));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7287", d.getInf().CONFERMA);

		calcolato = round(sePositivo(D("RQ04301100000001") + D("RQ04301200000001")));

		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7288", d.getInf().CONFERMA);

		// Only when 014 is positive: the RS171/RS172 capacity minus the RN fields, with
		// RS18400400000001 added back, and minus this block's 014 and 011 and RQ062 fields 014 and
		// 011. The extra value argument is the RS173 fields 001 to 003. The RQ062 fields are read
		// before their own block runs.
		if (D("RQ04301400000001") > 0) {
			calcolato = round(sePositivo(sePositivo(sum("RS171002") + D("RS17200200000001")
					+ D("RS17200300000001") + D("RS17200400000001")
					- ((D("RN01100200000001") + D("RN01000100000001")) - D("RS18400400000001")
							+ D("RQ04301400000001") + D("RQ04301100000001") + D("RQ06201400000001")
							+ D("RQ06201100000001")))));
			controllaMinoreUguale(usaWarning, codiceCampo, D("RS17300100000001")
					+ D("RS17300200000001") + D("RS17300300000001"), "NP", calcolato, "7289", d.getInf().CONFERMA);
		}

		codiceCampo = "RQ04301400000001";

		// Field 014 is what 010 leaves after 013; with 010 = 700 and 013 = 500 it is 200.
		calcolato = round(sePositivo(D("RQ04301000000001") - D("RQ04301300000001")));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7290", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ04301600000001";

		// Field 016 is measured against the RU007 column 004 and 005 totals plus the RU404 and
		// RS450 fields.
		calcolato = round(sePositivo(sum("RU007004") + sum("RU007005")
				+ D("RU40400400000001") + D("RU40400500000001") + D("RS45000100000001")
				+ D("RS45000200000001")));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7291", d.getInf().BLOCCANTE_NO_BP);

		// codiceCampo is set again to the same field before the second check on it.
		codiceCampo = "RQ04301600000001";

		// When 014 is positive, 016 is checked against 014 − 015; otherwise it goes to
		// controllaAssenzaEIns.
		if (D("RQ04301400000001") > 0) {
			calcolato = round(sePositivo(D("RQ04301400000001") - D("RQ04301500000001")));

			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7292", d.getInf().CONFERMA);

		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);

		}
		codiceCampo = "RQ04301700000001";

		// Field 017 is checked against the total of RV066 column 007.
		calcolato = round(sePositivo(sum("RV066007")));

		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7293", d.getInf().CONFERMA);

		// IMPOSTA SOSTITUTIVA rateizzata
		controllaImpostaRateizzata_RQ043020();

		// IMPOSTA A DEBITO
		controllaImpostaADebito_RQ043021();

		// IMPOSTA A CREDITO
		controllaImpostaACredito_RQ043022();

		// ----- BLOCCO 2 -----

		codiceCampo = "RQ04400500000001";

		// Block 2: 005 is the min of (001 + 002) and (003 + 004); with 1,000 + 500 and 800 + 200
		// it is 1,000.
		calcolato = round(sePositivo(
						min(D("RQ04400100000001") + D("RQ04400200000001"),
						D("RQ04400300000001") + D("RQ04400400000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7294", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ04400600000001";

		// Field 006 is the excess of 001 + 002 over 003 + 004; the same numbers give 1,500 − 1,000
		// = 500. Blocks 3 and 5 read this value.
		calcolato = round(sePositivo(D("RQ04400100000001") + D("RQ04400200000001")
				- D("RQ04400300000001") - D("RQ04400400000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7295", d.getInf().BLOCCANTE_NO_BP);

		// ----- BLOCCO 3 -----

		codiceCampo = "RQ04500100000001";

		// Block 3: fields 001 to 003 of RQ045 go to controllaAssenzaEIns, yet they still appear in
		// the sums below.
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ04500200000001";

		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ04500300000001";

		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ04500700000001";

		// Field 007 takes the min of RQ045 fields 001 to 005 plus 30% of 006, and RQ044 field 006
		// from Block 2.
		calcolato = round(sePositivo(min(

				D("RQ04500100000001") + D("RQ04500200000001")
						+ D("RQ04500300000001") + D("RQ04500400000001")
						+ D("RQ04500500000001") + D("RQ04500600000001") * 0.3,
						D("RQ04400600000001"))));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7296", d.getInf().BLOCCANTE_NO_BP, true);

		// ----- BLOCCO 4 -----

		codiceCampo = "RQ04600100000001";

		// Block 4 spreads 045007 over its sources in order: first the 30% share of 045006, then
		// 001, 002, 003, 004 and 005. With 045006 = 2,000 (share 600) and 045007 at 400, field 001
		// is 600 − 400 = 200.
		calcolato = round(sePositivo(D("RQ04500600000001") * 0.3
			- D("RQ04500700000001")));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7297", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ04600200000001";

		// Each following field subtracts from its own source what 045007 still has left after the
		// share and the sources before it; this one removes the share and 001.
		calcolato = round(sePositivo(D("RQ04500200000001") - sePositivo(D("RQ04500700000001")
				- D("RQ04500600000001") * 0.3 - D("RQ04500100000001"))));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7298", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ04600300000001";

		calcolato = round(sePositivo(D("RQ04500300000001") - sePositivo(D("RQ04500700000001")
				- D("RQ04500600000001") * 0.3 - D("RQ04500100000001") - D("RQ04500200000001"))));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7299", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ04600400000001";

		// Same pattern for 004, removing the share and 001 to 003 from 007 first.
		calcolato = round(sePositivo(D("RQ04500400000001") - sePositivo(D("RQ04500700000001")
				- D("RQ04500600000001") * 0.3 - D("RQ04500100000001") - D("RQ04500200000001")
				- D("RQ04500300000001"))));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7300", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ04600500000001";

		calcolato = round(sePositivo(D("RQ04500500000001") - sePositivo(D("RQ04500700000001")
				- D("RQ04500600000001") * 0.3 - D("RQ04500100000001") - D("RQ04500200000001")
				- D("RQ04500300000001") - D("RQ04500400000001"))));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7301", d.getInf().BLOCCANTE_NO_BP, true);

		// ----- BLOCCO 5 -----
		// ctrl1
		codiceCampo = "RQ04700100000001";

		// Block 5: 047001 is RQ044 006 less the RQ045 007 set against it.
		calcolato = round(sePositivo(D("RQ04400600000001") - D("RQ04500700000001")));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7302", d.getInf().BLOCCANTE_NO_BP);
		// ctrol2
		codiceCampo = "RQ04700200000001";

		// Field 002 reverses the 044006 difference: (003 + 004) − (001 + 002); with the Block 2
		// numbers that is 1,000 − 1,500 = −500 before sePositivo.
		calcolato = round(sePositivo(D("RQ04400300000001") + D("RQ04400400000001")
				- D("RQ04400200000001") - D("RQ04400100000001")));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7303", d.getInf().BLOCCANTE_NO_BP);

		// ----- BLOCCO 6 -----
		// ctrl1
		codiceCampo = "RQ0470A300000001";
		// Block 6: A3 is measured against the min of A1 and A2; A4 is what A1 leaves after A3.
		calcolato = round(sePositivo(min(D("RQ0470A100000001"),D("RQ0470A200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7304", d.getInf().BLOCCANTE_NO_BP);
		// ctrl2
		codiceCampo = "RQ0470A400000001";
		calcolato = round(sePositivo(D("RQ0470A100000001") - D("RQ0470A300000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7305", d.getInf().BLOCCANTE_NO_BP);
		
		// ----- BLOCCO 7 -----
		// ctrl1
		codiceCampo = "RQ04800200000001";
		// Only when row RQ048 has any data in module 00000001 is 002 passed to controllaMaggiore
		// against 003, the one strict comparison in this method.
		if(isPresenteDatoNelRigo("RQ048", "00000001")) {
			calcolato = round(sePositivo(D("RQ04800300000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7306", d.getInf().BLOCCANTE_NO_BP);
		}
		// ctrl3
		codiceCampo = "RQ04800400000001";
		// Guard keeps the divisor 002 − 003 positive, so the division below never divides by zero;
		// otherwise field 004 must be absent. With 001 = 50,000, 002 = 1,000,000 and 003 = 0,
		// 50,000 / 1,000,000 × 100 = 5, giving 19 − 5 = 14, rounded with round3 and tagged "PC".
		if ((D("RQ04800200000001") - D("RQ04800300000001")) > 0) {
			calcolato = round3(sePositivo(sePositivo(19 - (D("RQ04800100000001") / 
					(D("RQ04800200000001") - D("RQ04800300000001")) * 100))));
			controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP, true);
		}else {
			controllaAssenzaEIns(false, codiceCampo, "PC", d.getInf().BLOCCANTE_NO_BP);
		}
		// ctrl5
		codiceCampo = "RQ04800500000001";

		// Applies the percentage in 004 to the base 002 − 003: 1,000,000 × 14 / 100 = 140,000.
		calcolato = round(sePositivo(((D("RQ04800200000001") - D("RQ04800300000001"))
				* D("RQ04800400000001") / 100)));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7308", d.getInf().BLOCCANTE_NO_BP, true);
		// ctrl7
		codiceCampo = "RQ04800700000001";

		// 0.465% of field 006; 10,000,000 gives 46,500.
		calcolato = round(sePositivo((D("RQ04800600000001") * 0.00465)));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP, true);
		// ctrl8
		codiceCampo = "RQ04800800000001";

		// Field 008 takes the min of three candidates: 005, 007 and 4% of 002 − 003; with the
		// numbers above these are 140,000, 46,500 and 40,000.
		calcolato = round(sePositivo(min((D("RQ04800500000001")), (D("RQ04800700000001")),
				(((D("RQ04800200000001") - D("RQ04800300000001")) * 0.04)))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7310", d.getInf().BLOCCANTE_NO_BP, true);
		// ctrl09
		codiceCampo = "RQ04800900000001";

		calcolato = round(sePositivo(sum("RV066004")));
		// Field 009 is checked against the RV066 column 004 total.
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7311", d.getInf().CONFERMA);
		// ctrl02
		codiceCampo = "RQ04801200000001";

		// Net amount 008 − 009 + 010 − 011 for field 012; 013 below reuses the same expression, so
		// both must be edited together.
		calcolato = round(sePositivo(sePositivo(D("RQ04800800000001") - D("RQ04800900000001")
				+ D("RQ04801000000001") - D("RQ04801100000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7312", d.getInf().BLOCCANTE_NO_BP);
		// ctrl5
		codiceCampo = "RQ04801300000001";
		// Same net expression passed through seNegativo and abs; e.g. 100 − 300 + 0 − 0 gives −200
		// before those wrappers.
		calcolato = round(sePositivo(
				abs(seNegativo(D("RQ04800800000001") - D("RQ04800900000001") + D("RQ04801000000001") - D("RQ04801100000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7313", d.getInf().BLOCCANTE_NO_BP);

		// ctrl6
		codiceCampo = "RQ04801500000001";
		// Field 015 is checked against 014 only when 014 is positive.
		if(D("RQ04801400000001") > 0) {
			calcolato = round(sePositivo(D("RQ04801400000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7314", d.getInf().BLOCCANTE_NO_BP);
		}
		
		// ------ BLOCCO 09 - CREDITI III ------

		// Soggetto non operativo con RS12500100 > 0, oppure RS10000100 presente
		codiceCampo = "RQ06200100000001";
		// && binds tighter than ||, so the presence check runs either when the subject is not
		// operative with RS12500100000001 positive, or when RS10000100000001 is present on its
		// own.
		if(!isSoggettoOperativo() && D("RS12500100000001") > 0 || checkPresente(D("RS10000100000001"))) {
			controllaPresenza(usaWarning, codiceCampo, "NU", d.getInf().CONFERMA);
		}

		codiceCampo = "RQ06200300000001";

		// Block 9 repeats the RQ043 chain for RQ062 with other RS sources and another rate; 003 is
		// again the plain sum of 001 and 002.
		calcolato = round(D("RQ06200100000001") + D("RQ06200200000001"));

		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7315", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06200400000001";
		
		// la percentuale parte da 0,8 e passa a 1,0 se B66 vale 3 oppure se TR001 e' presente e TR000 assente
		PERCENTUALE = 0.8d;
		if (D("B66") == 3 || (checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001")))) {
			PERCENTUALE = 1;
		}
		
		calcolato = round(sePositivo(D("RQ06200300000001") * PERCENTUALE));
		
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7316", d.getInf().CONFERMA);

		codiceCampo = "RQ06200500000001";

		calcolato = round(sePositivo(D("RQ06200300000001") - D("RQ06200400000001")));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7317", d.getInf().CONFERMA);

		codiceCampo = "RQ06200600000001";

		// Mirrors RQ043 006 but with RS167 fields 001 to 003 in place of RS168A.
		calcolato = round(sePositivo(min(
				D("RS16400100000001") + D("RS16700100000001")
						+ D("RS16700200000001") + D("RS16700300000001"),
				sePositivo(D("RQ06200300000001") - D("RQ06200400000001") - D("RQ06200500000001")))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7318", d.getInf().CONFERMA);

		codiceCampo = "RQ06200700000001";

		// Source here is RS11400200000001 rather than RS11400500000001.
		calcolato = round(sePositivo(min(D("RS11400200000001"),
				sePositivo(D("RQ06200300000001") - D("RQ06200400000001") - D("RQ06200500000001")
						- D("RQ06200600000001")))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7319", d.getInf().CONFERMA);

		codiceCampo = "RQ06200800000001";

		// Uses the RS292 fields plus the same RS29000500000001 read for RQ043 008.
		calcolato = round(sePositivo(min(
				D("RS29200100000001") + D("RS29200200000001") + D("RS29200300000001")
						+ D("RS29200400000001") + D("RS29000500000001"),
				sePositivo(D("RQ06200300000001") - D("RQ06200400000001") - D("RQ06200500000001")
						- D("RQ06200600000001") - D("RQ06200700000001")))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06200900000001";

		// Remainder of 003 after 004 to 008, plus RS17500100000001.
		calcolato = round(sePositivo(sePositivo(
				D("RQ06200300000001") - D("RQ06200400000001") - D("RQ06200500000001") - D("RQ06200600000001")
						- D("RQ06200700000001") - D("RQ06200800000001") + D("RS17500100000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7321", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06201000000001";

		// Rate is 10.5% instead of 3.5%: 20,000 gives 2,100 plus RS17500200000001.
		calcolato = round(sePositivo(
				D("RQ06200900000001") * 0.105 + D("RS17500200000001")));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7322", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ06201100000001";

		// Also subtracts RQ04301100000001, so the two 011 fields share one RS171/RS172 capacity.
		calcolato = round(sePositivo(min(sePositivo(D("RQ06201300000001") - D("RQ06201200000001")),
				sePositivo(sum("RS171002") + D("RS17200200000001")
						+ D("RS17200300000001") + D("RS17200400000001")
						- D("RN01000100000001") - D("RQ04301100000001")))));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7323", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06201200000001";
		
		// Same value as at the RQ043 step; A is recomputed rather than reused.
		A = sum("RS156002") - D("GN01500200000001") - D("TN01000200000001");
		
		if(!checkPresente(L("B18")) && !checkPresente(L("B19"))) {
			
			if(checkAssente(L("B18")) && checkAssente(L("B19"))) {
				
				// Subtracts RQ04301200000001, so the two 012 fields share one limit; in the else
				// branch A = 10,000 and RQ043 012 = 1,000 give 2,600 − 1,000 = 1,600.
				calcolato = round(sePositivo(D("RS15600300000001")
						- D("RN01000200000001") - D("RQ04301200000001")));
				
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7324", d.getInf().BLOCCANTE_NO_BP);
				
			}
			
		}else {
			
			calcolato = round(sePositivo(
					A * 0.26 - D("RQ04301200000001")));
			
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7324", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RQ06201300000001";

		// As for RQ043, 013 is held between 011 + 012 and 010.
		calcolato = round(sePositivo(D("RQ06201000000001")));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7325", d.getInf().CONFERMA);

		calcolato = round(sePositivo(D("RQ06201100000001") + D("RQ06201200000001")));

		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7326", d.getInf().CONFERMA);

		// Same expression as the RQ043 014 check with the two blocks' roles swapped; both subtract
		// fields 011 and 014 of RQ043 and RQ062.
		if (D("RQ06201400000001") > 0) {
			calcolato = round(sePositivo(sePositivo(sum("RS171002") + D("RS17200200000001")
					+ D("RS17200300000001") + D("RS17200400000001")
					- (D("RN01100200000001") + D("RN01000100000001") - D("RS18400400000001")
							+ D("RQ06201400000001") + D("RQ06201100000001") + D("RQ04301400000001")
							+ D("RQ04301100000001")))));
			controllaMinoreUguale(usaWarning, codiceCampo, D("RS17300100000001")
					+ D("RS17300200000001") + D("RS17300300000001"), "NP", calcolato, "7327",
					d.getInf().CONFERMA);
		}

		codiceCampo = "RQ06201400000001";

		// Field 014 is 010 − 013.
		calcolato = round(sePositivo(D("RQ06201000000001") - D("RQ06201300000001")));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7328", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06201600000001";

		// Same RU and RS totals as for RQ043 016.
		calcolato = round(sePositivo(sum("RU007004") + sum("RU007005")
				+ D("RU40400400000001") + D("RU40400500000001") + D("RS45000100000001")
				+ D("RS45000200000001")));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7291", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06201600000001";

		// Mirror of the RQ043 rule: 016 against 014 − 015 when 014 is positive, otherwise an
		// absence check.
		if (D("RQ06201400000001") > 0) {
			calcolato = round(sePositivo(D("RQ06201400000001") - D("RQ06201500000001")));

			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7329", d.getInf().CONFERMA);

		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);

		}

		codiceCampo = "RQ06201700000001";

		// Uses the RV066 column 006 total.
		calcolato = round(sePositivo(sum("RV066006")));

		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7330", d.getInf().CONFERMA);

		// IMPOSTA SOSTITUTIVA rateizzata
		controllaImpostaRateizzata_RQ062020();

		// IMPOSTA A DEBITO
		controllaImpostaADebito_RQ062021();

		// IMPOSTA A CREDITO
		controllaImpostaACredito_RQ062022();

		// ----- BLOCCO 10 -----

		codiceCampo = "RQ06300500000001";

		// Block 10 repeats Block 2 on row RQ063.
		calcolato = round(sePositivo(
				min(D("RQ06300100000001") + D("RQ06300200000001"),
				D("RQ06300300000001") + D("RQ06300400000001"))));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7331", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06300600000001";

		calcolato = round(sePositivo(D("RQ06300100000001") + D("RQ06300200000001")
				- D("RQ06300300000001") - D("RQ06300400000001")));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7332", d.getInf().BLOCCANTE_NO_BP);

		// ----- BLOCCO 11 -----

		codiceCampo = "RQ06400100000001";

		// Block 11 mirrors Block 3: fields 001 to 003 of RQ064 get absence checks and 007 is
		// capped by RQ063 006.
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06400200000001";

		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06400300000001";

		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06400700000001";

		calcolato = round(sePositivo(min(
				D("RQ06400100000001") + D("RQ06400200000001") + D("RQ06400300000001")
						+ D("RQ06400400000001") + D("RQ06400500000001") + D("RQ06400600000001") * 0.3,
				D("RQ06300600000001"))));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7333", d.getInf().BLOCCANTE_NO_BP, true);

		// ----- BLOCCO 12 -----

		codiceCampo = "RQ06500100000001";

		// Block 12 repeats the Block 4 spreading of 064007 over the 30% share of 064006 and
		// sources 001 to 005.
		calcolato = round(sePositivo(D("RQ06400600000001") * 0.3
				- D("RQ06400700000001")));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7334", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ06500200000001";

		calcolato = round(sePositivo(D("RQ06400200000001") - sePositivo(D("RQ06400700000001")
				- D("RQ06400600000001") * 0.3 - D("RQ06400100000001"))));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7335", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ06500300000001";

		calcolato = round(sePositivo(D("RQ06400300000001") - sePositivo(D("RQ06400700000001")
				- D("RQ06400600000001") * 0.3 - D("RQ06400100000001") - D("RQ06400200000001"))));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7336", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ06500400000001";

		calcolato = round(sePositivo(D("RQ06400400000001") - sePositivo(D("RQ06400700000001")
				- D("RQ06400600000001") * 0.3 - D("RQ06400100000001") - D("RQ06400200000001")
				- D("RQ06400300000001"))));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7337", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ06500500000001";

		calcolato = round(sePositivo(D("RQ06400500000001") - sePositivo(D("RQ06400700000001")
				- D("RQ06400600000001") * 0.3 - D("RQ06400100000001") - D("RQ06400200000001")
				- D("RQ06400300000001") - D("RQ06400400000001"))));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP, true);

		// ----- BLOCCO 13 -----
		// ctrl1
		codiceCampo = "RQ06600100000001";

		// Block 13 mirrors Block 5 for rows 063 and 064.
		calcolato = round(sePositivo(D("RQ06300600000001") - D("RQ06400700000001")));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7339", d.getInf().BLOCCANTE_NO_BP);
		// ctrl2
		codiceCampo = "RQ06600200000001";

		calcolato = round(sePositivo(D("RQ06300300000001") + D("RQ06300400000001")
				- D("RQ06300200000001") - D("RQ06300100000001")));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7340", d.getInf().BLOCCANTE_NO_BP);
		
		// ----- BLOCCO 14 -----
		// ctrl1
		codiceCampo = "RQ0660A300000001";
		// Block 14 mirrors Block 6 for the 0660A fields.
		calcolato = round(sePositivo(min(D("RQ0660A100000001"),D("RQ0660A200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7341", d.getInf().BLOCCANTE_NO_BP);
		// ctrl2
		codiceCampo = "RQ0660A400000001";
		calcolato = round(sePositivo(D("RQ0660A100000001") - D("RQ0660A300000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7342", d.getInf().BLOCCANTE_NO_BP);

		// MODULO C

		String mod = null;

		// Upper bound of the row loop, so rows 67 and 68 are checked.
		int vis = 68;

		// Runs once per module from 1 to getNumMaxMod(); mod, built by Util.formNum(8, m), takes
		// the place of the trailing module part seen in the fixed codes above.
		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			// rigaI and riga are inherited fields, not locals, so after the loop they keep the
			// values of the last row processed.
			for (rigaI = 67; rigaI <= vis; rigaI++) {

				riga = getRiga(rigaI);

				// Field 003 goes to controllaPresenza whenever the row has any data in this
				// module.
				codiceCampo = "RQ" + riga + "003" + mod;

				if (isPresenteDatoNelRigo("RQ" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				// ctrl2
				codiceCampo = "RQ" + riga + "004" + mod;

				// Each of 004, 005 and 006 goes to controllaPresenza when the row has data and the
				// other two are absent; if all three are absent, all three checks fire.
				if (isPresenteDatoNelRigo("RQ" + riga, mod)
						&& (checkAssente(D("RQ" + riga + "005" + mod)) &&
								checkAssente(D("RQ" + riga + "006" + mod)))) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				// ctrl3
				codiceCampo = "RQ" + riga + "005" + mod;

				if (isPresenteDatoNelRigo("RQ" + riga, mod)
						&& (checkAssente(D("RQ" + riga + "004" + mod)) &&
								checkAssente(D("RQ" + riga + "006" + mod)))) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				// ctrl2
				codiceCampo = "RQ" + riga + "006" + mod;

				if (isPresenteDatoNelRigo("RQ" + riga, mod)
						&& (checkAssente(D("RQ" + riga + "004" + mod)) &&
								checkAssente(D("RQ" + riga + "005" + mod)))) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				// ctrl4
				codiceCampo = "RQ" + riga + "007" + mod;

				// Field 007 is the min of 003 and 004 + 005 + 006; e.g. 003 = 50,000 against
				// 30,000 + 10,000 + 0 gives 40,000.
				calcolato = round(sePositivo(min(
						D("RQ" + riga + "003" + mod),
						D("RQ" + riga + "004" + mod)
								+ D("RQ" + riga + "005" + mod)
								+ D("RQ" + riga + "006" + mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7343", d.getInf().BLOCCANTE_NO_BP);

				// ctrl5
				codiceCampo = "RQ" + riga + "008" + mod;

				// Field 008 is checked against 007.
				calcolato = round(sePositivo(D("RQ" + riga + "007" + mod)));

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP);
				// ctrl6
				codiceCampo = "RQ" + riga + "009" + mod;
				// 16% of 008: 40,000 gives 6,400.
				calcolato = round(sePositivo(D("RQ" + riga + "008" + mod) * 
						0.16));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7345", d.getInf().BLOCCANTE_NO_BP, true);

			}

		}
		// ----- BLOCCO 16 -----
		codiceCampo = "RQ06900100000001";
		// Block 16 totals column 009 of rows 067 and 068, the fields checked in the loop.
		calcolato = round(sePositivo(sum("RQ067009") + sum("RQ068009")));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7346", d.getInf().BLOCCANTE_NO_BP);
		// ----- BLOCCO 17 -----
		// ctrl1
		codiceCampo = "RQ07000200000001";
		// 20% of 001, multiplying before dividing: 5,000 gives 1,000.
		calcolato = round(sePositivo(D("RQ07000100000001") * 20 / 100));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7347", d.getInf().BLOCCANTE_NO_BP, true);

		// ----- BLOCCO 18 -----
		// ctrl1
		codiceCampo	= "RQ08000100000001";

		// Block 18: 001 and 002 require each other; each presence check fires when the other field
		// is present.
		if (checkPresente(D("RQ08000200000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		// ctrl2
		codiceCampo	= "RQ08000200000001";

		if (checkPresente(D("RQ08000100000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		// ----- BLOCCO 49 -----
		// ctrl2
		codiceCampo = "RQ08600200000001";
		// Blocks 49 to 54 apply a fixed rate to 001 of each row: 12% for 086 and 089, 10% for 087,
		// 088, 090 and 091; 10,000 gives 1,200 or 1,000.
		calcolato = round(sePositivo(D("RQ08600100000001")*0.12));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7348", d.getInf().BLOCCANTE_NO_BP, true);

		// ----- BLOCCO 50 -----
		// ctrl2
		codiceCampo = "RQ08700200000001"; 
		calcolato = round(sePositivo(D("RQ08700100000001")*0.1));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7349", d.getInf().BLOCCANTE_NO_BP, true);

		// ----- BLOCCO 51 -----
		// ctrl2
		codiceCampo = "RQ08800200000001";
		calcolato = round(sePositivo(D("RQ08800100000001")*0.1));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7350", d.getInf().BLOCCANTE_NO_BP, true);

		// ----- BLOCCO 52 -----
		// ctrl2
		codiceCampo = "RQ08900200000001"; 
		calcolato = round(sePositivo(D("RQ08900100000001")*0.12));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7351", d.getInf().BLOCCANTE_NO_BP, true);

		// ----- BLOCCO 53 -----
		codiceCampo = "RQ09000200000001";
		// ctrl2
		calcolato = round(sePositivo(D("RQ09000100000001")*0.1));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7352", d.getInf().BLOCCANTE_NO_BP, true);
		
		// ----- BLOCCO 54 -----
		codiceCampo =  "RQ09100200000001";
		// ctrl2
		calcolato = round(sePositivo(D("RQ09100100000001")*0.1));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7353", d.getInf().BLOCCANTE_NO_BP, true);

		// ----- BLOCCO 55 -----
		// ctrl1
		codiceCampo = "RQ09200100000001";
		// Block 55 totals the six 002 fields of rows 086 to 091 checked above, so those checks
		// must run first.
		calcolato = round(sePositivo(D("RQ08600200000001") + D("RQ08700200000001")
		+ D("RQ08800200000001") + D("RQ08900200000001") + D("RQ09000200000001")
		+ D("RQ09100200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7354", d.getInf().BLOCCANTE_NO_BP);
		// ctrl2
		codiceCampo = "RQ09200200000001";
		// Divisor depends on the total: at or below 3,000,000 a third, above it a sixth; 2,400,000
		// gives 800,000 and 6,000,000 gives 1,000,000. Each branch carries its own message code.
		if(D("RQ09200100000001") <= 3000000) {
			calcolato = round(sePositivo(D("RQ09200100000001") / 3));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7355", d.getInf().BLOCCANTE_NO_BP);
		}else {
			calcolato = round(sePositivo(D("RQ09200100000001") / 6));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7356", d.getInf().BLOCCANTE_NO_BP);
		}
		// Second check on the same field against the full total, so 002 is held between that
		// fraction and 001.
		calcolato = round(sePositivo(D("RQ09200100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7357", d.getInf().BLOCCANTE_NO_BP);
		
		// ------ RQ093 --------
		// ctrl01
		codiceCampo = "RQ09300200000001";
		// RQ093 applies 10% to 001, then the same third-or-sixth rule to 003 based on 002.
		calcolato = round(sePositivo(D("RQ09300100000001")*0.1));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7358", d.getInf().BLOCCANTE_NO_BP, true);
		
		// ctrl02
		codiceCampo = "RQ09300300000001";
		if(D("RQ09300200000001")<= 3000000) {
		 	calcolato = round(sePositivo(D("RQ09300200000001") / 3));
		 	controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7359", d.getInf().BLOCCANTE_NO_BP);
		}else {
		 	calcolato = round(sePositivo(D("RQ09300200000001")/6));
		 	controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7360", d.getInf().BLOCCANTE_NO_BP);
		}
		calcolato = round(sePositivo(D("RQ09300200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7361", d.getInf().BLOCCANTE_NO_BP);

		// ------ RQ100 --------
		// ctrl01
		codiceCampo = "RQ10000200000001";
		// 3% of 001: 100,000 gives 3,000; RQ101 follows the same rule and RQ102 adds both results.
		calcolato = round(sePositivo(D("RQ10000100000001")*0.03));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7362", d.getInf().BLOCCANTE_NO_BP, true);
		
		// ------ RQ101 --------
		// ctrl01
		codiceCampo = "RQ10100200000001";
		calcolato = round(sePositivo(D("RQ10100100000001")*0.03));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7363", d.getInf().BLOCCANTE_NO_BP, true);
		
		// ------ RQ102 --------
		// ctrl01
		codiceCampo = "RQ10200100000001";
		 calcolato = round(sePositivo(D("RQ10000200000001")+D("RQ10100200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7364", d.getInf().BLOCCANTE_NO_BP);
		// ctrl02
		codiceCampo ="RQ10200200000001" ;
		// Range check from a third of 001 up to 001 itself, with no 3,000,000 threshold and no
		// rounding of the bounds.
		controllaCampoCompresoTra(false, codiceCampo, "NP", "7365", d.getInf().BLOCCANTE_NO_BP, D("RQ10200100000001") / 3, D("RQ10200100000001"));

		// ------ RQ103 --------
		codiceCampo = "RQ10300200000001";
		// RQ103 applies 10% and then the same third-to-full range as RQ102.
		calcolato = round(sePositivo(D("RQ10300100000001") * 0.1d));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7366", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ10300300000001";
		
		controllaCampoCompresoTra(false, codiceCampo, "NP", "7367", d.getInf().BLOCCANTE_NO_BP, D("RQ10300200000001") / 3,D("RQ10300200000001"));

		// ------ RQ110 --------
		codiceCampo = "RQ11000200000001";
		// RQ110 applies 10% to 001, then the threshold rule used for RQ092 and RQ093.
		calcolato = round(sePositivo(D("RQ11000100000001") * 0.1d));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7368", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ11000300000001";
		
		if(D("RQ11000200000001") <= 3000000) {
			calcolato = round(sePositivo(D("RQ11000200000001") / 3));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7369", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RQ11000200000001") / 6));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7370", d.getInf().BLOCCANTE_NO_BP);
		}
		calcolato = round(sePositivo(D("RQ11000200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7371", d.getInf().BLOCCANTE_NO_BP);

		// Closing step: postliquida, then the superclass postliquida.
		postliquida();
		super.postliquida();
	}

	/**
	 * Resets the working variables through inizializzaVariabili.
	 */
	protected void postLiquida() {

		inizializzaVariabili();

	}

}
