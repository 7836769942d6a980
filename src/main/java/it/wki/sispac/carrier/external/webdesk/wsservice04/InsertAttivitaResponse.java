package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "InsertAttivitaResponse", namespace = "http://wki.weboffice.eu/services/04")
public class InsertAttivitaResponse {


}
