package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori.Riga;
import it.zallavo.entrate.sco.liquidatori.Sezione;
import it.zallavo.entrate.sco.liquidatori2014.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2014.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2014.Ristrutturazione;
import it.zallavo.entrate.sco.liquidatori2014.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2014.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.liquidatori2014.VerificaLimiteImmobili;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;

/**
 * Checks quadro E sections II to VI. Each method takes the quadro code; "ED" selects column 001
 * and the JE and CD fields, and any other code selects 002, LE and CC.
 */
public class Modello73014 extends ModelloLiquidazione implements Assistenza
{
    /**
     * Methods - private
     **/

    /**
     * <Sezione II>
     **/
    private int liquidaESezII(String quadro)
    {
        int rc = 0;
        String mod1 = "00000001";
        int[] contatore = new int[6];
        float comodo = 0;
        String codice = "";
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        String pannelloE;

        if (quadro.equals("ED"))
            pannelloE = "JE";
        else
            pannelloE = "LE";

        // Picks the PL column and the quadro C code that go with this quadro.
        String col = quadro.equals("ED") ? "001" : "002";
        String quadroC = quadro.equals("ED") ? "CD" : "CC";

        float PL137 = F("PL137" + col + mod1);

        if (d.getInf().ASSISTENZA)
        {
            // Under assistance, row 021 becomes the panel value less 40, floored at zero. For
            // example, 100 gives 60 and 30 gives 0.
            comodo = F(pannelloE + "021001" + mod1);
            comodo -= 40.00;

            if (comodo < 0)
                comodo = 0;

            inserisciCampo(quadro + "021001" + mod1, comodo);
        }

        /*
         ** Si inizia la lettura dei moduli
         */

        // Controllo canoni di locazione
        codice = quadro + "023001";

        // The rent fields have fixed ceilings (1549 here, 12395 below); a value above the ceiling
        // raises 1027.
        if (F(codice + mod1) > 1549)
            rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice + mod1, F(codice + mod1), 1549.0);

        // Controllo canoni di locazione
        codice = quadro + "024001";

        if (F(codice + mod1) > 12395)
            rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice + mod1, F(codice + mod1), 12395.0);

        float[] cod = new float[7];
        String[] campoOnere = new String[7];

        // Si gestiscono i 26
        for (int i = 1, indmod = 1; indmod <= numMaxMod; indmod++)
        {
            String mioModello = Util.formNum(8, indmod);

            // Se c'é rendita catastale
            if (F(quadro + "022002" + mioModello) > 0)
            {
                // A cadastral income without the 022001 field raises 2211.
                if (!dich.esisteCampo(quadro + "022001" + mioModello))
                    rc = d.DIA(rc, 16, codFiscDichiarante, "2211", quadro + "022" + "   " + mioModello, "", "");
            }

            // Calcola codice onere e importo
            int codice_onere = I(quadro + "026001" + mioModello);
            float importo = F(quadro + "026002" + mioModello);

            // Se c'é il codice ma non l'importo
            if (codice_onere != 0 && importo == 0)
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2946", quadro + "026" + "   " + mioModello, "", "");

            // Se c'é l'importo ma non il codice
            if (codice_onere == 0 && importo != 0)
                rc = d.DIA(rc, 16, codFiscDichiarante, "2947", quadro + "026" + "   " + mioModello, "", "");

            // Scorre il conto dei codici onere
            for (i = 1; i <= cod.length; i++)
                if (codice_onere == i)
                    cod[i] += importo;

            // Codes 1 to 6 count into contatore[0..5]; code 0 is skipped.
            int indice = codice_onere - 1;

            if (indice >= 0)
                contatore[indice]++;
        }

        // Controllo interessi per mutuo
        if (cod[1] > 3615)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2964", quadro, cod[1], 3615.0);

        // The income-based limits apply only outside assistance.
        if (!isAssistenza())
        {
            // Controllo premi di assicurazione
            comodo = Math.round(PL137 * 0.02) + 1;

            if (cod[2] > comodo)
                rc = d.DIA(rc, 16, codFiscDichiarante, "2965", quadro, cod[2], comodo);

            // Controllo altri oneri
            comodo = Math.round(PL137 * 0.1) + 1;
            // The 10% limit is capped at 70000. For example, PL137 = 800000 gives 80001, which
            // becomes 70000.
            comodo = Math.min(70000, comodo);

            if (cod[3] > comodo)
                rc = d.DIA(rc, 16, codFiscDichiarante, "2120", quadro, cod[3], comodo);
        }

        // Controllo contatore campi per codici onere
        for (int i = 0; i < contatore.length; i++)
        {
            // Each code that appears in more than one module gets its own warning: code 1 gives
            // 2848 and code 6 gives 2853.
            String diagn = Util.formNum(4, 2848 + i);

            if (contatore[i] > 1)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, diagn, quadro, "", "");
        }

        long redditoComplessivo = L("PL011" + col + "00000001");

        boolean LSU_concorre = datiProspetto.lsuConcorre(col, datiQuadroC.calcTotaleRedditiLsu(quadroC));

        PrevidenzaComplementare pc = new PrevidenzaComplementare(d, doc,
                quadro, 27,
                redditoComplessivo,
                L("PL012" + col + "00000001"),
                BI("Casella Soggetto fiscalmente a carico di altri"),
                quadroC, 1, 3,
                LSU_concorre,
                4);

        // The supplementary pension check runs after the rows above and reuses the same overall
        // income and LSU flag.
        pc.liquida();

        // Riporto e restituisco il codice di ritorno
        d.aggiornaRC(rc);

        // Local diagnostics are merged into d before the combined code is returned.
        return d.restituisciRC();
    }

    /**
     * <Sezione III>
     **/
    private int liquidaESezIII(String quadro)
    {
        int eta = 0;
        String data_nascita;

        if (quadro.equals("ED"))
            data_nascita = BS("Data di nascita Dic").trim();
        else
            data_nascita = BS("Data di nascita Con").trim();

        // Only an 8-character date is used; its last four characters give the birth year.
        if (data_nascita.length() == 8)
            eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4, 8));

        // An age over 150, as from a year read as 0, counts as unknown (0).
        if (eta > 150)
            eta = 0;

        int numMaxMod = dich.maxModuliDaQuadro(quadro);

        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {
            String mioModello = Util.formNum(8, indmod);

            // Scorre le righe da 41 a 44
            for (int indriga = 41; indriga <= 44; indriga++)
            {
                String miaRiga = Util.formNum(3, indriga);

                String quadroRiga = quadro + miaRiga;

                // Only rows 41 to 44 that exist in this module are settled.
                if (dich.esisteQuadroRigaModello(quadroRiga + mioModello))
                {
                    Riga riga = new Ristrutturazione(d, doc,
                            quadro,
                            indriga,
                            indmod,
                            eta);

                    riga.liquida();
                }
            }
        }

        // Casella conferma temporanea
        int rcAppo = d.getInf().CONFERMA;

        if (d.getInf().ASSISTENZA)
            rcAppo = 4;

        // Sezioni
        Sezione sez = new SezioneDatiRistrutturazione(d, doc,
                quadro, numMaxMod,
                51, 53,
                41, 44);

        sez.liquida();

        sez = new RicercaDatiRistrutturazione(d, doc,
                quadro, numMaxMod,
                41, 44,
                51, 53,
                rcAppo);

        sez.liquida();

        sez = new VerificaLimiteImmobili(d, doc,
                quadro, numMaxMod,
                41, 44,
                rcAppo);

        sez.liquida();

        // Restituisco il codice di ritorno
        return d.restituisciRC();
    }

    /**
     * <Sezione IV>
     **/
    private int liquidaESezIV(String quadro)
    {
        int numMaxMod = dich.maxModuliDaQuadro(quadro);

        SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(d, doc,
                    quadro, numMaxMod, 61, true);

        sezioneSpeseRiqEnerg.liquida();

        return d.restituisciRC();
    }

    /**
     * <Sezione V>
     **/
    private int liquidaESezV(String quadro)
    {
        int rc = 0;
        int giorniPrincipale = 0;
        int giorniLavoro = 0;

        int numMaxMod = dich.maxModuliDaQuadro(quadro);

        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {
            String mioModello = Util.formNum(8, indmod);

            String tipologiaPrincipale = quadro + "071001" + mioModello;
            String nGiorniPrincipale = quadro + "071002" + mioModello;
            String percPrincipale = quadro + "071003" + mioModello;
            String nGiorniLavoro = quadro + "072001" + mioModello;
            String percLavoro = quadro + "072002" + mioModello;

            // Days without a percentage raise 2886, and a percentage without days raises 2887.
            // Both checks apply to rows 071 and 072.
            if (L(nGiorniPrincipale) != 0 && F(percPrincipale) == 0)
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2886", nGiorniPrincipale, "", "");

            if (L(nGiorniPrincipale) == 0 && F(percPrincipale) != 0)
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2887", percPrincipale, "", "");

            if (L(nGiorniLavoro) != 0 && F(percLavoro) == 0)
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2886", nGiorniLavoro, "", "");

            if (L(nGiorniLavoro) == 0 && F(percLavoro) != 0)
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2887", percLavoro, "", "");

            // Controllo tipologie di alloggi
            if (L(tipologiaPrincipale) == 0 && (L(nGiorniPrincipale) != 0 || F(percPrincipale) != 0))
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", tipologiaPrincipale, "", "");

            giorniPrincipale += I(nGiorniPrincipale);
            giorniLavoro += I(nGiorniLavoro);
        }

        // Each row's days are summed over all modules and may not exceed 365.
        if (giorniPrincipale > 365)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2846", quadro + "071002", "", "");

        if (giorniLavoro > 365)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2846", quadro + "072001", "", "");

        // Each row within 365 but together over it raises 2956. For example, 200 + 200 = 400.
        if (giorniPrincipale < 365 && giorniLavoro < 365 && giorniPrincipale + giorniLavoro > 365)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2956", quadro, "", "");

        // Returns only the diagnostics raised here; d's return code is not updated.
        return rc;
    }

    /**
     * <Sezione VI>
     **/
    private int liquidaESezVI(String quadro)
    {
        int rc = 0;
        int[] contatore = new int[2];
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        String colonna = quadro.equals("ED") ? "001" : "002";
        float galliera = 0;

        for (int indmod = 1; indmod <= numMaxMod; indmod++)
        {
            String mioModello = Util.formNum(8, indmod);

            // Controllo importo canone di locazione
            float importo = F(quadro + "082001" + mioModello);

            // The rent ceiling here is 10000.
            if (importo > 10000)
                rc = d
                        .DIA(rc, 16, codFiscDichiarante, "1027", quadro + "082001" + mioModello, importo, "");

            // Calcola codice onere e importo
            int codice_onere = I(quadro + "083001" + mioModello);
            // importo is reused for the charge amount from here on.
            importo = F(quadro + "083002" + mioModello);

            // Se c'é il codice ma non l'importo
            if (codice_onere != 0 && importo == 0)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2946", quadro + "083" + "   " + mioModello, "", "");

            // Scorre il conto dei codici onere

            if (codice_onere == 2)
                galliera += importo;

            if (codice_onere == 0 && importo != 0)
                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2947", quadro + "083" + "   " + mioModello, "", "");

            // Codes 1 and 2 count into contatore[0..1]; a repeated code warns with 2827 or 2828.
            int indice = codice_onere - 1;

            if (indice >= 0)
                contatore[indice]++;

            // Controllo contatore campi per codici onere
            for (int i = 0; i < contatore.length; i++)
            {
                String diagn = Util.formNum(4, 2827 + i);

                if (contatore[i] > 1)
                    rc = d.DIA(rc, CODWARNING, codFiscDichiarante, diagn, quadro, "", "");
            }
        }

        // Controllo oneri 30% PL reddito
        float comodo = Math.round(F("PL016" + colonna + "00000001") * 0.3);

        if (!isAssistenza() && galliera > comodo + 1)
            rc = d.DIA(rc, 16, codFiscDichiarante, "2966", quadro, galliera, comodo);

        return rc;
    }

    /**
     * Fields
     **/
    ContenutoDocumento doc;
    DatiQuadroC datiQuadroC;
    DatiProspettoLiquidazione datiProspetto;
}
