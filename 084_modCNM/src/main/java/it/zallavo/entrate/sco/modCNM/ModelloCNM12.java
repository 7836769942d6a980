package it.zallavo.entrate.sco.modCNM;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.modCNM2012.InfCNM;
import it.zallavo.entrate.sco.modCNM2012.ModelloCNM;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloCNM12 extends ModelloLiquidazione implements Assistenza {

    boolean assistenza = false;
    boolean soloRc = false;

    /**
     * Segnala il RecA come incoerente se i campi 11 o 12 sono valorizzati.
     *
     * @return codice di ritorno del controllo
     */
    public int liquidaTRecA() {
        final int CODGRAV24 = 24;

        int rc = 0;
        String cfRecA;

        // Only on system 2 is RecA field 5 used as the fiscal code in the diagnostic; every other
        // system reports a fixed placeholder.
        cfRecA = (BaseTelem.currentSystem == 2) ? AS(5) : "AAAAAAAAAAAAAAAA";

        // A nonzero value in either field 11 or 12 marks the whole supply as incorrect, not just
        // this record.
        if (AI(11) != 0 || AI(12) != 0) {
            MainGen.fornituraCorretta = false;
            rc = d.DIA(rc, CODGRAV24, cfRecA, "1047", "XXA", "", "");
        }
        return rc;
    }

    public boolean isDatiIncoerentiBanchePoste() {
        return false;
    }

    public int liquida() {
        ContenutoDocumento doc;
        ModelloCNM newmodello;
        String codFiscFornitore;
        int numMaxModDic;

        d.newIstance(new InfCNM());

        // The flags are recomputed on every call from the current system, so they never carry over
        // between runs.
        assistenza = (BaseTelem.currentSystem == 0 || BaseTelem.currentSystem == 3);
        soloRc = (BaseTelem.currentSystem == 6);

        // With no declarations there is nothing to settle, so the return code is 0 and no model is
        // built.
        if (dich.size() == 0) return 0;

        numMaxModDic = dich.maxModuli();
        // More than 1000 modules in one declaration stops the run before the document is built,
        // with a severity-16 diagnostic carrying the count.
        if (numMaxModDic > 1000) {
            return d.DIA(0, 16, BS(2), "1034", "XXC", numMaxModDic, "");
        }

        doc = new ContenutoDocumento(recordB, dich);

        //fuori da assistenza e controimmagini si passano numero utente e codice fiscale del RecA,
        //altrimenti l'utente 1 e il codice fiscale del dichiarante

        codFiscFornitore = "";
        // Outside assistance (systems 0 and 3) and the rc-only run (system 6), the model gets the
        // user number and fiscal code from RecA fields 4 and 5; otherwise user 1 and the
        // declarant's code.
        if (!soloRc && !assistenza) {
            newmodello = new ModelloCNM(d, doc, AI(4), AS(5));
        } else {
            codFiscFornitore = codFiscDichiarante;
            newmodello = new ModelloCNM(d, doc, 1 /*numUtente*/, codFiscDichiarante);
        }
        newmodello.liquida();

        return d.restituisciRC();
    }

    /**
     * Imposta nella sezione del RecB relativa all'intermediario i valori
     * specificati e azzera i campi restanti
     *
     * @param recB record B da aggiornare
     * @param datiIntermediario dati dell'intermediario
     */
    public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
        // Only indexes 1 and 2 of the array are read; it needs at least three entries.
        recB.impostaValore(datiIntermediario[1], 201);
        recB.impostaValore(datiIntermediario[2], 202);

        recB.impostaValore("0", 203);
        recB.impostaValore("", 204);
        recB.impostaValore("0", 205);
        recB.impostaValore("", 206);
    }

    public int liquidaTRecBAssistenza() {
        return 0;
    }

    public void liquidaAssistenza(String quadro, String modulo) {
        ContenutoDocumento doc;
        ModelloCNM newmodello;

        d.newIstance(new InfCNM());
        doc = new ContenutoDocumento(recordB, dich);
        newmodello = new ModelloCNM(d, doc, quadro);
        newmodello.liquida();
    }

    @Override
    protected void azzeraTRecB() {
        super.azzeraTRecB();
        recordB.impostaValore("", 8);
        for (int i = 141; i <= 155; i++) {
            recordB.impostaValore("", i);
        }
    }

    @Override
    public int controllaFissaBAssistenza() {
        // The B record is cleared first so the parent check sees fields 8 and 141 to 155 empty.
        azzeraTRecB();
        return super.controllaFissaBAssistenza();
    }

    /**
     * Recupera la versione della classe
     *
     * @return Stringa rappresentante la versione della classe
     */
    protected String getVersione() {
        return "1.0.1";
    }

}
