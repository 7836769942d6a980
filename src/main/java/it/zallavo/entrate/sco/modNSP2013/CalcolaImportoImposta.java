/*
 * Checks one row of a section, made of an amount, its tax and a confirmation box held in three
 * columns side by side. The field codes are built from the section code, the row, the column and
 * the module index. The tax rate comes from the reference year in B39. Errors are raised when both
 * the amount and the tax are missing, when the declared tax is above the computed one, and when
 * the confirmation box is present or absent against the 999999 threshold.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class CalcolaImportoImposta extends Sezione {
    private long indMod;
    private int riga;
    private int primaColonna;

    public CalcolaImportoImposta(Trace d, ContenutoDocumento doc, String quadro, long indMod, int riga, int primaColonna)
    {
	super(d, doc, quadro, indMod, riga, primaColonna);
	
	this.indMod=indMod;
	this.riga=riga;
	this.primaColonna=primaColonna;
    }

    protected void liquidaComponente() {
	
	// Aliquota in base all'anno di riferimento (B39)
	long annoRiferimento=L("B39");
	long calcolato = 0L;
	double aliquota;
	// Years up to 2012 take a rate of 0.21, and any later year takes 0.22.
	if(annoRiferimento<=2012)
	    aliquota = 0.21;
	else
	    aliquota = 0.22;
	
	//Definisco i codici campo
	String importo = quadro+Util.formNum(3, riga)+Util.formNum(3, primaColonna)+Util.formNum(8, indMod);
	String imposta = quadro+Util.formNum(3, riga)+Util.formNum(3, primaColonna+1)+Util.formNum(8, indMod);
	String casellaConferma = quadro+Util.formNum(3, riga)+Util.formNum(3, primaColonna+2)+Util.formNum(8, indMod);
	    
	if(!doc.dich.esisteCampo(importo) && !doc.dich.esisteCampo(imposta))
	    DIA(16, "5404", importo, "");
	
	if(doc.dich.esisteCampo(importo))
	{
	
	    long importoAbs=Math.abs(L(importo));
	    long impostaAbs=Math.abs(L(imposta));
	    // For example, an amount of 1000 at 0.22 rounds to 220 and the cast keeps 220. A tax of
	    // 221 passes the check below, and a tax of 222 raises 5405.
	    calcolato = (long) Util.arrotondaDecimali(importoAbs*aliquota, 2);
	    if(impostaAbs>calcolato+1)
		DIA(4, "5405", imposta, "", "");
	    
	    //Importo > 999999 -> obbligatoria la casella di conferma
	    if(L(importo)>999999 && !doc.dich.esisteCampo(casellaConferma))
		DIA(16, "5406", casellaConferma, "");
	    
	    //Importo <= 999999 -> la casella di conferma non va compilata
	    if(L(importo)<=999999 && doc.dich.esisteCampo(casellaConferma))
		DIA(16, "5407", casellaConferma, "");
	    
	}	
    }
}
