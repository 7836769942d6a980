/*
 * Validates the RM section. liquidaCalcolati recomputes percentage columns per module and row,
 * then the RM010 totals, then rows 011-012, and inserts each result through
 * controllaUguaglianzaEIns. liquidaComponente runs it first, then the superclass pass, then checks
 * required fields, rate ranges and column 7, and finally super.postliquida. Rows come from getRiga
 * and modules from Util.formNum, both kept in inherited fields shared by every check.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRMGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRM extends QuadroRMGenerale {

	public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
	
	protected void preliquidaComponente(){
		super.preliquidaComponente();
	}
	
	protected void liquidaCalcolati(){
		super.liquidaCalcolati();
		inizializzaVariabili();
		for (int m=1; m<=getNumMaxMod(); m++) {
			mod=Util.formNum(8, m);
			for (rigaI=1; rigaI<=3; rigaI++) {
				riga=getRiga(rigaI);
				codiceCampo = "RM"+riga+"005"+mod;
				// Column 5 is recomputed only when checkAssente holds for column 6; for example,
				// column 3 = 10000 and column 4 = 20 give 2000.
				if(checkAssente(L("RM"+riga+"006"+mod))) {
					calcolato = round((D("RM"+riga+"003"+mod)*D("RM"+riga+"004"+mod))/100); // RM col. 3 * RM col. 4 / 100
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6389", d.getInf().CONFERMA, true);
				}
			}
			for (rigaI=6; rigaI<=9; rigaI++) {
				riga=getRiga(rigaI);
				codiceCampo = "RM"+riga+"004"+mod;
				// For rows 006-009, column 4 is column 2 times the rate in column 3 divided by
				// 100, and column 6 is column 4 minus column 5 through sePositivo.
				calcolato = round((D("RM"+riga+"002"+mod)*D("RM"+riga+"003"+mod))/100); // RM col. 2 * RM col. 3 / 100
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6391", d.getInf().CONFERMA, true);
				codiceCampo = "RM"+riga+"006"+mod;
				calcolato = round(sePositivo(D("RM"+riga+"004"+mod)-D("RM"+riga+"005"+mod))); // RM col. 4 - RM col. 5	
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6393", d.getInf().CONFERMA);
			}
		}
		
		codiceCampo = "RM01000100000001";
		calcolato = round(sum("RM006006")+sum("RM007006")+sum("RM008006")+sum("RM009006")); // RM col. 6
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6394", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RM01000500000001";
		// Columns 5 and 6 share one expression, column 1 minus 2 plus 3 minus 4. For 100, 300, 50
		// and 0 it is -150, so column 6 gets 150 through seNegativo and abs.
		calcolato = round(sePositivo(D("RM01000100000001")-D("RM01000200000001")+D("RM01000300000001")-D("RM01000400000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6395", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RM01000600000001";
		calcolato = round(abs(seNegativo(D("RM01000100000001")-D("RM01000200000001")+D("RM01000300000001")-D("RM01000400000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6396", d.getInf().BLOCCANTE_NO_BP);
		
		for (int m=1;m<=getNumMaxMod();m++){
			mod=Util.formNum(8, m);
			for (rigaI=11; rigaI<=12; rigaI++) {
				riga=getRiga(rigaI);
				codiceCampo = "RM"+riga+"002"+mod;
				// For example, a column 1 of 5000 gives a column 2 of 400.
				calcolato = round(D("RM"+riga+"001"+mod)*0.08); // RM col. 1 * 8 / 100
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6397", d.getInf().CONFERMA, true);
				codiceCampo = "RM"+riga+"004"+mod;
				calcolato = round(sePositivo(D("RM"+riga+"002"+mod)-D("RM"+riga+"003"+mod))); // RM col. 2 - RM col. 3	
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6398", d.getInf().CONFERMA);
			}
		}
	}
	
	protected void liquidaComponente(){
		
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		for (int m=1;m<=getNumMaxMod();m++){
			mod=Util.formNum(8, m);
			for (rigaI=1; rigaI<=3; rigaI++) {
				riga=getRiga(rigaI);
				codiceCampo = "RM"+riga+"001"+mod;
				// When the row holds data, each column must differ from 0 under its own format
				// code (AN, N3, NP, PC), all reported as 6326.
				if(isPresenteDatoNelRigo("RM"+riga,mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "6326", d.getInf().CONFERMA);
				}
				codiceCampo = "RM"+riga+"002"+mod;
				if(isPresenteDatoNelRigo("RM"+riga,mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "N3", calcolato, "6326", d.getInf().CONFERMA);
				}
				codiceCampo = "RM"+riga+"003"+mod;
				if(isPresenteDatoNelRigo("RM"+riga,mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "6326", d.getInf().CONFERMA);
				}
				codiceCampo = "RM"+riga+"004"+mod;
				// Column 4 is required only when column 6 is absent, matching the condition under
				// which column 5 is computed.
				if(isPresenteDatoNelRigo("RM"+riga,mod) && checkAssente(L("RM"+riga+"006"+mod))) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "PC", calcolato, "6326", d.getInf().CONFERMA);
				}
			}
			codiceCampo = "RM005001"+mod;
			if(isPresenteDatoNelRigo("RM005",mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "6326", d.getInf().CONFERMA);
			}
			codiceCampo = "RM005002"+mod;
			if(isPresenteDatoNelRigo("RM005",mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "6326", d.getInf().CONFERMA);
			}
			for (rigaI=6; rigaI<=9; rigaI++) {
				riga=getRiga(rigaI);
				codiceCampo = "RM"+riga+"001"+mod;
				if(isPresenteDatoNelRigo("RM"+riga,mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "CF", calcolato, "6326", d.getInf().CONFERMA);
				}
				codiceCampo = "RM"+riga+"002"+mod;
				if(isPresenteDatoNelRigo("RM"+riga,mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "6326", d.getInf().CONFERMA);
				}
				codiceCampo = "RM"+riga+"003"+mod;
				// The rate stays 0 unless RN016 is positive, which avoids a division by zero. For
				// example, RN019 = 3000 and RN016 = 10000 give 30, so column 3 must lie between 30
				// and 40.5; with a rate of 0 the range is exactly 27 to 27.
				double ALIQUOTA_RN=0;
				if(D("RN01600100000001")>0)
					ALIQUOTA_RN=(D("RN01900100000001")/D("RN01600100000001"))*100; // ((RN019 col. 1 / RN016 col. 1) * 100)
				if(isPresenteDatoNelRigo("RM"+riga,mod)) {
					A = max(27,ALIQUOTA_RN); // massimo tra 27 e l'aliquota da RN019 col. 1 / RN016 col. 1
					B = max(27,(ALIQUOTA_RN+10.5)); // massimo tra 27 e la stessa aliquota aumentata di 10.5
				}
				if(isPresenteDatoNelRigo("RM"+riga,mod)) controllaCampoInclusoNelRange(usaWarning,codiceCampo, "PC","6390", d.getInf().CONFERMA, new double[]{A,B});
				codiceCampo = "RM"+riga+"005"+mod;
				calcolato = round(D("RM"+riga+"004"+mod)); // RM col. 4
				// Column 5 may not exceed column 4, at blocking level.
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6392", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "RM"+riga+"007"+mod;
				// When data1MinioreDiData2 holds for field B62 against the fixed cutoff, column 7
				// is compared with 0 and code 6300 is raised.
				if(data1MinioreDiData2(S("B62"),"08/10/2015")) {
					calcolato = 0;
					controllaUguaglianza(false, codiceCampo, "CB", calcolato, "6300", d.getInf().CONFERMA);
				}
			}		
			codiceCampo = "RM007007"+mod;
			if(data1MinioreDiData2(S("B62"),"08/10/2015")) {
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "CB", calcolato, "6300", d.getInf().CONFERMA);
			}
			codiceCampo = "RM008007"+mod;
			if(data1MinioreDiData2(S("B62"),"08/10/2015")) {
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "CB", calcolato, "6300", d.getInf().CONFERMA);
			}
			codiceCampo = "RM009007"+mod;
			if(data1MinioreDiData2(S("B62"),"08/10/2015")) {
				calcolato = 0;
				controllaUguaglianza(false, codiceCampo, "CB", calcolato, "6300", d.getInf().CONFERMA);
			}
		}
		
		for (rigaI=11; rigaI<=12; rigaI++) {
			riga=getRiga(rigaI);
		}
		
		// Closes the pass after every module has been checked.
		super.postliquida();
	}
}
