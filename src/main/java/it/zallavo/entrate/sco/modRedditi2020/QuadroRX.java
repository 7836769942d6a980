package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class QuadroRX extends QuadroRiepilogativo {
  
  /**
   * Hook run first by liquidaComponente, before any field is written or checked.
   */
  protected abstract void controllaRiporti();
  /**
   * Hook run only in assistance mode, after the IsaAssistenza sections and before
   * controllaCreditoImposta.
   */
  protected abstract void controllaCongruenzeQuadri();
  
  protected int ultimaRigaSezI;
  /**
   * Section II rows from this one onward, in a module where the row is present, must carry a
   * tribute code in column 001; the shorter constructors set it equal to primaRigaSezII.
   */
  protected int primaRigaSezIIdaControllare;
  protected int primaRigaSezII;
  protected int ultimaRigaSezII;
  protected int primaRigaSezIII = 0;
  
  protected int [] righi_limite12;
  /**
   * Passed only to the IsaAssistenza sections.
   */
  protected boolean isImpresaSociale = false;
  /**
   * Protected so a subclass can change the code raised by controllaWarningCompensazioniSup5000.
   */
  protected String diagnCompensazioni="3087";
  
  protected void liquidaComponente() {
    String codice;
    double comodo=0;
    
    long totaleConsolidato = 0;
    long totaleCompensazione = 0;
    // Field of the first row where totaleConsolidato passes the limit; it stays empty until then,
    // so 3086 points at the crossing row.
    String codiceConsolidato = "";
    
    controllaRiporti();

    if(d.getInf().ASSISTENZA) {
      
      // This local quadro lives only inside the if block; the loops below read the inherited
      // quadro field.
      String quadro="RE";
      // The digits after the B are formatted to six and wrapped as an MX module-1 code, which is
      // stored in B179.
      codice = "MX"+Util.formNum(6, "B179".substring(1,"B179".length()))+"00000001";
      inserisciCampo("B179",S(codice));
      codice = "MX"+Util.formNum(6, "B180".substring(1,"B180".length()))+"00000001";
      inserisciCampo("B180",S(codice));
      
      if (doc.esisteQuadro(quadro)) {
        // RE is paired with B179, while RF and RG both use B180.
        Sezione sez = new IsaAssistenza(d, doc, quadro , 1, "B15", "B179", this.isImpresaSociale, d.getInf().CONFERMA);
        sez.liquida();
      }

      quadro="RF";
      if (doc.esisteQuadro(quadro)) {
        Sezione sez = new IsaAssistenza(d, doc, quadro , 1, "B15", "B180", this.isImpresaSociale, d.getInf().CONFERMA);
        sez.liquida();
      }

      quadro="RG";
      if (doc.esisteQuadro(quadro)) {
        Sezione sez = new IsaAssistenza(d, doc, quadro , 1, "B15", "B180", this.isImpresaSociale, d.getInf().CONFERMA);
        sez.liquida();
      }
      controllaCongruenzeQuadri();
      controllaCreditoImposta();
    }
    
    int limite=12;
    String diagn="3084";
    int limiteTotaleConsolidato=1000000;
    boolean compensazione5000=false;
    String codiceCampoCompensazione5000="";
    for (int indriga=1;indriga<=ultimaRigaSezI;indriga++) {
      final String CREDITO      = "002";
      final String ECCEDENZA    = "003";
      final String RIMBORSO     = "004";
      final String COMPENSAZIONE= "005";
      final String CONSOLIDATO  = "006";
      
      String riga = Util.formNum(3,indriga);
      String colonna= COMPENSAZIONE;
      boolean rigo_con_limite_12 = isRigoLimite12(indriga); 
      
      // The diagnostic column defaults to compensation and becomes refund only when refund is
      // positive and compensation is not.
      if (D(quadro+riga+RIMBORSO+"00000001")>0) colonna=RIMBORSO;
      if (D(quadro+riga+COMPENSAZIONE+"00000001")>0) colonna=COMPENSAZIONE;
      if (rigo_con_limite_12){
        diagn = "3084";
        limite = 12;
      }else{
        diagn = "3085";
        limite = 10;
      }
      
      // Available credit is credit plus excess; the 004+005+006 split is checked against it below.
      long credito=L(quadro+riga+CREDITO+"00000001") + L(quadro+riga+ECCEDENZA+"00000001");
      
      String diagn3081 = "3081";
      // On limit-12 rows a credit of at most 12 switches the code to 3083. Example: credit 8 split
      // 4+4 gives a confirmation, split 5+4 blocks, and split 20 falls to the else branch, where
      // credit becomes 0 and 20≠0 blocks; credit 50 split 50 raises nothing.
      if (rigo_con_limite_12){
        if (credito<=limite) diagn3081 = "3083";
        if (credito<=limite &&
            D(quadro+riga+RIMBORSO+"00000001")+D(quadro+riga+COMPENSAZIONE+"00000001")+D(quadro+riga+CONSOLIDATO+"00000001")<=limite) {
          if (D(quadro+riga+RIMBORSO+"00000001")+D(quadro+riga+COMPENSAZIONE+"00000001")+D(quadro+riga+CONSOLIDATO+"00000001")!=0) {
            if (D(quadro+riga+RIMBORSO+"00000001")+D(quadro+riga+COMPENSAZIONE+"00000001")+D(quadro+riga+CONSOLIDATO+"00000001")!=credito) {
              DIA(d.getInf().BLOCCANTE_NO_BP,diagn3081,quadro+riga+colonna+"00000001","");
            } else {
              DIA(d.getInf().CONFERMA,diagn3081,quadro+riga+colonna+"00000001","");
            }
          }
        } else {
          if (credito<=limite) credito=0; 
          if (D(quadro+riga+RIMBORSO+"00000001")+D(quadro+riga+COMPENSAZIONE+"00000001")+D(quadro+riga+CONSOLIDATO+"00000001")!=credito) {
            DIA(d.getInf().BLOCCANTE_NO_BP,diagn3081,quadro+riga+colonna+"00000001","");
          }
        }
      }else if (credito<=limite && !d.getInf().ASSISTENZA) {
        if (D(quadro+riga+RIMBORSO+"00000001")+D(quadro+riga+COMPENSAZIONE+"00000001")+D(quadro+riga+CONSOLIDATO+"00000001")!=credito &&
            D(quadro+riga+RIMBORSO+"00000001")+D(quadro+riga+COMPENSAZIONE+"00000001")+D(quadro+riga+CONSOLIDATO+"00000001")!=0) {
          DIA(d.getInf().BLOCCANTE_NO_BP,"3081",quadro+riga+colonna+"00000001","");
        }
      } else {
        if (D(quadro+riga+RIMBORSO+"00000001")+D(quadro+riga+COMPENSAZIONE+"00000001")+D(quadro+riga+CONSOLIDATO+"00000001")!=credito) {
          DIA(d.getInf().BLOCCANTE_NO_BP,"3081",quadro+riga+colonna+"00000001","");
        }
      }
      
      codice = quadro+riga+RIMBORSO+"00000001";
      // A refund from 1 up to the limit is blocked with 3084 or 3085; zero passes.
      if (L(codice)>0 && L(codice)<=limite) DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,S(codice),0L);

      codice = quadro+riga+COMPENSAZIONE+"00000001";
      // Small compensations are flagged only on limit-12 rows.
      if (rigo_con_limite_12 && L(codice)>0 && L(codice)<=limite) DIA(d.getInf().BLOCCANTE_NO_BP,diagn,codice,S(codice),0L);
      
      // Rows 1 and 2 add nothing to the consolidated total, though their column 006 still counts
      // in totaleCompensazione below.
      if (indriga>2)
          totaleConsolidato += L(quadro+riga+CONSOLIDATO+"00000001");
      if (codiceConsolidato.equals("") && totaleConsolidato>limiteTotaleConsolidato) codiceConsolidato = quadro+riga+CONSOLIDATO+"00000001";

      totaleCompensazione += L(quadro+riga+COMPENSAZIONE+"00000001")+L(quadro+riga+CONSOLIDATO+"00000001");
      // Only the first compensation above 5000 is remembered; later ones leave the flag and field
      // unchanged.
      if (!compensazione5000 && L(quadro+riga+COMPENSAZIONE+"00000001")>5000) {
        compensazione5000=true;
        codiceCampoCompensazione5000 = quadro+riga+COMPENSAZIONE+"00000001";
      }
    }
    
    // Section II repeats over every module; here column 002 is excess and 003 an F24 amount.
    for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
      String modulo = Util.formNum(8,indmod);

      for (int indriga=primaRigaSezII;indriga<=ultimaRigaSezII;indriga++) {
        final String CODICE_TRIBUTO="001";
        final String ECCEDENZA    ="002";
        final String F24          ="003";
        final String RIMBORSO     ="004";
        final String COMPENSAZIONE="005";
        final String CONSOLIDATO  ="006";

        String riga = Util.formNum(3,indriga);
        String colonna= COMPENSAZIONE;
        
        if (D(quadro+riga+RIMBORSO+modulo)>0) colonna=RIMBORSO;
        if (D(quadro+riga+COMPENSAZIONE+modulo)>0) colonna=COMPENSAZIONE;
        
        // The amount to split is excess less F24, never below zero: excess 300 with F24 100 needs
        // 200 across columns 004-006, while F24 400 needs 0.
        comodo=D(quadro+riga+ECCEDENZA+modulo)-D(quadro+riga+F24+modulo);
        if (comodo<0) comodo=0;
        if (comodo!=D(quadro+riga+RIMBORSO+modulo)+D(quadro+riga+COMPENSAZIONE+modulo)+D(quadro+riga+CONSOLIDATO+modulo)) {
          DIA(d.getInf().BLOCCANTE_NO_BP,"3081",quadro+riga+colonna+modulo,"","");
        }
        // Fixed threshold of 10 here, whatever righi_limite12 holds.
        if (D(quadro+riga+RIMBORSO+modulo)<=10  && D(quadro+riga+RIMBORSO+modulo)!=0)
          DIA(d.getInf().BLOCCANTE_NO_BP,"3085",quadro+riga+RIMBORSO+modulo,"","");
        
        // Presence checks apply only to rows present in this module: a missing tribute code gives
        // a confirmation and a zero excess only a warning, both with code 1016.
        if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
            if (indriga>=this.primaRigaSezIIdaControllare
                    && !doc.esisteCampo(quadro+riga+CODICE_TRIBUTO+modulo))
              DIA(d.getInf().CONFERMA,"1016",quadro+riga+CODICE_TRIBUTO+modulo,"","");
            if (L(quadro+riga+ECCEDENZA+modulo) == 0){
                DIA(d.getInf().WARNING_CONTROLLI,"1016", quadro + riga + ECCEDENZA + modulo, "", "");    
            }
        }        
        
        // Totals continue from section I, so the crossing field may lie in either section.
        totaleConsolidato += L(quadro+riga+CONSOLIDATO+modulo);
        if (codiceConsolidato.equals("") && totaleConsolidato>limiteTotaleConsolidato) codiceConsolidato = quadro+riga+CONSOLIDATO+modulo;
        
        totaleCompensazione += L(quadro+riga+COMPENSAZIONE+modulo)+L(quadro+riga+CONSOLIDATO+modulo);
        if (!compensazione5000 && L(quadro+riga+COMPENSAZIONE+modulo)>5000) {
          compensazione5000=true;
          codiceCampoCompensazione5000 = quadro+riga+COMPENSAZIONE+modulo;
        }
    
        
      }
    }
    
    // primaRigaSezIII of 0 means there is no section III; the row number is added to the field
    // code as three digits.
    if (primaRigaSezIII>0) {
      for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
        String modulo = Util.formNum(8,indmod);
        final String COMPENSAZIONE="005";
        // Section III adds only its compensation column, one row per module, and nothing to the
        // consolidated total.
        totaleCompensazione += L(quadro+Util.formNum(3,primaRigaSezIII)+COMPENSAZIONE+modulo);
      }
    }
    
    if (totaleConsolidato > limiteTotaleConsolidato) {
      DIA(d.getInf().CONFERMA,"3086",codiceConsolidato,Util.format(totaleConsolidato));
    }
    
    
    // When B23 is 1 and no row compensates anything, 3099 is raised on the module-1 refund field
    // of RX row 1.
    if (I("B23")==1 && totaleCompensazione==0) {
      DIA(d.getInf().CONFERMA,"3099","RX00100400000001","");
    }
    

    controllaWarningCompensazioniSup5000(compensazione5000,
                    codiceCampoCompensazione5000);

  }
  
  protected void controllaWarningCompensazioniSup5000(
                  boolean compensazione5000, String codiceCampoCompensazione5000) {
      
      // Nothing is raised when B210 exists; the severity here is the literal 4.
      if (!doc.esisteCampo("B210") && compensazione5000) {
          DIA(4,diagnCompensazioni,codiceCampoCompensazione5000,"");
      }
  }
  
  /**
   * Runs only in assistance mode. Across every RU module it adds rows 140-145 column 004 and rows
   * 146-151 column 003, then compares the sum with RU129 column 004 in module 1 (3093). Rows
   * 152-157 column 003 are compared with RU132 column 001 (3094).
   */
  private void controllaCreditoImposta() {

    long creditoUtilizzato = 0;
    long eccedenze2008_2009 = 0;
    long eccedenze2010 = 0;
    long eccedenze2011 = 0;
    
    int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
    for (int indmod=1;indmod<=numMaxMod;indmod++) {
      String modello = Util.formNum(8,indmod);
      
      creditoUtilizzato = creditoUtilizzato + L("RU007003" + modello) + L("RU404003" + modello);
      
      for (int r=140;r<=145;r++) eccedenze2008_2009 += L("RU" + Util.formNum(3,r) + "004" +modello);
      for (int r=146;r<=151;r++) eccedenze2010 += L("RU" + Util.formNum(3,r) + "003" +modello);
      for (int r=152;r<=157;r++) eccedenze2011 += L("RU" + Util.formNum(3,r) + "003" +modello);
    }
    
    String codice = "RU12900400000001";
    if (L(codice)!= eccedenze2008_2009 + eccedenze2010)
      DIA(d.getInf().CONFERMA,"3093",codice,S(codice),eccedenze2008_2009 + eccedenze2010);
    
    codice = "RU13200100000001";
    if (L(codice)!= eccedenze2011)
      DIA(d.getInf().CONFERMA,"3094",codice,S(codice),eccedenze2011);
    
  }
  
  /**
   * Uses primaRigaSezII also as the first row needing a tribute code, so every present section II
   * row is checked; there is no section III.
   */
  public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
          int ultimaRigaSezI, int primaRigaSezII, int ultimaRigaSezII, int[] righi_limite12) {
    this(d, doc, quadroDaLiquidare, ultimaRigaSezI, primaRigaSezII, primaRigaSezII, ultimaRigaSezII, righi_limite12);

  }
  
  public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
          int ultimaRigaSezI, int primaRigaSezII, int ultimaRigaSezII, int [] righi_limite12, boolean isImpresaSociale) {
    this(d, doc, quadroDaLiquidare, ultimaRigaSezI, primaRigaSezII, primaRigaSezII, ultimaRigaSezII, righi_limite12);
    // Set after delegation, since the chained constructor leaves it false.
    this.isImpresaSociale=isImpresaSociale;
  }
  
  public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
          int ultimaRigaSezI, int primaRigaSezII, int primaRigaSezIIdaControllare, int ultimaRigaSezII, int [] righi_limite12) {
    // Every constructor ends here; RX and quadroDaLiquidare go to the parent.
    super(d,doc,"RX",quadroDaLiquidare);
    this.ultimaRigaSezI = ultimaRigaSezI;
    this.primaRigaSezIIdaControllare = primaRigaSezIIdaControllare;
    this.primaRigaSezII = primaRigaSezII;
    this.ultimaRigaSezII = ultimaRigaSezII;
    this.righi_limite12 = righi_limite12;
  }
  
  public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
          int ultimaRigaSezI, int primaRigaSezII, int primaRigaSezIIdaControllare, int ultimaRigaSezII, int primaRigaSezIII, int [] righi_limite12) {
    this( d,  doc,  quadroDaLiquidare,
            ultimaRigaSezI,  primaRigaSezII,  primaRigaSezIIdaControllare,  ultimaRigaSezII, righi_limite12);
    // A value of 0 keeps section III off.
    this.primaRigaSezIII = primaRigaSezIII;
  }
  
  public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
          int ultimaRigaSezI, int primaRigaSezII, int primaRigaSezIIdaControllare, int ultimaRigaSezII, int primaRigaSezIII, int [] righi_limite12, boolean isImpresaSociale) {
    this( d,  doc,  quadroDaLiquidare,
            ultimaRigaSezI,  primaRigaSezII,  primaRigaSezIIdaControllare,  ultimaRigaSezII, righi_limite12);
    this.primaRigaSezIII = primaRigaSezIII;
    this.isImpresaSociale=isImpresaSociale;
  }
  
  /**
   * Linear scan; duplicates in the array change nothing, and an empty array puts every row on
   * limit 10.
   */
  private boolean isRigoLimite12(int rigo){
    for(int r=0; r<this.righi_limite12.length; r++){
      if (rigo == this.righi_limite12[r]){
        return true;
      }
    }
    return false;
    
  }
}
