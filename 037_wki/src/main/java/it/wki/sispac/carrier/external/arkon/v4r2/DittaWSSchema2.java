package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java per DittaWS complex type (namespace arkws/1/0/0, hence the Schema2 name): the outcome
 * fields of RispostaWS; no caller reads further fields of it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DittaWS", namespace = "http://arkm.wki.it/arkws/1/0/0/")
public class DittaWSSchema2 extends RispostaWSSchema2 {

}
