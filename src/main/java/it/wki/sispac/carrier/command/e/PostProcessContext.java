package it.wki.sispac.carrier.command.e;

import it.wki.sispac.carrier.io.CarrierFile;

import java.util.Date;

/**
 * Contesto fornito all'interfaccia {@link PostProcessor}.
 *
 */
public interface PostProcessContext {
	/**
	 * Metodo che permette di fornire la data
	 * al processo di post-processing.
	 * @return La data di cui fare il processamento
	 */
	Date getDate();
	/**
	 * Metodo utilizzato dal processo di
	 * invocazione per richiedere il
	 * mantenimento in vita del processo
	 * stesso.
	 */
	void keepAlive();
	/**
	 * Metodo per identificare il file da
	 * gestire all'interno del processo
	 * che effettua il post-processing.
	 * @return Il file da gestire
	 */
	CarrierFile getPartFile();
}
