/*
 * Compares the mapping paths derivable from an XmlObject instance with those stored in the model's
 * properties files and writes the results as key=value text files under a fixed local folder.
 * Subclasses supply the fornitura object and its code. execute() builds the new map by reflection
 * and the old map by scanning the classpath folder, then merges them with MappingMerger. It writes
 * the merged map and, for each side, the unmerged entries split per quadro plus one file for
 * entries outside any quadro.
 */
package it.zallavo.entrate.sfe.xml.converter.impl;

import it.zallavo.entrate.sfe.xml.converter.impl.tester.MappingMerger;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.xml.iconverter.ConverterFactory;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;
import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.xmlbeans.XmlObject;

public abstract class ConverterMappingTester {

	private static ILogger logger = Logger.getInstance();
	
	/**
	 * Root of all output; each fornitura gets a subfolder named after its code.
	 */
	private final String PARENT_FOLDER = "D:/Mappings";
	
	public static void main(String[] args) {
	}
	
	/**
	 * For code C every file lands in D:/Mappings/C/. The first exception stops the remaining steps
	 * and is only logged.
	 */
	protected void execute() {
		String codiceFornitura =getCodiceFornitura();
		XmlObject fornitura = getFornitura();
				
		logger.info("Generazione dei mapping per " + fornitura.getClass().getSimpleName());
		BufferedWriter writer = null;
		try {
			String folder = PARENT_FOLDER + "/" + codiceFornitura + "/";
			new File(folder).mkdirs();

			String folderAndFile =  folder +codiceFornitura;
			
			Map<String, String> newMap = leggiMappingDaXmlObject(codiceFornitura, fornitura);
			toFile(newMap, folderAndFile + ".mapping.new");
			Map<String, String> oldMap = leggiMappingDaProperties(codiceFornitura);
			toFile(oldMap, folderAndFile + ".mapping.old");
			
			MappingMerger merger = new MappingMerger(newMap, oldMap, getPrefix(), getCommonParents());
			merger.mergeMappings();
			toFile(merger.getMerged(), folderAndFile + ".mapping.merged");
				
			// Each quadro among the unmerged new entries gets its own file; entries outside any
			// quadro go to NonSuQuadri.mapping.new.notMerged.
			Map<String, String> filtered = merger.getNotMergedFromNewMappings();
			String[] quadri = merger.getQuadri(filtered);
			for(int i=0; i<quadri.length; i++) {
				String quadro = quadri[i];
				String quadroFolder = folder + quadro +".mapping.new.notMerged";
				toFile(merger.getMappings(filtered, quadro, true), quadroFolder);
			}
			String fuoriQuadroFolder = folder + "NonSuQuadri.mapping.new.notMerged";
			toFile(merger.getMappingsNonQuadro(filtered, true), fuoriQuadroFolder);
			
			// Same per-quadro split for the unmerged old entries.
			filtered = merger.getNotMergedFromOldMappings();
			quadri = merger.getQuadri(filtered);
			for(int i=0; i<quadri.length; i++) {
				String quadro = quadri[i];
				String quadroFolder = folder + quadro +".mapping.old.notMerged";
				toFile(merger.getMappings(filtered, quadro, true), quadroFolder);
			}
			fuoriQuadroFolder = folder + "NonSuQuadri.mapping.old.notMerged";
			toFile(merger.getMappingsNonQuadro(filtered, true), fuoriQuadroFolder);
		} catch(Exception e) {
			 logger.error(e.getMessage(), e);
		}
		finally {
			if(writer != null)
				try {writer.close();} catch (IOException e) {}
		}
	}

	/**
	 * Restituisce i parent comuni passati al merger dei mapping.
	 * @return
	 */
	protected String[] getCommonParents() {
		// With prefix "p" this gives "Dichiarazione[0]" and "Dichiarazione[0]/p:DatiContabili";
		// when getPrefix() returns "" the second becomes "Dichiarazione[0]/:DatiContabili".
		return new String[] {"Dichiarazione[0]", "Dichiarazione[0]/" + getPrefix() + ":DatiContabili"};
	}

	/**
	 * One key=value line per entry in the map's iteration order, without escaping, replacing any
	 * existing file. Errors are logged, and the writer is closed in every case.
	 */
	private void toFile(Map<String, String> elementi, String file) {
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(new File(file)));
			
			Iterator<String> iterator = elementi.keySet().iterator();
			while(iterator.hasNext()) {
				String key = iterator.next();
				String value = elementi.get(key);
				
				writer.append(key); writer.append("="); writer.append(value); writer.append("\n");
			}
		} catch(Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			if(writer != null)
				try {writer.close();} catch (IOException e) {}
		}
	}

	/**
	 * Keys from files not starting with RecordA become full XPaths rooted at the file name, while
	 * RecordA keys stay as written. A later file overwrites an equal key from an earlier one.
	 */
	private HashMap<String, String> leggiMappingDaProperties(String codiceFornitura) {
		String folderMod = codiceFornitura.substring(0, 3);
		// "ABC15" gives the folder "/ABC/m2015".
		String folderAnno = "m20" + codiceFornitura.substring(3);
		
		String folder = "/" + folderMod + "/" + folderAnno;
		URL resource = getClass().getResource(folder + "/" + getTestFile());
		// getTestFile() must exist in that folder on the classpath; its parent directory is then
		// scanned on the file system.
		File root = new File(resource.getFile()).getParentFile();
		List<File> files = getAllPropertiesFile(root);
		
		HashMap<String, String> existingMapping = new LinkedHashMap<String, String>();
		
		for(int i=0; i<files.size(); i++) {
			String fileName = files.get(i).getName();
			
			Properties prop = new Properties();
			try {
				prop.load(new FileReader(files.get(i)));
				Iterator<Object> keys = prop.keySet().iterator();
				while(keys.hasNext()) {
					String key = keys.next().toString();
					String value = prop.getProperty(key);
					
					if(!fileName.startsWith("RecordA")) {
						// "Foo.properties" yields the root "Foo", to which the namespace prefix is
						// added.
						String xpathRoot = fileName.replace(".properties", "");
						String prefix = getPrefix();
						xpathRoot = UtilsXPath.addPrefix(prefix, xpathRoot);
						key = UtilsXPath.buildXPath(xpathRoot, key, prefix, true);
					}
					
					existingMapping.put(key, value);
				}
			} catch (FileNotFoundException e) {e.printStackTrace();}
			catch (IOException e) {e.printStackTrace();}
		}
		return existingMapping;
	}

	/**
	 * Depth-first: the .properties files of root come first, then those of each subdirectory,
	 * recursively.
	 */
	private ArrayList<File> getAllPropertiesFile(File root) {
		ArrayList<File> fileList = new ArrayList<File>();
		
		File[] files = root.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				return pathname.getName().endsWith(".properties");
			}
		});
		for(int i=0; i<files.length; i++)
			fileList.add(files[i]);
		
		File[] folders = root.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				return pathname.isDirectory();
			}
		});
		for(int i=0; i<folders.length; i++)
			fileList.addAll(getAllPropertiesFile(folders[i]));
		
		return fileList;
	}

	protected String getTestFile() {
		return "RecordA.properties";
	}

	/**
	 * Queries ConverterFactory on every call; on failure the exception is printed and "" is
	 * returned.
	 */
	protected String getPrefix() {
		try {
			return ConverterFactory.getConverterDefinition(getCodiceFornitura())
					.getModelloNameSpace();
		} catch (Exception e) {e.printStackTrace();}
		return "";
	}

	private Map<String, String> leggiMappingDaXmlObject(String codiceFornitura, XmlObject fornitura) throws Exception {
		String prefix = getPrefix();
		List<String> lista = new ArrayList<String>();
		
		logger.info("Observing properties...");
		ReflectionUtils.observePropertyRecursive("", fornitura, lista, prefix);
		
		HashMap<String, String> map = new LinkedHashMap<String, String>();
		// Each collected path becomes a key with an empty value; a repeated path keeps a single
		// entry at its first position.
		for(String element : lista) {
			map.put(element, "");
			logger.info("found: " + element);
		}
		return map;
	}
	
	protected abstract XmlObject getFornitura();
	protected abstract String getCodiceFornitura();

}
