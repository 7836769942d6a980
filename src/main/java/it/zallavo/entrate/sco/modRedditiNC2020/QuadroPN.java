/*
 * Checks and fills the PN section of the return from values in other sections and in the PN
 * section itself. liquidaComponente first runs liquidaCalcolati, then the parent logic, then a
 * series of per-field checks. Each check sets the inherited codiceCampo and calcolato and then
 * calls a controlla* method with an error code and a severity from d.getInf(). Most checks branch
 * on B17 being 2 or 3: the 3 branch also nets off matching RN amounts. The inherited scratch
 * fields A, B, C, D, rigaI and riga are overwritten from one check to the next.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroPNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroPN extends QuadroPNGenerale {
	public QuadroPN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Sets usaWarning again after the parent constructor, which also received it.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		// The parent step runs first, and then inizializzaVariabili, before codiceCampo and
		// calcolato are assigned here.
		super.liquidaCalcolati();
		inizializzaVariabili();

		codiceCampo = "PN00100600000001";
		// Sums values from the RA through RT sections, with RE023, RG033 and RH016 wrapped in
		// sePositivo. The same expression is rebuilt later as REDDITO_PN1 and REDDITO_PN2.
		final double REDDITO_PN = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001")
				+ D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001") + sePositivo(D("RG03300100000001"))
				+ sePositivo(D("RH01600100000001")) + D("RL00300200000001") + sum("RL004002") + D("RL02100100000001") + sum("RT066001")
				+ D("RT08700100000001");
		// The RN counterpart of the sum, used only when B17 is 3.
		final double REDDITO_RN = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001"))
				+ sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001");
		// When B17 is neither 2 nor 3, PN001 column 6 gets no check at all. Example for B17 = 2:
		// REDDITO_PN 50000, plus column 1 at 1000, minus columns 3, 4 and 5 at 2000, 3000 and
		// 4000, gives 42000.
		if (D("B17") == 2d) {
			calcolato = round(sePositivo(REDDITO_PN + D("PN00100100000001") - D("PN00100300000001") - D("PN00100400000001")
					- D("PN00100500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6305", d.getInf().CONFERMA);
		}

		if (D("B17") == 3d) {
			calcolato = round(sePositivo(REDDITO_PN - REDDITO_RN + D("PN00100100000001") - D("PN00100300000001")
					- D("PN00100400000001") - D("PN00100500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6305", d.getInf().CONFERMA);
		}
	}

	@Override
	protected void liquidaComponente() {
		// Calling liquidaCalcolati first puts its PN001 column 6 check ahead of the checks below
		// that read that column.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();

		codiceCampo = "PN00100200000001";
		// Column 2 of PN001 is bounded by column 3, with blocking severity.
		calcolato = round(sePositivo(D("PN00100300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "PN00100200000001";
		// With PN001 columns 6, 4 and 5 summing to zero, column 2 must be absent. Otherwise its
		// bound is 100000 minus RN013 column 2; for example, RN013 column 2 at 30000 gives 70000.
		if (((D("PN00100600000001") + D("PN00100400000001")) + D("PN00100500000001")) == 0d) {
			controllaAssenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		else {
			calcolato = round(sePositivo(100000d - D("RN01300200000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6301", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00100300000001";
		if (((D("PN00100600000001") + D("PN00100400000001")) + D("PN00100500000001")) == 0d) {
			controllaAssenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		else {
			calcolato = round(sePositivo(70000d - D("RN01300300000001")));
			// Same pattern with 70000 and RN013 column 3. This overload also receives PN001 column
			// 3 minus column 2, ahead of the type argument.
			controllaMinoreUguale(false, codiceCampo, D("PN00100300000001") - D("PN00100200000001"), "NP", calcolato, "6302", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00100400000001";
		final double REDDITO_PN1 = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001")
				+ D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001") + sePositivo(D("RG03300100000001"))
				+ sePositivo(D("RH01600100000001")) + D("RL00300200000001") + sum("RL004002") + D("RL02100100000001") + sum("RT066001")
				+ D("RT08700100000001");
		final double REDDITO_RN1 = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001"))
				+ sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001");
		if (D("B17") == 2d) {
			// A is reassigned only for B17 values 2 and 3, and only those branches read it below.
			A = REDDITO_PN1 + D("PN00100100000001") - D("PN00100300000001");
		}

		if (D("B17") == 3d) {
			A = REDDITO_PN1 - REDDITO_RN1 + D("PN00100100000001") - D("PN00100300000001");
		}

		if (D("B17") == 2d) {
			// For B17 = 2, the bound is the smaller of the RS164/RS165 credit sum and A less RS184
			// column 4, and it must match. Example: credits 6000 and A − RS184 = 4500 give 4500.
			calcolato = round(sePositivo(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"),
					sePositivo(A - D("RS18400400000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6303", d.getInf().CONFERMA);
		}

		if (D("B17") == 3d) {
			// For B17 = 3, the credit sum is reduced by RN013 column 4 before taking the minimum
			// with A. The check is an upper bound, not an equality.
			calcolato = round(sePositivo(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")
					- D("RN01300400000001"), A)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6303", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00100500000001";
		final double REDDITO_PN2 = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001")
				+ D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001") + sePositivo(D("RG03300100000001"))
				+ sePositivo(D("RH01600100000001")) + D("RL00300200000001") + sum("RL004002") + D("RL02100100000001") + sum("RT066001")
				+ D("RT08700100000001");
		final double REDDITO_RN2 = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001"))
				+ sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001");
		if (D("B17") == 2d) {
			// Column 4 of PN001 is also taken off A, so the column 5 limit works on what remains
			// after column 4.
			A = (REDDITO_PN2 + D("PN00100100000001") - D("PN00100300000001")) - D("PN00100400000001");
			B = sePositivo(D("RC01000100000001") + D("RD01600100000001") + D("RF06500100000001") + D("RG03300100000001")
					+ D("RH01400100000001"));
		}

		if (D("B17") == 3d) {
			A = (REDDITO_PN2 - REDDITO_RN2 + D("PN00100100000001") - D("PN00100300000001")) - D("PN00100400000001");
			// For B17 = 3, B additionally subtracts RN003, RN004, RN006, RN007 and RN008 column 1.
			B = sePositivo(D("RC01000100000001") + D("RD01600100000001") + D("RF06500100000001") + D("RG03300100000001")
					+ D("RH01400100000001")) - (D("RN00300100000001") + D("RN00400100000001") + D("RN00600100000001") + D("RN00700100000001")
							+ D("RN00800100000001"));
		}

		if (D("B17") == 2d) {
			// Three-way minimum of the RS084 column 4 total, A less RS184 column 4, and B.
			calcolato = round(sePositivo(min(sum("RS084004"), sePositivo(A - D("RS18400400000001")), B)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6304", d.getInf().CONFERMA);
		}

		if (D("B17") == 3d) {
			calcolato = round(sePositivo(min(sePositivo(sum("RS084004") - D("RN01300500000001")), A, B)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6304", d.getInf().CONFERMA);

		}

		codiceCampo = "PN00200100000001";
		if (D("B17") == 2d) {
			// The two B17 branches report different error codes, 6306 and 6307.
			calcolato = round(sePositivo(min(D("PN00100600000001"), D("RS03100100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6306", d.getInf().CONFERMA);

		}

		if (D("B17") == 3d) {
			calcolato = round(sePositivo(min(D("PN00100600000001"), D("RS03100100000001") - D("RN01500100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6307", d.getInf().CONFERMA);

		}

		//Controlli incrociati di liquidazione
		codiceCampo = "PN00200200000001";
		// Applies whatever B17 holds. The cap is the smaller of PN001 column 6 less PN002 column
		// 1, and the RS290 total less RN015 column 2.
		calcolato = round(sePositivo(min(
				D("PN00100600000001") - D("PN00200100000001"),
				D("RS29000100000001") + D("RS29000200000001") + D("RS29000300000001") + D("RS29000400000001") + D("RS29000500000001")
						- D("RN01500200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6308", d.getInf().CONFERMA);

		codiceCampo = "PN00200300000001";
		// Column 3 must equal columns 1 + 2, with blocking severity.
		calcolato = round(sePositivo(D("PN00200100000001") + D("PN00200200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6309", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "PN00300100000001";
		//SETTING DI VARIABILI
		A = D("PN00100600000001") - D("PN00200300000001");
		if (D("B17") == 2d) {
			// Repeats A's expression inline rather than reading A.
			calcolato = round(sePositivo(D("RS17400400000001") + max(D("PN00100600000001") - D("PN00200300000001"), D("RS18400400000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6310", d.getInf().BLOCCANTE_NO_BP);
		}

		if (D("B17") == 3d) {
			// For B17 = 3, a range check from A to RS174 column 4 plus the larger of A and RS184
			// column 4. Example: A 5000, RS184 8000 and RS174 1000 give 5000..9000.
			controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP, A, D("RS17400400000001") + max(A, D("RS18400400000001")));
		}

		codiceCampo = "PN00400100000001";
		D = sePositivo(D("RH00800100000001") + D("RH00800200000001") - D("RH00700200000001"));
		// D is forced to zero whenever RH009 columns 1 and 2 sum above zero.
		if (D("RH00900100000001") + D("RH00900200000001") > 0d) {
			D = 0;
		}

		// A adds RF060, RG028, both RH009 columns and D, plus abs(seNegativo(...)) terms from
		// RH016, RE021, RF063, RG031 and RC008.
		A = D("RF06000100000001") + D("RG02800100000001") + D("RH00900200000001") + D("RH00900100000001") + D + abs(seNegativo(D("RH01600100000001")))
				+ abs(seNegativo(D("RE02100100000001"))) + abs(seNegativo(D("RF06300100000001"))) + abs(seNegativo(D("RG03100100000001")))
				+ abs(seNegativo(D("RC00800100000001")));
		// For each of RC009, RD015, RF064 and RG032, takes column 4 less columns 1 to 3, then adds
		// RH010 column 1.
		B = (((D("RC00900400000001") - D("RC00900100000001") - D("RC00900200000001") - D("RC00900300000001"))
				+ (D("RD01500400000001") - D("RD01500100000001") - D("RD01500200000001") - D("RD01500300000001")))
				+ (D("RF06400400000001") - D("RF06400100000001") - D("RF06400200000001") - D("RF06400300000001")))
				+ (D("RG03200400000001") - D("RG03200100000001") - D("RG03200200000001") - D("RG03200300000001")) + D("RH01000100000001");
		// C is subtracted only in the B17 = 3 branch, where the bound is A − B − C.
		C = abs(seNegativo(D("RN00500100000001"))) + abs(seNegativo(D("RN00700100000001"))) + abs(seNegativo(D("RN00800100000001")));
		if (D("B17") == 2d) {
			calcolato = round(sePositivo(A - B));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6311", d.getInf().CONFERMA);
		}

		if (D("B17") == 3d) {
			calcolato = round(sePositivo(A - B - C));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6311", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00500100000001";
		if (D("B17") == 2d) {
			// The sum() calls take code prefixes without a module suffix, unlike the single-field
			// reads.
			calcolato = round(sePositivo(sum("RS058008") + sum("RS058009") + sum("RS059008") + sum("RS059009") + D("CE02600100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6312", d.getInf().CONFERMA);
		}

		if (D("B17") == 3d) {
			calcolato = round(sePositivo(sum("RS058008") + sum("RS058009") + sum("RS059008") + sum("RS059009") + D("CE02600100000001")
					- D("RN02400100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6313", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00600100000001";
		// The != 3 and == 3 tests cover every B17 value. Columns 1 and 3 of PN006 and column 1 of
		// PN007 are handled by controllaAssenzaEIns unless B17 is 3; the derived columns below are
		// checked only when it is 3.
		if (D("B17") != 3d) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00600200000001";
		if (D("B17") == 3d) {
			calcolato = round(sePositivo(D("PN00600100000001") - D("RN02300100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6314", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00600300000001";
		if (D("B17") != 3d) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00600400000001";
		if (D("B17") == 3d) {
			calcolato = round(sePositivo(D("PN00600300000001") - D("RN01400200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6315", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00700100000001";
		if (D("B17") != 3d) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00700200000001";
		if (D("B17") == 3d) {
			calcolato = round(sePositivo(D("PN00700100000001") - D("RN02500700000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6316", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00800200000001";
		if (D("B17") == 2d) {
			// Totals from RE, RH, RL, RT, RF, RG and the RS013 column 2 sum. For B17 = 3, RN026
			// column 3 less column 2 is taken off.
			calcolato = round(sePositivo(D("RE02400100000001") + D("RH01700100000001") + D("RL00300300000001") + sum("RL004005")
					+ D("RL02200100000001") + D("RT10400100000001") + D("RF06600300000001") + D("RG03400300000001") + sum("RS013002")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6317", d.getInf().CONFERMA);
		}

		if (D("B17") == 3d) {
			calcolato = round(sePositivo(D("RE02400100000001") + D("RH01700100000001") + D("RL00300300000001") + sum("RL004005")
					+ D("RL02200100000001") + D("RT10400100000001") + D("RF06600300000001") + D("RG03400300000001") + sum("RS013002")
					- (D("RN02600300000001") - D("RN02600200000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6318", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00900100000001";
		if (D("B17") != 3d) {
			// PN009 column 1 uses blocking severity here, unlike the PN006 and PN007 checks.
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "PN00900300000001";
		if (D("B17") == 3d) {
			calcolato = round(sePositivo(D("PN00900100000001") - D("RN03300600000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6319", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01000100000001";
		if (D("B17") == 2d) {
			// Whatever of the RS084 column 4 total PN001 column 5 leaves unused.
			calcolato = round(sePositivo(sum("RS084004") - D("PN00100500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6320", d.getInf().CONFERMA);
		}

		if (D("B17") == 3d) {
			calcolato = round(sePositivo(sum("RS084004") - D("RN01300500000001") - D("PN00100500000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6321", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01000200000001";
		if (D("B17") == 2d) {
			// Whatever of the RS164/RS165 credit sum PN001 column 4 leaves unused. For B17 = 3,
			// RN013 column 4 is also removed.
			calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")
					- D("PN00100400000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6322", d.getInf().CONFERMA);
		}

		if (D("B17") == 3d) {
			calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")
					- D("RN01300400000001") - D("PN00100400000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6323", d.getInf().CONFERMA);

		}

		codiceCampo = "PN01300100000001";
		if (D("B17") == 2d) {
			// For B17 = 2, the bound is PN011 less PN012. For B17 = 3, the field must instead
			// equal RN032 column 1.
			calcolato = round(sePositivo(D("PN01100100000001") - D("PN01200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6324", d.getInf().CONFERMA);
		}

		if (D("B17") == 3d) {
			calcolato = round(sePositivo(D("RN03200100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6325", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01400100000001";

		if (D("B17") != 3d) {
			// Remainder of PN011 after PN012 and PN013. When B17 is 3, the field goes through
			// controllaAssenzaEIns instead.
			calcolato = round(sePositivo(D("PN01100100000001") - (D("PN01200100000001") + D("PN01300100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6326", d.getInf().CONFERMA);
		}

		if (D("B17") == 3d) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		String mod = null;
		// Codes are built as section, three-character row from getRiga, three-digit column, and an
		// eight-place module suffix from Util.formNum. With getNumMaxMod() below 1, no row checks
		// run.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			for (rigaI = 19; rigaI <= 21; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "PN" + riga + "001" + mod;
				// For rows 19 to 21, a row with any data needs columns 1 and 2, and column 4 is
				// bounded by column 5.
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "004" + mod;
				calcolato = round(sePositivo(D("PN" + riga + "005" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6327", d.getInf().CONFERMA);
			}

			for (rigaI = 22; rigaI <= 26; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "PN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "001" + mod;
				// The row 22 to 26 column 1 entries are put through controllaAssenzaEIns whenever
				// checkQuadroAssente reports the CE section absent, even if the row has data.
				if (checkQuadroAssente("CE")) {
					controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);
				}
				codiceCampo = "PN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "003" + mod;
				// Columns 3 and 4 each become required only when the other reads as absent, so a
				// row with data needs at least one of them.
				if (isPresenteDatoNelRigo("PN" + riga, mod) && checkAssente(D("PN" + riga + "004" + mod))) {
					controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod) && checkAssente(D("PN" + riga + "003" + mod))) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}

		// postliquida runs after every check and module loop above.
		super.postliquida();
	}
}
