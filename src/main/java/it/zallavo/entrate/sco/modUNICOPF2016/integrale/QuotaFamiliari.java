package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controllo quota reddito dei familiari a carico.
 * 
 */
public class QuotaFamiliari extends Sezione {
    private long reddito = 0;
    private String quota_familiari = "";

    public QuotaFamiliari(Trace d, ContenutoDocumento doc, String quadro, long reddito, String quota_familiari) {
        super(d, doc, quadro);

        this.reddito = reddito;
        this.quota_familiari = quota_familiari;
    }

    protected void liquidaComponente() {
        double comodo = 0;
        // se il reddito è > 0:
        // - se quota_familiari < 0, dà solo una segnalazione
        // - se quota_familiari > 50% di reddito, dà una segnalazione
        if (reddito > 0) {
            // Half of the income, rounded, is the cap, e.g. 10001 gives 5001; a share above cap +
            // 1 is flagged.
            comodo = Math.round(reddito * 0.5);
            if (L(quota_familiari) < 0) {
                DIA(d.getInf().CONFERMA, "1078", quota_familiari, S(quota_familiari));
            }
            /* Tolleranza di 1 euro */
            if (L(quota_familiari) > (comodo + 1)) {
                DIA(d.getInf().CONFERMA, "1027", quota_familiari, S(quota_familiari), comodo);
            }
        } else {
            // se il reddito è <= 0, quota_familiari non deve essere > 0
            comodo = Math.round(reddito * 0.5);
            if (L(quota_familiari) > 0) {
                DIA(d.getInf().CONFERMA, "1027", quota_familiari, S(quota_familiari), comodo);
            } else if (L(quota_familiari) != 0) {
                /* Tolleranza di 1 euro */
                if (Math.abs(L(quota_familiari) - comodo) > 1) {
                    DIA(d.getInf().CONFERMA, "1018", quota_familiari, S(quota_familiari), comodo);
                }
            }
        }

        // liquidazione
        comodo = reddito - L(quota_familiari);
        // se la differenza tra reddito e quota_familiari e' compresa tra zero
        // e quota_familiari, la quota diventa uguale alla differenza
        if (comodo > 0 && comodo < L(quota_familiari)) {
            inserisciCampo(quota_familiari, comodo);
        }

        // se la differenza e' negativa e in valore assoluto minore di quota_familiari
        // la quota viene posta al 50% del reddito
        if (comodo < 0 && Math.abs(comodo) < Math.abs(L(quota_familiari))) {
            comodo = Math.round(reddito * 0.5);
            inserisciCampo(quota_familiari, comodo);
        }

        // se la differenza e' negativa e in valore assoluto supera di 2 o 3
        // la quota_familiari, la quota viene posta al 50% del reddito
        if (comodo < 0 && L(quota_familiari) != 0) {
            // A difference exceeding the share by exactly 2 or 3 in absolute value also resets the
            // share to half the income.
            if (Math.abs(comodo) == (Math.abs(L(quota_familiari)) + 2)
                    || Math.abs(comodo) == (Math.abs(L(quota_familiari)) + 3)) {
                comodo = Math.round(reddito * 0.5);
                inserisciCampo(quota_familiari, comodo);
            }
        }
    }

}
