/*
 * Checks the deductions and credits part of quadro DB for one recipient and, in the assistance
 * system, computes the total deduction. liquidaComponente checks column 361 against 43% of income
 * columns 001–005. It gates columns 362–366 on the family rows counted by esisteProspettoFamiliari
 * and applies fixed ceilings, then takes the lesser of the deduction sum and 361 as total 373. A
 * loop over modules checks columns 374–378 and sums 378, and that sum bounds 374 at the end.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Sezione "DB - detrazioni e crediti" del quadro DB
 */
public class SezioneDBdetrazioniCrediti extends Sezione
{
	private String valueCfPerc = null;
	private int codError = 0;
	
	public SezioneDBdetrazioniCrediti(Trace d,ContenutoDocumento doc,String percipiente, int codGravError)
	{
		super(d,doc,"DB");
		valueCfPerc = percipiente;
		codError = codGravError;
	}
	
	protected void liquidaComponente() 
	{ 
		String riga = "001";
		double sommaRedditi = 0d;
		double sommaDB378 = 0d,totaleDetrazioni = 0d;

		inserisciCampo("DB00137300000001","0");
		
		// Offset for codError-level messages: 0 when codError equals CONFERMA, otherwise 100, so
		// 5029 becomes 5129.
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;
		
		// Column 361 is reported when quadro DA, row 002, column 008 of module 00000001 equals
		// "Z".
		if (S("DA00200800000001").equals("Z") && doc.dich.esisteCampo(quadro,riga,"361","00000001") ) 
		{
			DIA(codError,"" + (5029 + codMessErr),"" + quadro + riga + "361" + "00000001","","","",valueCfPerc);
		}
  
		// Income base is the sum of columns 001–005; a base of 10000 gives a limit of 4300, and a
		// 361 above 4301 is reported.
		sommaRedditi = D("DB00100100000001") + D("DB00100200000001") + D("DB00100300000001") +  
				D("DB00100400000001") + D("DB00100500000001"); 
		if (doc.dich.esisteCampo(quadro,riga,"361","00000001") && 
		    D("" + quadro + riga + "361" + "00000001") > (Util.arrotondaDecimali((0.43 * sommaRedditi),2) + 1)) 
		{
			DIA(codError,"" + (5030 + codMessErr),"" + quadro + riga + "361" + "00000001","","","",valueCfPerc);
		}

		int righiProspettoFamiliari = esisteProspettoFamiliari();
		// True when any family row was counted, or when row 610 column 001 of module 00000001
		// exists on its own.
		boolean isProspettoFamiliari = (righiProspettoFamiliari > 0) ||
				doc.dich.esisteCampo(quadro,"610",  "001", "00000001"); 
		if (doc.dich.esisteCampo(quadro,riga,"362","00000001") && !isProspettoFamiliari)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"5200","" + quadro + riga + "362" + "00000001","","","",valueCfPerc);
		}
		// Column 362 is capped at 1821 per counted row: 2 rows allow 3642, and with no rows any
		// value above zero is reported.
		if (D("" + quadro + riga + "362" + "00000001") > Util.arrotondaDecimali(righiProspettoFamiliari * 1821,2))
		{
			DIA(codError,"" + (5201 + codMessErr),"" + quadro + riga + "362" + "00000001","","","",valueCfPerc);
		}
		// Columns 363–366 are blocking unless rows were counted and row 610 column 001 of module
		// 00000001 is also present; unlike isProspettoFamiliari, both conditions are needed.
		if ((righiProspettoFamiliari <= 0) ||
		    !doc.dich.esisteCampo(quadro,"610",  "001", "00000001"))
		{
			if (doc.dich.esisteCampo(quadro,riga,"363","00000001")) 
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"5202","" + quadro + riga + "363" + "00000001","","","",valueCfPerc);
			}
			if (doc.dich.esisteCampo(quadro,riga,"364","00000001")) 
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"5202","" + quadro + riga + "364" + "00000001","","","",valueCfPerc);
			}
			if (doc.dich.esisteCampo(quadro,riga,"365","00000001")) 
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"5202","" + quadro + riga + "365" + "00000001","","","",valueCfPerc);
			}
			if (doc.dich.esisteCampo(quadro,riga,"366","00000001")) 
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"5202","" + quadro + riga + "366" + "00000001","","","",valueCfPerc);
			}
		}

		// Fixed ceilings: 363+364+365 above 1202, 366 above 1201, 367 above 1881 and 369+370+371
		// above 993 are all blocking.
		double somma = D("DB00136300000001") + D("DB00136400000001") + D("DB00136500000001");
		if (somma > 1202)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"5203","" + quadro + riga + "363" + "00000001","","","",valueCfPerc);
		}
		if (D("DB00136600000001") > 1201)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"5204","" + quadro + riga + "366" + "00000001","","","",valueCfPerc);
		}

		if (D("" + quadro + riga + "367" +  "00000001") > 1881)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"5053","" + quadro + riga + "367" + "00000001","","","",valueCfPerc);
		}

		somma = D("DB00136900000001") + D("DB00137000000001") + D("DB00137100000001");
		if (somma > 993)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"5205","" + quadro + riga + "369" + "00000001","","","",valueCfPerc);
		}

		// Column 361 caps the total: deductions of 1500 with 361 at 1200 give 1200. Columns
		// 364–366 and 370–372 are left out of the sum.
		double sommaDetrazioni = D("" + quadro + riga + "362" +  "00000001") + 
                      			 D("" + quadro + riga + "363" +  "00000001") +
								 D("" + quadro + riga + "367" +  "00000001") +
								 D("" + quadro + riga + "368" +  "00000001") +
								 D("" + quadro + riga + "369" +  "00000001");
		totaleDetrazioni = (sommaDetrazioni < D("" + quadro + riga + "361" + "00000001")) ?
							sommaDetrazioni : D("" + quadro + riga + "361" + "00000001");
		// 0 = sistema di assistenza, 1 = sistema di controllo
		if (d.getInf().currentSystem == 0)
		{
			inserisciCampoConVirgola("" + quadro + riga + "373" +  "00000001",totaleDetrazioni);
		}
		// Control only warns when the declared 373 and the computed total differ according to
		// Util.isDiffMaggioreDi1; assistance writes the total instead.
		if (d.getInf().currentSystem == 1 && 
			(Util.isDiffMaggioreDi1(D("" + quadro + riga + "373" +  "00000001"),totaleDetrazioni)))
		{
			DIA(d.getInf().WARNING_CONTROLLI,"5031","" + quadro + riga + "373" + "00000001","","","",valueCfPerc);
		}

		// Module checks on 374–378 run only for existing modules, and each one adds its 378 to the
		// sum that bounds 374 after the loop.
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) 
		{
			String modulo = Util.formNum(8,indmod);
			if (doc.dich.esisteModulo(modulo)) 
			{
				sommaDB378 += D("DB001378" + modulo);
				// Column 376, 377 or 378 filled without 375 is blocking 5032; 376 missing while
				// 375, 377 or 378 is present gives 7050, and 377 missing likewise gives 7051.
				if (doc.dich.esisteAlmenoUnCampo(quadro,riga,new String[] {"376","377","378"},modulo) &&
					!doc.dich.esisteCampo(quadro,riga,"375",modulo)) 
				{
					DIA(d.getInf().BLOCCANTE_NO_BP,"5032","" + quadro + riga + "375" + modulo,"","","",valueCfPerc);
				}
				// Tests columns 374–378 of module 00000001 on each existing module, and reports at
				// column 374 of the current module.
				if (doc.dich.esisteCampo("" + quadro + riga + "374" +  "00000001"
					) && (!doc.dich.esisteCampo(quadro,riga,"375","00000001") ||
						   !doc.dich.esisteCampo(quadro,riga,"376","00000001") ||
						   !doc.dich.esisteCampo(quadro,riga,"377","00000001") ||
						   !doc.dich.esisteCampo(quadro,riga,"378","00000001"))) 
				{
					DIA(d.getInf().BLOCCANTE_NO_BP,"5033","" + quadro + riga + "374" + modulo,"","","",valueCfPerc);
				}

				// L of column 376 above 2015 is blocking; the field's text is passed into the
				// message.
				if (doc.dich.esisteCampo(quadro,riga,"376",modulo) && L("" + quadro + riga + "376" + modulo) > 2015) 
				{
					DIA(d.getInf().BLOCCANTE_NO_BP,"5054","" + quadro + riga + "376" + modulo,
					    S("" + quadro + riga + "376" + modulo),"","",valueCfPerc);
				}

				if ((!doc.dich.esisteCampo(quadro,riga,"376",modulo)) && 
					(doc.dich.esisteAlmenoUnCampo(quadro,riga,new String[] {"375","377","378"},modulo))) 
				{
					DIA(d.getInf().BLOCCANTE_NO_BP,"7050","" + quadro + riga + "376" + modulo,"","","",valueCfPerc);
				}

				if ((!doc.dich.esisteCampo(quadro,riga,"377",modulo)) && 
					(doc.dich.esisteAlmenoUnCampo(quadro,riga,new String[] {"375","376","378"},modulo))) 
				{
					DIA(d.getInf().BLOCCANTE_NO_BP,"7051","" + quadro + riga + "377" + modulo,"","","",valueCfPerc);
				}

			}
		}

		// After the loop, column 374 of module 00000001 requires 375, 376 and 377 of that module;
		// 378 is not required here.
		if (doc.dich.esisteCampo(quadro,riga,"374","00000001") && 
			(!doc.dich.esisteCampo(quadro,riga,"375","00000001") ||
			   !doc.dich.esisteCampo(quadro,riga,"376","00000001") ||
		   	   !doc.dich.esisteCampo(quadro,riga,"377","00000001"))) 
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"5206","" + quadro + riga + "374" +  "00000001","","","",valueCfPerc);
		}

		// Column 374 may exceed the 378 sum over all modules by at most 1: values of 300 and 200
		// in 378 allow 374 up to 501.
		if (D("" + quadro + riga + "374" +  "00000001")  > (sommaDB378 + 1)) 
		{
			DIA(codError,"" + (5207 + codMessErr),"" + quadro + riga + "374" + "00000001",S("" + quadro + riga + "374" +  "00000001"),"","",valueCfPerc);
		}
	}

	/**
	 * Counts row-and-module pairs, not distinct rows: rows 601 and 602 filled in two modules give
	 * 4. A row counts when any listed column is present, including A07 and B07.
	 */
	private int esisteProspettoFamiliari()
	{
		int numeroRighiCompilati = 0;
	    String[] cols = { "001", "002", "003", "004", "005", "006", "A07", "B07", "008", "009" };
  
	    for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) 
	    {
	    	String modulo = Util.formNum(8,indmod);
	        if (doc.dich.esisteModulo(modulo)) 
	        {
	    	    for(int indriga = 601; indriga <= 610; indriga++) 
	    	    {
	    	    	String riga = Util.formNum(3,indriga);
	    		
	    		    if (doc.dich.esisteAlmenoUnCampo(quadro,riga,cols,modulo))
	    		    {
	    			    numeroRighiCompilati++;
	    		    }
	    	    }       		    
	        }
	    }       		    

	    return numeroRighiCompilati;
	}
}
