/*
 * Cross-checks CS row 1 of module 1 against the CN row 2 total plus MF row 11 when Inf.MONDIALE is
 * set, or plus NF row 12 otherwise, with blocking messages. Under ASSISTENZA it also checks
 * CN006001 against the smaller of CN005001 and a rounded 19% share of MX or NX plus CS017008.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.QuadroRiepilogativo;

public class QuadroCX extends QuadroRiepilogativo {

  protected void liquidaComponente() {
      long calcolato=0;
      long somma=0;
      double calcolatoCN=0;
      String codice="CS00100800000001";
      //controllo uguaglianza tra CS001001+CS001008 e CN002001+MF011001/NF012001
      calcolato=L("CS00100100000001")+L("CS00100800000001");
      if(Inf.MONDIALE) somma=L("CN00200100000001")+L("MF01100100000001");
      else somma=L("CN00200100000001")+L("NF01200100000001");
      if(L("CS00100100000001")>somma)
    	  DIA(Costanti.BLOCCANTE_NO_BP,"5737","CS00100100000001",S("CS00100100000001"),somma-L("CS00100800000001"));
      if(calcolato!=somma) DIA(Costanti.BLOCCANTE_NO_BP,"5737",codice,S(codice),somma-L("CS00100100000001"));
      codice="CS00100200000001";
      if(L(codice)<L("CS00100100000001"))
	  	   //CS001002... non deve essere inferiore a CS001001... DIA bloccante
	     DIA(Costanti.BLOCCANTE_NO_BP,"1401",codice,S(codice),L("CS00100100000001"));
      if(Costanti.ASSISTENZA){
    	  if(Inf.MONDIALE)
    		  calcolatoCN=Math.min(Math.round(D("MX00100400000001")*0.19+D("CS01700800000001")),D("CN00500100000001"));
    	  else
    		  calcolatoCN=Math.min(Math.round(D("NX00700100000001")*0.19+D("CS01700800000001")),D("CN00500100000001"));
    	  if(L("CN00600100000001")!=calcolatoCN)
    		  DIA(Costanti.BLOCCANTE_NO_BP,"4632","","","");
      }
  }
  public QuadroCX(ContenutoDocumento doc, String quadroDaLiquidare) {
    super(doc, "CX",quadroDaLiquidare);
  }
}
