/*
 * Replaces the farm-income check of RedditoAttivitaAgricole. RD014001 is computed as RD011001 plus
 * RD012002. The shares in RD015001, RD015002 and RD015003 must not exceed the income still left,
 * RD015004 must cover their sum, and RD016001 is derived from RD014001 minus RD015004 through
 * getValoreSePositivo. Every diagnostic is blocking.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.RedditoAttivitaAgricole;

public class RedditoAttivitaAgricoleENC extends RedditoAttivitaAgricole {

	public RedditoAttivitaAgricoleENC(Trace d,ContenutoDocumento doc) {
		super(d,doc);
		
	}

	protected void controllaRedditoPerdita(){
		String codice = "RD01400100000001";
		long calcolato =  L("RD01100100000001")+L("RD01200200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		
		// The share for RD015001 is 80% of RD014001, or 100% when B66 is 3. Example: RD014001 =
		// 10000 gives a cap of 8000, or 10000 with B66 = 3. A negative RD014001 gives a cap of 0.
		double percentuale = 0.8;
		if (I("B66")==3) {
			percentuale =1;
		}	
		
		//nominativo
		codice = "RD01500100000001";
		calcolato = Math.round(L("RD01400100000001")*percentuale);
		if (calcolato <0 ) {
			calcolato =0;
		}
		if (L(codice)>calcolato) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5327", codice, S(codice),calcolato);
			
		//soc trasparente   
		codice = "RD01500200000001";
		// Each later cap is the income left after the earlier shares, floored at 0. Example: 10000
		// − 8000 leaves 2000 for RD015002.
		calcolato = L("RD01400100000001")-L("RD01500100000001");
		if (calcolato <0) {
		  calcolato =0;
		}
		if (L(codice)>calcolato) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5328", codice, S(codice),calcolato);
			
		//associazione  
		codice = "RD01500300000001";
	    calcolato =  L("RD01400100000001")-L("RD01500100000001")-L("RD01500200000001");
		if (calcolato <0) {
			 calcolato =0;
	    }
		if (L(codice)>calcolato) 
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5329", codice, S(codice),calcolato);
			
		// non inferiore alla somma di RD015001, RD015002 e RD015003
		codice = "RD01500400000001"; 
	    // Raises 5330 when RD015004 is below RD015001 + RD015002 + RD015003.
	    calcolato= L("RD01500100000001")+L("RD01500200000001")+L("RD01500300000001");
	    if (L(codice)<calcolato)   
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5330", codice, S(codice),calcolato);
			
		// se positivo  
		codice = "RD01600100000001";
		calcolato = getValoreSePositivo(L("RD01400100000001")-L("RD01500400000001")) ;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		
	}
}
