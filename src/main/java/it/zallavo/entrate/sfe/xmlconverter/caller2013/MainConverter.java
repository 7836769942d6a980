/*
 * Calls run directly, so the conversion executes on the main thread.
 */
package it.zallavo.entrate.sfe.xmlconverter.caller2013;

public class MainConverter {

	public static void main(String[] args) throws Exception {
		ConverterThread t = null;
		t = new ConverterThread();
		t.run();
	}
}
