/*
 * Adds per-module TR checks on top of QuadroTRGenerale. preliquidaComponente computes TR001004 of
 * module 1 as TR001001 plus sum("TR001002"). For each module it then sets TR002002 from TR001004
 * minus that module's TR003002, passed through sePositivo. liquidaComponente first runs the
 * superclass. In each module it then raises 6325 through controllaCampoDiversoDa when a related
 * field or row holds data, and it applies controllaMinoreUguale ceilings with codes 6572–6577. The
 * inherited fields mod, codiceCampo and calcolato carry the current module and check between
 * calls, after inizializzaVariabili at the start of each pass. It ends with super.postliquida().
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSE2015.generale.QuadroTRGenerale;

public class QuadroTR extends QuadroTRGenerale {

	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void liquidaComponente() {

		super.liquidaComponente();

	    inizializzaVariabili();
		
	    // mod is the eight-digit module suffix, such as 00000002 for m = 2, and every field code
	    // in the loop depends on it.
	    for (int m = 1; m <= getNumMaxMod(); m++) {
	    	
	    	mod = Util.formNum(8, m);
	    	
			// SEZ. I
			codiceCampo = "TR001002" + mod;
			
			if (checkPresente(S("TR001003" + mod)))  {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP );
			}	
			
			codiceCampo = "TR001003" + mod;
			if (checkPresente(D("TR001002" + mod)))  {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP );
			}	
			
			
			codiceCampo = "TR002001" + mod;
			if (checkPresente(D("TR002002" + mod)))  {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP );
			}	
			

			codiceCampo = "TR002003" + mod;
			// TR002003 may not exceed the rounded TR002002 of the same module (6572).
			calcolato = round(D("TR002002" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6572", d.getInf().BLOCCANTE_NO_BP );


			codiceCampo = "TR003001" + mod;
			if (checkPresente(D("TR003002" + mod)))  {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP );
			}	
			
			codiceCampo = "TR003002" + mod;
			// This ceiling always reads TR001004 of module 1, whatever module the loop is on.
			calcolato = round(D("TR00100400000001"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6573", d.getInf().BLOCCANTE_NO_BP );
			
			
			codiceCampo = "TR003003" + mod;
			// TR003004 ≤ TR003003 ≤ TR003002 form a chain, with codes 6574 and 6575.
			calcolato = round(D("TR003002" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6574", d.getInf().BLOCCANTE_NO_BP );
			
			
			codiceCampo = "TR003004" + mod;
			calcolato = round(D("TR003003" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6575", d.getInf().BLOCCANTE_NO_BP );
			
			
			// SEZ. IV
			codiceCampo = "TR004003" + mod;
			// In sections IV–VI the trigger is any data in the row (isPresenteDatoNelRigo) rather
			// than one field.
			if (isPresenteDatoNelRigo("TR004", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			
			codiceCampo = "TR004004" + mod;
			// TR004004 and TR004005 share the same ceiling, the rounded TR004001, and the same
			// code 6576.
			calcolato = round(D("TR004001" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6576", d.getInf().BLOCCANTE_NO_BP );
			
			
			codiceCampo = "TR004005" + mod;
			calcolato = round(D("TR004001" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6576", d.getInf().BLOCCANTE_NO_BP );
			
			
			codiceCampo = "TR004007" + mod;
			calcolato = round(D("TR004006" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6577", d.getInf().BLOCCANTE_NO_BP );
			
			
			// SEZ. V
			codiceCampo = "TR005001" + mod;
			// For sections V and VI, data anywhere in the row makes each of columns 001–004
			// subject to the check against 0, all with code 6325.
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			codiceCampo = "TR005002" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			codiceCampo = "TR005003" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			codiceCampo = "TR005004" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP);
			}	
	        
			// SEZ. VI
			codiceCampo = "TR006001" + mod;
			
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP);
			}	

			codiceCampo = "TR006002" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP);
			}	

			codiceCampo = "TR006003" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP);
			}	

			codiceCampo = "TR006004" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato , "6325", d.getInf().BLOCCANTE_NO_BP);
			}	
	    
	    }

		super.postliquida();

	}
	
	@Override
	protected void preliquidaComponente() {

		super.preliquidaComponente();
		
		inizializzaVariabili();
		
		codiceCampo = "TR00100400000001";
		// Example: TR001001 = 1000 and sum("TR001002") = 500 give 1500, which is checked and
		// inserted as TR001004 (6570).
		calcolato = round( D("TR00100100000001") + sum("TR001002")  );
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato , "6570",d.getInf().BLOCCANTE_NO_BP);
		
	    for (int m = 1; m <= getNumMaxMod(); m++) {
	    	mod = Util.formNum(8, m);
	    	
			codiceCampo = "TR002002" + mod;
			// Example: TR001004 = 1500 and TR003002 = 400 give 1100 for TR002002 in that module
			// (6571).
			calcolato = round( sePositivo( D("TR00100400000001") - D("TR003002"+mod)  ) );
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato , "6571",d.getInf().BLOCCANTE_NO_BP);

	    }
	}
	

}
