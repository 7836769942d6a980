/**
 * FatturaPA 1.0 invoice (FatturaElettronica): only the root is namespace-qualified, the child
 * elements are unqualified, as in the schema.
 */
@XmlSchema(namespace = "http://www.fatturapa.gov.it/sdi/fatturapa/v1.0")
package it.wki.external.mef.fatturapa;

import javax.xml.bind.annotation.XmlSchema;
