/*
 * Checks the employment income data of row 001 in module 00000001. It decides which day-count and
 * date columns must accompany income columns 001–003. It also checks whether the deduction days in
 * 006 and 007 match the span between start date 008 and end date 009 (or 010). The value of
 * DA002008 in module 00000001 switches off two groups of checks when it equals "B" or "Z". The day
 * reconciliation runs only when esisteSezioneDatiConguagli finds no column 531–566 in any module.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBredditi extends Sezione {

	private String valueCfPerc = null;
	private int codError = 0;

	public SezioneDBredditi(Trace trace, ContenutoDocumento doc, String percipiente, int codGravError) {
		super(trace, doc, "DB");
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
	}

	@Override
	protected void liquidaComponente() {
		// controlli per SEZIONE III - Redditi di lavoro dipendente, assimilati e
		// redditi indeterminati
		String riga = "001";
		// True when 001 or 002 is present; several checks below also accept 003 as income.
		boolean esisteRedditoLavoro = false;
		int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;

		if (doc.dich.esisteCampo(quadro, riga, "001", "00000001") || doc.dich.esisteCampo(quadro, riga, "002", "00000001")) {
			esisteRedditoLavoro = true;
		}
		
		// The combined days from 006 and 007 may not exceed 365; for example 200 + 170 = 370 leads
		// to 5013.
		long sommaGG=L(quadro+ riga + "006" + "00000001")+L(quadro+ riga + "007" + "00000001");
		
		if( sommaGG > 365L) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5013", quadro+ riga + "006" + "00000001", "", "", "", valueCfPerc);
		}

		// Income present together with 367 requires at least one of 006 or 007.
		if (esisteRedditoLavoro == true
				|| doc.dich.esisteCampo(quadro, riga, "003", "00000001")) {
			if (doc.dich.esisteCampo(quadro, riga, "367", "00000001")) {
				if (!doc.dich.esisteCampo(quadro, riga, "006", "00000001")) {
					if (!doc.dich.esisteCampo(quadro, riga, "007", "00000001")) {
						DIA(codError, "" + (7045 + codMessErr), quadro+ riga + "006" + "00000001", "", "", "", valueCfPerc);
					}
				}
			}
		}

		// Skipped when DA002008 holds "B"; otherwise 006 needs 001 or 002.
		if (!S("DA002008" + "00000001").equals("B")) {
			if (doc.dich.esisteCampo(quadro, riga, "006", "00000001")) {
				if (esisteRedditoLavoro == false) {
					DIA(codError, "" + (7046 + codMessErr), quadro+ riga + "006" + "00000001", "", "", "", valueCfPerc);
				}
			}
		}

		if (doc.dich.esisteCampo(quadro, riga, "007", "00000001")) {
			if (!doc.dich.esisteCampo(quadro, riga, "003", "00000001")) {
				DIA(codError, "" + (7047 + codMessErr), quadro+ riga + "007" + "00000001", "", "", "", valueCfPerc);
			}
		}

		// When DA002008 holds "Z", both date checks in this block are skipped. Otherwise income
		// needs 008 (7048) and either 009 or 010 (7058, reported on 008).
		if (!S("DA002008" + "00000001").equals("Z")) {
			if (!doc.dich.esisteCampo(quadro, riga, "008", "00000001")) {
				if (esisteRedditoLavoro == true
						|| doc.dich.esisteCampo(quadro, riga, "003", "00000001")) {
					DIA(codError, "" + (7048 + codMessErr), quadro+ riga + "008" + "00000001", "", "", "", valueCfPerc);
				}
			}

			if (esisteRedditoLavoro == true
					|| doc.dich.esisteCampo(quadro, riga, "003", "00000001")) {
				if (!doc.dich.esisteCampo(quadro, riga, "009", "00000001")) {
					if (!doc.dich.esisteCampo(quadro, riga, "010", "00000001")) {
						DIA(codError, "" + (7058 + codMessErr), quadro+ riga + "008" + "00000001", "", "", "", valueCfPerc);
					}
				}
			}
		}

		// Columns 009 and 010 each need 008, and the two exclude each other.
		if (!doc.dich.esisteCampo(quadro, riga, "008", "00000001")) {
			if (doc.dich.esisteCampo(quadro, riga, "009", "00000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "7055", quadro+ riga + "009" + "00000001", "", "", "", valueCfPerc);
			}

			if (doc.dich.esisteCampo(quadro, riga, "010", "00000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "7056", quadro+ riga + "010" + "00000001", "", "", "", valueCfPerc);
			}
		}

		if (doc.dich.esisteCampo(quadro, riga, "009", "00000001")
				&& doc.dich.esisteCampo(quadro, riga, "010", "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "7057", quadro+ riga + "010" + "00000001", "", "", "", valueCfPerc);
		}

		if (doc.dich.esisteCampo(quadro, riga, "008", "00000001")
				&& doc.dich.esisteCampo(quadro, riga, "009", "00000001")) {
			// 7049 applies when Util.isData1MaggioreUgualeData2 returns false for 009 against 008.
			if (!Util.isData1MaggioreUgualeData2(S("DB001009" + "00000001"), S("DB001008" + "00000001"))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "7049", quadro+ riga + "009" + "00000001", "", "", "", valueCfPerc);
			}
		}

		String dataInizio = S(quadro+ riga + "008" + "00000001");
		String dataCessazione = S(quadro+ riga + "009" + "00000001");
		String inForza31_12= quadro+ riga + "010" + "00000001";
		String periodiParticolari= quadro+ riga + "011" + "00000001";
		// Dates are eight-digit day-month-year strings; this value is the lower bound for the
		// start date.
		String dataMax = "01012019";

		long totGiorniLavoro = 0L;
		
		// Same sum as sommaGG; it is compared below with the working days computed from the dates.
		long totGiorniDetrazione=L(quadro+ riga + "006" + "00000001")+L(quadro+ riga + "007" + "00000001");


		boolean isSezConguagli = esisteSezioneDatiConguagli();

		// The reconciliation needs no conguagli data, a filled 008, and either 009 or 010.
		if (!isSezConguagli) {
			// CASO: data inizio presente insieme alla data di cessazione o
			// all'indicazione in forza al 31/12

			if ((doc.dich.esisteCampo(quadro+ riga + "008" + "00000001") && (doc.dich.esisteCampo(quadro+ riga + "009" + "00000001") || doc.dich.esisteCampo(inForza31_12)))) {
				// Cambio di data inizio al 01/01/2019 se quest'ultima è < dataMax
				if (Util.isData1MinoreData2(dataInizio, dataMax)) {
					// A start date earlier than dataMax is replaced by it; for example 15062018
					// becomes 01012019.
					dataInizio = dataMax;
				}

				// CASO: data cessazione non esiste ed è presente l'indicazione in forza al 31/12
				if ((!doc.dich.esisteCampo(quadro+ riga + "009" + "00000001") && doc.dich.esisteCampo(inForza31_12))) {
					// si forza la data cessazione a 31/12
					dataCessazione = "31122019";

				}

				// When 009 is absent and 010 is present, the end date has been set to 31122019
				// just above. A negative result from Util.countDays becomes 0, and a result of 366
				// is capped at 365 below.
				if (Util.countDays(dataInizio, dataCessazione) < 0) {
					totGiorniLavoro = 0;
				} else {
					totGiorniLavoro = Util.countDays(dataInizio, dataCessazione);
				}

				if (totGiorniLavoro == 366) {
					totGiorniLavoro = 365L;
				}
				// caso in cui la data inizio è sicuramente non < del 01/01/2019 si controlla
				// che i giorni di lavoro corrispondano con quelli della detrazione
				if (!doc.dich.esisteCampo(periodiParticolari)) {
					// Without 011, the deduction days must equal the working days (7054); with 011
					// they must differ (7061).
					if (totGiorniDetrazione != totGiorniLavoro) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "7054", quadro+ riga + "006" + "00000001", "", "", "", valueCfPerc);
					}
				}

				if (doc.dich.esisteCampo(periodiParticolari)) {
					if (totGiorniDetrazione == totGiorniLavoro) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "7061", quadro+ riga + "011" + "00000001", "", "", "", valueCfPerc);

					}

				}

			}

		}
	}

	/**
	 * Returns true if any existing module has any of columns 531–566 in row 001. It scans all 36
	 * columns of every module without stopping early, so the result does not depend on which
	 * module holds the data.
	 */
	private boolean esisteSezioneDatiConguagli() {
		String riga = "001";
		boolean sezioneConguagli = false;

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteModulo(modulo)) {
				for (int colonna = 531; colonna <= 566; colonna++) {
					if (doc.dich.esisteCampo(quadro, riga, colonna + "", modulo)) {
						sezioneConguagli = true;
					}
				}
			}
		}

		return sezioneConguagli;
	}

}
