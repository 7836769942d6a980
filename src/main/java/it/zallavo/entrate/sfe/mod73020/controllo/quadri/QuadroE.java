/*
 * Runs the quadro E check by delegating to two sub-checks, QuadroE1 and QuadroE2. Both are built
 * with the same trace, document and subject.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.sfe.mod73021.controllo.quadri.ControlloQuadroE;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroE1;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroE2;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.OneriDeducibili;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.OneriDetraibili;

public class QuadroE extends ControlloQuadroE implements Costanti730, OneriDetraibili, OneriDeducibili {

	/**
	 * Both parts are created in the constructor and reused on every call to liquidaComponente.
	 */
	ControlloQuadroE quadroE1;
	ControlloQuadroE quadroE2;

	public QuadroE(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, soggetto);
		quadroE1 = new QuadroE1(d, doc, soggetto);
		quadroE2 = new QuadroE2(d, doc, soggetto);
	}

	/**
	 * Runs QuadroE1 first and QuadroE2 second. This method adds no checks of its own.
	 */
	@Override
	protected void liquidaComponente() {
		quadroE1.liquida();
		quadroE2.liquida();
	}

}
