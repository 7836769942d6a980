/*
 * Provides the shared base for per-model converters. It keeps a supply type whose first three
 * characters give the model code, and it loads ordered property files for the two header records
 * and for each section the subclass lists. It also builds the XML creator, map creator and schema
 * components lazily through abstract factory methods. The property map fills itself on first
 * access through getPropertiesQuadro, and every file is read from a classpath folder named after
 * the model code.
 */
package it.zallavo.entrate.sco.xmlconverter;

import it.zallavo.entrate.sco.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.xmlbeans.XmlObject;

public abstract class AbstractConverterModel implements ModelloConverterDefinition {

    /**
     * Both record names serve twice: as keys in the property map and, with ".properties" appended,
     * as resource file names, so the second one loads Frontespizio.properties.
     */
    public static final String RECORD_A = "RecordA";
    public static final String RECORD_B = "Frontespizio";

    protected TelemCreator creatorMAP;
    protected GenericCreator creatorXML = null;
    protected SchemaComponents schemaComponents;
    //
    // qualche campo in comune per cose che si ripetono in ogni modello
    //
    protected HashMap<String, String> nameSpaces;

    protected String tipoFornitura; // i primi tre caratteri sono il codice modello

    /**
     * Kept in insertion order, with the two records first and then the sections in getQuadri
     * order; it starts empty, which makes getPropertiesQuadro load it on first use.
     */
    private LinkedHashMap<String, LinkedProperties> propertiesQuadro = new LinkedHashMap<String, LinkedProperties>();

    public AbstractConverterModel(String tipoFornitura) {
        super();
        this.tipoFornitura = tipoFornitura;
    }

    protected void initLinkedPropertiesAnagrafici() {

        String[] records = { RECORD_A, RECORD_B };

        for (int i = 0; i < records.length; i++) {
            String key = records[i];
            String properties = key + ".properties";
            LinkedProperties value = new LinkedProperties();
            this._initProperties(value, properties);
            this.propertiesQuadro.put(key, value);
        }
    }

    /**
     * Section files are named Quadro plus the code, so a section "RA" would load
     * QuadroRA.properties; an empty getQuadri array adds no entries.
     */
    public void initLinkedPropertiesContabili() {
        String[] quadri = this.getQuadri();
        for (int i = 0; i < quadri.length; i++) {
            String key = quadri[i];
            String properties = "Quadro" + key + ".properties";
            LinkedProperties value = new LinkedProperties();
            this._initProperties(value, properties);
            this.propertiesQuadro.put(key, value);
        }
    }

    protected void _initProperties(LinkedProperties props, String nomeFile) {
        String slash = "/";
        // For a supply type starting with "IRD" this gives /IRD/conf2013/RecordA.properties, which
        // the leading slash resolves from the classpath root.
        String path = slash + this.getCodiceModello() + slash + "conf2013" + slash + nomeFile;

        try {
            // Any exception while loading is printed and not rethrown, so the caller still stores
            // the possibly incomplete properties under its key.
            props.load(this.getClass().getResourceAsStream(path));
        } catch (Exception e) {
            System.out.println(e.getMessage() + " nel caricare " + path);
            e.printStackTrace();
        }
    }

    public String getCodiceModello() {
        // Needs a supply type of at least three characters; a shorter one makes substring throw.
        return getTipoFornitura().substring(0, 3);
    }

    public LinkedProperties getProperties(String key) {
        return this.getPropertiesQuadro().get(key);
    }

    public LinkedProperties getRecordA_properties() {
        return this.getPropertiesQuadro().get(RECORD_A);
    }

    public LinkedProperties getRecordB_properties() {
        return this.getPropertiesQuadro().get(RECORD_B);
    }

    public String getCodiceFiscaleFornitore() {
        return "A005";
    }

    //
    // da implementare lato modello
    //
    public abstract String getXml_fragment_replacement();

    public abstract HashMap<String, String> initNameSpaces();

    public abstract String getModelloNameSpace();

    public abstract XmlObject newDocumento();

    public abstract XmlObject getFornitura();

    public abstract GenericCreator newCreatorXML() throws Exception;

    public abstract TelemCreator newCreatorMAP() throws Exception;

    public abstract SchemaComponents newSchemaComponents();

    //
    // creazione pigra di creator e schema component
    //
    public GenericCreator getCreatorXML() throws Exception {
        // Built on the first call and reused afterwards; if the factory throws, the field stays
        // null and the next call tries again.
        if (creatorXML == null) {
            creatorXML = newCreatorXML();
        }
        return creatorXML;
    }

    public TelemCreator getCreatorMAP() throws Exception {
        if (creatorMAP == null) {
            creatorMAP = newCreatorMAP();
        }
        return creatorMAP;
    }

    public SchemaComponents getSchemaComponents() {
        if (schemaComponents == null) {
            schemaComponents = newSchemaComponents();
        }
        return schemaComponents;
    }

    public String getTipoFornitura() {
        return tipoFornitura;
    }

    public void setTipoFornitura(String tipoFornitura) {
        this.tipoFornitura = tipoFornitura;
    }

    public HashMap<String, String> getNameSpaces() {
        return nameSpaces;
    }

    public void setNameSpaces(HashMap<String, String> nameSpaces) {
        this.nameSpaces = nameSpaces;
    }

    public LinkedHashMap<String, LinkedProperties> getPropertiesQuadro() {
        // Reloads only while the map is empty, and both record keys are put even when their files
        // fail, so this normally runs once; the init methods write the field directly rather than
        // through this getter, which keeps the fill from recursing.
        if (propertiesQuadro == null || propertiesQuadro.size() == 0) {
            propertiesQuadro = new LinkedHashMap<String, LinkedProperties>();
            this.initLinkedPropertiesAnagrafici();
            this.initLinkedPropertiesContabili();
        }
        return propertiesQuadro;
    }

}
