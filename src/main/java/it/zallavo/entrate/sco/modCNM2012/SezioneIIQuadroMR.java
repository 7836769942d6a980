/*
 * For quadro MR outside the MONDIALE case, any present row between primaRiga and ultimaRiga leads
 * to one DIA call with code 5740, and the inherited liquidation is skipped. In the MONDIALE case,
 * the inherited liquidation runs. The inherited inserisci is further restricted: it is only called
 * when both ASSISTENZA and MONDIALE are set.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteri;

public class SezioneIIQuadroMR extends SezioneDeterminazioneCreditiRedditiEsteri {

    @Override
    protected void liquidaComponente() {
        boolean errore = false;
        if (!((InfCNM) d.getInf()).MONDIALE) {
            for (int i = primaRiga; i <= ultimaRiga && !errore; i++) {
                if (doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, i))) {
                    errore = true;
                }
            }
        }
        if (errore) {
            DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "5740", quadro, "");
        }
        if (((InfCNM) d.getInf()).MONDIALE) {
            super.liquidaComponente();
        }
    }

    @Override
    protected void inserisci() {
        if (((InfCNM) d.getInf()).ASSISTENZA && ((InfCNM) d.getInf()).MONDIALE) {
            super.inserisci();
        }
    }

    public SezioneIIQuadroMR(Trace d, ContenutoDocumento doc, long numMaxMod) {
        super(d, doc, "MR", numMaxMod, 9, 11);
    }

}
