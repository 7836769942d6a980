/*
 * Turns a tagged, separator-delimited text file into an ODS spreadsheet using FastODS. Each input
 * line is split on the separator, and its first field is a tag: <FOGLIO> starts a sheet,
 * <NOMI_COLONNE> writes a centred header row, <FORMATO_COLONNE> and <ALLIN_COLONNE> store settings
 * for each column, and <RIGA> writes a data row whose cells are typed by the stored column format.
 * Lines with any other first field are skipped. A sheet tag must come before header and data
 * lines, and a format line before data rows, because both are read from state that earlier lines
 * set. Any exception becomes CommandFailure 10000, and the document is saved only once the whole
 * input has been read.
 */
package it.wki.sispac.carrier.office.spreadsheet;

import com.github.jferard.fastods.Color;
import com.github.jferard.fastods.NamedOdsDocument;
import com.github.jferard.fastods.NamedOdsFileWriter;
import com.github.jferard.fastods.OdsFactory;
import com.github.jferard.fastods.Table;
import com.github.jferard.fastods.TableCell;
import com.github.jferard.fastods.TableCellWalker;
import com.github.jferard.fastods.TableRow;
import com.github.jferard.fastods.datastyle.FloatStyle;
import com.github.jferard.fastods.datastyle.FloatStyleBuilder;
import com.github.jferard.fastods.style.TableCellStyle;
import com.github.jferard.fastods.util.ColorHelper;
import com.github.jferard.fastods.util.PositionUtil;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.NumberFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.logging.Logger;

public final class CsvToOds {
	/**
	 * Size of the arrays for each column; a format line with more than 1000 fields after its tag
	 * overruns formatoColonna and ends in CommandFailure 10000.
	 */
	private static int maxColumns = 1000;

	/**
	 * separatoreCSV goes to String.split, so it is a regular expression, and a separator such as
	 * "." or "|" has to be escaped.
	 */
	public static void generateSheet( String  	theInputcsv,
									  String		separatoreCSV,
									  String		theOutputOdsFile) throws CommandFailure {

		// Counts the header and data rows written to the current sheet; it is reset for each sheet
		// and sets the end of the SUM range.
		int rowIndex = 0;
		// Declared outside the loops so the catch block can report the column that was being
		// processed.
		int column = 0;
		// Length of the last header line, tag field included; format and alignment lines shorter
		// than this are rejected.
		int maxColumnsCSV = 0;

		// Not cleared on <FOGLIO>, so column formats carry over to later sheets until another
		// format line replaces them.
		String formatoColonna[] = new String[maxColumns];
		// Declared outside the try so the catch block can show the fields of the line that failed.
		String[] valori= new String[maxColumns];

		try {
			File outputFile = new File(theOutputOdsFile);
			Logger logger = Logger.getLogger("example");
			Locale documentLocale = Locale.US;
			// The document locale is US, but every number data style below is built with
			// Locale.ITALY.
			NamedOdsFileWriter fileWriter = OdsFactory.create(logger, documentLocale).createWriter(outputFile);
			NamedOdsDocument generatedDocument = fileWriter.document();

			BufferedReader  br = new BufferedReader(new FileReader(theInputcsv));
			String riga = br.readLine();

			String[] formati = new String[maxColumns];
			Table table = null;
			while (riga != null) {
				// split drops trailing empty fields, so those cells are never created; an empty
				// line yields one empty field, matches no tag and is skipped.
				valori = riga.split(separatoreCSV);
				
				if (valori.length > 0) {
					//INSERIMENTO DI UN NUOVO FOGLIO
					if ( valori[0].trim().equalsIgnoreCase("<FOGLIO>") ){ 
						// The sheet name is the second field; a <FOGLIO> line without one throws
						// ArrayIndexOutOfBounds, which becomes CommandFailure 10000.
						table = generatedDocument.addTable(valori[1].trim());
						rowIndex = 0;
					}
					else {
						//INSERIMENTO DEI NOMI COLONNE
						if( valori[0].trim().equalsIgnoreCase("<NOMI_COLONNE>") ) {
							// Field i+1 goes to cell i, because the tag field is not written.
							TableRow rigaODS = table.nextRow();
							TableCellWalker cursoreCella = rigaODS.getWalker();
							TableCellStyle ods_stileTitoliColonne = TableCellStyle.builder("titolicolonne")
									.backgroundColor(whiteColor(0))
									.textAlign(TableCellStyle.Align.CENTER)
									.verticalAlign(TableCellStyle.VerticalAlign.BOTTOM)
									.build();
							
							for(column=0; column<valori.length - 1; column++) {
								cursoreCella.setStringValue(valori[column + 1].trim());
								cursoreCella.setStyle(ods_stileTitoliColonne);
								cursoreCella.next();
							}
							maxColumnsCSV = valori.length; 
							rowIndex++;
						}
						else {
							//SALVATAGGIO DELLA RIGA FORMATO COLONNE
							if( valori[0].trim().equalsIgnoreCase("<FORMATO_COLONNE>") ) {
								// For example, a header of tag plus 4 names has length 5, so a
								// format line with only 4 fields fails with code 10001; longer
								// format lines are accepted.
								if ( maxColumnsCSV > valori.length ) {				
									throw new CommandFailure(10001,"GeneraFoglio");
								}
								for(column=0; column<valori.length - 1; column++) {
									// Formats are stored without the tag, so formatoColonna[i]
									// lines up with header cell i.
									formatoColonna[column] = valori[column + 1].trim();
								}
							}
							else {
								//SALVATAGGIO DELLA RIGA ALIGN COLONNE
								if( valori[0].trim().equalsIgnoreCase("<ALLIN_COLONNE>") ) {
									if ( maxColumnsCSV > valori.length ) {
										throw new CommandFailure(10002,"GeneraFoglio");
									
									}
									for(column=0; column<valori.length - 1; column++) {
										formati[column] = valori[column + 1].trim();
									}
								}
								else {
									//INSERIMENTO DI UNA RIGA
									if( valori[0].trim().equalsIgnoreCase("<RIGA>") ) {
										TableRow rigaODS = table.nextRow();
										TableCellStyle ods_stileIntero = TableCellStyle.builder("stringa")
													.backgroundColor(whiteColor(0))
													.textAlign(TableCellStyle.Align.LEFT)
													.verticalAlign(TableCellStyle.VerticalAlign.BOTTOM)
													.build();
										for(column=0; column<valori.length - 1; column++) {
											// Cells for empty fields are created but left without
											// a value.
											TableCell theODSCell = rigaODS.getOrCreateCell(column);
											
											if (!valori[column + 1].trim().equalsIgnoreCase("")) {
												// Text formats write the field unchanged as a
												// left-aligned string.
												if (formatoColonna[column].equalsIgnoreCase("|1|") 	   || 
														formatoColonna[column].equalsIgnoreCase("1") 	   ||
														formatoColonna[column].equalsIgnoreCase("|general|")||
														formatoColonna[column].equalsIgnoreCase("|standard|")){
														theODSCell.setStringValue(valori[column + 1].trim());
														theODSCell.setStyle(ods_stileIntero);
												}
												else { 
													// Date formats are decoded by position, with any
													// separator character allowed at offsets 2 and 5.
													if (formatoColonna[column].equalsIgnoreCase("6")   ||
															formatoColonna[column].equalsIgnoreCase("5")   ||
															formatoColonna[column].equalsIgnoreCase("|m/d/yyyy|")  ||
															formatoColonna[column].equalsIgnoreCase("|dd/mm/yy|")  ||
															formatoColonna[column].equalsIgnoreCase("|dd/mm/yyyy|") ) {

														//DD/MM/YYYY oppure DD/MM/YY oppure DD.MM.YY oppure DD.MM.YYYY, passare la data come DD/MM/YY oppure DD.MM.YYYY
														if ( valori[column + 1].trim().length() == 8 ) {
															// A non-digit in the day, month or year slot throws
															// NumberFormatException, which becomes
															// CommandFailure 10000.
															int 	day   = Integer.parseInt(valori[column + 1].trim().substring(0,2));
															int 	month = Integer.parseInt(valori[column + 1].trim().substring(3,5));
															int 	year  = Integer.parseInt(valori[column + 1].trim().substring(6,8));
															if (year != 0) {
																// Two-digit years use a pivot: "05/03/98" becomes 5
																// March 1998, and "05/03/12" becomes 5 March 2012.
																if (year > 70) {
																	year = year + 1900;
																} 
																else {
																	year = year + 2000;
																}
																theODSCell.setDateValue(new GregorianCalendar(year, month-1,day));
															}
															else {
																theODSCell.setDateValue(new GregorianCalendar(0, 0, 0));
															}
														}
														else {
															// For example, "05.03.1998" becomes 5 March 1998;
															// values of any other length are written as plain
															// text.
															if ( valori[column + 1].trim().length() == 10 ) {
																int day   = Integer.parseInt(valori[column + 1].trim().substring(0,2));
																int month = Integer.parseInt(valori[column + 1].trim().substring(3,5));
																int year  = Integer.parseInt(valori[column + 1].trim().substring(6,10));
																if (year != 0) {
																	theODSCell.setDateValue(new GregorianCalendar(year, month-1,day));
																}
																else {
																	theODSCell.setDateValue(new GregorianCalendar(0, 0, 0));
																}
															}
															else {
																theODSCell.setStringValue(valori[column + 1].trim());
															}
														}
													}
													else {
														// A cell whose format is "8" gets no value.
														if (formatoColonna[column].equalsIgnoreCase("8")) {
															//formato data mese lettere anno 31-gen-1970 non usato
														}
														else {
															// Any value starting with "=" is replaced by a fixed
															// formula that sums this column from row 2 to row
															// rowIndex, ignoring the rest of the text. For
															// example, at rowIndex 10 in column 0 it writes
															// =SUM(A2:A10). Columns past Z get names such as AA,
															// as in the spreadsheet.
															if (valori[column + 1].substring(0,1).equalsIgnoreCase("=")) {
																int daColonna, aColonna;
																// Row 2 is the first row after the header, and
																// rowIndex here equals the 1-based number of the row
																// above the current one.
																daColonna = 2;
																aColonna  = rowIndex;
																// toRangeAddress takes zero-based row indexes, so
																// both ends are shifted down by one.
																theODSCell.setFormula("=SUM(" + PositionUtil.create().toRangeAddress(daColonna - 1, column,
																	aColonna - 1, column) + ")");
																// Two decimals with thousands grouping, following
																// Italian conventions.
																FloatStyle floatDataStyle = new FloatStyleBuilder("custom-int-datastyle", Locale.ITALY)
																		.decimalPlaces(2).groupThousands(true).build();
																theODSCell.setDataStyle(floatDataStyle);
															}
															else {
																// Numeric formats, plus any format that contains
																// [red] in any case.
																if(formatoColonna[column].equalsIgnoreCase("|####0|")    ||
																		formatoColonna[column].equalsIgnoreCase("|#,##0.00|") ||
																		formatoColonna[column].equalsIgnoreCase("|#,##0.000|") ||
																		formatoColonna[column].equalsIgnoreCase("|#,##0.0000|") ||
																		formatoColonna[column].equalsIgnoreCase("|#,##0.00000|") ||
																		formatoColonna[column].equalsIgnoreCase("|0.00|") 	  ||
																		formatoColonna[column].equalsIgnoreCase("|0.0000|") 	||
																		formatoColonna[column].equalsIgnoreCase("|0|") 		  ||
																		formatoColonna[column].equalsIgnoreCase("0|") 		  ||
																		isRedFormat(formatoColonna[column]) 	  ||
																		formatoColonna[column].equalsIgnoreCase("2") 		  ||
																		formatoColonna[column].equalsIgnoreCase("4")	) {
																	// Italian parsing takes "," as the decimal mark and
																	// "." as the grouping mark, so "1.234,5" gives
																	// 1234.5; text that does not start with a number
																	// throws ParseException.
																	NumberFormat italianFormat  = NumberFormat.getInstance(Locale.ITALY);
																	Number petNumber = italianFormat.parse(valori[column + 1].trim());
																	double petNumberV = petNumber.doubleValue();
																	
																	if (isRedFormat(formatoColonna[column])) {
																		// Zero and positive values get only the number
																		// style; negative values also get a red font.
																		if (petNumberV>=0) {
																			FloatStyle floatDataStyle = new FloatStyleBuilder("custom-int-datastyle",Locale.ITALY)
																			.decimalPlaces(2).groupThousands(true).build();
																			theODSCell.setFloatValue(petNumberV);
																			theODSCell.setDataStyle(floatDataStyle);
																		}
																		else {
																			TableCellStyle creStyle = TableCellStyle.builder("redcellstyle")
																					.fontColor(ColorHelper.fromRGB(255,0,0))
																					.build();
																			FloatStyle floatDataStyle = new FloatStyleBuilder("custom-int-datastyle",Locale.ITALY)
																			.decimalPlaces(2).groupThousands(true).build();
																			theODSCell.setFloatValue(petNumberV);
																			theODSCell.setStyle(creStyle);
																			theODSCell.setDataStyle(floatDataStyle);
																		}
																	}
																	else{
																			FloatStyle floatDataStyle = new FloatStyleBuilder("custom-int-datastyle",Locale.ITALY)
																			.decimalPlaces(2).groupThousands(true).build();
																			theODSCell.setFloatValue(petNumberV);
																			theODSCell.setDataStyle(floatDataStyle);
																	}
																}
																else {
																	// The value is parsed with Italian conventions and
																	// stored as a fraction, so "0,25" is stored as 0.25.
																	if(formatoColonna[column].equalsIgnoreCase("|0.00%|") || 
											                                    formatoColonna[column].equalsIgnoreCase("8")){//percentuale    
																		
																		NumberFormat   italianFormat = NumberFormat.getInstance(Locale.ITALY);
																		Number  petNumberP          = italianFormat.parse(valori[column + 1].trim());
																		double  valordoubleP        = petNumberP.doubleValue();
									
																		theODSCell.setPercentageValue(valordoubleP);
						   										            } else {
		                   											    	 		// Any other format falls back to a left-aligned
		                   											    	 		// string.
		                   											    	 		theODSCell.setStringValue(valori[column + 1].trim());
																		theODSCell.setStyle(ods_stileIntero);
		                                                                        								}
																}
															}
														}
													}
												}
											}
										}
										// Counted only for <RIGA> lines, whether or not any of
										// their cells had content.
										rowIndex++;
									}	
								}
							}
						}
					}
				}

				riga = br.readLine();
			}

			br.close();
			// Writes the file only after every line has been processed, so a failure part-way
			// leaves no saved output.
			generatedDocument.save();
		} catch (Exception e) {
			// This message reuses the last column and rowIndex reached. A value or format that
			// is out of range or missing is reported as empty.
			throw new CommandFailure(10000,
					"GeneraFoglio " +
							e.toString() +
							"\n\t valore letto da csv = " +
							(column + 1 < valori.length && valori[column+1] != null ? valori[column+1].trim() : "") +
							"\n\t formato colonna = " +
							(column < formatoColonna.length ? formatoColonna[column] : "") +
							"\n\t sheetIndex = " +
							Integer.toString(1) +
							"\n\t riga = " +
							Integer.toString(rowIndex) +
							"\n\t colonna = " +
							Integer.toString(column));
		}
	}
	
	/**
	 * Case-insensitive substring test: "|#,##0.00;[RED]-#,##0.00|" gives true.
	 */
	private static boolean isRedFormat(String theFormat) {
		boolean esito = false;
		if (theFormat.toLowerCase().contains("[red]")) {
			esito = true;
		}
		return esito;
	}
	/**
	 * Returns white (255,255,255) on both paths; it is the background of the header and data cell
	 * styles.
	 */
	private static Color whiteColor(int theFlag) {
		try {
			return ColorHelper.fromRGB(255,255,255);
		} catch (Exception e) {
			System.err.println("Eccezione ColoreBackGroudTitoli " +
					e.toString());
			return ColorHelper.fromRGB(255,255,255);
		}
	}
	
}
