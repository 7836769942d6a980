/*
 * Sets up quadro RO on the shared liquidation base: either constructor fixes the quadro code to
 * RO, and the only work done is initialising output fields before liquidation.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RO only has its output fields initialised. No calculation or check is done for it.
 */
public class QuadroROGenerale extends LiquidazioneGenerale {

    @Override
    protected void preliquidaComponente() {

        // Initialises the output fields for each module up to getNumMaxMod, using the RO code set
        // by the constructor.
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());

    }

    protected void liquidaCalcolati() {

    }

    public QuadroROGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RO", quadroDaLiquidare);

    }

   
    public QuadroROGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, "RO", quadroDaLiquidare);

    }


}
