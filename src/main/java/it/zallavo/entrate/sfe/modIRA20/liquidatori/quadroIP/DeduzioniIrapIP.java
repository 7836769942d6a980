/*
 * Checks the further IRAP deduction against its caps, calling DIA with code 1027, the field, its
 * value and the breached threshold. The general cap applies to any section whose tax period is not
 * longer than 12 months. The proportional checks, which use net production and the IS GEIE share,
 * run only for section IP when that share is positive.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIP;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA20.sezioni.DeduzioniIrap;

public class DeduzioniIrapIP extends DeduzioniIrap {

	/**
	 * This is the cap for the further deduction. The same value is also scaled by net production
	 * in the 12-month IP check.
	 */
	protected long limiteDeduzioniEntro12Mesi;
	
	public DeduzioniIrapIP(int rc, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, int rigaTotaleValoreDellaProduzione, long limiteDeduzioniEntro12Mesi, Long limiteDeduzioniOltre12Mesi) {
		super(rc, deduzioniMapping, d, doc, quadroDaLiquidare, rigaTotaleValoreDellaProduzione,
				limiteDeduzioniEntro12Mesi, limiteDeduzioniOltre12Mesi);
		this.limiteDeduzioniEntro12Mesi = limiteDeduzioniEntro12Mesi;
	}
	
	protected void controllaLimiteUlterioreDeduzione(int rc) {
		// Both flags are derived from fields B22 and B23. The first gates the general cap and the
		// second gates the proportional split.
		boolean periodoImpostaMaggiore12Mesi = isPeriodoImpostaMaggioreDi12Mesi(S("B22"), S("B23"));
		boolean periodoImpostaUgualeA12Mesi = isPeriodoImpostaUgualeA12Mesi(S("B22"), S("B23"));
		String ulterioreDeduzione = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione);
		long quotaGeieIS = L("IS04200200000001");
		long totaleUlterioreDeduzioneIS = L("IS04200300000001");
		long limite = limiteDeduzioniEntro12Mesi;
		// The own deduction and the IS total together must stay within the cap. For example, 5000
		// + 4000 against a cap of 8000 triggers 1027.
		if (!periodoImpostaMaggiore12Mesi && L(ulterioreDeduzione) + totaleUlterioreDeduzioneIS > limite) {
			DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limite));
		}
		
		if (quadro.equals("IP")) {
			// Net production is the first amount minus the six that follow it.
			long produzioneNetta = L("IP06600100000001") - L("IP06700100000001") - L("IP06800100000001") - L("IP06900100000001") - L("IP07000100000001") - L("IP07100100000001")
					- L("IP07200100000001");
			// A positive share also keeps the next division from dividing by zero.
			if (quotaGeieIS>0) {
				// Multiplication runs first, so the cap stays proportional: 1000*50/300 gives 166,
				// not 3*50 = 150.
				if (L(ulterioreDeduzione) > produzioneNetta*totaleUlterioreDeduzioneIS/quotaGeieIS) {
					DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(produzioneNetta*totaleUlterioreDeduzioneIS/quotaGeieIS));
				}
				if (periodoImpostaUgualeA12Mesi) {
					// Quota del limite proporzionale alla produzione netta
					if (L(ulterioreDeduzione) > limite*produzioneNetta/(produzioneNetta+quotaGeieIS)) {
						DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limite*produzioneNetta/(produzioneNetta+quotaGeieIS)));
					}
					// The IS total may use only the share left after the own deduction. For
					// example, a share of 1000 and a deduction of 600 leave 400.
					if (totaleUlterioreDeduzioneIS > quotaGeieIS-L(ulterioreDeduzione)) {
						DIA(rc, "1027", "IS04200300000001", S("IS04200300000001"), String.valueOf(quotaGeieIS-L(ulterioreDeduzione)));
					}
				}
			}
		}
	}

}
