/*
 * When the quadro also has sections for rows 15-36 or 37-42, each nonzero amount in rows 59-61
 * raises confirmation 4605. Rows 59-61 are then always summed into row 62 and checked against the
 * declared value. The warning pass builds its field codes from quadro, but the sum reads fixed IC
 * codes.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.CostantiIRAP;
import it.zallavo.entrate.sfe.utility.Utility;

public class SezioneSocietaRegimeForfettario extends Sezione implements CostantiIRAP {

    public SezioneSocietaRegimeForfettario(Trace d, ContenutoDocumento doc, String quadro) {
        super(d, doc, quadro);
    }

    @Override
    protected void liquidaComponente() {
        // Avviso se nel quadro sono presenti anche le sezioni dei righi 15-36 o 37-42
        if(doc.esisteSezione(quadro, 15, 36) || doc.esisteSezione(quadro, 37, 42)) {
            String codicecampo;
            for(int i=59; i < 62; i++) { // Dalla riga 59 IC alla riga 61 IC
                // Row 59 in quadro IC gives IC05900100000001, the same code getTotaleProduzione
                // reads, provided the row is padded to three digits.
                codicecampo = quadro+Util.formNum(3, i)+"001"+"00000001";
                // Each nonzero row gets its own warning, so up to three can be raised; zero rows
                // pass silently.
                if(L(codicecampo) != 0) {
                    Utility.stampaErrore(4605, 
                            new Exception().getStackTrace()[0]); // Controllo 4605 Regime Forfetario
                        DIA(d.getInf().CONFERMA, "4605", codicecampo, S(codicecampo));
                }
            }
        }
        // Runs whether or not the warning block above applied.
        controllaValoreDellaProduzione();
    }

    private void controllaValoreDellaProduzione() {
        long produzioneForfetario = getTotaleProduzione();
        // Row 62 field: it receives the computed sum and is then compared against it.
        String codice = "IC06200100000001";
        inserisciCampo(codice, produzioneForfetario);
        // Controlli di congruenza
        controllaUguaglianza(codice, produzioneForfetario, 16);
    }

    /**
     * Totale valore della produzione del regime forfetario (righi IC59-IC61)
     */
    public long getTotaleProduzione() {
        return L("IC05900100000001") + L("IC06000100000001") + L("IC06100100000001");
    }
}
