/*
 * Loads a whole CSV file into an in-memory CachedRowSet and exposes it through the full ResultSet
 * interface, so migration writers can read it like a query result. Column names are taken from the
 * reader before its data rows, and every value is stored as VARCHAR text. A short row is padded
 * with nulls and extra fields are dropped. Every ResultSet method forwards to the cached row set,
 * so cursor, metadata, warnings and any in-memory updates live there, and nothing is written back
 * to the file.
 */
package it.wki.sispac.carrier.command.migration;

import java.io.FileNotFoundException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

/**
 * Tabella letta da un file CSV (la prima riga da' i nomi delle colonne, tutte testuali) e offerta
 * come {@link ResultSet} agli scrittori della migrazione.
 */
public class CsvResultSet implements ResultSet {

	/**
	 * Holds every row of the table. It is filled once by load and is then the only state of this
	 * object, with its cursor starting before the first row.
	 */
	private final CachedRowSet rows;

	public CsvResultSet(String fileName, String separator) throws FileNotFoundException, SQLException {
		// The reader is used only inside this constructor and is closed in the finally, even when
		// reading or loading fails.
		CsvReader reader = new CsvReader(fileName, separator, null, Boolean.TRUE);
		try {
			List<String> header = new ArrayList<String>();
			// Column names come from getRow for indexes below getRecordCount, before any data row
			// is taken, and their order fixes the column numbers: the name at index 0 becomes
			// column 1.
			for (int i = 0; i < reader.getRecordCount(); i++) {
				header.add(reader.getRow(i));
			}
			List<List<String>> data = new ArrayList<List<String>>();
			// The whole body is held in memory twice during load, once as lists and once as cached
			// rows; a file with no data rows gives a table with columns and no rows.
			while (reader.hasNext()) {
				data.add(reader.nextRow());
			}
			// The reader's name becomes the table name that the metadata reports for every column.
			rows = load(reader.getName(), header, data);
		} finally {
			reader.close();
		}
	}

	/**
	 * Builds the same table from lists already in memory, without a file or reader; callers in
	 * this package pass the column names and rows directly.
	 */
	CsvResultSet(String tableName, List<String> header, List<List<String>> data) throws SQLException {
		rows = load(tableName, header, data);
	}

	private static CachedRowSet load(String tableName, List<String> header, List<List<String>> data) throws SQLException {
		// Column count and types must be set through metadata before any row can be inserted,
		// because the new row set has no query to learn them from.
		CachedRowSet rs = RowSetProvider.newFactory().createCachedRowSet();
		RowSetMetaDataImpl meta = new RowSetMetaDataImpl();
		meta.setColumnCount(header.size());
		// Column indexes are 1-based, so header entry i describes column i+1. Name and label are
		// equal, so a lookup by either finds the same column, and every column is VARCHAR and
		// nullable whatever its text looks like.
		for (int i = 0; i < header.size(); i++) {
			meta.setColumnName(i + 1, header.get(i));
			meta.setColumnLabel(i + 1, header.get(i));
			meta.setColumnType(i + 1, Types.VARCHAR);
			meta.setColumnTypeName(i + 1, "VARCHAR");
			meta.setNullable(i + 1, java.sql.ResultSetMetaData.columnNullable);
			meta.setTableName(i + 1, tableName);
		}
		rs.setMetaData(meta);
		// each insert goes before the first row, so the rows are inserted from the last one
		for (int r = data.size() - 1; r >= 0; r--) {
			// With data rows A, B, C the loop inserts C, then B ahead of it, then A ahead of that,
			// which leaves A, B, C in file order.
			List<String> row = data.get(r);
			// Each row is built in the insert row. The moveToCurrentRow after insertRow brings the
			// cursor back, so the next moveToInsertRow starts from a normal position.
			rs.moveToInsertRow();
			for (int i = 0; i < header.size(); i++) {
				// Rows are padded or cut to the header: with three columns, a row of two fields
				// gets null in column 3, and a row of four loses its fourth field.
				rs.updateString(i + 1, i < row.size() ? row.get(i) : null);
			}
			rs.insertRow();
			rs.moveToCurrentRow();
		}
		// Without this the cursor would stay where the inserts left it; after it, the first next()
		// returns the first data row.
		rs.beforeFirst();
		return rs;
	}

	/**
	 * Reads a column by 1-based position. The stored objects are the Strings that load wrote with
	 * updateString, or null for padded fields, and conversion to the requested class is left to
	 * the cached row set.
	 */
	@Override
	public <T> T getObject(int p0, Class<T> p1) throws java.sql.SQLException {
		return rows.getObject(p0, p1);
	}

	/**
	 * Reads a column by the name taken from the CSV header, exactly as read.
	 */
	@Override
	public <T> T getObject(String p0, Class<T> p1) throws java.sql.SQLException {
		return rows.getObject(p0, p1);
	}

	/**
	 * Unwrapping is decided by the cached row set, not by this wrapper.
	 */
	@Override
	public <T> T unwrap(Class<T> p0) throws java.sql.SQLException {
		return rows.unwrap(p0);
	}

	/**
	 * Row numbers follow file order from 1, counting from the first data row after the column
	 * names; the header is never a row.
	 */
	@Override
	public boolean absolute(int p0) throws java.sql.SQLException {
		return rows.absolute(p0);
	}

	@Override
	public boolean first() throws java.sql.SQLException {
		return rows.first();
	}

	@Override
	public boolean getBoolean(int p0) throws java.sql.SQLException {
		return rows.getBoolean(p0);
	}

	@Override
	public boolean getBoolean(String p0) throws java.sql.SQLException {
		return rows.getBoolean(p0);
	}

	/**
	 * True once next() has moved past the final data row, and false for a table with no rows, as
	 * the ResultSet contract asks.
	 */
	@Override
	public boolean isAfterLast() throws java.sql.SQLException {
		return rows.isAfterLast();
	}

	/**
	 * A new instance reports true here only when the file had data rows: load ends with
	 * beforeFirst, and an empty result set reports false.
	 */
	@Override
	public boolean isBeforeFirst() throws java.sql.SQLException {
		return rows.isBeforeFirst();
	}

	/**
	 * True after close(), which closes the cached rows rather than the CSV file.
	 */
	@Override
	public boolean isClosed() throws java.sql.SQLException {
		return rows.isClosed();
	}

	@Override
	public boolean isFirst() throws java.sql.SQLException {
		return rows.isFirst();
	}

	@Override
	public boolean isLast() throws java.sql.SQLException {
		return rows.isLast();
	}

	@Override
	public boolean last() throws java.sql.SQLException {
		return rows.last();
	}

	/**
	 * Drives the usual read loop. The first call lands on the first data row, and for a file with
	 * only column names it returns false at once.
	 */
	@Override
	public boolean next() throws java.sql.SQLException {
		return rows.next();
	}

	/**
	 * Backward moves work because all rows are cached in memory, unlike a forward-only query
	 * result.
	 */
	@Override
	public boolean previous() throws java.sql.SQLException {
		return rows.previous();
	}

	/**
	 * Moves relative to the current row within the cached rows; for example, relative(-1) from row
	 * 3 lands on row 2.
	 */
	@Override
	public boolean relative(int p0) throws java.sql.SQLException {
		return rows.relative(p0);
	}

	/**
	 * The deletion, insertion and update flags describe the in-memory rows only; no method here
	 * writes changes back to the CSV file.
	 */
	@Override
	public boolean rowDeleted() throws java.sql.SQLException {
		return rows.rowDeleted();
	}

	/**
	 * Every row came in through insertRow during load, so this reports the cached row set's insert
	 * flag for that row.
	 */
	@Override
	public boolean rowInserted() throws java.sql.SQLException {
		return rows.rowInserted();
	}

	@Override
	public boolean rowUpdated() throws java.sql.SQLException {
		return rows.rowUpdated();
	}

	/**
	 * True after reading a field that load filled with null because its CSV row had fewer fields
	 * than the header.
	 */
	@Override
	public boolean wasNull() throws java.sql.SQLException {
		return rows.wasNull();
	}

	@Override
	public boolean isWrapperFor(Class<?> p0) throws java.sql.SQLException {
		return rows.isWrapperFor(p0);
	}

	/**
	 * Typed getters read text from a VARCHAR column; the cached row set turns it into the number
	 * or type asked for, or fails.
	 */
	@Override
	public byte getByte(int p0) throws java.sql.SQLException {
		return rows.getByte(p0);
	}

	@Override
	public byte getByte(String p0) throws java.sql.SQLException {
		return rows.getByte(p0);
	}

	@Override
	public byte[] getBytes(int p0) throws java.sql.SQLException {
		return rows.getBytes(p0);
	}

	@Override
	public byte[] getBytes(String p0) throws java.sql.SQLException {
		return rows.getBytes(p0);
	}

	@Override
	public double getDouble(int p0) throws java.sql.SQLException {
		return rows.getDouble(p0);
	}

	@Override
	public double getDouble(String p0) throws java.sql.SQLException {
		return rows.getDouble(p0);
	}

	@Override
	public float getFloat(int p0) throws java.sql.SQLException {
		return rows.getFloat(p0);
	}

	@Override
	public float getFloat(String p0) throws java.sql.SQLException {
		return rows.getFloat(p0);
	}

	/**
	 * Looks up a header name from the file; since name and label were set equal in load, either
	 * one gives the same 1-based index.
	 */
	@Override
	public int findColumn(String p0) throws java.sql.SQLException {
		return rows.findColumn(p0);
	}

	/**
	 * Concurrency, fetch settings, holdability and type are the cached row set's own values,
	 * because load sets none of them.
	 */
	@Override
	public int getConcurrency() throws java.sql.SQLException {
		return rows.getConcurrency();
	}

	@Override
	public int getFetchDirection() throws java.sql.SQLException {
		return rows.getFetchDirection();
	}

	@Override
	public int getFetchSize() throws java.sql.SQLException {
		return rows.getFetchSize();
	}

	@Override
	public int getHoldability() throws java.sql.SQLException {
		return rows.getHoldability();
	}

	@Override
	public int getInt(int p0) throws java.sql.SQLException {
		return rows.getInt(p0);
	}

	@Override
	public int getInt(String p0) throws java.sql.SQLException {
		return rows.getInt(p0);
	}

	/**
	 * Returns the current 1-based position among data rows, or 0 when the cursor is before the
	 * first row or after the last, per the ResultSet contract.
	 */
	@Override
	public int getRow() throws java.sql.SQLException {
		return rows.getRow();
	}

	@Override
	public int getType() throws java.sql.SQLException {
		return rows.getType();
	}

	/**
	 * Stream getters read the same values, which load fills as plain text.
	 */
	@Override
	public java.io.InputStream getAsciiStream(int p0) throws java.sql.SQLException {
		return rows.getAsciiStream(p0);
	}

	@Override
	public java.io.InputStream getAsciiStream(String p0) throws java.sql.SQLException {
		return rows.getAsciiStream(p0);
	}

	@Override
	public java.io.InputStream getBinaryStream(int p0) throws java.sql.SQLException {
		return rows.getBinaryStream(p0);
	}

	@Override
	public java.io.InputStream getBinaryStream(String p0) throws java.sql.SQLException {
		return rows.getBinaryStream(p0);
	}

	@Override
	public java.io.InputStream getUnicodeStream(int p0) throws java.sql.SQLException {
		return rows.getUnicodeStream(p0);
	}

	@Override
	public java.io.InputStream getUnicodeStream(String p0) throws java.sql.SQLException {
		return rows.getUnicodeStream(p0);
	}

	@Override
	public java.io.Reader getCharacterStream(int p0) throws java.sql.SQLException {
		return rows.getCharacterStream(p0);
	}

	@Override
	public java.io.Reader getCharacterStream(String p0) throws java.sql.SQLException {
		return rows.getCharacterStream(p0);
	}

	@Override
	public java.io.Reader getNCharacterStream(int p0) throws java.sql.SQLException {
		return rows.getNCharacterStream(p0);
	}

	@Override
	public java.io.Reader getNCharacterStream(String p0) throws java.sql.SQLException {
		return rows.getNCharacterStream(p0);
	}

	/**
	 * Returns the stored String, or null for a padded field, since load writes every value with
	 * updateString.
	 */
	@Override
	public Object getObject(int p0) throws java.sql.SQLException {
		return rows.getObject(p0);
	}

	@Override
	public Object getObject(int p0, java.util.Map<String, Class<?>> p1) throws java.sql.SQLException {
		return rows.getObject(p0, p1);
	}

	@Override
	public Object getObject(String p0) throws java.sql.SQLException {
		return rows.getObject(p0);
	}

	@Override
	public Object getObject(String p0, java.util.Map<String, Class<?>> p1) throws java.sql.SQLException {
		return rows.getObject(p0, p1);
	}

	/**
	 * No SQL cursor lies behind these rows, so the answer comes from the cached row set alone.
	 */
	@Override
	public String getCursorName() throws java.sql.SQLException {
		return rows.getCursorName();
	}

	@Override
	public String getNString(int p0) throws java.sql.SQLException {
		return rows.getNString(p0);
	}

	@Override
	public String getNString(String p0) throws java.sql.SQLException {
		return rows.getNString(p0);
	}

	@Override
	public String getString(int p0) throws java.sql.SQLException {
		return rows.getString(p0);
	}

	@Override
	public String getString(String p0) throws java.sql.SQLException {
		return rows.getString(p0);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(int p0) throws java.sql.SQLException {
		return rows.getBigDecimal(p0);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(int p0, int p1) throws java.sql.SQLException {
		return rows.getBigDecimal(p0, p1);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(String p0) throws java.sql.SQLException {
		return rows.getBigDecimal(p0);
	}

	@Override
	public java.math.BigDecimal getBigDecimal(String p0, int p1) throws java.sql.SQLException {
		return rows.getBigDecimal(p0, p1);
	}

	@Override
	public java.net.URL getURL(int p0) throws java.sql.SQLException {
		return rows.getURL(p0);
	}

	@Override
	public java.net.URL getURL(String p0) throws java.sql.SQLException {
		return rows.getURL(p0);
	}

	@Override
	public java.sql.Array getArray(int p0) throws java.sql.SQLException {
		return rows.getArray(p0);
	}

	@Override
	public java.sql.Array getArray(String p0) throws java.sql.SQLException {
		return rows.getArray(p0);
	}

	/**
	 * Columns filled by load hold text, not Blob, Clob, Array or Ref objects, so these getters
	 * return whatever the cached row set makes of the stored value.
	 */
	@Override
	public java.sql.Blob getBlob(int p0) throws java.sql.SQLException {
		return rows.getBlob(p0);
	}

	@Override
	public java.sql.Blob getBlob(String p0) throws java.sql.SQLException {
		return rows.getBlob(p0);
	}

	@Override
	public java.sql.Clob getClob(int p0) throws java.sql.SQLException {
		return rows.getClob(p0);
	}

	@Override
	public java.sql.Clob getClob(String p0) throws java.sql.SQLException {
		return rows.getClob(p0);
	}

	/**
	 * Date, time and timestamp getters also read text; any Calendar argument is passed through for
	 * the cached row set to apply.
	 */
	@Override
	public java.sql.Date getDate(int p0) throws java.sql.SQLException {
		return rows.getDate(p0);
	}

	@Override
	public java.sql.Date getDate(int p0, java.util.Calendar p1) throws java.sql.SQLException {
		return rows.getDate(p0, p1);
	}

	@Override
	public java.sql.Date getDate(String p0) throws java.sql.SQLException {
		return rows.getDate(p0);
	}

	@Override
	public java.sql.Date getDate(String p0, java.util.Calendar p1) throws java.sql.SQLException {
		return rows.getDate(p0, p1);
	}

	@Override
	public java.sql.NClob getNClob(int p0) throws java.sql.SQLException {
		return rows.getNClob(p0);
	}

	@Override
	public java.sql.NClob getNClob(String p0) throws java.sql.SQLException {
		return rows.getNClob(p0);
	}

	@Override
	public java.sql.Ref getRef(int p0) throws java.sql.SQLException {
		return rows.getRef(p0);
	}

	@Override
	public java.sql.Ref getRef(String p0) throws java.sql.SQLException {
		return rows.getRef(p0);
	}

	/**
	 * Reports what load set. For a header of id and name: a column count of 2, column 2 named and
	 * labelled name, VARCHAR and nullable, with the table name from the reader or from the list
	 * constructor.
	 */
	@Override
	public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException {
		return rows.getMetaData();
	}

	@Override
	public java.sql.RowId getRowId(int p0) throws java.sql.SQLException {
		return rows.getRowId(p0);
	}

	@Override
	public java.sql.RowId getRowId(String p0) throws java.sql.SQLException {
		return rows.getRowId(p0);
	}

	/**
	 * Warnings collect on the cached row set and are cleared through clearWarnings below.
	 */
	@Override
	public java.sql.SQLWarning getWarnings() throws java.sql.SQLException {
		return rows.getWarnings();
	}

	@Override
	public java.sql.SQLXML getSQLXML(int p0) throws java.sql.SQLException {
		return rows.getSQLXML(p0);
	}

	@Override
	public java.sql.SQLXML getSQLXML(String p0) throws java.sql.SQLException {
		return rows.getSQLXML(p0);
	}

	/**
	 * There is no JDBC statement behind these rows, which came from a file or from lists.
	 */
	@Override
	public java.sql.Statement getStatement() throws java.sql.SQLException {
		return rows.getStatement();
	}

	@Override
	public java.sql.Time getTime(int p0) throws java.sql.SQLException {
		return rows.getTime(p0);
	}

	@Override
	public java.sql.Time getTime(int p0, java.util.Calendar p1) throws java.sql.SQLException {
		return rows.getTime(p0, p1);
	}

	@Override
	public java.sql.Time getTime(String p0) throws java.sql.SQLException {
		return rows.getTime(p0);
	}

	@Override
	public java.sql.Time getTime(String p0, java.util.Calendar p1) throws java.sql.SQLException {
		return rows.getTime(p0, p1);
	}

	@Override
	public java.sql.Timestamp getTimestamp(int p0) throws java.sql.SQLException {
		return rows.getTimestamp(p0);
	}

	@Override
	public java.sql.Timestamp getTimestamp(int p0, java.util.Calendar p1) throws java.sql.SQLException {
		return rows.getTimestamp(p0, p1);
	}

	@Override
	public java.sql.Timestamp getTimestamp(String p0) throws java.sql.SQLException {
		return rows.getTimestamp(p0);
	}

	@Override
	public java.sql.Timestamp getTimestamp(String p0, java.util.Calendar p1) throws java.sql.SQLException {
		return rows.getTimestamp(p0, p1);
	}

	@Override
	public long getLong(int p0) throws java.sql.SQLException {
		return rows.getLong(p0);
	}

	@Override
	public long getLong(String p0) throws java.sql.SQLException {
		return rows.getLong(p0);
	}

	@Override
	public short getShort(int p0) throws java.sql.SQLException {
		return rows.getShort(p0);
	}

	@Override
	public short getShort(String p0) throws java.sql.SQLException {
		return rows.getShort(p0);
	}

	/**
	 * afterLast and beforeFirst can be called at any time, so the table can be read more than once
	 * without rereading the file.
	 */
	@Override
	public void afterLast() throws java.sql.SQLException {
		rows.afterLast();
	}

	@Override
	public void beforeFirst() throws java.sql.SQLException {
		rows.beforeFirst();
	}

	@Override
	public void cancelRowUpdates() throws java.sql.SQLException {
		rows.cancelRowUpdates();
	}

	@Override
	public void clearWarnings() throws java.sql.SQLException {
		rows.clearWarnings();
	}

	/**
	 * Closes only the cached rows; the file constructor has already closed the CSV reader.
	 */
	@Override
	public void close() throws java.sql.SQLException {
		rows.close();
	}

	/**
	 * Row changes stay in the cached rows: this wrapper has no connection and never rewrites the
	 * CSV file.
	 */
	@Override
	public void deleteRow() throws java.sql.SQLException {
		rows.deleteRow();
	}

	/**
	 * Needs a preceding moveToInsertRow with the columns set, as load does for each data row.
	 */
	@Override
	public void insertRow() throws java.sql.SQLException {
		rows.insertRow();
	}

	/**
	 * Returns from the insert row to the row the cursor was on, the same step load takes after
	 * every insert.
	 */
	@Override
	public void moveToCurrentRow() throws java.sql.SQLException {
		rows.moveToCurrentRow();
	}

	@Override
	public void moveToInsertRow() throws java.sql.SQLException {
		rows.moveToInsertRow();
	}

	@Override
	public void refreshRow() throws java.sql.SQLException {
		rows.refreshRow();
	}

	@Override
	public void setFetchDirection(int p0) throws java.sql.SQLException {
		// Fetch direction and size are hints kept by the cached row set; with every row already in
		// memory they do not change which rows exist.
		rows.setFetchDirection(p0);
	}

	@Override
	public void setFetchSize(int p0) throws java.sql.SQLException {
		rows.setFetchSize(p0);
	}

	/**
	 * Each updater changes the current row or the insert row in memory. Per the ResultSet
	 * contract, the change takes effect on the row only through updateRow, or through insertRow on
	 * the insert row.
	 */
	@Override
	public void updateArray(int p0, java.sql.Array p1) throws java.sql.SQLException {
		rows.updateArray(p0, p1);
	}

	@Override
	public void updateArray(String p0, java.sql.Array p1) throws java.sql.SQLException {
		rows.updateArray(p0, p1);
	}

	@Override
	public void updateAsciiStream(int p0, java.io.InputStream p1) throws java.sql.SQLException {
		rows.updateAsciiStream(p0, p1);
	}

	@Override
	public void updateAsciiStream(int p0, java.io.InputStream p1, int p2) throws java.sql.SQLException {
		rows.updateAsciiStream(p0, p1, p2);
	}

	@Override
	public void updateAsciiStream(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		rows.updateAsciiStream(p0, p1, p2);
	}

	@Override
	public void updateAsciiStream(String p0, java.io.InputStream p1) throws java.sql.SQLException {
		rows.updateAsciiStream(p0, p1);
	}

	@Override
	public void updateAsciiStream(String p0, java.io.InputStream p1, int p2) throws java.sql.SQLException {
		rows.updateAsciiStream(p0, p1, p2);
	}

	@Override
	public void updateAsciiStream(String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		rows.updateAsciiStream(p0, p1, p2);
	}

	@Override
	public void updateBigDecimal(int p0, java.math.BigDecimal p1) throws java.sql.SQLException {
		rows.updateBigDecimal(p0, p1);
	}

	@Override
	public void updateBigDecimal(String p0, java.math.BigDecimal p1) throws java.sql.SQLException {
		rows.updateBigDecimal(p0, p1);
	}

	@Override
	public void updateBinaryStream(int p0, java.io.InputStream p1) throws java.sql.SQLException {
		rows.updateBinaryStream(p0, p1);
	}

	@Override
	public void updateBinaryStream(int p0, java.io.InputStream p1, int p2) throws java.sql.SQLException {
		rows.updateBinaryStream(p0, p1, p2);
	}

	@Override
	public void updateBinaryStream(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		rows.updateBinaryStream(p0, p1, p2);
	}

	@Override
	public void updateBinaryStream(String p0, java.io.InputStream p1) throws java.sql.SQLException {
		rows.updateBinaryStream(p0, p1);
	}

	@Override
	public void updateBinaryStream(String p0, java.io.InputStream p1, int p2) throws java.sql.SQLException {
		rows.updateBinaryStream(p0, p1, p2);
	}

	@Override
	public void updateBinaryStream(String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		rows.updateBinaryStream(p0, p1, p2);
	}

	@Override
	public void updateBlob(int p0, java.io.InputStream p1) throws java.sql.SQLException {
		rows.updateBlob(p0, p1);
	}

	@Override
	public void updateBlob(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		rows.updateBlob(p0, p1, p2);
	}

	@Override
	public void updateBlob(int p0, java.sql.Blob p1) throws java.sql.SQLException {
		rows.updateBlob(p0, p1);
	}

	@Override
	public void updateBlob(String p0, java.io.InputStream p1) throws java.sql.SQLException {
		rows.updateBlob(p0, p1);
	}

	@Override
	public void updateBlob(String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException {
		rows.updateBlob(p0, p1, p2);
	}

	@Override
	public void updateBlob(String p0, java.sql.Blob p1) throws java.sql.SQLException {
		rows.updateBlob(p0, p1);
	}

	/**
	 * Columns that load declared VARCHAR may still be given non-text values through these
	 * updaters; how those values are stored is up to the cached row set.
	 */
	@Override
	public void updateBoolean(int p0, boolean p1) throws java.sql.SQLException {
		rows.updateBoolean(p0, p1);
	}

	@Override
	public void updateBoolean(String p0, boolean p1) throws java.sql.SQLException {
		rows.updateBoolean(p0, p1);
	}

	@Override
	public void updateByte(int p0, byte p1) throws java.sql.SQLException {
		rows.updateByte(p0, p1);
	}

	@Override
	public void updateByte(String p0, byte p1) throws java.sql.SQLException {
		rows.updateByte(p0, p1);
	}

	@Override
	public void updateBytes(int p0, byte[] p1) throws java.sql.SQLException {
		rows.updateBytes(p0, p1);
	}

	@Override
	public void updateBytes(String p0, byte[] p1) throws java.sql.SQLException {
		rows.updateBytes(p0, p1);
	}

	@Override
	public void updateCharacterStream(int p0, java.io.Reader p1) throws java.sql.SQLException {
		rows.updateCharacterStream(p0, p1);
	}

	@Override
	public void updateCharacterStream(int p0, java.io.Reader p1, int p2) throws java.sql.SQLException {
		rows.updateCharacterStream(p0, p1, p2);
	}

	@Override
	public void updateCharacterStream(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		rows.updateCharacterStream(p0, p1, p2);
	}

	@Override
	public void updateCharacterStream(String p0, java.io.Reader p1) throws java.sql.SQLException {
		rows.updateCharacterStream(p0, p1);
	}

	@Override
	public void updateCharacterStream(String p0, java.io.Reader p1, int p2) throws java.sql.SQLException {
		rows.updateCharacterStream(p0, p1, p2);
	}

	@Override
	public void updateCharacterStream(String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		rows.updateCharacterStream(p0, p1, p2);
	}

	@Override
	public void updateClob(int p0, java.io.Reader p1) throws java.sql.SQLException {
		rows.updateClob(p0, p1);
	}

	@Override
	public void updateClob(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		rows.updateClob(p0, p1, p2);
	}

	@Override
	public void updateClob(int p0, java.sql.Clob p1) throws java.sql.SQLException {
		rows.updateClob(p0, p1);
	}

	@Override
	public void updateClob(String p0, java.io.Reader p1) throws java.sql.SQLException {
		rows.updateClob(p0, p1);
	}

	@Override
	public void updateClob(String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		rows.updateClob(p0, p1, p2);
	}

	@Override
	public void updateClob(String p0, java.sql.Clob p1) throws java.sql.SQLException {
		rows.updateClob(p0, p1);
	}

	/**
	 * A date written here replaces that column's value in memory, although load itself only ever
	 * writes strings.
	 */
	@Override
	public void updateDate(int p0, java.sql.Date p1) throws java.sql.SQLException {
		rows.updateDate(p0, p1);
	}

	@Override
	public void updateDate(String p0, java.sql.Date p1) throws java.sql.SQLException {
		rows.updateDate(p0, p1);
	}

	@Override
	public void updateDouble(int p0, double p1) throws java.sql.SQLException {
		rows.updateDouble(p0, p1);
	}

	@Override
	public void updateDouble(String p0, double p1) throws java.sql.SQLException {
		rows.updateDouble(p0, p1);
	}

	@Override
	public void updateFloat(int p0, float p1) throws java.sql.SQLException {
		rows.updateFloat(p0, p1);
	}

	@Override
	public void updateFloat(String p0, float p1) throws java.sql.SQLException {
		rows.updateFloat(p0, p1);
	}

	@Override
	public void updateInt(int p0, int p1) throws java.sql.SQLException {
		rows.updateInt(p0, p1);
	}

	@Override
	public void updateInt(String p0, int p1) throws java.sql.SQLException {
		rows.updateInt(p0, p1);
	}

	@Override
	public void updateLong(int p0, long p1) throws java.sql.SQLException {
		rows.updateLong(p0, p1);
	}

	@Override
	public void updateLong(String p0, long p1) throws java.sql.SQLException {
		rows.updateLong(p0, p1);
	}

	@Override
	public void updateNCharacterStream(int p0, java.io.Reader p1) throws java.sql.SQLException {
		rows.updateNCharacterStream(p0, p1);
	}

	@Override
	public void updateNCharacterStream(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		rows.updateNCharacterStream(p0, p1, p2);
	}

	@Override
	public void updateNCharacterStream(String p0, java.io.Reader p1) throws java.sql.SQLException {
		rows.updateNCharacterStream(p0, p1);
	}

	@Override
	public void updateNCharacterStream(String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		rows.updateNCharacterStream(p0, p1, p2);
	}

	@Override
	public void updateNClob(int p0, java.io.Reader p1) throws java.sql.SQLException {
		rows.updateNClob(p0, p1);
	}

	@Override
	public void updateNClob(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		rows.updateNClob(p0, p1, p2);
	}

	@Override
	public void updateNClob(int p0, java.sql.NClob p1) throws java.sql.SQLException {
		rows.updateNClob(p0, p1);
	}

	@Override
	public void updateNClob(String p0, java.io.Reader p1) throws java.sql.SQLException {
		rows.updateNClob(p0, p1);
	}

	@Override
	public void updateNClob(String p0, java.io.Reader p1, long p2) throws java.sql.SQLException {
		rows.updateNClob(p0, p1, p2);
	}

	@Override
	public void updateNClob(String p0, java.sql.NClob p1) throws java.sql.SQLException {
		rows.updateNClob(p0, p1);
	}

	@Override
	public void updateNString(int p0, String p1) throws java.sql.SQLException {
		rows.updateNString(p0, p1);
	}

	@Override
	public void updateNString(String p0, String p1) throws java.sql.SQLException {
		rows.updateNString(p0, p1);
	}

	/**
	 * Sets a column to null, the same state load gives to fields missing from a short CSV row.
	 */
	@Override
	public void updateNull(int p0) throws java.sql.SQLException {
		rows.updateNull(p0);
	}

	@Override
	public void updateNull(String p0) throws java.sql.SQLException {
		rows.updateNull(p0);
	}

	@Override
	public void updateObject(int p0, Object p1) throws java.sql.SQLException {
		rows.updateObject(p0, p1);
	}

	@Override
	public void updateObject(int p0, Object p1, int p2) throws java.sql.SQLException {
		rows.updateObject(p0, p1, p2);
	}

	@Override
	public void updateObject(String p0, Object p1) throws java.sql.SQLException {
		rows.updateObject(p0, p1);
	}

	@Override
	public void updateObject(String p0, Object p1, int p2) throws java.sql.SQLException {
		rows.updateObject(p0, p1, p2);
	}

	@Override
	public void updateRef(int p0, java.sql.Ref p1) throws java.sql.SQLException {
		rows.updateRef(p0, p1);
	}

	@Override
	public void updateRef(String p0, java.sql.Ref p1) throws java.sql.SQLException {
		rows.updateRef(p0, p1);
	}

	/**
	 * Commits pending updates of the current row into the cached rows only; nothing reaches the
	 * file.
	 */
	@Override
	public void updateRow() throws java.sql.SQLException {
		rows.updateRow();
	}

	@Override
	public void updateRowId(int p0, java.sql.RowId p1) throws java.sql.SQLException {
		rows.updateRowId(p0, p1);
	}

	@Override
	public void updateRowId(String p0, java.sql.RowId p1) throws java.sql.SQLException {
		rows.updateRowId(p0, p1);
	}

	@Override
	public void updateSQLXML(int p0, java.sql.SQLXML p1) throws java.sql.SQLException {
		rows.updateSQLXML(p0, p1);
	}

	@Override
	public void updateSQLXML(String p0, java.sql.SQLXML p1) throws java.sql.SQLException {
		rows.updateSQLXML(p0, p1);
	}

	@Override
	public void updateShort(int p0, short p1) throws java.sql.SQLException {
		rows.updateShort(p0, p1);
	}

	@Override
	public void updateShort(String p0, short p1) throws java.sql.SQLException {
		rows.updateShort(p0, p1);
	}

	/**
	 * This is the updater load uses to fill every column, so values written here have the same
	 * form as the file rows.
	 */
	@Override
	public void updateString(int p0, String p1) throws java.sql.SQLException {
		rows.updateString(p0, p1);
	}

	@Override
	public void updateString(String p0, String p1) throws java.sql.SQLException {
		rows.updateString(p0, p1);
	}

	@Override
	public void updateTime(int p0, java.sql.Time p1) throws java.sql.SQLException {
		rows.updateTime(p0, p1);
	}

	@Override
	public void updateTime(String p0, java.sql.Time p1) throws java.sql.SQLException {
		rows.updateTime(p0, p1);
	}

	@Override
	public void updateTimestamp(int p0, java.sql.Timestamp p1) throws java.sql.SQLException {
		rows.updateTimestamp(p0, p1);
	}

	@Override
	public void updateTimestamp(String p0, java.sql.Timestamp p1) throws java.sql.SQLException {
		rows.updateTimestamp(p0, p1);
	}

	/**
	 * The JDBC 4.2 overloads that take a SQLType are forwarded like the others, with the SQLType
	 * passed through unchanged.
	 */
	@Override
	public void updateObject(int p0, Object p1, java.sql.SQLType p2) throws java.sql.SQLException {
		rows.updateObject(p0, p1, p2);
	}

	@Override
	public void updateObject(int p0, Object p1, java.sql.SQLType p2, int p3) throws java.sql.SQLException {
		rows.updateObject(p0, p1, p2, p3);
	}

	@Override
	public void updateObject(String p0, Object p1, java.sql.SQLType p2) throws java.sql.SQLException {
		rows.updateObject(p0, p1, p2);
	}

	/**
	 * As with every method here, the cached rows keep the only cursor and state; a method that did
	 * not forward would see none of them.
	 */
	@Override
	public void updateObject(String p0, Object p1, java.sql.SQLType p2, int p3) throws java.sql.SQLException {
		rows.updateObject(p0, p1, p2, p3);
	}

}
