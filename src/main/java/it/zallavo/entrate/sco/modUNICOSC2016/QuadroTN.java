/*
 * Checks the TN section of a declaration against figures taken from other sections (RF, RS, RK,
 * RV, RQ, TR, CE) and reports each mismatch with a numeric code and a severity through inherited
 * check methods. liquidaComponente runs liquidaCalcolati first, then the superclass step, then
 * bound and presence checks on single fields, on numbered modules and on rows 22 to 29, and ends
 * with super.postliquida. Every step works through shared inherited fields such as codiceCampo,
 * calcolato, mod, riga and rigaI, so each check sets codiceCampo before its check call.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroTNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTN extends QuadroTNGenerale {

	public QuadroTN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Sets the inherited usaWarning field from the argument after the superclass constructor
		// has run.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		// The superclass calculations run before the TN-specific derived checks below.
		super.liquidaCalcolati();
		
		inizializzaVariabili();
		
		codiceCampo = "TN00300300000001";
		calcolato = round(D("TN00300100000001") + D("TN00300200000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7417", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN00400100000001";
		if (isSoggettoOperativo()) {
			calcolato = round(D("RF05800300000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7015", this.d.getInf().CONFERMA);
		} else {
			calcolato = round(max(D("RF05800300000001"), D("RS12500100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7016", this.d.getInf().CONFERMA);
		}
		
		codiceCampo = "TN00400200000001";
		// TN004002 reads TN003003 and TN004001, which are both checked above, so the blocks in
		// this method must keep their order.
		A = D("TN00100200000001") - D("TN00300300000001");
		calcolato = round(max(A, D("TN00400100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7418", this.d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "TN00400300000001";
		// The expected value is the smaller of two figures: the RS164001 plus RS165002..004 sum,
		// and the sePositivo result of TN004002 minus RS184003.
		calcolato = round(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"), sePositivo(D("TN00400200000001") - D("RS18400300000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7419", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN00400400000001";
		calcolato = round(min(D("RS11301300000001"), sePositivo(D("TN00400200000001") - D("TN00400300000001") - D("RS18400300000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7420", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN00400500000001";
		// The larger of two figures is taken: RS184003 plus RS174004, or what remains of TN004002
		// after TN004003 and TN004004 are subtracted, plus RS174004.
		calcolato = round(max(D("RS18400300000001") + D("RS17400400000001"), D("TN00400200000001") - D("TN00400300000001") - D("TN00400400000001") + D("RS17400400000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7421", this.d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "TN00900100000001";
		calcolato = round(sePositivo(D("TN00500100000001") - D("TN00600100000001") - D("TN00700100000001") - D("TN00800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7425", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN01000100000001";
		// When the RS172 total net of RQ062010 is zero or more, TN010001 only has to lie between
		// the RS171002 sum and that sum plus the net total. When the net total is negative, an
		// exact value is required instead. For example, a sum of 100 and a net of -30 pass 70 to
		// sePositivo, and the result is checked for equality.
		A = sum("RS171002");
		B = D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") - D("RQ06201000000001");
		if (B>=0) controllaCampoCompresoTra(false, codiceCampo, "NP", "7426", this.d.getInf().BLOCCANTE_NO_BP, A, A + B);
		if (B<0) {
			calcolato = round(sePositivo(A + B));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7426", this.d.getInf().BLOCCANTE_NO_BP);
		}
		
		// Each module from 1 to getNumMaxMod is checked; the mod suffix built from m completes
		// each field code.
		for (int m = 1; m <= getNumMaxMod(); m++){
			mod = Util.formNum(8, m);
			codiceCampo = "TN011002" + mod;
			// The code in TN011001 sets the rule for TN011002: 5 needs at least 2012, 6 or 7 need
			// at least 2015, and 8 needs exactly 2016. Any other code adds no check here.
			if (D("TN011001" + mod) == 5) {
				calcolato = 2012;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7029", this.d.getInf().BLOCCANTE_NO_BP);
			}
			
			if (D("TN011001" + mod) == 6 || D("TN011001" + mod) == 7) {
				calcolato = 2015;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7030", this.d.getInf().BLOCCANTE_NO_BP);
			}
			
			if (D("TN011001" + mod) == 8) {
				calcolato = 2016;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato, "7031", this.d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "TN011003" + mod;
			// Unless TN011002 equals 2013, TN011003 must equal 0.
			if (L("TN011002" + mod) != 2013) {
				calcolato = 0;                      
				controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato, "7012", this.d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
		codiceCampo = "TN01600300000001";
		calcolato = round(sommaCondizionata(4, "RK10", "RK11", 2, 1));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7039", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN01600500000001";
		calcolato = round(sePositivo(D("TN01600100000001") + D("TN01600200000001") - D("TN01600300000001") + D("TN01600400000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7432", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN01700100000001";
		// This is the RS113011 minus TN004004 difference. For example, with RS113013 500, RS113011
		// 200 and TN004004 300, the difference is -100, so sePositivo receives 200. A difference
		// of zero or more leaves the RS113013 minus RS113011 term unchanged.
		A = D("RS11301100000001") - D("TN00400400000001");
		if (A>=0) {
			calcolato = round(sePositivo(D("RS11301300000001") - D("RS11301100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7433", this.d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RS11301300000001") - D("RS11301100000001") + A));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7433", this.d.getInf().CONFERMA);
		}
		
		codiceCampo = "TN01700200000001";
		// If the RS165 terms cover TN004003, the expected value is RS164001 unchanged; otherwise
		// the shortfall is taken from it.
		A = D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("TN00400300000001");
		if (A>=0) {
			calcolato = round(D("RS16400100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7434", this.d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RS16400100000001") + A));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7434", this.d.getInf().CONFERMA);
		}
		
		codiceCampo = "TN01700300000001";
		calcolato = round(min(D("TR00100400000001"), D("TN00400500000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7435", this.d.getInf().BLOCCANTE_NO_BP);
	}

	@Override
	protected void liquidaComponente() {
		
		// The derived totals are checked before the superclass step and before the field bounds
		// below.
		liquidaCalcolati();
		
		super.liquidaComponente();
		
		inizializzaVariabili();
		
		codiceCampo = "TN00300100000001";
		// TN003001 may not exceed 80% of TN001002, or all of it when B66 equals 3. For example, a
		// TN001002 of 1000 gives a cap of 800, or 1000 when B66 is 3.
		double PERCENTUALE = 0.8;
		if (D("B66") == 3) PERCENTUALE = 1;
		calcolato = round(D("TN00100200000001") * PERCENTUALE);
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7415", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN00300200000001";
		calcolato = round(sePositivo(D("TN00100200000001") - D("TN00300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7416", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN00500100000001";
		calcolato = round(D("RF06800600000001") + sum("RV066001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7422", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN00700100000001";
		calcolato = round(sePositivo(D("TN00500100000001") - D("TN00600100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7423", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN00800100000001";
		calcolato = round(sePositivo(D("TN00500100000001") - D("TN00600100000001") - D("TN00700100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7424", this.d.getInf().CONFERMA);
		
		// codiceCampo is not reassigned here, so this equality check against RK001001 also targets
		// TN00800100000001.
		calcolato = round(D("RK00100100000001"));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7024", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN01000200000001";
		calcolato = round(sum("RS156002"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7028", this.d.getInf().BLOCCANTE_NO_BP);
		
		for (int m = 1; m <= getNumMaxMod(); m++){
			mod = Util.formNum(8, m);
			
			codiceCampo = "TN011001" + mod;
			// These checks are presence pairs: data in one field of the module makes its partner
			// required, reported with code 7000.
			if (checkPresente(D("TN011005" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", this.d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "TN011005" + mod;
			if (checkPresente(D("TN011004" + mod))) {
				calcolato = round(D("TN011004" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7427", this.d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "TN011006" + mod;
			if (checkPresente(D("TN011008" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", this.d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "TN011008" + mod;
			// This check looks at the L term of TN011006 instead of the D term used for the other
			// presence tests.
			if (checkPresente(L("TN011006" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", this.d.getInf().BLOCCANTE_NO_BP);
			}
			
			// codiceCampo still holds TN011008 here, so the upper bound taken from TN011007
			// applies to that field.
			if (checkPresente(D("TN011007" + mod))) {
				calcolato = round(D("TN011007" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7428", this.d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
		codiceCampo = "TN01200100000001";
		calcolato = round(D("CE02600100000001") + D("RF06800300000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7034", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN01300100000001";
		calcolato = round(D("RF06800200000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7004", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN01300200000001";
		calcolato = round(D("RF06800800000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7005", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN01400100000001";
		calcolato = round(D("TN01400200000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7429", this.d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "TN01400200000001";
		calcolato = round(D("RF06800400000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7036", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN01500100000001";
		calcolato = round(D("RF06800500000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7430", this.d.getInf().CONFERMA);
		
		codiceCampo = "TN01600200000001";
		A = D("RK01700400000001"); 
		// RK017004 counts toward the lower bound only when RK017002 equals 1; otherwise it
		// contributes 0.
		if (!(D("RK01700200000001")== 1)) A = 0; 
		calcolato = round(D("RF06800700000001") + A + sum("RK018004") + sum("RK019004"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7431", this.d.getInf().CONFERMA);
		
		for (int m = 1; m <= getNumMaxMod(); m++){
			mod = Util.formNum(8, m);
			// Rows 22 to 24 share one rule set and rows 25 to 29 another; getRiga turns the index
			// into the code fragment for the row.
			for (rigaI = 22; rigaI <= 24; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "TN" + riga + "001" + mod;
				// Any data in the row makes its 001 entry required.
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "N3", calcolato, "7000", this.d.getInf().BLOCCANTE_NO_BP);
				}
				
				codiceCampo = "TN" + riga + "002" + mod;
				if (checkPresente(S("TN" + riga + "003" + mod))) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7000", this.d.getInf().BLOCCANTE_NO_BP);
				}
				
				codiceCampo = "TN" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", this.d.getInf().BLOCCANTE_NO_BP);
				}
				
				// TN row 006 is capped by the row's 007 value on every pass, whether or not the
				// row holds data.
				codiceCampo = "TN" + riga + "006" + mod;
				calcolato = round(D("TN" + riga + "007" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7436", this.d.getInf().CONFERMA);
			}
			for (rigaI = 25; rigaI <= 29; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "TN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", this.d.getInf().BLOCCANTE_NO_BP);
				}
				
				codiceCampo = "TN" + riga + "001" + mod;
				// When the CE section is absent, the row's 001 date must equal 0, even if the
				// presence check just above demanded a value.
				if (checkQuadroAssente("CE")) {
					calcolato = 0;
					controllaUguaglianza(false, codiceCampo, "DA", calcolato, "7012", this.d.getInf().CONFERMA);
				}
				
				codiceCampo = "TN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "N3", calcolato, "7000", this.d.getInf().BLOCCANTE_NO_BP);
				}
				
				codiceCampo = "TN" + riga + "003" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					// In rows 25 to 29, a row with data must fill at least one of 003 and 004; the
					// missing one is flagged only when its partner is also absent.
					if (checkAssente(D("TN" + riga + "004" + mod))) {
						calcolato = 0;
						controllaCampoDiversoDa(false, codiceCampo, "NU", calcolato, "7000", this.d.getInf().BLOCCANTE_NO_BP);
					}
				} 
				
				codiceCampo = "TN" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {		
					if (checkAssente(D("TN" + riga + "003" + mod))) {
						calcolato = 0;
						controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", this.d.getInf().BLOCCANTE_NO_BP);
					}
				}
			}
		}
		
		// Runs last, after every TN check in this method.
		super.postliquida();		
	}
}
