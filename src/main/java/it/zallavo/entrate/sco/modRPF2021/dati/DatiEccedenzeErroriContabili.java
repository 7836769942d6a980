/*
 * Sums, once at construction, the quadro DI amounts whose row code is one of four codes, keeping a
 * separate total per code. The getters only return these totals, so they reflect the document as
 * it was when the object was built.
 */
package it.zallavo.entrate.sco.modRPF2021.dati;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiEccedenzeErroriContabili {

	long ECC_4001;
	long ECC_3801;
	long ECC_3844;
	long ECC_1683;
	
	public DatiEccedenzeErroriContabili(ContenutoDocumento documento)
	{
		ECC_4001 = 0;
		ECC_3801 = 0;
		ECC_3844 = 0;
		ECC_1683 = 0;
		
		// Every DI module is scanned, but only rows 1 to 20 that exist; a row with any other code
		// adds nothing.
		for(int indmod=1;indmod<=documento.getMaxModulo("DI");indmod++)
    	{
        	String modulo=Util.formNum(8,indmod);
        	for(int indriga=1;indriga<=20;indriga++)
            {
                    String riga=Util.formNum(3,indriga);
                    if (documento.dich.esisteQuadroRigaModello("DI"+ riga + modulo) )
                    {
                    	// Amounts come from column 003, and codes from column 001 are compared as
                    	// exact strings.
                    	if (documento.S("DI"+ riga + "001" +modulo).equals("3801"))       ECC_3801 += documento.L("DI"+ riga + "003" + modulo);
                    	else if (documento.S("DI"+ riga + "001" + modulo).equals("3844")) ECC_3844 += documento.L("DI"+ riga + "003" + modulo);
                    	else if (documento.S("DI"+ riga + "001" + modulo).equals("4001")) ECC_4001 += documento.L("DI"+ riga + "003" + modulo);
                    	else if (documento.S("DI"+ riga + "001" + modulo).equals("1683")) ECC_1683 += documento.L("DI"+ riga + "003" + modulo);
                    }
            }
    	}
	}
	
	/**
	 * Determina l'eccedenza di crediti 4001
	 * 
	 * @return eccedenza
	 */
	public long getECC_4001()
	{
		return ECC_4001;
	}
	
	/**
	 * Determina l'eccedenza di crediti 3801
	 * 
	 * @return eccedenza
	 */
	public long getECC_3801()
	{
		return ECC_3801;
	}

	/**
	 * Determina l'eccedenza di crediti 3844
	 * 
	 * @return eccedenza
	 */
	public long getECC_3844()
	{
		return ECC_3844;
	}

	/**
	 * Determina l'eccedenza di crediti 1683
	 * 
	 * @return eccedenza
	 */
	public long getECC_1683()
	{
		return ECC_1683;
	}
}
