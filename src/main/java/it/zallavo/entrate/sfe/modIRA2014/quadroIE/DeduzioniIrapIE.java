/*
 * Gives the IE section the same IRAP deduction checks as DeduzioniIrapIP, including the separate
 * cap used when the tax period is longer than twelve months.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIE;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA2014.quadroIP.DeduzioniIrapIP;

public class DeduzioniIrapIE extends DeduzioniIrapIP {

	public DeduzioniIrapIE(int rc, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			int rigaTotaleValoreDellaProduzione, long limiteDeduzioni, long limiteDeduzioniOltre12Mesi) {
		// Forwards every argument unchanged, so an IE instance behaves exactly like an IP one.
		super(rc, deduzioniMapping, d, doc, quadroDaLiquidare, rigaTotaleValoreDellaProduzione, limiteDeduzioni, limiteDeduzioniOltre12Mesi);
	}

	
}
