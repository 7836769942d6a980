package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroTRGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidazioni CALCOLATI e NON SUL QUADRO TR del Modello Redditi
 */
public class QuadroTR extends QuadroTRGenerale
{
	/**
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare
	 * @param usaWarning
	 */
	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc, quadroDaLiquidare, usaWarning);
		// The field is assigned again after the superclass constructor, so usaWarning holds this
		// value even if the superclass does not set it.
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente()
	{
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati()
	{
		super.liquidaCalcolati();
		inizializzaVariabili();
	}	
	
	@Override
	protected void liquidaComponente()
	{
		// Computed fields are settled before the superclass checks. The variables are reset
		// afterwards so the per-module checks below start clean.
		liquidaCalcolati(); // liquida i campi calcolati
		super.liquidaComponente(); // liquida i versamenti sostituti e i dati comuni
		inizializzaVariabili(); // reset per gli opportuni parametri
		
		String mod=null;
			
		for(int m=1; m <= getNumMaxMod(); m++)
		{
			mod=Util.formNum(8, m);
			
			// Liquida il rigo TR1 --------------------------------------------------------------------------------------
			
			// Controlla data
			codiceCampo="TR001002"+mod;
			// The date and hours in TR1 require each other: when either one is present, the other
			// becomes mandatory.
			if(checkPresente(S("TR001003"+mod))) // se nell'altro campo ci sono ore, allora la data è obbligatoria
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			
			// Controlla ore
			codiceCampo="TR001003"+mod;
			if(checkPresente(D("TR001002"+mod))) // se nell'altro campo c'è una data, allora le ore sono obbligatorie
				controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
			
			
			// Liquida il rigo TR2 ----------------------------------------------------------------------------------------------
			
			// Controlla il CF di un ente "interessato"
			codiceCampo="TR002001"+mod;
			if(checkPresente(D("TR002002"+mod))) // se e' valorizzato il reddito/perdita deve esserci il CF
				controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			
			// Controlla eccedenze precedenti
			codiceCampo="TR002003"+mod;
			// Previous surpluses cannot exceed the positive part of the income. A loss gives a
			// limit of 0.
			calcolato = round(sePositivo(D("TR002002"+mod)));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6664",d.getInf().BLOCCANTE_NO_BP);
	
			// Controlla eccedenze precedenti non utilizzate
			codiceCampo="TR002004"+mod;
			// Unused surpluses must fall between one fifth and all of the previous surpluses. For
			// 500 the range is 100 to 500.
			controllaCampoCompresoTra(false,codiceCampo,"NP","6665",d.getInf().BLOCCANTE_NO_BP,D("TR002003"+mod)/5,D("TR002003"+mod));

			// Liquida il rigo TR3 ----------------------------------------------------------------------------------------------
			
			// Controlla se è obbligatorio il CF di un ente "interessato"
			codiceCampo="TR003003"+mod;
			// Any data in the rigo makes the CF of the entity mandatory.
			if(isPresenteDatoNelRigo("TR003", mod))
					controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			
			// Controlla eccedenze precedenti riportate
			codiceCampo="TR003004"+mod;
			calcolato = round(sePositivo(D("TR003001"+mod)));
			// Columns 4 and 5 share the same limit, the positive part of column 1, and the same
			// diagnostic, 6666.
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6666",d.getInf().BLOCCANTE_NO_BP);

			// Controlla eccedenze precedenti utilizzate dalla controllante
			codiceCampo="TR003005"+mod;
			calcolato = round(sePositivo(D("TR003001"+mod)));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6666",d.getInf().BLOCCANTE_NO_BP);
			
			// Controlla eccedenze ancora utilizzabili dalla partecipata
			codiceCampo="TR003007"+mod;
			calcolato = round(sePositivo(D("TR003006"+mod)));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6667",d.getInf().BLOCCANTE_NO_BP);
			
			//Controlli rigo TR4 ---------------------------------------------------------------------------------------------
			
			// Controlla se e' obbligatorio il CF
			codiceCampo="TR004001"+mod;
			if(isPresenteDatoNelRigo("TR004", mod))
				controllaPresenza(false,codiceCampo,"CF",d.getInf().BLOCCANTE_NO_BP);
			
			// Controlla se è obbligatoria la tipologia
			codiceCampo="TR004002"+mod;
			if(isPresenteDatoNelRigo("TR004", mod))
				controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			
			// Controlla se e' obbligatoria l'indicazione della percentuale
			codiceCampo="TR004003"+mod;
			if(isPresenteDatoNelRigo("TR004", mod))
				controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			
			// Controlla se e' obbligatoria l'indicazione del RN distribuito
			codiceCampo="TR004004"+mod;
			if(isPresenteDatoNelRigo("TR004", mod))
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			
			//Controlli rigo TR5 ---------------------------------------------------------------------------------------------
			
			// Controlla se e' obbligatorio il CF
			codiceCampo="TR005001"+mod;
			if(isPresenteDatoNelRigo("TR005", mod))
				controllaPresenza(false,codiceCampo,"CF",d.getInf().BLOCCANTE_NO_BP);
			
			// Controlla se è obbligatoria la tipologia
			codiceCampo="TR005002"+mod;
			if(isPresenteDatoNelRigo("TR005", mod))
				controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			
			// Controlla se e' obbligatoria l'indicazione della percentuale
			codiceCampo="TR005003"+mod;
			if(isPresenteDatoNelRigo("TR005", mod))
				controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			
			// Controlla se e' obbligatoria l'indicazione del RN distribuito
			codiceCampo="TR005004"+mod;
			if(isPresenteDatoNelRigo("TR005", mod))
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);

			//Controlli rigo TR11 --------------------------------------------------------------------------------------------
			
			// Controlla rappresentante fiscale
			codiceCampo="TR011002"+mod;
			if(isPresenteDatoNelRigo("TR011", mod))
				controllaPresenza(false,codiceCampo,"AN",d.getInf().BLOCCANTE_NO_BP);
			// Controlla codice esterovestizione
			codiceCampo="TR011003"+mod;
			if(isPresenteDatoNelRigo("TR011", mod))
				controllaPresenza(false,codiceCampo,"N3",d.getInf().BLOCCANTE_NO_BP);
			
			// CONTROLLO DATI RELATIVI AI SOGGETTI CHE RICHIEDONO LA DIVERSA DETERMINAZIONE (righi TR12-TR120) --------------------
			
			// Tutti i soggetti che richiedono in via preventiva la diversa determinazione del reddito
			for(rigaI=12; rigaI <= 120; rigaI++)
			{
				riga=getRiga(rigaI);
				
				//controllo CF presente
				codiceCampo="TR"+riga+"001"+mod;
				if(isPresenteDatoNelRigo("TR"+riga, mod))
					controllaPresenza(false,codiceCampo,"AN",d.getInf().BLOCCANTE_NO_BP);

				// Controllo campo: data deposito pratico. Se nell'altro campo (importo) NON c'e' nulla, allora la data e' obbligatoria
				codiceCampo="TR"+riga+"002"+mod;
				// The date is mandatory when the rigo has data but no amount. In every other case,
				// including an empty rigo, the date is checked through controllaAssenzaEIns.
				if((isPresenteDatoNelRigo("TR"+riga, mod)) && (checkAssente(D("TR"+riga+"003"+mod))))
					controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
				else 
					controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
				
				// Controllo campo: importo richiesto. Se nell'altro campo (data) NON c'e' nulla, allora l'importo e' obbligatorio
				codiceCampo="TR"+riga+"003"+mod;
				// The amount mirrors the date rule above: it is mandatory when the rigo has data
				// but no date.
				if((isPresenteDatoNelRigo("TR"+riga, mod)) && (checkAssente(D("TR"+riga+"002"+mod))))
					controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
				else 
					controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
				
			} //--- fine for sui righi TR12-TR120
		} //--- fine for sui modelli
		
		// postliquida runs only once, after every module has been checked.
		super.postliquida();
	}
	
}
