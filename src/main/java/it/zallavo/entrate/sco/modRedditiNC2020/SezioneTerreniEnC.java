/*
 * Adapts the land-parcel section to the ENC model. The constructor sets the column codes that the
 * other methods build their field codes from, so it must run before them. Before liquidation,
 * columns 009 and 010 are cleared on every row. The per-parcel calculation is delegated to
 * calcolaTerrenoEnc on DatiTerreni, and the results are written back with inserisciImporti.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.calcolo2025.DatiTerreni;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2020.SezioneTerreni;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneTerreniEnC extends SezioneTerreni {

    public SezioneTerreniEnC(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
        super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);


        // Empty codes mark columns that this model lacks. ires is switched on for the inherited
        // logic.
        s_EsenzioneIMU = "";
        s_IAP = "";
        s_RedditoDominicaleImponibile ="009";
        s_RedditoAgrarioImponibile = "010";
        s_RedditoDominicaleNonImponibile = ""; //Non previsto per ENC
        ires = true;
    }

    @Override
    protected void preliquidaComponente() {
        // Per ogni riga del Quadro
        for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
            // These codes have no module suffix: quadro plus the row formatted by Util.formNum to
            // three places, plus the column.
            doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_RedditoDominicaleImponibile);

            doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_RedditoAgrarioImponibile);
        }
    }

    @Override
    protected void calcolaTerreno(DatiTerreni terreni){
        terreni.calcolaTerrenoEnc();
    }

    protected void inserisciImporti(String riga, String modello, int tolleranza,
                                  long reddito_dominicale_imponibile, long reddito_dominicale_non_imponibile,
                                  long reddito_agrario){

        String codice = quadro + riga + s_RedditoDominicaleImponibile + modello;
        // ENC has no separate non-taxable dominicale column, so the taxable and non-taxable
        // amounts are summed into column 009 and checked together with the same tolerance.
        inserisciCampo(codice, reddito_dominicale_imponibile + reddito_dominicale_non_imponibile, d.getInf().CONFERMA);
        controllaMoltiplicazione(codice, reddito_dominicale_imponibile + reddito_dominicale_non_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE);

        codice = quadro + riga + s_RedditoAgrarioImponibile + modello;
        inserisciCampo(codice, reddito_agrario, d.getInf().CONFERMA);
        controllaMoltiplicazione(codice, reddito_agrario, d.getInf().CONFERMA, tolleranza, AGRARIO);
    }
}
