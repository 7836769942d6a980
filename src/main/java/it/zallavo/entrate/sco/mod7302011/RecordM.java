package it.zallavo.entrate.sco.mod7302011;

import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.mod730.Modello73011;

/*-
*******************************************************************
Descrizione modulo: verifiche dei campi del record M
*******************************************************************
*/
public class RecordM extends Liquidatore {



	/*-
	*******************************************************************
	Metodo Costruttore
	*******************************************************************
	*/
	public RecordM(ContenutoDocumento doc) {
		super(doc);
	}

	@Override
	protected void liquidaComponente() {
	    // The document must be a Modello73011.ContenutoRecordM; any other ContenutoDocumento makes
	    // this cast throw ClassCastException before any check runs.
	    Modello73011.ContenutoRecordM documento = (Modello73011.ContenutoRecordM)doc;
		
		//verifiche blocco B - Dati del sostituto d'imposta
		verificaRiportoAN(2, "B2");

		//verifiche blocco B - Dati dichiarazione
		verificaRiportoNP(7, "B13");
		verificaRiportoNP(8, "B14");

//		Verifiche blocco B - Frontespizio delega
		if(I("B162")==2)
		{
			// verifiche blocco B - Intermediario che cura la trasmissione
			verificaRiportoNP(9, "B164");
			verificaRiportoAN(10, "B165");
			verificaCampoNU(11);
			verificaCampoObbligatorioAN(12);
			verificaCampoObbligatorioAN(13);
			// The cadastral lookup runs only when the field exists, so a missing field gets just
			// the 1016 error.
			if(verificaCampoObbligatorioAN(14))
				verificaCodiceCatastale(14);					
			verificaCampoNP(15);
			verificaCampoObbligatorioAN(16);
			verificaCampoNP(22);
			// il codice catastale M24 si verifica solo se il campo e' presente
			if(documento.esisteCampoAN(creaCodiceCampoFM(24)))
				verificaCodiceCatastale(24);

		}else
		{
			verificaCampoObbligatorioVuotoNU(9);
			verificaCampoObbligatorioVuotoAN(10);				
			verificaCampoObbligatorioVuotoNU(11);				
			verificaCampoObbligatorioVuotoAN(12);
			verificaCampoObbligatorioVuotoAN(13);
			verificaCampoObbligatorioVuotoAN(14);
			verificaCampoObbligatorioVuotoNU(15);
			verificaCampoObbligatorioVuotoAN(16);

			verificaCampoObbligatorioVuotoAN(17);
			verificaCampoObbligatorioVuotoAN(18);
			verificaCampoObbligatorioVuotoAN(19);
			verificaCampoObbligatorioVuotoAN(20);
			verificaCampoObbligatorioVuotoAN(21);
			verificaCampoObbligatorioVuotoNU(22);
			verificaCampoObbligatorioVuotoAN(23);
			verificaCampoObbligatorioVuotoAN(24);
			verificaCampoObbligatorioVuotoAN(25);
			verificaCampoObbligatorioVuotoAN(26);
			verificaCampoObbligatorioVuotoAN(27);
			verificaCampoObbligatorioVuotoAN(28);
		}

		if(I("B162")==3)
		{
			verificaCampoObbligatorioAN(29);
			verificaCampoObbligatorioAN(30);
			verificaCampoObbligatorioAN(31);
			verificaCampoObbligatorioAN(32);
			verificaCampoObbligatorioAN(33);
			if(verificaCampoObbligatorioAN(34))
				verificaCodiceCatastale(34);
			verificaCampoNP(35);
			verificaCampoObbligatorioAN(36);

			// Columns 29-31 are checked twice: first for presence, then against B170-B172. An
			// absent field can therefore give both 1016 and 1017.
			verificaRiportoAN(29, "B170");
			verificaRiportoAN(30, "B171");
			verificaRiportoAN(31, "B172");
		}else
		{
			verificaCampoObbligatorioVuotoAN(29);
			verificaCampoObbligatorioVuotoAN(30);
			verificaCampoObbligatorioVuotoAN(31);
			verificaCampoObbligatorioVuotoAN(32);
			verificaCampoObbligatorioVuotoAN(33);
			verificaCampoObbligatorioVuotoAN(34);
			verificaCampoObbligatorioVuotoNU(35);
			verificaCampoObbligatorioVuotoAN(36);

			verificaCampoObbligatorioVuotoAN(37);
			verificaCampoObbligatorioVuotoAN(38);
			verificaCampoObbligatorioVuotoAN(39);
		}

		if(I("B162")==4)
		{
			verificaCampoObbligatorioAN(40);
			verificaCampoObbligatorioAN(41);
			verificaCampoObbligatorioAN(42);
			verificaCampoObbligatorioAN(43);
			if(verificaCampoObbligatorioAN(44))
				verificaCodiceCatastale(44);
			verificaCampoNP(45);
			verificaCampoObbligatorioAN(46);

			verificaCampoObbligatorioAN(50);
			verificaCampoObbligatorioAN(51);
			verificaCampoObbligatorioAN(52);

			// verifiche blocco B - Soggetto che ha prestato assistenza fiscale
			verificaRiportoAN(40, "B177");
			verificaRiportoAN(41, "B178");
			verificaRiportoAN(50, "B179");
			verificaRiportoAN(51, "B180");
			verificaRiportoAN(52, "B181");

		}
		else
		{
			verificaCampoObbligatorioVuotoNU(40);
			verificaCampoObbligatorioVuotoAN(41);
			verificaCampoObbligatorioVuotoAN(42);
			verificaCampoObbligatorioVuotoAN(43);
			verificaCampoObbligatorioVuotoAN(44);
			verificaCampoObbligatorioVuotoNU(45);
			verificaCampoObbligatorioVuotoAN(46);

			verificaCampoObbligatorioVuotoAN(47);
			verificaCampoObbligatorioVuotoAN(48);
			verificaCampoObbligatorioVuotoAN(49);

			verificaCampoObbligatorioVuotoAN(50);
			verificaCampoObbligatorioVuotoAN(51);
			verificaCampoObbligatorioVuotoAN(52);

		}

		// verifiche B - Dati del sostituto
		verificaRiportoAN(53, "B59");
		verificaRiportoAN(54, "B73");
		// The three-digit check runs only when M54 is present. An absent M54 is already reported
		// by the copy check above when B73 has a value.
		if(documento.esisteCampoAN(creaCodiceCampoFM(54)))
			verificaCodiceSedeSostituto(54);
		verificaRiportoAN(55, "B60");
		verificaRiportoAN(56, "B61");
		verificaRiportoAN(57, "B62");
		// il codice catastale M60 si verifica solo se il campo e' presente
		if(documento.esisteCampoAN(creaCodiceCampoFM(60)))
			verificaCodiceCatastale(60);
		verificaCampoNP(61);

		// INIZIO previdenza complementare
		verificaRiportoAN(66, "B18");
		verificaRiportoAN(67, "B19");
		verificaRiportoAN(68, "B20");
		verificaRiportoNP(69, "B21");
		verificaRiportoAN(70, "B22");
		verificaRiportoAN(71, "B23");
		// FINE previdenza complementare

		boolean isIntegrativaTipo1 = S("B13").equals("1");

		// When B13 is "1", only columns 121-143 are checked. Those columns are checked for number
		// format and sums only, not against the PL codes.
		if(! isIntegrativaTipo1) {
		// *** MOD 730 - REDDITI ***

		//REDDITI - ADDIZIONALE REGIONALE lavoro dipendente
		verificaRiportoNP(72, "PL09100600000001");
		verificaRiportoNP(73, "PL11100600000001");
		verificaCampoCalcolato(72, 73, 74);

		//REDDITI - ADDIZIONALE REGIONALE pensioni
		verificaRiportoNP(75, "PL09100400000001");
		verificaRiportoNP(76, "PL11100400000001");
		verificaCampoCalcolato(75, 76, 77);

		//REDDITI - ECONGUAGLIO/ACCCONTO ADDIZIONALE REGIONALE lavoro dipendente
		verificaCodiceRegioneAddizionale(78, 'D');				// regione calcolata dalla provincia di residenza ('B33')
		verificaRiportoNP(79, "PL09200600000001");
		verificaCodiceRegioneAddizionale(80, 'C');
		verificaRiportoNP(81, "PL11200600000001");
		verificaCampoCalcolato(79, 81, 82);

		//REDDITI - ECONGUAGLIO/ACCCONTO ADDIZIONALE REGIONALE pensioni
		verificaCodiceRegioneAddizionale(83, 'D');
		verificaRiportoNP(84, "PL09200400000001");
		verificaCodiceRegioneAddizionale(85, 'C');
		verificaRiportoNP(86, "PL11200400000001");
		verificaCampoCalcolato(84, 86, 87);

		//REDDITI - ADDIZIONALE COMUNALE lavoro dipendente
		verificaCodiceComuneAddizionale(88, "B30");				// comune residenza
		verificaRiportoNP(89, "PL09300600000001");
		verificaCodiceComuneAddizionale(90, "B96");				// comune residenza
		verificaRiportoNP(91, "PL11300600000001");
		verificaCampoCalcolato(89, 91, 92);

		//REDDITI - ADDIZIONALE COMUNALE pensioni
		verificaCodiceComuneAddizionale(93, "B30");				// comune residenza
		verificaRiportoNP(94, "PL09300400000001");
		verificaCodiceComuneAddizionale(95, "B96");				// comune residenza
		verificaRiportoNP(96, "PL11300400000001");
		verificaCampoCalcolato(94, 96, 97);

		//REDDITI - CREDITO DI IMPOSTA per INTERESSI SUI MUTUI RELATIVI ALLE ABITAZIONI PRINCIPALI
		verificaRiportoNP(98, "PL09400600000001");
		verificaRiportoNP(99, "PL11400600000001");
		verificaCampoCalcolato(98, 99, 100);

		//REDDITI - CREDITO PER SPESE SOSTENUTE PER ASSUNZIONE DI PERSONALE DOMESTICO
		verificaRiportoNP(101, "PL09500600000001");
		verificaRiportoNP(102, "PL11500600000001");
		verificaCampoCalcolato(101, 102, 103);

		//REDDITI - CREDITO DI IMPOSTA ACQUISTO/APPRENDISTATO AUTOVEICOLI AL SERVIZIO DISABILI
		verificaRiportoNP(104, "PL09600600000001");
		verificaRiportoNP(105, "PL11600600000001");
		verificaCampoCalcolato(104, 105, 106);

		//REDDITI - ADDIZIONALE COMUNALE RISOLUZIONE CONTRATTO LOCAZIONE abitazione principale
		verificaCodiceComuneAddizionale(107,doc.esisteCampo("B37")?"B37":"B30");					// comune abitazione principale
		verificaRiportoNP(108, "PL09700600000001");
		verificaCodiceComuneAddizionale(109, doc.esisteCampo("B103")?"B103":"B96");			// comune abitazione principale
		verificaRiportoNP(110, "PL11700600000001");
		verificaCampoCalcolato(108, 110, 111);

		//REDDITI - CEDOLARE SECCA sugli affitti
		verificaRiportoNP(112, "PL09800600000001");
		verificaRiportoNP(113, "PL11800600000001");
		verificaCampoCalcolato(112, 113, 114);

		//REDDITI - CREDITO D'IMPOSTA recupero nuclei familiari
		verificaRiportoNP(115, "PL09900600000001");
		verificaRiportoNP(116, "PL11900600000001");
		verificaCampoCalcolato(115, 116, 117);

		//REDDITI - CREDITO D'IMPOSTA incrementi occupazionali
		verificaRiportoNP(118, "PL15200100000001");

		// COMPILAZIONI ASSISTITE
		verificaRiportoNP(119, "PL15100100000001");

		verificaRiportoNP(120, "PL15100000000001");

		}else{
			// *** MOD 730 INTEGRATIVA - REDDITI ***

			//REDDITI - ADDIZIONALE REGIONALE lavoro dipendente
			verificaCampoNP(121);
			verificaCampoNP(122);
			verificaCampoCalcolato(121, 122, 123);

			//REDDITI - ECONGUAGLIO/ACCCONTO ADDIZIONALE REGIONALE lavoro dipendente
			verificaCodiceRegioneAddizionale(124, 'D');				// regione calcolata dalla provincia di residenza ('B33')
			verificaCampoNP(125);
			verificaCodiceRegioneAddizionale(126, 'C');
			verificaCampoNP(127);
			verificaCampoCalcolato(125, 127, 128);

			//REDDITI - ADDIZIONALE COMUNALE lavoro dipendente
			verificaCodiceComuneAddizionale(129, "B30");			// comune residenza
			verificaCampoNP(130);
			verificaCodiceComuneAddizionale(131, "B96");			// comune residenza
			verificaCampoNP(132);
			verificaCampoCalcolato(130, 132, 133);

			//REDDITI - CEDOLARE SECCA sugli affitti
			verificaCampoNP(134);
			verificaCampoNP(135);
			verificaCampoCalcolato(134, 135, 136);

			//REDDITI - CREDITO D'IMPOSTA recupero nuclei familiari
			verificaCampoNP(137);
			verificaCampoNP(138);
			verificaCampoCalcolato(137, 138, 139);

			//REDDITI - CREDITO D'IMPOSTA incrementi occupazionali
			verificaCampoNP(140);

			// COMPILAZIONI ASSISTITE
			verificaCampoNP(141);

			verificaCampoCalcolato(140, 141, 142);
			// In this branch column 143 must be empty.
			verificaCampoObbligatorioVuotoNU(143);


		}

	}

	// inizio verifiche ad hoc ////////////////////////////////////////////////////////////////////////

	/**
	 * Verifica riporto per campi di tipo AN.
	 */
	private void verificaRiportoAN(int colM, String codiceCalcolato)
	{
		String codiceM = creaCodiceCampoFM(colM);
		String sCalcolato = S(codiceCalcolato).trim();
		// An absent AN field compares as the empty string. An empty computed value therefore
		// matches a missing field, and no error is raised.
		String sDichiarato = (((Modello73011.ContenutoRecordM)doc).esisteCampoAN(codiceM))?S(codiceM).trim():"";
		if(!sDichiarato.equals(sCalcolato))
			DIA(16, "1017", codiceM, sDichiarato, sCalcolato);
	};

	/**
	 * Verifica riporto per campi di tipo NU.
	 */
	@SuppressWarnings("unused")
	private void verificaRiportoNU(int colM, String codiceCalcolato)
	{
		// Non-numeric source values are handled by L(), which is not shown here.
		verificaRiportoNU(colM, L(codiceCalcolato));
	};

	/**
	 * Verifica riporto per campi di tipo NU (numerico assoluto).
	 */
	private void verificaRiportoNU(int colM, long lCalcolato)
	{
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		long lDichiarato = 0;
		
		// A non-numeric declared value raises 1011 and is then compared as 0. A computed 0 passes;
		// anything else also raises 1017.
		if(verificaCampoNU(colM))
			lDichiarato = L(codiceM);

		if(lCalcolato != lDichiarato)
			DIA(16, "1017", codiceM, sDichiarato, lCalcolato);
	};

	/**
	 * Verifica riporto per campi di tipo NP (numerico non negativo).
	 */
	private void verificaRiportoNP(int colM, String codiceCalcolato)
	{
		verificaRiportoNP(colM, L(codiceCalcolato));
	};

	/**
	 * Verifica riporto per campi di tipo NP (numerico non negativo).
	 */
	private void verificaRiportoNP(int colM, long lCalcolato)
	{
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		long lDichiarato = 0;
		
		// Same rule as the NU version. A value that is not numeric or is negative is compared as 0
		// after its own diagnostic.
		if(verificaCampoNP(colM))
			lDichiarato = L(codiceM);
		
		if(lCalcolato != lDichiarato)
			DIA(16, "1017", codiceM, sDichiarato, lCalcolato);
	};

	/**
	 * Controllo campi di tipo NU.
	 */
	private boolean verificaCampoNU(int colM)
	{
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		
		if(!Util.isNumericoAssoluto(sDichiarato))
		{
			DIA(16, "1011", codiceM, sDichiarato);
			return false;
		}
		else
			return true;
	};

	/**
	 * Controllo campi di tipo NP (numerico non negativo).
	 */
	private boolean verificaCampoNP(int colM)
	{
		long lValore = 0;
		String codiceM = creaCodiceCampoFM(colM);
		
		//controllo NU
		if(verificaCampoNU(colM))
		{
			String sDichiarato = S(codiceM).trim();
			// The text has already passed Util.isNumericoAssoluto, so this parse is expected to
			// succeed. A negative value is accepted by the NU check and rejected here with 1078.
			lValore = Long.parseLong(sDichiarato);
			
			if(lValore<0)
				
			{
				DIA(16, "1078", codiceM, sDichiarato);
				return false;
			}
		    else
		    	return true;
		}
		else
			return false;
	};

	/**
	 * Controllo campi obbligatori di tipo AN.
	 */

	private boolean verificaCampoObbligatorioAN(int colM)
	{
		String codiceM = creaCodiceCampoFM(colM);
		
		if(!(((Modello73011.ContenutoRecordM)doc).esisteCampoAN(codiceM)))
		{
			// Missing mandatory fields and filled forbidden fields use the BLOCCANTE_NO_BP
			// severity. Mismatch and format errors use 16.
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", codiceM, "");
			return false;
		}
		else
			return true;
	};

	/**
	 * Controllo campi obbligatori di tipo AN vuoti.
	 */

	private boolean verificaCampoObbligatorioVuotoAN(int colM)
	{
		String codiceM = creaCodiceCampoFM(colM);
		
		if(((Modello73011.ContenutoRecordM)doc).esisteCampoAN(codiceM))
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1012", codiceM, "");
			return false;
		}
		else
			return true;
	};

	/**
	 * Controllo campi obbligatori di tipo NU vuoti.
	 */

	private boolean verificaCampoObbligatorioVuotoNU(int colM)
	{
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();

		// NU emptiness uses Util.isNonValorizzato on the trimmed text. The AN variant uses
		// esisteCampoAN instead.
		if(!Util.isNonValorizzato(sDichiarato))
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1012", codiceM, "");
			return false;
		}
		else
			return true;
	};

	/**
	 * Verifica codice catastale. <br>
	 * 
	 * il codice deve esistere tra i codici catastali di residenza <br> 
	 */
	private void verificaCodiceCatastale(int colM)
	{
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		
		// The trimmed code must appear among the residence cadastral codes in ComuniProvincia.
		if(!ComuniProvincia.esisteCodCatResidenza(sDichiarato))
			DIA(16, "1017", codiceM, sDichiarato);
	}

	/**
	 * Verifica codice sede sostituto. <br>
	 * il codice deve essere composto da tre cifre <br> 
	 */
	private void verificaCodiceSedeSostituto(int colM)
	{
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		// Exactly three characters, all digits after trim. For example, "007" passes and "7" or
		// "07A" fail, each with a single 1017.
		if(sDichiarato.length() != 3){
			
			DIA(16, "1017", codiceM, sDichiarato);
			return;
			}
		for(int i=0;i<3;i++)
			if(!Character.isDigit(sDichiarato.charAt(i)))
			{
				DIA(16, "1017", codiceM, sDichiarato);
				return;
			}					
	}												

	/**
	 * Verifica codice regione addizionale
	 * 
	 *  
	 * @param colM: colonna dell'addizionale
	 * @param soggetto: 'D' usa la provincia da B33 (o B29), altrimenti da B99 (o B95)
	*/
		
	private void verificaCodiceRegioneAddizionale(int colM, char soggetto)
	{
		String codiceAddizionale = creaCodiceCampoFM(colM);
		String codiceImporto = creaCodiceCampoFM(colM+1);
		boolean addizionalePresente = ((Modello73011.ContenutoRecordM)doc).esisteCampoNU(codiceAddizionale);
		// An amount in the next column with no region code is a blocking error (1016). The
		// comparison is skipped in that case, so only one diagnostic is raised.
		if((((Modello73011.ContenutoRecordM)doc).esisteCampoNU(codiceImporto))&&(!addizionalePresente))
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", codiceAddizionale, "");
			return;
		}
		if(addizionalePresente)
		{
			String sDichiarato = S(codiceAddizionale).trim();
			long lDichiarato = 0;
			// If the code is not a valid non-negative number, the declared value stays 0. The
			// format error (1011/1078) and a mismatch (1017) can then both be reported.
			if(verificaCampoNP(colM))
				lDichiarato = L(codiceAddizionale);

			// The province comes from B33 for 'D' and from B99 otherwise. It falls back to B29 or
			// B95 only when the first field is blank after trim.
			String provRes = (soggetto=='D')?S("B33").trim():S("B99").trim();
			if(provRes.length() == 0)
				provRes = (soggetto=='D')?S("B29").trim():S("B95").trim();
			String codRegioneCalc = ComuniProvincia.getRegDaProv(provRes);
			// An unknown or empty province gives an empty region code, which is taken as 0. A
			// declared non-zero region then raises 1017.
			long lCalcolato = (codRegioneCalc.length() == 0)?0:Long.parseLong(codRegioneCalc); 

			if(lDichiarato!=lCalcolato)
				DIA(16, "1017", codiceAddizionale, sDichiarato, lCalcolato);
		}
	}

	/**
	 * * Verifica campi calcolati
	 * 
	 * 
	 * @param col1: colonna del campo da sommare
	 * @param col2: colonna del secondo campo da sommare
	 * @param colCampo: colonna del campo totale
	 * 
	 */
	private void verificaCampoCalcolato(int col1, int col2, int colCampo)
	{
		String codiceM = creaCodiceCampoFM(colCampo);
		String sDichiarato = S(codiceM).trim();
		long lDichiarato = 0;
		// An invalid total stays 0 for the comparison, so a format error may also be followed by
		// 1018.
		if(verificaCampoNP(colCampo))
			lDichiarato = L(codiceM);

		long lCol1 = 0;
		long lCol2 = 0;
		String codice1 = creaCodiceCampoFM(col1);
		String codice2 = creaCodiceCampoFM(col2);
		
		if(Util.isNumericoAssoluto(S(codice1)))
			lCol1 = L(codice1);
		if(Util.isNumericoAssoluto(S(codice2)))
			lCol2 = L(codice2);
		// Addends that are not numeric count as 0. For example, 120 and a blank column give 120,
		// so the total must be 120.
		long lCalcolato = lCol1 + lCol2;
		if(lDichiarato != lCalcolato)
			DIA(16, "1018", codiceM, sDichiarato, lCalcolato);
	}

	// metodi privati di servizio  //
	// Costruzione del CodiceCampo
	private String creaCodiceCampoFM(int colM)
	{
		// Field codes are "FM001", the column number formatted by Util.formNum to width 3, then
		// "00000001". Every column number used in this class must fit that width.
		return "FM001" + Util.formNum(3,colM) + "00000001";
	}
	
	/**
	 * Verifica codici comune addizionale  
	 * 
	 * 
	 * @param colM: colonna dell'addizionale
	 * @param codiceCalcolato: riporto
	*/
		
	private void verificaCodiceComuneAddizionale(int colM, String codiceCalcolato) 
	{
		String codiceAddizionale = creaCodiceCampoFM(colM);
		String codiceImporto = creaCodiceCampoFM(colM+1);
		boolean addizionalePresente = ((Modello73011.ContenutoRecordM)doc).esisteCampoAN(codiceAddizionale);
		// An amount with no comune code gives a blocking 1016. When the code is present, it must
		// equal the given field trimmed, as in verificaRiportoAN.
		if((((Modello73011.ContenutoRecordM)doc).esisteCampoNU(codiceImporto))&&(!addizionalePresente))
		{
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", codiceAddizionale, "");
			return;
		}
		if(addizionalePresente)
		{
			verificaRiportoAN(colM, codiceCalcolato);
		}
	}




	// verifiche ad hoc end //////////////////////////////////////////////////////////////////////////

}
