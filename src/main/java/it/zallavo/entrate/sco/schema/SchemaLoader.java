/*
 * Opens the XSD schema resource named by the given type, resolved relative to this class.
 */
package it.zallavo.entrate.sco.schema;

import java.io.InputStream;

public class SchemaLoader {
	
	public InputStream load(String tipo) {
		return SchemaLoader.class.getResourceAsStream(tipo+".xsd");
	}

}
