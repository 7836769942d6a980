/*
 * Checks PN fields against values computed from the RF, RS, RN, CE and TR sections, with document
 * field B12 choosing the formula. Values 2 and 3 each have their own branches; other values lead
 * to a zero check or to no check at all. Both preliquidaComponente and liquidaComponente run the
 * base step and call inizializzaVariabili. Before each check call they set the inherited
 * codiceCampo and calcolato, and liquidaComponente ends with super.postliquida(). Several formulas
 * in preliquidaComponente read PN fields checked earlier in the same method. A, B and C are shared
 * working values.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSC2015.generale.QuadroPNGenerale;

public class QuadroPN extends QuadroPNGenerale {

	/**
	 * Passes every argument to the base constructor, then assigns usaWarning again to the
	 * inherited field.
	 */
	public QuadroPN(Trace dIn, ContenutoDocumento doc, String quadroDaLiquidare,
			boolean usaWarning) {
		super(dIn, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	protected void preliquidaComponente() {

		super.preliquidaComponente();
		inizializzaVariabili();

		// PN001 col. 2 is checked only when B12 is 2 with RF063 col. 1 positive, or 3 with RF066
		// col. 1 positive; otherwise no check runs. Example: B12 = 2, RF063 = 1000 and PN001 col.
		// 1 = 300 give sePositivo(700), so 700 is expected with code 7037.
		codiceCampo   = "PN00100200000001";

		if (D("B12") == 2 && D("RF06300100000001") > 0) { 
			calcolato = round(sePositivo(D("RF06300100000001") - D("PN00100100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7037", d.getInf().CONFERMA);
		} else if (D("B12") == 3 && D("RF06600100000001") > 0) {
			calcolato = round (sePositivo(D("RF06600100000001") - D("PN00100100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7038", d.getInf().CONFERMA);  
		} 
	
		// PN002 col. 1 takes the magnitude of a negative RF063 (B12 = 2) or RF066 (B12 = 3) value;
		// for example, RF063 = -500 gives 500. Every other case, including a positive value,
		// expects 0 with code 7005.
		codiceCampo   = "PN00200100000001";

		if (D("B12") == 2 && D("RF06300100000001") < 0) {
			calcolato = round(abs(D("RF06300100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7039", d.getInf().CONFERMA); 
		}
		else if (D("B12") == 3 && D("RF06600100000001") < 0) {
			calcolato = round(abs(D("RF06600100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7040", d.getInf().CONFERMA); 
		} 
		else {
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
		}

		// Column 3 is the sum of columns 1 and 2, which liquidaComponente checks: 800 and 200 give
		// 1000.
		codiceCampo   = "PN00300300000001";
		calcolato = round(D("PN00300100000001") + D("PN00300200000001"));
		controllaUguaglianzaEIns(false, codiceCampo,"NP" , calcolato, "7044", d.getInf().CONFERMA);

		codiceCampo = "PN00400100000001";
		// A: share of the loss given by RF066 col. 1 over RF066 col. 3 (1 when col. 3 is missing)
		if(checkAssente(D("RF06600300000001")))
			A= 1;
		else A = abs(D("RF06600100000001")) / abs(D("RF06600300000001"));
		// The result is the smaller of two sePositivo terms: the RS164 and RS165 columns net of
		// RN006 col. 3, and PN001 col. 2 after PN003 col. 3 and the A share of RS184. Example:
		// RF066 cols. 1 and 3 of -600 and -1200 give A = 0.5. With RS184 = 200, PN001 col. 2 =
		// 1000 and PN003 col. 3 = 600, the second term is 1000 - 600 - 100 = 300.
		calcolato = round(min(
				sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("RN00600300000001")), 
				sePositivo(D("PN00100200000001") - D("PN00300300000001") - D("RS18400100000001")*A)));
		controllaUguaglianzaEIns(false, codiceCampo,"NP" ,calcolato, "7045", d.getInf().CONFERMA);


		codiceCampo = "PN00400200000001";
		// A is 1 when RF066 col. 3 is absent, as for col. 1.
		if (checkAssente(D("RF06600300000001")))	{
			A = 1;
		} else {
			A = abs(D("RF06600100000001")) / abs(D("RF06600300000001"));
		}
		// Same pattern as col. 1, but the residual term also subtracts PN004 col. 1, the field
		// checked just above, so this block has to stay after that one.
		calcolato = round(min(sePositivo(D("RS11301300000001") - D("RN00600400000001")), 
				sePositivo(D("PN00100200000001") - D("PN00300300000001") - D("PN00400100000001") - D("RS18400100000001")*A)));
		controllaUguaglianzaEIns(false, codiceCampo,"NP" ,calcolato, "7046", d.getInf().CONFERMA);
		codiceCampo = "PN00400300000001";
		// Col. 3 is checked with controllaMinoreUguale against PN002 col. 1 only when
		// checkPresente reports that field present; otherwise it is expected to be 0.
		if (checkPresente(D("PN00200100000001"))) {	
			calcolato = round(D("PN00200100000001"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7047", d.getInf().CONFERMA);
		} else {
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00400400000001";
		// A is 1 when RF066 col. 3 is absent; B and C are computed in either case.
		if(checkAssente(D("RF06600300000001")))	{
			A = 1;
		}
		else {
			A=	abs(D("RF06600100000001")) / abs(D("RF06600300000001"));
		}
		// B is PN001 col. 2 less PN002 col. 1, PN003 col. 3 and PN004 cols. 1 and 2, plus PN004
		// col. 3, with the A share of RS184 as a floor. C adds to B the larger of the RN006
		// residual and the (1 - A) share of RS184, plus the RS174 col. 4 total, minus RN006 col.
		// 5. Example: A = 0.5, RS184 = 200 and a residual of 50 give B = max(50, 100) = 100.
		B= max(D("PN00100200000001") - D("PN00200100000001") - D("PN00300300000001") - D("PN00400100000001") - D("PN00400200000001") + D("PN00400300000001"), D("RS18400100000001")*A); 
		C= B + ( max(D("RN00600200000001") - D("RN00600300000001") - D("RN00600400000001"), D("RS18400100000001")*(1-A) ) 
				+ sum("RS174004") - D("RN00600500000001"));
		// B12 = 2 expects B plus the RS174 col. 4 total, while B12 = 3 expects C; any other B12
		// leaves this field unchecked.
		if (D("B12") == 2) {
			calcolato = round(B + sum("RS174004"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7048", d.getInf().BLOCCANTE_NO_BP);
		}
		if (D("B12") == 3) {
			calcolato = round (C);
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7048", d.getInf().BLOCCANTE_NO_BP);
		}

		// For PN006 and PN007, col. 1 must be 0 unless B12 is 3. Only for B12 = 3 is col. 2
		// computed, from col. 1 less RN003 or RN014, passed through sePositivo.
		codiceCampo = "PN00600100000001";
		if (D("B12") != 3) {
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
		} 
		codiceCampo = "PN00600200000001";
		if (D("B12") == 3) {
			calcolato = round(sePositivo(D("PN00600100000001") - D("RN00300100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7051", d.getInf().CONFERMA);
		} 
		codiceCampo = "PN00700100000001";
		if (D("B12") != 3) {
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
		}
		codiceCampo = "PN00700200000001";
		if (D("B12") == 3) {
			calcolato = round(sePositivo(D("PN00700100000001") - D("RN01400200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7052", d.getInf().CONFERMA);
		} 

		// PN010 cols. 1 and 2 use controllaUguaglianzaEIns for B12 = 2 but controllaMinoreUguale
		// for B12 = 3, where the formula also subtracts an RN006 column. The paired ifs are
		// separate, but at most one matches since B12 has one value.
		codiceCampo = "PN01000100000001";
		if (D("B12") == 2) { 
			calcolato = round(sePositivo(D("RS11301300000001") - D("PN00400200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7054", d.getInf().CONFERMA); 
		} 
		if (D("B12") == 3) {  
			calcolato = round(sePositivo(D("RS11301300000001") - D("RN00600400000001") - D("PN00400200000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7055", d.getInf().CONFERMA);
		} 
		codiceCampo = "PN01000200000001";
		if (D("B12") == 2) {
			calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("PN00400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7056", d.getInf().CONFERMA);
		} if (D("B12") == 3) {
			calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("PN00400100000001") - D("RN00600300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7057", d.getInf().CONFERMA);
		}
		// Col. 3 is the smaller of TR001 col. 4 and PN004 col. 4, the latter checked earlier in
		// this method.
		codiceCampo = "PN01000300000001";
		if (D("B12") == 2 || D("B12") == 3) { 
			calcolato = round(min(D("TR00100400000001"), D("PN00400400000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7058", d.getInf().BLOCCANTE_NO_BP);
		}

		// For B12 = 3, PN011 and PN012 must be 0 and PN013 follows RN021 col. 1. For B12 = 2,
		// PN013 is bounded by PN011 less PN012.
		codiceCampo="PN01100100000001";	
		if( D("B12")==3){
			calcolato= 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
		}

		codiceCampo="PN01200100000001";	
		if( D("B12")==3){
			calcolato= 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
		}

		codiceCampo = "PN01300100000001";
		if (D("B12") == 2) {
			calcolato = round(sePositivo(D("PN01100100000001") - D("PN01200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7059", d.getInf().CONFERMA);
		} else if (D("B12") == 3) {	 
			calcolato = round(D("RN02100100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7060", d.getInf().CONFERMA);
		}

		// PN014 is PN011 less the sum of PN012 and PN013 when B12 is not 3, e.g. 1000 - (300 +
		// 200) = 500; for B12 = 3 it must be 0.
		codiceCampo="PN01400100000001";
		if (D("B12") != 3){
			calcolato = round(D("PN01100100000001") - (D("PN01200100000001") + D("PN01300100000001")));	
			controllaUguaglianzaEIns(false,codiceCampo, "NU", calcolato, "7061", d.getInf().CONFERMA);
		}
		else {
			calcolato= 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7005", d.getInf().CONFERMA);
		}
	}

	/**
	 * Runs the base step and inizializzaVariabili before its checks, and super.postliquida() after
	 * all of them.
	 */
	protected void liquidaComponente() {

		super.liquidaComponente();

		inizializzaVariabili();


		codiceCampo = "PN00300100000001";
		// PERCENTUALE is 0.8 unless B66 is 3, where it becomes 1. Example: PN001 col. 2 = 1000
		// gives 800; with B12 = 3 and RF067 = 500 the bound is min(800, 500) = 500. For other B12
		// values the field must equal 0.
		double PERCENTUALE = 0.8;

		if (D("B66") == 3)
			PERCENTUALE = 1;

		if (D("B12") == 2) {
			calcolato = round(D("PN00100200000001") * PERCENTUALE);
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7041", d.getInf().CONFERMA);
		} else if (D("B12") == 3) {
			calcolato = round(min(D("PN00100200000001") * PERCENTUALE, D("RF06700100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7041", d.getInf().CONFERMA);
		} else {
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7041", d.getInf().CONFERMA);
		}

		// For B12 = 2 the bound is PN001 col. 2 less PN003 col. 1 through sePositivo (1000 - 800 =
		// 200). For B12 = 3 it is min(PN001 col. 2, RF067) less PN003 col. 1, with no sePositivo
		// applied.
		codiceCampo = "PN00300200000001";
		if (D("B12") == 2) {
			calcolato = round(sePositivo(D("PN00100200000001") - D("PN00300100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7042", d.getInf().CONFERMA);
		} else if (D("B12") == 3) {
			calcolato = round(min(D("PN00100200000001"), D("RF06700100000001")) - D("PN00300100000001"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7043", d.getInf().CONFERMA);
		} else {
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
		}
		// The bound is the RS075 and RS076 col. 8 and 9 totals plus CE026 col. 1 and RF068 col. 3.
		// B12 = 3 also subtracts RN013 col. 1 and reports code 7050 instead of 7049.
		codiceCampo = "PN00500200000001";

		if (D("B12") == 2) {
			calcolato = round(sum("RS075008") + sum("RS075009") + sum("RS076008") + sum("RS076009")
					+ D("CE02600100000001") + D("RF06800300000001"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7049", d.getInf().CONFERMA);
		} else if (D("B12") == 3) {
			calcolato = round(sum("RS075008") + sum("RS075009") + sum("RS076008") + sum("RS076009")
					+ D("CE02600100000001") + D("RF06800300000001") - D("RN01300100000001"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7050", d.getInf().CONFERMA);
		} else {
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
		}
		// Checked only for B12 = 3, against PN009 col. 1 less RN022 col. 6 through sePositivo;
		// other B12 values skip this field.
		codiceCampo = "PN00900300000001";

		if(D("B12")==3){
			calcolato = round(sePositivo(D("PN00900100000001") - D("RN02200600000001"))); 
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7053", d.getInf().CONFERMA);
		}


		super.postliquida();
	}

}
