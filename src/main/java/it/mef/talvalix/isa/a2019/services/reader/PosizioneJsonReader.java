package it.mef.talvalix.isa.a2019.services.reader;

import it.mef.talvalix.isa.a2019.beans.PosizioniBean;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.util.JsonUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Map;

/**
 * La classe PosizioneJsonReader.java
 * 
 *
 */
public class PosizioneJsonReader {
	
	/**
	 * Costruttore
	 */
	public PosizioneJsonReader() {
		super();
	}
	
	/**
	 * readJsonPosizione
	 *
	 * è il metodo che legge da un input file con file json
	 *
	 * @param jsonInput	file nel formato json contenente una posizione Isa
	 *
	 * @return 	un posizionebean popolato con le posizioni lette
	 *
	 * @throws Exception
	 */
	public PosizioniBean readJsonPosizione( InputStream jsonInput ) throws Exception {
		// Every line of the stream is parsed as a separate JSON object, and each valid line
		// overwrites the same bean, so only the last line's values are returned; an empty stream
		// yields a bean with no fields set.
		PosizioniBean ret = new PosizioniBean();
		String json = "";
		/* leggere la riga dal file json*/
		try (BufferedReader br = new BufferedReader(new InputStreamReader(jsonInput));	) {
			// The reader is built without a charset, so the bytes are decoded with the platform
			// default encoding.
			while ((json = br.readLine()) != null) { 
				/* e poi deserializzare nel modello */
				Map<String,Object> mappaJson = JsonUtil.jsonToMap(json);
				// Lines that jsonToMap turns into null are skipped without an error.
				if (null != mappaJson) {
					// verifica : CHANNOM	CHIMODIC	CHICFDIC	CHICOMOD
					if ( ! verificaMappa(mappaJson,
							CodiceCampo.CHIANNOM.name(),
							CodiceCampo.CHIMODIC.name(),
							CodiceCampo.CHICFDIC.name(),
							CodiceCampo.CHICOMOD.name()) ) {
						// A line missing any of the four required keys aborts the whole read with
						// a message-less Exception, even if earlier lines were valid.
						throw new Exception();
					}
					else {
						/* CALCOLARE IL TIPO REDDITO DALLA CIFRA CODIFICATA*/
						Double dModDic = (Double) mappaJson.get(CodiceCampo.CHIMODIC.name());
						ModelloDichiarazione modDicWrapper = new ModelloDichiarazione(dModDic.intValue());
						String szTipoReddito = modDicWrapper.getTipoReddito().getStringaCodificata();
						/**
						 * costruire l'oggetto in output
						 */
						ret.setAnnoRif((String)mappaJson.get(CodiceCampo.CHIANNOM.name()));
						// Y0100101 is not among the checked keys, so a missing activity code gives
						// null here instead of an error.
						ret.setCodiceAttivita((String)mappaJson.get(CodiceCampo.Y0100101.name()));
						ret.setCodiceFiscale((String)mappaJson.get(CodiceCampo.CHICFDIC.name()));
						ret.setCodiceIsa((String)mappaJson.get(CodiceCampo.CHICOMOD.name()));
						ret.setTipoReddito(szTipoReddito);
						ret.setDataModifica(new Date());
						// The stored bytes are the raw line just parsed, encoded with the platform
						// default charset.
						ret.setJsonPosizione(json.getBytes());
					}
				}
			}
		}
		return ret;
	}

	/**
	 * vrifica presenza delle chiavi nella mappa
	 * 
	 * @param treeMap
	 *            mappa
	 * @param keys
	 *            elenco delle chiavi
	 * @return boolean
	 */
	private boolean verificaMappa(final Map<String, Object> treeMap, final String... keys) {
		// With no keys passed the loop is skipped and the check returns true.
		for (final String key : keys) {
			if (!treeMap.containsKey(key)) {
				return false;
			}
		}
		return true;
	}

}
