/*
 * Sets and checks the two presence boxes named by casellaStudi and casellaParametri against the
 * studi and parametri flags. Both boxes are handled in one loop over paired arrays.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class StudiParametri extends Sezione {
    private String casellaStudi;
    private String casellaParametri;
    private boolean studi;
    private boolean parametri;
    boolean is_integrativa;

    public StudiParametri(Trace d, ContenutoDocumento doc, String quadro, String casellaStudi, String casellaParametri, boolean studi, boolean parametri, boolean is_integrativa) {
        super(d, doc, quadro);
        this.casellaStudi = casellaStudi;
        this.casellaParametri = casellaParametri;
        this.studi = studi;
        this.parametri = parametri;
        this.is_integrativa = is_integrativa;
    }

    protected void liquidaComponente() {
        boolean esiste_allegato[] = { studi, parametri };
        String allegato[] = { casellaStudi, casellaParametri };
        String codice;

        // Index 0 is the studi box with its flag, and index 1 is the parametri box with its flag.
        for (int i = 0; i <= 1; i++) {
            codice = allegato[i];
            if (d.getInf().ASSISTENZA && is_integrativa)
                codice = "MX" + Util.formNum(6, Integer.parseInt(codice.substring(1, codice.length()))) + "00000001";
            // A present attachment sets 1 unless the box already holds 2, and an absent one sets 0
            // unless it holds 3, so 2 and 3 survive. The checks then flag 1 or 2 without the
            // attachment (1329) and 0 or 3 with it (1313).
            if (esiste_allegato[i] && L(codice) != 2)
                inserisciCampo(codice, "1");
            if (!esiste_allegato[i] && L(codice) != 3)
                inserisciCampo(codice, "0");
            if ((L(codice) == 1 || L(codice) == 2) && esiste_allegato[i] == false)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1329", restituisciCodiceCampo("XX" + codice), S(codice));
            if ((L(codice) == 0 || L(codice) == 3) && esiste_allegato[i] == true)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1313", restituisciCodiceCampo("XX" + codice), S(codice));
        }
    }
}
