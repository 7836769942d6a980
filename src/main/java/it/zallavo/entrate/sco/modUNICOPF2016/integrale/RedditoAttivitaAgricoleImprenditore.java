package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoAttivitaAgricoleImprenditore extends Sezione {

    public RedditoAttivitaAgricoleImprenditore(Trace d, ContenutoDocumento doc) {
        super(d, doc, "RD");
    }

    // Preliquidazione del modulo
    // - azzera i campi calcolati del modulo
    protected void preliquidaComponente() {
        // RD016 - Imposta sostitutiva
        inserisciCampo("RD01600100000001", 0);
        // RD018 - Credito d' imposta anno precedente
        inserisciCampo("RD01800100000001", 0);
    }

    protected void liquidaComponente() {

        double comodo = 0;
        String codice = "";

        // RD14 - Quota di reddito spettante all'imprenditore
        // RD15 - Quota di reddito spettante agli altri familiari coadiuvanti

        // Controlli sul calcolo di RD15
        Sezione sez = new QuotaFamiliari(d, doc, quadro, L("RD01400100000001"), "RD01500100000001");
        // Runs the check and adjustment of the RD015 family share before the substitute tax, which
        // reads the adjusted value.
        sez.liquida();

        // RD016 - Imposta sostitutiva
        codice = "RD01600100000001";
        double aliquota = 100;
        int tolleranza = 0;
        // Se la casella RD000002 non è impostata l'aliquota è 100 con
        // tolleranza 0, altrimenti è 20 o 30 con tolleranza 1
        if (L("RD01400100000001") > 0) {
            if (I(quadro + "000002" + "00000001") != 0) {
                tolleranza = 1;
                // aliquota 30 se B35 vale "M"
                if (S("B35").equals("M")) {
                    aliquota = 30;
                } else {
                    aliquota = 20;
                }
            }
        }
        // The tax is (RD014 - RD015) * rate / 100, e.g. (10000 - 4000) * 20 / 100 = 1200.
        comodo = (L("RD01400100000001") - L("RD01500100000001")) * aliquota / 100;
        inserisciCampo(codice, comodo);
        controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP, tolleranza);

    }
}
