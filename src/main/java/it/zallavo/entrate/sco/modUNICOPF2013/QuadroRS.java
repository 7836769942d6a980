/*
 * Prepares quadro RS by removing three row/column entries from the declaration in
 * preliquidaComponente; the rest of the settlement comes from the base Quadro.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRS extends Quadro {

	public QuadroRS(Trace d, ContenutoDocumento doc,String quadroDaLiquidare) {
		super(d, doc, "RS",quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente() {
		// elimina le colonne RS020/001, RS021/010 e RS022/010 prima della liquidazione
		doc.dich.eliminaQuadroRigaColonna(quadro, "020", "001");
		doc.dich.eliminaQuadroRigaColonna(quadro, "021", "010");
		doc.dich.eliminaQuadroRigaColonna(quadro, "022", "010");

	}
}
