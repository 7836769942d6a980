/*
 * Runs the consistency rules for one module of quadro DD of a declaration and records each breach
 * through DIA, with an error code, a severity taken from d.getInf() and the DA001001 value held in
 * cfPerc. Most fields are addressed by a key made of quadro, the row "001", a three-digit field
 * code and the module number, and most rules are presence tests built from isPresente with the
 * AND/OR helpers. Entry is liquidaComponente, which calls controlla; controlla first stores cfPerc
 * and pads modulo to eight characters, and every later lookup depends on that padded value. The
 * amount rules compare a declared withheld figure with the sum of two tax fields, inside a
 * tolerance band computed by restituisciLimitiTroncamento.
 */
package it.zallavo.entrate.sco.mod77S2013;

import it.zallavo.entrate.sco.generale2013.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Each rule method reads the declaration through doc.dich and reports only through DIA, so a run
 * leaves no state behind except cfPerc and the padded modulo.
 */
public class LiquidaQuadroDD extends Sezione {
	/**
	 * Module number appended to every field key; controlla replaces it with its eight-character
	 * padded form, so keys built before and after that call differ.
	 */
	private String modulo;
	/**
	 * Selectors compared with equals by the presence helpers; a helper handles only OR and AND,
	 * and any other string makes it return false.
	 */
	static String AND = "and";
	static String OR = "or";
	static String XOR = "xor";
	/**
	 * Static, so it is shared by every instance and overwritten at the start of each controlla
	 * run; it is passed as the last argument of every DIA call.
	 */
	static String cfPerc = "";


	public LiquidaQuadroDD(Trace d, ContenutoDocumento doc, String quadro, String modulo) {
		super(d, doc, quadro);
		this.modulo = modulo;
	}

	/**
	 * Asks doc.dich whether the field exists in row "001" of this quadro and module; no value is
	 * read, so a field holding zero can still count as present.
	 */
	private boolean isPresente(String campo) {
		return doc.dich.esisteCampo(quadro, "001", campo, modulo);
	}

	// Returns null when the declared value lies within the tolerated range, otherwise the range bounds
	private double[] restituisciLimitiTroncamento(double dichiarato, double calcolato, double numPiu, double numMeno) {
		// The lower bound allows numMeno steps of 0.1 below the computed value and the upper bound
		// allows numPiu minus one steps above it. For example, calcolato 100 with numPiu 2 and
		// numMeno 0 gives the range 100 to 100.1, and with numMeno 2 it gives 99.8 to 100.1. Both
		// bounds are clamped at zero, so a negative computed value can collapse the range to 0..0.
		double limInf = Util.arrotondaDecimali(calcolato - numMeno * 0.1, 2), limSup = 0;
		if (limInf < 0)
			limInf = 0;
		// With numPiu zero no upward tolerance is given and the upper bound is the computed value
		// itself.
		if (numPiu == 0)
			limSup = calcolato;
		else
			limSup = Util.arrotondaDecimali(calcolato + (numPiu - 1) * 0.1, 2);
		if (limSup < 0)
			limSup = 0;
		// Both bounds are inclusive, so a declared value equal to either bound is accepted.
		if (limInf <= dichiarato && dichiarato <= limSup)
			return null;
		else
			return new double[] { limInf, limSup };
	}

	/**
	 * Flags a present field whose value is not a code known to ComuniProvincia.esisteCodCat; an
	 * absent, null or empty value is never an error.
	 */
	private boolean erroreCodiceCatastale(String campo) {
		if (isPresente(campo)) {
			String codCat = doc.dich.prendiValoreCampo(codiceDIA(campo));
			boolean res;
			if (codCat != null && !codCat.equals(""))
				res = !ComuniProvincia.esisteCodCat(codCat);
			else
				res = false;
			return res;
		}
		return false;
	}

	/**
	 * Strict comparison of the D results for the two keys, so equal values are accepted.
	 */
	private boolean campoASuperioreCampoB(String campoA, String campoB) {
		if (D(codiceDIA(campoA)) > D(codiceDIA(campoB)))
			return true;
		return false;
	}

	/**
	 * Pure concatenation: with quadro DD, campo 036 and modulo 00000001 the key is
	 * DD00103600000001.
	 */
	private String codiceDIA(String campo) {
		return quadro + "001" + campo + modulo;
	}

	/**
	 * Returns true for an empty set; once a field is missing the && short-circuits and the
	 * remaining fields are not looked up.
	 */
	private boolean andCampiCompilati(String[] set) {
		int l = set.length;
		boolean res = true;
		for (int i = 0; i < l; i++) {
			res = res && isPresente(set[i]);
		}
		return res;
	}

	/**
	 * Returns false for an empty set; after the first present field the || short-circuits the
	 * remaining lookups.
	 */
	private boolean orCampiCompilati(String[] set) {
		int l = set.length;
		boolean res = false;
		for (int i = 0; i < l; i++) {
			res = res || isPresente(set[i]);
		}
		return res;
	}

	/**
	 * Error when codice is missing although any (OR) or all (AND) of the codiciSe fields are
	 * present; if codice itself is present there is never an error.
	 */
	private boolean erroreCampoObbligatorioSePresentiCampi(String codice, String[] codiciSe, String andOr) {
		boolean res = false;
		if (andOr.equals(OR)) {
			if (orCampiCompilati(codiciSe) && !isPresente(codice))
				res = true;
		} else if (andOr.equals(AND)) {
			if (andCampiCompilati(codiciSe) && !isPresente(codice))
				res = true;
		}
		return res;
	}

	/**
	 * Error when codice is present together with at least one of the listed fields; an absent
	 * codice never fails.
	 */
	private boolean erroreSePresenteNonDevonoEsserePresenti(String codice, String[] codici) {
		if (!isPresente(codice))
			return false;
		if (orCampiCompilati(codici))
			return true;
		return false;
	}

	/**
	 * Error when codice is present but the listed fields fail the OR or AND presence test; an
	 * absent codice never fails.
	 */
	private boolean erroreSePresenteDevonoEsserePresenti(String codice, String[] codici, String andOr) {
		boolean res = false;
		if (andOr.equals(OR)) {
			if (isPresente(codice) && !orCampiCompilati(codici))
				res = true;
		} else if (andOr.equals(AND)) {
			if (isPresente(codice) && !andCampiCompilati(codici))
				res = true;
		}
		return res;
	}

	/**
	 * Length is checked on the raw string value, so leading zeros and separators count towards the
	 * limit.
	 */
	private boolean erroreLunghezzaCampo(String campo, int lMax, int lMin) {
		String val = doc.dich.prendiValoreCampo(codiceDIA(campo));
		// Null, empty and "0" values are skipped, so an unfilled or zero field never triggers a
		// length error.
		if (val != null && !val.equals("") && !val.equals("0")) {
			if (val.length() > lMax || val.length() < lMin)
				return true;
			else
				return false;
		}
		return false;
	}


	/**
	 * Checks that the withheld field matches the sum of the declarant and spouse tax fields. Keys
	 * are built from the literal "DD001" rather than quadro, so this check always reads quadro DD.
	 */
	private void controllaImportoTrattenuto(String trattenuto, String imposta_dichiarante, String imposta_coniuge) {
		String codice_campo = "DD001" + trattenuto;
		double operazione = 0;

		operazione = Util.arrotondaDecimali(D("DD001" + imposta_dichiarante + modulo) + D("DD001" + imposta_coniuge + modulo), 2);
		// numPiu 2 and numMeno 0 give a range from the sum to the sum plus 0.1: with taxes 120.40
		// and 80.00 a declared 200.45 passes, while 200.30 yields DIA code 1018 with bounds 200.4
		// and 200.5.
		double[] limiti = restituisciLimitiTroncamento(D("DD001" + trattenuto + modulo), operazione, 2, 0);

		if (limiti != null) {
			// The bounds coincide only when both were clamped to zero, which happens when the sum
			// is -0.1 or lower; zero is then passed as the second bound.
			if (limiti[0] == limiti[1]) {
				DIA(d.getInf().CONFERMA, "1018", codiceDIA(trattenuto), S(codice_campo + modulo), limiti[0], 0, cfPerc);
			} else {
				DIA(d.getInf().CONFERMA, "1018", codiceDIA(trattenuto), S(codice_campo + modulo), limiti[0], limiti[1], cfPerc);
			}
		}
	}

	/**
	 * Accepts the withheld field if it matches either the plain tax sum or the sum minus the two
	 * refund fields, and reports code 6500 only when both comparisons fail.
	 */
	public void controllaImportoTrattenutoAlternativo(String trattenuto, String imposta_dichiarante,
			String imposta_coniuge, String rimborso_dichiarante, String rimborso_coniuge) {
		String codice_campo = "DD001" + trattenuto;
		double negativi = 0;
		double operazione = 0;
		double operazione1 = 0;

		// negativi counts the non-empty refund field codes passed in, not their values, and each
		// one widens the lower tolerance of the second comparison by 0.1.
		if (!rimborso_dichiarante.equals(""))
			negativi++;
		if (!rimborso_coniuge.equals(""))
			negativi++;

		operazione = Util.arrotondaDecimali(D("DD001" + imposta_dichiarante + modulo) + D("DD001" + imposta_coniuge + modulo), 2);
		double[] limiti = restituisciLimitiTroncamento(D("DD001" + trattenuto + modulo), operazione, 2, 0);
		
		// The net amount is clamped at zero, so refunds larger than the taxes give a target of 0.
		// Example: taxes 300 and 200, refunds 100 and 0, two refund codes: target 400, accepted
		// range 399.8 to 400.1.
		operazione1 = Math.max(Util.arrotondaDecimali(D("DD001" + imposta_dichiarante + modulo) + D("DD001" + imposta_coniuge + modulo)
						- D("DD001" + rimborso_dichiarante + modulo) - D("DD001" + rimborso_coniuge + modulo), 2), 0);
		double[] limiti1 = restituisciLimitiTroncamento(D("DD001" + trattenuto + modulo),
				operazione1, 2, negativi);

		// Both checks must fail, so a value matching either the gross or the net total raises
		// nothing.
		if (limiti != null && limiti1 != null)
			DIA(d.getInf().CONFERMA, "6500", codiceDIA(trattenuto), S(codice_campo + modulo), "", "", cfPerc);
	}

	/**
	 * Entry point called through Sezione; all the work is done in controlla.
	 */
	protected void liquidaComponente() {
		controlla();
	}

	/**
	 * Runs only when neither field 099 nor 100 is present. The pairs are called in both orders, so
	 * when both fields of a pair are filled each one gets its own code, e.g. 6410 on 002 and 6411
	 * on 003.
	 */
	private void controllo_99_100(String campoA, String campoB, String codiceErrore) {
		if (!isPresente("099") && !isPresente("100") && isPresente(campoA)
				&& isPresente(campoB))
			DIA(d.getInf().CONFERMA, codiceErrore, codiceDIA(campoA), "", "", "", cfPerc);
	}

	private void controlla() {
		// cfPerc is read with modulo as received, before the padding below; swapping these two
		// lines would change the key used for DA001001.
		cfPerc = doc.dich.prendiValoreCampo("DA001001" + modulo);
		modulo = Util.formNum(8, modulo);
		String quadroRiga = "DD001";
		String valore98 = doc.dich.prendiValoreCampo(quadro + "001098" + modulo);

		// Holds the 95 field codes from 002 to 096 (i + 2 for i from 0 to 94), formatted by
		// Util.formNum to three characters.
		String[] codiciCampo2a96 = new String[95];
		for (int i = 0; i < codiciCampo2a96.length; i++) {
			codiciCampo2a96[i] = Util.formNum(3, i + 2);
		}
		if (erroreCampoObbligatorioSePresentiCampi("001", codiciCampo2a96, OR))
			DIA(d.getInf().CONFERMA, "6437", codiceDIA("001"), "", "", "", cfPerc);
		// isPresente("098") is tested before valore98.equals, so a missing 098 skips the
		// comparison. Both 6437 checks can fire in one run, producing two entries on field 001.
		if (isPresente("098") && valore98.equals("D") && !isPresente("001"))
			DIA(d.getInf().CONFERMA, "6437", codiceDIA("001"), "", "", "", cfPerc);

		// Each line pairs two fields of the same block; the first argument is the field that
		// receives the code.
		controllo_99_100("002", "003", "6410");
		controllo_99_100("003", "002", "6411");
		controllo_99_100("007", "008", "6410");
		controllo_99_100("008", "007", "6411");
		controllo_99_100("020", "021", "6408");
		controllo_99_100("021", "020", "6409");
		controllo_99_100("026", "027", "6408");
		controllo_99_100("027", "026", "6409");
		controllo_99_100("031", "032", "6408");
		controllo_99_100("032", "031", "6409");
		controllo_99_100("037", "038", "6408");
		controllo_99_100("038", "037", "6409");

		if (erroreSePresenteDevonoEsserePresenti("004", new String[] { "003" }, AND))
			DIA(d.getInf().CONFERMA, "6413", codiceDIA("004"), "", "", "", cfPerc);
		if (erroreSePresenteDevonoEsserePresenti("009", new String[] { "008" }, AND))
			DIA(d.getInf().CONFERMA, "6413", codiceDIA("009"), "", "", "", cfPerc);
		if (erroreSePresenteDevonoEsserePresenti("012", new String[] { "011" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6413", codiceDIA("012"), "", "", "", cfPerc);
		// Field 013 needs either 099 or 100; the rules on 018, 055, 060, 082, 087, 091 and 096
		// below follow the same pattern.
		if (erroreSePresenteDevonoEsserePresenti("013", new String[] { "099", "100" }, OR))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6493", codiceDIA("013"), "", "", "", cfPerc);

		if (erroreSePresenteDevonoEsserePresenti("017", new String[] { "016" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6413", codiceDIA("017"), "", "", "", cfPerc);
		if (erroreSePresenteDevonoEsserePresenti("018", new String[] { "099", "100" }, OR))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6493", codiceDIA("018"), "", "", "", cfPerc);



		if (erroreSePresenteDevonoEsserePresenti("022", new String[] { "021" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6412", codiceDIA("022"), "", "", "", cfPerc);

		// Field 025 becomes required as soon as 020 or 021 is filled; 030, 036, 041, 047 and 052
		// apply the same rule to their own pairs.
		if (erroreCampoObbligatorioSePresentiCampi("025", new String[] { "020", "021" }, OR))
			DIA(d.getInf().CONFERMA, "6404", codiceDIA("025"), "", "", "", cfPerc);


		if (erroreSePresenteDevonoEsserePresenti("028", new String[] { "027" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6412", codiceDIA("028"), "", "", "", cfPerc);

		if (erroreCampoObbligatorioSePresentiCampi("030", new String[] { "026", "027" }, OR))
			DIA(d.getInf().CONFERMA, "6404", codiceDIA("030"), "", "", "", cfPerc);


		if (erroreSePresenteDevonoEsserePresenti("033", new String[] { "032" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6412", codiceDIA("033"), "", "", "", cfPerc);

		if (erroreCampoObbligatorioSePresentiCampi("036", new String[] { "031", "032" }, OR))
			DIA(d.getInf().CONFERMA, "6404", codiceDIA("036"), "", "", "", cfPerc);
		// The length, cadastral-code and required-field checks on 036 are independent, so one bad
		// value can raise both 6407 and 6406.
		if (erroreLunghezzaCampo("036", 4, 4))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6407", codiceDIA("036"), "", "", "", cfPerc);
		if (erroreCodiceCatastale("036"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6406", codiceDIA("036"), "", "", "", cfPerc);
		
		
		if (erroreSePresenteDevonoEsserePresenti("039", new String[] { "038" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6412", codiceDIA("039"), "", "", "", cfPerc);

		if (erroreCampoObbligatorioSePresentiCampi("041", new String[] { "037", "038" }, OR))
			DIA(d.getInf().CONFERMA, "6404", codiceDIA("041"), "", "", "", cfPerc);
		if (erroreLunghezzaCampo("041", 4, 4))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6407", codiceDIA("041"), "", "", "", cfPerc);
		if (erroreCodiceCatastale("041"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6406", codiceDIA("041"), "", "", "", cfPerc);
		
		
		if (erroreSePresenteDevonoEsserePresenti("044", new String[] { "043" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6412", codiceDIA("044"), "", "", "", cfPerc);
		
		
		if (erroreCampoObbligatorioSePresentiCampi("047", new String[] { "042", "043" }, OR))
			DIA(d.getInf().CONFERMA, "6404", codiceDIA("047"), "", "", "", cfPerc);
		if (erroreLunghezzaCampo("047", 4, 4))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6407", codiceDIA("047"), "", "", "", cfPerc);
		if (erroreCodiceCatastale("047"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6406", codiceDIA("047"), "", "", "", cfPerc);
		
		
		if (erroreSePresenteDevonoEsserePresenti("050", new String[] { "049" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6412", codiceDIA("050"), "", "", "", cfPerc);
		
		if (erroreCampoObbligatorioSePresentiCampi("052", new String[] { "048", "049" }, OR))
			DIA(d.getInf().CONFERMA, "6404", codiceDIA("052"), "", "", "", cfPerc);
		if (erroreLunghezzaCampo("052", 4, 4))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6407", codiceDIA("052"), "", "", "", cfPerc);
		if (erroreCodiceCatastale("052"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6406", codiceDIA("052"), "", "", "", cfPerc);
		
		if (erroreSePresenteDevonoEsserePresenti("054", new String[] { "053" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6413", codiceDIA("054"), "", "", "", cfPerc);
		if (erroreSePresenteDevonoEsserePresenti("055", new String[] { "099", "100" }, OR))
			DIA(d.getInf().CONFERMA, "6416", codiceDIA("055"), "", "", "", cfPerc);

		
		
		if (erroreSePresenteDevonoEsserePresenti("059", new String[] { "058" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6413", codiceDIA("059"), "", "", "", cfPerc);
		if (erroreSePresenteDevonoEsserePresenti("060", new String[] { "099", "100" }, OR))
			DIA(d.getInf().CONFERMA, "6416", codiceDIA("060"), "", "", "", cfPerc);

		
		
		if (erroreSePresenteDevonoEsserePresenti("064", new String[] { "063" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6412", codiceDIA("064"), "", "", "", cfPerc);

		

		
		if (erroreSePresenteDevonoEsserePresenti("069", new String[] { "068" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6412", codiceDIA("069"), "", "", "", cfPerc);


		if (erroreSePresenteDevonoEsserePresenti("072", new String[] { "071" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6413", codiceDIA("072"), "", "", "", cfPerc);

		
		
		
		if (erroreSePresenteDevonoEsserePresenti("077", new String[] { "076" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6413", codiceDIA("077"), "", "", "", cfPerc);

		
		
		if (erroreSePresenteDevonoEsserePresenti("081", new String[] { "080" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6413", codiceDIA("081"), "", "", "", cfPerc);
		if (erroreSePresenteDevonoEsserePresenti("082", new String[] { "099", "100" }, OR))
			DIA(d.getInf().CONFERMA, "6416", codiceDIA("082"), "", "", "", cfPerc);


		
		if (erroreSePresenteDevonoEsserePresenti("086", new String[] { "085" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6413", codiceDIA("086"), "", "", "", cfPerc);
		if (erroreSePresenteDevonoEsserePresenti("087", new String[] { "099", "100" }, OR))
			DIA(d.getInf().CONFERMA, "6416", codiceDIA("087"), "", "", "", cfPerc);


		if (erroreSePresenteDevonoEsserePresenti("090", new String[] { "089" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6413", codiceDIA("090"), "", "", "", cfPerc);
		if (erroreSePresenteDevonoEsserePresenti("091", new String[] { "099", "100" }, OR))
			DIA(d.getInf().CONFERMA, "6416", codiceDIA("091"), "", "", "", cfPerc);


		
		if (erroreSePresenteDevonoEsserePresenti("095", new String[] { "094" }, AND))
			DIA(d.getInf().BLOCCANTE_NO_BP, "6413", codiceDIA("095"), "", "", "", cfPerc);
		if (erroreSePresenteDevonoEsserePresenti("096", new String[] { "099", "100" }, OR))
			DIA(d.getInf().CONFERMA, "6416", codiceDIA("096"), "", "", "", cfPerc);


		// Field 102 is required when any field of this list is present; the list does not include
		// 107, 111, 116 or 120.
		if (erroreCampoObbligatorioSePresentiCampi("102", new String[] { "103", "104", "105", "106", "108", "109", "110", "112", "113", "114", "115", "117", "118", "119" }, OR))
			DIA(d.getInf().CONFERMA, "6419", codiceDIA("102"), "", "", "", cfPerc);
		// The reverse case: 102 is filled but no field of the list and none of 107, 111, 116 or
		// 120 is present, giving code 6420.
		if (isPresente("102") && !isPresente("107") && !isPresente("111") && !isPresente("116") && !isPresente("120")
				&& !orCampiCompilati(new String[] { "103", "104", "105", "106", "108", "109", "110", "112", "113", "114", "115", "117", "118", "119" }))
			DIA(d.getInf().CONFERMA, "6420", codiceDIA("102"), "", "", "", cfPerc);


		if (erroreSePresenteDevonoEsserePresenti("104", new String[] { "103" }, AND))
			DIA(d.getInf().CONFERMA, "6413", codiceDIA("104"), "", "", "", cfPerc);

		// Unlike the 099-or-100 rules above, fields 105, 110, 114 and 119 require 099 alone.
		if (erroreSePresenteDevonoEsserePresenti("105", new String[] { "099" }, AND))
			DIA(d.getInf().CONFERMA, "6417", codiceDIA("105"), "", "", "", cfPerc);




		if (erroreSePresenteDevonoEsserePresenti("109", new String[] { "108" }, AND))
			DIA(d.getInf().CONFERMA, "6413", codiceDIA("109"), "", "", "", cfPerc);

		if (erroreSePresenteDevonoEsserePresenti("110", new String[] { "099" }, AND))
			DIA(d.getInf().CONFERMA, "6417", codiceDIA("110"), "", "", "", cfPerc);



		if (erroreSePresenteDevonoEsserePresenti("113", new String[] { "112" }, AND))
			DIA(d.getInf().CONFERMA, "6413", codiceDIA("113"), "", "", "", cfPerc);

		if (erroreSePresenteDevonoEsserePresenti("114", new String[] { "099" }, AND))
			DIA(d.getInf().CONFERMA, "6417", codiceDIA("114"), "", "", "", cfPerc);




		if (erroreSePresenteDevonoEsserePresenti("118", new String[] { "117" }, AND))
			DIA(d.getInf().CONFERMA, "6413", codiceDIA("118"), "", "", "", cfPerc);

		if (erroreSePresenteDevonoEsserePresenti("119", new String[] { "099" }, AND))
			DIA(d.getInf().CONFERMA, "6417", codiceDIA("119"), "", "", "", cfPerc);


		// 121 is required when any of 122 to 141 is present; each of those is then compared with a
		// field from the first part of the quadro.
		if (erroreCampoObbligatorioSePresentiCampi("121", new String[] { "122", "123", "124", "125",
				"126", "127", "128", "129", "130", "131", "132", "133", "134", "135", "136", "137", "138", "139",
				"140", "141" }, OR))
			DIA(d.getInf().CONFERMA, "6422", codiceDIA("121"), "", "", "", cfPerc);

		// Each check reports on the first field when it exceeds the field it is compared with;
		// equal values pass.
		if (campoASuperioreCampoB("122", "003"))
			DIA(d.getInf().CONFERMA, "6423", codiceDIA("122"), "", "", "", cfPerc);

		if (campoASuperioreCampoB("123", "008"))
			DIA(d.getInf().CONFERMA, "6463", codiceDIA("123"), "", "", "", cfPerc);
		
		if (campoASuperioreCampoB("124", "011"))
			DIA(d.getInf().CONFERMA, "6425", codiceDIA("124"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("125", "016"))
			DIA(d.getInf().CONFERMA, "6426", codiceDIA("125"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("126", "021"))
			DIA(d.getInf().CONFERMA, "6428", codiceDIA("126"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("127", "027"))
			DIA(d.getInf().CONFERMA, "6429", codiceDIA("127"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("128", "032"))
			DIA(d.getInf().CONFERMA, "6430", codiceDIA("128"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("129", "038"))
			DIA(d.getInf().CONFERMA, "6431", codiceDIA("129"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("130", "043"))
			DIA(d.getInf().CONFERMA, "6432", codiceDIA("130"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("131", "049"))
			DIA(d.getInf().CONFERMA, "6464", codiceDIA("131"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("132", "053"))
			DIA(d.getInf().CONFERMA, "6465", codiceDIA("132"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("133", "058"))
			DIA(d.getInf().CONFERMA, "6466", codiceDIA("133"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("134", "063"))
			DIA(d.getInf().CONFERMA, "6534", codiceDIA("134"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("135", "068"))
			DIA(d.getInf().CONFERMA, "6535", codiceDIA("135"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("136", "071"))
			DIA(d.getInf().CONFERMA, "6539", codiceDIA("136"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("137", "076"))
			DIA(d.getInf().CONFERMA, "6540", codiceDIA("137"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("138", "080"))
			DIA(d.getInf().CONFERMA, "6541", codiceDIA("138"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("139", "085"))
			DIA(d.getInf().CONFERMA, "6542", codiceDIA("139"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("140", "089"))
			DIA(d.getInf().CONFERMA, "6543", codiceDIA("140"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("141", "094"))
			DIA(d.getInf().CONFERMA, "6544", codiceDIA("141"), "", "", "", cfPerc);
		// 142 is required when any of 143 to 146 is present, and those four are compared with 103,
		// 108, 112 and 117.
		if (erroreCampoObbligatorioSePresentiCampi("142", new String[] { "143", "144", "145", "146" }, OR))
			DIA(d.getInf().CONFERMA, "6433", codiceDIA("142"), "", "", "", cfPerc);

		if (campoASuperioreCampoB("143", "103"))
			DIA(d.getInf().CONFERMA, "6434", codiceDIA("143"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("144", "108"))
			DIA(d.getInf().CONFERMA, "6467", codiceDIA("144"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("145", "112"))
			DIA(d.getInf().CONFERMA, "6474", codiceDIA("145"), "", "", "", cfPerc);
		if (campoASuperioreCampoB("146", "117"))
			DIA(d.getInf().CONFERMA, "6475", codiceDIA("146"), "", "", "", cfPerc);

		// The amount totals are checked only when neither 099 nor 100 is present.
		if (!isPresente("099") && !isPresente("100")) {
			// Arguments are withheld field, declarant tax, spouse tax, then declarant and spouse
			// refund for the alternative form.
			controllaImportoTrattenutoAlternativo("005", "003", "008", "002", "007");
			controllaImportoTrattenuto("014", "011", "016");
			controllaImportoTrattenutoAlternativo("023", "021", "027", "020", "026");
			controllaImportoTrattenutoAlternativo("034", "032", "038", "031", "037");
			controllaImportoTrattenutoAlternativo("045", "043", "049", "042", "048");
			controllaImportoTrattenuto("056", "053", "058");
			controllaImportoTrattenutoAlternativo("065", "063", "068", "062", "067");
			controllaImportoTrattenutoAlternativo("074", "071", "076", "073", "078");
			controllaImportoTrattenuto("083", "080", "085");
			controllaImportoTrattenuto("092", "089", "094");

			// Each total goes through Util.arrotondaDecimali with two decimals before the
			// comparison, so the comparison is not affected by summation noise.
			double interessi = Util.arrotondaDecimali(D(quadroRiga + "004" + modulo) + D(quadroRiga + "009" + modulo)
					+ D(quadroRiga + "012" + modulo) + D(quadroRiga + "017" + modulo) + D(quadroRiga + "022" + modulo)
					+ D(quadroRiga + "028" + modulo) + D(quadroRiga + "033" + modulo) + D(quadroRiga + "039" + modulo)
					+ D(quadroRiga + "044" + modulo) + D(quadroRiga + "050" + modulo) + D(quadroRiga + "054" + modulo)
					+ D(quadroRiga + "059" + modulo) + D(quadroRiga + "064" + modulo) + D(quadroRiga + "069" + modulo)
					+ D(quadroRiga + "072" + modulo) + D(quadroRiga + "077" + modulo) + D(quadroRiga + "081" + modulo)
					+ D(quadroRiga + "086" + modulo) + D(quadroRiga + "090" + modulo) + D(quadroRiga + "095" + modulo), 2);
			double trattenuto = Util.arrotondaDecimali(D(quadroRiga + "003" + modulo) + D(quadroRiga + "008" + modulo)
					+ D(quadroRiga + "011" + modulo) + D(quadroRiga + "016" + modulo) + D(quadroRiga + "021" + modulo)
					+ D(quadroRiga + "027" + modulo) + D(quadroRiga + "032" + modulo) + D(quadroRiga + "038" + modulo)
					+ D(quadroRiga + "043" + modulo) + D(quadroRiga + "049" + modulo) + D(quadroRiga + "053" + modulo)
					+ D(quadroRiga + "058" + modulo) + D(quadroRiga + "063" + modulo) + D(quadroRiga + "068" + modulo)
					+ D(quadroRiga + "071" + modulo) + D(quadroRiga + "076" + modulo) + D(quadroRiga + "080" + modulo)
					+ D(quadroRiga + "085" + modulo) + D(quadroRiga + "089" + modulo) + D(quadroRiga + "094" + modulo), 2);
			double rimborsato = Util.arrotondaDecimali(D(quadroRiga + "002" + modulo) + D(quadroRiga + "007" + modulo)
					+ D(quadroRiga + "020" + modulo) + D(quadroRiga + "026" + modulo) + D(quadroRiga + "031" + modulo)
					+ D(quadroRiga + "037" + modulo) + D(quadroRiga + "042" + modulo) + D(quadroRiga + "048" + modulo)
					+ D(quadroRiga + "062" + modulo) + D(quadroRiga + "067" + modulo) + D(quadroRiga + "073" + modulo)
					+ D(quadroRiga + "078" + modulo), 2);

			// Example: withheld 50.00, refunded 50.00 and interest 1.20 give code 6468 on field
			// 002; with withheld 50.01 nothing is raised.
			if (trattenuto <= rimborsato && interessi > 0)
				DIA(d.getInf().CONFERMA, "6468", codiceDIA("002"), "", "", "", cfPerc);
		}

		// Code 6418 on 197 fires either when 199 or 200 is present without 197, or when both 197
		// and 196 are absent.
		if (erroreCampoObbligatorioSePresentiCampi("197", new String[] { "199", "200" }, OR)
				|| (!isPresente("197") && !isPresente("196")))
			DIA(d.getInf().CONFERMA, "6418", codiceDIA("197"), "", "", "", cfPerc);
		String valore99 = doc.dich.prendiValoreCampo(quadro + "001099" + modulo);

		// Values B or C in field 098 require field 199, reported as 6435 on 199.
		if ((valore98.equals("B") || valore98.equals("C")) && !isPresente("199"))
			DIA(d.getInf().CONFERMA, "6435", codiceDIA("199"), "", "", "", cfPerc);

		// Values D or E in field 099 require field 154, again under code 6435 but on 154.
		if ((valore99.equals("D") || valore99.equals("E")) && !isPresente("154"))
			DIA(d.getInf().CONFERMA, "6435", codiceDIA("154"), "", "", "", cfPerc);

		// Values C, D or E in field 099 require field 200; D and E can therefore raise both 6435
		// and 6436.
		if ((valore99.equals("C") || valore99.equals("D") || valore99.equals("E")) && !isPresente("200"))
			DIA(d.getInf().CONFERMA, "6436", codiceDIA("200"), "", "", "", cfPerc);

	}
}
