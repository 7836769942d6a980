/*
 * Rejects an amount to offset that is larger than the declarant's computed accounting balance. The
 * balance comes from DatiProspettoSoggetto, built for Soggetto.DIC and "PL" whatever this
 * instance's subject is. It is compared with the row 1 column 1 value of module 1.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class ControlloImposteCompensare extends ControlloQuadro {

	/**
	 * 
	 * Costruttore
	 * 
	 * @param d
	 * @param doc
	 * @param soggetto
	 */
	public ControlloImposteCompensare(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, QuadroContabile.QUADROI, soggetto);
	}

	@Override
	protected void liquidaComponente() {
		String codice = quadro + "001" + "001" + "00000001";
		long calcolato = new DatiProspettoSoggetto(doc, Soggetto.DIC, "PL").calcolaSaldoContabile(true);
		// A negative balance becomes 0, so with a balance of -500 any positive entered amount
		// triggers code 2206.
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "2206", codice, S(codice), calcolato);
	}

}
