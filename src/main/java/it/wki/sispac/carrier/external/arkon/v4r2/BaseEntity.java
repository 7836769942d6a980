/*
 * Empty JAXB-bound root type whose only role is to pull the listed classes into any JAXB context
 * built from it.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per baseEntity complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "baseEntity")
@XmlSeeAlso({
    // Listing a class here lets JAXB bind it even when only this type is registered; drop one and
    // it becomes unknown to that context.
    ClasseDocumento.class,
    Persona.class,
    StatusDoc.class,
    Studio.class,
    Anagrafica.class,
    InfoTerzi.class,
    Operatore.class
})
public class BaseEntity {


}
