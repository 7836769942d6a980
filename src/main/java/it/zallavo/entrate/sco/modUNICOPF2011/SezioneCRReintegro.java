/*
 * Validates the CR row given as primaRiga in each module that contains it, without computing
 * anything. Each zero in column 1 or column 2 gets its own warning 1016. A column 4 above column 3
 * raises blocking 1417.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneCRReintegro extends Sezione {
	public SezioneCRReintegro(ContenutoDocumento doc, long numMaxMod,int primaRiga) {
		super(doc, "CR", numMaxMod, primaRiga);
	}
	protected void liquidaComponente() {
		String riga = Util.formNum(3, primaRiga);
		for(int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modulo = Util.formNum(8, indmod);			
			if (doc.dich.esisteQuadroRigaModello(quadro, riga,modulo)) {
				String codice=quadro+riga+"001"+modulo;
				if (L(codice)==0)DIA(Costanti.WARNING_CONTROLLI, "1016", codice, "");
				codice=quadro+riga+"002"+modulo;
				if(L(codice)==0)DIA(Costanti.WARNING_CONTROLLI, "1016", codice, "");
				codice=quadro+Util.formNum(3,primaRiga)+"004"+modulo;
				// Example: column 3 of 1000 with column 4 of 1200 reports 1417 on column 4. Equal
				// values pass.
				if(L(codice)>L(quadro+Util.formNum(3,primaRiga)+"003"+modulo)) DIA(Costanti.BLOCCANTE_NO_BP, "1417", codice, S(codice));
			}
		}	
	}
	
}
