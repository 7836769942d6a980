/*
 * Checks the fabbricati quadro of one soggetto in a fixed order: the fabbricati rows 1 to 6, then
 * the canoni convenzionali on row 11, then a congruity check over the whole quadro.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.pf2021.SezioneFabbricatiPF;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Fabbricati;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
 * Controllo della sezione fabbricati
 * 
 */	
public class QuadroB extends ControlloQuadro implements Fabbricati {

	/**
	 * Costruttore.
	 * 
	 * @param d      Informazioni varie
	 * @param doc    Dichiarazione da controllare
	 * @param soggetto soggetto
	 */
	public QuadroB(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, QuadroContabile.QUADROB, soggetto);
	}

	@Override
	protected void liquidaComponente() {
		// Read once, so both sections span the same modules.
		int maxModulo = doc.getMaxModulo(quadro);
		
		// Fabbricati
		Sezione sez = new SezioneFabbricatiPF( d, doc, quadro, maxModulo,	1, 6 );
		sez.liquida();
		//Canoni di locazione sotto convenzione
		sez = new SezioneCanoniConvenzionali(d, doc, quadro, maxModulo,	11, 11);
		// The second section covers row 11 alone.
		sez.liquida();
		//Controllo congruita
		int rcAppo = d.getInf().ASSISTENZA ? d.getInf().WARNING_CONTROLLI : d.getInf().CONFERMA;
		// The congruity check gets WARNING_CONTROLLI when ASSISTENZA is set, and CONFERMA
		// otherwise.
		new ControlloCongrQuadroB(d, doc, soggetto, rcAppo).liquida();
	}

}
