/*
 * Validates and fills in a multi-module declaration section whose field codes are built as quadro
 * plus a three-digit row, a three-digit column and an eight-digit module number. liquidaComponente
 * returns at once unless section RS rows 280 to 347 exist. It then checks four detail rows per
 * module through controlloRigaZonaFranca and checks the totals row against data from the RF, RG,
 * RE, RH, RN, RP, RU, LM and CR quadri. Derived totals are written with inserisciCampo and
 * compared with the declared values. Last, calcolaAgevolazioneRiga spreads totals back onto each
 * detail row. The steps must run in this order because later ones read fields that earlier ones
 * write.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.sco.calcolo2020.DatiImpostaLorda;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2019.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneZoneFrancheUrbane extends Sezione
{
  /**
   * Upper limit enforced on column 002 of each detail row when column 006 is empty.
   */
  int n_max_periodi;
  /**
   * Column code of the totals-row field that must equal the sum of column 005 over all four rows
   * of every module.
   */
  String colonna_totale_reddito_esente;
  /**
   * Diagnostic level supplied by the caller, used for most blocking checks from block A onward.
   */
  int rc_bloccante;
  /**
   * Column code 006 whose presence in a detail row switches columns 002, 003 and 004 from
   * mandatory to forbidden.
   */
  String codice_fiscale="006";  
  int rc_conferma=0;
  /**
   * Totals row sits just after the four detail rows: with primaRiga 280 the details are rows 280
   * to 283 and the totals are row 284.
   */
  String nRigaTotali = Util.formNum(3, primaRiga + 4);
	
  public SezioneZoneFrancheUrbane(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int n_max_periodi, String colonna_totale_reddito_esente, int rc_bloccante, int rc_conferma)
  {
    super(d, doc, quadro, numMaxMod, primaRiga);
    this.n_max_periodi=n_max_periodi;
    this.colonna_totale_reddito_esente=colonna_totale_reddito_esente;
    this.rc_bloccante=rc_bloccante;
    this.rc_conferma=rc_conferma;
    this.nRigaTotali = Util.formNum(3, primaRiga + 4);
    this.codice_fiscale="006";
  }
  
  protected void liquidaComponente()
  {
    String codice=null;
    // se la sezione non e' compilata esci
    if (!doc.esisteSezione("RS", 280, 347)) return;
    String codiceCampo=null;
    String nRiga = Util.formNum(3, primaRiga);
    String nRiga1 = Util.formNum(3, primaRiga+1);
    String nRiga2 = Util.formNum(3, primaRiga+2);
    String nRiga3 = Util.formNum(3, primaRiga+3);
    String nRigaParam=null;
    // controlli sulle righe della tabella
    for (int indriga = 0; indriga < 4; indriga++) {
      nRigaParam = Util.formNum(3, primaRiga + indriga);
      controlloRigaZonaFranca(nRigaParam, nRigaTotali);
    } // end for
    
    // coerenza dei totali con la presenza dei quadri RF, RG, RE, RH
    codice = quadro + nRigaTotali + "001" + "00000001";
    if (!doc.esisteQuadro("RF") && doc.esisteCampo(codice)) 
      DIA(d.getInf().BLOCCANTE_NO_BP,"4686", codice, S(codice));
    codice = quadro + nRigaTotali+ "002" + "00000001";
    if (!doc.esisteQuadro("RG") && doc.esisteCampo(codice))
      DIA(d.getInf().BLOCCANTE_NO_BP, "4687", codice, S(codice));
    codice = quadro + nRigaTotali + "003" + "00000001";
    if (!doc.esisteQuadro("RE") && doc.esisteCampo(codice))
      DIA(d.getInf().BLOCCANTE_NO_BP, "4696", codice, S(codice));
    codice = quadro + nRigaTotali + "004" + "00000001";
    if (!doc.esisteQuadro("RH") && doc.esisteCampo(codice))
      DIA(d.getInf().BLOCCANTE_NO_BP, "4688", codice, S(codice));
    codice  = quadro + nRigaTotali + "005" + "00000001";
    if (!doc.esisteQuadro("RH") && doc.esisteCampo(codice))
      DIA(d.getInf().BLOCCANTE_NO_BP, "4688", codice, S(codice));

    // Controllo del totale reddito esente sulla somma delle righe di tutti i moduli
    codiceCampo = quadro + nRigaTotali+ colonna_totale_reddito_esente + "00000001";
    
    String[] campiDaSommare = { quadro + nRiga + "005",
                                quadro + nRiga1 + "005",
                                quadro + nRiga2 + "005",
                                quadro + nRiga3 + "005" };
    // Compares the totals field with column 005 of the four detail rows summed over modules 1 to
    // getNumMaxMod().
    controllaCampoUgualeASommaSuTuttiImoduli(codiceCampo, d.getInf().BLOCCANTE_NO_BP, getNumMaxMod(), campiDaSommare);
    
    // Inizializza
    long calcolato = 0;
    // Computed totals columns are zeroed first, so later reads of them yield 0 when a branch does
    // not overwrite them. Columns 011 and 014 are not zeroed because they are only checked, never
    // written.
    inserisciCampo(quadro + nRigaTotali + "008" + "00000001", 0.0);
    inserisciCampo(quadro + nRigaTotali + "009" + "00000001", 0.0);
    inserisciCampo(quadro + nRigaTotali + "010" + "00000001", 0.0);
    inserisciCampo(quadro + nRigaTotali + "012" + "00000001", 0.0);
    inserisciCampo(quadro + nRigaTotali + "013" + "00000001", 0.0);
    inserisciCampo(quadro + nRigaTotali + "008" + "00000001", 0.0);
    //
    // RIQUADRO 1
    //
    codice = quadro + nRigaTotali + "008" + "00000001";
    if (!doc.esisteQuadro("RF") && doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4686", codice, S(codice));
    // If RF09900200000001 is positive, the result is total 001 minus it, e.g. 1000 - 300 = 700.
    // Otherwise the else branch yields a non-positive value, which the clamp below turns into 0.
    if (L("RF09900200000001") >0)  calcolato = L(quadro + nRigaTotali + "001" + "00000001") - L("RF09900200000001");
    else calcolato = L("RF09900200000001");
    if (calcolato<0) calcolato=0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    //
    // RIQUADRO 2
    //
    codice = quadro + nRigaTotali + "009" + "00000001";
    if (!doc.esisteQuadro("RG") && doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4687", codice, S(codice));
    // Same pattern as block 1 with RG03400200000001: a non-positive RG value always ends as 0
    // after the clamp.
    if (L("RG03400200000001") >0)  calcolato = L(quadro + nRigaTotali + "002" + "00000001") - L("RG03400200000001");
    else calcolato = L("RG03400200000001");
    if (calcolato<0) calcolato=0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    //
    // RIQUADRO 3
    //
    codice = quadro + nRigaTotali + "010" + "00000001";
    if (!doc.esisteQuadro("RE") && doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4696", codice, S(codice));
    calcolato = 0;
    // A zero total 003 leaves the result at 0 without subtracting RE02300100000001.
    if (L(quadro + nRigaTotali + "003" + "00000001") != 0) {
      calcolato = L(quadro + nRigaTotali + "003" + "00000001") - L("RE02300100000001");
      if (calcolato < 0) calcolato = 0;
    } // endif
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    //
    // RIQUADRO 4
    //
    codice = quadro + nRigaTotali + "011" + "00000001";
    if (!doc.esisteQuadro("RH") && doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4688", codice, S(codice));
    // Takes the smaller of two margins, e.g. (500 - 100) and (900 - 600) gives 300. Column 011 is
    // only bounded from above here and is never written.
    calcolato = Math.min(L(quadro + nRigaTotali + "004" + "00000001") - L("RH01400100000001"),
                         L("RH00800200000001") - L("RH00900200000001"));
    if (calcolato < 0) calcolato = 0;
    if (L(codice) > calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
    //
    // RIQUADRO 5
    //
    codice = quadro + nRigaTotali + "012" + "00000001";
    if (!doc.esisteQuadro("RH") && doc.esisteCampo(codice)) 
      DIA(d.getInf().BLOCCANTE_NO_BP, "4688", codice, S(codice));
    // Reads column 011 as declared, so block 5 depends on block 4's input being already present in
    // the document.
    calcolato = L(quadro + nRigaTotali + "004" + "00000001") - L("RH01400100000001")
        - L(quadro + nRigaTotali + "011" + "00000001");
    if (calcolato < 0) calcolato = 0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    //
    // RIQUADRO 6
    //
    codice = quadro + nRigaTotali + "013" + "00000001";
    if (!doc.esisteQuadro("RH") && doc.esisteCampo(codice)) 
      DIA(d.getInf().BLOCCANTE_NO_BP, "4688", codice, S(codice));
    calcolato = 0;
    // Column 005 is handled like block 3, against RH01500100000001.
    if (L(quadro + nRigaTotali + "005" + "00000001") != 0) {
      calcolato = L(quadro + nRigaTotali + "005" + "00000001") - L("RH01500100000001");
      if (calcolato < 0) calcolato = 0;
    } // endif
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    //
    // Codice 014
    //
    codice = quadro + nRigaTotali + "014" + "00000001";
    // Column 014 may not exceed the sum of columns 008, 009, 011 and 012; column 010 and column
    // 013 are not part of this sum.
    calcolato = L(quadro + nRigaTotali + "008" + "00000001") +
    	        L(quadro + nRigaTotali + "009" + "00000001") + 
    	        L(quadro + nRigaTotali + "011" + "00000001") +
    	        L(quadro + nRigaTotali + "012" + "00000001");
    if (L(codice) > calcolato) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "4697", codice, S(codice), calcolato);
    } // endif

    // The presence of either field switches several later checks: lower bounds tied to RN apply
    // only when both are absent, and some reduced bounds apply only when one is present.
    boolean presenza_perdite_autonomo = doc.esisteCampo("RS28401000000001") || doc.esisteCampo("RS28401300000001");
    //
    // BLOCCO A
    //
    codice =  quadro + "301001" + "00000001";
    calcolato = L("RN00100500000001");
    // Without the flag, 301001 must reach RN00100500000001. Separately, 301001 must always reach
    // RS28400600000001.
    if (!presenza_perdite_autonomo && L(codice) < calcolato) DIA(rc_bloccante, "4699", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4689");
    // verifica minore
    calcolato = L("RS28400600000001");
    if (L(codice) < calcolato) DIA(d.getInf().CONFERMA, "4690", codice, S(codice), calcolato);
    // With the flag, the lower bound drops by RS28400700000001 and RS28400900000001, floored at 0.
    calcolato = L("RN00100500000001") - L("RS28400700000001")- L("RS28400900000001");
    if (calcolato < 0) calcolato = 0;
    if (presenza_perdite_autonomo && L(codice) < calcolato) DIA(rc_conferma, "4692", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4682");
    //
    // deduzioni
    codice = quadro + "303001" + "00000001";
    // reddito_noZFU and totale_deduzioni are reused for the variation in column 284007. Deductions
    // are capped by that income, e.g. 2000 of deductions against 1500 of income gives 1500.
    long totale_deduzioni = L("RN00200100000001") + L("RN00300100000001");
    long reddito_noZFU = L("RS30100100000001") - L("RS28400600000001");
    if (reddito_noZFU < 0) reddito_noZFU = 0;
    calcolato = Math.min(totale_deduzioni, reddito_noZFU);
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, rc_conferma);
    if (!presenza_perdite_autonomo && L(codice) > totale_deduzioni) DIA(rc_bloccante, "4694", codice, S(codice), Util.format(totale_deduzioni), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    //
    // reddito imponibile 
    //
    codice = quadro + "304001" + "00000001";
    
    // RS30100100000001 minus RS30300100000001 is the lower limit. RN00100200000001 widens the
    // range above it: 10000 - 1500 with RN 200 allows 8500 to 8700. When RN is zero the value is
    // written outright.
    calcolato = L("RS30100100000001") - L("RS30300100000001");
    long limiteSup= L("RS30100100000001") + L("RN00100200000001") - L("RS30300100000001");
    if (L("RN00100200000001")==0) {
    	// soluzione obbligata
    	inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, rc_bloccante);    	
    } else {
        if (L(codice) < calcolato) DIA(rc_bloccante, "4001", codice, S(codice), calcolato);
        // LIMITE SUPERIORE
        if (L(codice) > limiteSup) DIA(rc_bloccante, "1027", codice, S(codice), limiteSup);
    }
    calcolato = L("RN00400100000001");
    if (!presenza_perdite_autonomo && L(codice) < calcolato) DIA(rc_bloccante, "4699", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4689");
    //
    // imposta
    //
    codice = quadro + "305001" + "00000001";
    long w = 0;
    long imposta_Lorda_w = 0;
    DatiImpostaLorda il = new DatiImpostaLorda();
    // controllo rigo RS
    if (doc.esisteQuadroRigaModello(quadro, "037" , "00000001")) {
      // w is only nonzero when row 037 exists. It combines column 016, capped by the amount w1
      // built from column 013 and RN, with column 015.
      long w1 = Math.max(0, Math.min(L("RS03701300000001") - L("RS28400600000001"), L("RN00100500000001") + L("RS03701600000001") - L("RS28400600000001")));
      w = Math.min(w1, L("RS03701600000001")) + L("RS03701500000001");
      imposta_Lorda_w = Math.round(il.liquidaImpostaDaScaglioni(w)); 
    }
    // Imposta Lorda rappresentativa
    long imposta_Lorda_x = Math.round(il.liquidaImpostaDaScaglioni(L("RS30400100000001") + w));
    calcolato = L("RP08000800000001") + (imposta_Lorda_x - imposta_Lorda_w);
    // senza perdite l'imposta non puo' essere inferiore a RN005
    if (!presenza_perdite_autonomo) calcolato = Math.max(calcolato, L("RN00500100000001"));
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, rc_conferma);
    calcolato = L("RN00500100000001");
    if (!presenza_perdite_autonomo && L(codice) < calcolato) DIA(rc_bloccante, "4699", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4689");
    //
    codice = quadro + "284007" + "00000001";
    // Variazione
    long A = L(quadro + "304001" + "00000001") - (L(quadro +"301001" + "00000001") - L(quadro + "303001" + "00000001"));
    long Reddito_Imponibile_Senza_ZFU = Math.max(reddito_noZFU - totale_deduzioni, 0) + A; 
    //
    // Imposta Lorda Senza ZFU
    //
    long imposta_Lorda_k = Math.round(il.liquidaImpostaDaScaglioni(Reddito_Imponibile_Senza_ZFU + w));
    long Imposta_Lorda_Senza_ZFU = imposta_Lorda_k - imposta_Lorda_w; 
    calcolato = L("RS30500100000001") - L("RP08000800000001") - Imposta_Lorda_Senza_ZFU;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, rc_conferma);
    //
    codice = quadro + "308001" + "00000001";
    calcolato = L("RN00800100000001");
    if (L(codice) > calcolato) DIA(rc_bloccante, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");    
    //
    codice = quadro + "322001" + "00000001";
	// capienza a credito su lordo
    long capienza1 = L(quadro + "305001" + "00000001")- L(quadro +"284007" + "00000001");
    if (capienza1 < 0) capienza1 = 0;
    
    // Both branches reduce to the smaller of RN02200100000001 and capienza1, e.g. capienza 800
    // with RN 500 gives 500, and RN 1000 gives 800.
    if (capienza1 >= L("RN02200100000001"))
      calcolato = Math.min(L("RN02200100000001"), capienza1);
    else 
      calcolato = capienza1;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, rc_conferma);
    calcolato = L("RN02200100000001");
    if (L(codice) > calcolato) 
      DIA(rc_bloccante, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    //
    codice = quadro + "308001" + "00000001";
    // Checks 308001 a second time, now against the 322001 value just written, with a separate
    // diagnostic code.
    calcolato = L("RS32200100000001");
    if (L(codice) > calcolato) DIA(rc_bloccante, "4683", codice, S(codice), calcolato);
    //
    codice = quadro + "325001" + "00000001";
    // Room left after column 322001, floored at 0. The result below never exceeds it.
    long capienza2 = capienza1 - L(quadro+ "322001" + "00000001");
    if (capienza2 < 0) capienza2 = 0;
    
    if (capienza2 >= L("RN025001"))
      calcolato = Math.min(L("RN02500100000001"), capienza2);
    else 
      calcolato = capienza2;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, rc_conferma);
    calcolato = L("RN02500100000001");
    if (L(codice) > calcolato) 
        DIA(rc_bloccante, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    //
    // residuo capienza netta
    codice = quadro + "326001" + "00000001";
    // Net residue is 305001 minus both credits, floored at 0. Without the flag it must also reach
    // RN02600200000001.
    calcolato = L(quadro+ "305001" + "00000001")  - 
            L(quadro +"322001" + "00000001") -
            L(quadro +"325001" + "00000001");
    if (calcolato < 0) calcolato = 0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, rc_conferma);
    
    calcolato = L("RN02600200000001");
    if (!presenza_perdite_autonomo && L(codice) < calcolato) 
      DIA(rc_bloccante, "4699", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4689");
    //
    codice = quadro + "334001" + "00000001";
    DatiComuniIrpef qr = new DatiComuniIrpef(doc, "RN");
    // The RN difference, taken at the ASSISTENZA level, is the first lower bound for 334001. It is
    // then raised by the gap between RS326001 and RN02600200000001 for a second check at
    // confirmation level.
    calcolato = qr.getDifferenza(d.getInf().ASSISTENZA);
    qr=null;
    if (!presenza_perdite_autonomo && L(codice) < calcolato) DIA(rc_bloccante, "4699", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4689");
    
    calcolato +=L("RS32600100000001")- L("RN02600200000001");
    if (!presenza_perdite_autonomo && L(codice) < calcolato) DIA(rc_conferma, "4609", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4689");
    
    calcolato = L(quadro+"326001" + "00000001");
    // Also bounded above by the residue in 326001, only as a warning.
    if (L(codice) > calcolato) DIA(d.getInf().WARNING_CONTROLLI, "1027", codice, S(codice), calcolato);
    //
    codice = quadro+ "335001" + "00000001";
    // Tax without ZFU minus both credits and RN03300400000001, floored at 0, caps 335001. Filling
    // 335001 without quadro RU present is a blocking error.
    calcolato = Imposta_Lorda_Senza_ZFU
    -   L(quadro +"322001" + "00000001") 
                                        -   L(quadro +"325001" + "00000001")       
                                        -   L("RN03300400000001");
    if (calcolato < 0) calcolato = 0;
    if (L(codice) > calcolato) DIA(rc_conferma, "1027", codice, S(codice), calcolato);
    if (!doc.esisteQuadro("RU") && doc.esisteCampo(codice)) DIA(rc_bloccante, "4695", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4685");
    
    // codice 347001
    codice = quadro + "347001" + "00000001";
    // Each column 347xxx is capped by one RN or RP field and is raised at confirmation level,
    // except 347021 below.
    calcolato = L("RN01900100000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    codice = quadro + "347002" + "00000001";
    calcolato = L("RN02000100000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    codice = quadro + "347003" + "00000001";
    calcolato = L("RN02100100000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    codice = quadro + "347006" + "00000001";
    calcolato = L("RN02300100000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    codice = quadro + "347011" + "00000001";
    calcolato = L("RN02400100000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    codice = quadro + "347012" + "00000001";
    calcolato = L("RN02400200000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    codice = quadro + "347013" + "00000001";
    calcolato = L("RN02400300000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    codice = quadro + "347014" + "00000001";
    calcolato = L("RN02400400000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    codice = quadro + "347015" + "00000001";
    calcolato = L("RN02400500000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "4694", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(), new String[] { codice }, "4684");
    //
    codice = quadro + "347021" + "00000001";
    // crediti dei moduli CR al netto di LM040005
    calcolato = -L("LM04000500000001");
    for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("CR"); indmod++) {
        String mioModello = Util.formNum(8, indmod);
        calcolato+=L("CR010005"+mioModello); 
        calcolato+=L("CR010004"+mioModello); 
    }
    if (L(codice) > calcolato) DIA(rc_bloccante, "1027", codice, S(codice), calcolato);
    codice = quadro + "347026" + "00000001";
    calcolato = L("RN03000200000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "1027", codice, S(codice), calcolato);
    codice = quadro + "347027" + "00000001";
    calcolato = L("RN03000500000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "1027", codice, S(codice), calcolato);
    codice = quadro + "347028" + "00000001";
    calcolato = L("RN03000700000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "1027", codice, S(codice), calcolato);

    codice = quadro + "347031" + "00000001";
    calcolato = L("RP03400500000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "1027", codice, S(codice), calcolato);

    codice = quadro + "347032" + "00000001";
    calcolato = L("RP03400400000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "1027", codice, S(codice), calcolato);

    codice = quadro + "347033" + "00000001";
    calcolato = L("RP03400300000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "1027", codice, S(codice), calcolato);

    codice = quadro + "347036" + "00000001";
    calcolato = L("RP03300300000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "1027", codice, S(codice), calcolato);
    
    codice = quadro + "347037" + "00000001";
    calcolato = L("RP03600300000001");
    if (L(codice) > calcolato) DIA(rc_conferma, "1027", codice, S(codice), calcolato);

    // Runs last because it reads totals columns 006 and 007 after every check above.
    calcolaAgevolazioneRiga();
  }
  
  void calcolaAgevolazioneRiga()
  {
    // For each module and each of the four detail rows, writes column 007 and then column 009.
    // Column 009 depends on the 007 just written.
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      String modulo = Util.formNum(8, indmod);
      for (int indriga = 0; indriga < 4; indriga++) {
        String nRiga = Util.formNum(3, primaRiga + indriga);
        String codiceCampo = quadro + nRiga + "007" + modulo;
        // Agevolazione proporzionale di riga
        long calcolato = Math.round(D(quadro + nRiga + "005" + modulo)  / 
            L(quadro + nRigaTotali + "006" + "00000001") * D(quadro + nRigaTotali + "007" + "00000001"));
        inserisciCampo(codiceCampo, calcolato);
        controllaMoltiplicazione(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
        // Calcolo reddito agevolato di riga
        codiceCampo = quadro + nRiga + "009" + modulo;
        // Reduced income of the row is column 008 minus the share just written, passed through
        // getValoreSePositivo.
        calcolato = getValoreSePositivo(L(quadro + nRiga + "008" + modulo) - L(quadro + nRiga + "007" + modulo));
        inserisciCampo(codiceCampo, calcolato);
        controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
      } // end for
    } // end for
  }
  
  /**
   * Runs per detail row over every module and skips modules where isPresenteDatoNelRigo finds
   * nothing in that row.
   */
  protected void controlloRigaZonaFranca(String nRiga, String nRigaTotali)
  {
    String modulo = null;
    String codiceCampo = null;
    String codiceRiga = null;
    double param1=0;
    double param2=0;
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      modulo = Util.formNum(8, indmod);
      codiceRiga = quadro + nRiga;
      if (isPresenteDatoNelRigo(codiceRiga, modulo)) {
         codiceCampo = quadro + nRiga + "001" + modulo;
         controllaCampoObbligatorio(codiceCampo);
         codiceCampo = quadro + nRiga + "002" + modulo;
            // i campi 002, 003 e 004 sono alternativi al campo 006
            if (!doc.esisteCampo(quadro +nRiga + codice_fiscale + modulo)) {
            	controllaCampoObbligatorio(codiceCampo);
            	controllaMinoreUguale(codiceCampo, n_max_periodi, d.getInf().BLOCCANTE_NO_BP);
            } else if (doc.esisteCampo(codiceCampo)) {
            	DIA(d.getInf().BLOCCANTE_NO_BP,"4691",codiceCampo, S(codiceCampo),"");
            }
            codiceCampo = quadro + nRiga + "003" + modulo;
            // Column 003 is never mandatory. It only raises 4691 when filled together with 006.
            if (doc.esisteCampo(quadro +nRiga + codice_fiscale + modulo) && doc.esisteCampo(codiceCampo) ) {	
            	DIA(d.getInf().BLOCCANTE_NO_BP,"4691",codiceCampo, S(codiceCampo),"");
            }
            codiceCampo = quadro + nRiga + "004" + modulo;
            if (!doc.esisteCampo(quadro +nRiga + codice_fiscale + modulo)) {
                   controllaCampoObbligatorio(codiceCampo);
            }
            else if (doc.esisteCampo(codiceCampo)) {
            	   DIA(d.getInf().BLOCCANTE_NO_BP,"4691",codiceCampo, S(codiceCampo),"");
            }
            // Controlla Massimale importo
            codiceCampo = quadro + nRiga + "005" + modulo;
            controllaCampoObbligatorio(codiceCampo);
            // The 005 cap applies only without column 006: the limits are column 004 and 100000 +
            // 5000 × column 003, e.g. 003 of 2 gives 110000.
            if (!doc.dich.esisteCampo(quadro +nRiga + codice_fiscale + modulo)) {
              param1= D(quadro + nRiga + "004" + modulo);
              param2= 100000.0 + (5000.0 * D(quadro + nRiga + "003" + modulo));
              controllaCampoNonSuperioreAlMinoreTra(codiceCampo, param1, param2, d.getInf().BLOCCANTE_NO_BP);
            }
      }
    } // end for
  }
} // end class
