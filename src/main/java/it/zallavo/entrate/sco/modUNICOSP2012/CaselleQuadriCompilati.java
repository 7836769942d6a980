/*
 * Defines the "AN" section of the form, which checks which model quadri are marked as filled in.
 * The constructor reads the amended-return flags once, then builds one checker per group of
 * quadri, each tied to its own boxes, and registers each with the section through aggiungi.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazioneVO;

public class CaselleQuadriCompilati extends Sezione {
  /**
   * Delegates with zero for both the send progressive and the send count.
   */
  public CaselleQuadriCompilati (Trace d, ContenutoDocumento doc) {
    this(d,doc,0,0);
  }
  public CaselleQuadriCompilati (Trace d, ContenutoDocumento doc,int prog_invio,int num_invio) {
    super(d, doc, "AN");
    // Counts as amended when either B23 or B24 holds exactly 1; most checkers below receive this
    // flag.
    boolean is_integrativa = I("B23")==1||I("B24")==1;
    
    // Uses the overload without the amended flag.
    TipoDichiarazione dichiarazione = new TipoDichiarazione(d,doc,"AN", new String[]
		{ "RA", "RB", "RD", "RE", "RF", "RG", "RH", "RJ", "RK", "RL", "RM", "RN", "RO", "RP", "RQ",
		  "RS", "RT", "RU", "RV", "RX","EC","FC" }, prog_invio, num_invio, "B9");
    
    // B11, B13 and B20 are shared with the VO checker, which takes them in a different order.
    TipoDichiarazioneIVA iva = new TipoDichiarazioneIVA(d,doc,"AN", new String[]
		{ "VA", "VC", "VD", "VE", "VF", "VH", "VJ", "VL", "VR", "VT", "VK" }, prog_invio, num_invio, "B11", "B13", "B20",is_integrativa,"B28","B157");

    TipoDichiarazione dichiarazione1 = new TipoDichiarazione(d,doc,"AN", new String[] {"RW"}, prog_invio, num_invio, "B12",is_integrativa);

    TipoDichiarazioneVO vo = new TipoDichiarazioneVO(d,doc,"AN", new String[] {"VO"}, prog_invio, num_invio, "B13",is_integrativa,"B11","B20");

    TipoDichiarazione dichiarazione2 = new TipoDichiarazione(d,doc,"AN", new String[] {"AC"}, prog_invio, num_invio, "B14",is_integrativa);

    // The casts throw ClassCastException if the trace holds another info type.
    StudiParametri parametri = new StudiParametri(d,doc,"AN","B15","B16",((InfUnico)d.getInf()).studi,((InfUnico)d.getInf()).parametri,is_integrativa);
    
    // Registered straight away, ahead of the checkers added at the end.
    aggiungi(new TipoDichiarazione(d,doc,"AN", new String[] {"NS"}, prog_invio, num_invio, "B17",is_integrativa));
    // The 30 codes match boxes 108 to 137 inclusive (137 − 108 + 1 = 30).
    QuadriCompilati compilati = new QuadriCompilati(d,doc,"AN", new String[]
		{ "RA", "RB", "ZZ", "RD", "RE", "RF", "RG", "RH", "ZZ", "RK", "RL", "RM", "RN", "RO", "RP",
		  "RQ", "ZZ", "RS", "RT", "RU", "RV", "RX", "RJ","ZZ","ZZ","ZZ","ZZ","ZZ","EC","FC" }, 108, 137,prog_invio,num_invio,is_integrativa);
    
    aggiungi(dichiarazione);
    aggiungi(iva);
    aggiungi(dichiarazione1);
    aggiungi(vo);
    aggiungi(dichiarazione2);
    aggiungi(parametri);
    aggiungi(compilati);
  }
}
