package it.zallavo.entrate.dic.resources.v5;

import it.zallavo.entrate.dic.common.v5.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v5.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v5.DoubleHashMap;
import it.zallavo.entrate.dic.documento.v5.Campo;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Trasformatore Dichiarazioni.
 */
public class TrasformerDic implements Serializable {
	
	private static final long serialVersionUID = 8237607181745284694L;

	/**
	 * Caricamento lazy in sincronizzazione di un'unica mappa globale per più
	 * istanze.
	 */
	private static final Map<String, DoubleHashMap> RISORSE_TRF = new HashMap<String, DoubleHashMap>();

	/**
	 * Dichiarazione di output.
	 */
	Dichiarazione outDic = new Dichiarazione();
	
	/**
	 * Record  di output.
	 */
	RecordParser outRec = null;
	
	/**
	 * Mappa risorsa.
	 */
	DoubleHashMap dhm = null;
	
	/**
	 * Direzione di default.
	 */
	int trafDirection = 0; //default

	/**
	 * Costruttore
	 * 
	 * @param resource Nome risorsa da caricare
	 * @param td Direzione di default
	 */
	public TrasformerDic(final String resource, final int td) {
		dhm = caricaRisorsa(resource);
		trafDirection = td;
	}
	
	/**
	 * Costruttore
	 * 
	 * @param dic Dichiarazione da trasformare
	 * @param resource Nome risorsa da caricare
	 * @param td Direzione di default
	 */
	public TrasformerDic(final Dichiarazione dic, final String resource, final int td) {
		outDic = trasformaDic(dic, caricaRisorsa(resource), td);
	}
	
	/**
	 * Costruttore.
	 * 
	 * @param rec Record da trasformare.
	 * @param resource Nome risorsa da caricare
	 * @param tDir Direzione di default
	 */
	public TrasformerDic(final RecordParser rec, final String resource, final int tDir){
	    outRec = trasformaRec(rec, caricaRisorsa(resource), tDir);
	}

	/**
	 * Metodo per la trformazione di un record in base al parametro della direzione della tabella di conversione.
	 * 
	 * @param rec1
	 *            Record
	 * @param dhm
	 *            Mappa con i dati
	 * @param td
	 *            Direzione di default
	 * @return rec
	 */
	private RecordParser trasformaRec(final RecordParser rec1, final DoubleHashMap dhm, final int td) {
		String val;
		// The output record is sized from the target-direction keys, so direction 1 reads keys of
		// side 2 and any other direction reads side 1.
		final Object[] objkey = dhm.getKey(td == 1 ? 2 : 1); // Se td == 1 getKey(2) altrimenti getKey(1)| td = direzione

		// Conversione chiavi in int
		final int[] key = new int[objkey.length];
		for (int i = 0; i < objkey.length; i++) {
			// All keys are expected to be numeric field positions; a non-numeric key aborts the
			// transformation.
			key[i] = Integer.parseInt((String) objkey[i]);
		}

		// Ordinamento chiavi
		Arrays.sort(key);
		final
		Vector<String> in = new Vector<String>();
		// Riempo il vettore con le stringhe vuote tante quante contenute nell'ultimo elemento della chiave
		for (int i = 0; i < key[key.length - 1]; i++) {
			in.add("");
		}

		outRec = new RecordParser(in);

		// Cerco le chiavi nella tabella di traduzione
		final Object[] keys = dhm.getKey(td); // Chiavi della direzione td

		for (int j = 0; j < keys.length; j++) { // Ciclo per tutte le chiavi
			val = rec1.prendiValore(Integer.parseInt((String) keys[j]));
			// A value of "0" is treated as empty and not copied, leaving the target slot as "".
			if (!val.equals("0")) {
				final int y = Integer.parseInt(dhm.get((String) keys[j], td));
				outRec.impostaValore(val, y);
			}
		}

		return outRec;

	}

	
	/**
	 * Trasformazione dichiarazione esterna ad una dichiarazione che utilizziamo all'interno in base al parametro della direzione
	 * della tabella di conversione.
	 * 
	 * @param dic1 Dichiarazione da tradurre
	 * @param dhm Nome della risorsa passata
	 * @param td Direzione
	 *            (1 da esterno ad interno 2 da interno ad esterno)
	 * @return Dichiarazione tradotta
	 */
	private Dichiarazione trasformaDic(final Dichiarazione dic1, final DoubleHashMap dhm, final int td) {

		final Dichiarazione out = new Dichiarazione();
		final Enumeration<?> listaDichiarazione = dic1.elements();
		while (listaDichiarazione.hasMoreElements()) {
			final Campo mioCampo = (Campo) listaDichiarazione.nextElement();
			codifica(out, dhm, mioCampo, td);
		}

		return out;
	}
	
	/**
	 * Trasformazione dichiarazione esterna in dichiarazione interna.
	 * 
	 * @param dic1 Risorsa dich
	 * @return Dich codificata
	 */
	public Dichiarazione trasformaDic(final Dichiarazione dic1) {

		final Dichiarazione out = new Dichiarazione();
		final Enumeration<?> listaDichiarazione = dic1.elements();
		while (listaDichiarazione.hasMoreElements()) {
			final Campo mioCampo = (Campo) listaDichiarazione.nextElement();
			codifica(out, dhm, mioCampo, trafDirection);
		}

		return out;
	}
	
	/**
	 * Traduce il valore esterno in base al parametro della direzione della tabella di conversione.
	 * 
	 * @param cod
	 *            Codice
	 * @return Codice trasformato
	 */
	public String trasformaCampoDic(final String cod) {

		final Dichiarazione out = new Dichiarazione();
		// Faccio un finto campo utilizzando il campo scelto ma mettendo come
		// valore X
		// in modo da poter codificare il campo
		final Campo mioCampo = new Campo(cod, "X");
		codifica(out, dhm, mioCampo, trafDirection);

		// Null means no mapping matched at any of the four lookup levels.
		if (out.size() == 0) {

			return null;

		} else {

			return out.getCampi().get(0).getCodice();

		}

	}

	/**
	 * Interno/Esterno di una certa chiave
	 * 
	 * @param out Dichiarazione codificata
	 * @param dhm DoubleHashMap contenente la coppia codice interno esterno
	 * @param mioCampo Campo che si vuole codificare
	 * @param td Direzione 1 da esterno ad interno 2 da interno ad esterno
	 */
	private void codifica(final Dichiarazione out, final DoubleHashMap dhm, final Campo mioCampo, final int td) {

		String val = null;

		// Lookup goes from most to least specific: exact code, any row, any column, then the whole
		// quadro. The first hit wins.
		String codiceDa6 = mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna();
		val = dhm.get(codiceDa6, td);

		if (val != null) {

			out.scriviValoreCampo(val + mioCampo.getNumModello(), mioCampo.getValore());
		} else {

			codiceDa6 = mioCampo.getQuadro() + "***" + mioCampo.getColonna();
			val = dhm.get(codiceDa6, td);

			if (val != null) {

				out.scriviValoreCampo(creaCod(val, mioCampo), mioCampo.getValore());

			} else {

				codiceDa6 = mioCampo.getQuadro() + mioCampo.getRiga() + "***";
				val = dhm.get(codiceDa6, td);

				if (val != null) {

					out.scriviValoreCampo(creaCod(val, mioCampo), mioCampo.getValore());
				} else {

					codiceDa6 = mioCampo.getQuadro() + "******";
					val = dhm.get(codiceDa6, td);
					if (val != null) {

						out.scriviValoreCampo(creaCod(val, mioCampo), mioCampo.getValore());
					} else {

						LiquidazioneLogger
								.debug("Impossibile trovare il campo per la codifica: " + mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna());
					}

				}
			}
		}
	}

	/**
	 * @param val Valore
	 * @param mioCampo Campo
	 * @return Crea Codice
	 */
	private String creaCod(final String val, final Campo mioCampo) {
		// Assumes val has at least 8 characters: 2 for the quadro, 3 for the row, 3 for the
		// column. A "***" segment is replaced with the source field's own row or column, then the
		// model number is appended.
		return val.substring(0, 2)
				+ (val.substring(2, 5).equals("***") ? mioCampo.getRiga() : val.substring(2, 5))
				+ (val.substring(5, 8).equals("***") ? mioCampo.getColonna() : val.substring(5, 8)) + mioCampo.getNumModello();
	}

	/**
	 * Caricamento lazy e sincronizzato per un riutilizzo da parte di più istanze.
	 * 
	 * @param resource Risorsa file da caricare
	 * @return Risoursa di tipo DoubleHashMap
	 */
	private static DoubleHashMap caricaRisorsa(final String resource) {
		// One lock covers lookup and load, so each resource is read once even with concurrent
		// callers, at the cost of serializing all loads.
		synchronized (RISORSE_TRF) {
			DoubleHashMap risorsa = RISORSE_TRF.get(resource);
			if (risorsa == null) {
				// A failed read still returns and caches a partial or empty map, so later calls
				// never retry that resource.
				risorsa = caricaRisorsaDaFile(resource);
				RISORSE_TRF.put(resource, risorsa);
			}

			return risorsa;
		}
	}

	/**
	 * Caricamento risorsa.
	 * 
	 * @param resource Risorsa file di caricare
	 * @return Risorsa di tipo DoubleHashMap
	 */
	private static DoubleHashMap caricaRisorsaDaFile(final String resource) {
		final DoubleHashMap dhm = new DoubleHashMap();

		final String fileName = resource + ".trf";
		try {

			String line = "";
			final CheckedBufferedReader ckReader = new CheckedBufferedReaderUTF8(TrasformerDic.class.getResourceAsStream(fileName));
			while ((line = ckReader.readLine()) != null) {
				// Each line must contain '='; a line without it throws
				// ArrayIndexOutOfBoundsException, which the IOException handler does not catch,
				// and the text after a second '=' is dropped.
				final String[] cod = line.split("=");
				dhm.put(cod[0], cod[1]);
			}

		} catch (IOException e) {

			LiquidazioneLogger.error("Impossibile caricare la risorsa " + fileName, e);
		}

		return dhm;

	}

	/**
	 * @return La dichiarazione
	 */
	public Dichiarazione getDic() {
		return outDic;
	}

	/**
	 * @return Ritorna il record.
	 */
	public RecordParser getRec() {
		return outRec;
	}
}
