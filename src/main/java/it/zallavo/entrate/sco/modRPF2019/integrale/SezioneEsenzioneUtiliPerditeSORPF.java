package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2019.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * The PF form of the 2019 section, which also takes the box of the exempting circumstances (the
 * 2020 PF section takes one box fewer): the taxpayer is a non-resident and the rule is in force.
 */
public class SezioneEsenzioneUtiliPerditeSORPF extends SezioneEsenzioneUtiliPerditeSO {

	public SezioneEsenzioneUtiliPerditeSORPF(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, String campoComma8CB, String campoEsimentiCB, String codiceCampoProgCorrelato, String redditoSO, long numModuli) {
		super(d, doc, quadro, primaRiga, campoComma8CB, campoEsimentiCB, codiceCampoProgCorrelato, redditoSO, numModuli);
	}

	@Override
	protected boolean nonResidente() {
		return true;
	}

	@Override
	protected boolean nonAncoraVigente() {
		return false;
	}
}
