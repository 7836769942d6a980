package it.wki.carrier.support;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.jdbc.StatementFactory;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.ControlCommand;
import it.wki.sispac.carrier.xml.carrierinput.XdbcExportType;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Classe per esportare i dati di una query in un file Excel.
 * Utilizza la libreria Apache POI per creare e scrivere il file Excel.
 */
public class ExcelExporter {
	private static final Logger logger = Logger.getLogger(ExcelExporter.class.getName());
	private java.io.File excelFile;
	private XSSFWorkbook workbook = null; // Uso XSSFWorkbook per supportare file .xlsx
	private static XdbcExportType exportConfig;
	
	private String outputPath = null;
	private SXSSFWorkbook streamingWorkbook = null;
	private String workingCopyPath = null;

	/**
	 * Costruttore per la classe ExcelExporter.
	 * Inizializza il workbook e il file Excel.
	 * @param config La configurazione dell'esportazione.
	 * @throws CommandException 
	 */		
	public ExcelExporter(XdbcExportType config) throws IOException, CommandException {
		logger.info("Avviata procedura di migrazione dati verso MS Excel.");
		this.excelFile = new java.io.File(config.getExcelOutput());
		// Any existing output is removed first because saveWorkbook opens the file in append mode.
		if (this.excelFile.exists()) {
			this.excelFile.delete();
		}
		
		this.workbook = new XSSFWorkbook();
		this.outputPath = config.getExcelOutput();
		ExcelExporter.exportConfig = config;
		
		if (config.getLayouts().getFileTemplate() != null && !config.getLayouts().getFileTemplate().isEmpty()) {
			if (new java.io.File(config.getLayouts().getFileTemplate()).exists()) {
				try {
					java.io.File outputFile = new java.io.File(outputPath);
					// The template is copied next to the output as "rtt_" plus the output name and
					// opened read-write, so the template file itself is never changed;
					// saveWorkbook deletes this copy.
					this.workingCopyPath = outputFile.getParent() + java.io.File.separator + "rtt_" + outputFile.getName();
					if (!FileUtils2.copyFile(new CarrierUtils(this), 
							new java.io.File(config.getLayouts().getFileTemplate()), 
							new java.io.File(workingCopyPath), true)) {
						throw new CommandException(500L, "Errore nella copia del template " + config.getLayouts().getFileTemplate() + "!");
					} 
					this.workbook = new XSSFWorkbook(OPCPackage.open(workingCopyPath, PackageAccess.READ_WRITE));
				} catch (InvalidFormatException e) {
					e.printStackTrace();
					throw new CommandException(500L, "Errore lettura template");
				}				
			}
		}
		
		// Usa SXSSFWorkbook per gestire grandi quantità di dati in streaming
		// senza occupare troppa memoria
		// Il valore 100 indica il numero di righe da tenere in memoria prima di scrivere su disco
		this.streamingWorkbook = new SXSSFWorkbook(this.workbook, 100);
	}
	
	
	/**
	 * Metodo per riempire un foglio Excel con i dati di un ResultSet.
	 * @param resultSet Il ResultSet contenente i dati da esportare.
	 * @param sheetName Il nome del foglio di lavoro in cui scrivere i dati.
	 * @throws SQLException
	 * @throws IOException
	 * @throws ClassNotFoundException
	 * @throws CommandException 
	 */
	private void fillSheet(ResultSet resultSet, String sheetName) throws SQLException, IOException, ClassNotFoundException, CommandException {
		logger.info("Iniziata generazione excel!");
		Integer rows = 0;
		org.apache.poi.ss.usermodel.Sheet sheet = null;
		// A sheet of the same name, for example one from the template, is removed so the data
		// always starts on a fresh sheet.
		if ((sheet = this.streamingWorkbook.getSheet(sheetName)) != null) this.streamingWorkbook.removeSheetAt(this.streamingWorkbook.getSheetIndex(sheet));
		sheet = this.streamingWorkbook.createSheet(sheetName.trim());
		// Row 0 holds the column names, so data rows start at 1 and rows counts data rows only.
		Row headerRow = sheet.createRow(0);
		for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++) {
			headerRow.createCell(i).setCellValue(resultSet.getMetaData().getColumnName(i + 1));
		}
		//Se l'esecuzione della query non ha prodotto risultati lo segnalo nel log
		if (!resultSet.isBeforeFirst()) CarrierUtils.logMessage(logger, "Recordset vuoto tabella non creata.");
		while (resultSet.next()) {
			try {
				Row row = sheet.createRow(rows + 1);

				for (int i = 0; i < resultSet.getMetaData().getColumnCount(); i++) {
					switch (resultSet.getMetaData().getColumnType(i + 1)) {
					// NUMERIC columns keep their decimal part; a null becomes an empty string cell.
					case java.sql.Types.NUMERIC:
						java.math.BigDecimal num = resultSet.getBigDecimal(i + 1);
						if (num != null) {
							row.createCell(i).setCellValue(num.doubleValue());
						} else {
							row.createCell(i).setCellValue("");
						}
						break;
					case java.sql.Types.BOOLEAN:
						row.createCell(i).setCellValue(resultSet.getBoolean(i + 1));
						break;
					case java.sql.Types.INTEGER:
						row.createCell(i).setCellValue(resultSet.getInt(i + 1));
						break;
					case java.sql.Types.SMALLINT:
						row.createCell(i).setCellValue(resultSet.getShort(i + 1));
						break;
					case java.sql.Types.TIME:
						row.createCell(i).setCellValue(resultSet.getTime(i + 1));
						break;
					case java.sql.Types.DOUBLE:
						row.createCell(i).setCellValue(resultSet.getDouble(i + 1));
						break;
					case java.sql.Types.FLOAT:
						row.createCell(i).setCellValue(resultSet.getFloat(i + 1));
						break;
					// A null date becomes an empty string cell instead of a date cell.
					case java.sql.Types.DATE:
						Date date = resultSet.getDate(i + 1);
						if (date != null) {
							row.createCell(i).setCellValue(date);
						} else {
							row.createCell(i).setCellValue("");
						}
						break;
					default:			
						row.createCell(i).setCellValue(resultSet.getString(i + 1) != null ? resultSet.getString(i + 1) : "");
						break;
					}


				}

				rows++;


			} catch (IllegalArgumentException iae) {								
				// The "(0..1048575)" range in POI's message means the sheet has hit the .xlsx row
				// limit, so export stops quietly with the rows written so far; any other
				// IllegalArgumentException aborts with code 500.
				if (iae.getMessage() != null && !iae.getMessage().isEmpty() && iae.getMessage().toLowerCase().contains("(0..1048575)")) {
					break;
				} else {															
					logger.warning(iae.getMessage());
					throw new CommandException(500L, iae.getMessage());
				}
			} catch (Exception e2) {
				String errMessage = "Errore nel rendering della tabella '" + sheet.getSheetName() + "' riga " + rows.toString();
				errMessage += "\nNumero campi attesi " + new Integer(resultSet.getMetaData().getColumnCount()).toString(); 
				errMessage += "\nNumero campi presenti " + new Integer(resultSet.getFetchSize()).toString();					
				logger.warning(errMessage);
				throw new CommandException(500L, errMessage + "\n" + e2.getMessage());
			}
		}
		logger.info("Terminata generazione excel! Righe:" + rows.toString());
		CarrierUtils.logMessage(logger, "Creazione foglio Excel 'DataExport' eseguito.");
	}		

	/**
	 * Salva il workbook Excel su file.
	 * @throws IOException
	 */
	public final void saveWorkbook() throws IOException {
		// The streaming workbook is written before it and the base workbook are closed; closing it
		// also frees its temporary files.
		if (this.streamingWorkbook != null) {
			// The output opens in append mode, which relies on the constructor having deleted any
			// earlier file.
			try (FileOutputStream out = new FileOutputStream(this.outputPath,true)) {			
				this.streamingWorkbook.write(out);
			}
			// Anche se il file è stato scritto su disco, 
			// è consigliabile chiudere il SXSSFWorkbook per liberare risorse temporanee
			this.streamingWorkbook.close();			
		}
		if (this.workbook != null) {
			this.workbook.close();
		}
		if (workingCopyPath != null && new java.io.File(workingCopyPath).exists()) new java.io.File(workingCopyPath).delete();
		logger.info("Scrittura file Excel '" + this.excelFile + "' eseguita.");
	}
	
	/**
	 * Esegue la query specificata e esporta i risultati in un foglio di lavoro Excel.
	 * @param query La query SQL da eseguire.
	 * @param sheetName Il nome del foglio di lavoro in cui scrivere i dati.
	 * @param config La configurazione della migrazione.
	 * @param statementFactory La fabbrica di statement per creare la query.
	 * @throws CarrierException
	 * @throws IOException
	 * @throws CommandException
	 */
	@SuppressWarnings("resource")	
	public final void exportQuery(String query, String sheetName, LinkedHashMap<String,LinkedHashMap<String,Properties>> config, StatementFactory statementFactory) throws CarrierException, IOException, CommandException {
		PreparedStatement pst;
		ExecutorService executor = null;
		Future<ResultSet> future = null;																
		try {
			pst = statementFactory.prepareStatement(query);		

			Properties filters = null;
			LinkedHashMap<String,Properties> manifest = config.get("MANIFEST");
			Properties fields = manifest.get("[Fields]");	
			LinkedHashMap<String,Properties> section = config.get("LAYOUT");
			// Scorro i filtri
			if ((filters = section.get("[Filters]")) != null && !filters.toString().startsWith("{--")) {
				// Parameters are numbered over the filters actually bound, as skipped ones add no "?".
				int p = 0;
				for (int i = 0; i < filters.size(); i++) {
					//Il tipo corrisponde al tipo di dato , il formato serve per eventuali date, i line rappresenta il tipo di confronto da effettuare							
					String[] filter = CarrierUtils.parseCsvLine(
							filters.getProperty(("filter" + String.format("%03d", i+1))).substring(1));
					String[] field = (fields.getProperty("field" + filter[0]).substring(1)).split(";");		
					field = CarrierUtils.parseCsvLine(field[0]);
					//Definisco la sezione di confronto
					String compareName = "[" + field[5].substring(1, 2) + field[5].toLowerCase().substring(2).replace("\"", "") + "Compare]";
					Properties compare = config.get("CONFIGURATION").get(compareName);
					String val = filter[2];
					String[] line = CarrierUtils.parseCsvLine(compare.getProperty(("compare" + filter[1])).substring(1));
					// An unquoted filter value is a key into [CobolValue], whose entry names an
					// environment variable; its value is used only if it matches letters, digits
					// and ._%- and is otherwise set to null.
					if (!filter[2].contains("\"")) {
						Properties section1 = null;
						if ((section1 = manifest.get("[CobolValue]")) != null && !section1.toString().startsWith("{--")) {
							String[] localVal = CarrierUtils.parseCsvLine(
									section1.getProperty(("value" + filter[2])).substring(1));
							String s = System.getenv(localVal[1].replace("[", "").replace("]", "").replace("\"", ""));
							Pattern pattern = Pattern.compile("^[a-zA-Z0-9._%-]+$");
							if (s != null && pattern.matcher(s).matches()) {
								val = s.replace("\"", "");
							} else val = null;
						}			

					} else val = filter[2].replace("\"", "");
					// A null val here skips the filter.
					if (val != null) {
						p++;
						String fd = "";
						String fmt = null;
						try {									
							switch(ColumnTypeMap.typeCodes.get(field[5].replace("\"", ""))) {				
							case "001": //String
								fd = "Stringa";
								// A compare line with a third element is a template whose "?" is
								// replaced by the value, for example a pattern around the value.
								if (line.length > 2)
									pst.setString(p, line[2].replace("?", val).replace("\"", ""));
								else
									pst.setString(p, (val.replace("\"", "")));			
								break;
							// An integer is tried first; if parsing fails, for example for
							// "6733.56", the value is bound as a float instead.
							case "002": // Numbers
								fd = "Numerico[es. 43233 oppure con decimali 6733.56]";
								try {
									pst.setInt(p, Integer.parseInt(val.replace("\"", "")));
								} catch (Throwable e) { //Se ricevo decimali cerco di generare un float
									pst.setFloat(p, Float.parseFloat(val.replace("\"", "")));
								}
								break;
							// Only a custom format longer than ten characters is bound as a
							// timestamp; anything else is parsed as dd/MM/yyyy, for example
							// 31/12/2021, and bound as a date.
							case "003": // Date
								fd = "Data";
								fmt = field[7];
								if (!fmt.replace("\"", "").equals("dd/MM/yyyy") && fmt.length() > 10) {						
									SimpleDateFormat sdf = new SimpleDateFormat(fmt.replace("\"", ""));						
									java.sql.Date utilDate = new java.sql.Date(sdf.parse(val).getTime());
									pst.setTimestamp(p, new java.sql.Timestamp(utilDate.getTime()));
								} else { // es. 31/12/2021
									SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");						
									pst.setDate(p, new java.sql.Date(sdf.parse(val).getTime()));
								}
								break;
							}
						} catch (Throwable e) {
							throw new CommandException(500L,"Errore nella conversione del tipo di dato per il campo: " 
									+ field[0] + "!\n(Tipo atteso : " + fd + ")" + "\n(Valore ricevuto : \"" + (val != null ? val : "NULL") + "\")" + (fmt != null ? "(Formato atteso : " + fmt + " " : "") + e.getMessage());
						}
					} 

				}
			}

			executor = Executors.newSingleThreadExecutor();
			future = executor.submit(new QueryTask(this, pst));

			CarrierUtils.logMessage(logger, "Eseguo la query...");

			// Check periodicamente se la query è completata
			while (!future.isDone()) {
				// Controllo se ho comandi in entrata arrivati dall'esterno. Controllo la presenza di un comando di stop						
				ControlCommand c = CarrierUtils.readOperationAction(exportConfig.getControlFile());
				if (c.equals(ControlCommand.stop)) {																				
					logger.warning("Query interrotta!");
					throw new InterruptedException();
				}
				Thread.sleep(1000);
			}

			// future.get() only runs once the polling loop has seen isDone(), so it never blocks
			// here and the else branch below cannot be reached; try-with-resources closes the
			// ResultSet even if fillSheet fails.
			try (ResultSet resultSet = future.get()) {
				if (future.isDone()) {
					CarrierUtils.logMessage(logger, "Eseguita la query!");
					if (resultSet != null) {
						this.fillSheet(resultSet, sheetName);
					}
				} else {
					CarrierUtils.logMessage(logger, "Query non eseguita timeout!");
				}
			}

		} catch (ClassNotFoundException e) {
			throw new CommandException(500L, "Errore in esecuzione query!\n" + e.getMessage());
		} catch (SQLException e) {
			e.printStackTrace();
			throw new CommandException(700L, "Errore in esecuzione query!\n" + e.getMessage());
		} catch (FileNotFoundException e) {
			throw new CommandException(404L, "Errore in esecuzione query!\n" + e.getMessage());
		} catch (InterruptedException e) {
			throw new CommandException(10100L, "Query interrotta!");
		} catch (ExecutionException e) {
			logger.warning("Errore in esecuzione query! " + e.getMessage());
			throw new CommandException(700L, "Errore in esecuzione query!\n" + e.getMessage());
		} finally {
			if (future != null) future.cancel(true);
			if (executor != null) executor.shutdownNow();
		}
	}
}
