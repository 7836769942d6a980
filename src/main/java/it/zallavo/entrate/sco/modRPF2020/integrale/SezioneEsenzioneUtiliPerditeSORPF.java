/*
 * Reuses the inherited section for exempt SO profits and losses, passing each constructor argument
 * straight through and fixing its two flags for this frame.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneEsenzioneUtiliPerditeSORPF extends SezioneEsenzioneUtiliPerditeSO {

	public SezioneEsenzioneUtiliPerditeSORPF(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, String campoComma8CB, String codiceCampoProgCorrelato, String redditoSO, long numModuli) {
		super(d, doc, quadro, primaRiga, campoComma8CB, codiceCampoProgCorrelato, redditoSO, numModuli);
	}

	@Override
	protected boolean nonResidente() {
		// Always true, so the parent always takes its non-resident path.
		return true;
	}
	
	@Override
	protected boolean nonAncoraVigente() {
		// Always false.
		return false;
	}
	
}
