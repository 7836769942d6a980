package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIP;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA19.sezioni.DeduzioniIrap;

/**
 * Deductions of quadro IP: a tax period longer than 12 months (B49 to B50) is checked against its
 * own limit, a shorter one against the ordinary limit of the parent.
 */
public class DeduzioniIrapIP extends DeduzioniIrap {

	protected long limiteDeduzioniOltre12Mesi;

	public DeduzioniIrapIP(int rc, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
			int rigaTotaleValoreDellaProduzione, long limiteDeduzioni, long limiteDeduzioniOltre12Mesi) {
		super(rc, deduzioniMapping, d, doc, quadroDaLiquidare, rigaTotaleValoreDellaProduzione, limiteDeduzioni);
		this.limiteDeduzioniOltre12Mesi = limiteDeduzioniOltre12Mesi;
	}

	@Override
	protected void controllaLimiteUlterioreDeduzione(int rc) {
		if (isPeriodoImpostaMaggioreDi12Mesi(S("B49"), S("B50"))) {
			long totaleUlterioreDeduzioneIS = L("IS04200300000001");
			String ulterioreDeduzione = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione);
			if (L(ulterioreDeduzione) + totaleUlterioreDeduzioneIS > limiteDeduzioniOltre12Mesi) {
				DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limiteDeduzioniOltre12Mesi));
			}
		} else {
			super.controllaLimiteUlterioreDeduzione(rc);
		}
	}

}
