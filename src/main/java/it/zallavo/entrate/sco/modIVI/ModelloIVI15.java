/*
 * Liquidates an IVI/2015 declaration by delegating to `ModelloIVI`, built on a
 * `ContenutoDocumento` of record B and the declaration. `liquida` first derives the system mode
 * from `d.getInf().currentSystem`. It rejects declarations with over 100 modules, then picks the
 * constructor arguments by mode. The result code comes from `d` after the inner liquidation.
 * `liquidaAssistenza` runs the same delegate for a single section.
 */
package it.zallavo.entrate.sco.modIVI;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.sco.modIVI2015.ModelloIVI;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Classe che rappresenta il modello IVI/2015 
 */

public class ModelloIVI15 extends ModelloLiquidazione implements Assistenza {

    boolean assistenza = false;
    boolean soloRc = false;
    
    public void liquidaAssistenza(String quadro, String modulo) {
        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
        ModelloIVI newmodello = new ModelloIVI(this.d, doc, quadro);
        newmodello.liquida();
    }
    
    public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
        // Expects at least two entries; only the second is written, at position 57 of record B.
        recB.impostaValore(datiIntermediario[1], 57);
    }

    public boolean isDatiIncoerentiBanchePoste() {
        return false;
    }

    @Override
    protected String getVersione() {
        return "";
    }
    
    @Override
    public int liquida() {
        int rc = 0;
        
        // Systems 0 and 3 count as assistance, and 6 as result-code only. Either mode uses the
        // declarant's fiscal code with module count 1 instead of fields 4 and 5.
        assistenza = d.getInf().currentSystem == 0 || 
                     d.getInf().currentSystem == 3;
        soloRc = d.getInf().currentSystem == 6;

        // Controllo sul numero massimo di moduli
        int numMaxModDic = dich.maxModuli();
        // For example, 101 modules records diagnostic "1034" with severity 16 and returns at once,
        // so no liquidation runs.
        if (numMaxModDic > 100) {
            rc = d.DIA(rc, 16, BS(2), "1034", "XXC", numMaxModDic, "");
            return rc;
        }

        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

        ModelloIVI newmodello;

        String codFiscFornitore = "";
        if (soloRc || assistenza) {
            codFiscFornitore = codFiscDichiarante;
            newmodello = new ModelloIVI(d, doc, 1, codFiscDichiarante);
        } else {
            newmodello = new ModelloIVI(d, doc, AI(4), AS(5));
        }
        newmodello.liquida();

        // The result comes from `d`, which gathers the codes the delegate raised, not from the
        // local `rc`.
        return d.restituisciRC();
    }
}
