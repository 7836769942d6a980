package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.HashMap;
import java.util.Map;

public class SezioneConDeduzioni extends Sezione {

	public SezioneConDeduzioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}
	
	/**
	 * Somma gli importi per regione nei righi in cui la colonna di presenza e' valorizzata
	 * 
	 * @param colRegione colonna regione
	 * @param colPresenzaDedDetr colonna di presenza della deduzione o detrazione
	 * @param colImportoDedDetr colonna dell'importo
	 * @return Map con chiave: codice regione, e valore: totale degli importi
	 */
	public Map<Integer,Long> getTotaliPerRegione(int colRegione, int colPresenzaDedDetr, int colImportoDedDetr) {
		// The map is keyed by the numeric region value, so "07" and "7" add into the same total.
		Map<Integer,Long> deduzioni = new HashMap<Integer,Long>();
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		// per ogni modulo e rigo leggere il codice regione > se la colonna di presenza e' valorizzata
		// sommare l'importo al totale della regione
		for (int j = 1; j < maxModulo+1; j++) {
			String modulo = Util.formNum(8, j);
			for (int i = primaRiga; i < ultimaRiga+1; i++) {
				String riga = Util.formNum(3, i);
				String codiceRegione = quadro+riga+Util.formNum(3,colRegione)+modulo;
				int regione = I(codiceRegione);
				String codiceImporto = quadro+riga+Util.formNum(3,colImportoDedDetr)+modulo;
				// A row counts only when it has a non-zero region and its presence column exists.
				// The amount is added even when the amount field is absent, since L is used for
				// that field.
				if (regione!=0 && doc.esisteCampo(quadro+riga+Util.formNum(3,colPresenzaDedDetr)+modulo))  {
					// leggo l'eventuale valore aggregato
					long totaleRegione = 0;
					if(deduzioni.get(regione)!=null) totaleRegione = deduzioni.get(regione);
					totaleRegione += L(codiceImporto);
					deduzioni.put(regione, totaleRegione);
				}
			}
		}
		return deduzioni;
	}
	
	/**
	 * Esegue una somma di deduzioni per regione in base al codice deduzione 
	 * 
	 * @param colRegione
	 * @param colCodiceDeduzione
	 * @param colImportoDeduzione
	 * @return Map con chiave: codice regione, e valore: Map con chiave somma per codice
	 */
	protected Map<Integer, Map<String, Long>> getDeduzioniPerRegione(int colRegione,int colCodiceDeduzione,int colImportoDeduzione) {
		// Every row with a region creates an entry for its deduction code, even a blank one, and
		// the amounts of the same code across modules and rows are summed.
		Map<Integer, Map<String, Long>> deduzioni = new HashMap<Integer, Map<String, Long>>();
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		// per ogni modulo e rigo leggere il codice regione
		// leggere il codice deduzione > sommare l'importo se ha lo stesso codice
		for (int j = 1; j < maxModulo + 1; j++) {
			String modulo = Util.formNum(8, j);
			for (int i = primaRiga; i < ultimaRiga + 1; i++) {
				String riga = Util.formNum(3, i);
				String codiceRegione = quadro + riga + Util.formNum(3, colRegione) + modulo;
				int regione = I(codiceRegione);
				String codiceCampoDeduzioniRegionali = quadro + riga + Util.formNum(3, colCodiceDeduzione) + modulo;
				String codiceImporto = quadro + riga + Util.formNum(3, colImportoDeduzione) + modulo;
				// Se c'è una regione valorizzata
				if (regione != 0) {
					Map<String, Long> dedRegione = deduzioni.get(regione);
					if (dedRegione == null) {
						dedRegione = new HashMap<String, Long>();
						deduzioni.put(regione, dedRegione);
					}
					String codiceDed = S(codiceCampoDeduzioniRegionali);
					if (dedRegione.get(codiceDed) == null) {
						dedRegione.put(codiceDed, 0L);
					}
					long importo = dedRegione.get(codiceDed);
					importo += L(codiceImporto);
					dedRegione.put(codiceDed, importo);
				}
			}
		}
		return deduzioni;
	}
	
	/**
	 * Recupera la stringa descrittiva di una regione italiana a partire dal suo codice. 
	 * 
	 * @param regione codice della regione da cercare
	 * @return riferimento alla descrizione memorizzata nel sistema
	 */
	public String getDescrizioneRegione(int regione) {
		
		// Visualizzare la descrizione della regione
		try {
			// The lookup is tried first with the unpadded code, then with the two-digit form, so
			// both "7" and "07" resources are found.
			UtilizzaRisorsa res = new UtilizzaRisorsa("codiciRegione");
			String descr = res.getDescrizione(String.valueOf(regione));
			
			// Prova con il codice regione di 2 cifre
			if (descr == null || descr.trim().length() == 0)
			{
			    String normRegione = Util.formNum(2,regione);
			    descr = res.getDescrizione(normRegione);
			}
			
			if (descr != null)
				return descr;
		}
		catch (Exception e) {
			Utility.stampaErroreGenerico("Exception", e.getMessage(), new Exception().getStackTrace()[0]);
		}
		return String.valueOf(regione);
	}
}
