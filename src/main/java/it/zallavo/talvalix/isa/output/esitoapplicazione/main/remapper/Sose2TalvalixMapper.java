package it.zallavo.talvalix.isa.output.esitoapplicazione.main.remapper;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.constants.ConvertConstants;

/**
 * Utility per gestire il mapping
 * dal Codice SOSE al codice Talvalix
 * tramite il prefisso telematico dell'indicatore
 */
public class Sose2TalvalixMapper implements ConvertConstants {

    /**
     * Configurazione Bean
     */
    private ConfigurazioneBean configurazioneBean;

    /**
     * Costruttore
     * @param configurazioneBean configurazione con l'elenco dei dettagli indicatori
     */
    public Sose2TalvalixMapper(ConfigurazioneBean configurazioneBean) {
        super();
        this.configurazioneBean = configurazioneBean;
    }

    /**
     * Conversione dal codice SOSE al codice Talvalix,
     * ricavato dal prefisso telematico dell'indicatore corrispondente
     * @param codiceSose codice indicatore SOSE
     * @return codice Talvalix, null se nessun indicatore corrisponde
     */
    public String codiceSose2CodiceTalvalix(String codiceSose) {
        for (DettaglioIndicatoreBean dettaglioIndicatoreBean : configurazioneBean.getListaDettaglioIndicatori()) {
            // The incoming code is trimmed but the configured code is not. The first matching
            // indicator wins over any duplicates.
            if(codiceSose != null && !codiceSose.isEmpty() && codiceSose.trim().equals(dettaglioIndicatoreBean.getCodiceIndicatore())){
                return getCodiceIndicatoreFromPrefissoTelematico(dettaglioIndicatoreBean);
            }
        }
        // Also returned when the configuration list is empty.
        return null;
    }


    /**
     * Recupera il codice indicatore dal prefisso telematico (prefisso + "01")
     * @param prefissoTelematico prefisso telematico dell'indicatore
     * @return codice indicatore, null se il prefisso e' null
     */
    static String getCodiceIndicatoreFromPrefissoTelematico(String prefissoTelematico) {
        if(prefissoTelematico != null) {
            // Appends "01" to the prefix: "ABC" gives "ABC01".
            return new StringBuffer(prefissoTelematico).append("01").toString();
        }
        return null;
    }

    /**
     * Recupera il codice indicatore dal prefisso telematico del dettaglio indicatore
     * @param dettaglioIndicatoreBean dettaglio indicatore
     * @return codice indicatore, null se il prefisso e' null
     */
    public static String getCodiceIndicatoreFromPrefissoTelematico(DettaglioIndicatoreBean dettaglioIndicatoreBean) {
        // A null dettaglioIndicatoreBean throws NullPointerException; only a null prefix yields
        // null.
        return getCodiceIndicatoreFromPrefissoTelematico(dettaglioIndicatoreBean.getPrefissoTelematico());
    }
}
