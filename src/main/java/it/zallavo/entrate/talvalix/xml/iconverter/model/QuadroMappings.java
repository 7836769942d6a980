package it.zallavo.entrate.talvalix.xml.iconverter.model;

import it.zallavo.entrate.talvalix.xml.iconverter.util.UtilsXPath;

/**
 * Where one quadro (or the record A / front page) of a model sits: the record codes it fills, its
 * node in the XML, the properties file of its field mappings and, when it has one, the name of
 * its module node.
 */
public class QuadroMappings {

	private static final String PROPERTIES_EXT = ".properties";

	private final String[] quadroID;
	private final String nodoXml;
	private final String nomeFileProperties;
	private String nomeModuloCustom;
	private boolean rootNode;
	private boolean booleanMappings;
	/**
	 * True by default; the record and flag-mapping constructors turn it off, others set it
	 * explicitly.
	 */
	private boolean mappingRecordVariabili = true;

	/** A quadro of the accounting data: node "Quadro" + id, mappings in "Quadro" + id. */
	public QuadroMappings(String quadroID) {
		this(quadroID, true);
	}

	/** quadro false: a record (RecordA, Frontespizio) whose node and mappings carry its own name. */
	public QuadroMappings(String nome, boolean quadro) {
		// Quadro "RE" gives node and mappings "QuadroRE"; a record "RecordA" keeps "RecordA" for
		// both.
		this(new String[] { nome }, quadro ? "Quadro" + nome : nome, quadro ? "Quadro" + nome : nome);
		this.mappingRecordVariabili = quadro;
	}

	/** Mappings read as flags (existing nodes give a value). */
	public QuadroMappings(String quadroID, String nomeFileProperties, boolean booleanMappings) {
		// No XML node: getNodoXml gives null and getFullNode returns the root itself.
		this(new String[] { quadroID }, null, nomeFileProperties);
		this.booleanMappings = booleanMappings;
		this.mappingRecordVariabili = false;
	}

	public QuadroMappings(String quadroID, String nodoXml, String nomeFileProperties) {
		this(new String[] { quadroID }, nodoXml, nomeFileProperties);
	}

	public QuadroMappings(String quadroID, String nodoXml, String nomeFileProperties, boolean mappingRecordVariabili) {
		this(new String[] { quadroID }, nodoXml, nomeFileProperties, mappingRecordVariabili);
	}

	public QuadroMappings(String quadroID, String nodoXml, String nomeFileProperties, String nomeModuloCustom) {
		this(new String[] { quadroID }, nodoXml, nomeFileProperties);
		this.nomeModuloCustom = nomeModuloCustom;
	}

	public QuadroMappings(String[] quadroID, String nodoXml, String nomeFileProperties) {
		this.quadroID = quadroID;
		this.nodoXml = nodoXml;
		this.nomeFileProperties = nomeFileProperties;
	}

	public QuadroMappings(String[] quadroID, String nodoXml, String nomeFileProperties, boolean mappingRecordVariabili) {
		this(quadroID, nodoXml, nomeFileProperties);
		this.mappingRecordVariabili = mappingRecordVariabili;
	}

	/** rootNode: the node is the whole document rather than a child of the accounting data. */
	public QuadroMappings(boolean rootNode, String[] quadroID, String nodoXml, String nomeFileProperties) {
		this(quadroID, nodoXml, nomeFileProperties);
		this.rootNode = rootNode;
	}

	public String[] getQuadroID() {
		return quadroID;
	}

	public String getNodoXml() {
		return nodoXml;
	}

	/** The node with the namespace prefix on each of its steps. */
	public String getNodoXml(String prefix) {
		return nodoXml == null ? null : UtilsXPath.addPrefix(prefix, nodoXml);
	}

	/** The node under root, prefixed. */
	public String getFullNode(String root, String prefix) {
		String nodo = getNodoXml(prefix);
		if (nodo == null) {
			return root;
		}
		// A null or empty root gives the prefixed node alone; a root ending in "/" gets no second
		// separator.
		if (root == null || root.length() == 0) {
			return nodo;
		}
		return root.endsWith("/") ? root + nodo : root + "/" + nodo;
	}

	public String getNomeFileProperties() {
		// ".properties" is added once, so "QuadroRE" and "QuadroRE.properties" name the same file;
		// null stays null.
		if (nomeFileProperties == null || nomeFileProperties.endsWith(PROPERTIES_EXT)) {
			return nomeFileProperties;
		}
		return nomeFileProperties + PROPERTIES_EXT;
	}

	public String getNomeModuloCustom() {
		return nomeModuloCustom;
	}

	public boolean hasNomeModuloCustom() {
		return nomeModuloCustom != null && nomeModuloCustom.length() > 0;
	}

	public boolean isRootNode() {
		return rootNode;
	}

	public boolean hasBooleanMappings() {
		return booleanMappings;
	}

	public boolean hasMappingOnRecordA() {
		return hasID("#A");
	}

	public boolean hasMappingOnRecordB() {
		return hasID("#B");
	}

	public boolean hasMappingRecordVariabili() {
		if (!mappingRecordVariabili) {
			return false;
		}
		for (String id : quadroID) {
			// IDs starting with "#" ("#A", "#B") are fixed records; any other non-null ID means
			// variable records, unless the flag is off.
			if (id != null && !id.startsWith("#")) {
				return true;
			}
		}
		return false;
	}

	private boolean hasID(String id) {
		for (String q : quadroID) {
			// id is never null here, so null entries of quadroID never match.
			if (id.equals(q)) {
				return true;
			}
		}
		return false;
	}

}
