package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * RP section: RP047 col 2 is the sum of col 2 of rows 1 to 46 across all modules. RN017 col 2
 * copies it.
 */
public class QuadroRP extends Quadro {
	
	protected void liquidaComponente(){
		// RP047 = totale colonna 2 dei righi di tutti i moduli compilati
		 long RP47Calc = 0;
				
		// RP047
		this.inserisciCampo("RP04700200000001", 0.0);
		long valoreCol2=0;
		long calcolato=0;
		//tutti i moduli
		for(int indmod=1;indmod<=this.getNumMaxMod();indmod++){
			String modulo=Util.formNum(8,indmod);
			
			
		    // controllo tutti i righi
			for(int indRiga=1;indRiga<47;indRiga++){				
				String rigaCorrente=Util.formNum(3,indRiga);
								
				// segnalo quando la colonna 1 è compilata e la colonna 2 è a zero
				if (  doc.esisteCampo(quadro+rigaCorrente+"001"+modulo)  && L(quadro+rigaCorrente+"002"+modulo)==0 ) {					    
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", quadro+rigaCorrente+"002"+modulo,"","");									
				}
				
				String codice =quadro+rigaCorrente+"002"+modulo;
				valoreCol2 = L(codice);
				calcolato+= valoreCol2;
				
				// Same sum as calcolato. Only RP47Calc is used afterwards.
				RP47Calc+= L(quadro+rigaCorrente+"002"+modulo);
				
			}		
			
		}	
		inserisciCampo("RP04700200000001", RP47Calc);
		
		// 1018: il valore di RP047 colonna 2 deve corrispondere al totale calcolato
		if(L("RP04700200000001")!=RP47Calc)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RP04700200000001", S("RP04700200000001"), RP47Calc);  
												
		
	}	
	
	
	
	public QuadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RP", quadroDaLiquidare);
	}
}
