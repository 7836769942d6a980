/*
 * Validates and completes the RM section on top of QuadroRMGenerale. liquidaCalcolati derives, per
 * module, rows 001 to 004 (tax from base and rate, then net of column 005) and rows 011 and 012 (8
 * percent of column 001, net of column 003). It also derives the summary row 005, whose columns
 * 005 and 006 split the balance into an amount due or a credit depending on B18, B19 and B12.
 * liquidaComponente runs those calculations first, then the parent checks, then per-row checks on
 * required columns, the rate range and column 007, and ends with postliquida. Every diagnostic
 * here uses CONFERMA severity.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRMGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRM extends QuadroRMGenerale {
	public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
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
		inizializzaVariabili();

		for (int m =1; m <= getNumMaxMod(); ++m) {
			mod = Util.formNum(8, m);
			for (rigaI = 1; rigaI <= 4 ; ++rigaI) {
				riga = getRiga(rigaI);
			codiceCampo = "RM"+riga+"004"+mod;
			// Column 004 is computed only when B19 is absent, B12 is neither 2 nor 3 and the row
			// has data: a base of 10000 at rate 27.5 gives 2750.
			if ((checkAssente(L("B19"))) && (esclusoDalRange(D("B12"),new double[]{2,3})) && (isPresenteDatoNelRigo("RM"+riga, mod))) {			
							calcolato = round(D("RM"+riga+"002"+mod) * D("RM"+riga+"003"+mod) / 100);
							controllaUguaglianzaEIns(false,codiceCampo, "NP",calcolato,"7145",d.getInf().CONFERMA,true);
					}
			codiceCampo = "RM"+riga+"006"+mod;
			if ((checkAssente(L("B19"))) && (esclusoDalRange(D("B12"),new double[]{2,3}))) {			
							// Column 006 skips the row-data test, so a row with nothing entered
							// still gets its column 006 checked and written under the same flags.
							calcolato = round((sePositivo(D("RM"+riga+"004"+mod) - D("RM"+riga+"005"+mod))));
							controllaUguaglianzaEIns(false,codiceCampo, "NP",calcolato,"7147",d.getInf().CONFERMA);
					}	
			
				}
			}
		

		codiceCampo = "RM00500100000001";
		// Column 001 of row 005 totals column 006 of rows 001 to 004 over all modules.
		calcolato = round(sum("RM001006") + sum("RM002006") + sum("RM003006") + sum("RM004006"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7148",d.getInf().CONFERMA);
		
				
		codiceCampo = "RM00500500000001";
		// Column 005 keeps the balance 001 - 002 + 003 - 004 through sePositivo; when B18 is
		// present, the RS075 and RS076 columns 008 and 009 are also subtracted, and under any
		// other flag combination column 005 is left unchecked.
		if ((checkAssente(L("B18")) && checkAssente(L("B19")) && (esclusoDalRange(D("B12"),new double[]{2,3})))) {
				calcolato = round(sePositivo(D("RM00500100000001")-D("RM00500200000001")+D("RM00500300000001")-D("RM00500400000001")));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP",calcolato,"7149",d.getInf().CONFERMA);
		}
		
		if ((checkPresente(L("B18")))) {
			calcolato = round(sePositivo(D("RM00500100000001")-D("RM00500200000001")+D("RM00500300000001")-D("RM00500400000001")-sum("RS075008")-sum("RS075009")-sum("RS076008")-sum("RS076009")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP",calcolato,"7150",d.getInf().CONFERMA);
		}
			
		codiceCampo = "RM00500600000001";
		if ((checkAssente(L("B18")) && checkAssente(L("B19")) && (esclusoDalRange(D("B12"),new double[]{2,3})))) {
			// Column 006 takes the magnitude of a negative balance plus the RV066 column 003
			// total: 001 of 1000 against 002 of 1500 gives 500 plus that total, while column 005
			// stays 0; in the remaining flag cases it must be 0 (7153).
			calcolato = round(abs(seNegativo(D("RM00500100000001")-D("RM00500200000001")+D("RM00500300000001")-D("RM00500400000001")))+ sum("RV066003"));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP",calcolato,"7151",d.getInf().CONFERMA);
		} else if (checkPresente(L("B18"))){
			calcolato = round(abs(seNegativo(D("RM00500100000001")-D("RM00500200000001")+D("RM00500300000001")-D("RM00500400000001")-sum("RS075008")-sum("RS075009")-sum("RS076008")-sum("RS076009")))+ sum("RV066003"));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP",calcolato,"7152",d.getInf().CONFERMA);
		}else {
			calcolato = 0;
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP",calcolato,"7153",d.getInf().CONFERMA);
		}
		
		
		for (int m = 1; m <= getNumMaxMod(); ++m) {
			mod=Util.formNum(8,m);
			for (rigaI=11;rigaI<=12;++rigaI) {
				riga=getRiga(rigaI);
				
				codiceCampo="RM"+riga+"002"+mod;
				// Rows 011 and 012 are computed for every module with no flag test: 5000 in column
				// 001 gives 400 in column 002, and column 004 keeps column 002 less column 003
				// through sePositivo.
				calcolato=round(D("RM"+riga+"001"+mod)*0.08);
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7154",d.getInf().CONFERMA,true);
								
				codiceCampo="RM"+riga+"004"+mod;
				calcolato=round(sePositivo(D("RM"+riga+"002"+mod)-D("RM"+riga+"003"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7155",d.getInf().CONFERMA);
			}
		}
		
		
	}
		
	@Override
	protected void liquidaComponente() {
		// Calculated columns are written before the checks, so the column 005 limit below compares
		// against the derived column 004.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		
		for (int m =1; m <= getNumMaxMod(); ++m) {
			mod = Util.formNum(8, m);
			
			for (rigaI = 1; rigaI <= 4 ; ++rigaI) {
				riga = getRiga(rigaI);
				
			codiceCampo = "RM"+riga+"001"+mod;
			if (isPresenteDatoNelRigo("RM"+riga,mod)) {
								calcolato = 0;
								controllaCampoDiversoDa(false,codiceCampo, "CF", calcolato,"7000",d.getInf().CONFERMA);
					}			
			
			codiceCampo = "RM"+riga+"002"+mod;
			if (isPresenteDatoNelRigo("RM"+riga,mod)) {
								calcolato = 0;
								controllaCampoDiversoDa(false,codiceCampo, "NP", calcolato,"7000",d.getInf().CONFERMA);
					}
			
			codiceCampo = "RM"+riga+"003"+mod;
			// aliquota media in percentuale (RN009 / RN006)
			double ALIQUOTA_MEDIA = D("RN00601000000001")!=0 ? D("RN00900100000001")/D("RN00601000000001")*100 : 0;
			// With no RN006 column 010 the average is 0, so ALIQUOTA1 falls back to 27; RN009 of
			// 30000 over 100000 gives 30 and an allowed range of 30 to 40.5.
			double ALIQUOTA1 = max(27,ALIQUOTA_MEDIA);
			double ALIQUOTA2 = 27.5;
			if (isPresenteDatoNelRigo("RM"+riga,mod)) {
				// Each range spans 10.5 points. With B18 and B19 absent and B12 passing range 0 to
				// 1, it starts at ALIQUOTA1 when RN007 is present and is 27.5 to 38 otherwise.
				// With B18 present it is 27.5 to 38, and in every other case the rate is not
				// checked.
				if ((checkAssente(L("B18")) && checkAssente(L("B19")) && range(D("B12"),new double[]{0,1}))) {
						if (checkPresente(D("RN00700100000001"))) {
							controllaCampoInclusoNelRange(usaWarning , codiceCampo, "PC", "7144", d.getInf().CONFERMA,new double[]{ALIQUOTA1,ALIQUOTA1+10.5});
						} else {
							controllaCampoInclusoNelRange(usaWarning , codiceCampo, "PC", "7144", d.getInf().CONFERMA,new double[]{ALIQUOTA2,ALIQUOTA2+10.5});
						} } else if (checkPresente(L("B18"))) {
							controllaCampoInclusoNelRange(usaWarning , codiceCampo, "PC", "7144", d.getInf().CONFERMA,new double[]{ALIQUOTA2,ALIQUOTA2+10.5});
					}	
			}
			codiceCampo = "RM"+riga+"005"+mod;
			if ((checkAssente(L("B19"))) && (esclusoDalRange(D("B12"),new double[]{2,3}))) {			
							calcolato = round(D("RM"+riga+"004"+mod));
							controllaMinoreUguale(false,codiceCampo, "NP",calcolato,"7146",d.getInf().CONFERMA);
					}			

			codiceCampo = "RM"+riga+"007"+mod;
			// Column 007 must be 0 when data1MinioreDiData2 places the B62 date before the fixed
			// cutoff.
			if (data1MinioreDiData2(S("B62"),"08/10/2015")) {			
							calcolato = 0;
							controllaUguaglianza(false, codiceCampo, "CB", calcolato,"7012",d.getInf().CONFERMA);
					}			

				}// chiusura ciclo righemodelli interni
			codiceCampo = "RM002007"+mod;
			if (data1MinioreDiData2(S("B62"),"08/10/2015")) {			
							calcolato = 0;
							controllaUguaglianza(false, codiceCampo, "CB", calcolato,"7012",d.getInf().CONFERMA);
					}				
			codiceCampo = "RM003007"+mod;
			if (data1MinioreDiData2(S("B62"),"08/10/2015")) {			
							calcolato = 0;
							controllaUguaglianza(false, codiceCampo, "CB", calcolato,"7012",d.getInf().CONFERMA);
					}				
			codiceCampo = "RM004007"+mod;
			if (data1MinioreDiData2(S("B62"),"08/10/2015")) {			
							calcolato = 0;
							controllaUguaglianza(false, codiceCampo, "CB", calcolato,"7012",d.getInf().CONFERMA);
					}				

				} // chiusura ciclo modulo

		for (rigaI = 11; rigaI <= 12 ; ++rigaI) {
			riga = getRiga(rigaI);
		}
		// postliquida from the parent runs only after all the checks above.
		super.postliquida();
	}
}
