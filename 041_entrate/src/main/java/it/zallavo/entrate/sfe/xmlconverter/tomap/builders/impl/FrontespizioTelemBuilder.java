/*
 * Maps the signer data of the front page. When enabled, each FirmaRevisore element under
 * FirmaDichiarazione of the queried element is written into the values map with its own 1-based
 * occurrence index. The flag defaults to true and can only be switched off through the
 * five-argument constructor.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.talvalix.xml.iconverter.util.TelemUtilsToMap;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FrontespizioTelemBuilder extends RecordBTelemBuilder {

    
    private boolean aggiungiFirmeDichiarazione = true; 
        
        public FrontespizioTelemBuilder(XMLReader reader, ModelloConverterDefinition converter,
                        String propertiesID, String nodo) throws Exception {
                super(reader, converter, propertiesID, nodo);
        }

        public FrontespizioTelemBuilder(XMLReader reader, ModelloConverterDefinition converter, String propertiesID, String nodo, boolean aggiungiFirmeDichiarazione) throws Exception {
                super(reader, converter, propertiesID, nodo);
                // aggiungiFirmeDichiarazione - abilita o disabilita la lettura delle informazioni 
                // relative al soggetto che ha messo la firma sul modello xml
                
                this.aggiungiFirmeDichiarazione = aggiungiFirmeDichiarazione;
                
        }

        @Override
        protected void _populateMapMultipleOccurrences(String queryPrefix, String postFix,
                        Map<String, String> values) throws Exception {

          if (aggiungiFirmeDichiarazione) {
                List<Tag> lista = null;
                int contaIstanze = 1;
                NodeList moduloRegImp = reader.getNodeList(queryPrefix + "/ir:FirmaDichiarazione/ir:FirmaRevisore");
 
                if (moduloRegImp != null){
                        // A new TelemUtilsToMap is created on each call and used here instead of
                        // the inherited instance.
                        TelemUtilsToMap telemUtilsToMap = new TelemUtilsToMap();

                        // contaIstanze advances only for non-text nodes, so occurrence indices
                        // stay consecutive starting at 1.
                        for (int k=0; k<moduloRegImp.getLength(); k++) {

                                if (moduloRegImp.item(k).getNodeType() != Node.TEXT_NODE) {
                                        lista = new Vector<Tag>();

                                        //TODO verificare utilizzo telemUtilsToMap
                                        telemUtilsToMap.getAllPaths(moduloRegImp.item(k), lista, "");
 
                                        // Tags are written with an empty postfix. The
                                        // "FirmaRevisore" segment is replaced by its indexed form,
                                        // with "ir:FirmaDichiarazione/" as prefix, so the second
                                        // signer is written under FirmaRevisore[2].
                                        _populateMap(lista, "", values, "FirmaRevisore", "FirmaRevisore[" + contaIstanze + "]", "ir:FirmaDichiarazione/");
                                        contaIstanze++;
                                        lista = new Vector<Tag>();
                                }
                        }
                }
                        moduloRegImp = null;
          }
        }     


}
