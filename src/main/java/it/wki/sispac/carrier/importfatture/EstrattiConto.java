/*
 * Builds a tab-separated print-job text file from an Excel statement workbook, steered by a
 * separate rules workbook whose sheet named Rules is read twice. ImportaEstrattiConto first takes
 * the general parameters from row 1 of that sheet. It then takes the per-column rules from row 2
 * onward, resolving each rule's XML tag to a print-job field code through a dictionary loaded from
 * the ECONTO configuration. ImportaMovimentiEstrattoConto then walks the data sheet from the
 * configured start row to the last non-empty row, writing a 7000 header and, per row, a 7001/7100
 * pair followed by field-tab-value lines formatted by field type. EstraiFoglioRegoleEstrattiConto
 * separately saves a copy of a workbook that keeps only its Rules sheet.
 */
package it.wki.sispac.carrier.importfatture;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.telemimport.properties.PJField;
import it.wki.sispac.carrier.telemimport.properties.PrintJobMapper;
import it.wki.sispac.carrier.telemimport.properties.PrintJobMapperDictionary;
import it.wki.sispac.carrier.tengine.properties.Configuration;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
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

public class EstrattiConto {
	private final static Logger _logger=Logger.getLogger(Excel.class.getName());
	/**
	 * Application type passed to ElencoCampiJobDiStampa when the field list for statement rows is
	 * built.
	 */
	private static int ESTRATTOCONTO=1;
	/**
	 * Opens any format WorkbookFactory accepts from the given path. Every failure is printed and
	 * turned into a null result, so callers must test for null rather than catch, and the declared
	 * exceptions never leave this method.
	 */
	private static Workbook readFile(String sPercorsoFile)  throws IOException, EncryptedDocumentException, InvalidFormatException{
		try {
			//Creo il stream del file Excel
			InputStream inp = new FileInputStream(sPercorsoFile);

			// Creo il Workbook
			return WorkbookFactory.create(inp);

		} catch (Exception e){e.printStackTrace();};
		return null;
	}
	// Legge i parametri generali dell'estratto conto
	private static RegolaImportazione LeggiParametriEstrattiConto(String sPercorsoFile) throws CommandFailure {
		// Reads only rows 0 and 1 of the Rules sheet: row 0 holds the header labels and row 1 the
		// general values. Returns null when the workbook cannot be opened or has no Rules sheet,
		// and rethrows any exception as CommandFailure code 600.
		try {
			RegolaImportazione oRegolaImportazione=null;
			//Leggo dal file Excel
			Workbook workbook = readFile(sPercorsoFile);

			_logger.info("LeggiParametriEstrattiConto Esamino il foglio contenente le regole per l'importazione");

			// Leggo il foglio contenente le regole per l'importazione
			if (workbook==null) return null;
			Sheet sheet = workbook.getSheet("Rules");

			if (sheet!=null){
				// Intestazione
				Row oRow = sheet.getRow(0);
				// Numero celle intestazione
				short iNumeroCelleIntestazione = oRow.getLastCellNum();
				// Ultima cella del dato
				Cell oCell  = oRow.getCell(( iNumeroCelleIntestazione - 1 ));

				// Formats each value as Excel would display it, so a number such as 2 in column 5
				// arrives as the text 2 for Integer.parseInt.
				DataFormatter oDataFormatter = new DataFormatter(true);

				// Array dati intestazione
				String sIntestazione[]=new String[iNumeroCelleIntestazione];
				
				// Every header cell up to the last one must exist and hold text; a gap gives a
				// null cell and a numeric cell makes getStringCellValue throw, both ending as
				// CommandFailure.
				for (int i = 0;i<iNumeroCelleIntestazione;i++ ){
					Cell oCellIntestazione=null;

					oCellIntestazione = oRow.getCell(i);
					sIntestazione[i]=oCellIntestazione.getStringCellValue();
				}

				// Dati delle regole
				oRow = sheet.getRow(1);
				// Creo un nuovo oggetto regola di importazione
				oRegolaImportazione=new RegolaImportazione();
				// Row 1 must exist; its cells are read by position, and missing or empty ones are
				// skipped.
				short iNumeroCelleDato= oRow.getLastCellNum();


				for (int i = 0;i<iNumeroCelleDato;i++ ){

					Cell oCellDato=null;
					String sCellValueFormattato=null;

					oCellDato = oRow.getCell(i);

					if (oCellDato!=null){
						sCellValueFormattato=oDataFormatter.formatCellValue(oCellDato);

						if (sCellValueFormattato!=null){
							if (!sCellValueFormattato.isEmpty()){
								// Only columns 3 to 5 are used, and each only when its header text
								// matches, so a relabelled or moved column leaves that setting
								// untouched by this method.
								switch (i){
								case 3: // Nome foglio
									if (sIntestazione[i].equalsIgnoreCase("nome foglio")) oRegolaImportazione.setNomeFoglioFatture(sCellValueFormattato.toString());
									break;	
								case 4: // Presenza intestazione
									if (sIntestazione[i].equalsIgnoreCase("presenza intestazione")){
										boolean bPresenzaIntestazione=false;

										// Any case of si, such as SI, turns the flag on; every
										// other text leaves it false.
										int iCompara=sCellValueFormattato.compareToIgnoreCase("si");

										if (iCompara==0) bPresenzaIntestazione=true;

										oRegolaImportazione.setPresenzaIntestazioneFoglio(bPresenzaIntestazione);
									}
									break;	
								case 5: // Numero righe intestazione
									// A value that is not a whole number throws
									// NumberFormatException here, which becomes CommandFailure.
									if (sIntestazione[i].equalsIgnoreCase("numero righe intestazione")) oRegolaImportazione.setNumeroRigheIntestazioneFoglio(Integer.parseInt(sCellValueFormattato));
									break;
								}
							}
						}
					}
				}
			}

			return oRegolaImportazione;
		}
		catch(Exception e){e.printStackTrace();throw new CommandFailure(600L,"LeggiParametriEstrattiConto " + e.getMessage());}
	}
	// Legge le regole di importazione dal foglio Rules
	private static List<RegolaImportazione> EsaminaFoglioRegoleEstrattiConto(String sPercorsoFile, String sNomeFoglio) throws CommandFailure {
		// Builds one RegolaImportazione per present row from row 2 to the last non-empty row of
		// Rules, reading column 0 as the source column number, 1 as its header, 2 as the XML tag
		// and 3 as a sheet name. Returns null when there is no Rules sheet; exceptions become
		// CommandFailure code 600.
		try {
			//Leggo dal file Excel
			List<RegolaImportazione> oListRegole=null;
			Workbook workbook = readFile(sPercorsoFile);

			_logger.info("Esamino il foglio contenente le regole per l'importazione 1");

			// Leggo il foglio contenente le regole per l'importazione
			Sheet sheet = workbook.getSheet("Rules");

			if (sheet!=null){
				// Leggo configurazioni
				Configuration oConfiguration=new Configuration("ECONTO");
				// Carico dizionario
				PrintJobMapperDictionary oPrintJobDictionary=new PrintJobMapperDictionary(oConfiguration.getXmlMappingPath());
				// Lista delle regole
				oListRegole=new ArrayList<RegolaImportazione>();

				// Numero di righe del foglio
				int iNumeroReghe=determineRowCountEConti(sheet);;
				_logger.info("Esamino il foglio contenente le regole per l'importazione 2");
				
				// Intestazione
				Row oRow = sheet.getRow(0);
				// Numero celle intestazione
				short iNumeroCelleIntestazione = oRow.getLastCellNum();
				// Ultima cella del dato
				Cell oCell  = oRow.getCell(( iNumeroCelleIntestazione - 1 ));
				// Array dati intestazione
				String sIntestazione[]=new String[iNumeroCelleIntestazione];
				
				for (int i = 0;i<iNumeroCelleIntestazione;i++ ){
					Cell oCellIntestazione=null;

					oCellIntestazione = oRow.getCell(i);
					sIntestazione[i]=oCellIntestazione.getStringCellValue();
				}

				// Cerco la regola a partire dalla terza riga perchè la seconda contiene i parametri generali
				for (int i=2;i<(iNumeroReghe+1);i++){
					// Estraggo una regola (riga)
					oRow = sheet.getRow(i);

					if (oRow!=null){
						// Creo un nuovo oggetto regola di importazione
						RegolaImportazione oRegola=new RegolaImportazione();
						// Numero di celle (di una riga)
						short iNumeroCelle = oRow.getLastCellNum();

						for (int j = 0;j<iNumeroCelle;j++ ){
							Cell oCellRegola=null;

							oCellRegola = oRow.getCell(j);

							if (oCellRegola!=null){
								String sCellValue=null;

								switch (oCellRegola.getCellType()) {
								case Cell.CELL_TYPE_NUMERIC:
									// Cella contenente data
									if (DateUtil.isCellDateFormatted(oCellRegola)) {
										oCellRegola.setCellType(Cell.CELL_TYPE_STRING);
										sCellValue = oCellRegola.getRichStringCellValue().getString();
										SimpleDateFormat oSimpleDateFormat=new SimpleDateFormat("dd/MM/yyyy");
										sCellValue = oSimpleDateFormat.format(oCellRegola.getDateCellValue());
									} else {
										// Non-date numbers go through Double.toString with the dot
										// swapped for a comma, and a ,0 fraction is dropped: 4.0
										// becomes 4,0 and then 4. Column numbers must therefore be
										// whole, since 2.5 stays 2,5 and parseInt throws.
										sCellValue = (new Double(oCellRegola.getNumericCellValue())).toString();
										sCellValue=sCellValue.replace(".",",");
										String sDecimal[]= sCellValue.split(",");
										if (sDecimal[1].equalsIgnoreCase("0")) sCellValue=sDecimal[0];
									}
									break;
								case Cell.CELL_TYPE_STRING:
									sCellValue = oCellRegola.getRichStringCellValue().getString();
									break;
								}

								// Cells of other types, such as blanks or formulas, leave
								// sCellValue null and are skipped like empty text.
								if (sCellValue==null) continue;
								if (sCellValue.isEmpty()) continue;

								switch (j){
								case 0: // Colonna
									if (sCellValue.compareToIgnoreCase("")==0){
										oRegola.setColonna(-1);
									}else{
										oRegola.setColonna(Integer.parseInt(sCellValue));
									}
									break;	
								case 1: // Intestazione colonna
									oRegola.setIntestazioneColonna(sCellValue);
									break;
								case 2: // Campo XML
									oRegola.setTagXml(sCellValue);
									break;
								case 3: // Nome foglio
									if (sIntestazione[j].equalsIgnoreCase("nome foglio")) oRegola.setNomeFoglio(sCellValue);
									break;	
								}
							}
						}

						// Rules with a tag and a column of -1 or above get the code of the first
						// field listed for that tag in the dictionary; other rules are still added
						// without it.
						if ((oRegola.getTagXml()!=null)&&(oRegola.getColonna()>=-1)){
							// Card del job di stampa
							PrintJobMapper jobCard = oPrintJobDictionary.get(oRegola.getTagXml());
							/*Prendo il campo della card sul quale si deve effettuare lo stampaggio */
							PJField campo = jobCard.getFieldList().get(0);

							if (campo!=null){
								oRegola.setCampoJobDiStampaBpoint(campo.code);
							}

						}

						// Each non-null row yields a rule, even one without a tag, so the list
						// follows the sheet's row order.
						oListRegole.add(oRegola);
					}
				}

				// Chiudo il file di importazione
				workbook.close();
			}
			return oListRegole;
		}
		catch(Exception e){e.printStackTrace();throw new CommandFailure(600L,"EsaminaFoglioRegoleEstrattiConto " + e.getMessage());}
	}
	// Estrae la lista dei campi per la stampa estratti conto
	private static List<String> ElencoCampiJobDiStampa(List<RegolaImportazione> oListRegole,int iTipoApplicazione) throws CommandFailure {
		
		// Rebuilds the dictionary and, in rule order, collects one field code per rule that has a
		// tag and a column of -1 or above, using an empty string when the card's first field is
		// null. When no column is below -3, this filter and the column filter in
		// ImportaMovimentiEstrattoConto keep the same rules, so position j here names the field
		// for position j of that column list.
		try {
			// Leggo configurazioni
			Configuration oConfiguration=new Configuration("ECONTO");
			// Carico dizionario
			PrintJobMapperDictionary oPrintJobDictionary=new PrintJobMapperDictionary(oConfiguration.getXmlMappingPath());
			// Lista dei campi
			List<String> sListCampiJobStampa=new ArrayList<String>();

			RegolaImportazione oRegola;
			// Per tutte le regole
			for(int i=0;i<oListRegole.size();i++){
				// Estraggo la singola regola
				oRegola=oListRegole.get(i);
				// Condizioni per la creazione dei campi
				if ((oRegola.getTagXml()!=null)&&(oRegola.getColonna()>=-1)){
					// Card del job di stampa
					PrintJobMapper jobCard = oPrintJobDictionary.get(oRegola.getTagXml());
					// Prendo il campo della card
					PJField campo = jobCard.getFieldList().get(0);

					String sCampoJobDiStampaBpoint="";
					if (campo!=null){
						sCampoJobDiStampaBpoint=campo.code;
					}

					sListCampiJobStampa.add(sCampoJobDiStampaBpoint);
					
				}
			}
			
			return sListCampiJobStampa;

		}catch(Exception e){e.printStackTrace();throw new CommandFailure(600L,"ElencoCampiJobDiStampa " + e.getMessage());}
	}
	/**
	 * Reads the general parameters and rules from sPercorsoRegole, opens the statement at
	 * sPercorsoEstrattoConto and writes the job to sPercorsoFileJob. Returns -1 when the rules or
	 * statement cannot be read, maps import status 2 to -2, -1 to -1 and 3 to -3, and returns 0
	 * otherwise; exceptions become CommandFailure code 600.
	 */
	@SuppressWarnings("resource")
	public static int ImportaEstrattiConto(String sPercorsoEstrattoConto,String sPercorsoFileJob,String sPercorsoRegole) throws CommandFailure {
		try{
			// Parametri generali estratto conto
			_logger.info("Esamino il foglio contenente le regole per estrarre i parametri generali");
			RegolaImportazione oRegolaPerFoglio=LeggiParametriEstrattiConto(sPercorsoRegole);
			// File di importazione
			Workbook oWorkbookFatture;
			// Lista delle regole per l'importazione excel x bpoint
			_logger.info("Esamino il foglio contenente le regole per il foglio fatture");
			List<RegolaImportazione> oListRegole=EsaminaFoglioRegoleEstrattiConto(sPercorsoRegole,oRegolaPerFoglio.getNomeFoglioFatture());
			// Stato
			int iStatus=0;
			
			if (oListRegole!=null){
				// Leggo i dati dal file di importazione
				oWorkbookFatture = readFile(sPercorsoEstrattoConto);

				if (oWorkbookFatture!=null){
					// Importo gli estratti conto
					iStatus = ImportaMovimentiEstrattoConto(oWorkbookFatture,sPercorsoFileJob,oRegolaPerFoglio, oListRegole);

					if (iStatus==2) return -2;
					if (iStatus==-1) return -1;
				}else{
					return -1;
				}
				
			}else{
				return -1;
			}
			
			// Status 3 is neither 2 nor -1, so it passes the earlier tests and is mapped only
			// here.
			if (iStatus==3) return -3;
			
		}
		catch(Exception e){e.printStackTrace();throw new CommandFailure(600L,"Impossibile importare l'estratto conto " + e.getMessage());}
		return 0;
	}
	
	/**
	 * Removes every sheet except Rules and saves the result beside the source with _template.xlsx
	 * in place of the extension, so ec.xlsx gives ec_template.xlsx. Returns -1 when the file
	 * cannot be opened and 0 after writing; a path without a dot makes substring throw, reported
	 * as CommandFailure 601.
	 */
	public static int EstraiFoglioRegoleEstrattiConto(String sPercorsoEstratto) throws CommandFailure {
		try{
			// File
			Workbook oWorkbookFatture=null;
			// Lettura del file
			oWorkbookFatture = readFile(sPercorsoEstratto);
			_logger.info("EstraiFoglioRegoleEstrattiConto Leggo il file");
			
			if (oWorkbookFatture==null) return -1;
			
			// Cerco i nomi dei fogli da eliminare
			for(int i=oWorkbookFatture.getNumberOfSheets()-1;i>=0;--i){
				String sNomeFoglio=oWorkbookFatture.getSheetName(i);
				// contentEquals is case-sensitive, so a sheet named rules is removed too.
				if (!sNomeFoglio.contentEquals("Rules")){
					oWorkbookFatture.removeSheetAt(i);
				}
			}
			
			String sPercorsoFileModificato=sPercorsoEstratto.substring(0, sPercorsoEstratto.lastIndexOf('.'));
			
			sPercorsoFileModificato+="_template.xlsx";

			FileOutputStream out = new FileOutputStream(sPercorsoFileModificato);
			oWorkbookFatture.write(out);
			out.close();
			// Chiudo il file di importazione
			oWorkbookFatture.close();

			return 0;
		}catch(Exception e){e.printStackTrace();throw new CommandFailure(601L,"Problema con l'estrazione del foglio regole " + e.getMessage());}
	}
	
	/**
	 * Writes the job file and returns 0; returns 3 before creating the file when the sheet has
	 * only a header and the start row is 1, and -1 after any exception, which is printed rather
	 * than thrown.
	 */
	private static int ImportaMovimentiEstrattoConto(Workbook oWorkbookFatture, String sPercorsoFileJob, RegolaImportazione oPerFoglio, List<RegolaImportazione> oListRegole){
		try{
			
			// Foglio
			Sheet sheetFatture=null;
			// Colonne da estrarre dal foglio fatture 
			List<Integer> iNumeroColone;
			// Campi da inserire nel file per il job di stampa
			List<String> fields;
			_logger.info("Esamino il foglio contenente i dati da importare");
			// Cerco il nome del foglio che contiene i dati
			if ((oPerFoglio.getNomeFoglioFatture()!=null)&&(!oPerFoglio.getNomeFoglioFatture().equals("")))
				sheetFatture=oWorkbookFatture.getSheet(oPerFoglio.getNomeFoglioFatture());
			else
				sheetFatture=oWorkbookFatture.getSheetAt(0);
			
			_logger.info("Estraggo le colonne dalle regole");
			// Estrazione colonne
			iNumeroColone = new ArrayList<Integer>();
			
			// Collects the source column of each tagged rule except columns -2 and -3, in rule
			// order; -1 marks a field written with a blank value, and one column may appear more
			// than once.
			for(int i=0;i<oListRegole.size();i++){
				RegolaImportazione oRegola = oListRegole.get(i);
				
				if ((oRegola.getTagXml()!=null)&&(oRegola.getColonna()!=-2)&&(oRegola.getColonna()!=-3)){
					iNumeroColone.add(oRegola.getColonna());
				}
			}
			
			_logger.info("Estraggo la lista dei campi del job di stampa");
			// Estraggo i campi
			fields=ElencoCampiJobDiStampa(oListRegole,ESTRATTOCONTO);

			// Indice dell'identificativo del movimento della traccia corrente
			String sIdentificativoMovimenti=""; 
			// Testo riga di importazione
			String sRigaJobStampa="";
			
			// Numero di righe di partenza da considerare
			int iNumeroRigaPartenza=oPerFoglio.getNumeroRigheIntestazioneFoglio();
			// Numero di righe del foglio
			int iNumeroReghe=determineRowCountEConti(sheetFatture);
			
			
			// A last non-empty row of 0 means only row 0 has content; with start row 1 there is no
			// data to write.
			if ((iNumeroReghe==0)&&(iNumeroRigaPartenza==1)) return 3;
			// Scrivo il file di testo per bpoint
			FileWriter fWriter=new FileWriter(sPercorsoFileJob);
			
			Configuration oConfiguration=new Configuration("ECONTO");
			sIdentificativoMovimenti=oConfiguration.getIdentifier();
			// The header line is record 7000, a tab and the configured identifier.
			sIdentificativoMovimenti="7000\t"+sIdentificativoMovimenti+"\n";

			fWriter.write(sIdentificativoMovimenti);
			fWriter.flush();

			// The default locale's decimal separator decides how FormattaCampoNumericoConDecimali
			// reads grouping and decimal marks.
			Locale l = Locale.getDefault();
			DecimalFormatSymbols oDecimalFormatSymbols= new DecimalFormatSymbols( l );
			char cSeparatoreDecimali = oDecimalFormatSymbols.getDecimalSeparator();

			FormulaEvaluator evaluator = oWorkbookFatture.getCreationHelper().createFormulaEvaluator();
			
			// Runs up to and including the last non-empty row; each index writes a 7001 and a 7100
			// line first, even when the row is undefined and getRow returns null.
			for (int i=iNumeroRigaPartenza;i<(iNumeroReghe+1);i++){
				
				sRigaJobStampa="7001\t"+"1"+"\n";
				fWriter.write(sRigaJobStampa);
				sRigaJobStampa="7100\n";
				fWriter.write(sRigaJobStampa);
				fWriter.flush();

				
				Row oRowFatture=null;
					oRowFatture=sheetFatture.getRow(i);

						if (oRowFatture!=null){
							int iColonna;
							// Scrivo i campi senza valore
							for(int j=0;j<iNumeroColone.size();j++){
								iColonna=(int)iNumeroColone.get(j);
								
								if (iColonna==-1){
									sRigaJobStampa=fields.get(j)+"\t"+" "+"\n";
									fWriter.write(sRigaJobStampa);
									fWriter.flush();
								}
							}
							
							// Leggo i dati delle celle
							short iNumeroCelleIntestazione = oRowFatture.getLastCellNum();

							// Only cells up to the row's last cell are visited, so a rule column
							// beyond it writes nothing for that row.
							for (int j = 0;j<iNumeroCelleIntestazione;j++ ){
								Cell oCellIntestazione=null;
								if (iNumeroColone.contains(j)){
									oCellIntestazione = oRowFatture.getCell(j);
									_logger.info("Esamino la riga " + Integer.toString(i) + " colonna " + Integer.toString(j));
									int iIndice=iNumeroColone.indexOf(j);
									
									String sValore;
									if (oCellIntestazione!=null){
										// The first rule using column j decides whether a text
										// cell is parsed as a decimal number.
										sValore=LeggiValoreCella(oCellIntestazione,evaluator,TipoCampo.IsCampoNumericoConDecimaliEConto(fields.get(iIndice)));

										if (sValore!=null){
											String sRigaJobStampa1;
											
											// The copy lets each matching rule be consumed once:
											// marking position k as -1 makes indexOf(j) find the
											// next rule for the same column. With columns [2,5,2],
											// j=2 writes field 0, the copy becomes [-1,5,2], and
											// then field 2 is written.
											List<Integer> iNumeroColoneTemp = new ArrayList<Integer>();

											for(int k=0;k<iNumeroColone.size();k++){
												iNumeroColoneTemp.add(iNumeroColone.get(k));
											}
											
											// Scrivo i campi con valore
											for(int k=0;k<iNumeroColone.size();k++){
												int iTemp=iNumeroColoneTemp.get(k);
												
												if (iTemp==j){
													_logger.info("Valore " + sValore + " riga " + Integer.toString(i) + " colonna " + Integer.toString(j));
													int iIndiceTemp=iNumeroColoneTemp.indexOf(j);
													
													if (TipoCampo.IsCampoNumericoConDecimaliEconto(fields.get(iIndiceTemp))){
														// Zero amounts are not written:
														// FormattaCampoNumericoConDecimali turns 0 into 0.00
														// and an empty value into .00, and both drop the
														// line.
														sValore=FormattaCampoNumericoConDecimali(sValore,cSeparatoreDecimali);
														
														if (sValore.equals("0.00")||sValore.equals(".00")) sRigaJobStampa1=null;
														else sRigaJobStampa1=fields.get(iIndiceTemp)+"\t"+sValore+"\n";
													} else if (TipoCampo.IsCampoDataEconto(fields.get(iIndiceTemp))){
														if (sValore.trim().equals("")) sRigaJobStampa1=null;
														else{
															// Dates are reparsed and written as yyyyMMdd; text
															// that UtilitaDate.convertToDate cannot turn into a
															// date drops the line.
															Date dData = UtilitaDate.convertToDate(sValore);
															if (dData!=null){
																SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd"); 
																sValore=dateFormat.format(dData);
																sRigaJobStampa1=fields.get(iIndiceTemp)+"\t"+sValore+"\n";
															}else{
																sRigaJobStampa1=null;
															}
														}

													} else if(TipoCampo.IsCampoCodiceFiscaleEconto(fields.get(iIndiceTemp))){
														// All-digit codes shorter than 11 are left-padded
														// with zeros to 11: 12345 takes substring(5), six
														// zeros, giving 00000012345. Other values are
														// written uppercased as they are.
														if (sValore.matches("[0-9]+")){
															if (sValore.length()<11){
																sValore="00000000000".substring(sValore.length())+sValore;
																sRigaJobStampa1=fields.get(iIndiceTemp)+"\t"+sValore.toUpperCase()+"\n";
															}else
																sRigaJobStampa1=fields.get(iIndiceTemp)+"\t"+sValore.toUpperCase()+"\n";
														}else{
															sRigaJobStampa1=fields.get(iIndiceTemp)+"\t"+sValore.toUpperCase()+"\n";
														}
													} else if(TipoCampo.IsCampoPartitaIvaEconto(fields.get(iIndiceTemp))){
														// Blank values drop the line; any other value
														// shorter than 11 characters, digits or not, is
														// zero-padded to 11 and uppercased.
														if (sValore.trim().equals("")) sRigaJobStampa1=null;
														else if (sValore.length()<11){
															sValore="00000000000".substring(sValore.length())+sValore;
															sRigaJobStampa1=fields.get(iIndiceTemp)+"\t"+sValore.toUpperCase()+"\n";
														}
														else
															sRigaJobStampa1=fields.get(iIndiceTemp)+"\t"+sValore.toUpperCase()+"\n";
													} else {
														// Other field types are written as read, unless
														// blank.
														if (sValore.trim().equals(""))
															sRigaJobStampa1=null;
														else
															sRigaJobStampa1=fields.get(iIndiceTemp)+"\t"+sValore+"\n";
													}

													iNumeroColoneTemp.set(k, -1);
													
													if (sRigaJobStampa1!=null){
														
														_logger.info("rigaJobStampa " + sRigaJobStampa1);
														fWriter.write(sRigaJobStampa1);
														fWriter.flush();
													}
												}
											}

										}
									}
								}
							}
						}
				} // end for righe
			
			fWriter.close();

			return 0;
		}
		catch(Exception e){e.printStackTrace();
			return -1;}
		
	}
	// Restituisce il conteggio delle righe del foglio contenente i dati
	private static int determineRowCountEConti(Sheet sheet){
		// Returns the 0-based index of the last row holding any content, or -1 when the sheet has
		// no rows or all are empty; callers loop to this index inclusive. With content in rows 0
		// to 7 and blank rows 8 and 9, it returns 7.
		int iBastaSoloIntestazione=-1;

		if (sheet.getPhysicalNumberOfRows() > 0) {
			// Parto dall'ultima riga e salto quelle vuote
			iBastaSoloIntestazione = sheet.getLastRowNum();
			while (iBastaSoloIntestazione >= 0 && isRowEmpty(sheet.getRow(iBastaSoloIntestazione))) {
				iBastaSoloIntestazione--;
			}
		}
		return iBastaSoloIntestazione;
	}
	// Determina se la riga e' vuota
	private static boolean isRowEmpty(Row row) {
		if (row == null)
			return true;
		// getLastCellNum is one past the last cell index, or -1 for a row with no cells; the +1
		// scans one extra null cell, and -1 gives zero passes, so such a row counts as empty.
		int countCell = row.getLastCellNum() + 1;
		for (int i = 0; i < countCell; i++) {
			String cellContent;
			if  ((cellContent = getCellValue(row, i)) != null && cellContent.length() > 0)
				return false;
		}
		return true;
	}
	/**
	 * Gives the text used only to judge emptiness: displayed text for plain cells, the cached
	 * result for formulas, and null for missing cells or formulas whose cached result is neither
	 * number nor text.
	 */
	private static String getCellValue(Row row, int iIndice) {
		String cellValue = null;
		Cell cell = row.getCell(iIndice);

		if (cell == null)
			cellValue = null;
		else {

			if (cell.getCellType() != Cell.CELL_TYPE_FORMULA) {
				DataFormatter oDataFormatter = new DataFormatter(true);

				cellValue = oDataFormatter.formatCellValue(cell);

			} else {
				// cell must be a forumla now
				switch (cell.getCachedFormulaResultType()) {
				case Cell.CELL_TYPE_NUMERIC:
					// Cached numbers are cut to an int, so 3.7 reads as 3; any number, even 0,
					// counts as content.
					cellValue = Integer.toString((int) cell.getNumericCellValue());
					break;
				case Cell.CELL_TYPE_STRING:
					cellValue = cell.getRichStringCellValue().getString();
					break;
				}
			}
		}

		return cellValue;
	}
	// Legge i valori delle celle
	private static String LeggiValoreCella(Cell oCellIntestazione,FormulaEvaluator evaluator, boolean bLeggiComeNumero){
		// Turns one data cell into text for the job. Dates, plain or from a formula, become
		// yyyyMMdd; other numbers keep their displayed format with accounting brackets made
		// negative, so (1.234,50) becomes -1.234,50 followed by a space. Blank, boolean and error
		// cells that are not formulas return null, so the caller writes nothing for them.
		String sFormattedDataString=null;

		DataFormatter oDataFormatter = new DataFormatter();

		if (oCellIntestazione!=null){
			switch (oCellIntestazione.getCellType()) {
			case Cell.CELL_TYPE_NUMERIC:
				// Cella contenente data
				if (DateUtil.isCellDateFormatted(oCellIntestazione)) {
					Date oData = oCellIntestazione.getDateCellValue();
					SimpleDateFormat oSimpleDateFormat=new SimpleDateFormat("yyyyMMdd");
					sFormattedDataString = oSimpleDateFormat.format(oData);
					_logger.info("Cella contenete data  " + sFormattedDataString);
				} else {
					evaluator.evaluate(oCellIntestazione);
					String sConvertito=oDataFormatter.formatCellValue(oCellIntestazione,evaluator);
					sConvertito=sConvertito.replace(')',' ');
					sFormattedDataString=sConvertito.replace('(','-');
				}
				break;
			case Cell.CELL_TYPE_STRING:
				// Text in a numeric field is parsed with Italian separators and reformatted with
				// two decimals in the default locale, so 1.234,5 becomes 1234.5 and then 1234,50
				// or 1234.50. Any exception keeps the text already formatted.
				if (bLeggiComeNumero){
					try{
						evaluator.evaluate(oCellIntestazione);
						sFormattedDataString=oDataFormatter.formatCellValue(oCellIntestazione,evaluator);
						double dTypeCellValue=sGetDecimalStringAnyLocaleAsDouble(sFormattedDataString);
						sFormattedDataString=String.format("%.2f", dTypeCellValue);
					}
					catch (Exception e){
					}
				}else{
					sFormattedDataString = oCellIntestazione.getRichStringCellValue().getString();
				}
				break;
			case Cell.CELL_TYPE_FORMULA:
				// This text stays as the result only when the cached result is neither number nor
				// text, such as a boolean or error.
				sFormattedDataString="FORMULA value=" + oCellIntestazione.getCellFormula();
				switch (oCellIntestazione.getCachedFormulaResultType()) {
				case Cell.CELL_TYPE_NUMERIC:
					// Cella contenete data
					if (DateUtil.isCellDateFormatted(oCellIntestazione)) {
						Date oData = oCellIntestazione.getDateCellValue();
						SimpleDateFormat oSimpleDateFormat=new SimpleDateFormat("yyyyMMdd");
						sFormattedDataString = oSimpleDateFormat.format(oData);
						_logger.info("Cella contenete formula che produce una data  " + sFormattedDataString);
						break;
					} else {
						evaluator.evaluate(oCellIntestazione);
						String sConvertito=oDataFormatter.formatCellValue(oCellIntestazione,evaluator);
						sConvertito=sConvertito.replace(')',' ');
						sFormattedDataString=sConvertito.replace('(','-');
					}
					break;
				case Cell.CELL_TYPE_STRING:
					sFormattedDataString = oCellIntestazione.getRichStringCellValue().getString();
					break;
				}

				break;
			}

		}
		return sFormattedDataString;
	}
	// Formatta il numero in funzione dei separatori corretti
	private static String FormattaCampoNumericoConDecimali(String sValore, char cSeparatoreDecimali){
		// Normalises an amount to a dot decimal mark with no grouping. The euro sign and spaces,
		// including the one left by a closing bracket, are removed first; with a comma locale
		// 1.234,50 becomes 1234,50 and then 1234.50. A value without a comma gets .00 appended, so
		// 1234 gives 1234.00 and an empty value gives .00.
		if (sValore.contains("\u20ac")) sValore=sValore.replace("\u20ac","");
		_logger.info("1 value " + sValore);
		if (sValore.contains(" ")) sValore=sValore.replaceAll(" ","");
		_logger.info("2 value " + sValore);
		// Under a comma locale, a value holding both marks treats dots as grouping; a lone dot is
		// taken as the decimal mark.
		if (cSeparatoreDecimali==','){
			_logger.info("cSeparatoreDecimali " + cSeparatoreDecimali);
			if (sValore.contains(".") && sValore.contains(",")) {
				sValore=sValore.replace(".","");
			}

			if (sValore.contains(".")) sValore=sValore.replace(".",",");
		}else{
			// Under a dot locale, commas are grouping when both marks appear; the remaining dot
			// becomes a comma only for the last step to turn it back.
			if (cSeparatoreDecimali=='.'){
				_logger.info("cSeparatoreDecimali " + cSeparatoreDecimali);
				if (sValore.contains(".") && sValore.contains(",")) {
					sValore=sValore.replace(",","");
				}

				if (sValore.contains(".")) sValore=sValore.replace(".",",");
			}
		}

		// Here any comma is the decimal mark; locales with other separators skip both branches
		// above and reach this step unchanged.
		if (sValore.contains(",")) sValore=sValore.replace(",",".");
		else sValore=sValore+".00";

		sValore=sValore.trim();

		return sValore;
	}
	// Valuta il booleano della logica
	private static String ApplicaRegola(Row oRowFatture, RegolaCampi oCampi, String sValore,FormulaEvaluator evaluator){
		// Se non specificato operatore logico, viene valutato solo la prima regola
		if (oCampi.getOperatoreLogico()==null){
			// Combines the two conditions of oCampi: no operator or an unknown one tests only the
			// first, while and and or use Java's short-circuit operators, so the second is read
			// only when needed. Returns sValore when the result is true, otherwise null.
			if (PrimaCondizione(oRowFatture,oCampi,sValore,evaluator)){
				return sValore;
			}else{
				return null;
			}
		}// Condizione AND
		else if (oCampi.getOperatoreLogico().equalsIgnoreCase("and")){
			if ( PrimaCondizione(oRowFatture,oCampi,sValore,evaluator) &&  SecondaCondizione(oRowFatture,oCampi,sValore,evaluator)){
				return sValore;
			}else{
				return null;
			}
		}// Condizione OR
		else if (oCampi.getOperatoreLogico().equalsIgnoreCase("or")){
			if (PrimaCondizione(oRowFatture,oCampi,sValore,evaluator) || SecondaCondizione(oRowFatture,oCampi,sValore,evaluator)){
				return sValore;
			}else{
				return null;
			}
		}else{
			if (PrimaCondizione(oRowFatture,oCampi,sValore,evaluator)){
				return sValore;
			}else{
				return null;
			}
		}
	}
	// Applica la regola indicata nella prima condizione
	private static boolean PrimaCondizione(Row oRowFatture,RegolaCampi oCampi, String sValore,FormulaEvaluator evaluator){
		// Tests the cell at the rule's column against Valore1, ignoring case, and a null reading
		// counts as a match. Any condition text other than the five named ones acts as a
		// does-not-contain test.
		Cell oCell = oRowFatture.getCell(oCampi.getIndiceColonnaRegola());
		String sTestoDaAnalizzare=LeggiValoreCella(oCell,evaluator,false);

		if (sTestoDaAnalizzare==null) return true;

		if (oCampi.getCondizione1().equalsIgnoreCase("uguale a")){
			if (sTestoDaAnalizzare.equalsIgnoreCase(oCampi.getValore1())) 
				return true;
			else
				return false;
		}else if (oCampi.getCondizione1().equalsIgnoreCase("diverso da")){
			if (!sTestoDaAnalizzare.equalsIgnoreCase(oCampi.getValore1())) 
				return true;
			else
				return false;						
		}else if (oCampi.getCondizione1().equalsIgnoreCase("inizia con")){
			if (sTestoDaAnalizzare.toLowerCase().startsWith(oCampi.getValore1().toLowerCase()))
				return true;
			else
				return false;						
		}else if (oCampi.getCondizione1().equalsIgnoreCase("termina con")){
			if (sTestoDaAnalizzare.toLowerCase().endsWith(oCampi.getValore1().toLowerCase())) 
				return true;
			else
				return false;						
		}else if (oCampi.getCondizione1().equalsIgnoreCase("contiene")){
			if (sTestoDaAnalizzare.toLowerCase().contains(oCampi.getValore1().toLowerCase())) 
				return true;
			else
				return false;						
		}else{
			if (!sTestoDaAnalizzare.toLowerCase().contains(oCampi.getValore1().toLowerCase())){
				return true;
			}else{
				return false;
			}
		}
	}
	// Applica la regola indicata nella seconda condizione
	private static boolean SecondaCondizione(Row oRowFatture,RegolaCampi oCampi,String sValore,FormulaEvaluator evaluator){
		// Same tests as PrimaCondizione with Condizione2 and Valore2, read from the same column,
		// so both conditions of a rule look at one cell.
		Cell oCell = oRowFatture.getCell(oCampi.getIndiceColonnaRegola());
		String sTestoDaAnalizzare=LeggiValoreCella(oCell,evaluator,false);

		if (sTestoDaAnalizzare==null) return true;

		if (oCampi.getCondizione2().equalsIgnoreCase("uguale a")){
			if (sTestoDaAnalizzare.equalsIgnoreCase(oCampi.getValore2())) 
				return true;
			else
				return false;						
		}else if (oCampi.getCondizione2().equalsIgnoreCase("diverso da")){
			if (!sTestoDaAnalizzare.equalsIgnoreCase(oCampi.getValore2())) 
				return true;
			else
				return false;						
		}else if (oCampi.getCondizione2().equalsIgnoreCase("inizia con")){
			if (sTestoDaAnalizzare.toLowerCase().startsWith(oCampi.getValore2().toLowerCase())) 
				return true;
			else
				return false;						
		}else if (oCampi.getCondizione2().equalsIgnoreCase("termina con")){
			if (sTestoDaAnalizzare.toLowerCase().endsWith(oCampi.getValore2().toLowerCase())) 
				return true;
			else
				return false;						
		}else if (oCampi.getCondizione2().equalsIgnoreCase("contiene")){
			if (sTestoDaAnalizzare.toLowerCase().contains(oCampi.getValore2().toLowerCase())) 
				return true;
			else
				return false;						
		}else{
			if (!sTestoDaAnalizzare.toLowerCase().contains(oCampi.getValore2().toLowerCase())) 
				return true;
			else
				return false;
		}
	}
	// Estraggo un double da una stringa decimale locale
	private static double sGetDecimalStringAnyLocaleAsDouble( String s )
	{
		// A null string counts as 0.0.
		if (s == null) {
			return 0.0;
		}

		// Italian format first: dot groups and comma is decimal, so 1.234,56 parses as 1234.56;
		// parse reads the longest leading number and ignores what follows.
		Locale[] aLocales = {
				Locale.ITALY
		};

		for( Locale locale : aLocales )
		{
			NumberFormat oFormat = DecimalFormat.getInstance( locale );

			try
			{
				Number oNumber = oFormat.parse( s );

				return oNumber.doubleValue();
			}
			catch( ParseException e )
			{
			}
		}

		// try this as last resort:
		String sWithDots = s.replaceAll( ",", "." );

		double d = 0.0;

		try
		{
			d = Double.valueOf( sWithDots );
		}
		catch( NumberFormatException e1 )
		{
			d = 0.0;
		}

		return d;
	}

}
