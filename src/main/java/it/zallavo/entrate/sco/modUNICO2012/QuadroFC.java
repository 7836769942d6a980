/*
 * Computes and checks section FC of the declaration, one model at a time. preliquidaComponente
 * first deletes the computed cells that liquidaComponente later writes back. liquidaComponente
 * then walks each model from 1 to getNumMaxMod() in a fixed order: header checks, the income
 * increase and decrease totals, gross income and net income, carried-forward losses, Section IV
 * presumed income, the imputation rows 61 to 70, interest rows 71 to 74, and the row 75
 * attestations. Most later steps read cells written earlier in the same pass, so the order of the
 * steps matters. Every field key is "FC", a three-digit row, a three-digit column and the model
 * suffix.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Passes "FC" as the section name to the superclass; both overrides below work on cells keyed by
 * that name.
 */
public class QuadroFC extends Quadro {

	/**
	 * Costruttore della classe QuadroFC.java
	 * 
	 * @param d
	 *            : Parametri.
	 * @param doc
	 *            : Contenuto del documento.
	 * @param quadroDaLiquidare
	 */
	public QuadroFC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// Chiama il costruttore della superclasse, concretizzando il nome del
		// quadro
		super(d, doc, "FC", quadroDaLiquidare);
	}

	/**
	 * @see Quadro#preliquidaComponente()
	 */
	@Override
	protected void preliquidaComponente() {
		// Righi di imputazione
		for (int r = 61; r <= 70; r++) {
			// Reddito (perdita) di pertinenza
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, r)
					+ "003");
			// Imposta netta di pertinenza
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, r)
					+ "004");
		}

		// Titoli, immobili e immobilizzazioni: valori calcolati
		for (int r = 55; r <= 57; r++) {
			// Column 2 of rows 55 to 57 holds the percentage results rebuilt in Section IV. Column
			// 1 is the declared base and is kept.
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, r)
					+ "002");
		}

		// Altri campi calcolati
		doc.dich.eliminaQuadroRigaColonna(quadro + "058001");
		// These cells are all rebuilt in liquidaComponente: the presumed and non-resident income
		// (58, 59), the interest columns of row 71, row 72 column 3 and row 74.
		doc.dich.eliminaQuadroRigaColonna(quadro + "059001");
		doc.dich.eliminaQuadroRigaColonna(quadro + "071004");
		doc.dich.eliminaQuadroRigaColonna(quadro + "071005");
		doc.dich.eliminaQuadroRigaColonna(quadro + "072003");
		doc.dich.eliminaQuadroRigaColonna(quadro + "074001");
	}

	@Override
	protected void liquidaComponente() {
		// Scratch value reused by every computed cell in the model loop; each step assigns it
		// before reading it.
		double calcolato = 0.0;
		// The sum of the column 2 percentages of the imputation lines 61 to 70. It is reset for
		// each model.
		double percentuale = 0.0; // percentuale globale dell'imputazione
		// Reset for each model. When a model has neither income nor loss, its imputation lines
		// use zero.
		long ultimo_reddito = 0;
		long ultima_imposta = 0;

		// Sequenza per modelli
		for (int mm = 1; mm <= getNumMaxMod(); mm++) {

			// Costruisce suffisso modello
			String nMod = Util.formNum(8, mm);

			// Costruisce nomi campi con suffisso modello

			// Quadro FC
			String reddito_lordo = "FC033001" + nMod;
			String erogazioni = "FC034001" + nMod;
			String reddito = "FC035001" + nMod;
			String perdite_limitate = "FC036001" + nMod;
			String perdite_piene = "FC036002" + nMod;
			String perdite_pregresse = "FC036003" + nMod;
			String reddito_imponibile = "FC037001" + nMod;
			String perdita = "FC038001" + nMod;
			String imposte = "FC039001" + nMod;
			String perdite_nc_limitate = "FC040001" + nMod;
			String perdite_nc_piene = "FC041001" + nMod;

			String reddito_minimo = "FC053001" + nMod;

			// Primo rigo delle imputazioni
			int primo_rigo_imputazione = 61;

			// inserisce codici nulli

			// Totale variazioni in aumento del reddito
			inserisciCampo("FC021001" + nMod, 0.0);
			// Totale dei righi da 22 a 31
			inserisciCampo("FC032001" + nMod, 0.0);
			// Reddito lordo
			inserisciCampo(reddito_lordo, 0.0);
			// Reddito
			inserisciCampo(reddito, 0.0);
			// Reddito imponibile
			inserisciCampo(reddito_imponibile, 0.0);
			// Perdita
			inserisciCampo(perdita, 0.0);

			// Determina tipologia di partecipazione
			boolean flagSezII = false;
			boolean flagSezIV = false;

			// Any compiled row from 2 to 39 marks Section II as used, and the loop stops at the
			// first hit. The loop at 122 does the same for Section IV using rows 54 to 60.
			for (int indriga = 2; indriga <= 39 && !flagSezII; indriga++) {
				if (doc.dich.esisteQuadroRigaModello(quadro,
						Util.formNum(3, indriga), nMod))
					flagSezII = true;
			}

			for (int indriga = 54; indriga <= 60 && !flagSezIV; indriga++) {
				if (doc.dich.esisteQuadroRigaModello(quadro,
						Util.formNum(3, indriga), nMod))
					flagSezIV = true;
			}

			// Intestazione: campi obbligatori
			if (!doc.dich.esisteCampo("FC001001" + nMod)) {
				// Header columns 1, 3, 4 and 5 are always required, each raising code 1016 when
				// absent. The checks that follow require columns 7, 8 and 10 only under a
				// condition.
				DIA(d.getInf().CONFERMA, "1016", "FC001001" + nMod, "");
			}
			if (!doc.dich.esisteCampo("FC001003" + nMod)) {
				DIA(d.getInf().CONFERMA, "1016", "FC001003" + nMod, "");
			}
			if (!doc.dich.esisteCampo("FC001004" + nMod)) {
				DIA(d.getInf().CONFERMA, "1016", "FC001004" + nMod, "");
			}
			if (!doc.dich.esisteCampo("FC001005" + nMod)) {
				DIA(d.getInf().CONFERMA, "1016", "FC001005" + nMod, "");
			}
			// FC001007 obbligatorio se presente FC001006
			if (!doc.dich.esisteCampo("FC001007" + nMod)
					&& doc.dich.esisteCampo("FC001006" + nMod)) {
				DIA(d.getInf().CONFERMA, "1016", "FC001007" + nMod, "");
			}
			// FC001008 obbligatorio se compilata la sezione II
			if (!doc.dich.esisteCampo("FC001008" + nMod) && flagSezII) {
				DIA(d.getInf().CONFERMA, "1016", "FC001008" + nMod, "");
			}
			// FC001010 obbligatorio e non nullo se FC001009 vale 5
			if (D("FC001009" + nMod) == 5
					&& (!doc.dich.esisteCampo("FC001010" + nMod) || S(
							"FC001010" + nMod).equals("00000000000"))) {
				DIA(d.getInf().CONFERMA, "1016", "FC001010" + nMod, "");
			}

			// Controllo compilazione contemporanea di FC001011 e FC001000
			if (doc.dich.esisteCampo("FC001011" + nMod)
					&& doc.dich.esisteCampo("FC001000" + nMod)) {
				// FC001011 and FC001000 are mutually exclusive; if both are present, code 4622 is
				// raised on FC001011.
				DIA(d.getInf().BLOCCANTE_NO_BP, "4622",
						"FC001011" + nMod, "");
			}

			// Controllo esistenza sezione II e sezione IV
			if ((flagSezII && flagSezIV)) {
				// A model may fill Section II or Section IV, not both; 5509 is raised on FC002001.
				DIA(d.getInf().BLOCCANTE_NO_BP, "5509", "FC002001" + nMod, "");
			}

			// Controllo compilazione contemporanea di FC002001 e FC003001
			if (doc.dich.esisteCampo("FC002001" + nMod)
					&& doc.dich.esisteCampo("FC003001" + nMod)) {
				// FC002001 and FC003001 cannot both be filled. Gross income at 248 adds the first
				// and subtracts the second.
				DIA(d.getInf().BLOCCANTE_NO_BP, "5504", "FC002001" + nMod, "");
			}

			// Rigo 6
			Riga riga = new MaggioreSommaColonne(d, doc, quadro, 6, 2,
					d.getInf().BLOCCANTE_NO_BP);
			// Row objects are run before the totals below, because the totals read the same
			// columns passed here (column 2 for rows 6, 10 and 15, column 3 for rows 12, 14 and
			// 16).
			riga.liquida();

			// Rigo 10
			riga = new MaggioreSommaColonne(d, doc, quadro, 10, 2,
					d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();

			// Rigo 12
			riga = new MaggioreSommaColonne(d, doc, quadro, 12, 3, 1, 2,
					d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();

			// Rigo 14
			riga = new MaggioreSommaColonne(d, doc, quadro, 14, 3, 1, 2,
					d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();

			// Rigo 15
			riga = new MaggioreSommaColonne(d, doc, quadro, 15, 2,
					d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();

			// Rigo 16
			riga = new MaggioreSommaColonne(d, doc, quadro, 16, 3,
					d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();

			// Calcola totale variazioni in aumento del reddito
			calcolato = 0.0;
			// Sums rows 4 to 20, taking column 2 for rows 6, 10 and 15, column 3 for rows 12, 14
			// and 16, and column 1 for all others. Example: row 4 at 1000 and row 6 column 2 at
			// 500 with the rest empty give 1500 in FC021001.
			for (int rr = 4; rr <= 20; rr++) {
				String colonna = "001";
				if (rr == 6 || rr == 10 || rr == 15)
					colonna = "002";
				else if (rr == 12 || rr == 14 || rr == 16)
					colonna = "003";
				else
					colonna = "001";
				String nRiga = Util.formNum(3, rr);
				calcolato += D("FC" + nRiga + colonna + nMod);
			}
			String codice = "FC021001" + nMod;
			inserisciCampo(codice, calcolato);
			// The computed total is inserted first and then compared, with the blocking level.
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// Rigo 24
			riga = new MaggioreSommaColonne(d, doc, quadro, 24, 4, 2, 3,
					d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();

			// Spese del rigo 30, solo sul primo modello
			if (mm == 1) {
				// Runs only for model 1 and receives the section's row 19 column 1 key.
				riga = new SpeseCFC(d, doc, quadro, 30, 1, quadro + "019001");
				riga.liquida();
			}

			// Calcola totale
			calcolato = 0.0;
			for (int rr = 22; rr <= 31; rr++) {
				String nRiga = Util.formNum(3, rr);

				// Row 24 takes column 4, the target of its own row object above; rows 22 to 31
				// otherwise use column 1.
				String colonna = (rr == 24) ? "004" : "001";
				calcolato += D("FC" + nRiga + colonna + nMod);
			}
			codice = "FC032001" + nMod;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// Reddito lordo
			{
				codice = "FC033001" + nMod;
				// Gross income is row 2 minus row 3 plus the increase total minus the decrease
				// total. Example: 100000 - 0 + 20000 - 5000 = 115000.
				calcolato = D("FC002001" + nMod) - D("FC003001" + nMod)
						+ D("FC021001" + nMod) - D("FC032001" + nMod);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato,
						d.getInf().BLOCCANTE_NO_BP);
			}

			// Controllo erogazioni
			{
				codice = "FC034001" + nMod;
				calcolato = D("FC033001" + nMod);
				// Donations need a positive gross income. With income at or below zero, any
				// FC034001 raises 5505. With positive income, a value above the income raises 1027
				// along with the cap.
				if (calcolato <= 0 && doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5505", codice,
							S(codice));
				if (calcolato > 0 && doc.dich.esisteCampo(codice)
						&& D(codice) > calcolato)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice),
							calcolato);
			}

			// Reddito
			long reddito_calcolato = 0;
			long perdita_calcolata = 0;
			// A positive gross income gives income net of donations and a zero loss. Otherwise
			// income is zero and the loss is the absolute value. Example: a gross income of -3000
			// yields income 0 and loss 3000.
			if (L(reddito_lordo) > 0) {
				reddito_calcolato = L(reddito_lordo) - L(erogazioni);
				perdita_calcolata = 0;
			} else {
				reddito_calcolato = 0;
				perdita_calcolata = Math.abs(L(reddito_lordo));
			}
			inserisciCampo(reddito, reddito_calcolato);

			// The loss cell is written here but checked only at 316, after the carried-forward
			// loss checks.
			inserisciCampo(perdita, perdita_calcolata);
			controllaUguaglianza(reddito, reddito_calcolato,
					d.getInf().BLOCCANTE_NO_BP);

			// Controllo perdite fiscali ammesse a riporto
			// Limitate
			calcolato = Math.min(L(reddito) * 0.80, L(reddito)
					- L(reddito_minimo));

			if (calcolato < 0)
				calcolato = 0;
			if (L(perdite_limitate) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4190", perdite_limitate,
						S(perdite_limitate), calcolato);

			// Piene
			calcolato = L(reddito) - L(perdite_limitate);

			if (calcolato < 0)
				calcolato = 0;
			if (L(perdite_piene) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4191", perdite_piene,
						S(perdite_piene), calcolato);

			codice = perdite_pregresse;
			// Row 36 column 3 is always rewritten as the sum of columns 1 and 2, even when those
			// columns failed the caps above.
			calcolato = L(perdite_limitate) + L(perdite_piene);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			codice = reddito_imponibile;
			// Taxable income is income minus the row 36 total, floored at zero, so a loss never
			// comes out of it.
			calcolato = L(reddito) - L(perdite_pregresse);
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			controllaUguaglianza(perdita, perdita_calcolata,
					d.getInf().BLOCCANTE_NO_BP);

			// Operativita', obbligatoria se compilata la sezione II
			boolean obbligo_operativita = false;
			if (flagSezII)
				obbligo_operativita = true;

			// Row 44 operativity section for this model. It is mandatory only when Section II is
			// compiled.
			Sezione sez = new SezioneOperativita(d, doc, quadro, mm, 44,
					obbligo_operativita, true);
			sez.liquida();

			// Controllo perdite dei righi 40 e 41
			{
				calcolato = 0;

				// The loss expected in rows 40 and 41 is the model loss only when the minimum
				// income is zero; otherwise it is zero.
				if (L(reddito_minimo) == 0)
					calcolato = L(perdita);

				// Exactly one of rows 40 and 41 carries the expected loss. If row 40 is positive
				// it must match that loss and row 41 must be zero; otherwise row 41 must match it
				// and row 40 must be zero.
				if (L(perdite_nc_limitate) > 0) {
					if (L(perdite_nc_limitate) != calcolato)
						DIA(d.getInf().CONFERMA, "1017",
								perdite_nc_limitate, S(perdite_nc_limitate),
								calcolato);
					if (L(perdite_nc_piene) != 0)
						DIA(d.getInf().CONFERMA, "1017", perdite_nc_piene,
								S(perdite_nc_piene), 0L);
				} else {
					if (L(perdite_nc_piene) != calcolato)
						DIA(d.getInf().CONFERMA, "1017", perdite_nc_piene,
								S(perdite_nc_piene), calcolato);
					if (L(perdite_nc_limitate) != 0)
						DIA(d.getInf().CONFERMA, "1017",
								perdite_nc_limitate, S(perdite_nc_limitate), 0L);

				}

			}

			// Controllo FC042001 e FC043001 in assenza di FC001000
			if (!doc.dich.esisteCampo("FC001000" + nMod)) {
				// Without FC001000, a positive value in row 42 or row 43 raises confirmation code
				// 4623.
				codice = "FC042001" + nMod;
				if (L(codice) > 0)
					DIA(d.getInf().CONFERMA, "4623", codice, S(codice));
			}
			if (!doc.dich.esisteCampo("FC001000" + nMod)) {
				codice = "FC043001" + nMod;
				if (L(codice) > 0)
					DIA(d.getInf().CONFERMA, "4623", codice, S(codice));
			}

			// Controllo compilazione contemporanea di FC042001 e FC043001
			if (doc.dich.esisteCampo("FC042001" + nMod)
					&& doc.dich.esisteCampo("FC043001" + nMod))
				DIA(d.getInf().BLOCCANTE_NO_BP, "5871", "FC042001" + nMod, "",
						"");

			// Righi da 40 a 43: colonna 2 non inferiore a colonna 1
			for (int r = 40; r <= 43; r++) {
				// For each of rows 40 to 43, column 2 may not be lower than column 1, or 1401 is
				// raised along with the column 1 value.
				codice = "FC" + Util.formNum(3, r) + "002" + nMod;
				calcolato = L("FC" + Util.formNum(3, r) + "001" + nMod);
				if (L(codice) < calcolato)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1401", codice,
							S(codice), calcolato);
			}

			// Sezione IV
			int rigo_utile_bilancio = 54;
			// Section IV rows are derived from row 54: 55 securities, 56 buildings, 57 fixed
			// assets, 58 presumed income, 59 non-resident income and 60 non-resident taxes.
			String utile_bilancio = "FC" + Util.formNum(3, rigo_utile_bilancio)
					+ "001" + nMod;
			String rigo_titoli = Util.formNum(3, rigo_utile_bilancio + 1);
			String rigo_immobili = Util.formNum(3, rigo_utile_bilancio + 2);
			String rigo_immobilizzazioni = Util.formNum(3,
					rigo_utile_bilancio + 3);
			String reddito_presunto = "FC"
					+ Util.formNum(3, rigo_utile_bilancio + 4) + "001"
					+ nMod;
			String reddito_non_residente = "FC"
					+ Util.formNum(3, rigo_utile_bilancio + 5) + "001"
					+ nMod;
			String imposte_non_residente = "FC"
					+ Util.formNum(3, rigo_utile_bilancio + 6) + "001"
					+ nMod;

			// Titoli
			codice = "FC" + rigo_titoli + "002" + nMod;
			// Column 2 gets rounded percentages of column 1: 1% for securities, 4% for buildings
			// and 15% for fixed assets. Example: buildings at 250000 give 10000.
			calcolato = Math.round(D("FC" + rigo_titoli + "001" + nMod)
					* 0.01);
			this.inserisciCampo(codice, calcolato);
			this.controllaMoltiplicazione(codice, calcolato,
					d.getInf().BLOCCANTE_NO_BP);

			// Reddito immobili
			codice = "FC" + rigo_immobili + "002" + nMod;
			calcolato = Math.round(D("FC" + rigo_immobili + "001" + nMod)
					* 0.04);
			this.inserisciCampo(codice, calcolato);
			this.controllaMoltiplicazione(codice, calcolato,
					d.getInf().BLOCCANTE_NO_BP);

			// Reddito immobilizzazioni
			codice = "FC" + rigo_immobilizzazioni + "002" + nMod;
			calcolato = Math.round(D("FC" + rigo_immobilizzazioni + "001"
					+ nMod)
					* 0.15);
			this.inserisciCampo(codice, calcolato);
			this.controllaMoltiplicazione(codice, calcolato,
					d.getInf().BLOCCANTE_NO_BP);

			codice = reddito_presunto;
			calcolato = L("FC" + rigo_titoli + "002" + nMod)
					+ L("FC" + rigo_immobili + "002" + nMod)
					+ L("FC" + rigo_immobilizzazioni + "002" + nMod);
			this.inserisciCampo(codice, calcolato);
			this.controllaUguaglianza(codice, calcolato,
					d.getInf().BLOCCANTE_NO_BP);

			codice = reddito_non_residente;
			// Non-resident income is the larger of the book profit in row 54 and the presumed
			// income in row 58.
			calcolato = Math.max(L(utile_bilancio), L(reddito_presunto));
			this.inserisciCampo(codice, calcolato);
			this.controllaUguaglianza(codice, calcolato,
					d.getInf().BLOCCANTE_NO_BP);

			// Imputazioni
			ultimo_reddito = 0;
			ultima_imposta = 0;
			percentuale = 0.0;
			// A positive taxable or non-resident income imputes the larger of taxable and minimum
			// income, plus the non-resident income. The loss branch runs second, so when the model
			// has a loss it overrides this with the minimum income and the row 39 taxes alone.
			if (L(reddito_imponibile) > 0 || L(reddito_non_residente) > 0) {
				ultimo_reddito = Math.max(L(reddito_imponibile),
						L(reddito_minimo))
						+ L(reddito_non_residente);
				ultima_imposta = L(imposte) + L(imposte_non_residente);
			}

			if (L(perdita) > 0) {
				ultimo_reddito = L(reddito_minimo);
				ultima_imposta = L(imposte);
			}

			boolean compilato = false;
			// Imputation rows 61 to 70. Only compiled rows are processed, and each adds its column
			// 2 percentage to the running total.
			for (int rr = primo_rigo_imputazione; rr <= primo_rigo_imputazione + 9; rr++) {
				String nRiga = Util.formNum(3, rr);
				if (doc.dich.esisteQuadroRigaModello("FC" + nRiga + nMod)) {
					compilato = true;

					// Percentuale di imputazione
					percentuale += D("FC" + nRiga + "002" + nMod);

					// Controllo esistenza colonna 1
					if (!doc.dich.esisteCampo("FC" + nRiga + "001" + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC" + nRiga
								+ "001" + nMod, "");

					// Controllo esistenza percentuale di imputazione
					if (!doc.dich.esisteCampo("FC" + nRiga + "002" + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC" + nRiga
								+ "002" + nMod, "");

					// Reddito (perdita) di pertinenza
					codice = "FC" + nRiga + "003" + nMod;
					// ultimo_reddito and ultima_imposta are zero when neither the income nor the
					// loss branch above fires for this model. Example:
					// ultimo_reddito 10000 at 25 percent gives 2500 in column 3.
					calcolato = Math.round((double) ultimo_reddito
							* D("FC" + nRiga + "002" + nMod) / 100);
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

					// Column 3 must also be present when there is positive income to impute.
					if (ultimo_reddito > 0
							&& !doc.dich.esisteCampo("FC" + nRiga + "003"
									+ nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC" + nRiga
								+ "003" + nMod, "");

					// Imposta netta di pertinenza
					codice = "FC" + nRiga + "004" + nMod;
					// Tax share uses the same rounding as column 3. Example: taxes 4000 at 25%
					// give 1000.
					calcolato = Math.round((double) ultima_imposta
							* D("FC" + nRiga + "002" + nMod) / 100);
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
				}
			}

			// Controllo percentuale totale di imputazione
			if (percentuale > 100)
				DIA(d.getInf().WARNING_CONTROLLI, "5522", "FC"
						+ Util.formNum(3, primo_rigo_imputazione)
						+ "002" + nMod, "");

			// With the assistance flag on, a positive taxable income with no imputation row
			// compiled is flagged on row 61 column 1 using the literal level 4.
			if (d.getInf().ASSISTENZA && L(reddito_imponibile) > 0
					&& !compilato)
				DIA(4, "1016", "FC" + Util.formNum(3, primo_rigo_imputazione)
						+ "001" + nMod, "");

			// Interessi
			int primo_rigo_interessi = primo_rigo_imputazione + 10;
			String nRiga = Util.formNum(3, primo_rigo_interessi);
			codice = quadro + nRiga + "004" + nMod;
			// Row 71 column 4 is the lower of columns 1 plus 2 and column 3. Column 5 is the
			// excess of columns 1 plus 2 over column 3, floored at zero. Example: 500 and 200
			// against 600 give 600 and 100.
			calcolato = Math.min(L(quadro + nRiga + "001" + nMod)
					+ L(quadro + nRiga + "002" + nMod), L(quadro + nRiga
					+ "003" + nMod));
			inserisciCampo(codice, calcolato);
			// Each mismatch here and in the rows below raises confirmation code 1018, not a
			// blocking error.
			if (L(codice) != calcolato)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);

			codice = quadro + nRiga + "005" + nMod;
			calcolato = L(quadro + nRiga + "001" + nMod) + L(quadro + nRiga
					+ "002" + nMod)
					- L(quadro + nRiga + "003" + nMod);
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);

			// Rigo successivo agli interessi e totali derivati
			nRiga = Util.formNum(3, primo_rigo_interessi + 1);
			codice = quadro + nRiga + "003" + nMod;
			// Row 72 column 3 is column 1 plus 30% of column 2, capped by the row 71 excess.
			// Example: 50 + 100 * 0.3 = 80, and min(80, 100) = 80.
			calcolato = Math.min(L(quadro + nRiga + "001" + nMod)
					+ L(quadro + nRiga + "002" + nMod) * 0.3,
					L(quadro + Util.formNum(3, primo_rigo_interessi) + "005"
							+ nMod));
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

			codice = quadro
					+ Util.formNum(3, primo_rigo_interessi + 2) + "001"
					+ nMod;
			// Row 73 is the same sum minus the row 71 excess, kept only when positive. With the
			// numbers above, 80 - 100 gives 0.
			calcolato = L(quadro + nRiga + "001" + nMod)
					+ L(quadro + nRiga + "002" + nMod)
					* 0.3
					- L(quadro
							+ Util.formNum(3, primo_rigo_interessi) + "005"
							+ nMod);
			if (calcolato <= 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);

			codice = quadro
					+ Util.formNum(3, primo_rigo_interessi + 3) + "001"
					+ nMod;
			// Line 74 is the line 71 excess minus line 72 column 3, floored at 0.
			calcolato = L(quadro + Util.formNum(3, primo_rigo_interessi)
					+ "005" + nMod)
					- L(quadro + Util.formNum(3, primo_rigo_interessi + 1)
							+ "003" + nMod);
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);

			// Colonne 1 e 2 delle attestazioni alternative alla colonna 3
			{
				// Row 75 (row 61 plus 14): column 3 excludes columns 1 and 2, and each clash
				// raises 5507 on the column that clashes.
				String primo_rigo_attestazioni = Util.formNum(3,
						primo_rigo_imputazione + 14);
				if (doc.dich.esisteCampo("FC" + primo_rigo_attestazioni
						+ "001" + nMod)
						&& doc.dich.esisteCampo("FC"
								+ primo_rigo_attestazioni + "003" + nMod))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5507", "FC"
							+ primo_rigo_attestazioni + "001" + nMod, "");
				if (doc.dich.esisteCampo("FC" + primo_rigo_attestazioni
						+ "002" + nMod)
						&& doc.dich.esisteCampo("FC"
								+ primo_rigo_attestazioni + "003" + nMod))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5507", "FC"
							+ primo_rigo_attestazioni + "002" + nMod, "");
			}

			// Controllo su attestazioni
			for (int i = 2; i <= 3; i++) {
				String primo_rigo_attestazioni = Util.formNum(3,
						primo_rigo_imputazione + 14);
				if (doc.dich.esisteCampo("FC" + primo_rigo_attestazioni
						+ "00" + i + nMod)) {
					if (!doc.dich.esisteCampo("FC"
							+ primo_rigo_attestazioni + "A0" + i + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC"
								+ primo_rigo_attestazioni + "A0" + i + nMod,
								"");
					if (!doc.dich.esisteCampo("FC"
							+ primo_rigo_attestazioni + "B0" + i + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC"
								+ primo_rigo_attestazioni + "B0" + i + nMod,
								"");
					if (!doc.dich.esisteCampo("FC"
							+ primo_rigo_attestazioni + "C0" + i + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC"
								+ primo_rigo_attestazioni + "C0" + i + nMod,
								"");
					if (!doc.dich.esisteCampo("FC"
							+ primo_rigo_attestazioni + "D0" + i + nMod)
							|| S(
									"FC" + primo_rigo_attestazioni + "D0" + i
											+ nMod).equals("00000000000")) {
						DIA(d.getInf().CONFERMA, "1016", "FC"
								+ primo_rigo_attestazioni + "D0" + i + nMod,
								"");

					} else {
						CF c;
						c = new CF(S("FC" + primo_rigo_attestazioni
								+ "D0" + i + nMod), S("FC"
								+ primo_rigo_attestazioni + "B0" + i + nMod), S("FC"
								+ primo_rigo_attestazioni + "C0" + i + nMod),
								"1999", 1, 1, "M");
						// The CF object is built from the D, B and C cells with fixed extra
						// arguments. Return code 5 raises warning 1385 on B, return code 6 raises
						// warning 1383 on C, and any other code raises nothing.
						if (c.getCfCodiceRitorno() == 5) {
							DIA(d.getInf().WARNING_CONTROLLI, "1385", "FC"
									+ primo_rigo_attestazioni + "B0" + i + nMod,
									"", "");
						}
						if (c.getCfCodiceRitorno() == 6) {
							DIA(d.getInf().WARNING_CONTROLLI, "1383", "FC"
									+ primo_rigo_attestazioni + "C0" + i + nMod,
									"", "");
						}
					}
				}
			}
		}
	}
}
