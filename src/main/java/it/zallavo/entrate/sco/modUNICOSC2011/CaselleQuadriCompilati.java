/*
 * Builds the "AN" section by creating one child component per group of form codes and handing each
 * to aggiungi in a fixed order. Most children take the same prog_invio and num_invio and the same
 * shared box "B23", plus their own box codes. The last child, QuadriCompilati, gets a positional
 * list of codes and the bounds 108 and 156.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazioneVO;

public class CaselleQuadriCompilati extends Sezione {

    /**
     * Delegates with prog_invio and num_invio both set to 0.
     */
    public CaselleQuadriCompilati(ContenutoDocumento doc)
    {
        this(doc,0,0);
    }

    public CaselleQuadriCompilati(ContenutoDocumento doc, int prog_invio, int num_invio) {
        super(doc,"AN");

        // This box goes to the VO, IVA, AC, studies, NS and QuadriCompilati children, so changing
        // it here changes all of them.
        String casella_integrativa = "B23";
        String campi_vari[] = {"RF","RH","RI","RK","RM","RN","RO","RQ","RS","RT","RU","RV","RX","RZ","CE","EC","FC","TN","GN","GC","NI","PN"};
        aggiungi(new TipoDichiarazione(doc,"AN",campi_vari,prog_invio,num_invio,"B9"));

        String campi_vari_VO[] = {"VO"};
        aggiungi(new TipoDichiarazioneVO(doc,"AN",campi_vari_VO,prog_invio,num_invio,"B13",casella_integrativa,"B11","B20"));

        String campi_vari_IVA[] = {"VA","VB","VC","VD","VE","VF","VH","VJ","VK","VL","VT"};
        aggiungi(new TipoDichiarazioneIVA(doc,"AN",campi_vari_IVA,prog_invio,num_invio,"B11","B13","B20",casella_integrativa,"B28","B157"));

        String campo_AC = "AC";
        aggiungi(new TipoDichiarazione(doc,"AN",new String[]{campo_AC},prog_invio,num_invio,"B14",casella_integrativa));

        // Inf.studi and Inf.parametri are passed by value when this runs, so those static flags
        // must be set before the section is built.
        aggiungi(new StudiParametri(doc,"AN","B15","B16",Inf.studi,Inf.parametri,casella_integrativa));

        String campo_NS = "NS";
        aggiungi(new TipoDichiarazione(doc,"AN",new String[]{campo_NS},prog_invio,num_invio,"B17",casella_integrativa));

        // Fifty positional slots with "ZZ" as filler; the other entries are the 22 codes of
        // campi_vari in the same order, so keep both lists in step when editing.
        String [] campiDaEscludere = {"ZZ","ZZ","ZZ","ZZ","ZZ","RF","ZZ","RH","RI","RK","ZZ","RM","RN","RO","ZZ","RQ","ZZ","RS","RT","RU","RV","RX","ZZ","RZ","ZZ","ZZ","CE","ZZ","EC","FC","TN","GN","GC","ZZ","ZZ","NI","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","PN"};
        aggiungi(new QuadriCompilati(doc,"AN",campiDaEscludere,108,156,prog_invio,num_invio,casella_integrativa));
    }
}
