/**
 * Sets the XML namespace used for the schema types declared in this package.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0")
package it.wki.sispac.carrier.external.sdicoop;
