package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAccontiCedutiRicevuti;

/**
 * LIQUIDAZIONE QUADRO RK <br>
 * <br>
 *
 */
public class QuadroRK extends Quadro {
	public QuadroRK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RK", quadroDaLiquidare);
	}

	protected void liquidaComponente() {
		long totaleSezI, totaleSezIII;
		Sezione sezioneAcconti, sezioneAccontiRicevuti, sezioneAccontiRicevuti17;
		String g, r;
		String diagn;
		String codice;

		// Inizializzazioni
		totaleSezI = 0;
		totaleSezIII = 0;
		// Totals start at zero so that a declaration with no RK rows still gets the total fields
		// written.
		inserisciCampo("RK00100100000001", 0.0);
		inserisciCampo("RK02000100000001", 0.0);
		inserisciCampo("RK02400100000001", 0.0);
		inserisciCampo("RK02700100000001", 0.0);

		// SEZIONE I
		for (int m = 1; m <= getNumMaxMod(); m++) {
			g = Util.formNum(8, m);
			for (int rr = 2; rr <= 9; rr++) {
				r = Util.formNum(3, rr);
				// Rows that are not in the declaration add nothing to the totals and raise no
				// diagnostics.
				if (doc.dich.esisteQuadroRigaModello(quadro, r, g)) {
					// Colonna I
					codice = quadro + r + "001" + g;
					if (L(codice) == 0) {
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");
					}
					// Colonna II
					codice = quadro + r + "002" + g;
					if (L(codice) == 0) {
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");
					}
					// totale colonna II
					totaleSezI += L(quadro + Util.formNum(3, rr) + "002" + g);
				}
			}
		}

		// SEZIONE II
		sezioneAcconti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 10, 11,
				((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE);
		// Section II covers rows 10 and 11 and is checked only against the tax period dates.
		sezioneAcconti.liquida();

		// SEZIONE III
		for (int m = 1; m <= getNumMaxMod(); m++) {
			g = Util.formNum(8, m);
			for (int rr = 12; rr <= 16; rr++) {
				r = Util.formNum(3, rr);
				if (doc.dich.esisteQuadroRigaModello(quadro, r, g)) {
					// Colonna I
					codice = quadro + r + "001" + g;
					if (L(codice) == 0) {
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");
					}
					// Colonna III
					codice = quadro + r + "003" + g;
					if (L(codice) == 0) {
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");
					}
					// Controllo: data di scadenza precedente alla data di
					// inizio del periodo d'imposta
					if (!Util.isData1minoreUgualeData2(((InfUnico) d.getInf()).DATA_INIZIO, S(codice))) {
						DIA(16, "4525", codice, S(codice), "");
					}
					// Colonna IV
					codice = quadro + r + "004" + g;
					if (L(codice) == 0) {
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");
					}
					// totale colonna IV
					totaleSezIII += L(quadro + Util.formNum(3, rr) + "004" + g);
				}
			}
		}

		// SEZIONE IV
		sezioneAccontiRicevuti17 = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 17, 17,
				((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE);
		// Section IV is the single row 17; the start and end row are both 17.
		sezioneAccontiRicevuti17.liquida();

		// SEZIONE V
		sezioneAccontiRicevuti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 18, 19,
				((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE, true);
		// Section V passes an extra true flag, unlike sections II and IV.
		sezioneAccontiRicevuti.liquida();

		// diagnostico da usare in gran parte dei casi (se non diversiammete
		// specificato piu' sotto)
		diagn = "1018";

		if (((InfUnico) d.getInf()).ASSISTENZA) {
			diagn = "5408";
		}

		// Quadro di controllo: Somma dei totali della sezione I
		codice = "RK00100100000001";
		inserisciCampo(codice, totaleSezI);
		if (L(codice) != totaleSezI) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagn, codice, "", "");
		}

		// Quadro di controllo: Somma dei totali della sezione III
		codice = "RK02000100000001";
		// The section III total always uses 1018 through controllaUguaglianza; diagn does not
		// apply here.
		inserisciCampo(codice, totaleSezIII);
		controllaUguaglianza(codice, totaleSezIII, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
	}
}
