/*
 * Cross-checks one RF row against EC totals. Each of RF columns 001 to 004 of row nRiga is
 * compared with column 002 of an EC row. Columns 001, 002 and 003 use the EC rows that close
 * sections 1, 2 and 3, and column 004 uses the row after section 3. The constructor only forwards
 * the row numbers to ComponentiEC, and liquidaComponente uses them through the inherited fields.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;

public class ComponentiECSIIQ extends ComponentiEC{

    public ComponentiECSIIQ(Trace d, ContenutoDocumento doc,String quadro, int nRiga,
			   int ultima_riga_sez1, int ultima_riga_sez2, int ultima_riga_sez3, int rc) {
        super(d,doc,quadro,nRiga,ultima_riga_sez1,ultima_riga_sez2,ultima_riga_sez3,rc);
    }

    protected void liquidaComponente()
    {
        String diagn = "1017";
        String RFcol1 = "001";
        String RFcol2 = "002";
        String RFcol3 = "003";
        String RFcol4 = "004";

        // The code 5508 replaces 1017 only when ASSISTENZA is set and rc is not 4. The chosen code
        // then serves all four checks.
        if (d.getInf().ASSISTENZA && (rc != 4))
            diagn = "5508";

        String colonna = "002";

        String codice = "RF" + Util.formNum(3,nRiga) + RFcol1 + "00000001";

        // Each check raises a blocking diagnostic only when the RF value is strictly greater, so
        // equal values pass.
        long calcolato = L("EC" + Util.formNum(3,ultima_riga_sez1) + colonna + "00000001");
        if (L(codice) > calcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,S(codice),calcolato );

        codice = "RF" + Util.formNum(3,nRiga) + RFcol2 + "00000001";

        calcolato = L("EC" + Util.formNum(3,ultima_riga_sez2) + colonna + "00000001");
        if (L(codice) > calcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,S(codice),calcolato );

        codice = "RF" + Util.formNum(3,nRiga) + RFcol3 + "00000001";

        calcolato = L("EC" + Util.formNum(3,ultima_riga_sez3) + colonna + "00000001");
        if (L(codice) > calcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,S(codice),calcolato );

        codice = "RF" + Util.formNum(3,nRiga) + RFcol4 + "00000001";

        // Column 004 has no section bound of its own. For example, when section 3 ends at row 30,
        // it is checked against EC row 31.
        calcolato = L("EC" + Util.formNum(3,(ultima_riga_sez3+1)) + colonna + "00000001");
        if (L(codice) > calcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,S(codice),calcolato );

    }
}
