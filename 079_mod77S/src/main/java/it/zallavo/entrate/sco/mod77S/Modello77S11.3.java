package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S11;
import it.zallavo.entrate.sco.mod770.Modello77011;

public class Modello77S11 extends Modello77011 {
	
//==============================================================================
//===============================================================================
// sezione variabili globali
//===============================================================================
//==============================================================================

// riassuntivi sezione SX (totale dei dati comunicati dalla varie certificazioni)
private long credito_famiglie_recup = 0;
private long numeroCreditoFamiglieRecup = 0;
private long SX_credito_famiglie_recup = 0;
private long credito_locazioni_recup = 0;
private long numeroCreditoLocazioniRecup = 0;
private long SX_credito_locazioni_recup = 0;

/**
 * Read again at the start of liquida so the values reflect the current declaration rather than the
 * state at construction.
 */
long prot_telem = BL(85);
long prog_dic_telem = BL(86);

//==============================================================================
//===============================================================================
// sezione metodi di liquidazione
//===============================================================================
//==============================================================================

      public int liquida() {

            int rc              = 0;
            String modulo       = "";
            int numMinMod       = 0;
            int numMaxMod       = 0;

            prot_telem = BL(85);
            prog_dic_telem = BL(86);
            
            // Consistency diagnostics run only when currentSystem is 1.
            controlli = (BaseTelem.currentSystem == 1);

            Costanti.ASSISTENZA = false;

            if (dich.size() == 0) {

                  return rc;
            }

            // Supplier types 7 and 8 are not liquidated; rc stays 0.
            if ((tipoFornitore == 7) || (tipoFornitore == 8)) {

                  return rc;
            }

// acquisire primo e ultimo modulo effettivamente presenti

      numMinMod    = dich.firstModulo();
      numMaxMod    = dich.maxModuli();

      boolean non_parziale = false;

      // A declaration counts as non-partial only when AI(7), AI(8) and both telematic references
      // BL(85) and BL(86) are all zero.
      if ((AI(7) == 0 && AI(8) == 0) && (BL(85) == 0 && BL(86) == 0)) non_parziale = true;
      if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
          sostPNF = true;
      } else {
          sostPNF = false;
      }

      boolean SSliquidato = false;

      for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
          modulo       = Util.formNum(8, indmod);

            boolean esisteDA = dich.esisteQuadroModulo("DA", modulo);
            boolean esisteDB = dich.esisteQuadroModulo("DB", modulo);
            boolean esisteDC = dich.esisteQuadroModulo("DC", modulo);
            boolean esisteDD = dich.esisteQuadroModulo("DD", modulo);
            boolean esisteLavDip = esisteDB || esisteDC || esisteDD;
            
            // The SX running totals are reset only on the first module, so the sums accumulated by
            // sommaSX across later modules are not lost.
            if (modulo.equals("00000001")) 
                inizializzaSommeSX(modulo);

          aggiorna_riassuntivi(modulo);

          // Employee quadri DB, DC or DD without DA raise 6013, and DA is still liquidated so its
          // checks run.
          if (!esisteDA && esisteLavDip)
        	  rc = Diagnostici.DIA(rc, codGravConferma , codFiscDichiarante, "6013", "DA", "", "");

          if (esisteDA || esisteLavDip)
              rc = Util.aggRc(rc, liquidaDA(modulo));

          if (esisteDB) {
              rc = Util.aggRc(rc, liquidaDBFiscali(modulo));
              rc = Util.aggRc(rc, liquidaDBTfr(modulo));
              rc = Util.aggRc(rc, liquidaDBAnnotazioniFamiliariBassoreddito(modulo));
              sommaSX(modulo);
          }
          
          if (esisteDC)
              rc = Util.aggRc(rc, liquidaDC(modulo));

          if (esisteDD)
              rc = Util.aggRc(rc, liquidaDD(modulo));

          if (dich.esisteQuadroModulo("AU", modulo))
              rc = Util.aggRc(rc, liquidaAU(modulo));

          if (dich.esisteQuadroModulo("ST", modulo))
              rc = Util.aggRc(rc, liquidaST(modulo));

          if (dich.esisteQuadroModulo("SV", modulo))
              rc = Util.aggRc(rc, liquidaSV(modulo));
          
          if (dich.esisteQuadroModulo("ST", modulo) || dich.esisteQuadroModulo("SV", modulo))
              sommaSTSV(modulo);

          if (dich.esisteQuadroModulo("SY", modulo))
              rc = Util.aggRc(rc, liquidaSY(modulo));

          // SS is settled only when the declaration has no other substantive quadro at all; for a
          // partial submission SS is only flagged in prospSS.
          if (!esisteDA && !esisteLavDip && !dich.esisteQuadro("AU") && !dich.esisteQuadro("SV") && !dich.esisteQuadro("ST") && !dich.esisteQuadro("SX") && !dich.esisteQuadro("SY")) {
              if (non_parziale) {
                  rc = Util.aggRc(rc, liquidaSS(modulo)); 
                  SSliquidato = true;
              } else {
                  if (dich.esisteQuadro("SS")) {
                      varGlob.scriviImporto("prospSS",1.0);
                  }
              }
          }
          
          // SX module 1 is processed in three fixed steps around the per-module prospectus check;
          // the totals from sommaProspettoSX depend on the module 1 liquidation coming first.
          if (dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001"))
              rc = Util.aggRc(rc, liquidaSXmodulo1(modulo));
          if (dich.esisteQuadroModulo("SX", modulo)) {
              rc = Util.aggRc(rc, controllaProspettoSX(modulo));
          }
          if (dich.esisteQuadroModulo("SX", "00000001") && modulo.equals("00000001"))
              rc = Util.aggRc(rc, sommaProspettoSX());

      } // fine for modulo.
      
      // End-of-declaration checks run once, on the last module, followed by a reset of the SX
      // totals so the next declaration starts from zero.
      if (((Dichiarazione77S11)dich).lastModulo) {
        	if ((non_parziale
			 && (BI(75) != 2) && ((BI(79) != 0) || (BI(80) != 0)))
			 || (BI(81) != 0) || (BI(82) != 0)) {
                rc = Util.aggRc(rc, controlloSX_certificazioni());
            }

            if (BI(10) == 0) {
                rc = Util.aggRc(rc, controlloSX_SVST());
            }

            SX_credito_famiglie_recup    = 0;
            SX_credito_locazioni_recup   = 0;

            SX_4_5        	 = 0;
            SX_38_1      	 = 0;
            SX_39_1   	 = 0;

            ammontare_scomputo           = 0;
            numeroAmmontareScomputo      = 0;

            rc = Util.aggRc(rc, liquidaRecBSezFirma(SSliquidato, non_parziale));
      }
      
      
      return rc;
}      

/**
 * The counters for recovered credits are kept across quadri only if AU, SS or SY is present;
 * otherwise they restart at zero.
 */
public void inizializzaSommeSX(String modulo) {

     if (!dich.esisteQuadro("AU") && !dich.esisteQuadro("SS") && !dich.esisteQuadro("SY")) {
          credito_famiglie_recup           = 0;
          numeroCreditoFamiglieRecup       = 0;
          credito_locazioni_recup          = 0;
          numeroCreditoLocazioniRecup      = 0;
     }

     if (dich.esisteQuadro("SX")) {
    	
            SX_credito_famiglie_recup        = L("SX038002" + modulo);
            SX_credito_locazioni_recup       = L("SX039002" + modulo);

            SX_4_5             	 		= L("SX004005" + modulo);
            SX_38_1      				= L("SX038001" + modulo);
            SX_39_1                   = L("SX039001" + modulo);
     }
}

//==============================================================================
//===============================================================================
// sezione metodi liquidazione per l'assistenza
//===============================================================================
//==============================================================================

      public void liquidaAssistenza(String quadro, String modulo) {

            assistenza = (BaseTelem.currentSystem == 0)||
                    (BaseTelem.currentSystem == 3);
            // Must be set before any liquida call so the routines know they run in assistance
            // mode.
            Costanti.ASSISTENZA = true;

// acquisire codice fiscale dichiarante

                  codFiscDichiarante = (BS(2)).trim();

            CODWARNING        = 4;
            codGravDatiIncoerenti  = 16;
            // Severity depends on flagConferma: 8 when confirmation is set, 14 otherwise.
            codGravConferma        = (flagConferma) ? 8 : 14;

        if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
          sostPNF = true;
        } else {
          sostPNF = false;
        }
            
            // Costanti.ASSISTENZA was set to true just above, so this branch always takes the else
            // path and reads box 152 from SX.
            if (!Costanti.ASSISTENZA && BaseTelem.currentSystem != 6) {
            	casella152 = recordB.prendiValore(152);
            }else { // in assistenza la casella152 viene presa dal quadro SX e riportata nel record B
            	casella152 = dich.prendiValoreCampo("SX00000100000001");
            	recordB.impostaValore(casella152,152);
            }

            if (quadro.equals("AN"))
                  liquidaTRecBAssistenza();

            if (quadro.equals("DA") &&
                  dich.esisteQuadroModulo("DA", modulo))
                  liquidaDA(modulo);

            if (quadro.equals("DB") &&
                  dich.esisteQuadroModulo("DB", modulo)) {
                liquidaDBFiscali(modulo);
                liquidaDBTfr(modulo);
                liquidaDBAnnotazioniFamiliariBassoreddito(modulo);
            }
            
            if (quadro.equals("DC") &&
                  dich.esisteQuadroModulo("DC", modulo))
                  liquidaDC(modulo);

            if (quadro.equals("DD") &&
                  dich.esisteQuadroModulo("DD", modulo))
                  liquidaDD(modulo);

            if (quadro.equals("AU") &&
                  dich.esisteQuadroModulo("AU", modulo))
                  liquidaAU(modulo);

            if (quadro.equals("ST") &&
                  dich.esisteQuadroModulo("ST", modulo))
                  liquidaST(modulo);

            if (quadro.equals("SV") &&
                  dich.esisteQuadroModulo("SV", modulo)) {
                  // SV payments must be loaded before liquidaSV uses them.
                  caricaVersamentiSV(modulo);
                  liquidaSV(modulo);
            }
            
            if (quadro.equals("SX") && modulo.equals("00000001"))
                  liquidaSXmodulo1(modulo);
            
            if (quadro.equals("SX") &&
                  dich.esisteQuadroModulo("SX", modulo)) {
                  // The SX entity data must be loaded before the prospectus check reads it.
                  caricaEnteSx(modulo);
                  controllaProspettoSX(modulo);
            }
            
            if (quadro.equals("SY") &&
                  dich.esisteQuadroModulo("SY", modulo))
                  liquidaSY(modulo);

            if (quadro.equals("SS"))
                  liquidaSSAssistenza();
            
            if (quadro.equals("TT"))
                  liquidaTT();
      }
            
 private int liquidaSY(String modulo) {

      int rc                = 0;
      String quadro         = "SY";
      String riga            = "";
      // Throws NumberFormatException if the module string is not numeric.
      int modCorrente       = Integer.parseInt(modulo);

      if (controlli &&
            TIPO_MODELLO.equals("77S")) {

            // Module continuity check: when AI(7) is at most 1 and no telematic protocol is given,
            // each SY module must follow the previous one by exactly one, e.g. module 00000003
            // expects prevModSY = 2. This relies on prevModSY being written at the end of every
            // earlier call.
            if (AI(7) <= 1 && prot_telem == 0 && prog_dic_telem == 0)
                if (modCorrente - 1 != varGlob.ricavaImporto("prevModSY"))
                  rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, 
                        codFiscDichiarante, "6531", 
                        "SY      " + modulo, modulo, "");
            // The operation code must agree with the telematic references: a blank operation with
            // either BL(85) or BL(86) set raises 6100.
            char tipoOp = ((Dichiarazione77S11)dich).operazione;
            if((BL(85)!= 0 || BL(86) != 0) && tipoOp == ' '){
            	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6100", "SY " + modulo,"", "");
            }
            // The converse: a non-blank operation needs both BL(85) and BL(86) non-zero, otherwise
            // 6040 is raised; the test uses || so one zero field is enough.
            if ((BL(85)== 0 || BL(86) == 0) && tipoOp != ' '){
            	rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6040", "SY " + modulo,"", "");
            }
      }
      
      rc = Util.aggRc(rc, confrontaCF(quadro,modulo, "", "001001"));
      
      // controllo coerenza casella SY001002 con SY001001
      if ((dich.esisteCampo(quadro + "001" + "002" + modulo)) && 
    		  !dich.esisteCampo(quadro + "001" + "001" + modulo)){
    	  rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");    	  
      }
      
      for (int indriga = 2; indriga <= 6; indriga++) {
    	  riga = Util.formNum(3, indriga);
    	  if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
    		  String codice = quadro + riga + "004" + modulo;
    		  if (dich.esisteCampo(codice) 
    				  && L(codice) > (L(quadro + riga + "003" + modulo) * 20)/100){
    			  rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6532", codice, "", "");
    		  }
    	  }
      }
      
      for (int indriga = 12; indriga <= 15; indriga++) {
    	  riga = Util.formNum(3, indriga);
    	  if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
    		  String codice = quadro + riga + "003" + modulo;
    		  if (dich.esisteCampo(codice) 
    				  && L(codice) > L(quadro + riga + "002" + modulo)){
    			  rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6533", codice, "", "");
    		  }
    	  }
      }
      
      if (TIPO_MODELLO.equals("77S")) {
            varGlob.scriviImporto("prospSY", 1.0);
            // Stores the current module number for the continuity check of the next SY module; it
            // is written only for model 77S, so other models never feed that check.
            varGlob.scriviImporto("prevModSY", modCorrente);
      }

      // Merges any code collected in Costanti into the result.
      rc = Util.aggRc(rc, Costanti.restituisciRC());

      return(rc);
}   

}
