package it.zallavo.entrate.sco.xmlconverter.caller;

/**
 * classe contenente il main di esecuzione
 * 
 */
public class MainConverter {


	public static void main(String[] args) throws Exception
	{
		ConverterThread t=null;
		
		t=new ConverterThread();
		
		// run is called directly, so the conversion executes on the main thread, not a new one.
		t.run();
		
	}
	
}
