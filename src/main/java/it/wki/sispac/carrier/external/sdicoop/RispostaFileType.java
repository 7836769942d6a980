/*
 * JAXB bean returned by trasmetti, holding an identifier and an error text, both optional.
 */
package it.wki.sispac.carrier.external.sdicoop;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Risposta alla trasmissione: l'identificativo assegnato al file o l'errore.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RispostaFileType", propOrder = {
    "idFile",
    "errore"
})
public class RispostaFileType {

    // Has the same element name and BigInteger type as EsitoType.idFile, so a value read here can
    // be passed to EsitoType.setIDFile for a later esito call. It is null when the response
    // carries none.
    @XmlElement(name = "IdentificativoSdI")
    protected BigInteger idFile;
    @XmlElement(name = "Errore")
    protected String errore;

    public BigInteger getIDFile() {
        return idFile;
    }

    public void setIDFile(BigInteger value) {
        this.idFile = value;
    }

    public String getErrore() {
        return errore;
    }

    public void setErrore(String value) {
        this.errore = value;
    }

}
