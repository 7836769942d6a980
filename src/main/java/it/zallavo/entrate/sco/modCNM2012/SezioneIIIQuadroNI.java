/*
 * For quadro NI, every row from primaRiga to ultimaRiga that exists in a module must give a
 * non-zero L for its column 001 field. Otherwise DIA is called with code 1016 on that field.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneIIIQuadroNI extends Sezione {

    @Override
    protected void liquidaComponente() {
        String indmod, indriga, riga;
        String codice;
        for (int i = 1; i <= getNumMaxMod(); i++) {
            indmod = Util.formNum(8, i);
            for (int r = primaRiga; r <= ultimaRiga; r++) {
                indriga = Util.formNum(3, r);
                riga = "" + quadro + indriga + indmod;
                // Rows absent from a module are skipped, so a module with no rows produces no
                // calls.
                if (doc.dich.esisteQuadroRigaModello(riga)) {
                    codice = "" + quadro + indriga + "001" + indmod;
                    if (L(codice) == 0) {
                        DIA(((InfCNM) d.getInf()).CONFERMA, "1016", codice, "");
                    }
                }
            }
        }
    }

    public SezioneIIIQuadroNI(Trace d, ContenutoDocumento doc, long numMaxmod) {
        super(d, doc, "NI", numMaxmod, 14, 18);
    }

}
