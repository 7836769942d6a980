/**
 * SdI messages of the electronic invoice (here the NotificaEsito sent back by the buyer): the root
 * is namespace-qualified, the child elements are unqualified.
 */
@XmlSchema(namespace = "http://www.fatturapa.gov.it/sdi/messaggi/v1.0")
package it.wki.external.xml.fattele.message;

import javax.xml.bind.annotation.XmlSchema;
