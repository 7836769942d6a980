/*
 * Processes the land revaluation rows primaRiga through ultimaRiga of a quadro in every module.
 * Column 002 becomes 4% of column 001. Outside quadro RQ, column 004 becomes column 002 minus
 * column 003, with a floor of zero. Preliquidation first removes those derived columns, and
 * liquidation then recomputes them.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneRivalutazioneTerreni extends Sezione {

	public SezioneRivalutazioneTerreni(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}
	
	@Override
	protected void preliquidaComponente() {
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + "002");
			if (!quadro.equals("RQ")) doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + "004");
		}
	}
	
	protected void liquidaComponente() {
		String riga, modulo, codice;
		double comodo;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8,indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
					// A zero base in column 001 raises diagnostic 1016 at CONFERMA level, but the
					// row is still computed.
					if (D(quadro+riga+"001"+modulo)==0) DIA(d.getInf().CONFERMA, "1016", quadro+riga+"001"+modulo, "");
					codice = quadro + riga + "002" + modulo;
					comodo = D(quadro + riga + "001" + modulo) * 0.04;
					inserisciCampo(codice, comodo);
					// Diagnostic 1018 fires only when the value read back by D differs from 4% by
					// more than 1. For example, a base of 1000 gives 40, so 41 passes.
					if (Math.abs(D(codice) - comodo)>1 ) DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
					if (!quadro.equals("RQ")) {
						codice = quadro + riga + "004" + modulo;
						comodo = D(quadro + riga + "002" + modulo) - D(quadro + riga + "003" + modulo);
						// For example, 002 = 40 and 003 = 50 would give -10, so the field gets 0.
						if (comodo < 0 ) comodo = 0;
						inserisciCampo(codice,comodo);
						controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);
					}
				}
			}
		}
	}
}
