/*
 * Adapts the shared net production calculation to quadro IP. Construction hands every argument
 * unchanged to ProduzioneNetta. The only change is the factory for the deductions checker, which
 * returns the IP subclass of DeduzioniIrap.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIP;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA2014.ProduzioneNetta;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.DeduzioniIrap;

public class ProduzioneNettaIP extends ProduzioneNetta {

	public ProduzioneNettaIP(DeduzioniMapping deduzioniMap, Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga, int ultimaRiga, int numeroSezioni, long limiteDeduzioni) {
		super(deduzioniMap, d, doc, quadro, primaRiga, ultimaRiga, numeroSezioni, limiteDeduzioni);
	}

	/**
	 * Each call builds a new checker from the given error code, mapping, total row and
	 * further-deduction limit, plus this section's trace, document and quadro.
	 */
	@Override
	protected DeduzioniIrap getLiquidatoreDeduzioni(int rc, DeduzioniMapping deduzioniMapping, int rigaTotale, long limiteUlterioreDeduzione) {
		// Over-12-month limit for IP is 19000; IE uses 14700 for the same check.
		return new DeduzioniIrapIP(rc, deduzioniMapping, d, doc, quadro, rigaTotale, limiteUlterioreDeduzione, 19000);
	}

}
