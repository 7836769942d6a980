package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Dettaglio liquidazioni dei diversi tipi di reddito.
 */
public class RHDettaglio extends Sezione {
    protected void liquidaComponente() {
        int tipo = 0;
        boolean trasparenza = false;

        String modulo = "";
        String riga = "";

        // Redditi di impresa
        getCalcolati().azzera("redditi_impresa");
        // Perdite dell’impresa (forma ordinaria)
        getCalcolati().azzera("perdite_impresa_ordinaria");
        // Perdite dell’impresa (forma semplificata)
        getCalcolati().azzera("perdite_impresa_semplificata");
        // Both non-operating accumulators are reset and then updated with the same values in the
        // loop.
        getCalcolati().azzera("reddito_soc_nop");
        getCalcolati().azzera("reddito_soc_nop_tot");
        // Redditi di lavoro autonomo
        getCalcolati().azzera("redditi_autonomo");
        // Redditi dei soci delle società semplici
        getCalcolati().azzera("redditi_soc_semplici");
        // Ritenute
        getCalcolati().azzera("ritenute");
        // Crediti d’imposta
        getCalcolati().azzera("crediti");
        // Crediti d'imposta su redditi prodotti all'estero
        getCalcolati().azzera("crediti_esteri");
        // Cumulo degli oneri
        getCalcolati().azzera("oneri");
        // Eccedenza di imposta da attribuzione del reddito
        getCalcolati().azzera("eccedenza");
        // Acconti
        getCalcolati().azzera("acconti");
        // Reddito non imponibile
        getCalcolati().azzera("reddito_non_imponibile");

        // ciclo sui possibili moduli (nel modulo i diversi tipi di reddito)
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modulo = Util.formNum(8, indmod);
            // ciclo sui diversi modelli (nel quadro
            // RH i vari righi di reddito)
            for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
                riga = Util.formNum(3, indriga);

                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                    String eccedenza, reddito_non_imponibile;
                    // RH5 e RH6: trasparenza, tipo fisso a 1
                    if (indriga == 5 || indriga == 6) {
                        trasparenza = true;
                        tipo = 1;
                        eccedenza = quadro + riga + "013" + modulo;
                        // The empty code leaves this field unset for rows 5 and 6; the other rows
                        // do the same with eccedenza.
                        reddito_non_imponibile = "";
                    } else // trasparenza FALSE
                    {
                        trasparenza = false;
                        tipo = I(quadro + riga + "002" + modulo);
                        eccedenza = "";
                        reddito_non_imponibile = quadro + riga + "013" + modulo;
                    }

                    String casella = quadro + riga + "000" + modulo;
                    String CF = quadro + riga + "001" + modulo;
                    String quota = quadro + riga + "003" + modulo;
                    String reddito = quadro + riga + "004" + modulo;
                    String deduzioni = quadro + riga + "007" + modulo;
                    String reddito_soc_nop = quadro + riga + "008" + modulo;
                    String ritenute = quadro + riga + "009" + modulo;
                    String crediti = quadro + riga + "010" + modulo;
                    String crediti_esteri = quadro + riga + "011" + modulo;
                    String acconti = quadro + riga + "014" + modulo;
                    String oneri = quadro + riga + "012" + modulo;

                    // CF dichiarante mancante o zero
                    if (!doc.dich.esisteCampo(CF) || S(CF).equals("00000000000")) {
                        // nello stampato inserisco stringa vuota anziché mettere zero
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", CF, "");
                    }

                    // Controllo bloccante solo per RH5 e RH6: casella a zero e
                    // codice fiscale non numerico
                    if ((indriga == 5 || indriga == 6)
                            && L(casella) == 0
                            && !Util.isNumericoAssoluto(S(CF))) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4482", CF, S(CF));
                    }

                    // tipo reddito mancante o a zero
                    if (tipo == 0) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modulo, "");
                    }

                    // quota mancante o a zero se tipo < 5
                    if (D(quota) == 0 && tipo < 5) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quota, "");
                    }

                    // Negative income: types 4 and 8 block, the other types above 3 only warn.
                    if (tipo > 3 && L(reddito) < 0) {
                        if (tipo != 4 && tipo != 8) {
                            // warning di controllo
                            DIA(d.getInf().WARNING_CONTROLLI, "4226", reddito, S(reddito));
                        } else {
                            // tipo 4/8: bloccante.
                            DIA(d.getInf().BLOCCANTE_NO_BP, "4461", reddito, S(reddito));
                        }
                    }

                    // Deduzioni impostate: bloccante per tipo 1 o maggiore di 4,
                    // conferma per tipo 4.
                    if (I(deduzioni) == 1) {
                        // Deductions flag: blocking for type 1 and types above 4, confirmation for
                        // type 4, and no diagnostic for types 2 and 3.
                        if (tipo == 1 || tipo > 4) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "4557", deduzioni, "");
                        } else if (tipo == 4) {
                            DIA(d.getInf().CONFERMA, "4557", deduzioni, "");
                        }
                    }

                    if (L(reddito_soc_nop) > L(reddito) && L(reddito) >= 0) {
                        DIA(d.getInf().CONFERMA, "4486", reddito_soc_nop, "", "");
                    }

                    // non bloccante
                    if (trasparenza == false && doc.esisteCampo(reddito_non_imponibile) && tipo != 4) {
                        DIA(d.getInf().CONFERMA, "4309", reddito_non_imponibile, S(reddito_non_imponibile));
                    }

                    // analisi del tipo_reddito
                    if (tipo == 1 || tipo == 3 || tipo == 5 || tipo == 6) {
                        if (L(reddito) > 0) {
                            getCalcolati().aggiorna("redditi_impresa", L(reddito));
                        } else {
                            if (tipo == 1) {
                                getCalcolati().aggiorna("perdite_impresa_ordinaria", Math.abs(L(reddito)));
                            } else if (tipo == 3) {
                                getCalcolati().aggiorna("perdite_impresa_semplificata", Math.abs(L(reddito)));
                            }
                        }
                    } else if (tipo == 2 || tipo == 7) {
                        // Self-employment income is added with its sign, so losses reduce the
                        // total.
                        getCalcolati().aggiorna("redditi_autonomo", L(reddito));
                    } else if (tipo == 4 || tipo == 8) {
                        if (L(reddito) > 0) {
                            getCalcolati().aggiorna("redditi_soc_semplici", L(reddito));
                        }
                    }

                    getCalcolati().aggiorna("reddito_soc_nop", L(reddito_soc_nop));
                    getCalcolati().aggiorna("reddito_soc_nop_tot", L(reddito_soc_nop));
                    getCalcolati().aggiorna("ritenute", L(ritenute));
                    getCalcolati().aggiorna("crediti", L(crediti));
                    // crediti d'imposta su redditi prodotti all'estero
                    if (indriga == 5 || indriga == 6) {
                        getCalcolati().aggiorna("crediti_esteri", L(crediti_esteri));
                    }

                    getCalcolati().aggiorna("oneri", L(oneri));
                    // The surplus and non-taxable-income codes are empty on the rows where they do
                    // not apply.
                    getCalcolati().aggiorna("eccedenza", L(eccedenza));
                    getCalcolati().aggiorna("acconti", L(acconti));
                    // reddito non imponibile
                    getCalcolati().aggiorna("reddito_non_imponibile", L(reddito_non_imponibile));
                }
            }
        }
    }

    public RHDettaglio(Trace d, ContenutoDocumento doc, long numMaxmod, int primaRiga, int ultimaRiga) {
        super(d, doc, "RH", numMaxmod, primaRiga, ultimaRiga);
    }

}
