/*
 * Checks columns 201 to 205 of the first module of section DB, row 001, reporting each breach
 * through DIA with the recipient code given to the constructor. Messages 5047 and 5048 take the
 * caller's severity, with codes shifted by 100 unless that severity equals CONFERMA, while 5049 is
 * a warning.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneSommeProduttivitaLavoro extends Sezione {
    private String   valueCfPerc = null;
    /**
     * Severity from the caller; it is compared with CONFERMA in liquidaComponente to pick the code
     * offset.
     */
    private int      codError    = 0;
    
    public SezioneSommeProduttivitaLavoro (Trace trace, ContenutoDocumento doc, String percipiente, int codGravError) {
	super (trace, doc, "DB");
	this.valueCfPerc = percipiente;
	this.codError    = codGravError;
    }

    protected void liquidaComponente() {
	
	String riga;
	riga = "001";
	
	int       codMessErr;
	// With any severity other than CONFERMA, 5047 is reported as 5147.
	if (codError == d.getInf().CONFERMA)
	    codMessErr     = 0;
	else
	    codMessErr     = 100;

	// The combined 201 and 205 may reach 3001; above that the caller's severity applies.
	if ((D(quadro + riga + "201" + "00000001") + D(quadro + riga + "205" + "00000001")) > 3001)
	    DIA(codError, String.valueOf(5047 + codMessErr), quadro + riga + "201" + "00000001", "", "", "", valueCfPerc);

	// 202 and 204 are mutually exclusive; the error points at 202.
	if ((doc.dich).esisteCampo(quadro, riga, "204", "00000001") && (doc.dich).esisteCampo(quadro, riga, "202", "00000001"))
	    DIA(codError, String.valueOf(5048 + codMessErr), quadro + riga + "202" + "00000001", "", "", "", valueCfPerc);
	
	// 203 may exceed 202 by at most one unit before the warning.
	if (D(quadro + riga + "203" + "00000001") > (D(quadro + riga + "202" + "00000001") + 1))
	    DIA(d.getInf().WARNING_CONTROLLI, "5049", quadro + riga + "203" + "00000001", "", "", "", valueCfPerc);
	
    }
}
