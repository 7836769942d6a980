/*
 * Gives the inherited accounting-error section its own list of quadro codes that a field must not
 * hold.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.SezioneErroriContabili;

public class SezioneErroriContabiliENC extends SezioneErroriContabili {

    public SezioneErroriContabiliENC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
            String codiceModello) {
        super(d, doc, quadro, numMaxMod, primaRiga, codiceModello);
    }

    /**
     * Passes twelve quadro codes to controllaCampoDiversoDa for module 00000001 with CONFERMA, so
     * a field holding any of them is reported.
     */
    protected void controlloQuadriEsclusi(String codCampo) {
        String[] valori = {"RE", "RA", "RB", "RL", "RT", "RM", "RC", "RP", "RK", "RO", "RW", "AC"};

        controllaCampoDiversoDa(codCampo, "00000001", d.getInf().CONFERMA, valori);
    }
}
