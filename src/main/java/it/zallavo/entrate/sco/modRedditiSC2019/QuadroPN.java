/*
 * Runs the PN section checks for the SC 2019 form on top of QuadroPNGenerale. liquidaComponente
 * first runs liquidaCalcolati and the superclass liquidaComponente. It then walks the PN fields in
 * a fixed order, computing an expected value for each from document fields read with D and sum,
 * and passing it to an inherited check method with a message code and a severity from d.getInf().
 * Most formulas branch on B12 being 2 or 3, and later formulas read PN fields that earlier blocks
 * check, so the order of the blocks matters. A per-module loop over rows 19 to 26 follows, and
 * postliquida ends the pass.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2019.generale.QuadroPNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * QuadroPN - MOD.REDDITI SC 2019 - LIQUIDATORE
 */

public class QuadroPN extends QuadroPNGenerale {

	/**
	 * Forwards every argument to QuadroPNGenerale, then assigns usaWarning to the inherited field
	 * again after that constructor returns.
	 */
	public QuadroPN(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(trace, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	/**
	 * Appends an inizializzaVariabili call to the superclass pass; liquidaComponente calls this
	 * method first.
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	/**
	 * The order is fixed: liquidaCalcolati, then the superclass liquidaComponente, then
	 * inizializzaVariabili again, all before the first PN block. Each block sets the shared
	 * codiceCampo and calcolato fields before passing them to a check call.
	 */
	@Override
	protected void liquidaComponente() {
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		// PN001A0100000001 is checked twice, with different bounds and severities: first against
		// PN001B0100000001 (7095, BLOCCANTE_NO_BP), then against the 100000 cap below (7096,
		// CONFERMA).
		codiceCampo = "PN001A0100000001";
		calcolato = round(  sePositivo( D("PN001B0100000001") ) ); 	
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7095", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "PN001A0100000001";
		// Example: RN001A0100000001 = 30000 and RN00600400000001 = 10000 give an upper bound of
		// 100000 - 30000 - 10000 = 60000.
		calcolato = round( sePositivo( 100000 - D("RN001A0100000001") - D("RN00600400000001") ) ); 	
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7096", d.getInf().CONFERMA);
		
		codiceCampo = "PN001B0100000001";
		calcolato = round( sePositivo( 70000 - D("RN001B0100000001") - D("RN00600400000001") ) ); 	
		// Unlike the other bound checks, this call also passes PN001B0100000001 minus
		// PN001A0100000001 beside the field code. For example, B = 50000 and A = 20000 pass 30000.
		controllaMinoreUguale(false, codiceCampo, D("PN001B0100000001") - D("PN001A0100000001"), "NP", calcolato, "7097", d.getInf().CONFERMA);
		
		codiceCampo="PN00100200000001";
		// PN00100200000001 is computed only when RF06300100000001 (B12 = 2) or RF06600100000001
		// (B12 = 3) is positive, as that amount minus PN001B0100000001. If neither branch applies,
		// this field gets no check.
		if (D("B12") == 2 && D("RF06300100000001") > 0) {
			calcolato = round( sePositivo( D("RF06300100000001") - D("PN001B0100000001") ) ) ; 	
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7098", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3 && D("RF06600100000001") > 0) {
			calcolato = round( sePositivo( D("RF06600100000001") - D("PN001B0100000001") ) ); 	
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7099", d.getInf().CONFERMA);
		}
		
		codiceCampo = "PN00200100000001";
		// A negative RF amount instead goes to PN00200100000001 as an absolute value, so
		// RF06300100000001 = -12000 expects 12000. Any other case requires the field to be absent.
		if (D("B12") == 2 && D("RF06300100000001") < 0) {
			calcolato = round( sePositivo( abs( seNegativo( D("RF06300100000001") ) ) ) ); 	
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7100", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3 && D("RF06600100000001") < 0) {
			calcolato = round( sePositivo( abs( seNegativo( D("RF06600100000001") ) ) ) ); 	
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7101", d.getInf().CONFERMA);
		}
		else controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		
		codiceCampo = "PN00300100000001";
		// The share starts at 80% and becomes 100% when B66 is 3. For example, PN00100200000001 =
		// 50000 bounds PN00300100000001 at 40000. Under B12 = 3, RF06700100000001 = 30000 lowers
		// that bound to 30000.
		double PERCENTUALE = 0.80;
		if (D("B66") == 3)
			PERCENTUALE = 1.00;
		if (D("B12") == 2)
		{
			calcolato = round( sePositivo( D("PN00100200000001") * PERCENTUALE ) ); 	
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7102", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3)
		{
			calcolato = round( sePositivo( min((D("PN00100200000001") * PERCENTUALE), D("RF06700100000001")) ) ); 	
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7102", d.getInf().CONFERMA);
		}
		else controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		
		// PN00300200000001 takes what is left of PN00100200000001 after PN00300100000001, and the
		// B12 = 3 branch caps it first by RF06700100000001. PN00300300000001 below then expects
		// the sum of the two.
		codiceCampo = "PN00300200000001";
		if (D("B12") == 2)
		{
			calcolato = round( sePositivo( D("PN00100200000001") - D("PN00300100000001") ) ); 	
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7103", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3)
		{
			calcolato = round( sePositivo( min(D("PN00100200000001"), D("RF06700100000001"))- D("PN00300100000001") ) ); 	
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7104", d.getInf().CONFERMA);
		}
		else controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		
		codiceCampo = "PN00300300000001";		
		calcolato = round( sePositivo( D("PN00300100000001") + D("PN00300200000001") ) ); 	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7105", d.getInf().CONFERMA);

		// A is reset to 1 and, when RF06600300000001 is present, becomes |RF06600100000001| /
		// |RF06600300000001|, for example 20000 / 80000 = 0.25. A scales RS18400300000001 here,
		// and it is recomputed the same way before each later PN004 block.
		codiceCampo = "PN00400100000001";
		A = 1;
		if (checkPresente(D("RF06600300000001")))
		{
			A = abs( D("RF06600100000001") )/ abs( D("RF06600300000001") );
		}
		// The expected value is the smaller of two amounts: the RS sum net of RN00600500000001,
		// and the residual of PN00100200000001 after PN00300300000001 and the scaled
		// RS18400300000001. For example, 15000 against 9000 gives 9000.
		calcolato = round( sePositivo( min( 
				sePositivo( D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("RN00600500000001"))
				, sePositivo( D("PN00100200000001") - D("PN00300300000001") - D("RS18400300000001") * A)
				)) ); 	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7106", d.getInf().CONFERMA, true);

		// PN00400200000001 and PN00400300000001 repeat this pattern, each also subtracting the
		// PN004 fields before it, so the three fields draw down one shared residual in order.
		codiceCampo = "PN00400200000001";
		A = 1;
		if (checkPresente(D("RF06600300000001")))
		{
			A = abs( D("RF06600100000001") )/ abs( D("RF06600300000001") );	
		}
		calcolato = round( sePositivo( min(sePositivo( D("RS11301200000001") - D("RN00600600000001"))
				, sePositivo( D("PN00100200000001") - D("PN00300300000001") - D("PN00400100000001") - D("RS18400300000001") * A ) ) ) ); 	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7107", d.getInf().CONFERMA, true);
		
		codiceCampo = "PN00400300000001";
		A = 1;
		if (checkPresente(D("RF06600300000001")))
		{
			A = abs( D("RF06600100000001") )/ abs( D("RF06600300000001") );
		}
		calcolato = round( sePositivo( min(sePositivo( D("RS29000100000001") - D("RN00601000000001"))
				, sePositivo( D("PN00100200000001") - D("PN00300300000001") - D("PN00400100000001") - D("PN00400200000001") - D("RS18400300000001") * A ) ) ) ); 	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7108", d.getInf().CONFERMA, true);
		
		// PN00400400000001 is bounded by PN00200100000001 when that field is present; otherwise it
		// must be absent.
		codiceCampo = "PN00400400000001";	
		if (checkPresente(D("PN00200100000001"))) { 
			calcolato = round( sePositivo( D("PN00200100000001") ) ); 	
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7109", d.getInf().CONFERMA);
		}
		else controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		
		codiceCampo = "PN00400500000001";	
		A = 1;
		if (checkPresente(D("RF06600300000001")))
		{
			A = abs( D("RF06600100000001") )/ abs( D("RF06600300000001") );
		}
		// B is the residual of PN00100200000001 after all the earlier PN deductions, with
		// PN00400400000001 added back. When RS18400300000001 is positive, B is at least
		// RS18400300000001 * A; when it is zero, B is the plain residual.
		if (D("RS18400300000001") > 0)
			B = max( D("PN00100200000001") - D("PN00200100000001") - D("PN00300300000001") - D("PN00400100000001") - D("PN00400200000001") - D("PN00400300000001") + D("PN00400400000001")
					, D("RS18400300000001") * A );
		else
			if (D("RS18400300000001") == 0)
				B = D("PN00100200000001") - D("PN00200100000001") - D("PN00300300000001") - D("PN00400100000001") - D("PN00400200000001") - D("PN00400300000001") + D("PN00400400000001");	
		// C adds to B the larger of the RN006 remainder and the other share, RS18400300000001 * (1
		// - A), plus RS17400400000001 minus RN00601100000001. For example, A = 0.25 and
		// RS18400300000001 = 8000 put 6000 into that max.
		C = B + ( max(D("RN00600200000001") - D("RN00600500000001") - D("RN00600600000001") - D("RN00601000000001"), D("RS18400300000001") * (1 - A) ) + D("RS17400400000001") - D("RN00601100000001") );
		// The expected PN00400500000001 is B + RS17400400000001 when B12 is 2 and C when B12 is 3,
		// both under code 7110 with BLOCCANTE_NO_BP. Unlike most blocks, no sePositivo wraps these
		// values.
		if (D("B12") == 2)
		{
			calcolato = round(  B + D("RS17400400000001")  ); 	
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7110", d.getInf().BLOCCANTE_NO_BP);
		}
		if (D("B12") == 3)
		{
			calcolato = round(C); 	
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7110", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "PN00500200000001";	
		// The bound adds the sum results for the RS075 and RS076 codes to the CE and RF amounts,
		// and the B12 = 3 branch also subtracts RN01300100000001.
		if (D("B12") == 2)
		{
			calcolato = round(sePositivo(sum("RS075008")+sum("RS075009")+sum("RS076008")+sum("RS076009")+D("CE02600100000001")+D("RF06800300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7111", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3)
		{
			calcolato = round(sePositivo(sum("RS075008")+sum("RS075009")+sum("RS076008")+sum("RS076009")+D("CE02600100000001")+D("RF06800300000001")-D("RN01300100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7112", d.getInf().CONFERMA);
		}
		else controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		
		// For B12 other than 3, the 001 fields of PN006 and PN007 must be absent. For B12 = 3,
		// each 002 field is expected as its 001 field minus an RN amount, for example 5000 - 2000
		// = 3000.
		codiceCampo = "PN00600100000001";
		if (D("B12") != 3)
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		codiceCampo = "PN00600200000001";
		if (D("B12") == 3)
		{
			calcolato = round(sePositivo(D("PN00600100000001") - D("RN00300100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7113", d.getInf().CONFERMA);
		}
		codiceCampo = "PN00600300000001";
		if (D("B12") != 3)
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		codiceCampo = "PN00600400000001";
		if (D("B12") == 3)
		{
			calcolato = round(sePositivo(D("PN00600300000001") - D("RN00300200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7114", d.getInf().CONFERMA);
		}
		codiceCampo = "PN00700100000001";
		if (D("B12") != 3)
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		codiceCampo = "PN00700200000001";
		if (D("B12") == 3)
		{
			calcolato = round(sePositivo(D("PN00700100000001") - D("RN01400500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7115", d.getInf().CONFERMA);
		}
		codiceCampo = "PN00900300000001";
		if (D("B12") == 3)
		{
			calcolato = round(sePositivo(D("PN00900100000001") - D("RN02200600000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7116", d.getInf().CONFERMA);
		}
		// The B12 = 2 branch requires equality, while B12 = 3 only bounds the field and also
		// subtracts RN00600600000001. PN01000200000001 follows the same split using the RS sum
		// from the PN00400100000001 block.
		codiceCampo = "PN01000100000001";
		if (D("B12") == 2)
		{
			calcolato = round(sePositivo(D("RS11301200000001") - D("PN00400200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7117", d.getInf().CONFERMA);
		}
		if (D("B12") == 3)
		{
			calcolato = round(sePositivo(D("RS11301200000001") - D("RN00600600000001") - D("PN00400200000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7118", d.getInf().CONFERMA);
		}
		codiceCampo = "PN01000200000001";
		if (D("B12") == 2)
		{
			calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("PN00400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7119", d.getInf().CONFERMA);
		}
		if (D("B12") == 3)
		{
			calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("PN00400100000001") - D("RN00600500000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7120", d.getInf().CONFERMA);
		}
		codiceCampo = "PN01000300000001";
		
		// The expected value is the smaller of TR00100400000001 and PN00400500000001, so it
		// depends on the check just above. For example, 4000 and 6500 give 4000.
		if (D("B12") == 2 || D("B12") == 3) {
			calcolato = round(sePositivo(min( D("TR00100400000001"), D("PN00400500000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7121", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "PN01100100000001";
		if (D("B12") == 3)
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		codiceCampo = "PN01200100000001";
		if (D("B12") == 3)
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		codiceCampo = "PN01300100000001";
		if (D("B12") == 2)
		{
			calcolato = round(sePositivo(D("PN01100100000001") - D("PN01200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7122", d.getInf().CONFERMA);
		}
		else if (D("B12") == 3)
		{
			calcolato = round(sePositivo(D("RN02100100000001"))); 
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7123", d.getInf().CONFERMA);
		}
		// Outside B12 = 3, PN01400100000001 expects PN01100100000001 minus the sum of
		// PN01200100000001 and PN01300100000001, for example 10000 - (3000 + 2000) = 5000. Under
		// B12 = 3 it must be absent.
		codiceCampo = "PN01400100000001";
		if (D("B12") != 3)
		{
			calcolato = round(sePositivo( (D("PN01100100000001")) - (D("PN01200100000001") + D("PN01300100000001"))) ); 	
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7124", d.getInf().CONFERMA);
		}
		else controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		// For each module index up to getNumMaxMod, field codes are built from PN, the row from
		// getRiga, a column and the suffix from Util.formNum(8, m), following the shape of the
		// fixed codes above.
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// In rows 19 to 21, columns 001 and 002 are required once the row has any data, and
			// column 004 is bounded by column 005 whether or not the row has data.
			for (rigaI = 19; rigaI <= 21; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "PN"+riga+"001"+mod;
				if (isPresenteDatoNelRigo("PN"+riga, mod))
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "PN"+riga+"002"+mod;
				if (isPresenteDatoNelRigo("PN"+riga, mod))
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "PN"+riga+"004"+mod;
				calcolato = round(sePositivo(D("PN"+riga+"005"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7125", d.getInf().CONFERMA);
			}
			// Rows 22 to 26 put DA on column 001 and N3 on column 002, the reverse of rows 19 to
			// 21. Column 001 is also checked for absence when the CE section is absent.
			for (rigaI = 22; rigaI <= 26; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "PN"+riga+"001"+mod;
				if (isPresenteDatoNelRigo("PN"+riga, mod))
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "PN"+riga+"001"+mod;
				if (checkQuadroAssente("CE"))
					controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);
				codiceCampo = "PN"+riga+"002"+mod;
				if (isPresenteDatoNelRigo("PN"+riga, mod))
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				// Columns 003 and 004 are each required only when the row has data and the other
				// column is absent, so a filled row needs at least one of them.
				codiceCampo = "PN"+riga+"003"+mod;
				if (isPresenteDatoNelRigo("PN"+riga, mod)) 
					if (checkAssente(D("PN"+riga+"004"+mod)))
							controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "PN"+riga+"004"+mod;
				if (isPresenteDatoNelRigo("PN"+riga, mod))
						if (checkAssente(D("PN"+riga+"003"+mod)))
								controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// postliquida runs only after every module and row has been checked.
		super.postliquida();
		
	}
}
