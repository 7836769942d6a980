/*
 * Fills an XMLBeans 730 document from a flat map of field values, driven by the quadro mappings
 * and properties of the superclass's converter. composeDichiarazione is the entry point. For the
 * declarant, and for the spouse only when field #B011 equals 1, it gets or creates the declaration
 * node and fills its frontespizio and residence. It then fills that node's accounting quadri
 * prefixed by the subject and its registry quadri. Finally it writes the remaining registry quadri
 * and other quadri on the root, each quadro through a fresh QuadroXmlBuilder whose monomodulo flag
 * comes from isMonomodulo.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl.m730;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.DatiContabiliFiller;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.QuadroXmlBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl.m730.Frontespizio730XmlBuilder;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.impl.DichiarazioneCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.model.QuadroMappings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;

public class Documento730XmlCreator extends DichiarazioneCreator {
	
	public Documento730XmlCreator(ModelloConverterDefinition converters) throws Exception {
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
		// Example: filters {"Dich"} with escludi false keeps "Dich#Frontespizio" and skips
		// "Coniuge#Frontespizio". Filters {"Dich","Coniuge"} with escludi true skip both and keep
		// keys with neither prefix. An empty filters array skips nothing in either mode.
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
			
            // Missing properties only produce a message on standard error and the loop moves on,
            // so an unconfigured anagrafico is left out of the XML rather than stopping the
            // composition.
            QuadroMappings mapping = (QuadroMappings) converter.getQuadriAnagrafici().get(propertiesID);
	        LinkedProperties properties = converter.getProperties(propertiesID);
	        
	        if (properties != null) {
	            // One builder per quadro ID under the same propertiesID, all writing into nodoXml;
	            // only the monomodulo flag differs between them.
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
        // quadro ID, in the map's key order, all targeting datiContabiliObject; they are created
        // here but not filled.
        this.builders = new ArrayList();

        Iterator iterator = converter.getQuadri().keySet().iterator();
        while (iterator.hasNext()) {
            String propertiesID = (String) iterator.next();
            QuadroMappings mappings = (QuadroMappings) converter.getQuadri().get(propertiesID);
            
            for (int i=0; i < mappings.getQuadroID().length; i++) {
                String quadroID = mappings.getQuadroID()[i];
                boolean monomodulo = isMonomodulo(converter.getQuadriMonomodulo(), quadroID);
                QuadroXmlBuilder b = new QuadroXmlBuilder(datiContabiliObject, converter, propertiesID,monomodulo);
                this.builders.add(b);
            }
        }
    }

    @Override
    public void composeDichiarazione(Map<String, String> dati, XmlObject documento730) throws Exception {
    	// When #B011 is present it must be a decimal integer. "1" or "01" make the declaration
    	// joint and null or "0" do not, while a non-numeric value such as "" throws
    	// NumberFormatException out of the method.
    	String congiunta = (String) dati.get("#B011");
       	boolean isCongiunta = (congiunta!=null && Integer.parseInt(congiunta) == 1);
       	
    	/* compone il nodoXml Contribuente */
    	
	   // Contribuente sempre - Coniuge solo se dichiarazione congiunta
    	
    	String[] soggetti = {"Dich","Coniuge"};
    	// Index-aligned with soggetti: the subject at position i is written into the node named at
    	// the same position.
    	String[] nodiDichiarazioni = {"DichiarazioneDich","DichiarazioneCon"};
    	for (int i=0; i< soggetti.length; i++) {
    	    String soggetto = soggetti[i];
    	    String nodo = nodiDichiarazioni[i];
    	    // Index 0 (Dich) always runs; index 1 (Coniuge) runs only for a joint declaration.
    	    if ((i!=1) || isCongiunta) {
    	        // non esegue per coniuge se non congiunta
			    XmlObject dichiarazioneXml = getXmlObjectOrMakeNew(documento730, nodo);
            	if (dichiarazioneXml != null) {
            	    this.composeFrontespizio730(dichiarazioneXml,soggetto,dati);
        	        // hasNode only checks that the declaration node has an accessor for the
        	        // accounting node, so that node is created here even when the map has no
        	        // accounting data for the subject.
        	        if (hasNode(dichiarazioneXml, converter.getNodeNameDatiContabili())){
        	            XmlObject datiContabili= getXmlObjectOrMakeNew(dichiarazioneXml, converter.getNodeNameDatiContabili());
    	                this.composeDichiarazioneConiugeDic(dati, datiContabili,soggetto);
                    }
	       	        // Only registry quadri whose properties ID starts with this subject go under
	       	        // its own declaration node.
	       	        this.composeRecordB( dati, dichiarazioneXml,new String[]{soggetto},false);
            	}
    	    }
    	}
    	// Registry quadri prefixed by either subject are excluded here even when the spouse was
    	// skipped above, so Coniuge registry data of a non-joint declaration is written nowhere;
    	// the rest go on the root.
    	this.composeRecordB( dati, documento730,soggetti,true);
    	// Subject-prefixed quadri were already written into the accounting nodes, so here only
    	// unprefixed ones and those ending in Precompilata reach the root.
    	this.composeDichiarazioneAltriDati(dati, documento730, soggetti);	
    }
    
    private void composeFrontespizio730(XmlObject dichiarazioneXml,String soggetto, Map<String, String> dati) throws Exception {
        /* compone il frontespizio */
        XmlObject frontespizioDichiarazione = getXmlObjectOrMakeNew(dichiarazioneXml, converter.getNodeNameFrontespizio());
        // The properties ID is the subject plus "#Frontespizio", for example "Dich#Frontespizio"
        // or "Coniuge#Frontespizio", so each subject reads its own frontespizio mapping.
        DatiContabiliFiller f = new Frontespizio730XmlBuilder(frontespizioDichiarazione,converter,soggetto + "#" + "Frontespizio");
        f.fill(dati);
        String propertiesID = soggetto + "#" + "ResidenzaAnagrafica";
        boolean monomodulo = false;
       	String[] quadri = converter.getQuadroMappings(propertiesID).getQuadroID();
       	// The flag is overwritten on each pass, so only the last quadro ID decides it; with no
       	// quadro IDs it stays false.
       	for (int i=0; i<quadri.length; i++) {
       	   monomodulo = isMonomodulo(converter.getQuadriMonomodulo(), quadri[i]);
       	}
       	QuadroXmlBuilder builder = new QuadroXmlBuilder(frontespizioDichiarazione, converter, propertiesID,monomodulo);
		builder.fill(dati);
    }
    
    public void composeDichiarazioneConiugeDic(Map<String, String> dati, XmlObject datiContabili,String soggetto) throws Exception {
        try{
           // itera su tutti i quadri
            Iterator iterator = converter.getQuadri().keySet().iterator();
	        while (iterator.hasNext()) {
	            String propertiesID = (String) iterator.next();
	            // Selects quadri by subject prefix, for example "Coniuge#..." for the spouse, so
	            // each subject's accounting node gets only its own quadri.
	            if (propertiesID.startsWith(soggetto)) {
	                QuadroMappings mapping = (QuadroMappings) converter.getQuadri().get(propertiesID);
	    	        LinkedProperties properties = converter.getProperties(propertiesID);
	    	        if (properties != null) {
	    	           // recupera il quadro
	                    composeNodeFromProperties(propertiesID,mapping,datiContabili,dati);
	    	        } else {
	    	            System.err.println("Non è stato possibile trovare le properties per "+mapping.getNodoXml());
	    	        }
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
    private void composeDichiarazioneAltriDati(Map<String, String> dati, XmlObject nodoXml,String[] excludedFilters) throws Exception {
        try{
            // itera su tutti i quadri
            Iterator iterator = converter.getQuadri().keySet().iterator();
            COMPOSEDICH : while (iterator.hasNext()) {
                String propertiesID = (String) iterator.next();
                boolean skip = false;
                
                for (int i=0; i<excludedFilters.length; i++) {
                    if (propertiesID.startsWith(excludedFilters[i])) {
                        skip = true;
                    }
                }
                
                // Example: "Dich#QuadroE" is skipped because it is already in the declarant's
                // accounting node, while "Dich#Precompilata" is written on the root despite its
                // prefix.
                if (skip && !propertiesID.endsWith("Precompilata")) {
                    continue COMPOSEDICH;
                }
                
                QuadroMappings mapping = (QuadroMappings) converter.getQuadri().get(propertiesID);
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
