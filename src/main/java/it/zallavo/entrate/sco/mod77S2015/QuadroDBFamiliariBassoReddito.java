package it.zallavo.entrate.sco.mod77S2015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceFamiliariCarico;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceLavoroDipendenteDA;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Declares no fields of its own; dich, d, cfDip, codFiscDichiarante and both gravity values used
 * below are inherited from Quadri77S.
 */
public class QuadroDBFamiliariBassoReddito extends Quadri77S {

	/**
	 * Hands every argument to Quadri77S unchanged and in the same order; nothing is set up here,
	 * so all state the checks read lives in the superclass.
	 */
	public QuadroDBFamiliariBassoReddito(String codFiscDichiarante,
			int codGravDatiIncoerenti, Dichiarazione dich,
			RecordParser recordA, RecordParser recordB, int codGravConferma,
			Trace d, boolean assistenza, boolean controlli, int codErrore,
			String cfDip, int numMaxRighi) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA,
				recordB, codGravConferma, d, assistenza, controlli, codErrore,
				cfDip, numMaxRighi);

	}

	/**
	 * Returns the combined code for all of quadro DB in the given module; modulo is appended to
	 * every field key, so keys are built as quadro, then the three-character row, then the column
	 * code, then modulo.
	 */
	public int liquidaComponente(String modulo) {
		String quadro = "DB";
		String riga = "";

		int colonna;
		// Rows are numbered from 1, and the loop bound below is inclusive.
		int indriga = 1;
		int numMaxRighi;
		int maxRighe;
		int rc = 0;

		// cfDip is overwritten before any check because every d.DIA call in this class passes it
		// as the last argument; it is read from the cfDipendente field of row 001 of quadro DA in
		// the same module, not from quadro DB.
		cfDip = S("DA001"
				+ CodiceLavoroDipendenteDA.cfDipendente.value() + modulo);

		boolean isDatiRelativiAlConiugeFamiliariCarico;

		// This count uses the Dichiarazione77S15 version of maxRigaDaQuadroModulo, so dich must be
		// that type at runtime or the cast throws ClassCastException; a count of 0 or less skips
		// the whole loop, leaving only the large-family check below able to fire.
		numMaxRighi = ((Dichiarazione77S15) dich).maxRigaDaQuadroModulo(
				quadro, modulo);
		while (indriga <= numMaxRighi) {
			// Util.formNum(3, indriga) builds the row part of the key; the test against "001"
			// below relies on row 1 coming out as exactly that string.
			riga = Util.formNum(3, indriga);
			String[] cols = {
					CodiceFamiliariCarico.casella_coniuge_R1.value(),
					CodiceFamiliariCarico.cf_coniuge_R1.value(),
					CodiceFamiliariCarico.num_mesiAcarico_coniuge_R1.value(),
					CodiceFamiliariCarico.casella_primoFiglio_R2.value(),
					CodiceFamiliariCarico.casella_disabile_R2.value(),
					CodiceFamiliariCarico.cf_primoFiglio_R2.value(),
					CodiceFamiliariCarico.num_mesiAcarico_figlio_R2.value(),
					CodiceFamiliariCarico.minore_3anni_R2.value(),
					CodiceFamiliariCarico.percentuale_detrazione1_R2.value(),
					CodiceFamiliariCarico.percentuale_detrazione2_R2.value(),
					CodiceFamiliariCarico.detrazione_affidamento_R2.value(),
					CodiceFamiliariCarico.casella_figlio_R3.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R3.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R3.value(),
					CodiceFamiliariCarico.cf_altroFamiliare_R3.value(),
					CodiceFamiliariCarico.numero_altriMesiAcarico_R3.value(),
					CodiceFamiliariCarico.altro_minore3anni_R3.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione1_R3.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione2_R3.value(),
					CodiceFamiliariCarico.altra_detrazione_R3.value(),
					CodiceFamiliariCarico.casella_figlio_R4.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R4.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R4.value(),
					CodiceFamiliariCarico.cf_altroFamiliare_R4.value(),
					CodiceFamiliariCarico.numero_altriMesiAcarico_R4.value(),
					CodiceFamiliariCarico.altro_minore3anni_R4.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione1_R4.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione2_R4.value(),
					CodiceFamiliariCarico.altra_detrazione_R4.value(),
					CodiceFamiliariCarico.casella_figlio_R5.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R5.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R5.value(),
					CodiceFamiliariCarico.cf_altroFamiliare_R5.value(),
					CodiceFamiliariCarico.numero_altriMesiAcarico_R5.value(),
					CodiceFamiliariCarico.altro_minore3anni_R5.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione1_R5.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione2_R5.value(),
					CodiceFamiliariCarico.altra_detrazione_R5.value(),
					CodiceFamiliariCarico.casella_figlio_R6.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R6.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R6.value(),
					CodiceFamiliariCarico.cf_altroFamiliare_R6.value(),
					CodiceFamiliariCarico.numero_altriMesiAcarico_R6.value(),
					CodiceFamiliariCarico.altro_minore3anni_R6.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione1_R6.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione2_R6.value(),
					CodiceFamiliariCarico.altra_detrazione_R6.value(),
					CodiceFamiliariCarico.casella_figlio_R7.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R7.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R7.value(),
					CodiceFamiliariCarico.cf_altroFamiliare_R7.value(),
					CodiceFamiliariCarico.numero_altriMesiAcarico_R7.value(),
					CodiceFamiliariCarico.altro_minore3anni_R7.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione1_R7.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione2_R7.value(),
					CodiceFamiliariCarico.altra_detrazione_R7.value(),
					CodiceFamiliariCarico.casella_figlio_R8.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R8.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R8.value(),
					CodiceFamiliariCarico.cf_altroFamiliare_R8.value(),
					CodiceFamiliariCarico.numero_altriMesiAcarico_R8.value(),
					CodiceFamiliariCarico.altro_minore3anni_R8.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione1_R8.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione2_R8.value(),
					CodiceFamiliariCarico.altra_detrazione_R8.value(),
					CodiceFamiliariCarico.casella_figlio_R9.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R9.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R9.value(),
					CodiceFamiliariCarico.cf_altroFamiliare_R9.value(),
					CodiceFamiliariCarico.numero_altriMesiAcarico_R9.value(),
					CodiceFamiliariCarico.altro_minore3anni_R9.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione1_R9.value(),
					CodiceFamiliariCarico.altra_percentuale_detrazione2_R9.value(),
					CodiceFamiliariCarico.altra_detrazione_R9.value(),
					CodiceFamiliariCarico.detrazione_famiglieNumerose.value() };
			isDatiRelativiAlConiugeFamiliariCarico = dich
					.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

			// The int colonna is concatenated straight into the key, so row "002" and column 601
			// give "DB002601" followed by modulo; a present field on a row other than 001 whose
			// S(...) value matches isCodiceAnnotazioni raises 6402 at codGravConferma, once per
			// matching column.
			for (colonna = 601; colonna <= 649; colonna++) {
				// controllo codice annotazioni della dichiarazione
				if (!riga.equals("001")
						&& dich.esisteCampo(quadro + riga + colonna + modulo)) {
					if (isCodiceAnnotazioni(S(quadro + riga
							+ colonna + modulo)))
						rc = d
								.DIA(
										rc,
										codGravConferma,
										codFiscDichiarante,
										"6402",
										quadro
												+ riga
												+ colonna
												+ modulo,
										S(quadro
												+ riga
												+ colonna
												+ modulo),
										"", "", cfDip);
				}
			}
			// The detailed checks run only for rows with at least one family field, so empty rows
			// raise no 6348, 6393 or 6400; the row's result is merged into rc with Util.aggRc
			// rather than replacing it.
			if (isDatiRelativiAlConiugeFamiliariCarico)
				rc = Util.aggRc(rc, liquidaConiugeFamiliariCarico(quadro, riga,
						modulo));

			// Advancing the row last keeps riga equal to the row just checked through the whole
			// body.
			indriga++;
		}

		// This second pass reads the row count through the uncast Dichiarazione method and
		// tallies, summed over all rows, how many of the nine family lines have at least one of
		// their checkboxes set.
		maxRighe = dich.maxRigaDaQuadroModulo(quadro, modulo);
		int righiFamiliari = 0;
		for (int r = 1; r <= maxRighe; r++) {
			String rigaR = Util.formNum(3, r);
			String[] colonna1 = { CodiceFamiliariCarico.casella_coniuge_R1.value() };
			String[] colonna2 = {
					CodiceFamiliariCarico.casella_primoFiglio_R2.value(),
					CodiceFamiliariCarico.casella_disabile_R2.value() };
			String[] colonna3 = { CodiceFamiliariCarico.casella_figlio_R3.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R3.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R3.value() };
			String[] colonna4 = { CodiceFamiliariCarico.casella_figlio_R4.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R4.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R4.value() };
			String[] colonna5 = { CodiceFamiliariCarico.casella_figlio_R5.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R5.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R5.value() };
			String[] colonna6 = { CodiceFamiliariCarico.casella_figlio_R6.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R6.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R6.value() };
			String[] colonna7 = { CodiceFamiliariCarico.casella_figlio_R7.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R7.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R7.value() };
			String[] colonna8 = { CodiceFamiliariCarico.casella_figlio_R8.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R8.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R8.value() };
			String[] colonna9 = { CodiceFamiliariCarico.casella_figlio_R9.value(),
					CodiceFamiliariCarico.casella_altroFamiliare_R9.value(),
					CodiceFamiliariCarico.casella_altroDisabile_R9.value() };

			boolean riga1 = dich.esisteAlmenoUnCampo(quadro, rigaR, colonna1,
					modulo);
			boolean riga2 = dich.esisteAlmenoUnCampo(quadro, rigaR, colonna2,
					modulo);
			boolean riga3 = dich.esisteAlmenoUnCampo(quadro, rigaR, colonna3,
					modulo);
			boolean riga4 = dich.esisteAlmenoUnCampo(quadro, rigaR, colonna4,
					modulo);
			boolean riga5 = dich.esisteAlmenoUnCampo(quadro, rigaR, colonna5,
					modulo);
			boolean riga6 = dich.esisteAlmenoUnCampo(quadro, rigaR, colonna6,
					modulo);
			boolean riga7 = dich.esisteAlmenoUnCampo(quadro, rigaR, colonna7,
					modulo);
			boolean riga8 = dich.esisteAlmenoUnCampo(quadro, rigaR, colonna8,
					modulo);
			boolean riga9 = dich.esisteAlmenoUnCampo(quadro, rigaR, colonna9,
					modulo);

			// Each line adds at most 1 however many of its boxes are set, so one row adds between
			// 0 and 9; for example row 001 with the spouse, first-child and line-3 child boxes
			// plus row 002 with the line-4 family box gives 4.
			if (riga1)
				righiFamiliari += 1;
			if (riga2)
				righiFamiliari += 1;
			if (riga3)
				righiFamiliari += 1;
			if (riga4)
				righiFamiliari += 1;
			if (riga5)
				righiFamiliari += 1;
			if (riga6)
				righiFamiliari += 1;
			if (riga7)
				righiFamiliari += 1;
			if (riga8)
				righiFamiliari += 1;
			if (riga9)
				righiFamiliari += 1;
		}
		// Raises 6399 at most once per call, at codGravConferma, when row 001 has the large-family
		// deduction field and fewer than four lines were counted: the example total of 4 raises
		// nothing, a total of 3 raises it.
		if (dich.esisteCampo(quadro + "001"
				+ CodiceFamiliariCarico.detrazione_famiglieNumerose.value() + modulo)
				&& righiFamiliari < 4) {
			rc = d
					.DIA(
							rc,
							codGravConferma,
							codFiscDichiarante,
							"6399",
							quadro
									+ "001"
									+ CodiceFamiliariCarico.detrazione_famiglieNumerose.value()
									+ modulo, "", "", "", cfDip);

		}

		// Holds every code merged by both passes; it is 0 only if no DIA or aggRc call changed it.
		return rc;
	}

	private int liquidaConiugeFamiliariCarico(String quadro, String riga,
			String modulo) {

		int rc = 0;

		// CONIUGE

		// se compare il codice fiscale (2) o il numero di mesi a carico (8)
		// deve comparire la casella (1)
		if (dich.esisteAlmenoUnCampo(
				quadro,
				riga,
				new String[] { CodiceFamiliariCarico.cf_coniuge_R1.value(),
						CodiceFamiliariCarico.num_mesiAcarico_coniuge_R1.value() },
				modulo)) {

			// A missing spouse box is raised as 6348 at codGravDatiIncoerenti, while the missing
			// months below raise the same 6348 at codGravConferma, so only the gravity separates
			// the two cases.
			if (!dich.esisteCampo(quadro + riga
					+ CodiceFamiliariCarico.casella_coniuge_R1.value() + modulo)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
						"6348", quadro + riga
								+ CodiceFamiliariCarico.casella_coniuge_R1.value()
								+ modulo, S(quadro + riga
								+ CodiceFamiliariCarico.casella_coniuge_R1.value()
								+ modulo), "", "", cfDip);

			}
		}

		// se compare la casella (1) o il codice fiscale (2) deve comparire il
		// numero di mesi a carico (8)
		if (dich.esisteAlmenoUnCampo(
				quadro,
				riga,
				new String[] {
						CodiceFamiliariCarico.casella_coniuge_R1.value(),
						CodiceFamiliariCarico.cf_coniuge_R1.value() }, modulo)) {
			if (!dich.esisteCampo(quadro + riga
					+ CodiceFamiliariCarico.num_mesiAcarico_coniuge_R1.value()
					+ modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348",
						quadro
								+ riga
								+ CodiceFamiliariCarico.num_mesiAcarico_coniuge_R1
										.value()
								+ modulo,
						S(quadro
								+ riga
								+ CodiceFamiliariCarico.num_mesiAcarico_coniuge_R1
										.value() + modulo), "", "", cfDip);

			}
		}

		// PRIMO FIGLIO

		// se compare un dato del primo figlio deve essere presente una sola
		// tra la casella primo figlio e la casella disabile
		if (dich
				.esisteAlmenoUnCampo(
						quadro,
						riga,
						new String[] {
								CodiceFamiliariCarico.cf_primoFiglio_R2.value(),
								CodiceFamiliariCarico.num_mesiAcarico_figlio_R2
										.value(),
								CodiceFamiliariCarico.minore_3anni_R2.value(),
								CodiceFamiliariCarico.percentuale_detrazione1_R2
										.value(),
								CodiceFamiliariCarico.percentuale_detrazione2_R2
										.value(),
								CodiceFamiliariCarico.detrazione_affidamento_R2
										.value() }, modulo)) {

			// Both boxes set and neither box set raise the same 6393, reported on the first-child
			// box field; exactly one box set, the disabled box alone included, passes.
			if (dich.esisteCampo(quadro + riga
					+ CodiceFamiliariCarico.casella_primoFiglio_R2.value() + modulo)
					&& dich.esisteCampo(quadro
							+ riga
							+ CodiceFamiliariCarico.casella_disabile_R2.value()
							+ modulo)) {

				rc = d
						.DIA(
								rc,
								codGravDatiIncoerenti,
								codFiscDichiarante,
								"6393",
								quadro
										+ riga
										+ CodiceFamiliariCarico.casella_primoFiglio_R2
												.value() + modulo,
								S(quadro
										+ riga
										+ CodiceFamiliariCarico.casella_primoFiglio_R2
												.value() + modulo), "", "",
								cfDip);
			} else if (!dich.esisteCampo(quadro + riga
					+ CodiceFamiliariCarico.casella_primoFiglio_R2.value() + modulo)
					&& !dich
							.esisteCampo(quadro
									+ riga
									+ CodiceFamiliariCarico.casella_disabile_R2
											.value() + modulo)) {

				rc = d
						.DIA(
								rc,
								codGravDatiIncoerenti,
								codFiscDichiarante,
								"6393",
								quadro
										+ riga
										+ CodiceFamiliariCarico.casella_primoFiglio_R2
												.value() + modulo,
								S(quadro
										+ riga
										+ CodiceFamiliariCarico.casella_primoFiglio_R2
												.value() + modulo), "", "",
								cfDip);
			}
		}

		// se compare la casella primo figlio o disabile, il codice fiscale,
		// i mesi minore di 3 anni, una delle percentuali di detrazione o la
		// detrazione per affidamento deve comparire il numero di mesi a carico
		if (dich.esisteAlmenoUnCampo(
				quadro,
				riga,
				new String[] { CodiceFamiliariCarico.casella_primoFiglio_R2.value(),
						CodiceFamiliariCarico.casella_disabile_R2.value(),
						CodiceFamiliariCarico.cf_primoFiglio_R2.value(),
						CodiceFamiliariCarico.minore_3anni_R2.value(),
						CodiceFamiliariCarico.percentuale_detrazione1_R2.value(),
						CodiceFamiliariCarico.percentuale_detrazione2_R2.value(),
						CodiceFamiliariCarico.detrazione_affidamento_R2.value() },
				modulo)) {
			if (!dich.esisteCampo(quadro + riga
					+ CodiceFamiliariCarico.num_mesiAcarico_figlio_R2.value()
					+ modulo)) {

				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348",
						quadro
								+ riga
								+ CodiceFamiliariCarico.num_mesiAcarico_figlio_R2
										.value() + modulo, S(quadro + riga
								+ CodiceFamiliariCarico.num_mesiAcarico_figlio_R2
										.value() + modulo), "", "", cfDip);
			}
		}

		// i mesi minore di 3 anni non possono superare i mesi a carico
		if (L(quadro + riga
				+ CodiceFamiliariCarico.minore_3anni_R2.value() + modulo) > L(quadro
				+ riga + CodiceFamiliariCarico.num_mesiAcarico_figlio_R2.value()
				+ modulo)) {
			// This comparison runs whether or not any other line-2 field is present, and raises
			// 6395 on the under-three field when L of that field is greater than L of the months
			// field.
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6395", quadro
					+ riga + CodiceFamiliariCarico.minore_3anni_R2.value() + modulo,
					S(quadro + riga
							+ CodiceFamiliariCarico.minore_3anni_R2.value() + modulo),
					"", "", cfDip);
		}

		// se compare un altro dato del primo figlio deve comparire una sola
		// delle due percentuali di detrazione
		if (dich.esisteAlmenoUnCampo(
				quadro,
				riga,
				new String[] { CodiceFamiliariCarico.casella_primoFiglio_R2.value(),
						CodiceFamiliariCarico.casella_disabile_R2.value(),
						CodiceFamiliariCarico.cf_primoFiglio_R2.value(),
						CodiceFamiliariCarico.num_mesiAcarico_figlio_R2.value(),
						CodiceFamiliariCarico.minore_3anni_R2.value(),
						CodiceFamiliariCarico.detrazione_affidamento_R2.value() },
				modulo)) {

			// Both percentages set raise 6440 on the second percentage, neither set raises 6441 on
			// the first; because the percentages are not among the triggers, a line holding only
			// percentages is not checked here.
			if (dich.esisteCampo(quadro + riga
					+ CodiceFamiliariCarico.percentuale_detrazione1_R2.value()
					+ modulo)
					&& dich.esisteCampo(quadro
							+ riga
							+ CodiceFamiliariCarico.percentuale_detrazione2_R2.value()
							+ modulo)) {
				rc = d
						.DIA(
								rc,
								codGravConferma,
								codFiscDichiarante,
								"6440",
								quadro
										+ riga
										+ CodiceFamiliariCarico.percentuale_detrazione2_R2
												.value() + modulo,
								S(quadro
										+ riga
										+ CodiceFamiliariCarico.percentuale_detrazione2_R2
												.value() + modulo), "", "",
								cfDip);
			} else if (!dich.esisteCampo(quadro + riga
					+ CodiceFamiliariCarico.percentuale_detrazione1_R2.value()
					+ modulo)
					&& !dich.esisteCampo(quadro
							+ riga
							+ CodiceFamiliariCarico.percentuale_detrazione2_R2
									.value() + modulo)) {
				rc = d
						.DIA(
								rc,
								codGravConferma,
								codFiscDichiarante,
								"6441",
								quadro
										+ riga
										+ CodiceFamiliariCarico.percentuale_detrazione1_R2
												.value() + modulo,
								S(quadro
										+ riga
										+ CodiceFamiliariCarico.percentuale_detrazione2_R2
												.value() + modulo), "", "",
								cfDip);
			}
		}

		// colonne 3 a 9
		rc = Util
				.aggRc(
						rc,
						liquidaFamiliariACaricoAltreCol(
								quadro,
								riga,
								modulo,
								CodiceFamiliariCarico.casella_figlio_R3.value(),
								CodiceFamiliariCarico.casella_altroFamiliare_R3
										.value(),
								CodiceFamiliariCarico.casella_altroDisabile_R3
										.value(),
								CodiceFamiliariCarico.cf_altroFamiliare_R3.value(),
								CodiceFamiliariCarico.numero_altriMesiAcarico_R3
										.value(),
								CodiceFamiliariCarico.altro_minore3anni_R3.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione1_R3
										.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione2_R3
										.value(),
								CodiceFamiliariCarico.altra_detrazione_R3.value()));
		rc = Util
				.aggRc(
						rc,
						liquidaFamiliariACaricoAltreCol(
								quadro,
								riga,
								modulo,
								CodiceFamiliariCarico.casella_figlio_R4.value(),
								CodiceFamiliariCarico.casella_altroFamiliare_R4
										.value(),
								CodiceFamiliariCarico.casella_altroDisabile_R4
										.value(),
								CodiceFamiliariCarico.cf_altroFamiliare_R4.value(),
								CodiceFamiliariCarico.numero_altriMesiAcarico_R4
										.value(),
								CodiceFamiliariCarico.altro_minore3anni_R4.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione1_R4
										.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione2_R4
										.value(),
								CodiceFamiliariCarico.altra_detrazione_R4.value()));
		rc = Util
				.aggRc(
						rc,
						liquidaFamiliariACaricoAltreCol(
								quadro,
								riga,
								modulo,
								CodiceFamiliariCarico.casella_figlio_R5.value(),
								CodiceFamiliariCarico.casella_altroFamiliare_R5
										.value(),
								CodiceFamiliariCarico.casella_altroDisabile_R5
										.value(),
								CodiceFamiliariCarico.cf_altroFamiliare_R5.value(),
								CodiceFamiliariCarico.numero_altriMesiAcarico_R5
										.value(),
								CodiceFamiliariCarico.altro_minore3anni_R5.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione1_R5
										.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione2_R5
										.value(),
								CodiceFamiliariCarico.altra_detrazione_R5.value()));
		rc = Util
				.aggRc(
						rc,
						liquidaFamiliariACaricoAltreCol(
								quadro,
								riga,
								modulo,
								CodiceFamiliariCarico.casella_figlio_R6.value(),
								CodiceFamiliariCarico.casella_altroFamiliare_R6
										.value(),
								CodiceFamiliariCarico.casella_altroDisabile_R6
										.value(),
								CodiceFamiliariCarico.cf_altroFamiliare_R6.value(),
								CodiceFamiliariCarico.numero_altriMesiAcarico_R6
										.value(),
								CodiceFamiliariCarico.altro_minore3anni_R6.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione1_R6
										.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione2_R6
										.value(),
								CodiceFamiliariCarico.altra_detrazione_R6.value()));
		rc = Util
				.aggRc(
						rc,
						liquidaFamiliariACaricoAltreCol(
								quadro,
								riga,
								modulo,
								CodiceFamiliariCarico.casella_figlio_R7.value(),
								CodiceFamiliariCarico.casella_altroFamiliare_R7
										.value(),
								CodiceFamiliariCarico.casella_altroDisabile_R7
										.value(),
								CodiceFamiliariCarico.cf_altroFamiliare_R7.value(),
								CodiceFamiliariCarico.numero_altriMesiAcarico_R7
										.value(),
								CodiceFamiliariCarico.altro_minore3anni_R7.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione1_R7
										.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione2_R7
										.value(),
								CodiceFamiliariCarico.altra_detrazione_R7.value()));
		rc = Util
				.aggRc(
						rc,
						liquidaFamiliariACaricoAltreCol(
								quadro,
								riga,
								modulo,
								CodiceFamiliariCarico.casella_figlio_R8.value(),
								CodiceFamiliariCarico.casella_altroFamiliare_R8
										.value(),
								CodiceFamiliariCarico.casella_altroDisabile_R8
										.value(),
								CodiceFamiliariCarico.cf_altroFamiliare_R8.value(),
								CodiceFamiliariCarico.numero_altriMesiAcarico_R8
										.value(),
								CodiceFamiliariCarico.altro_minore3anni_R8.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione1_R8
										.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione2_R8
										.value(),
								CodiceFamiliariCarico.altra_detrazione_R8.value()));

		rc = Util
				.aggRc(
						rc,
						liquidaFamiliariACaricoAltreCol(
								quadro,
								riga,
								modulo,
								CodiceFamiliariCarico.casella_figlio_R9.value(),
								CodiceFamiliariCarico.casella_altroFamiliare_R9
										.value(),
								CodiceFamiliariCarico.casella_altroDisabile_R9
										.value(),
								CodiceFamiliariCarico.cf_altroFamiliare_R9.value(),
								CodiceFamiliariCarico.numero_altriMesiAcarico_R9
										.value(),
								CodiceFamiliariCarico.altro_minore3anni_R9.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione1_R9
										.value(),
								CodiceFamiliariCarico.altra_percentuale_detrazione2_R9
										.value(),
								CodiceFamiliariCarico.altra_detrazione_R9.value()));

		return rc;
	}

	private int liquidaFamiliariACaricoAltreCol(String quadro, String riga,
			String modulo, String casellaFiglio, String casellaFamiliare,
			String casellaDisabile, String cfFamiliare,
			String numeroMesiACarico, String minore3anni,
			String percentualeDetrazione1, String percentualeDetrazione2,
			String detrazione) {

		int rc = 0;
		// se compare un dato del familiare deve essere presente una sola tra
		// casella figlio, casella altro familiare e casella disabile
		if (dich.esisteAlmenoUnCampo(

				quadro,
				riga,
				new String[] { cfFamiliare, numeroMesiACarico, minore3anni,
						percentualeDetrazione1, percentualeDetrazione2,
						detrazione }, modulo)) {

			// The else-if chain raises 6400 at most once per line, on the first box found next to
			// another one, so child plus disabled and all three boxes both report on the child
			// box; when no box is set, 6400 is also reported on the child box.
			if (dich.esisteCampo(quadro + riga + casellaFiglio + modulo)
					&& dich.esisteAlmenoUnCampo(quadro, riga, new String[] {
							casellaFamiliare, casellaDisabile }, modulo)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6400",
						quadro + riga + casellaFiglio + modulo, "", "", "",
						cfDip);

			} else if (dich.esisteCampo(quadro + riga + casellaFamiliare
					+ modulo)
					&& dich.esisteAlmenoUnCampo(quadro, riga, new String[] {
							casellaFiglio, casellaDisabile }, modulo)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6400",
						quadro + riga + casellaFamiliare + modulo, "", "", "",
						cfDip);

			} else if (dich.esisteCampo(quadro + riga + casellaDisabile + modulo)
					&& dich.esisteAlmenoUnCampo(quadro, riga, new String[] {
							casellaFiglio, casellaFamiliare }, modulo)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6400",
						quadro + riga + casellaDisabile + modulo, "", "", "",
						cfDip);
			} else if (!dich.esisteCampo(quadro + riga + casellaFiglio + modulo)
					&& !dich.esisteCampo(quadro + riga + casellaFamiliare
							+ modulo)
					&& !dich.esisteCampo(quadro + riga + casellaDisabile
							+ modulo)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6400",
						quadro + riga + casellaFiglio + modulo, "", "", "",
						cfDip);

			}
		}

		// Months are required when any field of the line other than the under-three field is set,
		// so a line with only the under-three field gets no 6348, though the comparison below
		// still runs for it.
		if (dich.esisteAlmenoUnCampo(
				quadro,
				riga,
				new String[] { casellaFiglio, casellaFamiliare, casellaDisabile,
						cfFamiliare, numeroMesiACarico,
						percentualeDetrazione1, percentualeDetrazione2,
						detrazione }, modulo)) {
			if (!dich
					.esisteCampo(quadro + riga + numeroMesiACarico + modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348",
						quadro + riga + numeroMesiACarico + modulo,
						S(quadro + riga + numeroMesiACarico + modulo), "", "", cfDip);

			}
		}

		// Runs without any presence test, like the line-2 check, and reports 6395 on the
		// under-three field.
		if (L(quadro + riga + minore3anni + modulo) > L(quadro + riga
				+ numeroMesiACarico + modulo)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6395", quadro
					+ riga + minore3anni + modulo,
					S(quadro + riga + minore3anni + modulo), "", "", cfDip);

		}

		// Raises 6398 at codGravDatiIncoerenti whenever the second percentage and the family box
		// are both set, whatever else the line holds.
		if (dich.esisteCampo(quadro + riga + percentualeDetrazione2 + modulo)
				&& dich.esisteCampo(quadro + riga + casellaFamiliare + modulo)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6398",
					quadro + riga + percentualeDetrazione2 + modulo,
					S(quadro + riga + percentualeDetrazione2 + modulo), "", "",
					cfDip);
		}

		if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {
				casellaFiglio, casellaFamiliare, casellaDisabile, cfFamiliare,
				numeroMesiACarico, minore3anni, detrazione }, modulo)) {
			if (dich.esisteCampo(quadro + riga + percentualeDetrazione1 + modulo)
					&& dich.esisteCampo(quadro + riga
							+ percentualeDetrazione2 + modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6397", quadro
						+ riga + percentualeDetrazione1 + modulo, "", "", "", cfDip);

			} else if (!dich.esisteCampo(quadro + riga + percentualeDetrazione1
					+ modulo)
					&& !dich.esisteCampo(quadro + riga
							+ percentualeDetrazione2 + modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6397", quadro
						+ riga + percentualeDetrazione1 + modulo, "", "", "", cfDip);
			}
		}

		return rc;
	}

	/**
	 * Returns true only on an exact, case-sensitive match against one of 41 fixed two-letter
	 * codes, found by a linear scan, so values such as "aa" or "AA " followed by a space return
	 * false.
	 */
	private boolean isCodiceAnnotazioni(String codAnn) {
		String[] codiciAnnotazioni = { "AA", "AB", "AC", "AE", "AF", "AG",
				"AH", "AI", "AJ", "AK", "AL", "AM", "AN", "AO", "AP", "AR",
				"AU", "AV", "AW", "BB", "BC", "BG", "BH", "BI", "BL", "BN",
				"BP", "BQ", "BR", "BS", "BT", "BV", "BW", "BX", "BY", "BZ",
				"CF", "CG", "GH", "GI", "ZZ" };
		for (int i = 0; i < codiciAnnotazioni.length; i++) {
			if (codAnn.equals(codiciAnnotazioni[i]))
				return true;
		}
		return false;
	}
}
