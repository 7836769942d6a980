package it.zallavo.entrate.sfe.xmlconverter.caller2013;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The sfe 2013 IRAP run converts through IRA13ConverterModel (found by ConverterFactory from the
 * supply type IRA13). It reads the fixed file C://IRAP//xml//prova_1302785961468.xml, on Linux a
 * path under the working directory, so the main runs in a JVM of its own started in a temporary
 * directory holding the supply. It prints the identifier of each declaration converted and
 * "non valida: id" for one the schema refuses.
 */
class MainConverterTest {

	@TempDir
	Path dir;

	@Test
	void validDeclarationConvertedBadTaxCodeReported() throws Exception {
		// MainConverter reads this fixed path; forward slashes make C:, IRAP and xml nested
		// directories under dir on Linux.
		Path xml = dir.resolve("C:/IRAP/xml/prova_1302785961468.xml");
		Files.createDirectories(xml.getParent());
		// the refused declaration is the root's last child (no text node after it)
		Files.write(xml, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<ir:Fornitura xmlns:ir=\"urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v3\">\n"
				+ " <ir:Intestazione><ir:CodiceFornitura>IRA13</ir:CodiceFornitura><ir:TipoFornitore>01</ir:TipoFornitore>"
				+ "<ir:CodiceFiscaleFornitore>RSSMRA80A01H501U</ir:CodiceFiscaleFornitore></ir:Intestazione>\n"
				+ " <ir:Dichiarazione identificativo=\"00001\"><ir:Frontespizio><ir:CodiceFiscale>RSSMRA80A01H501U</ir:CodiceFiscale>"
				+ "</ir:Frontespizio><ir:DatiContabili><ir:QuadroIQ><ir:PrimoModulo><ir:IQ1>15000</ir:IQ1></ir:PrimoModulo>"
				+ "</ir:QuadroIQ></ir:DatiContabili></ir:Dichiarazione>\n"
				+ " <ir:Dichiarazione identificativo=\"00002\"><ir:Frontespizio><ir:CodiceFiscale>rossi</ir:CodiceFiscale>"
				+ "</ir:Frontespizio></ir:Dichiarazione></ir:Fornitura>").getBytes(StandardCharsets.UTF_8));
		Path log = dir.resolve("out.log");
		// New JVM so that its working directory, and with it the fixed path, is the temporary
		// directory.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), MainConverter.class.getName()).directory(dir.toFile())
				.redirectErrorStream(true).redirectOutput(log.toFile()).start();
		// Fails only if the run exceeds 60 seconds; the exit code is not checked.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		String out = new String(Files.readAllBytes(log), StandardCharsets.UTF_8);
		// Newlines on both sides match the identifier as a whole printed line.
		assertTrue(out.contains("\n00001\n"), out);
		// Declaration 00002, with tax code rossi, is reported as invalid instead of stopping the
		// run.
		assertTrue(out.contains("non valida: 00002"), out);
		// A refused declaration must not surface as any exception anywhere in the log.
		assertFalse(out.contains("Exception"), out);
	}
}
