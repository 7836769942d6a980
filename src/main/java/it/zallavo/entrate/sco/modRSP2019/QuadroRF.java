/*
 * Builds the RF quadro under the fixed code "RF" and adds five sections in sequence. They run from
 * activity codes and IsaAssistenza through ordinary-business income determination to net business
 * income and the utili/perdite exemption section.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2019.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RF
 *
 */
public class QuadroRF extends Quadro {
	
    //////////////////////////////////////////////////
    //   COSTRUTTORE
    //////////////////////////////////////////////////

    public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,int ctrlBloccante,int ctrlConferma) {
        super(d,doc,"RF",quadroDaLiquidare);

        Sezione sez;

        sez=new SezCodAtt(d,doc,getQuadro());
        aggiungi(sez);

        // The test L("B72") == 1 is passed as a flag both to IsaAssistenza and to the income
        // determination section below.
        sez=new IsaAssistenza(d,doc,this.getQuadro(),1,"B15","B180",L("B72") == 1,ctrlConferma);
        aggiungi(sez);

        sez=new DeterminazioneReddito_ImpresaOrdinaria_SP(d,doc,true,L("B72") == 1);
        aggiungi(sez);

        // The blocking and confirmation levels reach only these last sections, and the exemption
        // section gets the blocking level alone.
        sez=new RedditoImpresaNetto(d,doc, getQuadro(),63,ctrlBloccante,ctrlConferma);
        aggiungi(sez);

        sez=new SezioneEsenzioneUtiliPerditeSO_RSP(d,doc,getQuadro(),130,ctrlBloccante);
        aggiungi(sez);

    }

}
