/**
 * Declares the XML schema namespace JAXB assigns to this package's mapped types.
 */
@XmlSchema(namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v2.0")
package it.wki.external.mef.fatturab2b2;

import javax.xml.bind.annotation.XmlSchema;
