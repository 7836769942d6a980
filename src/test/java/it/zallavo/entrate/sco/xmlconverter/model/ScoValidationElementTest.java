/*
 * Checks how ScoValidationElement turns schema-validation messages into an error type, a field
 * name and Italian text. It does this three ways: through its main, through the constructor on a
 * raw message, and through ScoValidator validating a fragment against a test schema.
 */
package it.zallavo.entrate.sco.xmlconverter.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.xmlconverter.util.ScoValidator;

class ScoValidationElementTest {

	@Test
	void mainPrintsTheMessageFromTheScoBundle() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			ScoValidationElement.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertTrue(out.toString("UTF-8").startsWith(
				"Contenuto non valido nell'elemento ir:SoggettiDiversiDaPF: era atteso CodiceRegione"));
	}

	@Test
	void attributeErrorNamesElementAtAttribute() throws Exception {
		// The test expects the part before the colon to become the error type, and the element and
		// attribute named in the message to be joined as element@attribute.
		ScoValidationElement e = new ScoValidationElement(3, 7,
				"cvc-attribute.3: The value 'x' of attribute 'tipo' on element 'ir:Modulo' is not valid with respect to its type, 'Tipo'.");
		assertEquals("cvc-attribute.3", e.getErrorType());
		assertEquals("ir:Modulo@tipo", e.getNomecampo());
		assertEquals("Il valore x dell'attributo tipo dell'elemento ir:Modulo non e' valido per il tipo Tipo", e.getMessage());
	}

	@Test
	void schemaValidationFlagsMissingElementWithItsCode() throws Exception {
		ScoValidator validator = new ScoValidator("/g6a/dichiarazione.xsd");
		// With Importo alone, Dichiarazione is expected to be incomplete. Exactly one error comes
		// back, carrying the identifier passed as the second argument.
		List<ScoValidationElement> errori = validator.validate(
				"<d:Dichiarazione xmlns:d=\"urn:g6a:test\"><d:Importo>12</d:Importo></d:Dichiarazione>", "00001");
		assertEquals(1, errori.size());
		ScoValidationElement e = errori.get(0);
		assertEquals("cvc-complex-type.2.4.b", e.getErrorType());
		assertEquals("00001", e.getId());
		assertTrue(e.getMessage().startsWith("Il contenuto dell'elemento d:Dichiarazione non e' completo"), e.getMessage());
	}
}
