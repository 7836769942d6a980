/*
 * Reconciles the tax payment rows of a quadro. liquidaComponente totals the tax in column 008 of
 * rows 1 to 21 across all modules into row 22, then checks the row 25 amounts per module. It next
 * splits the module 1 balance into a debit (row 26) or a credit (row 27), and finally checks that
 * row 27 plus row 28 equals rows 29 to 31. Computed fields are written with inserisciCampo and
 * compared with the value read back, raising 1018 on a mismatch.
 */
package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.Utility;

@SuppressWarnings({"unused"})
public class VersamentoImposta extends Sezione {

    public VersamentoImposta(Trace d, ContenutoDocumento doc, String quadro) {
        super(d, doc, quadro);

    }

    @Override
    protected void liquidaComponente() {
        super.liquidaComponente();
        int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
        String codice;

        String modulo;
        long totaleImpostaCalcolato = 0;
        // Modules run from 1 to the count from maxModuliDaQuadro, formatted by Util.formNum(8, j)
        // to match the eight-character module suffix of field codes.
        for (int j = 1; j < maxModulo + 1 ; j++) {
            modulo = Util.formNum(8, j);
            for (int i = 1; i < 22; i++) {
                totaleImpostaCalcolato += L(quadro + Util.formNum(3, i) + "008" + modulo);
            }
        }

        codice = quadro + "022001" + "00000001";
        if (totaleImpostaCalcolato<0)
            totaleImpostaCalcolato = 0;
        inserisciCampo(codice, totaleImpostaCalcolato);
        long totaleImposta = L(codice);
        if (totaleImposta!=totaleImpostaCalcolato) {
            Utility.stampaErrore(1018, (new Exception()).getStackTrace()[0]);
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), totaleImpostaCalcolato);
        }

        int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
        // The declaration counts as single-module when field IK00000100000001 is absent. In that
        // case every module after the first must leave both row 25 amounts at zero.
        boolean monomodulo = !doc.esisteCampo("IK00000100000001");

        for (int i=1; i<maxModuli+1; ++i) {
            modulo = Util.formNum(8, i);
            String codiceAccontiSospesi = quadro + "025001" + modulo;
            long accontiVersati = L(quadro + "025002" + modulo);
            // Column 1 of row 25 may not exceed column 2 of the same module; the excess is
            // reported as 4715.
            if (L(codiceAccontiSospesi)>accontiVersati) {
                Utility.stampaErrore(4715, (new Exception()).getStackTrace()[0]);
                DIA(d.getInf().CONFERMA, "4715", codiceAccontiSospesi, S(codiceAccontiSospesi), accontiVersati);
            }

            if (monomodulo && i>1) {
                if (L(codiceAccontiSospesi)!=0) {
                    Utility.stampaErrore(1052, (new Exception()).getStackTrace()[0]);
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1052", codiceAccontiSospesi, "");
                }

                if (accontiVersati!=0) {
                    Utility.stampaErrore(1052, (new Exception()).getStackTrace()[0]);
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1052", quadro+"026002"+modulo, "");
                }
            }
        }

        // Uses totaleImposta as read back, not the calculated total, so a differing row 22 flows
        // into the balance. Example: 1000 - 300 + 0 - 900 = -200 is a credit, which gives row 26 =
        // 0 and row 27 = 200.
        long importo = totaleImposta -
                       L(quadro + "023001" + "00000001") +
                       L(quadro + "024001" + "00000001") -
                       L(quadro + "025002" + "00000001");
        boolean isDebito = importo>0;

        codice = quadro + "026001" + "00000001";
        long calcolato = isDebito? importo : 0;
        inserisciCampo(codice, calcolato);
        if (L(codice)!=calcolato) {
            Utility.stampaErrore(1018, (new Exception()).getStackTrace()[0]);
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }

        codice = quadro + "027001" + "00000001";
        calcolato = isDebito? 0 : -importo;
        inserisciCampo(codice, calcolato);
        if (L(codice)!=calcolato) {
            Utility.stampaErrore(1018, (new Exception()).getStackTrace()[0]);
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }

        // At this point codice still names row 27, so the check compares the credit just written
        // plus row 28 with the sum of rows 29, 30 and 31, all in module 1.
        if (L(codice)+
            L(quadro + "028001" + "00000001") !=
            L(quadro + "029001" + "00000001") +
            L(quadro + "030001" + "00000001") +
            L(quadro + "031001" + "00000001")) {
            Utility.stampaErrore(4681, (new Exception()).getStackTrace()[0]);
            DIA(d.getInf().BLOCCANTE_NO_BP, "4681", quadro, "");
        }
    }
}
