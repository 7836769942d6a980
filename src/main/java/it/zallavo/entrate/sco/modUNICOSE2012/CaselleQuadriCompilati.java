/*
 * Assembles, for section "AN", a group of checks on the declaration-type boxes, the study
 * parameters and the per-quadro filled boxes, and registers them as children of this Sezione. The
 * constructor first derives one integrativa flag from B23 and B24 and hands it to every child
 * built after the first TipoDichiarazione, so they all see the same value. The shorter constructor
 * runs the same build with both submission counters set to 0.
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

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
    public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc) {
        this(d, doc, 0, 0);
    }

    public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc,
                                  int prog_invio, int num_invio) {
        super(d, doc, "AN");
        // Only the exact value 1 in either box counts; 0, 2 or any other value leaves the flag
        // false.
        boolean is_integrativa = I("B23") == 1 || I("B24") == 1; /* controllo se ci troviamo di fronte ad una integrativa a favore o contro */
        // Unlike the later TipoDichiarazione instances, this one receives no integrativa flag.
        TipoDichiarazione tipo_dichiarazione = new TipoDichiarazione(d, doc, "AN", new String[] {"RA", "RB", "RC", "RD", "RE", "RF", "RG", "RH", "RI", "RK", "RL", "RM", "RN", "RO", "RP", "RQ", "RS", "RT", "RU", "RX", "RZ", "EC", "FC", "CE", "PN"}, prog_invio, num_invio, "B9");
        TipoDichiarazioneIVA tipo_dichiarazione_iva = new TipoDichiarazioneIVA(d, doc, "AN", new String[] {"VA", "VB", "VC", "VE", "VF", "VH", "VJ", "VL", "VT"}, prog_invio, num_invio, "B11", "B13", "B20", is_integrativa, "B28", "B157");
        TipoDichiarazione tipo_dichiarazione_sc = new TipoDichiarazione(d, doc, "AN", new String[] {"RW"}, prog_invio, num_invio, "B12", is_integrativa);
        TipoDichiarazioneVO tipo_dichiarazione_vo = new TipoDichiarazioneVO(d, doc, "AN", new String[] {"VO"}, prog_invio, num_invio, "B13", is_integrativa, "B11", "B20");
        TipoDichiarazione tipo_dichiarazione_ac = new TipoDichiarazione(d, doc, "AN", new String[] {"AC"}, prog_invio, num_invio, "B14", is_integrativa);
        StudiParametri studi_parametri = new StudiParametri(d, doc, "AN", "B15", "B16", ((InfUnico) d.getInf()).studi, ((InfUnico) d.getInf()).parametri, is_integrativa);
        // The code list holds 49 entries, as many as the numbers 108 to 156 inclusive passed after
        // it, with ZZ repeated in the slots between named codes; adding or dropping an entry
        // breaks that count.
        QuadriCompilati quadri_compilati = new QuadriCompilati(d, doc, "AN", new String[] {"RA", "RB", "RC", "RD", "RE", "RF", "RG", "RH", "RI", "RK", "RL", "RM", "RN", "RO", "RP", "RQ", "ZZ", "RS", "RT", "RU", "ZZ", "RX", "ZZ", "RZ", "ZZ", "ZZ", "CE", "ZZ", "EC", "FC", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "PN"}, 108, 156, prog_invio, num_invio, is_integrativa);
        aggiungi(tipo_dichiarazione);
        aggiungi(tipo_dichiarazione_iva);
        aggiungi(tipo_dichiarazione_sc);
        aggiungi(tipo_dichiarazione_vo);
        aggiungi(tipo_dichiarazione_ac);
        aggiungi(studi_parametri);
        aggiungi(quadri_compilati);
    }
}
