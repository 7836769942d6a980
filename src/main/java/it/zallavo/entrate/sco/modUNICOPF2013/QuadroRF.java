/*
 * Seeds eleven RF keys with 0.0 in preliquidaComponente and defines no liquidaComponente of its
 * own.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRF extends Quadro {

	public QuadroRF(Trace d,ContenutoDocumento doc, String quadroDaLiquidare) {super(d,doc,"RF",quadroDaLiquidare);};
	protected void preliquidaComponente(){
		// Keys follow the section, row, column, module layout, all in module 00000001; row 076
		// gets both columns 001 and 002.
		inserisciCampo("RF02500100000001",0.0);
		inserisciCampo("RF04000100000001",0.0);
		inserisciCampo("RF04100100000001",0.0);
		inserisciCampo("RF04400200000001",0.0);
		inserisciCampo("RF04700100000001",0.0);
		inserisciCampo("RF04900100000001",0.0);
		inserisciCampo("RF05100100000001",0.0);
		inserisciCampo("RF06200100000001",0.0);
		inserisciCampo("RF07100100000001",0.0);
		inserisciCampo("RF07600100000001",0.0);
		inserisciCampo("RF07600200000001",0.0);
		return;
	}
}
