/*
 * For each module, compares the amount in row primaRiga+1 with row primaRiga in columns 001 and
 * 002, and row primaRiga+3 with row primaRiga+2 in column 001. When the later row holds the larger
 * value it raises confirmation 5502 on that later field.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 Liquidatore della sezione prospetto plusvalenze e sopravvenienze
*/

public class ProspettoPlusvalenzeSopravvenienze extends Sezione
{
    public ProspettoPlusvalenzeSopravvenienze(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga)
    {
        super(d, doc, quadro, numMaxMod, primaRiga);
    }
	
    protected void liquidaComponente()
    {
       	String codice;
        String modulo;
        // Modules are numbered from 1; the module number forms the last part of every field code
        // checked.
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
            modulo = Util.formNum(8, indmod);
       		codice = quadro + Util.formNum(3,primaRiga + 1) + "001" + modulo;
       		// Example with primaRiga 5: the row-6 column-001 value is tested against the row-5
       		// value of the same module. A row-6 value greater than row 5's raises 5502; equal or
       		// smaller values pass.
       		if (L(codice) > L(quadro + Util.formNum(3, primaRiga) + "001" + modulo))
                DIA(d.getInf().CONFERMA, "5502", codice, S(codice));
       		codice = quadro + Util.formNum(3,primaRiga + 1) + "002" + modulo;
       		if (L(codice) > L(quadro + Util.formNum(3, primaRiga) + "002" + modulo))
                DIA(d.getInf().CONFERMA, "5502", codice, S(codice));
       		// The third pair skips a row: it compares row primaRiga+3 with row primaRiga+2, not
       		// with primaRiga+1.
       		codice = quadro + Util.formNum(3,primaRiga + 3) + "001" + modulo;
       		if (L(codice) > L(quadro + Util.formNum(3,primaRiga + 2) + "001" + modulo))
                DIA(d.getInf().CONFERMA, "5502", codice, S(codice));
        }
    }
}
