/*
 * Builds the RD quadro by handing the fixed code "RD" and the quadro to liquidate to the Quadro
 * base, then adding three sections in sequence: activity codes, the shared agricultural income
 * section and the SP agricultural income variant.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RD
 *
 */
public class QuadroRD extends Quadro {

    //////////////////////////////////////////////////
    //   COSTRUTTORI
    //////////////////////////////////////////////////

    public QuadroRD(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,int ctrlBloccante,int ctrlConferma) {
        super(d,doc,"RD",quadroDaLiquidare);

        Sezione sez=new SezCodAtt(d,doc,this.getQuadro());
        aggiungi(sez);

        sez=new RedditoAttivitaAgricole(d,doc);
        aggiungi(sez);

        // Only this section receives the blocking and confirmation levels given to the
        // constructor; the other two are built without them.
        sez=new RedditoAttivitaAgricoleSP(d,doc,ctrlBloccante,ctrlConferma);
        aggiungi(sez);
        
    }

}
