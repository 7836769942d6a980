/*
 * Checks row 001 of quadro MX in each module up to getNumMaxMod without computing any field. The
 * three columns must be all zero or all non-zero. Column 003 has an upper bound chosen by the
 * value in column 001, and column 002 must hold one of a fixed set of values. Each broken rule
 * leads to a DIA call on the offending field: code 1016 for presence and allowed values, and codes
 * 5787, 5788, 5789 and 4645 for the checks that depend on another column.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneIQuadroMX extends Sezione {

    @Override
    protected void liquidaComponente() {
        String indmod, riga;
        for (int indmodcnm = 1; indmodcnm <= getNumMaxMod(); indmodcnm++) {
            indmod = Util.formNum(8, indmodcnm);
            riga = Util.formNum(3, "001");
            // effettuo solo i confronti, i campi vengono calcolati dall'utente
            if (L(quadro + riga + "001" + indmod) == 0
                    && (L(quadro + riga + "002" + indmod) != 0 || L(quadro + riga + "003" + indmod) != 0))
                DIA(((InfCNM) d.getInf()).CONFERMA, "1016", quadro + riga + "001" + indmod, "");
            if (L(quadro + riga + "002" + indmod) == 0
                    && (L(quadro + riga + "001" + indmod) != 0 || L(quadro + riga + "003" + indmod) != 0))
                DIA(((InfCNM) d.getInf()).CONFERMA, "1016", quadro + riga + "002" + indmod, "");
            if (L(quadro + riga + "003" + indmod) == 0
                    && (L(quadro + riga + "001" + indmod) != 0 || L(quadro + riga + "002" + indmod) != 0))
                DIA(((InfCNM) d.getInf()).CONFERMA, "1016", quadro + riga + "003" + indmod, "");
            // --------------------------------------------------------------------------------
            // * MX001001 = 1 =⇒ MX001003 ≤ 2500 * 0,0727 = 181.818,00
            // * MX001001 = 2 ∨ MX001001 = 3 =⇒ MX001003 ≤ 1500 * 0,0727 =
            // 109.091,00
            // * MX001001 = 4 ∨ MX001001 = 5 =⇒ MX001003 ≤ 750 * 0,0727 =
            // 54.545,00
            if (L(quadro + riga + "001" + indmod) == 1 && L(quadro + riga + "003" + indmod) > 181818)
                DIA(((InfCNM) d.getInf()).CONFERMA, "5787", quadro + riga + "003" + indmod, "");
            if ((L(quadro + riga + "001" + indmod) == 2 || L(quadro + riga + "001" + indmod) == 3)
                    && L(quadro + riga + "003" + indmod) > 109091)
                DIA(((InfCNM) d.getInf()).CONFERMA, "5788", quadro + riga + "003" + indmod, "");
            if ((L(quadro + riga + "001" + indmod) == 4 || L(quadro + riga + "001" + indmod) == 5)
                    && L(quadro + riga + "003" + indmod) > 54545)
                DIA(((InfCNM) d.getInf()).CONFERMA, "5789", quadro + riga + "003" + indmod, "");
            // --------------------------------------------------------------------------------
            // * MX001002 deve contenere uno dei seguenti valori:
            // o 0 o 2007 ∨ ... ∨ 2012
            // * se MX001002 = 5, allora MX001003 deve essere uguale a 2012
            if (L(quadro + riga + "002" + indmod) != 0 && L(quadro + riga + "002" + indmod) != 2007
                    && L(quadro + riga + "002" + indmod) != 2008 && L(quadro + riga + "002" + indmod) != 2009
                    && L(quadro + riga + "002" + indmod) != 2010 && L(quadro + riga + "002" + indmod) != 2011
                    && L(quadro + riga + "002" + indmod) != 2012)
                DIA(((InfCNM) d.getInf()).CONFERMA, "1016", quadro + riga + "002" + indmod, "");
            if (L(quadro + riga + "002" + indmod) == 5 && L(quadro + riga + "003" + indmod) != 2012)
                DIA(((InfCNM) d.getInf()).CONFERMA, "4645", quadro + riga + "003" + indmod, "");

        }
    }

    public SezioneIQuadroMX(Trace d, ContenutoDocumento doc, long numMaxmod) {
        super(d, doc, "MX", numMaxmod, 1, 6);
    }

}
