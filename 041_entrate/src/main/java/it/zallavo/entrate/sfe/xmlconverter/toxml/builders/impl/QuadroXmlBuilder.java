package it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.AbstractQuadroXmlBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;

import java.util.Enumeration;
import java.util.Map;
import java.util.Set;

import org.apache.xmlbeans.XmlObject;

/**
 * Fills one quadro of the XML document from a map of flat values, using the properties that map
 * XPath keys to field codes.
 */
public class QuadroXmlBuilder extends AbstractQuadroXmlBuilder {

    private String propertiesID;

    /**
     * @deprecated Mettere a true se il quadro può essere un monomodulo con ridefinizione
     */
    @Deprecated private boolean monomodulo = false;


    public QuadroXmlBuilder(XmlObject root, ModelloConverterDefinition converter, String propertiesID, boolean monomodulo) throws Exception {
        super(root, converter);
        this.propertiesID = propertiesID;
        this.monomodulo = monomodulo;
    }

    public QuadroXmlBuilder(XmlObject root, ModelloConverterDefinition converter, String propertiesID) throws Exception {
        super(root, converter);
        this.propertiesID = propertiesID;
    }

    /**
     * @return getPropertiesID
     */
    @Override
    public String getPropertiesID() {
        return propertiesID;
    }

    /**
     * Metodo per andare a caricare un file telemaco su un oggetto xml
     *
     * @param values Map<String, String>
     * @throws Exception generica
     */
    @Override
    public void fill(Map<String, String> values) throws Exception {
        try {
            LinkedProperties propertiesQuadro = getProperties();

            // A null properties object is only logged; the loop below would then fail with
            // NullPointerException once a module needs filling.
            if(propertiesQuadro == null) {
                logger.debug("No properties for " + getPropertiesID());
            }

            boolean start = true;
            String nomeNodoXml = getQuadroMappings().getNodoXml(); //vedi xpath sopra
            nomeNodoXml = pulisciNomeNodoDaXpath(nomeNodoXml);//...lo costruisco
            XmlObject xmlObject = null; //nodo di riferimento

            // For a root-node mapping the values go straight onto the document root and the
            // node-method check is skipped.
            if (getQuadroMappings().isRootNode()) { // sono alla fine di un xpath, attualmente solo per il quadro RU [Quadro RU]
                xmlObject = xmlObjectRoot;
            }
            else {
                //verifico se effettivamente esiste il metodo del nodo sul xmlObjectRoot (es. per prospetti F69 il PreliminariUE2017Document non ha il prospetto....)
                if (!existsNodeMethod(nomeNodoXml)) {
                    //se non esiste il metodo non posso cercare il sotto nodo, esco
                    logger.debug("Il nodo '" + nomeNodoXml + "' non può esistere su " + xmlObjectRoot.getClass().getSimpleName());
                    return;
                }
                xmlObject = getXmlObject(xmlObjectRoot, nomeNodoXml); //cerco (tipicamente esco) il prospetto nel xmlObjectRoot
                if(xmlObject == null) {
                    //non c'è il prospetto ProspettoPSC, ma neanche nessun dato sui prospetti, quindi creo io il nodo ProspettoPSC
                    xmlObject = addNew(xmlObjectRoot, nomeNodoXml);
                }
            }

            // There can be up to two quadro IDs when the mapping gives a path such as 'A - B';
            // each one is filled into the same node.
            String[] quadriDefiniti = getQuadroMappings().getQuadroID(); //fieldID in telemaco D, fino a 2 se presente xpath (A - B), con il trim
            for (int i = 0; i < quadriDefiniti.length; i++) {
                String quadroID = quadriDefiniti[i];
                // This branch runs only if the node is still null; it stops the whole fill as soon
                // as a quadro has nothing left to map.
                if (xmlObject == null) {
                    //verifico se c'è ancora qualcosa da mappare in questo quadro
                    start = telemUtilsToXml.canStartToFill(values, quadroID);
                    if(!start) {
                        return;
                    }
                    //se non crea qualcosa da nel path precedente e il prossimo path è ad esempio inidirizzo
                    addNew(xmlObjectRoot, nomeNodoXml);
                }

                Map<String, Map<String, String>> toElaborate = _fillMapForQuadro(quadroID, values);

                Set<String> moduli = toElaborate.keySet();
                for(String modulo: moduli) {
                    // Every property key is tried for every module; fillWithModulo skips a key
                    // when the module has no value for its code.
                    Enumeration<Object> chiaviQuadro = propertiesQuadro.keys();
                    while (chiaviQuadro.hasMoreElements()) {
                        String key = (String)chiaviQuadro.nextElement(); //es. credito plur la prima volta (poi un altra volta se ? e un altra ancora per il plur2017...)
                        //chiamo ad esempio QuadroDR {statoPaeseCFI=AX}
                        try {
                            fillWithModulo(key, modulo, toElaborate, propertiesQuadro);
                        }
                        catch (Exception e) {
                            throw e;
                        }
                    }
                }//for moduli
            }
        }
        catch (Exception e) {
            throw e;
        }
    }


    /**
     * Metodo per andare a caricare una mappa di valori su un oggetto
     *
     * @param key Chiave del campo da impostare
     * @param modulo Chiave del modulo da impostare (per esempio QuadroDR)
     * @param toElaborate Mappa contenente tutti i valori
     * @param propertiesQuadro Mappa properties in cui la key è il campo del telemaco (es. statoPeseCFI) e value è il campo in xml (AX)
     * @throws Exception generica
     */
    protected void fillWithModulo(String key, String modulo, Map<String, Map<String, String>> toElaborate, LinkedProperties propertiesQuadro) throws Exception {
        Map<String, String> valoriModulo = toElaborate.get(modulo); //mappa con le righe del plur2017

        String codiceCampo = propertiesQuadro.getProperty(key); //es. AX
        String valoreCampo = valoriModulo.get(codiceCampo); //es NL
        //non faccio nulla se è null standard...
        if(valoreCampo == null) {
            return;
        }

        boolean hasModulo = hasModuloMethod();
        boolean hasPrimoModulo = hasPrimoModuloMethod();
        boolean hasCustomModulo = this.getQuadroMappings().hasNomeModuloCustom();

        XmlObject root = xmlObjectRoot;

        // The parent fix is computed from xmlObjectRoot, not from the node found in fill, and the
        // result becomes the base for module lookup.
        root = getParentFix(this.getQuadroMappings().getNodoXml(), xmlObjectRoot, key);

          // Standard Modulo or PrimoModulo accessors take precedence over a custom module name
          // when both apply.
          if( hasModulo || hasPrimoModulo) {//il tipo lo passo dopo
              //trovare un tipo che ha metodi addnewModulo e addnewPrimoModulo!!!
              XmlObject moduloXmlObject = _retrieveModuleToFill(root, modulo, null);
              root = moduloXmlObject;
          }
          else if(hasCustomModulo)
          {
              //es. il quadro E4_Reddito perchè si chiama modulo1!!
              XmlObject moduloXmlObject = _retrieveModuleToFill(root, modulo, this.getQuadroMappings().getNomeModuloCustom());
              root = moduloXmlObject;
          }

        ReflectionUtils reflectionUtils = new ReflectionUtils();
        // key is the XPath-like property name and is resolved step by step under root.
        reflectionUtils.setPropertyRecursive(key, root, valoreCampo);
    }
}
