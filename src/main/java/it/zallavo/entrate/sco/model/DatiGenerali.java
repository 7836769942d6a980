/*
 * Wraps a content string given at construction and returns it from its getter.
 */
package it.zallavo.entrate.sco.model;

public class DatiGenerali {
    String contenuto;
    String stato;
    String referenceFornitura;

    public DatiGenerali(String contenuto) {
        this.contenuto = contenuto;
    }

    public String getContenuto() {
        return this.contenuto;
    }
}
