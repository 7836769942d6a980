package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRZ extends LiquidazioneGenerale 
{
	@Override
	protected void liquidaComponente() 
	{
		String mod1="00000001";
		// The CONFERMA level is saved here and restored at the end, because with ASSISTENZA set
		// and MZ on the first module equal to 1 it is raised to 4 for every check below that uses
		// CONFERMA.
		int valoreAttualeConferma = ((InfRedditi)d.getInf()).CONFERMA;
		if( ((InfRedditi)d.getInf()).ASSISTENZA 
				&& L("MZ000000"+mod1)==1
				)
		{
			((InfRedditi)d.getInf()).CONFERMA=4;
		}
		String nMod="", nRiga="", codice="";

		double limiti[] = new double[2];
		int numMaxMod=doc.dich.maxModuliDaQuadro("RZ");

		// Module numbers are 1-based and zero-padded to eight digits, so module 3 becomes the
		// suffix "00000003".
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			nMod = Util.formNum(8, indmod);
			
			codice="MZ000000"+nMod;
			// A non-zero MZ field is only allowed on the first module; on any later module it
			// raises diagnostic 1052.
			if(indmod != 1 && L(codice)!=0) {
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1052", codice, "","");
			}
			
			codice="RZ001001"+nMod;
			// RZ1 column 1 may not hold the same numeric code as B2. The trim and numeric test
			// keep blanks and non-numeric text out of this comparison.
			if(Util.isNumericoAssoluto(S(codice).trim()) && L(codice)==L("B2"))
				DIA(((InfRedditi)d.getInf()).CONFERMA,"5278", codice, S(codice),"");
			
			if(S("RZ011009"+nMod).equalsIgnoreCase("L"))
				controllaPresenza(codice, d.getInf().BLOCCANTE_NO_BP);

			//L'indicazione del CF cessato è obbligatoria quando viene compilato il campo TIPI di cui all'art. 136 del TUIR
			codice=quadro+"001002"+nMod;
			// Column 2 of rigo 1 counts only when column 1 exists; a positive value without column
			// 1 raises 5305.
			if (!doc.dich.esisteCampo(quadro+"001001"+nMod) && I(codice) > 0)
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5305", codice, S(codice));


			//righi RZ2-RZ10: colonne 1 e 2 obbligatorie, colonna 3 calcolata
			for (int rr=2; rr<11 ; rr++) {
				nRiga = Util.formNum(3, rr);
				//controllo che in questo modello non esistono solo dei conteggi nella riga, 
				//ma che ci siano dei campi su cui bisognerà scrivere le eccedenze
				if (doc.dich.esisteQuadroRigaModello("RZ", nRiga, nMod))
				{
					// These checks run only when the rigo exists in this module, so an empty rigo
					// is not flagged as missing columns 1 and 2.
					if (D("RZ"+nRiga+"001"+nMod)==0) {
						DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1016", "RZ"+nRiga+"001"+nMod,"","");
					}
					if (D("RZ"+nRiga+"002"+nMod)==0) {
						DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1016", "RZ"+nRiga+"002"+nMod,"","");
					}
				}
				// Column 3 is column 1 times column 2 percent, rounded to 2 decimals: 1000 at 20
				// gives 200.00. It is computed and written even for rows that are absent.
				double op = Util.arrotondaDecimali((D("RZ"+nRiga+"001"+nMod)*D("RZ"+nRiga+"002"+nMod))/100,2);
				codice="RZ"+nRiga+"003"+nMod;
				this.inserisciCampo(codice, op,d.getInf().CONFERMA);
				// A declared value more than 1 unit away from the computed one raises 1018;
				// smaller rounding differences are accepted.
				if (Math.abs(D(codice)-op)>1) {
					DIA(((InfRedditi)d.getInf()).CONFERMA,"1018",codice,S(codice),op);
				}
			}

			String riga;
			for (int indriga = 11; indriga <= 27; indriga++) {
				riga = Util.formNum(3, indriga);
				//controllo che in questo modello non esistono solo dei conteggi nella riga, 
				//ma che ci siano dei campi su cui bisognerà scrivere le eccedenze
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, nMod))
				{
					//1.controllo del BIS
					codice="RZ"+riga+"009"+nMod;
					if(S(codice).equalsIgnoreCase("L") && !doc.esisteCampo(quadro+"001001"+nMod))
						DIA(d.getInf().CONFERMA,"1016", "RZ001001"+nMod, "");
					
					//controllo che sia compreso tra 1023 e 1928
					codice="RZ"+riga+"010"+nMod;
					// Column 10 must lie between 1023 and 1928, bounds included.
					controllaCampoCompresoTra(codice, 1023.0,1928.0, d.getInf().BLOCCANTE_NO_BP);

					// Each existing rigo from RZ11 to RZ27 is settled by its own
					// RigaVersamentiSostituti, with the module index passed so it works on this
					// module's fields.
					Riga r = new RigaVersamentiSostituti(d, doc, "RZ", indriga, indmod, 1,"RNC");
					r.liquida();
				}
			}
		}

		/**
		 * Rigo RZ31, colonna 4
		 */
		codice = "RZ031004" + mod1;
		//Importo anticipato nell'anno
		String[] arrayCodiciTributo = { "1678" };
		// The DI table is filled for code 1678 before the sum is read, so RZ31 column 4 is
		// compared against a freshly built table.
		riempiTabellaCodiciTributo("DI", "002", "005", 20, arrayCodiciTributo);
		double calcolato = getSommaMaggiorCreditoDIRZ(arrayCodiciTributo);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		/**
		 * Rigo RZ31, colonna 5
		 */
		codice = "RZ031005" + mod1;
		// Columns 5 and 6 appear in each other's formula, so each is checked as the balance left
		// after the other. limiti holds the lower and upper bound in indexes 0 and 1.
		limiti=limitiSommaDecimali(mod1, "RZ031001+RZ031002-RZ031003+RZ031004-RZ031006");
		if(D(codice)<limiti[0] || D(codice)>limiti[1])
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),String.valueOf(limiti[0]),String.valueOf(limiti[1]),"");
		
		/**
		 * Rigo RZ31, colonna 6
		 */
		codice = "RZ031006" + mod1;
		limiti=limitiSommaDecimali(mod1, "RZ031001+RZ031002-RZ031003+RZ031004-RZ031005");
		if(D(codice)<limiti[0] || D(codice)>limiti[1])
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),String.valueOf(limiti[0]),String.valueOf(limiti[1]),"");
		
		
		// When the settlement ends with return code 0, the MZ field of the first module is reset
		// to "0".
		if(d.restituisciRC()==0)
			inserisciCampo("MZ000000"+mod1,"0");
		
		// The CONFERMA level saved at the start is restored here, under the same ASSISTENZA test
		// that allowed it to change.
		if( ((InfRedditi)d.getInf()).ASSISTENZA )
			((InfRedditi)d.getInf()).CONFERMA = valoreAttualeConferma;
	}

	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "RZ", quadroDaLiquidare );
	}
	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc,"RZ", quadroDaLiquidare );
		this.usaWarning = usaWarning;
	}

	/**
	 * Controlla che il campo indicato da campo1 non sia superiore al secondo in cui esso viene indicato. Per controllare il secondo campo può
	 * essere indicato anche un diagnostico specifico
	 */
	public int campoNonSuperiore(String campo1,String campo2,String diagnostico, boolean yesCalc)
	{
		int rc=0;
		// The result is always 0. A value in campo1 above campo2 only raises the diagnostic, and
		// yesCalc decides whether campo2's value is quoted in it.
		if (D(campo1)>D(campo2)) {
			if (yesCalc) DIA(((InfRedditi)d.getInf()).CONFERMA,diagnostico, campo1, S(campo1), S(campo2));
			else 		 DIA(((InfRedditi)d.getInf()).CONFERMA,diagnostico, campo1, S(campo1),""); 
		}
		return rc;
	}
}
