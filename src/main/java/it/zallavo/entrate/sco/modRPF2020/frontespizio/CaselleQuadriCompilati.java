/*
 * Builds the "AN" section that holds the frontispiece boxes for compiled quadri. Three
 * TipoDichiarazione children tie RW, VO and AC to B12, B13 and B14, a CasellaISA child covers B15,
 * and a QuadriCompilati child covers the income quadri. The send progress and count are passed to
 * every child except the ISA box.
 */
package it.zallavo.entrate.sco.modRPF2020.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.QuadriCompilati;
import it.zallavo.entrate.dic.liquidatori2025.TipoDichiarazione;
import it.zallavo.entrate.sco.modRPF2020.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modRedditi2020.CasellaISA;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class CaselleQuadriCompilati extends Sezione {

  public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc) {
    // Passes 0 as both the send progress and the send count.
    this(d, doc, 0,0);
  }

  public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int prog_invio, int num_invio) {
    super(d, doc, "AN");

    Sezione sezRW = new TipoDichiarazione(d, doc, "AN", new String[] { "RW" },  prog_invio,num_invio,"B12");
    aggiungi(sezRW);


    Sezione sezVO = new TipoDichiarazione(d, doc, "AN", new String[] { "VO" }, prog_invio,num_invio,"B13");
    aggiungi(sezVO);


    Sezione sezAC = new TipoDichiarazione(d, doc, "AN", new String[] { "AC" }, prog_invio,num_invio,"B14");
    aggiungi(sezAC);


    Sezione sezISA = new CasellaISA(d, doc, "AN", "B15", AltreCostanti.isa);
    aggiungi(sezISA);


    // The 38 codes line up with the 38 numbers from 108 to 145, so entry i pairs with 108+i (RA
    // with 108, NR with 145). Inserting or removing a code shifts every later pairing.
    Sezione quadri_redditi = new QuadriCompilati(d, doc, "AN",
        new String[] { "RA", "RB", "RC", "RD", "RE", "RF", "RG", "RH", "ZZ", "ZZ", "RL", "RM", "RN",
            "ZZ", "RP", "RQ", "RR", "RS", "RT", "RU", "RV", "RX", "CS", "ZZ", "FA", "CR", "CE", "LM",
            "TR", "FC", "ZZ", "ZZ", "ZZ", "ZZ", "DI", "ZZ", "LC", "NR" }, 108, 145, prog_invio, num_invio);
    aggiungi(quadri_redditi);
  }

}
