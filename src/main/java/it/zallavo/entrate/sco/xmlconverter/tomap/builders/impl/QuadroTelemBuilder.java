/*
 * Specializes the section reader with a generic pass over repeated elements. For the module
 * element that fill passes in, the recursive method walks the children. A child is mapped as a
 * whole when its paths, with the child name indexed by position and the parent name as prefix,
 * appear in the properties. Otherwise the walk descends into that child and tries again one level
 * down. existsMultiple makes that decision using the same path rewriting as _populateMap, and a
 * deprecated method keeps a fixed, container-by-container variant.
 */
package it.zallavo.entrate.sco.xmlconverter.tomap.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.model.Tag;
import it.zallavo.entrate.sco.xmlconverter.tomap.builders.AbstractQuadroTelemBuilder;
import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtilsToMap;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

public class QuadroTelemBuilder extends AbstractQuadroTelemBuilder {

   public QuadroTelemBuilder(XMLReader xmlUtils, LinkedProperties properties, String nomeQuadro) throws Exception {
      super(xmlUtils, properties, nomeQuadro);
   }

   @Override
   public void _populateMapMultipleOccurrences(String prefix, String postFix, Map<String, String> valori) throws Exception {
      // A missing element yields no keys rather than an error.
      Node parent = reader.getNode(prefix);
      if (parent != null) {
         _populateMapMultipleOccurrencesIterative(postFix, valori, parent);
      } // end if
   }


   /**
    * Recursive, with depth bounded by the XML nesting. The index counts every non-text child of
    * parent regardless of its name, so children A, B, B are tried as A[1], B[2], B[3].
    */
   private void _populateMapMultipleOccurrencesIterative(String postFix, Map<String, String> valori, Node parent) {
      // getNodeName gives the qualified element name, namespace prefix included, which becomes the
      // key prefix.
      String nodeNameParent = parent.getNodeName();
      int contaIstanze = 1;
      List<Tag> lista = new Vector<Tag>();

      for (int k = 0; k < parent.getChildNodes().getLength(); k++) {

         if (parent.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {

            Node item = parent.getChildNodes().item(k);
            String nodeNameChild = item.getNodeName();

            if (item != null) {

               // The list holds only this child's paths and is replaced after it, so paths never
               // carry over between siblings.
               TelemUtilsToMap.getAllPaths(item, lista, "");
               // If at least one indexed path is in the properties, the whole subtree is taken as
               // one occurrence and its unmapped paths are dropped.
               if (existsMultiple(lista, postFix, nodeNameChild, contaIstanze, nodeNameParent)) {
                  _populateMap(lista, postFix, valori, nodeNameChild, nodeNameChild + "[" + contaIstanze + "]", nodeNameParent);
               } else {
                  // Descends when this level gives no match, so deeper repeated elements are
                  // indexed relative to their own parent.
                  _populateMapMultipleOccurrencesIterative(postFix, valori, item);
               }
            }
            // Incremented for every non-text child, mapped or not, so the index follows sibling
            // position.
            contaIstanze++;
            lista = new Vector<Tag>();
         } // end if

      } // end for
   }


   /**
    * Applies the same rewrite as _populateMap for occurrence contaIstanze and returns true on the
    * first path the properties contain. An empty list gives false, and postFix plays no part in
    * the lookup.
    */
   private boolean existsMultiple(List<Tag> lista, String postFix, String keyToReplace, int contaIstanze, String keyPrefix) {
      String key = null;
      String tagKey = null;
      for (Tag t : lista) {

         tagKey = t.getxPath();

         String keyReplacement = keyToReplace + "[" + contaIstanze + "]";

         if ((keyReplacement != null) && (keyToReplace != null)) {
            // replaceAll treats keyToReplace as a regex and rewrites every match in the path.
            tagKey = tagKey.replaceAll(keyToReplace, keyReplacement);
         }

         if (keyPrefix != null) {
            if (!keyPrefix.endsWith("/")) {
               // The slash is added once and kept for later tags, because keyPrefix is reassigned.
               keyPrefix = keyPrefix + "/";
            }
            tagKey = keyPrefix + tagKey;
         }

         key = propertiesQuadro.getProperty(tagKey);
         if (key != null) {
            return true;
         }
      } // end for
      return false;
   }


   /**
    * Handles a fixed list of named containers under prefix. For each non-text child of a
    * container, the child's paths are mapped with the named repeated element indexed by a counter
    * and the container name as prefix.
    */
   @Deprecated
   public void _populateMapMultipleOccurrencesOLD(String prefix, String postFix, Map<String, String> valori) throws Exception {

      List<Tag> lista = null;
      int contaIstanze = 1;

      // RIPARTIZIONE REGIONALE
      Node moduloRegImp = reader.getNode(prefix + "/ir:RipartizioneBaseImp");
      if (moduloRegImp != null) {
         lista = new Vector<Tag>();

         for (int k = 0; k < moduloRegImp.getChildNodes().getLength(); k++) {

            if (moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {
               TelemUtilsToMap.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
               _populateMap(lista, postFix, valori, "RipartizioneRegionale", "RipartizioneRegionale" + "[" + contaIstanze + "]", "ir:RipartizioneBaseImp/");
               contaIstanze++;
               lista = new Vector<Tag>();
            } // end if

         } // end for
      } // end if

      // RIPARTIZIONE REGIONALE RETRIB
      moduloRegImp = reader.getNode(prefix + "/ir:RipartizioneBaseImpRetrib");
      if (moduloRegImp != null) {
         lista = new Vector<Tag>();
         // The counter restarts, so the elements of this container are numbered from 1 regardless
         // of the previous container.
         contaIstanze = 1;

         for (int k = 0; k < moduloRegImp.getChildNodes().getLength(); k++) {

            if (moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {
               TelemUtilsToMap.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
               _populateMap(lista, postFix, valori, "RipartizioneRegionaleRetrib", "RipartizioneRegionaleRetrib" + "[" + contaIstanze + "]",
                     "ir:RipartizioneBaseImpRetrib/");
               contaIstanze++;
               lista = new Vector<Tag>();
            } // end if

         } // end for
      } // end if
      moduloRegImp = null;


      moduloRegImp = reader.getNode(prefix + "/ir:DisallFusioneScissione");
      if (moduloRegImp != null) {
         lista = new Vector<Tag>();
         for (int k = 0; k < moduloRegImp.getChildNodes().getLength(); k++) {
            if (moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {
               TelemUtilsToMap.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
               _populateMap(lista, postFix, valori, "Disallineamenti", "[" + contaIstanze + "]", "ir:DisallFusioneScissione/");
               contaIstanze++;
               lista = new Vector<Tag>();
            } // end if
         } // end for
      } // end if

      // CODICI ATTIVITA
      moduloRegImp = reader.getNode(prefix + "/ir:CodiciAtt");
      if (moduloRegImp != null) {
         contaIstanze = 1;
         lista = new Vector<Tag>();
         for (int k = 0; k < moduloRegImp.getChildNodes().getLength(); k++) {
            if (moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {
               TelemUtilsToMap.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
               _populateMap(lista, postFix, valori, "CodiceAttivita", "CodiceAttivita" + "[" + contaIstanze + "]", "ir:CodiciAtt/");
               contaIstanze++;
               lista = new Vector<Tag>();
            } // end if
         } // end for
      } // end if

      // OPERAZIONI STRAORDINARIE
      moduloRegImp = reader.getNode(prefix + "/ir:OperazioniStraordinarie");
      if (moduloRegImp != null) {
         contaIstanze = 1;
         lista = new Vector<Tag>();
         for (int k = 0; k < moduloRegImp.getChildNodes().getLength(); k++) {
            if (moduloRegImp.getChildNodes().item(k).getNodeType() != Node.TEXT_NODE) {
               TelemUtilsToMap.getAllPaths(moduloRegImp.getChildNodes().item(k), lista, "");
               _populateMap(lista, postFix, valori, "CreditoRicevuto", "CreditoRicevuto" + "[" + contaIstanze + "]", "ir:OperazioniStraordinarie/");
               contaIstanze++;
               lista = new Vector<Tag>();
            } // end if

         } // end for
      } // end if
      moduloRegImp = null;
   }
} //end class
