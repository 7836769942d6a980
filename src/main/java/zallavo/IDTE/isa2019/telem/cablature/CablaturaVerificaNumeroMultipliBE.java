/*
 * Holds three fixed ISA codes in a public list that the static block fills once at class load.
 */
package zallavo.IDTE.isa2019.telem.cablature;

import java.util.ArrayList;
import java.util.List;

public final class CablaturaVerificaNumeroMultipliBE {
	
	public static final List<String> LISTA_ISA_PERPETUI = new ArrayList<>();
	
	static {
		LISTA_ISA_PERPETUI.add("G44U");
		LISTA_ISA_PERPETUI.add("G02S");
		LISTA_ISA_PERPETUI.add("G04S");
	}
	

}
