/*
 * Builds the "AN" section from three sub-sections added in a fixed order, each configured with its
 * own field numbers or resource name.
 */
package it.zallavo.entrate.sco.modRPF2019.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.pf2017.Scelte;
import it.zallavo.entrate.sco.pf2020.ScelteCinque;
import it.zallavo.entrate.sco.pf2020.ScelteDue;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ScelteRPF extends Sezione {

	public ScelteRPF(Trace d, ContenutoDocumento doc) {
		super(d, doc, "AN");
		Sezione sez;
		sez = new Scelte(d, doc, 71, 84, 85);
		aggiungi(sez);
		sez = new ScelteCinque(d, doc, "RPF19_CinquePerMille");
		aggiungi(sez);
		sez = new ScelteDue(d, doc, 103);
		aggiungi(sez);
	}
}
