/*
 * Ties the ENC 2012 model to ModelloUnico12 through its overrides. These create the U61
 * liquidator, cap the moduli, prepare quadro RX, and adjust record B for assistance and the
 * intermediary section. impostaCostanti derives the year and date constants into InfUnico. Because
 * it casts the trace's information object, liquidaRXPrepara installs a new InfUnico before calling
 * it.
 */
package it.zallavo.entrate.sco.modUNICOSE;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico12;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICOSE2012.LiquidatoreU61;
import it.zallavo.entrate.sco.modUNICOSE2012.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Modello Unico Enti non commerciali 2012: ModelloU6111 on the 2012 framework, liquidating with the
 * 2012 LiquidatoreU61.
 */
public class ModelloU6112 extends ModelloUnico12 implements Assistenza {

    @Override
    protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore,
                                             String cf_fornitore, int prog_invio, int num_invio) {
        return new LiquidatoreU61(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
    }

    @Override
    protected int getMaxModuli() {
        // Cap on the number of moduli that the ModelloUnico12 base accepts for this model.
        return 50000;
    }

    @Override
    public int liquidaRXPrepara(boolean studi, boolean parametri) {
        // impostaCostanti casts the trace's information to InfUnico: install one first.
        getDiagnostici().newIstance(new InfUnico());
        // assistenza is always true here, while studi and parametri come from the caller and are
        // stored in InfUnico.
        impostaCostanti(true, studi, parametri);
        // RX preparation works on a document built from the current record B and declaration, and
        // the method returns 0 in every case.
        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
        Quadro RX = new QuadroRXPrepara(d, doc, "RX");
        RX.liquida();
        return 0;
    }

    public boolean liquidaRXStudiAnnotazioniParametri() {
        // True when any of quadri RE, RF or RG is present.
        return dich.esisteQuadro("RE") || dich.esisteQuadro("RF") || dich.esisteQuadro("RG");
    }

    @Override
    public void liquidaAssistenza(String quadro, String modulo) {
        // Only quadro RX changes record B here. When the MZ000000 field equals 1, positions 8 and
        // 160 become 1. Otherwise 160 becomes 0, and 8 becomes 0 only when BI gives 0 for both 161
        // and 162. The base handling then runs for every quadro.
        if (quadro.equals("RX")) {
            if (L("MZ000000" + mod(1)) == 1) {
                recordB.impostaValore("1", 8);
                recordB.impostaValore("1", 160);
            } else {
                recordB.impostaValore("0", 160);
                if (BI(161) == 0 && BI(162) == 0)
                    recordB.impostaValore("0", 8);
            }
        }
        super.liquidaAssistenza(quadro, modulo);
    }

    public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
        // An intermediary is recognised only when entry 0 is exactly "10". In that case entries 1
        // and 2 fill positions 201 and 202 and 204 is set to 1. Otherwise those entries are never
        // read, so a one-element array suffices, and positions 207 to 213 are emptied as well.
        boolean intermediario = datiIntermediario[0].equals("10");
        recB.impostaValore(intermediario ? datiIntermediario[1] : "", 201);
        recB.impostaValore(intermediario ? datiIntermediario[2] : "0", 202);
        recB.impostaValore("0", 203);
        recB.impostaValore(intermediario ? "1" : "0", 204);
        recB.impostaValore("", 205);
        recB.impostaValore("0", 206);
        if (!intermediario)
            for (int i = 207; i <= 213; i++)
                recB.impostaValore("", i);
    }

    @Override
    protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
        super.impostaCostanti(assistenza, studi, parametri);
        // This cast fails unless an InfUnico is already installed on the trace.
        InfUnico inf = (InfUnico) d.getInf();
        codFiscDichiarante = BS(2).trim();
        // For example, ANNO "12" gives ANNO_MODELLO 2012.
        inf.ANNO_MODELLO = 2000 + Integer.parseInt(ANNO);
        // When BL gives 0, the start and end dates default to 1 January and 31 December of the
        // year before the model year, in ddMMyyyy form: 01012011 and 31122011 for 2012.
        inf.DATA_INIZIO = (BL(62) == 0) ? ("0101" + (inf.ANNO_MODELLO - 1)) : BS(62);
        inf.DATA_FINE = (BL(63) == 0) ? ("3112" + (inf.ANNO_MODELLO - 1)) : BS(63);
        inf.studi = studi;
        inf.parametri = parametri;
        // DATA_INIZIO must have at least eight characters. The reference year is the later of the
        // previous model year and the year in characters 4 to 8. For example, model 2012 with
        // start 01072012 gives max(2011, 2012) = 2012, with presentation in 2013.
        inf.ANNO_RIFERIMENTO = Math.max(inf.ANNO_MODELLO - 1, Integer.parseInt(inf.DATA_INIZIO.substring(4, 8)));
        inf.ANNO_PRESENTAZIONE = inf.ANNO_RIFERIMENTO + 1;
    }

    @Override
    protected String getVersione() {
        return "1.0.4";
    }
}
