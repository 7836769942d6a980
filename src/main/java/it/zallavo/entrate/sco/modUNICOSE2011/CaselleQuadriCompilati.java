/*
 * Builds the group of box checks for quadro AN: the constructor creates seven components, each
 * bound to "AN" and to one or more B box codes, and passes them to aggiungi in a fixed order. Six
 * of them also take B23 as casella_integrativa, so they share that one box.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazioneVO;

public class CaselleQuadriCompilati extends Sezione{
    
    /**
     * Defaults prog_invio and num_invio to 0.
     */
    public CaselleQuadriCompilati(ContenutoDocumento doc){
        this(doc, 0, 0);}
    
    public CaselleQuadriCompilati(ContenutoDocumento doc, int prog_invio, int num_invio) {
        super(doc, "AN");
        
        // Shared by every component below except the first TipoDichiarazione, which is built
        // without it.
        String casella_integrativa = "B23";
        TipoDichiarazione dichiarazione = new TipoDichiarazione(doc, "AN", new String[] {"RA", "RB", "RC", "RD", "RE", "RF", "RG", "RH", "RI", "RK", "RL", "RM", "RN", "RO", "RP", "RQ", "RS", "RT", "RU", "RX", "RZ", "EC", "FC", "CE", "PN"}, prog_invio, num_invio, "B9");
        TipoDichiarazioneIVA iva = new TipoDichiarazioneIVA(doc, "AN", new String[] {"VA", "VB", "VC", "VE", "VF", "VG", "VH", "VJ", "VL", "VT"}, prog_invio, num_invio, "B11", "B13", "B20", casella_integrativa, "B28", "B157");
        TipoDichiarazione dichiarazione1 = new TipoDichiarazione(doc, "AN", new String[] {"RW"}, prog_invio, num_invio, "B12",casella_integrativa);
        TipoDichiarazioneVO vo = new TipoDichiarazioneVO(doc, "AN", new String[] {"VO"}, prog_invio, num_invio, "B13", casella_integrativa, "B11", "B20");
        TipoDichiarazione dichiarazione2 = new TipoDichiarazione(doc, "AN", new String[] {"AC"}, prog_invio, num_invio, "B14", casella_integrativa);
        // The two flags come from the static fields in Inf, so they must be set before this
        // constructor runs.
        StudiParametri parametri = new StudiParametri(doc, "AN", "B15", "B16", Inf.studi, Inf.parametri, casella_integrativa);
        // The array has 49 entries, matching the inclusive span 108 to 156 (156 - 108 + 1 = 49),
        // so by position RA lines up with 108 and PN with 156; inserting or removing one entry
        // shifts every later one.
        QuadriCompilati compilati = new QuadriCompilati(doc, "AN", new String[] {"RA", "RB", "RC", "RD", "RE", "RF", "RG", "RH", "RI", "RK", "RL", "RM", "RN", "RO", "RP", "RQ", "ZZ", "RS", "RT", "RU", "ZZ", "RX", "ZZ", "RZ", "ZZ","ZZ", "CE","ZZ", "EC", "FC", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "PN"}, 108, 156, prog_invio, num_invio, casella_integrativa);
        aggiungi(dichiarazione);
        aggiungi(iva);
        aggiungi(dichiarazione1);
        aggiungi(vo);
        aggiungi(dichiarazione2);
        aggiungi(parametri);
        aggiungi(compilati);
    }
}
