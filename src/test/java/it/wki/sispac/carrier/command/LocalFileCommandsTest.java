/*
 * Each test writes its input under the temporary directory and runs CarrierRun with a single XML
 * command. It then checks the files the command produced or rewrote and, where asserted, the code
 * in the run's output. One test chains failed and successful runs on the same source to show that
 * the failures leave it usable.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The commands that work on local files, run from the Carrier's start on an input file.
 */
class LocalFileCommandsTest {

	@TempDir
	Path dir;

	@Test
	void compressedFileExtractsZip() throws Exception {
		Path zip = dir.resolve("a.zip");
		// A zip with one entry, hello.txt, holding "ciao".
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip.toFile()))) {
			z.putNextEntry(new ZipEntry("hello.txt"));
			z.write("ciao".getBytes(StandardCharsets.UTF_8));
		}
		CarrierRun run = CarrierRun.of(dir, "<compressed-file format=\"zip\"><extract><source>" + zip
				+ "</source><destination>" + dir.resolve("out") + "</destination></extract></compressed-file>");
		run.start();
		// The destination directory out does not exist beforehand, so the extraction has to create
		// it.
		assertEquals("ciao", new String(Files.readAllBytes(dir.resolve("out/hello.txt")), StandardCharsets.UTF_8));
		assertTrue(run.output().contains("<code>200</code>"), run.output());
	}

	@Test
	void compressedFileExtractFailureReleasesSourceLock() throws Exception {
		Path zip = dir.resolve("a.zip");
		String extract = "<extract><source>" + zip + "</source><destination>" + dir.resolve("out")
				+ "</destination></extract></compressed-file>";
		// The zip does not exist yet, so the first run reports 500.
		CarrierRun missing = CarrierRun.of(dir, "<compressed-file format=\"zip\">" + extract);
		assertTrue(missing.start().contains("<code>500</code>"), missing.output());
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip.toFile()))) {
			z.putNextEntry(new ZipEntry("hello.txt"));
			z.write("ciao".getBytes(StandardCharsets.UTF_8));
		}
		// Declaring gzip for a zip file fails, and the run's output names GZIP.
		CarrierRun gzip = CarrierRun.of(dir, "<compressed-file format=\"gzip\">" + extract);
		assertTrue(gzip.start().contains("GZIP"), gzip.output());
		// After the two failures the same source opens and extracts normally, which shows neither
		// failure kept it locked.
		CarrierRun again = CarrierRun.of(dir, "<compressed-file format=\"zip\">" + extract);
		assertTrue(again.start().contains("<code>200</code>"), again.output());
		assertEquals("ciao", new String(Files.readAllBytes(dir.resolve("out/hello.txt")), StandardCharsets.UTF_8));
	}

	@Test
	void encodingConversionRewritesFile() throws Exception {
		Path f = dir.resolve("t.txt");
		// In ISO-8859-1 the accented letter is one byte, while in UTF-8 it is two, so the byte
		// comparison below shows that a real re-encoding took place.
		Files.write(f, "citt\u00e0".getBytes(StandardCharsets.ISO_8859_1));
		CarrierRun run = CarrierRun.of(dir, "<encoding-conv-command><file>" + f
				+ "</file><source-encoding>ISO-8859-1</source-encoding><target-encoding>UTF-8</target-encoding></encoding-conv-command>");
		run.start();
		assertArrayEquals("citt\u00e0".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(f));
	}

	@Test
	void xmlStylesheetReplacesProcessingInstruction() throws Exception {
		Path f = dir.resolve("d.xml");
		// The file starts with an xml-stylesheet processing instruction that points at old.xsl.
		Files.write(f, "<?xml version=\"1.0\"?><?xml-stylesheet type=\"text/xsl\" href=\"old.xsl\"?><a/>".getBytes(StandardCharsets.UTF_8));
		CarrierRun run = CarrierRun.of(dir, "<xml-stylesheet><file-xml>" + f + "</file-xml><file-xsl>new.xsl</file-xsl></xml-stylesheet>");
		run.start();
		String out = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
		// The new href must be present and the old name gone, so the instruction is replaced
		// rather than added.
		assertTrue(out.contains("href=\"new.xsl\"") && !out.contains("old.xsl"), out);
	}

	@Test
	void xmlExtractAttachmentsWritesDecodedFiles() throws Exception {
		Path f = dir.resolve("fattura.xml");
		// NomeAttachment gives the output file name, and the Base64 text in Attachment becomes
		// that file's content; the root carries a namespace prefix.
		Files.write(f, ("<p:FatturaElettronica xmlns:p=\"urn:x\"><Body><Allegati><NomeAttachment>nota.txt</NomeAttachment>"
				+ "<Attachment>Y2lhbw==</Attachment></Allegati></Body></p:FatturaElettronica>").getBytes(StandardCharsets.UTF_8));
		CarrierRun run = CarrierRun.of(dir, "<xml-extract-attachments><xml-file>" + f + "</xml-file><destination>"
				+ dir.resolve("att") + "</destination></xml-extract-attachments>");
		run.start();
		assertEquals("ciao", new String(Files.readAllBytes(dir.resolve("att/nota.txt")), StandardCharsets.UTF_8));
	}

	@Test
	void xmlExtractAttachmentsMissingFileIs404() throws Exception {
		// The XML file does not exist, and the run reports 404.
		CarrierRun run = CarrierRun.of(dir, "<xml-extract-attachments><xml-file>" + dir.resolve("none.xml")
				+ "</xml-file><destination>" + dir + "</destination></xml-extract-attachments>");
		assertTrue(run.start().contains("<code>404</code>"), run.output());
	}
}
