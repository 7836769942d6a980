/*
 * Checks each RO row present in the declaration and reports diagnostic 1016 at CONFERMA level for
 * required fields that are empty. It walks every module up to maxModuliDaQuadro("RO") and rows 1
 * to 9. Field codes are "RO", then the three-character row, a three-character column and the
 * eight-character module.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRO extends Quadro {

	@Override
	protected void liquidaComponente() {

		final int numMaxMod = doc.dich.maxModuliDaQuadro("RO");
		
		String nMod, nRiga, codiceCampo;

		for (int mm = 1; mm <= numMaxMod; mm++) {
			nMod = Util.formNum(8, mm);
			// controllo su righe da 1 a 9
			for (int rr = 1; rr <= 9; rr++) { 
				nRiga = Util.formNum(3, rr);

				// Rows absent from a module are skipped, so they raise no messages.
				if (doc.dich.esisteQuadroRigaModello("RO" + nRiga + nMod)) {

					// Reddito minimo
					if (!doc.dich.esisteCampo("RO" + nRiga + "02A" + nMod)) {
						codiceCampo = "RO" + nRiga + "02A" + nMod;

						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codiceCampo, "", "");
					}
					if (!doc.dich.esisteCampo("RO" + nRiga + "02B" + nMod)) {
						codiceCampo = "RO" + nRiga + "02B" + nMod;
						
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codiceCampo, "", "");
					}
					// Metodo Analitico
					if (!doc.dich.esisteCampo("RO" + nRiga + "007" + nMod) && !doc.dich.esisteCampo("RO" + nRiga + "008" + nMod)) {
						codiceCampo = "RO" + nRiga + "007" + nMod;
						
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codiceCampo, "", "");
					}
				}

			}

		}

	}

	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RO", quadroDaLiquidare);
	}
	
}
