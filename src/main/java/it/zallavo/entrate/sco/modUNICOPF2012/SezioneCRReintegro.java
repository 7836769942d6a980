/*
 * For each CR module that has row primaRiga, warns (1016) when column 1 or column 2 is zero. It
 * blocks with diagnostic 1417 when column 5 exceeds column 3; equal values pass. Nothing is
 * computed or written, so the only effect is diagnostics.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneCRReintegro extends Sezione {

	public SezioneCRReintegro(Trace d,ContenutoDocumento doc, long numMaxMod, int primaRiga) {
		super(d,doc, "CR", numMaxMod, primaRiga );
	}
	@Override
	protected void liquidaComponente() {
		String riga = Util.formNum(3,primaRiga);
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8,indmod);
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				String codice = quadro+riga+"001" + modulo;
				if (L(codice)==0) DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "");
				codice = quadro+riga+"002" + modulo;
				if (L(codice)==0) DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "");
				// Rebuilds the same three-digit row as riga, so column 5 is read from this module.
				codice = quadro+Util.formNum(3,primaRiga)+"005" + modulo;
				if (L(codice) > L(quadro+Util.formNum(3,primaRiga)+"003"+modulo)) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "1417", codice, S(codice));
			}
		}
	}
}
