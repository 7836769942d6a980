package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Util;

import java.util.HashMap;

public class DeduzioniMapping {
    public enum Deduzioni {
        deduzioniArt11comma1LetA,
        DeduzioniArt11Comma4Bis,
        deduzioneIncrementoOccupazionale,
        deduzioneCostoResiduoLavoroDipendente,
        deduzionePerRicercatori,
        DeduzioneContributiaConsorzi,
        ulterioreDeduzione,
        cooperativeCoopSociali,
        DeduzioniArt15Comma4,
        quotaEsenteDelleSIIQoSIINQ
    }

    /**
     * Maps each deduction alias to its field code; a row of 0 maps to an empty string.
     */
    public HashMap<Deduzioni, String> righeDeduzione = new HashMap<Deduzioni, String>();
    private String quadro;

    /**
     * Inizializza la mappa di deduzioni in base ai campi deduzioni passati come parametro "aliases" e alle righe con le
     * corrispettive colonne. Se le colonne non vengono passate, come default verranno posizionate alla colonna 1.
     */
    public DeduzioniMapping(String quadro, Deduzioni[] deduzioni, int[] righi, int[] colonne) throws Exception {
        this.quadro = quadro;
        initDeduzioniMap(deduzioni, righi, colonne);
    }

    public DeduzioniMapping(String quadro, Deduzioni[] deduzioni, int[] righi) throws Exception {
        this(quadro, deduzioni, righi, null);
    }

    private void initDeduzioniMap(Deduzioni[] aliases, int[] righi, int[] colonne) throws Exception {
        // Alias and row arrays must have the same length; the column array, when given and
        // non-empty, must match too, or an Exception is thrown.
        if (aliases.length != righi.length) {
            throw new Exception(
                    "Errore nell'init della mappa deduzioni. Il numero degli alias e delle righe non corrisponde.");
        }
        if (colonne != null && colonne.length > 0 && colonne.length != righi.length) {
            throw new Exception(
                    "Errore nell'init della mappa deduzioni. Il numero delle righe e delle colonne non corrisponde.");
        }
        for (int i = 0; i < righi.length; i++) {
            int colonna = 1;
            // A null or empty column array puts every deduction in column 1.
            if (colonne != null && colonne.length > 0) {
                colonna = colonne[i];
            }
            String codiceCampo = getCodiceCampo(righi[i], colonna);
            righeDeduzione.put(aliases[i], codiceCampo);
        }
    }

    private String getCodiceCampo(int riga, int colonna) {
        if (riga == 0) {
            return "";
        }

        // Example: quadro "IS", row 3, column 1 gives "IS003001" plus "00000001".
        return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + "00000001";
    }

    /**
     * Ritorna il codice del campo in base all'alias di deduzione. Se l'alias non è presente nella mappa il valore di
     * ritorno è null.
     */
    public String getCodiceCampoDeduzione(Deduzioni deduzione) {
        // Returns null for an alias that was never mapped, and an empty string for one mapped to
        // row 0.
        String codice = righeDeduzione.get(deduzione);

        return codice;
    }

}
