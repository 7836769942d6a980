/*
 * Supplies the fixed configuration for converting the IRA supply: the quadro codes in a set order,
 * the XML node names, a prefix-to-namespace map, and factories for the creators and converters
 * that work in each direction. Each creator and converter receives this model. getModelloNameSpace
 * reads its prefix from the schema components, and getXml_fragment_replacement builds on that
 * prefix. Factory methods build a new object on every call. Only the namespace map is cached, in
 * the nameSpaces field.
 */
package it.zallavo.entrate.sfe.xml.converter.impl;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.xml.converter.toxml.impl.ira.IRA15XmlConverter;
import it.zallavo.entrate.sfe.xml2015.SchemaComponentsIRA;
import it.zallavo.entrate.sfe.xmlconverter.tomap.converters.impl.TelemConverter;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.TelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.tomap.creators.impl.DichiarazioneTelemCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl.DichiarazioneCreator;
import it.zallavo.entrate.sco.xmlconverter.toxml.converters.GenericConverterXML;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;

import itSpecificheTecnicheScoIra.gov.telrelio.DichiarazioneIRAPType;
import itSpecificheTecnicheScoIra.gov.telrelio.FornituraDocument;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

/**
 * Model definition for the IRA supply: quadro codes, node names, namespaces and the converters for
 * both directions.
 */
public class IRA15ConverterModel extends AbstractConverterModel implements ModelloConverterDefinition {

  public IRA15ConverterModel(String tipoFornitura) {
    // The supply type is only handed to the superclass; this class adds no state of its own.
    super(tipoFornitura);
  }

  @Override
  public Map<String, QuadroMappings> getQuadri() {
    LinkedHashMap<String, QuadroMappings> quadriFilesMap = new LinkedHashMap<>();

    // If a QuadroMappings constructor throws, the stack trace is printed and the map is still
    // returned with only the codes added before the failure. Callers get a partial map, never
    // null.
    try {
      // Insertion order is kept by the LinkedHashMap, so quadri are iterated in this listed order.
      String[] stub = new String[] {"IQ", "IC", "IR", "IS", "IP", "IK", "IE"};
      for (int i = 0; i < stub.length; i++) {
        // Each code is used both as the map key and as the constructor argument, so with "IQ" the
        // key "IQ" maps to a QuadroMappings built from "IQ".
        quadriFilesMap.put(stub[i], new QuadroMappings(stub[i]));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return quadriFilesMap;
  }

  @Override
  public String[] getQuadriMonomodulo() {
    // IC is the only code returned here, and it is also one of the seven codes listed in
    // getQuadri.
    return new String[] {"IC"};
  }

  @Override
  public String getNodeNameDatiContabili() {
    return "DatiContabili";
  }

  @Override
  public String getNodeNameDichiarazione() {
    return "Dichiarazione";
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
    // Built from the schema target prefix, so it follows whatever prefix SchemaComponentsIRA
    // declares.
    return getModelloNameSpace() + ":DichiarazioneIRAP";
  }


  @Override
  public HashMap<String, String> initNameSpaces() {
    // Built lazily once; later calls return the same map. The "tm" prefix must match the
    // "tm:Messaggio" XPath used by ConverterTester.
    if (nameSpaces == null) {
      nameSpaces = new HashMap<>();
      nameSpaces.put("cm", "urn:www.telrelio.gov.it:specificheTecniche:common");
      nameSpaces.put("ir", "urn:www.telrelio.gov.it:specificheTecniche:sco:ira");
      nameSpaces.put("sc", "urn:www.telrelio.gov.it:specificheTecniche:sco:common");
      nameSpaces.put("tm", "www.telrelio.gov.it:specificheTecniche:telent:v1");
    }
    return nameSpaces;

  }

  @Override
  public String getModelloNameSpace() {
    // The result depends on the schema components, so with a target prefix "p" the fragment
    // replacement becomes "p:DichiarazioneIRAP".
    return getSchemaComponents().getTargetPrefix();
  }

  @Override
  public XmlObject newDocumento() {
    // Each call returns a new, empty DichiarazioneIRAPType, so separate declarations never share
    // content.
    return DichiarazioneIRAPType.Factory.newInstance();
  }

  @Override
  public XmlObject getFornitura() {
    // A new document is created on each call, so the Fornitura elements from separate calls are
    // independent.
    FornituraDocument fd = FornituraDocument.Factory.newInstance();
    // Returns the inner Fornitura element with an empty Intestazione already added, not the
    // enclosing document.
    FornituraDocument.Fornitura fornitura = fd.addNewFornitura2();
    fornitura.addNewIntestazione();
    return fornitura;
  }

  @Override
  public GenericCreator newCreatorXML() throws Exception {
    // The creator receives this model so it can read the node names and namespaces defined here.
    return new DichiarazioneCreator(this);
  }

  @Override
  public TelemCreator newCreatorMAP() throws Exception {
    return new DichiarazioneTelemCreator(this);
  }

  @Override
  public SchemaComponents newSchemaComponents() {
    // A new SchemaComponentsIRA is created on each call.
    return new SchemaComponentsIRA();
  }

  @Override
  public GenericConverter getConverterMAP() {
    return new TelemConverter(this);
  }

  @Override
  public GenericConverterXML getConverterXML() {
    return new IRA15XmlConverter(this);
  }

  @Override
  public int getRecordBLength() {
    // The fixed record length is returned as it stands, with no computation.
    return 155;
  }

}
