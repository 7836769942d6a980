/*
 * Checks and completes the RK section of the return. It validates amounts row by row in two
 * module-based sections and hands rows 010-011, 017 and 018-019 to SezioneAccontiCedutiRicevuti.
 * It then derives the summary fields RK001, RK020, RK024 and RK027 from those results.
 * preliquidaComponente prepares the output fields first. The steps in liquidaComponente must keep
 * their order, because the section totals feed RK001 and RK020 and RK024 feeds RK025 to RK027.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRK extends LiquidazioneGenerale {
	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	@Override
	protected void liquidaComponente() {

		
		long totaleSezI = 0l;
		long totaleSezIII = 0l;
		//inizializzazione prospetto
		inserisciCampo("RK00100100000001", 0.0);
		inserisciCampo("RK02000100000001", 0.0);
		inserisciCampo("RK02400100000001", 0.0);
		inserisciCampo("RK02700100000001", 0.0);
		//Sez I
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			// Rows 002 to 009 form Sez I; a row absent from a module is skipped entirely, so it
			// adds nothing to totaleSezI and raises no 1016.
			for (int r = 2; r <= 9; ++r) {
				
				String riga = Util.formNum(3, r);

				// Verifica esistenza riga
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {	
					
					// Importi senza riferimenti obbligatori (catalogo righi)
					
					String codice = (quadro + riga + "001" + modulo);
					// Both columns are required once the row exists: a zero raises 1016 at
					// CONFERMA severity, but column 002 is still added to the total.
					if (L(codice) == 0) {
						DIA(d.getInf().CONFERMA, "1016", codice, "", "");
					}
					
					codice = (quadro + riga + "002" + modulo);
					if (L(codice) == 0) {
						DIA(d.getInf().CONFERMA, "1016", codice, "", "");
					}
					
					totaleSezI += L(quadro + Util.formNum(3, r) + "002" + modulo); 
					
				} 
				
			}
		}
		Sezione sezioneAcconti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 10, 11, ((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE);
		sezioneAcconti.liquida();

		//Sez III
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			// Rows 012 to 016 form Sez III, with four required columns; column 004 feeds
			// totaleSezIII, so two modules each with 100 in RK012 column 004 give 200.
			for (int r = 12; r <= 16; ++r) {
				
				String riga = Util.formNum(3, r);
				// Verifica esistenza riga
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {	
					
					// Importi senza riferimenti obbligatori (catalogo righi)
					
					String codice = (quadro + riga + "001" + modulo);
					if (L(codice) == 0) {
						DIA(d.getInf().CONFERMA, "1016", codice, "", "");
						}
					
					codice = (quadro + riga + "002" + modulo);
					if (L(codice) == 0) {
						DIA(d.getInf().CONFERMA, "1016", codice, "", "");
					}
					
					codice = (quadro + riga + "003" + modulo);
					if (L(codice) == 0) {
						DIA(d.getInf().CONFERMA, "1016", codice, "", "");
					}
					
					// Column 003 holds a date: when isData1minoreUgualeData2 rejects the period
					// start against it, 4525 is raised with severity 16, even after a zero 003 has
					// already raised 1016.
					if (!Util.isData1minoreUgualeData2(((InfUnico) d.getInf()).DATA_INIZIO, S(codice))) {
						DIA(16, "4525", codice, S(codice), ""); 
					}
					
					codice = (quadro + riga + "004" + modulo);
					if (L(codice) == 0) {
						DIA(d.getInf().CONFERMA, "1016", codice, "", "");
					}
							
					totaleSezIII += L(quadro + Util.formNum(3, r) + "004" + modulo);
					
				}
				
			}
		}
		Sezione sezioneAccontiRicevuti17 = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 17, 17, ((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE);
		sezioneAccontiRicevuti17.liquida();
		
		Sezione sezioneAccontiRicevuti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 18, 19, ((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE, true);
		sezioneAccontiRicevuti.liquida();
		
		//RK021
		String codice = "RK02100100000001";

		
		//ECCEDENZE IMPOSTA art. 43 (RV066)
		long totaleEccedenzeImpArt43 = 0l;
		// Column 002 of RV066 is summed over RV's own module count, and RK021 is flagged with 5630
		// when it is below that sum.
		int numMaxModRV = doc.dich.maxModuliDaQuadro("RV");
		for (int m = 1; m <= numMaxModRV; m++) {
			String modulo = Util.formNum(8, m);
			totaleEccedenzeImpArt43 += L("RV066002" + modulo); 		
		}
		
		if (L(codice) < totaleEccedenzeImpArt43) {
			DIA(usaWarning,d.getInf().BLOCCANTE_NO_BP,"5630", codice, S(codice),String.valueOf(totaleEccedenzeImpArt43));
		}
		
		//Prospetto

		
		//Diagnostico da utilizzare sul totale della Sez I; in caso di assistenza se ne usa uno diverso
		String diagn = "1018";
		if (d.getInf().ASSISTENZA) {
			diagn = "5408";
		}
		
		// RK001 is written from totaleSezI and then reread; a mismatch raises 1018, or 5408 when
		// ASSISTENZA is set.
		codice = "RK00100100000001";
		inserisciCampo(codice, totaleSezI);
		if (L(codice) != totaleSezI) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, codice, "", "");
		}
		
		codice = "RK02000100000001";
		inserisciCampo(codice, totaleSezIII);
		controllaUguaglianza(codice, totaleSezIII, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RK02300100000001";
		// RK023 is capped at RK021 minus RK022, floored at zero, and must match RN022, GN021 or
		// TN016 depending on B18 and B19; when both flags are set, both the GN021 and the TN016
		// checks run.
		controllaMinoreUguale(codice, Math.max(0.0,(D("RK02100100000001") - D("RK02200100000001"))), d.getInf().BLOCCANTE_NO_BP);
		
		if (I("B18") ==0 && I("B19")==0) controllaUguaglianza(true, codice, D("RN02200100000001"), d.getInf().BLOCCANTE_NO_BP);
				
		if (I("B18")!=0) controllaUguaglianza(true, codice, D("GN02100100000001"), d.getInf().BLOCCANTE_NO_BP);
		if (I("B19")!=0) controllaUguaglianza(true, codice, D("TN01600100000001"), d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RK02400100000001";
		// RK024 is computed from the checked RK023: RK020 500, RK021 300, RK022 100 and RK023 200
		// give 500, and a negative result becomes 0.
		double calcolato = Math.max(0.0,D("RK02000100000001") + D("RK02100100000001") - D("RK02200100000001") - D("RK02300100000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RK02500100000001";
		controllaMinoreUguale(codice, D("RK02400100000001"), d.getInf().BLOCCANTE_NO_BP);
		// RK025 must equal column 002 of RN023 only when neither B18 nor B19 is set; otherwise
		// RK025 must be absent.
		if (I("B18")== 0 && I("B19")==0) {
			controllaUguaglianza(codice, D("RN02300200000001"), d.getInf().BLOCCANTE_NO_BP);
			} else controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RK02600100000001";
		controllaMinoreUguale(codice, Math.max(0.0,(D("RK02400100000001") - D("RK02500100000001"))), d.getInf().BLOCCANTE_NO_BP);
		controllaUguaglianza(codice, D("RQ00600100000001"), d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RK02700100000001";
		// RK027 is what remains of RK024 after RK025 and RK026, floored at zero; 500 minus 200
		// minus 100 gives 200.
		calcolato = Math.max(0.0,D("RK02400100000001") - D("RK02500100000001") - D("RK02600100000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	}
	
	public QuadroRK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RK", quadroDaLiquidare);
		// usaWarning is kept because the RK021 check passes it to DIA.
		this.usaWarning=usaWarning;
	}
	
}
