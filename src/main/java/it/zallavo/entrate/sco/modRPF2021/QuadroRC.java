package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.sco.modRPF2020.LavoroStraordinarioPF;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRPF2021.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiAgevolazioneCampione_PF;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.pf2021.BonusIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRC extends Quadro implements Costanti {

	@Override
	protected void liquidaComponente() {
		final long MAX_FRONTALIERI = 7500L;
		long redditiSezI=0L,redditiSezII=0L,pens=0L,lavoriSocUtili=0L,frontalieri=0L,campioneDip=0L;
		long pensEsenti=0L,pensOrfani=0L,lavDipAss=0L,calcolato;
		String codice,riga;
		int indriga,indmod,rcAppoConferma;
		Riga r;
		//Inizializza i campi calcolati a 0
		inserisciCampo("RC00500100000001",0.0);
		inserisciCampo("RC00500200000001",0.0);
		inserisciCampo("RC00500300000001",0.0);
		inserisciCampo("RC00500400000001",0.0);
		inserisciCampo("RC00500500000001",0.0);
		inserisciCampo("RC00900100000001",0.0);

		
		//Determina il tipo d conferma a seconda se è in assistenza o no
		rcAppoConferma=d.getInf().CONFERMA;
		// In assistance mode, the severity passed to the impatriati row is forced to 4 instead of
		// the configured CONFERMA level.
		if (d.getInf().ASSISTENZA) rcAppoConferma=4;

		//Se il codice del campo RC000 è diverso da 0, 10 e 11 si esegue la liquidazione della riga impatriati
		codice="RC00000000000001";
		// Codes 0, 10 and 11 skip the impatriati row entirely.
		if ((L(codice)!=0) && (L(codice)!=10) && (L(codice)!=11)) {
			r=new RigaImpatriati(d,doc,getQuadro(),0,0,rcAppoConferma);
			r.liquida();
		}
		
		//Loop su indici modulo
		for (indmod=1;indmod<=getNumMaxMod();indmod++) {
			// The module index is zero-padded to 8 digits, so keys look like quadro + 3-digit row
			// + 3-digit column + 8-digit module.
			final String modulo=Util.formNum(8,indmod);

			//LOOP SU RIGHE 001, 002 E 003 DELLA SEZIONE I
			for (indriga=1;indriga<=3;indriga++) {
				riga=Util.formNum(3,indriga);
				
				//Si esegue il loop se riga, quadro e modello esistono
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
					//Controllo presenza dell'importo del reddito
					if (D(quadro+riga+"003"+modulo)==0) {
						// A missing income amount is only a warning, but the row is still summed
						// below as zero.
						DIA(d.getInf().WARNING_CONTROLLI,"1016",quadro+riga+"003"+modulo,"","");
					}
					else {
						//Controlli di presenza del campo tipo reddito nella riga
						if (!doc.dich.esisteCampo(quadro,riga,"001",modulo)) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadro+riga+"001"+modulo,"","");
						}
					}
					
					//Controlli presenza del campo 002 per tipo reddito 2, 3 o 4
					if (!doc.dich.esisteCampo(quadro,riga,"002",modulo)) {
						if ((I(quadro+riga+"001"+modulo)==2) || (I(quadro+riga+"001"+modulo)==3) || (I(quadro+riga+"001"+modulo)==4)) {
							DIA(d.getInf().CONFERMA,"1016",quadro+riga+"002"+modulo,"","");
						}
					}
					
					//Controlla il tipo tassazione separata
					codice=quadro+riga+"004"+modulo;
					
					//Se il campo tiporeddito è 1,2 o 4 allora il tipo tassazione separata può essere 1
					if (L(codice)==1) {
						// Each tax type 1, 2, 3 or 5 in field 004 allows only the listed tipo
						// reddito values. Any other combination is blocking with 4254.
						if (!(isCampoUgualeAUnoDeiValori(quadro+riga+"001"+modulo,new String[] {"1","2","4"}))) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"4254",codice,S(codice),"");
						}
					}
					
					//Se il campo tiporeddito è 1,o 7 allora il tipo tassazione separata può essere 2
					if (L(codice)==2) {
						if (!(isCampoUgualeAUnoDeiValori(quadro+riga+"001"+modulo,new String[] {"1","7"}))) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"4254",codice,S(codice),"");
						}
					}
					
					//Se il campo tiporeddito è 2 o 4 allora il tipo tassazione separata può essere 3
					if (L(codice)==3) {
						if (!(isCampoUgualeAUnoDeiValori(quadro+riga+"001"+modulo,new String[] {"2","4"}))) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"4254",codice,S(codice),"");
						}
					}
					
					//Se il campo tiporeddito è 1,2,3 o 7 allora il tipo tassazione separata può essere 5
					if (L(codice)==5) {
						if (!(isCampoUgualeAUnoDeiValori(quadro+riga+"001"+modulo,new String[] {"1","2","3","7"}))) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"4254",codice,S(codice),"");
						}
					}
					
					//Sommatorie per i redditi di pensione, di lavoro socialmente utili, frontalieri e per i redditi da campione italiano
					if (I(quadro+riga+"001"+modulo)==1) {
						// Each row adds to at most one of these totals, chosen by tipo reddito
						// (field 001). Types 2 and other codes add only to redditiSezI.
						pens+=L(quadro+riga+"003"+modulo);
					}
					else if (I(quadro+riga+"001"+modulo)==3) {
							lavoriSocUtili+=L(quadro+riga+"003"+modulo);
						}
						else if (I(quadro+riga+"001"+modulo)==4) {
								frontalieri+=L(quadro+riga+"003"+modulo);
							}
							else if (I(quadro+riga+"001"+modulo)==7) pensOrfani+=L(quadro+riga+"003"+modulo);
					// Tax type 5 splits the income: types 1 and 7 go to exempt pensions, and every
					// other type goes to the campione d'Italia employment total. This runs
					// independently of the type 1/3/4/7 totals above, so one row can count in
					// both.
					if (I(quadro+riga+"004"+modulo)==5) {
						if ((I(quadro+riga+"001"+modulo)==1) || (I(quadro+riga+"001"+modulo)==7)) pensEsenti+=L(quadro+riga+"003"+modulo);
						else campioneDip+=L(quadro+riga+"003"+modulo);
					}
					
					//Sommatoria di redditi per il campo 003
					redditiSezI+=L(quadro+riga+"003"+modulo);
				}
			}

			//LOOP SU RIGHE 007 E 008 DELLA SEZIONE II
			for (indriga=7;indriga<=8;indriga++) {
				//Ottiene il numero di riga da 7 a 8
				riga=Util.formNum(3,indriga);
				
				//Si esegue se riga, quadro e modello esistono
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
					if (D(quadro+riga+"002"+modulo)==0) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadro+riga+"002"+modulo,"","");
					}
					// Amounts are summed even when 002 is zero and was flagged with 1016.
					redditiSezII+=L(quadro+riga+"002"+modulo);

					// Rows whose field 001 is not 1 count as employment income for the 4251 check.
					// Rows with 001 equal to 1 must not carry 003 equal to 1, otherwise 4291 is
					// raised.
					if (L(quadro+riga+"001"+modulo)!=1) lavDipAss+=L(quadro+riga+"002"+modulo);
					else {
						if (L(quadro+riga+"003"+modulo)==1) DIA(d.getInf().BLOCCANTE_NO_BP,"4291",quadro+riga+"003"+modulo,S(quadro+riga+"003"+modulo),"");
					}
				}
			}

		}
		
		
		//LAVORO STRAORDINARIO
		riga="004";
		LavoroStraordinarioPF ls=new LavoroStraordinarioPF(d,doc,quadro,4,getNumMaxMod(),DatiFrontespizio.isCorrettivaIntegrativa(doc));
		ls.liquida();		

		
		
		//REDDITI AGEVOLATI DEI FRONTALIERI
		calcolato=Math.min(frontalieri,MAX_FRONTALIERI);
		inserisciCampo("RC00500100000001",calcolato);
		// RC005001 has just been set to at most MAX_FRONTALIERI, so this only fires if the stored
		// value differs from the one inserted.
		if (L("RC00500100000001")>MAX_FRONTALIERI) DIA(d.getInf().BLOCCANTE_NO_BP,"1027","RC00500100000001",S("RC00500100000001"),MAX_FRONTALIERI);
		controllaUguaglianza("RC00500100000001",calcolato,d.getInf().CONFERMA);
		// Reports 4252 when type 4 rows have income but the capped field is zero.
		if ((D("RC00500100000001")==0) && (frontalieri!=0)) DIA(d.getInf().BLOCCANTE_NO_BP,"4252","RC00500100000001",S("RC00500100000001"));

		//REDDITI DI LAVORO ABBATTUTI PER IL CAMPIONE ITALIANO
		calcolato=new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimentoLavoroDipendente();
		inserisciCampo("RC00500200000001",calcolato);
		controllaUguaglianza("RC00500200000001",calcolato,d.getInf().CONFERMA);		

		//REDDITI DI PENSIONE ABBATTUTI PER IL CAMPIONE ITALIANO
		calcolato=new DatiAgevolazioneCampione_PF(doc).calcImportoAbbattimentoPensione();
		inserisciCampo("RC00500300000001",calcolato);
		controllaUguaglianza("RC00500300000001",calcolato,d.getInf().CONFERMA);		
		
		//REDDITI DI LAVORO SOCIALMENTE UTILI
		inserisciCampo("RC00500400000001",lavoriSocUtili);
		controllaUguaglianza("RC00500400000001",lavoriSocUtili,d.getInf().CONFERMA);		
		
		
		//AMMONTARE COMPLESSIVO REDDITI DEI LAVORATORI DIPENDENTI E DEI PENSIONATI AGEVOLATO
		calcolato=redditiSezI+L("RC00401000000001")-L("RC00401100000001")-L("RC00500100000001")-L("RC00500200000001")-L("RC00500300000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo("RC00500500000001",calcolato);
		if (D("RC00500500000001") != calcolato) DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RC00500500000001",S("RC00500500000001"),calcolato);
		
		//Controllo per lavori socialmente utili
		if (D("RC00500400000001")>D("RC00500500000001")) DIA(d.getInf().WARNING_CONTROLLI,"4253","RC00500400000001",S("RC00500400000001"),calcolato);

		//Controllo per lavoro dipendente
		final long lavDip=redditiSezI-pens-pensOrfani;
		if (L("RC00000000000001")>0 && lavDip+lavDipAss==0) DIA(d.getInf().CONFERMA,"4251","RC00000000000001","","");

		//Se c'è reddito di lavoro dipendente occorre indicare il numero di giorni
		if (lavDip>0 && D("RC00600100000001")==0) DIA(4,"4261","RC00600100000001","","");
		
		//Se c'è reddito di pensione occorre indicare il numero di giorni
		if (pens+pensOrfani>0 && D("RC00600100000001")<365 && D("RC00600200000001")==0) DIA(4,"4262","RC00600200000001","","");

		//Se non c'è reddito di lavoro dipendente occorre indicare 0 giorni
		if (lavDip==0 && D("RC00600100000001")>0) DIA(d.getInf().CONFERMA,"4263","RC00600100000001","","");
		
		//Se non c'è reddito di pensione occorre indicare 0 giorni
		if (pens+pensOrfani==0 && D("RC00600200000001")>0) DIA(d.getInf().CONFERMA,"4264","RC00600200000001","","");
		
		//Somma dei giorni non può essere maggiore di 365
		if (D("RC00600100000001")+D("RC00600200000001")>365) DIA(d.getInf().BLOCCANTE_NO_BP,"4265","RC00600100000001","","");
		
		//I giorni del campo RC006001 devono coincidere con la somma dei campi RC006003 e RC006004
		calcolato=L("RC00600300000001")+L("RC00600400000001");
		// RC006001 must equal RC006003 plus RC006004.
		if (L("RC00600100000001")!=calcolato) {
			DIA(d.getInf().CONFERMA,"4266","RC00600100000001","","");
		}
		
		//Se non c'è reddito di lavoro dipendente occorre indicare 0 giorni anche nei campi RC006003 e RC006004
		codice="RC00600300000001";
		if (lavDip==0 && D(codice)>0) {
			DIA(d.getInf().CONFERMA,"4263",codice,"","");
		}
		codice="RC00600400000001";
		if (lavDip==0 && D(codice)>0) {
			DIA(d.getInf().CONFERMA,"4263",codice,"","");
		}
				
		
		//AMMONTARE COMPLESSIVO DEI REDDITI DELLA SEZIONE II
		inserisciCampo("RC00900100000001",redditiSezII);
		if (D("RC00900100000001")!=redditiSezII) DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RC00900100000001",S("RC00900100000001"),redditiSezII);		

		//Calcola il reddito
		final long reddito=redditiSezI+redditiSezII;

		//In assistenza si valorizzano i campi MC e si controlla la presenza dei campi collegati
		if (d.getInf().ASSISTENZA) {
			// RC004013 is copied into MC010 so that quadro 010001 becomes RC004013 plus MC010001.
			inserisciCampo("MC01000000000001",L("RC00401300000001"));
			inserisciCampo(quadro+"010001"+"00000001",L("MC01000000000001")+L("MC01000100000001"));
									
			if ((reddito>0) && (D(quadro+"010001"+"00000001")==0)) DIA(4,"1016","MC01000100000001","","");
			if ((reddito>0) && (D(quadro+"010002"+"00000001")==0)) DIA(4,"1016",quadro+"010002"+"00000001","","");
			if ((D("RC00500400000001")>0) && (D(quadro+"011001"+"00000001")==0)) DIA(4,"1016",quadro+"011001"+"00000001","","");
			if ((D("RC00500400000001")>0) && (D(quadro+"012001"+"00000001")==0)) DIA(4,"1016",quadro+"012001"+"00000001","","");
		}
		
		//Il campo 010001 non può essere inferiore al campo RC004013
		if (L(quadro+"010001"+"00000001")<L("RC00401300000001")) {
			DIA(d.getInf().CONFERMA,"1710",quadro+"010001"+"00000001",S("RC00401300000001"),"");
		}
		
		//Determina il moltiplicatore del reddito in base al codice del campo RC000
		long moltiplicatore=1;
		// The RC000 code is read after the module loop; the first assignment of codice at the
		// start of the method has been overwritten.
		if ((L("RC00000000000001")==2) || (L("RC00000000000001")==8)) moltiplicatore=10;
		else if ((L("RC00000000000001")==4) || (L("RC00000000000001")==9)) moltiplicatore=2;
			else if (L("RC00000000000001")==6) moltiplicatore=4;

		// The multiplier is 10 for RC000 codes 2 and 8, 2 for codes 4 and 9, 4 for code 6, and 1
		// otherwise. For example, an income of 3000 with code 2 gives a ceiling of 30000 for the
		// 010 fields below.
		long reddConMoltiplicatore=reddito*moltiplicatore;

		// Field 010001 is compared net of RC004013, because in assistance mode it is loaded with
		// RC004013 plus MC010001. When the ceiling is zero, any positive excess raises 4271.
		if ((D(quadro+"010001"+"00000001")-L("RC00401300000001")>0) && (reddConMoltiplicatore==0)) DIA(d.getInf().CONFERMA,"4271",quadro+"010001"+"00000001","","");
		if ((D(quadro+"010001"+"00000001")-L("RC00401300000001")>reddConMoltiplicatore) && (reddConMoltiplicatore>0)) DIA(d.getInf().CONFERMA,"4002",quadro+"010001"+"00000001","","");
		if (D(quadro+"010001"+"00000001")<L("RC00401300000001")) DIA(d.getInf().CONFERMA,"4272",quadro+"010001"+"00000001",S(quadro+"010001"+"00000001"),L("RC00401300000001"));
		
		codice=quadro+"010002"+"00000001";
		if ((D(codice)>0) && (reddConMoltiplicatore==0)) DIA(d.getInf().CONFERMA,"4273",codice,"","");
		if ((D(codice)>reddConMoltiplicatore) && (reddConMoltiplicatore>0)) DIA(d.getInf().CONFERMA,"4002",codice,"","");
		
		codice=quadro+"010003"+"00000001";
		if ((D(codice)>0) && (reddConMoltiplicatore==0)) DIA(d.getInf().CONFERMA,"4274",codice,"","");
		if ((D(codice)>reddConMoltiplicatore) && (reddConMoltiplicatore>0)) DIA(d.getInf().CONFERMA,"4002",codice,"","");

		codice=quadro+"010004"+"00000001";
		if ((D(codice)>0) && (reddConMoltiplicatore==0)) DIA(d.getInf().CONFERMA,"4275",codice,"","");
		if ((D(codice)>reddConMoltiplicatore) && (reddConMoltiplicatore>0)) DIA(d.getInf().CONFERMA,"4002",codice,"","");

		codice=quadro+"010005"+"00000001";
		if ((D(codice)>0) && (reddConMoltiplicatore==0)) DIA(d.getInf().CONFERMA,"4274",codice,"","");
		if ((D(codice)>reddConMoltiplicatore) && (reddConMoltiplicatore>0)) DIA(d.getInf().CONFERMA,"4002",codice,"","");

		// Field 010006 is accepted only with RC000 code 11.
		if ((D(quadro+"010006"+"00000001")>0) && (L("RC00000000000001")!=11)) DIA(d.getInf().CONFERMA,"4276",quadro+"010006"+"00000001","","");
		
		//Controlli sui campi 011001 e 012001 rispetto ai redditi di lavoro socialmente utili
		codice=quadro+"011001"+"00000001";
		if (D(codice)>0 && D("RC00500400000001")==0) DIA(d.getInf().CONFERMA,"4281",codice,"","");
		// Exceeding RC005004 only warns when RC005004 is positive; the zero case is covered by
		// 4281 and 4283.
		if ((D(codice)>D("RC00500400000001"))&&(D("RC00500400000001")>0)) DIA(d.getInf().WARNING_CONTROLLI,"4282",codice,"","");
		
		codice=quadro+"012001"+"00000001";
		if (D(codice)>0 && D("RC00500400000001")==0) DIA(d.getInf().CONFERMA,"4283",codice,"","");
		if ((D(codice)>D("RC00500400000001"))&&(D("RC00500400000001")>0)) DIA(d.getInf().WARNING_CONTROLLI,"4002",codice,"","");

		//Bonus IRPEF
		new BonusIrpef(d,doc,quadro,14).liquida();		

	}	

	//Costruttore
	public QuadroRC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RC", quadroDaLiquidare);
	}
}
