/*
 * Computes and checks the FC section of the return, one module at a time, up to getNumMaxMod. For
 * each module it writes derived fields with inserisciCampo, compares them with the declared values
 * through controllaUguaglianza or controllaMoltiplicazione, and raises coded diagnostics of a
 * given severity through DIA. The steps within a module must run in order: rows 21 and 32 feed row
 * 33, row 33 feeds rows 35 to 38, and the resulting income and taxes are then split by percentage
 * over rows 54 to 63. Field keys are built as "FC" plus a three-digit row, a three-character
 * column and the module suffix nMod.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

/**
 * Liquidazione del quadro FC.
 */
public class QuadroFC extends Quadro {
	/**
	 * Runs the whole computation once per module. The accumulators are declared before the loop
	 * but reset inside it, so no value carries from one module to the next.
	 */
	protected void liquidaComponente() {		
		double calcolato=0;
		double percentuale=0;
		// The income, tax and percentage totals are declared outside the module loop and reset
		// for each module.
		long  ultimo_reddito=0;
		long ultima_imposta=0;
		
		//Le determinazioni del reddito sono replicate per ogni modulo.
		//Per ogni replica il rigo FC001 deve essere presente.
		int mm;
		// Modules run from 1 to getNumMaxMod inclusive. nMod is Util.formNum(8, mm), and it is
		// appended to every field key so each module reads and writes only its own fields.
		for(mm=1; mm<=getNumMaxMod(); mm++){
			String nMod=Util.formNum(8, mm);
			String reddito_lordo="FC033001"+nMod;
			String erogazioni="FC034001"+nMod;
			String reddito="FC035001"+nMod;
			String perdite_pregresse="FC036001"+nMod;
			String reddito_imponibile="FC037001"+nMod;
			String perdita="FC038001"+nMod;
			String imposte="FC039001"+nMod;
			String perdite="FC040001"+nMod;
			String perdite_illimitate="FC046001"+nMod;
			
			//i righi di imputazione del reddito partono dal rigo FC054
			int primo_rigo_imputazione=54;
						
			//Inizializzo i campi calcolati, in modo da non lasciarli vuoti se l'utente non li mette.
			inserisciCampo("FC021001"+nMod, 0.0);
			inserisciCampo("FC032001"+nMod, 0.0);
			inserisciCampo(reddito_lordo, 0.0);
			inserisciCampo(reddito, 0.0);
			inserisciCampo(reddito_imponibile, 0.0);
			inserisciCampo(perdita, 0.0);
			
			//CONTROLLI PRELIMINARI
			//verifico se sono compilate la sezione II (righi 2-39) e la sezione III (righi 47-53)
			boolean flagSezII=false;
			boolean flagSezIII=false;
			// Each scan stops at the first row present, because the flag is part of the loop
			// condition; only presence is tested, not values.
			for(int indriga=2; indriga<=39 && !flagSezII; indriga++){
				if(doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, indriga), nMod)){
					flagSezII=true;		
				}
			}
			for(int indriga=47; indriga<=53 && !flagSezIII; indriga++){
				if(doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, indriga), nMod)){
					flagSezIII=true;		
				}
			}
			
			// A missing mandatory field of row 1 raises confirmation 1016. Field 007 is required
			// only when 006 is filled, 008 only when section II is used, and 010 only when 009
			// equals 5 and 010 is absent or equal to the zero string.
			if( !doc.dich.esisteCampo("FC001001"+nMod)) DIA(Costanti.CONFERMA, "1016", "FC001001"+nMod, "");
			if( !doc.dich.esisteCampo("FC001003"+nMod)) DIA(Costanti.CONFERMA, "1016", "FC001003"+nMod, "");
			if( !doc.dich.esisteCampo("FC001004"+nMod)) DIA(Costanti.CONFERMA, "1016", "FC001004"+nMod, "");
			if( !doc.dich.esisteCampo("FC001005"+nMod)) DIA(Costanti.CONFERMA, "1016", "FC001005"+nMod, "");
			if( !doc.dich.esisteCampo("FC001007"+nMod) && (doc.dich.esisteCampo("FC001006"+nMod)) ) DIA(Costanti.CONFERMA, "1016", "FC001007"+nMod, "");
			if( !doc.dich.esisteCampo("FC001008"+nMod) && flagSezII ) DIA(Costanti.CONFERMA, "1016", "FC001008"+nMod, "");
			if( D("FC001009"+nMod)==5 && (!doc.dich.esisteCampo("FC001010"+nMod)||S("FC001010"+nMod).equals("00000000000"))) DIA(Costanti.CONFERMA, "1016", "FC001010"+nMod, "");
			
			// Sections II and III cannot both be used in one module; when both are, blocking error
			// 5509 is raised on row 2.
			if (flagSezII && flagSezIII) DIA(Costanti.BLOCCANTE_NO_BP, "5509", "FC002001"+nMod, "");
			
			
			// Rows 2 and 3 are mutually exclusive; when both are filled, blocking error 5504 is
			// raised.
			if (doc.dich.esisteCampo("FC002001"+nMod) && doc.dich.esisteCampo("FC003001"+nMod))
				DIA(Costanti.BLOCCANTE_NO_BP, "5504", "FC002001"+nMod, "");
			
			//righi 6-16
			Riga riga12;
			// One MaggioreSommaColonne per multi-column row, all at blocking severity. Their rows
			// match the switch below: the row 21 sum reads column 2 of rows 6, 10 and 15, and
			// column 3 of rows 12, 14 and 16.
			riga12 = new MaggioreSommaColonne(doc,quadro,6,2,Costanti.BLOCCANTE_NO_BP);
			riga12.liquida();
			riga12 = new MaggioreSommaColonne(doc,quadro,10,2,Costanti.BLOCCANTE_NO_BP);
			riga12.liquida();
			riga12 = new MaggioreSommaColonne(doc,quadro,12,3,1,2,Costanti.BLOCCANTE_NO_BP);
			riga12.liquida();
			riga12 = new MaggioreSommaColonne(doc,quadro,14,3,1,2,Costanti.BLOCCANTE_NO_BP);
			riga12.liquida();
			riga12 = new MaggioreSommaColonne(doc,quadro,15,2,Costanti.BLOCCANTE_NO_BP);
			riga12.liquida();
			riga12 = new MaggioreSommaColonne(doc,quadro,16,3,Costanti.BLOCCANTE_NO_BP);
			riga12.liquida();
			
			//rigo 21: somma dei righi 4-20
			calcolato=0;
			
			int rr=4;
			for(rr=4; rr<=20; rr++){
				String colonna="001";
				// Rows without a case contribute column 001. For example, row 6 adds FC006002 and
				// row 12 adds FC012003.
				switch(rr){
					case 6:
					case 10:
					case 15: colonna="002"; break;
					case 12:
					case 14:
					case 16: colonna="003"; break;
				}
				String nRiga=Util.formNum(3, rr);
				calcolato=calcolato+D("FC"+nRiga+colonna+nMod);
			}
			String codice="FC021001"+nMod;
			// The sum is stored first and then compared with the declared value, so row 33 later
			// reads the computed total.
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

			//rigo 24
			Riga riga28;
			// Row 24 carries its total in column 4, which is the column the row 32 sum reads.
			riga28 = new MaggioreSommaColonne(doc,quadro,24,4,2,3,Costanti.BLOCCANTE_NO_BP);
			riga28.liquida();
			
			//Solo per il primo modulo
			if( mm==1){
				// SpeseCFC on row 30 runs only for module 1, and its last argument is the row 19
				// key without the module suffix.
				riga28 = new SpeseCFC(doc,quadro,30,1,quadro+"019001");
				riga28.liquida();
			}
			
			//rigo 32: somma dei righi 22-31
			calcolato=0;
			for(rr=22; rr<=31; rr++){
				String nRiga=Util.formNum(3, rr);
				String colonna;
				if(rr==24){
					colonna="004";	//Prende col4
				} else {
					colonna="001"; //Prende col1
				}
				calcolato=calcolato+D("FC"+nRiga+colonna+nMod);
			}
			codice="FC032001"+nMod;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

			//rigo 33
			codice="FC033001"+nMod;
			// Depends on rows 21 and 32 having been written earlier in this iteration. Example:
			// 1000 - 0 + 300 - 200 = 1100.
			calcolato=D("FC002001"+nMod)-D("FC003001"+nMod)+D("FC021001"+nMod)-D("FC032001"+nMod);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
			
			//rigo 34
			codice="FC034001"+nMod;
			calcolato=D("FC033001"+nMod);
			// Row 34 may be filled only when row 33 is positive (5505), and it may not exceed row
			// 33 (1027). For example, with row 33 at 500, a row 34 of 600 raises 1027.
			if(calcolato<=0 && doc.dich.esisteCampo(codice)){
				DIA(Costanti.BLOCCANTE_NO_BP,"5505",codice,S(codice));
			}
			if(calcolato>0 && doc.dich.esisteCampo(codice)){
				if(D(codice)>calcolato) DIA(Costanti.BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
			}
			
			//rigo 35, 38
			long reddito_calcolato=0;
			long perdita_calcolata=0;
			// A positive gross gives income = gross minus row 34, with no loss. Otherwise income
			// is 0 and the loss is the absolute value; for example, a gross of -400 gives a row 38
			// loss of 400.
			if(L(reddito_lordo)>0){
				reddito_calcolato=L(reddito_lordo)-L(erogazioni);
				perdita_calcolata=0;
			}else{
				reddito_calcolato=0;
				perdita_calcolata=Math.abs(L(reddito_lordo));
			}
			inserisciCampo(reddito, reddito_calcolato);
			inserisciCampo(perdita, perdita_calcolata);
			// Only row 35 is checked here. The row 38 check follows after row 37.
			controllaUguaglianza(reddito, reddito_calcolato, Costanti.BLOCCANTE_NO_BP);
			
			//rigo 36
			calcolato=L(reddito);
			// Error 5506 is raised when prior losses in row 36 exceed the row 35 income.
			if(L(perdite_pregresse)>calcolato){
				DIA(Costanti.BLOCCANTE_NO_BP,"5506",perdite_pregresse,S(perdite_pregresse),calcolato);
			}

			//rigo 37
			codice=reddito_imponibile;
			// Clamped at zero: an income of 300 with 500 of prior losses gives 0.
			calcolato=L(reddito)-L(perdite_pregresse);
			if(calcolato<0) calcolato=0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
			controllaUguaglianza(perdita, perdita_calcolata, Costanti.BLOCCANTE_NO_BP);
			
			//rigo 40, 46
			calcolato=L(perdita);
			// When row 40 is filled, it must equal the row 38 loss (1017). Otherwise row 46 must
			// be at least that loss (5515).
			if( L(perdite) > 0){
				if( L(perdite)!=calcolato ) DIA(Costanti.CONFERMA,"1017",perdite,S(perdite),calcolato);
			}else{
				if( L(perdite_illimitate)<calcolato ) DIA(Costanti.CONFERMA,"5515",perdite_illimitate,S(perdite_illimitate),calcolato);
			}

			//righi 47-53
			int rigo_utile_bilancio=47;

			// Rows 47 to 53 are all addressed as offsets from row 47.
			String utile_bilancio="FC"+Util.formNum(3, rigo_utile_bilancio)+"001"+nMod;
			String rigo_titoli=Util.formNum(3, rigo_utile_bilancio+1);
			String rigo_immobili=Util.formNum(3, rigo_utile_bilancio+2);
			String rigo_immobilizzazioni=Util.formNum(3, rigo_utile_bilancio+3);
			String reddito_presunto="FC"+Util.formNum(3, rigo_utile_bilancio+4)+"001"+nMod;
			String reddito_non_residente="FC"+Util.formNum(3, rigo_utile_bilancio+5)+"001"+nMod;	//FC052
			String imposte_non_residente="FC"+Util.formNum(3, rigo_utile_bilancio+6)+"001"+nMod;
			
			codice="FC"+rigo_titoli+"002"+nMod;
			// Column 2 is the rounded percentage of column 1: 1% here, 4% for row 49 and 15% for
			// row 50. For example, 12345 × 0.01 = 123.45, which rounds to 123.
			calcolato=Math.round(D("FC"+rigo_titoli+"001"+nMod)*0.01);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

			codice="FC"+rigo_immobili+"002"+nMod;
			calcolato=Math.round(D("FC"+rigo_immobili+"001"+nMod)*0.04);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
			codice="FC"+rigo_immobilizzazioni+"002"+nMod;
			calcolato=Math.round(D("FC"+rigo_immobilizzazioni+"001"+nMod)*0.15);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
			
			codice=reddito_presunto;
			// Row 51 adds the three column-2 amounts. Row 52 then takes the larger of row 47 and
			// row 51; for example, 800 and 1200 give 1200.
			calcolato=L("FC"+rigo_titoli+"002"+nMod)+L("FC"+rigo_immobili+"002"+nMod)+L("FC"+rigo_immobilizzazioni+"002"+nMod);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
			
			codice=reddito_non_residente;
			calcolato=Math.max(L(utile_bilancio),L(reddito_presunto));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
			
			
			ultimo_reddito=0;
			ultima_imposta=0;
			percentuale=0;
			// The amounts to split are the sum of rows 37 and 52, with taxes from rows 39 and 53.
			// A loss in row 38 overrides this: income becomes 0 and only the row 39 taxes are
			// split.
			if((L(reddito_imponibile)>0) || (L(reddito_non_residente)>0)){
				ultimo_reddito=L(reddito_imponibile)+L(reddito_non_residente);
				ultima_imposta=L(imposte)+L(imposte_non_residente);
			}
			if(L(perdita)>0){
				ultimo_reddito=0;
				ultima_imposta=L(imposte);
			}

			
			boolean compilato=false;
			// Covers the ten rows 54 to 63. Each row present adds its column 2 percentage to the
			// total. Column 3 is round(income × pct / 100) and column 4 is round(taxes × pct /
			// 100); for example, 10000 at 25 gives 2500.
			for(rr=primo_rigo_imputazione; rr<=primo_rigo_imputazione+9; rr++){
				String nRiga=Util.formNum(3, rr);
				if(doc.dich.esisteQuadroRigaModello("FC"+nRiga+nMod)){
					compilato=true;
					percentuale=percentuale+D("FC"+nRiga+"002"+nMod);
					if( !doc.dich.esisteCampo("FC"+nRiga+"001"+nMod) ) DIA(Costanti.CONFERMA, "1016", "FC"+nRiga+"001"+nMod ,"");
					if( !doc.dich.esisteCampo("FC"+nRiga+"002"+nMod) ) DIA(Costanti.CONFERMA, "1016", "FC"+nRiga+"002"+nMod ,"");
					codice="FC"+nRiga+"003"+nMod; 
					calcolato=Math.round(ultimo_reddito*D("FC"+nRiga+"002"+nMod)/100);
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
					if(ultimo_reddito>0 && !doc.dich.esisteCampo("FC"+nRiga+"003"+nMod) ) DIA(Costanti.CONFERMA, "1016", "FC"+nRiga+"003"+nMod ,"");
					codice="FC"+nRiga+"004"+nMod;
					calcolato=Math.round(ultima_imposta*D("FC"+nRiga+"002"+nMod)/100);
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
				}
			}
			// When the percentages add up to more than 100, warning 5522 is raised on row 54
			// column 2.
			if(percentuale>100){
				DIA(Costanti.WARNING_CONTROLLI, "5522", "FC"+Util.formNum(3, primo_rigo_imputazione)+"002"+nMod ,"");
			}
			// With ASSISTENZA on, a positive taxable income and no row filled in 54 to 63 raises
			// 1016 at severity 4.
			if(Costanti.ASSISTENZA && L(reddito_imponibile)>0 && !compilato)
				DIA(4, "1016", "FC"+Util.formNum(3, primo_rigo_imputazione)+"001"+nMod ,"");	
			// Row 64: column 4 = min(col1 + col2, col3) and column 5 = max(0, col1 + col2 - col3).
			// For example, 100 + 50 against 120 gives 120 and 30.
			int primo_rigo_interessi= primo_rigo_imputazione+10;
			String nRiga=Util.formNum(3, primo_rigo_interessi);
			codice=quadro+nRiga+"004"+nMod;
			calcolato=Math.min( (L(quadro+nRiga+"001"+nMod) +L(quadro+nRiga+"002"+nMod)), L(quadro+nRiga+"003"+nMod) );
			inserisciCampo(codice, calcolato);
			if(L(codice)!=calcolato) DIA(Costanti.CONFERMA,"1018",codice,S(codice),calcolato);
			codice=quadro+nRiga+"005"+nMod;
			calcolato=L(quadro+nRiga+"001"+nMod) +L(quadro+nRiga+"002"+nMod) -L(quadro+nRiga+"003"+nMod);
			if(calcolato<0) calcolato=0;
			inserisciCampo(codice, calcolato);
			if(L(codice)!=calcolato) DIA(Costanti.CONFERMA,"1018",codice,S(codice),calcolato);
			nRiga=Util.formNum(3, primo_rigo_interessi+1);
			codice=quadro+nRiga+"002"+nMod;
			// Row 65 column 2 is 30% of its column 1, capped by row 64 column 5. For example, 200
			// gives 60, which is capped to 30.
			calcolato=Math.min(Math.round(L(quadro+nRiga+"001"+nMod) *0.30), L(quadro+Util.formNum(3, primo_rigo_interessi)+"005"+nMod));
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
			codice=quadro+Util.formNum(3, primo_rigo_interessi+2)+"001"+nMod;
			// Row 66 is the 30% amount minus row 64 column 5, floored at 0; the example gives 60 -
			// 30 = 30. Row 67 is row 64 column 5 minus row 65 column 2, floored at 0; the example
			// gives 30 - 30 = 0.
			calcolato=Math.round(L(quadro+nRiga+"001"+nMod)*0.30) -L(quadro+Util.formNum(3, primo_rigo_interessi)+"005"+nMod);
			if(calcolato<=0) calcolato=0;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
			codice=quadro+Util.formNum(3, primo_rigo_interessi+3)+"001"+nMod;
			calcolato=L(quadro+Util.formNum(3, primo_rigo_interessi)+"005"+nMod) -L(quadro+Util.formNum(3, primo_rigo_interessi+1)+"002"+nMod);
			if(calcolato<0) calcolato=0;
			inserisciCampo(codice, calcolato);
			if(L(codice)!=calcolato) DIA(Costanti.CONFERMA,"1018",codice,S(codice),calcolato);
			
			// The attestation row is row 68, computed as 54 + 14.
			String primo_rigo_attestazioni=Util.formNum(3, primo_rigo_imputazione+14);
			//Attestazioni
			if( doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"001"+nMod) && doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"003"+nMod) )
				DIA(Costanti.BLOCCANTE_NO_BP,"5507","FC"+primo_rigo_attestazioni+"001"+nMod,"");
			if( doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"002"+nMod) && doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"003"+nMod) )
				DIA(Costanti.BLOCCANTE_NO_BP,"5507","FC"+primo_rigo_attestazioni+"002"+nMod,"");
			
			// For each of columns 2 and 3 that is filled, columns A, B and C are required. A D
			// value that is present and not the zero string is checked with CF against B and C:
			// return code 5 flags B (1385) and code 6 flags C (1383). A D value that is absent or
			// equal to the zero string raises 1016.
			for(int i=2; i<=3; i++){
				if(doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"00"+i+nMod)){
					if(!doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"A0"+i+nMod)){
						DIA(Costanti.CONFERMA,"1016","FC"+primo_rigo_attestazioni+"A0"+i+nMod,"");
					}
					if(!doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"B0"+i+nMod)){
						DIA(Costanti.CONFERMA,"1016","FC"+primo_rigo_attestazioni+"B0"+i+nMod,"");
					}
					if(!doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"C0"+i+nMod)){
						DIA(Costanti.CONFERMA,"1016","FC"+primo_rigo_attestazioni+"C0"+i+nMod,"");
					}
					if(doc.dich.esisteCampo("FC"+primo_rigo_attestazioni+"D0"+i+nMod)&&!S("FC"+primo_rigo_attestazioni+"D0"+i+nMod).equals("00000000000")){
						CF c=new CF(S("FC"+primo_rigo_attestazioni+"D0"+i+nMod), S("FC"+primo_rigo_attestazioni+"B0"+i+nMod), S("FC"+primo_rigo_attestazioni+"C0"+i+nMod), "1999", 1,1,"M");
						if(c.getCfCodiceRitorno()==5) DIA(Costanti.WARNING_CONTROLLI, "1385", "FC"+primo_rigo_attestazioni+"B0"+i+nMod, "","");
						if(c.getCfCodiceRitorno()==6) DIA(Costanti.WARNING_CONTROLLI, "1383", "FC"+primo_rigo_attestazioni+"C0"+i+nMod, "","");
					}else{
						DIA(Costanti.CONFERMA,"1016","FC"+primo_rigo_attestazioni+"D0"+i+nMod,"");
					}
				}
			}
						
			} // fine dei cicli sulle repliche
	}
	
	/**
	 * Passes "FC" as the section code to Quadro, together with the section to liquidate.
	 */
	public QuadroFC(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "FC", quadroDaLiquidare);
    }
	
	/**
	 * Deletes, by row and column keys without the module suffix, the computed columns that
	 * liquidaComponente writes again: columns 3 and 4 of rows 54 to 63, column 2 of rows 48 to 50,
	 * and column 1 of rows 51 and 52.
	 */
	protected void preliquidaComponente() {
		//Elimino le colonne calcolate, che vengono ricalcolate in liquidazione
		for (int r=54; r<=63; r++) {
			doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3, r)+"003");
			doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3, r)+"004");
		}
		for (int r=48; r<=50; r++) {
			doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3, r)+"002");
		}
		doc.dich.eliminaQuadroRigaColonna(quadro+"051001");
		doc.dich.eliminaQuadroRigaColonna(quadro+"052001");
	}
}
