/*
 * Runs the checks and calculations for the RP section of a declaration, whose values are fields
 * keyed by section code, three-digit row, three-digit column and eight-digit module number.
 * preliquidaComponente seeds some total fields with zero, then liquidaComponente runs, in a fixed
 * order, several section objects and three private methods. These share the inherited quadro, d
 * and doc state. Each step reads entered fields across every module up to getNumMaxMod(), raises
 * diagnostics through DIA with a severity from d.getInf(), and writes computed totals back with
 * inserisciCampo. Each written total is followed by controllaUguaglianza or
 * controllaMoltiplicazione, which compares it against the stored field.
 */
package it.zallavo.entrate.sco.modUNICOPF2015;

import it.zallavo.entrate.sco.calcolo2015.DatiRistrutturazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2016.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2020.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.pf2017.PrevidenzaComplementare;
import it.zallavo.entrate.sco.pf2015.Ristrutturazione;
import it.zallavo.entrate.sco.pf2016.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.pf2016.SpeseAcquistoAbitazioniLocazione;
import it.zallavo.entrate.sco.pf2016.SpeseArredoImmobiliRistrutturati;

public class QuadroRP extends Quadro {

	@Override
	protected void preliquidaComponente() {
		// Seeds these fields with zero before liquidation; RP039 column 001 and RP048 columns 001
		// to 004 are overwritten later with computed totals.
		inserisciCampo("RP03900100000001", 0.0);
		inserisciCampo("RP04800100000001", 0.0);
		inserisciCampo("RP04800200000001", 0.0);
		inserisciCampo("RP04800300000001", 0.0);
		inserisciCampo("RP04800400000001", 0.0);
		inserisciCampo("RP05700300000001", 0.0);
		inserisciCampo("RP05700600000001", 0.0);
		inserisciCampo("RP05700700000001", 0.0);
		inserisciCampo("RP06500100000001", 0.0);
		inserisciCampo("RP06600100000001", 0.0);

	}

	@Override
	protected void liquidaComponente() {

		Sezione sez;
		// Severity handed to the non-resident step is CONFERMA, replaced by 4 for assistance
		// declarations.
		int rc = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA)
			rc = 4;

		/// non residenti
		new QuadroRPNoResidenti(d, doc, quadro, rc).liquida();

		// SEZIONE I - oneri detraibili
		sez = new SezioneOneriDetraibili(d, doc, quadro, getNumMaxMod());
		sez.liquida();

		liquidaRPSezII();

		liquidaRPSezIII_A();

		sez = new SezioneDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 51, 53, 41, 47);
		sez.liquida();

		int rcAppo = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA)
			rcAppo = 4;

		sez = new RicercaDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 41, 47, 51, 53, rcAppo);
		sez.liquida();

		new SpeseArredoImmobiliRistrutturati(d, doc, quadro, 57).liquida();

		sez = new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadro, getNumMaxMod(), 61);
		sez.liquida();

		liquidaRPSezV_VI();

		// The recalculated-charges section gets BLOCCANTE_NO_BP, lowered to 4 for assistance
		// declarations or when codiceCarica is 7.
		rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if (d.getInf().ASSISTENZA || I(DatiComuniIrpef.codiceCarica) == 7)
			rcAppo = 4;

		sez = new SezioneOneriRideterminati(d, doc, quadro, getNumMaxMod(), rcAppo);
		sez.liquida();
	}

	public QuadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RP", quadroDaLiquidare);
	}

	/**
	 * Liquidazione della sezione II del quadro: controlli sugli oneri deducibili
	 * e calcolo del totale nel rigo 39
	 */
	private void liquidaRPSezII() {
		String quadroRiga, codice = "", riga, modello;
		int[] contaCodiceSezII;
		double[] importoCodiceSezII;
		long comodo, somma, deduzione_fruibile_1, deduzione_richiesta;

		comodo = somma = 0;
		// Caps on column 001 of rows 23 and 24 (1549 and 12395), checked on the first module only.
		if (L(quadro + "023001" + "00000001") > 1549)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027",
					quadro + "023001",
					S(quadro + "023001" + "00000001"), 1549);
		if (L(quadro + "024001" + "00000001") > 12395)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027",
					quadro + "024001",
					S(quadro + "024001" + "00000001"), 12395);
		// Arrays are sized N_CODICI + 1 so a code indexes them directly (1 to 6); slot 0 stays
		// unused and codes outside 1..6 are still added to somma but not tallied.
		int N_CODICI = 6;
		contaCodiceSezII = new int[N_CODICI + 1];
		importoCodiceSezII = new double[N_CODICI + 1];
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modello = Util.formNum(8, indmod);
			// rigo 22
			if (doc.dich.esisteQuadroRigaModello(quadro, "022", modello)) {
				// A row 22 with no column 001 is flagged; otherwise its column 002 amount joins
				// somma and a column 001 equal to field B2 only warns.
				if (!doc.esisteCampo("RP022001" + modello)) {
					DIA(d.getInf().CONFERMA, "1016",
							"RP022001" + modello, "", "");
				} else {
					somma += L("RP022002" + modello);
					if (S("RP022001" + modello).equals(S("B2")))
						DIA(d.getInf().WARNING_CONTROLLI, "4532",
								"RP022001" + modello, S("RP022001" + modello), "");
				}
			}
			// rigo 26: codice e importo degli oneri deducibili
			if (doc.dich.esisteQuadroRigaModello(quadro, "026", modello)) {
				quadroRiga = quadro + "026";
				long codice_oneri_deducibili = L(quadroRiga + "001" + modello);
				long importo_oneri_deducibili = L(quadroRiga + "002" + modello);
				// A code without an amount only warns, while an amount without a code blocks.
				if (codice_oneri_deducibili != 0 && importo_oneri_deducibili == 0)
					DIA(d.getInf().WARNING_CONTROLLI, "1016",
							quadroRiga + "002" + modello, "",
							"");
				if (codice_oneri_deducibili == 0 && importo_oneri_deducibili != 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
							quadroRiga + "001" + modello, "",
							"");
				// Counts each code across all modules so a repeat raises 4025, and accumulates
				// per-code amounts for the limit checks below.
				for (int c = 1; c <= N_CODICI; c++)
					if (codice_oneri_deducibili == c) {
						contaCodiceSezII[c]++;
						if (contaCodiceSezII[c] > 1)
							DIA(d.getInf().WARNING_CONTROLLI, "4025",
									quadroRiga +  "001" + modello, "", "");
						importoCodiceSezII[c] += importo_oneri_deducibili;
						break;
					}
				somma += importo_oneri_deducibili;
			}
			// rigo 33
			riga = "033";
			codice = quadro + riga + "001" + modello;
			// A row 33 amount without its code blocks; columns 002 and 003 are added to somma
			// either way.
			if (doc.dich.esisteCampo(quadro + riga + "002" + modello) && !doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			somma += L(quadro + riga + "002" + modello) + L(quadro + riga + "003" + modello);
		}
		// 4025 controllo su codici presenti più di 1 volta nel quadro (può scattare da
		// 001 a 006)
		if (importoCodiceSezII[1] > 3615)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4068",
					quadro,
					Util.format(importoCodiceSezII[1]), 3615);

		DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");

		if (!d.getInf().ASSISTENZA) {
			// Limits scale with the RN reference income; a negative result is clamped to zero and
			// one unit of tolerance is allowed.
			double redditoRiferimentoAgevolazioni = D(qn.redditoRiferimentoAgevolazioni);
			// controllo congruità rispetto a reddito con max 2%
			comodo = Math.round(0.02 * redditoRiferimentoAgevolazioni);

			if (comodo < 0)
				comodo = 0;
			if (importoCodiceSezII[2] > comodo + 1) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027",
						quadro,
						Util.format(importoCodiceSezII[2]), comodo);
			}

			// minimo tra 70.000 euro e il 10% del reddito
			comodo = Math.min(70000, Math.round(0.10 * redditoRiferimentoAgevolazioni));
			if (comodo < 0)
				comodo = 0;
			if (importoCodiceSezII[3] > comodo + 1) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027",
						quadro,
						Util.format(importoCodiceSezII[3]), comodo);
			}
		} else { // per i modelli assistenza 70.000 su dichiarazione
			comodo = 70000;
			if (importoCodiceSezII[3] > comodo)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027",
						quadro,
						Util.format(importoCodiceSezII[3]), comodo);
		}

		if (!d.getInf().ASSISTENZA) {

			boolean LSUconcorre = (new DatiComuniIrpef(doc, "RN")).getLSUconcorre();
			Sezione previdenzaComplementare = new PrevidenzaComplementare(d, doc, quadro, 27, L(qn.complessivo),
					L("RN00200100000001"), "RC", 1, 3, LSUconcorre);
			previdenzaComplementare.liquida();

		} else {
			// Example: if row 28 columns 001 and 002 sum to 3000, the limit rises to 7747, then
			// column 001 of rows 27 to 31 is subtracted and the result floored at zero before
			// comparing with the claimed columns.
			final int limiteModPFAinizio = 5165;
			long limite = limiteModPFAinizio;
			if (L("RP02800100000001") + L("RP02800200000001") < limiteModPFAinizio)
				limite = 7747;
			deduzione_fruibile_1 = limite - L("RP02700100000001") - L("RP02800100000001") - L("RP02900100000001")
					- L("RP03000100000001") - L("RP03100100000001");
			if (deduzione_fruibile_1 < 0)
				deduzione_fruibile_1 = 0;
			deduzione_richiesta = L("RP02700200000001") + L("RP02800200000001") + L("RP03000200000001")
					+ L("RP03100300000001");
			if (deduzione_richiesta > deduzione_fruibile_1)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4533",
						"RP02700200000001",
						S("RP02700200000001"), deduzione_fruibile_1);
		}

		Riga speseAcquistoAbitazioniLocazione = new SpeseAcquistoAbitazioniLocazione(d, doc, quadro, 32);
		speseAcquistoAbitazioniLocazione.liquida();

		codice = quadro + "039001" + "00000001";
		// Module-1 fields of rows 21 to 32 are added to the per-module sums gathered above; the
		// grand total becomes RP039 column 001.
		somma += L("RP02100100000001") + L("RP02300100000001") + L("RP02400100000001") + L("RP02500100000001")
				+ L("RP02700200000001") + L("RP02800200000001") + L("RP02900200000001") + L("RP03000200000001")
				+ L("RP03100300000001") + L("RP03200400000001");
		inserisciCampo(codice, somma);
		controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);
	}

	private void liquidaRPSezIII_A() {
		String riga = "";
		String codice = "";
		// Overwrites the inherited quadro field, and the value stays in place for liquidaRPSezV_VI
		// and the sections created afterwards.
		quadro = "RP";

		String data_nascita = S("B34");
		int eta = 0;
		// Age is computed only for an 8-character B34, taking its last four characters as the
		// birth year; otherwise it stays 0.
		if (data_nascita.length() == 8)
			eta = d.getInf().getAnnoRiferimento() - Util.valoreInt(data_nascita.substring(4, 8));

		long[] totRate = new long[5];
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = 41; indriga <= 47; indriga++) {
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					String quadroRiga = quadro + riga;
					int anno = I(quadroRiga + "001" + modello);
					int periodo = I(quadroRiga + "002" + modello);
					int casella = I(quadroRiga + "004" + modello);

					// caselle 005 006
					int casellaClimaticheModEnergetica = I(quadroRiga + "005" + modello);
					long casellaImportoClimaticheModEnergetica = L(quadroRiga + "007" + modello);
					// When the matching MP row has a positive column 009, the instalment is
					// recomputed by DatiRistrutturazione and overwrites RP column 009 before the
					// limit checks.
					long spesaTotale = L("MP" + riga + "009" + modello);

					double opzioneRateizzazione = 0, rataSpettante = 0;
					final long limite48000 = 48000;
					long limite100000 = 100000;

					// ristrutturazioni
					Ristrutturazione rigaRP= new Ristrutturazione(d, doc, quadro, indriga, indmod, eta);
					rigaRP.liquida();

					// Opzione di rateizzazione
					if (D(quadro + riga + "B08" + modello) > 0)
						opzioneRateizzazione = 10.0;
					else if (D(quadro + riga + "A08" + modello) > 0)
						opzioneRateizzazione = 5.0;

					if (spesaTotale > 0) {
						rataSpettante = new DatiRistrutturazione(doc, d.getInf().getAnnoRiferimento())
								.liquida_Ristrutturazione(quadro, riga, modello);
						inserisciCampo(quadroRiga + "009" + modello, rataSpettante);
					}

					codice = quadroRiga + "009" + modello;

					double limite = 0;
					int rcAppo = d.getInf().CONFERMA;
					// The first limit only picks the severity: with option 10 it is 10000, with
					// option 5 it is 20000, and with no option it is 0, so any amount over 1
					// becomes blocking.
					if (opzioneRateizzazione != 0)
						limite = Math.round(limite100000 / opzioneRateizzazione);

					if (L(codice) > limite + 1)
						rcAppo = d.getInf().BLOCCANTE_NO_BP;

					// Final limit depends on box 3 and the year. Example: option 10, year 2010,
					// amount 9000 exceeds 4800 + 1 but not 10000 + 1, so 1027 is raised with
					// CONFERMA severity.
					if (opzioneRateizzazione != 0) {
						if (casella == 3)
							limite = limite100000 / opzioneRateizzazione;
						else if (anno == 2012 && periodo == 3 || anno > 2012)
							limite = 96000 / opzioneRateizzazione;
						else
							limite = limite48000 / opzioneRateizzazione;
					}
					limite = Math.round(limite);
					if (L(codice) > limite + 1)
						DIA(rcAppo, "1027",
								codice, S(codice), limite);

					if (L(codice) == 0)
						DIA(d.getInf().WARNING_CONTROLLI, "1016",
								codice, "", "");
					// Period 0 goes to bucket 3 for years 2013 and 2014 and to bucket 2 otherwise;
					// any other period indexes totRate directly.
					if (I(quadroRiga + "002" + modello) == 0)  // casella =0 rate sparse
						if (anno == 2013 || anno == 2014)
							totRate[3] += L(codice);
						else
							totRate[2] += L(codice);
					else
						totRate[I(quadroRiga + "002" + modello)] += L(codice);
				}

			}

		}

		// Buckets 1 to 4 become RP048 columns 001 to 004 on the first module.
		for (int c = 1; c <= 4; c++) {
			codice = "RP048" + Util.formNum(3, c) + "00000001";
			inserisciCampo(codice, totRate[c]);
			controllaUguaglianza(codice, totRate[c], d.getInf().BLOCCANTE_NO_BP);
		}

	}

	private void liquidaRPSezV_VI() {

		String codice, riga, perc, giorni, nModello;
		int i;
		int[] contaCodiceSezIV;
		long somma_giorni, investimenti;
		double calcolato;
		double importo, codice_onere;

		contaCodiceSezIV = new int[2 + 1];

		calcolato = somma_giorni = investimenti = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nModello = Util.formNum(8, indmod);

			for (int r = 71; r <= 72; r++) {
				riga = Util.formNum(3, r);

				i = 0;
				// Row 71 keeps days in column 002 and percentage in 003, while row 72 shifts both
				// one column left (001 and 002).
				if (r == 72)
					i = 1;

				giorni = quadro + riga + Util.formNum(3, 2 - i) + nModello;
				perc = quadro + riga + Util.formNum(3, 3 - i) + nModello;
				if (r == 71
						&& doc.dich.esisteQuadroRigaModello(quadro + riga + nModello))
					if (L(quadro + riga + "001" + nModello) == 0)
						DIA(d.getInf().WARNING_CONTROLLI, "1016",
								quadro + riga + "001" + nModello, "", "");
				if (D(perc) != 0 && I(giorni) == 0)
					DIA(d.getInf().WARNING_CONTROLLI, "4032", giorni, "", "");
				if (I(giorni) != 0 && D(perc) == 0)
					DIA(d.getInf().WARNING_CONTROLLI, "4031", perc, "", "");

				// Days from rows 71 and 72 of every module are summed; over 365 raises 4024 after
				// the loop.
				somma_giorni += I(giorni);
			}

			riga = "073";
			codice = quadro + riga + "001" + nModello;
			// Row 73 column 001 is capped at 6318 per module.
			if (L(codice) > 6318)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 6318);

			riga = "080";
			if (this.doc.dich.esisteQuadroRigaModello(quadro, riga, nModello)) {
				codice = quadro + riga + "001" + nModello;
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				codice = quadro + riga + "002" + nModello;
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

				// Columns 003 and 004 are required only when column 002 is below 4.
				if (L(quadro + riga + "002" + nModello) < 4) {
					codice = quadro + riga + "003" + nModello;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
								codice, "");

					codice = quadro + riga + "004" + nModello;
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
								codice, "");

				}
				codice = quadro + riga + "005" + nModello;
				calcolato = 0;

				// Column 005 is 19% of column 003 when column 004 is 1, else 25%. Example: 1000
				// gives 190 or 250; stored column 005 values of every module sum into RP080 column
				// 006.
				if (I(quadro + riga + "002" + nModello) < 4) {
					if (I(quadro + riga + "004" + nModello) == 1)
						calcolato = D(quadro + riga + "003" + nModello) * 0.19;
					else
						calcolato = D(quadro + riga + "003" + nModello) * 0.25;
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
				}
				investimenti += L(codice);
			}

			riga = "083";
			codice_onere = D(quadro + riga + "001" + nModello);
			importo = D(quadro + riga + "002" + nModello);
			if (codice_onere != 0 && importo == 0)
				DIA(d.getInf().WARNING_CONTROLLI, "1016",
						quadro + riga + "   " + nModello, "",
						"");
			if (codice_onere == 0 && importo != 0)
				DIA(d.getInf().WARNING_CONTROLLI, "1016",
						quadro + riga + "   " + nModello, "",
						"");

			// Codes 1 and 2 of row 83 are counted across modules so a repeat warns with 4025.
			for (int c = 1; c <= 2; c++)
				if (codice_onere == c) {
					contaCodiceSezIV[c]++;
					if (contaCodiceSezIV[c] > 1)
						DIA(d.getInf().WARNING_CONTROLLI, "4025",
								quadro + riga + "001" + nModello, "", "");
					break;
				}
		}

		if (somma_giorni > 365)
			DIA(d.getInf().CONFERMA, "4024", quadro + "071002", "", "");

		codice = quadro + "080006" + "00000001";
		inserisciCampo(codice, investimenti);
		controllaUguaglianza(codice, investimenti, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Columns 001 and 003 of row 57 are capped at 10000 per module, and each following column gets
	 * a tenth, rounded.
	 */
	private void liquidaRPSezIII_C() {
		String riga;
		String modello, codice;
		int indcolonna;

		riga = "057";
		codice = "";

		long calcolato, totale;
		calcolato = totale = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modello = Util.formNum(8, indmod);
			for (indcolonna = 1; indcolonna <= 3; indcolonna += 2) { // colonne 1 e 3, calcolo nelle colonne successive
				codice = quadro + riga + Util.formNum(3, indcolonna) + modello;
				if (L(codice) > 10000)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1027",
							codice, S(codice), 10000);

				codice = quadro + riga + Util.formNum(3, indcolonna + 1) + modello;
				// Example: 7345 / 10 = 734.5, which Math.round turns into 735.
				calcolato = Math.round(D(quadro + riga + Util.formNum(3, indcolonna) + modello) / 10.0);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice,
						calcolato, d.getInf().BLOCCANTE_NO_BP);
				totale += L(codice);
			}
		}

		// The summed tenths of all modules are written to column 005 of the first module.
		codice = quadro + riga + "005" + "00000001";
		inserisciCampo(codice, totale);
		controllaUguaglianza(codice, totale, d.getInf().BLOCCANTE_NO_BP);
	}

}
