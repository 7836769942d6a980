/*
 * Runs per-module checks on row 001 columns 411–427, where 411 governs which of the other columns
 * may be filled, then compares totals in module 00000001 with sums gathered across modules. The
 * loop adds columns 412 and 413 of every existing module into sommaDedotti and sommaNonDedotti, so
 * the two final checks must follow it. Checks built as a base code plus codMessErr use the
 * constructor severity, and their code shifts by 100 unless that severity equals CONFERMA.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBprevidenzaComplementare extends Sezione {

	private String valueCfPerc = null;
	private int codError = 0;

	public SezioneDBprevidenzaComplementare(Trace trace, ContenutoDocumento doc, String percipiente,
			int codGravError) {
		super(trace, doc, "DB");
		this.valueCfPerc = percipiente;
		this.codError = codGravError;
	}

	@Override
	protected void liquidaComponente() {
		// controlli per SEZIONE II - Previdenza complementare
		String riga = "001";
		double sommaDedotti = 0;
		double sommaNonDedotti = 0;
		// Set to 0 when codError equals CONFERMA and to 100 otherwise, turning for example 5288
		// into 5388.
		int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteModulo(modulo)) {
				// Column 414 is not in this list, so it is the one column here that never requires
				// 411.
				String[] cols = {"412", "413", "415", "416", "417", "418",
						"419", "420", "421", "422", "423"};
				boolean esisteDedotti411 =doc.dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);
				if ( esisteDedotti411 && !doc.dich.esisteCampo(quadro, riga, "411", modulo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "5039", quadro + riga + "411" + modulo, "", "", "", valueCfPerc);
				}
				// Warning-level check: 411 is present while none of 412, 413 or 415 is filled.
				if (doc.dich.esisteCampo(quadro, riga, "411", modulo) && !doc.dich.esisteCampo(quadro, riga, "412", modulo) && !doc.dich.esisteCampo(quadro, riga, "413", modulo) && !doc.dich.esisteCampo(quadro, riga, "415", modulo)) {
					DIA(d.getInf().WARNING_CONTROLLI, "5040", quadro + riga + "411" + modulo, "", "", "", valueCfPerc);
				}

				if (doc.dich.esisteCampo(quadro, riga, "411", modulo) && !doc.dich.esisteCampo(quadro, riga, "425", modulo) && !doc.dich.esisteCampo(quadro, riga, "426", modulo) && !doc.dich.esisteCampo(quadro, riga, "427", modulo)) {
					DIA(codError, "" + (5288 + codMessErr), quadro + riga + "411" + modulo, "", "", "", valueCfPerc);
				}

				// Column 417 is allowed only when 411 holds exactly the string "3".
				if (!S(quadro + riga + "411" + modulo).equals("3") && doc.dich.esisteCampo(quadro, riga, "417", modulo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "5041", quadro + riga + "417" + modulo, "", "", "", valueCfPerc);
				}
				

				if (D(quadro + riga + "417" + modulo) > 2584) {
					DIA(codError, "" + (5042 + codMessErr), quadro + riga + "417" + modulo, "", "", "", valueCfPerc);
				}

				if (L(quadro + riga + "420" + modulo) > 19) {
					DIA(codError, "" + (5043 + codMessErr), quadro + riga + "420" + modulo, "", "", "", valueCfPerc);
				}

				sommaDedotti += D(quadro + riga + "412" + modulo);
				sommaNonDedotti += D(quadro + riga + "413" + modulo);

				// Column 421 is always read from module 00000001, whatever module holds 424.
				if (doc.dich.esisteCampo(quadro, riga, "424", modulo) && !doc.dich.esisteCampo(quadro, riga, "421", "00000001")) {
					DIA(codError, "" + (5047 + codMessErr), quadro + riga + "424" + modulo, "", "", "", valueCfPerc);
				}

				// Each of 425, 426 and 427 filled without 411 gives the same code, pointed at the
				// field that is filled.
				if (!doc.dich.esisteCampo(quadro, riga, "411", modulo) && doc.dich.esisteCampo(quadro, riga, "425", modulo)) {
					DIA(codError, "" + (5048 + codMessErr), quadro + riga + "425" + modulo, "", "", "", valueCfPerc);
				}

				if (!doc.dich.esisteCampo(quadro, riga, "411", modulo) && doc.dich.esisteCampo(quadro, riga, "426", modulo)) {
					DIA(codError, "" + (5048 + codMessErr), quadro + riga + "426" + modulo, "", "", "", valueCfPerc);
				}

				if (!doc.dich.esisteCampo(quadro, riga, "411", modulo) && doc.dich.esisteCampo(quadro, riga, "427", modulo)) {
					DIA(codError, "" + (5048 + codMessErr), quadro + riga + "427" + modulo, "", "", "", valueCfPerc);
				}
			}

		}

		// One unit of tolerance over the sum across modules: with 412 = 1000 and 500 in two
		// modules the total is 1500, so 1501 in 422 passes and 1502 fails.
		if (D(quadro + riga + "422" + "00000001") > sommaDedotti+1d)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5044", quadro + riga + "422" + "00000001", "", "", "", valueCfPerc);

		if (D(quadro + riga + "423" + "00000001") > (sommaNonDedotti+1d))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5045", quadro + riga + "423" + "00000001", "", "", "", valueCfPerc);
	}

}
