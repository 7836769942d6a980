/*
 * Holds a diagnostic result: a text content, a reference and an output stream given at
 * construction. Only the content can change afterwards, and the two-argument constructor leaves it
 * null until setContenuto is called.
 */
package it.zallavo.entrate.sfe.dao.v2.model;

import java.io.OutputStream;

/**
 * Classe rappresentante il Dignostico
 *
 */
public class Diagnostico {
    private String contenuto;
    private String reference;
    private OutputStream stream;
    
    public Diagnostico(String contenuto, String reference, OutputStream stream) {
        this.contenuto = contenuto;
        this.reference = reference;
        this.stream = stream;
    }
    
    public Diagnostico( String reference, OutputStream stream) {
        this.reference = reference;
        this.stream = stream;
    }
    
    public String getContenuto() {
        return contenuto;
    }
    
    public String getReference() {
        return reference;
    }
    
    public OutputStream getStream() {
        return stream;
    }

    public void setContenuto(String contenuto) {
        this.contenuto = contenuto;
    }
}
