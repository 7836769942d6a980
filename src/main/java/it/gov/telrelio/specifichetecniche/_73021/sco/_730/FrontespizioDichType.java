/*
 * Extends Frontespizio730Type with one optional representative element, which is marshalled after
 * the inherited elements.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_Dich_Type", propOrder = {
    "rappresentante"
})
@XmlSeeAlso({
    // Registers this nested subclass, so a JAXB context built from this class also knows it and
    // can bind it where this type is expected.
    DichiarazioneDichType.Frontespizio.class
})
public class FrontespizioDichType
    extends Frontespizio730Type
{

    @XmlElement(name = "Rappresentante")
    protected RappresentanteType rappresentante;

    public RappresentanteType getRappresentante() {
        return rappresentante;
    }

    public void setRappresentante(RappresentanteType value) {
        this.rappresentante = value;
    }

}
