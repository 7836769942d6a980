/*
 * Single element of the pIvaManlevate array in GetStatusResponse, holding one partitaIva string.
 */
package it.wki.sispac.carrier.external.wkisdirest;


public class GetStatusResponseManlevate {

    protected String partitaIva;

    public String getPartitaIva() {
        return partitaIva;
    }

    public void setPartitaIva(String value) {
        this.partitaIva = value;
    }
}
