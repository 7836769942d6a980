package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.PrevidenzaComplementare;

public class Modello73012 extends ModelloLiquidazione implements Assistenza{

    /**
     * Read without a null check by aggiornaOneri and by PrevidenzaComplementare, so it must be set
     * before those run.
     */
    ContenutoDocumento doc;

    /*
        Controllo e aggiornamento degli oneri del quadro E (ED o EC)
     */
    private void aggiornaOneri(String col) {
        // Dichiarazioni
        float comodo = 0, comodo30 = 0, comodo2 = 0, comodo10 = 0;
        // Field keys join quadro (2 chars), row (3), field (3) and module (8), e.g. "ED" + "011" +
        // "001" + "00000001"; mod1 fixes the module to the first one.
        String mod1 = "00000001";
        // quadro trattato e prefisso delle segnalazioni
        String ED, messag;
        // Any column other than "001" is handled as the EC quadro with NC messages.
        if (col.equals("001")) {
            ED = "ED";
            messag = "ND";
        } else {
            ED = "EC";
            messag = "NC";
        }
        // Returning here also skips the quadro C setup and the PrevidenzaComplementare calculation
        // below.
        if (!doc.esisteQuadro(ED))
            // se non esiste il quadro allora esce dalla routine
            return;

        int numMaxModE = doc.dich.maxModuliDaQuadro(ED);

        // Reference income sums three PL fields of column col in module 1, e.g. 30000 + 5000 + 0 =
        // 35000; rows 17-19 and 26 are capped by percentages of this total.
        long redditoRiferimentoAgevolazioni = L("PL011" + col + mod1)
                + L("PLA06" + col + mod1) + L("PLB06" + col + mod1);

        // With an income of 50000 the caps are 15000 (30%), 1000 (2%) and 5000 (10%).
        comodo30 = redditoRiferimentoAgevolazioni * (float) 0.30;
        comodo2 = redditoRiferimentoAgevolazioni * (float) 0.02;
        comodo10 = redditoRiferimentoAgevolazioni * (float) 0.10;

        // The 10% cap never exceeds 70000, so it stops growing once the income passes 700000.
        comodo10 = (float) Math.min(comodo10, 70000);
        comodo = F("PL001" + col + mod1) + F("PL002" + col + mod1);

        // controllo campo 1 del rigo 11
        if (D(ED + "011001" + mod1) > comodo) {
            // Row 11 field 1 is lowered to PL001 + PL002 and message E95 is raised.
            inserisciCampo(ED + "011001" + mod1, comodo);
            inserisciCampo(messag + "E95" + "001" + mod1, 1);
        }

        // controllo campo 1 del rigo 15
        if (L(ED + "015001" + mod1) > 0 && redditoRiferimentoAgevolazioni > 40000) {
            // azzera il campo se il redditoRiferimentoAgevolazioni è superiore a 40000
            inserisciCampo(ED + "015001" + mod1, 0);
            inserisciCampo(messag + "E32" + "001" + mod1, 1);
        }

        // per tutti i moduli del quadro E
        for (int indmod = 1; indmod <= numMaxModE; indmod++) {
            // Eight-character module suffix matching the form of mod1; the loop is skipped when
            // the quadro has no modules.
            String mioModello = Util.formNum(8, indmod);

            // Righi 17 - 18 - 19: in base al codice del campo 1, il campo 2 non può superare
            // il 30% o il 2% del reddito di riferimento; se lo supera viene corretto.
            for (int indriga = 17; indriga <= 19; indriga++) {
                String miaRiga = Util.formNum(3, indriga);

                // campo 17.1 - 18.1 - 19.1
                if (D(ED + miaRiga + "001" + mioModello) == 24.0) {
                    // controllo campo 17.2
                    if (D(ED + miaRiga + "002" + mioModello) > comodo30) {
                        inserisciCampo(ED + miaRiga + "002" + mioModello, comodo30);
                        // The correction is written in the module being checked, but the message
                        // always goes to module 1, so several corrections leave a single flag.
                        inserisciCampo(messag + "E31" + "001" + mod1, 1);
                    }
                }

                // campo 17.1 - 18.1 - 19.1
                if (D(ED + miaRiga + "001" + mioModello) == 27.0) {
                    // controllo campo 17.2
                    if (D(ED + miaRiga + "002" + mioModello) > comodo2) {
                        inserisciCampo(ED + miaRiga + "002" + mioModello, comodo2);
                        inserisciCampo(messag + "E34" + "001" + mod1, 1);
                    }
                }

                // campo 17.1 - 18.1 - 19.1
                if (D(ED + miaRiga + "001" + mioModello) == 28.0) {
                    // controllo campo 17.2
                    if (D(ED + miaRiga + "002" + mioModello) > comodo30) {
                        inserisciCampo(ED + miaRiga + "002" + mioModello, comodo30);
                        inserisciCampo(messag + "E35" + "001" + mod1, 1);
                    }
                }
            }

            // campo 26.1
            String miaRiga = "026";
            // Row 26 is checked once per module, outside the row loop: code 2 is capped at 2% and
            // code 3 at the 10% cap.
            if (D(ED + miaRiga + "001" + mioModello) == 2.0) {
                if (D(ED + miaRiga + "002" + mioModello) > comodo2) {
                    inserisciCampo(ED + miaRiga + "002" + mioModello, comodo2);
                    inserisciCampo(messag + "E38" + "001" + mod1, 1);
                }
            }
            if (D(ED + miaRiga + "001" + mioModello) == 3.0) {
                if (D(ED + miaRiga + "002" + mioModello) > comodo10) {
                    inserisciCampo(ED + miaRiga + "002" + mioModello, comodo10);
                    inserisciCampo(messag + "E39" + "001" + mod1, 1);
                }
            }
        }

        // Determina il quadro C e il pannello corrispondenti al quadro E trattato:
        // "CD" e "XC" se il quadro è ED, "CC" e "YC" se è EC

        String quadroC = ED.equals("ED") ? "CD" : "CC";
        String XC = ED.equals("ED") ? "XC" : "YC";

        // Unlike the reference income, this total uses PL011 alone.
        long redditoComplessivo = L("PL011" + col + mod1);

        // Se esiste il quadro C ne imposta i dati per la liquidazione
        if (dich.esisteQuadro(quadroC)) {
            // Quadro C data is set up before the supplementary pension calculation is built and
            // run.
            impostaDatiQuadroC(quadroC);
        }

        // Il soggetto concorre se il campo 5.1 del pannello non vale 1
        boolean LSU_concorre = (L(XC + "005001" + "00000001") != 1);

        // Calcola la previdenza complementare
        PrevidenzaComplementare pc =
                new PrevidenzaComplementare(d, doc, ED, 27, redditoComplessivo,
                        L("PL012" + col + mod1),
                        BI("Casella Soggetto fiscalmente a carico di altri"),
                        quadroC, 1, 3, LSU_concorre, 5);
        // Runs last, after every cap above has been written.
        pc.liquida();

    } //end of aggiornaOneri


    /*        Messaggi e liquidazioni relative al prospetto liquidatorio
     Dichiarazioni:
    - col        = colonna di riferimento
     */
    private void liquidaPLscriviMessaggi(String col) {

        // Dichiarazioni
        float comodo = 0;
        String mod1 = "00000001";
        String mod2 = "00000002";
        String quadroA, quadroB, quadroD, quadroE, quadroF, quadroG, XE, messag;
        if (col.equals("001")) {
            quadroA = "AD";
            quadroB = "BD";
            String quadroC = "CD";
            quadroD = "DD";
            quadroE = "ED";
            quadroF = "FD";
            quadroG = "GD";
            XE = "XE";
            messag = "ND";
        } else {
            quadroA = "AC";
            quadroB = "BC";
            String quadroC = "CC";
            quadroD = "DC";
            quadroE = "EC";
            quadroF = "FC";
            quadroG = "GC";
            XE = "YE";
            messag = "NC";
        }

        //
        // Messaggi sul prospetto liquidatorio
        //

        // se è valorizzato uno dei campi 1.1, 1.2 o 2.1 del pannello E viene inserito il messaggio E29
        comodo = F(XE + "001001" + mod1) + F(XE + "001002" + mod1) + F(XE + "002001" + mod1);
        if (comodo > 0) {
            inserisciCampo(messag + "E29" + "001" + mod1, 1);
        }

        // campo 17.1 del pannello E pari a 29 con il campo 17.2 valorizzato
        if (F(XE + "017001" + mod1) == 29 && F(XE + "017002" + mod1) > 0) {
            inserisciCampo(messag + "E36" + "001" + mod1, 1);
        }

        // Se il campo 136 del PL è valorizzato, il messaggio E30 riporta un quarto dell'importo
        if (F("PL136001" + mod1) > 0) {
            // Field 136 is always read from column 001, whatever col is.
            comodo = (float) Math.round(F("PL136001" + mod1) / 4);
            inserisciCampo(messag + "E30" + "001" + mod1, comodo);
        }

        // Per i righi 4, 5 e 6 del quadro E presenti, i messaggi riportano
        // un quarto dell'importo del campo 1
        if (F(quadroE + "004" + "000" + mod1) > 0) {
            comodo = (float) Math.round(F(quadroE + "004" + "001" + mod1) / 4);
            inserisciCampo(messag + "E91" + "001" + mod1, comodo);
        }
        if (F(quadroE + "005" + "000" + mod1) > 0) {
            comodo = (float) Math.round(F(quadroE + "005" + "001" + mod1) / 4);
            inserisciCampo(messag + "E92" + "001" + mod1, comodo);
        }
        if (F(quadroE + "006" + "000" + mod1) > 0) {
            comodo = (float) Math.round(F(quadroE + "006" + "001" + mod1) / 4);
            inserisciCampo(messag + "E93" + "001" + mod1, comodo);
        }
        // Row 6 is also checked in module 2, and E94 is written under module 2 rather than module
        // 1.
        if (F(quadroE + "006" + "000" + mod2) > 0) {
            comodo = (float) Math.round(F(quadroE + "006" + "001" + mod2) / 4);
            inserisciCampo(messag + "E94" + "001" + mod2, comodo);
        }

        // Il campo 3 del rigo 1 del quadro G non può superare la somma dei campi 1 e 2
        comodo = F(quadroG + "001" + "001" + mod1) + F(quadroG + "001" + "002" + mod1);
        if (F(quadroG + "001" + "003" + mod1) > comodo) {
            inserisciCampo(messag + "G01" + "001" + mod1, 1);
        }

        if (F(quadroG + "007" + "002" + mod1) > F(quadroG + "007" + "001" + mod1)) {
            inserisciCampo(messag + "G91" + "001" + mod1, 1);
        }

        comodo = F(quadroG + "008" + "001" + mod1) + F(quadroG + "008" + "002" + mod1);
        if (F(quadroG + "008" + "003" + mod1) > comodo) {
            inserisciCampo(messag + "G15" + "001" + mod1, 1);
        }

        // Campo 151 del PL valorizzato insieme al campo 6.7 del quadro FD
        if (F("PL151001" + mod1) > 0 && F("FD006007" + mod1) > 0) {
            inserisciCampo(messag + "L06" + "001" + mod1, 1);
        }

        // Campo 151 del PL non valorizzato con il campo 6.7 del quadro FD valorizzato
        if (F("PL151001" + mod1) == 0 && F("FD006007" + mod1) > 0) {
            inserisciCampo(messag + "L07" + "001" + mod1, 1);
        }

        int indRiga;
        String miaRiga;
        String quadroRiga;
        int rc = 0;
        // The same counter is reused below for quadro B.
        int numMaxMod = dich.maxModuliDaQuadro(quadroA);

        // Controlli sui righi del quadro A
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {

            String mioModello = Util.formNum(8, indmod);

            for (indRiga = 1; indRiga <= 8; indRiga++) {

                miaRiga = Util.formNum(3, indRiga);

                quadroRiga = quadroA + miaRiga;

                // Rows missing from a module are skipped, so their fields are never read.
                if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {

                    long titolo = L(quadroRiga + "002" + mioModello);
                    long casiPart = L(quadroRiga + "007" + mioModello);

                    // campo 1
                    if (L(quadroRiga + "001" + mioModello) != 0) {
                        // For titles 1, 3 and 7, a nonzero field 1 needs particular case 2, 4, 5
                        // or 6; otherwise A02 is raised.
                        if (titolo == 1 || titolo == 3 || titolo == 7) {
                            if (casiPart != 2 && casiPart != 4 && casiPart != 5 && casiPart != 6) {
                                inserisciCampo(messag + "A02" + "001" + mod1, 1);
                            }
                        }
                    }
                    // campo 3
                    if (L(quadroRiga + "003" + mioModello) != 0) {
                        // For titles 1, 4 and 7, a nonzero field 3 needs particular case 1, 2, 4,
                        // 5 or 6; otherwise A04 is raised.
                        if (titolo == 1 || titolo == 4 || titolo == 7) {
                            if (casiPart != 1 && casiPart != 2 && casiPart != 4 && casiPart != 5 && casiPart != 6) {
                                inserisciCampo(messag + "A04" + "001" + mod1, 1);
                            }
                        }
                    }
                }
            }
        }

        numMaxMod = dich.maxModuliDaQuadro(quadroB);
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {

            String mioModello = Util.formNum(8, indmod);

            // Quadro B rows 1 to 10 are checked in every module.
            for (indRiga = 1; indRiga <= 10; indRiga++) {

                miaRiga = Util.formNum(3, indRiga);
                quadroRiga = quadroB + miaRiga;

                if (dich.esisteQuadroRigaModello(quadroRiga + mioModello)) {
                    // campo 2 - uso
                    long utilizzo = L(quadroRiga + "002" + mioModello);
                    // campo 5 - codice canone
                    long codiceCanone = L(quadroRiga + "005" + mioModello);
                    // campo 7 - casi particolari
                    long casiPart = L(quadroRiga + "007" + mioModello);
                    // campo 8 - continuazione
                    long continuazione = L(quadroRiga + "008" + mioModello);
                    long cedolareSecca = L(quadroRiga + "002" + mioModello);

                    // uso = 8
                    if (utilizzo == 8) {
                        inserisciCampo(messag + "B03" + "001" + mod1, 1);
                    }

                    // caso particolare = 6
                    if (casiPart == 6) {
                        inserisciCampo(messag + "B04" + "001" + mod1, 1);
                    }

                    // uso 14 o 15 senza cedolare secca
                    if ((utilizzo == 14 || utilizzo == 15) && cedolareSecca == 0) {
                        inserisciCampo(messag + "B05" + "001" + mod1, 1);
                    }

                    // Per i righi che non sono di continuazione (escluso l'ultimo)
                    // si controlla anche il rigo successivo
                    if (continuazione == 0 && indRiga != 10) {
                        // condizioni di rivalutazione soddisfatte
                        boolean Rivalutazione = false;
                        // codici ammessi
                        boolean Ammesso = true;
                        // The look-ahead reads the next row in the same module; row 10 is excluded
                        // because it has no following row.
                        String riga_2 = Util.formNum(3, indRiga + 1);
                        long utilizzo_2 = L(quadroB + riga_2 + "002" + mioModello);
                        long codiceCanone_2 = L(quadroB + riga_2 + "005" + mioModello);
                        long casiPart_2 = L(quadroB + riga_2 + "007" + mioModello);
                        long continuazione_2 = L(quadroB + riga_2 + "008" + mioModello);
                        long cedolareSecca_2 = L(quadroB + riga_2 + "002" + mioModello);

                        // Uso e codice canone del rigo compatibili
                        if ((utilizzo == 1 || utilizzo == 2 || utilizzo == 5 || utilizzo == 9 || utilizzo == 10
                                || utilizzo == 11 || utilizzo == 12 || utilizzo == 13)
                                && (codiceCanone == 0 || cedolareSecca == 1)) {
                            // Il rigo successivo, se di continuazione, deve essere anch'esso compatibile
                            if (continuazione_2 == 0 || ((utilizzo_2 == 1 || utilizzo_2 == 2 || utilizzo_2 == 5
                                    || utilizzo_2 == 9 || utilizzo_2 == 10 || utilizzo_2 == 11
                                    || utilizzo_2 == 12 || utilizzo_2 == 13) && (codiceCanone_2 == 0 || cedolareSecca_2 == 1))) {
                                // Revaluation holds when this row's use is compatible and the next
                                // row is either not a continuation or is compatible too.
                                Rivalutazione = true;
                            }
                        }
                        // Uso con codice canone senza cedolare secca, nel rigo o nella sua continuazione
                        if (((utilizzo == 3 || utilizzo == 8 || utilizzo == 14 || utilizzo == 16)
                                && (codiceCanone != 0 && cedolareSecca == 0)) ||
                                ((continuazione_2 == 1 && (utilizzo_2 == 3 || utilizzo == 8 || utilizzo == 14 || utilizzo == 16)
                                        && codiceCanone_2 != 0 && cedolareSecca_2 == 0))) {
                            // A use with a rent code and no flat tax, in this row or in its
                            // continuation, rules out B02.
                            Ammesso = false;
                        }

                        // B02 needs both conditions, and like the other messages it goes to module
                        // 1.
                        if (Rivalutazione && Ammesso) {
                            inserisciCampo(messag + "B02" + "001" + mod1, 1);
                        }
                    }
                }
            }
        }
    } //end of liquidaPLscriviMessaggi


    /**
     * Verifica se nel quadro FM è valorizzato almeno uno dei campi integrativi
     */
    private boolean esistonoCampiIntegrativi() {

        // Fields 131 to 155 of FM row 1 in module 1; 139 and 141 are read as text in the second
        // loop.
        int[] campiNumerici = {131,132,133,134,135,136,137,138,140,142,143,144,145,146,147,148,149,150,
                151,152,153,154,155};
        int[] campiAlfaNumerici = {139,141};
        String col = "";

        for (int i=0; i < campiNumerici.length; i++) {
            col = Util.formNum(3,campiNumerici[i]);
            try {
                // The first nonzero numeric field ends the search with true.
                if (L("FM001" + col + "00000001") == 0) continue;
            } catch (Exception e) {
                return true;
            }

            return true;
        }

        for (int i=0; i < campiAlfaNumerici.length; i++) {
            col = Util.formNum(3,campiAlfaNumerici[i]);
            // A text field counts as empty only when it reads exactly "0".
            if (S("FM001" + col + "00000001").equals("0")) continue;

            return true;
        }


        // Reached only when every listed field reads as zero.
        return false;
    }

}
