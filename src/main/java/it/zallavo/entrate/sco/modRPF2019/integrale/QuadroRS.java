/*
 * Before liquidation, removes three RS fields from the declaration: row 020 column 001, and column
 * 010 of rows 021 and 022. The class adds no checks of its own.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRS extends Quadro {
	protected void preliquidaComponente() {
		doc.dich.eliminaQuadroRigaColonna(quadro,"020","001");
		doc.dich.eliminaQuadroRigaColonna(quadro,"021","010");
		doc.dich.eliminaQuadroRigaColonna(quadro,"022","010");
	}
	public QuadroRS(Trace d,ContenutoDocumento doc,String quadroDaLiquidare) {
		super(d,doc,"RS",quadroDaLiquidare);
	}
}
