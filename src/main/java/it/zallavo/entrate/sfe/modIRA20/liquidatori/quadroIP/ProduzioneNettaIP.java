/*
 * Specialises net-production handling for quadro IP. Construction forwards everything to
 * ProduzioneNetta, and the overridden factory returns a DeduzioniIrapIP for the deduction section.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIP;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA20.ProduzioneNetta;
import it.zallavo.entrate.sfe.modIRA20.sezioni.DeduzioniIrap;

public class ProduzioneNettaIP extends ProduzioneNetta {
	
	/**
	 * limiteDeduzioni and limiteDeduzioniOltre12 reach only the superclass. The IP deduction
	 * section built below does not use them.
	 */
	public ProduzioneNettaIP(DeduzioniMapping deduzioniMap, Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
			int primaRiga, int ultimaRiga, int numeroSezioni, long limiteDeduzioni, Long limiteDeduzioniOltre12) {
		super(deduzioniMap, d, doc, quadroDaLiquidare, primaRiga, ultimaRiga, numeroSezioni, limiteDeduzioni, limiteDeduzioniOltre12);
	}

	/**
	 * The returned DeduzioniIrapIP reads the same document and quadro as this object, because it
	 * is built from the inherited d, doc and quadro fields.
	 */
	@Override
	protected DeduzioniIrap getLiquidatoreDeduzioni(int rc, DeduzioniMapping deduzioniMapping, int rigaTotale, long limiteUlterioreDeduzione, Long limiteUlterioreDeduzioneOltre) {
		// The limit passed in is ignored: IP always uses 13000 within 12 months and no
		// over-12-months limit.
		return new DeduzioniIrapIP(rc, deduzioniMapping, d, doc, quadro, rigaTotale,
				13000, null);
	}
}
