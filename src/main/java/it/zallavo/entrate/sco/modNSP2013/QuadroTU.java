/*
 * Validates each filled row of the TU section. In rows 1 to 3 of every module, fields 001 to 007
 * are required, and at least one of the dates 009 and 010 must be present. The year of that date
 * must match the declaration year B39. Each existing row is then passed to CalcolaImportoImposta
 * for its own checks.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**
 *
 * @see it.zallavo.entrate.sco.liquidatori2013.Quadro
 */
public class QuadroTU extends Quadro {

    public QuadroTU(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "TU", quadroDaLiquidare);
    }

    protected void liquidaComponente() {
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) 
        {
            String modulo = Util.formNum(8, indmod);
            // Only rows 1 to 3 of each module are examined, and only those that exist. Each
            // missing field raises its own 1016 on the full key, built as section, row, field and
            // module.
            for (int indriga = 1; indriga <= 3; indriga++) 
            {
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) 
                {
                    if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo)) {
                        //errore
                        DIA(16, "1016", quadro + riga + "001" + modulo, "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo)) {
                        //errore
                        DIA(16, "1016", quadro + riga + "002" + modulo, "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "003" + modulo)) {
                        //errore
                        DIA(16, "1016", quadro + riga + "003" + modulo, "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo)) {
                        //errore
                        DIA(16, "1016", quadro + riga + "004" + modulo, "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "005" + modulo)) {
                        //errore
                        DIA(16, "1016", quadro + riga + "005" + modulo, "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "006" + modulo)) {
                        //errore
                        DIA(16, "1016", quadro + riga + "006" + modulo, "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "007" + modulo)) {
                        //errore
                        DIA(16, "1016", quadro + riga + "007" + modulo, "");
                    }
                    // Either date satisfies this check; 5401 is raised, on field 009, only when
                    // both dates are missing.
                    if (!doc.dich.esisteCampo(quadro + riga + "009" + modulo) && 
                        !doc.dich.esisteCampo(quadro + riga + "010" + modulo)) {
                        //errore
                        DIA(16, "5401", quadro + riga + "009" + modulo, "");
                    }
                    String anno = S("B39");
                    if (doc.dich.esisteCampo(quadro + riga + "010" + modulo)) //data registrazione
                    {
                        // The registration date 010 takes precedence, so when it is present the
                        // emission date 009 is not compared at all. The year is taken from
                        // characters 4 to 7: a value of 15032013 yields 2013, and a value shorter
                        // than eight characters makes substring throw.
                        String annoRegistrazione = 
                                doc.dich.prendiValoreCampo(quadro + riga + "010" + modulo).substring(4,
                                                                                                     8);
                        if (!annoRegistrazione.equals(anno)) {
                            //errore
                            DIA(16, "5403", quadro + riga + "010" + modulo, annoRegistrazione);
                        }
                    } else if (doc.dich.esisteCampo(quadro + riga + "009" + modulo)) //data emissione
                    {
                        String annoEmissione = 
                                doc.dich.prendiValoreCampo(quadro + riga + "009" + modulo).substring(4,
                                                                                                     8);
                        if (!annoEmissione.equals(anno)) {
                            //errore
                            DIA(16, "5402", quadro + riga + "009" + modulo, annoEmissione);
                        }
                    }
                    // Runs for every existing row, even one that raised errors above; the module
                    // and row are passed as plain numbers.
                    CalcolaImportoImposta calcolo = 
                        new CalcolaImportoImposta(d, doc, quadro, indmod, indriga, 12);
                    calcolo.liquidaComponente();

                }
            }
        }
    }
}
