/*
 * Checks the detail rows of one module in an extraordinary-operations section. Every check is a
 * blocking error. Field 001 is required (1016), fields 002 and 003 may not both be zero (4154),
 * and each may not exceed the same field on row primaRiga in the module that determinaModuloTotale
 * picks (4152, 4153). No field is computed or written.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

public class OpStraordinarieAvanzo extends OpStraordinarieDisavanzo {

	public OpStraordinarieAvanzo(ContenutoDocumento doc, String quadro,
			long numMod, int primaRiga, int ultimaRiga, int primaRigaSezione) {
		super(doc, quadro, numMod, primaRiga, ultimaRiga, primaRigaSezione);
	}
	
	protected void liquidaComponente() {
		String modulo = Util.formNum(8, numMod);
		// Limits are read from this totals module, which can differ from the module being checked.
		String moduloTotali = Util.formNum(8, determinaModuloTotale());
		
		// Row primaRiga holds the limits, so the checks start at the row after it and include
		// ultimaRiga.
		for(int r = primaRiga+1; r <= ultimaRiga; r++) {
			String riga = Util.formNum(3, r);
			// Rows absent in this module are skipped without any diagnostic.
			if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				String codice = quadro + riga + "001" + modulo;
				if(!doc.dich.esisteCampo(codice))
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
				codice = quadro + riga + "002" + modulo;
				if(
					L(codice) == 0 &&
					L(quadro + riga + "003" + modulo) == 0)
						DIA(Costanti.BLOCCANTE_NO_BP, "4154", codice, "");
				codice = quadro + riga + "002" + modulo;
				if(
					L(codice) > L(quadro + Util.formNum(3, primaRiga) + "002" + moduloTotali))
						DIA(Costanti.BLOCCANTE_NO_BP, "4152", codice, S(codice), L(quadro + Util.formNum(3, primaRiga) + "002" + moduloTotali));
				codice = quadro + riga + "003" + modulo;
				if(
					L(codice) > L(quadro + Util.formNum(3, primaRiga) + "003" + moduloTotali))
						DIA(Costanti.BLOCCANTE_NO_BP, "4153", codice, S(codice), L(quadro + Util.formNum(3, primaRiga) + "003" + moduloTotali));
			}
		}
	}
}
