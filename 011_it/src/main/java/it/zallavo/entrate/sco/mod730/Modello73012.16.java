package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

/**
 * Modello 730.
 *
 * @see it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione
 * @see it.zallavo.entrate.sco.generale2012.Assistenza
 */
public class Modello73012 extends ModelloLiquidazione implements
        Assistenza {

    /**
     * Euro tolerance used only for the PL005 check; it is static and not final, so a change
     * anywhere alters every later check.
     */
    static int tolleranza_2 = 2;           //Tolleranza in euro

/**
     * ACCONTO ADDIZIONALE COMUNALE ALL'IRPEF
     * (zero € se l'ammontare risulta inferiore o uguale a € 12,00)
     * <p/>
     * Liquida la voce PL078 colonna indcol
     * <p/>
     *
     * @param indcol indice colonna
     * @return liquidaAccontoAddComunaleIRPEF PL078-PL079
     */
    private long liquidaAccontoAddComunaleIRPEF(int indcol) {
        long tot = 0;
        String pl = Util.formNum(3, indcol);
        // PL078[pl] - PL079[pl]
        tot = L("PL078" + pl + "00000001") - L("PL079" + pl + "00000001");
        // The limit is inclusive: a net of 12 gives 0 and 13 gives 13. Any negative net also gives
        // 0.
        if (tot <= 12) {
            tot = 0;
        }
        return tot;
    }


/**
     * LIQUIDA <b>ADDIZIONALE COMUNALE ALL'IRPEF DOVUTA</b>
     * <p/>
     *
     * @param col identificativo colonna per l'importo
     *            <code>TotaleComplessivoLordo==1</code> :
     *            riportato nella colonna di sinistra <code>Saldo==2</code> :
     *            riportato nella colonna di destra
     *            <code>AccontoDovuto==5</code> : riportato nella
     *            colonna di sinistra <code>Eccedenza==6</code> :
     *            riportato nella colonna di destra
     * @param indcol indice di colonna dichiarante o dichiarante coniuge
     * @return liquida <b>ADDIZIONALE COMUNALE ALL'IRPEF
     *         DOVUTA</b>
     */
    private long liquidaAddizionaleComunaleIRPEF(int col,
                                             int indcol) {
        long tot = 0;
        String colonna = Util.formNum(3, indcol);
        // (PL075[colonna] - PL076[colonna] - PL077[colonna])
        tot = L("PL075" + colonna + "00000001") - L("PL076" + colonna + "00000001")
                - L("PL077" + colonna + "00000001");
        return tipoImporto(col, tot);
    }

    /**
     * LIQUIDA <b>ADDIZIONALE REGIONALE ALL'IRPEF DOVUTA</b>
     * <p/>
     * <b>ADDIZIONALE REGIONALE ALL'IRPEF DOVUTA (PL072 indceol)</b>
     * <p/>
     * ADDIZIONALE REGIONALE ALL'IRPEF DOVUTA, TRATTENUTA DAL SOSTITUTO (<b>PL073indceol</b>)
     * ADDIZIONALE REGIONALE ALL'IRPEF DOVUTA, TRATTENUTA IN PIÙ IN DICHIARAZIONE (<b>PL074indceol</b>)
     *
     * @param col   identificativo colonna per l'importo
     *              <code>TotaleComplessivoLordo==1</code> :
     *              riportato nella colonna di sinistra <code>Saldo==2</code> :
     *              riportato nella colonna di destra
     *              <code>AccontoDovuto==5</code> : riportato nella
     *              colonna di sinistra <code>Eccedenza==6</code> :
     *              riportato nella colonna di destra
     * @param indcol indice di colonna dichiarante o dichiarante coniuge
     * @return liquida <b>ADDIZIONALE REGIONALE ALL'IRPEF
     *         DOVUTA</b>
     */
    private long liquidaAddizionaleRegionaleIRPEF(int col,
                                             int indcol) {
        long tot = 0;
        String colonna = Util.formNum(3, indcol);
        // PL072[colonna] - PL073[colonna] - PL074[colonna]
        tot = L("PL072" + colonna + "00000001") - L("PL073" + colonna + "00000001")
                - L("PL074" + colonna + "00000001");
        return tipoImporto(col, tot);
    }

    /**
     * LIQUIDA <b>IRPEF DOVUTA</b>
     * <p/>
     *
     * @param col identificativo colonna per l'importo
     *            <code>TotaleComplessivoLordo==1</code> :
     *            riportato nella colonna di sinistra <code>Saldo==2</code> :
     *            riportato nella colonna di destra
     *            <code>AccontoDovuto==5</code> : riportato nella
     *            colonna di sinistra <code>Eccedenza==6</code> :
     *            riportato nella colonna di destra
     * @param indcol indice di colonna dichiarante o dichiarante coniuge
     * @return liquida <b>IRPEF DOVUTA</b>
     */
    private long liquidaIRPEF(int col, int indcol) {
        long tot = 0;
        String colonna = Util.formNum(3, indcol);
        /**
         * *********************************************
         * IRPEF DOVUTA
         * ************************************************
         * PL060[colonna] + PL057[colonna] - PL058[colonna] -
         * PL059[colonna] + F[D/C]01100100000001
         * + F[D/C]01100200000001
         *
         */

        long totale = 0;
        // Only indcol 1 reads the declarant's FD lines; every other value reads the spouse's FC
        // lines.
        if (indcol == 1) {
            totale = L("PL057" + colonna + "00000001") - L("PL058" + colonna + "00000001")
                    - L("PL059" + colonna + "00000001")
                    + L("FD01100100000001") + L("FD01100200000001")
                    + L("PL060" + colonna + "00000001");

        } else {
            totale = L("PL057" + colonna + "00000001") - L("PL058" + colonna + "00000001")
                    - L("PL059" + colonna + "00000001")
                    + L("FC01100100000001") + L("FC01100200000001")
                    + L("PL060" + colonna + "00000001");
        }
        tot=totale;
        return tipoImporto(col, tot);
    }

    /**
     * CEDOLARE SECCA
     *
     * @param col   identificativo colonna per l'importo
     *              <code>TotaleComplessivoLordo==1</code> :
     *              riportato nella colonna di sinistra <code>Saldo==2</code> :
     *              riportato nella colonna di destra
     *              <code>AccontoDovuto==5</code> : riportato nella
     *              colonna di sinistra <code>Eccedenza==6</code> :
     *              riportato nella colonna di destra
     * @param indcol indice di colonna dichiarante o dichiarante coniuge
     * @return liquida CEDOLARE SECCA
     */

    private long liquidaCedolareSecca(int col, int indcol) {
        String colonna = Util.formNum(3, indcol);
        long tot = 0;
        /**
         * liquida CEDOLARE SECCA
         *
         * PL081-PL082
         */
        tot = L("PL081" + colonna + "00000001") - L("PL082" + colonna + "00000001");
        return tipoImporto(col, tot);
    }

    /**
     * Restituisce il valore assoluto dell'importo se ricade nella fascia
     * prevista per la colonna richiesta, altrimenti zero.
     */
    private long tipoImporto(int col, long totale) {
        // Columns 1 and 2 split negative totals at -12, and columns 5 and 6 split non-negative
        // totals at 12. Any other col gives 0. For -20, col 1 gives 0 and col 2 gives 20. For 12,
        // col 5 gives 12 and col 6 gives 0. Zero falls only in col 5.
        if (col == 1) {
            if (totale < 0 && totale >= -12) {
                return Math.abs(totale);
            } else {
                return 0L;
            }
        }
        if (col == 2) {
            if (totale < -12) {
                return Math.abs(totale);
            } else {
                return 0L;
            }
        }
        if (col == 5) {
            if (totale >= 0 && totale <= 12) {
                return Math.abs(totale);
            } else {
                return 0L;
            }
        }
        if (col == 6) {
            if (totale > 12) {
                return Math.abs(totale);
            } else {
                return 0L;
            }
        }
        return 0L;
    }

    /**
     * Imputa il credito ICI alle imposte del dichiarante o del coniuge.
     *
     * @param indcol indice di colonna dichiarante o dichiarante coniuge
     * @return codice di ritorno della liquidazione
     */
    private int liquidaPL_Imposte_ICI(int indcol) {
        int rc = 0;
        String quadroI = "";		//quadro che contiene il credito ICI
        String quadroF = "";		//quadro che contie la liquidazione
        int primaRigaFG = 0;
        long creditoICIProprio = 0;
        long creditoICIConiuge = 0;
        long debitoICIDichiarante = 0;
        long debitoICIConiuge = 0;

        //Il credito ICI è suddiviso per coniuge. Verifico quindi che in questa liquidazione ci sia quello relativo.
        debitoICIDichiarante = L("PL09100200000001") + L("PL09200200000001") + L("PL09300200000001")
                - L("PL09100600000001") - L("PL09200600000001") - L("PL09300600000001") - L("PL09400600000001")
                - L("PL09600600000001") - L("PL09700600000001") - L("PL09800600000001")
                + L("PL09900200000001") - L("PL09900600000001") - L("PL10000600000001") - L("PL10200600000001");
        debitoICIConiuge = L("PL11100200000001") + L("PL11200200000001") + L("PL11300200000001") -
                L("PL11100600000001") - L("PL11200600000001") - L("PL11300600000001") - L("PL11400600000001") -
                L("PL11600600000001") - L("PL11700600000001") - L("PL11800600000001") + L("PL11900200000001") -
                L("PL11900600000001") - L("PL12000600000001") - L("PL12200600000001");

        if (indcol == 1) {
            //Sono nei dati del dichiarante
            quadroI = "ID";
            quadroF = "FD";
            primaRigaFG = 91;
            // These copies must come before line 246, which reuses debitoICIConiuge for the other
            // spouse's debt.
            creditoICIProprio = debitoICIDichiarante;
            creditoICIConiuge = debitoICIConiuge;
        } else {
            quadroI = "IC";
            quadroF = "FC";
            primaRigaFG = 111;
            creditoICIProprio = debitoICIConiuge;
            creditoICIConiuge = debitoICIDichiarante;
        }

        if (creditoICIProprio < 0) {
            creditoICIProprio = 0;
        }

        // A negative balance for the other spouse counts as a debt that reduces this side's
        // credit. A positive one counts as nothing.
        if (creditoICIConiuge < 0) {
            debitoICIConiuge = Math.abs(creditoICIConiuge);
        } else {
            debitoICIConiuge = 0;
        }

        long tot_credito_ici = 0;        //Credito ICI complessivo

        if (dich.esisteQuadro(quadroI)) {
            // Own credit minus the other spouse's debt, floored at 0. With no quadroI the credit
            // stays 0.
            tot_credito_ici = creditoICIProprio-debitoICIConiuge;
            if (tot_credito_ici < 0) {
                tot_credito_ici = 0;
            }
            // The amount in column 002 caps the credit only when flag 001 is not 1 and column 002
            // is positive.
            if (F(quadroI + "001001" + "00000001") != 1.0) {
                //Procedo al controllo della quota
                if (F(quadroI + "001002" + "00000001") > 0) {
                    //Significa che è stato impostato un valore da utilizzare per la liquidazione
                    tot_credito_ici = Math.min(tot_credito_ici, L(quadroI + "001002" + "00000001"));
                }
            }
        }

        long tot_credito_utilizzato = 0;    //Credito già utilizzato in precedenza
        tot_credito_utilizzato = L(quadroF + "010001" + "00000001")
                + L(quadroF + "010002" + "00000001")
                + L(quadroF + "010003" + "00000001")
                + L(quadroF + "010004" + "00000001");

        // Credit already recorded in columns 010001-010004 is subtracted, so the same credit is
        // not counted twice.
        long credito_ici_da_imputare = tot_credito_ici - tot_credito_utilizzato;
        if (credito_ici_da_imputare < 0) {
            credito_ici_da_imputare = 0;
        }

        String riga = "";
        String codice = "";
        long calcolato = 0;
        long incremento_credito = 0;
        long credito_residuo = 0;

        //Effettuo la determinazione per ciascuno dei rigi interessati
        riga = Util.formNum(3, primaRigaFG);
        //Prendo l'ammontare dell'irpef
        calcolato = liquidaIRPEF(2, indcol)
                - L(quadroF + "009001" + "00000001")
                - L(quadroF + "010001" + "00000001");
        // A negative base is flagged with 2216 and then clamped. Without the clamp, Math.min would
        // give a negative increment and raise the remaining credit.
        if (calcolato < 0) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "2216", "PL" + riga, "", "");
            calcolato = 0;
        }

        incremento_credito = Math.min(calcolato, credito_ici_da_imputare);
        credito_residuo = credito_ici_da_imputare - incremento_credito;
        codice = "PL" + riga + "003" + "00000001";
        // Column 003 holds what was already recorded in quadroF plus the new increment, not the
        // increment alone.
        calcolato = L(quadroF + "010001" + "00000001") + incremento_credito;
        inserisciCampo(codice, calcolato);
        if (F(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        riga = Util.formNum(3, primaRigaFG + 1);
        //Prendo l'ammontare dell'addizionale regionale
        calcolato = liquidaAddizionaleRegionaleIRPEF(2, indcol)
                - L(quadroF + "009002" + "00000001")
                - L(quadroF + "010002" + "00000001");
        if (calcolato < 0) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "2216", "PL" + riga, "", "");
            calcolato = 0;
        }

        incremento_credito = Math.min(calcolato, credito_residuo);
        credito_residuo = credito_residuo - incremento_credito;
        codice = "PL" + riga + "003" + "00000001";
        calcolato = L(quadroF + "010002" + "00000001") + incremento_credito;
        inserisciCampo(codice, calcolato);
        if (F(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        riga = Util.formNum(3, primaRigaFG + 2);
        //Prendo l'ammontare dell'addizionale comunale
        calcolato = liquidaAddizionaleComunaleIRPEF(2, indcol)
                - L(quadroF + "009003" + "00000001")
                - L(quadroF + "010003" + "00000001");
        if (calcolato < 0) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "2216", "PL" + riga, "", "");
            calcolato = 0;
        }

        incremento_credito = Math.min(calcolato, credito_residuo);
        credito_residuo = credito_residuo - incremento_credito;
        codice = "PL" + riga + "003" + "00000001";
        calcolato = L(quadroF + "010003" + "00000001") + incremento_credito;
        inserisciCampo(codice, calcolato);
        if (F(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        /* --------------------------GESTIONE RIGHE DI IMPUTAZIONE------------------------------------------------*/

        riga = Util.formNum(3, primaRigaFG);
        //Prendo l'ammontare dell'irpef
        calcolato = liquidaIRPEF(2, indcol)
                - L("PL" + riga + "003" + "00000001");
        codice = "PL" + riga + "004" + "00000001";
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        riga = Util.formNum(3, primaRigaFG + 1);
        //Prendo l'ammontare dell'addizionale regionale
        calcolato = liquidaAddizionaleRegionaleIRPEF(2, indcol)
                - L("PL" + riga + "003" + "00000001");
        codice = "PL" + riga + "004" + "00000001";
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        riga = Util.formNum(3, primaRigaFG + 2);
        //Prendo l'ammontare dell'addizionale comunale
        calcolato = liquidaAddizionaleComunaleIRPEF(2, indcol)
                - L("PL" + riga + "003" + "00000001");
        codice = "PL" + riga + "004" + "00000001";
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        // Row +8 takes its base from its own column 002 rather than from a tipoImporto
        // calculation.
        riga = Util.formNum(3, primaRigaFG + 8);
        calcolato = L("PL" + riga + "002" + "00000001")
                - L(quadroF + "009004" + "00000001")
                - L(quadroF + "010004" + "00000001");
        if (calcolato < 0) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "2216", "PL" + riga, "", "");
            calcolato = 0;
        }

        // Only the credit left after the three tax rows reaches row +8.
        tot_credito_ici = credito_residuo;
        incremento_credito = Math.min(calcolato, tot_credito_ici);
        codice = "PL" + riga + "003" + "00000001";
        calcolato = L(quadroF + "010004" + "00000001") + incremento_credito;
        inserisciCampo(codice, calcolato);
        if (F(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }

        riga = Util.formNum(3, primaRigaFG + 8);
        calcolato = L("PL" + riga + "002" + "00000001")
                - L("PL" + riga + "003" + "00000001");
        codice = "PL" + riga + "004" + "00000001";
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", codice, S(codice), calcolato);
        }
        return rc;
    }

    /**
     * OPERAZIONI CONGUAGLIO.
     * <p/>
     * Liquida PL151 e PL152.
     *
     * @return codice di ritorno della liquidazione
     */
    private int liquidaPL_OperazioniConguaglio() {
        //PL151[001] = sarà l'importo da mandare a conguaglio
        //PL152[001] = conterrà il credito da mandare a rimborso

        int rc = 0;
        int rcAppo = 16;

        float tot151 = 0.0f;
        float tot152 = 0.0f;

        // Adds the declarant's and the spouse's balances. A positive sum is a refund (PL152);
        // otherwise its absolute value goes to conguaglio (PL151). A sum of 0 leaves both at 0.
        float complessivoCredito =
                //Dichiarante
                F("PL09100400000001") + F("PL09200400000001") + F("PL09300400000001") - F("PL09100600000001")
                        - F("PL09200600000001") - F("PL09300600000001") - F("PL09400600000001") -
                        F("PL09600600000001") - F("PL09700600000001") - F("PL09800600000001") +
                        F("PL09900400000001") - F("PL09900600000001") - F("PL10000600000001") - F("PL10200600000001") +

                        //Dichiarante coniuge
                        F("PL11100400000001") + F("PL11200400000001") + F("PL11300400000001") - F("PL11100600000001")
                        - F("PL11200600000001") - F("PL11300600000001") - F("PL11400600000001") -
                        F("PL11600600000001") - F("PL11700600000001") - F("PL11800600000001") +
                        F("PL11900400000001") - F("PL11900600000001") - F("PL12000600000001") - F("PL12200600000001");
        if (complessivoCredito > 0) {
            tot152 = complessivoCredito;
            tot151 = 0.0f;
        } else {
            tot151 = Math.abs(complessivoCredito);
            tot152 = 0.0f;
        }

        // With box 13 set, both amounts are forced to 0, whatever the balance.
        if (BI(13) == 1) {
            rcAppo = codGravConferma;
            tot152 = 0.0f;
            tot151 = 0.0f;
        }

        inserisciCampo("PL15100100000001", tot151);
        if (F("PL15100100000001") != tot151) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", "PL151001", F("PL15100100000001"), tot151);
        }

        inserisciCampo("PL15200100000001", tot152);
        if (F("PL15200100000001") != tot152) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", "PL152001", F("PL15200100000001"), tot152);
        }

        //Se la casella 13 è attivata l'importo è zero
        float tot = BI(13) == 1 ? 0 :
        		F("PL09500600000001") + F("PL11500600000001") + F("PL10100600000001") + F("PL12100600000001");

        inserisciCampo("PL15100200000001", tot);
        if (F("PL15100200000001") != tot) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", "PL151002", F("PL15100200000001"), tot);
        }

        // The computed values never make both fields non-zero. This fires, with severity 16 and
        // code 2220, when the stored fields both end up non-zero.
        if (F("PL15100100000001") != 0 && F("PL15200100000001") != 0) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2220", "PL151001", "", "");
        }

        //Procdo alla gestione dei rate richiesti
        float Rate = F("FD00600700000001");
        // The instalments from FD006007 are kept only when there is an amount in PL151001;
        // otherwise 0 is stored.
        if (F("PL15100100000001") == 0) {
            Rate = 0;
        }
        inserisciCampo("PL15100000000001", Rate);
        if (F("PL15100000000001") != Rate) {
            // This check uses code 1019, not 1018.
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1019", "PL151000", F("PL15100000000001"), Rate);
        }

        return rc;
    }

    /**
     * <b>Liquida PL001, PL002, i fabbricati, PL004, PL005</b>
     *
     * @param i identificativo colonna dichiarante o coniuge
     * @return codice di ritorno della liquidazione
     */
    private int liquidaPL_RiepilogoRedditi(int i) {
        int rc = 0;

        String colonna = Util.formNum(3, i);

        float tot = 0;

        // Element 0 of the array is a return code merged into rc. Elements 1 and 2 are the PL001
        // and PL002 amounts.
        float[] terreni = liquidaPL01_PL02(colonna);
        rc = Util.aggRc(rc, (int) terreni[0]);

        /*--------------PL001--------------*/
        String carattere = "PL001" + colonna;
        // The amounts are rounded to whole units before storing. The check allows the tolerance
        // read from varGlob for this column.
        tot = Math.round(terreni[1]);
        inserisciCampo(carattere + "00000001", tot);
        if (Math.abs(F(carattere + "00000001") - tot) > varGlob.ricavaImporto("tolleranzapl001" + colonna)) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", carattere, F(carattere + "00000001"), tot);
        }

        /*--------------PL002--------------*/
        carattere = "PL002" + colonna;
        tot = Math.round(terreni[2]);
        inserisciCampo(carattere + "00000001", tot);
        if (Math.abs(F(carattere + "00000001") - tot) > varGlob.ricavaImporto("tolleranzapl001" + colonna)) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", carattere, F(carattere + "00000001"), tot);
        }


        // Buildings are handled between PL002 and PL004 by their own method, and its return code
        // is merged into rc.
        rc = Util.aggRc(rc, liquidaPL_Fabbricati(colonna));

        /*--------------PL004--------------*/
        carattere = "PL004" + colonna;
        tot = liquidaPL04(colonna);
        inserisciCampo(carattere + "00000001", tot);
        // PL004 must match exactly, with no tolerance.
        if (F(carattere + "00000001") != tot) {
            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", carattere, F(carattere + "00000001"), tot);
        }

        /*----------------PL05------------------*/
        carattere = "PL005" + colonna;
        tot = liquidaPL05(colonna);
        inserisciCampo(carattere + "00000001", tot);
        // PL005 allows a difference of up to 2 either way.
        if (Math.abs(F(carattere + "00000001") - tot) > tolleranza_2) {

            rc = d.DIA(rc, codGravConferma,
                    codFiscDichiarante, "1018", carattere, F(carattere + "00000001"), tot);
        }

        return rc;
    }

    /**
     * Determina l'imponibile dei terreni.
     *
     * @param ArrImpFabbricatiP totale dominicale arrotondato
     * @param data9 totale dominicale
     * @param data12 totale canone
     * @param data8p totale dominicale non agevolato
     * @param Comp presenza del titolo 2
     * @param Deroga presenza di casi particolari
     * @return imponibile calcolato
     */
    private float liquidaPL01(float ArrImpFabbricatiP, float data9, float data12, float data8p, boolean Comp, boolean Deroga) {
        float imponibileA = 0;
        // The default covers the !Comp case. The three branches cover every combination of Comp
        // and Deroga.
        imponibileA = ArrImpFabbricatiP;
        if (!Comp) {
            imponibileA = ArrImpFabbricatiP;
        } else if (!Deroga && Comp) {
            // The canon is used only when it is below 80% of the dominical total. With data9 1000,
            // a data12 of 700 gives 700, while 900 gives 1000.
            if (data12 < 0.8 * data9) {
                imponibileA = Math.round(data12);
            } else {
                imponibileA = Math.round(data9);
            }
        } else if (Comp && Deroga) {
            // With Deroga, the 80% test uses data8p, and the result is then capped at data9. With
            // data9 1000 and data8p 1200, a data12 of 900 gives 900, while 1000 gives 1200 and is
            // capped to 1000.
            if (data12 < 0.8 * data8p) {
                imponibileA = data12;
            } else {
                imponibileA = data8p;
            }
            imponibileA = Math.round(Math.min(data9, imponibileA));
        }
        return imponibileA;
    }
}
