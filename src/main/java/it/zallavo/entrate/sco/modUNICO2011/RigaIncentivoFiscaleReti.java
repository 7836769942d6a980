/*
 * Checks column 2 of one row against column 1, and optionally against the sum of a list of other
 * fields. Column 2 may not exceed column 1: otherwise diagnostic 1415 is raised at BLOCCANTE_NO_BP
 * level. When fields are supplied, column 2 may not be less than their sum, giving 4268 or 4269 at
 * the severity rc.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

/**
 * Riga per l'incentivo fiscale reti di imprese.
 * <p>
 * Controlli:
 * <p>
 * <li>colonna 2 &lt;= colonna 1 (1415-bloccante NO BP)
 * <li>colonna 2 &gt;= somma dei campi indicati (4268/4269)
 * </p>
 */
public class RigaIncentivoFiscaleReti extends Riga {
    /**
     * Severity passed to DIA for the sum check; the two-argument constructor leaves it 0.
     */
    int rc;
    /**
     * Full field keys to be summed; null disables the sum check.
     */
    String[] campi;

    public RigaIncentivoFiscaleReti(ContenutoDocumento doc, String quadro, int _nRiga) {
        this(doc, quadro, _nRiga, null, 0);
    }

    public RigaIncentivoFiscaleReti(ContenutoDocumento doc, String quadro, int _nRiga, String[] campi, int rc) {
        super(doc, quadro, _nRiga);
        this.rc = rc;
        this.campi = campi;
    }

    /* (non-Javadoc)
     * @see it.zallavo.entrate.sco.liquidatori2011.Riga#liquidaComponente()
     */
    protected void liquidaComponente() {
        String codice = quadro + Util.formNum(3, nRiga) + "002" + "00000001";
        double calcolato = D(quadro + Util.formNum(3, nRiga) + "001" + "00000001");
        if (L(codice) > calcolato) {
            // The substring keeps the first 8 characters of the key, which for a two-character
            // quadro is quadro, row and column without the module.
            DIA(Costanti.BLOCCANTE_NO_BP, "1415", codice.substring(0, 8), S(codice), calcolato);
        }
        if (campi != null) {
            // The column 1 value is no longer needed, so the variable is reused for the sum.
            calcolato = 0;
            for (int c = 0; c < campi.length; c++) {
                calcolato += L(campi[c]);
            }
            String diagn = "4268";
            // 4269 replaces 4268 only when both ASSISTENZA is set and the severity is 16.
            if (Costanti.ASSISTENZA && rc == 16) {
                diagn = "4269";
            }
            if (L(codice) < calcolato) {
                DIA(rc, diagn, codice.substring(0, 8), S(codice), calcolato);
            }
        }
    }
}
