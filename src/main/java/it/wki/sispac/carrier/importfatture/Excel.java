/*
 * Converts Excel workbooks into tab-separated job files, steered by a rules workbook, and also
 * exports one workbook sheet as semicolon-separated text after loading CSV files into it.
 * ImportaFatture and ImportaRaggruppamentiIva first read the Rules sheet: row 1 holds the general
 * parameters and later rows hold per-column rules. For invoices they also read the FieldRules
 * sheet. They then open the data workbook with readFile and pass everything to
 * ImportaFattureSingolaRiga, ImportaFattureSuPiuRighi or ImportaMovimentiRaggIva. Those writers
 * turn rule tags into job field codes through a PrintJobMapperDictionary loaded from the
 * Configuration path, read cells through LeggiValoreCella, and pad or normalise values before
 * writing code-tab-value lines. GeneraFileCsvIcrea fills sheets with csvToXLSX, exports one sheet
 * through GeneraFileIcrea and saves the workbook.
 */
package it.wki.sispac.carrier.importfatture;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.telemimport.properties.PJField;
import it.wki.sispac.carrier.telemimport.properties.PrintJobMapper;
import it.wki.sispac.carrier.telemimport.properties.PrintJobMapperDictionary;
import it.wki.sispac.carrier.tengine.properties.Configuration;
import it.wki.sispac.carrier.xml.carrierinput.ImportFattureType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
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

public class Excel 
{
	private static final Logger _logger = Logger.getLogger(Excel.class.getName());
	/**
	 * Format selectors passed to ElencoCampiJobDiStampa, which picks the ECONTO configuration for
	 * 1, IMPORTATORE for 2 and RAGGRUPIVA for any other value.
	 */
	private static int  ESTRATTOCONTO = 1;
    private static int FATTURE = 2;
    private static int RAGGRUPPAMENTIIVA = 3;
    private static int BILANCIO = 4; 
    
    
    /**
     * Opens the workbook through WorkbookFactory, which detects the format from the file content.
     * Any failure, including a missing file, is printed and returned as null rather than thrown,
     * so every caller must test the result. The declared checked exceptions cannot escape, because
     * the body catches Exception.
     */
    private static Workbook readFile(String sfile) throws IOException, EncryptedDocumentException, InvalidFormatException {
		try
        {
			InputStream is = new FileInputStream(sfile);
            return WorkbookFactory.create(is);
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	return null;
        }       
    }
    
    /*
	 * Legge dal foglio delle regole i parametri generali dell'importazione (riga 1)
	 */
	private static RegolaImportazione LeggiParametri(String sfileinput) throws CommandFailure {
     
		// Stays null, and is returned as null, when the workbook cannot be opened or has no sheet
		// named Rules. Otherwise it holds the parameters from row 1, with each setter called only
		// for the columns that hold a value.
		RegolaImportazione ri = null;
    	
		try
		{
    	
			Workbook wb = readFile(sfileinput);
			_logger.info("Esamino il foglio contenente le regole per l'importazione");

			if (wb == null) return null;
         
			int rowIntestazioni = 0;
			int rowiniziale = 1;
			Sheet sh = wb.getSheet("Rules");
			if (sh != null) {
				// Leggi l'intestazione
				Row rowheader  = sh.getRow(rowIntestazioni);
	        
				// getLastCellNum is one past the last cell index, so maxColIx - 1 addresses the
				// last header cell. A header of 12 cells gives 12, and cell 11 is read.
				short maxColIx = rowheader.getLastCellNum(); //get the last column index for a row
				
				Cell linkCell = rowheader.getCell(maxColIx - 1);
				DataFormatter formatter = new DataFormatter(true);
				String sValoreCella = "";
				sValoreCella = formatter.formatCellValue(linkCell);
				int iFormatoClienti = 0;
				// When the last header cell reads 'nome foglio clienti/fornitori' in any case, the
				// layout with client-sheet columns is assumed. In that layout, columns 6 to 8 can
				// hold a different parameter than in the plain layout. The header title then
				// decides which setter receives each value.
				if (sValoreCella.equalsIgnoreCase("nome foglio clienti/fornitori"))
				{
					iFormatoClienti = 1;
				}

				// creo un array contenente le intestazioni delle colonne
				String sIntestazioneColonna[] = new String[maxColIx]; 
				// Each header cell is read with getStringCellValue, so the header row must be text
				// with no gaps up to its last cell. The array is indexed by column number, so the
				// switch below can compare each value with its column title.
				for (int rx = 0; rx < maxColIx; rx++) {
					Cell e = rowheader.getCell(rx);
					sIntestazioneColonna[rx] = e.getStringCellValue();
				}
				
				// inizio a leggere i parametri della riga 1
				Row row = sh.getRow(rowiniziale);
				// Only row 1 is read here. It carries the general parameters for the whole import,
				// while EsaminaFoglioRegole starts its per-column rules from row 2.
				ri = new RegolaImportazione();
               
				short maxColIx1 = row.getLastCellNum(); //get the last column index for a row
				for (int rx = 0; rx < maxColIx1; rx++) {
					Cell e = row.getCell(rx);
		               	
					if (e != null) {
						// Cells are read as displayed text, so a numeric 3 reaches
						// Integer.parseInt as '3'. Blank cells are skipped, and the setter for
						// that column is not called.
						String sValore = formatter.formatCellValue(e);
						if ( (sValore != null) && (!sValore.isEmpty()) )
						{
							// Columns 0 to 5 of row 1 are not read. Example for column 7: in the
							// plain layout a value '2' sets the header row count to 2. In the
							// client layout it does the same under the title 'numero righe
							// intestazione'; under any other title, 'si' sets the multi-row flag.
							switch(rx)
							{
								case 6:
									if (iFormatoClienti == 1)
									{
										if ( (sIntestazioneColonna[rx].equalsIgnoreCase("presenza intestazione")) )
										{
											boolean presenzaintestazione = false;
											// Only 'si', compared without case, yields true: 'Si'
											// and 'SI' count, while 'sì' or 'yes' give false.
											int icompare = sValore.compareToIgnoreCase("si");
											if (icompare == 0) presenzaintestazione = true;
											ri.setPresenzaIntestazioneFoglio(presenzaintestazione);
										} else {
											ri.setNumeroRigheIntestazioneFoglio(Integer.parseInt(sValore));
										}
									} else {
										boolean presenzaintestazione = false;
										int icompare = sValore.compareToIgnoreCase("si");
										if (icompare == 0) presenzaintestazione = true;
										ri.setPresenzaIntestazioneFoglio(presenzaintestazione);
									}
									break;

								case 7:
									if (iFormatoClienti == 1)
									{
										if ( (sIntestazioneColonna[rx].equalsIgnoreCase("numero righe intestazione")) )
										{
											ri.setNumeroRigheIntestazioneFoglio(Integer.parseInt(sValore));
										} else {
											boolean fatturasupiurighe = false;
											int icompare = sValore.compareToIgnoreCase("si");
											if (icompare == 0) fatturasupiurighe = true;
											ri.setFatturaSuPiuRighe(fatturasupiurighe);
										}
									} else {
										ri.setNumeroRigheIntestazioneFoglio(Integer.parseInt(sValore));
									}
									break;
									
								case 8:
									if (iFormatoClienti == 1)
									{
										if ((sIntestazioneColonna[rx].equalsIgnoreCase("fattura su piu righe")))
										{
											boolean fatturasupiurighe = false;
											int icompare = sValore.compareToIgnoreCase("si");
											if (icompare == 0) fatturasupiurighe = true;
											ri.setFatturaSuPiuRighe(fatturasupiurighe);
										} else {
											ri.setTipoFatture(sValore.toString());
										}
									} else {
										boolean fatturasupiurighe = false;
										int icompare = sValore.compareToIgnoreCase("si");
										if (icompare == 0) fatturasupiurighe = true;
										ri.setFatturaSuPiuRighe(fatturasupiurighe); 
									}
									break;
									
								case 9:
									if ((sIntestazioneColonna[rx].equalsIgnoreCase("tipo fatture"))) {
										ri.setTipoFatture(sValore.toString());
									} else {
										ri.setNomeFoglioFatture(sValore.toString());
									}
									break;
									
								case 10:
									if ((sIntestazioneColonna[rx].equalsIgnoreCase("nome foglio fatture"))) {
										ri.setNomeFoglioFatture(sValore.toString());
									} else {
										ri.setNomeFoglioClienti(sValore.toString());
									}
									break;

								case 11:
									if ((sIntestazioneColonna[rx].equalsIgnoreCase("nome foglio clienti/fornitori"))) {
										ri.setNomeFoglioClienti(sValore.toString());
									} else {
										// A column-11 title other than the client-sheet one is
										// taken as the PrimoUltimoRigo setting.
										// ImportaFattureSuPiuRighi compares that setting against
										// 'primo rigo' and 'ultimo rigo'.
										ri.setPrimoUltimoRigo(sValore.toString());
									}
									if ((sIntestazioneColonna[rx].equalsIgnoreCase("nome foglio clienti/fornitori"))) { ri.setNomeFoglioClienti(sValore.toString()); }
									break;

								case 12:
									if ((sIntestazioneColonna[rx].equalsIgnoreCase("nome foglio clienti/fornitori"))) { ri.setNomeFoglioClienti(sValore.toString()); }
									break;
							}
						}
					}
            	}
			}
    		} catch(Exception e) {
    			e.printStackTrace();
    			// Any runtime failure, such as a non-numeric row count or a missing header cell,
    			// is rethrown as CommandFailure with code 600 and the method name as prefix.
    			throw new CommandFailure(600L, "LeggiParametri " + e.getMessage());
    		}
    	return ri;
    }
    
     /*
	 * Legge dal foglio delle regole i parametri generali dell'importazione dei raggruppamenti iva (riga 1)
	 */
	private static RegolaImportazione LeggiParametriRaggIva(String sfileinput) throws CommandFailure {
     
		// Follows the same flow as LeggiParametri, but reads only columns 3 to 5 of row 1, and
		// each one only when its title matches the expected text.
		RegolaImportazione ri = null;
    	
		try
        {
    	
    		Workbook wb = readFile(sfileinput);
        	
        	_logger.info("LeggiParametriRaggIva Esamino il foglio contenente le regole per l'importazione");

        	if (wb == null) return null;
         
        	int rowIntestazioni = 0;
        	int rowiniziale = 1;
            Sheet sh = wb.getSheet("Rules");
        	if (sh != null)
        	{
        		// Leggi l'intestazione
                Row rowheader  = sh.getRow(rowIntestazioni);
                
                short maxColIx = rowheader.getLastCellNum(); //get the last column index for a row
                
                rowheader.getCell(maxColIx - 1);
				DataFormatter formatter = new DataFormatter(true);
				
                // creo un array contenente le intestazioni delle colonne
				String sIntestazioneColonna[] = new String[maxColIx]; 
				for (int rx = 0; rx < maxColIx; rx++) {
					Cell e = rowheader.getCell(rx);
					sIntestazioneColonna[rx] = e.getStringCellValue();
				}
            	
                // inizio a leggere i parametri della riga 1
                Row row  = sh.getRow(rowiniziale);
                ri = new RegolaImportazione();
               
                short maxColIx1 = row.getLastCellNum(); //get the last column index for a row
                for (int rx = 0; rx < maxColIx1; rx++) {
                	Cell e = row.getCell(rx);
                	
                	if (e != null)
                	{
                		String sValore = "";
    				
                		sValore = formatter.formatCellValue(e);
                    		if ( (sValore != null) && (sValore.isEmpty() == false) )
                    		{
                    			switch(rx)
                                {
	                                case 3:
	                        			// The sheet name is stored through setNomeFoglioFatture,
	                        			// which names the sheet that ImportaMovimentiRaggIva
	                        			// reads. When it is unset or empty, that method falls back
	                        			// to the first sheet.
	                        			if ( (sIntestazioneColonna[rx].equalsIgnoreCase("nome foglio")) )
	                        			{
                                            ri.setNomeFoglioFatture(sValore.toString());
	                        			}
	                        		break;
	                        		case 4:
                                        // Presenza intestazione Si - No
	                        			boolean presenzaintestazione = false;
	                        			if ( (sIntestazioneColonna[rx].equalsIgnoreCase("presenza intestazione")) )
	                        			{
                                            int icompare = sValore.compareToIgnoreCase("si");
	                        				if (icompare == 0) presenzaintestazione = true;
	                        				ri.setPresenzaIntestazioneFoglio(presenzaintestazione);
	                        			}
	                        		break;
	                        		case 5:
	                        			if ( (sIntestazioneColonna[rx].equalsIgnoreCase("numero righe intestazione")) )
	                        			{
	                        				// The header row count becomes the first data row
	                        				// index in ImportaMovimentiRaggIva. A value of 1 skips
	                        				// row 0 and starts reading at row 1.
	                        				ri.setNumeroRigheIntestazioneFoglio(Integer.parseInt(sValore));
	                        			}
                        			break;
                			}
                    		}
                	}
            	}
        	}
       
    	} catch(Exception e) {
    		e.printStackTrace();
    		throw new CommandFailure(600L, "LeggiParametriRaggIva " + e.getMessage());
    	}         
    	return ri;
    }
    
/*
 * Crea la lista delle regole di importazione (una per riga del foglio Rules) relative al foglio indicato
 */
private static List<RegolaImportazione> EsaminaFoglioRegole(String sfileinput, String snomefoglio) throws CommandFailure {
    
	// Builds one RegolaImportazione for each non-null row of Rules, from row 2 to the last row
	// before the first blank one. It keeps only rules whose NomeFoglio equals snomefoglio or is
	// empty. The PrintJobMapperDictionary from the IMPORTATORE configuration supplies each rule's
	// job field code.
	List<RegolaImportazione> li = null;
    
	try
    {
    	Workbook wb = readFile(sfileinput);
    	
    	_logger.info("Esamino il foglio contenente le regole per l'importazione 1");
        Sheet sh = wb.getSheet("Rules");
        if (sh != null)
        {
        	//Carica mappa xml
    		Configuration configuration = new Configuration("IMPORTATORE");
    		PrintJobMapperDictionary oPJD =  new PrintJobMapperDictionary(configuration.getXmlMappingPath());
    		
            li = new ArrayList<RegolaImportazione>();

            // leggi la prima riga
            int rowIntestazioni = 0;
            int rowiniziale = 2;
        	// determineRowCount stops at the first fully blank row, so rules placed after a blank
        	// separator row are never read.
        	int rowend = determineRowCount(sh);
        	_logger.info("Esamino il foglio contenente le regole per l'importazione 2");
        	 
        	// Leggi le colonne per riga
            Row row  = sh.getRow(rowIntestazioni);
            
            short maxColIx = row.getLastCellNum(); //get the last column index for a row
            
            Cell linkCell = row.getCell(maxColIx - 1);
			String sValoreCella = "";
			sValoreCella = linkCell.getStringCellValue(); // Valore cella "Nome foglio clienti/fornitori"
			int iFormatoClienti = 0;
			if (sValoreCella.equalsIgnoreCase("nome foglio clienti/fornitori"))
			{
				iFormatoClienti = 1;
			}
			
            // creo un array contenente le intestazioni delle colonne
			String sIntestazioneColonna[] = new String[maxColIx]; 
			for (int rx = 0; rx < maxColIx; rx++) 
			{
				Cell e = row.getCell(rx);
				sIntestazioneColonna[rx] = e.getStringCellValue();
			}
            
            // rowend is inclusive. With rules in rows 2 to 6, determineRowCount returns 6 and the
            // loop runs rowindex 2 through 6.
            for (int rowindex = rowiniziale; rowindex < rowend + 1; rowindex++)
            {
            	row = sh.getRow(rowindex);
				if (row != null)
                {
					RegolaImportazione ri = new RegolaImportazione();
                    
                	short maxColIx1 = row.getLastCellNum(); //get the last column index for a row
                	for (int rx = 0; rx < maxColIx1; rx++) 
                	{
                		Cell e = row.getCell(rx);
                		
                		String sValore = null;
						
                		if (e != null)
                        {
                    		// Only numeric and string cells give a value. Blank, boolean and
                    		// formula cells leave sValore null, and the column is skipped for this
                    		// rule.
                    		switch (e.getCellType())
                    		{
		            			case Cell.CELL_TYPE_NUMERIC:
		    						// si può trattare di valuta, di una data
		    						if (DateUtil.isCellDateFormatted(e)) {
		    							e.setCellType(Cell.CELL_TYPE_STRING);
		    		                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
		    		                    sValore = sdf1.format(e.getDateCellValue());
		                			}
		                			else {
			    						// Whole numbers lose their '.0'. For example, 3.0 becomes
			    						// '3,0', splits into '3' and '0', and ends as '3', which
			    						// column 0 can parse; 2.5 stays '2,5'.
			    						Double dVal = new Double(e.getNumericCellValue());
			    						sValore = dVal.toString();
			    						sValore = sValore.replace(".", ",");
			    						// elimina la parte decimale nulla
			    						String[] sPorzioni = sValore.split(",");
			    						String sPartedecimale = sPorzioni[1];
			    						if (sPartedecimale.equalsIgnoreCase("0"))
			    						{
			    							sValore = sPorzioni[0];
			    						}
		                			}
		                			break;

                    			case Cell.CELL_TYPE_STRING:
                        			sValore = e.getRichStringCellValue().getString();
                    			break;
					}

		                if ( (sValore != null) && (sValore.isEmpty() == false) )
		                {
		                	switch(rx)
		                	{
		                		// Column 0 holds the data-sheet column index. The writers give
		                		// three negative values special meaning: -1 is a field written
		                		// blank, -2 groups invoice rows by the column named after '|' in
		                		// the tag, and -3 looks up the client sheet using the column named
		                		// after '|'.
		                		case 0:
		                			if (sValore.compareToIgnoreCase("") == 0 ) ri.setColonna(-1);
		                			else ri.setColonna(Integer.parseInt(sValore));
		                		break;
                    			case 1:
		                			ri.setIntestazioneColonna(sValore);
                    			break;
		                		case 2:
		                			ri.setTagXml(sValore);
		                		break;
		                		// Column 3 flags a cyclic field. In the single-row writer, cyclic
		                		// rules form groups whose cells are written only when
		                		// ScriviInizioCiclo finds a non-zero value in the group.
		                		case 3:
		                			// Verifico se è ciclico 
		                			boolean bciclico = false;
		                			int icompare = sValore.compareToIgnoreCase("si");
		                			if (icompare == 0) bciclico = true;
		                			ri.setCiclico(bciclico);
			            		break;
		                		case 4:
			                		// Column 4 holds the start tag of a cyclic group. Only the
			                		// first rule of a group should carry one, because
			                		// ScriviInizioCiclo ends a group at the next cyclic rule that
			                		// has any start tag.
			                		ri.setTagXmlInizioCiclo(sValore);
			            		break;
		                		case 5:
		                			// In the plain layout, column 5 is ignored for per-column
		                			// rules.
		                			if (iFormatoClienti == 1)
		                			{
		                				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("nome foglio")) )
			                			{
			                				ri.setNomeFoglio(sValore);
		                				} else {
	                                        // Presenza intestazione Si - No
		                					boolean presenzaintestazione = false;
                                            int icompare5 = sValore.compareToIgnoreCase("si");
		                					if (icompare5 == 0) presenzaintestazione = true;
		                					ri.setPresenzaIntestazioneFoglio(presenzaintestazione);
		                				}
		                			}	
		                		break;
		                		case 6:
		                			if (iFormatoClienti == 1)
		                			{
		                				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("presenza intestazione")) )
		                				{
		                					boolean presenzaintestazione = false;
		                					int icompare6 = sValore.compareToIgnoreCase("si");
		                					if (icompare6 == 0) presenzaintestazione = true;
		                					ri.setPresenzaIntestazioneFoglio(presenzaintestazione);
                                        } else {
                                        	ri.setNumeroRigheIntestazioneFoglio(Integer.parseInt(sValore));
                                        }
		                			} else {
	                					boolean presenzaintestazione = false;
                                        int icompare6 = sValore.compareToIgnoreCase("si");
	                					if (icompare6 == 0) presenzaintestazione = true;
	                					ri.setPresenzaIntestazioneFoglio(presenzaintestazione);
	                				}
		                		break;
		                		case 7:
		                			if (iFormatoClienti == 1)
		                			{
		                				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("numero righe intestazione")) )
		                				{
		                					ri.setNumeroRigheIntestazioneFoglio(Integer.parseInt(sValore));
		                				} else {
		                					// Fattura su più righe sì/no
		                					boolean fatturasupiurighe = false;
		                					int icompare7 = sValore.compareToIgnoreCase("si");
		                					if (icompare7 == 0) fatturasupiurighe = true;
		                					ri.setFatturaSuPiuRighe(fatturasupiurighe);
		                				}
		                			} else {
		                				ri.setNumeroRigheIntestazioneFoglio(Integer.parseInt(sValore));
		                			}
		                		break;
		                		case 8:
		                			if (iFormatoClienti == 1)
		                			{
		                				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("fattura su piu righe")) )
		                				{
		                					boolean fatturasupiurighe = false;
		                					int icompare8 = sValore.compareToIgnoreCase("si");
		                					if (icompare8 == 0) fatturasupiurighe = true;
		                					ri.setFatturaSuPiuRighe(fatturasupiurighe);
                                        } else {
                                        	ri.setTipoFatture(sValore.toString());
		                				}
			                		} else {
			                			// Fattura su più righe sì/no
		                				boolean fatturasupiurighe = false;
                                        int icompare8 = sValore.compareToIgnoreCase("si");
	                					if (icompare8 == 0) fatturasupiurighe = true;
	                					ri.setFatturaSuPiuRighe(fatturasupiurighe);
		                			}
		                		break;
		                		case 9:
		                			if ( (sIntestazioneColonna[rx].equalsIgnoreCase("tipo fatture")) )
		                			{
		                				ri.setTipoFatture(sValore.toString());
			                		} else {
			                			ri.setNomeFoglioFatture(sValore.toString());
			                		}
		                		break;
		                		case 10:
		                			if ( (sIntestazioneColonna[rx].equalsIgnoreCase("nome foglio fatture")) )
		                			{
		                				ri.setNomeFoglioFatture(sValore.toString());
			                		} else {
			                			ri.setNomeFoglioClienti(sValore.toString());
			                		}
		                		break;
		                		case 11:
		                			if ( (sIntestazioneColonna[rx].equalsIgnoreCase("nome foglio clienti/fornitori")) )
		                			{
		                				ri.setNomeFoglioClienti(sValore.toString());
			                		} else {
			                			ri.setPrimoUltimoRigo(sValore.toString());
			                		}
		                			if ( (sIntestazioneColonna[rx].equalsIgnoreCase("nome foglio clienti/fornitori")) ) ri.setNomeFoglioClienti(sValore.toString());
		                		break;
		                		case 12:
		                			if ( (sIntestazioneColonna[rx].equalsIgnoreCase("nome foglio clienti/fornitori")) ) ri.setNomeFoglioClienti(sValore.toString());
		                		break;
							}
						}
		            }
		        }
		        
		        // Compilo il campo CampoJobDiStampaBpoint associato al tag in configurazione
		        if ( (ri.getTagXml() != null) && (ri.getColonna() >= -1) )
		        {
		        	// Rules with a tag and a column of -1 or higher get the code of the first
		        	// field mapped to that tag. Rules with -2 or -3 get no code here.
		        	PrintJobMapper pjm = oPJD.get(ri.getTagXml());
		        	PJField pjf = pjm.getFieldList().get(0);
		            if (pjf != null) ri.setCampoJobDiStampaBpoint(pjf.code);
		        }
	        
	        // A rule with no sheet name applies to every sheet, so the invoice rule list and the
	        // client-sheet rule list can both include it.
	        if (ri.getNomeFoglio().equals(snomefoglio) || ri.getNomeFoglio().equals(""))
	        {
	        li.add(ri);
            }
                }
		} // chiudi for rowindex
        
        	wb.close();
        }
	} catch(Exception e) {
		e.printStackTrace();
		throw new CommandFailure(600L, "EsaminaFoglioRegole " + e.getMessage());
	}
	return li;
    }

    /*
	 * Crea la lista delle regole di importazione (una per riga del foglio Rules) per i raggruppamenti iva
	 */
	private static List<RegolaImportazione> EsaminaFoglioRegoleRaggIva(String sfileinput, String snomefoglio) throws CommandFailure {
 
		// Uses the same row scan as EsaminaFoglioRegole, but with the RAGGRUPIVA configuration and
		// only columns 0 to 3. Every non-null row from row 2 onward becomes a rule.
		List<RegolaImportazione> li = null;
    
		try
        {
        	Workbook wb = readFile(sfileinput);
    		
        	_logger.info("Esamino il foglio contenente le regole per l'importazione 1");
        	Sheet sh = wb.getSheet("Rules");
        	if (sh != null)
        	{
        		//Carica mappa xml
        		Configuration configuration = new Configuration("RAGGRUPIVA");
        		PrintJobMapperDictionary oPJD =  new PrintJobMapperDictionary(configuration.getXmlMappingPath());
                li = new ArrayList<RegolaImportazione>();

                // leggi la prima riga
                int rowIntestazioni = 0;
                int rowiniziale = 2;
            	int rowend = determineRowCount(sh);
            	_logger.info("Esamino il foglio contenente le regole per l'importazione 2");
            	 
            	// Leggi le colonne per riga
                Row row  = sh.getRow(rowIntestazioni);
                
                short maxColIx = row.getLastCellNum(); //get the last column index for a row
                
                row.getCell(maxColIx - 1);
                
                // creo un array contenente le intestazioni delle colonne
				String sIntestazioneColonna[] = new String[maxColIx]; 
				for (int rx =0; rx < maxColIx; rx++) {
					Cell e = row.getCell(rx);
					sIntestazioneColonna[rx] = e.getStringCellValue();
				}
                
                for (int rowindex = rowiniziale; rowindex < rowend + 1; rowindex++)
                {
                	row = sh.getRow(rowindex);
                	if (row != null)
                    {
						RegolaImportazione ri = new RegolaImportazione();
                        
                    	short maxColIx1 = row.getLastCellNum(); //get the last column index for a row
                    	
                    	for (int rx = 0; rx < maxColIx1; rx++)
                    	{
                    		Cell e = row.getCell(rx);
                    		
                    		String sValore = null;
							
                    		if (e != null)
                            {
                        		switch (e.getCellType())
                        		{
	                    			case Cell.CELL_TYPE_NUMERIC:
			    							// si può trattare di valuta, di una data
			    							if (DateUtil.isCellDateFormatted(e)) {
			    								e.setCellType(Cell.CELL_TYPE_STRING);
		                                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
		                                        sValore = sdf1.format(e.getDateCellValue());
			                        		} else {
			    		                    	Double dVal = new Double(e.getNumericCellValue());
			    		                    	sValore = dVal.toString();
			    		                    	sValore = sValore.replace(".", ",");
			    		                    	// elimina la parte decimale nulla
			    		                    	String[] sPorzioni = sValore.split(",");
			    		                    	String sPartedecimale = sPorzioni[1];
			    		                    	if (sPartedecimale.equalsIgnoreCase("0"))
			    		                    	{
			    		                    		sValore = sPorzioni[0];
			    			                    }
		                        		}
	                        			break;

                        			case Cell.CELL_TYPE_STRING:
                            			sValore = e.getRichStringCellValue().getString();
                        			break;
		                		}

                        		if ( (sValore != null) && (sValore.isEmpty() == false) )
                        		{
                        			switch(rx)
                            		{
                                		case 0:
                                			if (sValore.compareToIgnoreCase("") == 0) ri.setColonna(-1);
                                			else ri.setColonna(Integer.parseInt(sValore));
                                		break;
                                		
		                                case 1:
                                			ri.setIntestazioneColonna(sValore);
		                                break;
                                		
                                		case 2:
                                			ri.setTagXml(sValore);
                                		break;
                                		
		                        		case 3:
		                        			// Column 3 is stored only under the title 'nome
		                        			// foglio'.
		                        			if ( (sIntestazioneColonna[rx].equalsIgnoreCase("nome foglio")) )
		                        			{
	                                            ri.setNomeFoglio(sValore);
		                        			}
		                        		break;
                            		}
		            			}
		            		}
		            	}
		            	
		                // Compilo il campo CampoJobDiStampaBpoint associato al tag in configurazione
		                if ( (ri.getTagXml() != null) && (ri.getColonna() >= -1) )
		                {
		                	PrintJobMapper pjm = oPJD.get(ri.getTagXml());
		                	PJField pjf = pjm.getFieldList().get(0);
		                	if (pjf != null) ri.setCampoJobDiStampaBpoint(pjf.code);
		                }
		                
		            	li.add(ri);
		            }
		        }
		        
		        wb.close();
		    }
		} catch(Exception e) {
			e.printStackTrace();
			throw new CommandFailure(600L, "\tEsaminaFoglioRegoleRaggIva " + e.getMessage());
		}
		return li;
    }

    /*
	 * Crea la lista delle regole relative ai campi (foglio FieldRules)
	 */
	private static List<RegolaCampi> EsaminaFoglioCampi(String sfileinput) throws CommandFailure {
    
		// Reads FieldRules from row 1 to the last row before the first blank one. Each column is
		// stored only when its title matches the expected text, so a renamed title leaves that
		// property unset. List order matters to ImportaFattureSuPiuRighi, where the first rule for
		// a tag decides.
		List<RegolaCampi> li = null;
    
		try
        {
        	Workbook wb = readFile(sfileinput);
    	
        	_logger.info("Esamino il foglio contenente le regole realtive ai campi");
        	Sheet sh = wb.getSheet("FieldRules");
        	if (sh != null)
        	{	 
                li = new ArrayList<RegolaCampi> ();
                // leggi la prima riga
                int rowIntestazioni = 0;
                int rowiniziale = 1;
            	int rowend = determineRowCount(sh);
            	 
            	// Leggi le colonne per riga
                Row row  = sh.getRow(rowIntestazioni);
                
                short maxColIx = row.getLastCellNum(); //get the last column index for a row
                
                // creo un array contenente le intestazioni delle colonne
				String sIntestazioneColonna[] = new String[maxColIx]; 
				for (int rx = 0; rx < maxColIx; rx++) {
					Cell e = row.getCell(rx);
					sIntestazioneColonna[rx] = e.getStringCellValue();
				}
            	
                for (int rowindex = rowiniziale; rowindex < rowend + 1; rowindex++)
                {
                	row = sh.getRow(rowindex);
				
                	if (row != null)
                    {
						RegolaCampi rc = new RegolaCampi();
                        
                    	short maxColIx1 = row.getLastCellNum(); //get the last column index for a row
                    	for (int rx = 0; rx < maxColIx1; rx++) {
                			Cell e = row.getCell(rx);
               
                			if (e != null)
                            {
                				// Every non-null cell is read as its displayed text, so a column
                				// index typed as a number gives its digits. Exceptions are
                				// reported with the "EsaminaFoglioRegoleRaggIva" prefix.
                				String sValore = getCellValue(row, rx);
                    			if ( (sValore != null) && (!sValore.isEmpty()) )
                    			{
                    				switch(rx)
                        			{
                            			case 0:
                            				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("nome campo")) ) rc.setNomeCampo(sValore);
                            			break;
                            			case 1:
                            				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("tag")) ) rc.setTag(sValore);
                            			break;
                            			case 2:
                            				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("colonna regola")) ) rc.setColonnaRegola(sValore);
                            			break;
                            			case 3:
                            				// The index names the data-sheet column that
                            				// PrimaCondizione and SecondaCondizione read; for
                            				// example, '4' tests column E.
                            				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("indice colonna regola")) ) rc.setIndiceColonnaRegola(Integer.parseInt(sValore));
                            			break;
                            			case 4:
                            				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("condizione1")) ) rc.setCondizione1(sValore);
                            			break;
                            			case 5:
                            				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("valore1")) ) rc.setValore1(sValore);
                            			break;
                            			case 6:
                            				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("operatore logico")) ) rc.setOperatoreLogico(sValore);
                            			break;
                            			case 7:
                            				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("condizione2")) ) rc.setCondizione2(sValore);
                            			break;
                            			case 8:
                            				if ( (sIntestazioneColonna[rx].equalsIgnoreCase("valore2")) ) rc.setValore2(sValore);
                            			break;
                        			}
                    			}
                			}
                		}
                		
                		// Inserisci nella lista la nuova RegolaCampi
                		li.add(rc);
                	}
				} // chiudi for rowindex
        	}
    	} catch(Exception e) {
    		e.printStackTrace();
    		throw new CommandFailure(600L, "EsaminaFoglioRegoleRaggIva " + e.getMessage());
    	}
    	return li;
    }

    /*
	 * Ritorna la lista dei job di stampa bpoint associata alla lista di regole
	 */
	private static List<String> ElencoCampiJobDiStampa(List<RegolaImportazione> lriri, int iformato) throws CommandFailure {
    
		// Returns job field codes in rule order for rules that have a tag and a column of -1 or
		// higher. When no column is below -3, the writers' licolonne lists keep the same subset,
		// so position ra in one matches position ra in the other. A rule whose first mapped field
		// is null adds an empty string, which keeps the positions aligned.
		List<String> li = null;
    
		try
        {
			// Recupero Configurazione
			Configuration configuration;
			if (iformato == ESTRATTOCONTO) 
			{
				configuration = new Configuration("ECONTO");
			}
			else if (iformato == FATTURE)
			{
				configuration = new Configuration("IMPORTATORE");
			}
			else
			{
				configuration = new Configuration("RAGGRUPIVA");
			}

			PrintJobMapperDictionary oPJD =  new PrintJobMapperDictionary(configuration.getXmlMappingPath());
   
			li = new ArrayList<String> ();
			
			for (int i = 0; i < lriri.size(); i++)
			{
				RegolaImportazione ri = lriri.get(i);
				if ( ( ri.getTagXml() != null ) && ( ri.getColonna() >= -1) )
				{
					PrintJobMapper pjm = oPJD.get(ri.getTagXml());
					PJField pjf = pjm.getFieldList().get(0);
	            	
					String sCodeCampo = "";
	                if (pjf != null) sCodeCampo = pjf.code;
	                li.add(sCodeCampo);
                }
            }
       
    	}catch(Exception e) {
    		e.printStackTrace();
    		throw new CommandFailure(600L, "ElencoCampiJobDiStampa " + e.getMessage());
    	}
    	
    	return li;
    }

    private static boolean VerificaCongruenzaFoglioMappa(Sheet sh, List<RegolaImportazione> lriri) {
        
	    try
        {
	    	// Collects the titles and columns of rules that have both a real column (0 or higher)
	    	// and a title.
	    	_logger.info("Estraggo le intestazioni e le colonne dalle regole");
            List<String> lsintestazioni = new ArrayList<String>();
            List<Integer> licolonne = new ArrayList<Integer>();
            for (int i = 0; i < lriri.size(); i++)
            {
                RegolaImportazione ri = lriri.get(i);
                if ( ( ri.getColonna() >= 0 ) && (ri.getIntestazioneColonna() != null) )
                {
                    lsintestazioni.add(ri.getIntestazioneColonna());
                    licolonne.add(ri.getColonna());
                }
            }

            _logger.info("Verifico congruenza Foglio con Mappa");
            boolean congruente = true;

            // Leggi l'intestazione colonne del foglio in esame
            Row row  = sh.getRow(0);
            // Only row 0 of the data sheet is compared, and only at columns named by some rule;
            // other columns may hold anything.
            short maxColIx = row.getLastCellNum(); //get the last column index for a row
            for (int rx = 0; rx < maxColIx; rx++)
            {
                Cell e = row.getCell(rx);
                if (licolonne.contains(rx) && (e != null)) // Colonna con contenuto
                {
                    String sValore = null;
                    // A numeric header cell leaves sValore null. Null is never in the title list,
                    // so the check fails.
                    switch (e.getCellType())
                    {
                    case Cell.CELL_TYPE_STRING:
                        sValore = e.getRichStringCellValue().getString();
                        break;
                    case Cell.CELL_TYPE_FORMULA:
                        switch (e.getCachedFormulaResultType())
                        {
                        	case Cell.CELL_TYPE_STRING:
                                sValore = e.getRichStringCellValue().getString();
                               	break;
                        }
                        break;
                    }
                    // The match is by membership: a sheet title passes if any rule uses it, not
                    // only the rule for that column. Example: rules 'Data' at column 0 and
                    // 'Importo' at column 2 pass a sheet whose titles at 0 and 2 are 'Importo' and
                    // 'Data'.
                    if (!lsintestazioni.contains(sValore))
                    {
                    	congruente = false;
                    	break;
                    }
                } // Fine colonna non vuota
            } // fine ciclo intestazioni
            return congruente;
        }
        catch (Exception e)
        {
    	    // Any exception, such as a missing row 0, counts as a mismatch and makes the writers
    	    // return 2.
    	    return false;
        }
    }
    
    /**
     * Returns 0 on success, -1 when the rules or input cannot be read or the import fails, -2 on a
     * header mismatch and -3 on a sheet holding only its header row.
     */
    public static int ImportaFatture(String sfileinput, String sfileoutput, String sfilerules) throws CommandFailure
    {
    	int res = -1;
    	
    	try
        {
        	// General parameters are read first because the invoice and client sheet names they
        	// hold decide which per-column rules EsaminaFoglioRegole keeps.
        	_logger.info("Esamino il foglio contenente le regole per estrarre i parametri generali");
        	
        	// Estraggo i parametri generali relativi al foglio fatture
            RegolaImportazione p = LeggiParametri(sfilerules);
               
        	//Estraggo le regole per il foglio fatture
        	_logger.info("Esamino il foglio contenente le regole per il foglio fatture");
        	List<RegolaImportazione> lriri = EsaminaFoglioRegole(sfilerules, p.getNomeFoglioFatture());
            List<RegolaImportazione> lriclientifornitori = null;
            // A second rule list is built only when clients live on a different sheet. When both
            // names match, lriclientifornitori stays null and the writers skip the client lookup.
            if (p.getNomeFoglioFatture().equals(p.getNomeFoglioClienti()) == false)
            {
               	//Estraggo le regole per il foglio clienti/fornitori
            	_logger.info("Esamino il foglio contenente le regole per il foglio clienti/fornitori");
            	lriclientifornitori = EsaminaFoglioRegole(sfilerules, p.getNomeFoglioClienti());
            }

        	//Estraggo il foglio contenente le regole da utilizzare per importare i dati
        	_logger.info("Esamino il foglio contenente le regole da utilizzare per importare i dati");
        	// Only the multi-row writer receives the field rules; the single-row writer does not
        	// take them.
        	List<RegolaCampi> lrc = EsaminaFoglioCampi(sfilerules);
            
        	// A null list means the rules workbook has no Rules sheet.
        	if (lriri == null) return res;
        	
        	Workbook wb = readFile(sfileinput);
        	if (wb == null) return res;
        	
            // The multi-row flag from row 1 picks the writer. With it, consecutive rows that share
            // a key column form one invoice; without it, each row is one invoice.
            if (p.getFatturaSuPiuRighe() == true)
            {
                res = ImportaFattureSuPiuRighi(wb, sfileoutput, p, lriri, lrc, lriclientifornitori);
            }
            else
            {
                res = ImportaFattureSingolaRiga(wb, sfileoutput, p, lriri, lriclientifornitori);
            }
            // Both writers return -1 on failure, 2 on a header mismatch and 0 on success. Only the
            // single-row writer also returns 3, for a sheet that holds only its header row.
            if (res == -1) return -1;

            if (res == 2)
            {
               	return -2; // Nome colonna logico non corrisponde a quello fisico 
            }
		} catch (Exception e) {
			e.printStackTrace();
			throw new CommandFailure(600L, "Impossibile importare le fatture " + e.getMessage());
		}
		
        if (res == 3)
        {
           	return -3; // Foglio vuoto
        }

    	return 0;
    }
    
    public static int GeneraFileCsvIcrea(String sicreafile, String sfileoutput, List<ImportFattureType.ElencoFileCsv> ecsv, String sfileinput) throws CommandFailure
    {
    	try
        {
        	_logger.info("Esamino il foglio Icrea");
            Workbook wb = readFile(sicreafile);
           
            // Each ElencoFileCsv entry names a sheet and a CSV file. The sheet is created when
            // missing and filled from row 0. The loop finishes before GeneraFileIcrea builds its
            // formula evaluator on the same workbook, so the evaluator sees the new content.
            for (ImportFattureType.ElencoFileCsv esituptuple : ecsv)
            {
                // Se non esiste il foglio lo creo
                Sheet sh = wb.getSheet(esituptuple.getNomeFoglio());
                if (sh == null) sh = wb.createSheet(esituptuple.getNomeFoglio());
                
                csvToXLSX(sh, esituptuple.getNomeFile());
                _logger.info("Aggiornato / Creato il foglio " + esituptuple.getNomeFoglio());
            }
            
            if (wb == null) return -10;

            // Exports sheet 'Foglio1 WKI' to sfileoutput. Any export failure, including a formula
            // that evaluates to an error, returns -10 before the workbook is saved.
            int outputExcel = GeneraFileIcrea(wb, sfileoutput);

         	_logger.info("Generato il file csv");
            if (outputExcel != 0) return -10;
           	 
            // The workbook, now holding the CSV sheets, is saved to the sfileinput path.
            String excelFile = sfileinput;

            FileOutputStream out = new FileOutputStream(new File(excelFile));
            wb.write(out);
            out.close();
            wb.close();
        	_logger.info("Salvato il nuovo file");
                
        } catch (Exception e) {
        	e.printStackTrace();
        	throw new CommandFailure(600L, "Impossibile Generare FileCsv per Icrea " + e.getMessage());
        } 
    	return 0;
    }
    
    
    /**
     * Reads a ';'-separated file into the sheet from row 0. Any error, such as a bad number, is
     * printed and rethrown unchecked, and the rows already written stay.
     */
    public static void csvToXLSX(Sheet sh , String fileName)
    {
        try
        {

            // i counts lines read. It is incremented right after row i is created, so inside the
            // cell loop i>1 means the current line is the second or a later one.
            int i = 0;
            String thisLine = "";
            String csvFile = fileName;
            BufferedReader br = new BufferedReader(new FileReader(csvFile));

            while ((thisLine = br.readLine()) != null)
            {
                // String.split drops trailing empty fields, so a line ending in ';' creates no
                // cells for them.
                String[] strar = thisLine.split(";");
                Row row = sh.createRow(i);
                ++i;
                for (int j = 0; j < strar.length; j++)
                {
                    if (j > 1 && i>1)
                    {
                        // dalla terza colonna e dalla seconda riga i valori sono numerici
                        String aa = strar[j].replace(".", "");
                        // '1.234,56' loses its dots to give '1234,56', then the comma becomes a
                        // point and 1234.56 is stored. An empty field here throws
                        // NumberFormatException.
                        aa = aa.replace(",", ".");
                        row.createCell(j).setCellValue( Double.parseDouble(aa) );
                    }
                    else
                    {
                        // The first line and the first two columns stay text.
                        row.createCell(j).setCellValue(strar[j]);
                    }
                }
                
            }
            br.close();
        }
        catch (Exception ex)
        {
          System.out.println(ex.getMessage() + "Exception in try");
          throw new RuntimeException(ex);
        }
    }
    
    public static int ImportaRaggruppamentiIva(String sfileinput, String sfileoutput, String sfilerules) throws CommandFailure
    {
    	int res = -1;
    	
    	try
        {
        	_logger.info("Esamino il foglio contenente le regole per estrarre i parametri generali");
        	
        	// Estraggo i parametri generali relativi al foglio dei raggruppamenti
            RegolaImportazione p = LeggiParametriRaggIva(sfilerules);
               
        	_logger.info("Esamino il foglio contenente le regole per il foglio raggIva");
        	List<RegolaImportazione> lriri = EsaminaFoglioRegoleRaggIva(sfilerules, p.getNomeFoglioFatture());
            if (lriri == null) return res;
            
        	Workbook wb = readFile(sfileinput);
        	if (wb == null) return res;
        	
            // The writer's codes map as in ImportaFatture: 2 becomes -2, 3 becomes -3 and -1 stays
            // -1.
            res = ImportaMovimentiRaggIva(wb, sfileoutput, p, lriri);
            if (res == -1) return -1;
            
            if (res == 2)
            {
               	return -2; // Nome colonna logico non corrisponde a quello fisico 
            }
		} catch (Exception e) {
			e.printStackTrace();
			throw new CommandFailure(600L, "Impossibile importare i raggruppamenti iva " + e.getMessage());
		}
		
        if (res == 3)
        {
           	return -3; // Foglio vuoto
        }
            
    	return 0;
    }

//................ UTILITY PER GENERAZIONE FILE ICREA
    private static  int GeneraFileIcrea(Workbook wb, String sfileoutput)
    {
        // Writes every existing row of sheet 'Foglio1 WKI', up to its last non-blank row, as
        // values each followed by ';', one line per row. Missing rows write nothing, not even a
        // newline, and null cells add no field. A missing sheet still returns 0, and no file is
        // written.
        int res = -1;

        try
        {
            int i = 0;

            Sheet sh = wb.getSheet("Foglio1 WKI");
            if (sh != null)
            {
                FormulaEvaluator formulaEvaluator = wb.getCreationHelper().createFormulaEvaluator();
                
            	FileWriter fw = new FileWriter(sfileoutput);
     
                Cell cellNum = null;
                // determineRowCountEConti finds the last non-blank row by scanning backwards, so
                // blank rows in the middle do not end the export. icount is inclusive, hence
                // icount + 1.
                int icount = determineRowCountEConti(sh);
            	for (i = 0; i < icount + 1; i++)
                {
                     Row row = sh.getRow(i);
                     if (row != null)
                     {
                         int j = 0;
                         short lastCell = row.getLastCellNum();
                         for (j = 0; j < lastCell; j++)
                         {
                             cellNum = row.getCell(j);

                             if (cellNum != null)
                             {
				                 String sValore = null;
				                 sValore = LeggiValoreCellaPerIcrea(cellNum, formulaEvaluator);
				                 if (sValore != null)
				                 {
					                 // LeggiValoreCellaPerIcrea marks formula error results with
					                 // '%Errore%'. The export stops at the first one, closes the
					                 // partly written file and returns -1.
					                 if (sValore.contains("%Errore%"))
					                 {
					                     fw.close();
					                     return -1;         
				                     }
					                 fw.write(sValore + ";");
				                     fw.flush();
				                 }
                             }
                         } // Fine j
		                 fw.write("\n");
		                 fw.flush();
                     }
                 }
            	 fw.close();
             }
            res = 0;
         } catch (Exception e) {
        	e.printStackTrace();
            res = (-1);
        }

        return res;
    }
//.......... FINE UTILITY PER GENERAZIONE ICREA ......................... 

    /*
    * Scrive il job di stampa con i movimenti dei raggruppamenti iva presenti nel foglio di lavoro excel
    */
    private static int ImportaMovimentiRaggIva(Workbook wb, String sfileoutput, RegolaImportazione p, List<RegolaImportazione> ori)
    {
       	// Writes a 7000 line with the RAGGRUPIVA identifier. Then, for each data row, it writes a
       	// 7001 line, a 7100 line and code-tab-value lines for the row's mapped cells.
       	int res = -1;

        try
        {
        	_logger.info("Esamino il foglio contenente i dati da importare");
            Sheet sh;

            if ((p.getNomeFoglioFatture() == null) || (p.getNomeFoglioFatture().equals("")))
            {
               	// Foglio generico il destinatario della prima movimentazione
                sh = wb.getSheetAt(0);
           	} else {
                sh = wb.getSheet(p.getNomeFoglioFatture());
           	}
                
            _logger.info("Estraggo le colonne dalle regole");
            List<Integer>licolonne = new ArrayList<Integer>();
            for (int i = 0; i < ori.size(); i++)
            {
                RegolaImportazione ri = ori.get(i);
                // Columns -2 and -3 are left out so that licolonne lines up, position by position,
                // with the codes from ElencoCampiJobDiStampa.
                if ((ri.getTagXml() != null) && (ri.getColonna() != -2) && (ri.getColonna() != -3))
                {
                    licolonne.add(ri.getColonna());
                }
            }

            _logger.info("Estraggo la lista dei campi del job di stampa");
            List<String> jobdistampa = ElencoCampiJobDiStampa(ori, RAGGRUPPAMENTIIVA);

                // The header row count also serves as the first data row index.
                int rowIntestazioni = p.getNumeroRigheIntestazioneFoglio();
                // The backward count means blank rows in the middle of the data do not end this
                // import, unlike in the invoice writers.
                int icount = determineRowCountEConti(sh);
                // icount 0 with one header row means only row 0 has content, reported as 3. An
                // empty sheet gives icount -1, so only the 7000 line is written.
                if ((icount == 0) && (rowIntestazioni == 1)) return 3;

        FileWriter fw = new FileWriter(sfileoutput);
     
        Configuration configuration = new Configuration("RAGGRUPIVA");
        fw.write("7000" + "\t" + configuration.getIdentifier() + "\n");
        fw.flush();
	            
	    Cell cellNum = null;
        
        Locale currentLocale = Locale.getDefault();
      	DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols(currentLocale);
      	// The default locale's decimal separator steers FormattaCampoNumericoConDecimali.
      	char dSeparator = unusualSymbols.getDecimalSeparator();
        FormulaEvaluator formulaEvaluator = wb.getCreationHelper().createFormulaEvaluator();
        
        for (int i = rowIntestazioni; i < icount + 1; i++)
        {
            // The 7001 and 7100 lines are written for every index in range, even when that row
            // does not exist.
            fw.write("7001" + "\t" + "1" + "\n");
            fw.write("7100" + "\n");
            fw.flush();
	            	
            Row row = sh.getRow(i);
            if (row != null)
            {
            	// Campi senza colonna associata: scritti vuoti
                for (int ra = 0; ra < licolonne.size(); ra++)
                {
                 	int icolonnaelaborata = licolonne.get(ra).intValue();
                    if (icolonnaelaborata == -1)
                   	{
                    	fw.write(jobdistampa.get(ra) + "\t" + " " + "\n");
                    	fw.flush();
                   	}
        		}
                     		
                int j = 0;
                short lastCell = row.getLastCellNum();
                for (j = 0; j < lastCell; j++) 
            	{
            		// Cells are visited by physical position, so a rule column beyond the row's
            		// last cell writes nothing. licolonne.indexOf returns the first rule with that
            		// column, so when two rules share a column only the first rule's code is
            		// written.
            		if (licolonne.contains(j))
            	 	{
            			cellNum = row.getCell(j);
            			
            			_logger.info("Esamino la riga " + Integer.toString(i) + " colonna " + Integer.toString(j));
            			int rxdastampare = licolonne.indexOf(j);
            			
            			String sValore = null;
            			if (cellNum != null)
            			{
            				// For fields where IsCampoNumericoConDecimaliRaggIva holds,
            				// LeggiValoreCella reparses text cells and prints them with two
            				// decimals.
            				sValore =  LeggiValoreCella(cellNum, formulaEvaluator, TipoCampo.IsCampoNumericoConDecimaliRaggIva(jobdistampa.get(rxdastampare)));
            			}

            			if (sValore != null)
                		{
            				_logger.info("Valore " + sValore + " riga " + Integer.toString(i) + " colonna " + Integer.toString(j));
                			String rigaJobStampa = "";
                    		rxdastampare = licolonne.indexOf(j);
                    		// Se il campo è nullo non lo scrivo
                    		if (TipoCampo.IsCampoNumericoConDecimaliRaggIva(jobdistampa.get(rxdastampare)))
    		                {
		                		sValore = FormattaCampoNumericoConDecimali(sValore, dSeparator);
		                		// Zero amounts are dropped: a cell holding 0 formats to '0.00' and
		                		// is not written.
		                		if ( (sValore.equals("0.00")) ||  (sValore.equals(".00")) )
		                		{
		                    		sValore = null;
		                    		rigaJobStampa = null;
		                		} else {
		                    		rigaJobStampa = jobdistampa.get(rxdastampare) + "\t" + sValore + "\n";
		                		}
		    		        } else if (TipoCampo.IsCampoDataRaggIva(jobdistampa.get(rxdastampare))) {
		    		        	if (sValore.trim().equals(""))
		    		        	{
		    		        		rigaJobStampa = null;
		    		        	} else {
		    		        		Date dData = UtilitaDate.convertToDate(sValore);
		    		        		if (dData != null)
		    		        		{
		    		        			// converti la data in stringa yyyymmdd
		    		        			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		    		        			sValore = sdf.format(dData);
		    		        			rigaJobStampa = jobdistampa.get(rxdastampare) + "\t" + sValore + "\n";
		    		        		} else {
		    		        			rigaJobStampa = null;
		    		        		}
		    		        	}
		    				} else if (TipoCampo.IsCampoCodiceFiscaleRaggIva(jobdistampa.get(rxdastampare))) {
		    					if (sValore.matches("[0-9]+"))
		    					{
		    						int i11Cifre = 11;
		    						if (sValore.length() < i11Cifre)
		    						{
		    							// Digit-only values shorter than 11 characters are
		    							// left-padded. For example, '12345' takes the first six
		    							// zeros of the 11-zero string and becomes '00000012345'.
		    							sValore = "00000000000".substring(sValore.length()) + sValore;
		    	        				rigaJobStampa = jobdistampa.get(rxdastampare) + "\t" + sValore.toUpperCase() + "\n";
		    	    				} else {
		        						rigaJobStampa = jobdistampa.get(rxdastampare) + "\t" + sValore.toUpperCase() + "\n";
		    	    				}    							
		    					} else {
		        					rigaJobStampa = jobdistampa.get(rxdastampare) + "\t" + sValore.toUpperCase() + "\n";
		    					}
		        			} else if (TipoCampo.IsCampoPartitaIvaRaggIva(jobdistampa.get(rxdastampare))) {
		        				// Partita IVA
		        				if (sValore.trim().equals(""))
		        				{
		        					sValore = null;
		    	        			rigaJobStampa = null;
		        				} else {
		        					int i11Cifre = 11;
		        					// Here padding applies to any non-blank value shorter than 11
		        					// characters, digits or not.
		        					if (sValore.length() < i11Cifre)
		        					{
		        						sValore = "00000000000".substring(sValore.length()) + sValore;
		                				rigaJobStampa = jobdistampa.get(rxdastampare) + "\t" + sValore.toUpperCase() + "\n";
		    	    				} else {
		                				rigaJobStampa = jobdistampa.get(rxdastampare) + "\t" + sValore.toUpperCase() + "\n";
		    	    				}
		        				}
		        			} else {
		        				if (sValore.trim().equals(""))
		        				{
		        					sValore = null;
		    	        			rigaJobStampa = null;
		    					} else {
                					rigaJobStampa = jobdistampa.get(rxdastampare) + "\t" + sValore + "\n";
		    					}
		        			}
                		
            				if (rigaJobStampa != null)
            				{
            					_logger.info("rigaJobStampa " + rigaJobStampa);
                    		    fw.write(rigaJobStampa);
                    		    fw.flush();
            				}
                		}
                	}
            	}
            }
        }

        fw.close();

        res = 0;

        } catch (Exception e) {
        	e.printStackTrace();
            // On any exception the writer returns -1, and the lines already flushed stay in the
            // output file.
            res = -1;
        }
        
        return res;
    }

    /*
     * Scrive il job di stampa per le fatture presenti nel foglio di lavoro excel, una fattura per riga
     */
    private static int ImportaFattureSingolaRiga(Workbook wb, String sfileoutput, RegolaImportazione p, List<RegolaImportazione> ori, List<RegolaImportazione> anagraficheRules)
    {
    	// Writes a 7000 line with the IMPORTATORE identifier. Then, for each data row, it writes
    	// 7001 and 7100 lines, blank lines for -1 fields, client data found through -3 rules, and
    	// a code-tab-value line for each rule with a real column, in rule order.
    	int res = -1;

        try
        {
        	_logger.info("Esamino il foglio contenente i dati da importare");
            Sheet sh;

            if ((p.getNomeFoglioFatture() == null) || (p.getNomeFoglioFatture().equals("")))
        	{
            	// Foglio generico il destinatario della prima movimentazione
                sh = wb.getSheetAt(0);
            } else {
                sh = wb.getSheet(p.getNomeFoglioFatture());
                // An unknown sheet name falls back to the first sheet instead of failing.
                if (sh == null)
                {
                	// Foglio generico il destinatario della prima movimentazione
                    sh = wb.getSheetAt(0);
                }
            }

            Sheet shAnagrafica = null;

            // The client sheet is fetched only when a separate client rule list exists. getSheet
            // gives null for an unknown name.
            if ( (anagraficheRules != null) && (p.getNomeFoglioClienti() != null) )
            {
               	shAnagrafica = wb.getSheet(p.getNomeFoglioClienti());
               	_logger.info("ImportaFattureSingolaRiga presente un foglio con le angrafiche");
            }
              
            _logger.info("Estraggo le colonne dalle regole");
            List<Integer> licolonne = new ArrayList<Integer>();
            for (int i = 0; i < ori.size(); i++)
            {
            	RegolaImportazione ri = ori.get(i);
                if ( (ri.getTagXml() != null) && (ri.getColonna() != -2) && (ri.getColonna() != -3))
                {
                    licolonne.add(ri.getColonna());
                }
            }
               
            _logger.info("Estraggo la lista dei campi del job di stampa");
            List<String>jobdistampa = ElencoCampiJobDiStampa(ori, FATTURE);

            boolean bpresenzaintestazione = p.getPresenzaIntestazioneFoglio();
            // The header check runs before the output file is created, so a mismatch returns 2
            // without touching sfileoutput.
            if (bpresenzaintestazione)
            {
            	// PRESENZA DI INTESTAZIONE NEL FOGLIO DI LAVORO
            	boolean bcongru = VerificaCongruenzaFoglioMappa(sh, ori);

                if (bcongru == false) return 2;
            }
            _logger.info("Superata verifica congruenza");

            int rowIntestazioni = p.getNumeroRigheIntestazioneFoglio();
            // determineRowCount stops at the first blank row, so data after a gap is not imported.
            // icount is the last row index read, inclusive.
            int icount = determineRowCount(sh);
            // Returns 3 when only row 0 has content and one header row is configured. A sheet with
            // no rows also gives icount 0, so it gets the same code.
            if ((icount == 0) && (rowIntestazioni == 1)) return 3;

            FileWriter fw = new FileWriter(sfileoutput);
     
        	//Carica mappa xml
    		Configuration configuration = new Configuration("IMPORTATORE");
    		PrintJobMapperDictionary oPJD =  new PrintJobMapperDictionary(configuration.getXmlMappingPath());
            fw.write("7000" + "\t" + configuration.getIdentifier() + "\n");
            fw.flush();
            
            Locale currentLocale = Locale.getDefault();
          	DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols(currentLocale);
          	char dSeparator = unusualSymbols.getDecimalSeparator();
    		FormulaEvaluator formulaEvaluator = wb.getCreationHelper().createFormulaEvaluator();
          	
            for (int i = rowIntestazioni; i < icount + 1; i++)
            {
            	fw.write("7001" + "\t" + "1" + "\n");
	            fw.write("7100" + "\n");
	            fw.flush();

            	Row row = sh.getRow(i);
            	if (row != null)
            	{
		            // Campi senza colonna associata: scritti vuoti
		            for (int ra = 0; ra < licolonne.size(); ra++)
		            {
		            	int icolonnalogica = licolonne.get(ra).intValue();
		            	if (icolonnalogica == -1)
		            	{
		            		fw.write(jobdistampa.get(ra) + "\t" + " " + "\n");
		            		fw.flush();
		            	}
	        		}

		            // Caso dati anagrafici su foglio separato
		            if (anagraficheRules != null)
		            {
		            	for (int qq = 0; qq < ori.size(); qq++)
		            	{
		            		if (ori.get(qq).getColonna() == -3)
		            		{
		            			_logger.info("ImportaFattureSingolaRiga caso dati anagrafici su foglio separato");	
				            	 // l'indice della colonna è indicato nel tag dopo il carattere |
				            	 String sTag = ori.get(qq).getTagXml();
				            	 // The tag of a -3 rule carries the invoice-sheet column after
				            	 // '|'. A tag ending in '|4' reads column 4 into sValorePiva.
				            	 int irigaindicecolonna = Integer.parseInt(sTag.split("[|]")[1]);
				            	 Cell cella = row.getCell(irigaindicecolonna);
				            	 String sIntestazionePiva = ori.get(qq).getIntestazioneColonna().trim();
				            	 String sIntestazioneCodiceFiscale = null;
				            	 String sValorePiva = null;
				            	 String sValoreCodiceFiscale = null;
			
				            	 if (cella != null)
				            	 {
					                  sValorePiva = LeggiValoreCella(cella, formulaEvaluator, false);
					                  if (sValorePiva != null) sValorePiva = sValorePiva.trim().toLowerCase();
				            	 }
			
				            	 // la regola successiva può indicare la colonna del codice fiscale
				            	 if (ori.get(qq + 1).getColonna() == -3)
				            	 {
				            		 // A second consecutive -3 rule gives the column for
				            		 // sValoreCodiceFiscale. qq++ then skips that rule, so it is
				            		 // not treated as a new first lookup.
				            		 irigaindicecolonna = Integer.parseInt(ori.get(qq + 1).getTagXml().split("[|]")[1]);
				            		 Cella:
				            		 {
				            			 Cell cellaCodiceFiscale = row.getCell(irigaindicecolonna);
				            			 sIntestazioneCodiceFiscale = ori.get(qq + 1).getIntestazioneColonna().trim();
				            			 if (cellaCodiceFiscale != null)
				            			 {
				            				 sValoreCodiceFiscale = LeggiValoreCella(cellaCodiceFiscale, formulaEvaluator, false).trim().toLowerCase();
				            			 }
				            		 }
				            		 qq++;
				            	 }
				            	 _logger.info("ImportaFattureSingolaRiga scrivo i dati anagrafici da foglio Clienti");
				            	 // Both values are trimmed and lowercased because
				            	 // ScriviDatiAnagrafici compares client-sheet cells after the same
				            	 // treatment.
				            	 ScriviDatiAnagrafici(shAnagrafica, fw, anagraficheRules, sIntestazionePiva, sValorePiva, sIntestazioneCodiceFiscale, sValoreCodiceFiscale);
					  	   	}
						} // fine ciclo verifica regole
	           	} // fine caso ci sono anagrafiche su foglio separato
		      
		      boolean bcicloattivo = false;
                  
		      for (int j = 0; j < ori.size(); j++) 
		      {
		          int iColonna = ori.get(j).getColonna();
		          // Only rules with a real column, 0 or higher, are read here; -1 and -3 rules
		          // were written above.
		          if (iColonna >= 0)
		          {
		          		_logger.info("Esamino la riga " + Integer.toString(i) + " colonna " + Integer.toString(iColonna));
		          		
		          		// inizio di un gruppo di campi ciclici
		          		if (ori.get(j).getCiclico())
		          		{
		          			// A cyclic rule with a start tag opens a group. ScriviInizioCiclo
		          			// writes the start code and returns true only when some rate, code or
		          			// amount cell in the group is non-zero. Later cyclic rules without a
		          			// start tag keep that result, so an all-zero group writes none of its
		          			// cyclic cells.
		          			String sTagInizioCiclo = ori.get(j).getTagXmlInizioCiclo();
		          			_logger.info("taginiziociclo " + sTagInizioCiclo);
		          			if (sTagInizioCiclo != null)
		          			{
		          				bcicloattivo = false;
		          				if (!sTagInizioCiclo.equalsIgnoreCase("")) bcicloattivo = ScriviInizioCiclo(j, ori, row, oPJD, fw, sTagInizioCiclo);
		          			}
		          		}
	
		                	Cell cella = row.getCell(iColonna);
		                	if (cella != null)
		                	{
		                		// con regole anagrafiche la lista dei campi del job è più corta di quella delle regole
		                		String sTipo;
		                		// With client rules, the code list is shorter than ori by the
		                		// rules it leaves out, and the offset assumes all of those come
		                		// first. Example: two -3 rules followed by five column rules give
		                		// 5 codes for 7 rules, so rule j=2 uses code 0.
		                		if (anagraficheRules != null) sTipo = jobdistampa.get(j - (ori.size() - jobdistampa.size()));
		                		else sTipo = jobdistampa.get(j);
								String sValore = LeggiValoreCella(cella, formulaEvaluator, TipoCampo.IsCampoNumericoConDecimali(sTipo));
		                			    
		                		// verifico se cella e' della colonna ciclica
		                		if ( (ori.get(j).getCiclico()) && (bcicloattivo == false) )
		                		{
		                			sValore = null;
		                		}
			                		                				                	
		                		if (sValore != null)
		                		{
		                			_logger.info("Valore " + sValore + " riga " + Integer.toString(i) + " colonna " + Integer.toString(iColonna));
                            
		                			String rigaJobStampa = "";
		                		
		                			// Each type gets its own normalisation before the
		                			// code-tab-value line is built. A null line is skipped by the
		                			// continue below.
		                			if (TipoCampo.IsCampoNumericoConDecimali(sTipo))
			                		{
			                			sValore = FormattaCampoNumericoConDecimali(sValore, dSeparator);
			                			rigaJobStampa = sTipo + "\t" + sValore + "\n";
			    		            } else if (TipoCampo.IsCampoNumerico(sTipo)) {
			    		            	// Plain numeric fields drop the value '0'.
			    		            	if (sValore.equals("0")) rigaJobStampa = null;
			            				else rigaJobStampa = sTipo + "\t" + sValore + "\n";
			    		            } else if (TipoCampo.IsCampoPartitaIva(sTipo)) {
			    		            	// Partita IVA
			    		            	if (sValore.trim().equals("")) rigaJobStampa = null;
			    		            	else {
			    		            		int i11Cifre = 11;
			    		            		if (sValore.length() < i11Cifre)
			    		            		{
			    		            			// solo le partite iva numeriche vengono completate con zeri
			    		            			try
			    		            			{
			    		            				// Only values that parse as numbers are padded:
			    		            				// '12345' becomes '00000012345', while 'IT123' is
			    		            				// written as it is.
			    		            				Double.parseDouble(sValore.trim());
			    		            				sValore = "00000000000".substring(sValore.length()) + sValore;
			            						} catch (NumberFormatException ex) {
			                        
			            						}			    		            			
			    		            			rigaJobStampa = sTipo + "\t" + sValore + "\n";
				    	    				} else {
			    		            			rigaJobStampa = sTipo + "\t" + sValore + "\n";
				    	    				}
			    		            	}
				    				} else if (TipoCampo.IsCampoCodiceFiscale(sTipo)) {
				    					if (sValore.matches("[0-9]+"))
				    					{
				    						int i11Cifre = 11;
				    						if (sValore.length() < i11Cifre)
				    						{
				    							sValore = "00000000000".substring(sValore.length()) + sValore;
				    	        				rigaJobStampa = sTipo + "\t" + sValore + "\n";
				    	    				} else {
				        						rigaJobStampa = sTipo + "\t" + sValore + "\n";
				    	    				}    							
				    					} else {
				        					rigaJobStampa = sTipo + "\t" + sValore + "\n";
				    					}
				        			} else if (TipoCampo.IsCampoCausale(sTipo)) {
				        				if (sValore.length() < 5)
				        				{
				        					// Pads to five characters: '12' becomes '00012'.
				        					sValore = "00000".substring(sValore.length()) + sValore;
				        				}
				        				rigaJobStampa = sTipo + "\t" + sValore + "\n";
				        			} else if (TipoCampo.IsCampoSezionale(sTipo)) {
				        				if (sValore.length() < 2)
				        				{
				        					// Pads to two characters: '7' becomes '07'.
				        					sValore = "00".substring(sValore.length()) + sValore;
				        				}
				        				rigaJobStampa = sTipo + "\t" + sValore + "\n";
				        			} else if (TipoCampo.IsCampoCentroCosto(sTipo)) {
				        				if (sValore.length() < 3)
				        				{
				        					// Pads to three characters: '5' becomes '005'.
				        					sValore = "000".substring(sValore.length()) + sValore;
				        				}
				        				rigaJobStampa = sTipo + "\t" + sValore + "\n";
				        			} else if (TipoCampo.IsCampoDataFattura(sTipo)) {
			    		        		if (sValore.trim().equals(""))
			    		        		{
			    		        			rigaJobStampa = null;
			    		        		} else {
			    		        			// Date-formatted cells reach this point as yyyyMMdd
			    		        			// from LeggiValoreCella. A null from
			    		        			// UtilitaDate.convertToDate drops the field, and a
			    		        			// valid date is rewritten as yyyyMMdd.
			    		        			Date dData = UtilitaDate.convertToDate(sValore);
			    		        			if (dData != null)
			    		        			{
			    		        				// converti la data in stringa yyyymmdd
			    		        				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			    		        				sValore = sdf.format(dData);
			    		        				rigaJobStampa = sTipo + "\t" + sValore + "\n";
			    		        			} else {
			    		        				rigaJobStampa = null;
			    		        			}
			    		        		}
				    				} else {
				    					if (sValore.trim().equals(""))
				    					{
				        					rigaJobStampa = null;	
				    					} else {
				    						rigaJobStampa = sTipo + "\t" + sValore + "\n";
				    					}
				    				}
			                		
					    			if (rigaJobStampa == null) continue;
				
				    				_logger.info("rigaJobStampa " + rigaJobStampa);
					    		    fw.write(rigaJobStampa);
					    		    fw.flush();
				    		    }
		                	}
	        		}
	        }
            	}
        }
        
    	fw.close();

        res = 0;

        } catch (Exception e) {
        	e.printStackTrace();
            res = -1;
        }
        
        return res;
    }

    /*
     * Scrive il job di stampa per le fatture presenti nel foglio di lavoro excel, con una fattura su più righe
     */
    private static int ImportaFattureSuPiuRighi(Workbook wb, String sfileoutput, RegolaImportazione p, List<RegolaImportazione> ori, List<RegolaCampi> campi, List<RegolaImportazione> anagraficheRules)
    {
    	// Groups consecutive data rows that share the value of a key column into one invoice, and
    	// writes one job record per group. Field rules from FieldRules decide which rows of a
    	// group contribute lines. The PrimoUltimoRigo parameter picks the row that supplies the
    	// header-type fields.
    	int res = -1;
    	
        try
        {
            Sheet sh;

        	_logger.info("ImportaFattureSuPiuRighi esamino il foglio contenente i dati da importare");
          		
            if (p.getNomeFoglioFatture() == null)
        	{
            	// Foglio generico il destinatario della prima movimentazione
                sh = wb.getSheetAt(0);
            } else {
                sh = wb.getSheet(p.getNomeFoglioFatture());
            }
               	  
        	Sheet shAnagrafica = null;
        	if ( (anagraficheRules != null) && (p.getNomeFoglioClienti() != null) )
            {
               	shAnagrafica = wb.getSheet(p.getNomeFoglioClienti());
               	_logger.info("ImportaFattureSuPiuRighi presente un foglio con le angrafiche");
        	}
          
            int rowIntestazioni = p.getNumeroRigheIntestazioneFoglio();
        
            // verifico se trattasi di foglio con intestazioni su prima riga
            boolean bpresenzaintestazione = p.getPresenzaIntestazioneFoglio();
            if (bpresenzaintestazione)
            {
            	_logger.info("ImportaFattureSuPiuRighi verifico congruenza mappa/foglio");
            	boolean bcongr = VerificaCongruenzaFoglioMappa(sh, ori);
              	if (bcongr == false)
                {
                	return 2;
                }
                _logger.info("ImportaFattureSuPiuRighi superata verifica congruenza");
            }
        
            _logger.info("ImportaFattureSuPiuRighi estraggo le colonne per identificare la fattura");
        	// colonne che identificano la fattura: l'indice è indicato nel tag dopo il carattere |
            List<Integer>licolonne = new ArrayList<Integer>();
        	for (int i = 0; i < ori.size(); i++)
            {
            	RegolaImportazione ri = ori.get(i);
                // Key columns come from -2 rules: a tag ending in '|0' makes column 0 the invoice
                // key.
                if (ri.getColonna() == -2)
                {
                	String[] siq = ri.getTagXml().split("[|]");
                	licolonne.add(Integer.parseInt(siq[1]));
                }
            }
           
        	List<String> regolacampi = null;
            if (campi != null)
            {
                _logger.info("ImportaFattureSuPiuRighi estraggo i tag dei campi in cui sono attive delle regole");
            	// creo un oggetto che contiene l'elenco dei tag dei campi in cui sono attive delle regole
                regolacampi =  new ArrayList<String>();                
            	for (int i = 0; i < campi.size(); i++)
                {
                	RegolaCampi ri = campi.get(i);
                    regolacampi.add(ri.getTag());
                }
            }
           
        	// creo un oggetto che contiene l'elenco dei tag dei campi ciclici in cui sono attive delle regole
        	List<String> ciclicoregolacampi = null;
            
            if (campi != null)
            {
                _logger.info("ImportaFattureSuPiuRighi estraggo i tag dei campi CICLICI in cui sono attive delle regole");
                ciclicoregolacampi = new ArrayList<String>();
                for (int i = 0; i < campi.size(); i++)
                {
                	RegolaCampi ri = campi.get(i);
                	// Records the tags of field rules that belong to cyclic import rules. A
                	// failure of any of these rules can blank the other cyclic fields of the same
                	// row.
                	for (int j = 0; j < ori.size(); j++)
        			{
                    	RegolaImportazione rg = ori.get(j);
                    	if (rg.getTagXml().equals(ri.getTag()))
                    	{
                    		if (rg.getCiclico())  ciclicoregolacampi.add(ri.getTag());
                    	}
                	}
                }
            }
            
            // The output file is created only after the header check, so a return of 2 leaves
            // sfileoutput untouched.
            FileWriter fw = new FileWriter(sfileoutput);

        	//Carica mappa xml
    		Configuration configuration = new Configuration("IMPORTATORE");
    		PrintJobMapperDictionary oPJD =  new PrintJobMapperDictionary(configuration.getXmlMappingPath());
            fw.write("7000" + "\t" + configuration.getIdentifier() + "\n");
            fw.flush();
           
        	Locale currentLocale = Locale.getDefault();
          	DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols(currentLocale);
          	char dSeparator = unusualSymbols.getDecimalSeparator();

        	// The last invoice ends at the row before the first blank row.
        	int icount = determineRowCount(sh);
    		FormulaEvaluator formulaEvaluator = wb.getCreationHelper().createFormulaEvaluator();

    		// valori delle colonne che identificano la fattura in corso
        	String[] valoriPrimaRiga = new String[4];
            int primariga = 0;
            
            for (int i = rowIntestazioni; i < icount + 1; i++)
            {
            	_logger.info("ImportaFattureSuPiuRighi CICLO PRINCIPALE INIZIO esame riga " + i);
                Row row = sh.getRow(i);
                if (row != null)
                {
            		short lastCell = row.getLastCellNum();
                    for (int j = 0; j < lastCell; j++)
            		{
            			// Only the first key column reached in the row is compared, because the
            			// break after this block leaves the cell loop.
            			if (licolonne.contains(j))
            			{
            				// primo arrivo
            				if (valoriPrimaRiga[licolonne.indexOf(j)] == null)
            				{
		 						// The first row of an invoice records its key and becomes
		 						// primariga.
		 						valoriPrimaRiga[licolonne.indexOf(j)] = getCellValue(row, j).trim();
		 						primariga = i;
		 						_logger.info("ImportaFattureSuPiuRighi valoriPrimaRiga " + licolonne.indexOf(j));
		 					}
		 					// Trace with keys A, A, B, B in rows 1 to 4 and icount 4. Row 3
		 					// differs, so rows 1-2 are written, the key is cleared and i steps
		 					// back to 2. The loop reopens at row 3 with key B, and row 4, equal
		 					// and last, closes rows 3-4.
		 					if ( (valoriPrimaRiga[licolonne.indexOf(j)].equals(getCellValue(row, j).trim()) == false) || (i == icount) ) {
		 						// fattura terminata: elaboro le righe da primariga a iUltimaRiga
		 						int iUltimaRiga;
		 						// The last row closes the current invoice only when its key matches.
		 						// Otherwise it is revisited and emitted as an invoice of its own.
		 						if ( (i == icount) && valoriPrimaRiga[licolonne.indexOf(j)].equals(getCellValue(row, j).trim()) )
		 						{
		 							iUltimaRiga = i;
		 						} else {
		     						iUltimaRiga = i -1;
		     						valoriPrimaRiga[3] = null;
		     						valoriPrimaRiga[2] = null;
		     						valoriPrimaRiga[1] = null;
		     						valoriPrimaRiga[0] = null;
		     						// Stepping i back makes the loop revisit the row that ended
		     						// the previous invoice, so that row starts the next one.
		     						i = i -1;
		 						}
	                            _logger.info("ImportaFattureSuPiuRighi processo la fattura dalla linea >" + primariga + "< alla linea >" + iUltimaRiga);
	
		 						for (int w = primariga; w <= iUltimaRiga; w++)
		 						{
		 							boolean bSaltaCiclo = false;
		         					row = sh.getRow(w);
		 							_logger.info("ImportaFattureSuPiuRighi esamino la riga " + w);
		 							if (w == primariga)
		 							{
		 								// The record header and the blank -1 fields are written
		 								// once per invoice, on its first row.
		 								fw.write("7001" + "\t" + "1" + "\n");
		 								fw.write("7100" + "\n");
		 								fw.flush();
		 										
		 								_logger.info("ImportaFattureSuPiuRighi scrivo i campi obbligatori NON configurati");
		 								for (int atm = 0; atm < ori.size(); atm++)
			 							{
		 									RegolaImportazione rilogica = ori.get(atm);
		 									if (rilogica.getColonna() == -1)
				 							{
				 								fw.write(rilogica.getCampoJobDiStampaBpoint() + "\t" + " " + "\n");
				 								fw.flush();
				 							}
		 								}

		 								// dati anagrafici su foglio separato: precedono le regole con colonna
		 								for (j = 0; j < ori.size(); j++)
            		            		{
		 									// Client lookups must come before the first rule with
		 									// a real column. The scan stops there, so a -3 rule
		 									// placed later is not processed.
		 									int iColonna = ori.get(j).getColonna();
            		            			if (iColonna == -3)
            		            			{
            		            				_logger.info("ImportaFattureSingolaRiga caso dati anagrafici su foglio separato");
						            			String sTag = ori.get(j).getTagXml();
					            			 	int irigaindicecolonna = Integer.parseInt(sTag.split("[|]")[1]);
					            			 	Cell cella = row.getCell(irigaindicecolonna);
					        	             	String sIntestazionePiva = ori.get(j).getIntestazioneColonna().trim();
					        	             	String sIntestazioneCodiceFiscale = null;
				        	             		String sValorePiva = null;
				        	             		String sValoreCodiceFiscale = null;
			        	             	 		if (cella != null)
			        	             	 		{
				        	             	 		sValorePiva = LeggiValoreCella(cella, formulaEvaluator, false);
				        	             	 		if (sValorePiva != null) sValorePiva = sValorePiva.trim().toLowerCase();
				        	             	 	}
			        	             	 		if (ori.get(j + 1).getColonna() == -3)
			        	             	 		{
			        	             	 			irigaindicecolonna = Integer.parseInt(ori.get(j + 1).getTagXml().split("[|]")[1]);
			        	             	 			Cell cellaCodiceFiscale = row.getCell(irigaindicecolonna);
			        	             	 			sIntestazioneCodiceFiscale = ori.get(j + 1).getIntestazioneColonna().trim();
			        	             	 			if (cellaCodiceFiscale != null)
			        	             	 			{
			        	             	 				sValoreCodiceFiscale = LeggiValoreCella(cellaCodiceFiscale, formulaEvaluator, false).trim().toLowerCase();
			        	             	 			}
			        	             	 			j++;
			        	             	 		}
			        	             	 		_logger.info("ImportaFattureSingolaRiga scrivo i dati anagrafici da foglio Clienti");
			        	             	 		ScriviDatiAnagrafici(shAnagrafica, fw, anagraficheRules, sIntestazionePiva, sValorePiva, sIntestazioneCodiceFiscale, sValoreCodiceFiscale);
            		            			} else if (iColonna >= 0) {
            		            				_logger.info("ImportaFattureSuPiuRighi esco dal primo esame delle regole");
            		            				break;
            		            			}
            		            		}
		 							}

		 							// la riga viene scritta se almeno una regola sui campi è soddisfatta
		 							boolean bRegolaSoddisfatta = true;
		 							// With field rules, a row is kept when at least one rule's
		 							// condition holds on that rule's own column. Without field
		 							// rules, every row is kept.
		 							if (regolacampi != null)
		 							{
		 								boolean[] bEsitoRegole = new boolean[regolacampi.size()];
		 								for (int r = 0; r < campi.size(); r++)
		 								{
		 									RegolaCampi rc = campi.get(r);
		 									String sEsito = ApplicaRegola(row, rc, LeggiValoreCella(row.getCell(rc.getIndiceColonnaRegola()), formulaEvaluator, false), formulaEvaluator);
		 									if (sEsito == null) bEsitoRegole[r] = false;
		 									else bEsitoRegole[r] = true;
		 								}
		 								bRegolaSoddisfatta = false;
		 								for (int r = 0; r < campi.size(); r++)
		 								{
		 									if (bEsitoRegole[r])
		 									{
		 										bRegolaSoddisfatta = true;
		 										break;
		 									}
		 								}
		 							}

		 							// The PrimoUltimoRigo setting also lets the first or last row
		 							// of the invoice through when no field rule holds.
		 							if (bRegolaSoddisfatta || p.getPrimoUltimoRigo().toLowerCase().equals("primo rigo") && w == primariga
		 									|| p.getPrimoUltimoRigo().toLowerCase().equals("ultimo rigo") && w == iUltimaRiga)
		 							{
		 								for (int k = 0; k < ori.size(); k++)
		 								{
		 									RegolaImportazione ri = ori.get(k);
		 									// Fields for which TipoCampo.CampoDatiTestata holds
		 									// are read only from the first row in 'primo rigo'
		 									// mode or from the last row in 'ultimo rigo' mode.
		 									// With any other setting they are never written. All
		 									// other fields come from every kept row.
		 									int iColonna = ri.getColonna();
		 									// i dati di testata si leggono solo dalla prima o dall'ultima riga della fattura
		 									if (iColonna >= 0 && (TipoCampo.CampoDatiTestata(ri.getTagXml()) && p.getPrimoUltimoRigo().toLowerCase().equals("primo rigo") && w == primariga
		 											|| TipoCampo.CampoDatiTestata(ri.getTagXml()) && p.getPrimoUltimoRigo().toLowerCase().equals("ultimo rigo") && w == iUltimaRiga
		 											|| !TipoCampo.CampoDatiTestata(ri.getTagXml())))
		 									{
		 										// The cell is read without decimal handling, so
		 										// amounts stored as text are normalised only by
		 										// FormattaCampoNumericoConDecimali below.
		 										String sValore = LeggiValoreCella(row.getCell(iColonna), formulaEvaluator, false);
		 										_logger.info("ImportaFattureSuPiuRighi letto il valore  " + sValore + " dalla colonna " + iColonna);
		 										if (campi != null && sValore != null)
		 										{
		 											String sTagXml = ri.getTagXml();
		 											if (regolacampi.contains(sTagXml))
		 											{
		 												// The first field rule for this tag decides. A null
		 												// result means the field is not written; for a
		 												// cyclic field it also sets bSaltaCiclo.
		 												RegolaCampi rc = campi.get(regolacampi.indexOf(sTagXml));
		 												_logger.info("ImportaFattureSuPiuRighi applico la regola " + rc.getNomeCampo());
		 												sValore = ApplicaRegola(row, rc, sValore, formulaEvaluator);
		 												if (ri.getCiclico() && sValore == null)
		 												{
		 													bSaltaCiclo = true;
		 												} else if (ri.getCiclico()) {
		 													// le regole degli altri campi ciclici devono essere soddisfatte
		 													for (int r = 0; r < campi.size(); r++)
		 													{
		 														// For a cyclic field that passed its own rule, every
		 														// other cyclic field rule must also hold on this
		 														// row; a single failure sets bSaltaCiclo.
		 														RegolaCampi rcCiclico = campi.get(r);
		 														String sTag = rcCiclico.getTag();
		 														if (ciclicoregolacampi.contains(sTag) && !sTag.equals(sTagXml)
		 																&& ApplicaRegola(row, rcCiclico, LeggiValoreCella(row.getCell(rcCiclico.getIndiceColonnaRegola()), formulaEvaluator, false), formulaEvaluator) == null)
		 														{
		 															bSaltaCiclo = true;
		 															break;
		 														}
		 													}
		 												}
		 											}
		 										}

		 										if (sValore != null)
		 										{
		 											_logger.info("Valore " + sValore + " riga " + Integer.toString(w) + " colonna " + Integer.toString(j));
		 											if (ri.getCiclico())
		 											{
		 												if (bSaltaCiclo)
		 												{
		 													// bSaltaCiclo lasts for the whole row w. Once it is
		 													// set, every later cyclic field on that row becomes
		 													// empty and is not written.
		 													sValore = "";
		 												} else {
		 													String sTagInterno = ri.getTagXmlInizioCiclo();
		 													_logger.info("taginiziociclo " + sTagInterno);
		 													if (sTagInterno != null && !sTagInterno.equalsIgnoreCase(""))
		 													{
		 														_logger.info("ImportaFattureSuPiuRighi scrivo il tag inizio ciclo " + sTagInterno);
		 														// The return value is not kept here. Cyclic fields
		 														// are written whether or not the start code was.
		 														ScriviInizioCiclo(k, ori, row, oPJD, fw, sTagInterno);
		 													}
		 												}
		 											}

		 											if (!sValore.equals(""))
		 											{
		 												String sTipo = ri.getCampoJobDiStampaBpoint();
		 												String rigaJobStampa;
		 												if (TipoCampo.IsCampoNumericoConDecimali(sTipo))
		 												{
		 													String sInserire = FormattaCampoNumericoConDecimali(sValore, dSeparator);
		 													// Zero amounts, '0.00' or '.00', are dropped.
		 													if ( (!sInserire.equals("0.00")) && (!sInserire.equals(".00")) )
		 													{
		 														rigaJobStampa = sTipo + "\t" + sInserire + "\n";
		 													} else {
		 														rigaJobStampa = null;
		 													}
		 												} else if (TipoCampo.IsCampoNumerico(sTipo)) {
		 													if (sValore.equals("0")) rigaJobStampa = null;
		 													else rigaJobStampa = sTipo + "\t" + sValore + "\n";
		 												} else if (TipoCampo.IsCampoPartitaIva(sTipo)) {
		 													// This padding has no digit test: any value shorter
		 													// than 11 characters gets leading zeros.
		 													if (sValore.length() < 11)
		 													{
		 														sValore = "00000000000".substring(sValore.length()) + sValore;
		 													}
		 													_logger.info("ImportaFattureSuPiuRighi scrivo la PIVA " + sValore);
		 													rigaJobStampa = sTipo + "\t" + sValore + "\n";
		 												} else if (TipoCampo.IsCampoCodiceFiscale(sTipo)) {
		 													if (sValore.matches("[0-9]+"))
		 													{
		 														if (sValore.length() < 11)
		 														{
		 															sValore = "00000000000".substring(sValore.length()) + sValore;
		 														}
		 														rigaJobStampa = sTipo + "\t" + sValore + "\n";
		 													} else {
		 														rigaJobStampa = sTipo + "\t" + sValore + "\n";
		 													}
		 												} else if (TipoCampo.IsCampoCausale(sTipo)) {
		 													if (sValore.length() < 5)
		 													{
		 														sValore = "00000".substring(sValore.length()) + sValore;
		 													}
		 													rigaJobStampa = sTipo + "\t" + sValore + "\n";
		 												} else if (TipoCampo.IsCampoSezionale(sTipo)) {
		 													if (sValore.length() < 2)
		 													{
		 														sValore = "00".substring(sValore.length()) + sValore;
		 													}
		 													rigaJobStampa = sTipo + "\t" + sValore + "\n";
		 												} else if (TipoCampo.IsCampoCentroCosto(sTipo)) {
		 													if (sValore.length() < 3)
		 													{
		 														sValore = "000".substring(sValore.length()) + sValore;
		 													}
		 													rigaJobStampa = sTipo + "\t" + sValore + "\n";
		 												} else if (sValore.trim().equals("")) {
		 													rigaJobStampa = null;
		 												} else {
		 													rigaJobStampa = sTipo + "\t" + sValore + "\n";
		 												}

		 												if (rigaJobStampa != null)
		 												{
		 													_logger.info("rigaJobStampa " + rigaJobStampa);
		 													fw.write(rigaJobStampa);
		 													fw.flush();
		 												}
		 											}
		 										}
		 									}
		 								}
		 							}
		             			}
								break;
			    			}
						}
					}
				}
			}
			// Closes the writer before returning. Each write is already followed by flush.
			fw.close();
			return 0;
         } catch (Exception e) {
        	e.printStackTrace();
            res = -1;
        }
        
        return res;
    }
    
    
     /*
     * Scrive su file le intestazioni della prima riga del primo foglio, separate da tabulazione
     */
    public static int IntestazioneColonne(String sfileinput, String sfile) throws CommandFailure
    {
    	// Writes row 0 of the first sheet as titles, each followed by a tab, then a newline.
    	// String cells and formulas with a string result give their text. Other formulas write
    	// 'FORMULA value=' plus the formula. Numeric and blank cells are skipped and add no tab.
    	int res = -1;
        try
        {
            Workbook wb = readFile(sfileinput);
            int rowstart = 0;
            int maxColIx = 0;
            Sheet sh = wb.getSheetAt(0);
            
            Row row  = sh.getRow(rowstart);
                    
            maxColIx = row.getLastCellNum(); //get the last column index for a row

            FileWriter fw = new FileWriter(sfile);
           
            for (int colx = rowstart; colx < maxColIx; colx++)
            {
                Cell cellNum = row.getCell(colx);
                
                if (cellNum != null)
                {
                    String sValore = null;
                    switch (cellNum.getCellType())
                    {
                        case Cell.CELL_TYPE_STRING:
                            sValore = cellNum.getRichStringCellValue().getString();
                            break;
                        case Cell.CELL_TYPE_FORMULA:
                            String formula = cellNum.getCellFormula();
                            sValore = "FORMULA value=" + formula;

                            switch (cellNum.getCachedFormulaResultType())
                            {
                                case Cell.CELL_TYPE_STRING:
                                    sValore = cellNum.getRichStringCellValue().getString();
                                    break;
                            }
                            break;
                    }
                    if (sValore != null)
                    {
                        fw.write(sValore + "\t");
                        fw.flush();
                    }
                }
            } // fine colonna non vuota
            
            fw.write("\n");
            fw.flush();
            fw.close();
            res = 0;
	    } catch (Exception e) {
	    	e.printStackTrace();
            throw new CommandFailure(600L, "IntestazioneColonne impossibile leggere il file excel " + e.getMessage());
        }
        return res;
    }
  
//................ UTILITY PER LETTURA EXCEL

private static int determineRowCount(Sheet sh) 
{
	// Scans up from row 0 and returns the index of the last row before the first blank or missing
	// row. Rows 0-4 filled and row 5 blank give 4; rows 0-3 filled, row 4 blank and row 5 filled
	// give 3. A blank row 0 gives -1, and a sheet with no rows gives 0, the same as a sheet with
	// only row 0.
	int rcount = 0; 
	
    if (sh.getPhysicalNumberOfRows() > 0)
    {
        rcount = sh.getLastRowNum();
        Row row = null;
        // The scan reaches getLastRowNum + 1, a row that does not exist, so the loop always
        // returns from inside.
        for (int rx=0; rx<=rcount+1; rx++)
        {
            row = sh.getRow(rx);
            if (isRowEmpty(row)) return rx - 1;
        }
    } else return rcount;
    
    return rcount;
}

private static int determineRowCountEConti(Sheet sh) 
{
	// Scans down from the last row and returns the index of the last row with text, ignoring blank
	// rows in the middle. Rows 0-3 filled, row 4 blank and row 5 filled give 5. An empty sheet, or
	// one whose rows are all blank, gives -1.
	int rcount = -1; 
	
    if (sh.getPhysicalNumberOfRows() > 0)
    {
        rcount = sh.getLastRowNum();
        Row row = null;
        for (int rx=rcount; rx>=0; rx--)
        {
            row = sh.getRow(rx);
            if (isRowEmpty(row)) rcount = rcount - 1;
            else return rx;
        }
    } 
    
    return rcount;
}

private static boolean isRowEmpty(Row row) 
{
	// A row is empty when it is missing, or when every cell from 0 to getLastCellNum gives null or
	// empty text through getCellValue. A row with no cells has getLastCellNum -1, so the loop does
	// not run and the row counts as empty.
	String sValore = null;
    if (row == null) return true;
    
    int lastCol = 0;
    lastCol = row.getLastCellNum();
    for (int rx=0, lastCol1 = lastCol + 1; rx < lastCol1; rx++)
    {
        sValore = getCellValue(row, rx);
        if (sValore == null) continue;
        else if (sValore.length()>0) return false;
    }

    return true;
}


/*
 * Estrae il valore relativo alla cella presa in esame tenendo conto del tipo dato (numerico o stringa) 
 * e se contiene una formula relativa al dato 
 */

private static String getCellValue(Row row, int colIndex)
{
    // Formula cells use their cached result and are not re-evaluated. A numeric result is cast to
    // int, so 12.7 gives '12' and -3.9 gives '-3'. A string result is returned as it is, and other
    // result types give null. Any other cell type is formatted by DataFormatter(true).
    String cellValue = null;
    Cell cellNum;
    
    cellNum = row.getCell(colIndex);
    if (cellNum == null) cellValue = null;
    else switch (cellNum.getCellType())
    {
        case Cell.CELL_TYPE_FORMULA:
            switch (cellNum.getCachedFormulaResultType())
            {
                case Cell.CELL_TYPE_NUMERIC:
                    int ivalore = (int)cellNum.getNumericCellValue();
                    cellValue = Integer.toString(ivalore);
                    break;
                
                case Cell.CELL_TYPE_STRING:
                    cellValue = cellNum.getRichStringCellValue().getString();
                    break;
            }
            break;

        default:
			DataFormatter rowFormat;
            rowFormat = new DataFormatter(true);
            cellValue = rowFormat.formatCellValue(cellNum);
            break;
    }
    return cellValue;
}

/*
 * Estrae il valore relativo alla cella presa in esame tenendo conto del tipo dato (numerico o stringa) 
 * e se contiene una formula relativa al dato 
 */

private static String LeggiValoreCella(Cell cellNum, FormulaEvaluator formulaEvaluator, boolean bCampoNumericoConDecimali)
{
    // Returns null for a null cell and for blank, boolean and error cells. Date-formatted numbers,
    // whether plain or from formulas, come back as yyyyMMdd text.
    String cellValue = null;
    DataFormatter rowFormat = new DataFormatter();

    if (cellNum != null) switch (cellNum.getCellType())
    {
    case Cell.CELL_TYPE_NUMERIC:
		if (DateUtil.isCellDateFormatted(cellNum))
		{
			Date dValore = cellNum.getDateCellValue();
		    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		    cellValue = sdf.format(dValore);
		    _logger.info("Cella contenete data  " + cellValue);
		} else {
	    	// The number is formatted as Excel displays it, then accounting-style parentheses
	    	// become a minus sign. '(1.234,00)' turns into '-1.234,00 ', and
	    	// FormattaCampoNumericoConDecimali removes the trailing space.
	    	formulaEvaluator.evaluate(cellNum);
	    	cellValue = rowFormat.formatCellValue(cellNum, formulaEvaluator);
	    	// i valori negativi tra parentesi diventano con il segno meno
	    	cellValue = cellValue.replace(')', ' ');
	    	cellValue = cellValue.replace('(', '-');
		}
		break;

    case Cell.CELL_TYPE_STRING:
    	if (bCampoNumericoConDecimali)
    	{
    		// per i campi importo il testo viene convertito in numero con due decimali
    		try
    		{
    			formulaEvaluator.evaluate(cellNum);
    			cellValue = rowFormat.formatCellValue(cellNum, formulaEvaluator);
    			// The text is parsed with Italian separators and printed with two decimals in the
    			// default locale. '1.234,5' gives 1234.5, printed as '1234,50' under an Italian
    			// default or '1234.50' under an English one.
    			double dValore = sGetDecimalStringAnyLocaleAsDouble(cellValue);
    			cellValue = String.format("%.2f", dValore);
    		} catch (Exception ex) {
    			// resta il valore letto fin qui
    		}
    		break;
    	}
		cellValue = cellNum.getRichStringCellValue().getString();
    	break;

    case Cell.CELL_TYPE_FORMULA:
    	String formula = cellNum.getCellFormula();
    	// The 'FORMULA value=' text remains the result whenever the cached type is neither numeric
    	// nor string, such as a boolean result.
    	cellValue = "FORMULA value=" + formula;

        switch (cellNum.getCachedFormulaResultType())
        {
            case Cell.CELL_TYPE_NUMERIC:
            	if (DateUtil.isCellDateFormatted(cellNum))
				{
                    Date dValore = cellNum.getDateCellValue();
		            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		            cellValue = sdf.format(dValore);
		            _logger.info("Cella contenete formula che produce una data  " + cellValue);
				}
            	else
                {
                	formulaEvaluator.evaluate(cellNum);
	            	cellValue = rowFormat.formatCellValue(cellNum, formulaEvaluator);
	            	cellValue = cellValue.replace(')', ' ');
	            	cellValue = cellValue.replace('(', '-');
	            }
			    break;
			case Cell.CELL_TYPE_STRING:
			    cellValue = cellNum.getRichStringCellValue().getString();
			    break;
        }
        break;
    }
    
    return cellValue;
}

private static String LeggiValoreCellaPerIcrea(Cell cellNum, FormulaEvaluator formulaEvaluator)
{
    // Reads cells as LeggiValoreCella does, with two differences. Non-date numbers also lose their
    // commas, so '1,234.50' becomes '1234.50'. Formulas are recomputed with evaluateFormulaCell
    // before their cached type is checked.
    String cellValue = null;
    DataFormatter rowFormat = new DataFormatter();

    if (cellNum != null) switch (cellNum.getCellType())
    {
    case Cell.CELL_TYPE_NUMERIC:
		if (DateUtil.isCellDateFormatted(cellNum))
		{
			Date dValore = cellNum.getDateCellValue();
		    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		    cellValue = sdf.format(dValore);
		    _logger.info("Cella contenete data  " + cellValue);
		} else {
	    	formulaEvaluator.evaluate(cellNum);
	    	cellValue = rowFormat.formatCellValue(cellNum, formulaEvaluator);
	    	cellValue = cellValue.replace(')', ' ');
            cellValue = cellValue.replace('(', '-');
    		cellValue = cellValue.replace(",", "");
		}
		break;

    case Cell.CELL_TYPE_STRING:
		cellValue = cellNum.getRichStringCellValue().getString();
    	break;

    case Cell.CELL_TYPE_FORMULA:
    	String formula = cellNum.getCellFormula();
    	cellValue = "FORMULA value=" + formula;

        formulaEvaluator.evaluateFormulaCell(cellNum);
        switch (cellNum.getCachedFormulaResultType())
        {
            case Cell.CELL_TYPE_NUMERIC:
            	if (DateUtil.isCellDateFormatted(cellNum))
				{
                    Date dValore = cellNum.getDateCellValue();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    cellValue = sdf.format(dValore);
                    _logger.info("Cella contenete formula che produce una data  " + cellValue);
				}
            	else
                {
                	formulaEvaluator.evaluate(cellNum);
                	cellValue = rowFormat.formatCellValue(cellNum, formulaEvaluator);
                }
            	break;
            	
			case Cell.CELL_TYPE_STRING:
			    cellValue = cellNum.getRichStringCellValue().getString();
		 		break;
		 		
			case Cell.CELL_TYPE_ERROR:
                byte reporterrore = cellNum.getErrorCellValue();
                // An error result becomes '%Errore% numero', followed by the error code and the
                // formula text. GeneraFileIcrea stops when it sees that marker.
                String reportresult = "%Errore% numero " + (Integer.toString(reporterrore));
                cellValue = reportresult + " " + cellValue;
                break;
        }
        break;
    }
    
    return cellValue;
}

private static String FormattaCampoNumericoConDecimali(String sValore, char cSeparatoreDecimali)
{
	// Strips the euro sign and all spaces, then rewrites the number with a point as decimal
	// separator. With a comma locale, '1.234,56' drops its dots and ends as '1234.56'. '1.234'
	// matches the thousands pattern and ends as '1234.00'. '12.5' is read as a decimal and stays
	// '12.5'.
	if (sValore.contains("€")) sValore = sValore.replace("€", "");

	_logger.info("1 value " + sValore);
	if (sValore.contains(" "))  sValore = sValore.replaceAll(" ", "");
	_logger.info("2 value " + sValore);
	
	if (cSeparatoreDecimali == ',')
	{
		_logger.info("cSeparatoreDecimali " + cSeparatoreDecimali);
		if ( ((sValore.contains(".")) && (sValore.contains(","))) || sValore.matches("-?\\d{1,3}(\\.\\d{3})+") )
		{
			sValore = sValore.replace(".", "");
		}
		if (sValore.contains(".")) sValore = sValore.replace(".", ",");
	} else if (cSeparatoreDecimali == '.') {
		_logger.info("cSeparatoreDecimali " + cSeparatoreDecimali);
		// With a point locale, '1,234.56' drops its comma and ends as '1234.56', while '12,5' is
		// read as a decimal and becomes '12.5'.
		if ( (sValore.contains(".")) && (sValore.contains(",")) )
		{
			sValore = sValore.replace(",", "");
		}
		if (sValore.contains(".")) sValore = sValore.replace(".", ",");
	}
	
	String sPro = "";
	
	// Only text with no separator gets '.00': '100' gives '100.00', but '12,5' gives '12.5', so
	// the result can have fewer than two decimals. Callers drop zero amounts by comparing against
	// '0.00' and '.00'; ',00' becomes '.00'.
	if (sValore.contains(","))
	{
		sPro = sValore;
		sPro = sPro.replace(",", ".");
	    // non ha la virgola: aggiungo i decimali in modo standard
	} else sPro = sValore + ".00";
	
	sValore = sPro.trim();
	return sValore;
}

private static boolean ScriviInizioCiclo(int i, List<RegolaImportazione> ori, Row row, PrintJobMapperDictionary oPJD, FileWriter fw,   String taginiziociclo)
{
	try
	{
		// Walks the cyclic rules from rule i onward to decide whether the group has anything to
		// write. The group ends at the first non-cyclic rule, or at the next cyclic rule that has
		// any start tag, even an empty one.
		boolean bstampo = false;
    
		for (int j = i; j < ori.size(); j++)
		{
			RegolaImportazione ri = ori.get(j);
			
			if ( (ri.getCiclico() == false) || ( (ri.getCiclico() == true) && (i != j) && (ri.getTagXmlInizioCiclo() != null) ) ) 
				break;
			
			int icolonnaelaborata = ri.getColonna();
			Cell cella = row.getCell(icolonnaelaborata);
			if (cella != null)
			{
				String sValore = getCellValue(row, icolonnaelaborata);
				String sTagInterno = ori.get(j).getCampoJobDiStampaBpoint();
				// The group is written when any field whose job code TipoCampo classifies as
				// aliquota, natura, codice iva, imponibile or imposta holds something other than
				// blank, '0', '0.00' or '0,00'. getCellValue truncates numeric formula results, so
				// a formula giving 0.4 reads '0' and counts as zero.
				if ( ( (TipoCampo.IsCampoCiclicoAliquota(sTagInterno)) || (TipoCampo.IsCampoCiclicoNatura(sTagInterno)) || 
						(TipoCampo.IsCampoCiclicoCodiceIva(sTagInterno)) || (TipoCampo.IsCampoCiclicoImponibile(sTagInterno)) 
						|| (TipoCampo.IsCampoCiclicoImposta(sTagInterno)) )
						&& !sValore.equals("0") && !sValore.equals("0.00") && !sValore.equals("0,00") && !sValore.trim().equals("") )
				{
					bstampo = true;
					break; // Esco per stampare i dati ciclici 
				}
			}
		}
		
		if (bstampo)
		{
			// The start line is just the code of the first field mapped to taginiziociclo, with no
			// tab or value.
			PrintJobMapper pjm = oPJD.get(taginiziociclo);
			PJField pjf = pjm.getFieldList().get(0);
		            
			String rigaJobStampa = pjf.code + "\n";
			_logger.info("Ciclico rigaJobStampa " + rigaJobStampa);
			fw.write(rigaJobStampa);
		}
		return bstampo;
	} catch (Exception e) {
		e.printStackTrace(); 
		// Any failure, including a write error, returns false, so the caller treats the group as
		// empty.
		return false;
	}
}

/**
 * Returns sValoreCampo when the rule holds, null otherwise. Any operator other than "and" or "or" checks
 * only the first condition.
 */
private static String ApplicaRegola(Row row, RegolaCampi regola, String sValoreCampo, FormulaEvaluator formulaEvaluator)
{
	String sRitorno = "";
	
	// A missing operator also tests only the first condition.
	if (regola.getOperatoreLogico() == null)
	{
		if (PrimaCondizione(row, regola, sValoreCampo, formulaEvaluator) == true)
		{
			sRitorno = sValoreCampo;
		} else sRitorno = null;
	} else if (regola.getOperatoreLogico().equalsIgnoreCase("and"))
	{
		if ( (PrimaCondizione(row, regola, sValoreCampo, formulaEvaluator) == true) && (SecondaCondizione(row, regola, sValoreCampo, formulaEvaluator) == true) )
		{
			sRitorno = sValoreCampo;
	    } else sRitorno = null;
	} else if (regola.getOperatoreLogico().equalsIgnoreCase("or"))
	{
		if ( (PrimaCondizione(row, regola, sValoreCampo, formulaEvaluator) == true) || (SecondaCondizione(row, regola, sValoreCampo, formulaEvaluator) == true) )
		{
			sRitorno = sValoreCampo;
	    } else sRitorno = null;
	} else {
		if (PrimaCondizione(row, regola, sValoreCampo, formulaEvaluator) == true)
		{
			sRitorno = sValoreCampo;
		} else sRitorno = null;
	}
	return sRitorno;
}

private static boolean PrimaCondizione(Row row, RegolaCampi regola, String sValoreCampo, FormulaEvaluator formulaEvaluator)
{
	boolean bApplicataRegola = true;
	
	// The condition tests the rule's own column, not the field's value sValoreCampo.
	Cell cella = row.getCell(regola.getIndiceColonnaRegola());
	String sValore = LeggiValoreCella(cella, formulaEvaluator, false);
	
	// A missing or blank cell in the rule's column passes the condition, whatever the condition
	// is.
	if (sValore == null) return true;
	
	// Comparisons ignore case. Example: condition 'inizia con' with Valore1 'NC' passes a cell
	// reading 'nc-001'.
	if (regola.getCondizione1().equalsIgnoreCase("uguale a"))
	{
		if (sValore.equalsIgnoreCase(regola.getValore1()))
		{
			bApplicataRegola = true;
		} else bApplicataRegola = false;
	} else if (regola.getCondizione1().equalsIgnoreCase("diverso da"))
	{
		if (sValore.equalsIgnoreCase(regola.getValore1()) == false)
		{
			bApplicataRegola = true;
		} else bApplicataRegola = false;
	} else if (regola.getCondizione1().equalsIgnoreCase("inizia con"))
	{
		if (sValore.toLowerCase().startsWith(regola.getValore1().toLowerCase()))
		{
			bApplicataRegola = true;
		} else bApplicataRegola = false;
	} else if (regola.getCondizione1().equalsIgnoreCase("termina con"))
	{
		if (sValore.toLowerCase().endsWith(regola.getValore1().toLowerCase()))
		{
			bApplicataRegola = true;
		} else bApplicataRegola = false;
	} else if (regola.getCondizione1().equalsIgnoreCase("contiene"))
	{
		if (sValore.toLowerCase().contains(regola.getValore1().toLowerCase()))
		{
			bApplicataRegola = true;
		} else bApplicataRegola = false;
	} else {
		// Any other condition text acts as the negation of 'contiene': a cell 'ABC' with Valore1
		// 'b' fails it.
		if (sValore.toLowerCase().contains(regola.getValore1().toLowerCase()))
		{
			bApplicataRegola = false;
		} else bApplicataRegola = true;
	}

	return bApplicataRegola;
}

private static boolean SecondaCondizione(Row row, RegolaCampi regola, String sValoreCampo, FormulaEvaluator formulaEvaluator)
{
	boolean bApplicataRegola = true;
	
	// Tests the same column as PrimaCondizione, using Condizione2 and Valore2. An 'and' rule can
	// therefore test one cell twice, for example 'inizia con' together with 'diverso da'.
	Cell cella = row.getCell(regola.getIndiceColonnaRegola());
	String sValore = LeggiValoreCella(cella, formulaEvaluator, false);
	
	if (sValore == null) return true;
	
	if (regola.getCondizione2().equalsIgnoreCase("uguale a"))
	{
		if (sValore.equalsIgnoreCase(regola.getValore2()))
		{
			bApplicataRegola = true;
		} else bApplicataRegola = false;
	} else if (regola.getCondizione2().equalsIgnoreCase("diverso da"))
	{
		if (sValore.equalsIgnoreCase(regola.getValore2()) == false)
		{
			bApplicataRegola = true;
		} else bApplicataRegola = false;
	} else if (regola.getCondizione2().equalsIgnoreCase("inizia con"))
	{
		if (sValore.toLowerCase().startsWith(regola.getValore2().toLowerCase()))
		{
			bApplicataRegola = true;
		} else bApplicataRegola = false;
	} else if (regola.getCondizione2().equalsIgnoreCase("termina con"))
	{
		if (sValore.toLowerCase().endsWith(regola.getValore2().toLowerCase()))
		{
			bApplicataRegola = true;
		} else bApplicataRegola = false;
	} else if (regola.getCondizione2().equalsIgnoreCase("contiene"))
	{
		if (sValore.toLowerCase().contains(regola.getValore2().toLowerCase()))
		{
			bApplicataRegola = true;
		} else bApplicataRegola = false;
	} else {
		if (sValore.toLowerCase().contains(regola.getValore2().toLowerCase()))
		{
			bApplicataRegola = false;
		} else bApplicataRegola = true;
	}

	return bApplicataRegola;
}

/*
 * Cerca nel foglio anagrafiche la riga con la partita iva o il codice fiscale indicati
 * e ne scrive i dati sul job di stampa
 */
private static void ScriviDatiAnagrafici(Sheet shAnagrafiche, FileWriter fw, List<RegolaImportazione> ori, String sTagIntestazionePiva, 
		String sValorePiva, String sTagIntestazioneCF, String sValoreCF)
{
	try
	{
		// Scans the client sheet from row 1, after its title row, to the last row before the first
		// blank one. It writes the data of the first matching row only.
		int rowstart = 1;
		int rowend = determineRowCount(shAnagrafiche);
		for (int i = rowstart; i < rowend + 1; i++) 
		{
			Row row = shAnagrafiche.getRow(i);
			if (row != null)
			{
				boolean bfoundeventuale = false;
				
				for (int jw = 0; jw < ori.size(); jw++)
				{
					// The client rule whose title equals the -3 rule's title gives the
					// client-sheet column that holds the value to match.
					if (ori.get(jw).getIntestazioneColonna().equals(sTagIntestazionePiva))
					{
						Cell cella = row.getCell(ori.get(jw).getColonna());
						String sValore = null;
						if (cella != null)
						{
							if (cella.getCellType() != Cell.CELL_TYPE_FORMULA)
							{
								DataFormatter rowFormat = new DataFormatter(true);
								sValore = rowFormat.formatCellValue(cella);
							} else {
								switch (cella.getCachedFormulaResultType())
								{
									case Cell.CELL_TYPE_STRING:
										sValore = cella.getRichStringCellValue().getString();
										break;
								}
							}
							if (sValorePiva != null)
							{
								// A match on sValorePiva selects the row at once when no second
								// value was given. When a second value was given, the match is
								// kept and the scan goes on to the other column, where a match on
								// sValoreCF also selects the row. Either value matching is enough.
								if (sValore.toLowerCase().trim().equals(sValorePiva) && sValoreCF == null)
								{
									bfoundeventuale = true;
									break;
								}
								if (sValore.toLowerCase().trim().equals(sValorePiva))
								{
									bfoundeventuale = true;
								}
							}
						}
					} else if (ori.get(jw).getIntestazioneColonna().equals(sTagIntestazioneCF)) {
						Cell cella = row.getCell(ori.get(jw).getColonna());
						String sValore = null;
						if (cella != null)
						{
							if (cella.getCellType() != Cell.CELL_TYPE_FORMULA)
							{
								DataFormatter rowFormat = new DataFormatter(true);
								sValore = rowFormat.formatCellValue(cella);
							} else {
								switch (cella.getCachedFormulaResultType())
								{
									case Cell.CELL_TYPE_STRING:
										sValore = cella.getRichStringCellValue().getString();
										break;
								}
							}
							// Compares against a value the callers trim and lowercase.
							if (sValoreCF != null && sValore.toLowerCase().trim().equals(sValoreCF))
							{
								if (!bfoundeventuale) bfoundeventuale = true;
								break;
							}
						}
					}
				}

				if (bfoundeventuale)
				{
					// Every client rule's column on the matching row is written with its job code.
					// Numeric fields keep the text as read, and blank text is dropped for fields
					// of no listed type.
					for (int jw = 0; jw < ori.size(); jw++)
					{
						Cell cella = row.getCell(ori.get(jw).getColonna());
						String sValore = null;
						if (cella != null)
						{
							if (cella.getCellType() != Cell.CELL_TYPE_FORMULA)
							{
								DataFormatter rowFormat = new DataFormatter(true);
								sValore = rowFormat.formatCellValue(cella);
							} else {
								switch (cella.getCachedFormulaResultType())
								{
									case Cell.CELL_TYPE_STRING:
										sValore = cella.getRichStringCellValue().getString();
										break;
								}
							}

							String sItemCode = ori.get(jw).getCampoJobDiStampaBpoint();
							String rigaJobStampa;
							if (TipoCampo.IsCampoNumerico(sItemCode)) {
								rigaJobStampa = sItemCode + "\t" + sValore + "\n";
							} else if (TipoCampo.IsCampoPartitaIva(sItemCode)) {
								// Partita IVA
								if (sValore.length() < 11)
			                	{
			                		// Pads to 11 characters: '12345' becomes '00000012345'.
			                		sValore = "00000000000".substring(sValore.length()) + sValore;
			                	}
								rigaJobStampa = sItemCode + "\t" + sValore.toUpperCase() + "\n";
							} else if (TipoCampo.IsCampoCodiceFiscale(sItemCode)) {
								if (sValore.matches("[0-9]+"))
								{
			            			if (sValore.length() < 11)
			            			{
			            				sValore = "00000000000".substring(sValore.length()) + sValore;
			            			}
			            			rigaJobStampa = sItemCode + "\t" + sValore.toUpperCase() + "\n";
				    	       	} else {
			               			rigaJobStampa = sItemCode + "\t" + sValore.toUpperCase() + "\n";
			                   	}
							} else if (sValore.trim().equals("")) {
			                	rigaJobStampa = null;
							} else {
			                	rigaJobStampa = sItemCode + "\t" + sValore + "\n";
							}
							
							if (rigaJobStampa != null)
							{
								_logger.info("rigaJobStampa " + rigaJobStampa);
				    		    fw.write(rigaJobStampa);
				      		    fw.flush();
							}
						}
					}
					// Returns after the first match, so later client rows with the same value are
					// never written.
					return;
				}
			}
		}
		} catch (Exception e) {
			// Failures are printed and not rethrown. Lines already written stay in the job file,
			// and the caller carries on with the next field.
			e.printStackTrace();
	    }
	}

private static double sGetDecimalStringAnyLocaleAsDouble(String value)
{
	// Null gives 0.0.
	if (value == null) return 0.0;
	
	Locale locale = Locale.ITALY;
	NumberFormat doubleFormat = DecimalFormat.getInstance(locale);
	try
	{
		// NumberFormat.parse reads Italian separators and stops at the first character it cannot
		// use. Only a ParseException, raised when no number begins the text, leads to the fallback
		// below.
		Number output = doubleFormat.parse(value);
		return output.doubleValue();
	} catch (ParseException e) {
		// The fallback swaps commas for points and tries Double.valueOf. Text that still fails
		// gives 0.0.
		value = value.replaceAll(",", ".");
		try
		{
			return Double.valueOf(value);
		} catch (NumberFormatException ex) {
			return 0.0;
	    }
	}
}
}
