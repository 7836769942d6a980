/*
 * Recomputes the derived columns of a range of repeated rows, from primaRiga to ultimaRiga, in
 * every module. Before liquidation, columns 003 and 005 are cleared, and column 005 is skipped for
 * quadro RQ. Liquidation then visits each module up to getNumMaxMod() and each row found in it. It
 * checks that column 1 is non-zero and that column 2 is present and holds 2 or 4. It then derives
 * column 3 from these two, and column 5 from columns 3 and 4, raising diagnostic 1018 when a
 * stored value differs from the computed one.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezionePartecipazioniRivalutate extends Sezione {

	public SezionePartecipazioniRivalutate(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

	protected void preliquidaComponente() {
		int indriga;
		
		for (indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + "003");

			if (!quadro.equals("RQ")) {
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + "005");
			}
		}	
	}	
	
	protected void liquidaComponente() {

		String riga, modulo;
		int indmod, indriga;
		double comodo;

		for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			// ripetizione sui moduli
			modulo = Util.formNum(8, indmod);

			for (indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				riga = Util.formNum(3, indriga);

				// controllo se il rigo esiste nel modulo
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {

					// colonna 1
					if (D(quadro + riga + "001" + modulo) == 0) {
						DIA(4, "1016", quadro + riga + "001" + modulo, "");
					}

					// colonna 2
					if (!doc.esisteCampo(quadro + riga + "002" + modulo)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modulo, "");
					} else {
						// Column 2 is a percentage, and only the rates 2 and 4 are accepted.
						if (D(quadro + riga + "002" + modulo) != 2
								&& D(quadro + riga + "002" + modulo) != 4) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "002" + modulo, S(quadro + riga + "002" + modulo), "");
						}
					}

					// colonna 3
					comodo = Math.round(D(quadro + riga + "001" + modulo) * D(quadro + riga + "002" + modulo) / 100);
					// Column 3 is column 1 times the column 2 rate over 100, rounded; for example,
					// 10000 at rate 4 gives 400.
					inserisciCampo(quadro + riga + "003" + modulo, comodo);
					if (D(quadro + riga + "003" + modulo) != comodo) {
						DIA(d.getInf().CONFERMA, "1018", quadro + riga + "003" + modulo, S(quadro + riga + "003" + modulo), comodo);
					}

					/* colonna 5
					 * il quadro RQ non prevede la colonna 005
					 */
					if (!quadro.equals("RQ")) {
						// Column 3 minus column 4, floored at zero: 400 minus 500 gives 0, not
						// -100.
						comodo = Math.round(D(quadro + riga + "003" + modulo) - D(quadro + riga + "004" + modulo));
						if (comodo < 0) {
							comodo = 0;
						} 

						inserisciCampo(quadro + riga + "005" + modulo, comodo);
						if (D(quadro + riga + "005" + modulo) != comodo) {
							DIA(d.getInf().CONFERMA, "1018", quadro + riga + "005" + modulo, S(quadro + riga + "005" + modulo), comodo);
						}
					}	
				}
			}
		}
	}	
}
