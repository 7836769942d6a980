package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;

/**
 * Computes the VL calculated fields and the lists of quadri filled in, one module at a time.
 * Module codes are 8-digit strings, and mod1 is the first module.
 */
public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza {

    public static String mod1 = "00000001";

    /**
     * quadri compilati in una tipologia di modello
     */
    private void compilaCaselleQuadri(String strMod) {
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

        // Under 17 characters the list is formatted to width 16, so an empty list still yields a
        // 16-wide value. Longer lists keep their own length.
        if (strQuad.trim().length() < 17) {
            strQuad = Util.formStr(16, strQuad, 'R');
        } else {
            strQuad = Util.formStr(strQuad.trim().length(), strQuad, 'R');
        }
        inserisciCampo("V1000001" + strMod, strQuad);

        // The VS, VV, VW, VY and VZ quadri are only looked for in the first module and go to a
        // separate field, V1000002.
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
     * Sets columns 001 to 006 of VC row 013 to 0 for the module.
     */
    private void azzeraCalcolatiVC(String strMod) {
        for (int c = 1; c < 7; c++) {
            String strC = Util.formNum(3, c);
            inserisciCampo("VC013" + strC + strMod, 0);
        }
    }

    /**
     * Sets column 002 of VE rows 001-012 and 020-023 to 0, plus the single fields listed after
     * them.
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

    /**
     * VD is only zeroed in the first module.
     */
    private void azzeraCalcolatiVD() {
        inserisciCampo("VD001001" + mod1, 0);
        inserisciCampo("VD051001" + mod1, 0);
        inserisciCampo("VD053001" + mod1, 0);
        inserisciCampo("VD056001" + mod1, 0);
    }

    private void azzeraCalcolatiVK(String strMod) {
        inserisciCampo("VK022001" + strMod, 0);
        inserisciCampo("VK023001" + strMod, 0);
    }

    private void azzeraCalcolatiVS() {
        inserisciCampo("VS020001" + mod1, 0);
    }


    private void azzeraCalcolatiVL(String strMod) {
        inserisciCampo("VL026001" + strMod, 0);
        inserisciCampo("VL030001" + strMod, 0);
        inserisciCampo("VL032001" + strMod, 0);
        inserisciCampo("VL033001" + strMod, 0);
        inserisciCampo("VL038001" + strMod, 0);
        inserisciCampo("VL039001" + strMod, 0);
    }


    /**
     * Each verifica* helper emits a diagnostic only when the item is present, and folds it into rc
     * through Util.aggRc. With nothing present, rc comes back unchanged.
     */
    private int verificaQuadroInBase(int rc, int fascicolo, String codIdDich) {
        if (dich.esisteQuadro(codIdDich)) {
            rc = Util.aggRc(rc, d.DIA(rc, fascicolo, codFiscDichiarante, "3276", codIdDich, codIdDich, ""));
        }
        return rc;
    }

    private int verificaRigoInBase(int rc, int fascicolo, String codQuadro, String NRiga, String strMod) {
        if (dich.esisteQuadroRigaModello(codQuadro, NRiga, strMod)) {
            rc = Util.aggRc(rc, d.DIA(rc, fascicolo, codFiscDichiarante, "3359",
                    codQuadro + NRiga + "   " + strMod, codQuadro + NRiga, ""));
        }
        return rc;
    }

    private int verificaCampoInBase(int rc, int fascicolo, String codIdDich) {
        if (dich.esisteCampo(codIdDich)) {
            rc = Util.aggRc(rc, d.DIA(rc, fascicolo, codFiscDichiarante, "3289", codIdDich, codIdDich, ""));
        }
        return rc;
    }

    /**
     * The reported code is the B field id with "XX" put in front. For example, id 12 is checked as
     * "B12" and reported as "XXB12".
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
     * The VA quadro counts as present in a module if any of rows 001 to 015 exists there.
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
     * The first module is always counted. Each later one counts only if it has field VA002001. For
     * example, with maxModuli 3 and only module 3 lacking it, the result is 2.
     */
    private int numModuliIVA() {
        int nMod = dich.maxModuli();
        for (int m = 2; m <= dich.maxModuli(); m++) {
            if (!(dich.esisteCampo("VA002001" + Util.formNum(8, m)))) nMod--;
        }
        return nMod;
    }

    /**
     * Adds column 003 of VN rows 001-004 across every VN module, skipping rows whose column 002 is
     * 1. Those rows are summed instead by calcolaVW30.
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
                    if (I("VN" + strNR + "002" + strNMod) != 1) {
                        // A row belongs to this module when its column 005, left-padded with '0'
                        // to 8 digits, equals strMod. For example, "2" matches "00000002". Rows
                        // with no column 005 go to the first module.
                        if (strMod.equals(Util.formStr(8, S("VN" + strNR + "005" + strNMod), '0', 'L'))
                                || strMod.equals("00000001") && !(dich.esisteCampo("VN" + strNR + "005" + strNMod))) {
                            calcolato += L("VN" + strNR + "003" + strNMod);
                        }
                    }
                }
            }
        }
        // For the first module, VL011002 is only allowed when VK001002 is at least 12. Other
        // modules check VL011002 against their own VK fields and against the first module's
        // VK001001.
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
        // The computed total is written into column 001 only when the declarant left both columns
        // empty. Either way, the two columns together must equal the computed total.
        if (L("VL011001" + strMod) == 0 && L("VL011002" + strMod) == 0) inserisciCampo("VL011001" + strMod, calcolato);
        if (calcolato != L("VL011001" + strMod) + L("VL011002" + strMod))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3402", "VL011001" + strMod, "", "");
        return rc;
    }

    /**
     * Adds column 008 of VQ rows 001-005 whose column 011 is 0. The first module takes rows with
     * column 010 equal to 0 or 1. Another module takes rows whose column 010 equals its number,
     * for example 3 for "00000003".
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
        // VL012002 gets the total for the first module when VK001002 is at least 12. It also gets
        // it for a later module that has the same VK001001 as the first and VK001004 equal to 0.
        // Otherwise VL012002 is forced to 0.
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
        // The total goes into VL012001 only when VL012002 is 0, so it is never carried in both
        // columns.
        id = "VL012001" + strMod;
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
     * Adds column 003 of the VN rows 001-004 with column 002 equal to 1, across all VN modules
     * regardless of column 005.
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
