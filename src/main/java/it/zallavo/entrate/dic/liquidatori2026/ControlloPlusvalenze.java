package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.calcolo2026.DatiPlusvalenze;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.controllo2026.ControlloQuadro;
import it.zallavo.entrate.dic.documento.v5.Codice;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Checks and recomputes the capital gains section. Input checks always run; the computed rows are
 * filled and compared only when controlloCalcolati is true.
 */
public class ControlloPlusvalenze extends ControlloQuadro {
	
	//true = controllo, false = calcolo
	protected boolean controlloCalcolati;

	public ControlloPlusvalenze(Trace trace, ContenutoDocumento doc, String quadro, boolean controlloCalcolati) {
		super(trace, doc, quadro, new DatiPlusvalenze(doc, quadro));
		this.controlloCalcolati = controlloCalcolati;
	}

	@Override
	protected void liquidaComponente() {
		
		//Controllo sezioni
		
		//rigo 1, 2 e 3: controlli dei dati di input
		//rigo 4: controllo delle eccedenze
		
    	//cessione partecipazioni
    	long maxEccedenzaSost = Math.max(0, L(111, 1, 1) - L(111, 2, 1));
    	controllaSezione(1, maxEccedenzaSost);
    	
    	//cessione immobili ad uso non abitativo, terreni diritti su costruzioni
    	controllaSezione(11, Math.max(0, maxEccedenzaSost - L(5, 1, 1)));

    	//cessione criptoattività
		//rigo 30: computa solo se somma corrispettivi != 0
		long totCorrispettivi = 0;
		totCorrispettivi += L(21, 1, 1) + L(24, 1, 1) + L(27, 1, 1);
		// Modules are numbered from 1 up to getMaxModulo inclusive, so the loop bound is max + 1.
		for (int i = 1; i < doc.getMaxModulo(quadro) + 1; i++) 
			totCorrispettivi += L(22, 1, i) + L(25, 1, i) + L(28, 1, i); 
		//controllo conferma rigo 30
        String codice = creaCodiceQuadro(30, 1, 1);
		// Row 30 only prompts for confirmation when it is present and no consideration is declared
		// anywhere in rows 21-28.
		if (doc.esisteCampo(codice) && totCorrispettivi == 0)
		{
			DIA(d.getInf().CONFERMA, "1541", codice, S(codice));
		}
		
    	//cessione titoli di sogg. non vigilati
    	controllaSezioneV();
    	
    	//cessione titoli di sogg. vigilati
    	controllaSezioneVI();

    	//rigo 111: dichiarato col. 2 non superiore a col. 1
		String codice1 = creaCodiceQuadro(111, 2, 1);
		long dichiarato = L(codice1);
		long calcolato = L(111, 1, 1);
		// Column 2 may not exceed column 1; an equal value passes.
		if (dichiarato > calcolato)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice1, String.valueOf(dichiarato), calcolato);
		}
    	//rigo 112: dichiarato col. 2 non superiore a col. 1
		codice1 = creaCodiceQuadro(112, 2, 1);
		dichiarato = L(codice1);
		calcolato = L(112, 1, 1);
		if (dichiarato > calcolato)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice1, String.valueOf(dichiarato), calcolato);
		}
		
    	//controlli sulle partecipazioni rivalutate
		partecipazioniRivalutate();
		
		//calcolati
		if (controlloCalcolati)
		{
			//minusplus rigo 1, 2, 3 fuori rigo RT
	    	long minusPlus = ((DatiPlusvalenze)datiContabili).calcolaMinusPlus(1);
	    	controllaMinusPlus(51, minusPlus);
	    	
	    	//minusplus rigo 11, 12, 13
	    	minusPlus = ((DatiPlusvalenze)datiContabili).calcolaMinusPlus(11);
	    	controllaMinusPlus(52, minusPlus);
	    	
	    	//minusplus rigo 21
	    	minusPlus = ((DatiPlusvalenze)datiContabili).calcolaMinusPlusNoAffrancato(21);
	    	controllaMinusPlus(53, minusPlus);
	
	    	//minusplus rigo 24
	    	minusPlus = ((DatiPlusvalenze)datiContabili).calcolaMinusPlusNoAffrancato(24);
	    	controllaMinusPlus(54, minusPlus);
	
	    	//minusplus rigo 27
	    	minusPlus = ((DatiPlusvalenze)datiContabili).calcolaMinusPlusNoAffrancato(27);
	    	controllaMinusPlus(55, minusPlus);
	
	    	//minusplus rigo 31 e rigo 33, no affrancato
	    	minusPlus = ((DatiPlusvalenze)datiContabili).calcolaMinusPlusNoAffrancato(31) + L(33, 1) - L(33, 2);
	    	controllaMinusPlus(56, minusPlus);
	    	
	    	//minusplus rigo 41, fuori rigo RT
	    	minusvalenzePlusvalenzeSezV();
	    	
	    	//minusplus sez. VI
	    	minusvalenzePlusvalenzeSezVI();
	    	
	    	//dati calcolati sez. I, righi 61-64
	    	datiCalcolatiSezIB();
	    	
	    	//dati calcolati sez. II, righi 71-74
	    	datiCalcolatiSezIIB();
	    	
	    	//dati calcolati sez. III, righi 81-82
	    	datiCalcolatiSezIIIB();
	    	
	    	//dati calcolati sez. III, rigo 86
	    	inserisciControllaCalcolato(86, 1, Math.max(0, L(56, 2) - L(34, 1)), d.getInf().BLOCCANTE_NO_BP);
	    	
	    	//dati calcolati sez. V, righi 88-90
	    	datiCalcolatiSezVB();
	    	
	    	//dati calcolati sez. VI
	    	datiCalcolatiSezVIB();
	    	
	    	//possibili minusvalenze non compensate alla fine del periodo di imposta
	    	minusvalenzeNonCompensateAnno();
	    	
	    	//riepilogo importi a credito: righi 111-113
	    	riepilogoImportiCredito();
		}
	}
	
	/**
	 * Splits a signed result: a positive value goes to col. 2, zero or negative to col. 1 as an
	 * absolute value. Example: -700 gives col. 1 = 700 and col. 2 = 0; zero writes 0 in both.
	 */
	protected void controllaMinusPlus(int rigaMinusPlus, long minusPlus)
	{
		long plusValenza = 0;
		long minusValenza = 0;
		
		if (minusPlus > 0)
		{
			plusValenza = minusPlus;
		}
		else
		{
			minusValenza = Math.abs(minusPlus);		
		}
		inserisciControllaCalcolato(rigaMinusPlus, 1, minusValenza, d.getInf().CONFERMA);
		inserisciControllaCalcolato(rigaMinusPlus, 2, plusValenza, d.getInf().CONFERMA);
	}
	
	/**
	 * Checks one section of rows: the middle row on every module, then the excess rows at offsets
	 * 3, 4 and 5 on module 1 only.
	 */
	private void controllaSezione(int primaRigaSezione, long maxEccedenzaSost)
	{
    	int maxModulo = doc.getMaxModulo(quadro);
    	//rigo centrale
    	int currRiga = primaRigaSezione + 1;
    	long totCorrispettivi = 0;
    	for (int i = 1; i < maxModulo + 1; i++)
    	{
			boolean costoRideterminato = I(currRiga, 1, i) > 0;
			boolean costoAffrancato = I(currRiga, 2, i) > 0;
			String codice = creaCodiceQuadro(currRiga, 1, i);
			// A module may not mark both the redetermined cost and the affrancato cost.
			if (costoRideterminato && costoAffrancato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1538", codice, "", "");
			// A module present in the document must mark at least one of the two cost types.
			if (datiContabili.esisteQuadroRigaModulo(quadro, currRiga, i) && !costoRideterminato && !costoAffrancato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1539", codice, "", "");
			
			totCorrispettivi += L(currRiga, 3, i);
    	}
		
    	//rigo 3: controllo eccedenza
    	currRiga = primaRigaSezione + 3;
    	controllaEccedenza(currRiga);
    	
    	//rigo 4
    	currRiga = primaRigaSezione + 4;
    	String codice = creaCodiceQuadro(currRiga, 1, 1);
    	long dichiarato = L(codice);
    	if (dichiarato > maxEccedenzaSost)
    		DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, String.valueOf(dichiarato), maxEccedenzaSost);
    	
    	//rigo 5, controllo conferma
    	currRiga = primaRigaSezione + 5;
        codice = creaCodiceQuadro(currRiga, 1, 1);
		// Row 5 asks for confirmation only if the first row and every module's consideration are
		// all zero. The value shown in the message is the one read from row 4.
		if (doc.esisteCampo(codice) && L(primaRigaSezione, 1, 1) == 0 && totCorrispettivi == 0)
			DIA(d.getInf().CONFERMA, "1540", codice, String.valueOf(dichiarato));
	}
	
	protected void controllaSezioneV()
	{
		controllaEccedenza(44);
	}
	
	protected void controllaSezioneVI()
	{
	}
	
	protected void controllaEccedenza(int currRiga)
	{
    	String codice = creaCodiceQuadro(currRiga, 1, 1);
    	long dichiarato = L(codice);
    	long calcolato = L(currRiga, 2, 1);
    	if (dichiarato > calcolato)
    	{
    		DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice, String.valueOf(dichiarato), calcolato);
    	}
	}
	
	protected void partecipazioniRivalutate()
	{
		long calcolato = 0;
    	for (int i = 1; i < doc.getMaxModulo(quadro) + 1; i++)
    	{
    		for (int r = 116; r < 120; r++)
    		{
    			// Rows 116-119 on every module: col. 2 is 18% of col. 1, rounded. Example: 1000
    			// gives 180.
    			calcolato = Math.round(D(r, 1, i) * 0.18);
    			inserisciControllaCalcolato(r, 2, i, calcolato, d.getInf().CONFERMA);
    			// Col. 4 (col. 2 minus col. 3, floored at 0) is computed only for rows 116 and
    			// 117.
    			if (r < 118)
    			{
    				calcolato = Math.max(L(r, 2, i) - L(r, 3, i), 0);
    				inserisciControllaCalcolato(r, 4, i, calcolato, d.getInf().CONFERMA);
    			}
    		}
    	}
	}
	
	protected void minusvalenzePlusvalenzeSezV()
	{
    	long minusPlus = ((DatiPlusvalenze)datiContabili).calcolaMinusPlusNoAffrancato(41);
		long plusValenza = 0;
		long minusValenza = 0;
		long plusValenzaA = 0;
		long minusValenzaA = 0;
		long plusValenzaB = 0;
		long minusValenzaB = 0;

		//PLUS-MINUS, con franchigia di 2000
		if (minusPlus >= 0)
		{
			// The 2000 allowance applies to gains and losses alike. Example: a gain of 2500 gives
			// 500; a loss of 1500 gives 0.
			plusValenzaB = Math.max(0, minusPlus - 2000);
		}
		else if (minusPlus < 0)
		{
			minusValenzaB = Math.max(0, Math.abs(minusPlus) - 2000);
		}

		//PLUS-MINUS cripto
		minusPlus = ((DatiPlusvalenze)datiContabili).calcolaMinusPlusCripto2025(41);
		if (minusPlus >= 0)
		{
			plusValenzaA = minusPlus;
		}
		else if (minusPlus < 0)
		{
			minusValenzaA = Math.abs(minusPlus);
		}
		
		// Example: part A = -300 and part B = 500 give 200, which goes into row 57 col. 2.
		long totMinusPlus = plusValenzaA + plusValenzaB - minusValenzaA - minusValenzaB;
		if (totMinusPlus >= 0)
		{
			plusValenza = totMinusPlus;
		}
		else if (totMinusPlus < 0)
		{
			minusValenza = Math.abs(totMinusPlus);
		}
		
		inserisciControllaCalcolato(57, 1, minusValenza, d.getInf().CONFERMA);
		inserisciControllaCalcolato(57, 2, plusValenza, d.getInf().CONFERMA);
	}
	
	protected void minusvalenzePlusvalenzeSezVI()
	{
	}
	
	/**
	 * dati calcolati sezione IB: plusvalenze di sogg. non vigilati
	 */
	protected void datiCalcolatiSezIB()
	{
		long calcolato = 0;
    	
    	//rigo 61: col 1 se esiste 52, del minimo tra 51 col. 2 e 52
		if (esisteCampo(52, 1))
		{
	    	inserisciControllaCalcolato(61, 1, Math.min(L(52, 1), L(51, 2)), d.getInf().CONFERMA);
		}
		else if (esisteCampo(61, 1))
		{
	    	inserisciCampo(61, 1, 0.0);
	    	DIA(d.getInf().CONFERMA, "1542", Codice.crea(quadro, 61, 1), "", "");
		}
    	
    	//rigo 61: col. 2 col. 1 + FM3 + FM4
    	inserisciControllaCalcolato(61, 2, L(61, 1) + L(3, 1) + L(4, 2), d.getInf().CONFERMA);
    	
    	//rigo 62: 51 col 2 - 61 col 2
    	inserisciControllaCalcolato(62, 1, Math.max(0, L(51, 2) - L(61, 2)), d.getInf().BLOCCANTE_NO_BP);
    	
    	//rigo 63: 0.2 * 62
    	String codice = Codice.crea(quadro, 63, 1);
    	// Example: row 62 at 1000 gives 200. The value is written first and then checked against
    	// the declared one, so rounding is tolerated by controllaMoltiplicazione.
    	calcolato = Math.round(D(62, 1) * 0.2);
    	inserisciCampo(codice, calcolato);
    	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    	
    	//rigo 64: 63 - FM5 
    	inserisciControllaCalcolato(64, 1, Math.max(0, L(63, 1) - L(5, 1)), d.getInf().BLOCCANTE_NO_BP);
	}
	
	/**
	 * dati calcolati sezione IIB: plusvalenze di sogg. vigilati
	 */
	protected void datiCalcolatiSezIIB()
	{
		long calcolato = 0;

    	//rigo 71: col 1, 0.7692 * 51, al massimo 52 col. 2
    	calcolato = Math.round(D(51, 1) * 0.7692);
    	if (calcolato > 0)
    	{
	    	String codice = Codice.crea(quadro, 71, 1);
	    	calcolato = Math.min(L(52, 2), calcolato);
	    	inserisciCampo(codice, calcolato);
	    	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    	}
    	else if (esisteCampo(71, 1))
    	{
	    	inserisciCampo(71, 1, 0.0);
	    	DIA(d.getInf().CONFERMA, "1542", Codice.crea(quadro, 71, 1), "", "");
    	}

    	//rigo 71: col. 2 MIN(52 col 2 - 71 col 1, righi 53 + 54 + 55)
    	calcolato = L(53, 1) + L(54, 1) + L(55, 1);
    	if (calcolato > 0)
    	{
	    	// Row 71 col. 1 is read here after it has been set above, so col. 1 must be computed
	    	// first.
	    	inserisciControllaCalcolato(71, 2, Math.min(L(52, 2) - L(71, 1), calcolato), d.getInf().CONFERMA);
    	}
    	else if (esisteCampo(71, 2))
    	{
	    	inserisciCampo(71, 2, 0.0);
	    	DIA(d.getInf().CONFERMA, "1542", Codice.crea(quadro, 71, 2), "", "");
    	}

    	//rigo 71: col 3 FM13 + FM14 + 71 col 1 + 71 col 2
    	inserisciControllaCalcolato(71, 3, L(71, 1) + L(71, 2) + L(13, 1) + L(14, 2), d.getInf().CONFERMA);
    	
    	//rigo 72: 52 col. 2 - 71, col. 3
    	inserisciControllaCalcolato(72, 1, Math.max(0, L(52, 2) - L(71, 3)), d.getInf().BLOCCANTE_NO_BP);
    	
    	//rigo 73: 0.26 * 72 
    	String codice = Codice.crea(quadro, 73, 1);
    	calcolato = Math.round(D(72, 1) * 0.26);
    	inserisciCampo(codice, calcolato);
    	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    	
    	//rigo 74: 73 - FM15 
    	inserisciControllaCalcolato(74, 1, Math.max(0, L(73, 1) - L(15, 1)), d.getInf().BLOCCANTE_NO_BP);
	}
	
	/**
	 * dati calcolati sezione IIIB: compensazioni eccedenze a credito
	 */
	protected void datiCalcolatiSezIIIB()
	{
		long calcolato = 0;

		//rigo 81: righi 53, 54, 55 col. 2 - righi 23, 26, 29 col. 1
    	inserisciControllaCalcolato(81, 1, Math.max(0, L(53, 2) - L(23, 1)), d.getInf().BLOCCANTE_NO_BP);
    	inserisciControllaCalcolato(81, 2, Math.max(0, L(54, 2) - L(26, 1)), d.getInf().BLOCCANTE_NO_BP);
    	inserisciControllaCalcolato(81, 3, Math.max(0, L(55, 2) - L(29, 1)), d.getInf().BLOCCANTE_NO_BP);

    	//rigo 82: 0.4 * 81, col. 1, 0.4972 * 81, col. 2, 0.5814 * 81, col. 3
    	String codice = Codice.crea(quadro, 82, 1);
    	// Each column of row 81 has its own rate and is rounded separately. Example: 1000 gives
    	// 400, 497 and 581.
    	calcolato = Math.round(D(81, 1) * 0.4);
    	inserisciCampo(codice, calcolato);
    	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    	codice = Codice.crea(quadro, 82, 2);
    	calcolato = Math.round(D(81, 2) * 0.4972);
    	inserisciCampo(codice, calcolato);
    	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    	codice = Codice.crea(quadro, 82, 3);
    	calcolato = Math.round(D(81, 3) * 0.5814);
    	inserisciCampo(codice, calcolato);
    	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	
	/**
	 * dati calcolati sezione VB: minusvalenze per sogg. non vigilati
	 */
	protected void datiCalcolatiSezVB()
	{
		long calcolato = 0;

		//rigo 88: rigo 57 col. 2 - 43- 44
    	inserisciControllaCalcolato(88, 1, Math.max(0, L(57, 2) - L(43, 1) - L(44, 2)), d.getInf().BLOCCANTE_NO_BP);
    	
    	//rigo 89: 0.26 * 88 
    	String codice = Codice.crea(quadro, 89, 1);
    	calcolato = Math.round(D(88, 1) * 0.26);
    	inserisciCampo(codice, calcolato);
    	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    	
    	//rigo 90: 89 - 45 
    	inserisciControllaCalcolato(90, 1, Math.max(0, L(89, 1) - L(45, 1)), d.getInf().BLOCCANTE_NO_BP);
	}
	
	/**
	 * dati calcolati sezione VIB: minusvalenze per sogg. vigilati
	 */
	protected void datiCalcolatiSezVIB()
	{
	}
	
	/**
	 * Importo massimo delle minusvalenze non compensate alla fine del periodo di imposta
	 */
	protected void minusvalenzeNonCompensateAnno()
	{
		long calcolato = 0;
		
    	//rigo 101: 51 col. 1 - 1.3 * 71 col. 1
    	String codice = Codice.crea(quadro, 101, 5);
    	// Rounding happens only after the subtraction. Example: 1000 - 1.3 * 500 = 350; a negative
    	// result becomes 0.
    	calcolato = Math.round(D(51, 1) - D(71, 1) * 1.3);
    	calcolato = Math.max(calcolato, 0);
    	inserisciCampo(codice, calcolato);
    	controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    	
    	inserisciControllaCalcolato(102, 5, Math.max(0, L(52, 1) - L(61, 1)), d.getInf().BLOCCANTE_NO_BP);
    	
    	//rigo 103: Redditi di capitale e redditi diversi di natura finanziaria di soggetti vigilati 
    	inserisciControllaCalcolato(103, 5, Math.max(0, L(53, 1) + L(54, 1) + L(55, 1) - L(71, 2)), d.getInf().BLOCCANTE_NO_BP);
    	
    	//rigo 104: rigo 56 col. 1
    	codice = Codice.crea(quadro, 104, 5);
    	calcolato = L(56, 1);
    	inserisciCampo(codice, calcolato);
    	// This only reports a difference if inserisciCampo kept the declared value.
    	if (L(codice)!= calcolato)
		{
    		DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);
		}
    	
    	//rigo 105: rigo 57 col. 1
    	codice = Codice.crea(quadro, 105, 5);
    	calcolato = L(57, 1);
    	inserisciCampo(codice, calcolato);
    	if (L(codice)!= calcolato)
		{
    		DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);
		}
    	
	}
	
	//riepilogo importi a credito: righi 111-113
	protected void riepilogoImportiCredito()
	{
		long calcolato = 0;

    	// The col. 3 credit is col. 1 minus col. 2 and rows 5 and 15, floored at 0. Example: 1000
    	// - 200 - 300 - 100 = 400.
    	inserisciControllaCalcolato(111, 3, Math.max(0, L(111, 1) - L(111, 2) - L(5, 1) - L(15, 1)), d.getInf().BLOCCANTE_NO_BP);
    	inserisciControllaCalcolato(112, 3, Math.max(0, L(112, 1) - L(45, 1)), d.getInf().BLOCCANTE_NO_BP);
    	inserisciControllaCalcolato(113, 1, L(23, 2) + L(26, 2) + L(29, 2) + L(35, 1), d.getInf().BLOCCANTE_NO_BP);
	}
}
