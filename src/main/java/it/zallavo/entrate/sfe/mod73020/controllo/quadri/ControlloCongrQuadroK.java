/*
 * Checks that the DatiFrontespizio field for the K section agrees with whether that section exists
 * for the given subject. If the section exists but the field does not, DIA receives code 2832. If
 * the section is missing but the field is present, DIA receives code 2831.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloCongruenzaQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.IndexAnagrafica;

public class ControlloCongrQuadroK extends ControlloCongruenzaQuadro implements Costanti730 {

    public ControlloCongrQuadroK(Trace d, ContenutoDocumento doc, Soggetto soggetto, int rcControllo) {
        super(d, doc, QuadroContabile.QUADROK, soggetto, rcControllo);
    }

    @Override
    protected void liquidaComponente() {

        DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
        String quadroK = QuadroContabile.QUADROK.getValore(soggetto);
        int indexCasellaK = IndexAnagrafica.PRESENZAK.getValue(soggetto);
        // The field code is read once here, so both DIA calls report the same field.
        String codiceCasella = frontespizio.getCodiceCampo(indexCasellaK);

        if (doc.esisteQuadro(quadroK)) {
            // In assistance mode the field is written with "1" before the presence test, so that
            // test runs after the write.
            if (isAssistenza()) {
                frontespizio.inserisciValore("1", indexCasellaK);
            }
            // Controllo presenza casella del quadro K nel frontespizio
            if (!frontespizio.esisteCampo(indexCasellaK)) {
                DIA(rcControllo, "2832", codiceCasella, "", "");
            }
        } else {
            // This mirrors the branch above, writing "0" when the section is absent.
            if (isAssistenza()) {
                frontespizio.inserisciValore("0", indexCasellaK);
            }
            if (frontespizio.esisteCampo(indexCasellaK)) {
                DIA(rcControllo, "2831", codiceCasella, "", "");
            }
        }
    }
}
