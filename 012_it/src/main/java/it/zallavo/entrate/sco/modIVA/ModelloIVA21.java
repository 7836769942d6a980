package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.OrderedHashtable;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.Frontespizio;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori.v3.Sezione;
import it.zallavo.entrate.sco.liquidatori2021.AnagraficaPFContribuente;
import it.zallavo.entrate.sco.liquidatori2021.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2021.ControlloContabile;
import it.zallavo.entrate.sco.liquidatori2021.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2021.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.liquidatori2021.Rappresentante;
import it.zallavo.entrate.sco.liquidatori2021.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2021.VistoConformita;
import it.zallavo.entrate.sco.pf2021.RappresentanteProcedura;
import it.zallavo.entrate.sco.resources.v3.RecordParser;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;

public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza {

    boolean assistenza = false;
    boolean soloRc = false;

    private String tipo_modello_unico;
    private boolean isUnificata;

    public static String mod1 = "00000001";

    public ModelloIVA21(String tipo_modello_unico) {
        this.tipo_modello_unico = tipo_modello_unico;
        isUnificata = tipo_modello_unico != null;
    }
    public ModelloIVA21() {
        this(null); // modello ordinario
    }

    private String getPartitaIVA() {
        return BS(15);                                                      //+partita iva del contribuente
    }

    private int getCodicecarica() {
        return BI(67);                                                      //+codice della carica
    }

    /**
     * Indica se la dichiarazione e` in forma di base (B48 = 1).
     */
    public boolean isBase() {
        if (BI(48) == 1) return true;
        return false;
    }

    private boolean isConfermata() {
        if (BI(8) == 1) return true;
        return false;
    }

    /**
     @param quadro codice del quadro di cui è stato chiamato l'assistenza
     @param modulo numero modulo di cui è stato chiamato l'assistenza
     */
    @Override
    public void liquidaAssistenza(String quadro, String modulo) {
        // System 0 makes inserisciCampo write every field, rounded with Math.round for numeric
        // values; with any other system only codes starting with X, Y or Z are written.
        d.getInf().currentSystem = 0;
        // With assistenza set, liquidaTRecB skips reading the supplier fields and overwrites B29
        // with the computed module count, so the 3356 mismatch check on B29 cannot fire here.
        assistenza = true;
        int rc = 0;
        codFiscDichiarante = BS(2);
        codGravConferma = 16;
        codGravDatiIncoerenti = 16;
        CODWARNING = 4;
        valorizzaCostanti();

        //se esiste almeno un quadro diverso dal VO
        boolean nonSoloVO = false;

        String codPartitaIVA = "XXB15";         // partita iva
        // VO, VS, VT, VV, VW, VX, VY and VZ are not in this list, so a module holding only those
        // quadri leaves nonSoloVO false and the 3179 check on the VAT number is skipped.
        if (esisteQuadroVAModulo(modulo) ||
                dich.esisteQuadroModulo("VB" + modulo) ||
                dich.esisteQuadroModulo("VC" + modulo) ||
                dich.esisteQuadroModulo("VD" + modulo) ||
                dich.esisteQuadroModulo("VE" + modulo) ||
                dich.esisteQuadroModulo("VF" + modulo) ||
                dich.esisteQuadroModulo("VG" + modulo) ||
                dich.esisteQuadroModulo("VH" + modulo) ||
                dich.esisteQuadroModulo("VK" + modulo) ||
                dich.esisteQuadroModulo("VJ" + modulo) ||
                dich.esisteQuadroModulo("VN" + modulo) ||
                dich.esisteQuadroModulo("VM" + modulo) ||
                dich.esisteQuadroModulo("VP" + modulo) ||
                dich.esisteQuadroModulo("VQ" + modulo) ||
                dich.esisteQuadroModulo("VL" + modulo)) {
            nonSoloVO = true;
        }


        if (quadro.equals("AN")) {
            liquidaTRecBAssistenza();

        }

        // getPartitaIVA returns the raw B15 string, so this matches only the literal "0"; a blank
        // or zero-padded value does not raise 3179 here.
        if (getPartitaIVA().equals("0") && (nonSoloVO)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "3179", codPartitaIVA, "", "");
        }

        if (quadro.equals("VA")) {
            liquidaCongruenzaModuloVA(CODWARNING, modulo);
        }
        if (quadro.equals("VB")) {
            liquidaVB();
            liquidaCongruenzaVB(CODWARNING);
        }
        if (quadro.equals("VN")) {
            liquidaVN();
        }
        if (quadro.equals("VG")) {
            liquidaVG();
            liquidaCongruenzaVG(CODWARNING);
        }
        if (quadro.equals("VC")) {
            liquidaVC(modulo);
            liquidaCongruenzaVC(CODWARNING);
        }
        if (quadro.equals("VD")) {
            liquidaVD();
            liquidaCongruenzaVD(CODWARNING);
        }
        if (quadro.equals("VE")) {
            liquidaVE(modulo);
            liquidaCongruenzaModuloVE(CODWARNING, modulo);
        }
        if (quadro.equals("VF")) {
            liquidaCongruenzaModuloVF(CODWARNING, modulo);
        }
        if (quadro.equals("VJ")) {
            liquidaVJ(modulo);
            liquidaCongruenzaModuloVJ(CODWARNING, modulo);
        }
        if (quadro.equals("VH")) {
            liquidaVH(modulo);
            liquidaCongruenzaVH(CODWARNING);
        }
        if (quadro.equals("VM")) {
            liquidaCongruenzaVM(CODWARNING);
        }
        if (quadro.equals("VK")) {
            liquidaVK(modulo);
            liquidaCongruenzaVK(CODWARNING);
        }
        // VT runs its congruence check before its own settlement, matching the order used in
        // liquida.
        if (quadro.equals("VT")) {
            liquidaCongruenzaVT(CODWARNING);
            liquidaVT();
        }
        if (quadro.equals("VO")) {
            liquidaVO(modulo);
            liquidaCongruenzaVO(CODWARNING);
        }
        if (quadro.equals("VL")) {
            liquidaVL(false);
        }
        if (quadro.equals("VP")) {
            liquidaVP(true);
        }
        if (quadro.equals("VQ")) {
            OrderedHashtable<String, Long> moduliVLsez3 = determinaModuliVLSezII_III(); //moduli VL delle sezioni II e III
            liquidaVQ(true, moduliVLsez3);
        }
        if (quadro.equals("VS")) {
            liquidaVS();
            liquidaCongruenzaProspettoIva26PR(CODWARNING, "VS");
        }
        if (quadro.equals("VV")) {
            liquidaVV();
            liquidaCongruenzaProspettoIva26PR(CODWARNING, "VV");
        }
        if (quadro.equals("VW")) {
            liquidaVW(false);
            liquidaCongruenzaProspettoIva26PR(CODWARNING, "VW");
        }
        // The VY branch checks prospetto "VZ" with fixed gravity 16 instead of CODWARNING, while
        // liquidaControllanti checks VZ only when that quadro exists.
        if (quadro.equals("VY")) {
            liquidaVY();
            liquidaCongruenzaProspettoIva26PR(16, "VZ");
        }
        if (quadro.equals("VX")) {
            rc = liquidaVX();
        }
        // B30 is forced to "1" after every assistance call, whatever quadro was requested.
        recordB.impostaValore("1", 30);
        //_________automatismi
        rc = Util.aggRc(rc, controllaPrimoModulo());                       //controllo primo modulo

    }

    public String getCFintermediario() {
        return null;
    }

    public int[] getListaIntermediari() {
        return null;
    }

    /**
     * Aggiunge un campo numerico ad un quadro di uscita.
     */
    private void inserisciCampo(String codice, double valore) {
        // Outside system 0 the value is written unrounded, and only for codes starting with X, Y
        // or Z; any other code is silently dropped.
        if (d.getInf().currentSystem == 0) {
            dich.scriviValoreCampo(codice, Math.round(valore));
        } else {
            if (codice.charAt(0) == 'X' || codice.charAt(0) == 'Y' || codice.charAt(0) == 'Z')
                dich.scriviValoreCampo(codice, valore);
        }
    }

    /**
     * Aggiunge un campo character ad un quadro di uscita.
     */
    private void inserisciCampo(String codice, String valore) {
        if (d.getInf().currentSystem == 0) {
            dich.scriviValoreCampo(codice, valore);
        } else {
            if (codice.charAt(0) == 'X' || codice.charAt(0) == 'Y' || codice.charAt(0) == 'Z')
                dich.scriviValoreCampo(codice, valore);
        }
    }

    /**
     * Liquida il frontespizio (record B) del modello IVA.
     */
    private int liquidaTRecB() {

        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
        Frontespizio frontespizio = new Frontespizio(d, doc, "AN");         //Frontespizio

        int tipo_fornitore = 0;
        String cf_fornitore = "";
        if (!soloRc && !assistenza) {
            tipo_fornitore = AI(4);                                    //+tipo di fornitore
            cf_fornitore = AS(5);
        }

        //_________inizializzazione:

        valorizzaCostanti();
        boolean isPF = true;
        boolean isBase = isBase();
        int rc = 0;

        //_________controlli sequenze N(0)/B(nS)

        if (BI(9) > 0 && BI(11) > 0)
            rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "1502", "XXB09", "", ""));

        //__________Parte iniziale

        if (BL(15) == 0)
            rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "1016", "XXB15", "", ""));                              //+partita IVA del contribuente

        else if (!Util.controlloPI(BS(15)))
            rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "1096", "XXB15", BS(15), ""));                          //+partita IVA del contribuente

        Sezione sezTel = new TelefonoFaxEmail(d, doc,
                frontespizio.getQuadro(), "IVA21_TelefonoFaxEmail");
        frontespizio.aggiungi(sezTel);

        //__________Anagrafica contribuente

        if (codFiscDichiarante.trim().length() != 16) isPF = false;
        boolean presenteDatiPF = false;
        boolean presenteDatiPNF = false;
        // Fields 12, 13 and 21-24 hold natural-person data and fields 14 and 25 non-natural-person
        // data; data of the other kind than isPF raises 1392 or 1393.
        if (Util.esisteAlmenoUnCampo(recordB, new int[]{12, 13, 21, 22, 23, 24}))
            presenteDatiPF = true;
        if (Util.esisteAlmenoUnCampo(recordB, new int[]{14, 25}))
            presenteDatiPNF = true;

        if (isPF) {
            Sezione sezPF = new AnagraficaPFContribuente(d, doc,
                    frontespizio.getQuadro(), tipo_fornitore, "IVA21_AnagraficaPF");
            frontespizio.aggiungi(sezPF);
            if (presenteDatiPNF)
                rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                        "1392", "XXB02", BS(2), ""));
        } else {
            Sezione sezPNF = new AnagraficaPNFContribuente(d, doc,
                    frontespizio.getQuadro(), tipo_fornitore, "B2", "B14");
            frontespizio.aggiungi(sezPNF);
            if (BI(25) == 0) {
                rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                        "1016", "XXB25", "", ""));
            }
            if (presenteDatiPF)
                rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                        "1393", "XXB02", BS(2), ""));
        }

        //__________Firma dichiarante

        Sezione sez = new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B30");
        frontespizio.aggiungi(sez);

        //_________Numero modelli IVA

        int nMax = numModuliIVA();
        // In assistance the stored count is replaced first, so the comparison just below always
        // agrees; in normal runs a differing B29 raises 3356 with both values.
        if (assistenza) recordB.impostaValore(Util.format(nMax), 29);
        if (BL(29) != nMax)
            rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "3356", "XXB29", BL(29), nMax));                        //+numero moduli IVA (29)

        //__________Controllo contabile

        sez = new ControlloContabile(d, doc, frontespizio.getQuadro(), 33);
        frontespizio.aggiungi(sez);

        // verifica codice fiscale del campo B66
        String CF = "B66";
        String CFValore = getRecordB().prendiValore(66);
        // The B66 fiscal code is checked only when the field is present, so an empty field never
        // raises 1312.
        if (doc.esisteCampo(CF) && !Util.isCFPFlegacy(CFValore)) {
            rc = d.DIA(rc, 16, codFiscDichiarante,
                    "1312", "XX" + CF, CFValore, "");
        }


        //__________Rappresentante

        Sezione sezRappr = new Rappresentante(d, doc,
                frontespizio.getQuadro(), tipo_fornitore, "IVA21_Rappresentante", !isPF);
        frontespizio.aggiungi(sezRappr);
        int codiceCarica = BI(67);
        if (codiceCarica != 0) {
            // In base form only carica codes 1, 2, 7, 8 and 9 are accepted; otherwise 1-9 and
            // 11-15 are accepted, so 10 and values above 15 raise 3361. A code of 0 is never
            // checked.
            if (isBase) {
                if (codiceCarica != 1 && codiceCarica != 2 && codiceCarica != 7
                        && codiceCarica != 8 && codiceCarica != 9) {
                    rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                            "3362", "XXB67", codiceCarica, ""));
                }
            } else {
                if ((codiceCarica < 1 || codiceCarica > 9) && (codiceCarica < 11 || codiceCarica > 15))
                    rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                            "3361", "XXB67", codiceCarica, ""));
            }
        }

        // Base form checks fields 68 and 82-84 one by one instead of adding the procedure
        // representative section on field 81.
        if (isBase) {
            /* dichiarazione in forma di base */
            rc = verificaCampoRecBInBase(d, doc, rc, 68);
            rc = verificaCampoRecBInBase(d, doc, rc, 82);
            rc = verificaCampoRecBInBase(d, doc, rc, 83);
            rc = verificaCampoRecBInBase(d, doc, rc, 84);

        } else {

            //__________Sezione rappresentante della procedura

            sez = new RappresentanteProcedura(d, doc, frontespizio.getQuadro(), 81);
            frontespizio.aggiungi(sez);
        }

        //__________Controlli finali

        if ((BI(67) == 3 || BI(67) == 4) && BI(81) == 0) {
            rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "1016", "XXB81", "", ""));
        }


        //_________impegno alla trasmissione e visto di conformità

        String annoImpegno = String.valueOf(d.getInf().getAnnoPresentazione() - 3);

        sez = new ImpegnoTrasmettere(d, doc,
                frontespizio.getQuadro(), "IVA21_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "0101" + annoImpegno);
        frontespizio.aggiungi(sez);


        // sezione: Visto di conformità
        sez = new VistoConformita(d, doc,
                frontespizio.getQuadro(), "B94", "B95", "B96", "B97", tipo_fornitore, "B89");

        frontespizio.aggiungi(sez);

        // Every section must be added before liquida runs; sections added afterwards are not
        // settled. The sections' own rc from d.restituisciRC() is merged with the local rc.
        frontespizio.liquida();
        return Util.aggRc(rc, d.restituisciRC());
    }

    /**
     * Richiamata da liquidaAssistenza(): controlla il codice fiscale del contribuente e liquida il frontespizio.
     */
    private int liquidaTRecBAssistenza() {

        int rc = 0;

        //controllo codice fiscale contribuente
        if (!Util.controlloCFlegacy(codFiscDichiarante)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "1013", "XXB02", codFiscDichiarante, "");
        }

        liquidaTRecB();

        return rc;
    }

    /**
     * Azzera la sezione intermediario del record B e, se il tipo indicato e` "10",
     * la reimposta con i dati dell'intermediario e la data corrente.
     */
    @Override
    public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
        // The whole intermediary block (fields 86-87 and 89-99) is cleared first, so a type other
        // than "10" leaves it empty; datiIntermediario must be non-null and contain at least one
        // element.
        recB.impostaValore("", 89);
        recB.impostaValore("00000", 90);
        recB.impostaValore("0", 91);
        recB.impostaValore("00000000", 92);
        recB.impostaValore("0", 93);
        recB.impostaValore("", 94);
        recB.impostaValore("00000000000", 95);
        recB.impostaValore("", 96);
        recB.impostaValore("0", 97);
        recB.impostaValore("0", 86);
        recB.impostaValore("0", 87);
        recB.impostaValore("0", 98);
        recB.impostaValore("0", 99);
        // Only type "10" refills it, and that needs at least three elements; field 92 receives
        // today's date and 93 the commitment flag.
        if (datiIntermediario[0].equals("10")) {

            recB.impostaValore(datiIntermediario[1], 89);           //+Codice fiscale
            recB.impostaValore(datiIntermediario[2], 90);
            recB.impostaValore(Util.getDataCorrente(), 92);              //+Data dell'impegno
            recB.impostaValore("1", 93);

        }
    }

    /**
     * La versione del modello IVA.
     @return String
     */
    @Override
    public String getVersione() {
        return "1.0.0";
    }

    /**
     * sono presenti dichiarazioni che hanno incoerenze risolvibili su banche e poste
     @return boolean
     */
    @Override
    public boolean isDatiIncoerentiBanchePoste() {
        return false;
    }

    /**
     * LIQUIDAZIONE DEL MODELLO IVA
     */
    @Override
    public int liquida() {

        //_____variabili modulo IVA

        int rc = 0;
        int mm = 0;                                                         //Posizione del modulo di interesse

        // currentSystem 6 sets soloRc, and liquidaTRecB then leaves tipo_fornitore at 0 and
        // cf_fornitore empty instead of reading AI(4) and AS(5).
        soloRc = d.getInf().currentSystem == 6;

        //_____definizione campi globali

        codFiscDichiarante = BS(2);
        // Confirmed returns (B8 = 1) use gravity 8 for confirmation, otherwise 14; in assistance
        // it is fixed at 16.
        codGravConferma = isConfermata() ? 8 : 14;
        int max = numModuliIVA();

        codGravDatiIncoerenti = 16;
        valorizzaCostanti();

        rc = Util.aggRc(rc, liquidaTRecB());

        // The B record is settled before this check, so a count above 10000 still leaves the front
        // page diagnostics in rc but stops every per-module and per-quadro step.
        if (max > 10000) {                                                  //Controllo sul numero di moduli
            return rc = d.DIA(rc, 16, codFiscDichiarante,
                    "1034", "XXD", max, "");
        }

        // Module numbers are zero-padded to 8 digits, e.g. mm = 1 gives "00000001", the same form
        // as mod1, and are appended to quadro codes such as "VC00000001".
        for (mm = 1; mm <= max; mm++) {
            String nMod = Util.formNum(8, mm);

            //_____Caselle del modulo

            rc = Util.aggRc(rc, liquidaCaselle(nMod));

            //_____QUADRO VA

            rc = Util.aggRc(rc, liquidaCongruenzaModuloVA(CODWARNING, nMod));

            //_____Altri quadri

            if (dich.esisteQuadroModulo("VC" + nMod))
                rc = Util.aggRc(rc, liquidaVC(nMod));
            if (dich.esisteQuadroModulo("VE" + nMod)) {
                rc = Util.aggRc(rc, liquidaVE(nMod));
                rc = Util.aggRc(rc, liquidaCongruenzaModuloVE(CODWARNING, nMod));
            }
            if (dich.esisteQuadroModulo("VF" + nMod)) {
                rc = Util.aggRc(rc, liquidaCongruenzaModuloVF(CODWARNING, nMod));
            }
            if (dich.esisteQuadroModulo("VH" + nMod)) {
                rc = Util.aggRc(rc, liquidaVH(nMod));
            }
            if (dich.esisteQuadroModulo("VJ" + nMod)) {
                rc = Util.aggRc(rc, liquidaVJ(nMod));
                rc = Util.aggRc(rc, liquidaCongruenzaModuloVJ(CODWARNING, nMod));
            }
            if (dich.esisteQuadroModulo("VK" + nMod)) {
                // VK is not allowed in the unified return and raises 3313; the matching VK
                // congruence check below is skipped for the same reason.
                if (isUnificata)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "3313", "VK      ", "", "");
                else rc = Util.aggRc(rc, liquidaVK(nMod));
            }

            //_____QUADRO VO

            if (dich.esisteQuadroModulo("VO" + nMod))
                rc = Util.aggRc(rc, liquidaVO(nMod));
        }

        //_____Congruenze

        rc = Util.aggRc(rc, liquidaCongruenzaVC(CODWARNING));
        rc = Util.aggRc(rc, liquidaCongruenzaVH(CODWARNING));
        rc = Util.aggRc(rc, liquidaCongruenzaVM(CODWARNING));
        // Cross-module congruences run after the loop because they need every module settled
        // first.
        if (!isUnificata) rc = Util.aggRc(rc, liquidaCongruenzaVK(CODWARNING));
        rc = Util.aggRc(rc, liquidaCongruenzaVO(CODWARNING));


//-- _____QUADRO VD (NON AMMESSO IN UNIFICATA RPF/RSP) _________

        if (dich.esisteQuadro("VD")) {
            // tipo_modello_unico is non-null whenever isUnificata is set, so equals cannot throw
            // here.
            if (isUnificata && (tipo_modello_unico.equals("RPF") || tipo_modello_unico.equals("RSP"))) {
                rc = d.DIA(rc, 16, codFiscDichiarante, "3312", "VD      ", "", "");
            } else {
                rc = Util.aggRc(rc, liquidaVD());
                rc = Util.aggRc(rc, liquidaCongruenzaVD(CODWARNING));
            }
        }

//-- ______QUADRO VB _________

        if (dich.esisteQuadro("VB")) {
            rc = Util.aggRc(rc, liquidaVB());
            rc = Util.aggRc(rc, liquidaCongruenzaVB(CODWARNING));
        }

//-- ______QUADRO VN _________

        if (dich.esisteQuadro("VN")) {
            rc = Util.aggRc(rc, liquidaVN());
        }

//-- ______QUADRO VG _________

        if (dich.esisteQuadro("VG")) {
            rc = Util.aggRc(rc, liquidaVG());
        }


//-- ______QUADRO VP _________

        if (dich.esisteQuadro("VP"))
            rc = Util.aggRc(rc, liquidaVP(true));

//-- ______QUADRO VT _________

        rc = Util.aggRc(rc, liquidaCongruenzaVT(CODWARNING));
        rc = Util.aggRc(rc, liquidaVT());

//-- ^^^^^^^^^ QUADRI PER IL MODULO 1 ^^^^^^^^^

        mm = 1;
        rc = Util.aggRc(rc, liquidaVX());

//-- ^^^^^^^^^ CONTROLLANTI ^^^^^^^^^

        if (dich.esisteQuadro("VS")
                || dich.esisteQuadro("VV")
                || dich.esisteQuadro("VW")
                || dich.esisteQuadro("VY")
                || dich.esisteQuadro("VZ"))
            rc = Util.aggRc(rc, liquidaControllanti());

        //___________mancanza dati

        if (dich.size() == 0)
            rc = d.DIA(rc, 16, codFiscDichiarante,
                    "1028", "", "", "");

        //_________automatismi
        rc = Util.aggRc(rc, controllaPrimoModulo());                       //controllo primo modulo
        return rc;

    }

    /**
     * Liquida i quadri VS, VV, VW, VY e VZ con le relative congruenze.
     */
    private int liquidaControllanti() {

        int rc = 0;
        //_____controllo codice fiscale del dichiarante

        if (!isBase() && codFiscDichiarante.trim().length() != 0 &&
                !Util.isNumericoAssoluto(codFiscDichiarante.trim()))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "3246", "XXB02", "", "");


//-- ______QUADRO VS _________

        if (dich.esisteQuadro("VS")) {
            rc = Util.aggRc(rc, liquidaVS());
            rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(CODWARNING, "VS"));
        }
        if (dich.esisteQuadro("VV")) {
            rc = Util.aggRc(rc, liquidaVV());
            rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(CODWARNING, "VV"));
        }
        if (dich.esisteQuadro("VW")) {
            rc = Util.aggRc(rc, liquidaVW(true));
            rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(CODWARNING, "VW"));
        }
        //** il quadro VY e` liquidato sempre
        rc = Util.aggRc(rc, liquidaVY());
        if (dich.esisteQuadro("VZ")) {
            rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(CODWARNING, "VZ"));
        }
        return rc;
    }

    /**********************************************************************
     Segnala (3323) il caso in cui sia presente solo uno dei due campi
     imponibile e imposta; se sono entrambi presenti o entrambi assenti
     non emette alcun comunicato.

     @param quadroRigo String quadro rigo da controllare
     @param mod String modulo da controllare
     @param colImponibile int colonna imponibile
     @param colImposta int colonna imposta
     @param rc int codice di ritorno
     @param codGrav int codice di gravita'
     @return rc int codice di ritorno
     */
    private int controlloImponibileImposta(String quadroRigo, String mod, int colImponibile, int colImposta, int rc, int codGrav) {
        // Columns are zero-padded to 3 digits, e.g. quadroRigo "VE20", column 1 and module
        // "00000001" give "VE2000100000001".
        String codiceImponibile = quadroRigo + Util.formNum(3, colImponibile) + mod;
        boolean esisteImponibile = dich.esisteCampo(codiceImponibile);
        boolean esisteImposta = dich.esisteCampo(quadroRigo + Util.formNum(3, colImposta) + mod);

        // The diagnostic is raised when exactly one of the two fields exists and always names the
        // taxable field, even when only the tax field is present.
        if ((esisteImponibile && !esisteImposta) || (!esisteImponibile && esisteImposta))
            rc = d.DIA(rc, codGrav, codFiscDichiarante,
                    "3323",
                    codiceImponibile, "", "");

        return rc;
    }

    /**
     @param quadroRigo codice del quadro
     @param mod codice modulo
     @param colImponibile int posizione colonna imponibile
     @param colImposta int posizione colonna imposta
     @param rc int codice di ritorno
     @return rc int codice di ritorno
     */
    private int controlloImponibileImposta(String quadroRigo, String mod, int colImponibile, int colImposta, int rc) {
        // Uses the default WARNING_CONTROLLI gravity from the run settings.
        return controlloImponibileImposta(quadroRigo, mod, colImponibile, colImposta, rc, d.getInf().WARNING_CONTROLLI);
    }


}
