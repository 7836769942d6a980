/*
 * Validates and completes the RL section on top of QuadroRLGenerale. liquidaCalcolati derives the
 * row 003 totals, the RL014 column totals and RL015, writing each through
 * controllaUguaglianzaEIns. liquidaComponente runs those calculations first, then the parent
 * checks, then per-module and cross-column limits, and finishes with postliquida. Every rule in
 * this class reports at BLOCCANTE_NO_BP severity except the RL016 limit.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRLGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRL extends QuadroRLGenerale {
	
	
	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning=usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// inizializzaVariabili runs after the parent's calculations, so this class starts from
		// reset working fields.
		inizializzaVariabili();
		
			codiceCampo = "RL00300200000001";
			// Column 002 of row 003 totals column 002 of rows 001 and 002 through sum on the
			// row-and-column prefix, while column 003 totals column 003 of row 002 alone.
			calcolato = round(sum("RL001002") + sum("RL002002"));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"7131",d.getInf().BLOCCANTE_NO_BP);
				
			codiceCampo = "RL00300300000001";
			calcolato = round(sum("RL002003"));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato,"7132",d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RL01400100000001";
			calcolato = round(D("RL00500100000001") + 
							  D("RL00600100000001") + 
							  D("RL00700100000001") +
							  D("RL00800100000001") + 
							  D("RL00900100000001") +
							  D("RL01000100000001") +
							  D("RL01100100000001") +
							  D("RL01200100000001") +
							  D("RL01300100000001"));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato,"7140",d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RL01400200000001";
			// Column 002 of RL014 leaves out rows 007 and 008, which column 001 includes, so the
			// two totals cover different row sets.
			calcolato = round(D("RL00500200000001") + 
							  D("RL00600200000001") + 
							  D("RL00900200000001") +
							  D("RL01000200000001") +
							  D("RL01100200000001") +
							  D("RL01200200000001") +
							  D("RL01300200000001"));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato,"7141",d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RL01500100000001";
			// RL015 keeps the difference of the two RL014 columns through sePositivo: 1000 and 400
			// give 600.
			calcolato = round(sePositivo(D("RL01400100000001") - D("RL01400200000001")));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"7142",d.getInf().BLOCCANTE_NO_BP);
	}
	
	@Override
	protected void liquidaComponente() {
		// The calculated fields are written before any check, so the RL016 limit below reads the
		// RL014 total just derived.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		
		// riga generica modulo comune a tutti i righi quadro RL
		for (int m =1; m <= getNumMaxMod(); ++m) {
			mod = Util.formNum(8, m);

			codiceCampo = "RL001001"+mod;
			if (isPresenteDatoNelRigo("RL001", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false,codiceCampo, "N1", calcolato,"7000",d.getInf().BLOCCANTE_NO_BP);				
			}
			
			codiceCampo = "RL002001"+mod;
			if (isPresenteDatoNelRigo("RL002", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false,codiceCampo, "N1", calcolato,"7000",d.getInf().BLOCCANTE_NO_BP);				
			}
			
			codiceCampo = "RL002003"+mod;
			calcolato = round(D("RL002002"+mod));
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato,"7130",d.getInf().BLOCCANTE_NO_BP);
			
		}
		
		// For rows 005, 006 and 009 to 013, column 002 may not exceed column 001, each with its
		// own code from 7133 to 7139.
		codiceCampo = "RL00500200000001";
		calcolato = round(D("RL00500100000001"));
		controllaMinoreUguale(false,codiceCampo, "NP",calcolato,"7133",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL00600200000001";
		calcolato = round(D("RL00600100000001"));
		controllaMinoreUguale(false,codiceCampo, "NP",calcolato,"7134",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL00900200000001";
		calcolato = round(D("RL00900100000001"));
		controllaMinoreUguale(false,codiceCampo, "NP",calcolato,"7135",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL01000200000001";
		calcolato = round(D("RL01000100000001"));
		controllaMinoreUguale(false,codiceCampo, "NP",calcolato,"7136",d.getInf().BLOCCANTE_NO_BP);
				
		codiceCampo = "RL01100200000001";
		calcolato = round(D("RL01100100000001"));
		controllaMinoreUguale(false,codiceCampo, "NP",calcolato,"7137",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL01200200000001";
		calcolato = round(D("RL01200100000001"));
		controllaMinoreUguale(false,codiceCampo, "NP",calcolato,"7138",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL01300200000001";
		calcolato = round(D("RL01300100000001"));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato,"7139",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL01600100000001";
		calcolato = round(D("RL01400100000001"));
		// RL016 is capped at RL014 column 001 at CONFERMA severity, unlike the other limits here.
		controllaMinoreUguale(false,codiceCampo, "NP",calcolato,"7143",d.getInf().CONFERMA);
		super.postliquida();
	}
	
}
