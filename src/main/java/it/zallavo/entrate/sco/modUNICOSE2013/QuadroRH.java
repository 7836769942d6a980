/*
 * Checks and recomputes the RH section of a declaration. liquidaComponente walks every module and
 * rows 1 to 6, checks the required columns and checks column 8 against column 4. It also builds
 * running totals, routed by the row number and by the type code in column 2. These totals are
 * written into summary rows 7 to 22 of module 1, and each stored value is read back and compared.
 * Later rows are derived from rows already stored, so the order of the steps matters, and findings
 * are reported through DIA at either the BLOCCANTE_NO_BP or the CONFERMA level.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRH extends Quadro {

	/**
	 * When true, the loss cap for RH010001 also adds RG026001 and RF046001 on top of the negative
	 * results of RC, RF and RG.
	 */
	private boolean soggettoOperativo = false;

	/**
	 * Every field key is "RH" + 3-digit row + 3-digit column + module code, and L, S and D read a
	 * key as long, string and decimal. Each total is inserted and then read back, and a mismatch
	 * raises diagnostic 1018.
	 */
	@Override

	protected void liquidaComponente() {

		String nMod = "";

		String nRiga = "";

		long calcolato = 0;

		long mioRH0801 = 0;

		long mioRH0901 = 0;

		long mioRH0902 = 0;

		long mioRH1301 = 0;

		long mioRH1501 = 0;

		long sommaColonna9 = 0;

		long sommaColonna10 = 0;

		long sommaColonna11 = 0;

		long sommaColonna12 = 0;

		long sommaColonna13 = 0;

		long sommaColonna14 = 0;

		long comodo = 0;

		long mioRH0702 = 0;

		long mioRH0701 = 0;

		// Ciclo sui moduli

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			// Same 8-digit module form as the literal "00000001" used below for the summary rows.
			nMod = Util.formNum(8, indmod);

			// ciclo sulle righe da RH001 a RH006; le righe RH005 e RH006

			// sono trattate diversamente dalle prime quattro

			for (int indriga = 1; indriga <= 6; indriga++) {

				// Row numbers 1 to 6 become three digits, so row 5 column 8 of module 1 is
				// "RH00500800000001".
				nRiga = Util.formNum(3, indriga);

				// se la riga esiste

				if (doc.dich.esisteQuadroRigaModello("RH" + nRiga + nMod)) {

					// controllo sulla presenza obbligatoria della colonna 1

					if (!doc.dich.esisteCampo("RH" + nRiga + "001" + nMod)) {

						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016",

								"RH" + nRiga + "001" + nMod, "", "");

					}

					// controllo sulla presenza della colonna 2 per le prime 4 righe

					if ((indriga < 5)

							&& (!doc.dich.esisteCampo("RH" + nRiga + "002" + nMod))) {

						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016",

								"RH" + nRiga + "002" + nMod, "", "");

					}

					// controllo sulla presenza obbligatoria della colonna 3

					if (!doc.dich.esisteCampo("RH" + nRiga + "003" + nMod)) {

						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016",

								"RH" + nRiga + "003" + nMod, "", "");

					}

					// colonna 8 non superiore alla colonna 4

					if (D("RH" + nRiga + "008" + nMod) > D("RH" + nRiga + "004"

							+ nMod)

							&& D("RH" + nRiga + "004" + nMod) >= 0

					) {

						DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RH" + nRiga + "008"

								+ nMod, S("RH" + nRiga + "008" + nMod), S("RH" + nRiga + "004"

								+ nMod));

					}

					// With a negative column 4, any positive column 8 is flagged, and the message
					// carries no limit.
					if (D("RH" + nRiga + "008" + nMod) > 0

							&& D("RH" + nRiga + "004" + nMod) < 0) {

						DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RH" + nRiga + "008"

								+ nMod, S("RH" + nRiga + "008" + nMod), "");

					}

					// Rows 5 and 6 skip the column-2 type routing: a positive column 4 goes to
					// RH007002, and zero or negative goes as a magnitude to RH008001, so -40 adds
					// 40.
					if (indriga == 5 || indriga == 6) {

						mioRH0701 = mioRH0701

								+ Math.max(0, L("RH" + nRiga + "008" + nMod));

						if (L("RH" + nRiga + "004" + nMod) > 0) {

							mioRH0702 = mioRH0702

									+ L("RH" + nRiga + "004" + nMod);

						} else {

							mioRH0801 = mioRH0801

									+ Math.abs(L("RH" + nRiga + "004" + nMod));

						}

						sommaColonna11 = sommaColonna11

								+ L("RH" + nRiga + "011" + nMod);

						sommaColonna13 = sommaColonna13

								+ L("RH" + nRiga + "013" + nMod);

						sommaColonna14 = sommaColonna14

								+ L("RH" + nRiga + "014" + nMod);

					}

					// For rows 1 to 4, column 8 counts toward RH007001 only for type codes 1 and
					// 3, and negatives are floored to 0.
					if ((indriga < 5)

							&& ((L("RH" + nRiga + "002" + nMod) == 1) || (L("RH"

									+ nRiga + "002" + nMod) == 3))) {

						mioRH0701 = mioRH0701

								+ Math.max(0, L("RH" + nRiga + "008" + nMod));

					}

					// Codes 1, 3, 4 and 5 add the positive part of column 4 to RH007002. Losses go
					// elsewhere: code 1 to RH008001, code 3 to RH013001.
					if ((indriga < 5)

							&& ((L("RH" + nRiga + "002" + nMod) == 1)

									|| (L("RH" + nRiga + "002" + nMod) == 3)

									|| (L("RH" + nRiga + "002" + nMod) == 4) || (L("RH"

									+ nRiga + "002" + nMod) == 5))) {

						mioRH0702 = mioRH0702

								+ Math.max(0, L("RH" + nRiga + "004" + nMod));

					}

					if ((indriga < 5)

							&& ((L("RH" + nRiga + "002" + nMod) == 1) && (L("RH"

									+ nRiga + "004" + nMod) < 0))) {

						mioRH0801 = mioRH0801

								+ Math.abs(L("RH" + nRiga + "004" + nMod));

					}

					if ((indriga < 5)

							&& ((L("RH" + nRiga + "002" + nMod) == 3) && (L("RH"

									+ nRiga + "004" + nMod) < 0))) {

						mioRH1301 = mioRH1301

								+ Math.abs(L("RH" + nRiga + "004" + nMod));

					}

					// Codes 2 and 6 feed RH015001 only with strictly positive column-4 values.
					if ((indriga < 5)

							&& ((L("RH" + nRiga + "002" + nMod) == 2 || L("RH"

									+ nRiga + "002" + nMod) == 6) && (L("RH"

									+ nRiga + "004" + nMod) > 0))) {

						mioRH1501 = mioRH1501

								+ L("RH" + nRiga + "004" + nMod);

					}

					// Columns 9, 10 and 12 are summed over all six rows, while columns 11, 13 and
					// 14 come only from rows 5 and 6.
					sommaColonna9 = sommaColonna9 + L("RH" + nRiga + "009" + nMod);

					sommaColonna10 = sommaColonna10 + L("RH" + nRiga + "010"

							+ nMod);

					sommaColonna12 = sommaColonna12 + L("RH" + nRiga + "012"

							+ nMod);

				}

			}

		}

		// The summary rows exist only in module 1, whatever the number of modules.
		nMod = "00000001";

		inserisciCampo("RH007001" + nMod, mioRH0701);

		if (L("RH007001" + nMod) != mioRH0701) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018",

					"RH007001" + nMod, S("RH007001" + nMod), mioRH0701);

		}

		inserisciCampo("RH007002" + nMod, mioRH0702);

		if (L("RH007002" + nMod) != mioRH0702) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018",

					"RH007002" + nMod, S("RH007002" + nMod), mioRH0702);

		}

		inserisciCampo("RH008001" + nMod, mioRH0801);

		if (L("RH008001" + nMod) != mioRH0801) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018",

					"RH008001" + nMod, S("RH008001" + nMod), mioRH0801);

		}

		// Example: RH007001=100, RH007002=500, RH008001=200 gives max(100, 300)=300. With
		// RH007001=0, RH007002=100 and RH008001=300 the result is -200, which the next step raises
		// to 0.
		if (L("RH007001" + nMod) > 0) {

			mioRH0902 = Math.max(L("RH007001" + nMod), L("RH007002" + nMod)

					- L("RH008001" + nMod));

		} else {

			mioRH0902 = L("RH007002" + nMod) - L("RH008001" + nMod);

		}

		mioRH0902 = Math.max(0, mioRH0902);

		inserisciCampo("RH009002" + nMod, mioRH0902);

		if (L("RH009002" + nMod) != mioRH0902) {

			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH009002" + nMod, S("RH009002"

					+ nMod), mioRH0902);

		}

		// Reads RH009002 back from the store, so it must be inserted first. Example: 7001=100,
		// 7002=50, 8001=200, 9002=100 gives 200-50+100=250.
		mioRH0901 = 0;

		if (L("RH007001" + nMod) != 0) {

			mioRH0901 = Math.max(0, L("RH008001" + nMod)

					- L("RH007002" + nMod) + L("RH009002" + nMod));

		}

		inserisciCampo("RH009001" + nMod, mioRH0901);

		if (L("RH009001" + nMod) != mioRH0901) {

			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH009001" + nMod, S("RH009001"

					+ nMod), mioRH0901);

		}

		// RH010 rispetto a RH009

		if (mioRH0902 > 0) {

			// Here the limit is not floored at zero, so a negative comodo flags any positive
			// RH010001.
			comodo = mioRH0902 - L("RH007001" + nMod);

			if (L("RH010001" + nMod) > comodo) {

				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RH010001" + nMod, S("RH010001"

						+ nMod), comodo);

			}

		}

		// Example: RH009002=300, RH007001=100 gives limite 200. When RH009002 is 0, any positive
		// RH010001 is flagged.
		long limite = Math.max(0, L("RH009002" + nMod) - L("RH007001" + nMod));

		if ((L("RH009002" + nMod) == 0) && (L("RH010001" + nMod) > 0)

				|| L("RH010001" + nMod) > limite

		) {

			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RH010001" + nMod, S("RH010001"

					+ nMod), limite);

		}

		// RH010 rispetto alle perdite dei quadri RC, RF e RG

		if (soggettoOperativo) {

			// Only the negative parts of the three results add up. Example: RC=-100, RF=50, RG=-30
			// gives |-100+0-30|=130.
			comodo = Math.abs(Math.min(0, L("RC005001" + nMod))

					+ Math.min(0, L("RF049001" + nMod))

					+ Math.min(0, L("RG029001" + nMod)))

					+ L("RG026001" + nMod) + L("RF046001" + nMod);

		} else {

			comodo = Math.abs(Math.min(0, L("RC005001" + nMod))

					+ Math.min(0, L("RF049001" + nMod))

					+ Math.min(0, L("RG029001" + nMod)));

		}

		if (L("RH010001" + nMod) > comodo) {

			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH010001" + nMod, S("RH010001"

					+ nMod), comodo);

		}

		// RH011001 is zero whenever RH009002 is not positive, even if RH010001 is negative.
		comodo = L("RH009002" + nMod) - L("RH010001" + nMod);

		if (L("RH009002" + nMod) <= 0) {

			comodo = 0;

		}

		inserisciCampo("RH011001" + nMod, comodo);

		if (L("RH011001" + nMod) != comodo) {

			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH011001" + nMod, S("RH011001"

					+ nMod), comodo);

		}

		// The rate is 80% unless B66 equals 3, which gives 100%.
		double pc = 0.8;

		if (I("B66") == 3) {

			pc = 1.0D;

		}

		// Example: RH011001=1000, RH007001=300 gives round(800)=800, and min(800, 700)=700 caps
		// RH012001.
		comodo = Math.round(L("RH011001" + nMod) * pc);

		calcolato = Math.min(comodo, L("RH011001" + nMod)

				- L("RH007001" + nMod));

		if (calcolato < 0) {

			calcolato = 0;

		}

		if (L("RH012001" + nMod) > calcolato) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RH012001" + nMod, S("RH012001"

					+ nMod), calcolato);

		}

		// Each later column of row 12 may use only what is left after the earlier ones. The
		// literal keys are module 1, the same as nMod.
		calcolato = L("RH01100100000001") - L("RH00700100000001")

				- L("RH01200100000001");

		if (calcolato < 0) {

			calcolato = 0;

		}

		if (L("RH01200200000001") > calcolato) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RH01200200000001",

					S("RH01200200000001"), calcolato);

		}

		calcolato = L("RH01100100000001") - L("RH00700100000001")

				- L("RH01200100000001") - L("RH01200200000001");

		if (calcolato < 0) {

			calcolato = 0;

		}

		if (L("RH01200300000001") > calcolato) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RH01200300000001",

					S("RH01200300000001"), calcolato);

		}

		// RH013001 holds only the code-3 losses from rows 1 to 4.
		inserisciCampo("RH013001" + nMod, mioRH1301);

		if (L("RH013001" + nMod) != mioRH1301) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH013001" + nMod, S("RH013001"

					+ nMod), mioRH1301);

		}

		// --------------RH014 colonna 2 --------------

		comodo = L("RH011001" + nMod)

				- (L("RH012001" + nMod) + L("RH012002" + nMod)

						+ L("RH012003" + nMod) + L("RH013001" + nMod));

		// The result is never below a positive RH007001. Example: RH011001=1000, deductions 900,
		// RH007001=300 gives max(100, 300)=300.
		if (L("RH007001" + nMod) > 0) {

			comodo = Math.max(comodo, L("RH007001" + nMod));

		}

		inserisciCampo("RH014002" + nMod, comodo);

		if (L("RH014002" + nMod) != comodo) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH014002" + nMod, S("RH014002"

					+ nMod), comodo);

		}

		// --------------RH014 colonna 1 ---------------

		comodo = Math.max(0, L("RH012001" + nMod) + L("RH012002" + nMod)

				+ L("RH012003" + nMod) + L("RH013001" + nMod))

				- (L("RH011001" + nMod) - L("RH014002" + nMod));

		// Holds the deductions that RH014002 could not absorb because of the RH007001 floor. With
		// the example above, 900-(1000-300)=200. When no floor applies it is 0 for non-negative
		// deductions.
		inserisciCampo("RH014001" + nMod, comodo);

		if (L("RH014001" + nMod) != comodo) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH014001" + nMod, S("RH014001"

					+ nMod), comodo);

		}

		// --RH15

		inserisciCampo("RH015001" + nMod, mioRH1501);

		if (L("RH015001" + nMod) != mioRH1501) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH015001" + nMod, S("RH015001"

					+ nMod), mioRH1501);

		}

		// --RH16

		comodo = L("RH014002" + nMod) + L("RH015001" + nMod);

		// Adds the stored RH014002 and RH015001, so both must be inserted first.
		inserisciCampo("RH016001" + nMod, comodo);

		if (L("RH016001" + nMod) != comodo) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH016001" + nMod, S("RH016001"

					+ nMod), comodo);

		}

		// Sums of columns 9 to 14 fill rows 17 to 22. Row 18 takes its sum in column 2.
		inserisciCampo("RH017001" + nMod, sommaColonna9);

		if (L("RH017001" + nMod) != sommaColonna9) {

			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH017001" + nMod, S("RH017001"

					+ nMod), sommaColonna9);

		}

		inserisciCampo("RH018002" + nMod, sommaColonna10);

		if (L("RH018002" + nMod) != sommaColonna10) {

			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH018002" + nMod, S("RH018002"

					+ nMod), sommaColonna10);

		}

		// Column 1 of row 18 is entered, not computed, and must not exceed the column-2 total.
		if (L("RH01800100000001") > L("RH01800200000001")) {

			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5273", "RH01800100000001",

					S("RH01800100000001"), L("RH01800200000001"));

		}

		// Rows 19, 21 and 22 carry sums from rows 5 and 6 only. Row 20 covers all six rows.
		inserisciCampo("RH019001" + nMod, sommaColonna11);

		if (L("RH019001" + nMod) != sommaColonna11) {

			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH019001" + nMod, S("RH019001"

					+ nMod), sommaColonna11);

		}

		inserisciCampo("RH020001" + nMod, sommaColonna12);

		if (L("RH020001" + nMod) != sommaColonna12) {

			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH020001" + nMod, S("RH020001"

					+ nMod), sommaColonna12);

		}

		inserisciCampo("RH021001" + nMod, sommaColonna13);

		if (L("RH021001" + nMod) != sommaColonna13) {

			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH021001" + nMod, S("RH021001"

					+ nMod), sommaColonna13);

		}

		inserisciCampo("RH022001" + nMod, sommaColonna14);

		if (L("RH022001" + nMod) != sommaColonna14) {

			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH022001" + nMod, S("RH022001"

					+ nMod), sommaColonna14);

		}

	}

	/**
	 * "RH" is the section code passed to Quadro. The flag is kept for the RH010001 loss cap.
	 */
	public QuadroRH(Trace d, ContenutoDocumento doc,

			String quadroDaLiquidare, boolean soggettoOperativo) {

		super(d, doc, "RH", quadroDaLiquidare);

		this.soggettoOperativo = soggettoOperativo;

	}

	/**
	 * Writes 0 into the computed summary fields of module 1, so values left from an earlier pass
	 * do not feed the read-back comparisons.
	 */
	@Override

	protected void preliquidaComponente() {

		// azzera i campi calcolati prima della liquidazione

		String modulo = "00000001";

		inserisciCampo("RH007001" + modulo, 0D);

		inserisciCampo("RH007002" + modulo, 0D);

		inserisciCampo("RH008001" + modulo, 0D);

		inserisciCampo("RH009001" + modulo, 0D);

		inserisciCampo("RH009002" + modulo, 0D);

		inserisciCampo("RH011001" + modulo, 0D);

		inserisciCampo("RH013001" + modulo, 0D);

		inserisciCampo("RH014001" + modulo, 0D);

		inserisciCampo("RH014002" + modulo, 0D);

		inserisciCampo("RH015001" + modulo, 0D);

		inserisciCampo("RH016001" + modulo, 0D);

		inserisciCampo("RH017001" + modulo, 0D);

		inserisciCampo("RH018002" + modulo, 0D);

		inserisciCampo("RH019001" + modulo, 0D);

		inserisciCampo("RH020001" + modulo, 0D);

		inserisciCampo("RH021001" + modulo, 0D);

	}

}
