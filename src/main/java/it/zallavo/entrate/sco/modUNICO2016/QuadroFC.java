/*
 * Checks and recomputes a declaration form for every module up to getNumMaxMod(), building each
 * cell code as "FC" plus a three-digit row, a three-digit column and an eight-digit module number.
 * For each module it zeroes the derived totals, samples which sections are filled, checks field
 * presence and pairs of fields that exclude each other, and delegates some rows to Sezione and
 * Riga objects. It then computes the increase and decrease totals, gross income, income or loss,
 * loss-deduction caps, taxable income and the allocation rows 61 to 70. Each step reads fields
 * written by earlier steps. Any mismatch is reported through DIA with a severity taken from
 * d.getInf(). preliquidaComponente removes from doc the allocation cells that this pass rewrites,
 * along with other listed cells.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * <b>FC</b><br>
 *
 */

public class QuadroFC extends LiquidazioneGenerale {

	/**
	 * Runs one full pass per module number mm, so the same field codes with a different nMod
	 * suffix never affect each other, except through the unique-progressive check on FC001011.
	 */
	@Override
	protected void liquidaComponente() {

		// Scratch value reused by every step. It is a double so that it can hold both summed
		// doubles and long results, and each step resets or overwrites it before use.
		double calcolato = 0;

		// Ciclo sui moduli del quadro.
		for (int mm = 1; mm <= getNumMaxMod(); mm++) {

			// Numero del modulo del quadro nel formato 00000000
			String nMod = Util.formNum(8, mm);

			// Reddito lordo
			String reddito_lordo = "FC033001" + nMod;

			// Erogazioni procedenti da escludere
			String erogazioni = "FC034001" + nMod;

			// Reddito
			String reddito = "FC035001" + nMod;

			// Perdite anni precedenti (art.84 comma 2)
			String perdite_limitate = "FC036001" + nMod;

			// Perdite anni precedenti (art.84 comma 1)
			String perdite_piene = "FC036002" + nMod;

			// Perdite di esercizi precedenti e di altri periodi di imposta
			String perdite_pregresse = "FC036003" + nMod;

			// Reddito imponibile
			String reddito_imponibile = "FC037001" + nMod;

			// Perdita
			String perdita = "FC038001" + nMod;

			// Imposte sui redditi
			String imposte = "FC039001" + nMod;

			// Residuo perdite anni precedenti (non computate)
			String perdite_nc_limitate = "FC040001" + nMod;

			// Residuo perdite anni precedenti (non computate)
			String perdite_nc_piene = "FC041001" + nMod;

			// Reddito presunto sezioni IV, V, VI
			String reddito_minimo = "FC053001" + nMod;

			// Primo rigo riservato agli enti non commerciali
			int primo_rigo_imputazione = 61;

			// Pulisco foglio di calcolo
			inserisciCampo("FC021001" + nMod, 0.0);
			// Zeroing the derived cells first means a module where a later step computes nothing
			// still holds 0 in these cells, not a stale value.
			inserisciCampo("FC032001" + nMod, 0.0);
			inserisciCampo(reddito_lordo, 0.0);
			inserisciCampo(reddito, 0.0);
			inserisciCampo(reddito_imponibile, 0.0);
			inserisciCampo(perdita, 0.0);

			// Flag di presenza sezioni
			boolean flagSezII = false;
			boolean flagSezIV = false;

			// Ciclo a campione per capire se nel modulo 'nMod' sono stati
			// compilati la sezione II.
			for (int indriga = 2; indriga <= 39 && !flagSezII; indriga++) {
				// The loop stops at the first filled row among 2 to 39, so one filled row is
				// enough to mark section II as present.
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, indriga), nMod)) {
					flagSezII = true;
				}
			}

			// Ciclo a campione per capire se nel modulo 'nMod' sono stati
			// compilati la sezione IV.
			for (int indriga = 54; indriga <= 60 && !flagSezIV; indriga++) {
				// Same sampling for rows 54 to 60. Section IV may only be filled when section II
				// is empty; that rule is checked further down.
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, indriga), nMod)) {
					flagSezIV = true;
				}
			}

			// FC000002
			String codiceCampo = "FC000002" + nMod;
			// FC000002 and FC000003 exclude each other: when FC000003 is positive, FC000002 must
			// be absent.
			if (L("FC000003" + nMod) > 0)
				controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);
			// A positive FC000002 is also blocked when the section containing row 74 exists for
			// this module.
			if (L(codiceCampo) > 0 && doc.esisteSezione(quadro, 4, 74, mm))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4001", codiceCampo, "");

			// FC000003
			codiceCampo = "FC000003" + nMod;
			// FC000003 must be absent when FC000002 is positive or when the B62 date test against
			// the fixed date holds.
			if (L("FC000002" + nMod) > 0
					|| isData1MinoreData2(S("B62"), "08/10/2015", "DT"))
				controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);

			// FC000004
			codiceCampo = "FC000004" + nMod;
			// FC000004 is required only when FC000002 is positive and FC000001 is zero. In every
			// other case it must be absent.
			if (L("FC000002" + nMod) > 0 && L("FC000001" + nMod) == 0)
				controllaCampoObbligatorio(codiceCampo);
			else
				controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);

			// FC001001
			if (!doc.dich.esisteCampo("FC001001" + nMod))
				DIA(d.getInf().CONFERMA, "1016", "FC001001" + nMod, "");

			// FC001003
			if (!doc.dich.esisteCampo("FC001003" + nMod))
				DIA(d.getInf().CONFERMA, "1016", "FC001003" + nMod, "");

			// FC001004
			if (!doc.dich.esisteCampo("FC001004" + nMod))
				DIA(d.getInf().CONFERMA, "1016", "FC001004" + nMod, "");

			// FC001005
			if (!doc.dich.esisteCampo("FC001005" + nMod))
				DIA(d.getInf().CONFERMA, "1016", "FC001005" + nMod, "");

			// FC001007
			if (!doc.dich.esisteCampo("FC001007" + nMod) && doc.dich.esisteCampo("FC001006" + nMod)) {
				// FC001007 is required only when FC001006 is present. FC001008 is required only
				// when section II is filled.
				DIA(d.getInf().CONFERMA, "1016", "FC001007" + nMod, "");
			}

			// FC001008
			if (!doc.dich.esisteCampo("FC001008" + nMod) && flagSezII)
				DIA(d.getInf().CONFERMA, "1016", "FC001008" + nMod, "");

			// FC001009
			if (D("FC001009" + nMod) == 5 && (!doc.dich.esisteCampo("FC001010" + nMod)
					|| S("FC001010" + nMod).equals("00000000000")))
				DIA(d.getInf().CONFERMA, "1016", "FC001010" + nMod, "");

			// FC001011
			codiceCampo = "FC001011" + nMod;
			// These FC001011 checks apply only to model names starting with U60 or U61. For any
			// other model the field is not checked here.
			if (d.getInf().getNomeModello().startsWith("U60") || d.getInf().getNomeModello().startsWith("U61")) {
				// FC001011
				if (doc.dich.esisteCampo("FC000003" + nMod)) {
					controllaPresenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);
					// When FC000003 exists, the progressive in FC001011 must be present and must
					// be unique relative to RF130001 across the modules.
					controllaProgessivoUnivoco(codiceCampo, L(codiceCampo), "RF130001", mm, d.getInf().BLOCCANTE_NO_BP);
				} else
					controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);
			}

			// Sezioni II e IV alternative
			if (flagSezII && flagSezIV) {
				// Sections II and IV are alternatives, so filling both is blocking.
				DIA(d.getInf().BLOCCANTE_NO_BP, "5509", "FC002001" + nMod, "");
			}

			// Campi 002001 e 003001 alternativi
			if (doc.dich.esisteCampo("FC002001" + nMod) && doc.dich.esisteCampo("FC003001" + nMod))
				DIA(d.getInf().BLOCCANTE_NO_BP, "5504", "FC002001" + nMod, "");

			// Liquidazione: Sezione: PROSPETTO INTERESSI
			Sezione sez = new SezioneProspettoInteressi(d, doc, quadro, mm, primo_rigo_imputazione + 10);
			// The interest section is given row 71 (61 + 10) as its base and runs before the row-6
			// check, which reads FC074001 and FC071002.
			sez.liquida();

			// Liquidazione righe: 6
			String codice = "FC006001" + nMod;
			// Lower bound for FC006001: FC074001 minus FC071002. For example, 1000 - 300 = 700, so
			// a declared 500 raises a 4628 confirmation.
			calcolato = L("FC074001" + nMod) - L("FC071002" + nMod);
			if (L(codice) < calcolato)
				DIA(((InfUnico) d.getInf()).CONFERMA, "4628", codice, S(codice), calcolato);

			// Each of rows 6, 10, 12, 14, 15 and 16 is handed to its own MaggioreSommaColonne with
			// the row, the module and column numbers. Rows 12 and 14 pass two extra columns.
			Riga riga = new MaggioreSommaColonne(d, doc, quadro, 6, mm, 2, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();
			// Liquidazione righe: 10
			riga = new MaggioreSommaColonne(d, doc, quadro, 10, mm, 2, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();
			// Liquidazione righe: 12
			riga = new MaggioreSommaColonne(d, doc, quadro, 12, mm, 3, 1, 2, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();
			// Liquidazione righe: 14
			riga = new MaggioreSommaColonne(d, doc, quadro, 14, mm, 3, 1, 2, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();
			// Liquidazione righe: 15
			riga = new MaggioreSommaColonne(d, doc, quadro, 15, mm, 2, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();
			// Liquidazione righe: 16
			riga = new MaggioreSommaColonne(d, doc, quadro, 16, mm, 3, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();

			// Liquidazione righe: 20
			riga = new RigaAltreVariazioni(d, doc, quadro, 20, mm, 37, true, "RF105001" + nMod);
			// Row 20 uses RigaAltreVariazioni with column 37 and flag true, and its column 37
			// feeds the sum below. Row 31 uses the same class with flag false.
			riga.liquida();

			// Liquidazione campo: FC021001
			calcolato = 0;
			// The increase total takes one column per row, the last column of the rows that have
			// several (for example 006002, 012003, 020037). The result is written to FC021001 and
			// then checked with controllaUguaglianza.
			calcolato = D("FC004001" + nMod) + D("FC005001" + nMod) + D("FC006002" + nMod)
					+ D("FC007001" + nMod) + D("FC008001" + nMod) + D("FC009001" + nMod)
					+ D("FC010002" + nMod) + D("FC011001" + nMod) + D("FC012003" + nMod)
					+ D("FC013001" + nMod) + D("FC014003" + nMod) + D("FC015002" + nMod)
					+ D("FC016003" + nMod) + D("FC017001" + nMod) + D("FC018001" + nMod)
					+ D("FC019001" + nMod) + D("FC020037" + nMod);
			codice = "FC021001" + nMod;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// Liquidazione scarti: 24
			codice = "FC024003" + nMod;
			// FC024003 must be at least FC024002.
			calcolato = L("FC024002" + nMod);

			if (L(codice) < calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1406", codice, S(codice), calcolato);

			// Liquidazione scarti: 26
			codice = "FC026001" + nMod;
			// For rows 26, 27 and 30, column 1 must not exceed column 2.
			controllaMinoreUguale(codice, D("FC026002" + nMod), d.getInf().BLOCCANTE_NO_BP);

			// Liquidazione scarti: 27
			codice = "FC027001" + nMod;
			controllaMinoreUguale(codice, D("FC027002" + nMod), d.getInf().BLOCCANTE_NO_BP);

			// Liquidazione scarti: 30
			codice = "FC030001" + nMod;
			controllaMinoreUguale(codice, D("FC030002" + nMod), d.getInf().BLOCCANTE_NO_BP);

			codice = "FC030002" + nMod;
			// A positive FC030002 must also not exceed FC019001, at confirmation severity only.
			if (L(codice) > 0)
				controllaMinoreUguale(codice, D("FC019001" + nMod), d.getInf().CONFERMA);

			// Liquidazione righe: 31
			riga = new RigaAltreVariazioni(d, doc, quadro, 31, mm, 37, false, "RF105001" + nMod);
			riga.liquida();

			// Liquidazione campo: FC032001
			calcolato = 0;
			// The decrease total mirrors the increase total, again taking the summarising column
			// of each row, including FC031037 from the row-31 check.
			calcolato = D("FC022001" + nMod) + D("FC023001" + nMod) + D("FC024003" + nMod)
					+ D("FC025001" + nMod) + D("FC026002" + nMod) + D("FC027002" + nMod)
					+ D("FC028001" + nMod) + D("FC029001" + nMod) + D("FC030002" + nMod)
					+ D("FC031037" + nMod);
			codice = "FC032001" + nMod;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// Liquidazione campo: FC033001
			codice = "FC033001" + nMod;
			// FC033001 is derived only when FC000002 is zero. Otherwise it keeps the 0 written
			// when the module was cleared. Example: 5000 - 0 + 1200 - 700 = 5500.
			if (D("FC000002" + nMod) == 0) {

				calcolato = D("FC002001" + nMod) - D("FC003001" + nMod) + D("FC021001" + nMod)
						- D("FC032001" + nMod);
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			}

			// Liquidazione campo: FC034001
			codice = "FC034001" + nMod;
			calcolato = D("FC033001" + nMod);
			// FC034001 may not appear when gross income is zero or negative. When gross income is
			// positive it may not exceed it.
			if (calcolato <= 0 && doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "5505", codice, S(codice));
			if (calcolato > 0 && doc.dich.esisteCampo(codice) && D(codice) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);

			// **************************************************************
			// Liquidazione campo: 035001 - Reddito d'impresa
			// **************************************************************
			long reddito_calcolato = 0;
			long perdita_calcolata = 0;
			// Splits gross income into income or loss. For example, 5500 with 500 excluded gives
			// income 5000 and loss 0, while -800 gives income 0 and loss 800. A gross income of 0
			// gives 0 for both.
			if (L(reddito_lordo) > 0) {
				reddito_calcolato = L(reddito_lordo) - L(erogazioni);
				perdita_calcolata = 0;
			} else {
				reddito_calcolato = 0;
				perdita_calcolata = Math.abs(L(reddito_lordo));
			}

			// Inserisce il reddito calcolato
			inserisciCampo(reddito, reddito_calcolato);

			// Inserisce la perdita calcolata
			inserisciCampo(perdita, perdita_calcolata);

			// Controlla il reddito
			controllaUguaglianza(reddito, reddito_calcolato, d.getInf().BLOCCANTE_NO_BP);

			// **************************************************************
			// Liquidazione campo: 036001 - Perdite anni precedenti (art.84
			// comma 2)
			// **************************************************************
			// Calcola il massimo valore consentito del campo 036001
			calcolato = Math.min(Math.round(D(reddito) * 0.8), L(reddito) - L(reddito_minimo));
			// The cap for FC036001 is the smaller of 80% of income, rounded, and income minus the
			// presumed minimum, floored at 0. With income 5000 and minimum 1000 the cap is
			// min(4000, 4000) = 4000; with minimum 2000 it is 3000.
			if (calcolato < 0)
				calcolato = 0;
			// Controlla il valore del campo 036001
			if (L(perdite_limitate) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4190", perdite_limitate, S(perdite_limitate), calcolato);

			// **************************************************************
			// Liquidazione campo: 036002 - Perdite anni precedenti (art.84 comma
			// 1)
			// **************************************************************
			calcolato = L(reddito) - L(reddito_minimo) - L(perdite_limitate);
			// The cap for FC036002 is what remains after the minimum and the FC036001 losses,
			// floored at 0. For example, 5000 - 1000 - 4000 = 0, so any positive FC036002 raises
			// 4191.
			if (calcolato < 0)
				calcolato = 0;
			if (L(perdite_piene) > calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4191", perdite_piene, S(perdite_piene), calcolato);

			// **************************************************************
			// Liquidazione campo: 036003 - Perdite anni precedenti (Totale)
			// **************************************************************
			codice = perdite_pregresse;
			// The total of both loss columns is written into FC036003 before the taxable income
			// reads it.
			calcolato = L(perdite_limitate) + L(perdite_piene);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// **************************************************************
			// Liquidazione campo: 037001 - Reddito imponibile
			// **************************************************************
			codice = reddito_imponibile;
			// Taxable income is income minus the total losses, floored at 0. For example, 5000 -
			// 4000 = 1000.
			calcolato = L(reddito) - L(perdite_pregresse);
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// **************************************************************
			// Controllo campo: 038001 - Perdita
			// **************************************************************
			controllaUguaglianza(perdita, perdita_calcolata, d.getInf().BLOCCANTE_NO_BP);

			// **************************************************************
			// Sezione: OPERATIVITÀ
			// **************************************************************
			boolean obbligo_operativita = false;
			// Se esiste la sezione II ed il campo 000002 pari a 0
			if (flagSezII && D("FC000002" + nMod) == 0) {
				// The operativita section becomes mandatory only when section II is filled and
				// FC000002 is zero. It is passed to SezioneOperativita with row 44 as its base.
				obbligo_operativita = true;
			}
			sez = new SezioneOperativita(d, doc, quadro, mm, 44, obbligo_operativita, true);
			sez.liquida();

			// **************************************************************
			// Controllo campi:
			// 040 - Residuo perdite anni precedenti (non computate)
			// 041 - Residuo perdite oltre il quarto periodo
			// **************************************************************
			calcolato = 0;
			// The expected residual equals the loss when the presumed minimum is zero, and 0
			// otherwise. When FC040001 is positive, it must match this value and FC041001 must be
			// zero; otherwise FC041001 must match it and FC040001 must be zero. Example: loss 800,
			// minimum 0, FC040001 empty, so FC041001 must be 800.
			if (L(reddito_minimo) == 0)
				calcolato = L(perdita);
			if (L(perdite_nc_limitate) > 0) {
				if (L(perdite_nc_limitate) != calcolato)
					DIA(d.getInf().CONFERMA, "1017", perdite_nc_limitate, S(perdite_nc_limitate), calcolato);
				// Azzero il campo 041
				if (L(perdite_nc_piene) != 0)
					DIA(d.getInf().CONFERMA, "1017", perdite_nc_piene, S(perdite_nc_piene), (long) 0);
			} else {
				// Branch taken when FC040001 is zero or negative: the expected residual moves to
				// FC041001.
				if (L(perdite_nc_piene) != calcolato)
					DIA(d.getInf().CONFERMA, "1017", perdite_nc_piene, S(perdite_nc_piene), calcolato);
				// Azzero il campo 040
				if (L(perdite_nc_limitate) != 0)
					DIA(d.getInf().CONFERMA, "1017", perdite_nc_limitate, S(perdite_nc_limitate), (long) 0);
			}

			// FC042001/FC043001
			if (!doc.dich.esisteCampo("FC000001" + nMod)) {
				// FC042001
				codice = "FC042001" + nMod;
				// Without FC000001, a positive value in FC042001 or FC043001 asks for
				// confirmation.
				if (L(codice) > 0)
					DIA(d.getInf().CONFERMA, "4623", codice, S(codice));

				// FC043001
				codice = "FC043001" + nMod;
				if (L(codice) > 0)
					DIA(d.getInf().CONFERMA, "4623", codice, S(codice));
			}
			// Campi 042001 e 043001 alternativi
			if (doc.dich.esisteCampo("FC042001" + nMod) && doc.dich.esisteCampo("FC043001" + nMod))
				DIA(d.getInf().BLOCCANTE_NO_BP, "5871", "FC042001" + nMod, "", "");

			// FC040002/41002/42002/43002
			for (int r = 40; r <= 43; r++) {
				// For rows 40 to 43, column 2 must be at least column 1. For example, r = 40
				// builds "FC040002" and compares it with "FC040001".
				codice = "FC" + Util.formNum(3, r) + "002" + nMod;
				calcolato = L("FC" + Util.formNum(3, r) + "001" + nMod);
				if (L(codice) < calcolato)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1401", codice, S(codice), calcolato);
			}

			// Dati per imputazione Enti non comerciali
			boolean compilato = false;
			// A module with neither taxable income nor a loss computes its allocation rows on a
			// zero base and tax.
			long ultimo_reddito = 0;
			long ultima_imposta = 0;
			double percentuale = 0;
			// Base for allocation: for positive taxable income, the larger of taxable income and
			// the presumed minimum, together with the declared taxes.
			if (L(reddito_imponibile) > 0) {
				ultimo_reddito = Math.max(L(reddito_imponibile), L(reddito_minimo));
				ultima_imposta = L(imposte);
			}
			// For a positive loss the base is the presumed minimum. If both tests held, this later
			// assignment would win.
			if (L(perdita) > 0) {
				ultimo_reddito = L(reddito_minimo);
				ultima_imposta = L(imposte);
			}

			// Liquidazione righe:
			// 061 - 070
			for (int rr = primo_rigo_imputazione; rr <= primo_rigo_imputazione + 9; rr++) {

				// Rows 61 to 70 are scanned, and nRiga is the three-digit row used in every code
				// below.
				String nRiga = Util.formNum(3, rr);

				// Controllo se esite il rigo 'nRiga'
				if (doc.dich.esisteQuadroRigaModello("FC" + nRiga + nMod)) {
					// compilato records that at least one allocation row exists. It is used by the
					// assistance check after the loop.
					compilato = true;

					// The percentage total is summed over rows 61 to 70.
					percentuale += D("FC" + nRiga + "002" + nMod);
					if (!doc.dich.esisteCampo("FC" + nRiga + "001" + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC" + nRiga + "001" + nMod, "");
					if (!doc.dich.esisteCampo("FC" + nRiga + "002" + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC" + nRiga + "002" + nMod, "");
					// Quota di reddito imputata
					codice = "FC" + nRiga + "003" + nMod;
					// Allocated income is the base times the row percentage over 100, rounded. For
					// example, 4000 × 25 / 100 = 1000. The value is written to column 3 before it
					// is checked.
					calcolato = Math.round((ultimo_reddito * D("FC" + nRiga + "002" + nMod)) / 100);
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
					if (ultimo_reddito > 0 && !doc.dich.esisteCampo("FC" + nRiga + "003" + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC" + nRiga + "003" + nMod, "");
					// Quota di imposta imputata
					codice = "FC" + nRiga + "004" + nMod;
					// Allocated tax uses the same formula on the tax base. For example, 1200 × 25
					// / 100 = 300, written to column 4.
					calcolato = Math.round((ultima_imposta * D("FC" + nRiga + "002" + nMod)) / 100);
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
				}
			}
			// Somma delle percentuali oltre il 100%
			if (percentuale > 100)
				DIA(d.getInf().WARNING_CONTROLLI, "5522", "FC" + Util.formNum(3, primo_rigo_imputazione) + "002"
						+ nMod, "");
			// Assistenza: reddito imponibile senza righe di imputazione
			if (d.getInf().ASSISTENZA && L(reddito_imponibile) > 0 && compilato == false)
				DIA(4, "1016", "FC" + Util.formNum(3, primo_rigo_imputazione) + "001" + nMod,
						"");

			// FC075002 ecc.
			String primo_rigo_attestazioni = Util.formNum(3, primo_rigo_imputazione + 14);
			// The loop runs once, with i = 2, so it checks only the attestation cells of row 75
			// (61 + 14): FC075002 and its A02, B02, C02 and D02 columns.
			for (int i = 2; i < 3; i++) {
				if (doc.dich.esisteCampo("FC" + primo_rigo_attestazioni + "00" + i + nMod)) {
					if (!doc.dich.esisteCampo("FC" + primo_rigo_attestazioni + "A0" + i + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC" + primo_rigo_attestazioni + "A0" + i + nMod, "");
					if (!doc.dich.esisteCampo("FC" + primo_rigo_attestazioni + "B0" + i + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC" + primo_rigo_attestazioni + "B0" + i + nMod, "");
					if (!doc.dich.esisteCampo("FC" + primo_rigo_attestazioni + "C0" + i + nMod))
						DIA(d.getInf().CONFERMA, "1016", "FC" + primo_rigo_attestazioni + "C0" + i + nMod, "");
					if (!doc.dich.esisteCampo("FC" + primo_rigo_attestazioni + "D0" + i + nMod)
							|| S("FC" + primo_rigo_attestazioni + "D0" + i + nMod).equals("00000000000")) {
						DIA(d.getInf().CONFERMA, "1016", "FC" + primo_rigo_attestazioni + "D0" + i + nMod, "");
					} else {
						CF c = new CF(S("FC" + primo_rigo_attestazioni + "D0" + i + nMod),
								S("FC" + primo_rigo_attestazioni + "B0" + i + nMod),
								S("FC" + primo_rigo_attestazioni + "C0" + i + nMod), "1999", 1, 1,
								"M");
						// A CF return code of 5 warns on column B02, and a return code of 6 warns
						// on column C02. Any other code gives no message here.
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

	public QuadroFC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// The quadro code is fixed to "FC", and quadroDaLiquidare is passed through to
		// LiquidazioneGenerale.
		super(d, doc, "FC", quadroDaLiquidare);
	}

	/**
	 * Rimuove dall'oggetto <code>doc</code> i campi ricalcolati in liquidazione.
	 */
	@Override
	protected void preliquidaComponente() {

		// Columns 3 and 4 of rows 61 to 70 are the cells that liquidaComponente writes with
		// inserisciCampo for allocation rows. They are removed here together with the other cells
		// listed below.
		for (int r = 61; r <= 70; r++) {
			doc.dich.eliminaQuadroRigaColonna(quadro + "" + Util.formNum(3, r) + "003");
			doc.dich.eliminaQuadroRigaColonna(quadro + "" + Util.formNum(3, r) + "004");
		}
		// Column 2 of rows 55 to 57 is removed, as are FC058001 and FC059001 and the row 71, 72
		// and 74 cells that follow.
		for (int r = 55; r <= 57; r++) {
			doc.dich.eliminaQuadroRigaColonna(quadro + "" + Util.formNum(3, r) + "002");
		}

		doc.dich.eliminaQuadroRigaColonna(quadro + "058001");
		doc.dich.eliminaQuadroRigaColonna(quadro + "059001");

		doc.dich.eliminaQuadroRigaColonna(quadro + "071004");
		doc.dich.eliminaQuadroRigaColonna(quadro + "071005");
		doc.dich.eliminaQuadroRigaColonna(quadro + "072003");
		doc.dich.eliminaQuadroRigaColonna(quadro + "074001");

	}
}
