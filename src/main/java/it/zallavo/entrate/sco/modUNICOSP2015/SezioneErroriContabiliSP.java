/*
 * Overrides the parent's excluded-quadri check so that the given field, read on module 00000001,
 * must differ from each of eleven listed two-letter codes. A match fails at confirmation level.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.SezioneErroriContabili;

public class SezioneErroriContabiliSP extends SezioneErroriContabili {

	public SezioneErroriContabiliSP(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, String codiceModello) {
		super(d, doc, quadro, numMaxMod, primaRiga, codiceModello);
	}
	
	protected void controlloQuadriEsclusi(String codCampo) {
		String[] valori = {"RE","RA","RB","RL","RT","RM","RC","RR","RP","RK","RO"};
		// il campo non deve assumere nessuno dei valori in elenco
		controllaCampoDiversoDa(codCampo, "00000001", d.getInf().CONFERMA, valori);
	}
}
