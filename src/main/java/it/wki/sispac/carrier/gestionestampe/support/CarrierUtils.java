package it.wki.sispac.carrier.gestionestampe.support;

import it.wki.sispac.carrier.command.migration.AccessMigrationWriter;
import it.wki.sispac.carrier.command.migration.CsvMigrationWriter;
import it.wki.sispac.carrier.command.migration.ExcelMigrationWriter;
import it.wki.sispac.carrier.command.migration.MigrationWriter;
import it.wki.sispac.carrier.command.migration.SqlServerMigrationWriter;
import it.wki.sispac.carrier.command.migration.SqliteMigration;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.commanager.ConsoleWsException_Exception;
import it.wki.sispac.carrier.external.genya.migration.Customizations;
import it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory;
import it.wki.sispac.carrier.io.FileLockException;
import it.wki.sispac.carrier.util.DigestException;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.carriercontrol.CarrierControl;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.MigrationType.Output;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.ControlCommand;
import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.gestionestampe.mapping.MappingTable;
import it.wki.sispac.carrier.gestionestampe.mapping.MappingEntry;
import it.wki.sispac.carrier.gestionestampe.pdf.PdfAttachment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.MessageContext;

import org.apache.commons.codec.binary.Hex;

/**
 * Instances carry parameter-layout state set through init; the static members use no instance
 * state, apart from outputMode and objectFactory, which are shared by every caller.
 */
public class CarrierUtils {
	/**
	 * Created on the first getObjectFactory call and reused on every later call.
	 */
	private static ObjectFactory objectFactory = null;
	
	/**
	 * Returns null if the first or second line is missing. Otherwise it returns a record whose
	 * code is the single character at column 60 and whose type is the character at column 48 of
	 * the first line. The header output block after that is consumed only when the second line
	 * starts with "0000" and "EC".
	 */
	public static HeaderRecord readHeader(BufferedReader bufferedReader) throws IOException
	{
		String nextLine;
		String infoLine;
		
		nextLine = bufferedReader.readLine();
		if (nextLine != null) 
		{
			HeaderRecord headerRecord = new HeaderRecord();
			// The first line must have at least 61 characters, or substring throws
			// StringIndexOutOfBoundsException.
			headerRecord.setCode(nextLine.substring(60, 61));
			headerRecord.setType(nextLine.substring(48, 49));
			
			infoLine = bufferedReader.readLine();
			if (infoLine != null) 
			{
				// Seven characters hold exactly "0000", a tab and "EC". For example,
				// "0000\tEC\t..." gives the tokens ["0000", "EC"]. A second line shorter than 7
				// characters, or one with no tab in its first 7 characters, throws.
				String header = infoLine.substring(0, 7);
				String codes[]=header.split("\t");
				if ((codes[0].equalsIgnoreCase("0000")) && (codes[1].equalsIgnoreCase("EC"))) 
				{
					// Starts at 1 so that the loop condition is true on the first pass.
					int output_num = 1;
					String output;
					String codeLine[];
					
					output = "";
	
					// Header output lines are read until the pair "0" / "00" appears. Line 5 sets
					// outputMode from its first digit, and that mode later decides the .tco or
					// .tab choice in readRecords. If end of stream comes before the terminator,
					// the loop stops there.
					while ((output_num != 0)||(!output.equalsIgnoreCase("00")))
					{
						String output_line=bufferedReader.readLine();
						if (output_line != null) 
						{
							codeLine=output_line.split("\t");
	
							// Each header line needs a numeric first field and a second field. A
							// line with no tab makes codeLine[1] throw
							// ArrayIndexOutOfBoundsException.
							output_num = Integer.parseInt(codeLine[0]);
							output = codeLine[1];
							// The first field is parsed as a number, so "0005" and "5" both match.
							// For example, the value "1..." sets outputMode to 1.
							if (output_num==5)
								outputMode = Integer.parseInt(output.substring(0,1));
						}
						else
							break;
					}
				}
			}
			else
				return null;
			
			// The record is returned even when the second line is not the "0000"/"EC" marker. In
			// that case outputMode keeps whatever value an earlier call gave it.
			return headerRecord;			
		}
		else
			return null;
	}

	/**
	 * Reads one batch and returns null if the stream is already at its end. The first line is
	 * consumed without being parsed. The first block registers PDF names and picks a mapping
	 * table. A block after an "11" marker is skipped. The last block turns mapped record lines
	 * into attachments until it reaches a "0"/"01" line.
	 */
	public static RecordBatch readRecords(BufferedReader readBuffer) throws IOException
	{
		String nextLine;
		RecordBatch recordBatch = new RecordBatch();
		MappingTable mappingTable = null;
		// Attachments are collected in the order their lines appear in the stream.
		List<PdfAttachment> listaAllegati = new ArrayList<PdfAttachment>();

		nextLine = readBuffer.readLine();
		if (nextLine != null) 
		{
			int output_num = 1;
			String output = "";
			String codeLine[];

			if (nextLine != null) 
			{
				//come da esempio
				//*BEWS-CA	11
				//0001	WEBKIN.AB0
				
				while ((output_num>0)&&(nextLine != null))
				{
					// Each line is split into a number and a value. The loop ends on a line
					// numbered 0 or at the end of the stream.
					nextLine=readBuffer.readLine();
					
					if (nextLine != null) 
					{
	
						codeLine=nextLine.split("\t");
	
						output_num = Integer.parseInt(codeLine[0]);
						output = codeLine[1];
	
						if (output_num == 1)
						{
							// For example, the line "0001\tWEBKIN.AB0" adds "WEBKIN.AB0.pdf".
							recordBatch.addFileName(output + ".pdf");
							
							// With outputMode 1 the .tco table is used when that file exists, and
							// the .tab table is used otherwise. Relative names resolve against the
							// working directory. Each line numbered 1 replaces the table, so the
							// last such line decides it.
							if(outputMode==1)
							{
								File tco = new File(output + ".tco");
								if(tco.exists())
									mappingTable = new MappingTable(output + ".tco");
								else
									mappingTable = new MappingTable(output + ".tab");
							}
							else
								mappingTable = new MappingTable(output + ".tab");
						}
					}
				}
				
				// The value on the line that ended the first block decides this. When it is "11",
				// one more block is consumed up to a line numbered 0, and its values are dropped.
				if(output.equalsIgnoreCase("11"))
				{
					// Reset so that the skip loop runs at least once.
					output_num = 1;
					while ((output_num>0)&&(nextLine != null))
					{
						nextLine=readBuffer.readLine();
						
						if (nextLine != null) 
						{
		
							codeLine=nextLine.split("\t");
		
							output_num = Integer.parseInt(codeLine[0]);
							output = codeLine[1];
						}
					}
				}
			}
			
			//come da esempio già letto sopra
			//0000	CB
			//0000	CB			FWIZ0000000 \  **         **                                  **           **         **          **         
			//1111111111222222222233333333334444444444555555555566666666667777777777888888888899999999990000000000111111111122222222223333333333
			//0123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789 	
			
			while ((output_num!=0)||(!output.equalsIgnoreCase("01")))
			{
				// This loop stops only at a line numbered 0 whose value is "01", or at the end of
				// the stream.
				nextLine = readBuffer.readLine();
				if (nextLine != null) 
				{
					codeLine = nextLine.split("\t");
					if (codeLine[0] != null)
						output_num = Integer.parseInt(codeLine[0]);
					
					// A line with no tab yields one field. Its value becomes empty and the line
					// produces no attachment.
					if (codeLine.length>=2)
					{
						if (codeLine[1] != null)
							output = codeLine[1];
					}
					else
						output = "";
					
					if ((output_num!=0)&&(output != ""))
					{
						//con questo output_num trovo la pagina e la copia
						MappingEntry tmpMapEntry = mappingTable.getEntries().get(codeLine[0]);
						
						// Lines whose key is not in the mapping table are skipped without error.
						if(tmpMapEntry!=null)
						{
							// Numbers from 9000 upward pass true as the fourth argument and lower
							// numbers pass false. Both use the line's value and the entry's title,
							// code, position and copy count.
							if(output_num>=9000)
								listaAllegati.add(new PdfAttachment(tmpMapEntry.getTitle(), tmpMapEntry.getCode(), tmpMapEntry.getPosition(), true, output, tmpMapEntry.getCopies()));
							else
								listaAllegati.add(new PdfAttachment(tmpMapEntry.getTitle(), tmpMapEntry.getCode(), tmpMapEntry.getPosition(), false, output, tmpMapEntry.getCopies()));
						}
					}
				}
				else
					break;
			}

			// One more line after the terminator is read and discarded, so the next call starts at
			// the following batch.
			readBuffer.readLine();
		}
		else
			return null;
		
		// The list can be empty when no line matched the mapping table.
		recordBatch.setAttachments(listaAllegati);
		return recordBatch;
	}	

	/**
	 * Written only by readHeader, from the line numbered 5, and read by readRecords. It starts at
	 * 0, which selects the .tab table.
	 */
	private static int outputMode;
	
	/**
	 * Values indexed by position, filled by setValue and setFlag and emitted by build.
	 */
	private String[] values = null;
	/**
	 * Nested builders. A position is emitted from here only when its set entry is TRUE.
	 */
	private CarrierUtils[] subParams = null;
	/**
	 * Per-position switch between a nested builder (TRUE) and a plain value (FALSE).
	 */
	private Boolean[] set = null;
	/**
	 * Maps a parameter name to its position. A missing or negative position sends the name on to
	 * the nested builders.
	 */
	private HashMap<String, Integer> indexes = null;
	private String separator = "+";
	/**
	 * Strings written for true and false flags.
	 */
	private String trueValue = "X";
	private String falseValue = "";
	private boolean omitTrailing = false;

	/**
	 * Must be called before any setter or build. Without it, checkValue throws code 9999 and build
	 * returns an empty string. The map is kept as given, and every position starts as a plain
	 * value.
	 */
	public void init(HashMap<String, Integer> indexes, int size)
	{
		this.indexes = indexes;
		this.values = new String[size];
		this.subParams = new CarrierUtils[size];
		this.set = new Boolean[size];
		Arrays.fill(this.set, Boolean.FALSE);
	}

	public void setOmitTrailing(boolean b) {
		this.omitTrailing = true;
	}
	
	public void setSeparator (String separator) 
	{
		this.separator = separator;
	}
	
	/**
	 * Null values are silently ignored. A name with no local position is passed to the nested
	 * builders through assign. The set entry is left unchanged, so a position already bound to a
	 * nested builder keeps rendering from that builder.
	 */
	public void setValue(String sub_param, String value) throws CommandFailure
	{
		if (!checkValue(sub_param, value))
			return;
		
		Integer i;
		if ((i = indexes.get(sub_param)) == null || (i < 0))
		{
			assign(sub_param, value);
			return;
		}
		
		this.values[i] = value;
	}

	/**
	 * Same lookup and delegation as setValue. Here the position is switched back to plain-value
	 * rendering, and it stores "X" for true or an empty string for false.
	 */
	public void setFlag (String sub_param, Boolean flag) throws CommandFailure
	{
		if (!checkValue(sub_param, flag))
			return;
		
		Integer i;
		if (((i = indexes.get(sub_param)) == null) || (i < 0))
		{
			assign(sub_param, flag);
			return;
		}
		this.set[i] = Boolean.FALSE;
		
		if (flag)
			this.values[i] = this.trueValue;
		else
			this.values[i] = this.falseValue;
	}

	/**
	 * Unlike the other setters, this one does not delegate: an unknown name throws code 9999. A
	 * null builder is ignored, and otherwise the position renders the builder's own build output.
	 */
	public void setSubParam(String sub_param, CarrierUtils subUtil) throws CommandFailure
	{
		if (!checkValue(sub_param, subUtil))
			return;
		
		Integer i;
		if ((i = indexes.get(sub_param)) == null || (i < 0))
			throw new CommandFailure(9999, "Parametro Cerved specificato non presente!");
		
		this.set[i] = Boolean.TRUE;
		this.subParams[i] = subUtil;
	}

	/**
	 * Joins every position with the separator. A position bound to a nested builder gets that
	 * builder's output, and any other position gets its value, with null written as empty. For
	 * example, values ["A", null, "C"] with "+" give "A+ +C" without the space, that is "A++C".
	 * The break on the last position stops the loop before the separator is appended, so the
	 * result has no trailing separator.
	 */
	public String build()
	{
		int i;
		StringBuilder buildValue = new StringBuilder();

		if (values == null)
			return(new String(""));
		
		for(i=0; i<=values.length; i++)
		{
			if (set[i])
				buildValue.append(this.subParams[i] != null ? this.subParams[i].build() : "");
			else 
			{
				if ((i == values.length - 1) && (values[i] == null) && omitTrailing ) 
					break;
				else
					buildValue.append(this.values[i] != null ? this.values[i] : "");					
			}
				
			if(i==values.length-1) 
				break;
			
			buildValue.append(this.separator);
		}
		
		return(buildValue.toString());
	}

	/**
	 * Tries each non-null nested builder in index order, so the search into nested builders is
	 * depth-first. Code 9999 from a child means "not found there" and the search moves on. Any
	 * other failure code propagates. The first child that accepts the value ends the search. If no
	 * child accepts it, code 9999 is thrown.
	 */
	private void assign(String subParam, Object value)  throws CommandFailure
	{
		Boolean e = Boolean.FALSE;
		
		for(int i=0; i<subParams.length; i++)
		{
			if (subParams[i] != null) 
			{
				try 
				{
					// A Boolean value goes through setFlag. Any other value is cast to String, so
					// a value of another type would throw ClassCastException.
					if ((value.getClass() == Boolean.class))
						subParams[i].setFlag(subParam, (Boolean)value);
					else
						subParams[i].setValue(subParam, (String)value);						
				}
				catch (CommandFailure ex)
				{
					if (ex.getCode() != 9999)
						throw ex;
					continue;
				}
				
				e = Boolean.TRUE;
				break;
			}	
		}	
	
		if (!e)
			throw new CommandFailure(9999, "Parametro Cerved specificato non presente!");
	}
	
	/**
	 * Throws code 9999 when init has not been called or the name is null. It returns false only
	 * for a null value, which lets callers skip that value without error.
	 */
	private boolean checkValue(String subParam, Object value) throws CommandFailure 
	{
		if ((values == null) || (indexes == null) || (subParam == null))
			throw new CommandFailure(9999, "Problemi con la definizione dei parametri!");
		
		if (value == null) // un valore vuoto resta ammesso
			return false;
		
		return true;
	}

	/** Vero se la stringa manca o e' vuota. */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * Requires non-null fault info. It compares only the fault code.
	 */
	public static boolean isAuthError(ConsoleWsException_Exception ex) {
			return ("AUT00001".equals(ex.getFaultInfo().getCode()));
	}

	/**
	 * Always ends by throwing CommandFailure with code 10000. Known fault codes map to fixed
	 * Italian messages, and any other code falls back to the exception's localized message.
	 */
	public static void describeError(ConsoleWsException_Exception ex) throws CommandFailure 
	{
		if (hasFaultCode("AUT00001", ex)) {
			fail ("Coupon e/o Codice di sicurezza errato.");

		} else if (hasFaultCode("MSG00002", ex)) {
			fail ("L'id. Transazione con cui si intende effettuare l'invio e' gia' in uso. Verificare se non si sta provando a reinviare lo stesso messaggio.");

		} else if (hasFaultCode("MSG00003", ex)) {
			fail ("Lo spazio a disposizione su COMmanager e' esaurito, prima di procedere con nuovi invii e' indispensabile cancellare i messaggi non piu' necessari.");

		} else if (hasFaultCode("MSG01001", ex)) {
			fail ("La dimensione del messaggio supera il limite massimo consentito.");

		} else if (hasFaultCode("MSG01002", ex)) {
			fail ("Il numero di pagine del messaggio supera il limite massimo consentito.");

		} else if (hasFaultCode("MSG01003", ex)) {
			fail ("La data di invio schedulato del messaggio e' anteriore alla data di invio.");

		} else if (hasFaultCode("MSG01004", ex)) {
			fail ("La concatenazione di cognome e nome supera la dimensione massima consentita (43 caratteri)");

		} else if (hasFaultCode("MSG01007", ex)) {
			fail ("COMmanager: Errore di sistema");
			
		} else if (hasFaultCode("MSG01009", ex)) {
			fail ("Non e' possibile aggiungere la copertina ad un PDF criptato.");
			
		} else if (hasFaultCode("MSG01011", ex)) {
			fail ("Impronta MDF errata.");
			
		} else if (hasFaultCode("MSG01000", ex)) {
			fail ("Errore durante la lettura dell'allegato PDF.");

		} else if (hasFaultCode("VAL00007", ex)) {
			fail ("Numero fax Mittente non inizializzato correttamente.");
			
		} else if (hasFaultCode("VAL00008", ex)) {
			fail ("Il mittente di un fax deve essere individuato almeno dal Nome e Cognome (entrambi) o dalla Denominazione o dal fax.");
			
		} else if (hasFaultCode("VAL00015", ex)) {
			fail ("Numero di fax destinatario non inizializzato correttamente.");
			
		} else if (hasFaultCode("VAL00018", ex)) {
			fail ("Copertina del messaggio non correttamente inizializzata.");

		} else if (hasFaultCode("VAL00019", ex)) {
			fail ("Testo della copertina messaggio non correttamente inizializzato.");
			
		} else if (hasFaultCode("VAL00021", ex)) {
			fail ("Una delle colonne del destinatario supera la dimensone massima.");

		} else {
			fail (ex.getLocalizedMessage());
		}
	}
	
	private static boolean hasFaultCode(String code, ConsoleWsException_Exception ex)
	{
		return code.equals(ex.getFaultInfo().getCode());
	}
	
	/**
	 * Never returns normally, so each branch of describeError ends here.
	 */
	private static void fail(String msg) throws CommandFailure 
	{
		throw new CommandFailure(10000, msg);
	}

	/**
	 * The first populated output kind wins, checked in this order: Access, SQL Server, SQLite,
	 * Excel, CSV. When none is set, code 500 is thrown. Only the SQLite branch does extra setup:
	 * an optional init script and an optional customization XML.
	 */
	public static MigrationWriter createOutput(Output output) throws IOException, CommandFailure, ClassNotFoundException, SQLException
	{
		if(output.getMsAccess()!=null)
			return new AccessMigrationWriter(output.getMsAccess().getFilename());
		if(output.getMsSql()!=null)
			return new SqlServerMigrationWriter(output.getMsSql());
		if(output.getSqlite()!= null)
		{
			SqliteMigration sqliteMigration = new SqliteMigration(output.getSqlite().getFilename(), output.getPackage());
			
			// The whole script file runs as one executeUpdate call. The bytes become a String in
			// the platform default charset, and try-with-resources closes the statement.
			if(output.getSqlite().getInitSqlscript()!=null && output.getSqlite().getInitSqlscript().getFilename()!=null && !output.getSqlite().getInitSqlscript().getFilename().isEmpty())
				try(Statement stmt = sqliteMigration.getConnection().createStatement())
					{
						stmt.executeUpdate(new String(FileUtils2.readFile(output.getSqlite().getInitSqlscript().getFilename())));
					}
				
			if(output.getSqlite().getCustomizations() != null)
			{
				try 
				{
					JAXBContext jaxbContext;
					Unmarshaller unmarshaller; 
					Customizations c;
					
					// A new JAXB context is built on every call for the customization package.
					jaxbContext = JAXBContext.newInstance("it.wki.sispac.carrier.external.genya.migration");
					unmarshaller = jaxbContext.createUnmarshaller();
					
					// Blank names and missing files are rejected with code 500 before JAXB reads
					// anything.
					if(output.getSqlite().getCustomizations().getFilename() == null || output.getSqlite().getCustomizations().getFilename().isEmpty() || !new File(output.getSqlite().getCustomizations().getFilename()).exists())
						throw new CommandFailure(500, "Impossibile trovare il file '" + output.getSqlite().getCustomizations().getFilename() + "' per la personalizzazione del DB SQLite!");

					c = (Customizations) unmarshaller.unmarshal(new File(output.getSqlite().getCustomizations().getFilename()));
					
					if (c != null)
						sqliteMigration.setCustomizations(c);
					
				} 
				catch (JAXBException e)
				{
					// JAXB parse errors are reported with the same code 500 as a missing file.
					throw new CommandFailure(500, "Errore durante la lettura della personalizzazione file output SQLite : " + e.getMessage());
				}
				
			}
			
			return (sqliteMigration);
		}
		if(output.getMsExcel()!=null)
			return new ExcelMigrationWriter(output.getMsExcel().getFilename(), output.getPackage());
		if(output.getCsv()!=null)
			return new CsvMigrationWriter(output.getCsv().getFilename(), output.getCsv().getSeparator(), output.getPackage());
			
		throw new CommandFailure(500, "Tipologia di output non definita!");
	}

	/**
	 * put replaces any HTTP request-header map already in the request context with a single fixed
	 * header.
	 */
	public static void addAgentHeader(BindingProvider bp) 
	{
		bp.getRequestContext().put(MessageContext.HTTP_REQUEST_HEADERS, Collections.singletonMap("Carrier-Agent", Collections.singletonList("1.0.0")));
	}
	
	/**
	 * Takes the text before the first "@" in the runtime name, which is commonly "pid@host". If
	 * the name has no "@", it is returned whole.
	 */
	public static String getProcessId() {
		String shortName = ManagementFactory.getRuntimeMXBean().getName();
		return shortName.split("@")[0];		
	}

	/**
	 * Formatta "YYYYMMDDHHMMSS" 
	 */
	public static String formatTimestamp(Calendar timestamp) 
	{
		int value;
		StringBuffer ts = new StringBuffer();
		
		value = timestamp.get(Calendar.YEAR);
		ts.append(value);
		
		// The default-locale NumberFormat pads to at least two digits. For example, hour 9 becomes
		// "09". The year is appended without padding.
		NumberFormat doubleDigits = NumberFormat.getInstance();
		doubleDigits.setMinimumIntegerDigits(2);

	    value = timestamp.get(Calendar.MONTH);
	    // Calendar.MONTH is zero-based, so a field value of 2 is written as "03".
	    ts.append(doubleDigits.format(value+1));
	    
	    value = timestamp.get(Calendar.DAY_OF_MONTH);
	    ts.append(doubleDigits.format(value));
	    
	    value = timestamp.get(Calendar.HOUR_OF_DAY);
	    ts.append(doubleDigits.format(value));
	    
	    value = timestamp.get(Calendar.MINUTE);
	    ts.append(doubleDigits.format(value));
	    
	    value = timestamp.get(Calendar.SECOND);
	    ts.append(doubleDigits.format(value));
	    
	    return ts.toString();
	}

	/**
	 * Returns null for a null calendar. A null pattern falls back to yyyyMMdd. SimpleDateFormat
	 * formats in the JVM default time zone, not the time zone held in the XML value.
	 */
	public static String formatXmlDate(XMLGregorianCalendar XmlCal, String dateFormat)
	{
		String dateF = "yyyyMMdd";
		
		if (dateFormat != null)
			dateF = dateFormat;		
		
		if(XmlCal == null)
			return null;
		GregorianCalendar cal = XmlCal.toGregorianCalendar();
		Date date = cal.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat(dateF);
		return sdf.format(date);
	}

	public static String formatDate(Date date) {
		GregorianCalendar timestamp = new GregorianCalendar();
		timestamp.setTime(date);
		return formatTimestamp(timestamp);
	}

	/**
	 * This is the inverse of formatTimestamp. A null input returns null, and the trimmed input
	 * must be exactly 14 characters. Non-digit text throws NumberFormatException from parseInt.
	 * GregorianCalendar is lenient by default, so a month field of "13" rolls into the next year
	 * instead of failing.
	 */
	public static Calendar parseTimestamp(String timestamp) throws NumberFormatException 
	{
		if(timestamp == null)
			return null;

		if(timestamp.trim().length()!= 14)
			throw new NumberFormatException("Non e' possibile convertire la seguente data: " + timestamp);
		
		timestamp = timestamp.trim();
		Integer year = Integer.parseInt(timestamp.substring(0, 4));
		Integer month = Integer.parseInt(timestamp.substring(4, 6)) - 1;
		Integer day = Integer.parseInt(timestamp.substring(6, 8));
		Integer hour = Integer.parseInt(timestamp.substring(8, 10));
		Integer minute = Integer.parseInt(timestamp.substring(10, 12));
		Integer second = Integer.parseInt(timestamp.substring(12));

		return new GregorianCalendar(year, month, day, hour, minute, second);
	}

	/**
	 * Reads the file in 4 KiB chunks and returns 32 lowercase hex characters. Missing files, read
	 * errors and a missing algorithm each become a DigestException. Errors while closing the file
	 * are swallowed.
	 */
	public static String md5OfFile(String filename) throws DigestException {
		String md5hash = null;

		FileInputStream is = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			is = new FileInputStream(filename);
			byte[] buffer = new byte[4*1024];
			int read;
			while ((read = is.read(buffer)) != -1) {
				md5.update(buffer, 0, read);
			}
			md5hash = new String(Hex.encodeHex(md5.digest()));

		} catch (FileNotFoundException e) {
			throw new DigestException("File non trovato: " + filename);
		} catch (IOException e) {
			throw new DigestException("Problemi nell'accesso al file " + filename);
		} catch (NoSuchAlgorithmException e) {
			throw new DigestException("Errore durante la getInstance dell'MD5");
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {}
			}
		}

		return md5hash;
	}

	/**
	 * Same digest and hex encoding as md5OfFile, computed in one call over the whole array.
	 */
	public static String md5Of(byte[] data) throws DigestException {
		String md5hash = null;

		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5hash = new String(Hex.encodeHex(md5.digest(data)));
		} catch (NoSuchAlgorithmException e) {
			throw new DigestException("Errore durante la getInstance dell'MD5");
		}

		return md5hash;
	}

	/**
	 * Unlike isEmpty, this also treats whitespace-only strings such as "  " as blank.
	 */
	public static boolean isBlank(String s) {
		if (s == null)
			return true;
		if (s.trim().equals(""))
			return true;

		return false;
	}

	/**
	 * Keeps at most maxLength leading characters. A negative maxLength makes substring throw.
	 */
	public static String truncate(String s, int maxLength) {
		if (s == null)
			return null;

		return s.substring(0, Math.min(maxLength, s.length()));
	}

	public static int lengthOf(String s) {
		if (s == null)
			return 0;
		else
			return s.length();
	}

	/**
	 * Maps a three-state Boolean to "S", "N", or an empty string for null.
	 */
	public static String booleanToFlag(Boolean b) {
		if (b == null)
			return "";

		if (b)
			return "S";
		else
			return "N";
	}

	/**
	 * Accepts only String, Integer and BigDecimal, matched by exact class. Any other type returns
	 * an empty string. Strings may use a comma as the decimal mark. The number is rounded to the
	 * given precision, its decimal and grouping marks are removed, and the digits are zero-padded
	 * on the left to the requested length. For example, "12,5" with length 6 and precision 2
	 * becomes 12.50, then "1250", then "001250".
	 */
	public static String formatNumber(Object number, Integer lenght, Integer precision)
	{
		BigDecimal bd;
		
		if (number.getClass() == String.class)
			bd = new BigDecimal(((String)number).replace(",","."));// gestiamo il caso in cui il parametro passato non sia un BigDecimal ma una stringa
		else if (number.getClass() == Integer.class)
			bd = new BigDecimal((Integer)number);
		else if (number.getClass() == BigDecimal.class)
			bd = (BigDecimal) number;
		else
			return(new String(""));
			
		StringBuilder tmpPrecision;
		if (precision == 0)
			tmpPrecision = new StringBuilder("0");
		else
			tmpPrecision = new StringBuilder("0.").append(String.format("%"+(precision.toString())+"s","").replace(' ','0'));
		
		// DecimalFormat uses default-locale symbols, so the decimal mark may come out as '.' or
		// ','. The two removals below handle both.
		DecimalFormat df = new DecimalFormat(tmpPrecision.toString());
		String output = df.format(bd);
		String finalString = output;
		Integer finalLength = lenght;
		
		// Only the first '.' is removed. That is enough because the pattern has no grouping and
		// produces at most one decimal mark.
		if (output.indexOf('.') != -1)
			finalString =  finalString.substring(0, finalString.indexOf('.')) + finalString.substring(finalString.indexOf('.') + 1);

		if (finalString.indexOf(',') != -1)
			finalString =  finalString.substring(0, finalString.indexOf(',')) + finalString.substring(finalString.indexOf(',') + 1);
		
		// When the digits are longer than the length, only the rightmost finalLength characters
		// are kept.
		if (finalString.length() > finalLength)
			return(finalString.substring(finalString.length() - finalLength)); // in questo caso si troncano i caratteri dalla destra
		else
			return(String.format("%"+(finalLength.toString())+"s",finalString).replace(' ','0'));
	}

	/**
	 * Trims surrounding whitespace first, so " +39" becomes "39". Only one leading '+' is removed.
	 */
	public static String stripPlus(String s) {
		s = s.trim();
		if (s.startsWith("+"))
			s = s.substring(1);
		return s;
	}

	/**
	 * Pads to the requested length by appending paddingChar. For example, ("AB", 5, '*') formats
	 * '*' left-aligned in 3 columns as "*  ", then the spaces are replaced to give "AB***".
	 * Strings already long enough come back unchanged.
	 */
	public static String padRight(String string, Integer length, char paddingChar) {
		if (string == null)
			return null;
		
		if(string.length()<length)
		{
			Integer paddingLength = length-string.length(); 
			return string + String.format("%1$-"+paddingLength.toString()+"s", paddingChar).replace(' ',paddingChar);
		}
		else
			return string;
	}

	/**
	 * Strips only spaces, CR and LF, not tabs. If the value is all such characters, i ends at -1
	 * and the result is an empty string.
	 */
	public static String trimTrailing(String value)
	{
		int i;
		char c;
		
		if ((value == null) || (value.length() == 0))
			return value;
		
		for(i = value.length()-1; i>=0; i--)
		{
			c = value.charAt(i);
			if ((c != ' ') && (c != '\n') && (c != '\r'))
				break;
		}
		
		return value.substring(0, i+1);
	}
	
	/**
	 * Mirrors trimTrailing from the left. An all-whitespace value leaves i equal to the length and
	 * returns an empty string.
	 */
	public static String trimLeading(String value)
	{
		int i;
		char c;
		
		if ((value == null) || (value.length() == 0))
			return value;
		
		for(i=0; i<value.length(); i++)
		{
			c = value.charAt(i);
			if ((c != ' ') && (c != '\n') && (c != '\r'))
				break;
		}

		return value.substring(i);
	}
	
	public static ObjectFactory getObjectFactory() {
		if (objectFactory == null)
			objectFactory = new ObjectFactory();
		return objectFactory;
	}

	/**
	 * Parses the control XML with JAXB and wraps parse errors in CarrierException. A missing file
	 * propagates as the IOException from FileInputStream. The stream is closed in the finally
	 * block on both paths.
	 */
	public static CarrierControl readCarrierControl(String controlFile) throws CarrierException, IOException
	{
		FileInputStream fis = null;
		CarrierControl carrierControl;
		
		try {
			fis = new FileInputStream(controlFile);
			// Crea il Context Path
			JAXBContext jaxbContext = JAXBContext.newInstance("it.wki.sispac.carrier.xml.carriercontrol");
	
			// Crea Unmarshaller
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			carrierControl = (CarrierControl)unmarshaller.unmarshal(fis);
		} catch (JAXBException e) {
			throw new CarrierException(e);
		} finally {
			if (fis != null)
				fis.close();
		}
		return carrierControl;
	}
	
	/**
	 * Polls the control file. A blank name or an unreadable file lets work continue.
	 * "pause-download" closes the output and throws code 10200. "stop-download" rolls the file
	 * back, ignoring lock failures, and throws code 10100. Any other command returns normally.
	 */
	public static void handleControlFile(CarrierFile carrierFile, String controlFile) throws CarrierException, IOException, CommandFailure
	{
		// Se non e' stato indicato nessun file non continua oltre
		if (isBlank(controlFile))
			return;

		CarrierControl carrierControl = null;
		try {
			carrierControl = readCarrierControl(controlFile);
		} catch (Exception e) {
			// File non presente oppure non parsabile, in tal caso continua l'esecuzione
		}

		if (carrierControl != null) 
		{
			if ("pause-download".equals(carrierControl.getCommand())) 
			{
				// The output is closed before throwing, so the partial download stays on disk for
				// a later resume.
				carrierFile.closeOutput();
				throw new CommandFailure(10200);
			} 
			else if ("stop-download".equals(carrierControl.getCommand())) 
			{
				try {
					carrierFile.rollback();
				} catch (FileLockException e) { 
					// errore di lock ignorato, l'annullamento prosegue
				}
				throw new CommandFailure(10100);
			}
		}		
	}
	
	/**
	 * Only runs the control-file check in handleControlFile. Nothing is written here.
	 */
	public static void updateControlFile(CarrierFile carrierFile, String controlFile) throws CarrierException, IOException, CommandFailure {
		handleControlFile(carrierFile, controlFile);
	}

	/**
	 * Only runs the control-file check in handleControlFile. The file is not touched.
	 */
	public static void touchControlFile(CarrierFile carrierFile, String controlFile) throws CarrierException, IOException, CommandFailure {
		handleControlFile(carrierFile, controlFile);
	}

	/**
	 * Only runs the control-file check in handleControlFile. Nothing is written to the control
	 * file.
	 */
	public static void writeControlFile(CarrierFile carrierFile, String controlFile) throws CarrierException, IOException, CommandFailure {
		handleControlFile(carrierFile, controlFile);
	}

	/**
	 * Only runs the control-file check in handleControlFile. No progress is stored.
	 */
	public static void recordProgress(CarrierFile carrierFile, String controlFile) throws CarrierException, IOException, CommandFailure {
		handleControlFile(carrierFile, controlFile);
	}

	/**
	 * Returns stop only for a readable file whose command is "stop-operation". Every other case,
	 * including missing or malformed files, returns none.
	 */
	public static ControlCommand readOperation(String controlFile) 
	{
		// Se non e' stato indicato nessun file non continua oltre
		ControlCommand result = ControlCommand.none;
		if (isBlank(controlFile))
			return(result);

		CarrierControl carrierControl = null;
		try {
			carrierControl = readCarrierControl(controlFile);
		} catch (Exception e) {
			// File non presente oppure non parsabile, in tal caso ritorna none
		}

		if ((carrierControl != null) && ("stop-operation".equals(carrierControl.getCommand())))
			result= ControlCommand.stop;

		return(result);
	}
	
	/**
	 * Unmarshals the input XML, wrapping JAXB errors in CarrierException. When the parsed input
	 * has the security-feature flag, the input file is deleted right after reading, so it can be
	 * read only once. The result of the delete is not checked.
	 */
	public static CarrierInput readCarrierInput(String inputFile) throws CarrierException, IOException
	{
		FileInputStream fis = null;
		CarrierInput carrierInput;
		try {
			fis = new FileInputStream(inputFile);

			// Crea il Context Path
			JAXBContext jaxbContext = JAXBContext.newInstance("it.wki.sispac.carrier.xml.carrierinput");
	
			// Crea Unmarshaller
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			carrierInput = (CarrierInput)unmarshaller.unmarshal(fis);
		} catch (JAXBException e) {
			throw new CarrierException(e);
		} finally {
			if (fis != null)
				fis.close();
		}
		
		if ((carrierInput != null) && (carrierInput.isSecurityFeature()))
		{
			File securityFeature = new File(inputFile);
			securityFeature.delete();
		}
		
		return carrierInput;
	}
	
	/**
	 * Returns a fixed Italian description for each listed code and null for any code not listed.
	 * The 9999 text ends with " - ".
	 */
	public static String describeCode(long code) 
	{
		String codeVal = null;
		
		if (code == 200)
			codeVal = "Elaborazione conclusa correttamente";
		else if (code == 201)
			codeVal = "Errori o Warning in fase di validazione. Verificare il report";
		else if (code == 202)
			codeVal = "Elaborazione in corso";
		else if (code == 401)
			codeVal = "Autenticazione fallita";
		else if (code == 404)
			codeVal = "Risorsa richiesta non trovata";
		else if (code == 408)
			codeVal = "Request timeout, operazione interrotta";
		else if (code == 500)
			codeVal = "Internal server error";
		else if (code == 9999)
			codeVal = "Manca un parametro obbligatorio nel file di input - ";
		else if (code == 10000)
			codeVal = "Parametro errato";
		else if (code == 10010)
			codeVal = "Operazione non definita: uno degli elementi di operation deve essere presente.";
		else if (code == 10050)
			codeVal = "Dimensione del file scaricato errata";
		else if (code == 10060)
			codeVal = "Firma errata";
		else if (code == 10080)
			codeVal = "Il file locale e' gia' bloccato da un altro processo";
		else if (code == 10100)
			codeVal = "Download annullato da Sispac";
		else if (code == 10200)
			codeVal = "Download interrotto da Sispac (e' possibile fare il resume, se supportato dal server).";
		else if (code == 10120)
			codeVal = "Impossibile rinominare il file .part in quanto il file locale gia' esiste. Il download e' andato a buon fine ma il risultato si trova nel .part";
		else if (code == 11001)
			codeVal = "Host not found";
		else if (code == 20000)
			codeVal = "Il metodo getACMList di ACM ha restituito un errore (vedere dettaglio del file)";
		else if (code == 30000)
			codeVal = "Il login e' stato effettuato correttamente, ma il servizio richiesto non risulta abilitato";
		else if (code == 30010)
			codeVal = "Si e' verificato un errore durante la chiamata XMLRPC";
		else if (code == 40000)
			codeVal = "La password e' scaduta";
		else if (code == 40010)
			codeVal = "La password deve essere modificata";
		else if (code == 40020)
			codeVal = "Troppi utenti loggati per fornitore di servizio";
		else if (code == 90000)
			codeVal = "L'errore non catalogato";
		else if (code == 90001)
			codeVal = "Errore di scrittura/lettura su disco.";
		else if (code == 50000)
			codeVal = "Errore generico del servizio catastale.";
		else if (code == 51000)
			codeVal = "Richiesta ancora in elaborazione.";
		else if (code == 51001)
			codeVal = "Richiesta non valida.";
		
		return(codeVal);
	}

	/**
	 * Same rule as isEmpty. Whitespace-only strings count as non-empty.
	 */
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
