package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.xml.carrierinput.PackageDataType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.logging.Logger;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * La classe che implementa un migrator di tipo origine jdbc, per la
 * scrittura di tabelle in formato .xlsx, questa implementa un foglio
 * excel per ogni tabella.
 * 
 */
public class ExcelMigrationWriter implements MigrationWriter {

    private static final Logger LOGGER =
            Logger.getLogger(ExcelMigrationWriter.class.getName());

    /**
     *     Numero di fogli creati.
     */
    private int sheetCount = 0;

    /**
     * Il file di destinazione dell'excel.
     */
    private File file;

    /**
     * Lo strumento di scrittura come WB.
     */
    private SXSSFWorkbook workbook = null;
    
    /**
     * Parametri di input per il package generator
     */
    private PackageDataType dataType = null;

                
    /**
     * Construttore per la generazione di un elemento di scrittura dati.
     * 
     * @throws IOException 
     */
    public ExcelMigrationWriter(
    		final String fileName,
    		final PackageDataType dataType)
    		throws IOException {

        LOGGER.info("Avviata procedura di migrazione dati verso MS Excel.");

        this.file = new File(fileName);
        this.workbook = new SXSSFWorkbook();
        this.dataType = dataType;
    }


    @Override
    public final void writeTable(final MigrationSource source)
            throws SQLException, IOException,
            ClassNotFoundException, CommandFailure {

        ResultSet resultSet = source.openResultSet();
        
        // A query with no result set creates no sheet and does not count toward sheetCount.
        if (resultSet == null) {
        	
        	LOGGER.info("Recordset vuoto tabella non creata.");
        	return;
        }
        // Crea nuovo foglio
        sheetCount++;
        String sheetName =
        		source.getSourceName();

    	Row row;
        // Sheet names come from the source and must be unique; a duplicate makes the workbook
        // throw.
        final Sheet sheet =
        		workbook.createSheet(sheetName);
        
    	// Header delle colonne
    	row = sheet.createRow(0);
    	for (int colIndex = 0; colIndex < resultSet.getMetaData().getColumnCount(); colIndex++) {
    		row.createCell(colIndex).setCellValue(resultSet.getMetaData().getColumnName(colIndex + 1));
    	}

        // Iterazione per riga.
        while (resultSet.next()) {
        	
        	// Iterazione per colonna.
            try {
	            // Data rows are added right after the last row, with the header at row 0.
	            row = sheet.createRow(sheet.getLastRowNum()+1);
	            for (int colIndex = 0; colIndex < resultSet.getMetaData().getColumnCount(); colIndex++) {

	            	final int columnType =
	                    resultSet.getMetaData().getColumnType(colIndex + 1);
	
		            // Types not listed here, such as decimals and timestamps, are written as text,
		            // and null becomes "".
		            switch (columnType) {
						case Types.SMALLINT:
							row.createCell(colIndex).setCellValue(resultSet.getShort(colIndex + 1));
							break;
						case Types.INTEGER:
							row.createCell(colIndex).setCellValue(resultSet.getInt(colIndex + 1));
							break;
						case Types.FLOAT:
							row.createCell(colIndex).setCellValue(resultSet.getFloat(colIndex + 1));
							break;
						case Types.DOUBLE:
							row.createCell(colIndex).setCellValue(resultSet.getDouble(colIndex + 1));
							break;
						case Types.TIME:
							row.createCell(colIndex).setCellValue(resultSet.getTime(colIndex + 1));
							break;
						case Types.DATE:
							row.createCell(colIndex).setCellValue(resultSet.getDate(colIndex + 1));
							break;
						case Types.BOOLEAN:
							row.createCell(colIndex).setCellValue(resultSet.getBoolean(colIndex + 1));
							break;
						default:
							row.createCell(colIndex).setCellValue((resultSet.getString(colIndex + 1) != null)? resultSet.getString(colIndex + 1) : "");
					}
	            }
            }
            catch (Exception ex) {

	            String errorMessage =
	            		"Errore nel rendering della tabella '" + sheet.getSheetName() +
	            		"' riga " + new Integer(sheet.getLastRowNum() + 1).toString();
        		errorMessage += "\nNumero campi attesi " + new Integer(resultSet.getMetaData().getColumnCount()).toString();
        		errorMessage += "\nNumero campi presenti " + new Integer(resultSet.getFetchSize()).toString();
        		LOGGER.warning(errorMessage);
        		// Any error in a cell stops the whole migration with code 500 and reports the row
        		// in the message.
        		throw new CommandFailure(500, errorMessage + "\n" + ex.getMessage());
			}
            
            
            
        }
        LOGGER.info("Creazione foglio Excel '"
                 + sheetName + "' eseguito.");

    }


    /**
     * Effettua la scrittura del contenuto della struttura su file e,
     * se richiesto, realizza il pacchetto cifrato. Il file viene
     * eliminato se non contiene fogli o se è stato impacchettato.
     * 
     * @throws IOException Se il nome del file non è valido.
     */
    @Override
    public final void close() throws IOException {
    	if (workbook != null) {
    		try {
                LOGGER.info("Scrittura file Excel '"
                    + file + "' eseguita.");
	    		// The workbook is written to disk before packaging, since the package reads that
	    		// file.
	    		try (FileOutputStream outputStream = new FileOutputStream(file)) {
	    			workbook.write(outputStream);
	    		}

    			// Crittografia ZIP
    	    	if (dataType != null) {
    				final PackageBuilder packageBuilder =
    						new PackageBuilder(dataType);
    				packageBuilder.setSourceFile(file);
    				packageBuilder.writeEncryptedPackage();
    	    	}
    		}
    		finally {
    			workbook.close();
    			// The plain file is deleted when no sheet was created or when it was packaged.
    			if (sheetCount <= 0 || dataType != null) {
    				file.delete();
    			}
    		}
    	}
    }

}
