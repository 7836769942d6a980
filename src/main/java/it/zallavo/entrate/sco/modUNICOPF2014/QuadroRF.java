/*
 * Runs only when ASSISTENZA is set, and compares the MF101 column 1 field with its RF counterpart.
 * Row 55 is scanned as code/amount column pairs. If any pair has code 28 with a positive amount,
 * the MF value must not fall below the RF value. If no pair qualifies, any MF field that is
 * present gets code 4127 at BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroRF extends Quadro
{

	public QuadroRF(Trace d,ContenutoDocumento doc,String quadroDaLiquidare)
	{	
		super(d,doc,"RF", quadroDaLiquidare);
	}

  @Override
	protected void preliquidaComponente()
	{
  	inserisciCampo("RF03200100000001",0.0);
    inserisciCampo("RF05600100000001",0.0);
    inserisciCampo("RF05700100000001",0.0);
    inserisciCampo("RF06000200000001",0.0);
    inserisciCampo("RF06300100000001",0.0);
    inserisciCampo("RF10100100000001",0.0);
	}
  
	protected void liquidaComponente() 
	{
  	if (d.getInf().ASSISTENZA)
  	{    			    	 
  		boolean rideterminazioneAcconti = false;
  		
  		int nRiga = 55;
  		int nColonna_totale=41;
  		
  		String codice;
  		String importo;
  		
  		// nColonna_totale/2 is 20 by integer division, so pairs (1,2) through (39,40) are read and
  		// column 41 never is.
  		for (int i=0; i<nColonna_totale/2; i++)
  		{
  			String co = "RF"+Util.formNum(3,nRiga);
  			
  			codice = co+Util.formNum(3,(2*i+1))+"00000001";
  			importo = co+Util.formNum(3,(2*i+2))+"00000001";
  			
  			if (L(codice)==28 &&  L(importo)>0)
  				rideterminazioneAcconti = true;
  		}
	  
      long calcolato=0;
      String codice_originario;
      codice="MF10100100000001";
      // Swaps the leading M for R, turning MF10100100000001 into RF10100100000001.
      codice_originario = "R"+codice.substring(1);
      
      if(!rideterminazioneAcconti)
      {
      	if(doc.esisteCampo(codice))
          DIA(d.getInf().BLOCCANTE_NO_BP,"4127",
              codice,S(codice),
                    "",d.getInf().getNomeModello(),
                    new String[] {codice_originario},
                    "4196");
      	return;
      }
      else
      {
      	calcolato=L(codice_originario);
      	// For example, MF 800 against RF 1000 gives code 4184 with 1000 passed along; 1000 or more
      	// passes.
      	if (L(codice) < calcolato)
	      	DIA(d.getInf().BLOCCANTE_NO_BP,"4184",
	            codice,S(codice),Util.format(calcolato),
	                  d.getInf().getNomeModello(),
	                  new String[] {codice_originario, codice_originario },
	                  "4198");
      }
	   }
  }
}
