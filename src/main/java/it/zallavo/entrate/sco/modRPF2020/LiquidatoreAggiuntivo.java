/*
 * Builds a liquidator for the additional RPF sections. The constructor registers the RW, RM and RT
 * section handlers in that order and passes each the same quadroDaLiquidare value. It attaches a
 * revalued-shareholdings section to RT only when RT reports that it can be added.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.sco.modRPF2019.QuadroRW_PF;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRT;
import it.zallavo.entrate.sco.modRedditi2020.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Necessario per gestire i quadri aggiuntivi del modello RPF. <br>
 * Questa classe si occupa di allocare, liquidare e controllare i quadri aggiuntivi.
 */
public class LiquidatoreAggiuntivo extends Liquidatore implements Costanti {
  String quadroDaLiquidare;

  public LiquidatoreAggiuntivo(Trace d, ContenutoDocumento doc) {
    // The one-argument-shorter form delegates with an empty quadroDaLiquidare.
    this(d, doc, "");
  }

  public LiquidatoreAggiuntivo(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc);
    this.quadroDaLiquidare = quadroDaLiquidare;
    Quadro q;
    Sezione sez;

    // The severity code given to the RW handler defaults to the confirmation level and becomes 4
    // when ASSISTENZA is set.
    int rcAppo = d.getInf().CONFERMA;
    if (d.getInf().ASSISTENZA)
      rcAppo = 4;

    //RW
    q = new QuadroRW_PF(d, doc, quadroDaLiquidare, rcAppo);
    aggiungi(q);

    //RM
    q = new QuadroRM(d, doc, quadroDaLiquidare);
    aggiungi(q);

    //RT
    q = new QuadroRT(d, doc, quadroDaLiquidare, false);
    aggiungi(q);
    // The section takes RT's own section code and maximum module count, plus 105 and 106 as
    // further arguments.
    if (q.isAggiungibile) {
    	sez = new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(), 105, 106);
    	q.aggiungi(sez);
    }
  }
}
