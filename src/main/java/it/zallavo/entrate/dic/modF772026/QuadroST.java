/*
 * Checks and partly fills the payment rows of section ST, reporting each failed rule through DIA
 * with its own code. liquidaComponente first checks the header fields B10, B11 and B12. It then
 * walks every module and each of its 26 rows, builds the field ids of a present row and checks
 * code, place, period, amounts and notes. The mode is read from currentSystem: value 1 enables the
 * extra header, "A" and amount-match checks, and value 0 writes the computed paid amount back into
 * the row instead.
 */
package it.zallavo.entrate.dic.modF772026;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.modF77.ModelloF7726;

public class QuadroST extends Quadro implements Costanti {
	public QuadroST(Trace trace, ContenutoDocumento doc) {
		super(trace, doc, "ST", "ST");
	}

	@Override
	protected void liquidaComponente() {
		double importoDaVersareCalc = 0.0;
		// The two flags cannot both be true, since currentSystem has one value, so a row is either
		// checked against the computed amount or overwritten with it.
		boolean controllo = d.getInf().currentSystem == 1;
		boolean assistenza = d.getInf().currentSystem == 0;
		String tipo = "B10", numeroProtocollo = "B11", progProtocollo = "B12";
		// B10
		if (!doc.esisteCampo(tipo) || doc.esisteCampo(tipo) && S(tipo).equals("S")) {
			if (!esisteAlmenounrigoVersamenti())
				DIA(d.getInf().BLOCCANTE_NO_BP, "5030", "ST00100100000001", "");
		}
		if (controllo) {
			if (doc.esisteCampo(tipo) && !S(tipo).equals("A") && !S(tipo).equals("S"))
				DIA(16, "5024", tipo, "");
			if (doc.esisteCampo(tipo) && !doc.esisteCampo(numeroProtocollo))
				DIA(16, "5011", numeroProtocollo, "");
			if (doc.esisteCampo(numeroProtocollo) && !doc.esisteCampo(tipo))
				DIA(16, "5012", tipo, "");
			// B11 and B12 must appear together; either one alone gives code 5013.
			if (doc.esisteCampo(numeroProtocollo) && !doc.esisteCampo(progProtocollo)
					|| doc.esisteCampo(progProtocollo) && !doc.esisteCampo(numeroProtocollo))
				DIA(16, "5013", numeroProtocollo, "");
			if (doc.esisteCampo(numeroProtocollo) && !ModelloF7726.controllaProtocollo(S(numeroProtocollo)))
				DIA(16, "5014", numeroProtocollo, "");
			// The progressive must be exactly six characters after trimming and pass the numeric
			// check.
			if (doc.esisteCampo(progProtocollo) && (S(progProtocollo).trim().length() != 6
					|| !Util.isNumericoAssoluto(S(progProtocollo))))
				DIA(16, "5015", numeroProtocollo, "");
		}

		// Modules are numbered from 1 to numMaxMod, and each module number is fed to Util.formNum
		// with width 8 when it becomes part of a field id.
		for (int m = 1; m <= numMaxMod; m++) {
			String codTributo = "";
			String codComune = "";
			String codRegione = "";
			String periodo = "";
			String ritenuteOperate = "";
			String ritenuteVersate = "";
			String interessi = "";
			String note = "";
			String ravvedimento = "";
			String riga = "";
			String modulo = Util.formNum(8, m);
			String codiciTributoA[] = new String[] { "1001", "1002", "1012", "1053", "1057", "1066", "1067", "1069",
					"1075", "1076", "1077", "1301", "1302", "1305", "1306", "1307", "1309", "1310", "1311", "1312",
					"1314", "1604", "1605", "1606", "1608", "1609", "1610", "1611", "1630", "1712", "1713", "1845",
					"1846", "1904", "1905", "1907", "1908", "1914", "1917", "1918", "1920", "1921", "1924", "1925",
					"1926", "1927", "1929", "1933", "1934", "1935", "4201", "4330", "4331", "4730", "4731", "4932",
					"4933", "4934", "4935", "1701", "1019", "1020", "1040", "1068", "1607", "1922", "1923", "1308",
					"1704", "1049" };
			String codiciTributoB[] = new String[] { "3790", "3802", "3803" };
			String codiciTributoC[] = new String[] { "3795", "3845", "3846", "3847", "3848" };

			// Each module has rows 1 to 26, the same bound that esisteAlmenounrigoVersamenti
			// scans.
			for (int r = 1; r <= 26; r++) {
				riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					// Each field id is the section, the row number, the column and the module
					// number joined in that order. Columns A02 and B02 share position 02 but are
					// kept apart by their letter prefix.
					codTributo = quadro + riga + "001" + modulo; // Codice tributo/causale
					codComune = quadro + riga + "A02" + modulo; // Codice comune/contenzioso
					codRegione = quadro + riga + "B02" + modulo; // Codice regione
					periodo = quadro + riga + "003" + modulo; // Periodo riferimento
					ritenuteOperate = quadro + riga + "004" + modulo; // Ritenute operate
					ritenuteVersate = quadro + riga + "005" + modulo; // Ritenute versate
					interessi = quadro + riga + "006" + modulo; // Interessi e sanzioni
					ravvedimento = quadro + riga + "007" + modulo; // Codice ravvedimento
					note = quadro + riga + "008" + modulo; // Note

					// When B10 is "A", a present row only gets code 5051 in mode 1, and every
					// other row check is skipped.
					if (doc.esisteCampo("B10") && S("B10").equals("A")) {
						if (controllo) {
							DIA(16, "5051", codTributo, "");
						}
					} else {

						// Codice tributo
						if (!doc.dich.esisteCampo(codTributo))
							DIA(16, "5004", codTributo, "");
						else {
							// The tribute code must match one of the three lists exactly. Codes in
							// list C then need a comune code, and codes in list B need a regione
							// code.
							if (!controllaCodiciAlfa(codTributo, codiciTributoA)
									&& !controllaCodiciAlfa(codTributo, codiciTributoB)
									&& !controllaCodiciAlfa(codTributo, codiciTributoC))
								DIA(d.getInf().BLOCCANTE_NO_BP, "5001", codTributo, "");

							// Note value "A" is accepted only with codes 1040, 1019 and 1020.
							if (S(note).indexOf('A') >= 0 && !S(codTributo).equals("1040")
									&& !S(codTributo).equals("1019") && !S(codTributo).equals("1020"))
								DIA(d.getInf().BLOCCANTE_NO_BP, "5008", codTributo, "");

							if (controllaCodiciAlfa(codTributo, codiciTributoC) && !doc.dich.esisteCampo(codComune))
								DIA(d.getInf().BLOCCANTE_NO_BP, "5054", codComune, "");

							if (controllaCodiciAlfa(codTributo, codiciTributoB) && !doc.dich.esisteCampo(codRegione))
								DIA(d.getInf().BLOCCANTE_NO_BP, "5055", codRegione, "");
						}

						// Codice comune/contenzioso
						if (doc.dich.esisteCampo(codComune) && doc.dich.esisteCampo(codRegione))
							DIA(d.getInf().BLOCCANTE_NO_BP, "5053", codComune, "");

						// A comune code is allowed only with the five list C codes, and a regione
						// code only with the three list B codes.
						if (doc.dich.esisteCampo(codComune) && (!S(codTributo).equals("3795")
								&& !S(codTributo).equals("3845") && !S(codTributo).equals("3846")
								&& !S(codTributo).equals("3847") && !S(codTributo).equals("3848")))
							DIA(d.getInf().BLOCCANTE_NO_BP, "5018", codTributo, "");

						if (doc.dich.esisteCampo(codComune)) {
							String codCat = S(codComune).trim();
							// A comune code must be four characters after trimming before it is
							// looked up in ComuniProvincia.
							if (codCat.length() != 4)
								DIA(d.getInf().BLOCCANTE_NO_BP, "5019", codComune, "");
							else if (!ComuniProvincia.esisteCodCatResidenza(codCat, 20260101))
								DIA(d.getInf().BLOCCANTE_NO_BP, "5020", codComune, "");
						}

						// Codice regione
						if (doc.dich.esisteCampo(codRegione) && (!S(codTributo).equals("3790")
								&& !S(codTributo).equals("3802") && !S(codTributo).equals("3803")))
							DIA(d.getInf().BLOCCANTE_NO_BP, "5010", codTributo, "");

						// Periodo riferimento
						if (!doc.dich.esisteCampo(periodo))
							DIA(16, "5007", periodo, "");
						else {
							// The period has the form MMYYYY. For "032026", the month is 03 and
							// the year is 2026. The parse calls run only after the length and
							// numeric checks pass.
							if (S(periodo).trim().length() != 6 || !Util.isNumericoAssoluto(S(periodo).trim()))
								DIA(d.getInf().BLOCCANTE_NO_BP, "5009", periodo, "");
							else {
								int mese = Integer.parseInt(S(periodo).trim().substring(0, 2));
								if (mese < 1 || mese > 12)
									DIA(d.getInf().BLOCCANTE_NO_BP, "5021", periodo, "");
								int anno = Integer.parseInt(S(periodo).trim().substring(2, 6));
								if (anno != 2026)
									DIA(d.getInf().BLOCCANTE_NO_BP, "5002", periodo, "");
								// A note that contains any of A, B, D or E forces the period to be
								// 122026, which is December of the year.
								boolean isNotaAoBoDoEoM = verificaUguaglianza(S(note), "ABDE", true);
								if (isNotaAoBoDoEoM && L(periodo) != 122026L)
									DIA(d.getInf().BLOCCANTE_NO_BP, "5003", periodo, "");
							}
						}

						// Ritenute operate
						if (!doc.dich.esisteCampo(ritenuteOperate))
							DIA(16, "5022", ritenuteOperate, "");
						// The expected paid amount is operate plus interessi, rounded to two
						// decimals. For example, 100.10 plus 5.20 gives 105.30.
						importoDaVersareCalc = Util
								.arrotondaDecimali(D(ritenuteOperate) + D(interessi), 2);

						// Ritenute versate = Ritenute operate + Interessi e sanzioni
						if (controllo && D(ritenuteVersate) != importoDaVersareCalc)
							DIA(d.getInf().BLOCCANTE_NO_BP, "5023", ritenuteVersate, "");
						if (assistenza)
							inserisciCampoConVirgola(ritenuteVersate, importoDaVersareCalc);

						// Interessi e sanzioni <= Ritenute versate
						if (doc.dich.esisteCampo(interessi) && D(interessi) > D(ritenuteVersate))
							DIA(d.getInf().BLOCCANTE_NO_BP, "5005", interessi, "");

						// Codice ravvedimento presente => Interessi e sanzioni presenti
						if (doc.dich.esisteCampo(ravvedimento) && !doc.dich.esisteCampo(interessi))
							DIA(d.getInf().WARNING_CONTROLLI, "5056", interessi, "");
						// Note
						if (doc.dich.esisteCampo(note) && !S(note).trim().equals("A")
								&& !S(note).trim().equals("B") && !S(note).trim().equals("D")
								&& !S(note).trim().equals("E") && !S(note).trim().equals("P")
								&& !S(note).trim().equals("S") && !S(note).trim().equals("Z"))
							DIA(d.getInf().BLOCCANTE_NO_BP, "5050", note, "");
					}
				}
			}
		}
	}

	/**
	 * Returns false for a blank value. Otherwise the untrimmed value must equal a list entry
	 * exactly, so " 1001" does not match "1001".
	 */
	private boolean controllaCodiciAlfa(String tributo, String codici[]) {
		int i;
		String valCampo = S(tributo);
		if (valCampo.trim().length() != 0) {
			for (i = 0; i < codici.length; i++)
				if (valCampo.equals(codici[i]))
					return true;
		}
		return false;
	}

	/**
	 * With flag true, returns true as soon as any character of s, other than spaces and commas,
	 * appears in s1. With flag false, returns true only if every such character appears in s1. For
	 * s "A,P" and s1 "ABDE", flag true gives true at 'A' and flag false gives false at 'P'. An
	 * empty s gives false with flag true and true with flag false.
	 */
	public static boolean verificaUguaglianza(String s, String s1, boolean flag) {
		int i = s.length();
		int j = s1.length();
		for (int k = 0; k < i; k++) {
			char c = s.charAt(k);
			if (c != ' ' && c != ',')
				if (flag) {
					for (int l = 0; l < j; l++)
						if (c == s1.charAt(l))
							return true;

				} else if (s1.indexOf(c, 0) == -1)
					return false;
		}
		// This line is reached with flag true only if no character matched, and with flag false
		// only if none was missing.
		if (flag)
			return false;
		else
			return true;
	}

	/**
	 * Stops at the first row, across modules 1 to maxModuliDaQuadro("ST"), that has any of columns
	 * 001 to 008. Columns A02 and B02 are not among those checked.
	 */
	private boolean esisteAlmenounrigoVersamenti() {
		String modulo;
		String riga;
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("ST"); m++) {
			modulo = Util.formNum(8, m);
			for (int r = 1; r <= 26; r++) {
				riga = Util.formNum(3, r);
				if (doc.dich.esisteAlmenoUnCampo("ST", riga,
						new String[] { "001", "002", "003", "004", "005", "006", "007", "008" }, modulo)) {
					return true;
				}
			}
		}
		return false;
	}
}
