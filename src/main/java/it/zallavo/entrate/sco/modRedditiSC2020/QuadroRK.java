package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRK extends LiquidazioneGenerale{
	/******************************************************
	 * Preliquida
	 ******************************************************/ 
	@Override protected void preliquidaComponente() {
		// Output fields of this section are initialised for all modules before liquidaComponente
		// runs.
		inizializzaCampiOutput(getQuadro() , getNumMaxMod());
	}

	/******************************************************
	 * Liquida
	 ******************************************************/
	@Override protected void liquidaComponente() {
		/* Calcola SezI */
		long totaleSezI = 0;
		long totaleSezIII = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			for (int r = 2; r <= 9; r++) {
				String riga = Util.formNum(3, r);
				// Rows missing from the document are skipped entirely, so they add nothing to the
				// totals and raise no diagnostic.
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					String codice = quadro + riga + "001" + modulo;
					if (L(codice) == 0)
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");

					codice = quadro + riga + "002" + modulo;
					if (L(codice) == 0)
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
					totaleSezI += L(quadro + Util.formNum(3, r) + "002" + modulo);
				}
			}
		}
		/* Calcola Sez II */
		Sezione sezioneAcconti = new SezioneAccontiCedutiRicevuti( d, doc, "RK", getNumMaxMod(), 10, 11, ((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE);
		sezioneAcconti.liquida();
		
		/* calcola SezIII */
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			for (int r = 12; r <= 16; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					String codice = quadro + riga + "001" + modulo;
					if (L(codice) == 0)
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");

					codice = quadro + riga + "002" + modulo;
					if (L(codice) == 0)
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");

					codice = quadro + riga + "003" + modulo;
					if (L(codice) == 0)
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
					// Column 003 holds a date that may not precede DATA_INIZIO; the diagnostic
					// reports the value read.
					if (!Util.isData1minoreUgualeData2( ((InfRedditi) d.getInf()).DATA_INIZIO, S(codice)))
						DIA(16, "3045", codice, S(codice), "");

					codice = quadro + riga + "004" + modulo;
					if (L(codice) == 0)
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
					totaleSezIII += L(quadro + Util.formNum(3, r) + "004" + modulo);
				}
			}
		}
		
		/* Calcola Sez IV */
		Sezione sezioneAccontiRicevuti17 = new SezioneAccontiCedutiRicevuti( d, doc, "RK", getNumMaxMod(), 17, 17, ((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE);
		sezioneAccontiRicevuti17.liquida();
		
		// Row 17 is handled on its own, while rows 018–019 use the variant that takes the extra
		// true argument.
		Sezione sezioneAccontiRicevuti = new SezioneAccontiCedutiRicevuti( d, doc, "RK", getNumMaxMod(), 18, 19, ((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE, true);
		sezioneAccontiRicevuti.liquida();
	
		/* Controllo RK021 rispetto al totale di RV066002 */
		String codice = "RK02100100000001";
		long totaleEccedenzeImpArt43 = 0;
		// The RV sum counts as many modules as the document holds for RV, which need not match
		// this section's module count; for example RV066002 values of 500 and 300 require RK021 to
		// be at least 800.
		int numMaxModRV = doc.dich.maxModuliDaQuadro("RV");
		for (int m = 1; m <= numMaxModRV; m++) {
			String modulo = Util.formNum(8, m);
			totaleEccedenzeImpArt43 += L("RV066002" + modulo);
		}
		if (L(codice) < totaleEccedenzeImpArt43)
			DIA(usaWarning, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5630", codice, S(codice), String.valueOf(totaleEccedenzeImpArt43));
			

		// RK001: totale Sez I
		// Controlla uguaglianza o bloccante
		// (diagnostico diverso in caso di assistenza)
		String diagn;
		diagn = "1018";
		// The same mismatch is reported with a different diagnostic code when the ASSISTENZA flag
		// is set.
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			diagn = "5408";
		codice = "RK00100100000001";
		inserisciCampo(codice, totaleSezI);
		if (L(codice) != totaleSezI)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, diagn, codice, "", "");
		

		
		// RK020: totale Sez III
		// Inserisce risultato
		// Controlla uguaglianza o bloccante
		codice = "RK02000100000001";
		inserisciCampo(codice, totaleSezIII);
		controllaUguaglianza(codice, totaleSezIII, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
		
		
		// RK023
		// Controlla bloccante
		codice = "RK02300100000001";
		// RK023 may not exceed RK021 minus RK022, floored at zero; for example 800 and 300 give a
		// cap of 500.
		controllaMinoreUguale(codice, Math.max(0.0, D("RK02100100000001") - D("RK02200100000001") ),
				d.getInf().BLOCCANTE_NO_BP);
		
		
		// With both flags clear RK023 must equal RN022; B18 ties it to GN021 and B19 to TN016, and
		// each set flag adds its own check.
		if (I("B18") == 0 && I("B19") == 0) // se nn è isolata
			controllaUguaglianza(true, codice, D("RN02200100000001"), d.getInf().BLOCCANTE_NO_BP); 
		
		if (I("B18") != 0)
			controllaUguaglianza(true, codice, D("GN02100100000001"), d.getInf().BLOCCANTE_NO_BP);
			
		if (I("B19") != 0)
			controllaUguaglianza(true, codice, D("TN01600100000001"), d.getInf().BLOCCANTE_NO_BP);
		

		// RK024
		codice = "RK02400100000001";
		// For example RK020=1000, RK021=800, RK022=300 and RK023=500 give RK024=1000.
		double calcolato = Math.max(0.0,
				D("RK02000100000001") + D("RK02100100000001") - D("RK02200100000001") - D("RK02300100000001"));
		inserisciCampo(codice, calcolato);
		// Inserisce risultato
		// Controllo Diagnostico inserendo
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// RK025
		// Controlla bloccante
		codice = "RK02500100000001";
		controllaMinoreUguale(codice, D("RK02400100000001"), d.getInf().BLOCCANTE_NO_BP);

		// RK025 must equal RN023 column 002 only when neither flag is set; otherwise it has to be
		// empty.
		if (I("B18") == 0 && I("B19") == 0) // se nn è isolata
			controllaUguaglianza(codice, D("RN02300200000001"), d.getInf().BLOCCANTE_NO_BP);
		else
			controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);

		// RK026
		// Controlla controllo bloccante
		codice = "RK02600100000001";
		// RK026 is capped by what RK025 leaves of RK024 and must also equal RQ006.
		controllaMinoreUguale(codice, Math.max(0.0, D("RK02400100000001") - D("RK02500100000001")),
				d.getInf().BLOCCANTE_NO_BP);

		// RK026 deve essere uguale al campo RQ00600
		controllaUguaglianza(codice, D("RQ00600100000001"), d.getInf().BLOCCANTE_NO_BP);
		

		// RK027
		// Inserisce risultato
		// Controllo diagnostico inserendo
		codice = "RK02700100000001";
		// RK027 is the remainder after RK025 and RK026; for example 1000-400-200 gives 400.
		calcolato = Math.max(0.0,
				D("RK02400100000001") - D("RK02500100000001") - D("RK02600100000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	public QuadroRK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		// The section code is fixed to "RK" for the superclass, independent of quadroDaLiquidare.
		super(d, doc, "RK", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}
}
