/*
 * Handles the RM section. Output fields are initialized for every module, and both
 * liquidaCalcolati and liquidaComponente are empty, so no computed or per-field checks run. The
 * constructor fixes the section to RM and stores usaWarning.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRMGenerale extends LiquidazioneGenerale {

    @Override
     protected void preliquidaComponente() {
         inizializzaCampiOutput(getQuadro(), getNumMaxMod());

    }

    protected void liquidaCalcolati() {
    }

    @Override
    protected void liquidaComponente() {
    }

    public QuadroRMGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, "RM", quadroDaLiquidare);
        this.usaWarning=usaWarning;
    }

}
