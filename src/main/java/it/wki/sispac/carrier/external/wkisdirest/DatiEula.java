/*
 * Plain data holder for strings plus a list of PIvaMan entries; every value is filled through a
 * setter and read back through a getter, and no method checks or transforms anything.
 */
package it.wki.sispac.carrier.external.wkisdirest;

import java.util.ArrayList;
import java.util.List;

/**
 * Dati del sottoscrittore per la richiesta dell'EULA, con le partite iva manlevate.
 */
public class DatiEula {

    protected String prodotto;
    protected String licenza;
    protected String codiceFiscale;
    protected String cognome;
    protected String nome;
    protected String domicilio;
    protected String email;
    protected String partitaIva;
    /**
     * Stays null until getPIvaMan is first called or the protected field is assigned directly.
     */
    protected List<PIvaMan> pIvaMan;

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

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getCognome() {
        return cognome;
    }

    public void setCognome(String value) {
        this.cognome = value;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public String getDomicilio() {
        return domicilio;
    }

    public void setDomicilio(String value) {
        this.domicilio = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getPartitaIva() {
        return partitaIva;
    }

    public void setPartitaIva(String value) {
        this.partitaIva = value;
    }

    /**
     * Creates an empty ArrayList on the first call and then returns that same live list, so
     * callers add entries to it directly. There is no setter, and the result is never null even if
     * the field was left unset.
     */
    public List<PIvaMan> getPIvaMan() {
        if (pIvaMan == null) {
            pIvaMan = new ArrayList<PIvaMan>();
        }
        return this.pIvaMan;
    }
}
