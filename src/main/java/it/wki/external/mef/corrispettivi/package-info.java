/**
 * Default XML namespace for package elements that declare none themselves.
 */
@XmlSchema(namespace = "http://www.w3.org/2000/09/xmldsig#")
package it.wki.external.mef.corrispettivi;

import javax.xml.bind.annotation.XmlSchema;
