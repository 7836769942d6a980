/*
 * Checks and recomputes the RG section of the form for module 00000001, raising each mismatch
 * through DIA with a severity level and a message code. liquidaComponente runs top-down. It first
 * resets the computed fields, then runs the activity-code and study-parameter sections through
 * SezCodAtt and ParametriStudiCause, then checks rows RG002 to RG032 in order. Derived totals are
 * written with inserisciCampo and then read back, and later rows read them: RG011 and RG023 feed
 * RG024, RG024 feeds RG027, and RG027 feeds RG030 and RG031. Moving a step ahead of the row it
 * reads would compare against the reset zero. The constructor stores the operating-subject flag
 * used by the RG031 floors and the rcAppo value handed to ParametriStudiCause.
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;

/**
 * Runs the RG checks; all state besides the document comes from the two constructor arguments.
 */
public class QuadroRG extends Quadro {

    /**
     * When false, the RG031 checks take the income floor as the larger of RS057 col. 1 and RG025
     * col. 1. When true, they use RG025 col. 1 alone.
     */
    private boolean soggettoOperativo = false;
    /**
     * Only passed on to ParametriStudiCause; no RG check reads it directly.
     */
    int rcAppo;

    @Override
    protected void liquidaComponente(){
        // Scratch value reused by each RG031 column for its floor and then its cap.
        double comodo=0;
        // Valori utilizzati trasversalmente
        double RG4 = D("RG00400200000001");
        long mioRG0201 = 0;
        long mioRG0202 = 0;
        // Recomputed total for RG011, later written into the document.
        long mioRG1101 = 0;
        // mioRG0602 and mioRG0701 accumulate RS018 and RS020 over the RS modules tied to RG. With
        // no RS modules they stay 0 and the RG006/RG007 lower bounds pass.
        long mioRG0602 = 0;
        long mioRG0701 = 0;
        String nMod = "";

        // Inizializzazioni di sistema
        int numMaxModRS = doc.dich.maxModuliDaQuadro("RS");

        // These computed fields are reset to 0 first, so a field inserted before its own
        // computation reads 0 and not a stale value.
        inserisciCampo("RG01100100000001",0.0);
        inserisciCampo("RG02300100000001",0.0);
        inserisciCampo("RG02400100000001",0.0);
        inserisciCampo("RG02700100000001",0.0);
        inserisciCampo("RG02700200000001",0.0);
        inserisciCampo("RG03000100000001",0.0);
        inserisciCampo("RG03200100000001",0.0);

        // Controlli
        long appo = L("RG00000100000001") + L("RG00000200000001") + L("RG00000300000001");
        // The three box values are summed, so ticking two boxes with 1 each gives 2 and raises
        // 1502. A single box holding 2 would also exceed the limit.
        if (appo > 1) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1502", "RG00000100000001", "", "");
        }

        // sezione codice attivita'
        SezCodAtt sez = new SezCodAtt(this.d, this.doc,this.getQuadro());
        // Checks the activity-code section on this same quadro before any RG row is examined.
        sez.liquida();

        //sezione accorpata: parametri studi cause in comune con modUNICO2012
        ParametriStudiCause par = new ParametriStudiCause(this.d, this.doc,this.getQuadro(),1, "B15", "B16", rcAppo);
        // Called with module 1, the codes B15 and B16, and rcAppo exactly as received by the
        // constructor.
        par.liquida();

        // RG002 -------------------------------------------------------------------------------------------------------------
        mioRG0201 = Math.max(0,L("RG00200300000001"));
        if (L("RG00200100000001") > mioRG0201) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG00200100000001", S("RG00200100000001"), mioRG0201);
        }
        // RG002 col. 2 is allowed only if one of the boxes is ticked. Otherwise its upper bound
        // check is skipped.
        if (doc.dich.esisteCampo("RG00200200000001") && (L("RG00000100000001") == 0) && (L("RG00000200000001") == 0) && (L("RG00000300000001") == 0)) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1300", "RG00200200000001", "", "");
        } else {
            // Here col. 3 is used unclamped, unlike the col. 1 bound above.
            mioRG0202 = L("RG00200300000001");
            if (L("RG00200200000001") > mioRG0202) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG00200200000001", S("RG00200200000001"), mioRG0202);
            }
        }
        // An Art. 145 amount needs its box selected in col. 1.
        if (doc.dich.esisteCampo("RG00400200000001") && L("RG00400100000001") == 0) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RG00400100000001", "", "");
        }

        // RG005 -------------------------------------------------------------------------------------------------------------
        String codice = "RG00500100000001";
        // RG005 col. 1 may not exceed col. 3; equal values pass.
        long calcolato = L("RG00500300000001");
        if (L(codice) > calcolato) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
        }

        // RG006 e RG007 -----------------------------------------------------------------------------------------------------
        for (int indmod = 1; indmod <= numMaxModRS; indmod++) {
            // Builds the 8-character module suffix for the RS keys. Only modules whose RS001 col.
            // 1 reads "RG" add to the totals.
            nMod = Util.formNum(8,indmod);
            if (S("RS001001" + nMod).equals("RG")) {
                mioRG0602 += L("RS018001" + nMod);
                mioRG0701 += L("RS020001" + nMod);
            }
        }
        // The declared RG006 col. 2 must be at least the RS018 total from the matching RS modules.
        if (L("RG00600200000001") < mioRG0602) {
            // Assistance subjects get a level-4 message on the declared field, and others get a
            // confirmation on RG006 col. 1 or RG007.
            if (((InfUnico) d.getInf()).ASSISTENZA) {
                DIA(4, "5262", "RG00600200000001", S("RG00600200000001"), mioRG0602);
            } else {
                DIA(((InfUnico) d.getInf()).CONFERMA, "5203", "RG00600100000001", S("RG00600100000001"), mioRG0602);
            }
        }
        // Same rule for RG007 against the RS020 total, with the same split between assistance and
        // other subjects.
        if (L("RG00700100000001") < mioRG0701) {
            if (((InfUnico) d.getInf()).ASSISTENZA) {
                DIA(4, "5262", "RG00700100000001", S("RG00700100000001"), mioRG0701);
            } else {
                DIA(((InfUnico) d.getInf()).CONFERMA, "5203", "RG00700100000001", S("RG00700100000001"), mioRG0701);
            }
        }

        // Col. 1 of RG006 may not exceed col. 2 regardless of the RS totals.
        if (L("RG00600100000001") > L("RG00600200000001")){
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5273", "RG00600100000001", S("RG00600100000001"), L("RG00600200000001"));
        }

        // RG010 -------------------------------------------------------------------------------------------------------------
        codice = "RG01000500000001";
        calcolato = L("RG01000100000001") + L("RG01000200000001") + L("RG01000300000001") + L("RG01000400000001");
        // Col. 5 is checked only from below, so a total above the sum of cols. 1 to 4 is accepted.
        if (L(codice) < calcolato) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1403", codice, S(codice), calcolato);
        }

        // RG011 -------------------------------------------------------------------------------------------------------------
        mioRG1101 = L("RG00200300000001") + L("RG00300100000001") + L("RG00400200000001") + L("RG00500300000001") + L("RG00600200000001") + L("RG00700100000001") + L("RG00800100000001") + L("RG00900100000001") + L("RG01000500000001");
        // The computed total is written into the field before the comparison, so the comparison
        // reads back the value just inserted.
        inserisciCampo("RG01100100000001",mioRG1101);
        if (L("RG01100100000001") != mioRG1101){
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RG01100100000001", S("RG01100100000001"), mioRG1101);
        }
        //se soggetto assistenza
        if (((InfUnico) d.getInf()).ASSISTENZA) {
            // Thresholds on RG004 col. 2 per box selected in col. 1. They are checked only for
            // assistance subjects, as warnings.
            if (L("RG00400100000001") == 1  && RG4 > 309874) {
                // The message is raised on the box field and carries an empty comparison value.
                // Box 2 has the higher limit.
                DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1027","RG00400100000001",S("RG00400100000001"),"");
            } else if (L("RG00400100000001") == 2  && RG4 > 516456) {
                DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1027","RG00400100000001",S("RG00400100000001"),"");
            }
        }

        // RG021 -------------------------------------------------------------------------------------------------------------
        double calcolatoA = 0;
        double calcolatoB = 0;
        double valoreCalcolato = 0;

        //"A" = quota dei ricavi forfetari secondo la casella barrata
        codice= "RG02100100000001";
        // A box counts as ticked only when it holds exactly 1. Box 1 takes precedence over 2, and
        // 2 over 3, when computing A.
        boolean presenzaCasella1=L("RG00000100000001") == 1;
        boolean presenzaCasella2=L("RG00000200000001") == 1;
        boolean presenzaCasella3=L("RG00000300000001") == 1;
        double ricaviForfetarioArt145 = D("RG00400200000001");
        int casellaRicaviForf = I("RG00400100000001"); // Casella ricavi forfetari art 145
        double ricaviForfetario = D("RG00200200000001");
        if(presenzaCasella1){
            // Example: box 2 and RG002 col. 2 = 10000 give round(9100) = 9100. Math.round returns
            // a long, which is widened back to double.
            calcolatoA = Math.round(ricaviForfetario*0.75);
        } else if(presenzaCasella2) {
            calcolatoA = Math.round(ricaviForfetario*0.91);
        } else if(presenzaCasella3) {
            calcolatoA = Math.round(ricaviForfetario*0.97);
        }

        //"B" = quota dei ricavi forfetari Art. 145 (RG004)
        if(casellaRicaviForf == 1 && ricaviForfetarioArt145 <= 15493.71){
            // Uses RG4, which is read from the same field as ricaviForfetarioArt145.
            calcolatoB = Math.round(RG4*0.85);
        } else if (casellaRicaviForf == 1 && ricaviForfetarioArt145 > 15493.71 && ricaviForfetarioArt145 <= 309874.14) {
            // Example for box 1 with 20000: 13169.65 + 0.75 × 4506.29 = 16549.37, rounded to
            // 16549.
            calcolatoB = Math.round(13169.65+(0.75*(ricaviForfetarioArt145-15493.71)));
        } else if (casellaRicaviForf == 2 && ricaviForfetarioArt145 <= 25822.84) {
            calcolatoB = Math.round(0.9*ricaviForfetarioArt145);
        } else if (casellaRicaviForf == 2 && ricaviForfetarioArt145 > 25822.84 && ricaviForfetarioArt145 <= 516456.9) {
            // Example for box 2 with 30000: 23240.56 + 0.85 × 4177.16 = 26791.15, rounded to
            // 26791.
            calcolatoB = Math.round(23240.56+(0.85*(ricaviForfetarioArt145-25822.84)));
        }

        // Only one of these branches applies. With only ordinary lump-sum revenue the result is A,
        // with only Art. 145 revenue it is B, and with box 2 and both it is A+B. A difference of
        // up to 1 is tolerated for rounding.
        if(ricaviForfetario>0 && ricaviForfetarioArt145==0){
            valoreCalcolato = calcolatoA;
            inserisciCampo(codice, valoreCalcolato);
            if(Math.abs(D(codice)-valoreCalcolato)>1) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), valoreCalcolato);
            }
        } else if(ricaviForfetario==0 && ricaviForfetarioArt145>0){
            valoreCalcolato = calcolatoB;
            inserisciCampo(codice, valoreCalcolato);
            if(Math.abs(D(codice)-valoreCalcolato)>1) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), valoreCalcolato);
            }
        } else if(presenzaCasella2 && ricaviForfetarioArt145>0){
            valoreCalcolato = calcolatoA + calcolatoB;
            inserisciCampo(codice, valoreCalcolato);
            if(Math.abs(D(codice)-valoreCalcolato)>1) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), valoreCalcolato);
            }
        } else if((presenzaCasella1 || presenzaCasella3) && ricaviForfetarioArt145>0){
            // Compreso fra il minore di A e B e A+B, con tolleranza di arrotondamento
            double minimo = Math.min(calcolatoA, calcolatoB);
            double massimo = calcolatoA + calcolatoB;
            if(D(codice)>massimo+2) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), massimo);
            }
            if(D(codice)<minimo-2) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "5254", codice, S(codice), minimo);
            }
        }

        // RG021 -------------------------------------------------------------------------------------------------------------
        if (L("RG02100100000001") > L("RG02100400000001")){
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5316", "RG02100100000001", S("RG02100100000001"), S("RG02100400000001"));
        }
        if (L("RG02100200000001") > L("RG02100400000001")){
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5316", "RG02100200000001", S("RG02100200000001"), S("RG02100400000001"));
        }
        if (L("RG02100300000001") > L("RG02100400000001")){
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5316", "RG02100300000001", S("RG02100300000001"), S("RG02100400000001"));
        }
        codice = "RG02100400000001";
        // Col. 4 must be at least the sum of cols. 1 to 3, so it reads the RG021 col. 1 value that
        // may have just been written.
        calcolato = L("RG02100100000001") + L("RG02100200000001") + L("RG02100300000001");
        if (L(codice) < calcolato) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1403", codice, S(codice), calcolato);
        }

        // RG023 -------------------------------------------------------------------------------------------------------------
        calcolato = L("RG01200100000001") + L("RG01300100000001") + L("RG01400100000001") + L("RG01500100000001") + L("RG01600100000001") + L("RG01700100000001") + L("RG01800100000001") + L("RG01900100000001") + L("RG02000100000001") + L("RG02100400000001") + L("RG02200100000001");
        // RG023 sums RG012 to RG020, RG021 col. 4 and RG022, and is written before RG024 reads it.
        inserisciCampo("RG02300100000001",calcolato);
        if (L("RG02300100000001") != calcolato){
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RG02300100000001", S("RG02300100000001"), calcolato);
        }

        // RG024 -------------------------------------------------------------------------------------------------------------
        calcolato = L("RG01100100000001") - L("RG02300100000001");
        inserisciCampo("RG02400100000001",calcolato);
        if (L("RG02400100000001") != calcolato){
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RG02400100000001", S("RG02400100000001"), calcolato);
        }

        // RG025 -------------------------------------------------------------------------------------------------------------
        if (L("RG02500100000001") > L("RG02500200000001")) {
            // The minimum income in col. 1 may not exceed col. 2.
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RG02500100000001", S("RG02500100000001"), L("RG02500200000001"));
        }

        // Reddito minimo
        long redditoMinimo = L("RG02500100000001");

        // Reddito di impresa
        long redditoImpresa = L("RG02400100000001")+ L("RG02500200000001") - L("RG02600100000001");

        // RG027 -------------------------------------------------------------------------------------------------------------
        if (redditoMinimo != 0) {
            // Computed only when a minimum income is declared. It equals max(minimum, impresa) −
            // impresa, the gap that lifts income up to the floor. Example: RG024 = 1000, RG025
            // col. 2 = 200, RG026 = 300 give impresa 900. A minimum of 1500 gives col. 1 = 600 and
            // col. 2 = 1500.
            codice = "RG02700100000001";
            calcolato =  L("RG02600100000001") - L("RG02400100000001") - L("RG02500200000001") + Math.max(redditoMinimo,redditoImpresa);
            inserisciCampo(codice,calcolato);
            if (L(codice) != calcolato){
                DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
            }
            calcolato = Math.max(redditoMinimo,redditoImpresa);
        }
        else {
            // Without a minimum, col. 2 is plain business income and col. 1 keeps the 0 written at
            // the start.
            calcolato = redditoImpresa;
        }
        codice = "RG02700200000001";
        inserisciCampo(codice,calcolato);
        if (L(codice) != calcolato){
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
        }

        // RG028 -------------------------------------------------------------------------------------------------------------
        long limite_reddito = Math.max(0,L("RG02700200000001")- L("RG02500100000001"));
        // When the limit is 0, a positive RG028 also fails the next check, so 1027 is raised twice
        // for it.
        if (limite_reddito == 0 && L("RG02800100000001")>0){
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG02800100000001", S("RG02800100000001"),limite_reddito);
        }
        if (L("RG02800100000001") > limite_reddito){
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG02800100000001", S("RG02800100000001"),limite_reddito);
        }

        // RG029 -------------------------------------------------------------------------------------------------------------
        if (L("RG02700200000001") < 0 && L("RG02900100000001") > Math.abs(L("RG02700200000001"))){
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG02900100000001", S("RG02900100000001"),Math.abs(L("RG02700200000001")));
        }
        if (L("RG02700100000001") > 0 && L("RG02900100000001") > L("RG02700100000001")){
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG02900100000001", S("RG02900100000001"),L("RG02700100000001"));
        }

        // RG030 -------------------------------------------------------------------------------------------------------------
        if (L("RG02500100000001") == 0) {
            calcolato = L("RG02700200000001") + L("RG02900100000001") - L("RG02800100000001");
        }
        else {
            calcolato = Math.max(L("RG02500100000001"),L("RG02700200000001") + L("RG02900100000001") - L("RG02800100000001"));
        }
        inserisciCampo("RG03000100000001",calcolato);
        if (L("RG03000100000001") != calcolato){
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RG03000100000001", S("RG03000100000001"), calcolato);
        }

        // RG031 colonna 1 ---------------------------------------------------------------------------------------------------
        double percentuale = 0.8;
        // B66 equal to 3 lets column 1 cap at the whole of RG030 instead of 80%.
        if (I("B66") == 3) {
            percentuale = 1.0;
        }

        if (L("RG03000100000001") <= 0){
            // esisteCampo tests presence only, so any entry in col. 1, even zero, is flagged when
            // RG030 is not positive.
            if (doc.dich.esisteCampo("RG03100100000001")) {
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5334", "RG03100100000001", S("RG03100100000001"), "");
            }
        }
        else {
            if (!soggettoOperativo) {
                comodo = Math.max(L("RS05700100000001"),L("RG02500100000001"));
            }
            else {
                comodo = L("RG02500100000001");
            }
            // Column 1 may claim at most the smaller of two caps: a percentage of RG030, normally
            // 80% and 100% when B66 is 3, and RG030 minus the income floor. The floor is the
            // larger of RS057 and RG025 col. 1 for a non-operating subject, and only RG025 col. 1
            // otherwise. Example: RG030 = 10000, floor 3000, 80% gives min(8000, 7000) = 7000.
            comodo = Math.min(Math.round(L("RG03000100000001")*percentuale),L("RG03000100000001") - comodo );
            if (comodo < 0){
                comodo =0;
            }
            if (L("RG03100100000001") > comodo) {
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RG03100100000001", S("RG03100100000001"), comodo);
            }
        }

        // RG031 colonna 2 ---------------------------------------------------------------------------------------------------
        if (L("RG03000100000001") - L("RG03100100000001") <= 0) {
            if (doc.dich.esisteCampo("RG03100200000001")) {
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5335", "RG03100200000001", S("RG03100200000001"), "");
            }
        }
        else {
            if (!soggettoOperativo) {
                comodo = Math.max(L("RS05700100000001"),L("RG02500100000001"));
            }
            else {
                comodo = L("RG02500100000001");
            }
            // Column 2 may use only what is left after the floor and column 1. A negative
            // remainder is clamped to zero, so any positive entry raises the message.
            comodo = L("RG03000100000001") - comodo - L("RG03100100000001");
            if (comodo < 0) {
                comodo = 0;
            }
            if (L("RG03100200000001") > comodo) {
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RG03100200000001", S("RG03100200000001"), comodo);
            }
        }

        // RG031 colonna 3 ---------------------------------------------------------------------------------------------------
        if (L("RG03000100000001") - L("RG03100100000001") - L("RG03100200000001") <= 0) {
            if (doc.dich.esisteCampo("RG03100300000001")) {
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5336", "RG03100300000001", S("RG03100300000001"), "");
            }
        }
        else {
            if (!soggettoOperativo) {
                comodo = Math.max(L("RS05700100000001"),L("RG02500100000001"));
            }
            else {
                comodo = L("RG02500100000001");
            }
            // Column 3 likewise takes what remains after the floor and columns 1 and 2.
            comodo = L("RG03000100000001") - comodo - L("RG03100100000001") - L("RG03100200000001");
            if (comodo < 0) {
                comodo = 0;
            }
            if (L("RG03100300000001") > comodo) {
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RG03100300000001", S("RG03100300000001"), comodo);
            }
        }

        // RG031 colonna 4 ---------------------------------------------------------------------------------------------------
        comodo = L("RG03100100000001") + L("RG03100200000001") + L("RG03100300000001");
        // Column 4 must be at least the sum of columns 1 to 3. A larger value is accepted, and the
        // full column 4 is what reduces RG032.
        if (L("RG03100400000001") < comodo) {
            // Message 5337 carries the cols. 1 to 3 sum as the minimum for col. 4.
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5337", "RG03100400000001", S("RG03100400000001"), comodo);
        }

        // RG032 -------------------------------------------------------------------------------------------------------------
        if (L("RG03100100000001") < 0) {
            calcolato = L("RG03000100000001");
        }
        else {
            calcolato = L("RG03000100000001") - L("RG03100400000001");
        }
        inserisciCampo("RG03200100000001",calcolato);
        if (L("RG03200100000001") != calcolato){
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RG03200100000001", S("RG03200100000001"), calcolato);
        }

    }

    /**
     * Passes the fixed quadro code "RG" to the base class and keeps both extra arguments for
     * liquidaComponente.
     */
    public QuadroRG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo, int rcAppo) {
        super(d, doc, "RG", quadroDaLiquidare);
        this.soggettoOperativo = soggettoOperativo;
        this.rcAppo = rcAppo;
    }

}
