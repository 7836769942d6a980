package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Modelli che gestiscono l'assistenza fiscale (CAF o professionista): liquidazione del quadro di
 * assistenza e azzeramento della sezione dell'intermediario nel record B.
 */
public interface Assistenza {

	void liquidaAssistenza(String quadro, String modulo);

	void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario);
}
