/*
 * Builds a lookup from deduction aliases to the field codes of one quadro. The constructor pairs
 * each alias with a row and an optional column, and getCodiceCampoDeduzione returns the stored
 * code.
 */
package it.zallavo.entrate.sfe.modIRA20;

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

	};

	/**
	 * The map is public and mutable. A repeated alias keeps the code from its last position.
	 */
	public HashMap<Deduzioni,String> righeDeduzione = new HashMap<>();

	private String quadro;


	public DeduzioniMapping(final String quadro, final Deduzioni[] deduzioni, final int[] righi, final int[] colonne) throws Exception {
		this.quadro = quadro;

		this.initDeduzioniMap(deduzioni, righi, colonne);
	}

	public DeduzioniMapping(final String quadro, final Deduzioni[] deduzioni, final int[] righi) throws Exception {
		this(quadro, deduzioni, righi, null);
	}

	private void initDeduzioniMap(final Deduzioni[] aliases, final int[] righi, final int[] colonne) throws Exception
	{
		// Aliases and rows must have the same length. Columns may be null or empty, which means
		// column 1 for every row; otherwise they must match the rows in length too.
		if (aliases.length != righi.length) {
			throw new Exception("Errore nell'init della mappa deduzioni. Il numero degli alias e delle righe non corrisponde.");
		}
		if (colonne != null && colonne.length> 0 && colonne.length != righi.length) {
			throw new Exception("Errore nell'init della mappa deduzioni. Il numero delle righe e delle colonne non corrisponde.");
		}

		String codiceCampo;
		int colonna;
		for (int i= 0; i< righi.length; i++) {
			colonna = 1;
			if (colonne != null && colonne.length> 0) {
				colonna = colonne[i];
			}

			codiceCampo= getCodiceCampo(righi[i], colonna);
			righeDeduzione.put(aliases[i], codiceCampo);
		}
	}


	private String getCodiceCampo(final int riga, final int colonna) {
		// Row 0 maps to an empty code instead of a field. Otherwise, for example, quadro IS with
		// row 3 and column 2 gives IS00300200000001.
		if(riga == 0) return "";
		return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + "00000001";
	}

	public String getCodiceCampoDeduzione(final Deduzioni deduzione) {
		// Returns null for an alias that was never mapped.
		return righeDeduzione.get(deduzione);
	}
}
