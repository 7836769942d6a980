/**
 * Default XML namespace for package elements that declare none themselves.
 */
@XmlSchema(namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v1.2")
package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlSchema;
