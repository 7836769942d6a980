/*
 * Specializes SezioneConferimentiSIIQ_SIINQ by redefining the tax computation for each module in
 * quadro RQ row 010.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneConferimentiSIIQ_SIINQ_SC extends SezioneConferimentiSIIQ_SIINQ{
	public SezioneConferimentiSIIQ_SIINQ_SC(Trace d, ContenutoDocumento doc, long numeroMassimoModuli, int primaRiga) {
		super(d, doc, numeroMassimoModuli, primaRiga);
	}
	
	/**
	 * Column 001 is RF105 column 1 floored at zero; column 002 is 20% of 001 read back after it is
	 * written, e.g. 5000 gives 1000.
	 */
	protected void imponibileImpostaSO(String modulo){
		String codiceCampo="RQ010001"+modulo;
		double calcolato=Math.max(0, D("RF105001"+modulo));
		this.inserisciCampo(codiceCampo, calcolato);
		this.controllaUguaglianza(codiceCampo, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
		codiceCampo="RQ010002"+modulo;
		calcolato=D("RQ010001"+modulo)*0.2D;
		this.inserisciCampo(codiceCampo, calcolato);
		this.controllaMoltiplicazione(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
}
