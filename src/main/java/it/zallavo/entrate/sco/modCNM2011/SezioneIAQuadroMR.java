/*
 * Runs the inherited MR liquidation over rows 1 to 3, blocking it with code 5722 when those rows
 * exist without Inf.MONDIALE.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

public class SezioneIAQuadroMR extends SezioneRedditiEsteriComma1 {

    public SezioneIAQuadroMR(
        ContenutoDocumento doc,
        long numMaxMod,
        String file,
        double riepilogativo_reddito_complessivo,
        double riepilogativo_imposta_lorda,
        double riepilogativo_imposta_netta
        ) {
        super(doc, "MR", numMaxMod, 1, 3, file, riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda, riepilogativo_imposta_netta);
    }


    protected void liquidaComponente() {
        boolean errore = false;
        if (!Inf.MONDIALE) {

            // Without Inf.MONDIALE the flag is cleared before the row check, so a section with no
            // rows still reaches the inherited liquidation with the flag false; with Inf.MONDIALE
            // the flag is left as it was.
            setAzzera_quadro_crediti(false);

            for (int i=primaRiga; i<=ultimaRiga && !errore; i++)
                if (doc.dich.esisteQuadroRiga(quadro,Util.formNum(3,i))) errore = true;
        }
        if (errore)
            DIA(Costanti.BLOCCANTE_NO_BP,"5722",quadro,"");

        else
            super.liquidaComponente();

    }

}
