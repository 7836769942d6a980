/*
 * Net production for quadro IE, which differs from its parent only in the deductions handler it
 * builds. The constructor forwards every argument unchanged.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIE;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA2014.ProduzioneNetta;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.DeduzioniIrap;

public class ProduzioneNettaIE extends ProduzioneNetta {

	public ProduzioneNettaIE(DeduzioniMapping deduzioniMap, Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga, int ultimaRiga, int numeroSezioni, long limiteDeduzioni) {
		super(deduzioniMap, d, doc, quadro, primaRiga, ultimaRiga, numeroSezioni, limiteDeduzioni);
	}

	/**
	 * rc, the mapping and the total row pass straight through, and limiteUlterioreDeduzione
	 * becomes the ordinary deduction limit.
	 */
	@Override
	protected DeduzioniIrap getLiquidatoreDeduzioni(int rc, DeduzioniMapping deduzioniMapping, int rigaTotale, long limiteUlterioreDeduzione) {
		// Over-12-month limit for IE is 14700, while IP uses 19000; the ordinary limit comes from
		// the caller unchanged.
		return new DeduzioniIrapIE(rc, deduzioniMapping, d, doc, quadro, rigaTotale, limiteUlterioreDeduzione, 14700);
	}

}
