/*
 * Checks that sections meant as alternatives are not filled in together. Each section is located
 * in the document by its quadro and row range through doc.esisteSezione. The array order only
 * decides where the scan stops.
 */
package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.Utility;

@SuppressWarnings({"unused"})
public class SezioniAlternative extends Liquidatore {

    private Sezione[] sezioni;
    private String codiceErrore;

    // codiceErrore must hold a decimal integer, because it is parsed with Integer.parseInt when
    // the error is raised; a non-numeric code throws NumberFormatException at that point.
    public SezioniAlternative(Trace d, ContenutoDocumento doc, Sezione[] sezioni, String codiceErrore) {
        super(d, doc);

        this.d = d;
        this.sezioni = sezioni;
        this.codiceErrore = codiceErrore;
    }

    // Reports codiceErrore once when any two sections in the array both exist in
    // the document, whether or not a missing one lies between them.
    @Override
    protected void liquidaComponente() {
        super.liquidaComponente();

        boolean esisteSezione = false;
        boolean esisteCurrSezione = false;
        for (int i=0; i<sezioni.length; ++i) {
            esisteCurrSezione = doc.esisteSezione(sezioni[i].getQuadro(), sezioni[i].getPrimaRiga(), sezioni[i].getUltimaRiga());
            if (esisteCurrSezione && esisteSezione) {
                Utility.stampaErrore(Integer.parseInt(codiceErrore), (new Exception()).getStackTrace()[0]);
                DIA(d.getInf().CONFERMA, this.codiceErrore, "", "");
                return;
            }
            // esisteSezione records whether any earlier section was found, so the next present
            // section triggers the report.
            esisteSezione = esisteSezione || esisteCurrSezione;
        }
    }
}
