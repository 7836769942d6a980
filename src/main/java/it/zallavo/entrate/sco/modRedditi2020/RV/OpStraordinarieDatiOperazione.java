/*
 * Checks a block of quadro rows for one module. The constructor stores column prefixes (quadro,
 * row and column, without a module) for row offsets 0 and 2 to 7 from primaRiga. liquidaComponente
 * appends the formatted module to each prefix. Checks run only when esisteSezione is true or for
 * module 1. Fields that are always required report at BLOCCANTE_NO_BP, while the branch chosen by
 * the value of utilizzo reports at CONFERMA.
 */
package it.zallavo.entrate.sco.modRedditi2020.RV;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieDatiOperazione extends Sezione {

    /**
     * Each of these fields holds a code prefix without the module suffix; liquidaComponente adds
     * that suffix.
     */
    String codFiscale = "";
    String codAttivita = "";
    String annoInizioAtt = "";
    String tipoOperazione;
    String numeroSoggetti;
    String data;
    String quota_patrimonio = "";
    String quota_beneficiaria = "";
    String beniAcquisiti_1 = "";
    String beniAcquisiti_2 = "";
    String beniAcquisiti_3 = "";
    String sociConcambianti = "";
    String utilizzo = "";

    /**
     * Same value as the numMod given to the superclass, kept to build the module suffix.
     */
    long moduloCorrente;

    boolean esisteSezione;

    /**
     * No prefix is taken from row primaRiga + 1, so that row is never checked by this class.
     */
    public OpStraordinarieDatiOperazione(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, boolean esisteSezione) {
        super(d, doc, quadro, numMod, primaRiga, 0);
        this.moduloCorrente = numMod;
        this.esisteSezione = esisteSezione;
        codFiscale = quadro + Util.formNum(3, primaRiga) + "002";
        codAttivita = quadro + Util.formNum(3, primaRiga + 2) + "001";
        annoInizioAtt = quadro + Util.formNum(3, primaRiga + 2) + "003";
        tipoOperazione = quadro + Util.formNum(3, primaRiga + 3) + "001";
        numeroSoggetti = quadro + Util.formNum(3, primaRiga + 3) + "002";
        data = quadro + Util.formNum(3, primaRiga + 3) + "003";
        quota_patrimonio = quadro + Util.formNum(3, primaRiga + 4) + "001";
        quota_beneficiaria = quadro + Util.formNum(3, primaRiga + 5) + "001";
        beniAcquisiti_1 = quadro + Util.formNum(3, primaRiga + 6) + "001";
        beniAcquisiti_2 = quadro + Util.formNum(3, primaRiga + 6) + "002";
        beniAcquisiti_3 = quadro + Util.formNum(3, primaRiga + 6) + "003";
        sociConcambianti = quadro + Util.formNum(3, primaRiga + 7) + "001";
        // The usage box is column 001 of the first row of the section.
        utilizzo = quadro + Util.formNum(3, primaRiga) + "001";
    }



    @Override
    protected void liquidaComponente() {

        String modulo = Util.formNum(8, moduloCorrente);
        // Module 1 is always checked; any other module is checked only when the caller passes
        // esisteSezione as true.
        if (esisteSezione || moduloCorrente == 1) {
            String codice;

            codice = codAttivita + modulo;
            // The activity code and the start year become required only when the codFiscale column
            // of the first row exists.
            if (doc.dich.esisteCampo(codFiscale + modulo)) {
                controllaPresenza(codice, d.getInf().BLOCCANTE_NO_BP);
            }

            codice = annoInizioAtt + modulo;
            if (doc.dich.esisteCampo(codFiscale + modulo)) {
                controllaPresenza(codice, d.getInf().BLOCCANTE_NO_BP);
            }

            // The three columns of row primaRiga + 3 are required unconditionally, each reported
            // on its own with code 1016.
            codice = tipoOperazione + modulo;
            if (!doc.dich.esisteCampo(codice)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
            }

            codice = numeroSoggetti + modulo;
            if (!doc.dich.esisteCampo(codice)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
            }

            codice = data + modulo;
            if (!doc.dich.esisteCampo(codice)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
            }

            // Only a usage value of exactly 1 selects this branch; any other value takes the else
            // branch.
            if (L(utilizzo + modulo) == 1) {
                codice = quota_patrimonio + modulo;
                if (!doc.dich.esisteCampo(codice)) {
                    DIA(d.getInf().CONFERMA, "1016", codice, "");
                }

                codice = beniAcquisiti_1 + modulo;
                // Code 3504 is raised only when none of the three columns of row primaRiga + 6
                // exists; one column is enough. The message is attached to column 1.
                if (!doc.dich.esisteCampo(beniAcquisiti_1 + modulo) && !doc.dich.esisteCampo(beniAcquisiti_2 + modulo)
                        && !doc.dich.esisteCampo(beniAcquisiti_3 + modulo)) {
                    DIA(d.getInf().CONFERMA, "3504", codice, "");
                }
            }

            else {

                // In this branch rows primaRiga + 5 and primaRiga + 7 must stay empty. Each one
                // that is present is reported with code 3505 and its value.
                codice = quota_beneficiaria + modulo;
                if (doc.dich.esisteCampo(codice)) {
                    DIA(d.getInf().CONFERMA, "3505", codice, S(codice));
                }

                codice = sociConcambianti + modulo;
                if (doc.dich.esisteCampo(codice)) {
                    DIA(d.getInf().CONFERMA, "3505", codice, S(codice));
                }
            }
        }
    }

}
