/*
 * Cross-checks the plusvalenze (two columns) and sopravvenienze amounts of a section against the
 * quota fields of a schedule that may sit in another section, and checks optional totals against
 * the schedule's complessive amounts. The constructor appends module 00000001 to this section's
 * codes but keeps the schedule codes bare, because liquidaComponente appends the module it finds.
 * The run first locates the schedule module, then picks diagnostic codes from ASSISTENZA, rc and
 * whether the schedule is in another section. If no module is found it only reports the first
 * filled total.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class PlusvalenzeSopravvenienze extends Sezione {

	/**
	 * Full codes of this section, with module 00000001 appended by the constructor.
	 */
	private String plusvalenze_col1 = "";
	private String plusvalenze_col2 = "";
	private String sopravvenienze = "";

	/**
	 * Left empty unless the constructor receives an 8-character code; an empty
	 * totale_plusvalenze_col1 skips all total checks.
	 */
	private String totale_plusvalenze_col1 = "";
	private String totale_plusvalenze_col2 = "";
	private String totale_sopravvenienze = "";

	/**
	 * Schedule codes without a module; liquidaComponente appends the module it finds.
	 */
	private String plusvalenze_complessive_col1 = "";
	private String plusvalenze_complessive_col2 = "";
	private String sopravvenienze_complessive = "";

	/**
	 * quota_plusvalenze_col1 also locates the schedule, since its first two characters name the
	 * schedule's section.
	 */
	private String quota_plusvalenze_col1 = "";
	private String quota_plusvalenze_col2 = "";
	private String quota_sopravvenienze = "";

	/**
	 * Severity of most diagnostics; when it is 4, the assistance codes are never chosen.
	 */
	private int rc;

	public PlusvalenzeSopravvenienze(final Trace d, final ContenutoDocumento doc, final String quadro,
			final String plusvalenze_col1, final String plusvalenze_col2, final String sopravvenienze,
			final String quota_plusvalenze_col1, final String quota_plusvalenze_col2, final String quota_sopravvenienze,
			final int rc) {
		// Passes empty totals and empty complessive codes, so only the row-against-quota checks
		// take effect.
		this(d, doc, quadro, plusvalenze_col1, plusvalenze_col2, sopravvenienze, "", "", "", "", "",
				quota_plusvalenze_col1, quota_plusvalenze_col2, "", quota_sopravvenienze, rc);
	}

	public PlusvalenzeSopravvenienze(final Trace d, final ContenutoDocumento doc, final String quadro,
			final String plusvalenze_col1, final String plusvalenze_col2, final String sopravvenienze,
			final String tot_plusvalenze_col1, final String tot_plusvalenze_col2, final String tot_sopravvenienze,
			final String plusvalenze_complessive_col1, final String plusvalenze_complessive_col2,
			final String quota_plusvalenze_col1, final String quota_plusvalenze_col2,
			final String sopravvenienze_complessive, final String quota_sopravvenienze, final int rc) {
		super(d, doc, quadro);

		this.rc = rc;

		this.plusvalenze_col1 = plusvalenze_col1 + "00000001";
		this.plusvalenze_col2 = plusvalenze_col2 + "00000001";
		this.sopravvenienze = sopravvenienze + "00000001";

		// i totali sono impostati solo se il codice ha 8 caratteri
		if (tot_plusvalenze_col1.length() == 8)
			this.totale_plusvalenze_col1 = tot_plusvalenze_col1 + "00000001";
		if (tot_plusvalenze_col2.length() == 8)
			this.totale_plusvalenze_col2 = tot_plusvalenze_col2 + "00000001";
		if (tot_sopravvenienze.length() == 8)
			this.totale_sopravvenienze = tot_sopravvenienze + "00000001";

		this.plusvalenze_complessive_col1 = plusvalenze_complessive_col1;
		this.plusvalenze_complessive_col2 = plusvalenze_complessive_col2;
		this.quota_plusvalenze_col1 = quota_plusvalenze_col1;
		this.quota_plusvalenze_col2 = quota_plusvalenze_col2;
		this.sopravvenienze_complessive = sopravvenienze_complessive;
		this.quota_sopravvenienze = quota_sopravvenienze;
	}

	@Override
	protected void liquidaComponente() {

		// ricerca del modulo del prospetto riferito a questo quadro

		String modulo = "";
		// quota_plusvalenze_col1 must have at least two characters, or substring throws.
		String quadro_prospetto = quota_plusvalenze_col1.substring(0, 2);
		boolean trovato = false;

		// Modules 1 to maxModuliDaQuadro are tried in order, and the first whose row 001 column
		// 001 holds this section's code wins; with no modules, trovato stays false.
		if (!quadro_prospetto.equals(quadro)) {
			int numMaxMod = doc.dich.maxModuliDaQuadro(quadro_prospetto);
			for (int indmod = 1; indmod <= numMaxMod; indmod++) {
				modulo = Util.formNum(8, indmod);
				if (S(quadro_prospetto + "001001" + modulo).equals(quadro)) {
					trovato = true;
					break;
				}
			}
		} else {
			// When the schedule is in this same section, module 00000001 is assumed without
			// searching.
			trovato = true;
			modulo = "00000001";
		}

		int addendo = 0;
		// RF shifts the assistance codes by 4, so "444" + (4 + 4) gives 4448 instead of 4444.
		if (quadro.equals("RF")) {
			addendo = 4;
		}

		if (trovato) {
			String diagn;

			// Assistance codes apply only with ASSISTENZA, rc not 4 and the schedule in another
			// section; otherwise 5500 is used.
			if (d.getInf().ASSISTENZA && rc != 4
					&& !quadro.equals(quadro_prospetto)) {
				diagn = "444" + (4 + addendo);
			} else {
				diagn = "5500";
			}

			// Column 2 below column 1 gives 4465 with BLOCCANTE_NO_BP, reported on column 2.
			if (D(plusvalenze_col2) < D(plusvalenze_col1)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4465", plusvalenze_col2, S(plusvalenze_col2), D(plusvalenze_col1));
			}
			if (D(plusvalenze_col1) < D(quota_plusvalenze_col1 + modulo)) {
				DIA(rc, diagn, plusvalenze_col1, S(plusvalenze_col1), D(quota_plusvalenze_col1 + modulo));
			}
			// Same condition as the first check, reported on column 1 with the quota value.
			if (D(plusvalenze_col2) < D(plusvalenze_col1)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4465", plusvalenze_col1, S(plusvalenze_col1),
						D(quota_plusvalenze_col1 + modulo));
			}
			// Column 2 must cover both quota columns: with quotas 100 and 50, a column 2 of 149 is
			// flagged.
			if (D(plusvalenze_col2) < D(quota_plusvalenze_col1 + modulo) + D(quota_plusvalenze_col2 + modulo)) {
				DIA(rc, diagn, plusvalenze_col2, S(plusvalenze_col2),
						D(quota_plusvalenze_col1 + modulo) + D(quota_plusvalenze_col2 + modulo));
			}
			// The sopravvenienze check uses 4445 (4449 for RF) or 5501.
			if (d.getInf().ASSISTENZA && rc != 4
					&& !quadro.equals(quadro_prospetto)) {
				diagn = "444" + (5 + addendo);
			} else {
				diagn = "5501";
			}
			if (D(sopravvenienze) < D(quota_sopravvenienze + modulo)) {
				DIA(rc, diagn, sopravvenienze, S(sopravvenienze), D(quota_sopravvenienze + modulo));
			}

			if (!totale_plusvalenze_col1.equals(""))
			{

				// 1017 stays unless the assistance conditions hold, which give 4446 for
				// plusvalenze and 4447 for sopravvenienze.
				diagn = "1017";
				if (D(totale_plusvalenze_col2) < D(totale_plusvalenze_col1)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4465", totale_plusvalenze_col2, S(totale_plusvalenze_col2),
							D(totale_plusvalenze_col1));
				}

				if (d.getInf().ASSISTENZA && rc != 4
						&& !quadro.equals(quadro_prospetto)) {
					diagn = "4446";
				}

				if (D(totale_plusvalenze_col1) != D(plusvalenze_complessive_col1 + modulo)) {
					DIA(rc, diagn, totale_plusvalenze_col1, S(totale_plusvalenze_col1),
							D(plusvalenze_complessive_col1 + modulo));
				}

				// The column 2 total must equal the sum of both complessive columns.
				if (D(totale_plusvalenze_col2) != D(plusvalenze_complessive_col1 + modulo)
						+ D(plusvalenze_complessive_col2 + modulo)) {
					DIA(rc, diagn, totale_plusvalenze_col2, S(totale_plusvalenze_col2),
							D(plusvalenze_complessive_col1 + modulo) + D(plusvalenze_complessive_col2 + modulo));
				}
				if (d.getInf().ASSISTENZA && rc != 4
						&& !quadro.equals(quadro_prospetto)) {
					diagn = "4447";
				}
				if (D(totale_sopravvenienze) != D(sopravvenienze_complessive + modulo)) {
					DIA(rc, diagn, totale_sopravvenienze, S(totale_sopravvenienze),
							D(sopravvenienze_complessive + modulo));
				}
			}

		} else // prospetto non trovato
		{
			// 5538 replaces 5537 under ASSISTENZA; only the first nonzero total, in the order
			// col1, col2, sopravvenienze, is reported.
			String diagn = "5537";
			if (d.getInf().ASSISTENZA) {
				diagn = "5538";
			}
			if (L(totale_plusvalenze_col1) != 0) {
				DIA(rc, diagn, totale_plusvalenze_col1, "");
			} else if (L(totale_plusvalenze_col2) != 0) {
				DIA(rc, diagn, totale_plusvalenze_col2, "");
			} else if (L(totale_sopravvenienze) != 0) {
				DIA(rc, diagn, totale_sopravvenienze, "");
			}
		}
	}
}
