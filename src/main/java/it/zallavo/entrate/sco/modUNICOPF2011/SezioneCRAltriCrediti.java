/*
 * Settles the CR row given as primaRiga in each module that contains it. It warns when column 1 is
 * zero, sets column 5 to column 2 plus column 3 minus column 4 floored at zero, and checks that
 * value for equality with CONFERMA severity.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneCRAltriCrediti extends Sezione {
	public SezioneCRAltriCrediti(ContenutoDocumento doc, long numMaxMod,int primaRiga) {
		super(doc, "CR", numMaxMod, primaRiga);

	}
	protected void liquidaComponente() {
		String riga = Util.formNum(3, primaRiga);
		long calcolato=0;
		for(int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modulo = Util.formNum(8, indmod);			

			// Modules without this row are skipped entirely, so they get neither the warning nor a
			// column 5 value.
			if (doc.dich.esisteQuadroRigaModello(quadro, riga,modulo)) {
				String codice=quadro+riga+"001"+modulo;
				if (L(codice)==0)DIA(Costanti.WARNING_CONTROLLI, "1016", codice, "");
				codice=quadro+riga+"005"+modulo;	
				calcolato = 
					L(quadro+riga+"002"+modulo)+
					L(quadro+riga+"003"+modulo)-
					L(quadro+riga+"004"+modulo);
				// Example: 500 plus 100 minus 700 gives -100, stored as 0.
				if (calcolato < 0) calcolato = 0; 
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato,Costanti.CONFERMA);

			}			
		}
	}	
}
