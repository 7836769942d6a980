/*
 * Fills an XMLBeans P73 document from a flat map of field values, using the quadro mappings and
 * properties of the superclass's converter. Unlike the 730 variant it has one subject and no
 * declaration wrapper. composeDichiarazione fills the root's frontespizio through
 * RecordBXmlBuilder and writes every quadro into the accounting node when the root has an accessor
 * for it. It then offers every quadro again to the root, each through a fresh QuadroXmlBuilder
 * with the monomodulo flag from isMonomodulo.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl.m730;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.QuadroXmlBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.RecordBXmlBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.m730.Frontespizio730XmlBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl.DichiarazioneCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

public class DocumentoP73XmlCreator extends DichiarazioneCreator {
	
	public DocumentoP73XmlCreator(ModelloConverterDefinition converters) throws Exception {
		super(converters);
	}

	@Override
	public void composeRecordB(Map<String, String> m, XmlObject recordB) throws Exception {
		/* il record B del 730 e' nel frontespizio */
	}

	/**
	 * Compone i quadri anagrafici: con escludi salta quelli che iniziano con uno dei filtri,
	 * altrimenti salta quelli che non iniziano con tutti i filtri.
	 */
	public void composeRecordB( Map<String, String> dati, XmlObject nodoXml, String[] filters, boolean escludi) throws Exception {
		// Example: filters {"#"} with escludi false keeps only keys starting with "#", and with
		// escludi true keeps every other key.
		Iterator iterator = converter.getQuadriAnagrafici().keySet().iterator();
		
	    COMPOSERECORDB : while (iterator.hasNext()) {
            String propertiesID = (String) iterator.next();
            if (escludi) {
                boolean skip = false;
                for (int i = 0; i < filters.length; i++) {
                    if (propertiesID.startsWith(filters[i])) {
                        skip = true;
                    }
                }
                if (skip) {
                    continue COMPOSERECORDB;
                }
            } else {
                boolean skip = false;
                for (int i = 0; i < filters.length; i++) {
                    if (!propertiesID.startsWith(filters[i])) {
                        skip = true;
                    }
                }
                if (skip) {
                    continue COMPOSERECORDB;
                }
            }
			
            QuadroMappings mapping = converter.getQuadriAnagrafici().get(propertiesID);
	        LinkedProperties properties = converter.getProperties(propertiesID);
	        
	        // Missing properties only produce a message on standard error, so that anagrafico is
	        // left out and the loop continues.
	        if (properties != null) {
	            for (int i=0; i < mapping.getQuadroID().length; i++) {
	                String quadroID = mapping.getQuadroID()[i];
	                boolean monomodulo = isMonomodulo(converter.getQuadriMonomodulo(), quadroID);
                	/* legge il quadro dalle properties */
		            QuadroXmlBuilder builder = new QuadroXmlBuilder(nodoXml, converter,propertiesID, monomodulo);			    
		            builder.fill(dati);
	            }
	        } else {
	            System.err.println("Non è stato possibile trovare le properties per "+mapping.getNodoXml());
	        }
		}
		
	}
	
	@Override
	public DatiContabiliFiller getRecordBBuilder(XmlObject recordB) throws Exception {
		return new Frontespizio730XmlBuilder(recordB, converter,"Frontespizio");
	}

	@Override
	 public void initContabiliBuilders(XmlObject datiContabiliObject) throws Exception {
        // Replaces any previous builder list. It holds one builder per pair of properties ID and
        // quadro ID in key order, all aimed at datiContabiliObject and left unfilled here.
        this.builders = new ArrayList();

        Iterator iterator = converter.getQuadri().keySet().iterator();
        while (iterator.hasNext()) {
            String propertiesID = (String) iterator.next();
            QuadroMappings mappings = converter.getQuadri().get(propertiesID);
            
            for (int i=0; i < mappings.getQuadroID().length; i++) {
                String quadroID = mappings.getQuadroID()[i];
                boolean monomodulo = isMonomodulo(converter.getQuadriMonomodulo(), quadroID);
                QuadroXmlBuilder b = new QuadroXmlBuilder(datiContabiliObject, converter, propertiesID,monomodulo);
                this.builders.add(b);
            }
        }
    }

    @Override
    public void composeDichiarazione(Map<String, String> dati, XmlObject documentoP73) throws Exception {
       	// COMPOSIZIONE FRONTESPIZIO
	   
       	XmlObject dichiarazioneXml = documentoP73;
        
            // The frontespizio is filled first, directly under the root, before any quadro.
            this.composeFrontespizioP73(dichiarazioneXml,dati);
            // hasNode only checks that the root has an accessor for the accounting node, which is
            // then fetched or created.
            if (hasNode(dichiarazioneXml, converter.getNodeNameDatiContabili())){
                XmlObject datiContabili= getXmlObjectOrMakeNew(dichiarazioneXml, converter.getNodeNameDatiContabili());
                this.composeDichiarazioneDic(dati, datiContabili);
            }
        	this.composeRecordB( dati, dichiarazioneXml);
    	    this.composeRecordB( dati, documentoP73);
    	    // Every quadro is tried again on the root; QuadroXmlBuilder skips a quadro whose node the
    	    // root lacks, so only the root's own quadri (not those of datiContabili) are written here.
    	    this.composeDichiarazioneAltriDati(dati, documentoP73);	
    	   
    }
    
    private void composeFrontespizioP73(XmlObject dichiarazioneXml, Map<String, String> dati) throws Exception {
        /* compone il frontespizio */
        XmlObject frontespizioDichiarazione = getXmlObjectOrMakeNew(dichiarazioneXml, converter.getNodeNameFrontespizio());
        // "#Frontespizio" carries no subject prefix, unlike the 730's "Dich#Frontespizio", and
        // RecordBXmlBuilder is used instead of the 730 frontespizio builder.
        DatiContabiliFiller f = new RecordBXmlBuilder(frontespizioDichiarazione, converter,"#Frontespizio");
        f.fill(dati);
    }
    
    /**
     * No subject filter: every quadro that has properties is offered to the accounting node.
     */
    public void composeDichiarazioneDic(Map<String, String> dati, XmlObject datiContabili) throws Exception {
        try{
           // itera su tutti i quadri
            Iterator iterator = converter.getQuadri().keySet().iterator();
	        while (iterator.hasNext()) {
	            String propertiesID = (String) iterator.next();
	            QuadroMappings mapping = converter.getQuadri().get(propertiesID);
	    	    LinkedProperties properties = converter.getProperties(propertiesID);
	    	    if (properties != null) {
	    	           // recupera il quadro
	                    composeNodeFromProperties(propertiesID,mapping,datiContabili,dati);
	    	        } else {
	    	            System.err.println("Non è stato possibile trovare le properties per "+mapping.getNodoXml());
	    	        }
	            }
        }catch(Exception ex){
        	throw ex;
        }
	    
	}
	
    /**
     * One QuadroXmlBuilder per quadro ID of the mapping, each filled from the whole data map into
     * datiContabili.
     */
    protected void composeNodeFromProperties(String propertiesID, QuadroMappings mapping, XmlObject datiContabili,Map<String, String> dati )throws Exception{
        for (int i=0; i < mapping.getQuadroID().length; i++) {
            String quadroID = mapping.getQuadroID()[i];
            boolean monomodulo = isMonomodulo(converter.getQuadriMonomodulo(), quadroID);
        	/* legge il quadro dalle properties */
            QuadroXmlBuilder builder = new QuadroXmlBuilder(datiContabili, converter,propertiesID, monomodulo);			    
            builder.fill(dati);
        }
	}
    /**
     * There is no exclusion list here, unlike the 730 variant, so every configured quadro is built
     * again against the node passed in.
     */
    private void composeDichiarazioneAltriDati(Map<String, String> dati, XmlObject nodoXml) throws Exception {
        try{
            // itera su tutti i quadri
            Iterator iterator = converter.getQuadri().keySet().iterator();
            while (iterator.hasNext()) {
                String propertiesID = (String) iterator.next();
                QuadroMappings mapping = converter.getQuadri().get(propertiesID);
                LinkedProperties properties = converter.getProperties(propertiesID);
                if (properties != null) {
                   // recupera il quadro
                   for (int i=0; i < mapping.getQuadroID().length; i++) {
                       String quadroID = mapping.getQuadroID()[i];
                       boolean monomodulo = isMonomodulo(converter.getQuadriMonomodulo(), quadroID);
                       QuadroXmlBuilder builder = new QuadroXmlBuilder(nodoXml, converter,propertiesID, monomodulo);                      
                       builder.fill(dati);
                   }
                } else {
                    System.err.println("Non è stato possibile trovare le properties per "+mapping.getNodoXml());
                }
            }
        }catch(Exception ex){
            throw ex;
        }
        
    }
   
}
