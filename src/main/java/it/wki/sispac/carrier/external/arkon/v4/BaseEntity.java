package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.ClasseDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.Operatore;
import it.wki.sispac.carrier.external.arkon.v4r2.Persona;
import it.wki.sispac.carrier.external.arkon.v4r2.StatusDoc;
import it.wki.sispac.carrier.external.arkon.v4r2.Studio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for baseEntity complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "baseEntity")
@XmlSeeAlso({ ClasseDocumento.class, Persona.class, StatusDoc.class, Studio.class, Anagrafica.class,
        InfoTerzi.class, Operatore.class })
public class BaseEntity {

}
