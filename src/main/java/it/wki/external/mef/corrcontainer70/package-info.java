/**
 * Sets the XML Signature namespace as this package's default, which explicit namespaces on its
 * classes and elements override.
 */
@XmlSchema(namespace = "http://www.w3.org/2000/09/xmldsig#")
package it.wki.external.mef.corrcontainer70;

import javax.xml.bind.annotation.XmlSchema;
