/*
 * Settles the RM section of the return: it derives a minimum tax rate from the RN section fields,
 * then for every module and rows 1 to 4 checks the declared columns, computes the tax (column 4)
 * and the net amount (column 6), and reports diagnostics through DIA. The column 6 amounts are
 * summed into row 5 column 1, whose balance is split into a debit or a credit. The transparent
 * case skips the rate, net amount and balance calculations.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * LIQUIDAZIONE QUADRO RM <br>
 * <br>
 *
 */
public class QuadroRM extends Quadro {
	public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RM", quadroDaLiquidare);
	}

	protected void liquidaComponente() {
		String codice, g, nRiga, diagn;
		double calcolato;
		boolean trasparente;
		// trasparente: trust di tipo 2 o 3 oppure regime di trasparenza
		trasparente = ((((InfUnico) d.getInf()).TRUST == 2) || (((InfUnico) d.getInf()).TRUST == 3) || ((InfUnico) d.getInf()).TRASPARENZA);
		// corpo
		double aliquota_media = 0D;
		double aliquota_robin = 0D;
		double aliquota_non_operativi = 0D;
		double ALIQUOTA_MAX = 0D;
		long totale005USC = 0;
		// Average rate = (RN007 col 1 + RN008 col 1) / RN006 col 4 × 100; the guard avoids
		// dividing by zero. For example, (275 + 0) / 1000 × 100 = 27.5.
		if (D("RN00600400000001") != 0)
			aliquota_media = (D("RN00700100000001") + D("RN00800100000001"))
			/ D("RN00600400000001") * 100;
		// se l'imposta sul reddito e' un campo nullo allora l'aliquota e' 27,5%
		if (D("RN00700100000001") == 0)
			aliquota_media = 27.5;
		// The presence of RQ row 064 adds 10.5 points to the rate.
		if (doc.dich.esisteQuadroRiga("RQ", "064"))
			aliquota_non_operativi = 10.5;
		if (((InfUnico) d.getInf()).ADDIZIONALE_IRES) {
			aliquota_robin = 10.5;
		}
		// The rate used is the sum of the three components, rounded to two decimals, but never
		// below 27.0. For example, 27.5 + 10.5 + 0 gives 38.0, while an average of 20 with no
		// extras gives 27.0.
		ALIQUOTA_MAX = Math.max(27.0, Util.valoreDouble(Util
				.arrotondaDecimali(Util.format(aliquota_media + aliquota_robin + aliquota_non_operativi), 2)));
		for (int mm = 1; mm <= getNumMaxMod(); mm++) {
			g = Util.formNum(8, mm);
			for (int rr = 1; rr <= 4; rr++) {
				nRiga = Util.formNum(3, rr);
				// Colonna 4 e 6: inizializzate a zero
				inserisciCampo(quadro + nRiga + "004" + g, 0.0);
				inserisciCampo(quadro + nRiga + "006" + g, 0.0);
				if (doc.dich.esisteQuadroRigaModello(quadro + nRiga + g)) {
					// Colonna 1
					if (!doc.dich.esisteCampo(quadro + nRiga + "001" + g)) {
						DIA((((InfUnico) d.getInf()).CONFERMA), "1016", quadro + nRiga + "001" + g, "", "");
					}
					// Colonna 2
					if (!doc.dich.esisteCampo(quadro + nRiga + "002" + g)) {
						DIA((((InfUnico) d.getInf()).CONFERMA), "1016", quadro + nRiga + "002" + g, "", "");
					}
					// Colonna 3
					codice = quadro + nRiga + "003" + g;
					// consolidato
					if (((InfUnico) d.getInf()).CONSOLIDATO) {
						// In the consolidated case the declared rate is kept and only flagged with
						// diagnostic 5415 when it is below the required rate.
						if (D(codice) < ALIQUOTA_MAX) {
							DIA(((InfUnico) d.getInf()).CONFERMA, "5415", codice, S(codice), ALIQUOTA_MAX);
						}
					} else {
						// normale - solo se non trasparente
						if (!trasparente) {	
							inserisciCampo(codice, Util.format(ALIQUOTA_MAX));
							// A difference of up to one point from the required rate is tolerated.
							if (Math.abs(D(codice) - ALIQUOTA_MAX) > 1) {
								DIA((((InfUnico) d.getInf()).CONFERMA), "1018", codice, S(codice), ALIQUOTA_MAX);
							}
						}
					}
					// Colonna 4
					codice = quadro + nRiga + "004" + g;
					// Tax = column 2 × column 3 / 100, rounded. For example, 1000 × 27.5 / 100 =
					// 275.
					calcolato = Math.round(D(quadro + nRiga + "002" + g) * D(quadro + nRiga + "003" + g) / 100);
					inserisciCampo(codice, calcolato);
					if ((!trasparente) && (!doc.dich.esisteCampo(codice))) {
						DIA((((InfUnico) d.getInf()).CONFERMA), "1016", codice, "", "");
					}
					controllaMoltiplicazione(codice, calcolato, (((InfUnico) d.getInf()).CONFERMA));
					// Colonna 5
					diagn = "1027";
					if (((InfUnico) d.getInf()).ASSISTENZA) {
						diagn = "5498";
					}
					// Transparent subjects check column 5 against column 2, because column 4 is
					// not required for them.
					calcolato = ((!trasparente) ? D(quadro + nRiga + "004" + g) : D(quadro + nRiga + "002" + g));
					if (D(quadro + nRiga + "005" + g) > calcolato) {
						DIA((((InfUnico) d.getInf()).CONFERMA), diagn, quadro + nRiga + "005" + g,
								S(quadro + nRiga + "005" + g), calcolato);
					}
					// Colonna 6
					codice = quadro + nRiga + "006" + g;
					if (!trasparente) {
						// Net = column 4 − column 5, floored at zero. For example, 275 − 300 gives
						// 0.
						calcolato = D(quadro + nRiga + "004" + g) - D(quadro + nRiga + "005" + g);
						if (calcolato < 0.0) {
							calcolato = 0.0;
						}
						inserisciCampo(quadro + nRiga + "006" + g, calcolato);
						controllaUguaglianza(codice, calcolato, (((InfUnico) d.getInf()).CONFERMA));
					}
					totale005USC += L(quadro + nRiga + "006" + g);
				}
			}
		}
		// Riga 005001: colonna 1
		g = Util.formNum(8, 1);
		// The total of column 6 across all modules is placed only in module 1.
		codice = quadro + "005001" + g;
		inserisciCampo(codice, totale005USC);
		if (D(codice) != totale005USC) {
			DIA((((InfUnico) d.getInf()).CONFERMA), "1018", codice, S(codice), totale005USC);
		}
		// Riga 005: colonne 5 e 6
		if (!trasparente) {
			double credito = 0.0;
			double debito = 0.0;
			// Balance = col 1 − col 2 + col 3 − col 4 of row 5.
			calcolato = D(quadro + "005001" + g) - D(quadro + "005002" + g) + D(
					quadro + "005003" + g) - D(quadro + "005004" + g);
			// nel consolidato si sottraggono i righi RS114 e RS115 di ogni modulo
			if (((InfUnico) d.getInf()).CONSOLIDATO) {
				// Columns 011 and 012 of RS rows 114 and 115 are subtracted for each RS module.
				for (int nmod = 1; nmod <= doc.dich.maxModuliDaQuadro("RS"); nmod++) {
					calcolato = calcolato
					- (D("RS114011" + Util.formNum(8, nmod) + "") + D("RS114012" + Util.formNum(8, nmod) + "")
					+ D("RS115011" + Util.formNum(8, nmod) + "") + D("RS115012" + Util.formNum(8, nmod) + "")
					);
				}
			}
			// A positive balance goes to column 5 as a debit, otherwise its absolute value goes to
			// column 6 as a credit. A zero balance leaves both at zero.
			if (calcolato > 0) {
				debito = calcolato;
			} else {
				credito = java.lang.Math.abs(calcolato);
			}
			inserisciCampo(quadro + "005005" + g, debito);
			inserisciCampo(quadro + "005006" + g, credito);
			if (D(quadro + "005005" + g) != debito) {
				DIA((((InfUnico) d.getInf()).CONFERMA), "1018", quadro + "005005" + g, S(quadro + "005005" + g),
						debito);
			}
			if (D(quadro + "005006" + g) != credito) {
				DIA((((InfUnico) d.getInf()).CONFERMA), "1018", quadro + "005006" + g, S(quadro + "005006" + g),
						credito);
			}
		}
	}
}
