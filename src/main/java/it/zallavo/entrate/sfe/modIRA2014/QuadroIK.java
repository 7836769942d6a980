package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Vector;

/**
 * Liquidator for quadro IK: the first module holds the totals of modules 2..N for section I, while
 * each later module belongs to one delegated official identified by its codice fiscale.
 */
public class QuadroIK extends QuadroIRA  {

	public QuadroIK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IK", quadroDaLiquidare);
	}

	/**
	 * Liquida il quadro IK.
	 */
	@Override
	protected void liquidaComponente() {
		// Row 000 col 003 of module 1 is the official count; zero means the whole quadro must fit
		// in module 1.
		boolean assenzaFunzionari = (
				// Totale funzionari delegati;
				I(quadro + "000" + "003" + "00000001") == 0);
		// Massimo numero di moduli per il quadro analizzato.
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		// Codice campo Codice fiscale funzionario delegato.
		String codice = quadro + "000" + "004";
		
		String modulo = "";
		String codiceCFFunzionario = "";
		boolean presenzaCFFunzionario = false;
		boolean presenzaSezioni = false;
		
		// Indexed [row-1][col-1] for rows 1..25 and columns 1..5; cell [k-1][j-1] holds the sum
		// over modules 2..N, so with one module every cell stays zero.
		long [][] sommaValori = new long [25][5];
		
		//sommo per riga e colonna i valori contenuti nei moduli
		//dal secondo all'ultimo
		for (int i = 2; i < maxModuli + 1; i++) {
			modulo = Util.formNum(8, i);
			for (int k = 1; k < 26; k++ ) {
				for (int j = 1; j < 6; j++ ) {
					sommaValori[k-1][j-1] += L(quadro + Util.formNum(3, k)+Util.formNum(3, j)+modulo);
				}
			}
		}
		
		// Runs over every module, including the first, so each one gets the presence checks and
		// controllaSezioni.
		for (int i = 1; i < maxModuli + 1; i++) {
			modulo = Util.formNum(8, i);
			// True se è presente il campo "Codice fiscale
			// funzionario delegato" nel modulo i-esimo.
			codiceCFFunzionario = codice + modulo;
			presenzaCFFunzionario = doc.esisteCampo(codiceCFFunzionario);
			// True se è presente almeno un campo presente nella sezione I nel modulo i-esimo.
			presenzaSezioni = doc.esisteSezione(quadro,1,25, i);			
			
			if (assenzaFunzionari) {
				// Se il dichiarante è privo di funzionari delegati non devono essere compilati
				// i campi "Codice fiscale funzionario delegato" e la sezione I
				// deve essere presente solo nel primo modulo.
				if (presenzaCFFunzionario)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4672",
							codiceCFFunzionario, "");
				if (i > 1)
					// Inserisco diagnostico per la pre-liquidazione errata del quadro IK
					if (presenzaSezioni) 
						DIA(d.getInf().BLOCCANTE_NO_BP, "4660", quadro + "      " + modulo, "");
			} else {
				// Module 1 carries totals, not an official, so it must not carry a codice fiscale.
				if (i == 1) {
					// Nel primo modulo non deve essere presente il Codice
					// fiscale funzionario delegato.
					if (presenzaCFFunzionario) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4659",
								codiceCFFunzionario, "");
					}
										
					// il primo modulo deve contenere la somma di tutti i moduli da 2 a l'ultimo 
					//per ogni componente della sezione I

					
					for (int j = 1; j < 5; j++) {
						for (int l = 1; l < 6; l++) {
							// Skips the cell at row 4, col 4; rows 1-4 are checked on cols 1..5
							// otherwise.
							if(j !=4 || l !=4)
								verificaTotalePrimoModulo(j,l,sommaValori);
						}
					}
					
					// Row 5 is not summed from the other modules.
					for (int j = 6; j < 11; j++) {
						for (int l = 1; l < 6; l++) {
							verificaTotalePrimoModulo(j,l,sommaValori);
						}
					}
					
					// Only col 2 of row 11 is checked here; col 3 is a derived total, and module 1
					// col 1 of row 11 is checked separately as the recovery of extracontable
					// deductions.
					verificaTotalePrimoModulo(11,2,sommaValori);
					
					for (int j = 12; j < 19; j++) {
						for (int l = 1; l < 6; l++) {
							verificaTotalePrimoModulo(j,l,sommaValori);
						}
					}
					
					// Row 19 col 2 is a derived total, so only col 1 is compared.
					verificaTotalePrimoModulo(19,1,sommaValori);
					
					// Row 20 col 5 is the sum of cols 1-4, so it is left to
					// controlloAttivitaCommerciali; row 21 is skipped entirely.
					for (int l = 1; l < 5; l++) {
						verificaTotalePrimoModulo(20,l,sommaValori);
					}

					// Rows 22-24, skipping row 24 col 4, which is derived; row 25 is not checked.
					for (int j = 22; j < 25; j++) {
						for (int l = 1; l < 6; l++) {
							if(j !=24 || l !=4)
								verificaTotalePrimoModulo(j,l,sommaValori);
						}
					}

				} else if (presenzaSezioni && !presenzaCFFunzionario) {
					// Il campo "Codice fiscale funzionario delegato" deve
					// essere presente se vi sono sezioni compilate nei moduli
					// successivi al primo.
					DIA(d.getInf().BLOCCANTE_NO_BP, "4673",
							codiceCFFunzionario, "");
				}
			}
			// Liquida i campi nella sezioni del IK presenti nel modulo.
			controllaSezioni(modulo);

		}
		// In assistance mode the congruence checks use level 4 instead of CONFERMA.
		liquidaCongruenza(
				d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);
	}

	

	/**
	 * Esegue i controlli delle sezioni attività istituzionali, attività
	 * commerciali e produttori agricoli nel modulo analizzato.
	 * 
	 * @param modulo
	 *            Modulo analizzato.
	 */
	private void controllaSezioni(String modulo) {
		
		controlloAttivitaIstituzionali(modulo);
		
		controlloAttivitaCommerciali(modulo);
		
		controlloProduttoriAgricoli(modulo);
	}
	
	
	/**
	 * The officials check runs before the recovery check; both share the severity rc.
	 */
	@Override
	protected void liquidaCongruenza(int rc) {
		congruenzaCodiceFiscaleFunzionarioDelegato(rc);
		
		// Verifica del recupero delle deduzioni extracontabili.
		controllaRecuperoDeduzioniExtracontabili(rc);
	}
	
	
	private void controlloProduttoriAgricoli(String modulo) {
		String codice;
		long calcolato;
		
		codice = quadro + "024004" + modulo;
		calcolato =
			L(quadro + "024001" + modulo) +
			L(quadro + "024002" + modulo) +
			L(quadro + "024003" + modulo);
		// The derived value is written before the comparison, so the check reads it back; a
		// mismatch can only appear if inserisciCampo leaves the field unchanged.
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().CONFERMA, "1018",
				codice, S(codice), calcolato);

		// Uses 024004 as just written above, so the row 024 total must be computed first.
		codice = quadro + "025002" + modulo;
		// (col. 1 riga 022 - col. 1 riga 023 - riga 024 col. 4)
		calcolato =
			L(quadro + "022001" + modulo) -
			L(quadro + "023001" + modulo) -
			L(quadro + "024004" + modulo);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().CONFERMA, "1018",
				codice, S(codice), calcolato);
		
		codice = quadro + "025001" + modulo;
		calcolato =
			L(quadro + "025002" + modulo);
		// Col 1 is optional and must not exceed col 2; when absent nothing is checked.
		if (doc.esisteCampo(codice)) { 
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA, "4611",
						codice, S(codice), calcolato);
		}

	}
	
	private void controlloAttivitaCommerciali(String modulo) {
		String codice = "";
		long calcolato = 0;
		
		codice = quadro + "011003" + modulo;
		// Totale riga 011 (somma colonna 1 delle righe da 006 a 011
		// più la colonna 2 della riga 011)
		calcolato = 0;
		// Rows 006 to 011 inclusive, col 1, six fields.
		for (int j = 6; j <= 11; j++) {
			calcolato+=
				L(quadro + Util.formNum(3,j) + "001" + modulo);
		}
		calcolato += L(quadro + "011002" + modulo);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().CONFERMA, "1018",
				codice, S(codice), calcolato);

		codice = quadro + "019002" + modulo;
		// Totale riga 019 (somma colonna 1 delle righe da 012 a 019)
		calcolato = 0;
		for (int j = 12; j <= 19; j++) {
			calcolato+=
				L(quadro + Util.formNum(3,j) + "001" + modulo);
		}
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().CONFERMA, "1018",
				codice, S(codice), calcolato);

		codice = quadro + "020005" + modulo;
		calcolato =
			L(quadro + "020001" + modulo) +
			L(quadro + "020002" + modulo) +
			L(quadro + "020003" + modulo) +
			L(quadro + "020004" + modulo);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().CONFERMA, "1018",
				codice, S(codice), calcolato);

		// Depends on 011003, 019002 and 020005, all computed earlier in this method, so the order
		// of these steps matters.
		codice = quadro + "021002" + modulo;
		// (col. 3 riga 011 - col. 2 riga 019 - riga 020 col. 5)
		calcolato =
			L(quadro + "011003" + modulo) -
			L(quadro + "019002" + modulo) -
			L(quadro + "020005" + modulo);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().CONFERMA, "1018",
				codice, S(codice), calcolato);

		codice = quadro + "021001" + modulo;
		calcolato =
			L(quadro + "021002" + modulo);
		if (doc.esisteCampo(codice)) { 
			if (L(codice) > calcolato)
				DIA(d.getInf().CONFERMA, "4611",
						codice, S(codice), calcolato);
		}
	}
	
	private void controlloAttivitaIstituzionali(String modulo) {
		String codice;
		long calcolato;
		
		codice = quadro + "004004" + modulo;
		calcolato =
			L(quadro + "004001" + modulo) +
			L(quadro + "004002" + modulo) +
			L(quadro + "004003" + modulo);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().CONFERMA, "1018",
				codice, S(codice), calcolato);
		
		// Depends on 004004, computed just above.
		codice = quadro + "005001" + modulo;
		// (col. 1 riga 001 + col. 1 riga 002 + col. 1 riga 003 - riga 004 col. 4)
		calcolato =
			L(quadro + "001001" + modulo) +
			L(quadro + "002001" + modulo) +
			L(quadro + "003001" + modulo) -
			L(quadro + "004004" + modulo);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().CONFERMA, "1018",
				codice, S(codice), calcolato);
	}
	
	
	
	
	
	
	/**
	 * Controlla la congruenza tra i "codici fiscali del funzionario delegato"
	 * presenti nel quadro IR e nel quadro IK.
	 */
	private void congruenzaCodiceFiscaleFunzionarioDelegato(int rc) {
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);		
		int maxModuliIR = doc.dich.maxModuliDaQuadro("IR");
		
		// The comparison runs only when the declared number of officials is non-zero.
		boolean presenzaFunzionari = (
				// Totale funzionari delegati;
				I(quadro + "000" + "003" + "00000001") != 0);

		// Codice campo Codice fiscale funzionario delegato.
		String codice = quadro + "000" + "004";
		String modulo = "";
		Vector<String> funzionariIR = new Vector<String>();
		
		if (presenzaFunzionari) {
			// IR codici fiscali come from modules 2..N of row 041 col 001; blank values are not
			// collected.
			for (int i = 2; i < maxModuliIR + 1; i++) {
				modulo = Util.formNum(8, i);
				String cfFunzionario = S("IR"+"041001"+modulo);
				if (cfFunzionario.trim().length() != 0)
				  funzionariIR.addElement(cfFunzionario);
			}	
			for (int j = 2; j < maxModuli + 1; j++) {
				modulo = Util.formNum(8, j);
				String cfFunzionario = S(codice + modulo);
				// Each IK module after the first must name an official listed in quadro IR; a
				// blank IK value is also reported, because blanks are never collected.
				if(!funzionariIR.contains(cfFunzionario)){
					// A CONFERMA level is raised to BLOCCANTE_NO_BP for this diagnostic; other
					// levels pass through.
					int newRc = (rc == d.getInf().CONFERMA) ? d.getInf().BLOCCANTE_NO_BP : rc;
					DIA(newRc, "4610", codice+modulo, cfFunzionario);
				}
					
			}}
		
	}

	
	private void controllaRecuperoDeduzioniExtracontabili(int rc) {
		// Campo 1 col. 1 riga 011
		String codice = quadro + "011001" + "00000001";
		long calcolato = evalRecuperoDeduzioni();
		if (L(codice) != calcolato)
			DIA(rc, "4612", codice, S(codice), calcolato);
	}
	
	/**
	 * Calcola il valore della produzione netta negativa
	 */
	@Override
	public long evalProduzioneNegativa() {
		long valoreProduzione = L(quadro + "021002" + "00000001");
		// Only negative row results count: e.g. 021002 = -300 and 025002 = 200 give -300.
		long retValue = (valoreProduzione < 0) ? valoreProduzione : 0;

		valoreProduzione = L(quadro + "025002" + "00000001");
		if (valoreProduzione < 0) {
			retValue += valoreProduzione;
		}
		
		return retValue;
	}
	
	/**
	 * Calcola il valore della produzione netta
	 */
	@Override
	public long evalProduzioneNetta() {
		long valoreProduzione = L(quadro + "021002" + "00000001");
		// Only positive row results count: e.g. 021002 = 500 and 025002 = -100 give 500.
		long retValue = (valoreProduzione > 0) ? valoreProduzione : 0;
		
		valoreProduzione = L(quadro + "025002" + "00000001");
		if (valoreProduzione > 0) {
			retValue += valoreProduzione;
		}
		
		return retValue;
	}
	
	/**
	 * Calcola il valore della produzione GEIE
	 */
	@Override
	public long evalProduzioneGEIE(){
		return 0;
	}
	
	/**
	 * Calcola il valore della produzione GEIE negativa
	 */
	@Override
	public long evalProduzioneGEIENegativa(){
		return 0;
	}
	
	@Override
	protected void ripulisciCalcolati() {
		// ripulisce quadro
		
		boolean presenzaFunzionari = (
				// Totale funzionari delegati;
				I(quadro + "000" + "003" + "00000001") != 0);
		
		// With officials, module 1 holds totals, so every row except 11, 21 and 25 is zeroed
		// across cols 1-5; in those three rows only the derived columns are zeroed.
		if(presenzaFunzionari){
			for (int j = 1; j < 26; j++) 
				{if(
						j != 11 && j != 21 && j != 25) {				
				 for (int l = 1; l < 6; l++) 
					{	
						String codiceCampo = quadro + Util.formNum(3,j) + Util.formNum(3,l)  + "00000001";
						inserisciCampo(codiceCampo, "0");
					}
				}
			}
			inserisciCampo(quadro + "011003" + "00000001", "0");
			inserisciCampo(quadro + "021002" + "00000001", "0");
			inserisciCampo(quadro + "025002" + "00000001", "0");
			// The bound is the declaration-wide maximum number of modules, not the IK one.
			for (int i =2; i < doc.dich.maxModuli()+1; i++)
			{
				ripulisciCalcolati(i);	
			}
		}
		else
			ripulisciCalcolati(1);
	}	
	
	/**
	 * Ripulisce i campi di un modulo calcolati in liquidazione
	 * @param numModulo
	 */
	protected void ripulisciCalcolati(int numModulo)
	{							
	    // Zeroes exactly the fields the controllo methods derive, per module.
	    String modulo = Util.formNum(8,numModulo);
	    
	    // ripulisco i campi calcolati
	    inserisciCampo(quadro + "004004" + modulo, "0");
	    inserisciCampo(quadro + "005001" + modulo, "0");
	    inserisciCampo(quadro + "011003" + modulo, "0");
	    inserisciCampo(quadro + "019002" + modulo, "0");
	    inserisciCampo(quadro + "020005" + modulo, "0");
	    inserisciCampo(quadro + "021002" + modulo, "0");
	    inserisciCampo(quadro + "024004" + modulo, "0");
	    inserisciCampo(quadro + "025002" + modulo, "0");
	    
							
	}
	
	
	/**
	 * Verifica che nel primo modulo sia presente la somma di tutti i moduli da 2 a l'ultimo
	 * @param riga riga del campo
	 * @param col colonna del campo
	 * @param calcolati valori sommati per riga e colonna dei moduli eccetto il primo
	 */
	protected void verificaTotalePrimoModulo(int riga, int col, long[][] calcolati)
	{
		// controllo riga	
		String codiceCampo = quadro + Util.formNum(3,riga) + Util.formNum(3,col)  + "00000001";
		// The expected total is written before comparison, so the check reads back the value just
		// stored.
		inserisciCampo(codiceCampo, calcolati[riga-1][col-1]);
		if (L(codiceCampo) != calcolati[riga-1][col-1])
			DIA(d.getInf().CONFERMA, "4666", codiceCampo, S(codiceCampo),calcolati[riga-1][col-1]);
	}
}
