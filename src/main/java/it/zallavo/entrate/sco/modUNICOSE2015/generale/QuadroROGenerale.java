/*
 * For each RO module and each row from 001 to 009 present in it, reports code 1016 through DIA
 * with CONFERMA and an empty value in three cases: column 02A is absent, column 02B is absent, or
 * columns 007 and 008 are both absent.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * <p>Title: QuadroROGenerale.java</p>
 *
 * <p>Description: Liquidatore del quadro RO</p>
 */

public class QuadroROGenerale extends LiquidazioneGenerale {
	
	protected void liquidaComponente() {
		String nMod = "";
		String nRiga = "";
		
		int numMaxMod = doc.dich.maxModuliDaQuadro("RO");
		for (int mm = 1; mm <= numMaxMod; mm++) {
			nMod = Util.formNum(8, mm);
			// Rows absent from the module are skipped, so they raise nothing.
			for (int rr = 1; rr <= 9; rr++) {
				nRiga = Util.formNum(3, rr);
				if (doc.dich.esisteQuadroRigaModello(
						"RO" + nRiga + nMod)) {
				if (!doc.dich.esisteCampo("RO" + nRiga + "02A" + nMod)) {
					DIA(
							((InfUnico) d.getInf()).CONFERMA,
							"1016",
							"RO" + nRiga + "02A" + nMod,
							"", "");
				}
				if (!doc.dich.esisteCampo("RO" + nRiga + "02B" + nMod)) {
					DIA(
							((InfUnico) d.getInf()).CONFERMA,
							"1016",
							"RO" + nRiga + "02B" + nMod,
							"", "");
				}
				// Either 007 or 008 is enough; when both are missing, the report names the 007
				// key.
				if (!doc.dich.esisteCampo("RO" + nRiga + "007" + nMod)
						&& !doc.dich.esisteCampo("RO" + nRiga + "008" + nMod)) {
					DIA(
							((InfUnico) d.getInf()).CONFERMA,
							"1016",
							"RO" + nRiga + "007" + nMod,
							"", "");
				}
				}
			}
		}
	}
	
	public QuadroROGenerale(Trace d, ContenutoDocumento dc, String quadroDaLiquidare) {
		super(d, dc, "RO", quadroDaLiquidare);
	}
}
