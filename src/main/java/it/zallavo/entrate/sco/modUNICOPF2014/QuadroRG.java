/*
 * Runs only when ASSISTENZA is set, and compares the MG036 column 1 field with RG036 column 1. A
 * positive RG022 column 5 allows the MG field but requires it to be at least the RG value.
 * Otherwise, the mere presence of the MG field brings code 4127 at BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroRG extends Quadro
{
	protected void preliquidaComponente()
	{
  	inserisciCampo("RG01200100000001",0.0);
    inserisciCampo("RG02400100000001",0.0);
    inserisciCampo("RG02500100000001",0.0);
    inserisciCampo("RG02800200000001",0.0);
    inserisciCampo("RG03100100000001",0.0);
    inserisciCampo("RG03400100000001",0.0);
	}

	protected void liquidaComponente()
	{
		if (d.getInf().ASSISTENZA)
    {
		
			boolean rideterminazioneAcconti=false;
			long c1;		
			
			c1 = L("RG02200500000001");
			
			// A zero or negative value leaves the flag false, so the presence check below runs
			// instead of the comparison.
			if(c1>0)
				rideterminazioneAcconti = true;
			
   		long calcolato=0;
		
    	
  		String codice;
    	String codice_originario;

    	codice="MG03600100000001";
    	codice_originario = "R"+codice.substring(1);
	    
			if(!rideterminazioneAcconti)
	    {
	    	if(doc.esisteCampo(codice))
	        DIA(d.getInf().BLOCCANTE_NO_BP,"4127",
	            codice,S(codice),
	                  "",d.getInf().getNomeModello(),
	                  new String[] {codice_originario},
	                  "4196");
	    }
	    else
	    {
			calcolato=L(codice_originario);
			// Equal values pass; for example, MG 200 against RG 350 gives code 4184 with the RG
			// value 350 passed along.
			if (L(codice) < calcolato)
		      	DIA(d.getInf().BLOCCANTE_NO_BP,"4184",
		            codice,S(codice),Util.format(calcolato),
		                  d.getInf().getNomeModello(),
		                  new String[] {codice_originario, codice_originario },
		                  "4198");
			
			}
	    
    }
	}
	public QuadroRG(Trace d,ContenutoDocumento doc,
			String quadroDaLiquidare)
	{
		super(d,doc,"RG",quadroDaLiquidare);		
	}
}
