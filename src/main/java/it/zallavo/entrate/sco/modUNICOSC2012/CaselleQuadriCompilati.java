/*
 * Registers, as section AN, the child checks that compare the frontespizio selection boxes with
 * the quadri actually present. The constructor reads the integrative flag once, from B23 and B24,
 * and passes it to every child except the first. It passes prog_invio and num_invio to every child
 * that takes them. The children are only built and added here, in a fixed order.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2012.TipoDichiarazioneVO;

/**
 * Section "AN" registering the checks that tie the declaration's section-selection boxes to the
 * sections actually filled in.
 */
public class CaselleQuadriCompilati extends Sezione {

    /**
     * Convenience form for callers without send numbers: both default to 0.
     */
    public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc)
    {
        this(d,doc,0,0);
    }

    public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int prog_invio, int num_invio) {
        super(d,doc,"AN");

        // Integrative when B23 or B24 holds 1, as in the other 2012 models.
        boolean is_integrativa = I("B23")==1||I("B24")==1;
        String campi_vari[] = {"RF","RH","RI","RK","RM","RN","RO","RQ","RS","RT","RU","RV","RX","RZ","CE","EC","FC","TN","GN","GC","NI","PN"};
        // The general quadri list is tied to box B9 and, unlike the later children, gets no
        // integrative flag; the same quadri reappear in the exclusion list below.
        aggiungi(new TipoDichiarazione(d,doc,"AN",campi_vari,prog_invio,num_invio,"B9"));

        aggiungi(new TipoDichiarazioneVO(d,doc,"AN",new String[]{"VO"},prog_invio,num_invio,"B13",is_integrativa,"B11","B20"));

        String campi_vari_IVA[] = {"VA","VB","VC","VD","VE","VF","VH","VJ","VK","VL","VT"};
        aggiungi(new TipoDichiarazioneIVA(d,doc,"AN",campi_vari_IVA,prog_invio,num_invio,"B11","B13","B20",is_integrativa,"B28","B157"));

        aggiungi(new TipoDichiarazione(d,doc,"AN",new String[]{"AC"},prog_invio,num_invio,"B14",is_integrativa));

        // The casts assume d.getInf() returns an InfUnico; any other type throws a
        // ClassCastException while the section is being built.
        aggiungi(new StudiParametri(d,doc,"AN","B15","B16",((InfUnico)d.getInf()).studi,((InfUnico)d.getInf()).parametri,is_integrativa));

        aggiungi(new TipoDichiarazione(d,doc,"AN",new String[]{"NS"},prog_invio,num_invio,"B17",is_integrativa));

        // "ZZ" entries hold the boxes of no quadro, so the others keep their box numbers 108-156.
        String [] campiDaEscludere = {"ZZ","ZZ","ZZ","ZZ","ZZ","RF","ZZ","RH","RI","RK","ZZ","RM","RN","RO","ZZ","RQ","ZZ","RS","RT","RU","RV","RX","ZZ","RZ","ZZ","ZZ","CE","ZZ","EC","FC","TN","GN","GC","ZZ","ZZ","NI","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","PN"};
        aggiungi(new QuadriCompilati(d,doc,"AN",campiDaEscludere,108,156,prog_invio,num_invio,is_integrativa));
    }
}
