/*
 * Holds JAXB marshaller settings, with defaults of header printed, UTF-8 and pretty print, and
 * builds a fresh property map from them on each call.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.jaxb;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.Marshaller;

public class ConverterMarshallerOptions {
	private boolean printHeader = true;
	private String charset = "UTF-8";
	private boolean prettyPrint = true;
	
	private Map<String, Object> additionalArgs ;
	
	
	public void setPrintHeader(boolean printHeader){
		this.printHeader = printHeader;
	}
	
	public void setCharset(String charset){
		this.charset = charset;
	}
	
	public void setPrettyPrint(boolean prettyPrint){
		this.prettyPrint = prettyPrint;
	}
	
	public void setAdditionalArgs(Map<String, Object> additionalArgs){
		this.additionalArgs = additionalArgs;
	}
	
	public Map<String, Object> getMarshallerOptions(){
		Map<String, Object> options = new HashMap<String, Object>();
	    if (additionalArgs != null) {
	        options.putAll(additionalArgs);
	    }
	    
	    // These puts come after putAll, so encoding and formatted output always override the same
	    // keys in additionalArgs.
	    options.put(Marshaller.JAXB_ENCODING,charset);
	    options.put(Marshaller.JAXB_FORMATTED_OUTPUT,new Boolean(prettyPrint));
	    //senza intestazione XML
	    if(printHeader==false){
	    	// JAXB_FRAGMENT true makes the marshaller omit the XML declaration. When printHeader
	    	// is true, a fragment entry from additionalArgs is left as given.
	    	options.put(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
	    }
	    
	    return options;
	}
}
