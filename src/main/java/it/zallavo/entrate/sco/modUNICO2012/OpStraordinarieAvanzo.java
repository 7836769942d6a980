/*
 * Checks the detail rows of one module against the totals row of the operation section. Detail
 * rows run from primaRiga+1 to ultimaRiga. Their columns 002 and 003 must not exceed the same
 * columns of primaRiga in the module that determinaModuloTotale picks. Every diagnostic here is
 * BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class OpStraordinarieAvanzo extends OpStraordinarieDisavanzo {

	public OpStraordinarieAvanzo(Trace d, ContenutoDocumento doc, String quadro,
			long numMod, int primaRiga, int ultimaRiga, int primaRigaSezione) {
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga, primaRigaSezione);		
	}
	
	

	@Override
	protected void liquidaComponente() {
		
		String modulo = Util.formNum(8, numMod);
		String moduloTotali = Util.formNum(8, determinaModuloTotale());
		
		// Only rows present in this module are checked. Row primaRiga itself is skipped because it
		// holds the totals.
		for(int r=primaRiga+1;r<=ultimaRiga;r++) {
			String riga = Util.formNum(3,r);
			if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
				String codice = quadro + riga + "001" + modulo;
				if (!doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				
				// almeno una tra le colonne 002 e 003 deve essere compilata
				codice = quadro + riga + "002" + modulo;				
				// Both columns at zero give 4154 on column 002.
				if (L(codice) == 0 && L(quadro + riga + "003" + modulo) == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4154", codice, "");
				
				codice = quadro + riga + "002" + modulo;
				if (L(codice) >  L(quadro + Util.formNum(3,primaRiga) + "002" + moduloTotali))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4152", codice, S(codice), L(quadro + Util.formNum(3,primaRiga) + "002" + moduloTotali));

					
				codice = quadro + riga + "003" + modulo;
				if (L(codice)  > L(quadro + Util.formNum(3,primaRiga) + "003" + moduloTotali))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4153", codice, S(codice), L(quadro + Util.formNum(3,primaRiga) + "003" + moduloTotali));
				
			}
		}
		
		
	}

}
