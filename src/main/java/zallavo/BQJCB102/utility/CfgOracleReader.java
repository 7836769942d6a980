package zallavo.BQJCB102.utility;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Lettura degli archivi di configurazione dalla base dati Oracle del server
 * (java:comp/env/jdbc/oracleF24) invece che dai file: ogni archivio 'Nome.cfg' e' la tabella
 * NOME, e ogni riga diventa una riga di testo con le colonne separate da ';', come nel file.
 */
public class CfgOracleReader {

	public static final String JNDI_NAME = "java:comp/env/jdbc/oracleF24";

	private CfgOracleReader() {
	}

	public static InputStream getInputStream(String fileName) throws IOException {
		String tabella = fileName;
		// "Tributi.cfg" becomes table TRIBUTI, because the name is uppercased in the query.
		if (tabella.toLowerCase().endsWith(".cfg"))
			tabella = tabella.substring(0, tabella.length() - 4);
		// Il nome della tabella viene dai nomi fissi degli archivi, non da dati in ingresso.
		if (!tabella.matches("[A-Za-z0-9_]+"))
			throw new IOException("Archivio '" + fileName + "' non valido.");
		StringBuilder sb = new StringBuilder();
		Connection con = null;
		try {
			DataSource ds = (DataSource) new InitialContext().lookup(JNDI_NAME);
			con = ds.getConnection();
			Statement st = con.createStatement();
			// The table name is concatenated into the SQL, so the letters/digits/underscore check
			// above must stay before this line.
			ResultSet rs = st.executeQuery("SELECT * FROM " + tabella.toUpperCase());
			int nCol = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				for (int i = 1; i <= nCol; i++) {
					String v = rs.getString(i);
					// An SQL NULL becomes an empty field, so every line keeps the same number of
					// ';' separators.
					sb.append(v == null ? "" : v);
					if (i < nCol)
						sb.append(';');
				}
				// CRLF line ends and windows-1252 bytes give callers the same text layout as a
				// .cfg file.
				sb.append("\r\n");
			}
			rs.close();
			st.close();
		} catch (NamingException e) {
			// Both lookup and SQL failures surface as IOException, the exception callers already
			// handle for archives.
			throw new IOException("Base dati degli archivi non disponibile: " + e.getMessage());
		} catch (SQLException e) {
			throw new IOException("Lettura dell'archivio '" + fileName + "': " + e.getMessage());
		} finally {
			try {
				if (con != null)
					con.close();
			} catch (SQLException e) {
			}
		}
		return new ByteArrayInputStream(sb.toString().getBytes(Charset.forName("windows-1252")));
	}
}
