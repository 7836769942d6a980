/*
 * Reports missing subfields in the RO section. For every module counted by
 * maxModuliDaQuadro("RO"), it looks at row numbers 1 to 9 formatted by formNum(3, rr). A row
 * present in that module must have columns 02A and 02B, and at least one of columns 007 and 008.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRO extends Quadro {

	protected void liquidaComponente() {
		
		int numMaxMod = doc.dich.maxModuliDaQuadro("RO");

		for (int mm = 1; mm <= numMaxMod; mm++) {
			String nMod = Util.formNum(8, mm);

			// Controllo Esistenza Sottocampi
			for (int rr = 1; rr <= 9; rr++) {
				String nRiga = Util.formNum(3, rr);

				if (doc.dich.esisteQuadroRigaModello("RO" + nRiga + nMod)) {
					if (!doc.dich.esisteCampo("RO" + nRiga + "02A" + nMod)) {
						// Each gap is reported with code 1016 at CONFERMA severity. Casting
						// d.getInf() to InfRedditi throws ClassCastException if it holds another
						// type.
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "02A" + nMod, "",
								"");
					}
					if (!doc.dich.esisteCampo("RO" + nRiga + "02B" + nMod)) {
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "02B" + nMod, "",
								"");
					}
					// When both columns are missing, the report names column 007.
					if (!doc.dich.esisteCampo("RO" + nRiga + "007" + nMod)
							&& !doc.dich.esisteCampo("RO" + nRiga + "008" + nMod)) {
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "007" + nMod, "",
								"");
					}
				}
			}
		}
	}

	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// Passes "RO" to Quadro as the section code.
		super(d, doc, "RO", quadroDaLiquidare);
	}

}
