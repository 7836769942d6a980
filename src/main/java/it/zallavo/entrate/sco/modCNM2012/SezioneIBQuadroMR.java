/*
 * Runs the inherited SezioneRedditiEsteriComma1 liquidation for quadro MR, with the
 * azzera_quadro_crediti flag switched off just before that call. The constructor fixes the quadro
 * name and the values 4 and 8, and forwards the file name and the three summary amounts unchanged.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class SezioneIBQuadroMR extends SezioneRedditiEsteriComma1 {
    @Override
    protected void liquidaComponente() {
        setAzzera_quadro_crediti(false);
        super.liquidaComponente();
    }

    public SezioneIBQuadroMR(Trace d, ContenutoDocumento doc, long numMaxMod, String file,
            double riepilogativo_reddito_complessivo, double riepilogativo_imposta_lorda,
            double riepilogativo_imposta_netta) {
        super(d, doc, "MR", numMaxMod, 4, 8, file, riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda,
                riepilogativo_imposta_netta);
    }

}
