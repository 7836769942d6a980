/*
 * Empty base binding. @XmlSeeAlso lists its three subclasses, so JAXB binds ElementoSingoloType,
 * ElementoFileType and ElementoIntervalloType whenever this class is bound.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "elementoType")
@XmlSeeAlso( { ElementoSingoloType.class, ElementoFileType.class, ElementoIntervalloType.class })
public class ElementoType {

}
