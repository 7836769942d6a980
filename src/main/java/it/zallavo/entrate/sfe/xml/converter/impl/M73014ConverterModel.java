/*
 * Describes the 730 model for supply 73014 to the converter framework. It lazily fills two ordered
 * tables, one of anagrafic and one of accounting quadri, mapping each key to record codes, an XML
 * node path and a properties file, and it repeats the per-person entries for the declarant and the
 * spouse. The init methods then load one LinkedProperties per key into the shared propertiesQuadro
 * map from the m2014 resource folder. It also supplies the namespaces, the XMLBeans factories, and
 * the 2014 creators and converters that read these tables.
 */
package it.zallavo.entrate.sfe.xml.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.xml2014.SchemaComponents730;
import it.zallavo.entrate.sfe.xmlconverter.tomap.converters.impl.TelemConverter;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.converters.impl.m730.M730XmlConverter;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;

import itSpecificheTecnicheSco730.gov.telrelio.Documento730Type;
import itSpecificheTecnicheSco730.gov.telrelio.FornituraDocument;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

public class M73014ConverterModel extends AbstractConverterModel implements ModelloConverterDefinition {

	/**
	 * folders and arrayNodoDichiarazione are read by the same index i, so index 0 pairs Dich with
	 * DichiarazioneDich and index 1 pairs Coniuge with DichiarazioneCon.
	 */
	private String[] folders = { "Dich", "Coniuge" };
	// Attenzione che l'ordine dei folder e dei nomi dei nodi devono essere uguali
	private String[] arrayNodoDichiarazione = { "DichiarazioneDich", "DichiarazioneCon" };

	public M73014ConverterModel(String nomeModello) {
		super(nomeModello);
	}

	// quadri anagrafici
	LinkedHashMap<String, QuadroMappings> quadriAnagrafici = new LinkedHashMap<String, QuadroMappings>();

	// quadri contabili
	LinkedHashMap<String, QuadroMappings> quadriContabili = new LinkedHashMap<String, QuadroMappings>();

	@Override
	public Map<String, QuadroMappings> getQuadriAnagrafici() {

		// The field is never null, so the table is only built while it is empty. Entries go
		// straight into the field, so if an exception stops the build part-way, the partial table
		// is kept and the next call does not rebuild it.
		if (quadriAnagrafici == null || quadriAnagrafici.size() == 0) {

			try {

				// Creo l'elenco dei quadri anagrafici gestito dal convertitore

				// il quadro anagrafico del record B del documento
				quadriAnagrafici.put("Documento730", new QuadroMappings(true, new String[] { "#B" }, "Documento730", "Documento730"));

				// possibili file di mapping Properties per il documento singolo
				// che richiedono la dichiarazione dei flags di esistenza
				quadriAnagrafici.put("existsFlags", new QuadroMappings("#B", "existsFlags", true));

				// Quadri su record A
				// il quadro anagrafico del record A del documento : Intestazione
				quadriAnagrafici.put("RecordA", new QuadroMappings("#A", "Intestazione", "RecordA", false));

				// Quadri sul record B - Generalizzati
				String[] genericiSuRecB = new String[] { "AltriDati", "SoggettoAssFiscaleDoc", "Sostituto" };
				for (int i = 0; i < genericiSuRecB.length; i++) {
					String node = genericiSuRecB[i];
					quadriAnagrafici.put(node, new QuadroMappings("#B", node, node, false));
				}

				for (int i = 0; i < folders.length; i++) {

					// I nodi si ripetono
					String soggetto = folders[i];
					String folder = soggetto + "/";
					String nodoDichiarazione = arrayNodoDichiarazione[i];
					// For the declarant this gives ns:DichiarazioneDich/ns:, where ns is the model
					// namespace, and the quadro node name is then appended to it.
					String xmlNode = getModelloNameSpace() + ":" + nodoDichiarazione + "/" + getModelloNameSpace() + ":";
					quadriAnagrafici.put(soggetto + "#Frontespizio", new QuadroMappings(new String[] { "#B", "TD" }, xmlNode + "Frontespizio", folder + "Frontespizio", false));

					// Only the declarant gets FuoriAssistenza, and only the spouse (i == 1) gets
					// FuoriAssistenzaQuadri.
					if (i == 0)
						quadriAnagrafici.put(soggetto + "#FuoriAssistenza", new QuadroMappings("#B", xmlNode + "FuoriAssistenza", folder + "FuoriAssistenza", false));

					if (i == 1)
						quadriAnagrafici.put(soggetto + "#FuoriAssistenzaQuadri", new QuadroMappings("#B", xmlNode + "FuoriAssistenzaQuadri", folder + "FuoriAssistenzaQuadri", false));

					quadriAnagrafici.put(soggetto + "#Scelte", new QuadroMappings("#B", xmlNode + "Scelte", folder + "Scelte", false));

					// Residence is nested one level deeper, under the Frontespizio node of the
					// same declaration.
					xmlNode = getModelloNameSpace() + ":" + nodoDichiarazione + "/" + getModelloNameSpace() + ":" + getNodeNameFrontespizio() + "/" + getModelloNameSpace() + ":";
					// The record code is H plus the first letter of the folder, so HD for Dich and
					// HC for Coniuge, and the properties file is RecordK in that folder.
					quadriAnagrafici.put(soggetto + "#ResidenzaAnagrafica", new QuadroMappings("H" + soggetto.substring(0, 1), xmlNode + "ResidenzaAnagrafica", folder + "RecordK"));

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return quadriAnagrafici;

	}

	/**
	 * restituisce l'insieme dei quadri contabili gestiti dal modello in input
	 */
	@Override
	public Map<String, QuadroMappings> getQuadri() {

		// The table is filled lazily in the same way as the anagrafic one, so an exception here
		// also leaves a partial table that is never refilled.
		if (quadriContabili == null || quadriContabili.size() == 0) {

			try {

				quadriContabili.put("EsitiContabili", new QuadroMappings("PL", "EsitiContabili", "EsitiContabili"));

				// il prospetto 730-4
				quadriContabili.put("M730-4", new QuadroMappings("FM", "Documento_730-4", "M730-4"));

				for (int i = 0; i < folders.length; i++) {

					// I nodi si ripetono
					String soggetto = folders[i];

					String nodoDichiarazione = arrayNodoDichiarazione[i];
					String folder = soggetto + "/";
					// The alias is D or C, so the declarant's quadro A uses record code AD and the
					// spouse's uses AC.
					String quadroAlias = soggetto.substring(0, 1);
					String xmlNode = getModelloNameSpace() + ":" + nodoDichiarazione + "/" + getModelloNameSpace() + ":" + getNodeNameDatiContabili() + "/" + getModelloNameSpace() + ":";

					quadriContabili.put(soggetto + "#A", new QuadroMappings("A" + quadroAlias, xmlNode + "QuadroA", folder + "QuadroA"));
					quadriContabili.put(soggetto + "#B", new QuadroMappings("B" + quadroAlias, xmlNode + "QuadroB", folder + "QuadroB"));
					quadriContabili.put(soggetto + "#C", new QuadroMappings("C" + quadroAlias, xmlNode + "QuadroC", folder + "QuadroC"));
					quadriContabili.put(soggetto + "#D", new QuadroMappings("D" + quadroAlias, xmlNode + "QuadroD", folder + "QuadroD"));
					quadriContabili.put(soggetto + "#E", new QuadroMappings("E" + quadroAlias, xmlNode + "QuadroE", folder + "QuadroE"));
					quadriContabili.put(soggetto + "#F", new QuadroMappings("F" + quadroAlias, xmlNode + "QuadroF", folder + "QuadroF"));
					quadriContabili.put(soggetto + "#G", new QuadroMappings("G" + quadroAlias, xmlNode + "QuadroG", folder + "QuadroG"));
					quadriContabili.put(soggetto + "#I", new QuadroMappings("I" + quadroAlias, xmlNode + "QuadroI", folder + "QuadroI"));

					// Liquidation is the only per-person entry here bound to two record codes, PL
					// and PR.
					quadriContabili.put(soggetto + "#ProspettoLiquidazione", new QuadroMappings(new String[] { "PL", "PR" }, xmlNode + "ProspettoLiquidazione", folder + "QuadroPL"));
					quadriContabili.put(soggetto + "#Prospetto_Annotazioni", new QuadroMappings("M" + quadroAlias, xmlNode + "Prospetto_Annotazioni", folder + "Annotazioni", "Modulo_Annotazioni"));
					quadriContabili.put(soggetto + "#Familiari", new QuadroMappings("P" + quadroAlias, xmlNode + "Familiari", folder + "Familiari"));
					// This entry points at the same ProspettoLiquidazione node and PL record as
					// the liquidation entry, but with its own properties file. Both 2014 creators
					// recognise it by the CredImpEstero text in its key.
					quadriContabili.put(soggetto + "#CredImpEstero", new QuadroMappings("PL", xmlNode + "ProspettoLiquidazione", folder + "CredImpEstero"));

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return quadriContabili;

	}

	@Override
	public String[] getQuadriMonomodulo() {

		// sono tutti gestiti vengono presi i default
		return new String[] {};

	}

	@Override
	public String getNodeNameDatiContabili() {
		return "DatiContabili";
	}

	@Override
	public String getNodeNameDichiarazione() {
		return "Documento730";
	}

	@Override
	public String getNodeNameFrontespizio() {
		return "Frontespizio";
	}

	@Override
	public String getNodeNameIntestazione() {
		return "Intestazione";
	}

	@Override
	public String getNodeNameFornitura() {
		return "Fornitura";
	}

	@Override
	public String getCodiceFiscaleFornitore() {
		return "A005";
	}

	@Override
	public String getXml_fragment_replacement() {
		return "m730:Documento730";
	}

	@Override
	public HashMap<String, String> initNameSpaces() {

		// The map is created only on the first call, and later calls return the same instance.
		if (nameSpaces == null) {

			nameSpaces = new HashMap<String, String>();

			nameSpaces.put("cm", "urn:www.telrelio.gov.it:specificheTecniche:common");
			nameSpaces.put("m730", "urn:www.telrelio.gov.it:specificheTecniche:sco:730");
			nameSpaces.put("sce", "urn:www.telrelio.gov.it:specificheTecniche:sco:sce");
			nameSpaces.put("sc", "urn:www.telrelio.gov.it:specificheTecniche:sco:common");
			nameSpaces.put("tm", "www.telrelio.gov.it:specificheTecniche:telent:v1");

		}

		return nameSpaces;

	}

	@Override
	public XmlObject newDocumento() {
		return Documento730Type.Factory.newInstance();
	}

	/**
	 * Each call builds a new document with an empty Intestazione and returns the inner Fornitura
	 * element, not the wrapping document.
	 */
	@Override
	public XmlObject getFornitura() {

		FornituraDocument fd = FornituraDocument.Factory.newInstance();
		FornituraDocument.Fornitura fornitura = fd.addNewFornitura2();

		fornitura.addNewIntestazione();

		return fornitura;
	}

	@Override
	public GenericCreator newCreatorXML() throws Exception {
		return new Documento730XmlCreator2014(this);
	}

	@Override
	public TelemCreator newCreatorMAP() throws Exception {
		return new Documento730TelemCreator2014(this);
	}

	@Override
	public SchemaComponents newSchemaComponents() {

		return new SchemaComponents730();

	}

	@Override
	public GenericConverter getConverterMAP() {
		return new TelemConverter(this);

	}

	@Override
	public GenericConverterXML getConverterXML() {
		return new M730XmlConverter(this);
	}

	@Override
	public LinkedProperties getProperties(String codQuadro) {
		return getPropertiesQuadro().get(codQuadro);
	}

	/**
	 * Each key gets a fresh LinkedProperties loaded from that quadro's properties file. The
	 * anagrafic and accounting keys shown do not overlap, so neither init method overwrites the
	 * other's entries in propertiesQuadro.
	 */
	protected void initLinkedPropertiesAnagrafici() {

		Iterator<String> itQuadri = getQuadriAnagrafici().keySet().iterator();

		while (itQuadri.hasNext()) {

			String nodeName = itQuadri.next();
			String properties = getQuadriAnagrafici().get(nodeName).getNomeFileProperties();

			LinkedProperties value = new LinkedProperties();
			_initProperties(value, properties);

			propertiesQuadro.put(nodeName, value);
		}

	}

	@Override
	public void initLinkedPropertiesContabili() {

		Iterator<String> itQuadri = getQuadri().keySet().iterator();

		while (itQuadri.hasNext()) {

			String nodeName = itQuadri.next();
			String properties = getQuadri().get(nodeName).getNomeFileProperties();

			LinkedProperties value = new LinkedProperties();
			_initProperties(value, properties);

			propertiesQuadro.put(nodeName, value);
		}
	}

	@Override
	protected void _initProperties(LinkedProperties props, String nomeFile) {

		// properties
		String path = "/" + getCodiceModello() + "/m2014/" + nomeFile;
		try {
			// A missing resource makes getResourceAsStream return null. The load then fails, the
			// failure is logged with the path, and the entry stays registered with empty or
			// partial properties.
			props.load(getClass().getResourceAsStream(path));
		} catch (Exception e) {
			logger.error(e.getMessage() + " nel caricare " + path, e);
		}

	}

	@Override
	public int getRecordBLength() {
		// Documento730 , Dichiarazioni e Frontespizi: Lo schema definisce 3 record con
		// questi elementi
		// RecordB:1 Quadro A:3 Quadro B:96 Quadro C:60 Quadro D:18 Quadro E:6 Quadro
		// F:3 Quadro G:4 Quadro I:5 Prospetto Liquidazione:7

		return 1 + 3 + 96 + 60 + 18 + 6 + 3 + 4 + 5 + 7;
	}

}
