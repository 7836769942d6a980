package it.zallavo.entrate.sco.modIRA;

import java.io.InputStream;

/**
 * Encapsula le informazioni relative al file di fornitura in input ai
 * controlli. Contiene attributi quali il nome del file e lo stream di lettura
 * del file da controllare.
 */
public class Fornitura
{
    private String nome;
    private String codice;
    private InputStream streamFornitura;

    /**
     * Costruttore.
     * 
     * @param nome
     *                Nome del file da processare;
     * @param codice
     *                Codice della fornitura;
     * @param streamFornitura
     *                InputStream aperto.
     */
    public Fornitura(String nome, String codice, InputStream streamFornitura)
    {
        this.nome = nome;
        this.codice = codice;
        // The stream is not closed here; parseFornitura reads it once.
        this.streamFornitura = streamFornitura;
    }

    /**
     * @return the nome
     */
    public String getNome()
    {
        return nome;
    }
    
    /**
     * @return the codice
     */
    public String getCodice()
    {
        // Must have at least 3 characters, as parseFornitura takes substring(0, 3).
        return codice;
    }


    /**
     * @return the streamFornitura
     */
    public InputStream getStreamFornitura()
    {
        return streamFornitura;
    }
}
