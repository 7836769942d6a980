/*
 * Liquidator that groups quadri RW, RM and RT, registering each one, in that order, with the same
 * section to liquidate.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.sco.modRPF2020.QuadroRM;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2016.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreAggiuntivo extends Liquidatore implements Costanti {
	
	String quadroDaLiquidare;
	
	public LiquidatoreAggiuntivo(Trace d , ContenutoDocumento doc ) {
		// Without a section name, an empty string is passed on to every quadro.
		this(d,doc,"");
	}
	
	public LiquidatoreAggiuntivo(Trace d , ContenutoDocumento doc , String quadroDaLiquidare) {
		super(d, doc);
		this.quadroDaLiquidare=quadroDaLiquidare;
		aggiungi(new QuadroRW_PF(d,doc,quadroDaLiquidare));
		Quadro q=new QuadroRM(d,doc,quadroDaLiquidare);
		aggiungi(q);
		q=new QuadroRT(d,doc,quadroDaLiquidare,false);
		aggiungi(q);
		// The revalued-participations section is attached under RT only when RT's isAggiungibile
		// flag allows it, and it reuses RT's quadro code and model count.
		if (q.isAggiungibile) q.aggiungi(new SezionePartecipazioniRivalutate(d,doc,q.getQuadro(),q.getNumMaxMod(),105,106));

	}
	
	
	

}
