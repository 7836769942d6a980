/*
 * Holds an outcome identified by a reference, with text content and a status string. Content and
 * status can be replaced later through their setters, but the reference is fixed at construction.
 */
package it.zallavo.entrate.sfe.dao.v2.model;

import it.gov.telrelio.specifichetecniche.sco.common.EsitoFornitura;

/**
 * Classe rappresentante l'esito
 *
 */
public class Esito {
    private String contenuto;
    private String reference;
    private String stato;
    private EsitoFornitura esitoFornitura; // //FIXME rivedere la classe come si comporta nella creazione dell'oggetto
    
    public Esito(String reference, String contenuto, String stato) {
        this.contenuto = contenuto;
        this.reference = reference;
        this.stato = stato;
    }
    
    /**
     * Delegates to the three-argument constructor with a null status, so stato stays null until
     * setStato is called.
     */
    public Esito(String reference, String contenuto) {
        this(reference, contenuto, null);
    }
    
    public String getContenuto() {
        return contenuto;
    }
    
    public String getReference() {
        return reference;
    }
    
    public void setContenuto(String contenuto) {
        this.contenuto = contenuto;
    }
    
    public EsitoFornitura getEsitoFornitura() {
        return esitoFornitura;
    }
    
    public void setStato(String stato) {
        this.stato = stato;
    }
    
    public String getStato() {
        return stato;
    }
}
