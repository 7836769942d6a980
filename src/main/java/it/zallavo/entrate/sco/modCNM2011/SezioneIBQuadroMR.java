/*
 * Runs the inherited MR liquidation over rows 4 to 8 and always clears the flag through
 * setAzzera_quadro_crediti(false) before delegating, with no Inf.MONDIALE check of its own.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;

public class SezioneIBQuadroMR extends SezioneRedditiEsteriComma1 {

    public SezioneIBQuadroMR(
        ContenutoDocumento doc,
        long numMaxMod,
        String file,
        double riepilogativo_reddito_complessivo,
        double riepilogativo_imposta_lorda,
        double riepilogativo_imposta_netta
        ) {
        super(doc, "MR", numMaxMod, 4, 8, file, riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda, riepilogativo_imposta_netta);
    }


    protected void liquidaComponente() {
        setAzzera_quadro_crediti(false);
        super.liquidaComponente();
    }

}
