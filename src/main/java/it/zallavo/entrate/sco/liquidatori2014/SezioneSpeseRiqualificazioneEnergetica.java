package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Checks the energy-upgrade expense rows, computes each annual instalment into column 009 and sums
 * the instalments per period.
 */
public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {

	/**
	 * Indexed by the period field (column 003). A period outside 0..2 makes the accumulation throw
	 * ArrayIndexOutOfBoundsException.
	 */
	long[] totale = new long[3];
	boolean is730 = false;
	int righiQuadro = 3;

	@Override
	protected void liquidaComponente() {
		double comodo = 0;
		String codice = "";
		// Upper limits on the expense, indexed by tipo - 1. The 65 table is used only for year
		// 2013 with period 2.
		long[] listaLimiteSuperiore_55 = { 181818, 109091, 109091, 54545 };
		long[] listaLimiteSuperiore_65 = { 153846, 92308, 92308, 46154 };
		long[] listaLimiteSuperiore;

		/**
		 * scorre su tutti i modelli (della scheda) ammissibili
		 */
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String nMod = Util.formNum(8, indmod);// modello i-esimo

			/**
			 * scorre su tutti i righi (del quadro) ammissibili
			 */
			for (int r = primaRiga; r <= (primaRiga + righiQuadro); r++) {

				String nRiga = Util.formNum(3, r);// riga r_esima

				// These fields are read before the existence check, so they are 0 for absent rows.
				int tipo = I(quadro + nRiga + "001" + nMod);
				int anno = I(quadro + nRiga + "002" + nMod);
				int periodo = I(quadro + nRiga + "003" + nMod);
				int casiPart = I(quadro + nRiga + "004" + nMod);
				int rideterminazione = I(quadro + nRiga + "005" + nMod);
				int rateazione = I(quadro + nRiga + "006" + nMod);
				int nRata = I(quadro + nRiga + "007" + nMod);
				int spesa = I(quadro + nRiga + "008" + nMod);

				/**
				 * se esiste il campo iniziale della sezione
				 */
				if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {

					if (!doc.esisteCampo(quadro + nRiga + "001" + nMod))
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1016", quadro + nRiga
										+ "001" + nMod, "");

					if (!doc.esisteCampo(quadro + nRiga + "002" + nMod))
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1016", quadro + nRiga
										+ "002" + nMod, "");

					/**
					 * controllo coerenza periodo d'imposta: presente solo per
					 * le spese dell'anno 2013
					 */
					if (anno == 2013) {
						if (!doc.esisteCampo(quadro + nRiga + "003" + nMod))
							DIA(d.getInf().BLOCCANTE_NO_BP,
									"1016", quadro
											+ nRiga + "003" + nMod, "");
					} else if (doc.esisteCampo(quadro + nRiga + "003" + nMod)) {
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1276", quadro
										+ nRiga + "003" + nMod,
								S(quadro + nRiga + "003" + nMod));
					}

					if (!doc.esisteCampo(quadro + nRiga + "006" + nMod))
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1016", quadro + nRiga
										+ "006" + nMod, "");

					if (!doc.esisteCampo(quadro + nRiga + "007" + nMod))
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1016", quadro + nRiga
										+ "007" + nMod, "");

					if (!doc.esisteCampo(quadro + nRiga + "008" + nMod))
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1016", quadro + nRiga
										+ "008" + nMod, "");

					// casi particolari 2 o 3 non ammessi per l'anno di riferimento
					if (casiPart == 2 || casiPart == 3) {
						if (anno == d.getInf().getAnnoRiferimento()) {
							DIA(d.getInf().BLOCCANTE_NO_BP,
									"1263", quadro
											+ nRiga + "004" + nMod, "");
						}
					}

					// se rideterminazione = 1, l'anno deve essere 2008 ed i
					// casi particolari 2 o 3
					if (rideterminazione != 0
							&& (anno != 2008 || (casiPart != 2 && casiPart != 3)))
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1264", quadro
										+ nRiga + "005" + nMod, "");

					// For 2008, rideterminazione requires 5 instalments when the instalment number
					// is 4 or 5, and 10 when it is 1 to 3.
					if (anno == 2008) {
						/**
						 * se il KBOX "rideterminazione" è on controllo la
						 * rateazione (Anno 2008) ---> cella: quadro+riga+'006'+modello
						 */
						if (rideterminazione != 0) {// Solo se esiste
													// Rideterminazione
							if ((nRata == 4 || nRata == 5) && rateazione != 5)
								DIA(d.getInf().BLOCCANTE_NO_BP,
										"1266",
										quadro + nRiga + "006" + nMod, "");
							if ((nRata == 1 || nRata == 2 || nRata == 3)
									&& rateazione != 10)
								DIA(d.getInf().BLOCCANTE_NO_BP,
										"1268",
										quadro + nRiga + "006" + nMod, "");
						}
					}

					/**
					 * controllo la rateazione (Anni 2009 o 2010) ---> cella:
					 * quadro+riga+'006'+modello
					 */
					if (anno == 2009 || anno == 2010) {
						if (rateazione != 5)
							DIA(d.getInf().BLOCCANTE_NO_BP,
									"1267", quadro
											+ nRiga + "006" + nMod, "");
					}

					/**
					 * controllo la rateazione (Anni 2011 o 2012) ---> cella:
					 * quadro+riga+'006'+modello
					 */
					if (anno == 2011 || anno == 2012) {
						if (rateazione != 10)
							DIA(d.getInf().BLOCCANTE_NO_BP,
									"1269", quadro
											+ nRiga + "006" + nMod, "");
					}

					if (anno == 2008) {
						if (rideterminazione != 0 && nRata == 6)
							DIA(d.getInf().BLOCCANTE_NO_BP,
									"1611", quadro
											+ nRiga + "007" + nMod, "");
						if (rideterminazione == 0 && nRata != 6)
							DIA(d.getInf().BLOCCANTE_NO_BP,
									"1611", quadro
											+ nRiga + "007" + nMod, "");
					} else if ((anno + nRata) != d.getInf().getAnnoPresentazione()) {
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1611", quadro
										+ nRiga + "007" + nMod, "");
					}
					/**
					 * controllo campo ammontare spese sostenute in corso
					 * d'anno
					 */
					codice = quadro + nRiga + "008" + nMod;

					// Si cerca il relativo limite
					if (anno == 2013 && periodo == 2) {
						listaLimiteSuperiore = listaLimiteSuperiore_65;
					} else {
						listaLimiteSuperiore = listaLimiteSuperiore_55;
					}

					// tipo is clamped to 0..3, so out-of-range types take the first or the last
					// limit.
					int indice = tipo - 1;
					if (indice < 0)
						indice = 0;
					if (indice > 3)
						indice = 3;

					comodo = listaLimiteSuperiore[indice];

					if (!doc.esisteCampo(codice)) {
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1016", codice, "");
					}

					if (L(codice) > comodo) {
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1027", codice,
								S(codice), comodo);
					}

					/**
					 * calcolo della rata annuale (spesa / rateazione),
					 * ricalcolata in caso di rideterminazione
					 */
					codice = quadro + nRiga + "009" + nMod;
					comodo = 0;
					if (rateazione != 0) {
						double numeratore = D(quadro + nRiga + "008" + nMod);
						if (rideterminazione != 0) {
							// Calcolo del nuovo numeratore
							int N = d.getInf().getAnnoRiferimento() - 2008 + 1;
							N -= nRata;
							double R = spesa / rideterminazione;
							numeratore = spesa - N * R;
						}
						// With rateazione zero the instalment stays 0, which avoids a division by
						// zero.
						comodo = numeratore / rateazione;
					}
					if (!is730) { // campo inserito nel preliquida
						inserisciCampo(codice, comodo);

						// A tolerance of 1 absorbs rounding between the declared and the computed
						// value.
						if (Math.abs(L(codice) - comodo) > 1) {
							DIA(d.getInf().BLOCCANTE_NO_BP,
									"1018", codice,
									S(codice), Math.round(comodo));
						}
					}
					// Outside 730 the declared value is summed; in 730 the rounded computed value
					// is summed, because no field is written.
					// Un periodo fuori intervallo non viene sommato.
					if (periodo >= 0 && periodo < totale.length) {
						if (!is730) {
							totale[periodo] += L(codice);
						} else {
							totale[periodo] += Math.round(comodo);
						}
					}

				}
			}
		}

		if (!is730) { // CONTROLLO
			/**
			 * calcolo del campo di quadro con il totale dei periodi 0 e 1
			 */
			codice = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001";
			inserisciCampo(codice, totale[0] + totale[1]);
			controllaUguaglianza(codice, totale[0] + totale[1],
					d.getInf().BLOCCANTE_NO_BP);

			/**
			 * calcolo del campo di quadro con il totale del periodo 2
			 */
			codice = quadro + Util.formNum(3, primaRiga + 5) + "001" + "00000001";
			inserisciCampo(codice, totale[2]);
			controllaUguaglianza(codice, totale[2],
					d.getInf().BLOCCANTE_NO_BP);
		}
	}

	/**
	 * Zeroes the computed fields before liquidaComponente, so absent rows still have a value; 730
	 * writes nothing.
	 */
	@Override
	protected void preliquidaComponente() {
		if (!is730) {

			/**
			 * inizializza a zero i campi calcolati
			 */
			double comodo = 0;
			for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
				String nMod = Util.formNum(8, indmod);
				for (int r = primaRiga; r <= (primaRiga + righiQuadro); r++) {
					String nRiga = Util.formNum(3, r);
					inserisciCampo(quadro + nRiga + "009" + nMod, comodo);
				}
			}

			String codice = quadro + Util.formNum(3, primaRiga + 4) + "001"
					+ "00000001";
			inserisciCampo(codice, comodo);
			codice = quadro + Util.formNum(3, primaRiga + 5) + "001"
					+ "00000001";
			inserisciCampo(codice, comodo);

		} else {
			// caso 730: nessun campo da inserire
			return;
		}
	}

	/**
	 * Metodo che ritorna il totale della rata suddiviso per periodo.
	 * 
	 * @return totale della rata per ciascun periodo.
	 */
	public long[] getImportoRata() {
		// This returns the internal array, not a copy, and its totals accumulate on every call to
		// liquidaComponente.
		return totale;
	}

	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	/**
	 * 
	 * @param d
	 *            diagnostica
	 * @param doc
	 *            lista dei campi
	 * @param quadro
	 *            nome del quadro in questione
	 * @param numMaxMod
	 *            numero massimo di modelli nel quadro
	 * @param primaRiga
	 *            prima riga del quadro
	 * @param _is730
	 *            se 730 si elabora un rigo in meno
	 */
	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga, boolean _is730) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		is730 = _is730;
		if (is730)
			righiQuadro = 2;
	}

}
