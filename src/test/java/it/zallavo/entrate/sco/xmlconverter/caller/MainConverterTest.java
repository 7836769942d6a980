/*
 * Copies a classpath supply to the fixed input path that MainConverter.main reads, runs main with
 * System.out captured, then removes the file and the directories made for it. The first test also
 * converts the same declaration straight from its DOM node through the IRA11 converter to check
 * single map entries. The second expects a declaration with a bad tax code to be reported by its
 * identifier, with no exception.
 */
package it.zallavo.entrate.sco.xmlconverter.caller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

import it.zallavo.entrate.sco.xmlconverter.util.ScoNamespaceContex;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

/**
 * The 2011 converter reads the fixed file C://IRAP//xml/prova_1302785961468.xml, on Linux a path
 * relative to the working directory: the test puts its supply there and removes it afterwards.
 */
class MainConverterTest {

	private static final File DIR = new File("C:/IRAP/xml");
	private static final File INPUT = new File(DIR, "prova_1302785961468.xml");

	private String run(String resource) throws Exception {
		// mkdirs creates every missing level, which is why the cleanup below removes the chain
		// level by level.
		DIR.mkdirs();
		try (InputStream in = getClass().getResourceAsStream(resource)) {
			// REPLACE_EXISTING lets a file left by an interrupted run be overwritten.
			Files.copy(in, INPUT.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			MainConverter.main(new String[0]);
		} finally {
			System.setOut(old);
			// Deletion goes from the file upward; File.delete removes only empty directories, so
			// any level holding other content is kept.
			INPUT.delete();
			DIR.delete();
			DIR.getParentFile().delete();
			DIR.getParentFile().getParentFile().delete();
		}
		return out.toString("UTF-8");
	}

	@Test
	void validDeclarationIsConverted() throws Exception {
		String text = run("/g6a/irap2011.xml");
		// An identifier at the start of a line marks the declaration as converted.
		assertTrue(text.contains("\n00001"), text);
		assertFalse(text.contains("non valida"), text);
		assertFalse(text.contains("Exception"), text);

		// Reads the same resource again and converts it without main, so single keys of the map
		// can be checked.
		Node dich = XpathReaderFactory.getXMLReader(getClass().getResourceAsStream("/g6a/irap2011.xml"), new ScoNamespaceContex())
				.getNode("//ir:DichiarazioneIRAP");
		Map<String, String> map = ConverterFactory.getInstance("IRA11").getDichiarazioneMapFromNodeWithValidation(dich);
		assertEquals("RSSMRA80A01H501U", map.get("#B002"));
		assertEquals("00001", map.get("#B006"));
		assertEquals("15000", map.get("IQ00100100000001"));
		assertEquals("500", map.get("IR03500200000001"));
	}

	@Test
	void badTaxCodeInLastDeclarationIsReported() throws Exception {
		// one-line supply: the wrong declaration is the root's last child
		String text = run("/g6a/irap2011_errata.xml");
		assertTrue(text.contains("non valida: 00002"), text);
		assertFalse(text.contains("Exception"), text);
	}
}
