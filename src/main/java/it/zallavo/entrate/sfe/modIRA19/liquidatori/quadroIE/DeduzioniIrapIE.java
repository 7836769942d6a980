package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIE;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIP.DeduzioniIrapIP;

/**
 * Deductions of quadro IE: the rules of quadro IP with the limits that {@link ProduzioneNettaIE}
 * passes.
 */
public class DeduzioniIrapIE extends DeduzioniIrapIP {

	public DeduzioniIrapIE(int rc, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			int rigaTotaleValoreDellaProduzione, long limiteDeduzioni, long limiteDeduzioniOltre12Mesi) {
		super(rc, deduzioniMapping, d, doc, quadroDaLiquidare, rigaTotaleValoreDellaProduzione, limiteDeduzioni, limiteDeduzioniOltre12Mesi);
	}

}
