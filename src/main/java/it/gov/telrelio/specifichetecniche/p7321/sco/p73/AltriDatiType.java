/*
 * Declares the Altri_Dati_Type XML type with no content of its own; @XmlSeeAlso adds
 * PrimoModuloPLType.Prospetto.AltriDati to any JAXB context built from this class.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Dati_Type")
@XmlSeeAlso({
    PrimoModuloPLType.Prospetto.AltriDati.class
})
public class AltriDatiType {

}
