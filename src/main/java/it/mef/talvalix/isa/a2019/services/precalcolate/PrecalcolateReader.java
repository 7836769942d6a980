package it.mef.talvalix.isa.a2019.services.precalcolate;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Legge il file dei dati precalcolati: un array json di oggetti con codiceFiscale, tipoReddito,
 * codiceModello ed elementi (codice campo e valore).
 */
public class PrecalcolateReader {

	public List<PrecalcolataBean> creaListaPrecalcolate(String fileName) throws Exception {
		try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(fileName)), StandardCharsets.UTF_8)) {
			// Gson returns null for an empty file, which becomes an empty list; the list returned
			// is always a new modifiable one.
			PrecalcolataBean[] precalcolate = new Gson().fromJson(reader, PrecalcolataBean[].class);
			return precalcolate == null ? new ArrayList<PrecalcolataBean>() : new ArrayList<PrecalcolataBean>(Arrays.asList(precalcolate));
		}
	}
}
