package it.mef.talvalix.isa.a2019.services;

import it.mef.talvalix.isa.a2019.beans.PosizioniBean;
import it.mef.talvalix.isa.a2019.beans.esito.EsitoPosizioneBean;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;
import it.mef.talvalix.isa.a2019.lib.isa.result.IsaResult;
import it.mef.talvalix.isa.a2019.services.calcolo.CalcoloException;
import it.mef.talvalix.isa.a2019.services.exceptions.ServiceException;
import it.mef.talvalix.isa.a2019.services.precalcolate.PrecalcolataBean;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Interfaccia per il servizio di gestione delle Posizioni verso il DB.
 */

public interface PosizioniService {

	/**
	 * Ricerca una posizione nel DB.
	 *
	 * @param posizione la posizione da cercare
	 * @return la posizione cercata
	 * @throws UnsupportedDaoException the unsupported dao exception
	 */
	public PosizioniBean findByChiave(PosizioniBean posizione) throws UnsupportedDaoException;

	/**
	 * Ricerca posizioni nel DB.
	 *
	 * @param posizioneFiltro la posizione con la quale filtrare
	 * @return la posizioni trovate
	 * @throws UnsupportedDaoException the unsupported dao exception
	 */
	public List<PosizioniBean> searchPosizioni(PosizioniBean posizioneFiltro) throws UnsupportedDaoException;
	
	/**
	 * salva la posizione parametro.
	 *
	 * @param posizione una posizione valida da salvare nel database
	 * @throws UnsupportedDaoException the unsupported dao exception
	 * @throws Exception the exception
	 */
	public void save(PosizioniBean posizione) throws UnsupportedDaoException, Exception;
	
	/**
	 * Salva la posizione inserita da interattivo.
	 *
	 * @param posizione la posizione
	 * @throws UnsupportedDaoException the unsupported dao exception
	 * @throws Exception the exception
	 */
	public void saveDaInterattivo(PosizioniBean posizione) throws UnsupportedDaoException, Exception;
	
	/**
	 * cancella una posizione.
	 *
	 * @param posizione la posizione da cancellare
	 * @throws UnsupportedDaoException the unsupported dao exception
	 */
	public void deletePosizione(PosizioniBean posizione) throws UnsupportedDaoException;
	
	/**
	 * Calculate posizione.
	 *
	 * @param sessioneMap la mappa di sessione
	 * @return l'esito della posizione
	 * @throws CalcoloException the calcolo exception
	 */
	public EsitoPosizioneBean calcoloPosizione(final Map<String, Object> sessioneMap) throws CalcoloException;
	
	/**
	 * Only this method and the restore methods declare ServiceException instead of the DAO
	 * exception alone.
	 */
	public List<PrecalcolataBean> getListaPrecalcolate(String identificativo) throws ServiceException;
	
	public void uploadPrecalcolati(List<PrecalcolataBean> precalcolate) throws UnsupportedDaoException;

	/**
	 * Returns an int computed from the criteria; the shown code sets no rule for the first value
	 * or for gaps.
	 */
	public int getNextNumeroDocumento(PosizioniBean criteri) throws UnsupportedDaoException;

	public PosizioniBean getPrecalcolo(PosizioniBean criteri) throws UnsupportedDaoException;
	
	public List<PosizioniBean> searchPrecompilate() throws UnsupportedDaoException;
	
	/**
	 * Effettua il restore di una posizione.
	 *
	 * @param input uno stream che contenente un tracciato conforme ad un modello isa
	 * @throws UnsupportedDaoException the unsupported dao exception
	 */
	public void restorePosizione(InputStream input) throws UnsupportedDaoException, ServiceException;
	
	/**
	 * Metodo per la ricericerca di tutte le posizioni presenti.
	 * @return le posizioni presenti
	 */
	public List<PosizioniBean> findAllPosizioni() throws UnsupportedDaoException;
	
	/**
	 * Takes a file path rather than a stream, unlike restorePosizione, and returns one result per
	 * restored item.
	 */
	public List<IsaResult> restoreTelematico(String filePath) throws UnsupportedDaoException, ServiceException;
}
