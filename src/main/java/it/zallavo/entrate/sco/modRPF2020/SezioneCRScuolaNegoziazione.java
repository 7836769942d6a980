/*
 * Checks upper limits on CR fields in each module. Fields 001 and 003 of row primaRiga may not
 * exceed 100000, and field 001 of the following row may not exceed 250. Each breach is reported as
 * a blocking 1027 that carries the limit.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCRScuolaNegoziazione extends Sezione {

	public SezioneCRScuolaNegoziazione (Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga) {
		super(d, doc, "CR", numMaxMod, primaRiga);
	}

	@Override protected void liquidaComponente () {
		String codice;
		String riga = Util.formNum(3, primaRiga);;
		String modulo;
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++ ) {
			modulo = Util.formNum(8, indmod);

			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				codice = quadro + Util.formNum(3, primaRiga) + "001" + modulo;
				if (L(codice) > 100000) {
					DIA (d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 100000L);
				}
				codice = quadro + Util.formNum(3,primaRiga) + "003" + modulo;
				if (L(codice) > 100000) {
					DIA (d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 100000L);
				}
			}
			// rigo successivo, controllato per ogni modulo
			codice = quadro + Util.formNum(3, primaRiga + 1) + "001" + modulo;
			if (L(codice) > 250) {
				DIA (d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 250L);
			}
		}
	}
}
