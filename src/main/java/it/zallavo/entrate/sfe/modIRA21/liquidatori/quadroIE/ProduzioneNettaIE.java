/*
 * Specializes ProduzioneNetta so that its deductions checker is a DeduzioniIrapIE. The constructor
 * forwards every argument unchanged.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIE;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA21.ProduzioneNetta;
import it.zallavo.entrate.sfe.modIRA21.sezioni.DeduzioniIrap;

public class ProduzioneNettaIE extends ProduzioneNetta {

    public ProduzioneNettaIE(DeduzioniMapping deduzioniMap, Trace d, ContenutoDocumento doc,
            String quadro, int primaRiga, int ultimaRiga,
            int numeroSezioni, long limiteDeduzioniEntro, Long limiteDeduzioniOltre) {
        super(deduzioniMap, d, doc, quadro, primaRiga, ultimaRiga, numeroSezioni, limiteDeduzioniEntro,
                limiteDeduzioniOltre);
    }
    
    protected DeduzioniIrap getLiquidatoreDeduzioni(int rc, DeduzioniMapping deduzioniMapping,
            int rigaTotale, long limiteUlterioreDeduzione) {
        // Unlike the IP variant, this passes the caller's limit as the within-12-months cap and
        // the inherited ulterioreDeduzione4 as the beyond-12-months cap.
        return new DeduzioniIrapIE(rc, deduzioniMapping, d, doc, quadro, rigaTotale, limiteUlterioreDeduzione, ulterioreDeduzione4);
    }
    
}
