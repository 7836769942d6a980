/*
 * Loads a local PostgreSQL database once per class with two municipality rows, two promoter rows,
 * one person row and two company rows, then runs the exchange-data registry import through
 * CarrierRun and checks both the XML reply and the tab-separated print job it writes. Every test
 * builds its request from the shared CONNECTION fragment, so all runs use the same driver and
 * database. The filter test adds a from-date and a crd value to that fragment, and the last test
 * replaces it with an empty connection string. The print job is read back from the per-test
 * directory after start returns.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * exchangeData's promoter connector imports the registry rows of the promoter's database from the
 * Carrier's start: here this machine's PostgreSQL (started by .ci/run), loaded with the stand-in's
 * schema (stubs/promoter) and the rows below.
 */
class ExchangeDataPromoterTest {

	/**
	 * Holds its credentials in the query string, so it cannot go into the XML request as it is;
	 * CONNECTION escapes it.
	 */
	private static final String URL = "jdbc:postgresql://localhost:5432/promoter?user=promoter&password=promoter";

	/**
	 * A fresh directory per test, so each run writes its own registry.pj and one test's print job
	 * can't satisfy another's checks.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void load() throws Exception {
		try (Connection c = DriverManager.getConnection(URL)) {
			// The script runs as one statement before any insert, so the tables exist first; the
			// path is relative, so the tests must run from the project root.
			c.createStatement().execute(new String(Files.readAllBytes(Paths.get("stubs/promoter/schema.sql")), StandardCharsets.UTF_8));
			insert(c, "INSERT INTO COMUNI VALUES (?, ?, ?)", "F205", "MILANO", "MI");
			insert(c, "INSERT INTO COMUNI VALUES (?, ?, ?)", "H501", "ROMA", "RM");
			// P02's company row is newer than the second test's from-date yet expected absent
			// there, so the crd value is what separates the two promoters.
			insert(c, "INSERT INTO PROMOTORI VALUES (?, ?, ?)", "P01", "MI01", Timestamp.valueOf("2020-01-10 09:00:00"));
			insert(c, "INSERT INTO PROMOTORI VALUES (?, ?, ?)", "P02", "RM02", Timestamp.valueOf("2020-01-10 09:00:00"));
			// The only row with this day; in the first test it comes back as field 0042 with the
			// time zeroed, so the import keeps the day only.
			insert(c, "INSERT INTO PERSONE_FISICHE VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "RSSMRA80A01F205X", "P01", null, "ROSSI",
					"MARIO", "VIA ROMA", "1", "20100", null, "F205", Timestamp.valueOf("2024-03-01 10:00:00"));
			// Older than the second test's from-date, which is why that test expects no company of
			// promoter P01.
			insert(c, "INSERT INTO DITTE VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "D001", "P01", "01234567890", "01234567890",
					"ACME SRL", "SRL", "VIA DANTE", "5", "20121", null, "F205", Timestamp.valueOf("2023-01-15 10:00:00"));
			// The one row with a tenth value, which the first test expects as field 0024.
			insert(c, "INSERT INTO DITTE VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "D002", "P02", "09876543210", "09876543210",
					"BETA SPA", "SPA", "VIA APPIA", "12", "00178", "CAPANNELLE", "H501", Timestamp.valueOf("2024-06-01 10:00:00"));
		}
	}

	/**
	 * The INSERTs name no columns, so each value array must follow the table's column order;
	 * values bind by 1-based position.
	 */
	private static void insert(Connection c, String sql, Object... values) throws Exception {
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			ps.executeUpdate();
		}
	}

	/**
	 * The promoter fragment goes into the XML unescaped, so callers must pass well-formed, already
	 * escaped markup.
	 */
	private CarrierRun run(String promoter) throws Exception {
		return CarrierRun.of(dir, "<exchange-data><operation>import</operation><data-type>registry</data-type><pj-file>" + dir.resolve("registry.pj")
				+ "</pj-file><connector><promoter>" + promoter + "</promoter></connector></exchange-data>");
	}

	/**
	 * Fails if the import wrote no print job, which makes a missing file a test error rather than
	 * a silent pass.
	 */
	private String pj() throws Exception {
		return new String(Files.readAllBytes(dir.resolve("registry.pj")), StandardCharsets.UTF_8);
	}

	/**
	 * A bare ampersand is not allowed in XML text, so the URL's query separator is written as an
	 * entity.
	 */
	private static final String CONNECTION = "<db-driver>org.postgresql.Driver</db-driver><connection-string>" + URL.replace("&", "&amp;") + "</connection-string>";

	@Test
	void importsEveryRowIntoThePrintJob() throws Exception {
		// Three records: the two companies and the one person; municipality and promoter rows are
		// lookups and are not counted.
		String out = run(CONNECTION).start();
		assertTrue(out.contains("<code>200</code>") && out.contains("<total>3</total>") && out.contains("<processed>3</processed>"), out);
		assertTrue(out.contains("<update-date>"), out);
		String pj = pj();
		// Field 0025 shows the municipality name looked up from the company's code F205, not the
		// code itself.
		assertTrue(pj.contains("0001\tD001\n") && pj.contains("0004\tACME SRL\n") && pj.contains("0005\tSRL\n") && pj.contains("0025\tMILANO\n"), pj);
		// Field 0041 carries the owning promoter's code, taken here from the second company row.
		assertTrue(pj.contains("0011\tROSSI\n0012\tMARIO\n") && pj.contains("0024\tCAPANNELLE\n") && pj.contains("0041\tP02\n"), pj);
		assertTrue(pj.contains("0042\t01/03/2024 00:00:00\n"), pj);
	}

	@Test
	void fromDateAndCrdLeaveOlderRowsAndOtherPromotersOut() throws Exception {
		// The crd value is padded with spaces and still matches, so the command is expected to
		// trim it; only the person row survives both filters, giving a total of 1.
		String out = run(CONNECTION + "<from-date>01/01/2024 00:00:00</from-date><crd> MI </crd>").start();
		assertTrue(out.contains("<code>200</code>") && out.contains("<total>1</total>"), out);
		String pj = pj();
		assertTrue(pj.contains("0011\tROSSI\n") && !pj.contains("ACME") && !pj.contains("BETA"), pj);
	}

	@Test
	void aMissingConnectionStringIsRefused() throws Exception {
		// An empty connection-string element must be refused with code 9999 before any connection
		// is tried.
		String out = run("<db-driver>org.postgresql.Driver</db-driver><connection-string/>").start();
		assertTrue(out.contains("<code>9999</code>") && out.contains("La DB Connection String non e' valorizzata"), out);
	}
}
