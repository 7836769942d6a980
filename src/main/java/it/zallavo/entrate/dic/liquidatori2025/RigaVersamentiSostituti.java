/*
 * Checks one row of quadro ST, SV or RZ field by field, calling DIA with a code for each rule the
 * row breaks. The constructor stores the section number and model type, and the field initializers
 * fix the row and module parts of every key. liquidaComponente first picks the accepted period
 * years, the three-digit column codes and the allowed note letters for the current quadro, section
 * and model. It then builds each field key as quadro + Riga + column + Modulo and runs its checks
 * in sequence, calling controllaCodiciTributo once the tribute code has the right length.
 * verificaUguaglianza is the character-set test shared by the note checks.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class RigaVersamentiSostituti extends Riga {

    protected int sez;
    protected String tipo_mod;
    String codice;
    /**
     * Built when the object is created, after the superclass constructor has returned, so it takes
     * nRiga as set by then; every key in this class uses this string and Modulo.
     */
    String Riga = Util.formNum(3, nRiga);
    String Modulo = Util.formNum(8, nMod);
    /**
     * The period column is always 001; the other column strings are set per quadro and section in
     * liquidaComponente and stay empty where that layout has no such column, so their keys carry
     * no column part.
     */
    String colPer = "001";
    String colPlus = "";
    String colRit_impSost = "";
    String colCrediti_recup = "";
    String colImp_scomp = "";
    String colVers_ecc = "";
    String colCrediti_scomp = "";
    String colImp_vers = "";
    String colInt = "";
    String colRavv = "";
    String colNote = "";
    String colCod_trib = "";
    String colTes = "";
    String colCodice_regione = "";
    String colData = "";



    @Override
    protected void liquidaComponente() {
        String dgn = "";
        // Accepted period years: for RZ, from two years before the presentation year up to it, so
        // presentation year 2025 gives 2023 to 2025; ST and SV accept 2014 only, and any other
        // quadro leaves both at 0.
        int anno_prec = 0, anno_sup = 0;
        if (quadro.equals("RZ")) {
            anno_prec = d.getInf().getAnnoPresentazione() - 2;
            anno_sup = d.getInf().getAnnoPresentazione();
        }
        if (quadro.equals("ST") || quadro.equals("SV")) {
            anno_prec = 2014;
            anno_sup = 2014;
        }

        // ST and SV share one column layout; the next two tests add column 003 for ST section 1 or
        // column 013 for ST section 2.
        if (quadro.equals("ST") || quadro.equals("SV")) {
            colRit_impSost = "002";
            colImp_scomp = "004";
            colVers_ecc = "005";
            colCrediti_scomp = "006";
            colImp_vers = "007";
            colInt = "008";
            colRavv = "009";
            colNote = "010";
            colCod_trib = "011";
            colTes = "012";
            colData = "014";
        }
        if (quadro.equals("ST") && sez == 1) colCrediti_recup = "003";
        if (quadro.equals("ST") && sez == 2) colCodice_regione = "013";
        // RZ section 1 has no vers_ecc or Tes column, so those stay empty.
        if (quadro.equals("RZ") && sez == 1) {
            colRit_impSost = "002";
            colImp_scomp = "003";
            colCrediti_scomp = "005";
            colImp_vers = "006";
            colInt = "007";
            colRavv = "008";
            colNote = "009";
            colCod_trib = "010";
            colData = "012";
        }
        // RZ section 2 puts the plus column at 002 and moves the ritenute column to 003; it has no
        // imp_scomp column.
        if (quadro.equals("RZ") && sez == 2) {
            colPlus = "002";
            colRit_impSost = "003";
            colCrediti_scomp = "006";
            colImp_vers = "007";
            colInt = "008";
            colRavv = "009";
            colNote = "010";
            colCod_trib = "011";
            colTes = "012";
            colData = "013";
        }
        // ST section 3 overrides only the plus and ritenute columns; the rest keep the ST layout
        // set above.
        if (quadro.equals("ST") && sez == 3) {
            colPlus = "002";
            colRit_impSost = "003";
        }

        // A combination not listed below leaves noteAll empty, and then any note character other
        // than blank or comma fails the next check; later matches overwrite earlier ones, and the
        // RNC rule holds for every RZ section.
        String noteAll = "";
        if (quadro.equals("ST") && tipo_mod.equals("77S") && sez == 1) {
            noteAll = "ABCDEKLNPQSTUVZ";
        }
        if (quadro.equals("ST") && sez == 2) {
            noteAll = "BDEKLNPQSUZ";
        }
        if (quadro.equals("SV")) {
            noteAll = "BDEKLNPQSUZ";
        }
        if (quadro.equals("ST") && tipo_mod.equals("770") && sez == 1) {
            noteAll = "ABCDEGHKLNPQRSTUVWZ";
        }
        if (quadro.equals("ST") && tipo_mod.equals("770") && sez == 3) {
            noteAll = "ABCDEGHKLNPQRSTUWYZ";
        }
        if (quadro.equals("RZ") && tipo_mod.equals("RNC")) {
            noteAll = "ABFKLZ";
        }
        if (quadro.equals("RZ") && sez == 2 && tipo_mod.equals("RSC")) {
            noteAll = "FKLZ";
        }
        if (quadro.equals("RZ") && sez == 1 && tipo_mod.equals("RSC")) {
            noteAll = "ABDEFKLZ";
        }

        // A note of "0" skips the test; otherwise every letter, ignoring blanks and commas, must
        // appear in noteAll, so with ABFKLZ a note "A,K" passes and "AC" gives 1012.
        String note = S(quadro + Riga + colNote + Modulo);
        if (!note.equals("0") && !verificaUguaglianza(note, noteAll, false)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + Riga + colNote + Modulo, note, "");
        }

        verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "T", true);
        // The period key uses column 001 and must exist, or 1016 is passed.
        codice = quadro + Riga + colPer + Modulo;
        if (!doc.dich.esisteCampo(codice)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));
        } else {
            // periodo nel formato MMAAAA
            if (!S(codice).trim().matches("\\d{6}")) {
                // A value that is not exactly six digits after trimming, such as "52014", gets
                // 1050 and skips the month and year checks.
                DIA(d.getInf().BLOCCANTE_NO_BP, "1050", codice, S(codice));
            } else {
                // Only six digits reach here, so parseInt reads the month and year of the trimmed
                // value.
                int mese = Integer.parseInt(S(codice).trim().substring(0, 2));
                if (mese < 1 || mese > 12) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1050", codice, S(codice));
                }
                // With "052014" the month is 5 and the year 2014, which passes for ST and SV; for
                // RZ the year must fall in the presentation-based range.
                int anno = Integer.parseInt(S(codice).trim().substring(2, 6));
                if (anno < anno_prec || anno > anno_sup) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1050", codice, S(codice));
                }
                // In ST section 1, a note with any of A, B, D or E, or tribute code 1713, needs
                // the period 122014, month 12 of 2014 in the MMAAAA layout, or 1468 is passed.
                if (quadro.equals("ST") && sez == 1) {
                    boolean is_n_ABDE = verificaUguaglianza(S
                                                                      (quadro + Riga + colNote + Modulo), "ABDE",
                                                              true);
                    boolean is_1713 = S(quadro + Riga + colCod_trib + Modulo).equals("1713");
                    if ((is_n_ABDE || is_1713) && L(codice) != 122014L) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1468", codice, S(codice));
                    }
                }
                if ((quadro.equals("SV") || (quadro.equals("ST") && sez == 2)) && anno != 2014) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "6521", codice, S(codice));
                }
            }
        }
        // && binds tighter than ||, so this block runs for ST sections 1 and 2 and for every SV
        // row; section 1 uses 1473 and the others 1466.
        if (quadro.equals("ST") && (sez == 1 || sez == 2) || quadro.equals("SV")) {
            if (quadro.equals("ST") && sez == 1) dgn = "1473";
            if (quadro.equals("ST") && sez == 2 || quadro.equals("SV")) dgn = "1466";
            // With note K the imp_scomp, vers_ecc and crediti_scomp fields must be absent; each
            // one present gets its own DIA call.
            if (verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "K", true)) {
                codice = quadro + Riga + colImp_scomp + Modulo;
                if (doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));
                codice = quadro + Riga + colVers_ecc + Modulo;
                if (doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));
                codice = quadro + Riga + colCrediti_scomp + Modulo;
                if (doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));
            }
        }
        // The tribute code must exist (1016) and be exactly four characters (1452) before the
        // per-section code lists are checked.
        codice = quadro + Riga + colCod_trib + Modulo;
        if (!doc.dich.esisteCampo(codice)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));
        } else {
            if (S(codice).length() != 4) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1452", codice, S(codice));
            } else controllaCodiciTributo(S(codice));
        }
        // In section 3 the ritenute amount may exceed the plus column by at most 0.1: with plus
        // 100, ritenute 100.05 passes and 100.2 gives 1453.
        if (sez == 3) {
            codice = quadro + Riga + colRit_impSost + Modulo;
            double imposta = D(codice);
            if (imposta > D(quadro + Riga + colPlus + Modulo) + 0.1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1453", codice, S(codice), D(quadro + Riga + colPlus + Modulo));
            }
        }
        if (!(quadro.equals("RZ")) && !verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "L", true)) {
            if (sez == 3) dgn = "1474";
            else dgn = "1454";
            // Outside RZ, unless the note has L, ritenute plus crediti_recup must reach imp_scomp
            // + vers_ecc + crediti_scomp within 0.1, both sums rounded to two decimals: 100 + 0
            // against 60 + 30 + 20.05 = 110.05 fails, since 100 < 109.95.
            double somma2e3 = Util.arrotondaDecimali(D(quadro + Riga + colRit_impSost + Modulo) + D(quadro + Riga + colCrediti_recup + Modulo), 2);
            double somma4e5e6 = Util.arrotondaDecimali(D(quadro + Riga + colImp_scomp + Modulo) + D(quadro + Riga + colVers_ecc + Modulo) + D(quadro + Riga + colCrediti_scomp + Modulo), 2);
            if (somma2e3 < somma4e5e6 - 0.1)
                DIA(d.getInf().BLOCCANTE_NO_BP, dgn, quadro + Riga + colRit_impSost + Modulo, Util.format(somma2e3), somma4e5e6);
        } else {
            // Reached for every RZ row and for ST or SV rows whose note has L; only RZ is handled.
            // The key quadro + "001001" + Modulo is row 001's period column, and its absence with
            // note L gives 1016 at CONFERMA level.
            if (quadro.equals("RZ")) {
                if (!doc.esisteCampo(quadro + "001001" + Modulo) && verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "L", true)) {
                    DIA(d.getInf().CONFERMA, "1016", quadro + "001001" + Modulo, "");
                }
                // RZ passes ritenute against imp_scomp plus crediti_scomp, rounded to two
                // decimals, to controllaMaggioreUguale.
                double calcolato = Util.arrotondaDecimali(D(quadro + Riga + colImp_scomp + Modulo) + D(quadro + Riga + colCrediti_scomp + Modulo), 2);
                controllaMaggioreUguale(quadro + Riga + colRit_impSost + Modulo, calcolato, d.getInf().BLOCCANTE_NO_BP);
            }
        }
        // For every quadro, a note with K needs row 001's period field in the same module, or 1455
        // is passed with the note value read at the start.
        boolean notaK = verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "K", true);
        if (notaK && !doc.dich.esisteCampo(quadro + "001001" + Modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1455", quadro + Riga + colNote + Modulo, note, "");
        }
        // A date without an amount paid gives 1456; further down an amount with no date gives
        // 1459, and interest above the amount paid gives 1457.
        if ((quadro.equals("RZ") || quadro.equals("ST") || quadro.equals("SV")) && D(quadro + Riga + colImp_vers + Modulo) == 0.0 && doc.dich.esisteCampo(quadro + Riga + colData + Modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1456", quadro + Riga + colImp_vers + Modulo, S(quadro + Riga + colImp_vers + Modulo), "");
        }
        if (D(quadro + Riga + colInt + Modulo) > D(quadro + Riga + colImp_vers + Modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1457", quadro + Riga + colInt + Modulo, S(quadro + Riga + colInt + Modulo),
                D(quadro + Riga + colImp_vers + Modulo));
        }

        // In RZ, positive interest with a zero ravv column gives 1016 for the ravv key.
        if (quadro.equals("RZ") && L(quadro + Riga + colInt + Modulo) > 0L && L(quadro + Riga + colRavv + Modulo) == 0L) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + Riga + colRavv + Modulo, "");
        }
        // The Tes column may be filled only when the trimmed B2 value passes
        // Util.isNumericoAssoluto; otherwise 6454.
        if (!Util.isNumericoAssoluto(S("B2").trim()) && doc.dich.esisteCampo(quadro + Riga + colTes + Modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "6454", quadro + Riga + colTes + Modulo, S(quadro + Riga + colTes + Modulo), "");
        }
        if (D(quadro + Riga + colImp_vers + Modulo) > 0.0 && !doc.dich.esisteCampo(quadro + Riga + colData + Modulo)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1459", quadro + Riga + colData + Modulo, S(quadro + Riga + colData + Modulo), "");
        }
        // Date bounds use a day-month-year layout: for RZ, annoRiferimento 2025 gives "01012024"
        // and an earlier date gives 1813; other quadri reject dates on or before 31122012 with
        // 1461.
        if (doc.dich.esisteCampo(quadro + Riga + colData + Modulo)) {
            String codDgn = "";
            String dataInferiore = "";
            if (quadro.equals("RZ")) {
                codDgn = "1485";
                dataInferiore = "0101" + (d.getInf().getAnnoRiferimento() - 1);

                if (Util.isData1MinoreData2(S(quadro + Riga + colData + Modulo), dataInferiore)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1813", quadro + Riga + colData + Modulo, S(quadro + Riga + colData + Modulo), dataInferiore);
                }
            } else {
                codDgn = "1461";
                dataInferiore = "31122012";
                if (Util.isData1minoreUgualeData2(S(quadro + Riga + colData + Modulo), dataInferiore)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, codDgn, quadro + Riga + colData + Modulo, S(quadro + Riga + colData + Modulo), "");
                }
            }
        }
    }

    /**
     * Matches the tribute code against the lists for the current quadro and section, and model 77S
     * skips every list. The tesoreria flag is read only when the layout has a Tes column. A
     * non-numeric code leaves tributo at 0, so codes such as 100E depend on the explicit string
     * comparisons.
     */
    protected void controllaCodiciTributo(String codTrib) {
        boolean isTesoreria = false;
        if (colTes != null && !colTes.equalsIgnoreCase("")) isTesoreria = doc.dich.esisteCampo(quadro + Riga + colTes + Modulo);
        int tributo = 0;
        if (Util.numerico(codTrib)) tributo = Util.valoreInt(codTrib);
        if (!tipo_mod.equals("77S")) {
            if (quadro.equals("ST") && sez == 1) {
                // ST section 1 accepts a tesoreria row, a numeric code in the listed ranges or one
                // of the listed E codes; anything else gets 1462 at blocking level.
                if (!isTesoreria && !Util.isInside(tributo, "1001-1328,1601-1649,1651-1964,4201,4330,4331,4630,4631,4730,4731,4930-4933,5004-5008,5019,5024,") && !codTrib.equals("100E") && !codTrib.equals("102E") && !codTrib.equals("104E") && !codTrib.equals("105E") && !codTrib.equals("106E") && !codTrib.equals("107E") && !codTrib.equals("110E") && !codTrib.equals("111E") && !codTrib.equals("112E") && !codTrib.equals("113E") && !codTrib.equals("114E") && !codTrib.equals("115E") && !codTrib.equals("116E") && !codTrib.equals("117E") && !codTrib.equals("118E") && !codTrib.equals("119E") && !codTrib.equals("120E") && !codTrib.equals("121E") && !codTrib.equals("122E") && !codTrib.equals("123E") && !codTrib.equals("129E") && !codTrib.equals("130E") && !codTrib.equals("131E") && !codTrib.equals("132E") && !codTrib.equals("133E") && !codTrib.equals("134E") && !codTrib.equals("135E") && !codTrib.equals("136E") && !codTrib.equals("141E") && !codTrib.equals("142E") && !codTrib.equals("143E") && !codTrib.equals("144E") && !codTrib.equals("145E") && !codTrib.equals("146E") && !codTrib.equals("147E") && !codTrib.equals("148E") && !codTrib.equals("192E")) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1462", quadro + Riga + colCod_trib + Modulo, codTrib);
                }
                // A C anywhere in the raw note value needs code 1040, or 6110 is passed.
                if (S(quadro + Riga + colNote + Modulo).indexOf('C') >= 0 && !codTrib.equals("1040")) DIA(d.getInf().BLOCCANTE_NO_BP, "6110", quadro + Riga + colCod_trib + Modulo, codTrib);
            }
            // ST section 3 has a wider range list and its own E codes, and passes 1462 at CONFERMA
            // level instead.
            if (quadro.equals("ST") && sez == 3 && !isTesoreria && !Util.isInside(tributo, "1001-1328,1601-1964,3802-3841,3845-3848,3854,3860,3862" + ",4042,4046" + ",4201,4330,4331,4630,4631,4730-4733,4930-4933,5004-5024,8111,8112" + ",") && !codTrib.equals("382E") && !codTrib.equals("383E") && !codTrib.equals("381E") && !codTrib.equals("384E") && !codTrib.equals("385E") && !codTrib.equals("100E") && !codTrib.equals("102E") && !codTrib.equals("104E") && !codTrib.equals("107E") && !codTrib.equals("110E") && !codTrib.equals("111E") && !codTrib.equals("112E") && !codTrib.equals("113E") && !codTrib.equals("114E") && !codTrib.equals("115E") && !codTrib.equals("116E") && !codTrib.equals("117E") && !codTrib.equals("118E") && !codTrib.equals("119E") && !codTrib.equals("120E") && !codTrib.equals("121E") && !codTrib.equals("122E") && !codTrib.equals("123E") && !codTrib.equals("124E") && !codTrib.equals("126E") && !codTrib.equals("129E") && !codTrib.equals("130E") && !codTrib.equals("131E") && !codTrib.equals("132E") && !codTrib.equals("133E") && !codTrib.equals("134E") && !codTrib.equals("135E") && !codTrib.equals("136E") && !codTrib.equals("141E") && !codTrib.equals("142E") && !codTrib.equals("192E")) {
                DIA(d.getInf().CONFERMA, "1462", quadro + Riga + colCod_trib + Modulo, codTrib);
            }
            // RZ section 1 with RSC checks the code as a string against its list, which includes
            // 107E; with RNC it accepts numeric codes from 1023 to 1928.
            if (quadro.equals("RZ") && sez == 1 && ((tipo_mod.equals("RSC") && !Util.isInsideStringWithRange(String.valueOf(codTrib), "1024,1025,1028,1328,1928,1029,1030," + "1031,1032,1046,1047,1048,1243,1245,1672,107E,")) || (tipo_mod.equals("RNC") && !Util.isInside(tributo, "1023-1928,")))) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1462", quadro + Riga + colCod_trib + Modulo, codTrib);
            }
            // RZ section 2 expects code 1103 and, on tesoreria rows, a code within 1031-1034; both
            // checks use CONFERMA level.
            if (quadro.equals("RZ") && sez == 2 && !Util.isInside(tributo, "1103")) {
                DIA(d.getInf().CONFERMA, "1462", quadro + Riga + colCod_trib + Modulo, codTrib);
            }
            if (quadro.equals("RZ") && sez == 2 && isTesoreria && !Util.isInside(tributo, "1031-1034")) {
                DIA(d.getInf().CONFERMA, "1464", quadro + Riga + colTes + Modulo, S(quadro + Riga + colTes + Modulo), codTrib);
            }
        }
    }

    /**
     * Blanks and commas in s are ignored. With almenoUno true it returns true at the first
     * character of s found in s1, so ("X K", "K", true) is true. With almenoUno false it returns
     * false at the first character missing from s1: ("A,B", "ABC", false) is true and ("AX",
     * "ABC", false) is false. An s of only blanks and commas gives false in the first mode and
     * true in the second.
     */
    public static boolean verificaUguaglianza(String s, String s1, boolean almenoUno) {
        // La stringa s è uguale alla stringa s1 a meno di blank e virgole.
        // almenoUno non è intesa come esattamente un carattere uguale
        int lenS = s.length();
        int lenS1 = s1.length();
        char c;
        int ls;
        for (ls = 0; ls < lenS; ls++) {
            c = s.charAt(ls);
            if (c != ' ' && c != ',') {
                if (almenoUno) {
                    for (int ls1 = 0; ls1 < lenS1; ls1++) {
                        if (c == s1.charAt(ls1)) {
                            return true;
                        }
                    }
                } else {
                    if (s1.indexOf(c, 0) == -1) {
                        return false;
                    }
                }
            }
        }
        // Siamo qui solo se non abbiamo verificato almenoUno oppure se tutti i
        // caratteri sono ok
        return (almenoUno == false); // Ci interessa invertire perchè in caso di
        // mancata verifica dell'almenoUno si
        // deve avere false.
    }

    /**
     * sez and tipo_mod are set after super returns and after the field initializers have built
     * Riga and Modulo; tipo_mod must not be null, since controllaCodiciTributo calls equals on it
     * for every quadro.
     */
    public RigaVersamentiSostituti(Trace t, ContenutoDocumento c, String q, int nr, int nm, int s, String tipo) {
        super(t, c, q, nr, nm);
        sez = s;
        tipo_mod = tipo;
    }
}
