/*
 * For every module and each row 001 to 009 present in the declaration, checks that columns 001,
 * 002, 008 and 010 exist, passing each missing one to DIA with code 1016. Column 001 goes at
 * CONFERMA level and the others at level 4; nothing is computed or stored.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRK extends Quadro {

	public QuadroRK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RK", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente() {
		for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
		
			for (int indRiga = 1; indRiga < 10; indRiga++) {
				String rigaCorrente = Util.formNum(3, indRiga);
				if (doc.dich.esisteQuadroRigaModello(quadro, rigaCorrente, modulo)) {
					// Controllo l'esistenza dei campi
					String codice = quadro + rigaCorrente + "001" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");

					codice = quadro + rigaCorrente + "002" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(4, "1016", codice, "", "");

					codice = quadro + rigaCorrente + "008" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(4, "1016", codice, "", "");
				
					codice = quadro + rigaCorrente + "010" + modulo;
					if (!doc.esisteCampo(codice))
						DIA(4, "1016", codice, "", "");
				}
			}
		}
	}
}
