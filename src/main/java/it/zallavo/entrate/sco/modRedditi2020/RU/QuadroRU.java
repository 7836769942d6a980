/*
 * Liquidates the RU section of a tax return by running a fixed sequence of section handlers, each
 * over its own range of RU rows. For RSC and RNC model types it first checks the end date in field
 * B63 to decide whether the tax period is a calendar year. It then gathers the credit codes found
 * in received-credit rows of every module into a table. All but one handler receive that table,
 * the shared present-sections table, confermaRC, the model type and the solare flag where needed.
 * Handlers run in the order written, some through handleSezione and others through
 * liquidaComponente.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class QuadroRU extends Quadro {

    String quadroTrasferiti = "";
    String tipoMod = "";

    int primaRigaTrasferiti = 0;
    /**
     * First of the five received-credit rows (501 to 505) read by caricaCodiciRicevuti.
     */
    int primaRigaRicevuti = 501;

    /**
     * Stays true unless liquidaComponente finds, for RSC or RNC models, an end date after the last
     * day of the period year.
     */
    boolean solare = true;

    Hashtable<String, String> CodiciSezioni = new Hashtable<>();
    /**
     * Handed to every section handler except the research one, which gets null for both tables.
     */
    Hashtable<String, String> CodiciSezioniPresenti = new Hashtable<>();

    int primaRigaTrasferitiRU = 506;

    /**
     * Defaults to 16; the first constructor lowers it to 4 under isAssistenza, the second takes it
     * as given.
     */
    int confermaRC = 16;

    public QuadroRU(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod) {
        super(d, doc, "RU", quadroDaLiquidare);

        this.tipoMod = tipoMod;
        if (isAssistenza())
            this.confermaRC = 4;
    }

    public QuadroRU(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod, int confermaRC) {
        super(d, doc, "RU", quadroDaLiquidare);

        this.tipoMod = tipoMod;
        this.confermaRC = confermaRC;
    }

    /**
     * Scans rows primaRiga to ultimaRiga inclusive and stops at the first row present in the
     * document; if primaRiga exceeds ultimaRiga the loop never runs and the result is false.
     */
    protected boolean esisteSezioneRU(int primaRiga, int ultimaRiga) {
        // Verifica se esiste almeno una sezione
        String riga = "";
        for (int rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
            riga = Util.formNum(3, rigaInt);
            if (doc.dich.esisteQuadroRiga("RU" + riga)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as above, but the row key also carries the model suffix, so a row only counts if
     * it exists for that model.
     */
    protected boolean esisteSezioneRU(int primaRiga, int ultimaRiga, String modello) {
        // Verifica se esiste almeno una sezione
        String riga = "";
        for (int rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
            riga = Util.formNum(3, rigaInt);
            if (doc.dich.esisteQuadroRigaModello("RU" + riga + modello)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void liquidaComponente() {
        if (isModelloUSC() || isModelloENC()) {
            int anno_fine = d.getInf().getAnnoRiferimento();
            if (L("B63") != 0)
                anno_fine = Integer.parseInt(S("B63").substring(4, 8));

            // calcolo l'anno del periodo d'imposta
            String annoPeriodoImposta = String.valueOf(
                    ((InfRedditi) d.getInf()).ANNO_MODELLO - 1);

            // verifico se il periodo d'imposta dalla data di inizio alla data di fine è
            // solare
            if (Util.isData1MaggioreData2(S("B63"), "3112" + annoPeriodoImposta)) {
                // With model year 2020 the period year is 2019, so B63 is compared with
                // "31122019"; a later end date marks the period as not calendar.
                solare = false;
            }
        }

        /* caricamento in hashtable dei codici presenti nei ricevuti */
        Hashtable<String, String> CodiciRic = caricaCodiciRicevuti();

        // The two trailing numbers are the first and last RU row of the handler's range, here 1 to
        // 12.
        SezioneRU sezione = new SezioneRUCreditiImpostaImprese(CodiciRic, CodiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, 1, 12, tipoMod, solare);
        sezione.handleSezione();

        sezione = new SezioneRUCaroPetrolio(CodiciRic, CodiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, 21, 28, tipoMod, "23");
        sezione.handleSezione();

        sezione = new SezioneRUFinanziamentiAbruzzo(CodiciRic, CodiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, 31, 38, tipoMod, "76");
        sezione.handleSezione();

        // Runs with null code tables and through liquidaComponente instead of handleSezione.
        sezione = new SezioneRicercaESviluppo(null, null, confermaRC, d, doc, quadro, numMaxMod, 100, 100, tipoMod);
        sezione.liquidaComponente();

        sezione = new SezioneRUCreditiImpostaRicevuti(CodiciRic, CodiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, 501, 505, tipoMod);
        sezione.handleSezione();

        sezione = new SezioneRUAltreImposte(CodiciRic, CodiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, 401, 407, tipoMod, "99");
        sezione.liquidaComponente();

        sezione = new SezioneRUCreditiImpostaTrasferiti(CodiciRic, CodiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, 506, 510, tipoMod);
        sezione.handleSezione();

        sezione = new SezioneRULimiteUtilizzo(CodiciRic, CodiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, 511, 534, tipoMod, solare);
        sezione.handleSezione();
    }

    private Hashtable<String, String> caricaCodiciRicevuti() {
        String modulo = "";

        // contiene i codici di quadro RU
        Hashtable<String, String> CodiciRic = new Hashtable<>();

        // contiene i codici di quadri presenti
        CodiciSezioni.clear();

        // Walks modules 1 to numMaxMod, each number formatted to eight positions for the field
        // name.
        for (int Mod1 = 1; Mod1 <= numMaxMod; Mod1++) {
            modulo = Util.formNum(8, Mod1);

            for (int indriga = primaRigaRicevuti; indriga <= primaRigaRicevuti + 4; indriga++) {
                String campoCodiceCredito = SezioneRU.MappingRigaCreditiImposta.CODICE_CREDITO.getCodiceCampo("RU", indriga, modulo);
                // The key is the trimmed code and the value the raw field, so the same code in
                // several modules leaves one entry holding the last raw value read.
                CodiciRic.put(S(campoCodiceCredito).trim(), S(campoCodiceCredito));
            }
        }

        return CodiciRic;
    }

    @Override
    protected void preliquidaComponente() {

    }

    /**
     * Each model check compares tipoMod with one fixed code, so an unknown code makes all four
     * false.
     */
    protected boolean isModelloUSC() {
        return tipoMod.equals("RSC");
    }

    protected boolean isModelloENC() {
        return tipoMod.equals("RNC");
    }

    protected boolean isModelloUSP() {
        return tipoMod.equals("RSP");
    }

    protected boolean isModelloUnico() {
        return tipoMod.equals("RPF");
    }
}
