/*
 * Overrides the liquidation hooks of QuadroRNGenerale to check the RN lines, and a few RS lines,
 * against values computed from other fields. liquidaComponente calls liquidaCalcolati first, which
 * handles RN00600100000001. It then runs the inherited liquidaComponente and walks the lines in
 * document order: each block puts an expected value in the inherited calcolato, sets codiceCampo,
 * and passes both, with a numeric tag and a d.getInf() level, to one of the inherited controlla*
 * methods. The pass ends with postliquida. Blocks read values of earlier RN lines and reuse the
 * shared A, B, C, D and E and the local REDDITO, so reordering blocks changes what each one sees.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * The Class QuadroRN.
 */
public class QuadroRN extends QuadroRNGenerale {
	
	/**
	 * Passes all four arguments to the QuadroRNGenerale constructor, then stores usaWarning in the
	 * inherited field. That field is the first argument only of the RS18400400000001 checks; every
	 * other check in this class passes false there.
	 */
	public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc,quadroDaLiquidare,usaWarning);
		this.usaWarning = usaWarning;
	}
	
	/**
	 * controllo preliquida quadro
	 */
	@Override
	protected void preliquidaComponente() {
		// Adds nothing of its own, so the inherited pre-liquidation runs unchanged.
		super.preliquidaComponente();
	}
	
	/**
	 * Checks only RN00600100000001, after the inherited liquidaCalcolati and inizializzaVariabili.
	 * liquidaComponente calls it before any block that reads RN00600100000001. Three exclusive
	 * cases choose the expected value, each with its own tag and each at the CONFERMA level.
	 */
	@Override 
  	protected void liquidaCalcolati(){
  		super.liquidaCalcolati();
		inizializzaVariabili();
		
		codiceCampo = "RN00600100000001";
		// When L("B18") is present only RH00700100000001 counts, and the RF and RS fields are left
		// out.
		if (checkPresente(L("B18"))){
			calcolato = round(sePositivo(D("RH00700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7221", d.getInf().CONFERMA);
		} else if (isSoggettoOperativo()){
			// For operative subjects the base is min of RF05800300000001 and
			// sePositivo(RF06300100000001), with RH00700100000001 added afterwards. Example: 5000
			// and a sePositivo result of 3000 give 3000, and with RH00700100000001 at 200 the
			// total is 3200.
			calcolato = round(sePositivo(min(D("RF05800300000001"), sePositivo(D("RF06300100000001"))) + D("RH00700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7222", d.getInf().CONFERMA);
		}else{
			// In the remaining case the same min is passed through max with RS12500100000001
			// before RH00700100000001 is added. With min at 3000 and RS12500100000001 at 4000, the
			// base becomes 4000.
			calcolato = round(sePositivo(max(min(D("RF05800300000001"), sePositivo(D("RF06300100000001"))), D("RS12500100000001"))+ D("RH00700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7223", d.getInf().CONFERMA);
		}	
		
  	}
	
	/**
	 * Calls liquidaCalcolati before the inherited liquidaComponente and before every RN block. A
	 * field set twice in a row in codiceCampo gets two independent checks.
	 */
	@Override 
  	protected void liquidaComponente(){
  		//liquida eventuali parti di quadri con più moduli
		liquidaCalcolati();
		super.liquidaComponente();
  		
		// RN00100100000001
		inizializzaVariabili();
		codiceCampo = "RN00100100000001";
		
		//calcolo componente
		calcolato = round(sePositivo(D("RN00100200000001")));
		// The first check on RN00100100000001 bounds it from above by a value built from
		// RN00100200000001.
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7197", d.getInf().BLOCCANTE_NO_BP);
		
		//calcolo capienza
		codiceCampo = "RN00100100000001";
		// REDDITO defaults to sePositivo of RF06300100000001 plus RF07300200000001, and D("B12")
		// equal to 3 switches it to RF06600200000001. The RN00100200000001 block recomputes it the
		// same way, and the RF-present branch of RN00100300000001 reads the value left in it.
		double REDDITO = sePositivo(D("RF06300100000001")+D("RF07300200000001")); // default						
		if (D("B12") == 3){
			REDDITO = sePositivo(D("RF06600200000001"));
		}
		if (!isEnteNonResPost()){
			// The bound is min(100000, REDDITO * 0.2). REDDITO at 300000 gives 60000. REDDITO at
			// 800000 gives a product of 160000, so 100000 is used.
			calcolato = round(sePositivo(min( 100000, REDDITO * 0.2 )));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7198", d.getInf().CONFERMA);
		}else{
			// For isEnteNonResPost the field gets an absence check instead of a numeric bound.
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		// RN00100200000001
		codiceCampo = "RN00100200000001";
		REDDITO = sePositivo(D("RF06300100000001")+D("RF07300200000001")); // default						
		if (D("B12") == 3){
			REDDITO = sePositivo(D("RF06600200000001"));
		}
		if (!isEnteNonResPost()){
			// This uses the same pattern with a cap of 70000 and a rate of 0.1. REDDITO at 500000
			// gives 50000, while 900000 gives 90000 and so the cap applies. The overload called
			// next also receives RN00100200000001 minus RN00100100000001 as an extra argument.
			calcolato = round(sePositivo(min( 70000, REDDITO * 0.1 )));
			controllaMinoreUguale(false, codiceCampo, D("RN00100200000001")-D("RN00100100000001"), "NP", calcolato, "7199", d.getInf().CONFERMA);
		}else{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		// RN00100300000001
		codiceCampo = "RN00100300000001";
		// RN00100300000001 and RN00200100000001 are paired through controllaCampoAlternativo, each
		// passing the other's value as calcolato. When L("B18") is present, both go to
		// controllaAssenzaEIns instead.
		if (checkPresente(L("B18"))){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(sePositivo(D("RN00200100000001")));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7200", d.getInf().BLOCCANTE_NO_BP);
		}
		//calcolo capienza
		codiceCampo = "RN00100300000001";
		// A starts from the same min used for RN00600100000001 in liquidaCalcolati. For subjects
		// that are not operative, max with RS12500100000001 then raises it.
		A = min(D("RF05800300000001"),sePositivo(D("RF06300100000001")));
		if (! isSoggettoOperativo()){
			A = max(min(D("RF05800300000001"),sePositivo(D("RF06300100000001"))),D("RS12500100000001"));
		}
		// C lifts A to at least RS18400100000001. For example, A at 2000 and RS18400100000001 at
		// 3500 give 3500.
		C = max(A,D("RS18400100000001"));
		// The bare D here is a field, separate from the D(...) calls. It takes abs of seNegativo
		// of RH00700200000001 minus three RH fields, adds RS18400600000001, and becomes the first
		// operand of every min(D, ...) in this block.
		D = abs(seNegativo(D("RH00700200000001")-D("RH00700100000001")-D("RH00800100000001")-D("RH00800200000001")))+
				D("RS18400600000001");

		// B is the ratio of the absolute values of RF06600200000001 and RF06600300000001 when the
		// divisor field is present, and 1 otherwise. For 3000 and 4000 it is 0.75. It scales
		// RS18400100000001 in the isEnteNonResPost branch.
		B = 1;
		if(checkPresente(D("RF06600300000001"))){
			B = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		if (isEnteNonResPost()){
			calcolato = round(sePositivo(D("RS18400100000001") * B));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7201", d.getInf().CONFERMA);
		}else if (checkQuadroAssente("RF")){
			if (D("B12") < 3){
				// Worked example with all inner terms positive: RJ01500100000001 at 10000 and
				// RN00100200000001 at 1000 give 9000. With C at 4000 the inner remainder is 5000,
				// and min with the field D at 2000 gives 2000, so the expected value is 9000 -
				// 2000 = 7000.
				calcolato = round(sePositivo(sePositivo(D("RJ01500100000001") - D("RN00100200000001"))-
						min(D,sePositivo(D("RJ01500100000001") - D("RN00100200000001")-C))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7201", d.getInf().CONFERMA);				
			}
			if (D("B12") == 3){
				calcolato = round(sePositivo(sePositivo(D("RJ01500100000001") - D("RN00100200000001"))-
						min(D,sePositivo(D("RJ01500100000001") - D("RN00100200000001")-C))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7201", d.getInf().CONFERMA);
			}
		
		}else if(checkQuadroPresente("RF")){
			if(D("B12") < 2){
				calcolato = round(sePositivo(sePositivo(D("RF06300100000001")+D("RF07300200000001"))-D("RN00100200000001")
						-min(D,sePositivo(REDDITO-D("RN00100200000001")-C))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7201", d.getInf().CONFERMA);
			}
			if (D("B12") == 3){
				calcolato = round(sePositivo(sePositivo(D("RF06600200000001"))-D("RN00100200000001")-
						min(D,sePositivo(sePositivo(D("RF06600200000001")) - D("RN00100200000001")-C))));
				controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7201", d.getInf().CONFERMA);
			}
			
		}
		
		// RN00200100000001
		codiceCampo = "RN00200100000001";
		if (checkPresente(L("B18"))){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(sePositivo(D("RN00100300000001")));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7202", d.getInf().BLOCCANTE_NO_BP);
		}
		// 2) Controlli diversi
		codiceCampo = "RN00200100000001";
		// For isEnteNonResPost with RS18400100000001 present, the field gets an absence check.
		// Otherwise the expected value is abs of seNegativo of the RJ or RF base, with a separate
		// tag for each case.
		if (isEnteNonResPost() && checkPresente(D("RS18400100000001"))){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}else if (checkQuadroAssente("RF")){
			if (D("B12") < 3){
				calcolato = round(sePositivo(abs(seNegativo(D("RJ01500100000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7203", d.getInf().CONFERMA);				
			}
			if (D("B12") == 3){
				calcolato = round(sePositivo(abs(seNegativo(D("RJ01500100000001")))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7204", d.getInf().CONFERMA);
			}
		
		}else if(checkQuadroPresente("RF")){
			if(D("B12") < 2){
				calcolato = round(sePositivo(abs(seNegativo(D("RF06300100000001")+D("RF07300200000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);				
			}
			if (D("B12") == 3){
				calcolato = round(sePositivo(abs(seNegativo(D("RF06600200000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7205", d.getInf().CONFERMA);
			}
			
		}
		// RN00300100000001
		codiceCampo = "RN00300100000001";
		// These two lines are checked only when L("B18") is absent and B12 is not 3. Each gets a
		// lower bound built from one RF field, one RH field and a sum over RL004003 or RL004009.
		if (checkAssente(L("B18")) && D("B12") != 3){
			calcolato = round(sePositivo(D("RF06800200000001")+D("RH01800100000001")+sum("RL004003")));
			controllaMaggioreUguale(false,codiceCampo,"NP", calcolato, "7206", d.getInf().CONFERMA);
		}
		// RN00300200000001
		codiceCampo = "RN00300200000001";
		if (checkAssente(L("B18")) && D("B12") != 3){
			calcolato = round(sePositivo(D("RF06800800000001")+ D("RH02300100000001")+sum("RL004009")));
			controllaMaggioreUguale(false,codiceCampo,"NP", calcolato, "7207", d.getInf().CONFERMA);
		}
		// RN00300300000001
		codiceCampo = "RN00300300000001";
		// RN00300300000001 must equal the sum of the two lines above unless isEnteNonResPost. The
		// RN00600800000001 block computes that same sum with the same tag 7208 for the opposite
		// case.
		if(isEnteNonResPost()){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(sePositivo(D("RN00300100000001")+ D("RN00300200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7208", d.getInf().BLOCCANTE_NO_BP);
		}
		// RN00400100000001
		codiceCampo = "RN00400100000001";
		// PERCENTUALE is 0.8 unless D("B66") is 3, or TR00100100000001 is present while
		// L("TR00000000000001") is absent. Because && binds tighter than ||, the B66 test alone is
		// enough to set 1.0.
		double PERCENTUALE = 0.8;
		if(D("B66") == 3 || checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001"))){
			PERCENTUALE = 1.0;
		}
		// A adds back RH00700100000001 after subtracting RN00600100000001, and B nets out
		// RN00200100000001 and scales by PERCENTUALE. Example: RN00100300000001 at 50000,
		// RN00300300000001 at 10000, RN00200100000001 at 0 and PERCENTUALE at 0.8 give B = 48000,
		// and RN00400100000001 is bounded by min(A, B).
		A = sePositivo(D("RN00100300000001")+D("RN00300300000001")-D("RN00600100000001")+ D("RH00700100000001"));
		B = sePositivo(D("RN00100300000001")-D("RN00200100000001")+D("RN00300300000001"))*PERCENTUALE;
		if(checkPresente(L("B18"))){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(sePositivo(min(A, B)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7209", d.getInf().BLOCCANTE_NO_BP);
		}
		
		// RN00400200000001
		codiceCampo = "RN00400200000001";
		// C repeats A's sum but also subtracts the declared RN00400100000001. RN00400200000001 can
		// therefore only cover what is left, and when C is zero or below the field gets an absence
		// check.
		C = D("RN00100300000001")+D("RN00300300000001")-D("RN00600100000001")
				-D("RN00400100000001")+ D("RH00700100000001");
		if(checkPresente(L("B18")) || C <= 0){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(sePositivo(C));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7210", d.getInf().BLOCCANTE_NO_BP);
		}
		// RN00400400000001
		codiceCampo = "RN00400400000001";
		if(checkPresente(L("B18"))){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}else{
			// RN00400400000001 gets two checks: a lower bound from the three RN004 lines here,
			// then an upper bound from the smallest of LIM1, LIM2 and PERDITE_SCOMP.
			calcolato = round(sePositivo(D("RN00400100000001")+D("RN00400200000001")+D("RN00400300000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7211", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RN00400400000001";
		// PERDITE_SCOMP adds RF06000100000001 minus RF07200100000001 to the three RN004 lines.
		// LIM1 is the B expression of RN00400100000001 without PERCENTUALE, and LIM2 is its A
		// expression. Example: 60000, 55000 and 40000 give a bound of 40000.
		double PERDITE_SCOMP = D("RN00400100000001")+D("RN00400200000001")
				+D("RN00400300000001")+D("RF06000100000001")-D("RF07200100000001");
		double LIM1 = sePositivo(D("RN00100300000001")-D("RN00200100000001")+D("RN00300300000001"));
		double LIM2 = sePositivo(D("RN00100300000001")+D("RN00300300000001")-D("RN00600100000001")+D("RH00700100000001"));
		double LIMITE = min(LIM1, LIM2, PERDITE_SCOMP);
		calcolato = round(sePositivo(LIMITE));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);	
		
		// RN00500100000001
		codiceCampo = "RN00500100000001";
		// The expected RN00500100000001 is PERDITE_RF minus A, where A is again LIM2's expression.
		// PERDITE_RF at 30000 and A at 20000 give 10000.
		double PERDITE_RF =D("RF06000100000001")-D("RF07200100000001");
		A = sePositivo(D("RN00100300000001")+D("RN00300300000001")-D("RN00600100000001")
				+D("RH00700100000001"));
		if(checkPresente(L("B18"))){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}else{
			calcolato = round(sePositivo(PERDITE_RF-A));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7212", d.getInf().CONFERMA);
		}
		
		// RN00500200000001
		codiceCampo = "RN00500200000001";
		if(checkPresente(L("B18"))){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}else if(checkAssente(D("RN00200100000001")) && checkAssente(D("RN00500100000001"))){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}else{
			calcolato = round(sePositivo(D("RN00200100000001") + D("RN00500100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7213", d.getInf().CONFERMA);
		}
	
	
		//RN00500300000001
		codiceCampo = "RN00500300000001";
		// This first check runs only when L("B18") is present. The block below runs in every case
		// and sets codiceCampo again.
		if(checkPresente(L("B18"))){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RN00500300000001";
		// A is the amount left after RN00200100000001 and RN00400400000001. B is assigned only
		// when A is negative, and is read only inside an A < 0 branch below. Example: A at -8000
		// and RN00500200000001 at 3000 give B = 5000.
		A = D("RN00100300000001")-D("RN00200100000001")+D("RN00300300000001")-D("RN00400400000001");
		if (A<0){
			B = sePositivo(abs(A)-D("RN00500200000001"));
		}		
		if (isSoggettoOperativo()){
			if(checkAssente(D("RN00600100000001"))){
				if( A >= 0){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}
				if (A < 0){
					calcolato = round(sePositivo(abs(A)-D("RN00500200000001")));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7214", d.getInf().CONFERMA);
				}
			}
			if(checkPresente(D("RN00600100000001"))){
				// When RN00600100000001 is present, A is not used; the value is RN00500100000001
				// minus RN00500200000001.
				calcolato = round(sePositivo(D("RN00500100000001")-D("RN00500200000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7214", d.getInf().CONFERMA);
			}
		}else if (!isSoggettoOperativo()){
			if (checkAssente(D("RF05800300000001")) && D("RS12500100000001")<0){
				if( A >= 0){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}else if(A < 0){
					// Example: B at 5000 and RS12500100000001 at -2000 give min(5000, 2000) =
					// 2000.
					calcolato = round(sePositivo(min(B,abs(D("RS12500100000001")))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7214", d.getInf().CONFERMA);
				}
			}
			if (checkPresente(D("RF05800300000001")) || D("RS12500100000001")>=0){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}
		}
		
		// RN00500400000001
		codiceCampo = "RN00500400000001";
		// This is checked only for isEnteNonResPost with L("B18") absent and RN00100300000001
		// present. The expected value is max of sePositivo(RN00100300000001 minus
		// RN00400400000001) and RS12500100000001.
		if (isEnteNonResPost() && checkAssente(L("B18")) && checkPresente(D("RN00100300000001"))){				
					calcolato = round(sePositivo(max(
							sePositivo(D("RN00100300000001") - D("RN00400400000001")), 
							D("RS12500100000001")					
							)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7215", d.getInf().CONFERMA);
		}
		
		// RN00500500000001
		codiceCampo = "RN00500500000001";
		// B12 equal to 3 gets an upper bound, or equality with RH01600100000001 when
		// RS18400200000001 is absent. B12 below 2 gets equality in both sub-cases. B12 equal to 2
		// matches none of these branches.
		if(D("B12") == 3 && checkPresente(D("RS18400200000001"))){
			calcolato = round(sePositivo(max(D("RH01600100000001"), D("RS18400200000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7216", d.getInf().CONFERMA);
		}else if(D("B12") == 3 && checkAssente(D("RS18400200000001"))){
			calcolato = round(sePositivo(D("RH01600100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7217", d.getInf().CONFERMA);
		}
		if(D("B12") < 2 && checkPresente(D("RS18400200000001"))){
			calcolato = round(sePositivo(max(D("RH01600100000001"), D("RS18400200000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7218", d.getInf().CONFERMA);
		}else if(D("B12") < 2 && checkAssente(D("RS18400200000001"))){
			calcolato = round(sePositivo(D("RH01600100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7217", d.getInf().CONFERMA);
		}
			
		// RN00500600000001
		codiceCampo = "RN00500600000001";
		// The same eight-term sum of RA, RB, RT and RL fields is required as an equality at the
		// blocking level for B12 below 2. For B12 equal to 3 it is only an upper bound, at the
		// CONFERMA level.
		if(D("B12")<2){
			calcolato = round(sePositivo(D("RA05200900000001")+
					D("RA05201000000001")+
					D("RB03501000000001")+
					sum("RT066001")+
					D("RT08700100000001")+
					D("RL00300200000001")+
					sum("RL004002")+
					D("RL01500100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7219", d.getInf().BLOCCANTE_NO_BP);
		}else if(D("B12") == 3){
			calcolato = round(sePositivo(D("RA05200900000001")+
					D("RA05201000000001")+
					D("RB03501000000001")+
					sum("RT066001")+
					D("RT08700100000001")+
					D("RL00300200000001")+
					sum("RL004002")+
					D("RL01500100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7220", d.getInf().CONFERMA);
		}
		
		// RN00500700000001
		codiceCampo = "RN00500700000001";
		// RN00500700000001 must be absent unless isEnteNonResPost. The same applies to
		// RN00600400000001, RN00600700000001 through RN00600900000001, RN01000300000001,
		// RN01100100000001 and RN01400600000001.
		if (!isEnteNonResPost() ){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		// RN00600200000001
		codiceCampo = "RN00600200000001";
		// A repeats the expression used for RN00500300000001. In most cases the expected value is
		// max(A, RN00600100000001). For subjects that are not operative with RF05800300000001
		// absent and RS12500100000001 negative, a non-negative A is used as it is, and a negative
		// A leads to an absence check.
		A = D("RN00100300000001")-D("RN00200100000001")+D("RN00300300000001")-D("RN00400400000001");
		if(isEnteNonResPost()){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}else if(isSoggettoOperativo()){
			calcolato = round(sePositivo(max(A, D("RN00600100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7224", d.getInf().CONFERMA);
		}else if(!isSoggettoOperativo() &&
				checkAssente(D("RF05800300000001")) && 
				D("RS12500100000001")<0 && A>=0){
				calcolato = round(sePositivo(A));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7224", d.getInf().CONFERMA);
		}else if(!isSoggettoOperativo() &&
				checkAssente(D("RF05800300000001")) && 
				D("RS12500100000001")<0 && A<0){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}else if(!isSoggettoOperativo() &&
				( checkPresente(D("RF05800300000001")) ||
						D("RS12500100000001")>=0)){
			calcolato = round(sePositivo(max(A, D("RN00600100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7224", d.getInf().CONFERMA);
		}
		
		// RN00600400000001
		codiceCampo = "RN00600400000001";
		if (!isEnteNonResPost() ){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}else{
			// The bound is 0.1 of the sum of RN00500400000001 through RN00500700000001, capped at
			// 70000. A sum of 400000 gives 40000, while 1000000 gives 100000 and so the cap
			// applies.
			calcolato = round(sePositivo(min(70000, 
					sePositivo(D("RN00500400000001")+
							D("RN00500500000001")+
							D("RN00500600000001")+
							D("RN00500700000001")) * 0.1)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7225", d.getInf().CONFERMA);			
		}
		
		// RN00600500000001
		codiceCampo = "RN00600500000001";
		// B is the base taken by the min below. It is RN00600200000001, or for isEnteNonResPost
		// the max of the RN005 sum and RN00600100000001, minus RN00600400000001. A is the
		// RF06600200000001 to RF06600300000001 ratio, or 1 when the divisor field is absent.
		B = D("RN00600200000001");
		if(isEnteNonResPost()){
			B = max(sePositivo(D("RN00500400000001")+
					D("RN00500500000001")+
					D("RN00500600000001")+
					D("RN00500700000001")),
					D("RN00600100000001")) - 
					D("RN00600400000001");
		}
		if (checkAssente(D("RF06600300000001"))){
			A =1;
		}else{
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		// All three cases share tag 7226. With L("B18") present, only an upper bound at the four
		// RS164 and RS165 values applies. B12 at 0 or 1 requires min of that sum and B minus
		// RS18400300000001.
		if (checkPresente(L("B18"))){
			calcolato = round(sePositivo(D("RS16400100000001") + 
					D("RS16500200000001") +
					D("RS16500300000001") + 
					D("RS16500400000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7226", d.getInf().CONFERMA);
		}else if((D("B12") == 0 || D("B12") == 1) && checkAssente(L("B18"))){
			calcolato = round(sePositivo(min(D("RS16400100000001") + 
					D("RS16500200000001") +
					D("RS16500300000001") + 
					D("RS16500400000001"),sePositivo(B - D("RS18400300000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7226", d.getInf().CONFERMA);
		}	
		// This is a separate if, not an else-if. With L("B18") present and B12 equal to 3, both
		// this check and the first one run, and here RS18400300000001 is multiplied by A before
		// being subtracted.
		if(D("B12") == 3){
			calcolato = round(sePositivo(min(D("RS16400100000001") + 
					D("RS16500200000001") +
					D("RS16500300000001") + 
					D("RS16500400000001"),
					sePositivo(B - D("RS18400300000001") * A))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7226", d.getInf().CONFERMA);
		}
		
		// RN00600600000001
		codiceCampo = "RN00600600000001";
		// The structure matches RN00600500000001, but B is also net of RN00600500000001. This
		// block therefore relies on that line having been checked above.
		B = D("RN00600200000001") - D("RN00600500000001");
		if(isEnteNonResPost()){
			B = max(sePositivo(D("RN00500400000001")+
					D("RN00500500000001")+
					D("RN00500600000001")+
					D("RN00500700000001")),
					D("RN00600100000001")) - 
					D("RN00600400000001") - 
					D("RN00600500000001"); 
		}
		if (checkAssente(D("RF06600300000001"))){
			A =1;
		}else{
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		// isEnteNonResPost is tested first, so for those subjects the L("B18") and B12 0 or 1
		// branches are skipped. The B12 equal to 3 check below still runs.
		if(isEnteNonResPost()){
			calcolato = round(sePositivo(D("RN00500400000001") + D("RH01400100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7227", d.getInf().CONFERMA);
		}else if (checkPresente(L("B18"))){
			calcolato = round(sePositivo(D("RS11301200000001") - D("RS11301300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7227", d.getInf().CONFERMA);
		}else if((D("B12") == 0 || D("B12") == 1) && checkAssente(L("B18"))){
			calcolato = round(sePositivo(min(D("RS11301200000001"),sePositivo(B - D("RS18400300000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7227", d.getInf().CONFERMA);
		}
		if(D("B12") == 3){
			calcolato = round(sePositivo(min(D("RS11301200000001"),sePositivo(B - D("RS18400300000001") * A))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7227", d.getInf().CONFERMA);
		}
	
		// RN00600700000001
		codiceCampo = "RN00600700000001";
		if(isEnteNonResPost()){
			// The expected value is the four RN005 lines from RN00500400000001 onward, minus
			// RN00600400000001, RN00600500000001 and RN00600600000001.
			calcolato = round(sePositivo(
					D("RN00500400000001")+
					D("RN00500500000001")+
					D("RN00500600000001")+
					D("RN00500700000001")-
					D("RN00600400000001")-
					D("RN00600500000001")-
					D("RN00600600000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7228", d.getInf().BLOCCANTE_NO_BP);
		}else{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		// RN00600800000001
		codiceCampo = "RN00600800000001";
		if (isEnteNonResPost()){			
			calcolato = round(sePositivo(D("RN00300100000001")+D("RN00300200000001")));	
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7208", d.getInf().BLOCCANTE_NO_BP);
		}else{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		// RN00600900000001
		codiceCampo = "RN00600900000001";
		if(isEnteNonResPost()){
			calcolato = round(sePositivo(D("RN00600700000001") +
					D("RN00600800000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7229", d.getInf().BLOCCANTE_NO_BP);
		}else{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		// RN00601000000001
		codiceCampo = "RN00601000000001";
		// IMP nets RN00600200000001 of three RN006 lines; for isEnteNonResPost it is replaced by
		// RN00600700000001 plus RN00600800000001 minus RN00600900000001. Example: IMP at 20000
		// against RS18400300000001 at 15000 times A at 0.5, which is 7500, leaves B at 20000.
		// Adding RS17400400000001 at 1000 gives RED_NETTO = 21000, and an RS290 sum of 5000 makes
		// the bound 5000.
		double IMP = sePositivo(D("RN00600200000001") - D("RN00600400000001") - D("RN00600500000001") -D("RN00600600000001"));
		
		if(checkAssente(D("RF06600300000001"))){
			A = 1;
		}else{
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		if(isEnteNonResPost()){
			IMP = D("RN00600700000001") + D("RN00600800000001") -D("RN00600900000001");
		}
		B = max(IMP, D("RS18400300000001") * A);
		double RED_NETTO = B + D("RS17400400000001");	
		// B12 equal to 3 gets an upper bound, and every other B12 value gets equality, both with
		// tag 7230.
		if(D("B12") == 3 ){
			calcolato = round(
					sePositivo(min(RED_NETTO, 
							D("RS29000100000001") +
							D("RS29000200000001") +
							D("RS29000300000001") +
							D("RS29000400000001") +
							D("RS29000500000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7230", d.getInf().CONFERMA);
		}else{
			calcolato = round(
					sePositivo(min(RED_NETTO, 
							D("RS29000100000001") +
							D("RS29000200000001") +
							D("RS29000300000001") +
							D("RS29000400000001") +
							D("RS29000500000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7230", d.getInf().CONFERMA);			
		}
		
		// RN00601100000001
		codiceCampo = "RN00601100000001";
		// This is the RN00601100000001 check for B12 below 2. IMP also drops RN00601000000001.
		// With L("B18") present, the field D switches to RS18400200000001 and E drops to 0, so C =
		// max(IMP, D * A) + E.
		IMP = sePositivo(D("RN00600200000001") - D("RN00600500000001") -D("RN00600600000001")- D("RN00601000000001"));
		E = D("RS17400400000001");
		// From here the field D no longer holds the RH-based value set for RN00100300000001. The
		// D(...) calls are unaffected.
		D = D("RS18400300000001");
		if(checkPresente(L("B18"))){
			D = D("RS18400200000001");
		}
		if(checkPresente(L("B18"))){
			E = 0;
		}
		if(checkAssente(D("RF06600300000001"))){
			A =  1;
		}else{
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"))	;
		}	
		if (isEnteNonResPost()){
			IMP = sePositivo(D("RN00600700000001") +
					D("RN00600800000001") -
					D("RN00600900000001") -
					D("RN00601000000001"));
		}	
		B = max(IMP, D * A);		
		C = B + E;
		if(D("B12") < 2){				
		calcolato = round(sePositivo( C ));	
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7231", d.getInf().BLOCCANTE_NO_BP);	
		}
		// RN00601100000001
		codiceCampo = "RN00601100000001";
		// This is the second RN00601100000001 check, for B12 equal to 3. It always uses
		// RS18400300000001 and RS17400400000001, and passes B and C to controllaCampoCompresoTra
		// as the two limits.
		IMP = sePositivo(D("RN00600200000001") - D("RN00600500000001") -D("RN00600600000001")- D("RN00601000000001"));
		if(checkAssente(D("RF06600300000001"))){
			A = 1;
		}else{
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		if(isEnteNonResPost()){
			IMP = sePositivo(D("RN00600700000001") + D("RN00600800000001") -D("RN00600900000001") - D("RN00601000000001"));
		}
		B = max(IMP, D("RS18400300000001") * A);	
		C = B + D("RS17400400000001");				
		if(D("B12") == 3){
			controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().CONFERMA, B, C);
		}
		
		// RN00700100000001
		codiceCampo = "RN00700100000001";
		// RN00700100000001 must be absent when RN00601100000001 is, and is otherwise bounded by
		// it. Any value in RN00700100000001 triggers a presence check on RN00700200000001.
		if(checkAssente(D("RN00601100000001"))){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(sePositivo(D("RN00601100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7232", d.getInf().BLOCCANTE_NO_BP);
		}
		// RN00700200000001
		codiceCampo = "RN00700200000001";
		if(checkPresente(D("RN00700100000001"))){
			controllaPresenza(false, codiceCampo, "PC", d.getInf().CONFERMA);
		}
		// RN00700300000001
		codiceCampo = "RN00700300000001";
		// The expected value is RN00700100000001 times RN00700200000001 divided by 100. For
		// example, 10000 and 5 give 500.
		calcolato = round(sePositivo(D("RN00700100000001")*D("RN00700200000001")/100));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7233", d.getInf().CONFERMA,true);
		
		// RN00800100000001
		codiceCampo = "RN00800100000001"; 
		// What remains of RN00601100000001 after RN00700100000001 is multiplied by 0.24 for
		// RN00800200000001. For example, 50000 gives 12000.
		calcolato = round(sePositivo(D("RN00601100000001")-D("RN00700100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7234", d.getInf().BLOCCANTE_NO_BP);
		
		// RN00800200000001
		codiceCampo = "RN00800200000001"; 
		calcolato = round(sePositivo(D("RN00800100000001")*0.24));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7235", d.getInf().CONFERMA,true);
		
		// RN00900100000001
		codiceCampo = "RN00900100000001"; 
		// RN00900100000001 must equal the two computed amounts plus RS17400200000001 and
		// RS17400500000001.
		calcolato = round(sePositivo(D("RN00700300000001") +
				D("RN00800200000001") +
				D("RS17400200000001") +
				D("RS17400500000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7236", d.getInf().BLOCCANTE_NO_BP);

		// RN01000100000001
		codiceCampo = "RN01000100000001"; 
		calcolato = round(sePositivo(sum("RS171002")+
				D("RS17200200000001")+
				D("RS17200300000001")+
				D("RS17200400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7237", d.getInf().BLOCCANTE_NO_BP);

		// RN01000200000001
		codiceCampo = "RN01000200000001"; 
		calcolato = round(sePositivo(D("RS15600300000001")-
				D("RQ04301200000001")-				
				D("RQ06201200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7238", d.getInf().BLOCCANTE_NO_BP);

		// RN01000300000001
		codiceCampo = "RN01000300000001"; 
		if(!isEnteNonResPost()){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		// RN01000400000001
		codiceCampo = "RN01000400000001"; 
		// The bound is 0.3 of RN00900100000001. For example, 12000 gives 3600.
		calcolato = round(sePositivo(D("RN00900100000001")*0.3));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7239", d.getInf().CONFERMA);
		
		// RN01000500000001
		codiceCampo = "RN01000500000001"; 
		if((D("RQ06201100000001") + D("RQ06201200000001")) == 
			D("RQ06201300000001") && (D("RQ04301100000001") + 
			D("RQ04301200000001") == D("RQ04301300000001"))){
			calcolato = round(sePositivo(D("RS42200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7240", d.getInf().CONFERMA);
		}else{
			calcolato = round(sePositivo(D("RS42200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7240", d.getInf().CONFERMA);
		}
		// RS18400400000001
		codiceCampo = "RS18400400000001"; 
		// B is RN00900100000001 divided by RN00601000000001 when that field and RN00700200000001
		// are present, and 0.24 otherwise. For example, 6000 over 25000 gives 0.24.
		if(checkPresente(D("RN00700200000001")) && checkPresente(D("RN00601000000001"))){
			B = D("RN00900100000001")/D("RN00601000000001");
		}else{
			B = 0.24;
		}
		// RS18400400000001 is checked here, after the RN lines it depends on and before
		// RN01400100000001 and the later lines that read it. Each branch scales RS18400200000001
		// or RS18400300000001 by B.
		if (checkQuadroPresente("RN") && checkPresente(L("B18"))){
			calcolato = round(sePositivo(D("RS18400200000001") * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7241", d.getInf().BLOCCANTE_NO_BP,true);
		}else if(D("B12") == 3){
			// Here the divisor RF06600300000001 is used only when present, as the other blocks
			// apply, and the ratio defaults to 1 otherwise.
			calcolato = round(sePositivo(D("RS18400300000001") * (checkPresente(D("RF06600300000001")) ? abs(D("RF06600200000001"))/abs(D("RF06600300000001")) : 1) * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7241", d.getInf().BLOCCANTE_NO_BP,true);			
		}else if (D("B12")<2 && checkAssente(L("B18")) && checkAssente(L("B19"))){
			calcolato = round(sePositivo(D("RS18400300000001") * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7241", d.getInf().BLOCCANTE_NO_BP,true);			
		}else if ((D("B12") == 2 || checkPresente(L("B18")) || checkPresente(L("B19"))) && (checkQuadroAssente("RN") || checkAssente(L("B18")))){
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);			
		}
		// RN01100100000001
		codiceCampo = "RN01100100000001"; 
		if (!isEnteNonResPost()){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
	
		// RN01100200000001
		codiceCampo = "RN01100200000001"; 
		// The expected value is RN00900100000001 minus RN01000600000001 plus RN01100100000001,
		// wrapped twice in sePositivo.
		calcolato = round(sePositivo(sePositivo(D("RN00900100000001")-
				D("RN01000600000001")+
				D("RN01100100000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7242", d.getInf().BLOCCANTE_NO_BP);
		// RN01200100000001
		codiceCampo = "RN01200100000001"; 
		calcolato = round(sePositivo(D("RN00300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7243", d.getInf().BLOCCANTE_NO_BP);
		// RN01300100000001
		codiceCampo = "RN01300100000001"; 
		// C totals four sums over the RS075 and RS076 fields. B12 other than 3 requires equality
		// with C plus the CE, RF, RH and RL terms, and otherwise the same total is only an upper
		// bound.
		C = sum("RS075008") +
				sum("RS075009") +
				sum("RS076008") +
				sum("RS076009");
		if (D("B12") != 3){
			calcolato = round(sePositivo(C +							
					D("CE02600100000001")+
					D("RF06800300000001")+
					D("RH01900100000001")+
					sum("RL004004")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7244", d.getInf().CONFERMA);
		}else if(D("B12") == 3 || checkPresente(D("RQ06201500000001")) || checkPresente(D("RQ04301500000001")) ||checkPresente(L("B18"))){
			calcolato = round(sePositivo(C +	
					D("CE02600100000001")+
					D("RF06800300000001")+
					D("RH01900100000001")+
					sum("RL004004")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7244", d.getInf().CONFERMA);
		}
		// RN01400100000001
		codiceCampo = "RN01400100000001"; 		
		// C is RN01100200000001 minus RS18400400000001. The expected value is min(C, sum of
		// RS102006), compared with tolerance T: as an equality when L("B18") is absent, and as an
		// upper bound when it is present.
		C = sePositivo(D("RN01100200000001")-
				D("RS18400400000001"));
		if (checkAssente(L("B18"))){
			T = getTolleranza1EuroPerOgniCampoPresente("RS102006"); 
			calcolato = round(sePositivo(min(C,sum("RS102006"))));
			controllaUguaglianzaConToll(false, codiceCampo, "NP", calcolato, T, "7245", d.getInf().BLOCCANTE_NO_BP);
		}
		if (checkPresente(L("B18"))){
			T = getTolleranza1EuroPerOgniCampoPresente("RS102006"); 
			calcolato = round(sePositivo(min(C,sum("RS102006"))));
			controllaMinoreUgualeConToll(false, codiceCampo, "NP", calcolato, T, "7245", d.getInf().BLOCCANTE_NO_BP);
		}
		// limite massimo
		codiceCampo = "RN01400100000001";
		// Regardless of the checks above, RN01400100000001 is also bounded by the fixed 16000.
		calcolato = 16000.0;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7246", d.getInf().CONFERMA);
	
		// RN01400200000001
		codiceCampo = "RN01400200000001";
				// RN01400200000001 through RN01400500000001 form a cascade. Each takes the smaller
				// of its own RS25x amount and what RN01100200000001 leaves after RN01200100000001,
				// RN01300100000001, RN01400600000001, RS18400400000001 and the earlier RN014
				// lines. Example: RS25100100000001 at 300 with the other three totalling 900 gives
				// 300 + 900 * 1/3 = 600.
				calcolato = round(sePositivo(
						min(D("RS25100100000001") +
								(D("RS25100200000001") + 
						 		D("RS25100300000001") + 
						 		D("RS25100400000001"))*1/3, 
								D("RN01100200000001") - 
								D("RN01200100000001") - 
								D("RN01300100000001") -
								D("RN01400100000001") - 
								D("RN01400600000001") -
								D("RS18400400000001"))));
		// All four lines in the cascade use controllaUguaglianza rather than the EIns variant,
		// with a trailing true.
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7247", d.getInf().BLOCCANTE_NO_BP,true);
	
		// RN01400300000001
		codiceCampo = "RN01400300000001";
		calcolato = round(sePositivo(min(
										D("RS25200100000001") + 
									 	 (D("RS25200200000001") + 
									 			 D("RS25200300000001"))* 1/3, 
									 	D("RN01100200000001") - 
									 	D("RN01200100000001") - 
									 	D("RN01300100000001") -
									 	D("RN01400100000001") - 
									 	D("RN01400200000001") -
									 	D("RN01400600000001") -
									 	D("RS18400400000001"))));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7248", d.getInf().BLOCCANTE_NO_BP,true);
		
		// RN01400400000001
			codiceCampo = "RN01400400000001";   
			calcolato = round(sePositivo(min((D("RS25300100000001")+
												(D("RS25300200000001") + 
										 		 D("RS25300300000001"))*1/3), 
											sePositivo(D("RN01100200000001") - 
											D("RN01200100000001") - 
											D("RN01300100000001") -
											D("RN01400100000001") - 
											D("RN01400200000001") -
											D("RN01400300000001") -
											D("RN01400600000001") - 
											D("RS18400400000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7249", d.getInf().BLOCCANTE_NO_BP,true);
		// RN01400500000001
			codiceCampo = "RN01400500000001"; 
			calcolato = round(sePositivo(min(D("RS25400100000001")*1/3, 
											sePositivo(D("RN01100200000001") - 
													D("RN01200100000001") - 
													D("RN01300100000001") -
													D("RN01400100000001") - 
													D("RN01400200000001") -
													D("RN01400300000001") -
													D("RN01400400000001") -
													D("RN01400600000001") -
													D("RS18400400000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7250", d.getInf().BLOCCANTE_NO_BP,true);
		// RN01400600000001
			codiceCampo = "RN01400600000001";   
			if (!isEnteNonResPost()){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
		// RN01400700000001
			codiceCampo = "RN01400700000001"; 
			// B takes RF06800400000001 but is zeroed when L("B18") is present. With B12 other than
			// 3, B plus the RH and RL terms sets one lower bound. A second lower bound, from the
			// sum of the six RN014 lines, always applies.
			B = D("RF06800400000001");
			if (checkPresente(L("B18"))){
				B = 0;
			}
			if (D("B12") != 3){
				calcolato = round(sePositivo(B + (D("RH01800200000001") -
						D("RH01800100000001") +
						sum("RL004007"))));
				controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7251", d.getInf().CONFERMA);
			}
			calcolato = round(sePositivo(D("RN01400100000001") +
					D("RN01400200000001") +
					D("RN01400300000001") +
					D("RN01400400000001") +
					D("RN01400500000001") +
					D("RN01400600000001"))); 
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7251", d.getInf().CONFERMA);
		
		// RN01500100000001
			codiceCampo = "RN01500100000001";    
			// With RN02300300000001 present, the field goes to controllaAssenza, not the EIns
			// variant. Otherwise it is bounded by RN01500200000001.
			if(checkPresente(D("RN02300300000001"))){
				controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}else{
				calcolato = round(sePositivo(D("RN01500200000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7252", d.getInf().BLOCCANTE_NO_BP);
			}
			
		// RN01600100000001
			codiceCampo = "RN01600100000001"; 
			// The expected value adds RN01200100000001, RN01300100000001, RN01400700000001 and
			// RN01500200000001, then subtracts RN01500100000001.
			calcolato = round(sePositivo(D("RN01200100000001")+
					D("RN01300100000001") +
					D("RN01400700000001") +
					D("RN01500200000001") -
					D("RN01500100000001"))); 
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7253", d.getInf().BLOCCANTE_NO_BP);

		// RN01700100000001
			codiceCampo = "RN01700100000001"; 
			// This is the only result in the method not passed through sePositivo, and the only
			// one checked with "NU". The difference may therefore be negative: 8000 - 10000 gives
			// -2000.
			calcolato = round(D("RN01100200000001") - D("RN01600100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7254", d.getInf().BLOCCANTE_NO_BP);
		// RN01800100000001
			codiceCampo = "RN01800100000001"; 
			// Only when L("B18") is absent and B12 is not 3: the RU sums and fields minus two RQ
			// fields.
			if (checkAssente(L("B18")) && D("B12") != 3){
				calcolato = round(sePositivo(sum("RU007004") +
				sum("RU007005") +
				D("RU40400400000001") +
				D("RU40400500000001") -
				D("RQ06201600000001")- 
				D("RQ04301600000001")));				
				controllaUguaglianzaEIns(false, codiceCampo, "NP", 	calcolato, "7255", d.getInf().BLOCCANTE_NO_BP);
			}
		// RN01800100000001
			codiceCampo = "RN01800100000001";
			// A non-positive RN01700100000001 adds an absence check, but the upper bound from
			// RN01700100000001 minus RS18400400000001 runs in every case.
			if(D("RN01700100000001") <= 0){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			calcolato = round(sePositivo(D("RN01700100000001")-D("RS18400400000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7256", d.getInf().CONFERMA);
		// RN01900100000001
				codiceCampo = "RN01900100000001"; 
				// B is zeroed when L("B18") is present, before it is added to RH02100100000001 and
				// the RL004006 and RV066001 sums to form the lower bound.
				B = D("RF06800600000001");
				if (checkPresente(L("B18"))){
					B = 0;
				}
				calcolato = round(sePositivo(B + D("RH02100100000001") +
						sum("RL004006") +
						sum("RV066001")));
				controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7257", d.getInf().CONFERMA);
		// RN02100100000001
				codiceCampo = "RN02100100000001"; 
				// RN02100100000001 must be absent unless B12 is 3. In all cases it is also bounded
				// by RN01900100000001 minus RN02000100000001.
				if(D("B12") != 3){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
		// RN02100100000001
				codiceCampo = "RN02100100000001"; 
				calcolato = round(sePositivo(D("RN01900100000001")-D("RN02000100000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7258", d.getInf().CONFERMA);
		// RN02200200000001
				codiceCampo = "RN02200200000001"; 
				// B is zeroed when L("B18") is present. A keeps RK01700400000001 only when
				// RK01700200000001 equals exactly 1.
				B = D("RF06800700000001"); 
				if (checkPresente(L("B18"))){
					B = 0;
				}
				A = D("RK01700400000001");
				if(D("RK01700200000001") != 1){
					A = 0;
				}
				if(D("B12") != 3 ){
					calcolato = round(sePositivo(B + D("RH02200100000001") +
							sum("RL004008") +
							A+
							sum("RK018004") +
							sum("RK019004")));
					controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7259", d.getInf().CONFERMA);
				}
		// RN02200300000001
				codiceCampo = "RN02200300000001";  
				// C and B keep the RK010004 and RK011004 sums only when the matching RK010002 or
				// RK011002 sum equals exactly 1.
				C = sum("RK010004");
				if(sum("RK010002") != 1){
					C = 0;
				}
				B = sum("RK011004");
				if(sum("RK011002") != 1){
					B = 0;
				}
				calcolato = round(sePositivo(C + B));
				controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7260", d.getInf().CONFERMA);
		// RN02200600000001
				codiceCampo = "RN02200600000001";  
				// For B12 other than 3, RN02200600000001 must equal RN02200100000001 plus
				// RN02200200000001, minus RN02200300000001, plus RN02200400000001 and
				// RN02200500000001.
				if(D("B12") != 3){
					calcolato = round(sePositivo(D("RN02200100000001") +
							D("RN02200200000001") -
							D("RN02200300000001") + 
							D("RN02200400000001") +
							D("RN02200500000001")));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7261", d.getInf().CONFERMA);
				}

		// postliquida runs last, after every check above has been issued.
		super.postliquida();
	}
	
}
