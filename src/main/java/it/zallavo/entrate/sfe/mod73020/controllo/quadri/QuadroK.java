/*
 * Validates quadro K by building two checkers on each call from the inherited trace, document and
 * quadro. The class keeps no state of its own.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori2025.AmministratoriCond;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class QuadroK extends ControlloQuadro {
	/**
	 * This field is public, static and not final, so a change made elsewhere alters the row limit
	 * used by every later call.
	 */
	public static int MAX_RIGO = 9;

	public QuadroK(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, QuadroContabile.QUADROK,soggetto);
	}

	@Override
	protected void liquidaComponente() {
		// Row checks cover up to MAX_RIGO rows, then the congruence check runs with blocking
		// severity.
		new AmministratoriCond(d, doc, quadro, "", MAX_RIGO).liquida();
		// Only this check receives soggetto.
		new ControlloCongrQuadroK(d, doc, soggetto, d.getInf().BLOCCANTE_NO_BP).liquida();
	}
}
