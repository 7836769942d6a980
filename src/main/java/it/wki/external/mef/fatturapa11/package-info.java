/**
 * FatturaPA 1.1 invoice (FatturaElettronica): only the root is namespace-qualified, the child
 * elements are unqualified, as in the schema.
 */
@XmlSchema(namespace = "http://www.fatturapa.gov.it/sdi/fatturapa/v1.1")
package it.wki.external.mef.fatturapa11;

import javax.xml.bind.annotation.XmlSchema;
