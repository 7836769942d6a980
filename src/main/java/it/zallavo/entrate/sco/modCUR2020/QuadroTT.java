/*
 * Runs the TT-level consistency checks. liquidaComponente reads cfPerc from DA00200100000001 and
 * trims it, then runs liquidaPresenzaQuadriCU before liquidaCongruenzaQuadriCU. Each rule that
 * fails hands DIA a severity, a message code, a field key and usually cfPerc.
 * liquidaCongruenzaCTDB and liquidaCongruenzaAS are not reached from liquidaComponente; they
 * decide from the counters their caller passes plus header values. Nothing is stored between
 * calls, and one pass can raise several codes.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class QuadroTT extends Quadro implements ConstantCUR20 {

    /*
     * Le funzioni chiamate nel metodo liquida sono:
     * liquidaPresenzaQuadriCU
     * liquidaCongruenzaQuadriCU
     */
    @Override
    protected void liquidaComponente() {
        // Computed once and passed to both check methods, so every diagnostic they raise carries
        // the same cfPerc value.
        String cfPerc = doc.dich.prendiValoreCampo("DA00200100000001").trim();
        liquidaPresenzaQuadriCU(cfPerc);
        liquidaCongruenzaQuadriCU(cfPerc);

    }

    /**
     * Holds three independent rules on which quadri exist. Because the rules are not exclusive,
     * 7026 is raised twice when recB values 10 and 11 are both "0", S gives "S" and none of the
     * five quadri exists.
     */
    private void liquidaPresenzaQuadriCU(String cfPerc) {
        // CONTROLLO PRESENZA QUADRI CU
        if (doc.recB.prendiValore(10).equals("0") && doc.recB.prendiValore(11).equals("0")) {
            if (!doc.dich.esisteQuadro("DB") && !doc.dich.esisteQuadro("DC") && !doc.dich.esisteQuadro("DF") && !doc.dich.esisteQuadro("AU") && !doc.dich.esisteQuadro("LB")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "7026", "TT000001", "", "", "", cfPerc);
            }
        }

        if (S("DA99900500000001").equals("S")) {
            if (!doc.dich.esisteQuadro("DB") && !doc.dich.esisteQuadro("DC") && !doc.dich.esisteQuadro("DF") && !doc.dich.esisteQuadro("AU") && !doc.dich.esisteQuadro("LB")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "7026", "TT000001", "", "", "", cfPerc);
            }
        }

        if (S("DA99900500000001").equals("A")) {
            // Unlike the two 7026 lists, this one includes DN, so a lone DN quadro is enough to
            // raise 7027 when the value is "A".
            if (doc.dich.esisteQuadro("DB") || doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("DF") || doc.dich.esisteQuadro("DN") || doc.dich.esisteQuadro("AU") || doc.dich.esisteQuadro("LB")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "7027", "TT000001", "", "", "", cfPerc);
            }
        }
    }

    /**
     * Acts only when neither B10 nor B11 exists in the document, and otherwise decides only from
     * the two counts it is given.
     */
    public void liquidaCongruenzaCTDB(
            int contatoreCT,
            int contatoreQuadroDB) {

        // Controllo valido solo per le certificazioni ordinarie
        boolean isCertOrdinaria = true;
        isCertOrdinaria = !doc.esisteCampo("B10") && !doc.esisteCampo("B11") ? true : false;

        if (isCertOrdinaria) {
            // Congruenza quadri CT e DB
            if (contatoreQuadroDB < 1 && contatoreCT == 1) {
                // Example: contatoreQuadroDB = 0 and contatoreCT = 1 give 7028, while contatoreCT
                // = 2 does not.
                DIA(d.getInf().BLOCCANTE_NO_BP, "7028", "TT000001", "", "", "", "");
            }

            if (contatoreQuadroDB >= 1) {

                // The lookup of B2 in getTabellaSostituti splits the DB case. A code absent from
                // the table with no CT gives 8021, and a present code with exactly one CT gives
                // 8018. Any other CT count, such as 2, raises neither.
                if (!(BaseTelem.getInstance().getTabellaSostituti()).esisteCodice(S("B2")) && contatoreCT == 0) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "8021", "", "", "");
                }

                if ((BaseTelem.getInstance().getTabellaSostituti()).esisteCodice(S("B2")) && contatoreCT == 1) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "8018", "", "", "");
                }
            }
        }
    }

    public QuadroTT(
            Trace d,
            ContenutoDocumento doc,
            String quadroDaLiquidare) {
        // Registers this component under TT with the base class and passes quadroDaLiquidare
        // through unchanged.
        super(d, doc, "TT", quadroDaLiquidare);
    }

    public void liquidaCongruenzaQuadriCU(
            String cfPerc) {

        // Read once and reused by the 8036, 8034, 8037 and 8038 rules, each of which fires only
        // when this value equals "0".
        String flagConferma = doc.dich.prendiValoreCampo("DB99900600000001");
        // Presenza di almeno una delle colonne 1 e 2 del quadro DB
        boolean esisteRedditoDip = false;
        // True when column 001 or 002 of DB row 001, module 00000001, exists; the flag is reused
        // by condizione1 and by the 8036, 8034 and 8037 rules.
        if (doc.dich.esisteCampo("DB", "001", "001", "00000001") || doc.dich.esisteCampo("DB", "001", "002", "00000001")) {
            esisteRedditoDip = true;
        }

        // Example: DB column 003 filled makes condizione1 false whatever else exists, so a value
        // of 1 from DA00201000000001 then raises 7041.
        boolean condizione1 = !(doc.dich.esisteCampo("DB", "001", "003", "00000001"))
                && (esisteRedditoDip || doc.dich.esisteCampo("DB", "001", "004", "00000001"));

        if (!condizione1) {
            if (I("DA00201000000001") == 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "7041", "DA00201000000001", "", "", "", cfPerc);
            }
        }

        // Holds only when DC, DF or DN exists and DB does not; in every other combination a value
        // of 2 raises 7042.
        boolean condizione2 = (doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("DF") || doc.dich.esisteQuadro("DN")) && !doc.dich.esisteQuadro("DB");
        if (!condizione2) {
            if (I("DA00201000000001") == 2) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "7042", "DA00201000000001", "", "", "", cfPerc);
            }
        }

        // Controlli 5005 e 5006
        boolean esisteDB = doc.dich.esisteQuadro("DB");
        boolean noZ = !S("DA00200800000001").equals("Z");
        boolean isN = S("AU00100100000001").equals("N");

        // Java groups this as (noZ && DB with column 021) || isN, so isN alone runs the two field
        // checks below, whatever DA00200800000001 holds.
        if ((noZ) && (esisteDB && doc.dich.esisteCampo("DB", "001", "021", "00000001")) || isN) {
            if (!doc.dich.esisteCampo("DA00202000000001") || !doc.dich.esisteCampo("DA00202100000001")) {
                // Either missing field only produces a warning, while the missing DA00202200000001
                // below is blocking.
                DIA(d.getInf().WARNING_CONTROLLI, "5006", "DA00202000000001", "", "", "", cfPerc);
            }

            if (!doc.dich.esisteCampo("DA00202200000001")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "5005", "DA00202200000001", "", "", "", cfPerc);
            }
        }

        // Controlli validi solo con flag conferma = 0
        if (!S("DA00200800000001").equals("B") && doc.dich.esisteCampo("DB00100600000001") && !esisteRedditoDip && flagConferma.equals("0")) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "8036", "DB00100600000001", "", "", "", cfPerc);
        }

        if (!S("DA00200800000001").equals("Z") && flagConferma.equals("0")) {
            // Both rules in this block need DB column 001, 002 or 003. 8034 then requires column
            // 008, and 8037 fires only when columns 009 and 010 are both empty.
            if (!doc.dich.esisteCampo("DB", "001", "008", "00000001") && (esisteRedditoDip || doc.dich.esisteCampo("DB", "001", "003", "00000001"))) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "8034", "DB00100800000001", "", "", "", cfPerc);
            }
            if ((esisteRedditoDip || doc.dich.esisteCampo("DB", "001", "003", "00000001")) &&
                    !doc.dich.esisteCampo("DB", "001", "009", "00000001") && !doc.dich.esisteCampo("DB", "001", "010", "00000001")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "8037", "DB00100900000001", "", "", "", cfPerc);
            }
        }

        if (S("DA00200800000001").equals("Z")) {
            if (doc.dich.esisteCampo("DB", "001", "361", "00000001") && flagConferma.equals("0")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "8038", "DB00136100000001", "", "", "", cfPerc);
            }
        }

        // The same B19 test gates AU columns 041 and 042 in SezioneAUfallimento.
        boolean codCarica3o4 = L("B19") == 3 || L("B19") == 4;

        if (!codCarica3o4 && flagConferma.equals("0")) {
            if (doc.dich.esisteCampo("AU00104100000001")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "8039", "AU00104100000001", "", "", "", cfPerc);
            }
            if (doc.dich.esisteCampo("AU00104200000001")) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "8040", "AU00104200000001", "", "", "", cfPerc);
            }
        }

        // Controlli quadro DF
        String riga001 = "001";

        UtilityCUR util = new UtilityCUR(d, doc);
        // Computed once before the loop because the annotation test does not depend on the module.
        boolean isBEoBF = util.isAnnotazionePresente("BE") || util.isAnnotazionePresente("BF");
        // Visits indices 1 to maxModuliDaQuadro("DF") and skips any index for which esisteModulo
        // is false, so gaps in module numbering are tolerated.
        for (int indmodDF = 1; indmodDF <= doc.dich.maxModuliDaQuadro("DF"); indmodDF++) {
            String moduloDF = Util.formNum(8, indmodDF);
            if (doc.dich.esisteModulo(moduloDF)) {
                // RIGA 1
                String[] querRiga = { "828", "832", "844", "851", "866", "871", "878", "886" };
                // Column 802 is required whenever any of the eight listed columns is filled, or
                // column 893 is filled without a BE or BF annotation.
                if ((doc.dich.esisteAlmenoUnCampo("DF", riga001, querRiga, moduloDF) || (doc.dich.esisteCampo("DF", riga001, "893", moduloDF) && !isBEoBF)) &&
                        !doc.dich.esisteCampo("DF", riga001, "802", moduloDF)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "9004", "DF" + riga001 + "802" + moduloDF, "", "", "", cfPerc);
                }

                // The key has a fixed module part, so every iteration reads the same value.
                String flagConfermaDF = doc.dich.prendiValoreCampo("DF99900600000001");
                if (flagConfermaDF.equals("0") && isBEoBF && doc.dich.esisteCampo("DF", riga001, "886", moduloDF) && doc.dich.esisteCampo("DF", riga001, "802", moduloDF)
                        && !doc.dich.esisteCampo("DF", riga001, "876", moduloDF)
                        && !doc.dich.esisteCampo("DF", riga001, "878", moduloDF)
                        && !doc.dich.esisteCampo("DF", riga001, "884", moduloDF)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "8029", "DF" + riga001 + "802" + moduloDF, "", "", "", cfPerc);
                }

                // Column 909 is accepted only with a BE or BF annotation.
                if (doc.dich.esisteCampo("DF", riga001, "909", moduloDF) && !isBEoBF) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "6046", "DF" + riga001 + "909" + moduloDF, "", "", "", cfPerc);
                }
            }
        }
    }

    public void liquidaCongruenzaAS(
            int contatoreSostitutive,
            int contatoreAnnullate) {
        // PRESENZA CERTIFICAZIONI SOSTITUTIVE E CERTIFICAZIONI ANNULLATE
        if (doc.recB.prendiValore(10).equals("1") && doc.recB.prendiValore(11).equals("1")) {

            if (contatoreAnnullate == 0 || contatoreSostitutive == 0) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "8030", "TT000001", "", "");
            }
        }
    }
}
