/*
 * Builds configuration scaffolding for a supply. It produces a sorted property set whose keys are
 * every bean path found on a fresh instance of a class, each with an empty value, and it computes
 * the source-tree path where such a .conf file would live during development.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.definitions;

import it.zallavo.entrate.sfe.logging.v2.ConverterLogger;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.ConverterUtils;
import it.zallavo.entrate.sfe.xmlconverter.beanutils.utils.SortedProperties;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class DefinitionInitializer {

	public static Properties generateEmptyConfFile(Class<?> clazz, String codiceFornitura) throws Exception {
		try {
			// newInstance needs an accessible no-argument constructor; any failure is logged and
			// rethrown.
			Object impl = clazz.newInstance();
			ConverterUtils converterUtils = new ConverterUtils();
			String rootName = converterUtils.normalizeElementName(clazz);
			List<String> definizioniOggetto = DefinitionDispatcher.generateBeanUtilsPathFromInstance(rootName, impl);
			Properties props = new SortedProperties();
			Iterator<String> iterator = definizioniOggetto.iterator();
			while (iterator.hasNext()) {
				String beanUtilsPath = iterator.next();
				props.put(beanUtilsPath, "");
			}
			return props;
		} catch (Throwable e) {
			ConverterLogger.error("Impossibile generare le definizioni", e);
			throw e;
		}
	}

	public static String generateDevelopPathFile(String codiceFornitura) {
		return generateDevelopPathFile(codiceFornitura, null);
	}

	public static String generateDevelopPathFile(String codiceFornitura, String altName) {
		String fileName = codiceFornitura + ".conf";
		// When given, altName replaces codiceFornitura as the base of the file name.
		if (altName != null) {
			fileName = altName + ".conf";
		}
		String pathConfRoot = DefinitionInitializer.class.getProtectionDomain().getCodeSource().getLocation()
				.getPath();
		if (!pathConfRoot.endsWith("/"))
			pathConfRoot = pathConfRoot + "/";
		String packagePath = DefinitionInitializer.class.getPackage().getName();
		if (packagePath != null) {
			packagePath = packagePath.replaceAll("\\.", "/") + "/";
		} else {
			packagePath = "";
		}
		String absoluteFilePath = pathConfRoot + packagePath + fileName;
		// replaceAll changes every occurrence, so ".../proj/target/classes/" becomes
		// ".../proj/src/main/resources/classes/" ahead of the package folders; without "target",
		// each "bin" is replaced the same way.
		if (absoluteFilePath.contains("target")) {
			absoluteFilePath = absoluteFilePath.replaceAll("target", "src/main/resources");
		} else {
			absoluteFilePath = absoluteFilePath.replaceAll("bin", "src/main/resources");
		}
		return absoluteFilePath;
	}

}
