/*
 * Checks the land section of one Soggetto by handing it to SezioneTerreni. The section code passed
 * as quadro comes from QuadroContabile.QUADROA for that soggetto.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneTerreni;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Terreni;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
 * Controllo della sezione terreni
 * 
 */	
public class QuadroA extends ControlloQuadro implements Terreni {

	/**
	 * Costruttore.
	 * 
	 * @param d      Informazioni varie
	 * @param doc    Dichiarazione da controllare
	 * @param soggetto soggetto
	 */
	public QuadroA(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, QuadroContabile.QUADROA, soggetto);
	}

	@Override
	protected void liquidaComponente() {
		// Passes the highest module of the section in the document and the fixed arguments 1 and
		// 6; liquida then runs that section's checks.
		Sezione sez = new SezioneTerreni(d, doc, quadro, doc.getMaxModulo(quadro), 1, 6);
		 sez.liquida();
	}

}
