/*
 * Extends the inherited TotaliImporti row checks by requiring each column listed in numColonne to
 * hold a nonzero amount, and asks for confirmation with 1016 otherwise.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneConImportoObbligatorio extends TotaliImporti {

    @Override
    protected void controlli(String quadro, String riga, String modulo) {
        // The parent checks run first, so their diagnostics come before these.
        super.controlli(quadro, riga, modulo);
        
        for(int i = 0; i < numColonne.length; i++) {

            String codice;
            // On the first row, when a consolidating row exists, each listed column shifts one to
            // the left: numColonne {3, 5} checks 002 and 004 there, and 003 and 005 on the other
            // rows.
            if(riga.equals(Util.formNum(3, primaRiga)) && esisteConsolidante)
            {
                codice = quadro + riga + Util.formNum(3, numColonne[i] - 1) + modulo;
            }
            else
            {
                codice = quadro + riga + Util.formNum(3, numColonne[i]) + modulo;
            }
            
            if(L(codice) == 0)
                DIA(d.getInf().CONFERMA, "1016", codice, "");
        }
    }

    public SezioneConImportoObbligatorio(Trace trace, ContenutoDocumento doc, String quadro, long numMaxmod, int
        primaRiga, int ultimaRiga, int[] numColonne, boolean esisteRigoConsolidante) {
        super(trace, doc, quadro, numMaxmod, primaRiga, ultimaRiga, numColonne, esisteRigoConsolidante);
    }
}
