/*
 * Checks a family-share field against half of an income passed in, together with the field code,
 * at construction. The first block raises confirmation diagnostics when the share is out of range.
 * The second block rewrites the field with a corrected value in three cases.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class QuotaFamiliari extends Sezione {

    private long reddito = 0;
    private String quota_familiari = "";
    
    public QuotaFamiliari(ContenutoDocumento doc, String quadro, long reddito, String quota_familiari) {
        super(doc, quadro);
        this.reddito = reddito;
        this.quota_familiari = quota_familiari;
    }

    protected void liquidaComponente() {
        // Controlla
        double comodo = 0d;
        // With positive income the share must be non-negative and at most half the income plus 1,
        // e.g. income 1,001 gives round(500.5) = 501, so up to 502 passes.
        if (reddito > 0) {
            comodo = Math.round(reddito * 0.5d);
            if (L(quota_familiari) < 0) {
                DIA(Costanti.CONFERMA, "1078", quota_familiari, S(quota_familiari));
            }
            if (L(quota_familiari) > comodo + 1d) {
                DIA(Costanti.CONFERMA, "1027", quota_familiari, S(quota_familiari), comodo);
            }
        } else {
            comodo = Math.round(reddito * 0.5d);
            if (L(quota_familiari) > 0) {
                DIA(Costanti.CONFERMA, "1027", quota_familiari, S(quota_familiari), comodo);
            }
            else if (L(quota_familiari) != 0 && (Math.abs(L(quota_familiari)-comodo) > 1)) {
                DIA(Costanti.CONFERMA, "1018", quota_familiari, S(quota_familiari), comodo);
            }
        }
        // auto-correggi
        comodo = reddito - L(quota_familiari);
        if (comodo > 0d && comodo < L(quota_familiari)) {
            inserisciCampo(quota_familiari, comodo);
        }
        // If the share exceeds income by less than its own size, it is reset to half the income,
        // e.g. income 100, share 150 gives 50.
        if (comodo < 0d && Math.abs(comodo) < Math.abs(L(quota_familiari))) {
            comodo = Math.round(reddito * 0.5d);
            inserisciCampo(quota_familiari, comodo);
        }
        // Also reset when the shortfall is the share's size plus 2 or 3, e.g. income -5, share -1
        // gives -4, so the share becomes round(-2.5) = -2.
        if (comodo < 0 && L(quota_familiari) != 0 
            && (
                Math.abs(comodo) == Math.abs(L(quota_familiari))+2 ||
                Math.abs(comodo) == Math.abs(L(quota_familiari))+3
            )
        ) {
            comodo = Math.round(reddito * 0.5d);
            inserisciCampo(quota_familiari, comodo);
        }
    }
}
