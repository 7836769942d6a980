/*
 * Builds the "AN" section as a set of sub-checks, each binding a group of section codes to its
 * boxes. The per-type checks are added only when I("B10") is 0. QuadriCompilati is always added
 * and covers thirty codes over positions 108 to 137.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2011.TipoDichiarazioneVO;

public class CaselleQuadriCompilati extends Sezione {
    
    /**
     * Uses zero for both the progressive and the count of submissions.
     */
    public CaselleQuadriCompilati (ContenutoDocumento doc){
        this(doc,0,0);
    }
    
    public CaselleQuadriCompilati(ContenutoDocumento doc, int prog_invio, int num_invio) {
        super(doc,"AN");
        // B23 is passed to most sub-checks, all of which share the same supplementary box.
        String casella_integrativa="B23";
        if (I("B10") == 0){
            aggiungi(new TipoDichiarazione(doc,"AN", new String[] {"RA","RB","RC","RD","RE","RF","RG","RH","RL","RM","RN","RP","RQ","RR","RS","RT","RU","RV","RX","FA","CM","CR","CE","EC","FC","QR"}, prog_invio, num_invio,"B9"));
            aggiungi(new TipoDichiarazioneVO(doc,"AN", new String[] {"VO"}, prog_invio, num_invio, "B13",casella_integrativa,"B11","B20"));
            aggiungi(new TipoDichiarazioneIVA(doc,"AN", new String[] {"VA","VB","VC","VE","VF","VG","VH","VJ","VL","VT"}, prog_invio, num_invio, "B11","B13","B20",casella_integrativa,"B28","B157"));
            aggiungi(new TipoDichiarazione(doc,"AN", new String[] {"RW"},prog_invio, num_invio,"B12",casella_integrativa));
            aggiungi(new TipoDichiarazione(doc,"AN", new String[] {"AC"},prog_invio, num_invio,"B14",casella_integrativa));
            // The two AltreCostanti flags are copied as values here, so changing them after
            // construction does not affect this instance.
            aggiungi(new StudiParametri(doc,"AN","B15","B16",AltreCostanti.studi,AltreCostanti.parametri,casella_integrativa));
            aggiungi(new TipoDichiarazione(doc,"AN",new String[] {"NS"},prog_invio, num_invio,"B17",casella_integrativa));
        }
        
        // The code list has 30 entries, as many as the span 108 to 137.
        aggiungi(new QuadriCompilati(doc,"AN",new String[] {"RA","RB","RC","RD","RE","RF","RG","RH","ZZ","ZZ","RL","RM","RN","ZZ","RP","RQ","RR","RS","RT","RU","RV","RX","QR","ZZ","FA","CR","CE","CM","EC","FC"},108, 137, prog_invio,num_invio,casella_integrativa));
    }
}
