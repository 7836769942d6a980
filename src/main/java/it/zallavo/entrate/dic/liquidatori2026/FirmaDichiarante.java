/*
 * Forces the declarant's signature field to "1", then confirms it reads back as nonzero.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class FirmaDichiarante extends Sezione {

	private String firma;
	
	public FirmaDichiarante(Trace trace, ContenutoDocumento doc, String quadro, String firma) {
		super(trace, doc, quadro);
		this.firma = firma;
	}

	@Override
	protected void liquidaComponente() {
		//forza valore a 1
		inserisciCampo(firma, "1");
		
		// This runs after the forced write, so 1310 is raised only if the field still reads as
		// zero.
		if (L(firma) == 0)
			DIA(d.getInf().CONFERMA, "1310", restituisciCodiceCampo("XX" + firma), "");
	}
	
}
