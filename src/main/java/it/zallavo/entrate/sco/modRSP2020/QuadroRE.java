/*
 * Builds the RE quadro by registering three sections in its constructor, in order: activity codes,
 * ISA assistance, then self-employment income determination.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRE extends Quadro {
    
    public QuadroRE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ctrlConferma) {

	super(d, doc, "RE", quadroDaLiquidare);

	Sezione sez = null;
	sez = new SezCodAtt(d, doc, getQuadro());
	aggiungi(sez);

	// Here ISA reads fields B15 and B179, while RF and RG pass B180, and no B72 flag is given.
	sez = new IsaAssistenza(d, doc, getQuadro(), 1, "B15", "B179", ctrlConferma);
	 aggiungi(sez);

	// RO is built only to count its rows, which then size the self-employment income section.
	QuadroRO ro = new QuadroRO(d, doc, "RO");
	sez = new DeterminazioneReddito_LavoroAutonomo_SP(d, doc, ro.getNumRighiRO(), 4);
	aggiungi(sez);
    }
}
