/*
 * Liquidates and checks the RK section. It walks every module, warning on empty required columns
 * and building two running totals, then on module 1 compares those totals and a chain of derived
 * amounts with stored fields and with values from the RN and RQ sections. The derived amounts run
 * in order RK015, RK019, RK022, so each later step reads fields that inserisciCampo was called for
 * earlier. preliquidaComponente prepares the output fields for every module before
 * liquidaComponente runs.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRKGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRK extends QuadroRKGenerale {
	
	@Override
	protected void liquidaComponente ( ) {
		
		final double ZERO = 0.0;
		
		String nMod, nRiga, codice;
		double mioRK001001Calc = ZERO;
		double mioRK015001Calc = ZERO;
		double mioCalc = ZERO;
		double appoggioRK0101 = ZERO;
		double appoggioRK1501 = ZERO;
		int i, r ;
		
		// Per-module pass: rows 2–7 feed the column 002 total and rows 8–14 the column 003 total.
		// The sums are taken on every row, even when esisteQuadroRigaModello reports the row
		// absent, so only the emptiness checks (code 1016) depend on presence.
		for ( i=1; i<=getNumMaxMod(); i++ ) {
			nMod = Util.formNum(8, i);
			for (r=2; r<8; r++ ) {
				nRiga = Util.formNum(3, r);
				if ( doc.dich.esisteQuadroRigaModello (quadro, nRiga, nMod ) ) {
					codice = quadro + nRiga + "001" + nMod;
					if ( L(codice) == 0 )
						DIA(((InfRedditi)d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
					codice = quadro + nRiga + "002" + nMod;
					if ( L(codice) == 0 )
						DIA(((InfRedditi)d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
				}
				appoggioRK0101 = D("RK" + nRiga + "002" + nMod);
				mioRK001001Calc += appoggioRK0101;
			}
			for (r=8; r<15; r++ ) {
				nRiga = Util.formNum(3, r);
				appoggioRK1501 = D("RK" + nRiga + "003" + nMod);
				mioRK015001Calc += appoggioRK1501;
				if ( doc.dich.esisteQuadroRigaModello (quadro, nRiga, nMod ) ) {
					codice = quadro + nRiga + "001" + nMod;
					if ( L(codice) == 0 )
						DIA(((InfRedditi)d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
					codice = quadro + nRiga + "002" + nMod;
					// Column 002 of rows 8–14 is compared as a date (DT) against field B62,
					// raising 1813 at level 16.
					controllaMaggioreUguale(false, codice, "DT", 
							S("B62"), "1813", 16) ;
					
					codice = quadro + nRiga + "003" + nMod;
					if ( L(codice) == 0 )
						DIA(((InfRedditi)d.getInf()).WARNING_CONTROLLI, "1016", codice, "", "");
				}
			}
		}
		
		// controllo solo al sommario
		codice = "RK001001" + Util.formNum(8, 1);
		// The column 002 total over rows 2–7 of all modules must match RK001 column 001 of module
		// 1. That same field is then compared with RN036 column 001.
		if ( mioRK001001Calc != D(codice) )
			DIA(usaWarning, ((InfRedditi)d.getInf()).CONFERMA, "5345", "RK002002" + Util.formNum(8, 1), S(codice), String.valueOf(mioRK001001Calc));
		double caolcolato =  D("RN036001" + Util.formNum(8, 1));
		controllaUguaglianza(usaWarning, codice, "NP", caolcolato, "1018", d.getInf().CONFERMA); 
		
		
		// RK015 of module 1 receives the column 003 total of rows 8–14, e.g. 300 + 200 = 500, and
		// a stored value that differs raises 1018.
		inserisciCampo("RK015001" + Util.formNum(8, 1), mioRK015001Calc, d.getInf().CONFERMA);
		if ( mioRK015001Calc != D("RK015001" + Util.formNum(8, 1)))
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", "RK015001" + Util.formNum(8, 1), 
				S("RK015001" + Util.formNum(8, 1)),	mioRK015001Calc);
		
		String codiceCampo = "RK018001" + Util.formNum(8, 1);
		// The ceiling for RK018 is RK016 minus RK017 passed through getValoreSePositivo, e.g. 800
		// − 300 = 500; a declared 600 then raises 1027.
		mioCalc = getValoreSePositivo ( D("RK016001" + Util.formNum(8, 1)) - D("RK017001" + Util.formNum(8, 1)) );
		if ( mioCalc < D(codiceCampo) )
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), mioCalc);
		// The level for the RN033 bound starts at CONFERMA and goes through
		// getLivelloErroreCongruenza only when warnings are in use.
		int daUsare = d.getInf().CONFERMA;
		if (usaWarning)
			daUsare = getLivelloErroreCongruenza(daUsare);
		controllaMinoreUguale(codiceCampo ,  
				D("RN033001" + Util.formNum(8,1))
				, daUsare);
		
		// RK019 = RK015 + RK016 − RK017 − RK018, kept at zero or above by Math.max; e.g. 500 + 800
		// − 300 − 500 = 500.
		mioCalc = getValoreSePositivo( Math.max(0, D("RK015001" + Util.formNum(8, 1)) + D("RK016001" + Util.formNum(8, 1)) - 
				D("RK017001" + Util.formNum(8, 1)) - D("RK018001" + Util.formNum(8, 1) ) ));
		inserisciCampo("RK019001" + Util.formNum(8, 1), mioCalc, d.getInf().CONFERMA);
		if ( mioCalc != D("RK019001" + Util.formNum(8, 1)))
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", "RK019001" + Util.formNum(8, 1), 
					S("RK019001" + Util.formNum(8, 1)),	mioCalc);
		

		codiceCampo = "RK020001" + Util.formNum(8, 1) ;
		// RK020 may not exceed RK019. It is also compared, as a long, with RN033 plus RN034 column
		// 002 minus RK018.
		if ( D(codiceCampo) > D("RK019001" + Util.formNum(8, 1))) 
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), D("RK019001" + Util.formNum(8, 1)));
		
		long calcolato1 = getValoreSePositivo( 
				L("RN033001" + Util.formNum(8,1) ) + L("RN034002" + Util.formNum(8,1)) - 
				L("RK018001" + Util.formNum(8, 1)));
		controllaUguaglianza(usaWarning, codiceCampo, calcolato1, d.getInf().CONFERMA);
		
		// RQ0060
		codice = "RK021001" + Util.formNum(8, 1) ;
		// RK021 must equal RQ006 column 001; a mismatch raises 5321 at level 16 under the warning
		// flag.
		long calcolato = L ("RQ006001" + Util.formNum(8, 1));
		if ( L(codice) != calcolato )
			DIA(usaWarning, 16,  "5321", codice, S(codice), calcolato);
		
		
		// RK022 = max(0, RK019 − RK020 − RK021); e.g. 500 − 200 − 400 gives 0, not −100.
		mioCalc = Math.max ( 0, D("RK019001" + Util.formNum(8, 1)) - D("RK020001" + Util.formNum(8, 1)) - D("RK021001" + Util.formNum(8, 1)) );
		inserisciCampo("RK022001" + Util.formNum(8, 1), mioCalc, d.getInf().CONFERMA);
		if ( mioCalc != D("RK022001" + Util.formNum(8, 1)))
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", "RK022001" + Util.formNum(8, 1), 
					S("RK022001" + Util.formNum(8, 1)),	mioCalc);
		
	}
	
	public void controllaImportoDiminuzioneVesamentiIS (boolean usaWarning) {
		
	}
	
	public QuadroRK (Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super (d, doc, quadroDaLiquidare, usaWarning);
		// Also stores the flag in the usaWarning field that liquidaComponente hands to its checks.
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente ( ) {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod()) ;
	}
	
}
