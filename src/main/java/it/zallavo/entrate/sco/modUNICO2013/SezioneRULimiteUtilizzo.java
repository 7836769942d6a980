package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.LiquidaDifferenzaFraColonne;
import it.zallavo.entrate.sco.liquidatori2013.LiquidatoreRiga;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

import java.util.Hashtable;

/**
 * Builds on SezioneRU, whose quadro, primaRiga, doc and d fields and S, L, D, DIA and getCodice
 * helpers this class uses.
 */
public class SezioneRULimiteUtilizzo extends SezioneRU {
	/**
	 * Cap read by getLimiteF24 and by liquidaParteI_limiteUtilizzo, which subtracts the row +2
	 * amount from it.
	 */
	private static final long LIMITE_F24 = 516457;
	/**
	 * Base amount in getCreditoResiduo before part III eccedenze are added and used credits and
	 * the F24 limit are subtracted.
	 */
	private static final double LIMITE_RESIDUO = 766457;
	/**
	 * When true, enables the comparisons against the previous-return residual, the computed
	 * spettante and getB.
	 */
	private boolean solare;

	public SezioneRULimiteUtilizzo(Hashtable<String, String> codiciRic,
			Hashtable<String, String> codiciSezioniPresenti, Trace d,
			ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, String tipoMod, boolean solare) {
		super(codiciRic, codiciSezioniPresenti, d, doc, quadro, numMaxMod,
				primaRiga, ultimaRiga, tipoMod);
		this.solare = solare;
	}

	/**
	 * Returns the credit codes that count for the current model type, or null when none of the
	 * four model checks match; esisteAlmenoUnCodiceCreditoSezI returns false for null.
	 */
	private String[] getElencoCodici() {
		String[] elenco_codici = null;
		if (isModelloUPF()) {
			elenco_codici = new String[] { "02", "03", "04", "05", "09", "VS",
					"TS", "17", "24", "30", "34", "38", "48", "50", "51",
					"53", "54", "55", "63", "74", "75", "77", "82", "83",
					"99" };
		} else if (isModelloUSC()) {
			elenco_codici = new String[] { "02", "03", "04", "05", "06", "09",
					"VS", "TS", "17", "23 ", "24", "34", "38", "48", "50",
					"51", "53", "54", "55", "63", "74", "75", "77", "82",
					"83", "99" };
		} else if (isModelloENC()) {
			elenco_codici = new String[] { "02", "03", "04", "09", "TS", "17",
					"24", "34", "38", "48", "50", "51", "53", "55", "63",
					"74", "75", "77", "82", "83", "99" };
		} else if (isModelloUSP()) {
			elenco_codici = new String[] { "02", "03", "04", "05", "09", "VS",
					"TS", "17", "24", "34", "38", "48", "50", "51", "53",
					"54", "55", "63", "74", "75", "77", "82", "83", "99" };
		}
		return elenco_codici;
	}

	/**
	 * Runs a RigaCreditoAnno liquidation for every existing row of the range in every module,
	 * passing the year the row is checked against.
	 */
	private void controllaAnnoDiRiferimento(int primaRiga, int ultimaRiga,
			boolean presenza_anno_formazione) {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String miaRiga = Util.formNum(3, r);
				// Rows absent in a module are skipped, so empty modules add no diagnostics.
				if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, modello)) {
					int anno_riferimento = d.getInf().ANNO_RIFERIMENTO;
					// For these two model types the year comes from field B63 instead: characters
					// 4 to 7 are parsed, so a shorter or non-numeric value throws.
					if (isModelloUSC() || isModelloENC()) {
						anno_riferimento = Integer.parseInt(S("B63").substring(
								4, 8));
					}
					Riga riga_credito_anno = new RigaCreditoAnno(d, doc,
							quadro, r, m, anno_riferimento,
							presenza_anno_formazione);
					riga_credito_anno.liquida();
				}
			}
		}
	}

	/**
	 * For each module and row, reports 1016 on every constrained column that is empty while
	 * another constraining column of the same row is filled; with a non-null subLiquidatore it
	 * also recomputes the row's last constraining column.
	 */
	private void controllaPresenzaCampiObbligatori(int[] colonneVincolate,
			int[] colonneVincolanti, int inizio, int fine,
			LiquidatoreRiga subLiquidatore) {
		long calcolato;
		// Only whether subLiquidatore is null is read here; it switches the difference step on.
		boolean controllaDifferenze = subLiquidatore != null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			int r = inizio;
			while (r <= fine) {
				for (int i = 0; i < colonneVincolate.length; i++) {
					int numeroColonna = colonneVincolate[i];
					String codiceColonnaDaVerificare = getCodice(quadro, r,
							numeroColonna, mod);
					boolean esisteColonnaDaVerificare = doc.dich
							.esisteCampo(codiceColonnaDaVerificare);
					for (int j = 0; j < colonneVincolanti.length; j++) {
						int colonna = colonneVincolanti[j];
						// A column is never tested against itself, so one constrained column alone
						// cannot raise 1016.
						if (colonna != numeroColonna) {
							String codice = getCodice(quadro, r, colonna, mod);
							boolean esisteColonnaDiControllo = doc.dich
									.esisteCampo(codice);
							if (!esisteColonnaDaVerificare
									&& esisteColonnaDiControllo) {
								DIA(d.getInf().BLOCCANTE_NO_BP,
										"1016",
										codiceColonnaDaVerificare, "", "");
							}
						}
					}
				}
				if (controllaDifferenze) {
					// ultima colonna = terzultima - penultima, mai negativa
					String codice = getCodice(quadro, r,
							colonneVincolanti[colonneVincolanti.length - 1],
							mod);
					// Needs at least three constraining columns. Part III ({1..6}) gives column 4
					// minus column 5 into column 6, part IV ({1..5}) column 3 minus column 4 into
					// column 5; example: 1000 minus 1500 gives -500, clamped to 0.
					calcolato = L(getCodice(quadro, r, colonneVincolanti[colonneVincolanti.length - 3], mod))
							- L(getCodice(
									quadro,
									r,
									colonneVincolanti[colonneVincolanti.length - 2],
									mod));
					if (calcolato < 0) {
						calcolato = 0;
					}
					// The value is stored before controllaUguaglianza is called with it at
					// blocking level.
					inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice, calcolato,
							d.getInf().BLOCCANTE_NO_BP);
				}
				r++;
			}
		}
	}

	/**
	 * Raises confirmation 4825 when column 4 of the total row exceeds the residual from
	 * getCreditoResiduo.
	 */
	private void controllaTotaleCreditiDaUtilizzare(int rigaTotaleCrediti,
			double credito_residuo) {
		String codice = getCodice(rigaTotaleCrediti, 4);
		if (D(codice) > credito_residuo) {
			DIA(d.getInf().CONFERMA, "4825", codice,
					S(codice), credito_residuo);
		}
	}

	/**
	 * True when row 1 column 1 of any module holds one of the listed codes.
	 */
	private boolean esisteAlmenoUnCodiceCreditoSezI(String[] elenco_codici) {
		if (elenco_codici == null || elenco_codici.length == 0) {
			return false;
		}
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			for (int i = 0; i < elenco_codici.length; i++) {
				String codiceSezI = S(getCodice(quadro, 1, 1, mod));
				String codiceConfronto = elenco_codici[i];
				if (codiceSezI.equals(codiceConfronto)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns on the first module and row whose colonnaCodice equals codiceCredito.
	 */
	private boolean esisteEccedenza(String codiceCredito, int inizio, int fine,
			int colonnaCodice) {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			// Inclusive upper bound, as in getEccedenze: the row at fine is matched too.
			for (int i = inizio; i <= fine; i++) {
				String codiceConfronto = S(getCodice(quadro, i, colonnaCodice,
						mod));
				if (codiceConfronto.equals(codiceCredito)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean esisteEccedenzaParteIIIPerCodiceCredito(
			String codiceCredito) {
		// Part III keeps its credit code in column 2.
		return esisteEccedenza(codiceCredito, primaRiga + 12, primaRiga + 15,
				2);
	}

	/**
	 * Part IV keeps its credit code in column 1.
	 */
	private boolean esisteEccedenzaParteIVPerCodiceCredito(String codiceCredito) {
		return esisteEccedenza(codiceCredito, primaRiga + 16, primaRiga + 19,
				1);
	}

	/**
	 * The local primaRiga shadows the field and feeds both bounds, so with the flag set the window
	 * is rows +1 to +5 instead of +0 to +4.
	 */
	private boolean esisteParteI(boolean ignoraCasellaSoggettiEsonerati) {
		int primaRiga = this.primaRiga;
		if (ignoraCasellaSoggettiEsonerati) {
			primaRiga++;
		}
		return esisteSezioneRU(primaRiga, primaRiga + 4);
	}

	/**
	 * Offsets match those used by the liquidaParte methods for each part.
	 */
	private boolean esisteParteII() {
		return esisteSezioneRU(primaRiga + 5, primaRiga + 11);
	}

	private boolean esisteParteIII() {
		return esisteSezioneRU(primaRiga + 12, primaRiga + 15);
	}

	private boolean esisteParteIV() {
		return esisteSezioneRU(primaRiga + 16, primaRiga + 19);
	}

	private boolean esisteParteV() {
		return esisteSezioneRU(primaRiga + 20, primaRiga + 23);
	}

	/**
	 * Adds column 4 of row 7 once per module whose row 7 code is "17", plus column 4 of row 404.
	 * Each matching module adds its own row 7 column 4 value.
	 */
	private long getB() {
		long B = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceCredito = S(getCodice(quadro, 7, 1, mod));
			if (codiceCredito.equals("17")) {
				B += L(getCodice(quadro, 7, 4, mod));
			}
		}
		// Row 404 is added once whatever the module count; example: two modules with code 17
		// holding 100 and 200, plus 50 in row 404, give 350.
		B += L(getCodice(404, 4));
		return B;
	}

	/**
	 * Result is max(0, LIMITE_RESIDUO + eccedenza_2008noLim - used credits in column 1 -
	 * limiteF24). Example: 766457 + 0 - 100000 - 516457 gives 150000; with 300000 used the
	 * negative result becomes 0.
	 */
	private double getCreditoResiduo(int rigaTotaleCreditiUtilizzati,
			double eccedenza_2008noLim, double limiteF24) {
		long totaleCreditiUtilizzati = L(getCodice(
				rigaTotaleCreditiUtilizzati, 1));
		return Math.max(0, LIMITE_RESIDUO + eccedenza_2008noLim
				- totaleCreditiUtilizzati - limiteF24);
	}

	/**
	 * Sums row 2 column 1 of modules whose row 1 code is listed, row 401 column 1, part III column
	 * 4 for codes 07, S6 and 23, and part IV column 3 for codes 07, 06 and 23;
	 * liquidaParteI_creditoResiduo compares the declared residual with it.
	 */
	private long getCreditoResiduoPrecedenteDichiarazione() {
		long credito = 0;
		String[] elenco_codici = getElencoCodici();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			String codiceCredito = S(getCodice(quadro, 1, 1, modulo));
			if (esiste_almeno_un_codice(elenco_codici, codiceCredito)) {
				credito += L(getCodice(quadro, 2, 1, modulo));
			}
		}
		credito += L(getCodice(401, 1));
		long eccedenze = getEccedenzeParteIIIPerCodice(new String[] { "07",
				"S6", "23" }, 4);
		credito += eccedenze;
		eccedenze = getEccedenzeParteIVPerCodice(
				new String[] { "07", "06", "23" }, 3);
		credito += eccedenze;
		return credito;
	}

	/**
	 * For each module whose row 1 code is listed, adds row 5 column 2 and row 3 column 1, then
	 * adds column 1 of rows 23, 402 and 403.
	 */
	private long getCreditoSpettante() {
		long credito_spettante = 0;
		String[] elenco_codici = getElencoCodici();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			String codiceCredito = S(getCodice(quadro, 1, 1, modulo));
			if (esiste_almeno_un_codice(elenco_codici, codiceCredito)) {
				long somma = L(getCodice(quadro, 5, 2, modulo))
						+ L(getCodice(quadro, 3, 1, modulo));
				credito_spettante += somma;
			}
		}
		long altriCrediti = L(getCodice(23, 1)) + L(getCodice(402, 1))
				+ L(getCodice(403, 1));
		credito_spettante += altriCrediti;
		return credito_spettante;
	}

	private long getEccedenzaParteIII(String[] codiciEsclusi, int colonnaCodice,
			int colonnaValore) {
		int inizio = primaRiga + 12;
		int fine = primaRiga + 15;
		return getEccedenze(inizio, fine, codiciEsclusi, colonnaCodice,
				colonnaValore);
	}

	private long getEccedenzaParteIV(String[] codiciEsclusi, int colonnaCodice,
			int colonnaValore) {
		int inizio = primaRiga + 16;
		int fine = primaRiga + 19;
		return getEccedenze(inizio, fine, codiciEsclusi, colonnaCodice,
				colonnaValore);
	}

	/**
	 * Part V excludes no codes and reads values from column 3.
	 */
	private long getEccedenzaParteV() {
		int inizio = primaRiga + 20;
		int fine = primaRiga + 23;
		return getEccedenze(inizio, fine, new String[] {}, 1, 3);
	}

	/**
	 * Adds colonnaValore for each row and module whose colonnaCodice is not in codiciEsclusi; an
	 * empty list adds every row.
	 */
	private long getEccedenze(int inizio, int fine, String[] codiciEsclusi,
			int colonnaCodice, int colonnaValore) {
		String codice;
		long ecc = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			// The end row is inclusive here (i <= fine), so with fine = primaRiga + 15 rows
			// +12..+15 are summed, as the liquidaParte methods visit them; shifting
			// either bound changes which rows count.
			for (int i = inizio; i <= fine; i++) {
				boolean daAggiungere = true;
				codice = S(getCodice(quadro, i, colonnaCodice, mod));
				for (int j = 0; j < codiciEsclusi.length; j++) {
					// One match is enough to exclude; repeats in the list change nothing.
					if (codice.equals(codiciEsclusi[j])) {
						daAggiungere = false;
					}
				}
				if (daAggiungere) {
					ecc += L(getCodice(quadro, i, colonnaValore, mod));
				}
			}
		}
		return ecc;
	}

	private long getEccedenzeParteIIIPerCodice(String[] codiciCredito,
			int colonnaValore) {
		int inizio = primaRiga + 12;
		int fine = primaRiga + 15;
		int colonnaCodice = 2;
		return getEccedenzePerCodiceCredito(inizio, fine, colonnaCodice,
				colonnaValore, codiciCredito);
	}

	private long getEccedenzeParteIVPerCodice(String[] codiciCredito,
			int colonnaValore) {
		int inizio = primaRiga + 16;
		int fine = primaRiga + 19;
		int colonnaCodice = 1;
		return getEccedenzePerCodiceCredito(inizio, fine, colonnaCodice,
				colonnaValore, codiciCredito);
	}

	/**
	 * Unlike getEccedenze, this adds only rows whose code is listed.
	 */
	private long getEccedenzePerCodiceCredito(int inizio, int fine,
			int colonnaCodice, int colonnaValore, String[] codiciCredito) {
		String codice;
		long ecc = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			// Inclusive upper bound: with fine = primaRiga + 19 rows +16..+19 are read. A code
			// listed twice in codiciCredito adds the same row value twice.
			for (int i = inizio; i <= fine; i++) {
				codice = S(getCodice(quadro, i, colonnaCodice, mod));
				for (int j = 0; j < codiciCredito.length; j++) {
					if (codice.equals(codiciCredito[j])) {
						ecc += L(getCodice(quadro, i, colonnaValore, mod));
					}
				}
			}
		}
		return ecc;
	}

	/**
	 * Example: a field of 600000 gives 516457, one of 200000 gives 200000.
	 */
	private double getLimiteF24(int rigaF24) {
		double limite = Math
				.min(LIMITE_F24, L(getCodice(rigaF24, 1)));
		return limite;
	}

	@Override
	public void handleSezione() {
		liquidaComponente();
	}

	@Override
	protected void liquidaComponente() {
		// Derived totals are set to 0 first, so when the exemption box stops the parts from
		// running they are left at 0.
		resetParteI();
		// Runs whether or not the box is set; it reports only when the box is filled.
		verificaEsoneroLimiteUtilizzo(primaRiga);
		String codice = getCodice(primaRiga, 1);
		// All five parts run only when the exemption box at primaRiga column 1 is empty.
		if (!doc.esisteCampo(codice)) {
			liquidaParteI();
			liquidaParteII();
			liquidaParteIII();
			liquidaParteIV();
			liquidaParteV();
		}
	}

	/**
	 * Order matters: column 3 is written before the di-cui check and the difference read it,
	 * column 5 before the limit reads it, and the limit in row +3 before the excess reads it.
	 */
	private void liquidaParteI() {
		// Part III skips codes 62, 64 and 65, with codes in column 2 and values in column 4; part
		// IV sums column 3 of every row.
		long residuo_eccedenze_III = getEccedenzaParteIII(new String[] { "62",
				"64", "65" }, 2, 4);
		long ammontare_eccedenze_IV = getEccedenzaParteIV(new String[] {}, 1, 3);
		liquidaParteI_creditoResiduo();
		liquidaParteI_creditoSpettante();
		liquidaParteI_totaleCrediti();
		liquidaParteI_diCuiEccedenze(residuo_eccedenze_III,
				ammontare_eccedenze_IV);
		liquidaParteI_differenza();
		liquidaParteI_contributiUtilizzatiF24();
		liquidaParteI_limiteUtilizzo();
		liquidaParteI_eccedenza();
	}

	/**
	 * Reports 4845 when the F24 amount in row +2 is filled although the difference in row +1
	 * column 5 is at most 250000.
	 */
	private void liquidaParteI_contributiUtilizzatiF24() {
		String codice = getCodice(primaRiga + 2, 1);
		String codiceControllo = getCodice(primaRiga + 1, 5);
		if (doc.esisteCampo(codice) && L(codiceControllo) <= 250 * 1000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4845", codice,
					S(codice));
		}
	}

	private void liquidaParteI_creditoResiduo() {
		String codice = getCodice(primaRiga + 1, 1);
		String[] elenco_codici = getElencoCodici();
		// True when column 1 of any of rows 23 to 27 is filled or code 23 appears in part III or
		// IV.
		boolean compilato23 = doc.esisteCampo(getCodice(23, 1))
				|| doc.esisteCampo(getCodice(24, 1))
				|| doc.esisteCampo(getCodice(25, 1))
				|| doc.esisteCampo(getCodice(26, 1))
				|| doc.esisteCampo(getCodice(27, 1))
				|| esisteEccedenzaParteIIIPerCodiceCredito("23")
				|| esisteEccedenzaParteIVPerCodiceCredito("23");
		boolean esistono_codici_in_eccedenze = compilato23
				|| esisteEccedenzaParteIIIPerCodiceCredito("07")
				|| esisteEccedenzaParteIIIPerCodiceCredito("S6");
		boolean esisteCodiceInSezI = esiste_almeno_un_codice(elenco_codici)
				|| esisteAlmenoUnCodiceCreditoSezI(elenco_codici);
		// Blocking 4853 when credit codes exist but the exemption box, the residual and the
		// spettante are all empty; filling either amount clears it.
		if ((esisteCodiceInSezI || esistono_codici_in_eccedenze)
				&& !doc.esisteCampo(getCodice(primaRiga, 1))
				&& !doc.esisteCampo(codice)
				&& !doc.esisteCampo(getCodice(primaRiga + 1, 2))) {
			DIA(d.getInf().BLOCCANTE_NO_BP,
					"4853", codice,
					"");
		}
		// Example: a declared residual of 1000 against 1500 from the previous return raises
		// confirmation 4849 unless the exemption box is filled.
		if (solare) {
			long credito_residuo_prec_dic = getCreditoResiduoPrecedenteDichiarazione();
			if (L(codice) < credito_residuo_prec_dic
					&& !doc.esisteCampo(getCodice(primaRiga, 1))) {
				DIA(d.getInf().CONFERMA,
						"4849",
						codice, S(codice), credito_residuo_prec_dic);
			}
		}
	}

	/**
	 * Column 2 of row +1: required when row 23 column 1 is filled, and in solare mode recomputed
	 * from getCreditoSpettante.
	 */
	private void liquidaParteI_creditoSpettante() {
		String codice = getCodice(primaRiga + 1, 2);
		String[] elenco_codici = getElencoCodici();
		if (!doc.esisteCampo(codice) && doc.esisteCampo(getCodice(23, 1))) {
			DIA(d.getInf().BLOCCANTE_NO_BP,
					"1018", codice, "");
		}
		boolean esisteCodiceInSezI = esiste_almeno_un_codice(elenco_codici)
				|| esisteAlmenoUnCodiceCreditoSezI(elenco_codici);
		if (esisteCodiceInSezI && !doc.esisteCampo(getCodice(primaRiga, 1))
				&& !doc.esisteCampo(codice)
				&& !doc.esisteCampo(getCodice(primaRiga + 1, 1))) {
			DIA(d.getInf().BLOCCANTE_NO_BP,
					"4853", codice,
					"");
		}
		if (solare) {
			long credito_spettante = getCreditoSpettante();
			// When the field keyed by quadro, primaRiga, "001" and "00000001" exists, the computed
			// credit becomes 0.
			if (doc.esisteCampo(quadro + Util.formNum(3, primaRiga) + "001"
					+ "00000001")) {
				credito_spettante = 0;
			}
			// With ASSISTENZA set the declared value is not overwritten before
			// valoreUgualeRispettoAlControllo compares it with the computed one.
			if (!d.getInf().ASSISTENZA) {
				inserisciCampo(codice, credito_spettante);
			}
			valoreUgualeRispettoAlControllo(L(codice), credito_spettante,
					codice, "5875");
		}
	}

	/**
	 * Checks the di-cui amount in row +1 column 4 against the residual in column 1 and, above the
	 * 250000 threshold on column 3, against part III plus part IV eccedenze.
	 */
	private void liquidaParteI_diCuiEccedenze(long residuo_eccedenze_III,
			long ammontare_eccedenze_IV) {
		String codice = getCodice(primaRiga + 1, 4);
		String codiceConfronto = getCodice(primaRiga + 1, 1);
		if (L(codice) > L(codiceConfronto)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice,
					S(codice));
		}
		// Under ASSISTENZA the 4855 mismatch is raised at level 4 instead of the blocking level.
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if (d.getInf().ASSISTENZA) {
			rcAppo = 4;
		}
		codiceConfronto = getCodice(primaRiga + 1, 3);
		// Example: a total of 250000 or less makes any filled column 4 an error 4845; a total of
		// 300000 with part III 10000 and part IV 5000 requires column 4 to be 15000.
		if (L(codiceConfronto) <= 250 * 1000) {
			if (doc.esisteCampo(codice)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4845",
						codice, S(codice));
			}
		} else {
			long confronto = residuo_eccedenze_III + ammontare_eccedenze_IV;
			if (L(codice) != confronto) {
				DIA(rcAppo,
						"4855",
						codice, S(codice), confronto);
			}
		}
		// Both following checks raise confirmation 4872: a filled amount with parts III and IV
		// empty, or a positive amount with both eccedenze sums at 0.
		boolean esisteTotaleCreditiEccedenzeAnniPrec = doc.dich
				.esisteCampo(codice);
		if (esisteTotaleCreditiEccedenzeAnniPrec && !esisteParteIII()
				&& !esisteParteIV()) {
			DIA(d.getInf().CONFERMA, "4872", codice,
					S(codice));
		}
		if (L(codice) > 0 && residuo_eccedenze_III == 0
				&& ammontare_eccedenze_IV == 0) {
			DIA(d.getInf().CONFERMA, "4872", codice,
					S(codice));
		}
	}

	/**
	 * Example: column 3 = 300000 and column 4 = 20000 give 280000; column 3 = 200000 gives 0 as it
	 * is at most 250000, and column 4 above column 3 also gives 0.
	 */
	private void liquidaParteI_differenza() {
		String codice = getCodice(primaRiga + 1, 5);
		long calcolato = L(getCodice(primaRiga + 1, 3))
				- L(getCodice(primaRiga + 1, 4));
		if (calcolato < 0 || L(getCodice(primaRiga + 1, 3)) <= 250 * 1000) {
			calcolato = 0;
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		String codiceConfronto = getCodice(primaRiga + 1, 3);
		if (L(codiceConfronto) <= 250 * 1000) {
			if (doc.esisteCampo(codice)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4845",
						codice, S(codice));
			}
		}
		if (doc.esisteCampo(codice)
				&& L(getCodice(primaRiga + 1, 3)) <= 250 * 1000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4845", codice,
					S(codice));
		}
	}

	/**
	 * Excess is the difference in row +1 column 5 minus the limit in row +3 column 1, floored at 0
	 * and zeroed when the difference is at most 250000; example: 800000 minus 750000 gives 50000.
	 */
	private void liquidaParteI_eccedenza() {
		long differenzaTotaleLimite;
		String codice = getCodice(primaRiga + 4, 1);
		String controllo = getCodice(primaRiga + 1, 5);
		boolean esistonoRigheSuParteIII_IV = esisteParteIII()
				|| esisteParteIV();
		differenzaTotaleLimite = L(getCodice(primaRiga + 1, 5))
				- L(getCodice(primaRiga + 3, 1));
		if (differenzaTotaleLimite < 0) {
			differenzaTotaleLimite = 0;
		}
		if (L(controllo) <= 250 * 1000) {
			differenzaTotaleLimite = 0;
		}
		inserisciCampo(codice, differenzaTotaleLimite);
		controllaUguaglianza(codice, differenzaTotaleLimite,
				d.getInf().BLOCCANTE_NO_BP);
		if (doc.esisteCampo(codice) && L(controllo) <= 250 * 1000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4845", codice,
					S(codice), L(controllo));
		}
		// Part V totals are the reference; the first 4864 is reported on row +20 column 3 of
		// module 00000001 when parts III or IV exist, no excess was computed and the field differs
		// from part V.
		long eccedenze_incorso = getEccedenzaParteV();
		if (esistonoRigheSuParteIII_IV && differenzaTotaleLimite == 0
				&& L(codice) != eccedenze_incorso) {
			String campoFocus = getCodice(quadro, primaRiga + 20, 3,
					"00000001");
			DIA(d.getInf().BLOCCANTE_NO_BP, "4864",
					campoFocus, "", "");
		}
		if (!doc.esisteCampo(codice) && differenzaTotaleLimite > 0
				&& L(controllo) > 250 * 1000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4854",
					codice, S(codice), L(controllo));
		}
		if (L(codice) > 0 && !esisteParteV()) {
			DIA(d.getInf().CONFERMA, "4887", codice,
					S(codice));
		}
		// The second 4864 compares excess and part V in every case, at level 4 under ASSISTENZA.
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if (d.getInf().ASSISTENZA) {
			rcAppo = 4;
		}
		if (L(codice) != eccedenze_incorso) {
			DIA(rcAppo,
					"4864",
					codice, S(codice), eccedenze_incorso);
		}
	}

	/**
	 * Limit is 250000 plus what remains of LIMITE_F24 after the row +2 amount, or 0 when the
	 * difference is at most 250000. Example: F24 16457 gives A = 500000 and 750000; F24 600000
	 * gives A = 0 and 250000.
	 */
	private void liquidaParteI_limiteUtilizzo() {
		String codice = getCodice(primaRiga + 3, 1);
		long A = LIMITE_F24 - L(getCodice(primaRiga + 2, 1));
		if (A < 0) {
			A = 0;
		}
		long calcolato = 250 * 1000 + A;
		if (L(getCodice(primaRiga + 1, 5)) <= 250 * 1000) {
			calcolato = 0;
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		// 4845 when the limit is filled but the difference is at most 250000; 4846 below when it
		// is empty but the difference exceeds that.
		if (doc.esisteCampo(codice)
				&& L(quadro + Util.formNum(3, primaRiga + 1) + "005"
						+ "00000001") <= 250 * 1000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4845", codice,
					S(codice));
		}
		if (!doc.esisteCampo(codice)
				&& L(quadro + Util.formNum(3, primaRiga + 1) + "005"
						+ "00000001") > 250 * 1000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4846",
					codice, S(codice));
		}
		// In solare mode a positive limit must be at least getB; example: getB 350 against a limit
		// of 300 raises 4847.
		if (solare) {
			long B = getB();
			if (L(codice) > 0) {
				if (B > L(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4847",
							codice, S(codice));
				}
			}
		}
	}

	/**
	 * The exemption box forces 0; otherwise residual plus spettante, floored at 0 if the sum is
	 * negative.
	 */
	private void liquidaParteI_totaleCrediti() {
		long calcolato = 0;
		String codice = getCodice(primaRiga + 1, 3);
		if (doc.esisteCampo(getCodice(primaRiga, 1))) {
			calcolato = 0;
		} else {
			calcolato = L(getCodice(primaRiga + 1, 1))
					+ L(getCodice(primaRiga + 1, 2));
			calcolato = Math.max(0, calcolato);
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Skipped when the field keyed by quadro, primaRiga, "001" and "00000001" exists.
	 */
	private void liquidaParteII() {
		String codice = quadro + Util.formNum(3, primaRiga) + "001"
				+ "00000001";
		if (!doc.esisteCampo(codice)) {
			int rigaTotaleCreditiUtilizzati = primaRiga + 9;
			int rigaF24 = primaRiga + 10;
			int rigaTotaleCrediti = primaRiga + 11;
			// Part III column 6 for codes other than 62, 64 and 65 feeds the residual.
			long eccedenza_2008noLim = getEccedenzaParteIII(new String[] {
					"62", "64", "65" }, 2, 6);
			// The used total must be written before getCreditoResiduo reads it from column 1 of
			// row +9.
			liquidaTotaleCreditiUtilizzati(rigaTotaleCreditiUtilizzati);
			liquidaTotaliDaUtilizzare();
			double limiteF24 = getLimiteF24(rigaF24);
			double credito_residuo = getCreditoResiduo(
					rigaTotaleCreditiUtilizzati, eccedenza_2008noLim, limiteF24);
			controllaTotaleCreditiDaUtilizzare(rigaTotaleCrediti,
					credito_residuo);
		}
	}

	/**
	 * Checks years, then year and code pairs, then required columns and the column 6 difference.
	 */
	private void liquidaParteIII() {
		int inizio = primaRiga + 12;
		int fine = primaRiga + 15;
		controllaAnnoDiRiferimento(inizio, fine, true);
		int[] vincolate = { 1, 2, 3, 4 };
		int[] vincolanti = { 1, 2, 3, 4, 5, 6 };
		// In part III column 1 holds the year and column 2 the credit code.
		controllaAnnoCodiceCredito(inizio, fine, 1, 2);
		LiquidaDifferenzaFraColonne subLiquidatore = new LiquidaDifferenzaFraColonne(
				d, doc, 1, 6, 4, 5);
		controllaPresenzaCampiObbligatori(vincolate, vincolanti, inizio, fine,
				subLiquidatore);
	}

	/**
	 * Reports 1012 when year and code are both filled and the code is not among the values
	 * getValoriPossibiliDaRisorseDiscr returns for that year from the model's combo resource.
	 */
	private void controllaAnnoCodiceCredito(int inizio, int fine,
			int colonnaAnno, int colonnaCodiceCredito) {
		String mod;
		String anno;
		String codiceCredito;
		String risorse_combo = getCodiceModelloCCCYY() + "_combo_RU_VI_C";
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			for (int r = inizio; r <= fine; r++) {
				anno = getCodice(quadro, r, colonnaAnno, mod);
				codiceCredito = getCodice(quadro, r, colonnaCodiceCredito, mod);
				boolean esisteAnno = doc.dich.esisteCampo(anno);
				boolean esisteCodiceCredito = doc.dich
						.esisteCampo(codiceCredito);
				if (esisteAnno
						&& esisteCodiceCredito
						&& !esisteInVincoli(
								S(codiceCredito),
								getValoriPossibiliDaRisorseDiscr(anno,
										risorse_combo))) {
					DIA(d.getInf().BLOCCANTE_NO_BP,
							"1012",
							codiceCredito, S(codiceCredito) + " - "
									+ S(anno), "");
				}
			}
		}
	}

	/**
	 * Both sides are trimmed, so padded values match their unpadded form.
	 */
	private boolean esisteInVincoli(String valoreCampo, String[] valoriPossibili) {
		for (int i = 0; i < valoriPossibili.length; i++) {
			if (valoriPossibili[i].trim().equals(valoreCampo.trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Part IV: no year and code pairing, columns 1 to 3 required, column 5 recomputed from columns
	 * 3 and 4.
	 */
	private void liquidaParteIV() {
		int inizio = primaRiga + 16;
		int fine = primaRiga + 19;
		controllaAnnoDiRiferimento(inizio, fine, false);
		int[] vincolate = { 1, 2, 3 };
		int[] vincolanti = { 1, 2, 3, 4, 5 };
		LiquidaDifferenzaFraColonne subLiquidatore = new LiquidaDifferenzaFraColonne(
				d, doc, 1, 5, 3, 4);
		controllaPresenzaCampiObbligatori(vincolate, vincolanti, inizio, fine,
				subLiquidatore);
	}

	/**
	 * Part V has no difference column; each filled code in column 1 then goes through
	 * controllaPresenzaCodiceCredito.
	 */
	private void liquidaParteV() {
		int inizio = primaRiga + 20;
		int fine = primaRiga + 23;
		controllaAnnoDiRiferimento(inizio, fine, false);
		int[] vincolate = { 1, 2, 3 };
		int[] vincolanti = { 1, 2, 3 };
		controllaPresenzaCampiObbligatori(vincolate, vincolanti, inizio, fine,
				null);
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			for (int riga = inizio; riga <= fine; riga++) {
				String campo = getCodice(quadro, riga, 1, mod);
				if (doc.dich.esisteCampo(campo)) {
					controllaPresenzaCodiceCredito(campo);
				}
			}
		}
	}

	/**
	 * The used total is the column 1 sum over part II rows +5 to +8, written into row +9 then
	 * compared.
	 */
	private void liquidaTotaleCreditiUtilizzati(int rigaTotaleCreditiUtilizzati) {
		String codice = getCodice(rigaTotaleCreditiUtilizzati, 1);
		long somma = somma(primaRiga + 5, primaRiga + 8, 1);
		inserisciCampo(codice, somma);
		valoreUgualeRispettoAlControllo(L(codice), somma, codice);
	}

	/**
	 * Zeroes, for module 00000001, the fields keyed "003" and "005" on row +1, "001" on row +9 and
	 * "001" to "004" on row +11.
	 */
	private void resetParteI() {
		long calcolato = 0;
		inserisciCampo(
				quadro + Util.formNum(3, primaRiga + 1) + "003" + "00000001",
				calcolato);
		inserisciCampo(
				quadro + Util.formNum(3, primaRiga + 1) + "005" + "00000001",
				calcolato);
		inserisciCampo(
				quadro + Util.formNum(3, primaRiga + 9) + "001" + "00000001",
				calcolato);
		inserisciCampo(
				quadro + Util.formNum(3, primaRiga + 11) + "001" + "00000001",
				calcolato);
		inserisciCampo(
				quadro + Util.formNum(3, primaRiga + 11) + "002" + "00000001",
				calcolato);
		inserisciCampo(
				quadro + Util.formNum(3, primaRiga + 11) + "003" + "00000001",
				calcolato);
		inserisciCampo(
				quadro + Util.formNum(3, primaRiga + 11) + "004" + "00000001",
				calcolato);
	}

	private void verificaEsoneroLimiteUtilizzo(int riga) {
		String codice = getCodice(riga, 1);
		if (doc.esisteCampo(codice)) {
			if (esisteParteI(true)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4867",
						codice, S(codice));
			}
			if (esisteParteII()) {
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4868",
						codice, S(codice));
			}
			if (esisteParteIII()) {
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4869",
						codice, S(codice));
			}
			if (esisteParteIV()) {
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4870",
						codice, S(codice));
			}
			if (esisteParteV()) {
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4871",
						codice, S(codice));
			}
		}
	}
}
