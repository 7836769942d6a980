/*
 * Checks and liquidates the RH section: it scans every module and rows 1 to 6, checks that
 * required columns are present, and accumulates totals chosen by each row's type code in column 2.
 * Those totals are written into module-1 fields, and each is compared with the declared value,
 * raising diagnostic 1018 on a mismatch. The totals feed a chain of derived rows, RH9 to RH14,
 * where each step reads the stored values of earlier rows, so the order of writes matters. The
 * loss limits on RH12 and the ACE check on RH14 are delegated to a PerditePregresseU50 built on
 * the same document.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Implementa quadro RH
 */
public class QuadroRH extends Quadro {


    /**
     * Seeds with 0 the module-1 totals of RH7, RH8, RH9, RH12 col 3, RH13, RH14 col 3 and RH15 to
     * RH18, which are fields that liquidaComponente recomputes.
     */
    @Override
    protected void preliquidaComponente() {
        inserisciCampo(quadro + "007001" + "00000001", 0d);
        inserisciCampo(quadro + "007002" + "00000001", 0d);
        inserisciCampo(quadro + "008001" + "00000001", 0d);
        inserisciCampo(quadro + "009001" + "00000001", 0d);
        inserisciCampo(quadro + "009002" + "00000001", 0d);
        inserisciCampo(quadro + "012003" + "00000001", 0d);
        inserisciCampo(quadro + "013001" + "00000001", 0d);
        inserisciCampo(quadro + "014003" + "00000001", 0d);
        inserisciCampo(quadro + "015001" + "00000001", 0d);
        inserisciCampo(quadro + "016001" + "00000001", 0d);
        inserisciCampo(quadro + "017001" + "00000001", 0d);
        inserisciCampo(quadro + "018001" + "00000001", 0d);
    }


    @Override
    protected void liquidaComponente() {
//      Variabili quadro RH
        long RH007001 = 0;
        // Running totals across all modules and rows, each named after the field it becomes; a row
        // adds to one of them only when its column 2 type matches.
        long RH007002 = 0;
        long RH008001 = 0;
        long RH009001 = 0;
        long RH015001 = 0;
        long RH016001 = 0;
        long RH013001 = 0;
        // Columns 7 and 8 are summed over every present row whatever its type, and become RH17 and
        // RH18.
        long sommaColonna7 = 0;
        long sommaColonna8 = 0;
        String modulo;
        String rigaCorrente;
        String codice;
        long calcolato;

        // Module numbers are padded to eight digits and row numbers to three, so a field code is
        // section, row, column and module; for example, row 2 column 4 of module 1 is quadro +
        // "002" + "004" + "00000001".
        for (int numMod = 1; numMod <= getNumMaxMod(); numMod++) {
//          Indice del modello
            modulo = Util.formNum(8, numMod);

//          Inizio del ciclo sulle righe
            for (int indRiga = 1; indRiga < 7; indRiga++) {
//              Indice della riga come striga a tre caratteri
                rigaCorrente = Util.formNum(3, indRiga);

//              Carico solo le righe effettivamente inserite nei dict
                if (doc.dich.esisteQuadroRigaModello(quadro + rigaCorrente + modulo)) {

//                  RH1-RH2
                    if (!doc.esisteCampo(quadro + rigaCorrente + "001" + modulo))
                        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", quadro + rigaCorrente + "001" + modulo, "", "");
                    if (!doc.esisteCampo(quadro + rigaCorrente + "002" + modulo))
                        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5137", quadro + rigaCorrente + "002" + modulo, "", "");

                    // The type code drives both the column 3 requirement (codes 1 to 4) and the
                    // totals: col 6 of types 1 and 3 goes to RH7 col 1; positive col 4 of types 1,
                    // 3, 5 and 6 goes to RH7 col 2; the magnitude of a negative col 4 goes to RH8
                    // for type 1 and to RH13 for type 3; signed col 4 goes to RH15 for types 2 and
                    // 7 and to RH16 for types 4 and 8.
                    long dichiarato = L(quadro + rigaCorrente + "002" + modulo);

//                  RH3
                    if (!doc.esisteCampo(quadro + rigaCorrente + "003" + modulo) &&
                            (L(quadro + rigaCorrente + "002" + modulo) == 1 ||
                                    L(quadro + rigaCorrente + "002" + modulo) == 2 ||
                                    L(quadro + rigaCorrente + "002" + modulo) == 3 ||
                                    L(quadro + rigaCorrente + "002" + modulo) == 4))
                        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5138", quadro + rigaCorrente + "003" + modulo, "", "");
                    if (dichiarato > 0 && dichiarato < 5 && !doc.esisteCampo(quadro + rigaCorrente + "003" + modulo))
                        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5138", quadro + rigaCorrente + "003" + modulo, "", "");

//                  RH6
                    if (L(quadro + rigaCorrente + "004" + modulo) <= 0 && L(quadro + rigaCorrente + "006" + modulo) > 0)
                        DIA(((InfUnico) d.getInf()).CONFERMA, "5181", quadro + rigaCorrente + "006" + modulo, S(quadro + rigaCorrente + "006" + modulo), "");

//                  RH4
                    if ((L(quadro + rigaCorrente + "002" + modulo) == 4 || L(quadro + rigaCorrente + "002" + modulo) == 8) && L(quadro + rigaCorrente + "004" + modulo) < 0)
                        DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI, "4461", quadro + rigaCorrente + "004" + modulo, S(quadro + rigaCorrente + "004" + modulo));

//                  RH4-RH6
                    if (L(quadro + rigaCorrente + "004" + modulo) > 0 && L(quadro + rigaCorrente + "006" + modulo) > L(quadro + rigaCorrente + "004" + modulo))
                        DIA(((InfUnico) d.getInf()).CONFERMA, "5150", quadro + rigaCorrente + "006" + modulo, S(quadro + rigaCorrente + "006" + modulo), "");

//                  RH4-RH7
                    if (L(quadro + rigaCorrente + "004" + modulo) > 0 && L(quadro + rigaCorrente + "007" + modulo) > L(quadro + rigaCorrente + "004" + modulo))
                        DIA(((InfUnico) d.getInf()).CONFERMA, "5158", quadro + rigaCorrente + "007" + modulo, S(quadro + rigaCorrente + "007" + modulo), "");

//                  Gestione RH00700100000001 - RH7 col 6
                    if (L(quadro + rigaCorrente + "002" + modulo) == 1 || L(quadro + rigaCorrente + "002" + modulo) == 3)
                        RH007001 += L(quadro + rigaCorrente + "006" + modulo);

//                  Gestione RH00700200000001 - RH4 col 4
                    if (dichiarato == 1 || dichiarato == 3 || dichiarato == 5 || dichiarato == 6)
                        if (L(quadro + rigaCorrente + "004" + modulo) > 0)
                            RH007002 += L(quadro + rigaCorrente + "004" + modulo);

//                  Gestione RH00800100000001 - RH4 col 4
                    if (dichiarato == 1 && L(quadro + rigaCorrente + "004" + modulo) < 0)
                        RH008001 += Math.abs(L(quadro + rigaCorrente + "004" + modulo));

//                  Gestione RH13 - RH4 col 4
                    if (dichiarato == 3 && L(quadro + rigaCorrente + "004" + modulo) < 0)
                        RH013001 += Math.abs(L(quadro + rigaCorrente + "004" + modulo));

//                  Gestione RH15 - RH15001 - RH4 col 4
                    if (dichiarato == 2 || dichiarato == 7)
                        RH015001 += L(quadro + rigaCorrente + "004" + modulo);

//                  Gestione RH16 - RH16001 - RH4 col 4
                    if (dichiarato == 4 || dichiarato == 8)
                        RH016001 += L(quadro + rigaCorrente + "004" + modulo);

//                  Calcolo RH01700100000001
                    sommaColonna7 += L(quadro + rigaCorrente + "007" + modulo);

//                  Calcolo RH01800100000001
                    sommaColonna8 += L(quadro + rigaCorrente + "008" + modulo);
                }
            }
        }

//      RH7 - Reddito Forfetario
        inserisciCampo(quadro + "007001" + "00000001", RH007001);
        // Each total is written, then read back with L; a declared value that still differs from
        // the computed one raises 1018.
        if (L("RH00700100000001") != RH007001)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH00700100000001", S("RH00700100000001"), RH007001);
        inserisciCampo(quadro + "007002" + "00000001", RH007002);
        if (L("RH00700200000001") != RH007002)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH00700200000001", S("RH00700200000001"), RH007002);
        inserisciCampo(quadro + "008001" + "00000001", RH008001);
        if (L("RH00800100000001") != RH008001)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH00800100000001", S("RH00800100000001"), RH008001);

//      RH9

        long RH009002 = 0;
        // Example: RH7 col 1 = 500, RH7 col 2 = 1200, RH8 = 300 gives max(500, 900) = 900; with
        // RH7 col 1 at 0, the result is 900 floored at 0.
        if (L("RH00700100000001") > 0)
            RH009002 = Math.max(L("RH00700100000001"), L("RH00700200000001") - L("RH00800100000001"));
        else
            RH009002 = Math.max(0, L("RH00700200000001") - L("RH00800100000001"));

        inserisciCampo(quadro + "009002" + "00000001", RH009002);
        if (L("RH00900200000001") != RH009002)
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH00900200000001", S("RH00900200000001"), RH009002);
        // RH9 col 1 stays 0 unless RH7 col 1 is positive. Example: RH7 col 1 = 500, RH7 col 2 =
        // 400, RH8 = 300 gives RH9 col 2 = 500 and RH9 col 1 = 300 - (400 - 500) = 400.
        if (L("RH00700100000001") > 0)
            RH009001 = (L("RH00800100000001") - (L("RH00700200000001") - L("RH00900200000001")));
        if (RH009001 < 0)
            RH009001 = 0;
        inserisciCampo(quadro + "009001" + "00000001", RH009001);
        if (L("RH00900100000001") != RH009001)
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH00900100000001", S("RH00900100000001"), RH009001);

//      RH10 Perdite di partecipazione
        if (L("RH00900200000001") < 0) {
            // Only a negative stored RH9 col 2 makes any positive RH10 a confirmation case.
            if (L("RH01000100000001") > 0)
                DIA(((InfUnico) d.getInf()).CONFERMA, "5156", "RH01000100000001", S("RH01000100000001"), "");
        } else {
            // Otherwise, RH10 may not exceed the part of RH9 col 2 above RH7 col 1; when that part
            // is not positive, this check is skipped and only the blocking check below applies.
            long differenza = L("RH00900200000001") - L("RH00700100000001");
            if (differenza > 0) {
                if (L("RH01000100000001") > differenza)
                    DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RH01000100000001", S("RH01000100000001"), "");
            }
        }

        codice = "RH01000100000001";
        // Blocking cap for RH10. Example: RH9 col 2 = 900 and RH7 col 1 = 500 give 400; RD14 col 1
        // = -250 lowers it to 250, so an RH10 of 300 raises 1027.
        calcolato = L("RH00900200000001") - L("RH00700100000001");
        if (calcolato < 0)
            calcolato = 0;

        // A zero or positive RD14 col 1 leaves the cap unchanged.
        if (L("RD01400100000001") < 0)
            calcolato = Math.min(calcolato, Math.abs(L("RD01400100000001")));

        if (L(codice) > calcolato)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);

//      RH11
        codice = "RH01100100000001";
        // RH11 is RH9 col 2 less the declared RH10, floored at 0.
        calcolato = Math.max(L("RH00900200000001") - L("RH01000100000001"), 0);
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
        // Re-reads RH11 so that the loss and ACE checks use the value held in the document.
        calcolato = L("RH01100100000001");

//      RH12
        PerditePregresseU50 sez = new PerditePregresseU50(d, doc, quadro, calcolato);
        // With capacity RH11 and minimum RH7 col 1, RH12 col 1 is capped at the smaller of RH11 -
        // RH7 col 1 and RH11 × 0.8 (× 1 when B66 is 3), and RH12 col 2 is capped at RH11 - RH7 col
        // 1 - RH12 col 1. Example: RH11 = 1000 and RH7 col 1 = 300 give a cap of min(700, 800) =
        // 700; if RH12 col 1 is 700, any positive col 2 raises 4476.
        sez.controllaPerditePregresse("RH01200100000001", "RH01200200000001", calcolato, L("RH00700100000001"));

        codice = "RH01200300000001";
        // Total losses used; later rows read this stored total.
        calcolato = L("RH01200100000001") + L("RH01200200000001");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

//      RH13 - Utili non imputati a incremento di partecipazione
        inserisciCampo("RH01300100000001", RH013001);
        if (L("RH01300100000001") != RH013001)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RH01300100000001", S("RH01300100000001"), RH013001);

//      RH14
        codice = "RH01400200000001";
        // The ACE capacity uses the RH12 col 3 total of losses.
        calcolato = L("RH01100100000001") - L("RH01200300000001") - L("RH01300100000001");
        // controllaACE floors the capacity at 0, raises 4176 for a positive ACE with no capacity,
        // and raises 4147 when the ACE exceeds the smaller of the capacity and RS045 col 7.
        sez.controllaACE(calcolato, codice);
        codice = "RH01400300000001";
        // Not floored, so it can be negative. Example: RH7 col 1 = 300, RH11 = 1000, RH12 col 3 =
        // 800, RH13 = 0 and RH14 col 2 = 50 give max(300, 200) - 50 = 250.
        if (L("RH00700100000001") == 0)
            calcolato = L("RH01100100000001") - L("RH01200300000001") - L("RH01300100000001") -
                    L("RH01400200000001");
        else
            calcolato = Math.max(L("RH00700100000001"), L("RH01100100000001") - L("RH01200300000001")
                    - L("RH01300100000001")) - L("RH01400200000001");

        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

//      RH01400100000001
        codice = "RH01400100000001";
        // Losses and RH13 not absorbed by the income. It uses the local RH13 total rather than the
        // stored field. Continuing the example: 800 + 0 - (1000 - 50 - 250) = 100, floored at 0.
        calcolato = L("RH01200300000001") + RH013001 - (L("RH01100100000001") - L("RH01400200000001") - L("RH01400300000001"));
        if (calcolato < 0)
            calcolato = 0;

        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

//      RH15001
        codice = "RH01500100000001";
        // RH15 and RH16 hold signed col 4 sums, so negative rows lower them.
        inserisciCampo(codice, RH015001);
        if (L(codice) != RH015001)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), RH015001);

//      RH16001
        codice = "RH01600100000001";
        inserisciCampo(codice, RH016001);
        if (L(codice) != RH016001)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), RH016001);

//      RH17001
        codice = "RH01700100000001";
        inserisciCampo(codice, sommaColonna7);
        if (L(codice) != sommaColonna7)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), sommaColonna7);

//      RH18001
        codice = "RH01800100000001";
        inserisciCampo(codice, sommaColonna8);
        if (L(codice) != sommaColonna8)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), sommaColonna8);
    }


    /**
     * Fixes the section code to RH and hands quadroDaLiquidare on to Quadro.
     */
    public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RH", quadroDaLiquidare);
    }
}
