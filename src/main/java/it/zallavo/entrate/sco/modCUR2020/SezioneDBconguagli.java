/*
 * Validates the DB section's adjustment block for one recipient. For each module index it adds up
 * columns 538–542, checks how the adjustment columns pair with each other, and checks caps between
 * them. It then either fills in or checks the module-1 totals 531–535 from those sums. When
 * d.getInf().currentSystem is 0 the sums are written into 531–535; when it is 1 the stored totals
 * are compared with the sums through UtilityCUR. Every finding goes through DIA with the recipient
 * value given to the constructor, and several message codes are raised by 100 unless the supplied
 * severity equals CONFERMA.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBconguagli extends Sezione {

	/**
	 * Passed as the last argument of every DIA call in this section.
	 */
	private String valueCfPerc = null;
	/**
	 * Severity used for the messages whose code is raised by codMessErr; comparing it with
	 * CONFERMA decides that raise.
	 */
	private int codError = 0;

	public SezioneDBconguagli(Trace trace, ContenutoDocumento doc, String percipiente, int codGravError) {

		super(trace, doc, "DB");

		valueCfPerc = percipiente;
		codError = codGravError;
	}

	@Override
	protected void liquidaComponente() {

		String riga = "001";

		double sommaRedditi = 0;
		double sommaPunto1 = 0;
		double sommaPunto2 = 0;
		double sommaPunto3 = 0;
		double sommaPunto4 = 0;
		double sommaPunto5 = 0;

		// Only 1 or 0 turns a mode on. Any other value neither writes nor compares 531–535, but
		// the caps against DB001001–DB001005 at the end still run.
		boolean controllo = d.getInf().currentSystem == 1;
		boolean assistenza = d.getInf().currentSystem == 0;
		
		inserisciCampo("DB00153300000001", "0");
		inserisciCampo("DB00153400000001", "0");
		inserisciCampo("DB00153500000001", "0");

		// Example: if codError differs from CONFERMA, code 5240 is sent as 5340; if they are equal
		// it stays 5240.
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;

		UtilityCUR utility = new UtilityCUR(d, doc);
		
		// controlli riferiti ai moduli
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); ++indmod) {

			// Builds the 8-character module suffix, the same form as the literal "00000001" used
			// for module 1, so keys read as quadro + riga + column + module.
			String modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteModulo(modulo)) {

				// Only modules that exist feed the sums, while the checks below run for every
				// index up to maxModuliDaQuadro.
				sommaPunto1 += D("DB001538" + modulo);
				sommaPunto2 += D("DB001539" + modulo);
				sommaPunto3 += D("DB001540" + modulo);
				sommaPunto4 += D("DB001541" + modulo);
				sommaPunto5 += D("DB001542" + modulo);
			}

			// i guai con i conguagli: Conguagli indebiti <> 0 e mese corrispondente
			// mancanti o viceversa
			String[] colonneConguagli = new String[] { "537", "538", "539", "540", "541", "542", "543", "544", "545",
					"546", "547", "548", "549", "550", "551", "552", "553", "554", "561", "562", "563", "564", "565",
					"566" };

			// 536 and the listed adjustment columns must appear together: any listed column
			// without 536 raises 7038, and 536 alone raises 7039.
			if (doc.dich.esisteAlmenoUnCampo(quadro, riga, colonneConguagli, modulo)
					&& !doc.dich.esisteCampo(quadro, riga, "536", modulo)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "7038", quadro + riga + "536" + modulo, "", "", "", valueCfPerc);
			}

			// Second half of the pairing above: 536 filled with none of the listed columns
			// present.
			if (doc.dich.esisteCampo(quadro, riga, "536", modulo)
					&& !doc.dich.esisteAlmenoUnCampo(quadro, riga, colonneConguagli, modulo)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "7039", quadro + riga + "536" + modulo, "", "", "", valueCfPerc);
			}

			// il 536 coincide con il valore di B2
			if (doc.dich.esisteCampo(quadro, riga, "536", modulo)
					&& S(quadro + riga + "536" + modulo).trim().equals(S("B2").trim()))
				DIA(d.getInf().WARNING_CONTROLLI, "5004", quadro + riga + "536" + modulo, "", "", "", valueCfPerc);

			// controlli di congruità sui conguagli indebitamente effettuati
			if (D("DB001547" + modulo) > D("DB001543" + modulo) + 1)
				DIA(d.getInf().WARNING_CONTROLLI, "5234", quadro + riga + "547" + modulo, "", "", "", valueCfPerc);

			// As with 547 against 543 just above, each of 548–550 may exceed its partner 544–546
			// by at most 1. For example, 548 = 101.5 against 544 = 100 passes 101 and warns.
			if (D("DB001548" + modulo) > D("DB001544" + modulo) + 1)
				DIA(d.getInf().WARNING_CONTROLLI, "5235", quadro + riga + "548" + modulo, "", "", "", valueCfPerc);

			if (D("DB001549" + modulo) > D("DB001545" + modulo) + 1)
				DIA(d.getInf().WARNING_CONTROLLI, "5236", quadro + riga + "549" + modulo, "", "", "", valueCfPerc);

			if (D("DB001550" + modulo) > D("DB001546" + modulo) + 1)
				DIA(d.getInf().WARNING_CONTROLLI, "5237", quadro + riga + "550" + modulo, "", "", "", valueCfPerc);

			// Exactly one of 551/552 present is an error; both or neither pass. The pair 553/554
			// below uses the same rule and the same code, 5218.
			if ((doc.dich.esisteCampo(quadro, riga, "551", modulo) && !doc.dich.esisteCampo(quadro, riga, "552", modulo))
					|| (!doc.dich.esisteCampo(quadro, riga, "551", modulo)
							&& doc.dich.esisteCampo(quadro, riga, "552", modulo)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "5218", quadro + riga + "551" + modulo, "", "", "", valueCfPerc);

			if ((doc.dich.esisteCampo(quadro, riga, "553", modulo) && !doc.dich.esisteCampo(quadro, riga, "554", modulo))
					|| (!doc.dich.esisteCampo(quadro, riga, "553", modulo)
							&& doc.dich.esisteCampo(quadro, riga, "554", modulo)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "5218", quadro + riga + "553" + modulo, "", "", "", valueCfPerc);

			// 561 and 562 are capped by module 1's 496 and 497 whatever the current module is.
			if (D("DB001561" + modulo) > D("DB00149600000001") + 1)

				DIA(codError, "" + (Integer.valueOf(5240) + codMessErr), quadro + riga + "561" + modulo, "", "", "",
						valueCfPerc);

			if (D("DB001562" + modulo) > D("DB00149700000001") + 1)
				DIA(codError, "" + (Integer.valueOf(5241) + codMessErr), quadro + riga + "562" + modulo, "", "", "",
						valueCfPerc);

			// Same 1-unit tolerance, applied to 565 against 563 and 566 against 564, as warnings.
			if (D("DB001565" + modulo) > D("DB001563" + modulo) + 1)
				DIA(d.getInf().WARNING_CONTROLLI, "5242", quadro + riga + "565" + modulo, "", "", "", valueCfPerc);

			if (D("DB001566" + modulo) > D("DB001564" + modulo) + 1)
				DIA(d.getInf().WARNING_CONTROLLI, "5243", quadro + riga + "566" + modulo, "", "", "", valueCfPerc);

		} /* fine for moduli */

		// With neither 611 nor 612 filled, 531 and 532 must match the module sums of 538 and 539
		// directly.
		if (!doc.dich.esisteCampo("DB00161100000001") && !doc.dich.esisteCampo("DB00161200000001")) {

			inserisciCampo("DB00153100000001", "0");
			inserisciCampo("DB00153200000001", "0");

			if (assistenza) {
				inserisciCampoConVirgola("DB00153100000001", sommaPunto1);
			}

			// In control mode the stored 531 is compared with the sum of 538 through
			// UtilityCUR.isDiffMaggioreDi3; a mismatch raises 5056, or 5156.
			if (controllo && utility.isDiffMaggioreDi3(D("DB00153100000001"), sommaPunto1)) {
				DIA(codError, "" + (Integer.valueOf(5056) + codMessErr),
						quadro + riga + "531" + "00000001", "", "", "", valueCfPerc);
			}

			if (assistenza) {
				inserisciCampoConVirgola("DB00153200000001", sommaPunto2);
			}

			if (controllo && utility.isDiffMaggioreDi3(D("DB00153200000001"), sommaPunto2)) {
				DIA(codError, "" + (Integer.valueOf(5238) + codMessErr),
						quadro + riga + "532" + "00000001", "", "", "", valueCfPerc);
			}

		}
		/* fine if 161, 162 */
		else {

			// With 611 or 612 present, 531 + 532 is checked against the sums of 538 and 539 plus
			// 611 minus 612. Example: 1000 + 500 + 200 − 50 = 1650.
			double sommaPunti1e2 = D("DB00153100000001") + D("DB00153200000001");
			double totaleRedditi_Produttivita = (sommaPunto1 + sommaPunto2 + D("DB00161100000001") - (D("DB00161200000001")));

			// A negative total only warns (5251) and skips the comparison with 531 + 532.
			if (totaleRedditi_Produttivita < 0) {
				DIA(d.getInf().WARNING_CONTROLLI, "5251", quadro + riga + "612" + "00000001", "", "", "", valueCfPerc);
			} else {
				if (utility.isDiffMaggioreDi3(sommaPunti1e2, totaleRedditi_Produttivita)) {
					DIA(codError, "" + (Integer.valueOf(5271) + codMessErr), quadro + riga + "531" + "00000001", "",
							"", "", valueCfPerc);
				}
			}
		}

		// Each of 531–535 may exceed its matching DB001001–DB001005 by at most 1.
		if (D("DB00153100000001") > D("DB00100100000001") + 1)
			DIA(codError, "" + (Integer.valueOf(5055) + codMessErr), quadro + riga + "531" + "00000001", "", "", "",
					valueCfPerc);

		if (D("DB00153200000001") > D("DB00100200000001") + 1)
			DIA(codError, "" + (Integer.valueOf(5239) + codMessErr), quadro + riga + "532" + "00000001", "", "", "",
					valueCfPerc);

		if (assistenza) {
			inserisciCampoConVirgola("DB00153300000001", sommaPunto3);
		}

		if (controllo && utility.isDiffMaggioreDi3(D("DB00153300000001"), sommaPunto3)) {
			DIA(codError, "" + ((Integer.valueOf(5058)) + codMessErr), quadro + riga + "533" + "00000001", "", "", "",
					valueCfPerc);
		}

		// Unlike 531 and 532, the caps on 533–535 always use BLOCCANTE_NO_BP with fixed codes,
		// without the 100 raise.
		if (D("DB00153300000001") > D("DB00100300000001") + 1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5057", quadro + riga + "533" + "00000001", "", "", "", valueCfPerc);

		if (assistenza) {
			inserisciCampoConVirgola("DB00153400000001", sommaPunto4);
		}

		if (controllo && utility.isDiffMaggioreDi3(D("DB00153400000001"), sommaPunto4)) {
			DIA(codError, "" + (Integer.valueOf(5060) + codMessErr), quadro + riga + "534" + "00000001", "", "", "",
					valueCfPerc);
		}

		if (D("DB00153400000001") > D("DB00100400000001") + 1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5059", quadro + riga + "534" + "00000001", "", "", "", valueCfPerc);

		if (assistenza) {
			inserisciCampoConVirgola("DB00153500000001", sommaPunto5);
		}

		if (controllo && utility.isDiffMaggioreDi3(D("DB00153500000001"), sommaPunto5)) {
			DIA(codError, "" + (Integer.valueOf(7037) + codMessErr), quadro + riga + "535" + "00000001", "", "", "",
					valueCfPerc);
		}

		if (D("DB00153500000001") > D("DB00100500000001") + 1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "7036", quadro + riga + "535" + "00000001", "", "", "", valueCfPerc);

	}

}
