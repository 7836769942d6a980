package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.genya.migration.Customizations;
import it.wki.sispac.carrier.xml.carrierinput.PackageDataType;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Copies one source result set per call into a SQLite file, then on close packs that file into an
 * encrypted ZIP and deletes the plain copy.
 */
public class SqliteMigration implements MigrationWriter  {
	private static final Logger logger = Logger.getLogger(SqliteMigration.class.getName());

	private Connection connection;
    private String url;
    private File dbFile;
    private PackageDataType packageData = null;
    private Customizations customizations = null;
    
    public SqliteMigration(String dbName, PackageDataType packageData) throws ClassNotFoundException, SQLException {
    	logger.info("Avviata instanza SQLite per migrazione dati.");
    	
    	this.packageData = packageData;
        this.dbFile = new File(dbName);
        Class.forName("org.sqlite.JDBC");
        // Backslashes become forward slashes so a Windows path forms a valid JDBC URL, e.g.
        // "C:\out\a.db" gives "jdbc:sqlite:C:/out/a.db".
        this.url = "jdbc:sqlite:" + dbName.replace('\\', '/');
        this.connection = DriverManager.getConnection(this.url);
        logger.info("Connessione con SQLite avvenuta.");
    }

    public final Connection getConnection() {
        return connection;
    }

    /* (non-Javadoc)
	 * @see it.wki.sispac.carrier.command.migration.MigrationWriter#writeTable(it.wki.sispac.carrier.command.migration.MigrationSource)
	 */
	@Override
	public final void writeTable(MigrationSource sourceData) throws SQLException, IOException, ClassNotFoundException, CommandFailure {
    	// Legge il recordset dalla sorgente
    	ResultSet resultset = sourceData.openResultSet();
    	
    	String tableName = sourceData.getSourceName();
    	logger.info("Avviata procedura di duplicazione tabella '" + tableName + "'");
    	
    	// Prepara la struttura di tabella deve essere allineata alla sorgente
    	List<ColumnSpec> conversionList = new ArrayList<ColumnSpec>();

    	// Aggiunge campi aggiuntivi definiti in conversione (solo se sono stati
    	// definiti)
    	// Attenzione! potranno essere considerati valori diretti o da script SQL
    	if (this.customizations != null) {
    		// The first customization whose name matches case-insensitively renames the target
    		// table and adds its extra columns; later matches are skipped by the break below.
    		if (this.customizations.getTable() != null) {
    			// Ricerca se la tabella è presente nelle customizzazioni
    			for (Customizations.Table custTabItem : this.customizations.getTable()) {
    				if (custTabItem.getTableName().equalsIgnoreCase(tableName)) {
    					tableName = custTabItem.getTableL2Name();
    					
    					String inpFieldName;
    					for (Customizations.Table.Field fld : custTabItem.getField()) {
    						ColumnSpec colSpec = new ColumnSpec();
	    					
	    					// Aggiunge specifica di campo
	    					colSpec.sourceIndex = null;
	    					// This spec has no source index, so it gets no parameter slot; its
	    					// value comes only from the load script, or the column gets nothing.
	    					colSpec.columnName = fld.getAddField();
	    					colSpec.loadScript = fld.getSqlScriptLoad();
	    					
	    					conversionList.add(colSpec);

	    					// Prova a vedere se viene caricato un campo diretto o un valore da script inserito
	    					for (String inpName : fld.getInputFields().getName()) {
	    						// Se lo trova usa il primo del vettore e termina
	    						int colIndex = 1;
		    					// Column names are compared after stripping non-alphanumerics, so
		    					// "Cod-Cliente" in the source matches an input name "CodCliente".
		    					while (colIndex <= resultset.getMetaData().getColumnCount()) {
			    					inpFieldName = sanitizeName(resultset.getMetaData().getColumnName(colIndex));
			    					if (inpFieldName == null || inpFieldName.isEmpty())
			    						break;
			    					
			    					if (inpFieldName.equalsIgnoreCase(inpName)) {
			    		    			// A literal spec adds neither a column to CREATE nor a
			    		    			// placeholder to INSERT, yet it still takes a parameter
			    		    			// index below, so the loop must keep the same list order.
			    		    			colSpec = new ColumnSpec();

			    						// Viene caricato lo sourceIndex della colonna di ingresso
			    		    			colSpec.sourceIndex = new Integer(colIndex);

			    						// Il nome esterno viene impostato come la colonna di output
			    		    			colSpec.columnName = inpFieldName;
			    		    			
			    		    			// Indica l'assenza di conversione in input
			    		    			colSpec.loadScript = null;
			    		    			
			    		    			// Indica che il valore non ha un segnaposto proprio nell'INSERT
			    		    			colSpec.literal = true;

			    		    			// Salva il record e termina
			    		    			conversionList.add(colSpec);
			    		    			break;
			    					}
			    					
			    					colIndex++;
		    					}
	    					}
	    				}
	    				// Stops after the first matching table, even when its fields matched
	    				// nothing.
	    				break;
    				}
    			}
    		}
    	}

    	// Fa un check sulla struttura tabella così da inserire automaticamente campi che non
    	// sono stati definiti nella sezione conversione.
    	// Assicura comunque il mapping se la struttura sorgente differisce da quella destinazione
    	boolean noFIelds = true;
		// Reads the columns of the existing target table; when the table is absent no rows come
		// back and noFIelds stays true, which triggers creation from the source layout.
		try (ResultSet resultSetFlds = this.connection.getMetaData().getColumns(null, null, tableName, null)) {
	    	// Cerca TUTTI i campi senza conversioni (compresi i campi della conversione?)
			// Utilizza il nome della struttura nello scambio! non quella di destinazione
			while (resultSetFlds.next()) {
				boolean hasField = false;
				int colIndex = 1;
				// Only the first source column matching a target column is used; target columns
				// with no source match are left out of the INSERT.
				while (colIndex <= resultset.getMetaData().getColumnCount() && !hasField) {
					String inpFieldName = sanitizeName(resultset.getMetaData().getColumnName(colIndex));
					if (inpFieldName == null || inpFieldName.isEmpty())
						break;
					
					if (inpFieldName.equalsIgnoreCase(resultSetFlds.getString("COLUMN_NAME"))) {
		    			// Viene caricato lo sourceIndex della colonna di ingresso
		    			ColumnSpec colSpec = new ColumnSpec();
		    			colSpec.sourceIndex = new Integer(colIndex);

						// Il nome esterno viene impostato come la colonna di output
		    			colSpec.columnName = inpFieldName;
		    			
		    			// Indica l'assenza di conversione in input
		    			colSpec.loadScript = null;

		    			colSpec.typeName = resultSetFlds.getString("TYPE_NAME");
		    			
		    			// Salva il record e termina
		    			conversionList.add(0, colSpec);

		    			hasField = true;
					}
					
					colIndex++;
				}

				// La tabella destinazione ha almeno un campo
				noFIelds = false;
			}
			
		}
		
		// Se risulta assente qualsiasi campo allora
    	// utilizza tutti i campi della tabella di scambio per la creazione tabella destinazione
		// Attenzione al tracciato del file in scambio: se il nome dei colonna è composto in modo errato
		// può dare problemi l'identificazione, ma con questa modalità di lavoro è l'unica possibile!
    	if (noFIelds) {
    		// The customization specs built above are discarded here, so extra fields apply only
    		// to tables that already exist.
    		ColumnSpec colSpec;
    		int colIndex;
    		String fldName;
    		
    		// Ricrea una nuova specifica
    		conversionList = new ArrayList<ColumnSpec>();
    		
    		// Inserisce tutti i campi
    		colIndex = 1;
    		while (colIndex <= resultset.getMetaData().getColumnCount()) {
				fldName = sanitizeName(resultset.getMetaData().getColumnName(colIndex));
				if (fldName == null || fldName.isEmpty())
					break;
    			
    			colSpec = new ColumnSpec();
    			colSpec.sourceIndex = new Integer(colIndex);
    			colSpec.columnName = fldName;
    			colSpec.loadScript = null;
    			colSpec.typeName = resultset.getMetaData().getColumnTypeName(colIndex);

    			// Inserting at the front reverses the source order; column order in CREATE and
    			// INSERT is the reverse of the result set.
    			conversionList.add(0, colSpec);
    			colIndex++;
    		}
    	}
		
		// Creazione tabella
		// Venissero forniti altri tipi come blob oppure date, float, int, ... allora possono essere usati
		// CREATE TABLE x (
		//     BINARYBLOBCOL BLOB
		//   , DATECOL DATETIME
		//   , REALCOL REAL
		//   , INTEGERCOL INTEGER
		//   , TEXTCOL TEXT
		// );

		String strStatement = "create table if not exists " + tableName + " (";
		String strStatementInsert = "INSERT INTO " + tableName + "(";
		String strStatementInsertVals = "";
		
		// Procede alla generazione dei comandi SQL per creare la tabella
		// e la procedura di caricamento
		boolean firstField = true;
		// Parameter indexes are 1-based and given in list order, matching the order the "?"
		// placeholders are appended.
		int index = 1;
		for (ColumnSpec spec : conversionList) {
			String fldName = spec.columnName;

			// Literal specs contribute no column name, so firstField controls the comma only for
			// the columns actually written.
			if (!spec.literal) {
				// Campo valorizzato
				strStatement += (!firstField) ? ", " : "";
				strStatementInsert += (!firstField) ? ", " : "";
				firstField = false;

				strStatement += fldName;
				strStatementInsert += fldName;
				
				// SQLite permette di non specificare il tipo
				// La specifica obbliga ad indicare il tipo di dato
				if (spec.typeName != null && !spec.typeName.equalsIgnoreCase("CHAR"))
					strStatement += " " + spec.typeName;
				else
					strStatement += " TEXT";
			}
			
			// Add loadScript
			if (spec.loadScript != null && ! spec.loadScript.isEmpty()) {
				// The values list has its own comma handling because script values and
				// placeholders can appear for specs that the column list skips.
				strStatementInsertVals += (strStatementInsertVals != null && strStatementInsertVals.isEmpty()) ? "" : ", ";
				strStatementInsertVals += spec.loadScript;
			} else if (spec.sourceIndex != null && spec.sourceIndex.intValue() > 0) {
				if (! spec.literal) {
					strStatementInsertVals += (strStatementInsertVals != null && strStatementInsertVals.isEmpty()) ? "" : ", ";
					strStatementInsertVals += "?";
				}

				// Valorizza l'ultimo indice di parametro
				spec.paramIndex = new Integer(index);
				index++;
			}
		}
		strStatement += ")";
		strStatementInsert += ") VALUES (" + strStatementInsertVals + ")";
		
		// CREATE runs only when no target columns were found; an existing table is never altered.
		if (noFIelds) {
			// Crea le strutture tabella
			try (Statement statement = this.connection.createStatement()) {
				statement.executeUpdate(strStatement);
				
				logger.info("Creazione tabella '" + tableName + "' eseguita.");
			}
		}


		// Importa i dati nella struttura creata
		// Predispone la tabella per l'inserimento dati
		boolean autocommit = this.connection.getAutoCommit();
		// All rows go in one batch inside one transaction, and the previous auto-commit mode is
		// restored after the commit.
		this.connection.setAutoCommit(false);
		try {
			try (PreparedStatement preparedInsert = this.connection.prepareStatement(strStatementInsert)) {
				// Scorre tutti i record di input
				while (resultset.next()) {
					// Componi query di inserimento (indicando i campi)
					for (ColumnSpec spec : conversionList) {
						if (spec.paramIndex != null && spec.paramIndex.intValue() > 0) {
							// Every value is bound as trimmed text whatever the column type; a SQL
							// NULL in the source is bound as NULL.
							String value = resultset.getString(spec.sourceIndex);
							preparedInsert.setString(spec.paramIndex, value != null ? value.trim() : null);
						}
					}
					
					preparedInsert.addBatch();
				}
				
				// Esegue i comandi
				preparedInsert.executeBatch();
			}
		} catch (SQLException e) {
			// throwSqlError always throws, so the commit below is reached only after the batch
			// succeeds.
			this.throwSqlError(sourceData.getSourceName(),  strStatementInsert, e);
		}

		// Committa i dati appena caricati
		this.connection.commit();
		this.connection.setAutoCommit(autocommit);

		logger.info("Duplicazione dati tabella '" + tableName + "' eseguita.");
	}

    private void throwSqlError(String sourceDataName,  String sqlCommand,SQLException e) throws CommandFailure {
    	String errorText = "";
		// Walks the chained SQL exceptions; ignored states add no text, yet CommandFailure is
		// still thrown, possibly with an empty message.
		for (Throwable ex : e) {
			if (ex instanceof SQLException) {
				String SQLState = ((SQLException)ex).getSQLState();
				boolean isErrorIgnored = false;
				if (SQLState == null)
					System.out.println("The SQL state is not defined!");
				else if (SQLState.equalsIgnoreCase("X0Y32"))
					isErrorIgnored = true;				// Tabella già esistente
				else if (SQLState.equalsIgnoreCase("42Y55"))
					isErrorIgnored = true;				// Tabella non trovata
			
				if (!isErrorIgnored) {
					((SQLException)ex).printStackTrace(System.err);
					errorText += "Table : " + sourceDataName + "\n"; 
					errorText += "SQLState: " + ((SQLException)ex).getSQLState() + "\n";  
					errorText += "Error Code: " + ((SQLException)ex).getErrorCode() + "\n";  
					errorText += "Message: " + ex.getMessage() + "\n";  				

					// The causes come from the outer exception, not from the chained one being
					// reported.
					Throwable t = e.getCause();  										     
					while(t != null) {  
						errorText += "Cause: " + t + "\n"; 
						t = t.getCause();  
					}
					
					errorText += "SQL Command : " + sqlCommand;
				}
			}
		}
		// Always thrown, whatever the states were.
		throw new CommandFailure(500L, errorText);
    }

    /* (non-Javadoc)
	 * @see it.wki.sispac.carrier.command.migration.MigrationWriter#close()
	 */
	@Override
	public final void close() throws IOException {
        // Post-processing commands run in order before the connection closes; the first failing
        // one stops the rest and surfaces as IOException.
        try {
            if(connection != null) {
            	// Esegue eventuali modifiche post-processing del DB
            	if (this.customizations != null) {
                	if (this.customizations.getPostProcessing() != null) {
                		logger.info("Esecuzione post-processing");

                		for (String commandPre : this.customizations.getPostProcessing().getSqlCommand()) {
                			if (! commandPre.isEmpty()) {
		                		try (Statement statement = this.connection.createStatement()) {
		                			statement.executeUpdate(commandPre);
		                		} catch (SQLException e) {
		                			try {
										this.throwSqlError("**None**", commandPre, e);
									} catch (CommandFailure e1) {
										throw new IOException(e1.getMessage());
									}
		                		}
                			}
                		}
                	}
                }
            	
                // The connection must be closed before the file is read for packaging.
                connection.close();
            }	
            
            // Se non è stata indicata la struttura del pacchetto allora lasciare lo sqlite in uscita
            // Si tratta di un comportamento da utilizzare solo in fase di test.
            if (this.packageData == null )
            	return;
            
            // Rende criptato il package una volta definito lo sqlite
            try {
            	// With a null packageData the SQLite file is kept; otherwise it is deleted even
            	// when packaging fails.
            	logger.info("Crittografia ZIP per Genya.");

            	PackageBuilder pbuilder = new PackageBuilder(this.packageData);
            	pbuilder.setSourceFile(this.dbFile);
                
            	pbuilder.writeEncryptedPackage();
            } finally {
                // cancella il sqlite con dati in chiaro (anche in caso di errore!)
                dbFile.delete();
            	
            }
        } catch (SQLException ex) {
        }
    }

	/**
	 * Strips every character outside ASCII letters and digits, so a name made only of such
	 * characters becomes empty and ends the column scan.
	 */
	private static String sanitizeName(String name) {
		// Rimuove tutti i caratteri non alfanumerici
		return name.replaceAll("[^a-zA-Z0-9]+", "");
	}

    /**
     * Must be set before writeTable and close for customizations and post-processing to apply.
     */
    public final void setCustomizations(Customizations customizations) {
		this.customizations = customizations;
	}
}
