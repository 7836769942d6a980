/*
 * Changes only how presence is judged for the VO type box. The base result over the listed quadri
 * is forced to false when quadro VA or VL exists and either ASSISTENZA is on or the type box holds
 * 0.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class TipoDichiarazioneVO extends TipoDichiarazione{

    String casella_IVA;
    String casella_IVA_base;

    public TipoDichiarazioneVO(Trace d, ContenutoDocumento doc, String quadro, String quadri[], int prog_invio, int num_invio, String casella_tipo_dichiarazione, boolean is_integrativa, String casella_IVA, String casella_IVA_base) {
        super(d, doc, quadro, quadri, prog_invio, num_invio, casella_tipo_dichiarazione, is_integrativa);
        this.casella_IVA = casella_IVA;
        this.casella_IVA_base = casella_IVA_base;
    }

    protected boolean verificaEsistenzaQuadri(){
        boolean quadro_presente = super.verificaEsistenzaQuadri();
        boolean azzera_quadro = false;
        // A stored type of 0 counts the same as ASSISTENZA mode here.
        if (d.getInf().ASSISTENZA || L(casella_tipo_dichiarazione) == 0)
            azzera_quadro = true;
        if ((doc.esisteQuadro("VA") || doc.esisteQuadro("VL")) && azzera_quadro)
            quadro_presente = false;
        return quadro_presente;
    }

}
