/*
 * Extends the building-section checks and settlement of SezioneFabbricati with per-row rules on
 * usage, rent code, flat-tax flag and IMU exemption, and with the clearing and rewriting of four
 * computed columns per row. controlliParticolari runs for each existing row and fills two tables:
 * days of usage 1 or 6 rows summed per memCodCat, and usage-2 rows without exemption 1 or 3.
 * controlliParticolariFuoriCiclo later cross-checks those tables and the principal-home day total
 * before handing over to the parent. liquidaFabbricato appends giorniDeduzione5 to giorniPert on
 * each call, and the final check compares each recorded value with the capped principal-home
 * total.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.sco.calcolo2017.DatiFabbricati;
import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2017.SezioneFabbricati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SezioneFabbricatiPF extends SezioneFabbricati {
    /**
     * Day values kept as strings, one appended per liquidaFabbricato call and one more at the
     * final check; each is parsed back with Util.valoreDouble and compared with
     * TotGiorniAbitazionePrincipale.
     */
    protected Vector<String> giorniPert = new Vector<String>();
    /**
     * When true, rows whose column 002 holds 1, 5, 6, 11 or 12 raise message 1841.
     */
    boolean noResidenteSenzaDetrazioni;

    /**
     * Snapshot of a usage-2 row kept for the final cross-check; codice_comune holds the row's
     * memCodCat value, and riga and modulo rebuild the field key for message 1242.
     */
    private class FabbricatiNonLocati {
        long utilizzo;
        long giorni;
        String codice_comune;
        String riga;
        String modulo;

        FabbricatiNonLocati(long utilizzo, long giorni, String codice_comune, String riga, String modulo) {
            this.utilizzo = utilizzo;
            this.giorni = giorni;
            this.codice_comune = codice_comune;
            this.riga = riga;
            this.modulo = modulo;
        }
    }

    static int UTILIZZO = 0;
    static int GIORNI = 1;
    static int RIGO = 2;
    static int MODULO = 3;
    /**
     * Usage-2 rows without IMU exemption 1 or 3, keyed by modello + riga, so a repeated pair
     * replaces the earlier entry.
     */
    OrderedHashtable TabellaFabbricatiADisposizone = new OrderedHashtable();
    OrderedHashtable TabellaFabbricatiAltri = new OrderedHashtable();
    /**
     * Summed days of usage 1 or 6 rows, keyed by memCodCat, with the values stored as Integer.
     */
    Hashtable TabellaFabbricatiPrincipali = new Hashtable();

    public SezioneFabbricatiPF(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, boolean noResidenteSenzaDetrazioni) {
        super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
        this.noResidenteSenzaDetrazioni = noResidenteSenzaDetrazioni;
        // Assigned after the parent constructor, so it replaces any value the parent set; every
        // rent-code key in this class then uses column 005.
        this.s_CodiceCanone = "005";
    }

    public SezioneFabbricatiPF(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
        // Defaults the flag to false, so message 1841 is never raised through this constructor.
        this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, false);
    }

    /**
     * Per-row checks: a rent code is required for usage 3, 4, 8, 11, 12 or 14, for a nonzero rent
     * or for flat-tax value 1, and is forbidden for other usages; the flat-tax column must match
     * rent code 3; IMU exemption codes 1 to 3 must fit the usage; matching rows are recorded for
     * the final cross-check.
     */
    @Override
    protected void controlliParticolari(String riga, String modello) {
        // Severity for message 1841: CONFERMA normally, the literal level 4 in assistance mode.
        int rcAppo = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
            rcAppo = 4;
        }
        // Rows absent from the document are skipped entirely, so they add nothing to either table.
        if (!doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) return;

        String codice = quadro + riga + "002" + modello;

        if (noResidenteSenzaDetrazioni && (L(codice) == 1 || L(codice) == 5 || L(codice) == 6 || L(codice) == 11 || L(codice) == 12)) {
            DIA(rcAppo, "1841", codice, S(codice), "");
        }
        // For example, usage 8 with column 005 at zero gives 1210, and usage 7 with column 005 at
        // 2 gives 1225.
        boolean obbligoCodiceCanone = D(quadro + riga + s_Utilizzo + modello) == 3 ||
                D(quadro + riga + s_Utilizzo + modello) == 4 ||
                D(quadro + riga + s_Utilizzo + modello) == 8 ||
                D(quadro + riga + s_Utilizzo + modello) == 11 ||
                D(quadro + riga + s_Utilizzo + modello) == 12 ||
                D(quadro + riga + s_Utilizzo + modello) == 14;

        if (obbligoCodiceCanone && D(quadro + riga + s_CodiceCanone + modello) == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1210", quadro + riga + s_CodiceCanone + modello, "");
        }
        if (!obbligoCodiceCanone && D(quadro + riga + s_CodiceCanone + modello) > 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1225", quadro + riga + s_CodiceCanone + modello, "");
        }
        // A nonzero rent or flat-tax value 1 also demands a rent code, even when the usage is
        // outside the list above.
        if ((D(quadro + riga + s_Canone + modello) != 0
                || D(quadro + riga + s_Utilizzo + modello) == 3
                || D(quadro + riga + s_Utilizzo + modello) == 4
                || D(quadro + riga + s_Utilizzo + modello) == 8
                || D(quadro + riga + s_Utilizzo + modello) == 11
                || D(quadro + riga + s_Utilizzo + modello) == 12
                || D(quadro + riga + s_Utilizzo + modello) == 14
                || D(quadro + riga + s_CedolareSecca + modello) == 1
                ) 			&&
                D(quadro + riga + s_CodiceCanone + modello) == 0
                ) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1210", quadro + riga + s_CodiceCanone + modello, "");
        }
        // Rent code 3 and a nonzero flat-tax column go together: code 3 with flat tax 0 gives
        // 1211, and a flat tax with any other code gives 1212.
        if (L(quadro + riga + s_CodiceCanone + modello) == 3 && D(quadro + riga + s_CedolareSecca + modello) == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1211", quadro + riga + s_CedolareSecca + modello, "");
        }
        if (L(quadro + riga + s_CodiceCanone + modello) != 3 && D(quadro + riga + s_CedolareSecca + modello) != 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1212", quadro + riga + s_CedolareSecca + modello, "");
        }
        //Controllo del codice esenzione IMU 1 rispetto all'utilizzo
        if (I(quadro + riga + s_EsenzioneIMU + modello) == 1 &&
                !Util.isInside(I(quadro + riga + s_Utilizzo + modello), "2-4,8-10,14,15")) {
            // All three exemption checks raise 1227 at CONFERMA level carrying the exemption
            // value; for example, exemption 2 with usage 3 fails because 3 is not in 1,5,6,11,12.
            DIA(d.getInf().CONFERMA, "1227", quadro + riga + s_EsenzioneIMU + modello, S(quadro + riga + s_EsenzioneIMU + modello));
        }
        //Controllo del codice esenzione IMU 2 rispetto all'utilizzo
        if (I(quadro + riga + s_EsenzioneIMU + modello) == 2 &&
                !Util.isInside(I(quadro + riga + s_Utilizzo + modello), "1,5,6,11,12")) {
            DIA(d.getInf().CONFERMA, "1227", quadro + riga + s_EsenzioneIMU + modello, S(quadro + riga + s_EsenzioneIMU + modello));
        }
        //Controllo del codice esenzione IMU 3 rispetto all'utilizzo
        if (I(quadro + riga + s_EsenzioneIMU + modello) == 3 &&
                !Util.isInside(I(quadro + riga + s_Utilizzo + modello), "2,9,10,15")) {
            DIA(d.getInf().CONFERMA, "1227", quadro + riga + s_EsenzioneIMU + modello, S(quadro + riga + s_EsenzioneIMU + modello));
        }

        Integer.parseInt(riga);
        //se c'è una abitazione principale
        // in caso di abitazione principale, faccio la sommatoria
        if (I(quadro + riga + s_Utilizzo + modello) == 1 || I(quadro + riga + s_Utilizzo + modello) == 6) {
            int giorni = I(quadro + riga + s_Giorni + modello);
            // Adds to any total already stored for this memCodCat; for example, rows of 200 and
            // 165 days under the same key end at 365.
            if (TabellaFabbricatiPrincipali.get(memCodCat) != null) {
                giorni += ((Integer) TabellaFabbricatiPrincipali.get(memCodCat)).intValue(); // somma i giorni già registrati
            }
            TabellaFabbricatiPrincipali.put(memCodCat, giorni);
        }
            // fabbricato con utilizzo 2 senza esenzione IMU 1 o 3:
            // salvo in una tabella d'appoggio i dati che mi servono per i controlli finali
        else if (I(quadro + riga + s_Utilizzo + modello) == 2
                && I(quadro + riga + s_EsenzioneIMU + modello) != 1
                && I(quadro + riga + s_EsenzioneIMU + modello) != 3) {
            FabbricatiNonLocati non_locati = new FabbricatiNonLocati(I(quadro + riga + s_Utilizzo + modello),
                    I(quadro + riga + s_Giorni + modello), memCodCat,
                    riga, modello);
            // Only the last row seen for a given modello + riga key survives in the table.
            TabellaFabbricatiADisposizone.put(modello + riga, non_locati);
        }
    }

    /**
     * Final checks after all rows: usage-2 days against a full-year principal home with the same
     * memCodCat, then the principal-home day total and each recorded deduction value, then the
     * parent's checks.
     */
    @Override
    protected void controlliParticolariFuoriCiclo() {
        Enumeration<String> listaAbitazioniPrincipali = TabellaFabbricatiPrincipali.keys();
        int giorni_ab_principale = 0;
        int giorni_altro = 0;
        while (listaAbitazioniPrincipali.hasMoreElements()) {
            String cod_comune = listaAbitazioniPrincipali.nextElement();
            giorni_ab_principale = ((Integer) TabellaFabbricatiPrincipali.get(cod_comune)).intValue();
            // abitazione principale per tutto l'anno: controllo i fabbricati a disposizione con lo stesso codice
            if (giorni_ab_principale == 365) {
                Enumeration<String> listaFabbricatiADisposizione = TabellaFabbricatiADisposizone.keys();
                while (listaFabbricatiADisposizione.hasMoreElements()) {
                    FabbricatiNonLocati f_non_locati = (FabbricatiNonLocati) TabellaFabbricatiADisposizone.get(listaFabbricatiADisposizione.nextElement());
                    if (cod_comune.equals(f_non_locati.codice_comune)) {
                        // Once the running total passes 365 no more days are added, but every
                        // later matching row still gets 1242; for example, 365 + 0 gives nothing,
                        // then + 30 gives 395 and flags that row and each matching one after it.
                        if (giorni_ab_principale <= 365) {
                            giorni_ab_principale = (int) (giorni_ab_principale + f_non_locati.giorni);
                        }
                        if (giorni_ab_principale > 365) {
                            DIA(d.getInf().CONFERMA, "1242", quadro + f_non_locati.riga + s_EsenzioneIMU + f_non_locati.modulo, S(quadro + f_non_locati.riga + s_EsenzioneIMU + f_non_locati.modulo));
                        }
                    }
                }

            }
        }


        // Records the current giorniDeduzione5 so the loop below checks it along with the values
        // added by liquidaFabbricato.
        giorniPert.addElement(String.valueOf(giorniDeduzione5));
        // Raises 1220 and caps the total at 365 before the comparison, so a recorded 380 against
        // an original total of 400 still gives 1221.
        if (TotGiorniAbitazionePrincipale > 365) {
            DIA(d.getInf().CONFERMA, "1220", coordinateAbPrinc, "");
            TotGiorniAbitazionePrincipale = 365;
        }

        if (giorniPert.size() > 0) {
            giorniDeduzione5 = 0;
            for (String giorniDeduzione : giorniPert) {
                // Each value is parsed back and compared in turn, so giorniDeduzione5 ends up
                // holding the last recorded value.
                giorniDeduzione5 = Util.valoreDouble(giorniDeduzione);
                if (giorniDeduzione5 > TotGiorniAbitazionePrincipale) {
                    DIA(d.getInf().CONFERMA, "1221", quadro, Util.format(giorniDeduzione5), TotGiorniAbitazionePrincipale);
                }
            }
        }
        // The parent's checks run after the total has been capped here.
        super.controlliParticolariFuoriCiclo();
    } // controlliParticolariFuoriCiclo()


    /**
     * Clears the four columns this class computes on every row from primaRiga to ultimaRiga, after
     * the parent's own preparation, so inserisciImporti writes them afresh.
     */
    @Override
    protected void preliquidaComponente() {
        super.preliquidaComponente();

        for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
            doc.dich.eliminaQuadroRigaColonna(quadro +
                    Util.formNum(3, indriga) +
                    s_Imponibile10);
            doc.dich.eliminaQuadroRigaColonna(quadro +
                    Util.formNum(3, indriga) +
                    s_Imponibile21);
            doc.dich.eliminaQuadroRigaColonna(quadro +
                    Util.formNum(3, indriga) +
                    s_AbPrincipale_IMU);
            doc.dich.eliminaQuadroRigaColonna(quadro +
                    Util.formNum(3, indriga) +
                    s_AbPrincipale_NO_IMU);
        } //for indriga

    } //preliquidaComponente


    /**
     * Writes the cedolare 21, cedolare 10 and both principal-home amounts under quadro + riga +
     * column + modello, checks each one at CONFERMA level within the given tolerance, then passes
     * every amount on to the parent.
     */
    @Override
    protected void inserisciImporti(String riga, String modello, int tolleranza,
                                    long tassazione_ordinaria, long immobili_non_locati, long cedolare_21,
                                    long cedolare_10, long abitazione_principale_IMU, long abitazione_principale_NO_IMU) {

        String codice = quadro + riga + s_Imponibile21 + modello;
        inserisciCampo(codice, cedolare_21);
        controllaMoltiplicazione(codice, cedolare_21, d.getInf().CONFERMA, tolleranza);

        codice = quadro + riga + s_Imponibile10 + modello;
        inserisciCampo(codice, cedolare_10);
        controllaMoltiplicazione(codice, cedolare_10, d.getInf().CONFERMA, tolleranza);

        codice = quadro + riga + s_AbPrincipale_NO_IMU + modello;
        inserisciCampo(codice, abitazione_principale_NO_IMU);
        controllaMoltiplicazione(codice, abitazione_principale_NO_IMU, d.getInf().CONFERMA, tolleranza);

        codice = quadro + riga + s_AbPrincipale_IMU + modello;
        inserisciCampo(codice, abitazione_principale_IMU);
        controllaMoltiplicazione(codice, abitazione_principale_IMU, d.getInf().CONFERMA, tolleranza);


        super.inserisciImporti(riga, modello, tolleranza, tassazione_ordinaria, immobili_non_locati, cedolare_21,
                cedolare_10, abitazione_principale_IMU, abitazione_principale_NO_IMU);


    }

    /**
     * Runs the parent settlement only for section RB, but records giorniDeduzione5 on every call,
     * so other sections add their current value unchanged.
     */
    @Override
    protected void liquidaFabbricato(DatiFabbricati fabbricati, int primaRigaFabbricato, int primoModelloFabbricato) {
        if (quadro.equals("RB")) {
            super.liquidaFabbricato(fabbricati, primaRigaFabbricato, primoModelloFabbricato);
        }

        giorniPert.addElement(String.valueOf(giorniDeduzione5));
    } //liquidaFabbricato

} //SezioneFabbricatiPF
