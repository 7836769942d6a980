/*
 * Checks quadro L for one subject: in each module, rows 1 and 2 must have columns 1 and 2 either
 * both positive or both zero, and then ControlloCongrQuadroL runs.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class QuadroL extends ControlloQuadro implements Costanti730 {

	public QuadroL(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
	super(d, doc, QuadroContabile.QUADROL, soggetto);
	}

	@Override
	protected void liquidaComponente() {
		int maxMod = doc.getMaxModulo(quadro);
		for (int i = 1; i < maxMod+1; i++) {
			for (int r = 1; r < 3; r++) {
				// A filled column 1 or 2 without its partner raises 2120, reported on column 1 of
				// that row.
				if ((L(r, 1, i) > 0 && L(r, 2, i) == 0) || (L(r, 1, i) == 0 && L(r, 2, i) > 0))
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "2120", creaCodiceQuadro(r, 1, i), "", "");
				}
			}
		}
		
		// The congruence check runs at severity 4 when ASSISTENZA is set and at BLOCCANTE_NO_BP
		// otherwise.
		int rcAppo = d.getInf().ASSISTENZA?4:d.getInf().BLOCCANTE_NO_BP;
		new ControlloCongrQuadroL(d, doc, soggetto, rcAppo).liquida();
		
	}

}
