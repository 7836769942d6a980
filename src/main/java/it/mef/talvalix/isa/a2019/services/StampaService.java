package it.mef.talvalix.isa.a2019.services;

import it.mef.talvalix.isa.a2019.services.exceptions.ServiceException;

import java.io.File;
import java.util.Map;

/**
 * Interfaccia per il servizio di stampa.
 */
public interface StampaService {

	/**
	 * Stampa su carta il contenuto di un file.
	 *
	 * @param stampante the stampante
	 * @param params i parametri di stampa
	 * @throws ServiceException the service exception
	 */
	public void stampa(String stampante, Map<?,?> params) throws ServiceException;

	/**
	 * Compila il pdf con i dati contenuti nella mappa.
	 * @param fileTemplate il file contenente il template del pdf
	 * @param params la mappa contenente i dati
	 * @return il risultato della compilazione
	 * @throws ServiceException the service exception
	 */
	public String stampa(File fileTemplate, Map<?, ?> params) throws ServiceException;

}
