package it.zallavo.entrate.sco.modRPF2019;

import it.zallavo.entrate.sco.modRPF2020.RigaCampioneItalia;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2020.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2020.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2020.VerificaLimiteImmobili;
import it.zallavo.entrate.sco.modRPF2019.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2019.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.pf2020.IVAAcquistoAbiatazioneAB;
import it.zallavo.entrate.sco.pf2020.PrevidenzaComplementare;
import it.zallavo.entrate.sco.pf2020.Ristrutturazione;
import it.zallavo.entrate.sco.pf2020.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.pf2020.SpeseAcquistoAbitazioniLocazione;
import it.zallavo.entrate.sco.pf2020.SpeseArredoGiovani;
import it.zallavo.entrate.sco.pf2020.SpeseArredoImmobiliRistrutturati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * 
 * Classe che definisce il quadro RP.
 * 
 * Attraverso questa classe si gestiscono e si analizzano tutti i dati relativi al quadro RP compilato dal contribuente.
 * 
 */
public class QuadroRP extends Quadro {

    /**
     * Inizializza a zero i campi calcolati del quadro.
     */
    @Override
    protected void preliquidaComponente() {
        // Presets module 1 of the fields that the liquidation later computes, starting with the
        // Section II total RP039001.
        inserisciCampo("RP03900100000001", 0.0);   
        
        // Column 010 holds the yearly instalment of renovation rows 041 to 047; formNum(3, …) pads
        // the row number, so 41 gives the same key shape as the literal keys.
        for(int indriga = 41; indriga <= 47; indriga++) {
            String riga = Util.formNum(3, indriga);
            inserisciCampo("RP" + riga + "010" + "00000001", 0d); 
        }
    
        // Only the first four RP048 totals are preset, but liquidaRPSezIII_A writes all eight.
        inserisciCampo("RP04800100000001", 0.0);   
        inserisciCampo("RP04800200000001", 0.0);   
        inserisciCampo("RP04800300000001", 0.0);   
        inserisciCampo("RP04800400000001", 0.0);   
        
        inserisciCampo("RP05700300000001", 0.0);   
        inserisciCampo("RP05700600000001", 0.0);   
        inserisciCampo("RP05700700000001", 0.0);

        // Column 009 of energy rows 061 to 064, module 1 only.
        for(int indriga = 61; indriga <= 64; indriga++) {
            String riga = Util.formNum(3, indriga);
            inserisciCampo("RP" + riga + "009" + "00000001", 0d);
        }
        
        inserisciCampo("RP06500100000001", 0.0);   
        inserisciCampo("RP06600100000001", 0.0);   
        inserisciCampo("RP08000600000001", 0.0);
    }

    /**
     * Effettua la liquidazione di ogni sezione di cui è composto il quadro RP.
     */
    @Override
    protected void liquidaComponente() {
        // The severity passed to the non-resident checks is CONFERMA, or the literal 4 when
        // ASSISTENZA is set.
        int rc = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
            rc = 4;
        }
        // Controlli su redditi non residenti
        (new QuadroRPNoResidenti(d, doc, quadro, rc)).liquida();

        //Sezione I
        Sezione sez = new SezioneOneriDetraibili(d, doc, quadro, getNumMaxMod());
        sez.liquida();
        // Sezione II
        liquidaRPSezII();
        // Sezione III
        liquidaRPSezIII_A();

        // The row ranges 51–53 and 41–47 match the renovation rows that liquidaRPSezIII_A walks
        // just before, so those rows are already liquidated.
        sez = new SezioneDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 51, 53, 41, 47);
        sez.liquida();
        // rc is rebuilt with the same rule before the search and the property-limit check, which
        // share it.
        rc = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
            rc = 4;
        }
        sez = new RicercaDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 41, 47, 51, 53, rc);
        sez.liquida();

        // Verifica del limite sugli immobili
        sez = new VerificaLimiteImmobili(d, doc, quadro, numMaxMod, 41, 47, rc);
        sez.liquida();

        (new SpeseArredoImmobiliRistrutturati(d, doc, quadro, 57)).liquida();
        (new SpeseArredoGiovani(d, doc, quadro, 58, (new DatiFrontespizio(doc)).calcolaEtaContribuente(2016), true)).liquida();
        (new IVAAcquistoAbiatazioneAB(d, doc, quadro, 59)).liquida();
        
        // Adds columns 003 and 006 of row 057 and column 003 of rows 058 and 059 from every
        // module, e.g. 500 in module 1 and 200 in module 2 give 700. It runs after the three row
        // sections above, and its module count comes from maxModuliDaQuadro rather than
        // getNumMaxMod.
        long calcolato = 0l;
        for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            String modello = Util.formNum(8, indmod);
            calcolato += L(quadro + "057003" + modello);
            calcolato += L(quadro + "057006" + modello);
            calcolato += L(quadro + "058003" + modello); 
            calcolato += L(quadro + "059003" + modello);
        }
        String codice = quadro + "060001" + "00000001";
        // The grand total goes only into module 1 and is compared at blocking severity.
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        
        // Sezione IV
        sez = new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadro, getNumMaxMod(), 61);
        sez.liquida();

        // The totals section runs after the per-row energy section and starts from the same row,
        // 61.
        sez = new SezioneTotaliSpeseRiqualificazioneEnergetica(d, doc, quadro, getNumMaxMod(), 61, 4);
        sez.liquida();
        
        liquidaRPSezV_VI();

        // The severity for the last steps is BLOCCANTE_NO_BP, lowered to 4 under ASSISTENZA or
        // when field B182 equals 7; it is shared by the re-determined charges and by every
        // Campione d'Italia row.
        rc = d.getInf().BLOCCANTE_NO_BP;
        if (d.getInf().ASSISTENZA || I("B182") == 7) {
            rc = 4;
        }
        sez =new SezioneOneriRideterminati(d, doc, quadro, getNumMaxMod(), rc);
        sez.liquida();
        
        // Controlli Campione d'Italia per ogni modello
        for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++){
        	Riga rigaCampione = new RigaCampioneItalia(d, doc, indmod, rc);
            rigaCampione.liquida();
        }


	}

	/**
	 * Fixes the form code to "RP" and passes on the name of the form to liquidate, which the
	 * methods use as the quadro key prefix.
	 */
	public QuadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RP", quadroDaLiquidare);
	}

    /**
     * Section II (deductible charges) gathers per-module sums, checks per-code limits against the
     * reference income, and finally writes the section total RP039001.
     */
    private void liquidaRPSezII() {
        // controlli sui campi monetari
        if (L(quadro + "023001" + "00000001") > 1549l) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "023001", S(quadro + "023001" + "00000001"), 1549l);
        }
        if (L(quadro + "024001" + "00000001") > 13428l) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "024001", S(quadro + "024001" + "00000001"), 13428l);
        }
        // The arrays are indexed directly by the row-026 code, so code 21 uses slot 21 and slot 0
        // stays unused.
        final int N_CODICI = 21;  // il max è 21
        int[] contaCodiceSezII = new int[N_CODICI+1];  // +1 perché i codici partono da 1
        double[] importoCodiceSezII = new double[N_CODICI+1];
        // controlli RP02*
        long tot = 0l;
        long tot_startup = 0l;
        for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            // 022 Contributi previdenziali e assistenziali deducibili
            if (doc.dich.esisteQuadroRigaModello(quadro, "022", modello)) {
                // A row-022 amount counts towards the total only when its code is present; a
                // missing code asks for confirmation.
                if (!doc.esisteCampo("RP" + "022001" + modello)) {
                    DIA(d.getInf().CONFERMA, "1016", "RP" + "022001" + modello, "", "");
                } else {
                    tot += L("RP" + "022002" + modello);

                    // segnalazione se il codice coincide con il campo B2
                    if ((S("RP" + "022001" + modello)).equals(S("B2"))) {
                        DIA(d.getInf().WARNING_CONTROLLI, "4941", "RP" + "022001" + modello, 
                                S("RP" + "022001" + modello), "");
                    }
                }
            }
            
            // 026 Altri oneri e spese deducibili
            if (doc.dich.esisteQuadroRigaModello(quadro, "026", modello)) {
                String quadroRiga = quadro + "026";
                long codice_oneri_deducibili = L(quadroRiga + "001" + modello);                
                long importo_oneri_deducibili = L(quadroRiga + "002" + modello);
                // A code without an amount is only a warning, but an amount without a code blocks.
                if (codice_oneri_deducibili != 0 && importo_oneri_deducibili == 0) {
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + modello, "", "");
                }
                if (codice_oneri_deducibili == 0 && importo_oneri_deducibili != 0) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "001" + modello, "", "");
                }
                // Finds the matching code. The second and any later module declaring the same code
                // warns 4915, and amounts are summed per code. A code outside 1–21 is not counted
                // per code, but its amount still enters tot below.
                for (int codice = 1; codice <= N_CODICI; codice++) {
                    if (codice_oneri_deducibili != codice) {
                        continue;
                    }
                    contaCodiceSezII[codice]++;
                    if (contaCodiceSezII[codice] > 1) {
                        DIA(d.getInf().WARNING_CONTROLLI, "4915", quadroRiga + "001" + modello, "", "");
                    }
                    importoCodiceSezII[codice] += importo_oneri_deducibili;
                    break;
                }
                tot +=importo_oneri_deducibili;
            }

            String riga = "034";
            String codice = quadro + riga + "001" + modello;
            // A row-034 amount without its code blocks. Column 002 is summed over the modules for
            // the start-up total RP034003.
            if (doc.dich.esisteCampo(quadro + riga + "002" +  modello) && !doc.esisteCampo(codice)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
            }
            tot_startup += L((quadro + riga + "002" +  modello));
        }
        // Codes 6 and 13 together may not exceed 3615, e.g. 2000 plus 1700 gives 3700 and blocks.
        if (importoCodiceSezII[6] +  importoCodiceSezII[13] > 3615d) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4942", quadro, Util.format(importoCodiceSezII[6] +  importoCodiceSezII[13]), 3615l);
        }
        long comodo = 0;
        DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
        // The reference income comes from the RN form; the per-code limits below are derived from
        // it.
        double redditoRiferimentoAgevolazioni = D(qn.redditoRiferimentoAgevolazioni);
        if (!d.getInf().ASSISTENZA) { 
            // The limit for code 7 is 2% of income, rounded and floored at zero, with one unit of
            // tolerance: income 30000 gives 600, so 601 passes and 602 blocks.
            comodo = Math.round(0.02d * redditoRiferimentoAgevolazioni);
            if (comodo < 0) {
                comodo = 0;
            }
            if (importoCodiceSezII[7] > comodo + 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[7]), comodo);
            }

            // Code 8 is capped at 10% of income but never above 70000: income 800000 gives 80000,
            // which is cut to 70000.
            comodo = Math.min(70000, Math.round(0.1d * redditoRiferimentoAgevolazioni));
            if (comodo < 0) {
                comodo = 0;
            }
            if (importoCodiceSezII[8] > comodo + 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[8]), comodo);
            }

            // Code 12 is capped at 20% of income, up to 100000.
            comodo = Math.min(100000, Math.round(0.2d * redditoRiferimentoAgevolazioni));
            if (comodo < 0) {
                comodo = 0;
            }
            if (importoCodiceSezII[12] > comodo + 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[12]), comodo);
            }
        } else {
            // Under ASSISTENZA only the fixed caps for codes 8 and 12 are applied, with no
            // tolerance, and code 7 is not checked.
            comodo = 70000;
            if (importoCodiceSezII[8] > comodo) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[8]), comodo);
            }
            comodo = 100000;
            if (importoCodiceSezII[12] > comodo) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027" ,quadro, Util.format(importoCodiceSezII[12]), comodo);
            }
        }
        
        // Controlli righi RP027-RP031
        long limite = 0l;
        String non_esclusi = "002";
        // Row 028 allows 7747, and rows 027, 030 and 031 allow 5165. Column 001 is checked for
        // every row, together with a second column: 002, or 003 on row 031.
        for(int r = 27; r <= 31; r++) { // NB: il rigo 029 è escluso
            if (r == 29) {
                continue;
            }
            if (r == 28) {
                limite = 7747l; 
            } else {
                limite = 5165l;
            }
            // Row 031 is the last iteration, so switching the column here affects only that row.
            if (r == 31) {
                 non_esclusi = "003";
            }

            String codice = quadro + Util.formNum(3, r) + "001" + "00000001";
            if (L(codice) > limite) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);
            }

            // controlli su RP02*
            codice = quadro + Util.formNum(3, r) + non_esclusi + "00000001";            
            if (L(codice) > limite) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);
            }
        }
        
        if (!d.getInf().ASSISTENZA) {
            // Outside ASSISTENZA, the supplementary pension checks for row 027 take the RN total
            // income and the value of field RP027000.
            Sezione previdenzaComplementare = (new PrevidenzaComplementare(d, doc, quadro, 27, L(qn.complessivo), I("RP02700000000001")));
            previdenzaComplementare.liquida();            
        } else {
            // The assisted fallback raises the ceiling to 7747 when row 028 columns 001 and 002
            // together are below 5165. The ceiling minus the column-001 amounts of rows 027–031,
            // floored at zero, is what remains: 5165 minus 3000 leaves 2165, so a request of 2500
            // blocks with 4943.
            limite = 5165l;
            if ((L("RP02800100000001") + L("RP02800200000001")) < limite) {
                limite = 7747l;
            }
            
            long deduzione_fruibile_1 = limite - L("RP02700100000001") - L("RP02800100000001") - L("RP02900100000001") - 
                                        L("RP03000100000001") - L("RP03100100000001");
            if (deduzione_fruibile_1 < 0) {
                deduzione_fruibile_1 = 0;
            }
            
            long deduzione_richiesta = L("RP02700200000001") + L("RP02800200000001") + L("RP03000200000001");
            if (deduzione_richiesta > deduzione_fruibile_1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4943", "RP02700200000001", Util.format(deduzione_richiesta), deduzione_fruibile_1);
            }
        }

        // Spese acquisto abitazioni da locare
        Riga speseAcquistoAbitazioniLocazione = (new SpeseAcquistoAbitazioniLocazione(d, doc, quadro, 32));
        speseAcquistoAbitazioniLocazione.liquida();

        // RP033003 is the sum of its first two columns and is checked only for confirmation.
        String codice = quadro + "033003" + "00000001";
        long calcolato = L(quadro + "033001" + "00000001") + L(quadro + "033002" + "00000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

        // Uses the row-034 sum gathered in the module loop.
        codice = quadro + "034003" + "00000001";
        inserisciCampo(codice, tot_startup);
        controllaUguaglianza(codice, tot_startup, d.getInf().CONFERMA);

        codice = quadro + "036003" + "00000001";
        if (!d.getInf().ASSISTENZA) {
            // The second column counts only up to 10% of income: income 20000 with 3000 declared
            // gives 036001 + 2000. This branch does not write the field with inserisciCampo; it
            // only checks the declared value.
            calcolato = L("RP03600100000001") + Math.min(L("RP03600200000001"), Math.round(0.10d * redditoRiferimentoAgevolazioni));
            controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
        } else {
            calcolato = L(quadro + "036001" + "00000001") + L(quadro + "036002" + "00000001");
            inserisciCampo(codice, calcolato);
        }
        
        //totale
        codice = quadro + "039001" + "00000001";
        // The final total adds tot (row 022 and row 026 amounts) to the module-1 fields. It has to
        // follow the steps above because it reads 033003, 034003 and 036003, which they have just
        // written.
        tot += L("RP02100100000001") + L("RP02300100000001") + L("RP02400100000001") + L("RP02500100000001") + 
               L("RP02700200000001") + L("RP02800200000001") + L("RP02900200000001") + L("RP03000200000001") + 
               L("RP03200400000001") + L("RP03300300000001") + L("RP03400300000001") + L("RP03400400000001") + 
               L("RP03400500000001") + L("RP03400600000001") + L("RP03600300000001");      
        inserisciCampo(codice, tot);
        controllaUguaglianza(codice, tot, d.getInf().BLOCCANTE_NO_BP);
    }

    private void liquidaRPSezIII_A(){
        String codice = "";
        // quadro is an inherited field, so setting it here also makes "RP" the prefix for every
        // later step of liquidaComponente.
        quadro = "RP";
        long[] totRate = new long[9];  //sommerà i totali rate per ogni tipo di riga
        // Maps the row's column-002 code (0–13) to a slot of totRate, i.e. a column of RP048. For
        // example, code 4 goes to slot 3 and code 12 to slot 8. Codes outside 0–13 would fall
        // outside the array.
        int[]  indiceRate = new int[14];  //di quale riga 048xxx sarà incrementato
        indiceRate[0] = 2;indiceRate[1] = 0;indiceRate[2] = 1;indiceRate[3] = 2;
        indiceRate[4] = 3;indiceRate[5] = 2;indiceRate[6] = 4;indiceRate[7] = 6;
        indiceRate[8] = 5;indiceRate[9] = 7;indiceRate[10] = 5;indiceRate[11] = 7;
        indiceRate[12] = 8;indiceRate[13] = 8;

        for(int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {
        	String modello = Util.formNum(8, indmod);
            for(int indriga = 41; indriga <= 47; indriga++) { 
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
                	String quadroRiga = quadro + riga;
                	Ristrutturazione rigaRP = new Ristrutturazione(d, doc, quadro, indriga, indmod);
                	rigaRP.liquida();  
                	codice = quadroRiga + "010" + modello;  //rate
                	// The yearly instalment is the column-009 expense over 10 instalments, or over
                	// 5 for codes 5–11: 12345 with code 3 gives 1234.5, rounded to 1235, and with
                	// code 6 gives 2469.
                	double denominatore = 10;

                	if (I(quadroRiga + "002" + modello) > 4 && I(quadroRiga + "002" + modello) < 12) {
                		denominatore = 5;
                	}
                	long calcolato = Math.round(D(quadro + riga + "009" + modello) / denominatore);
                	inserisciCampo(codice, calcolato);
                	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

                	//totali
                	if (I(quadroRiga + "001" + modello) > 2011) {
                		totRate[indiceRate[I(quadroRiga + "002" + modello)]] += L(codice);
                	} else {
                		totRate[1] += L(codice);
                	}
                }
            }
        }
        //marchiamo (o verifichiamo) il totale
        for (int c=1; c < totRate.length; c++){
        	codice = "RP048" + Util.formNum(3, c) + "00000001";
        	inserisciCampo(codice,totRate[c]);
        	controllaUguaglianza(codice, totRate[c], d.getInf().BLOCCANTE_NO_BP);
        }
        //calcolo frazioni
        double[] percentuali = {0, 0.36, 0.50, 0.65, 0.70, 0.75, 0.80, 0.85, 0.36};
        for (int c=1;c<percentuali.length;c++){
        	codice = "RP049"+Util.formNum(3, c) + "00000001";
        	double calcolato = D("RP048"+Util.formNum(3, c) + "00000001");            
        	calcolato *=  percentuali[c];
        	inserisciCampo(codice,calcolato);
        	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        }
    }

    private void liquidaRPSezV_VI() {
        String codice = "";
        // Counts the row-083 codes 1 and 2 by their own index.
        int[] contaCodiceSezIV = new int[2+1];
        long somma_giorni = 0l;
        long investimenti = 0l;
        for(int i = 1; i <= this.getNumMaxMod(); i++) {
            String nModello = Util.formNum(8, i);
            for (int r = 71; r <= 72; r++) { 
                String riga = Util.formNum(3, r);
                // Row 071 keeps days in column 002 and the percentage in 003; row 072 shifts both
                // one column left, to 001 and 002.
                int i2 = 0;
                if (r == 72) {
                    i2 = 1;
                }
                String giorni = quadro + riga + Util.formNum(3, 2 - i2) + nModello;
                String perc = quadro + riga + Util.formNum(3, 3 - i2) + nModello;

                // A row 071 that exists with a zero code in column 001 only raises a warning.
                if ((r == 71) && doc.dich.esisteQuadroRigaModello(quadro + riga + nModello) && 
                    L(quadro + riga + "001" + nModello) == 0)   {
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "001" + nModello, "", "");
                }

                // Campo giornate deve concordare con campo percentuale
                if(D(perc) != 0.0 && I(giorni) == 0) {
                    DIA(d.getInf().WARNING_CONTROLLI, "4951", giorni, "", "");
                }
                if(I(giorni) != 0 && D(perc) == 0.0){
                    DIA(d.getInf().WARNING_CONTROLLI, "4952", perc, "", "");
                }
                // Days are summed over both rows and all modules and checked against 365 after the
                // loop.
                somma_giorni += I(giorni);
            }
            String riga = "073";  // Quadro RP, sezione V
            String codice_quadroRiga = quadro + riga + "001" + nModello;
            // Row 073, column 001, is capped at 6318 for each module.
            if (L(codice_quadroRiga) > 6318l) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice_quadroRiga, S(codice_quadroRiga), 6318l);
            }

            // Quadro RP, sezione VI, rigo RP 080
            riga = "080";
            // When any column 001–005 of row 080 is present, columns 001 and 002 are required. A
            // column-002 value below 4 also requires columns 003 and 004; from 4 upward, those two
            // columns must be absent.
            if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"001", "002", "003", 
                                             "004", "005"}, nModello)) {
                codice =  quadro + riga + "001" + nModello;
                if (!doc.esisteCampo(codice)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }                
                codice =  quadro + riga + "002" + nModello;
                if (!doc.esisteCampo(codice)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }
                if(L(quadro + riga + "002" + nModello) < 4l) {
                    codice =  quadro + riga + "003" + nModello;
                    if (!doc.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                    }                    
                    codice =  quadro + riga + "004" + nModello;
                    if (!doc.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                    }
                } else {
                    codice =  quadro + riga + "003" + nModello;
                    if (doc.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice, "");
                    }                    
                    codice =  quadro + riga + "004" + nModello;
                    if (doc.esisteCampo(codice)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice, "");
                    }                      
                }
                codice = quadro + riga + "005" + nModello;
                if (I(quadro + riga + "002" + nModello) < 4) { //RP080002
                    // Column 005 is 30% of column 003, e.g. 10000 gives 3000; it is computed only
                    // when column 002 is below 4.
                    double calcolato = D(quadro + riga + "003" + nModello) * 0.30d;
                    inserisciCampo(codice, calcolato);
                    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
                }              
                // Column 005 is added for every module that has row 080, whether or not it was
                // computed above.
                investimenti += L(codice);
            }

            // Rigo RP083
            riga = "083";
            // controllo di coppia
            double codice_onere = D(quadro + riga + "001" + nModello);
            // Code and amount of row 083 must come together; either mismatch is only a warning.
            double importo = D(quadro + riga + "002" + nModello);
            if (codice_onere != 0 && importo == 0)  {
                DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga+ "   " + nModello, "", ""); 
            }
            if (codice_onere == 0 && importo != 0) {
                DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga+ "   " + nModello, "", ""); 
            }
            
            // A code 1 or 2 repeated across modules warns 4915; other codes are not counted.
            for (int c = 1; c <= 2; c++) {
                if (codice_onere != c) {
                   continue;
                }
                contaCodiceSezIV[c]++;
                if (contaCodiceSezIV[c] > 1) {
                    DIA(d.getInf().WARNING_CONTROLLI, "4915", quadro + riga + "001" + 
                        nModello, "", "");
                }
                break;
            }            
        }  // fine del ciclo per modello

        // More than 365 days in total asks for confirmation.
        if (somma_giorni > 365) {
            DIA(d.getInf().CONFERMA, "4956", quadro + "071002", "", ""); 
        }
        
        //totale RP080006
        codice = quadro + "080006" + "00000001";
        // The summed column-005 values become RP080006 of module 1.
        inserisciCampo(codice, investimenti);
        controllaUguaglianza(codice, investimenti, d.getInf().BLOCCANTE_NO_BP);
        // RP080008 non può essere inferiore a RP080007
        codice = quadro + "080008" + "00000001";
        // Blocks when RP080008 is below RP080007.
        if (L(codice) < L(quadro + "080007" + "00000001")) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1412", codice, S(codice), "");
        }
    }   
}
