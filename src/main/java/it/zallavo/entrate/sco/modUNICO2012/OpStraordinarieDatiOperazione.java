/*
 * Checks one module of the extraordinary-operation data section: the constructor builds field-key
 * prefixes from quadro, a row offset from primaRiga and a column. liquidaComponente then adds the
 * current module number, formatted to width 8, before each presence test. The checks run only when
 * the section is flagged present or the module is the first, and the L value of the usage field
 * then picks one of two branches.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class OpStraordinarieDatiOperazione extends Sezione {

	String tipoOperazione;
	String numeroSoggetti;
	String data;
	String quota_patrimonio = "";
	String quota_beneficiaria = "";
	String beniAcquisiti_1 = "";
	String beniAcquisiti_2 = "";
	String beniAcquisiti_3 = "";
	String sociConcambianti = "";
	String utilizzo = "";
	boolean esisteSezione;

	long moduloCorrente;

	public OpStraordinarieDatiOperazione(Trace d, ContenutoDocumento doc,
			String quadro, long numMod, int primaRiga, boolean esisteSezione) {

		super(d, doc, quadro, numMod, primaRiga, 0);

		this.moduloCorrente = numMod;
		this.esisteSezione = esisteSezione;

		// Type, number of subjects and date share row primaRiga+3 as columns 001 to 003, and the
		// later rows follow in order down to primaRiga+7.
		tipoOperazione = quadro + Util.formNum(3, primaRiga + 3) + "001";
		numeroSoggetti = quadro + Util.formNum(3, primaRiga + 3) + "002";
		data = quadro + Util.formNum(3, primaRiga + 3) + "003";
		quota_patrimonio = quadro + Util.formNum(3, primaRiga + 4) + "001";
		quota_beneficiaria = quadro + Util.formNum(3, primaRiga + 5) + "001";
		beniAcquisiti_1 = quadro + Util.formNum(3, primaRiga + 6) + "001";
		beniAcquisiti_2 = quadro + Util.formNum(3, primaRiga + 6) + "002";
		beniAcquisiti_3 = quadro + Util.formNum(3, primaRiga + 6) + "003";
		sociConcambianti = quadro + Util.formNum(3, primaRiga + 7) + "001";
		// The usage box is column 001 of the first row of the section.
		utilizzo = quadro + Util.formNum(3, primaRiga) + "001";

	}

	protected void liquidaComponente() {
		String modulo = Util.formNum(8, moduloCorrente);
		String codice;
		// Type, number of subjects and date are each required here, and a missing one is raised
		// with BLOCCANTE_NO_BP and code 1016.
		if (esisteSezione || moduloCorrente == 1) {
			codice = tipoOperazione + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			codice = numeroSoggetti + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			codice = data + modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			// When L of the usage field is 1, the quota and at least one of the three
			// acquired-goods columns must be present; code 4155 is reported against column 001
			// only when all three are absent.
			if (L(utilizzo + modulo) == 1) {
				codice = quota_patrimonio + modulo;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().CONFERMA, "1016", codice, "");

				codice = beniAcquisiti_1 + modulo;
				if (!doc.dich.esisteCampo(beniAcquisiti_1 + modulo)
						&& !doc.dich.esisteCampo(beniAcquisiti_2 + modulo)
						&& !doc.dich.esisteCampo(beniAcquisiti_3 + modulo))
					DIA(d.getInf().CONFERMA, "4155", codice, "");

			} else {
				// For any other usage value, the beneficiary quota and exchanging-shareholders
				// fields must stay empty, and each filled one is reported with 4201 and its own
				// value.
				codice = quota_beneficiaria + modulo;
				if (doc.dich.esisteCampo(codice))
					DIA(d.getInf().CONFERMA, "4201", codice, S(codice));
				codice = sociConcambianti + modulo;
				if (doc.dich.esisteCampo(codice))
					DIA(d.getInf().CONFERMA, "4201", codice, S(codice));
				
			}

		}
	}
}
