/*
 * Checks section RT of the declaration by deriving an expected value for each field code from
 * other fields and passing it, with a message code and a severity, to the check methods inherited
 * from QuadroRTGenerale. Field codes are 16 characters: "RT", a three-digit row, a three-digit
 * column and an eight-digit module index. liquidaComponente first runs liquidaCalcolati and the
 * superclass step, then runs the checks in row order, and ends with super.postliquida. The
 * inherited fields codiceCampo, calcolato, rigaI and riga hold state from one step to the next, so
 * a check that does not set codiceCampo again applies to the previous field.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRTGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe per i controlli del quadro RT
 */
public class QuadroRT extends QuadroRTGenerale {
	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Sets the inherited usaWarning field again after the superclass constructor has run.
		this.usaWarning = usaWarning;
	}

	protected  void preliquidaComponente() {
		super.preliquidaComponente();
	}

	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// Runs the superclass calculations first, then calls inizializzaVariabili, so the
		// variables are reset after the parent's calculated values are produced.
		inizializzaVariabili();
	}

	protected void liquidaComponente() {
		// liquidaCalcolati must run before the superclass component step, and inizializzaVariabili
		// is called again below before any check reads state.
		liquidaCalcolati();
		super.liquidaComponente();
		String mod = null;

		inizializzaVariabili();

		codiceCampo = "RT00300100000001";
		calcolato = round(sePositivo(D("RT00300200000001")));
		// Column 1 of RT003 is checked against column 2 as an alternative; the same check is
		// mirrored for column 2 further down.
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6624",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT00300100000001";
		// When RT002 column 1 and RT003 column 2 are both absent, RT003 column 1 must equal the
		// derived value, and when RT002 column 1 is present it is only an upper bound. For
		// example, with RT001 = 100 and RT002 column 3 = 150, the difference -50 goes through
		// seNegativo and abs before the check.
		if (checkAssente(L("RT00200100000001"))
				&& checkAssente(D("RT00300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo((D("RT00100100000001") - D("RT00200300000001"))))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6625",
					d.getInf().CONFERMA);
		} else if (checkPresente(L("RT00200100000001"))
				&& checkAssente(D("RT00300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo((D("RT00100100000001") - D("RT00200300000001"))))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6626",
					d.getInf().CONFERMA);
		}
		

		codiceCampo = "RT00300200000001";
		calcolato = round(sePositivo(D("RT00300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6627",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT00300200000001";
		// This applies only when neither RT002 column 1 nor RT003 column 1 is given, and it uses
		// the EIns variant rather than plain controllaUguaglianza.
		if (checkAssente(L("RT00200100000001"))
				&& checkAssente(D("RT00300100000001"))) {
			calcolato = round(
					sePositivo((D("RT00100100000001") - D("RT00200300000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6628",
					d.getInf().CONFERMA);
		}

		codiceCampo = "RT00400200000001";
		calcolato = round(sePositivo(D("RT02300100000001")));
		// The upper bound for RT004 column 2 comes from row RT023 column 1, not from row RT003.
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6629",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT00400200000001";
		calcolato = round(
				sePositivo(sePositivo((D("RT00300200000001") - D("RT00500200000001")))));
		// This overload also receives the sum of RT004 columns 1 and 2 as an extra value.
		controllaMinoreUguale(false, codiceCampo, D("RT00400100000001") + D("RT00400200000001"),
				"NP", calcolato, "6630", d.getInf().CONFERMA);

		codiceCampo = "RT00400300000001";
		calcolato = round(sePositivo(D("RT00400100000001") + D("RT00400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6631",
				d.getInf().BLOCCANTE_NO_BP);

		// codiceCampo is not set again here, so this second check applies to RT004 column 3.
		calcolato = round(
				sePositivo(sePositivo((D("RT00300200000001") - D("RT00500200000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6632",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT00500100000001";
		calcolato = round(sePositivo(D("RT00500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6633",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT00500200000001";
		calcolato = round(sePositivo(D("RT00300200000001") - D("RT00400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6634",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT00600100000001";
		// RT006 is what is left of RT003 column 2 after RT004 column 3 and RT005 column 2; for
		// example, 1000 - 300 - 200 = 500.
		calcolato = round(
				sePositivo(D("RT00300200000001") - D("RT00400300000001") - D("RT00500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6635",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT00700100000001";
		// RT007 is 20% of RT006, so 500 gives 100 before round; this call passes the extra true
		// flag.
		calcolato = round(sePositivo(D("RT00600100000001") * 0.2));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6636",
				d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RT00800100000001";
		// RT008 is capped by the smaller of RT007 and the net RT103 amount (column 1 minus column
		// 2). For example, with RT007 = 100 and RT103 = 80 - 20 = 60, the bound is 60.
		calcolato = round(
				sePositivo(min(D("RT00700100000001"),
						sePositivo((D("RT10300100000001") - D("RT10300200000001"))))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6637",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT01000100000001";
		calcolato = round(sePositivo(D("RT00700100000001") - D("RT00800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6638",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT01100100000001";
		// RT011 is checked for absence only when RT001 has no value.
		if (checkAssente(D("RT00100100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		
		// Rows RT021 to RT030 repeat the RT001 to RT011 checks with their own rows and a rate of
		// 26%.
		codiceCampo = "RT02300100000001";
		calcolato = round(sePositivo(D("RT02300200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6639",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02300100000001";
		if (checkAssente(L("RT02200100000001"))
				&& checkAssente(D("RT02300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo((D("RT02100100000001") - D("RT02200300000001"))))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6640",
					d.getInf().CONFERMA);
		} else if (checkPresente(L("RT02200100000001"))
				&& checkAssente(D("RT02300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo((D("RT02100100000001") - D("RT02200300000001"))))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6641",
					d.getInf().CONFERMA);
		}

		codiceCampo = "RT02300200000001";
		calcolato = round(sePositivo(D("RT02300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6642",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02300200000001";
		if (checkAssente(L("RT02200100000001"))
				&& checkAssente(D("RT02300100000001"))) {
			calcolato = round(
					sePositivo(D("RT02100100000001") - D("RT02200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6643",
					d.getInf().CONFERMA);
		}

		codiceCampo = "RT02400200000001";
		// Bound for RT024 column 2 is read from RT003 column 1 scaled by 0.7692, for example 1000
		// gives 769.2 before round.
		calcolato = round(sePositivo( D("RT00300100000001") *0.7692));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6644",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02400200000001";
		calcolato = round(
				sePositivo(( D("RT02300200000001") - D("RT02500200000001"))));
		controllaMinoreUguale(false, codiceCampo, D("RT02400100000001") + D("RT02400200000001"),
				"NP", calcolato, "6645", d.getInf().CONFERMA);

		codiceCampo = "RT02400300000001";
		calcolato = round(sePositivo(D("RT02400100000001") + D("RT02400200000001")));
		// Unlike RT004 column 3, this field is checked with controllaMaggioreUguale against the
		// sum of its two columns.
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6646",
				d.getInf().BLOCCANTE_NO_BP);

		// Still applies to RT024 column 3, since codiceCampo is unchanged.
		calcolato = round(
				sePositivo((D("RT02300200000001") - D("RT02500200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6647",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02500100000001";
		calcolato = round(sePositivo(D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6648",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02500200000001";
		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6649",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02600100000001";
		calcolato = round(
				sePositivo(D("RT02300200000001") - D("RT02400300000001") - D("RT02500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6650",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02700100000001";
		calcolato = round(sePositivo(D("RT02600100000001") * 0.26));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6651",
				d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RT02800100000001";
		calcolato = round(
				sePositivo(min(D("RT02700100000001"),
						sePositivo((D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001"))))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6652",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT02900100000001";
		calcolato = round(sePositivo(D("RT02700100000001") - D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6653",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT03000100000001";
		if (checkAssente(D("RT02100100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		
		// Controllo righi RT61-RT69
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			codiceCampo = "RT061001" + mod;
			// Any data in row RT061 of this module makes RT061 column 1 required.
			if (isPresenteDatoNelRigo("RT061", mod)) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RT063001" + mod;
			calcolato = round(sePositivo(D("RT063002" + mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6654",
					d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RT063001" + mod;
			if (checkAssente(L("RT062001" + mod))
					&& checkAssente(D("RT063002" + mod))) {
				calcolato = round(sePositivo(
						abs(seNegativo((D("RT061002" + mod) - D("RT062002" + mod))))));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6655",
						d.getInf().CONFERMA);
			} else if (checkPresente(L("RT062001" + mod))
					&& checkAssente(D("RT063002" + mod))) {
				calcolato = round(sePositivo(
						abs(seNegativo((D("RT061002" + mod) - D("RT062002" + mod))))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6656",
						d.getInf().CONFERMA);
			}

			codiceCampo = "RT063002" + mod;
			calcolato = round(sePositivo(D("RT063001" + mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6657",
					d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RT063002" + mod;
			if (checkAssente(L("RT062001" + mod))
					&& checkAssente(D("RT063001" + mod))) {
				calcolato = round(sePositivo((D("RT061002" + mod) - D("RT062002" + mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6658",
						d.getInf().CONFERMA);
			}

			codiceCampo = "RT064001" + mod;
			calcolato = round(sePositivo(D("RT063002" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6659",
					d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RT065001" + mod;
			calcolato = round(sePositivo(D("RT063002" + mod) - D("RT064001" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6660",
					d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RT066001" + mod;
			// RT061 column 1 selects the rate for RT066: 1 gives 0.4, 2 gives 0.4972 and 3 gives
			// 0.5814, and any other value skips the check. For example, RT065 = 1000 with code 2
			// gives 497.2 before round.
			if (D("RT061001" + mod) == 2) {
				calcolato = round(sePositivo(D("RT065001" + mod) * 0.4972));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
						
						"6661", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RT061001" + mod) == 1) {
				calcolato = round(sePositivo(D("RT065001" + mod) * 0.4));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
						"6662", d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RT061001" + mod) == 3) {
				calcolato = round(sePositivo(D("RT065001" + mod) * 0.5814));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
						"6663", d.getInf().BLOCCANTE_NO_BP, true);
			}

			codiceCampo = "RT069001" + mod;
			// RT069 is checked for absence only when RT061 column 2 has no value.
			if (checkAssente(D("RT061002" + mod))) {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}
		}

		codiceCampo = "RT08500100000001";
		calcolato = round(sePositivo(D("RT08500200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6664",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT08500100000001";
		if (checkAssente(L("RT08300100000001"))
				&& checkAssente(D("RT08500200000001"))) {
			// The net amount for RT085 is RT081 + RT082 - RT083 column 2 - RT084, and it uses the
			// same pattern as RT003.
			calcolato = round(sePositivo(abs(seNegativo((D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001"))))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6665",
					d.getInf().CONFERMA);
		} else if (checkPresente(L("RT08300100000001"))
				&& checkAssente(D("RT08500200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo((D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001"))))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6666",
					d.getInf().CONFERMA);
		}

		codiceCampo = "RT08500200000001";
		calcolato = round(sePositivo(D("RT08500100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6667",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT08500200000001";
		if (checkAssente(L("RT08300100000001"))
				&& checkAssente(D("RT08500100000001"))) {
			calcolato = round(
					sePositivo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6668",
					d.getInf().CONFERMA);
		}

		codiceCampo = "RT08600100000001";
		calcolato = round(sePositivo(D("RT08500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6669",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT08700100000001";
		calcolato = round(sePositivo(D("RT08500200000001") - D("RT08600100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6670",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT09200500000001";
		// For example, RT003 column 1 = 1000 and RT024 column 2 = 500 give 1000 - 650 = 350.
		calcolato = round(sePositivo((D("RT00300100000001") - D("RT02400200000001") * 1.3)));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6671",
				d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RT09300500000001";
		// RT093 column 5 crosses the two blocks, taking RT023 column 1 minus RT004 column 2.
		calcolato = round(sePositivo((D("RT02300100000001") - D("RT00400200000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6672",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT09400500000001";
		// The bound is the value that sum returns for the field prefix RT063001 across modules.
		calcolato = round(sePositivo(sum("RT063001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6673",
				d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RT09500500000001";
		calcolato = round(sePositivo(D("RT08500100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6674",
				d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT10300200000001";
		calcolato = round(sePositivo(D("RT10300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6675",
				d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT10300300000001";
		// RT103 column 3 is what remains after column 2, RT008 and RT028; for example, 80 - 20 -
		// 60 - 0 = 0.
		calcolato = round(
				sePositivo(D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001") - D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6676",
				d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT10400100000001";
		// RT104 is the value that sum returns for RT067 column 1, plus RT088.
		calcolato = round(sePositivo(sum("RT067001") + D("RT08800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6677",
				d.getInf().BLOCCANTE_NO_BP);
		
		// Rows RT105 and RT106 share the same checks for each module; getRiga turns rigaI into the
		// row part of the field code.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);			
			// Controllo da 105 a 106 per controlli uguali
			for (rigaI = 105; rigaI <= 106; rigaI++) {				
				riga = getRiga(rigaI);
				

				codiceCampo = "RT" + riga + "002" + mod;
				// Controllo se la data B63 è uguale al 31/12/2018
				if (isPresenteDatoNelRigo("RT" + riga, mod)
						&& data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 8.0;
					controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato,
							"6400", d.getInf().CONFERMA);
				}

				// When date field B62 is later than that cut-off, column 2 is checked against the
				// values 10 and 11.
				if ((isPresenteDatoNelRigo("RT" + riga, mod))
						&& data1MaggioreDiData2(S("B62"), "31/12/2018")) {

					controllaCampoInclusoNelRange(false, codiceCampo, "PC", "6678", d.getInf().CONFERMA, new int[]{10, 11});
				}

				codiceCampo = "RT" + riga + "003" + mod;
				// Column 3 is column 1 times the column 2 percentage; for example, 1000 at 10
				// gives 100.
				calcolato = round(sePositivo((D("RT" + riga + "001" + mod)
						* D("RT" + riga + "002" + mod) / 100)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6679",
						d.getInf().CONFERMA, true);

				codiceCampo = "RT" + riga + "005" + mod;
				calcolato = round(sePositivo((D("RT" + riga + "003" + mod)
						- D("RT" + riga + "004" + mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6680",
						d.getInf().CONFERMA);
			}
		}

		// The post-liquidation step of the superclass runs only after every check above.
		super.postliquida();
	}
}
