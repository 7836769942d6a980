/*
 * Writes a 730 document from one flat value map: the declarant always, and the spouse only for a
 * joint return, each under its own node. For each subject, composeDichiarazione gets or creates
 * that subject's declaration node. It fills the frontespizio and residence, then the accounting
 * node from quadri whose properties ID starts with the subject prefix, then that subject's
 * personal-data quadri. Shared personal-data quadri and all other quadri are then written onto the
 * document root. Mappings without properties are reported on standard error and skipped.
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
		
	public Documento730XmlCreator(ModelloConverterDefinition converters) throws Exception 
	{
		super(converters);
	}
	
	
	
	/**
	 * Left empty so the inherited single-builder record B fill does nothing; record B content
	 * comes from composeDichiarazione and the four-argument overload.
	 */
	@Override
	public void composeRecordB(Map<String, String> m, XmlObject recordB) throws Exception {
		
	}
	
	
	
	// escludi: skips IDs starting with any filter; otherwise keeps only IDs starting with every filter
	public void composeRecordB(Map<String, String> m, XmlObject nodoXml,  String[] filters, boolean escludi) throws Exception {
		Iterator<String> it = converter.getQuadriAnagrafici().keySet().iterator();
	
		while (it.hasNext()) {
			
			String propertiesID = it.next();
			
			boolean skip = false;
			
			// With filters {"Dich"} in include mode, "Dich#X" is kept and "Coniuge#X" is skipped.
			// In exclude mode with {"Dich", "Coniuge"}, only IDs carrying neither prefix pass.
			// Empty filters let every ID through in both modes.
			if (escludi) {
				for (int i = 0; i < filters.length; i++) {
					if (propertiesID.startsWith(filters[i])) {
						skip = true;
					}
				}
				
				if (skip) continue;
				
			} else {
				for (int i = 0; i < filters.length; i++) {
					if (propertiesID.startsWith(filters[i]) == false) {
						skip = true;
					}
				}
				
				if (skip) continue;
			}
			
			
			QuadroMappings mapping = converter.getQuadriAnagrafici().get(propertiesID);
			// flags quadro: its values tell which nodes exist, the other quadri write those nodes
			if (mapping.hasBooleanMappings()) continue;
			
			// A missing properties set is only logged, so the remaining quadri are still written.
			LinkedProperties properties = converter.getProperties(propertiesID); 
			
			if (properties != null) {
				for (int i = 0; i < mapping.getQuadroID().length; i++) {
					String quadroID = mapping.getQuadroID()[i];
					boolean monomodulo = isMonomodulo(converter.getQuadriMonomodulo(), quadroID);
					QuadroXmlBuilder builder = new QuadroXmlBuilder(nodoXml, converter, propertiesID, monomodulo);		
					builder.fill(m);
				}
				
				
				
			} else {
				System.err.println(
					"Non è stato possibile trovare le properties per " + mapping.getNodoXml()
				);
			}
			
			
		}
	}	
	
	@Override
	public DatiContabiliFiller getRecordBBuilder(XmlObject recordB) throws Exception {
		return new Frontespizio730XmlBuilder(recordB, converter, "Frontespizio");
	}
	
	@Override
	public void initContabiliBuilders(XmlObject datiContabiliObject) throws Exception {
		// Same construction as the inherited version; composeDichiarazione in this class does not
		// call it, so builders is filled only when a caller invokes it directly.
		builders = new ArrayList<DatiContabiliFiller>();
		
		Iterator<String> iterator = converter.getQuadri().keySet().iterator();
		while (iterator.hasNext()) {
			String propertiesID = iterator.next();
			QuadroMappings mappings = converter.getQuadri().get(propertiesID);
			for (int i = 0; i < mappings.getQuadroID().length; i++) {
				String quadroID = mappings.getQuadroID()[i];
				boolean monomodulo = isMonomodulo(converter.getQuadriMonomodulo(), quadroID);
				QuadroXmlBuilder builder = new QuadroXmlBuilder(datiContabiliObject, converter, propertiesID,monomodulo);
				builders.add(builder );
			}
		
		}
	}
	
	
	@Override
	public void composeDichiarazione(Map<String, String> dati, XmlObject documento730) throws Exception {
		// Field #B011 decides whether the spouse is processed: a value parsing to 1 means a joint
		// return, while a missing value or any other number skips the spouse. A non-numeric value
		// makes Integer.parseInt throw NumberFormatException, which aborts the whole composition.
		String congiunta = dati.get("#B011");
		boolean isCongiunta = congiunta != null && Integer.parseInt(congiunta) == 1;
		
		
		// These are parallel arrays: index 0 pairs the declarant prefix with its node, and index 1
		// the spouse. The prefixes also form properties IDs such as "Dich#Frontespizio".
		String[] soggetti = {"Dich", "Coniuge"};					
		String[] nodiDichiarazioni = { "DichiarazioneDich", "DichiarazioneCon" };
		
		
		for (int i = 0; i < soggetti.length; i++) {
			String soggetto = soggetti[i];
			String nodo = nodiDichiarazioni[i];
			
			if (i == 1 && !isCongiunta) continue;
				
			XmlObject dichiarazioneXml = getXmlObjectOrMakeNew(
					documento730,
					nodo
			);
			
			if (dichiarazioneXml != null) { 
				
				
				composeFrontespizio730(dichiarazioneXml, soggetto, dati);
			
				
				// The accounting node is filled only when hasNode reports it already present in
				// the declaration node.
				if (hasNode( dichiarazioneXml, this.converter.getNodeNameDatiContabili() ) ) {
					
				
					XmlObject datiContabili = getXmlObjectOrMakeNew(
							dichiarazioneXml, 
							this.converter.getNodeNameDatiContabili() 
					);
					
					
					this.composeDichiarazioneConiugeDic(dati, datiContabili, soggetto);
				}
					
			
				// Include mode with the single subject prefix, so only that subject's
				// personal-data quadri land in its declaration node.
				composeRecordB(dati, dichiarazioneXml, new String[] { soggetto }, false);
				
			}
		}
		
	
		
		// Exclude mode with both prefixes puts the shared personal-data quadri on the document
		// root; composeDichiarazioneAltriDati then does the same for the remaining non-subject
		// quadri.
		composeRecordB(dati, documento730, soggetti, true);
		
		composeDichiarazioneAltriDati(dati, documento730, soggetti);
		
	}
	
	
	
	
	
	private void composeFrontespizio730(XmlObject dichiarazioneXml, String soggetto, Map<String, String> dati ) throws Exception {
		XmlObject frontespizioDichiarazione = getXmlObjectOrMakeNew(
				dichiarazioneXml,
				this.converter.getNodeNameFrontespizio()
		);
		
		Frontespizio730XmlBuilder builder = new Frontespizio730XmlBuilder(
				frontespizioDichiarazione, 
				this.converter, 
				soggetto + "#" + "Frontespizio" 
		);
		
		builder.fill(dati);
		
		// Residence data use the properties ID "<subject>#ResidenzaAnagrafica" and are written
		// inside the same frontespizio node.
		String propertiesID = soggetto + "#ResidenzaAnagrafica";
		
		boolean monomodulo = false;
		String[] quadri = this.converter.getQuadroMappings(propertiesID).getQuadroID();
		// Each pass overwrites monomodulo, so only the last quadro ID counts: IDs {A, B} with only
		// A monomodulo give false.
		for (int i = 0; i < quadri.length; i++) {
			monomodulo = isMonomodulo(this.converter.getQuadriMonomodulo(), quadri[i]);
		}
		
		QuadroXmlBuilder b = new QuadroXmlBuilder(frontespizioDichiarazione, this.converter, propertiesID, monomodulo);
		b.fill(dati);
	}
	
	
	public void composeDichiarazioneConiugeDic(Map<String, String> dati, XmlObject datiContabili, String soggetto) throws Exception {
		try {
			Iterator<String> it = converter.getQuadri().keySet().iterator();
			
			while (it.hasNext()) {
				String propertiesID = it.next();
				// Prefix match on the subject name; subject quadri go to the accounting node,
				// while non-subject quadri are left to composeDichiarazioneAltriDati.
				if (propertiesID.startsWith(soggetto) == false) continue;
				
				QuadroMappings mapping = converter.getQuadri().get(propertiesID);
				
				LinkedProperties properties = converter.getProperties(propertiesID); 
				
				if (properties != null) {
					composeNodeFromProperties(propertiesID, mapping, datiContabili, dati);
				} else {
					System.err.println(
						"Non è stato possibile trovare le properties per " + mapping.getNodoXml()
					);
				}
				
			}		
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	
	/**
	 * Overridable hook that builds and fills one QuadroXmlBuilder per quadro ID of the mapping on
	 * the accounting node.
	 */
	protected void composeNodeFromProperties(String propertiesID, QuadroMappings mapping, XmlObject datiContabili, Map<String, String> dati) throws Exception  {
		
		for (int i = 0; i < mapping.getQuadroID().length; i++) {
			String quadroID = mapping.getQuadroID()[i];
			boolean monomodulo = isMonomodulo(converter.getQuadriMonomodulo(), quadroID);
			
			QuadroXmlBuilder b = new QuadroXmlBuilder(
					datiContabili, this.converter, propertiesID, monomodulo
			);
			
			b.fill(dati);
		}
	}
	
	
	
	
	private void composeDichiarazioneAltriDati(Map<String, String> dati, XmlObject nodoXml, String[] excludedFilters) throws Exception {
		try {
	
			Iterator<String> it = converter.getQuadri().keySet().iterator();
			while (it.hasNext()) {
				String propertiesID = it.next();
				
				boolean skip = false;
				// Stops at the first matching prefix; IDs starting with "Dich" or "Coniuge" are
				// left to the per-subject steps.
				for (int i = 0; i < excludedFilters.length; i++) {
					if (propertiesID.startsWith(excludedFilters[i])) {
						skip = true;
						break;
					}
					
				}
				if (skip) continue;
				
				
				QuadroMappings mapping = converter.getQuadri().get(propertiesID);
				LinkedProperties properties = converter.getProperties(propertiesID); 
				if (properties != null) {
					
					for (int i = 0; i < mapping.getQuadroID().length; i++) {
						String quadroID = mapping.getQuadroID()[i];
						boolean monomodulo = isMonomodulo(converter.getQuadriMonomodulo(), quadroID);
						QuadroXmlBuilder builder = new QuadroXmlBuilder(nodoXml, converter, propertiesID, monomodulo);		
						builder.fill(dati);
					}
				} else {
					System.err.println(
						"Non è stato possibile trovare le properties per " + mapping.getNodoXml()
					);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}	
	
	
}
