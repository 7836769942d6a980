/*
 * Checks AU row 001 columns 041 and 042 in module 00000001. They are rejected unless L("B19")
 * gives 3 or 4, and when present their total is compared with column 008, the key
 * SezioneAUdatiFiscali writes when currentSystem is 0. Codes use the constructor's severity and
 * add 100 unless it is CONFERMA.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneAUfallimento extends Sezione {
    private String valueCfPerc = null;
    private int codError = 0;

    public SezioneAUfallimento(Trace d, ContenutoDocumento doc, String percipiente, int codGravError) {
        super(d, doc, "AU");
        valueCfPerc = percipiente;
        codError = codGravError;
    }

    @Override
    protected void liquidaComponente() {

        // setto nella variabile di appoggio l'id Sottosezione
        String riga001 = "001";
        // Example: a codError other than CONFERMA turns 6061 into 6161.
        int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;
        boolean codCarica3o4 = L("B19") == 3 || L("B19") == 4;

        if (!codCarica3o4) {
            if (doc.dich.esisteCampo(quadro + riga001 + "041" + "00000001")) {
                DIA(codError, "" + (6061 + codMessErr), quadro + riga001 + "041" + "00000001", "", "", "", valueCfPerc);
            }
            if (doc.dich.esisteCampo(quadro + riga001 + "042" + "00000001")) {
                DIA(codError, "" + (6062 + codMessErr), quadro + riga001 + "042" + "00000001", "", "", "", valueCfPerc);
            }
        }
        // Somma delle colonne 41 e 42 confrontata con l'imponibile della colonna 8
        double somme41 = D(quadro + riga001 + "041" + "00000001");
        double somme42 = D(quadro + riga001 + "042" + "00000001");
        double imponibile = D(quadro + riga001 + "008" + "00000001");

        // Runs independently of the B19 test, so a rejected column can also raise 6063; the test
        // is skipped only when neither column exists.
        if ((doc.dich.esisteCampo(quadro + riga001 + "041" + "00000001") || doc.dich.esisteCampo(quadro + riga001 + "042" + "00000001")) &&
                Util.isDiffMaggioreDi1((somme41 + somme42), imponibile)) {
            DIA(codError, "" + (6063 + codMessErr), quadro + riga001 + "041" + "00000001", "", "", "", valueCfPerc);
        }
    }
}
