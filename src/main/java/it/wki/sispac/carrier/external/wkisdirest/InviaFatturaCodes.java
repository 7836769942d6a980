package it.wki.sispac.carrier.external.wkisdirest;

/**
 * Esiti dell'invio di una fattura all'hub; un invio non riuscito arriva come eccezione.
 */
public enum InviaFatturaCodes {
    /**
     * Only success is listed; failures arrive as exceptions, not as codes.
     */
    OK
}
