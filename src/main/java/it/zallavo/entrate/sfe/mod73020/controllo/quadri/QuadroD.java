/*
 * Runs the checks on quadro D, module by module, over rows 1 to 7. Each row present reads an
 * income type and an amount. Rows 3 to 7 then apply their own rules about expenses, extra data,
 * years and the paired columns. Rows 1 to 5 must have a nonzero amount. Most failures are folded
 * into rcQuadro through Util.aggRc. At the end rcQuadro is merged into the value that varGlob
 * already holds for the quadro.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class QuadroD extends ControlloQuadro implements Costanti730 {

	private int codGrav12;
	private Globali varGlob;

	public QuadroD(Trace d, ContenutoDocumento doc, Soggetto soggetto, int codGrav12, Globali varGlob) {
		// The accounting data is built from the code that QUADROD selects for this subject, so the
		// data and the checks agree on the same quadro code.
		super(d, doc, QuadroContabile.QUADROD, new DatiQuadroD(doc, QuadroContabile.QUADROD.getValore(soggetto)), soggetto);
		this.codGrav12 = codGrav12;
		this.varGlob = varGlob;

	}

	@Override
	protected void liquidaComponente() {
		int rcQuadro = 0;

		for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {
			for (int indriga = 1; indriga <= 7; indriga++) {
				if (datiContabili.esisteQuadroRigaModulo(quadro, indriga, indmod)) {
					String codiceTipoReddito = creaCodiceQuadro(indriga, 1, indmod);
					String codiceReddito = creaCodiceQuadro(indriga, 2, indmod);
					// Row 4 keeps its type in column 3 and its amount in column 4, unlike the
					// other rows, which use columns 1 and 2. Every later check on row 4 relies on
					// this swap.
					if (indriga == 4) {
						codiceTipoReddito = creaCodiceQuadro(indriga, 3, indmod);
						codiceReddito = creaCodiceQuadro(indriga, 4, indmod);
					}
					int tipoReddito = I(codiceTipoReddito);
					if (tipoReddito == 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceTipoReddito, "", "");
						rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
					}

					long redditoTassazione = L(codiceReddito);
					String codice;
					if (indriga <= 5) {
						if (redditoTassazione == 0) {
							DIA(codGrav12, "1016", codiceReddito, "", "");
							rcQuadro = Util.aggRc(rcQuadro, codGrav12);
						}
					}
					// Row 3 with a zero amount but something in column 0 is reported as 2220.
					if (indriga == 3) {
						if (redditoTassazione == 0) {
							if (I(indriga, 0, indmod) != 0) {
								DIA(d.getInf().CONFERMA, "2220", creaCodiceQuadro(indriga, 0, indmod), "", "");
							}
						}
					}
					if (indriga == 4) {
						codice = creaCodiceQuadro(indriga, 2, indmod);
						// Only the presence of column 2 is tested here, not its value.
						boolean isCedolare = doc.esisteCampo(codice);
						codice = creaCodiceQuadro(indriga, 5, indmod);
						long spese = L(codice);
						// For type 10, column 6 must be absent, and expenses in column 5 are
						// reported when column 2 is present. For other types, column 2 must be
						// absent, and expenses are allowed only for types in the list "1,2,3,"
						// checked with Util.isInside.
						if (tipoReddito == 10) {
							codice = creaCodiceQuadro(indriga, 6, indmod);
							if (doc.esisteCampo(codice)) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "2018", codice, "", "");
							}
							if (spese > 0 && isCedolare) {
								DIA(codGrav12, "2875", creaCodiceQuadro(indriga, 5, indmod), "", "");
								rcQuadro = Util.aggRc(rcQuadro, codGrav12);
							}
						} else {
							if (isCedolare) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "2015", creaCodiceQuadro(indriga, 2, indmod), "", "");
							}
							if (spese > 0 && !Util.isInside(tipoReddito, "1,2,3,")) {
								DIA(codGrav12, "2875", creaCodiceQuadro(indriga, 5, indmod), "", "");
								rcQuadro = Util.aggRc(rcQuadro, codGrav12);
							}
						}

						// Expenses may not exceed the amount. For example, expenses of 300 against
						// an amount of 200 raise 2876, and both values are passed to DIA.
						if (spese > redditoTassazione) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "2876", creaCodiceQuadro(indriga, 5, indmod), String.valueOf(spese), redditoTassazione);
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
						}

					}
					// In row 5 the expenses sit in column 3 and the extra data in column 0. The
					// 2023 and 2222 messages for type 4 are reported on the column 0 code.
					if (indriga == 5) {
						codice = creaCodiceQuadro(indriga, 3, indmod);
						long spese = L(codice);
						codice = creaCodiceQuadro(indriga, 0, indmod);
						int altriDati = I(indriga, 0, indmod);
						if (spese > redditoTassazione) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "2876", creaCodiceQuadro(indriga, 3, indmod), String.valueOf(spese), redditoTassazione);
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
						}
						if (redditoTassazione == 0) {
							if (altriDati != 0) {
								DIA(d.getInf().CONFERMA, "2220", codice, "", "");
							}
						}
						if (tipoReddito == 4) {
							if (doc.esisteCampo(creaCodiceQuadro(indriga, 4, indmod))) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "2023", codice, "", "");
							}
							if (altriDati != 0) {
								DIA(d.getInf().CONFERMA, "2222", codice, "", "");
							}
						}

					}
					// In row 6, an amount of exactly 1 is reported unless the type is 10. Columns
					// 3 and 4 are required. A nonzero column 5 lower than column 4 is reported,
					// for example 50 against 80.
					if (indriga == 6) {
						if (tipoReddito != 10) {
							if (redditoTassazione == 1) {
								DIA(d.getInf().CONFERMA, "2897", creaCodiceQuadro(indriga, 2, indmod), "", "");
								rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
							}
						}

						codice = creaCodiceQuadro(indriga, 3, indmod);
						if (L(codice) == 0) {
							DIA(d.getInf().CONFERMA, "1016", codice, "", "");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
						codice = creaCodiceQuadro(indriga, 4, indmod);
						long reddito = L(codice);
						if (reddito == 0) {
							DIA(d.getInf().CONFERMA, "1016", codice, "", "");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
						codice = creaCodiceQuadro(indriga, 5, indmod);
						long importo = L(codice);
						if (importo != 0 && importo < reddito) {
							DIA(d.getInf().CONFERMA, "2210", codice, "", "");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}

					}
					if (indriga == 7) {
						codice = creaCodiceQuadro(indriga, 3, indmod);
						int anno = I(codice);
						if (anno == 0) {
							DIA(d.getInf().CONFERMA, "1016", codice, "", "");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
						// A year equal to or after getAnnoRiferimento() is rejected for types 3, 4
						// and 5. The message carries the year before the reference year.
						if (anno >= d.getInf().getAnnoRiferimento()) {
							if (tipoReddito == 3 || tipoReddito == 4
									|| tipoReddito == 5) {
								DIA(d.getInf().CONFERMA, "2103", codice, String.valueOf(anno), d.getInf().getAnnoRiferimento() - 1);
								rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
							}

						}

						codice = creaCodiceQuadro(indriga, 4, indmod);
						// Column 4 may be left at zero only for type 7.
						if (L(codice) == 0 && tipoReddito != 7) {
							DIA(d.getInf().CONFERMA, "1016", codice, "", "");
							rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
						}
						if (tipoReddito == 1) {
							if (redditoTassazione == 1) {
								DIA(d.getInf().CONFERMA, "2901", codiceReddito, "", "");
								rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
							}
						}
					}
				}

			}
		}
		// The merge adds to what varGlob already holds for the quadro rather than replacing it.
		varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rcQuadro));
	}
}
