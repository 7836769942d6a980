/*
 * Guards a foreign-credit section of quadro ME. When the MONDIALE flag on the InfCNM object is
 * off, the section's rows must be absent, and a present row leads to a single DIA call with code
 * 5742. When the flag is on, no scan is made and the inherited
 * SezioneDeterminazioneCreditiRedditiEsteriComma6 liquidation runs instead.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2012.TabellaCreditiEsteriComma6;

public class SezioneIBQuadroME extends SezioneDeterminazioneCreditiRedditiEsteriComma6 {

    @Override
    protected void liquidaComponente() {
        boolean errore = false;
        if (!((InfCNM) d.getInf()).MONDIALE) {
            // The loop stops at the first present row, so the DIA call below happens at most once,
            // however many rows exist.
            for (int i = primaRiga; i <= ultimaRiga && !errore; i++) {
                if (doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, i))) {
                    errore = true;
                }
            }
        }
        if (errore) {
            DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "5742", quadro, "");
        }
        if (((InfCNM) d.getInf()).MONDIALE) {
            super.liquidaComponente();
        }
    }

    public SezioneIBQuadroME(Trace d, ContenutoDocumento doc, long numMaxMod,
            TabellaCreditiEsteriComma6 tabellaCrediti) {
        super(d, doc, "ME", numMaxMod, 6, 8, tabellaCrediti);
    }
}
