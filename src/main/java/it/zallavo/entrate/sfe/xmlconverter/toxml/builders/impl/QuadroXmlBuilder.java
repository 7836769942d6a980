package it.zallavo.entrate.sfe.xmlconverter.toxml.builders.impl;

import it.zallavo.entrate.sco.xmlconverter.util.LinkedProperties;
import it.zallavo.entrate.sfe.xmlconverter.toxml.builders.AbstractQuadroXmlBuilder;
import it.zallavo.entrate.talvalix.xml.iconverter.model.ModelloConverterDefinition;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;
import it.zallavo.entrate.sco.xmlconverter.util.TelemUtilsToXml;

import java.util.Enumeration;
import java.util.Map;
import java.util.Set;

import org.apache.xmlbeans.XmlObject;

/**
 * Builder generico che rappresenta una generica struttura come properties
 *<p>
 *permette di fare xpath nel campo nodoXML
 */
public class QuadroXmlBuilder extends AbstractQuadroXmlBuilder 
{
	/**ID delle properties associate al quadro*/
	private String propertiesID;
	
	/**
	 * flag che dice se sta per processare un quadro monomodulo o con moduli
	 */
	@Deprecated
	private boolean monomodulo = false;
	/**
	 * Costruisce builder con xml buffato, la definizione del converter e l'id delle properties del quadro monomodulo
	 * 
	 * @param datiContabili
	 * @param converter
	 * @param propertiesID
	 * @param monomodulo 
	 * @throws Exception
	 * 
	 */
	public QuadroXmlBuilder(
			XmlObject datiContabili,
			ModelloConverterDefinition converter,
			String propertiesID,
			boolean monomodulo
			) throws Exception {		
		super(datiContabili,converter);
		this.propertiesID=propertiesID;
		this.monomodulo=monomodulo;
	}
	/**
	 * Costruisce builder con xml buffato, la definizione del converter e l'id delle properties
	 * 
	 * @param datiContabili
	 * @param converter
	 * @param propertiesID
	 * @throws Exception
	 * 
	 */
	public QuadroXmlBuilder(
			XmlObject datiContabili,
			ModelloConverterDefinition converter,
			String propertiesID
			) throws Exception {
		
		super(datiContabili,converter);
		this.propertiesID=propertiesID;
	}
	
	/**
	 * 
	 * @see it.zallavo.entrate.sfe.xmlconverter.toxml.builders.AbstractQuadroXmlBuilder#getPropertiesID()
	 */
	@Override
	public String getPropertiesID() {
		return propertiesID;
	}
	
	/**
	 * Gestisce il riempimento (ricorsivo) dell'xml per singolo quadro se ha moduli ripete la data struttura
	 * 
	 * @see it.zallavo.entrate.sfe.xmlconverter.toxml.builders.AbstractQuadroXmlBuilder#fill(java.util.Map)
	 */
	@Override
	public void fill(Map<String, String> values) throws Exception {
				
		try{
			LinkedProperties propertiesQuadro = this.getProperties();
			// A null properties object is only logged here; the keys() call further down then
			// fails with a NullPointerException if any module is processed.
			if(propertiesQuadro==null){
				logger.debug("No properties for " + this.getPropertiesID());
			}
			
			boolean start = true;
			
			String nomeNodoXml = this.getQuadroMappings().getNodoXml();
			// The nodoXml mapping may hold an xpath, so it is reduced to a plain node name before
			// being used for lookups.
			nomeNodoXml=pulisciNomeNodoDaXpath(nomeNodoXml);
			XmlObject xmlObject = null;
			
			if(this.getQuadroMappings().isRootNode()){
				xmlObject=this.xmlObjectRoot;
			}
			else{
				// A node the root type has no method for is skipped with only a debug log, so
				// nothing is written for this quadro.
				if(!existsNodeMethod(nomeNodoXml)){
					logger.debug("Il nodo '" + nomeNodoXml + "' non pu\u00f2 esistere su " + xmlObjectRoot.getClass().getSimpleName());
					return;
				}
				
				xmlObject=this.getXmlObject(this.xmlObjectRoot,nomeNodoXml);
				if(xmlObject==null){
					xmlObject=this.addNew(this.xmlObjectRoot , nomeNodoXml);
				}
			}			
			
			//ripeto tutta la struttura per ogni quadro
			String[] quadriDefiniti = this.getQuadroMappings().getQuadroID();
			
			for (int i = 0; i < quadriDefiniti.length; i++) {
				String quadroID = quadriDefiniti[i];
				
				// This branch runs only if xmlObject is still null after the lookup above;
				// canStartToFill then decides whether the values concern this quadro, and
				// returning skips the remaining quadri too.
				if(xmlObject==null){
					//devo istanziare vero ma prima controllo anche se i valori sono di interesse altrimenti non serve a nulla
					start  = TelemUtilsToXml.canStartToFill(values,quadroID);
					if(!start) return;
					
					addNew(this.xmlObjectRoot , nomeNodoXml);
				}
				
				
				// The map is keyed by module; each module key maps to the field codes and values
				// of that module.
				Map<String,Map<String,String>> toElaborate = this._fillMapForQuadro(quadroID, values);
				Set<String> moduli = toElaborate.keySet();
				
				//RIPETO PER TUTTI I MODULI x il quadro
				for (String modulo : moduli) {
					// The keys of propertiesQuadro are walked once per module, so every property
					// is tried against every module found for the quadro.
					Enumeration<Object> chiaviQuadro = propertiesQuadro.keys();
					
					while (chiaviQuadro.hasMoreElements()) {
						String key = (String) chiaviQuadro.nextElement();
						try {							
							fillWithModulo(key, modulo,toElaborate, propertiesQuadro);
						}						
						catch(Exception e){
							throw e;
						}
					} //chiavi del singolo modulo
				}
				
				
				
			}//per tutti i quadri
		
		}
		catch(Exception e){
			throw e;
		}
	}
	/**
	 * @param key
	 * @param modulo
	 * @param toElaborate
	 * @param propertiesQuadro
	 * @throws Exception 
	 */
	protected void fillWithModulo(String key, String modulo,
			Map<String, Map<String,String>> toElaborate, LinkedProperties propertiesQuadro) throws Exception 
	{
		Map<String,String> valoriModulo = toElaborate.get(modulo);
		
		//nome del campo come si deve chiamare nell'xml
		String codiceCampo = propertiesQuadro.getProperty(key);

		//valore che il codice deve assumere nell'xml
		String valoreCampo = valoriModulo.get(codiceCampo);

		// Fields with no value in this module are left out, so no empty element is created for
		// them.
		if(valoreCampo==null){
			return;
		}
				
		XmlObject moduloXmlObject = null;
		

		boolean hasModulo      = this.hasModuloMethod();
		boolean hasPrimoModulo = this.hasPrimoModuloMethod();
		boolean hasCustomModulo = this.getQuadroMappings().hasNomeModuloCustom();
		

		XmlObject root = this.xmlObjectRoot;
		
		// The parent is resolved again from the full nodoXml and the key, which replaces the plain
		// root assigned just above.
		root = this.getParentFix(this.getQuadroMappings().getNodoXml(), this.xmlObjectRoot,key);
				
		// A standard module or first-module method takes priority; the custom module name is used
		// only when neither exists.
		if(hasModulo || hasPrimoModulo){
			moduloXmlObject = this._retrieveModuleToFill(root,modulo,null);
			root = moduloXmlObject;
		}
		else 
		{
			if(hasCustomModulo){
				//cio ha senso solo se innestato in un quadro come child di un modulo
				 moduloXmlObject = this._retrieveModuleToFill(root,modulo,this.getQuadroMappings().getNomeModuloCustom());
				root = moduloXmlObject;	
			}			
		}
		
		
		// With no module of any kind, the value is set straight on the resolved parent, so every
		// module writes to the same node.
		ReflectionUtils.setPropertyRecursive(key, root, valoreCampo);

		
	}
	

	
		


}
