package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2012.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Ristrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneSpeseRiqualificazioneEnergetica;

public class Modello73012 extends ModelloLiquidazione implements Assistenza
{
ContenutoDocumento doc;

	// sezione II del quadro E
	private int liquidaESezII(String quadro) 
	{
		int rc = 0;
		String mod1 = "00000001";
		int[] contatore = new int[5];
		int codice_onere;
		float importo;
		float comodo = 0;
		String codice = "";
		
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		// Quadro ED reads column 001 and quadro CD; any other quadro reads column 002, CC and YC.
		String col = (quadro.equals("ED")? "001" : "002");
		String quadroC = (quadro.equals("ED")? "CD" : "CC");
		String XC = (quadro.equals("ED")? "XC" : "YC");
		float PL137 = F("PL137" + col + mod1);
		
		// limite di 1549 sul campo 023001 del primo modulo
		codice = quadro + "023001";
		if (F(codice + mod1)>1549) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice + mod1, F(codice + mod1), 1549.0);

		// limite di 7231 sul campo 024001 del primo modulo
		codice = quadro + "024001";
		if (F(codice + mod1)>7231) rc = d.DIA(rc, 16, codFiscDichiarante, "1027", codice + mod1, F(codice + mod1), 7231.0);
		
		// ciclo di controlli sui moduli
		float[] cod = new float[6];
		for(int indmod = 1;indmod<=numMaxMod;indmod++)
		{
			// numero di modulo formattato
			String mioModello = Util.formNum(8, indmod);
			
			// se 022002 e' valorizzato deve esistere anche 022001
			if(F(quadro + "022002" + mioModello)>0 && !dich.esisteCampo(quadro + "022001" + mioModello))
			{
				rc = d.DIA(rc, 16, this.codFiscDichiarante, "2211",
					   quadro + "022" + "   " + mioModello, "", "");
			}
			
			// coerenza tra codice onere (026001) e importo (026002)
			codice_onere = I(quadro + "026001" + mioModello);
			importo = F(quadro + "026002" + mioModello);
			if (codice_onere!= 0 && importo == 0)
			{
				rc = d.DIA(rc, CODWARNING, this.codFiscDichiarante, "2946",
					   quadro + "026" + "   " + mioModello, "", "");
			}
			if (codice_onere== 0 && importo != 0)
			{
				rc = d.DIA(rc, CODWARNING, this.codFiscDichiarante, "2947",
						  quadro + "026" + "   " + mioModello, "", "");
			}
		
			// sommo gli importi per codice onere
			for(int i=1;i<=cod.length;i++)  if (codice_onere== i) cod[i]+=importo;
			
			// incremento di 1 il contatore in base al codice onere
			int indice = codice_onere -1;
			// A blank onere code reads as 0, so indice is -1 and nothing is counted.
			if(indice >= 0) contatore[indice] ++;
		}
		
		// l'importo del codice 1 non deve superare 3615
		if (cod[1] > 3615) rc = d.DIA(rc, 16, this.codFiscDichiarante, "2964", quadro, cod[1],3615.0);
	
		// The PL137-based caps for codes 2 and 3 apply only outside assistance; the cap for code 1
		// always applies.
		if (!isAssistenza())
		{	
			// l'importo del codice 2 non deve superare il 2% di PL137
			comodo=Math.round(PL137*0.02)+1;
			if (cod[2] > comodo) rc = d.DIA(rc, 16, this.codFiscDichiarante, "2965", quadro, cod[2], comodo);
			
			// l'importo del codice 3 non deve superare il 10% di PL137, al massimo 70000
			comodo=Math.round(PL137*0.10)+1;
			comodo=Math.min(70000, comodo);
			if (cod[3] > comodo) rc = d.DIA(rc, 16, this.codFiscDichiarante, "2120", quadro, cod[3], comodo);
		}
			
		// Se nella colonna codice ho piu' valorizzazioni con uno stesso codice
		// stampare un messaggio	
		for(int i= 0;i<contatore.length;i++)
		{
			// genero la stringa rappresentante il numero in base all'indice
			String diagn = Util.formNum(4, (2848+i));
			if(contatore[i]  > 1) rc = d.DIA(rc, CODWARNING, this.codFiscDichiarante, diagn,quadro, "", "");
		}	
		
		// liquidazione della previdenza complementare
		long redditoComplessivo = L("PL011" + col + "00000001");
		// LSU counts toward the calculation unless field 005001 of the first module is exactly 1.
		boolean LSU_concorre = L(XC + "005001" + "00000001") != 1;
		PrevidenzaComplementare pc = new PrevidenzaComplementare(
				d, doc, quadro, 27, redditoComplessivo,
				L("PL012" + col + "00000001"),
				this.BI("Casella Soggetto fiscalmente a carico di altri"), quadroC, 1, 3, LSU_concorre, 5);
		pc.liquida();
		
		// Local diagnostics are merged into d before PrevidenzaComplementare's result is read
		// back.
		d.aggiornaRC(rc);
		
		return d.restituisciRC();
	}
	
	// sezione III del quadro E
	private int liquidaESezIII(String quadro)
	{
		int eta = 0;
		String data_nascita;
		if (quadro.equals("ED")) data_nascita = this.BS("Data di nascita Dic").trim();
		else data_nascita = this.BS("Data di nascita Con").trim();

		// Characters 5 to 8 of an 8-character date are read as the year; any other length leaves
		// the age at 0.
		if(data_nascita.length() == 8) eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4,8));
		
		// An age above 150 is treated as 0, the same as an unreadable date.
		if (eta > 150) eta = 0;
		
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		
		// ciclo di liquidazione sui moduli da 1 a numMaxMod per i righi da 41 a 44
		for(int indmod = 1; indmod<=numMaxMod; indmod++)
		{
			String mioModello = Util.formNum(8, indmod); 
			// Rows 41 to 44 are settled on every module before the section checks below read them.
			for(int indriga = 41; indriga <= 44; indriga++)
			{
				// genero il numero di riga formattato
				String miaRiga = Util.formNum(3,indriga);
				String quadroRiga = quadro + miaRiga;
				// se il quadroRiga presenta un riferimento sul modulo e sulla riga
				if(dich.esisteQuadroRigaModello(quadroRiga + mioModello))
				{
					Riga riga = new Ristrutturazione(d, doc, quadro, indriga, indmod, eta);
					riga.liquida();
				}
			}
		}
			
		// Controlli di merito sezione dati ristrutturazione e ricercaDati ristrutturazione
		int rcAppo = d.getInf().CONFERMA;
		// Under assistance the search runs with return code 4 instead of CONFERMA.
		if(d.getInf().ASSISTENZA) rcAppo = 4;

		Sezione sez = new SezioneDatiRistrutturazione(d, doc, quadro, numMaxMod, 51, 53, 41,44);
		sez.liquida();
		
		sez = new RicercaDatiRistrutturazione(d, doc, quadro, numMaxMod, 41,44, 51, 53, rcAppo);
		sez.liquida();
		
		return d.restituisciRC();
	}
	
	// Sezione IV del quadro E
	private int liquidaESezIV(String quadro)
	{
		// numero massimo di moduli per il quadro di riferimento
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		
		// create l'oggetto dalla classe SezioneSpeseRiqualificazioneEnergetica
		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadro, numMaxMod, 61, true);
		
		// chiamo il metodo di liquidazione
		sezioneSpeseRiqEnerg.liquida();
		
		return d.restituisciRC();
	}
	
	// Sezione V del quadro E
	private int liquidaESezV(String quadro)
	{
		int rc = 0;
		String tipologiaPrincipale;
		String nGiorniPrincipale;
		String percPrincipale;
		String nGiorniLavoro;
		int giorniPrincipale = 0;
		int giorniLavoro = 0;
		
		// ciclo di controllo sui moduli
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		for(int indmod = 1; indmod<=numMaxMod; indmod++)
		{
			String mioModello = Util.formNum(8, indmod);
			// inizializzo tutti campi
			tipologiaPrincipale = quadro + "071001" + mioModello;
			nGiorniPrincipale = quadro + "071002" + mioModello;
			percPrincipale = quadro + "071003" + mioModello;
			nGiorniLavoro = quadro + "072001" + mioModello;
			String percLavoro = quadro + "072002" + mioModello;
			
			// giorni in 071002 senza percentuale in 071003
			if(L(nGiorniPrincipale) != 0 && F(percPrincipale) ==0)
				rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2887",nGiorniPrincipale,"","");
			
			// percentuale in 071003 senza giorni in 071002
			if(L(nGiorniPrincipale) == 0 && F(percPrincipale) !=0)
				rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2886",percPrincipale,"","");
			
			// giorni in 072001 senza percentuale in 072002
			if(L(nGiorniLavoro) != 0 && F(percLavoro) ==0)
				rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2887",nGiorniLavoro,"","");

			// percentuale in 072002 senza giorni in 072001
			if(L(nGiorniLavoro) == 0 && F(percLavoro) !=0)
				rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2886",percLavoro,"","");
			
			// 071002 o 071003 compilati senza tipologia in 071001
			if(L(tipologiaPrincipale) ==  0 && (L(nGiorniPrincipale) != 0 || F(percPrincipale) != 0))
				rc = d.DIA(rc, codGravConferma, this.codFiscDichiarante, "1016", tipologiaPrincipale, "", "");

			// totalizzo i gg dichiarati sui moduli per 71002 e per 72001
			giorniPrincipale+=I(nGiorniPrincipale);
			// Blank day fields add 0, so the totals cover only the modules that are filled in.
			giorniLavoro+=I(nGiorniLavoro);
		}
		
		// dichiarati piu' di 365gg in 071002
		if(giorniPrincipale > 365) 
			rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2846",quadro + "071002","","");

		// dichiarati piu' di 365gg in 072001
		if(giorniLavoro > 365) 
			rc=d.DIA(rc,codGravConferma,this.codFiscDichiarante,"2846",quadro + "072001","","");

		// dichiarati in totale piu' di 365gg tra 071002 e 072001
		if(giorniPrincipale<365 && giorniLavoro<365 && (giorniPrincipale+giorniLavoro)>365)
			rc=d.DIA(rc,16,this.codFiscDichiarante,"2956",quadro,"","");
		
		// Only diagnostics collected here are returned; d's accumulated code is not read.
		return rc;
	}
	
	// Sezione VI del quadro E
	private int liquidaESezVI(String quadro)
	{
		int rc = 0;
		float importo;
		int codice_onere;
		int contatore[] = new int[2];
		
		// ciclo di controllo sui moduli
		int numMaxMod = dich.maxModuliDaQuadro(quadro);
		for(int indmod = 1; indmod<=numMaxMod; indmod++)
		{
			String mioModello = Util.formNum(8, indmod);
			
    		// importo in 082001 superiore a 10000
			importo = F(quadro + "082001" + mioModello);
    		if (importo > 10000) rc = d.DIA(rc, 16, this.codFiscDichiarante, "1027", quadro + "082001" + mioModello, importo, "");

    		// codice in 083001 senza importo in 083002
			codice_onere = I(quadro + "083001" + mioModello);
			importo = F(quadro + "083002" + mioModello);
			
			if (codice_onere!= 0 && importo == 0)
				rc = d.DIA(rc,this.CODWARNING, this.codFiscDichiarante, "2946",quadro+"083"+"   "+mioModello,"","");

			// importo in 083002 senza codice in 083001
			if (codice_onere== 0 && importo != 0)
				rc = d.DIA(rc, this.CODWARNING, this.codFiscDichiarante, "2947",quadro+"083"+"   "+mioModello,"","");
		
			// incremento di 1 il contatore in base al codice onere
			int indice = codice_onere -1;
			// Only onere codes 1 and 2 have a slot here.
			if(indice >= 0) contatore[indice] ++;
			
			// Se nella colonna codice ho piu' valorizzazioni con uno stesso codice
			// stampare un messaggio	
			for(int i= 0;i<contatore.length;i++)
			{
				// genero la stringa rappresentante il numero in base all'indice
				String diagn = Util.formNum(4, (2827+i));
				if(contatore[i]  > 1) rc = d.DIA(rc, CODWARNING, this.codFiscDichiarante, diagn,quadro, "", "");
			}	
		}
	
		// Only diagnostics collected here are returned; d's accumulated code is not read.
		return rc;
	}
}
