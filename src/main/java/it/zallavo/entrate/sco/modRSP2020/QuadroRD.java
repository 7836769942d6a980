/*
 * Builds the RD quadro by registering three sections in its constructor, in order: the
 * activity-code section, the shared agricultural income section and the RSP-specific agricultural
 * section.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRD extends Quadro {

	public QuadroRD(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ctrlBloccante, int ctrlConferma) {
		super(d, doc, "RD", quadroDaLiquidare);
		Sezione sez;
		sez = new SezCodAtt(d, doc, getQuadro());
		aggiungi(sez);

		// Agricultural income is read with section code "006" before the RSP-specific agricultural
		// section.
		sez= new RedditoAttivitaAgricole(d, doc, "006");
		aggiungi(sez);
		
		// This is the only RD section that gets ctrlBloccante and ctrlConferma; the constructor
		// does nothing else with them.
		sez = new RedditoAttivitaAgricoleSP(d, doc, ctrlBloccante,ctrlConferma);
		aggiungi(sez);
	}
}
