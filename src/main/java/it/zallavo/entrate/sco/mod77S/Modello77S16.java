/*
 * Runs the 77S declaration checks on top of Modello77016. liquida is the batch path: it sets the
 * severity codes and returns 0 at once for an empty declaration or supplier type 7 or 8. It then
 * walks each module from firstModulo to maxModuli through ST, SV, the QuadroTT77S ST/SV sums, SY
 * and SX. Once M77S16.lastModulo is set, it runs the SX/SV/ST cross-check and the record B
 * signature check. liquidaAssistenza is the single-quadro path, dispatching on the quadro name.
 * Both need codFiscDichiarante and the severity fields set before any quadro method runs.
 */
package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.main.M77S16;
import it.zallavo.entrate.sco.mod770.Modello77016;
import it.zallavo.entrate.sco.mod77S2016.QuadroTT77S;

public class Modello77S16 extends Modello77016 {

    /**
     * Index in ctrRecords of the third counter, which liquidaTRecZ compares with ZD(5).
     */
    public static final int CTR_I_INDEX = 2;

    /**
     * Compares ZD(3), ZD(4) and ZD(5) with ctrRecords[0], [1] and [2], adding warning 1018 with
     * both values for each mismatch. For example, ZD(4)=7 with ctrRecords[1]=6 reports XXZ04.
     * ctrRecords needs at least three entries, or an ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
	public int liquidaTRecZ(int[] ctrRecords) {
        int rc = 0;
        String cfRecZ = "ZZZZZZZZZZZZZZZZ";
        if (ZD(3) != ctrRecords[0]) {
            rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", ZD(3), ctrRecords[0]);
        }
        if (ZD(4) != ctrRecords[1]) {
            rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04", ZD(4), ctrRecords[1]);
        }
        if (ZD(5) != ctrRecords[CTR_I_INDEX]) {
            rc = d.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ05", ZD(5), ctrRecords[CTR_I_INDEX]);
        }
        return rc;
    }

    @Override
	public String getVersione() {
        return "1.1.0";
    }

    @Override
	public int liquida() {
        int rc = 0;
        String modulo = "";
        int numMinMod = 0;
        int numMaxMod = 0;
        boolean non_parziale;

        // Severities are set again on every call: warnings use 4 and inconsistencies 16.
        // Confirmation uses 8 when BL(8) is 1, otherwise 14.
        codFiscDichiarante = BS(2).trim();
        CODWARNING = 4;
        codGravDatiIncoerenti = 16;
        codGravConferma = (BL(8) == 1)
                ? 8
                : 14;

        // controlli holds only on system 1. ASSISTENZA is cleared here, while liquidaAssistenza
        // sets it to true.
        controlli = d.getInf().currentSystem == 1;
        d.getInf().ASSISTENZA = false;
        if (dich.size() == 0) {
            return rc;
        }

        // fornitori di tipo 7 e 8 non vengono liquidati
        if (tipoFornitore == 7) {
            return rc;
        }
        if (tipoFornitore == 8) {
            return rc;
        }

        numMinMod = dich.firstModulo();

        numMaxMod = dich.maxModuli();

        // True only when AI(7) and AI(8) are both 0; the value is handed to liquidaRecBSezFirma.
        non_parziale = false;
        if ((AI(7) == 0) && (AI(8) == 0)) {
            non_parziale = true;
        }

        // Holds when the declarant code is fully numeric per Util.isNumericoAssoluto and BS(15) is
        // not blank.
        sostPNF = (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0);

        boolean sistemaSCO = (d.getInf().currentSystem == 6);
        if (sistemaSCO) {
            rc = Util.aggRc(rc, liquidaTRecB());
        }

        // A module may hold any subset of quadri, so each quadro is tested with esisteQuadroModulo
        // before it is processed.
        for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {

            modulo = Util.formNum(8, indmod);

            if (dich.esisteQuadroModulo("ST", modulo)) {
                rc = Util.aggRc(rc, liquidaST(modulo));
            }

            if (dich.esisteQuadroModulo("SV", modulo)) {
                rc = Util.aggRc(rc, liquidaSV(modulo));
            }

            // The ST/SV sums run once for each module holding either quadro, after both have been
            // checked.
            if (dich.esisteQuadroModulo("ST", modulo)
                    || (dich.esisteQuadroModulo("SV", modulo))) {
                QuadroTT77S quadroTT77S = new QuadroTT77S(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
                        d, assistenza, controlli, codErrore, tipoFornitore, this);
                quadroTT77S.sommaSTSV(modulo);
            }


            if (dich.esisteQuadroModulo("SY", modulo)) {
                rc = Util.aggRc(rc, liquidaSY(modulo));
            }

            if (dich.esisteQuadroModulo("SX", modulo)) {
                rc = Util.aggRc(rc, liquidaSX(modulo));
            }

        }

        // The closing checks depend on the static M77S16.lastModulo, so calls made while it is
        // false do only the per-module work.
        if (M77S16.lastModulo) {

            QuadroTT77S quadroTT77S = new QuadroTT77S(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma,
                    d, assistenza, controlli, codErrore, tipoFornitore, this);
            rc = Util.aggRc(rc, quadroTT77S.controlloSX_SVST());

            // These totals are zeroed after controlloSX_SVST and before the record B check.
            SX_4_4 = 0;
            SX_38_1 = 0;
            SX_39_1 = 0;
            SX_40_2 = 0;
            ammontare_scomputo = 0;
            numeroAmmontareScomputo = 0;

            rc = Util.aggRc(rc, liquidaRecBSezFirma(non_parziale));
        }

        return rc;
    }

    /**
     * assistenza holds on system 0 or 3, and the confirmation severity comes from flagConferma
     * instead of BL(8). AN and TT run without an existence check. ST, SV, SX and SY run only if
     * that quadro exists in modulo. An unknown name does nothing, and every result code is
     * dropped.
     */
    @Override
	public void liquidaAssistenza(String quadro, String modulo) {

        assistenza = (d.getInf().currentSystem == 0
                || d.getInf().currentSystem == 3);
        d.getInf().ASSISTENZA = true;

        codFiscDichiarante = BS(2).trim();
        CODWARNING = 4;
        codGravDatiIncoerenti = 16;
        codGravConferma = (flagConferma) ? 8 : 14;

        sostPNF = (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0);

        if (quadro.equals("AN")) {
            liquidaTRecBAssistenza();
        }

        if (quadro.equals("ST")) {
            if (dich.esisteQuadroModulo("ST", modulo)) {
                liquidaST(modulo);
            }
        }

        if (quadro.equals("SV")) {
            if (dich.esisteQuadroModulo("SV", modulo)) {
                liquidaSV(modulo);
            }
        }

        if (quadro.equals("SX")) {
            if (dich.esisteQuadroModulo("SX", modulo)) {
                liquidaSX(modulo);
            }
        }

        if (quadro.equals("SY")) {
            if (dich.esisteQuadroModulo("SY", modulo)) {
                liquidaSY(modulo);
            }
        }

        if (quadro.equals("TT")) {
            liquidaTT();
        }
    }

    /**
     * BI(76) equal to 0 gives warning 1016. When AI(7) and AI(8) are both 0, each of
     * BI(61)..BI(64) is compared with the prospST, prospSV, prospSX or prospSY total. A flag of 1
     * with a total of 0 gives 6102, a flag of 0 with a total of 1 gives 6103, and any other pair
     * gives nothing. For example, sx=1 with prosp_sx=0 reports 6102 XXB63.
     */
    private int liquidaRecBSezFirma(boolean non_parziale) {
        int rc = 0;
        double prosp_st = varGlob.ricavaImporto("prospST");
        double prosp_sx = varGlob.ricavaImporto("prospSX");
        double prosp_sv = varGlob.ricavaImporto("prospSV");
        double prosp_sy = varGlob.ricavaImporto("prospSY");
        int st = 0;
        int sv = 0;
        int sx = 0;
        int sy = 0;

        if (BI(76) == 0) {
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", "XXB76", "",
                    "");
        }

        st = BI(61);
        sv = BI(62);
        sx = BI(63);
        sy = BI(64);

        // confronto tra i prospetti dichiarati nel record B e quelli effettivamente presenti
        if ((AI(7) == 0) && (AI(8) == 0)) {
            if ((st == 1) && (prosp_st == 0)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB61", st, "");
            }
            if ((st == 0) && (prosp_st == 1)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB61", st, "");
            }
            if ((sv == 1) && (prosp_sv == 0)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB62", sv, "");
            }
            if ((sv == 0) && (prosp_sv == 1)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB62", sv, "");
            }
            if ((sx == 1) && (prosp_sx == 0)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB63", sx, "");
            }
            if ((sx == 0) && (prosp_sx == 1)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB63", sx, "");
            }
            if ((sy == 1) && (prosp_sy == 0)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB64", sy, "");
            }
            if ((sy == 0) && (prosp_sy == 1)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB64", sy, "");
            }
        }

        // Applies when both AI values are non-zero and AI(7) is not 1. Then an ST, SV or SX total
        // of 1 reports 6107 with the quadro name; for example, AI(7)=2, AI(8)=1 and prosp_sv=1
        // report 6107 SV.
        if ((AI(7) != 0) && (AI(8) != 0)) {
            if ((AI(7) != 1) && (AI(8) != 0)) {
                if (prosp_st == 1) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6107", "ST", "",
                            "");
                }
                if (prosp_sv == 1) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6107", "SV", "",
                            "");
                }
                if (prosp_sx == 1) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6107", "SX", "",
                            "");
                }
            }
        }
        return rc;
    }

    /**
     * Builds a new QuadroTT77S from the current fields and runs its summary pass over sommaSX.
     */
    @Override
	protected int liquidaTT() {
        QuadroTT77S quadroTT77S = new QuadroTT77S(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d,
                assistenza, controlli, codErrore, tipoFornitore, this);
        return quadroTT77S.liquidaComponente(sommaSX);

    }

    /**
     * The parent checks run first. Error 6001 on XXB58 is then added when BI(58) and BI(59) are
     * both 1.
     */
    @Override
	public int liquidaTRecBAssistenza() {
        int rc = super.liquidaTRecBAssistenza();
        if ((BI(58) == 1) && (BI(59) == 1)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6001", "XXB58", "", "");
        }

        return rc;

    }

}
