/*
 * Works out the RL section in five passes run in a fixed order: capital income rows, trust rows,
 * miscellaneous income rows, sports-activity income with its regional surcharge, and other income
 * with an age-dependent deduction. Each pass reads declared fields through L or D, writes totals
 * or derived values with inserisciCampo, and raises a diagnostic through DIA or
 * controllaUguaglianza when the declared values disagree. The field codes combine the section
 * code, a three-digit row, a three-digit column and a module number.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class QuadroRL extends Quadro {
	
	/**
	 * Scans rows 1 and 2 of every module up to getNumMaxMod(). Only rows that exist add to the
	 * totals. The two sums are then stored in row 3 of the first module, and each is checked for
	 * equality at blocking level.
	 */
	private void liquidaRLCapitali() {

		long totaleRedditi = 0;
		long totaleRitenute = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 2; indriga++ ) {

				String riga = Util.formNum(3, indriga);
				String quadroRiga = quadro + riga;
				if ( doc.dich.esisteQuadroRigaModello(quadroRiga + modello)) {
					// A zero in either column 001 or column 002 is only a warning (1016).
					// Withholdings in column 003 larger than the income in column 002 block with
					// 1027.
					if ( L(quadroRiga + "001" + modello) == 0 )
						DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "001" + modello, "", "");

					if ( L(quadroRiga + "002" + modello) == 0 )
						DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + modello, "", "");

					if ( L(quadroRiga + "003" + modello) > L(quadroRiga + "002" + modello) )
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "003" + modello, S(quadroRiga + "003" + modello), L(quadroRiga + "002" + modello) );

					totaleRedditi += L(quadroRiga + "002" + modello);
					totaleRitenute += L(quadroRiga + "003" + modello);
				}
			}
		}

		String codice = quadro + "003002" + "00000001";
		inserisciCampo(  codice,  totaleRedditi  );
		controllaUguaglianza( codice,  totaleRedditi  , d.getInf().BLOCCANTE_NO_BP );

		codice = quadro + "003003" + "00000001";
		inserisciCampo(  codice,  totaleRitenute  );
		controllaUguaglianza( codice,  totaleRitenute  , d.getInf().BLOCCANTE_NO_BP );
	}

	/**
	 * For each module, a row 004 that exists but lacks field 001 raises a confirmation-level 1016.
	 * Nothing is summed or written.
	 */
	private void liquidaRLCapitaliTrust() {

		String riga = "004";
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);

			if ( doc.dich.esisteQuadroRigaModello(quadro + riga + modello) &&
					!doc.dich.esisteCampo(quadro, riga, "001", modello)
					) {
				DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modello , "", "");
			}
		}
			
	}
	
	/**
	 * Unlike the capital pass, rows 5 through 17 are read from the first module only. Expenses in
	 * column 002 may not exceed income in column 001.
	 */
	private void liquidaRLDiversi(){

		long totaleRedditi = 0;
		long totaleSpese = 0;
		
		for (int indriga = 5; indriga <= 17; indriga++) {

			String riga = Util.formNum(3, indriga);
			String quadroRiga = quadro + riga;
			if ( doc.dich.esisteQuadroRigaModello(quadroRiga + "00000001")) {

				if ( L(quadroRiga + "002" + "00000001")  > L(quadroRiga + "001" + "00000001") )
					DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "002" + "00000001", S(quadroRiga + "002" + "00000001"), L(quadroRiga + "001" + "00000001") );

				totaleRedditi += L(quadroRiga + "001" + "00000001");
				totaleSpese += L(quadroRiga + "002" + "00000001");
			}
		}

		String codice = quadro + "018001" + "00000001";
		inserisciCampo(  codice,  totaleRedditi  );
		controllaUguaglianza( codice,  totaleRedditi  , d.getInf().BLOCCANTE_NO_BP );

		codice = quadro + "018002" + "00000001";
		inserisciCampo(  codice,  totaleSpese  );
		controllaUguaglianza( codice,  totaleSpese  , d.getInf().BLOCCANTE_NO_BP );

		// The net figure is floored at zero. For example, totals of 1000 income and 1200 expenses
		// store 0.
		codice = quadro + "019001" + "00000001";
		long calcolato = L( quadro + "018001" + "00000001") - L( quadro + "018002" + "00000001");
		if( calcolato < 0 ) calcolato = 0;
		inserisciCampo(  codice  , calcolato  );
		controllaUguaglianza(  codice  , calcolato , d.getInf().BLOCCANTE_NO_BP);

	}
	
	/**
	 * RL022001 is the slice of RL021001 between 7500 and 28158, capped at 20658, and RL022002 is
	 * the part above 28158. For example, 30000 gives 20658 and 1842, while 10000 gives 2500 and 0.
	 */
	private void liquidaRLAttivitaSportive(){

		double comodo = 0;
		double RL022001 = 0;
		double RL022002 = 0;
		double RL023002 = 0;

		if ( D("RL02100100000001") <= 7500 ) {
			RL022001 = 0;
		} else if ( D("RL02100100000001")  <= 28158 ) {
			RL022001 = D("RL02100100000001")  - 7500;
		} else{
			RL022001 = 20658;
		}
		inserisciCampo( "RL02200100000001"  , RL022001 );

		if ( D("RL02100100000001")  <= 28158 ) {
			RL022002 = 0;
		} else {
			RL022002 = D("RL02100100000001") - 28158;
		}
		inserisciCampo( "RL02200200000001"  , RL022002 );

		// 23% of the stored RL022001, rounded, is subtracted from RL023001 and floored at 0. For
		// example, 2500 gives 575, so RL023001 = 1000 leaves 425.
		comodo = Math.round( 0.23 * D("RL02200100000001") );
		
		RL023002 = Math.max( 0 , D("RL02300100000001") - comodo );
		inserisciCampo( "RL02300200000001"  , RL023002 );

		// The province comes from B53 and falls back to B50 when B53 is empty. Only "BZ" triggers
		// the family-based deduction that is passed to the surcharge computation.
		String provincia_residenza = S("B53");
		if ( S("B53").equals("") )
			provincia_residenza = S("B50");

		double detrazioneBolzano = 0;
		if ( provincia_residenza.equals("BZ") ) {
			FamiliariAcarico fac = new FamiliariAcarico(d, doc, "FA", "", true);
			detrazioneBolzano = fac.restituisciDetrazioneBolzano();
		}
	
		Riga ar = new AddizionaleRegionale(
				  d 
				, doc 
				, "RL" 
				, 24
				, L("RL02200100000001") 
				, provincia_residenza 
				, detrazioneBolzano
				, L("RL02400100000001") 
				, L("RB01001400000001") + L("RB01001500000001")
		   		, I("RV00200100000001")
		   		, L("RV00100100000001")
				);
		ar.liquida();

		// The three recomputed fields are compared with a tolerance of 1 and only at confirmation
		// level. The comparison is skipped entirely when ASSISTENZA is set.
		if ( !d.getInf().ASSISTENZA ) {
			if (Math.abs( D("RL02200100000001") - RL022001 ) > 1 )
				DIA(d.getInf().CONFERMA, "1018", "RL02200100000001" , S("RL02200100000001") , RL022001);

			if (Math.abs( D("RL02200200000001") - RL022002 ) > 1 )
				DIA(d.getInf().CONFERMA, "1018", "RL02200200000001" , S("RL02200200000001") , RL022002);

			if (Math.abs( D("RL02300200000001") - RL023002 ) > 1 )
				DIA(d.getInf().CONFERMA, "1018", "RL02300200000001" , S("RL02300200000001") , RL023002);
		}		
	}
	
	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RL", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente() {
		liquidaRLCapitali();
		liquidaRLCapitaliTrust();
		liquidaRLDiversi();
		liquidaRLAttivitaSportive();
		liquidaRLAltriRedditi();
	}

	private void liquidaRLAltriRedditi() {
		double comodo = 0;
		String codice = "";

		// Zero-seeds the three fields that this pass writes before any of them is derived.
		inserisciCampo(  "RL02800100000001",  0d );
		inserisciCampo(  "RL02900100000001",  0d  );
		inserisciCampo(  "RL03000100000001",  0d  );
		
		
		codice = "RL028001";
		comodo =  D("RL02500100000001") + D("RL02600100000001") + D("RL02700100000001");
		inserisciCampo( codice + "00000001" ,  comodo   );
		if( D( codice + "00000001") != comodo ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice + "00000001") , comodo);
		}
		
		int eta = 0;
		// The birth year is taken from the last four characters of an eight-character B34. An
		// absent or malformed date, or an age above 150, leaves eta at 0, which selects the 40%
		// rate.
		if(S( "B34" ).length()== 8){
			eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(S("B34").substring(4, 8));
		}
		if ( eta > 150 ) eta = 0;
		
		double percentuale_deduzione = 0.25;
		if (eta < 35 ) percentuale_deduzione = 0.4;
		
		codice = "RL029001";
		// The deduction is 25% of RL025001, or 40% under age 35, plus 15% of RL026001, rounded.
		// For example, age 30 with 1000 and 2000 gives 400 + 300 = 700.
		comodo = Math.round( percentuale_deduzione * D("RL02500100000001") +  0.15 * D("RL02600100000001") ) ;
		inserisciCampo( codice + "00000001" ,  comodo   );
		if( Math.abs( D( codice + "00000001") - comodo ) > 1 ) {
			DIA(d.getInf().CONFERMA, "1018" , codice, S(codice + "00000001") , comodo);
		}
		
		
		codice = "RL030001";
		comodo =  D("RL02800100000001") -  D("RL02900100000001");
		inserisciCampo( codice + "00000001" ,  comodo   );
		if( D( codice + "00000001") != comodo ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice + "00000001") , comodo);
		}
		
		
		// RL030001 can only exceed RL028001 when the stored deduction is negative, and that case
		// raises warning 4420 against RL031001.
		if( D("RL03000100000001") > D("RL02800100000001") ) DIA(d.getInf().WARNING_CONTROLLI, "4420" , "RL03100100000001", "" , "");
		
		}
}
