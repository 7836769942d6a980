/*
 * Validates a block of six signature boxes and five tax-code fields, plus no-choice, anomaly and
 * wrong-code flag fields, raising level-16 diagnostics through DIA. The constructor resolves each
 * member's field code from the named resource file with leggiRisorse, after inizializzaRisorse.
 * liquidaComponente then tests the values held under those codes. The ASSISTENZA flag from
 * d.getInf() switches several diagnostic codes and, for the box and tax-code checks, which field a
 * diagnostic points at. The sixth box, socialiComuneCB, is counted among the signatures but has no
 * tax-code field.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ScelteCinque extends Sezione {

  /**
   * Each field holds the field code read from the resource file under the key of the same name,
   * not the field's value; the checks below pass these codes to S, L and I.
   */
  private String sostegnoSocCB;
  private String sostegnoSocCF;
  private String entiRicercaCB;
  private String entiRicercaCF;
  private String ricercaSanCB;
  private String ricercaSanCF;
  private String socialiComuneCB;
  private String beniCulturaliCB;
  private String beniCulturaliCF;
  private String coniCB;
  private String coniCF; 
  private String no_scelta;
  private String anomalia;
  // se incoerenza nella firma vs CF 
  private String flagCFErrato;
  
  private boolean isSCE = false;

  /**
   * Chains to the four-argument constructor with CFConiugeOK true, so isSCE keeps its false
   * default.
   */
  public ScelteCinque(Trace d, ContenutoDocumento doc, String file) {
    this(d, doc, file, true);
  }
  
  /**
   * isSCE is assigned only after the chained constructor has finished, overwriting its false
   * default.
   */
  public ScelteCinque(Trace d, boolean isSCE, ContenutoDocumento doc, String file) {
    this(d, doc, file, true);
    this.isSCE = isSCE;
  }
  
  /**
   * CFConiugeOK is not read in this body. inizializzaRisorse(file) is called before every
   * leggiRisorse lookup, and the section is registered with Sezione under "AN".
   */
  public ScelteCinque(Trace d, ContenutoDocumento doc, String file, boolean CFConiugeOK) {
    super(d, doc, "AN");
    inizializzaRisorse(file);
    sostegnoSocCB = leggiRisorse("sostegnoSocCB");
    sostegnoSocCF = leggiRisorse("sostegnoSocCF");
    entiRicercaCB = leggiRisorse("entiRicercaCB");
    entiRicercaCF = leggiRisorse("entiRicercaCF");
    ricercaSanCB = leggiRisorse("ricercaSanCB");
    ricercaSanCF = leggiRisorse("ricercaSanCF");
    socialiComuneCB = leggiRisorse("socialiComuneCB");
    beniCulturaliCB = leggiRisorse("beniCulturaliCB");
    beniCulturaliCF = leggiRisorse("beniCulturaliCF");
    coniCB = leggiRisorse("coniCB");
    coniCF = leggiRisorse("coniCF");
    no_scelta = leggiRisorse("no_scelta");
    anomalia = leggiRisorse("anomalia");
    // se incoerenza nella firma vs CF
    flagCFErrato = leggiRisorse("flagCFErrato");
  }

  /**
   * Each check below reads the fields afresh and stands alone; no condition depends on whether an
   * earlier check fired.
   */
  @Override
  protected void liquidaComponente() {
    
    // inizio controlli hardcoded ...
    // in assistenza si verifica la validità formale dei codici fiscali indicati
    if ( d.getInf().ASSISTENZA  ){
        // In ASSISTENZA mode, each of the five tax-code fields that Util.isNonValorizzato does not
        // report as empty is run through Util.controlloCFlegacy. A failure emits 1013 pointed at
        // that field. The same fields are checked again with Util.controlloCN further down.
        if ( !Util.isNonValorizzato(S(sostegnoSocCF))  && !Util.controlloCFlegacy( S(sostegnoSocCF)  ) )
          DIA( 16, "1013", restituisciCodiceCampo("XX"+sostegnoSocCF), "", "");
    }
    if ( d.getInf().ASSISTENZA  ){
        if ( !Util.isNonValorizzato(S(entiRicercaCF))  && !Util.controlloCFlegacy( S(entiRicercaCF)  ) )
          DIA( 16, "1013", restituisciCodiceCampo("XX"+entiRicercaCF), "", "");
    }
    if ( d.getInf().ASSISTENZA  ){
        if ( !Util.isNonValorizzato(S(ricercaSanCF))  && !Util.controlloCFlegacy( S(ricercaSanCF)  ) )
          DIA( 16, "1013", restituisciCodiceCampo("XX"+ricercaSanCF), "", "");
    }
    if ( d.getInf().ASSISTENZA  ){
        if ( !Util.isNonValorizzato(S(coniCF))  && !Util.controlloCFlegacy( S(coniCF)  ) )
          DIA( 16, "1013", restituisciCodiceCampo("XX"+coniCF), "", "");
    }
    if ( d.getInf().ASSISTENZA  ){
        if ( !Util.isNonValorizzato(S(beniCulturaliCF))  && !Util.controlloCFlegacy( S(beniCulturaliCF)  ) )
          DIA( 16, "1013", restituisciCodiceCampo("XX"+beniCulturaliCF), "", "");
    }
    
    // numero delle caselle firmate
     int motGenUno   = I(sostegnoSocCB)+I(entiRicercaCB) + I(ricercaSanCB)+
                       I(socialiComuneCB)+ I(beniCulturaliCB)+I(coniCB);
     
     // Diagnostic codes differ by mode: 1421 normally, 1419 in ASSISTENZA.
     String diagn= "1421";
     if ( d.getInf().ASSISTENZA  )
       diagn= "1419";
     // A motGenUno above 1 means more than one box is signed, which needs anomalia 1, 2, 3 or 5.
     // Example: sostegnoSocCB and coniCB both 1 give motGenUno 2, and anomalia 0 then emits the
     // diagnostic carrying the anomalia value.
     if(motGenUno>1 && L(anomalia)!=1 && L(anomalia)!=2 && L(anomalia)!=3 && L(anomalia)!=5 )
       DIA( 16, diagn, restituisciCodiceCampo("XX"+anomalia), S(anomalia), "");

     diagn= "1422";
     if ( d.getInf().ASSISTENZA  )
       diagn= "1420";
     
     // True only when Util.isNonValorizzato reports all five tax-code fields empty; a single
     // filled code makes it false.
     boolean assenzaCf= Util.isNonValorizzato(S(sostegnoSocCF))   &&
                        Util.isNonValorizzato(S(entiRicercaCF))   &&
                        Util.isNonValorizzato(S(ricercaSanCF)  )  &&
                        Util.isNonValorizzato(S(coniCF)        )   &&
                        Util.isNonValorizzato(S(beniCulturaliCF));
            
     
     // With nothing signed, no tax code and no_scelta 0, the diagnostic is 1422, or 1420 in
     // ASSISTENZA.
     if(motGenUno==0 && assenzaCf && L(no_scelta)==0)
       DIA( 16, diagn, restituisciCodiceCampo("XX"+no_scelta), "", "");
     // The reverse case: any signed box or any tax code together with no_scelta 1 emits 1424 in
     // both modes.
     if((motGenUno!=0 || !assenzaCf)  && L(no_scelta)==1)
       DIA( 16, "1424", restituisciCodiceCampo("XX"+no_scelta), S(no_scelta), "");
    
     // non si ha scelta multipla
    if(motGenUno==1)
      if ( L(anomalia)!=0 && L(anomalia)!=3 && L(anomalia)!=4 )
           DIA( 16, "1425", restituisciCodiceCampo("XX"+anomalia), S(anomalia), "");
     
     // codice fiscale indicato senza firma nella casella corrispondente
     diagn= "1426";
     // A tax code whose box is not signed is reported unless anomalia is 4 or 5. Outside
     // ASSISTENZA the diagnostic is 1426 on the anomalia field; in ASSISTENZA it is 1433 on the
     // unsigned box.
     String codiceCampo1= anomalia;
     if ( d.getInf().ASSISTENZA  ){
       codiceCampo1= sostegnoSocCB;
       diagn= "1433";
     }
     if(L( sostegnoSocCB )==0 && L(sostegnoSocCF)  >0 && L(anomalia)!=4 && L(anomalia)!=5  )
       DIA( 16, diagn, restituisciCodiceCampo("XX"+codiceCampo1), S(anomalia), "");
     
     // The remaining four funds repeat this pattern with 1427 outside ASSISTENZA and 1433 inside.
     diagn= "1427";
     String codiceCampo2= anomalia;
     if ( d.getInf().ASSISTENZA  ){
       codiceCampo2= entiRicercaCB;
       diagn= "1433";
     }
     if(L( entiRicercaCB )==0 && L(entiRicercaCF)  >0 && L(anomalia)!=4 && L(anomalia)!=5   )
       DIA( 16, diagn,   restituisciCodiceCampo("XX"+codiceCampo2), S(anomalia), "");
     
     diagn= "1427";
     String codiceCampo3= anomalia;
     if ( d.getInf().ASSISTENZA  ){
       codiceCampo3= ricercaSanCB;
       diagn= "1433";
     }
     if(L( ricercaSanCB )==0 && L(ricercaSanCF)  >0 && L(anomalia)!=4&& L(anomalia)!=5 )
       DIA( 16, diagn, restituisciCodiceCampo("XX"+codiceCampo3), S(anomalia), "");
     
     diagn= "1427";
     String codiceCampo6= anomalia;
     if ( d.getInf().ASSISTENZA  ){
       codiceCampo6= coniCB;
       diagn= "1433";
     }
     if(L( coniCB )==0 && L(coniCF)  >0 && L(anomalia)!=4&& L(anomalia)!=5)
       DIA( 16, diagn, restituisciCodiceCampo("XX"+codiceCampo6), S(anomalia), "");
     
     diagn= "1427";
     String codiceCampo7= anomalia;
     if ( d.getInf().ASSISTENZA  ){
       codiceCampo7= beniCulturaliCB;
       diagn= "1433";
     }
     if(L( beniCulturaliCB )==0 && L(beniCulturaliCF)  >0 && L(anomalia)!=4&& L(anomalia)!=5)
       DIA( 16, diagn, restituisciCodiceCampo("XX"+codiceCampo7), S(anomalia),"");
     
     // codice fiscale indicato non valido e flag di CF errato non impostato
     diagn= "1429";
     // Both branches overwrite the defaults set just before them. Outside ASSISTENZA the
     // diagnostic is 1429 on flagCFErrato; in ASSISTENZA it is 1013 on the tax-code field itself.
     String codiceCampo11= sostegnoSocCF;
     if ( !d.getInf().ASSISTENZA  ){
       codiceCampo11= flagCFErrato;
       diagn= "1429";
     } else{
         diagn= "1013";
         codiceCampo11= sostegnoSocCF;
     }
      
     if(L(sostegnoSocCF) >0 && !Util.controlloCN(S(sostegnoSocCF)) && I(flagCFErrato)==0)
       DIA( 16, diagn, restituisciCodiceCampo("XX"+codiceCampo11), S(flagCFErrato), "");
         
     // Same check for entiRicercaCF, with 1430 outside ASSISTENZA.
     diagn= "1430";
     codiceCampo11= entiRicercaCF;
     if ( !d.getInf().ASSISTENZA  ){
       codiceCampo11= flagCFErrato;
       diagn= "1430";
     } else{
         diagn= "1013";
         codiceCampo11= entiRicercaCF;
     }
     
     if(L(entiRicercaCF) >0 && !Util.controlloCN(S(entiRicercaCF))  && I(flagCFErrato)==0)
       DIA( 16, diagn, restituisciCodiceCampo("XX"+codiceCampo11), S(flagCFErrato), "");
     
     // Same check for ricercaSanCF, with 1431.
     diagn= "1431";
     codiceCampo11= ricercaSanCF;
     if ( !d.getInf().ASSISTENZA  ){
       codiceCampo11= flagCFErrato;
       diagn= "1431";
     } else{
         diagn= "1013";
         codiceCampo11= ricercaSanCF;
     }
     
     if(L(ricercaSanCF) >0 && !Util.controlloCN(S(ricercaSanCF)) && I(flagCFErrato)==0)
       DIA( 16, diagn, restituisciCodiceCampo("XX"+codiceCampo11), S(flagCFErrato), "");

     // Same check for coniCF, with 1432.
     diagn= "1432";
     codiceCampo11= coniCF;
     if ( !d.getInf().ASSISTENZA  ){
       codiceCampo11= flagCFErrato;
       diagn= "1432";
     } else{
         diagn= "1013";
         codiceCampo11= coniCF;
     }
     
     if(L(coniCF) >0 && !Util.controlloCN(S(coniCF)) && I(flagCFErrato)==0)
       DIA( 16, diagn, restituisciCodiceCampo("XX"+codiceCampo11), S(flagCFErrato), "");

     // Same check for beniCulturaliCF, with 1400.
     diagn= "1400";
     codiceCampo11= beniCulturaliCF;
     if ( !d.getInf().ASSISTENZA  ){
       codiceCampo11= flagCFErrato;
       diagn= "1400";
     } else{
         diagn= "1013";
         codiceCampo11= beniCulturaliCF;
     }
     
           
     if(L(beniCulturaliCF) >0 && !Util.controlloCN(S(beniCulturaliCF))  && I(flagCFErrato)==0)
       DIA( 16, diagn,  restituisciCodiceCampo("XX"+codiceCampo11), S(flagCFErrato), "");
     
     
     // flag di CF errato impostato senza alcun codice fiscale non valido
     if ( (L(sostegnoSocCF)==0||Util.controlloCN(S(sostegnoSocCF)))
           &&
          (L(entiRicercaCF)==0 || Util.controlloCN(S(entiRicercaCF)))
           &&
          (L(ricercaSanCF)==0 || Util.controlloCN(S(ricercaSanCF)))
          &&
          (L(coniCF)==0 || Util.controlloCN(S(coniCF)))
          &&
          (L(beniCulturaliCF)==0 || Util.controlloCN(S(beniCulturaliCF)) )
          
          && I(flagCFErrato)==1 )
     { 
         DIA( 16, "1437",  restituisciCodiceCampo("XX"+flagCFErrato), S(flagCFErrato), "");
     }
  }
}
