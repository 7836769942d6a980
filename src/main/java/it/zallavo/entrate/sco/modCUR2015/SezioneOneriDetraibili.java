/*
 * Checks row 001 of each present module for column pairs 071/072 through 081/082, and calls DIA
 * with code 5028 at BLOCCANTE_NO_BP whenever the even column is filled but the odd column before
 * it is empty.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneOneriDetraibili extends Sezione {

	private String valueCfPerc = null;

	public SezioneOneriDetraibili(Trace trace, ContenutoDocumento doc, String percipiente) {
		super(trace, doc, "DB");
		this.valueCfPerc = percipiente;
	}

	protected void liquidaComponente() {

		int indmod, indcol;
		String riga, modulo, colonna;
		riga = "001";

		for (indmod = 1; (indmod <= ((doc.dich).maxModuliDaQuadro(quadro))); indmod++) {
			modulo = Util.formNum(8, indmod);
			if ((doc.dich).esisteModulo(modulo)) {
				for (indcol = 72; (indcol <= 82); indcol += 2) {
					colonna = Util.formNum(3, indcol);
					// The key passed to DIA names the missing odd column. For example, indcol 76
					// is checked against column "075", and that column's key is reported.
					if ((doc.dich).esisteCampo(quadro, riga, colonna, modulo)
							&& (!(doc.dich).esisteCampo(quadro, riga, Util.formNum(3, indcol - 1), modulo))) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "5028", quadro + riga + Util.formNum(3, indcol - 1) + modulo, "",
								"", "", valueCfPerc);
					}
				}
			}
		}
	}
}
