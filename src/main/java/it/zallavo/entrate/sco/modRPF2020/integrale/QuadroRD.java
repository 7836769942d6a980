/*
 * Registers quadro RD and attaches four sections in its constructor, in order: the activity codes,
 * agricultural income built with "006", the entrepreneur's agricultural income, and income
 * determination over fields RD016001, RD017004 and RD018001.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*************************************************************************/
/**                             QUADRO RD                                **/
/*************************************************************************/
public class QuadroRD  extends Quadro{

	public QuadroRD(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d,doc,"RD",quadroDaLiquidare);
		Sezione sez = new SezCodAtt(d, doc, getQuadro());
		aggiungi(sez);
		sez = new RedditoAttivitaAgricole_PF(d, doc, "006");
		aggiungi(sez);
		sez = new RedditoAttivitaAgricoleImprenditore(d, doc);
		aggiungi(sez);
		sez = new SezioneDeterminazioneReddito(d, doc,"RD","RD016001","RD017004","RD018001");
		aggiungi(sez);
	}

	
}
