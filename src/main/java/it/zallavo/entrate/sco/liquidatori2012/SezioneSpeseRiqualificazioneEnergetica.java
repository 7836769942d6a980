/*
 * Checks the energy-requalification expense rows of a section and works out each row's yearly
 * instalment. For each module and each of righiQuadro+1 rows that exists in the declaration, it
 * flags missing fields and inconsistent combinations of year, special case, redetermination,
 * instalment count and instalment number, and caps the expense by type. preliquidaComponente
 * zeroes the column 008 fields and the total field. Outside 730 mode the computed instalment is
 * written to column 008 and checked, and the sum of the stored column 008 values goes into the
 * total field. In 730 mode nothing is written, and the computed amounts are only summed into
 * totale, which getImportoRata returns.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {

	/**
	 * Running sum of row instalments, reset at the start of every liquidaComponente run.
	 */
	long totale = 0;
	boolean is730 = false;
	/**
	 * Offset, not a count: loops cover primaRiga..primaRiga+3 (four rows) by default, or three
	 * rows in 730 mode.
	 */
	int righiQuadro = 3;


	@Override
	protected void liquidaComponente() {

		double comodo = 0;
		totale = 0;
		// Expense caps indexed by tipo-1 clamped to 0..3, so tipo 1 or lower uses the first, 2 and
		// 3 the middle ones, and 4 or higher the last.
		long[] listaLimiteSuperiore = { 181818, 109091, 109091, 54545 };

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String nMod = Util.formNum(8, indmod);
			for (int r = primaRiga; r <= (primaRiga + righiQuadro); r++) {
				String nRiga = Util.formNum(3, r);
				// Keys are quadro + 3-digit row + 3-digit column + 8-digit module; values are read
				// even for rows that turn out not to exist.
				int tipo = I(quadro + nRiga + "001" + nMod);
				int anno = I(quadro + nRiga + "002" + nMod);
				int casiPart = I(quadro + nRiga + "003" + nMod);
				int rideterminazione = I(quadro + nRiga + "004" + nMod);
				int rateazione = I(quadro + nRiga + "005" + nMod);
				int nRata = I(quadro + nRiga + "006" + nMod);
				int spesa = I(quadro + nRiga + "007" + nMod);
				if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {

					if (!doc.esisteCampo(quadro + nRiga + "001" + nMod))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + nRiga + "001" + nMod, "");
					if (!doc.esisteCampo(quadro + nRiga + "002" + nMod))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + nRiga + "002" + nMod, "");
					if (!doc.esisteCampo(quadro + nRiga + "005" + nMod))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + nRiga + "005" + nMod, "");
					if (!doc.esisteCampo(quadro + nRiga + "006" + nMod))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + nRiga + "006" + nMod, "");
					if (!doc.esisteCampo(quadro + nRiga + "007" + nMod))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + nRiga + "007" + nMod, "");

					// Special cases 2 and 3 are rejected for the reference year.
					if ((casiPart == 2 || casiPart == 3) && anno == d.getInf().ANNO_RIFERIMENTO) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1263", quadro + nRiga + "003" + nMod, "");
					}

					// Redetermination is accepted only for year 2008 with special case 2 or 3.
					if (rideterminazione != 0) {
						if (anno != 2008 || (casiPart != 2 && casiPart != 3)) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1264", quadro + nRiga + "004" + nMod, "");
						}
					}

					if (anno == 2008) {
						if (rideterminazione != 0) {
							if ((nRata == 2 || nRata == 3) && rateazione != 5) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "1266", quadro + nRiga + "005" + nMod, "");
							}
							if (nRata == 1 && rateazione != 10) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "1268", quadro + nRiga + "005" + nMod, "");
							}
						} else {
							if (rateazione == 3) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "1270", quadro + nRiga + "005" + nMod, "");
							}
						}
					}
					if ((anno == 2009 || anno == 2010) && rateazione != 5) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1267", quadro + nRiga + "005" + nMod, "");
					}
					if (anno == 2011 && rateazione != 10) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1269", quadro + nRiga + "005" + nMod, "");
					}

					// Instalment number: for 2008 it must be 4 without redetermination and
					// anything but 4 with it; for other years year + nRata must equal
					// ANNO_PRESENTAZIONE.
					if (anno == 2008) {
						if ((rideterminazione != 0) && (nRata == 4)) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1611", quadro + nRiga + "006" + nMod, "");
						}
						if ((rideterminazione == 0) && (nRata != 4)) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1611", quadro + nRiga + "006" + nMod, "");
						}
					} else {
						if (anno + nRata != d.getInf().ANNO_PRESENTAZIONE)
							DIA(d.getInf().BLOCCANTE_NO_BP, "1611", quadro + nRiga + "006" + nMod, "");
					}

					String codice = quadro + nRiga + "007" + nMod;
					int indice = tipo - 1;
					if (indice < 0)
						indice = 0;
					if (indice > 3)
						indice = 3;
					comodo = listaLimiteSuperiore[indice];
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					if (L(codice) > comodo) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);
					}

					codice = quadro + nRiga + "008" + nMod;
					comodo = 0;
					// With rateazione 0 the instalment stays 0, so no division by zero occurs.
					if (rateazione != 0) {
						double numeratore = D(quadro + nRiga + "007" + nMod);
						if (rideterminazione != 0) {
							// N counts the instalments already taken since 2008. spesa /
							// rideterminazione is int division: spesa 10001 and rideterminazione 5
							// give R 2000, and with N 2 numeratore is 10001 - 4000 = 6001.
							int N = d.getInf().ANNO_RIFERIMENTO - 2008 + 1 - nRata;
							double R = spesa / rideterminazione;
							numeratore = spesa - N * R;
						}
						comodo = numeratore / rateazione;
					}

					if (!is730) {
						inserisciCampo(codice, comodo);
						// The stored field may differ from the computed value by at most 1 before
						// 1018 is raised; the total then adds the stored value, not comodo.
						if (Math.abs(L(codice) - comodo) > 1) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), Math.round(comodo));
						}
						totale += L(quadro + nRiga + "008" + nMod);
					} else {
						// Compound assignment to a long drops the fraction of the running sum at
						// each step.
						totale += comodo;
					}
				}
			}
		}
		if (!is730) {
			// The total lives on the row after the last expense row, column 001, module 1 only.
			String codice = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001";
			inserisciCampo(codice, totale);
			controllaUguaglianza(codice, totale, d.getInf().BLOCCANTE_NO_BP);
		}
	}

	@Override
	protected void preliquidaComponente() {
		if (!is730) {
			for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
				String nMod = Util.formNum(8, indmod);
				for (int r = primaRiga; r <= (primaRiga + righiQuadro); r++) {
					String nRiga = Util.formNum(3, r);
					inserisciCampo(quadro + nRiga + "008" + nMod, 0.0);
				}
			}
			String codice = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001";
			inserisciCampo(codice, 0.0);
		}
	}

	/**
	 * Holds 0 until liquidaComponente has run.
	 */
	public long getImportoRata() {
		return totale;
	}

	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, boolean _is730) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		is730 = _is730;
		if (is730)
			righiQuadro = 2;
	}

}
