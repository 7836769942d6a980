/*
 * Works out the capital-gains part of quadro RT one module at a time, up to getNumMaxMod(). For
 * each module it derives gains or losses from proceeds less costs and checks the declared loss
 * carry-forwards against those gains. It then computes the taxable difference and the tax at the
 * configured rate, reporting mismatches through DIA. The constructor builds every field code once
 * from primaRiga and the presence flags, so optional rows shift the rows after them.
 * liquidaComponente then appends the module suffix to each code.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneQuadroRT extends Sezione {

    /**
     * Presence flags for optional rows and columns; they decide both which field codes the
     * constructor builds and which checks liquidaComponente runs.
     */
    boolean esiste_vedi_istruzioni,
            esiste_costo_rideterminato,
            esiste_plusvalenze_esenti,
            esiste_minusvalenze_intermediari;

    /**
     * Field codes without the module suffix, built from quadro plus row plus column; codes for
     * absent rows stay null and are read only when the matching flag is set.
     */
    String totale_corrispettivi, costo_rideterminato, totale_costi,
            minusvalenze, plusvalenze, plusvalenze_esenti, eccedenza_minusvalenze_precedenti,
            eccedenza_minusvalenze_altre_sezioni,
            eccedenza_minusvalenze,
            eccedenza_minusvalenze_intermediari_precedenti,
            eccedenza_minusvalenze_intermediari,
            differenza, imposta;

    /**
     * Tax rate in percent; when esiste_vedi_istruzioni is set it is reassigned for each module and
     * stays changed afterwards.
     */
    double aliquota;

    /**
     * Severity passed to controllaMoltiplicazione for the tax check outside the U6114
     * twenty-percent branch.
     */
    int rc;

    /**
     * The steps for each module run in a fixed order, because later checks read the minusvalenze,
     * plusvalenze and differenza values handled earlier in the same iteration.
     */
    protected void liquidaComponente() {
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            // Module suffix appended to every base code, so each module is read and checked
            // separately.
            String modulo = Util.formNum(8, indmod);

            // Without a nonzero redetermined cost, minusvalenze and plusvalenze are first set to
            // zero before the computation below.
            if (!esiste_costo_rideterminato
                    || L(costo_rideterminato + modulo) == 0) {
                inserisciCampo(minusvalenze + modulo, 0.0);
                inserisciCampo(plusvalenze + modulo, 0.0);
            }
            double calcolato = 0;
            double plus = 0, minus = 0;
            // Proceeds minus costs: 1000 - 1200 = -200 gives minus 200 and plus 0, while exactly
            // zero leaves both at zero.
            calcolato = L(totale_corrispettivi + modulo) - L(totale_costi + modulo);
            if (calcolato > 0) {
                plus = calcolato;
            } else {
                minus = Math.abs(calcolato);
            }

            //Con costo rideterminato si mantiene tra i dichiarati un eventuale importo
            //nel quadro delle minusvalenze. Se un eventuale importo dichiarato supera quello calcolato
            //genera un warning
            String codice;
            if (esiste_costo_rideterminato
                    && L(costo_rideterminato + modulo) != 0) {
                codice = minusvalenze + modulo;
                if (L(codice) > minus) {
                    DIA(d.getInf().CONFERMA, "1027", codice, S(codice), minus);
                }
            } else {
                // The computed pair goes to inserisciCampo and each declared value is compared
                // with it at CONFERMA severity.
                inserisciCampo(minusvalenze + modulo, minus);
                inserisciCampo(plusvalenze + modulo, plus);
                String codice1 = minusvalenze + modulo;
                controllaUguaglianza(codice1, minus, d.getInf().CONFERMA);
                codice1 = plusvalenze + modulo;
                controllaUguaglianza(codice1, plus, d.getInf().CONFERMA);
            }

            // A module may not show both a loss and a gain; diagnostic 4578 is blocking.
            if (L(minusvalenze + modulo) > 0
                    && L(plusvalenze + modulo) > 0) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4578", minusvalenze + modulo, "", "");
            }

            // Exempt gains larger than the gains of the same module raise blocking diagnostic
            // 4478.
            if (esiste_plusvalenze_esenti
                    && (L(plusvalenze_esenti + modulo) > L(plusvalenze + modulo))) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4478", plusvalenze_esenti + modulo, "", "");
            }

            // Loss excess is prior excess plus excess from other sections, for example 300 + 200 =
            // 500, checked with blocking severity.
            if (esiste_minusvalenze_intermediari) {
                codice = eccedenza_minusvalenze + modulo;
                calcolato = L(eccedenza_minusvalenze_precedenti + modulo)
                        + L(eccedenza_minusvalenze_altre_sezioni + modulo);
                inserisciCampo(codice, calcolato);
                controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
            }

            codice = eccedenza_minusvalenze_intermediari_precedenti + modulo;
            // Raises 4465 when the prior intermediaries excess is larger than the intermediaries
            // excess of the same module.
            if (esiste_minusvalenze_intermediari && L(codice)
                    > L(eccedenza_minusvalenze_intermediari + modulo)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4465", codice, S(codice), "");
            }

            // Losses used may not exceed non-exempt gains, floored at zero: gains 1000 minus
            // exempt 200 leaves 800, so eccedenza 500 plus intermediaries 400 = 900 raises 4550 on
            // the intermediaries field, the last code added.
            codice = eccedenza_minusvalenze + modulo;
            long dichiarato = L(eccedenza_minusvalenze + modulo);
            if (esiste_minusvalenze_intermediari
                    && L(eccedenza_minusvalenze_intermediari + modulo) > 0) {
                codice = eccedenza_minusvalenze_intermediari + modulo;
                dichiarato += L(eccedenza_minusvalenze_intermediari + modulo);
            }
            calcolato = L(plusvalenze + modulo);
            if (esiste_plusvalenze_esenti) {
                calcolato -= L(plusvalenze_esenti + modulo);
            }
            if (calcolato < 0) {
                calcolato = 0;
            }
            if (dichiarato > calcolato) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4550", codice, S(codice), calcolato);
            }

            // Differenza is gains less every loss used and any exempt part, floored at zero: 5000
            // - 1000 - 500 - 300 = 3200.
            codice = differenza + modulo;
            calcolato = L(plusvalenze + modulo)
                    - L(eccedenza_minusvalenze + modulo);
            if (esiste_plusvalenze_esenti) {
                calcolato -= L(plusvalenze_esenti + modulo);
            }
            if (esiste_minusvalenze_intermediari) {
                calcolato -= L(eccedenza_minusvalenze_intermediari + modulo);
            }
            if (calcolato < 0) {
                calcolato = 0;
            }
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);


            // On U6114 at 20%, the tax uses 26% when MT047001 of the module is 1, else 20%. A
            // declared tax within 1 of either rate passes: with differenza 1000, 201 and 259 pass,
            // while 230 raises 1018.
            if (aliquota == 20
                    && d.getInf().getNomeModello().equals("U6114")) {
                codice = imposta + modulo;

                if (L("MT047001" + modulo) == 1) {
                    calcolato = Math.round(D(differenza + modulo) * 26 / 100);
                } else {
                    calcolato = Math.round(D(differenza + modulo) * 20 / 100);
                }
                inserisciCampo(codice, calcolato);

                //L'imposta dichiarata è accettata sia al 20% sia al 26%
                if (Math.abs(L(codice) - D(differenza + modulo) * 20 / 100)
                        > 1 && Math.abs(L(codice) - D(differenza + modulo) * 26 / 100)
                        > 1) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
                }
            } else {
                // Column 001 of the first row decides the rate: 49.72 when it is zero, 40
                // otherwise.
                if (esiste_vedi_istruzioni) {
                    if (L(quadro + Util.formNum(3, primaRiga) + "001" + modulo) == 0) {
                        aliquota = 49.72;
                    } else {
                        aliquota = 40;
                    }
                }


                // A zero rate skips the tax; otherwise tax = round(differenza × rate / 100), so
                // 3200 at 40 gives 1280, checked with severity rc.
                if (aliquota > 0) {
                    codice = imposta + modulo;
                    calcolato = Math.round(D(differenza + modulo) * aliquota / 100);
                    inserisciCampo(codice, calcolato);
                    controllaMoltiplicazione(codice, calcolato, rc);
                }



            }
        }
    }

    /**
     * Shortcut for one module, with no instructions column and no affranchised cost column.
     */
    public SezioneQuadroRT(Trace d, ContenutoDocumento doc,
            int primaRiga, boolean esiste_costo_rideterminato, boolean esiste_plusvalenze_esenti,
            boolean esiste_minusvalenze_intermediari, double aliquota) {
        this(d, doc, 1, primaRiga, false, esiste_costo_rideterminato, false, esiste_plusvalenze_esenti, esiste_minusvalenze_intermediari, aliquota);
    }

    /**
     * esiste_costo_affrancato is not stored; it only moves totale_costi from column 002 to column
     * 003.
     */
    public SezioneQuadroRT(Trace d, ContenutoDocumento doc,
            long numMaxMod,
            int primaRiga,
            boolean esiste_vedi_istruzioni,
            boolean esiste_costo_rideterminato,
            boolean esiste_costo_affrancato,
            boolean esiste_plusvalenze_esenti,
            boolean esiste_minusvalenze_intermediari,
            double aliquota) {
        super(d, doc, "RT", numMaxMod, primaRiga);
        this.esiste_vedi_istruzioni = esiste_vedi_istruzioni;
        this.esiste_costo_rideterminato = esiste_costo_rideterminato;
        this.esiste_plusvalenze_esenti = esiste_plusvalenze_esenti;
        this.esiste_minusvalenze_intermediari = esiste_minusvalenze_intermediari;

        // With the instructions flag, proceeds move from column 001 to column 002 of the first
        // row, leaving 001 as the column that picks the rate.
        if (esiste_vedi_istruzioni) {
            totale_corrispettivi = quadro + Util.formNum(3, primaRiga) + "002";
        } else {
            totale_corrispettivi = quadro + Util.formNum(3, primaRiga) + "001";
        }

        if (esiste_costo_rideterminato) {
            costo_rideterminato = quadro + Util.formNum(3, primaRiga + 1) + "001";
            if (esiste_costo_affrancato) {
                totale_costi = quadro + Util.formNum(3, primaRiga + 1) + "003";
            } else {
                totale_costi = quadro + Util.formNum(3, primaRiga + 1) + "002";
            }
        } else {
            totale_costi = quadro + Util.formNum(3, primaRiga + 1) + "001";
        }

        // Row primaRiga+2 holds minusvalenze in column 001 and plusvalenze in column 002, or in
        // 003 when exempt gains take column 002.
        minusvalenze = quadro + Util.formNum(3, primaRiga + 2) + "001";
        if (esiste_plusvalenze_esenti) {
            plusvalenze_esenti = quadro + Util.formNum(3, primaRiga + 2) + "002";
            plusvalenze = quadro + Util.formNum(3, primaRiga + 2) + "003";
        } else {
            plusvalenze = quadro + Util.formNum(3, primaRiga + 2) + "002";
        }

        if (this.esiste_minusvalenze_intermediari) {
            eccedenza_minusvalenze_precedenti = quadro + Util.formNum(3, primaRiga + 3) + "001";
            eccedenza_minusvalenze_altre_sezioni = quadro + Util.formNum(3, primaRiga + 3) + "002";
            eccedenza_minusvalenze = quadro + Util.formNum(3, primaRiga + 3) + "003";
        } else {
            eccedenza_minusvalenze = quadro + Util.formNum(3, primaRiga + 3) + "001";
        }

        // The intermediaries row at primaRiga+4 pushes differenza and imposta down one row.
        if (this.esiste_minusvalenze_intermediari) {
            eccedenza_minusvalenze_intermediari_precedenti = quadro + Util.formNum(3, primaRiga + 4) + "001";
            eccedenza_minusvalenze_intermediari = quadro + Util.formNum(3, primaRiga + 4) + "002";

            differenza = quadro + Util.formNum(3, primaRiga + 5) + "001";
            imposta = quadro + Util.formNum(3, primaRiga + 6) + "001";
        } else {
            differenza = quadro + Util.formNum(3, primaRiga + 4) + "001";
            imposta = quadro + Util.formNum(3, primaRiga + 5) + "001";
        }

        this.aliquota = aliquota;

        // The tax mismatch is blocking unless the rate is 20 with more than one module, where it
        // only asks for confirmation.
        rc = d.getInf().BLOCCANTE_NO_BP;
        if (aliquota == 20
                && this.getNumMaxMod() > 1) {
            rc = d.getInf().CONFERMA;
        }

    }

}
