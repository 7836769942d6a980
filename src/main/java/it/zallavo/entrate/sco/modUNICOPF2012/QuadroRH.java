/*
 * Fills and checks the RH section from values already computed by the first element of componenti.
 * Rows RH007, RH008, RH013, RH015 and RH018 to RH024 are copied from that element's getCalcolati
 * under named keys. RH009, RH011, RH014 and RH017 are derived from rows set earlier in the method,
 * so the steps must keep their order. Each inserted field is followed by a DIA call with code 1018
 * when L(codice) differs from calcolato. RH010, RH012 and RH016 are never written here; they are
 * only bounded from above, raising 1027, or 4471 for the RF and RD limit on RH010.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**
 * La classe permette di liquidare il quadro RH
 */
public class QuadroRH extends Quadro
{
    public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
    {
        // Passes RH as the section code to Quadro, together with the caller's quadroDaLiquidare.
        super(d, doc, "RH", quadroDaLiquidare);
    }

    /**
     * Effettua i calcoli e i controlli del quadro a partire dai valori calcolati della prima sezione
     */
    @Override
    protected void liquidaComponente()
    {
        // Element 0 of componenti is the section whose getCalcolati values feed every copied row
        // below.
        Liquidatore SezI = componenti.elementAt(0);

        long calcolato = 0L;

        // Codici di rigo e colonna, a cui va aggiunto il suffisso "00000001"

        String reddito_minimo = "RH007001";
        String redditi_impresa = "RH007002";
        String perdite_impresa_ordinaria = "RH008001";
        String perdite_impresa_semplificata = "RH013001";
        String redditi_autonomo = "RH015001";
        String redditi_soc_semplici = "RH018001";
        String ritenute = "RH019001";
        String crediti = "RH020002";
        String crediti_esteri = "RH021001";
        String oneri = "RH022001";
        String eccedenza = "RH023001";
        String acconti = "RH024001";

        // Preinizializzazione dei campi
        inserisciCampo(reddito_minimo + "00000001", 0.0);
        inserisciCampo(redditi_impresa + "00000001", 0.0);
        inserisciCampo(perdite_impresa_ordinaria + "00000001", 0.0);
        inserisciCampo(perdite_impresa_semplificata + "00000001", 0.0);
        inserisciCampo(redditi_autonomo + "00000001", 0.0);
        inserisciCampo(redditi_soc_semplici + "00000001", 0.0);
        inserisciCampo(ritenute + "00000001", 0.0);
        inserisciCampo(crediti + "00000001", 0.0);
        inserisciCampo(crediti_esteri + "00000001", 0.0);
        inserisciCampo(oneri + "00000001", 0.0);
        inserisciCampo(eccedenza + "00000001", 0.0);
        inserisciCampo(acconti + "00000001", 0.0);

        // Codice+Colonna
        String codice;

        // RH007 colonna 1
        codice = reddito_minimo + "00000001";
        // The key reddito_soc_nop feeds RH007 column 1, which acts as the floor for RH009 and
        // RH014 whenever it is above zero.
        calcolato = SezI.getCalcolati().leggiLong("reddito_soc_nop");
        inserisciCampo(codice, calcolato);
        // This pattern repeats for every filled row: after calcolato is inserted, DIA is called at
        // BLOCCANTE_NO_BP with code 1018 when L(codice) is not equal to it, passing the field,
        // S(codice) and the expected value.
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH007 colonna 2
        codice = redditi_impresa + "00000001";
        calcolato = SezI.getCalcolati().leggiLong("redditi_impresa");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH008
        codice = perdite_impresa_ordinaria + "00000001";
        calcolato = SezI.getCalcolati().leggiLong("perdite_impresa_ordinaria");

        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH009 colonna 2: redditi al netto delle perdite, non inferiori al reddito minimo se indicato
        codice = "RH00900200000001";
        // With a positive minimum the net amount cannot drop below it. For example, minimum 1000,
        // income 5000 and losses 4500 give max(1000, 500) = 1000; without a minimum the result is
        // just 5000 - 4500 = 500.
        if (L(reddito_minimo + "00000001") > 0L)
            calcolato = Math.max(L(reddito_minimo + "00000001"), L(redditi_impresa + "00000001") - L(perdite_impresa_ordinaria + "00000001"));
        else
            calcolato = L(redditi_impresa + "00000001") - L(perdite_impresa_ordinaria + "00000001");
        // The clamp covers losses above income: income 5000 and losses 6000 give -1000, which is
        // stored as 0.
        if (calcolato < 0L) calcolato = 0L;

        inserisciCampo(codice, calcolato);

        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH009 colonna 1
        calcolato = 0L;
        codice = "RH00900100000001";
        // Column 1 is the part of the losses left unused because of the minimum. With the figures
        // above, 4500 - (5000 - 1000) = 500; without a positive minimum it stays 0. It reads RH009
        // column 2, so that column must be inserted first.
        if (L(reddito_minimo + "00000001") > 0L)
            calcolato = L(perdite_impresa_ordinaria + "00000001") - (L(redditi_impresa + "00000001") - L("RH00900200000001"));
        inserisciCampo(codice, calcolato);

        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH010
        codice = "RH01000100000001";

        // The RH010 limit is the amount by which column 2 exceeds the minimum, never below zero.
        // Column 2 of 1000 with a minimum of 1000 leaves 0, so any positive RH010 triggers DIA at
        // CONFERMA with code 1027.
        calcolato = L("RH00900200000001") - L(reddito_minimo + "00000001");
        if (calcolato < 0L) calcolato = 0L;

        if (L(codice) > calcolato) {

            DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);
        }

        // RH010: controllo rispetto alle perdite dei quadri RF e RD
        calcolato = 0L;
        // This is a second cap on RH010. With ASSISTENZA set, the level passed to DIA is 4 instead
        // of BLOCCANTE_NO_BP.
        int rcAppo = d.getInf().BLOCCANTE_NO_BP;
        if (d.getInf().ASSISTENZA) rcAppo = 4;
        // The cap adds the absolute values of RF049 and RD016 only when they are negative, plus
        // RF044 column 1 as it stands. RF049 = -300, RD016 = -200 and RF044 = 100 give 600, so an
        // RH010 of 700 raises code 4471.
        if (L("RF04900100000001") < 0L) calcolato = Math.abs(L("RF04900100000001"));
        if (L("RD01600100000001") < 0L) calcolato += Math.abs(L("RD01600100000001"));
        calcolato += L("RF04400100000001");
        if (L(codice) > calcolato) {

            DIA(rcAppo, "4471", codice, S(codice), calcolato);
        }

        // RH011
        codice = "RH01100100000001";

        // RH011 subtracts RH010 from RH009 column 2 with a floor of zero. For example, 1000 - 300
        // = 700, while 300 - 1000 becomes 0.
        calcolato = Math.max(L("RH00900200000001") - L("RH01000100000001"), 0L);
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH012
        codice = "RH01200100000001";
        // RH012 may not exceed RH011; a larger value raises code 1027 at the BLOCCANTE_NO_BP
        // level.
        calcolato = L("RH01100100000001");
        if (L(codice) > calcolato) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
        }

        // RH013

        codice = perdite_impresa_semplificata + "00000001";
        calcolato = SezI.getCalcolati().leggiLong("perdite_impresa_semplificata");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH014 colonna 2
        codice = "RH01400200000001";
        // The same floor rule as RH009 column 2 applies here, after subtracting RH012 and the
        // RH013 losses. With no minimum, RH011 800, RH012 100 and RH013 300 give 400; with a
        // minimum of 1000 the result is max(1000, 400) = 1000.
        if (L(reddito_minimo + "00000001") > 0L)
            calcolato = Math.max(L(reddito_minimo + "00000001"), L("RH01100100000001") - L("RH01200100000001") - L(perdite_impresa_semplificata + "00000001"));
        else
            calcolato = L("RH01100100000001") - L("RH01200100000001") - L(perdite_impresa_semplificata + "00000001");

        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH014 colonna 1
        codice = "RH01400100000001";
        // Column 1 is RH012 plus RH013 minus what was actually offset (RH011 minus column 2),
        // floored at zero. With a minimum of 1000 and the figures above, 100 + 300 - (800 - 1000)
        // = 600; without a minimum it is 400 - 400 = 0.
        calcolato = L("RH01200100000001") + L(perdite_impresa_semplificata + "00000001") - (L("RH01100100000001") - L("RH01400200000001"));
        if (calcolato < 0L) calcolato = 0L;
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH015
        codice = redditi_autonomo + "00000001";
        calcolato = SezI.getCalcolati().leggiLong("redditi_autonomo");
        inserisciCampo(codice, calcolato);

        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // Controllo su RH016
        codice = "RH01600100000001";

        // RH016 is bounded by RH015 taken as zero when negative, so a negative RH015 allows no
        // positive RH016.
        calcolato = L("RH01500100000001");
        if (calcolato < 0L) calcolato = 0L;

        if (L(codice) > calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);

        // Controllo su RH015
        codice = "RH01500100000001";

        // The bound for RH015 is the redditi_autonomo field floored at zero; a value above it
        // raises code 1027.
        calcolato = L(redditi_autonomo + "00000001");
        if (calcolato < 0L) calcolato = 0L;

        if (L(codice) > calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);

        // RH017
        codice = "RH01700100000001";

        // RH017 is RH015 minus RH016 with no floor; for example, 2000 - 500 = 1500.
        calcolato = L("RH01500100000001") - L("RH01600100000001");

        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH018
        codice = redditi_soc_semplici + "00000001";
        // Rows RH018 to RH024 are straight copies of the first section's values, under keys
        // matching their variable names, and each gets the same 1018 check.
        calcolato = SezI.getCalcolati().leggiLong("redditi_soc_semplici");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH019
        codice = ritenute + "00000001";
        calcolato = SezI.getCalcolati().leggiLong("ritenute");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH020
        codice = crediti + "00000001";
        calcolato = SezI.getCalcolati().leggiLong("crediti");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH021
        codice = crediti_esteri + "00000001";
        calcolato = SezI.getCalcolati().leggiLong("crediti_esteri");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH022
        codice = oneri + "00000001";
        calcolato = SezI.getCalcolati().leggiLong("oneri");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH023
        codice = eccedenza + "00000001";
        calcolato = SezI.getCalcolati().leggiLong("eccedenza");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        // RH024
        codice = acconti + "00000001";
        calcolato = SezI.getCalcolati().leggiLong("acconti");
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

    }
}
