/*
 * Constants shared by the IRA21 model classes: document identifiers, three-digit column codes, a
 * second-module code, the tax year and fixed deduction amounts.
 */
package it.zallavo.entrate.sfe.modIRA21;

public interface CostantiIRAP {
    
    public static final String DOC_MOD = "IRA";
    public static final String DOC_ANNO = "21";
    /**
     * DOC_ID and res_prefix both evaluate to "IRA21".
     */
    public static final String DOC_ID = DOC_MOD + DOC_ANNO;
    public static final String res_prefix = DOC_ID;
    
    //AN
    public static final String quadro_anag = "AN";

    // coordinata
    public static final String coord0 = "000", coord1 = "001", coord2 = "002", 
                               coord3 = "003", coord4 = "004";
    
    public static final String mod2 = "00000002";
    public final static int annoImposta = 2020;
    
    //tipo_deduzione
    public static final long ulterioreDeduzione1 = 13000;
    public static final long ulterioreDeduzione2 = 8000;
    public static final Long ulterioreDeduzione4 = Long.valueOf(16000);
}
