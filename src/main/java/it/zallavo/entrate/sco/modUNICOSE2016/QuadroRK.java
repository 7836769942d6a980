/*
 * Validates the RK section of a declaration and fills in its computed totals. preliquidaComponente
 * initialises the output fields for every module. liquidaComponente then checks rows across all
 * modules and accumulates two column sums. It compares declared totals with those sums and with RN
 * and RQ amounts, writes RK015, RK019 and RK022 through inserisciCampo, and reports each mismatch
 * through DIA. Field codes join the section, a 3-digit row, a 3-digit column and an 8-digit module
 * number, so "RK00100100000001" is row 001, column 001, module 1.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRKGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRK extends QuadroRKGenerale {

	public QuadroRK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Sets the inherited flag that liquidaComponente reads to choose between warning and
		// confirmation levels.
		this.usaWarning = usaWarning;
	}
	
	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
	}
	
	protected void liquidaComponente() {
		
		double mioRK001001Calc=0;
		double mioRK015001Calc=0;
		double mioCalc=0;
		double appoggioRK0101=0, appoggioRK1501=0;
		// Both accumulators run over every module from 1 to getNumMaxMod, so the totals checked
		// below cover all modules together.
		for (int mm=1; mm<=this.getNumMaxMod(); mm++) {  
			String nMod = Util.formNum(8,mm);
			// righi da 002 a 007: somma della col. 2
			for(int rr=2;rr<8;rr++)
			{
				String nRiga = Util.formNum(3,rr);
				// The presence check gates only the 1016 warnings for a zero column 1 or 2; the
				// column-2 sum below is added even when the row is absent.
				if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
					String codice = quadro+nRiga+"001"+nMod;
					if (L(codice)==0) DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1016",codice,"","");
					codice = quadro+nRiga+"002"+nMod;
					if (L(codice)==0) DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1016",codice,"","");
				}
				appoggioRK0101 = D("RK"+nRiga+"002"+nMod);
				mioRK001001Calc += appoggioRK0101;
			}
			// righi da 008 a 014: somma della col. 3
			for(int rr=8;rr<15;rr++)
			{
				String nRiga = Util.formNum(3,rr);
				appoggioRK1501 = D("RK"+nRiga+"003"+nMod);
				mioRK015001Calc += appoggioRK1501;
				if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
					String codice = quadro+nRiga+"001"+nMod;
					if (L(codice)==0) DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1016",codice,"","");
					codice = quadro+nRiga+"002"+nMod;
					// The reference date is 1 January of the year after getAnnoRiferimento, built
					// as "0101" plus that year; code 1815 at level 16 is raised when
					// Util.isData1minoreUgualeData2 holds for it and column 2.
					if(Util.isData1minoreUgualeData2("0101"+(d.getInf().getAnnoRiferimento()+1),S(codice))) DIA(16,"1815",codice, S(codice), "0101"+(d.getInf().getAnnoRiferimento()+1));
					codice = quadro+nRiga+"003"+nMod;
					if (L(codice)==0) DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1016",codice,"","");
				}
			}
		}
		
		String codice = "RK00100100000001";
		// RK001 column 1 must equal the column-2 sum of rows 002-007. A mismatch is reported on
		// RK002 column 2 with code 5345, and RK001 is then also compared with RN036 column 1.
		if(mioRK001001Calc!=D(codice))
		{
			DIA(((InfUnico) d.getInf()).CONFERMA, "5345", "RK00200200000001", "", "");
		}
		double calcolatoRN036 = D("RN03600100000001"); // RN036 col.1
		controllaUguaglianza(usaWarning, codice, "NP", calcolatoRN036, "1018", d.getInf().CONFERMA);
		
		inserisciCampo("RK01500100000001", mioRK015001Calc);
		if(mioRK015001Calc!=D("RK01500100000001"))
		{
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RK01500100000001", S("RK01500100000001"), mioRK015001Calc);
		}
		
		//RK018
		String codiceCampo = "RK01800100000001";
		// For example, RK016 = 1000 and RK017 = 300 give 700 through getValoreSePositivo, so a
		// declared RK018 of 800 raises 1027.
		mioCalc = getValoreSePositivo(D("RK01600100000001") - D("RK01700100000001"));
		
		if (mioCalc<D(codiceCampo))
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), mioCalc);
		int rc = d.getInf().CONFERMA;
		// With usaWarning, getLivelloErroreCongruenza picks the level used for the RK018 ceiling
		// against RN033.
		if (usaWarning) rc = getLivelloErroreCongruenza(rc);
		controllaMinoreUguale(codiceCampo, D("RN03300100000001"), rc);

		//RK019: RK015 + RK016 - RK017 - RK018
		mioCalc = getValoreSePositivo(Math.max(0, D("RK01500100000001") + D("RK01600100000001") - D("RK01700100000001") - D("RK01800100000001")));
		inserisciCampo("RK01900100000001", mioCalc);
		if (mioCalc!=D("RK01900100000001"))
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RK01900100000001", S("RK01900100000001"), mioCalc);
		
		//RK02000100000001
		//segnala se maggiore di RK019
		codiceCampo = "RK02000100000001";
		if (D(codiceCampo)>D("RK01900100000001")) 
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), D("RK01900100000001"));
		
		//RK020 -> MAX(RN033+RN034-RK018;0)
		long calcolato1 = getValoreSePositivo(L("RN03300100000001") + L("RN03400200000001") - L("RK01800100000001"));
		controllaUguaglianza(usaWarning, codiceCampo, calcolato1, d.getInf().CONFERMA);
		
		codice = "RK02100100000001"; // RK021
		long calcolato = L("RQ00600100000001"); // RQ006
	
		if (L(codice)!=(calcolato))
			DIA(usaWarning,16,"5321",codice, S(codice),calcolato);
     	
		// RK022 is RK019 minus RK020 and RK021, floored at 0, and is read after RK019 has been
		// inserted above.
		mioCalc = Math.max(0, D("RK01900100000001") - D("RK02000100000001") - D("RK02100100000001"));
		inserisciCampo("RK02200100000001", mioCalc);
		if (mioCalc!=D("RK02200100000001"))
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RK02200100000001", S("RK02200100000001"), mioCalc);
	
	}

	public void controllaImportoDiminuzioneVesamentiIS(boolean usaWarning) {
	}
}
