/*
 * Checks the DB deductions and credits block for one recipient. It caps column 361 at 43% of the
 * income total, checks the family-related deductions 362–371 against fixed limits and against how
 * many dependants rows were filled in, and derives or checks total 373 as the smaller of 361 and
 * the deductions sum. A loop over the modules then checks how 374–378 fit together and adds up
 * 378, which in turn caps 374. esisteProspettoFamiliari supplies the row count, and currentSystem
 * chooses between writing 373 (0) and comparing it (1).
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBdetrazioniCrediti extends Sezione {

	private String valueCfPerc = null;
	private int codError = 0;

	public SezioneDBdetrazioniCrediti(Trace trace, ContenutoDocumento doc, String percipiente, int codGravError) {

		super(trace, doc, "DB");

		valueCfPerc = percipiente;
		codError = codGravError;

	}

	@Override
	protected void liquidaComponente() {

		String riga = "001";

		double sommaRedditi = 0;
		double sommaDB378 = 0;
		double totaleDetrazioni = 0;

		// inizializzo i totali relativi agli importi da confermare
		inserisciCampo("DB00137300000001", "0");

		// Raises the codes sent with codError by 100 unless codError equals CONFERMA.
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;

		// When DA00200800000001 is "Z", 361 must stay empty.
		if (S("DA00200800000001").equals("Z")) {

			if (doc.dich.esisteCampo(quadro, riga, "361", "00000001")) {
				DIA(codError, "" + (Integer.valueOf(5029) + codMessErr), quadro + riga + "361" + "00000001", "", "", "",
						valueCfPerc);
			}
		}

		// Income total taken from module 1 of DB001001–DB001005; it is the base for the 43% cap
		// below.
		sommaRedditi = D("DB00100100000001") + D("DB00100200000001") + D("DB00100300000001") + D("DB00100400000001")
				+ D("DB00100500000001");

		// Example: an income total of 10000 gives a cap of 4300.00, so 361 = 4301 passes and
		// 4301.5 raises 5030.
		if (doc.dich.esisteCampo(quadro, riga, "361", "00000001") &&
				D(quadro + riga + "361" + "00000001") > Util.arrotondaDecimali((sommaRedditi * 0.43), 2) + 1) {
			DIA(codError, "" + (Integer.valueOf(5030) + codMessErr), quadro + riga + "361" + "00000001", "", "", "",
					valueCfPerc);
		}

		// controllo su Familiari a carico
		int righiProspettoFamiliari = esisteProspettoFamiliari();
		// The dependants section counts as present if any of rows 601–610 is filled or if module 1
		// of row 610 column 001 exists.
		boolean isProspettoFamiliari = (righiProspettoFamiliari > 0
				|| doc.dich.esisteCampo(quadro, "610", "001", "00000001"));

		if (doc.dich.esisteCampo(quadro, riga, "362", "00000001") && !isProspettoFamiliari) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5200", quadro + riga + "362" + "00000001", "", "", "", valueCfPerc);
		}

		// Each filled dependants row allows 1821 in 362. Example: 2 rows give 3642, and with 0
		// rows any positive 362 raises 5301.
		if (D(quadro + riga + "362" + "00000001") > (Util.arrotondaDecimali(righiProspettoFamiliari * 1821, 2))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5301", quadro + riga + "362" + "00000001", "", "", "", valueCfPerc);
		}

		// Columns 363–365 need both at least one filled row and row 610/001, so either one missing
		// flags each of them that is filled.
		if (righiProspettoFamiliari <= 0 || !doc.dich.esisteCampo(quadro, "610", "001", "00000001")) {

			if (doc.dich.esisteCampo(quadro, riga, "363", "00000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5202", quadro + riga + "363" + "00000001", "", "", "", valueCfPerc);

			}

			if (doc.dich.esisteCampo(quadro, riga, "364", "00000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5202", quadro + riga + "364" + "00000001", "", "", "", valueCfPerc);
			}

			if (doc.dich.esisteCampo(quadro, riga, "365", "00000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5202", quadro + riga + "365" + "00000001", "", "", "", valueCfPerc);
			}
		}

		// Fixed caps: 363+364+365 at 1202, 366 at 1201, 367 at 1881, and 369+370+371 at 993.
		double somma = D("DB00136300000001") + D("DB00136400000001") + D("DB00136500000001");
		if (somma > 1202)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5203", quadro + riga + "363" + "00000001", "", "", "", valueCfPerc);

		if (D("DB00136600000001") > 1201)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5204", quadro + riga + "366" + "00000001", "", "", "", valueCfPerc);

		if (D(quadro + riga + "367" + "00000001") > 1881)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5053", quadro + riga + "367" + "00000001", "", "", "", valueCfPerc);

		somma = D("DB00136900000001") + D("DB00137000000001") + D("DB00137100000001");
		if (somma > 993)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5205", quadro + riga + "369" + "00000001", "", "", "", valueCfPerc);

		// Rounded to 2 decimals before comparing it with 361.
		double sommaDetrazioni = Util.arrotondaDecimali((D(quadro + riga + "362" + "00000001")
				+ D(quadro + riga + "363" + "00000001") + D(quadro + riga + "367" + "00000001")
				+ D(quadro + riga + "368" + "00000001") + D(quadro + riga + "369" + "00000001")), 2);

		// Total 373 is the smaller of the deductions sum and 361. Example: a sum of 800 with 361 =
		// 600 gives 600; equal values take 361.
		if (sommaDetrazioni < D(quadro + riga + "361" + "00000001")) {
			totaleDetrazioni = sommaDetrazioni;
		} else {
			totaleDetrazioni = D(quadro + riga + "361" + "00000001");
		}

		if (d.getInf().currentSystem == 0) {
			// Totale
			inserisciCampoConVirgola(quadro + riga + "373" + "00000001", totaleDetrazioni);
		}

		if (d.getInf().currentSystem == 1 && Util.isDiffMaggioreDi1(D(quadro + riga + "373" + "00000001"), totaleDetrazioni)) {
			DIA(d.getInf().WARNING_CONTROLLI, "5031", quadro + riga + "373" + "00000001", "", "", "", valueCfPerc);
		}

		// inizio moduli

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); ++indmod) {

			String modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteModulo(modulo)) {

				// Every existing module adds its 378 to the sum that caps 374 after the loop.
				sommaDB378 += D("DB001378" + modulo);

				if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "376", "377", "378" }, modulo)
						&& !doc.dich.esisteCampo(quadro, riga, "375", modulo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "5032", quadro + riga + "375" + modulo, "", "", "", valueCfPerc);
				}

				// Only module 1's 374 and 375–378 are tested, but the check repeats for each
				// existing module and is keyed on the current one.
				if (doc.dich.esisteCampo(quadro + riga + "374" + "00000001")
						&& (!doc.dich.esisteCampo(quadro, riga, "375", "00000001")
								|| !doc.dich.esisteCampo(quadro, riga, "376", "00000001")
								|| !doc.dich.esisteCampo(quadro, riga, "377", "00000001")
								|| !doc.dich.esisteCampo(quadro, riga, "378", "00000001"))) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "5033", quadro + riga + "374" + modulo, "", "", "", valueCfPerc);
				}

				if (doc.dich.esisteCampo(quadro, riga, "376", modulo)) {
					// Years after 2019 raise 5054, with the raw text passed to DIA.
					long anno = L(quadro + riga + "376" + modulo);
					if (anno > 2019) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "5054", quadro + riga + "376" + modulo, S(quadro + riga + "376" + modulo),
								"", "", valueCfPerc);
					}
				}

				// When any of 375–378 is filled, 376 and 377 must also be present (7050, 7051);
				// 375 has its own check, 5032, above.
				if (!doc.dich.esisteCampo(quadro, riga, "376", modulo)
						&& doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "375", "377", "378" }, modulo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "7050", quadro + riga + "376" + modulo, "", "", "", valueCfPerc);
				}

				if (!doc.dich.esisteCampo(quadro, riga, "377", modulo)
						&& doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] { "375", "376", "378" }, modulo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "7051", quadro + riga + "377" + modulo, "", "", "", valueCfPerc);
				}

			}
		}

		// 374 on module 1 may exceed the sum of 378 over all modules by at most 1.
		if (D(quadro + riga + "374" + "00000001") > sommaDB378 + 1)
			DIA(codError, "" + (Integer.valueOf(5207) + codMessErr), quadro + riga + "374" + "00000001",
					S(quadro + riga + "374" + "00000001"), "", "", valueCfPerc);

	}

	/**
	 * Counts dependants rows 601–610 that have at least one of the listed columns, over every
	 * existing module, so each module adds between 0 and 10.
	 */
	private int esisteProspettoFamiliari() {
		int numeroRighiCompilati = 0;
		String[] cols = new String[] { "001", "002", "003", "004", "005", "006", "A07", "B07", "008", "009" };
		// controlli riferiti ai moduli
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); ++indmod) {

			String modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteModulo(modulo)) {
				// controllo presenza rigo da 601 a 610
				for (int indriga = 601; indriga <= 610; ++indriga) {
					String riga = Util.formNum(3, indriga);

					if (doc.dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo)) {
						numeroRighiCompilati++;
					}
				}
			}
		}

		return numeroRighiCompilati;
	}
}
