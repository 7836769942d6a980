/*
 * Checks the fields of row 001 of one module of a quadro against presence, length, cadastral-code
 * and amount rules, and calls DIA with a severity constant, an error code and the field key for
 * each rule broken. liquidaComponente hands control to controlla, which runs the checks roughly in
 * field order through small helpers built on isPresente and codiceDIA, so every key has the form
 * quadro + "001" + three-digit field + modulo. controlla first stores the value of DA001001 in the
 * static cfPerc and reformats the modulo field, and all later lookups depend on that order. The
 * withheld-amount checks and the 6468 check run only when fields 072 and 073 are both absent.
 */
package it.zallavo.entrate.sco.mod77S2011;

import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Each instance checks one module; the quadro and the document come from Sezione, and modulo
 * selects which copy of the fields every key points at.
 */
public class LiquidaQuadroDD extends Sezione {
    /**
     * Module suffix appended to every field key; controlla replaces it with the Util.formNum(8,
     * ...) form before any check runs, so the field is changed by each call to controlla.
     */
    private String modulo;
    /**
     * Mode strings compared with equals by the helpers that take an andOr argument; any other
     * value, XOR included, makes those helpers return false.
     */
    static String AND = "and";
    static String OR = "or";
    static String XOR = "xor";
    /**
     * Static, so all instances share one value; controlla overwrites it at the start of every run
     * and every DIA call passes it as the last argument.
     */
    static String cfPerc = "";

    public LiquidaQuadroDD(ContenutoDocumento doc, String quadro, String modulo) {
        super(doc, quadro);
        this.modulo = modulo;
    }

    /**
     * Presence test for a field of row 001 in this module, using the current value of modulo.
     */
    private boolean isPresente(String campo) {
        return doc.dich.esisteCampo(quadro, "001", campo, modulo);
    }

    /**
     * Returns null when dichiarato lies in [calcolato - numMeno, calcolato + numPiu - 1], with
     * both bounds clamped to at least 0, or else the two bounds. For example, calcolato 100,
     * numPiu 2, numMeno 0 gives [100, 101]: 100 or 101 returns null, 102 returns {100, 101}.
     */
    public long[] restituisciLimitiTroncamento(long dichiarato, long calcolato, long numPiu, long numMeno) {
        long limInf = calcolato - numMeno;
        if (limInf < 0) {
            limInf = 0;
        }

        long limSup = 0;
        // A numPiu of 0 or 1 both give an upper bound equal to calcolato, since 0 is special-cased
        // and 1 adds nothing after the minus one.
        if (numPiu == 0) {
            limSup = calcolato;
        } else {
            limSup = calcolato + numPiu - 1;
        }

        // The upper bound is clamped on its own, so a negative calcolato can make both bounds 0;
        // with numPiu 2 and calcolato -1, limInf is -1 clamped to 0 and limSup is 0.
        if (limSup < 0) {
            limSup = 0;
        }

        // The range is inclusive at both ends.
        if (limInf <= dichiarato && dichiarato <= limSup) {
            return null;
        } else {
            return new long[]{limInf, limSup};
        }
    }

    /**
     * Reports an error only when the field is present and holds a non-empty code that
     * ComuniProvincia.esisteCodCat does not accept; an absent field, a null value or an empty
     * value all give false.
     */
    private boolean erroreCodiceCatastale(String campo) {
        if (isPresente(campo)) {
            String codCat = doc.dich.prendiValoreCampo(codiceDIA(campo));
            boolean res;
            if ((codCat == null) || codCat.equals("")) {
                res = false;
            } else {
                res = !ComuniProvincia.esisteCodCat(codCat);
            }
            return res;
        } else {
            return false;
        }
    }

    private boolean campoASuperioreCampoB(String campoA, String campoB) {
        if (I(codiceDIA(campoA)) > I(codiceDIA(campoB))) {
            return true;
        }
        return false;
    }

    /**
     * Builds the full field key from quadro, the fixed row "001", the three-digit field and
     * modulo, in the same form isPresente looks up.
     */
    private String codiceDIA(String campo) {
        return quadro + "001" + campo + modulo;
    }

    /**
     * True when every field in set is present; an empty set gives true. Because of the &&
     * short-circuit, isPresente is no longer called once one field is missing.
     */
    private boolean andCampiCompilati(String[] set) {
        int l = set.length;
        boolean res = true;
        for (int i = 0; i < l; i++)
            res = res && isPresente(set[i]);
        return res;
    }

    /**
     * True when at least one field in set is present; an empty set gives false, and the ||
     * short-circuit skips the remaining lookups after the first hit.
     */
    private boolean orCampiCompilati(String[] set) {
        int l = set.length;
        boolean res = false;
        for (int i = 0; i < l; i++)
            res = res || isPresente(set[i]);
        return res;
    }

    /**
     * Flags a missing required field: with OR, codice must be present if any of codiciSe is; with
     * AND, only if all of them are. Whether codice itself is present is tested only after the
     * trigger holds.
     */
    private boolean erroreCampoObbligatorioSePresentiCampi(String codice, String[] codiciSe, String andOr) {
        boolean res = false;
        if (andOr.equals(OR)) {
            if (orCampiCompilati(codiciSe) && !isPresente(codice)) {
                res = true;
            }
        } else if (andOr.equals(AND)) {
            if (andCampiCompilati(codiciSe) && !isPresente(codice)) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Flags a conflict: true when codice is present together with any one of codici; when codice
     * is absent the list is never read.
     */
    private boolean erroreSePresenteNonDevonoEsserePresenti(String codice, String[] codici) {
        if (!isPresente(codice))
            return false;
        if (orCampiCompilati(codici))
            return true;
        return false;
    }

    /**
     * Flags a field filled without its prerequisites: with OR, codice needs at least one of
     * codici; with AND, it needs all of them.
     */
    private boolean erroreSePresenteDevonoEsserePresenti(String codice, String[] codici, String andOr) {
        boolean res = false;
        if (andOr.equals(OR)) {
            if (isPresente(codice) && !orCampiCompilati(codici)) {
                res = true;
            }
        } else if (andOr.equals(AND)) {
            if (isPresente(codice) && !andCampiCompilati(codici)) {
                res = true;
            }
        }
        return res;
    }

    /**
     * A null, empty or "0" value counts as unfilled and passes, and presence is read from the
     * value itself rather than through isPresente. Any other value fails when its length falls
     * outside [lMin, lMax], so 4, 4 demands exactly four characters.
     */
    private boolean erroreLunghezzaCampo(String campo, int lMax, int lMin) {
        String val = doc.dich.prendiValoreCampo(codiceDIA(campo));
        if ((val == null) || (val.equals(""))
            || (val.equals("0")))
            return false;
        else if ((val.length() > lMax) || (val.length() < lMin))
            return true;

        return false;
    }

    /**
     * Compares the withheld amount with the sum of the two tax fields, allowing the declared value
     * to be the sum or one more; numMeno 0 allows nothing below. When the values are outside that
     * range, code 1018 is raised on the withheld field with the expected bounds.
     */
    public void controllaImportoTrattenuto(String trattenuto, String imposta_dichiarante, String imposta_coniuge) {
        String codice_campo = "DD001" + trattenuto;
        long operazione = 0;

        // Keys here use the literal prefix "DD001" instead of quadro, unlike codiceDIA.
        operazione = (L("DD001" + imposta_dichiarante + modulo) + L("DD001" + imposta_coniuge + modulo));

        long[] limiti = restituisciLimitiTroncamento(L("DD001" + trattenuto + modulo), operazione, 2, 0);
        if (limiti != null) {
            // With numPiu 2 the bounds are equal only when the sum is negative and both clamp to
            // 0; then a single value is passed and 0.0 takes the place of the upper bound.
            if (limiti[0] == limiti[1]) {
                DIA(Costanti.CONFERMA, "1018", codiceDIA(trattenuto),
                    S(codice_campo + modulo), limiti[0], 0.0, cfPerc);
            } else {
                DIA(Costanti.CONFERMA, "1018", codiceDIA(trattenuto),
                    S(codice_campo + modulo), limiti[0],
                    limiti[1], cfPerc);
            }
        }
    }

    /**
     * Accepts the withheld amount if it fits either the plain tax sum or the tax sum minus the two
     * refund fields, and raises 6500 only when it fits neither.
     */
    public void controllaImportoTrattenutoAlternativo(String trattenuto, String imposta_dichiarante, String imposta_coniuge,
                                                      String rimborso_dichiarante, String rimborso_coniuge) {
        String codice_campo = "DD001" + trattenuto;
        long negativi = 0;
        long operazione = 0;

        // negativi counts the refund field codes passed in that are non-empty, not their values;
        // every call in controlla passes two non-empty codes, so it is 2 there and widens the
        // second range two units downward.
        if (!rimborso_dichiarante.equals(""))
            negativi += 1;
        if (!rimborso_coniuge.equals(""))
            negativi += 1;

        operazione = (L("DD001" + imposta_dichiarante + modulo) + L("DD001" + imposta_coniuge + modulo));

        // First range: tax sum to tax sum + 1.
        long[] limiti = restituisciLimitiTroncamento(L("DD001" + trattenuto + modulo), operazione, 2, 0);

        // Second base value: taxes minus refunds, floored at 0. For example, taxes 300 + 200 and
        // refunds 100 + 0 give 400, so the second range is [398, 401].
        long operazione1 = Math.max(L("DD001" + imposta_dichiarante + modulo) + L("DD001" + imposta_coniuge + modulo) -
                        L("DD001" + rimborso_dichiarante + modulo) - L("DD001" + rimborso_coniuge + modulo)
                , 0);

        long[] limiti1 = restituisciLimitiTroncamento(L("DD001" + trattenuto + modulo), operazione1, 2, negativi);

        // Both ranges must reject the value. With the figures above, a declared 450 fails both and
        // raises 6500, while 400 fits the second range and raises nothing.
        if (limiti != null && limiti1 != null) {
            DIA(Costanti.CONFERMA, "6500", codiceDIA(trattenuto),
                S(codice_campo + modulo), "", "", cfPerc);
        }
    }

    /**
     * Runs the full set of checks for this module.
     */
    protected void liquidaComponente() {
        controlla();
    }

    /**
     * Applies only when 072 and 073 are both absent; it then flags campoA when both campoA and
     * campoB are filled. controlla calls it in mirrored pairs, so a filled pair raises one code on
     * each field.
     */
    private void controllo_72_73(String campoA, String campoB, String codiceErrore) {
        if (!isPresente("072") && !isPresente("073")) {
            if (isPresente(campoA) && isPresente(campoB)) {
                DIA(Costanti.CONFERMA, codiceErrore, codiceDIA(campoA), "", "", "", cfPerc);
            }
        }
    }


    /**
     * Checks run in a fixed sequence and do not stop at the first error, so one module can raise
     * several codes, including the same code twice on one field.
     */
    private void controlla() {
        // cfPerc is read with modulo as passed to the constructor, before the reformatting on the
        // next line; swapping the two lines would change this key.
        cfPerc = doc.dich.prendiValoreCampo("DA001001" + modulo);
        // From here on every key, isPresente lookups included, uses the reformatted modulo.
        modulo = Util.formNum(8, modulo);
        String quadroRiga = "DD001";

        // Value of field 071, used below to choose between the checks that depend on D, B or C.
        String valore71 = doc.dich.prendiValoreCampo(quadro + "001071" + modulo);

        // 69 codes for fields 2 through 70, built with Util.formNum(3, i + 2).
        String[] codiciCampo2a70 = new String[69];
        for (int i = 0; i < codiciCampo2a70.length; i++) {
            codiciCampo2a70[i] = Util.formNum(3, i + 2);
        }
        // 68 codes for fields 2 through 69, the same list without 070.
        String[] codiciCampo2a69 = new String[68];
        for (int i = 0; i < codiciCampo2a69.length; i++) {
            codiciCampo2a69[i] = Util.formNum(3, i + 2);
        }
        /*
         * 6437
         */
        if (erroreCampoObbligatorioSePresentiCampi("001", codiciCampo2a70, OR)) {
            // Field 001 is required as soon as any field from 002 to 070 is filled.
            DIA(Costanti.CONFERMA, "6437", codiceDIA("001"), "", "", "", cfPerc);
        }

        /*
         * 6437 Se il campo 71 è 'D' il campo 1 deve essere presente
         */
        if (isPresente("071") && valore71.equals("D") && !isPresente("001"))
            DIA(Costanti.CONFERMA, "6437", codiceDIA("001"), "", "", "", cfPerc);

        /*
         * 6438
         */
        String[] codiciCampo = new String[]{
            "006", "010", "015", "019", "024", "029", "035", "040", "046", "051", "057", "061", "066", "070"};
        // With field 001 filled and 071 other than D, code 6438 is raised only when none of fields
        // 002–069 is filled and the fourteen listed fields are not all filled.
        if (isPresente("001") && !valore71.equals("D") &&
            !andCampiCompilati(codiciCampo) && !orCampiCompilati(codiciCampo2a69)) {
            DIA(Costanti.CONFERMA, "6438", codiceDIA("001"), "", "", "", cfPerc);
        }

        /*
         * 6408 / 6409
         */
        controllo_72_73("002", "003", "6408");
        // Each pair of lines below checks one pair of fields both ways: 6408 lands on the first
        // field of the pair and 6409 on the second.
        controllo_72_73("003", "002", "6409");
        controllo_72_73("007", "008", "6408");
        controllo_72_73("008", "007", "6409");
        controllo_72_73("020", "021", "6408");
        controllo_72_73("021", "020", "6409");
        controllo_72_73("026", "027", "6408");
        controllo_72_73("027", "026", "6409");
        controllo_72_73("031", "032", "6408");
        controllo_72_73("032", "031", "6409");
        controllo_72_73("037", "038", "6408");
        controllo_72_73("038", "037", "6409");

        // controlli per singolo campo, nell'ordine dei campi del quadro
        if (erroreSePresenteDevonoEsserePresenti("004", new String[]{"003"}, AND)) {
            // Field 004 needs field 003.
            DIA(Costanti.CONFERMA, "6413", codiceDIA("004"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("006", new String[]{"002", "003"})) {
            // Field 006 cannot coexist with either 002 or 003.
            DIA(Costanti.CONFERMA, "6414", codiceDIA("006"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("009", new String[]{"008"}, AND)) {
            DIA(Costanti.CONFERMA, "6413", codiceDIA("009"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("010", new String[]{"007", "008"})) {
            DIA(Costanti.CONFERMA, "6414", codiceDIA("010"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("012", new String[]{"011"}, AND)) {
            // Rules from field 012 onward use BLOCCANTE_NO_BP instead of CONFERMA for many codes;
            // the severity is chosen per rule, not per code, so 6412 appears with both constants.
            DIA(Costanti.BLOCCANTE_NO_BP, "6413", codiceDIA("012"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("013", new String[]{"072", "073"}, OR)) {
            // Field 013 is allowed only when at least one of 072 or 073 is filled.
            DIA(Costanti.BLOCCANTE_NO_BP, "6493", codiceDIA("013"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("015", new String[]{"011", "013"})) {
            DIA(Costanti.CONFERMA, "6415", codiceDIA("015"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("017", new String[]{"016"}, AND)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6412", codiceDIA("017"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("018", new String[]{"072", "073"}, OR)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6493", codiceDIA("018"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("019", new String[]{"016", "018"})) {
            DIA(Costanti.CONFERMA, "6495", codiceDIA("019"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("022", new String[]{"021"}, AND)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6412", codiceDIA("022"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("024", new String[]{"020", "021"})) {
            DIA(Costanti.CONFERMA, "6405", codiceDIA("024"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("025", new String[]{"020", "021"}, OR)) {
            // Field 025 is required by two independent triggers, 020/021 or 024, so both can raise
            // 6404 on the same field in one run.
            DIA(Costanti.CONFERMA, "6404", codiceDIA("025"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("025", new String[]{"024"}, OR)) {
            DIA(Costanti.CONFERMA, "6404", codiceDIA("025"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("028", new String[]{"027"}, AND)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6412", codiceDIA("028"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("029", new String[]{"026", "027"})) {
            DIA(Costanti.CONFERMA, "6495", codiceDIA("029"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("030", new String[]{"026", "027"}, OR)) {
            DIA(Costanti.CONFERMA, "6404", codiceDIA("030"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("030", new String[]{"029"}, OR)) {
            DIA(Costanti.CONFERMA, "6404", codiceDIA("030"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("033", new String[]{"032"}, AND)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6412", codiceDIA("033"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("035", new String[]{"031", "032"})) {
            DIA(Costanti.CONFERMA, "6405", codiceDIA("035"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("036", new String[]{"031", "032"}, OR)) {
            DIA(Costanti.CONFERMA, "6404", codiceDIA("036"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("036", new String[]{"035"}, OR)) {
            DIA(Costanti.CONFERMA, "6404", codiceDIA("036"), "", "", "", cfPerc);
        }
        if (erroreLunghezzaCampo("036", 4, 4)) {
            // Field 036 must be exactly four characters when filled with anything other than "0";
            // the cadastral lookup below is run whether or not this length check fails.
            DIA(Costanti.BLOCCANTE_NO_BP, "6407", codiceDIA("036"), "", "", "", cfPerc);
        }
        if (erroreCodiceCatastale("036")) {
            // Unlike the length check, this one skips a value only when the field is absent or
            // empty, so a "0" reaches the cadastral lookup.
            DIA(Costanti.BLOCCANTE_NO_BP, "6406", codiceDIA("036"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("039", new String[]{"038"}, AND)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6412", codiceDIA("039"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("040", new String[]{"037", "038"})) {
            DIA(Costanti.CONFERMA, "6495", codiceDIA("040"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("041", new String[]{"037", "038"}, OR)) {
            DIA(Costanti.CONFERMA, "6404", codiceDIA("041"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("041", new String[]{"040"}, OR)) {
            DIA(Costanti.CONFERMA, "6404", codiceDIA("041"), "", "", "", cfPerc);
        }
        if (erroreLunghezzaCampo("041", 4, 4)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6407", codiceDIA("041"), "", "", "", cfPerc);
        }
        if (erroreCodiceCatastale("041")) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6406", codiceDIA("041"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("044", new String[]{"043"}, AND)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6412", codiceDIA("044"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("046", new String[]{"042", "043"})) {
            DIA(Costanti.CONFERMA, "6405", codiceDIA("046"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("047", new String[]{"042", "043"}, OR)) {
            DIA(Costanti.CONFERMA, "6404", codiceDIA("047"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("047", new String[]{"046"}, OR)) {
            DIA(Costanti.CONFERMA, "6404", codiceDIA("047"), "", "", "", cfPerc);
        }
        if (erroreLunghezzaCampo("047", 4, 4)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6407", codiceDIA("047"), "", "", "", cfPerc);
        }
        if (erroreCodiceCatastale("047")) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6406", codiceDIA("047"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("050", new String[]{"049"}, AND)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6412", codiceDIA("050"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("051", new String[]{"048", "049"})) {
            DIA(Costanti.CONFERMA, "6495", codiceDIA("051"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("052", new String[]{"048", "049"}, OR)) {
            DIA(Costanti.CONFERMA, "6404", codiceDIA("052"), "", "", "", cfPerc);
        }
        if (erroreCampoObbligatorioSePresentiCampi("052", new String[]{"051"}, OR)) {
            DIA(Costanti.CONFERMA, "6404", codiceDIA("052"), "", "", "", cfPerc);
        }
        if (erroreLunghezzaCampo("052", 4, 4)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6407", codiceDIA("052"), "", "", "", cfPerc);
        }
        if (erroreCodiceCatastale("052")) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6406", codiceDIA("052"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("054", new String[]{"053"}, AND)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6412", codiceDIA("054"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("055", new String[]{"072", "073"}, OR)) {
            // Fields 055 and 060 also require 072 or 073, but raise 6416 with CONFERMA rather than
            // 6493.
            DIA(Costanti.CONFERMA, "6416", codiceDIA("055"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("057", new String[]{"053", "055"})) {
            DIA(Costanti.CONFERMA, "6494", codiceDIA("057"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("059", new String[]{"058"}, AND)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6412", codiceDIA("059"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("060", new String[]{"072", "073"}, OR)) {
            DIA(Costanti.CONFERMA, "6416", codiceDIA("060"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("061", new String[]{"058", "060"})) {
            DIA(Costanti.CONFERMA, "6495", codiceDIA("061"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("064", new String[]{"063"}, AND)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6412", codiceDIA("064"), "", "", "", cfPerc);
        }
        if (erroreSePresenteNonDevonoEsserePresenti("066", new String[]{"062", "063"})) {
            DIA(Costanti.CONFERMA, "6495", codiceDIA("066"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("069", new String[]{"068"}, AND)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "6412", codiceDIA("069"), "", "", "", cfPerc);
        }

        /*
         * 6419
         */
        String[] codiciCampo006 = new String[]{"076", "077", "078", "079", "081", "082", "083"};
        // Field 075 is required if any of 076, 077, 078, 079, 081, 082 or 083 is filled.
        if (erroreCampoObbligatorioSePresentiCampi("075", codiciCampo006, OR)) {
            DIA(Costanti.CONFERMA, "6419", codiceDIA("075"), "", "", "", cfPerc);
        }

        /*
         * 6420
         */
        if (isPresente("075") && !isPresente("080") && !isPresente("084")) {
            if (!orCampiCompilati(codiciCampo006)) {
                DIA(Costanti.CONFERMA, "6420", codiceDIA("075"), "", "", "", cfPerc);
            }
        }

        /*
         * 6412 / 6417
         */
        if (erroreSePresenteDevonoEsserePresenti("077", new String[]{"076"}, AND)) {
            // 077 needs 076 and 082 needs 081, both with 6412 at CONFERMA severity.
            DIA(Costanti.CONFERMA, "6412", codiceDIA("077"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("078", new String[]{"072"}, AND)) {
            // 078 and 083 each need field 072 specifically; 073 does not satisfy them.
            DIA(Costanti.CONFERMA, "6417", codiceDIA("078"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("082", new String[]{"081"}, AND)) {
            DIA(Costanti.CONFERMA, "6412", codiceDIA("082"), "", "", "", cfPerc);
        }
        if (erroreSePresenteDevonoEsserePresenti("083", new String[]{"072"}, AND)) {
            DIA(Costanti.CONFERMA, "6417", codiceDIA("083"), "", "", "", cfPerc);
        }

        /*
         * 6422
         */
        String[] codiciCampo086a099 = new String[]{"086", "087", "088", "089", "090", "091", "092", "093", "094", "095", "096", "097", "098", "099"};
        // Field 085 is required if any of 086 through 099 is filled.
        if (erroreCampoObbligatorioSePresentiCampi("085", codiciCampo086a099, OR)) {
            DIA(Costanti.CONFERMA, "6422", codiceDIA("085"), "", "", "", cfPerc);
        }

        /*
         * 6423
         */
        if (campoASuperioreCampoB("086", "003")) {
            // Each of fields 086–099 must not exceed its paired field; the pairs follow the list
            // of fields 003, 008, 011, 016, 021, 027, 032, 038, 043, 049, 053, 058, 063, 068, each
            // with its own code.
            DIA(Costanti.CONFERMA, "6423", codiceDIA("086"), "", "", "", cfPerc);
        }

        /*
         * 6463
         */
        if (campoASuperioreCampoB("087", "008")) {
            DIA(Costanti.CONFERMA, "6463", codiceDIA("087"), "", "", "", cfPerc);
        }

        /*
         * 6425
         */
        if (campoASuperioreCampoB("088", "011")) {
            DIA(Costanti.CONFERMA, "6425", codiceDIA("088"), "", "", "", cfPerc);
        }

        /*
         * 6426
         */
        if (campoASuperioreCampoB("089", "016")) {
            DIA(Costanti.CONFERMA, "6426", codiceDIA("089"), "", "", "", cfPerc);
        }

        /*
         * 6428
         */
        if (campoASuperioreCampoB("090", "021")) {
            DIA(Costanti.CONFERMA, "6428", codiceDIA("090"), "", "", "", cfPerc);
        }

        /*
         * 6429
         */
        if (campoASuperioreCampoB("091", "027")) {
            DIA(Costanti.CONFERMA, "6429", codiceDIA("091"), "", "", "", cfPerc);
        }

        /*
         * 6430
         */
        if (campoASuperioreCampoB("092", "032")) {
            DIA(Costanti.CONFERMA, "6430", codiceDIA("092"), "", "", "", cfPerc);
        }

        /*
         * 6431
         */
        if (campoASuperioreCampoB("093", "038")) {
            DIA(Costanti.CONFERMA, "6431", codiceDIA("093"), "", "", "", cfPerc);
        }

        /*
         * 6432
         */
        if (campoASuperioreCampoB("094", "043")) {
            DIA(Costanti.CONFERMA, "6432", codiceDIA("094"), "", "", "", cfPerc);
        }

        /*
         * 6464
         */
        if (campoASuperioreCampoB("095", "049")) {
            DIA(Costanti.CONFERMA, "6464", codiceDIA("095"), "", "", "", cfPerc);
        }

        /*
         * 6465
         */
        if (campoASuperioreCampoB("096", "053")) {
            DIA(Costanti.CONFERMA, "6465", codiceDIA("096"), "", "", "", cfPerc);
        }

        /*
         * 6466
         */
        if (campoASuperioreCampoB("097", "058")) {
            DIA(Costanti.CONFERMA, "6466", codiceDIA("097"), "", "", "", cfPerc);
        }

        /*
         * 6534
         */
        if (campoASuperioreCampoB("098", "063")) {
            DIA(Costanti.CONFERMA, "6534", codiceDIA("098"), "", "", "", cfPerc);
        }


        /*
         * 6535
         */
        if (campoASuperioreCampoB("099", "068")) {
            DIA(Costanti.CONFERMA, "6535", codiceDIA("099"), "", "", "", cfPerc);
        }

        /*
         * 6433
         */
        if (erroreCampoObbligatorioSePresentiCampi("100", new String[]{"101", "102"}, OR)) {
            // Field 100 is required by 101 or 102.
            DIA(Costanti.CONFERMA, "6433", codiceDIA("100"), "", "", "", cfPerc);
        }

        /*
         * 6434
         */
        if (campoASuperioreCampoB("101", "076")) {
            // 101 must not exceed 076 and 102 must not exceed 081.
            DIA(Costanti.CONFERMA, "6434", codiceDIA("101"), "", "", "", cfPerc);
        }

        /*
         * 6467
         */
        if (campoASuperioreCampoB("102", "081")) {
            DIA(Costanti.CONFERMA, "6467", codiceDIA("102"), "", "", "", cfPerc);
        }

        // controlli sugli importi trattenuti, solo se i campi 72 e 73 sono assenti
        if (!isPresente("072") && !isPresente("073")) {

            // Argument order is withheld field, the two tax fields, then the two refund fields;
            // 014, 056 and 079 have no refund fields and use the single-range check instead.
            controllaImportoTrattenutoAlternativo("005", "003", "008", "002", "007");
            controllaImportoTrattenuto("014", "011", "016");
            controllaImportoTrattenutoAlternativo("023", "021", "027", "020", "026");
            controllaImportoTrattenutoAlternativo("034", "032", "038", "031", "037");
            controllaImportoTrattenutoAlternativo("045", "043", "049", "042", "048");
            controllaImportoTrattenuto("056", "053", "058");
            controllaImportoTrattenutoAlternativo("065", "063", "068", "062", "067");
            controllaImportoTrattenuto("079", "076", "081");

            // Sum of the fourteen fields checked earlier as needing their preceding field (004,
            // 009, 012 and so on up to 069).
            long interessi = L(quadroRiga + "004" + modulo) + L(quadroRiga + "009" + modulo) + L(quadroRiga + "012" + modulo) + L(quadroRiga + "017" + modulo) + L(quadroRiga + "022" + modulo) + L(quadroRiga + "028" + modulo) + L(quadroRiga + "033" + modulo) +
                L(quadroRiga + "039" + modulo) + L(quadroRiga + "044" + modulo) + L(quadroRiga + "050" + modulo) + L(quadroRiga + "054" + modulo) + L(quadroRiga + "059" + modulo) + L(quadroRiga + "064" + modulo) + L(quadroRiga + "069" + modulo);

            // Sum of the fourteen tax fields, the same ones used as upper limits in the 086–099
            // checks.
            long trattenuto = L(quadroRiga + "003" + modulo) + L(quadroRiga + "008" + modulo) + L(quadroRiga + "011" + modulo) + L(quadroRiga + "016" + modulo) + L(quadroRiga + "021" + modulo) + L(quadroRiga + "027" + modulo) + L(quadroRiga + "032" + modulo) +
                L(quadroRiga + "038" + modulo) + L(quadroRiga + "043" + modulo) + L(quadroRiga + "049" + modulo) + L(quadroRiga + "053" + modulo) + L(quadroRiga + "058" + modulo) + L(quadroRiga + "063" + modulo) + L(quadroRiga + "068" + modulo);

            // Sum of the ten refund fields passed to the alternative check; 011, 016, 053 and 058
            // have no refund counterpart.
            long rimborsato = L(quadroRiga + "002" + modulo) + L(quadroRiga + "007" + modulo) + L(quadroRiga + "020" + modulo) + L(quadroRiga + "026" + modulo) + L(quadroRiga + "031" + modulo) + L(quadroRiga + "037" + modulo) + L(quadroRiga + "042" + modulo) +
                L(quadroRiga + "048" + modulo) + L(quadroRiga + "062" + modulo) + L(quadroRiga + "067" + modulo);

            // Raised on field 002 when the taxes do not exceed the refunds while the other total
            // is positive; for example, 100 against 100 with a total of 5 raises 6468, and 101
            // against 100 does not.
            if (trattenuto <= rimborsato && interessi > 0) {
                DIA(Costanti.CONFERMA, "6468", codiceDIA("002"), "", "", "", cfPerc);
            }

        }

        /*
         * 6418
         */
        if (erroreCampoObbligatorioSePresentiCampi("137", new String[]{"139", "140"}, OR)
            || (!isPresente("137") && !isPresente("136"))) {
            // Raised when 139 or 140 is filled without 137, or when neither 137 nor 136 is filled,
            // so a module with none of these fields also triggers it.
            DIA(Costanti.CONFERMA, "6418", codiceDIA("137"), "", "", "", cfPerc);
        }

        /*
         * 6435
         */
        String valore72 = doc.dich.prendiValoreCampo(quadro + "001072" + modulo);
        // Field 139 is required when 071 is B or C, or when 072 is D or E; the two tests are
        // separate, so both can raise 6435.
        if ((valore71.equals("B") || valore71.equals("C")) && !isPresente("139")) {
            DIA(Costanti.CONFERMA, "6435", codiceDIA("139"), "", "", "", cfPerc);
        }
        if ((valore72.equals("D") || valore72.equals("E")) && !isPresente("139")) {
            DIA(Costanti.CONFERMA, "6435", codiceDIA("139"), "", "", "", cfPerc);
        }

        /*
         * 6436
         */
        if ((valore72.equals("C") || valore72.equals("D") || valore72.equals("E")) && !isPresente("140")) {
            // Field 140 is required when 072 is C, D or E, which overlaps the 6435 rule for D and
            // E.
            DIA(Costanti.CONFERMA, "6436", codiceDIA("140"), "", "", "", cfPerc);
        }
    }
}
