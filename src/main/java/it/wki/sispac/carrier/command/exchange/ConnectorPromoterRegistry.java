/*
 * Turns rows of a promoter registry database into a list of RegistryType objects for the import
 * side of the exchange. The constructor reads the promoter section of the connector info once: it
 * picks the JDBC driver, requires a connection string, parses the minimum modification date and
 * builds the CRD LIKE pattern. importFromRemote then loads the driver, reads the query text from a
 * classpath resource, binds those values, maps each row through sqlToRegistry, and finally asks
 * the database for its own timestamp, which it writes into the shared CollectionInfos map. The
 * JDBC connection lives only for the length of one importFromRemote call.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.mef.registry.AddressType;
import it.wki.external.mef.registry.LegalPersonType;
import it.wki.external.mef.registry.ObjectFactory;
import it.wki.external.mef.registry.PhysicalPersonType;
import it.wki.external.mef.registry.PromoterType;
import it.wki.external.mef.registry.RegistryList;
import it.wki.external.mef.registry.RegistryType;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataPromoterType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Import-only connector that reads promoter registry rows from an Oracle-style database over JDBC.
 * Export operations throw, and the collection hooks are no-ops.
 */
public class ConnectorPromoterRegistry extends ExchangeDataConnectorAbstract {

	private static final Logger _logger = Logger.getLogger(ConnectorPromoterRegistry.class.getName());

	/**
	 * Fallback driver used when no dbDriver is configured; importFromRemote loads it by name, so
	 * it must be on the classpath.
	 */
	private static final String ORACLE_JDBC_ORACLE_DRIVER = "oracle.jdbc.OracleDriver";
	/**
	 * Resolved through the class loader, so it is a classpath path relative to the root, not a
	 * file on disk.
	 */
	private static final String ORACLE_SQL_FILE_RESOURCE = "data/promoter/oracle.sql";
	/**
	 * Used as the lower date bound when no fromDate is configured. It must match
	 * PATTERN_DD_MM_YYYY.
	 */
	private static final String ORACLE_SQL_DEFAULT_DATE = "01/01/1970 12:00:00";

	/**
	 * Must be non-blank, or the constructor throws CommandFailure 9999 and the connector is never
	 * built.
	 */
	private String connectionString = null;
	private String driverClassName = null;
	/**
	 * Parsed once in the constructor and bound to four query parameters on every import.
	 */
	private Date dataMin = null;
	private String defaultDateFilter = ORACLE_SQL_DEFAULT_DATE;
	private String defaultCRDFilter = "%";

	/**
	 * Uses Oracle's DUAL table and SYSTIMESTAMP, so this query needs an Oracle-compatible database
	 * even if another driver class is configured.
	 */
	private static final String SELECT_SYSDATE_FROM_DUAL = "SELECT SYSTIMESTAMP FROM DUAL";

	/**
	 * Column labels read in sqlToRegistry; each must match a column name or alias produced by the
	 * SQL resource file.
	 */
	private static final String DATA_ULTIMA_MODIFICA = "DATA_ULT_MOD";
	private static final String CODICE_PROMOTER = "CODICE";
	private static final String CODICE_FISCALE = "CODICE_FISCALE";
	private static final String PARTITA_IVA = "PARTITA_IVA";
	private static final String RAGIONE_SOCIALE = "RAGIONE_SOCIALE";
	/**
	 * JDBC column labels are matched case-insensitively, so the lower-case names here still find
	 * upper-case columns.
	 */
	private static final String COGNOME = "cognome";
	private static final String NOME = "nome";
	private static final String SIGLA_NATURA_GIURIDICA = "LFGI_TIPO";
	private static final String INDIRIZZO = "INDIRIZZO";
	private static final String CAP = "CAP";
	private static final String COMUNE = "COMUNE";
	private static final String PROVINCIA = "PROV_CODICE";
	/**
	 * Despite its name the pattern includes the time in 24-hour form, so the default "01/01/1970
	 * 12:00:00" means noon, not midnight.
	 */
	private static final String PATTERN_DD_MM_YYYY = "dd/MM/yyyy HH:mm:ss";
	private static final String FRAZIONE = "FRAZIONE";
	private static final String NUMERO_CIVICO = "NRO_CIVICO";
	private static final String COD_COMUNE = "COMU_CODICE";
	private static final String DITTE_CODICE = "DITTA"; 

	public ConnectorPromoterRegistry() throws CommandFailure {
		super();

		ExchangeDataPromoterType promoterInput = getPromoterConfig();

		driverClassName = promoterInput.getDbDriver();
		connectionString  =  promoterInput.getConnectionString();
		
		
		// A blank driver name is not an error; it is logged at info level and replaced with the
		// Oracle default.
		if ( CarrierUtils.isBlank(driverClassName) ) {
			_logger.info("Attenzione: la classe driver non e' specificata; verra' impostata quella di default.");
			driverClassName = ORACLE_JDBC_ORACLE_DRIVER;
		}
		
		// Only the connection string is mandatory; the credentials travel inside it, since
		// getConnection is called with the URL alone.
		if(CarrierUtils.isBlank(connectionString)){
			throw new CommandFailure(9999L, "La DB Connection String non e' valorizzata");
		}

		// A configured fromDate replaces the default string but still has to pass the parse below.
		if ( !CarrierUtils.isBlank(promoterInput.getFromDate()) ) {
			defaultDateFilter = promoterInput.getFromDate();
		}
		
		// SimpleDateFormat is lenient by default, so an out-of-range value such as "32/01/2020
		// 00:00:00" rolls over to 01/02/2020 instead of failing the parse.
		SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_DD_MM_YYYY);
		try {
			// On a parse failure dataMin stays null, and the later new
			// Timestamp(dataMin.getTime()) in importFromRemote will throw.
			dataMin = sdf.parse(defaultDateFilter);
		} catch(ParseException pe ){
			_logger.info("Formato data non valido; la data non verra' considerata nell'esecuzione della query.");
		}

		if ( promoterInput.getCrd() != null ) {
			// The CRD value becomes a LIKE prefix: " AB " turns into "AB%". Without configuration,
			// the filter is "%", which matches everything.
			defaultCRDFilter = promoterInput.getCrd().trim() + defaultCRDFilter;
		}
	}



	@Override
	public Integer exportData(Object dataCollectionToExport) throws CommandFailure {
		// Export is refused with code 500 here, while exportToRemote uses 404 for the same
		// refusal.
		throw new CommandFailure(500L, "Exportazione delle anagrafiche verso Promoter non prevista!");
	}

	@Override
	public Object importData() throws CommandFailure {
		return super.importData();
	}

	@Override
	public Boolean connect() throws CommandFailure {
		// Nothing is opened here; the JDBC connection is created and closed inside
		// importFromRemote.
		return true;
	}

	@Override
	public Object importFromRemote() throws CommandFailure {
		try {
			// Loading the class by name registers the driver with DriverManager; a missing class
			// becomes CommandFailure 500 before any connection is tried.
			Class.forName(driverClassName);
		} catch (ClassNotFoundException e) {
			throw new CommandFailure(500L, "Classe jdbc non trovata: " + driverClassName);
		}

		ObjectFactory mefExternal = new ObjectFactory();
		// Rows are appended to this list, and its inner list, not the wrapper, is what the method
		// returns.
		RegistryList registryList = mefExternal.createRegistryList();
		Connection conn = null;

		try {

			conn = DriverManager.getConnection(this.connectionString);

			PreparedStatement preparedStatement = conn.prepareStatement(getSqlQueryOracle());

			// Parameter positions depend on the SQL file. Positions 3 and 6 take the CRD pattern,
			// and 1, 2, 4 and 5 take the same minimum date.
			preparedStatement.setString(3, defaultCRDFilter);
			preparedStatement.setString(6, defaultCRDFilter);

			// One Timestamp is built and shared by all four date parameters, so they always carry
			// the same instant.
			Timestamp defaultDateValue = new Timestamp(dataMin.getTime());

			preparedStatement.setTimestamp(1, defaultDateValue);
			preparedStatement.setTimestamp(2, defaultDateValue);
			
			preparedStatement.setTimestamp(4, defaultDateValue);
			preparedStatement.setTimestamp(5, defaultDateValue);
			

			ResultSet resultSet = preparedStatement.executeQuery();

			// sqlToRegistry returns null only after the last row, which next() returning true
			// rules out, so no null entries are added.
			while (resultSet.next()) {
				RegistryType legPerson = sqlToRegistry(resultSet);
				registryList.getRegistry().add(legPerson);
			}
			
			preparedStatement.close();
			// The database's own time, not the local clock, is stored as HASHMAP_DATA_UPDATE,
			// presumably for use as the next run's fromDate. getDate drops the time-of-day part.
			preparedStatement = conn.prepareStatement(getSqlDateQuery());
			ResultSet rsSysDate = preparedStatement.executeQuery();
			java.sql.Date dateOfMills = null;
			Date sDate = null;
			// Only the first row of the timestamp query is read; with no row sDate stays null and
			// the import fails with code 90000 after all rows were already read.
			if(rsSysDate.next()){
				dateOfMills = rsSysDate.getDate(1);
				sDate = new Date(dateOfMills.getTime());
			}
			if(sDate == null){
				throw new CommandFailure(90000l, "Attenzione: non e' stato possibile reperire la data di sistema dell'HOST remoto.");
			}
			
			SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_DD_MM_YYYY);
			// Stored in the shared CollectionInfos singleton as a string in PATTERN_DD_MM_YYYY
			// form, so any reader must parse it with that same pattern.
			CollectionInfos.getInstance().getCollectionInfo()
					.put("HASHMAP_DATA_UPDATE", sdf.format(sDate));

		} catch (SQLException e) {
			// Every SQLException, from connecting, preparing or reading, is reported as code 500
			// with only the driver's message.
			throw new CommandFailure(500L, e.getMessage());
		} finally {
			// The JDBC connection opened above is closed here, which also releases its statements
			// and result sets; then the base close() runs.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					_logger.warning("Errore durante la chiusura della connessione JDBC: " + e.getMessage());
				}
			}
			close();
		}

		return registryList.getRegistry();
	}

	/**
	 * Both export entry points throw, so these hooks only satisfy the abstract contract with null,
	 * 0 or no action.
	 */
	@Override
	protected Object getElementListExported() throws CommandFailure {
		return null;
	}

	@Override
	protected Object getElementListRefused() throws CommandFailure {
		return null;
	}

	@Override
	protected CarrierMessage loadMessage(Object object) {
		return null;
	}

	@Override
	public Object convertObject(Object objectToBeConverted) {
		return null;
	}

	@Override
	public Object createCollection() {
		return null;
	}

	@Override
	public void exportToRemote(Object dataCollectionToExport) throws CommandFailure {
		throw new CommandFailure(404L, "Funzione di export verso Promoter non prevista!");
	}

	@Override
	public Integer getCollectionSize(Object remoteCollection) {
		return 0;
	}

	@Override
	public Object getCollectionObjectIndex(Object remoteCollection, Integer index) {
		return null;
	}

	@Override
	public void addCollectionObject(Object remoteCollection, Object obj) {
	}

	private String getSqlQueryOracle() throws CommandFailure {
		// The reader uses the platform default charset, so non-ASCII text in the SQL file depends
		// on the host's encoding.
		InputStream is = ConnectorPromoterRegistry.class.getClassLoader().getResourceAsStream(ORACLE_SQL_FILE_RESOURCE);
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader reader = new BufferedReader(isr);
		String line = new String();
		StringBuffer sb = new StringBuffer(line);
		try {
			// Lines are joined without separators. The SQL file must therefore not depend on line
			// breaks, such as "--" comments or tokens split across lines.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			throw new CommandFailure(404L, "Errore durante la lettura della definizione della query SQL!");
		}

		return sb.toString();
	}

	private RegistryType sqlToRegistry(ResultSet resultSet) throws SQLException {

		// Guard for a cursor past the last row; the import loop never reaches it because next()
		// has just returned true.
		if (resultSet.isAfterLast()) {
			return null;
		}


		// A fresh ObjectFactory is created for each row; it holds no state between rows.
		ObjectFactory mefExternal = new ObjectFactory();
		RegistryType htt = mefExternal.createRegistryType();


		LegalPersonType legalPerson = mefExternal.createLegalPersonType();

		// getString returns null for SQL NULL columns, so missing values become null fields rather
		// than empty strings.
		legalPerson.setCodNaturaGiuridica(resultSet.getString(SIGLA_NATURA_GIURIDICA));
		legalPerson.setCodiceFiscale(resultSet.getString(CODICE_FISCALE));
		legalPerson.setPartitaIVA(resultSet.getString(PARTITA_IVA));
		legalPerson.setCodiceDitta(resultSet.getString(DITTE_CODICE));
		legalPerson.setRagioneSociale(resultSet.getString(RAGIONE_SOCIALE));

		htt.setPersonaGiuridica(legalPerson);


		// A physical person is attached only when the surname or first name is non-empty. The
		// legal-person and address parts are always filled, even with null columns.
		if (resultSet.getString(COGNOME) != null && !resultSet.getString(COGNOME).isEmpty()
				|| resultSet.getString(NOME) != null && !resultSet.getString(NOME).isEmpty()) {

			PhysicalPersonType physicalPerson = mefExternal.createPhysicalPersonType();
			physicalPerson.setCognome(resultSet.getString(COGNOME));
			physicalPerson.setNome(resultSet.getString(NOME));

			htt.setPersonaFisica(physicalPerson);
		}


		AddressType residenzaAnagrafica = mefExternal.createAddressType();
		residenzaAnagrafica.setIndirizzo(resultSet.getString(INDIRIZZO));
		residenzaAnagrafica.setCap(resultSet.getString(CAP));
		residenzaAnagrafica.setLocalita(resultSet.getString(COMUNE));
		residenzaAnagrafica.setProvincia(resultSet.getString(PROVINCIA));
		residenzaAnagrafica.setNrCivico(resultSet.getString(NUMERO_CIVICO));
		residenzaAnagrafica.setCodiceCatastaleComune(resultSet.getString(COD_COMUNE));
		residenzaAnagrafica.setFrazione(resultSet.getString(FRAZIONE));
		htt.setResidenzaAnagrafica(residenzaAnagrafica);


		PromoterType promoterType = mefExternal.createPromoterType();
		promoterType.setCodicePromoter(resultSet.getString(CODICE_PROMOTER));

		// Read by label as a date; a NULL column leaves dataUltimaModifica unset on the promoter
		// part.
		java.sql.Date oracleData = resultSet.getDate(DATA_ULTIMA_MODIFICA);
		if (oracleData != null) {
			Date javaData = new Date(oracleData.getTime());

			// The last-modified date is formatted with the same pattern as the input dates, but as
			// a java.sql.Date its time part comes out as midnight.
			SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_DD_MM_YYYY);
			promoterType.setDataUltimaModifica(sdf.format(javaData));
		}

		htt.setPromoter(promoterType);

		return htt;
	}


	/**
	 * Supplies the query run after the main import to obtain the database time saved as
	 * HASHMAP_DATA_UPDATE.
	 */
	public String getSqlDateQuery() {
		return SELECT_SYSDATE_FROM_DUAL;
	}	
	
	/**
	 * Called only from the constructor; every configured value comes from this promoter section.
	 */
	private ExchangeDataPromoterType getPromoterConfig() {
		return getConnectorInfo().getPromoter();
	}
}
