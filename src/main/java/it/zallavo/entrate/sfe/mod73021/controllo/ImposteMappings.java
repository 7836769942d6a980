/*
 * Holds three document field codes, for credit, balance and second instalment. Each code is "PL"
 * plus Util.formNum(3, n), a three-character part and Codice.creaModulo(1). The constructor flag
 * picks between two sets of numbers, and the setters let callers replace any code afterwards.
 */
package it.zallavo.entrate.sfe.mod73021.controllo;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaConguaglio;

public class ImposteMappings implements Costanti730, RigaConguaglio {

	
	/**
	 * @param senzaSostituto
	 */
	public ImposteMappings(boolean senzaSostituto) {
		// Field initializers run before this body, so the 163/161 codes are built first and then
		// overwritten: with senzaSostituto true, credito uses 164 instead of 163, and saldo and
		// secondo acconto use 162 instead of 161.
		if (senzaSostituto) {
			this.codCredito = "PL" + Util.formNum(3, 164) + "001" + Codice.creaModulo(1); 
			
			this.codSaldo =  "PL" + Util.formNum(3, 162) + "001" + Codice.creaModulo(1);
			this.codSecondoAcconto = "PL" + Util.formNum(3, 162) + "002" + Codice.creaModulo(1); 

		}
	}

	private String codCredito = "PL" + Util.formNum(3, 163) + "001" + Codice.creaModulo(1); 
	private String codSaldo =  "PL" + Util.formNum(3, 161) + "001" + Codice.creaModulo(1);
	/**
	 * Balance and second instalment share the same number and differ only in 001 versus 002.
	 */
	private String codSecondoAcconto = "PL" + Util.formNum(3, 161) + "002" + Codice.creaModulo(1); 
	
	
	/**
	 * @return the codCredito
	 */
	public String getCodCredito() {
		return codCredito;
	}
	/**
	 * @param codCredito the codCredito to set
	 */
	public void setCodCredito(String codCredito) {
		this.codCredito = codCredito;
	}
	/**
	 * @return the codSaldo
	 */
	public String getCodSaldo() {
		return codSaldo;
	}
	/**
	 * @param codSaldo the codSaldo to set
	 */
	public void setCodSaldo(String codSaldo) {
		this.codSaldo = codSaldo;
	}
	/**
	 * @return the codSecondoAcconto
	 */
	public String getCodSecondoAcconto() {
		return codSecondoAcconto;
	}
	/**
	 * @param codSecondoAcconto the codSecondoAcconto to set
	 */
	public void setCodSecondoAcconto(String codSecondoAcconto) {
		this.codSecondoAcconto = codSecondoAcconto;
	}
	

}
