package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**********************************************************************
 * Nome          : Trust
 * Utilizzato da : Controllo della casella trust rispetto alle caselle PN e RN.
 **********************************************************************/
public class Trust extends Sezione {
    private String casellaTrust;
    private String casella_PN;
    private String casella_RN;

    public Trust(Trace d, ContenutoDocumento doc, String quadro, String casellaTrust, String casella_PN,
            String casella_RN) {
        super(d, doc, quadro);
        this.casellaTrust = casellaTrust;
        this.casella_PN = casella_PN;
        this.casella_RN = casella_RN;
    }

    @Override
    protected void liquidaComponente() {

        // A trust value of 2 or 3 requires PN, while 0 or 1 forbids it. An absent box reads as 0
        // and is therefore in the "forbids" group.
        String codice = casellaTrust;

        // Con casella trust 2 o 3 la casella PN deve essere compilata, con 0 o 1 no
        // (BLOCCANTE_NO_BP)
        if ((L(codice) == 2 || L(codice) == 3) && (L(casella_PN) == 0))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3674", restituisciCodiceCampo("XX" + codice), S(codice), "0");
        if ((L(codice) == 0 || L(codice) == 1) && L(casella_PN) != 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "3676", restituisciCodiceCampo("XX" + codice), S(codice), "");

        // Con casella trust 2 la casella RN non deve essere compilata
        if (L(codice) == 2 && (L(casella_RN) != 0))
            DIA(d.getInf().BLOCCANTE_NO_BP, "3675", restituisciCodiceCampo("XX" + codice), S(codice), "");

    }
}
