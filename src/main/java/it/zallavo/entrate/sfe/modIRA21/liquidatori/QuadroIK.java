/* modIRA20.liquidatori.QuadroIK on the 2021 quadro base: its callers (QuadroIR, QuadroIX, ModelloIRA21) hold it
   as a modIRA21.QuadroIRA, which the 2020 class is not. */
package it.zallavo.entrate.sfe.modIRA21.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.QuadroIRA;

import java.util.Vector;

public class QuadroIK extends QuadroIRA {

	public QuadroIK(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(trace, doc, "IK", quadroDaLiquidare);
	} 

	@Override
    protected void liquidaComponente() {
    	// Zero here selects the single-module layout; any other value makes module 1 the total of
    	// the later modules.
    	boolean assenzaFunzionari = I(new StringBuilder().append(quadro).append("000").append("001").append("00000001").toString()) == 0;
    	int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
    	// Prefix of the CF field; appending a module number gives the key checked in each module,
    	// e.g. module 3 uses quadro+"000004"+"00000003".
    	String codice = new StringBuilder().append(quadro).append("000").append("004").toString();
    	String modulo = "";
    	String codiceCFFunzionario = "";
    	boolean presenzaCFFunzionario = false;
    	boolean presenzaSezioni = false;
    	// SOMMA i valori dei quadri figli dei funzionari
    	long [][] sommaValori = new long[25][5];
    	// Sums rows 1-25, columns 1-5 of modules 2 to maxModuli (module 1 excluded) into
    	// sommaValori[row-1][column-1]; e.g. row 3, column 2 of module 2 adds L of
    	// quadro+"003"+"002"+"00000002" to sommaValori[2][1]. With a single module the array stays
    	// at zero.
    	for (int i=2;i<maxModuli+1;i++) {
    		modulo = Util.formNum(8, i);
    		for (int k=1;k<26;k++)
    			for (int j=1;j<6;j++)
    				sommaValori[k-1][j-1] += L(quadro+Util.formNum(3, k)+Util.formNum(3, j)+modulo);
    	}
    	// Runs over every module including module 1, so module 1 is checked both as a total and by
    	// controllaSezioni.
    	for (int i=1;i<maxModuli+1;i++) {
    		modulo = Util.formNum(8, i);
    		codiceCFFunzionario = codice+modulo;
    		presenzaCFFunzionario = doc.esisteCampo(codiceCFFunzionario);
    		presenzaSezioni = doc.esisteSezione(quadro, 1, 25, i);
    		// Single-module layout: a CF in any module gives 4672, and section data in any module
    		// after the first gives 4660, reported on the quadro followed by six spaces and the
    		// module.
    		if (assenzaFunzionari)
    		{
	            if (presenzaCFFunzionario)
	                DIA(d.getInf().BLOCCANTE_NO_BP, "4672", codiceCFFunzionario, "");
    			if (i > 1 && presenzaSezioni)
	                DIA(d.getInf().BLOCCANTE_NO_BP, "4660", quadro+"      "+modulo, "");
    		}
    		else
    		{
    			// Total layout, module 1: it must not carry a CF (4659), and each summed cell is
    			// written into it and compared. Rows 5, 11, 19, 21 and 25 and the cell in row 4,
    			// column 4 are left out of this comparison.
    			if (i == 1)
    			{
    	            if (presenzaCFFunzionario)
    	                DIA(d.getInf().BLOCCANTE_NO_BP, "4659", codiceCFFunzionario, "");
					for (int j=1;j<5;j++)
						for (int l=1;l<6;l++)
							if (j != 4 || l != 4)
		    	                verificaTotalePrimoModulo(j,l,sommaValori);
					for (int j=6;j<11;j++)
						for (int l=1;l<6;l++)
		    	                verificaTotalePrimoModulo(j,l,sommaValori);
					for (int j=12;j<19;j++)
						for (int l=1;l<6;l++)
	    	                verificaTotalePrimoModulo(j,l,sommaValori);
					for (int l=1;l<6;l++)
						verificaTotalePrimoModulo(20,l,sommaValori);
					for (int j=22;j<25;j++)
						for (int l=1;l<6;l++)
	    	                verificaTotalePrimoModulo(j,l,sommaValori);
    			}
    			else
    			{
    				// Total layout, later modules: section data without a CF in the same module
    				// gives 4673.
    				if (presenzaSezioni && !presenzaCFFunzionario)
    		                DIA(d.getInf().BLOCCANTE_NO_BP, "4673", codiceCFFunzionario, "");
    			}
    		}
    		// For module 1 in the total layout this runs after the totals have been written, so
    		// its derived rows are computed from the summed cells.
    		controllaSezioni(modulo);
    	}
    	// Severity 4 when d.getInf().ASSISTENZA is set, otherwise CONFERMA. The CF check raises
    	// CONFERMA to BLOCCANTE_NO_BP but keeps 4.
    	liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);
    }
    
    @Override
	public void liquidaCongruenza(int rc)
	{
		congruenzaCodiceFiscaleFunzionarioDelegato(rc);
	}

	/**
	 * Row 4 column 4 is the sum of row 4 columns 1-3, and row 5 column 1 is rows 1-3 of column 1
	 * minus that sum. For example, 100, 50, 30 in rows 1-3 and 20, 10, 0 in row 4 give 30 and 150.
	 * The first result is inserted before the second is computed, so it is read back. A stored
	 * value differing from the computed one is reported as 1018 with both values.
	 */
	private void controlloAttivitaIstituzionali(String modulo)
	{
        String codice = quadro+"004"+"004"+modulo;
		long calcolato = L(quadro+"004"+"001"+modulo)+
		                 L(quadro+"004"+"002"+modulo)+
		                 L(quadro+"004"+"003"+modulo);
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        codice = quadro+"005"+"001"+modulo;
		calcolato = L(quadro+"001"+"001"+modulo)+
					L(quadro+"002"+"001"+modulo)+
					L(quadro+"003"+"001"+modulo)-
					L(quadro+"004"+"004"+modulo);
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
	}
	

	/**
	 * Row 11 column 1 adds column 1 of rows 6-10 of this module and subtracts fixed cells of
	 * module 1 of quadro IS, whatever module is being checked. Rows 12-18 give row 19, and row 20
	 * columns 1-5 give column 6. Row 21 column 1 is row 11 minus row 19 minus row 20 column 6,
	 * read back after the three inserts above it.
	 */
	private void controlloAttivitaCommerciali(String modulo)
	{
		String codice = quadro+"011"+"001"+modulo;
		long calcolato = 0;
		for (int j = 6; j<11; j++)
			calcolato += L(quadro+Util.formNum(3, j)+"001"+modulo);
		// The IS part is IS089001 plus IS090 columns 1-5 minus IS090 column 6. For example, a row
		// sum of 1000, IS089001 of 100, columns 1-5 totalling 200 and column 6 of 50 give 1000 -
		// 100 - 150 = 750.
		calcolato = calcolato -
				L("IS08900100000001") -
				(L("IS09000100000001")+
				 L("IS09000200000001")+
		         L("IS09000300000001")+
		         L("IS09000400000001")+
		         L("IS09000500000001")-
		         L("IS09000600000001"));
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		codice = quadro+"019"+"001"+modulo;
		calcolato = 0;
		for (int j = 12; j<19; j++)
			calcolato += L(quadro+Util.formNum(3, j)+"001"+modulo);
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		codice = quadro+"020"+"006"+modulo;
		calcolato = 0;
		calcolato = L(quadro+"020"+"001"+modulo)+
					L(quadro+"020"+"002"+modulo)+
		            L(quadro+"020"+"003"+modulo)+
		            L(quadro+"020"+"004"+modulo)+
		            L(quadro+"020"+"005"+modulo);
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		codice = quadro+"021"+"001"+modulo;
		calcolato = 0;
		calcolato = L(quadro+"011"+"001"+modulo)-L(quadro+"019"+"001"+modulo)-L(quadro+"020"+"006"+modulo);
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
	}

	/**
	 * Row 24 column 5 sums columns 1-4 of row 24. Row 25 column 1 is row 22 minus row 23 minus
	 * that sum, read back after its insert; e.g. 500, 100 and a row 24 total of 150 give 250.
	 */
	private void controlloProduttoriAgricoli(String modulo)
	{
		String codice = quadro+"024"+"005"+modulo;
		long calcolato = L(quadro+"024"+"001"+modulo)+
						 L(quadro+"024"+"002"+modulo)+
				         L(quadro+"024"+"003"+modulo)+
				         L(quadro+"024"+"004"+modulo);
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		codice = quadro+"025"+"001"+modulo;
		calcolato = L(quadro+"022"+"001"+modulo)-
		            L(quadro+"023"+"001"+modulo)-
		            L(quadro+"024"+"005"+modulo);
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
	}


	/**
	 * @param modulo stringa indicante l'indice del modulo
	 */
	private void controllaSezioni(String modulo)
	{
		// The three groups write disjoint cells and each reads back only results it computed
		// itself, so their order does not change the values.
		controlloAttivitaIstituzionali(modulo);
		controlloAttivitaCommerciali(modulo);
		controlloProduttoriAgricoli(modulo);
	}

	//controllo congruenza tra codice fiscale del funzionario nei moduli e lo stesso contenuto nei moduli
	//del quadro IR041
	private void congruenzaCodiceFiscaleFunzionarioDelegato(int rc)
	{
    	// Works only in the total layout. Non-blank CFs of IR row 041 column 001, modules 2
    	// onward, are collected, and each IK CF from module 2 onward must equal one exactly:
    	// Vector.contains uses equals, so spaces and case count, and a blank IK CF always fails. A
    	// miss gives 4610 at BLOCCANTE_NO_BP when rc is CONFERMA, otherwise at rc.
    	int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
    	int maxModuliIR = doc.dich.maxModuliDaQuadro("IR");
    	boolean presenzaFunzionari = (I(new StringBuilder().append(quadro).append("000").append("001").append("00000001").toString()) != 0);
    	String codice = new StringBuilder().append(quadro).append("000").append("004").toString();
    	String modulo = "";
		Vector<String> funzionariIR = new Vector<String>();
		if (presenzaFunzionari)
		{
	        for (int i = 2 ; i < maxModuliIR + 1 ; i++) {
	            modulo = Util.formNum(8, i);
	            String cfFunzionario=S("IR0410"+"01"+modulo);
	            if (cfFunzionario.trim().length() != 0)
	            	funzionariIR.addElement(cfFunzionario);
	        }
	        for (int j = 2 ; j < maxModuli + 1 ; j++) {
	        	modulo = Util.formNum(8, j);
	        	String cfFunzionario=S(codice+modulo);
		        if (!funzionariIR.contains(cfFunzionario)) {
	        		int newRc = rc;
	        		if (rc == d.getInf().CONFERMA)
	        			newRc = d.getInf().BLOCCANTE_NO_BP ;
	        		DIA(newRc, "4610", codice+modulo, cfFunzionario);
		        }
	        }
		}
	}


	@Override
	public long evalProduzioneGEIE() 
	{
		return 0;
	}
	
	@Override
	public long evalProduzioneGEIENegativa() 
	{
		return 0;
	}
	
	/**
	 * Adds the negative values among row 21 and row 25 column 1 of module 1; e.g. -300 and 200
	 * give -300, while evalProduzioneNetta gives 200 for the same cells.
	 */
	@Override
	public long evalProduzioneNegativa() 
	{
    	long retValue;
    	retValue = 0;
    	long val = L(quadro+"021"+"001"+"00000001");
    	if (val < 0)
    		retValue += val;
    	val = L(quadro+"025"+"001"+"00000001");
    	if (val < 0)
    		retValue += val;
    	return retValue;
    }
    
	@Override
    public long evalProduzioneNetta() 
    {
    	long retValue;
    	retValue = 0;
    	long val = L(quadro+"021"+"001"+"00000001");
    	if (val > 0)
    		retValue += val;
    	val = L(quadro+"025"+"001"+"00000001");
    	if (val > 0)
    		retValue += val;
    	return retValue;
    }

    @Override
    protected void ripulisciCalcolati() {
    	boolean presenzaFunzionari = (I(new StringBuilder().append(quadro).append("000").append("001").append("00000001").toString()) != 0);
    	if (presenzaFunzionari) {
        	for (int j=1;j<26;j++)
        		if (j != 11 && j != 21 && j != 25)
            		for (int l=1;l<7;l++) {
            			String codiceCampo = quadro+Util.formNum(3, j)+Util.formNum(3, l)+"00000001";
    					
                        inserisciCampo(codiceCampo, "0");
            		}
            inserisciCampo(new StringBuilder().append(quadro).append("011").append("001").append("00000001").toString(), "0");
            inserisciCampo(new StringBuilder().append(quadro).append("019").append("001").append("00000001").toString(), "0");
            inserisciCampo(new StringBuilder().append(quadro).append("021").append("001").append("00000001").toString(), "0");
            inserisciCampo(new StringBuilder().append(quadro).append("025").append("001").append("00000001").toString(), "0");
        	for(int i=2; i<doc.dich.maxModuli()+1; i++) {
		        ripulisciCalcolati(i);
	        }
    	} else
	        ripulisciCalcolati(1);
    }
        
    /**
     * Sets to "0" in the given module the eight cells that controllaSezioni computes.
     */
    protected void ripulisciCalcolati(int numModulo) {
    	String modulo = Util.formNum(8, numModulo);

        inserisciCampo(quadro+"004"+"004"+modulo, "0");
        inserisciCampo(quadro+"005"+"001"+modulo, "0");
        inserisciCampo(quadro+"011"+"001"+modulo, "0");
        inserisciCampo(quadro+"019"+"001"+modulo, "0");
        inserisciCampo(quadro+"020"+"006"+modulo, "0");
        inserisciCampo(quadro+"021"+"001"+modulo, "0");
        inserisciCampo(quadro+"024"+"005"+modulo, "0");
        inserisciCampo(quadro+"025"+"001"+modulo, "0");
    }
    
    /**
     * Requires alternativa1 in 1-25 and alternativa2 in 1-5, or the array index fails. The sum is
     * written into module 1, and a stored value that differs is reported as 4666 with both values.
     */
    protected void verificaTotalePrimoModulo(int alternativa1, int alternativa2, long[][] calcolati) {
    	String codiceCampo = quadro+Util.formNum(3, alternativa1)+Util.formNum(3, alternativa2)+"00000001";
        inserisciCampo(codiceCampo, calcolati[alternativa1-1][alternativa2-1]);
        if (L(codiceCampo) != calcolati[alternativa1-1][alternativa2-1])
            DIA(d.getInf().CONFERMA, "4666", codiceCampo, S(codiceCampo), calcolati[alternativa1-1][alternativa2-1]);
	}

}
