/*
 * Public mutable settings shared through the Inf reference: flags defaulting to false, dates, a
 * model year and two ten-entry float tables of rates.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.liquidatori2012.Inf;

public class InfUnico extends Inf {
	
	public boolean CONSOLIDATO= false;
	public boolean TRASPARENZA = false;
	public int TRUST;
	
	public boolean ADDIZIONALE_IRES = false;

	
	public String DATA_INIZIO;
	public String DATA_FINE;
	
	
	public int ANNO_MODELLO;
		
	public float[] aliquote  = new float[] {36,34,33,33,33,33,27.5f,27.5f,27.5f,27.5f};
	public float[] aliquote_addizionale = new float[] {36,34,33,33,33,33,33,34,34,38};
	
	public boolean studi = false;
	public boolean parametri = false;
			

}
