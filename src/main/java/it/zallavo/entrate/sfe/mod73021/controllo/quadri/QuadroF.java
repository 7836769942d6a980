/*
 * Checks quadro F (withholdings, surplus, payments and exemptions) for one subject against its own
 * rows and totals taken from quadri C and D. The module loops for rows 2 and 4 run first, and the
 * withholding totals they build are later used as caps for the row 5 amounts. Each cap is the sum
 * of the fields that can justify the declared amount, and an excess raises a message carrying that
 * sum. Payment, installment, exemption, amended-return and row 13 rules follow, then
 * ControlloCongrQuadroF runs with a severity that depends on assistance mode.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.sco.calcolo2021.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.calcolo2021.DatiLavoroStraordinario;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Lavoro;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiAttivitaSportive;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class QuadroF extends ControlloQuadro implements Lavoro {
	private int codGrav12;

	public QuadroF(final Trace d, final ContenutoDocumento doc, final Soggetto soggetto, final int codGrav12) {
		super(d, doc, QuadroContabile.QUADROF, soggetto);
		this.codGrav12 = codGrav12;
	}

	@Override
	protected void liquidaComponente() {
		int numMaxMod = 0;
		String codice;

		// These are the codes of quadri C and D for this subject, used to read their fields and
		// totals.
		String quadroC = QuadroContabile.QUADROC.getValore(soggetto);
		String quadroD = QuadroContabile.QUADROD.getValore(soggetto);

		codice = creaCodiceQuadroMod1(1, 7);
		// A value in column 8 (or 10) of row 1 requires column 7 (or 9), as a warning only.
		if (L(1, 8) != 0 && D(codice) == 0.0d) {
			DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "", "");
		}

		codice = creaCodiceQuadroMod1(1, 9);
		if (L(1, 10) != 0 && D(codice) == 0.0d) {
			DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "", "");
		}

		numMaxMod = doc.getMaxModulo(quadro);

		long totRitenuteIrpef = 0l, totRitenuteAddReg = 0l, totRitenuteAddCom = 0l;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			codice = creaCodiceQuadro(2, 1, indmod);
			long ritenuteIrpef = L(creaCodiceQuadro(2, 2, indmod));
			long ritenuteAddReg = L(creaCodiceQuadro(2, 3, indmod));
			long ritenuteAddCom = L(creaCodiceQuadro(2, 4, indmod));
			// Any of the three withholdings in a module requires column 1 of row 2; all three are
			// also summed across modules.
			if ((ritenuteIrpef != 0 || ritenuteAddReg != 0 || ritenuteAddCom != 0) && !doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
			totRitenuteIrpef += ritenuteIrpef;
			totRitenuteAddReg += ritenuteAddReg;
			totRitenuteAddCom += ritenuteAddCom;

			codice = creaCodiceQuadro(4, 1, indmod);
			if (datiContabili.esisteQuadroRigaModulo(quadro, 4, indmod) && !doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");

			codice = creaCodiceQuadro(4, 5, indmod);
			// Columns 6 and 8 of row 4 each require the column just before them, and column 7 must
			// be a known cadastral code.
			if (doc.esisteCampo(creaCodiceQuadro(4, 6, indmod)) && !doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");

			codice = creaCodiceQuadro(4, 7, indmod);
			if (doc.esisteCampo(creaCodiceQuadro(4, 8, indmod)) && !doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");

			if (doc.esisteCampo(codice) && !ComuniProvincia.esisteCodCat(S(codice)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1020", codice, S(codice), "");

		}

		// Without sports payments in quadro D, columns 5 and 6 of row 2 must be empty.
		if (new DatiAttivitaSportive(doc).calcTotaleCompensi(quadroD) == 0) {
			codice = creaCodiceQuadroMod1(2, 5);
			if (L(codice) != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2957", codice, "", "");

			codice = creaCodiceQuadroMod1(2, 6);
			if (L(codice) != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2302", codice, "", "");
		}

		// Without socially useful work income in quadro C, columns 7 and 8 of row 2 must be empty.
		if (new DatiLavoroDipAssimilati(doc).calcTotaleRedditiLsu(quadroC) == 0) {
			codice = creaCodiceQuadroMod1(2, 7);
			if (L(codice) != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2880", codice, "", "");

			codice = creaCodiceQuadroMod1(2, 8);
			if (L(codice) != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2881", codice, "", "");
		}

		codice = creaCodiceQuadroMod1(3, 7);
		if ((doc.esisteCampo(creaCodiceQuadroMod1(3, 8)) || doc.esisteCampo(creaCodiceQuadroMod1(3, 9)))
				&& !doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");

		codice = creaCodiceQuadroMod1(3, 10);
		if ((doc.esisteCampo(creaCodiceQuadroMod1(3, 11)) || doc.esisteCampo(creaCodiceQuadroMod1(3, 12)))
				&& !doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");

		// Only column 10 of row 3 is checked against the cadastral codes here.
		if (doc.esisteCampo(codice) && !ComuniProvincia.esisteCodCat(S(codice)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1020", codice, S(codice), "");

		codice = creaCodiceQuadroMod1(5, 1);
		// Row 5 present with no value in column 1 is signalled with severity 4; column 1 set with
		// columns 2 to 7 all zero gets 2698.
		if (datiContabili.esisteQuadroRigaModulo(quadro, 5, 1) && I(codice) == 0) {
			DIA(4, "1016", codice, "", "");
		}
		long totaleRigo = 0;
		for (int i = 2; i < 8; i++)
			totaleRigo += L(5, i);
		if (totaleRigo == 0 && I(codice) != 0)
			DIA(d.getInf().CONFERMA, "2698", codice, "", "");

		// Withholdings from quadro D: column 4 of rows 1 and 2, plus one column each from rows 3
		// to 5, over all its modules.
		numMaxMod = doc.getMaxModulo(quadroD);
		long ritenuteD = 0L;
		for (int i = 1; i <= numMaxMod; i++) {
			for (int indriga = 1; indriga <= 2; indriga++) {
				ritenuteD += L(quadroD, indriga, 4, i);
			}
			ritenuteD += D(quadroD, 3, 3, i);
			ritenuteD += D(quadroD, 4, 6, i);
			ritenuteD += D(quadroD, 5, 4, i);
		}

		// Column 2 of row 5 may not exceed quadro D withholdings, plus the overtime substitute tax
		// surplus, quadro C row 9 column 1, row 1 columns 1 and 2, the row 2 IRPEF total and row 2
		// column 7.
		long ritenuteTot = ritenuteD;
		ritenuteTot += new DatiLavoroStraordinario(doc, quadroC, 4, doc.getMaxModulo(quadroC))
				.getEccedenzaImpostaSostitutiva();
		ritenuteTot += L(quadroC, 9, 1);
		ritenuteTot += L(quadro, 1, 1) + L(quadro, 1, 2);
		ritenuteTot += totRitenuteIrpef;
		ritenuteTot += L(quadro, 2, 7);

		codice = creaCodiceQuadroMod1(5, 2);
		if (L(codice) > ritenuteTot)
			DIA(4, "2888", codice, S(codice), ritenuteTot);

		long addRegTot = 0;
		// The regional surcharge cap adds quadro C row 10, the row 2 regional total and row 2
		// columns 5 and 8.
		addRegTot = L(quadroC, 10, 1) + totRitenuteAddReg + L(2, 5) + L(2, 8);
		codice = creaCodiceQuadroMod1(5, 3);
		if (L(codice) > addRegTot)
			DIA(4, "2889", codice, S(codice), addRegTot);

		long addComunale = 0;
		// The municipal surcharge cap adds quadro C rows 11 and 12, row 1 column 3, the row 2
		// municipal total and row 2 column 6.
		addComunale = L(quadroC, 11, 1) + L(quadroC, 12, 1) + L(1, 3) + totRitenuteAddCom + L(2, 6);
		codice = creaCodiceQuadroMod1(5, 4);
		if (L(codice) > addComunale)
			DIA(4, "2890", codice, S(codice), addComunale);

		long impSostitutiva = new DatiLavoroDipAssimilati(doc).calcTotaleRitenuteImpostaSostitutiva(quadroC);
		codice = creaCodiceQuadroMod1(5, 5);
		if (L(codice) > impSostitutiva)
			DIA(d.getInf().CONFERMA, "2685", codice, S(codice), impSostitutiva);

		long cedolareSecca = L(1, 5) + L(1, 6);
		codice = creaCodiceQuadroMod1(5, 6);
		if (L(codice) > cedolareSecca)
			DIA(d.getInf().CONFERMA, "2686", codice, S(codice), cedolareSecca);

		codice = creaCodiceQuadroMod1(5, 7);
		long ritenuteRita = L(quadroC, 9, 2);
		if (L(codice) > ritenuteRita)
			DIA(d.getInf().CONFERMA, "2119", codice, S(codice), ritenuteRita);

		// A payment in row 6 must not come with a value in the column before it (2891); below 51
		// it gets 2892, while column 4 below 13 gets 2213 and column 6 below 51 gets 1892.
		codice = creaCodiceQuadroMod1(6, 2);
		long versamento = L(codice);
		if (versamento != 0) {
			if (L(6, 1) != 0) {
				DIA(d.getInf().CONFERMA, "2891", codice, "", "");
			}
			if (versamento < 51L) {
				DIA(d.getInf().CONFERMA, "2892", codice, S(codice), "");
			}
		}

		codice = creaCodiceQuadroMod1(6, 4);
		versamento = L(codice);
		if (versamento != 0) {
			if (L(6, 3) != 0) {
				DIA(d.getInf().CONFERMA, "2891", codice, "", "");
			}
			if (versamento <= 12L) {
				DIA(d.getInf().CONFERMA, "2213", codice, S(codice), "");
			}
		}

		// Zero installments always pass; otherwise the range is 2 to 7 when getDipNoSost() is 1
		// and 2 to 5 otherwise, so 6 passes the first range but gets 2847 under the second.
		codice = creaCodiceQuadroMod1(6, 7);
		int nRate = I(codice);
		if (new DatiFrontespizio(doc).getDipNoSost() == 1) {
			if ((nRate < 2 || nRate > 7) && nRate != 0) {
				DIA(d.getInf().CONFERMA, "2832", codice, S(codice), "");
			}
		} else if ((nRate < 2 || nRate > 5) && nRate != 0) {
			DIA(d.getInf().CONFERMA, "2847", codice, S(codice), "");
		}

		codice = creaCodiceQuadroMod1(6, 6);
		versamento = L(codice);
		if (versamento != 0) {
			if (L(6, 5) != 0) {
				DIA(d.getInf().CONFERMA, "2891", codice, "", "");
			}
			if (versamento < 51L) {
				DIA(d.getInf().CONFERMA, "1892", codice, S(codice), "");
			}
		}

		// In row 7 only one column of each pair (1 and 2, 3 and 4) may be set; both set raises
		// 2304 on the first.
		int ctr_esenzione = 0;
		codice = creaCodiceQuadroMod1(7, 1);
		if (L(codice) != 0) {
			ctr_esenzione++;
		}
		if (L(7, 2) != 0) {
			ctr_esenzione++;
		}
		if (ctr_esenzione > 1) {
			DIA(d.getInf().CONFERMA, "2304", codice, "", "");
		}

		ctr_esenzione = 0;
		codice = creaCodiceQuadroMod1(7, 3);
		if (L(codice) != 0) {
			ctr_esenzione++;
		}
		if (L(7, 4) != 0) {
			ctr_esenzione++;
		}
		if (ctr_esenzione > 1) {
			DIA(d.getInf().CONFERMA, "2304", codice, "", "");
		}

		DatiFrontespizio datiFrontespizio = new DatiFrontespizio(doc);
		// Unless the return is amended, any value in rows 9 or 10 is blocked; the field code is
		// built from quadro, row number and module 1.
		if(datiFrontespizio.getIntegrativa() != 1) {
			if (L(9, 1) != 0 || L(9, 2) != 0 || L(9, 3) != 0 || L(9, 4) != 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2214", new StringBuilder().append(quadro).append("009   ").append("00000001").toString(), "",
						"");
			}
			if (L(10, 1) != 0 || L(10, 2) != 0 || L(10, 3) != 0 || L(10, 4) != 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2214", new StringBuilder().append(quadro).append("010   ").append("00000001").toString(), "",
						"");
			} 
		}

		numMaxMod = doc.getMaxModulo(quadro);
		for (int i = 1; i <= numMaxMod; i++) {
			String codiceTipoReddito = creaCodice(quadro, 13, 1, i);
			int tipoReddito = I(codiceTipoReddito);

			long ritenute = L(creaCodice(quadro, 13, 2, i));

			String codiceErrato = creaCodiceQuadro(13, 1, i);
			// In row 13, type 0 with withholdings gets 2228, any type other than 0 and 2 without
			// withholdings gets 2229, and type 2 is accepted either way.
			if (tipoReddito == 0) {
				if (ritenute != 0L) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "2228", codiceErrato, "", "");
				}
			} else if (tipoReddito != 2) {
				if (ritenute == 0L) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "2229", codiceErrato, "", "");
				}
			}
		}

		// As in quadro E, assistance mode gives the congruence check severity 4; otherwise it gets
		// the CONFERMA severity.
		int rcAppo = d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA;
		new ControlloCongrQuadroF(d, doc, soggetto, rcAppo).liquida();

	}

}
