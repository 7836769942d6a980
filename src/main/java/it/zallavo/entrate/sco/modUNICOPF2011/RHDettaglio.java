/*
 * Checks every filled-in row of quadro RH in each module and adds its amounts into named totals
 * kept by getCalcolati(). liquidaComponente first calls azzera on each total. It then walks every
 * module and every row from primaRiga to ultimaRiga and skips rows that are not present. For each
 * present row it works out a type, raises diagnostics on missing or inconsistent fields, and
 * passes the row's amounts to aggiorna. The type decides which income or loss total receives the
 * amount in column 004.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Quadro RH, dettaglio righe
 */
public class RHDettaglio extends Sezione {

    /**
     * The row range comes from primaRiga and ultimaRiga, which the constructor passes to the
     * superclass along with the quadro name "RH".
     */
    protected void liquidaComponente() {
        // azzera campi di appoggio
        getCalcolati().azzera("redditi_impresa");
        getCalcolati().azzera("perdite_impresa_ordinaria");
        getCalcolati().azzera("perdite_impresa_semplificata");
        // reddito_soc_nop and reddito_soc_nop_tot are both reset here, and later each row adds the
        // same column 008 value to both.
        getCalcolati().azzera("reddito_soc_nop");
        getCalcolati().azzera("reddito_soc_nop_tot");
        getCalcolati().azzera("redditi_autonomo");
        getCalcolati().azzera("redditi_soc_semplici");
        getCalcolati().azzera("ritenute");
        getCalcolati().azzera("crediti");
        getCalcolati().azzera("crediti_esteri");
        getCalcolati().azzera("oneri");
        getCalcolati().azzera("eccedenza");
        getCalcolati().azzera("acconti");
        // liquida
        int tipo = 0;
        // Every module is scanned across rows primaRiga to ultimaRiga. Row and module become 3-
        // and 8-digit suffixes of the field code.
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
                String riga = Util.formNum(3, indriga);
                // liquida solo se viene compilato
                if (!doc.dich.esisteQuadroRigaModello(quadro + riga + modello))
                    continue;

                // Rows 005 and 006 always count as type 1, whatever column 002 holds.
                if (indriga == 5 || indriga == 6)
                    tipo = 1;
                else
                    tipo = I(quadro + riga + "002" + modello);
                // variabili
                String casella = quadro + riga + "000" + modello;
                // Each code is quadro, then row, then column, then module. For example, row 5,
                // column 004 of module 2 is quadro + "005" + "004" + the 8-digit form of 2.
                String CF = quadro + riga + "001" + modello;
                String quota = quadro + riga + "003" + modello;
                String reddito = quadro + riga + "004" + modello;
                String deduzioni = quadro + riga + "007" + modello;
                String reddito_soc_nop = quadro + riga + "008" + modello;
                String ritenute = quadro + riga + "009" + modello;
                String crediti = quadro + riga + "010" + modello;
                String crediti_esteri = quadro + riga + "011" + modello;
                String oneri = quadro + riga + "012" + modello;
                String eccedenza = quadro + riga + "013" + modello;
                String acconti = quadro + riga + "014" + modello;

                // [RHXXX001] Obbligatorio

                if (!doc.dich.esisteCampo(CF) || S(CF).equals("00000000000")) {
                    // A code made of eleven zeros is reported with the same 1016 as a missing
                    // code.
                    DIA(Costanti.BLOCCANTE_NO_BP, "1016", CF, "");
                }
                // On rows 005 and 006, when box 000 is 0 the fiscal code must be purely numeric.
                if ((indriga == 5 || indriga == 6) && L(casella) == 0
                    && !Util.isNumericoAssoluto(S(CF))) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "4482", CF, S(CF));
                }

                // [RHXXX002] Obbligatorio

                if (tipo == 0)
                    DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modello, "");

                // [RHXXX003] Obbligatorio se tipo < 5
                if (D(quota) == 0 && tipo < 5)
                        DIA(Costanti.BLOCCANTE_NO_BP, "1016", quota, "");

                // [RHXXX004] può essere negativo
                if (tipo > 3 && L(reddito) < 0) {
                    // This is reached only when tipo > 3. Types 4 and 8 block on a negative
                    // income; the others only warn.
                    if (tipo == 4 || tipo == 8)
                        DIA(Costanti.BLOCCANTE_NO_BP, "4461", reddito, S(reddito));
                    else
                        DIA(Costanti.WARNING_CONTROLLI, "4226", reddito, S(reddito));
                }
                // [RHXXX007] ammesso solo per tipo 2 e 3
                if (I(deduzioni) == 1 && (tipo != 2 && tipo != 3)) {
                    // This compares the numeric value of 007 with 1, so a row whose tipo is 0 or
                    // read as 0 also asks for confirmation.
                    DIA(Costanti.CONFERMA, "4557", deduzioni, "");
                }

                // [RHXXX008] <= RHXXX004
                if (L(reddito_soc_nop) > L(reddito) && L(reddito) >= 0) {
                    // The check is skipped when 004 is negative, so 008 is compared only against a
                    // zero or positive income.
                    DIA(Costanti.CONFERMA, "4486", reddito_soc_nop, "", "");
                }

                
                // raccogli
                if (tipo == 1 || tipo == 3 || tipo == 5 || tipo == 6) {
                    // A positive income of types 1, 3, 5 or 6 goes to redditi_impresa. Otherwise
                    // only types 1 and 3 record a loss, as an absolute value: tipo 1 with -500
                    // adds 500 to perdite_impresa_ordinaria. A negative income of type 5 or 6 is
                    // added to no total.
                    if (L(reddito) > 0)
                        getCalcolati().aggiorna("redditi_impresa", L(reddito));
                    else if (tipo == 1)
                        getCalcolati().aggiorna("perdite_impresa_ordinaria", Math.abs(L(reddito)));
                    else if (tipo == 3)
                        getCalcolati().aggiorna("perdite_impresa_semplificata", Math.abs(L(reddito)));
                }
                else if (tipo == 2 || tipo == 7)
                    getCalcolati().aggiorna("redditi_autonomo", L(reddito));
                else if ((tipo == 4 || tipo == 8) && L(reddito) > 0)
                    getCalcolati().aggiorna("redditi_soc_semplici", L(reddito));
                // Every filled-in row adds to these totals, whatever its type. Foreign credits are
                // collected only from rows 005 and 006.
                getCalcolati().aggiorna("reddito_soc_nop", L(reddito_soc_nop));
                // This adds the same 008 amount that the previous line added to reddito_soc_nop.
                getCalcolati().aggiorna("reddito_soc_nop_tot", L(reddito_soc_nop));
                getCalcolati().aggiorna("ritenute", L(ritenute));
                getCalcolati().aggiorna("crediti", L(crediti));
                if (indriga == 5 || indriga == 6)
                    getCalcolati().aggiorna("crediti_esteri", L(crediti_esteri));
                // Oneri, eccedenza and acconti are summed with their signs as read, with no check
                // on the type of the row.
                getCalcolati().aggiorna("oneri", L(oneri));
                getCalcolati().aggiorna("eccedenza", L(eccedenza));
                getCalcolati().aggiorna("acconti", L(acconti));

            }
        }
    }

    /**
     * numMaxmod, primaRiga and ultimaRiga are passed unchanged to the superclass, together with
     * the quadro name "RH".
     */
    public RHDettaglio(ContenutoDocumento doc, long numMaxmod, int primaRiga, int ultimaRiga) {
        super(doc, "RH", numMaxmod, primaRiga, ultimaRiga);
    }
}
