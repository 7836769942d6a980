/*
 * Reads the migration tables from an Excel workbook, one sheet per table. TableCursor supplies the
 * tables in turn, and the source of each table names a sheet. openResultSet reads that whole sheet
 * into memory, takes its first row as the header and the other rows as data, and wraps them in a
 * CsvResultSet. Callers alternate hasNext and openResultSet, and each open closes the previous
 * result set, so only one is held at a time. getSourceName reports the table opened last.
 */
package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.xml.carrierinput.MigrationType;
import it.wki.sispac.carrier.xml.carrierinput.MigrationType.Input.Tables.Table;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Sorgente di migrazione da una cartella Excel: ogni tabella indicata e' un foglio, la cui prima
 * riga da' i nomi delle colonne.
 */
public final class ExcelMigrationSource implements MigrationSource {

    private final TableCursor tableCursor;
    private final Workbook workbook;
    private final DataFormatter formatter = new DataFormatter();
    private Table currentTable;
    private ResultSet resultSet;

    public ExcelMigrationSource(final MigrationType.Input input) throws CommandFailure {
        this.tableCursor = new TableCursor(input.getTables());
        try {
            // The null password and readOnly true open the file read-only and without a password.
            this.workbook = WorkbookFactory.create(new File(input.getExcel().getFilename()), null, true);
        } catch (IOException | InvalidFormatException e) {
            // Unreadable files and files that are not a workbook both end in failure code 404.
            throw new CommandFailure(404L, "Impossibile leggere il file Excel " + input.getExcel().getFilename());
        }
    }

    @Override
    public boolean hasNext() {
        return tableCursor.hasMoreTables();
    }

    @Override
    public ResultSet openResultSet() throws CommandFailure, SQLException {
        // The previous result set is closed before the cursor advances.
        close();
        currentTable = tableCursor.nextTable();
        Sheet sheet = workbook.getSheet(currentTable.getSource());
        if (sheet == null) {
            // By this point the cursor has already moved past this table.
            throw new CommandFailure(404L, "Foglio non trovato: " + currentTable.getSource());
        }
        List<String> header = new ArrayList<String>();
        List<List<String>> data = new ArrayList<List<String>>();
        for (Row row : sheet) {
            List<String> values = new ArrayList<String>();
            // Each row is read up to its last cell or the header's width, whichever is larger, so
            // short data rows are padded with nulls. For example, with a 3-column header and a row
            // holding only cell A, getLastCellNum is 1, the loop runs to 3, and the row becomes
            // ["x", null, null]. Rows with no cells report -1, so they give header-width rows of
            // nulls. Rows wider than the header keep their extra values.
            for (int c = 0; c < Math.max(row.getLastCellNum(), header.size()); c++) {
                Cell cell = row.getCell(c);
                values.add(cell == null ? null : formatter.formatCellValue(cell));
            }
            // The header is the first existing row, which is not necessarily row 0. Rows missing
            // from the sheet are skipped by the sheet's iterator, so they never appear in the
            // data.
            if (row.getRowNum() == sheet.getFirstRowNum()) {
                header.addAll(values);
            } else {
                data.add(values);
            }
        }
        resultSet = new CsvResultSet(currentTable.getSource(), header, data);
        return resultSet;
    }

    @Override
    public String getSourceName() {
        // Before the first openResultSet the name is "".
        return currentTable == null ? "" : currentTable.getSource();
    }

    @Override
    public void close() throws SQLException {
        if (resultSet != null) {
            resultSet.close();
            resultSet = null;
        }
    }

    @Override
    public Integer getCount() {
        return tableCursor.getTableCount();
    }
}
