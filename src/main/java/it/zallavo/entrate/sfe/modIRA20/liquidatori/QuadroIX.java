/*
 * Liquidates the IX quadro by picking one main quadro, the first present among IQ, IP, IC, IE and
 * IK in that order, and running its congruence check. IS, IR and the AN frontispiece are then
 * checked whatever was found, all at BLOCCANTE_NO_BP level. IR runs last and receives the chosen
 * quadro and the nonOperativi flag.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA20.QuadroIRA;

public class QuadroIX extends Quadro implements CostantiIRAP {
	@Override
	protected void liquidaComponente() {
		QuadroIRA quadroIRA = null;
		// Stays true unless IQ or IK is chosen, so IP, IC, IE or no quadro at all all pass true to
		// IR.
		boolean nonOperativi = true;
		if(doc.esisteQuadro("IQ")) {
			quadroIRA = new QuadroIQ(d, doc, "IQ");
			nonOperativi = false;
		}else if(doc.esisteQuadro("IP")) {
			quadroIRA = new QuadroIP(d, doc, "IP");
		} else if(doc.esisteQuadro("IC")) {
			quadroIRA = new QuadroIC(d, doc, "IC");
		} else if(doc.esisteQuadro("IE")) {
			quadroIRA = new QuadroIE(d, doc, "IE");
		} else if(doc.esisteQuadro("IK")) {
			quadroIRA = new QuadroIK(d, doc, "IK");
			nonOperativi = false;
		}
		// quadroIRA stays null when none of the five exists; IR is still liquidated and receives
		// that null.
		if(quadroIRA != null) {
			quadroIRA.liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);
		}
		new QuadroIS(d, doc, "IS").liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);
		new QuadroIR(d, doc, "IR").liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP, quadroIRA, nonOperativi);
		new Frontespizio(d, doc, "AN", 1, "XXXXXXXXXXX").liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);
	}

	public QuadroIX(final Trace d, final ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IX", quadroDaLiquidare);

	}
}
