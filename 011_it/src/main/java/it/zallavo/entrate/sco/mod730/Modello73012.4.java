package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.AliquoteBean;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {

    private UtilizzaRisorsa tabCatastali = null;
    /**
     * Defaults to 12 and becomes 16 once liquidaAssistenza runs.
     */
    private int codGrav12 = 12;
    ContenutoDocumento doc;
    protected RecordParser recordM;

    private int controlloCodiciEclusione(int rc, int[] arrayCodEsclusione, String codiciEsclusione) {
        int[] listaCodEscl = Util.generaValoriDaRange(codiciEsclusione);
        // arrayCodEsclusione is indexed by the code itself, so it must be longer than the largest
        // code in the range. A warning 1019 is raised whenever the ticked state of a code and its
        // entry disagree.
        for (int i = 0; i < listaCodEscl.length; i++) {
            // il codice di esclusione è barrato ma il flag di esclusione è inferiore a 12
            if (BI(listaCodEscl[i]) == 1 && arrayCodEsclusione[listaCodEscl[i]] < 12) {
                // Codes under 100 are labelled "XXB" plus the code, others "XXX" plus the last two
                // digits, so 105 becomes "XXX5".
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", (listaCodEscl[i] < 100) ? "XXB" + listaCodEscl[i] : "XXX" + listaCodEscl[i] % 100, BS(listaCodEscl[i]), "0");
            }
            // il codice di esclusione non è barrato ma il flag di esclusione vale 12
            if (BI(listaCodEscl[i]) == 0 && arrayCodEsclusione[listaCodEscl[i]] == 12) {
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", (listaCodEscl[i] < 100) ? "XXB" + listaCodEscl[i] : "XXX" + listaCodEscl[i] % 100, BS(listaCodEscl[i]), "1");
            }
        }
        return rc;
    }

    // Vero se nei righi 6-8 del quadro C è indicato un reddito senza tipologia,
    // oppure se nel quadro D sono presenti importi ai righi 3 o 5
    private boolean verificaCondizionePerDetrazioneAltriRedditi(int col) {
        boolean detrAltriRedditi = false;
        int j, indmod;
        String quadroC = "";
        String quadroD = "";
        String riga = "", modulo = "";
        // col 1 selects the declarant's quadri CD and DD, any other value the spouse's CC and DC.
        quadroC = col == 1 ? "CD" : "CC";
        quadroD = col == 1 ? "DD" : "DC";
        int numMaxMod = dich.maxModuliDaQuadro(quadroC);
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            modulo = mod(indmod);
            for (j = 6; j <= 8; j++) {
                riga = Util.formNum(3, j);
                // An amount in column 2 of rows 6 to 8 with no type in column 1 sets the
                // condition. Row 6 is read as "006".
                if (L(quadroC + riga + "002" + modulo) > 0 && L(quadroC + riga + "001" + modulo) == 0) {
                    detrAltriRedditi = true;
                }
            }
        }
        numMaxMod = dich.maxModuliDaQuadro(quadroD);
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            modulo = Util.formNum(8, indmod);
            if (L(quadroD + "003002" + modulo) > 0 || L(quadroD + "005002" + modulo) > 0) {
                detrAltriRedditi = true;
            }
        }
        return detrAltriRedditi;
    }

    private boolean isCFEscluso(String cfCodiceFiscale) {
        boolean esclusoTrovato = false;
        int i = 0;
        String[] cf_esclusi = {"97210890584",
            "06363391001",
            "97181460581",
            "80198830582",
            "95031190630",
            "80427570587",
            "80202870582",
            "80218670588",
            "80207790587",
            "00472690585",
            "92000450582",
            "80020250488",
            "80211730587",
            "80213330584",
            "97047140583",
            "80415740580",
            "97420690584",
            "80185250588",
            "80425650589",
            "80184430587",
            "80242250589",
            "97099470581",
            "80230390587",
            "97532760580",
            "80237250586",
            "80188210589",
            "80188230587",
            "80185110584",
            "91009730598",
            "97474140585"};
        // Matching is exact, so leading or trailing spaces prevent a match, and a null argument
        // returns false.
        while (i < cf_esclusi.length && !esclusoTrovato) {
            if (cf_esclusi[i].equals(cfCodiceFiscale)) {
                esclusoTrovato = true;
            }
            i++;
        }
        return esclusoTrovato;
    }

    private boolean esistonoCampiOrdinari() {
        boolean trovatiCampi = false;
        int[] campiNumerici = {
            70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 87, 89, 92, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104, 106, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129};
        int[] campiAlfaNumerici = {
            86, 88, 91, 93, 105, 107};
        String col = "";
        for (int i = 0; i < campiNumerici.length; i++) {
            col = Util.formNum(3, campiNumerici[i]);
            try {
                // A read that throws counts as a filled field, so this returns true as soon as any
                // numeric field is non-zero or unreadable. Only module 1 of FM001 is checked.
                if (L("FM001" + col + "00000001") != 0) {
                    return true;
                }
            } catch (Exception ex) {
                return true;
            }
        }
        for (int i = 0; i < campiAlfaNumerici.length; i++) {
            col = Util.formNum(3, campiAlfaNumerici[i]);
            // Alphanumeric fields count as filled when their value is anything other than "0".
            if (!S("FM001" + col + "00000001").equals("0")) {
                trovatiCampi = true;
                break;
            }
        }
        return trovatiCampi;
    }

    public RecordParser getRecordM() {
        return recordM;
    }

    @Override
    public String getVersione() {
        return "1.0.0";
    }

    private void impostaCostanti(boolean assistenza) {
        d.getInf().ANNO_PRESENTAZIONE = 2012;
        // ANNO_RIFERIMENTO is always one year before presentation, here 2011.
        d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE - 1;
        d.getInf().ASSISTENZA = assistenza;
        d.azzeraRC();
        // CONFERMA is 16 under assistance, otherwise 8 when "Flag conferma" is ticked and 14 when
        // it is not.
        if (d.getInf().ASSISTENZA) {
            d.getInf().CONFERMA = 16;
        } else {
            if (BI("Flag conferma") == 1) {
                d.getInf().CONFERMA = 8;
            } else {
                d.getInf().CONFERMA = 14;
            }
        }
    }

    private AliquoteBean getAliquota(String codcat) {
        // The table is loaded on first use and kept for this instance.
        if (tabCatastali == null) {
            tabCatastali = new UtilizzaRisorsa("codici_catastali_12");
        }
        // A description holds four fields separated by '*': rate, advance rate, exemption and
        // advance exemption. An empty first field returns -1 for both rates without parsing the
        // rest.
        String[] line = tabCatastali.getDescrizione(codcat).split("\\*");
        AliquoteBean bean = new AliquoteBean();

        if (line[0].length() == 0) {
            bean.aliquote = -1;
            bean.aliquotaAcconto = -1;
            return bean;
        } // aliquota registrata come incerta
        else if (line[0].endsWith("?")) {
            bean.aliquotaIncerta = true;
            line[0] = line[0].substring(0, line[0].length() - 1);
        }
        // A trailing '?' on either rate marks the bean uncertain and is stripped before parsing,
        // so "0.8?" is read as 0.8.
        if (line[1].endsWith("?")) {
            bean.aliquotaIncerta = true;
            line[1] = line[1].substring(0, line[1].length() - 1);
        }

        bean.codCatastali = codcat;
        bean.aliquote = new Double(line[0]);
        bean.aliquotaAcconto = new Double(line[1]);
        bean.esenzione = new Integer(line[2]);
        bean.esenzioneAcconto = new Integer(line[3]);
        return bean;
    }

    // Calcola e scrive nei quadri XD (dichiarante, quadro "DD") o YD (coniuge, quadro "DC")
    // i dati sulle attività sportive e la relativa addizionale regionale
    private void impostaDatiAttivitaSportive(String quadro) {
        int numMaxMod = 0, indmod, casiPart, numeroFigli = 0;
        String colonna, quadroD, quadroF, quadroC, XD, provincia_residenza = "";
        String mod1 = "00000001";
        float C1 = 0, C3 = 0, C4 = 0, R1 = 0, R2 = 0, R3 = 0, A1 = 0, A2 = 0, A3 = 0;
        casiPart = 0;
        String quadroFam = "PD";
        quadroC = "CD";
        if (quadro.equals("DD")) {
            colonna = "001";
            quadroD = "DD";
            quadroF = "FD";
            XD = "XD";
            // ricerca provincia di residenza
            provincia_residenza = BS("Sigla della provincia di residenza al 31122011 Dic").trim();
            // The residence at 31 December 2011 wins. The general residence field is only the
            // fallback and, unlike the first, is not trimmed.
            if (provincia_residenza.equals("")) {
                provincia_residenza = BS("Sigla della provincia di residenza Dic");
            }
        } else {
            colonna = "002";
            quadroD = "DC";
            quadroF = "FC";
            XD = "YD";
            // ricerca provincia di residenza
            provincia_residenza = BS("Sigla della provincia di residenza al 31122011 Con").trim();
            if (provincia_residenza.equals("")) {
                provincia_residenza = BS("Sigla della provincia di residenza Con");
            }
            quadroFam = "PC";
            quadroC = "CC";
        }
        long imponibilePerAgevolazioni = L("PL071" + colonna + mod1);

        String regione = ComuniProvincia.getRegDaProv(provincia_residenza);
        boolean ProspettoDicConUguali = false;
        // For region code "21", when prospettoDicConUguali() holds, the base is the sum of both
        // PL071 columns instead of this column alone.
        if (regione.equals("21")) {
            ProspettoDicConUguali = prospettoDicConUguali();
        }

        if (ProspettoDicConUguali) {
            imponibilePerAgevolazioni = L("PL071" + "001" + mod1) + L("PL071" + "002" + mod1);
        }
        numMaxMod = dich.maxModuliDaQuadro(quadroD);
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);
            // Only modules whose row 4 column 1 holds code 7 contribute to C1 and R1.
            if (F(quadroD + "004001" + mioModello) == 7.0f) {
                C1 += F(quadroD + "004002" + mioModello);
                R1 += F(quadroD + "004004" + mioModello);
            }

        }
        A1 = F(quadroF + "002004" + mod1);
        if (C1 <= 7500) {
            C3 = 0;
        }
        if (C1 > 7500 && C1 <= 28158) {
            C3 = C1 - 7500;
        }
        if (C1 > 28158) {
            C3 = 28158 - 7500;
        }
        // C3 is the part of C1 between 7500 and 28158, capped at 20658, and C4 is the part above
        // 28158. For C1 = 30000, C3 = 20658, C4 = 1842 and R2 = round(20658 × 0.23) = 4751.
        C4 = C1 - 28158;
        if (C4 < 0) {
            C4 = 0;
        }
        R2 = Math.round(C3 * 0.23);
        R3 = R1 - R2;
        // R3 and A3 are floored at zero, so a negative difference is written as 0.
        if (R3 < 0) {
            R3 = 0;
        }
        FamiliariAcarico fac = new FamiliariAcarico(d, doc, quadroFam, "", true);
        numeroFigli = fac.restituisciNumeroRighiFigli();
        // The regional surcharge is computed on the rounded C3 band and on the number of child
        // rows in PD or PC.
        AddizionaleRegionale ac = new AddizionaleRegionale(d, doc, "PL", 72, Integer.parseInt(colonna),
                Math.round(C3), provincia_residenza, numeroFigli, imponibilePerAgevolazioni);
        A2 = ac.calcolaAddizionaleRegionale();
        A3 = A1 - A2;
        if (A3 < 0) {
            A3 = 0;
        }

        inserisciCampo(XD + "001001" + mod1, C1);
        inserisciCampo(XD + "001003" + mod1, C3);
        inserisciCampo(XD + "001004" + mod1, C4);
        inserisciCampo(XD + "002001" + mod1, R1);
        inserisciCampo(XD + "002002" + mod1, R2);
        inserisciCampo(XD + "002003" + mod1, R3);
        inserisciCampo(XD + "003001" + mod1, A1);
        inserisciCampo(XD + "003002" + mod1, A2);
        inserisciCampo(XD + "003003" + mod1, A3);
    }

    private void impostaDatiQuadroC(String quadro) {
        int numMaxMod = 0, indmod, indriga;
        String quadroC, XC, ZC, colonna, miaRiga;
        String mod1 = "00000001";
        float sezI = 0, sezII = 0, lavDip = 0, pens = 0, totLavDipConDeduz = 0, lavSoc = 0, altriRedditi = 0;
        if (quadro.equals("CD")) {
            colonna = "001";
            quadroC = "CD";
            ZC = "ZC";
            XC = "XC";
        } else {
            colonna = "002";
            quadroC = "CC";
            ZC = "SC";
            XC = "YC";
        }
        numMaxMod = getDichiarazione().maxModuliDaQuadro(quadroC);
        for (indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);
            for (indriga = 1; indriga <= 3; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                sezI += F(quadroC + miaRiga + "003" + mioModello);
                // In column 1, types 0 and 2 count as employment, 1 as pension and 3 as lavSoc.
                // sezI adds column 3 of every row whatever its type.
                if (F(quadroC + miaRiga + "001" + mioModello) == 0 || F(quadroC + miaRiga + "001" + mioModello) == 2) {
                    lavDip += F(quadroC + miaRiga + "003" + mioModello);
                }
                if (F(quadroC + miaRiga + "001" + mioModello) == 1) {
                    pens += F(quadroC + miaRiga + "003" + mioModello);
                }
                if (F(quadroC + miaRiga + "001" + mioModello) == 3) {
                    lavSoc += F(quadroC + miaRiga + "003" + mioModello);
                }
            }
            for (indriga = 6; indriga <= 8; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                sezII += F(quadroC + miaRiga + "002" + mioModello);
            }
        }
        altriRedditi = F("PL001" + colonna + mod1) + F("PL002" + colonna + mod1) + F("PL003" + colonna + mod1) + F("PL004" + colonna + mod1) + F("PL005" + colonna + mod1) - F("PL012" + colonna + mod1) - lavSoc;
        // Flag 1 when other income, net of PL row 12 and lavSoc, is at most 9296; exactly 9296
        // still gives 1.
        if (altriRedditi <= 9296) {
            inserisciCampo(XC + "005001" + mod1, 1);
        } else {
            inserisciCampo(XC + "005001" + mod1, 0);
        }
        // lavSoc si somma al lavoro dipendente solo se il flag in colonna 1 vale 0
        totLavDipConDeduz = lavDip;
        // Reads back the flag written just above. XC and YC start with X or Y, so inserisciCampo
        // always writes it and this check sees the new value.
        if (F(XC + "005001" + mod1) == 0) {
            totLavDipConDeduz += lavSoc;
        }

        inserisciCampo(ZC + "005001" + mod1, lavSoc);
        inserisciCampo(ZC + "005002" + mod1, sezI);
        inserisciCampo(ZC + "009001" + mod1, sezII);
        inserisciCampo(XC + "005003" + mod1, lavDip);
        inserisciCampo(XC + "005004" + mod1, pens);
        inserisciCampo(XC + "005005" + mod1, totLavDipConDeduz);

    }

    /**
     * Writes only when currentSystem is 0 or the field code starts with R, X, S, Y or Z, and
     * returns false otherwise. Values are rounded to whole units, so 12.5 is stored as 13.
     */
    private boolean inserisciCampo(String s, float a) {
        if (BaseTelem.currentSystem == 0) {
            a = Math.round(a);
            dich.scriviValoreCampo(s, a);
            return true;
        }
        if (s.substring(0, 1).equals("R") || s.substring(0, 1).equals("X") || s.substring(0, 1).equals("S") || s.substring(0, 1).equals("Y") || s.substring(0, 1).equals("Z")) {
            a = Math.round(a);
            dich.scriviValoreCampo(s, a);
            return true;
        }
        return false;
    }

    /**
     * Same field-code gate as the float version, but every field is allowed under assistance
     * instead of when currentSystem is 0. The value is trimmed, not rounded.
     */
    private boolean inserisciCampo(String s, String a) {
        if (d.getInf().ASSISTENZA) {
            dich.scriviValoreCampo(s, a.trim());
            return true;
        }
        if (s.substring(0, 1).equals("R") || s.substring(0, 1).equals("X") || s.substring(0, 1).equals("S") || s.substring(0, 1).equals("Y") || s.substring(0, 1).equals("Z")) {
            dich.scriviValoreCampo(s, a.trim());
            return true;
        }
        return false;
    }

    private boolean isCodiceSedeSostituto(String valore) {
        // Length is checked on the trimmed value but digits on the raw one, so "123 " passes while
        // " 123" is rejected; a null value throws.
        if (valore.trim().length() != 3) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (!Character.isDigit(valore.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void liquidaAssistenza(String quadro, String modulo) {
        doc = new ContenutoDocumento(this.recordB, this.dich);
        // Under assistance the confirmation, code-12 and incoherent-data gravities are all raised
        // to 16 before any check runs.
        codGravConferma = 16;
        codGrav12 = 16;
        codGravDatiIncoerenti = 16;
        codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
        /* Crea l'oggetto informazioni */
        Inf infC = new Inf();
        // A new Inf must be installed before impostaCostanti, which writes the years and flags
        // into d.getInf().
        d.newIstance(infC);
        impostaCostanti(true);
        // The derived sports and quadro C fields are recomputed on every call, whatever quadro is
        // requested, before the dispatch below.
        if (dich.esisteQuadro("DD")) {
            impostaDatiAttivitaSportive("DD");
        }
        if (dich.esisteQuadro("DC")) {
            impostaDatiAttivitaSportive("DC");
        }

        if (dich.esisteQuadro("CD")) {
            impostaDatiQuadroC("CD");
        }
        if (dich.esisteQuadro("CC")) {
            impostaDatiQuadroC("CC");
        }
        if (quadro.equals("AN")) {
            controllaTRecB();
        } // Controllo record B
        else if (quadro.equals("PD")) {
            liquidaFamiliari("PD");
            liquidaFamiliariBis();
        } else if (quadro.equals("PC")) {
            liquidaFamiliari("PC");
            liquidaFamiliariBis();
        } else if (quadro.equals("AD")) {
            liquidaA("AD"); // Quadro AD
        } else if (quadro.equals("AC")) {
            liquidaA("AC"); // Quadro AC
        } else if (quadro.equals("BD")) {
            liquidaB("BD"); // Quadro BD
        } else if (quadro.equals("BC")) {
            liquidaB("BC"); // Quadro BC
        } else if (quadro.equals("CD")) {
            liquidaC("CD"); // Quadro CD
        } else if (quadro.equals("CC")) {
            liquidaC("CC"); // Quadro CC
        } else if (quadro.equals("DD")) {
            liquidaD("DD"); // Quadro DD
        } else if (quadro.equals("DC")) {
            liquidaD("DC"); // Quadro DC
        } else if (quadro.equals("ED")) {
            liquidaE("ED"); // Quadro ED
        } else if (quadro.equals("EC")) {
            liquidaE("EC"); // Quadro EC
        } else if (quadro.equals("FD")) {
            liquidaF("FD"); // Quadro FD
        } else if (quadro.equals("FC")) {
            liquidaF("FC"); // Quadro FC
        } else if (quadro.equals("GD")) {
            liquidaG("GD"); // Quadro GD
        } else if (quadro.equals("GC")) {
            liquidaG("GC"); // Quadro GC
        } else if (quadro.equals("ID")) {
            liquidaI("ID"); // Quadro ID
        } else if (quadro.equals("IC")) {
            liquidaI("IC"); // Quadro IC
        }
        if (quadro.equals("PL")) {
            // The PL quadro is deleted before liquidaPL, so no earlier PL values survive into the
            // new liquidation.
            dich.eliminaQuadro("PL");
            liquidaPL(); // Quadro PL
            liquidaPLEsclusione(); // Quadro PL esclusione
            addMessaggi();
        }
        // TT is handled outside the chain above, after the PL block.
        if (quadro.equals("TT")) {
            liquidaTT();
        }
    }
}
