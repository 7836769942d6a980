/*
 * These tests use a cvc-complex-type message and a cvc-attribute message from the schema
 * validator. The static helper must return the quoted values in the order they appear. The
 * constructor must derive the error type, a numeric code and the field name.
 */
package it.zallavo.entrate.talvalix.xml.reader.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The main splits a fixed schema-validator message into its quoted values; the constructor turns
 * such a message into error type, code and field name.
 */
class ScoValidationElementToXmlTest {

	static final String COMPLEX = "cvc-complex-type.2.4.a: Invalid content was found starting with element 'ir:SoggettiDiversiDaPF'. One of '{\"urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1\":CodiceRegione}' is expected.";

	@Test
	void mainRunsAndMessageGivesCodeAndField() throws Exception {
		// main is only required not to throw.
		ScoValidationElementToXml.main(new String[0]);
		assertEquals(List.of("ir:SoggettiDiversiDaPF",
				"{\"urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1\":CodiceRegione}"),
				ScoValidationElementToXml._getCodesForMessage(COMPLEX));
		// The first two constructor arguments are not checked by any assertion.
		ScoValidationElementToXml e = new ScoValidationElementToXml(3, 7, COMPLEX);
		assertEquals("cvc-complex-type.2.4.a", e.getErrorType());
		assertEquals("1016", e.getCode());
		assertEquals("ir:SoggettiDiversiDaPF", e.getNomecampo());
	}

	@Test
	void attributeErrorNamesElementAtAttribute() throws Exception {
		// In an attribute error the field name joins the element and the attribute with "@", so
		// the example gives "ir:Modulo@tipo".
		ScoValidationElementToXml e = new ScoValidationElementToXml(1, 1,
				"cvc-attribute.3: The value 'x' of attribute 'tipo' on element 'ir:Modulo' is not valid with respect to its type, 'Tipo'.");
		assertEquals("1012", e.getCode());
		assertEquals("ir:Modulo@tipo", e.getNomecampo());
	}
}
