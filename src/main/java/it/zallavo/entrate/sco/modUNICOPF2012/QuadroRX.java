/*
 * Checks quadro RX of the UNICO PF 2012 model. Carry-forwards are delegated to a QuadroRXPrepara
 * built on the same trace and document. The inherited liquidation runs first. On web it is
 * followed by default values in record B. The box in B225 is then derived from the MX field and
 * the intermediary code in B201, and diagnostics 4139, 4141 and 4142 are raised from B225 and the
 * commitment field B203.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;

import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**
 * Quadro RX
 */
public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2012.QuadroRX {

    protected void controllaRiporti() {
        
        // The preparing quadro receives this quadro's trace and document rather than copies of its
        // own.
        Quadro RX = new QuadroRXPrepara(d, doc, "RX");
        RX.liquida();
    }

    /**
     * The empty body means the inherited cross-quadro congruence checks are not run for this
     * model.
     */
    protected void controllaCongruenzeQuadri() {
    }

    /**
     * Inserisce valori di default nei campi del record B, se vuoti.
     */
    protected void liquidaWeb() {
        String[] codici_recB = {
            "B28",
            "B91",
            "B94",
            "B97",
            "B103",
            "B184",
            "B208",
        };
        // Only codes that are empty or hold only spaces get the eleven-zero default, so values
        // already present are kept; B20, by contrast, is overwritten with "0" on every call.
        for (int r = 0; r < codici_recB.length; r++) {
            if (S(codici_recB[r]).trim().length() == 0)
                inserisciCampo(codici_recB[r], "00000000000");
        }
        inserisciCampo("B20", "0");
    }

    @Override
    protected void liquidaComponente() {
        super.liquidaComponente();
        // The web defaults are written after the inherited liquidation has run.
        if (AltreCostanti.web) {
            liquidaWeb();
        }

        String CF_intermediario = "B201";
        String impegno = "B203";
        String casella_uffici = "B225";

        // Unless B201 holds this exact intermediary code, the MX field is forced to 0, so B225
        // below can only become 1 for that intermediary.
        if (!S(CF_intermediario).equals("06363391001")) {
            inserisciCampo("MX00000000000001", "0");
        }
        if (L("MX00000000000001") == 1) {
            inserisciCampo(casella_uffici, "1");
        } else {
            inserisciCampo(casella_uffici, "0");
        }
        // Diagnostics point at the MX field by default; outside assistance they point at the code
        // of B225 instead.
        String codice = "MX00000000000001";
        if (!d.getInf().ASSISTENZA) {
            codice = restituisciCodiceCampo(casella_uffici);
        }
        // For example, B225 = 1 with B203 = 1 raises 4139, while B225 = 0 with the matching
        // intermediary and B203 = 2 raises 4141.
        if (L(casella_uffici) == 1 && I(impegno) != 2) {
            DIA(16, "4139", codice, "", "");
        }
        if (S(CF_intermediario).equals("06363391001") && L(casella_uffici) == 0 && I(impegno) == 2) {
            DIA(16, "4141", codice, "", "");
        }
        
        // Only in assistance: an intermediary field that exists with commitment 0 raises 4142 on
        // the whole quadro.
        if (d.getInf().ASSISTENZA && doc.esisteCampo(CF_intermediario) && I(impegno) == 0) {
            DIA(16, "4142", "RX", "", "");
        }
    }

    public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, quadroDaLiquidare, 15, 20, 23, 26, 4, 30, "UNI");
    }
}
