/*
 * Checks and derives the RT section of a document in one long pass inside liquidaComponente, after
 * the superclass's calculated and component stages. It first runs fixed chains of field rules for
 * two parallel row blocks (RT001–RT011 and RT021–RT030), then a per-module chain for rows
 * RT061–RT069. It then checks the RT081–RT087 totals, cross-checks RT092–RT104 against earlier
 * fields, and applies per-module rules to rows 105 and 106. Each rule sets the inherited
 * codiceCampo and calcolato fields, then calls a controlla method with an error code and a
 * severity; postliquida closes the pass.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRTGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRT extends QuadroRTGenerale {

	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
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
	}

	@Override
	protected void liquidaComponente() {
		// The order runs as follows: liquidaCalcolati (which calls the superclass version, then
		// inizializzaVariabili) comes before the superclass component stage, and
		// inizializzaVariabili is called again before any RT rule.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		//Controllo Tonnellaggio RT1
		codiceCampo="RT00300100000001";
		calcolato = round(sePositivo(D("RT00300200000001")));
		// RT003001 and RT003002 are checked as an alternative pair: here calcolato is the value of
		// RT003002, and the mirror rule below passes RT003001 when checking RT003002. The same
		// pair pattern recurs for RT023, RT063 and RT085.
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"7439",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT1
		codiceCampo="RT00300100000001";
		// Applies only while RT003002 is empty. Both branches build the same expression from
		// RT001001 minus RT002003 through seNegativo and abs. With RT002001 absent the field must
		// equal it (7440); with RT002001 present it must not exceed it (7441). Example: RT001001 =
		// 300 and RT002003 = 500 give -200 before those helpers.
		if (checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato,"7440",d.getInf().CONFERMA);
		}else if (checkPresente(L("RT00200100000001")) && checkAssente(D("RT00300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7441",d.getInf().CONFERMA);
		}
		//Controllo Tonnellaggio RT1
		codiceCampo="RT00300200000001";
		calcolato = round(sePositivo(D("RT00300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"7442",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT1
		codiceCampo="RT00300200000001";
		if (checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300100000001"))) {
			// Unlike the RT003001 rule, the same difference goes straight into sePositivo without
			// seNegativo and abs, and the rule runs only when RT002001 and RT003001 are both
			// absent.
			calcolato = round(sePositivo(D("RT00100100000001") - D("RT00200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7443",d.getInf().CONFERMA);
		}
		//Controllo Tonnellaggio RT4 righ. 6
		codiceCampo="RT00400200000001";
		calcolato = round(sePositivo(D("RT02300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7444",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT4 righ. 6
		codiceCampo="RT00400200000001";
		calcolato = round(sePositivo(sePositivo(D("RT00300200000001") - D("RT00500200000001"))));
		// This overload of controllaMinoreUguale also receives the sum of RT004001 and RT004002 as
		// an extra operand; calcolato is RT003002 minus RT005002.
		controllaMinoreUguale(false, codiceCampo, D("RT00400100000001")+D("RT00400200000001"), "NP", calcolato,"7445",d.getInf().CONFERMA);
		//Controllo Tonnellaggio RT4 righ. 7
		codiceCampo="RT00400300000001";
		calcolato = round(sePositivo(D("RT00400100000001")+D("RT00400200000001")));
		// RT004003 gets two rules in a row: first equality with the sum of RT004001 and RT004002,
		// then an upper bound of RT003002 minus RT005002. calcolato is overwritten between them.
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7446",d.getInf().BLOCCANTE_NO_BP);
		calcolato = round(sePositivo(sePositivo(D("RT00300200000001") - D("RT00500200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7447",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT4 righ. 9
		codiceCampo="RT00500100000001";
		calcolato = round(sePositivo(D("RT00500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7448",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT4 righ. 10
		codiceCampo="RT00500200000001";
		calcolato = round(sePositivo(D("RT00300200000001")-D("RT00400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7449",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT5 righ. 2
		codiceCampo="RT00600100000001";
		// RT006001 is RT003002 minus RT004003 minus RT005002; for example, 1000, 300 and 200 give
		// 500.
		calcolato = round(sePositivo(D("RT00300200000001")-D("RT00400300000001")-D("RT00500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7450",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT5 righ. 3
		codiceCampo="RT00700100000001";
		calcolato = round(sePositivo(D("RT00600100000001")*0.20));
		// The trailing true is passed only on the rules whose calcolato comes from a fractional
		// factor or a division by 100. With RT006001 at 500, the product here is 100.
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7451",d.getInf().BLOCCANTE_NO_BP, true);
		//Controllo Tonnellaggio RT5 righ. 4
		codiceCampo="RT00800100000001";
		// RT008001 is bounded by the smaller of RT007001 and RT103001 minus RT103002. For example,
		// RT007001 = 100, RT103001 = 80 and RT103002 = 30 give min(100, 50) = 50.
		calcolato = round(sePositivo(min(D("RT00700100000001"),sePositivo(D("RT10300100000001")-D("RT10300200000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7452",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT5 righ. 5
		codiceCampo="RT01000100000001";
		calcolato = round(sePositivo(D("RT00700100000001")-D("RT00800100000001")));
		// RT010001 is RT007001 minus RT008001, closing a chain in which each rule reads fields
		// checked just above it.
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7453",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT6 righ. 1
		codiceCampo="RT01100100000001";
		// When RT001001 is empty, RT011001 is checked with controllaAssenzaEIns, which takes no
		// calcolato and no error code.
		if (checkAssente(D("RT00100100000001")))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		//Controllo Tonnellaggio RT2
		codiceCampo="RT02300100000001";
		// The block from here to RT030 repeats the RT001–RT011 rules on RT021–RT030 with the same
		// structure; only the factors and the cross-references differ.
		calcolato = round(sePositivo(D("RT02300200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"7454",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT2
		codiceCampo="RT02300100000001";
		if (checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato,"7455",d.getInf().CONFERMA);
		}else if (checkPresente(L("RT02200100000001")) && checkAssente(D("RT02300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7456",d.getInf().CONFERMA);
		}
		//Controllo Tonnellaggio RT2
		codiceCampo="RT02300200000001";
		calcolato = round(sePositivo(D("RT02300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"7457",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT2
		codiceCampo="RT02300200000001";
		if (checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300100000001"))) {
			calcolato = round(sePositivo(D("RT02100100000001") - D("RT02200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7458",d.getInf().CONFERMA);
		}
		//Controllo Tonnellaggio RT4 righ. 6
		codiceCampo="RT02400200000001";
		// This is a cross-block bound: RT024002 may not exceed RT003001 times 0.7692, so RT003001
		// = 1000 gives 769.2 before round.
		calcolato = round(sePositivo(D("RT00300100000001")*0.7692));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7459",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT4 righ. 6
		codiceCampo="RT02400200000001";
		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02500200000001")));
        controllaMinoreUguale(false, codiceCampo, D("RT02400100000001")+D("RT02400200000001"), "NP", calcolato,"7460",d.getInf().CONFERMA);
		//Controllo Tonnellaggio RT4 righ. 7
		codiceCampo="RT02400300000001";
	    calcolato = round(sePositivo(D("RT02400100000001")+D("RT02400200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato,"7461",d.getInf().BLOCCANTE_NO_BP);
		calcolato = round(sePositivo(D("RT02300200000001") - D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7462",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT4 righ. 9
		codiceCampo="RT02500100000001";
		calcolato = round(sePositivo(D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7463",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT4 righ. 10
		codiceCampo="RT02500200000001";
		calcolato = round(sePositivo(D("RT02300200000001")-D("RT02400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7464",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT5 righ. 2
		codiceCampo="RT02600100000001";
		calcolato = round(sePositivo(D("RT02300200000001")-D("RT02400300000001")-D("RT02500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7465",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT5 righ. 3
		codiceCampo="RT02700100000001";
		// This is the same step as RT007001 but with factor 0.26: RT026001 = 1000 gives 260.
		calcolato = round(sePositivo(D("RT02600100000001")*0.26));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7466",d.getInf().BLOCCANTE_NO_BP, true);
		//Controllo Tonnellaggio RT5 righ. 4
		codiceCampo="RT02800100000001";
		// The bound also subtracts the first block's RT008001 from RT103001 minus RT103002. For
		// example, 80 − 30 − 50 leaves 0, so RT028001 is bounded by 0.
		calcolato = round(sePositivo(min(D("RT02700100000001"),sePositivo(D("RT10300100000001")-D("RT10300200000001")-D("RT00800100000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7467",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT5 righ. 5
		codiceCampo="RT02900100000001";
		calcolato = round(sePositivo(D("RT02700100000001")-D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7468",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Tonnellaggio RT6 righ. 1
		codiceCampo="RT03000100000001";
		if (checkAssente(D("RT02100100000001")))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);


		String mod = null;		
		// For each module from 1 to getNumMaxMod, mod is appended to every field code so rows
		// RT061 to RT069 are checked separately per module.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			//Controllo RT7 righ. 1
			codiceCampo="RT061001"+mod;
			// RT061001 is required whenever row RT061 of this module holds data, and its value
			// later selects the RT066001 factor.
			if (isPresenteDatoNelRigo("RT061", mod))
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			//Controllo RT7 righ. 2 col. 3
			codiceCampo="RT063001"+mod;
			calcolato = round(sePositivo(D("RT063002"+mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"7469",d.getInf().BLOCCANTE_NO_BP);
			//Controllo RT7 righ. 2 col. 3
			codiceCampo="RT063001"+mod;
			// This uses the same alternative-pair logic as RT003001, built on RT061002 minus
			// RT062002, with the presence of RT062001 choosing equality or an upper bound.
			if (checkAssente(L("RT062001"+mod)) && checkAssente(D("RT063002"+mod))) {
				calcolato = round(sePositivo(abs(seNegativo(D("RT061002"+mod) - D("RT062002"+mod)))));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato,"7470",d.getInf().CONFERMA);
			}else if (checkPresente(L("RT062001"+mod)) && checkAssente(D("RT063002"+mod))) {
				calcolato = round(sePositivo(abs(seNegativo(D("RT061002"+mod) - D("RT062002"+mod)))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7471",d.getInf().CONFERMA);
			}
			//Controllo RT7 righ. 2 col. 3
			codiceCampo="RT063002"+mod;
			calcolato = round(sePositivo(D("RT063001"+mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"7472",d.getInf().BLOCCANTE_NO_BP);
			//Controllo RT7 righ. 2 col. 3
			codiceCampo="RT063002"+mod;
			if (checkAssente(L("RT062001"+mod)) && checkAssente(D("RT063001"+mod))) {
				calcolato = round(sePositivo(D("RT061002"+mod) - D("RT062002"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7473",d.getInf().CONFERMA);
			}
			//Controllo RT7 righ. 3 col. 3
			codiceCampo = "RT064001"+mod;
			calcolato = round(sePositivo(D("RT063002"+mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7474",d.getInf().BLOCCANTE_NO_BP);
			//Controllo RT7 righ. 4 col. 3
			codiceCampo = "RT065001"+mod;
			calcolato = round(sePositivo(D("RT063002"+mod)-D("RT064001"+mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7475",d.getInf().BLOCCANTE_NO_BP);
			//Controllo RT7 righ. 5 col. 3
			codiceCampo = "RT066001"+mod;
			// The RT061001 code picks the factor: 1 gives 0.4, 2 gives 0.4972 and 3 gives 0.5814,
			// while any other value skips the RT066001 rule. With RT065001 = 1000 and code 1,
			// calcolato is 400.
			if (D("RT061001"+mod) == 2) {
				calcolato = round(sePositivo(D("RT065001"+mod)*0.4972));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7476",d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RT061001"+mod) == 1) {
				calcolato = round(sePositivo(D("RT065001"+mod)*0.4));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7477",d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RT061001"+mod) == 3) {
				calcolato = round(sePositivo(D("RT065001"+mod)*0.5814));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7478",d.getInf().BLOCCANTE_NO_BP, true);
			}
			//Controllo RT7 righ. 6
			codiceCampo = "RT069001"+mod;
			// If RT061002 is empty, RT069001 for the same module is checked for absence.
			if (checkAssente(D("RT061002"+mod))) 
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		//Controllo Numerico rigo TOT
		codiceCampo="RT08500100000001";
		calcolato = round(sePositivo(D("RT08500200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"7479",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Numerico rigo TOT
		codiceCampo="RT08500100000001";
		// The total is RT081001 plus RT082001 minus RT083002 minus RT084001; for example, 500 +
		// 200 − 100 − 800 = -200. The presence of RT083001 picks equality (7480) or an upper bound
		// (7481).
		if (checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato,"7480",d.getInf().CONFERMA);
		}else if (checkPresente(L("RT08300100000001")) && checkAssente(D("RT08500200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7481",d.getInf().CONFERMA);
		}
		//Controllo Numerico rigo TOT
		codiceCampo="RT08500200000001";
		calcolato = round(sePositivo(D("RT08500100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,"7482",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Numerico rigo TOT
		codiceCampo="RT08500200000001";
		if (checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500100000001"))) {
			calcolato = round(sePositivo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7483",d.getInf().CONFERMA);
		}
		//Controllo Tonnellaggio RT6 righ. 6
		codiceCampo="RT08600100000001";
		calcolato = round(sePositivo(D("RT08500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7484",d.getInf().BLOCCANTE_NO_BP);
		//Controllo Numerico rigo TOT
		codiceCampo="RT08700100000001";
		calcolato = round(sePositivo(D("RT08500200000001") - D("RT08600100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7485",d.getInf().BLOCCANTE_NO_BP);
		//Controllo RT10 righ. 1
		codiceCampo = "RT09200500000001";
		// RT092005 is RT003001 minus 1.3 times RT024002; for example, 1000 and 500 give 350.
		calcolato = round(sePositivo(D("RT00300100000001") - D("RT02400200000001") * 1.3));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7486",d.getInf().BLOCCANTE_NO_BP, true);
		//Controllo RT10 righ. 2
		codiceCampo = "RT09300500000001";
		calcolato = round(sePositivo(D("RT02300100000001") - D("RT00400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7487",d.getInf().BLOCCANTE_NO_BP);
		//Controllo RT10 righ. 3
		codiceCampo="RT09400500000001";
		// sum is given the field prefix with no module suffix, unlike the per-module codes built
		// in the loop above, and its result bounds RT094005.
		calcolato = round(sePositivo(sum("RT063001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7488",d.getInf().BLOCCANTE_NO_BP);
		//Controllo RT10 righ. 4
		codiceCampo = "RT09500500000001";
		calcolato = round(sePositivo(D("RT08500100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7489",d.getInf().BLOCCANTE_NO_BP);
		//Controllo RT8 righ. 2
		codiceCampo = "RT10300200000001";
		calcolato = round(sePositivo(D("RT10300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7490",d.getInf().BLOCCANTE_NO_BP);
		//Controllo RT8 righ. 3
		codiceCampo = "RT10300300000001";
		// RT103003 subtracts from RT103001 both RT103002 and the two amounts RT008001 and RT028001
		// that were bounded against it earlier.
		calcolato = round(sePositivo(D("RT10300100000001")-D("RT10300200000001")-D("RT00800100000001")-D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7491",d.getInf().BLOCCANTE_NO_BP);
		//Controllo RT8 righ. 4
		codiceCampo = "RT10400100000001";
		calcolato = round(sePositivo(sum("RT067001")+D("RT08800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7492",d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// These rules cover only rows 105 and 106, per module; rigaI and riga are inherited
			// fields, and getRiga turns rigaI into the row label.
			for (rigaI=105; rigaI <= 106; rigaI++) {//comprende un range di righe continue
				riga = getRiga(rigaI);
				//Controllo RT11 righ. 1
				codiceCampo = "RT"+riga+"002"+mod;
				// Two date-driven rules cover column 2 when the row holds data. If B63 equals a
				// fixed reference date, the value must be 8 (7165). If B62 is after that date, it
				// must be 10 or 11 (7493). Both can fire, since they are separate ifs.
				if (isPresenteDatoNelRigo("RT"+riga, mod) && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 8;
					controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato,"7165",d.getInf().CONFERMA);
				}
				if (isPresenteDatoNelRigo("RT"+riga, mod) && data1MaggioreDiData2(S("B62"), "31/12/2018")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "PC", "7493",d.getInf().CONFERMA, new int[]{10, 11});
				}
				//Controllo RT11 rigo righ. 2
				codiceCampo = "RT"+riga+"003"+mod;
				// Column 3 is column 1 times column 2 over 100, so 5000 at 8 gives 400; column 5
				// below is then column 3 minus column 4.
				calcolato = round(sePositivo(D("RT"+riga+"001"+mod)*D("RT"+riga+"002"+mod)/100));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7494",d.getInf().CONFERMA, true);
				//Controllo RT11 rigo righ. 3
				codiceCampo = "RT"+riga+"005"+mod;
				calcolato = round(sePositivo(D("RT"+riga+"003"+mod)-D("RT"+riga+"004"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7495",d.getInf().CONFERMA);
			}
		}

		super.postliquida();
	}

}
