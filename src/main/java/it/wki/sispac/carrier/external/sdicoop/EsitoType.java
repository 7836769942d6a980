/*
 * JAXB request bean holding one identifier. By field access it is bound to the element
 * IdentificativoSdI and is sent as the body of the esito operation of SdITrasmissioneFile.
 */
package it.wki.sispac.carrier.external.sdicoop;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Richiesta dell'esito del file con l'identificativo dato.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EsitoType", propOrder = {
    "idFile"
})
public class EsitoType {

    // BigInteger maps an unbounded XML integer. Required only marks the element as mandatory in
    // the binding; the setter still accepts null.
    @XmlElement(name = "IdentificativoSdI", required = true)
    protected BigInteger idFile;

    public BigInteger getIDFile() {
        return idFile;
    }

    public void setIDFile(BigInteger value) {
        this.idFile = value;
    }

}
