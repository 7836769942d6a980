/*
 * Checks and recomputes the RF section of a declaration, working through its rows roughly in order
 * and calling DIA with a code and a severity whenever a stored value breaks a rule. The
 * constructor's soggettoOperativo and rcAppo values feed the run, which starts in
 * liquidaComponente. It first zeroes the fields it will compute and runs the SezCodAtt and
 * ParametriStudiCause helpers. It then sums matching RS modules and checks single rows, building
 * totals that later steps read: RF026 and RF042 feed RF043, which leads through RF046 and RF049 to
 * RF051.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2013.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;

/**
 * Row checks and totals for the "RF" section; every rule runs inside liquidaComponente.
 */
public class QuadroRF extends Quadro {

	/**
	 * When false, the caps on RF050 columns 1–3 subtract the larger of RS05700100000001 and
	 * RF04400100000001; when true, they subtract only RF04400100000001.
	 */
	private boolean soggettoOperativo = false;
	/**
	 * Passed unchanged to ParametriStudiCause as its last argument.
	 */
	int rcAppo;

	@Override
	protected void liquidaComponente() {
		double mioRF0502 = 0.0;
		double mioRF0601 = 0.0;
		double mioRF2702 = 0.0;
		double mioRF2801 = 0.0;
		double comodo = 0.0;
		String nMod = "";
		int numMaxMod = 0;

		// The computed totals start at zero. RF02503700000001 and RF04103300000001 are never
		// written again here, yet the RF026 and RF042 sums read them; those sums run only after
		// the RigaAltreVariazioni calls built with (25,37) and (41,33).
		inserisciCampo ("RF02503700000001",0.0);
		inserisciCampo ("RF02600100000001",0.0);
		inserisciCampo ("RF04103300000001",0.0);
		inserisciCampo ("RF04200100000001",0.0);
		inserisciCampo ("RF04300100000001",0.0);
		inserisciCampo ("RF04600100000001",0.0);
		inserisciCampo ("RF04600200000001",0.0);
		inserisciCampo ("RF04900100000001",0.0);
		inserisciCampo ("RF05100100000001",0.0);
		inserisciCampo ("RF05500100000001",0.0);		
	
		inserisciCampo ("RF07700100000001",0.0);
		
		SezCodAtt sez = new SezCodAtt(d,doc,getQuadro());
		sez.liquida();

		ParametriStudiCause par = new ParametriStudiCause(d,doc,getQuadro(),1,"B15","B16","B180",rcAppo);
		par.liquida();

		
		// Columns RF003 and RF004 may not both be present; if they are, DIA is called with code
		// 5202.
		if (doc.dich.esisteCampo("RF00300100000001") && doc.dich.esisteCampo("RF00400100000001")) 
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"5202","RF00300100000001","","");
		
		// Somma i valori dei moduli RS riferiti al quadro RF
		numMaxMod = doc.dich.maxModuliDaQuadro("RS"); 
		// Module numbers run from 1 to the RS module count, each formatted by formNum(8, n) and
		// appended to the field code. Only modules whose RS001001 equals "RF" add to the four
		// running sums, which are compared later with RF005 column 2, RF006, RF027 column 2 and
		// RF028.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			nMod = Util.formNum(8,indmod);
			if (S("RS001001" + nMod).equals("RF") ) {
				mioRF0502 = mioRF0502 + L("RS018001" + nMod) + L("RS018002" + nMod);
				mioRF0601 = mioRF0601 + L("RS020001" + nMod);
				mioRF2702 = mioRF2702 + L("RS017001" + nMod) + L("RS017002" + nMod);
				mioRF2801 = mioRF2801 + L("RS019001" + nMod);
			}
		}
		
		// RF005 column 2 must reach column 1 (code 1401) and the RS sum (code 5263). The severity
		// for 5263 is 4 when ASSISTENZA is set, otherwise CONFERMA.
		if (L("RF00500200000001") < L("RF00500100000001")) {
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1401","RF00500200000001",S("RF00500200000001"),S("RF00500100000001"));
		}
		if (L("RF00500200000001") < mioRF0502) {
			if (((InfUnico) d.getInf()).ASSISTENZA) 
				DIA(4,"5263", "RF00500200000001",S("RF00500200000001"),mioRF0502);
			else 
				DIA((((InfUnico) d.getInf()).CONFERMA),"5263", "RF00500200000001",S("RF00500200000001"),mioRF0502);
		}
		if (L("RF00600100000001") < mioRF0601) {
			if (((InfUnico) d.getInf()).ASSISTENZA) 
				DIA(4,"5263", "RF00600100000001",S("RF00600100000001"),mioRF0601);
			else 
				DIA((((InfUnico) d.getInf()).CONFERMA),"5263", "RF00600100000001",S("RF00600100000001"),mioRF0601);
		}
		
		// RF009 column 1 may not exceed column 3 (code 1027).
		String codice = "RF00900100000001";
		long calcolato = L("RF00900300000001");
		if (L(codice) > calcolato) {
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1027",codice, S(codice),calcolato);
		}
		// RF011 column 2 must be at least column 1 (code 1018).
		comodo = L("RF01100100000001");
		if (L("RF01100200000001") < comodo) {
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1018","RF01100200000001",S("RF01100200000001"), comodo);
		}
		
		// Code 5273 whenever column 1 of RF013 exceeds its column 2; the same rule is applied to
		// RF016 and RF027 further down.
		if (L("RF01300100000001") > L("RF01300200000001")) {
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"5273","RF01300200000001",S("RF01300200000001"),"");
		}	
		
		Riga r = new ComponentiEC(d,doc,quadro,14,7,12,18,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		r.liquida();

		if (L("RF01600100000001") > L("RF01600200000001")) {
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"5273","RF01600200000001",S("RF01600200000001"),"");
		}
		
		// RF019 column 3 must be at least column 1 plus column 2. For example, 300 + 200 requires
		// column 3 ≥ 500, or code 1402 follows.
		codice = "RF01900300000001";
		calcolato = L("RF01900100000001") + L("RF01900200000001");
		if (L(codice) < calcolato) {
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1402",codice, S(codice),calcolato);
		}	
		comodo = L("RF02100100000001") + L("RF02100200000001");
		if (L("RF02100300000001") < comodo) {
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1018","RF02100300000001",S("RF02100300000001"), comodo);
		}	

		
		r = new RigaAltreVariazioni(d,doc,quadro,25,37);
		r.liquida();

		
		// RF026 is the sum of column 1 of rows 6–8 plus the listed fields, which include RF005
		// column 2 and the RF025 column 37 total. The value is stored and then read back through L
		// for the code 1018 comparison.
		comodo = 0.0;
		for (int i=6;i<=8;i++) {
			String nRiga = Util.formNum(3,i);
			comodo = comodo + L("RF" + nRiga + "001" + "00000001");
		}
		
		comodo = comodo + L("RF00900300000001") + L("RF01000100000001") + L("RF01100200000001") + L("RF01200100000001")
				+ L("RF01300200000001") + L("RF01400400000001") + L("RF01500100000001")
				+ L("RF01600200000001") + L("RF01700100000001") + L("RF01800100000001") + L("RF01900300000001")
				+ L("RF02000100000001") + L("RF02100300000001") + L("RF02200100000001") + L("RF02300100000001")
				+ L("RF02400100000001") + L("RF02503700000001") + L("RF00500200000001");
		
		inserisciCampo ("RF02600100000001",comodo);
		if (L("RF02600100000001") != comodo) 
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1018","RF02600100000001",S("RF02600100000001"), comodo);
		// RF027 and RF028 must equal the RS sums exactly, not just reach them. In the
		// non-assistance branch the RF028 mismatch uses code 1018.
		if (L("RF02700100000001") > L("RF02700200000001")) 
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"5273","RF02700200000001",S("RF02700200000001"),"");
		if (L("RF02700200000001") != mioRF2702) {
			if (((InfUnico) d.getInf()).ASSISTENZA) 
				DIA(4,"5263", "RF02700200000001",S("RF02700200000001"),mioRF2702);
			else 
				DIA((((InfUnico) d.getInf()).CONFERMA),"5263", "RF02700200000001",S("RF02700200000001"),mioRF2702);
		}
		if (L("RF02800100000001") != mioRF2801) {
			if (((InfUnico) d.getInf()).ASSISTENZA) 
				DIA(4,"5263", "RF02800100000001",S("RF02800100000001"),mioRF2801);
			else 
				DIA((((InfUnico) d.getInf()).CONFERMA),"1018", "RF02800100000001",S("RF02800100000001"),mioRF2801);
		}	
		
		
		// Code 5338 when RF032 column 3 is below column 2; code 1401 applies the same rule to
		// RF039 columns 2 and 1.
		codice = "RF03200300000001";
		calcolato = L("RF03200200000001");
		if (L(codice) < calcolato) {
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"5338",codice, S(codice),"");
		}			
		
		// RF035 without RF024 calls DIA with code 5237 at CONFERMA severity.
		if (doc.dich.esisteCampo("RF03500100000001")) {
			if (!doc.dich.esisteCampo("RF02400100000001")) 
				DIA((((InfUnico) d.getInf()).CONFERMA),"5237","RF03500100000001",S("RF03500100000001"),""); 
		}
		
		codice = "RF03900200000001";
		calcolato = L("RF03900100000001");
		if (L(codice) < calcolato) {
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1401",codice, S(codice),"");
		}				
		
	
		
		r = new RigaAltreVariazioni(d,doc,quadro,41,33);
		r.liquida();
	
		
		// Column 1 of rows 28–40 is summed, skipping rows 32 and 39. Those rows add
		// RF03200300000001 and RF03900200000001 in the next statement, along with RF027 column 2
		// and the RF041 column 33 total.
		comodo = 0.0;
		for (int i=28;i<=40;i++) {
			String nRiga = Util.formNum(3,i);
			if (!(i == 32) && !(i == 39))
				comodo = comodo + L("RF" + nRiga + "001" + "00000001");
		}
		
		comodo = comodo + L("RF02700200000001") + L("RF03200300000001")
				+ L("RF03900200000001") + L("RF04103300000001");
		
		inserisciCampo ("RF04200100000001",comodo);
		if (L("RF04200100000001") != comodo) 
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1018","RF04200100000001",S("RF04200100000001"), comodo);
		
		// RF043 = RF003 − RF004 + RF026 − RF042. For example, 10000 − 0 + 2000 − 3000 gives 9000.
		comodo = L("RF00300100000001") - L("RF00400100000001") + L("RF02600100000001") - L("RF04200100000001");
		inserisciCampo ("RF04300100000001",comodo);
		if (L("RF04300100000001") != comodo) 
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1018","RF04300100000001",S("RF04300100000001"), comodo);
		
		// RF046 column 2 = RF043 + RF044 column 2 − RF045, raised to RF044 column 1 when that
		// field exists. With RF043 = 500, RF044 column 2 = 0 and RF045 = 200, the result is 300.
		// If RF044 column 1 = 400, it becomes 400.
		if (!doc.dich.esisteCampo("RF04400100000001"))
			comodo = L("RF04300100000001") + L("RF04400200000001") - L("RF04500100000001");
		else 
			comodo = Math.max(L("RF04400100000001"), L("RF04300100000001") + L("RF04400200000001") - L("RF04500100000001"));
		inserisciCampo ("RF04600200000001",comodo);
		if (L("RF04600200000001") != comodo) 
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1018","RF04600200000001",S("RF04600200000001"), comodo);
		
		// RF046 column 1 is the gap that the raise left out of RF045. Continuing the example, |200
		// − (500 + 0 − 400)| = 100. It is forced to 0 when RF044 column 1 is absent.
		comodo = Math.abs(L("RF04500100000001") - (L("RF04300100000001") + L("RF04400200000001") - L("RF04600200000001")));
		if (!doc.dich.esisteCampo("RF04400100000001")) 
			comodo = 0;
		inserisciCampo ("RF04600100000001",comodo);
		if (L("RF04600100000001") != comodo) 
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1018","RF04600100000001",S("RF04600100000001"), comodo);	
		
		// RF047 may appear only when RF046 column 2 is positive (code 4060). It may not exceed
		// that value (code 4061). When RF044 column 1 exists, it also may not exceed RF046 column
		// 2 plus RF044 column 1.
		if (L("RF04600200000001") <= 0) {
			if (doc.dich.esisteCampo("RF04700100000001")) 
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"4060","RF04700100000001",S("RF04700100000001"), "");
		} else {
			if (L("RF04700100000001") > L("RF04600200000001")) 
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"4061","RF04700100000001",S("RF04700100000001"), "");
			if (doc.dich.esisteCampo("RF04400100000001")) {
				if (L("RF04700100000001")  > (L("RF04600200000001") + L("RF04400100000001")))
					DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"4061","RF04700100000001",S("RF04700100000001"), "");
			}
		}		

		// RF048 must be zero when RF046 column 2 is positive (code 4062). Otherwise it may be at
		// most the absolute value of RF046 column 2 (code 4063). The block after this one repeats
		// the negative case with code 1027.
		if (L("RF04600200000001") > 0) {
			if (L("RF04800100000001") > 0)
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"4062","RF04800100000001",S("RF04800100000001"), "");
		} else {
			if (L("RF04800100000001") > Math.abs(L("RF04600200000001")))
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"4063","RF04800100000001",S("RF04800100000001"), L("RF04600200000001"));
		}
		
		if (L("RF04600200000001") < 0) {
			if (L("RF04800100000001") > Math.abs(L("RF04600200000001")))
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1027","RF04800100000001",S("RF04800100000001"), L("RF04600200000001"));
		}


		// When RF046 column 1 exists, RF048 may not exceed it.
		if (doc.dich.esisteCampo("RF04600100000001")) {
			if (L("RF04800100000001") > L("RF04600100000001")) 
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1027","RF04800100000001",S("RF04800100000001"), L("RF04600100000001"));		
		}
		
		// RF049 = RF046 column 2 − RF047 + RF048.
		comodo = L("RF04600200000001") - L("RF04700100000001") + L("RF04800100000001");
		inserisciCampo ("RF04900100000001",comodo);
		if (L("RF04900100000001") != comodo) 
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1018","RF04900100000001",S("RF04900100000001"), comodo);
		
		// The cap share is 80%, or 100% when I("B66") returns 3.
		double percentuale = 0.80;
		
		if (I("B66") == 3) percentuale = 1.0;
		
		if (L("RF04900100000001") <= 0) {
			if (doc.dich.esisteCampo("RF05000100000001"))
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"5241","RF05000100000001",S("RF05000100000001"), "");			
		} else {
			// The RF050 column 1 cap is the smaller of the rounded share and RF049 minus the
			// threshold, floored at 0. For example, RF049 = 1000 at 80% gives 800; with a
			// threshold of 300 the other bound is 700, so the cap is 700.
			if (!soggettoOperativo) comodo = Math.max(L("RS05700100000001"),L("RF04400100000001"));
			else comodo = L("RF04400100000001");
			comodo = Math.min(Math.round(L("RF04900100000001") * percentuale),L("RF04900100000001")-comodo);
			if (comodo < 0.0) comodo = 0.0;
			if (L("RF05000100000001")>comodo) 
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1027","RF05000100000001",S("RF05000100000001"), comodo);

		}

		// Column 2 may be used only if RF049 still exceeds column 1. Its cap is RF049 − threshold
		// − column 1, floored at 0.
		if (L("RF04900100000001") - L("RF05000100000001") <= 0) {
			if (doc.dich.esisteCampo("RF05000200000001"))
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"5333","RF05000200000001",S("RF05000200000001"), "");			
		} else {
			if (!soggettoOperativo) comodo = Math.max(L("RS05700100000001"),L("RF04400100000001"));
			else comodo = L("RF04400100000001");
			comodo = L("RF04900100000001") - comodo - L("RF05000100000001");
			if (comodo < 0.0) comodo = 0.0;
			if (L("RF05000200000001") > comodo) 
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1027","RF05000200000001",S("RF05000200000001"), comodo);

		}

		// Column 3 follows the same pattern and also subtracts column 2. Each column's cap
		// therefore shrinks by what the earlier columns used.
		if (L("RF04900100000001") - L("RF05000100000001") - L("RF05000200000001") <= 0) {
			if (doc.dich.esisteCampo("RF05000300000001"))
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"5331","RF05000300000001",S("RF05000300000001"), "");			
		} else {
			if (!soggettoOperativo) comodo = Math.max(L("RS05700100000001"),L("RF04400100000001"));
			else comodo = L("RF04400100000001");
			comodo = L("RF04900100000001") - comodo - L("RF05000100000001") - L("RF05000200000001");
			if (comodo < 0.0) comodo = 0.0;
			if (L("RF05000300000001") > comodo) 
				DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1027","RF05000300000001",S("RF05000300000001"), comodo);

		}

		// RF050 column 4 must be at least the sum of columns 1–3 (code 5332).
		comodo = L("RF05000100000001") + L("RF05000200000001") + L("RF05000300000001");
		if (L("RF05000400000001") < comodo) 
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"5332","RF05000400000001",S("RF05000400000001"), comodo);

		// RF051 is RF049 minus RF050 column 4, never below zero. RF055 likewise clamps RF053
		// column 2 minus RF054 column 2 at zero, with CONFERMA severity.
		comodo = Math.max(0,L("RF04900100000001") - L("RF05000400000001"));
		inserisciCampo ("RF05100100000001",comodo);
		if (L("RF05100100000001") != comodo) 
			DIA((((InfUnico) d.getInf()).BLOCCANTE_NO_BP),"1018","RF05100100000001",S("RF05100100000001"), comodo);

		comodo = Math.max(0,L("RF05300200000001") - L("RF05400200000001"));
		inserisciCampo ("RF05500100000001",comodo);
		if (L("RF05500100000001") != comodo) 
			DIA((((InfUnico) d.getInf()).CONFERMA),"1018","RF05500100000001",S("RF05500100000001"), comodo);
		
		// RF056 column 2 is capped at 0.5% of RF058 column 2, rounded, and RF057 column 2 at 5%,
		// each with 1 unit of slack. For RF058 = 10000 the caps are 50 and 500, so up to 51 and
		// 501 pass.
		comodo = Math.round(D("RF05800200000001") * 0.005);
		if (L("RF05600200000001") > comodo+1.0) 
			DIA((((InfUnico) d.getInf()).CONFERMA),"1027","RF05600200000001",S("RF05600200000001"), comodo);

		comodo = Math.round(D("RF05800200000001") * 0.05);
		if (L("RF05700200000001") > comodo+1.0) 
			DIA((((InfUnico) d.getInf()).CONFERMA),"1027","RF05700200000001",S("RF05700200000001"), comodo);
		
		// RF068 is checked against RF059 + RF060 column 2 + rows 61–67. It may fall short by one
		// unit per positive addend; for example, three positive addends summing 100 allow as
		// little as 97.
		comodo = L("RF05900100000001") + L("RF06000200000001");
		int numAddendi = 0;
		if (L("RF05900100000001") > 0) numAddendi++;
		if (L("RF06000200000001") > 0) numAddendi++;
		
		for (int i=61;i<=67;i++) {
			String nRiga = Util.formNum(3,i);
			comodo = comodo + L("RF" + nRiga + "001" + "00000001");
			if (L("RF" + nRiga + "001" + "00000001") > 0) numAddendi++;
		}
		
		if (L("RF06800100000001") < comodo-numAddendi) 
			DIA((((InfUnico) d.getInf()).CONFERMA),"1018","RF06800100000001",S("RF06800100000001"), comodo);

		numAddendi = 0;
		comodo = 0;
		
		// RF077 is the sum of rows 69–76, floored at zero. Here every non-zero row, including a
		// negative one, adds a unit of slack to the comparison.
		for (int i=69;i<=76;i++) {
			String nRiga = Util.formNum(3,i);
			comodo = comodo + L("RF" + nRiga + "001" + "00000001");
			if (L("RF" + nRiga + "001" + "00000001") != 0) numAddendi++;
		}
		
		if (comodo < 0.0) comodo = 0.0;
		inserisciCampo ("RF07700100000001",comodo);
		
		if (L("RF07700100000001") < comodo-numAddendi) 
			DIA((((InfUnico) d.getInf()).CONFERMA),"1018","RF07700100000001",S("RF07700100000001"), comodo);
	
		// RF079 column 1 may not exceed column 2.
		if (L("RF07900100000001") > L("RF07900200000001")) 
			DIA((((InfUnico) d.getInf()).CONFERMA ),"1027","RF07900100000001",S("RF07900100000001"), S("RF07900200000001"));
			
	}
	
	/**
	 * Binds the section code "RF" and keeps the two values that liquidaComponente needs.
	 */
	public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo, int rcAppo) {
		super(d, doc, "RF", quadroDaLiquidare);	
		this.soggettoOperativo = soggettoOperativo;
		this.rcAppo = rcAppo;
	}

}
