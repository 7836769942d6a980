package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Sezione dedicata ai codici attivit&agrave;.
 * <p>
 * Controlli:
 * <p>
 * <li>codice attivit&agrave; (presenza): 1016
 * </p>
 */
public class SezCodAtt extends Sezione {

    private String codAtt = "", codice = "";

    /**
     * Costruttore. inizializzazioni di <code>codAtt</code>
     * 
     * @param doc the doc
     * @param quadro the quadro
     */
    public SezCodAtt(ContenutoDocumento doc, String quadro) {
        super(doc, quadro);
        codAtt = quadro + "001001" + "00000001";
        // The description field is column A01 of quadro "M" plus the quadro name minus its first
        // letter.
        codice = "M" + quadro.substring(1) + "001A01" + "00000001";
    }

    /* (non-Javadoc)
     * @see it.zallavo.entrate.sco.liquidatori2011.Sezione#liquidaComponente()
     */
    protected void liquidaComponente() {
        // 1016 is raised only when the quadro exists but has no activity code; otherwise, with
        // assistance active, the code's description is filled in.
        if (doc.esisteQuadro(quadro) && !doc.dich.esisteCampo(codAtt)) {
            DIA(Costanti.CONFERMA, "1016", codAtt, "");
        } else if (Costanti.ASSISTENZA) {
            inserisciCampo(codice, Util.restituisciDescrizioneCodAtt(S(codAtt)));
        }
        return;
    }
}
