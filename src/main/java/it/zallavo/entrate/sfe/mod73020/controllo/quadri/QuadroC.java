/*
 * Runs the checks on quadro C for the subject passed in, and folds the worst outcome into varGlob
 * under the quadro key. A loop over every module looks at rows 1 to 3 and rows 6 to 8. It sets
 * flags for the kinds of income found and adds their amounts to maxRitenute. Checks on module 1
 * alone then use those flags: special cases, worked and pension days, and the rows 9 to 13
 * compared against maxRitenute. These come after the loop because they depend on its results.
 * LavoroStraordinario and BonusIrpef are run along the way for rows 4 and 14.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.pf2020.BonusIrpef;
import it.zallavo.entrate.sco.pf2020.LavoroStraordinario;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class QuadroC extends ControlloQuadro implements Costanti730, RedditiLavoro {

	private int codGrav12;
	private Globali varGlob;

	public QuadroC(Trace d, ContenutoDocumento doc, Soggetto soggetto, int codGrav12, Globali varGlob) {
		super(d, doc, QuadroContabile.QUADROC, soggetto);
		this.codGrav12 = codGrav12;
		this.varGlob = varGlob;

	}

	@Override
	protected void liquidaComponente() {
		double maxRitenute = 0;
		String codice = "";
		long valore = 0;
		double comodo = 0;
		int rcQuadro = 0;
		boolean redditiLavoroSezI = false;
		boolean redditiLavoroCod2 = false;
		boolean redditiPensione = false;
		boolean redditiAssimilati = false;

		for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {
			for (int indriga = 1; indriga <= 3; indriga++) {
				if (datiContabili.esisteQuadroRigaModulo(quadro, indriga, indmod)) {
					codice = creaCodiceQuadro(indriga, 1, indmod);
					// Column 1 holds the income type; a zero here is reported at BLOCCANTE_NO_BP.
					int tipoReddito = I(codice);
					if (tipoReddito == 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
						rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
					} else {
						if (tipoReddito != 1 && tipoReddito != 7) {
							redditiLavoroSezI = true;
							if (tipoReddito == 2)
								redditiLavoroCod2 = true;
							codice = creaCodiceQuadro(indriga, 2, indmod);
							if (I(codice) == 0) {
								DIA(codGrav12, "1016", codice, "", "");
								rcQuadro = Util.aggRc(rcQuadro, codGrav12);
							}
						} else {
							redditiPensione = true;
						}
					}
					codice = creaCodiceQuadro(indriga, 3, indmod);
					double reddito = D(codice);
					// Each nonzero column 3 amount is added to maxRitenute, which later caps rows
					// 9 to 13.
					if (reddito == 0) {
						DIA(codGrav12, "1016", codice, "", "");
						rcQuadro = Util.aggRc(rcQuadro, codGrav12);
					} else
						maxRitenute += reddito;

					codice = creaCodiceQuadro(indriga, 4, indmod);
					int altriDati = I(codice);
					// Column 4 is allowed only with certain types: 1 with types 1, 2 or 4; 2 with
					// types 1 or 7; 5 with types 1, 2, 3 or 7. Any other pairing calls DIA at
					// CONFERMA level.
					if (altriDati == 1 && tipoReddito != 1 && tipoReddito != 2
							&& tipoReddito != 4) {
						DIA(d.getInf().CONFERMA, "2200", codice, "", "");
					}

					if (altriDati == 2 && tipoReddito != 1 && tipoReddito != 7) {
						DIA(d.getInf().CONFERMA, "2201", codice, "", "");
					}

					if (altriDati == 5 && tipoReddito != 1
							&& tipoReddito != 2 && tipoReddito != 3
							&& tipoReddito != 7) {
						DIA(d.getInf().CONFERMA, "2303", codice, "", "");
					}
				}

			}
			// controllo righe da 6 a 8
			for (int indriga = 6; indriga <= 8; indriga++) {
				if (datiContabili.esisteQuadroRigaModulo(quadro, indriga, indmod)) {
					codice = creaCodiceQuadro(indriga, 2, indmod);
					double reddito = D(codice);
					if (reddito == 0) {
						DIA(codGrav12, "1016", codice, "", "");
						rcQuadro = Util.aggRc(rcQuadro, codGrav12);
					} else {
						maxRitenute += reddito;
						// A row with a nonzero amount and I(indriga, 1, indmod) equal to 0 sets
						// redditiAssimilati, which lets a special case pass the later check.
						if (I(indriga, 1, indmod) == 0) {
							redditiAssimilati = true;
						}
					}
				}
			}

		}

		codice = creaCodiceQuadroMod1(0, 1);
		int casiParticolari = I(codice);
		if (casiParticolari != 0 && !redditiLavoroSezI && !redditiAssimilati) {
			DIA(d.getInf().CONFERMA, "2223", codice, String.valueOf(casiParticolari), "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
		}

		DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
		// The integrativa flag comes from the frontespizio and is passed with row 4 to the
		// overtime computation.
		LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadro, 4, frontespizio.getIntegrativa() > 0);
		ls.liquida();
		codice = creaCodiceQuadroMod1(5, 1);
		long ggLavoro = L(codice);
		if (ggLavoro != 0 && !redditiLavoroSezI) {
			DIA(codGrav12, "2973", codice, String.valueOf(ggLavoro), "");
			rcQuadro = Util.aggRc(rcQuadro, codGrav12);
		}
		// When currentSystem is 0, work income with no worked days is reported at a fixed level of
		// 4. The same applies to pension days below.
		if (redditiLavoroSezI && d.getInf().currentSystem == 0 && ggLavoro == 0) {
			DIA(4, "2989", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}
		codice = creaCodiceQuadroMod1(5, 2);
		long ggPensione = L(codice);
		if (ggPensione != 0 && !redditiPensione) {
			DIA(codGrav12, "2974", codice, String.valueOf(ggPensione), "");
		}
		if (redditiPensione && d.getInf().currentSystem == 0 && ggPensione == 0) {
			DIA(4, "2990", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}
		// Worked and pension days together may not exceed 365. For example, 200 + 200 = 400 raises
		// 2975 on row 5, column 1 of module 1.
		comodo = ggLavoro + ggPensione;
		if (comodo > 365) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2975", quadro + "005001" + Codice.creaModulo(1), String.valueOf(comodo), "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
		}

		String codErrRitenute = "";
		// The special case scales the cap and picks the error code. For example, a sum of 1500
		// with case 4 gives a cap of 3000 and code 2851. Case 0 and any case not listed keep the
		// sum unchanged and use 2852.
		switch (casiParticolari) {
		case 2:
		case 8:
			maxRitenute = maxRitenute * 10;
			codErrRitenute = "2849";
			break;
		case 4:
		case 9:
			maxRitenute = maxRitenute * 2;
			codErrRitenute = "2851";
			break;
		case 6:
			maxRitenute = maxRitenute * 4;
			codErrRitenute = "2858";
			break;
		default:
			codErrRitenute = "2852";
			break;
		}

		// controllo righe da 9 a 13
		for (int i = 9; i < 14; i++) {
			codice = creaCodiceQuadroMod1(i, 1);
			valore = L(codice);
			if (valore > maxRitenute) {
				DIA(d.getInf().CONFERMA, codErrRitenute, codice, String.valueOf(valore), "");
				rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
			}

		}

		// Row 9, column 2 needs type 2 work income somewhere and special case 11. It is also held
		// to the same cap.
		codice = creaCodiceQuadroMod1(9, 2);
		valore = L(codice);
		if (valore > 0 && !redditiLavoroCod2) {
			DIA(d.getInf().CONFERMA, "2850", codice, "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
		}

		if (valore > 0 && casiParticolari != 11) {
			DIA(d.getInf().CONFERMA, "2853", codice, "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
		}

		if (valore > maxRitenute) {
			DIA(d.getInf().CONFERMA, codErrRitenute, codice, String.valueOf(valore), "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
		}

		BonusIrpef credIRPEF = new BonusIrpef(d, doc, quadro, 14, redditiLavoroSezI);
		credIRPEF.liquida();
		int rcAppo = (d.getInf().ASSISTENZA)?4:d.getInf().BLOCCANTE_NO_BP;
		// rcQuadro is merged with the value already stored for this quadro rather than replacing
		// it, so results from earlier checks remain.
		varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rcQuadro));
		
	}
}
