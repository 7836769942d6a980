/*
 * Runs the RL section checks on the document's fields. After the parent computations and parent
 * checks, it goes through each module from 1 to getNumMaxMod() and checks rows 001 and 002. It
 * then checks the row 003 to 016 totals in the first-module fields against values computed from
 * other fields. Post-processing runs last. Every check reads the shared codiceCampo and calcolato
 * fields, so each pair is set just before its call.
 */
package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2021.generale.QuadroRLGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe di gestione del quadro RL
 * 
 */
public class QuadroRL extends QuadroRLGenerale {

  public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    super(d, doc, quadroDaLiquidare,usaWarning);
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

  // liquidaCalcolati runs the parent computation and then inizializzaVariabili, and it does both
  // before the parent's own checks in super.liquidaComponente().
  liquidaCalcolati();

  super.liquidaComponente();
  
  // inizializza le variabili usate nel programma
  inizializzaVariabili();
  String mod = null;
  
  // mod is the suffix that Util.formNum(8,m) builds from the module number. It is appended to a
  // row and column code to address one field of that module.
  for(int m=1; m<=getNumMaxMod(); m++){
  mod = Util.formNum(8,m);
  	codiceCampo = "RL001001" + mod;
    // Column 001 is required only when row RL001 holds data in this module, so empty rows raise
    // nothing.
    if(isPresenteDatoNelRigo("RL001", mod)) {
  	controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP); 
    }

  codiceCampo = "RL002001" + mod;
   if(isPresenteDatoNelRigo("RL002", mod)) {
  	controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP); 
   }	
  codiceCampo = "RL002003" + mod;
  
  // The bound for column 003 is column 002 of the same row and module, passed through sePositivo
  // and round.
  calcolato = round(sePositivo(D("RL002002" + mod)));
  controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7185", d.getInf().BLOCCANTE_NO_BP);  	
  }//Fine ciclo quadri

  codiceCampo = "RL00300200000001";
  // Row 003 totals come from sum(...) over column codes, not from single fields: column 002 is set
  // from the RL001 and RL002 column 002 sums.
  calcolato = round(sePositivo(sum("RL001002")+sum("RL002002")));
  controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7186", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL00300300000001";
  calcolato = round(sePositivo(sum("RL002003")));
  controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7187", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL00500200000001";
  // Rows 005, 006 and 009 to 013 share one rule: column 002 is bounded by column 001 of the same
  // row.
  calcolato = round(sePositivo(D("RL00500100000001")));
  controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7188", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL00600200000001";
  calcolato = round(sePositivo(D("RL00600100000001")));
  controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7189", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL00900200000001";
  calcolato = round(sePositivo(D("RL00900100000001")));
  controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7190", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL01000200000001";
  calcolato = round(sePositivo(D("RL01000100000001")));
  controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7191", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL01100200000001";
  calcolato = round(sePositivo(D("RL01100100000001")));
  controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7192", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL01200200000001";
  calcolato = round(sePositivo(D("RL01200100000001")));
  controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7193", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL01300200000001";
  calcolato = round(sePositivo(D("RL01300100000001")));
  controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7194", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL01400100000001";
  // The column 001 total includes rows 007 and 008, which have no column 002 check. For example,
  // row 005 at 100, row 007 at 50 and the rest at 0 give 150.
  calcolato = round(sePositivo(D("RL00500100000001")+D("RL00600100000001")+D("RL00700100000001")+D("RL00800100000001")
			 +D("RL00900100000001")+D("RL01000100000001")+D("RL01100100000001")+D("RL01200100000001")
			 +D("RL01300100000001")));
  controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7195", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL01400200000001";
  // The column 002 total leaves out rows 007 and 008, matching the rows bounded above.
  calcolato = round(sePositivo(D("RL00500200000001")+D("RL00600200000001")+D("RL00900200000001")+D("RL01000200000001")
				 +D("RL01100200000001")+D("RL01200200000001")+D("RL01300200000001")));
  controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7196", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL01500100000001";
  // Row 015 is the first row 014 total minus the second, read as they stand at this point. For
  // example, 150 and 80 give 70.
  calcolato = round(sePositivo(D("RL01400100000001")-D("RL01400200000001")));
  controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7197", d.getInf().BLOCCANTE_NO_BP); 
  
  codiceCampo = "RL01600100000001";
  calcolato = round(sePositivo(D("RL01400100000001")));
  // Unlike the other checks in this method, this one is raised as CONFERMA rather than
  // BLOCCANTE_NO_BP.
  controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7198", d.getInf().CONFERMA); 
  
 

// Post-processing of this class and then of the parent run after every check above.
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
