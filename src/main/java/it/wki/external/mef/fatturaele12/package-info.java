/**
 * FatturaPA 1.2 invoice (FatturaElettronica): only the root is namespace-qualified, the child
 * elements are unqualified, as in the schema.
 */
@XmlSchema(namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v1.2")
package it.wki.external.mef.fatturaele12;

import javax.xml.bind.annotation.XmlSchema;
