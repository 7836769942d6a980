/*
 * Runs the RQ cross-field checks after the inherited RQ checks. liquidaComponente first runs
 * liquidaCalcolati, then the superclass checks, then inizializzaVariabili. It then walks a fixed
 * sequence of steps. Each step sets the shared codiceCampo field and, for computed checks, the
 * shared calcolato field, then calls a base-class check helper with a message code and a severity.
 * Both fields are overwritten at every step, so each pair must be set just before its own call.
 * postliquida runs last, after every check.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRQGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRQ extends QuadroRQGenerale {

	/**
	 * usaWarning is passed as the first argument of several checks below; the other checks pass
	 * false.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * Only delegates, so preliquidation behaves exactly as in QuadroRQGenerale.
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// Runs after the inherited calculations, so the shared fields start each pass from
		// inizializzaVariabili.
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {
		liquidaCalcolati();
		super.liquidaComponente();
		// The superclass checks use the same shared fields, so they are reinitialised before the
		// RQ-specific steps.
		inizializzaVariabili();

		// Verifica presenza RQ06200100000001
		codiceCampo = "RQ06200100000001";
		// Presence of RQ062001 is demanded only for a subject that is not operativo with RS057001
		// above zero.
		if (! isSoggettoOperativo() && D("RS05700100000001") > 0) {
			controllaPresenza(usaWarning, codiceCampo,
					"NP", d.getInf().CONFERMA);
		}

		// Verifica uguaglianza calcolato RQ06200300000001
		codiceCampo = "RQ06200300000001";
		// Total of RQ062001 and RQ062002, for example 1000 + 500 = 1500.
		calcolato = round(sePositivo(D("RQ06200100000001")+D("RQ06200200000001")));
		controllaUguaglianzaEIns(false, codiceCampo,
				"NP", calcolato, "6469", d.getInf().BLOCCANTE_NO_BP);
		// Verifica uguaglianza calcolato RQ06200600000001
		codiceCampo = "RQ06200600000001";
		// The RS credits used, capped by RQ062003: RS credits of 800 against 1500 give 800.
		calcolato = round(sePositivo(min(D("RS16400100000001")+ D("RS16700100000001") + D("RS16700200000001" )+ D("RS16700300000001"),
				D("RQ06200300000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo,
				"NP", calcolato, "6470", d.getInf().BLOCCANTE_NO_BP);

		// Verifica uguaglianza calcolato RQ06200700000001
		codiceCampo = "RQ06200700000001";
		// Capped by what RQ062003 leaves after RQ062006: 1500 − 800 = 700, so a sum("RS085002") of
		// 300 gives 300.
		calcolato = round(sePositivo(min(sum("RS085002"),
				sePositivo(D("RQ06200300000001")-D("RQ06200600000001")))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo,
				"NP", calcolato, "6471", d.getInf().BLOCCANTE_NO_BP);

		// Verifica uguaglianza calcolato RQ06200800000001
		codiceCampo = "RQ06200800000001";
		// Same pattern, capped by what remains after RQ062006 and RQ062007, here 1500 − 800 − 300
		// = 400.
		calcolato = round(sePositivo(min(D("RS29200100000001")+D("RS29200200000001")+D("RS29200300000001")+D("RS29200400000001")
				+ D("RS29000500000001") ,         
				sePositivo(D("RQ06200300000001")-D("RQ06200600000001")-D("RQ06200700000001")))));  
		controllaUguaglianzaEIns(usaWarning, codiceCampo,
				"NP", calcolato, "6472", d.getInf().BLOCCANTE_NO_BP);

		// Verifica uguaglianza calcolato RQ06200900000001
		codiceCampo = "RQ06200900000001";
		// Residual after the three deductions plus RS175001: 1500 − 800 − 300 − 100 + 50 = 350.
		calcolato = round(sePositivo(D("RQ06200300000001") - D("RQ06200600000001") 
				- D("RQ06200700000001") - D("RQ06200800000001") + D("RS17500100000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo,
				"NP", calcolato, "6473", d.getInf().BLOCCANTE_NO_BP);
		
		//Verifica uguaglianza calcolato RQ06201000000001
		codiceCampo = "RQ06201000000001";		
		// A rate of 0.105 on RQ062009 plus RS175002: 350 × 0.105 = 36.75 before rounding when
		// RS175002 is 0.
		calcolato = round(sePositivo(D("RQ06200900000001") * 0.105 + D("RS17500200000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo,
				"NP", calcolato, "6474", d.getInf().BLOCCANTE_NO_BP, true);
		
		//Verifica minore uguale			RQ06201100000001	
		codiceCampo = "RQ06201100000001";
		// An upper bound for RQ062011, not an exact value: the listed credits, never above
		// RQ062010.
		calcolato = round(sePositivo(min(	(sum("RS171002") + D("RS17200200000001")
				+ D("RS17200300000001") + D("RS17200400000001")),		
				D("RQ06201000000001"))));	
		controllaMinoreUguale(usaWarning, codiceCampo,
				"NP", calcolato, "6475", d.getInf().BLOCCANTE_NO_BP);
		
		//Verifica conformita' campo 				RQ06201300000001
		codiceCampo = "RQ06201300000001";
		// The D values of RQ062011 and RQ062010 are passed as the two bounds for RQ062013.
		controllaCampoCompresoTra(false, codiceCampo, "NP", "6476", d.getInf().CONFERMA, D("RQ06201100000001"), D("RQ06201000000001"));
		
		//Verifica uguaglianza calcolato 		RQ06201400000001
		codiceCampo = "RQ06201400000001";		
		// RQ062014 is RQ062010 minus RQ062013, for example 37 − 20 = 17.
		calcolato = round(sePositivo(D("RQ06201000000001") - D("RQ06201300000001")));		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6477", d.getInf().BLOCCANTE_NO_BP);
		
		//Verifica minore uguale			RQ06201600000001
		codiceCampo = "RQ06201600000001";
		calcolato = round(sePositivo(sum("RU007004") + sum("RU007005")
		+ D("RU40400400000001") + D("RU40400500000001")));
		// RQ062016 is checked against the RU totals here and again below, under a second bound.
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6478", d.getInf().BLOCCANTE_NO_BP);

		//Verifica minore uguale OR assenza 	RQ06201600000001
		codiceCampo = "RQ06201600000001";
		// When RQ062014 is filled, RQ062016 may not exceed RQ062014 − RQ062015. Otherwise the
		// absence check is applied to it at CONFERMA level.
		if (checkPresente(D("RQ06201400000001"))) {
			calcolato= round(sePositivo(D("RQ06201400000001") - D("RQ06201500000001")));		
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6479", d.getInf().CONFERMA);	
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		
		//Verifica uguaglianza calcolato 			RQ06300500000001
		codiceCampo = "RQ06300500000001";
		// The smaller of the two pairs: 100 + 50 = 150 against 80 + 40 = 120 gives 120.
		calcolato = round(sePositivo(	min ((D("RQ06300100000001")+D("RQ06300200000001")) , (D("RQ06300300000001")+D("RQ06300400000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6480", d.getInf().BLOCCANTE_NO_BP);
		
		//Verifica uguaglianza calcolato			RQ06300600000001
		codiceCampo = "RQ06300600000001";		
		// Excess of the first pair over the second; with the same values 150 − 120 = 30.
		calcolato = round(sePositivo(	D("RQ06300100000001")+D("RQ06300200000001") - D("RQ06300300000001") - D("RQ06300400000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "6481", d.getInf().BLOCCANTE_NO_BP);

		//Verifica assenza 			RQ06400100000001
		codiceCampo = "RQ06400100000001";
		// RQ064001 to RQ064004 are each checked for absence unconditionally, at blocking level.
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		//Verifica assenza 			RQ06400200000001
		codiceCampo = "RQ06400200000001";
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		//Verifica assenza 			RQ06400300000001
		codiceCampo = "RQ06400300000001";
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		//Verifica assenza 			RQ06400400000001
		codiceCampo = "RQ06400400000001";
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		// Verifica Assenza per data 01/01/2019
		//Verifica assenza 			RQ06400500000001
		codiceCampo = "RQ06400500000001";
		// RQ064005 is checked only when S("B62") matches the date literal passed to
		// data1UgualeAData2.
		if (data1UgualeAData2(S("B62"),"01/01/2019")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		
		//Verifica quadratura RQ06400700000001
		codiceCampo = "RQ06400700000001";
		// Fields RQ064001 to RQ064005 count in full and RQ064006 at 30%, capped by RQ063006. With
		// 10 + 100 × 0.3 = 40 against 30, the result is 30.
		calcolato = round(sePositivo(min ((D("RQ06400100000001")+D("RQ06400200000001") + D("RQ06400300000001") + D("RQ06400400000001")
			+ D("RQ06400500000001") + D("RQ06400600000001")*0.3),
				D("RQ06300600000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6482", d.getInf().BLOCCANTE_NO_BP, true);
		
		//Verifica quadratura RQ06500100000001
		codiceCampo = "RQ06500100000001";
		// Part of the 30% of RQ064006 not absorbed by RQ064007: 100 × 0.3 − 30 = 0.
		calcolato = round(sePositivo(	(D("RQ06400600000001")*0.3)-(D("RQ06400700000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6483", d.getInf().BLOCCANTE_NO_BP, true);
		
		//Verifica quadratura RQ06500200000001
		codiceCampo = "RQ06500200000001";
		// The inner term is what RQ064007 still has to absorb after 30% of RQ064006 and the fields
		// before this one. It is taken from this field. With RQ064007 = 50, RQ064006 = 100 and
		// RQ064001 = 10, the inner term is 10, so RQ064002 = 25 gives 15.
		calcolato = round(sePositivo(	(D("RQ06400200000001")) - (sePositivo ((D("RQ06400700000001") - (D("RQ06400600000001")*0.3) - (D("RQ06400100000001"))))) ));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6484", d.getInf().BLOCCANTE_NO_BP, true);
		
		//Verifica quadratura RQ06500300000001
		codiceCampo = "RQ06500300000001";
		// Same scheme one field further on: RQ064001 and RQ064002 now come before RQ064003.
		calcolato = round(sePositivo(	(D("RQ06400300000001")) - (sePositivo ((D("RQ06400700000001") - (D("RQ06400600000001")*0.3) - D("RQ06400100000001") - D("RQ06400200000001"))))	));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6485", d.getInf().BLOCCANTE_NO_BP, true);

		//Verifica quadratura RQ06500400000001
		codiceCampo = "RQ06500400000001";
		// Same scheme for RQ064004, after RQ064001 to RQ064003.
		calcolato = round(sePositivo(	(D("RQ06400400000001")) -		(sePositivo ((D("RQ06400700000001") - (D("RQ06400600000001")*0.3) - D("RQ06400100000001") - D("RQ06400200000001") - D("RQ06400300000001")))) ));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6486", d.getInf().BLOCCANTE_NO_BP, true);
		
		//Verifica quadratura RQ06500500000001
		codiceCampo = "RQ06500500000001";
		// Same scheme for RQ064005, after RQ064001 to RQ064004.
		calcolato = round(sePositivo(	(D("RQ06400500000001")) - 	 (sePositivo(   (D("RQ06400700000001") - (D("RQ06400600000001")*0.3) - D("RQ06400100000001") -	D("RQ06400200000001") - D("RQ06400300000001") - D("RQ06400400000001")))) ) );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6487", d.getInf().BLOCCANTE_NO_BP, true);

		
		//Verifica quadratura 		RQ06600100000001
		codiceCampo = "RQ06600100000001";
		// What RQ063006 leaves after RQ064007: 30 − 30 = 0.
		calcolato = round(sePositivo(D("RQ06300600000001") - D("RQ06400700000001")));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6488", d.getInf().BLOCCANTE_NO_BP);

		//Verifica quadratura 		RQ06600200000001
		codiceCampo = "RQ06600200000001";
		// Mirror of RQ063006, with the pairs swapped: 120 − 150 = −30 before sePositivo in the
		// earlier example.
		calcolato = round(sePositivo(	D("RQ06300300000001")+ D("RQ06300400000001") - D("RQ06300200000001") - D("RQ06300100000001") ));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6489", d.getInf().BLOCCANTE_NO_BP);
		
		//Verifica minore uguale 			RQ06700300000001
		codiceCampo = "RQ06700300000001";
		// An upper bound only: RQ067003 may not exceed the smaller of RQ067001 and RQ067002.
		calcolato = round(sePositivo(min(D("RQ06700100000001") , D("RQ06700200000001"))));	
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6490", d.getInf().BLOCCANTE_NO_BP);

		// Per Amministratore di condominio
		//Verifica per quadratura 			RQ06700400000001
		codiceCampo = "RQ06700400000001";
		// RQ067004 is RQ067001 minus RQ067003.
		calcolato = round(sePositivo(	D("RQ06700100000001") - D("RQ06700300000001")));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6491", d.getInf().BLOCCANTE_NO_BP);



		// Credito IVA RX
		codiceCampo = "RQ07000200000001";
		// Twenty percent of RQ070001, for example 1000 × 20 / 100 = 200.
		calcolato = round(sePositivo(D("RQ07000100000001") *20/100));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6492", d.getInf().BLOCCANTE_NO_BP, true);

		
		// Studi Congiunti

		//Verifica presenza 			RQ08000100000001
		codiceCampo = "RQ08000100000001";
		// RQ080001 and RQ080002 each become required when the other is filled.
		if (checkPresente(D("RQ08000200000001"))) {
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//Verifica presenza 			RQ08000200000001
		codiceCampo = "RQ08000200000001";
		if (checkPresente(D("RQ08000100000001"))) {
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// Verifica uguaglianza quadratura 			RQ08600200000001
		codiceCampo = "RQ08600200000001";
		// RQ086 to RQ091 take 12% or 10% of their first field, for example 1000 × 0.12 = 120.
		calcolato = round(sePositivo(	D("RQ08600100000001")*0.12));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6493", d.getInf().BLOCCANTE_NO_BP, true);

		// Verifica uguaglianza quadratura 			RQ08700200000001
		codiceCampo = "RQ08700200000001";
		calcolato = round(sePositivo(	D("RQ08700100000001")*0.1));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6494", d.getInf().BLOCCANTE_NO_BP, true);

		// Verifica uguaglianza quadratura 			RQ08800200000001
		codiceCampo = "RQ08800200000001";
		calcolato = round(sePositivo(	D("RQ08800100000001")*0.1));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6495", d.getInf().BLOCCANTE_NO_BP, true);

		// Verifica uguaglianza quadratura 			RQ08900200000001
		codiceCampo = "RQ08900200000001";
		calcolato = round(sePositivo(	D("RQ08900100000001")*0.12));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6496", d.getInf().BLOCCANTE_NO_BP, true);

		// Verifica uguaglianza quadratura 			RQ09000200000001
		codiceCampo = "RQ09000200000001";
		calcolato = round(sePositivo(	D("RQ09000100000001")*0.1));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6497", d.getInf().BLOCCANTE_NO_BP, true);

		// Verifica uguaglianza quadratura 			RQ09100200000001
		codiceCampo = "RQ09100200000001";
		calcolato = round(sePositivo(	D("RQ09100100000001")*0.1));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6498", d.getInf().BLOCCANTE_NO_BP, true);

		// Verifica uguaglianza quadratura 			RQ09200100000001
		codiceCampo = "RQ09200100000001";
		// RQ092001 is the sum of the six amounts checked just above.
		calcolato = round(sePositivo(	D("RQ08600200000001")+ D("RQ08700200000001")+ D("RQ08800200000001")+ D("RQ08900200000001")
				+ D("RQ09000200000001")	+ D("RQ09100200000001")));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6499", d.getInf().BLOCCANTE_NO_BP);

		// Verifica maggiore uguale e minore uguale 			RQ09200200000001
		codiceCampo = "RQ09200200000001";
		// The lower bound depends on the size of RQ092001: 2400000 / 3 = 800000, while 3600000 / 6
		// = 600000.
		if (D("RQ09200100000001")<=3000000) {
			calcolato = round(sePositivo(	D("RQ09200100000001") / 3));
			controllaMaggioreUguale(false, codiceCampo, "NP",
					calcolato, "6500", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(	D("RQ09200100000001") / 6));
			controllaMaggioreUguale(false, codiceCampo, "NP",
					calcolato, "6501", d.getInf().BLOCCANTE_NO_BP);
		}
		// The same field is also bounded above by RQ092001 itself, under a separate code.
		calcolato = round(sePositivo(	D("RQ09200100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6502", d.getInf().BLOCCANTE_NO_BP);
		
		// Verifica uguaglianza quadratura 			RQ09300200000001
		codiceCampo = "RQ09300200000001";
		// RQ093002 is 10% of RQ093001.
		calcolato = round(sePositivo(	D("RQ09300100000001")*0.1));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6503", d.getInf().BLOCCANTE_NO_BP, true);

		// Verifica maggiore uguale e minore uguale 			RQ09300300000001
		codiceCampo = "RQ09300300000001";
		// Same rule as RQ092: a third up to 3000000, a sixth above.
		if (D("RQ09300200000001")<=3000000) {
			calcolato = round(sePositivo(	D("RQ09300200000001") / 3));
			controllaMaggioreUguale(false, codiceCampo, "NP",
					calcolato, "6504", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(	D("RQ09300200000001") / 6));
			controllaMaggioreUguale(false, codiceCampo, "NP",
					calcolato, "6505", d.getInf().BLOCCANTE_NO_BP);
		}
		// Upper bound for RQ093003 is RQ093002 itself, as for RQ092002.
		calcolato = round(sePositivo(	D("RQ09300200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6506", d.getInf().BLOCCANTE_NO_BP);


		//		Fine controlli		
		//****************************************************
		super.postliquida();
	}
}
