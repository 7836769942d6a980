/*
 * Shares one BigDecimal constant, 50.0, as an implicitly static interface field.
 */
package zallavo.IDTE.isa2019.telem.cablature;

import java.math.BigDecimal;

public interface IsaTelemCablature {
	
	public static final BigDecimal VALORE_PERC_PREVALENTE_COLL_IMPR_FAM = new BigDecimal("50.0");
	

}
