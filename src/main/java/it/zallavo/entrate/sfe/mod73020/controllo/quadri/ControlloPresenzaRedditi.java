/*
 * Raises blocking message 2646 when the document has no quadro C under the code that
 * QuadroContabile gives for the stored soggetto.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class ControlloPresenzaRedditi extends Liquidatore {

	Soggetto soggetto;

	public ControlloPresenzaRedditi(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc);
		this.soggetto = soggetto;
	}

	@Override
	protected void liquidaComponente() {
		
		// Only the presence of quadro C is required here. Its content is not inspected.
		String quadroC = QuadroContabile.QUADROC.getValore(soggetto);
		// The quadro code given to DIA is the one resolved for this soggetto, so the message names
		// the missing quadro.
		if (!doc.esisteQuadro(quadroC))
			DIA(d.getInf().BLOCCANTE_NO_BP, "2646",quadroC , "", "");
	}
}
