/*
 * Runs the RO section checks. After the parent computations and parent checks, it goes through
 * each module and rows 1 to 13. It requires columns A02 and B02 when the row holds data, and
 * column 008 when the row holds data but its column 007 is absent. Post-processing runs last.
 */
package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2021.generale.QuadroROGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe di gestione del quadro RO
 * 
 */
public class QuadroRO extends QuadroROGenerale {

  public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    super(d, doc, quadroDaLiquidare, usaWarning);
    this.usaWarning = usaWarning;
  }
  
  
  @Override
  protected void preliquidaComponente() {
    super.preliquidaComponente();
  }
  
  @Override
  protected void liquidaCalcolati() {
    super.liquidaCalcolati();
    
    // inizializza le variabili usate nel programma
    inizializzaVariabili();
  }
   

@Override
protected void liquidaComponente() {

  liquidaCalcolati();

  super.liquidaComponente();
  
  // inizializza le variabili usate nel programma
  inizializzaVariabili();
  String mod = null;
  
  for(int m=1; m<=getNumMaxMod(); m++){
  mod = Util.formNum(8,m);
  // rigaI and riga are fields, not locals, and getRiga maps the row number to the code used in
  // field names.
  for(rigaI=1; rigaI<=13; rigaI++){
  riga = getRiga(rigaI);
  codiceCampo = "RO" + riga + "A02" + mod;
  if(isPresenteDatoNelRigo("RO"+riga, mod )) {
  	       controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA); 
  }

  codiceCampo = "RO" + riga + "B02" + mod;
  if(isPresenteDatoNelRigo("RO"+riga, mod )) {
   controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA); 
  }
  
  codiceCampo = "RO" + riga + "008" + mod;
  
  // Column 007 is read with S(...), as text, unlike the numeric reads used for other columns.
  if(isPresenteDatoNelRigo("RO"+riga, mod ) && checkAssente(S("RO"+riga + "007" + mod))) {
  controllaPresenza(false, codiceCampo, "N1", d.getInf().CONFERMA); 
  }
  }
}
  
postliquida();
super.postliquida();
}

/**
 * Its only step is inizializzaVariabili.
 */
protected void postLiquida(){
    inizializzaVariabili();
}

}
