/*
 * Checks quadro RQ against values it computes from other RQ, RS and RU fields, and reports a
 * mismatch under a numeric code, mostly between 6473 and 6521. liquidaComponente first runs the
 * inherited calculations and checks, then a fixed sequence of row blocks. Later blocks read,
 * through D, fields that earlier blocks have already checked, so the blocks must stay in this
 * order. The inherited fields codiceCampo and calcolato carry the current field key and the
 * expected value into each check call.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRQGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe che rappresenta il quadro RQ e che ne permette l'elaborazione.
 */
public class QuadroRQ extends QuadroRQGenerale {

	/**
	 * Costruttore con parametri
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare
	 * @param usaWarning
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// The inherited usaWarning field is passed as the first argument of many checks below; the
		// checks that pass false ignore it.
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	/**
	 * Runs the inherited calculations, then calls inizializzaVariabili so that the next step
	 * starts after that call.
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	/**
	 * Order: inherited calculations, inherited checks, inizializzaVariabili, then the RQ062 to
	 * RQ110 blocks, then the post-liquidation steps.
	 */
	@Override
	protected void liquidaComponente() {
		liquidaCalcolati();
	    super.liquidaComponente();
		inizializzaVariabili();

	    //RQ062001
	    codiceCampo = "RQ06200100000001";
	    // RQ062001 is required only when the subject is not operating and RS057001 is above zero;
	    // otherwise it is not checked here.
	    if(!isSoggettoOperativo()) {
		    if(D("RS05700100000001") > 0) {
		    	controllaPresenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}
		}
	    
	    //RQ062003
	    codiceCampo = "RQ06200300000001";
	    // For example, RQ062001 = 1000 and RQ062002 = 500 give an expected RQ062003 of 1500.
	    calcolato = round(sePositivo( D("RQ06200100000001") + D("RQ06200200000001")));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6473", d.getInf().BLOCCANTE_NO_BP);

	    //RQ062006
	    codiceCampo = "RQ06200600000001";
	    // The RS total is capped by RQ062003: an RS total of 800 with RQ062003 = 500 expects 500.
	    calcolato = round(sePositivo( min( D("RS16400100000001") + D("RS16700100000001")
	    + D("RS16700200000001") + D("RS16700300000001"), D("RQ06200300000001"))));
	    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6474", d.getInf().BLOCCANTE_NO_BP);

	    //RQ062007
	    codiceCampo = "RQ06200700000001";
	    // The cap is what RQ062003 leaves after RQ062006. It reads the field values through D, not
	    // the previous calcolato.
	    calcolato = round(sePositivo( min( sum("RS085002"), sePositivo( D("RQ06200300000001") - D("RQ06200600000001") ))));
	    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6475", d.getInf().BLOCCANTE_NO_BP);

	    //RQ062008
	    codiceCampo = "RQ06200800000001";
	    // Capped by what RQ062003 leaves after rows 006 and 007, so the three rows together cannot
	    // exceed RQ062003.
	    calcolato = round(sePositivo( min( D("RS29200100000001") + D("RS29200200000001") +
	    		D("RS29200300000001") + D("RS29200400000001") + D("RS29000500000001"),
	    		sePositivo( D("RQ06200300000001") - D("RQ06200600000001") - D("RQ06200700000001") ))));
	    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6476", d.getInf().BLOCCANTE_NO_BP);

	    //RQ062009
	    codiceCampo = "RQ06200900000001";
		    // The remainder after rows 006 to 008, with RS175001 added back.
		    calcolato = round(sePositivo( D("RQ06200300000001") - D("RQ06200600000001")
										- D("RQ06200700000001") - D("RQ06200800000001") + D("RS17500100000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6477", d.getInf().BLOCCANTE_NO_BP);

	    //RQ062010
	    codiceCampo = "RQ06201000000001";
		// The rate is 10.5% of RQ062009 plus RS175002: RQ062009 = 10000 and RS175002 = 50 give
		// 1100.
		calcolato = round(sePositivo( D("RQ06200900000001") * 0.105 + D("RS17500200000001")));
	    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6478", d.getInf().BLOCCANTE_NO_BP,true);

	    //RQ062011
	    codiceCampo = "RQ06201100000001";
	    // Only an upper bound: the declared RQ062011 may be lower than this capped sum of RS171002
	    // and RS172002 to RS172004.
	    calcolato = round(sePositivo( min(sum("RS171002") + D("RS17200200000001") + D("RS17200300000001")
	    		+ D("RS17200400000001"), D("RQ06201000000001"))));
	    controllaMinoreUguale(usaWarning ,codiceCampo, "NP", calcolato, "6479", d.getInf().BLOCCANTE_NO_BP);

	    //RQ062013
	    codiceCampo = "RQ06201300000001";
	    // RQ062013 must lie between RQ062011 and RQ062010, with CONFERMA severity and usaWarning
	    // not applied.
	    controllaCampoCompresoTra(false, codiceCampo, "NP", "6480", d.getInf().CONFERMA, D("RQ06201100000001"),
	    		D("RQ06201000000001"));
	    //RQ062014
	    codiceCampo = "RQ06201400000001";
	    // Uses the declared RQ062013, which the previous check only bounds and does not compute.
	    calcolato = round(sePositivo( D("RQ06201000000001") - D("RQ06201300000001")));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6481", d.getInf().BLOCCANTE_NO_BP);

	    //RQ062016
	    codiceCampo = "RQ06201600000001";
	    // First bound on RQ062016, from the RU007 and RU404 columns and RS450001 and RS450002.
	    calcolato = round(sePositivo( sum("RU007004") + sum("RU007005") + D("RU40400400000001") + D("RU40400500000001") + D("RS45000100000001") + D("RS45000200000001")));
	    controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6482", d.getInf().BLOCCANTE_NO_BP);

	    //RQ062016
	    codiceCampo = "RQ06201600000001";
	    // Second check on the same field: when RQ062014 is present, RQ062016 must also not exceed
	    // RQ062014 minus RQ062015 (1000 − 300 = 700). When RQ062014 is absent, RQ062016 is checked
	    // for absence.
	    if(checkPresente(D("RQ06201400000001"))) {	    	
			calcolato = round(sePositivo( D("RQ06201400000001") - D("RQ06201500000001")));    		
		    //RQ062016 <= RQ062014 - RQ062015.
	    	controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6483", d.getInf().CONFERMA);    		
	    }else {
    		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
	    }
	    
		// Rows 020 to 022 are handled by inherited methods, after RQ062016 has been checked.
		controllaImpostaRateizzata_RQ062020();
	    controllaImpostaADebito_RQ062021();
	    controllaImpostaACredito_RQ062022();
	    	
	
	    //RQ063005
	    codiceCampo = "RQ06300500000001";
	    // For example, (400 + 100) and (300 + 50) give an expected RQ063005 of 350.
	    calcolato = round(sePositivo( min( D("RQ06300100000001") + D("RQ06300200000001"), D("RQ06300300000001") + D("RQ06300400000001"))));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6484", d.getInf().BLOCCANTE_NO_BP);

	    //RQ063006
	    codiceCampo = "RQ06300600000001";
	    // RQ063006 and RQ066002 use opposite differences of the same four RQ063 fields.
	    calcolato = round(sePositivo( D("RQ06300100000001") + D("RQ06300200000001")
	    		- D("RQ06300300000001") - D("RQ06300400000001")));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6485", d.getInf().BLOCCANTE_NO_BP);

	    //RQ064001, RQ064002, RQ064003
	    codiceCampo = "RQ06400100000001";
	    // Rows RQ064001 to RQ064003 are each checked for absence at blocking severity.
	    controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RQ06400200000001";
	    controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
	    codiceCampo = "RQ06400300000001";
	    controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
	    
	    //RQ064007
	    codiceCampo = "RQ06400700000001";
	    // Only 30% of RQ064006 counts here: RQ064006 = 1000 adds 300 to the sum, and the total is
	    // capped by RQ063006.
	    calcolato = round(sePositivo( min( D("RQ06400100000001") + D("RQ06400200000001") + D("RQ06400300000001") + D("RQ06400400000001") + D("RQ06400500000001") + D("RQ06400600000001")*0.3, D("RQ06300600000001"))));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6486", d.getInf().BLOCCANTE_NO_BP,true);

	    // RQ065001 to RQ065005 each compare a RQ064 source with the part of RQ064007 that is still
	    // unused after the 30% of RQ064006 and the earlier sources. RQ065001 takes 30% of RQ064006
	    // minus RQ064007.
	    codiceCampo = "RQ06500100000001";
	    calcolato = round(sePositivo( D("RQ06400600000001")*0.3 - D("RQ06400700000001")));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6487", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ06500200000001";
	    // Subtracts what RQ064007 leaves after the 30% share and RQ064001.
	    calcolato = round(sePositivo( D("RQ06400200000001") - sePositivo(D("RQ06400700000001") - D("RQ06400600000001")*0.3-D("RQ06400100000001"))));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6488", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ06500300000001";
	    // Same pattern, now also after RQ064002.
	    calcolato = round(sePositivo( D("RQ06400300000001") - sePositivo(D("RQ06400700000001") - D("RQ06400600000001")*0.3-D("RQ06400100000001")-D("RQ06400200000001"))));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6489", d.getInf().BLOCCANTE_NO_BP,true);
	    
	    codiceCampo = "RQ06500400000001";
	    // Same pattern, also after RQ064003.
	    calcolato = round(sePositivo( D("RQ06400400000001") - sePositivo(D("RQ06400700000001") - D("RQ06400600000001")*0.3-D("RQ06400100000001")-D("RQ06400200000001")-D("RQ06400300000001"))));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6490", d.getInf().BLOCCANTE_NO_BP,true);
	    
	    codiceCampo = "RQ06500500000001";
	    // Same pattern, also after RQ064004.
	    calcolato = round(sePositivo( D("RQ06400500000001") - sePositivo(D("RQ06400700000001") - D("RQ06400600000001")*0.3-D("RQ06400100000001")-D("RQ06400200000001")-D("RQ06400300000001")-D("RQ06400400000001"))));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6491", d.getInf().BLOCCANTE_NO_BP,true);
	    
	    codiceCampo = "RQ06600100000001";
	    // The part of RQ063006 not absorbed by RQ064007.
	    calcolato = round(sePositivo( D("RQ06300600000001") - D("RQ06400700000001")));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6492", d.getInf().BLOCCANTE_NO_BP);

	    codiceCampo = "RQ06600200000001";
	    calcolato = round(sePositivo( D("RQ06300300000001") + D("RQ06300400000001") - D("RQ06300200000001") - D("RQ06300100000001")));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6493", d.getInf().BLOCCANTE_NO_BP);

	    //RQ067003
	    codiceCampo = "RQ06700300000001";
	    // RQ067003 may not exceed the smaller of RQ067001 and RQ067002.
	    calcolato = round(sePositivo( min( D("RQ06700100000001") , D("RQ06700200000001"))));
	    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6494", d.getInf().BLOCCANTE_NO_BP);

	    //RQ067004
	    codiceCampo = "RQ06700400000001";
	    calcolato = round(sePositivo( D("RQ06700100000001") - D("RQ06700300000001") ));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6495", d.getInf().BLOCCANTE_NO_BP);

	    codiceCampo = "RQ07000200000001";
	    // 20% of RQ070001: 5000 expects 1000.
	    calcolato = round(sePositivo( D("RQ07000100000001") *20 / 100));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6496", d.getInf().BLOCCANTE_NO_BP,true);
	    

	    // RQ080001 and RQ080002 must appear together: each is required when the other is present.
	    codiceCampo = "RQ08000100000001";
	    if(checkPresente(D("RQ08000200000001")))
	    	controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

	    codiceCampo = "RQ08000200000001";
	    if(checkPresente(D("RQ08000100000001")))
	    	controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);


	    codiceCampo = "RQ08600200000001";
	    // The rate depends on B173: 0 gives 12% and 1 gives 3%, so 1000 expects 120 or 30. With
	    // any other value, RQ086002 is not checked.
	    if(D("B173")==0){
	        calcolato = round(sePositivo(D("RQ08600100000001")*0.12));
	        
	        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6497", d.getInf().BLOCCANTE_NO_BP,true);
	    }else if(D("B173")==1){
	        calcolato = round(sePositivo(D("RQ08600100000001")*0.03));	        
	        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6498", d.getInf().BLOCCANTE_NO_BP,true);
	    }

	    // Rows 087 to 091 apply fixed rates of 10% or 12% to column 001.
	    codiceCampo = "RQ08700200000001";
	    calcolato = round(sePositivo(D("RQ08700100000001")*0.1));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6499", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ08800200000001";
	    calcolato = round(sePositivo(D("RQ08800100000001")*0.1));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6500", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ08900200000001";
	    calcolato = round(sePositivo(D("RQ08900100000001")*0.12));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6501", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ09000200000001";
	    calcolato = round(sePositivo(D("RQ09000100000001")*0.1));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6502", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ09100200000001";
	    calcolato = round(sePositivo(D("RQ09100100000001")*0.1));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6503", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ09200100000001";
	    // RQ092001 is the sum of the six column-002 amounts computed above.
	    calcolato = round(sePositivo(D("RQ08600200000001")+D("RQ08700200000001")+D("RQ08800200000001")
	    			+D("RQ08900200000001")+D("RQ09000200000001")+D("RQ09100200000001")));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6504", d.getInf().BLOCCANTE_NO_BP);

	    codiceCampo = "RQ09200200000001";
	    // The minimum is a third of RQ092001 up to 3000000 and a sixth above it: 3000000 needs at
	    // least 1000000 and 3600000 needs at least 600000. RQ092002 is then bounded above by
	    // RQ092001 itself.
	    if(D("RQ09200100000001")<=3000000){
	        calcolato = round(sePositivo(D("RQ09200100000001")/3));
	        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6505", d.getInf().BLOCCANTE_NO_BP);
	    }else{
	        calcolato = round(sePositivo(D("RQ09200100000001")/6));
	        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6506", d.getInf().BLOCCANTE_NO_BP);
	    }
	    calcolato = round(sePositivo(D("RQ09200100000001")));
	    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6507", d.getInf().BLOCCANTE_NO_BP);

	    codiceCampo = "RQ09300200000001";
	    calcolato = round(sePositivo(D("RQ09300100000001")*0.1));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6508", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ09300300000001";
	    // Same third-or-sixth floor and upper bound as RQ092002, applied to RQ093003 from
	    // RQ093002.
	    if(D("RQ09300200000001")<=3000000){
	        calcolato = round(sePositivo(D("RQ09300200000001")/3));
	        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6509", d.getInf().BLOCCANTE_NO_BP);
	    }else{
	        calcolato = round(sePositivo(D("RQ09300200000001")/6));
	        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6510", d.getInf().BLOCCANTE_NO_BP);
	    }
	    calcolato = round(sePositivo(D("RQ09300200000001")));
	    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6511", d.getInf().BLOCCANTE_NO_BP);

	    codiceCampo = "RQ10000200000001";
	    // Rows 100 and 101 take 3% of column 001; row 102 sums them.
	    calcolato = round(sePositivo(D("RQ10000100000001")*0.03));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6512", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ10100200000001";
	    calcolato = round(sePositivo(D("RQ10100100000001")*0.03));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6513", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ10200100000001";
	    calcolato = round(sePositivo(D("RQ10000200000001")+D("RQ10100200000001")));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6514", d.getInf().BLOCCANTE_NO_BP);

	    codiceCampo = "RQ10200200000001";
	    // RQ102002 must lie between a third of RQ102001 and the whole of it. There is no sixth
	    // tier here: 900 allows 300 to 900.
	    controllaCampoCompresoTra(false, codiceCampo, "NP", "6515", d.getInf().BLOCCANTE_NO_BP, D("RQ10200100000001")/3, D("RQ10200100000001"));

	    codiceCampo = "RQ10300200000001";
	    calcolato = round(sePositivo(D("RQ10300100000001")*0.1));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6516", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ10300300000001";
	    // Same third-to-whole range for RQ103003, based on RQ103002.
	    controllaCampoCompresoTra(false, codiceCampo, "NP", "6517", d.getInf().BLOCCANTE_NO_BP, D("RQ10300200000001")/3, D("RQ10300200000001"));

	    codiceCampo = "RQ11000200000001";
	    calcolato = round(sePositivo(D("RQ11000100000001")*0.1));
	    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6518", d.getInf().BLOCCANTE_NO_BP,true);

	    codiceCampo = "RQ11000300000001";
	    // Same third-or-sixth floor and RQ110002 upper bound for RQ110003.
	    if(D("RQ11000200000001")<=3000000){
	        calcolato = round(sePositivo(D("RQ11000200000001")/3));
	        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6519", d.getInf().BLOCCANTE_NO_BP);
	    }else{
	        calcolato = round(sePositivo(D("RQ11000200000001")/6));
	        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6520", d.getInf().BLOCCANTE_NO_BP);
	    }
	    calcolato = round(sePositivo(D("RQ11000200000001")));
	    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6521", d.getInf().BLOCCANTE_NO_BP);

	    postliquida();
		super.postliquida();
	}

	protected void postLiquida() {
		inizializzaVariabili();
	}

}
