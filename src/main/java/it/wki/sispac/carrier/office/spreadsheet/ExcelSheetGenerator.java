/*
 * Converts CSV text files into .xlsx workbooks with Apache POI, in two ways. writeWorkbookFromCsv
 * streams a marked-up CSV into a new streaming workbook: the first field of each line is a marker
 * that starts a sheet, writes a header row, stores per-column formats or alignments, or writes a
 * data row. The stored format of each column then decides whether a value becomes text, a date, a
 * number, a percentage or a SUM formula. Styles come from getSharedStyle, a per-workbook cache, so
 * cells with the same key reuse and mutate one CellStyle object. fillTemplateSheets copies a
 * template, replaces named sheets with plain-text rows read by loadCsvIntoSheet, and writes the
 * result to another file.
 */
package it.wki.sispac.carrier.office.spreadsheet;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.xml.carrierinput.OfficeType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.NumberFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class ExcelSheetGenerator {

	/**
	 * Sizes the format and alignment tables; a format or alignment line with more than 1000 values
	 * overflows them, and the failure is reported through the generic catch.
	 */
	private static int maxColumns = 1000;

	/**
	 * Styles shared by cells with the same formatting, kept per workbook.
	 */
	private static final Map<Workbook, Map<String, CellStyle>> stiliCondivisi = new WeakHashMap<Workbook, Map<String, CellStyle>>();
	
	public ExcelSheetGenerator() {
		
	}
	
	/**
	 * Lines must come in order: a <FOGLIO> line before any header or data row, and a
	 * <FORMATO_COLONNE> line before the first <RIGA>, because each row looks up formati for every
	 * column. Formats and alignments are never reset, so they carry over to later sheets until
	 * replaced.
	 */
	public static void writeWorkbookFromCsv(String csvPathName, String csvSeparator, String xlsxPathName, String templatePath) throws CommandException {
		BufferedReader br = null;
		SXSSFWorkbook xssfWb = null;
		String line = null;
		// Filled once before any line is split so the catch block can read it even if the file
		// cannot be opened.
		String[] colonne = new String[maxColumns];
		String[] allineamenti = new String[maxColumns];
		String[] formati = new String[maxColumns];
		// One-based number of the next sheet to create; after a sheet is made, numFoglio - 1 is
		// the current sheet's number.
		int numFoglio = 1;
		int numRiga = 0;
		int numCol = 0;
		int numColInTitolo = 0;
		int numFormatiInTitolo = 0;
		
		try {
			xssfWb = new SXSSFWorkbook();
        	br = new BufferedReader(new FileReader(csvPathName));
        	line = br.readLine();
        	SXSSFSheet xssfSheet = null;
        	Row row = null; 
        	Cell cell = null;
        	
       	    while (line != null) {
       	    	// String.split treats csvSeparator as a regular expression and drops trailing
       	    	// empty fields, so a line ending in empty values yields fewer columns. Lines whose
       	    	// first field is not a known marker are skipped.
       	    	colonne = line.split(csvSeparator);
       	    		
       	        if (colonne.length > 0) {
       	        	if (colonne[0].trim().equalsIgnoreCase("<FOGLIO>") ) {
			   	        xssfSheet = xssfWb.createSheet("Foglio" + Integer.toString(numFoglio));
			   	        // Streaming keeps only this many rows in memory, so rows already written
			   	        // cannot be revisited.
			   	        xssfSheet.setRandomAccessWindowSize(500);// keep 500 rows in memory, exceeding rows will be flushed to disk
			   	        // The sheet is created as "FoglioN" and then renamed to the second field,
			   	        // so a <FOGLIO> line needs a name after the marker.
			   	        xssfWb.setSheetName(numFoglio - 1, colonne[1].trim());
			   	        numFoglio++;
			   	        numRiga = 0;
       	        	} else if (colonne[0].trim().equalsIgnoreCase("<NOMI_COLONNE>") ) {
			   	        row = xssfSheet.createRow(numRiga);
			   	        // Field 0 is the marker, so cell j takes field j + 1; for example,
			   	        // "<NOMI_COLONNE>;Nome;Data" makes two cells.
			   	        for (numCol = 0; numCol < (colonne.length - 1); numCol++) {
			   	            cell = row.createCell(numCol);
			   	            
			   	            cell.setCellValue(colonne[numCol + 1].trim());
		        		    // One style per sheet number is reused for every header cell of that
		        		    // sheet, so resetting it on each cell is harmless.
		        		    CellStyle styleTemp = getSharedStyle(xssfWb, "titolo" + (numFoglio - 1));
		        		    styleTemp.setVerticalAlignment(CellStyle.ALIGN_CENTER);
		        		    styleTemp.setAlignment(CellStyle.ALIGN_CENTER);
		        		    styleTemp.setFillForegroundColor(getBackgroundColorIndex(numFoglio - 1));
		        		    styleTemp.setFillPattern(CellStyle.SOLID_FOREGROUND);
		        		    cell.setCellStyle(styleTemp);
			   	        }
			   	        // Counts include the marker field, so they compare directly with the
			   	        // length of a format line. For example, a header with length 4 and a
			   	        // format line with length 3 raises 10001.
			   	        numColInTitolo = colonne.length;
			   	        numRiga++;
       	        	} else if (colonne[0].trim().equalsIgnoreCase("<FORMATO_COLONNE>") ) {
       	        		// Also used as the alignment count; it is kept only for the error message.
       	        		numFormatiInTitolo = colonne.length;
       	        		
       	        		if (numColInTitolo > colonne.length) {
       	        			throw new CommandException(10001L, "GeneraFoglio");
       	        		}
			   	        
			   	        for (numCol = 0; numCol < (colonne.length - 1); numCol++) {
			   	         	formati[numCol] = colonne[numCol + 1].trim();
			   	        }
       	        	} else if (colonne[0].trim().equalsIgnoreCase("<ALLIN_COLONNE>") ) {
       	        		numFormatiInTitolo = colonne.length;
       	        		
       	        		if (numColInTitolo > colonne.length) {
       	        			throw new CommandException(10002L, "GeneraFoglio");
       	        		}
			   	        
			   	        for (numCol = 0; numCol < (colonne.length - 1); numCol++) {
			   	        	allineamenti[numCol] = colonne[numCol + 1].trim();
			   	        }
       	        	} else if (colonne[0].trim().equalsIgnoreCase("<RIGA>") ) {
			   	        // Writes at numRiga, so data rows follow the header row on the same sheet.
			   	        row = xssfSheet.createRow(numRiga);

			   	        for (numCol = 0; numCol < (colonne.length - 1); numCol++) {
			   	            cell = row.createCell(numCol);

							// Empty values leave the cell created but blank, and they skip both
							// formatting and alignment.
							if (!colonne[numCol + 1].trim().equalsIgnoreCase("") ) {
								// The text formats store the value unchanged as a string.
								if (formati[numCol].equalsIgnoreCase("|1|")
				   	            		|| formati[numCol].equalsIgnoreCase("1")
						   	            		|| formati[numCol].equalsIgnoreCase("|general|")
				   	            				|| formati[numCol].equalsIgnoreCase("|standard|")) {
				   	            	cell.setCellValue(colonne[numCol + 1].trim());
				   	            } else if (formati[numCol].equalsIgnoreCase("6")
			   	            		|| formati[numCol].equalsIgnoreCase("5")
			   	            		|| formati[numCol].equalsIgnoreCase("|m/d/yyyy|")
			   	    	            		|| formati[numCol].equalsIgnoreCase("|dd/mm/yy|")
			   	    	            		|| formati[numCol].equalsIgnoreCase("|dd/mm/yyyy|")
				   	            	) {
				   	            	// data con anno a due cifre: mese, giorno e anno in questo ordine
						   	        if (colonne[numCol + 1].trim().length() == 8) {				   	        
				            	        // The value is read as month, day, year, skipping the
				            	        // characters at positions 2 and 5. For example, "12/31/99"
				            	        // gives mese 12, giorno 31, anno 99.
				            	        int mese = Integer.parseInt(colonne[numCol + 1].trim().substring(0, 2));				        
				            	        int giorno = Integer.parseInt(colonne[numCol + 1].trim().substring(3, 5));
				            	        int anno = Integer.parseInt(colonne[numCol + 1].trim().substring(6, 8));
				            	        
				            	        if (anno != 0) {
				            	            // Two-digit years above 70 go to the 1900s and the
				            	            // rest to the 2000s: 99 becomes 1999, 70 becomes 2070
				            	            // and 05 becomes 2005.
				            	            if (anno > 70) {
				            	            	anno = anno + 1900;
				            	            }
				            	            else {
				            	            	anno = anno + 2000;
				            	            }
	 		
				            	            // GregorianCalendar months count from zero, hence mese
				            	            // - 1.
				            	            GregorianCalendar data = new GregorianCalendar(anno, mese - 1, giorno);
						            	    cell.setCellValue(data);
						            	    applyDateFormat(xssfWb, cell, formati[numCol]);
				            	        } else {
						            		// A zero year is written as text rather than as a
						            		// date.
						            		cell.setCellValue("00/00/00");
				            	        }
				            	    } else if (colonne[numCol + 1].trim().length() == 10) {		
				            	        int mese = Integer.parseInt(colonne[numCol + 1].trim().substring(0, 2));				        
				            	        int giorno = Integer.parseInt(colonne[numCol + 1].trim().substring(3, 5));
				            	        int anno = Integer.parseInt(colonne[numCol + 1].trim().substring(6, 10));
					            	        
				            	        if (anno != 0) {
				            	            GregorianCalendar data = new GregorianCalendar(anno, mese - 1, giorno);
						            	    cell.setCellValue(data);
						            	    applyDateFormat(xssfWb, cell, formati[numCol]);
				            	        } else {
						            		cell.setCellValue("00/00/0000");
				            	        }
				            	    } else {
				                	    // Values of any other length stay as plain text.
				                	    cell.setCellValue(colonne[numCol + 1].trim());
				            	    }
	   	            	    } else if (formati[numCol].equalsIgnoreCase("8")) {
	   	            	    	// il formato 8 non valorizza la cella
	   	            	    } else if (colonne[numCol + 1].substring(0, 1).equalsIgnoreCase("=")) {
			                	    // Only the first 20 columns, A to T, have a letter here.
			                	    String [] colonneExcel = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T"};
				            	    // Any value starting with "=" is replaced by a sum of the
				            	    // column above it, from the first data row down to the
				            	    // previous row. For example, numCol 2 and numRiga 10 give
				            	    // "=SUM(C2:C10)", which ends at the row just above this cell,
				            	    // whose one-based number is 11.
				            	    String formula = "=SUM(" + colonneExcel[numCol] + "2"
				            	    					+ ":"
		                	    						+ colonneExcel[numCol] + Integer.toString(numRiga)
		                	    						+ ")";
				            	    cell.setCellType(Cell.CELL_TYPE_FORMULA);
				            	    cell.setCellFormula(formula);
				            	    applyNumberFormat(xssfWb, cell, formati[numCol]);
			                	    
				            	// Prima formatto i numeri nel formato ITALIANO
				            	} else if ( formati[numCol].equalsIgnoreCase("|####0|") || formati[numCol].equalsIgnoreCase("|#,##0.00|") 
			    	      					|| formati[numCol].equalsIgnoreCase("|#,##0.000|") || formati[numCol].equalsIgnoreCase("|#,##0.0000|") 
			    	      					|| formati[numCol].equalsIgnoreCase("|#,##0.00000|") 
			    	      					|| formati[numCol].equalsIgnoreCase("|0.00|") || formati[numCol].equalsIgnoreCase("|0.0000|") 
			    	      						|| formati[numCol].equalsIgnoreCase("|0|") || formati[numCol].equalsIgnoreCase("0|") || isRedFormat(formati[numCol])
			   	            				|| formati[numCol].equalsIgnoreCase("2") || formati[numCol].equalsIgnoreCase("4")) {
		   	            		double numericValue = 0;
			   	            	NumberFormat formatter = NumberFormat.getInstance(Locale.ITALY);
			   	            	// Italian parsing reads dot as the grouping mark and comma as the
			   	            	// decimal mark, so "1.234,56" becomes 1234.56.
			   	            	Number number = formatter.parse(colonne[numCol + 1].trim());
			   	        	    numericValue = number.doubleValue();
			   	        	    // Any format containing [red] ignores its own pattern and uses
			   	        	    // "#,##0.00"; negative values also get a red 11-point font.
			   	        	    if ( isRedFormat(formati[numCol]) ) {
			   	        	    	// One shared style is kept for positive values and one for
			   	        	    	// negative values.
			   	        	    	CellStyle styleTemp = getSharedStyle(xssfWb, numericValue >= 0 ? "rosso+" : "rosso-");
			   	        	    	// getFormat returns the index of the pattern in the workbook's
			   	        	    	// format table and adds the pattern if it is not there yet.
			   	        	    	DataFormat df = xssfWb.createDataFormat();
			   	        	    	if (numericValue >= 0) {
			   		   	        	    cell.setCellValue(numericValue);
			   	        	        	styleTemp.setDataFormat(df.getFormat("#,##0.00"));
			   	        	    	} else {
			   		      	        	Font font = xssfWb.createFont();
			   		      	        	font.setColor(IndexedColors.RED.getIndex());
			   		      	        	font.setFontHeightInPoints((short)11);
			   		      	        	styleTemp.setFont(font);
			
			   		   	        	    cell.setCellValue(numericValue);
			   	        	        	styleTemp.setDataFormat(df.getFormat("#,##0.00"));
			   	        	    	}
			   	        	    	cell.setCellStyle(styleTemp);
			   	        	    } else {
				   	        	    cell.setCellValue(numericValue);
			   	        	    	
				            	    applyNumberFormat(xssfWb, cell, formati[numCol]);
			   	        	    }
			   	            } else if ( formati[numCol].equalsIgnoreCase("|0.00%|") || formati[numCol].equalsIgnoreCase("8") ) {
		   	            		double numericValue = 0;
			   	            	NumberFormat formatter = NumberFormat.getInstance(Locale.ITALY);
			   	            	// The parsed number is stored as is, and the percent pattern shows
			   	            	// it times 100, so "0,125" displays as 12.50%.
			   	            	Number number = formatter.parse(colonne[numCol + 1].trim());
			   	        	    numericValue = number.doubleValue();
			   	        	    
			   	        	    cell.setCellValue(numericValue);
			   	        	    
			            	    applyPercentFormat(xssfWb, cell, formati[numCol]);
			   	            } else {
			        		    // Any unrecognised format keeps the value as text.
			        		    cell.setCellType(Cell.CELL_TYPE_STRING);
				   	            cell.setCellValue(colonne[numCol + 1].trim());
			   	            }
				   	            
				     		    // Only "D" changes alignment; with no alignment line, entries are
				     		    // null and cells keep their own alignment.
				     		    if ( (allineamenti[numCol] != null)
				     		    	 && allineamenti[numCol].equalsIgnoreCase("D") ) {
				 	        		// The key includes the index of the cell's current style, so
				 	        		// each distinct source style gets its own right-aligned copy,
				 	        		// and the copy is refreshed from the source before the
				 	        		// alignment is set.
				 	        		CellStyle styleTemp = getSharedStyle(xssfWb, "destra" + cell.getCellStyle().getIndex());
				 	        		styleTemp.cloneStyleFrom(cell.getCellStyle());
								    styleTemp.setAlignment(CellStyle.ALIGN_RIGHT);
								    cell.setCellStyle(styleTemp);
				     		    }
							}
			   	        }

			   	        System.out.println("Elaborata la riga num " + Long.toString(numRiga) + " del foglio " + Integer.toString(numFoglio - 1));
			   	        // Header and data rows share this counter; only a new sheet resets it.
			   	        numRiga++;
       	        	}
       	        }
       	        	
        		line = br.readLine();
       	    }
             
       	    br.close();
       	    FileOutputStream fileOut = new FileOutputStream(xlsxPathName);
       	 	xssfWb.write(fileOut);
       	 	fileOut.close();
   	        // Removes the temporary files the streaming workbook used to hold flushed rows.
   	        xssfWb.dispose();
		} catch (CommandException e) {
			// The internal codes 10001 and 10002 are turned into code 10000, with a message giving
			// the counts of header columns and of formats or alignments; any other
			// CommandException passes through unchanged.
			if (Long.parseLong(e.getCode()) == 10001L) {
			throw new CommandException(10000L, String.valueOf("GeneraFoglio") +
					" non risultano definiti tutti i formati delle colonne presenti" +
				"\n\t sheetIndex = " + Integer.toString(numFoglio) +
				"\n\t numero colonne presenti = " + Integer.toString(numColInTitolo) +
				"\n\t formati colonne presenti = " + numFormatiInTitolo);
			} else if (Long.parseLong(e.getCode()) == 10002L) {
				throw new CommandException(10000L, String.valueOf("GeneraFoglio") +
						" non risultano definiti tutti gli allineamenti delle colonne presenti" +
					"\n\t sheetIndex = " + Integer.toString(numFoglio) +
					"\n\t numero colonne presenti = " + Integer.toString(numColInTitolo) +
					"\n\t allineamento colonne presenti = " + numFormatiInTitolo);
			} else {
				throw e;
			}
		} catch (Exception e) {
			// Any other failure, such as a bad number, a bad date or an index out of range, is
			// wrapped with the value, format, sheet, row and column being handled when it
			// happened.
			throw new CommandException(10000L, String.valueOf("GeneraFoglio") + " " + e.toString()
			+ "\n\t valore letto da csv = " + (numCol + 1 < colonne.length && colonne[numCol + 1] != null ? colonne[numCol + 1].trim() : "")
			+ "\n\t formato colonna = " + formati[numCol]
			+ "\n\t sheetIndex = " + Integer.toString(numFoglio)
			+ "\n\t riga = " + Integer.toString(numRiga)
			+ "\n\t colonna = " + Integer.toString(numCol));
		}
	}

	/**
	 * Case-insensitive, and the marker may appear anywhere, e.g. "|#,##0.00;[Red]-#,##0.00|"
	 * matches.
	 */
	private static boolean isRedFormat(String formatNumber) {
		if (formatNumber.toLowerCase().contains("[red]")) {
		    return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the style kept for the given key in this workbook, creating it on first use.
	 */
	private static CellStyle getSharedStyle(Workbook wb, String chiave) {
		// The cache is static and a WeakHashMap is not thread-safe, so lookup and insert happen
		// under one lock. Weak keys let an entry go once its workbook is no longer reachable.
		synchronized (stiliCondivisi) {
			Map<String, CellStyle> stili = stiliCondivisi.get(wb);
			if (stili == null) {
				stili = new HashMap<String, CellStyle>();
				stiliCondivisi.put(wb, stili);
			}
			// Callers mutate the returned style, so any change affects every cell that already
			// uses that key.
			CellStyle style = stili.get(chiave);
			if (style == null) {
				style = wb.createCellStyle();
				stili.put(chiave, style);
			}
			return style;
		}
	}

	private static void applyNumberFormat(SXSSFWorkbook xssWb, Cell xssfCell, String formato) throws CommandException {
        try {
    	    // An empty format string makes this throw, and the catch reports it as a
    	    // CommandException.
    	    String punta = formato.substring(0, 1);
    	    // One style per format is shared by all cells using that format.
    	    CellStyle style = getSharedStyle(xssWb, "numero" + formato);
    	    DataFormat df = xssWb.createDataFormat();
    	    
    	    // Bar-wrapped formats are stripped of their first and last characters: "|#,##0.00|"
    	    // becomes "#,##0.00".
    	    if (punta.equalsIgnoreCase("|")) {
    		    style.setDataFormat(
    		    		df.getFormat(formato.substring(1, formato.length() - 1)));
    	    } else if (formato.equalsIgnoreCase("8")) {
    		    style.setDataFormat(
    		    		df.getFormat("#,##0.00"));
    	    } else if (formato.equalsIgnoreCase("4")) {
    		    style.setDataFormat(
    		    		df.getFormat("#,##0"));
    	    } else {
    		    // Any other code, including "2" and "0|", gets the plain integer pattern "0".
    		    style.setDataFormat(
    		    		df.getFormat("0"));
    	    }
    	    xssfCell.setCellStyle(style);
        } catch (Exception e) {
    	    System.err.println("Eccezione FormattaCellaNumerica " + formato + "\n" + e.toString());
			throw new CommandException(10000L, 
			"Eccezione FormattaCellaNumerica " + formato + "\n" + e.toString());
        }
	}

	private static void applyPercentFormat(SXSSFWorkbook xssWb, Cell xssfCell, String formato) throws CommandException {
        try {
    	    String punta = formato.substring(0, 1);
    	    // One style per format is shared by all cells using that format.
    	    CellStyle style = getSharedStyle(xssWb, "percentuale" + formato);
    	    DataFormat df = xssWb.createDataFormat();
    	    
    	    // "|0.00%|" becomes "0.00%"; any other code leaves the style's existing format, which
    	    // for a new style is the default one.
    	    if (punta.equalsIgnoreCase("|")) {
    		    style.setDataFormat(
    		    		df.getFormat(formato.substring(1, formato.length() - 1)));
    	    } else if (formato.equalsIgnoreCase("8")) {
    		    style.setDataFormat(
    		    		df.getFormat("0.00%"));
    	    }
    	    xssfCell.setCellStyle(style);
        } catch (Exception e) {
    	    System.err.println("Eccezione FormattaCellaPercentuale " + formato + "\n" + e.toString());
			throw new CommandException(10000L, 
			"Eccezione FormattaCellaPercentuale " + formato + "\n" + e.toString());
        }
	}

	private static void applyDateFormat(SXSSFWorkbook xssWb, Cell xssfCell, String formato) throws CommandException {
        try {
    	    String punta = formato.substring(0, 1);
        	CreationHelper createHelper = xssWb.getCreationHelper();
    	    // One style per date format is shared by all date cells using that format.
    	    CellStyle cellStyle = getSharedStyle(xssWb, "data" + formato);
    	    // The display pattern is day-first ("5" gives dd/mm/yy, "6" gives dd/mm/yyyy) even
    	    // though the input was read month-first.
    	    if (punta.equalsIgnoreCase("|")) {
    	    	String formatoData = formato.substring(1, formato.length() - 1);
    	    	cellStyle.setDataFormat(createHelper.createDataFormat().getFormat(formatoData));
    	    } else if (formato.equalsIgnoreCase("5")) {
    	    	cellStyle.setDataFormat(createHelper.createDataFormat().getFormat("dd/mm/yy"));
    	    } else if (formato.equalsIgnoreCase("6")) {
    	    	cellStyle.setDataFormat(createHelper.createDataFormat().getFormat("dd/mm/yyyy"));
    	    }
    	    xssfCell.setCellStyle(cellStyle);
        } catch (Exception e) {
    	    System.err.println("Eccezione FormattaCellaNumerica " + formato + "\n" + e.toString());
			throw new CommandException(10000L, 
			"Eccezione FormattaCellaNumerica " + formato + "\n" + e.toString());
        }
	}

	/**
	 * Sheets 1 to 5 each get their own header color; sheet 6 onward and any other number get
	 * white.
	 */
	private static short getBackgroundColorIndex(int indiceFoglio) {
		try {
			switch(indiceFoglio) {
				case 1:
					return (IndexedColors.BLUE.getIndex());
				case 2:
					return (IndexedColors.GREEN.getIndex());
				case 3:
					return (IndexedColors.AQUA.getIndex());
				case 4:
					return (IndexedColors.ORANGE.getIndex());
				case 5:
					return (IndexedColors.VIOLET.getIndex());
	            default:
					return (IndexedColors.WHITE.getIndex());
			}
		} catch (Exception e) {
			System.err.println("Eccezione ColoreBackGroudTitoli " + e.toString());
			return (IndexedColors.WHITE.getIndex());
		}
	}

	public static void fillTemplateSheets(String fileTemplate, List<OfficeType.ElencoFileCsv> elencoFileCsv, String fileDestinazione) throws CommandException {
		/*
		 * Carica uno o piu' file CSV all'interno di un TEMPLATE EXCEL. Sono utilizzate le librerie XSSF.
		 * Quindi, il TEMPLATE EXCEL deve avere estensione xlsx/xlsm
		 * Le informazioni necessarie sono:
		 * [-] Il percorso e il nome del TEMPLATE EXCEL
		 * [-] l'elenco dei nomi dei fogli a cui associare i percorsi dei file CSV
		 */
		
		try {
			// The template is copied and the copy is opened read-write, so the template file
			// itself is not changed when the package is closed.
			Path templateFilePath = Paths.get(fileTemplate);
			Path templateDir = templateFilePath.getParent();
			Path tempFilePath = Paths.get(templateDir + "\\TempCliente.xlsm");
			// REPLACE_EXISTING overwrites a copy left behind by an earlier run.
			Files.copy(templateFilePath, tempFilePath, StandardCopyOption.REPLACE_EXISTING);
			Workbook workbook = new XSSFWorkbook(OPCPackage.open(templateDir + "\\TempCliente.xlsm", PackageAccess.READ_WRITE));
			for (OfficeType.ElencoFileCsv efc: elencoFileCsv) {
				Sheet destSheet = workbook.getSheet(efc.getNomeFoglio());

				if(destSheet != null) {
					// An existing sheet with the same name is removed first, so the CSV replaces
					// its contents rather than being added to them.
					int iSheet = workbook.getSheetIndex(destSheet);
					workbook.removeSheetAt(iSheet);
				}
				// lo ricrea 
				destSheet = workbook.createSheet(efc.getNomeFoglio());
				loadCsvIntoSheet(destSheet, efc.getNomeFile());
			}
	    	FileOutputStream output_file =new FileOutputStream(new File(fileDestinazione));  //Open FileOutputStream to write updates
	    	workbook.write(output_file); //write changes
	    	output_file.close();  //close the stream
	    	// The temporary copy is deleted only after the workbook has been written and closed,
	    	// and only when nothing above threw.
	    	workbook.close();
            Files.deleteIfExists(tempFilePath);
		} catch (Exception e) {
			throw new CommandException(10000L, String.valueOf("CompilaFoglioModello") + " " + e.toString());
		}
	}
	private static void loadCsvIntoSheet(Sheet destSheet, String csvFilePath) {
		    try
		    {

		        // contatore della riga 
		        int i =0;


		        // The separator is fixed to ";" here, unlike in writeWorkbookFromCsv.
		        BufferedReader reader = new BufferedReader(new FileReader(csvFilePath));

		        String line;

		        // apro tutto il file csv
		        while ((line = reader.readLine()) != null)
		        {
		            // con lo split di java suddivido la riga in base al separatore utilizzato. in questo caso il ;

		            String[] rigaValori = line.split(";");
                    // Rows are numbered from 0 in file order. An empty line still makes a row
                    // holding one empty text cell, because split returns a single empty string for
                    // it.
                    Row destRow = destSheet.createRow(i);
                    i++;
		            // inserisco i dati nelle celle

		            for ( int j = 0; j < rigaValori.length; j++ )
		            {
	                    Cell celltofill = destRow.createCell(j);
	                    // Every value is stored as text, with no number or date conversion.
	                    celltofill.setCellValue(rigaValori[j]);
		            }


		        }


		    }catch(Exception e)
		    {
		        // Errors are printed and rethrown, so fillTemplateSheets does not write the
		        // workbook.
		        System.out.println(e.getMessage()+"Exception in try");
		        // The unchecked wrapper reaches the catch in fillTemplateSheets, which turns it
		        // into a CommandException.
		        throw new RuntimeException(e);
		    }


	}

}
