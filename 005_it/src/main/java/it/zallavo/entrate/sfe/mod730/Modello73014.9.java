package it.zallavo.entrate.sfe.mod730;
import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori.Sezione;
import it.zallavo.entrate.sco.liquidatori2014.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2014.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2014.SezioneRedditiEsteri;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroD;

public class Modello73014 extends ModelloLiquidazione implements Assistenza {
    /**
     * These ten values are passed unchanged to the foreign income section.
     */
    float[] aliquote = {45.5F, 45.5F, 45.5F, 45.0F, 45.0F, 45.0F, 45.0F, 43.0F, 43.0F, 43.0F};
    ContenutoDocumento doc;
    DatiQuadroC datiQuadroC;
    DatiProspettoLiquidazione datiProspetto;
    DatiQuadroD datiQuadroD;

    /**
     * This runs the consistency checks for quadro G (GD or GC) and the foreign income section. It
     * returns the combined return code.
     */
    private int liquidaG(String quadro) {
        int rc = 0;
        int numMaxMod = 0;
        String mod1 = "00000001";
        String colonna = "";
        long totale_contributi = 0;
        long totCredito_Sisma_Altri_Imm = 0;
        double totCredito_Sisma_Abitaz = 0;
        boolean G3_compilato = false;
        boolean rata2_Sisma_Abitaz = false;

        // In assistance mode, having any spouse quadro without a spouse fiscal code is an error
        // (code 2830 on XXB88).
        if (d.getInf().ASSISTENZA
                && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
                && (doc.dich.esisteQuadro("AC")
                || doc.dich.esisteQuadro("BC")
                || doc.dich.esisteQuadro("CC")
                || doc.dich.esisteQuadro("DC")
                || doc.dich.esisteQuadro("EC")
                || doc.dich.esisteQuadro("FC")
                || doc.dich.esisteQuadro("GC")
                || doc.dich.esisteQuadro("IC")
                || doc.dich.esisteQuadro("PC"))) rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");

        String quadroE;
        // Only "GD" selects column 001 and quadro ED. Any other value is handled as GC, with
        // column 002 and quadro EC.
        if (quadro.equals("GD")) {
            colonna = "001";
            quadroE = "ED";
        } else {
            colonna = "002";
            quadroE = "EC";
        }

        // This warns when column 003 of row 1 on the first module exceeds the sum of columns 001
        // and 002.
        if (F(quadro + "001" + "003" + mod1) > F(quadro + "001" + "001" + mod1) + F(quadro + "001" + "002" + mod1))
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2972", quadro + "001" + "003" + mod1, "", "");

        numMaxMod = dich.maxModuliDaQuadro(quadro);
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {

            String mioModello = Util.formNum(8, indmod);
            // Controlli di Congruita sul quadro G rigo 3
            if (dich.esisteQuadroRigaModello(quadro + "003" + mioModello)) {
                // This records whether any module has a positive column 005 on row 3. The check
                // against the quadro E contributions reads it after the loop.
                if (L(quadro + "003" + "005" + mioModello) > 0) G3_compilato = true;

                // Columns 001, 002 and 003 are required whenever column 005 is nonzero. Column 005
                // is required whenever any of them is nonzero.
                if (L(quadro + "003" + "001" + mioModello) == 0
                        && L(quadro + "003" + "005" + mioModello) != 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "003" + "001" + mioModello, "", "");

                if (L(quadro + "003" + "002" + mioModello) == 0
                        && L(quadro + "003" + "005" + mioModello) != 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "003" + "002" + mioModello, "", "");

                if (L(quadro + "003" + "003" + mioModello) == 0
                        && L(quadro + "003" + "005" + mioModello) != 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "003" + "003" + mioModello, "", "");

                if (L(quadro + "003" + "005" + mioModello) == 0 &&
                        (L(quadro + "003" + "001" + mioModello) != 0
                                || L(quadro + "003" + "002" + mioModello) != 0
                                || L(quadro + "003" + "003" + mioModello) != 0))
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "003" + "005" + mioModello, "", "");

                // The credit is 23% of column 003, rounded, and column 005 may exceed it by at
                // most 1 before code 1027 is raised. For example, 1000 gives 230, so 231 passes
                // and 232 is flagged.
                int credito = Math.round(I(quadro + "003" + "003" + mioModello) * 0.23f);
                if (I(quadro + "003" + "005" + mioModello) > credito + 1) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", quadro + "003" + "005" + mioModello, I(quadro + "003" + "005" + mioModello), credito);
                }
            }

            // Controlli di Congruita sul quadro G rigo 5
            if (dich.esisteQuadroRigaModello(quadro + "005" + mioModello)) {

                // The instalment number minus one, never below zero, so a value of 0 or 1 adds
                // nothing to the total.
                float rate = L(quadro + "005" + "002" + mioModello) - 1;
                if (rate < 0) rate = 0;

                // Each module adds one twentieth of column 003 for each counted instalment. For
                // example, 2000 with instalment 3 adds 2000 / 20 * 2 = 200.
                totCredito_Sisma_Abitaz += D(quadro + "005" + "003" + mioModello) / 20 * rate;

                // Only instalment numbers 2 to 5 set this flag. Without such a module, a value in
                // column 004 of the first module raises code 2309 below.
                if (L(quadro + "005" + "002" + mioModello) == 2 ||
                        L(quadro + "005" + "002" + mioModello) == 3 ||
                        L(quadro + "005" + "002" + mioModello) == 4 ||
                        L(quadro + "005" + "002" + mioModello) == 5)
                    rata2_Sisma_Abitaz = true;

                if (L(quadro + "005" + "002" + mioModello) == 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "005" + "002" + mioModello, "", "");

                if (L(quadro + "005" + "003" + mioModello) == 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "005" + "003" + mioModello, "", "");

            }

            // Controlli di Congruita sul quadro G rigo 6
            if (dich.esisteQuadroRigaModello(quadro + "006" + mioModello)) {

                // This sums column 005 of row 6 over all modules. The total is checked against
                // 80000 after the loop.
                totCredito_Sisma_Altri_Imm += L(quadro + "006" + "005" + mioModello);

                if (L(quadro + "006" + "003" + mioModello) == 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "006" + "003" + mioModello, "", "");

                if (L(quadro + "006" + "004" + mioModello) == 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "006" + "004" + mioModello, "", "");

                if (L(quadro + "006" + "005" + mioModello) == 0)
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro + "006" + "005" + mioModello, "", "");

            }

        }

        // Controlli di Congruita tra Quadro E e Quadro G rigo 3
        if (dich.esisteQuadroRigaModello(quadroE + "027" + mod1) ||
                dich.esisteQuadroRigaModello(quadroE + "028" + mod1) ||
                dich.esisteQuadroRigaModello(quadroE + "029" + mod1) ||
                dich.esisteQuadroRigaModello(quadroE + "030" + mod1) ||
                dich.esisteQuadroRigaModello(quadroE + "031" + mod1)) {
            // Rows 027 to 030 add columns 001 and 002, but row 031 adds columns 001 and 003. If
            // this total is below 5165 while row 3 was filled in, code 2308 is raised.
            totale_contributi = L(quadroE + "027" + "001" + mod1) +
                    L(quadroE + "027" + "002" + mod1) +
                    L(quadroE + "028" + "001" + mod1) +
                    L(quadroE + "028" + "002" + mod1) +
                    L(quadroE + "029" + "001" + mod1) +
                    L(quadroE + "029" + "002" + mod1) +
                    L(quadroE + "030" + "001" + mod1) +
                    L(quadroE + "030" + "002" + mod1) +
                    L(quadroE + "031" + "001" + mod1) +
                    L(quadroE + "031" + "003" + mod1);
            if (totale_contributi < 5165 && G3_compilato)
                rc = d.DIA(rc, 16, codFiscDichiarante, "2308", quadro + "003" + "   " + mod1, "", "");
        }

        // Controlli di Congruita sul quadro G rigo 5 indipendenti dalle altre dichiarazioni
        if (L(quadro + "005" + "004" + mod1) != 0
                && rata2_Sisma_Abitaz == false)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2309", quadro + "005" + "004" + mod1, "", "");

        // The total is rounded before the check, and column 004 may exceed it by up to 2 before
        // code 2310 is raised.
        totCredito_Sisma_Abitaz = Math.round(totCredito_Sisma_Abitaz);
        if (L(quadro + "005" + "004" + mod1) > totCredito_Sisma_Abitaz + 2)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2310", quadro + "005" + "004" + mod1, L(quadro + "005" + "004" + mod1), totCredito_Sisma_Abitaz);

        // Controlli di Congruita sul quadro G rigo 6 indipendenti dalle altre dichiarazioni
        if (totCredito_Sisma_Altri_Imm > 80000)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2311", quadro + "006" + "   " + mod1, "", "");

        // Somma redditi esteri
        // Paramentri per sezione unica
        // numero di campi rappresentati come tipo di reddito estero per ogni quadro UG
        int numeroTipiReddito = 4;
        // numero di campi rappresentati come codice stato per ogni quadro UG
        int numeroPaesi = 4;
        // Id univoco di sezione altri quadri
        String idSezione = "73014_SezioneRedditiEsteri";

        // Inizializzazione importi nei quadri dati prospetto di liquidazione - PL
        double dati_PLxxx = D("PL011" + colonna + mod1);
        // The PL amounts are read from the column chosen above, so each quadro G uses its own
        // column of the prospetto.
        double dati_PLxxx_1 = D("PL016" + colonna + mod1);
        double dati_PLxxx_2 = D("PL051" + colonna + mod1);

        // Instanziazione oggetto sezione o standard.
        Sezione sezione =
                new SezioneRedditiEsteri(d, doc, quadro,
                        numMaxMod, numeroTipiReddito, numeroPaesi, idSezione,
                        dati_PLxxx,
                        dati_PLxxx_1,
                        dati_PLxxx_2,
                        aliquote
                );

        sezione.liquida();

        // Controlli di Congruita sui crediti IRPEF
        if (F(quadro + "007" + "002" + mod1) > F(quadro + "007" + "001" + mod1))
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro + "007" + "003" + mod1, "", "");

        // Controlli di Congruita sui crediti ICI
        if (F(quadro + "008" + "003" + mod1) > F(quadro + "008" + "001" + mod1) + F(quadro + "008" + "002" + mod1))
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro + "008" + "002" + mod1, "", "");

        // This merges rc into the amount stored under the quadro key. The stored value does not
        // include what d.restituisciRC adds on the next line.
        varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));

        rc = Util.aggRc(rc, d.restituisciRC());
        return rc;
    }

    private int liquidaI(String quadro) {

        int rc = 0;
        String mod1 = "00000001";

        if (d.getInf().ASSISTENZA
                && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
                && (doc.dich.esisteQuadro("AC")
                || doc.dich.esisteQuadro("BC")
                || doc.dich.esisteQuadro("CC")
                || doc.dich.esisteQuadro("DC")
                || doc.dich.esisteQuadro("EC")
                || doc.dich.esisteQuadro("FC")
                || doc.dich.esisteQuadro("GC")
                || doc.dich.esisteQuadro("IC")
                || doc.dich.esisteQuadro("PC"))) rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");

        // Columns 001 and 002 of row 1 must not both be positive.
        if (L(quadro + "001" + "001" + mod1) > 0 && L(quadro + "001" + "002" + mod1) > 0)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2215", quadro + "001" + "002" + mod1, "", "");

        varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro), rc));
        return rc;
    }

    /**
     * This counts the modules of the declarant quadri and of the spouse quadri. Each count is
     * compared with record B fields 15 and 16, and a mismatch gives warning 1019 with both values.
     * Only the declarant list includes TD.
     */
    private int controlloNumeroModuliCompilati(int rc) {
        // controllo numero moduli compilati sulle dichiarazioni
        String[] quadriDic = new String[]{"PD", "AD", "BD", "CD", "DD", "ED", "FD", "GD", "ID", "HD", "TD"};
        int max = 0;
        for (int i = 0; i < quadriDic.length; i++) {
            max = Math.max(max, dich.maxModuliDaQuadro(quadriDic[i]));
        }
        // In assistance mode the computed count is written into field 15 before the comparison.
        if (d.getInf().ASSISTENZA) recordB.impostaValore(max + "", 15);
        if (max != BI(15))
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", "XXB15", BI(15), max);

        String[] quadriCon = new String[]{"PC", "AC", "BC", "CC", "DC", "EC", "FC", "GC", "IC", "HC"};
        max = 0;
        for (int i = 0; i < quadriCon.length; i++) {
            max = Math.max(max, dich.maxModuliDaQuadro(quadriCon[i]));
        }

        if (d.getInf().ASSISTENZA) recordB.impostaValore(max + "", 16);
        if (max != BI(16))
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", "XXB16", BI(16), max);
        return rc;
    }

    private int liquidaPL() {
        int rc = 0;

        // controllo numero moduli compilati sulle dichiarazioni
        rc = Util.aggRc(rc, controlloNumeroModuliCompilati(rc));

        // This is the same condition as the 2830 check in liquidaG, but here it raises code 1014
        // on XXB83.
        if (d.getInf().ASSISTENZA
                && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))
                && (doc.dich.esisteQuadro("AC")
                || doc.dich.esisteQuadro("BC")
                || doc.dich.esisteQuadro("CC")
                || doc.dich.esisteQuadro("DC")
                || doc.dich.esisteQuadro("EC")
                || doc.dich.esisteQuadro("FC")
                || doc.dich.esisteQuadro("GC")
                || doc.dich.esisteQuadro("IC")
                || doc.dich.esisteQuadro("PC"))) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1014", "XXB83", "", "");
        }

        // This applies when a spouse fiscal code is present but none of the spouse quadri AC to GC
        // exists. IC and PC are not part of this test.
        if (d.getInf().ASSISTENZA
                && !(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))
                && !doc.dich.esisteQuadro("AC")
                && !doc.dich.esisteQuadro("BC")
                && !doc.dich.esisteQuadro("CC")
                && !doc.dich.esisteQuadro("DC")
                && !doc.dich.esisteQuadro("EC")
                && !doc.dich.esisteQuadro("FC")
                && !doc.dich.esisteQuadro("GC")) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "2301", "XXB88", "", "");
        }

        // The canone and renovation searches run on BD, BC, ED and EC before PL is removed. The PL
        // steps below all run after that removal.
        if (d.getInf().ASSISTENZA) {
            // elimino dal contenuto dichiarazione i quadri ND e NC
            dich.eliminaQuadro("ND");
            dich.eliminaQuadro("NC");

            Sezione sez = new RicercaCanoniConvenzionaliPF
                    (d, doc, "BD", dich.maxModuliDaQuadro("BD"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
            sez.liquida();
            sez = new RicercaCanoniConvenzionaliPF
                    (d, doc, "BC", dich.maxModuliDaQuadro("BC"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
            sez.liquida();
            sez = new RicercaDatiRistrutturazione
                    (d, doc, "ED", dich.maxModuliDaQuadro("ED"), 41, 44, 51, 53, d.getInf().BLOCCANTE_NO_BP);
            sez.liquida();
            sez = new RicercaDatiRistrutturazione
                    (d, doc, "EC", dich.maxModuliDaQuadro("EC"), 41, 44, 51, 53, d.getInf().BLOCCANTE_NO_BP);
            sez.liquida();

            // rimuovo il quadro pre esistente dal contenuto dichiarazione
            dich.eliminaQuadro("PL");
        }

        // Each step runs for 1 and then 2. The first pass uses true.
        rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(1, true));
        rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(2, true));

        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(1, true));
        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(2, true));

        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(1, true));
        rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(2, true));

        // A second pass with false runs only when frontalieri or natanti are present. Otherwise,
        // PR data for 001 raises code 2306.
        if (datiQuadroC.presenzaFrontalieri("CD") || datiQuadroD.presenzaNatanti("DD")) {
            rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(1, false));
            rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(1, false));
            rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(1, false));
        } else if (datiProspetto.presenzaPR("001"))
            rc = d.DIA(rc, 16, codFiscDichiarante, "2306", "PR", "", "");

        // This is the same rule for the spouse quadri. Here, PR data for 002 raises code 2307.
        if (datiQuadroC.presenzaFrontalieri("CC") || datiQuadroD.presenzaNatanti("DC")) {
            rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(2, false));
            rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(2, false));
            rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(2, false));
        } else if (datiProspetto.presenzaPR("002"))
            rc = d.DIA(rc, 16, codFiscDichiarante, "2307", "PR", "", "");

        rc = Util.aggRc(rc, liquidaPL_CalcoloAddizionali(1));
        rc = Util.aggRc(rc, liquidaPL_CalcoloAddizionali(2));

        rc = Util.aggRc(rc, liquidaPL_Cedolare(1));
        rc = Util.aggRc(rc, liquidaPL_Cedolare(2));

        rc = Util.aggRc(rc, liquidaPL_Imposte(1));
        rc = Util.aggRc(rc, liquidaPL_Imposte(2));

        rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(1));
        rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(2));

        rc = Util.aggRc(rc, liquidaPL_Fondiari_Non_Imp(1));
        rc = Util.aggRc(rc, liquidaPL_Fondiari_Non_Imp(2));

        rc = Util.aggRc(rc, liquidaPL_OperazioniConguaglio());

        rc = Util.aggRc(rc, liquidaPL_ICI());

        // The current date is stored in record B as the delivery date.
        inserisciRecB(Util.getDataCorrente(), "Data di consegna riportata nel mod. 730-2");

        inserisciRecB(BS("Codice fiscale del sostituto"),
                "Codice fiscale del sostituto che "
                        + " ha prestato l'assistenza fiscale indicato nel mod 730-3");

        // scrivo i messaggi Assistenza
        if (d.getInf().ASSISTENZA) {
            // Messages are written for 001 and 002 only in assistance mode.
            liquidaPLscriviMessaggi("001");
            liquidaPLscriviMessaggi("002");

        }

        return rc;
    }

}
