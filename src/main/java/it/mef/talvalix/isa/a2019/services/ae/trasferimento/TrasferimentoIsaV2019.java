/*
 * Builds the five field layouts (head, P, Q, R and tail) for the given ISA model and hands them to
 * a TrasferitorePQR, which writes the data map to the stream as UTF-8 records. The Q layout is the
 * only one that also depends on the income type and on a width. The class keeps no state besides
 * its constant, so every call builds fresh layouts and a fresh transferrer, and nothing is shared
 * between calls.
 */
package it.mef.talvalix.isa.a2019.services.ae.trasferimento;

import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr.TrasferitorePQR;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr.tracciati.TracciatoCodaProvider;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr.tracciati.TracciatoRecordPProvider;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr.tracciati.TracciatoRecordQProvider;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr.tracciati.TracciatoRecordRProvider;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr.tracciati.TracciatoTestaProvider;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.specifiche.SpecificaCampo;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public class TrasferimentoIsaV2019
{
    /**
     * Width passed only to the Q layout provider; the head, P, R and tail layouts are built
     * without any width.
     */
    public static final int LUNGHEZZA_DISPONIBILE_TRASFERIMENTO_TABELLARE = 18;

    /**
     * Trasferisce i dati forniti sotto forma di records Posizionali / Tabellari su {@code OutputStream}.
     * 
     * @param os                              {@code OutputStream}.
     * @param modelloIsa                      {@code ModelloIsa}.
     * @param tipoReddito                     TIpologia di Reddito.
     * @param dati                            Dati.
     * @throws Exception  Problema generale.
     */
    public void trasferisci(OutputStream os, ModelloIsa modelloIsa, TipologiaReddito tipoReddito, Map<String, Object> dati) throws Exception
    {
        List<SpecificaCampo> tracciatoRecordTesta = new TracciatoTestaProvider().getTracciatoRecordTesta(modelloIsa);
        List<SpecificaCampo> tracciatoRecordP = new TracciatoRecordPProvider().getTracciatoRecordP(modelloIsa);
        // The Q layout is the only one that varies with the income type, so different income types
        // change only the tabular records.
        List<SpecificaCampo> tracciatoRecordQ = new TracciatoRecordQProvider().getTracciatoRecordQ(LUNGHEZZA_DISPONIBILE_TRASFERIMENTO_TABELLARE, modelloIsa, tipoReddito);
        List<SpecificaCampo> tracciatoRecordR = new TracciatoRecordRProvider().getTracciatoRecordR(modelloIsa);
        // The tail layout takes no arguments, so every ISA model and income type gets the same
        // tail.
        List<SpecificaCampo> tracciatoRecordCoda = new TracciatoCodaProvider().getTracciatoRecordCoda();
        
        // Field widths and padding downstream count Java chars, while the bytes are encoded here
        // as UTF-8.
        Trasferitore trasferitore = new TrasferitorePQR(Charset.forName("UTF-8"), tracciatoRecordTesta, tracciatoRecordP, tracciatoRecordQ, tracciatoRecordR, tracciatoRecordCoda);
        // The transferrer flushes its own buffer but does not close the stream, so closing remains
        // with the caller of this method.
        trasferitore.trasferisci(os, dati);
    }
}
