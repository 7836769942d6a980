/*
 * Overrides controlloQuadriEsclusi of the inherited accounting-errors section, so that codCampo is
 * passed to controllaCampoDiversoDa with module 00000001, the CONFERMA level and the quadri RM,
 * RK, RO and AC; the constructor only forwards its arguments.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.SezioneErroriContabili;

public class SezioneErroriContabiliSC extends SezioneErroriContabili {

	public SezioneErroriContabiliSC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, String codiceModello) {
		super(d, doc, quadro, numMaxMod, primaRiga, codiceModello);
	}


	/**
	 * Segnala se il campo indica uno di questi quadri esclusi
	 */
	protected void controlloQuadriEsclusi(String codCampo) {
			String[] quadriEsclusi = new String[] {"RM", "RK", "RO", "AC"};
			controllaCampoDiversoDa(codCampo, "00000001", d.getInf().CONFERMA, quadriEsclusi);
	}

}
