package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.SezioneFabbricatiPF;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {

    // codice grav default:
    private int codGrav12 = 12;

    ContenutoDocumento doc;

    private void liquidaTT() {
        String valo = dich.prendiValoreCampo("TT00100100000001");
        if (valo.equals("0")) {
            // A TT value of "0" raises 2300 with gravity 16; any other value raises nothing here.
            d.DIA(0, 16, codFiscDichiarante, "2300", "", "", "");
        }
    }

    private void addMessaggi() {
        String messaggioTotale = "";
        UtilizzaRisorsa mes = new UtilizzaRisorsa("73012_messaggi");
        Vector codiciMesDic = dich.ricavaCampoDaQuadro("ND");
        if (codiciMesDic != null && codiciMesDic.size() > 0) {
            messaggioTotale += "DICHIARANTE: -----";
        }
        for (Iterator it = codiciMesDic.iterator(); it.hasNext();) {
            Campo campo = (Campo) it.next();
            // A value of "1" prints only the description; any other value is appended after it.
            messaggioTotale += " " + mes.getDescrizione(campo.getRiga()) + " " + (campo.getValore().equals("1") ? "" : campo.getValore()) + " --------- ";
        }

        Vector codiciMesCon = dich.ricavaCampoDaQuadro("NC");
        if (codiciMesCon != null && codiciMesCon.size() > 0) {
            messaggioTotale += " ----- CONIUGE: -----";
        }
        for (Iterator it = codiciMesCon.iterator(); it.hasNext();) {
            Campo campo = (Campo) it.next();
            messaggioTotale += " " + mes.getDescrizione(campo.getRiga()) + " " + (campo.getValore().equals("1") ? "" : campo.getValore()) + " --------- ";
        }

        // Always written to module 1, as an empty string when neither ND nor NC has fields.
        dich.scriviValoreCampo("PL17000100000001", messaggioTotale);
    }

    private void inserisciCampi(Dichiarazione dich, HashMap<String, String> dicTemp) {
        String key;
        for (Iterator it = dicTemp.keySet().iterator(); it.hasNext();) {
            key = (String) it.next();
            // Writes back every saved key, in HashMap order, which is unspecified.
            dich.scriviValoreCampo(key, dicTemp.get(key));
        }
    }

    private HashMap<String, String> salvaCampi(String[] lista, Dichiarazione dich) {
        HashMap<String, String> out = new HashMap<>();
        for (int i = 0; i < lista.length; i++) {
            // Keys always point to module 1; each list entry must be the 8-character
            // quadro+row+field part. Duplicate entries collapse to one map key.
            out.put(lista[i] + "00000001", dich.prendiValoreCampo(lista[i] + "00000001"));
        }
        return out;
    }

    @Override
    public int liquida() {
        doc = new ContenutoDocumento(recordB, dich);

        int rc = 0;

        // Confirmation gravity is 8 when flagConferma is set, 14 otherwise.
        codGravConferma = flagConferma ? 8 : 14;
        codGravDatiIncoerenti = 16;

        codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
        impostaCostanti(false);


        // These set-up calls run before controllaTRecB and every liquida step, taxpayer quadro
        // before spouse quadro.
        if (dich.esisteQuadro("DD")) {
            impostaDatiAttivitaSportive("DD");
        }
        if (dich.esisteQuadro("DC")) {
            impostaDatiAttivitaSportive("DC");
        }
        if (dich.esisteQuadro("CD")) {
            impostaDatiQuadroC("CD");
        }
        if (dich.esisteQuadro("CC")) {
            impostaDatiQuadroC("CC");
        }
        rc = Util.aggRc(rc, controllaTRecB());

        if (dich.esisteQuadro("PD")) {
            rc = Util.aggRc(rc, liquidaFamiliari("PD"));
        }
        if (dich.esisteQuadro("PC")) {
            rc = Util.aggRc(rc, liquidaFamiliari("PC"));
        }
        // Runs once, after both PD and PC have been processed, whenever either quadro exists.
        if (dich.esisteQuadro("PD") || dich.esisteQuadro("PC")) {
            rc = Util.aggRc(rc, liquidaFamiliariBis());
        }
        if (dich.esisteQuadro("AD")) {
            rc = Util.aggRc(rc, liquidaA("AD"));
        }
        if (dich.esisteQuadro("AC")) {
            rc = Util.aggRc(rc, liquidaA("AC"));
        }
        if (dich.esisteQuadro("BD")) {
            rc = Util.aggRc(rc, liquidaB("BD"));
        }
        if (dich.esisteQuadro("BC")) {
            rc = Util.aggRc(rc, liquidaB("BC"));
        }
        if (dich.esisteQuadro("CD")) {
            rc = Util.aggRc(rc, liquidaC("CD"));
        }
        if (dich.esisteQuadro("CC")) {
            rc = Util.aggRc(rc, liquidaC("CC"));
        }
        if (dich.esisteQuadro("DD")) {
            rc = Util.aggRc(rc, liquidaD("DD"));
        }
        if (dich.esisteQuadro("DC")) {
            rc = Util.aggRc(rc, liquidaD("DC"));
        }
        if (dich.esisteQuadro("ED")) {
            rc = Util.aggRc(rc, liquidaE("ED"));
        }
        if (dich.esisteQuadro("EC")) {
            rc = Util.aggRc(rc, liquidaE("EC"));
        }
        if (dich.esisteQuadro("FD")) {
            rc = Util.aggRc(rc, liquidaF("FD"));
        }
        if (dich.esisteQuadro("FC")) {
            rc = Util.aggRc(rc, liquidaF("FC"));
        }

        if (dich.esisteQuadro("GD")) {
            rc = Util.aggRc(rc, liquidaG("GD"));
        }
        if (dich.esisteQuadro("GC")) {
            rc = Util.aggRc(rc, liquidaG("GC"));
        }
        if (dich.esisteQuadro("ID")) {
            rc = Util.aggRc(rc, liquidaI("ID"));
        }
        if (dich.esisteQuadro("IC")) {
            rc = Util.aggRc(rc, liquidaI("IC"));
        }
        // Receives the rc gathered so far, so it has to stay after every quadro from A to I.
        rc = Util.aggRc(rc, liquidaRecordM(rc));

        // liquidaAnnotazioni(quadro) fa i controlli accessori
        // sui quadri M di ogni modulo esistente.
        //
        if (dich.esisteQuadro("MD")) {
            rc = Util.aggRc(rc, liquidaAnnotazioni("MD"));
        }
        if (dich.esisteQuadro("MC")) {
            rc = Util.aggRc(rc, liquidaAnnotazioni("MC"));
        }

        rc = Util.aggRc(rc, liquidaPL());

        rc = Util.aggRc(rc, liquidaPLEsclusione());

        // The result is the higher of the locally merged rc and the code accumulated inside d,
        // because the sections run by liquidaB report only through d.
        return Math.max(rc, d.restituisciRC());
    }

    /**
     * Liquida il quadro A.
     * 
     * Per ogni riga (al massimo 8) di ciascun modulo controlla la coerenza tra il titolo (campo 002),
     * il canone (campo 006) e il caso particolare (campo 007), e la compilazione dei campi 002, 004 e 005.
     */
    private int liquidaA(String quadro) {

        int rc = 0;
        String mioModello = "";
        String miaRiga = "";

        String mod1 = "00000001";
        String quadroRiga = "";
        long appoTitolo = 0;
        long appoCanone = 0;
        long appoCasiPart = 0;


        // numMaxMod: numero di moduli nel quadro in considerazione.
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        // Ciclo su ogni modulo.
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            // Builds the 8-character module suffix; a full field key is quadro (2) + row (3) +
            // field (3) + module (8), e.g. "AD00100200000001".
            mioModello = Util.formNum(8, indmod);
            // Numero fisso di righe di un quadro A:
            int numMaxRighe = 8;
            // Ciclo per ogni riga in quadro A.
            for (int indriga = 1; indriga <= numMaxRighe; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                quadroRiga = quadro + miaRiga;
                // Se esiste la riga nel modulo...
                if (dich.esisteQuadroRigaModello(quadroRiga + mioModello) == true) {
                    appoTitolo = L(quadroRiga + "002" + mioModello);
                    appoCanone = L(quadroRiga + "006" + mioModello);
                    appoCasiPart = L(quadroRiga + "007" + mioModello);
                    // [1] con campo 001 compilato e titolo 7 il caso particolare non può essere 4, 5 o 6
                    if (L(quadroRiga + "001" + mioModello) != 0) {
                        if (appoTitolo == 7) {
                            if (appoCasiPart == 4 || appoCasiPart == 5 || appoCasiPart == 6) {
                                // Three spaces stand in for the field code, so the signal refers
                                // to the whole row rather than one field.
                                rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2905", quadroRiga + "   " + mioModello, "", "");
                            }
                        }
                    }
                    // [2] il titolo deve essere compilato
                    if (appoTitolo == 0) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");
                    }

                    // [3] con titolo 2 il canone deve essere indicato
                    if (appoTitolo == 2 && appoCanone == 0) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2906", quadroRiga + "   " + mioModello, "", "");
                    }
                    // [4] con titolo diverso da 2 il canone non va indicato
                    if (appoTitolo != 2 && appoCanone > 0) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2907", quadroRiga + "   " + mioModello, "", "");
                    }

                    // [5] con titolo 1 il caso particolare deve essere <= 3
                    if (appoTitolo == 1 && appoCasiPart > 3) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello, "", "");
                    }
                    // [6] con titolo 2 o 3 il caso particolare non può essere 3
                    if (appoTitolo == 2 || appoTitolo == 3) {
                        if (appoCasiPart == 3) {
                            rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello, "", "");
                        }
                    }
                    // [7] con titolo 5 o 6 il caso particolare non va indicato
                    if (appoTitolo == 5 || appoTitolo == 6) {
                        if (appoCasiPart != 0) {
                            rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2908", quadroRiga + "   " + mioModello, "", "");
                        }
                    }

                    // [8] il campo 004 deve essere compilato
                    if (L(quadroRiga + "004" + mioModello) == 0) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello, "", "");
                    }


                    // [9] il campo 005 deve essere compilato
                    if (F(quadro + miaRiga + "005" + mioModello) == 0) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "005" + mioModello, "", "");
                    }
                }
            }
        }
        // Field 008 of row 001 is checked only in the first module; other modules are not looked
        // at.
        if (dich.esisteQuadroRigaModello(quadro + "001" + mod1)) {
            if (L(quadro + "001" + "008" + mod1) != 0) {
                rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2970", quadro + "001" + "008" + mod1, "", "");
            }
        }
        // Merges this quadro's rc into the value stored under the quadro name. The stored value is
        // cast to int before merging.
        varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));
        return rc;
    }

    private float liquidaAgrario(float d_dominicale, float d_titolo, float d_agrario, float d_giorni,
            float d_perc, float d_canone, float d_casipart) {
        //[1]La rivalutazione deve essere 1 o 1.7 in funzione del caso particolare
        float agrario = 0, rivalutazione = 0;

        // Only casipart 4 avoids revaluation; every other value, including 0, uses 1.7.
        if (d_casipart == 4) {
            rivalutazione = 1;
        } else {
            rivalutazione = (float) 1.7;
        }

        // Pro-rated income, e.g. agrario 1000, casipart 0 (factor 1.7), 365 days, 50 percent gives
        // 1000 * 1.7 * 365 / 365 * 50 / 100 = 850. The overrides below run in order, so later ones
        // win: casipart 1, 2, 5 or 6 zeroes even a title 5 or 6 sum, and casipart 3 replaces
        // everything with the full revalued amount.
        agrario = d_agrario * rivalutazione * d_giorni / 365 * d_perc / 100;

        if (d_titolo == 2 || d_titolo == 3) {
            agrario = 0;
        }
        if (d_titolo == 5 || d_titolo == 6) {
            agrario = d_dominicale + d_agrario;
        }
        if (d_casipart == 1 || d_casipart == 2 || d_casipart == 5 || d_casipart == 6) {
            agrario = 0;
        }
        if (d_casipart == 3) {
            agrario = d_agrario * rivalutazione;
        }
        // Math.round on a float returns an int, so the float result always has no fractional part.
        return Math.round(agrario);
    }

    private int liquidaAnnotazioni(String quadro) {
        int rc = 0;
        String modulo = "";
        String riga = "";

        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            modulo = Util.formNum(8, indmod);
            riga = "";
            // Annotation quadri are checked on a fixed 10 rows per module.
            for (int rig = 1; rig <= 10; rig++) {
                riga = Util.formNum(3, rig);
                // Controllo che il campo con i caratteri identificativi sia compilato
                if (S(quadro + riga + "001" + modulo).trim().length() == 0) {
                    if (dich.esisteQuadroRigaModello(quadro + riga + modulo) == true) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2681", quadro + riga + "001" + modulo, "", "");
                    }
                }

                // An empty field on an existing row also fails this length check, so such a row
                // raises both 2681 and 2680.
                if (S(quadro + riga + "001" + modulo).trim().length() != 3) {
                    if (dich.esisteQuadroRigaModello(quadro + riga + modulo) == true) {
                        rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2680", quadro + riga + "001" + modulo, S(quadro + riga + "001" + modulo), "");
                    }
                }
            }
        }
        return rc;
    }
    /////////////////////////////////////////////////////////////////////
    //  Liquida quadro B

    private int liquidaB(String quadro) {

        int n_righi = 10; 	  	// numero max. righe quadro B
        int canone1 = 11;		// indice prima riga canone
        int canone2 = 14;		// indice ultima riga canone
        int start_rig = 1;		// indice prima riga su cui iniziare ricerca moduli

        // Gravity passed to the search section is the confirmation code, or 4 when running in
        // assistance mode.
        int rcAppo; // codice grav di conferma, 4 in assistenza
        rcAppo = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
            rcAppo = 4;
        }

        Sezione sez;
        // Order matters: building rows 1 to 10 first, then the agreed rent rows 11 to 14, then the
        // search that links rows 1 to 10 with rows 11 to 14.
        sez = new SezioneFabbricatiPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), 1, n_righi, "");
        sez.liquida();

        sez = new SezioneCanoniConvenzionaliPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), canone1, canone2);
        sez.liquida();

        sez = new RicercaCanoniConvenzionaliPF(d, doc, quadro, dich.maxModuliDaQuadro(quadro), start_rig, n_righi, canone1, canone2, rcAppo);
        sez.liquida();

        // Returns the shared accumulator in d, not a value local to quadro B.
        return d.restituisciRC();
    }

}
