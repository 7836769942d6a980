/*
 * These tests feed FileF24 records built in memory and check how it groups them into payments. The
 * file starts with an A record. Each M record opens a payment, which is followed by its V records,
 * and a Z record closes the file. Missing V or Z records and records of the wrong length must
 * raise CtrlSysException. A short read that returns fewer bytes than requested must still give the
 * whole file. A diagnostic entry must also survive being written to code form and parsed back.
 */
package zallavo.BQJCB102.strutture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.Origine;

class FileF24Test {

	/** Un record di 1898 caratteri: tipo in testa, i valori alle posizioni date, CR LF. */
	static String rec(char tipo, Object... posValori) {
		// Builds 1898 spaces, sets the type, then writes each position and value pair over them.
		// For example, rec('A', 15, "F24A0", 439, "A") puts "F24A0" at offsets 15–19. With CR LF
		// added, the record is 1900 characters.
		StringBuilder sb = new StringBuilder(String.format("%1898s", ""));
		sb.setCharAt(0, tipo);
		for (int i = 0; i < posValori.length; i += 2) {
			int pos = (Integer) posValori[i];
			String v = (String) posValori[i + 1];
			sb.replace(pos, pos + v.length(), v);
		}
		return sb + "\r\n";
	}

	static ByteArrayInputStream file(String... records) {
		// ISO-8859-1 maps each character to exactly one byte, so record offsets are byte offsets.
		return new ByteArrayInputStream(String.join("", records).getBytes(StandardCharsets.ISO_8859_1));
	}

	/**
	 * Every test starts its file with this A record. It is the record that gives F24OnLine as the
	 * origin in the first test.
	 */
	static final String A = rec('A', 15, "F24A0", 439, "A");

	@Test
	void aFileWithTwoPaymentsIsReadInOrder() throws Exception {
		// Payments are split at each M record and numbered from 1. The first has two V records and
		// the second has one.
		FileF24 f24 = new FileF24(file(A, rec('M', 15, "RSSMRA80A01H501U"), rec('V'), rec('V'),
				rec('M', 15, "00000000000"), rec('V'), rec('Z')));
		assertEquals(Origine.F24OnLine, f24.getFlagOrigine());
		assertEquals(2, f24.getNumeroPagamenti());
		assertEquals(2, f24.getPagamento(1).getNumRecV());
		assertTrue(f24.getPagamento(2).getRecM().startsWith("M              00000000000"));
	}

	@Test
	void aStreamThatDeliversFewBytesAtATimeIsReadWhole() throws Exception {
		// Each read returns at most 1000 bytes and available reports 0. Both are less than one
		// 1900-byte record, so FileF24 must keep reading until a record is complete.
		FileF24 f24 = new FileF24(new FilterInputStream(file(A, rec('M'), rec('V'), rec('Z'))) {
			@Override
			public int read(byte[] b, int off, int len) throws java.io.IOException {
				return super.read(b, off, Math.min(len, 1000));
			}

			@Override
			public int available() {
				return 0;
			}
		});
		assertEquals(1, f24.getNumeroPagamenti());
		assertEquals(1, f24.getPagamento(1).getNumRecV());
	}

	@Test
	void aPaymentWithoutRecordVIsRejected() {
		CtrlSysException e = assertThrows(CtrlSysException.class,
				() -> new FileF24(file(A, rec('M'), rec('M'), rec('V'), rec('Z'))));
		assertTrue(e.getMessage().contains("pagamento n.1") && e.getMessage().contains("RECORD V assente"), e.getMessage());
	}

	@Test
	void aFileWithoutRecordZIsIncomplete() {
		CtrlSysException e = assertThrows(CtrlSysException.class, () -> new FileF24(file(A, rec('M'), rec('V'))));
		assertTrue(e.getMessage().contains("RECORD Z mancante"), e.getMessage());
	}

	@Test
	void aRecordNotEndingInCrLfHasTheWrongLength() {
		// Dropping the first character and adding a space at the end keeps 1900 characters, but CR
		// LF now comes one place early. Record 2, counting the A record as 1, is reported.
		String corto = rec('M').substring(1) + " ";
		CtrlSysException e = assertThrows(CtrlSysException.class, () -> new FileF24(file(A, corto, rec('V'), rec('Z'))));
		assertEquals("Lunghezza errata per il record n.2.", e.getMessage());
	}

	@Test
	void aDiagnosticSurvivesTheDgnRoundTrip() {
		// The printer text must name the field by its label, so the label is rebuilt from the
		// parsed code form.
		StrErroreF24 e = new StrErroreF24('E', 2, "MC", "DT_VERSAMENTO", "31-02-2026");
		StrErroreF24 letto = StrErroreF24.parse(e.toCodeString());
		assertEquals(e.toCodeString(), letto.toCodeString());
		assertTrue(letto.toPrinterString(true, true).contains("ERRORE! Formato errato per il campo 'DATA DEL VERSAMENTO'"),
				letto.toPrinterString(true, true));
	}
}
