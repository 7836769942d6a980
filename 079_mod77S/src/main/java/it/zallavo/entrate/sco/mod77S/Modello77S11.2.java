package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S11;
import it.zallavo.entrate.sco.mod770.Modello77011;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi11;

public class Modello77S11 extends Modello77011 {

	int numMaxRighi = 0;

	/**
	 * This method feeds the riassuntivi table with per-code amounts from quadri DB, DD and AU for
	 * the module chosen by suffisso_nome_campo. Each aggiornaValori call adds one amount under a
	 * CF_sostituto and an SS code, along with counts of how many values were added (POSITIVI) and
	 * subtracted (NEGATIVI). TROVATO_SS is always sent as 0.
	 */
	private void aggiorna_riassuntivi(String suffisso_nome_campo) {

		String quadro = "";
		int num_max_righe = 0;

		long dati[] = new long[TabellaRiassuntivi11.N_ELEM];
		String codice_campo_SS = "";
		String CF_sostituto = "";
		String codice_campo = "";

		Dichiarazione77S11 dichiarazione = (Dichiarazione77S11) dich;

		// A DA header value of "0" counts as no value at all. Only when the value is empty are the
		// DB and DD summaries produced; in that case they are stored under the empty code.
		if (!S("DA000000" + suffisso_nome_campo).equals("0"))
			CF_sostituto = S("DA000000" + suffisso_nome_campo);
		else
			CF_sostituto = "";

		if (CF_sostituto.equals("")) {

			quadro = "DB";
			// This is read before the check for whether DB exists. The count is only used inside
			// the DB block.
			num_max_righe = dichiarazione
					.maxRigaDaQuadroModulo(quadro, suffisso_nome_campo);

			if (dich.esisteQuadroModulo(quadro, suffisso_nome_campo)) {

				codice_campo_SS = "SS002001";
				// The total for SS002001 is field 005 minus fields 073 and 075, all read from row
				// 001. For that reason NEGATIVI is 2 here, one for each value subtracted, and
				// POSITIVI is 1.
				dati[TabellaRiassuntivi11.IMPORTO] = L(quadro + "001005"
						+ suffisso_nome_campo)
						- L(quadro + "001073" + suffisso_nome_campo)
						- L(quadro + "001075" + suffisso_nome_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 2;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				// Every entry gets a fresh array, so values set for one code never carry over into
				// the next entry given to aggiornaValori.
				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002002";
				codice_campo = quadro + "001014" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002003";
				dati[TabellaRiassuntivi11.IMPORTO] = L(quadro + "001039"
						+ suffisso_nome_campo)
						+ L(quadro + "001045" + suffisso_nome_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 2;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002004";
				codice_campo = quadro + "001007" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002005";
				codice_campo = quadro + "001008" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002006";
				codice_campo = quadro + "001016" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002007";
				codice_campo = quadro + "001074" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002008";
				codice_campo = quadro + "001009" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002009";
				codice_campo = quadro + "001010" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002010";
				codice_campo = quadro + "001012" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002011";
				codice_campo = quadro + "001019" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002012";
				codice_campo = quadro + "001020" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002013";
				codice_campo = quadro + "001094" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002014";
				codice_campo = quadro + "001095" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002015";
				codice_campo = quadro + "001108" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002016";
				codice_campo = quadro + "001109" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002017";
				codice_campo = quadro + "001110" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002018";
				codice_campo = quadro + "001111" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002019";
				codice_campo = quadro + "001124" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002020";
				codice_campo = quadro + "001125" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				// The row loop runs only inside the DB block. Row numbers go from 1 up to
				// maxRigaDaQuadroModulo, so when that returns 0 no row is visited. Row 001
				// therefore feeds both the fixed totals above and this loop.
				for (int indriga = 1; indriga <= num_max_righe; indriga++) {

					// The three negative entries for this row are skipped only when column 078
					// equals BS(110) and BL(111) is 3 or 4 at the same time. If either test fails,
					// the row's amounts are taken away again.
					if (!S(quadro + Util.formNum(3, indriga) + "078"
							+ suffisso_nome_campo).equals(BS(110))
							|| (BL(111) != 3 && BL(111) != 4)) {

						dati = new long[TabellaRiassuntivi11.N_ELEM];
						codice_campo_SS = "SS002001";
						codice_campo = quadro + Util.formNum(3, indriga) + "083"
								+ suffisso_nome_campo;

						// The amount is negated so that each row's value is subtracted from the
						// SS002001 total built from the DB first row. NEGATIVI is counted as 1 and
						// POSITIVI as 0 for this entry.
						dati[TabellaRiassuntivi11.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi11.POSITIVI] = 0;
						dati[TabellaRiassuntivi11.NEGATIVI] = 1;
						dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi11.N_ELEM];
						codice_campo_SS = "SS002002";
						codice_campo = quadro + Util.formNum(3, indriga) + "084"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi11.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi11.POSITIVI] = 0;
						dati[TabellaRiassuntivi11.NEGATIVI] = 1;
						dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi11.N_ELEM];
						codice_campo_SS = "SS002009";
						codice_campo = quadro + Util.formNum(3, indriga) + "089"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi11.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi11.POSITIVI] = 0;
						dati[TabellaRiassuntivi11.NEGATIVI] = 1;
						dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

					}

					// A row subtracts its 104 and 105 amounts only when field 102 exists for that
					// row. The field that is checked differs from the fields that are read, so the
					// two must be kept in step if either code changes.
					if (dich.esisteCampo(quadro + Util.formNum(3, indriga)
							+ "102" + suffisso_nome_campo)) {
						dati = new long[TabellaRiassuntivi11.N_ELEM];
						codice_campo_SS = "SS002013";
						codice_campo = quadro + Util.formNum(3, indriga) + "104"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi11.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi11.POSITIVI] = 0;
						dati[TabellaRiassuntivi11.NEGATIVI] = 1;
						dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi11.N_ELEM];
						codice_campo_SS = "SS002014";
						codice_campo = quadro + Util.formNum(3, indriga) + "105"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi11.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi11.POSITIVI] = 0;
						dati[TabellaRiassuntivi11.NEGATIVI] = 1;
						dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

					}

					// Here field 119 controls whether fields 114 to 117 are subtracted. The same
					// pattern follows with field 133 controlling fields 129 and 130.
					if (dich.esisteCampo(quadro + Util.formNum(3, indriga)
							+ "119" + suffisso_nome_campo)) {

						dati = new long[TabellaRiassuntivi11.N_ELEM];
						codice_campo_SS = "SS002015";
						codice_campo = quadro + Util.formNum(3, indriga) + "114"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi11.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi11.POSITIVI] = 0;
						dati[TabellaRiassuntivi11.NEGATIVI] = 1;
						dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi11.N_ELEM];
						codice_campo_SS = "SS002016";
						codice_campo = quadro + Util.formNum(3, indriga) + "115"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi11.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi11.POSITIVI] = 0;
						dati[TabellaRiassuntivi11.NEGATIVI] = 1;
						dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi11.N_ELEM];
						codice_campo_SS = "SS002017";
						codice_campo = quadro + Util.formNum(3, indriga) + "116"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi11.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi11.POSITIVI] = 0;
						dati[TabellaRiassuntivi11.NEGATIVI] = 1;
						dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi11.N_ELEM];
						codice_campo_SS = "SS002018";
						codice_campo = quadro + Util.formNum(3, indriga) + "117"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi11.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi11.POSITIVI] = 0;
						dati[TabellaRiassuntivi11.NEGATIVI] = 1;
						dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

					}

					if (dich.esisteCampo(quadro + Util.formNum(3, indriga)
							+ "133" + suffisso_nome_campo)) {

						dati = new long[TabellaRiassuntivi11.N_ELEM];
						codice_campo_SS = "SS002019";
						codice_campo = quadro + Util.formNum(3, indriga) + "129"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi11.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi11.POSITIVI] = 0;
						dati[TabellaRiassuntivi11.NEGATIVI] = 1;
						dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

						dati = new long[TabellaRiassuntivi11.N_ELEM];
						codice_campo_SS = "SS002020";
						codice_campo = quadro + Util.formNum(3, indriga) + "130"
								+ suffisso_nome_campo;

						dati[TabellaRiassuntivi11.IMPORTO] = -L(codice_campo);
						dati[TabellaRiassuntivi11.POSITIVI] = 0;
						dati[TabellaRiassuntivi11.NEGATIVI] = 1;
						dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

						riassuntivi.aggiornaValori(CF_sostituto,
								codice_campo_SS, dati);

					}

					// for the Z and Z1 cases the amounts are scaled by the
					// row's percentage in column 141
					double percentuale = 1;
					// Only the values "Z" and "Z1" in DA001010 switch on scaling; for any other
					// value percentuale stays 1, so the amounts at 241 and 242 pass through
					// unchanged apart from rounding.
					if (S("DA001010" + suffisso_nome_campo).equals("Z")
							|| S("DA001010" + suffisso_nome_campo).equals("Z1"))
						percentuale = D(quadro + Util.formNum(3, indriga)
								+ "141" + suffisso_nome_campo) / 100.0;

					dati = new long[TabellaRiassuntivi11.N_ELEM];
					codice_campo_SS = "SS002021";

					codice_campo = quadro + Util.formNum(3, indriga) + "241"
							+ suffisso_nome_campo;

					// The product is a double and Math.round turns it back into a long, rounding
					// halves upward. With a percentage of 50 and an amount of 1001, the entry is
					// 500.5, stored as 501.
					dati[TabellaRiassuntivi11.IMPORTO] = Math
							.round((L(codice_campo) * percentuale));

					dati[TabellaRiassuntivi11.POSITIVI] = 1;
					dati[TabellaRiassuntivi11.NEGATIVI] = 0;
					dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

					riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS,
							dati);

					dati = new long[TabellaRiassuntivi11.N_ELEM];
					codice_campo_SS = "SS002022";

					codice_campo = quadro + Util.formNum(3, indriga) + "242"
							+ suffisso_nome_campo;

					// This entry uses the same percentuale as SS002021 above, so both columns of a
					// row are scaled by the same share of that row's column 141.
					dati[TabellaRiassuntivi11.IMPORTO] = Math.round((L(codice_campo) * percentuale));
					
					dati[TabellaRiassuntivi11.POSITIVI] = 1;
					dati[TabellaRiassuntivi11.NEGATIVI] = 0;
					dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

					riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS,
							dati);

				}
			}

			quadro = "DD";
			if (dich.esisteQuadroModulo(quadro, suffisso_nome_campo)) {

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002023";
				codice_campo = quadro + "001005" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002024";

				dati[TabellaRiassuntivi11.IMPORTO] = L(quadro + "001004"
						+ suffisso_nome_campo)
						+ L(quadro + "001009" + suffisso_nome_campo);
				// From here on the DD pairs add two row-001 fields into a single code, and
				// POSITIVI is 2 to match the number of values added.
				dati[TabellaRiassuntivi11.POSITIVI] = 2;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002025";
				codice_campo = quadro + "001014" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002026";

				dati[TabellaRiassuntivi11.IMPORTO] = L(quadro + "001012"
						+ suffisso_nome_campo)
						+ L(quadro + "001017" + suffisso_nome_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 2;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002027";
				codice_campo = quadro + "001023" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002028";

				dati[TabellaRiassuntivi11.IMPORTO] = L(quadro + "001022"
						+ suffisso_nome_campo)
						+ L(quadro + "001028" + suffisso_nome_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 2;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002029";
				codice_campo = quadro + "001034" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002030";

				dati[TabellaRiassuntivi11.IMPORTO] = L(quadro + "001033"
						+ suffisso_nome_campo)
						+ L(quadro + "001039" + suffisso_nome_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 2;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002031";
				codice_campo = quadro + "001045" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002032";

				dati[TabellaRiassuntivi11.IMPORTO] = L(quadro + "001044"
						+ suffisso_nome_campo)
						+ L(quadro + "001050" + suffisso_nome_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 2;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002033";
				codice_campo = quadro + "001079" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002034";

				dati[TabellaRiassuntivi11.IMPORTO] = L(quadro + "001077"
						+ suffisso_nome_campo)
						+ L(quadro + "001082" + suffisso_nome_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 2;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002035";
				codice_campo = quadro + "001056" + suffisso_nome_campo;

				dati[TabellaRiassuntivi11.IMPORTO] = L(codice_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 1;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002036";

				dati[TabellaRiassuntivi11.IMPORTO] = L(quadro + "001054"
						+ suffisso_nome_campo)
						+ L(quadro + "001059" + suffisso_nome_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 2;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002037";

				// Only field 065 is read here, but POSITIVI is still 2.
				dati[TabellaRiassuntivi11.IMPORTO] = L(quadro + "001065"
						+ suffisso_nome_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 2;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);

				dati = new long[TabellaRiassuntivi11.N_ELEM];
				codice_campo_SS = "SS002038";

				dati[TabellaRiassuntivi11.IMPORTO] = L(quadro + "001064"
						+ suffisso_nome_campo)
						+ L(quadro + "001069" + suffisso_nome_campo);
				dati[TabellaRiassuntivi11.POSITIVI] = 2;
				dati[TabellaRiassuntivi11.NEGATIVI] = 0;
				dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

				riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS, dati);
			}
		}

		// AU is handled whatever the DA value is. Its CF_sostituto comes from AU's own header
		// field, so its totals can end up under a different substitute than the DB and DD totals.
		quadro = "AU";
		num_max_righe = dichiarazione.maxRigaDaQuadroModulo(quadro,
				suffisso_nome_campo);
		// The first value assigned here is always replaced by the if/else below. A value of "0"
		// becomes the empty string, just as it does for DA.
		CF_sostituto = S(quadro + "000000" + suffisso_nome_campo);
		if (!S(quadro + "000000" + suffisso_nome_campo).equals("0"))
			CF_sostituto = S(quadro + "000000" + suffisso_nome_campo);
		else
			CF_sostituto = "";

		if (dich.esisteQuadroModulo(quadro, suffisso_nome_campo)) {

			// The outer loop covers the six SS003 codes, SS003001 to SS003006. The inner loop adds
			// every AU row into the code that matches the column.
			for (int indcol = 1; indcol <= 6; indcol++) {

				// The code is built from indcol, so changing the loop bound also changes which
				// SS003 codes get written.
				codice_campo_SS = "SS003" + Util.formNum(3, indcol);

				for (int indriga = 1; indriga <= num_max_righe; indriga++) {

					dati = new long[TabellaRiassuntivi11.N_ELEM];
					codice_campo = quadro
							+ Util.formNum(3, indriga)
							+ Util.formNum(3, indcol + 24)
							+ suffisso_nome_campo;

					String codice_campo1 = quadro
							+ Util.formNum(3, indriga)
							+ Util.formNum(3, indcol + 41)
							+ suffisso_nome_campo;

					// Each AU row adds column indcol+24 and subtracts column indcol+41. For indcol
					// 1 these are columns 025 and 042; for indcol 6 they are 030 and 047. That is
					// why POSITIVI and NEGATIVI are both 1.
					dati[TabellaRiassuntivi11.IMPORTO] = (L(codice_campo) - L(codice_campo1));

					dati[TabellaRiassuntivi11.POSITIVI] = 1;
					dati[TabellaRiassuntivi11.NEGATIVI] = 1;
					dati[TabellaRiassuntivi11.TROVATO_SS] = 0;

					riassuntivi.aggiornaValori(CF_sostituto, codice_campo_SS,
							dati);
				}

			}

		}

	}
}
