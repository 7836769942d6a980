/*
 * Computes the RQ row starting at primaRiga, in the first module only. Column 3 is a rate derived
 * from the ratio of column 1 to column 2, and columns 4, 6 and 7 are derived from it and from
 * column 5. Column 8 is checked against RV066005 summed over every RV module. A net amount goes to
 * SezioneImpostaDebitoCredito for columns 11 and 12, and column 14 is capped by column 13. Each
 * computed value is inserted before later steps read it back with D or L, so the order of the
 * blocks matters.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneAddizionaleIdrocarburi extends Sezione
{
    
   protected void liquidaComponente()
   {
      String modulo = "";
      String riga = Util.formNum(3, primaRiga);
      String codice = quadro+riga+"003"+"00000001";
      double calcolato = 0d;
      double incidenza = 0d;
      // incidenza stays 0 when column 1 is zero, and in that case column 2 is never used as a
      // divisor.
      if (D(quadro+riga+"001"+"00000001") != 0d)
    	  incidenza = D(quadro+riga+"001"+"00000001") / D(quadro+riga+"002"+"00000001");
      
      // Il campo RQxxx003 ha valore minimo zero.
      
      if (doc.dich.esisteCampo(quadro+riga+"002"+"00000001")) {
    	  // Example: column 1 = 30 and column 2 = 1000 give incidenza 0.03, so the rate is 19 − 3
    	  // = 16.00. If column 2 is absent, the rate stays 0.
    	  calcolato = Util.arrotondaDecimali(19d - (incidenza * 100d) , 2);
      }

      // A ratio above 0.19 would make the rate negative, so it is floored at 0.
      if (calcolato < 0d)
    	  calcolato = 0d;
      
      inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
      
      // A difference of up to 1 between the stored and computed rate is tolerated.
      if (Math.abs(D(codice) - calcolato) > 1) 
          DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
      
      
      codice = quadro+riga+"004"+"00000001";
      // Uses the column 3 value just inserted, divided by 100 as a percentage: 1000 × 16 / 100 =
      // 160.
      calcolato = D(quadro+riga+"002"+"00000001") * D(quadro+riga+"003"+"00000001") / 100;
      inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
      controllaMoltiplicazione( codice, calcolato, ((InfRedditi)d.getInf()).CONFERMA);
      
      
      codice = quadro+riga+"006"+"00000001";
      // Example: column 5 = 10000 gives 58.
      calcolato = D(quadro+riga+"005"+"00000001") * 0.0058;
      inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
      controllaMoltiplicazione( codice, calcolato, ((InfRedditi)d.getInf()).CONFERMA);
      
      codice = quadro+riga+"007"+"00000001";
      // Column 7 is the smallest of column 4, column 6 and 4% of column 2. With 160, 58 and 40 the
      // result is 40.
      calcolato = Math.min(D(quadro+riga+"004"+"00000001"), D(quadro+riga+"006"+"00000001"));
      calcolato = Math.min(calcolato, D(quadro+riga+"002"+"00000001") * .04);
      inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
      controllaMoltiplicazione( codice, calcolato, ((InfRedditi)d.getInf()).CONFERMA);
      
      codice = quadro+riga+"008"+"00000001";
      calcolato = 0d;
      
      // The module count comes from the RV quadro because the summed field is RV066005.
      int numMaxMod = doc.dich.maxModuliDaQuadro("RV");

	      for(int indmod = 1; indmod <= numMaxMod; indmod++)
	      {
	          modulo=Util.formNum(8,indmod);
	          calcolato += D("RV066005"+modulo);
	      }
	       
         	 if (L(codice) < calcolato)
         		 DIA(((InfRedditi)d.getInf()).CONFERMA, "5630", codice.substring(0, 8), S(codice), calcolato);
        		
        		 
      // The net is col7 − col8 + col9 − col10; it is rounded before being passed on for columns 11
      // and 12.
      calcolato = L(quadro+riga+"007"+"00000001") - L(quadro+riga+"008"+"00000001") + L(quadro+riga+"009"+"00000001") - L(quadro+riga+"010"+"00000001");
      Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro+riga+"011"+"00000001", quadro+riga+"012"+"00000001", Math.round(calcolato));
      sez.liquida();
      
      codice = quadro+riga+"014"+"00000001";
      calcolato = L(quadro+riga+"013"+"00000001");

      // Column 14 is limited by column 13 only when column 13 is positive.
      if (calcolato > 0 && L(codice) > calcolato) 
          DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5631", codice, S(codice), calcolato);
   }

   
   
   public SezioneAddizionaleIdrocarburi(Trace d, ContenutoDocumento doc, int primaRiga)
   {
      super(d, doc, "RQ", primaRiga);
   }

}
