/*
 * Splits the signed value of impreseMarittime into an income part or a loss part and checks both
 * against the declared income and loss rows. The severity comes from the caller through rc, and
 * the loss-mismatch code switches from 1017 to 3481 in assistance mode unless rc is 4.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoPerditaImpreseMarittime extends Sezione {

    String impreseMarittime;
    String rigoReddito;
    String rigoPerdita;
    /**
     * Severity passed to every DIA call; the value 4 also keeps the loss diagnostic at 1017.
     */
    private int rc;

    public RedditoPerditaImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro, String impreseMarittime,
                                          String rigoReddito, String rigoPerdita, int rc) {
        super(d, doc, quadro);
        this.impreseMarittime = impreseMarittime;
        this.rigoReddito = rigoReddito;
        this.rigoPerdita = rigoPerdita;
        this.rc = rc;
    }

    @Override
    protected void liquidaComponente() {
        String diagn = "1017";
        long reddito = 0;
        long perdita = 0;

        // A value of 0 leaves both income and loss at 0; a negative value becomes a positive loss,
        // so -300 expects 300 in rigoPerdita.
        if (L(impreseMarittime) > 0)
            reddito = L(impreseMarittime);
        else
            perdita = Math.abs(L(impreseMarittime));
        //3480
        String codice = rigoReddito;
        // The income row may exceed the maritime income but not fall below it.
        if (L(codice) < reddito)
            DIA(rc, "3480", codice, S(codice), reddito);

        //3481
        codice = rigoPerdita;
        if (d.getInf().ASSISTENZA && rc != 4)
            diagn = "3481";

        // The loss row must match exactly.
        if (L(codice) != perdita)
            DIA(rc, diagn, codice, S(codice), perdita);
    }

}
