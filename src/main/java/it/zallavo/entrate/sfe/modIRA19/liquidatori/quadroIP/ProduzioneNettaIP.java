/*
 * Adapts the shared ProduzioneNetta logic to quadro IP and changes only which deduction checker is
 * built. The override returns a DeduzioniIrapIP. When B49 to B50 spans more than 12 months, that
 * checker adds IS04200300000001 to the further deduction and raises 1027 if the sum exceeds the
 * long-period limit. Otherwise it falls back to the ordinary limit.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIP;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA19.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA19.ProduzioneNetta;
import it.zallavo.entrate.sfe.modIRA19.sezioni.DeduzioniIrap;

/**
 * Net production of quadro IP: its deductions are checked by {@link DeduzioniIrapIP}, with the
 * further-deduction limit for periods over 12 months.
 */
public class ProduzioneNettaIP extends ProduzioneNetta {

	public ProduzioneNettaIP(DeduzioniMapping deduzioniMap, Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga, int ultimaRiga, int numeroSezioni, long limiteDeduzioni) {
		super(deduzioniMap, d, doc, quadro, primaRiga, ultimaRiga, numeroSezioni, limiteDeduzioni);
	}

	@Override
	protected DeduzioniIrap getLiquidatoreDeduzioni(int rc, DeduzioniMapping deduzioniMapping, int rigaTotale, long limiteUlterioreDeduzione) {
		// The ordinary limit comes from the caller, while the long-period limit is fixed to
		// ulterioreDeduzione3. Quadro IE uses ulterioreDeduzione4 here.
		return new DeduzioniIrapIP(rc, deduzioniMapping, d, doc, quadro, rigaTotale, limiteUlterioreDeduzione,
				CostantiIRAP.ulterioreDeduzione3);
	}

}
