/*
 * Builds the AN section that checks which boxes and schedules the declaration marks as filled. It
 * makes three TipoDichiarazione sub-sections, for RW, VO and AC, each tied to its own field (B12,
 * B13, B14). It also makes one QuadriCompilati sub-section that pairs a list of schedule codes
 * with a field range. All four are registered as children with aggiungi, so they are processed as
 * parts of this section.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.QuadriCompilati;
import it.zallavo.entrate.dic.liquidatori2025.TipoDichiarazione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class CaselleQuadriCompilati extends Sezione {
  /**
   * Uses 0 for both sending counters when the declaration is not split across several sendings.
   */
  public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc) {
    this(d, doc, 0, 0);
  } // fine CaselleQuadriCompilati

  public CaselleQuadriCompilati(Trace d
    , ContenutoDocumento doc
    , int prog_invio, int num_invio) {
    super(d, doc, "AN");

    boolean is_integrativa = I("B23") != 0 || I("B24") == 1;

    Sezione sezRW=  new TipoDichiarazione(  d, doc, "AN", new String[] { "RW" }, prog_invio, num_invio, "B12");
    Sezione sezVO=  new TipoDichiarazione(  d, doc, "AN", new String[] { "VO" }, prog_invio, num_invio, "B13");
    Sezione sezAC=  new TipoDichiarazione(  d, doc, "AN", new String[] { "AC" }, prog_invio, num_invio, "B14");

    // The list has 35 entries, as many as the inclusive range 108 to 142. Removing or inserting a
    // code, including a ZZ placeholder, shifts the pairing of every later code.
    Sezione quadri_redditi=new QuadriCompilati(  d, doc, "AN"
        , new String[] {"RA","RB","ZZ","RD",
          "RE","RF","RG","RH","ZZ","ZZ",
          "RL","RM","RN","RO", "RP", "RQ","ZZ", 
          "RS","RT","RU","RV","RX","RJ", "ZZ","ZZ","ZZ","ZZ",
		  "ZZ", "TR", "FC", "ZZ", "ZZ", "ZZ", "OP", "DI" }, 108, 142,  prog_invio, num_invio);

    aggiungi(sezRW);
    aggiungi(sezVO);
    aggiungi(sezAC);
    aggiungi(quadri_redditi);
  }
}
