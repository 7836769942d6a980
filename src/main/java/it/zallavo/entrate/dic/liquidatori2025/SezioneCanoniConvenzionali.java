/*
 * Checks every row from primaRiga to ultimaRiga in every module up to getNumMaxMod() and reports
 * problems through DIA, skipping rows the declaration does not hold. Each field code is quadro
 * plus a 3-character row, a 3-character column and an 8-character module. Columns 001 and 002 are
 * read as a row and module number that point at another entry. liquidaComponente stores them in
 * Riga and Modulo before it calls condizione, which reads column 002 of that referenced entry.
 * Each row then follows one of two branches, depending on whether column 007 or 008 is present.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneCanoniConvenzionali extends Sezione {
    
    /**
     * Row of the entry referenced by column 001, in 3-character form; it is meaningful only while
     * liquidaComponente is checking a row.
     */
    protected String Riga        = "";
    /**
     * Module of the referenced entry, taken from column 002 in 8-character form; it is paired with
     * Riga.
     */
    protected String Modulo     = "";    
        
    public SezioneCanoniConvenzionali(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
        super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
    }

    @Override
    protected void liquidaComponente() {

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
                String riga = Util.formNum(3, indriga);
                if(doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
                    if (!doc.dich.esisteCampo(quadro + riga + "001" + modello))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello, "");                        
                    if (!doc.dich.esisteCampo(quadro + riga + "002" + modello))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modello, "");

                    // Riga and Modulo are set even when 001 or 002 is missing, because the 1663
                    // check below runs only when both values are nonzero.
                    Riga  = Util.formNum(3, I(quadro + riga + "001" + modello));
                    Modulo  = Util.formNum(8, I(quadro + riga + "002" + modello));
                    // Example: a row that references row 2 of module 1 raises warning 1663 when
                    // that entry's column 002 holds 5, and does not when it holds 8.
                    if(D(quadro + riga + "001" + modello)!=0d
                        && D(quadro + riga + "002" + modello)!=0d
                        && condizione()) DIA(d.getInf().WARNING_CONTROLLI, "1663", quadro + riga + "001" + modello, "");
                    
                    // When either 007 or 008 is present, columns 003, 004, A05, B05 and 006 must
                    // all be empty, and each filled one raises 1194.
                    if(doc.esisteCampo(quadro + riga + "007" + modello) || doc.esisteCampo(quadro + riga + "008" + modello)) {
                        String codice = quadro + riga + "003" + modello;
                        if (doc.dich.esisteCampo(codice))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");
                        codice = quadro + riga + "004" + modello;
                        if (doc.dich.esisteCampo(codice))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");                                    
                        codice = quadro + riga + "A05" + modello;
                        if (doc.dich.esisteCampo(codice))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");                                    
                        codice = quadro + riga + "B05" + modello;
                        if (doc.dich.esisteCampo(codice))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");                                    
                        codice = quadro + riga + "006" + modello;
                        if (doc.dich.esisteCampo(codice))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1194", codice, "");                    

                        // Columns 007 and 008 exclude each other, so having both raises 1195.
                        if(doc.esisteCampo(quadro + riga + "007" + modello) 
                                && doc.esisteCampo(quadro + riga + "008" + modello))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1195", codice, "");                    
                    }
                    else {                
                        // Without 007 and 008, columns 003, A05 and 006 are required and block
                        // with 1193, while a missing 004 only asks for confirmation.
                        if(!doc.dich.esisteCampo(quadro + riga + "003" + modello))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1193", quadro + riga+ "003" + modello, "");
                        else {
                            // An invalid date warns with 1015 only in assistance mode; otherwise
                            // the value falls through to the range check.
                            if (!Util.controlloData(S(quadro + riga + "003" + modello)) && d.getInf().ASSISTENZA)
                                DIA(d.getInf().WARNING_CONTROLLI, "1015", quadro + riga + "003" + modello, "");
                            else {
                                // The upper bound is 31 January of the year after the presentation
                                // year, so presentation year 2025 gives "31012026".
                                if (!Util.isData1compresatraData2eData3(S(quadro + riga + "003" + modello), "01011963", "3101"+(d.getInf().getAnnoPresentazione()+1)))
                                    DIA(d.getInf().WARNING_CONTROLLI, "1012", quadro + riga + "003" + modello, "");
                            }                
                        }                
                        if (!doc.dich.esisteCampo(quadro + riga + "004" + modello))
                            DIA(d.getInf().CONFERMA, "1193", quadro + riga + "004" + modello, "");

                        if(!doc.dich.esisteCampo(quadro + riga + "A05" + modello))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1193", quadro + riga + "A05" + modello, ""); 
                        if(!doc.dich.esisteCampo(quadro + riga + "006" + modello))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1193", quadro + riga + "006" + modello, ""); 
                        else {
                            // A present 006 must be exactly 3 characters long.
                            if(S(quadro + riga + "006" + modello).length()!=3)
                                DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "006" + modello, ""); 
                        }
                    }

                    String codice = quadro + riga + "007" + modello;
                    // A present 007 must trim to 16 or 17 characters, and the diagnostic carries
                    // the value found.
                    if (doc.esisteCampo(codice) && S(codice).trim().length() != 16 && S(codice).trim().length() != 17)
                        DIA(d.getInf().CONFERMA, "1012", codice, S(codice));

                    if (doc.dich.esisteCampo(quadro + riga + "009" + modello)) {
                        // With reference year 2024, the value 1991 or 2025 is blocked.
                        if (D(quadro + riga + "009" + modello) < 1992d
                                || D(quadro + riga + "009" + modello) > d.getInf().getAnnoRiferimento())
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + "009" + modello, "");
                    }  
                }
            }
        }
    }

    /**
     * Returns true when column 002 of the entry at Riga and Modulo holds none of 3, 4, 8, 11, 12
     * or 14; it depends on liquidaComponente having set those fields, and subclasses may override
     * it.
     */
    protected boolean condizione() {
        return
            D(quadro + Riga + "002" + Modulo)!=3d&&
            D(quadro + Riga + "002" + Modulo)!=4d&&
            D(quadro + Riga + "002" + Modulo)!=8d&&
            D(quadro + Riga + "002" + Modulo)!=11d&&
            D(quadro + Riga + "002" + Modulo)!=12d&&
            D(quadro + Riga + "002" + Modulo)!=14d;

    }
}
