package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.SezioneAccontiCedutiRicevuti;

/**
 * Classe per la liquidazione del quadro RK.
 */
public class QuadroRK extends Quadro {

	protected void liquidaComponente() {

		// totale della sezione I (somma delle colonne 2)
		long totaleSezI = 0;
		// totale della sezione III (somma delle colonne 4)
		long totaleSezIII = 0;

		String nRiga;
		String modulo;
		String codice;

		// inizializza i totali
		inserisciCampo("RK00100100000001", 0.0); // RK001 col. 1
		// RK024 and RK027 are only zeroed here. No later step in this method fills them.
		inserisciCampo("RK02000100000001", 0.0); // RK020 col. 1
		inserisciCampo("RK02400100000001", 0.0); // RK024 col. 1
		inserisciCampo("RK02700100000001", 0.0); // RK027 col. 1

		// ...............................
		// sezione I: r2:r9
		// ...............................

		for (int m = 1; m <= getNumMaxMod(); m++) {

			modulo = Util.formNum(8, m);

			// righe da 2 a 9
			for (int r = 2; r <= 9; r++) {
				nRiga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, modulo)) {
					codice = quadro + nRiga + "001" + modulo; // col. 1
					if (L(codice) == 0)
						DIA(Costanti.CONFERMA, "1016", codice, "", "");

					codice = quadro + nRiga + "002" + modulo; // col. 2
					if (L(codice) == 0)
						DIA(Costanti.CONFERMA, "1016", codice, "", "");

					// accumulo ogni riga della col. 2
					totaleSezI += L(quadro + Util.formNum(3, r) + "002"
							+ modulo);

				} // fine riga esistente
			} // fine ciclo sulle righe 2-9

		} // fine ciclo sui moduli

		// .............
		// sezone II
		// .............
		Sezione sezioneAcconti = new SezioneAccontiCedutiRicevuti(doc, "RK",
				getNumMaxMod(), 10, 11, Inf.DATA_INIZIO, Inf.DATA_FINE);
		sezioneAcconti.liquida();

		// ................................
		// sezione III: r12:r16
		// ................................

		for (int m = 1; m <= getNumMaxMod(); m++) {

			modulo = Util.formNum(8, m);

			// righe da 12 a 16
			for (int r = 12; r <= 16; r++) {
				nRiga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, modulo)) {
					codice = quadro + nRiga + "001" + modulo; // col. 1
					if (L(codice) == 0)
						DIA(Costanti.CONFERMA, "1016", codice, "", "");

					codice = quadro + nRiga + "003" + modulo; // col. 3
					if (L(codice) == 0)
						DIA(Costanti.CONFERMA, "1016", codice, "", "");

					// Column 3 holds a date. It must not precede Inf.DATA_INIZIO, otherwise
					// diagnostic 4525 is raised with the declared value.
					if (!Util.isData1minoreUgualeData2(Inf.DATA_INIZIO,
							S(codice)))
						DIA(16, "4525", codice, S(codice), "");

					codice = quadro + nRiga + "004" + modulo; // col. 4
					if (L(codice) == 0)
						DIA(Costanti.CONFERMA, "1016", codice, "", "");

					// accumulo ogni riga della col. 4
					totaleSezIII += L(quadro + Util.formNum(3, r) + "004"
							+ modulo);

				} // fine riga esistente
			} // fine ciclo sulle righe 12-16

		} // fine ciclo sui moduli

		// ......................
		// righe da 17 a 19 della III
		// ......................

		Sezione sezioneAccontiRicevuti17 = new SezioneAccontiCedutiRicevuti(doc, "RK",
				getNumMaxMod(), 17, 17, Inf.DATA_INIZIO, Inf.DATA_FINE);
		sezioneAccontiRicevuti17.liquida();

		// Rows 18-19 take an extra true flag, unlike row 17 and section II. That is why row 17 is
		// liquidated on its own.
		Sezione sezioneAccontiRicevuti = new SezioneAccontiCedutiRicevuti(doc, "RK",
				getNumMaxMod(), 18, 19, Inf.DATA_INIZIO, Inf.DATA_FINE, true);
		sezioneAccontiRicevuti.liquida();

		// The assistance mode reports total mismatches with a different diagnostic code.
		String diagn = "1018";
		if (Costanti.ASSISTENZA)
			diagn = "5408";

		// totale della sezione I
		codice = "RK00100100000001";
		// The computed total overwrites the field first. The comparison afterwards checks the
		// stored value against the sum.
		inserisciCampo(codice, totaleSezI);
		if (L(codice) != totaleSezI)
			DIA(Costanti.BLOCCANTE_NO_BP, diagn, codice, "", "");

		// totale della sezione III
		codice = "RK02000100000001";
		inserisciCampo(codice, totaleSezIII);

		controllaUguaglianza(codice, totaleSezIII, Costanti.BLOCCANTE_NO_BP);

	} // fine liquidaComponente

	public QuadroRK(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RK", quadroDaLiquidare);
	}

} // fine classe
