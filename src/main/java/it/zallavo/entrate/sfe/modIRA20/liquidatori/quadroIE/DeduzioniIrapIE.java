/*
 * Declares an IE variant of the IRAP deduction checks that only forwards every constructor
 * argument to DeduzioniIrapIP. It therefore inherits that class's limit checks, but the
 * net-production checks there run only for section IP.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIE;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIP.DeduzioniIrapIP;

public class DeduzioniIrapIE extends DeduzioniIrapIP {

	public DeduzioniIrapIE(int rc, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, int rigaTotaleValoreDellaProduzione, long limiteDeduzioni,
			long limiteDeduzioniOltre12Mesi) {
		super(rc, deduzioniMapping, d, doc, quadroDaLiquidare, rigaTotaleValoreDellaProduzione, limiteDeduzioni,
				limiteDeduzioniOltre12Mesi);
	}

}
