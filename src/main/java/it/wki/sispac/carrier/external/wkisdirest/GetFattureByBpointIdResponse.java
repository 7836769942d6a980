package it.wki.sispac.carrier.external.wkisdirest;


/**
 * File che l'hub ha ricevuto per un identificativo di fattura del prodotto.
 */
public class GetFattureByBpointIdResponse {

    /**
     * Each entry gives the name of one received file and when it arrived.
     */
    protected GetFattureByBpointIdResponseList[] pLista;

    public GetFattureByBpointIdResponseList[] getpLista() {
        return pLista;
    }

    public void setPLista(GetFattureByBpointIdResponseList[] value) {
        this.pLista = value;
    }
}
