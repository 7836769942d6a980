/*
 * Checks section RZ one module at a time, raising diagnostics through `DIA` and writing computed
 * withholding columns back into the document. Field codes are built as section + row (3 digits) +
 * column (3 digits) + module (8 digits). `liquidaComponente` runs the per-module checks: rate, MZ
 * flag, tax code, prospectus A, two rate prospectuses, and rows 29–39 delegated to
 * `RigaVersamentiSostituti`. After that it runs the cross-module totals of prospectus A and the
 * compensation summary, both on module 1. `d.getInf().CONFERMA` is shared state that sets the
 * severity of many diagnostics. It may be set to 4 before the checks and is set to 16 after them,
 * so the call order matters.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRZ extends Quadro {

	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RZ", quadroDaLiquidare);
	}

	/**
	 * Same as the three-argument constructor, and it also sets the inherited `usaWarning` flag.
	 */
	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RZ", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	@Override
	protected void liquidaComponente() {
		// Only when assistance is on and the module-1 MZ flag is 1: this lowers `CONFERMA` for
		// every later check, until `controllaRiepilogoCompensazioni` sets it to 16 at the end.
		if (d.getInf().ASSISTENZA && L("MZ00000000000001") == 1)
			d.getInf().CONFERMA = 4;
		// Takes the larger of the MZ module count and RZ's own count, so a module that has only MZ
		// data is still visited.
		long numMaxMod = Math.max(doc.dich.maxModuliDaQuadro("MZ"), getNumMaxMod());
		// Prospectus A is rows 2–6. Its totals go on rows 7 and 8, which are fine+1 and fine+2 in
		// `controllaProspettoA_monomodulo`.
		int[] prospettoA = new int[] { 2, 6 };
		for (int m = 1; m <= numMaxMod; m++) {
			String modello = Util.formNum(8, m);
			String codice = "RZ015002" + modello;
			// An empty field (0) and the rates 20, 12.5, 26 and 27 pass. Any other value raises
			// blocking diagnostic 1012.
			if (D(codice) != 0 && D(codice) != 20 && D(codice) != 12.5 && D(codice) != 26 && D(codice) != 27)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
			controllaCasellaSegnalazioni(m);
			controllaCodiceFiscale(modello);
			controllaProspettoA(prospettoA[0], prospettoA[1], modello);
			controllaProspetto(9, 14, modello, true);
			controllaProspetto(15, 28, modello, false);
			controllaProspettiRitenuteOperate(29, 33, m);
			controllaProspettiImpostaSostitutiva(34, 39, m);
		}
		// Runs once after the loop, because it sums prospectus A over every module.
		controllaProspettoA_monomodulo(prospettoA[0], prospettoA[1]);
		controllaRiepilogoCompensazioni(40);

	}

	private void controllaCodiceFiscale(String modello) {

		// Column 1 of row 1 equal to field B2 raises 5015.
		String codice = quadro + "001001" + modello;

		if (L(codice) == L("B2"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5015", codice, S(codice));

		codice = quadro + "001002" + modello;

		// A positive column 2 with no column 1 on the same module raises 5022.
		if (!doc.dich.esisteCampo(quadro + "001001" + modello) && I(codice) > 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5022", codice, S(codice));

	}

	private void controllaCasellaSegnalazioni(int m) {
		String modello = Util.formNum(8, m);
		String codice = "MZ000000" + modello;
		// The MZ flag is only allowed on module 1. A nonzero value on any other module raises 1052
		// at fixed severity 16.
		if (m != 1 && L(codice) != 0)
			DIA(16, "1052", codice, "");
	}

	/**
	 * With `primaRiga` = 40 this covers rows 40, 41 and 43, for example code RZ040001 + module
	 * 00000001. Every field read here is on module 1.
	 */
	private void controllaRiepilogoCompensazioni(int primaRiga) {

		double[] limiti = new double[2];

		String codice = "RZ" + Util.formNum(3, primaRiga) + "001" + "00000001";
		// Year columns may be empty or hold either the reference year or the presentation year.
		// Other values raise 1012 at `CONFERMA` severity.
		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione())
			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
		codice = "RZ" + Util.formNum(3, primaRiga) + "002" + "00000001";
		// `limitiSommaDecimali` returns bounds that are read as [0] lower and [1] upper. Here only
		// the upper bound is used, so row-40 column 2 may not exceed row 43 column 4 minus row 40
		// column 4.
		limiti = limitiSommaDecimali("00000001", "RZ" + Util.formNum(3, primaRiga + 3) + "004-RZ"
				+ Util.formNum(3, primaRiga) + "004");
		if (D(codice) > limiti[1])
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), limiti[1]);
		codice = "RZ" + Util.formNum(3, primaRiga) + "003" + "00000001";
		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione())
			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
		codice = "RZ" + Util.formNum(3, primaRiga) + "004" + "00000001";
		// This is the mirror of the column-2 rule: row-40 column 4 is capped by row 43 column 4
		// minus row 40 column 2.
		limiti = limitiSommaDecimali("00000001", "RZ" + Util.formNum(3, primaRiga + 3) + "004-RZ"
				+ Util.formNum(3, primaRiga) + "002");
		if (D(codice) > limiti[1])
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), limiti[1]);
		codice = "RZ" + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione())
			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
		codice = "RZ" + Util.formNum(3, primaRiga + 1) + "003" + "00000001";
		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione())
			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));
		codice = "RZ" + Util.formNum(3, (primaRiga + 3)) + "002" + "00000001";
		// Compares row-43 column 2 with RZ008002, which is column 2 of prospectus A's second total
		// row (row 8).
		controllaMaggioreUguale(codice, D("RZ00800200000001"), d.getInf().CONFERMA);

		codice = "RZ" + Util.formNum(3, primaRiga + 3) + "005" + "00000001";
		// Row-43 column 5 must fall within the bounds of col1 + col2 - col3 - col4 - col7. Column
		// 7 gets the same rule with column 5 in place of 7, so each caps the other.
		limiti = limitiSommaDecimali("00000001", "RZ" + Util.formNum(3, primaRiga + 3) + "001" + "+RZ"
				+ Util.formNum(3, primaRiga + 3) + "002-RZ" + Util.formNum(3, primaRiga + 3) + "003-RZ"
				+ Util.formNum(3, primaRiga + 3) + "004" + "-RZ" + Util.formNum(3, primaRiga + 3) + "007");
		if (D(codice) < limiti[0] || D(codice) > limiti[1])
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");

		campoNonSuperiore("RZ" + Util.formNum(3, primaRiga + 3) + "006" + "00000001",
				"RZ" + Util.formNum(3, primaRiga + 3) + "005" + "00000001", "1027", true);

		codice = "RZ" + Util.formNum(3, primaRiga + 3) + "007" + "00000001";
		limiti = limitiSommaDecimali("00000001", "RZ" + Util.formNum(3, primaRiga + 3) + "001" + "+RZ"
				+ Util.formNum(3, primaRiga + 3) + "002-RZ" + Util.formNum(3, primaRiga + 3) + "003-RZ"
				+ Util.formNum(3, primaRiga + 3) + "004-RZ" + Util.formNum(3, primaRiga + 3) + "005");
		if (D(codice) < limiti[0] || D(codice) > limiti[1])
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");
		
		// When `d.restituisciRC()` is 0 after all checks, the module-1 MZ flag is reset to 0.
		if (d.restituisciRC() == 0)
			inserisciCampo("MZ00000000000001", "0");

		if (d.getInf().ASSISTENZA)
			d.getInf().CONFERMA = 16;
	}

	private void controllaProspettiImpostaSostitutiva(int inizio, int fine, int m) {
		String modello = Util.formNum(8, m);

		// Only rows present on this module are handed to `RigaVersamentiSostituti`. Rows 34–39 use
		// type 2, and rows 29–33 use type 1 in `controllaProspettiRitenuteOperate`.
		for (int indriga = inizio; indriga <= fine; indriga++) {
			String riga = Util.formNum(3, indriga);
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
				Riga r = new RigaVersamentiSostituti(d, doc, "RZ", indriga, m, 2, "U60");
				r.liquida();
			}
		}
	}

	private void controllaProspettiRitenuteOperate(int inizio, int fine, int m) {
		String modello = Util.formNum(8, m);

		for (int indriga = inizio; indriga <= fine; indriga++) {
			String riga = Util.formNum(3, indriga);
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
				Riga r = new RigaVersamentiSostituti(d, doc, "RZ", indriga, m, 1,
						"U60");
				r.liquida();
			}
		}
	}

	/**
	 * With `causale` true the row has 4 columns: column 1 is the cause, and sums, rate and
	 * withholding shift to columns 2, 3 and 4. Without it they sit in columns 1, 2 and 3.
	 */
	private void controllaProspetto(int inizio, int fine, String modello, boolean causale) {

		int numeroColonne = 3;
		if (causale)
			numeroColonne = 4;

		for (int r = inizio; r <= fine; r++) {
			String riga = Util.formNum(3, r);

			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {

				// The loop stops before the last column, so only the input columns (1–2 or 1–3)
				// must exist. The withholding column is computed instead.
				for (int i = 1; i < numeroColonne; i++) {
					String colonna = Util.formNum(3, i);
					String codice = quadro + riga + colonna + modello;
					if (!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}

				int colonnaSomme = 1;
				int colonnaAliquote = 2;
				int colonnaRitenute = 3;
				if (causale) {
					colonnaSomme = 2;
					colonnaAliquote = 3;
					colonnaRitenute = 4;
				}

				// The withholding is sums × rate / 100 rounded to 2 decimals, e.g. 1000.00 × 20 /
				// 100 = 200.00.
				double calcolato = Util.arrotondaDecimali(
						D(quadro + riga + Util.formNum(3, colonnaSomme) + modello) * D(
								quadro + riga + Util.formNum(3, colonnaAliquote) + modello) / 100.0,
						2);

				String codice = quadro + riga + Util.formNum(3, colonnaRitenute) + modello;

				// The computed amount is passed to `inserisciCampoConVirgola` first, then checked
				// against the field with `controllaMoltiplicazioneDecimali` at `CONFERMA`
				// severity.
				inserisciCampoConVirgola(codice, calcolato, false);
				controllaMoltiplicazioneDecimali(codice, calcolato, d.getInf().CONFERMA);

			}

		}
	}

	private void controllaProspettoA(int inizio, int fine, String modello) {

		for (int r = inizio; r <= fine; r++) {
			String riga = Util.formNum(3, r);

			// A row is checked only if it holds some data. Its columns 1–3 are then each required,
			// raising blocking 1016 when absent.
			if (isPresenteDatoNelRigo(quadro + riga, modello)) {

				String codice = quadro + riga + "001" + modello;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + riga + "002" + modello;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + riga + "003" + modello;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				else if (D(codice) != 20 && D(codice) != 25 && D(codice) != 26 && D(codice) != 27)
					DIA(16, "1012", codice, S(codice));

				codice = quadro + riga + "004" + modello;

				// Column 4 is column 2 × column 3 / 100, rounded to 2 decimals.
				double calcolato = Util
						.arrotondaDecimali(D(quadro + riga + "002" + modello) * D(quadro + riga + "003" + modello)
								/ 100.0, 2);
				inserisciCampoConVirgola(codice, calcolato, false);
				controllaMoltiplicazioneDecimali(codice, calcolato, d.getInf().CONFERMA);
			}
		}
	}

	private void controllaProspettoA_monomodulo(int inizio, int fine) {

		double totaleCol2 = 0d;
		double totaleCol4 = 0d;
		int addendiCol2 = 0;
		int addendiCol4 = 0;

		// Uses the inherited `numMaxMod` field, not the local variable of `liquidaComponente`.
		// Only nonzero cells count as addends for the tolerance.
		for (int m = 1; m <= numMaxMod; m++) {
			String modello = Util.formNum(8, m);

			for (int r = inizio; r <= fine; r++) {
				String riga = Util.formNum(3, r);

				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					if (D(quadro + riga + "002" + modello) != 0) {
						addendiCol2++;
						totaleCol2 += D(quadro + riga + "002" + modello);
					}

					if (D(quadro + riga + "004" + modello) != 0) {
						addendiCol4++;
						totaleCol4 += D(quadro + riga + "004" + modello);
					}
				}
			}
		}

		// The totals are rounded before the range check, so float sums such as 0.1 + 0.2 compare
		// as 0.30.
		totaleCol2 = Util.arrotondaDecimali(totaleCol2, 2);
		totaleCol4 = Util.arrotondaDecimali(totaleCol4, 2);

		String rigaTotaleRit = Util.formNum(3, fine + 1);
		String rigaTotaleAcc = Util.formNum(3, fine + 2);
		String codice = "RZ" + rigaTotaleRit + "002" + "00000001";
		// tolleranza di arrotondamento: un'unita' per ogni addendo oltre il primo
		double calcolato = (double) addendiCol2 - 1;
		if (calcolato < 0)
			calcolato = 0d;
		// For example, 3 nonzero addends totalling 150.40 accept values from 150.40 to 152.40 in
		// row-7 column 2. A single addend allows no slack.
		if (D(codice) < totaleCol2 || D(codice) > (totaleCol2 + calcolato))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), totaleCol2, (totaleCol2 + calcolato),
					"");

		codice = "RZ" + rigaTotaleRit + "004" + "00000001";
		calcolato = (double) addendiCol4 - 1;
		if (calcolato < 0)
			calcolato = 0d;
		if (D(codice) < totaleCol4 || D(codice) > (totaleCol4 + calcolato))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), totaleCol4, (totaleCol4 + calcolato),
					"");

		double[] limiti = new double[2];

		// When row-8 column 1 exceeds row-7 column 4, the excess must be in row-8 column 2 and
		// column 3 must be 0, both blocking. Otherwise the difference goes in column 3 and column
		// 2 must be 0, at `CONFERMA` severity.
		calcolato = D("RZ" + rigaTotaleAcc + "001" + "00000001")
				- D("RZ" + rigaTotaleRit + "004" + "00000001");

		if (calcolato > 0) {
			limiti = limitiSommaDecimali("00000001",
					"RZ" + rigaTotaleAcc + "001" + "-RZ" + rigaTotaleRit + "004");

			codice = "RZ" + rigaTotaleAcc + "002" + "00000001";
			if (D(codice) < limiti[0] || D(codice) > limiti[1])
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");

			codice = "RZ" + rigaTotaleAcc + "003" + "00000001";
			if (D(codice) != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), 0l);
		}
		else {
			limiti = limitiSommaDecimali("00000001",
					"RZ" + rigaTotaleRit + "004" + "-RZ" + rigaTotaleAcc + "001");

			codice = "RZ" + rigaTotaleAcc + "003" + "00000001";
			if (D(codice) < limiti[0] || D(codice) > limiti[1])
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), limiti[0], limiti[1], "");

			codice = "RZ" + rigaTotaleAcc + "002" + "00000001";
			if (D(codice) != 0)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), 0l);
		}

		// The same split applies to row-8 column 4 against row-7 column 6: a positive difference
		// goes in column 5 with column 6 zero, otherwise in column 6.
		calcolato = D("RZ" + rigaTotaleAcc + "004" + "00000001")
				- D("RZ" + rigaTotaleRit + "006" + "00000001");

		if (calcolato > 0) {
			limiti = limitiSommaDecimali("00000001",
					"RZ" + rigaTotaleAcc + "004" + "-RZ" + rigaTotaleRit + "006");

			codice = "RZ" + rigaTotaleAcc + "005" + "00000001";
			if (D(codice) < limiti[0] || D(codice) > limiti[1])
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");

			codice = "RZ" + rigaTotaleAcc + "006" + "00000001";
			if (D(codice) != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), 0l);
		}
		else {

			limiti = limitiSommaDecimali("00000001",
					"RZ" + rigaTotaleRit + "006" + "-RZ" + rigaTotaleAcc + "004");

			codice = "RZ" + rigaTotaleAcc + "006" + "00000001";
			if (D(codice) < limiti[0] || D(codice) > limiti[1])
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), limiti[0], limiti[1], "");

			codice = "RZ008005" + "00000001";
			if (D(codice) != 0)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), 0l);
		}

		// Each amount in column 5 or 6 must not exceed its reference column on the same total row,
		// or it raises 1027.
		campoNonSuperiore("RZ" + rigaTotaleRit + "005" + "00000001",
				"RZ" + rigaTotaleRit + "002" + "00000001", "1027", true);
		campoNonSuperiore("RZ" + rigaTotaleRit + "006" + "00000001",
				"RZ" + rigaTotaleRit + "004" + "00000001", "1027", true);
		campoNonSuperiore("RZ" + rigaTotaleAcc + "005" + "00000001",
				"RZ" + rigaTotaleAcc + "002" + "00000001", "1027", true);
		campoNonSuperiore("RZ" + rigaTotaleAcc + "006" + "00000001",
				"RZ" + rigaTotaleAcc + "003" + "00000001", "1027", true);
	}

	/**
	 * Raises the diagnostic at `CONFERMA` severity when `campo1` > `campo2`. With `yesCalc` the
	 * message carries `campo2`'s value as the limit. The return value is always 0.
	 */
	private int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
		int rc = 0;
		if (D(campo1) > D(campo2)) {
			if (yesCalc) {
				DIA(d.getInf().CONFERMA, diagnostico, campo1, S(campo1), D(campo2));
			}
			else {
				DIA(d.getInf().CONFERMA, diagnostico, campo1, S(campo1), "");
			}
		}
		return rc;
	}

}
