package it.wki.sispac.carrier.command.publish;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CommandFailure;

/**
 * Implementata dai publisher di documenti.
 */
public interface DocumentPublisher {
	/**
	 * Pubblica il documento alla destinazione specificata dal publisher.
	 * 
	 * @param key
	 *          Percorso del file del documento.
	 * @param documento
	 *          Documento oggetto di pubblicazione.
	 * @throws CommandFailure
	 *           Errore durante la pubblicazione.
	 */
	CarrierMessage publish(String key, Documento documento, CarrierMessage msg)
			throws CommandFailure;
}
