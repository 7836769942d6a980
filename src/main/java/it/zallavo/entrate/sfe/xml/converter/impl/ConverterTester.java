/*
 * Round-trip check for a supply converter. XML becomes per-record maps, with the header under "#A"
 * and each document keyed by its identificativo attribute. The maps are rebuilt into XML, and that
 * XML is read back into maps to compare field and line counts with the first pass. Subclasses
 * supply the input path, the supply code and the separate-documents flag. Each stage writes debug
 * files beside the input: ".map" property files in a "_maps" folder, rebuilt XML in
 * "<name>_converted.xml", or per-document XML in a "_documenti" folder. Stage 3 reads the file
 * stage 2 writes, so the stages must run in this order.
 */
package it.zallavo.entrate.sfe.xml.converter.impl;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.SortedProperties;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.util.logging.LoggerExecutor;
import it.zallavo.entrate.talvalix.xml.iconverter.ConverterFactory;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Subclasses implement the three abstract hooks; execute drives every stage and is the only
 * instance entry point.
 */
public abstract class ConverterTester {
	
	private static ILogger logger = Logger.getInstance();

	public static void main(String[] args){
	}
	
	public void execute() {
		String codiceFornitura = this.getCodiceFornitura();
		// CONVERSIONE DA FILE XML AD OGGETTO Map
		String filePath = this.getFile();
		File file = new File(filePath);
		
		// STAGE 1: DA XML A MAP
		Map<String, Map<String, String>> fornitura = convertiDaXMLaMAP(codiceFornitura, file);
		
		// STAGE 2: DA MAP A XML
		boolean separaDocumenti = this.debugSeparaDocumenti(); //SCRIVE I FILE DEI SINGOLI DOCUMENTI A PARTIRE DALLE MAPPE
		// In non-separate mode this writes getFileOut(file), the exact path stage 3 reopens below.
		convertiDaMAPaXML(codiceFornitura, fornitura, file, separaDocumenti);
		if (separaDocumenti) // con documenti separati non viene scritto il file convertito per lo stage 3
			return;
		
		
		// STAGE 3: DA XML A MAP (su file XML CONVERTITO, verifica che si ritorni al file  di partenza)
		 File fileControllo = new File(getFileOut(file));
		 // If stage 2 did not produce the file, the reader failure is caught inside
		 // convertiDaXMLaMAP, which then returns an empty or partial map, and the comparison
		 // reports the mismatch.
		 Map<String, Map<String, String>> fornituraControllo = convertiDaXMLaMAP(codiceFornitura, fileControllo);
		LoggerExecutor.getLogFilePath("IConverter");
		// CONFRONTO RISULTATI
		controllaRisultati(fornitura, fornituraControllo, file);
	}

	/**
	 * Two checks run: the count of fields holding a value must match between stages, and the
	 * non-blank line counts, corrected for zero fields, must differ only by the zero-field
	 * difference.
	 */
	private void controllaRisultati(
			Map<String, Map<String, String>> fornitura,
			Map<String, Map<String, String>> fornituraControllo, File file) {
		
		 // Recomputes the same path that convertiDaMAPaXML wrote, so it must stay in step with
		 // getFileOut.
		 File fileControllo = new File(getFileOut(file));
		
		int stage1Size = getFornituraSize(fornitura);
		int stage1CampiZero = getCampiZero(fornitura);
		// Returns 0 when the file cannot be read, which then shows up as a line difference.
		int righe1 = getFornituraRighe(file);
		
		int stage3Size = getFornituraSize(fornituraControllo);
		int stage3CampiZero = getCampiZero(fornituraControllo);
		int righe3 = getFornituraRighe(fileControllo);
		
		
		// Blank or zero fields are left out, so records that differ only in empty fields still
		// count as equal. Example: stage 1 has 100 fields with 10 zero, and stage 3 has 95 with 5
		// zero; 90 == 90 passes.
		boolean stessoNumeroCampi = (stage1Size - stage1CampiZero == stage3Size - stage3CampiZero);
		boolean error = false;
		
		if (!stessoNumeroCampi){
			error = true;
			logger.error("Conversione effettuata con possibile perdita di dati: "+
					"(il primo passaggio di conversione ha contato "+stage1Size+" campi, il secondo "+stage3Size+" campi)!");
		}
		 
		
		// Example: righe1=150 and righe3=140 give 140 and 135, a difference of 5. This equals
		// |10-5|, so no error. A line gap not explained by zero fields triggers the table below.
		int righeZero1 = righe1 - stage1CampiZero;
		int righeZero3 =  righe3 - stage3CampiZero;
		// le righe su file contengono anche i campi azzerati: faccio la sottrazione
		int differenzaRighe = Math.abs(righeZero1-righeZero3);
		
		// attenzione: se il numero campi azzerati fosse diverso, la res di diffRighe potrebbe risultare uguale,
		// e mi segnalerebbe un diverso numero di campi, quando in realtà è uguale, ma ci sono 2 campi compensativi (azzerati)
		if (stessoNumeroCampi && differenzaRighe != Math.abs(stage1CampiZero-stage3CampiZero)) {
			// The summary rows share column widths, so each value sits under its
			// Stage1/Stage3/Diff header.
			error = true;
			logger.error("Conversione effettuata con possibile perdita di dati:");
			logger.error("");
			logger.error(creaRigaDiagnostico("RIEPILOGO: ", "Stage1", "Stage3", "Diff"));
			logger.error(creaRigaDiagnostico("Campi convertiti: ", stage1Size, stage3Size));
			logger.error(creaRigaDiagnostico("Campi a zero", stage1CampiZero, stage3CampiZero));
			logger.error(creaRigaDiagnostico("Campi reali (convertiti-meno a zero): ", stage1Size-stage1CampiZero , stage3Size-stage3CampiZero));
			logger.error(creaRigaDiagnostico("Righe su file", righe1 , righe3));
			logger.error("");

		}
		
		// The success message appears only when neither check set error.
		if (!error)
			logger.info("Conversione effettuata senza perdita di dati ("+stage1Size+" campi e "+righe1+" righe)");
		
	}

	/**
	 * Builds one fixed-column row: the head gets width 40 with 'R', and each value gets width 12
	 * with 'L', via Util.formStr.
	 */
	private String creaRigaDiagnostico(String head, String value1, String value2, String diff) {
		int hSize = 40;
		int numSize= 12;
		String dgn = Util.formStr(hSize, head, ' ','R')+
			Util.formStr(numSize, value1, ' ', 'L')+
			Util.formStr(numSize, value2, ' ', 'L')+
			Util.formStr(numSize, diff, ' ', 'L');

		return dgn;
	}

	/**
	 * The Diff column is absolute. For example, 90 and 95 give "5" whichever stage is larger.
	 */
	private String creaRigaDiagnostico(String head,int value1, int value2){
		return creaRigaDiagnostico(head, String.valueOf(value1),String.valueOf(value2),String.valueOf(Math.abs(value1-value2)));
	}

	/**
	 * Counts non-header fields that are null or blank, or that Util.formNum renders at width 16
	 * the same as the number 0.
	 */
	private int getCampiZero(
			Map<String, Map<String, String>> fornitura) {
		int size = 0;
		Iterator<String> record =  fornitura.keySet().iterator();
		while (record.hasNext()) {
			String id = record.next();
			if (id.equals("#A")) // Non considero l'header
				continue;
			
			Map<String,String> dati = fornitura.get(id);
			Iterator<String> campi = dati.keySet().iterator();
			while (campi.hasNext()) {
				String campo = campi.next();
				String valore = dati.get(campo);
				if ((valore == null) || valore.trim().equals("")|| Util.formNum(16,valore).equals(Util.formNum(16,0)))
					size++;
			}
		} 
		return size;
	}

	/**
	 * Counts only lines with non-whitespace content. Any exception resets the count to 0 rather
	 * than returning a partial count.
	 */
	private int getFornituraRighe(File file) {
		BufferedReader reader = null;
	    int counter = 0;   

	    try { 
	        reader = new BufferedReader(new FileReader(file));   
	        String line = reader.readLine();  

	        while(line != null) { 
	        	// the rebuilt XML is indented with blank lines between elements: only lines with content count
	        	if (line.trim().length() > 0)
	        		counter++;  
	            line = reader.readLine();
	        }   
	    } 
	    catch (Exception e) {
	    	counter = 0;
	    }
	    finally {
	        try { 
	            if (reader != null)
	                reader.close();  
	        } catch(IOException ioe) {}
	    }
	    return counter;   
		
	}

	/**
	 * Sums field counts over all records except "#A"; a supply with only a header gives 0.
	 */
	private int getFornituraSize(
			Map<String, Map<String, String>> fornitura) {
		int size = 0;
		Iterator<String> record =  fornitura.keySet().iterator();
		while (record.hasNext()){
			String id = record.next();
			if (id.equals("#A")) // Non considero l'header
				continue;
			
			Map<String,String> dati = fornitura.get(id);
			size += dati.size();
		} 
		return size;
	}

	abstract protected boolean debugSeparaDocumenti(); 
	abstract protected String getFile();

	abstract protected String getCodiceFornitura();

	/**
	 * Loads the header from fileA and each further file keyed by its own UID property. A file
	 * without UID goes under the null key, and later such files overwrite it. Errors are printed,
	 * and the map built so far is returned.
	 */
	static Map<String, Map<String, String>> leggiFornituraDaMap(String fileA, String ... fileMap){
		 Map<String, Map<String, String>> fornitura = new LinkedHashMap<String, Map<String, String>>();
		 try {
			Properties prop = new Properties();
			prop.load(new FileInputStream(fileA));
			fornitura.put("#A", toMap(prop));
			
			for (int i = 0; i < fileMap.length; i++) {
				 prop = new Properties();

				prop.load(new FileInputStream(fileMap[i]));
				fornitura.put(prop.getProperty("UID"), toMap(prop));
			}
		 } catch (Exception e) {
			e.printStackTrace();
		 }
		
		 return fornitura;
	}

	@SuppressWarnings("rawtypes")
	private static Map<String, String> toMap(Properties prop) {
		Map<String, String> rec = new LinkedHashMap<String, String>();
		Iterator iterator = prop.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next().toString();
			String value = prop.getProperty(key);
			rec.put(key, value);
		}		
		return rec;
	}

	
	/**
	 * Reads the header from the tm:Messaggio node, then each declaration node found by the
	 * model-built XPath. Any exception is logged and the records gathered so far are returned, so
	 * callers never receive null.
	 */
	public  static Map<String, Map<String, String>> convertiDaXMLaMAP(String codiceFornitura, File file){
		 Map<String, Map<String, String>> fornitura = new LinkedHashMap<String, Map<String, String>>();
	try {
			ModelloConverterDefinition converterModel = ConverterFactory.getConverterDefinition(codiceFornitura);
			GenericConverter converter = converterModel.getConverterMAP();
			// The namespace context from the schema components must bind the "tm" prefix used in
			// every XPath below.
			XMLReader reader = XpathReaderFactory.getXMLReader(file, converterModel.getSchemaComponents().getNamespaceContext());
			// CONVERSIONE INTESTAZIONE
			String xPath = "tm:Messaggio";
			Node messaggioNode = reader.getNode(xPath);
			Map<String, String> intestazione = converter.getRecordAMapFromNode(messaggioNode);
			fornitura.put("#A", intestazione);
			// Each record also goes to its own debug ".map" file beside the input.
			scriviFileMap(getFileMapDebug(file,"#A"),intestazione);

			logger.debug("Conversione da XML a MAP: trovati "+intestazione.size()+" campi sull'intestazione");
			
			// CONVERSIONE DICHIARAZIONE
			xPath = "tm:Messaggio/tm:Contenuto/"+UtilsXPath.addPrefix(converterModel.getModelloNameSpace(), UtilsXPath.buildXPath(converterModel.getNodeNameFornitura(), converterModel.getNodeNameDichiarazione(), converterModel.getModelloNameSpace()));
			NodeList documenti = reader.getNodeList(xPath);
			
			for (int i = 0; i < documenti.getLength(); i++) {
				// XPath positions are 1-based, hence i+1. Each document is fetched again by index
				// to serialize it alone.
				String xPathDocumento = xPath + "["+(i+1)+"]";
				Node documentoNode =  reader.getNode(xPathDocumento);
				String documentoXml = toXmlString(documentoNode);
				// A duplicate identificativo replaces the earlier record in the map and overwrites
				// its debug file, so stage counts shrink.
				String identificativo = reader.getNode(UtilsXPath.addSeparatorAtEnd(xPathDocumento)+"@identificativo").getNodeValue();
				Map<String,String> dichiarazione = converter.getDichiarazioneMapFromNode(documentoXml, identificativo);
				fornitura.put(identificativo, dichiarazione);
				scriviFileMap(getFileMapDebug(file,identificativo),dichiarazione);

				logger.debug("Convertito da XML a MAP: trovati "+dichiarazione.size()+" campi sulla dichiarazione "+identificativo+"'");
			}
			logger.info("Conversione da XML a MAP terminata");
			
			return fornitura;
		} catch (Exception e) {
			logger.error("Il test del converter non è andato a buon fine",e);
		}
		return fornitura;
	}
	
	/**
	 * Copies the map into a SortedProperties and stores it with no header comment. A null value
	 * makes Hashtable.putAll throw, and the exception is printed without the file being written.
	 */
	private static void scriviFileMap(String fileName, Map<String, String> dichiarazione) {
		try {
			Properties prop = new SortedProperties();
			prop.putAll(dichiarazione);
			prop.store(new FileWriter(fileName), null);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Example: input /data/f.xml gives /data/f_maps/#A.map. The folder is created when missing or
	 * when the path is not a directory.
	 */
	private static String getFileMapDebug(File file, String identificativo) {
		String nome = file.getName().replaceAll(".xml", "");
		String folder = file.getAbsoluteFile().getParent() + File.separatorChar
				+ nome+"_maps";
		if (!((new File(folder)).exists()) ||!((new File(folder)).isDirectory())) {
			(new File(folder)).mkdirs();
		}
		return folder + File.separatorChar
		+ identificativo+".map";
	}

	/**
	 * Same layout as the map folder, but "_documenti" with an ".xml" extension per identificativo.
	 */
	private static String getFileDocumentoDebug(File file, String identificativo) {
		String nome = file.getName().replaceAll(".xml", "");
		String folder = file.getAbsoluteFile().getParent() + File.separatorChar
				+ nome+"_documenti";
		if (!((new File(folder)).exists()) ||!((new File(folder)).isDirectory())) {
			(new File(folder)).mkdirs();
		}
		return folder + File.separatorChar
		+ identificativo+".xml";
	}


	/**
	 * Either writes one XML per document, each paired with the header, or a single supply file of
	 * all documents ordered by UID. Any exception, including a null document, is logged, and the
	 * remaining work is skipped.
	 */
	protected static void convertiDaMAPaXML(String codiceFornitura, 
			Map<String, Map<String, String>> fornitura, File file, boolean separaDocumenti) {
		try {

			ModelloConverterDefinition converterModel = ConverterFactory.getConverterDefinition(codiceFornitura);
			 GenericConverterXML converter  = converterModel.getConverterXML();
			 Map<String,String> intestazione = fornitura.get("#A");

			 if (separaDocumenti) {
				 
				// Each pass builds a Document holding the header plus that one declaration.
				Iterator<String> identificativi = fornitura.keySet().iterator();
				while (identificativi.hasNext()) {
					String identificativo = identificativi.next();
					if (identificativo.equals("#A")) // non considero l'intestazione
						continue;
					List<Map<String, String>> dichiarazioni = new ArrayList<Map<String,String>>();
					dichiarazioni.add(fornitura.get(identificativo));
					Document documento = converter.geFornituraDocumentFromMaps(intestazione, dichiarazioni);
					// A null document throws, and the outer catch stops the loop, so later
					// documents get no file.
					if (documento != null) {
						String xmlString = toXmlString(documento);
						if (xmlString != null){
							try {
								String xmlFileName = getFileDocumentoDebug(file, identificativo);
								BufferedWriter writer = new BufferedWriter(new FileWriter(xmlFileName));
								writer.write(xmlString);
								writer.close();
							} catch (Exception e) {
								// A write failure is logged together with the XML content, and the
								// loop continues with the next document.
								logger.error(xmlString,e);
							}
						}
					}else
						throw new NullPointerException();
				}
			}
			else {
				// preparo le mappe: intestazione e dichiarazioni
				
				List<Map<String, String>> dichiarazioni = new ArrayList<Map<String,String>>();
				Iterator<String> keys = fornitura.keySet().iterator();
				while (keys.hasNext()) {
					String key = keys.next();
					if (!key.equals("#A"))
						dichiarazioni.add(fornitura.get(key));
				}
				// Orders by UID numerically when both parse as int, otherwise by string. Example:
				// "9" precedes "10", while "A1" and "9" compare as text, putting "9" first.
				Collections.sort(dichiarazioni, new Comparator<Map<String, String>>() {

					@Override
					public int compare(Map<String, String> o1, Map<String, String> o2) {
						String s1 = o1.get("UID");
						String s2 = o2.get("UID");
						try{
							int uid1 = Integer.parseInt(s1);
							int uid2 = Integer.parseInt(s2);
							return new Integer(uid1).compareTo(new Integer(uid2));
						} catch(Exception e){
							return s1.compareTo(s2);
						}

					}
				});
				
				// ESEGUO LA CONVERSIONE DA MAP A XML 
				Document documento = converter.geFornituraDocumentFromMaps(intestazione, dichiarazioni);
				if (documento != null) {
					String xmlString = toXmlString(documento);
					if (xmlString != null){
						// This is the path stage 3 reads back in execute.
						String fileOut = getFileOut(file);
						try {
								
							File outFile = new File(fileOut);
							// createNewFile returns false when the file already exists, and
							// FileWriter then truncates it, so reruns overwrite earlier output.
							outFile.createNewFile();
							BufferedWriter writer = new BufferedWriter(new FileWriter(outFile));
							writer.write(xmlString);
							writer.close();
						} catch (Exception e) {
							logger.error(xmlString,e);
						}
					}
				}else
					throw new NullPointerException();
			}
			logger.info("Conversione  da MAP a XML terminata");
		} catch (Exception e) {
			logger.error("Il test del converter non è andato a buon fine",e);
		}
	}
	
	/**
	 * Removes every literal ".xml" from the absolute path before appending. For example,
	 * /data/f.xml becomes /data/f_converted.xml.
	 */
	private static String getFileOut(File file) {
		return file.getAbsolutePath().replace(".xml", "")+"_converted.xml";
	}


	/**
	 * Serializes with indentation and no XML declaration. On a TransformerException it logs and
	 * returns whatever was written, possibly an empty string, never null.
	 */
	private static String toXmlString(Node node) {
		StringWriter sw = new StringWriter();
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(node), new StreamResult(sw));
		} catch (TransformerException te) {
			logger.error("nodeToString Transformer Exception", te);
		}
		return sw.toString();
	}
	
}
