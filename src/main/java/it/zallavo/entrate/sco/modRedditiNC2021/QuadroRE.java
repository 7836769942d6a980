/*
 * Liquidates quadro RE by initialising output fields for every module and then running three
 * sections in order: activity code, ISA assistance and self-employment income. It extends Quadro
 * directly and adds no checks and no call to a parent liquidation.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.sco.modRedditiNC2020.SezioneDeterminazioneReddito_LavoroAutonomo;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRE extends Quadro {

    public QuadroRE(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
        super(d, doc, quadro, quadroDaLiquidare);

    }

    
    @Override
    protected void preliquidaComponente() {
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    }


    @Override
    protected void liquidaComponente() {

        // rcAppo is the CONFERMA level, or 4 under ASSISTENZA. Only IsaAssistenza receives it,
        // together with the B15 and B179 codes.
        int rcAppo = ((InfRedditi) d.getInf()).CONFERMA;
        if (((InfRedditi) d.getInf()).ASSISTENZA)
            rcAppo = 4;

        Sezione sez = new SezCodAtt(d, doc, getQuadro());
        sez.liquida();

        sez = new IsaAssistenza(d, doc, quadro, 1, "B15", "B179", rcAppo);
        sez.liquida();

        sez = new SezioneDeterminazioneReddito_LavoroAutonomo(d, doc);
        sez.liquida();

    }
}
