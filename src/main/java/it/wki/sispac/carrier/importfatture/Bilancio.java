package it.wki.sispac.carrier.importfatture;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.telemimport.properties.PJField;
import it.wki.sispac.carrier.telemimport.properties.PrintJobMapper;
import it.wki.sispac.carrier.telemimport.properties.PrintJobMapperDictionary;
import it.wki.sispac.carrier.tengine.properties.Configuration;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class Bilancio {

	// Implemento il logger
	private final static Logger _logger = Logger.getLogger(Excel.class.getName());

	// ************************************************************************
	/**
	 * 
	 * Legge i parametri generali per l'importazione dal foglio "Rules"
	 * 
	 * Colonna 3: nome foglio contenente i dati da importare
	 * Colonna 4: Si/No presenza o meno della riga di intestazione nel foglio contenente i dati
	 * Colonna 5: Numero righe intestazione del bilancio da importare.
	 * Colonna 6: Si/No splitta codice e descrizione conto bilancio
	 * Colonna 7: Si/No eventuale inversione segno colonne dare/avere
	 * 
	 * @param   	sFileRegole   				stringa contenente il nome del file da cui leggere le regole per l'importazione
	 * 
	 * @return 		oRegolaImportazione         riferimento ad un oggetto di tipo regola di importazione, contenente i parametri letti,
	 *                                          oppure null se il file non può essere aperto
	 * 						
	 * @exception   CommandFailure 
	 * 
	 */
	private static RegolaImportazione LeggiParametriBilancio(String sFileRegole) throws CommandFailure {

		Workbook				oWorkbookImportazioneRegole;
		Row 					oTitleRow;
		RegolaImportazione 		oRegolaImportazione = null;
		Sheet 					oRegoleSheet;

		try {

			//Apro il file contenente le regole per l'importazione
			oWorkbookImportazioneRegole = readFile(sFileRegole);

			_logger.info("LeggiParametriBilancio Esamino il foglio contenente le regole per l'importazione");

			if (oWorkbookImportazioneRegole == null) {
				return null;
			}

			//Carico il riferimento al foglio contenente le regole per l'importazione
			oRegoleSheet = oWorkbookImportazioneRegole.getSheet("Rules");

			if (oRegoleSheet != null) {
				Cell 					iCell = null;
				DataFormatter 			cellFormatter;
				short					nCelle;

				// Identifico la riga relativa alle intestazioni e il numero delle sue celle
				oTitleRow = oRegoleSheet.getRow(0);
				nCelle= oTitleRow.getLastCellNum();

				iCell = oTitleRow.getCell(nCelle - 1);				
				cellFormatter = new DataFormatter(true);//True emula il formato CSV

				String[] columns = new String[nCelle];
				//estraggo le intestazioni
				for (int cn = 0; cn < nCelle; cn++) {
					iCell = oTitleRow.getCell(cn);
					columns[cn] = iCell.getStringCellValue();
				}

				//Riga contenete le regole
				Row row = oRegoleSheet.getRow(1);

				//Istanzio un nuovo oggetto RegolaImportazione
				oRegolaImportazione = new RegolaImportazione();

				//Il numero di colonne può variare e quindi scorro le colonne
				nCelle = row.getLastCellNum();
				// Columns 0–2 of the parameter row are ignored here. Each value in columns 3–7 is
				// stored only when the header above it has the expected name, ignoring case.
				for (int cn = 0; cn < nCelle; cn++) {

					iCell = row.getCell(cn);	
					if (iCell != null) {
						String cellValue = cellFormatter.formatCellValue(iCell);

						if (cellValue != null && !cellValue.isEmpty()) 
						{

							//Contenuto della cella nella variabile
							switch (cn) {
							case 3:
								if (columns[cn].equalsIgnoreCase("nome foglio"))//Verifico che l'intestazione della colonna corrisponda a quella prevista
								{
									oRegolaImportazione.setNomeFoglioFatture(cellValue.toString());
								}
								break;
							case 4:
								if (columns[cn].equalsIgnoreCase("presenza intestazione"))//Verifico che l'intestazione della colonna corrisponda a quella prevista
								{
									boolean bPresenzaIntestazioneFoglio = false;//False = non presente True = presente
									int res;
									// Only "si" (any case) sets the flag. Any other non-empty text
									// leaves it false.
									res = cellValue.compareToIgnoreCase("si");

									if (res == 0)
									{
										bPresenzaIntestazioneFoglio = true;
									}

									oRegolaImportazione.setPresenzaIntestazioneFoglio(bPresenzaIntestazioneFoglio);
								}
								break;

							case 5:
								if (columns[cn].equalsIgnoreCase("numero righe intestazione"))//Verifico che l'intestazione della colonna corrisponda a quella prevista
								{
									// A non-integer value throws NumberFormatException, which
									// becomes CommandFailure 600.
									oRegolaImportazione.setNumeroRigheIntestazioneFoglio(Integer.parseInt(cellValue));
								}
								break;

							case 6:
								if (columns[cn].equalsIgnoreCase("Split codice descrizione conto"))//Verifico che l'intestazione della colonna corrisponda a quella prevista
								{
									boolean bSplitCodiceDescrizioneContoBilancio = false;//False = non effettua lo split del codice e della descrizione del conto
									int res;
									res = cellValue.compareToIgnoreCase("si");

									if (res == 0)
									{
										bSplitCodiceDescrizioneContoBilancio = true;
									}

									oRegolaImportazione.setSplitCodiceDescrizioneContoBilancio(bSplitCodiceDescrizioneContoBilancio);
								}
								break;

							case 7:
								if (columns[cn].equalsIgnoreCase("Inversione segno dare avere"))//Verifico che l'intestazione della colonna corrisponda a quella prevista
								{
									boolean bInversioneSegnoDareAvere = false;//False = non inverte il segno dare/avere
									int res;
									res = cellValue.compareToIgnoreCase("si");

									if (res == 0)
									{
										bInversioneSegnoDareAvere = true;
									}

									oRegolaImportazione.setInversioneSegnoDareAvere(bInversioneSegnoDareAvere);
								}
								break;

							}



						}
					}
				}	
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			throw new CommandFailure(600L, "LeggiParametriBilancio " + ex.getMessage());
		}

		return oRegolaImportazione;
	}



	// ************************************************************************
	/**
	 * 
	 * Legge la lista delle regole per l'importazione del file di input dal foglio "Rules"
	 * 
	 * Colonna 0: colonna foglio import. Se è -1 significa che non è una colonna.
	 * Colonna 1: intestazione colonna nel foglio di input
	 * Colonna 2: tag XML
	 * Colonna 3: nome foglio
	 * 
	 * @param   	sFileRegole   				stringa contenente il nome del file da cui leggere le regole per l'importazione
	 * @param      	sNomeFoglioBilancio			stringa contenente il nome del foglio relativo al bilancio generale
	 * 
	 * 
	 * @return 		ListaRegole                 lista contenente una regola per ogni riga del foglio delle regole
	 *                              
	 * 						
	 * @exception   CommandFailure 
	 * 
	 */
	private static List<RegolaImportazione> EsaminaFoglioRegoleBilancio(String sFileRegole, String sNomeFoglioBilancio) throws CommandFailure {

		ArrayList<RegolaImportazione> ListaRegole 			= null;						//Lista contenente il risultato della lettura delle regole
		Workbook				oWorkbookImportazioneRegole;
		Row 					oTitleRow;
		Row						oRow;
		Sheet 					oRegoleSheet;
		Configuration				oConfiguration;

		try {

			//Apro il file contenente le regole per l'importazione
			oWorkbookImportazioneRegole = readFile(sFileRegole);

			_logger.info("Esamino il foglio contenente le regole per l'importazione 1");

			//Carico il riferimento al foglio contenente le regole per l'importazione
			oRegoleSheet = oWorkbookImportazioneRegole.getSheet("Rules");

			if (oRegoleSheet != null) {

				//Creo il puntatore al file di configurazione
				oConfiguration 	= new Configuration("BILANCIO");

				//Utilizzo il file di configurazione del provider per creare la mappatura tra file di configurazione e il file XML

				PrintJobMapperDictionary oMapperDictionary = new PrintJobMapperDictionary(oConfiguration.getXmlMappingPath());

				//Istanzio la lista che dovrà contenere tutte le regole
				ListaRegole = new ArrayList<RegolaImportazione>();

				//Calcolo il numero di righe del foglio
				int nNumRighe = determineRowCount(oRegoleSheet);

				_logger.info("Esamino il foglio contenente le regole per l'importazione 2");

				// Identifico la riga relativa alle intestazioni che uso per verificare in seguito il nome della colonna
				oTitleRow = oRegoleSheet.getRow(0);

				short 					nCelle;
				// Calcolo il numero delle celle della riga di intestazione
				nCelle = oTitleRow.getLastCellNum();
				Cell iCell = oTitleRow.getCell(nCelle - 1);				
				String[] columns = new String[nCelle];

				//estraggo le intestazioni
				for (int cn = 0; cn < nCelle; cn++) {
					iCell = oTitleRow.getCell(cn);
					columns[cn] = iCell.getStringCellValue();
				}


				//Le regole partono dalla terza riga
				for (int i = 2;i < (nNumRighe + 1); i++) 
				{
					oRow = oRegoleSheet.getRow(i);

					if (oRow != null) 
					{

						//Istanzio un nuovo oggetto RegolaImportazione
						RegolaImportazione oRegolaImportazione = new RegolaImportazione();

						//Il numero di colonne può variare e quindi scorro le colonne
						short 					nColonne;
						nColonne = oRow.getLastCellNum();
						for (int cn = 0; cn < nColonne; cn++) 
						{
							iCell = oRow.getCell(cn);

							if (iCell != null) {

								String cellValue = null;

								//Contenuto della cella nella variabile
								switch (iCell.getCellType()) {

								case Cell.CELL_TYPE_NUMERIC:
									if (DateUtil.isCellDateFormatted(iCell)) {
										String strDebug = "DATE value="+iCell.getDateCellValue();

										iCell.setCellType(Cell.CELL_TYPE_STRING);
										cellValue = iCell.getRichStringCellValue().getString(); 

										SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
										cellValue = sdf.format(iCell.getDateCellValue());											

									} else {
										//Uso la virgola come separatore dei decimali e tolgo i decimali nulli
										cellValue = new Double(iCell.getNumericCellValue()).toString().replace(".", ",");
										// Double.toString always gives a decimal part, so
										// sezioni[1] exists unless the value is in exponent form.
										// "12.0" becomes "12", while "12.5" stays "12,5".
										String[] sezioni = cellValue.split(",");
										if (sezioni[1].equalsIgnoreCase("0"))
										{
											cellValue = sezioni[0];
										}	
									}
									break;

								case Cell.CELL_TYPE_STRING:
									cellValue = iCell.getRichStringCellValue().getString();
									break;

								}

								if (cellValue != null && !cellValue.isEmpty()) 
								{


									//Definisco ogni cella
									switch (cn) {

									case 0:
										// cellValue is non-empty at this point, so in practice the
										// column number comes from parseInt.
										if (cellValue.compareToIgnoreCase("")==0)//se 0 significa che la stringa è vuota
										{
											oRegolaImportazione.setColonna(-1);
										}
										else
										{
											oRegolaImportazione.setColonna(Integer.parseInt(cellValue));
										}
										break;

									case 1:

										oRegolaImportazione.setIntestazioneColonna(cellValue);
										break;

									case 2:
										oRegolaImportazione.setTagXml(cellValue);
										break;

									case 3:
										if (columns[cn].equalsIgnoreCase("nome foglio"))//Verifico che l'intestazione della colonna corrisponda a quella prevista
										{
											oRegolaImportazione.setNomeFoglio(cellValue);
										}
										break;
									}

								}
							}
						}

						//Verifico che ci sia l'associazione tra l'XML e il nome del file stampa
						PrintJobMapper oMapper;
						PJField oPjField;
						// The condition getColonna() >= -1 is the same one used in
						// ElencoCampiJobDiStampa, so both lists give the same fields for the same
						// rules.
						if (oRegolaImportazione.getTagXml() != null && oRegolaImportazione.getColonna() >= -1)
						{
							oMapper =  oMapperDictionary.get(oRegolaImportazione.getTagXml());
							//Definisco il campo del job di stampa
							oPjField = oMapper.getFieldList().get(0);

							if (oPjField != null)
							{ 
								oRegolaImportazione.setCampoJobDiStampaBpoint(oPjField.code);
							}
						}

						ListaRegole.add(oRegolaImportazione);

					}

				}

				//Chiudo il file
				oWorkbookImportazioneRegole.close();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			throw new CommandFailure(600L, "EsaminaFoglioRegoleBilancio " + ex.getMessage());
		}

		return ListaRegole;
	}



	// ************************************************************************
	/**
	 * 
	 * Legge le regole relative ai campi dal foglio "FieldRules"
	 * 
	 * @param       sFileRegole                        stringa contenente il nome del file da cui leggere le regole
	 * 
	 * @return      ListaRegoleCampi                   lista contenente una regola per ogni riga del foglio
	 *                              
	 * 						
	 * @exception   CommandFailure 
	 * 
	 */
	private static List<RegolaCampi> EsaminaFoglioCampi(String sFileRegole) throws CommandFailure {

		ArrayList<RegolaCampi> 			ListaRegoleCampi 					= null;						//Lista contenente le regole sui campi
		Workbook						oWorkbookImportazioneRegole;
		Row 							oTitleRow;
		Row								oRow;
		Sheet 							oRegoleCampiSheet;

		try {

			//Apro il file contenente le regole per l'importazione
			oWorkbookImportazioneRegole = readFile(sFileRegole);

			_logger.info("Esamino il foglio contenente le regole realtive ai campi");

			//Carico il riferimento al foglio contenente le regole per l'importazione
			oRegoleCampiSheet = oWorkbookImportazioneRegole.getSheet("FieldRules");

			if (oRegoleCampiSheet != null) {

				Cell 					iCell = null;
				//Istanzio la lista che dovrà contenere tutte le regole
				ListaRegoleCampi = new ArrayList<RegolaCampi>();

				//Calcolo il numero di righe del foglio
				int nNumRighe = determineRowCount(oRegoleCampiSheet);

				// Identifico la riga relativa alle intestazioni che uso per verificare in seguito il nome della colonna
				oTitleRow =  oRegoleCampiSheet.getRow(0);

				// Calcolo il numero delle celle della riga di intestazione
				short nColonne = oTitleRow.getLastCellNum();

				String[] columns = new String[nColonne];

				//estraggo le intestazioni
				for (int cn = 0; cn < nColonne; cn++) 
				{
					iCell = oTitleRow.getCell(cn);
					columns[cn] = iCell.getStringCellValue(); 
				}

				// FieldRules has only one header row, so rules start at index 1.
				for (int i = 1; i < (nNumRighe + 1); i++) 
				{
					oRow =  oRegoleCampiSheet.getRow(i);

					//Se la riga non è vuota processo la regola
					if (oRow != null) 
					{
						RegolaCampi oRegolaCampi = new RegolaCampi();

						nColonne = oRow.getLastCellNum();
						for (int cn = 0; cn < nColonne; cn++)
						{
							iCell = oRow.getCell(cn);

							//Verifico che la cella non sia nulla
							if (iCell != null) {

								//Contenuto della colonna sul foglio in una stringa
								String cellValue = iCell.getCellType() == Cell.CELL_TYPE_NUMERIC ? new DataFormatter(true).formatCellValue(iCell) : iCell.getStringCellValue();

								if (cellValue != null) 
								{

									//Verifico la colonna di riferimento e il suo nome
									switch (cn) {
									case 0: 
										if (columns[cn].equalsIgnoreCase("nome campo"))//Verifico che l'intestazione della colonna corrisponda a quella prevista
										{
											oRegolaCampi.setNomeCampo(cellValue);
										}
										break;

									case 1: 
										if (columns[cn].equalsIgnoreCase("tag"))
										{
											oRegolaCampi.setTag(cellValue);
										}
										break;

									case 2:
										if (columns[cn].equalsIgnoreCase("colonna regola"))
										{
											oRegolaCampi.setColonnaRegola(cellValue);
										}
										break;

									case 3:
										if (columns[cn].equalsIgnoreCase("indice colonna regola"))
										{
											int colonna = Integer.parseInt(cellValue);

											oRegolaCampi.setIndiceColonnaRegola(colonna);
										}
										break;

									case 4:
										if (columns[cn].equalsIgnoreCase("condizione1"))
										{
											oRegolaCampi.setCondizione1(cellValue);
										}
										break;

									case 5:
										if (columns[cn].equalsIgnoreCase("valore1"))
										{
											if (!cellValue.isEmpty()) 
											{
												oRegolaCampi.setValore1(cellValue);
											}
											else
											{
												// An empty value becomes " " so that comparing it
												// with an empty sheet cell, which is also turned
												// into " ", matches.
												oRegolaCampi.setValore1(" ");
											}

										}
										break;

									case 6: 
										if (columns[cn].equalsIgnoreCase("operatore logico"))
										{											
											oRegolaCampi.setOperatoreLogico(cellValue);

										}
										break;

									case 7:
										if (columns[cn].equalsIgnoreCase("condizione2"))
										{
											oRegolaCampi.setCondizione2(cellValue);
										}
										break;

									case 8:
										if (columns[cn].equalsIgnoreCase("valore2"))
										{
											if (!cellValue.isEmpty()) 
											{
												oRegolaCampi.setValore2(cellValue);
											}
											else
											{
												oRegolaCampi.setValore2(" ");
											}
										}
										break;
									}	



								}
							}
						}

						ListaRegoleCampi.add(oRegolaCampi);
					}

				}
			}
		} catch  (Exception ex) {
			ex.printStackTrace();
			throw new CommandFailure(600L, "EsaminaFoglioRegoleRaggIva " + ex.getMessage());
		}

		return ListaRegoleCampi;
	}


	// ************************************************************************
	/**
	 * 
	 * Restituisce il codice del campo del job di stampa per ogni regola associata ad un tag XML
	 * 
	 * @param        ListaRegole     lista delle regole di importazione
	 * 		 
	 * @return       lista contenente il risultato 
	 * 
	 * 						
	 * @exception   CommandFailure 
	 * 
	 */
	private static List<String> ElencoCampiJobDiStampa( List<RegolaImportazione> ListaRegole) throws CommandFailure {
		ArrayList<String> 	ListaRisultato 						= null;
		Configuration									oConfiguration = null;
		RegolaImportazione								oRegolaImportazione = null;
		String											sCampoJobDiStampa = "";

		try {

			//Creo il puntatore al file di configurazione
			oConfiguration 	= new Configuration("BILANCIO");

			//Utilizzo il file di configurazione del provider per creare la mappatura tra file di configurazione e il file XML 

			PrintJobMapperDictionary oMapperDictionary = new PrintJobMapperDictionary(oConfiguration.getXmlMappingPath());

			ListaRisultato = new ArrayList<String>();

			//Processo la lista delle regole
			for (int i = 0; i < ListaRegole.size(); i++) {
				oRegolaImportazione = ListaRegole.get(i);

				//Verifico che ci sia l'associazione tra l'XML e il nome del file stampa
				PrintJobMapper oMapper;
				PJField oPjField;
				if (oRegolaImportazione.getTagXml() != null && oRegolaImportazione.getColonna() >= -1)
				{
					oMapper =  oMapperDictionary.get(oRegolaImportazione.getTagXml());
					//Definisco il campo del job di stampa
					oPjField = oMapper.getFieldList().get(0);

					sCampoJobDiStampa = "";

					if (oPjField != null) 
					{
						sCampoJobDiStampa = oPjField.code;
					}

					ListaRisultato.add(sCampoJobDiStampa);
				}
			}



		} catch (Exception ex) {
			ex.printStackTrace();
			throw new CommandFailure(600L, "ElencoCampiJobDiStampa " + ex.getMessage());
		}

		return ListaRisultato;
	}




	// ************************************************************************
	/**
	 * 
	 * Verifica la congruenza tra le regole relative al foglio di input che viene elaborato 
	 * 
	 * 
	 * @param  		oExcel                      riferimento al foglio Excel di cui verificare la cogruenza
	 * @param  		ListaRegole                 lista delle regole di importazione
	 *                              
	 * @return      true se le intestazioni del foglio corrispondono a quelle delle regole, altrimenti false
	 * 
	 */
	private static boolean VerificaCongruenzaFoglioMappa(Sheet oExcel, List<RegolaImportazione> ListaRegole) {
		boolean blnResult 					= true;
		List<String> ColumnNames 			= null;//Lista delle intestazioni
		List<Integer> ColumnNumbers         = null;//Lista delle colonne



		try {

			_logger.info("Estraggo le intestazioni e le colonne dalle regole");

			ColumnNames = new ArrayList<String>();
			ColumnNumbers = new ArrayList<Integer>();




			//Compilo la lista ColumnNames con i nomi delle colonne da verificare e la lista ColumnNumbers con il numero della colonna da verificare
			for (int i = 0; i < ListaRegole.size(); i++) {
				RegolaImportazione Regola = ListaRegole.get(i);

				// Only rules with a real column (0 or more) and a header are checked. Sheet cells
				// in other columns are never compared.
				if (Regola.getColonna() >= 0 && Regola.getIntestazioneColonna() !=null)
				{
					ColumnNames.add(Regola.getIntestazioneColonna());
					ColumnNumbers.add(Regola.getColonna());
				}

			}

			_logger.info("Verifico congruenza Foglio con Mappa");

			Row iRow = null;	
			blnResult = true; //Di default la cogruenza è corretta

			iRow = oExcel.getRow(0);
			short nCelle = iRow.getLastCellNum();

			for (int cn = 0; cn < nCelle; cn++) {

				//Verifico che la cella sia tra quelle da controllare
				if (ColumnNumbers.contains(cn)) {
					String cellValue = null;

					Cell iCell = iRow.getCell(cn);

					//Verifico che la cella non sia nulla
					if (iCell != null) {
						//Contenuto della cella nella variabile
						switch (iCell.getCellType()) {

						case Cell.CELL_TYPE_FORMULA:
							switch (iCell.getCachedFormulaResultType()) {
							case Cell.CELL_TYPE_NUMERIC:
								break;

							case Cell.CELL_TYPE_STRING:
								cellValue =  iCell.getRichStringCellValue().getString();
								break;
							}
							break;

						case Cell.CELL_TYPE_STRING:
							cellValue =  iCell.getRichStringCellValue().getString();
							break;

						}

						// Header names are compared case-sensitively, and the check is that the
						// name exists, not that it sits in the same column. A numeric formula
						// leaves cellValue null and fails the check.
						if (!ColumnNames.contains(cellValue)) 
						{

							blnResult = false;
							return blnResult;//esco dal for e restituisco il risultato senza controllare oltre.
						}
					}

				}
			}
		} catch (Exception ex) {
			blnResult = false;
		}

		return blnResult;
	}




	// ************************************************************************
	/**
	 * 
	 * Importa il file Bilancio
	 * 
	 * 
	 * 
	 * @param 		sInputFilePath              nome completo del percorso del file di input
	 * @param 		sOutputFilePath             nome completo del percorso del file di output che è un CSV, contenente il bilancio
	 * @param 		sFileRegole                 nome completo del percorso del file contenente le regole relative al tracciato di origine
	 *                              
	 * @return		ritorna un numero per indicare il risultato: 
	 * 0  tutto ok
	 * -1  errore generico
	 * -2  la scrittura del CSV ha restituito 2
	 * -3  foglio bilancio non trovato o vuoto
	 * 
	 * 						
	 * @exception   CommandFailure 
	 * 
	 */
	public static int ImportaBilancio(String sInputFilePath, String sOutputFilePath, String sFileRegole) throws CommandFailure {

		int 									Risultato;


		try {

			_logger.info("Esamino il foglio contenente le regole per estrarre i parametri generali");
			
		    //Estraggo i parametri
		    RegolaImportazione oRegolaImportazione;
		    
		    // A null result, when the file cannot be opened, makes the next call throw, which
		    // becomes CommandFailure.
		    oRegolaImportazione				= LeggiParametriBilancio(sFileRegole);


			//Recupero le regole per il foglio bilancio
			_logger.info("Esamino il foglio contenente le regole per il foglio bilancio");
			List<RegolaImportazione> ListaRegoleImportazione 	= EsaminaFoglioRegoleBilancio(sFileRegole, oRegolaImportazione.getNomeFoglioFatture());

			//Recupero le regole per il foglio dei campi
			_logger.info("Esamino il foglio contenente le regole da utilizzare per importare i dati");
			List<RegolaCampi> 	ListaRegoleCampi 			= EsaminaFoglioCampi(sFileRegole);


			if (ListaRegoleImportazione != null) {

				Workbook oWorkbookImportazioneFatture =	null;

				oWorkbookImportazioneFatture = readFile(sInputFilePath);

				if (oWorkbookImportazioneFatture != null) 
				{
					Risultato = ScriviFileCsvBilancio(oWorkbookImportazioneFatture, sOutputFilePath, oRegolaImportazione, ListaRegoleImportazione, ListaRegoleCampi);

					//Verifico la validità dell'importazione
					if (Risultato == 2)
					{
						return -2;
					}

					if (Risultato == -1)
					{
						return -1;
					}



				}
				else
				{
					return -1;
				}

			} else {
				return -1;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			throw new CommandFailure(600L, "Impossibile importare il bilancio " + ex.getMessage());
		}
		
		// Risultato is set on every path that reaches this point.
		if (Risultato == 3)
		{
			return -3; //Ritorno -3 per segnalare che il foglio bilancio non esiste o è vuoto
		}
		

		return 0;
	}



	// ************************************************************************
	/**
	 * 
	 * Scrive il file CSV del bilancio a partire da quello esterno xlsx
	 * 
	 * 
	 * @param  		oWorkbook                workbook da esportare
	 * @param  		sOutputFilePath          stringa contenete il nome del file di output
	 * @param 		oRegolaImportazione      riferimento ad oggetto contenente i parametri generali di importazione
	 * @param 		ListaRegoleImportazione  lista contenente le regole per l'importazione
	 * @param 		ListaRegoleCampi         lista contenente le regole affinche l'importazione possa avvenire
	 *                              
	 *                              
	 * @return		ritorna un numero per indicare il risultato: 
	 * 0  tutto ok                                              
	 * -1  errore generico
	 * 3  foglio bilancio non trovato o vuoto
	 * 
	 */
	private static int ScriviFileCsvBilancio(Workbook oWorkbook, String sOutputFilePath, RegolaImportazione oRegolaImportazione, List<RegolaImportazione> ListaRegoleImportazione, List<RegolaCampi> ListaRegoleCampi) {



		Sheet					oSheetFoglioBilancio;
		List<String> 			ListaPJField; //Lista contenente il campo del job di stampa
		ArrayList<String> 		ListaColoniDaEsaminare = null; //Lista contenete tutte le colonne da esaminare

		ArrayList<String> 		ListaColoniCampi = null; //Lista contenete i nomi dei campi che hanno le regole

		try {

			_logger.info("Esamino il foglio contenente i dati da importare");
			
			// When no sheet name is given, the first sheet is used. A named sheet that does not
			// exist gives 3.
			if (oRegolaImportazione.getNomeFoglioFatture() != null && !oRegolaImportazione.getNomeFoglioFatture().equals(""))
			{
				oSheetFoglioBilancio = oWorkbook.getSheet(oRegolaImportazione.getNomeFoglioFatture());
			}
			else
			{
				oSheetFoglioBilancio = oWorkbook.getSheetAt(0);  //Prendo il primo foglio
			}


			if ((oSheetFoglioBilancio == null))
			{
				return 3;
			}


			_logger.info("Estraggo le colonne dalle regole");

			ListaColoniDaEsaminare = new ArrayList<String>();

			//Compilo la lista delle colonne da esaminare, escludendo quelle con colonna -2 e -3
			for (int i = 0; i < ListaRegoleImportazione.size(); i++) {
				RegolaImportazione Regola = ListaRegoleImportazione.get(i);

				// Columns -2 and -3 are excluded here, and ElencoCampiJobDiStampa keeps only
				// columns of at least -1. The two lists stay the same length only while no rule
				// uses another value below -3.
				if (Regola.getTagXml() != null && Regola.getColonna() != -2 && Regola.getColonna() != -3 )
				{

					ListaColoniDaEsaminare.add(Integer.toString(Regola.getColonna()));

				}
			}

			//Compilo la lista dei tag dei campi che hanno delle regole
			ListaColoniCampi = null;
			if (ListaRegoleCampi != null) 
			{
				_logger.info("ScrivifileCsvBilancio estraggo i tag dei campi in cui sono attive delle regole");

				ListaColoniCampi = new ArrayList<String>();

				for (int i = 0; i < ListaRegoleCampi.size(); i++) {
					ListaColoniCampi.add(ListaRegoleCampi.get(i).getTag());
				}

			}

			_logger.info("Estraggo la lista dei campi del job di stampa");

			//Lista contenente il campo del job di stampa
			ListaPJField  = ElencoCampiJobDiStampa(ListaRegoleImportazione);


			FileWriter 		fwritefile;
			String			sRiga = "";

			int iNumRighe;
			int rowNum1;

			//Numero delle righe del foglio
			iNumRighe = determineRowCount(oSheetFoglioBilancio);


			int RowNumFoglio = oRegolaImportazione.getNumeroRigheIntestazioneFoglio();//Parte a scalare da zero

			// An empty sheet is rejected only when header rows is exactly 1. Otherwise an empty
			// sheet still produces a CSV with just the header line.
			if (iNumRighe == 0 && RowNumFoglio == 1)
			{return 3;}

			// The output is opened with the platform default charset and overwritten. If an
			// exception occurs after this, the writer is not closed.
			fwritefile = new FileWriter(sOutputFilePath);

			//Scrivo l'intestazione
			fwritefile.write("CFAzienda;PartitaIvaAzienda;RagioneSocialeAzienda;EsercizioIvaAzienda;EsercizioCoGe;CodiceContoEsterno;DescrizioneContoEsterno;ImportoSaldoFinale;DASaldoFinale;Libero;Caratteri di chiusura\n");

			fwritefile.flush();

			//Legge il separatore dei decimali del locale di default
			Locale locale = Locale.getDefault();
			DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);

			char cSeparatoreDecimali = symbols.getDecimalSeparator();

			FormulaEvaluator evaluator = oWorkbook.getCreationHelper().createFormulaEvaluator();


			//Processo le righe del file da importare
			for (int i = RowNumFoglio; i < (iNumRighe + 1); i++) 
			{
				//Ripristino la variabile
				Row iRow = null;

				rowNum1 = i ;
				iRow = oSheetFoglioBilancio.getRow(rowNum1);


				if (iRow != null) 
				{
					short nCelle;
					boolean bEscludiRiga = false;



					if (ListaRegoleCampi != null)
					{
						//Processo tutte le regole relative ai campi da esaminare.
						//bEscludiRiga è vero se almeno una delle regole è risultata falsa.
						boolean[] booleani = new boolean[ListaColoniCampi.size()];

						for (int int1 = 0; int1 < ListaRegoleCampi.size(); int1++) {

							RegolaCampi oRegolaCampi = ListaRegoleCampi.get(int1);

							//Estraggo la cella indicata dalla regola
							Cell iCella = iRow.getCell(oRegolaCampi.getIndiceColonnaRegola());
							String Valore = null;
							Valore = LeggiValoreCella(iCella, evaluator, false);

							String sValoreRegola = ApplicaRegola(iRow, oRegolaCampi, Valore, evaluator);

							booleani[int1] = true;
							if (sValoreRegola == null)
							{
								//Segnalo che una delle regole non è soddisfatta
								booleani[int1] = false;
							}
						}

						//Per poter importare la riga tutte le regole devono essere soddisfatte
						bEscludiRiga = false;
						for (int int1 = 0; int1 < ListaRegoleCampi.size(); int1++)
						{
							if (booleani[int1] == false)
							{
								bEscludiRiga = true;
								break;
							}
						}
					}

					if (!bEscludiRiga) 
					{

						nCelle = iRow.getLastCellNum();


						sRiga="";


						//vado a compilare l'array

						String[] arFieldDati = new String[30];

						//Vado a cercare i valori da inserire nei vari campi
						for (int icn = 0; icn < nCelle; icn++) 
						{

							// Columns are matched by their decimal-string index, so the lookups
							// below use indexOf on the same list. This keeps
							// ListaColoniDaEsaminare and ListaPJField aligned one-to-one: both
							// include only rules that have a tag and a column of at least -1.
							if (ListaColoniDaEsaminare.contains(Integer.toString(icn))) 
							{
								Cell iCell = iRow.getCell(icn);

								_logger.info(	"Esamino la riga " + Integer.toString(rowNum1) + " colonna " + Integer.toString(icn));

								//Scrivo solamente i campi contenuti nella lista delle regole
								if (iCell != null) {
									String content;

									content = LeggiValoreCella(iCell, evaluator, false);

									//Se non ho dati non va fatta alcuna operazione
									if (content != null) 
									{
										//Campi che devono essere formattati con un determinato numero di cifre decimali.

										if (TipoCampo.IsImportoSaldoFinaleBilancio(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn)))))//imposta il segno
										{

											// The result always uses '.' as the decimal separator,
											// so Double.parseDouble can read it. A value that is
											// not numeric after cleanup throws
											// NumberFormatException and ends the whole file with
											// -1.
											content = FormattaCampoNumericoConDecimali(content,cSeparatoreDecimali);
											double value = Double.parseDouble(content);


											if (value < 0)
											{
												// Negative amounts are marked "A" and zero or
												// positive ones "D" in the field at the mapped
												// index; the amount itself goes in the field one
												// position earlier (index - 1). The "Si" inversion
												// flag swaps the two letters.
												arFieldDati[Integer.parseInt(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn))))] = "A";
												if (oRegolaImportazione.getInversioneSegnodareAvere())
												{
													arFieldDati[Integer.parseInt(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn))))] = "D";
												}

											}
											else
											{
												arFieldDati[Integer.parseInt(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn))))] = "D";
												if (oRegolaImportazione.getInversioneSegnodareAvere())
												{
													arFieldDati[Integer.parseInt(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn))))] = "A";
												}
											}

											// The value goes through Double.toString so BigDecimal
											// keeps the short decimal form rather than the exact
											// binary expansion. For example, 1234.5 becomes
											// "1234.50" after setScale(2), then "1234,50" after
											// the comma swap.
											BigDecimal bd = new BigDecimal(Double.toString(value));
											bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//imporre due cifre decimali

											content = bd.toString();
											content = content.replace('.', ',');


											// Non-amount fields are written at (mapped code - 1),
											// so mapped codes run from 1 to 30 for the 30-slot
											// array. An amount uses both code - 1 and code, so its
											// code must be at most 29.
											arFieldDati[Integer.parseInt(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn)))) - 1] = content;

										}
										else
										{
											

											if (TipoCampo.IsCodiceContoEsterno(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn)))))//vado a splittare il codice in modo descritto nella regola
											{
												if (oRegolaImportazione.getSplitCodiceDescrizioneContoBilancio())
												{
													
													
													// Every run of non-digits becomes one space, and
													// leading spaces are then removed. The code is the
													// first digit group. For example, "  123-45 Cassa"
													// gives "123 45 ", and the code is "123".
													String conto = content.replaceAll("[^0-9]+", " ");
													String clean = conto.replaceAll("^\\s+", "");
																
														if (clean.indexOf(" ")!=-1)
														{																								
															arFieldDati[Integer.parseInt(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn)))) -1] = clean.substring(0, clean.indexOf(" "));												        
														}
														else
														{
															arFieldDati[Integer.parseInt(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn)))) -1] = clean;	
														}											
																										
													
													content = content.replaceAll("\\P{Print}","");
													clean = content.trim();

													// The description is the text after the first space
													// of the trimmed, printable-only content. With no
													// space, indexOf returns -1 and the whole content is
													// used.
													arFieldDati[Integer.parseInt(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn))))] = clean.substring(clean.indexOf(" ") +1);
												}
												else
												{
													arFieldDati[Integer.parseInt(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn)))) -1] = content;
												}

											}
											else
											{

												arFieldDati[Integer.parseInt(ListaPJField.get(ListaColoniDaEsaminare.indexOf(Integer.toString(icn)))) -1] = content;

											}

										}

									} 

								} 


							}
						}	

						sRiga="";

						//Genero la riga con tutti i dati
						for (int iRiga = 0;iRiga < 30; iRiga++)
						{

							if (arFieldDati[iRiga] != null)
							{
								arFieldDati[iRiga] = arFieldDati[iRiga].replaceAll("\\P{Print}","");

								sRiga += arFieldDati[iRiga].trim() +";" ; 

							}
							else
							{
								sRiga += ";";
							}


						}


						fwritefile.write(sRiga + "\n");
						fwritefile.flush();

					}

				}
			}



			// Close the file
			fwritefile.close();	

		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}


		return 0;
	}





	// ************************************************************************
	/**
	 * 
	 * Determina l'ultima posizione valida del file
	 * 
	 * @param  		sheet                       foglio da verificare
	 * 
	 * @return      indice dell'ultima riga, 0 se il foglio non ha righe
	 * 
	 */
	private static int determineRowCount(Sheet sheet) {
		int iRowCount = 0;

		// An empty sheet and a sheet with only row 0 both give 0, so callers cannot tell them
		// apart.
		if ((sheet.getPhysicalNumberOfRows() <= 0)) 
		{
			iRowCount = 0;
		}
		else
		{
			iRowCount = sheet.getLastRowNum();
		}

		return iRowCount;
	}




	// ************************************************************************
	/**
	 * 
	 * Verifica se la riga è vuota
	 * 
	 * @param  		row                         riga da verificare 
	 * 
	 */
	private static boolean isRowEmpty (Row row) {

		if (row == null) {
			return true;
		}

		// getLastCellNum is already one past the last cell, so the +1 also checks one extra,
		// usually empty, position.
		int columns = row.getLastCellNum() + 1;

		for (int i=0; i<columns; i++) {
			String content = getCellValue(row, i);

			if (content != null && content.length() > 0) {
				return false;
			}
		}

		return true;
	}


	// ************************************************************************
	/**
	 * 
	 * Estrae il valore della cella 
	 * 
	 * @param  		row       Riga di cui estrarre la cella
	 * @param 		column    Colonna da cui estrarre il contenuto
	 * 
	 */
	private static String getCellValue (Row row, int column){
		String result = null;
		Cell iCell = null;

		iCell = row.getCell(column);

		if (iCell == null) {
			result = null;

		} else {

			switch (iCell.getCellType()) {

			case Cell.CELL_TYPE_FORMULA:
				switch (iCell.getCachedFormulaResultType()) {
				case Cell.CELL_TYPE_NUMERIC:
					// A numeric formula result is truncated toward zero. For example, 3.9 becomes
					// "3".
					int r = (int)iCell.getNumericCellValue();

					result = Integer.toString(r);
					break;

				case Cell.CELL_TYPE_STRING:
					result =  iCell.getRichStringCellValue().getString();
					break;
				}
				break;

			default:
				DataFormatter cellFormatter = new DataFormatter (true); //True emula il formato CSV
				result =  cellFormatter.formatCellValue(iCell);
				break;

			}
		}

		return result;
	}

	

	// ************************************************************************
	/**
	 * 
	 * Legge la cella e ne ritorna il contenuto
	 * 
	 * @param       iCell          cella da cui estrarre il valore
	 * @param       evaluator      valutatore delle formule
	 * @param       blnDecimi      per le celle di testo, se vero le converte in numero con due decimali
	 * 
	 */ 
	private static String LeggiValoreCella(Cell iCell, FormulaEvaluator evaluator, boolean blnDecimi) {
		String result = null;
		DataFormatter cellFormatter = new DataFormatter ();

		if (iCell != null) 
		{            
			switch (iCell.getCellType()) {           	
			case Cell.CELL_TYPE_NUMERIC: 
				if (DateUtil.isCellDateFormatted(iCell)) //Questa funzione controlla che lo stile associato alla cella sia una data
				{
					Date date = iCell.getDateCellValue();
					// Dates are returned as yyyyMMdd in this method. The rules sheet reader uses
					// dd/MM/yyyy instead.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

					result = sdf.format(date);
					_logger.info("Cella contenete data  " + result);
				}
				else //numero 
				{
					// The evaluator is called before formatting, so a formatted number shown as
					// "(1.234)" becomes "-1.234 ". Letters such as currency codes are removed only
					// here, not in the formula branch.
					evaluator.evaluate(iCell);

					result =  cellFormatter.formatCellValue(iCell,evaluator);

					result = result.replace(')', ' ');
					result = result.replace('(', '-');

					//Tolgo le lettere
					result = result.replaceAll("[a-zA-Z]+", "");
				}
				break;
			case Cell.CELL_TYPE_STRING:

				if (blnDecimi)
				{
					try
					{
						evaluator.evaluate(iCell);

						result =  cellFormatter.formatCellValue(iCell,evaluator);

						// Text is parsed with the Italian locale first and falls back to '.' as
						// separator. Anything unreadable becomes 0 and is shown as "0,00" or
						// "0.00" depending on the default locale.
						double value2 = sGetDecimalStringAnyLocaleAsDouble(result);							
						result = String.format("%.2f",value2);
					}
					catch (Exception ex)
					{
						//In caso di errore si mantiene il valore letto fin qui
					}

				}
				else
				{
					result = iCell.getRichStringCellValue().getString();
				}

				break;

			case Cell.CELL_TYPE_FORMULA:
				// This string is returned only when the cached result is neither numeric nor
				// string, such as boolean or error.
				result = "FORMULA value="+iCell.getCellFormula();

				switch (iCell.getCachedFormulaResultType()) {
				case Cell.CELL_TYPE_NUMERIC:
					if (DateUtil.isCellDateFormatted(iCell))
					{
						Date date = iCell.getDateCellValue();
						SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

						result = sdf.format(date);
						_logger.info("Cella contenete formula che produce una data  " + result);
					}
					else
					{

						evaluator.evaluate(iCell);

						result =  cellFormatter.formatCellValue(iCell,evaluator);

						result = result.replace(')', ' ');
						result = result.replace('(', '-');

					}
					break;

				case Cell.CELL_TYPE_STRING:
					result =  iCell.getRichStringCellValue().getString();
					break;
				}

				break;

			}
		}

		return result;
	}
	

	// ************************************************************************
	/**
	 * 
	 * Funzione che ritorna il parametro della colonna di cui eseguire il test con la regola
	 * 
	 * @param  		row                         riga in esame 
	 * @param  		oRegolaCampi                regole riguardanti l'immissione del campo
	 * @param  		cellValue                   valore della cella da utilizzare per controllare se inserirla. 
	 * @param  		evaluator                   valutatore delle formule
	 * 
	 *                              
	 * @return      se il valore resituito è l'originale significa che la regola è true, altrimenti null.  
	 * 
	 */
	private static String ApplicaRegola(Row row, RegolaCampi oRegolaCampi, String cellValue, FormulaEvaluator evaluator) {
		String sResult= null;

		if (oRegolaCampi.getOperatoreLogico() ==  null)
		{

			if (PrimaCondizione(row, oRegolaCampi, cellValue, evaluator))
			{
				sResult = cellValue;
			}

		}
		else
		{

			if (oRegolaCampi.getOperatoreLogico().equalsIgnoreCase("and"))
			{
				if (PrimaCondizione(row, oRegolaCampi, cellValue, evaluator))
				{
					if (SecondaCondizione(row, oRegolaCampi, cellValue, evaluator))
					{
						sResult = cellValue;
					}
				}
			}
			else
			{
				if (oRegolaCampi.getOperatoreLogico().equalsIgnoreCase("or"))
				{
					// With "or", short-circuit evaluation skips the second condition when the
					// first is true.
					if (PrimaCondizione(row, oRegolaCampi, cellValue, evaluator) || SecondaCondizione(row, oRegolaCampi, cellValue, evaluator))
					{
						sResult = cellValue;
					}
				}
				else
				{
					if (PrimaCondizione(row, oRegolaCampi, cellValue, evaluator))
					{
						sResult = cellValue;
					}
				}
			}
		}

		return sResult;
	}

	// ************************************************************************
	/**
	 * 
	 * Verifica la prima condizione.
	 * 
	 * @param  		row                         riga in esame 
	 * @param  		oRegolaCampi                regole riguardanti l'immissione del campo
	 * @param  		cellValue                   valore della cella da utilizzare per controllare se inserirla. 
	 * @param  		evaluator                   valutatore delle formule
	 * 
	 *                              
	 * @return      true se la regola rende vero il valore contenuto nel foglio altrimenti false.
	 * 
	 */
	private static boolean PrimaCondizione(Row row, RegolaCampi oRegolaCampi, String cellValue,FormulaEvaluator evaluator) {
		Cell iCell = null;
		boolean Result = false;


		iCell = row.getCell(oRegolaCampi.getIndiceColonnaRegola());

		String content = LeggiValoreCella(iCell, evaluator, false);

		//Nel caso di cella assente la condizione è sempre soddisfatta
		if (content == null) 
		{
			return true;
		}

		if (content.equals("")) 
		{
			content = " ";
		}

		if (oRegolaCampi.getCondizione1().equalsIgnoreCase("uguale a"))
		{

			if (content.equalsIgnoreCase(oRegolaCampi.getValore1()))
			{
				Result = true;
			}
		}
		else
		{
			if (oRegolaCampi.getCondizione1().equalsIgnoreCase("diverso da"))
			{
				if (!content.equalsIgnoreCase(oRegolaCampi.getValore1()))
				{
					Result = true;
				}
			}
			else
			{
				if (oRegolaCampi.getCondizione1().equalsIgnoreCase("inizia con"))
				{
					if (content.toLowerCase().startsWith(oRegolaCampi.getValore1().toLowerCase()))
					{
						Result = true;
					}

				}
				else
				{
					if (oRegolaCampi.getCondizione1().equalsIgnoreCase("termina con"))
					{
						if (content.toLowerCase().endsWith(oRegolaCampi.getValore1().toLowerCase()))
						{
							Result = true;
						}
					}
					else
					{
						if (oRegolaCampi.getCondizione1().equalsIgnoreCase("contiene"))
						{
							if (content.toLowerCase().contains(oRegolaCampi.getValore1().toLowerCase()))
							{
								Result = true;
							}

						}
						else
						{
							// Any condition text not recognised above is treated as "does not
							// contain".
							if (!content.toLowerCase().contains(oRegolaCampi.getValore1().toLowerCase()))
							{
								Result = true;
							}
						}
					}
				}
			}
		}

		return Result;
	}

	// ************************************************************************
	/**
	 *
	 * Verifica la seconda condizione.
	 * 
	 * @return      true se la regola rende vero il valore contenuto nel foglio altrimenti false.
	 *
	 */
	private static boolean SecondaCondizione(Row iRow, RegolaCampi oRegolaCampi, String cellValue, FormulaEvaluator evaluator) {
		Cell iCella = null;
		boolean Result = false;

		iCella = iRow.getCell(oRegolaCampi.getIndiceColonnaRegola());

		String content = LeggiValoreCella(iCella, evaluator, false);

		//Nel caso di cella assente la condizione è sempre soddisfatta
		if (content == null) 
		{
			return true;
		}

		if (content.equals("")) 
		{
			// An empty string is compared as a single space, matching the " " stored for an empty
			// valore2.
			content = " ";
		}

		if (oRegolaCampi.getCondizione2().equalsIgnoreCase("uguale a"))
		{

			if (content.equalsIgnoreCase(oRegolaCampi.getValore2()))
			{
				Result = true;
			}
		}
		else
		{
			if (oRegolaCampi.getCondizione2().equalsIgnoreCase("diverso da"))
			{
				if (!content.equalsIgnoreCase(oRegolaCampi.getValore2()))
				{
					Result = true;
				}
			}
			else
			{
				if (oRegolaCampi.getCondizione2().equalsIgnoreCase("inizia con"))
				{
					if (content.toLowerCase().startsWith(oRegolaCampi.getValore2().toLowerCase()))
					{
						Result = true;
					}

				}
				else
				{
					if (oRegolaCampi.getCondizione2().equalsIgnoreCase("termina con"))
					{
						if (content.toLowerCase().endsWith(oRegolaCampi.getValore2().toLowerCase()))
						{
							Result = true;
						}
					}
					else
					{
						if (oRegolaCampi.getCondizione2().equalsIgnoreCase("contiene"))
						{
							if (content.toLowerCase().contains(oRegolaCampi.getValore2().toLowerCase()))
							{
								Result = true;
							}

						}
						else
						{
							// Any condition text not recognised above is treated as "does not
							// contain".
							if (!content.toLowerCase().contains(oRegolaCampi.getValore2().toLowerCase()))
							{
								Result = true;
							}
						}
					}
				}
			}
		}

		return Result;
	}







	// ************************************************************************
	/**
	 * 
	 * Apre il file Excel indicato
	 * 
	 * @param  		sFileName                   nome del file di cui aprire il documento
	 * 
	 * @return      il workbook letto, oppure null in caso di errore
	 * 
	 */
	private static Workbook readFile(String sFileName) throws IOException, EncryptedDocumentException, InvalidFormatException {

		Workbook oWorkbook;

		try {
			// Any failure, including a missing file or an unreadable format, gives null instead of
			// an exception. The input stream is not closed here.
			oWorkbook = WorkbookFactory.create(new FileInputStream(sFileName));

		} catch (Exception ex) {
			ex.printStackTrace();
			oWorkbook = null;

		}

		return oWorkbook;
	}


	//Converte una stringa in double usando il locale italiano, con ripiego sul punto come separatore decimale
	private static double sGetDecimalStringAnyLocaleAsDouble(String s) {
		// Null and unparseable text both give 0. NumberFormat.parse reads only a leading prefix,
		// so "12abc" gives 12.
		if (s == null) {
			return 0D;
		}
		// The Italian locale reads "1.234,5" as 1234.5.
		Locale locale = Locale.ITALY;
		NumberFormat nf = DecimalFormat.getInstance(locale);
		try {
			return nf.parse(s).doubleValue();
		} catch (ParseException e) {
			// Non è stato possibile effettuare il parsing con il locale, provo a 'forzare' come inglese, sostituendo ogni virgola con un punto
			s = s.replaceAll(",", ".");
			try {
				return Double.valueOf(s);
			} catch (NumberFormatException nfe) {
				return 0D;
			}
		}
	}

	/**
	 * 
	 * Normalizza un importo testuale: toglie il simbolo dell'euro e gli spazi, uniforma i separatori
	 * e restituisce il numero con il punto come separatore dei decimali
	 * 		 
	 * @param          cellValue               Numero in formato stringa da normalizzare
	 * @param          cSeparatoreDecimali     separatore dei decimali del locale di default
	 * @return         Stringa con i decimali sistemati
	 * 
	 */
	private static String FormattaCampoNumericoConDecimali(String cellValue,char cSeparatoreDecimali) 
	{
		if (cellValue.contains("€"))
		{
			cellValue = cellValue.replace("€","");
		}

		_logger.info("1 value " + cellValue);

		if (cellValue.contains(" "))
		{
			cellValue = cellValue.replaceAll(" ", "");
		}


		_logger.info("2 value " + cellValue);

		if (cSeparatoreDecimali == ',')
		{


			_logger.info("cSeparatoreDecimali " + cSeparatoreDecimali);

			// When both separators are present, the dot is taken as the thousands separator. For
			// example, "1.234,56" becomes "1234,56", and the final step turns it into "1234.56".
			if (cellValue.contains(".") && cellValue.contains(","))
			{
				cellValue = cellValue.replace(".","");

			}

			//Ho il punto come separatore perchè inglese, lo trasferisco in italiano
			if (cellValue.contains("."))
			{
				cellValue = cellValue.replace(".",",");
			}

		}
		else 
		{
			if (cSeparatoreDecimali == '.')
			{
				_logger.info("cSeparatoreDecimali " + cSeparatoreDecimali);

				// With '.' as the locale separator, commas are taken as thousands separators when
				// both appear. For example, "1,234.56" becomes "1234.56".
				if (cellValue.contains(".") && cellValue.contains(","))
				{
					cellValue = cellValue.replace(",","");

				}

				//Ho il punto come separatore, lo trasferisco in italiano
				if (cellValue.contains("."))
				{
					cellValue = cellValue.replace(".",",");
				}
			}

		}

		//Verifico se vi sono i decimali
		if(cellValue.contains(","))
		{
			//Forzo il separatore dei decimali a punto
			cellValue = cellValue.replace(",", ".");
		}

		else //numero senza decimali
		{
			// A value with no separator gets ".00". For example, "1500" becomes "1500.00".
			cellValue += ".00";
		}


		cellValue = cellValue.trim();

		return cellValue;
	}


}
