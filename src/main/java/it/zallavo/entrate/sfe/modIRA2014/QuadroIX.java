/*
 * Runs the IRAP declaration's checks in a fixed order. First it picks one main quadro, the first
 * present among IQ, IP, IC, IE and IK, and runs its congruence check. Then it runs quadro IS, then
 * quadro IR, and finally the front page AN. Quadro IR receives the chosen quadro, which may be
 * null, and the nonOperativi flag.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

/**
 * Quadro IX
 */

public class QuadroIX extends Quadro implements CostantiIRAP{

    @Override
    protected void liquidaComponente() {

        QuadroIRA quadroIRA = null;
        // Stays true unless IQ or IK is the chosen quadro, so it is still true when no main quadro
        // exists at all.
        boolean nonOperativi = true;
        if (doc.esisteQuadro("IQ"))
        {
            quadroIRA = new QuadroIQ(d, doc, "IQ");
            nonOperativi = false;
        }
        else if (doc.esisteQuadro("IP"))
            quadroIRA = new QuadroIP(d, doc, "IP");
        else if (doc.esisteQuadro("IC"))
            quadroIRA = new QuadroIC(d, doc, "IC");
        else if (doc.esisteQuadro("IE"))
            quadroIRA = new QuadroIE(d, doc, "IE");
        else if (doc.esisteQuadro("IK"))
        {
            quadroIRA = new QuadroIK(d, doc, "IK");
            nonOperativi = false;
        }

        if (quadroIRA != null)
            quadroIRA.liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);

        QuadroIS quadroIS = new QuadroIS(d, doc, "IS");
        quadroIS.liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);

        QuadroIR quadroIR = new QuadroIR(d, doc, "IR");
        // IR is handed quadroIRA even when it is null, so the IR check must cope with a
        // declaration that has none of IQ, IP, IC, IE or IK.
        quadroIR.liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP, quadroIRA, nonOperativi);

        // liquida il quadro frontespizio
        Frontespizio front = new Frontespizio(d, doc, "AN", 1, "XXXXXXXXXXX");
        front.liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);
    }

    public QuadroIX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "IX", quadroDaLiquidare);
    }

}
