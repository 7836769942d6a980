/*
 * Liquidates the CM section. Preliquidation seeds a set of CM fields with zero. liquidaComponente
 * then walks the rows in order, computes each derived field from earlier ones, stores it with
 * inserisciCampo, checks the declared value and raises diagnostics for inconsistent entries. Field
 * codes are section + three-digit row + three-digit column + eight-digit module, here always
 * module 1. The order of steps matters because later rows read values written earlier: CM004 feeds
 * CM006, and CM006 feeds CM007, CM008, CM010 and the CM022/CM023 credit check. Outside assistance
 * mode, credit limits also come from RN section fields.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.liquidatori2011.SommaColonne;

public class QuadroCM extends Quadro {
  
  /**
   * Risorsa in cui deve essere eseguita la preliquidazione
   */
  protected void preliquidaComponente() {
    
    // Seeds with zero CM004, CM006, CM008, CM010, CM011, CM012 column 8, CM014, CM018, CM019 and
    // CM020, most of which liquidaComponente later writes with inserisciCampo.
    inserisciCampo("CM00400100000001", 0.0);
    inserisciCampo("CM00600100000001", 0.0);
    inserisciCampo("CM00800100000001", 0.0);
    inserisciCampo("CM01000100000001", 0.0);
    inserisciCampo("CM01100100000001", 0.0);
    inserisciCampo("CM01200800000001", 0.0);
    inserisciCampo("CM01400100000001", 0.0);
    inserisciCampo("CM01800100000001", 0.0);
    inserisciCampo("CM01900100000001", 0.0);
    inserisciCampo("CM02000100000001", 0.0);
    
  }
  
  
  /**
   * Same as the three-argument constructor with RN set to false.
   */
  public QuadroCM(ContenutoDocumento doc, String quadroDaLiquidare) {
    this(doc,quadroDaLiquidare,false);
  }
  
  /**
   * When true, the credit rows get the blocking and confirmation severities even in assistance
   * mode, instead of the default 4.
   */
  boolean RN;
  
  
  public QuadroCM(ContenutoDocumento doc, String quadroDaLiquidare, boolean RN) {
    super(doc, "CM", quadroDaLiquidare);
    this.RN=RN;
  }
  
  /**
   * Steps run top to bottom and must stay in this order, since each computed field is read by
   * later rows.
   */
  protected void liquidaComponente() {
    
    //Diagnostica preventiva
    String[] quadri = {"RD", "RE", "RF", "RG"};

    // CM cannot coexist with RD, RE, RF or RG. Each of them that is present raises diagnostic 4236
    // plus its array index, so RD gives 4236 and RG gives 4239.
    if (doc.esisteQuadro("CM")){
      for (int i = 0; i < quadri.length; i++) {
        String diagn = Util.format(4236 + i);
        if (doc.esisteQuadro(quadri[i])){
          DIA(Costanti.BLOCCANTE_NO_BP, diagn, quadro, "");
        }
      }
    }
        
    /* Deve valere 1 una sola delle tre caselle. */
    int count = 0;
    // Defaults to 3 so that, when no box is set, diagnostic 4235 points at column 3.
    int col = 3;
    String codice = quadro+"000003"+Util.formNum(8,1);
    // Scans columns 3 down to 1, so col ends on the lowest set column. For example, with boxes 1
    // and 3 set, count is 2 and diagnostic 4234 points at column 1.
    for (int c = 3; c >0; c--) {
      codice = quadro+"000"+Util.formNum(3,c)+Util.formNum(8,1);
      if (L(codice) == 1){
        count++;
        col = c;  
      }
    }
    if (count > 1){
      DIA(Costanti.BLOCCANTE_NO_BP, "4234", quadro+"000"+Util.formNum(3,col)+Util.formNum(8,1), "");
    }
    else if (count == 0){
      DIA(Costanti.BLOCCANTE_NO_BP, "4235", quadro+"000"+Util.formNum(3,col)+Util.formNum(8,1), "");
    }
    
    // Row 2 column 2 is liquidated here, before CM004 reads it.
    Riga r = new MaggioreSommaColonne(doc, quadro, 2, 2, Costanti.BLOCCANTE_NO_BP);
    r.liquida();
    
    /* CM004 Reddito imponibile. */
    codice = quadro+"004001"+ Util.formNum(8,1);
    // CM004 is CM002 column 2 minus CM003, floored at zero. For example, 10000 − 12000 gives 0,
    // and the 2000 excess shows up later in CM020.
    double calcolato = L(quadro+"002002"+Util.formNum(8,1)) - L(quadro+"003001"+Util.formNum(8,1)); 
    if (calcolato < 0) {
      calcolato = 0;
    }
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
        
    r = new MaggioreSommaColonne(doc, quadro, 5, 3, Costanti.BLOCCANTE_NO_BP);
    r.liquida();
    
    /* CM006 calcolo dell'imponibile da assoggettare */
    codice = quadro+"006001"+ Util.formNum(8,1);
    // CM006 is CM004 minus CM005 column 3 and is not floored. A negative value zeroes CM008 and
    // sets the credit limit checked at CM022/CM023.
    calcolato = L(quadro+"004001"+Util.formNum(8,1)) - L(quadro+"005003"+Util.formNum(8,1)); 
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
    
    
    /* 007001 Acconto */
    codice = quadro+"007001"+ Util.formNum(8,1);
    // An advance payment declared when there is no positive taxable base raises 4240.
    if((L(codice)>0 && L(quadro+"006001"+Util.formNum(8,1)) <= 0 ))
    {
      DIA(Costanti.BLOCCANTE_NO_BP, "4240", codice, S(codice));
    }
    /* 007002 Minimo tra CM006 e CM007 col. 1 */
    codice = quadro+"007002"+ Util.formNum(8,1);
    // Column 2 is the smaller of CM006 and the advance, floored at zero. For example, CM006 800
    // with an advance of 1000 gives 800.
    calcolato = Math.min(L(quadro+"006001"+Util.formNum(8,1)),L(quadro+"007001"+Util.formNum(8,1)));
    if (calcolato < 0) {
      calcolato = 0;
    }
    inserisciCampo(codice, calcolato);
    if (L(codice) > L(quadro+"006001"+Util.formNum(8,1)) && L(quadro+"006001"+Util.formNum(8,1)) > 0 ) {
      DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice, S(codice), L(quadro+"006001"+Util.formNum(8,1)) );
    }
    
    /* CM008	Imposta netta. */
    codice = quadro + "008001"+ Util.formNum(8,1);
    
    // CM008 is CM006 minus CM007 column 2. It is zero when CM006 is negative and is floored at
    // zero.
    if ( L(quadro+"006001"+Util.formNum(8,1)) < 0) {
      calcolato = 0;
    }else{
            
    calcolato = L(quadro+"006001"+Util.formNum(8,1)) -  L(quadro+"007002"+Util.formNum(8,1));
    }
    if (calcolato < 0) {
      calcolato = 0;
    }
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
    
    r = new MaggioreSommaColonne(doc, quadro, 9, 2, Costanti.BLOCCANTE_NO_BP);
    r.liquida();
    
    /* 009002 Totale */
    codice = quadro+"009002"+ Util.formNum(8,1);
    // Payments with zero net tax raise 4240. Otherwise, payments above CM008 raise 5506.
    if (L(codice)>0 && L(quadro+"008001"+Util.formNum(8,1)) == 0) {
      DIA(Costanti.BLOCCANTE_NO_BP, "4240", codice, S(codice), L(quadro+"008001"+Util.formNum(8,1)));
    }else if (L(codice)>L(quadro+"008001"+Util.formNum(8,1))) {
      DIA(Costanti.BLOCCANTE_NO_BP, "5506", codice, S(codice), L(quadro+"008001"+Util.formNum(8,1)));    
    }
          
    /*CM010	Imposta a debito o a credito. */
    codice = quadro + "010001"+ Util.formNum(8,1);
    // CM010 can be negative, and its sign carries into CM011.
    calcolato = L(quadro+"008001"+Util.formNum(8,1)) - L(quadro+"009002"+Util.formNum(8,1));
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
    
    /* 011001 Imposta pari al 20% di CM010 */
    codice = quadro + "011001"+ Util.formNum(8,1);
    // Uses D rather than L, so the 20% keeps decimals. For example, 1234 gives 246.8.
    calcolato = D(quadro+"010001"+Util.formNum(8,1)) * 0.2;
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
    
    // Both severities default to 4. They become BLOCCANTE_NO_BP and CONFERMA outside assistance
    // mode or when RN is set.
    int rcAppoConferma=4;
    int rcAppoBloccante=4;
    if (!Costanti.ASSISTENZA  || this.RN){
      rcAppoBloccante=Costanti.BLOCCANTE_NO_BP;
      rcAppoConferma=Costanti.CONFERMA;
    }
    /* 012	Crediti d’imposta */
    codice = quadro + "012001"+ Util.formNum(8,1); //Quadro RN
    // comodo passes an RN amount to each credit row and stays 0 in assistance mode.
    long comodo=0;
    if (!Costanti.ASSISTENZA) comodo=L("RN02400100000001");
    // Each CM012 column's limit is CM011 minus the earlier CM012 columns, floored at zero. For
    // example, CM011 1000, column 1 300 and column 2 200 leave 500 for column 3.
    long tetto=L("CM01100100000001");
    r  = new RigaCreditoRiacquistoPrimaCasa( doc,  quadro, 12,  1, comodo, rcAppoBloccante, tetto);
    r.liquida();
    
    /* 012	Crediti d’imposta */
    //Quadro RN
    if (!Costanti.ASSISTENZA) comodo=L("RN03000200000001");
    tetto = Math.max(0, L("CM01100100000001")-L("CM01200100000001"));
    r=new RigaCreditoRedditiEsteri( doc,  quadro, 12,  2, comodo,rcAppoBloccante,tetto);
    r.liquida();
    
    /* 012003 Crediti d’imposta */
    codice = quadro + "012003"+ Util.formNum(8,1);
    String diagn="4253";
    if (!Costanti.ASSISTENZA) comodo=L("RN03100100000001"); 
    // Column 3 is limited to RH020 plus RL004 column 3, minus RN031, and then capped by the
    // cascade limit. Diagnostics use the code without the module suffix.
    calcolato = L("RH02000100000001")+L("RL00400300000001")-comodo;
   
    tetto = Math.max(0, L("CM01100100000001")-L("CM01200100000001")-L("CM01200200000001"));
    if (!Costanti.ASSISTENZA && L(codice) > tetto){
      // Outside assistance mode, exceeding the cascade limit alone raises 1027, even if 4253 also
      // fires.
      DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), tetto );
    }
    calcolato = Math.min(calcolato, tetto);
    if (L(codice) > calcolato) {
      DIA(rcAppoBloccante , diagn, codice.substring(0, 8), S(codice), calcolato);
    }
    
    /* 012004 e 012005, con i valori del quadro RN */
    long comodo1=0;
    long comodo2=0;
    long comodo3=0;
    // In assistance mode these RN amounts stay zero.
    if (!Costanti.ASSISTENZA){
      comodo1=L("RN02700100000001");
      comodo2=L("RN02800100000001");
      comodo3=L("RN02400300000001");
    }
    tetto = Math.max(0, L("CM01100100000001")-L("CM01200100000001")-L("CM01200200000001")-L("CM01200300000001"));
    // Columns 4 and 5 are checked together against one shared limit.
    Sezione sez = new SezioneCreditoAbruzzo_Reintegro(doc, quadro, "CM01200400000001","CM01200500000001",comodo1,comodo2,tetto,rcAppoConferma);
    sez.liquida();
    
    
    /* CM012006 Credito di reintegro */
    tetto = Math.max(0, L("CM01100100000001")-L("CM01200100000001")-L("CM01200200000001")-L("CM01200300000001")-L("CM01200400000001")-L("CM01200500000001"));
    sez = new SezioneCreditoReintegro(doc, quadro, "CM01200600000001",comodo3,tetto,rcAppoConferma);
    sez.liquida();
    
    
    /* 012007 Altri crediti */
    if (!Costanti.ASSISTENZA) comodo=L("RN03100200000001");
    tetto = Math.max(0, L("CM01100100000001")-L("CM01200100000001")-L("CM01200200000001")-L("CM01200300000001")-L("CM01200400000001")-L("CM01200500000001")-L("CM01200600000001"));  
    r  = new RigaAltriCrediti( doc,  quadro, 12,  7, comodo, rcAppoConferma,tetto);
    r.liquida();
    
    /* 012008 Totale crediti */
    r  = new SommaColonne( doc,  quadro, 12,  8, Costanti.BLOCCANTE_NO_BP);
    r.liquida();
    
    /* 013 Ritenute alla fonte. */
    r = new MaggioreSommaColonne(doc, quadro, 13, 2, Costanti.BLOCCANTE_NO_BP);
    r.liquida();
    
    /* 014 Saldo imposta */
    codice = quadro + "014001"+ Util.formNum(8,1); 
    // CM014 can be negative. The balance below splits it into debt or credit.
    calcolato =  L(quadro+"011001"+Util.formNum(8,1)) - L(quadro+"012008"+Util.formNum(8,1)) - L(quadro+"013002"+Util.formNum(8,1));
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
    
    
    /* 017001 Importo di imposta relativo al ravvedimento */
    codice = quadro + "017001"+ Util.formNum(8,1);
    calcolato = L(quadro + "017002"+ Util.formNum(8,1));
    // The amount in column 1 may not exceed column 2, or 1416 is raised.
    if ( L(codice) > calcolato) {
      DIA(Costanti.BLOCCANTE_NO_BP, "1416", codice.substring(0, 8), S(codice), calcolato );
    }
    
    /* Saldo o eccedenze 014 - 015 + 016 - 017002 */
    double credito = 0;
    double debito = 0;
    // A positive balance goes to CM018. Otherwise its absolute value goes to CM019, so at most one
    // of the two is nonzero. For example, −150 gives CM018 0 and CM019 150.
    calcolato =L(quadro + "014001"+ Util.formNum(8,1)) - L(quadro + "015001"+ Util.formNum(8,1)) + L(quadro + "016001"+ Util.formNum(8,1)) - L(quadro + "017002"+ Util.formNum(8,1));
    if (calcolato >0) {
      debito=calcolato;
    }else {
      credito=Math.abs(calcolato);
    }
    
    /* CM018 Imposta a debito */
    codice = quadro + "018001"+ Util.formNum(8,1); 
    inserisciCampo(codice, debito);
    if (L(codice) != debito) {
      DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), debito );
    }
    
    /* CM019 Imposta a credito */
    codice = quadro + "019001"+ Util.formNum(8,1); 
    inserisciCampo(codice, credito);
    if (L(codice) != credito) {
      DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), credito );
    }
    
    /* CM020	Eccedenza di CM003 su CM002 col. 2 */
    codice = quadro + "020001"+ Util.formNum(8,1); 
    // Mirror of CM004: the excess of CM003 over CM002 column 2, floored at zero.
    calcolato =  L(quadro+"003001"+Util.formNum(8,1)) - L(quadro+"002002"+Util.formNum(8,1));
    if (calcolato < 0) {
      calcolato = 0;
    }
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
    
    /* 021 Conguaglio di acconto */
    codice = quadro + "021001"+ Util.formNum(8,1);
    // The adjustment may not exceed the unused advance, CM007 column 1 minus column 2, or 4243 is
    // raised.
    calcolato = L(quadro + "007001"+ Util.formNum(8,1)) - L(quadro +"007002"+Util.formNum(8,1));
    if(L(codice) > calcolato) {
      DIA(Costanti.BLOCCANTE_NO_BP, "4243", codice.substring(0, 8), S(codice), calcolato );
    } 
    
    
    /* 022003 Imposta a credito */
    calcolato = 0;
    // The available credit is the absolute value of a negative CM006, and 0 otherwise.
    if (L(quadro+"006001"+Util.formNum(8,1)) < 0){
      calcolato=Math.abs( L(quadro+"006001"+Util.formNum(8,1)) );
    }
    long dichiarato=  
     L(quadro+"022003"+Util.formNum(8,1)) +
     L(quadro+"023001"+Util.formNum(8,1));
    String codice_campo;
    // The diagnostic anchors on CM022 column 3 when it is positive, and on CM023 otherwise.
    if (L(quadro+"022003"+Util.formNum(8,1)) > 0){
      codice_campo=quadro+"022003"+Util.formNum(8,1);
    }else{
      codice_campo=quadro+"023001"+Util.formNum(8,1);
    }
    // An excess triggers both 4244 diagnostics. A shortfall triggers only the warning. For
    // example, CM006 −500 with 600 declared raises both.
    if (dichiarato > calcolato) {
      DIA(Costanti.CONFERMA, "4244", codice_campo, Util.format(dichiarato), calcolato);
    }
    if (dichiarato != calcolato) {
      DIA(Costanti.WARNING_CONTROLLI, "4244", codice_campo, Util.format(dichiarato), calcolato);
    }
    
  }


}
