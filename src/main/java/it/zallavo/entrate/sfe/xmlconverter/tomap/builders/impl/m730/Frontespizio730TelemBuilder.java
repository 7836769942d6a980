/*
 * Frontespizio builder for the 730 model. It passes the reader, converter definition, quadro id
 * and main node unchanged to FrontespizioTelemBuilder, always with false as the fifth argument,
 * and adds no behaviour of its own.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.m730;

import it.zallavo.entrate.sfe.xmlconverter.tomap.builders.impl.FrontespizioTelemBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;

public class Frontespizio730TelemBuilder extends  FrontespizioTelemBuilder {
    
    
    public Frontespizio730TelemBuilder(final XMLReader reader, final ModelloConverterDefinition converter, final String quadroID, final String mainNode) throws Exception {
    	 super(reader, converter, quadroID, mainNode, false);
    }
}
