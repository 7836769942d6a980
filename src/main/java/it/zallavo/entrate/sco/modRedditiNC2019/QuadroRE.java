/*
 * Liquidates the RE section by running three sections in a fixed order: activity codes, the
 * assistance check, then the self-employment income determination. Output fields for every module
 * are initialised beforehand.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.sco.modRedditiNC2020.SezioneDeterminazioneReddito_LavoroAutonomo;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2019.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RE
 */
public class QuadroRE extends Quadro {
	
	/**
	 * Costruttore
	 * 
	 * @param d             Trace
	 * @param doc           ContenutoDocumento
	 * @param quadro        String
	 * @param quadroDaLiquidare    String
	 */
	public QuadroRE(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
	}
	
	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	
	@Override
	protected void liquidaComponente() {	
		// The assistance check gets severity CONFERMA, or 4 when ASSISTENZA is set.
		int rcAppo = ((InfRedditi) d.getInf()).CONFERMA;
		if (((InfRedditi) d.getInf()).ASSISTENZA) rcAppo = 4;
		Sezione sez = new SezCodAtt(d,doc,getQuadro());
		sez.liquida();
		// Uses the quadro field, not getQuadro(), with B15 and B179 as its inputs.
		sez = new IsaAssistenza(d,doc,quadro,1,"B15","B179",rcAppo);
		sez.liquida();
		sez = new SezioneDeterminazioneReddito_LavoroAutonomo(d, doc);
		sez.liquida();
	}
}
