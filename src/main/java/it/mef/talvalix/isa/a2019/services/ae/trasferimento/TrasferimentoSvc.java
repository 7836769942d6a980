package it.mef.talvalix.isa.a2019.services.ae.trasferimento;

import java.io.OutputStream;
import java.util.Map;

/**
 * Servizio di trasferimento.
 */
public class TrasferimentoSvc
{
    /**
     * Trasferisce i dati forniti sotto forma di records Posizionali / Tabellari su {@code OutputStream}.
     * 
     * @param os           {@code OutputStream}.
     * @param trasferitore {@code Trasferitore} dati.
     * @param dati         Dati.
     * @throws Exception  Problema generale.
     */
    public void trasferisci(OutputStream os, Trasferitore trasferitore, Map<String, Object> dati) throws Exception
    {
        // Pure delegation: any exception from the writer reaches the caller unchanged, and the
        // stream is neither flushed nor closed here.
        trasferitore.trasferisci(os, dati);
    }
}
