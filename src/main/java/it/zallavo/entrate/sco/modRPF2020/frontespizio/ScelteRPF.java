package it.zallavo.entrate.sco.modRPF2020.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.pf2020.Scelte;
import it.zallavo.entrate.sco.pf2020.ScelteCinque;
import it.zallavo.entrate.sco.pf2020.ScelteDue;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe che rappresenta il componente scelte 8 per mille, 5 per mille e 2 per mille
 * 
 */
public class ScelteRPF extends Sezione{
	
	/** costruttore
	 * 
	 * @param d classe di trace
	 * @param doc ContenutoDocument
	 */
	public ScelteRPF(Trace d, ContenutoDocumento doc){
		// Sub-sections are added in order: 8 per mille, 5 per mille, 2 per mille.
		super(d, doc, "AN"); 
		 
		// The numeric arguments are passed to Scelte as they stand.
		Sezione sez = new Scelte(d, doc,71,84,85,70);
		aggiungi(sez);
		
		//SCELTA 5 Per mille
		sez = new ScelteCinque(d,doc,"RPF20_CinquePerMille");
		aggiungi(sez);
		
		//Scelta 2 per mille
		sez = new ScelteDue(d,doc,103); 
		aggiungi(sez);
		
	}	
		
}
