/**
 * SdI messages of the VAT communications (here the EsitoFile, the outcome of a transmitted file):
 * the root is namespace-qualified, the child elements are unqualified.
 */
@XmlSchema(namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/file/v2.0")
package it.wki.external.xml.sdiciva.message;

import javax.xml.bind.annotation.XmlSchema;
