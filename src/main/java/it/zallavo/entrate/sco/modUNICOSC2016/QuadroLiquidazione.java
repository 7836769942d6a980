/*
 * Checks and recomputes the liquidation fields of a tax return section: each check builds field
 * codes, derives an expected amount from other fields, and either stores it with inserisciCampo
 * before comparing, or passes a diagnostic code to DIA when the declared amount breaks a limit.
 * Field codes are a two-letter section, three-digit row, three-digit column and eight-digit
 * module, so appending "00000001" addresses module 1. Subclasses provide determinaREDDITO_IMP and
 * share the protected totals, which impostaREDDITO_PERDITA and impostaTOT_REDDITO_DA_TRASPARENZA
 * fill. coerenzaQuadri runs other section liquidators in a fixed sequence when ASSISTENZA is set.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneIQuadroNI;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroCEGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Base for section liquidators; the constructor only forwards to Quadro, and the protected fields
 * below are working state that subclasses read and write across calls.
 */
public abstract class QuadroLiquidazione extends Quadro {

	/***
	 * CALCOLA IL REDDITO IMPONIBILE
	 ***/
	protected abstract void determinaREDDITO_IMP();

	/**
	 * Works on five consecutive rows starting at primaRigaEccedenze (previous, compensated,
	 * assigned to partners, assigned to consolidation, residual), all in column 1 of module 1.
	 */
	protected void controllaProspettoEccedenze(int primaRigaEccedenze) {

		String eccedenzePrecedenti = quadro + Util.formNum(3, primaRigaEccedenze) + "001" + "00000001";

		String eccedenzeCompensate = quadro + Util.formNum(3, primaRigaEccedenze + 1) + "001" + "00000001";

		String eccedenzeAttribuiteSoci = quadro + Util.formNum(3, primaRigaEccedenze + 2) + "001" + "00000001";

		String eccedenzeAttribuiteConsolidato = quadro + Util.formNum(3, primaRigaEccedenze + 3) + "001" + "00000001";

		String eccedenzeResidue = quadro + Util.formNum(3, primaRigaEccedenze + 4) + "001" + "00000001";

		// Each cap is recomputed from the rows before it and floored at zero; e.g. previous 1000,
		// compensated 300, partners 500 gives a partners cap of 700 and a consolidation cap of
		// 200.
		long calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate);

		if (calcolato < 0) {
			calcolato = 0;
		}

		if (L(eccedenzeAttribuiteSoci) > calcolato) {
			DIA(d.getInf().CONFERMA, "1027", eccedenzeAttribuiteSoci, S(eccedenzeAttribuiteSoci), calcolato);
		}

		calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate) - L(eccedenzeAttribuiteSoci);

		if (calcolato < 0) {
			calcolato = 0;
		}

		if (L(eccedenzeAttribuiteConsolidato) > calcolato) {
			DIA(d.getInf().CONFERMA, "1027", eccedenzeAttribuiteConsolidato, S(eccedenzeAttribuiteConsolidato), calcolato);
		}

		// The code passed to DIA is 5407 in assistance mode and 1017 otherwise; it is used only by
		// the consolidation check that follows.
		String diagn = "1017";

		if (d.getInf().ASSISTENZA) {
			diagn = "5407";
		}

		// For every section except GC, the consolidation amount must equal RK001 column 1 exactly,
		// not just stay under the cap.
		if (!quadro.equals("GC")) {

			calcolato = L("RK00100100000001");

			if (L(eccedenzeAttribuiteConsolidato) != calcolato) {
				DIA(d.getInf().CONFERMA, diagn, eccedenzeAttribuiteConsolidato, S(eccedenzeAttribuiteConsolidato), calcolato);
			}
		}

		// Residual is what is left after all three uses, floored at zero, so with the figures
		// above and consolidation 200 it is 0.
		calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate) - L(eccedenzeAttribuiteSoci) - L(eccedenzeAttribuiteConsolidato);

		if (calcolato < 0) {
			calcolato = 0;
		}

		inserisciCampo(eccedenzeResidue, calcolato);
		controllaUguaglianza(eccedenzeResidue, calcolato, d.getInf().CONFERMA);

	}

	/**
	 * Feeds the foreign-income liquidator with total income (RN006 col 5 plus RN001 col 1), gross
	 * tax and net tax, then returns CE026 col 1 plus RF068 col 3, read after that liquidation has
	 * run.
	 */
	protected long calcolaCreditiImpostaEstere() {

		long reddito_complessivo = L("RN00600500000001") + L("RN00100100000001");

		long imposta_lorda = L("RN00900100000001");

		long imposta_netta = L("RN01100200000001");

		boolean effettuaControlloRedditoImposte = false;

		// The income/tax check in the foreign-income liquidator is enabled only when TRUST is not
		// 3 and ADDIZIONALE_IRES is false.
		if (((InfUnico) d.getInf()).TRUST != 3 && ((InfUnico) d.getInf()).ADDIZIONALE_IRES == false) {
			effettuaControlloRedditoImposte = true;
		}

		// Drops the first two digits of the model year, so 2016 gives "16" and the section names
		// become "U16_SezioneRedditiEsteri_CE" and its "_comma6" variant.
		String suffAnno = String.valueOf(((InfUnico) d.getInf()).ANNO_MODELLO).substring(2);

		Quadro q = new QuadroCEGenerale(d, doc, "CE", "U" + suffAnno + "_SezioneRedditiEsteri_CE", reddito_complessivo, imposta_lorda, imposta_netta, ((InfUnico) d.getInf()).aliquote, "U" + suffAnno + "_SezioneRedditiEsteri_CE_comma6", true, effettuaControlloRedditoImposte);

		q.liquida();

		return L("CE02600100000001") + L("RF06800300000001");
	}

	/**
	 * Filled by impostaREDDITO_PERDITA; only one of REDDITO and PERDITA is assigned per call.
	 */
	protected long REDDITO = 0;

	protected long PERDITA = 0;

	protected long REDDITO_IMP = 0;

	protected long PERDITE_NON_COMPENSATE = 0;

	protected long PROVENTI_ESENTI = 0;

	protected long TOT_REDDITO_DA_TRASPARENZA = 0;

	protected long REDDITO_MINIMO = 0;

	protected String PERDITE_ESERCIZIO = "RS04400300000001";

	protected String PERDITE_ILLIMITATE = "RS05000300000001";

	protected String REDDITO_IMPONIBILE_MINIMO = "RS12500100000001";

	protected String REDDITO_MINIMO_PARTECIPAZIONE = "RF05800300000001";

	/**
	 * Holds only row and column; impostaTOT_REDDITO_DA_TRASPARENZA appends each module number to
	 * it.
	 */
	protected String REDDITO_DA_TRASPARENZA = "RF090002";

	/**
	 * Without an RS section, a diagnostic 5622 is issued when both RS107 columns 1 and 2 are zero;
	 * everything after the ASSISTENZA test runs only in assistance mode.
	 */
	protected void coerenzaQuadri() {

		if (!doc.esisteQuadro("RS")) {

			String codice = "RS10700100000001";

			if (L("RS10700200000001") == 0 && L("RS10700100000001") == 0) {
				DIA(d.getInf().CONFERMA, "5622", codice, "");
			}
		}

		if (!d.getInf().ASSISTENZA) {
			return;
		}

		// Questo blocco riguarda i controlli di coerenza

		String dataInizio = "B62";

		String dataFine = "B63";

		int rcAppoBloccante = 16;

		int rcAppoConferma = 16;

		Quadro q = null;

		Sezione sez = null;

		// Sections are liquidated in this sequence: RF with the maritime-enterprise section (only
		// if RF exists), then RQ, RK, RK surplus use, RM, NI (only if present) and RS.
		if (doc.esisteQuadro("RF")) {

			q = new QuadroRF(d, doc, "RF", d.getInf().CONFERMA, false);

			q.liquida();

			sez = new RedditoPerditaImpreseMarittime(d, doc, quadro, "RJ01400100000001", "RF01000100000001", "RF03700100000001", rcAppoConferma);

			sez.liquida();
		}

		q = new QuadroRQ(d, doc, "RQ", false);

		q.liquida();

		q = new QuadroRK(d, doc, "RK", false);

		q.liquida();

		sez = new SezioneRKUtilizzoEccedenze(d, doc, d.getInf().BLOCCANTE_NO_BP);

		sez.liquida();

		q = new QuadroRM(d, doc, "RM", false);

		q.liquida();

		if (doc.esisteQuadro("NI")) {

			sez = new SezioneIQuadroNI(d, doc, doc.dich.maxModuliDaQuadro("NI"), dataInizio, dataFine);

			sez.liquida();
		}

		q = new QuadroRS(d, doc, "RS", false);

		q.liquida();

		if (doc.esisteQuadro("RJ")) {

			String modulo = "";

			String riga = "";

			String codice = "";

			// For each RJ module, rows 2 to 7 column 9 must not exceed the days between
			// DATA_INIZIO and DATA_FINE, otherwise diagnostic 5477 carries the day count.
			for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RJ"); m++) {

				modulo = Util.formNum(8, m);

				for (int r = 2; r <= 7; r++) {

					riga = Util.formNum(3, r);

					codice = "RJ" + riga + "009" + modulo;

					int numGG = Util.countDays(((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE);

					if (I(codice) > numGG) {
						DIA(d.getInf().CONFERMA, "5477", codice, S(codice), numGG);
					}
				}

			}
		}
	}

	/**
	 * The given field must be at least RF068 column 2, otherwise diagnostic 5444 carries that
	 * limit.
	 */
	protected void controllaCreditoFondi(String codice) {

		long limite = L("RF06800200000001");

		if (L(codice) < limite) {

			int tipoDiagn = d.getInf().CONFERMA;

			String diagn = "5444";

			DIA(tipoDiagn, diagn, codice, S(codice), limite);
		}
	}

	/**
	 * The limit is RF068 column 4; the local quadro comes from the first two letters of codice,
	 * not from the class field.
	 */
	protected void controllaAltriCrediti(String codice) {

		long limite = L("RF06800400000001");

		String quadro = codice.substring(0, 2);

		// per il quadro TN si sommano anche i crediti del rigo TN014
		if (quadro.equals("TN")) {

			limite = limite + L("TN01400100000001");

		}

		if (L(codice) < limite) {

			int tipoDiagn = d.getInf().CONFERMA;

			String diagn = "5446";

			DIA(tipoDiagn, diagn, codice, S(codice), limite);
		}
	}

	/**
	 * The limit is RF068 column 5 plus RS108 column 2 of every RS module; a lower value gives
	 * diagnostic 5447.
	 */
	protected void controllaRitenute(String codice) {

		long limite = L("RF06800500000001");

		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RS"); m++) {

			limite = limite + L("RS108002" + Util.formNum(8, m));
		}

		if (L(codice) < limite) {

			int tipoDiagn = d.getInf().CONFERMA;

			String diagn = "5447";

			DIA(tipoDiagn, diagn, codice, S(codice), limite);
		}
	}

	/**
	 * Controlla che l'eccedenza indicata non sia inferiore alla somma, su tutti
	 * i moduli, di RV066 colonna 1 e, fuori dal quadro GN, di RF068 colonna 6
	 */
	protected void controllaEccedenza(String codice) {

		boolean isGN = isGN(codice);

		long limite = 0;

		// The loop covers module numbers 0 through maxModuli inclusive and adds RF068 col 6 only
		// when codice does not start with GN.
		int numMod = doc.dich.maxModuli();

		for (int i = 0; i <= numMod; i++) {

			String mod = Util.formNum(8, i);

			limite += L("RV066001" + mod);

			if (!isGN) {

				limite += L("RF068006" + mod);
			}

		}

		if (L(codice) < limite) {

			int tipoDiagn = d.getInf().CONFERMA;

			String diagn = "5448";

			DIA(tipoDiagn, diagn, codice, S(codice), limite);
		}
	}

	/**
	 * Tests the two-letter section prefix of a field code; isTN and isPN below work the same way.
	 */
	protected boolean isGN(String codice) {
		return codice.startsWith("GN");
	}

	protected boolean isTN(String codice) {
		return codice.startsWith("TN");
	}

	protected boolean isPN(String codice) {
		return codice.startsWith("PN");
	}

	/**
	 * Controlli relativi al rigo RS174 colonna 1
	 * 
	 * @param codiceCampo
	 * @param tipoErrore
	 */
	protected void controllaStartupVocazioneSociale(String codiceCampo, int tipoErrore) {

		long calcolato = L("RS17400100000001");

		inserisciCampo(codiceCampo, calcolato);
		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");

	}

	/**
	 * Same pattern as the social-vocation check, but copies RS174 column 2.
	 */
	protected void controllaStartupInnovative(String codiceCampo, int tipoErrore) {

		long calcolato = L("RS17400200000001");

		inserisciCampo(codiceCampo, calcolato);

		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");

	}

	/**
	 * Controlli relativi al rigo RS156 colonna 1
	 * 
	 * @param codiceCampo
	 * @param tipoErrore
	 */
	protected void controllaErogazionePartitiPolitici(String codiceCampo, int tipoErrore) {

		long calcolato = L("RS15600100000001");

		inserisciCampo(codiceCampo, calcolato);

		controllaCampoCalcolato(codiceCampo, calcolato, tipoErrore, "1017");

	}

	/**
	 * Exact-match check: any difference passes codErrore and the expected amount to DIA with
	 * tipoErrore.
	 */
	protected void controllaCampoCalcolato(String codiceCampo, long calcolato, int tipoErrore, String codErrore) {

		if (L(codiceCampo) != calcolato) {

			DIA(tipoErrore, codErrore, codiceCampo, S(codiceCampo), calcolato);
		}
	}

	/**
	 * Controllo se le caselle del rigo sono maggiori o uguali alle
	 * corrispondenti caselle dello stesso rigo in quadroCheck
	 * 
	 * @param riga
	 * @param numColonne
	 * @param quadroCampo
	 * @param quadroCheck
	 */
	protected void controllaOneriDetraibili(int riga, int numColonne, String quadroCampo, String quadroCheck) {

		controllaRiga(riga, numColonne, quadroCampo, quadroCheck);

	}

	/**
	 * Controllo se le caselle del rigo sono maggiori o uguali alle
	 * corrispondenti caselle dello stesso rigo in quadroCheck
	 * 
	 * @param riga
	 * @param numColonne
	 * @param quadroCampo
	 * @param quadroCheck
	 */
	protected void controllaAltriDati(int riga, int numColonne, String quadroCampo, String quadroCheck) {

		controllaRiga(riga, numColonne, quadroCampo, quadroCheck);

	}

	/**
	 * Column by column, module 1 only: with riga 5, quadroCampo "RN" and quadroCheck "RS", column
	 * 2 compares RN005002 against RS005002 and reports 5465 when the first is lower.
	 */
	protected void controllaRiga(int riga, int numColonne, String quadroCampo, String quadroCheck) {

		String codice = null;

		long calcolato = 0;

		for (int i = 1; i <= numColonne; i++) {

			codice = quadroCampo + Util.formNum(3, riga) + Util.formNum(3, i) + "00000001";

			calcolato = L(quadroCheck + Util.formNum(3, riga) + Util.formNum(3, i) + "00000001");

			if (L(codice) < calcolato) {

				DIA(d.getInf().CONFERMA, "5465", codice, S(codice), calcolato);
			}

		}
	}

	/**
	 * The field must not exceed the smaller of the two bounds; controllaSTARTUP and controllaACE
	 * delegate here unchanged.
	 */
	protected void controllaMinoreDelMinimo(String codiceCampo, long minoreParam1, long minoreParam2, String codErrore, int tipoErrore) {

		long calcolato = Math.min(minoreParam1, minoreParam2);

		if (L(codiceCampo) > calcolato) {

			DIA(tipoErrore, codErrore, codiceCampo, S(codiceCampo), calcolato);
		}

	}

	protected void controllaSTARTUP(String startUp, long minoreParam1, long minoreParam2, String codErrore, int tipoErrore) {

		controllaMinoreDelMinimo(startUp, minoreParam1, minoreParam2, codErrore, tipoErrore);

	}

	protected void controllaACE(String ace, long minoreParam1, long minoreParam2, String codErrore, int tipoErrore) {

		controllaMinoreDelMinimo(ace, minoreParam1, minoreParam2, codErrore, tipoErrore);

	}

	/**
	 * Expected taxable income is the larger of the two parameters, stored and then compared with
	 * tipoErrore.
	 */
	protected void controllaRedditoImponibile(String codiceCampo, long maggioreParam1, long maggioreParam2, int tipoErrore) {

		long calcolato = Math.max(maggioreParam1, maggioreParam2);

		inserisciCampo(codiceCampo, calcolato);

		controllaUguaglianza(codiceCampo, calcolato, tipoErrore);

	}

	/**
	 * The limit is RF068 col 7 plus RK018 and RK019 col 4 of every RK module, plus RK017 col 4
	 * only when RK017 col 2 equals 1.
	 */
	protected void controllaAccontiVersati(String codice) {

		long limite = L("RF06800700000001");

		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m++) {

			limite = limite + L("RK018004" + Util.formNum(8, m)) + L("RK019004" + Util.formNum(8, m));
		}

		if (L("RK01700200000001") == 1) {

			limite += L("RK01700400000001");
		}

		if (L(codice) < limite) {

			int tipoDiagn = d.getInf().CONFERMA;

			String diagn = "5449";

			DIA(tipoDiagn, diagn, codice, S(codice), limite);
		}

	}

	/**
	 * Sums column 4 of RK rows 10 and 11 of each module whose column 2 equals 1; the result is
	 * stored, then a mismatch gives 5420.
	 */
	protected void controllaAccontiCeduti(String codice) {

		long calcolato = 0;

		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m++) {

			for (int r = 10; r <= 11; r++) {

				if (L("RK" + Util.formNum(3, r) + "002" + Util.formNum(8, m)) == 1) {

					calcolato += L("RK" + Util.formNum(3, r) + "004" + Util.formNum(8, m));
				}
			}
		}
		inserisciCampo(codice, calcolato);

		if (L(codice) != calcolato) {

			int tipoDiagn = d.getInf().CONFERMA;

			String diagn = "5420";

			DIA(tipoDiagn, diagn, codice, S(codice), calcolato);
		}
	}

	// #####################
	/* Inizio routine di calcolo autonomo */
	// #####################

	protected void impostaREDDITO_PERDITA() {

		long comodo = 0;

		if (!doc.dich.esisteQuadro("RF")) {

			comodo = L("RJ01500100000001");

			if (comodo > 0) {

				REDDITO = comodo;

			} else {

				PERDITA = Math.abs(comodo);

			}

		} else {

			comodo = L("RF06300100000001") + L("RF07300200000001");

			if (comodo > 0) {

				REDDITO = comodo;

			} else {

				PERDITA = Math.abs(comodo);
			}
		}
	}

	/**
	 * Parameters are eight-character row-and-column prefixes completed with module 1.
	 */
	protected void controllaPerditeScomputabili(String perdite_scomputabili, String perdite_scomputabili_prec_limitate, String perdite_scomputabili_prec_piene, String perdite_non_compensate_analitica, String perdite_non_compensate_forfetaria, String reddito, String perdita, String credito_fondi, String reddito_minimo) {

		long PERDITE_SCOMPUTABILI = Math.max(
				0,
				L(perdite_scomputabili_prec_limitate + "00000001") + L(perdite_scomputabili_prec_piene + "00000001") + L(perdite_non_compensate_analitica + "00000001")
						- L(perdite_non_compensate_forfetaria + "00000001"));

		// Example: income 1000, loss 0, fund credit 100, minimum income 300 give LIMITE_1 1100 and
		// LIMITE_2 800; with 500 usable losses the limit becomes 500, and a higher declared value
		// gives 1027.
		long LIMITE_1 = Math.max(0, L(reddito + "00000001") - L(perdita + "00000001") + L(credito_fondi + "00000001"));

		long LIMITE_2 = Math.max(0, L(reddito + "00000001") + L(credito_fondi + "00000001") - L(reddito_minimo + "00000001"));

		long limite = Math.min(LIMITE_1, LIMITE_2);

		limite = Math.min(PERDITE_SCOMPUTABILI, limite);

		String codice = perdite_scomputabili + "00000001";

		if (L(codice) > limite) {
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), limite);
		}

	}

	protected void controllaPerditeNonCompensate(String perdite_non_compensate, String perdite_non_compensate_analitica, String perdite_non_compensate_forfetaria, String reddito, String credito_fondi, String reddito_minimo) {

		// Losses from the analytic method minus the flat-rate ones, floored at zero; the result is
		// reduced by A, the income left above the minimum.
		long PERDITE_RF = Math.max(0, L(perdite_non_compensate_analitica + "00000001") - L(perdite_non_compensate_forfetaria + "00000001"));

		long A = Math.max(0, L(reddito + "00000001") + L(credito_fondi + "00000001") - L(reddito_minimo + "00000001"));

		if (A < 0)
			A = 0;

		// Example: analytic 900, flat-rate 100, A 500 give 300 uncompensated losses, stored and
		// compared exactly.
		long calcolato = Math.max(0, PERDITE_RF - A);

		String codice = perdite_non_compensate;

		inserisciCampo(codice, calcolato);

		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

	}

	protected void controllaACEImputabile(String codiceCampo, String reddito_imponibile, String StartUp) {

		// The deductible amount is the smaller of taxable income minus start-up relief minus RS184
		// col 1, and RS113 col 12, clamped with getValoreSePositivo.
		long ace_deducibile = getValoreSePositivo(
				Math.min(L(reddito_imponibile + "00000001") - L(StartUp + "00000001") - L("RS18400100000001"), L("RS11301200000001")));

		String codice = codiceCampo + "00000001";

		long calcolato = 0;

		// When RS113 col 11 is present and above the deductible amount, the carry-forward is col
		// 12 minus col 11; otherwise it is col 12 minus the deductible amount.
		if (doc.dich.esisteCampo("RS11301100000001") && L("RS11301100000001") > ace_deducibile) {

			if (L("RS11301100000001") > ace_deducibile) {

				calcolato = L("RS11301200000001") - L("RS11301100000001");
			}

		} else {
			calcolato = L("RS11301200000001") - ace_deducibile;
		}

		calcolato = getValoreSePositivo(calcolato);
		controllaMinoreUguale(codice, calcolato, d.getInf().CONFERMA);

	}

	protected void controllaAltriDatiStartUP(String codiceCampo, String startUp, int tipoErrore) {

		// Example: RS173 col 4 of 400 and start-up relief of 250 leave 150 carried forward.
		long agev_deducibile = Math.min(L("RS17300400000001"), L(startUp));
		long calcolato = getValoreSePositivo(L("RS17300400000001") - agev_deducibile);
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, tipoErrore);

	}

	protected void controllaAltriDatiPlusvalenza(String codiceCampo, String redditoImponibile, String totalePlusvalenza, int tipoErrore) {

		// The plusvalenza amount is capped by taxable income before storing.
		long calcolato = Math.min(L(totalePlusvalenza), L(redditoImponibile));

		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, tipoErrore);

	}

	protected void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, String reddito) {

		// Delegates with empty codes for loss, fund credit and minimum income.
		controllaPerditePrecedenti(perdite_limitate, perdite_piene, reddito, "", "", "");

	}

	protected void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, String reddito, String perdita, String credito_fondi, String reddito_minimo) {

		// Limited losses may use 80% of income, or all of it when B66 equals 3.
		double percentuale = 0.8d;

		if (I("B66") == 3) {

			percentuale = 1d;

		}

		long A = Math.max(0, L(reddito + "00000001") + L(credito_fondi + "00000001") - L(reddito_minimo + "00000001"));

		long B = Math.max(0, L(reddito + "00000001") - L(perdita + "00000001") + L(credito_fondi + "00000001"));

		// Example: income 1000, minimum 200, no loss or fund credit give A 800 and B 1000, so
		// limit is min(800, 800) = 800.
		long limite = Math.min(A, Math.round(B * percentuale));

		// inserisco controllo evitando numeri negativi
		if (limite < 0) {
			limite = 0;
		}

		String codice = perdite_limitate + "00000001";

		if (L(codice) > limite) {
			DIA(d.getInf().CONFERMA, "4190", codice, S(codice), limite);
		}

		codice = perdite_piene + "00000001";

		// Full losses may use what min(A, B) leaves after the limited losses; a positive value
		// against a zero limit gets 4476, an excess gets 4190.
		limite = Math.min(A, B);

		limite = limite - L(perdite_limitate + "00000001");

		limite = getValoreSePositivo(limite);

		if (L(codice) > 0 && limite == 0) {

			DIA(d.getInf().CONFERMA, "4476", codice, S(codice), limite);

		} else if (L(codice) > limite) {

			DIA(d.getInf().CONFERMA, "4190", codice, S(codice), limite);

		}

		// Keeps section and row (e.g. "RS044") and addresses column 3, which must equal limited
		// plus full losses only for TN and PN.
		codice = perdite_limitate.substring(0, 5) + "003" + "00000001";

		limite = L(perdite_limitate + "00000001") + L(perdite_piene + "00000001");

		if (quadro.equals("TN") || quadro.equals("PN")) {

			inserisciCampo(codice, limite);
			controllaUguaglianza(codice, limite, d.getInf().CONFERMA);

		}
	}

	protected void controllaPerditaRiportabile(long perdita) {

		String perdite_limitate, perdite_piene, perdite_limitate_tot, perdite_piene_tot;

		// The SIIQ loss is the absolute value of RF105 col 1 when that is negative, and zero
		// otherwise.
		long perditaSIIQ = Math.abs(L("RF10500100000001"));

		if (L("RF10500100000001") > 0) {
			perditaSIIQ = 0;
		}

		Sezione sez = new SezionePerditeNonCompensate(d, doc, perditaSIIQ, "RS044001", "RS044005", "RS045001", "RS045005");

		sez.liquida();

		long perditaAddizionaleIres = L("RQ04300500000001");

		String diagn1 = "5454";

		if (d.getInf().ASSISTENZA) {

			diagn1 = "5452";

		}

		perdite_limitate = "RS04400200000001";

		perdite_piene = "RS04500200000001";

		// When B10 is nonzero and only one of the two column-2 amounts is used, that amount must
		// not exceed the additional-IRES loss RQ043 col 5.
		if (L("B10") != 0 && L(perdite_piene) == 0 && L(perdite_limitate) > perditaAddizionaleIres) {

			DIA(d.getInf().CONFERMA, diagn1, perdite_limitate, S(perdite_limitate), perdita);

		}

		if (L("B10") != 0 && L(perdite_limitate) == 0 && L(perdite_piene) > perditaAddizionaleIres) {

			DIA(d.getInf().CONFERMA, diagn1, perdite_piene, S(perdite_piene), perdita);

		}

		// Column 2 amounts for limited and full losses may not both be nonzero.
		if (L(perdite_piene) != 0 && L(perdite_limitate) != 0) {

			DIA(d.getInf().CONFERMA, "5431", perdite_limitate, "");
		}

		perdite_limitate_tot = "RS04400600000001";

		perdite_piene_tot = "RS04500600000001";

		if (L(perdite_limitate) > L(perdite_limitate_tot)) {

			DIA(d.getInf().CONFERMA, "5432", perdite_limitate, S(perdite_limitate), L(perdite_limitate_tot));

		}

		if (L(perdite_piene) > L(perdite_piene_tot)) {

			DIA(d.getInf().CONFERMA, "5432", perdite_piene, S(perdite_piene), L(perdite_piene_tot));

		}

		// The second pass works on the current-year loss with columns 3 and 7, then checks column
		// 4 against column 8.
		sez = new SezionePerditeNonCompensate(d, doc, perdita, "RS044003", "RS044007", "RS045003", "RS045007");

		sez.liquida();

		// Casella totale relativa a perdite limitate

		perdite_limitate = "RS04400400000001";

		perdite_limitate_tot = "RS04400800000001";

		// Casella totale relativa a perdite piene

		perdite_piene = "RS04500400000001";

		perdite_piene_tot = "RS04500800000001";

		if (L(perdite_limitate) > L(perdite_limitate_tot)) {

			DIA(d.getInf().CONFERMA, "5432", perdite_limitate, S(perdite_limitate), L(perdite_limitate_tot));

		}

		if (L(perdite_piene) > L(perdite_piene_tot)) {

			DIA(d.getInf().CONFERMA, "5432", perdite_piene, S(perdite_piene), L(perdite_piene_tot));

		}
	}

	protected void impostaTOT_REDDITO_DA_TRASPARENZA() {

		// Sums the transparency income over every RF module into TOT_REDDITO_DA_TRASPARENZA.
		long calcolato = 0;

		int numMaxMod = doc.dich.maxModuliDaQuadro("RF");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {

			String modello = Util.formNum(8, indmod);

			calcolato += L(REDDITO_DA_TRASPARENZA + modello);

		}

		TOT_REDDITO_DA_TRASPARENZA = calcolato;
	}

	/**
	 * Adds up positive RS102 col 6 values across RS modules; the tolerance grows by one for each
	 * module that contributes.
	 */
	protected void controllaCreditiAbruzzo(String codice) {

		long calcolato = 0;

		int tolleranza = 0;

		String quadro = codice.substring(0, 2);

		int numMaxMod = doc.dich.maxModuliDaQuadro("RS");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {

			String modello = Util.formNum(8, indmod);

			if (L("RS102006" + modello) > 0) {

				calcolato += L("RS102006" + modello);

				tolleranza++;
			}
		}

		// The cap is 16000 for RN, 80000 for GN, otherwise the sum itself.
		long tetto = calcolato;

		if (quadro.equals("RN")) {

			tetto = 16000;

		} else if (quadro.equals("GN")) {

			tetto = 80000;

		}

		// il calcolato non supera il tetto
		calcolato = Math.min(calcolato, tetto);

		// In RN the credit is also limited by net tax RN011 col 2 minus RS184 col 2; e.g. modules
		// of 9000 and 10000 give 19000, capped to 16000, then to 12000 if net tax minus RS184 is
		// 12000.
		if (quadro.equals("RN")) {

			calcolato = getValoreSePositivo(Math.min(calcolato, L("RN01100200000001") - L("RS18400200000001")));

		}

		inserisciCampo(codice, calcolato);

		// Diagnostics use the eight-character row-and-column code; 1027 is for going over the cap,
		// 1018 for differing from the computed amount by more than the tolerance.
		if (L(codice) > tetto) {
			DIA(d.getInf().CONFERMA, "1027", codice.substring(0, 8), S(codice), tetto);

		} else if (Math.abs(L(codice) - calcolato) > tolleranza) {
			DIA(d.getInf().CONFERMA, "1018", codice.substring(0, 8), S(codice), calcolato);

		}

		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	}

	public QuadroLiquidazione(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);

	}

	/**
	 * funzione che calcola la somma degli importi delle righe comprese tra inizio
	 * e fine appartenenti al quadro quadro nella colonna colonna e modulo modulo
	 * 
	 * @param quadro
	 * @param inizio
	 * @param fine
	 * @param colonna
	 * @param modulo
	 * @return la somma degli importi
	 */
	protected long sommaRigheColonna(String quadro, int inizio, int fine, int colonna, String modulo) {
		long somma = 0;
		for (int i = inizio; i <= fine; i++) {
			somma += L(quadro + Util.formNum(3, i) + Util.formNum(3, colonna) + modulo);
		}

		return somma;
	}

}
