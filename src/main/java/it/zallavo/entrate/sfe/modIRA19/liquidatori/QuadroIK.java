/*
 * Liquidates a section whose fields are keyed by section code, three-digit row, three-digit column
 * and eight-digit module number. liquidaComponente first sums rows 1-25, columns 1-5 over modules
 * 2 onward, then walks every module. For each one it raises blocking diagnostics on how the
 * delegated-officer flag (row 0, column 3 of module 1) agrees with officer codes (000004) and
 * filled sections, and it checks module 1 totals against those sums. It also recomputes each
 * module's derived totals in three section routines that write values with inserisciCampo and
 * raise 1018 on mismatch. It ends by matching officer codes against section IR; the eval methods
 * read module 1 results, and ripulisciCalcolati writes zeros into fields.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.QuadroIRA;

import java.util.Vector;

public class QuadroIK extends QuadroIRA {
	
	
	/**
	 * Passes the fixed code "IK" to the superclass together with the section to liquidate.
	 */
	public QuadroIK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare ) {
		super(d ,doc, "IK", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente() 
	{
		boolean assenzaFunzionari; //VERO se non c'e' alcun funzionario delegato 
		int maxModuli;  // il numero dei moduli dichiarati nel quadro in corso di liquidazione
		String codice;
		String modulo;
		String codiceCFFunzionario;
		boolean presenzaCFFunzionario;
		boolean presenzaSezioni;
		// Indexed [row-1][column-1] for rows 1-25 and columns 1-5; holds the totals of modules 2
		// onward that module 1 must carry when officers are delegated.
		long[][] sommaValori = new long[25][5]; //somma dei valori dei moduli 2-n
		modulo="";
		codiceCFFunzionario = "";
		presenzaCFFunzionario = false;
		presenzaSezioni = false;

		//Nessun funzionario delegato
		assenzaFunzionari = ( I(quadro + "000" + "003" + "00000001") ) == 0; 
		//Numero dei moduli del quadro
		maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		
		// Field code of the officer's tax code without the module suffix: row 0, column 4.
		codice = quadro + "000" + "004";

		// The sums must be complete before module 1 is checked in the next loop, so this pass runs
		// first. Example: modules 2 and 3 holding 100 and 250 in row 6 column 1 give
		// sommaValori[5][0] = 350. With maxModuli of 1 or less, every sum stays 0.
		for ( int i = 2; i < maxModuli + 1; i++ )
		{
			modulo = Util.formNum(8, i);
			for ( int k = 1; k < 26; k++ )
				for ( int j = 1; j < 6; j++ )
					sommaValori[k-1][j-1] += L( quadro + 
												Util.formNum(3, k) + 
												Util.formNum(3, j) + 
												modulo
											  ); 
		}

		for ( int i = 1; i < maxModuli + 1; i++ )  
		{                  
			modulo = Util.formNum(8, i);
			codiceCFFunzionario = codice + modulo;
			presenzaCFFunzionario = doc.esisteCampo(codiceCFFunzionario);
			// True when any of rows 1-25 of module i is filled.
			presenzaSezioni = doc.esisteSezione(quadro,1,25,i); 
			
			// Without officers, no module may name an officer and only module 1 may carry filled
			// sections.
			if ( assenzaFunzionari )
			{                
				if (presenzaCFFunzionario)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4672", codiceCFFunzionario, "");
				if (i > 1) //moduli aggiuntivi con sezioni compilate
					if (presenzaSezioni)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4660", quadro + "      " + modulo, "");
			}
			else //almeno un funzionario delegato
			{ 
				// Module 1 acts as the summary: it must not name an officer itself, and its fields
				// must equal the sums of the other modules.
				if (i == 1)
				{ 
					if (presenzaCFFunzionario)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4659", codiceCFFunzionario, "");

					// Rows 1-4 are checked except row 4 column 4, which
					// controlloAttivitaIstituzionali derives; rows 5, 11 and 21, also derived, are
					// skipped below.
					for ( int j = 1; j < 5; j++ ) //verifica totali del primo modulo
						for ( int l = 1; l < 6; l++ )
							if (j != 4 || l != 4) 
								verificaTotalePrimoModulo(j, l, sommaValori);

					for ( int j = 6; j < 11; j++ )
						for ( int l = 1; l < 6; l++ )
 							verificaTotalePrimoModulo(j, l, sommaValori);

					for ( int j = 12; j < 19; j++ )
						for ( int l = 1; l < 6; l++ )
 							verificaTotalePrimoModulo(j, l, sommaValori);

					// Row 19 is checked only in column 1.
					verificaTotalePrimoModulo(19, 1, sommaValori);

					for ( int l = 1; l < 6; l++ )
						verificaTotalePrimoModulo(20, l, sommaValori);

					// Row 25 is not checked at all.
					for ( int j = 22; j < 25; j++ )
						for ( int l = 1; l < 6; l++ )
							verificaTotalePrimoModulo(j, l, sommaValori);
				}
				else if (presenzaSezioni && !presenzaCFFunzionario)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4673", codiceCFFunzionario, "");
			}

			// Runs for every module whatever the branch above, so derived totals are recomputed
			// even after a diagnostic.
			controllaSezioni(modulo);
		}

		// The level is 4 when ASSISTENZA is set, otherwise CONFERMA; the officer check may raise
		// CONFERMA to blocking.
		liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);
	}

	private void controllaSezioni(String modulo)
	{
		// The three sections use disjoint rows (1-5, 6-21, 22-25); order matters only inside each
		// routine, which reads back fields it has just written.
		controlloAttivitaIstituzionali(modulo);

		controlloAttivitaCommerciali(modulo);
		
		controlloProduttoriAgricoli(modulo);
	}
	
	
	@Override
	public void liquidaCongruenza(int rc) {
		congruenzaCodiceFiscaleFunzionarioDelegato(rc);

	}

	/*
	Controlli e calcoli sulla SEZIONE III
	*/
	private void controlloProduttoriAgricoli(String modulo)
	{
		String codice;
		long calcolato;
		
		// Section III: 024005 is the sum of columns 1-4 of row 24, then 025001 is row 22 minus row
		// 23 minus that sum.
		codice = quadro + "024005" + modulo;
		
		/*
		calcolato = codici 024001 + 
			codici 024002 +
			codici 024003 +
			codici 024004 
		*/
		calcolato = (L(quadro + "024001" + modulo) + L(quadro + "024002" + modulo) + 
			 		 L(quadro + "024003" + modulo) + L(quadro + "024004" + modulo) );
		
		// Writes the computed value, then compares the field's value with it, raising 1018 at
		// CONFERMA with the declared string and the computed number.
		inserisciCampo(codice, calcolato);

		if ( L(codice) != calcolato )  
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato); 

		// Reads 024005 back after it was written above, so the two steps must stay in this order.
		// Example: 022001=1000, 023001=200, 024005=300 gives 500.
		codice = quadro +  "025001" + modulo;
		
		/*
		calcolato = codici 022001 - 
			codici 023001 -
			codici 024005 
		*/
		calcolato = (L(quadro +  "022001" + modulo) - L(quadro +  "023001" + modulo) -
			 		 L(quadro + "024005" + modulo) );
	
		inserisciCampo(codice, calcolato);
		
		if ( L(codice) != calcolato )  
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato); 

	}
	
	/*
	Controlli e calcoli sulla SEZIONE II B
	*/
	private	void controlloAttivitaCommerciali(String modulo)
	{
		int j;
		String codice;
		long calcolato;
		
		// Row 11 column 1 totals column 1 of rows 6-10.
		codice = quadro + "011001" + modulo;
		calcolato = 0;

		// somma dei codici 0j001 (j=6..10)
		for ( j = 6; j < 11; j++ )
			calcolato += L(quadro + Util.formNum(3,j)  + "001" + modulo);
	
		// For module 1 only, adds a signed combination of six fields of module 1 of section IS,
		// named by fixed codes.
		if (modulo.equals("00000001")) //modulo 1
			calcolato +=  -L("IS08900100000001") + L("IS08800200000001") - 
			              L("IS08900200000001") + L("IS08900400000001") -
			              L("IS08900300000001") - L("IS08800100000001");
		
		inserisciCampo(codice, calcolato);
		
		if ( L(codice) != calcolato )
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato); 
	

		// Row 19 column 1 totals column 1 of rows 12-18.
		codice = quadro + "019001" + modulo;
		calcolato = 0;
		
		// somma dei codici 0j001 (j=12..18)
		for ( j = 12; j < 19; j++ )  
			calcolato += L(quadro +  Util.formNum(3,j)  + "001" + modulo);

		inserisciCampo(codice, calcolato);
		
		if ( L(codice) != calcolato )
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);


		// Row 20 column 6 totals columns 1-5 of row 20.
		codice = quadro +"020006" + modulo;
		calcolato = 0;
		
		calcolato = (L(quadro +  "020001" + modulo) + L(quadro +  "020002" + modulo) + 
					 L(quadro + "020003" + modulo) + L(quadro + "020004" + modulo) + 
					 L(quadro + "020005" + modulo));

		inserisciCampo(codice, calcolato);

		if ( L(codice) != calcolato )  
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato); 


		// Row 21 reads the three totals written above, so this block must come last. Example:
		// 011001=5000, 019001=3000, 020006=500 gives 1500.
		codice = quadro + "021001" + modulo;
		calcolato = 0;
		
		calcolato = (L(quadro + "011001" + modulo) - 
			 		 L(quadro +"019001" + modulo) -
			 		 L(quadro +"020006" + modulo) 
			 		);

		inserisciCampo(codice, calcolato);
		
		if ( L(codice) != calcolato )
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato); 

	}
	
	
	/*
	Controlli e calcoli sulla SEZIONE II A
	*/
	private  void controlloAttivitaIstituzionali(String modulo)
	{	
		String codice;
		long calcolato;
		
		// Section II A: 004004 sums columns 1-3 of row 4; 005001 then adds column 1 of rows 1-3
		// and subtracts 004004 as just written.
		codice = quadro + "004004" + modulo;
		
		// 004j001 (j=1, 2, 3) 
		calcolato = (L(quadro + "004001" + modulo) + L(quadro + "004002" + modulo) + 
							   L(quadro + "004003" + modulo) );
		
		inserisciCampo(codice, calcolato);
		
		if ( L(codice) != calcolato )
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato); 

		codice = quadro + "005001" + modulo;

		calcolato = ( L(quadro + "001001" + modulo) + L(quadro + "002001" + modulo) +
					  L(quadro + "003001" + modulo) -
					  L(quadro + "004004" + modulo) 
					 );
		inserisciCampo(codice, calcolato);
		
		if ( L(codice) != calcolato )
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato); 


	}
	
	
	
	/**
	 * Runs only when officers are delegated: collects non-blank codes from 041001 of IR modules 2
	 * onward, then each module from 2 on must carry one of them in 000004. Module 1 is not
	 * checked. A blank code is never in the list, so it always raises 4610.
	 */
	private void congruenzaCodiceFiscaleFunzionarioDelegato(int rc)
	{
		int i;
		int j;
		int maxModuli;
		int maxModuliIR;
		boolean presenzaFunzionari; //VERO se e' presente almeno un funzionario delegato
		String cfFunzionario;
		String codice;
		String modulo;
		Vector<String> funzionariIR; 
		
		//codici fiscali dei funzionari nel quadro IR, codici 041001 dei moduli 2-n
		funzionariIR = new Vector<String>();  
		
		
		//Numero dei moduli dichiarati nel quadro in corso di liquidazione
		maxModuli = doc.dich.maxModuliDaQuadro(quadro);

		//Numero dei moduli dichiarati nel quadro IR
		maxModuliIR = doc.dich.maxModuliDaQuadro("IR");

		// Esiste almeno un funzionario delegato 
		presenzaFunzionari = ( I(quadro + "000" + "003" + "00000001") ) != 0;

		codice = quadro + "000" + "004";

		modulo = "";
		/*
		Ogni codice fiscale dei funzionari delegati del quadro deve comparire
		in uno dei moduli del quadro IR.
		*/
		if (presenzaFunzionari)
		{
			for ( i = 2; i < maxModuliIR + 1 ; i++ )
			{
				modulo = Util.formNum(8, i);
				
				cfFunzionario = S("IR041001" + modulo);
				
				if ( cfFunzionario.trim().length() != 0 )
					funzionariIR.addElement( cfFunzionario );
			}

			for ( j = 2; j < maxModuli + 1; j++ )  
			{
				modulo = Util.formNum(8, j);
				
				// Verificare identicita' dei codici fiscali dei funzionari delegati nei quadri
				cfFunzionario = S(codice + modulo);
				// The match is exact against the untrimmed stored codes. A CONFERMA level becomes
				// BLOCCANTE_NO_BP, and since rc is reassigned, later mismatches keep that level.
				if( !funzionariIR.contains(cfFunzionario) ) {
						
					// l'esito CONFERMA diventa bloccante
					if (rc == d.getInf().CONFERMA) 
						rc = d.getInf().BLOCCANTE_NO_BP;
						
					DIA( rc, "4610", codice + modulo, cfFunzionario); 
				
				}
				
			}
		}
	}

	/**
	 * Returns the sum of the negative values among 021001 and 025001 of module 1, or 0. Example:
	 * -300 and 200 give -300.
	 */
	@Override
	public long evalProduzioneNegativa() {
		long valoreProduzione;
		long retValue;
		
		valoreProduzione = L(quadro + "021001" + "00000001");
		retValue = valoreProduzione<0?valoreProduzione:0;
		
		valoreProduzione = L(quadro + "025001" + "00000001");
		if ( valoreProduzione<0 )
			retValue += valoreProduzione;
		
		return retValue;
	}

	/**
	 * Positive counterpart: -300 and 200 give 200; a zero adds nothing to either method.
	 */
	@Override
	public long evalProduzioneNetta() {
		long valoreProduzione;
		long retValue;
		
		valoreProduzione = L(quadro + "021001" + "00000001");
		retValue = valoreProduzione > 0 ? valoreProduzione : 0;
		
		valoreProduzione = L(quadro + "025001" + "00000001");
		if ( valoreProduzione>0 )
			retValue += valoreProduzione;
		
		return retValue;
	}

	@Override
	public long evalProduzioneGEIE() {
		return 0;
	}

	
	@Override
	public long evalProduzioneGEIENegativa() {
		return 0;
	}

	/**
	 * With officers delegated, module 1 gets zeros in columns 1-6 of every row except 11, 21 and
	 * 25, plus column 1 of rows 11, 19, 21 and 25. Modules 2 up to the declaration's overall
	 * maxModuli lose only their derived totals. Without officers, only module 1's derived totals
	 * are reset.
	 */
	@Override
	protected void ripulisciCalcolati() {
		
		String codiceCampo;
		
		boolean presenzaFunzionari; //VERO se e' presente almeno un funzionario delegato
		
		presenzaFunzionari = ( I(quadro + "000" + "003" + "00000001") ) != 0;

		
		if (presenzaFunzionari)
		{

			for (int j = 1; j < 26; j++)
			{
				if ((j != 11) && (j != 21) && (j != 25))
				{
					for (int l = 1; l < 7; l++)
					{
						codiceCampo = quadro + Util.formNum(3, j) + Util.formNum(3, l) + "00000001";
						
						inserisciCampo(codiceCampo, "0");
					}
				}
			}
			
			
			inserisciCampo( quadro+ "011001" + "00000001", "0");
			inserisciCampo( quadro+ "019001" + "00000001", "0");
			inserisciCampo( quadro+ "021001" + "00000001", "0");
			inserisciCampo( quadro+ "025001" + "00000001", "0");
			
			for ( int i = 2; i < doc.dich.maxModuli()+ 1; i++ )
			{
				ripulisciCalcolati(i);
			}
		}
		else
		{
			ripulisciCalcolati(1);
		}

	}
	
	/**
	 * Zeros the eight fields the section routines derive for one module, given its number.
	 */
	protected void ripulisciCalcolati(int numModulo) {

		String modulo = Util.formNum(8, numModulo);
		
		inserisciCampo( quadro+ "004004" + modulo, "0");
		inserisciCampo( quadro+ "005001" + modulo, "0");
		inserisciCampo( quadro+ "011001" + modulo, "0");
		inserisciCampo( quadro+ "019001" + modulo, "0");
		inserisciCampo( quadro+ "020006" + modulo, "0");
		inserisciCampo( quadro+ "021001" + modulo, "0");
		inserisciCampo( quadro+ "024005" + modulo, "0");
		inserisciCampo( quadro+ "025001" + modulo, "0");
	}
	
   /**
    * riga must be 1-25 and col 1-5, since calcolati is indexed from zero. Writes the summed value
    * into module 1, then raises 4666 at CONFERMA if the field's value differs.
    */
   protected void verificaTotalePrimoModulo (int riga, int col, long[][] calcolati)
   {	
		String codiceCampo;
		
		codiceCampo = quadro + Util.formNum(3, riga) + Util.formNum(3, col) + "00000001";
		
		inserisciCampo(codiceCampo,  calcolati[riga-1][col-1]);
		
		if ( L(codiceCampo) != calcolati[riga-1][col-1])
		  DIA(d.getInf().CONFERMA, "4666", codiceCampo, S(codiceCampo), calcolati[riga-1][col-1]);

   }

   
}
