/*
 * Liquidates the RE section after preliquidaComponente has initialized its output fields.
 * liquidaComponente runs three sections in order: SezCodAtt, then ParametriStudiCause on module 1
 * with fields B15, B16 and B179, and then SezioneDeterminazioneReddito_LavoroAutonomo.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.sco.modUNICOSE2015.SezioneDeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRE extends Quadro {

	public QuadroRE(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
	}

	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	@Override
	protected void liquidaComponente() {

		// rcAppo is the severity handed to ParametriStudiCause. It is CONFERMA unless ASSISTENZA
		// is set, in which case it is 4. The cast assumes d.getInf() is an InfUnico.
		int rcAppo = ((InfUnico) d.getInf()).CONFERMA;
		if (((InfUnico) d.getInf()).ASSISTENZA) {
			rcAppo = 4;
		}

		Sezione sez = new SezCodAtt(d, doc, getQuadro());
		sez.liquida();

		sez = new ParametriStudiCause(d, doc, getQuadro(), 1, "B15", "B16", "B179", rcAppo);
		sez.liquida();

		//3) Sezione DETERMINAZIONE REDDITO LAVORO AUTONOMO
		sez = new SezioneDeterminazioneReddito_LavoroAutonomo(d, doc);
		sez.liquida();
	}
}
