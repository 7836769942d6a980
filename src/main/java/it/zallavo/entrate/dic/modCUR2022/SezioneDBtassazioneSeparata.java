/*
 * Runs the separate-taxation checks of section DB. The loop walks every module that exists, adds
 * fields 520, 521 and 522 into three running totals and checks per-module relations among fields
 * 522 to 526. After the loop, the totals are compared with fields 511 to 513 of module 00000001,
 * or written into them in assistance mode. Fields 514, 515 and 519 of that module are checked
 * last. Each finding goes through DIA, with the taxpayer string as its last argument.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.sco.modCUR2020.UtilityCUR;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**************************************************************************************
 * Sezione tassazione separata del quadro DB
 *
 ***************************************************************************************/

public class SezioneDBtassazioneSeparata extends Sezione {

	/**
	 * Taxpayer identifier given by the caller and passed unchanged as the last argument of every
	 * DIA call.
	 */
	private String valueCfPerc = null;
	/**
	 * Severity used by the checks whose level the caller chooses. It also decides whether 100 is
	 * added to their message codes.
	 */
	private int codError = 0;

	public SezioneDBtassazioneSeparata(Trace t, ContenutoDocumento doc, String percipiente, int codGravError) {
		super(t, doc, "DB");
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
	}

	@Override
	protected void liquidaComponente() {
		// Every key is quadro + riga + a three-character field code + an eight-character module,
		// so all fields read here belong to row 001.
		String riga = "001";

		double totCompensiDetraz = 0;
		double totCompensiNoDetraz = 0;
		double totRitOperate = 0;

		inserisciCampo(quadro + riga + "511" + "00000001", "0");
		inserisciCampo(quadro + riga + "512" + "00000001", "0");
		inserisciCampo(quadro + riga + "513" + "00000001", "0");

		// 1 = sistema di controllo, 0 = sistema di assistenza
		boolean controllo = (d.getInf().currentSystem == 1);
		// The two flags exclude each other. If currentSystem is neither 0 nor 1, both are false,
		// and the totals are neither written nor compared.
		boolean assistenza = (d.getInf().currentSystem == 0);

		// Example: when codError equals CONFERMA, the check on field 524 reports "5225"; any other
		// severity reports "5325". Checks with a fixed severity keep their plain code.
		int codMessErr = codError == d.getInf().CONFERMA?0:100;

		UtilityCUR utility = new UtilityCUR(d, doc);

		// Module numbers with no module behind them are skipped, so the totals cover only modules
		// that exist.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modulo = Util.formNum(8, indmod);
			if (!doc.dich.esisteModulo(modulo))
				continue;

			totCompensiDetraz += D(quadro + riga + "520" + modulo);
			totCompensiNoDetraz += D(quadro + riga + "521" + modulo);
			totRitOperate += D(quadro + riga + "522" + modulo);

			// Field 523 may exceed field 522 by at most 1. For example, 100 and 101 pass, while
			// 100 and 101.5 raise a warning.
			if (D(quadro + riga + "523" + modulo) > D(quadro + riga + "522" + modulo) + 1)
				DIA(d.getInf().WARNING_CONTROLLI, "5224", quadro + riga + "523" + modulo, "", "", "", this.valueCfPerc);

			double somma = D(quadro + riga + "520" + modulo) + D(quadro + riga + "521" + modulo);
			// Field 524 is checked against the sum of this module's fields 520 and 521, with the
			// same tolerance of 1.
			if (D(quadro + riga + "524" + modulo) > somma + 1)
				DIA(this.codError, ""+((5225+codMessErr)), quadro + riga + "524" + modulo, "", "", "", this.valueCfPerc);

			if (I(quadro + riga + "525" + modulo) >= 2021)
				DIA(d.getInf().BLOCCANTE_NO_BP, "5226", quadro + riga + "525" + modulo, "", "", "", this.valueCfPerc);

			// Field 525 is required in any module that fills field 524.
			if (doc.dich.esisteCampo(quadro, riga, "524", modulo) &&
					!doc.dich.esisteCampo(quadro, riga, "525", modulo))
				DIA(this.codError, ""+((5227+codMessErr)), quadro + riga + "525" + modulo, "", "", "", this.valueCfPerc);

			if (S(quadro + riga + "526" + modulo).equals(S("B2")))
				DIA(d.getInf().WARNING_CONTROLLI, "5228", quadro + riga + "526" + modulo, "", "", "", this.valueCfPerc);
		}

		// In assistance mode the computed total is stored. In control mode the declared value is
		// compared with the total through isDiffMaggioreDi3. The same pattern repeats for fields
		// 512 and 513.
		if (assistenza)
			inserisciCampoConVirgola(quadro + riga + "511" + "00000001", totCompensiDetraz);
		if (controllo && utility.isDiffMaggioreDi3(D(quadro + riga + "511" + "00000001"), totCompensiDetraz))
			DIA(this.codError, ""+((5229+codMessErr)), quadro + riga + "511" + "00000001", "", "", "", this.valueCfPerc);

		if (assistenza)
			inserisciCampoConVirgola(quadro + riga + "512" + "00000001", totCompensiNoDetraz);
		if (controllo && utility.isDiffMaggioreDi3(D(quadro + riga + "512" + "00000001"), totCompensiNoDetraz))
			DIA(this.codError, ""+((5230+codMessErr)), quadro + riga + "512" + "00000001", "", "", "", this.valueCfPerc);

		if (assistenza)
			inserisciCampoConVirgola(quadro + riga + "513" + "00000001", totRitOperate);
		if (controllo && utility.isDiffMaggioreDi3(D(quadro + riga + "513" + "00000001"), totRitOperate))
			DIA(this.codError, ""+((5231+codMessErr)), quadro + riga + "513" + "00000001", "", "", "", this.valueCfPerc);

		// This check runs after the totals are handled, so in assistance mode field 514 is
		// compared with the total just written into field 513.
		if (D(quadro + riga + "514" + "00000001") > D(quadro + riga + "513" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "5232", quadro + riga + "514" + "00000001", "", "", "", this.valueCfPerc);

		// Field 515 is checked only when present, and without tolerance: any excess over field 511
		// is blocking.
		if (doc.dich.esisteCampo(quadro, riga, "515", "00000001"))
			if (D(quadro + riga + "515" + "00000001") > D(quadro + riga + "511" + "00000001"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "5291", quadro + riga + "515" + "00000001", "", "", "", this.valueCfPerc);

		if (I(quadro + riga + "519" + "00000001") >= 2022)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5233", quadro + riga + "519" + "00000001", "", "", "", this.valueCfPerc);


	}
}
