/*
 * Liquidates quadro FC for each module of the return. It recomputes the income chain, writes the
 * derived fields and raises diagnostics through DIA when fields are missing, excluded or
 * inconsistent. preliquidaComponente clears the fields that liquidaComponente rebuilds. Within one
 * module the steps depend on each other in order: the interest prospect and row checks come first,
 * then the increase and decrease totals, then the gross income, then income or loss, the offset of
 * prior losses and the taxable income. That taxable income, or the minimum income, is then split
 * by percentage over the imputation rows, and the attestation row is checked last.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modRedditi2020.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2016.SezioneProspettoInteressi;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroFC extends LiquidazioneGenerale {
	/**
	 * Within this class it is read only when building SezioneOperativita; the three-argument
	 * constructor leaves it false.
	 */
	protected boolean isImpresaSociale = false;

	public QuadroFC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "FC", quadroDaLiquidare);
	}

	public QuadroFC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isImpresaSociale) {
		super(d, doc, "FC", quadroDaLiquidare);
		this.isImpresaSociale = isImpresaSociale;
	}

	@Override
	protected void preliquidaComponente() {
		// rimuove i campi che vengono ricalcolati in liquidazione
		for (int r = 61; r <= 70; r++) {
			// Rows 61–70 are the imputation rows whose columns 003 and 004 liquidaComponente
			// writes from the percentages; the keys here carry no module number.
			doc.dich.eliminaQuadroRigaColonna(this.quadro + Util.formNum(3, r) + "003");
			doc.dich.eliminaQuadroRigaColonna(this.quadro + Util.formNum(3, r) + "004");
		}
		for (int r = 55; r <= 57; r++) {
			doc.dich.eliminaQuadroRigaColonna(this.quadro + Util.formNum(3, r) + "002");
		}
		doc.dich.eliminaQuadroRigaColonna(this.quadro + "058001");
		doc.dich.eliminaQuadroRigaColonna(this.quadro + "059001");

		// righi 71, 72 e 74
		doc.dich.eliminaQuadroRigaColonna(this.quadro + "071004");
		// Rows 71–74 belong to the interest prospect that SezioneProspettoInteressi liquidates at
		// row 71, and FC074001 is read back afterwards in the FC006001 check.
		doc.dich.eliminaQuadroRigaColonna(this.quadro + "071005");
		doc.dich.eliminaQuadroRigaColonna(this.quadro + "072003");
		doc.dich.eliminaQuadroRigaColonna(this.quadro + "074001");
	}

	@Override
	protected void liquidaComponente() {
		int mm;
		String codice;
		String nMod;
		String codiceCampo;

		int primo_rigo_imputazione = 61;

		String nRiga;

		double calcolato = 0.0;
		double percentuale = 0.0;
		long ultimo_reddito = 0;
		long ultima_imposta = 0;

		String codice_reddito_lordo, codice_perdita, codice_reddito_imponibile, codice_imposte, codice_perdita_lim,
				codice_perdita_piena, codice_perdita_pregresse;
		String codice_erogazioni, codice_reddito;
		String codice_reddito_minimo, codice_perdite_imm_lim, codice_perdite_imm_piene;

		boolean flagSezII, flagSezIV;

		// The module number, formatted by Util.formNum(8, mm), is appended to every field key, so
		// each module's fields are read, written and checked separately within one pass of this
		// loop.
		for (mm = 1; mm <= this.getNumMaxMod(); mm++) {
			nMod = Util.formNum(8, mm);
			codice_reddito_lordo = "FC033001" + nMod;
			codice_erogazioni = "FC034001" + nMod;
			codice_reddito = "FC035001" + nMod;
			codice_perdite_imm_lim = "FC036001" + nMod;
			codice_perdite_imm_piene = "FC036002" + nMod;
			codice_perdita_pregresse = "FC036003" + nMod;
			codice_reddito_imponibile = "FC037001" + nMod;
			codice_perdita = "FC038001" + nMod;
			codice_imposte = "FC039001" + nMod;
			codice_perdita_lim = "FC040001" + nMod;
			codice_perdita_piena = "FC041001" + nMod;
			codice_reddito_minimo = "FC053001" + nMod;

			// Never changed elsewhere, so the imputation rows are 61–70, the interest prospect
			// starts at 71 and the attestation row is 75 for every module.
			primo_rigo_imputazione = 61;

			// azzera i campi calcolati
			inserisciCampo("FC021001" + nMod, 0.0);
			inserisciCampo("FC032001" + nMod, 0.0);
			inserisciCampo(codice_reddito_lordo, 0.0);
			inserisciCampo(codice_reddito, 0.0);
			inserisciCampo(codice_reddito_imponibile, 0.0);
			inserisciCampo(codice_perdita, 0.0);

			// verifica la compilazione delle sezioni II e IV
			flagSezII = false;
			flagSezIV = false;
			// Section II is taken as compiled if any of rows 2–39 exists and section IV if any of
			// rows 54–60 exists. Each loop stops at the first row found.
			for (int indriga = 2; indriga <= 39 && !flagSezII; indriga++)
				if (doc.dich.esisteQuadroRigaModello(this.quadro, Util.formNum(3, indriga), nMod))
					flagSezII = true;
			for (int indriga = 54; indriga <= 60 && !flagSezIV; indriga++)
				if (doc.dich.esisteQuadroRigaModello(this.quadro, Util.formNum(3, indriga), nMod))
					flagSezIV = true;

			codiceCampo = "FC000001" + nMod;
			// When FC000001 is 2, no row in 2–41 or 44–75 may be compiled.
			if (L(codiceCampo) == 2 && (doc.esisteSezione(this.quadro, 2, 41, mm)
					|| doc.esisteSezione(this.quadro, 44, 75, mm)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "3601", codiceCampo, "");

			codiceCampo = "FC000002" + nMod;
			// FC000002 must be absent when FC000003 is positive or FC000001 is 2. When FC000002 is
			// present, rows 4–75 must all be empty.
			if (L("FC000003" + nMod) > 0 || L("FC000001" + nMod) == 2)
				controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);

			if (L(codiceCampo) > 0 && doc.esisteSezione(this.quadro, 4, 75, mm))
				DIA(d.getInf().BLOCCANTE_NO_BP, "3601", codiceCampo, "");

			codiceCampo = "FC000003" + nMod;
			if (L("FC000002" + nMod) > 0)
				controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "FC000004" + nMod;
			// FC000004 is required only when FC000002 is filled and FC000001 is zero; in every
			// other case it must be absent.
			if (L("FC000002" + nMod) > 0 && L("FC000001" + nMod) == 0)
				controllaCampoObbligatorio(codiceCampo);

			else
				controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);

			if (!doc.dich.esisteCampo("FC001001" + nMod))
				DIA(d.getInf().CONFERMA, "1016", "FC001001" + nMod, "");

			if (!doc.dich.esisteCampo("FC001003" + nMod))
				DIA(d.getInf().CONFERMA, "1016", "FC001003" + nMod, "");

			if (!doc.dich.esisteCampo("FC001004" + nMod))
				DIA(d.getInf().CONFERMA, "1016", "FC001004" + nMod, "");

			if (!doc.dich.esisteCampo("FC001005" + nMod))
				DIA(d.getInf().CONFERMA, "1016", "FC001005" + nMod, "");
			if (!doc.dich.esisteCampo("FC001007" + nMod) && doc.dich.esisteCampo("FC001006" + nMod))
				DIA(d.getInf().CONFERMA, "1016", "FC001007" + nMod, "");
			if (!doc.dich.esisteCampo("FC001008" + nMod) && flagSezII)
				DIA(d.getInf().CONFERMA, "1016", "FC001008" + nMod, "");

			// With FC001009 equal to 5, FC001010 is required, and the eleven-zero string counts as
			// missing.
			if (D("FC001009" + nMod) == 5)
				if (!doc.dich.esisteCampo("FC001010" + nMod) || S("FC001010" + nMod).equals("00000000000"))
					DIA(d.getInf().CONFERMA, "1016", "FC001010" + nMod, "");

			codiceCampo = "FC001011" + nMod;
			// FC001011 follows the presence of FC000003, and FC001012 may appear only together
			// with FC001011.
			if (doc.dich.esisteCampo("FC000003" + nMod))
				controllaPresenza(codiceCampo, d.getInf().CONFERMA);

			else
				controllaAssenza(codiceCampo, d.getInf().CONFERMA);

			codiceCampo = "FC001012" + nMod;
			if (!doc.dich.esisteCampo("FC001011" + nMod))
				controllaAssenza(codiceCampo, d.getInf().CONFERMA);

			// le sezioni II e IV non possono essere compilate insieme
			if (flagSezII && flagSezIV)
				DIA(d.getInf().BLOCCANTE_NO_BP, "3609", "FC002001" + nMod, "");

			// FC002001 and FC003001 are mutually exclusive, since the gross income below subtracts
			// one from the other.
			if (doc.dich.esisteCampo("FC002001" + nMod) && doc.dich.esisteCampo("FC003001" + nMod))
				DIA(d.getInf().BLOCCANTE_NO_BP, "3604", "FC002001" + nMod, "");

			// ---- Prospetto interessi passivi indeducibili
			Sezione sez =
					new SezioneProspettoInteressi(this.d, this.doc, this.quadro, mm, primo_rigo_imputazione + 10);
			sez.liquida();

			// --- FC006001 controllo
			codice = "FC006001" + nMod;
			// Runs after the interest prospect is liquidated, so the FC074001 and FC071002 values
			// are the ones that step leaves. For example, 5000 minus 2000 makes FC006001 need at
			// least 3000.
			calcolato = L("FC074001" + nMod) - L("FC071002" + nMod);
			if (L(codice) < calcolato)
				DIA(((InfRedditi) d.getInf()).CONFERMA, "3608", codice, S(codice), calcolato);
			Riga riga = new MaggioreSommaColonne(this.d, this.doc, this.quadro, 6, mm, 2, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();

			riga = new MaggioreSommaColonne(this.d, this.doc, this.quadro, 10, mm, 2, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();
			riga =
					new MaggioreSommaColonne(this.d, this.doc, this.quadro, 12, mm, 3, 1, 2, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();
			riga =
					new MaggioreSommaColonne(this.d, this.doc, this.quadro, 14, mm, 3, 1, 2, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();
			riga = new MaggioreSommaColonne(this.d, this.doc, this.quadro, 15, mm, 2, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();
			riga = new MaggioreSommaColonne(this.d, this.doc, this.quadro, 16, mm, 3, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();

			// ----- Altre variazioni in aumento
			riga = new RigaAltreVariazioni(this.d, this.doc, this.quadro, 20, mm, 55, true, "RF105001" + nMod);
			riga.liquida();

			calcolato = 0.0;
			// The increase total takes column 002 for rows 6, 10 and 15, column 003 for rows 12,
			// 14 and 16, column 055 for row 20 and column 001 for the others.
			calcolato = D("FC004001" + nMod) + D("FC005001" + nMod) + D("FC006002" + nMod) + D("FC007001" + nMod)
					+ D("FC008001" + nMod) + D("FC009001" + nMod) + D("FC010002" + nMod) + D("FC011001" + nMod)
					+ D("FC012003" + nMod) + D("FC013001" + nMod) + D("FC014003" + nMod) + D("FC015002" + nMod)
					+ D("FC016003" + nMod) + D("FC017001" + nMod) + D("FC018001" + nMod) + D("FC020055" + nMod);

			// --- Variazioni in aumento
			codice = "FC021001" + nMod;
			inserisciCampo(codice, calcolato);
			// Il rigo deve essere uguale alla somma dei corrispondenti
			// righi di variazioni in aumento sopra riportati.
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// --- FC024003 controllo
			codice = "FC024003" + nMod;
			// FC024003 may not be lower than FC024002.
			calcolato = L("FC024002" + nMod);
			if (L(codice) < calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1406", codice, S(codice), calcolato);

			// --- FC026001 controllo
			codice = "FC026001" + nMod;
			controllaMinoreUguale(codice, D("FC026002" + nMod), d.getInf().BLOCCANTE_NO_BP);

			riga =
					new MaggioreSommaColonne(this.d, this.doc, this.quadro, 27, mm, 3, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();

			// --- Altre variazioni in diminuzione
			riga = new RigaAltreVariazioni(this.d, this.doc, this.quadro, 31, mm, 55, false, "RF105001" + nMod);
			riga.liquida();

			calcolato = 0.0;
			calcolato = D("FC022001" + nMod) + D("FC023001" + nMod) + D("FC024003" + nMod) + D("FC025001" + nMod)
					+ D("FC026002" + nMod) + D("FC027003" + nMod) + D("FC028001" + nMod) + D("FC029001" + nMod)
					+ D("FC031055" + nMod);

			// --- Variazioni in diminuzione
			codice = "FC032001" + nMod;
			inserisciCampo(codice, calcolato);
			// Il rigo deve essere uguale alla somma dei corrispondenti
			// righi di variazioni in diminuzione sopra riportati.
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// reddito lordo calcolato solo se FC000002 assente e FC000001 diverso da 2
			codice = "FC033001" + nMod;
			if (D("FC000002" + nMod) == 0 && !(D("FC000001" + nMod) == 2.0)) {
				// For example, with FC002001 at 50000, no FC003001, increases of 3000 and
				// decreases of 1000, the gross income is 52000.
				calcolato = D("FC002001" + nMod) - D("FC003001" + nMod) + D("FC021001" + nMod) - D("FC032001" + nMod);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			}
			// --- FC034001 controllo
			codice = "FC034001" + nMod;
			calcolato = D("FC033001" + nMod);
			// Le erogazioni devono essere indicate solo in presenza di un reddito
			// d'impresa.
			if (calcolato <= 0 && doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "3605", codice, S(codice));
			// Le erogazioni liberali del rigo FC034 non possono essere
			// superiori al reddito d'impresa del rigo FC033.
			if (calcolato > 0 && doc.dich.esisteCampo(codice) && D(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);

			// --- calcolo e controllo FC035001, FC038001
			long reddito_calcolato = 0;
			long perdita_calcolata = 0;

			// A positive gross income gives income after donations, for example 52000 − 2000 =
			// 50000, and no loss. A gross of −4000 gives a loss of 4000 and zero income, while
			// zero gives neither.
			if (L(codice_reddito_lordo) > 0) {
				reddito_calcolato = L(codice_reddito_lordo) - L(codice_erogazioni);
				perdita_calcolata = 0;
			} else {
				reddito_calcolato = 0;
				perdita_calcolata = Math.abs(L(codice_reddito_lordo));
			}

			inserisciCampo(codice_reddito, reddito_calcolato);
			inserisciCampo(codice_perdita, perdita_calcolata);

			// The loss field FC038001 is written here but checked only further down, after the
			// taxable income.
			controllaUguaglianza(codice_reddito, reddito_calcolato, d.getInf().BLOCCANTE_NO_BP);

			// perdite a compensazione limitata: al massimo l'80% del reddito,
			// al netto del reddito minimo
			calcolato = Math.min(Math.round(D(codice_reddito) * 0.80), L(codice_reddito) - L(codice_reddito_minimo));

			if (calcolato < 0)
				calcolato = 0;

			if (L(codice_perdite_imm_lim) > calcolato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "3478", codice_perdite_imm_lim, S(codice_perdite_imm_lim),
						calcolato);
			}

			// perdite piene: entro il reddito residuo
			calcolato = L(codice_reddito) - L(codice_reddito_minimo) - L(codice_perdite_imm_lim);

			if (calcolato < 0)
				calcolato = 0;

			if (L(codice_perdite_imm_piene) > calcolato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "3479", codice_perdite_imm_piene, S(codice_perdite_imm_piene),
						calcolato);
			}
			// totale delle perdite pregresse compensate
			codice = codice_perdita_pregresse;
			calcolato = L(codice_perdite_imm_lim) + L(codice_perdite_imm_piene);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// reddito imponibile al netto delle perdite pregresse
			codice = codice_reddito_imponibile;
			// For example, income 10000 less 7000 of compensated losses gives 3000. A negative
			// result is stored as 0.
			calcolato = L(codice_reddito) - L(codice_perdita_pregresse);
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			controllaUguaglianza(codice_perdita, perdita_calcolata, d.getInf().BLOCCANTE_NO_BP);

			boolean obbligo_operativita = false;
			// The operativity section, liquidated at row 44, is mandatory only when section II is
			// compiled and FC000002 is zero.
			if (flagSezII && D("FC000002" + nMod) == 0)
				obbligo_operativita = true;
			sez =
					new SezioneOperativita(this.isImpresaSociale, this.d, this.doc, this.quadro, mm, 44,
							obbligo_operativita, true);
			sez.liquida();

			// perdite non compensate da riportare
			calcolato = 0;
			// The loss to carry forward is the FC038001 loss only when there is no minimum income,
			// and zero otherwise. That amount is expected in FC040001 if it is filled, or else in
			// FC041001, and the other field must then be zero.
			if (L(codice_reddito_minimo) == 0)
				calcolato = L(codice_perdita);
			if (L(codice_perdita_lim) > 0) {
				if (L(codice_perdita_lim) != calcolato)
					DIA(d.getInf().CONFERMA, "1017", codice_perdita_lim, S(codice_perdita_lim), calcolato);
				if (L(codice_perdita_piena) != 0)
					DIA(d.getInf().CONFERMA, "1017", codice_perdita_piena, S(codice_perdita_piena), 0L);
			} else {
				if (L(codice_perdita_piena) != calcolato)
					DIA(d.getInf().CONFERMA, "1017", codice_perdita_piena, S(codice_perdita_piena), calcolato);
				if (L(codice_perdita_lim) != 0)
					DIA(d.getInf().CONFERMA, "1017", codice_perdita_lim, S(codice_perdita_lim), 0L);
			}

			codiceCampo = "FC042001" + nMod;
			// Rows 42–43 require FC000001, and FC042001 and FC043001 may not both be present.
			if (!doc.dich.esisteCampo("FC000001" + nMod) && doc.esisteSezione(this.quadro, 42, 43, mm))
				DIA(d.getInf().BLOCCANTE_NO_BP, "3866", codiceCampo, "");

			// FC042 e FC043 non possono essere compilati entrambi
			if (doc.dich.esisteCampo("FC042001" + nMod) && doc.dich.esisteCampo("FC043001" + nMod))
				DIA(d.getInf().BLOCCANTE_NO_BP, "3621", "FC042001" + nMod, "", "");

			// For each of rows 40–43, column 002 may not be lower than column 001.
			for (int r = 40; r <= 43; r++) {
				codice = "FC" + Util.formNum(3, r) + "002" + nMod;
				calcolato = L("FC" + Util.formNum(3, r) + "001" + nMod);

				if (L(codice) < calcolato)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1401", codice, S(codice), calcolato);
			}

			// PERCENTUALI
			// calcolo il reddito e l'imposta da ripartire
			ultimo_reddito = 0;
			ultima_imposta = 0;
			percentuale = 0;
			// The amount to split is the larger of the taxable income and the minimum income, so
			// taxable 2000 against minimum 3000 splits 3000. A loss overrides this with the
			// minimum income alone, and the tax FC039001 is split in both cases.
			if (L(codice_reddito_imponibile) > 0) {
				ultimo_reddito = Math.max(L(codice_reddito_imponibile), L(codice_reddito_minimo));
				ultima_imposta = L(codice_imposte);
			}
			if (L(codice_perdita) > 0) {
				// in caso di perdita si ripartisce il solo reddito minimo
				ultimo_reddito = L(codice_reddito_minimo);
				ultima_imposta = L(codice_imposte);
			}

			// verifica dei righi di imputazione; la somma delle
			// percentuali non deve superare 100
			boolean compilato = false;
			// Each present row adds its column-002 percentage to the running total. For example,
			// 10000 at 33.33 gives round(3333.0) = 3333 in column 003, and the tax share goes to
			// column 004 the same way.
			for (int r = primo_rigo_imputazione; r <= primo_rigo_imputazione + 9; r++) {
				nRiga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello("FC" + nRiga + nMod)) {
					compilato = true;
					percentuale += D("FC" + nRiga + "002" + nMod);
					if (!doc.dich.esisteCampo("FC" + nRiga + "001" + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC" + nRiga + "001" + nMod, "");

					if (!doc.dich.esisteCampo("FC" + nRiga + "002" + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC" + nRiga + "002" + nMod, "");

					codice = "FC" + nRiga + "003" + nMod;
					calcolato = Math.round(ultimo_reddito * D("FC" + nRiga + "002" + nMod) / 100);
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

					if (ultimo_reddito > 0 && !doc.dich.esisteCampo("FC" + nRiga + "003" + nMod)) {
						DIA(d.getInf().CONFERMA, "1016", "FC" + nRiga + "003" + nMod, "");
					}
					codice = "FC" + nRiga + "004" + nMod;
					calcolato = Math.round(ultima_imposta * D("FC" + nRiga + "002" + nMod) / 100);
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
				}
			}
			// The warning for a percentage total above 100 is attached to column 002 of the first
			// imputation row, not to the row that caused the excess.
			if (percentuale > 100) {
				DIA(d.getInf().WARNING_CONTROLLI, "3622", "FC" + Util.formNum(3, primo_rigo_imputazione)
						+ "002" + nMod, "");
			}

			// in assistenza segnala il reddito imponibile senza righi di imputazione
			if (d.getInf().ASSISTENZA && L(codice_reddito_imponibile) > 0 && !compilato) {
				DIA(d.getInf().CONFERMA, "1016", "FC" + Util.formNum(3, primo_rigo_imputazione) + "001" + nMod,
						"");
			}

			String primo_rigo_attestazioni = Util.formNum(3, primo_rigo_imputazione + 14);
			// With i running only at 2, the checks apply to column 002 of row 75 and to its fields
			// A02, B02, C02 and D02.
			for (int i = 2; i < 3; i++) {
				if (doc.dich.esisteCampo("FC" + primo_rigo_attestazioni + "00" + i + nMod)) {
					if (!doc.dich.esisteCampo("FC" + primo_rigo_attestazioni + "A0" + i + nMod))
						DIA(d.getInf().CONFERMA, "1016",
								"FC" + primo_rigo_attestazioni + "A0" + i + nMod, "");

					if (!doc.dich.esisteCampo("FC" + primo_rigo_attestazioni + "B0" + i + nMod))
						DIA(d.getInf().CONFERMA, "1016",
								"FC" + primo_rigo_attestazioni + "B0" + i + nMod, "");
					if (!doc.dich.esisteCampo("FC" + primo_rigo_attestazioni + "C0" + i + nMod))
						DIA(d.getInf().CONFERMA, "1016",
								"FC" + primo_rigo_attestazioni + "C0" + i + nMod, "");

					// codice fiscale
					if ((!doc.dich.esisteCampo("FC" + primo_rigo_attestazioni + "D0" + i + nMod))
							|| S("FC" + primo_rigo_attestazioni + "D0" + i + nMod).equals("00000000000")) {
						DIA(d.getInf().CONFERMA, "1016",
								"FC" + primo_rigo_attestazioni + "D0" + i + nMod, "");
					} else {
						// The CF check is built from D02 together with the B02 and C02 fields.
						// Return code 5 is reported on B02 and code 6 on C02.
						CF c = new CF(S("FC" + primo_rigo_attestazioni + "D0" + i + nMod),
								S("FC" + primo_rigo_attestazioni + "B0" + i + nMod),
								S("FC" + primo_rigo_attestazioni + "C0" + i + nMod), "1999", 1, 1,
								"M"); // data di nascita e sesso fittizi, non rilevanti per il controllo

						if (c.getCfCodiceRitorno() == 5)
							DIA(d.getInf().WARNING_CONTROLLI, "1385",
									"FC" + primo_rigo_attestazioni + "B0" + i + nMod, "", "");

						if (c.getCfCodiceRitorno() == 6)
							DIA(d.getInf().WARNING_CONTROLLI, "1383",
									"FC" + primo_rigo_attestazioni + "C0" + i + nMod, "", "");

					}
				}

			}
		}
	}

}
