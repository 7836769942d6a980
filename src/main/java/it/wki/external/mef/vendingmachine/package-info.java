/**
 * Makes the XML digital-signature namespace this package's default for JAXB mappings.
 */
@XmlSchema(namespace = "http://www.w3.org/2000/09/xmldsig#")
package it.wki.external.mef.vendingmachine;

import javax.xml.bind.annotation.XmlSchema;
