package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * sdiade from the Carrier's start. The hub's address and the client certificate are hidden
 * (BPCrypt) and not available here, so SEND and QUERY end at their failure; TRANSLATE reads an
 * outcome file already received, without the hub, into the PJ result.
 */
class SdiadeCommandTest {

	@TempDir
	Path dir;

	private String run(String action, Path file) throws Exception {
		// Every run writes the PJ result to the same esito.pj, replacing what the previous run
		// left there.
		return CarrierRun.of(dir, "<sdiade><action>" + action + "</action><environment>TEST</environment>"
				+ "<pj-result>" + dir.resolve("esito.pj") + "</pj-result><elements><element><id-bpoint>B1</id-bpoint>"
				+ "<nome-file>" + file + "</nome-file><tipo-file>DF</tipo-file><id-file-hub>123</id-file-hub>"
				+ "</element></elements></sdiade>").start();
	}

	@Test
	void translateWritesTheOutcomeAndSendNeedsTheHiddenAddress() throws Exception {
		Path esito = dir.resolve("esito.xml");
		Files.write(esito, ("<e:EsitoFile xmlns:e=\"http://ivaservizi.telrelio.gov.it/docs/xsd/file/v2.0\">"
				+ "<TipoFile>DF</TipoFile><Esito>ES03</Esito><DataOraRicezione>2024-03-01T10:15:00</DataOraRicezione>"
				+ "<ListaErrori><Errore><Codice>00400</Codice><Descrizione>Partita IVA non valida</Descrizione></Errore>"
				+ "</ListaErrori><MessageID>777</MessageID></e:EsitoFile>").getBytes(StandardCharsets.UTF_8));
		String out = run("TRANSLATE", esito);
		assertTrue(out.contains("<code>200</code>"), out);
		// Each element opens a 7100 group and each error a 7110 group. 2024-03-01T10:15:00 becomes
		// 20240301101500, and the file ends with a newline.
		assertEquals(String.join("\n", "7000\tSDIRESULT", "7001\tsogeisdi01", "7100\t", "0003\t123", "0001\tOK", "0101\t",
				"0004\t" + esito, "0007\tES03", "0008\tDF", "0009\t20240301101500", "7110\t", "0012\t00400",
				"0013\tPartita IVA non valida", "0014\t777", ""),
				new String(Files.readAllBytes(dir.resolve("esito.pj")), StandardCharsets.UTF_8));

		// a file that is no outcome is not translated
		Files.write(esito, "non e' un esito".getBytes(StandardCharsets.UTF_8));
		assertTrue(run("TRANSLATE", esito).contains("<code>500</code>"));

		out = run("SEND", esito);
		// SEND fails for want of the hidden values, the same as QUERY.
		assertTrue(out.contains("<code>500</code>") && out.contains("Valori cifrati non disponibili"), out);
		// SEND still rewrites the result, which then holds only the two heading lines and no
		// element.
		assertEquals("7000\tSDIRESULT\n7001\tsogeisdi01\n",
				new String(Files.readAllBytes(dir.resolve("esito.pj")), StandardCharsets.UTF_8));
	}
}
