/*
 * Builds the RG quadro under the fixed code "RG", following the same sequence as RF. It uses
 * simplified-business income determination instead, and adds an AltriDati section before net
 * income.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2019.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RG
 *
 */
public class QuadroRG extends Quadro {

    //////////////////////////////////////////////////
    //   COSTRUTTORE
    //////////////////////////////////////////////////

    public QuadroRG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,int ctrlBloccante,int ctrlConferma) {
        super(d,doc,"RG",quadroDaLiquidare);

        Sezione sez=new SezCodAtt(d,doc,getQuadro());
        aggiungi(sez);

        // As in RF, the test L("B72") == 1 is passed as a flag to both IsaAssistenza and the
        // income determination section.
        sez=new IsaAssistenza(d,doc,this.getQuadro(),1,"B15","B180",L("B72") == 1,ctrlConferma);
        aggiungi(sez);

        sez=new DeterminazioneReddito_ImpresaSemplificata_SP(d,doc,true,L("B72") == 1);
        aggiungi(sez);

        sez=new AltriDati_ImpresaSemplificata_SP(d,doc);
        aggiungi(sez);

        // Net income here takes 31 where RF passes 63, with both control levels.
        sez=new RedditoImpresaNetto(d,doc, getQuadro(),31,ctrlBloccante,ctrlConferma);
        aggiungi(sez);

        // The exemption section takes 41 here against 130 in RF and, as there, receives only the
        // blocking level.
        sez=new SezioneEsenzioneUtiliPerditeSO_RSP(d,doc,getQuadro(),41,ctrlBloccante);
        aggiungi(sez);

    }

}
