/*
 * Raises diagnostic 5719 at the BLOCCANTE_NO_BP level when both the national and the worldwide box
 * hold zero, so at least one must be set.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class NazionaleMondiale extends Sezione {
	private String nazionale;
	private String mondiale;
	
	public NazionaleMondiale(Trace d, ContenutoDocumento documento,
				String quadroPadre,
				String nazionale,
				String mondiale)
	{
		super(d, documento, quadroPadre);	
		this.nazionale = nazionale;
		this.mondiale = mondiale;
	}
	
	@Override
	protected void liquidaComponente() {
		
		if (I(this.nazionale) == 0 && I(this.mondiale) == 0)
			DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP,
				"5719","XXB","","");	
	}

}
