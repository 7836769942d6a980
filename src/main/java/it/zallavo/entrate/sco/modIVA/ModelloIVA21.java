/*
 * Checks a VAT return held in dich and recordB, recomputes its derived totals and reports each
 * inconsistency through d.DIA with a severity, the declarant's fiscal code, a message code and the
 * code of the offending field. liquida runs the full pass: the front sheet through liquidaTRecB,
 * then the per-module quadri (boxes, VA, VC, VE, VF, VH, VJ, VK, VO), then the cross-module
 * congruences, VD, VB, VN, VG, VP and VT, and last liquidaVX, which chains VL, VQ and the VX
 * result checks. liquidaAssistenza instead handles one quadro of one module after forcing
 * currentSystem to 0, the only mode in which inserisciCampo writes every computed field back into
 * the return. Field codes are strings made of a quadro, a three-digit row, a three-digit column
 * and an eight-digit module, and the rc severity is threaded through every call and merged with
 * Util.aggRc.
 */
package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.dic.common.v5.Assistenza;
import it.zallavo.entrate.dic.common.v5.OrderedHashtable;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.liquidatori2026.AnagraficaPFContribuente;
import it.zallavo.entrate.dic.liquidatori2026.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2026.ControlloContabile;
import it.zallavo.entrate.dic.liquidatori2026.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2026.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2026.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2026.TelefonoFaxEmail;
import it.zallavo.entrate.dic.liquidatori2026.VistoConformita;
import it.zallavo.entrate.dic.liquidatori2026.RappresentanteProcedura;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import java.util.Enumeration;
import java.util.Vector;
import java.util.Hashtable;
import it.zallavo.entrate.dic.common.v5.Trace;

/**
 * The entry points liquida and liquidaAssistenza set the shared fields codFiscDichiarante,
 * codGravConferma, codGravDatiIncoerenti and CODWARNING before any check runs. Every private
 * liquida and congruence method reads those fields when it reports, so calling one of those
 * methods on its own, before an entry point, would report with whatever values the fields already
 * held.
 */
public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza {

    /**
     * Set to true only by liquidaAssistenza and never cleared afterwards. While it is true, the
     * computation methods first zero their calculated fields (azzeraCalcolati*). liquidaVL and
     * liquidaVX then also run the extra congruence passes with severity 16, and liquidaTRecB skips
     * reading the supplier type and code.
     */
    boolean assistenza = false;
    /**
     * Set by liquida when currentSystem is 6. When it is true, liquidaTRecB skips the AI(4) and
     * AS(5) reads, so tipo_fornitore stays 0 and cf_fornitore stays empty for every front-sheet
     * section built from them.
     */
    boolean soloRc = false;

    /**
     * Kind of unified model this return belongs to, or null for an ordinary return. liquida
     * compares it with "RPF" and "RSP" to refuse quadro VD, so it must be non-null whenever
     * isUnificata is true.
     */
    private String tipo_modello_unico;
    /**
     * Derived once in the constructor from tipo_modello_unico being non-null. When it is true,
     * liquida reports 3313 for any VK module instead of liquidating it, and skips the VK
     * congruence. liquidaCaselle also skips the VO box check.
     */
    private boolean isUnificata;

	/**
	 * Codice per la determinazione del modulo a cui riferire il quadro
	 * relativamente alle righe da trattare.
	 */
    public static String mod1 = "00000001";

    /**
     * Any non-null value, an empty string included, marks the return as unified, because
     * isUnificata tests only for null.
     */
    public ModelloIVA21(String tipo_modello_unico) {
        this.tipo_modello_unico = tipo_modello_unico;
        isUnificata = tipo_modello_unico != null;
    }
    /**
     * Delegates with null, so isUnificata is false and VK and VO are handled as in an ordinary
     * return.
     */
    public ModelloIVA21() {
        this(null); // modello ordinario
    }

    /**
     * Returns BS(15) exactly as it is, without trimming. liquidaVK trims both sides before
     * comparing it with VK001001, but liquidaCongruenzaModuloVA, liquidaCongruenzaProspettoIva26PR
     * and the "0" test in liquidaAssistenza compare the raw string.
     */
    private String getPartitaIVA() {
        return BS(15);                                                      //+partita iva del contribuente
    }

    /**
     * Used only by liquidaCongruenzaModuloVA, where VA003001 is allowed only when this code is 3
     * or 4. Other methods read BI(67) directly.
     */
    private int getCodicecarica() {
        return BI(67);                                                      //+codice della carica
    }

    /**
     * Indica se la dichiarazione e` in forma di base (B48 = 1).
     */
    public boolean isBase() {
        // Re-evaluated on every call, and several congruence methods call it once per module
        // inside their loops. When it returns true, whole quadri, rows and fields become forbidden
        // through the verifica*InBase helpers.
        if (BI(48) == 1) return true;
        return false;
    }

    private boolean isConfermata() {
        // liquida uses it to set codGravConferma to 8 when BI(8) is 1 and to 14 otherwise.
        // valorizzaCostanti separately derives d.getInf().CONFERMA from the same BI(8) test.
        if (BI(8) == 1) return true;
        return false;
    }

    /**
     @param quadro codice del quadro di cui è stato chiamato l'assistenza
     @param modulo numero modulo di cui è stato chiamato l'assistenza
     */
    @Override
    public void liquidaAssistenza(String quadro, String modulo) {
        // Forcing currentSystem to 0 makes inserisciCampo write every computed field, whatever its
        // prefix. It also makes each congruence method pick its rcAssistenza argument as severity
        // instead of its default.
        d.getInf().currentSystem = 0;
        // Set before valorizzaCostanti runs, so the copy into d.getInf().ASSISTENZA and the
        // WARNING_CONTROLLI value of 16 both take effect for this call.
        assistenza = true;
        int rc = 0;
        // Every report below passes this value, taken from BS(2), as the declarant's fiscal code.
        codFiscDichiarante = BS(2);
        // In this path both the confirmation severity and the data-inconsistency severity are 16,
        // while liquida uses 8 or 14 for codGravConferma.
        codGravConferma = 16;
        codGravDatiIncoerenti = 16;
        // CODWARNING, here 4, is passed as rcAssistenza to the per-quadro congruence methods.
        // Because currentSystem is now 0, those methods actually use it.
        CODWARNING = 4;
        valorizzaCostanti();

        //se esiste almeno un quadro diverso dal VO
        boolean nonSoloVO = false;

        // Front-sheet fields are reported with codes made of "XX", "B" and the two-digit field
        // number, so field 15 becomes "XXB15".
        String codPartitaIVA = "XXB15";         // partita iva
        // nonSoloVO becomes true when the module holds VA rows or any of the listed quadri. A
        // module holding only VO (or only VS, VT and similar) leaves it false, so a partita IVA of
        // "0" is then not reported with 3179.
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


        // "AN" is the front sheet. It runs the fiscal-code check and then the full liquidaTRecB
        // section validation.
        if (quadro.equals("AN")) {
            liquidaTRecBAssistenza();

        }

        // The partita IVA is compared as the literal string "0". Report 3179 is raised only when
        // some quadro other than VO exists in this module.
        if (getPartitaIVA().equals("0") && (nonSoloVO)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "3179", codPartitaIVA, "", "");
        }

        // Exactly one branch below can match the quadro code. Most branches run the computation
        // first and then the congruence with CODWARNING, so the congruence sees the values the
        // computation just wrote.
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
        // For VT the congruence against the VE totals runs before liquidaVT, in the same order
        // liquida uses.
        if (quadro.equals("VT")) {
            liquidaCongruenzaVT(CODWARNING);
            liquidaVT();
        }
        if (quadro.equals("VO")) {
            liquidaVO(modulo);
            liquidaCongruenzaVO(CODWARNING);
        }
        // VL is run with liquidaDaVX false, and VP and VQ are run with their warning flag true,
        // unlike the calls made from liquidaVX.
        if (quadro.equals("VL")) {
            liquidaVL(false);
        }
        if (quadro.equals("VP")) {
            liquidaVP(true);
        }
        if (quadro.equals("VQ")) {
            // VQ needs the set of modules whose VL sections II and III are liquidated. That set
            // comes from the VA partita IVA changes computed by determinaModuliVLSezII_III.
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
        if (quadro.equals("VY")) {
            // VY computes its values and then reruns the prospetto congruence with severity 16 and
            // quadro "VZ".
            liquidaVY();
            liquidaCongruenzaProspettoIva26PR(16, "VZ");
        }
        if (quadro.equals("VX")) {
            // Here rc is replaced, not merged, by the full liquidaVX result, which itself chains
            // VL, VQ, VT and VX.
            rc = liquidaVX();
        }
        // After the dispatch, field 30 of record B is always set to "1". The module-order check
        // then runs whichever quadro was handled.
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
        // On system 0 the value is rounded with Math.round before writing, so 1234.5 is stored as
        // 1235 and 1234.4 as 1234. On any other system only codes starting with X, Y or Z are
        // written, unrounded. V-codes are left untouched, so the comparison that usually follows
        // sees the value already in the return.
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
        // Same gate as the numeric overload but without rounding. It is used for the activity
        // description VA0020A1 and the V1 box strings.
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

        // The document wraps both recordB and dich. Each Sezione added to frontespizio is
        // validated only when frontespizio.liquida runs at the end of this method.
        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
        Frontespizio frontespizio = new Frontespizio(d, doc, "AN");         //Frontespizio

        // Supplier type and fiscal code are read only in a full non-assistance run. Otherwise the
        // Anagrafica, Rappresentante and ImpegnoTrasmettere sections all receive 0 and "".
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
        // The unnumbered checks that follow report 1502 when BI(9) and BI(11) are both positive.
        // They report 1016 when BL(15) is zero, and 1096 when a non-zero value fails
        // Util.controlloPI.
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

        // The contact section is added unconditionally, before the person or entity choice.
        Sezione sezTel = new TelefonoFaxEmail(d, doc,
                frontespizio.getQuadro(), "IVA21_TelefonoFaxEmail");
        frontespizio.aggiungi(sezTel);

        //__________Anagrafica contribuente

        if (codFiscDichiarante.trim().length() != 16) isPF = false;
        // isPF was cleared just above when the trimmed fiscal code is not 16 characters long.
        // These two flags record whether person-only fields (12, 13, 21 to 24) or entity-only
        // fields (14, 25) are filled, so that data of the wrong kind can be reported.
        boolean presenteDatiPF = false;
        boolean presenteDatiPNF = false;
        if (Util.esisteAlmenoUnCampo(recordB, new int[]{12, 13, 21, 22, 23, 24}))
            presenteDatiPF = true;
        if (Util.esisteAlmenoUnCampo(recordB, new int[]{14, 25}))
            presenteDatiPNF = true;

        // A person gets the AnagraficaPF section, with 1392 if entity fields are filled. An entity
        // gets AnagraficaPNF on B2 and B14, must fill field 25 (1016), and gets 1393 if person
        // fields are filled.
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
        // In assistance the module count is first written into field 29 with Util.format, so the
        // following comparison checks the freshly set value. Otherwise BL(29) must equal
        // numModuliIVA: for example, three modules of which only two beyond the first carry
        // VA002001 give 3.
        if (assistenza) recordB.impostaValore(Util.format(nMax), 29);
        if (BL(29) != nMax)
            rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "3356", "XXB29", BL(29), nMax));                        //+numero moduli IVA (29)

        //__________Controllo contabile

        sez = new ControlloContabile(d, doc, frontespizio.getQuadro(), 33);
        frontespizio.aggiungi(sez);

        // verifica codice fiscale del campo B66
        String CF = "B66";
        // The value of field 66 is checked only when doc reports the field present. Then it must
        // pass Util.isCFPFlegacy, otherwise 1312 is reported with fixed severity 16.
        String CFValore = getRecordB().prendiValore(66);
        if (doc.esisteCampo(CF) && !Util.isCFPFlegacy(CFValore)) {
            rc = d.DIA(rc, 16, codFiscDichiarante,
                    "1312", "XX" + CF, CFValore, "");
        }


        //__________Rappresentante

        Sezione sezRappr = new Rappresentante(d, doc,
                frontespizio.getQuadro(), tipo_fornitore, "IVA21_Rappresentante", !isPF);
        frontespizio.aggiungi(sezRappr);
        // A carica code of 0 skips both range checks.
        int codiceCarica = BI(67);
        if (codiceCarica != 0) {
            if (isBase) {
                // In base form only 1, 2, 7, 8 and 9 are accepted (3362), so 3 is rejected here
                // even though the ordinary rule allows it.
                if (codiceCarica != 1 && codiceCarica != 2 && codiceCarica != 7
                        && codiceCarica != 8 && codiceCarica != 9) {
                    rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                            "3362", "XXB67", codiceCarica, ""));
                }
            } else {
                // In ordinary form the accepted codes are 1 to 9 and 11 to 15. So 10 and 16 give
                // 3361, while 12 passes.
                if ((codiceCarica < 1 || codiceCarica > 9) && (codiceCarica < 11 || codiceCarica > 15))
                    rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                            "3361", "XXB67", codiceCarica, ""));
            }
        }

        // Base form forbids fields 68, 82, 83 and 84, each reported with 3289 under an "XXB" code.
        // Ordinary form instead adds the procedure-representative section anchored at field 81.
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
            // Carica codes 3 and 4 require field 81 to be non-zero. Otherwise 1016 is reported on
            // XXB81, whatever the form.
            rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "1016", "XXB81", "", ""));
        }


        //_________impegno alla trasmissione e visto di conformità

        String annoImpegno = String.valueOf(d.getInf().getAnnoPresentazione() - 3);

        // The commitment section receives "0101" followed by the year three before the
        // presentation year that valorizzaCostanti derived earlier.
        sez = new ImpegnoTrasmettere(d, doc,
                frontespizio.getQuadro(), "IVA21_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, "0101" + annoImpegno);
        frontespizio.aggiungi(sez);


        // sezione: Visto di conformità
        sez = new VistoConformita(d, doc,
                frontespizio.getQuadro(), "B94", "B95", "B96", "B97", tipo_fornitore, "B89");

        frontespizio.aggiungi(sez);

        // All sections are validated together at this point. Their outcome is collected through
        // d.restituisciRC and merged with the checks made above.
        frontespizio.liquida();
        return Util.aggRc(rc, d.restituisciRC());
    }

    /**
     * Richiamata da liquidaAssistenza(): controlla il codice fiscale del contribuente e liquida il frontespizio.
     */
    private int liquidaTRecBAssistenza() {

        // The fiscal code is checked with Util.controlloCFlegacy, and 1013 is reported on XXB02 if
        // it fails. Then the whole front sheet is processed. Only the 1013 outcome forms the
        // returned rc.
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
        // Clears the intermediary fields 89 to 99 and 86 to 87 with their neutral values. Only
        // when element 0 is "10" are fields 89, 90, 92 and 93 refilled, from elements 1 and 2, the
        // current date and "1". The array therefore needs at least one element, and at least three
        // when element 0 is "10".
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
        // After the module loop, mm is reused and set to 1 before liquidaVX.
        int mm = 0;                                                         //Posizione del modulo di interesse

        // System 6 marks a run where supplier data is not read in liquidaTRecB.
        soloRc = d.getInf().currentSystem == 6;

        //_____definizione campi globali

        codFiscDichiarante = BS(2);
        // The confirmation severity depends on BI(8): 8 when it is 1 and 14 otherwise. Data
        // inconsistencies always use 16.
        codGravConferma = isConfermata() ? 8 : 14;
        // The module count is taken before the front sheet is processed, and it bounds the
        // per-module loop below.
        int max = numModuliIVA();

        codGravDatiIncoerenti = 16;
        valorizzaCostanti();

        // The front sheet runs first and also recomputes the presentation year through
        // valorizzaCostanti.
        rc = Util.aggRc(rc, liquidaTRecB());

        // More than 10000 modules stops the run at once with 1034. No module, congruence or VX
        // processing happens then.
        if (max > 10000) {                                                  //Controllo sul numero di moduli
            return rc = d.DIA(rc, 16, codFiscDichiarante,
                    "1034", "XXD", max, "");
        }

        for (mm = 1; mm <= max; mm++) {
            // Module numbers become eight-character codes such as "00000003", matching the suffix
            // of every field code.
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
        // These congruences run once over all modules, after every module has been processed. The
        // VK congruence is skipped in a unified return, because VK is refused there.
        rc = Util.aggRc(rc, liquidaCongruenzaVH(CODWARNING));
        rc = Util.aggRc(rc, liquidaCongruenzaVM(CODWARNING));
        if (!isUnificata) rc = Util.aggRc(rc, liquidaCongruenzaVK(CODWARNING));
        rc = Util.aggRc(rc, liquidaCongruenzaVO(CODWARNING));


//-- _____QUADRO VD (NON AMMESSO IN UNIFICATA RPF/RSP) _________

        if (dich.esisteQuadro("VD")) {
            // In a unified return of type RPF or RSP, quadro VD is reported with 3312 and never
            // computed. In all other cases VD is computed and then checked against VL and VK.
            if (isUnificata && (tipo_modello_unico.equals("RPF") || tipo_modello_unico.equals("RSP"))) {
                rc = d.DIA(rc, 16, codFiscDichiarante, "3312", "VD      ", "", "");
            } else {
                rc = Util.aggRc(rc, liquidaVD());
                rc = Util.aggRc(rc, liquidaCongruenzaVD(CODWARNING));
            }
        }

//-- ______QUADRO VB _________

        if (dich.esisteQuadro("VB")) {
            // VB, VN and VG are computed once after the loop, since each iterates its own modules
            // internally.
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
        // The VT congruence compares VT001001 and VT001002 with the VE totals. liquidaVT then
        // checks the internal row sums of VT.
        rc = Util.aggRc(rc, liquidaVT());

//-- ^^^^^^^^^ QUADRI PER IL MODULO 1 ^^^^^^^^^

        mm = 1;
        // liquidaVX runs the VL liquidation over all modules, VQ and the VX result checks. After
        // it, the prospetto quadri are handled only if at least one of VS, VV, VW, VY or VZ
        // exists, and an empty return gets 1028.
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

        // The fiscal-code check that follows reports 3246 when the form is not base and the
        // trimmed code is non-empty but not fully numeric, as Util.isNumericoAssoluto judges.
        int rc = 0;
        //_____controllo codice fiscale del dichiarante

        if (!isBase() && codFiscDichiarante.trim().length() != 0 &&
                !Util.isNumericoAssoluto(codFiscDichiarante.trim()))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                    "3246", "XXB02", "", "");


//-- ______QUADRO VS _________

        if (dich.esisteQuadro("VS")) {
            // Each prospetto quadro is computed and then checked for base form and for VK001001
            // matching the partita IVA. VY runs even when absent, so its VW-based values are
            // always derived.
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
        // The field code is the quadro and row followed by the three-digit column and the module,
        // so "VF031", module "00000001" and column 1 give "VF031001" followed by the module.
        // Report 3323 is raised when exactly one of the two fields exists. Both present or both
        // absent pass.
        String codiceImponibile = quadroRigo + Util.formNum(3, colImponibile) + mod;
        boolean esisteImponibile = dich.esisteCampo(codiceImponibile);
        boolean esisteImposta = dich.esisteCampo(quadroRigo + Util.formNum(3, colImposta) + mod);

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
        // Uses d.getInf().WARNING_CONTROLLI as severity, which valorizzaCostanti sets to 16 in
        // assistance.
        return controlloImponibileImposta(quadroRigo, mod, colImponibile, colImposta, rc, d.getInf().WARNING_CONTROLLI);
    }



    /**
     * Sums rows 1 to 12 of each of the six VC columns into row 13 and reports any row-13 value
     * that differs, with 1018. It also requires exactly one of VC014002 and VC014003.
     */
    private int liquidaVC(String mm){
		int rc = 0;
		String nMod = Util.formNum(8,mm);
		long rigo13calc[] = new long[6];

        // In assistance the six row-13 totals are zeroed first, so a stale total cannot survive if
        // a later write is skipped.
        if(assistenza)
		    azzeraCalcolatiVC(nMod);
        

		// Neither VC014002 nor VC014003 present gives 3188. Both present gives 3187, counted
		// through dich.contaValorizzati.
		if (!dich.esisteCampo(new StringBuilder("VC014002").append(nMod).toString()) && !dich.esisteCampo(new StringBuilder("VC014003").append(nMod).toString())) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3188", new StringBuilder("VC014002").append(nMod).toString(), "", "");
		}
		if (dich.contaValorizzati(new String[] {new StringBuilder("VC014002").append(nMod).toString(),new StringBuilder("VC014003").append(nMod).toString()})>1) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3187", new StringBuilder("VC014002").append(nMod).toString(), "", "");
		}
		//somma quadro
		for (int rr = 1; rr <13; rr++ ) {
			// Column c of row 13 accumulates column c of rows 1 to 12. For example, values 100,
			// 250 and 0 in column 2 give 350 for VC013002.
			String nRiga = Util.formNum(3,rr);
			rigo13calc[0] += this.L(new StringBuilder("VC").append(nRiga).append("001").append(nMod).toString());
			rigo13calc[1] += this.L(new StringBuilder("VC").append(nRiga).append("002").append(nMod).toString());
			rigo13calc[2] += this.L(new StringBuilder("VC").append(nRiga).append("003").append(nMod).toString());
			rigo13calc[3] += this.L(new StringBuilder("VC").append(nRiga).append("004").append(nMod).toString());
			rigo13calc[4] += this.L(new StringBuilder("VC").append(nRiga).append("005").append(nMod).toString());
			rigo13calc[5] += this.L(new StringBuilder("VC").append(nRiga).append("006").append(nMod).toString());
		}
		//inserimento/controllo
		for (int i = 1; i<7;i++) {
			// Each total is written before it is compared. On system 0 the comparison then checks
			// the stored value, while on other systems the declared row-13 value is tested against
			// the sum.
			String col = Util.formNum(3,i);
			inserisciCampo(new StringBuilder("VC013").append(col).append(nMod).toString(),rigo13calc[i-1]);
			if (rigo13calc[i-1] != this.L(new StringBuilder("VC013").append(col).append(nMod).toString()))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", new StringBuilder("VC013").append(col).append(nMod).toString(), L(new StringBuilder("VC013").append(col).append(nMod).toString()), rigo13calc[i-1]);
		}
		return rc;

	}

    /**
     * Cross-checks the quadro boxes declared in V1000001 (module quadri) and V1000002 (prospetto
     * quadri) against the quadri present in this module. A quadro present with its box unset gives
     * 3224, and a box set for an absent quadro gives 3233.
     */
    private int liquidaCaselle(String numModulo) {
        int rc=0;
        boolean presCodAtt = false;
        // A module-1 activity code (VA002001) is what allows missing-box reports for VB, VG, VN,
        // VD, VP and VQ, and only on module 1.
        if (dich.esisteCampo(new StringBuilder("VA002001").append(numModulo).toString()))
            presCodAtt=true;

        String appoggioQ = "";
        boolean casellaVA = false;
        boolean casellaVB = false;
        boolean casellaVC = false;
        boolean casellaVD = false;
        boolean casellaVE = false;
        boolean casellaVF = false;
        boolean casellaVH = false;
        boolean casellaVJ = false;
        boolean casellaVM = false;
        boolean casellaVN = false;
        boolean casellaVG = false;
        boolean casellaVK = false;
        boolean casellaVL = false;
        boolean casellaVP = false;
        boolean casellaVQ = false;
        boolean casellaVX = false;
        boolean casellaVO = false;
        boolean casellaVT = false;
        boolean casellaVS = false;
        boolean casellaVV = false;
        boolean casellaVW = false;
        boolean casellaVY = false;
        boolean casellaVZ = false;

        // codici quadro letti a coppie di caratteri
        if (dich.esisteCampo(new StringBuilder("V1000001").append(numModulo).toString())) {
            // The trimmed box string is read in two-character steps. "VAVEVF" sets the VA, VE and
            // VF flags, and an odd trailing character is ignored because the loop stops at length
            // minus 2. Codes not in the list are skipped silently.
            appoggioQ=S(new StringBuilder("V1000001").append(numModulo).toString()).trim();
            for (int i=0; i<= appoggioQ.length()-2;i=i+2){
                if (appoggioQ.substring(i, i + 2).equals("VA"))
                    casellaVA = true;
                else if (appoggioQ.substring(i, i + 2).equals("VB"))
                    casellaVB = true;
                else if (appoggioQ.substring(i, i + 2).equals("VC"))
                    casellaVC = true;
                else if (appoggioQ.substring(i, i + 2).equals("VD"))
                    casellaVD = true;
                else if (appoggioQ.substring(i, i + 2).equals("VE"))
                    casellaVE = true;
                else if (appoggioQ.substring(i, i + 2).equals("VF"))
                    casellaVF = true;
                else if (appoggioQ.substring(i, i + 2).equals("VH"))
                    casellaVH = true;
                else if (appoggioQ.substring(i, i + 2).equals("VM"))
                    casellaVM = true;
                else if (appoggioQ.substring(i, i + 2).equals("VJ"))
                    casellaVJ = true;
                else if (appoggioQ.substring(i, i + 2).equals("VG"))
                    casellaVG = true;
                else if (appoggioQ.substring(i, i + 2).equals("VN"))
                    casellaVN = true;
                else if (appoggioQ.substring(i, i + 2).equals("VK"))
                    casellaVK = true;
                else if (appoggioQ.substring(i, i + 2).equals("VL"))
                    casellaVL = true;
                else if (appoggioQ.substring(i, i + 2).equals("VP"))
                    casellaVP = true;
                else if (appoggioQ.substring(i, i + 2).equals("VQ"))
                    casellaVQ = true;
                else if (appoggioQ.substring(i, i + 2).equals("VO"))
                    casellaVO = true;
                else if (appoggioQ.substring(i, i + 2).equals("VT"))
                    casellaVT = true;
                else if (appoggioQ.substring(i, i + 2).equals("VX"))
                    casellaVX = true;
            }
        }

        if (dich.esisteCampo(new StringBuilder("V1000002").append(numModulo).toString())) {
            // The second box field carries the prospetto quadri VS, VV, VW, VY and VZ.
            appoggioQ=S(new StringBuilder("V1000002").append(numModulo).toString()).trim();
            for (int i=0; i<= appoggioQ.length()-2;i=i+2){
                if (appoggioQ.substring(i, i + 2).equals("VS"))
                    casellaVS = true;
                else if (appoggioQ.substring(i, i + 2).equals("VV"))
                    casellaVV = true;
                else if (appoggioQ.substring(i, i + 2).equals("VW"))
                    casellaVW = true;
                else if (appoggioQ.substring(i, i + 2).equals("VY"))
                    casellaVY = true;
                else if (appoggioQ.substring(i, i + 2).equals("VZ"))
                    casellaVZ = true;
            }
        }

        // VA presence is judged by rows 1 to 15 through esisteQuadroVAModulo for the missing-box
        // case, but by dich.esisteQuadroModulo for the box-without-quadro case.
        if (esisteQuadroVAModulo(numModulo)){
            if (casellaVA == false)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VA      ").append(numModulo).toString(),"","");
        }
        if (!dich.esisteQuadroModulo(new StringBuilder("VA").append(numModulo).toString())){
            if (casellaVA)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", new StringBuilder("VA      ").append(numModulo).toString(), "", "");
        }
        // For VB, VG, VN, VD, VP and VQ a missing box is reported only on module 1 when the
        // activity code exists. A box set without the quadro is reported on any module.
        if (dich.esisteQuadroModulo(new StringBuilder("VB").append(numModulo).toString())) {
            if (casellaVB == false) {
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VB      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVB)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VB      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VG").append(numModulo).toString())) {
            if (casellaVG == false) {
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VG      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVG)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VG      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VN").append(numModulo).toString())) {
            if (casellaVN == false) {
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VN      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVN)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VN      ").append(numModulo).toString(),"","");
        }
        // For VC, VE, VF, VJ, VK, VL, VT, VW, VZ, VY, VM and VX, both directions are reported on
        // every module.
        if (dich.esisteQuadroModulo(new StringBuilder("VC").append(numModulo).toString())) {
            if (casellaVC == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VC      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVC)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VC      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VD").append(numModulo).toString())) {
            if (casellaVD == false) {
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VD      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVD)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VD      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VE").append(numModulo).toString())) {
            if (casellaVE == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VE      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVE)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VE      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VF").append(numModulo).toString())) {
            if (casellaVF == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VF      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVF)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VF      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VJ").append(numModulo).toString())) {
            if (casellaVJ == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VJ      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVJ)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VJ      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VK").append(numModulo).toString())) {
            if (casellaVK == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VK      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVK)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VK      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VL").append(numModulo).toString())) {
            if (casellaVL == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VL      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVL)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VL      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VP").append(numModulo).toString())) {
            if (casellaVP == false) {
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VP      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVP)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VP      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VQ").append(numModulo).toString())) {
            if (casellaVQ == false) {
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VQ      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVQ)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VQ      ").append(numModulo).toString(),"","");
        }
        // In a unified return the VO box is not checked in either direction.
        if (!isUnificata){
            if (dich.esisteQuadroModulo(new StringBuilder("VO").append(numModulo).toString())) {
                if (casellaVO == false) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VO      ").append(numModulo).toString(), "", "");
                }
            } else {
                if (casellaVO)
                    rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VO      ").append(numModulo).toString(),"","");
            }
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VT").append(numModulo).toString())) {
            if (casellaVT == false) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VT      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVT )
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VT      ").append(numModulo).toString(),"","");
        }
        // A missing VS box is reported only on module 1, while a VS box without VS is reported
        // anywhere.
        if (dich.esisteQuadroModulo(new StringBuilder("VS").append(numModulo).toString())) {
            if (casellaVS == false) {
                if (  numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VS      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVS)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VS      ").append(numModulo).toString(),"","");
        }
        // For VV and for VH further down, only the missing-box direction is checked. A box set
        // without the quadro is not reported.
        if (dich.esisteQuadroModulo(new StringBuilder("VV").append(numModulo).toString())) {
            if (casellaVV == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VV      ").append(numModulo).toString(),"","");
            }
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VW").append(numModulo).toString())) {
            if (casellaVW == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VW      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVW)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VW      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VZ").append(numModulo).toString())) {
            if (casellaVZ == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VZ      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVZ)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VZ      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VY").append(numModulo).toString())) {
            if (casellaVY == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VY      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVY)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VY      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VH").append(numModulo).toString())) {
            if (casellaVH == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VH      ").append(numModulo).toString(),"","");
            }
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VM").append(numModulo).toString())) {
            if (casellaVM == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VM      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVM)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VM      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VX").append(numModulo).toString())) {
            if (casellaVX == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VX      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVX)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VX      ").append(numModulo).toString(),"","");
        }
        return rc;
    }

    private int liquidaVB(){
        int maxMod = dich.maxModuliDaQuadro("VB");
        int rc=0;
        String nMod = "";
        for (int mm = 1; mm <=maxMod; mm++ ) {
            nMod = Util.formNum(8,mm);

        }
        return rc;
    }

    /**
     * In base form rows 5 to 8 of every VB module are forbidden (3359). The severity is
     * rcAssistenza on system 0 and codGravDatiIncoerenti otherwise.
     */
    private int liquidaCongruenzaVB(int rcAssistenza){
        int rcDgn = d.getInf().currentSystem==0?rcAssistenza: codGravDatiIncoerenti;
        int rc=0;
        String nMod = "";
        int maxMod = dich.maxModuliDaQuadro("VB");
        for (int mm = 1; mm <=maxMod; mm++ ) {
            nMod = Util.formNum(8,mm);
            if (isBase()){
                for(int r = 5; r<=8;r++){
                    rc = verificaRigoInBase(rc, rcDgn, "VB", Util.formNum(3, r), nMod);
                }
            }
        }
        return rc;
    }

	/**
	 * Validates rows 1 to 4 of every VN module and then runs liquidaCongruenzaVN, whose result
	 * replaces rc.
	 */
	private int liquidaVN() {
		final int maxMod=dich.maxModuliDaQuadro("VN");
		int rc=0;
		String nMod="";
		boolean esisteModulo=false;
		boolean esisteProspetto=false;
		// Column 2 of a VN row is accepted only when quadro VS exists anywhere in the return.
		if (dich.esisteQuadro("VS")) esisteProspetto=true;
		int numeroModuli=0;
		OrderedHashtable<String,Long> moduli_da_liquidare = determinaModuliVLSezII_III();
		numeroModuli = moduli_da_liquidare.size();

		//	per ogni modulo presente nella dichiarazione
		for (int mm=1; mm<=maxMod; mm++) {
			nMod=Util.formNum(8,mm);
			for (int rr=1; rr<5; rr++) {
				String nRiga=Util.formNum(3,rr);
				// A present row needs columns 1 and 3 (3393). Column 4 must differ from BS(2), the
				// value also held in codFiscDichiarante (3404). Column 2 needs VS (3397). Columns
				// 5 and 2 cannot both be filled (3398).
				if (dich.esisteQuadroRigaModello("VN" + nRiga + nMod)) {
					if (!dich.esisteCampo("VN" + nRiga + "001" + nMod)) 
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VN" + nRiga + "001" + nMod,"","");
					if (!dich.esisteCampo("VN" + nRiga + "003" + nMod)) 
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VN" + nRiga + "003" + nMod,"","");
					if (S("VN" + nRiga + "004" + nMod).equals(BS(2)))
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3404","VN" + nRiga + "004" + nMod,"","");
					if (dich.esisteCampo("VN" + nRiga + "002" + nMod) && !esisteProspetto)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3397","VN" + nRiga + "002" + nMod,"","");
					if (dich.esisteCampo("VN" + nRiga + "005" + nMod) && dich.esisteCampo("VN" + nRiga + "002" + nMod)) 
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3398","VN" + nRiga + "005" + nMod,"","");
				}
			}
		}
		rc=liquidaCongruenzaVN(rc);

		return rc;
	}

	/**
	 * Validates VG rows 1 to 7 of each module. Row 1, rows 2 to 4 and rows 5 to 7 each follow
	 * their own set of required and exclusive columns.
	 */
	private int liquidaVG() {
		// This local holds the reference year, and date limits are built as "3112" followed by it.
		int annoPresentazione=d.getInf().getAnnoRiferimento();
		final int maxMod=dich.maxModuliDaQuadro("VG");
		int rc=0;
		String nMod="";

		//	se è compilato VG008001 le righe 001-007 del quadro non devono essere presenti
		if (dich.esisteCampo("VG00800100000001")) {
			// When VG008001 of module 1 exists, every present row 1 to 7 in any module is reported
			// with 3411. The method then returns without running the row checks.
			for (int mm=1; mm<=maxMod; mm++) {
				nMod=Util.formNum(8,mm);
				for (int rr=1; rr<8; rr++) {
					String nRiga=Util.formNum(3,rr);
					if (dich.esisteQuadroRigaModello("VG" + nRiga + nMod) ) {
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3411",(new StringBuilder("VG008001")).append(nMod).toString(),"","");
					}
				}
			}
			// Returning here means rows 1 to 7 are only reported as unwanted, never validated in
			// detail.
			return rc; //non proseguo controlli di congruenza
		}
		//	per ogni modulo presente nella dichiarazione
		for (int mm=1; mm<=maxMod; mm++) {
			nMod=Util.formNum(8,mm);
			//	per ogni riga presente nel modulo
			for (int rr=1; rr<8; rr++) {
				String nRiga=Util.formNum(3,rr);
				if (dich.esisteQuadroRigaModello("VG" + nRiga + nMod)) {
					//	quadro VG - controlli riga 001
					if (nRiga.equals("001")) {
						// Row 1 needs column 1 (3393), whose date must not exceed the limit
						// (3394). It needs column 2 at confirmation severity, and column 2 must
						// differ from BS(15) (3405). It needs column 3, which must exceed 50
						// (3395, confirmation severity).
						if (!dich.esisteCampo("VG" + nRiga + "001" + nMod)) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VG" + nRiga + "001" + nMod,"","");
						else { //Data successiva al 31/12 dell'anno di riferimento
							// Util.isData1MaggioreData2 compares the declared value with the
							// "3112" limit string. A value later than that limit gives 3394.
							if (Util.isData1MaggioreData2(S("VG" + nRiga + "001" + nMod), (new StringBuilder("3112")).append(String.valueOf(annoPresentazione)).toString()) )
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3394","VG" + nRiga + "001" + nMod, S("VG" + nRiga + "001" + nMod),"");
						}
						if (!dich.esisteCampo("VG" + nRiga + "002" + nMod)) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3393","VG" + nRiga + "002" + nMod, "","");
						else {
							if (S("VG" + nRiga + "002" + nMod).equals(BS(15))) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3405","VG" + nRiga + "002" + nMod, S("VG" + nRiga + "002" + nMod),"");
						}
						if (!dich.esisteCampo("VG" + nRiga + "003" + nMod)) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VG" + nRiga + "003" + nMod, "", "");
						else {
							if (D("VG" + nRiga + "003" + nMod)<=50) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3395","VG" + nRiga + "003" + nMod, D("VG" + nRiga + "003" + nMod), "");
						}
					}
					//	quadro VG - controlli riga 002,003,004
					if (nRiga.equals("002") || nRiga.equals("003") || nRiga.equals("004")) {
						// On rows 2 to 4, column 1 is required unless column 4 is filled. Column 2
						// is always required. Columns 3 and 4 exclude each other (3412). One of
						// columns 4, 5 and 7 is needed (3413), and one of columns 4 and 6 (3414).
						if (!dich.esisteCampo("VG" + nRiga + "001" + nMod)) {
							if (!dich.esisteCampo("VG" + nRiga + "004" + nMod))
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VG" + nRiga + "001" + nMod, "","");
						}
						else { //Data successiva al 31/12 dell'anno di riferimento
							if (Util.isData1MaggioreData2(S("VG" + nRiga + "001" + nMod), (new StringBuilder("3112")).append(String.valueOf(annoPresentazione)).toString()) )
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3394","VG" + nRiga + "001" + nMod, S("VG" + nRiga + "001" + nMod),"");
						}
						if (!dich.esisteCampo("VG" + nRiga + "002" + nMod)) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VG" + nRiga + "002" + nMod, "","");
						if (dich.esisteCampo("VG" + nRiga + "003" + nMod) && dich.esisteCampo("VG" + nRiga + "004" + nMod)) {
							rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3412","VG" + nRiga + "003" + nMod, "","");
						}
						if (!dich.esisteCampo("VG" + nRiga + "004" + nMod) && !dich.esisteCampo("VG" + nRiga + "005" + nMod) && !dich.esisteCampo("VG" + nRiga + "007" + nMod)) {
							rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3413","VG" + nRiga + "005" + nMod, "","");
						}
						if (!dich.esisteCampo("VG" + nRiga + "004" + nMod) && !dich.esisteCampo("VG" + nRiga + "006" + nMod)) {
							rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3414","VG" + nRiga + "006" + nMod, "","");
						}
						if (dich.esisteCampo("VG" + nRiga + "006" + nMod)) {
							// Column 6 at or below 50 is reported with 3395 at confirmation
							// severity. Column 5 together with column 4 or column 7 gives 1012.
							if (D("VG" + nRiga + "006" + nMod)<=50) {
								rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3395","VG" + nRiga + "006" + nMod, D("VG" + nRiga + "006" + nMod), "");
							}
						}
						if (dich.esisteCampo("VG" + nRiga + "005" + nMod) && (dich.esisteCampo("VG" + nRiga + "004" + nMod) || dich.esisteCampo("VG" + nRiga + "007" + nMod))) {
							rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1012","VG" + nRiga + "005" + nMod, "","");
						}
					}
					//	quadro VG - controlli riga 005,006,007
					if (nRiga.equals("005") || nRiga.equals("006") || nRiga.equals("007")) {
						// On rows 5 to 7 the date in column 1 is checked only if present, and
						// column 2 is required (3415). One of columns 5, 3 and 6 is needed (3416).
						// Column 3 needs column 4 (3417). Column 4 must exceed 50. Columns 3 and 6
						// exclude each other (1012).
						if (dich.esisteQuadroRigaModello("VG" + nRiga + nMod)) {
							if (dich.esisteCampo("VG" + nRiga + "001" + nMod)) { //Data successiva al 31/12 dell'anno di riferimento
								if (Util.isData1MaggioreData2(S("VG" + nRiga + "001" + nMod), (new StringBuilder("3112")).append(String.valueOf(annoPresentazione)).toString()) )
									rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3394","VG" + nRiga + "001" + nMod, S("VG" + nRiga + "001" + nMod),"");
							}
							if (!dich.esisteCampo("VG" + nRiga + "002" + nMod)) {
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3415","VG" + nRiga + "002" + nMod, "","");
							}
							if (!dich.esisteCampo("VG" + nRiga + "005" + nMod) && !dich.esisteCampo("VG" + nRiga + "003" + nMod) && !dich.esisteCampo("VG" + nRiga + "006" + nMod)) {
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3416","VG" + nRiga + "003" + nMod, "","");
							}
							if (!dich.esisteCampo("VG" + nRiga + "004" + nMod) && dich.esisteCampo("VG" + nRiga + "003" + nMod)) {
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3417","VG" + nRiga + "004" + nMod, "","");
							}
							if (dich.esisteCampo("VG" + nRiga + "004" + nMod)) {
								if (D("VG" + nRiga + "004" + nMod)<=50) {
									rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3395","VG" + nRiga + "004" + nMod, D("VG" + nRiga + "004" + nMod), "");
								}
							}
							if (dich.esisteCampo("VG" + nRiga + "003" + nMod) && dich.esisteCampo("VG" + nRiga + "006" + nMod)) {
								rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1012","VG" + nRiga + "003" + nMod, D("VG" + nRiga + "003" + nMod), "");
							}
						}
					}
				}
			}
		}
		return rc;
	}

	/**
	 * Builds VD totals across all VD modules but writes them only into module 1: VD001001,
	 * VD051001, VD053001 and VD056001.
	 */
	private int liquidaVD() {
		final int maxMod=dich.maxModuliDaQuadro("VD");
		int rc=0;
		String nMod="";
		long VD001001calc=0L;
		long VD051001calc=0L;
		long VD053001calc=0L;
		long VD056001calc=0L;
		if (assistenza) {	//	azzero eventuali calcolati
			azzeraCalcolatiVD();
		}
		//	per ogni modulo presente nella dichiarazione
		for (int mm=1; mm<=maxMod; mm++) {
			nMod=Util.formNum(8,mm);
			// Column 2 of rows 2 to 21 of every module feeds VD001001. Rows 31 to 50 feed
			// VD051001.
			for (int rr=2; rr<22; rr++) {
				String nRiga=Util.formNum(3,rr);
				VD001001calc += L("VD" + nRiga + "002" + nMod);
			}
			for (int rr=31; rr<51; rr++) {
				String nRiga=Util.formNum(3,rr);
				VD051001calc += L("VD" + nRiga + "002" + nMod);
			}
		}
		inserisciCampo("VD00100100000001",VD001001calc);
		if (VD001001calc != L("VD00100100000001"))
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","VD00100100000001",L("VD00100100000001"),VD001001calc);
		inserisciCampo("VD05100100000001",VD051001calc);
		if (VD051001calc != L("VD05100100000001"))
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","VD05100100000001",L("VD05100100000001"),VD051001calc);
		// VD053001 is the sum of VD051001 and VD052001 read after the write above, so on system 0
		// it uses the fresh total.
		VD053001calc=L("VD05100100000001")+L("VD05200100000001");
		inserisciCampo("VD05300100000001",VD053001calc);
		if (L("VD05300100000001") != VD053001calc)
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","VD05300100000001",L("VD05300100000001"),VD053001calc);
		// VD054001 may not exceed VD053001 (3260). VD055001 may not exceed what remains, floored
		// at 0 (3259).
		if (L("VD05400100000001") > L("VD05300100000001"))
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3260","VD05400100000001",L("VD05400100000001"),"");
		if (L("VD05500100000001") > Math.max(0.0, L("VD05300100000001")-L("VD05400100000001")) )
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3259","VD05500100000001",L("VD05500100000001"),"");
		// The remainder is floored at 0. For example 1000, 300 and 200 give 500, while 1000, 800
		// and 400 give 0 instead of −200.
		VD056001calc=Math.max(0L, L("VD05300100000001")-L("VD05400100000001")-L("VD05500100000001") );
		inserisciCampo("VD05600100000001",VD056001calc);
		if (D("VD05600100000001") != VD056001calc)
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","VD05600100000001",L("VD05600100000001"),VD056001calc);
		return rc;
	}

	/**
	 * Recomputes the imposta of each VE rate row and the VE totals for one module. Each total is
	 * written and compared in turn, so later totals read earlier ones.
	 */
	private int liquidaVE(String mm) {

		String nMod=Util.formNum(8,mm);
		String nRiga="";
		String codice="";
		// Row j from 1 to 12 uses percenEsez1[j−1], so row 3 uses 6.0. Rows 20 to 23 use
		// percenEsez2[i−20], so row 23 uses 22.0.
		double[] percenEsez1={2.0,4.0,6.0,7.3,7.5,7.65,7.95,8.3,8.5,8.8,10.0,12.3};
		double[] percenEsez2={4.0,5.0,10.0,22.0};
		long totaleImponibile=0L;
		long totaleImposta=0L;
		long dichiarato=0L;
		long calcolato=0L;

		if (assistenza) {	//	azzero eventuali calcolati
			azzeraCalcolatiVE(nMod);
		}

		int rc=0;
		//	righe 001-012: imponibile e imposta per aliquota
		for (int j=1; j<=12; j++) {
			nRiga=Util.formNum(3,j);
			totaleImponibile+=L("VE" + nRiga + "001" + nMod);
			// controllaImposta writes the computed imposta before column 2 is added to
			// totaleImposta. On system 0 the total therefore sums computed values, elsewhere
			// declared ones.
			rc=controllaImposta(rc, "VE", j, nMod, percenEsez1[j-1]);
			totaleImposta+=L("VE" + nRiga + "002" + nMod);
		}

		//	righe 020-023: imponibile e imposta per aliquota
		for (int i=20; i<24; i++) {
			nRiga=Util.formNum(3,i);
			totaleImponibile+=L("VE" + nRiga + "001" + nMod);
			rc=controllaImposta(rc, "VE", i, nMod, percenEsez2[i-20]);
			totaleImposta+=L("VE" + nRiga + "002" + nMod);
		}

		// VE024001 collects the imponibile of rows 1 to 12 and 20 to 23. VE024002 collects their
		// imposta.
		codice="VE024001"+nMod;
		inserisciCampo(codice,totaleImponibile);
		dichiarato=L(codice);
		if (dichiarato != totaleImponibile) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codice,dichiarato,totaleImponibile);

		codice="VE024002"+nMod;
		inserisciCampo(codice,totaleImposta);
		dichiarato=L(codice);
		if (dichiarato != totaleImposta) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codice,dichiarato,totaleImposta);

		// VE026002 adds VE025002 to the VE024002 value read back just above, not to the computed
		// total. This only makes a difference outside system 0.
		codice="VE026002"+nMod;
		calcolato=dichiarato+L("VE025002"+nMod);
		inserisciCampo(codice,calcolato);
		dichiarato=L(codice);
		if (dichiarato != calcolato) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codice,dichiarato,calcolato);

		//	VE030001: somma delle colonne 2-5 della riga 030
		codice="VE030001"+nMod;
		calcolato=0L;
		for (int i=2; i<6; i++) calcolato+=L("VE03000"+i+nMod); 
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3325",codice,L(codice),calcolato);
		
		//	VE035001: somma delle colonne 2-9 della riga 035
		codice="VE035001"+nMod;
		calcolato=0L;
		for (int i=2; i<10; i++) calcolato+=L("VE03500"+i+nMod); 
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codice,L(codice),calcolato);
		
		codice="VE037001"+nMod;
		// VE037002 larger than VE037001 gives 3318.
		if (L(codice) < L("VE037002"+nMod)) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3318",codice,"","");
		//	VE050001: righe 030-037 + VE024001 + VE038001 - VE039001 - VE040001
		calcolato=0L;
		// VE050001 sums column 1 of rows 30 to 37, including VE030001 and VE035001 just computed,
		// adds VE024001 and VE038001, and subtracts VE039001 and VE040001. For example 100 + 200 +
		// 5000 + 0 − 0 − 300 gives 5000.
		for (int j=30; j<38; j++) {
			nRiga=Util.formNum(3,j);
			calcolato+=L("VE" + nRiga + "001" + nMod);
		}
		calcolato+=L("VE024001"+nMod)+L("VE038001"+nMod)-L("VE039001"+nMod)-L("VE040001"+nMod);

		codice="VE050001"+nMod;
		inserisciCampo(codice,calcolato);
		dichiarato=L(codice);
		if (dichiarato != calcolato) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codice,dichiarato,calcolato);

		return rc;
	}

	/**
	 * Controllo congruenza per quadro VF
	 * 
	 * @param rcAssistenza  -codice di errore usato per l'assistenza sul sistema 0
	 * @param modulo        -numero del modulo
	 * @return -codice di errore uscita
	 */
	private int liquidaCongruenzaModuloVF(int rcAssistenza, String modulo) {
		// Sezione congruenza dati inseriti
		// Inizializzo il codice di errore warning in uscita per errori di congruità bloccanti/sbloccabili
		int rcDgn = codGravConferma;
		// On system 0 the assistance severity is used and all VF computed fields are zeroed first.
		// Elsewhere confirmation-level checks use codGravConferma.
		if (d.getInf().currentSystem == 0) {
			// Sul sistema 0 si usa il codice dell'assistenza
			rcDgn = rcAssistenza;
			// Azzero tutti i calcolati
			azzeraCalcolatiVF(modulo);
		}
		// Formatto a 8 il numero del modulo
		String nMod = Util.formNum(8, modulo);
		// Numero di riga formattato a 3
		String nRiga = "";
		// Inizializzo le variabili di lavoro
		int rc = 0;
		String codice = "";
		long dichiarato = 0;   // Valore dichiarato (dal contribuente)
		long calcolato = 0;   // Valore calcolato

		// Inizializzo l'array delle percentuali per i controlli sulle imposte
		double[] percenEsenz1 = { 2.0, 4.0, 5.0, 6.0, 7.3, 7.5, 7.65, 7.95, 8.3, 8.5, 8.8, 10, 12.3, 22 };
		// percenEsenz1 holds 14 rates, one for each of rows 1 to 14. Row x uses percenEsenz1[x−1],
		// so row 14 uses 22.
		long totaleImponibile = 0;
		long totaleImposta = 0;
		// Inizializzo le righe da controllare
		int r_iniz, r_fin;
		r_iniz = 1;
		r_fin = 14;

		// Controllo congruità per ogni rigo dal VF001 al VF014
		for (int x=r_iniz; x<=r_fin; x++) {
			nRiga = Util.formNum(3, x);
			// Totale Imponibile colonna 1
			totaleImponibile += L("VF" + nRiga + "001" + nMod);
			// Each rate row's imposta is recomputed, written and checked with a tolerance of 1
			// inside controllaImposta, before being summed.
			rc = controllaImposta(rc, "VF",  x, nMod, percenEsenz1[x-1]);
			// Totale Imposta colonna 2
			totaleImposta += L("VF" + nRiga + "002" + nMod);
		}
		// VF015001 ammesso solo se presente il quadro VC
		codice = "VF015001" + modulo;
		// VF015001 is accepted only when quadro VC exists. It is reported with 3329, at the
		// assistance severity on system 0 and at 16 otherwise.
		if (dich.esisteCampo(codice) && !dich.esisteQuadro("VC")) {
			if (d.getInf().currentSystem == 0) {
				rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3329",
						codice, "", "");
			} else {
				rc = d.DIA(rc, 16, codFiscDichiarante, "3329",
						codice, "", "");
			}
		}
		// Rigo 17: la colonna 1 non deve essere inferiore alla colonna 2
		codice = "VF017001" + modulo;
		// On rows 17 and 21, column 2 larger than column 1 gives 3318 at confirmation severity.
		if (L(codice) < L("VF017002" + nMod)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3318",
					codice, "", "");
		}

		// Rigo 21: la colonna 1 non deve essere inferiore alla colonna 2
		codice = "VF021001" + nMod;
		if (L(codice) < L("VF021002" + nMod)) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3318",
					codice, "", "");
		}

		// Rigo 23 totale imponibili VF023001
		codice = "VF023001" + nMod;
		// VF023001 is the running imponibile of rows 1 to 14, plus column 1 of rows 15 to 21,
		// minus VF022001, plus VF016002. For example 10000 + 500 − 200 + 100 gives 10400.
		calcolato = 0;
		// Aggiungo gli imponibili dei righi da 15 a 21
		for (int x=15; x<22; x++) {
			totaleImponibile += L("VF" + Util.formNum(3, x) + "001" + nMod);
		}
		// Sottraggo VF022001 e aggiungo VF016002
		totaleImponibile = (totaleImponibile - L("VF022001" + nMod)) + L("VF016002" + nMod);
		inserisciCampo(codice, totaleImponibile);
		dichiarato = L(codice);
		if (dichiarato != totaleImponibile) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, totaleImponibile);
		}

		// Rigo 23 totale imposta
		codice = "VF023002" + nMod;
		// Calcolo l'imposta
		calcolato = totaleImposta;
		// VF023002 is the sum of column 2 of rows 1 to 14 only.
		inserisciCampo(codice, calcolato);
		dichiarato = L(codice);
		if (dichiarato != calcolato) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, calcolato);
		}

		// Rigo 25: rigo 23 colonna 2 più rigo 24 colonna 2
		codice = "VF025002" + nMod;
		// VF025002 adds VF024002 to the VF023002 value read back after its write.
		calcolato = dichiarato + L("VF024002" + nMod);
		inserisciCampo(codice, calcolato);
		dichiarato = L(codice);
		if (dichiarato != calcolato) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, calcolato);
		}

		// VF026002 ammesso solo se presente VJ009002
		codice = "VF026002" + modulo;
		// VF026002 needs VJ009002 in the same module (3385). VF026006 needs VJ001002 (3386). Both
		// are reported at the severity chosen at the top.
		if (dich.esisteCampo(codice) && !dich.esisteCampo("VJ009002" + modulo)) {
			rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3385",
					codice, "", "");
		}
		// VF026006 ammesso solo se presente VJ001002
		codice = "VF026006" + modulo;
		if (dich.esisteCampo(codice) && !dich.esisteCampo("VJ001002" + modulo)) {
			rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3386",
					codice, "", "");
		}

		// Riga VF027, controllo coerenza somma colonne 1-2-3-4 rispetto alla VF023001
		codice = "VF027   " + nMod;
		// The activity code is compared numerically with 032200 only after Util.esisteCodAtt
		// accepts it, so an unknown code never reaches Integer.parseInt.
		String valoreAttiv = S("VA002001" + modulo);

		// Verifico se il codice attività non supera 032200
		boolean isMacroSettoreA = Util.esisteCodAtt(valoreAttiv) && (Integer.parseInt(valoreAttiv) <= Integer.parseInt("032200"));

		// Row 27 columns 1 to 4 must add up to VF023001. A filled row that does not add up gives
		// 3330. An empty row gives 3358 only when the activity code is above 032200 or unknown.
		calcolato = 0;
		boolean rigoCompilato = false;
		long valoreColonna = 0;
		for (int j=1; j< 5; j++) {
			valoreColonna = L("VF02700" + j + nMod);
			calcolato += valoreColonna;
			if (valoreColonna != 0 && !rigoCompilato) {
				rigoCompilato = true;
			}
		}
		if (L("VF023001" + nMod) != calcolato) {
			if (rigoCompilato) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3330",
						codice, calcolato, L("VF023001" + nMod));
			} else {
				// Rigo non compilato: segnalo solo se il codice attività supera 032200
				if (!isMacroSettoreA) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3358",
							codice, "", "");
				}
			}
		}

		// Rigo 30 - Controllo formale del rigo (al massimo 1 casella spuntata)
		boolean[] caselleMetodo = new boolean[10];

		// Conto quante caselle sono state spuntate
		int numCaselle = 0;
		// caselleMetodo[i−1] records box i of row 30. Later checks index from 0, so
		// caselleMetodo[2] is box 3 and caselleMetodo[7] is box 8.
		for (int i=1; i<=10; i++) {
			caselleMetodo[i - 1] = dich.esisteCampo("VF030" + Util.formNum(3, i) + nMod);
			// Se la casella i-esima è stata spuntata incremento il contatore
			if (caselleMetodo[i - 1]) {
				numCaselle++;
			}
		}
		// Se è stata spuntata più di una casella emette errore
		if (numCaselle > 1) {
			// More than one box in row 30 gives 3189, and the ratio computations further down are
			// then skipped.
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3189",
					"VF030   " + nMod, "", "");
		}

		// Casella 2 incompatibile con VF061001
		codice = "VF030002" + nMod;
		// Box 2 excludes VF061001 (3240). Box 3 excludes row 60 (3241). Box 7 excludes VF062001
		// (3254).
		if (caselleMetodo[1] && dich.esisteCampo("VF061001" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3240",
					codice, "", "");
		}

		// Casella 3 incompatibile con il rigo VF060
		codice = "VF030003" + nMod;
		if (caselleMetodo[2] && dich.esisteQuadroRigaModello("VF", "060", nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3241",
					codice, "", "");
		}

		// Casella 7 incompatibile con VF062001
		codice = "VF030007" + nMod;
		if (caselleMetodo[6] && dich.esisteCampo("VF062001" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3254",
					codice, "", "");
		}

		// Righi da 31 a 37 compilati senza casella 3 spuntata
		boolean esisteSezOperazioniEsenti = false;
		// Any of rows 31 to 37 present requires box 3, otherwise 3192.
		for (int x=31; x<38; x++) {
			if (dich.esisteQuadroRigaModello("VF", Util.formNum(3, x), nMod)) {
				esisteSezOperazioniEsenti = true;
				break;
			}
		}

		if (esisteSezOperazioniEsenti && !caselleMetodo[2]) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3192",
					"VF      " + nMod, "", "");
		}

		// Al massimo una sottosezione compilata
		// Riga Occasionali
		boolean esisteImponibiliOccasionali = dich.esisteCampo("VF031002" + nMod);
		// The four sub-sections are row 31 (column 1 or 2), row 32, row 33, and rows 34 to 36.
		// Filling more than one gives 3196.
		boolean [] esisteSottosezione = new boolean [4];
		esisteSottosezione[0] = dich.esisteCampo("VF031001" + nMod) || esisteImponibiliOccasionali;
		esisteSottosezione[1]  = dich.esisteCampo("VF032001" + nMod);
		esisteSottosezione[2] = dich.esisteCampo("VF033001" + nMod);
		esisteSottosezione[3] = false;
		for (int x=34; x<37; x++) {
			if (dich.esisteQuadroRigaModello("VF", Util.formNum(3, x), nMod)) {
				esisteSottosezione[3] = true;
				break;
			}
		}

		int numSottosezioni = 0;
		// The loop stops at the second filled sub-section, so 3196 is reported at most once.
		for (int y=0; y<esisteSottosezione.length; y++) {
			if (esisteSottosezione[y]) numSottosezioni++;
			if (numSottosezioni > 1) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3196",
						"VF      " + nMod, "", "");
				break;
			}
		}

		// Row 31 imponibile and imposta must be filled together (3323).
		rc = controlloImponibileImposta("VF031", nMod, 1, 2, rc);

		// Rigo Prorata
		if (!esisteSottosezione[0] && !esisteSottosezione[1] && !esisteSottosezione[2] && caselleMetodo[2]) {
			// The pro rata percentage is computed only with box 3 set and none of rows 31 to 33
			// used. It is written into VF034010.
			codice = "VF034010" + modulo;
			// The business volume is VE050001 plus VF034005 and VF034006. The numerator and
			// denominator then adjust it with the other row-34 columns and the VE033001 less
			// VF034004 term.
			double volumeAffari = D("VE050001" + modulo) + D("VF034005" + modulo) + D("VF034006" + modulo);
			double numeratore = volumeAffari - D("VF034008" + modulo) + D("VF034001"  + modulo)
					+ D("VF034007" + modulo) + D("VF034009" + modulo)
					- (D("VE033001" + modulo) - D("VF034004" + modulo));
			double denominatore = volumeAffari - D("VF034008" + modulo)
					- D("VF034002" + modulo) - D("VF034003" + modulo);
			// A zero numerator or denominator gives 0 rather than dividing.
			double pro_rata = (denominatore != 0 && numeratore != 0 ) ? (numeratore / denominatore) * 100 : 0;
			// Adding 0.499 and cutting at the decimal point rounds up only from .501. For example
			// 75.4 becomes "75.899" and gives 75, while 75.6 becomes "76.099" and gives 76.
			String strPr = String.valueOf(pro_rata + .499);
			int index = strPr.indexOf(".");
			calcolato = (index == -1) ? Integer.parseInt(strPr) : Integer.parseInt(strPr.substring(0, index));

			// The result is clamped to the range 0 to 100. A declared value within 1 of it is
			// accepted.
			if (calcolato > 100) calcolato = 100;
			calcolato = Math.max(0, calcolato);
			inserisciCampo(codice, calcolato);
			dichiarato = L(codice);
			if (Math.abs(calcolato - dichiarato) > 1) {
				rc = d.DIA(rc, rcDgn, codFiscDichiarante, "1018", codice,
						dichiarato, calcolato);
			}
		}

		// VF035001 ammesso solo se presente VF015001
		codice = "VF035001" + nMod;
		// VF035001 without VF015001 gives 3288.
		if (dich.esisteCampo(codice) && !dich.esisteCampo("VF015001" + nMod)){
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3288",
					codice, "", "");
		}

		// Controllo VF037001, solo se compilata al massimo una sottosezione
		if (numSottosezioni<=1) {
			// With one sub-section at most, VF037001 is derived. With occasional imponibili it
			// must equal VF031002 (3206). Without rows 32 and 33 it comes from the pro rata
			// formula. Otherwise it is forced to 0 (3331).
			codice = "VF037001" + nMod;
			if (esisteImponibiliOccasionali) {
				calcolato = L("VF031002" + nMod);
				inserisciCampo(codice, calcolato);
				dichiarato = L(codice);
				if (dichiarato != calcolato) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3206",
							codice, dichiarato, calcolato);
				}
			} else if (!esisteSottosezione[1]  && !esisteSottosezione[2] ) {
				// For example VF025002 10000, VF035001 0, VF036001 0 and pro rata 80 give
				// round(10000 × 80 / 100) = 8000, with a tolerance of 1.
				calcolato = Math.round((L("VF025002" + nMod)+ L("VF035001" + nMod) - L("VF036001" + nMod) )
						* L("VF034010" + nMod) / 100.0 - L("VF035001" + nMod) + L("VF036001" + nMod));
				inserisciCampo(codice, calcolato);
				dichiarato = L(codice);
				if (Math.abs(dichiarato-calcolato) > 1) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
							dichiarato, calcolato);
				}
			} else {
				inserisciCampo(codice, 0);
				dichiarato = L(codice);
				if (dichiarato != 0) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3331", codice,
							dichiarato, "");
				}
			}
		}

		// Righi da 38 a 55 compilati senza casella 8 spuntata
		boolean esisteSezImpreseAgricole = false;
		// Any of rows 38 to 55 present requires box 8 (caselleMetodo[7]), otherwise 3195.
		for (int x=38; x<=55; x++) {
			if (dich.esisteQuadroRigaModello("VF", Util.formNum(3, x), nMod)) {
				esisteSezImpreseAgricole = true;
				break;
			}
		}

		if (esisteSezImpreseAgricole && !caselleMetodo[7]) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3195",
					"VF      " + nMod, "", "");
		}

		// Controllo congruità imponibile e imposta del rigo 38
		rc = controlloImponibileImposta("VF038", nMod, 1, 2, rc);

		// Percentuali per i controlli sulle imposte dei righi da 39 a 50
		double[] percenEsenz2 = {2, 4, 6, 7.3, 7.5, 7.65, 7.95, 8.3, 8.5, 8.8, 10, 12.3};

		// The totals are reset and reused for rows 39 to 50. Row x uses percenEsenz2[x−39], so row
		// 50 uses 12.3. VF051002 is then added to the imposta total.
		totaleImponibile = 0;
		totaleImposta = 0;

		// Inizializzo le righe da controllare
		r_iniz = 39;
		r_fin = 50;

		// Controllo congruità per ogni rigo dal VF039 al VF050
		for (int x=r_iniz; x<=r_fin; x++) {
			nRiga = Util.formNum(3, x);
			// Totale Imponibile colonna 1
			totaleImponibile += L("VF" + nRiga + "001" + nMod);
			rc = controllaImposta(rc, "VF",  x, nMod, percenEsenz2[x-39]);
			// Totale Imposta colonna 2
			totaleImposta += L("VF" + nRiga + "002" + nMod);
		}

		// Aggiungo l'imposta del rigo VF051 colonna 2
		totaleImposta += L("VF051002" + nMod);

		// Riga 52 Controllo congruità del totale imponibili
		codice = "VF052001" + nMod;
		// VF052001 and VF052002 take the row 39 to 50 totals.
		inserisciCampo(codice, totaleImponibile);
		dichiarato = L(codice);
		if (dichiarato != totaleImponibile) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, totaleImponibile);
		}

		// Riga 52 Controllo congruità del totale imposta
		codice = "VF052002" + nMod;
		inserisciCampo(codice, totaleImposta);
		dichiarato = L(codice);
		if (dichiarato != totaleImposta) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, totaleImposta);
		}

		codice = "VF053002" + nMod;
		// Se è compilato VF053002 deve essere compilato anche VF038002
		if (dich.esisteCampo(codice) && !dich.esisteCampo("VF038002" + nMod)) {
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3353",
					codice, "", "");
		}

		// Controllo VF054002 - Se la colonna 2 e' valorizzata deve essere presente almeno uno dei righi VE030, VE031, VE032
		codice = "VF054002" + modulo;
		if (dich.esisteCampo(codice) && dich.contaValorizzati(new String[] {"VE030001" + modulo, "VE031001" + modulo,
				"VE032001" + modulo}) == 0) {
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3354",
					codice, "", "");
		}

		// Riga 55 Controllo congruità del totale complessivo - colonna 2
		codice = "VF055002" + nMod;
		// VF055002 is the sum of column 2 of rows 52, 53 and 54. For example 2000 + 300 + 0 gives
		// 2300.
		calcolato = (L("VF052002" + nMod))
				+ (L("VF053002" + nMod))
				+ (L("VF054002" + nMod));
		inserisciCampo(codice, calcolato);
		dichiarato = L(codice);
		if (dichiarato != calcolato) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
					dichiarato, calcolato);
		}

		// Controlli per i righi da 60 a 62
		codice = "VF060";
		// Se entrambe le colonne sono compilate
		if (I(codice + "001" + nMod) != 0 && I(codice + "002" + nMod) != 0) {
			// Row 60 columns 1 and 2 both non-zero give 3207 on the row code padded with three
			// spaces.
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3207",
					codice + "   " + nMod, "", "");
		}

		// Rigo 62 controllo congruita' formale
		rc = controlloImponibileImposta("VF062", nMod, 1, 2, rc);

		// Il rigo VF062 non deve essere compilato se è spuntata una casella del rigo 30 diversa dalla 8
		for (int i=0; i<10; i++) {
			// Row 62 present with any row-30 box other than box 8 gives 3355 once.
			if (i != 7 && caselleMetodo[i] &&
					dich.esisteQuadroRigaModello("VF062" + modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3355",
						"VF062001" + nMod, "", "");
				break;
			}
		}

		// Controllo dei righi VF070 e VF071
		codice = "VF070002" + nMod;
		// With VF060002 present, VF070002 is forced to 0 (3360). Otherwise VF071002 is derived
		// only when at most one row-30 box is set.
		if (dich.esisteCampo("VF060002" + modulo)) {
			calcolato = 0;
			inserisciCampo(codice, calcolato);
			dichiarato = L(codice);
			if (dichiarato != calcolato) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3360",
						codice, dichiarato, calcolato);
			}
		} else {
			if (numCaselle<=1) {
				calcolato = 0;
				// The tolerance is 1 by default and drops to 0 for boxes 1, 2 and 3, whose results
				// are plain sums.
				int controllaFormale = 1; // Differenza ammessa tra dichiarato e calcolato
				// With no box, VF071002 is VF025002 plus half of VF062002 plus VF070002. For
				// example 1000 + 400 × 0.5 + 0 gives 1200. Each box selects its own base: VE026002
				// halved, VE026002 divided by 3 (integer division before rounding), VF037001, or
				// VF055002.
				if (numCaselle==0) {
					// Nessuna casella del rigo 30 spuntata
					calcolato = Math.round(L("VF025002" + nMod) + L("VF062002" + nMod) * .50
							+ L("VF070002" + nMod));
				} else if (numCaselle==1) {
					// Calcolo in base alla casella spuntata
					if (caselleMetodo[0] || caselleMetodo[1]) {
						calcolato = L("VF025002" + nMod) + L("VF070002" + nMod);
						controllaFormale = 0;
					} else if (caselleMetodo[2]) {
						calcolato = L("VF037001" + nMod) + L("VF070002" + nMod);
						controllaFormale = 0;
					} else if (caselleMetodo[3] || caselleMetodo[5] || caselleMetodo[6]) {
						calcolato = Math.round(L("VE026002" + nMod) * .50 + L("VF070002" + nMod));
					} else if (caselleMetodo[4]) {
						calcolato = Math.round(L("VE026002" + nMod) / 3 + L("VF070002" + nMod));
					} else if (caselleMetodo[7]) {
						calcolato = Math.round(L("VF055002" + nMod) + L("VF062002" + nMod) * .50
								+ L("VF070002" + nMod));
					} else if (caselleMetodo[8]) {
						calcolato = Math.round(L("VE026002" + nMod) * .50 + L("VF070002" + nMod));
					} else if (caselleMetodo[9]) {
						calcolato = Math.round(L("VE026002" + nMod) * .50 + L("VF070002" + nMod));
					}
				}

				// Controllo congruità
				codice = "VF071002" + nMod;
				inserisciCampo(codice, calcolato);
				dichiarato = L(codice);
				if (Math.abs(dichiarato - calcolato) > controllaFormale)  {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice,
							dichiarato, calcolato);
				}
			}
		}

		// Verifica dei campi e righi non ammessi
		int rcBase = codGravDatiIncoerenti;
		// The base-form checks forbid VF015001, VF034008, row-26 columns 1 to 6, every row-30 box
		// except box 3, and rows 35 to 54 apart from row 37.
		if (d.getInf().currentSystem == 0) {
			rcBase = rcAssistenza;
		}
		if (isBase()) {
			String quadro = "VF";
			// VF015001
			rc = this.verificaCampoInBase(rc, rcBase, quadro + "015001" + modulo);
			// VF034008
			rc = this.verificaCampoInBase(rc, rcBase, quadro +  "034008" + modulo);
			// VF026 colonne da 1 a 6
			for (int x=1; x<7; x++) {
				rc = this.verificaCampoInBase(rc, rcBase, quadro +  "026" + Util.formNum(3, x) + modulo);
			}

			// Caselle del rigo 30 tranne la 3
			String [] codici_non_ammessi = new String [] {"VF030001","VF030002",
					"VF030004","VF030005","VF030006","VF030007","VF030008","VF030009","VF030010"};

			for (int c=0; c<codici_non_ammessi.length; c++) {
				rc = this.verificaCampoInBase(rc, rcBase, codici_non_ammessi[c] + modulo);
			}

			// Righi da 35 a 54 escluso il 37
			for (int r=35; r<=54; r++) {
				if (r != 37) rc = verificaRigoInBase(rc, rcBase, quadro, Util.formNum(3, r), modulo);
			}
		}

		return rc;
	}

  /**
   * Checks rows 13 to 16 of one VH module. When module 1's box string lists VH, it fills columns 1
   * and 2 of those rows from the VP credit or debit.
   */
  private int precompilaVHdaVP(String nMod) {
    int rr, rc = 0;
    for (rr = 13; rr <= 16; rr++) {
      String nRiga = Util.formNum(3, rr);
      // Columns 1 and 2 both positive give 3197. Column 4 positive with any of columns 1 to 3
      // gives 3410. Here both use confirmation severity.
      if (L("VH" + nRiga + "001" + nMod) > 0 && L("VH" + nRiga + "002" + nMod) > 0) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3197", "VH" + nRiga + "001" + nMod, "", "");
      }
      if (L("VH" + nRiga + "004" + nMod) > 0 && (L("VH" + nRiga + "001" + nMod) > 0 || L("VH" + nRiga + "002" + nMod) > 0 || L("VH" + nRiga + "003" + nMod) > 0)) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3410", "VH" + nRiga + "004" + nMod, "", "");
      }
      // The prefill runs only when V1000001 of module 1 contains "VH". For a box string built by
      // compilaCaselleQuadri this means module 1 has VH.
      if (S("V1000001"+ mod1).contains("VH") && rr >= 13 && rr <= 16) {

        // Rows 13, 14 and 15 are matched to months 10, 11 and 12. Row 16 is matched to the fourth
        // quarter through controllaCreditoODebitoQuadrtoTrimestre.
        if (rr == 13) {
        	rc = controllaCreditoODebitoMese(rr, 10, 1,Integer.parseInt(nMod));
        	rc = controllaCreditoODebitoMese(rr, 10, 2,Integer.parseInt(nMod));
        }

        if (rr == 14) {
        	rc = controllaCreditoODebitoMese(rr, 11, 1,Integer.parseInt(nMod));
        	rc = controllaCreditoODebitoMese(rr, 11, 2,Integer.parseInt(nMod));
        }
        if (rr == 15) {
        	rc = controllaCreditoODebitoMese(rr, 12, 1,Integer.parseInt(nMod));
        	rc = controllaCreditoODebitoMese(rr, 12, 2,Integer.parseInt(nMod));
        }
        if (rr == 16) {
        	rc = controllaCreditoODebitoQuadrtoTrimestre(rr, 1,Integer.parseInt(nMod));
        	rc = controllaCreditoODebitoQuadrtoTrimestre(rr, 2,Integer.parseInt(nMod));
        }
      }  
    }
    return rc;
  }

  /**
   * Does the same as precompilaVHdaVP for VV, always on module 1 and gated by V1000002 containing
   * "VV". It uses the variants that consider only VP modules with VP001004.
   */
  private int precompilaVVdaVP() {
	    int rr, rc = 0;
	    for (rr = 13; rr <= 16; rr++) {
	      String nRiga = Util.formNum(3, rr);
	      if (L("VV" + nRiga + "00100000001") > 0 && L("VV" + nRiga + "00200000001") > 0) {
	        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3197", "VV" + nRiga + "00100000001", "", "");
	      }
	      if (S("V1000002" + mod1).contains("VV") && rr >= 13 && rr <= 16) {

	        if (rr == 13) {
	        	rc = controllaCreditoODebitoMeseVV(rr, 10, 1,1);
	        	rc = controllaCreditoODebitoMeseVV(rr, 10, 2,1);
	        }

	        if (rr == 14) {
	        	rc = controllaCreditoODebitoMeseVV(rr, 11, 1,1);
	        	rc = controllaCreditoODebitoMeseVV(rr, 11, 2,1);
	        }
	        if (rr == 15) {
	        	rc = controllaCreditoODebitoMeseVV(rr, 12, 1,1);
	        	rc = controllaCreditoODebitoMeseVV(rr, 12, 2,1);
	        }
	        if (rr == 16) {
	        	rc = controllaCreditoODebitoQuadrtoTrimestreVV(rr, 1,1);
	        	rc = controllaCreditoODebitoQuadrtoTrimestreVV(rr, 2,1);
	        }
	      }  
	    }
	    return rc;
	  }

  /**
   * Checks rows 1 to 17 of one VH module for incompatible columns and row 17 for paired columns.
   * In assistance it rejects VH000001 when any row exists.
   */
  private int liquidaVH(String nMod) {
    boolean isAssistenza = d.getInf().currentSystem == 0;
    boolean esisteRiga = false;
    int rr, rc = 0;
    for (rr = 1; rr <= 16; rr++) {
      String nRiga = Util.formNum(3, rr);
      if (dich.esisteQuadroRigaModello("VH", nRiga, nMod)) {
        esisteRiga = true;
      } 
      if (L("VH" + nRiga + "001" + nMod) > 0 && L("VH" + nRiga + "002" + nMod) > 0) {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3197", "VH" + nRiga + "001" + nMod, "", "");
      }
      if (L("VH" + nRiga + "004" + nMod) > 0 && (L("VH" + nRiga + "001" + nMod) > 0
    		  || L("VH" + nRiga + "002" + nMod) > 0 || L("VH" + nRiga + "003" + nMod) > 0)) {
        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3410", "VH" + nRiga + "004" + nMod, "", "");
      }
    }
    // VH017001 positive while VK001002 of the same module exceeds 11 gives 1012.
    if (L("VH017001" + nMod) > 0 && L("VK001002" + nMod) > 11) {
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1012",  "VH017001" + nMod, "", "");
    }
    if (L("VH017002" + nMod) > 0 &&  L("VH017001" + nMod) == 0) {
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3182",  "VH017001" + nMod, "", "");
    }
	if (L("VH017002" + nMod) == 0 &&  L("VH017001" + nMod) > 0) {
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3183",  "VH017002" + nMod, "", "");
    }
	if (dich.esisteQuadroRigaModello("VH", "017", nMod)) {
		esisteRiga = true;
	}
	// esisteRiga covers rows 1 to 17. In assistance, VH000001 together with any of them gives
	// 3430.
	if (isAssistenza) {
		if (esisteRiga) {
			if (dich.esisteCampo("VH000001" + nMod)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3430",  "VH000001" + nMod, "", "");
			}
		}
	}
	return rc;
  }

  /**
   * Fills one VH month field from the VP module of that month. Column 1 takes VP014002 and column
   * 2 takes VP014001, rounded. Module 1 uses VP modules without VP001005. Other modules use those
   * whose VP001005 equals their own VA001001.
   */
  private int controllaCreditoODebitoMese(int riga, int mese, int colonnaCampo, int modulo) {
	  int rc = 0;
	  boolean quadroMeseOTrimestrePresente = false, esisteMeseControllato = false;
	  String codCampo = "VH" + Util.formNum(3, riga) + Util.formNum(3, colonnaCampo) + Util.formNum(8, modulo);
	  String mod = null, codCreditoODebito = null;
	  double creditoODebito = 0.0;
	  // First pass: note whether any VP module with a month or quarter and without VP001004
	  // belongs to this VH module. If one does, a VH month with no matching VP is forced to 0.
	  if (dich.esisteQuadro("VP")) {
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if ((dich.esisteCampo("VP001001" + mod) || dich.esisteCampo("VP001002" + mod)) && !dich.esisteCampo("VP001004" + mod)) {
				  if (modulo == 1 && !dich.esisteCampo("VP001005" + mod)) {
					  quadroMeseOTrimestrePresente = true;
				  } else if (modulo > 1 && S("VP001005" + mod).equalsIgnoreCase(S("VA001001" + Util.formNum(8, modulo)))) {
					  quadroMeseOTrimestrePresente = true;
				  }
			  }
		  }
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  // Column 1 of VH takes VP014002 and column 2 takes VP014001.
			  if(colonnaCampo == 1) {
				  codCreditoODebito = "VP014002" + mod;
			  }else {
				  codCreditoODebito = "VP014001" + mod;
			  }
			  creditoODebito = D(codCreditoODebito);
			  creditoODebito = Math.round(creditoODebito);
			  // For example module 1, row 14, column 1 means month 11. A VP module with VP001001
			  // equal to 11, no VP001004 and no VP001005, and VP014002 of 350.4 gives 350, and a
			  // different declared value gets 1020.
			  if (modulo == 1 && I("VP001001" + mod) == mese && !dich.esisteCampo("VP001004" + mod) && !dich.esisteCampo("VP001005" + mod)) {
				  // CAMPO VH PER TUTTI I MODULI
				  inserisciCampo(codCampo, creditoODebito);
				  if (L(codCampo) != creditoODebito) {
					  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1020", codCampo, S(codCampo), String.valueOf(creditoODebito));
				  }
				  esisteMeseControllato = true;
			  } else if (modulo > 1 && I("VP001001" + mod) == mese && dich.esisteCampo("VP001005" + mod) && S("VP001005" + mod).equalsIgnoreCase(S("VA001001" + Util.formNum(8, modulo)))) {
				  inserisciCampo(codCampo, creditoODebito);
				  if (L(codCampo) != creditoODebito) {
					  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1020", codCampo, S(codCampo), String.valueOf(creditoODebito));
				  }
				  esisteMeseControllato = true;
			  }
		  }
		  // If this module has VP data but none for the month, the field is written as 0, and a
		  // non-zero declared value gets 1012.
		  if (quadroMeseOTrimestrePresente && !esisteMeseControllato) {
			  inserisciCampo(codCampo, 0.0);
			  if (L(codCampo) != 0) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", codCampo, S(codCampo), "");
			  }
		  }
	  }
	  return rc;
  }

  /**
   * Fills VH row 16 from the VP modules whose quarter (VP001002) is 4 or more, by summing their
   * VP014 values and rounding the total. Two such modules with 100.2 and 200.4 give 300.6, rounded
   * to 301.
   */
  private int controllaCreditoODebitoQuadrtoTrimestre(int riga, int colonnaCampo, int modulo) {
	  int rc = 0;
	  boolean quadroMeseOTrimestrePresente = false, piuModuliETrimestre = false, primoModuloETrimestre = false,esisteMese12Trimestre4=false;

	  String codCampo = "VH" + Util.formNum(3, riga) + Util.formNum(3, colonnaCampo) + Util.formNum(8, modulo);
	  String mod = null, codCreditoODebito = null;
	  double creditoODebito = 0.0, calcolato = 0.0;
	  if (dich.esisteQuadro("VP")) {
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if ((dich.esisteCampo("VP001001" + mod) || dich.esisteCampo("VP001002" + mod)) && !dich.esisteCampo("VP001004" + mod)) {
				  if (modulo == 1 && !dich.esisteCampo("VP001005" + mod)) {
					  quadroMeseOTrimestrePresente = true;
				  } else if (modulo > 1 && S("VP001005" + mod).equalsIgnoreCase(S("VA001001" + Util.formNum(8, modulo)))) {
					  quadroMeseOTrimestrePresente = true;
				  }
			  }
			  // A VP module with month 12 and quarter 4 belonging to this VH module forces the
			  // field to 0, even when quarterly sums exist.
			  if (I("VP001002" + mod) == 4 && I("VP001001" + mod) == 12 && !dich.esisteCampo("VP001004" + mod)) {
				  if (modulo == 1 && !dich.esisteCampo("VP001005" + mod)) {
					  esisteMese12Trimestre4 = true;
				  } else if (modulo > 1 && S("VP001005" + mod).equalsIgnoreCase(S("VA001001" + Util.formNum(8, modulo)))) {
					  esisteMese12Trimestre4 = true;
				  }
			  }
		  }
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if(colonnaCampo == 1) {
				  codCreditoODebito = "VP014002" + mod;
			  }else {
				  codCreditoODebito = "VP014001" + mod;
			  }
			  creditoODebito = D(codCreditoODebito);
			  // The module-1 branch excludes VP modules with VP001004 or VP001005. The branch for
			  // other modules requires VP001005 to match VA001001 but does not test VP001004.
			  if (modulo == 1 && I("VP001002" + mod) >= 4 && !dich.esisteCampo("VP001004" + mod) && !dich.esisteCampo("VP001005" + mod)) {
				  // CAMPO VH PER TUTTI I MODULI
				  calcolato += creditoODebito;
				  primoModuloETrimestre = true;
			  } else if (modulo > 1 && I("VP001002" + mod) >= 4 && S("VP001005" + mod).equalsIgnoreCase(S("VA001001" + Util.formNum(8, modulo)))) {
				  calcolato += creditoODebito;
				  piuModuliETrimestre = true;
			  }
		  }
		  calcolato = Math.round(calcolato); 
		  // Zero is forced when the module has VP data but no quarter at 4 or more, or when month
		  // 12 with quarter 4 exists. Otherwise a found quarterly sum is written and compared
		  // (1020).
		  if ((quadroMeseOTrimestrePresente && !primoModuloETrimestre && !piuModuliETrimestre) || esisteMese12Trimestre4) {
			  inserisciCampo(codCampo, 0.0);
			  if (L(codCampo) != 0) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", codCampo, S(codCampo), "");
			  }
		  } else if (primoModuloETrimestre || piuModuliETrimestre) {
			  inserisciCampo(codCampo, calcolato);
			  if (L(codCampo) != calcolato) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1020", codCampo, S(codCampo), String.valueOf(calcolato));
			  }
		  }
	  }

	  return rc;
  }

  /**
   * VV counterpart of the monthly fill, always for module 1. It uses only VP modules that carry
   * VP001004, and forces 0 when such modules exist but none is for the month.
   */
  private int controllaCreditoODebitoMeseVV(int riga, int mese, int colonnaCampo, int modulo) {
	  int rc = 0;
	  boolean esisteMeseControllato = false, esisteAlmenoUnQuadroConCasellaGruppo = false;
	  String codCampo = "VV" + Util.formNum(3, riga) + Util.formNum(3, colonnaCampo) + Util.formNum(8, modulo);
	  String mod = null, codCreditoODebito = null;
	  double creditoODebito = 0.0;
	  if (dich.esisteQuadro("VP")) {
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if (modulo == 1 && dich.esisteCampo("VP001004" + mod)) {
				  esisteAlmenoUnQuadroConCasellaGruppo = true;
			  } 
		  }
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if(colonnaCampo == 1) {
				  codCreditoODebito = "VP014002" + mod;
			  }else {
				  codCreditoODebito = "VP014001" + mod;
			  }
			  creditoODebito = D(codCreditoODebito);
			  creditoODebito = Math.round(creditoODebito);
			  if (modulo == 1 && I("VP001001" + mod) == mese && dich.esisteCampo("VP001004" + mod) ) {
				  inserisciCampo(codCampo, creditoODebito);
				  if (L(codCampo) != creditoODebito) {
					  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1020", codCampo, S(codCampo), String.valueOf(creditoODebito));
				  }
				  esisteMeseControllato = true;
			  } 
		  }
		  if (esisteAlmenoUnQuadroConCasellaGruppo && !esisteMeseControllato) {
			  inserisciCampo(codCampo, 0.0);
			  if (L(codCampo) != 0) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", codCampo, S(codCampo), "");
			  }
		  }
	  }
	  return rc;
  }

  /**
   * VV counterpart of the quarterly fill. It sums VP modules with quarter 4 or more that carry
   * VP001004 and have no VP001001. The 1012 and 1020 outcomes follow the same rule as the VH
   * version.
   */
  private int controllaCreditoODebitoQuadrtoTrimestreVV(int riga, int colonnaCampo, int modulo) {
	  int rc = 0;
	  boolean  esisteAlmenoUnQuadroConCasellaGruppo = false, primoModuloETrimestre = false,esisteMese12Trimestre4=false;
	  String codCampo = "VV" + Util.formNum(3, riga) + Util.formNum(3, colonnaCampo) + Util.formNum(8, modulo);
	  String mod = null, codCreditoODebito = null;
	  double creditoODebito = 0.0, calcolato = 0.0;
	  if (dich.esisteQuadro("VP")) {
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if (modulo == 1 && dich.esisteCampo("VP001004" + mod)) {
				  esisteAlmenoUnQuadroConCasellaGruppo = true;
			  } 
			  if (I("VP001002" + mod) == 4 && I("VP001001" + mod) == 12 ) {
				  if (dich.esisteCampo("VP001004" + mod)) {
					  esisteMese12Trimestre4 = true;
				  } 
			  }
		  }
		  for (int indmod = 1; indmod <= dich.maxModuliDaQuadro("VP"); indmod++) {
			  mod = Util.formNum(8, indmod);
			  if(colonnaCampo == 1) {
				  codCreditoODebito = "VP014002" + mod;
			  }else {
				  codCreditoODebito = "VP014001" + mod;
			  }
			  creditoODebito = D(codCreditoODebito);
			  if (modulo == 1 && I("VP001002" + mod) >= 4 && dich.esisteCampo("VP001004" + mod) && !dich.esisteCampo("VP001001" + mod)) {
				  calcolato += creditoODebito;
				  primoModuloETrimestre = true;
			  } 
		  }
		  calcolato = Math.round(calcolato); 
		  if ((!primoModuloETrimestre && esisteAlmenoUnQuadroConCasellaGruppo) || esisteMese12Trimestre4) {
			  inserisciCampo(codCampo, 0.0);
			  if (L(codCampo) != 0) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", codCampo, S(codCampo), "");
			  }
		  } else if (primoModuloETrimestre && esisteAlmenoUnQuadroConCasellaGruppo) {
			  inserisciCampo(codCampo, calcolato);
			  if (L(codCampo) != calcolato) {
				  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1020", codCampo, S(codCampo), String.valueOf(calcolato));
			  }
		  }
	  }

	  return rc;
  }

  /**
   * VJ019002 is the sum of column 2 of rows 1 to 18. Each row's column 1 and column 2 must be
   * present together (3323). For example 100 and 250 give 350.
   */
  private int liquidaVJ(String mod) {
    int rc = 0;
    String nMod = Util.formNum(8, mod);
    long calc = 0;
	String codice = "VJ019002" + nMod;
	if (assistenza) azzeraCalcolatiVJ(mod);
    for (int rr = 1; rr < 19; rr++) {
      String nRiga = Util.formNum(3, rr);	  
	  calc += L("VJ" + nRiga + "002" + nMod);
      rc = controlloImponibileImposta("VJ" + nRiga, nMod, 1, 2, rc); 
    }
	inserisciCampo(codice, calc);
	if (L(codice) != calc) 
	  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, L(codice), calc);
    return rc;
  }  

	//quadro VK
	private int liquidaVK(String mm){
		// Checks the group-liquidation data of one VK module: partita IVA, months of operation and
		// the 30-to-36 rows. It derives VK022001 and VK023001 from the difference between VK021001
		// and VK020001.
		String nMod = Util.formNum(8,mm);
		int rc = 0;
		long importoLong;
		int flagControllante = 0;
		int g_mesiDiControllo = 0;

		//azzera i calcolati del VK
		if (assistenza){
			azzeraCalcolatiVK(mm);
		}

		// The month count is read before any normalisation, so the reports on 12 and 13 see the
		// declared value.
		g_mesiDiControllo = I("VK001002"+nMod);

		if (dich.esisteQuadro("VK")){
			if (!dich.esisteCampo("VK001001"+nMod)){
				//mancata indicazione PIVA Liquidazione IVA di Gruppo
				rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1096", "VK001001"+nMod, "", "");
			}
		}

		// flagControllante becomes 2 when the partita IVA differs from VK001001, or when it
		// matches but a present VA001001 differs from VK001001. Otherwise it stays 1.
		flagControllante = 1;
		String pIva = getPartitaIVA();

		if (!pIva.trim().equals(S("VK001001"+nMod).trim())) flagControllante = 2;

		if (pIva.trim().equals(S("VK001001"+nMod).trim()) && dich.esisteCampo("VA001001"+nMod)) {
			if (!S("VA001001"+nMod).trim().equals(S("VK001001"+nMod).trim())) flagControllante = 2;
		}

		if (dich.esisteQuadro("VK")){
			// Gestisco i mesi di funzionamento del Gruppo.
			if (!dich.esisteCampo("VK001002"+nMod)){
				// A missing month count gives 1016. Thirteen months with a partita IVA different
				// from VK001001 gives 1012. Twelve or thirteen months on any module other than
				// module 1 gives 3374.
				rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1016", "VK001002"+nMod, "", "");
			}
			else {
				if (!pIva.trim().equals(S("VK001001"+nMod).trim()) && g_mesiDiControllo == 13){
					rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1012", "VK001002"+nMod, "", "");
				}
				else {
					if (((g_mesiDiControllo == 12) || (g_mesiDiControllo == 13)) && !nMod.equals(mod1)){
						rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3374", "VK001002"+nMod, "", "");
					}
				}
			}
		}

		// Module 1 must not carry VK001004 (3418). On other modules a month count above 11 gives
		// 3432, and without VK001004 each of rows 30 to 36 column 1 gives 3433.
		if (nMod.equals("00000001")){
			if (dich.esisteCampo("VK001004"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3418", "VK001004"+nMod,"", "");
		}
		else {
			if (I("VK001002"+nMod) > 11) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3432", "VK001004"+nMod,"", "");
			if (!dich.esisteCampo("VK001004"+nMod)){
				if (dich.esisteCampo("VK030001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK030001"+nMod, "", "");
				if (dich.esisteCampo("VK031001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK031001"+nMod, "", "");
				if (dich.esisteCampo("VK032001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK032001"+nMod, "", "");
				if (dich.esisteCampo("VK033001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK033001"+nMod, "", "");
				if (dich.esisteCampo("VK034001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK034001"+nMod, "", "");
				if (dich.esisteCampo("VK035001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK035001"+nMod, "", "");
				if (dich.esisteCampo("VK036001"+nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3433", "VK036001"+nMod, "", "");
			}
		}

		// Thirteen months combined with flagControllante 2 gives 3294.
		if ((g_mesiDiControllo == 13) && (flagControllante == 2)){
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3294", "VK001002"+nMod, String.valueOf(g_mesiDiControllo), "");
		}

		//mesi non indicati o oltre 12: si considera l'anno intero
		if (g_mesiDiControllo == 0 || g_mesiDiControllo >= 13){
			// A month count of 0 or 13 and above is treated as 12 from here on. So a declared 13
			// allows VK028001 and makes rows 30 to 36 forbidden.
			g_mesiDiControllo = 12;
		}

		// A negative difference moves into VK023001 and VK022001 becomes 0. For example 500 − 800
		// gives VK022001 0 and VK023001 300.
		importoLong = L("VK021001"+nMod) - L("VK020001"+nMod);
		long g_nreportI = 0;

		if (importoLong < 0){
			g_nreportI = Math.abs(importoLong);
			importoLong = 0;
		}

		String t = "VK022001"+nMod;
		inserisciCampo(t, importoLong);
		long impo = L(t);

		if (impo != importoLong)
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1018", t, impo, importoLong);

		t = "VK023001"+nMod;
		inserisciCampo(t, g_nreportI);
		impo = L(t);

		if (impo != g_nreportI)
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1018", t, impo, g_nreportI);

		//Proseguo quadro VK
		//il credito non può essere superiore a quello della dichiarazione
		if (L("VK024001"+nMod) > L("VK023001"+nMod))
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3215", "VK024001"+nMod, L("VK024001"+nMod), L("VK023001"+nMod));

		// VK024001 may not exceed VK023001 (3215). VK025001 may not exceed VK023001 less VK024001
		// (3222).
		if (L("VK025001"+nMod) > (L("VK023001"+nMod) - L("VK024001"+nMod)))
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3222", "VK025001"+nMod, L("VK025001"+nMod), (L("VK023001"+nMod) - L("VK024001"+nMod)));

		// VK028001 is allowed only when the normalised month count is 12 (3419).
		if (dich.esisteCampo("VK028001"+nMod) && (g_mesiDiControllo != 12) ){
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3419", "VK028001"+nMod, "", "");
		}

		//campi da 30 in poi
		if (g_mesiDiControllo == 12) {
			// With twelve months, rows 30 to 36 column 1 give 3223. VK000001 is written as 0 and
			// then reported with 3223 at confirmation severity if it still exists.
			String riga = "";

			for (int r = 30; r < 37; r++) {
				riga = Util.formNum(3, r);
				if (dich.esisteCampo("VK" + riga + "001" + nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3223", "VK" + riga + "001" + nMod, "", "");
			}

			long zero = 0;
			inserisciCampo("VK000001"+nMod, zero);
			if (dich.esisteCampo("VK000001"+nMod)) rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "3223", "VK000001"+nMod, "", "");
		}

		// VK036001 is allowed only with eleven months. Otherwise 3255 is reported at
		// WARNING_CONTROLLI.
		if (dich.esisteCampo("VK036001"+nMod) && (g_mesiDiControllo != 11)){
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, this.codFiscDichiarante, "3255", "VK036001"+nMod, "", "");
		}

		return rc;
	}

	//quadro VO
	private int liquidaVO(String mm){
		// All VO checks report pairs of columns that must not both be filled, at WARNING_CONTROLLI
		// severity.
		int rc = 0;
		String riga, nMod = Util.formNum(8,mm);
		// For each listed row, columns 1 and 2 exclude each other (3239).
		int[] nRighe = {2,4,5,6,7,8,12,14,20,21,22,23,25,30,31,32,40,50};

		for (int rr=0;rr<nRighe.length;rr++){
			riga = Util.formNum(3,nRighe[rr]);
			// Row 3 pairs columns 1 and 2, 3 and 4, and 5 and 6. Row 9 pairs 1 and 4, and 3 and 5.
			// Each gives 3239 on the row code.
			if (dich.esisteCampo("VO"+riga+"001"+nMod) && dich.esisteCampo("VO"+riga+"002"+nMod))
				rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, this.codFiscDichiarante, "3239", "VO"+riga+"001"+nMod, "", "");
		}

		//campo 3  controllo incrociato > 1
		if ((dich.esisteCampo("VO003001"+nMod) && dich.esisteCampo("VO003002"+nMod)) ||
			(dich.esisteCampo("VO003003"+nMod) && dich.esisteCampo("VO003004"+nMod)) ||
			(dich.esisteCampo("VO003005"+nMod) && dich.esisteCampo("VO003006"+nMod)))
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, this.codFiscDichiarante, "3239", "VO003   "+nMod, "", "");
		//campo 9
		if ((dich.esisteCampo("VO009001"+nMod) && dich.esisteCampo("VO009004"+nMod)) ||
			(dich.esisteCampo("VO009003"+nMod) && dich.esisteCampo("VO009005"+nMod)))
			rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, this.codFiscDichiarante, "3239", "VO009   "+nMod, "", "");

		//campo 10
		for (int cc=1;cc<29;cc++){
			// Rows 10 and 11 may not both fill the same column, for columns 1 to 28 (3244).
			if (dich.esisteCampo("VO010"+Util.formNum(3,cc)+nMod) && dich.esisteCampo("VO011"+Util.formNum(3,cc)+nMod))
				rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, this.codFiscDichiarante, "3244", "VO010"+Util.formNum(3,cc)+nMod, "", "");
		}

		return rc;
	}

	//quadro VS
	private int liquidaVS(){
		//azzera i calcolati del VS
		if (assistenza) azzeraCalcolatiVS();

		// Validates rows 1 to 12 of every VS module and sums column 10 of all of them into
		// VS020001 of module 1.
		int maxMod = dich.maxModuliDaQuadro("VS");
		int rc = 0;
		long sommaColonna = 0l;

		for (int i = 1; i <= maxMod; i++) {
			String nMod = Util.formNum(8, i);
			String riga = "";

			for (int rr = 1; rr < 13; rr++) {
				riga = Util.formNum(3, rr);
				// A present row needs column 1 (3272) and column 3 (3274). Column 9 needs column
				// 10 (3278). Column 11 equal to 6 needs column 12 (3387).
				if (dich.esisteQuadroRigaModello("VS" + riga + nMod)) {
					if (!dich.esisteCampo("VS" + riga + "001" + nMod)) rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3272", "VS" + riga + "001" + nMod, "", "");
					if (!dich.esisteCampo("VS" + riga + "003" + nMod)) rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "3274", "VS" + riga + "003" + nMod, "", "");
					if (!dich.esisteCampo("VS" + riga + "010" + nMod) && dich.esisteCampo("VS" + riga + "009" + nMod)) rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "3278", "VS" + riga + "009" + nMod, "", "");
					if ((L("VS" + riga + "011" + nMod) == 6) && !dich.esisteCampo("VS" + riga + "012" + nMod)) rc = d.DIA(rc, this.codGravConferma, this.codFiscDichiarante, "3387", "VS" + riga + "009" + nMod, "", "");
					sommaColonna += L("VS" + riga + "010" + nMod);
				}
			}
		}

		// For example column 10 values of 400 and 600 across two modules give VS020001 1000.
		inserisciCampo("VS020001"+"00000001",sommaColonna);
		if(L("VS020001"+"00000001") != sommaColonna) {
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "1018",  "VS020001"+"00000001", L("VS020001"+"00000001"), sommaColonna);
		}

		// VS021001 of 1 or less gives 3250.
		if (L("VS021001"+"00000001") <= 1) {
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3250", "VS021001"+"00000001",
					L("VS021001"+"00000001"), "");
		}

		String quadroRigo = "VS023";
		// Row 23 holds code and amount pairs, checked for module 1 by
		// controllaCodiciImportiSospesi.
		rc = controllaCodiciImportiSospesi(mod1,rc, quadroRigo);

		return rc;
	}

	//quadro VV
	private int liquidaVV(){
		// This local shadows the assistenza field and follows currentSystem 0 only, so the
		// VV000001 check depends on the system and not on the entry point.
		boolean assistenza = (d.getInf().currentSystem == 0);
		boolean esisteR = false;
		int rc = 0;

		for (int rr=1;rr<17;rr++){
			String riga = Util.formNum(3,rr);

			// esisteR records whether any of rows 1 to 16 exists. Row 17 is added further down.
			if (dich.esisteQuadroRigaModello("VV", riga, "00000001")) esisteR = true;

			//campo 1 e 2
			if (L("VV"+riga+"001"+"00000001") > 0  && L("VV"+riga+"002"+"00000001") > 0){
				// Columns 1 and 2 of any row both positive give 3197.
				rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3197", "VV"+riga+"001"+"00000001", "", "");
			}
		}

		//precompilo VV con i dati del VP
		if (dich.esisteQuadro("VP")) precompilaVVdaVP();

		//le colonne 1 e 2 della riga 17 vanno indicate insieme
		if (L("VV017001"+"00000001") == 0 && L("VV017002"+"00000001") > 0){
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3182", "VV017002"+"00000001", "", "");
		}
		if (L("VV017001"+"00000001") > 0 && L("VV017002"+"00000001") == 0){
			rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3183", "VV017001"+"00000001", "", "");
		}

		//controllo se esiste la riga 017
		if (dich.esisteQuadroRigaModello("VV","017","00000001")) esisteR = true;
		// On system 0, VV000001 together with any VV row gives 3431.
		if (assistenza && esisteR && dich.esisteCampo("VV000001"+"00000001")){
			 rc = d.DIA(rc, this.codGravDatiIncoerenti, this.codFiscDichiarante, "3431", "VV000001"+"00000001", "", "");
		}

		return rc;
	}

	//somma del VQ di gruppo
	private long sommaVQGruppo(){
		// Sums column 8 of every VQ row 1 to 5 whose column 11 is 1, across all VQ modules.
		// VW031001 is checked against this total.
		int maxMod = dich.maxModuliDaQuadro("VQ");
		String nMod = "";
		long calcolato = 0;
		String nCampo = null;

		for (int mm=1;mm<=maxMod;mm++){
			nMod = Util.formNum(8, mm);

			for (int rr=1;rr<=5;rr++){
				String riga = Util.formNum(3,rr);

				nCampo = "VQ" + riga + nMod;

				if (dich.esisteQuadroRigaModello(nCampo)) {
					if (I("VQ" + riga + "011" + nMod) == 1) {
						calcolato += L("VQ" + riga + "008" + nMod);
					}
				}
			}
		}

		return(calcolato);
	}

	/**
	 * Calcola il risultato (ed esegue i controlli) della dichiarazione relativa
	 * al quadro VW Se viene attivata l'assistenza (assistenza = true), vengono
	 * calcolate tutte le caselle del quadro con possibilita' di liquidare
	 * caselle erroneamente compilate.
	 */
	private int liquidaVW(boolean liquidaDaVX) {
		// Computes the group prospetto VW for module 1 and checks each result as it is written.
		// Each later step reads the fields written before it, so the order of the blocks matters.
		int rc = 0;
		long debito = 0L;
		long credito = 0L;
		String codice = "";
		long dichiarato = 0L;
		String nMod = Util.formNum(8, 1);
		String appoggio1 = nMod;
		String modulo = mod1;
		String codcolonna1 = "";
		String codcolonna2 = "";
		long VWcalc = 0L;
		long VWcalcW30 = 0L;
		long VQcalc = 0L;
		long saldoIva = 0L;
		long condizColonna1 = 0L;
		long condizColonna2 = 0L;
		long saldoSezione = 0L;

		if (assistenza)
			azzeraCalcolatiVW();

		// A negative VW001001 less VW002001 becomes credit. For example 300 − 800 gives VW003001 0
		// and VW004001 500.
		debito = L("VW001" + "001" + mod1) - L("VW002" + "001" + mod1);
		credito = 0L;
		if (debito < 0) {
			credito = java.lang.Math.abs(debito);
			debito = 0L;
		}

		codice = "VW003" + "001" + mod1;
		inserisciCampo(codice, debito);
		dichiarato = L(codice);
		if (dichiarato != debito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, debito);

		codice = "VW004" + "001" + nMod;
		inserisciCampo(codice, credito);
		dichiarato = L(codice);
		if (dichiarato != credito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, credito);

		// VW028001 is the VN column-3 total for rows whose column 2 is 1, as calcolaVW30 computes
		// it, plus VW028002.
		VWcalc = calcolaVW30();
		VWcalc = VWcalc + L("VW028" + "002" + mod1);
		inserisciCampo("VW028" + "001" + mod1, VWcalc);
		if (VWcalc != L("VW028" + "001" + mod1))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018",
					"VW028" + "001" + mod1, L("VW028" + "001" + mod1), VWcalc);

		VWcalcW30 = 0l;
		// VW030001 is the larger of VW030002 and the sum of columns 3 to 5 (3420). For example 900
		// against 200 + 300 + 100 gives 900.
		VWcalcW30 = Math.max(L("VW030" + "002" + mod1), L("VW030" + "003" + mod1)
				+ L("VW030" + "004" + mod1) + L("VW030" + "005" + mod1));
		codice = "VW030" + "001" + nMod;
		inserisciCampo(codice, VWcalcW30);
		if (VWcalcW30 != L(codice))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3420", codice, L(codice), VWcalcW30);

		codice = "VW031" + "001" + mod1;
		// VW031001 must equal the VQ group total from sommaVQGruppo.
		VQcalc = sommaVQGruppo();
		inserisciCampo(codice, VQcalc);
		if (L(codice) != VQcalc)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), VQcalc);

		// The balance adds VW003001 and VW020001 to VW024001, and subtracts VW004001, VW025001 to
		// VW029001, VW030001 and VW031001. A positive balance goes to VW032001.
		debito = L("VW003" + "001" + modulo) + L("VW020" + "001" + modulo) + L("VW021" + "001" + modulo)
				+ L("VW022" + "001" + modulo) + L("VW023" + "001" + modulo) + L("VW024" + "001" + modulo)
				- (L("VW004" + "001" + modulo) + L("VW025" + "001" + modulo) + L("VW026" + "001" + modulo)
						+ L("VW027" + "001" + modulo) + L("VW028" + "001" + modulo) + L("VW029" + "001" + modulo)
						+ L("VW030" + "001" + modulo) + L("VW031" + "001" + modulo));

		credito = 0L;
		// saldoIva keeps the signed balance for the row-41 checks below.
		saldoIva = debito;
		if (debito < 0) {
			credito = java.lang.Math.abs(debito);
			debito = 0L;
		}

		codcolonna1 = "VW032" + "001" + modulo;
		inserisciCampo(codcolonna1, debito);
		dichiarato = L(codcolonna1);
		if (dichiarato != debito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codcolonna1, dichiarato, debito);

		saldoSezione = 0l;
		if (credito > 0) {
			// When in credit, the balance is recomputed with VW030 columns 3 to 5 instead of
			// VW030001. For example with VW030002 900 and columns summing to 600, the credit
			// shrinks by 300.
			saldoSezione = L("VW003" + "001" + modulo) + L("VW020" + "001" + modulo) + L("VW021" + "001" + modulo)
					+ L("VW022" + "001" + modulo) + L("VW023" + "001" + modulo) + L("VW024" + "001" + modulo)
					- (L("VW004" + "001" + modulo) + L("VW025" + "001" + modulo) + L("VW026" + "001" + modulo)
							+ L("VW027" + "001" + modulo) + L("VW028" + "001" + modulo) + L("VW029" + "001" + modulo)
							+ L("VW030" + "003" + modulo) + L("VW030" + "004" + modulo) + L("VW030" + "005" + modulo)
							+ L("VW031" + "001" + modulo));
			if (saldoSezione < 0) {
				credito = java.lang.Math.abs(saldoSezione);
			} else {
				credito = 0l;
			}
		}
		codice = "VW033" + "001" + appoggio1;
		inserisciCampo(codice, credito);
		dichiarato = L(codice);
		if (dichiarato != credito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, credito);

		// VW038001 and VW039001 split VW032001 + VW036001 − VW033001 − VW034001 into debit and
		// credit.
		debito = L("VW032" + "001" + modulo) + L("VW036" + "001" + modulo) - L("VW033" + "001" + modulo)
				- L("VW034" + "001" + modulo);

		credito = 0L;
		if (debito < 0) {
			credito = java.lang.Math.abs(debito);
			debito = 0l;
		}
		codice = "VW038" + "001" + mod1;
		inserisciCampo(codice, debito);
		dichiarato = L(codice);
		if (dichiarato != debito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, debito);

		codice = "VW039" + "001" + appoggio1;
		inserisciCampo(codice, credito);
		dichiarato = L(codice);
		if (dichiarato != credito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, dichiarato, credito);

		codcolonna1 = "VW041" + "001" + modulo;
		// Row 41 is written only when the balance is negative. Column 1 is VW030002 less columns 3
		// to 5 when positive. Column 2 is the absolute balance less VW033001 when positive.
		condizColonna1 = L("VW030" + "002" + modulo) - (L("VW030" + "003" + modulo) + L("VW030" + "004" + modulo)
				+ L("VW030" + "005" + modulo));

		if (saldoIva < 0 && condizColonna1 > 0L) {
			inserisciCampo(codcolonna1, condizColonna1);
			if (L(codcolonna1) != condizColonna1)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codcolonna1, S(codcolonna1),
						condizColonna1);
		}

		codcolonna2 = "VW041" + "002" + modulo;
		condizColonna2 = java.lang.Math.abs(saldoIva) - L("VW033" + "001" + modulo);
		if (saldoIva < 0 && condizColonna2 > 0L) {
			inserisciCampo(codcolonna2, condizColonna2);
			if (L(codcolonna2) != condizColonna2)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codcolonna2, S(codcolonna2),
						condizColonna2);
		}

		// In assistance the box strings of module 1 are rebuilt and VV is recomputed after VW.
		if (assistenza) {
			this.compilaCaselleQuadri(modulo);
			liquidaVV();
		}

		return rc;
	}

	/**
	 * Azzera tutte le caselle calcolate del quadro VW.
	 */
	private void azzeraCalcolatiVW() {
		// Zeroes every field that liquidaVW derives, so no calculated value survives from an
		// earlier run.
		inserisciCampo("VW003" + "001" + mod1, 0.0);
		inserisciCampo("VW004" + "001" + mod1, 0.0);
		inserisciCampo("VW030" + "001" + mod1, 0.0);
		inserisciCampo("VW032" + "001" + mod1, 0.0);
		inserisciCampo("VW033" + "001" + mod1, 0.0);
		inserisciCampo("VW038" + "001" + mod1, 0.0);
		inserisciCampo("VW039" + "001" + mod1, 0.0);
		inserisciCampo("VW041" + "001" + mod1, 0.0);
		inserisciCampo("VW041" + "002" + mod1, 0.0);
	}

	/**
	 * Azzera tutte le caselle calcolate del quadro VY.
	 */
	private void azzeraCalcolatiVY() {
		// Zeroes the two VY fields that liquidaVY derives from VW.
		inserisciCampo("VY001" + "001" + mod1, 0.0);
		inserisciCampo("VY002" + "001" + mod1, 0.0);
	}

	/**
	 * Calcola il risultato (ed esegue i controlli) della dichiarazione relativa
	 * al quadro VT
	 */
	private int liquidaVT() {
		// Checks VT for module 1. Row 1 columns 1 and 2 must equal the sum of their split columns,
		// and columns 3 and 4 must equal the sums of rows 2 to 22.
		int rc = 0;
		String nMod = Util.formNum(8, 1);
		String nRiga = " ";
		long mioVT001001 = 0;
		long mioVT001002 = 0;
		long mioVT001003 = 0;
		long mioVT001004 = 0;
		String campoRipartizComp = "";
		String campoRipartizCompImposta = "";

		// VT001001 must equal VT001003 plus VT001005. The mismatch (3320) is reported on VT001005
		// when that field is positive, else on VT001003. Column 2 follows the same rule with
		// columns 4 and 6 (3305).
		mioVT001001 = L("VT001003" + nMod) + L("VT001005" + nMod);
		mioVT001002 = L("VT001004" + nMod) + L("VT001006" + nMod);
		campoRipartizComp = "VT001003" + nMod;
		if (L("VT001005" + nMod) > 0)
			campoRipartizComp = "VT001005" + nMod;
		campoRipartizCompImposta = "VT001004" + nMod;
		if (L("VT001006" + nMod) > 0)
			campoRipartizCompImposta = "VT001006" + nMod;

		if (mioVT001001 != L("VT001001" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3320", campoRipartizComp, mioVT001001,
					L("VT001001" + nMod));
		}
		if (mioVT001002 != L("VT001002" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3305", campoRipartizCompImposta, mioVT001002,
					L("VT001002" + nMod));
		}

		// Column 1 of rows 2 to 22 must add up to VT001003 (3319), and column 2 to VT001004
		// (3306). Both are reported on row 2.
		for (int i = 2; i <= 22; i++) {
			nRiga = Util.formNum(3, i);
			mioVT001003 += L("VT" + nRiga + "001" + nMod);
			mioVT001004 += L("VT" + nRiga + "002" + nMod);
		}

		if (mioVT001003 != L("VT001003" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3319", "VT002001" + nMod, mioVT001003,
					L("VT001003" + nMod));
		}
		if (mioVT001004 != L("VT001004" + nMod)) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3306", "VT002002" + nMod, mioVT001004,
					L("VT001004" + nMod));
		}
		return rc;
	}

	/**
	 * Calcola il risultato (ed esegue i controlli) della dichiarazione relativa
	 * al quadro VY Se viene attivata l'assistenza (assistenza = true), vengono
	 * calcolate tutte le caselle del quadro con possibilita' di liquidare
	 * caselle erroneamente compilate.
	 */
	private int liquidaVY() {
		// Derives VY001001 and VY002001 from the VW results and checks the credit breakdown, the
		// group-transfer column and the row-6 pair.
		int rc = 0;
		String nMod = Util.formNum(8, 1);
		boolean isGruppoIva = false;
		String daTrasferireAlGruppoIva = "";
		long mioVY001001Calc = 0;
		long mioVY002001Calc = 0;
		long appoggio = 0;
		String codice = "";
		long dichiarato = 0;
		long creditoDaRipartire = 0;
		long creditoRipartito = 0;
		String codErr = "";
		long limite = 0;
		String quadroRiga = "";
		String codicecampo1 = "";
		boolean esistecampo1 = false;
		boolean esistecampo2 = false;

		if (assistenza)
			azzeraCalcolatiVY();

		// The prospetto congruence runs first, with codGravDatiIncoerenti, and its rc starts the
		// accumulation.
		rc = liquidaCongruenzaProspettoIva26PR(codGravDatiIncoerenti, "VY");

		// A positive VW038001 − VW039001 − VW040001 is debit in VY001001, otherwise its negation
		// is credit in VY002001. For example 500 − 0 − 700 gives VY002001 200.
		appoggio = L("VW038" + "001" + mod1) - L("VW039" + "001" + mod1) - L("VW040" + "001" + mod1);
		if (appoggio > 0L)
			mioVY001001Calc = appoggio;
		else
			mioVY002001Calc = -appoggio;

		inserisciCampo("VY001" + "001" + mod1, mioVY001001Calc);
		// A computed debit above 10 must match exactly. At 10 or below a declared 0 is accepted.
		// For example computed 8 passes with 0 or 8 declared and gives 3277 with 5.
		if (mioVY001001Calc > 10L) {
			if (mioVY001001Calc != L("VY001" + "001" + mod1))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "VY001" + "001" + mod1,
						L("VY001" + "001" + mod1), mioVY001001Calc);
		} else if (L("VY001" + "001" + mod1) != mioVY001001Calc && L("VY001" + "001" + mod1) != 0L)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3277", "VY001" + "001" + mod1,
					L("VY001" + "001" + mod1), mioVY001001Calc);

		inserisciCampo("VY002" + "001" + mod1, mioVY002001Calc);
		if (mioVY002001Calc != L("VY002" + "001" + mod1))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "VY002" + "001" + mod1,
					L("VY002" + "001" + mod1), mioVY002001Calc);

		// The credit to distribute is VY002001 plus VY003001. The credit distributed is VY004001 +
		// VY005001 + VY006002, and the two must match (3295).
		creditoDaRipartire = L("VY002" + "001" + nMod) + L("VY003" + "001" + mod1);
		creditoRipartito = L("VY004" + "001" + nMod) + L("VY005" + "001" + mod1) + L("VY006" + "002" + mod1);

		// VA011001 equal to 1 marks a VAT group.
		isGruppoIva = (I("VA011" + "001" + mod1) == 1);

		daTrasferireAlGruppoIva = "VY002" + "002" + mod1;
		// VY002002 may not exceed VY002001 (4599), and must be 0 outside a group (1300).
		if (L(daTrasferireAlGruppoIva) > L("VY002" + "001" + mod1))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "4599", daTrasferireAlGruppoIva, "", "");
		if (!isGruppoIva && L(daTrasferireAlGruppoIva) != 0L)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", daTrasferireAlGruppoIva, "", "");

		codErr = "3295";
		// In a group, the credit to distribute becomes VY002001 less VY002002, and a mismatch is
		// reported with 4598 instead.
		if (isGruppoIva) {
			creditoDaRipartire = L("VY002" + "001" + nMod) - L("VY002" + "002" + mod1);
			codErr = "4598";
		}
		if (creditoDaRipartire != creditoRipartito)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, codErr, "VY004" + "001" + mod1, creditoRipartito,
					creditoDaRipartire);

		// VY004002 may not exceed VY004001 (3235), and is also compared with 2000000 (1027).
		codice = "VY004" + "002" + nMod;
		dichiarato = L(codice);
		if (dichiarato > L("VY004" + "001" + nMod))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3235", codice, dichiarato, "");

		limite = 2000000L;
		if (dichiarato > limite)
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", codice, dichiarato, limite);

		limite = 2000000L;
		if (dichiarato > limite)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1027", codice, dichiarato, limite);

		codice = "VY004" + "003" + mod1;
		dichiarato = L(codice);
		// VY004003 equal to 1 needs a non-zero VY004001 and a group (1300).
		if (dichiarato == 1L
				&& (L("VY004" + "001" + mod1) == 0L || !isGruppoIva))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", codice, dichiarato, "");

		quadroRiga = "VY006";
		codicecampo1 = quadroRiga + "001" + mod1;
		esistecampo1 = dich.esisteCampo(codicecampo1);
		esistecampo2 = dich.esisteCampo(quadroRiga + "002" + mod1);
		// VY006 columns 1 and 2 must be filled together (3363).
		if ((esistecampo1 && !esistecampo2) || (!esistecampo1 && esistecampo2))
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3363", codicecampo1, "", "");

		return rc;
	}

	/**
	 * Implementa il metodo di interfaccia.
	 * 
	 * @param quadro : Quadro.
	 * @return Valore intero.
	 */
	@Override
	public int numeroModuliQuadro(final String quadro) {
		// Returns the last module code of the quadro, parsed as an integer, or 1 when the quadro
		// is absent.
		int numMaxMod = 1;
		if (dich.esisteQuadro(quadro))
			numMaxMod = Integer.parseInt(dich.ricavaModuliDaQuadro(quadro).lastElement());
		return numMaxMod;
	}

	/**
	 * Ricerca dichiarativa dei moduli max rilevati sui diversi quadri
	 */
	private int maxModuliIVA() {
		// Highest module number among the ten listed quadri, never less than 1. liquidaVL and
		// determinaModuliVLSezII_III iterate up to it.
		String quadro = "";
		int moduloMax = 1;
		int modulo = 0;
		String[] quadri = { "VA", "VB", "VC", "VE", "VF", "VH", "VJ", "VK", "VL", "VO" };

		for (int rr = 0; rr < quadri.length; rr++) {
			quadro = quadri[rr];
			if (dich.esisteQuadro(quadro)) {
				modulo = Integer.parseInt(dich.ricavaModuliDaQuadro(quadro).lastElement());
			} else
				modulo = 0;
			if (modulo > moduloMax)
				moduloMax = modulo;
		}
		return moduloMax;
	}

	/**
	 * Ricerca dichiarativa dei moduli max rilevati su VA
	 */
	public int maxModuliDaQuadroVA() {
		// Like maxModuliIVA but for VA only, counting a module only when one of its rows 1 to 15
		// exists.
		String quadro = "VA";
		int modulo = 0;
		int moduloMax = 1;
		Vector<String> moduliVA = dich.ricavaModuliDaQuadro(quadro);
		for (int indice = 0; indice < moduliVA.size(); indice++) {
			if (esisteQuadroVAModulo(moduliVA.elementAt(indice)))
				modulo = Integer.parseInt(moduliVA.elementAt(indice));
			else
				modulo = 0;
			if (modulo > moduloMax)
				moduloMax = modulo;
		}
		return moduloMax;
	}

	/**
	 * Costruisce il vettore di moduli relativi a VL Sezione II che hanno
	 * liquidato
	 */
	public Vector<String> ricavaModuliDaLsez2() {
		// Returns the module codes chosen by determinaModuliVLSezII_III, in the order its keys
		// enumerate.
		OrderedHashtable<String, Long> moduli_da_liquidare = determinaModuliVLSezII_III();
		Enumeration<String> moduli = moduli_da_liquidare.keys();
		Vector<String> moduli_sez2 = new Vector<String>();
		while (moduli.hasMoreElements())
			moduli_sez2.add(moduli.nextElement());
		return moduli_sez2;
	}

	/**
	 * Valorizza le costanti sulla base dei quali viene effettuata la
	 * liquidazione della dichiarazione.
	 */
	private void valorizzaCostanti() {
		// Publishes the assistenza flag and resets the diagnostics with d.azzeraRC. Every entry
		// point calls it before checking.
		d.getInf().ASSISTENZA = assistenza;
		String className = getClass().getSimpleName();
		// The presentation year is 2000 plus the last two characters of the simple class name, so
		// a class name ending in 21 gives 2000 + 21. The reference year is one less. Renaming the
		// class changes every year-based check.
		int anno = 2000 + Integer.parseInt(className.substring(className.length() - 2, className.length()));
		d.getInf().setAnnoPresentazione(anno);
		d.getInf().setAnnoRiferimento(d.getInf().getAnnoPresentazione() - 1);
		d.azzeraRC();
		// CONFERMA follows BI(8), 8 when it is 1 and 14 otherwise. WARNING_CONTROLLI becomes 16
		// only in assistance.
		if (BI(8) == 1)
			d.getInf().CONFERMA = 8;
		else
			d.getInf().CONFERMA = 14;
		if (assistenza)
			d.getInf().WARNING_CONTROLLI = 16;
	}

	/**
	 * Checks one VA module: its partita IVA and continuation fields, the activity code, the
	 * bankruptcy and carica rules, the paired rows 5 and 12, and the row-16 code pairs.
	 */
	private int liquidaCongruenzaModuloVA( int rcAssistenza, String modulo) {
		// rcDgn is the assistance severity on system 0 and codGravDatiIncoerenti elsewhere.
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		int rc = 0, i;
		modulo = Util.formNum( 8, modulo);
		String codice = "VA001001" + modulo, valore = "";
		boolean esistePIVA = dich.esisteCampo( codice);
		boolean continuaAttiv = dich.esisteCampo("VA001002" + modulo);
		boolean isPrimoModulo = modulo.equals( mod1);
		boolean isBase = isBase();
		// In base form row 1 is forbidden as a whole. Otherwise VA001001 is not allowed on module
		// 1 (3299). On later modules it may not repeat the taxpayer's own partita IVA (3203).
		if (isBase) {
			rc = verificaRigoInBase( rc, rcDgn, "VA", "001", modulo);
		} else {
			if (esistePIVA) {
			  if (isPrimoModulo) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3299", codice, "", "");
			  else {
				String partitaIva = getPartitaIVA();
			    String vA001001 = S(codice);
			    if (vA001001.equals(partitaIva) && !vA001001.equals("13756881002")) 
				  rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3203", codice, partitaIva, "");
			  }
			} else if (continuaAttiv) {
			  // VA001002 without VA001001 gives 3252.
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3252", "VA001002" + modulo, "", "");
			}
			
			// VA001003 excludes both VA001001 (3269) and VA001002 (3270). Without VA001003,
			// VA001004 gives 3296.
			codice = "VA001003" + modulo;
			if (dich.esisteCampo( codice)) {
			  if (esistePIVA)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3269", codice, "", "");
			  if (continuaAttiv)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3270", codice, "", "");
			} else {
			  codice = "VA001004" + modulo;
			  if (dich.esisteCampo( codice))
			    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3296", codice, "", "");
			}
		}
		// An unknown activity code gives 1102 at severity 16. A known one has its description
		// written into VA0020A1.
		codice = "VA002001" + modulo;
		valore = S(codice);
		if (dich.esisteCampo(codice)) {
			if (!Util.esisteCodAtt(valore)) {
			  rc = d.DIA(rc, 16, codFiscDichiarante, "1102", codice, valore, "");
			} else {
			  inserisciCampo( "VA0020A1" + modulo, Util.restituisciDescrizioneCodAtt(valore));
			}
		}

		// nonSoloVD lists the quadri that require an activity code on modules after the first.
		// nonSoloVO lists those that require it on module 1, so a module 1 with only VO needs
		// none.
		boolean nonSoloVD = false, nonSoloVO = false;
		if ( dich.esisteQuadroModulo("VC"+modulo) || dich.esisteQuadroModulo("VE"+modulo) ||
			 dich.esisteQuadroModulo("VF"+modulo) || dich.esisteQuadroModulo("VH"+modulo) ||
			 dich.esisteQuadroModulo("VJ"+modulo) || dich.esisteQuadroModulo("VK"+modulo) ||
			 dich.esisteQuadroModulo("VL"+modulo) || dich.esisteQuadroModulo("VO"+modulo) ) 
			nonSoloVD = true;
		if ( esisteQuadroVAModulo( modulo) || dich.esisteQuadroModulo("VB"+modulo) || dich.esisteQuadroModulo("VC"+modulo) ||
			 dich.esisteQuadroModulo("VD"+modulo) || dich.esisteQuadroModulo("VE"+modulo) || dich.esisteQuadroModulo("VF"+modulo) ||
			 dich.esisteQuadroModulo("VG"+modulo) || dich.esisteQuadroModulo("VH"+modulo) || dich.esisteQuadroModulo("VJ"+modulo) ||
			 dich.esisteQuadroModulo("VP"+modulo) || dich.esisteQuadroModulo("VQ"+modulo) ||
			 dich.esisteQuadroModulo("VK"+modulo) || dich.esisteQuadroModulo("VL"+modulo)) 
			nonSoloVO = true;
	    // A missing VA002001 gives 3180. On module 1 this happens when any quadro besides VO
	    // exists, on other modules when any quadro from the nonSoloVD list exists.
	    if (!dich.esisteCampo(codice))
	    	if (isPrimoModulo) {
			  if (nonSoloVO)  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3180", codice, "", "");
			} else 
              if (nonSoloVD) rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3180", codice, "", "");
		if (isBase) {
		  rc = verificaRigoInBase( rc, rcDgn, "VA", "003", modulo);		
		  rc = verificaRigoInBase( rc, rcDgn, "VA", "004", modulo);		
		} else {
		  codice = "VA003001" + modulo;
		  int codiceCarica = getCodicecarica();
		  if (dich.esisteCampo( codice)) {
		    // VA003001 needs carica code 3 or 4 (3322). On modules after the first, the previous
		    // module must also have VA003001 (3324).
		    if (codiceCarica != 3 && codiceCarica != 4)
			  rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3322", codice, "", "");
			i = Integer.parseInt( modulo) - 1;
			  if (!isPrimoModulo && !dich.esisteCampo("VA003001" + Util.formNum( 8, i)))
				rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3324", codice, "", "");				
		  }
		}
		// Row 5 columns 1 and 2, and columns 3 and 4, must be filled in pairs (3323).
		codice = "VA005";
		rc = controlloImponibileImposta( codice, modulo, 1, 2, rc);
		rc = controlloImponibileImposta( codice, modulo, 3, 4, rc);
		
	    if (isBase) {
	      rc = verificaRigoInBase( rc, rcDgn, "VA", "012", modulo);		
	    } else {
          codice = "VA012";
		  String codice1 = codice + "001" + modulo;
		  String codice2 = codice + "002" + modulo;
		  // Row 12 with only column 1 gives 3204 on column 2, and with only column 2 gives 3205 on
		  // column 1. A column 1 later than the reference year gives 3208.
		  if (dich.contaValorizzati( new String[] { codice1, codice2 } ) == 1) {
				if (dich.esisteCampo( codice1))
				  rc = d.DIA(rc, d.getInf().WARNING_CONTROLLI, codFiscDichiarante, "3204", codice2, "", "");				
				else
			      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3205", codice1, "", "");				
		  }
          if (L(codice1) > d.getInf().getAnnoRiferimento())
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3208", codice1, "", "");				
	    }
		
		// Row 16 holds code and amount pairs checked by controllaCodiciImportiSospesi.
		codice = "VA016";
		rc= controllaCodiciImportiSospesi( modulo, rc, codice);

		return rc;
	}

	/**
	 * Walks nine column pairs, (1,2), (3,4) and so on up to (17,18). A code without an amount or
	 * an amount without a code gives 1016. The first repeated non-zero code gives 5590 and ends
	 * the scan, so later pairs are left unchecked.
	 */
	private int controllaCodiciImportiSospesi( String modulo, int rc, String codice) {
		String codice1 = null;
		Vector<Integer>  vetCodiciModulo = new Vector<Integer>();
		Integer valoreCodice1 = null;
		String codice2 = null;
		int i;
		for (i = 1; i < 18; i += 2) {
			codice1 = codice + Util.formNum( 3, i) + modulo;											
			valoreCodice1 =I(codice1);
			codice2=(codice + Util.formNum(3,(i+1))+ modulo);
			
			if ( valoreCodice1 == 0 && L(codice2) > 0) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", codice1, S(codice1), "");				
			}
			if ( valoreCodice1 > 0 && L(codice2) == 0) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1016", codice2, S(codice2), "");				
			}
			if (valoreCodice1 == 0)
				continue;
			if (vetCodiciModulo.contains( valoreCodice1)) {
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "5590", codice1, S(codice1), "");
				return rc;
			} else vetCodiciModulo.add( I(codice1));
		}
		return rc;
	}

	private int liquidaCongruenzaVO( int rcAssistenza) {
		// Outside system 0 the severity is 4. More VO modules than distinct VA001001 values plus
		// one gives 3216.
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : 4;
		int rc = 0;
		String quadro = "VO";
		if (isNumModuliSuperioreASoggetti( quadro))
		  rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3216", quadro, "", "");
		return rc;
	}

	/**
	 * Base form forbids VC. The module-count rule gives 3217.
	 */
	private int liquidaCongruenzaVC( int rcAssistenza) {
		boolean isAssistenza = d.getInf().currentSystem == 0;
		int rc = 0;
		String quadro = "VC";
		if (isBase())  rc = verificaQuadroInBase( rc, isAssistenza ? rcAssistenza : codGravDatiIncoerenti, quadro);								
		if (isNumModuliSuperioreASoggetti( quadro))
		  rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, codFiscDichiarante, "3217", quadro, "", "");
		return rc;
	}

	private int liquidaCongruenzaVG( int rcAssistenza) {
		boolean isAssistenza = d.getInf().currentSystem == 0;
		int rc = 0, mm,rr, maxMod;
		String quadro = "VG", nMod = "", nRiga = "";
		boolean presenteVG8 = false, presenteCol3o4 = false;
		maxMod = dich.maxModuliDaQuadro( "VG");
		if (isBase())  rc = verificaQuadroInBase( rc, isAssistenza ? rcAssistenza : 
											 codGravDatiIncoerenti, quadro);								
		// Across all VG modules, records whether VG008001 or column 3 or 4 of rows 2 to 4 is
		// filled.
		for (mm = 1; mm <= maxMod; mm++) {
			nMod = Util.formNum( 8, mm);
			for (rr = 2; rr < 5; rr ++) {
				nRiga = Util.formNum( 3, rr);
				if (dich.esisteCampo( "VG" + nRiga + "003"  + nMod)||
					dich.esisteCampo( "VG" + nRiga + "004"  + nMod))
					presenteCol3o4 = true; 					
			}
		   if (dich.esisteCampo( "VG008001"  + nMod))
			  presenteVG8 = true; 					
		}
		// With VS and VG both present, at least one of those entries is needed (3421). With VS
		// present and those entries filled, 3422 is reported.
		if (dich.esisteQuadro("VS") && dich.esisteQuadro( "VG")) {
			if (!presenteVG8 && !presenteCol3o4)
			  rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, 
				 	 codFiscDichiarante, "3421", quadro, "", "");
		 } else {
		   if (dich.esisteQuadro("VS") && (presenteVG8 || presenteCol3o4)) {
			  rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, 
				 	 codFiscDichiarante, "3422", quadro, "", "");
		   }
		 }
		 
		return rc;
	}

	/**
	 * VM uses the module-count rule (3219) and is forbidden in base form.
	 */
	private int liquidaCongruenzaVM( int rcAssistenza) {
		boolean isAssistenza = d.getInf().currentSystem == 0;
		int rc = 0;
		String quadro = "VM";
		if (isNumModuliSuperioreASoggetti( quadro))
			rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, codFiscDichiarante, "3219", quadro, "", "");
		if (isBase())  rc = verificaQuadroInBase( rc, isAssistenza ? rcAssistenza : 
											 codGravDatiIncoerenti, quadro);								
		return rc;
	}

	/**
	 * Applies the module-count rule to VH, then checks row 17 of each VH module against the
	 * VK001002 of the same module.
	 */
	private int liquidaCongruenzaVH( int rcAssistenza) {
		boolean isAssistenza = d.getInf().currentSystem == 0;
		int rc = 0;
		String quadro = "VH";
		if (isNumModuliSuperioreASoggetti( quadro))
			rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, codFiscDichiarante, "3219", quadro, "", "");
		int ultimoMeseControllo;
		String codiceAcconto, codiceMetodo;
		boolean presenzaAcconto = false, presenzaMetodo = false;
		String currMod;
		for (int i = 1; i < dich.maxModuliDaQuadro("VH") + 1; i++) {
		 currMod = Util.formNum( 8, i);
		 ultimoMeseControllo =I("VK001002" + currMod);	
		 codiceAcconto = "VH017001" + currMod;
		 codiceMetodo = "VH017002" + currMod;
		 presenzaAcconto = L(codiceAcconto) != 0;
		 presenzaMetodo = L(codiceMetodo) != 0;
		 // With twelve or thirteen months VH017002 is forbidden (3373). Otherwise columns 1 and 2
		 // must be filled together (3182, 3183) and column 1 may not be negative (3372).
		 if (ultimoMeseControllo == 12 || ultimoMeseControllo == 13) {
			if (presenzaMetodo)
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3373", codiceMetodo, "", "");
		 } else {
			if (presenzaMetodo && !presenzaAcconto)
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3182", codiceMetodo, "", "");
			if (presenzaAcconto && !presenzaMetodo)
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3183", codiceAcconto, "", "");
			if (L(codiceAcconto) < 0)
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3372", codiceAcconto, "", "");
		 }	
		 // In base form VH016004 is forbidden in every module.
		 if (isBase()) rc = verificaCampoInBase( rc, isAssistenza ? rcAssistenza : 
				  codGravDatiIncoerenti, quadro + "016004"+ currMod);								
		}
		return rc;
	}

	/**
	 * Base form forbids VK. The module-count rule gives 3218.
	 */
	private int liquidaCongruenzaVK( int rcAssistenza) {
		boolean isAssistenza = d.getInf().currentSystem == 0;
		int rc = 0;
		String quadro = "VK";
		if (isBase())  rc = verificaQuadroInBase( rc, isAssistenza ? rcAssistenza : 
											 codGravDatiIncoerenti, quadro);								
		if (isNumModuliSuperioreASoggetti( quadro))
		  rc = d.DIA(rc, isAssistenza ? rcAssistenza : 4, codFiscDichiarante, "3218", quadro, "", "");
		return rc;
	}

	/**
	 * In base form VE rows 1 to 11, 30 and 34 are forbidden. VE033001 needs box 3 of VF row 30 or
	 * a VF row-60 column (3326).
	 */
	private int liquidaCongruenzaModuloVE( int rcAssistenza, String modulo) {
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravConferma;
		int rc = 0, r;
		String codice;
		if (isBase()) {
		  for (r = 1; r<=11; r++) {
		    String numRiga = Util.formNum( 3, r);
			rc = verificaRigoInBase( rc, rcDgn, "VE", numRiga,   modulo);
		  }
		  rc = verificaRigoInBase( rc, rcDgn, "VE", Util.formNum( 3, 30),   modulo);
		  rc = verificaRigoInBase( rc, rcDgn, "VE", Util.formNum( 3, 34),   modulo);
		}
		codice = "VE031001" + modulo;
		rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		codice = "VE033001" + modulo;
		if (dich.esisteCampo(codice)) {
			if (!dich.esisteCampo("VF030003" + modulo) && !dich.esisteCampo("VF060001" + modulo) && !dich.esisteCampo("VF060002" + modulo))
			  rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3326", codice, "", "");
		}
		return rc;
	}

	/**
	 * In base form VJ rows 1, 2, 4, 5 and 9 to 11 are forbidden. Row 3 stays allowed.
	 */
	private int liquidaCongruenzaModuloVJ( int rcAssistenza, String modulo) {
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		int rc = 0, r;
		String quadro = "VJ";
		if (isBase()) {			
			for (r = 1; r<=5; r++) {
			  String numRiga = Util.formNum( 3, r);
			  if (!numRiga.equals("003"))
			    rc = verificaRigoInBase( rc, rcDgn, quadro, numRiga,   modulo);
			}
			for (r= 9; r <= 11; r++){
			  rc = verificaRigoInBase( rc, rcDgn, quadro, Util.formNum( 3, r),   modulo);
			}
		}			
		return rc;
	}

	/**
	 * Base form forbids VD. VD together with VK gives 3300.
	 */
	private int liquidaCongruenzaVD( int rcAssistenza) {
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		int rc = 0, mm;
		if (isBase())  rc = verificaQuadroInBase( rc, rcDgn, "VD");								
		if (dich.esisteQuadro("VD") && dich.esisteQuadro("VK"))
		  rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3300", "VD      ", "", "");
		String codice = "VD001001" + mod1;
	 	int maxMod = dich.maxModuliDaQuadro( "VL");
		long valoreRiporto = 0;
	 	// VD001001 of module 1 must equal the sum of VL037001 over every VL module (3369).
	 	for (mm = 1; mm <= maxMod; mm++) {
		 valoreRiporto += L("VL037001" + Util.formNum( 8, mm));
	  }
	 	long valoreDich = L(codice);
	 	if (valoreDich != valoreRiporto) {
	 		rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3369", codice, valoreDich,
	 				valoreRiporto);								
	 	}
		return rc;
	}

	/**
	 * Checks the module reference in column 5 of VN rows against the modules chosen for VL
	 * sections II and III.
	 */
	private int liquidaCongruenzaVN( int rcAssistenza) {
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		int rc = 0, rr, mm, maxMod;
		String quadro = "VN", nMod = "", nRiga = "";
		boolean esisteModulo = false,	esisteProspetto = false;			
			
		maxMod = dich.maxModuliDaQuadro( quadro);
		if (dich.esisteQuadro("VS"))
			esisteProspetto = true;
		// numeroModuli is the count of modules whose VL sections II and III are liquidated. Module
		// 1 is always one of them.
		OrderedHashtable<String, Long> moduli_da_liquidare = determinaModuliVLSezII_III();
		int numeroModuli = moduli_da_liquidare.size();
		
 		if (isBase()) rc = verificaQuadroInBase( rc, codGravDatiIncoerenti, quadro);
		Enumeration<String> liquidati = null;
		for (mm = 1; mm <= maxMod; mm++) {
			nMod = Util.formNum( 8, mm);
				for (rr = 1; rr < 5; rr ++) {
					nRiga = Util.formNum( 3, rr);
					if (dich.esisteQuadroRigaModello(quadro+nRiga+ nMod)) {
						// When only one module is liquidated, column 5 is reported with 3399.
						// Otherwise its value, passed through Util.formStr to width 8 with '0',
						// must match one of the chosen module codes (3401).
						if (dich.esisteCampo(quadro+nRiga+"005"+nMod)) {
							if (numeroModuli==1)						
								rc =d.DIA(rc, rcDgn, codFiscDichiarante, "3399", quadro+nRiga+"002"+nMod, "", "");
							else { 
								boolean moduloTrovato = false;
								String moduloL ="";
								liquidati = moduli_da_liquidare.keys();
								while (liquidati.hasMoreElements()) {
									moduloL = liquidati.nextElement();
									if (moduloL.equals( Util.formStr( 8, S(quadro+nRiga+"005"+nMod), '0', 'L'))) {
										moduloTrovato = true;
										break;
									}
								}
								if (!moduloTrovato) { 
									rc =d.DIA(rc, rcDgn, codFiscDichiarante, "3401", quadro+nRiga+"005"+nMod, "", "");
								}
							}
						} else {
							// Without column 5 and without column 2, and with several liquidated
							// modules, 3408 is reported.
							if (!dich.esisteCampo(quadro+nRiga+"002"+nMod) && numeroModuli>1)
								rc =d.DIA(rc, rcDgn, codFiscDichiarante, "3408", quadro+nRiga+"005"+nMod, "", "");
						}
					}
				}
		}
		return rc;
	}

	/**
	 * Rechecks VW028001 against the VN total plus VW028002. It then applies the base-form ban and,
	 * when the prospetto quadro exists, requires module 1's VK001001 to equal the partita IVA
	 * (3271).
	 */
	private int liquidaCongruenzaProspettoIva26PR( int rcAssistenza, String quadroProspetto) {
		int rcDgn = d.getInf().currentSystem == 0 ? rcAssistenza : codGravDatiIncoerenti;
		int rc = 0;	
		long VWcalc = calcolaVW30();
		VWcalc += L("VW028002" + mod1);
		if (VWcalc != L("VW028001" + mod1))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", "VW028001" + mod1, L("VW028001" + mod1), VWcalc);						
		if (isBase())  rc = verificaQuadroInBase( rc, rcDgn, quadroProspetto);
		if (dich.esisteQuadro(quadroProspetto))
			 if (!S("VK001001" + mod1).equals(getPartitaIVA()))	
			   rc = d.DIA(rc, rcDgn, codFiscDichiarante, "3271", quadroProspetto, "", "");								
		return rc;
	}

/**
 * Controlla l'imposta di una riga calcolandola dall'imponibile e dall'aliquota.
 *
 * @param rc              errori/segnalazioni già rilevate in precedenza
 * @param quadro          (String) il quadro sul quale controllare l'imposta
 * @param rigaImponibile  (int) il numero della riga sulla quale liquidare l'imposta
 * @param modulo          (String) il numero del modulo
 * @param aliquota        (double) aliquota da applicare all'imponibile
 *
 * @return precedenti segnalazioni o segnalazioni di dati incoerenti.
 */
private int controllaImposta (int rc, String quadro, int rigaImponibile, String modulo, double aliquota)
{
  String      nRiga  = Util.formNum(3, rigaImponibile);
  String      codice = quadro + nRiga + "002" + modulo;
  long    imposta = L(codice);

  // Imposta presunta
  long impostaCalcolata    = Math.round(D(quadro + nRiga + "001" + modulo) * aliquota / 100d);
  // The imposta is imponibile times rate over 100, rounded. For example 1234 at 22 gives 271.48,
  // rounded to 271. A difference of 1 is accepted, so a declared 272 passes and 273 gets 1018.
  inserisciCampo(codice, impostaCalcolata);
  if (Math.abs(impostaCalcolata - L(codice)) > 1)  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, imposta, impostaCalcolata);

  return rc;
}

private int liquidaVLSezI(String modulo)
{
  int rc=0;
  // VE, VJ and VF must already be liquidated for this module so that, on system 0, their
  // calculated fields are current.
  String codice = "VL001001"+modulo;		//Totale imposta dovuta
  long calcolato = L("VE026002"+modulo)+L("VJ019002"+modulo);
  inserisciCampo(codice, calcolato);
  if (L(codice) != calcolato)
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato);

  codice = "VL002001"+modulo;		//Totale imposta detraibile
  calcolato = L("VF071002"+modulo);
  inserisciCampo(codice, calcolato);
  if (L(codice) != calcolato)
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1017", codice, S(codice), calcolato);

  long credito = 0;
  long debito = 0;
  // For example due 1500 and deductible 2000 give VL003001 0 and VL004001 500.
  calcolato = (L("VL001001"+modulo)-L("VL002001"+modulo));
  if(calcolato > 0)
    debito = calcolato;
  else
    credito = Math.abs(calcolato);
  codice = "VL003001"+modulo;		//Debito
  calcolato = debito;
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato);

  codice = "VL004001"+modulo;		//Credito
  calcolato = credito;
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato);
  
  if(assistenza)
	  compilaCaselleQuadri(modulo);
  return rc;
}

/**
 * Sections II and III of VL for one liquidated module. imposta is the section-I balance of this
 * module plus that of every non-liquidated module that follows it, as summed by liquidaVL.
 */
private int liquidaVLSezII_III(String modulo,long imposta,boolean liquidaDaVX)
{
  int rc=0;
  String codice = "VL008002"+modulo;	//Acconto dicembre anno precedente non versato
  int ultimoMeseControllo = I("VK001002"+modulo);
  // VL008002 is allowed only when module 1's month count is 12 or 13 (3375). On later modules it
  // also needs the same VK001001 as module 1 and no VK001004 (1300). It may not exceed VL008001
  // (3318).
  int ultimoMeseControlloMod1 = I("VK001002"+mod1);
  
  // ESTENDIAMO LA GESTIONE PASSANDO IL MESE 13 ANCHE ALL'ACCONTO
  if(ultimoMeseControlloMod1 != 12 && ultimoMeseControlloMod1 != 13 && L("VL008002"+mod1) != 0)
	  rc = d.DIA (rc, codGravConferma, codFiscDichiarante, "3375", codice, S(codice),"");
  
  int moduloInt = Integer.parseInt(modulo);
  if(moduloInt > 1 && L(codice) != 0
          && ((!S("VK001001"+modulo).equalsIgnoreCase(S("VK001001"+mod1))) 
           || L("VK001004"+modulo) != 0))
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,"1300", codice, S(codice), "");
  long calcolato = 0;
  calcolato = L("VL008001"+modulo);
  if (L(codice) > calcolato)
    rc = d.DIA (rc, codGravConferma, codFiscDichiarante, "3318", codice, S(codice),calcolato);

  // VL010001 may be positive only when module 1 has at least twelve months (3376).
  codice = "VL010001"+modulo;		//Acconto da versare
  calcolato = 0;
  if(I("VK001002"+mod1) < 12 && L(codice) > 0)
	  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3376", codice, S(codice), "");

   
	  // The expected VL010001 is VL008001 less VL009001, floored at 0. On module 1 this applies
	  // when module 1 has twelve or more months. On a later module it applies when, in addition,
	  // that module shares module 1's VK001001 and has no VK001004. In all other cases it is 0.
	  if(I("VK001002"+mod1) < 12){
		   calcolato = 0;
	  }
  
      else if (!modulo.equals("00000001")){
	          if(  !dich.esisteCampo("VK001004" + modulo) && (S("VK001001" + mod1).equals(S("VK001001" + modulo)) )) 
	              calcolato = Math.max(0, L("VL008001" + modulo) - L("VL009001" + modulo));
	          else
	             calcolato = 0;
         }
	        
		  else {
			     calcolato = Math.max(0, L("VL008001" + mod1) - L("VL009001" + mod1));
	         }

   inserisciCampo(codice, calcolato);
  if (L(codice) != calcolato)
    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",codice, S(codice), calcolato);
    
  // On later modules a positive VL010001 is also reported without a month count (3423), with a
  // different VK001001 (3424), or with VK001001 and VK001004 both present (3425).
  if(!modulo.equals("00000001"))
  {
	  if(ultimoMeseControllo == 0 && L(codice) > 0)
		  rc = d. DIA(rc,codGravConferma, codFiscDichiarante, "3423", codice, S(codice), "");
	  
	  if(!S("VK001001"+mod1).equals(S("VK001001"+modulo)) && (L (codice) > 0))
		  rc = d.DIA(rc,codGravConferma, codFiscDichiarante, "3424", codice, S(codice), "");
	  
	  if(dich.esisteCampo("VK001001"+modulo) && dich.esisteCampo("VK001004"+modulo) && L(codice) > 0)
		  rc = d.DIA(rc,codGravConferma, codFiscDichiarante, "3425", codice, S(codice), "");
  }

  // VL011001 and VL012001 are derived here, before the balance below uses them.
  rc = liquidaVL11(modulo);
  rc = liquidaVL12(modulo);
  
  // VL021001 needs VK001001 in the same module (3209). VL031001 needs it too (3210).
  if (dich.esisteCampo("VL021001"+modulo)&&!dich.esisteCampo("VK001001"+modulo))
	  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3209", "VL021001"+modulo, "", "");
  
  codice = "VL025001"+modulo;
  calcolato = 0;
  
  // VL025001 is VL008001 less VL009001, floored at 0, when VL010001 is absent and the month count
  // is not 12. Otherwise it is 0.
  if(!dich.esisteCampo("VL010001" + modulo) && L("VK001002"+ modulo) != 12)
  	  calcolato = Math.max(0,L("VL008001"+modulo) - L("VL009001"+modulo));
  
  inserisciCampo(codice, calcolato);
  if(L(codice) != calcolato)
	  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codice, S(codice), calcolato);   

  codice = "VL026001"+modulo;
  
  int modInt = Integer.parseInt(modulo);
  // VL026001 must be 0 on module 1 with twelve or thirteen months, and on a later module in module
  // 1's group without VK001004 (3373).
  if( ( (modInt == 1 && (ultimoMeseControllo == 12  || ultimoMeseControllo == 13)) ||
		  ( modInt > 1 && (S("VK001001" + modulo).equalsIgnoreCase(S("VK001001" + mod1)) && 
			         L("VK001004" + modulo)==0 ) ) ) 
          && L(codice) != 0)
	      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "3373", codice, S(codice), "");
  
  // VL030002 is not allowed above eleven months (3426). On a later module with one to eleven
  // months and no VK001004 it gives 3427.
  if(L("VL030002" + modulo)>0 && (ultimoMeseControllo > 11))
	  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3426", "VL030002"+modulo, "", "");
  
  if(!modulo.equals("00000001") && (L("VL030002"+modulo)>0) 
		  && (ultimoMeseControllo < 12 && ultimoMeseControllo > 0)
		  && !dich.esisteCampo("VK001004"+modulo))
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3427", "VL030002"+modulo, "", "");
  
  if (dich.esisteCampo("VL031001"+modulo)&&!dich.esisteCampo("VK001001"+modulo))
	  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3210", "VL031001"+modulo, "", "");
  
  codice = "VL030002" + modulo;
  calcolato = 0;
  // The declared VL030002 may differ from the VH-based bounds by up to 8.
  long tolleranza = 8; // +/- 8 euro di tolleranza
  
  long calcolatoSogliaInf = 0;

  // Without VK but with VH, the upper bound is VH column 2 of rows 1 to 16 plus VH017001. The
  // lower bound counts only column-2 amounts above 26, plus VH017001.
  if (!dich.esisteQuadroModulo("VK" + modulo) && dich.esisteQuadroModulo("VH" + modulo))
  {
    for (int i=1;i<=16;i++)
    {
      calcolato += L("VH" + Util.formNum(3, i) + "002" +modulo);
      
      // Nella soglia inferiore entrano solo gli importi superiori a 26
      if (L("VH" + Util.formNum(3, i) + "002" +modulo) > 26)
          calcolatoSogliaInf += L("VH" + Util.formNum(3, i) + "002" +modulo);      
    }
    calcolato += L("VH017001" + modulo);
    
    calcolatoSogliaInf += L("VH017001" + modulo);
    
    
    // The total is written only when the two bounds agree. For example 20, 300 and 400 with
    // VH017001 100 give 820 and 800. A declared 790 then gets 1827 and 830 gets 1826.
    if (calcolato == calcolatoSogliaInf)
    	inserisciCampo(codice,calcolato);
    
    if(L(codice) < calcolatoSogliaInf - tolleranza)
    {
      // Importo erratamente dichiarato: inferiore alla soglia
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1827", codice, S(codice), String.valueOf(calcolatoSogliaInf));
    }  
    else if(L(codice) > calcolato + tolleranza)
    {
      // Importo erratamente dichiarato: superiore al totale di VH
      rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1826", codice, S(codice), String.valueOf(calcolato));
    }
  }
  else if (I("VK001002"+modulo) >=12 ||
		  (    (Integer.parseInt(modulo) > 1) && 
			   ( dich.esisteCampo("VK001002"+modulo) && I("VK001002"+modulo) <= 11
			     && I("VK001004"+modulo) == 0)
		   )
		   )   
  {
    // With twelve or more months, or on a later group module without VK001004, VL030002 is forced
    // to 0 and a positive declared value gets 1020.
    inserisciCampo(codice,0);
    if(L(codice) > 0)
      rc = d.DIA(rc, 
                 codGravDatiIncoerenti, 
                 codFiscDichiarante, 
                 "1020", 
                 codice, "","");  
  }
    
  long VL030001Calc=0;
  // VL030001 is the larger of VL030002 and the sum of columns 3 to 5 (3420).
  VL030001Calc=Math.max(L("VL030002"+modulo),(L("VL030003"+modulo) + L("VL030004"+modulo) + L("VL030005"+modulo)));
  codice = "VL030001"+modulo;
  inserisciCampo(codice,VL030001Calc);
  if(L(codice)!= VL030001Calc)
    rc = d.DIA(rc,
               codGravDatiIncoerenti,
               codFiscDichiarante,
               "3420",
               codice, "","");
  
  
  long credito = 0;
  long debito = 0;
  
  // The balance is imposta plus rows 20 to 23, less VL012001, rows 24 to 31 and VL011001. For
  // example 1000 + 200 − 100 − 500 − 0 gives 600 debit.
  calcolato=imposta;
  
  for (int i=20;i<=23;i++)
    calcolato += L("VL"+Util.formNum(3,i)+"001"+modulo);
  
  calcolato -= L("VL012001"+modulo);
  
  for (int i=24;i<=31;i++)
    calcolato -= L("VL"+Util.formNum(3,i)+"001"+modulo);
  
  calcolato -= L("VL011001"+modulo);             
  
  if(calcolato>0)
    debito=calcolato;
  else
    credito=Math.abs(calcolato); 	
  
  // saldo keeps the signed balance for the row-41 checks.
  long saldo = calcolato;
  
  codice = "VL032001"+modulo;		//Debito
  calcolato = debito;
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, 
               codGravDatiIncoerenti, 
               codFiscDichiarante, 
               "1018", 
               codice, S(codice), calcolato);
  
  // When in credit, the balance is recomputed with VL030 columns 3 to 5 in place of VL030001. A
  // recomputed balance above zero leaves no credit.
  if(credito > 0)
  {
    calcolato=imposta;
    for (int i=20;i<=23;i++)
      calcolato += L("VL"+Util.formNum(3,i)+"001"+modulo);    
    calcolato -= L("VL012001"+modulo);

    // Per il rigo 30 si sottraggono le colonne 3, 4 e 5
    for (int i=24;i<=31;i++)
    {
      if(i==30)
      {
        calcolato = calcolato - L("VL"+Util.formNum(3,i)+"003"+modulo)
                              - L("VL"+Util.formNum(3,i)+"004"+modulo)
                              - L("VL"+Util.formNum(3,i)+"005"+modulo);      
      }
      else
        calcolato -= L("VL"+Util.formNum(3,i)+"001"+modulo);
    }
    calcolato -= L("VL011001"+modulo);             
    
    if(calcolato>0)
      credito=0;
    else
      credito=Math.abs(calcolato); 	
  }
  
  codice = "VL033001"+modulo;			//Credito
  calcolato = credito;
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, 
               codGravDatiIncoerenti, 
               codFiscDichiarante, 
               "1018", 
               codice, S(codice), calcolato);			

  // VL032001 must cover VL034001 + VL035001 (3248). VL035001 needs quadro VD (3230). VL036001 and
  // VL033001 exclude each other (3229).
  codice = "VL032001"+modulo;			//Debito
  calcolato = L("VL034001"+modulo)+L("VL035001"+modulo);
  if (L(codice) < calcolato)
    rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "3248", codice, S(codice),calcolato);
  if (dich.esisteCampo("VL035001"+modulo)&& (!dich.esisteQuadro("VD")))		
    rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "3230", "VL035001"+modulo, "", "");
  if(L("VL036001"+modulo) != 0 && L("VL033001"+modulo) != 0)   							
    rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "3229", "VL036001"+modulo,"","");
  // VL037001 may be positive only with no debit (3225) and may not exceed VL033001 (3249).
  if(L("VL037001"+modulo) > 0 && L("VL032001"+modulo) != 0)   							
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3225", "VL037001"+modulo, "", "");
  if ( L("VL037001"+modulo) > L("VL033001"+modulo) )   							
    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3249", "VL037001"+modulo, "", "");
  
  codice = "VL038001"+modulo;
  // VL038001 is VL032001 − VL034001 − VL035001 + VL036001. VL039001 is VL033001 − VL037001.
  calcolato = L("VL032001"+modulo)-L("VL034001"+modulo)-L("VL035001"+modulo)+
	  		L("VL036001"+modulo);						
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, 
               codGravDatiIncoerenti, 
               codFiscDichiarante, 
               "1018", 
               codice, S(codice), calcolato);			
 
  codice = "VL039001"+modulo;
  calcolato = L("VL033001"+modulo)-L("VL037001"+modulo);						
  inserisciCampo(codice,calcolato);
  if(L(codice) != calcolato)
    rc = d.DIA(rc, 
               codGravDatiIncoerenti, 
               codFiscDichiarante, 
               "1018", 
               codice, S(codice), calcolato);				

  codice ="VL041001"+modulo;
  // Row 41 is written only when the balance is negative. Column 1 is VL030002 less columns 3 to 5
  // when positive, and column 2 is the absolute balance less VL033001 when positive.
  long condizColonna1 = L("VL030002" + modulo) 
                        - (L("VL030003" + modulo) 
                        +L("VL030004" + modulo) 
                        +L("VL030005" + modulo));
  
  if(saldo < 0 && condizColonna1 > 0) 
  {
    inserisciCampo(codice, condizColonna1);
    if(L(codice) != condizColonna1)
      rc = d.DIA(rc, 
                 codGravDatiIncoerenti, 
                 codFiscDichiarante, 
                 "1018", 
                 codice, S(codice), condizColonna1);		
  }

  codice ="VL041002"+modulo;
  long condizColonna2 = Math.abs(saldo) - L("VL033001"+ modulo);
  
  if(saldo < 0 && condizColonna2 > 0) 
  {
    inserisciCampo(codice, condizColonna2);
    if(L(codice) != condizColonna2)
      rc = d.DIA(rc, 
                 codGravDatiIncoerenti, 
                 codFiscDichiarante, 
                 "1018", 
                 codice, S(codice), condizColonna2);		
  }
 
  // When VP exists, this module's VH rows 13 to 16 are refilled from VP, and that result replaces
  // rc.
  if (dich.esisteQuadro("VP"))
	    rc = precompilaVHdaVP(modulo);

  return rc;
}

/**
 * Procedura di gestione della liquidazione IVA
 *
 * @return rc:
 *            caratterizza il risultato dell'operazione
 */
private int liquidaVX()
{
  BI(67);
  boolean requisiti = false;
  int rc=0;
  if (BS(94).trim().length() > 0 || BS(96).trim().length() > 0 || 
      BI(33) > 0 || BI(36) > 0 || BI(39) > 0 || BI(42) > 0 )
    requisiti = true;      
  
  // VL runs first so that VL038001 to VL040001 exist for the VX computations in controllaVX.
  rc = Util.aggRc(rc, liquidaVL(true));
  OrderedHashtable<String, Long> moduliVLsez3 = determinaModuliVLSezII_III();
  
  // VQ is run with warnings off, over the modules chosen for VL sections II and III.
  liquidaVQ(false, moduliVLsez3);
  rc = Util.aggRc(rc, liquidaCongruenzaVT(16));
  rc = Util.aggRc(rc, controllaVX());
  rc = Util.aggRc(rc, d.restituisciRC());
  // In assistance, after VP, field 29 is rewritten with the module count and field 30 with "1",
  // and the V1 quadro is deleted. The box strings are then rebuilt from the quadri that remain.
  if (assistenza)
  {
      rc = Util.aggRc(rc, liquidaVP(false));
      int nMax = numModuliIVA();
      // Unlike liquidaTRecB, which uses Util.format, the count here is written with Util.formNum
      // to width 3.
      recordB.impostaValore(Util.formNum(3, nMax), 29);
      recordB.impostaValore("1", 30);
      
      dich.eliminaQuadro("V1");	//elimina quadri V1
      
      // Controllo congruenza prospetti
      rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(16, "VS"));
      rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(16, "VV"));
      rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(16, "VW"));
      rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(16, "VY"));
      rc = Util.aggRc(rc, liquidaCongruenzaProspettoIva26PR(16, "VZ"));
      rc = Util.aggRc(rc, liquidaCongruenzaVD(16));
      rc = Util.aggRc(rc, liquidaCongruenzaVN(16));
    
      rc = Util.aggRc(rc, liquidaVV());
      rc = Util.aggRc(rc, liquidaVW(true));
      rc = Util.aggRc(rc, liquidaVY());
        
	 // Controlla le caselle di tutti i moduli della dichiarazione
      for (int mm=1; mm<=nMax; mm++)
      {
        // Compila le caselle dei prospetti
        compilaCaselleQuadri(Util.formNum(8,mm));
        // Each module's boxes are rebuilt by compilaCaselleQuadri and then checked at once by
        // liquidaCaselle, so the check compares against the freshly built strings.
        rc = Util.aggRc(rc,liquidaCaselle(Util.formNum(8,mm)));         
      }
      return rc;
  }
  return rc;
}

/**
 * Checks the VX result rows of module 1: credit transfer to the group, the split into refund,
 * compensation and consolidation, and the rules on the row-4 columns. In assistance it first
 * writes the derived VX values through preparaImposta.
 */
public int controllaVX() {
	
	int codConferma=d.getInf().CONFERMA;
	long elen1,elen2,elen3,elen4,elen5,elen9,elend,elene,elene2 ;
	boolean eserc=false,requisiti=false,gruppoIva ;
	boolean esisteCampo1,esisteCampo2 ;
	int cf, carica ;
	int i ;
	String codscad,codscad1,codscad2,codanom,codcq10a,codcq10b,codcq10c,codcq10d ;
	int rc=0 ; 
	
	elen1=0 ;
	// eserc is set when BI(48) is 1, the same test as isBase. It bars VX004003 values 5 to 7 and
	// 10.
	cf=BI(48) ;
	if (cf == 1) {
		eserc=true ;
	}
	if (BS(94).trim().length()>0 || BS(96).trim().length()>0 || BI(33) > 0 || BI(36) > 0 || BI(39) > 0 || BI(42)>0)
	{
		requisiti=true ;
	}
	
	// Both branches run preparaImposta. Outside assistance preparaImpostaControllo also runs, and
	// its result becomes the starting rc.
	if (d.getInf().ASSISTENZA) {
		elen1=preparaImposta() ;
	} else {
		elen1=preparaImposta() ;
		rc = preparaImpostaControllo() ;
		}
	// In assistance every report uses BLOCCANTE_NO_BP. Otherwise the CONFERMA value from
	// valorizzaCostanti is used.
	if (d.getInf().ASSISTENZA) {
		codConferma=d.getInf().BLOCCANTE_NO_BP;
	}
	String qdr="VX" ;
	int riga =1 ;
	String codscad3="001" ;
	String codscad4="002" ;	
	// With riga 1 these codes are VX002001, VX003001, VX004001, VX005001 and VX006002, read below
	// as elen9, elend, elene and elen2.
	codscad1=qdr+Util.formNum(3,riga+1)+codscad3+ModelloIVA21.mod1 ;
	codscad2=qdr+Util.formNum(3,riga+2)+codscad3+ModelloIVA21.mod1 ;
	codscad=qdr+Util.formNum(3,riga+3)+codscad3+ModelloIVA21.mod1 ;
	String codscad1a=qdr+Util.formNum(3,riga+4)+codscad3+ModelloIVA21.mod1 ;
	String codscad1b=qdr+Util.formNum(3,riga+5)+codscad4+ModelloIVA21.mod1 ;
	elen9=L(codscad2) ;
	elend=L(codscad) ;
    elene=L(codscad1a) ;
    elen2=L(codscad1b) ;
    elen4=0 ;
    gruppoIva=(I("VA011001"+ModelloIVA21.mod1)==1) ;
    // credito da trasferire al gruppo IVA
    codscad4 = qdr + Util.formNum(3,riga+1) + "002" + ModelloIVA21.mod1 ;  
    // VX002002 may not exceed VX002001 (4599), and must be 0 outside a group (1300).
    if (L(codscad4) > L(codscad1)) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"4599",codscad4,"","") ;
	}  
	if (! gruppoIva && (L(codscad4)!=0)) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1300",codscad4,"","") ;
	}
	// rimborso + compensazione + consolidato
	elen3=elend+elene+elen2 ;
	// elen3 is the sum of VX004001, VX005001 and VX006002. The message code is built by
	// Util.format from the number.
	codanom=Util.format(1742.0) ;
	// With VA015001 equal to 4, outside a group, VX003001 must equal elen3.
	if (L("VA015001"+ModelloIVA21.mod1) == 4) {
		if (! gruppoIva && elen9 != elen3) {
			rc=d.DIA(rc,codConferma,codFiscDichiarante,codanom,codscad2,"","") ;
		}
	} else {
		// Otherwise the expected total is VX002001 less VX002002 in a group, and VX002001 plus
		// VX003001 outside it. For example 1000 + 200 gives 1200. With VA015001 of 0 it must equal
		// elen3.
		elen4=gruppoIva ? L(codscad1)-L(codscad4) : L(codscad1)+elen9 ;
		if (L("VA015001"+ModelloIVA21.mod1) == 0 && elen4 != elen3) {
			rc=d.DIA(rc,codConferma,codFiscDichiarante,codanom,codscad1,elen3+"",elen4) ;
		} else if (L("VA015001"+ModelloIVA21.mod1) != 0) {
			// With a non-zero VA015001 the message code switches. VX005001 must then cover
			// VX002001 less VX002002.
			codanom=Util.format(1807.0) ;
			if (elene < L(codscad1)-L(codscad4)) {
				rc=d.DIA(rc,codConferma,codFiscDichiarante,codanom,codscad1a,"","") ;
			}
		}
	}
    // codscad now refers to VX004002. With carica 3 or 4 it must be 0, reported with whichever
    // message code codanom holds at this point.
    codscad=qdr+Util.formNum(3,3+riga)+"002"+ModelloIVA21.mod1 ;
    carica= BI(67);
	if (qdr.equals("RX") || qdr.equals("RY") || qdr.equals("VX")) {
	 if (L(codscad) != 0 && (carica == 3 || carica == 4) ) {
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,codanom,codscad,"","") ;
	 }
 	} 	
   
	// VX004002 may not exceed VX004001 (1415) and is compared with 2000000 (1027).
	if (L(codscad) > elend) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1415",codscad,S(codscad),
				elend) ;
	}
	elene2=L(qdr+Util.formNum(3,riga+3)+"006"+ModelloIVA21.mod1)==0 ? 2000000 : 2000000 ;
	if (L(codscad) > elene2) {
			rc=d.DIA(rc,codConferma,codFiscDichiarante,"1027",codscad,S(codscad),
					elene2) ;
	}

	// VX004003 equal to 13 outside a group gives 1012.
	codscad1=qdr+Util.formNum(3,riga+3)+"003"+ModelloIVA21.mod1 ;
	if (! gruppoIva && I(codscad1) == 13) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1012",codscad1,"","") ;
	} 
	elen9=I(codscad1) ;
    elen5=L(codscad) ;
    // VX004002 with VX004003 equal to 1 gives 1808. VX004001 without VX004003 gives 1016.
    if (elen5 != 0 && elen9 == 1) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1808",codscad,S(codscad),"") ;
	}
	if ( eserc && (elen9 >= 5 && elen9 <= 7 || elen9 == 10) ) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1012",codscad1,S(codscad1),"") ;
	}
	if (elend != 0 && elen9 == 0) {
		rc=d.DIA(rc,codConferma,codFiscDichiarante,"1016",codscad1,"","") ;
	}
     
   // Columns 3 to 7 of VX004 positive while VX004001 is zero give 3370.
   for (i=3;i<=7;i++) {			
		codscad4=qdr+Util.formNum(3,riga+3)+Util.formNum(3,i)+ModelloIVA21.mod1 ;
		if (L(codscad4) > 0 && elend == 0) {
				 rc=d.DIA(rc,codConferma,codFiscDichiarante,"3370",codscad4,S(codscad4),"") ;        
			}
	} 
   // Columns 8 and 9 both positive give 3406. Either positive with VX004001 zero and no VK in
   // module 1 gives 3370.
   if (L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,8)+ModelloIVA21.mod1) > 0 && L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,9)+ModelloIVA21.mod1) > 0)
		 rc=d.DIA(rc,codConferma,codFiscDichiarante,"3406",qdr+Util.formNum(3,riga+3)+Util.formNum(3,8)+ModelloIVA21.mod1,"","") ;
  for (i=8;i<=9;i++) {			
	codscad4=qdr+Util.formNum(3,riga+3)+Util.formNum(3,i)+ModelloIVA21.mod1 ;
	if (L(codscad4) > 0 && elend == 0 && ! dich.esisteQuadroModulo("VK","00000001")) {
				 rc=d.DIA(rc,codConferma,codFiscDichiarante,"3370",codscad4,S(codscad4),"") ;        
		}
  } 
  
  // Column 5 positive with column 4 positive but not 6 gives 3429. Column 5 zero with column 4
  // equal to 6 gives 3428.
  if (L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,5)+ModelloIVA21.mod1) > 0 && L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,4)+ModelloIVA21.mod1) != 6 && L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,4)+ModelloIVA21.mod1) > 0)
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,"3429",qdr+Util.formNum(3,riga+3)+Util.formNum(3,4)+ModelloIVA21.mod1,"","") ;
   if (L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,5)+ModelloIVA21.mod1) == 0 && L(qdr+Util.formNum(3,riga+3)+Util.formNum(3,4)+ModelloIVA21.mod1) == 6)
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,"3428",qdr+Util.formNum(3,riga+3)+Util.formNum(3,4)+ModelloIVA21.mod1,"","") ;
	
  // Column 7 positive while BI(31) is positive gives 1012. Column 7 equal to 1 needs the requisiti
  // flag (3378) and column 10D (3379).
  codscad1=qdr+Util.formNum(3,riga+3)+"007"+ModelloIVA21.mod1 ;
  if (L(codscad1) > 0 && BI(31) > 0) {
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,"1012",codscad1,"","") ;
   }
  if (L(codscad1) == 1 && ! requisiti) {
		 rc=d.DIA(rc,codConferma,codFiscDichiarante,"3378",codscad1,"","") ;
  }
  codscad4=qdr+Util.formNum(3,riga+3)+"10D"+ModelloIVA21.mod1 ;   
  if (L(codscad1) == 1 && ! dich.esisteCampo(codscad4)) {
	 rc=d.DIA(rc,codConferma,codFiscDichiarante,"3379",codscad1,"","") ;
  }
  // Column 4 equal to 6 without column 5 gives 3390. Column 4 other than 6 with column 5 positive
  // gives 3391.
  codscad2=qdr+Util.formNum(3,riga+3)+"004"+ModelloIVA21.mod1 ;
  codscad3=qdr+Util.formNum(3,riga+3)+"005"+ModelloIVA21.mod1 ;
  if (L(codscad2) == 6 && L(codscad3) == 0) {
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,"3390",codscad2,"","") ;
  }    
  if (L(codscad2) != 6 && L(codscad3) > 0) {
	  rc=d.DIA(rc,codConferma,codFiscDichiarante,"3391",codscad2,"","") ;
  }
  
  codcq10a=qdr+Util.formNum(3,riga+3)+"10A"+ModelloIVA21.mod1 ;
  codcq10b=qdr+Util.formNum(3,riga+3)+"10B"+ModelloIVA21.mod1 ;
  codcq10c=qdr+Util.formNum(3,riga+3)+"10C"+ModelloIVA21.mod1 ;
  codcq10d=codscad4 ;
  // Columns 10A to 10C positive need 10D non-zero (3380). 10D equal to 1 needs one of them (3381).
  // 10D needs column 7 equal to 1 unless VK exists (3392).
  if (L(codcq10a)+L(codcq10b)+L(codcq10c) > 0 && L(codcq10d) == 0)
	    rc=d.DIA(rc,codConferma,codFiscDichiarante,"3380",codcq10d,"","") ;
  if (L(codcq10a)+L(codcq10b)+L(codcq10c) == 0 && L(codcq10d) == 1)
	    rc=d.DIA(rc,codConferma,codFiscDichiarante,"3381",codcq10d,"","") ;
   if (dich.esisteCampo(codcq10d) && L(codscad1) != 1 && ! dich.esisteQuadro("VK"))
      rc=d.DIA(rc,codConferma,codFiscDichiarante,"3392",codcq10d,S(codcq10d),"") ; 
	
     codscad1=qdr+Util.formNum(3,riga+3)+"007"+ModelloIVA21.mod1 ;
     esisteCampo1=dich.esisteCampo(codscad1) ;
     esisteCampo2=dich.esisteCampo(qdr+Util.formNum(3,riga+3)+"008"+ModelloIVA21.mod1) ;
     // The consolidation columns VX006001 and VX006002 must be filled together (1810).
     if (! qdr.equals("RX")) {
 		codscad1=qdr+Util.formNum(3,riga+5)+"001"+ModelloIVA21.mod1 ;
 	    esisteCampo1=dich.esisteCampo(codscad1) ;
 	    esisteCampo2=dich.esisteCampo(qdr+Util.formNum(3,riga+5)+"002"+ModelloIVA21.mod1) ;
 	    // i due campi del consolidato vanno compilati insieme
 		if (! esisteCampo2 && esisteCampo1 || esisteCampo2 && ! esisteCampo1)  
 		    rc=d.DIA(rc,codConferma,codFiscDichiarante,"1810",codscad1,"","") ;     
 	   }

	return rc ;
} 

/**
 * For VB, VD, VG and VN, module 1 must exist (3407). Every module from 2 up must have its
 * predecessor. For example VB modules 1 and 3 give 3407 on module 3.
 */
public int controllaPrimoModulo() {
    
	int rc = 0 ;
	int tot ;
	String mod,modprec ;
	if (dich.esisteQuadro("VB")) {	
		tot=dich.maxModuliDaQuadro("VB") ;
		mod="" ;
		modprec="" ;
		if (! dich.esisteQuadroModulo("VB00000001")) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VB00000001","","") ;
		}	         
		for (int mm = 2 ; mm<= tot ; mm++) {    	         		
			mod=Util.formNum(8,mm) ;
			modprec=Util.formNum(8,mm-1) ;	      
			if (dich.esisteQuadroModulo("VB"+mod) && ! dich.esisteQuadroModulo("VB"+modprec)) 
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VB"+mod,"","") ;  
		}
	}
	
	if (dich.esisteQuadro("VD")) {	
		tot=dich.maxModuliDaQuadro("VD") ;
		mod="" ;
		modprec="" ;
		if (! dich.esisteQuadroModulo("VD00000001")) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VD00000001","","") ;
		}	         
		for (int mm = 2 ; mm<= tot ; mm++) {    	         		
			mod=Util.formNum(8,mm) ;
			modprec=Util.formNum(8,mm-1) ;	      
			if (dich.esisteQuadroModulo("VD"+mod) && ! dich.esisteQuadroModulo("VD"+modprec)) 
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VD"+mod,"","") ; 
		}
	}
	 	
	if (dich.esisteQuadro("VG")) {	
		tot=dich.maxModuliDaQuadro("VG") ;
		mod="" ;
		modprec="" ;
		if (! dich.esisteQuadroModulo("VG00000001")) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VG00000001","","") ;
		}	         
		for (int mm = 2 ; mm<= tot ; mm++) {    	         		
			mod=Util.formNum(8,mm) ;
			modprec=Util.formNum(8,mm-1) ;
			if (dich.esisteQuadroModulo("VG"+mod) && ! dich.esisteQuadroModulo("VG"+modprec)) 
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VG"+mod,"","") ; 
		}
	}
	

	if (dich.esisteQuadro("VN")) {	
		tot=dich.maxModuliDaQuadro("VN") ;
		mod="" ;
		modprec="" ;
		if (! dich.esisteQuadroModulo("VN00000001")) {
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VN00000001","","") ;
		}	         
		for (int mm = 2 ; mm<= tot ; mm++) {    	         		
			mod=Util.formNum(8,mm) ;
			modprec=Util.formNum(8,mm-1) ;
			if (dich.esisteQuadroModulo("VN"+mod) && ! dich.esisteQuadroModulo("VN"+modprec)) 
				rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,
					"3407","VN"+mod,"","") ; 
		}
	}	
		
	
  return rc ;	
 }

 /**
  * Come preparaImposta(), in piu' inserisce debito e credito del gruppo IVA.
  */
 public long preparaImpostaVX1VX7() {
	 // Like preparaImposta but also splits the group imposta into VX007001 (debit) and VX008001
	 // (credit). Outside a twelve-month group the plain credit is carried forward.
	 boolean requisiti=false  ;
	 int rc=0 ; 
	 
	 if (BS(94).trim().length()>0 || BS(96).trim().length()>0 || BI(33) > 0 )
	 {
		requisiti=true ;
	 }
		
	 String mod1="00000001";
	 String qdr="VX" ;
	 int	riga =1 ; 
	 String codscad1=qdr+Util.formNum(3,riga)+"001"+mod1 ;
	 String codscad2=qdr+Util.formNum(3,"2")+"001"+mod1 ;
	 String codscad4=qdr+Util.formNum(3,riga+2)+"001"+mod1 ;
	 String codscad5=qdr+Util.formNum(3,riga+3)+"001"+mod1 ;
	 String codscad6=qdr+Util.formNum(3,riga+4)+"001"+mod1 ;
	 String codscad7=qdr+Util.formNum(3,riga+5)+"002"+mod1 ;
	 
	 long elen7=0 ;
	 long elena1=0 ;
	 
	 long elena3 ;
	 long elena4 ;	 
	 long elen3  ;
 	 long elen4  ;
	 
	 
	 
	 // The map is built by getImpostaCalcolataMap and is expected to hold Long values under
	 // "imposta" and "impostaGruppo".
	 Hashtable impostaCalcolataMap = getImpostaCalcolataMap();
	 elena1= ((Long)impostaCalcolataMap.get("imposta")).longValue();
	 elen3= ((Long)impostaCalcolataMap.get("impostaGruppo")).longValue();
	 elena3 = 0;
	 elena4 = 0 ;
	 if (elena1>0) {
		 elena3  = 0 ; 
	 }	
	 
	 else {
		  	  
		  elena3=Math.abs(elena1);
		  elena1 = 0;
		  
		  if (L("VK001002"+mod1)!=12) {
		   elen7=elena3 ;
		  }
	  }
			
		
	  
	  inserisciCampo(codscad1, elena1);
	  inserisciCampo(codscad2, elena3);
	  
	  // gruppo IVA
	  if (elen3 >0) 		 {
		  elena4=elen3;
		  elen4 = 0 ;
	  }
	  else {
		  
		  elen4=Math.abs(elen3);
		  elena4 = 0;
		  elen7=elena3 ;	      
	  }
	  String chiave="VX"+Util.formNum(3,7)+"001"+"00000001";
	  String chiave1="VX"+Util.formNum(3,8)+"001"+"00000001";
	  
	  inserisciCampo(chiave, elena4);
	  inserisciCampo(chiave1, elen4); 
	  
	  
		 // The credit carried plus VX003001, or VX003001 alone when VA015001 is 4, must match
		 // VX004001 + VX005001 + VX006002. When it does not, the whole amount goes to VX005001.
		 elena1=elen7+L(codscad4) ;
		 if (L("VA015001"+mod1) == 4)
			elena1=L(codscad4) ;
		 if (L(codscad5)+L(codscad6)+L(codscad7) != elena1 ) {
			 inserisciCampo(codscad5, 0);
			 inserisciCampo(codscad6, elena1);
			 inserisciCampo(codscad7, 0);
		 }
		 
		 return	elen7 ;
  }

 /**
  * Inserisce debito e credito del quadro VX e, se la ripartizione non torna,
  * assegna tutto il credito da ripartire alla compensazione.
  * Restituisce il credito disponibile.
  */
 public long preparaImposta() {
	 // Writes the overall debit into VX001001 and the credit into VX002001, then makes the refund,
	 // compensation and consolidation split add up. It returns the credit, and these V-code writes
	 // take effect only on system 0.
	 boolean requisiti=false  ;
	 int rc=0 ; 
	 
	 if (BS(94).trim().length()>0 || BS(96).trim().length()>0 || BI(33) > 0 )
	 {
		requisiti=true ;
	 }
		
	 String mod1="00000001";
	 String qdr="VX" ;
	 int	riga =1 ; 
	 String codscad1=qdr+Util.formNum(3,riga)+"001"+mod1 ;
	 String codscad2=qdr+Util.formNum(3,"2")+"001"+mod1 ;
	 String codscad4=qdr+Util.formNum(3,riga+2)+"001"+mod1 ;
	 String codscad5=qdr+Util.formNum(3,riga+3)+"001"+mod1 ;
	 String codscad6=qdr+Util.formNum(3,riga+4)+"001"+mod1 ;
	 String codscad7=qdr+Util.formNum(3,riga+5)+"002"+mod1 ;
	 
	 long elen7=0 ;
	 long elena1=0 ;
	 
	 long elena3 ;
	 
	 
	 
	 Hashtable impostaCalcolataMap = getImpostaCalcolataMap();
	 elena1= ((Long)impostaCalcolataMap.get("imposta")).longValue();
	 elena3 = 0;

	 if (elena1>0) {
		 elena3  = 0 ; 
	 }	
	 
	 else {
		  	  
		  elena3=Math.abs(elena1);
		  elena1 = 0;
		  elen7=elena3 ;
	  }
			
		
	  
	  // For example imposta −1200 writes 0 and 1200. With VX003001 of 300 the split must sum to
	  // 1500, otherwise VX004001 0, VX005001 1500 and VX006002 0 are written.
	  inserisciCampo(codscad1, elena1);
	  inserisciCampo(codscad2, elena3);  
		  
		 elena1=elen7+L(codscad4) ;
		 if (L("VA015001"+mod1) == 4)
			elena1=L(codscad4) ;
		 if (L(codscad5)+L(codscad6)+L(codscad7) != elena1 ) {
			 inserisciCampo(codscad5, 0);
			 inserisciCampo(codscad6, elena1);
			 inserisciCampo(codscad7, 0);
		 }
		 
		 return	elen7 ;
 }

    /**
     * Calcola l'imposta complessiva e l'imposta del gruppo
     * @return Hashtable con le chiavi "imposta" e "impostaGruppo"
     */
    private Hashtable getImpostaCalcolataMap() {
        /*
         Per ogni modulo: Totale (VL038001) meno VL039001 meno VL040001
         */
        long importoA = 0;
        // Computes the overall imposta and the group imposta from the VL results of every module,
        // in one of three ways depending on VK in module 1 and its month count.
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

        // Without VK in module 1, imposta sums VL038001 − VL039001 − VL040001 over every VL
        // module.
        if (!dich.esisteQuadroModulo("VK", mod1)) {    // nessun quadro VK nel modulo 1
            for (int i = 1; i <= maxMod; i++) {

                String nMod = Util.formNum(8, i);
                imposta += (L("VL038001" + nMod) -
                        L("VL039001" + nMod) -
                        L("VL040001" + nMod));

                // Modules with VA003001 equal to 1 also accumulate VL038001 − VL039001. With
                // carica 3 or 4 a positive accumulation is subtracted from imposta.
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

        } else if (L("VK001002" + mod1) >= 12) {

            // With VK in module 1 and twelve or more months, amounts are grouped by module kind.
            // impostaGruppo is A + C, and imposta is B + D + E − F.
            importoA = L("VL038001" + mod1)   //(1) modulo della capogruppo
                    - L("VL039001" + mod1);

            //(2) moduli con VA001001 valorizzato e senza quadro VK
            for (int i = 1; i <= maxMod; i++) {
                String nMod = Util.formNum(8, i);
                // Only modules with a positive VA001001 enter B to E. B takes modules without VK,
                // C and D those sharing module 1's VK001001 (without and with VK001004), and E
                // those with a different VK001001.
                if (L("VA001001" + nMod) > 0 && !dich.esisteQuadroModulo("VK", nMod)) {
                    importoB += L("VL038001" + nMod) - L("VL039001" + nMod);
                }
            }
            //(3) moduli con quadro VK, stesso VK001001 della capogruppo
            //    e VK001004 non valorizzato
            for (int i = 1; i <= maxMod; i++) {
                String nMod = Util.formNum(8, i);
                if (L("VA001001" + nMod) > 0 && dich.esisteQuadroModulo("VK", nMod)) {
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
                // F adds VL010001, VL011002, VL012002 and VL040001 of every module. For example A
                // 1000 and C 500 give impostaGruppo 1500.
                importoF += L("VL010001" + nMod) + L("VL011002" + nMod) + L("VL012002" + nMod) + L("VL040001" + nMod);
            }

            imposta = importoB + importoD + importoE - importoF; // per il totale del gruppo
            impostaGruppo = importoA + importoC;  // per il modulo capogruppo

        } else {

            // With VK in module 1 but fewer than twelve months, the calculation is the same as
            // without VK.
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

        // Checks VX001001, VX002001, VX007001 and VX008001 against the debit and credit derived
        // from getImpostaCalcolataMap, without writing anything.
        boolean requisiti = false;
        int rc = 0;


        if (BS(94).trim().length() > 0 || BS(96).trim().length() > 0 || BI(33) > 0)
            requisiti = true;

        String codiceDebito, codiceCredito, codiceDebitoGruppo, codiceCreditoGruppo;
        String mod1 = "00000001"; //modulo 1

        String quadro = "VX", riga = "1";

        codiceDebito = quadro + Util.formNum(3, riga) + "001" + mod1;
        codiceCredito = quadro + Util.formNum(3, "2") + "001" + mod1;
        long creditoDisponibile = 0;


        // 01. Variabile che contiene l'imposta (credito o debito) e che in seguito
        //     viene scomposta nelle variabili credito e debito
        Hashtable<String, Long> impostaCalcolataMap = this.getImpostaCalcolataMap();
        long imposta = (long) impostaCalcolataMap.get("imposta");
        long impostaGruppo = (long) impostaCalcolataMap.get("impostaGruppo");


        // 02. Scompone la variabile imposta nelle componenti credito e debito
        long credito = 0;
        long debito = 0;

        // A positive imposta is debit, anything else is credit. For example −600 gives credit 600.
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
            // A debit above 10 must match exactly. At 10 or below a declared 0 is also accepted.
            if (L(codiceDebito) != debito)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1017", codiceDebito, L(codiceDebito), debito);
        } else {
            if (L(codiceDebito) != debito && L(codiceDebito) != 0)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1017", codiceDebito, L(codiceDebito), debito);
        }

        // The credit must match exactly, including 0.
        if (L(codiceCredito) != credito)
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1017", codiceCredito, L(codiceCredito), credito);


        //---------------------------------------------------------------------------------

        long creditoGruppo = 0;
        long debitoGruppo = 0;

        // The group imposta is split the same way and checked against VX007001 and VX008001 of
        // module 1.
        if (impostaGruppo > 0) {  // Es. 10 - 4 = 6
            debitoGruppo = impostaGruppo;
            creditoGruppo = 0;
        } else {
            creditoGruppo = Math.abs(impostaGruppo);    //calcola modulo di un Long  es. 2 - 8 = |-6| = 6
            debitoGruppo = 0;
        }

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

        // VP is delegated to QuadroVP21 on a fresh ContenutoDocumento, and runs only when VP
        // exists. The returned rc comes from d.restituisciRC.
        int rc = 0;
        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
        QuadroVP21 quadro = new QuadroVP21(d, doc, "VP", rcAssistenza);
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
        // VQ is delegated to QuadroVQ21 with the chosen VL modules, and runs only when VQ exists.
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

        // Maps each partita IVA left behind to the module where the change happened, so that a
        // value reappearing later can be caught.
        Hashtable<String, String> elenco_partite_IVA = new Hashtable<String, String>();
        String partita_IVA = "0";
        long calcolato = 0;

        boolean esisteFallimento = false;

        // When module 1 has VA003001, only modules that also have it take part in the partita IVA
        // sequence.
        if (dich.esisteCampo("VA003001" + mod1))
            esisteFallimento = true;

        for (int mm = 1; mm <= maxModuliIVA(); mm++) {
            String modulo = Util.formNum(8, mm);
            if (
                    dich.esisteCampo("VA002001" + modulo) &&
                            (!esisteFallimento ||
                                    (esisteFallimento && dich.esisteCampo("VA003001" + modulo)))) {

                //Segnala una partita IVA (VA001001) che ricompare dopo moduli
                //con una partita IVA diversa
                if (!S("VA001001" + modulo).equals(partita_IVA)) {
                    // For example modules with A, B and A: leaving A stores it when B starts, so
                    // the third module finds A already stored and gets 3351.
                    elenco_partite_IVA.put(partita_IVA, modulo);
                    if (elenco_partite_IVA.get(S("VA001001" + modulo)) != null) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                                "3351", "VA001001" + modulo, "", "");
                    }
                    partita_IVA = S("VA001001" + modulo);
                }
            }

            // In base form the listed VL and V1 fields are forbidden in every VL module. This
            // check runs once for each module of the outer loop.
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

            // In assistance each module's VA, VE, VF and VJ congruences run with severity 16
            // before section I.
            if (assistenza) {
                rc = Util.aggRc(rc, liquidaCongruenzaModuloVA(16, modulo));
                rc = Util.aggRc(rc, liquidaCongruenzaModuloVE(16, modulo));
                rc = Util.aggRc(rc, liquidaCongruenzaModuloVF(16, modulo));
                rc = Util.aggRc(rc, liquidaCongruenzaModuloVJ(16, modulo));
            }
            //liquida SEZ. I
            rc = Util.aggRc(rc, liquidaVLSezI(modulo));


            // The section-I balance is VL003001 less VL004001, read after liquidaVLSezI has
            // written them.
            calcolato = L("VL003001" + modulo) -
                    L("VL004001" + modulo);

            // Row 41 is zeroed in every module before sections II and III may recompute it.
            inserisciCampo("VL041001" + modulo, 0);
            inserisciCampo("VL041002" + modulo, 0);

            // A module not chosen for liquidation adds its balance to the nearest preceding chosen
            // module. For example module 1 with 500 and module 2 with −200 give module 1 a total
            // of 300.
            if (moduli_da_liquidare.get(modulo) == null) {
                /*
                 * Il modulo non è da liquidare: il calcolato viene sommato
                 * al primo modulo precedente da liquidare
                 */
                boolean trovato = false;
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
                    // In assistance a non-liquidated module has its derived VL fields zeroed. Any
                    // VL entry still filled gives 3291.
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

                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                            "3291", "VL" + "      " + modulo, "", "");
                }
            } else {
                // A chosen module starts its total with its own balance, replacing the 0 set by
                // determinaModuliVLSezII_III.
                moduli_da_liquidare.put(modulo, calcolato);
            }

        }
        // Esegue i controlli di coerenza degli altri quadri se in assistenza
        if (assistenza) {
            // In assistance the cross-module congruences and VP run before sections II and III.
            rc = Util.aggRc(rc, liquidaCongruenzaVC(16));
            rc = Util.aggRc(rc, liquidaCongruenzaVB(16));
            rc = Util.aggRc(rc, liquidaCongruenzaVH(16));
            rc = Util.aggRc(rc, liquidaCongruenzaVM(16));
            rc = Util.aggRc(rc, liquidaCongruenzaVK(16));
            rc = Util.aggRc(rc, liquidaCongruenzaVO(16));
            rc = Util.aggRc(rc, liquidaVP(false));
        }


        Enumeration<String> moduli;
        moduli = moduli_da_liquidare.keys();

        int numRiga = 0;
        // Sections II and III run once per chosen module, with the summed balance as imposta.
        while (moduli.hasMoreElements()) {
            String modulo = moduli.nextElement();
            rc = Util.aggRc(rc, liquidaVLSezII_III(modulo, moduli_da_liquidare.get(modulo), liquidaDaVX));
        }

        return rc;

    }

    /**
     * From the last VQ module down, removes every row 1 to 5 whose column 1 equals the reference
     * year.
     */
    private void ripulisciRighiVQ2019() {
        String codCampo = null, mod = "", nRiga = null;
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
        // Scans from the last VQ module and last row down to the first row that has column 1, then
        // returns the position after it as 1 + row + (module − 1) × 5. It returns 0 when that row
        // is of the reference year and has column 10 equal to 1.
        int primaRigaVQdisp = 1;
        String codCampo = null, mod = "", nRiga = null;
        boolean rigaTrovata = false;
        for (int indmod = dich.maxModuliDaQuadro("VQ"); indmod > 0 && !rigaTrovata; indmod--) {
            mod = Util.formNum(8, indmod);
            for (int rr = 5; rr > 0; rr--) {
                nRiga = Util.formNum(3, rr);
                codCampo = "VQ" + nRiga + "001" + mod;
                if (dich.esisteCampo(codCampo)) {
                    if (I(codCampo) == d.getInf().getAnnoRiferimento()) {
                        codCampo = "VQ" + nRiga + "010" + mod;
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
        // Same scan without the year test. For example the last filled row being row 3 of module 2
        // gives 1 + 3 + 5 = 9, and no filled row gives 1.
        int primaRigaVQdisp = 1;
        String codCampo = null, mod = "", nRiga = null;
        boolean rigaTrovata = false;
        for (int indmod = dich.maxModuliDaQuadro("VQ"); indmod > 0 && !rigaTrovata; indmod--) {
            mod = Util.formNum(8, indmod);
            for (int rr = 5; rr > 0; rr--) {
                nRiga = Util.formNum(3, rr);
                codCampo = "VQ" + nRiga + "001" + mod;
                if (dich.esisteCampo(codCampo)) {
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

        // Chooses the modules whose VL sections II and III are liquidated. Module 1 is always
        // chosen, and later modules are added when their VA001001 changes or after a bankruptcy.
        OrderedHashtable<String, Long> moduli_da_liquidare = new OrderedHashtable<String, Long>();
        boolean esisteFallimento = false, assegnatoPrimoModuloFallimento = false;
        String partita_IVA = "0";

        // Module 1 is always present with an initial 0.
        moduli_da_liquidare.put("00000001", 0L);

        if (dich.esisteCampo("VA00300100000001"))    // Controlla l'esistenza del campo VA003001 nel modulo "00000001"
            esisteFallimento = true;

        int max = maxModuliIVA();                   // essendo il modulo1 già messo, si parte dal modulo 2
        int mm;
        // The scan stops after the first module without VA003001 that follows a bankruptcy module.
        // Later modules are then never chosen.
        for (mm = 2; mm <= max && !assegnatoPrimoModuloFallimento; mm++) {
            String modulo = Util.formNum(8, mm);                                    // formatta il modulo su 8 caratteri (es. "00000002")
            if (dich.esisteCampo("VA002001" + modulo)) {                            // Controlla campo in base a modulo quindi esistenza modulo compilato
                if (dich.esisteCampo("VA003001" + modulo))                          // Controlla se esiste il "campo di fallimento" nel modulo corrente
                    esisteFallimento = true;
                // Once a bankruptcy has been seen, the first following module without VA003001 is
                // chosen.
                if (esisteFallimento &&
                        !assegnatoPrimoModuloFallimento) {                          // Se c'è un fallimento, ma non e' stato assegnato il primo modulo fallimento
                    if (!dich.esisteCampo("VA003001" + modulo)) {                 // e se il campo VA003001 non esiste nel modulo corrente
                        moduli_da_liquidare.put(modulo, 0L);             // assegna 0 al nuovo modulo
                        assegnatoPrimoModuloFallimento = true;
                    }
                }
                // A VA001001 different from the last one seen chooses the module. For example
                // modules 2, 3 and 4 with A, A and B choose 2 and 4.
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
        // For example three VO modules with one distinct VA001001 value give 3 > 2, so true.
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

        // Sums VE024001 and VE026002 over every VE module and compares them with VT001001 (3314)
        // and VT001002 (3315).
        int rc = 0;
        long totaleImponibile = 0, totaleImposta = 0;
        String nModI, codice;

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

    /**
     * quadri compilati in una tipologia di modello
     */
    private void compilaCaselleQuadri(String strMod) {
        // Builds the box string of a module by concatenating the two-letter code of each quadro
        // present, in fixed order, and writes it into V1000001. For module 1 the prospetto codes
        // go into V1000002.
        String strQuad = "";
        if (esisteQuadroVAModulo(strMod)) strQuad += "VA";
        if (dich.esisteQuadroModulo("VB" + strMod)) strQuad += "VB";
        if (dich.esisteQuadroModulo("VC" + strMod)) strQuad += "VC";
        if (dich.esisteQuadroModulo("VD" + strMod)) strQuad += "VD";
        if (dich.esisteQuadroModulo("VE" + strMod)) strQuad += "VE";
        if (dich.esisteQuadroModulo("VF" + strMod)) strQuad += "VF";

        if (dich.esisteQuadroModulo("VH" + strMod)) strQuad += "VH";
        if (dich.esisteQuadroModulo("VI" + strMod)) strQuad += "VI";
        if (dich.esisteQuadroModulo("VK" + strMod)) strQuad += "VK";
        if (dich.esisteQuadroModulo("VJ" + strMod)) strQuad += "VJ";
        if (dich.esisteQuadroModulo("VL" + strMod)) strQuad += "VL";
        if (dich.esisteQuadroModulo("VM" + strMod)) strQuad += "VM";
        if (dich.esisteQuadroModulo("VO" + strMod)) strQuad += "VO";
        if (dich.esisteQuadroModulo("VN" + strMod)) strQuad += "VN";
        if (dich.esisteQuadroModulo("VP" + strMod)) strQuad += "VP";
        if (dich.esisteQuadroModulo("VQ" + strMod)) strQuad += "VQ";
        if (dich.esisteQuadroModulo("VG" + strMod)) strQuad += "VG";
        if (dich.esisteQuadroModulo("VT" + strMod)) strQuad += "VT";
        if (dich.esisteQuadroModulo("VX" + strMod)) strQuad += "VX";

        // Strings shorter than 17 characters are passed through Util.formStr with width 16. Longer
        // ones keep their own length.
        if (strQuad.trim().length() < 17) {
            strQuad = Util.formStr(16, strQuad, 'R');
        } else {
            strQuad = Util.formStr(strQuad.trim().length(), strQuad, 'R');
        }
        inserisciCampo("V1000001" + strMod, strQuad);

        if (strMod.equals(mod1)) {
            strQuad = "";
            if (dich.esisteQuadroModulo("VS" + mod1)) strQuad += "VS";
            if (dich.esisteQuadroModulo("VV" + mod1)) strQuad += "VV";
            if (dich.esisteQuadroModulo("VW" + mod1)) strQuad += "VW";
            if (dich.esisteQuadroModulo("VY" + mod1)) strQuad += "VY";
            if (dich.esisteQuadroModulo("VZ" + mod1)) strQuad += "VZ";
            if (strQuad.trim().length() < 17) {
                strQuad = Util.formStr(16, strQuad, 'R');
            } else {
                strQuad = Util.formStr(strQuad.trim().length(), strQuad, 'R');
            }
            inserisciCampo("V1000002" + mod1, strQuad);
        }
    }

    /**
     * Zeroes the six VC row-13 totals of the module.
     */
    private void azzeraCalcolatiVC(String strMod) {
        for (int c = 1; c < 7; c++) {
            String strC = Util.formNum(3, c);
            inserisciCampo("VC013" + strC + strMod, 0);
        }
    }

    /**
     * Zeroes every VE field that liquidaVE derives for the module.
     */
    private void azzeraCalcolatiVE(String strMod) {
        String strR = "";
        for (int r = 1; r <= 12; r++) {
            strR = Util.formNum(3, r);
            String id = "VE" + strR + "002" + strMod;
            inserisciCampo(id, 0);
        }
        for (int r = 20; r < 24; r++) {
            strR = Util.formNum(3, r);
            String id = "VE" + strR + "002" + strMod;
            inserisciCampo(id, 0);
        }
        inserisciCampo("VE024001" + strMod, 0);
        inserisciCampo("VE024002" + strMod, 0);
        inserisciCampo("VE026002" + strMod, 0);
        inserisciCampo("VE030001" + strMod, 0);
        inserisciCampo("VE035001" + strMod, 0);
        inserisciCampo("VE050001" + strMod, 0);
    }

    /**
     * Zeroes the VF fields derived by liquidaCongruenzaModuloVF, including the row 1 to 14 and 39
     * to 50 imposta.
     */
    private void azzeraCalcolatiVF(String strMod) {
        for (int r = 1; r <= 14; r++) {
            inserisciCampo("VF" + Util.formNum(3, r) + "002" + strMod, 0);
        }
        inserisciCampo("VF023001" + strMod, 0);
        inserisciCampo("VF023002" + strMod, 0);
        inserisciCampo("VF023002" + strMod, 0);
        inserisciCampo("VF034010" + strMod, 0);
        inserisciCampo("VF037001" + strMod, 0);
        for (int r = 39; r <= 50; r++) {
            inserisciCampo("VF" + Util.formNum(3, r) + "002" + strMod, 0);
        }
        inserisciCampo("VF052001" + strMod, 0);
        inserisciCampo("VF052002" + strMod, 0);
        inserisciCampo("VF055002" + strMod, 0);
        inserisciCampo("VF071002" + strMod, 0);

    }

    private void azzeraCalcolatiVJ(String strMod) {
        inserisciCampo("VJ019002" + strMod, 0);
    }

    private void azzeraCalcolatiVD() {
        inserisciCampo("VD001001" + mod1, 0);
        inserisciCampo("VD051001" + mod1, 0);
        inserisciCampo("VD053001" + mod1, 0);
        inserisciCampo("VD056001" + mod1, 0);
    }

    /**
     * Zeroes the two VK fields derived from VK021001 and VK020001.
     */
    private void azzeraCalcolatiVK(String strMod) {
        inserisciCampo("VK022001" + strMod, 0);
        inserisciCampo("VK023001" + strMod, 0);
    }

    private void azzeraCalcolatiVS() {
        inserisciCampo("VS020001" + mod1, 0);
    }

    /**
     * Zeroes the VL fields of a module that is not liquidated in sections II and III.
     */
    private void azzeraCalcolatiVL(String strMod) {
        inserisciCampo("VL026001" + strMod, 0);
        inserisciCampo("VL030001" + strMod, 0);
        inserisciCampo("VL032001" + strMod, 0);
        inserisciCampo("VL033001" + strMod, 0);
        inserisciCampo("VL038001" + strMod, 0);
        inserisciCampo("VL039001" + strMod, 0);
    }

    /**
     * In base form an existing quadro gives 3276.
     */
    private int verificaQuadroInBase(int rc, int fascicolo, String codIdDich) {
        if (dich.esisteQuadro(codIdDich)) {
            rc = Util.aggRc(rc, d.DIA(rc, fascicolo, codFiscDichiarante, "3276", codIdDich, codIdDich, ""));
        }
        return rc;
    }

    /**
     * An existing row gives 3359, reported on the row code with three spaces in place of the
     * column.
     */
    private int verificaRigoInBase(int rc, int fascicolo, String codQuadro, String NRiga, String strMod) {
        if (dich.esisteQuadroRigaModello(codQuadro, NRiga, strMod)) {
            rc = Util.aggRc(rc, d.DIA(rc, fascicolo, codFiscDichiarante, "3359",
                    codQuadro + NRiga + "   " + strMod, codQuadro + NRiga, ""));
        }
        return rc;
    }

    /**
     * An existing field gives 3289.
     */
    private int verificaCampoInBase(int rc, int fascicolo, String codIdDich) {
        if (dich.esisteCampo(codIdDich)) {
            rc = Util.aggRc(rc, d.DIA(rc, fascicolo, codFiscDichiarante, "3289", codIdDich, codIdDich, ""));
        }
        return rc;
    }

    /**
     * Checks a front-sheet field through doc and reports it as "XXB" followed by the number.
     */
    private int verificaCampoRecBInBase(Trace d, ContenutoDocumento doc, int rc, int id) {
        String codIdComp = "B" + id;
        if (doc.esisteCampo(codIdComp)) {
            codIdComp = "XX" + codIdComp;
            rc = Util.aggRc(rc, d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3289", codIdComp, "", ""));
        }
        return rc;
    }

    /**
     * A VA module exists when any of rows 1 to 15 exists.
     */
    public boolean esisteQuadroVAModulo(String strMod) {
        for (int r = 1; r <= 15; r++) {
            if (dich.esisteQuadroRigaModello("VA", Util.formNum(3, r), strMod)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts from the highest module number and subtracts each module from 2 up that lacks
     * VA002001. For example four modules with module 3 lacking it give 3.
     */
    private int numModuliIVA() {
        int nMod = dich.maxModuli();
        for (int m = 2; m <= dich.maxModuli(); m++) {
            if (!(dich.esisteCampo("VA002001" + Util.formNum(8, m)))) nMod--;
        }
        return nMod;
    }

    /**
     * Derives VL011001 for a module from VN column 3 of rows whose column 2 is not 1 and whose
     * column 5 points at this module. Rows without column 5 count for module 1.
     */
    private int liquidaVL11(String strMod) {
        int rc = 0;
        int maxMod = dich.maxModuliDaQuadro("VN");
        String strNMod = "";
        long calcolato = 0;
        for (int mm = 1; mm <= maxMod; mm++) {
            strNMod = Util.formNum(8, mm);
            for (int rr = 1; rr < 5; rr++) {
                String strNR = Util.formNum(3, rr);
                if (dich.esisteQuadroRigaModello("VN" + strNR + strNMod)) {
                    // Rows with column 2 equal to 1 go to calcolaVW30 instead, so each VN amount
                    // lands in exactly one of the two totals.
                    if (I("VN" + strNR + "002" + strNMod) != 1) {
                        if (strMod.equals(Util.formStr(8, S("VN" + strNR + "005" + strNMod), '0', 'L'))
                                || strMod.equals("00000001") && !(dich.esisteCampo("VN" + strNR + "005" + strNMod))) {
                            calcolato += L("VN" + strNR + "003" + strNMod);
                        }
                    }
                }
            }
        }
        // On module 1, VL011002 needs twelve or more months (3403). On later modules it needs a
        // month count (3409), module 1's VK001001 (3435) and no VK001004 equal to 1 (3434).
        if (strMod.equals("00000001")) {
            if (L("VL011002" + strMod) > 0 && I("VK001002" + strMod) < 12) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3403", "VL011002" + strMod, "", "");
            }
        } else {
            if (L("VL011002" + strMod) > 0 && I("VK001002" + strMod) == 0) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3409", "VL011002" + strMod, "", "");
            }
            if (L("VL011002" + strMod) > 0 && L("VK001001" + strMod) != L("VK00100100000001")) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3435", "VL011002" + strMod, "", "");
            }
            if (L("VL011002" + strMod) > 0 && I("VK001004" + strMod) == 1) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3434", "VL011002" + strMod, "", "");
            }
        }
        // The computed total is written only when both columns are zero. It must then equal
        // VL011001 + VL011002 (3402).
        if (L("VL011001" + strMod) == 0 && L("VL011002" + strMod) == 0) inserisciCampo("VL011001" + strMod, calcolato);
        if (calcolato != L("VL011001" + strMod) + L("VL011002" + strMod))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3402", "VL011001" + strMod, "", "");
        return rc;
    }

    /**
     * Derives VL012001 and VL012002 of a module from VQ column 8 of rows with column 11 equal to
     * 0. Column 10 selects the module: 0 or 1 for module 1, the module number otherwise.
     */
    private int liquidaVL12(String strMod) {
        int rc = 0;
        int maxMod = dich.maxModuliDaQuadro("VQ");
        String strNMod = "";
        long calcolato = 0;
        long calcolatoGruppo = 0;
        String strNR = null;
        for (int mm = 1; mm <= maxMod; mm++) {
            strNMod = Util.formNum(8, mm);
            for (int rr = 1; rr <= 5; rr++) {
                strNR = Util.formNum(3, rr);
                if (dich.esisteQuadroRigaModello("VQ" + strNR + strNMod)) {
                    if (strMod.equalsIgnoreCase("00000001") && I("VQ" + strNR + "011" + strNMod) == 0
                            && (I("VQ" + strNR + "010" + strNMod) == 0 || I("VQ" + strNR + "010" + strNMod) == 1)) {
                        calcolato += L("VQ" + strNR + "008" + strNMod);
                    } else if (!strMod.equalsIgnoreCase("00000001")
                            && I("VQ" + strNR + "011" + strNMod) == 0
                            && I("VQ" + strNR + "010" + strNMod) == Integer.parseInt(strMod)) {
                        calcolato += L("VQ" + strNR + "008" + strNMod);
                    }
                }
            }
        }
        String id = "VL012002" + strMod;
        // VL012002 gets the total on module 1 with twelve or more months, or on a later module in
        // module 1's group without VK001004. Otherwise it is 0.
        if (strMod.equals("00000001") && I("VK001002" + strMod) >= 12) {
            inserisciCampo(id, calcolato);
            if (L("VL012002" + mod1) != calcolato)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1020", id, "", "");
        } else if (Integer.parseInt(strMod) > 1
                && dich.esisteCampo("VK001001" + strMod)
                && S("VK001001" + strMod).equalsIgnoreCase(S("VK001001" + mod1))
                && I("VK001004" + strMod) == 0) {
            inserisciCampo(id, calcolato);
            if (L("VL012002" + strMod) != calcolato)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1020", id, "", "");
        } else {
            inserisciCampo(id, 0);
        }
        id = "VL012001" + strMod;
        // VL012001 takes the total when VL012002 is 0, otherwise it is forced to 0 and a positive
        // declared value gets 1812.
        if (L("VL012002" + strMod) == 0) {
            inserisciCampo(id, calcolato);
            if (I(id) != calcolato)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1020", id, S(id), calcolato);
        } else {
            inserisciCampo(id, 0);
            if (I(id) > 0)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1812", id, S(id), calcolato);
        }
        return rc;
    }

    /**
     * Sums VN column 3 over rows whose column 2 is 1, across all VN modules. VW028001 adds
     * VW028002 to this total.
     */
    private long calcolaVW30() {
        int maxMod = dich.maxModuliDaQuadro("VN");
        String strNMod = "";
        long calcolato = 0;
        for (int mm = 1; mm <= maxMod; mm++) {
            strNMod = Util.formNum(8, mm);
            for (int rr = 1; rr < 5; rr++) {
                String strNR = Util.formNum(3, rr);
                if (dich.esisteQuadroRigaModello("VN" + strNR + strNMod)) {
                    if (I("VN" + strNR + "002" + strNMod) == 1) {
                        calcolato += L("VN" + strNR + "003" + strNMod);
                    }
                }
            }
        }
        return calcolato;
    }
}
