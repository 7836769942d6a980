/*
 * Cross-checks an ISA box against the isa flag given at construction. It raises diagnostic 1329
 * when L of the box is 1 but isa is false, and 1313 when L is 0 but isa is true; other values
 * raise nothing.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class CasellaISA extends Sezione {
	private String casellaISA;
	private boolean isa;
	
	public CasellaISA(Trace d, ContenutoDocumento doc, String quadro,String casellaISA, boolean isa) {
		super(d,doc,quadro);
		this.casellaISA = casellaISA;
		this.isa = isa;
	}
	
	@Override
	protected void liquidaComponente() {
		
		String codice = casellaISA;
		
		if (L(codice)==1 && isa==false)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1329", restituisciCodiceCampo("XX"+codice), S(codice));
		
		if (L(codice)==0 && isa==true)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1313", restituisciCodiceCampo("XX"+codice), S(codice));
	}
	

}
