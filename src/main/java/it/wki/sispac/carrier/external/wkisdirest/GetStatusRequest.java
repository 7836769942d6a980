/*
 * Request carrying the prodotto and licenza strings, stored and returned exactly as given with no
 * checks.
 */
package it.wki.sispac.carrier.external.wkisdirest;


public class GetStatusRequest {

    protected String prodotto;
    protected String licenza;

    public String getProdotto() {
        return prodotto;
    }

    public void setProdotto(String value) {
        this.prodotto = value;
    }

    public String getLicenza() {
        return licenza;
    }

    public void setLicenza(String value) {
        this.licenza = value;
    }
}
