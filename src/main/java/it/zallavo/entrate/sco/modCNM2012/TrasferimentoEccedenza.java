/*
 * Derives the available amount, the expected IRES use and the credit excess for one row, working
 * on the six field codes the constructor builds in module 1. In quadro NX the total comes from the
 * previous row and the used excess from seven rows down. Elsewhere all five amounts share the row
 * in columns 001 to 005, and the used excess is in the next row.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class TrasferimentoEccedenza extends Riga {
    private String totale;
    private String eccedenzaPrecedente;
    private String totaleDisponibile;
    private String utilizziIres;
    private String eccedenzaCredito;
    private String eccedenzeUtilizzate;
    private int rc;

    public TrasferimentoEccedenza(Trace d,ContenutoDocumento doc,String quadro,int riga,int rc) {
        super(d,doc,quadro,riga);
        this.rc = rc;
        if (quadro.equals("NX")) {
            totale = quadro+Util.formNum(3,riga-1)+"001"+"00000001";
            eccedenzaPrecedente = quadro+Util.formNum(3,riga)+"001"+"00000001";
            totaleDisponibile = quadro+Util.formNum(3,riga)+"002"+"00000001";
            utilizziIres = quadro+Util.formNum(3,riga)+"003"+"00000001";
            eccedenzaCredito = quadro+Util.formNum(3,riga)+"004"+"00000001";
            eccedenzeUtilizzate = quadro+Util.formNum(3,riga+7)+"001"+"00000001";
        } else {
            totale = quadro+Util.formNum(3,riga)+"001"+"00000001";
            eccedenzaPrecedente = quadro+Util.formNum(3,riga)+"002"+"00000001";
            totaleDisponibile = quadro+Util.formNum(3,riga)+"003"+"00000001";
            utilizziIres = quadro+Util.formNum(3,riga)+"004"+"00000001";
            eccedenzaCredito = quadro+Util.formNum(3,riga)+"005"+"00000001";
            eccedenzeUtilizzate = quadro+Util.formNum(3,riga+1)+"001"+"00000001";
        }
    }

    protected void liquidaComponente() {
        long calcolato=0;

        // Totale disponibile
        calcolato = L(totale) + L(eccedenzaPrecedente);
        inserisciCampo(totaleDisponibile,calcolato);
        controllaUguaglianza(totaleDisponibile,calcolato,((InfCNM)d.getInf()).BLOCCANTE_NO_BP);

        // Calcolo utilizzi
        calcolato = L("CN01700100000001") - L(eccedenzeUtilizzate) + L("CN01800100000001");
        // The expected use is floored at zero and only compared, with severity rc; it is never
        // written into the field.
        if (calcolato < 0)
            calcolato = 0;
        controllaUguaglianza(utilizziIres,calcolato,rc);

        // Controllo coerenza utilizzi
        if (L(utilizziIres) > L(totaleDisponibile)) {
            DIA(((InfCNM)d.getInf()).CONFERMA,"5723",utilizziIres,S(utilizziIres),L(totaleDisponibile));
        }

        // Eccedenza a credito
        calcolato = L(totaleDisponibile) - L(utilizziIres);
        inserisciCampo(eccedenzaCredito,calcolato);
        controllaUguaglianza(eccedenzaCredito,calcolato,((InfCNM)d.getInf()).BLOCCANTE_NO_BP);

    }

}
