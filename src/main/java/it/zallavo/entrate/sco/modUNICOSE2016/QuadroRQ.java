/*
 * Extends the general RQ component for this model. liquidaCalcolati recomputes derived RQ fields
 * from other RQ, RS and TR values and passes each expected result, with its field key, an error
 * code and a severity, to check helpers inherited from the superclass. liquidaComponente runs
 * those computations, then the inherited checks, then further bounds against RS and RU fields, and
 * finishes with postliquida. Order matters because later formulas read fields such as RQ062003,
 * RQ062009 and RQ062014 that earlier steps have already handled. Every step works through the
 * inherited codiceCampo and calcolato fields.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRQGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRQ extends QuadroRQGenerale {


	/**
	 * usaWarning goes to the superclass and is also stored here; most checks below take it as
	 * their first argument, while the others pass false explicitly.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * Each block sets codiceCampo to a 16-character field key, puts the rounded expected value in
	 * calcolato and hands both to a check with an error code and a severity; keep the blocks in
	 * this order, since values checked early feed later formulas.
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();

		inizializzaVariabili();

		codiceCampo = "RQ06200300000001";
		calcolato = round(D("RQ06200100000001") + D("RQ06200200000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6477", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06200600000001";
		// The four RS amounts are capped by RQ062003: if they total 800 and RQ062003 is 500, the
		// expected value is 500.
		calcolato = round(min(D("RS16400100000001") + D("RS16700100000001") + D("RS16700200000001") + D("RS16700300000001"), D("RQ06200300000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6478", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06200700000001";
		// The remainder RQ062003 minus RQ062006 goes through sePositivo and is then capped by
		// RS085002.
		calcolato = round(min(D("RS08500200000001"), sePositivo(D("RQ06200300000001") - D("RQ06200600000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6479", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06200800000001";
		calcolato = round(sePositivo(D("RQ06200300000001") - D("RQ06200600000001") - D("RQ06200700000001") + D("RS17500100000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6480", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06200900000001";
		// Applies a 0.105 rate to RQ062008 and adds RS175002: a base of 1000 plus 300 gives 105 +
		// 300 = 405.
		calcolato = round(D("RQ06200800000001") * 0.105 + D("RS17500200000001"));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6481", d.getInf().BLOCCANTE_NO_BP, true);
		
		codiceCampo = "RQ06201300000001";
		// RQ062013 is computed only when the TR002001 values sum to exactly 2; otherwise it is
		// expected to be zero under code 6300, the code every zero-valued equality check in this
		// class uses.
		if(sum("TR002001")==2){
			calcolato = round(min(sum("TR002003"),sePositivo(D("RQ06200900000001")-D("RQ06201200000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6484", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = 0.0;
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RQ06201400000001";
		calcolato = round(sePositivo(D("RQ06200900000001")-D("RQ06201200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6485", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06202000000001";
		if(sum("TR003001")==2){
			// Same balance as RQ062021 but before RQ062020 is subtracted, capped by the TR003003
			// sum; it reads RQ062013 and RQ062014 from the blocks above.
			calcolato = round(min(sum("TR003003"),sePositivo(D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6488", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato=0.0;
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RQ06202100000001";
		calcolato = round(sePositivo(D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")-D("RQ06202000000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6489", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06202200000001";
		// RQ062021 passes the full balance through sePositivo, while this field takes the absolute
		// value of the same balance passed through seNegativo.
		calcolato = round(abs(seNegativo(D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")-D("RQ06202000000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6490", d.getInf().BLOCCANTE_NO_BP);

		// This and the next four blocks branch on the same test of B62 against a fixed cutoff:
		// when data1MinioreDiData2 holds, each field is expected to be zero; the last three use
		// CONFERMA instead of BLOCCANTE_NO_BP.
		codiceCampo = "RQ06300400000001";
		if(data1MinioreDiData2(S("B62"),"08/10/2015")){
			calcolato=0.0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(min(D("RQ06300100000001")+D("RQ06300200000001"),D("RQ06300300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6491", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RQ06300500000001";
		if(data1MinioreDiData2(S("B62"),"08/10/2015")){
			calcolato=0.0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = round(sePositivo(D("RQ06300100000001")+D("RQ06300200000001")-D("RQ06300300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6492", d.getInf().BLOCCANTE_NO_BP);
		}	
		codiceCampo = "RQ06400300000001";
		if(data1MinioreDiData2(S("B62"),"08/10/2015")){
			calcolato=0.0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
		}else{
			// RQ064002 counts at 30%: 100 in RQ064001 and 200 in RQ064002 give 160, then capped by
			// RQ063005.
			calcolato = round(min(D("RQ06400100000001")+D("RQ06400200000001")*0.3,D("RQ06300500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6493", d.getInf().CONFERMA, true);
		}
		codiceCampo = "RQ06500100000001";
		if(data1MinioreDiData2(S("B62"),"08/10/2015")){
			calcolato=0.0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
		}else{
			// Excess of the same weighted sum over RQ063005, the counterpart of the capped amount
			// expected in RQ064003.
			calcolato = round(sePositivo(D("RQ06400100000001")+D("RQ06400200000001")*0.3-D("RQ06300500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6494", d.getInf().CONFERMA, true);
		}
		codiceCampo = "RQ06600100000001";
		if(data1MinioreDiData2(S("B62"),"08/10/2015")){
			calcolato=0.0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
		}else{
			calcolato = round(sePositivo(D("RQ06300500000001")-D("RQ06400300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6495", d.getInf().CONFERMA);
		}
		
		codiceCampo = "RQ07000200000001";
		// 20% of RQ070001, so 250 gives 50.
		calcolato = round(D("RQ07000100000001")*20/100);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6496", d.getInf().BLOCCANTE_NO_BP, true);
		
		// Rows 086 to 091 each apply a rate of 0.16 or 0.12 to column 001 to get column 002;
		// RQ092002 then adds up these six results, so they must come first.
		codiceCampo = "RQ08600200000001";
		calcolato = round(D("RQ08600100000001")*0.16);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6497", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ08700200000001";
		calcolato = round(D("RQ08700100000001")*0.12);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6498", d.getInf().BLOCCANTE_NO_BP, true);
		
		codiceCampo = "RQ08800200000001";
		calcolato = round(D("RQ08800100000001")*0.12);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6499", d.getInf().BLOCCANTE_NO_BP, true);
		
		codiceCampo = "RQ08900200000001";
		calcolato = round(D("RQ08900100000001")*0.16);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6500", d.getInf().BLOCCANTE_NO_BP, true);
		
		codiceCampo = "RQ09000200000001";
		calcolato = round(D("RQ09000100000001")*0.12);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6501", d.getInf().BLOCCANTE_NO_BP, true);
		
		codiceCampo = "RQ09100200000001";
		calcolato = round(D("RQ09100100000001")*0.12);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6502", d.getInf().BLOCCANTE_NO_BP, true);
		
		codiceCampo = "RQ09200200000001";
		calcolato = round(D("RQ08600200000001")+D("RQ08700200000001")+D("RQ08800200000001")+D("RQ08900200000001")+D("RQ09000200000001")+D("RQ09100200000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6503", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ09300200000001";
		// A 0.1 rate: 1000 in RQ093001 gives 100.
		calcolato = round(D("RQ09300100000001")*0.1);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6504", d.getInf().BLOCCANTE_NO_BP, true);
		
	}


	/**
	 * Runs liquidaCalcolati before the inherited liquidaComponente, then the extra checks below,
	 * and ends with the superclass postliquida.
	 */
	@Override
	protected void liquidaComponente() {
		
		liquidaCalcolati();
		
		super.liquidaComponente();

		inizializzaVariabili();


		codiceCampo = "RQ06200100000001";
		// Checked only when isSoggettoOperativo is false and RS057001 is positive; the field then
		// goes to controllaCampoDiversoDa against zero.
		if((!isSoggettoOperativo()) && D("RS05700100000001")>0){
			calcolato = 0.0;
			controllaCampoDiversoDa(usaWarning, codiceCampo, "NP", calcolato, "6326", d.getInf().CONFERMA);
		}
		codiceCampo = "RQ06201000000001";
		// Bound for RQ062010: the RS171002 sum plus three RS172 fields, capped at RQ062009; 300
		// against 250 gives 250.
		calcolato = round(min(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001"),D("RQ06200900000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6482", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06201200000001";
		// RQ062012 is range-checked between RQ062010 and RQ062009, both handled earlier.
		controllaCampoCompresoTra(false, codiceCampo, "NP", "6483", d.getInf().CONFERMA, D("RQ06201000000001"), D("RQ06200900000001"));
		
		codiceCampo = "RQ06201600000001";
		// Bound for RQ062016 built from the RU007004 and RU007005 sums plus the RU048, RU049 and
		// RU404 fields.
		calcolato = round(sum("RU007004")+sum("RU007005")+D("RU04800100000001")+D("RU04800200000001")+D("RU04800300000001")+D("RU04800400000001")+D("RU04800500000001")+D("RU04800600000001")+D("RU04800700000001")+D("RU04900100000001")+D("RU04900200000001")+D("RU04900300000001")+D("RU04900400000001")+D("RU04900500000001")+D("RU04900600000001")+D("RU04900700000001")+D("RU40400400000001")+D("RU40400500000001"));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6486", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RQ06201600000001";
		// A second bound for the same field applies only when checkPresente accepts RQ062014;
		// otherwise the field is expected to equal zero.
		if(checkPresente(D("RQ06201400000001"))){
			calcolato = round(sePositivo(D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6487", d.getInf().CONFERMA);
		}else{
			calcolato=0.0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
		}
		// RQ063002 and RQ064001 are expected to be zero unconditionally, with BLOCCANTE_NO_BP
		// severity.
		codiceCampo = "RQ06300200000001";
		calcolato=0.0;
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
			
		codiceCampo = "RQ06400100000001";
		calcolato=0.0;
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);

		
		// RQ080001 and RQ080002 are checked in both directions: whenever one passes checkPresente,
		// the other goes through controllaCampoDiversoDa against zero.
		codiceCampo = "RQ08000100000001";
		if(checkPresente(D("RQ08000200000001"))){
			calcolato=0.0;
			controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "6326", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RQ08000200000001";
		if(checkPresente(D("RQ08000100000001"))){
			calcolato=0.0;
			controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "6326", d.getInf().BLOCCANTE_NO_BP);
		}
		
		
		super.postliquida();
		
	}

}
