package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.xml.carrierinput.PackageDataType;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;
import java.util.logging.Logger;

/**
 * La classe che implementa un migrator di tipo origine jdbc, per la
 * scrittura di tabelle in formato .CSV, questa scrive un file
 * CSV per ogni tabella.
 * 
 * <p>La struttura di scrittura è basata sullo sviluppo delle scritture
 * fatte su file. Gli elementi di caratterizzazione specifica sono i
 * nomi del file di origine e del file di output.</p>
 *
 */
public class CsvMigrationWriter implements MigrationWriter {

    private static final Logger LOGGER =
            Logger.getLogger(CsvMigrationWriter.class.getName());

    /**
     * Parametri di input per il package generator
     */
    private PackageDataType dataType = null;
    
    /**
     * Strumento di scrittura dati.
     */
    private BufferedWriter writer = null;
    
    /**
     * Il file di destinazione del CSV.
     */
    private File file;
    
    /**
     * Separatore di campo impostato a punto e virgola di default.
     */
    private String separator = ";";
    
    /**
     * Il file di esito PJ.
     */
    private PrintJobLite printJob = null;        
    
    private Integer fileIndex = 0;


    /**
     * Construttore per la generazione di un elemento di scrittura dati.
     * 
     * @throws SQLException se il file di esito PJ non può essere generato.
     */
    public CsvMigrationWriter(final String fileName,
    		final String separator,
    		final PackageDataType dataType)
    				throws ClassNotFoundException, SQLException {

	    LOGGER.info("Avviata instanza CSV per migrazione dati.");
	    
	    this.dataType = dataType;

        this.file = new File(fileName);
        
    	// Separatore
    	if (separator != null && !separator.isEmpty()) {
    		this.separator = separator;
    	}   
    	
    	// PJ
    	try {
			// The PJ outcome file is created at construction; if it cannot be opened, an
			// SQLException is thrown.
			this.printJob =
			        new PrintJobLite(fileName, "MIGCSVR");
	        printJob.write("7001", "csv001");
		} catch (FileNotFoundException e1) {
			throw new SQLException("Impossibile generare il file di esito PJ!");
		}
    }
    

    @Override
    public final void writeTable(
    		final MigrationSource source)
    				throws SQLException, IOException,
    									ClassNotFoundException, CommandFailure {
    	
    	ResultSet resultSet = source.openResultSet();
    	String tableName = source.getSourceName();
    	LOGGER.info(
                "Avviata procedura di duplicazione tabella '"
                        + tableName + "'");
        
        try {
	        // Procede alla scrittura dei dati
	        try {
	        	// Each table gets its own file; the writer of the previous table is closed first.
	        	if (this.writer != null) {
	        		this.writer.close();
	        		this.writer = null;
	        	}

	        	// The output name is the base path plus a counter that starts at 0, e.g.
	        	// out.csv.0, out.csv.1.
	        	final String fileName =
	        			this.file.getAbsoluteFile() + "." + fileIndex.toString();
	        	this.writer =
	    	    		new BufferedWriter(new FileWriter(new File(fileName)));
	            // PJ
	        	printJob.write("7100", "");
	        	printJob.write("0003", fileName);
	        	printJob.write("0002", tableName);
	        	fileIndex++;
	        }
	        catch (IOException io) {
	        	throw new SQLException(io.getMessage());
	        }
        
	        int columnCount = resultSet.getMetaData().getColumnCount();
	        
	        // Colonne
	        for (int colIndex = 1; colIndex <= columnCount; colIndex++) {
	        	
	        	String columnName =
	        			resultSet.getMetaData()
	        			.getColumnName(colIndex);
	        	
	        	// Non-alphanumeric characters are removed from column names; the first name that
	        	// ends up empty marks the last column, and the later columns are neither written
	        	// nor read.
	        	columnName = columnName.replaceAll("[^a-zA-Z0-9]+","");
	        	if (columnName == null || columnName.isEmpty()) {
	        		columnCount = colIndex - 1;
	        		break;
	        	}
	
	        	if (colIndex > 1) {
	        		this.writer.write(separator);
	        	}
	
	        	this.writer.write(columnName);
	        }
	    	this.writer.write("\n");
	    	
	    	// Iterazione per riga.
	        while(resultSet.next()) {
	        	
	            // Scarico riga di dati a partire da resultSet
	            for (int colIndex = 1; colIndex <= columnCount; colIndex++) {
	            	if (colIndex > 1) {
	            		this.writer.write(separator);
	            	}
	
	            	// Every value is converted to its String form; a null value is written as an
	            	// empty field.
	            	String value = Objects.toString(resultSet.getObject(colIndex), "");
	            	
	            	// A value holding a quote or the separator is wrapped in quotes with its inner
	            	// quotes doubled, so a"b becomes "a""b".
	            	if (value.indexOf('"') != -1 || value.indexOf(separator) != -1) {
	            		value = '"' + value.replaceAll("\"", "\"\"") + '"';
	            	}
	            	
	            	this.writer.write(value);
	            }
	
	            this.writer.write("\n");
	            }
        }
        
        catch (Exception ex) {
        	// Logs the failure in the PJ file and throws the error again to the caller.
        	printJob.write("0001", "ERR");
        	printJob.write("0100", ex.getMessage());            
			// Ripropago eccezione
			throw  ex;
		}
        
    	printJob.write("0001", "OK");
        LOGGER.info("Duplicazione dati tabella '" + tableName + "' eseguita.");
    }


    /**
     * Effettua la scrittura del contenuto del tracciato in CSV.
     * 
     * @throws IOException Se il nome del file non è valido.
     */
    @Override
    public final void close() throws IOException {
    	
    	if (this.writer != null) {
    		this.writer.close();
    	}
    	
		// Crittografia ZIP se richiesta.
		if (dataType != null) {
			// Packages the data file of the last table written, not the base file that holds the PJ outcome.
			final File dataFile = new File(this.file.getAbsoluteFile() + "." + (fileIndex - 1));
			try {
				LOGGER.info("Crittografia ZIP per Norvale.");
				final PackageBuilder packageBuilder =
						new PackageBuilder(dataType);
				packageBuilder.setSourceFile(dataFile);
				packageBuilder.writeEncryptedPackage();
			} catch (Exception ex) {
				throw ex;
			}
			finally {
				dataFile.delete();
			}
		}
		if (printJob != null) {
			printJob.close();
		}
    }
}
