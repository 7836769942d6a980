/*
 * Builds a per-year table of foreign tax credit figures from the comma-1 quadri (NR, MR) and the
 * comma-6 quadri (NE, ME), cross-checks it and raises diagnostics through DIA. inizializzaTabella
 * opens entries keyed by the year read from each row. aggiornaTabella adds the declared and
 * recomputed excess from NE/ME rows to those entries, and controllaTabella compares the resulting
 * credits with the net tax of each year. The field valori is reused as the working array for
 * whichever entry is being handled, and arrays taken from totali are changed in place.
 * liquidaComponente uses the MONDIALE flag to decide whether the inherited processing runs, and
 * impostaCalcolati sums inherited totals straight from the declaration.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo;

import java.util.Enumeration;

public class SezioneRiepilogoCrediti165 
	extends SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo {

	// Totali

	protected long[] valori = new long[8];

	protected void inizializzaTabella(){

		String quadroComma1 = "NR";
		String s_anno = "003";
		String imposta_netta = "008";
		String credito_prec_dic = "009";
		String complessivo = "006";
		String imposta_lorda = "007";

		// Field codes are quadro, three-digit row, three-digit column and eight-digit module, e.g.
		// NR, row 001, column 003, module 1. A year already in totali is skipped, so the first NR
		// row with that year wins, and later ones are neither stored nor compared.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadroComma1); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 8; indriga++) {
				String riga = Util.formNum(3, indriga);
				// A fresh array is needed for each row because the previous one may already be
				// stored in totali.
				valori = new long[8];
				if (doc.dich.esisteQuadroRigaModello(quadroComma1, riga, modello)){
					String anno = S(quadroComma1+riga+s_anno+modello);
					if (!totali.containsKey(anno)) {
						valori[0] = L(quadroComma1+riga+imposta_netta+modello);
						valori[1] = L(quadroComma1+riga+credito_prec_dic+modello);
						valori[5] = L(quadroComma1+riga+complessivo+modello);
						valori[6] = L(quadroComma1+riga+imposta_lorda+modello);
						totali.put(anno, valori);
					}
				}
			}
			// Rows 9-11 take their year from column 001 and put column 004 into slot 2 of an
			// existing entry. A later row with the same year overwrites the value instead of
			// adding to it, and a year with no entry is ignored.
			for (int indriga = 9; indriga <= 11; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadroComma1, riga, modello)) {
					String anno = S(quadroComma1+riga+"001"+modello);
					if (totali.containsKey(anno)) {
						valori = totali.get(anno);
						valori[2] = L(quadroComma1+riga+"004"+modello);
						totali.put(anno,valori);
					}
				}
			}
		}
		quadroComma1 = "MR";
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadroComma1); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 8; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadroComma1, riga, modello)) {
					// MR rows 1-3 hold each field one column to the left of rows 4-8, e.g. the
					// year is column 002 on row 002 but column 003 on row 005.
					if (indriga > 3) {
						s_anno = "003";
						imposta_netta = "008";
						credito_prec_dic = "009";
						complessivo = "006";
						imposta_lorda = "007";
					} else {
						s_anno = "002";
						imposta_netta = "007";
						credito_prec_dic = "008";
						complessivo = "005";
						imposta_lorda = "006";
					}
					String anno = S(quadroComma1+riga+s_anno+modello);
					if (!totali.containsKey(anno)) {
						valori = new long[8];
						valori[0] = L(quadroComma1+riga+imposta_netta+modello);
						valori[1] = L(quadroComma1+riga+credito_prec_dic+modello);
						valori[5] = L(quadroComma1+riga+complessivo+modello);
						valori[6] = L(quadroComma1+riga+imposta_lorda+modello);
						totali.put(anno, valori);
					} else {
						// Unlike NR, a repeated year in MR is checked: any difference in the
						// complessivo, imposta_lorda or imposta_netta column from the stored entry
						// raises 1631 on that field.
						valori = totali.get(anno);
						String codice = quadroComma1+riga+complessivo+modello;
						if (L(codice) != valori[5]) {
							DIA(((InfCNM)d.getInf()).CONFERMA, "1631", codice, S(codice));
						}
						codice = quadroComma1+riga+imposta_lorda+modello;
						if (L(codice) != valori[6]) {
							DIA(((InfCNM)d.getInf()).CONFERMA, "1631", codice, S(codice));
						}
						codice = quadroComma1+riga+imposta_netta+modello;
						if (L(codice) != valori[0]) {
							DIA(((InfCNM)d.getInf()).CONFERMA, "1631", codice, S(codice));
						}
					}
				}
			}
			for (int indriga = 9; indriga <= 11; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadroComma1, riga, modello)) {
					String anno = S(quadroComma1+riga+"001"+modello);
					if (totali.containsKey(anno)) {
						valori = totali.get(anno);
						valori[2] = L(quadroComma1+riga+"004"+modello);
						totali.put(anno, valori);
					}
				}
			}
		}

	}

	/**
	 * Walks NE rows 2-6 and ME rows 1-5 and 28-30, matching each row's year against totali. For a
	 * known year, a complessivo or imposta_lorda value that differs from the stored one raises
	 * 1631.
	 */
	protected void aggiornaTabella(){

		String quadroComma6 = "NE";
		String s_anno = "002";
		String complessivo = "005";
		String imposta_lorda = "007";
		String eccedenza_nazionale = "008";

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadroComma6); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = 2; indriga <= 6; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadroComma6, riga, modello)) {
					String anno = S(quadroComma6+riga+s_anno+modello);
					if (totali.containsKey(anno)) {
						valori = totali.get(anno);
						String codice = quadroComma6+riga+complessivo+modello;
						if (L(codice) != valori[5]) {
							DIA(((InfCNM)d.getInf()).CONFERMA, "1631", codice, S(codice));
						}
						codice = quadroComma6+riga+imposta_lorda+modello;
						if (L(codice) != valori[6]) {
							DIA(((InfCNM)d.getInf()).CONFERMA, "1631", codice, S(codice));
						}
						if (valori[7] != 1) { // Se non è il caso speciale della VT di WORLD
							valori[3] += L(quadroComma6+riga+eccedenza_nazionale+modello); // Quanto dichiarato
							// With ASSISTENZA on, slot 4 sums the same column from the KE rows, so
							// declared (slot 3) and recomputed (slot 4) can differ; otherwise slot
							// 4 just mirrors slot 3.
							if (((InfCNM)d.getInf()).ASSISTENZA) {
								valori[4] += L("KE"+riga+eccedenza_nazionale+modello);
							} else {
								valori[4] = valori[3];
							}
							totali.put(anno,valori);
						}
					} else {
						// An unknown year gets a flagged entry holding only slots 5 and 6. Because
						// of the flag, later NE/ME rows for that year are only compared and never
						// added, so slots 3 and 4 stay 0.
						valori = new long[8];
						valori[7]=1;	// è il caso speciale di VT WORLD ma per adesso non lo sappiamo
						valori[5] = L(quadroComma6+riga+complessivo+modello);
						valori[6] = L(quadroComma6+riga+imposta_lorda+modello);
						totali.put(anno, valori);
					}
				}
			}
		}

		quadroComma6 = "ME";
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadroComma6); indmod++) {
			String modello = Util.formNum(8, indmod);
			// ME has two sections: rows 28-30 hold each field one column to the left of rows 1-5.
			for (int sez=1; sez <=2; sez++) {
				int prima_riga;
				int ultima_riga;
				if (sez==1) {
					prima_riga = 1;
					ultima_riga = 5;
					s_anno = "002";
					complessivo = "005";
					imposta_lorda = "007";
					eccedenza_nazionale = "008";
				} else{
					prima_riga = 28;
					ultima_riga = 30;
					s_anno = "001";
					complessivo = "004";
					imposta_lorda = "006";
					eccedenza_nazionale = "007";
				}
				for (int indriga = prima_riga; indriga <= ultima_riga; indriga++ ) {
					String riga = Util.formNum(3, indriga);
					if (doc.dich.esisteQuadroRigaModello(quadroComma6, riga, modello)) {
						String anno = S(quadroComma6+riga+s_anno+modello);
						if (totali.containsKey(anno)) {
							valori = totali.get(anno);
							String codice = quadroComma6+riga+complessivo+modello;
							if (L(codice) != valori[5]) {
								DIA(((InfCNM)d.getInf()).CONFERMA, "1631", codice, S(codice));
							}
							codice = quadroComma6+riga+imposta_lorda+modello;
							if (L(codice) != valori[6]) {
								DIA(((InfCNM)d.getInf()).CONFERMA, "1631", codice, S(codice));
							}
							if (valori[7] != 1) { // Se non è il caso speciale della VT di WORLD
								valori[3] += L(quadroComma6+riga+eccedenza_nazionale+modello); // Quanto dichiarato
								if (((InfCNM)d.getInf()).ASSISTENZA) {
									// Same as the NE branch, with the recomputed figure read from
									// YE.
									valori[4] += L("YE"+riga+eccedenza_nazionale+modello);
								} else {
									valori[4] = valori[3];
								}
								totali.put(anno,valori);
							}
						} else {
							valori = new long[8];
							valori[7]=1;	// è il caso speciale di VT WORLD ma per adesso non lo sappiamo
							valori[5] = L(quadroComma6+riga+complessivo+modello);
							valori[6] = L(quadroComma6+riga+imposta_lorda+modello);
							totali.put(anno, valori);
						}
					}

				}
			}
		}
	}

	protected void controllaTabella() {

		long creditoCalc = 0;
		long creditoDic = 0;
		long eccedenzaUtilizzabile=0;
		String diagn1 = "5531";
        String codice;
        String diagn;
		// Each year's entry is checked on its own, using the values filled in by
		// inizializzaTabella and aggiornaTabella.
		for (Enumeration lista = totali.keys(); lista.hasMoreElements(); ) {
			String key = (String) lista.nextElement();
			valori = totali.get(key);

			// Negative excess values are clamped to 0 in the stored array itself, before any sum
			// uses them.
			if (valori[4]<0) valori[4]=0;
			if (valori[3]<0) valori[3]=0;
			creditoCalc = valori[1] + valori[2] + valori[4]; // Quanto calcolato a partire da quanto dichiarato
			creditoDic = valori[1] + valori[2] + valori[3]; // Credito spettante sul redditi
			// Example: slots 0-2 = 1000, 300, 200 and slot 4 = 700 give 1000-300-200 = 500, then
			// min(500, 700) = 500. With slot 0 = 400 the result -100 becomes 0.
			eccedenzaUtilizzabile= valori[0] - valori[1] - valori[2]; //Quanto utilizzabile
			if (eccedenzaUtilizzabile<0) eccedenzaUtilizzabile=0;
			eccedenzaUtilizzabile = Math.min(eccedenzaUtilizzabile,valori[4]); // Credito spettabile considerando l'eccedenza Utilizzabile
			// Diagnostiche segnalazione errata
			if (((InfCNM)d.getInf()).ASSISTENZA) {
				// In ASSISTENZA mode the diagnostic points at a fixed CN field, and both codes
				// depend on the year key, with one shared pair for every year other than
				// 2004-2006.
				codice = "CN00100100000001";
				if (key.equals("2004")) {
					diagn = "5756";
					diagn1 = "5759";
				} else if (key.equals("2005")) {
					diagn = "5757";
					diagn1 = "5760";
				} else if (key.equals("2006")) {
					diagn = "5779";
					diagn1 = "5780";
				} else {
					diagn = "5758";
					diagn1 = "5761";
				}
			} else {
				// Otherwise the flagged field is NE row 001 column 008 if that row exists, else ME
				// row 001 column 008, else ME row 001 column 007; only diagn is chosen because
				// diagn1 is used only in ASSISTENZA mode.
				if (doc.dich.esisteQuadroRiga("NE", "001")) {
					codice = "NE00100800000001";
				} else if (doc.dich.esisteQuadroRiga("ME", "001")) {
					codice = "ME00100800000001";
				} else {
					codice = "ME00100700000001";
				}
				if (key.equals("2004")) {
					diagn = "5753";
				} else if (key.equals("2005")) {
					diagn = "5754";
				} else if (key.equals("2006")) {
					diagn = "5781";
				}  else {
					diagn = "5755";
				}
			}
			// Both totals must exceed the net tax. E.g. net tax 1000, slots 1+2 = 500, declared
			// 600 and recomputed 400 give 1100 and 900, so nothing is raised.
			if (creditoCalc>valori[0] && creditoDic > valori[0]){	// credito dichiarato maggiore dell'imposta netta
				DIA(((InfCNM)d.getInf()).CONFERMA, diagn, codice, Util.format(creditoDic), valori[0]);
			}
			if (((InfCNM)d.getInf()).ASSISTENZA) {
				// Differences of up to 10 between the declared excess and the usable amount raise
				// no warning.
				if ( Math.abs(valori[3]-eccedenzaUtilizzabile) > 10) {	// credito dichiarato diverso dall'eccedenza utilizzabile
					DIA(((InfCNM)d.getInf()).WARNING_CONTROLLI, diagn1, codice, Util.format(valori[3]), eccedenzaUtilizzabile);
				}
			}
		}



	}

	/**
	 * With MONDIALE set, NC is skipped silently. Without it, MC is skipped, and the blocking
	 * diagnostic 5744 is raised if MC is present in the declaration. Every other case uses the
	 * inherited processing.
	 */
	protected void liquidaComponente() {
		if (((InfCNM)d.getInf()).MONDIALE && quadro.equals("NC")) {
			return;
		} else if (! ((InfCNM)d.getInf()).MONDIALE && quadro.equals("MC")) {
			if (doc.dich.esisteQuadro("MC")) {
				DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP, "5744", quadro, "");
			}
			return;
		} else {
			super.liquidaComponente();
		}
	}

	protected void impostaCalcolati(){

		// The quadri come from the first letter of quadro: NC gives NR and NE, MC gives MR and ME.
		// The sums are added onto the inherited totals.
		String quadroComma1 = quadro.substring(0,1)+"R";
		String colonna = "004";
		for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadroComma1); i++) {
			String modello = Util.formNum(8, i);
			for (int r = 1; r <= 8; r++) {
				// As in inizializzaTabella, MR rows 4-8 sit one column further right, so column
				// 005 is read there instead of 004.
				if ((quadroComma1.equals("MR")) && (r>3)) colonna ="005";
				else colonna = "004";
				totImpostaEstera+=L(quadroComma1+Util.formNum(3, r)+colonna+modello);
			}
			for (int r = 9; r <= 11; r++) {
				creditoComma1+=L(quadroComma1+Util.formNum(3, r)+"004"+modello);
			}
		}

		String quadroComma6 = quadro.substring(0,1)+"E";
		if (! quadro.equals("NC")) {
			for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadroComma6); i++) {
				String modello = Util.formNum(8, i);
				for (int r = 6; r <= 8; r++) {
					creditoComma6+=L(quadroComma6+Util.formNum(3, r)+"004"+Util.formNum(8, i));
				}
				creditoComma6 +=	L(quadroComma6+"014003"+modello) 	+
						L(quadroComma6+"020003"+modello)	+
						L(quadroComma6+"026003"+modello)	+
						L(quadroComma6+"031003"+modello)	+
						L(quadroComma6+"037003"+modello);

				for (int r = 1; r <= 5; r++) {
					creditoUtilizzato+=L(quadroComma6+Util.formNum(3, r)+"017"+modello);
				}
				for (int r = 28; r <= 30; r++) {
					creditoUtilizzato+=L(quadroComma6+Util.formNum(3, r)+"016"+modello);
				}

			}
		} else {
			// For NC the NE rows are one lower (7-9, 015, 021, 027 and 2-6), while rows 031, 037
			// and 28-30 are read from ME by name, not from NE.
			for (int i = 1; i <= doc.dich.maxModuliDaQuadro(quadroComma6); i++) {
				String modello = Util.formNum(8, i);
				for (int r = 7; r <= 9; r++) {
					creditoComma6+=L(quadroComma6+Util.formNum(3, r)+"004"+Util.formNum(8, i));
				}
				creditoComma6 +=	L(quadroComma6+"015003"+modello) 	+
						L(quadroComma6+"021003"+modello)	+
						L(quadroComma6+"027003"+modello)	+
						L("ME031003"+modello)	+
						L("ME037003"+modello);

				for (int r = 2; r <= 6; r++) {
					creditoUtilizzato+=L(quadroComma6+Util.formNum(3, r)+"017"+modello);
				}
				for (int r = 28; r <= 30; r++) {
					creditoUtilizzato+=L("ME"+Util.formNum(3, r)+"016"+modello);
				}

			}
		}
	}


	public SezioneRiepilogoCrediti165(Trace d, ContenutoDocumento doc, String quadro, boolean effettuaControlloNetta) {
		super(d, doc, quadro, 1, 1, effettuaControlloNetta);
	}

}
