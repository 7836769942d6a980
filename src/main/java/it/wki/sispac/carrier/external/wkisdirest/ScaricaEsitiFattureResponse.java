package it.wki.sispac.carrier.external.wkisdirest;

import java.util.Date;

/**
 * Un esito (ricevuta o notifica SdI) di una fattura inviata: tipo del messaggio, date di ricezione e
 * di consegna e il file del messaggio, con il contenuto in Base64.
 */
public class ScaricaEsitiFattureResponse {

    /**
     * The type is free text, not an enum, so unknown message types pass through unchanged.
     */
    protected String tipoMessaggio;
    protected Date ricevutaIl;
    protected Date consegnataIl;
    protected FileSdIType fileSdIType;

    public String getTipoMessaggio() {
        return tipoMessaggio;
    }

    public Date getRicevutaIl() {
        return ricevutaIl;
    }

    public Date getConsegnataIl() {
        return consegnataIl;
    }

    public FileSdIType getFileSdIType() {
        return fileSdIType;
    }

    /**
     * Name and Base64 content of the SdI message file. There are getters only, no setters.
     */
    public static class FileSdIType {

        protected String nomeFile;
        protected String file;

        public String getNomeFile() {
            return nomeFile;
        }

        public String getFile() {
            return file;
        }
    }
}
