/*
 * Assembles the RD quadro from one row and four sections, each built with the same trace and
 * document; only the impatriati row receives rcAppo.
 */
package it.zallavo.entrate.sco.modRPF2021.integrale;

import it.zallavo.entrate.sco.modRPF2020.integrale.RedditoAttivitaAgricoleImprenditore;
import it.zallavo.entrate.sco.modRPF2020.integrale.RedditoAttivitaAgricole_PF;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2021.RigaImpatriati;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * RD quadro: impatriati row, activity codes, farming income sections and income determination,
 * attached in that order.
 */
public class QuadroRD extends Quadro {

	public QuadroRD(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rcAppo) {
		super(d, doc, "RD", quadroDaLiquidare);			

		//Soggetti impatriati
		Riga riga = new RigaImpatriati(d, doc, getQuadro(), 0, 2, rcAppo);

		aggiungi(riga);


		Sezione sez = new SezCodAtt(d, doc, getQuadro());
		aggiungi(sez);

		// Farming income for individuals, with 007 passed in.
		sez = new RedditoAttivitaAgricole_PF(d,doc,"007");
		aggiungi(sez);

		sez = new RedditoAttivitaAgricoleImprenditore(d, doc);
		aggiungi(sez);

		// With quadro RD, the losses row is parsed from "RD017004" as 17; gross RD016001 minus
		// losses RD017004 is written to RD018001 when gross is positive, and a negative result is
		// floored at zero.
		sez = new SezioneDeterminazioneReddito(d, doc, "RD", "RD016001", "RD017004","RD018001");
		aggiungi(sez);

	}
}
