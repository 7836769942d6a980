/*
 * Adapts the generic telematic file to this model. It installs Specifiche77016, picks which record
 * B value is returned for the personal data, and decides isInternetFile by counting filled rows in
 * six quadri and delegating to Modello77016.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Modello77016;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.FileTelematico;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

public class FileTelematico77016 extends FileTelematico
{
	public FileTelematico77016(Dichiarazione dich, RecordParser recordB, String TIPO_MODELLO, String ANNO, char[] TIPI_RECORD, String tipoFornitore, String cfFornitore, String vers_data)
	{
		super(dich, recordB, TIPO_MODELLO, ANNO, TIPI_RECORD, tipoFornitore, cfFornitore, vers_data);
	}
	
	protected boolean isInternetFile()
	{
		Modello77016 tempMod770;
		Globali varGlob;
		
		String[] quadri = {"SF", "SG", "SK", "SL", "SO", "SP"};
		int[] maxRighi = {7, 10, 7, 11, 6, 21};

		tempMod770 = new Modello77016();
		varGlob = new Globali();
		
		tempMod770.setVarGlob(varGlob);
		
		for (int q = 0; q < quadri.length; ++q)
		{
			// Rows are counted from da up to maxRighi for the quadro, with da at 3 unless
			// overridden. For SP the range is 21 to 21, so only row 21 of each module counts.
			int conta = 0, numMaxMod = dich.maxModuliDaQuadro(quadri[q]), da = 3; 
			
			if (quadri[q].equals("SG"))
				da = 2;
			else if (quadri[q].equals("SK"))
				da = 5;
			else if (quadri[q].equals("SP"))
				da = 21;
			
			for (int indmod = 1; indmod <= numMaxMod; ++indmod)
				for (int r = da; r <= maxRighi[q]; ++r)	
					if (dich.esisteQuadroRigaModello(quadri[q] + Util.formNum(3, r) + Util.formNum(8, indmod)))
						conta++;
			
			// The counts reach Modello77016 only through the Globali attached to it above, under
			// keys totRighiSF, totRighiSG and so on.
			varGlob.scriviImporto("totRighi" + quadri[q], conta);
		}
	
		return tempMod770.isInternetFile(true);
	}

	protected String getValoreAPersonale(RecordParser recordB)
	{
		String codCarica = recordB.prendiValore(127);
		int codice = 0;

		// An empty or non-numeric value at position 127 makes Integer.parseInt throw
		// NumberFormatException. Codes 2 and 7 return position 126; any other code returns
		// position 2.
		codice = Integer.parseInt(codCarica);
		
		final boolean codCarica27 = (codice == 2 || codice == 7); 
		if(codCarica27)
		{
			return recordB.prendiValore(126); 	 
		}
		
		return recordB.prendiValore(2);
	}
	
	protected void createSpecifiche(String tipoModello, String anno, char[] tipiRecord)
	{
		specifiche = new Specifiche77016(tipoModello, anno, tipiRecord);
	}
}
