/*
 * Specializes ProduzioneNetta so that its deductions checker is a DeduzioniIrapIP. The constructor
 * forwards every argument unchanged.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIP;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA21.ProduzioneNetta;
import it.zallavo.entrate.sfe.modIRA21.sezioni.DeduzioniIrap;

public class ProduzioneNettaIP extends ProduzioneNetta {

    public ProduzioneNettaIP(DeduzioniMapping deduzioniMap, Trace d, ContenutoDocumento doc,
            String quadro, int primaRiga, int ultimaRiga,
            int numeroSezioni, long limiteDeduzioniEntro, Long limiteDeduzioniOltre) {
        super(deduzioniMap, d, doc, quadro, primaRiga, ultimaRiga, numeroSezioni, limiteDeduzioniEntro,
                limiteDeduzioniOltre);
    }
    
    protected DeduzioniIrap getLiquidatoreDeduzioni(int rc, DeduzioniMapping deduzioniMapping,
            int rigaTotale, long limiteUlterioreDeduzione) {
        // Ignores the limiteUlterioreDeduzione argument and fixes the within-12-months cap at
        // 13000, with a null beyond-12-months cap.
        return new DeduzioniIrapIP(rc, deduzioniMapping, d, doc, quadro, rigaTotale, 13000, null);
    }
    
}
