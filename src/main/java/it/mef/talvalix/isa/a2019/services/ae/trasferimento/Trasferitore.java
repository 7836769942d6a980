package it.mef.talvalix.isa.a2019.services.ae.trasferimento;

import java.io.OutputStream;
import java.util.Map;

/**
 * Interfaccia comune per il trasferimento dei dati.
 */
public interface Trasferitore
{
    /**
     * Trasferisce i dati forniti sotto forma di records Posizionali / Tabellari su {@code OutputStream}.
     * 
     * @param os   {@code OutputStream}.
     * @param dati Dati
     * @throws Exception  Problema generale.
     */
    public void trasferisci(OutputStream os, Map<String, Object> dati) throws Exception;
}
