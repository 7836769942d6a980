/*
 * Delegates every quadro A check to a SezioneTerreni section that spans all modules of the quadro;
 * the class itself reads no field.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneTerreni;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
 * 
 * Controlli Quadro A
 *
 */
public class QuadroA extends ControlloQuadro implements Costanti730 {

	public QuadroA(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, QuadroContabile.QUADROA,soggetto);
	}

	@Override
	protected void liquidaComponente() {
		// The terreni section covers rows 1 to 6 across all modules of quadro A.
		Sezione sez = new SezioneTerreni(d, doc, quadro, doc.getMaxModulo(quadro), 1, 6);
		// Unlike QuadroC and QuadroD, no return code is merged into a global value after the
		// section runs.
		sez.liquida();
	}
}
