/*
 * One element of the pLista array in GetFattureByBpointIdResponse: a file name and the date it was
 * received, both stored and returned unchanged.
 */
package it.wki.sispac.carrier.external.wkisdirest;

import java.util.Date;

public class GetFattureByBpointIdResponseList {

    protected String nomeFile;
    protected Date ricevutaIl;

    public String getNomeFile() {
        return nomeFile;
    }

    public void setNomeFile(String value) {
        this.nomeFile = value;
    }

    public Date getRicevutaIl() {
        return ricevutaIl;
    }

    public void setRicevutaIl(Date value) {
        this.ricevutaIl = value;
    }
}
