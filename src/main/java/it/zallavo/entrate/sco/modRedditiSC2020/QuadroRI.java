/*
 * Checks and recomputes the RI section of the form, module by module, on top of QuadroRIGenerale.
 * liquidaComponente first runs the inherited calculations and resets the working variables, then
 * loops over every module up to getNumMaxMod. For each module it checks the row 001 date, then
 * runs one chain of checks over rows 002 and 003, then checks rows 010 and 011. The inherited
 * fields codiceCampo, calcolato, A, riga and rigaI are scratch state reused by every step, and
 * postliquida runs once after the last module.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRIGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRI extends QuadroRIGenerale {
	public QuadroRI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * Adds nothing to the inherited preliquidation; it only delegates to it.
	 */
	@Override protected void preliquidaComponente() {
		super.preliquidaComponente();
	}	
	
	/**
	 * The variables are reset after the inherited calculations so that the checks start from the
	 * initial working state.
	 */
	@Override protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}
	
	/**
	 * Controlli sui campi del quadro RI, modulo per modulo.
	 */
	@Override protected void liquidaComponente() {	
		// The derived values must exist before the checks below read them, so liquidaCalcolati
		// runs first; liquidaCalcolati itself ends with a reset that is repeated after
		// super.liquidaComponente.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		
		String mod = null;
		
		
		for (int m = 1; m <= getNumMaxMod(); m++){ //inizio ciclo x modulo
			// The module number is formatted by Util.formNum with width 8 and appended as the
			// suffix of every field code built in this iteration.
			mod = Util.formNum(8, m);
			
			/* *
			 * RI001001 - data
			 * **/
			codiceCampo = "RI001001"+mod;
			// The date field may not be later than this fixed limit.
			calcolatoStr = "31122019";
			controllaMinoreUguale(false,  codiceCampo, "DT", calcolatoStr, "7154", d.getInf().BLOCCANTE_NO_BP);
			
			// data obbligatoria se presente un campo nei righi RI002 - RI003
			codiceCampo = "RI001001"+mod;
			if(esisteUnCampoTraRighe(2, 3, "RI")) { 
				controllaPresenza(false, codiceCampo, "DT", d.getInf().CONFERMA);
			}
			
			
			// Rows 002 and 003 share one layout, so the same column checks run on both; riga is
			// the row label that getRiga returns for rigaI.
			for(rigaI = 2; rigaI <= 3; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "RI"+riga+"001"+mod;
				// primo campo obbligatorio se il rigo contiene dati
				codiceCampo = "RI"+riga+"001"+mod;
				if(isPresenteDatoNelRigo("RI"+riga, mod)) { 
					controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);
				} 
				
				// calcolo campo 011
				codiceCampo = "RI"+riga+"011"+mod;
				// A is only a presence guard: column 009 enters as its absolute value, so a
				// negative 009 still counts as data, and 011 is checked only when at least one
				// amount is non-zero.
				A = D("RI"+riga+"002"+mod) +
					D("RI"+riga+"003"+mod) +
					D("RI"+riga+"004"+mod) +
					D("RI"+riga+"005"+mod) +
					D("RI"+riga+"006"+mod) +
					D("RI"+riga+"007"+mod) +
					abs(D("RI"+riga+"009"+mod)) +
					D("RI"+riga+"010"+mod);
				if ( isPresenteDatoNelRigo("RI"+riga, mod) && A > 0) {
					// Column 011 is the non-negative part of (002+003+004+010) minus
					// (005+006+007+009), and 012 is the same balance with its sign reversed, so at
					// most one of them is non-zero; for example 002=1000, 005=300 and 009=100 give
					// 011=600 and 012=0.
					calcolato = round (sePositivo(
						D("RI"+riga+"002"+mod) + D("RI"+riga+"003"+mod) + D("RI"+riga+"004"+mod) + D("RI"+riga+"010"+mod) -
						D("RI"+riga+"005"+mod) - D("RI"+riga+"006"+mod) - D("RI"+riga+"007"+mod) - D("RI"+riga+"009"+mod)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7155", d.getInf().CONFERMA);
				}

				// calcolo campo 012
				codiceCampo = "RI"+riga+"012"+mod;
				A = D("RI"+riga+"002"+mod) +
					D("RI"+riga+"003"+mod) +
					D("RI"+riga+"004"+mod) +
					D("RI"+riga+"005"+mod) +
					D("RI"+riga+"006"+mod) +
					D("RI"+riga+"007"+mod) +
					abs(D("RI"+riga+"009"+mod)) +
					D("RI"+riga+"010"+mod);  
				
				if ( isPresenteDatoNelRigo("RI"+riga, mod) &&  A  > 0) {
					calcolato = round ( sePositivo( 
					D("RI"+riga+"005"+mod) + D("RI"+riga+"006"+mod) + D("RI"+riga+"007"+mod) 
							- D("RI"+riga+"002"+mod) - D("RI"+riga+"003"+mod) - D("RI"+riga+"004"+mod) -
							D("RI"+riga+"010"+mod) + D("RI"+riga+"009"+mod)  )			
					);
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7156", d.getInf().CONFERMA);
				}
							
				// calcolo campo 013
				codiceCampo = "RI"+riga+"013"+mod;				
				// Column 013 is 20% of the excess of 011 over 012, so 011=600 and 012=0 give 120;
				// it reads the stored 011 and 012, so it has to follow their checks.
				calcolato = round( sePositivo(  (D("RI"+riga+"011"+mod) - D("RI"+riga+"012"+mod) ) * 0.20 ) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7157", d.getInf().CONFERMA, true);
				
				// controllo campo 019
				codiceCampo = "RI"+riga+"019"+mod;				
				// Column 019 may not exceed 013 minus 010 and 016, floored at zero; the double
				// sePositivo gives the same result as a single one.
				calcolato = round( sePositivo( sePositivo( D("RI"+riga+"013"+mod) - D("RI"+riga+"010"+mod) - D("RI"+riga+"016"+mod) ) )  );				
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7158", d.getInf().CONFERMA);
				
				// controllo campo 021
				codiceCampo = "RI"+riga+"021"+mod;				
				// The cap on 021 uses min(013, 016), so 016 can offset at most the amount of 013;
				// for example 013=120 and 016=200 remove only 120.
				calcolato = round( sePositivo( sePositivo
						(  D("RI"+riga+"013"+mod) + D("RI"+riga+"017"+mod) + D("RI"+riga+"018"+mod)
							- D("RI"+riga+"010"+mod) - min(D("RI"+riga+"013"+mod), D("RI"+riga+"016"+mod)) 
							-D("RI"+riga+"019"+mod) - D("RI"+riga+"020"+mod)  ) ) );				
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7159", d.getInf().CONFERMA);
				
				// calcolo campo 022 (puo' essere negativo)
				codiceCampo = "RI"+riga+"022"+mod;				
				// Column 022 keeps its sign: 013=120, 016=50 and the other terms at zero give 70,
				// while a larger 019, 020 or 021 makes it negative.
				calcolato = round(
							D("RI"+riga+"013"+mod) + D("RI"+riga+"017"+mod) + D("RI"+riga+"018"+mod) - D("RI"+riga+"010"+mod)
							- min(D("RI"+riga+"013"+mod), D("RI"+riga+"016"+mod)) -D("RI"+riga+"019"+mod)
							- D("RI"+riga+"020"+mod)  - D("RI"+riga+"021"+mod)   );				
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7160", d.getInf().CONFERMA);
				
				// controllo campo 023, solo se 022 negativo
				codiceCampo = "RI"+riga+"023"+mod;
				// When 022 is zero or positive, columns 023 and 024 are not checked at all.
				if( D("RI"+riga+"022"+mod) < 0 ) {
					calcolato = round( sePositivo( abs(D("RI"+riga+"022"+mod)) ));				
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7161", d.getInf().CONFERMA); 
				} 
				
				// calcolo campo 024, solo se 022 negativo
				codiceCampo = "RI"+riga+"024"+mod;
				if( D("RI"+riga+"022"+mod) < 0 ) {
					// Column 024 is the part of the negative 022 not covered by 023; for example
					// 022=-90 and 023=30 give 60.
					calcolato = round( sePositivo( (abs(D("RI"+riga+"022"+mod)) - D("RI"+riga+"023"+mod)) ));				
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7162", d.getInf().CONFERMA);
				}
				

				// calcolo campo 025
				codiceCampo = "RI"+riga+"025"+mod;				
				// Column 025 is the excess of 016 over 013; for example 016=200 and 013=120 give
				// 80.
				calcolato = round( sePositivo(D("RI"+riga+"016"+mod) - D("RI"+riga+"013"+mod) ) );				
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7163", d.getInf().CONFERMA);
				
				// calcolo campo 026
				codiceCampo = "RI"+riga+"026"+mod;				
				// Column 026 is 20% of the excess of 012 over 011, mirroring 013, so a row can
				// have 013 or 026 but never both non-zero.
				calcolato = round( sePositivo( (D("RI"+riga+"012"+mod) - D("RI"+riga+"011"+mod) ) * 0.20) );				
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7164", d.getInf().CONFERMA, true);
				

				// controllo campo 027
				codiceCampo = "RI"+riga+"027"+mod;				
				// Column 027 may not exceed the sum of 025 and 026, and 028 is what remains of
				// that sum after 027.
				calcolato = round( sePositivo(  D("RI"+riga+"025"+mod) + D("RI"+riga+"026"+mod) ) );				
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7165", d.getInf().CONFERMA);
				
				// calcolo campo 028
				codiceCampo = "RI"+riga+"028"+mod;
				calcolato = round( sePositivo(  D("RI"+riga+"025"+mod) + D("RI"+riga+"026"+mod) 
						- D("RI"+riga+"027"+mod) ) );				
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7166", d.getInf().CONFERMA);				
			}
			
			// calcolo campo RI010003
			codiceCampo = "RI010003"+mod;
			// RI010003 is 20% of RI010001; for example 1000 gives 200.
			calcolato = round ( sePositivo( D("RI010001"+mod) * 0.20 )  );
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7167", d.getInf().CONFERMA, true);

			
			// RI011003 deve corrispondere a una delle aliquote applicate a RI011001
			codiceCampo = "RI011003"+mod;
			// The accepted values are 12.5%, 20% and 26% of RI011001; for example 1000 allows 125,
			// 200 or 260.
			controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7168", d.getInf().CONFERMA,
					new double[] {
					D("RI011001"+mod) * 0.125, 
					D("RI011001"+mod) * 0.20, 
					D("RI011001"+mod) * 0.26});
			
			
			
		} //fine ciclo x modulo
		
		super.postliquida();
	}

}
