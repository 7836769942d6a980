/*
 * Guards a quadro ME section that is laid out as three blocks of six rows. Outside the MONDIALE
 * case, any present row in the blocks leads to one DIA call with code 5743. In the MONDIALE case,
 * the inherited SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti liquidation runs
 * instead, with both the credit table and the surplus table the caller supplied.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.sco.modUNICO2012.TabellaCreditiEsteriComma6;

public class SezioneICQuadroME extends SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti {

    @Override
    protected void liquidaComponente() {
        boolean errore = false;
        if (!((InfCNM) d.getInf()).MONDIALE) {
            // ogni stato estero occupa sei righe a partire dalla propria riga iniziale
            for (int numStatiEsteri = 0; numStatiEsteri < righe.length; numStatiEsteri++) {
                // If righe holds 9, 15 and 21, this probes rows 9–14, 15–20 and 21–26. Once errore
                // is set, the inner condition fails at once, so the remaining blocks are not
                // probed.
                for (int i = righe[numStatiEsteri]; i <= righe[numStatiEsteri] + 5 && !errore; i++) {
                    if (doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, i))) {
                        errore = true;
                    }
                }
            }
        }
        if (errore) {
            DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "5743", quadro, "");
        }
        if (((InfCNM) d.getInf()).MONDIALE) {
            super.liquidaComponente();
        }
    }

    public SezioneICQuadroME(Trace d, ContenutoDocumento doc, long numMaxMod,
            TabellaCreditiEsteriComma6 tabellaCrediti, TabellaCreditiEsteriComma6 tabellaEccedenze) {
        super(d, doc, "ME", numMaxMod, new int[] { 9, 15, 21 }, new String[] { "B2", "B2", "B2" }, tabellaCrediti,
                tabellaEccedenze);
    }
}
