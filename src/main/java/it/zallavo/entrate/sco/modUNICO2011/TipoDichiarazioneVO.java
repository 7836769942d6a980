/*
 * Narrows quadri detection for the VO case. The base result is forced to false when a VA or VL
 * quadro exists and either ASSISTENZA is set or the type box is 0.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

public class TipoDichiarazioneVO extends TipoDichiarazione {

	String  casella_IVA;
	String casella_IVA_base;
		
	public TipoDichiarazioneVO(ContenutoDocumento doc, String quadro, String quadri[], 
		int prog_invio, int num_invio, 
		String casella_tipo_dichiarazione, String casella_integrativa, String casella_IVA, String casella_IVA_base) {
		
		super(doc,quadro,quadri,prog_invio,num_invio,casella_tipo_dichiarazione,casella_integrativa);
		this.casella_IVA = casella_IVA;
		this.casella_IVA_base = casella_IVA_base;
	}

	@Override
	protected boolean verificaEsistenzaQuadri() {
		
		boolean quadro_presente = super.verificaEsistenzaQuadri();
		boolean azzera_quadro = false;
		
		// Example: base true, ASSISTENZA off, type box 1 and VA present, so true is returned.
		if(Costanti.ASSISTENZA || L(casella_tipo_dichiarazione)==0) 
			azzera_quadro = true;
		
		if( (doc.esisteQuadro("VA") || doc.esisteQuadro("VL")) && azzera_quadro ) quadro_presente = false;
		
		return quadro_presente;		
	}

	
}
