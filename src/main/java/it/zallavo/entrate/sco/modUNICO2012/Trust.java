/*
 * Checks the trust box against the PN and RN boxes without writing anything. Values 2 or 3 need a
 * nonzero PN, values 0 or 1 need PN at 0, and value 2 also needs RN at 0.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class Trust extends Sezione {
    private String casellaTrust;
    private String casella_PN;
    private String casella_RN;

    public Trust(Trace d, ContenutoDocumento doc, String quadro, String casellaTrust, String casella_PN, String casella_RN) {
        super(d, doc, quadro);
        this.casellaTrust = casellaTrust;
        this.casella_PN = casella_PN;
        this.casella_RN = casella_RN;
    }

    protected void liquidaComponente() {
        String codice;

        codice = casellaTrust;
        // Diagnostic 5574 passes "0" as its last argument, while the other two pass an empty
        // string. A value of 2 can raise both 5574 and 5575.
        if ((L(codice) == 2 || L(codice) == 3) && L(casella_PN) == 0)
                DIA(d.getInf().BLOCCANTE_NO_BP, "5574", restituisciCodiceCampo("XX" + codice), S(codice), "0");
        if ((L(codice) == 0 || L(codice) == 1) && L(casella_PN) != 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "5576", restituisciCodiceCampo("XX" + codice), S(codice), "");
        if (L(codice) == 2 && L(casella_RN) != 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "5575", restituisciCodiceCampo("XX" + codice), S(codice), "");
    }
}
