/*
 * Checks which reserve and fund rows of one module may be filled, depending on L of the usage
 * field at row 010 column 001 of the quadro.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class OpStraordinarieRiserveFondiAltriDati extends Sezione {

	String utilizzo;
		
	long moduloCorrente;

    public OpStraordinarieRiserveFondiAltriDati(Trace d, ContenutoDocumento doc,
			String quadro, long numMod, int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
		moduloCorrente = numMod;
		
		utilizzo = quadro + "010001";

	}

	protected void liquidaComponente() {
		String modulo = Util.formNum(8, moduloCorrente);
		
		String codice;
		// Usage 1 forbids columns 001 and 002 of rows primaRiga+6 and primaRiga+7, each filled one
		// raising 4200, and returns before the other branch.
		if (L(utilizzo + modulo) == 1) {
			for (int r = primaRiga + 6; r <= primaRiga + 7; r++) {
				String riga = Util.formNum(3, r);
				for (int c = 1; c <= 2; c++) {
					String colonna = Util.formNum(3, c);
					codice = quadro + riga + colonna + modulo;
					if (doc.dich.esisteCampo(codice))
						DIA(d.getInf().CONFERMA, "4200", codice, S(codice));
				}
			}
			return;
		}

		
			// For any other usage, column 001 of rows primaRiga and primaRiga+3 must stay empty,
			// else 4201.
			codice = quadro + Util.formNum(3, primaRiga) + "001" + modulo;
			if (doc.dich.esisteCampo(codice))
				DIA(d.getInf().CONFERMA, "4201", codice, "");
		    codice = quadro + Util.formNum(3, primaRiga + 3) + "001" + modulo;
						if (doc.dich.esisteCampo(codice))
					DIA(d.getInf().CONFERMA, "4201", codice, "");
			
			
	}

}
