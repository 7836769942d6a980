/*
 * Maps the RE, RF, RG, RD and RC quadri to fixed integer sample codes, which getCodice returns for
 * the CodiciCampione contract.
 */
package it.zallavo.entrate.sco.modRNC;

import it.zallavo.entrate.dic.enums2025.CodiciCampione;

public enum RedditiCampioneENC20 implements CodiciCampione {
	COD_QUADRORE(9), 
	COD_QUADRORF(10), 
	COD_QUADRORG(11), 
	COD_QUADRORD(12),
	COD_QUADRORC(14);
	
	private final int codice;
	
	RedditiCampioneENC20(int codice) {
		this.codice = codice;
	}
	
	public int getCodice(){
		return this.codice;
	}

}
