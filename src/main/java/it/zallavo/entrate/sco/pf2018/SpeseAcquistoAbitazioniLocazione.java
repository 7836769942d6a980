/*
 * Validates the rows of housing purchase and lease expenses across every module of a quadro, and
 * for the RP quadro also computes a derived amount. Each module is checked for its stipulation
 * date and a per-module expense cap, and its expenses and interest are added to running totals.
 * The total expense is then checked against the same cap. When the quadro is RP, field 004 of
 * module 1 is written as the smaller of the computed amount and 60000 plus total interest, then
 * checked.
 */
package it.zallavo.entrate.sco.pf2018;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;


public class SpeseAcquistoAbitazioniLocazione extends Riga {

	/**
	 * Set only when the quadro is "RP"; it decides whether the derived field 004 is computed.
	 */
	boolean isUnico = false;


	public SpeseAcquistoAbitazioniLocazione(Trace d, ContenutoDocumento doc, String quadro, int riga) {
		super(d, doc, quadro, riga);
		if (quadro.equals("RP")) {
			isUnico = true;
		}
	}

	protected void liquidaComponente() {
		double totaleSpese = 0D;
		double totaleInteressi = 0D;
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++) {
			String modello = Util.formNum(8, m);

			String codiceDataStipula = quadro + riga + "001" + modello;
			String codiceSpesa = quadro + riga + "002" + modello;
			String codiceInteressi = quadro + riga + "003" + modello;

			// A date outside the two bounds is blocking error 1866; a missing date is an error
			// (1016) only when the module has an expense.
			if (doc.esisteCampo(codiceDataStipula)) {
				String valoreDataStipula = S(codiceDataStipula);
				if (!Util.isData1compresatraData2eData3(valoreDataStipula, "01012014", "31102018")) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1866", codiceDataStipula, valoreDataStipula, "");
				}
			} else if (doc.esisteCampo(codiceSpesa)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceDataStipula, "", "");
			}

			// Each module is capped at 300000, and so is the sum across modules, so two modules of
			// 200000 each pass individually but raise 2037.
			long valoreSpesa = L(codiceSpesa);
			if (valoreSpesa > 300000) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpesa, S(codiceSpesa), 300000L);
			}
			totaleSpese += valoreSpesa;
			totaleInteressi += L(codiceInteressi);
		}

		if (totaleSpese > 300000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2037", quadro + riga, "", "");
		}


		if (isUnico) {
			String codice = quadro + riga + "004" + "00000001";
			// Example: expenses 80000 and interest 1000 give 80000*0.2/8 + 200 = 2200, below the
			// 61000 ceiling, so 2200 is stored.
			double calcolato = (totaleSpese * 0.2 / 8D) + (totaleInteressi * 0.2);

			double calcolato2 = 60000D + totaleInteressi;
			if (calcolato > calcolato2) {
				inserisciCampo(codice, calcolato2);
			} else {
				inserisciCampo(codice, calcolato);
			}

			// Compares the stored value, not the computed one, so a larger value already in the
			// field is reported.
			if (L(codice) > calcolato2) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato2);
			}
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		}
	}
}
