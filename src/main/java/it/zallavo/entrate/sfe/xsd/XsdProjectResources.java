/*
 * Resolves an XSD path to a classpath URL through this class.
 */
package it.zallavo.entrate.sfe.xsd;

import java.net.URL;

public class XsdProjectResources {

	public static URL getResource(String xsdLocation) {
		return XsdProjectResources.class.getResource(xsdLocation);
	}
}
