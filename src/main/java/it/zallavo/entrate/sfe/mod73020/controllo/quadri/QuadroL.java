/*
 * Checks section L. In each module, L1 cols 1 and 2 must be filled together, or "2120" is raised
 * on col 1. ControlloCongrQuadroL then runs further checks at a severity that depends on the
 * ASSISTENZA setting.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class QuadroL extends ControlloQuadro implements Costanti730 {

    public QuadroL(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
        super(d, doc, QuadroContabile.QUADROL,soggetto);
        
    }

    @Override
    protected void liquidaComponente() {
        int maxMod = doc.getMaxModulo(quadro);

        // L1 col. 1 e col. 2 vanno compilate insieme
        for (int i = 1; i < maxMod + 1; i++) {
            // Flags exactly one positive of the two. E.g. col 1 = 500 with col 2 = 0 is flagged,
            // while both zero passes.
            if ((L(1, 1, i) > 0 && L(1, 2, i) == 0) || (L(1, 1, i) == 0 && L(1, 2, i) > 0)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "2120", creaCodiceQuadro(1, 1, i),"", "");
            }
        }

        // Severity 4 is used when ASSISTENZA is set, otherwise BLOCCANTE_NO_BP.
        int rcAppo = d.getInf().ASSISTENZA? 4: d.getInf().BLOCCANTE_NO_BP;
        new ControlloCongrQuadroL(d, doc, soggetto, rcAppo).liquida();
    }   
  
}
