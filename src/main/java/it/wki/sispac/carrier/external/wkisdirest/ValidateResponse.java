/*
 * Holds a partitaIva and a details array of strings; the getter returns the array field itself, so
 * callers share it with the response.
 */
package it.wki.sispac.carrier.external.wkisdirest;


/**
 * Esito della validazione di una partita iva dell'EULA firmata.
 */
public class ValidateResponse {

    protected String partitaIva;
    protected String[] details;

    public String getPartitaIva() {
        return partitaIva;
    }

    public void setPartitaIva(String value) {
        this.partitaIva = value;
    }

    public String[] getDetails() {
        return details;
    }

    public void setDetails(String[] value) {
        this.details = value;
    }
}
