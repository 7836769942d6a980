/*
 * Specializes the generic single-return model for the 2011 form, supplying its own liquidator,
 * module cap and version string, and rewriting fixed fields of record B. impostaCostanti fills
 * static year and date fields of Inf and Costanti, which other classes share, so liquidaRXPrepara
 * calls it before building the document and running the RX quadro. liquidaAssistenza adjusts
 * record B flags for RX before deferring to the parent.
 */
package it.zallavo.entrate.sco.modUNICOSE;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico11;
import it.zallavo.entrate.sco.modUNICOSE2011.Inf;
import it.zallavo.entrate.sco.modUNICOSE2011.LiquidatoreU61;
import it.zallavo.entrate.sco.modUNICOSE2011.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloU6111 extends ModelloUnico11 implements Assistenza {

    protected Liquidatore createModelloUnico(ContenutoDocumento doc, String quadro,
                                             int tipo_fornitore, String cf_fornitore,
                                             int prog_invio, int num_invio) {
        // Returns the 2011-specific liquidator, passing every argument through unchanged.
        return new LiquidatoreU61(doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
    }

    protected int getMaxModuli() {
        return 50000;
    }

    public int liquidaRXPrepara(boolean studi, boolean parametri) {
        // Constants are set with assistance on before the document is built, so the RX quadro sees
        // this return's year and dates.
        impostaCostanti(true, studi, parametri);
        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
        Quadro RX = new QuadroRXPrepara(doc, "RX");

        RX.liquida();
        // Always returns 0, whatever RX.liquida() does.
        return 0;
    }

        public boolean liquidaRXStudiAnnotazioniParametri() {
            // True when any of the RE, RF or RG quadri exists in the declaration.
            if(dich.esisteQuadro("RE")||dich.esisteQuadro("RF")||dich.esisteQuadro("RG"))
                return true;
            else return false;
        }


    @Override
    public void liquidaAssistenza(String quadro, String modulo){
        // imposta i flag del record B in base al valore MZ del primo modulo
        if(quadro.equals("RX")) {
            // Only the first module's MZ value decides; when it is 1, fields 8 and 160 are both
            // set to 1.
            if (L("MZ000000" + mod(1)) == 1) {
                recordB.impostaValore("1", 8);
                recordB.impostaValore("1", 160);
            } else {
                recordB.impostaValore("0", 160);
                // Field 8 is cleared only when fields 161 and 162 are also zero, so either of them
                // being set leaves field 8 unchanged.
                if (BI(161) == 0 && BI(162) == 0) {
                    recordB.impostaValore("0", 8);
                }
            }
        }
        super.liquidaAssistenza(quadro, modulo);
    }

    public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario){
        // Type "10" copies two intermediary values into fields 201 and 202 and sets 204 to 1; any
        // other type blanks or zeroes fields 201 to 206.
        if(datiIntermediario[0].equals("10")){
            recB.impostaValore(datiIntermediario[1], 201);
            recB.impostaValore(datiIntermediario[2], 202);
            recB.impostaValore("0", 203);
            recB.impostaValore("1", 204);
            recB.impostaValore("", 205);
            recB.impostaValore("0", 206);
        }
        else{
            recB.impostaValore("", 201);
            recB.impostaValore("0", 202);
            recB.impostaValore("0", 203);
            recB.impostaValore("0", 204);
            recB.impostaValore("", 205);
            recB.impostaValore("0", 206);
        }
        //svuota la sezione seguente se il tipo non è "10"
        if(!datiIntermediario[0].equals("10")){
            // Blanks fields 207 to 213 inclusive, seven fields in all.
            for (int i = 207; i <= 213; i++)
                recB.impostaValore("", i);
        }
    }


    @Override
    protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
        super.impostaCostanti(assistenza, studi, parametri);
        codFiscDichiarante = BS(2).trim();
        Inf.ANNO_MODELLO = 2011;
        // When BL(62) is 0, the start date defaults to 1 January of the year before the form year,
        // 01012010; field 63 defaults likewise to 31122010.
        Inf.DATA_INIZIO = (BL(62) == 0) ? ("0101" + (Inf.ANNO_MODELLO-1)) : BS(62);
        Inf.DATA_FINE = (BL(63) == 0) ? ("3112" + (Inf.ANNO_MODELLO-1)) : BS(63);
        Inf.studi = studi;
        Inf.parametri = parametri;
        // Takes the year from characters 4 to 8 of the ddmmyyyy start date, never below 2010; for
        // example, 01012010 gives 2010 and a presentation year of 2011.
        Costanti.ANNO_RIFERIMENTO = Math.max(2010, Integer.parseInt(Inf.DATA_INIZIO.substring(4, 8)));
        Costanti.ANNO_PRESENTAZIONE = Costanti.ANNO_RIFERIMENTO + 1;
    }

    public String getVersione() {
        return "1.0.5";
    }

}
