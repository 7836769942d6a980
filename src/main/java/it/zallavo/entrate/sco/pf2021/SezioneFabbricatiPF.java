/*
 * Runs the per-row and end-of-section checks on the buildings section of the return, and resets
 * and re-inserts the computed taxable amounts for cedolare and main residence.
 * controlliParticolari runs for each row and fills two tables as it goes: days of utilizzo 1 or 6
 * rows, keyed by memCodCat, and utilizzo 2 rows that are not IMU-exempt with code 1 or 3.
 * controlliParticolariFuoriCiclo then uses both tables to check the 365-day ceiling per key. It
 * also checks the deduction days collected in giorniPert, which liquidaFabbricato appends to on
 * each call, against the capped main-residence total.
 */
package it.zallavo.entrate.sco.pf2021;

import it.zallavo.entrate.dic.calcolo2025.DatiFabbricati;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2020.SezioneFabbricati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SezioneFabbricatiPF extends SezioneFabbricati {

    /**
     * Deduction-day values kept as strings, one appended per liquidaFabbricato call and one more
     * at the start of the end-of-section checks, each compared there against
     * TotGiorniAbitazionePrincipale.
     */
    protected Vector<String> giorniPert = new Vector<>();

    /**
     * When true, controlliParticolari calls DIA with code 1841 for rows whose column 002 holds 1,
     * 5, 6, 11 or 12.
     */
    boolean noResidenteSenzaDetrazioni;

    /**
     * Snapshot of a utilizzo 2 row, holding its use, days, the memCodCat key and the row and
     * module strings. The end-of-section check needs these to match it against the main-residence
     * days and to point the diagnostic at that row.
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

    //tabella dei fabbricati a disposizione, con il comune e l'utilizzo,
    //per il confronto con l'abitazione principale nello stesso comune
    OrderedHashtable TabellaFabbricatiADisposizone = new OrderedHashtable();
    OrderedHashtable TabellaFabbricatiAltri = new OrderedHashtable();
    //Verra caricato con il comune e i giorni dell'abitazione principale
    Hashtable TabellaFabbricatiPrincipali = new Hashtable();


    public SezioneFabbricatiPF(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,
            boolean noResidenteSenzaDetrazioni) {

        // The super date argument is "311220" followed by ANNO_CORRENTE minus one, so "2021"
        // yields "3112202020". A non-numeric ANNO_CORRENTE throws NumberFormatException here.
        super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, "311220" + (Integer.parseInt(Information.ANNO_CORRENTE) - 1));
        this.noResidenteSenzaDetrazioni = noResidenteSenzaDetrazioni;
        // Set after super returns, so this column code replaces whatever the superclass assigned
        // for the cedolare-rate field.
        s_CodiceCanone = "005";
    }

    public SezioneFabbricatiPF(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
       // Same as the full constructor with noResidenteSenzaDetrazioni false, so the 1841 check is
       // skipped.
       this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, false);
    }

    //***************************************************************
    //ControllaFabbricati ********************************************
    //***************************************************************
    @Override
	protected void controlliParticolari(String riga, String modello) {
        String codice;

        // Severity for the 1841 diagnostic: CONFERMA normally, replaced by 4 when ASSISTENZA is
        // set.
        int rcAppo = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
            rcAppo = 4;
        }

        // A row or module absent from the return is skipped entirely and adds nothing to the day
        // tables.
        if (!doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
            return;
        }

        if (noResidenteSenzaDetrazioni) {
            codice = quadro + riga + "002" + modello;
            if (L(codice) == 1 || L(codice) == 5 || L(codice) == 6
                    || L(codice) == 11 || L(codice) == 12) {
                DIA(rcAppo, "1841", codice, S(codice), "");
            }
        }

        //il codice canone e' ammesso solo per gli utilizzi 3, 4, 8, 11, 12 e 14
        boolean obbligoCodiceCanone = D(quadro + riga + s_Utilizzo + modello) == 3 || D(quadro + riga + s_Utilizzo + modello) == 4 || D(quadro + riga + s_Utilizzo + modello) == 8 || D(quadro + riga + s_Utilizzo + modello) == 11 || D(quadro + riga + s_Utilizzo + modello) == 12 || D(quadro + riga + s_Utilizzo + modello) == 14;
        // Utilizzo values 3, 4, 8, 11, 12 and 14 are the only ones allowing a code canone; any
        // positive code on another use calls DIA with code 1225.
        if (!obbligoCodiceCanone && D(quadro + riga + s_CodiceCanone + modello) > 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1225", quadro + riga + s_CodiceCanone + modello, "");
        }

        // verifica presenza codice canone
        if (D(quadro + riga + s_Canone + modello) != 0
                || D(quadro + riga + s_Utilizzo + modello) == 3 || D(quadro + riga + s_Utilizzo + modello) == 4 || D(quadro + riga + s_Utilizzo + modello) == 8 || D(quadro + riga + s_Utilizzo + modello) == 11 || D(quadro + riga + s_Utilizzo + modello) == 12 || D(quadro + riga + s_Utilizzo + modello) == 14 || D(quadro + riga + s_CedolareSecca + modello) == 1) {

            // A nonzero canone, any of those six uses, or cedolare equal to 1 makes the code
            // canone mandatory; zero calls DIA with code 1210.
            if (D(quadro + riga + s_CodiceCanone + modello) == 0) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1210", quadro + riga + s_CodiceCanone + modello, "");
            }
        }

        // verifica presenza cedolare secca
        if (L(quadro + riga + s_CodiceCanone + modello) == 3
                && D(quadro + riga + s_CedolareSecca + modello) == 0) {
            // Codes 1211 and 1212 enforce that code canone 3 and a nonzero cedolare appear
            // together. Either one without the other is reported on the cedolare column.
            DIA(d.getInf().BLOCCANTE_NO_BP, "1211", quadro + riga + s_CedolareSecca + modello, "");
        }

        // verifica presenza codice canone per cedolare secca
        if (L(quadro + riga + s_CodiceCanone + modello) != 3
                && D(quadro + riga + s_CedolareSecca + modello) != 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1212", quadro + riga + s_CedolareSecca + modello, "");
        }

        // controllo dati FABBRICATI
        // verifica esenzione IMU
        if (I(quadro + riga + s_EsenzioneIMU + modello) == 1
                && !Util.isInside(I(quadro + riga + s_Utilizzo + modello), "2-4,8-10,14,15")) {
            // IMU exemption 1 is accepted only with utilizzo 2 to 4, 8 to 10, 14 or 15. The next
            // two checks allow 1, 5, 6, 11, 12 for exemption 2 and 2, 9, 10, 15 for exemption 3,
            // all reporting code 1227.
            DIA(d.getInf().CONFERMA, "1227", quadro + riga + s_EsenzioneIMU + modello, S(quadro + riga + s_EsenzioneIMU + modello));
        }

        // verifica esenzione IMU
        if (I(quadro + riga + s_EsenzioneIMU + modello) == 2
                && !Util.isInside(I(quadro + riga + s_Utilizzo + modello), "1,5,6,11,12")) {
            DIA(d.getInf().CONFERMA, "1227", quadro + riga + s_EsenzioneIMU + modello, S(quadro + riga + s_EsenzioneIMU + modello));
        }
        // verifica esenzione IMU
        if (I(quadro + riga + s_EsenzioneIMU + modello) == 3
                && !Util.isInside(I(quadro + riga + s_Utilizzo + modello), "2,9,10,15")) {
            DIA(d.getInf().CONFERMA, "1227", quadro + riga + s_EsenzioneIMU + modello, S(quadro + riga + s_EsenzioneIMU + modello));
        }

        // Inserisce la tabella 1 con l'incrementale dei giorni per comune
        //e si prepara a verificare se il tetto dei 365 giorni è superato.
        Integer.parseInt(riga);
        // Days of rows with utilizzo 1 or 6 are summed per memCodCat value as it stands at this
        // call. For example, 200 and 165 under one key give 365.
        if (I(quadro + riga + s_Utilizzo + modello) == 1 || I(quadro + riga + s_Utilizzo + modello) == 6) {
            int giorni = I(quadro + riga + s_Giorni + modello);
            if (TabellaFabbricatiPrincipali.get(memCodCat) != null) {
                giorni += ((Integer) TabellaFabbricatiPrincipali.get(memCodCat));
            }
            TabellaFabbricatiPrincipali.put(memCodCat, giorni);
        } //Tabella abitazione a disposizione
        else if (I(quadro + riga + s_Utilizzo + modello) == 2) {
            // esclusi gli immobili con esenzione IMU 1 o 3
            if (I(quadro + riga + s_EsenzioneIMU + modello) != 1 && I(quadro + riga + s_EsenzioneIMU + modello) != 3) {
                // Keyed by modello + riga, so each module and row pair holds one entry; rows with
                // exemption 1 or 3 never enter the table.
                FabbricatiNonLocati non_locati = new FabbricatiNonLocati(I(quadro + riga + s_Utilizzo + modello), I(quadro + riga + s_Giorni + modello), memCodCat, riga, modello);
                TabellaFabbricatiADisposizone.put(modello + riga, non_locati);
            }
        }
    }

    @Override
	protected void controlliParticolariFuoriCiclo() {

        //nel caso di due appartamenti nello stesso comune
        //Controlla che non sia stato violato il tetto dei 365 giorni 
        Enumeration<String> listaAbitazioniPrincipali = TabellaFabbricatiPrincipali.keys();
        // Only keys whose main-residence total is exactly 365 are examined. For each utilizzo 2
        // entry with the same key, its days are added once the running total is at most 365. Every
        // matching entry after the total passes 365 calls DIA with code 1242 on its own exemption
        // column. For example, 365 + 100 = 465 flags that row; with zero days the total stays 365
        // and nothing is flagged.
        String cod_comune;
        FabbricatiNonLocati f_non_locati;
        int giorni_ab_principale = 0;
        int giorni_altro = 0;

        while (listaAbitazioniPrincipali.hasMoreElements()) {
            cod_comune = listaAbitazioniPrincipali.nextElement();
            giorni_ab_principale = ((Integer) TabellaFabbricatiPrincipali.get(cod_comune));

            if (giorni_ab_principale != 365) {
                continue;
            }

            Enumeration<String> listaFabbricatiADisposizione = TabellaFabbricatiADisposizone.keys();

            while (listaFabbricatiADisposizione.hasMoreElements()) {
                f_non_locati = ((FabbricatiNonLocati) TabellaFabbricatiADisposizone.get(listaFabbricatiADisposizione.nextElement()));

                if (cod_comune.equals(f_non_locati.codice_comune)) {
                    if (giorni_ab_principale <= 365) {
                        giorni_ab_principale += f_non_locati.giorni;
                    }
                    if (giorni_ab_principale > 365) {
                        DIA(d.getInf().CONFERMA, "1242", quadro + f_non_locati.riga + s_EsenzioneIMU + f_non_locati.modulo, S(quadro + f_non_locati.riga + s_EsenzioneIMU + f_non_locati.modulo));
                    }
                }
            }
        }

        //controllo che i giorni di deduzione non superino quelli dell'abitazione principale (al massimo 365)
        giorniPert.addElement(String.valueOf(giorniDeduzione5));

        // The main-residence total is reported with 1220 and capped at 365 before the comparison
        // below, so deduction days are never compared against more than 365.
        if (TotGiorniAbitazionePrincipale > 365) {
            DIA(d.getInf().CONFERMA, "1220", coordinateAbPrinc, "");
            TotGiorniAbitazionePrincipale = 365;
        }

        if (giorniPert.size() > 0) {

            // Each stored value is parsed back to a double and compared with the capped total,
            // reporting 1221 for each excess. After the loop giorniDeduzione5 holds the last
            // stored value.
            giorniDeduzione5 = 0;
            for (String giorniDeduzione : giorniPert)
            {
                giorniDeduzione5 = Util.valoreDouble(giorniDeduzione);
                if (giorniDeduzione5 > TotGiorniAbitazionePrincipale) {
                    DIA(d.getInf().CONFERMA, "1221", quadro, Util.format(giorniDeduzione5), TotGiorniAbitazionePrincipale);
                }
            }
        }

        // The superclass end-of-section checks run only after the 365-day and deduction-day checks
        // above.
        super.controlliParticolariFuoriCiclo();
    }

    //***************************************************************
    //PRELIQUIDAFABBRICATI
    //***************************************************************
    @Override
	protected void preliquidaComponente() {

        // After the superclass preparation, the four computed columns are removed for every row
        // from primaRiga to ultimaRiga inclusive, with the row padded to three digits (7 becomes
        // "007"). This leaves inserisciImporti to write fresh values.
        super.preliquidaComponente();

        for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {

            doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_Imponibile10);
            doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_Imponibile21);
            doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_AbPrincipale_IMU);
            doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_AbPrincipale_NO_IMU);
        }
    }

    // inserisce e verifica gli imponibili cedolare e abitazione principale, poi quelli della sezione base
    @Override
	protected void inserisciImporti(String riga, String modello, int tolleranza, long tassazione_ordinaria,
            long immobili_non_locati, long cedolare_21, long cedolare_10, long abitazione_principale_IMU,
            long abitazione_principale_NO_IMU) {

        // Each of the four amounts is written and then checked with controllaMoltiplicazione at
        // CONFERMA severity using the caller's tolerance, before the superclass handles the
        // remaining amounts with the same arguments.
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

    // la liquidazione del fabbricato avviene solo per il quadro RB
    @Override
	protected void liquidaFabbricato(DatiFabbricati fabbricati, int primaRigaFabbricato, int primoModelloFabbricato) {

        // For quadri other than RB no liquidation is delegated, yet the current giorniDeduzione5
        // is still appended to giorniPert and later checked.
        if (quadro.equals("RB")) {
            super.liquidaFabbricato(fabbricati, primaRigaFabbricato, primoModelloFabbricato);
        }
        giorniPert.addElement(String.valueOf(giorniDeduzione5));
    }
    }
