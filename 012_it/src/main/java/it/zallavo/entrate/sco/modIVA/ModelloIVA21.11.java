package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.OrderedHashtable;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;

import java.util.Enumeration;
import java.util.Hashtable;

public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza {

    /**
     * When true, liquidaVL also runs the consistency checks on the other quadri and VP. It also
     * clears the VL transferred data of modules not being liquidated.
     */
    boolean assistenza = false;				// Flag che indica il tipo di utilizzo del componente (assistenza o no)

    public static String mod1 = "00000001";

    /**
     * Calcola l'imposta complessiva e l'imposta del gruppo
     * @return Hashtable con le chiavi "imposta" e "impostaGruppo"
     */
    private Hashtable getImpostaCalcolataMap() {
        /*
         Per ogni modulo: Totale (VL038001) meno VL039001 meno VL040001
         */
        long importoA = 0;
        long importoB = 0;
        long importoC = 0;
        long importoD = 0;
        long importoE = 0;
        long importoF = 0;
        int codiceCarica = BI(67);
        long fallimento = 0;
        int maxMod = dich.maxModuliDaQuadro("VL");
        long imposta = 0, impostaGruppo = 0;
        Hashtable<String, Long> impostaCalcolataMap = new Hashtable<String, Long>();

        // The first branch has no VK in module 1, and the last branch has VK001002 below 12. Both
        // compute the same total. Only VK001002 of 12 or more splits the amount into imposta and
        // impostaGruppo.
        if (!dich.esisteQuadroModulo("VK", mod1)) {    // nessun quadro VK nel modulo 1
            for (int i = 1; i <= maxMod; i++) {

                String nMod = Util.formNum(8, i);
                imposta += (L("VL038001" + nMod) -
                        L("VL039001" + nMod) -
                        L("VL040001" + nMod));

                if (L("VA003001" + nMod) == 1) {
                    fallimento += L("VL038001" + nMod) - L("VL039001" + nMod);
                }
            }

            // The bankruptcy share is removed only for codes 3 or 4, and only when it is positive.
            // A zero or negative sum leaves imposta unchanged.
            if (codiceCarica == 3 || codiceCarica == 4) {
                // Stiamo gestendo un curatore fallimentare o un commissario liquidatore
                if (fallimento > 0) {
                    imposta = imposta - fallimento;
                }
            }

        } else if (L("VK001002" + mod1) >= 12) {

            // Module 1 feeds impostaGruppo through importoA. It is also counted by the later loops
            // whenever its VA001001 is positive, because they start at module 1.
            importoA = L("VL038001" + mod1)   //(1) modulo della capogruppo
                    - L("VL039001" + mod1);

            //(2) moduli con VA001001 valorizzato e senza quadro VK
            for (int i = 1; i <= maxMod; i++) {
                String nMod = Util.formNum(8, i);
                // Modules whose VA001001 is zero or empty are skipped by loops 2 to 5. They still
                // contribute to importoF in loop 6.
                if (L("VA001001" + nMod) > 0 && !dich.esisteQuadroModulo("VK", nMod)) {
                    importoB += L("VL038001" + nMod) - L("VL039001" + nMod);
                }
            }
            //(3) moduli con quadro VK, stesso VK001001 della capogruppo
            //    e VK001004 non valorizzato
            for (int i = 1; i <= maxMod; i++) {
                String nMod = Util.formNum(8, i);
                if (L("VA001001" + nMod) > 0 && dich.esisteQuadroModulo("VK", nMod)) {
                    // A module with VK is counted in importoC or importoD when its VK001001
                    // matches module 1. It falls into importoE when VK001001 differs. Presence of
                    // VK001004 decides between C and D.
                    if (S("VK001001" + nMod).equals(S("VK001001" + mod1)))
                    {
                        if (!dich.esisteCampo("VK001004" + nMod)) {
                            importoC += L("VL038001" + nMod)
                                    - L("VL039001" + nMod);
                        }
                    }
                }
            }
            //(4) moduli con quadro VK, stesso VK001001 della capogruppo
            //    e VK001004 valorizzato
            for (int i = 1; i <= maxMod; i++) {
                String nMod = Util.formNum(8, i);
                if (L("VA001001" + nMod) > 0 && dich.esisteQuadroModulo("VK", nMod)) {
                    if (S("VK001001" + nMod).equals(S("VK001001" + mod1)))
                    {
                        if (dich.esisteCampo("VK001004" + nMod)) {
                            importoD += L("VL038001" + nMod)
                                    - L("VL039001" + nMod);
                        }
                    }
                }
            }
            //(5) moduli con quadro VK e VK001001 diverso da quello della capogruppo
            for (int i = 1; i <= maxMod; i++) {
                String nMod = Util.formNum(8, i);
                if (L("VA001001" + nMod) > 0 && dich.esisteQuadroModulo("VK", nMod)) {
                    if (!S("VK001001" + nMod).equals(S("VK001001" + mod1)))
                    {
                        importoE += L("VL038001" + nMod) - L("VL039001" + nMod);
                    }
                }
            }
            //(6) VL010001 + VL011002 + VL012002 + VL040001 di tutti i moduli
            for (int i = 1; i <= maxMod; i++) {
                String nMod = Util.formNum(8, i);
                importoF += L("VL010001" + nMod) + L("VL011002" + nMod) + L("VL012002" + nMod) + L("VL040001" + nMod);
            }

            // importoF is subtracted only from the group total. For example, B 100, D 20, E 30 and
            // F 40 give imposta 110.
            imposta = importoB + importoD + importoE - importoF; // per il totale del gruppo
            impostaGruppo = importoA + importoC;  // per il modulo capogruppo

        } else {

            for (int i = 1; i <= maxMod; i++) {

                String nMod = Util.formNum(8, i);
                imposta += (L("VL038001" + nMod) -
                        L("VL039001" + nMod) -
                        L("VL040001" + nMod));

                if (L("VA003001" + nMod) == 1) {
                    fallimento += L("VL038001" + nMod) - L("VL039001" + nMod);
                }
            }

            if (codiceCarica == 3 || codiceCarica == 4) {
                // Stiamo gestendo un curatore fallimentare o un commissario liquidatore
                if (fallimento > 0) {
                    imposta = imposta - fallimento;
                }
            }

        }

        impostaCalcolataMap.put("imposta", imposta);
        impostaCalcolataMap.put("impostaGruppo", impostaGruppo);

        return impostaCalcolataMap;
    }

    /**
     * Analizza se esistono elementi o meno nel modello Iva per pilotare la preparazione
     * dell'Imposta controllo
     * @return errore di verifica
     */
    public int preparaImpostaControllo() {

        boolean requisiti = false;
        int rc = 0;


        // Only set here.
        if (BS(94).trim().length() > 0 || BS(96).trim().length() > 0 || BI(33) > 0)
            requisiti = true;

        String codiceDebito, codiceCredito, codiceDebitoGruppo, codiceCreditoGruppo;
        String mod1 = "00000001"; //modulo 1

        String quadro = "VX", riga = "1";

        // For example, quadro "VX" and riga "1" give a field code made of VX, the formatted row,
        // "001" and module 1.
        codiceDebito = quadro + Util.formNum(3, riga) + "001" + mod1;
        codiceCredito = quadro + Util.formNum(3, "2") + "001" + mod1;
        long creditoDisponibile = 0;


        // 01. Variabile che contiene l'imposta (credito o debito) e che in seguito
        //     viene scomposta nelle variabili credito e debito
        Hashtable<String, Long> impostaCalcolataMap = this.getImpostaCalcolataMap();
        // The map always holds both keys, so these unboxing casts never see null.
        long imposta = (long) impostaCalcolataMap.get("imposta");
        long impostaGruppo = (long) impostaCalcolataMap.get("impostaGruppo");


        // 02. Scompone la variabile imposta nelle componenti credito e debito
        long credito = 0;
        long debito = 0;

        // Zero counts as credit, so imposta 0 gives credito 0 and debito 0, and creditoDisponibile
        // stays 0.
        if (imposta > 0) {         // Es. 10 - 4 = 6
            debito = imposta;
            credito = 0;
        } else {
            credito = Math.abs(imposta);     //calcola modulo di un Long  es. 2 - 8 = |-6| = 6
            debito = 0;
            creditoDisponibile = credito;
        }


        // 03. Effettua alcune verifiche di quadratura e genera eventuali errori
        //     per debiti fino a 10 accetta anche lo zero dichiarato
        if (debito > 10) {
            if (L(codiceDebito) != debito)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1017", codiceDebito, L(codiceDebito), debito);
        } else {
            if (L(codiceDebito) != debito && L(codiceDebito) != 0)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1017", codiceDebito, L(codiceDebito), debito);
        }

        if (L(codiceCredito) != credito)
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1017", codiceCredito, L(codiceCredito), credito);


        //---------------------------------------------------------------------------------

        long creditoGruppo = 0;
        long debitoGruppo = 0;

        // Same split as for imposta. For example, impostaGruppo -6 gives creditoGruppo 6 and
        // debitoGruppo 0. In the first and last branches of getImpostaCalcolataMap it stays 0, so
        // both fields must then be empty or zero.
        if (impostaGruppo > 0) {  // Es. 10 - 4 = 6
            debitoGruppo = impostaGruppo;
            creditoGruppo = 0;
        } else {
            creditoGruppo = Math.abs(impostaGruppo);    //calcola modulo di un Long  es. 2 - 8 = |-6| = 6
            debitoGruppo = 0;
        }

        // The group debit and credit fields always refer to module 1.
        codiceDebitoGruppo = "VX007001" + "00000001";
        codiceCreditoGruppo = "VX008001" + "00000001";

        if (L(codiceDebitoGruppo) != debitoGruppo)
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1017", codiceDebitoGruppo, L(codiceDebitoGruppo), debitoGruppo);

        if (L(codiceCreditoGruppo) != creditoGruppo)
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1017", codiceCreditoGruppo, L(codiceCreditoGruppo), creditoGruppo);

        return rc;
    }


    /**
     * liquidaVP
     *
     * @param rcAssistenza boolean
     * @return int
     */
    private int liquidaVP(boolean rcAssistenza) {

        int rc = 0;
        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
        QuadroVP21 quadro = new QuadroVP21(d, doc, "VP", rcAssistenza);
        // QuadroVP21 is built even when VP is absent. The return code is always read from d
        // afterwards.
        if (doc.esisteQuadro("VP")) {
            quadro.liquidaComponente();
        }
        rc = d.restituisciRC();
        return rc;
    }

    /**
     * liquidaVQ
     *
     * @param usaWarning        boolean
     * @param moduliVLSez3 OrderedHashtable&lt;String, Long&gt;
     */
    private void liquidaVQ(boolean usaWarning, OrderedHashtable<String, Long> moduliVLSez3) {
        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
        QuadroVQ21 quadro = new QuadroVQ21(d, doc, "VQ", usaWarning, moduliVLSez3);
        if (doc.esisteQuadro("VQ")) {
            quadro.liquidaComponente();
        }
    }

    /**
     * liquidaVL
     *
     * @param liquidaDaVX boolean
     * @return int
     */
    private int liquidaVL(boolean liquidaDaVX) {

        int rc = 0;
        OrderedHashtable<String, Long> moduli_da_liquidare;
        moduli_da_liquidare = determinaModuliVLSezII_III();

        Hashtable<String, String> elenco_partite_IVA = new Hashtable<String, String>();
        String partita_IVA = "0";
        long calcolato = 0;

        boolean esisteFallimento = false;

        if (dich.esisteCampo("VA003001" + mod1))
            esisteFallimento = true;

        for (int mm = 1; mm <= maxModuliIVA(); mm++) {
            String modulo = Util.formNum(8, mm);
            // Once module 1 has VA003001, only modules that also have it take part in the repeated
            // VAT number check.
            if (
                    dich.esisteCampo("VA002001" + modulo) &&
                            (!esisteFallimento ||
                                    (esisteFallimento && dich.esisteCampo("VA003001" + modulo)))) {

                //Segnala una partita IVA (VA001001) che ricompare dopo moduli
                //con una partita IVA diversa
                if (!S("VA001001" + modulo).equals(partita_IVA)) {
                    // The initial placeholder "0" is also stored as a key, so a VA001001 equal to
                    // "0" is reported when it first changes.
                    elenco_partite_IVA.put(partita_IVA, modulo);
                    if (elenco_partite_IVA.get(S("VA001001" + modulo)) != null) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                                "3351", "VA001001" + modulo, "", "");
                    }
                    partita_IVA = S("VA001001" + modulo);
                }
            }

            if (isBase()) {
                /* non devono essere compilati i campi di seguito indicati della SEZIONE I:
                  VL008002, VL010001, VL011001, VL011002, VL012001, VL012002, VL021001, VL024001, VL028001,
                  VL029001, VL031001, VL035001, VL037001, V1000002
                 */
                final String[] codici_non_ammessi = {"VL008002", "VL010001", "VL011001", "VL011002", "VL012001", "VL012002", "VL021001",
                            "VL024001", "VL028001", "VL029001", "VL031001", "VL035001", "VL037001", "V1000002"};
                for (int m = 1; m <= dich.maxModuliDaQuadro("VL"); m++) {
                    for (int c = 0; c < codici_non_ammessi.length; c++) {
                        rc = verificaCampoInBase(rc, codGravDatiIncoerenti, codici_non_ammessi[c] + Util.formNum(8, m));
                    }
                }
            }

            if (assistenza) {
                rc = Util.aggRc(rc, liquidaCongruenzaModuloVA(16, modulo));
                rc = Util.aggRc(rc, liquidaCongruenzaModuloVE(16, modulo));
                rc = Util.aggRc(rc, liquidaCongruenzaModuloVF(16, modulo));
                rc = Util.aggRc(rc, liquidaCongruenzaModuloVJ(16, modulo));
            }
            //liquida SEZ. I
            rc = Util.aggRc(rc, liquidaVLSezI(modulo));


            calcolato = L("VL003001" + modulo) -
                    L("VL004001" + modulo);

            // Both VL041 fields are reset to 0 for every module before sections II and III are
            // computed.
            inserisciCampo("VL041001" + modulo, 0);
            inserisciCampo("VL041002" + modulo, 0);

            // Module 1 is always a key in the map, so the backward search always finds a target
            // for modules 2 and up. The amount is never lost.
            if (moduli_da_liquidare.get(modulo) == null) {
                /*
                 * Il modulo non è da liquidare: il calcolato viene sommato
                 * al primo modulo precedente da liquidare
                 */
                boolean trovato = false;
                // For example, if modules 1 and 3 are to be liquidated and module 4 is not, module
                // 4's amount is added to module 3, the nearest earlier one.
                int i = mm - 1;
                while (i >= 1 && !trovato) {
                    if (moduli_da_liquidare.get(Util.formNum(8, i)) != null) {
                        moduli_da_liquidare.put(Util.formNum(8, i),
                                moduli_da_liquidare.get(Util.formNum(8, i)) + calcolato);
                        trovato = true;
                    }
                    i--;
                }

                //comunque azzera i dati trasferiti se ASSISTENZA
                if (assistenza) {
                    this.azzeraCalcolatiVL(modulo);
                }

                // segnala i campi VL valorizzati in un modulo non da liquidare
                if (dich.contaValorizzati
                        (new String[]{
                                "VL008001" + modulo,
                                "VL009001" + modulo,
                                "VL010001" + modulo,
                                "VL008002" + modulo,
                                "VL011001" + modulo,
                                "VL011002" + modulo,
                                "VL012001" + modulo,
                                "VL012002" + modulo,
                                "VL020001" + modulo,
                                "VL021001" + modulo,
                                "VL022001" + modulo,
                                "VL023001" + modulo,
                                "VL024001" + modulo,
                                "VL025001" + modulo,
                                "VL026001" + modulo,
                                "VL027001" + modulo,
                                "VL028001" + modulo,
                                "VL029001" + modulo,
                                "VL030001" + modulo,
                                "VL030002" + modulo,
                                "VL030003" + modulo,
                                "VL031001" + modulo,
                                "VL032001" + modulo,
                                "VL033001" + modulo,
                                "VL034001" + modulo,
                                "VL035001" + modulo,
                                "VL036001" + modulo,
                                "VL037001" + modulo,
                                "VL038001" + modulo,
                                "VL039001" + modulo,
                                "VL040001" + modulo
                        }
                        ) > 0) {

                    // A single message is raised per skipped module, however many of these fields
                    // are filled in.
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                            "3291", "VL" + "      " + modulo, "", "");
                }
            } else {
                // This replaces the 0 placed by determinaModuliVLSezII_III with this module's
                // VL003001 minus VL004001. Amounts from later skipped modules are added on top of
                // it.
                moduli_da_liquidare.put(modulo, calcolato);
            }

        }
        // Esegue i controlli di coerenza degli altri quadri se in assistenza
        if (assistenza) {
            rc = Util.aggRc(rc, liquidaCongruenzaVC(16));
            rc = Util.aggRc(rc, liquidaCongruenzaVB(16));
            rc = Util.aggRc(rc, liquidaCongruenzaVH(16));
            rc = Util.aggRc(rc, liquidaCongruenzaVM(16));
            rc = Util.aggRc(rc, liquidaCongruenzaVK(16));
            rc = Util.aggRc(rc, liquidaCongruenzaVO(16));
            rc = Util.aggRc(rc, liquidaVP(false));
        }


        Enumeration<String> moduli;
        // Keys are read from an OrderedHashtable, so sections II and III follow the order in which
        // modules were added.
        moduli = moduli_da_liquidare.keys();

        int numRiga = 0;
        while (moduli.hasMoreElements()) {
            String modulo = moduli.nextElement();
            rc = Util.aggRc(rc, liquidaVLSezII_III(modulo, moduli_da_liquidare.get(modulo), liquidaDaVX));
        }

        return rc;

    }

    private void ripulisciRighiVQ2019() {
        String codCampo = null, mod = "", nRiga = null;
        // Modules and rows are scanned from the end. Every row whose VQ...001 equals the reference
        // year is removed, not only the last one.
        for (int indmod = dich.maxModuliDaQuadro("VQ"); indmod > 0; indmod--) {
            mod = Util.formNum(8, indmod);
            for (int rr = 5; rr > 0; rr--) {
                nRiga = Util.formNum(3, rr);
                codCampo = "VQ" + nRiga + "001" + mod;
                if (dich.esisteCampo(codCampo))
                    if (I(codCampo) == d.getInf().getAnnoRiferimento())
                        dich.eliminaQuadroModuloRiga("VQ", mod, nRiga);
            }
        }
    }

    /**
     * Restituisce il numero della prima riga VQ disponibile dopo l'ultima compilata,
     * oppure 0 se l'ultima riga è dell'anno di riferimento con VQ...010 pari a 1
     * @return int
     */
    private int getPrimaRigaVQdisponibileGruppo() {
        int primaRigaVQdisp = 1;
        String codCampo = null, mod = "", nRiga = null;
        boolean rigaTrovata = false;
        // The search runs from the last module and row backwards. It stops at the first row with
        // VQ...001, so earlier rows are ignored. With no VQ rows at all, it returns 1.
        for (int indmod = dich.maxModuliDaQuadro("VQ"); indmod > 0 && !rigaTrovata; indmod--) {
            mod = Util.formNum(8, indmod);
            for (int rr = 5; rr > 0; rr--) {
                nRiga = Util.formNum(3, rr);
                codCampo = "VQ" + nRiga + "001" + mod;
                if (dich.esisteCampo(codCampo)) {
                    if (I(codCampo) == d.getInf().getAnnoRiferimento()) {
                        codCampo = "VQ" + nRiga + "010" + mod;
                        // Returns 0 only when the last filled row is of the reference year and
                        // VQ...010 equals 1. Otherwise it returns the row after that one.
                        if (I(codCampo) == 1)
                            primaRigaVQdisp = 0;
                        else
                            primaRigaVQdisp = 1 + rr + (indmod - 1) * 5;
                    } else
                        primaRigaVQdisp = 1 + rr + (indmod - 1) * 5;
                    rigaTrovata = true;
                    break;
                }
            }
        }
        return primaRigaVQdisp;
    }

    /**
     * Restituisce il numero della prima riga VQ disponibile dopo l'ultima compilata
     * @return int
     */
    private int getPrimaRigaVQdisponibile() {
        int primaRigaVQdisp = 1;
        String codCampo = null, mod = "", nRiga = null;
        boolean rigaTrovata = false;
        for (int indmod = dich.maxModuliDaQuadro("VQ"); indmod > 0 && !rigaTrovata; indmod--) {
            mod = Util.formNum(8, indmod);
            for (int rr = 5; rr > 0; rr--) {
                nRiga = Util.formNum(3, rr);
                codCampo = "VQ" + nRiga + "001" + mod;
                if (dich.esisteCampo(codCampo)) {
                    // Same numbering as the group variant: five rows per module, plus one after
                    // the last filled row.
                    primaRigaVQdisp = 1 + rr + (indmod - 1) * 5;
                    rigaTrovata = true;
                    break;
                }
            }
        }
        return primaRigaVQdisp;
    }

    /**
     * determinaModuliVLSezII_III
     * <br>Determina l'insieme di moduli per la liquidazione delle Sezioni II e III di VL
     *
     * @return OrderedHashtable<String, Long>
     */
    private OrderedHashtable<String, Long> determinaModuliVLSezII_III() {

        OrderedHashtable<String, Long> moduli_da_liquidare = new OrderedHashtable<String, Long>();
        boolean esisteFallimento = false, assegnatoPrimoModuloFallimento = false;
        String partita_IVA = "0";

        // Module 1 is always to be liquidated, even when no other module qualifies.
        moduli_da_liquidare.put("00000001", 0L);

        if (dich.esisteCampo("VA00300100000001"))    // Controlla l'esistenza del campo VA003001 nel modulo "00000001"
            esisteFallimento = true;

        int max = maxModuliIVA();                   // essendo il modulo1 già messo, si parte dal modulo 2
        int mm;
        // The loop ends right after the first module without VA003001 that follows a module with
        // VA003001. Modules after it are never added here, even if their VAT number changes.
        for (mm = 2; mm <= max && !assegnatoPrimoModuloFallimento; mm++) {
            String modulo = Util.formNum(8, mm);                                    // formatta il modulo su 8 caratteri (es. "00000002")
            if (dich.esisteCampo("VA002001" + modulo)) {                            // Controlla campo in base a modulo quindi esistenza modulo compilato
                if (dich.esisteCampo("VA003001" + modulo))                          // Controlla se esiste il "campo di fallimento" nel modulo corrente
                    esisteFallimento = true;
                // Once a bankruptcy is seen, the first module without VA003001 starts a new
                // liquidation group even if its VAT number is unchanged.
                if (esisteFallimento &&
                        !assegnatoPrimoModuloFallimento) {                          // Se c'è un fallimento, ma non e' stato assegnato il primo modulo fallimento
                    if (!dich.esisteCampo("VA003001" + modulo)) {                 // e se il campo VA003001 non esiste nel modulo corrente
                        moduli_da_liquidare.put(modulo, 0L);             // assegna 0 al nuovo modulo
                        assegnatoPrimoModuloFallimento = true;
                    }
                }
                // A module becomes a new group each time VA001001 differs from the previous
                // compiled module. Compiled means VA002001 is present.
                if (!S("VA001001" + modulo).equals(partita_IVA)) {      // compara il VA001001 con partita IVA, se diverso
                    moduli_da_liquidare.put(modulo, 0L);         // assegna 0 al nuovo modulo
                    partita_IVA = S("VA001001" + modulo);           // assegna a partita_IVA il nuovo valore di VA001001
                }
            }
        }

        return moduli_da_liquidare;
    }


    /**
     * Restituisce true se il numero di moduli del quadro richiesto
     * supera di oltre uno il numero di valori diversi di VA001001
     *
     * @param quadro String
     * @return boolean
     */
    private boolean isNumModuliSuperioreASoggetti(String quadro) {
        // This is a strict comparison. With 2 distinct VA001001 values, 4 modules return true and
        // 3 return false.
        if (dich.ricavaModuliDaQuadro(quadro).size() >
                dich.ricavaValoriDiversiDaQuadroRigaCol("VA001001").size() + 1)
            return true;
        return false;
    }

    /**
     * liquidaCongruenzaVT
     * <br>Esegue controlli di coerenza tra VT e i totali di VE
     *
     * @param rcAssistenza int
     * @return int
     */
    private int liquidaCongruenzaVT(int rcAssistenza) {

        int rc = 0;
        long totaleImponibile = 0, totaleImposta = 0;
        String nModI, codice;

        // Totals cover every VE module and are compared only against module 1 of VT.
        for (int i = 1; i <= dich.maxModuliDaQuadro("VE"); i++) {
            nModI = Util.formNum(8, i);
            totaleImponibile += L("VE024001" + nModI);
            totaleImposta += L("VE026002" + nModI);
        }

        codice = "VT001001" + mod1;
        long dichiarato = L(codice);

        if (dichiarato != totaleImponibile) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "3314", codice, dichiarato, totaleImponibile);
        }

        codice = "VT001002" + mod1;
        dichiarato = L(codice);

        if (dichiarato != totaleImposta) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "3315", codice, dichiarato, totaleImposta);
        }

        return rc;

    }

}
