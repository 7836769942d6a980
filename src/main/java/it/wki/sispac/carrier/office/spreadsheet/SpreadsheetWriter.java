/*
 * Builds ODS spreadsheets with the ODF Toolkit from delimited text. generateSheets drives a line
 * protocol in which each line's first field is a marker: <FOGLIO> opens a sheet, <NOMI_COLONNE>
 * writes a title row, <FORMATO_COLONNE> and <ALLIN_COLONNE> record per-column formats and
 * alignments, and <RIGA> writes a data row. The formats recorded earlier decide how each later
 * value is parsed, and the private helpers turn them into cell format strings.
 * generateBarcHelpSheet does similar work on fixed paths, taking column types from a separate
 * layout file. Both start from a template workbook whose first sheet is named Foglio1, and both
 * keep their working state in locals.
 */
package it.wki.sispac.carrier.office.spreadsheet;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.NumberFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.odftoolkit.odfdom.type.Color;
import org.odftoolkit.simple.SpreadsheetDocument;
import org.odftoolkit.simple.style.Font;
import org.odftoolkit.simple.style.StyleTypeDefinitions.HorizontalAlignmentType;
import org.odftoolkit.simple.style.StyleTypeDefinitions.VerticalAlignmentType;
import org.odftoolkit.simple.table.Cell;
import org.odftoolkit.simple.table.Column;
import org.odftoolkit.simple.table.Table;

public final class SpreadsheetWriter {

    /**
     * Capacity of the per-column arrays; a layout line, format line or alignment line with more
     * columns than this throws ArrayIndexOutOfBoundsException.
     */
    private static int MAX_COLUMNS = 1000;
    private static int initialSheetCount = 1;
    /**
     * Type words for the BarcHelp layout file; they are matched exactly when the layout is read
     * and case-insensitively when data is written.
     */
    private static String TEXT_TYPE = "TESTO";
    private static String NUMERIC_TYPE = "NUMERICO";
    private static String DATE_TYPE = "DATA";
    private static String textFormat = "";
    private static String numericFormat = "";
    private static String dateFormat = "gg/mm/aaaa";

    /**
     * Genera il foglio Barchelp che viene utilizzato dal pacchetto Barchelp e
     * lo salva come file ods nella directory Moduli
     */
    public static void generateBarcHelpSheet() {
        // Any exception, from a missing file to a malformed date, is printed to standard error and
        // swallowed, so a caller such as OfficeJob sees no failure; since saving is the last step,
        // a failure earlier leaves no output written.
        try {
            Table table;//interfaccia dell'oggetto Foglio di lavoro in spreadsheet    
            Column column;//interfaccia dell'oggetto Colonna di un foglio in spreadsheet
            BufferedReader datiReader;
            BufferedReader tracciatoReader;
            String inputLine;
            String csvFile = "C:\\Java\\workspace\\Office\\Moduli\\barcHelp\\BarcHelpdata.csv";//file contenente i dati in formato csv separato da ;
            String csvTrac = "C:\\Java\\workspace\\Office\\Moduli\\barcHelp\\format_excel_data.txt";//file contenente quali formati hanno le colonne ;
            String outFile = "C:\\Java\\workspace\\Office\\Moduli\\barcHelp\\barcHelpdata.ods";//file risultato in formato ods
            String sheetDir = "C:\\Java\\workspace\\Office\\Moduli\\template.ods";//file con la struttura e le configurazioni per i fogli
            String[] formatoColonna = new String[MAX_COLUMNS];//array di formati delle colonne del foglio --> TESTO NUMERICO DATA
            String[] formatoCella = new String[MAX_COLUMNS];//array dei formati di visualizzazione delle colonne
            String[] rigaTracciato;
            String[] valori;
            SpreadsheetDocument foglioODS = SpreadsheetDocument.loadDocument(sheetDir);
            
            //carica dal file 'sheetDir' il template foglio e crea il foglio Barchelp   
            table = foglioODS.getTableByName("Foglio1");
            // The template must contain a sheet named Foglio1, which becomes the BarcHelp sheet.
            table.setTableName("BarcHelp");

            //lettura tracciato BARCHELP
            tracciatoReader = new BufferedReader(new FileReader(csvTrac));
            // Each layout line is split on semicolons and each field appends one optimal-width
            // column; t restarts at 0 on every line, so a second layout line overwrites the types
            // of the first columns while more columns are still appended.
            inputLine = tracciatoReader.readLine();
            while (inputLine != null) {
                rigaTracciato = inputLine.split(";");
                for (int t = 0; t < rigaTracciato.length; t++) {
                    column = table.appendColumn();
                    column.setUseOptimalWidth(true);
                    // Matching is exact, so a word other than TESTO, DATA or NUMERICO leaves that
                    // slot as it was, null if it was never set.
                    if (rigaTracciato[t].equals(TEXT_TYPE)) {
                        formatoColonna[t] = TEXT_TYPE;
                        formatoCella[t] = textFormat;
                    } else if (rigaTracciato[t].equals(DATE_TYPE)) {
                        formatoColonna[t] = DATE_TYPE;
                        formatoCella[t] = dateFormat;
                    } else if (rigaTracciato[t].equals(NUMERIC_TYPE)) {
                        formatoColonna[t] = NUMERIC_TYPE;
                        formatoCella[t] = numericFormat;
                    }
                }
                inputLine = tracciatoReader.readLine();
            }
            tracciatoReader.close();

            //lettura dati tracciato BARCHELP
            datiReader = new BufferedReader(new FileReader(csvFile));
            inputLine = datiReader.readLine();
            int riga = 0;
            while (inputLine != null) {
                Cell cella;
                valori = inputLine.split(";");
                for (int colonna = 0; colonna < valori.length; colonna++) {
                    cella = table.getCellByPosition(colonna, riga);
                    //scrittura dei titoli delle colonne
                    if (riga == 0) {
                        cella.setStringValue(valori[colonna]);
                        cella.setVerticalAlignment(VerticalAlignmentType.MIDDLE);
                        cella.setHorizontalAlignment(HorizontalAlignmentType.CENTER);
                    } else {
                        // Every data column needs a type from the layout, because a null type
                        // makes this comparison throw and the whole sheet is abandoned.
                        if (formatoColonna[colonna].equalsIgnoreCase(TEXT_TYPE)) {
                            cella.setStringValue(valori[colonna]);
                        } else if (formatoColonna[colonna].equalsIgnoreCase(DATE_TYPE)) {
                            // Dates must be dd/MM/yyyy with one-character separators: "15/03/2024"
                            // gives day 15, month 3 and year 2024, and the month is lowered by one
                            // because GregorianCalendar counts months from 0.
                            int giorno = Integer.parseInt(valori[colonna].substring(0, 2));
                            int mese = Integer.parseInt(valori[colonna].substring(3, 5));
                            int anno = Integer.parseInt(valori[colonna].substring(6, 10));
                            cella.setDateValue(new GregorianCalendar(anno, mese - 1, giorno));
                            cella.setFormatString("dd/MM/yyyy");
                        } else if (formatoColonna[colonna].equalsIgnoreCase(NUMERIC_TYPE)) {
                            // NUMERICO values are stored as text, unchanged.
                            cella.setStringValue(valori[colonna]);
                        }
                        cella.setVerticalAlignment(VerticalAlignmentType.MIDDLE);

                    }
                }
                riga++;
                inputLine = datiReader.readLine();
            }
            datiReader.close();

            //salvo il dato ODS
            foglioODS.save(outFile);
        } catch (Exception exGen) {
            System.err.println("Eccezione GeneraFoglioBarcHelp " + exGen.toString());
        }
    }

    /*
     * Genera un foglio di lavoro in spreadsheet utilizzando un file CSV
     */
    public static void generateSheets(String sInputFile, String carattSeparatore, String sOutputFile, String sDirectoryTemplate) throws CommandFailure {
        //indici delle colonne e righe del foglio
        int indice_colonna = 0;//riga corrente del foglio
        // Declared outside the loops so the generic catch can report the column being processed
        // when an exception was thrown.
        int i = 0;//colonna corrente del foglio
        int sheetCount = 1;
        // Field count of the latest title line, marker included; format and alignment lines must
        // have at least this many fields.
        int coloneRes = 0;
        int numColText = 0;
        //file csv di input
        String OUT_LET = sInputFile;
        // The template is always template.ods inside sDirectoryTemplate, joined with a forward
        // slash.
        String SpreadedLetter = sDirectoryTemplate + "/template.ods";
        //array contenente i dati prima della scrittura nel foglio
        String[] tracciato = new String[MAX_COLUMNS];
        // Formats and alignments are not reset at <FOGLIO>, so a sheet without its own format line
        // reuses the previous sheet's entries at the same column indices.
        String[] formatoColonne = new String[MAX_COLUMNS];
        String[] allineamentoColonne = new String[MAX_COLUMNS];
        String inputLine;
        BufferedReader reader;
        final SpreadsheetDocument newLetteraFile;
        Table foglio = null;
        Column column;

        try {
            newLetteraFile = SpreadsheetDocument.loadDocument(SpreadedLetter);
            reader = new BufferedReader(new FileReader(OUT_LET));
            inputLine = reader.readLine();
            while (inputLine != null) {
                // carattSeparatore is a regular expression for String.split, so characters such as
                // | or . must be escaped; trailing empty fields are dropped, which shortens the
                // field count.
                tracciato = inputLine.split(carattSeparatore);
                if (tracciato.length > 0) {
                    if (tracciato[0].trim().equalsIgnoreCase("<FOGLIO>")) {
                        // The first <FOGLIO> reuses the template's Foglio1, and later ones append
                        // Foglio2, Foglio3 and so on; each sheet is renamed from the second field,
                        // so the line needs a name, and the row counter restarts at 0.
                        if (sheetCount == 1) {
                            foglio = newLetteraFile.getTableByName("Foglio" + Integer.toString(sheetCount));
                            sheetCount++;
                            foglio.setTableName(tracciato[1].trim());
                            indice_colonna = 0;
                        } else {
                            foglio = newLetteraFile.appendSheet("Foglio" + Integer.toString(sheetCount));
                            sheetCount++;
                            foglio.setTableName(tracciato[1].trim());
                            indice_colonna = 0;
                        }
                    } else if (tracciato[0].trim().equalsIgnoreCase("<NOMI_COLONNE>")) {
                        // Field 0 is the marker, so field i+1 goes to column i on the current row.
                        // A <FOGLIO> line must come first so foglio is set, and the title color
                        // uses sheetCount - 1, the current sheet number after the increment.
                        for (i = 0; i < tracciato.length - 1; i++) {
                            column = foglio.getColumnByIndex(i);
                            column.setUseOptimalWidth(true);
                            Cell cella = foglio.getCellByPosition(i, indice_colonna);
                            cella.setStringValue(tracciato[i + 1].trim());
                            cella.setVerticalAlignment(VerticalAlignmentType.BOTTOM);
                            cella.setHorizontalAlignment(HorizontalAlignmentType.CENTER);
                            cella.setCellBackgroundColor(getTitleColor(sheetCount - 1));
                        }
                        coloneRes = tracciato.length;
                        // Advancing past the title row makes the data rows start below it.
                        indice_colonna++;
                    } else if (tracciato[0].trim().equalsIgnoreCase("<FORMATO_COLONNE>")) {
                        numColText = tracciato.length;
                        // Example: a title line with 4 fields sets coloneRes to 4, so a format
                        // line with 3 fields fails with code 10001, which the catch below turns
                        // into code 10000 with the counts; before any title line coloneRes is 0
                        // and the check passes.
                        if (coloneRes <= tracciato.length) {
                            for (i = 0; i < tracciato.length - 1; i++) {
                                formatoColonne[i] = tracciato[i + 1].trim();
                            }
                        } else {
                            throw new CommandFailure(10001l, "GeneraFoglio");
                        }
                    } else if (tracciato[0].trim().equalsIgnoreCase("<ALLIN_COLONNE>")) {
                        // Alignment lines follow the same size rule but fail with code 10002; only
                        // the value D is acted on, as right alignment.
                        numColText = tracciato.length;
                        if (coloneRes <= tracciato.length) {
                            for (i = 0; i < tracciato.length - 1; i++) {
                                allineamentoColonne[i] = tracciato[i + 1].trim();
                            }
                        } else {
                            throw new CommandFailure(10002l, "GeneraFoglio");
                        }
                    } else if (tracciato[0].trim().equalsIgnoreCase("<RIGA>")) {
                        // Each non-empty value is written according to its column's format, so a
                        // <FORMATO_COLONNE> line must precede the first <RIGA>; blank values leave
                        // the cell untouched, alignment included.
                        for (i = 0; i < tracciato.length - 1; i++) {
                            Cell cella = foglio.getCellByPosition(i, indice_colonna);
                            if (!tracciato[i + 1].trim().equalsIgnoreCase("")) {
                                // Formats 1, |1|, |General| and |Standard| keep the value as text.
                                if (formatoColonne[i].equalsIgnoreCase("|1|") || formatoColonne[i].equalsIgnoreCase("1") || formatoColonne[i].equalsIgnoreCase("|General|") || formatoColonne[i].equalsIgnoreCase("|Standard|")) {
                                    cella.setStringValue(tracciato[i + 1].trim());
                                } else if (formatoColonne[i].equalsIgnoreCase("6") || formatoColonne[i].equalsIgnoreCase("5") || formatoColonne[i].equalsIgnoreCase("|M/D/YYYY|") || formatoColonne[i].equalsIgnoreCase("|DD/MM/YY|") || formatoColonne[i].equalsIgnoreCase("|DD/MM/YYYY|")) {
                                    // Date values are read month first: the 8-character "03/15/85"
                                    // gives month 3, day 15 and year 85. Two-digit years above 70
                                    // go to the 1900s and the rest to the 2000s, so 85 becomes
                                    // 1985 and 24 becomes 2024; year 0 writes the text 00/00/00
                                    // instead of a date.
                                    if (tracciato[i + 1].trim().length() == 8) {
                                        int mese = Integer.parseInt((tracciato[i + 1].trim().substring(0, 2)));
                                        int giorno = Integer.parseInt((tracciato[i + 1].trim().substring(3, 5)));
                                        int anno = Integer.parseInt((tracciato[i + 1].trim().substring(6, 8)));
                                        if (anno != 0) {
                                            if (anno > 70) {
                                                anno = 1900 + anno;
                                            } else {
                                                anno = 2000 + anno;
                                            }
                                            cella.setDateValue(new GregorianCalendar(anno, mese - 1, giorno));
                                            formattaCellaData(cella, formatoColonne[i]);
                                        } else {
                                            cella.setStringValue("00/00/00");
                                        }
                                    } else if (tracciato[i + 1].trim().length() == 10) {
                                        // The 10-character form reads a four-digit year the same
                                        // way, as in "03/15/2024"; year 0000 gives the text
                                        // 00/00/0000, and a value of any other length is stored as
                                        // plain text.
                                        int mese = Integer.parseInt((tracciato[i + 1].trim().substring(0, 2)));
                                        int giorno = Integer.parseInt((tracciato[i + 1].trim().substring(3, 5)));
                                        int anno = Integer.parseInt((tracciato[i + 1].trim().substring(6, 10)));
                                        if (anno != 0) {
                                            cella.setDateValue(new GregorianCalendar(anno, mese - 1, giorno));
                                            formattaCellaData(cella, formatoColonne[i]);
                                        } else {
                                            cella.setStringValue("00/00/0000");
                                        }
                                    } else {
                                        cella.setStringValue(tracciato[i + 1].trim());
                                    }
                                } else if (!formatoColonne[i].equalsIgnoreCase("8")) {
                                    // A value starting with = is replaced by a sum of this column
                                    // from row 2 to the row above, so column index 1 on row index
                                    // 5 gets =SUM(B2:B5). The letter table covers only columns A
                                    // to T, so a later column throws and is reported by the
                                    // generic catch.
                                    if ((tracciato[i + 1].substring(0, 1)).equalsIgnoreCase("=")) {
                                        final String[] ArrAlfabeto = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T"};
                                        cella.setFormula("=SUM(" + ArrAlfabeto[i] + "2:" + ArrAlfabeto[i] + Integer.toString(indice_colonna) + ")");
                                        formattaCellaNumerica(cella, formatoColonne[i]);
                                    } else {
                                        // These formats, plus any format containing [red], parse
                                        // the value with Italian number conventions, so "1.234,56"
                                        // becomes 1234.56; a value that does not parse throws
                                        // ParseException and ends the run.
                                        if (formatoColonne[i].equalsIgnoreCase("|####0|") || formatoColonne[i].equalsIgnoreCase("|#,##0.00|") || formatoColonne[i].equalsIgnoreCase("|#,##0.000|") || formatoColonne[i].equalsIgnoreCase("|#,##0.0000|") || formatoColonne[i].equalsIgnoreCase("|#,##0.00000|") || formatoColonne[i].equalsIgnoreCase("|0.00|") || formatoColonne[i].equalsIgnoreCase("|0.0000|") || formatoColonne[i].equalsIgnoreCase("|0|") || formatoColonne[i].equalsIgnoreCase("0|") || isRedFormat(formatoColonne[i]) || formatoColonne[i].equalsIgnoreCase("2") || formatoColonne[i].equalsIgnoreCase("4")) {
                                            NumberFormat numberFormat = NumberFormat.getInstance(Locale.ITALY);
                                            Number number = numberFormat.parse(tracciato[i + 1].trim());
                                            double doubleVal = number.doubleValue();
                                            // A non-negative value gets #,##0.00, and a negative
                                            // one gets a red 11-point font and the format
                                            // (#,##0.00).
                                            if (isRedFormat(formatoColonne[i])) {
                                                if (doubleVal >= 0) {
                                                    cella.setDoubleValue(doubleVal);
                                                    cella.setFormatString("#,##0.00");
                                                } else {
                                                    Font fontAttr = cella.getFont();
                                                    fontAttr.setColor(Color.RED);
                                                    fontAttr.setSize(11);
                                                    cella.setFont(fontAttr);
                                                    cella.setDoubleValue(doubleVal);
                                                    cella.setFormatString("(#,##0.00)");
                                                }
                                            } else {
                                                cella.setDoubleValue(doubleVal);
                                                formattaCellaNumerica(cella, formatoColonne[i]);
                                            }
                                        } else if (formatoColonne[i].equalsIgnoreCase("|0.00%|") || formatoColonne[i].equalsIgnoreCase("8")) {
                                            // Percent values are parsed the same Italian way and
                                            // passed on unscaled, so "12,5" is stored as 12.5.
                                            NumberFormat numberFormat = NumberFormat.getInstance(Locale.ITALY);
                                            Number number = numberFormat.parse(tracciato[i + 1].trim());
                                            double doubleVal = number.doubleValue();
                                            cella.setPercentageValue(doubleVal);
                                            formattaCellaPercentuale(cella, formatoColonne[i]);
                                        } else {
                                            // Any other format keeps the value as text with an
                                            // explicit string value type.
                                            cella.setValueType("string");
                                            cella.setStringValue(tracciato[i + 1].trim());
                                        }
                                    }
                                }
                                // Alignment is applied only to the non-empty cells written in this
                                // row.
                                if (allineamentoColonne[i] != null) {
                                    if (allineamentoColonne[i].equalsIgnoreCase("D")) {
                                        cella.setHorizontalAlignment(HorizontalAlignmentType.RIGHT);
                                    }
                                }
                            }
                        }
                        // Reports the row index before it is advanced, together with the current
                        // sheet number.
                        System.out.println("Elaborata la riga num " + Long.toString(indice_colonna) + " del foglio " + Integer.toString(sheetCount - 1));
                        indice_colonna++;
                    }
                }
                inputLine = reader.readLine();
            }
            reader.close();
            //Cancello i fogli preimpostati in eccesso nel modello
            //e mi salvo il nuovo file ods

            for (int indice = initialSheetCount; indice > sheetCount; indice--) {
                newLetteraFile.removeSheet(indice - 1);
            }
            // The workbook is saved only after the whole input is read, so a failure earlier
            // leaves no output written by this call.
            newLetteraFile.save(sOutputFile);
        } catch (CommandFailure ex) {
            // The two size checks are rethrown as code 10000 with the counts; sheetIndex shows the
            // counter, which is one above the current sheet number.
            if (ex.getCode() == 10001l) {
                throw new CommandFailure(10000l, "GeneraFoglio non risultano definiti tutti i formati delle colonne presenti\n"
                        + "\t sheetIndex = " + Integer.toString(sheetCount) + "\n"
                        + "\t numero colonne presenti = " + Integer.toString(coloneRes) + "\n"
                        + "\t formati colonne presenti = " + numColText);
            } else if (ex.getCode() == 10002l) {
                throw new CommandFailure(10000l, "GeneraFoglio non risultano definiti tutti gli allineamenti delle colonne presenti\n"
                        + "\t sheetIndex = " + Integer.toString(sheetCount) + "\n"
                        + "\t numero colonne presenti = " + Integer.toString(coloneRes) + "\n"
                        + "\t allineamento colonne presenti = " + numColText);
            }
        } catch (Exception e) {
            // Any other exception, such as a number parse error or a missing template, becomes
            // code 10000 with the current value, its column format, the sheet counter, the row
            // index and the column, to locate the failing field.
            throw new CommandFailure(10000l, "GeneraFoglio " + e.toString() + "\n"
                    + "\t valore letto da csv = " + tracciato[i + 1].trim() + "\n"
                    + "\t formato colonna = " + formatoColonne[i] + "\n"
                    + "\t sheetIndex = " + Integer.toString(sheetCount) + "\n"
                    + "\t riga = " + Integer.toString(indice_colonna) + "\n"
                    + "\t colonna = " + Integer.toString(i));
        }
    }

    /**
     * True when the format contains [red] in any letter case, for example
     * |#,##0.00;[Red]-#,##0.00|.
     */
    private static boolean isRedFormat(final String format) {
        if (format.toLowerCase().contains("[red]")) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * Formatta la cella per i numeri
     */
    private static void formattaCellaNumerica(final Cell cella, final String formato) throws CommandFailure {
        // A bar-wrapped format is applied without its first and last characters, so |#,##0.00|
        // becomes #,##0.00. The codes 8 and 4 map to fixed patterns and any other code, such as 2,
        // maps to 0; an empty format throws on substring and becomes code 10000.
        try {
            String apice = formato.substring(0, 1);
            if (apice.equalsIgnoreCase("|")) {
                cella.setFormatString(formato.substring(1, formato.length() - 1));
            } else if (formato.equalsIgnoreCase("8")) {
                cella.setFormatString("#,##0.00");
            } else if (formato.equalsIgnoreCase("4")) {
                cella.setFormatString("#,##0");
            } else {
                cella.setFormatString("0");
            }
        } catch (Exception f) {
            System.err.println("Eccezione FormattaCellaNumerica " + formato + "\n" + f.toString());
            throw new CommandFailure(10000l, "Eccezione FormattaCellaNumerica " + formato + "\n" + f.toString());
        }
    }

    /*
     * Formatta la cella per le date
     */
    private static void formattaCellaData(final Cell cella, final String formato) throws CommandFailure {
        // Bars are stripped as for numbers, so |DD/MM/YYYY| becomes DD/MM/YYYY; 5 and 6 map to
        // fixed patterns, and any other code leaves the cell's current format.
        try {
            String apice = formato.substring(0, 1);
            if (apice.equalsIgnoreCase("|")) {
                cella.setFormatString(formato.substring(1, formato.length() - 1));
            } else if (formato.equalsIgnoreCase("5")) {
                cella.setFormatString("dd/mm/yy");
            } else if (formato.equalsIgnoreCase("6")) {
                cella.setFormatString("d/m/yyyy");
            }
        } catch (Exception f) {
            System.err.println("Eccezione FormattaCellaNumerica " + formato + "\n" + f.toString());
            throw new CommandFailure(10000l, "Eccezione FormattaCellaNumerica " + formato + "\n" + f.toString());
        }
    }

    /*
     * Formatta la cella per i numeri che rappresentano dei valori percentuali
     */
    private static void formattaCellaPercentuale(final Cell cella, final String formato) throws CommandFailure {
        // Bars are stripped as for numbers, and 8 maps to 0.00%; any other code leaves the cell's
        // current format.
        try {
            String apice = formato.substring(0, 1);
            if (apice.equalsIgnoreCase("|")) {
                cella.setFormatString(formato.substring(1, formato.length() - 1));
            } else if (formato.equalsIgnoreCase("8")) {
                cella.setFormatString("0.00%");
            }
        } catch (Exception f) {
            System.err.println("Eccezione FormattaCellaPercentuale " + formato + "\n" + f.toString());
            throw new CommandFailure(10000l, "Eccezione FormattaCellaPercentuale " + formato + "\n" + f.toString());
        }
    }

    /**
     * Restituisce il colore di sfondo al titolo delle colonne della spreadsheet
     * @param s indice del foglio
     * @return il colore di sfondo
     */
    private static Color getTitleColor(int s) {
        // Sheets 1 to 5 get fixed RGB title colors built from java.awt.Color; sheet 6 onward, any
        // other number and any failure building a color fall back to white.
        try {
            switch (s) {
                case 1:
                    return new Color(new java.awt.Color(130, 220, 255));
                case 2:
                    return new Color(new java.awt.Color(51, 204, 204));
                case 3:
                    return new Color(new java.awt.Color(153, 204, 000));
                case 4:
                    return new Color(new java.awt.Color(255, 204, 000));
                case 5:
                    return new Color(new java.awt.Color(255, 153, 000));
                default:
                    return Color.WHITE;
            }
        } catch (Exception indx) {
            System.err.println("Eccezione ColoreBackGroudTitoli " + indx.toString());
            return Color.WHITE;
        }
    }
}
