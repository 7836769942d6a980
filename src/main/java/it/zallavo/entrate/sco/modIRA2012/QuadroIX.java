/*
 * Runs only congruence checks, all at BLOCCANTE_NO_BP. It first checks the first quadro found
 * among IQ, IP, IC, IE and IK, in that order, then IS, IR and the AN Frontespizio.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroIX extends Quadro implements CostantiIRAP {

	public QuadroIX (Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super (d, doc, "IX", quadroDaLiquidare);
	}


	@Override
	protected void liquidaComponente (){
		QuadroIRA quadroIRA = null;
		// nonOperativi becomes false only when IQ or IK is chosen.
		boolean nonOperativi = true;

		if (doc.esisteQuadro("IQ")) {
			quadroIRA = new QuadroIQ (d, doc, "IQ");
			nonOperativi = false;
		} else 
        if (doc.esisteQuadro("IP")) {
			quadroIRA = new QuadroIP(d, doc, "IP");
        } else 
        if (doc.esisteQuadro("IC")) {
			quadroIRA = new QuadroIC(d, doc, "IC");
        } else
		if (doc.esisteQuadro("IE")) {
			quadroIRA = new QuadroIE (d, doc, "IE");
		} else 
		if (doc.esisteQuadro("IK")) {
			quadroIRA = new QuadroIK (d, doc, "IK");
			nonOperativi = false;
		}

		// quadroIRA stays null when none of the five quadri exists, and IR still receives it along
		// with nonOperativi.
		if (quadroIRA != null) {
			quadroIRA.liquidaCongruenza (d.getInf().BLOCCANTE_NO_BP);
		}
		(new QuadroIS (d, doc, "IS")).liquidaCongruenza (d.getInf().BLOCCANTE_NO_BP);
		(new QuadroIR (d, doc, "IR")).liquidaCongruenza (d.getInf().BLOCCANTE_NO_BP, quadroIRA, nonOperativi);
		(new Frontespizio(d, doc, "AN", 1, "XXXXXXXXXXX")).liquidaCongruenza (d.getInf().BLOCCANTE_NO_BP);
	}

}
