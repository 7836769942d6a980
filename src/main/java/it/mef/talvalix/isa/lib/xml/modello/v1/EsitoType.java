/*
 * JAXB binding that adds an optional tipoReddito attribute to ModelsType. It is held as a
 * BigInteger and is null when the XML leaves it out.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "esitoType")
public class EsitoType
        extends ModelsType {

    @XmlAttribute(name = "tipoReddito")
    protected BigInteger tipoReddito;

    public BigInteger getTipoReddito() {
        return tipoReddito;
    }

    public void setTipoReddito(BigInteger value) {
        this.tipoReddito = value;
    }

}
