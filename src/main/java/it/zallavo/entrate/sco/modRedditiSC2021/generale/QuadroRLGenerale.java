/*
 * Handles the RL section. preliquidaComponente initializes its output fields, and
 * liquidaComponente does nothing. liquidaCalcolati allows the section only for post non-resident
 * entities and otherwise checks that it is absent.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRLGenerale extends LiquidazioneGenerale {

    @Override
    protected void preliquidaComponente() {
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    }
    @Override
    protected void liquidaComponente() {
        
    }


    public QuadroRLGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, "RL", quadroDaLiquidare);
    	}

    protected void liquidaCalcolati() {

    	// quadro ammesso solo per enti non residenti
        if (!isEnteNonResPost()) {
            this.controllaAssenzaQuadro("RL");
        } else {
            return;
        }

    }

}
