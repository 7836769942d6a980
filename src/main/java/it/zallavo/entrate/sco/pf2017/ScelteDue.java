/*
 * Checks one party-choice block whose four field codes are consecutive B numbers starting at
 * primoCampo. For example, primoCampo 10 gives B10 partito, B11 firma, B12 no_scelta and B13
 * anomalia. liquidaComponente first writes firma from the presence of partito, then runs
 * independent checks that emit level-16 diagnostics. ASSISTENZA switches only the no-choice code.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ScelteDue extends Sezione {

  private String partito;
  private String firma;
  private String no_scelta;
  private String anomalia;

  public ScelteDue(Trace d, ContenutoDocumento doc, int primoCampo) {
    super(d, doc, "AN", primoCampo);
    this.partito = "B" + String.valueOf(primoCampo);
    this.firma = "B" + String.valueOf(primoCampo + 1);
    this.no_scelta = "B" + String.valueOf(primoCampo + 2);
    this.anomalia = "B" + String.valueOf(primoCampo + 3);
  }

  @Override
  protected void liquidaComponente() {

    // inizio controlli hardcoded
    // la firma è derivata dalla presenza del partito
    if (doc.esisteCampo(partito)) {
      // This is written before any check, so every later test of firma sees the value derived here
      // and not one taken from the document.
      inserisciCampo(firma, "1");
    } else {
      inserisciCampo(firma, "0");
    }
    
    String diagn= "1512";
    if ( d.getInf().ASSISTENZA  ){
      diagn= "1511";
    }
    // With neither partito nor firma present and no_scelta 0, the diagnostic is 1512, or 1511 in
    // ASSISTENZA.
    if (!doc.esisteCampo(partito) && !doc.esisteCampo(firma) && L(no_scelta) == 0) {
      DIA( 16, diagn, restituisciCodiceCampo("XX"+no_scelta), "", "");
    }
    if (doc.esisteCampo(partito) && L(no_scelta) == 1) {
      DIA( 16, "1513", restituisciCodiceCampo("XX"+no_scelta), "", "");
    }

    // firma 1 without partito gives 1516 unless anomalia is 1 or 3. Partito with firma 0 gives
    // 1515 unless anomalia is 2.
    if (!doc.esisteCampo(partito) && L(firma) == 1 &&  I(anomalia) != 3  && I(anomalia) != 1) {
      DIA( 16, "1516", restituisciCodiceCampo("XX"+firma),"", "");
    }

    if (doc.esisteCampo(partito) && L(firma) == 0 && I(anomalia)!=2) {
      DIA( 16, "1515", restituisciCodiceCampo("XX"+firma),"", "");
    }

    // anomalia 1 con partito presente
    if (doc.esisteCampo(partito) && (I(anomalia)==1 ))
    {
      DIA( 16, "1019", restituisciCodiceCampo("XX"+anomalia),"", "");
    }
    
    // il codice del partito deve essere tra quelli previsti
    UtilizzaRisorsa ur=new UtilizzaRisorsa("partiti_2017");
    // The partito code must exist in the partiti_2017 resource; an unknown code emits 1012 on the
    // partito field.
    if (doc.esisteCampo(partito) && !ur.esisteCodice(S(partito)))
    {
      DIA( 16, "1012", restituisciCodiceCampo("XX"+partito),"", "");
    }  
    
    // All the anomalia checks emit 1019: firma 1 with anomalia 2, partito with anomalia 1 or 3,
    // and no partito with firma 0 and anomalia 2 or 3.
    if(L(firma)==1 && I(anomalia)==2)
    {
      DIA( 16, "1019", restituisciCodiceCampo("XX"+anomalia),S(anomalia), "");
    }
    // verifica criteri di generazione anomalia
    if (doc.esisteCampo(partito)  &&  ((I(anomalia)==3) ||(I(anomalia)==1)) )
    {
      DIA( 16, "1019", restituisciCodiceCampo("XX"+anomalia),S(anomalia), "");
    }
    
    if (!doc.esisteCampo(partito) && L(firma)==0 &&
        ((I(anomalia)==2) ||(I(anomalia)==3) ))
    {
      DIA( 16, "1019", restituisciCodiceCampo("XX"+anomalia),S(anomalia), "");
    }
  }

}
