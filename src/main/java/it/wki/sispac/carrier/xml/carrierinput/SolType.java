package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Invio dei cedolini nella bolla zip: il server ftp a cui si spedisce; oppure, con endpoint,
 * il servizio web che li registra, con l'operatore (account) e la sede (location).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SolType", propOrder = { "ftp", "endpoint", "account", "location" })
public class SolType {

    // Without @XmlElement, element names match the field names. All four are optional and follow
    // this sequence; nothing here requires either ftp or endpoint to be set.
    protected FtpType ftp;
    protected EndPointType endpoint;
    protected String account;
    protected String location;

    public FtpType getFtp() {
        return ftp;
    }

    public void setFtp(FtpType value) {
        this.ftp = value;
    }

    public EndPointType getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(EndPointType value) {
        this.endpoint = value;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String value) {
        this.account = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }
}
