/*
 * Validates one row of a payments section (quadro ST, SV or RZ). It reads each field through a key
 * made of the quadro, the row string, a three-digit column code and the module string. Each failed
 * rule is reported through DIA with a diagnostic code and a severity taken from d.getInf().
 * liquidaComponente first sets the column codes and the allowed note letters from quadro, sez and
 * tipo_mod, then runs the row checks in order, passing the tax code to controllaCodiciTributo. The
 * column fields are shared state: liquidaComponente sets them first, and controllaCodiciTributo
 * reads them, so that method depends on the mapping having run.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class RigaVersamentiSostituti
		extends Riga {


	/**
	 * Section number within the quadro; the code tests the values 1, 2 and 3.
	 */
	protected int sez;
	/**
	 * Compared with "77S", "770", "U60" and "U61" by calling equals on it, so it must not be null.
	 */
	protected String tipo_mod;

	String codice;

	/**
	 * Field initializers run after the superclass constructor returns, so these read nRiga and
	 * nMod as the superclass set them, before sez and tipo_mod are assigned.
	 */
	String Riga = Util.formNum(3, nRiga);
	String Modulo = Util.formNum(8, nMod);

	/**
	 * Only the period column is fixed. The rest stay empty until liquidaComponente maps them, and
	 * an empty column code gives a key with no column part.
	 */
	String colPer = "001";
	String colPlus = "";
	String colRit_impSost = "";
	String colCrediti_recup = "";
	String colImp_scomp = "";
	String colVers_ecc = "";
	String colCrediti_scomp = "";
	String colImp_vers = "";
	String colInt = "";
	String colRavv = "";
	String colNote = "";
	String colCod_trib = "";
	String colTes = "";
	String colCodice_regione = "";
	String colData = "";


	@Override
	protected void liquidaComponente() {
		String dgn = "";

		int anno_prec = 0;
		int anno_sup = 0;

		// Allowed year range for the period. If quadro matches neither branch, both bounds stay 0
		// and any parsed year fails the range check.
		if (quadro.equals("RZ")) {
			anno_prec = 2010;
			anno_sup = 2012;
		}
		if (quadro.equals("ST") || quadro.equals("SV")) {
			anno_prec = 2011;
			anno_sup = 2011;
		}

		// Shared ST/SV layout. The two lines that follow add the recovered-credits column for ST
		// section 1 and the region column for ST section 2.
		if (quadro.equals("ST") || quadro.equals("SV")) {
			colRit_impSost = "002";
			colImp_scomp = "004";
			colVers_ecc = "005";
			colCrediti_scomp = "006";
			colImp_vers = "007";
			colInt = "008";
			colRavv = "009";
			colNote = "010";
			colCod_trib = "011";
			colTes = "012";
			colData = "014";
		}
		if (quadro.equals("ST") && (sez == 1))
			colCrediti_recup = "003";

		if (quadro.equals("ST") && (sez == 2))
			colCodice_regione = "013";

		// RZ section 1 has no recovered-credits column, so the offset amount moves to 003 and
		// every later column sits one position lower than in ST/SV.
		if (quadro.equals("RZ") && (sez == 1)) {
			colRit_impSost = "002";
			colImp_scomp = "003";
			colVers_ecc = "004";
			colCrediti_scomp = "005";
			colImp_vers = "006";
			colInt = "007";
			colRavv = "008";
			colNote = "009";
			colCod_trib = "010";
			colTes = "011";

			colData = "012";
		}

		// RZ section 2 puts the plus amount at 002, which pushes the withholding amount to 003.
		if (quadro.equals("RZ") && (sez == 2)) {
			colPlus = "002";
			colRit_impSost = "003";

			colImp_scomp = "004";
			colVers_ecc = "005";
			colCrediti_scomp = "006";
			colImp_vers = "007";
			colInt = "008";
			colRavv = "009";
			colNote = "010";
			colCod_trib = "011";
			colTes = "012";

			colData = "013";
		}

		// Overrides only these two columns and keeps the rest of the ST layout set above.
		if (quadro.equals("ST") && (sez == 3))
		{
			colPlus = "002";
			colRit_impSost = "003";
		}

		// Later assignments override earlier ones; for ST with tipo_mod "770" in section 1, the
		// 770 set replaces the 77S one. If no rule matches, the set stays empty and any note
		// letter fails.
		String noteAll = "";
		if (quadro.equals("ST") && (tipo_mod.equals("77S"))) {
			if (sez == 1)
				noteAll = "ABCDEFKLMNPQTUVZ";
		}

		if (quadro.equals("ST") && (sez == 2))
			noteAll = "BDEFKLMNPQSZ";
		if (quadro.equals("SV"))
			noteAll = "BDEFKLMNPQSZ";

		if (quadro.equals("ST") && (tipo_mod.equals("770"))) {
			if ((sez == 1) || (sez == 3))
				noteAll = "ABCDEFGHKLMNPQRTUVZ";
		}

		if (quadro.equals("RZ"))
		{
			if ((tipo_mod.equals("U61")))
				noteAll = "ABFLZ";
			if ((sez == 2) && (tipo_mod.equals("U60")))
				noteAll = "FLZ";
			if ((sez == 1) && (tipo_mod.equals("U60")))
				noteAll = "ABDEFLRSZ";
		}


		// A note equal to "0" skips the check. Otherwise every letter must be in noteAll, ignoring
		// spaces and commas; for SV, the note "A,K" fails on A and gives 1012.
		String note = S(quadro + Riga + colNote + Modulo);
		if (!(note.equals("0")))
			if (!verificaUguaglianza(note, noteAll, false))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + Riga + colNote
						+ Modulo, note, "");



		// The period must exist (1016) and be six digits after trimming (1050). Only then are
		// month and year parsed.
		codice = quadro + Riga + colPer + Modulo;
		if (!doc.dich.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));

		else if (!S(codice).trim().matches("\\d{6}"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1050", codice, S(codice));

		else {

			// The period is MMYYYY, e.g. "052011" gives month 5 and year 2011; the check of 6
			// digits above guards these substrings and parseInt.
			int mese = (Integer.parseInt(S(codice).trim().substring(0, 2)));

			// A bad month does not stop the year check, so one field can get two 1050 reports.
			if (mese < 1 || mese > 12)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1050", codice, S(codice));

			int anno = (Integer.parseInt(S(codice).trim().substring(2, 6)));

			if ((anno < anno_prec) || (anno > anno_sup))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1050", codice, S(codice));

			// 1468 compares the whole period, read as a long, with one fixed value when the note
			// contains A, B, D or E or the tax code is 1713.
			if (quadro.equals("ST") && sez == 1) {
				boolean isNotaAoBoDoEoM = verificaUguaglianza(S(quadro + Riga
						+ colNote + Modulo), "ABDE", true);
				boolean tribIs1713 = S(quadro + Riga + colCod_trib + Modulo)
						.equals("1713");
				if ((isNotaAoBoDoEoM || tribIs1713)
						&& L(codice) != 122011L)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1468", codice, S(codice));
			}

			if ((quadro.equals("SV"))
					|| ((quadro.equals("ST")) && (sez == 2))) {
				if (anno != 2011)
					DIA(d.getInf().BLOCCANTE_NO_BP, "6521", codice, S(codice));
			}
		}


		// With note K in ST sections 1 and 2 or in SV, the offset, excess-payment and
		// offset-credit columns must be absent. Each one present is reported with the
		// quadro-specific code.
		if ((quadro.equals("ST") && (sez == 1 || sez == 2))
				|| (quadro.equals("SV"))) {
			if (quadro.equals("ST") && (sez == 1))
				dgn = "1473";

			if ((quadro.equals("ST") && (sez == 2))
					|| (quadro.equals("SV")))
				dgn = "1466";

			if (verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "K",
					true)) {
				codice = quadro + Riga + colImp_scomp + Modulo;
				if (doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));
				codice = quadro + Riga + colVers_ecc + Modulo;
				if (doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));
				codice = quadro + Riga + colCrediti_scomp + Modulo;
				if (doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));
			}
		}
		// A tax code that is present and four characters long is then passed on for the range
		// checks.
		codice = quadro + Riga + colCod_trib + Modulo;
		if (!doc.dich.esisteCampo(codice))

			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));

		else if (S(codice).length() != 4)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1452", codice, S(codice));

		else
			controllaCodiciTributo(S(codice));

		// One unit of tolerance applies: with a plus of 100, a withholding of 101 passes and 102
		// gives 1453.
		if (sez == 3) {
			codice = quadro + Riga + colRit_impSost + Modulo;
			long imposta = (L(codice));
			if (imposta > (L(quadro + Riga + colPlus + Modulo) + 1L))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1453", codice, S(codice), L(quadro
						+ Riga + colPlus + Modulo));
		}


		// Without note L, withholding plus recovered credits must reach the three offset columns
		// minus one. Example: 500 + 0 against 300 + 150 + 52 = 502 fails because 500 < 501.
		if (!(verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "L", true))) {
			if (sez == 3)
				dgn = "1474";
			else
				dgn = "1454";
			long somma2e3 = (L(quadro + Riga + colRit_impSost + Modulo) + L(quadro
					+ Riga + colCrediti_recup + Modulo));
			long somma4e5e6 = (L(quadro + Riga + colImp_scomp + Modulo)
					+ L(quadro + Riga + colVers_ecc + Modulo) + L(quadro + Riga + colCrediti_scomp + Modulo));

			if (somma2e3 < somma4e5e6 - 1L)
				DIA(d.getInf().BLOCCANTE_NO_BP, dgn,
						quadro + Riga + colRit_impSost + Modulo,
						Util.format(somma2e3), somma4e5e6);
		}

		else {
			// With note L, RZ only confirms that the field keyed by "001001" in place of row and
			// column exists.
			if (quadro.equals("RZ")) {
				if (!doc.esisteCampo(quadro + "001001" + Modulo)) {
					DIA(d.getInf().CONFERMA, "1016", quadro + "001001" + Modulo,
							"");

				}
			}
		}
		// Note K also requires that same "001001" field. The 1455 report is attached to the note
		// field and shows the note value.
		boolean notaK = verificaUguaglianza(S(quadro + Riga + colNote + Modulo),
				"K", true);
		if (notaK) {
			if (!doc.dich.esisteCampo(quadro + "001" + "001" + Modulo))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1455", quadro + Riga + colNote
						+ Modulo, note, "");

		}
		// RZ always, and ST/SV unless the note has F: a zero paid amount must not come with a
		// payment date.
		boolean notaFdiST = verificaUguaglianza(S(quadro + Riga + colNote
				+ Modulo), "F", true);
		if ((quadro.equals("RZ"))
				|| ((quadro.equals("ST") || quadro.equals("SV")) && !notaFdiST)) {
			if (L(quadro + Riga + colImp_vers + Modulo) == 0) {
				if (doc.dich.esisteCampo(quadro + Riga + colData + Modulo))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1456", quadro + Riga
							+ colImp_vers + Modulo,
							S(quadro + Riga + colImp_vers + Modulo), "");
			}
		}

		// Interest can never exceed the paid amount.
		if (L(quadro + Riga + colInt + Modulo) > L(quadro + Riga + colImp_vers
				+ Modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1457", quadro + Riga + colInt
					+ Modulo, S(quadro + Riga + colInt + Modulo), L(quadro
					+ Riga + colImp_vers + Modulo));


		// In RZ, any interest requires a nonzero value in the late-payment column.
		if (quadro.equals("RZ")) {
			if ((L(quadro + Riga + colInt + Modulo) > 0)) {
				if ((L(quadro + Riga + colRavv + Modulo) == 0))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + Riga
							+ colRavv + Modulo, "");
			}
		}
		// When field B2, trimmed, is not fully numeric, the treasury column must be empty.
		if (!Util.isNumericoAssoluto(S("B2").trim())
				&& doc.dich.esisteCampo(quadro + Riga + colTes + Modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "6454", quadro + Riga + colTes
					+ Modulo, S(quadro + Riga + colTes + Modulo), "");
		}

		// A positive paid amount needs a payment date; this is the converse of the 1456 rule
		// above.
		if ((L(quadro + Riga + colImp_vers + Modulo) > 0)) {
			if (!(doc.dich.esisteCampo(quadro + Riga + colData + Modulo)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1459", quadro + Riga + colData
						+ Modulo, S(quadro + Riga + colData + Modulo), "");
		}


		// The date must be later than the lower bound. A date on or before the bound fails, and
		// the RZ bound is one year earlier than the ST/SV one.
		if (doc.dich.esisteCampo(quadro + Riga + colData + Modulo)) {
			String codDgn = "";
			String dataInferiore = "";

			if (quadro.equals("RZ")) {
				codDgn = "1460";
				dataInferiore = "31122009";
			} else {
				codDgn = "1461";
				dataInferiore = "31122010";
			}

			if (Util.isData1minoreUgualeData2(S(quadro + Riga + colData + Modulo),
					dataInferiore)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, codDgn, quadro + Riga
						+ colData + Modulo, S(quadro + Riga + colData + Modulo), "");
			}

		}

	}

	/**
	 * Checks the tax code against the codes allowed for the quadro, section and presence of the
	 * treasury column. Codes outside the list are reported with BLOCCANTE_NO_BP for ST section 1
	 * and with CONFERMA elsewhere. A code that Util.numerico rejects keeps tributo at 0, which
	 * lies in no listed range, so codes ending in E can pass only through the explicit string
	 * comparisons.
	 */
	protected void controllaCodiciTributo(String codTrib) {
		boolean isTesoreria = doc.dich.esisteCampo(quadro + Riga + colTes
				+ Modulo);
		int tributo = 0;
		if (Util.numerico(codTrib))
			tributo = Util.valoreInt(codTrib);

		// For tipo_mod "77S" none of these checks run.
		if (!tipo_mod.equals("77S")) {

			if (quadro.equals("ST") && sez == 1) {
				// Without the treasury column, the code must be in the comma-separated values and
				// dash ranges or be one of the listed E codes.
				if ((!isTesoreria)
						&& !(Util.isInside(
								tributo,
								"1001-1328,1601-1649,1651-1964,4201,4330,4331,4630,4631,4730,4731,4930-4933,5004-5024,")
								|| codTrib.equals("100E")
								|| codTrib.equals("102E")
								|| codTrib.equals("104E")
								|| codTrib.equals("105E")
								|| codTrib.equals("106E")
								|| codTrib.equals("107E")
								|| codTrib.equals("110E")
								|| codTrib.equals("111E")
								|| codTrib.equals("112E")
								|| codTrib.equals("113E")
								|| codTrib.equals("114E")
								|| codTrib.equals("115E")
								|| codTrib.equals("116E")
								|| codTrib.equals("117E")
								|| codTrib.equals("118E")
								|| codTrib.equals("119E")
								|| codTrib.equals("120E")
								|| codTrib.equals("121E")
								|| codTrib.equals("122E")
								|| codTrib.equals("123E")
								|| codTrib.equals("129E")
								|| codTrib.equals("130E")
								|| codTrib.equals("131E")
								|| codTrib.equals("132E")
								|| codTrib.equals("133E")
								|| codTrib.equals("134E")
								|| codTrib.equals("135E")
								|| codTrib.equals("136E")
								|| codTrib.equals("141E")
								|| codTrib.equals("142E")
								|| codTrib.equals("143E")
								|| codTrib.equals("144E")
								|| codTrib.equals("145E") || codTrib
								.equals("192E")))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1462", quadro + Riga
							+ colCod_trib + Modulo, codTrib);
				// Note C ties the row to the single tax code 1040.
				if (S(quadro + Riga + colNote + Modulo).indexOf('C') >= 0)
					if (!codTrib.equals("1040"))
						DIA(d.getInf().BLOCCANTE_NO_BP, "6110", quadro + Riga
								+ colCod_trib + Modulo, codTrib);
			}

			// Section 3 accepts a wider list than section 1, but failures are only reported with
			// CONFERMA.
			if (quadro.equals("ST") && sez == 3) {
				if (!(isTesoreria)
						&& !(Util.isInside(
								tributo,
								"1001-1328,1601-1964,3802-3841,3845-3848,3854,3860,3862,4201,4330,4331,4630,4631,4730-4733,4930-4933,5004-5024,")
								|| codTrib.equals("382E")
								|| codTrib.equals("383E")
								|| codTrib.equals("381E")
								|| codTrib.equals("384E")
								|| codTrib.equals("385E")
								|| codTrib.equals("100E")
								|| codTrib.equals("102E")
								|| codTrib.equals("104E")
								|| codTrib.equals("107E")
								|| codTrib.equals("110E")
								|| codTrib.equals("111E")
								|| codTrib.equals("112E")
								|| codTrib.equals("113E")
								|| codTrib.equals("114E")
								|| codTrib.equals("115E")
								|| codTrib.equals("116E")
								|| codTrib.equals("117E")
								|| codTrib.equals("118E")
								|| codTrib.equals("119E")
								|| codTrib.equals("120E")
								|| codTrib.equals("121E")
								|| codTrib.equals("122E")
								|| codTrib.equals("123E")
								|| codTrib.equals("124E")
								|| codTrib.equals("126E")
								|| codTrib.equals("129E")
								|| codTrib.equals("130E")
								|| codTrib.equals("131E")
								|| codTrib.equals("132E")
								|| codTrib.equals("133E")
								|| codTrib.equals("134E")
								|| codTrib.equals("135E")
								|| codTrib.equals("136E")
								|| codTrib.equals("141E")
								|| codTrib.equals("142E") || codTrib
								.equals("192E")))
							
								DIA(d.getInf().CONFERMA, "1462", quadro + Riga
										+ colCod_trib + Modulo, codTrib);

			}

			// With && binding tighter than ||, this reads: no treasury and code outside the first
			// list, or treasury and code outside the second range.
			if (quadro.equals("RZ") && sez == 1)
				if (!isTesoreria
						&& !(Util.isInside(tributo, "1024-1058,1102-1104,1239-1249,1672,1928,"))
						|| (isTesoreria && !Util.isInside(tributo,
								"1023-1928,")))
					DIA(d.getInf().CONFERMA, "1462",
							quadro + Riga + colCod_trib + Modulo, codTrib);

			if (quadro.equals("RZ") && sez == 2)
				if ((!isTesoreria && !(Util.isInside(tributo, "1102-1105")))
						|| (isTesoreria && !Util.isInside(tributo,
								"1031-1034,1102-1105,")))
					DIA(d.getInf().CONFERMA, "1462",
							quadro + Riga + colCod_trib + Modulo, codTrib);

			// With the treasury column, RZ section 2 then narrows the range again and reports 1464
			// on the treasury field, not on the tax code.
			if (quadro.equals("RZ") && sez == 2 && isTesoreria) {
				if (!Util.isInside(tributo, "1031-1034")) {
					DIA(d.getInf().CONFERMA, "1464", quadro + Riga + colTes
							+ Modulo, S(quadro + Riga + colTes + Modulo),
							codTrib);
				}
			}

			// Same narrowing for RZ section 1, with its own range and code 1463.
			if (quadro.equals("RZ") && sez == 1 && isTesoreria) {
				if (!Util.isInside(tributo, "1023-1200")) {
					DIA(d.getInf().CONFERMA, "1463", quadro + Riga + colTes
							+ Modulo, S(quadro + Riga + colTes + Modulo),
							codTrib);
				}
			}

		}
	}

	/**
	 * With funzioneInclusiva true, returns true as soon as any character of s is in caratteri.
	 * With false, returns false on the first character not in caratteri. Empty s gives false and
	 * true respectively.
	 */
	public static boolean verificaUguaglianza(String s, String caratteri,
			boolean funzioneInclusiva) {
		int lenS = s.length();
		int lenS1 = caratteri.length();

		for (int i = 0; i < lenS; i++) {
			char c = s.charAt(i);

			// Spaces and commas separate letters and are never tested.
			if (c != ' ' && c != ',') {
				if (funzioneInclusiva)
				{
					for (int j = 0; j < lenS1; j++)
						if (c == caratteri.charAt(j))
							return true;
				} else
				{
					if (caratteri.indexOf(c, 0) == -1)
						return false;
				}
			}
		}

		// Reached only when no character decided the result: no match in inclusive mode, all
		// matched in exclusive mode.
		if (funzioneInclusiva)
			return false;
		return true;
	}

	/**
	 * sez and tipo_mod are assigned only after the superclass constructor and the field
	 * initializers, so they can be used in liquidaComponente but not in initializers.
	 */
	public RigaVersamentiSostituti(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nMod, int sez, String tipo_mod) {
		super(d, doc, quadro, nRiga, nMod);
		this.sez = sez;
		this.tipo_mod = tipo_mod;
	}
}
