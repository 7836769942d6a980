/*
 * Assembles the AN section that groups the objects checking the frontespizio boxes tied to each
 * declaration type and to the list of compiled quadri. The main constructor builds eight children
 * from the same document, all bound to quadro AN, most of them also given the sending sequence
 * numbers. It then registers them with aggiungi: ns right after it is built, the other seven
 * afterwards in the order written. Every child except dich also receives box B23.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazioneVO;

public class CaselleQuadriCompilati extends Sezione {
  /**
   * Uses 0 for both prog_invio and num_invio.
   */
  public CaselleQuadriCompilati(ContenutoDocumento doc) {
    this(doc, 0, 0);
  }

  public CaselleQuadriCompilati(ContenutoDocumento doc, int prog_invio, int num_invio) {
    super(doc, "AN");

    String casella_integrativa = "B23";
    TipoDichiarazione dich =
        new TipoDichiarazione(doc, "AN", new String[] {
            "RA", "RB", "RD", "RE", "RF", "RG", "RH", "RJ", "RK", "RL", "RM", "RN", "RO", "RP",
            "RQ", "RS", "RT", "RU", "RV", "RX", "EC", "FC"}, prog_invio, num_invio, "B9");

    TipoDichiarazioneIVA vh =
        new TipoDichiarazioneIVA(doc, "AN", new String[] {
            "VA", "VC", "VD", "VE", "VF", "VH", "VJ", "VL", "VR", "VT", "VK"}, prog_invio,
            num_invio, "B11", "B13", "B20", casella_integrativa, "B28", "B157");

    TipoDichiarazione rw =
        new TipoDichiarazione(doc, "AN", new String[] {"RW"}, prog_invio, num_invio, "B12",
            casella_integrativa);

    TipoDichiarazioneVO vo =
        new TipoDichiarazioneVO(doc, "AN", new String[] {"VO"}, prog_invio, num_invio, "B13",
            casella_integrativa, "B11", "B20");

    TipoDichiarazione ac =
        new TipoDichiarazione(doc, "AN", new String[] {"AC"}, prog_invio, num_invio, "B14",
            casella_integrativa);

    // Inf.studi and Inf.parametri are static booleans read at this point, so they must be set
    // before this constructor runs; later changes do not reach sp.
    StudiParametri sp =
        new StudiParametri(doc, "AN", "B15", "B16", Inf.studi, Inf.parametri, casella_integrativa);

    TipoDichiarazione ns =
        new TipoDichiarazione(doc, "AN", new String[] {"NS"}, prog_invio, num_invio, "B17",
            casella_integrativa);
    aggiungi(ns);

    // The list has 30 codes, matching the 30 numbers from 108 to 137, so adding or removing a code
    // breaks that match.
    QuadriCompilati ct =
        new QuadriCompilati(doc, "AN", new String[] {
            "RA", "RB", "ZZ", "RD", "RE", "RF", "RG", "RH", "ZZ", "RK", "RL", "RM", "RN", "RO",
            "RP", "RQ", "ZZ", "RS", "RT", "RU", "RV", "RX", "RJ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ",
            "EC", "FC"}, 108, 137, prog_invio, num_invio, casella_integrativa);

    aggiungi(dich);
    aggiungi(vh);
    aggiungi(rw);
    aggiungi(vo);
    aggiungi(ac);
    aggiungi(sp);
    aggiungi(ct);
  }
}
