/*
 * Checks credit rows of quadro RS in module 00000001. RS088 column 002 must equal RS086 minus
 * RS087, floored at zero. RS089 and RS090 must not exceed 0.5% and 5% of RS091, each limit plus
 * one.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneCrediti extends Sezione {

	public SezioneCrediti (Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}
	
	protected void liquidaComponente() {
		// verifica credito residuo
		String codiceCampo = "RS088002" + "00000001";
		// Inputs of 1000 and 1200 give 0, not -200; the value is inserted before the blocking
		// equality check.
		long comodo = Math.max(0, L("RS086002" + "00000001") - L("RS087002" + "00000001"));
		inserisciCampo(codiceCampo, comodo);
		controllaUguaglianza(codiceCampo, comodo, d.getInf().BLOCCANTE_NO_BP);
		// verifica tolleranze credito da studi di settore
		codiceCampo = "RS089002" + "00000001";
		// With RS091 = 10000 the limit is 50 + 1 = 51, so a value one unit above the rounded share
		// still passes.
		comodo = Math.round(D("RS091002" + "00000001") * 0.005); 
		controllaMinoreUguale(codiceCampo, comodo + 1, d.getInf().CONFERMA);
		
		codiceCampo = "RS090002" + "00000001";
		comodo = Math.round(D("RS091002" + "00000001") * 0.05); 
		controllaMinoreUguale(codiceCampo, comodo + 1, d.getInf().CONFERMA);
	}
}
