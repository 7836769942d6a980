/*
 * Checks and recomputes the "RP" quadro of the declaration. Field codes are built as quadro +
 * three-digit row + three-digit column + eight-digit module; for example, "RP" + "039" + "001" +
 * "00000001" gives RP03900100000001. preliquidaComponente seeds the computed fields with zero.
 * liquidaComponente then runs row and section calculators in a fixed order, mixed with the private
 * liquidaRPSez* methods. Derived fields are written with inserisciCampo and compared with
 * controllaUguaglianza or controllaMoltiplicazione, while rule breaches go to DIA with a message
 * code and a severity such as CONFERMA, BLOCCANTE_NO_BP or WARNING_CONTROLLI. liquidaRPSezIII_A
 * sets the shared quadro field to "RP" for every step that runs after it.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.sco.modRPF2020.RigaCampioneItalia;
import it.zallavo.entrate.sco.modRPF2020.SezioneOneriDetraibili;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2020.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2020.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2020.VerificaLimiteImmobili;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.pf2020.IVAAcquistoAbiatazioneAB;
import it.zallavo.entrate.sco.pf2020.PrevidenzaComplementare;
import it.zallavo.entrate.sco.pf2020.Ristrutturazione;
import it.zallavo.entrate.sco.pf2021.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.pf2020.SpeseAcquistoAbitazioniLocazione;
import it.zallavo.entrate.sco.pf2020.SpeseArredoGiovani;
import it.zallavo.entrate.sco.pf2020.SpeseArredoImmobiliRistrutturati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

public class QuadroRP extends Quadro {
    /**
     * Severity handed to QuadroRPNoResidenti and tested again in liquidaRPSezV_VI; the constructor
     * sets it to CONFERMA, or to 4 under ASSISTENZA.
     */
    int rc = 0;

    @Override
    protected void preliquidaComponente() {
        // Gives a zero starting value, in module 1, to totals and derived fields that
        // liquidaComponente later rewrites, such as RP039001 from liquidaRPSezII.
        inserisciCampo("RP03900100000001", 0.0);
        // Column 010 of rows 041-047, the instalment written per row by liquidaRPSezIII_A.
        for (int indriga = 41; indriga <= 47; indriga++) {
            String riga = Util.formNum(3, indriga);
            inserisciCampo("RP" + riga + "010" + "00000001", 0.0);
        }
        // Drops columns 004 and 009 of row 056; liquidaComponente reads them back, after the
        // row-56 step, to build row 060.
        doc.dich.eliminaQuadroRigaColonna(quadro, "056", "004");
        doc.dich.eliminaQuadroRigaColonna(quadro, "056", "009");
        // Columns 001-010 of rows 048 and 049 receive the per-slot totals and their percentages in
        // liquidaRPSezIII_A.
        inserisciCampo("RP04800100000001", 0.0);
        inserisciCampo("RP04800200000001", 0.0);
        inserisciCampo("RP04800300000001", 0.0);
        inserisciCampo("RP04800400000001", 0.0);
        inserisciCampo("RP04800500000001", 0.0);
        inserisciCampo("RP04800600000001", 0.0);
        inserisciCampo("RP04800700000001", 0.0);
        inserisciCampo("RP04800800000001", 0.0);
        inserisciCampo("RP04800900000001", 0.0);
        inserisciCampo("RP04801000000001", 0.0);
        inserisciCampo("RP04900100000001", 0.0);
        inserisciCampo("RP04900200000001", 0.0);
        inserisciCampo("RP04900300000001", 0.0);
        inserisciCampo("RP04900400000001", 0.0);
        inserisciCampo("RP04900500000001", 0.0);
        inserisciCampo("RP04900600000001", 0.0);
        inserisciCampo("RP04900700000001", 0.0);
        inserisciCampo("RP04900800000001", 0.0);
        inserisciCampo("RP04900900000001", 0.0);
        inserisciCampo("RP04901000000001", 0.0);
        // Inputs and outputs of the row 057-060 computation in liquidaComponente.
        inserisciCampo("RP05700300000001", 0.0);
        inserisciCampo("RP05700600000001", 0.0);
        inserisciCampo("RP05800300000001", 0.0);
        inserisciCampo("RP05900300000001", 0.0);
        inserisciCampo("RP06000100000001", 0.0);
        // Column 010 of rows 061-064.
        for (int indriga = 61; indriga <= 64; indriga++) {
            String riga = Util.formNum(3, indriga);
            inserisciCampo("RP" + riga + "010" + "00000001", 0.0);
        }
        inserisciCampo("RP06500100000001", 0.0);
        inserisciCampo("RP06600100000001", 0.0);
        
        // Total of column 005 of row 080 written by liquidaRPSezV_VI.
        inserisciCampo("RP08000600000001", 0.0);
    }

    @Override
    protected void liquidaComponente() {
        
        // Runs first, with the severity chosen in the constructor.
        new QuadroRPNoResidenti(d, doc, quadro, rc).liquida();
        
        Sezione sez = new SezioneOneriDetraibili(d, doc, quadro, getNumMaxMod());
        sez.liquida();
        
        liquidaRPSezII();
        
        liquidaRPSezIII_A();
        
        // Receives 41 and 47, the same row bounds that liquidaRPSezIII_A loops over, so it runs
        // after that method has filled column 010.
        sez = new SezioneDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 51, 53, 41, 47);
        sez.liquida(); 

        // Same rule as the constructor's rc: CONFERMA, or 4 under ASSISTENZA, for the two steps
        // that follow.
        int rcAppo = d.getInf().CONFERMA;

        if (d.getInf().ASSISTENZA) {
            rcAppo = 4;
        }
        
        sez = new RicercaDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 41, 47, 51, 53, rcAppo);
        sez.liquida(); 
        
        sez = new VerificaLimiteImmobili(d, doc, quadro, numMaxMod, 41, 47, rcAppo);
        sez.liquida();
            
        new SpesePaceContributivaColonnineRicaricaRPF(d, doc, quadro, 56).liquida();
        
        new SpeseArredoImmobiliRistrutturati(d, doc, quadro, 57).liquida();
            
        new SpeseArredoGiovani(d, doc, quadro, 58, new DatiFrontespizio(doc).calcolaEtaContribuente(2016), true)
                .liquida();
            
        new IVAAcquistoAbiatazioneAB(d, doc, quadro, 59).liquida();
            
        // Row 060 is computed only after the calculators for rows 056-059 have run. In each
        // module, columns 004 and 009 of row 056 go to somma_110 when the code in the column
        // before them (001 or 006) is 3, and to somma_50 otherwise. For example, 056001=3 with
        // 056004=1000 and 056006=1 with 056009=200 add 1000 to somma_110 and 200 to somma_50.
        long somma_50 = 0;
        long somma_110 = 0;    
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            final String modello = Util.formNum(8, indmod);
            if (I(quadro + "056001" + modello) == 3) {
                somma_110 = somma_110 + L(quadro + "056004" + modello);
            }
            else {
                somma_50 = somma_50 + L(quadro + "056004" + modello);
            }
            if (I(quadro + "056006" + modello) == 3) {
                somma_110 = somma_110 + L(quadro + "056009" + modello);
            }
            else {
                somma_50 = somma_50 + L(quadro + "056009" + modello);
            }
            // Rows 057, 058 and 059 always count toward somma_50, whatever the codes.
            somma_50 += L(quadro + "057003" + modello) + L(quadro + "057006" + modello) + 
                        L(quadro + "058003" + modello) + L(quadro + "059003" + modello);
        }
        // Both totals go to module 1 only, and a mismatch with the declared value is blocking.
        String codice = quadro + "060001" + "00000001";
        inserisciCampo(codice, somma_50);
        controllaUguaglianza(codice, somma_50, d.getInf().BLOCCANTE_NO_BP);
        
        codice = quadro + "060002" + "00000001";
        inserisciCampo(codice, somma_110);
        controllaUguaglianza(codice, somma_110, d.getInf().BLOCCANTE_NO_BP);
        
        sez = new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadro, getNumMaxMod(), 61);
        sez.liquida();
        
        sez = new SezioneTotaliSpeseRiqualificazioneEnergetica(d, doc, quadro, getNumMaxMod(), 61, 4);
        sez.liquida();
        
        liquidaRPSezV_VI();
        
        // New severity for the last two steps: BLOCCANTE_NO_BP, lowered to 4 under ASSISTENZA or
        // when field B182 is 7.
        rcAppo = d.getInf().BLOCCANTE_NO_BP;
    	if (d.getInf().ASSISTENZA || (I("B182") == 7)) {
    		rcAppo = 4;
    	}
    	
        sez = new SezioneOneriRideterminati(d, doc, quadro, getNumMaxMod(), rcAppo);
        sez.liquida(); 

        // One RigaCampioneItalia check per module, each with the severity chosen above.
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            Riga rigaCampione= new RigaCampioneItalia(d, doc, indmod, rcAppo);
            rigaCampione.liquida();
        }
        
    }
        
    /**
     * Chooses the severity kept in rc before any liquidation runs.
     */
    public QuadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RP", quadroDaLiquidare);
        rc = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
        	rc = 4;
        }
    }

    /**
     * Checks section II deductions. Per-module rows 022, 026 and 034 are summed and checked for
     * missing code or amount columns. Caps are then applied to module 1 fields and to the row-026
     * amounts grouped by code. Module-1 derived columns 033003, 034003, 036003 and the grand total
     * 039001 are written last.
     */
    private void liquidaRPSezII() {    	
    	// Fixed caps on column 001 of rows 023 and 024; an excess raises 1027 with the cap as the
    	// limit.
    	if (L(quadro + "023001" + "00000001") > 1549) {
    		DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "023001", S(quadro + "023001" + "00000001"), 1549L);
    	}
    	if (L(quadro + "024001" + "00000001") > 13428) {
    		DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "024001", S(quadro + "024001" + "00000001"), 13428L);
    	}
    	// Arrays of size 22 let codes 1-21 index directly; slot 0 stays unused. A row-026 code
    	// outside 1-21 matches no iteration, so it is not counted per code, but its amount still
    	// enters somma.
    	final int N_CODICI = 21;
    	final int[] contaCodiceSezII = new int[N_CODICI + 1];
    	final double[] importoCodiceSezII = new double[N_CODICI + 1];
        long somma = 0;
        long somma_startup = 0;
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            final String modello = Util.formNum(8, indmod);               
            
            if (doc.dich.esisteQuadroRigaModello(quadro, "022", modello)) {
            	// Row 022 without column 001 gives 1016 at CONFERMA; otherwise column 002 joins
            	// somma, and warning 4941 fires when column 001 equals field B2.
            	if (!doc.esisteCampo("RP022001" + modello)) {
            		DIA(d.getInf().CONFERMA, "1016", "RP022001" + modello, "", "");
            	}
            	else {
	            	somma += L("RP022002" + modello);	            	
	            	if (S("RP022001" + modello).equals(S("B2"))) {
		            	DIA(d.getInf().WARNING_CONTROLLI, "4941", "RP022001" + modello, S("RP022001" + modello), "");
		            }
            	}
            }
            
            if (doc.dich.esisteQuadroRigaModello(quadro, "026", modello)) {
	            final String quadroRiga = quadro + "026";
	            long codice_oneri_deducibili = L(quadroRiga + "001" +  modello);
	            long importo_oneri_deducibili = L(quadroRiga + "002" + modello);	           
	            // A code without an amount is only a warning; an amount without a code is
	            // blocking.
	            if (codice_oneri_deducibili != 0 && importo_oneri_deducibili == 0) {
	            	DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" +  modello, "", "");
	            }
	            if (codice_oneri_deducibili == 0 && importo_oneri_deducibili != 0) {
	            	DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "001" +  modello, "", "");
	            }
	            for (int codice = 1; codice <= N_CODICI; codice++) {
	            	if (codice_oneri_deducibili == codice) {	            		
	            		// Counts span all modules, so every repeat of a code after its first use
	            		// raises warning 4915.
	            		contaCodiceSezII[codice]++;
	            		if (contaCodiceSezII[codice] > 1) {
	            			DIA(d.getInf().WARNING_CONTROLLI, "4915", quadroRiga + "001" +  modello, "", "");
	            		}
	            		importoCodiceSezII[codice] += importo_oneri_deducibili;
	            		break;
	            	}
	            }
	            somma += importo_oneri_deducibili;            
            }
            
            String riga = "034";
            String codice = quadro + riga + "001" + modello;
            // Column 002 of row 034 without column 001 is blocking; column 002 is summed over all
            // modules into somma_startup for 034003.
            if (doc.dich.esisteCampo(quadro + riga + "002" + modello) && !doc.esisteCampo(codice)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
            }
            somma_startup += L(quadro + riga + "002" + modello);
        }
        
        // Codes 6 and 13 share one combined cap.
        if (importoCodiceSezII[6] + importoCodiceSezII[13] > 3615) {
        	DIA(d.getInf().BLOCCANTE_NO_BP, "4942", quadro, Util.format(importoCodiceSezII[6] + importoCodiceSezII[13]), 3615L);
        }
        long comodo = 0;
        DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
        double redditoRiferimentoAgevolazioni = D(qn.redditoRiferimentoAgevolazioni);
        // Outside assistance, the caps for codes 7, 8 and 12 scale with
        // redditoRiferimentoAgevolazioni: 2%, min(70000, 10%) and min(100000, 20%). Negative caps
        // become 0, and one unit of tolerance is allowed. With 50000 the caps are 1000, 5000 and
        // 10000, so a code-8 total of 5001 passes and 5002 fails. Under assistance only the fixed
        // 70000 and 100000 apply, without tolerance, and code 7 is not checked.
        if (!d.getInf().ASSISTENZA) {
        	comodo = Math.round(0.02 * redditoRiferimentoAgevolazioni);
        	if (comodo < 0) {
        		comodo = 0;
        	}
            if (importoCodiceSezII[7] > comodo + 1) {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[7]), comodo);
            }
        	comodo = Math.min(70000, Math.round(0.1 * redditoRiferimentoAgevolazioni));
        	if (comodo < 0) {
        		comodo = 0;
        	}
            if (importoCodiceSezII[8] > comodo + 1) {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[8]), comodo);
            }
        	comodo = Math.min(100000, Math.round(0.2 * redditoRiferimentoAgevolazioni));
        	if (comodo < 0) {
        		comodo = 0;
        	}
            if (importoCodiceSezII[12] > comodo + 1) {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[12]), comodo);
            }
        }
        else {
        	comodo = 70000;
            if (importoCodiceSezII[8] > comodo) {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[8]), comodo);
            }
        	comodo = 100000;
            if (importoCodiceSezII[12] > comodo) {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[12]), comodo);
            }            
        }
    	long limite = 0;
        String non_esclusi = "002";
        // Rows 027, 028, 030 and 031 (row 029 skipped) are capped at 7747 for row 028 and 5165 for
        // the others. Each row checks column 001 and column 002, or 003 for row 031.
        for (int r = 27; r <= 31; r++) {
        	if (r != 29) {
        		if (r == 28) {
        			limite = 7747;
        		}
        		else {
        			limite = 5165;
        		}
                if (r == 31) {
                	non_esclusi = "003";
                }
                String codice = quadro + Util.formNum(3, r) + "001" + "00000001";
                if (L(codice) > limite){
        			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);
        		}
                codice = quadro + Util.formNum(3, r) + non_esclusi + "00000001";
                if (L(codice) > limite){
            		DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);
            	}            
        	}
        }
        if (!d.getInf().ASSISTENZA) {
        	// Outside assistance the row-027 group is checked by PrevidenzaComplementare.
        	Sezione previdenzaComplementare = new PrevidenzaComplementare(d, doc, quadro, 27, 
        			L(qn.complessivo), I("RP02700000000001"));
            previdenzaComplementare.liquida(); 
        }
        else {
        	// The base limit is 5165, raised to 7747 when columns 001+002 of row 028 stay below
        	// 5165. The usable amount is the limit minus column 001 of rows 027-031, floored at 0.
        	// For example, row 028 empty gives 7747; with 3000 in the 001 columns, 4747 remains,
        	// so a requested 5000 in column 002 of rows 027, 028 and 030 raises 4943.
        	limite = 5165;
            if (L("RP02800100000001") + L("RP02800200000001") < limite) {
            	limite = 7747;
            }
            long deduzione_fruibile_1 = limite - L("RP02700100000001") - L("RP02800100000001") - L("RP02900100000001") -
            		L("RP03000100000001") - L("RP03100100000001");
            if (deduzione_fruibile_1 < 0)
            	deduzione_fruibile_1 = 0;
            long deduzione_richiesta = L("RP02700200000001") + L("RP02800200000001") + L("RP03000200000001");
            if (deduzione_richiesta > deduzione_fruibile_1) {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "4943", "RP02700200000001",
                		Util.format(deduzione_richiesta), deduzione_fruibile_1);
            }
        }
        
        Riga speseAcquistoAbitazioniLocazione = new SpeseAcquistoAbitazioniLocazione(d, doc, quadro, 32);
        speseAcquistoAbitazioniLocazione.liquida();
        
        String codice = quadro + "033003" + "00000001";
        // 033003 must equal 033001 + 033002; a mismatch is only CONFERMA.
        long calcolato = L(quadro + "033001" + "00000001") + L(quadro + "033002" + "00000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
        
        codice = quadro + "034003" + "00000001";
        inserisciCampo(codice, somma_startup);
        controllaUguaglianza(codice, somma_startup, d.getInf().CONFERMA);

        // Outside assistance 036003 is checked, not written, against column 001 plus column 002
        // capped at round(10% of redditoRiferimentoAgevolazioni). For example, with 30000, 100 and
        // 5000 it expects 3100. Under assistance the plain sum is written instead.
        codice = quadro + "036003" + "00000001";
        if (!d.getInf().ASSISTENZA) {
        	calcolato = L("RP03600100000001")+ Math.min(L("RP03600200000001"), Math.round(0.1 * redditoRiferimentoAgevolazioni));
            controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
        }
        else {
        	calcolato = L(quadro + "036001" + "00000001") + L(quadro + "036002" + "00000001");
        	inserisciCampo(codice, calcolato);
        }
        
        codice = quadro + "039001" + "00000001";
        // somma already holds the row-022 and row-026 amounts of every module; the listed module-1
        // fields are added to form 039001.
        somma += L("RP02100100000001") + L("RP02300100000001") + L("RP02400100000001") + L("RP02500100000001") +
                 L("RP02700200000001") + L("RP02800200000001") + L("RP02900200000001") + L("RP03000200000001") +
                 L("RP03200400000001") +
                 L("RP03300300000001") +
                 L("RP03400300000001") + L("RP03400400000001") + L("RP03400500000001") + L("RP03400600000001") +
                 L("RP03600300000001") + L("RP03600400000001") + L("RP03600500000001");
        inserisciCampo(codice, somma);
        controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);        
    }
    
    /**
     * For each module and each present row 041-047, Ristrutturazione first processes the row. The
     * instalment in column 010 is then column 009 divided by 10 or 5. Each instalment is added to
     * a slot of totRate chosen by year and code, and the slots become rows 048 and 049.
     */
    private void liquidaRPSezIII_A() {
        String codice = "";
        Ristrutturazione rigaRP;
        // Assigns the shared field, so every step that runs after this method builds codes with
        // "RP".
        quadro = "RP";
        long[] totRate = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Maps the code in column 002 to a totRate slot, e.g. code 2 to slot 1 and code 4 to slot
        // 3. With 20 entries it relies on codes 0-19. Codes 1 and 14 map to slot 0, which the
        // output loop, starting at 1, does not write.
        int[] indiceRate = {2, 0, 1, 2, 3, 2, 4, 6, 5, 7, 5, 7, 8, 8, 0, 9, 10, 10, 10, 2};
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int indriga = 41; indriga <= 47; indriga++) {
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
                    String quadroRiga = quadro + riga;
                    rigaRP = new Ristrutturazione(d, doc, quadro, indriga, indmod);
                    rigaRP.liquida();

                    codice = quadroRiga + "010" + modello;
                    // Ten instalments by default, five for codes 5-11 or above 15. For example,
                    // 12345 under code 6 gives 2469, and under code 2 Math.round(1234.5) gives
                    // 1235.
                    double rateazione = 10;
                    if (I(quadroRiga + "002" + modello) > 4 && I(quadroRiga + "002" + modello) < 12) {
                        rateazione = 5;
                    }
                    if (I(quadroRiga + "002" + modello) > 15) {
                        rateazione = 5;                        
                    }

                    long calcolato = Math.round(D(quadro + riga + "009" + modello) / rateazione);
                    inserisciCampo(codice, calcolato);
                    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

                    // Year in column 001 after 2011 and column 007 zero: the slot is chosen by
                    // code. A non-zero column 007 goes to slot 10, and years up to 2011 go to slot
                    // 1.
                    if (I(quadroRiga + "001" + modello) > 2011) {
                        if (I(quadroRiga + "007" + modello) == 0) {
                            totRate[indiceRate[I(quadroRiga + "002" + modello)]] += L(codice);
                        }
                        else {
                            totRate[10] += L(codice);
                        }
                    }
                    else {
                        totRate[1] += L(codice);
                    }
                }
            }
        }
        
        // Row 048 column c receives totRate[c], in module 1.
        for (int c = 1; c < totRate.length; c++) {
            codice = "RP048" + Util.formNum(3, c) + "00000001";
            inserisciCampo(codice, totRate[c]);
            controllaUguaglianza(codice, totRate[c], d.getInf().BLOCCANTE_NO_BP);
        }
        
        // 48.1 * 36%, 48.2 * 50% ... 
        double[] percentuali = {0, .36, .5, .65, .7, .75, .8, .85, .36, .90, 1.10};
        // Row 049 column c is row 048 column c times percentuali[c]; e.g. 048003=1000 gives
        // 049003=650.
        for (int c = 1; c < percentuali.length; c++) {
            codice = "RP049" + Util.formNum(3, c) + "00000001";
            double calcolato = D("RP048" + Util.formNum(3, c) + "00000001") * percentuali[c];
            inserisciCampo(codice, calcolato);
            controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
        }
        
    }

    /**
     * Checks section V-VI rows 071-073, 080 and 083 per module, then the totals over all modules.
     * Row 080 builds its column 005 and collects the amounts per subject in TabellaSoggetti, which
     * is scanned at the end against a fixed per-subject threshold.
     */
    private void liquidaRPSezV_VI() {
        int[] contaCodiceSezIV = new int[3];
        long somma_giorni = 0;
        long investimenti = 0;
        long detrazioni_3 = 0;
        long detrazioni_4 = 0;
        long detrazioni = 0;
        
        // Key is the subject from row 080 column 001 (or A01). The value holds [code flag, summed
        // column 005], so a subject repeated across modules is totalled once.
        OrderedHashtable<String, long[]> TabellaSoggetti = new OrderedHashtable<String, long[]>();
        final int CODICE = 0;
        final int IMPORTO = 1;
		boolean esisteCodice5 = false;
		
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String nModello = Util.formNum(8, indmod);   
            for (int r = 71; r <= 72; r++) {
            	String riga = Util.formNum(3,r);
            	// Row 071 uses days in column 002 and percentage in 003; row 072 shifts both by
            	// one to 001 and 002.
            	int i = 0;
            	if (r == 72) {
            		i = 1;
            	}
            	String giorni = quadro + riga + Util.formNum(3,2-i) + nModello;
            	String perc = quadro + riga + Util.formNum(3,3-i) + nModello;
            	if (r == 71 && doc.dich.esisteQuadroRigaModello(quadro + riga + nModello)) {
            		if (L(quadro + riga + "001" + nModello) == 0) {
            			DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "001" + nModello, "", "");
            		}
            	}
            	if (D(perc) != 0 && I(giorni) == 0) {
            		DIA(d.getInf().WARNING_CONTROLLI, "4951", giorni, "", "");
            	}           	
            	if (I(giorni) != 0 && D(perc) == 0) {
            		DIA(d.getInf().WARNING_CONTROLLI, "4952", perc, "", "");
            	}
            	// Days from both rows of every module add up and are checked against 365 after the
            	// loop.
            	somma_giorni += I(giorni);
            }
            String riga = "073";
            String codice = quadro + riga + "001" + nModello;
            // Per-module cap on column 001 of row 073.
            if (L(codice) > 6318) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 6318L);
            }
            
            riga = "080";
            // Row 080 is checked only when at least one listed column exists. Column 001 or A01
            // and column 002 are required. When column 002 is below 4, columns 003 and 004 are
            // required; otherwise their presence raises 1300.
            if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"001", "A01", "002", "003", "004", "005"}, nModello)) {
            	codice = quadro + riga + "001" + nModello;
            	if (!doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "A01"  + nModello)) {
        			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
            	}
            	codice = quadro + riga + "002" + nModello;
            	if (!doc.esisteCampo(codice)) {
        			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
            	}
            	if (L(quadro + riga + "002" + nModello) < 4) {
	            	codice = quadro + riga + "003" + nModello;
	            	if (!doc.esisteCampo(codice)) {
	        			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
	            	}
	            	codice = quadro + riga + "004" + nModello;
	            	if (!doc.esisteCampo(codice)) {
	        			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
	            	}
            	}
            	else {
	            	codice = quadro + riga + "003" + nModello;
	            	if (doc.esisteCampo(codice)) {
	        			DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice, "");
	            	}
	            	codice = quadro + riga + "004" + nModello;
	            	if (doc.esisteCampo(codice)) {
	        			DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice, "");
	            	}
            	}
            	codice = quadro + riga + "005" + nModello;
            	// Only for column 002 below 4: column 005 is 30% of column 003, or 50% when column
            	// 004 is 3 or 4; e.g. 10000 with code 3 gives 5000.
            	if (I(quadro + riga + "002" + nModello) < 4) {
	            	double calcolato = D(quadro + riga + "003" + nModello) * .30;
	            	if (I(quadro + riga + "004" + nModello) == 3 || I(quadro + riga + "004" + nModello) == 4) {
	            		calcolato = D(quadro + riga + "003" + nModello) * .50;
	            	}
	            	inserisciCampo(codice,  calcolato);
	            	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	            }
            	String key = doc.esisteCampo(quadro + riga + "001" + nModello)?S(quadro + riga + "001" + nModello):S(quadro + riga + "A01"  + nModello);
            	// A new key starts at {0, 0}; for a known key the stored array itself is updated
            	// and put back.
            	long[] valori = {0, 0};
				if (TabellaSoggetti.get(key) != null) {
            		valori = TabellaSoggetti.get(key);
            	}
            	if (I(quadro + riga + "004" + nModello) == 5) {
            		esisteCodice5 = true;
            	}
            	// The flag becomes 5 when column 004 is 5 and column 002 is neither 2 nor 3, and
            	// it stays set for later modules.
            	if (I(quadro + riga + "004" + nModello) == 5 && (L(quadro + riga + "002" + nModello) != 2 && L(quadro + riga + "002" + nModello) != 3)) {
            		valori[CODICE] = 5;
            	}
            	valori[IMPORTO] += L(quadro + riga + "005" + nModello);
            	TabellaSoggetti.put(key, valori);
            	// Here codice still names column 005 from above, so detrazioni and the code-3 and
            	// code-4 subtotals sum column 005.
            	investimenti += L(quadro + riga + "003" + nModello);
            	detrazioni += L(codice);
            	if (I(quadro + riga + "004" + nModello) == 3) {
            		detrazioni_3 += L(codice);
            	}
            	else {
	            	if (I(quadro + riga + "004" + nModello) == 4) {
	            		detrazioni_4 += L(codice);
	            	}	            	
            	}

            }
            riga = "083";
            double codice_onere = D(quadro + riga + "001" + nModello); 
            double importo = D(quadro + riga + "002" + nModello); 
            // Row 083 needs both code and amount. Codes from 3 up cap the amount at 100, or 400
            // for code 4, and codes 1 and 2 may each appear in only one module.
            if (codice_onere != 0 && importo == 0) {
    			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga +"   " + nModello, "", "");
            }
            if (codice_onere == 0 && importo != 0) {
    			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga +"   " + nModello, "", "");
            }
            long limite = 100;
            if (codice_onere == 4) {
            	limite = 400;
            }
            if (codice_onere >= 3 && importo > limite) {
    			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + riga + "002" + nModello, S(quadro + riga + "002" + nModello), limite);
            }
            for (int i = 1; i <= 2; i++) {
            	if (codice_onere == i) {	            		
            		contaCodiceSezIV[i]++;
            		if (contaCodiceSezIV[i] > 1) {
            			DIA(d.getInf().BLOCCANTE_NO_BP, "4915", quadro + riga + "001" +  nModello, "", "");
            		}
            		break;
            	}
            }

        }
        // Totals over all modules are checked once after the loop.
        if (somma_giorni > 365) {
        	DIA(d.getInf().CONFERMA, "4956", quadro + "071002", "", "");        		
        }
        // Column 005 of row 080, summed over modules, must match 080006 in module 1.
        String codice = quadro + "080006" + "00000001";
        inserisciCampo(codice, detrazioni);
        controllaUguaglianza(codice, detrazioni, d.getInf().BLOCCANTE_NO_BP);
        
    	if (investimenti > 1000000) {
    		DIA(d.getInf().CONFERMA, "4957", quadro + "080003", Util.format(investimenti), 1000000L);
    	}
    	if (detrazioni_3 > 50000) {
    		DIA(d.getInf().CONFERMA, "4958", quadro + "080006", Util.format(detrazioni_3), 50000L);
    	}
    	if (detrazioni_4 > 150000) {
    		DIA(d.getInf().CONFERMA, "4959", quadro + "080006", Util.format(detrazioni_4), 150000L);
    	}
		// At least one row with code 5 while the code-4 subtotal is below 150000 raises 4960.
		if (esisteCodice5 && detrazioni_4 < 150000) {
			DIA(d.getInf().CONFERMA, "4960", quadro + "124001", Util.format(detrazioni_4), 150000L);
		}
		
		// 080008 below 080007 is blocking.
		codice = quadro + "080008" + "00000001";
        if (L(codice) < L(quadro + "080007" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1412", codice, S(codice), "");
        }
		
    	// The message code switches to 4954 only under assistance with rc above 4.
    	String DGN = "4953";
	  	if (isAssistenza() && rc > 4) {
	  		DGN = "4954";
	  	}		
		Enumeration<String> listaSoggetti = TabellaSoggetti.keys();
		while (listaSoggetti.hasMoreElements()) {
			String soggetto = listaSoggetti.nextElement();
			long[] valori = TabellaSoggetti.get(soggetto);
			// Subjects flagged 5 whose summed column 005 exceeds 200000 raise the chosen message.
			if (valori[CODICE] == 5 && valori[IMPORTO] > 200000) {
				DIA(d.getInf().CONFERMA, DGN, quadro + "124001", Util.format(valori[IMPORTO]), 200000L);
			}
		}
    }
}
