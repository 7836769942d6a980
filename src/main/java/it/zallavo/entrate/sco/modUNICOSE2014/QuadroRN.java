/*
 * Rebuilds each RN row from fields of other blocks and checks the declared RN values against those
 * sums, reporting numbered diagnostics through DIA on any mismatch. liquidaComponente drives the
 * whole run from top to bottom. Later rows read RN fields written earlier, so the order of rows
 * matters. It calls liquidaCreditiEsteri, liquidaCreditiImpresa and the RM, CE, RK, RQ and RS
 * helper blocks at the points where their inputs already hold values. Under ASSISTENZA it first
 * clears the copied rows and runs liquidaCoerenzaQuadri. The value of field B17 picks between
 * writing and checking for equality, or only checking an upper bound, and the soggettoOperativo
 * flag picks which RS minimums apply.
 */
package it.zallavo.entrate.sco.modUNICOSE2014;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneControlloPerditeRS6RS13;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroRM;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroRK;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroCE;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * Quadro RN del modulo di versione 2014.
 */

public class QuadroRN extends Quadro {

    /**
     * Set only by the constructor. liquidaComponente reads it for RN006, RN007 and RN013002, and
     * liquidaCoerenzaQuadri reads it for the RF and RG caps.
     */
    private boolean soggettoOperativo=false;
    /**
     * Runs the CE foreign-income block from RN totals, then builds RN024001. It must run after
     * RN019001 and RN021002 are written, because it reads both.
     */
    private void liquidaCreditiEsteri() {
        double comodo = 0;
        String nMod="", codice = "";
    
        long complessivo;
        long impostaLorda;
        long impostaNetta;

        // quadro CE - sezione redditi esteri
        complessivo = L("RN01300200000001") + L("RN01300300000001") + L("RN01300400000001") + L("RN01300500000001") + L("RN01300600000001") + L("RN01400100000001");
        // The gross total adds RN013 columns 2 to 6 and RN014001, all on module 1.
        impostaLorda = L("RN01900100000001");
        impostaNetta = L("RN02100200000001");
        // A negative net tax is passed to QuadroCE as zero.
        if (impostaNetta < 0) impostaNetta = 0;
        // QuadroCE receives the three totals and the aliquote, and it is liquidated before RN024
        // is summed, because RN024 reads CE02600100000001.
        Quadro q = (Quadro) new QuadroCE(d, doc, "CE", "U14_SezioneRedditiEsteri_CE", complessivo, impostaLorda, impostaNetta, ((InfUnico) d.getInf()).aliquote, "U14_SezioneRedditiEsteri_CE_comma6", true);
        q.liquida();

        // RN024001 is also cleared by liquidaRNAzzera under assistance and then rebuilt here.
        codice = "RN02400100000001";
        // Sums column RL004004 over every RL module. For example, two RL modules holding 100 and
        // 50 plus RF06600200000001 = 20, with all other terms zero, give 170.
        int numMaxModRL = doc.dich.maxModuliDaQuadro("RL");
        for (int i = 1; i < numMaxModRL + 1; i++)
            comodo += L(new StringBuilder("RL004004").append(Util.formNum(8, i)).toString());
        comodo += L("RF06600200000001");
        comodo += L("RG03400200000001");
        comodo += L("RH01900100000001");
        comodo += L("CE02600100000001");

        // Assigns the inherited numMaxMod field, so later readers of that field see the RS module
        // count.
        numMaxMod = doc.dich.maxModuliDaQuadro("RS");
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            nMod = Util.formNum(8, indmod);
            // Adds columns 008 and 009 of rows RS058 and RS059 for each RS module.
            for (int indriga = 58; indriga <= 59; indriga++) {
                comodo += L("RS" + Util.formNum(3, indriga) + "008" + nMod);
                comodo += L("RS" + Util.formNum(3, indriga) + "009" + nMod);
            }
        }

        // When B17 is "3", only a declared value above the sum is flagged. When B17 is "1" or "0",
        // the sum is written and equality is checked. Any other B17 value leaves RN024001
        // unchecked.
        if (S("B17").equals("3"))
            controllaMinoreUguale(codice, comodo, d.getInf().CONFERMA);
        else if (S("B17").equals("1") || S("B17").equals("0")) {
            inserisciCampo(codice, comodo);
            controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);
        }
    }


    /**
     * Passes this block's code and module count to inizializzaCampiOutput before any row is
     * computed.
     */
    protected void preliquidaComponente() {
        // azzero quadri
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    }

    /**
     * Computes rows RN001 to RN039 on module 1 in strict order. Each row's formula reads rows
     * written above it, so moving a block can make it read a stale or cleared value.
     */
    protected void liquidaComponente() {
        double comodo = 0;
        String mod1 = "00000001", codice = "";
        String quadro = "RN";
        Boolean trust = false;
        
        // Under assistance, the copied rows are cleared first, so every row rebuilt below starts
        // from zero. The cross-block checks also run here, before any RN value is computed.
        if (((InfUnico) d.getInf()).ASSISTENZA) {
            liquidaRNAzzera();
            liquidaCoerenzaQuadri();
        }

        if (S("B17").equals("3"))
            trust = true;

        // Every RN code here is a row and column such as RN001001 followed by mod1, which means
        // module 1.
        codice = "RN001001" + mod1;

        comodo = L("RA052009" + mod1) + L("RA052010" + mod1);

        // This pattern repeats for RN002 to RN004. Without trust, the sum is written and any
        // difference raises 1017 at BLOCCANTE_NO_BP. With trust, only a declared value above the
        // sum is reported, at CONFERMA.
        if (!trust) {
            inserisciCampo(codice, comodo);
            if (L(codice) != comodo)
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        } else {
            if (L(codice) > comodo)
                DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }

        codice = "RN002001" + mod1;
        comodo = L("RB035010" + mod1);
        if (!trust) {
            inserisciCampo(codice, comodo);
            if (L(codice) != comodo)
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        } else {
            if (L(codice) > comodo)
                DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }

        codice = "RN003001" + mod1;
        comodo = L("RC010001" + mod1);
        if (!trust) {
            inserisciCampo(codice, comodo);
            if (L(codice) != comodo)
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        } else {
            if (L(codice) > comodo)
                DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }

        codice = "RN004001" + mod1;
        comodo = L("RD016001" + mod1);
        if (!trust) {
            inserisciCampo(codice, comodo);
            if (L(codice) != comodo)
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        } else {
            if (L(codice) > comodo)
                DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }


        codice = "RN005001" + mod1;
        comodo = L("RE023001" + mod1);
        if (!trust) {
            inserisciCampo(codice, comodo);
            // RN005 differs from the rows above: even without trust, a mismatch is reported at
            // CONFERMA, not BLOCCANTE_NO_BP.
            if (L(codice) != comodo)
                DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        } else {
            if (L(codice) > comodo)
                DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        }

        codice = "RN006001" + mod1;
        comodo = L("RF065001" + mod1);
	       // A non-operating subject with an RF block takes the largest of RF065001, RS057001 and
	       // RS184001. Otherwise RS057001 is ignored.
	       if (!soggettoOperativo && doc.esisteQuadro("RF")) {
	          comodo = Math.max(Math.max(comodo, L("RS057001" + mod1)), L("RS184001" + mod1));
	       } else {
	          comodo = Math.max(comodo, L("RS184001" + mod1));
	       }

        if (S("B17").equals("3"))
            controllaMinoreUguale(codice, comodo, d.getInf().CONFERMA);
        // For B17 "1", RS184001 is applied again before writing. For B17 "3", only the upper bound
        // is checked.
        if (S("B17").equals("1")) {
            comodo = Math.max(comodo, L("RS184001" + mod1));
            inserisciCampo(codice, comodo);
            controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);
        }
        if (S("B17").equals("0")) {
            inserisciCampo(codice, comodo);
            controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
        }

        codice = "RN007001" + mod1;
        double comodoOperativo = 0;
        double comodoNonOperativo = 0;
        // RS184002 is used only when nonzero, so a zero there never lifts a negative RG033001 to
        // zero.
        double comodo2 = L("RS184002" + mod1);
        boolean comodo2Presente = false;
        if(comodo2 != 0){
          comodo2Presente= true;
          }

        // Example: non-operating with RG present, RG033001 = -500, RS057001 = 300, RS184002 = 0.
        // Then comodo is 300, while comodoOperativo below is -500.
        if(!soggettoOperativo && doc.esisteQuadro("RG")){
          comodoNonOperativo = Math.max(L("RG033001" + mod1),L("RS057001"+mod1));
          if(comodo2Presente){
          comodoNonOperativo = Math.max(comodoNonOperativo, L("RS184002"+mod1));
          }
          comodo = comodoNonOperativo;
          }else{

       if(comodo2Presente){
         comodoOperativo = Math.max(L("RG033001" +mod1),L("RS184002"+mod1));
          comodo = comodoOperativo;
       }else{
         comodo = L("RG033001"+mod1);
       }
     }

        // Only B17 "0" writes the non-operating value. B17 "1" and "3" use comodoOperativo, which
        // never includes RS057001.
        if (S("B17").equals("0")) {
            inserisciCampo(codice, comodo);
            controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
        }
        
      // comodoOperativo is recomputed even when the non-operating branch ran above, because the
      // "1" and "3" branches below depend on it.
      if(comodo2Presente){
          comodoOperativo = Math.max(L("RG033001"+mod1),L("RS184002"+mod1));
      }else{
          comodoOperativo = L("RG033001"+mod1);
      }
      
      if(S("B17").equals("3"))
        controllaMinoreUguale(codice, comodoOperativo, d.getInf().CONFERMA);

      if(S("B17").equals("1")){
          inserisciCampo(codice, comodoOperativo);
          controllaUguaglianza(codice, comodoOperativo, d.getInf().CONFERMA);
      }

        
        codice = "RN008001" + mod1;
        comodo = L("RH016001" + mod1);

        // Example: RH016001 = -200 with RS184003 = 0 stays -200, while RS184003 = 50 gives 50.
        comodo2 = L("RS184003" + mod1);
        if (comodo2 != 0)
          comodo = Math.max(comodo, comodo2);
        
        // B17 "0" and "1" both write the value and use BLOCCANTE_NO_BP. Only "3" uses the
        // upper-bound check.
        if (S("B17").equals("0") || S("B17").equals("1")) {
            inserisciCampo(codice, comodo);
            controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
        } else if (S("B17").equals("3"))
            controllaMinoreUguale(codice, comodo, d.getInf().CONFERMA);

        codice = "RN009001" + mod1;
        int numMaxModRL = doc.dich.maxModuliDaQuadro("RL");
        comodo = 0;
        // Sums column RL004002 over all RL modules, then adds RL003002 of module 1. numMaxModRL is
        // reused later for RN026002.
        for (int i = 1; i < numMaxModRL + 1; i++)
            comodo += L("RL004002" + Util.formNum(8, i));
        comodo += L("RL003002" + mod1);
        if (!trust) {
            inserisciCampo(codice, comodo);
            if (L(codice) != comodo)
                DIA(((InfUnico) d.getInf()).CONFERMA, "1017", codice, S(codice), comodo);
        } else {
            if (L(codice) > comodo)
                DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
        }

        codice = "RN010001" + mod1;
        comodo = L("RL021001" + mod1);
        if (!trust) {
            inserisciCampo(codice, comodo);
            if (L(codice) != comodo)
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1017", codice, S(codice), comodo);
        } else {
            if (L(codice) > comodo)
                DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
        }


        codice = "RN011001" + mod1;
        long redditoRT = 0;
        // The loop bound is re-read on each pass. Example: two RT modules with 400 and -100, plus
        // RT085001 = 50, give 350.
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RT"); indmod++)
            redditoRT += L("RT066001" + Util.formNum(8, indmod));
        comodo = redditoRT + L("RT085001" + mod1);

        if (S("B17").equals("0") || S("B17").equals("1")) {
            inserisciCampo(codice, comodo);
            controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
        } else if (S("B17").equals("3"))
            controllaMinoreUguale(codice, comodo, d.getInf().CONFERMA);

        codice = "RN013001" + mod1;
        // Example: RH007001 = 10, RS057001 = 0, RF058001 = 200 and RG026001 = 150 give 10 + 200 =
        // 210.
        comodo = L("RH007001" + mod1) + Math.max(Math.max(L("RS057001" + mod1), L("RF058001" + mod1)), L("RG026001" + mod1));
        inserisciCampo(codice, comodo);
        controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);

        codice = "RN013002" + mod1;
        comodo2 = 0;
        // A negative RG033001 or RH016001 counts as a loss only when the matching RS184 minimum is
        // nonzero. The whole row is zero for non-operating subjects.
        if (L("RG033001" + mod1) < 0 && L("RS184002" + mod1) != 0)
            comodo2 = Math.abs(L("RG033001" + mod1));
        double comodo3 = 0;
        if (L("RH016001" + mod1) < 0 && L("RS184003" + mod1) != 0)
            comodo3 = Math.abs(L("RH016001" + mod1));
        if(soggettoOperativo){
        comodo = L("RG028001" + mod1) + L("RH014001" + mod1) + comodo2 + comodo3;
        }else{
        comodo = 0;
        }
       
       inserisciCampo(codice, comodo);
       controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);

        codice = "RN013004" + mod1;
        // A is the sum of RN001 to RN012 less the losses in RN013002. RN013004, RN013005 and
        // RN013006 reuse it, and it is reset before RN016.
        double A = (L("RN001001" + mod1) + L("RN002001" + mod1) + L("RN003001" + mod1) + L("RN004001" + mod1) + L("RN005001" + mod1) + L("RN006001" + mod1) + L("RN007001" + mod1) + L("RN008001" + mod1) + L("RN009001" + mod1) + L("RN010001" + mod1) + L("RN011001" + mod1) + L("RN012001" + mod1) - L("RN013002" + mod1));     
        comodo = L("RS173001" + mod1);
        // Example: A = 5000 and RS184004 = 1000 pass 4000 to getValoreSePositivo. That result and
        // RS173001 are the two bounds handed to the check for RN013004.
        comodo2 = getValoreSePositivo(A - L("RS184004" + mod1));
        controllaCampoNonSuperioreAlMinoreTra(codice, comodo, comodo2, d.getInf().BLOCCANTE_NO_BP);

        codice = "RN013005" + mod1;
        // Example: the sum is 900, RS084004 is 600 and A - RS184004 - RN013004 is 400, so the
        // upper bound for RN013005 is 400. This row is never written, only bounded.
        comodo = L("RN003001" + mod1) + L("RN004001" + mod1) + L("RN006001" + mod1) + L("RN007001" + mod1) + L("RH014002" + mod1);
        if (comodo < 0)
            comodo = 0;
        comodo = Math.min(L("RS084004" + mod1), comodo);
        comodo = Math.min(comodo, A - L("RS184004" + mod1) - L("RN013004" + mod1));
        comodo = getValoreSePositivo(comodo);
        controllaMinoreUguale(codice, comodo, d.getInf().CONFERMA);

        codice = "RN013006" + mod1;
        comodo = A;
        // When RN013001 is zero, A is used as is. Otherwise A is lifted to at least RN013001
        // before RN013003 to RN013005 are subtracted. Example: A = 1000, RN013001 = 1500, RN013004
        // = 200, RN013005 = 100 and RN013003 = 0 give 1200.
        if (L("RN013001" + mod1) == 0) 
        	comodo -= L("RN013003" + mod1) + L("RN013004" + mod1) + L("RN013005" + mod1);
        else
            comodo = Math.max(comodo, L("RN013001" + mod1)) - L("RN013003" + mod1) - L("RN013004" + mod1) - L("RN013005" + mod1);
 
        inserisciCampo(codice, comodo);
        controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);

        codice = "RN015001" + mod1;
        // Capped by RS032001 and floored at zero. For B17 "3", both the upper-bound check and the
        // write with equality check run, because there is no else.
        comodo = Math.min(L("RN013006" + mod1) + L("RN014001" + mod1), L("RS032001" + mod1));
        if (comodo < 0)
            comodo = 0;
        if (S("B17").equals("3"))
            controllaMinoreUguale(codice, comodo, d.getInf().CONFERMA);
        inserisciCampo(codice, comodo);
        controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);

        codice = "RN016001" + mod1;
        long calcolato = 0;
        A = 0;
        // With no RN013001 and no RN014001, the row is RN013006 plus RN014001 less RN015001 and
        // the RS184007 and RS184009 amounts, lifted to at least RS184004.
        if (L("RN013001" + mod1) == 0 && L("RN014001" + mod1) == 0) {
            comodo = L("RN013006" + mod1) + L("RN014001" + mod1) - L("RN015001" + mod1) - L("RS184007" + mod1) - L("RS184009" + mod1);
            comodo = Math.max(comodo, L("RS184004" + mod1));
            comodo = getValoreSePositivo(comodo);
        } else {
            // Positive parts of RN005, RN007 and RN008 count as income, and their absolute values
            // plus RN013002 count as losses. A is the part of the losses not covered by income net
            // of RN013001.
            long redditi = L("RN001001" + mod1) + L("RN002001" + mod1) + L("RN003001" + mod1) + L("RN004001" + mod1) + getValoreSePositivo(L("RN005001" + mod1)) + L("RN006001" + mod1) + getValoreSePositivo(L("RN007001" + mod1)) + getValoreSePositivo(L("RN008001" + mod1)) + L("RN009001" + mod1) + L("RN010001" + mod1) + L("RN011001" + mod1) + L("RN012001" + mod1);
            long perdite = Math.abs(L("RN005001" + mod1)) + Math.abs(L("RN007001" + mod1)) + Math.abs(L("RN008001" + mod1)) + L("RN013002" + mod1);
            A = getValoreSePositivo(perdite - (redditi - L("RN013001" + mod1)));
            comodo = L("RN013006" + mod1) + L("RN014001" + mod1) - L("RN015001" + mod1);
            // At most A, and at most the positive part of RN014001 less RS184007 and RS184009, is
            // taken off the base.
            comodo -= Math.min(A, getValoreSePositivo(L("RN014001" + mod1) - L("RS184007" + mod1) - L("RS184009" + mod1)));
            comodo = Math.max(comodo, L("RS184004" + mod1));
            comodo = getValoreSePositivo(comodo);
        }
    
        inserisciCampo(codice, comodo);
        controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);

        // A taxable amount of zero or less clears rows RN017 and RN018. It also reports 5318 for
        // column 001 of each of those rows if that field exists in the return.
        if (L(codice) <= 0) {
            inserisciCampo("RN017001" + mod1, 0.0);
            inserisciCampo("RN017003" + mod1, 0.0);
            inserisciCampo("RN018001" + mod1, 0.0);
            inserisciCampo("RN018002" + mod1, 0.0);

            String rigaCorrente;
            for (int r = 17; r <= 18; r++) {
                rigaCorrente = Util.formNum(3, r);
                if (doc.dich.esisteCampo("RN" + rigaCorrente + "001" + mod1))
                    DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5318", "RN" + rigaCorrente + "001" + mod1, S("RN" + rigaCorrente + "001" + mod1), "");
            }

        } else {
            codice = "RN017001" + mod1;
            // RN017001 takes what RN018001 does not claim. RN018001 is then recomputed from the
            // new RN017001. Example: RN016001 = 1000 and RN018001 = 300 give RN017001 = 700, then
            // RN018001 = 300.
            calcolato = L("RN016001" + mod1) - L("RN018001" + mod1);
            if (calcolato < 0) calcolato = 0;
            inserisciCampo(codice, calcolato);
            if (D(codice) != calcolato)
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

            codice = "RN018001" + mod1;
            calcolato = L("RN016001" + mod1) - L("RN017001" + mod1);
            if (calcolato < 0) calcolato = 0;
            inserisciCampo(codice, calcolato);
            if (D(codice) != calcolato)
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

           // In assistenza la diagnostica 5319 viene riferita a RN017001
           String diagnCampo = codice;
           String diagnDich = S(codice);
           codice = "RN016001" + mod1;
           // The two parts must add back to RN016001. Under assistance, diagnostic 5319 swaps its
           // values: the declared slot shows the formatted sum and the computed slot shows
           // RN016001.
           calcolato = L("RN017001" + mod1) + L("RN018001" + mod1);
           double diagnCalc = calcolato;
           if (((InfUnico) d.getInf()).ASSISTENZA) {
              diagnCampo = "RN017001" + mod1;
              diagnDich = Util.format(calcolato);
              diagnCalc = D(codice);
           
           }
           
           if (D(codice) != calcolato)
              DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5319", diagnCampo, diagnDich, diagnCalc);
        }

        codice = "RN017002" + mod1;
        // Math.round rounds half up. Example: 700 × 0.275 = 192.5 gives 193, and a difference of
        // up to 1 from the declared value is tolerated.
        comodo = Math.round(D("RN017001" + mod1) * 0.275);
        inserisciCampo(codice, comodo);
        if (Math.abs(D(codice) - comodo) > 1)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);

        // Filling only one of RN018001 and RN018002 reports 1016 on the empty one.
        if (L("RN018001" + mod1) == 0 && D("RN018002" + mod1) != 0)
            DIA((((InfUnico) d.getInf())).CONFERMA, "1016", "RN018001" + mod1, "", "");

        if (D("RN018002" + mod1) == 0 && L("RN018001" + mod1) != 0)
            DIA((((InfUnico) d.getInf())).CONFERMA, "1016", "RN018002" + mod1, "", "");

        codice = "RN018003" + mod1;
        // RN018002 is used as a percentage. Example: 300 × 10 / 100 = 30, with the same tolerance
        // of 1.
        comodo = Math.round(D("RN018001" + mod1) * (D("RN018002" + mod1) / 100));
	      inserisciCampo(codice, comodo);
        if (Math.abs(D(codice) - comodo) > 1)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, S(codice), comodo);

        codice = "RN019001" + mod1;
        comodo = L("RN017002" + mod1) + L("RN018003" + mod1);
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo)
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);

        // Read after RN019001 is written, so the cap uses the rebuilt total.
        double totImposta = L("RN019001" + mod1);
        codice = "RN020001" + mod1;
        // RN020001 is only capped, never written. Example: a total of 223 gives a cap of
        // round(66.9) = 67.
        comodo = Math.round(totImposta * 0.3);
        if (L(codice) > comodo)
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);

        codice = "RN020002" + mod1;
        comodo = L("RS066007" + mod1);
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo)
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);

        codice = "RN020003" + mod1;
        // Example: RS152005 = 1000 gives 650.
        comodo = Math.round(0.65 * L("RS152005" + mod1));
        inserisciCampo(codice, comodo);
        controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);

        codice = "RN020004" + mod1;
        // Adds rows RN020001 to RN020003 and the weighted RS amounts, less RQ062006, all rounded
        // once. The result is then capped by RN019001 less RS184005.
        comodo2 = L("RN020001" + mod1) + L("RN020002" + mod1) + L("RN020003" + mod1) + Math.round(0.19 * L("RS043001" + mod1) + 0.25 * L("RS174001" + mod1) + 0.19 * L("RS174002" + mod1) - L("RQ062006" + mod1));
        comodo = getValoreSePositivo(Math.min(L("RN019001" + mod1) - L("RS184005" + mod1), comodo2));

        inserisciCampo(codice, comodo);
        controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);

        codice = "RN021002" + mod1;
        comodo = L("RN019001" + mod1) - L("RN020004" + mod1);
        if (comodo < 0)
            comodo = 0;
        inserisciCampo(codice, comodo);
        if (L(codice) != comodo)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);

        codice = "RN021001" + mod1;

        comodo = 0;
        // Only when TR004001 is 1 does this row take the smaller of TR004003 and the net tax.
        // Otherwise it is written as zero.
        if (L("TR004001" + mod1) == 1)
            comodo = Math.min(L("TR004003" + mod1), L("RN021002" + mod1));
        inserisciCampo(codice, comodo);
        controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);
      
        if (L("RN023001"+mod1) > L("RN014001"+mod1))
       	   DIA(((InfUnico)d.getInf()).CONFERMA, "5315", "RN023001"+mod1, S("RN023001"+mod1), "");
         
        // Placed here because it reads RN019001 and RN021002, which are final by now, and it
        // writes RN024001, which RN027001 needs.
        liquidaCreditiEsteri();

        // The RM block is built and liquidated at this point, between RN024 and RN025.
        Quadro quadroRM = new QuadroRM(d, doc, "RM", true);
        quadroRM.liquida();

        codice = "RN025001" + mod1;
        comodo = 0;

        // Overwrites the inherited numMaxMod with the RS module count. nRiga counts the modules in
        // which row RS067 exists.
        this.numMaxMod = doc.dich.maxModuliDaQuadro("RS");
        String riga="";
        long dichiarato;
        int nRiga =  0;
        riga = "067";
        for (int indmod = 1; indmod <= this.numMaxMod; indmod++) {
           String numMod = Util.formNum(8, indmod);
           comodo += L("RS" + riga + "006" + numMod);
           if (doc.dich.esisteQuadroRigaModello("RS" + riga + numMod))
              nRiga++;
        }
           // The sum of RS067 column 006 is capped by RN021002 less RS184005.
           comodo =  getValoreSePositivo(Math.min(comodo, L("RN021002" + mod1) - L("RS184005" + mod1)));
           inserisciCampo(codice, comodo);
           dichiarato = L(codice);

           if (dichiarato != comodo)
              DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
           
           if (dichiarato > L("RN025002"+ mod1))
              DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), L("RN025002"+ mod1));
           
           // Example: two RS modules holding row 067 make the ceiling 16002. A declared RN025001
           // above it reports 1027.
           comodo = 16000+ nRiga;

           if (dichiarato > comodo)
             DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);
         
           codice = "RN026001" + mod1;
           
           // RN026001 may not exceed RN026002. Neither field is written by this method.
           if (L(codice) > L("RN026002" + mod1))
         	    DIA(((InfUnico)d.getInf()).CONFERMA, "1401", codice, S(codice), L("RN026002" + mod1));
         
           codice = "RN026002" + mod1;

        comodo = 0.0;
        // Reuses numMaxModRL from RN009. RN026002 must be at least this sum, and the check runs
        // only for B17 "0" or "1".
        for (int i = 1; i < numMaxModRL + 1; i++)
            comodo += L("RL004005" + Util.formNum(8, i));
           
           comodo += L("RE024001" + mod1);
           comodo += L("RH017001" + mod1);
           comodo += L("RL003003" + mod1);
           comodo += L("RL022001" + mod1);
           comodo += L("RN026001" + mod1);
           comodo += L("RT104001" + mod1);
           comodo += L("RF066003" + mod1);
           comodo += L("RG034003" + mod1);
           comodo += L("RS013002" + mod1);
           
           if ((S("B17").equals("0") || S("B17").equals("1")) && L(codice) < comodo)
              DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5266", codice, S(codice), comodo);
           
           codice = "RN027001" + mod1;
           // RN027001 adds RN025002, not RN025001.
           comodo = L("RN023001" + mod1) + L("RN024001" + mod1) + L("RN025002" + mod1) + L("RN026002" + mod1);

           inserisciCampo(codice, comodo);

           if (L(codice) != comodo)
              DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);


           codice = "RN028001" + mod1;
           // No floor is applied, so RN028001 can be negative. liquidaCreditiImpresa reads it, and
           // its sign changes which diagnostics fire there.
           comodo = L("RN021002" + mod1) - L("RN021001" + mod1) + L("RN022001" + mod1) - L("RN027001" + mod1);
           inserisciCampo(codice, comodo);
           controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);

           // Must follow RN028001 and precede RN034, which subtracts RN029001 as written by that
           // call.
           liquidaCreditiImpresa();

           codice = "RN032001" + mod1;
           // RN032001 may not exceed RN030001 less RN031001, floored at zero.
           comodo = Math.max(0, L("RN030001" + mod1) - L("RN031001" + mod1));
           if (L(codice) > comodo)
              DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), comodo);

           codice = "RN033004" + mod1;
           comodo = 0;
           String mioModello;

           // This local shadows the inherited numMaxMod for the rest of the method.
           int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
           for (int indmod = 1; indmod <= numMaxMod; indmod++) {
              mioModello = Util.formNum(8, indmod);
              // Only RS modules whose RS061002 is 1 contribute their RS061004.
              if (L("RS061002" + mioModello) == 1)
                 comodo += L("RS061004" + mioModello);
           }
           inserisciCampo(codice, comodo);
           if (L(codice) != comodo)
              DIA(((InfUnico) d.getInf()).CONFERMA, "5274", codice, S(codice), comodo);

           codice = "RN033006" + mod1;
           comodo = Math.max(0, L("RN033001" + mod1) + L("RN033002" + mod1) + L("RN033003" + mod1) - L("RN033004" + mod1) + L("RN033005" + mod1));
           inserisciCampo(codice, comodo);
           controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);

           codice = "RN034001" + mod1;
           comodo = 0;

           // When TR005001 is not 1, RN034001 is written as zero.
           if (L("TR005001" + mod1) == 1) {
              comodo = getValoreSePositivo(L("RN028001"+mod1) - L("RN029001"+mod1) - L("RN030001"+mod1) + L("RN031001"+mod1) + L("RN032001"+mod1) - L("RN033006"+mod1));
              comodo2 = Math.min(L("TR005003" + mod1), comodo);
              comodo = comodo2;
           }
           
           inserisciCampo(codice, comodo);
           controllaUguaglianza(codice, comodo, d.getInf().BLOCCANTE_NO_BP);

           codice = "RN034002" + mod1;
           comodo = (L("RN028001"+mod1)-L("RN029001"+mod1)-L("RN030001"+mod1)+L("RN031001"+mod1)+L("RN032001"+mod1)-L("RN033006"+mod1)-L("RN034001"+mod1));
           
           comodo =  getValoreSePositivo(comodo);
           
           // A zero residual skips the check on RN034002.
           if (comodo != 0)
              controllaMinoreUguale(codice, comodo, d.getInf().CONFERMA);

           codice = "RN034003" + mod1;
           // Written only when positive. comodo keeps this residual for RN035001 below, so a zero
           // residual writes neither row. Example: a residual of -150 writes 150 into RN035001.
           comodo = (L("RN028001"+mod1)-L("RN029001"+mod1)-L("RN030001"+mod1)+L("RN031001"+mod1)+L("RN032001"+mod1)-L("RN033006"+mod1)-L("RN034001"+mod1)-getValoreSePositivo(L("RN034002"+mod1)));
           if (comodo > 0) {
              inserisciCampo(codice, comodo);
              controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);
           }

           codice = "RN035001" + mod1;
           if (comodo < 0) {
              comodo = Math.abs(comodo);
              inserisciCampo(codice, comodo);
              controllaUguaglianza(codice, comodo, d.getInf().CONFERMA);
           }
           
   	   	    // Differenziazioni nella diagnostica nel caso di assistenza
           String dgnAppo = "5286";
           codice = "RN036001" + mod1;
           // Under assistance, mismatches report 5287 instead of 5286.
           if (((InfUnico)d.getInf()).ASSISTENZA) {
           	  dgnAppo = "5287";
           }
           
           // RN036001 is the smaller of the credit in RN035001 and RK001001. It is checked but not
           // written.
           comodo = Math.min(L("RN035001" + mod1), L("RK001001" + mod1));
           if (L(codice) != comodo)
              DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, dgnAppo, codice, S(codice), comodo);

           codice = "RN037001" + mod1;
           // RN037001 is the smaller of RQ007001 and what RN036001 leaves of RN035001. Under
           // assistance, mismatches report 5290 instead of 5289.
           comodo = getValoreSePositivo(Math.min(L("RQ007001" + mod1), L("RN035001" + mod1) - L("RN036001" + mod1)));
           dgnAppo = "5289";
           
	   	   	    // Differenziazioni nella diagnostica nel caso di assistenza
           if (((InfUnico)d.getInf()).ASSISTENZA) {
           	  dgnAppo = "5290";
           }
           
           if (L(codice) != comodo)
              DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, dgnAppo, codice, S(codice), comodo);

           comodo = Math.max(0, L("RN035001" + mod1) - L("RN036001" + mod1) - L("RN037001" + mod1));
           // quadro plus "038001" plus mod1 forms the same code that the check below reads.
           inserisciCampo(quadro + "038001" + mod1, comodo);
           if (L("RN038001" + mod1) != comodo)
              DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RN038001" + mod1, S("RN038001" + mod1), comodo);

           codice = "RN039004" + mod1;
           // RN039004 is RN039001 plus RN039002 less RN039003, floored at zero.
           comodo = L("RN039001" + mod1) + L("RN039002" + mod1) - L("RN039003" + mod1);
           if (comodo < 0)
              comodo = 0;
           inserisciCampo(codice, comodo);
           if (L(codice) != comodo)
              DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), comodo);

   }

    /**
     * Liquida i crediti d'imposta da quadro RU nel rigo RN029.
     */
    protected void liquidaCreditiImpresa() {
        // Accumulated over every RU module, then reduced once by RQ06201000000001.
        double credito = 0;

        String codice,IRES;
        String diagnostico5267 = "5267";
        String diagnostico5268 = "5268";
        
        // fuori assistenza si usano diagnostici diversi
        if (! ((InfUnico) d.getInf()).ASSISTENZA) {
        	diagnostico5267 = "5269";   
        	diagnostico5268 = "5270";   
        }
        
        // crediti da quadro RU
        int numMaxMod = doc.dich.maxModuliDaQuadro("RU");

        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);

            // Eighteen RU fields are summed for each module: two in row 007, seven each in rows
            // 048 and 049, and two in row 404.
            credito += D("RU007004" + mioModello) + D("RU007005" + mioModello) + D("RU048001" + mioModello) + D("RU048002" + mioModello) + D("RU048003" + mioModello) + D("RU048004" + mioModello) + D("RU048005" + mioModello) + D("RU048006" + mioModello) + D("RU048007" + mioModello) + D("RU049001" + mioModello) + D("RU049002" + mioModello) + D("RU049003" + mioModello) + D("RU049004" + mioModello) + D("RU049005" + mioModello) + D("RU049006" + mioModello) + D("RU049007" + mioModello) + D("RU404004" + mioModello) + D("RU404005" + mioModello);
        }

        codice = "RN02900100000001";
        // Joined with "RN" to read RN02800100000001, written earlier by liquidaComponente.
        IRES = "02800100000001";

        credito -= D("RQ06201000000001");
        
        if (credito < 0)
            credito = 0;
        inserisciCampo(codice, credito);

        // The limit is RN028001 less RS184005. Example: RN028001 = 1000 and RS184005 = 200 give a
        // limit of 800.
        double calcolato = D("RN" + IRES) - D("RS18400500000001");               //RS184005

        // The sign of RN028001 selects the check. If it is zero or more, RN029001 may not exceed
        // the limit. If it is negative, any positive declared or computed credit is reported.
        if (D("RN" + IRES) >= 0 && D(codice) > calcolato)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5267, codice.substring(0,8), S(codice), calcolato);

        if (D("RN" + IRES) < 0 && D(codice) > 0)
        	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5268, codice.substring(0,8), S(codice), 0L);

        if (D("RN" + IRES) < 0 && credito > 0)
        	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5271", codice.substring(0,8), Util.format(credito), 0L);

        // Every diagnostic here is tied to RN029001, the first eight characters of codice.
        if (D(codice) != credito)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5272", codice.substring(0,8), S(codice), credito);
    }
 
    /**
     * Clears RN001 to RN011 and RN024 on module 1 unless B17 is "3". Those rows are rebuilt later
     * by liquidaComponente and liquidaCreditiEsteri.
     */
    public void liquidaRNAzzera() {
        boolean trust = false;

        if (S("B17").equals("3"))
            trust = true;
        if (!trust) {
            inserisciCampo("RN00100100000001", 0.0);
            inserisciCampo("RN00200100000001", 0.0);
            inserisciCampo("RN00300100000001", 0.0);
            inserisciCampo("RN00400100000001", 0.0);
            inserisciCampo("RN00500100000001", 0.0);
            inserisciCampo("RN00600100000001", 0.0);
            inserisciCampo("RN00700100000001", 0.0);
            inserisciCampo("RN00800100000001", 0.0);
            inserisciCampo("RN00900100000001", 0.0);
            inserisciCampo("RN01000100000001", 0.0);
            inserisciCampo("RN01100100000001", 0.0);
            inserisciCampo("RN02400100000001", 0.0);
        }
    }
  
  /**
   * Controlli di coerenza tra i quadri collegati al quadro RN.
   */
  public void liquidaCoerenzaQuadri() {
      // Runs only under assistance, before any RN row is computed. It checks RF, RG and RB against
      // RS, and it runs the RS loss section and the RK and RQ blocks.
      String mod1 = "00000001";
      String quadro = "RN";

      String nMod = "", nRiga = "";
      long comodo=0;
      double mioRF0502 = 0, mioRF0601 = 0, mioRF2702 = 0, mioRF2801 = 0;
      long mioRG0602 = 0, mioRG0701 = 0;

      int numMaxModRS = doc.dich.maxModuliDaQuadro("RS");
      doc.dich.maxModuliDaQuadro("RU");
      int numMaxModRB = doc.dich.maxModuliDaQuadro("RB");

      // sommare gli importi di RS quando S(RS001001) = RG o RF
      for (int indmod = 1; indmod <= numMaxModRS; indmod++) {
          nMod = Util.formNum(8, indmod);
          // RG modules add only column 1 of RS rows 18 and 20. RF modules also add column 2 of row
          // 18 and rows 17 and 19.
          if (S("RS001001" + nMod).equals("RG")) {
              mioRG0602 += L("RS018001" + nMod);
              mioRG0701 += L("RS020001" + nMod);
          }
          if (S("RS001001" + nMod).equals("RF")) {
              mioRF0502 += L("RS018001" + nMod) + L("RS018002" + nMod);
              mioRF0601 += L("RS020001" + nMod);
              mioRF2702 += L("RS017001" + nMod) + L("RS017002" + nMod);
              mioRF2801 += L("RS019001" + nMod);
          }
      }

      // The RG and RF fields may not be lower than the RS totals, which reports 5262 or 5263. RF
      // rows 27 and 28 must match the totals exactly.
      if (L("RG00600200000001") < mioRG0602)
          DIA(((InfUnico) d.getInf()).CONFERMA, "5262", "RG00600200000001", S("RG00600200000001"), mioRG0602);

      if (L("RG00700100000001") < mioRG0701)
          DIA(((InfUnico) d.getInf()).CONFERMA, "5262", "RG00700100000001", S("RG00700100000001"), mioRG0701);

      if (L("RF00500200000001") < mioRF0502)
          DIA(((InfUnico) d.getInf()).CONFERMA, "5263", "RF00500200000001", S("RF00500200000001"), mioRF0502);

      if (L("RF00600100000001") < mioRF0601)
          DIA(((InfUnico) d.getInf()).CONFERMA, "5263", "RF00600100000001", S("RF00600100000001"), mioRF0601);

      if (L("RF02700200000001") != mioRF2702)
          DIA(((InfUnico) d.getInf()).CONFERMA, "5263", "RF02700200000001", S("RF02700200000001"), mioRF2702);

      if (L("RF02800100000001") != mioRF2801)
          DIA(((InfUnico) d.getInf()).CONFERMA, "5263", "RF02800100000001", S("RF02800100000001"), mioRF2801);

      // QuadroRS is built only to read isSoggettoOperativo. The result goes to the RS loss section
      // and to QuadroRQ.
      QuadroRS quadroRS = new QuadroRS(d, doc, "RS", false);
   	  boolean isOperativo=quadroRS.isSoggettoOperativo();
   	  
      SezioneControlloPerditeRS6RS13 sezRS6RS13 = new SezioneControlloPerditeRS6RS13(d, doc, "RS", isOperativo, false);
      sezRS6RS13.liquida();


      // These two caps use the soggettoOperativo field set by the constructor, not isOperativo.
      // Example: RF049001 = 1000, RS057001 = 300 and RF044001 = 500 cap RF050002 at 500.
      if(!soggettoOperativo && doc.dich.esisteQuadro("RF")){
         comodo = L("RF04900100000001") - Math.max(L("RS05700100000001"), L("RF04400100000001"));
         if (comodo<0) comodo=0;
         if (L("RF05000200000001") > comodo)
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RF05000200000001", S("RF05000200000001"), comodo);
      }

      // Same cap for RG, but reported at CONFERMA instead of BLOCCANTE_NO_BP.
      if(!soggettoOperativo && doc.dich.esisteQuadro("RG")){
         comodo = L("RG02900100000001") - Math.max(L("RS05700100000001"), L("RG02400100000001"));
         if (comodo<0) comodo=0;
         if (L("RG03000200000001") > comodo)
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG03000200000001", S("RG03000200000001"), comodo);
      }

      // RK is liquidated before RQ, and both run before the canoni search on RB.
      Quadro q = new QuadroRK(d, doc, "RK", false);
      q.liquida();

      q = new QuadroRQ(d, doc, "RQ", isOperativo, false);
      q.liquida();

      RicercaCanoniConvenzionali RicercaCanoniConv = new RicercaCanoniConvenzionali(d, doc, "RB", numMaxModRB, 1, 34, 36, 50, ((InfUnico) d.getInf()).CONFERMA);
      RicercaCanoniConv.liquida();

      boolean soggettiLetteraC = false;
      // B65 from 7 to 21, 51 or 55 sets soggettiLetteraC. For any other value, each nonzero column
      // 007 in RB rows 1 to 34 of any module reports 5277.
      if ((L("B65") >= 7 && L("B65") <= 21) || L("B65") == 51 || L("B65") == 55)
          soggettiLetteraC = true;
      for (int indmod = 1; indmod <= numMaxModRB; indmod++) {
          nMod = Util.formNum(8, indmod);
          for (int indriga = 1; indriga <= 34; indriga++) {
              nRiga = Util.formNum(3, indriga);
              if (D("RB" + nRiga + "007" + nMod) != 0 && !soggettiLetteraC)
                  DIA(((InfUnico) d.getInf()).CONFERMA, "5277", "RB"+nRiga+"007"+ nMod, "");
          }
      }
  }

    /**
     * Costruttore.
     * @param d Trace
     * @param doc Contenuto documento
     * @param quadroDaLiquidare String
     * @param soggettoOperativo boolean
     */
    public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo) {
        // The block code passed to the superclass is always "RN", whatever quadroDaLiquidare
        // holds.
        super(d, doc, "RN", quadroDaLiquidare);
        this.soggettoOperativo=soggettoOperativo;
    }
}
