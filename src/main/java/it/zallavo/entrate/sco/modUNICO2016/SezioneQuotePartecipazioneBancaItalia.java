/*
 * Checks the substitute tax on row RQ080 of module 1. When isPresenteDatoNelRigo finds data on the
 * row, the rate in column 002 must equal 26. Column 003 is computed from columns 001 and 002, and
 * a nonzero column 004 raises blocking diagnostic 1012.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneQuotePartecipazioneBancaItalia extends Sezione {

    public SezioneQuotePartecipazioneBancaItalia(Trace d, ContenutoDocumento doc) {

        super(d, doc, "RQ");
    }

    protected void liquidaComponente() {

        // Code is row RQ080, column 002 and the module suffix 00000001.
        String codice = "RQ08000200000001";
        if (isPresenteDatoNelRigo("RQ080", "00000001")) {
            controllaUguaglianza(codice, 26.0, d.getInf().BLOCCANTE_NO_BP);
        }

        controllaImpostaSostitutiva(
                "RQ080003", "RQ080001", "RQ080002");


        codice = "RQ08000400000001";
        if (L(codice) != 0) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1012", codice, S(codice), "");
        }

    }

    /**
     * Rounds base times rate over 100, so 10000 at 26 gives 2600, then checks the declared amount
     * against it at blocking severity.
     */
    private void controllaImpostaSostitutiva(String codiceCampo, String codiceCampoParam, String codiceCampoParam2) {
        String codice = codiceCampo + "00000001";

        long calcolato = Math.round(D(codiceCampoParam + "00000001")
                * D(codiceCampoParam2 + "00000001") / 100);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato,
                ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

    }

    private void controllaImporto(String codiceCampo, String codiceCampoParam) {
        String codice = codiceCampo + "00000001";

        long calcolato = Math.round(D(codiceCampoParam + "00000001") / 3);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato,
                ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

    }
}
