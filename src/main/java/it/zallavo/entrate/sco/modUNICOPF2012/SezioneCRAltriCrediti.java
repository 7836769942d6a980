/*
 * For each CR module that has row primaRiga, warns (1016) when column 1 is zero. It computes
 * column 5 as col2 + col3 − col4, floored at zero, writes it and checks the declared value at
 * confirmation level. Example: 1000 + 200 − 1500 gives 0.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneCRAltriCrediti extends Sezione {

	public SezioneCRAltriCrediti(Trace d,ContenutoDocumento doc, long numMaxMod, int primaRiga) {
		super(d,doc, "CR", numMaxMod, primaRiga );
	}
	@Override
	protected void liquidaComponente() {
		String riga = Util.formNum(3,primaRiga);
		long calcolato;
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8,indmod);
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				String codice = quadro+riga+"001" + modulo;
				// A zero from L also covers an empty column 1, which raises only a warning.
				if (L(codice)==0) DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "");
				codice = quadro+riga+"005" + modulo;
				calcolato = L(quadro+riga+"002" + modulo) + L(quadro+riga+"003" + modulo) - L(quadro+riga+"004" + modulo);
				if (calcolato<0) calcolato = 0;
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			}
		}
	}
}
