/*
 * Reuses the IP deduction checks unchanged for quadro IE by forwarding every argument to
 * DeduzioniIrapIP. The IP-only branch there runs only when quadro equals "IP". The primitive
 * beyond-12-months limit autoboxes, so it is never null here.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIE;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIP.DeduzioniIrapIP;

public class DeduzioniIrapIE extends DeduzioniIrapIP {

    public DeduzioniIrapIE(int rc, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rigaTotaleValoreDellaProduzione, long limiteDeduzioni, long limiteDeduzioniOltre12Mesi) {
        super(rc, deduzioniMapping, d, doc, quadroDaLiquidare, rigaTotaleValoreDellaProduzione, limiteDeduzioni, limiteDeduzioniOltre12Mesi);
    }
	
}
