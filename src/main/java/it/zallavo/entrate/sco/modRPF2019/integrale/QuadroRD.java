/*
 * Builds the RD section by registering four Sezione objects with aggiungi in a fixed order:
 * SezCodAtt, RedditoAttivitaAgricole, RedditoAttivitaAgricoleImprenditore and
 * SezioneDeterminazioneReddito. The last is bound to "RD" and to the field codes RD016001,
 * RD017004 and RD018001.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.sco.modRPF2020.integrale.RedditoAttivitaAgricoleImprenditore;
import it.zallavo.entrate.sco.modRPF2020.integrale.SezioneDeterminazioneReddito;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRD extends Quadro 
{
	public QuadroRD(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "RD", quadroDaLiquidare);
		Sezione sez;
		// getQuadro is called after super has run, so it reflects what Quadro stored from the
		// constructor arguments.
		sez = new SezCodAtt(d, doc,  getQuadro());
		aggiungi(sez);
		sez = new RedditoAttivitaAgricole (d, doc);
		aggiungi(sez);
		sez = new RedditoAttivitaAgricoleImprenditore(d, doc); 
		aggiungi(sez);
		sez = new SezioneDeterminazioneReddito(d, doc,"RD","RD016001","RD017004","RD018001");
		aggiungi(sez);
	}
}
