package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.utils.ConverterUtils;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions.DefinitionDispatcher;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.SortedProperties;

import java.util.List;
import java.util.Properties;

public class DefinitionInitializer {
	/**
	 * Returns one empty-valued entry per bean path of a fresh instance; clazz needs a public
	 * no-arg constructor.
	 */
	public static Properties generateEmptyConfFile(Class<?> clazz, String codiceFornitura) throws Exception {
		Properties props;
		try{
			Object impl = clazz.newInstance();
			ConverterUtils converterUtils = new ConverterUtils();
			String rootName = converterUtils.normalizeElementName(clazz);
			List<String> definizioniOggetto = DefinitionDispatcher.generateBeanUtilsPathFromInstance(rootName, impl );
			props = new SortedProperties();
			for (String beanUtilsPath : definizioniOggetto) {
				props.put(beanUtilsPath, "");
			}
		} catch (Throwable e) {
			ConverterLogger.error("Impossibile generare le definizioni", e);
			// Logs and rethrows, so callers still receive the original failure.
			throw e;
		}
		return props;
	}
	
	/**
	 * Genera il path assoluto al path dei file di configurazione sotto src/main/resources per l'utilizzo in fase di sviluppo
	 * @return String
	 */
	public static String generateDevelopPathFile(String codiceFornitura){
		return generateDevelopPathFile(codiceFornitura, null);
	}
	
	/**
	 * Genera il path assoluto al path dei file di configurazione sotto src/main/resources per l'utilizzo in fase di sviluppo
	 * @return String
	 */
	public static String generateDevelopPathFile(String codiceFornitura, String altName){
		// A non-null altName replaces the supply code as the file's base name.
		String fileName = codiceFornitura+".conf";
		
		if(altName!=null){
			fileName = altName+".conf";
		}
		
		// The code-source location: a class folder during development, or a jar path when
		// packaged.
		String pathConfRoot = DefinitionInitializer.class.getProtectionDomain().getCodeSource().getLocation().getPath();
		if(pathConfRoot.endsWith("/") == false){
			pathConfRoot = pathConfRoot + "/";
		}
		
		String packagePath = DefinitionInitializer.class.getPackage().getName();
		if(packagePath!=null){
			packagePath = packagePath.replaceAll("\\.", "/")+"/";
		}
		else{
			packagePath = "";
		}
		String absoluteFilePath = pathConfRoot + packagePath+fileName;
		//se il path contiene "target" lo sostituisce con src/main/resources
		if(absoluteFilePath.contains("target")){
			absoluteFilePath = absoluteFilePath.replaceAll("target", "src/main/resources");
		}
		else{
			//se è nel pacchetto bin
			absoluteFilePath = absoluteFilePath.replaceAll("bin", "src/main/resources");
		}
		return absoluteFilePath;
	}
}
