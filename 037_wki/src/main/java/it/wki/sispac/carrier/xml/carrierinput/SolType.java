package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Invio dei cedolini nella bolla zip: il server ftp a cui si spedisce.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SolType", propOrder = { "ftp" })
public class SolType {

    @XmlElement(required = true)
    protected FtpType ftp;

    public FtpType getFtp() {
        return ftp;
    }

    public void setFtp(FtpType value) {
        this.ftp = value;
    }
}
