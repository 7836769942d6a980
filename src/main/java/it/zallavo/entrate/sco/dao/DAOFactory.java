package it.zallavo.entrate.sco.dao;

/**
 * Astrarre la business logic dal modo in cui vengono persistiti i dati in input e in output.
 * 
 */
public abstract class DAOFactory {
	// Lista dei valori validi
	public static final int XML_DB_SOURCE = 0;
	public static final int XML_FILE_SOURCE = 1;
	
	public static final String FACTORY_DB_CLASS_NAME = "it.zallavo.entrate.sco.dao.impl.dbXml.DAOFactoryDbXml";
	public static final String FACTORY_XML_CLASS_NAME = "it.zallavo.entrate.sco.dao.impl.fileXml.DAOFactoryFileXml";
	

	/**
	 * Ritorna una factory DAO concreta in base al tipo di sorgente dati e di destinazione richiesta
	 * 
	 * @param sourceType
	 *          Sorgente / Destinazione
	 * @return Factory DAO per il tipo di mezzo, null se il tipo non e' previsto
	 */
	public static DAOFactory getDAOFactory(int sourceType) throws DAOException {
		// Stays null for an unknown source type, which is returned without throwing.
		DAOFactory factory = null;

		try {
			switch (sourceType) {
			case XML_DB_SOURCE:
				// The class is loaded by name, so it must be on the classpath and have a public
				// no-argument constructor.
				factory = (DAOFactory) Class.forName(FACTORY_DB_CLASS_NAME).newInstance();
				break;
			// No work here: the file factory is built after the switch.
			case XML_FILE_SOURCE:
				break;
			default:
				return factory;
			}
			// La factory su file viene comunque restituita per le sorgenti previste
			factory = (DAOFactory) Class.forName(FACTORY_XML_CLASS_NAME).newInstance();
		} catch (Exception e) {
			// Any failure to load or instantiate either class, including a missing class, is
			// reported as NON_ACCESSIBILE.
			throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
		}

		return factory;
	}

	/**
	 * DAO per la fornitura
	 */
	public abstract FornituraDAO getFornituraDAO();
	
	/**
	 * DAO per l'Esito
	 */
	public abstract EsitoDAO getEsitoDAO();
}
