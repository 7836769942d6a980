/*
 * Checks the RN fields of a return document, one field at a time, on top of the rules in
 * QuadroRNGenerale. liquidaCalcolati handles the first group of fields and liquidaComponente
 * handles the rest. Each block follows the same steps. It sets codiceCampo, builds an expected
 * value in calcolato from D, L and sum results over RN and other field codes, and passes both to a
 * controlla method together with a message code and a severity taken from d.getInf(). The
 * inherited codiceCampo, calcolato, A, B, C and T are reassigned block by block, so every block
 * sets what it reads. Later blocks read fields that earlier blocks check, so the order of blocks
 * matters.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Adds the RN-specific checks to QuadroRNGenerale. The constructor forwards every argument
 * unchanged, and preliquidaComponente only delegates to the parent.
 */
public class QuadroRN extends QuadroRNGenerale {


	public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// usaWarning is already handed to super. This line assigns the inherited field again after
		// the parent constructor returns, so whatever that constructor left in the field is
		// replaced.
		this.usaWarning = usaWarning;
	}



	/**
	 * Questo metodo viene chiamato dall'insieme per la preliquidazione della componente.
	 * Fa il "comportamento base" di questo comportamento e si porta dietro i comportamenti base
	 * di questa versione dei quadri e della versione precedente
	 */
	@Override
	protected void preliquidaComponente() {
		// comportamento di base
		// mi porto dietro il comportamento base anche della versione precedente
		super.preliquidaComponente();
	}
	
	
	/**
	 * Runs the parent's checks first and then calls inizializzaVariabili. Only after that do the
	 * blocks below start assigning codiceCampo, calcolato, A and B.
	 */
	@Override
	protected void liquidaCalcolati(){
		// comportamento di base
		// mi porto dietro il comportamento base anche del quadro precedente
		super.liquidaCalcolati();
		
		
		inizializzaVariabili();
		

		// codiceCampo is passed to each controlla call as an argument, so it must be assigned
		// before calcolato is checked. Reassigning it for every field keeps a check from being
		// filed under the previous field's code.
		codiceCampo="RN00300300000001";

		// Under isEnteNonResPost the expected value is 0 with code 7012. Otherwise it is the
		// rounded sum of the RN00300100000001 and RN00300200000001 results with code 7159. The
		// same sum is checked against RN00600800000001 further down, with the branches swapped.
		if(isEnteNonResPost()){
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(D("RN00300100000001") + D("RN00300200000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7159", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00500100000001";
        // PERDITE_RF is a signed difference of two RF results, and A is a sePositivo total of four
        // terms. When L("B18") is not checkPresente, the expected value is sePositivo(PERDITE_RF -
        // A). For example, PERDITE_RF 10,000 and A 6,000 give 4,000 before round. A reads
        // RN00600100000001, which is checked later in this method.
        double PERDITE_RF = D("RF06000100000001")  - D("RF07200100000001");
		A = sePositivo(D("RN00100200000001")+D("RN00300300000001")-D("RN00600100000001")+D("RH00700100000001"));

		// Both branches report code 7163 with CONFERMA. Only the expected value changes: 0 when
		// L("B18") is checkPresente, the loss difference otherwise.
		if(checkPresente(L("B18"))){
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7163", d.getInf().CONFERMA);
		}else{
			calcolato = round(sePositivo(PERDITE_RF-A));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7163", d.getInf().CONFERMA);
		}

		// This zero check runs only when L("B18") is checkPresente. The blocks after it check the
		// same field again under code 7165, whatever B18 holds.
		codiceCampo="RN00500300000001";
		if(checkPresente(L("B18"))){
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00500300000001";
	
	    // Unlike the A above, this A is not passed through sePositivo, so its sign can steer the
	    // branches below. B subtracts the RN00500200000001 result from abs(seNegativo(A)) inside
	    // sePositivo.
	    A=D("RN00100200000001")-D("RN00200100000001")+D("RN00300300000001")-D("RN00400300000001");
		B=sePositivo(abs(seNegativo(A)) - D("RN00500200000001"));
		

		// For isSoggettoOperativo with RN00600100000001 checkAssente, the sign of A chooses the
		// case. A >= 0 expects 0. A < 0 expects sePositivo(abs(A) - RN00500200000001): A = -5,000
		// and 1,000 give 4,000. When RN00600100000001 is checkPresente, RN00500100000001 takes the
		// place of abs(A).
		if(isSoggettoOperativo()){
			if(checkAssente(D("RN00600100000001"))){
				if (A>=0){
					calcolato = 0;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7165", d.getInf().CONFERMA);
				}		
				if (A<0){
					calcolato = round(sePositivo(abs(A)-D("RN00500200000001")));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7165", d.getInf().CONFERMA);
				}
			}
			if(checkPresente(D("RN00600100000001"))){
				calcolato = round(sePositivo(D("RN00500100000001") - D("RN00500200000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7165", d.getInf().CONFERMA);
			}
		}
		
		// The remaining subjects depend on RF05800300000001 and the sign of the RS12500100000001
		// result. If RF is checkAssente and the RS result is below zero, a negative A expects
		// min(B, abs(RS result)): B 4,000 and RS -2,500 give 2,500. The block below this one
		// expects 0 when RF is checkPresente or the RS result is non-negative.
		if(!isSoggettoOperativo()){
			if(checkAssente(D("RF05800300000001")) && D("RS12500100000001")<0){
				if (A>=0){
					calcolato = 0;					
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7165", d.getInf().CONFERMA);
				}
				if (A<0){
					calcolato = round(min(B,abs(D("RS12500100000001"))));					
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7165", d.getInf().CONFERMA);
				}
			}
			if(checkPresente(D("RF05800300000001")) || D("RS12500100000001")>=0){
				calcolato = 0;				
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7165", d.getInf().CONFERMA);
			}
		}


		// The check runs only when all three conditions hold; in every other case this field gets
		// no check in this method. The expected value is the max of a sePositivo difference and
		// the RS12500100000001 result.
		codiceCampo="RN00500400000001";
		if(isEnteNonResPost() && checkAssente(L("B18")) && checkPresente(D("RN00100200000001"))){
			calcolato = round(max(sePositivo(D("RN00100200000001")-D("RN00400300000001")),D("RS12500100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7166", d.getInf().CONFERMA);
		}

		codiceCampo="RN00500600000001";
		// B12 picks the check. A result below 2 demands equality (7170, BLOCCANTE_NO_BP). Exactly
		// 3 applies controllaMinoreUguale to the same sum (7171, CONFERMA). A result of 2 matches
		// neither block, so the field is then left unchecked here.
		if(D("B12")<2){
			calcolato = round(D("RA05200900000001")+D("RA05201000000001")+D("RB03501000000001")+D("RT06600100000001")+D("RT08700100000001")+D("RL00300200000001")+sum("RL004002")+D("RL01500100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7170", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00500600000001";
		if(D("B12")==3){
			calcolato = round(D("RA05200900000001")+D("RA05201000000001")+D("RB03501000000001")+D("RT06600100000001")+D("RT08700100000001")+D("RL00300200000001")+sum("RL004002")+D("RL01500100000001"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7171", d.getInf().CONFERMA);
		}

		// The blocks above have already read RN00600100000001 for A and for the RN00500300000001
		// cases, before this check runs. With L("B18") checkPresente only RH00700100000001 is
		// expected. Otherwise isSoggettoOperativo chooses between a plain sum (7173) and max(RF,
		// RS) plus RH (7174). For example, max(3,000, -1,000) + 500 = 3,500.
		codiceCampo="RN00600100000001";
		
		if(checkPresente(L("B18"))){
			calcolato=round(D("RH00700100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7172", d.getInf().CONFERMA);
		}else{
			if(isSoggettoOperativo()){
				calcolato=round(D("RF05800300000001")+D("RH00700100000001"));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7173", d.getInf().CONFERMA);
			}
			else{
				calcolato=round(max(D("RF05800300000001"),D("RS12500100000001"))+D("RH00700100000001"));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7174", d.getInf().CONFERMA);
			}
		}

		codiceCampo="RN00600200000001";
        A=D("RN00100200000001")-D("RN00200100000001")+D("RN00300300000001")-D("RN00400300000001");

		// Under isEnteNonResPost the field must be 0. For isSoggettoOperativo it must be max(A,
		// RN00600100000001). In the remaining case, the three tests split on RF05800300000001, the
		// sign of the RS12500100000001 result and the sign of A. With RF absent and RS negative, A
		// = 7,000 expects 7,000 and A = -7,000 expects 0.
		if(isEnteNonResPost()){
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7175", d.getInf().CONFERMA);
		}else{
			if(isSoggettoOperativo()){
				calcolato = round(max(A,D("RN00600100000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7175", d.getInf().CONFERMA);
			}else{
				if(!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && D("RS12500100000001")<0 && A>=0){
					calcolato = round(A);
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7175", d.getInf().CONFERMA);
				}
				if(!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && D("RS12500100000001")<0 && A<0){
					calcolato = 0;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7175", d.getInf().CONFERMA);
				}
				if(!isSoggettoOperativo() && (checkPresente(D("RF05800300000001")) || D("RS12500100000001")>=0)){
					calcolato = round(max(A,D("RN00600100000001")));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7175", d.getInf().CONFERMA);
				}
			}
		}

		codiceCampo="RN00600600000001";
		// B starts as RN00600200000001 minus RN00600500000001. For isEnteNonResPost it is replaced
		// by the max of a sePositivo RN005 total and RN00600100000001, less RN00600400000001 and
		// RN00600500000001.
		B=D("RN00600200000001")-D("RN00600500000001");

		if(isEnteNonResPost()){
			B=max(sePositivo(D("RN00500400000001")+D("RN00500500000001")+D("RN00500600000001")+D("RN00500700000001")-D("RN00600300000001")), D("RN00600100000001"))-D("RN00600400000001")-D("RN00600500000001");
		}

		// A becomes 1 in the checkAssente case, which leaves RS18400300000001 unscaled in the B12
		// == 3 block. Otherwise A is a ratio of absolute values; for example, 300 and 1,200 give
		// 0.25.
		if(checkAssente(D("RF06600300000001")))
			A=1;
		else
			A=abs(D("RF06600200000001"))/abs(D("RF06600300000001"));

		
		// isEnteNonResPost gets an upper bound of sePositivo(RN00500400000001 + RH01400200000001).
		// With L("B18") checkPresente the bound is RS11301300000001. Only B12 of 0 or 1 gets an
		// equality check. The B12 == 3 block sits outside this if, so it runs for isEnteNonResPost
		// as well.
		if(isEnteNonResPost()){
			calcolato = round(sePositivo(D("RN00500400000001")+D("RH01400200000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7179", d.getInf().CONFERMA);
		}else{
			if(checkPresente(L("B18"))){
				calcolato = round(D("RS11301300000001"));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7179", d.getInf().CONFERMA);
			}else{
				if((D("B12") == 0 || D("B12") == 1) && checkAssente(L("B18"))){
					calcolato = round(min(D("RS11301300000001"),sePositivo(B-D("RS18400300000001"))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7179", d.getInf().CONFERMA);
				}
			}
		}
		
		if(D("B12") == 3){
			// This uses the same min as the equality case, but RS18400300000001 is scaled by A.
			// For example, B 10,000, an RS result of 6,000 and A 0.5 give sePositivo(7,000) as the
			// second operand.
			calcolato = round(min(D("RS11301300000001"),sePositivo(B-D("RS18400300000001")*A)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7179", d.getInf().CONFERMA);
		}
		
		codiceCampo="RN00600700000001";
		if(isEnteNonResPost()){
			// The total subtracts RN00600600000001, which is checked just above, so this block
			// must stay after that one.
			calcolato = round(sePositivo(D("RN00500400000001")+D("RN00500500000001")+D("RN00500600000001")+D("RN00500700000001")-D("RN00600300000001")-D("RN00600400000001")-D("RN00600500000001")-D("RN00600600000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7180", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00600800000001";

		if(isEnteNonResPost()){
			calcolato = round(D("RN00300100000001")+D("RN00300200000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7159", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00700300000001";
		// The product is divided by 100; for example, 10,000 and 24 give 2,400 before round.
		calcolato = round(D("RN00700100000001")*D("RN00700200000001")/100);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7183", d.getInf().CONFERMA, true);

		codiceCampo="RN00800100000001";
		// The 7012 zero check fires only when RN00601000000001 is checkAssente. The 7184 check
		// below runs in every case, so an absent value is checked twice.
		if(checkAssente(D("RN00601000000001"))){
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}
		calcolato = round(sePositivo(D("RN00601000000001")-D("RN00700100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7184", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN00800200000001";
		// The fixed factor is 0.275: a result of 1,000 gives 275 before round.
		calcolato = round(D("RN00800100000001")*0.275);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7185", d.getInf().CONFERMA, true);

		codiceCampo="RN00900100000001";
		calcolato = round(D("RN00700300000001")+D("RN00800200000001")+D("RS17400200000001")+D("RS17400500000001")+D("RS17600200000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7186", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN01100100000001";
		// Only a sum("TR002001") of exactly 1 caps the expected value at sum("TR002003"); any
		// other total expects 0. The next block checks the same sePositivo expression without the
		// cap.
		if(sum("TR002001")==1){
			calcolato = round(min(sum("TR002003"), sePositivo(D("RN00900100000001") -D("RN01000500000001") +D("RN01100200000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7193", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN01100300000001";
		calcolato = round(sePositivo(D("RN00900100000001")-D("RN01000500000001")+D("RN01100200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7194", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN01400200000001";
		// Only a third of RS25100200000001 plus RS25100300000001 counts here. For example, 1,000
		// plus a third of 3,000 gives 2,000 as the first operand of min.
		calcolato = round(min(D("RS25100100000001")+(D("RS25100200000001")+D("RS25100300000001"))*1.0/3.0, sePositivo(D("RN01100300000001")-D("RN01200100000001")-D("RN01300100000001")-D("RN01400100000001")-D("RN01400300000001")-D("RS18400400000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7199", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo="RN01600100000001";
		calcolato = round(D("RN01200100000001")+D("RN01300100000001")+D("RN01400400000001")+D("RN01500100000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7201", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN01700100000001";
		// There is no sePositivo here, so the expected value can be negative. This is also the one
		// check in this method that passes "NU" in place of "NP".
		calcolato = round(D("RN01100300000001")-D("RN01100100000001")-D("RN01600100000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7202", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN02300300000001";
		// This block and the next share one base expression. This one also subtracts
		// RN02300100000001 and keeps the positive part; the next takes abs(seNegativo(...)) of the
		// base alone.
		calcolato = round(sePositivo(D("RN01700100000001")-D("RN01800100000001")-D("RN01900100000001")+D("RN02000100000001")+D("RN02100100000001")-D("RN02200600000001")-D("RN02300100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7212", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN02400100000001";
		calcolato = round(abs(seNegativo(D("RN01700100000001")-D("RN01800100000001")-D("RN01900100000001")+D("RN02000100000001")+D("RN02100100000001")-D("RN02200600000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7213", d.getInf().BLOCCANTE_NO_BP);
	}




	/**
	 * Questo metodo viene chiamato dall'insieme per la liquidazione della componente.
	 * Fa il "comportamento base" di questo comportamento e si porta dietro i comportamenti base
	 * di questa versione dei quadri e della versione precedente
	 */
	@Override
	protected void liquidaComponente() {
		// liquidaCalcolati runs before the parent's liquidaComponente, so the calculated-field
		// checks precede both the parent's checks and the ones below. inizializzaVariabili is
		// called again before these blocks reuse A, B and C.
		liquidaCalcolati();
		
		// comportamento di base
		// mi porto dietro il comportamento base anche del quadro precedente
		super.liquidaComponente();

		inizializzaVariabili();

		
		codiceCampo="RN00100100000001";
		// REDDITO comes from two RF results, or from RF06600200000001 alone when B12 is 3.
		// Subjects that are not isEnteNonResPost get the bound min(70000, REDDITO*0.10): 900,000
		// gives 90,000 and then 70,000, while 500,000 gives 50,000.
		double REDDITO = sePositivo(D("RF06300100000001")+D("RF07300200000001"));
		
		if(D("B12") == 3)
			REDDITO = sePositivo(D("RF06600200000001"));
		
		if(!isEnteNonResPost()){
			calcolato = round(min(70000,REDDITO*0.10));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7156", d.getInf().CONFERMA);
		}else{
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7156", d.getInf().CONFERMA);
		}

		codiceCampo="RN00300100000001";
		// These are lower bounds (controllaMaggioreUguale), applied only when L("B18") is
		// checkAssente and B12 is not 3.
		if(checkAssente(L("B18")) && D("B12") != 3){
			calcolato = round(D("RF06800200000001")+D("RH01800100000001")+sum("RL004003"));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7157", d.getInf().CONFERMA);
		}

		codiceCampo="RN00300200000001";
		if(checkAssente(L("B18")) && D("B12") != 3){
			calcolato = round(D("RF06800800000001")+D("RH02300100000001")+sum("RL004009"));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7158", d.getInf().CONFERMA);
		}

		codiceCampo="RN00400100000001";
		
		// PERCENTUALE is 0.8 unless B66 is 3, in which case it is 1.0. For example, a sePositivo
		// total of 10,000 gives B = 8,000 or 10,000, and the upper bound is min(A, B).
		double PERCENTUALE=0.8;
		if(D("B66")==3){PERCENTUALE=1.0;}
	
		A=sePositivo(D("RN00100200000001")+D("RN00300300000001")-D("RN00600100000001")+D("RH00700100000001"));
		B=  sePositivo(D("RN00100200000001")-D("RN00200100000001")+D("RN00300300000001"))*PERCENTUALE ;

		if(checkPresente(L("B18"))){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7160", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(min(A,B));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7160", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00400200000001";
		// C uses the RN00400100000001 result that was checked just above. A non-positive C, or
		// L("B18") checkPresente, requires 0.
		C=D("RN00100200000001")+D("RN00300300000001")-D("RN00600100000001")-D("RN00400100000001")+D("RH00700100000001");

		if(checkPresente(L("B18")) || C<=0){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7161", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(C);
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7161", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00400300000001";
		if(checkPresente(L("B18"))){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(D("RN00400100000001")+D("RN00400200000001"));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7162", d.getInf().BLOCCANTE_NO_BP);
		}

		// This second check on RN00400300000001 is an upper bound: the three-argument min of LIM1,
		// LIM2 and PERDITE_SCOMP. For example, 8,000, 6,000 and 9,000 give 6,000.
		codiceCampo="RN00400300000001";
		
		double PERDITE_SCOMP = D("RN00400100000001")+D("RN00400200000001")+D("RF06000100000001")-D("RF07200100000001");
		double LIM1=sePositivo(D("RN00100200000001")-D("RN00200100000001")+D("RN00300300000001"));
		double LIM2=sePositivo(D("RN00100200000001")+D("RN00300300000001")-D("RN00600100000001")+D("RH00700100000001"));
		double LIMITE=min(LIM1,LIM2,PERDITE_SCOMP);

		calcolato = round(LIMITE);
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7010", d.getInf().CONFERMA);

		codiceCampo="RN00500200000001";
		if(checkPresente(L("B18"))){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);
		}else{
			// If both addends are checkAssente, the field must be 0. Otherwise the sum is only an
			// upper bound.
			if(checkAssente(D("RN00200100000001")) && checkAssente(D("RN00500100000001"))){
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);
			}else{
				calcolato = round(D("RN00200100000001")+D("RN00500100000001"));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7164", d.getInf().CONFERMA);
			}
		}

		codiceCampo="RN00500500000001";

		// With B12 of 3, controllaMinoreUguale applies when RS18400200000001 is checkPresente and
		// equality when it is not. Below 2, both cases demand equality. A B12 of 2 gets no check
		// on this field.
		if(D("B12") == 3 && checkPresente(D("RS18400200000001"))){
			calcolato = round(max(D("RH01600100000001"),D("RS18400200000001")));
			controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7167", d.getInf().CONFERMA);
		}else if(D("B12") == 3 && checkAssente(D("RS18400200000001"))){
			calcolato = round(D("RH01600100000001"));
			controllaUguaglianza(false, codiceCampo, "NU", calcolato, "7168", d.getInf().CONFERMA);
		}

		if(D("B12") < 2 && checkPresente(D("RS18400200000001"))){
			calcolato = round(max(D("RH01600100000001"),D("RS18400200000001")));
			controllaUguaglianza(false, codiceCampo, "NU", calcolato, "7169", d.getInf().CONFERMA);
		}else if(D("B12") < 2 && checkAssente(D("RS18400200000001"))){
			calcolato = round(D("RH01600100000001"));
			controllaUguaglianza(false, codiceCampo, "NU", calcolato, "7168", d.getInf().CONFERMA);
		}

		codiceCampo="RN00500700000001";
		if(!isEnteNonResPost()){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00600300000001";

		// B is built from RH results for isSoggettoOperativo and is 0 otherwise. It is then added
		// to RS18400700000001 to form one side of the upper bound.
		if(isSoggettoOperativo() && checkPresente(D("RS18400200000001")))
			B=D("RH01400100000001")+ abs(seNegativo(D("RH01600100000001")));

		if(isSoggettoOperativo() && checkAssente(D("RS18400200000001")))
			B=D("RH01400100000001");

		if(!isSoggettoOperativo())
			B=0;

		calcolato = round(min(B+D("RS18400700000001"),sePositivo(D("RN00500400000001")+D("RN00500500000001")+D("RN00500600000001")+D("RN00500700000001")-D("RN00600100000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7176", d.getInf().CONFERMA);

		codiceCampo="RN00600400000001";
		if(!isEnteNonResPost()){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);
		}else{
			// The sePositivo total is multiplied by 8 and capped: 10,000 gives 80,000 and then
			// 70,000.
			calcolato = round(min(70000, sePositivo(D("RN00500400000001")+D("RN00500500000001")+D("RN00500600000001")+D("RN00500700000001")-D("RN00600300000001"))*8));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7177", d.getInf().CONFERMA);
		}

		codiceCampo="RN00600500000001";
		// B is rebuilt as RN00600200000001, or for isEnteNonResPost as the max expression minus
		// RN00600400000001. Unlike the liquidaCalcolati version, RN00600500000001 is not
		// subtracted here, because that is the field being checked.
		B=D("RN00600200000001");

		if(isEnteNonResPost()){
			B=max(sePositivo(D("RN00500400000001")+D("RN00500500000001")+D("RN00500600000001")+D("RN00500700000001")-D("RN00600300000001")), D("RN00600100000001"))-D("RN00600400000001");
		}

		if(checkAssente(D("RF06600300000001")))
			A=1;
		else
			A=abs(D("RF06600200000001"))/abs(D("RF06600300000001"));

		
		if(checkPresente(L("B18"))){
			calcolato=round(D("RS16400100000001")+D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7178", d.getInf().CONFERMA);
		}else{
			if((D("B12") == 0 || D("B12") == 1) && checkAssente(L("B18"))){
				calcolato = round(min(D("RS16400100000001")+D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001"),sePositivo(B-D("RS18400300000001"))));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7178", d.getInf().CONFERMA);
			}
		}
		if(D("B12") == 3){
			calcolato = round(min(D("RS16400100000001")+D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001"),sePositivo(B-D("RS18400300000001")*A)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7178", d.getInf().CONFERMA);
		}

		codiceCampo="RN00600900000001";
		if(isEnteNonResPost()){
			calcolato = round(D("RN00600700000001")+D("RN00600800000001"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7181", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00601000000001";
		// The local D holds the RS18400300000001 result, or RS18400200000001 when L("B18") is
		// checkPresente; in that case E is also forced to 0. D("...") calls still reach the method
		// because Java keeps method names and variable names apart. For example, IMP 5,000, D
		// 4,000, A 0.5 and E 300 give B = 5,000 and C = 5,300.
		double IMP=sePositivo(D("RN00600200000001")-D("RN00600500000001")-D("RN00600600000001"));
		double E=D("RS17400400000001");
		double D=D("RS18400300000001");
		if(checkPresente(L("B18")))
			D=D("RS18400200000001");
		if(checkPresente(L("B18")))
			E=0;

		if(checkAssente(D("RF06600300000001")))
			A=1;
		else
			A=abs(D("RF06600200000001"))/abs(D("RF06600300000001"));


		if(isEnteNonResPost()){
			IMP=sePositivo(D("RN00600700000001")+D("RN00600800000001")-D("RN00600900000001"));
		}

		B=max(IMP,D*A);

		C=B+E;

		// Equality is demanded only when B12 is below 2. B12 == 3 is handled by the range check
		// below.
		if(D("B12") < 2){
			calcolato = round(C);
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7182", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN00601000000001";
		// For B12 == 3 the values are recomputed without the B18 substitutions: RS18400300000001
		// and RS17400400000001 are always used. B and C are passed to controllaCampoCompresoTra as
		// its last two arguments.
		IMP=sePositivo(D("RN00600200000001")-D("RN00600500000001")-D("RN00600600000001"));

		if(checkAssente(D("RF06600300000001")))
			A=1;
		else
			A=abs(D("RF06600200000001"))/abs(D("RF06600300000001"));

		if(isEnteNonResPost()){
			IMP=sePositivo(D("RN00600700000001")+D("RN00600800000001")-D("RN00600900000001"));
		}

		B=max(IMP,D("RS18400300000001")*A);

		C=B+D("RS17400400000001");

		if(D("B12") == 3)
			controllaCampoCompresoTra(false, codiceCampo, "NP", "7182", d.getInf().CONFERMA, B, C);

		codiceCampo="RN00700200000001";
		// This runs only when RN00700100000001 is checkPresente. It passes 0 to
		// controllaCampoDiversoDa with "PC".
		if(checkPresente(D("RN00700100000001"))){
			calcolato = 0;
			controllaCampoDiversoDa(false, codiceCampo, "PC", calcolato, "7000", d.getInf().CONFERMA);
		}

		codiceCampo="RN01000100000001";
		calcolato = round(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7187", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN01000200000001";
		calcolato = round(D("RS15600300000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7188", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN01000300000001";
		if(!isEnteNonResPost()){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN01000400000001";
		// The bound is 0.3 times RN00900100000001; for example, 20,000 gives 6,000.
		calcolato = round(D("RN00900100000001")*0.3);
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7189", d.getInf().CONFERMA);

		codiceCampo="RN01000500000001";
		// The same field gets two checks: an upper bound from RN00900100000001 less
		// RS18400400000001 (7190), then a lower bound from the sum of RN01000100000001 through
		// RN01000400000001 (7191).
		calcolato = round(sePositivo(D("RN00900100000001")-D("RS18400400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7190", d.getInf().BLOCCANTE_NO_BP);
		calcolato = round(D("RN01000100000001")+D("RN01000200000001")+D("RN01000300000001")+D("RN01000400000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7191", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN01000500000001";
		// This runs only when RN01100300000001 exceeds RS18400400000001. It uses the
		// controllaMinoreUguale overload that takes an extra numeric argument, here the sum of
		// three RS17300 results.
		if(D("RN01100300000001") > D("RS18400400000001")){
			calcolato = round(sePositivo(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")-(D("RN01100300000001")+D("RN01000100000001")-D("RS18400400000001")+D("RQ06201400000001")+D("RQ06201000000001"))));
			controllaMinoreUguale(false, codiceCampo, D("RS17300100000001")+D("RS17300200000001")+D("RS17300300000001"), "NP", calcolato, "7192", d.getInf().CONFERMA);
		}

		codiceCampo="RN01100200000001";
		if(!isEnteNonResPost()){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN01200100000001";
		calcolato = round(D("RN00300100000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7195", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RN01300100000001";
		// C collects four sum() totals over RS075 and RS076 codes. B12 not equal to 3 demands
		// equality; the else branch is reached only when B12 is 3, and then applies
		// controllaMinoreUguale to the same sum.
		C=sum("RS075008")+sum("RS075009")+sum("RS076008")+sum("RS076009");

		if(D("B12") != 3){
			calcolato = round(C+D("CE02600100000001")+D("RF06800300000001")+D("RH01900100000001")+sum("RL004004"));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7196", d.getInf().CONFERMA);
		}else if(D("B12") == 3 || checkPresente(D("RQ06201500000001")) || checkPresente(L("B18"))){
			calcolato = round(C+D("CE02600100000001")+D("RF06800300000001")+D("RH01900100000001")+sum("RL004004"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7196", d.getInf().CONFERMA);
		}

		codiceCampo="RN01400100000001";
		C=sePositivo(D("RN01100300000001")-D("RS18400400000001"));

		if(checkAssente(L("B18"))){
			// T comes from getTolleranza1EuroPerOgniCampoPresente over RS102006. With B18
			// checkAssente the check is equality within T; with B18 checkPresente it is an upper
			// bound within T.
			T=getTolleranza1EuroPerOgniCampoPresente(new String[]{"RS102006"});
			calcolato = round(min(C,sum("RS102006")));
			controllaUguaglianzaConToll(false, codiceCampo, "NP", calcolato, T, "7197", d.getInf().BLOCCANTE_NO_BP);
		}

		if(checkPresente(L("B18"))){
			T=getTolleranza1EuroPerOgniCampoPresente(new String[]{"RS102006"});
			calcolato = round(min(C,sum("RS102006")));
			controllaMinoreUgualeConToll(false, codiceCampo, "NP", calcolato, T, "7197", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN01400100000001";
		// The fixed upper bound of 16000 is applied on every run, independent of the two B18
		// checks above.
		calcolato = 16000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7198", d.getInf().CONFERMA);

		codiceCampo="RN01400300000001";
		if(!isEnteNonResPost()){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN01400400000001";
		// B is 0 when L("B18") is checkPresente. The first lower bound applies only when B12 is
		// not 3; the second lower bound, the sum of RN01400100000001 through RN01400300000001,
		// applies in every case.
		B=D("RF06800400000001");
		if(checkPresente(L("B18")))
			B=0;

		if(D("B12") != 3){
			calcolato = round(B+(D("RH01800200000001")-D("RH01800100000001")+sum("RL004007")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7200", d.getInf().CONFERMA);
		}

		calcolato = round(D("RN01400100000001")+D("RN01400200000001")+D("RN01400300000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7200", d.getInf().CONFERMA);

		codiceCampo="RN01800100000001";
		if(checkAssente(L("B18")) && D("B12") != 3){
			// The RU sum less RQ06201600000001 must match exactly, but only when B18 is
			// checkAssente and B12 is not 3.
			calcolato = round(sum("RU007004")+sum("RU007005")+D("RU04800100000001")+D("RU04800200000001")+D("RU04800300000001")+D("RU04800400000001")+D("RU04800500000001")+D("RU04800600000001")+D("RU04800700000001")+D("RU04900100000001")+D("RU04900200000001")+D("RU04900300000001")+D("RU04900400000001")+D("RU04900500000001")+D("RU04900600000001")+D("RU04900700000001")+D("RU40400400000001")+D("RU40400500000001")-
D("RQ06201600000001"));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7203", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN01800100000001";
		// The zero check fires only when RN01700100000001 is 0 or less. The upper-bound check that
		// follows runs in every case.
		if(D("RN01700100000001") <= 0){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);
		}
		calcolato = round(sePositivo(D("RN01700100000001")-D("RS18400400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7204", d.getInf().CONFERMA);

		codiceCampo="RN01900100000001";
		B=D("RF06800600000001");
		if(checkPresente(L("B18")))
			B=0;
		calcolato = round(B+D("RH02100100000001")+sum("RL004006")+sum("RV066001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7205", d.getInf().CONFERMA);

		codiceCampo="RN02100100000001";
		if(D("B12") != 3){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN02100100000001";
		calcolato = round(sePositivo(D("RN01900100000001")-D("RN02000100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7206", d.getInf().CONFERMA);

		codiceCampo="RN02200200000001";
		B=D("RF06800700000001");
		if(checkPresente(L("B18")))
			B=0;
		A=D("RK01700400000001");
		// A counts only when the RK01700200000001 result is exactly 1. For example, a flag of 1
		// and an amount of 500 add 500; any other flag adds 0.
		if(D("RK01700200000001") != 1)
			A=0;

		if(D("B12") != 3){
			calcolato = round(B+D("RH02200100000001")+sum("RL004008")+A+sum("RK018004")+sum("RK019004"));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7207", d.getInf().CONFERMA);
		}

		codiceCampo="RN02200300000001";
		// Each RK amount counts only when its matching sum() flag totals exactly 1; otherwise it
		// is zeroed before the lower-bound check.
		C=sum("RK010004");
		if(sum("RK010002") != 1)
			C=0;
		B=sum("RK011004");
		if(sum("RK011002") != 1)
			B=0;

		calcolato = round(C+B);
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7208", d.getInf().CONFERMA);

		codiceCampo="RN02200600000001";
		if(D("B12") != 3){
			calcolato = round(sePositivo(D("RN02200100000001")+D("RN02200200000001")-D("RN02200300000001")+D("RN02200400000001")+D("RN02200500000001")));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7209", d.getInf().CONFERMA);
		}

		codiceCampo="RN02300100000001";
		// The same flag pattern applies as for RN01100100000001: a sum("TR003001") of exactly 1
		// caps the expected value at sum("TR003003"), and any other total expects 0.
		if(sum("TR003001")==1){
			calcolato = round(min(sum("TR003003"), sePositivo(D("RN01700100000001")-D("RN01800100000001")-D("RN01900100000001")+D("RN02000100000001")+D("RN02100100000001")-D("RN02200600000001"))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7210", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo="RN02300200000001";
		calcolato = round(D("RN02300300000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7211", d.getInf().CONFERMA);

		codiceCampo="RN02500100000001";
		calcolato = round(D("RN02400100000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7214", d.getInf().CONFERMA);

		// codiceCampo is still RN02500100000001, so this equality check against RK00100100000001
		// is reported on that field.
		calcolato = round(D("RK00100100000001"));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7024", d.getInf().CONFERMA);

		// Fase di postliquidazione tipica dell'utility.
		super.postliquida();
	}
	
}
