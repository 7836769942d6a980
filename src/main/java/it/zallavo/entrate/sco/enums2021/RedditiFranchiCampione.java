package it.zallavo.entrate.sco.enums2021;

/**
 * Codici tipologia dei redditi prodotti in franchi svizzeri dai residenti a Campione d'Italia
 * (quadro L, colonna 2). Dominicali, agrari, fabbricati e diversi hanno i codici dei redditi in
 * euro (dic.enums2025.RedditiCampione); il codice dei redditi di lavoro, 4, e' la scelta di
 * questa build (nessun file lo riporta).
 */
public enum RedditiFranchiCampione {
    COD_DOMINICALI (1),
    COD_AGRARI (2),
    COD_FABBRICATI (3),
    COD_LAV (4),
    COD_DIVERSI (6);

    /**
     * Code 5 is not used, so ordinal() cannot stand in for the code: COD_DIVERSI has ordinal 4 and
     * code 6.
     */
    private final int codice;

    RedditiFranchiCampione(int pCodice) {
        codice = pCodice;
    }

    public int getCodice() {
        return codice;
    }
}
