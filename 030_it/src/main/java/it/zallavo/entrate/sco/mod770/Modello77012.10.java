package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.RigaVersamentiSostituti;

import java.util.Hashtable;

public class Modello77012 extends ModelloLiquidazione implements Assistenza {


    private Hashtable<String, String> versamentiSV = null;
    protected boolean controlli = false;

    protected int liquidaST(String modulo) {

        int rc = 0;


        String quadro = "ST";
        String riga = "";

        int modCorrente = Integer.parseInt(modulo);

        if (this.controlli == true) {

            if (TIPO_MODELLO.equals("77S")) {
                // Modules must arrive in consecutive order: prevModST holds the last module
                // processed by this method, so module 3 is accepted only if the previous call
                // stored 2.
                if (modCorrente - 1 != varGlob.ricavaImporto("prevModST")) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6349", ("ST      " + modulo), modulo, "");
                }

                // The cast is valid only when dich is a Dichiarazione77S12, which this branch
                // assumes for model "77S".
                char tipoOp = ((Dichiarazione77S12) dich).operazione;
                // Fields 85 and 86 and the operation flag must agree: either field set with a
                // blank flag raises 6100, either field zero with a non-blank flag raises 6040;
                // both can fire for the same module.
                if ((BL(85) != 0 || BL(86) != 0) && tipoOp == ' ') {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6100", ("ST " + modulo), "", "");
                }
                if ((BL(85) == 0 || BL(86) == 0) && tipoOp != ' ') {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6040", ("ST " + modulo), "", "");
                }
            }
        }


        rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

        // Column 002 of row 001 requires column 001 of the same row to be present.
        if (dich.esisteCampo(quadro + "001" + "002" + modulo) && (!dich.esisteCampo(quadro + "001" + "001" + modulo))) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");
        }


        // Rows 002-013 use section 1 of RigaVersamentiSostituti, rows 014-025 section 2 and, for
        // model "770" only, rows 027-037 section 3; the section number selects how the row is
        // liquidated.
        for (int indriga = 2; indriga <= 13; indriga++) {
            riga = Util.formNum(3, indriga);

            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                // A fresh ContenutoDocumento is built for every existing row, so each Riga works
                // on its own view of recordB and dich.
                ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
                Riga r = new RigaVersamentiSostituti(d, doc, "ST", indriga, modCorrente, 1, TIPO_MODELLO);
                r.liquida();

                if (TIPO_MODELLO.equals("77S")) {

                    String codTrib = S(quadro + riga + "011" + modulo);

                    rc = Util.aggRc(rc, verificaSTCodiciTributoSempl(quadro, riga, modulo, codTrib));



                    if (this.controlli == true) {

                        String note = S(quadro + riga + "010" + modulo);
                        if (note.equals("A")) {

                            // Note "A" is accepted only when field 75 is 1, field 76 is 0 and
                            // field 77 is at most 3; any other combination asks for confirmation
                            // with 6002.
                            if (!(BL(75) == 1 && BL(76) == 0 && BL(77) <= 3)) {

                                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6002", quadro + riga + "010" + modulo, "", "");
                            }
                        }
                    }
                }
            }

        }


        for (int indriga = 14; indriga <= 25; indriga++) {

            riga = Util.formNum(3, indriga);

            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

                ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
                Riga r = new RigaVersamentiSostituti(d, doc, "ST", indriga, modCorrente, 2, TIPO_MODELLO);
                r.liquida();

            }
        }

        if (TIPO_MODELLO.equals("770")) {


            // Row 026 is keyed on column 002: without it, any of columns 001, 003, 004 or 005
            // raises 6106; with it, columns 004 and 005 become mandatory.
            boolean codId = dich.esisteCampo(quadro, "026", "002", modulo);
            if (!codId) {

                if ((dich.esisteAlmenoUnCampo(quadro, "026", new String[]{"001", "003", "004", "005"}, modulo))) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106", quadro + "026" + "002" + modulo, "", "", "", "");
                }
            }

            if (codId) {

                rc = Util.aggRc(rc, campoObbligatorio(quadro, "026", "004", modulo, "", codGravDatiIncoerenti));

            }

            if (codId) {

                rc = Util.aggRc(rc, campoObbligatorio(quadro, "026", "005", modulo, "", codGravDatiIncoerenti));

            }


            for (int indriga = 27; indriga <= 37; indriga++) {


                riga = Util.formNum(3, indriga);

                if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

                    ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
                    Riga r = new RigaVersamentiSostituti(d, doc, "ST", indriga, modCorrente, 3, "770");
                    r.liquida();
                }
            }



            String colPer = "001";
            String colData = "007";

            for (int indriga = 38; indriga <= 42; indriga++) {
                riga = Util.formNum(3, indriga);

                if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    String codice = quadro + riga + colPer + modulo;
                    if (dich.esisteCampo(codice)) {
                        // Column 001 of rows 038-042 is a period in MMYYYY form, e.g. "052011"
                        // gives month 5 and year 2011; a length other than 6 is reported before
                        // any parsing.
                        if (S(codice).trim().length() != 6) {

                            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1050", codice, "", "");
                        } else {
                            // The value is read again through S and cut after the length check, so
                            // substring(0, 2) and substring(2, 6) stay in range; a non-digit still
                            // makes parseInt throw.
                            int mese = Integer.parseInt(S(codice.trim()).substring(0, 2));
                            if (mese < 1 || mese > 12) {
                                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1050", codice, "", "");
                            }
                            int anno = Integer.parseInt(S(codice.trim()).substring(2, 6));
                            if (anno < 2011 || anno > 2011) {
                                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1050", codice, "", "");
                            }

                            // A month below 4 raises 6502 in addition to any 1050 already raised
                            // for the same field.
                            if (mese < 4) {
                                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6502", codice, "", "");
                            }
                            if (anno < 2011) {
                                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6502", codice, "", "");
                            }
                        }
                    }

                    codice = quadro + riga + colData + modulo;
                    String dataInferiore = "16052011";
                    // Column 007 is a date; a value on or before 16052011 is reported with 6503.
                    if (dich.esisteCampo(codice) && Util.isData1minoreUgualeData2(S(codice), dataInferiore)) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6503", codice, "", "");
                    }
                }
            }
        }


        if (TIPO_MODELLO.equals("77S")) {
            varGlob.scriviImporto("prospST", 1.0);
            // Stored after all checks so the next module's sequence test compares against this
            // one.
            varGlob.scriviImporto("prevModST", modCorrente);
        }
        if (TIPO_MODELLO.equals("770")) {
            varGlob.scriviImporto("quadroST", 1.0);
        }

        rc = Util.aggRc(rc, d.restituisciRC());

        return rc;
    }


    protected int liquidaSV(String modulo) {

        int rc = 0;
        String quadro = "SV";
        String riga = "";

        // Payment and SX data are loaded only when the current system is 6.
        if (BaseTelem.currentSystem == 6) {
            caricaVersamentiSV(modulo);
            caricaEnteSx(modulo);
        }


        int modCorrente = Integer.parseInt(modulo);

        if (this.controlli == true) {

            if (TIPO_MODELLO.equals("77S")) {

                if (modCorrente - 1 != varGlob.ricavaImporto("prevModSV")) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6349", ("SV      " + modulo), modulo, "");
                }

                char tipoOp = ((Dichiarazione77S12) dich).operazione;
                if ((BL(85) != 0 || BL(86) != 0) && tipoOp == ' ') {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6100", ("SV " + modulo), "", "");
                }
                if ((BL(85) == 0 || BL(86) == 0) && tipoOp != ' ') {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6040", ("SV " + modulo), "", "");
                }
            }
        }



        rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

        if (dich.esisteCampo(quadro + "001" + "002" + modulo) && (!dich.esisteCampo(quadro + "001" + "001" + modulo))) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");
        }



        String versamentoUnico = "";
        String periodo = "";
        String ravvedimento = "";
        String note = "";
        String capitolo = "";
        String tesoreria = "";
        String data = "";
        // The withholding agent's tax code defaults to field 2 of record B and is replaced by
        // SV001001 when present, so the duplicate key follows the code entered in the module.
        String CF_sost = (BS(2).trim());
        if (dich.esisteCampo(quadro + "001" + "001" + modulo)) {
            CF_sost = (S(quadro + "001" + "001" + modulo).trim());
        }


        // indriga runs from 0 to 11 but maps to rows 002-013, hence indriga + 2 in both the row
        // code and the Riga constructor.
        for (int indriga = 0; indriga <= 11; indriga++) {

            riga = Util.formNum(3, (indriga + 2));

            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
                Riga r = new RigaVersamentiSostituti(d, doc, "SV", indriga + 2, modCorrente, 1, TIPO_MODELLO);
                r.liquida();


                periodo = S(quadro + riga + "001" + modulo).trim();
                ravvedimento = S(quadro + riga + "009" + modulo).trim();
                note = S(quadro + riga + "010" + modulo).trim();
                capitolo = S(quadro + riga + "011" + modulo).trim();
                tesoreria = S(quadro + riga + "012" + modulo).trim();
                data = S(quadro + riga + "014" + modulo).trim();
                // key identifying a payment, used to detect duplicates across rows and modules
                versamentoUnico = CF_sost + periodo + ravvedimento + note + capitolo + tesoreria + data;


                // versamentiSV must already hold a map here; on systems other than 6 this method
                // never fills it, so whatever set it up earlier also decides whether duplicates
                // are tracked across modules or only within one.
                if (versamentiSV.containsKey(versamentoUnico)) {
                    // Only the second and later rows with an identical key are reported; the first
                    // occurrence stays in the map for the rest of the run.
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6489", quadro + riga + "002" + modulo, "", "");
                } else {
                    versamentiSV.put(versamentoUnico, versamentoUnico);
                }
            }
        }

        if (TIPO_MODELLO.equals("77S")) {
            varGlob.scriviImporto("prospSV", 1.0);
            varGlob.scriviImporto("prevModSV", modCorrente);
        }
        if (TIPO_MODELLO.equals("770")) {
            varGlob.scriviImporto("quadroSV", 1.0);
        }

        rc = Util.aggRc(rc, d.restituisciRC());

        return rc;
    }


    /**
     * Field 75 decides which SX fields are disallowed: 4 rejects columns 001, 002, 003, 005, 006
     * of row 001 and column 002 of row 032; 3 rejects column 002 of row 033. With controlli on
     * each field is reported individually (6256/6257), otherwise a single generic 6299 on quadro
     * SX per field found.
     */
    protected int verificaSXRedazioneDichiarazione(String modulo1) {

        int rc = 0;


        if (BI(75) == 4) {

            if (dich.esisteCampo("SX001001" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001001" + modulo1, S("SX001001" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }

            if (dich.esisteCampo("SX001002" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001002" + modulo1, S("SX001002" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }

            if (dich.esisteCampo("SX001003" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001003" + modulo1, S("SX001003" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }

            if (dich.esisteCampo("SX001005" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001005" + modulo1, S("SX001005" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }


            if (dich.esisteCampo("SX001006" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX001006" + modulo1, S("SX001006" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }

            if (dich.esisteCampo("SX032002" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6256", "SX032002" + modulo1, S("SX001002" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }

        }

        if (BI(75) == 3) {

            if (dich.esisteCampo("SX033002" + modulo1)) {
                if (this.controlli == true) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6257", "SX033002" + modulo1, S("SX001002" + modulo1), "", "", "");
                } else {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "SX", "", "");
                }

            }
        }


        return rc;
    }


    /**
     * Runs over every module from the first to maxModuli() and applies the same row checks as
     * liquidaST for rows 002-013.
     */
    protected int verificaSTRedazioneDichiarazione(String quadro) {

        int rc = 0;
        int numMinMod = 0;
        int numMaxMod = 0;
        String modulo = "";
        String riga = "";
        String codTrib = "";
        String note = "";


        numMinMod = dich.firstModulo();

        numMaxMod = maxModuli();

        for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {

            modulo = Util.formNum(8, indmod);


            for (int indriga = 2; indriga <= 13; indriga++) {

                riga = Util.formNum(3, indriga);

                // codTrib and note are read before the existence check, so they may be read for
                // rows that are then skipped.
                codTrib = S("ST" + riga + "011" + modulo);
                note = S("ST" + riga + "010" + modulo);


                if (dich.esisteQuadroRigaModello("ST", riga, modulo)) {


                    if (note.equals("A")) {

                        if (!(BL(75) == 1 && BL(76) == 0 && BL(77) <= 3)) {
                            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6002", "ST" + riga + "010" + modulo, "", "");

                        }
                    }

                    rc = Util.aggRc(rc, verificaSTCodiciTributoSempl(quadro, riga, modulo, codTrib));


                }
            }

        }



        return rc;
    }

    /**
     * The codTrib argument is overwritten with the value read from column 011, so the caller's
     * value is never used.
     */
    protected int verificaSTCodiciTributoSempl(String quadro, String riga, String modulo, String codTrib) {

        int rc = 0;

        String campo_nota = "ST" + riga + "010" + modulo;
        String campo_codice_tributo = "ST" + riga + "011" + modulo;
        String campo_tesoreria = "ST" + riga + "012" + modulo;


        codTrib = S("ST" + riga + "011" + modulo);


        // Tax codes are checked only when a code is present and column 012 is empty.
        if (dich.esisteCampo(campo_codice_tributo) && !dich.esisteCampo(campo_tesoreria)) {

            boolean isNotaC = verificaUguaglianza(S(campo_nota), "C", true);

            // Note "C" requires code 1040, while code 1040 without note "C" is rejected only when
            // field 75 is 3.
            if (isNotaC && (!(S(campo_codice_tributo).equals("1040")))) {

                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6110", campo_codice_tributo, this.S(campo_codice_tributo), "", "", "");

            }
            if (!isNotaC && (S(campo_codice_tributo).equals("1040")) && BI(75) == 3) {

                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6114", campo_codice_tributo, this.S(campo_codice_tributo), "", "", "");
            }


            // Allowed codes depend on field 75: 1 accepts either list, 3 only the first list, 4
            // only the second; other values skip this check.
            String[] codiciTributoDip = {"1001", "1002", "1004", "1012", "1013", "1018", "1033",
                "1039", "1049", "1053", "1054", "1055", "1056", "1057",
                "1059", "1250", "1301", "1302", "1304", "1305", "1307", "1312",
                "1601", "1602", "1604", "1606", "1612", "1613", "1614", "1616", "1618",
                "1630", "1668", "1685", "1686", "1687", "1688", "1689", "1690",
                "1691", "1692", "1693", "1694", "1712", "1713", "1901", "1902",
                "1904", "1905", "1907", "1908", "1912", "1913", "1914", "1916",
                "1920", "1921", "1962", "1963", "4201", "4330", "4331", "4630", "4631",
                "4730", "4731", "4930", "4931", "4932", "4933",
                "5004", "5005", "5006", "5007", "5008", "5019", "5024",
                "1803", "1040",
                "100E", "102E", "107E", "110E", "111E", "112E", "114E", "115E",
                "116E", "117E", "118E", "119E", "120E", "121E", "122E", "123E",
                "129E", "130E", "131E", "132E", "133E", "134E", "135E", "136E",
                "141E", "142E", "143E", "144E", "145E",
                "192E"};
            String[] codiciTributoAut = {"1019", "1020", "1038", "1039", "1040", "1049", "1051",
                "5004", "5005", "5006", "5007", "5008", "5024",
                "107E", "104E"};

            if (BI(75) == 1) {
                if (!controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoDip) && !controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoAut)) {
                    // When called for quadro ST the specific codes 6260/6261/6262 name the field;
                    // for any other quadro a generic 6299 on "TT" is raised instead.
                    if (quadro.equals("ST")) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6260", campo_codice_tributo, this.S(campo_codice_tributo), "", "", "");
                    } else {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "TT", "", "");
                    }


                }
            } else if (BI(75) == 3) {
                if (!controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoDip)) {
                    if (quadro.equals("ST")) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6261", campo_codice_tributo, this.S(campo_codice_tributo), "", "", "");
                    } else {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "TT", "", "");
                    }

                }
            } else if (BI(75) == 4) {
                if (!controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoAut)) {
                    if (quadro.equals("ST")) {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6262", campo_codice_tributo, this.S(campo_codice_tributo), "", "", "");
                    } else {
                        rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6299", "TT", "", "");
                    }

                }
            }
        }

        return rc;

    }


}
