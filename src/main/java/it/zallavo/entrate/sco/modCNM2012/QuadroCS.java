/*
 * Checks and recomputes the CS section for each module. Each finding goes through DIA, with its
 * severity taken from the InfCNM flags. Derived columns are written back with inserisciCampo and
 * then compared with the declared values. Before the per-module work it may run QuadroCX, which
 * checks this section's row 001 against totals from other sections. Rows 002-005 are compared with
 * negative NF losses matched by tax code, rows 008-016 get mandatory-field and range rules, row
 * 018 gets a ratio column, and row 019 gets an ordering rule. Column 008 of rows 012-016 is summed
 * across all modules into row 017.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;

public class QuadroCS extends QuadroRiepilogativo {
	// perdite[0]: perdite con indicatore NF004 = 1, perdite[1]: altre perdite
	long[] perdite = new long[2];
	
	/**
	 * Quadro CS: scomposizione dei risultati della liquidazione manuale effettuata dall'Amministrazione finanziaria.
	 */
	@Override
	protected void liquidaComponente() 
	{	double calcolato = 0.0;
		double somma = 0.0;	
		String codice, riga, modulo;
		
		// liquidazione del quadro CX
		if (!((InfCNM) d.getInf()).ASSISTENZA || !quadro.equals("CS")) {
			Quadro q = new QuadroCX(this.d, this.doc, "CX");
			q.liquida();
		}

		// Module numbers start at 1 and are formatted to eight digits; every field code is built
		// as section, three-digit row, three-digit column, then this module part.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);
				// righe 002-005
				for (int indriga = 2; indriga <= 5; indriga++) {
					riga = Util.formNum(3, indriga);
					if (this.doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
						codice = quadro+riga+"001"+modulo;
						// A row that exists but has an empty or zero column 001 is flagged as
						// missing with 1016.
						if (L(codice) == 0) {
							DIA(((InfCNM) d.getInf()).CONFERMA, "1016", codice, "");
						}
						// Only for NAZIONALE: the tax code in column 001 selects the NF losses,
						// and columns 002 and 003 must each be at least the matching loss, e.g. an
						// NF amount of -300 sets the lower bound at 300.
						if (((InfCNM) d.getInf()).NAZIONALE) {
							String codiceFiscale = S(codice);
							impostaPerdite(codiceFiscale);
							codice = quadro+riga+"002"+modulo;
	
							if (L(codice) < perdite[1]) {
								DIA(((InfCNM) d.getInf()).CONFERMA, "5718", codice, S(codice), perdite[1]);
							}
	
							codice = quadro+riga+"003"+modulo;
	
							if (L(codice) < perdite[0]) { 
								DIA(((InfCNM) d.getInf()).CONFERMA, "5718", codice, S(codice), perdite[0]);
							}
						}
					}
				}
            
			// righe 008-011
			for (int indriga = 8; indriga <= 11; indriga++) {
				riga = Util.formNum(3, indriga);
				if (this.doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
					codice = quadro+riga+"001"+modulo;
					if (L(codice) == 0) {
						DIA(((InfCNM) d.getInf()).CONFERMA, "1016", codice, "");
					}
					codice = quadro+riga+"003"+modulo;
					if (L(codice) == 0) {
						DIA(((InfCNM) d.getInf()).CONFERMA, "1016", codice, "");
					}
				}
			}

			// righe 012-016
			for (int indriga = 12; indriga <= 16; indriga++) {
				riga = Util.formNum(3, indriga);
				
				// Reset for every row, so the choice between the two year-to-column-005 tables
				// depends only on the B63 check made for this row.
				boolean dataMaggiore = false;
				
				if (this.doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
					codice = quadro+riga+"001"+modulo;
					if (L(codice) == 0) {
						DIA(((InfCNM) d.getInf()).CONFERMA, "1016", codice, "");
					}

					codice = quadro+riga+"002"+modulo;
					if (L(codice) == 0) {
						DIA(((InfCNM) d.getInf()).CONFERMA, "1016", codice, "");
					}

					// When column 003 is 5 the year in column 002 must be 2012; otherwise any year
					// before 2008 is flagged.
					if (L(quadro+riga+"003"+modulo) == 5) {
						if (L(codice) != 2012) {
							DIA(((InfCNM) d.getInf()).CONFERMA, "5806", codice, "");
						}
					} else { 
						if (L(codice) < 2008) {
							DIA(((InfCNM) d.getInf()).CONFERMA, "5801", codice, "");
						}
					}
					
					codice = quadro+riga+"003"+modulo;
					if (L(codice) == 0) {
						DIA(((InfCNM) d.getInf()).CONFERMA, "1016", codice, "");
					}

					codice = quadro+riga+"004"+modulo;
					// For 2008 the declared column 004 is kept, and a value outside 3 to 10 raises
					// 4627. Otherwise it is forced to 5 for 2009 and 2010, or to 10, before
					// being written back and checked.
					calcolato = L(quadro+riga+"004"+modulo);

					if (L(quadro+riga+"002"+modulo) == 2008) {
						if (calcolato < 3.0 || calcolato > 10.0) {
							DIA(((InfCNM) d.getInf()).CONFERMA, "4627", codice, "");
						}
					} else if (L(quadro+riga+"002"+modulo) == 2009 || L(quadro+riga+"002"+modulo) == 2010) {
						calcolato = 5.0;
					} else {
						calcolato = 10.0;
					}
					
					inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).BLOCCANTE_NO_BP);

					// When B63 falls after the fixed cutoff date, the expected column 005 is one
					// higher for each year: 2008 needs 5 instead of 4, down to 2012 needing 1.
					// Without that, 2012 has no expected value at all.
					if (!Util.isData1minoreUgualeData2(S("B63"), "31122011")) {
						dataMaggiore = true;
					}
						
					codice = quadro+riga+"005"+modulo;
					if (L(codice) == 0) {
						DIA(((InfCNM) d.getInf()).CONFERMA, "1016", codice, "");
					}
					
					if (dataMaggiore) {
						if (L(quadro+riga+"002"+modulo) == 2008 && L(codice) != 5)
							DIA(((InfCNM) d.getInf()).CONFERMA, "4637", codice, "");

						if (L(quadro+riga+"002"+modulo) == 2009 && L(codice) != 4)
							DIA(((InfCNM) d.getInf()).CONFERMA, "4638", codice, "");

						if (L(quadro+riga+"002"+modulo) == 2010 && L(codice) != 3)
							DIA(((InfCNM) d.getInf()).CONFERMA, "4639", codice, "");

						if (L(quadro+riga+"002"+modulo) == 2011 && L(codice) != 2)
							DIA(((InfCNM) d.getInf()).CONFERMA, "4643", codice, "");

						if (L(quadro+riga+"002"+modulo) == 2012 && L(codice) != 1)
							DIA(((InfCNM) d.getInf()).CONFERMA, "4646", codice, "");
					} else {
						if (L(quadro+riga+"002"+modulo) == 2008 && L(codice) != 4)
							DIA(((InfCNM) d.getInf()).CONFERMA, "4640", codice, "");

						if (L(quadro+riga+"002"+modulo) == 2009 && L(codice) != 3)
							DIA(((InfCNM) d.getInf()).CONFERMA, "4641", codice, "");

						if (L(quadro+riga+"002"+modulo) == 2010 && L(codice) != 2)
							DIA(((InfCNM) d.getInf()).CONFERMA, "4644", codice, "");

						if (L(quadro+riga+"002"+modulo) == 2011 && L(codice) != 1)
							DIA(((InfCNM) d.getInf()).CONFERMA, "4647", codice, "");
					}

					codice = quadro+riga+"006"+modulo;
					if (L(codice) == 0) {
						DIA(((InfCNM) d.getInf()).CONFERMA, "1016", codice, "");
					}

					// Column 006 has a ceiling chosen by column 003: 181818 for 1, 109091 for 2 or
					// 3, 54545 for 4 or 5; any other code gets no ceiling here.
					if ((L(quadro+riga+"003"+modulo) == 1) &&
							(L(quadro+riga+"006"+modulo) > 181818)) {
						DIA(((InfCNM) d.getInf()).CONFERMA, "5787", quadro+riga+"006"+modulo, "");
					}

					if (((L(quadro+riga+"003"+modulo) == 2) ||
							(L(quadro+riga+"003"+modulo) == 3)) &&
							(L(quadro+riga+"006"+modulo) > 109091)) {
						DIA(((InfCNM) d.getInf()).CONFERMA, "5788", quadro+riga+"006"+modulo, "");
					}

					if (((L(quadro+riga+"003"+modulo) == 4) || 
							(L(quadro+riga+"003"+modulo) == 5)) &&
							(L(quadro+riga+"006"+modulo) > 54545)) {
						DIA(((InfCNM) d.getInf()).CONFERMA, "5789", quadro+riga+"006"+modulo, "");
					}

					// colonna 007 non oltre il 55% della colonna 006
					codice = quadro+riga+"007"+modulo;
					// Example: a column 006 of 10000 gives a cap of 5500, so 5501 in column 007
					// raises 4630.
					calcolato = Math.round(D(quadro+riga+"006"+modulo)*0.55);

					if (L(codice) > calcolato){
						DIA(((InfCNM) d.getInf()).CONFERMA, "4630", codice, "");
					}

					// colonna 008 = colonna 007 / colonna 004
					codice = quadro+riga+"008"+modulo;
					// Divides by column 004 and rounds to the nearest unit, e.g. 1100 / 5 gives
					// 220.
					calcolato = Math.round(D(quadro+riga+"007"+modulo) /
							D(quadro+riga+"004"+modulo));

					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, ((InfCNM) d.getInf()).BLOCCANTE_NO_BP);

					// The running total reads column 008 under the fixed CS prefix for each
					// existing row of each module, and feeds row 017 once all modules are done.
					somma += D("CS"+Util.formNum(3, indriga)+"008"+Util.formNum(8, indmod));
				}
			}

			// riga 018
			if (this.doc.dich.esisteQuadroRigaModello(quadro+"018"+modulo)) {
				codice = quadro+"018001"+modulo;
				if (L(codice) == 0) {
					DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				}

				codice = quadro+"018004"+modulo;
				// Columns 004, 005 and 006 are required only when column 001 is present.
				if (L(codice) == 0 && this.doc.esisteCampo(quadro+"018001"+modulo)) {
					DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				}

				// Column 004 must be 5 or 10; an empty column 004 therefore raises 1012 as well as
				// 1016.
				if (L(codice) != 5 && L(codice) != 10) {
					DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "1012", codice, "");
				}

				codice = quadro+"018005"+modulo;
				if (L(codice) == 0 && this.doc.esisteCampo(quadro+"018001"+modulo)) {
					DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				}

				codice = quadro+"018006"+modulo;
				if (D(codice) == 0 && this.doc.esisteCampo(quadro+"018001"+modulo)) {
					DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				}
				// Column 006 above 80000 raises 4642 whatever the other columns hold.
				if (D(quadro+"018006"+modulo) > 80000) {
					DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "4642", codice, "");
				}

				// colonna 007 = colonna 006 / colonna 004
				codice = quadro+"018007"+modulo;
				// Not rounded, unlike rows 012-016: 80000 / 10 gives 8000, and 7 / 5 stays 1.4.
				calcolato = D(quadro+"018006"+modulo)/D(quadro+"018004"+modulo);

				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfCNM) d.getInf()).BLOCCANTE_NO_BP);
			}

			codice = quadro+"019002"+modulo;
			// Checked only when column 001 is positive: column 002 may not exceed it.
			if (L(quadro+"019001"+modulo) > 0 && L(codice) > L(quadro+"019001"+modulo)) {
				DIA(((InfCNM) d.getInf()).CONFERMA, "5803", codice, "");
			}
		}

		// Written once, after every module has been processed, and always into module 1 of row
		// 017.
		inserisciCampo("CS01700800000001", somma);
		controllaUguaglianza("CS01700800000001", somma, ((InfCNM) d.getInf()).BLOCCANTE_NO_BP);
	}	
	
	public QuadroCS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "CS", quadroDaLiquidare);
	}
	
	/**
	 * Imposta le perdite negative del quadro NF relative al codice fiscale indicato.
	 */
	private void impostaPerdite(String codiceFiscale) {
		// These starting values serve row 001 of the first module; rows 002-006 reread all three
		// values from the current row and module.
		String codiceFiscaleSocietàNF = S("B2");
		long importo = L("NF00100200000001");
		long perditeArt84 = L("NF00100400000001");

		perdite[0] = 0;
		perdite[1] = 0;

		for (int indmod = 1; indmod <= this.doc.dich.maxModuliDaQuadro("NF"); indmod++) {   
			String modulo = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 6; indriga++) { 
				String riga = Util.formNum(3, indriga);
				if (indriga != 1) {
					codiceFiscaleSocietàNF = S("NF"+riga+"001"+modulo);
					importo = L("NF"+riga+"002"+modulo);
					perditeArt84 = L("NF"+riga+"004"+modulo);
				}

				// A negative amount for the matching tax code is stored as a positive number. It
				// goes into slot 0 when column 004 is 1 and into slot 1 otherwise, and a later
				// match replaces the slot instead of adding to it.
				if (codiceFiscaleSocietàNF.equals(codiceFiscale)) {
					if (importo < 0) {
						if (perditeArt84 == 1) {
							perdite[0] = Math.abs(importo);
						} else {
							perdite[1] = Math.abs(importo);
						}
					}
				}
			}
		}
	}
}
