package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDeducibili;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDetraibili;

/**
 * Nel quadro E è necessario indicare se si sono sostenute le spese per usufruire delle detrazioni per spese sanitarie, 
 * per interessi passivi sui mutui per l’acquisto della prima casa, per contributi previdenziali e assistenziali, per 
 * assicurazioni vita e infortuni, per le spese di istruzione, per le erogazioni liberali in denaro a favore di 
 * organizzazioni non lucrative di utilità sociale (Onlus), per le spese funebri, per le spese veterinarie, per i 
 * canoni di locazione per i contratti di locazione a canone libero (L.431/1998) e per le ristrutturazioni edilizie.
 * 
 * Il quadro si compone di due sezioni, controllate separatamente.
 * 
 * Nella sezione I vengono inseriti gli oneri sostenuti nell’anno per i quali è ammessa la detrazione dall’imposta 
 * lorda.
 * 
 * Nella sezione II vengono inseriti gli oneri sostenuti nell’anno per i quali è ammessa la deduzione dal reddito
 * complessivo.
 * 
 */
public class QuadroE extends ControlloQuadroE implements Costanti730, OneriDetraibili, OneriDeducibili{
	
	/**
	 * Checks for section I, the deductions from tax.
	 */
	ControlloQuadroE quadroE1;
	/**
	 * Checks for section II, the deductions from total income.
	 */
	ControlloQuadroE quadroE2;
	
	public QuadroE(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, soggetto);
		quadroE1 = new QuadroE1(d, doc, soggetto);
		quadroE2 = new QuadroE2(d, doc, soggetto);
	}
	@Override
	protected void liquidaComponente() { 
		quadroE1.liquida();
		quadroE2.liquida();
	}

}
