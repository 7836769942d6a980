/*
 * Overrides the excluded-quadro check for SP. The given field, in module 00000001, is tested
 * through controllaCampoDiversoDa against eleven quadro codes, with mismatches reported at
 * CONFERMA level.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.SezioneErroriContabili;

public class SezioneErroriContabiliSP extends SezioneErroriContabili {

	public SezioneErroriContabiliSP(Trace d,ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, String codiceModello) {
		super(d, doc, quadro, numMaxMod, primaRiga, codiceModello);
	}

	protected void controlloQuadriEsclusi(String codCampo) {
		// Quadri che il campo non può indicare
		String[] valori = {"RE","RA","RB","RL","RT","RM","RC","RR","RP","RK","RO"};
		controllaCampoDiversoDa(codCampo, "00000001", d.getInf().CONFERMA, valori);
	}
}
