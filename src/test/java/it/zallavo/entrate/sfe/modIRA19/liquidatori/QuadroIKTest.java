/*
 * Assembles a fixed-width declaration from A, B, two C module records and Z, runs the IK
 * liquidation in assistance on system 0, and checks the module 1 values of row 24, columns 4 and
 * 5.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * IRAP 2019 IK form in assistance: with delegated officials, module 1 carries the totals of the
 * later modules.
 */
class QuadroIKTest {

	static final String CF = "01234567897     ";

	/**
	 * Pads a record to 1897 characters and then appends "A" and CRLF, so every record built here
	 * has the same length.
	 */
	static String rec(String s) {
		StringBuilder b = new StringBuilder(s);
		while (b.length() < 1897)
			b.append(' ');
		return b + "A\r\n";
	}

	static String modulo(String modulo, String... campi) {
		// The header is C, the 16-character tax code and the 8-digit module number, padded on the
		// right to 89 characters; each field then follows as an 8-character code and a
		// 16-character right-justified value.
		StringBuilder c = new StringBuilder(String.format("%-89s", "C" + CF + modulo));
		for (int i = 0; i < campi.length; i += 2)
			c.append(campi[i]).append(String.format("%16s", campi[i + 1]));
		return rec(c.toString());
	}

	@Test
	void riga24Colonna4DeiModuliSuccessiviRiportataNelPrimo() {
		ContenutoDocumento doc = new ContenutoDocumento(rec("A" + " ".repeat(14) + "IRA1901") + rec("B" + CF)
				+ modulo("00000001", "IK000003", "1")
				+ modulo("00000002", "IK000004", "RSSMRA80A01H501U", "IK024001", "100", "IK024004", "500")
				+ rec("Z"));
		// superDia does nothing, so diagnostics are discarded and only the computed values are
		// checked.
		Trace d = new Trace() {
			public void superDia(int rc, String cf, String err, String campo, String dic, String cal, String cal2,
					String perc) {
			}
		};
		d.setInf(new Information(2019));
		d.getInf().ASSISTENZA = true;
		d.getInf().currentSystem = 0;
		new QuadroIK(d, doc, "IK").liquida();
		// Module 1 carries no row 24 values of its own, so this 500 can only come from module 2.
		assertEquals(500, doc.L("IK02400400000001"));
		assertEquals(600, doc.L("IK02400500000001"));
	}
}
