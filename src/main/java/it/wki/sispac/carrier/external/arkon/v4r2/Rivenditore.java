package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java per Rivenditore complex type, a registry entity; no caller reads fields of its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rivenditore")
public class Rivenditore extends BaseEntity {

}
