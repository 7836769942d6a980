package it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;

import java.util.Enumeration;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

/**
 * Classe builder per creare il record comune di PU tutte le istanze
 */
public class RecordAXmlBuilder implements DatiContabiliFiller {

    Enumeration<Object> chiaviQuadro = null;
    protected LinkedProperties propertiesQuadro;
    private XmlObject intestazione;

    /**
     * Fills the common A record header; only property values starting with "A" are taken as field
     * codes for this record.
     */
    public RecordAXmlBuilder(XmlObject intestazione, LinkedProperties propertiesQuadro) throws Exception {
        this.intestazione = intestazione;
        this.propertiesQuadro = propertiesQuadro;
    }

    @Override
    public void fill(Map<String, String> values) throws Exception {
        ReflectionUtils reflectionUtils = new ReflectionUtils();

        Enumeration<Object> chiaviQuadro = propertiesQuadro.keys();
        while (chiaviQuadro.hasMoreElements()) {
            String key = (String)chiaviQuadro.nextElement(); //es. CFDichiarante

            String value = propertiesQuadro.getProperty(key).trim(); //prendo della lettera della properties (creada scraper di xls) es. A19
            //verifico se è il record corrente

            if (value.trim().length() > 0 && value.startsWith("A")) {
                String valueToset = values.get(value); //prendo valore es. 22332223

                //Converto in long così elimina eventuali caratteri 0 inizio... eccetto per le nazioni estere
                try {
                    // Only values up to two characters are reparsed as numbers, so "05" becomes
                    // "5"; non-numeric ones such as country codes keep their text because
                    // NumberFormatException is ignored.
                    if(valueToset != null && valueToset.trim().length()>0 && valueToset.length()<=2) {
                        valueToset = "" + Long.parseLong(valueToset);
                    }
                }
                catch (NumberFormatException e) {

                }

                // valueToset may be null when the input map has no entry for the code.
                reflectionUtils.setPropertyRecursive(key, intestazione, valueToset);
            }
        }
    }
}
