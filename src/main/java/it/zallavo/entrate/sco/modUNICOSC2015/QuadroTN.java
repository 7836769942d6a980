/*
 * Checks the TN fields of the document against amounts derived from other fields, in the two
 * passes the superclass drives through preliquidaComponente and liquidaComponente. Each rule sets
 * the inherited codiceCampo to a 16-character field code and computes the expected value into
 * calcolato from D, L and sum reads. It then passes both to a controlla* method with a message
 * code and a level from d.getInf(). Many rules read TN fields that earlier rules in the same
 * method checked, so the blocks must keep their order.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSC2015.generale.QuadroTNGenerale;

public class QuadroTN extends QuadroTNGenerale {

	public QuadroTN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * Runs the superclass step and inizializzaVariabili first and, unlike liquidaComponente, ends
	 * without calling postliquida.
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
		inizializzaVariabili();
		
		codiceCampo = "TN00300300000001";
		// TN004002 below reads TN003003, so this sum of TN003001 and TN003002 must be checked
		// first.
		calcolato = round(D("TN00300100000001") + D("TN00300200000001"));;
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7277", d.getInf().CONFERMA);
		
		codiceCampo = "TN00400100000001";
		// The source of TN004001 depends on isSoggettoOperativo(): either RF058003 alone, or the
		// larger of RF058003 and RS125001, each with its own message code.
		if (isSoggettoOperativo()){
			calcolato = round(D("RF05800300000001"));;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7278", d.getInf().CONFERMA);
		}else{
			calcolato = round(max(D("RF05800300000001"), D("RS12500100000001")));;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7279", d.getInf().CONFERMA);
		}
		
		codiceCampo = "TN00400200000001";
		// Both operands come from the rules above: the larger of TN004001 and sePositivo(TN001002
		// - TN003003).
		calcolato = round(max( sePositivo(D("TN00100200000001") - D("TN00300300000001")), D("TN00400100000001")));;
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7280", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "TN00400300000001";
		calcolato = round(min(  D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"), 
				sePositivo(D("TN00400200000001") - D("RS18400100000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7281", d.getInf().CONFERMA);
		
		codiceCampo = "TN00400400000001";
		// TN004004 is capped by RS113013 and by what TN004002 keeps after TN004003 and RS184001
		// are taken out.
		calcolato = round(min( D("RS11301300000001"), sePositivo(D("TN00400200000001") - D("TN00400300000001") - D("RS18400100000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7282", d.getInf().CONFERMA);
		
		codiceCampo = "TN00400500000001";
		// sum("RS174004") sits on both sides of max, so only RS184001 versus TN004002 - TN004003 -
		// TN004004 decides; 100 against 60 gives 100 plus that sum.
		calcolato = round(max(D("RS18400100000001") + sum("RS174004"), 
				D("TN00400200000001") - D("TN00400300000001") -D("TN00400400000001") + sum("RS174004")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7283", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "TN00900100000001";
		// Uses type NU, and subtracts TN006001, TN007001 and TN008001, which liquidaComponente
		// bounds, from TN005001.
		calcolato = round(D("TN00500100000001") - D("TN00600100000001") - D("TN00700100000001") - D("TN00800100000001"));;
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7288", d.getInf().CONFERMA);
		
		codiceCampo = "TN01000100000001";
		// A, B and C are inherited fields overwritten here; A is reassigned again for TN017001 and
		// TN017002.
		A=sum("RS171002");
		B=D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001");
		C=D("RQ04301300000001")+D("RQ06200800000001");
		double differenza = B-C;
		// With B - C not negative, TN010001 must fall between A and A plus the difference: A 100,
		// B 50, C 20 gives 100 to 130. A negative difference switches to equality: -30 gives
		// sePositivo(70).
		if (differenza >= 0) {
			 controllaCampoCompresoTra(false, codiceCampo, "NP", "7289", d.getInf().BLOCCANTE_NO_BP, A, A+differenza);
		}
		if (differenza < 0) {
			calcolato = round(sePositivo(A + differenza));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7289", d.getInf().BLOCCANTE_NO_BP);
		}
	
		// mod comes from Util.formNum(8, m) and is appended to an eight-character column prefix;
		// the loop is skipped when getNumMaxMod() is below 1.
		for (int m=1; m<=getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = "TN011002" + mod;
			// TN011001 of exactly 5 sets 2012 as the lower bound for TN011002, and anything above
			// 5 requires exactly 2015; values below 5 leave TN011002 unchecked here.
			if(D("TN011001" + mod) == 5) {
				calcolato = 2012;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7003", d.getInf().BLOCCANTE_NO_BP);
			}
			if(D("TN011001" + mod) > 5) {
				calcolato = 2015;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato, "7004", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TN011003" + mod;
			// Any TN011002 other than 2013, read as a long, sends TN011003 to an equality check
			// against 0 with type CB.
			if(L("TN011002" + mod) != 2013L){
				calcolato = 0;
				controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
		codiceCampo = "TN01600300000001";
		calcolato = round(sommaCondizionata(4, "RK10", "RK11", 2, 1.0));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7296", d.getInf().CONFERMA);
		
		codiceCampo = "TN01600500000001";
		calcolato = round(sePositivo(D("TN01600100000001") + D("TN01600200000001") - D("TN01600300000001") + D("TN01600400000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7297", d.getInf().CONFERMA);
		
		codiceCampo = "TN01700100000001";
		// A is RS113011 less TN004004; a negative A is added as a shortfall: RS113011 50 and
		// TN004004 80 give A = -30, so the expected value is sePositivo(RS113013 - 80).
		A=D("RS11301100000001")-D("TN00400400000001");
		if(A >=0){
			calcolato = round(sePositivo(D("RS11301300000001") - D("RS11301100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7298", d.getInf().CONFERMA);
		}else{
			calcolato = round(sePositivo(D("RS11301300000001") - D("RS11301100000001") + A));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7298", d.getInf().CONFERMA);
		}
		codiceCampo = "TN01700200000001";
		// Same pattern: when RS165002-004 fall short of TN004003, RS164001 is reduced by the
		// shortfall; otherwise it is expected unchanged.
		A=D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("TN00400300000001");
		if(A >=0){
			calcolato = round(D("RS16400100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7299", d.getInf().CONFERMA);
		}else{
			calcolato = round(sePositivo(D("RS16400100000001") + A));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7299", d.getInf().CONFERMA);
		}
		
		codiceCampo = "TN01700300000001";
		// TR001004 is the total that QuadroTR's preliquidaComponente checks.
		calcolato = round(min(D("TR00100400000001"), D("TN00400500000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7300", d.getInf().BLOCCANTE_NO_BP);
	}
		
	/**
	 * Mostly bound checks rather than equalities, and ends by calling super.postliquida().
	 */
	@Override
	protected void liquidaComponente() {
		double PERCENTUALE;
		super.liquidaComponente();
		inizializzaVariabili();
		
		codiceCampo = "TN00300100000001";
		PERCENTUALE = 0.8;
		// PERCENTUALE is 0.8 unless B66 is 3; with TN001002 at 1000 the upper bound for TN003001
		// is 800, or 1000.
		if (D("B66") == 3){
			PERCENTUALE = 1.0;
		}
		calcolato = round(D("TN00100200000001") * PERCENTUALE);
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7275", d.getInf().CONFERMA);
		
		codiceCampo = "TN00300200000001";
		calcolato = round(sePositivo(D("TN00100200000001") - D("TN00300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7276", d.getInf().CONFERMA);
		
		codiceCampo = "TN00500100000001";
		calcolato = round(D("RF06800600000001") + sum("RV066001"));;
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7284", d.getInf().CONFERMA);
		
		codiceCampo = "TN00700100000001";
		calcolato = round(sePositivo(D("TN00500100000001") - D("TN00600100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7285", d.getInf().CONFERMA);
		
		codiceCampo = "TN00800100000001";
		// TN008001 gets two checks under the same codiceCampo: an upper bound from the TN005001
		// residual, then equality with RK001001.
		calcolato = round(sePositivo(D("TN00500100000001") - D("TN00600100000001") - D("TN00700100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7286", d.getInf().CONFERMA);
		calcolato = round(D("RK00100100000001"));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7287", d.getInf().CONFERMA);
		
		codiceCampo = "TN01000200000001";
		calcolato = round(sum("RS156002"));;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7001", d.getInf().BLOCCANTE_NO_BP);
		
		// Paired columns per module: when one is present, its partner is checked against 0 with
		// controllaCampoDiversoDa or bounded by it.
		for (int m=1; m<=getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = "TN011001" + mod;
			if(checkPresente(D("TN011005" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}			
			codiceCampo = "TN011005" + mod;
			if(checkPresente(D("TN011004" + mod))) {
				calcolato = round(D("TN011004" + mod));;
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7290", d.getInf().BLOCCANTE_NO_BP);
			}			
			codiceCampo = "TN011006" + mod;
			if(checkPresente(D("TN011008" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}			
			codiceCampo = "TN011008" + mod;
			if(checkPresente(L("TN011006" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}	
			// codiceCampo is still TN011008 here, so this TN011007 bound also targets TN011008.
			if(checkPresente(D("TN011007" + mod))) {
				calcolato = round(D("TN011007" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7291", d.getInf().BLOCCANTE_NO_BP);
			}	
		}
		
		codiceCampo = "TN01200100000001";
		calcolato = round(D("CE02600100000001") + D("RF06800300000001"));;
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7008", d.getInf().CONFERMA);
		
		codiceCampo = "TN01300100000001";
		calcolato = round(D("RF06800200000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7292", d.getInf().CONFERMA);
	
		codiceCampo = "TN01400200000001";
		calcolato = round(D("RF06800400000001") + D("TN01400100000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7293", d.getInf().CONFERMA);
		
		codiceCampo = "TN01500100000001";
		calcolato = round(D("RF06800500000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7294", d.getInf().CONFERMA);
		
		codiceCampo = "TN01600200000001";
		// A carries RK017004 only when RK017002 equals 1, else 0, before joining RF068007 and the
		// RK018004 and RK019004 sums.
		if(D("RK01700200000001") == 1){
			A=D("RK01700400000001");
		}else{
			A=0;
		}
		calcolato = round(D("RF06800700000001") + A + sum("RK018004") +   sum("RK019004"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7295", d.getInf().CONFERMA);
		super.postliquida();
	}
	
}
