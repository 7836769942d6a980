/*
 * Runs the RQ section's liquidation on top of QuadroRQGenerale. liquidaComponente first runs the
 * calculated-values pass and the superclass pass. It then works through a fixed sequence of field
 * rules and ends with postliquida. Each rule sets codiceCampo, derives calcolato from other fields
 * through D and sum, and passes both to a check helper together with an error code and a severity
 * from d.getInf(). Fields derived here are checked before the formulas that read them. The
 * usaWarning flag stored by the constructor reaches only some of the checks; the others pass a
 * fixed false.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRQGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRQ extends QuadroRQGenerale {

	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// The field is read by every check below that passes usaWarning rather than false as its
		// first argument.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// inizializzaVariabili runs after the superclass's calculated-values pass, and
		// liquidaComponente calls it again after its own superclass pass.
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		
		// Presence of RQ06200100000001 is checked only when isSoggettoOperativo is false and
		// RS05700100000001 exceeds zero, and the check uses CONFERMA severity.
		codiceCampo = "RQ06200100000001";
		if (!isSoggettoOperativo() && D("RS05700100000001")>0)
			controllaPresenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);

		codiceCampo = "RQ06200300000001";
		// Sums the first two columns, e.g. 300 + 200 = 500. This check passes a fixed false, so it
		// does not follow usaWarning.
		calcolato = round(sePositivo( D("RQ06200100000001") + D("RQ06200200000001")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato, "6488", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06200600000001";
		// Caps the total of the four RS amounts at RQ06200300000001, e.g. RS total 800 against 500
		// gives 500.
		calcolato = round( sePositivo(
				min( D("RS16400100000001")+D("RS16700100000001")+D("RS16700200000001")+D("RS16700300000001"),
					 D("RQ06200300000001")) ));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6489", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06207A00000001";
		// Each of 7A and then 7B is capped by what is still left after the earlier deductions, so
		// their order must not change.
		calcolato = round( sePositivo( min(sum("RS085002"),sePositivo(D("RQ06200300000001")-D("RQ06200600000001")) ) ) );
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6490", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06207B00000001";
		calcolato = round( sePositivo(min( D("RS29000100000001") , 
				                 	sePositivo(D("RQ06200300000001")-D("RQ06200600000001")-D("RQ06207A00000001"))))  );
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6491", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06200800000001";
		// Adds RS17500100000001 to the residual, e.g. 500 - 300 - 100 - 50 + 20 = 70.
		calcolato = round( sePositivo(D("RQ06200300000001")-D("RQ06200600000001")-D("RQ06207A00000001")-D("RQ06207B00000001")+D("RS17500100000001")) );
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6492", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06200900000001";
		// 70 * 0.105 = 7.35 before RS17500200000001 is added and the sum is rounded. The trailing
		// true argument appears on exactly those checks whose formula multiplies by a fraction.
		calcolato = round( sePositivo( D("RQ06200800000001")*0.105 + D("RS17500200000001")) ); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6493", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RQ06201000000001";
		// Bound for RQ06201000000001, checked with controllaMinoreUguale: the credits total,
		// capped at RQ06200900000001.
		calcolato = round( sePositivo(
				             min(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001"),D("RQ06200900000001"))) );
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6494", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06201200000001";
		// The check takes RQ06201000000001 and RQ06200900000001 as its two bounds.
		controllaCampoCompresoTra(false, codiceCampo, "NP", "6495", d.getInf().CONFERMA, D("RQ06201000000001"),D("RQ06200900000001"));

		codiceCampo = "RQ06201300000001";
		// RQ06201300000001 is derived only when the TR002001 sum equals 2. Otherwise it goes to
		// controllaAssenzaEIns.
		if (sum("TR002001")==2) {
			calcolato = round( sePositivo(
		                 min(sum("TR002003"),
		                	 sePositivo(D("RQ06200900000001")-D("RQ06201200000001"))) ));
		    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6496", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RQ06201400000001";
		calcolato = round( sePositivo(D("RQ06200900000001") - D("RQ06201200000001")) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6497", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06201600000001";
		calcolato = round( sePositivo(
				              sum("RU007004")+sum("RU007005")+D("RU40400400000001")+D("RU40400500000001")) );
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6498", d.getInf().BLOCCANTE_NO_BP);
		// The same field gets a second bound, RQ06201400000001 less 1300 and 1500, but only when
		// 1400 passes checkPresente.
		codiceCampo = "RQ06201600000001";
		if (checkPresente(D("RQ06201400000001"))) {
			calcolato = round( sePositivo( D("RQ06201400000001") - D("RQ06201300000001") - D("RQ06201500000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6499", d.getInf().CONFERMA);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		
		codiceCampo = "RQ06202000000001";
		// Same pattern as 1300: the TR003001 sum must equal 2, and the value is capped at the
		// TR003003 sum.
		if (sum("TR003001")==2) {
			calcolato = round( sePositivo(
		                min(	sum("TR003003"), 
		                		sePositivo(
		                				D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")	
		                		)
		            )	) );
		    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6500", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RQ06202100000001";
		calcolato = round( sePositivo( 
				               D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")	
				               	-D("RQ06202000000001")) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6501", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06202200000001";
		// Reuses the balance from RQ06202100000001, but applies abs to seNegativo of it instead of
		// sePositivo.
		calcolato = round( sePositivo( 
				abs(seNegativo( D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")-D("RQ06202000000001")))) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6502", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06300400000001";
		// 063004 and 063005 use the same sum: e.g. 400 + 100 against 300 gives min 300 and excess
		// 200.
		calcolato = round( sePositivo( min(D("RQ06300100000001")+D("RQ06300200000001"),D("RQ06300300000001")) ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6503", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06300500000001";
		calcolato = round( sePositivo( D("RQ06300100000001")+D("RQ06300200000001")-D("RQ06300300000001")) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6504", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ06400300000001";
		// Adds 30% of RQ06400200000001, e.g. 100 + 0.3 * 200 = 160 capped at 120 gives 120. The 40
		// above the cap goes to RQ06500100000001.
		calcolato = round( sePositivo( min(D("RQ06400100000001")+D("RQ06400200000001")*0.3,D("RQ06300500000001")) ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6505", d.getInf().CONFERMA, true);

		codiceCampo = "RQ06500100000001";
		calcolato = round( sePositivo( D("RQ06400100000001")+D("RQ06400200000001")*0.3 - D("RQ06300500000001")) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6506", d.getInf().CONFERMA, true);

		codiceCampo = "RQ06600100000001";
		calcolato = round( sePositivo( D("RQ06300500000001") - D("RQ06400300000001") ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6507", d.getInf().CONFERMA);

		codiceCampo = "RQ07000200000001";
		// 20% of the base, e.g. 1000 gives 200.
		calcolato = round( sePositivo(D("RQ07000100000001")*20d/100d) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6508", d.getInf().BLOCCANTE_NO_BP,true);

		codiceCampo = "RQ08000100000001";
		// These two rules pair up: each field's presence is checked when the other passes
		// checkPresente.
		if (checkPresente(D("RQ08000200000001"))) 
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ08000200000001";
		if (checkPresente(D("RQ08000100000001"))) 
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RQ08600200000001";
		// Rows 086 to 091 each apply a rate of 0.16 or 0.12 to column 1. Their results feed
		// RQ09200200000001, so all six must come first.
		calcolato = round( sePositivo(D("RQ08600100000001")*0.16) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6509", d.getInf().BLOCCANTE_NO_BP,true);

		codiceCampo = "RQ08700200000001";
		calcolato = round( sePositivo(D("RQ08700100000001")*0.12) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6510", d.getInf().BLOCCANTE_NO_BP,true);

		codiceCampo = "RQ08800200000001";
		calcolato = round( sePositivo(D("RQ08800100000001")*0.12) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6511", d.getInf().BLOCCANTE_NO_BP,true);

		codiceCampo = "RQ08900200000001";
		calcolato = round( sePositivo(D("RQ08900100000001")*0.16) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6512", d.getInf().BLOCCANTE_NO_BP,true);

		codiceCampo = "RQ09000200000001";
		calcolato = round( sePositivo(D("RQ09000100000001")*0.12) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6513", d.getInf().BLOCCANTE_NO_BP,true);

		codiceCampo = "RQ09100200000001";
		calcolato = round( sePositivo(D("RQ09100100000001")*0.12) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6514", d.getInf().BLOCCANTE_NO_BP,true);

		codiceCampo = "RQ09200200000001";
		calcolato = round( sePositivo( D("RQ08600200000001")+D("RQ08700200000001")+D("RQ08800200000001")+D("RQ08900200000001")+D("RQ09000200000001")+D("RQ09100200000001")) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6515", d.getInf().BLOCCANTE_NO_BP);
	
		codiceCampo = "RQ09300200000001";
		// 10% of the base, e.g. 500 gives 50.
		calcolato = round( sePositivo(D("RQ09300100000001")*0.1) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6516", d.getInf().BLOCCANTE_NO_BP,true);

		// postliquida runs only after every local rule above has been checked.
		super.postliquida();
		
	}

	
}
