package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.SezioneErroriContabili;

/**
 * Accounting-error rows of quadro RS for UNICO PF 2014, written from its caller
 * (LiquidatoreUNIIntegrale, first row 201) on the same base as the SP 2014 one.
 */
public class SezioneErroriContabiliPF extends SezioneErroriContabili {

	/**
	 * The base receives the model code "UNI14" together with the caller's module limit and first
	 * row.
	 */
	public SezioneErroriContabiliPF(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, "UNI14");
	}

	/**
	 * The quadro named in column 1 must be one that carries business or professional income: a
	 * quadro of income with no accounts raises a confirmation diagnostic.
	 */
	protected void controlloQuadriEsclusi(String codCampo) {
		// Adding a code to this list adds a quadro to the confirmation check. The diagnostic is
		// CONFERMA, so it does not block.
		String[] valori = {"RA","RB","RC","RL","RM","RT","RR","RP","AC"};
		controllaCampoDiversoDa(codCampo, "00000001", d.getInf().CONFERMA, valori);
	}
}
