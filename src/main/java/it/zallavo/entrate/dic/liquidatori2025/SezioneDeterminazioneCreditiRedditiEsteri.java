/*
 * Keeps a section consistent with the XR block, whose rows 1 to 99 of module 1 list entries. In
 * assistance mode, or when built with calcoloAccontoRideterminato, inserisci copies the XR rows
 * into consecutive section slots and derives columns 003 and 004. Otherwise controlla matches XR
 * rows and section rows on column 001 in both directions and compares the derived columns. Column
 * 003 is XR column 003 minus column 004, floored at zero, and column 004 may not exceed the
 * smaller of columns 002 and 003. preliquidaComponente deletes the section rows from the
 * declaration.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneDeterminazioneCreditiRedditiEsteri extends Sezione {

    /**
     * Selects the insertion path in liquidaComponente even outside assistance mode; the shorter
     * constructor leaves it false.
     */
    boolean calcoloAccontoRideterminato;
    
    private void controlla() {
        
        String quadroCrediti = "XR";
        // The forward check runs only when XR row 001 column 001 is nonzero, so a zero there skips
        // it even if later XR rows are filled.
        if(D(quadroCrediti + "001" + "001" + "00000001") != 0d) {        
            for (int indriga = 1; indriga <= 99; indriga++) {
                String riga = Util.formNum(3, indriga);
                boolean trovato = false;   
                // Each nonzero XR row is looked for across every module and section row. The first
                // section row with an equal column 001 is the match, and each further one raises
                // 1373 as a duplicate.
                if(D(quadroCrediti + riga + "001" + "00000001") != 0d) {
                    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
                        String modello = Util.formNum(8, indmod);
                        for (int r = primaRiga; r <= ultimaRiga; r++) {
                            if(D(quadroCrediti + riga + "001" + "00000001") != 0d 
                                    && D(quadroCrediti + riga + "001" + "00000001") 
                                    == D(quadro + Util.formNum(3, r) + "001" + modello)) {
                                if(trovato)
                                    DIA(d.getInf().CONFERMA, "1373", quadro + Util.formNum(3, r) + "001" + modello, 
                                            S(quadro + Util.formNum(3, r) + "001" + modello), "");
                                trovato = true;
                                
                                double col2 = D(quadroCrediti + riga + "002" + "00000001");
                                if(D(quadro + Util.formNum(3, r) + "002" + modello) != col2)
                                    DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3, r) + "002" + modello, 
                                            S(quadro + Util.formNum(3, r) + "002" + modello), col2);
                                
                                // Example: XR columns 003 = 500 and 004 = 700 give -200, which is
                                // floored to 0.
                                double col3 = D(quadroCrediti + riga + "003" + "00000001") - 
                                    D(quadroCrediti + riga + "004" + "00000001");
                                if(col3 < 0d)
                                    col3 = 0d;
                                if(D(quadro + Util.formNum(3, r) + "003" + modello) != col3)
                                    DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3, r) + "003" + modello, 
                                            S(quadro + Util.formNum(3, r) + "003" + modello), col3);
                                
                                // The cap uses the section's own declared columns 002 and 003, not
                                // the XR values. Going above it blocks, and falling short only
                                // asks for confirmation.
                                double col4 = Math.min(D(quadro + Util.formNum(3, r) + "002" + modello), 
                                        D(quadro + Util.formNum(3, r) + "003" + modello));
                                
                                if(D(quadro + Util.formNum(3, r) + "004" + modello) > col4)
                                    DIA(d.getInf().BLOCCANTE_NO_BP, "1018", quadro + Util.formNum(3, r) + "004" + modello, 
                                            S(quadro + Util.formNum(3, r) + "004" + modello), col4);
                                else {
                                    if(D(quadro + Util.formNum(3, r) + "004" + modello) != col4)
                                        DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3, r) + "004" + modello, 
                                            S(quadro + Util.formNum(3, r) + "004" + modello), col4);
                                }
                            }
                        }
                    }
                    // An XR row with no matching section row raises 1638 on the first section row
                    // of module 1, carrying the XR value.
                    if( !trovato ) {
                        String codice = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
                        DIA(d.getInf().CONFERMA, "1638", codice, 
                                S(quadroCrediti + riga + "001" + "00000001"));
                    }
                }
            }
        }
        // Reverse check: a nonzero column 001 beyond the reference year raises 1012, and it must
        // equal column 001 of some XR row, or 1373 is raised.
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int r = primaRiga; r <= ultimaRiga; r++) {
                boolean trovato = false;
                if(D(quadro + Util.formNum(3, r) + "001" + modello) != 0d) {
                
                    if(D(quadro + Util.formNum(3, r) + "001" + modello) > (d.getInf().getAnnoRiferimento()))
                    {
                        DIA(16, "1012", quadro + Util.formNum(3, r) + "001" + modello, 
                                S(quadro + Util.formNum(3, r) + "001" + modello), "");
                    }
                    // The search stops at the first XR row with an equal value.
                    for (int indriga = 1; indriga <= 99 && !trovato; indriga++) {
                        String riga = Util.formNum(3, indriga);
                        if(D(quadro + Util.formNum(3, r) + "001" + modello) 
                                == D(quadroCrediti + riga + "001" + "00000001"))
                            trovato = true;
                    }
                    if(!trovato)
                        DIA(d.getInf().CONFERMA, "1373", quadro + Util.formNum(3, r) + "001" + modello, 
                                S(quadro + Util.formNum(3, r) + "001" + modello), "");
                }
                else {
                    // A row that exists but has column 001 at zero is blocked with 1016.
                    if(doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), modello))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + Util.formNum(3, r) + "001" + modello, "", "");                    
                }
            }
        }
    }
    
    @Override
    protected void liquidaComponente() {
        if(d.getInf().ASSISTENZA || calcoloAccontoRideterminato)
            inserisci();
        else 
            controlla();
    }
    
    /**
     * Fills one section slot per XR row, starting at primaRiga of module 1. It stops at the first
     * XR row, counting from 001, that the declaration lacks, so XR rows after a gap are not
     * copied.
     */
    protected void inserisci() {

        double comodo = 0d;
        boolean pieno = true;
        int indriga_sezione = primaRiga;
        int indmod_sezione = 1;
        for (int indriga = 1; indriga <= 99 && pieno; indriga++) {
            String riga = Util.formNum(3, indriga);
            if (doc.dich.esisteQuadroRiga("XR", riga)) {
                inserisciCampo(quadro + Util.formNum(3, indriga_sezione) + "001" + Util.formNum(8, indmod_sezione), 
                        D("XR" + riga + "001" + "00000001"));
                
                inserisciCampo(quadro + Util.formNum(3, indriga_sezione) + "002" + Util.formNum(8, indmod_sezione), 
                        D("XR" + riga + "002" + "00000001"));
                comodo = D("XR" + riga + "003" + "00000001") - 
                        D("XR" + riga + "004" + "00000001");
                if(comodo < 0d)
                    comodo = 0d;
                inserisciCampo(quadro + Util.formNum(3, indriga_sezione) + "003" + Util.formNum(8, indmod_sezione), 
                        comodo);
                // Column 004 reads back the 002 and 003 just inserted, so those two must be
                // written first.
                inserisciCampo(quadro + Util.formNum(3, indriga_sezione) + "004" + Util.formNum(8, indmod_sezione), 
                        Math.min(D(quadro + Util.formNum(3, indriga_sezione) + "002" + Util.formNum(8, indmod_sezione)),
                        D(quadro + Util.formNum(3, indriga_sezione) + "003" + Util.formNum(8, indmod_sezione))));
                
                // Past ultimaRiga the slot wraps to primaRiga of the next module; with rows 1 to
                // 3, the fourth XR row goes to row 001 of module 2.
                indriga_sezione++;
                if (indriga_sezione > ultimaRiga) {
                    indmod_sezione++;
                    indriga_sezione = primaRiga;
                }
            }
            else
                pieno = false;
        }
    }
    
    @Override
    protected void preliquidaComponente() {
        // Deletes every row from primaRiga to ultimaRiga of quadro from the declaration.
        for (int r = primaRiga; r <= ultimaRiga; r++) 
            doc.dich.eliminaQuadroRiga(quadro + Util.formNum(3, r));
    }

    /**
     * Defaults calcoloAccontoRideterminato to false.
     */
    public SezioneDeterminazioneCreditiRedditiEsteri(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
        this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, false);
    }
    
    public SezioneDeterminazioneCreditiRedditiEsteri(Trace trace, ContenutoDocumento doc, String quadro, 
            long numMaxMod, int primaRiga, int ultimaRiga, boolean calcoloAccontoRideterminato) {
        super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
        this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
    }
}
