/*
 * Works on a section whose quadro is passed in, over every row from primaRiga to ultimaRiga.
 * preliquidaComponente removes the declared column 002 and, outside RQ, column 004.
 * liquidaComponente then, for each module, requires column 001, recomputes 002 as 4 percent of 001
 * and, outside RQ, computes 004 as 002 less 003, floored at zero.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneRivalutazioneTerreni extends Sezione {

	protected void preliquidaComponente() {

		for (int indriga = primaRiga; indriga<=ultimaRiga;indriga++) {
			// The column is removed by row and column only, with no module in the key.
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3,indriga) + "002");
			// Questa colonna NON esiste in RQ
			if (!quadro.equals("RQ"))
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3,indriga) + "004");
		}
	}


	protected void liquidaComponente() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8,indmod);
			for (int indriga = primaRiga; indriga<=ultimaRiga;indriga++) {

				String riga = Util.formNum(3,indriga);
				if (!doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
					continue;

				if (D(quadro + riga + "001" + modulo) == 0)
					DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, ""); // mod. obb. non trovato
				
				// Imposta sostitutiva j-esima dovuta
				String codice = quadro + riga + "002" + modulo;
				// The value is not rounded: 001 = 12345 gives 493.8. A value more than 1.0 away
				// from it raises 1018.
				double comodo = D(quadro + riga + "001" + modulo)*0.04;
				inserisciCampo(codice, comodo);
				if (Math.abs(D(codice)-comodo)>1.0)
					DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);

				// Questa colonna NON esiste in RQ
				if (!quadro.equals("RQ")) {
					codice = quadro + riga + "004" + modulo;
					// Example: 002 = 400 and 003 = 150 give 250, while 003 = 500 gives 0.
					comodo = D(quadro + riga + "002" + modulo)-
					D(quadro + riga + "003" + modulo);
					if (comodo < 0) comodo = 0.0;
					inserisciCampo(codice, comodo);
					controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);
				}
			}
		}
	}

	public SezioneRivalutazioneTerreni(Trace d,ContenutoDocumento doc,String quadro,long numMaxMod,int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod,primaRiga,ultimaRiga);
	}

}
