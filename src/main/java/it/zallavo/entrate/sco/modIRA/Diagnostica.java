package it.zallavo.entrate.sco.modIRA;

import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2012.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Questa classe rappresenta la diagnostica che un modello restituisce a fronte
 * dell'invocazione del metodo di controllo.
 */
public class Diagnostica
{
    private String nome; // nome della diagnostica

    private OutputStream streamDiagnostica; // stream di I/O, contiene la

    // diagnostica

    private String versione; // versione modello

    private String data; // data modello

    private EsitoControllo esitoControllo;

    /**
     * @return the esitoControllo
     */
    public EsitoControllo getEsitoControllo()
    {
        return esitoControllo;
    }

    /**
     * Costruttore. Costruisce una diagnostica a partire da uno OutputStream già
     * connesso ad un sorgente dati.
     * 
     * @param nome
     *                nome della diagnostica
     * @param streamDiagnostica
     *                stream su cui scrivere la diagnostica
     * @param versione
     * @param data
     * @param esitoControllo
     */
    public Diagnostica(String nome, OutputStream streamDiagnostica, String versione, String data,
            EsitoControllo esitoControllo)
    {
        this.nome = nome;
        this.streamDiagnostica = streamDiagnostica;
        this.versione = versione;
        this.data = data;
        this.esitoControllo = esitoControllo;
        // setto lo stream delle diagnostiche nella classe Diagnostici
        Diagnostici.setStream(streamDiagnostica);
    }

    /**
     * Costruttore. Costruisce una diagnostica che scrive sul file dei
     * diagnostici fornito dalla classe Diagnostici.
     * 
     * @param nome
     *                nome della diagnostica
     * @param versione
     * @param data
     * @param esitoControllo
     */
    public Diagnostica(String nome, String versione, String data, EsitoControllo esitoControllo)
    {
        this.nome = nome;
        Diagnostici.setNomeDgn(nome);
        // Takes the stream from Diagnostici, which must have been set up beforehand.
        streamDiagnostica = Diagnostici.getFileDiagnostici();
        this.versione = versione;
        this.data = data;
        this.esitoControllo = esitoControllo;
    }

    /**
     * @return Output Stream
     */
    public OutputStream getStreamDiagnostica()
    {
        return streamDiagnostica;
    }

    /**
     * @return Returns the versione.
     */
    public String getVersione()
    {
        return versione;
    }

    /**
     * @return Returns the data.
     */
    public String getData()
    {
        return data;
    }

    /**
     * Genera un diagnostico relativo ad un intero file.
     * 
     * @param isValidazione Se il diagnostico si riferisce alla validazione restituisce true;
     * @param codiceFornitura Codice fornitura
     * @param nomeFornitura Nome della fornitura
     * @param codErr int codice errore
     * @param codRc int codice RC
     * @return int contenente il codice RC aggiornato
     * @throws IOException 
     */
    public int generaDiagnosticoFornitura(boolean isValidazione, String codiceFornitura,
            String nomeFornitura, int codErr, int codRc) throws IOException
    {
        // Starts from 0 so the result depends only on codRc and the DIA rules.
        int rc = 0;
        // segna la fornitura come non corretta
        esitoControllo.setFornituraCorretta(false);
        // versione e data del modello
        String versioneData = Util.formStr(8, versione, 'R')
                + Util.formStr(10, data, 'R');
        // costruzione del record 0 (u)

        String recordZero = "0U" + Util.formStr(57, codiceFornitura, 'R')
                + Util.formStr(46, versioneData, 'R');

        Diagnostici.scriviDiagnostici(recordZero);
        Diagnostici.scriviDiagnostici("0****************"
                + Util.formStr(88, nomeFornitura, 'L'));

        // The key is "VALIDAZIONE00000" for validation diagnostics, otherwise sixteen zeros; the
        // error code is 4 digits, e.g. 31 becomes "0031".
        rc = Diagnostici.DIA(rc, codRc, isValidazione?"VALIDAZIONE00000":"0000000000000000", Util.formNum(4, codErr),
                "        ", "", "");
        
        // This counter is added to the received-errors total in the closing record.
        esitoControllo.incDiagnosticiFornitura();

        return rc;
    }

    /**
     * Genera un diagnostico relativo ad una dichiarazione.
     * 
     * @param cf
     * @param codErr
     * @param codRc
     * @param rc
     * @return il codice RC aggiornato
     */
    public int generaDiagnostico(String cf, int codErr, int codRc,
            int rc)
    {
        rc = Diagnostici.DIA(rc, codRc, cf, Util.formNum(4, codErr), "        ",
                "", "");
        return rc;
    }

    /**
     * Genera il record di chiusura del file dei diagnostici
     * 
     */
    protected void scriviRecordChiusura()
    {
        // ordine di scrittura: 1)elaborate 2)corrette 3)segnalate
        // 4)confermate 5)non assistite 6)senza risposta 7)scartate
        int[] esito = esitoControllo.getEsito();
        // Counts confirmed, no-reply, rejected and fornitura-level diagnostics; segnalati and non
        // assistiti are not counted.
        int numeroErroriRicevute = esito[EsitoControllo.DOC_CONFERMATI]
                + esito[EsitoControllo.DOC_NO_RISP]
                + esito[EsitoControllo.DOC_SCARTATI]
                + esitoControllo.getNumeroDiagnosticiFornitura();
        // Columns follow the order above, 7 counters of 6 characters each, then the internet flag
        // digit.
        Diagnostici.scriviDiagnostici("9"
                + Util.formStr(6, String.valueOf(esito[EsitoControllo.DOC_ELABORATI]), 'L')
                + Util.formStr(6, String.valueOf(esito[EsitoControllo.DOC_CORRETTI]), 'L')
                + Util.formStr(6, String.valueOf(esito[EsitoControllo.DOC_SEGNALATI]), 'L')
                + Util.formStr(6, String.valueOf(esito[EsitoControllo.DOC_CONFERMATI]), 'L')
                + Util.formStr(6, String.valueOf(esito[EsitoControllo.DOC_NO_ASSIST]), 'L')
                + Util.formStr(6, String.valueOf(esito[EsitoControllo.DOC_NO_RISP]), 'L')
                + Util.formStr(6, String.valueOf(esito[EsitoControllo.DOC_SCARTATI]), 'L')
                + Util.formStr(42, "", 'L')
                + String.valueOf(getInternetValue())
                + Util.formStr(6, String.valueOf(numeroErroriRicevute), 'L')
                + Util.formStr(13, "", 'L'));

    }

    /**
     * Genera il record di intestazione del file dei diagnostici. Se il campo
     * utente supera la LUNGRIGA il metodo riparte a ridistribuire la stringa
     * come se fosse di dimensione fissa nello spazio riservato.
     * 
     * @param codiceFornitura
     * @param nomeFornitura
     * @param campoUtente
     * @param tipoFornitore
     */
    protected void scriviRecordIntestazione(String codiceFornitura,
            String nomeFornitura, String campoUtente, String tipoFornitore)
    {
        String verData = Util.formStr(8, versione, 'R')
                + Util.formStr(10, data, 'R');
        // The user field is split into chunks of 50; "0N" marks a continuation line and "0U" the
        // last.
        int LUNGRIGA = 50;
        int f = LUNGRIGA, i = 0;
        String sez = campoUtente;
        // se il campo utente non supera LUNGRIGA scrivi un solo record
        // altrimenti scrivi tanti record quanti sono necessari a contenere
        // la stringa campoUtente
        if (campoUtente.length() > f)
        {
            sez = campoUtente.substring(i, f);
            // scrivi la prima riga che e' sempre fissa
            Diagnostici.scriviDiagnostici("0N"
                    + Util.formStr(5, codiceFornitura, 'R')
                    + tipoFornitore + Util.formStr(LUNGRIGA, sez, 'R')
                    + Util.formStr(18, verData, 'R')
                    + Util.formStr(28, "", 'R'));
        }
        else
        {
            sez = campoUtente;
            Diagnostici.scriviDiagnostici("0U"
                    + Util.formStr(5, codiceFornitura, 'R')
                    + tipoFornitore + Util.formStr(LUNGRIGA, sez, 'R')
                    + Util.formStr(18, verData, 'R')
                    + Util.formStr(28, "", 'R'));
        }
        while (campoUtente.length() > f)
        {
            i = f;
            // E.g. 120 characters: 0-50 "0N", 50-100 "0N", then 100-120 "0U".
            if ((f + LUNGRIGA) >= campoUtente.length())
            {
                f = campoUtente.length();
                sez = campoUtente.substring(i, f);
                Diagnostici.scriviDiagnostici("0U"
                        + Util.formStr(5, codiceFornitura, 'R')
                        + tipoFornitore + Util.formStr(LUNGRIGA, sez, 'R')
                        + Util.formStr(18, verData, 'R')
                        + Util.formStr(28, "", 'R'));

            }
            else
            {
                f = f + LUNGRIGA;
                sez = campoUtente.substring(i, f);
                Diagnostici.scriviDiagnostici("0N"
                        + Util.formStr(5, codiceFornitura, 'R')
                        + tipoFornitore + Util.formStr(LUNGRIGA, sez, 'R')
                        + Util.formStr(18, verData, 'R')
                        + Util.formStr(28, "", 'R'));
            }
        }
        Diagnostici.scriviDiagnostici("0****************"
                + Util.formStr(88, nomeFornitura, 'L'));
    }

    /**
     * Partendo dal vettore degli esiti contenuto in esitoControllo il metodo
     * determina il flag internet del file.
     * 
     * @return true se la fornitura non è corretta o se è stata elaborata una
     *         sola dichiarazione, false altrimenti
     */
    public boolean isInternetFile()
    {
        // A single elaborated dichiarazione or a non-correct fornitura counts as internet.
        if (esitoControllo.isFornituraCorretta() == false
                || esitoControllo.getEsito()[EsitoControllo.DOC_ELABORATI] == 1)
            return true;
        else
            return false;
    }

    /**
     * Ritorna 0 se isInternetFile() è vero altrimenti ritorna 1.
     * 
     * @return il valore 0 se isInternetFile() è vero, e il valore 1 altrimenti
     */
    public int getInternetValue()
    {
        // Inverted: internet gives 0.
        return (isInternetFile()) ? 0 : 1;
    }

    /**
     * Modifica il vettore degli esiti e incrementa il totale DOC_ELABORATI. Dato
     * un intero lo assegna nel corrispondente valore dell'array e incrementa il
     * totale delle ricevute elaborate
     * 
     * @param rc
     *                RC
     */
    protected void aggiornaEsito(int rc)
    {
        esitoControllo.aggiornaEsito(rc);
    }

    /**
     * Setta un nuovo booleano al posto di quello in memoria.
     * 
     * @param isFornituraCorretta
     *                il valore booleano settato
     */
    protected void aggiornaEsitoFornitura(boolean isFornituraCorretta)
    {
        esitoControllo.setFornituraCorretta(isFornituraCorretta);
    }

    public boolean isFornituraCorretta()
    {
        return esitoControllo.isFornituraCorretta();
    }
    
    /**
     * @return the numeroDiagnosticiFornitura
     */
    protected int incDiagnosticiFornitura()
    {
        return esitoControllo.incDiagnosticiFornitura();
    }
    
    /**
     * Questo metodo scrive il record di chiusura dei diagnostici, chiude
     * l'OutputStream che viene passato al costruttore dei diagnostici e inoltre
     * resetta l'OutputStream contenuto nella classe Diagnostici ed il file
     * diagnostico.
     * 
     * @throws IOException
     */
    public void chiudiDiagnostica() throws IOException
    {
        scriviRecordChiusura();
        // Closes a stream that may be the one shared through Diagnostici, then clears the static
        // references; no diagnostics can be written after this.
        streamDiagnostica.close();
        Diagnostici.setFileDiagnostici(null);
        Diagnostici.setStream(null);
    }

    /**
     * @return the diagnostica as InputStream
     */
    public InputStream getDiagnosticaAsInputStream()
    {
        // Works only when the stream is a ByteArrayOutputStream; otherwise throws
        // ClassCastException.
        return new ByteArrayInputStream((((ByteArrayOutputStream)streamDiagnostica).toByteArray()));
    }

}
