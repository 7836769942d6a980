package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java per Studio complex type, a registry entity; no caller reads fields of its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Studio")
public class Studio extends BaseEntity {

}
