/*
 * Checks the additional deduction field named by deduzioniMap against caps. A flat limit applies
 * to periods not longer than 12 months and includes the IS deduction. For quadro IP with a
 * positive GEIE quota in IS, further caps are proportional to the IP net value. Each breach logs
 * error 1027 and calls DIA with rc, the field and the cap as text.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIP;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA21.sezioni.DeduzioniIrap;
import it.zallavo.entrate.sfe.utility.Utility;

public class DeduzioniIrapIP extends DeduzioniIrap {
	// Limite dell'ulteriore deduzione per periodi entro i 12 mesi
    protected long limiteDeduzioniEntro12Mesi;
    
    public DeduzioniIrapIP(int rc, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rigaTotaleValoreDellaProduzione, long limiteDeduzioniEntro12Mesi, Long limiteDeduzioniOltre12Mesi) {
        super(rc, deduzioniMapping, d, doc, quadroDaLiquidare, rigaTotaleValoreDellaProduzione, limiteDeduzioniEntro12Mesi, limiteDeduzioniOltre12Mesi);
        // Kept here because controllaLimiteUlterioreDeduzione reads it, even though the superclass
        // also receives it.
        this.limiteDeduzioniEntro12Mesi = limiteDeduzioniEntro12Mesi;
    }
	
	protected void controllaLimiteUlterioreDeduzione(int rc) {
        // Both period tests read the same two fields, B22 and B23.
        boolean periodoImpostaMaggiore12Mesi = isPeriodoImpostaMaggioreDi12Mesi(S("B22"), S("B23"));
        boolean periodoImpostaUgualeA12Mesi = isPeriodoImpostaUgualeA12Mesi(S("B22"), S("B23"));
		String ulterioreDeduzione = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione);
		long quotaGeieIS=L("IS04200200000001"); // Quota GEIE da Quadro IS
		long totaleUlterioreDeduzioneIS = L("IS04200300000001"); // Cuneo fiscale da Quadro IS
	    // ProduzioneNettaIP sets this to 13000.
	    long limite = limiteDeduzioniEntro12Mesi;
	    
        // Il limite non viene verificato se il periodo d'imposta supera i 12 mesi
	    if (!periodoImpostaMaggiore12Mesi &&
	        L(ulterioreDeduzione) + totaleUlterioreDeduzioneIS > limite) {
	        Utility.stampaErrore(1027, new Exception().getStackTrace()[0]);
			DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), limite+"");
		}
		
		if(quadro.equals("IP")) {
		    // IP net value: row 66 minus rows 67 to 72.
		    long a = L("IP06600100000001")-
		             L("IP06700100000001") - 
		             L("IP06800100000001") - 
		             L("IP06900100000001") - 
		             L("IP07000100000001") - 
		             L("IP07100100000001") - 
		             L("IP07200100000001");

            // A positive quota keeps the division by quotaGeieIS below from dividing by zero.
            if (quotaGeieIS > 0) {
                // Multiplication runs first, so the cap stays proportional: a=250, quota=100, IS
                // deduction=40 gives 250*40/100=100.
                if(L(ulterioreDeduzione) > a * totaleUlterioreDeduzioneIS / quotaGeieIS) {
                    Utility.stampaErrore(1027, new Exception().getStackTrace()[0]);
                    DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), a * totaleUlterioreDeduzioneIS / quotaGeieIS + "");
                }
    	        // Only periods of exactly 12 months run these two checks; shorter or longer
    	        // periods skip them.
    	        if(periodoImpostaUgualeA12Mesi) {
                    // Quota del limite proporzionale al valore del quadro IP
                    if(L(ulterioreDeduzione) > limite * a / (a + quotaGeieIS)) {
                        Utility.stampaErrore(1027, new Exception().getStackTrace()[0]);
                        DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), limite * a / (a + quotaGeieIS) + "");
                    }
                    // The IS deduction may not exceed the quota minus the IP deduction; with quota
                    // 100 and 30 declared in IP, IS is capped at 70.
                    if(totaleUlterioreDeduzioneIS > quotaGeieIS - L(ulterioreDeduzione)) {
                        Utility.stampaErrore(1027, new Exception().getStackTrace()[0]);
                        DIA(rc, "1027", "IS04200300000001", S("IS04200300000001"), quotaGeieIS - L(ulterioreDeduzione) + "");
                    }
    	        }
	        }
		}
	}
}
