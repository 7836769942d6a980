/*
 * Net production for the IE quadro. It keeps all of ProduzioneNetta's behaviour and only makes the
 * deduction step use DeduzioniIrapIE.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIE;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA20.ProduzioneNetta;
import it.zallavo.entrate.sfe.modIRA20.sezioni.DeduzioniIrap;

public class ProduzioneNettaIE extends ProduzioneNetta {
	
	public ProduzioneNettaIE(DeduzioniMapping deduzioniMap, Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
			int primaRiga, int ultimaRiga, int numeroSezioni, long limiteDeduzioniEntro, Long limiteDeduzioniOltre) {
		// All arguments, including numeroSezioni and both limits, are forwarded unchanged.
		super(deduzioniMap, d, doc, quadroDaLiquidare, primaRiga, ultimaRiga, numeroSezioni, limiteDeduzioniEntro, limiteDeduzioniOltre);
	}

	/**
	 * Unlike IP, IE passes on the limit received from ProduzioneNetta and the field
	 * ulterioreDeduzione4 as the over-12-months limit.
	 */
	@Override
	protected DeduzioniIrap getLiquidatoreDeduzioni(int rc, DeduzioniMapping deduzioniMapping, int rigaTotale,
			long limiteUlterioreDeduzione, Long limiteUlterioreDeduzioneOltre) {
		// ulterioreDeduzione4 is not declared in this class, so it comes from ProduzioneNetta. The
		// parameter limiteUlterioreDeduzioneOltre plays no part in the result.
		return new DeduzioniIrapIE(rc, deduzioniMapping, d, doc, quadro, rigaTotale,
				limiteUlterioreDeduzione, ulterioreDeduzione4);
	}

}
