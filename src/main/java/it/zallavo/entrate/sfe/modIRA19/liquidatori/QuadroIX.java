/*
 * Runs the IRAP checks in a fixed order, all at the BLOCCANTE_NO_BP level. First comes the first
 * production quadro found among IQ, IP, IC, IE and IK, then IS, the state-aid check, IR and
 * finally Frontespizio on AN.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA19.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIS.AiutiDiStatoIRA;

public class QuadroIX extends Quadro implements CostantiIRAP
{
	public QuadroIX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "IX", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente()
	{
		QuadroIRA quadroIRA = null ;
		// Stays true for IP, IC, IE and when no production quadro exists; only IQ and IK set it to
		// false.
		boolean nonOperativi = true;
		if (doc.esisteQuadro("IQ")) {
			quadroIRA = new QuadroIQ(d, doc, "IQ");
			nonOperativi = false ;
		} else if (doc.esisteQuadro("IP")) {
			quadroIRA = new QuadroIP(d, doc, "IP");
		} else if (doc.esisteQuadro("IC")) {
			quadroIRA = new QuadroIC(d, doc, "IC");
		} else if (doc.esisteQuadro("IE")) {
			quadroIRA = new QuadroIE(d, doc, "IE");
		} else if (doc.esisteQuadro("IK")) {
			quadroIRA = new QuadroIK(d, doc, "IK");
			nonOperativi = false;
		}
		
		if (quadroIRA != null) {
			quadroIRA.liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);
		}	

		QuadroIS quadroIS = new QuadroIS(d, doc, "IS");
		quadroIS.liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);

		AiutiDiStatoIRA aiutiStatoQuadro = new AiutiDiStatoIRA(d, doc, d.getInf().BLOCCANTE_NO_BP, 201);
		aiutiStatoQuadro.verificaCongruenzaAiutiDiStato();

		QuadroIR quadroIR = new QuadroIR(d, doc, "IR");
		// IR receives the production quadro after it has been liquidated, or null when none of the
		// five exists, together with the flag.
		quadroIR.liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP, quadroIRA, nonOperativi);
		
		Frontespizio frontesQuadro = new Frontespizio(d, doc, "AN", 1, "XXXXXXXXXXX");
		frontesQuadro.liquidaCongruenza(d.getInf().BLOCCANTE_NO_BP);
	}
}
