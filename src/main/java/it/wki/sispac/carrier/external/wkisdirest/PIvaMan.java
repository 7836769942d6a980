/*
 * Element of the pIvaMan list in DatiEula: a partitaIva string and a ragioneSociale string, both
 * kept and returned unchanged.
 */
package it.wki.sispac.carrier.external.wkisdirest;


public class PIvaMan {

    protected String partitaIva;
    protected String ragioneSociale;

    public String getPartitaIva() {
        return partitaIva;
    }

    public void setPartitaIva(String value) {
        this.partitaIva = value;
    }

    public String getRagioneSociale() {
        return ragioneSociale;
    }

    public void setRagioneSociale(String value) {
        this.ragioneSociale = value;
    }
}
