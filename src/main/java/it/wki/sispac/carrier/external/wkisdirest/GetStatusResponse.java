package it.wki.sispac.carrier.external.wkisdirest;


/**
 * Stato dell'EULA di una licenza: se validata, e le partite iva manlevate.
 */
public class GetStatusResponse {

    /**
     * This is boxed, so it stays null when not set. Compare it with Boolean.TRUE.equals rather
     * than unboxing it.
     */
    protected Boolean validata;
    protected GetStatusResponseManlevate[] pIvaManlevate;

    public Boolean getValidata() {
        return validata;
    }

    public void setValidata(Boolean value) {
        this.validata = value;
    }

    public GetStatusResponseManlevate[] getPIvaManlevate() {
        return pIvaManlevate;
    }

    public void setPIvaManlevate(GetStatusResponseManlevate[] value) {
        this.pIvaManlevate = value;
    }
}
