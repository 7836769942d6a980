/*
 * Fills the parent's riporti array with totals taken from other sections, one slot per RX line.
 * For supplementary returns it also liquidates the boxes for the compiled sections.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Preparazione dei riporti del quadro RX
 */
public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2011.QuadroRXPrepara {

    protected void impostaRiporti() {
        riporti[1] = (L("RN04200100000001") - L("RQ00400100000001"));
        if (riporti [1] < 0)
            riporti[1] = 0;
        
        riporti[2] = L("RV00800100000001");
        riporti[3] = L("RV01600100000001");
        // IVA a credito
        riporti[rigaIVACredito] = IVA_credito;
    
        riporti[5] = L("RT04400300000001");
    
        riporti[7] = L("RM01800600000001");

    
        // Slots 14-16 come from CM019 column 1, RQ045 column 6 and RB012 column 5.
        riporti[14] = L("CM01900100000001");
        riporti[15] = L("RQ04500600000001");
        riporti[16] = L("RB01200500000001");
    }

    /**
     * Liquida le caselle dei quadri compilati
     */
    protected void liquidaIntegrativa() {
        Sezione sez = new CaselleQuadriCompilati(doc);
        sez.liquida();
    }

    public QuadroRXPrepara(ContenutoDocumento doc, String quadroDaLiquidare) {
        super(doc, quadroDaLiquidare, 16, 4, 30);
    }
    
}
