/*
 * Checks the RN fields of a document against values worked out from the fields of other sections
 * (RA to RU, RQ, TR, CE and earlier RN fields). Each rule carries a numeric code from 6404 to 6487
 * and a severity, either BLOCCANTE_NO_BP or CONFERMA. liquidaComponente first runs
 * liquidaCalcolati, then the parent's liquidaComponente, then inizializzaVariabili again, then
 * applies the rules from top to bottom and finishes with postliquida. The rules share the
 * inherited codiceCampo and calcolato fields and are set one at a time. Later rules read RN fields
 * checked by earlier ones, so their order matters. The value of B17 picks the kind of check: below
 * 2 an equality, 3 an upper bound.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Adds the RN rule set to the parent's machinery; each rule stores its target field in codiceCampo
 * and its expected value in calcolato before calling the check that reads them.
 */
public class QuadroRN extends QuadroRNGenerale {
	public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// The flag is stored again after the parent constructor has run; in this class only the
		// RS184005 checks read it, and every other check passes false.
		this.usaWarning = usaWarning;
	}

	/**
	 * Adds no work of its own and delegates unchanged to the parent's preparation step.
	 */
	@Override
	protected void preliquidaComponente() {


		super.preliquidaComponente();

	}
	
	/**
	 * Runs the parent's computation first and then calls inizializzaVariabili, so the calls made
	 * later start from the state that call leaves.
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();


	}

	@Override
	protected void liquidaComponente() {

		// Called directly here, so the parent's computed values exist before the parent's
		// liquidaComponente runs; inizializzaVariabili therefore runs twice, once through
		// liquidaCalcolati and once more below.
		liquidaCalcolati();
		
		
		
		super.liquidaComponente();

		
		// Runs again after the parent step, just before the first RN rule.
		inizializzaVariabili();
		
		///////////////////////////
		//common componente start//
		///////////////////////////

		//////////////////////////		
		// RN - Controlli 6404:6487 //
		//////////////////////////

		codiceCampo="RN00100100000001";
		// Each field gets a pair of rules: B17 below 2 requires equality under BLOCCANTE_NO_BP,
		// and B17 equal to 3 only caps the field under CONFERMA. Example for RN001: RA052009 = 700
		// and RA052010 = 200 give 900.
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RA05200900000001") + D("RA05201000000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6404",  d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00100100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RA05200900000001") + D("RA05201000000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6405",  d.getInf().CONFERMA);
		}

		codiceCampo="RN00200100000001";
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RB03501000000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6406",  d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00200100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RB03501000000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6407",  d.getInf().CONFERMA);
		}

		codiceCampo="RN00300100000001";
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RC01000100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6408",  d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00300100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RC01000100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6409",  d.getInf().CONFERMA);
		}

		codiceCampo="RN00400100000001";
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RD01600100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6410",  d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00400100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RD01600100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6411",  d.getInf().CONFERMA);
		}

		codiceCampo="RN00500100000001";
		if (D("B17") < 2) {
			// Unlike its neighbours, the equality case does not wrap RE023001 in sePositivo and
			// uses the NU field type; the B17 == 3 bound below does wrap it.
			calcolato = round(D("RE02300100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato,  "6412",  d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00500100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RE02300100000001")));
			controllaMinoreUguale(false, codiceCampo, "NU", calcolato,  "6413",  d.getInf().CONFERMA);
		}

		codiceCampo="RN00600100000001";
		// If section RF is missing, RN006 must be absent. Otherwise, with B17 absent, the value is
		// the larger of RF065001 and RS184001, and RS057001 joins the max when isSoggettoOperativo
		// returns false. Example: 4000, 6000 and 5000 give 6000.
		if (checkQuadroAssente("RF")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else if ( checkAssente(D("B17")) && isSoggettoOperativo() ) {
			calcolato = round(sePositivo(max(D("RF06500100000001"), D("RS18400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6414",  d.getInf().BLOCCANTE_NO_BP);
		} else if ( checkAssente(D("B17")) && !isSoggettoOperativo() ) {
			calcolato = round(sePositivo(max(D("RF06500100000001"), D("RS05700100000001"), D("RS18400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6415",  d.getInf().BLOCCANTE_NO_BP);
		}

		// Repeats the RN006 rules under CONFERMA. B17 == 3 caps the field from above, and B17 == 1
		// requires equality while reusing code 6414.
		codiceCampo="RN00600100000001";
		if (checkQuadroAssente("RF")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else if (D("B17") == 3) {
			calcolato = round(sePositivo(max(D("RF06500100000001"), D("RS18400100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6416",  d.getInf().CONFERMA);
		} else if (D("B17") == 1) {
			calcolato = round(sePositivo(max(D("RF06500100000001"), D("RS18400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6414",  d.getInf().CONFERMA);
		}

		codiceCampo="RN00700100000001";
		if (checkQuadroAssente("RG")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else if ( checkAssente(D("B17")) && isSoggettoOperativo() ) {
			// A positive RS184002 joins RG033001 in a max. Otherwise only RG033001 counts, under
			// the separate code 6418.
			if (D("RS18400200000001") > 0) {
				calcolato = round(sePositivo(max(D("RG03300100000001"), sePositivo(D("RS18400200000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6417",  d.getInf().BLOCCANTE_NO_BP);
			} else {
				calcolato = round(sePositivo(D("RG03300100000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6418",  d.getInf().BLOCCANTE_NO_BP);
			}
		} else if ( checkAssente(D("B17")) && !isSoggettoOperativo()) {
			// When isSoggettoOperativo returns false, RS057001 joins the max whatever the value of
			// RS184002.
			calcolato = round(sePositivo(max(D("RG03300100000001"), D("RS05700100000001"), sePositivo(D("RS18400200000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6419",  d.getInf().BLOCCANTE_NO_BP);
		}

		// Same split as above, under CONFERMA, for B17 equal to 3 (upper bound) or 1 (equality).
		codiceCampo="RN00700100000001";
		if (checkQuadroAssente("RG")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else if (D("B17") == 3) {
			if (D("RS18400200000001") > 0) {
				calcolato = round(sePositivo(max(D("RG03300100000001"), sePositivo(D("RS18400200000001")))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6420",  d.getInf().CONFERMA);
			} else {
				calcolato = round(sePositivo(D("RG03300100000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6421",  d.getInf().CONFERMA);
			}
		} else if (D("B17") == 1) {
			if (D("RS18400200000001") > 0) {
				calcolato = round(sePositivo(max(D("RG03300100000001"), sePositivo(D("RS18400200000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6417",  d.getInf().CONFERMA);
			} else {
				calcolato = round(sePositivo(D("RG03300100000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6418",  d.getInf().CONFERMA);
			}
		}

		codiceCampo="RN00800100000001";
		// RS184003 enters a max with RH016001 only when it is greater than zero. Example: 3000 and
		// 5000 give 5000.
		if( ( D("B17")<2 ) && (D("RS18400300000001")>0) ) {
			calcolato = round(sePositivo(max(D("RH01600100000001"), D("RS18400300000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6422",  d.getInf().BLOCCANTE_NO_BP);
		} else if( D("B17")<2 ) {
			calcolato = round(sePositivo(D("RH01600100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6423",  d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00800100000001";
		if( ( D("B17")==3 ) && (D("RS18400300000001")>0) ) {
			calcolato = round(sePositivo(max(D("RH01600100000001"), D("RS18400300000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6424",  d.getInf().CONFERMA);
		} else if( D("B17")==3 ) {
			// The plain upper bound reuses code 6423 from the equality case above.
			calcolato = round(sePositivo(D("RH01600100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6423",  d.getInf().CONFERMA);
		}

		codiceCampo="RN00900100000001";
		if (D("B17") < 2) {
			// RL003002 is added to the sum of the RL004002 values.
			calcolato = round(sePositivo(D("RL00300200000001") + sum("RL004002")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6425",  d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00900100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RL00300200000001") + sum("RL004002")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6426",  d.getInf().CONFERMA);
		}

		codiceCampo="RN01000100000001";
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RL02100100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6427",  d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN01000100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RL02100100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6428",  d.getInf().CONFERMA);
		}

		codiceCampo="RN01100100000001";
		if (D("B17") < 2) {
			// The sum of the RT066001 values is added to RT087001.
			calcolato = round(sePositivo(sum("RT066001") + D("RT08700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6429",  d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN01100100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(sum("RT066001") + D("RT08700100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6430",  d.getInf().CONFERMA);
		}

		codiceCampo="RN01300100000001";
		// RN013001 is RH007001 plus the largest of three amounts: RS057001, RF058001 capped by
		// RF063001, and RG026001 capped by RG031001. Example: 100 plus max(300, min(800, 500),
		// min(200, 900)) gives 600. The rule applies whatever B17 holds.
		calcolato =  round(sePositivo(D("RH00700100000001") + max
						(                                
								D("RS05700100000001"),
								min	(D("RF05800100000001"), sePositivo(D("RF06300100000001"))),
								min	(D("RG02600100000001"), sePositivo(D("RG03100100000001")))
						))); 
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6431",  d.getInf().CONFERMA);

		codiceCampo="RN01300200000001";
		// RN013002 may not exceed RN013003.
		calcolato =  round(sePositivo(D("RN01300300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6432",  d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN01300200000001";
		// Adds the twelve fields RN001 to RN012; RN012 has no rule of its own in this method.
		A= D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001")+ D("RN00900100000001")+ D("RN01000100000001")+ D("RN01100100000001")+ D("RN01200100000001");
		// The cap is 20% of the total, limited to 100000: 300000 gives 60000, and 600000 gives
		// 100000.
		calcolato =  round(sePositivo(min(100000, sePositivo(A)*0.2)));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6433",  d.getInf().CONFERMA);


		codiceCampo="RN01300300000001";
		A=      D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") +
				D("RN00400100000001") + D("RN00500100000001") + D("RN00600100000001") +
				D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") +
				D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001") ;
		// The cap is 10%, limited to 70000: 300000 gives 30000, and 900000 gives 70000.
		calcolato =  round(sePositivo(min(70000, sePositivo(A)*0.1)));
		// This overload also receives RN013003 minus RN013002, placed ahead of the field type.
		controllaMinoreUguale(false, codiceCampo, D("RN01300300000001")-D("RN01300200000001"), "NP", calcolato,  "6434",  d.getInf().CONFERMA);

		codiceCampo="RN01300400000001";
		// The base is the larger of the twelve-field total and RN013001, less RN013003.
		A=      max
				(
						D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") +
						D("RN00400100000001") + D("RN00500100000001") + D("RN00600100000001") +
						D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") +
						D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001") ,
						D("RN01300100000001") 
				) -  D("RN01300300000001");
		if (D("B17") < 2) {
			// With B17 below 2, the field equals the smaller of two amounts: the RS164001 plus
			// RS165002 to RS165004 total, and the base less RS184004. Example: 8000 against 10000
			// − 4000 gives 6000. With B17 == 3, RS184004 is not deducted and the result is only a
			// cap.
			calcolato =  round(sePositivo(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")  , sePositivo(A - D("RS18400400000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6435",  d.getInf().CONFERMA);		}

		if (D("B17") == 3) {
			calcolato =  round(sePositivo(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")  , sePositivo(A))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6435",  d.getInf().CONFERMA);		
		}	

		codiceCampo="RN01300500000001";
		// Same base, also less RN013004, which the rule above has already checked.
		A=      max
				(
						D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") +
						D("RN00400100000001") + D("RN00500100000001") + D("RN00600100000001") +
						D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") +
						D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001") ,
						D("RN01300100000001") 
				) -  D("RN01300300000001") -  D("RN01300400000001");
		if (D("B17") < 2) {
			// Takes the smallest of three amounts: the RS084004 total, the remaining base, and
			// RN003 + RN004 + RN006 + RN007 + RH014001. B17 below 2 also deducts RS184004 from the
			// base.
			calcolato =  round(sePositivo(min(sum("RS084004")  , sePositivo(A - D("RS18400400000001")), sePositivo(D("RN00300100000001") + D("RN00400100000001")+ D("RN00600100000001")+ D("RN00700100000001") + D("RH01400100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6436",  d.getInf().CONFERMA);		}

		if (D("B17") == 3) {
			calcolato =  round(sePositivo(min(sum("RS084004")  , sePositivo(A)   , sePositivo(D("RN00300100000001") + D("RN00400100000001")+ D("RN00600100000001")+ D("RN00700100000001") + D("RH01400100000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6436",  d.getInf().CONFERMA);		
		}	


		codiceCampo="RN01300600000001";
		A=      D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") +
				D("RN00400100000001") + D("RN00500100000001") + D("RN00600100000001") +
				D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") +
				D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001") ;
		// Without RN013001, the field is the twelve-field total less RN013003, RN013004 and
		// RN013005. With RN013001 present, it is the larger of RN013001 and that total, less the
		// same three. Example: max(60000, 50000) − 5000 − 2000 − 1000 = 52000. No sePositivo is
		// applied here.
		if(checkAssente(D("RN01300100000001"))){
			calcolato =  round(A - D("RN01300300000001") - D("RN01300400000001")- D("RN01300500000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato,  "6437",  d.getInf().BLOCCANTE_NO_BP);		}

		if(checkPresente(D("RN01300100000001")))  {
			B=	max
					(
							D("RN01300100000001"), 
							A
					);
			calcolato =  round(B -  D("RN01300300000001") -  D("RN01300400000001") -  D("RN01300500000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato,  "6437",  d.getInf().BLOCCANTE_NO_BP);		
		}	


		//RR	
		codiceCampo="RN01400100000001";
		// Applies only when B12 is not 3. RN014001 must be at least the total of RF066001,
		// RG034001, RH018001 and the RL004003 values.
		if (L("B12") != 3) {
			calcolato = round(sePositivo(D("RF06600100000001") + D("RG03400100000001") + D("RH01800100000001")  + sum("RL004003")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato,  "6438",  d.getInf().CONFERMA);
		}

		codiceCampo="RN01400200000001";
		if (L("B12") != 3) {
			calcolato = round(sePositivo(D("RF06600700000001") + D("RG03400700000001") + D("RH02300100000001") + sum("RL004009")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato,  "6439",  d.getInf().CONFERMA);
		}

		codiceCampo="RN01400300000001";
		// RN014003 must equal RN014001 + RN014002, for example 400 + 600 = 1000.
		calcolato = round(sePositivo(D("RN01400100000001") + D("RN01400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6440",  d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN01500100000001";
		if (D("B17") < 3) {
			// This uses B17 < 3, so unlike most rules B17 == 2 is included. The value is the
			// smaller of RN013006 + RN014003 and RS031001. Example: 52000 + 1000 against 5000
			// gives 5000.
			calcolato = round(sePositivo(min(sePositivo(D("RN01300600000001") + D("RN01400300000001")), D("RS03100100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6441",  d.getInf().CONFERMA);		}

		if (D("B17") == 3) {
			calcolato = round(sePositivo(min(sePositivo(D("RN01300600000001") + D("RN01400300000001")), D("RS03100100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6442",  d.getInf().CONFERMA);		}

		codiceCampo="RN01500200000001";	
		// The equality applies whatever B17 holds, and for B17 == 3 the same value is also checked
		// as a cap under code 6444. Example: 53000 − 5000 − 4000 = 44000, capped by RS290001 =
		// 3000, gives 3000.
		calcolato = round(	sePositivo(	min(   sePositivo(D("RN01300600000001") + D("RN01400300000001") - D("RN01500100000001") - D("RS18400400000001")), D("RS29000100000001"))   ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6443",  d.getInf().CONFERMA);

		if (D("B17") == 3) {
			calcolato = round(	sePositivo(	min(   sePositivo(D("RN01300600000001") + D("RN01400300000001") - D("RN01500100000001") - D("RS18400400000001")), D("RS29000100000001"))   ) );
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6444",  d.getInf().CONFERMA);		
		}

		codiceCampo="RN01500300000001";
		// RN015003 must equal RN015001 + RN015002, for example 5000 + 3000 = 8000.
		calcolato = round(sePositivo(D("RN01500100000001") + D("RN01500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6445",  d.getInf().BLOCCANTE_NO_BP);



		codiceCampo="RN01600100000001";
		// With both RN013001 and RN014003 present, the part of RN014003 given by A is also taken
		// off B. Otherwise B is only RN013006 + RN014003 − RN015003.
		if(
				checkPresente(D("RN01300100000001"))
				&& checkPresente(D("RN01400300000001"))
				) {
			// RN005, RN007 and RN008 pass through sePositivo before summing, while the other nine
			// fields are added as they are; RN005 also feeds PERDITE.
			double REDDITI =  D("RN00100100000001") +  D("RN00200100000001")+  D("RN00300100000001")+  D("RN00400100000001")+  sePositivo(D("RN00500100000001"))+  D("RN00600100000001")+  sePositivo(D("RN00700100000001"))+  sePositivo(D("RN00800100000001"))+  D("RN00900100000001")+  D("RN01000100000001")+  D("RN01100100000001")+  D("RN01200100000001")  ;
			double PERDITE =  abs(seNegativo(D("RN00500100000001")));
			// Example with no RN005 loss: REDDITI 18000 and RN013001 20000 give A = 2000. With
			// RN014003 = 1000, B then loses min(2000, 1000) = 1000.
			A = sePositivo(PERDITE - (REDDITI - D("RN01300100000001")));
			B = sePositivo(D("RN01300600000001") + D("RN01400300000001") - D("RN01500300000001") - min(A, D("RN01400300000001")));		

		} else B = sePositivo(D("RN01300600000001") + D("RN01400300000001") - D("RN01500300000001"));

		// With B17 below 2, the field is RS174004 plus the larger of B and RS184004. Example: 500
		// + max(7000, 9000) gives 9500. With B17 == 3, the field must lie between B and that same
		// total.
		if (D("B17") < 2) {
			calcolato =  round(sePositivo(D("RS17400400000001") + max(B  , D("RS18400400000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6446",  d.getInf().CONFERMA);		}

		if (D("B17") == 3) {		
			controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().CONFERMA,  B, D("RS17400400000001")+max(B,D("RS18400400000001")));		}	


		//FABB
		codiceCampo="RN01700100000001";

		// An absent RN016001 triggers an absence check on RN017001; the equality check below runs
		// in every case.
		if (checkAssente(D("RN01600100000001")))
			controllaAssenzaEIns(false, codiceCampo, "NP",  d.getInf().BLOCCANTE_NO_BP);


		// RN017001 and RN018001 are each RN016001 less the other, so together they split RN016001.
		// Example: 10000 with RN018001 = 3000 gives 7000.
		calcolato = round(sePositivo(D("RN01600100000001") - D("RN01800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6447",  d.getInf().BLOCCANTE_NO_BP);


		codiceCampo="RN01700200000001";
		// The rate is 24% of RN017001, so 7000 gives 1680. The trailing true selects another
		// overload of the check.
		calcolato = round(sePositivo(D("RN01700100000001") * 0.24));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6448",  d.getInf().BLOCCANTE_NO_BP, true);


		codiceCampo="RN01800100000001";

		if (checkAssente(D("RN01600100000001")))
			controllaAssenzaEIns(false, codiceCampo, "NP",  d.getInf().BLOCCANTE_NO_BP);


		calcolato = round(sePositivo(D("RN01600100000001") - D("RN01700100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6449",  d.getInf().BLOCCANTE_NO_BP);


		codiceCampo="RN01800200000001";
		// RN018002 is required whenever RN018001 is present.
		if(checkPresente(D("RN01800100000001")))		
			controllaPresenza(false, codiceCampo, "PC",  d.getInf().CONFERMA);

		codiceCampo="RN01800300000001";
		// RN018002 is used as a percentage: 3000 at 10 gives 300.
		calcolato = round(sePositivo(D("RN01800100000001") * D("RN01800200000001") / 100));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6450",  d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo="RN01900100000001";
		// RN019001 adds RN017002 and RN018003 to RS174002 and RS174005. Example: 1680 + 300 + 20 +
		// 0 gives 2000.
		calcolato = round(sePositivo(D("RN01700200000001") + D("RN01800300000001") + D("RS17400200000001") + D("RS17400500000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6451",  d.getInf().CONFERMA);


		//PREDEDUZIONI
		codiceCampo="RN02000100000001";
		// The cap is 30% of RN019001, so 2000 allows up to 600.
		calcolato = round(sePositivo(D("RN01900100000001") * 0.3));		
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6452",  d.getInf().CONFERMA);

		codiceCampo="RN02000200000001";
		// When RQ062003 is absent, RN020002 must equal RS129008; when it is present, RN020002 may
		// be lower.
		if (checkAssente(D("RQ06200300000001"))){
			calcolato = round(sePositivo(D("RS12900800000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6453",  d.getInf().CONFERMA);
		}
		else{
			calcolato = round(sePositivo(D("RS12900800000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6454",  d.getInf().CONFERMA);	
		}

		codiceCampo="RN02000300000001";
		// Same pattern for RN020003 against RS152001.
		if (checkAssente(D("RQ06200300000001"))){
			calcolato = round(sePositivo(D("RS15200100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6455",  d.getInf().CONFERMA);						
		}
		else{
			calcolato = round(sePositivo(D("RS15200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6456",  d.getInf().CONFERMA);
		}								 



		// RS184005 is checked among the RN rules. It is the only field here whose checks take
		// usaWarning instead of false.
		codiceCampo="RS18400500000001";

		// The rate is RN019001 / RN016001 when RN018002 and RN016001 are present, so 2000 / 10000
		// gives 0.2; otherwise it is the fixed rate 0.24.
		if (checkPresente(D("RN01800200000001"))&& checkPresente(D("RN01600100000001"))) B = D("RN01900100000001") /D("RN01600100000001");
		else B = 0.24;

		if (D("B17") < 2) {
			// RS184004 at that rate: 5000 × 0.2 gives 1000. B17 == 3 turns this into a cap, and
			// B17 == 2 requires the field to be absent.
			calcolato = round(sePositivo(D("RS18400400000001")*B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6457", d.getInf().BLOCCANTE_NO_BP, true);
		}

		if (D("B17") == 3) {		
			calcolato = round(sePositivo(D("RS18400400000001")*B));			
			controllaMinoreUguale (usaWarning, codiceCampo, "NP", calcolato,  "6457",  d.getInf().BLOCCANTE_NO_BP);
		}

		if (D("B17") == 2) {		
			controllaAssenzaEIns (usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP); 						
		}



		codiceCampo="RN02000400000001";
		// The field is the smaller of two amounts. The first is the RS171002 total plus RS172002,
		// RS172003 and RS172004, less RQ062010. The second is what RN019001 leaves after RN020001
		// to RN020003, 19% of RS043001 and RS184005.
		calcolato = round(sePositivo(min(	sum("RS171002") + D("RS17200200000001") +  	D("RS17200300000001") + D("RS17200400000001") -D("RQ06201000000001"),
				sePositivo(D("RN01900100000001")-D("RN02000100000001")-D("RN02000200000001")-D("RN02000300000001")-0.19*D("RS04300100000001")-D("RS18400500000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6458",  d.getInf().CONFERMA, true);



		codiceCampo="RN02000500000001";
		// A is RN019001 net of RS184005, and B is RN020001 to RN020004 plus 19% of RS043001. If A
		// exceeds B, as with 2000 and 1500, the field must lie between them. Otherwise, as with
		// 1200 and 1500, it must equal A.
		A = sePositivo(D("RN01900100000001")-D("RS18400500000001"));
		B = D("RN02000100000001")+D("RN02000200000001")+D("RN02000300000001")+D("RN02000400000001")+0.19*D("RS04300100000001");
		if (A>B) {
			controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().CONFERMA,  A, B);	
		} else {
			calcolato = round(sePositivo(A));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6459",  d.getInf().CONFERMA);	
		}


		codiceCampo="RN02100100000001";
		// RN021001 gets a value only when the TR002001 total is exactly 1, capped by the TR002003
		// total and by RN019001 − RN020005. Any other total requires the field to be absent.
		if (sum("TR002001") == 1) {
			calcolato = round(sePositivo(min(sum("TR002003"), sePositivo(D("RN01900100000001")- D("RN02000500000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6460",  d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN02100200000001";
		// RN021002 is what RN019001 leaves after RN020005, for example 2000 − 1500 = 500.
		calcolato = round(sePositivo(D("RN01900100000001")- D("RN02000500000001"))); 		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6461",  d.getInf().BLOCCANTE_NO_BP);



		codiceCampo="RN02300100000001";
		calcolato = round(sePositivo(D("RN01400100000001")));		
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6462",  d.getInf().CONFERMA);	

		codiceCampo="RN02400100000001";
		if (D("B17") < 2) {
			// Adds the RL004004 values, RF066002, RG034002, RH019001, CE026001 and the RS058 and
			// RS059 column 008/009 totals. The result is an equality for B17 below 2 and a cap for
			// B17 == 3.
			calcolato = round(sePositivo(sum("RL004004") + D("RF06600200000001")+ D("RG03400200000001") + D("RH01900100000001")+ D("CE02600100000001")+sum("RS058008")+sum("RS058009")+sum("RS059008")+sum("RS059009")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6463",  d.getInf().CONFERMA);		}

		if (D("B17") == 3) {
			calcolato = round(sePositivo(sum("RL004004") + D("RF06600200000001")+ D("RG03400200000001") + D("RH01900100000001")+ D("CE02600100000001")+sum("RS058008")+sum("RS058009")+sum("RS059008")+sum("RS059009") ));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6464",  d.getInf().CONFERMA);		}


		codiceCampo="RN02500100000001";
		// RN025001 is capped by RN021002 net of RS184005. The equality allows the margin T, taken
		// from getTolleranza1EuroPerOgniCampoPresente over RS067006.
		A = sePositivo(D("RN02100200000001")-D("RS18400500000001"));
		T = getTolleranza1EuroPerOgniCampoPresente("RS067006");
		calcolato = round(sePositivo(min(sum("RS067006"), A)));
		controllaUguaglianzaConToll(false, codiceCampo, "NP", calcolato, T, "6465",  d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN02500100000001";
		// A separate fixed ceiling of 16000 applies to the same field under code 6466.
		calcolato =	16000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6466",  d.getInf().CONFERMA);

		codiceCampo="RN02500200000001";
		// The credit is RS251001 plus one third of RS251002 to RS251004, so 300 + (90 + 60 + 30) /
		// 3 gives 360. It is capped by what RN021002 + RN022001 leaves after the other deductions
		// and RS184005. This rule calls controllaUguaglianza rather than the EIns variant used for
		// RN025003.
		calcolato =  round(sePositivo(min(D("RS25100100000001")+(D("RS25100200000001")+D("RS25100300000001")+D("RS25100400000001")	)*1/3,
				sePositivo(D("RN02100200000001")
						+D("RN02200100000001")
						-D("RN02300100000001")
						-D("RN02400100000001")
						-D("RN02500100000001")	
						-D("RN02500300000001")	
						-D("RN02500400000001")	
						-D("RS18400500000001"))
				)
				));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato,  "6467",  d.getInf().BLOCCANTE_NO_BP, true);






		codiceCampo="RN02500300000001";
		// RN025002 and RN025003 each subtract the other's value in their caps, so each depends on
		// the value the other holds at this point.
		calcolato =  round(sePositivo(min(D("RS25200100000001")+(D("RS25200200000001")+D("RS25200300000001")+D("RS25200400000001")	)*1/3,
				sePositivo(D("RN02100200000001")
						+D("RN02200100000001")
						-D("RN02300100000001")
						-D("RN02400100000001")
						-D("RN02500100000001")	
						-D("RN02500200000001")	
						-D("RN02500400000001")	
						-D("RS18400500000001"))
				)
				));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6468",  d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo="RN02500500000001";
		// RN025005 must equal the total of RN025001 to RN025004.
		calcolato = round(sePositivo(D("RN02500100000001") + D("RN02500200000001") + D("RN02500300000001") + D("RN02500400000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6469",  d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN02600100000001";
		calcolato = round(sePositivo(D("RN02600300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6470",  d.getInf().CONFERMA);

		codiceCampo="RN02600200000001";
		// A present RN034003 requires RN026002 to be absent; otherwise RN026002 is capped by
		// RN026003, as RN026001 is above.
		if (checkPresente(D("RN03400300000001"))) {
			controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
		} else {
			calcolato = round(sePositivo(D("RN02600300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6470",  d.getInf().BLOCCANTE_NO_BP);	
		}


		codiceCampo="RN02600300000001";
		if (D("B17") < 2) {
			// This is a lower bound only and applies for B17 below 2. RN026001 is one of the terms
			// that make it up.
			calcolato = round(sePositivo(D("RE02400100000001")+D("RH01700100000001")+D("RL00300300000001")+D("RL02200100000001")+sum("RL004005")+D("RN02600100000001")+D("RT10400100000001")+D("RF06600300000001")+D("RG03400300000001")+sum("RS013002")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato,  "6471",  d.getInf().BLOCCANTE_NO_BP);		}

		codiceCampo="RN02700100000001";
		// RN027001 must equal RN023001 + RN024001 + RN025005 + RN026003 − RN026002.
		calcolato = round(sePositivo(D("RN02300100000001")+D("RN02400100000001")+D("RN02500500000001")+D("RN02600300000001")-D("RN02600200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6472",  d.getInf().BLOCCANTE_NO_BP);						

		codiceCampo="RN02800100000001";
		// The result is not passed through sePositivo, so it can be negative: 1000 − 0 + 200 −
		// 1500 gives −300.
		calcolato = round(D("RN02100200000001")-D("RN02100100000001")+D("RN02200100000001")-D("RN02700100000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato,  "6473",  d.getInf().BLOCCANTE_NO_BP);						

		codiceCampo="RN02900100000001";
		// The cap applies only when RN028001 is above zero. The equality with the RU totals less
		// RQ062016 below runs in every case.
		if (D("RN02800100000001")>0) {
			calcolato = round(sePositivo(D("RN02800100000001")-D("RS18400500000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6474",  d.getInf().CONFERMA);						
		}
		calcolato = round(sePositivo(sum("RU007004")+sum("RU007005")+D("RU40400400000001")+D("RU40400500000001")-D("RQ06201600000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6475",  d.getInf().CONFERMA);						

		codiceCampo="RN03200100000001";
		// RN032001 is capped by RN030001 − RN031001.
		calcolato = round(sePositivo(D("RN03000100000001")-D("RN03100100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6476",  d.getInf().CONFERMA);						

		codiceCampo="RN03300400000001";
		// RN033004 must equal the RS060004 total when the RS060002 total is exactly 1; otherwise
		// it must be absent.
		if (sum("RS060002") == 1) {
			calcolato = round(sePositivo(sum("RS060004")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6477",  d.getInf().CONFERMA);		
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo="RN03300600000001";
		// RN033006 adds RN033001, RN033002, RN033003 and RN033005 and subtracts RN033004.
		calcolato = round(sePositivo(D("RN03300100000001")+D("RN03300200000001")+D("RN03300300000001")-D("RN03300400000001")+D("RN03300500000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6478",  d.getInf().BLOCCANTE_NO_BP);						

		codiceCampo="RN03400100000001";
		if (sum("TR003001") == 1) {
			// RN028001 − RN029001 − RN030001 + RN031001 + RN032001 − RN033006 is the running
			// result reused through RN035001. RN034001 takes part of it, capped by the TR003003
			// total, only when the TR003001 total is 1.
			calcolato = round(sePositivo(min(sum("TR003003"), sePositivo(D("RN02800100000001")-D("RN02900100000001") - D("RN03000100000001") + D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001")  ))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6479",  d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}	

		codiceCampo="RN03400200000001";
		// RN034002 is capped by what remains after RN034001.
		calcolato = round(sePositivo(D("RN02800100000001") - D("RN02900100000001") - D("RN03000100000001") + D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001") - D("RN03400100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6480",  d.getInf().CONFERMA);						

		codiceCampo="RN03400300000001";
		// RN034003 must equal the remainder after RN034001 and RN034002, for example 1200 − 300 −
		// 200 = 700.
		calcolato = round(sePositivo(D("RN02800100000001") - D("RN02900100000001") - D("RN03000100000001") + D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001") - D("RN03400100000001")	-D("RN03400200000001")	));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6481",  d.getInf().CONFERMA);						

		codiceCampo="RN03500100000001";
		// RN035001 applies abs(seNegativo(...)) to the same running result. A second check pairs
		// it with RN034003 through controllaCampoAlternativo.
		calcolato = round(sePositivo(	abs(seNegativo(D("RN02800100000001") - D("RN02900100000001") -D("RN03000100000001") + D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6482",  d.getInf().CONFERMA);						
		calcolato = round(sePositivo(D("RN03400300000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,  "6483",  d.getInf().CONFERMA);								

		codiceCampo="RN03600100000001";
		calcolato = round(sePositivo(D("RN03500100000001")));
		// RN036001 is capped by RN035001.
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6484",  d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN03700100000001";
		// RN037001 must equal RQ007001 and must not exceed RN035001 − RN036001.
		calcolato = round(sePositivo(D("RQ00700100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6485",  d.getInf().BLOCCANTE_NO_BP);
		calcolato = round(sePositivo(D("RN03500100000001") - D("RN03600100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "6486",  d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN03800100000001";
		// RN038001 is the part of RN035001 left after RN036001 and RN037001, for example 1200 −
		// 200 − 300 = 700.
		calcolato = round(sePositivo(D("RN03500100000001") - D("RN03600100000001") - D("RN03700100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "6487",  d.getInf().BLOCCANTE_NO_BP);

		///////////////////////////
		//common componente end////
		///////////////////////////

		super.postliquida();

	}
}
