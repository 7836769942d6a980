/*
 * Validates the rows of a restructuring data section, module by module up to getNumMaxMod, and
 * reports each problem through DIA with a severity and a message code. Rows primaRiga to
 * ultimaRiga-1 share one set of column rules, and ultimaRiga is checked afterwards with its own
 * column set. Column 001 values from all modules and rows go into one Hashtable, so a repeat
 * anywhere in the section raises 1662. ricerca is separate: it looks for an order number in column
 * 010 of the spending rows.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

import java.util.Hashtable;

public class SezioneDatiRistrutturazione extends Sezione {

    /**
     * Inclusive bounds of the spending rows, read only by ricerca; the checked rows use the
     * inherited primaRiga and ultimaRiga instead.
     */
    int primaRigaSpese = 0;
    int ultimaRigaSpese = 0;

    public SezioneDatiRistrutturazione(Trace d, ContenutoDocumento doc,
                                               String quadro, long numMaxMod, int primaRiga, int ultimaRiga,int primaRigaSpese,int ultimaRigaSpese) {
        super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
        this.primaRigaSpese = primaRigaSpese;
        this.ultimaRigaSpese = ultimaRigaSpese;
    }

    protected void liquidaComponente() {
        // Keys are column 001 values already seen; the stored value is unused, and only key
        // presence tells a first sighting from a duplicate.
        Hashtable<String,String> n_ordine = new Hashtable<String, String>();
        for (int indmod = 1; indmod <=getNumMaxMod(); indmod++) {
                String modello = Util.formNum(8, indmod);
            // Stops one row early because the last row has a different column layout and is
            // handled after this loop.
            for (int indriga = primaRiga; indriga <= ultimaRiga - 1; indriga++) {
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
                    // Field codes are built as quadro + 3-digit row + column + 8-digit module; a
                    // present row with no column 001 is blocking.
                    String codice = quadro + riga + "001" + modello;
                    if (!doc.dich.esisteCampo(codice))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                    else {
                        // The first occurrence of a value is recorded, and any later row or module
                        // with the same value gets a CONFERMA-level 1662.
                        if (n_ordine.get(S(codice)) == null)
                            n_ordine.put(S(codice), "");
                        else
                            DIA(d.getInf().CONFERMA, "1662", codice, S(codice));

                    }
                    // When column 002 is filled, the eight listed columns must all be empty, and
                    // each one present raises its own 1660.
                    if (doc.dich.esisteCampo(quadro + riga + "002" + modello)) {
                        String[] codici = {"003", "004", "005", "006", "007", "A08", "B08", "009"};
                        for (int c = 0; c < codici.length; c++) {
                            codice = quadro + riga + codici[c] + modello;
                            if (doc.dich.esisteCampo(codice))
                                DIA(d.getInf().BLOCCANTE_NO_BP, "1660", codice, "");
                        }
                    }
                    else {
                        // Without column 002 these five columns are mandatory, and each missing
                        // one gives a blocking 1016.
                        String[] codici = {"003", "004", "005", "007", "A08"};
                        for (int c = 0; c < codici.length; c++) {
                            codice = quadro + riga + codici[c] + modello;
                            if (!doc.dich.esisteCampo(codice))
                                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                        }
                        // The first four characters of column 003 must be a code known to
                        // ComuniProvincia.esisteCodCat; a value shorter than four characters also
                        // raises 1097 rather than failing in substring.
                        codice = quadro + riga + "003" + modello;
                        if (doc.esisteCampo(codice)) {
                            if (S(codice).length() < 4) DIA(16, "1097", codice, S(codice));
                            else {
                                if (!ComuniProvincia.esisteCodCat(S(codice).substring(0, 4)))
                                    DIA(16, "1097", codice, S(codice));
                            }
                        }
                    }
                }
            }
            // ultimariga

            String riga = Util.formNum(3, ultimaRiga);
            if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
                String codice = quadro + riga + "001" + modello;
                if (!doc.dich.esisteCampo(codice))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                else {
                    // On the last row the duplicate check on column 001 runs only when column 003
                    // reads as zero, so a filled 003 lets a repeated number pass.
                    if (L(quadro + riga + "003" + modello)==0) {
                        if (n_ordine.get(S(codice)) == null)
                            n_ordine.put(S(codice), "");
                        else
                            DIA(d.getInf().CONFERMA, "1662", codice, S(codice));
                    }
                }
                // The last row's exclusive columns use A05 and B05 in place of the A08 and B08 of
                // the other rows.
                if (doc.dich.esisteCampo(quadro + riga + "002" + modello)) {
                    String[] codici = {"003", "004", "A05", "B05","006", "007", "008", "009"};
                    for (int c = 0; c < codici.length; c++) {
                        codice = quadro + riga + codici[c] + modello;
                        if (doc.dich.esisteCampo(codice))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1660", codice, "");
                    }
                }
                else {
                    // With neither 003 nor 007 present the row carries none of its data blocks,
                    // which is reported as 1661.
                    codice = quadro + riga + "003" + modello;
                    if (!doc.esisteCampo(codice)) {
                        if (!doc.esisteCampo(quadro + riga + "007" + modello)) {
                            DIA(d.getInf().CONFERMA, "1661", codice, "");
                        }
                    }
                    // A present 003 makes 004, A05 and 006 required, at CONFERMA rather than
                    // blocking severity.
                    if (doc.dich.esisteCampo(codice)) {
                        String[] codici = {"004", "A05","006"};
                        for (int c = 0; c < codici.length; c++) {
                            codice = quadro + riga + codici[c] + modello;
                            if (!doc.dich.esisteCampo(codice))
                                DIA(d.getInf().CONFERMA, "1016", codice, "");
                        }
                    }
                    codice = quadro + riga + "007" + modello;
                    // Columns 007, 008 and 009 form a group: if any one is present, each missing
                    // one is reported.
                    if (doc.dich.esisteCampo(codice) || doc.dich.esisteCampo(quadro + riga + "008" + modello) || doc.dich.esisteCampo(quadro + riga + "009" + modello))  {
                        String[] codici = {"007", "008", "009"};
                        for (int c = 0; c < codici.length; c++) {
                            codice = quadro + riga + codici[c] + modello;
                            if (!doc.dich.esisteCampo(codice))
                                DIA(d.getInf().CONFERMA, "1016", codice, "");
                        }
                    }
                }
            }


        }
    }

    /**
     * Returns true at the first module and spending row whose column 010 equals nOrdine. An empty
     * or zero column is matched by nOrdine 0 only if L yields 0 for it.
     */
    protected boolean ricerca(long nOrdine) {
        // cerca il numero d'ordine (colonna 010) tra le righe delle spese
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int indriga = primaRigaSpese ; indriga <= ultimaRigaSpese  ; indriga++) {
                String riga = Util.formNum(3, indriga);
                if (L(quadro + riga + "010" + modello) == nOrdine) return true;
            }
        }
        return false;
    }


}
