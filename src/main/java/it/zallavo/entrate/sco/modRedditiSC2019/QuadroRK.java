package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe che si occupa di liquidare la quadro RK.
 * 
 *
 */
public class QuadroRK extends LiquidazioneGenerale {

	/**
	 * @see it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale#preliquidaComponente()
	 */
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	/**
	 * @see it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale#liquidaComponente()
	 */
	@Override
	protected void liquidaComponente() {
		// Field codes are built as quadro + three-digit row + three-digit column + eight-digit
		// module, e.g. row 2, column 001, module 1 gives the quadro code followed by
		// "00200100000001".
		String codice, modulo, riga, diagn;
		long totaleSezI = 0;
		long totaleSezIII = 0;

		// E' richiesta l'inizializzazione delle variabili output a ZERO !!!
		inserisciCampo("RK00100100000001", 0.0);
		inserisciCampo("RK02000100000001", 0.0);
		inserisciCampo("RK02400100000001", 0.0);
		inserisciCampo("RK02700100000001", 0.0);

		//1.Controlli di presenza
		for (int m = 1; m <= getNumMaxMod(); m++) {
			modulo = Util.formNum(8, m);
			for (int r = 2; r <= 9; r++) {
				riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					//	Imponibile accertato
					codice = new StringBuilder(String.valueOf(quadro)).append(riga).append("001").append(modulo).toString();
					if (L(codice) == 0) { //non presente
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
					}
					//	Imposta dovuta
					codice = new StringBuilder(String.valueOf(quadro)).append(riga).append("002").append(modulo).toString();
					if (L(codice) == 0) { //non presente
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
					}
					// Adds the column 002 value whether or not the missing-field diagnostic fired,
					// so an absent column contributes zero.
					totaleSezI += L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, r)).append("002").append(modulo).toString());
				}
			}
		}

		//4.	Liquidazione Sezione I - Accolli
		Sezione sezioneAcconti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 10, 11,
				((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE);
		// Rows 10 and 11 are handled by the shared acconti section between the two presence loops;
		// the loops themselves do not depend on its result.
		sezioneAcconti.liquida();

		//2.Controlli di presenza
		for (int m = 1; m <= getNumMaxMod(); m++) {
			modulo = Util.formNum(8, m);
			// Rows 12 to 16 form Section III; each filled row needs columns 001 to 004, and column
			// 004 feeds the Section III total.
			for (int r = 12; r <= 16; r++) {
				riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					//	Base imponibile correttamente accertata
					codice = new StringBuilder(String.valueOf(quadro)).append(riga).append("001").append(modulo).toString();
					if (L(codice) == 0) { //non presente
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
					}
					//	Aliquota accertata
					codice = new StringBuilder(String.valueOf(quadro)).append(riga).append("002").append(modulo).toString();
					if (L(codice) == 0) { //non presente
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
					}
					//	Imposta correttamente accertata
					codice = new StringBuilder(String.valueOf(quadro)).append(riga).append("003").append(modulo).toString();
					if (L(codice) == 0) { //non presente
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
					}
					//	Data accertamento definitivo maggiore o uguale AL DAta inizio esercizio
					if (!Util.isData1minoreUgualeData2(((InfRedditi) d.getInf()).DATA_INIZIO, S(codice))) {
						DIA(16, "3045", codice, S(codice), "");
					}
					//	Imposta corrisposta
					codice = new StringBuilder(String.valueOf(quadro)).append(riga).append("004").append(modulo).toString();
					if (L(codice) == 0) { //non presente
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
					}
					totaleSezIII += L(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, r)).append("004").append(modulo).toString());
				}
			}
		}

		//4.	Liquidazione Sezione III - Accolli
		Sezione sezioneAccontiRicevuti17 = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 17, 17,
				((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE);
		sezioneAccontiRicevuti17.liquida();

		//	Solo RK18 RK19 hanno Solo RK19 IV campo
		Sezione sezioneAccontiRicevuti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 18, 19,
				((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE, true);
		sezioneAccontiRicevuti.liquida();
		/*	7.	Controllo di incapienza rispetto agli “Imponibili art.43” del quadro RV.
		 *	Importo di codice RK02100100000001 >= somma dei campi di codice RV06600200000001
		 */
		int numMaxModRV;
		codice = "RK02100100000001";
		long totaleEccedenzeImpArt43 = 0;
		numMaxModRV = doc.dich.maxModuliDaQuadro("RV");
		// Sums RV066002 over every RV module; with no RV module the total stays zero and the check
		// below cannot fail for a non-negative RK021001.
		for (int m = 1; m <= numMaxModRV; m++) {
			modulo = Util.formNum(8, m);
			totaleEccedenzeImpArt43 += L("RV066002" + modulo);
		}
		if (L(codice) < totaleEccedenzeImpArt43) {
			DIA(this.usaWarning, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5630", codice, S(codice), String.valueOf(totaleEccedenzeImpArt43));
		}

		diagn = "1018";
		if (((InfRedditi) d.getInf()).ASSISTENZA) {
			diagn = "5408";
		}
		codice = "RK00100100000001"; //totale imposte sezione I
		// The computed total is inserted first and then compared with the field value read back.
		inserisciCampo(codice, totaleSezI);
		if (L(codice) != totaleSezI) {
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, diagn, codice, "", "");
		}
		codice = "RK02000100000001"; //totale imposte sezione III
		inserisciCampo(codice, totaleSezIII);
		controllaUguaglianza(codice, totaleSezIII, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

		codice = "RK02300100000001";
		// RK023 may not exceed RK021 minus RK022, floored at zero: 500 and 700 give a limit of 0.
		controllaMinoreUguale(codice, Math.max(0, D("RK02100100000001") - D("RK02200100000001")), d.getInf().BLOCCANTE_NO_BP);

		//20.Controlli di incompatibilità con il quadro RN
		//	B18	Non utilizzatore consolidato
		//	B19	Incapienza nazionale
		if ((I("B18") == 0) && (I("B19") == 0)) {
			controllaUguaglianza(true, codice, D("RN02200100000001"), d.getInf().BLOCCANTE_NO_BP);
		}
		if (I("B18") != 0) {
			controllaUguaglianza(true, codice, D("GN02100100000001"), d.getInf().BLOCCANTE_NO_BP);
		}
		if (I("B19") != 0) {
			controllaUguaglianza(true, codice, D("TN01600100000001"), d.getInf().BLOCCANTE_NO_BP);
		}

		codice = "RK02400100000001";

		//metto il check sul negativo
		double calcolato = Math.max(0, D("RK02000100000001") + D("RK02100100000001") - D("RK02200100000001") - D("RK02300100000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = "RK02500100000001";
		controllaMinoreUguale(codice, D("RK02400100000001"), d.getInf().BLOCCANTE_NO_BP);
		//	B18	Non utilizzatore consolidato
		//	B19	Incapienza nazionale
		if ((I("B18") == 0) && (I("B19") == 0)) {
			controllaUguaglianza(codice, D("RN02300200000001"), d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
		}

		codice = "RK02600100000001";
		controllaMinoreUguale(codice, Math.max(0, D("RK02400100000001") - D("RK02500100000001")), d.getInf().BLOCCANTE_NO_BP);
		// RK026 is capped by what remains of RK024 after RK025 and must also equal RQ006.
		controllaUguaglianza(codice, D("RQ00600100000001"), d.getInf().BLOCCANTE_NO_BP);

		codice = "RK02700100000001";
		calcolato = Math.max(0, D("RK02400100000001") - D("RK02500100000001") - D("RK02600100000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Costruttore essenziale che inizializza la classe con i parametri esterni.
	 * 
	 * @param d                 Registro diagnostici
	 * @param doc               Documento dichiarazione
	 * @param quadroDaLiquidare Sigla del quadro da liquidare
	 * @param usaWarning        Indica se usare i warning
	 */
	public QuadroRK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RK", quadroDaLiquidare);
		// Stored after the super call so the warning flag is available to the checks in
		// liquidaComponente.
		this.usaWarning = usaWarning;
	}
	
}
