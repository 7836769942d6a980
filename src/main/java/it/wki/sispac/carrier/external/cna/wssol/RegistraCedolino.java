/*
 * Request body for the sendDocWSced operation of WebServiceBpointSoap, sent bare as the single
 * parameters part. It bundles a CedolinoWS, an ArrayOfCentroCostoWS, a DittaWS and a FilialeWS
 * with two Boolean flags and a ticket string. With FIELD access the field names decide the element
 * names, so renaming a field changes the XML sent.
 */
package it.wki.sispac.carrier.external.cna.wssol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistraCedolino")
public class RegistraCedolino {

    protected CedolinoWS cedolinoWS;
    protected ArrayOfCentroCostoWS centricostoWS;
    protected DittaWS dittaWS;
    protected FilialeWS filialeWS;
    /**
     * Boolean wrappers, not boolean, so a flag that is never set stays null and isPubblica or
     * isStoricizza return null; unboxing that to boolean throws NullPointerException.
     */
    protected Boolean pubblica;
    protected Boolean storicizza;
    /**
     * Plain string copied into the request as is; ResultWS, which getTicket returns, has a ticket
     * field of the same type.
     */
    protected String ticket;

    public CedolinoWS getCedolinoWS() {
        return cedolinoWS;
    }

    public void setCedolinoWS(CedolinoWS value) {
        this.cedolinoWS = value;
    }

    public ArrayOfCentroCostoWS getCentricostoWS() {
        return centricostoWS;
    }

    public void setCentricostoWS(ArrayOfCentroCostoWS value) {
        this.centricostoWS = value;
    }

    public DittaWS getDittaWS() {
        return dittaWS;
    }

    public void setDittaWS(DittaWS value) {
        this.dittaWS = value;
    }

    public FilialeWS getFilialeWS() {
        return filialeWS;
    }

    public void setFilialeWS(FilialeWS value) {
        this.filialeWS = value;
    }

    public Boolean isPubblica() {
        return pubblica;
    }

    public void setPubblica(Boolean value) {
        this.pubblica = value;
    }

    public Boolean isStoricizza() {
        return storicizza;
    }

    public void setStoricizza(Boolean value) {
        this.storicizza = value;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String value) {
        this.ticket = value;
    }
}
