/*
 * Runs the RM section checks. For each module it walks rows 1 to 4: it requires columns 001 and
 * 002, checks the column 003 rate against a range built from the B12, B18, B19 and B20 fields and
 * the RN fields, and checks columns 004 to 006 as derived amounts. It then checks the row 005
 * balances, which depend on B18, B19 and B12. A second pass over rows 11 and 12 expects a rate of
 * 11 and checks the amounts derived from it. The shared codiceCampo and calcolato fields are set
 * just before each check call.
 */
package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2021.generale.QuadroRMGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe di gestione del quadro RM
 * 
 */
public class QuadroRM extends QuadroRMGenerale {

  public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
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

  liquidaCalcolati();

  super.liquidaComponente();
  
  // inizializza le variabili usate nel programma
  inizializzaVariabili();
  String mod = null;
  
  for(int m=1; m<=getNumMaxMod(); m++){
    mod = Util.formNum(8,m);
	 for(rigaI=1; rigaI<=4; rigaI++){
       riga = getRiga(rigaI);
       codiceCampo = "RM" + riga + "001" + mod;
     // Column 001 is required only when the row has data and its column 007 is absent.
     if(isPresenteDatoNelRigo("RM"+riga, mod ) && checkAssente(L("RM"+riga + "007" + mod))) {
       controllaPresenza(false, codiceCampo, "CF", d.getInf().CONFERMA); 
     }

     codiceCampo = "RM" + riga + "002" + mod;
   
     if(isPresenteDatoNelRigo("RM"+riga, mod )) {
  	   controllaPresenza(false,codiceCampo,"NP",d.getInf().CONFERMA);
       
     }
    
  /*Considerati i campi B18 e B19
   */
    
     codiceCampo = "RM" + riga + "003" + mod;
     
     // The average rate is RN009 column 001 as a percentage of RN006 column 011, and 0 when the
     // divisor is 0. It is recomputed for each row but depends only on the RN fields. For example,
     // 240 over 1000 gives 24.
     final double ALIQUOTA_MEDIA = D("RN00601100000001") != 0
         ? D("RN00900100000001") / D("RN00601100000001") * 100 : 0;
     
     double ADD_IRES = 0.0;
     // A B20 value above 0 adds 3.5 points to both range bounds.
     if(D("B20") > 0) {
       ADD_IRES = 3.5;
     }
       
     // max keeps ALIQUOTA1 at 24 or more. With an average of 20, it stays 24.
     double ALIQUOTA1 = max(24,ALIQUOTA_MEDIA);
     double ALIQUOTA2 = 24;
      
     // The else if binds to the inner if, so both branches need row data. With B18 and B19 absent
     // and B12 passing range(0,1), the lower bound is ALIQUOTA1 when RN007 is present and 24
     // otherwise. With B18 present it is 24. The upper bound is the lower bound plus 10.5, so 24
     // with B20 above 0 gives 27.5 to 38.
     if(isPresenteDatoNelRigo("RM"+riga, mod ))
       if(checkAssente(L("B18")) && checkAssente(L("B19")) && range(D("B12"), 0, 1)) {
         if(checkPresente(D("RN00700100000001"))) {
           controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC", "7199", d.getInf().CONFERMA, new double[] {ALIQUOTA1+ADD_IRES, ALIQUOTA1+ADD_IRES+10.5});
         }else{
           controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC", "7199", d.getInf().CONFERMA, new double[] {ALIQUOTA2+ADD_IRES, ALIQUOTA2+ADD_IRES+10.5});
         }
       }else if (checkPresente(L("B18"))) {
         controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC", "7199", d.getInf().CONFERMA, new double[] {ALIQUOTA2+ADD_IRES, ALIQUOTA2+ADD_IRES+10.5});
     }
     
     codiceCampo = "RM" + riga + "004" + mod;
     // Column 004 is column 002 times column 003 divided by 100. For example, 10000 at 27.5 gives
     // 2750.
     if(checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2, 3) && isPresenteDatoNelRigo("RM"+riga, mod )) {
       calcolato= round(sePositivo(D("RM"+riga + "002" + mod) * D("RM"+riga + "003" + mod)/100));
       controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "7200",d.getInf().CONFERMA, true);  
     }
     
     codiceCampo = "RM" + riga + "005" + mod;
     // Column 005 is bounded by column 004, and column 006 is column 004 minus column 005. Both
     // use the same B19 and B12 condition but have no row-data test.
     if(checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2, 3)) {
       calcolato= round(sePositivo(D("RM"+riga + "004" + mod)));
       controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "7201", d.getInf().CONFERMA); 
     }
     
     codiceCampo = "RM" + riga + "006" + mod;
     if(checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2, 3)) {
       calcolato= round(sePositivo(D("RM"+riga + "004" + mod) - D("RM"+riga + "005" + mod)));
       controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "7202",d.getInf().CONFERMA); 
     }
    
     
    } //Fine ciclo righe campi
   } //Fine ciclo quadri

  codiceCampo = "RM00500100000001";
  // Column 001 of row 005 totals column 006 of rows 1 to 4.
  calcolato = round(sePositivo(sum("RM001006") + sum("RM002006") + sum("RM003006") + sum("RM004006")));
  controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7203", d.getInf().CONFERMA); 
  
  
  codiceCampo = "RM00500500000001";
  // The B18 branch below is a separate if. It also subtracts the RS075 and RS076 column 008 and
  // 009 sums and uses code 7205.
  if(checkAssente(L("B18")) && checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2, 3)) {
    calcolato = round(sePositivo(D("RM00500100000001") - D("RM00500200000001") + D("RM00500300000001") - D("RM00500400000001")));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7204", d.getInf().CONFERMA); 
  }if(checkPresente(L("B18"))) {
    
    calcolato = round(sePositivo(D("RM00500100000001") - D("RM00500200000001") + D("RM00500300000001") - D("RM00500400000001") - sum("RS075008") - sum("RS075009") - sum("RS076008") - sum("RS076009")));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7205", d.getInf().CONFERMA); 
  }
  
  codiceCampo = "RM00500600000001";
  if(checkAssente(L("B18")) && checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2, 3)) {
    // Column 006 is built from the same balance as column 005 through seNegativo, abs and
    // sePositivo.
    calcolato= round(sePositivo(abs(seNegativo(D("RM00500100000001") - D("RM00500200000001") + D("RM00500300000001") 
                - D("RM00500400000001")))));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7206", d.getInf().CONFERMA); 
  }else if(checkPresente(L("B18")) ){
    calcolato= round(sePositivo(abs(seNegativo(D("RM00500100000001") - D("RM00500200000001") + D("RM00500300000001") 
               - D("RM00500400000001") -sum("RS075008") - sum("RS075009") -sum("RS076008") - sum("RS076009")))));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7207", d.getInf().CONFERMA); 
  }else {
    // When neither condition holds, column 006 goes through controllaAssenzaEIns.
    controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
  }
  
  
  for(int m=1; m<=getNumMaxMod(); m++){
    mod = Util.formNum(8,m);
	for(rigaI=11; rigaI<=12; rigaI++){
      riga = getRiga(rigaI);
      codiceCampo = "RM" + riga + "002" + mod;
      if(isPresenteDatoNelRigo("RM"+riga, mod )) {
        // When the row has data, the rate in column 002 is expected to equal exactly 11.
        calcolato = 11;
        controllaUguaglianzaEIns(false,codiceCampo,"PC", calcolato,"7209",d.getInf().CONFERMA);
      }
      codiceCampo = "RM" + riga + "003" + mod;
      // Columns 003 and 005 are checked even for rows without data. Column 003 is column 001 times
      // column 002 divided by 100, so 5000 at 11 gives 550. Column 005 is column 003 minus column
      // 004.
      calcolato= round(sePositivo(D("RM"+riga + "001" + mod) * D("RM"+riga + "002" + mod)/100));
      controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "7210",d.getInf().CONFERMA, true); 
    
        codiceCampo = "RM" + riga + "005" + mod;
        calcolato= round(sePositivo(D("RM"+riga + "003" + mod) - D("RM"+riga + "004" + mod)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "7211",d.getInf().CONFERMA); 
    }//Fine ciclo righe campi
  }//Fine ciclo quadri

  
  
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
