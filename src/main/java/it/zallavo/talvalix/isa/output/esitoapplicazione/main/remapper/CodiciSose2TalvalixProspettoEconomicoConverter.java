package it.zallavo.talvalix.isa.output.esitoapplicazione.main.remapper;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.SezioneProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.VariabileProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe per convertire l'elenco dei codici indicatori sose presenti nelle variabili del quadro di prospetto economico in codici indicatore talvalix
 */
public class CodiciSose2TalvalixProspettoEconomicoConverter {

    EsitoOutputBean esitoOutputBean;

    ConfigurazioneBean configurazioneBean;

    Sose2TalvalixMapper sose2TalvalixMapper;

    public CodiciSose2TalvalixProspettoEconomicoConverter(EsitoOutputBean esitoOutputBean, ConfigurazioneBean configurazioneBean){
        this.esitoOutputBean = esitoOutputBean;
        this.configurazioneBean = configurazioneBean;
        // The mapper is built once here and shares the same configuration.
        this.sose2TalvalixMapper = new Sose2TalvalixMapper(configurazioneBean);
    }

    /**
     * Replaces each variable's segnalazione list in place with a new list of Talvalix codes, same
     * length and order.
     */
    public void convert(){

        for(SezioneProspettoEconomicoOutputBean sezione : esitoOutputBean.getQuadroProspettoEconomico().getElencoSezioni()){

            for(VariabileProspettoEconomicoOutputBean variabile : sezione.getListaVariabili()){

                List<String> listaCodiciTalvalix = new ArrayList<>();
                //per ogni codice sose della listaSegnalazione prendo il codice talvalix corrispo..
                for(String codiceSose : variabile.getSegnalazioneIndicatore()){
                    // Unknown, null or empty Sose codes map to null, which is added as is, so the
                    // result can hold null entries.
                    listaCodiciTalvalix.add(sose2TalvalixMapper.codiceSose2CodiceTalvalix(codiceSose));
                }
                //metto la lista dei codici talvalix nella segnalazione
                variabile.setSegnalazioneIndicatore(listaCodiciTalvalix);
            }
        }
    }
}
