/*
 * Recomputes two derived columns on every row of every module. Column 003 is column 001 times
 * column 002 over 100, rounded. Column 005 is column 003 minus column 004, floored at zero.
 * preliquidaComponente deletes both columns over the row range before liquidaComponente rebuilds
 * them. Rows absent from a module are skipped.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Sezioni per Partecipazioni Rivalutate
 *
 */

public class SezionePartecipazioniRivalutate extends Sezione {

	public SezionePartecipazioniRivalutate(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d,doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

	@Override
	protected void preliquidaComponente() {
		// Elimina i campi calcolati prima della liquidazione
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + "003");
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + "005");
		}
	}

	@Override
	protected void liquidaComponente() {
		// Modules run from 1 to getNumMaxMod and rows from primaRiga to ultimaRiga inclusive.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					// A zero column 001 is flagged 1016 at level 4, but the row is still computed.
					if (D(quadro + riga + "001" + modulo) == 0) {
						DIA(4, "1016", quadro + riga + "001" + modulo, "");
					}
					// For example, 50000 times 20 over 100 gives 10000.
					double comodo = Math.round(
							D(quadro + riga + "001" + modulo) * 
							D(quadro + riga + "002" + modulo) / 100
					);
					String codice = quadro + riga + "003" + modulo;
					inserisciCampo(codice, comodo, d.getInf().CONFERMA);
					controllaMoltiplicazione(codice, comodo, d.getInf().CONFERMA);
					codice = quadro + riga + "005" + modulo;
					// Column 003 is read after the inserisciCampo call above, so these steps must
					// keep this order. For example, 10000 minus 12000 gives -2000, which the next
					// line raises to 0.
					comodo = Math.round(
							D(quadro + riga + "003" + modulo) -  
							D(quadro + riga + "004" + modulo));
					if (comodo < 0) comodo = 0;
					inserisciCampo(codice, comodo,d.getInf().CONFERMA);
					controllaUguaglianza(codice, comodo,d.getInf().CONFERMA);

				}
			}
		}
	}
}
