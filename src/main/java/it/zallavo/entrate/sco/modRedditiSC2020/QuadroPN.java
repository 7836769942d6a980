/*
 * Checks and fills the PN section of the return. Each block sets codiceCampo to a field code and
 * derives an expected value from other fields read through D, sum and L. It then passes that value
 * to a controlla* check with a message code and a severity taken from d.getInf(). B12 picks the
 * source fields for many checks: 2.0 takes the RF063 path and 3.0 takes the RF066 path, and other
 * values often require the field to be absent. Later blocks read PN fields checked earlier, so
 * block order is a data dependency. The method ends with per-module row checks and the parent's
 * postliquida.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroPNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Extends the generic PN logic by overriding the liquidation hooks, each of which calls the
 * parent's version and adds the checks for this model.
 */
public class QuadroPN extends QuadroPNGenerale
{
	public QuadroPN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Assigns the inherited usaWarning field after super returns, so the field holds the
		// constructor argument whatever the parent constructor did with it.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente()
	{
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati()
	{
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente()
	{
		// Computed fields are handled first, so the parent's liquidaComponente and every check
		// below see them; inizializzaVariabili then runs again after the parent's step.
		liquidaCalcolati();
		super.liquidaComponente();

		inizializzaVariabili();


		// PN001001 gets two upper bounds in turn. The first is PN001002 with severity
		// BLOCCANTE_NO_BP; the second is the room left under 100000 after RN001001 and RN006004,
		// with severity CONFERMA.
		codiceCampo = "PN00100100000001";
		calcolato = round(sePositivo(D("PN00100200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7101", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "PN00100100000001";
		// Example: RN001001 = 60000 and RN006004 = 10000 give a bound of 100000 - 60000 - 10000 =
		// 30000.
		calcolato = round(sePositivo(100000.0 - D("RN00100100000001") - D("RN00600400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7102", d.getInf().CONFERMA);

		codiceCampo = "PN00100200000001";
		calcolato = round(sePositivo(70000.0 - D("RN00100100000001") - D("RN00600400000001")));
		// This overload checks the difference PN001002 - PN001001, not the field itself, against
		// 70000 less the same two RN values; with the numbers above the limit is 70000 - 60000 -
		// 10000 = 0.
		controllaMinoreUguale(false, codiceCampo, D("PN00100200000001") - D("PN00100100000001"), "NP", calcolato, "7103", d.getInf().CONFERMA);

		codiceCampo = "PN00100300000001";
		// B12 selects the source: 2.0 reads RF063001 and 3.0 reads RF066001, and the check runs
		// only when that source is positive. PN001003 must equal the source minus PN001002, e.g.
		// 50000 - 20000 = 30000.
		if (D("B12") == 2.0 && D("RF06300100000001") > 0.0)
		{
			calcolato = round(sePositivo(D("RF06300100000001") - D("PN00100200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7104", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3.0 && D("RF06600100000001") > 0.0)
		{
			calcolato = round(sePositivo(D("RF06600100000001") - D("PN00100200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7105", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00200100000001";
		// A negative source goes to PN002001 as its absolute value, e.g. RF063001 = -12000 gives
		// 12000; when neither branch applies, the field must be absent.
		if (D("B12") == 2.0 && D("RF06300100000001") < 0.0)
		{
			calcolato = round(sePositivo(abs(seNegativo(D("RF06300100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7106", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3.0 && D("RF06600100000001") < 0.0)
		{
			calcolato = round(sePositivo(abs(seNegativo(D("RF06600100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7107", d.getInf().CONFERMA);
		}
		else
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00300100000001";
		// PERCENTUALE starts at 0.80 and becomes 1.0 when B66 is 3.0, or when TR001001 is present
		// while TR000000, read through L, is absent.
		double PERCENTUALE = 0.80;

		if (D("B66") == 3.0
				|| (checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001"))))
		{
			PERCENTUALE = 1.0;
		}

		// Example: PN001003 = 10000 at 0.80 gives 8000. With B12 = 3.0 the value is also capped by
		// RF067001, so RF067001 = 5000 gives 5000.
		if (D("B12") == 2.0)
		{
			calcolato = round(sePositivo(D("PN00100300000001") * PERCENTUALE));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7108", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3.0)
		{
			calcolato = round(sePositivo(min(D("PN00100300000001") * PERCENTUALE, D("RF06700100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7108", d.getInf().CONFERMA);
		}
		else
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00300200000001";
		// PN003002 is bounded by what PN003001 left of PN001003, which is capped by RF067001 when
		// B12 is 3.0; PN001003 = 10000 and PN003001 = 8000 give 2000.
		if (D("B12") == 2.0)
		{
			calcolato = round(sePositivo(D("PN00100300000001") - D("PN00300100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7109", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3.0)
		{
			calcolato = round(sePositivo(min(D("PN00100300000001"), D("RF06700100000001")) - D("PN00300100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7110", d.getInf().CONFERMA);
		}
		else
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00300300000001";
		calcolato = round(sePositivo(D("PN00300100000001") + D("PN00300200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7111", d.getInf().CONFERMA);

		codiceCampo = "PN00400100000001";
		// A is the ratio |RF066001| / |RF066003|, or 1.0 when RF066003 is absent, and it scales
		// RS184003 in the residual. Example: 30000 / 60000 gives A = 0.5, so half of RS184003 is
		// subtracted.
		A = 1.0;
		if (checkPresente(D("RF06600300000001")))
			A = abs(D("RF06600100000001")) / abs(D("RF06600300000001"));

		// The expected value is the smaller of the RS164/RS165 total net of RN006005 and the
		// residual PN001003 - PN003003 - RS184003 * A. Example: 5000 - 1000 = 4000 against 10000 -
		// 8000 - 0 = 2000 gives 2000.
		calcolato = round(sePositivo(min(
				sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("RN00600500000001")),
				sePositivo(D("PN00100300000001") - D("PN00300300000001") - D("RS18400300000001") * A))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7112", d.getInf().CONFERMA, true);

		codiceCampo = "PN00400200000001";
		A = 1.0;
		if (checkPresente(D("RF06600300000001")))
			A = abs(D("RF06600100000001")) / abs(D("RF06600300000001"));

		// PN004002 and PN004003 each also subtract the PN004 fields checked before them, so the
		// three blocks share one shrinking residual; reordering them changes what the later ones
		// read.
		calcolato = round(sePositivo(min(
				sePositivo(D("RS11301200000001") - D("RN00600600000001")),
				sePositivo(D("PN00100300000001") - D("PN00300300000001") - D("PN00400100000001") - D("RS18400300000001") * A))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7113", d.getInf().CONFERMA, true);

		codiceCampo = "PN00400300000001";
		A = 1.0;
		if (checkPresente(D("RF06600300000001")))
			A = abs(D("RF06600100000001")) / abs(D("RF06600300000001"));

		calcolato = round(sePositivo(min(sePositivo(D("RS29000100000001") + D("RS29000200000001") + D("RS29000300000001") + D("RS29000400000001") + D("RS29000500000001") - D("RN00601000000001")),
				sePositivo(D("PN00100300000001") - D("PN00300300000001") - D("PN00400100000001") - D("PN00400200000001") - D("RS18400300000001") * A))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7114", d.getInf().CONFERMA, true);

		codiceCampo = "PN00400400000001";
		// PN004004 is bounded by PN002001 when PN002001 is present, and must be absent otherwise.
		if (checkPresente(D("PN00200100000001")))
		{
			calcolato = round(sePositivo(D("PN00200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7115", d.getInf().CONFERMA);
		}
		else
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00400500000001";

		A = 1.0;
		if (checkPresente(D("RF06600300000001")))
			A = abs(D("RF06600100000001")) / abs(D("RF06600300000001"));

		// B is the residual of PN001003 after PN002001, PN003003 and PN004001 to PN004003, plus
		// PN004004; when RS184003 is positive, B is raised to at least RS184003 * A.
		if (D("RS18400300000001") > 0.0)
			B = max(D("PN00100300000001") - D("PN00200100000001") - D("PN00300300000001") - D("PN00400100000001") - D("PN00400200000001") - D("PN00400300000001") + D("PN00400400000001"), D("RS18400300000001") * A);
		else if (D("RS18400300000001") == 0.0)
			B = D("PN00100300000001") - D("PN00200100000001") - D("PN00300300000001") - D("PN00400100000001") - D("PN00400200000001") - D("PN00400300000001") + D("PN00400400000001");

		// C adds to B the larger of the RN006002 remainder and the other share RS184003 * (1 - A),
		// then adds RS174004 and subtracts RN006011. With A = 0.5 and RS184003 = 4000, that share
		// is 2000.
		C = B + (max(D("RN00600200000001") - D("RN00600500000001") - D("RN00600600000001") - D("RN00601000000001"), D("RS18400300000001") * (1.0 - A)) + D("RS17400400000001") - D("RN00601100000001"));

		// PN004005 must equal B + RS174004 when B12 is 2.0 and C when B12 is 3.0, both under 7116
		// with BLOCCANTE_NO_BP; for other B12 values this field is not checked.
		if (D("B12") == 2.0)
		{
			calcolato = round(B + D("RS17400400000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7116", d.getInf().BLOCCANTE_NO_BP);
		}
		if (D("B12") == 3.0)
		{
			calcolato = round(C);
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7116", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "PN00500200000001";
		// The upper bound is the sum totals for RS075008, RS075009, RS076008 and RS076009 plus
		// CE026001 and RF068003, less RN013001 when B12 is 3.0.
		if (D("B12") == 2.0)
		{
			calcolato = round(sePositivo(sum("RS075008") + sum("RS075009") + sum("RS076008") + sum("RS076009") + D("CE02600100000001") + D("RF06800300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7117", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3.0)
		{
			calcolato = round(sePositivo(sum("RS075008") + sum("RS075009") + sum("RS076008") + sum("RS076009") + D("CE02600100000001") + D("RF06800300000001") - D("RN01300100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7118", d.getInf().CONFERMA);
		}
		else
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00600100000001";
		// For B12 other than 3.0, PN006001 and PN006003 must be absent. For 3.0, PN006002 must
		// equal PN006001 less RN003001, and PN006004 must equal PN006003 less RN003002.
		if (D("B12") != 3.0)
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00600200000001";
		if (D("B12") == 3.0)
		{
			calcolato = round(sePositivo(D("PN00600100000001") - D("RN00300100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7119", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00600300000001";
		if (D("B12") != 3.0)
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00600400000001";
		if (D("B12") == 3.0) 
		{
			calcolato = round(sePositivo(D("PN00600300000001") - D("RN00300200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7120", d.getInf().CONFERMA);
		}

		// PN007001 follows the same pattern, except that PN007002 only has an upper bound,
		// PN007001 less RN014007.
		codiceCampo = "PN00700100000001";
		if (D("B12") != 3.0)
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00700200000001";
		if (D("B12") == 3.0)
		{
			calcolato = round(sePositivo(D("PN00700100000001") - D("RN01400700000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7121", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00900300000001";
		if (D("B12") == 3.0)
		{
			calcolato = round(sePositivo(D("PN00900100000001") - D("RN02200600000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7122", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01000100000001";
		// For PN010001 and PN010002, the B12 = 2.0 case is an equality and the 3.0 case is an
		// upper bound that also subtracts RN006006 or RN006005; the two ifs never both hold.
		if (D("B12") == 2.0)
		{
			calcolato = round(sePositivo(D("RS11301200000001") - D("PN00400200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7123", d.getInf().CONFERMA);
		}
		if (D("B12") == 3.0)
		{
			calcolato = round(sePositivo(D("RS11301200000001") - D("RN00600600000001") - D("PN00400200000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7124", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01000200000001";
		if (D("B12") == 2.0)
		{
			calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("PN00400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7125", d.getInf().CONFERMA);
		}
		if (D("B12") == 3.0)
		{
			calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("PN00400100000001") - D("RN00600500000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7126", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01100100000001";
		// With B12 = 3.0, PN011001 and PN012001 must be absent and PN013001 must equal RN021001.
		if (D("B12") == 3.0)
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01200100000001";
		if (D("B12") == 3.0)
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01300100000001";
		if (D("B12") == 2.0)
		{
			calcolato = round(sePositivo(D("PN01100100000001") - D("PN01200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7127", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3.0)
		{
			calcolato = round(sePositivo(D("RN02100100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7128", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01400100000001";
		// Outside the 3.0 case, PN014001 must equal what PN011001 leaves after PN012001 and
		// PN013001, e.g. 9000 - (3000 + 2000) = 4000.
		if (D("B12") != 3.0)
		{
			calcolato = round(sePositivo(D("PN01100100000001") - (D("PN01200100000001") + D("PN01300100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7129", d.getInf().CONFERMA);
		}
		else
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		String mod = null;
		// Righi 19-21 e 22-26 di ogni modulo
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			// Util.formNum(8, m) gives the module part appended to each code, so the codes built
			// below follow the shape PN + row + three-digit column + module of fixed codes such as
			// PN00100100000001.
			mod = Util.formNum(8, m);
			// In rows 19 to 21, data in a row makes columns 001 and 002 mandatory, and column 004
			// is always bounded by column 005 of the same row and module.
			for (rigaI = 19; rigaI <= 21; rigaI++)
			{
				riga = getRiga(rigaI);
				codiceCampo = "PN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod))
				{
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod))
				{
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "004" + mod;
				calcolato = round(sePositivo(D("PN" + riga + "005" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7130", d.getInf().CONFERMA);
			}

			for (rigaI = 22; rigaI <= 26; rigaI++)
			{
				riga = getRiga(rigaI);
				codiceCampo = "PN" + riga + "001" + mod;
				// In rows 22 to 26, a row with data needs columns 001 and 002, and column 001 must
				// also be absent whenever the CE section is absent.
				if (isPresenteDatoNelRigo("PN" + riga, mod))
				{
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "001" + mod;
				if (checkQuadroAssente("CE"))
				{
					controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);
				}
				codiceCampo = "PN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod))
				{
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "003" + mod;
				// Columns 003 and 004 are alternatives: each is required only while the other is
				// absent, so a row with data fails only when both are missing.
				if (isPresenteDatoNelRigo("PN" + riga, mod) && checkAssente(D("PN" + riga + "004" + mod)))
				{
					controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "PN" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod) && checkAssente(D("PN" + riga + "003" + mod)))
				{
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}
		super.postliquida();
	}
}
