/*
 * Checks quadro NF rows 13 to 16 in every module up to getNumMaxMod. A row that exists must have
 * its column 001 field and at least one of columns 002 and 003. Each missing case leads to a DIA
 * call with code 1016 on the field concerned, so one row can produce two calls.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneIIIQuadroNF extends Sezione {

    @Override
    protected void liquidaComponente() {
        String indmod, indriga, riga, codice, valFiscale, valCivile;
        for (int i = 1; i <= getNumMaxMod(); i++) {
            indmod = Util.formNum(8, i);
            for (int r = 13; r <= 16; r++) {
                indriga = Util.formNum(3, r);
                riga = "" + quadro + indriga + indmod;
                if (doc.dich.esisteQuadroRigaModello(riga)) {
                    codice = "" + quadro + Util.formNum(3, r) + Util.formNum(3, "001") + Util.formNum(8, i);
                    if (!doc.dich.esisteCampo(codice)) {
                        DIA(((InfCNM) d.getInf()).CONFERMA, "1016", codice, "");
                    }
                    valFiscale = "" + quadro + Util.formNum(3, r) + Util.formNum(3, "002") + Util.formNum(8, i);
                    valCivile = "" + quadro + Util.formNum(3, r) + Util.formNum(3, "003") + Util.formNum(8, i);
                    // Code 1016 goes on the column 002 field only when both columns are absent.
                    // Either one alone is enough, so a row with only column 003 passes.
                    if (!doc.dich.esisteCampo(valFiscale) && !doc.dich.esisteCampo(valCivile)) {
                        DIA(((InfCNM) d.getInf()).CONFERMA, "1016", valFiscale, "");
                    }
                }
            }
        }
    }

    public SezioneIIIQuadroNF(Trace d, ContenutoDocumento doc) {
        super(d, doc, "NF");
    }

}
