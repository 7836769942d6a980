/*
 * Translates field codes between two coding schemes using a two-way map read from a .trf resource;
 * the integer direction picks which side of each pair is the lookup key. The first constructor
 * keeps the map and direction for later calls, while the other two transform a Dichiarazione or a
 * RecordParser at once and leave the result for getDic or getRec. Fields are matched exactly
 * first, then by wildcard patterns whose placeholders are refilled from the source field.
 */
package it.zallavo.entrate.dic.resources.v4;

import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v4.DoubleHashMap;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

public class TrasformerDic implements Serializable {
	private static final long serialVersionUID = 8237607181745284694L;

	/**
	 * Stays an empty Dichiarazione unless the Dichiarazione constructor replaces it; outRec stays
	 * null unless the RecordParser constructor sets it.
	 */
	Dichiarazione outDic = new Dichiarazione();
	RecordParser outRec = null;
	DoubleHashMap dhm = null;
	int trafDirection = 0;

	public TrasformerDic(final String resource, final int td) {
		dhm = caricaRisorsa(resource);
		trafDirection = td;
	}

	
	public TrasformerDic(final Dichiarazione dic1, final String resource, final int td) {
		outDic = trasformaDic(dic1, caricaRisorsa(resource), td);
	}

	public TrasformerDic(final RecordParser rec, final String resource, final int td) {
		outRec = trasformaRec(rec, caricaRisorsa(resource), td);
	}

	private RecordParser trasformaRec(final RecordParser rec, final DoubleHashMap dhm, final int td) {

		// The keys of the opposite direction are the target positions, and the largest one sets
		// how many empty slots the output gets; for example, target keys 3, 7 and 5 give 7 slots.
		final Object[] objkey = dhm.getKey(td == 1 ? 2 : 1);
		final int key[] = new int[objkey.length];
		for (int i = 0; i < objkey.length; i++) {
			key[i] = Integer.parseInt((String) objkey[i]);
		}
		Arrays.sort(key);
		final Vector<String> in = new Vector<String>();
		for (int i = 0; i < key[key.length - 1]; i++) { 		// creazione RecordParser
			in.add("");
		}

		outRec = new RecordParser(in);
		final Object[] keys = dhm.getKey(td);
		for (int j = 0; j < keys.length; j++) {
			// Each source position is read and copied to its mapped target position; a value of
			// exactly "0" is skipped, so that slot keeps its empty string.
			final String valore = rec.prendiValore(Integer.parseInt((String) keys[j]));
			if (!valore.equals("0")) {
				final int y = Integer.parseInt(dhm.get((String) keys[j], td));
				outRec.impostaValore(valore, y);
			}
		}
		return outRec;
	}

	
	private Dichiarazione trasformaDic(final Dichiarazione dic1, final DoubleHashMap dhm, final int td) {
		final Dichiarazione out = new Dichiarazione();

		Campo mioCampo;
		Enumeration<?> listaDichiarazione = dic1.elements();
		while (listaDichiarazione.hasMoreElements()) { // ciclo su tutti i campi della dichiarazione!!!
			mioCampo = (Campo) listaDichiarazione.nextElement();
			codifica(out, dhm, mioCampo, td);
		}
		return out;

	}

	/**
	 * Relies on dhm and trafDirection, which only the first constructor sets.
	 */
	public Dichiarazione trasformaDic(final Dichiarazione dic1) {
		final Dichiarazione out = new Dichiarazione();

		Campo mioCampo;
		Enumeration<?> listaDichiarazione = dic1.elements();
		while (listaDichiarazione.hasMoreElements()) { // ciclo su tutti i campi della dichiarazione!!!
			mioCampo = (Campo) listaDichiarazione.nextElement();
			codifica(out, dhm, mioCampo, trafDirection);
		}
		return out;

	}

	/**
	 * Builds a throwaway field with the dummy value "X" and returns the code of the single
	 * translated field, or null when no pattern matched.
	 */
	public String trasformaCampoDic(final String cod) {
		final Dichiarazione out = new Dichiarazione();
		final Campo mioCampo = new Campo(cod, "X");
		codifica(out, dhm, mioCampo, trafDirection);
		if (out.size() == 0) {
			return null;
		} else {
			return out.getCampi().get(0).getCodice();
		}

	}

	private void codifica(final Dichiarazione out, final DoubleHashMap dhm, final Campo mioCampo, final int td) {
		// Four keys are tried in order: exact, any riga, any colonna, whole quadro. An exact hit
		// appends only the model number, wildcard hits rebuild the code with creaCod, and an
		// unmatched field is logged and left out.
		String codiceDa6 = mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna();
		String val = dhm.get(codiceDa6, td);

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
						LiquidazioneLogger.debug(
								"Impossibile trovare il campo per la codifica: " + mioCampo.getQuadro() + mioCampo.getRiga() + mioCampo.getColonna());
					}
				}
			}
		}

	}

	private String creaCod(final String val, final Campo mioCampo) {
		// The mapped value is read as quadro (2 chars), riga (3) and colonna (3), and each "***"
		// part is taken from the source field; for example, "AB***010" with riga "004" gives
		// "AB004010" plus the model number.
		return val.substring(0, 2) + (val.substring(2, 5).equals("***") ? mioCampo.getRiga() : val.substring(2, 5)) + (val.substring(5, 8).equals("***") ? mioCampo.getColonna() : val.substring(5, 8)) + mioCampo.getNumModello();

	}

	private DoubleHashMap caricaRisorsa(final String resource) {
		final DoubleHashMap dhm = new DoubleHashMap();
		final String fileName = resource + ".trf";
		try {

			String line = "";
			// Each line is split at "=" and stored as a pair; an IOException is logged and the map
			// read so far is returned, possibly empty.
			final CheckedBufferedReader ckReader = new CheckedBufferedReaderUTF8(TrasformerDic.class.getResourceAsStream(fileName));
			while ((line = ckReader.readLine()) != null) {
				final String[] cod = line.split("=");
				dhm.put(cod[0], cod[1]);

			}
		} catch (final IOException e) {
			LiquidazioneLogger.error("Impossibile caricare la risorsa " + fileName, e);
		}
		return dhm;
	}

	public Dichiarazione getDic() {
		return outDic;
	}

	public RecordParser getRec() {
		return outRec;
	}

}
