/*
 * Converts a tax-declaration document held as a ContenutoDocumento, made of a record B and a
 * Dichiarazione of fields, to and from several transfer forms: JSON text, key=value text, string
 * and object maps, and a flat telematic file. The constructors either pick a loader by a type code
 * or hand a map to DocManager to build the content. The getters rebuild mapString or mapObject
 * from the current content on every call, so those two fields are caches that the update methods
 * overwrite and getJson clears. Several loaders append the module suffix 00000001 to field codes
 * that carry no module.
 */
package it.zallavo.entrate.dic.documento.v4;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.BasicJsonParser;
import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

/**
 * La classe riempie l'oggetto Dichiarazione e l'oggetto RecordParser di ContenutoDocumento<BR>
 * a partire da un oggetto di trasferimento.<BR>
 * Può risalire da ContenutoDocumento ad un oggetto di trasferimento tramite i metodi di public<BR>
 * updateXxx e getYyy.<BR>
 */

public class DocumentoTrasformer {
	/**
	 * Content read by every getter; it stays null when the type code given to the String
	 * constructor matches none of the four constants.
	 */
	private ContenutoDocumento cd = null;
	private Map<String,String> mapString = null;
	private Map<String,Object> mapObject = null;
	
	/**
	 * Type codes for the String-based constructor; any other value builds nothing.
	 */
	public static final int JSON_STRING = 1;
	public static final int JSON_OBJECT = 2;
	public static final int MAPPA_TALVALIX = 3;
	public static final int FILE_TELEMATICO_PIATTO = 4;
	private static final String MODULO_UNO = "00000001";
	
	public DocumentoTrasformer(ContenutoDocumento cd) {
		this.cd = cd;
	}

	/**
	 * The file argument is the content itself, not a path, since every loader splits or parses it
	 * directly; codForn is split into its first three characters and the rest wherever BaseTelem
	 * is queried.
	 */
	public DocumentoTrasformer(final String file, final String codForn, final int tipologia) {
		if (tipologia == JSON_STRING) {
			caricaJsonString(file,codForn);

		} else if (tipologia == JSON_OBJECT) {
			caricaJsonObject(file,codForn);
			
		} else if (tipologia == MAPPA_TALVALIX) {
			caricaMappaTalvalix(file,codForn);
			
		} else if (tipologia == FILE_TELEMATICO_PIATTO) {
			caricaFileTelematico(file,codForn);
			
		}
	}
	
	public DocumentoTrasformer(Map<String,String> map, String codForn) throws DocException {
		this.mapString=map;
		cd = (new DocManager()).getContenutoFromMap(map, codForn);
	}
	
	/**
	 * isObject only gives this constructor a signature distinct from the Map<String,String> one,
	 * which has the same erasure.
	 */
	public DocumentoTrasformer(Map<String,Object> map, String codForn, boolean isObject) throws DocException {
		this.mapObject=map;
		this.mapString = mapObject2String(map);
		cd = (new DocManager()).getContenutoFromMap(this.mapString, codForn);
	}
	

	private Map<String,String> mapObject2String(Map<String,Object> map) { 
		// Example: key RN001001 with BigDecimal 12.50 becomes RN00100100000001 mapped to "12.50",
		// a key starting with # is kept as is, and a null value becomes the empty string.
		Map<String,String> result = new TreeMap<>(); // Asetto il modulo a 00000001 se non specificato

		for (Map.Entry<String,Object> entry : map.entrySet()) {
			String key = entry.getKey();
			
			Object value = entry.getValue();
			// Keys starting with # address record B positions, which take no module suffix.
			String existModulo = key.startsWith("#") ? "" : MODULO_UNO;
			 
			if (value instanceof BigDecimal) {
				result.put(key+existModulo, ((BigDecimal)value).toString());
			} else if (value!=null){
				result.put(key+existModulo, value.toString());
			} else {
				result.put(key+existModulo,"");
			}
		}		
		return result;
	}

	/**
	 * Each line is code=value; codes starting with #B write record B at the 1-based position after
	 * the prefix, and all others go into the Dichiarazione.
	 */
	private void caricaMappaTalvalix(final String s, final String codForn) {
		RecordParser recB = null;
		Dichiarazione dich = null;
		try {
			BaseTelem.getInstance().getControlli(codForn.substring(0, 3),codForn.substring(3));
			BaseTelem.getInstance().getRecordBdim(codForn.substring(0, 3),codForn.substring(3));
			// The vector gets one slot more than the record B dimension list.
			int numeroCampiRecB=BaseTelem.getInstance().getRecordBdim(codForn.substring(0, 3),codForn.substring(3)).size()+1;
			Vector<String> elementiB = new Vector<>();
			for(int i=0;i<numeroCampiRecB;i++) {
				elementiB.add("");
			}
			recB = new RecordParser(elementiB);
			dich = new Dichiarazione();
			String[] fileR = s.split("\n");
			for (String r : fileR) {
				// The limit -1 keeps trailing empty strings, so a line such as X= still yields an
				// empty value at index 1.
				String[] el = r.split("=", -1);
				if (el[0].startsWith("#B")) {
					// Example: #B005=abc stores abc at position 5 of record B.
					recB.impostaValore(el[1].trim(), Integer.parseInt(el[0].substring(2)));
				} else {
					dich.scriviValoreCampo(el[0], el[1].trim());
				}
			}
		} catch(FileNotFoundException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}
		
		cd = new ContenutoDocumento(recB, dich);
		
	}
	
	/**
	 * Parses JSON into mapObject, dropping non-string values whose text is "null", then builds the
	 * content either directly or through DocManager.
	 */
	private void caricaJsonObject(final String s, final String codForn) {
		mapObject=new TreeMap<>();
		Dichiarazione dich = new Dichiarazione();
		try {
			Map<String,Object> jsonObject = new BasicJsonParser().parseJson(s);
			Set<String> keys = jsonObject.keySet();
			for (String key : keys) {
				Object value = jsonObject.get(key);
				if (value instanceof String) {
					mapObject.put(key, value);
				} else if (!value.toString().equals("null")) {
					mapObject.put(key, value);
				}
			}
			if (codForn == null) { // Nessun cd di forn., semplice mappa
				for (Map.Entry<String,Object> entry : mapObject.entrySet()) {
					// Only eight-character codes get the module: RN001001 becomes
					// RN00100100000001, while longer keys are kept unchanged.
					String codice = entry.getKey().length() == 8 ? entry.getKey() + MODULO_UNO : entry.getKey();
					dich.scriviValoreCampo(codice, entry.getValue().toString());
				}
				// Without a supplier code there is no record B, so the content holds only the
				// declaration fields.
				cd = new ContenutoDocumento(null, dich);
			} else {
				Map<String, String> convertedMap = new TreeMap<>();
				for (Map.Entry<String,Object> entry : mapObject.entrySet()) {
					// DocManager takes a string map, so each value is stringified first.
					convertedMap.put(entry.getKey(), String.valueOf(entry.getValue()));
				}
				cd = (new DocManager()).getContenutoFromMap(convertedMap, codForn);
			}
			
		}  catch(Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
		
		
	}
	
	/**
	 * Same flow as the JSON object loader, but values are kept as strings in mapString; both
	 * branches store the same toString text.
	 */
	private void caricaJsonString(final String s, final String codForn) {	
		mapString = new TreeMap<>();
		Dichiarazione dich = new Dichiarazione();
		try {
			Map<String,Object> jsonObject = new BasicJsonParser().parseJson(s);
			Set<String> keys = jsonObject.keySet();
			for (String key : keys) {
				Object value = jsonObject.get(key);
				if (value instanceof BigDecimal) {
					mapString.put(key, value.toString());
				}
				else if (!value.toString().equals("null")) {
					mapString.put(key, value.toString());
				}
			}
			
			if (codForn == null) { // Nessun cd di forn., semplice mappa
				for (Map.Entry<String,String> entry : mapString.entrySet()) {
					String codice = entry.getKey().length() == 8 ? entry.getKey() + MODULO_UNO : entry.getKey();
					dich.scriviValoreCampo(codice, entry.getValue());
				}
				cd = new ContenutoDocumento(null, dich);
			} else {
				cd = (new DocManager()).getContenutoFromMap(mapString, codForn);
			}
		}  catch(Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
		
		
	}
	
	private void caricaFileTelematico(final String stringFile, final String codForn) {
		RecordParser recB = null;
		Dichiarazione dich = new Dichiarazione();
		
		try {
			String righe[] = stringFile.split("\n");
			for (String rigastring : righe) {
				// The first character of a line selects the record type. B fills the record B, the
				// listed types carry fields, and other lines, empty ones included, are ignored.
				if (rigastring.length() == 0)
					continue;
				switch (rigastring.charAt(0)) {
				case 'B':
					recB = riempiRecordB(rigastring,codForn);
					break;
				case 'C':
				case 'D':
				case 'E':
				case 'I':
				case 'J':
				case 'K':
				case 'L':
					// Field records are read starting at a fixed offset of 89 characters.
					riempiRecordC(dich, rigastring,89);
					break;
				default:
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
		
		
		cd = new ContenutoDocumento(recB, dich);
		
	}
	
	private RecordParser riempiRecordB(String riga, String codForn) {
		Modello m = null;
		try {
			// The model class is found by name: codForn ABC21 loads
			// it.zallavo.entrate.dic.modABC.ModelloABC21.
			m = (Modello) Class.forName("it.zallavo.entrate.dic.mod" + codForn.substring(0, 3) + ".Modello" + codForn).newInstance();
			m.setRecordB(new RecordParser(riga));
			try {
				m.riempiRecordB();
			} catch(IOException e) {
				System.out.println("Errore");
			}
			return m.getRecordB();
		} catch(Exception e) {
			e.printStackTrace();
			m = null;
			return null;
		}

	}
	
	/**
	 * A field record has up to 75 slots of 24 characters starting at lfissa: quadro 2, riga 3,
	 * colonna 3 and value 16; with lfissa 89 the last slot starts at 1865 and ends at 1889, so the
	 * 75-slot limit stops the loop before 1901 does.
	 */
	private int riempiRecordC(Dichiarazione dich, String recordC, int lfissa) {
		Campo mioCampo = new Campo();
		int rc=0;
		
		// The module number is read from characters 17 to 25 of the record and set on each slot.
		for(int i=lfissa , j=0 ; i < 1901 && j < 75  ;i+=24,j++){
		
			//Creo l'oggetto Campo con i dati estratti
			mioCampo.setNumModello(recordC.substring(17, 25));
			mioCampo.setQuadro(recordC.substring(i, i+2));
			mioCampo.setRiga(recordC.substring(i+2, i+5));
			mioCampo.setColonna(recordC.substring(i+5, i+8));
			mioCampo.setValore(recordC.substring(i+8, i+24).trim());
			
			// OQM (quadro rigo colonna)
			if(mioCampo.getQuadro().trim().length() != 0){
				// Example: a value +XYZ appends XYZ to the value already stored under the same
				// quadro, riga, colonna and module code.
				if(mioCampo.getValore().charAt(0) == '+'){ // Continuazione del valore del campo
					String codice=mioCampo.getQuadro()+ mioCampo.getRiga()+ mioCampo.getColonna()+mioCampo.getNumModello();
					String s = dich.prendiValoreCampo(codice)+mioCampo.getValore().substring(1, mioCampo.getValore().length());
					dich.scriviValoreCampo(codice,s);
				}
				else {
					dich.addElementSort(mioCampo);
					// A fresh Campo keeps the next slot from changing the object just passed to
					// dich.
					mioCampo = new Campo();
				}
			}
		} // fine for
		return rc;
	}
	
	public void updateMapString() {
		mapString=(new DocManager()).getMapFromContenuto(cd);
	}
	
	/**
	 * Builds a typed map: format 1 gives a String, numeric formats a BigDecimal, and format 300 a
	 * Boolean for record B or a BigDecimal for fields; other formats are left out.
	 */
	public void updateMapObject(String codForn) {
		mapObject = new TreeMap<>();
		Controlli cD = null;
		Controlli cRecB = null;
		try {
			cD = BaseTelem.getInstance().getControlli(codForn.substring(0,3), codForn.substring(3));
			cRecB = BaseTelem.getInstance().getRecordBcontrolli(codForn.substring(0,3), codForn.substring(3));
		} catch(Exception e) {
			// If the controls cannot be loaded the error is only printed and the format lookups
			// below run on null.
			e.printStackTrace();
		}
		/*
		 * RecordB
		 */
		RecordParser recordB = cd.getRecB();
		if (recordB != null) {
			Enumeration<?> listaRecordB = recordB.elements();
			int i = 0;
			while (listaRecordB.hasMoreElements()) {
				String value = (String)listaRecordB.nextElement();
				// Record B keys are #B followed by the position, counted from 1.
				String key = "#B" + Util.formNum(3,i + 1);
				int formato = cRecB.getFormatoAt(i++);
				if (formato == 1) {
					mapObject.put(key, value);
				} else if (formato == 100 || formato == 6 || formato == 10 ||formato==199) {
					mapObject.put(key, new BigDecimal(value.toString()));
				} else if (formato == 300) {
					mapObject.put(key, new Boolean(value.toString().equals("1")));
				}
			}
		}
		/*
		 * Campi della dichiarazione
		 */
		List<Campo> listaDic = cd.getDich().getCampi();
		for (Campo campo : listaDic) {
			// Keys drop the module suffix, so fields sharing the same eight-character code in
			// different modules overwrite each other and the last one wins.
			String codice8 = campo.getCodice().substring(0,8);
			int formato = cD.getFormato(codice8);
			if (formato == 1) {
				mapObject.put(codice8, campo.getValore() );
			} else if (formato == 100 || formato == 10 ||formato==199) {
				mapObject.put(codice8, new BigDecimal(campo.getValore().toString()));
			} else if (formato == 300) {
				mapObject.put(codice8, new BigDecimal(campo.getValore().toString()));
			} else if (formato == 6) {
				// Format 6 values use a decimal comma: 12,50 becomes 12.50.
				mapObject.put(codice8, new BigDecimal(campo.getValore().toString().replace(",",".")));
			}
		}
	}
	
	/**
	 * Rebuilds the map from the current content on each call.
	 */
	public Map<String,String> getMapString() {
		updateMapString();
		return this.mapString;
	}
	
	/**
	 * Writes one key=value line per entry, the same layout caricaMappaTalvalix reads.
	 */
	public String getMapTalvalix() {
		updateMapString();
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String,String> entry : this.mapString.entrySet()) {
			sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
		}
		return sb.toString();
	}
	
	public Map<String,Object> getMapObject(String codForn) {
		updateMapObject(codForn);
		return this.mapObject;
	}
	
	public void deleteMapString() {
		this.mapString = null;
	}
	
	public void deleteMapObject() {
		this.mapObject = null;
	}
	
	
	public String getJson() {
		updateMapString();
		String out = (new BasicJsonParser()).mapToJson(mapString);
		// The cached string map is cleared once it has been serialised.
		this.mapString = null;
		return out;
	}
	
	public ContenutoDocumento getContenutoDocumento() {
		return this.cd;
	}
	
}
