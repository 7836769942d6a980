/*
 * Checks the PN quadro against values derived from other quadri (RA to RT, RN, RS, CE, TR) and
 * from PN fields checked earlier. Each field is read with D(code) or sum(prefix), and a calculated
 * bound or value goes to an inherited controlla* check together with a message code and a
 * severity. Most fields have two formulas chosen by D("B17"): 2 for ordinary and 3 for simplified
 * accounting, as the code's own comments say, and for other values many checks are skipped.
 * liquidaComponente first runs liquidaCalcolati and the parent's liquidation, then the field
 * checks in a fixed order, then the per-module section VI rows, and finally super.postliquida. The
 * order matters because later fields read PN fields checked above them, and the inherited fields
 * A, B, C, D and codiceCampo are reassigned section by section.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroPNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro PN
 */
public class QuadroPN extends QuadroPNGenerale {

	/**
	 * Constructor
	 * 
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare
	 * @param usaWarning
	 */
	public QuadroPN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// The field is set here as well as being passed to the superclass constructor.
		this.usaWarning = usaWarning;
	}

	/**
	 * Preliquida dell'intero Componente (implementazione ereditarietà)
	 */
	@Override
	protected void preliquidaComponente() {
		// Only delegates, so the PN quadro adds nothing to the parent's preliquidation.
		super.preliquidaComponente();

	}

	/**
	 * Implementazione specifica dei campi del quadro
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// Runs after the parent's computed fields, so inizializzaVariabili is applied once those
		// are done.
		inizializzaVariabili();
	}
	
	/**
	 * Liquida dell'intero Componente (implementazione ereditarieta)
	 */
	@Override
	protected void liquidaComponente() {
		double REDDITO_PN, REDDITO_RN;

		// liquidaCalcolati goes first, then the parent's liquidation; inizializzaVariabili runs
		// once more afterwards, so the checks below start from the state it sets rather than from
		// what the parent left.
		liquidaCalcolati();
		super.liquidaComponente();

		inizializzaVariabili();

		/* presenza, vivenza e codice sintetico */
		codiceCampo = "PN001A0200000001";
		// Column A02 must not exceed column B02 as passed through sePositivo and round; message
		// 6300 uses the BLOCCANTE_NO_BP severity, unlike the CONFERMA used by most checks.
		calcolato = round(sePositivo(D("PN001B0200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);

		/* Controlli generici sui singoli dati dei quadri */
		/* Campo (2) */
		codiceCampo = "PN001A0200000001";

		// When PN001003, PN001004 and PN001005 sum to zero, column A02 is checked for absence;
		// otherwise its bound is 100000 minus RN013002, so RN013002 = 30000 gives 70000 before
		// sePositivo and round.
		if ((D("PN00100500000001") + D("PN00100300000001") + D("PN00100400000001")) == 0) {
			/* Non e' stato compilato ne' il (5), il (3), ne' il (4) */
			controllaAssenza(false, codiceCampo, "NP", d.getInf().CONFERMA);

		} else {
			calcolato = round(sePositivo(100000 - D("RN01300200000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6301", d.getInf().CONFERMA);
		}

		/* Campo (3) */
		codiceCampo = "PN001B0200000001";

		// Same rule for column B02, with a base of 70000 less RN013003; this controllaMinoreUguale
		// overload also receives B02 minus A02 as an extra value.
		if ((D("PN00100500000001") + D("PN00100300000001") + D("PN00100400000001")) == 0) {
			/* Non e' stato compilato ne' il (5), il (3), ne' il (4) */
			controllaAssenza(false, codiceCampo, "NP", d.getInf().CONFERMA);

		} else {
			calcolato = round(sePositivo(70000 - D("RN01300300000001")));
			controllaMinoreUguale(false, codiceCampo,
					D("PN001B0200000001") - D("PN001A0200000001"), "NP", calcolato, "6302",
					d.getInf().CONFERMA);
		}

		/* REDDITO DI PRODUTTIVITA' (5) */
		codiceCampo = "PN00100300000001";
		// REDDITO_PN adds fields from RA, RB, RC, RD, RE, RF, RG, RH, RL and RT; the RE, RG and RH
		// terms pass through sePositivo, and the RL004002 and RT066001 entries come via sum.
		// REDDITO_RN adds RN001001 through RN011001, three of them through sePositivo. Both sums
		// are built again the same way for columns 4 and 5 below.
		REDDITO_PN = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001")
				+ D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001")
				+ sePositivo(D("RG03300100000001")) + sePositivo(D("RH01600100000001")) + D("RL00300200000001")
				+ sum("RL004002") + D("RL02100100000001") + sum("RT066001") + D("RT08700100000001");
		REDDITO_RN = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001"))
				+ sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001")
				+ D("RN01100100000001");
		/* contabilita' ordinaria */
		if (D("B17") == 2) {
			// A is the ordinary-accounting base: REDDITO_PN plus PN001001 less column B02. The
			// simplified branch also subtracts REDDITO_RN, and A keeps its previous value for any
			// other B17.
			A = REDDITO_PN + D("PN00100100000001") - D("PN001B0200000001");
		}
		/* contabilita' semplificata */
		if (D("B17") == 3) {
			A = REDDITO_PN - REDDITO_RN + D("PN00100100000001") - D("PN001B0200000001");
		}
		/* contabilita' ordinaria */
		if (D("B17") == 2) {
			// In ordinary accounting the value must equal the smaller of the RS164/RS165 total and
			// A less RS184004; an RS total of 10000, A of 8000 and RS184004 of 1000 give
			// min(10000, 7000) = 7000. The simplified branch instead subtracts RN013004 from the
			// RS total, caps it by A without RS184004 and checks only an upper bound.
			calcolato = round(sePositivo(min(
					D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"),
					sePositivo(A - D("RS18400400000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6303", d.getInf().CONFERMA);
		}
		/* contabilita' semplificata */
		if (D("B17") == 3) {
			calcolato = round(sePositivo(
					min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001")
							+ D("RS16500400000001") - D("RN01300400000001"), A)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6303", d.getInf().CONFERMA);
		}

		/* ... irap per ristrutturazioni (4) */
		codiceCampo = "PN00100400000001";
		REDDITO_PN = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001")
				+ D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001")
				+ sePositivo(D("RG03300100000001")) + sePositivo(D("RH01600100000001")) + D("RL00300200000001")
				+ sum("RL004002") + D("RL02100100000001") + sum("RT066001") + D("RT08700100000001");
		REDDITO_RN = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001"))
				+ sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001")
				+ D("RN01100100000001");
		/* contabilita' ordinaria */
		if (D("B17") == 2) {
			// The column 4 base also subtracts column 3, so column 3 must be handled first. B caps
			// the value by the RC, RD, RF, RG and RH014001 totals, and in simplified accounting B
			// further drops the RN003, RN004, RN006, RN007 and RN008 column 1 values.
			A = REDDITO_PN + D("PN00100100000001") - D("PN001B0200000001") - D("PN00100300000001");
			B = sePositivo((D("RC01000100000001") + D("RD01600100000001") + D("RF06500100000001")
					+ D("RG03300100000001") + D("RH01400100000001")));
		}
		/* contabilita' semplificata */
		if (D("B17") == 3) {
			A = REDDITO_PN - REDDITO_RN + D("PN00100100000001") - D("PN001B0200000001") - D("PN00100300000001");
			B = sePositivo((D("RC01000100000001") + D("RD01600100000001") + D("RF06500100000001")
					+ D("RG03300100000001") + D("RH01400100000001")))
					- ((D("RN00300100000001") + D("RN00400100000001") + D("RN00600100000001") + D("RN00700100000001")
							+ D("RN00800100000001")));
		}
		/* contabilita' ordinaria */
		if (D("B17") == 2) {
			// Takes a three-way minimum: an RS084004 sum of 5000, A minus RS184004 of 3000 and B
			// of 4000 give 3000. The simplified form first reduces the RS084004 sum by RN013005
			// and uses A directly.
			calcolato = round(sePositivo(min(sum("RS084004"), sePositivo((A - D("RS18400400000001"))), B)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6304", d.getInf().CONFERMA);
		}
		/* contabilita' semplificata */
		if (D("B17") == 3) {
			calcolato = round(
					sePositivo(min(sePositivo(sum("RS084004") - D("RN01300500000001")), A, B)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6304", d.getInf().CONFERMA);
		}

		/* ... irap e la deduzione del costo del lavoro (5) */
		codiceCampo = "PN00100500000001";
		REDDITO_PN = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001")
				+ D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001")
				+ sePositivo(D("RG03300100000001")) + sePositivo(D("RH01600100000001")) + D("RL00300200000001")
				+ sum("RL004002") + D("RL02100100000001") + sum("RT066001") + D("RT08700100000001");
		REDDITO_RN = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001"))
				+ sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001")
				+ D("RN01100100000001");
		/* contabilita' ordinaria */
		if (D("B17") == 2) {
			// Column 5 is the base left after columns 3 and 4 are taken out, and both branches
			// require equality rather than an upper bound.
			calcolato = round(sePositivo(
					REDDITO_PN + D("PN00100100000001") - D("PN001B0200000001") - D("PN00100300000001")
							- D("PN00100400000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6305", d.getInf().CONFERMA);
		}
		/* contabilita' semplificata */
		if (D("B17") == 3) {
			calcolato = round(sePositivo(REDDITO_PN - REDDITO_RN + D("PN00100100000001") - D("PN001B0200000001")
					- D("PN00100300000001") - D("PN00100400000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6305", d.getInf().CONFERMA);
		}

		/* 2° periodo di imposta */
		codiceCampo = "PN00200100000001";
		/* contabilita' ordinaria */
		if (D("B17") == 2) {
			// Second-period column 1 is capped by PN001005 and RS031001; the simplified form
			// reduces RS031001 by RN015001 and reports 6307 instead of 6306.
			calcolato = round(sePositivo((min(D("PN00100500000001"), D("RS03100100000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6306", d.getInf().CONFERMA);
		}
		/* contabilita' semplificata */
		if (D("B17") == 3) {
			calcolato = round(sePositivo((min(D("PN00100500000001"), D("RS03100100000001") - D("RN01500100000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6307", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00200200000001";
		// Column 2 takes what column 1 left of PN001005, capped by RS290001 less RN015002. With
		// PN001005 at 5000, column 1 at 3000, RS290001 at 4000 and RN015002 at 500, this gives
		// min(2000, 3500) = 2000. The check runs for every B17 value.
		calcolato = round(sePositivo((min((D("PN00100500000001") - D("PN00200100000001")),
				(D("RS29000100000001") - D("RN01500200000001"))))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6308", d.getInf().CONFERMA);

		codiceCampo = "PN00200300000001";
		// Column 3 must equal column 1 plus column 2, which is 5000 in the example above.
		calcolato = round(sePositivo(D("PN00200100000001") + D("PN00200200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6309", d.getInf().BLOCCANTE_NO_BP);

		/*
		 * Il contribuente con riferimento alle imposte sul reddito ha effettuato una
		 * perdita
		 */
		codiceCampo = "PN00300100000001";

		/* contabilita' semplificata e ordinaria */
		A = D("PN00100500000001") - D("PN00200300000001");
		// A, computed just above for every B17, is PN001005 less PN002003. Ordinary accounting
		// requires PN003001 to equal RS174004 plus the larger of A and RS184004, while the
		// simplified branch accepts any value from A up to that same sum.
		if (D("B17") == 2) {
			calcolato = round(sePositivo(
					D("RS17400400000001") + max(D("PN00100500000001") - D("PN00200300000001"), D("RS18400400000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6310",
					d.getInf().BLOCCANTE_NO_BP);
		}
		/* contabilita' semplificata */
		if (D("B17") == 3) {
			controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP, A,
					D("RS17400400000001") + max(A, D("RS18400400000001")));
		}

		/* Variazioni in aumento IRAP (.....) */
		codiceCampo = "PN00400100000001";

		// D is RH008001 plus RH008002 less RH007002, so 500 + 200 - 100 gives 600. D is zeroed
		// when RH009001 plus RH009002 is above zero, and in that case those two fields enter A
		// directly instead.
		D = sePositivo(D("RH00800100000001") + D("RH00800200000001") - D("RH00700200000001"));

		if ((D("RH00900100000001") + D("RH00900200000001")) > 0) {
			D = 0;
		}

		// The RH016001, RE021001, RF063001, RG031001 and RC008001 values enter A through
		// abs(seNegativo(...)).
		A = (D("RF06000100000001") + D("RG02800100000001") + D("RH00900200000001") + D("RH00900100000001") + D
				+ abs(seNegativo(D("RH01600100000001"))) + abs(seNegativo(D("RE02100100000001")))
				+ abs(seNegativo(D("RF06300100000001"))) + abs(seNegativo(D("RG03100100000001")))
				+ abs(seNegativo(D("RC00800100000001"))));

		// For each of RC009, RD015, RF064 and RG032, B adds column 4 less columns 1 to 3, and then
		// adds RH010001. C, built from RN005001, RN007001 and RN008001, is subtracted only in
		// simplified accounting.
		B = D("RC00900400000001") - D("RC00900100000001") - D("RC00900200000001") - D("RC00900300000001")
				+ (D("RD01500400000001") - D("RD01500100000001") - D("RD01500200000001") - D("RD01500300000001"))
				+ (D("RF06400400000001") - D("RF06400100000001") - D("RF06400200000001") - D("RF06400300000001"))
				+ (D("RG03200400000001") - D("RG03200100000001") - D("RG03200200000001") - D("RG03200300000001"))
				+ D("RH01000100000001");

		C = abs(seNegativo(D("RN00500100000001"))) + abs(seNegativo(D("RN00700100000001")))
				+ abs(seNegativo(D("RN00800100000001")));

		/* contabilita' ordinaria */
		if (D("B17") == 2) {
			calcolato = round(sePositivo(A - B));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6311", d.getInf().CONFERMA);
		}
		/* contabilita' semplificata */
		if (D("B17") == 3) {
			calcolato = round(sePositivo(A - B - C));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6311", d.getInf().CONFERMA);
		}

		/* Variazioni in aumento IRES (contribuenti in ... ) */
		codiceCampo = "PN00500200000001";
		if (D("B17") == 2) {

			// The ordinary bound is the RS058 and RS059 column 8 and 9 totals plus CE026001; the
			// simplified bound also subtracts RN024001 and reports 6313.
			calcolato = round(sePositivo(sum("RS058008") + sum("RS058009") + sum("RS059008") + sum("RS059009")
					+ D("CE02600100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6312", d.getInf().CONFERMA);
		}
		/* contabilita' semplificata */
		if (D("B17") == 3) {
			calcolato = round(sePositivo(sum("RS058008") + sum("RS058009") + sum("RS059008") + sum("RS059009")
					+ D("CE02600100000001") - D("RN02400100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6313", d.getInf().CONFERMA);
		}

		/* PERDITE DI ESERCIZI PRECEDENTI */
		codiceCampo = "PN00600100000001";
		// Outside simplified accounting, PN006001, PN006003, PN007001 and PN009001 are checked for
		// absence. With B17 = 3, each paired column must equal one of these less an RN field, so
		// each derived check reads a value checked just before it.
		if (D("B17") != 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00600200000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("PN00600100000001") - D("RN02300100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6314", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00600300000001";
		if (D("B17") != 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00600400000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("PN00600300000001") - D("RN01400200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6315", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00700100000001";
		if (D("B17") != 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00700200000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("PN00700100000001") - D("RN02500500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6316", d.getInf().CONFERMA);
		}

		/* CALCOLO DELLA BASE IMPONIBILE IMU */
		codiceCampo = "PN00800200000001";
		// The IMU base is the same sum of RE, RH, RL, RT, RF, RG and RS013002 fields in both
		// branches; the simplified branch subtracts RN026003 less RN026002.
		if (D("B17") == 2) {
			calcolato = round(sePositivo(D("RE02400100000001") + D("RH01700100000001") + D("RL00300300000001")
					+ sum("RL004005") + D("RL02200100000001") + D("RT10400100000001") + D("RF06600300000001")
					+ D("RG03400300000001") + sum("RS013002")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6317", d.getInf().CONFERMA);
		}
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RE02400100000001") + D("RH01700100000001") + D("RL00300300000001")
					+ sum("RL004005") + D("RL02200100000001") + D("RT10400100000001") + D("RF06600300000001")
					+ D("RG03400300000001") + sum("RS013002") - (D("RN02600300000001") - D("RN02600200000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6318", d.getInf().CONFERMA);
		}

		/* Reddito non concorrente alla formazione (.....) */
		codiceCampo = "PN00900100000001";
		if (D("B17") != 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "PN00900300000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("PN00900100000001") - D("RN03300600000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6319", d.getInf().CONFERMA);
		}

		/* ENI: REDDITO ESTERO */
		codiceCampo = "PN01000100000001";
		/* contabilita' ordinaria */
		if (D("B17") == 2) {
			// Column 1 is the RS084004 total less PN001004. Ordinary accounting requires equality,
			// while simplified accounting first subtracts RN013005 and checks only an upper bound.
			// Column 2 below does the same with the RS164/RS165 total and PN001003.
			calcolato = round(sePositivo((sum("RS084004") - D("PN00100400000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6320", d.getInf().CONFERMA);
		}
		/* contabilita' semplificata */
		if (D("B17") == 3) {
			calcolato = round(
					sePositivo(sum("RS084004") - D("RN01300500000001") - D("PN00100400000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6321", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01000200000001";
		/* contabilita' ordinaria */
		if (D("B17") == 2) {
			calcolato = round(sePositivo((D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001")
					+ D("RS16500400000001") - D("PN00100300000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6322", d.getInf().CONFERMA);
		}
		/* contabilita' semplificata */
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001")
					+ D("RS16500400000001") - D("RN01300400000001") - D("PN00100300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6323", d.getInf().CONFERMA);
		}

		/* esonerati dalla contabilita' ordinaria */
		codiceCampo = "PN01000300000001";
		/* contabilita' ordinaria */
		if (D("B17") == 2) {
			// Checked only in ordinary accounting, against the smaller of TR001004 and PN003001.
			calcolato = round(sePositivo(min(D("TR00100400000001"), D("PN00300100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6324",
					d.getInf().BLOCCANTE_NO_BP);
		}

		/* VERIFICHE SULLA LIQUIDAZIONE */
		codiceCampo = "PN01300100000001";
		/* contabilita' ordinaria */
		if (D("B17") == 2) {
			// PN013001 is bounded by PN011001 less PN012001 in ordinary accounting and must equal
			// RN032001 in simplified accounting.
			calcolato = round((sePositivo((D("PN01100100000001") - D("PN01200100000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6325", d.getInf().CONFERMA);
		}
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RN03200100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6326", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01400100000001";
		if (D("B17") != 3) {
			// For any B17 other than 3, PN014001 must equal PN011001 less PN012001 and PN013001;
			// with B17 = 3 it must be absent.
			calcolato = round(
					sePositivo(D("PN01100100000001") - (D("PN01200100000001") + D("PN01300100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6327", d.getInf().CONFERMA);
		}
		if (D("B17") == 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		/* Sezione VI PROSPETTO DI CALCOLO IRES (ENC) */
		String mod = null;
		// Section VI repeats for each module from 1 to getNumMaxMod(). Each field code is PN, then
		// the row from getRiga, then a three-digit column, then the suffix from Util.formNum(8,
		// m).
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// For rows 19 to 21, a row with data needs column 1 (N3) and column 2 (DA) present;
			// column 4 is bounded by column 5 even for rows without data.
			for (rigaI = 19; rigaI <= 21; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "PN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "004" + mod;
				calcolato = round(sePositivo(D("PN" + riga + "005" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6328", d.getInf().CONFERMA);
			}
			// Rows 22 to 26 swap the types, using DA for column 1 and N3 for column 2, and column
			// 1 must also be absent whenever the CE quadro is absent per checkQuadroAssente.
			for (rigaI = 22; rigaI <= 26; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "PN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "001" + mod;
				if (checkQuadroAssente("CE")) {
					controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);
				}
				codiceCampo = "PN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "003" + mod;
				// A row with data needs column 3 when checkAssente finds column 4 absent, and
				// column 4 when it finds column 3 absent.
				if (isPresenteDatoNelRigo("PN" + riga, mod) && checkAssente(D("PN" + riga + "004" + mod))) {
					controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod) && checkAssente(D("PN" + riga + "003" + mod))) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}

		// Post-liquidation runs only after every PN check above.
		super.postliquida();
	}

}
