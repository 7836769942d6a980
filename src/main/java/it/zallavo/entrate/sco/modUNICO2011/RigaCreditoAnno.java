/*
 * Checks that the year declared on one credit row falls inside the range of years allowed for its
 * credit code. The constructor fixes the row, the module and the reference year. liquidaComponente
 * then reads the code from column 1 and the year from column 2. It looks the code up in a table of
 * inclusive [first, last] year bounds and raises diagnostic 4805, at CONFERMA level, on column 1
 * when the year is outside the bounds. Codes that are not in the table are not checked.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

import java.util.Hashtable;

/**
 * Riga di credito per anno.
 * <p>
 * Controlli:
 * <p>
 * <li>Coerenza tra codice credito e l'anno in esso indicato (4805);
 * anno_riferimento &egrave; l'anno usato come limite superiore per alcuni codici.
 * </p>
 */
public class RigaCreditoAnno extends Riga {

    /**
     * Upper bound for the codes whose range is open-ended; it is read each time the table is
     * built, so it must be set before liquidaComponente runs.
     */
    private int anno_riferimento;
    /**
     * Row and module numbers formatted to widths 3 and 8 by Util.formNum, ready to be concatenated
     * into field keys of the form quadro + row + column + module.
     */
    private String riga, modello;

    /**
     * Costruttore. inizializzazioni
     * 
     * @param doc the doc
     * @param quadro the quadro
     * @param numeroRiga - numero della riga nella sezione
     * @param numeroModello - numero del modello
     * @param anno_riferimento the anno_riferimento
     */
    public RigaCreditoAnno(ContenutoDocumento doc, String quadro, int numeroRiga, int numeroModello,
            int anno_riferimento) {
        super(doc, quadro, numeroRiga);
        this.anno_riferimento = anno_riferimento;
        riga = Util.formNum(3, numeroRiga);
        modello = Util.formNum(8, numeroModello);
    }

    /* (non-Javadoc)
     * @see it.zallavo.entrate.sco.liquidatori2011.Riga#liquidaComponente()
     */
    protected void liquidaComponente() {

        // The table is rebuilt on every call because several upper bounds depend on
        // anno_riferimento; each value is an int array {first year, last year}, both inclusive.
        Hashtable tabella_codici_credito = new Hashtable();
        // For open-ended codes the upper bound is anno_riferimento. If anno_riferimento is below
        // the first year, every year is rejected: with anno_riferimento 2009, code "48" gets
        // {2010, 2009}.
        tabella_codici_credito.put("01", new int[] { 1999, anno_riferimento });
        tabella_codici_credito.put("02", new int[] { 2000, anno_riferimento });
        tabella_codici_credito.put("03", new int[] { 2001, 2006 });
        tabella_codici_credito.put("04", new int[] { 2004, 2008 });
        tabella_codici_credito.put("05", new int[] { 1994, anno_riferimento });
        tabella_codici_credito.put("06", new int[] { 2008, 2010 });
        tabella_codici_credito.put("38", new int[] { 2008, 2010 });
        tabella_codici_credito.put("07", new int[] { 2005, 2006 });
        tabella_codici_credito.put("09", new int[] { 2002, 2006 });
        tabella_codici_credito.put("VS", new int[] { 2001, 2006 });
        tabella_codici_credito.put("TS", new int[] { 2001, 2006 });
        tabella_codici_credito.put("S6", new int[] { 2001, 2006 });
        tabella_codici_credito.put("RC", new int[] { 2001, 2006 });
        tabella_codici_credito.put("10", new int[] { 2004, anno_riferimento });
        tabella_codici_credito.put("11", new int[] { 2004, anno_riferimento });
        tabella_codici_credito.put("12", new int[] { 2004, anno_riferimento });
        tabella_codici_credito.put("13", new int[] { 2004, anno_riferimento });
        tabella_codici_credito.put("17", new int[] { 1999, anno_riferimento });
        tabella_codici_credito.put("20", new int[] { 1999, anno_riferimento });
        tabella_codici_credito.put("23", new int[] { 2008, 2010 });
        tabella_codici_credito.put("24", new int[] { 2000, anno_riferimento });
        tabella_codici_credito.put("30", new int[] { 2001, anno_riferimento });
        tabella_codici_credito.put("28", new int[] { 2003, anno_riferimento });
        tabella_codici_credito.put("34", new int[] { 2003, anno_riferimento });
        tabella_codici_credito.put("36", new int[] { 2005, 2007 });
        tabella_codici_credito.put("41", new int[] { 2007, 2007 });
        tabella_codici_credito.put("42", new int[] { 2007, 2007 });
        tabella_codici_credito.put("43", new int[] { 2007, 2007 });
        tabella_codici_credito.put("44", new int[] { 2007, 2009 });
        tabella_codici_credito.put("45", new int[] { 2007, 2007 });
        tabella_codici_credito.put("48", new int[] { 2010, anno_riferimento });
        tabella_codici_credito.put("49", new int[] { 2007, 2009 });
        tabella_codici_credito.put("66", new int[] { 2010, anno_riferimento });
        tabella_codici_credito.put("67", new int[] { 2010, anno_riferimento });
        tabella_codici_credito.put("68", new int[] { 2010, anno_riferimento });
        tabella_codici_credito.put("64", new int[] { 2009, anno_riferimento });
        tabella_codici_credito.put("65", new int[] { 2009, anno_riferimento });
        tabella_codici_credito.put("75", new int[] { 2009, anno_riferimento });
        tabella_codici_credito.put("76", new int[] { 2009, anno_riferimento });
        tabella_codici_credito.put("50", new int[] { 2007, anno_riferimento });
        tabella_codici_credito.put("62", new int[] { 2007, anno_riferimento });
        tabella_codici_credito.put("51", new int[] { 2008, 2010 });
        tabella_codici_credito.put("57", new int[] { 2008, 2008 });
        tabella_codici_credito.put("58", new int[] { 2008, 2008 });
        tabella_codici_credito.put("59", new int[] { 2008, 2008 });
        tabella_codici_credito.put("60", new int[] { 2008, 2008 });
        tabella_codici_credito.put("63", new int[] { 2008, 2008 });
        tabella_codici_credito.put("69", new int[] { 2009, 2009 });
        tabella_codici_credito.put("70", new int[] { 2009, 2009 });
        tabella_codici_credito.put("71", new int[] { 2009, 2009 });
        tabella_codici_credito.put("72", new int[] { 2009, 2009 });
        tabella_codici_credito.put("73", new int[] { 2009, 2009 });
        tabella_codici_credito.put("74", new int[] { 2009, 2009 });
        tabella_codici_credito.put("53", new int[] { 2008, 2010 });
        tabella_codici_credito.put("54", new int[] { 2008, 2010 });
        tabella_codici_credito.put("55", new int[] { 2008, 2010 });
        tabella_codici_credito.put("77", new int[] { 2010, 2010 });
        tabella_codici_credito.put("78", new int[] { 2011, 2011 });
        tabella_codici_credito.put("79", new int[] { 2011, 2011 });
        tabella_codici_credito.put("80", new int[] { 2010, 2010 });
        // Code "99" accepts any year from 1970 to 2011.
        tabella_codici_credito.put("99", new int[] { 1970, 2011 });

        // Column 1 holds the credit code and column 2 holds its year, both on the same row and
        // module.
        String codiceCredito = S(quadro + riga + "001" + modello);
        int annoCredito = I(quadro + riga + "002" + modello);
        // A code that is not in the table gives null here, and the whole check is skipped.
        int anni_ammessi[] = (int[]) tabella_codici_credito.get(codiceCredito);

        if (anni_ammessi != null) {
            // Worked case: code "03" with year 2007 gives 2007 > 2006, so 4805 is raised; the same
            // code with year 2001 passes, because both bounds are inclusive.
            if (annoCredito < anni_ammessi[0] || annoCredito > anni_ammessi[1])
                DIA(Costanti.CONFERMA, "4805", quadro + riga + "001" + modello, S(quadro + riga + "001" + modello), "");
            // Code "51" is rejected whatever its year when anno_riferimento is 2009. A year
            // outside {2008, 2010} therefore produces 4805 twice.
            if (codiceCredito.equals("51") && anno_riferimento == 2009) {
                DIA(Costanti.CONFERMA, "4805", quadro + riga + "001" + modello, S(quadro + riga + "001" + modello), "");
            }

        }

        return;
    }
}
