/*
 * Liquidates the RB quadro for this model. It first prepares output fields for every module. It
 * then runs three sections in a fixed order: building income, conventional rents and the
 * conventional rent search. Finally it hands over to the inherited QuadroRB liquidation. Both
 * constructors only forward their arguments, so all column and tolerance settings are held by the
 * parent.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.sco.modRedditiNC2020.SezioneFabbricatiENC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRB;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRB_ENC extends QuadroRB {

    public QuadroRB_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, boolean controllo_tolleranza) {
        super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, controllo_tolleranza);
    }

    public QuadroRB_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, int n_col_immobili_non_locati, boolean controllo_tolleranza) {
        super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, n_col_immobili_non_locati, controllo_tolleranza);
    }

    /**
     * Prepares output fields for the quadro across all getNumMaxMod modules, without calling the
     * parent's preliquidaComponente.
     */
    @Override
    protected void preliquidaComponente() {
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    }

    @Override
    protected void liquidaComponente() {

        // rcAppo starts from the CONFERMA level and becomes 4 when ASSISTENZA is set; only the
        // conventional rent search receives it.
        int rcAppo = ((InfRedditi) d.getInf()).CONFERMA;
        if (((InfRedditi) d.getInf()).ASSISTENZA)
            rcAppo = 4;

        // The three sections run in this order and all finish before super.liquidaComponente runs;
        // the search section is given the same bounds, 36 and 38, as the section before it.
        Sezione sez = new SezioneFabbricatiENC(d, doc, getQuadro(), getNumMaxMod(), 1, 34, d.getInf().getNomeModello() + "_" + "QuadroRB", S("B63"));
        sez.liquida();

        sez = new SezioneCanoniConvenzionali(d, doc, getQuadro(), getNumMaxMod(), 36, 38);
        sez.liquida();

        //Ricerca canoni convenzionali
        sez = new RicercaCanoniConvenzionali(d, doc, getQuadro(), getNumMaxMod(), 1, 35, 36, 38, rcAppo);
        sez.liquida();

        super.liquidaComponente();
    }   
}
