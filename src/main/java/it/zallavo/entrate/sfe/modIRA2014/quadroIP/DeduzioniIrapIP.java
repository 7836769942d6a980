/*
 * Replaces the limit check on the further deduction with a separate cap whenever the tax period is
 * judged longer than twelve months. Shorter periods still go through the parent's check. The cap
 * is stored by the constructor and read only inside that override.
 */
package it.zallavo.entrate.sfe.modIRA2014.quadroIP;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.DeduzioniIrap;

public class DeduzioniIrapIP extends DeduzioniIrap {
	
	/**
	 * Cap used in place of the parent's limit when the period exceeds twelve months.
	 */
	protected long limiteDeduzioniOltre12Mesi;

	public DeduzioniIrapIP(int rc, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			int rigaTotaleValoreDellaProduzione, long limiteDeduzioni, long limiteDeduzioniOltre12Mesi) {
		super(rc, deduzioniMapping, d, doc, quadroDaLiquidare, rigaTotaleValoreDellaProduzione, limiteDeduzioni);
		this.limiteDeduzioniOltre12Mesi = limiteDeduzioniOltre12Mesi;
	}

	@Override
	protected void controllaLimiteUlterioreDeduzione(int rc) {
		// The period length comes from the helper applied to fields B49 and B50; a false result
		// hands the check back to the parent.
		boolean periodoImpostaMaggiore12Mesi = isPeriodoImpostaMaggioreDi12Mesi(S("B49"), S("B50"));
		if (periodoImpostaMaggiore12Mesi) {
			long totaleUlterioreDeduzioneIS = L("IS04200300000001");
			String ulterioreDeduzione = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione);
			long limite = limiteDeduzioniOltre12Mesi;
			// The section's own field is added to the IS total. For example, 3000 + 2500 against a
			// cap of 5000 raises 1027, reporting the field, its value and the cap.
			if(L(ulterioreDeduzione) + totaleUlterioreDeduzioneIS > limite) {
				DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limite));
			}
		} else {
			super.controllaLimiteUlterioreDeduzione(rc);
		}		
	}

	
}
