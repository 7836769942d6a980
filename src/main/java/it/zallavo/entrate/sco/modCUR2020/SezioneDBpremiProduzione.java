/*
 * Runs cross-field consistency checks on two parallel blocks of columns in row 001 of module
 * 00000001: columns 571–581 and their mirror 591–601. It also runs per-module checks on column 613
 * and its data columns 614–621. Each check is an independent condition that leads to one DIA call
 * with a message code, the target field key and the percipient value held from construction, so
 * the order of the checks only decides the order of those calls. Codes marked with + in the
 * existing comments use the severity given to the constructor and shift by 100 unless that
 * severity equals CONFERMA.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBpremiProduzione extends Sezione {

	/**
	 * Percipient value given to the constructor; it is the last argument of every DIA call in this
	 * class.
	 */
	private String valueCfPerc = null;
	/**
	 * Severity given to the constructor; it is the level of the variable-code checks and is
	 * compared with CONFERMA to choose their code offset.
	 */
	private int codError = 0;

	public SezioneDBpremiProduzione(Trace trace, ContenutoDocumento doc, String percipiente, int codGravError) {
		super(trace, doc, "DB");
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
	}

	@Override
	protected void liquidaComponente() {
		// controlli per SEZIONE I - Premi di risultato totalmente detassati e
		// Contr. welfare dest. alternativa

		String riga = "001";
		// Set to 0 when codError equals CONFERMA and to 100 otherwise, so the check of 580 against
		// 573 below uses code 5283 in the first case and 5383 in the second.
		int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;

		String cod571 = "DB00157100000001";
		String cod591 = "DB00159100000001";
		double sommaPremi = 0D;
		double limiteAgevolazione = 0D;
		double limite3000 = 3000D;
		double limite4000 = 4000D;

		String[] colonne571a581 = { "571", "572", "573", "574", "575", "576", "577", "578", "579", "580", "581" };
		boolean esisteSezione571a581 = false;
		// True when any of columns 571–581 is present in module 00000001; together with the
		// presence of 571 itself, this detects a filled block whose code column is missing.
		if (doc.dich.esisteAlmenoUnCampo(quadro, riga, colonne571a581, "00000001")) {
			esisteSezione571a581 = true;
		}

		String[] colonne591a601 = { "591", "592", "593", "594", "595", "596", "597", "598", "599", "600", "601" };
		boolean esisteSezione591a601 = false;
		if (doc.dich.esisteAlmenoUnCampo(quadro, riga, colonne591a601, "00000001")) {
			esisteSezione591a601 = true;
		}

		// MESSAGGIO 5259
		if (esisteSezione591a601 && !esisteSezione571a581) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5259", quadro + riga + "591" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5252
		if (doc.dich.esisteCampo(cod571) && doc.dich.esisteCampo(cod591)) {
			// Exact double equality of the two code columns, checked only when both are present;
			// for example 571 = 1 and 591 = 1 leads to 5252.
			if (D(cod571) == D(cod591)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5252", quadro + riga + "591" + "00000001", "", "", "", valueCfPerc);
			}
		}

		// Only a code value of 2 selects a sum, and 571 is tested before 591; with neither at 2,
		// sommaPremi stays 0 and 5253 cannot apply. Example: 571 = 2, 572 = 1500 and 573 = 1600
		// give 3100, which reaches the 3000 limit when the 591–601 block also exists.
		if (D(cod571) == 2) {
			sommaPremi = Util.arrotondaDecimali((D("DB001572" + "00000001") + D("DB001573" + "00000001")
					+ D("DB001578" + "00000001") + D("DB001579" + "00000001")), 2);
		} else if (D(cod591) == 2) {
			sommaPremi = Util.arrotondaDecimali((D("DB001592" + "00000001") + D("DB001593" + "00000001")
					+ D("DB001598" + "00000001") + D("DB001599" + "00000001")), 2);
		}

		// MESSAGGIO 5253
		if ((sommaPremi >= limite3000) && esisteSezione591a601) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5253", cod591, "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5254
		if (!doc.dich.esisteCampo(cod571) && esisteSezione571a581) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5254", cod571, "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5261
		if (!doc.dich.esisteCampo(cod591) && esisteSezione591a601) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5261", cod591, "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5255
		if (doc.dich.esisteCampo("DB001572" + "00000001") && doc.dich.esisteCampo("DB001578" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5255", "DB001572" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5263
		if (doc.dich.esisteCampo("DB001592" + "00000001") && doc.dich.esisteCampo("DB001598" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5263", "DB001592" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5258
		if (doc.dich.esisteCampo("DB001572" + "00000001") && doc.dich.esisteCampo("DB001598" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5258", "DB001572" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5262
		if (doc.dich.esisteCampo("DB001578" + "00000001") && doc.dich.esisteCampo("DB001592" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5262", "DB001578" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5256
		if (!doc.dich.esisteCampo(cod591)) {
			if (D(cod571) == 1) {
				limiteAgevolazione = limite3000;
			}
			if (D(cod571) == 2) {
				limiteAgevolazione = limite4000;
			}
			if (Util.arrotondaDecimali((D("DB001572" + "00000001") + D("DB001573" + "00000001")
					+ D("DB001578" + "00000001") + D("DB001579" + "00000001")), 2) > limiteAgevolazione) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5256", "DB001572" + "00000001", "", "", "", valueCfPerc);
			}
		} else {
			// With 591 present, the sum spans both blocks (572, 573, 578, 579, 592, 593, 599) and
			// is compared with the fixed 3000 limit under code 5257.
			if (Util.arrotondaDecimali((D("DB001572" + "00000001") + D("DB001573" + "00000001")
					+ D("DB001578" + "00000001") + D("DB001579" + "00000001") + D("DB001592" + "00000001")
					+ D("DB001593" + "00000001") + D("DB001599" + "00000001")), 2) > limite3000) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5257", "DB001572" + "00000001", "", "", "", valueCfPerc);
			}
		}

		// MESSAGGIO 5280
		if (Util.arrotondaDecimali((D("DB001574" + "00000001") + D("DB001575" + "00000001")), 2) > D(
				"DB001573" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5280", "DB001573" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5264
		if (doc.dich.esisteCampo("DB001576" + "00000001") && !doc.dich.esisteCampo("DB001572" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5264", "DB001576" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5265
		if (D("DB001577" + "00000001") > D("DB001576" + "00000001") + 1D) {
			DIA(d.getInf().WARNING_CONTROLLI, "5265", "DB001577" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5282
		if (D("DB001580" + "00000001") > 258.23D) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5282", "DB001580" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5283+
		if (D("DB001580" + "00000001") > D("DB001573" + "00000001")) {
			// Uses the constructor severity and the shifted code, unlike the fixed-level checks
			// above it.
			DIA(codError, "" + (5283 + codMessErr), "DB001580" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5293+
		if (D("DB001581" + "00000001") > D("DB001573" + "00000001")) {
			DIA(codError, "" + (5293 + codMessErr), "DB001581" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5281
		if (Util.arrotondaDecimali((D("DB001594" + "00000001") + D("DB001595" + "00000001")), 2) > D(
				"DB001593" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5281", "DB001593" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5266
		if (doc.dich.esisteCampo("DB001596" + "00000001") && !doc.dich.esisteCampo("DB001592" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5266", "DB001596" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5267
		if (D("DB001597" + "00000001") > D("DB001596" + "00000001") + 1D) {
			DIA(d.getInf().WARNING_CONTROLLI, "5267", "DB001597" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5284
		if (D("DB001600" + "00000001") > 258.23D) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5284", "DB001600" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5285+
		if (D("DB001600" + "00000001") > D("DB001593" + "00000001")) {
			DIA(codError, "" + (5285 + codMessErr), "DB001600" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5294+
		if (D("DB001601" + "00000001") > D("DB001593" + "00000001")) {
			DIA(codError, "" + (5294 + codMessErr), "DB001601" + "00000001", "", "", "", valueCfPerc);
		}

		// controlli sui moduli con codice fiscale (colonna 613) e relativi dati (colonne 614-621)
		String[] colsSezione = { "614", "615", "616", "617", "618", "619", "620", "621" };
		// Counts modules whose 614–621 block has data, whether or not 613 is filled; afterwards
		// only its zero test is used.
		int contatoreCF = 0;
		// Walks module numbers from 1 to maxModuliDaQuadro(quadro), formats each with
		// Util.formNum(8, indmod) into the module key, and skips numbers that have no module.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteModulo(modulo)) {
				boolean esisteSezione = false;
				esisteSezione = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsSezione, modulo);

				// MESSAGGIO 5260
				if (doc.dich.esisteCampo(quadro, riga, "613", modulo) && esisteSezione == false) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "5260", "DB001613" + modulo, "", "", "", valueCfPerc);
				}

				if (esisteSezione) {
					// MESSAGGIO 5268
					if (!doc.dich.esisteCampo(quadro, riga, "613", modulo)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "5268", "DB001613" + modulo, "", "", "", valueCfPerc);
					}
					contatoreCF += 1;
				}
			}
		}

		// MESSAGGIO 5269
		if (contatoreCF == 0 && (doc.dich.esisteCampo(quadro, riga, "611", "00000001")
				|| doc.dich.esisteCampo(quadro, riga, "612", "00000001"))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5269", "DB001613" + "00000001", "", "", "", valueCfPerc);
		}

		// MESSAGGIO 5270

		if (doc.dich.esisteCampo(quadro, riga, "611", "00000001") && doc.dich.esisteCampo(quadro, riga, "612", "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5270", "DB001611" + "00000001", "", "", "", valueCfPerc);
		}
	}

}
