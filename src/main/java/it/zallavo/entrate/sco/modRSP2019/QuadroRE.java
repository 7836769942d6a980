/*
 * Builds the RE quadro under the fixed code "RE", adding an activity-code section, an
 * IsaAssistenza section that gets only the confirmation level, and a self-employment income
 * section sized from the RO quadro.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2019.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RE
 */
public class QuadroRE extends Quadro {

    //////////////////////////////////////////////////
    //   COSTRUTTORE
    //////////////////////////////////////////////////

    public QuadroRE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,int ctrlConferma) {
        super(d,doc,"RE",quadroDaLiquidare);

        Sezione sez=new SezCodAtt(d,doc,this.getQuadro());
        aggiungi(sez);

        sez=new IsaAssistenza(d,doc,this.getQuadro(),1,"B15","B179",ctrlConferma);
        aggiungi(sez);

        // The QuadroRO instance is created here only to read getNumRighiRO, whose result goes to
        // the income section together with 4.
        QuadroRO ro=new QuadroRO(d,doc,"RO");
        sez=new DeterminazioneReddito_LavoroAutonomo_SP(d,doc,ro.getNumRighiRO(),4);
        aggiungi(sez);

    }

}
