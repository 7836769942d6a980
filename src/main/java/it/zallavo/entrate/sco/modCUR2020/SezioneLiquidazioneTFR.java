/*
 * Checks the DF section, row 001, of one module of the return, and reports each broken rule
 * through DIA as a blocking outcome tied to the recipient's tax code. Each check method takes its
 * column codes and a base error number from the caller. It builds full field keys as "DF" + "001"
 * + column + module and adds a fixed offset to the base, so the same checks serve several column
 * groups. The methods share only the module and recipient code set in the constructor, and can be
 * called in any order.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneLiquidazioneTFR extends Sezione {

    private String valueCfPerc = null;
    private String modulo = null;
    private String riga = "001";
    private String quadro = "DF";

    public SezioneLiquidazioneTFR(final Trace d,
                                         final ContenutoDocumento doc,
                                         final String percipiente,
                                         final String mod) {
        super(d, doc, "DF");
        this.valueCfPerc = percipiente;
        this.modulo = mod;
    }

    /**
     * Checks one service period against its converted and partial periods. Lengths are compared in
     * months as years × 12 + months, so 3 years 5 months gives 41. cols lists the columns whose
     * presence makes the period mandatory; when isTitoloDEF is set, an amount alone also makes it
     * mandatory.
     */
    protected void liquidaPeriodo(final String colAnniComm,
                                  final String colMesiComm,
                                  final String colAnniConv,
                                  final String colMesiConv,
                                  final String colAnniParz,
                                  final String colMesiParz,
                                  final String colAmmontare,
                                  final boolean isTitoloDEF,
                                  final String[] cols,
                                  final String colPercentuale,
                                  final int codiceErrore) {
        String anniComm = quadro + riga + colAnniComm + modulo;
        String mesiComm = quadro + riga + colMesiComm + modulo;
        String ammontare = quadro + riga + colAmmontare + modulo;
        String anniConv = quadro + riga + colAnniConv + modulo;
        String mesiConv = quadro + riga + colMesiConv + modulo;
        String anniParz = quadro + riga + colAnniParz + modulo;
        String mesiParz = quadro + riga + colMesiParz + modulo;
        String percentuale = quadro + riga + colPercentuale + modulo;

        // Offset 29 is raised only when related data is present but both the years and the months
        // of the first period are missing, so filling either one is enough.
        if ((doc.dich.esisteAlmenoUnCampo(quadro, "001", cols, modulo)
                || (isTitoloDEF && doc.dich.esisteCampo(ammontare)))
                && !doc.dich.esisteCampo(anniComm)
                && !doc.dich.esisteCampo(mesiComm)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "" + (29 + codiceErrore), anniComm, "", "", "", valueCfPerc);
        }

        long mesiCommL = L(mesiComm);
        long anniCommL = L(anniComm);
        long mesiConvL = L(mesiConv);
        long anniConvL = L(anniConv);
        long periodoComm = mesiCommL + (anniCommL * 12);
        long periodoConv = mesiConvL + (anniConvL * 12);

        // The converted period must be shorter than the first period: with 41 months in the first,
        // 42 converted months raise offset 30. The check is skipped while the first period is
        // zero.
        if (periodoComm != 0 && periodoConv >= periodoComm) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "" + (30 + codiceErrore), anniConv, "", "", "", valueCfPerc);
        }

        long mesiParzL = L(mesiParz);
        long anniParzL = L(anniParz);
        long periodoParz = mesiParzL + (anniParzL * 12);
        // The partial period may not exceed the first period, but equal lengths pass.
        if (periodoParz > periodoComm) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "" + (31 + codiceErrore), anniParz, "", "", "", valueCfPerc);
        }

        // The percentage and the partial period must come together: a percentage without a period
        // raises offset 32, and a period without a percentage raises offset 33.
        if (!doc.dich.esisteCampo(anniParz) && !doc.dich.esisteCampo(mesiParz) && doc.dich.esisteCampo(percentuale)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "" + (32 + codiceErrore), anniParz, "", "", "", valueCfPerc);
        }

        if ((doc.dich.esisteCampo(anniParz) || doc.dich.esisteCampo(mesiParz)) && !doc.dich.esisteCampo(percentuale)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "" + (33 + codiceErrore), percentuale, "", "", "", valueCfPerc);
        }
    }

    /**
     * The instalment number and the modality must be both filled or both empty (offset 37). When
     * the title is exactly "M", each of them is also required on its own, so a missing one raises
     * offset 37 plus 38 or 39.
     */
    public void liquidaRate(final String colTitolo,
                            final String colNumero,
                            final String colModalita,
                            final int codiceErrore) {
        String titolo = quadro + riga + colTitolo + modulo;
        String numero = quadro + riga + colNumero + modulo;
        String modalita = quadro + riga + colModalita + modulo;
        // se numero č presente e non lo č modalita oppure modalita č presente e non lo č numero
        if((doc.dich.esisteCampo(numero) && !doc.dich.esisteCampo(modalita))
                || (!doc.dich.esisteCampo(numero) && doc.dich.esisteCampo(modalita))){
            DIA(d.getInf().BLOCCANTE_NO_BP, "" + (37+codiceErrore), numero, "", "", "", valueCfPerc);
        }

        if(S(titolo).equals("M")){
            if(!doc.dich.esisteCampo(numero)){
                DIA(d.getInf().BLOCCANTE_NO_BP, "" + (38+codiceErrore), numero, "", "", "", valueCfPerc);
            }
            if(!doc.dich.esisteCampo(modalita)){
                DIA(d.getInf().BLOCCANTE_NO_BP, "" + (39+codiceErrore), modalita, "", "", "", valueCfPerc);
            }
        }
    }

    public void liquidaErogatoAnniPrecedenti(final String colErogato,
                                             final String colAnno,
                                             final int codiceErrore) {
        String erogato = quadro + riga + colErogato + modulo;
        String anno = quadro + riga + colAnno + modulo;

        // data minima da considerare come riferimento
        final String dataMin = "01012019";
        // prendo la data dalla colonna 814
        final String dataInizio = S(quadro + riga + "814" + modulo);
        // se data inizio >= 01012019
        boolean isDataNoMin = Util.isData1minoreUgualeData2(dataMin, dataInizio);
        // An amount paid in previous years is rejected (offset 40) when the start date read from
        // column 814 of the same module is not earlier than the minimum date.
        if(doc.dich.esisteCampo(erogato) && isDataNoMin){
            DIA(d.getInf().BLOCCANTE_NO_BP, "" + (40+codiceErrore), erogato, "", "", "", valueCfPerc);
        }
        // gli anni successivi al 2018 non sono ammessi
        if(L(anno)>2018){
            // For example, the year 2019 raises offset 41.
            DIA(d.getInf().BLOCCANTE_NO_BP, "" + (41+codiceErrore), anno, "", "", "", valueCfPerc);
        }
        // A year given without the amount paid raises offset 42.
        if(doc.dich.esisteCampo(anno) && !doc.dich.esisteCampo(erogato)){
            DIA(d.getInf().BLOCCANTE_NO_BP, "" + (42+codiceErrore), anno, "", "", "", valueCfPerc);
        }
    }

    public void liqudaCFsostituto(final String colCfSostituto,
                                  final String[] colsPresenti,
                                  final String[] colsAssenti,
                                  final int codiceErrore) {
        String cfSostituto = quadro + riga + colCfSostituto + modulo;
        // These checks run only when the substitute's tax code is filled. The code must differ
        // from the value S returns for key "B2" (offset 47). At least one colsPresenti column must
        // be filled and no colsAssenti column may be, otherwise offset 48 is raised.
        if(doc.dich.esisteCampo(cfSostituto)){
            if (S(cfSostituto).equals(S("B2"))) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "" + (47+codiceErrore), cfSostituto, "", "", "", valueCfPerc);
            }

            if(!doc.dich.esisteAlmenoUnCampo(quadro, "001", colsPresenti, modulo) || doc.dich.esisteAlmenoUnCampo(quadro, "001", colsAssenti, modulo)){
                DIA(d.getInf().BLOCCANTE_NO_BP, "" + (48+codiceErrore), cfSostituto, "", "", "", valueCfPerc);
            }
        }
    }
}
