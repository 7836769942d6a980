/*
 * Counts, over every module, the rows 008 to 013 whose column 001 holds code 12, 16 or 33, then
 * checks each count against a limit taken from the dependants data. The constructor does the scan,
 * so the counters and stored field keys are filled before liquidaComponente runs.
 * liquidaComponente only compares each count with its limit and calls DIA with code 4901, 4902 or
 * 4903 when the count is higher.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.sco.calcolo2020.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneOneriDetraibiliFamiliari extends Sezione {
    
    //variabili per i righi
    String codice12 = "";
    String codice16 = "";
    String codice33 = "";
    
    /**
     * A row raises at most one counter, because the codes are tested in an else-if chain.
     */
    int nRighiCodice12 = 0;
    int nRighiCodice16 = 0;
    int nRighiCodice33 = 0;
    
    protected void liquidaComponente() {
        
        DatiFamiliariAcarico datFamiliari = new DatiFamiliariAcarico(doc, "FA", false);
        
        //codice 12: al massimo uno per familiare (e 1 per il dichiarante?)
        long limite = datFamiliari.restituisciNumeroFamiliariACarico() + 1; //include il contribuente!!!
        
        if (nRighiCodice12 > limite) {
            DIA(d.getInf().CONFERMA, "4901", codice12, Util.format(nRighiCodice12));
        }
        
        //codice 16: al massimo uno per familiare (e 1 per il dichiarante se ha tra 5 e 18 anni)
        limite = datFamiliari.restituisciNumeroFamiliariAttivitaSportive(d.getInf().getAnnoRiferimento());
        int eta = new DatiFrontespizio(doc).calcolaEtaContribuente(d.getInf().getAnnoRiferimento());
        if (eta >= 5 && eta <= 18) {
            limite++;
        }
        if (nRighiCodice16 > limite) {
            DIA(d.getInf().CONFERMA, "4902", codice16, Util.format(nRighiCodice16));
        }
        
        //codice 33: al massimo uno per ciascun figlio iscritto all'asilo nido
        limite = datFamiliari.restituisciNumeroFigliAsiliNido(d.getInf().getAnnoRiferimento());
        if (nRighiCodice33 > limite) {
            DIA(d.getInf().CONFERMA, "4903", codice33, Util.format(nRighiCodice33));
        }
    }
    
    public SezioneOneriDetraibiliFamiliari(Trace d, ContenutoDocumento doc, String quadro) {
        super(d,doc,quadro);
        
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int indriga = 8; indriga <= 13; indriga++) {
                String riga = Util.formNum(3, indriga);
                if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
                    String quadroRiga = quadro + riga;
                    // The key is quadro, the row, column 001 and the module. The value is compared
                    // as a number, so codes are matched by numeric equality.
                    long codice_altri_oneri = L(quadroRiga + "001" + modello);

                    if(codice_altri_oneri == 12) {
                        codice12 = quadroRiga + "001" + modello;
                        nRighiCodice12++;
                    }
                    else if(codice_altri_oneri == 16) {
                        codice16 = quadroRiga + "001" + modello;
                        nRighiCodice16++;
                    }
                    else if(codice_altri_oneri == 33) {
                        codice33 = quadroRiga + "001" + modello;
                        nRighiCodice33++;
                    }
                }
            }
        }
    };

    
}
