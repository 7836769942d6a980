package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Util;

import java.util.HashMap;

/**
 * Maps each deduction alias to the field code of its box in the given quadro; aliases with no box
 * (row 0) map to an empty string.
 */
public class DeduzioniMapping {
	
	public enum Deduzioni{deduzioniArt11comma1LetA,
		deduzionedi1850EuroFinoA5Dip,
		deduzionePerRicercatori,
		ulterioreDeduzione,
		rendimentoDel3Perc,
		cooperativeSociali, quotaEsenteDelleSIIQoSIINQ, 
	// deduzione art 15 comma 4 del dl 185 2008
	deduzioneArt15comma4n185del2008};
	
	public HashMap<Deduzioni, String> righeDeduzione = new HashMap<Deduzioni, String>();
	private String quadro;
	
	public DeduzioniMapping(String quadro, Deduzioni[] deduzioni, int[] righi, int[] colonne) throws Exception
	{
	    this.quadro = quadro;
	    initDeduzioniMap(deduzioni, righi, colonne);
	}
	
	public DeduzioniMapping(String quadro, Deduzioni[] deduzioni, int[] righi) throws Exception
	{
		this(quadro, deduzioni, righi, null);
	}
	
	/**
	 * Init della mappa degli alias delle caselle di deduzione.
	 * Senza colonne indicate si usa la colonna 1.
	 */
	private void initDeduzioniMap(Deduzioni[] aliases, int[] righi, int[] colonne) throws Exception
	{
		if(aliases.length != righi.length)
			throw new Exception("Errore nell'init della mappa deduzioni. Il numero degli alias e delle righe non corrisponde.");
		// Columns are optional: null or an empty array means every alias uses column 1, otherwise
		// there must be one column per row.
		if(colonne != null && colonne.length > 0 && colonne.length != righi.length)
			throw new Exception("Errore nell'init della mappa deduzioni. Il numero delle righe e delle colonne non corrisponde.");
		
		
		for(int i=0;i<righi.length;i++) {
            int colonna = 1;
            if(colonne != null && colonne.length > 0)
                colonna = colonne[i];
            String codiceCampo = getCodiceCampo(righi[i], colonna);
            // A repeated alias overwrites the earlier entry, so the last row given for it wins.
            righeDeduzione.put(aliases[i], codiceCampo);
		}
	}
	
	/**
	 * Trasforma la riga e la colonna in ingresso in un codice campo
	 * del quadro. Se riga = 0 ritorna "".
	 */
	private String getCodiceCampo(int riga, int colonna)
	{
	    if(riga == 0)
	        return "";
		// Field code is quadro + 3-digit row + 3-digit column + module suffix, e.g. row 12, column
		// 1 gives quadro + "012" + "001" + "00000001".
		return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + "00000001";
	}

	 /**
     * Rappresenta l'interfaccia esterna per ottenere i codici campo
     * rigo IRAP corrispondente all'enum in ingresso attraverso la mappa delle deduzioni.
     */
	public String getCodiceCampoDeduzione(Deduzioni deduzione)
	{
		// Returns null for an alias that was never mapped, and "" for one mapped to row 0.
		return righeDeduzione.get(deduzione);
	}
}
