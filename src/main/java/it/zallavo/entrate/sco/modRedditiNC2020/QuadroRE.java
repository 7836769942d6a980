/*
 * Liquidates the section by first initializing the output fields per module. It then runs three
 * sections in turn: activity codes, the assistance section given fields B15 and B179, and the
 * self-employment income determination. Only the assistance section receives the result code,
 * which is CONFERMA, or 4 when assistance is requested.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRE extends Quadro {
	
	public QuadroRE(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		
		super(d,doc,quadro,quadroDaLiquidare);
		
	}
	
	@Override
	protected void preliquidaComponente() {
		
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());

	}
	
	
	@Override
	protected void liquidaComponente() {
		
		// Se richiesta di assistenza, eseguo le ricerche
		int rcAppo=((InfRedditi) d.getInf()).CONFERMA;
		if (((InfRedditi) d.getInf()).ASSISTENZA) 
			rcAppo = 4;
		
		Sezione sez = new SezCodAtt(d, doc, getQuadro());
		sez.liquida();

		// Quadro RE
		sez = new IsaAssistenza(d, doc, quadro, 1, "B15", "B179", rcAppo);
		sez.liquida();
		
		// quadro RE -  sezione doppia -  I - Determinazione reddito di lavoro autonomo
		sez = new SezioneDeterminazioneReddito_LavoroAutonomo(d, doc);
		sez.liquida();		
		
	}


}
