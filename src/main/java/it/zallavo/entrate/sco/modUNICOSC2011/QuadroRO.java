/*
 * Checks rows 1 to 8 of every RO module. Each present row needs column A02, plus at least one of
 * columns 007 and 008; a missing field raises diagnostic 1016. Nothing is computed.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRO extends Quadro {

	@Override
	protected void liquidaComponente() {
		for (int mm = 1; mm <= getNumMaxMod(); mm++) {
			String nMod = Util.formNum(8, mm);
			// The bound rr < 9 covers rows 1 to 8. Field codes join RO, the row, the column and
			// the module suffix.
			for (int rr = 1; rr < 9; rr++) {
				String nRiga = Util.formNum(3, rr);
				//RIGA PRESENTE
				if (doc.dich.esisteQuadroRigaModello("RO" + nRiga + nMod)) {
					//CAMPO A02 MANCANTE
					if (!doc.dich.esisteCampo("RO" + nRiga + "A02" + nMod)) {
						DIA(Costanti.CONFERMA, "1016", "RO" + nRiga + "A02" + nMod, "", "");
					}
					//ALMENO UNO TRA RO***007 - RO***008 DEVONO ESSERE VALORIZZATI
					if (!doc.dich.esisteCampo("RO" + nRiga + "007" + nMod) &&
								!doc.dich.esisteCampo("RO" + nRiga + "008" + nMod)) {
						// When both columns are missing, the diagnostic names only column 007.
						DIA(Costanti.CONFERMA, "1016", "RO" + nRiga + "007" + nMod, "", "");
					}
				}	
			}
		}
	}
	
	public QuadroRO(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RO", quadroDaLiquidare);
	}
}
