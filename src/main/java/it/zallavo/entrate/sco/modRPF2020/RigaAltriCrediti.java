/*
 * Checks a declared credit in one row and column against credits gathered from the CR, RH, RF, RG,
 * RS and RL quadri, net of a credit passed in from another quadro. For LM the computed amount is
 * capped at tetto and never stored; for any other quadro it is stored in the field before the
 * comparison.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaAltriCrediti extends Riga 
{
    private String codice;
    private long credito_altro_quadro;
    private long tetto;
    int rc;
    
    public RigaAltriCrediti(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc)
    {
       // Without a cap tetto is 0, so on LM the computed amount becomes 0 and any positive
       // declared value raises 4651.
       this(d,doc,quadro,_nRiga,_nColonna,credito_altro_quadro,rc,0);
    }
        
    public RigaAltriCrediti(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc, long tetto)
    {
        super(d, doc, quadro, _nRiga);
        // Codes are quadro, row, column, then module 1; the first eight characters are what
        // diagnostics report.
        codice = quadro + Util.formNum(3, _nRiga) + Util.formNum(3, _nColonna) + "00000001";
        this.credito_altro_quadro = credito_altro_quadro;
        this.tetto = tetto;
        this.rc = rc;
    }

    @Override
    protected void liquidaComponente()
   {
      long calcolato = L("CR00800100000001") + L("RH02000200000001") + L("RF10200400000001") + L("RG03700400000001") - credito_altro_quadro;
      int m,numMaxMod;
      
      for (m=1; m<=doc.getMaxModulo("CR"); m++)
      {
    	  String modulo = Util.formNum(8, m);
    	  // CR031002 counts only in modules whose CR031001 is 2.
    	  if (L("CR031001"+modulo)==2)
    		  calcolato += L("CR031002"+modulo);
      }

      numMaxMod = doc.dich.maxModuliDaQuadro("RS");	
   	  for(int indmod=1;indmod<=numMaxMod;indmod++)
      {
    	  String modulo = Util.formNum(8, indmod);
    	  calcolato = calcolato + L("RS021008"+modulo) + L("RS021009"+modulo) + L("RS022008"+modulo) + L("RS022009"+modulo);
      }
	  
   	  numMaxMod = doc.dich.maxModuliDaQuadro("RL");
      for(int indmod=1;indmod<=numMaxMod;indmod++){
    	  String modulo = Util.formNum(8, indmod);
    	  calcolato += L("RL004007"+modulo);
      }
      String diagn = "4650";
      if(quadro.equals("LM"))
         diagn = "4651";
      
      if(calcolato<0)
         calcolato = 0;
      
      if (quadro.equals("LM")) {
          if (!d.getInf().ASSISTENZA) {
              // Outside assistance mode a declared value above tetto is blocking (1027), checked
              // before the cap is applied.
              if(D(codice) > tetto)
                  DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),calcolato);  
          }
          if (calcolato > tetto)
              calcolato = tetto;
      } else
    	  inserisciCampo(codice,calcolato);
      
      // For LM the declared field is compared with the capped amount: with tetto 500 and computed
      // 800, a declared 600 raises 4651.
      if(L(codice)>calcolato)                            
         DIA(rc, diagn, codice.substring(0,8),S(codice),calcolato);
                
   }
}
