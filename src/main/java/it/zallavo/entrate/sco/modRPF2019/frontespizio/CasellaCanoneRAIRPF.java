/*
 * Configures the inherited CasellaCanoneRAI for this form with field B69 and the number 41; all
 * checking comes from the parent class.
 */
package it.zallavo.entrate.sco.modRPF2019.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.CasellaCanoneRAI;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class  CasellaCanoneRAIRPF extends CasellaCanoneRAI{

	public  CasellaCanoneRAIRPF(Trace d, ContenutoDocumento doc)	{
		super (d, doc,"B69", 41 );
	}
	
}
