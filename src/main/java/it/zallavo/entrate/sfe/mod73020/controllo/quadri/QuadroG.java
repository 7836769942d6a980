/*
 * Runs the checks for section G of the return and collects a return code for it. One loop over
 * every module checks rows 3, 5, 6, 11 and 15, raising a diagnostic for each rule broken. The same
 * loop builds the totals (row 3 flag, rate shares, row 6 and row 11 sums) that the checks after
 * the loop need, so those checks must come after it. A SezioneRedditiEsteri then runs with figures
 * from row 3 of PL before the last module-1 checks. The code gathered in rcQuadro is merged into
 * the value held in varGlob for this section.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.RigaProspetto;

//Quadro G
public class QuadroG extends ControlloQuadro implements Costanti730, RigaProspetto {
	/**
	 * Kept only to be handed on to SezioneRedditiEsteri.
	 */
	private double[] aliquote;
	/**
	 * Holds a value per section, into which rcQuadro is merged at the very end.
	 */
	private Globali varGlob;

	public QuadroG(Trace d, ContenutoDocumento doc, Soggetto soggetto, double[] aliquote, Globali varGlob) {
		super(d, doc, QuadroContabile.QUADROG,soggetto);
		this.aliquote = aliquote;
		this.varGlob = varGlob;
	}


	@Override
	protected void liquidaComponente() {
		int numMaxMod = 0;
		String colonna = DatiProspettoSoggetto.getColonnaSoggetto(soggetto);
		long totale_contributi = 0;
		long totCredito_Sisma_Altri_Imm = 0;
		long totCreditoNegoziazione = 0;
		double totCredito_Sisma_Abitaz = 0;
		int nRata;
		boolean G3_compilato = false;
		boolean rata2_Sisma_Abitaz = false;
		String codice;
		int indmod = 1;
		int rcQuadro = 0;
		String quadroE = QuadroContabile.QUADROE.getValore(soggetto);



		// Module 1, row 1 col 3 may not exceed col 1 plus col 2; e.g. 100 and 50 allow up to 150.
		codice = creaCodiceQuadroMod1(1, 3);
		if (D(codice) > D(1, 1) + D(1, 2)) {
			DIA(4, "2972", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}

		// The module count bounds the loop below and is also passed to SezioneRedditiEsteri.
		numMaxMod = doc.getMaxModulo(quadro);

		for (indmod = 1; indmod <= numMaxMod; indmod++) {
			if (datiContabili.esisteQuadroRigaModulo(quadro, 3, indmod)) {
				codice = creaCodiceQuadro(3, 5, indmod);
				long creditoAnno =  L(codice);
				// A positive col 5 requires cols 1, 2 and 3 to be nonzero. Without it, any nonzero
				// one of those cols is flagged instead. G3_compilato feeds the section E check
				// after the loop.
				if (creditoAnno > 0) {
					G3_compilato = true;
					codice = creaCodiceQuadro(3, 1, indmod);
					if (L(codice) == 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
						rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
					}
					codice = creaCodiceQuadro(3, 2, indmod);
					if (L(codice) == 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
						rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
					}
					codice = creaCodiceQuadro(3, 3, indmod);
					if (L(codice) == 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
						rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
					}

				} else if (L(3, 1, indmod) != 0 || L(3, 2, indmod) != 0 || L(3, 3, indmod) != 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}

				codice = creaCodiceQuadro(3, 5, indmod);
				// Col 5 may exceed 23% of col 3 by at most 1. E.g. col 3 = 1000 gives credito 230,
				// so 231 passes and 232 gets "1027" with CONFERMA.
				long credito = Math.round((double)L(3, 3, indmod) * 0.23);
				if (creditoAnno > credito + 1) {
					DIA(d.getInf().CONFERMA, "1027", codice, S(codice), credito);
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
				}
			}
			if (datiContabili.esisteQuadroRigaModulo(quadro, 5, indmod)) {

				codice = creaCodiceQuadro(5, 2, indmod);
				nRata = I(codice);
				// nRata - 1 is the number of earlier rates, floored at 0. E.g. col 3 = 2000 and
				// nRata = 3 add 2000/20*2 = 200 to the total.
				int rate = nRata - 1;
				if (rate < 0) {rate = 0;}
				// quota di credito delle rate precedenti, su 20 rate
				totCredito_Sisma_Abitaz += (D(5, 3, indmod)/ 20) * rate;
				// The flag is set if any module has nRata above 1; the module-1 row 5 col 4 check
				// after the loop relies on it.
				if (nRata > 1) {rata2_Sisma_Abitaz = true;}
				if (nRata == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}

				codice = creaCodiceQuadro(5, 3, indmod);
				if (L(codice) == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}
			}

			if (datiContabili.esisteQuadroRigaModulo(quadro, 6, indmod)) {
				// Col 5 is added before its zero check, so the total counts every existing row 6.
				// The sum is capped at 80000 after the loop.
				totCredito_Sisma_Altri_Imm += L(6, 5, indmod);
				codice = creaCodiceQuadro(6, 3, indmod);
				String codiceRateazione = creaCodiceQuadro(6, 4, indmod);

				if (L(codice) == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}

				// Col 3 may not exceed col 4.
				if (L(codice) > L(codiceRateazione)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1834", codice, "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}

				if (L(codiceRateazione) == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceRateazione, "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}

				codice = creaCodiceQuadro(6, 5, indmod);
				if (L(codice) == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}
			}
			// Row 11 col 1 is checked in every module, whether or not the row exists, against 250.
			// It is added to totCreditoNegoziazione even when over the limit.
			codice = creaCodiceQuadro(11, 1, indmod);
			long limite = 250;
			long dichiarato = L(codice);
			if (dichiarato > limite) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);
					}
			totCreditoNegoziazione += dichiarato;
			// Col 1 is required once col 2 or col 3 is positive. The values 4 and 1 each raise
			// their own diagnostic. A positive col 3 with col 1 other than 1 only gets "2300" at
			// CONFERMA level.
			codice = creaCodiceQuadro(15, 1, indmod);
			if ((L(15, 2, indmod) > 0 || L(15, 3, indmod) > 0) && L(codice) == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2226", codice, "", "");
				rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
			}

			if (L(codice) == 4) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2227", codice, "", "");
				rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
			}

			if (L(codice) == 1) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2301", codice, "", "");
				rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
			}

			if (L(codice) != 1 && L(15, 3, indmod) > 0) {
				DIA(d.getInf().CONFERMA, "2300", codice, "", "");
			}
		}

		// Applies only if module 1 of section E has any of rows 27 to 30. Cols 1 and 2 of the four
		// rows are summed. A sum below 5165 is flagged only when some G3 had a positive col 5.
		if (doc.dich.esisteQuadroRigaModello(quadroE + "027" + "00000001")
				|| doc.dich.esisteQuadroRigaModello(quadroE + "028" + "00000001")
				|| doc.dich.esisteQuadroRigaModello(quadroE + "029" + "00000001")
				|| doc.dich.esisteQuadroRigaModello(quadroE + "030" + "00000001")) {
			totale_contributi = L(quadroE + "027" + "001" + "00000001") + L(quadroE + "027" + "002" + "00000001") + L(quadroE + "028" + "001" + "00000001")
					+ L(quadroE + "028" + "002" + "00000001") + L(quadroE + "029" + "001" + "00000001") + L(quadroE + "029" + "002" + "00000001")
					+ L(quadroE + "030" + "001" + "00000001") + L(quadroE + "030" + "002" + "00000001");


			if (totale_contributi < 5165 && G3_compilato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2308",
						quadro + "003   " + "00000001", "", "");
				rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// A nonzero module-1 row 5 col 4 needs at least one row 5 with nRata above 1.
		codice = creaCodiceQuadroMod1(5, 4);
		long residuo = L(codice);
		if (residuo != 0 && !rata2_Sisma_Abitaz) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2309", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
		}

		// The rate total is rounded, then allowed a margin of 2. E.g. a total of 200 lets the
		// residue reach 202.
		totCredito_Sisma_Abitaz = (double)Math.round(totCredito_Sisma_Abitaz);
		if (residuo > totCredito_Sisma_Abitaz + 2) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2310", codice, S(codice), totCredito_Sisma_Abitaz);
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
		}

		if (totCredito_Sisma_Altri_Imm > 80000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2311", quadro + "006   " + "00000001", "", "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
		}



		String quadroPL = "PL";
		// PL row 3 cols 11, 16 and 50 are read for this subject's column in module 1. They go to
		// the foreign income section with the rates.
		Sezione sezione = new SezioneRedditiEsteri(d, doc, quadro, numMaxMod, 4, 4, "73020_SezioneRedditiEsteri",
				D(quadroPL + Util.formNum(3, 11) + colonna + Codice.creaModulo(1)),
				D(quadroPL + Util.formNum(3, 16) + colonna + Codice.creaModulo(1)),
				D(quadroPL + Util.formNum(3, 50) + colonna + Codice.creaModulo(1)), aliquote);
		sezione.liquida();

		// G7 col. 2 <= G7 col. 1
		codice = creaCodiceQuadroMod1(7, 2);
		if (D(codice) > D(7, 1)) {
			DIA(4, "2701", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}
		
	// G13 col. 2 <= G13 col. 1
		codice = creaCodiceQuadroMod1(13, 2);
		if (D(codice) > D(13, 1)) {
			DIA(4, "2825", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}

		// limite is reused: 100000 for row 10 col 1, then 200000 for col 2.
		long limite = 100000;
		codice = creaCodiceQuadroMod1(10, 1);
		if (L(codice) > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);
		}

		limite = 200000;

		codice = creaCodiceQuadroMod1(10, 2);
		if (L(codice) > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);
		}
		// The bound is the sum of row 11 col 1 over all modules plus module-1 row 11 col 2.
		codice = creaCodiceQuadroMod1(11, 3);
		if (L(codice) > totCreditoNegoziazione + L(11, 2)) {
			DIA(4, "1027", codice, S(codice),  totCreditoNegoziazione + L(11, 2));
		}

		codice = creaCodiceMod1(quadro,	12, 3);
		if (D(codice) > D(12, 2)) {
			DIA(4, "2701", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}

		// The stored value for this section is cast to int and merged with rcQuadro through
		// Util.aggRc.
		varGlob.scriviImporto(quadro,  Util.aggRc((int) varGlob.ricavaImporto(quadro), rcQuadro));

	}

}
