/*
 * Builds a Liquidatore for this model. Construction first resets the trace return code and writes
 * the assistance and severity settings into the trace info shared through d, so later code reading
 * getInf() sees them. Only for an empty or "AN" quadro does it then attach a frontespizio carrying
 * the estremi, anagrafica, firma and impegno sections. One public constructor targets a given
 * quadro with supplier type 1 and a fixed fiscal-code string. The other uses an empty quadro with
 * supplier data from the caller.
 */
package it.zallavo.entrate.sco.modIRD2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPF_PNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Frontespizio;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class ModelloIRD extends Liquidatore{

    /**
     * Supplier type 1 and the XXXXXXXXXXX string reach the frontespizio only when
     * quadroDaLiquidare is "AN" or empty.
     */
    public ModelloIRD(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int codiceGravitaErrore) {
        this(d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX", codiceGravitaErrore);
    }

    /**
     * The empty quadro selects the first branch of impostaCostanti and always builds the
     * frontespizio.
     */
    public ModelloIRD(Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore) {
        this(d, doc, "", tipo_fornitore, cf_fornitore, d.getInf().BLOCCANTE_NO_BP);
    }

    /**
     * A null quadroDaLiquidare throws NullPointerException inside impostaCostanti, and the "AN"
     * test is case-sensitive.
     */
    private ModelloIRD(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore,
            String cf_fornitore, int codiceGravitaErrore) {
        super(d, doc);
        impostaCostanti(quadroDaLiquidare);
        if (quadroDaLiquidare.equals("AN") || quadroDaLiquidare.equalsIgnoreCase("")){
            aggiungiFrontespizio(doc, cf_fornitore, tipo_fornitore, quadroDaLiquidare);
        }
    }

    /**
     * Each section is built with the frontespizio's own quadro and added to the frontespizio
     * rather than to the model, in this order.
     */
    private void aggiungiFrontespizio(ContenutoDocumento doc, String cf_fornitore, int tipo_fornitore, String quadroDaLiquidare) {
        Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
        aggiungi(frontespizio);

        Sezione sez = new EstremiDiporto(d, doc, frontespizio.getQuadro());
        frontespizio.aggiungi(sez);

        frontespizio.aggiungi(new AnagraficaPF_PNFContribuente(d, doc, frontespizio.getQuadro(), 1, "IRD13_AnagraficaPF_PNF"));

        sez = new FirmaModello(d, doc, frontespizio.getQuadro());
        frontespizio.aggiungi(sez);

        sez = new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), tipo_fornitore, cf_fornitore);
        frontespizio.aggiungi(sez);
    }
    
    /**
     * An empty quadro gives ASSISTENZA false, WARNING_CONTROLLI 4 and CONFERMA 14. Any other
     * quadro gives ASSISTENZA true and sets both to 16. BLOCCANTE_NO_BP is 16 in both cases.
     */
    private void impostaCostanti(String quadroDaLiquidare) {
        d.azzeraRC();
        if (quadroDaLiquidare.equals("")){
            d.getInf().ASSISTENZA = false;
            d.getInf().WARNING_CONTROLLI = 4;
            d.getInf().CONFERMA = 14;
            d.getInf().BLOCCANTE_NO_BP = 16;
        } else {
            d.getInf().ASSISTENZA = true;
            d.getInf().WARNING_CONTROLLI = 16;
            d.getInf().CONFERMA = 16;
            d.getInf().BLOCCANTE_NO_BP = 16;
        }        
    }

}
