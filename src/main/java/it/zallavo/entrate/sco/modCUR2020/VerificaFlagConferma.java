package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class VerificaFlagConferma extends Sezione {

    public VerificaFlagConferma(final Trace d, final ContenutoDocumento doc, final String quadro) {
        super(d, doc, quadro);
    }

    /**
     * Acts only when currentSystem is 0; flag and taxpayer code are read from module "00000001".
     */
    protected void liquidaComponente() {
        if(d.getInf().currentSystem == 0) {
            String flagConferma = doc.dich.prendiValoreCampo(quadro + "999006" + "00000001");
            // codice fiscale dichiarante
            String valueCfPerc = doc.dich.prendiValoreCampo("DA00200100000001").trim();

            //se non ho errori bloccanti, se ho errori ma non bloccanti, se l'utente ha dato conferma alle segnalazioni
            if (d.restituisciRC() < 8 && flagConferma.equals("1"))
                DIA(d.getInf().WARNING_CONTROLLI, "8031", "", "", "", "", valueCfPerc);
        }
    }
}
