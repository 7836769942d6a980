package it.zallavo.entrate.sfe.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * DTF 2017 control program (invoice data), run from its main on a supply of two issued invoices
 * to one counterpart: the diagnostic file (.dgn) holds one type-1 record per error and a closing
 * record with the invoices counted and rejected; the .dcm keeps only the accepted invoices.
 */
class MDTF17Test {

	@TempDir
	Path dir;

	private String xml;

	/** The accepted supply with one value replaced, run through MDTF17; returns the .dgn lines. */
	private List<String> dgn(String da, String a) throws Throwable {
		// Reads the accepted supply again on every call, so each replacement starts from the
		// untouched file.
		xml = new String(getClass().getResourceAsStream("/sfe/dtf17/DTF17_ok.xml").readAllBytes(),
				StandardCharsets.UTF_8);
		// The value to replace must be present, otherwise the run would silently check the
		// accepted supply. String.replace changes every occurrence, so the value must occur only
		// where the test means to change it.
		assertTrue(xml.contains(da));
		Path in = dir.resolve("DTF17.xml");
		Files.write(in, xml.replace(da, a).getBytes(StandardCharsets.UTF_8));
		MDTF17.main(new String[] { in.toString(), dir.resolve("DTF17.dgn").toString(),
				dir.resolve("DTF17.dcm").toString() });
		// Diagnostic records are fixed-width text read as ISO-8859-1, one byte per character. Only
		// the input XML is UTF-8.
		List<String> righe = Files.readAllLines(dir.resolve("DTF17.dgn"), StandardCharsets.ISO_8859_1);
		// Header: 0U, supply code DTF17, supplier type 01.
		assertTrue(righe.get(0).startsWith("0UDTF1701"), righe.get(0));
		return righe;
	}

	private static List<String> errori(List<String> righe) {
		return righe.stream().filter(l -> l.startsWith("1")).collect(Collectors.toList());
	}

	private String dcm() throws Throwable {
		return Files.readString(dir.resolve("DTF17.dcm"), StandardCharsets.UTF_8);
	}

	@Test
	void fornituraCorrettaSenzaDiagnostici() throws Throwable {
		// Replacing a value with itself runs the accepted supply unchanged.
		List<String> righe = dgn("<Imposta>50.00<", "<Imposta>50.00<");
		assertEquals(List.of(), errori(righe));
		// chiusura: 2 fatture, nessuna scartata, date minima e massima delle fatture emesse
		String chiusura = righe.get(righe.size() - 1);
		// Closing record counts 2 invoices and 0 rejected, then after DTE the smallest and largest
		// issue dates: 20170315 and 20170502.
		assertTrue(chiusura.startsWith("9     0     2     0") && chiusura.contains(" DTE2017031520170502"), chiusura);
		assertTrue(dcm().contains("<Numero>12<") && dcm().contains("<Numero>13<"), dcm());
	}

	@Test
	void impostaDiversaDaImponibilePerAliquotaScartaLaFattura() throws Throwable {
		// 50.00 must appear only in the second invoice. A further match would change the first
		// invoice too, and there would be more than one error.
		List<String> righe = dgn("<Imposta>50.00<", "<Imposta>80.00<");
		List<String> errori = errori(righe);
		assertEquals(1, errori.size(), errori.toString());
		// cedente 01234560017, livello 16, codice 1018, campo AA002005 (seconda fattura, imposta) del
		// modulo 1; dichiarato 80, occorrenze 1|2|1, numero 13, data, controparte
		assertTrue(errori.get(0).startsWith("101234560017     161018AA0020050000000180    1|2|1         13"),
				errori.get(0));
		// The issue date of the rejected invoice is written as 2017-05-02, followed directly by
		// the counterpart code.
		assertTrue(errori.get(0).contains("2017-05-0209876540015"), errori.get(0));
		// Closing record: still 2 invoices counted, now 1 rejected.
		assertTrue(righe.get(righe.size() - 1).startsWith("9     0     2     1"), righe.get(righe.size() - 1));
		// la fattura scartata non passa nel .dcm
		assertTrue(dcm().contains("<Numero>12<") && !dcm().contains("<Numero>13<"), dcm());
	}
}
